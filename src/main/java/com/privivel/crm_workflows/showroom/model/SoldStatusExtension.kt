/*
 * Lets a sold status build its own selectable wrapper, paired with the Context used for its label.
 */
package com.privivel.crm_workflows.showroom.model

import android.content.Context
import com.privivel.crm_storage.showroom.enums.SoldStatus
import com.privivel.design_system.views.selectable_view.SelectableItem

fun SoldStatus.getSelectable(context: Context): SelectableItem = SoldStatusSelectableItem(context, this)
