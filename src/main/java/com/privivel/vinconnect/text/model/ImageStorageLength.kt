package com.privivel.vinconnect.text.model

/**
 * Enum that represents how long an image should be stored.
 */
enum class ImageStorageLength(private val lengthStr: String) {
    TINY("tiny"),
    SHORT("short"),
    LONG("long"),
    FOREVER("forever");

    /**
     * The lowercase string, not the constant name, is what callers get when this is turned to
     * text.
     */
    override fun toString() = lengthStr
}
