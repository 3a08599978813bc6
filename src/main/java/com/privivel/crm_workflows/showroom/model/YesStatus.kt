/*
 * A buying status whose title is the localized yes string, read from the Context on each access.
 */
package com.privivel.crm_workflows.showroom.model

import android.content.Context
import com.privivel.crm_workflows.R

class YesStatus(val context: Context) : BuyingStatus() {
    override val title: String get() = context.getString(R.string.showroom_buying_status_yes)
}
