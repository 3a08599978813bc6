/*
 * Lists the three autofocus states: initializing, working and ready.
 */
package com.oblato.vinwrapper.internal.scanner.camera;

/**
 * Represents autofocus state
 *
 */
public enum AutofocusState {
    INITIALIZING,
    WORKING,
    READY,
}
