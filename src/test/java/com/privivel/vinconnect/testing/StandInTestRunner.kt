package com.privivel.vinconnect.testing

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric runner for tests that talk to the stand-in server: the server's classes
 * (com.privivel.stubs) stay outside the sandbox class loader, so one server serves every sandbox.
 */
open class StandInTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        // Crashlytics chains to the JVM's default handler, which would end the test JVM. Robolectric
        // binds no services, so Firebase Sessions' lifecycle messages fail on its background
        // threads: such crashes are printed, as the plain JVM does, and the test goes on.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("Uncaught in ${t.name}: $e") }
        }
    }
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("com.privivel.stubs")
            .build()
}
