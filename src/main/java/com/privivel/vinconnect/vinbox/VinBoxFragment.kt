package com.privivel.vinconnect.vinbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.privivel.design_system.theme.VinConnectTheme
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.di.ViewModelFactory
import com.privivel.vinconnect.core.pushnotifications.model.PermissionOverrideNotificationItem
import com.privivel.vinconnect.core.pushnotifications.model.contexts.KnownContext
import com.privivel.vinconnect.core.view.BaseFragment.TitleSetListener
import com.privivel.vinconnect.repositories.notifications.NotificationItem

import javax.inject.Inject

/**
 * Show the list of PermissionOverride push notification requests.
 *
 * @property viewModel view model exposing state and dependencies for this view.
 * @property viewModelFactory factory to create scoped view model for this view.
 */
class VinBoxFragment(
    titleListener: TitleSetListener? = null
) : Fragment() {

    companion object {
        /**
         * Creates a new VinBoxFragment
         * @param titleListener Callback to be called when the fragment is
         * ready to set the title on the host
         */
        fun newInstance(
            titleListener: TitleSetListener? = null
        ) : VinBoxFragment {
            return VinBoxFragment(titleListener)
        }
    }

    /**
     * Injection runs in the constructor so viewModelFactory is set before onCreate uses it.
     */
    init {
        VinConnect.getInstance().networkComponent.inject(this)
    }

    lateinit var viewModel: VinBoxViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Held only in a field, so a fragment recreated by the system through the no-argument path has
     * no listener and sets no title.
     */
    private var titleSetListener: TitleSetListener? = titleListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleSetListener?.onTitleSet("VinBox")
        // Scoped to the activity, so other fragments in the same activity share this view model
        // instance and its loaded list.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(VinBoxViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                VinConnectTheme {
                    VinBoxView(
                        viewModel,
                        ::startVinBoxActivity
                    )
                }
            }
        }
    }

    /** Start listening to changes. */
    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from the approval activity refreshes the list.
        viewModel.load()
    }

    /** Stop listening to changes. */
    override fun onDestroy() {
        super.onDestroy()
        // Tied to the fragment's destroy although the view model outlives it at activity scope; a
        // second fragment sharing it sees this call too.
        viewModel.onDestroy()
    }

    /**
     * Launch an activity to approve the submitted request.
     *
     * @param notificationItem Approve given permission override request for given notification item.
     */
    private fun startVinBoxActivity(
        notificationItem: NotificationItem<KnownContext>
    ) {
        (notificationItem as PermissionOverrideNotificationItem).convertToRequestContext().apply {
            // Marks the context as already filled from the list item so the next screen can skip
            // fetching it again.
            isPrefetched = true
            startActivity(VinBoxActivity.newIntent(requireContext(), this))
        }
    }
}
