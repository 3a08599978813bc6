/*
 * Capitalizes each space-separated word, and turns the literal "Nil" into null.
 */
package com.privivel.vinconnect.core.extensions

import java.util.Locale

@Suppress("DEPRECATION")
fun String.toCamelCase() = split(" ").map {
    it.capitalize(Locale.getDefault())
}.joinToString(" ")

fun String.removeNilValue() = if (this == "Nil") null else this
