/*
 * Gson model of the dealer feature-flag reply; only enabled is read.
 */
package com.privivel.vinconnect.text.data.remote.model

import com.google.gson.annotations.Expose

data class GetDealerGenAIEnabledResponse(
    @Expose val dealerId: Long,
    @Expose val enabled: Boolean
)
