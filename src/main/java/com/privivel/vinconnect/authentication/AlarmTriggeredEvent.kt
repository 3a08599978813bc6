package com.privivel.vinconnect.authentication

/**
 * Carries the system time at which the alarm was triggered.
 */
class AlarmTriggeredEvent(val systemTime: Long)
