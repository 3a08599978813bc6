/*
 * Shows one email message in a fragment and starts a reply compose screen from it. newIntent packs
 * the message, lead, task and direction flags, and onCreate reads them into fields on first launch
 * or restores them from saved state. onReply builds an EmailRecord from those fields, swapping
 * addresses by direction, and opens the compose activity. When compose returns OK with data, this
 * activity returns OK itself and closes.
 */
package com.privivel.vinconnect.emails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.emails.models.EmailRecord
import com.privivel.vinconnect.emails.presentation.EmailComposeActivity

class EmailDetailsActivity : BaseActivity(), EmailDetailsFragment.EmailTaskListener {

    /**
     * Each of these three fields is -1 or false when the extra is absent.
     */
    private var taskId: Long = -1
    private var leadId: Long = -1
    private var fromCustomer = false

    /**
     * Registered during construction because AndroidX requires launchers to be registered before
     * the activity is started; result data is checked but not forwarded, so the caller only learns
     * that a reply succeeded.
     */
    private val emailActivityResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK && result.data != null) {
            setResult(RESULT_OK, Intent())
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the fragment manager restores the fragment itself, so adding it again here
        // would stack a second copy.
        if (savedInstanceState == null) {
            val extras = intent
            val messageId = extras.getLongExtra(KEY_MESSAGE_ID, -1)
            leadId = extras.getLongExtra(KEY_LEAD_ID, -1)
            taskId = extras.getLongExtra(KEY_TASK_ID, -1)
            fromCustomer = extras.getBooleanExtra(KEY_FROM_CUSTOMER, false)
            val fragment = EmailDetailsFragment.newInstance(messageId, leadId, taskId)
            supportFragmentManager.beginTransaction().add(R.id.base_fragment, fragment).commit()
        } else {
            // The saved fields are restored so onReply keeps the lead and task after recreation.
            fromCustomer = savedInstanceState.getBoolean(KEY_FROM_CUSTOMER)
            leadId = savedInstanceState.getLong(KEY_LEAD_ID, -1)
            taskId = savedInstanceState.getLong(KEY_TASK_ID, -1)
        }

        supportActionBar!!.setTitle(R.string.email_details)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_FROM_CUSTOMER, fromCustomer)
        outState.putLong(KEY_LEAD_ID, leadId)
        outState.putLong(KEY_TASK_ID, taskId)
    }

    override fun getCustomLayoutId(): Int {
        return R.layout.basic_fragment_activity
    }

    override fun onReply(messageId: Long, customerId: Long, existingTo: String, existingFrom: String) {
        // Uses the stored leadId, not an id supplied by the fragment.
        val emailRecord = EmailRecord(customerId, leadId)
        // Swap the addresses depending on who sent the original message
        emailRecord.to = if (fromCustomer) existingFrom else existingTo
        // For example, with fromCustomer true, an original from the customer to the dealer becomes
        // a reply to the customer from the dealer; the from setter also normalizes the address.
        emailRecord.from = if (fromCustomer) existingTo else existingFrom

        val i = EmailComposeActivity.newIntent(
            this, emailRecord,
            taskId = taskId, replyMessageId = messageId
        )
        emailActivityResult.launch(i)
    }

    companion object {
        private const val KEY_MESSAGE_ID = "key:message_id"
        private const val KEY_TASK_ID = "key:task_id"
        private const val KEY_LEAD_ID = "key:lead_id"
        private const val KEY_FROM_CUSTOMER = "key:from_customer"

        fun newIntent(
            context: Context, messageId: Long,
            leadId: Long, taskId: Long, fromCustomer: Boolean
        ): Intent {
            val intent = Intent(context, EmailDetailsActivity::class.java)
            intent.putExtra(KEY_MESSAGE_ID, messageId)
            intent.putExtra(KEY_LEAD_ID, leadId)
            intent.putExtra(KEY_FROM_CUSTOMER, fromCustomer)
            intent.putExtra(KEY_TASK_ID, taskId)
            // Brings an existing instance of this activity to the front of the task instead of
            // stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            return intent
        }
    }
}
