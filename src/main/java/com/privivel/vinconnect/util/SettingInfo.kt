/*
 * One settings row: its label, checked state and header flag.
 */
package com.privivel.vinconnect.util

data class SettingInfo(val name: String, val checked: Boolean = false, val isHeader: Boolean = false)
