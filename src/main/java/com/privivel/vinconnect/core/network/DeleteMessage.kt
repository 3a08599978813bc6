/*
 * Deletes a stored message through the message DAO and returns its Int result.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.text.database.DataBaseMessage

fun TextRepo.deleteMessage(dbMessage: DataBaseMessage) : Int {
    return messageDao.delete(dbMessage)
}
