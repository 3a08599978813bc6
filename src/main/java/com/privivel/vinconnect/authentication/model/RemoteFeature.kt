/*
 * Names a remotely defined feature, its visibility and an optional dealer list.
 */
package com.privivel.vinconnect.authentication.model

data class RemoteFeature(
    val name: String,
    val visibility: String,
    val dealers: List<Int>? = null
)
