/*
 * Holds the orchestration path prefix that AssignmentClient's endpoint annotations prepend.
 */
package com.privivel.vinconnect.core.network.modern

interface NetworkClient {
    companion object {
        const val BASE_ORCHESTRATION_PATH = "/Vin.Api.Mobile.Orchestration"
    }
}
