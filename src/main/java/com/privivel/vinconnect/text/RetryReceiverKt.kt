/*
 * Declares the RETRY_ACTION constant; the JvmName fixes the Java class name to RetryReceiverKt.
 */
@file:JvmName("RetryReceiverKt")

package com.privivel.vinconnect.text

const val RETRY_ACTION = "action:retry"
