package com.privivel.vinconnect.customers

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Pair
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.DLScannerHelper
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.core.usecase.GroundControlFlagEnabledUseCase
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.customers.attachments.model.AttachmentType
import com.privivel.vinconnect.customers.model.CustomerLead
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.model.CustomerResponse
import com.privivel.vinconnect.leads.domain.model.Lead
import com.privivel.vinconnect.leads.domain.usecase.UpdateLeadCoBuyerUseCase
import com.privivel.vinconnect.util.ProgressStatusDialog
import com.privivel.vinconnect.util.showAlertWithClose
import com.privivel.vinconnect.util.showNetworkError
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Provides methods to handle creation, uploading and saving of new customers.
 */
abstract class CustomerUploadActivity : BaseActivity() {
    @Inject
    lateinit var dlScannerHelper: DLScannerHelper

    @Inject
    lateinit var networkRepository: NetworkRepository

    @Inject
    lateinit var addCoBuyerUseCase: UpdateLeadCoBuyerUseCase

    @Inject
    lateinit var groundControlFlagEnabledUseCase: GroundControlFlagEnabledUseCase

    private var callInFlight = false
    private var isProfileInFlight = false
    private var isLicenseInFlight = false

    protected var snackbar: Snackbar? = null


    /**
     * Error message for failed saving of profile image.
     */
    private var profileErrorMessage: String? = null

    /**
     * Error code for failed saving of profile image.
     */
    private var profileErrorCode = -1

    /**
     * Error message for failed saving of drivers licence images.
     */
    private var licenseErrorMessage: String? = null

