/*
 * Runs a non-cancelable dialog that asks the network repository whether a customer may be created,
 * then reports the answer to its host. Every text, the progress spinner and both buttons are
 * redrawn by updateLayout from one AddCustomerDialogModel, which is saved with the instance state
 * and restored in onCreate. checkIfCanCreate puts the model into its loading state and runs the
 * request on the IO dispatcher. Back on the main thread, it either calls success on the host or
 * moves the model to a denied or error state and redraws. Button taps reach the host only through
 * Callbacks.
 */
package com.privivel.vinconnect.customers

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.customers.model.AddCustomerDialogModel
import com.privivel.vinconnect.customers.model.AddCustomerStatusType
import com.privivel.vinconnect.databinding.CustomerAddDialogBinding
import com.privivel.vinconnect.util.coroutineExceptionHandler
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomerAddDialog : DialogFragment() {

    companion object {
        /**
         * Bundle key under which the model survives recreation; onSaveInstanceState writes it and
         * onCreate reads it back.
         */
        private const val KEY_DATA = "key:data"

        fun newInstance(): CustomerAddDialog {
            return CustomerAddDialog()
        }
    }

    @Inject
    lateinit var networkRepository: NetworkRepository
    /**
     * Assigned in onCreateView, so updateLayout and checkIfCanCreate may only run once the view
     * exists.
     */
    lateinit var binding: CustomerAddDialogBinding

    /**
     * Not saved with the state, so after recreation it stays null until the host sets it again,
     * and button taps do nothing until then.
     */
    var callbacks: Callbacks? = null
    var data: AddCustomerDialogModel? = null

    /**
     * Keeps onResume from launching a second check while one is running; it is not saved, so a
     * recreated dialog starts with it false.
     */
    private var isRequestInFlight = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens before onCreate, so networkRepository is ready before any check can
        // start.
        VinConnect.instance.networkComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to a fresh model when nothing was saved, so data is non-null from here on,
        // which the data!! in updateLayout relies on.
        data = savedInstanceState?.getParcelable<AddCustomerDialogModel>(KEY_DATA) ?: AddCustomerDialogModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CustomerAddDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateLayout()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the check when the model still shows progress but no request is running, for
        // example after the dialog was recreated from saved state in the middle of a request.
        if (!isRequestInFlight && data?.showProgress == true) {
            checkIfCanCreate()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_DATA, data)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside taps cannot close the dialog, so closing is left to the host's
        // dismiss callback.
        isCancelable = false
        return super.onCreateDialog(savedInstanceState)
    }

    private fun updateLayout() {
        // Title
        if (data?.title.isNullOrEmpty()) {
            binding.title.visibility = View.GONE
        } else {
            binding.title.text = data?.title
            binding.title.visibility = View.VISIBLE
        }

        // Progress
        if (data!!.showProgress) {
            binding.progress.visibility = View.VISIBLE
        } else {
            binding.progress.visibility = View.GONE
        }

        // Message
        if (data?.message.isNullOrEmpty()) {
            binding.message.visibility = View.GONE
        } else {
            binding.message.text = data?.message
            binding.message.visibility = View.VISIBLE
        }

        // Right Button
        if (data?.buttonTwo.isNullOrEmpty()) {
            binding.buttonRight.visibility = View.GONE
        } else {
            binding.buttonRight.text = data?.buttonTwo
            binding.buttonRight.visibility = View.VISIBLE
            binding.buttonRight.setOnClickListener {
                // In the error state the right button retries the check; in any other state it
                // hands off to the host's task view.
                if (data?.currentStatus == AddCustomerStatusType.ERROR) {
                    checkIfCanCreate()
                } else {
                    callbacks?.viewTasks()
                }
            }
        }

        // Left Button
        if (data?.buttonOne.isNullOrEmpty()) {
            binding.buttonLeft.visibility = View.GONE
        } else {
            binding.buttonLeft.text = data?.buttonOne
            binding.buttonLeft.visibility = View.VISIBLE
            binding.buttonLeft.setOnClickListener {
                callbacks?.dismiss()
            }
        }
    }

    private fun checkIfCanCreate() {
        // Set before the launch so an onResume in between sees a request as running.
        isRequestInFlight = true
        data?.showLoading()
        binding.progress.visibility = View.VISIBLE

        // The request runs off the main thread inside the fragment's lifecycle scope, and each
        // view change afterwards switches back to Dispatchers.Main.
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler()) {
            // Check if they can add a customer
            val response = networkRepository.canCreateCustomerAsync()
            isRequestInFlight = false

            if (response.isSuccess) {
                withContext(Dispatchers.Main) {
                    // A missing response body counts as not allowed, the same as canCreate being
                    // false.
                    if (response.response?.canCreate == true) {
                        // They can create
                        callbacks?.success()
                    } else {
                        // They can't create
                        data?.showPermissionDenied()
                        // The layout is rebuilt from data so the denied state's texts and buttons
                        // appear. The error branch below rebuilds it the same way.
                        updateLayout()
                    }
                }
            } else {
                // There was an error
                withContext(Dispatchers.Main) {
                    data?.showError()
                    binding.progress.visibility = View.GONE
                    updateLayout()
                }
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //
    //      Callbacks
    //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    interface Callbacks {
        fun dismiss()
        fun success()
        fun viewTasks()
    }
}
