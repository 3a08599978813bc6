/*
 * Generic contract to subscribe to event types, transform T input, and receive events.
 */
package com.privivel.vinconnect.core.pushnotifications.model.bots

interface Transformer<T> {
    fun subscribe(eventTypes: List<String>)
    fun transform(input: T)
    fun receive(event: String)
}
