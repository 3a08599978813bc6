/*
 * Process-wide singleton tracking whether the app is in the foreground and whether the login
 * screen is showing. ON_START and ON_STOP lifecycle events flip a LiveData flag exposed read-only
 * through isAppInForeground; the login-screen flag is a plain field that callers set themselves.
 */
package com.privivel.vinconnect.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

object OutageLifecycleListener : LifecycleObserver {
    /**
     * Starts false, so observers see background until the first ON_START.
     */
    private val _isAppInForeground: MutableLiveData<Boolean> = MutableLiveData(false)
    private val appInForeground: LiveData<Boolean> = _isAppInForeground

    fun isAppInForeground(): LiveData<Boolean> = appInForeground

    private var _onLoginScreen = false

    fun isOnLoginScreen(): Boolean = _onLoginScreen
    fun setOnLoginScreen(isOnLoginScreen: Boolean) {
        _onLoginScreen = isOnLoginScreen
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        // LiveData.setValue must run on the main thread.
        _isAppInForeground.value = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        _isAppInForeground.value = false
    }


}
