package com.privivel.vinconnect.text.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "releaseLogItems")
data class ReleaseLogItem(
    var time: Long,
    var type: Int,
    var message: String
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
