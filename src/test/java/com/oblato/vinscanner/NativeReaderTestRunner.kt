package com.oblato.vinscanner

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Runs the VIN scanner against its native library (libreader.so, built from stubs/native by the
 * build; surefire puts it on java.library.path). Robolectric turns the natives of the classes it
 * instruments into no-ops and skips System.loadLibrary, so the scanner package that declares the
 * natives is left uninstrumented here.
 */
class NativeReaderTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotInstrumentPackage("com.oblato.vinscanner.scanner")
            .build()
}
