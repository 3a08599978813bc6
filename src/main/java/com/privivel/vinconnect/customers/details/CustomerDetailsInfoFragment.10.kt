package com.privivel.vinconnect.customers.details

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.models.PhoneType
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.databinding.CustomerDetailsInfoFragmentBinding
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.themedIcon
import timber.log.Timber

class CustomerDetailsInfoFragment : BaseFragment()   {
    /**
     * Phone types other than CELL, HOME and WORK have no SMS icon, so callers must handle null.
     */
    private fun getPhoneSMSImageView(phoneType: PhoneType): ImageView? {
        return when(phoneType) {
            PhoneType.CELL -> binding.mobileSmsIcon
            PhoneType.HOME -> binding.homeSmsIcon
            PhoneType.WORK -> binding.workSmsIcon
            else -> null
        }
    }

    lateinit var binding: CustomerDetailsInfoFragmentBinding
    lateinit var viewModel: CustomerDetailsViewModel

    override fun getScreenTitle(): String? = null

    /**
     * A null or blank number hides the icon; otherwise the icon is always made visible, and only
     * the tint and drawable depend on isEnabled.
     */
    private fun updatePhone(imageView: ImageView, phone: String?, isEnabled: Boolean) {
        //If there isn't a phone number attached to this user, hide this icon
        if(phone.isNullOrBlank()) {
            imageView.visibility = View.GONE
            return
        }

        if(isEnabled) {
            //Calling is enabled, set the enabled state for our phone icon
            imageView.visibility = View.VISIBLE
            imageView.imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.colorAccent)
            imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_phone_black))
        }
        else {
            //Calling is disabled, show the disabled state for our phone icon
            imageView.visibility = View.VISIBLE
            imageView.imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.icon_negative)
            imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_phone_off_outline))
        }
    }

    /**
     * Same rule as for phones: a null or blank address hides the icon, and a disabled address
     * still shows with the off icon and negative tint.
     */
    private fun updateEmail(imageView: ImageView, email: String?, isEnabled: Boolean) {
        //If there isn't an email address attached to this user, hide this icon
        if(email.isNullOrBlank()) {
            imageView.visibility = View.GONE
            return
        }

        if(isEnabled) {
            //Email is enabled, set the enabled state for our email icon
            imageView.visibility = View.VISIBLE
            imageView.imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.colorAccent)
            imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_email_outline))
        }
        else {
            //Email is disabled, show the disabled state for our email icon
            imageView.visibility = View.VISIBLE
            imageView.imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.icon_negative)
            imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_email_off_outline))
        }
    }

    /**
     * The dialog is built inside try and any exception is dropped, so calling this while the
     * fragment is detached shows nothing instead of crashing.
     */
    private fun showErrorDialog(errorText: String?) {
        try {
            MaterialDialog(requireContext()).show {
                title(R.string.network_error)
                icon(drawable = requireContext().themedIcon(R.drawable.ic_warning_black_24dp))
                // A null error text falls back to the generic error string, so the dialog never
                // shows an empty message.
                message(text = errorText ?: getString(R.string.error))
                negativeButton(R.string.close) {

                }
            }
        } catch (e: java.lang.Exception) {
        }
    }


    private fun disableAllSmsIcons() {
        // Each number is re-applied in the off state with no extra flag set, so a type with no
        // stored number keeps its current icon; only WORK, HOME and CELL have SMS icons here.
        getPhoneSMSImageView(PhoneType.WORK)?.let { imageView ->
            viewModel.customer.value?.response?.getPhoneObject(PhoneType.WORK)?.number?.let { sms ->
                updateSms(imageView, sms, false, true)
            }
        }

        getPhoneSMSImageView(PhoneType.HOME)?.let { imageView ->
            viewModel.customer.value?.response?.getPhoneObject(PhoneType.HOME)?.number?.let { sms ->
                updateSms(imageView, sms, false, true)
            }
        }

        getPhoneSMSImageView(PhoneType.CELL)?.let { imageView ->
            viewModel.customer.value?.response?.getPhoneObject(PhoneType.CELL)?.number?.let { sms ->
                updateSms(imageView, sms, false, true)
            }
        }
    }

    fun logScreenError(errorText: String?, localClassName: String?) {
        // Only logs when a Timber tree is planted; the analytics call below runs regardless.
        if(Timber.treeCount() != 0) {
            Timber.e("$errorText  ${localClassName}")
        }

        // Screen errors are always reported under the fixed screen name "Customer_Details", with
        // the same fallback text as the dialog.
        AnalyticsUtils.logScreenError(requireContext(), "Customer_Details", errorText ?: getString(R.string.error))
    }

    /**
     * A null parameter list is passed straight through to the analytics call.
     */
    fun trackEvent(eventName: String, keyValueParams: List<AnalyticsUtils.AnalyticsKeyValue>?) {
        AnalyticsUtils.logStandardEvent(requireContext(), eventName, keyValueParams)
    }
}
