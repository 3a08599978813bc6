package com.privivel.vinconnect.templates.models

// toString() gives the display name; id is the single-letter type code.
enum class TemplateTypes (private val str: String, val id: String) {
    POSTCARD("Postcard Templates", "C"),
    EMAIL_HTML("Email HTML Template", "E"),
    EMAIL_TARGET("Target Email Templates", "S"),
    EMAIL_TEXT("Email Text Templates", "T"),
    LETTER("Letter Template", "L"),
    PHONE("Phone Script", "P"),
    TEXT("Text Templates", "X");

    override fun toString(): String {
        return str
    }
}
