/*
 * Extension builders wrap a lead collection, a batch list or a single lead in a CacheEntryItem
 * whose Long is an absolute expiry time in epoch milliseconds, not a length.
 */
package com.privivel.vinconnect.leads.data.remote.model.cache

import com.privivel.vinconnect.leads.domain.model.CustomerLeadBatch
import com.privivel.vinconnect.leads.domain.model.GetLeadCollection
import com.privivel.vinconnect.leads.domain.model.Lead
import com.privivel.vinconnect.net.data.CacheEntry
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.plus

fun GetLeadCollection.toCacheEntry(withDuration: Int = 5) : CacheEntry {
    // With now at 1,000,000 ms and the default 5, the stored value is 1,000,000 + 300,000 =
    // 1,300,000.
    return CacheEntryItem(this, Clock.System.now().plus(withDuration, DateTimeUnit.MINUTE).toEpochMilliseconds())
}

fun List<CustomerLeadBatch>.toCacheEntry(withDuration: Int = 5) : CacheEntry {
    return CacheEntryItem(this,  Clock.System.now().plus(withDuration, DateTimeUnit.MINUTE).toEpochMilliseconds())
}

fun Lead.toCacheEntry() : CacheEntry {
    // Always five minutes; unlike the two builders above, this one takes no parameter.
    return CacheEntryItem(this, Clock.System.now().plus(5, DateTimeUnit.MINUTE).toEpochMilliseconds())
}
