/*
 * Shows a progress dialog with a status line that can be set before or after its view exists;
 * touches outside do not cancel it.
 */
package com.privivel.vinconnect.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.privivel.vinconnect.databinding.ProgressDialogBinding

class ProgressStatusDialog : DialogFragment() {
    private lateinit var binding: ProgressDialogBinding

    var statusText = ""
        set(value) {
            field = value
            // Before onCreateView the lateinit binding is unset and this throws; the value stays
            // in the field and onViewCreated applies it.
            try {
                binding.status.text = value
            } catch(e: Exception) {
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProgressDialogBinding.inflate(inflater, container, false)
        dialog?.setCanceledOnTouchOutside(false)

        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.status.text = statusText
    }
}
