/*
 * Offers a two-item choice of scan purpose in an alert dialog and reports the user's pick and any
 * later dismissal to an optional listener. Item labels come from ScanVinType's localized toString,
 * and the click index is mapped back to the enum.
 */
package com.privivel.vinconnect.core.list

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.privivel.vinconnect.R

class ScanVinDialog : DialogFragment() {

    /**
     * A plain field, so a recreated fragment starts with it null and its callbacks are then
     * dropped.
     */
    var listener: Listener? = null

    interface Listener {
        fun onSelected(dialog: DialogFragment, type: ScanVinType)
        fun onDismiss(dialog: DialogFragment)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.scan_vin)
            .setItems(
                arrayOf(
                    ScanVinType.ADD_TRADE.toString(),
                    ScanVinType.SEARCH_INVENTORY.toString()
                )
            ) { _, which ->
                val type = if (which == 0) ScanVinType.ADD_TRADE else ScanVinType.SEARCH_INVENTORY
                listener?.onSelected(this, type)
            }
            .create()
    }

    /**
     * An item click also closes the dialog, so a selection is followed by this onDismiss callback.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss(this)
    }

    companion object {
        fun newInstance(): ScanVinDialog {
            return ScanVinDialog()
        }
    }
}
