/*
 * Screen effect enum with the single entry Initial; the trailing comma allows appending entries.
 */
package com.privivel.crm_workflows.showroom.views

enum class ShowroomVisitScreenEffects {
    Initial,
}
