package com.privivel.vinconnect.core

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Runs the app's VIN scan against the stand-in server and the native VIN reader together: the
 * server's classes stay outside the sandbox (as in StandInTestRunner) and the scanner package that
 * declares the natives is left uninstrumented (as in NativeReaderTestRunner), so its natives run.
 */
class ScannerTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("Uncaught in ${t.name}: $e") }
        }
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("com.privivel.stubs")
            .doNotInstrumentPackage("com.oblato.vinscanner.scanner")
            .build()
}
