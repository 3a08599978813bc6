/*
 * Serializable settings holding one optional dealer ID; its null default lets decoding accept
 * input that omits the field.
 */
package com.privivel.crm_authentication.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class VAutoConfiguration(
    val vAutoDealerId: String? = null
)
