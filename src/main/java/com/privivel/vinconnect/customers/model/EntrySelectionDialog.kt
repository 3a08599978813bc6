/*
 * Shows an alert dialog that lists ways to add a customer and reports the chosen option, and any
 * dismissal, to an optional listener. newInstance puts the options into the fragment arguments as
 * a parcelable array, and onCreateDialog reads them back; without them it offers scan, then
 * manual. EntryType parcels itself by constant name so it fits in that Bundle, and its toString
 * gives the label for each row. The listener field is not kept in the arguments, so it is null
 * after the fragment is recreated until it is set again.
 */
package com.privivel.vinconnect.customers.model

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.privivel.vinconnect.R
import com.privivel.vinconnect.util.StringUtils

/**
 * Fragment that shows options to add a Customer
 */
class EntrySelectionDialog : DialogFragment() {

    enum class EntryType(private val stringRes: Int) : Parcelable {
        MANUAL(R.string.manual_entry),
        SCAN(R.string.scan_license),
        COPY(R.string.copy_from_buyer);

        /**
         * Returns the text for stringRes as given by StringUtils.s; the dialog uses this as each
         * row's label.
         */
        override fun toString(): String = StringUtils.s(stringRes)

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the constant name is written. Creator restores it with valueOf, so renaming a
            // constant makes values that were parceled earlier fail to restore.
            dest.writeString(name)
        }

        class Creator : Parcelable.Creator<EntryType> {
            override fun createFromParcel(parcel: Parcel): EntryType = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<EntryType?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }
    }

    interface Listener {
        fun onDismiss(dialog: EntrySelectionDialog)
        fun onSelected(dialog: EntrySelectionDialog, selectedType: EntryType)
    }

    var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Falls back to the default pair when there are no arguments or the stored value is not an
        // EntryType array.
        val options = (arguments?.getParcelableArray(KEY_OPTIONS) as? Array<EntryType>) ?: arrayOf(
                EntryType.SCAN,
                EntryType.MANUAL
        )

        return AlertDialog.Builder(requireContext())
                .setTitle(R.string.add_customer)
                .setItems(options.map(EntryType::toString).toTypedArray()) { _, i ->
                    listener?.onSelected(
                            this,
                            options[i]
                    )
                }
                .setOnDismissListener {
                    // The fragment replaces this listener with its own; see onDismiss below.
                    listener?.onDismiss(this)
                }
                .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // super runs first so the fragment finishes its own dismiss handling before the listener
        // is told.
        super.onDismiss(dialog)
        listener?.onDismiss(this)
    }

    companion object {
        const val KEY_OPTIONS = "key:options"

        /**
         * Creates a new [EntrySelectionDialog] instance with the given [options]
         */
        fun newInstance(options: Array<EntryType>): EntrySelectionDialog {
            val dialog = EntrySelectionDialog()
            // Options are stored in the arguments rather than a field, so they survive the
            // fragment being recreated.
            val args = Bundle().apply {
                putParcelableArray(KEY_OPTIONS, options)
            }
            dialog.arguments = args
            return dialog
        }
    }
}
