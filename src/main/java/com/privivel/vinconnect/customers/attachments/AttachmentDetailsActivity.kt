/*
 * Shows the detail screen for one attachment. newIntent packs the attachment and the customer name
 * as extras. On first creation only, onCreate reads them, shows the name as the subtitle and adds
 * a detail fragment built from the attachment. If the attachment extra is missing, it logs,
 * reports a screen error and finishes.
 */
package com.privivel.vinconnect.customers.attachments

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.customers.attachments.model.AttachmentListItem
import com.privivel.vinconnect.util.AnalyticsUtils

import timber.log.Timber

class AttachmentDetailsActivity : BaseActivity() {

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        supportActionBar?.setTitle(R.string.attachment_details)
        // On recreation the fragment manager restores the fragment added earlier, so this guard
        // stops a second copy from being added on top of it.
        if (savedInstance == null) {
            if (intent.hasExtra(KEY_ATTACHMENT)) {
                // A missing name gives an empty subtitle.
                supportActionBar?.subtitle = intent.getStringExtra(KEY_CUSTOMER_NAME) ?: ""
                val item = intent.getParcelableExtra<AttachmentListItem>(KEY_ATTACHMENT)
                val fragment = AttachmentDetailsFragment.newInstance(item!!)
                supportFragmentManager.beginTransaction()
                        .add(R.id.attachment_preview_fragment, fragment)
                        .commit()
            } else {
                // Skips building the log message when no Timber tree is planted.
                if (Timber.treeCount != 0) {
                    Timber.e("Missing required Intent Extras for $localClassName")
                }
                AnalyticsUtils.logScreenError(this, "Attachment_Details", "Missing required Intent Extras for $localClassName")
                finish()
            }
        }
    }

    override fun getCustomLayoutId(): Int = R.layout.attachment_preview_activity

    companion object {
        /**
         * newIntent and onCreate must use the same key strings for the extras to be found.
         */
        const val KEY_ATTACHMENT = "key_attachment"
        const val KEY_CUSTOMER_NAME = "key_customerName"
        fun newIntent(context: Context, attachmentItem: AttachmentListItem, customerName: String): Intent {
            val intent = Intent(context, AttachmentDetailsActivity::class.java)
            intent.putExtra(KEY_ATTACHMENT, attachmentItem)
            intent.putExtra(KEY_CUSTOMER_NAME, customerName)
            return intent
        }
    }
}
