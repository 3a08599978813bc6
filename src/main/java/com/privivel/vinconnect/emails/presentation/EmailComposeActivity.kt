package com.privivel.vinconnect.emails.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.emails.models.EmailRecord
import com.privivel.vinconnect.leads.LeadAssignmentActivity
import com.privivel.vinconnect.R
import com.privivel.vinconnect.util.AnalyticsUtils
import timber.log.Timber

/**
 * Hosts EmailComposeFragment and makes sure the email record has a lead before it is shown.
 */
class EmailComposeActivity : BaseActivity(), EmailComposeFragment.Callbacks {

    companion object {
        const val KEY_EMAIL = "key:email"
        const val KEY_TASK_ID = "key:task_id"
        const val KEY_TEMPLATE_ID = "key:template_id"
        const val KEY_MESSAGE_ID = "key:message_id"

        /**
         * Provides the 'Intent' used to navigate to this 'Activity'
         *
         * @param context The context to be added when creating the 'Intent'
         * @param emailRecord The email record, used to prepopulate email fields
         * @param templateId The email template id to pre-populate the composed email
         * @param taskId The task id to complete after sending the email
         * @param replyMessageId The message id for the email to reply to
         * @return The created 'Intent' object
         */
        fun newIntent(
            context: Context,
            emailRecord: EmailRecord,
            templateId: Long? = null,
            taskId: Long = -1L,
            replyMessageId: Long = -1L
        ): Intent {
            return Intent(context, EmailComposeActivity::class.java).apply {
                putExtra(KEY_EMAIL, emailRecord)
                putExtra(KEY_TEMPLATE_ID, templateId)
                putExtra(KEY_TASK_ID, taskId)
                putExtra(KEY_MESSAGE_ID, replyMessageId)
            }
        }
    }

    private var emailRecord: EmailRecord? = null

    private var templateId: Long? = null

    private var taskId: Long = -1L

    private var messageId: Long = -1L

    private val leadActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            val data = activityResult.data
            // Any result other than RESULT_OK with data closes this screen, because the email
            // cannot be composed without a lead.
            if (activityResult.resultCode == RESULT_OK && data != null) {
                val lead = LeadAssignmentActivity.getSelectedLead(data)
                if (lead != null && emailRecord != null) {
                    // This writes the picked lead into the same record instance that is then
                    // passed to the fragment.
                    emailRecord!!.autoLeadId = lead.leadId!!
                    showComposeEmailFragment(emailRecord!!, templateId, taskId)
                } else {
                    // user backed out, and there was no selected lead.
                    finish()
                }
            } else {
                // user backed out, and there was no selected lead.
                finish()
            }

        }

    override fun getCustomLayoutId(): Int {
        return R.layout.basic_fragment_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!intent.hasExtra(KEY_EMAIL)) {
            // Logging is skipped when no Timber tree is planted; the analytics error is still
            // logged.
            if (Timber.treeCount != 0) {
                Timber.e("Missing required Intent Extras for $localClassName")
            }

            AnalyticsUtils.logScreenError(
                context = this,
                screenName = "Email_Compose",
                errorMessage = "Missing required Intent Extras for $localClassName"
            )

            finish()
            return
        }

        // Only KEY_EMAIL was checked above, so templateId is never null here: a missing template
        // extra reads back as -1, the same as newIntent's null template id once that boxed null is
        // read with getLongExtra.
        emailRecord = intent.getParcelableExtra(KEY_EMAIL)
        templateId = intent.getLongExtra(KEY_TEMPLATE_ID, -1L)
        taskId = intent.getLongExtra(KEY_TASK_ID, -1L)
        messageId = intent.getLongExtra(KEY_MESSAGE_ID, -1L)

        // Verify that a lead is selected for the email
        if (savedInstanceState == null) {
            when {
                // An autoLeadId of zero or below means no lead is attached yet, so the user must
                // pick one before composing.
                emailRecord!!.autoLeadId > 0 -> {
                    // lead is already selected. populate the email and continue
                    showComposeEmailFragment(emailRecord!!, templateId, taskId)
                }
                else -> {
                    // lead is not selected. go get it and continue.
                    leadActivityResult.launch(
                        LeadAssignmentActivity.newIntent(
                            this,
                            emailRecord!!.customerId
                        )
                    )
                }
            }
        }

        // Only a positive message id marks a reply; the default of -1 gives the task email title.
        if (messageId > 0) {
            supportActionBar?.setTitle(R.string.reply)
        } else {
            supportActionBar?.setTitle(R.string.task_email)
        }
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_clear)
    }

    private fun showComposeEmailFragment(
        emailRecord: EmailRecord,
        templateId: Long?,
        taskId: Long
    ) {
        val fragment = EmailComposeFragment.newInstance(
            emailRecord,
            templateId!!,
            taskId,
            messageId
        )
        // add() is used without a back stack, so pressing back finishes the activity and does not
        // leave an empty container.
        supportFragmentManager.beginTransaction().add(R.id.base_fragment, fragment).commit()
    }

    override fun onEmailSent(record: EmailRecord) {
        val data = Intent()
        // The task id is returned even when it is -1, so the caller must treat -1 as "no task to
        // complete".
        data.putExtra(KEY_TASK_ID, taskId)
        setResult(RESULT_OK, data)
        finish()
    }
}
