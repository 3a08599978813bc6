/*
 * Room accessors for the messages table; insert gives new row ids, and delete and update give
 * matched row counts.
 */
package com.privivel.vinconnect.text.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface MessageDao {

    @Insert
    fun insert(vararg message: DataBaseMessage): List<Long>

    @Delete
    fun delete(vararg message: DataBaseMessage): Int

    @Query("SELECT * FROM messages WHERE id = :id")
    fun getMessage(id: Long): DataBaseMessage

    /**
     * sentDate is stored as epoch milliseconds, and SQLite sorts NULL first in ascending order, so
     * rows without a sentDate lead.
     */
    @Query("SELECT * FROM messages WHERE customerId = :customerId ORDER BY sentDate ASC")
    fun getMessagesByCustomerId(customerId: Long): List<DataBaseMessage>

    @Update
    fun update(vararg message: DataBaseMessage): Int

    @Query("SELECT * FROM messages ORDER BY sentDate ASC")
    fun getAllMessages(): List<DataBaseMessage>
}
