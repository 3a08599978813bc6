/*
 * Mutable data holder for nullable showroom, Cmd and accelerate-dealer flags, plus that dealer's
 * id and name.
 */
package com.privivel.vinconnect.customers.info.domain.model

data class ConfigurationItem (
    var isShowroomEnabled: Boolean?,
    var isCmdEnabled: Boolean?,
    var accelerateDealerId: String?,
    var accelerateDealerName: String?,
    var isAccelerateDealerEnabled: Boolean?
)
