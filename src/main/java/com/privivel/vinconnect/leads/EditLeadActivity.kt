/*
 * Hosts the lead editing screen. It reads a lead id and an optional LeadItem from its launch
 * intent and passes them to an EditLeadFragment. When that fragment reports a save through
 * Callbacks, it returns the saved item to the caller as an OK result and closes.
 */
package com.privivel.vinconnect.leads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.leads.models.LeadItem

class EditLeadActivity : BaseActivity(), EditLeadFragment.Callbacks {

    override fun getCustomLayoutId(): Int = R.layout.lead_detail_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setTitle(R.string.edit_lead)
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the one already added.
        if (savedInstanceState == null) {
            val intent = intent
            val leadId = intent.getLongExtra(KEY_LEAD_ID, 0)
            val leadItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(KEY_LEAD_ITEM, LeadItem::class.java)
            } else {
                // Older platforms lack the typed getter, so the value is cast here and becomes
                // null if it is missing or of another type.
                intent.getParcelableExtra<Parcelable>(KEY_LEAD_ITEM) as? LeadItem
            }

            val editLeadFragment = EditLeadFragment.newInstance(leadId, leadItem)

            supportFragmentManager.beginTransaction()
                .add(R.id.lead_fragment, editLeadFragment, TAG_EDIT_FRAGMENT)
                .commit()
        }
    }

    /**
     * Callers read the saved item from the result under KEY_LEAD_ITEM.
     */
    override fun onSaved(leadItem: LeadItem) {
        val intent = Intent()
        intent.putExtra(KEY_LEAD_ITEM, leadItem)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        const val KEY_LEAD_ITEM = "key:lead_item"
        private const val KEY_LEAD_ID = "key:lead_id"
        private const val TAG_EDIT_FRAGMENT = "tag:lead_edit_fragment"

        /**
         * Uses id 0 when only the item is known.
         */
        fun newIntent(context: Context, leadItem: LeadItem): Intent = newIntent(context, 0, leadItem)

        @JvmOverloads
        fun newIntent(context: Context, leadId: Long, leadItem: LeadItem? = null): Intent {
            val intent = Intent(context, EditLeadActivity::class.java)

            intent.putExtra(KEY_LEAD_ID, leadId)
            intent.putExtra(KEY_LEAD_ITEM, leadItem)

            return intent
        }
    }
}
