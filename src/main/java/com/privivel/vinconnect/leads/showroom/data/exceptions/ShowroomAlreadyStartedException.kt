/*
 * Exception data class; two instances are equal when their optional messages match.
 */
package com.privivel.vinconnect.leads.showroom.data.exceptions

data class ShowroomAlreadyStartedException(override val message: String? = null) : Exception()
