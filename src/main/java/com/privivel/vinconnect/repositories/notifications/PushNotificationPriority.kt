package com.privivel.vinconnect.repositories.notifications

/**
 * Priority of a server notification item.
 */
enum class PushNotificationPriority {
    LOW,
    NORMAL,
    HIGH
}
