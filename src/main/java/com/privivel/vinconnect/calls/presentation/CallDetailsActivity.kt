/*
 * Shows a single CallRecord passed in through the Intent by hosting a CallDetailsFragment, and
 * hands the record back to the caller when a save completes a task. newIntent packs the call,
 * message id and editable flag as extras. onCreate reads them on first launch and adds the
 * fragment, or logs an error and closes if the call extra is absent. The fragment reports back
 * through the Callbacks methods: phone numbers arrive as a CustomerRecord, which is kept across
 * recreation by onSaveInstanceState, and a save ends the screen.
 */
package com.privivel.vinconnect.calls.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.calls.model.CallRecord
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.customers.model.CustomerRecord
import com.privivel.vinconnect.util.AnalyticsUtils

import javax.inject.Inject

import timber.log.Timber

class CallDetailsActivity : BaseActivity(), CallDetailsFragment.Callbacks {

    @Inject
    lateinit var settings: SharedPreferencesSettings

    private var customerRecord: CustomerRecord? = null
    private var editable: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before anything else so that the lateinit settings field is set; reading
        // it earlier would throw.
        VinConnect.getInstance().networkComponent.inject(this)
        // On recreation the fragment manager restores the fragment by itself, so only the fields
        // are restored here; adding it again would stack a second fragment.
        if (savedInstanceState == null) {            // first time
            if (intent.hasExtra(KEY_CALL)) {
                val record = intent.getParcelableExtra<CallRecord>(KEY_CALL)
                // -1 stands for no message id, matching what the two-argument newIntent passes.
                val messageId = intent.getLongExtra(KEY_MESSAGE_ID, -1)
                editable = intent.getBooleanExtra(KEY_EDITABLE, false)
                val fragment = CallDetailsFragment.newInstance(record!!, messageId, editable)
                supportFragmentManager.beginTransaction()
                        .add(R.id.fragment_holder, fragment, TAG_CALL_DETAILS_FRAG)
                        .commit()
            } else {
                // Logs only when a Timber tree is planted; the analytics report below is sent
                // either way.
                if (Timber.treeCount != 0) {
                    Timber.e("Missing required Intent Extras for $localClassName")
                }
                AnalyticsUtils.logScreenError(this, "Call_Details", "Missing required Intent Extras for $localClassName")
                finish()
                // Returning keeps the action bar title from being set on an activity that is
                // already finishing.
                return
            }
        } else {
            customerRecord = savedInstanceState.getParcelable(KEY_CUSTOMER_ITEM)
            editable = savedInstanceState.getBoolean(KEY_EDITABLE)
        }

        supportActionBar!!.setTitle(R.string.title_call)
    }

    override fun getCustomLayoutId(): Int = R.layout.call_details_activity

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_CUSTOMER_ITEM, customerRecord)
        outState.putBoolean(KEY_EDITABLE, editable)
    }

    override fun onCallSaved(record: CallRecord) {
        // Only a record that completes a task is returned with RESULT_OK; otherwise the caller
        // gets the default cancelled result.
        if (record.isCompleteTask) {
            val intent = Intent()
            intent.putExtra(KEY_CALL_RECORD, record)
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    override fun onPhoneNumbersReceived(record: CustomerRecord) {
        this.customerRecord = record
    }

    companion object {
        private const val KEY_CALL = "key:call"
        private const val KEY_CUSTOMER_ITEM = "vinconnect:customer"
        private const val KEY_MESSAGE_ID = "key:message_id"
        private const val KEY_EDITABLE = "key:editable"
        /**
         * Public so the caller can read the saved record from the result Intent.
         */
        const val KEY_CALL_RECORD = "key:call_record"
        private const val TAG_CALL_DETAILS_FRAG = "tag:call_details"

        // Without a message id the call is opened as editable
        fun newIntent(context: Context, callRecord: CallRecord): Intent {
            return newIntent(context, callRecord, -1, true)
        }

        /**
         * From Java this also yields an overload without editable, which then defaults to false,
         * unlike the two-argument version, which passes true.
         */
        @JvmOverloads
        fun newIntent(context: Context, callRecord: CallRecord, messageId: Long, editable: Boolean = false): Intent {
            val intent = Intent(context, CallDetailsActivity::class.java)
            intent.putExtra(KEY_CALL, callRecord)
            intent.putExtra(KEY_MESSAGE_ID, messageId)
            intent.putExtra(KEY_EDITABLE, editable)
            return intent
        }
    }
}
