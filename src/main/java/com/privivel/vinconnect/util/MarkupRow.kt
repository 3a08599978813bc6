/*
 * Mutable holder pairing an integer row type with its styled, editable text.
 */
package com.privivel.vinconnect.util

import android.text.SpannableStringBuilder

data class MarkupRow(var rowType: Int, var spanString: SpannableStringBuilder)
