/*
 * Keeps the VinBox screen's list of open permission-override requests. On creation it builds a
 * notification bot and registers it as a push interceptor, and each notification the bot receives
 * calls load. Loading fetches the user's device by the stored user id, takes the request ids
 * grouped on that device, fetches the notifications for those ids, and publishes only the open
 * ones, newest first, as DataLoaded. Failures go out as Failed, and isRefreshing tracks whether a
 * fetch is running. onDestroy must be called to unregister the bot.
 */
package com.privivel.vinconnect.vinbox

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.pushnotifications.PushNotificationInterceptor
import com.privivel.vinconnect.core.pushnotifications.PushNotificationInterceptorFactory
import com.privivel.vinconnect.core.pushnotifications.model.PermissionOverrideStatus
import com.privivel.vinconnect.core.pushnotifications.model.bots.NotificationBot
import com.privivel.vinconnect.core.pushnotifications.model.contexts.PermissionOverrideContext
import com.privivel.vinconnect.repositories.notifications.NotificationItem
import com.privivel.vinconnect.repositories.notifications.NotificationWorker
import com.privivel.vinconnect.repositories.user.UserDeviceWorker
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class VinBoxViewModel @Inject constructor() : ViewModel() {
    /**
     * Field-injected after construction, so load must not run before injection; init itself never
     * reads it.
     */
    @Inject
    lateinit var settings: SharedPreferencesSettings
    /**
     * Assigned in setupBot before init hands it to the interceptor factory; both casts to
     * PushNotificationInterceptor rely on it being set by then.
     */
    private var bot: NotificationBot? = null

    private val worker = NotificationWorker()
    private val deviceWorker = UserDeviceWorker()
    /**
     * Replaced wholesale on each successful notification fetch with the filtered, reversed list.
     */
    private var vinBoxNotifications: List<NotificationItem<PermissionOverrideContext>> = mutableListOf()

    /**
     * Starts as Loading(true); this class only ever moves it to Failed or DataLoaded, never back
     * to Loading.
     */
    private val _viewState: MutableStateFlow<ViewState> =
        MutableStateFlow(ViewState.Loading(true))
    val viewState: StateFlow<ViewState>
        get() = _viewState

    /**
     * Set true when the device fetch starts, and cleared when the device has no request ids or
     * when the notifications load.
     */
    private val _inProgress = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean>
        get() = _inProgress

    /**
     * setupBot must run before the launch so that the bot passed to the factory already exists.
     */
    init {
        setupBot()
        viewModelScope.launch {
            PushNotificationInterceptorFactory.activateInterceptor(bot as PushNotificationInterceptor)
        }
    }

    /**
     * Nothing in this class calls this, so the owner must call it or the bot stays registered as
     * an interceptor.
     */
    fun onDestroy() {
        decommissionBot()
    }

    private fun decommissionBot() {
        PushNotificationInterceptorFactory.deactivateInterceptor(bot as PushNotificationInterceptor)
    }

    private fun setupBot() {
        // Each intercepted notification triggers a full reload, and the callback returns true to
        // the bot.
        bot = VinBoxNotificationBot {
            load()
            true
        }
    }

    fun load() {
        viewModelScope.launch {
            loadDevice()
        }
    }

    private suspend fun loadDevice() {
        // runCatching also catches errors thrown by await, so a failed request ends up as
        // device.isFailure and then as Failed.
        val device = runCatching {
            _inProgress.value = true
            deviceWorker.getUserDeviceAsync(settings.userId).await()
        }

        if (device.isSuccess) {
            val ids = device.getOrNull()?.groupByRequestIds()
            // A null or empty id list ends the refresh without changing the view state.
            if (ids.isNullOrEmpty()) {
                _inProgress.value = false
            } else {
                populateNotifications(ids)
            }
        }

        if (device.isFailure) {
            _viewState.value = ViewState.Failed
        }
    }

    private suspend fun populateNotifications(ids: List<String>) {
        val notifications = runCatching {
            worker.getNotificationsAsync(ids)
        }

        if (notifications.isSuccess) {
            vinBoxNotifications = filterOpenItems(
                (notifications.getOrNull() as List<NotificationItem<PermissionOverrideContext>>).toMutableList()
            )
            _inProgress.value = false
            _viewState.value = ViewState.DataLoaded(VinBoxContext(vinBoxNotifications))
        }

        if (notifications.isFailure) {
            _viewState.value = ViewState.Failed
        }
    }

    /**
     * Keeps only the items whose context status is OPEN, which also drops items with a null
     * context, then reverses their order: for example, [A open, B approved, C open] becomes [C,
     * A].
     */
    private fun filterOpenItems(
        toList: MutableList<NotificationItem<PermissionOverrideContext>>
    ): List<NotificationItem<PermissionOverrideContext>> {
        return toList.filter {
            it.context?.status == PermissionOverrideStatus.OPEN
        }.asReversed()
    }


    /**
     * Loading exists only as the initial state; the fetch steps only ever set Failed and
     * DataLoaded.
     */
    sealed class ViewState {
        data class Loading(val isLoading: Boolean) : ViewState()
        object Failed : ViewState()
        data class DataLoaded(val context: VinBoxContext) : ViewState()
    }
}