    /**
     * Error code for failed saving of drivers licence images.
     */
    private var licenseErrorCode = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens after super.onCreate, so the injected fields can be used from this
        // point onward in subclass onCreate code.
        VinConnect.instance.networkComponent.inject(this)
    }

    /**
     * Provides implementing activity with hook to provide relevant
     * logic to perform upon successful customer+lead creation.
     *
     * @param response ServerResponse from customer+lead creation
     * @param customerListItem Customer with all members populated
     * @param comments Comments/notes provided during creation
     */
    open abstract fun customerCreated(
            response: CustomerResponse?, customerListItem: CustomerListItem?, comments: String?
    )

    /**
     * Provides implementing activity with hook to provide relevant
     * logic to perform upon failed customer+lead creation.
     *
     * @param error Error message provided with failure
     * @param customerListItem Customer with all members populated
     * @param comments Comments/notes provided during creation
     */
    protected open fun createCustomerFailed(
            error: String, customerListItem: CustomerListItem, comments: String?
    ) {
        showNetworkError("Customer_Edit", error)
    }

    /**
     * Provides implementing activity with hook to provide relevant
     * logic to perform upon successful lead creation.
     *
     * @param customerListItem Customer with all members populated
     * @param leadRequest The content of the request to create the lead
     */
    open abstract fun leadCreated(customerListItem: CustomerListItem?, leadRequest: CustomerLead?)

    /**
     * Provides implementing activity with hook to provide relevant
     * logic to perform upon successful driver's licence upload.
     *
     * @param customerListItem Customer with all members populated
     */
    open abstract fun driversLicenceCreated(customerListItem: CustomerListItem?)

    /**
     * Creates a customer together with the given lead.
     *
     * @param customerListItem Customer with all members populated
     * @param leadRequest The request body containing the lead data
     * @param comments Comments/notes provided during creation
     */
    protected fun createCustomer(
            customerListItem: CustomerListItem,
            leadRequest: CustomerLead?,
            comments: String? = null
    ) {
        // The lead goes on the customer item itself, so the repository call sends the customer and
        // lead together.
        customerListItem.customerLead = leadRequest
        createCustomer(customerListItem, comments)
    }

    private fun createCustomer(
        customerListItem: CustomerListItem,
        comments: String? = null
    ) {
        // Blocks a second save while one is running. The flag is cleared on a background thread
        // before the result is handled on Main, so a new save can begin while the dialog for this
        // one is still being dismissed.
        if (callInFlight) {
            return // Prevent a duplicate call if we are already saving
        }
        val progressStatusDialog = ProgressStatusDialog()
        progressStatusDialog.statusText = getString(R.string.saving_lead)
        progressStatusDialog.show(supportFragmentManager, "progress")

        callInFlight = true
        // If createCustomerAsync throws, callInFlight stays true and the progress dialog is not
        // dismissed here, so later createCustomer calls return immediately.
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val result = networkRepository.createCustomerAsync(customerListItem)
            callInFlight = false
            withContext(Dispatchers.Main) {
                if (result.isSuccess) {
                    progressStatusDialog.dismissAllowingStateLoss()
                    customerCreated(result.response, customerListItem, comments)
                } else {
                    progressStatusDialog.dismissAllowingStateLoss()
                    // An empty string is passed when the result has no error message, so
                    // subclasses always get a non-null error.
                    createCustomerFailed(result.errorMessage ?: "", customerListItem, comments)
                }
            }
        }
    }

    /**
     * Updates the co-buyer of the given lead and passes the result to the callback.
     *
     * @param lead Lead with all members populated
     * @param callback Receives the result of the update
     */
    protected fun updateLead(lead: Lead, callback: ((Result<Unit>) -> Unit)) {
        // This runs on the lifecycle scope's default dispatcher, and the callback is not invoked
        // if the activity is destroyed before the update returns.
        lifecycleScope.launch {
            // A missing leadId or co-buyer globalCustomerId is sent as 0 rather than skipping the
            // call.
            val result = addCoBuyerUseCase.invoke(
                leadId = lead.leadId ?: 0,
                coBuyerId = lead.coBuyer?.globalCustomerId ?: 0
            )
            callback(result)
        }
    }

    /**
     * Creates drivers licence and profile images.
     *
     * @param customerListItem Customer with all members populated
     */
    protected fun createDriversLicence(customerListItem: CustomerListItem) {
        // Both uploads are started before either finishes; onImagesUploadedComplete waits until
        // neither isLicenseInFlight nor isProfileInFlight is set, so the last one to finish
        // reports the combined result.
        createDriversLicenceImages(customerListItem)
        createProfileImage(customerListItem)
    }

    private fun createDriversLicenceImages(customerListItem: CustomerListItem) {
        val frontImage = dlScannerHelper.frontImage
        val backImage = dlScannerHelper.backImage

        // With either licence side missing, nothing is uploaded and no completion runs from here;
        // the profile step alone then decides whether driversLicenceCreated fires.
        if (frontImage == null || backImage == null) {
            snackbar?.dismiss()
            return
        }

        snackbar?.setText(R.string.saving_license)

        // The flag is raised before launching so that a fast profile upload cannot see both flags
        // clear and finish early. Error state is reset so a failure from an earlier attempt is not
        // reported again.
        isLicenseInFlight = true
        licenseErrorCode = -1
        licenseErrorMessage = null

        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            try {
                val frontImageOutput = ByteArrayOutputStream()
                frontImage.compress(Bitmap.CompressFormat.JPEG, 100, frontImageOutput)
                val frontImageFileByteArray = frontImageOutput.toByteArray()
                withContext(Dispatchers.IO) { runCatching { frontImageOutput.close() } }

                val backImageOutput = ByteArrayOutputStream()
                backImage.compress(Bitmap.CompressFormat.JPEG, 100, backImageOutput)
                val backImageFileByteArray = backImageOutput.toByteArray()
                withContext(Dispatchers.IO) { runCatching { backImageOutput.close() } }

                // The flag picks between two repository calls with the same arguments; both take
                // the JPEG bytes for the front and back images at quality 100.
                val uploadResult = if (groundControlFlagEnabledUseCase.invoke()) {
                    networkRepository.createCustomerLicenseAttachmentAsync(
                        customerListItem.globalCustomerId,
                        description = "",
                        type = AttachmentType.DRIVERS_LICENCE.serverParam,
                        frontData = frontImageFileByteArray,
                        backData = backImageFileByteArray,
                    )
                } else {
                    networkRepository.createLicenseAttachmentAsync(
                        customerListItem.globalCustomerId,
                        description = "",
                        type = AttachmentType.DRIVERS_LICENCE.serverParam,
                        frontData = frontImageFileByteArray,
                        backData = backImageFileByteArray,
                    )
                }
                
                withContext(Dispatchers.Main) {
                    if (uploadResult.isSuccess) {
                        isLicenseInFlight = false
                        onImagesUploadedComplete(customerListItem)
                    } else {
                        isLicenseInFlight = false
                        licenseErrorCode = uploadResult.errorCode
                        licenseErrorMessage = uploadResult.errorMessage
                        onImagesUploadedComplete(customerListItem)
                    }
                }
            } catch (e: Exception) {
                // If compressing or uploading throws, isLicenseInFlight stays true, so
                // onImagesUploadedComplete returns early on every later call and neither the error
                // alert nor driversLicenceCreated is shown for this attempt.
                if (Timber.treeCount != 0) {
                    Timber.e("(Upload) Unable to save license due to $e")
                }
                e.printStackTrace()
            }
        }
    }

    private fun createProfileImage(customerListItem: CustomerListItem) {
        val profileImage = dlScannerHelper.faceImage

        // A missing face image still triggers a completion check, which is the only completion
        // path when the licence images were also missing.
        if (profileImage == null) {
            onImagesUploadedComplete(customerListItem)
            return
        }

        snackbar?.setText(R.string.saving_profile)

        // Raised before the coroutine starts, for the same reason as the licence flag: a licence
        // result arriving first must wait for this upload.
        isProfileInFlight = true
        profileErrorCode = -1
        profileErrorMessage = null

        // This try only covers starting the coroutine; an exception inside it goes to
        // coroutineExceptionHandler and leaves isProfileInFlight set.
        try {
            lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                val profileImageOutput = ByteArrayOutputStream()
                profileImage.compress(Bitmap.CompressFormat.JPEG, 100, profileImageOutput)
                val faceImageFileByteArray = profileImageOutput.toByteArray()
                withContext(Dispatchers.IO) { runCatching { profileImageOutput.close() } }
                
                val uploadResult = if (groundControlFlagEnabledUseCase.invoke()) {
                    networkRepository.createCustomerAttachmentAsync(
                        customerListItem.globalCustomerId,
                        description = "",
                        type = AttachmentType.PROFILE_IMAGE.serverParam,
                        byteArray = faceImageFileByteArray,
                    )
                } else {
                    networkRepository.createAttachmentAsync(
                        customerListItem.globalCustomerId,
                        description = "",
                        type = AttachmentType.PROFILE_IMAGE.serverParam,
                        byteArray = faceImageFileByteArray,
                    )
                }
                
                withContext(Dispatchers.Main) {
                    if (uploadResult.isSuccess) {
                        isProfileInFlight = false
                        onImagesUploadedComplete(customerListItem)
                    } else {
                        isProfileInFlight = false
                        profileErrorCode = uploadResult.errorCode
                        profileErrorMessage = uploadResult.errorMessage
                        onImagesUploadedComplete(customerListItem)
                    }
                }
            }
        } catch (e: Exception) {
            if (Timber.treeCount != 0) {
                Timber.e("(Upload) Unable to save profile due to $e")
            }
            e.printStackTrace()
        }
    }

    /**
     * Performs completion checks to ensure uploading of both drivers licence
     * and profile images has completed. Checks both booleans that are populated
     * by the completion of the async calls, and validates that the
     * errorMessages are not populated, otherwise the upload has failed.
     *
     * @param customerListItem Customer with all members populated
     */
    private fun onImagesUploadedComplete(customerListItem: CustomerListItem) {
        // Each upload calls this once when it ends, and the early return makes the second call the
        // one that acts, whichever upload finishes last.
        if (areRequestInFlight()) {
            return  // Not ready to perform these checks if requests are in progress
        }

        snackbar?.dismiss()

        // A licence error takes precedence over a profile error, but either one gives the same
        // generic alert; the codes and messages are not shown to the user.
        if (isFailure() != null) {
            showDLUploadError()
        } else {
            // Scanner data is cleared only on full success, so after a failure the captured images
            // are still there for another attempt.
            dlScannerHelper.setEmpty()

            // Cleared from memory
            dlScannerHelper.frontImage = null
            dlScannerHelper.backImage = null
            dlScannerHelper.faceImage = null

            driversLicenceCreated(customerListItem)
        }
    }

    private fun areRequestInFlight(): Boolean {
        return isProfileInFlight || isLicenseInFlight
    }

    /**
     * Failure is decided by a non-null message only. An error code with a null message counts as
     * success.
     */
    private fun isFailure(): Pair<Int, String>? {
        if (licenseErrorMessage != null) {
            return Pair(licenseErrorCode, licenseErrorMessage!!)
        } else if (profileErrorMessage != null) {
            return Pair(profileErrorCode, profileErrorMessage!!)
        }
        return null
    }

    private fun showDLUploadError() {
        val message = getString(R.string.error_uploading_dl)
        showAlertWithClose(R.string.nav_add_customer, message)
    }
}
