package com.privivel.vinconnect.testing

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Surefire listener of every test JVM. Crashlytics chains to the JVM's default handler, which would
 * end the test JVM. Robolectric binds no services, so Firebase Sessions' lifecycle messages fail on
 * its background threads: such crashes are printed, as the plain JVM does, and the tests go on.
 */
class UncaughtPrinter : RunListener() {
    override fun testRunStarted(description: Description?) {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("Uncaught in ${t.name}: $e") }
        }
    }
}
