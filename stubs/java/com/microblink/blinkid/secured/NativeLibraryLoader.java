package com.microblink.blinkid.secured;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): the loader of the native engine.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public final class NativeLibraryLoader {
    private static boolean loaded;

    private NativeLibraryLoader() {
    }

    /** Loads the SDK's native engine (here the plain stand-in stubs/native/blinkid.c, which recognises nothing). */
    public static synchronized void ensureLoaded() {
        if (!loaded) {
            System.loadLibrary("BlinkID");
            loaded = true;
        }
    }
}
