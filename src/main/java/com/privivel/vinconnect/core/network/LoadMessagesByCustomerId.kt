/*
 * Returns the stored messages the message DAO finds for one customer id.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.text.database.DataBaseMessage

fun TextRepo.loadMessagesByCustomerId(customerId: Long) : List<DataBaseMessage> {
    return messageDao.getMessagesByCustomerId(customerId)
}
