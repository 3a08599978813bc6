/*
 * Converts remote dealer FeatureItem models into the authentication domain's FeatureItem, one per
 * input in the same order, copying the id, description and enabled flag.
 */
package com.privivel.vinconnect.authentication.data

import com.privivel.vinconnect.dealer.data.remote.models.FeatureItem

fun List<FeatureItem>.toDomainFeatureItemList(): List<com.privivel.crm_authentication.domain.model.FeatureItem> {
    return this.map {
        com.privivel.crm_authentication.domain.model.FeatureItem(
            accountingItemId = it.accountingItemId,
            description = it.description,
            isEnabled = it.isEnabled
        )
    }
}
