/*
 * Exposes a local, synchronous check for the marketing content generation permission.
 */
package com.privivel.vinconnect.text.data

interface TextMessageLocalDataSource {
    fun isGenMarketingContentEnabled(): Boolean
}
