/*
 * Room accessors for the attachments table; insert returns the generated row ids, while delete and
 * update return how many rows matched.
 */
package com.privivel.vinconnect.text.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface AttachmentDao {

    @Insert
    fun insert(vararg attachment: DataBaseAttachment): List<Long>

    @Delete
    fun delete(vararg attachment: DataBaseAttachment): Int

    @Query("SELECT * FROM attachments WHERE id = :id")
    fun getAttachment(id: Long): DataBaseAttachment

    /**
     * A message's attachments come back sorted by position, so their order follows that field.
     */
    @Query("SELECT * FROM attachments WHERE messageId = :messageId ORDER BY position ASC")
    fun getAttachmentsByMessageId(messageId: Long): List<DataBaseAttachment>

    @Update
    fun update(vararg attachment: DataBaseAttachment): Int

    @Query("SELECT * FROM attachments ORDER BY id ASC")
    fun getAllAttachment(): List<DataBaseAttachment>
}
