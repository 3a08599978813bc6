package com.privivel.vinconnect.core

import com.privivel.vinconnect.testing.StandInTestRunner
import org.junit.runners.model.FrameworkMethod
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Runs the app's VIN scan against the stand-in server and the native VIN reader together: the
 * server's classes stay outside the sandbox (StandInTestRunner) and the scanner package that
 * declares the natives is left uninstrumented (as in NativeReaderTestRunner), so its natives run.
 */
class ScannerTestRunner(testClass: Class<*>) : StandInTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotInstrumentPackage("com.oblato.vinscanner.scanner")
            .build()
}
