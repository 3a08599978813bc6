/*
 * Empty marker interface, extended by GeneralContext, that declares no members.
 */
package com.privivel.vinconnect.core.pushnotifications.model.contexts

interface KnownContext
