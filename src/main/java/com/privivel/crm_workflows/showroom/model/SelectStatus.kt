/*
 * Option listed first by getAllCases; its title comes from string resources on every read.
 */
package com.privivel.crm_workflows.showroom.model

import android.content.Context
import com.privivel.crm_workflows.R

class SelectStatus(val context: Context) : BuyingStatus() {

    override val title: String
        get() = context.getString(R.string.showroom_buying_status_select)
}
