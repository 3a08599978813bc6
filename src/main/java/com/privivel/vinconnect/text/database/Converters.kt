/*
 * Room type converters that turn Dates into epoch-millisecond Longs, the message status, media
 * type, media source and task type enums into their integer codes, and Status into its constant
 * name, with each pair reversing the other. Nulls pass through as nulls in both directions.
 */
package com.privivel.vinconnect.text.database

import androidx.room.TypeConverter
import com.privivel.vinconnect.net.Status
import com.privivel.vinconnect.tasks.models.TaskType
import com.privivel.vinconnect.text.model.MediaSource
import com.privivel.vinconnect.text.model.MediaType
import com.privivel.vinconnect.text.model.MessageStatus
import java.util.Date

object Converters {

    @TypeConverter
    @JvmStatic
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    @JvmStatic
    fun dateToTimestamp(date: Date?): Long? = date?.time

    @TypeConverter
    @JvmStatic
    fun fromIntMessageStatus(value: Int?): MessageStatus? {
        // Each branch compares against a constant's id; an integer matching none of them reads
        // back as null rather than failing.
        return when (value) {
            MessageStatus.NEW.id -> MessageStatus.NEW
            MessageStatus.ERROR.id -> MessageStatus.ERROR
            MessageStatus.SENDING.id -> MessageStatus.SENDING
            MessageStatus.SENT.id -> MessageStatus.SENT
            else -> null
        }
    }

    @TypeConverter
    @JvmStatic
    fun toIntMessageStatus(status: MessageStatus?): Int? = status?.id

    @TypeConverter
    @JvmStatic
    fun fromIntMediaType(value: Int?): MediaType? {
        // Only IMAGE and VIDEO are recognised; other codes read back as null.
        return when (value) {
            MediaType.IMAGE.id -> MediaType.IMAGE
            MediaType.VIDEO.id -> MediaType.VIDEO
            else -> null
        }
    }

    @TypeConverter
    @JvmStatic
    fun toIntMediaType(type: MediaType?): Int? = type?.id

    @TypeConverter
    @JvmStatic
    fun fromIntMediaSource(value: Int?): MediaSource? {
        return when (value) {
            MediaSource.CAMERA.id -> MediaSource.CAMERA
            MediaSource.GALLERY.id -> MediaSource.GALLERY
            MediaSource.WEB.id -> MediaSource.WEB
            else -> null
        }
    }

    @TypeConverter
    @JvmStatic
    fun toIntMediaSource(source: MediaSource?): Int? = source?.id

    @TypeConverter
    @JvmStatic
    fun fromIntTaskType(value: Int?): TaskType? {
        // Only the eleven listed task types round-trip; a stored value outside them becomes null,
        // and if two constants shared a value the earlier branch would win.
        return when (value) {
            TaskType.GENERIC.value -> TaskType.GENERIC
            TaskType.ALERT.value -> TaskType.ALERT
            TaskType.VCT_PHONE_CALL.value -> TaskType.VCT_PHONE_CALL
            TaskType.EMAIL_REPLY.value -> TaskType.EMAIL_REPLY
            TaskType.EMAIL.value -> TaskType.EMAIL
            TaskType.LETTER.value -> TaskType.LETTER
            TaskType.PHONE.value -> TaskType.PHONE
            TaskType.TEXT_REPLY.value -> TaskType.TEXT_REPLY
            TaskType.TEXT.value -> TaskType.TEXT
            TaskType.NONE.value -> TaskType.NONE
            TaskType.BUYING_SIGNALS.value -> TaskType.BUYING_SIGNALS
            else -> null
        }
    }

    @TypeConverter
    @JvmStatic
    fun toIntTaskType(source: TaskType?): Int? = source?.value

    @TypeConverter
    @JvmStatic
    fun fromStringStatus(value: String?): Status? {
        // Status.valueOf needs the exact constant name that toStringStatus writes; any other
        // non-null text throws IllegalArgumentException.
        return value?.let { Status.valueOf(it) }
    }

    @TypeConverter
    @JvmStatic
    fun toStringStatus(status: Status?): String? {
        return status?.name
    }
}
