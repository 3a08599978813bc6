/*
 * Holds one page of online-activity facts together with its paging data, annotated for Gson.
 */
package com.privivel.vinconnect.customers.model

import com.google.gson.annotations.Expose

data class BuyingSignalsOnlineActivity(
    @Expose
    val facts: List<Fact>,
    @Expose
    val pageInfo: PageInfo
)
