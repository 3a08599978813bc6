/*
 * Lists the message channels, each paired with its lowercase wire string.
 */
package com.privivel.vinconnect.text.domain.model

enum class ChannelType(val value: String) {
    TEXT("text"),
    EMAIL("email")
}
