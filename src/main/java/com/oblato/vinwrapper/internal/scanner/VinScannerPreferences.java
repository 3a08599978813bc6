/*
 * An empty preferences holder with only a no-argument constructor and no state.
 */
package com.oblato.vinwrapper.internal.scanner;

public class VinScannerPreferences {

    public VinScannerPreferences() { }
}
