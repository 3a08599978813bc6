/*
 * Direction tag, stored by its name in lead history email details.
 */
package com.privivel.vinconnect.leads.presentation.mapper

enum class EmailDirection { INBOUND, OUTBOUND }
