/*
 * Hosts the text conversation screen by adding a TextDetailFragment built from the launch Intent's
 * extras and reacting to the fragment's options mode and send success. While options are showing,
 * the action bar shows a clear icon and a delete item, and Back or Up leaves options mode instead
 * of closing. After a text is sent, closing the screen returns RESULT_OK with the task id, which
 * callers read with getTaskId. newIntent builds the launch Intent under the private keys this
 * class reads.
 */
package com.privivel.vinconnect.text

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.fragment.app.Fragment

import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.customers.model.phone.CustomerPhone

class TextDetailActivity : BaseActivity(), OptionsListener, TextSentCallback {

    /**
     * Read from the launch Intent on each creation and echoed in the result; the shorter newIntent
     * overload stores -1.
     */
    private var taskId = -1L
    /**
     * Set by onSuccess and kept across recreation through the saved state; it decides whether
     * closing reports RESULT_OK.
     */
    private var textSentSuccessfully = false
    /**
     * Drives both the delete item's visibility and what Back does.
     */
    private var optionsShowing: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, so adding it again would stack a second one.
        if (savedInstanceState == null) {
            val customerId = intent.getLongExtra(KEY_CUSTOMER_ID, -1L)
            val leadId = intent.getLongExtra(KEY_LEAD_ID, -1L)
            // Stays -1 when newIntent left out the template id because it was null or not
            // positive.
            val templateId = intent.getLongExtra(KEY_TEMPLATE_ID, -1L)
            val customerName= intent.getStringExtra(KEY_CUSTOMER_NAME)
            val phoneNumber = intent.getParcelableExtra<CustomerPhone>(KEY_PHONE_NUMBER)
            supportFragmentManager.beginTransaction()
                    .add(R.id.text_details_view, TextDetailFragment.newInstance(customerName, customerId, leadId, phoneNumber, templateId))
                    .commit()
        }else {
            textSentSuccessfully = savedInstanceState.getBoolean(KEY_TEXT_SENT, false)
        }
        // Kept outside the branch because the launch Intent, unlike the sent flag, is available
        // again after recreation.
        taskId = intent.getLongExtra(KEY_TASK_ID, -1L)

        supportActionBar!!.setTitle(R.string.text_conversation)
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_TEXT_SENT, textSentSuccessfully)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.text_detail_menu, menu)
        // showOptions and hideOptions call invalidateOptionsMenu, which rebuilds this menu so the
        // delete item follows optionsShowing.
        menu.findItem(R.id.text_delete).isVisible = optionsShowing
        return super.onCreateOptionsMenu(menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is TextDetailFragment) {
            fragment.setOptionsListener(this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            // Up goes through onBackPressed so that it also leaves options mode first and sets the
            // result.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.text_delete -> {
                // The cast is nullable, so delete does nothing when no fragment is in the
                // container.
                val detailFragment = supportFragmentManager.findFragmentById(R.id.text_details_view) as TextDetailFragment?
                detailFragment?.onDelete()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {

        if (optionsShowing) {
            hideOptions()
        } else {

            // A result is set only after a send; otherwise the caller gets the default
            // RESULT_CANCELED with no data.
            if (textSentSuccessfully) {
                val intent = Intent()
                intent.putExtra(KEY_TASK_ID, taskId)
                setResult(Activity.RESULT_OK, intent)
            }
            super.onBackPressed()
        }
    }

    /**
     * Called through TextSentCallback when a text goes out.
     */
    override fun onSuccess() {
        textSentSuccessfully = true
    }

    override fun showOptions() {
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_clear)
        optionsShowing = true
        invalidateOptionsMenu()
    }

    override fun hideOptions() {
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        optionsShowing = false
        invalidateOptionsMenu()
    }

    override fun getCustomLayoutId(): Int {
        return R.layout.text_detail_activity
    }



    companion object {
        private const val KEY_CUSTOMER_ID = "key:customer_id"
        private const val KEY_LEAD_ID = "key:lead_id"
        private const val KEY_TASK_ID = "key:task_id"
        private const val KEY_PHONE_NUMBER = "key:phone_number"
        private const val KEY_TEXT_SENT = "key:text_sent"
        private const val KEY_TEMPLATE_ID = "key:template_id"
        private const val KEY_CUSTOMER_NAME = "key:customer_name"

        fun newIntent(context: Context, customerName: String?, customerId: Long, leadId: Long, selectedPhoneNumber: CustomerPhone?): Intent {
            // Shorter form with no task (-1) and no template.
            return newIntent(context, customerName, customerId, leadId, -1L, null, selectedPhoneNumber)
        }

        fun newIntent(context: Context, customerName: String?, customerId: Long, leadId: Long, taskId: Long, templateId: Long?, selectedPhoneNumber: CustomerPhone?): Intent {
            val intent = Intent(context, TextDetailActivity::class.java)
            intent.putExtra(KEY_CUSTOMER_ID, customerId)
            intent.putExtra(KEY_LEAD_ID, leadId)
            intent.putExtra(KEY_TASK_ID, taskId)
            intent.putExtra(KEY_PHONE_NUMBER, selectedPhoneNumber)
            intent.putExtra(KEY_CUSTOMER_NAME, customerName)
            // The template extra is written only for positive ids, so the activity reads -1 in
            // every other case.
            if (templateId != null && templateId > 0) {
                intent.putExtra(KEY_TEMPLATE_ID, templateId)
            }
            return intent
        }


        /**
         * Returns null when the caller got no result Intent, and -1 when the Intent carries no
         * task id.
         */
        fun getTaskId(intent: Intent?): Long? {
            return intent?.getLongExtra(KEY_TASK_ID, -1L)
        }
    }
}
