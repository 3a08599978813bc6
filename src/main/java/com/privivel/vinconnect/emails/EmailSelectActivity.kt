/*
 * Hosts an EmailSelectFragment for one customer and task, passing both ids through intent extras
 * from newIntent into the fragment's arguments. It uses the same single-container layout as the
 * other email screens.
 */
package com.privivel.vinconnect.emails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.BaseActivity

class EmailSelectActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Adding only on first creation avoids a duplicate fragment after recreation, when the
        // fragment manager has already restored it.
        if (savedInstanceState == null) {
            val extras = intent
            // A missing extra yields -1 for either id.
            val customerId: Long = extras.getLongExtra(KEY_CUSTOMER_ID, -1)
            val taskId: Long = extras.getLongExtra(KEY_TASK_ID, -1)
            val fragment = EmailSelectFragment.newInstance(customerId, taskId)
            supportFragmentManager.beginTransaction().add(R.id.base_fragment, fragment).commit()
        }

        supportActionBar!!.setTitle(R.string.select_email)
    }

    override fun getCustomLayoutId(): Int {
        return R.layout.basic_fragment_activity
    }

    companion object {

        private const val KEY_CUSTOMER_ID = "key:customer_id"
        private const val KEY_TASK_ID = "key:task_id"

        fun newIntent(
            context: Context,
            customerId: Long,
            taskId: Long
        ): Intent {
            val intent = Intent(context, EmailSelectActivity::class.java)
            intent.putExtra(KEY_CUSTOMER_ID, customerId)
            intent.putExtra(KEY_TASK_ID, taskId)
            return intent
        }
    }
}
