/*
 * Serializable model that bundles a dealer's configuration sections and feature list; every
 * property is nullable, so any of them may be null.
 */
package com.privivel.vinconnect.dealer.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class DealerConfiguration(
    val commonOrgDealershipConfiguration: CommonOrgDealershipConfiguration?,
    val dealExchangeConfiguration: DealExchangeConfiguration?,
    val featureItems: List<FeatureItem>?
)
