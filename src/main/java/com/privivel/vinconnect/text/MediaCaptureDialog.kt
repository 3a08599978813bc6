package com.privivel.vinconnect.text

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.privivel.vinconnect.R

/**
 * Set listener and title before the dialog is shown, because neither one survives being recreated.
 */
class MediaCaptureDialog : DialogFragment() {

    var listener: Listener? = null

    @StringRes
    var title: Int = R.string.capture_media

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setItems(arrayOf(CaptureType.PHOTO.toString(), CaptureType.VIDEO.toString())) { _, which ->
                when (which) {
                    // The positions match the order of the items array above, so reordering one
                    // without the other swaps photo and video.
                    0 -> listener?.onSelected(this, CaptureType.PHOTO)
                    1 -> listener?.onSelected(this, CaptureType.VIDEO)
                }
            }.create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This fires after a selection as well as on cancel, so listeners see onDismiss
        // either way; not when the view is torn down after the state is saved (rotation).
        if (!isStateSaved) listener?.onDismiss(this)
    }

    interface Listener {
        fun onSelected(dialog: MediaCaptureDialog, selectedType: CaptureType)
        fun onDismiss(dialog: MediaCaptureDialog)
    }
}
