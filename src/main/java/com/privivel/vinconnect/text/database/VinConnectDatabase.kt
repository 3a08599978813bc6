/*
 * Room database joining the message, attachment and log tables; its abstract accessors hand out
 * the three DAOs.
 */
package com.privivel.vinconnect.text.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [DataBaseMessage::class, DataBaseAttachment::class, ReleaseLogItem::class],
    version = 1,
    exportSchema = false
)
/**
 * Registering Converters lets Room store Date and enum fields as columns.
 */
@TypeConverters(Converters::class)
abstract class VinConnectDatabase : RoomDatabase() {

    abstract fun messageDao(): MessageDao
    abstract fun attachmentDao(): AttachmentDao
    abstract fun releaseLogDao(): ReleaseLogDao
}
