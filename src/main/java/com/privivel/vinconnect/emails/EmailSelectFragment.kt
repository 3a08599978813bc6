/*
 * newInstance stores the customer and task ids with CrmSection.EMAIL as fragment arguments, which
 * the framework keeps across recreation.
 */
package com.privivel.vinconnect.emails

import com.privivel.vinconnect.customers.CustomerHistoryFragment

/**
 * Customer history fragment limited to the email section.
 */
class EmailSelectFragment : CustomerHistoryFragment() {

    companion object {
        fun newInstance(customerId: Long, taskId: Long): EmailSelectFragment {
            val fragment = EmailSelectFragment()
            fragment.setArguments(buildArguments(customerId, taskId, CrmSection.EMAIL))
            return fragment
        }
    }

}
