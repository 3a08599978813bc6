/*
 * Converts a permission-override notification into the card model shown in the inbox list, reading
 * each displayed field from its optional context.
 */
package com.privivel.vinconnect.core.pushnotifications.model

import com.privivel.design_system.views.statusCard.model.VinBoxUIModel
import com.privivel.vinconnect.util.formatDateString
import com.privivel.vinconnect.util.formatToSimpleTime
import com.privivel.vinconnect.vinbox.VinBoxRequestDescriptionMapper

fun PermissionOverrideNotificationItem.convertToUIModel() : VinBoxUIModel {
    // Missing context fields become empty strings, and the safe calls make the timestamp empty
    // rather than failing when createdUtc is null.
    return VinBoxUIModel(
        customerName = this.context?.customerName.orEmpty(),
        timeStamp = this.createdUtc?.formatDateString()?.formatToSimpleTime().orEmpty(),
        content = VinBoxRequestDescriptionMapper.displayTitle(this.context?.workflow),
        status = VinBoxRequestDescriptionMapper.displayDescription(
            workflow = this.context?.workflow,
            status = this.context?.status,
            name = this.context?.respondingUserName
        )
    )
}
