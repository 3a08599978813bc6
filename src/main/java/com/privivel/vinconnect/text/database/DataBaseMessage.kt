/*
 * Room entity for one text message row, with sentDate and messageStatus stored through the shared
 * converters.
 */
package com.privivel.vinconnect.text.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.privivel.vinconnect.text.model.MessageStatus
import java.util.Date

@Entity(tableName = "messages")
data class DataBaseMessage(
    val customerId: Long,
    val leadId: Long,
    val dealerId: Long,
    val customerName: String,
    val message: String?,
    val fromPhoneNumber: String,
    val toPhoneNumber: String,
    var sentDate: Date?,
    var messageStatus: MessageStatus = MessageStatus.SENDING
) {
    /**
     * Left at 0 so Room generates the key; insert returns the assigned value.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
