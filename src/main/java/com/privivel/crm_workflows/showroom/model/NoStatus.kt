/*
 * Buying status whose title is read from string resources on every access.
 */
package com.privivel.crm_workflows.showroom.model

import android.content.Context
import com.privivel.crm_workflows.R

class NoStatus(val context: Context) : BuyingStatus() {

    override val title: String
        get() = context.getString(R.string.showroom_buying_status_no)
}
