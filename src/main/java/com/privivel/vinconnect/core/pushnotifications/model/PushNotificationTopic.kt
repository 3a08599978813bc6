/*
 * Enum pairing each topic constant with a raw string; REMOTE_CONFIG's is PUSH_RC.
 */
package com.privivel.vinconnect.core.pushnotifications.model

enum class PushNotificationTopic(val rawValue: String) {
    REMOTE_CONFIG("PUSH_RC")
}
