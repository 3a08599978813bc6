/*
 * Lists the deployment environments; they serialize as lowercase names, and the repository
 * uppercases its lookup to match the constants.
 */
package com.privivel.crm_authentication.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class Environment {
    @SerialName("qa")
    QA,
    @SerialName("staging")
    STAGING,
    @SerialName("production")
    PRODUCTION,
}
