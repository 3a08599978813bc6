package com.privivel.vinconnect.customers.details

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.RequestOptions
import com.privivel.design_system.glide.GlideApp
import com.privivel.design_system.glide.GlideOptions
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.model.CustomerRecord
import com.privivel.vinconnect.customers.notes.CustomerInfoNotesAdapter
import com.privivel.vinconnect.customers.notes.CustomerNoteDetailsActivity
import com.privivel.vinconnect.databinding.CustomerDetailsInfoFragmentBinding
import com.privivel.vinconnect.leads.models.LeadMessageItem
import com.privivel.vinconnect.util.DateUtils
import com.privivel.vinconnect.util.StringUtils
import com.privivel.vinconnect.util.formatDateString
import com.privivel.vinconnect.util.showIf
import com.privivel.vinconnect.util.viewsVisibility

class CustomerDetailsInfoFragment : BaseFragment() {
    internal lateinit var binding: CustomerDetailsInfoFragmentBinding
    lateinit var viewModel: CustomerDetailsViewModel

    private lateinit var notesAdapter: CustomerInfoNotesAdapter
    private lateinit var glideOptions: GlideOptions

    private fun leadNoteClicked(note: LeadMessageItem) {
        // The customer name is read from the view, so it is whatever updateCustomerData last set.
        startActivity(CustomerNoteDetailsActivity.newIntent(requireContext(), note, binding.customerName.text.toString()))
    }

    private fun updateNotes(notes: List<LeadMessageItem>) {
        // The notes section is shown even when the list is empty; only its single-note, list and
        // "see all" parts are hidden below.
        binding.noteLayout.visibility = View.VISIBLE
        // The adapter is cleared and refilled on every call, so repeated updates replace the notes
        // rather than adding to them.
        notesAdapter.clearItems()
        notesAdapter.setItems(notes)

        when {
            // Zero notes hide every part, one note is shown inline without the list, and two or
            // more show the recyclerview with "see all".
            notes.isEmpty() -> {
                binding.singleNote.visibility = View.GONE
                binding.notesRecyclerView.visibility = View.GONE
                binding.notesSeeAll.visibility = View.GONE
            }
            notes.size == 1 -> {
                binding.notesRecyclerView.visibility = View.GONE
                binding.notesSeeAll.visibility = View.GONE

                // The text comes from the adapter's copy and the user and age from the list passed
                // in; both hold the same items because setItems ran just above.
                binding.noteText.text = notesAdapter.getItems()[0].description
                // A note with no user is attributed to the System label.
                binding.noteInfoUser.text = notes[0].user?.fullName ?: getString(R.string.history_label_System)
                binding.noteInfoAge.text = getString(R.string.note_age_formatted, DateUtils.formatAge(notes[0].messageDateTime?.formatDateString()))

                binding.singleNote.visibility = View.VISIBLE
            }
            else -> {
                binding.singleNote.visibility = View.GONE
                binding.notesRecyclerView.visibility = View.VISIBLE
                binding.notesSeeAll.visibility = View.VISIBLE
            }
        }
    }

    fun updateCustomerData(customer: CustomerRecord) {
        with(binding) {
            customerName.text = customer.fullName

            // The portrait is circle-cropped and the avatar placeholder shows while it loads or
            // when there is no image.
            GlideApp.with(customerImage)
                .load(viewModel.networkRepository.getAuthenticatedPortraitGlideUrl(customer.globalCustomerId))
                .apply(glideOptions)
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.ic_avatar_person)
                .into(customerImage)

            val hasNote = !customer.note.isNullOrBlank()

            viewsVisibility(if (hasNote) View.VISIBLE else View.GONE, note)
            note.text = customer.note

            val noEmail = customer.email.isNullOrBlank() && customer.altEmail.isNullOrBlank()
            val noPhoneNumbers = customer.cellPhone.isNullOrBlank() && customer.homePhone.isNullOrBlank() && customer.workPhone.isNullOrBlank()
            val fullAddress = customer.fullAddress
            val noAddress = fullAddress.isNullOrBlank()

            // The contact card shows when at least one of email, phone or address is present, and
            // is hidden only when all three are missing.
            contactCard.showIf(!noEmail || !noPhoneNumbers || !noAddress, true)

            emailAddressLabelValue.showIf(!customer.email.isNullOrBlank(), true)
            updateEmail(emailIcon, customer.email, customer.isEmailEnabled)
            // A null email becomes an empty string so the label never keeps a value from an
            // earlier customer.
            emailAddressLabelValue.setValueText(customer.email ?: "")

            altEmailAddressLabelValue.showIf(!customer.altEmail.isNullOrBlank(), true)
            updateEmail(altEmailIcon, customer.altEmail, customer.isEmailEnabled)
            altEmailAddressLabelValue.setValueText(customer.altEmail ?: "")

            // Unlike noAddress, this checks only for null, so a blank address still shows the
            // address group with an empty value.
            addressGroup.showIf(fullAddress != null, true)

            addressLabelValue.setValueText(fullAddress ?: "")

            // The phone separator is shown only when both a phone and an address exist.
            viewsVisibility(if (!noPhoneNumbers && !noAddress) View.VISIBLE else View.GONE, phoneSeparator)

            viewsVisibility(if (!customer.cellPhone.isNullOrBlank()) View.VISIBLE else View.GONE, mobileGroup)
            mobileLabelValue.setValueText(StringUtils.formatPhoneNumber(customer.cellPhone))
            updatePhone(mobilePhoneIcon, customer.cellPhone, customer.isPhoneEnabled)

            viewsVisibility(if (!customer.homePhone.isNullOrBlank()) View.VISIBLE else View.GONE, homeGroup)
            homeLabelValue.setValueText(StringUtils.formatPhoneNumber(customer.homePhone))
            updatePhone(homePhoneIcon, customer.homePhone, customer.isPhoneEnabled)

            viewsVisibility(if (!customer.workPhone.isNullOrBlank()) View.VISIBLE else View.GONE, workGroup)
            workLabelValue.setValueText(StringUtils.formatPhoneNumber(customer.workPhone))
            updatePhone(workPhoneIcon, customer.workPhone, customer.isPhoneEnabled)

            // The email underbar separates the emails from an address or phone section below them
            underbarEmail.showIf(
                (!noAddress || !noPhoneNumbers) &&
                        (emailAddressLabelValue.visibility == View.VISIBLE ||
                                altEmailAddressLabelValue.visibility == View.VISIBLE),
                true
            )
        }
    }

    /**
     * Checks run in order: no number hides the icon, then disabled wins over textable, and a
     * number that is neither gets the no-text icon.
     */
    private fun updateSms(imageView: ImageView, sms: String?, isTextable: Boolean, isDisabled: Boolean = false) {
        when {
            sms.isNullOrBlank() -> imageView.visibility = View.GONE
            isDisabled -> {
                imageView.visibility = View.VISIBLE
                imageView.imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.button_disabled)
                imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_sms_black))
            }
            isTextable -> {
                imageView.visibility = View.VISIBLE
                imageView.imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.colorAccent)
                imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_sms_black))
            }
            else -> {
                imageView.visibility = View.VISIBLE
                imageView.imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.icon_negative)
                imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_no_text))
            }
        }
    }
}
