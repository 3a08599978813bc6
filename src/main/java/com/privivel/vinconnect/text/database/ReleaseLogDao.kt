/*
 * Room accessors for the releaseLogItems table, reading lines by id, counting them, finding the
 * earliest by time and deleting every row.
 */
package com.privivel.vinconnect.text.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface ReleaseLogDao {

    @Insert
    fun insert(logLine: ReleaseLogItem)

    @Update
    fun update(logLine: ReleaseLogItem)

    @Query("SELECT * FROM releaseLogItems ORDER BY id ASC")
    fun logLines(): List<ReleaseLogItem>

    /**
     * Returns the row with the smallest time, or null when the table is empty.
     */
    @Query("SELECT * FROM releaseLogItems ORDER BY time ASC LIMIT 1")
    fun oldestLine(): ReleaseLogItem?

    @Query("SELECT COUNT() FROM releaseLogItems")
    fun rowCount(): Int

    @Query("SELECT COUNT() FROM releaseLogItems")
    fun logRowCount(): Int

    @Query("DELETE FROM releaseLogItems")
    fun clearTable()

    @Query("DELETE FROM releaseLogItems")
    fun clearMessages()
}
