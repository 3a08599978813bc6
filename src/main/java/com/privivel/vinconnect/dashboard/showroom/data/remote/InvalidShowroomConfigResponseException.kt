/*
 * Defines an exception with no message, cause or fields of its own, so callers can only identify
 * this failure by its type.
 */
package com.privivel.vinconnect.dashboard.showroom.data.remote

class InvalidShowroomConfigResponseException: Exception() {
}
