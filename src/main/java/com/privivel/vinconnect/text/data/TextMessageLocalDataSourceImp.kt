/*
 * Answers the marketing content check by reading the injected permission manager's flag on every
 * call, with no caching here.
 */
package com.privivel.vinconnect.text.data

import com.privivel.vinconnect.core.PermissionManager
import javax.inject.Inject

class TextMessageLocalDataSourceImp @Inject constructor(
    private val permissionManager: PermissionManager
) : TextMessageLocalDataSource {

    override fun isGenMarketingContentEnabled(): Boolean {
        return permissionManager.canGenerateMarketingContent
    }
}
