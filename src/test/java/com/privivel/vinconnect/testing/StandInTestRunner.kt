package com.privivel.vinconnect.testing

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric runner for tests that talk to the stand-in server: the server's classes
 * (com.privivel.stubs) stay outside the sandbox class loader, so one server serves every sandbox.
 */
open class StandInTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("com.privivel.stubs")
            .build()
}
