/*
 * Sorts messages newest sentDate first by passing the second message's date first to
 * compareValues.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.text.model.Message

class SentDateDescendingComparator<T> : Comparator<Message> {
    override fun compare(m1: Message, m2: Message): Int {
        return compareValues(m2.sentDate, m1.sentDate)
    }

}
