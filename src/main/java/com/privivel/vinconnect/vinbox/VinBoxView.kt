/*
 * Shows the VinBox screen, a pull-to-refresh list of permission-override notifications, using
 * state from VinBoxViewModel. VinBoxView collects the view model's flows, asks for a load, and
 * copies loaded items into a remembered list state. It hands that state down to VinBoxContentView,
 * which picks an empty placeholder or VinBoxNotificationListView. That list turns each item into a
 * card model and passes taps back through goToDetail.
 */
package com.privivel.vinconnect.vinbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.privivel.design_system.color.ColorsPalette
import com.privivel.design_system.theme.VinConnectTheme
import com.privivel.design_system.views.EmptyListView
import com.privivel.design_system.views.SubtitleView
import com.privivel.design_system.views.VinBoxCardView
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.pushnotifications.model.PermissionOverrideNotificationItem
import com.privivel.vinconnect.core.pushnotifications.model.contexts.KnownContext
import com.privivel.vinconnect.core.pushnotifications.model.contexts.PermissionOverrideContext
import com.privivel.vinconnect.core.pushnotifications.model.convertToUIModel
import com.privivel.vinconnect.repositories.notifications.NotificationItem

@Composable
fun VinBoxView(viewModel: VinBoxViewModel, goToDetail: (NotificationItem<KnownContext>) -> Unit) {
    // Each emission from the view model's flows recomposes this function, which drives both the
    // list effect and the refresh indicator.
    val viewState by viewModel.viewState.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    // Holds the last loaded list, so states other than DataLoaded leave the previous items on
    // screen; it starts empty, so the placeholder shows until the first load finishes.
    val notificationListState = remember { mutableStateOf(emptyList<NotificationItem<PermissionOverrideContext>>())  }
    // Passing isRefreshing on every recomposition keeps the indicator in step with the view
    // model's flag.
    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing)

    // A constant key makes this run once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect("getOpenRequests") {
        viewModel.load()
    }

    // Keyed on viewState, so it reruns whenever a new state object arrives.
    LaunchedEffect(viewState) {
        if (viewState is VinBoxViewModel.ViewState.DataLoaded) {
            notificationListState.value = (viewState as VinBoxViewModel.ViewState.DataLoaded).context.requestItems
        }
    }

    VinBoxContentView(
        notificationListState,
        swipeRefreshState,
        onRefresh = { viewModel.load() },
        goToDetail = goToDetail,
    )
}

@Composable
fun VinBoxContentView(
    notificationsListState: State<List<NotificationItem<PermissionOverrideContext>>>,
    swipeRefreshState: SwipeRefreshState,
    onRefresh: () -> Unit,
    goToDetail: (NotificationItem<KnownContext>) -> Unit,
) {
    SwipeRefresh(state = swipeRefreshState, onRefresh = onRefresh, Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorsPalette.white400),
        ) {
            SubtitleView(text = stringResource(R.string.manager_override_notifications))
            // A weight of 1 gives the list or placeholder all the height left under the subtitle.
            Box(Modifier.weight(1f, fill = true)) {
                if (notificationsListState.value.isEmpty()) {
                    EmptyListView(
                        iconResource = painterResource(R.drawable.ic_notifications_off),
                        title = stringResource(R.string.vinbox_empty))
                } else {
                    VinBoxNotificationListView(notificationsListState = notificationsListState, goToDetail)
                }
            }
        }
    }
}

@Composable
fun VinBoxNotificationListView(
    notificationsListState: State<List<NotificationItem<PermissionOverrideContext>>>,
    goToDetail: (NotificationItem<KnownContext>) -> Unit,
) {
    val listState = rememberLazyListState()
    LazyColumn(state = listState) {
        items(notificationsListState.value) {
            // Every item must be a PermissionOverrideNotificationItem at runtime, since this cast
            // throws for any other type.
            val uiModelTransform = (it as PermissionOverrideNotificationItem).convertToUIModel()
            // Generic type arguments are erased, so this cast is not checked at runtime and only
            // changes the static type passed to goToDetail.
            @Suppress("UNCHECKED_CAST")
            VinBoxCardView(uiModelTransform, { goToDetail(it as NotificationItem<KnownContext>) })
        }
    }
}

@Preview
@Composable
private fun VinBoxPreview() {
    val pushNotification = PermissionOverrideNotificationItem()
    // Passing true shows the refresh indicator in the preview; the empty list shows the
    // placeholder under it.
    val swipeRefreshState = rememberSwipeRefreshState(true)
    val notificationsListState = remember { mutableStateOf(emptyList<NotificationItem<PermissionOverrideContext>>())  }
    VinConnectTheme {
        VinBoxContentView(notificationsListState, swipeRefreshState, onRefresh={}, {})
    }
}
