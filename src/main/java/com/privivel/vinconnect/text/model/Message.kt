/*
 * Shared Parcelable contract for messages: nullable text, attachments, date, direction, status and
 * header flag.
 */
package com.privivel.vinconnect.text.model

import android.os.Parcelable
import java.util.Date

interface Message : Parcelable {
    var message: String?
    var attachments: Array<Attachment>?
    var sentDate: Date?
    var direction: MessageDirection?
    var status: MessageStatus?
    var headerRow: Boolean?
}
