/*
 * Edits one customer attachment: the user picks or captures an image, chooses a type from a
 * spinner, adds a description and uploads it. The host activity must implement Callbacks, which
 * handles the gallery and camera flows. It returns the chosen file through setPath, which resizes
 * the file in the background and then shows a preview. The save menu item stays disabled until an
 * image path and a type are set and no upload is running. startSave then sends the item to one of
 * two repository calls and hands it back to the host through onSave.
 */
package com.privivel.vinconnect.customers.attachments

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.google.android.material.snackbar.Snackbar
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.usecase.GroundControlFlagEnabledUseCase
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.attachments.model.AttachmentListItem
import com.privivel.vinconnect.customers.attachments.model.AttachmentType
import com.privivel.vinconnect.databinding.AttachmentEditFragmentBinding
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.ArrayUtils
import com.privivel.vinconnect.util.CodeThrottle
import com.privivel.vinconnect.util.ImageUtils
import com.privivel.vinconnect.util.NetworkConnectivityEvent
import com.privivel.vinconnect.util.dpToPx
import com.privivel.vinconnect.util.showAlertWithClose
import com.privivel.vinconnect.util.showNetworkError
import com.privivel.vinconnect.util.themedIcon
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class AttachmentEditFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so setPath, loadImage and showLoadingIndicator can only run once
     * the view exists.
     */
    private lateinit var binding: AttachmentEditFragmentBinding
    private lateinit var codeThrottle: CodeThrottle

    /**
     * Holds the attachment being edited; onCreate makes sure it is not null, so the later !!
     * accesses rely on that.
     */
    private var item: AttachmentListItem? = null
    /**
     * Only "action:gallery" and "action:camera" trigger anything in onViewCreated; any other value
     * starts nothing.
     */
    private var autoStartMode: String = "action:none"
    /**
     * Holds the last requested loading state for the posted runnable, so the value that counts is
     * the one current when the post runs.
     */
    private var isRefreshing: Boolean = false
    /**
     * Blocks a second upload while one is running and feeds the save item's enabled state in
     * onPrepareOptionsMenu.
     */
    private var isRequestInFlight: Boolean = false

    @Inject lateinit var groundControlFlagEnabledUseCase: GroundControlFlagEnabledUseCase

    // Applies the latest loading state to the refresh layout on the UI thread
    private val runnable: Runnable = Runnable {
        binding.swiperefresh.isRefreshing = isRefreshing
    }

    /**
     * Set in onAttach from the host context; every flow that leaves the screen goes through it.
     */
    private var callbacks: Callbacks? = null

    override fun getScreenName(): String = "Attachment_Create"

    override fun getScreenTitle(): String? = null

    override fun inject(component: NetworkComponent) = component.inject(this)

    /**
     * The host context must implement Callbacks, or attaching fails with a ClassCastException that
     * explains the requirement.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callbacks = context as Callbacks
        } catch (ex: ClassCastException) {
            throw ClassCastException("Need to implement CreateAttachmentFragment Callbacks")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        codeThrottle = CodeThrottle(this)

        // Saved state takes precedence over arguments, so an image path or type chosen before
        // recreation is kept rather than reset to the original argument.
        item = when {
            savedInstanceState != null -> savedInstanceState.getParcelable(KEY_ITEM)
            arguments != null -> arguments?.getParcelable(KEY_ITEM)
            else -> null
        }
        autoStartMode = arguments?.getString(KEY_ACTION) ?: "action:none"

        // Falls back to an empty item when none was passed, so a new attachment can be created.
        if (item == null) {
            item = AttachmentListItem()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_ITEM, item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AttachmentEditFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner lists the six types in the order of createAdapterArray, and that order
        // decides which type each position maps to.
        val adapter = ArrayUtils.createSpinnerArrayAdapter(context, createAdapterArray())
        binding.type.adapter = adapter

        // Restores the preview when the item already has an image, for example after rotation.
        item?.imagePath?.let { loadImage(it) }

        // Writing the type and then invalidating the menu re-runs onPrepareOptionsMenu, so the
        // save item can become enabled as soon as a type exists.
        binding.type.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                item!!.type = parent?.adapter!!.getItem(position) as AttachmentType
                activity?.invalidateOptionsMenu()
                binding.description.requestFocus()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        // Dialog index 0 maps to gallery and 1 to camera; any exception while building or showing
        // the dialog is swallowed.
        binding.editFab.setOnClickListener {
            if (isActivityValid) {
                try {
                    MaterialDialog(requireContext()).icon(null, requireContext().themedIcon(
                        R.drawable.ic_edit
                    ))
                        .title(R.string.edit_attachment)
                        .listItems(items = listOf(
                            getString(R.string.image_from_gallery),
                            getString(R.string.capture_an_image)
                        )) { _, i, _ ->
                            when (i) {
                                0 -> callbacks!!.onSelectGallery()
                                1 -> callbacks!!.onTakePhoto()
                            }
                        }
                        .show()
                } catch (ex: Exception) {
                }
            }
        }

        // Runs once: the mode is cleared in the field and in the arguments after use, so a later
        // view creation or configuration change does not start the gallery or camera flow again.
        when (autoStartMode) {
            "action:gallery" -> callbacks!!.onSelectGallery()
            "action:camera" -> callbacks!!.onTakePhoto()
        }
        autoStartMode = "action:none"
        arguments?.putString(KEY_ACTION, autoStartMode)
    }

    private fun createAdapterArray(): Array<AttachmentType> = arrayOf(
        AttachmentType.PROFILE_IMAGE,
        AttachmentType.CONSENT_FORM,
        AttachmentType.INSURANCE_CARD,
        AttachmentType.REWARDS_CARD,
        AttachmentType.TEST_DRIVE_AGREEMENT,
        AttachmentType.OTHER
    )

    /**
     * Called by the host with the chosen file; the path is stored first so the save state reflects
     * it, then the file is resized.
     */
    fun setPath(path: String) {
        item?.imagePath = path
        saveImage(path)
    }

    /**
     * Resizes the file in place on the IO dispatcher, then previews it on the main thread only if
     * the activity is still valid.
     */
    private fun saveImage(path: String) {
        showLoadingIndicator(true)
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            ImageUtils.saveResizedImage(File(path))

            withContext(Dispatchers.Main) {
                if (isActivityValid) {
                    showLoadingIndicator(false)
                    loadImage(path)
                }
            }
        }
    }

    /**
     * Decodes a preview bounded to 200dp square, e.g. 400×400 px at density 2.0. A decode failure
     * becomes null and shows an alert naming the path instead of crashing.
     */
    private fun loadImage(path: String) {
        showLoadingIndicator(true)
        val px = 200.dpToPx()
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            // Also absorbs failures from the main-thread block, such as cancellation once the
            // lifecycle scope ends.
            runCatching {
                val bitmap = try {
                    ImageUtils.getResizedBitmap(path, px, px)
                } catch (ex: Exception) {
                    null
                }

                withContext(Dispatchers.Main) {
                    if (bitmap != null) {
                        setImageView(bitmap)
                    } else {
                        errorLoadingImage(path)
                    }

                    showLoadingIndicator(false)
                }
            }
        }
    }

    /**
     * Clearing the tint keeps the placeholder tint from coloring the photo; returns false and
     * changes nothing for a null bitmap.
     */
    fun setImageView(bitmap: Bitmap?): Boolean {
        if (bitmap != null) {
            binding.attachmentImage.imageTintList = null
            binding.attachmentImage.setImageBitmap(bitmap)
            activity?.invalidateOptionsMenu()
            return true
        }
        return false
    }

    /**
     * Save needs all three: no upload in flight, an image path and a type. The drawable is mutated
     * so that changing its alpha does not affect other users of the same icon; 64 of 255 renders
     * it at about a quarter opacity.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.save)?.let { item ->
            val enabled = !isRequestInFlight && this.item?.imagePath != null && this.item?.type != null
            item.isEnabled = enabled
            val icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_check)!!.mutate()
            icon.alpha = if (enabled) 255 else 64
            item.icon = icon
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save_only_menu, menu)
    }

    /**
     * Taps go through throttleLong, so rapid repeats collapse before startSave's own in-flight
     * check.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
        R.id.save -> {
            codeThrottle.throttleLong { startSave() }
            true
        }
        else -> super.onOptionsItemSelected(menuItem)
    }

    private fun errorLoadingImage(path: String) {
        if (isActivityValid) {
            requireContext().showAlertWithClose(
                R.string.edit_attachment,
                getString(R.string.error_loading_image) + "\n" + path
            )
        }
    }

    /**
     * The flag is set and the menu invalidated before any work, so the save item greys out at
     * once. The description is copied from the field, and the MIME type is always image/jpeg.
     */
    private fun startSave() {
        if (isActivityValid && !isRequestInFlight) {
            isRequestInFlight = true
            activity?.invalidateOptionsMenu()
            hideKeyboard()
            item!!.description = binding.description.text.toString()
            item!!.mimeType = "image/jpeg"

            snackbar = Snackbar.make(requireView(), R.string.saving, Snackbar.LENGTH_INDEFINITE)
            snackbar?.show()

            lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                // The flag picks the endpoint: when off, the item goes to createAttachmentAsync;
                // when on, to createCustomerAttachmentAsync.
                val status = if (!groundControlFlagEnabledUseCase()) {
                    networkRepository.createAttachmentAsync(item!!)
                } else {
                    networkRepository.createCustomerAttachmentAsync(item!!)
                }

                // The flag is reset on the main thread in both outcomes. On success the item goes
                // to the host. On failure an exception is posted as a connectivity event;
                // otherwise an error dialog shows the message, code and request URL.
                withContext(Dispatchers.Main) {
                    isRequestInFlight = false
                    if (status.isSuccess) {
                        snackbar?.dismiss()
                        callbacks!!.onSave(item)
                    } else if (isActivityValid) {
                        activity?.invalidateOptionsMenu()
                        status.exception?.let { EventBus.getDefault().post(NetworkConnectivityEvent(it)) }
                            ?: requireContext().showNetworkError(
                                getScreenName(),
                                status.errorMessage,
                                status.errorCode,
                                requestUrl = status.requestUrl
                            )
                    }
                }
            }
        }
    }

    /**
     * Posting to the refresh layout moves the update to the UI thread, so this can be called from
     * any point in the coroutines above.
     */
    private fun showLoadingIndicator(isRefreshing: Boolean) {
        this.isRefreshing = isRefreshing
        binding.swiperefresh.post(runnable)
    }

    /**
     * Implemented by the host activity; onSave receives the item including its description and
     * MIME type.
     */
    interface Callbacks {
        fun onSave(attachment: AttachmentListItem?)
        fun onSelectGallery()
        fun onTakePhoto()
    }

    companion object {
        const val KEY_ITEM = "key:item"
        const val KEY_ACTION = "key:action"

        /**
         * Packs the item and the auto-start mode into arguments so both survive recreation; the
         * mode defaults to doing nothing.
         */
        fun newInstance(
            item: AttachmentListItem?,
            autoStartMode: String = "action:none"
        ): AttachmentEditFragment = AttachmentEditFragment().apply {
            arguments = bundleOf(
                KEY_ITEM to item,
                KEY_ACTION to autoStartMode
            )
        }
    }
}
