/*
 * Parcelable customer contract: a required full name and global id, plus an optional email and
 * three optional phone numbers.
 */
package com.privivel.vinconnect.customers.model

import android.os.Parcelable

interface Customer : Parcelable {
	var fullName: String
	var globalCustomerId: Long
	var cellPhone: String?
	var email: String?
	var workPhone: String?
	var homePhone: String?
}
