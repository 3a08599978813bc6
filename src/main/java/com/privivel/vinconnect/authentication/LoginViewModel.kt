/*
 * Supplies the login screen with an announcement parsed from the remote config key
 * "announcements", whether that announcement blocks the user, and whether it should be shown again
 * given the cached copy in settings. It also starts a remote config refresh whose result arrives
 * through LiveData. The announcement is parsed once on first read, so later config changes do not
 * alter loginMessage or hardCutoffEnabled in this instance.
 */
package com.privivel.vinconnect.authentication

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.privivel.vinconnect.authentication.model.LoginMessage
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.net.LiveDataStatus
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.util.DateUtils
import com.privivel.vinconnect.util.ReleaseLogger
import javax.inject.Inject
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(
    private val gson: Gson,
    internal val networkRepo: NetworkRepository,
    private val firebaseRemoteConfig: FirebaseRemoteConfig
) : ViewModel() {

    @Inject
    lateinit var releaseLogger: ReleaseLogger

    /**
     * Built lazily without locking; a blank config string gives null instead of being handed to
     * Gson.
     */
    val loginMessage: LoginMessage? by lazy(LazyThreadSafetyMode.NONE) {
        firebaseRemoteConfig.getString("announcements").takeIf {
            it.isNotBlank()
        }?.let {
            gson.fromJson<LoginMessage>(it, LoginMessage::class.java)
        }
    }

    val hardCutoffEnabled: Boolean
        get() {
            // True only when an announcement exists and its allowDismiss is false; with no
            // announcement the cutoff is off.
            return loginMessage?.let { !it.allowDismiss } ?: false

        }

    fun loadRemoteConfigs(): LiveData<RetrofitStatus<Boolean>> {
        val liveData = MutableLiveData<RetrofitStatus<Boolean>>()

        // Loading is set synchronously so observers see it at once; the coroutine later replaces
        // it via postValue.
        liveData.value = RetrofitStatus.loading()

        viewModelScope.launch {
            liveData.postValue(networkRepo.updateRemoteConfigs())
        }

        return liveData
    }


    /**
     * Reports the session as not active, synchronously
     */
    fun checkLoggedInState(): LiveData<LiveDataStatus<Boolean>> {
        val result = MutableLiveData<LiveDataStatus<Boolean>>()
        result.value = LiveDataStatus.success(false)
        return result
    }


    /**
     * Example: a cached entry with the same messageId and dontShowAgain false shows again only
     * once its expirationTimeStamp has expired; no cache or a new messageId always shows;
     * dontShowAgain hides it.
     */
    fun shouldShowLoginReminder(loginMessage: LoginMessage): Boolean {
        val messageCache = networkRepo.settings.loginMessageCache

        if (messageCache == null || loginMessage.messageId != messageCache.messageId) {
            return true
        } else if (!messageCache.dontShowAgain) {
            return DateUtils.isExpired(messageCache.expirationTimeStamp)
        } else {
            return false
        }
    }

}
