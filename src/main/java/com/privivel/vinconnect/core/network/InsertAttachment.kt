/*
 * Inserts one attachment row and returns the first value the DAO insert yields.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.text.database.DataBaseAttachment

private suspend fun TextRepo.insertAttachment(dbAttachment: DataBaseAttachment): Long =
    attachmentDao.insert(dbAttachment).first()
