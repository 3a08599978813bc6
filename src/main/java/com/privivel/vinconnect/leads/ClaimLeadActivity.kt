package com.privivel.vinconnect.leads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.leads.models.LeadBucketListItem

/**
 * Hosts LeadClaimFragment for one unclaimed bucket lead; the fragment claims it, opens the
 * customer and finishes this activity.
 */
class ClaimLeadActivity : BaseActivity() {

    override fun getCustomLayoutId() = R.layout.basic_fragment_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            val leadBucketListItem: LeadBucketListItem = intent.getParcelableExtra(KEY_LEAD)!!
            supportFragmentManager.beginTransaction()
                .add(R.id.base_fragment, LeadClaimFragment.newInstance(leadBucketListItem))
                .commit()
        }
        supportActionBar?.setTitle(R.string.claim_lead)
    }

    companion object {
        private const val KEY_LEAD = "key:lead"

        fun newIntent(context: Context, leadBucketListItem: LeadBucketListItem): Intent =
            Intent(context, ClaimLeadActivity::class.java).putExtra(KEY_LEAD, leadBucketListItem)
    }
}
