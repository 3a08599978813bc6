/*
 * Signs into the app, runs the queued prefix syncs on the test thread and checks which VINs the
 * native validator accepts afterwards. QueuedWork shadows the platform job scheduler and records
 * every enqueued job with its work item; runQueuedSyncs drains that record, keeps the entries
 * whose job targets ScannerService and hands each intent to the service's onHandleWork. hosts()
 * must run before sign-in so the prefix hosts are redirected, and tearDown empties the native
 * table so it does not carry into later tests.
 */
package com.oblato.vinwrapper.internal.scanner

import android.app.job.JobInfo
import android.app.job.JobWorkItem
import android.content.Intent
import com.oblato.vinscanner.scanner.NativeVinUtil
import com.oblato.vinwrapper.direct.Scanner
import com.pellavan.ffvideopickersdk.VideoPlatformHost
import com.privivel.stubs.ScanningApi
import com.privivel.vinconnect.core.ScannerTestRunner
import com.privivel.vinconnect.testing.SignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowJobScheduler

/**
 * After sign-in the VIN prefix table is downloaded from the scanner's host (pointed at the
 * stand-in by the run's setting), kept per scanner server and applied to scans.
 */
@RunWith(ScannerTestRunner::class)
@Config(shadows = [ScannerServiceTest.QueuedWork::class])
class ScannerServiceTest {
    /**
     * Getters, so each read returns the current value rather than one captured at construction.
     */
    private val server get() = SignIn.server
    private val table get() = Scanner.factory().providePrefixTable()

    /** The job scheduler of the device, which keeps the work queued with a job (Robolectric's drops it). */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    class QueuedWork : ShadowJobScheduler.ShadowJobSchedulerImpl() {
        // Delegates to Robolectric's scheduler, then records the pair so the work is not lost.
        @Implementation
        override fun enqueue(job: JobInfo, work: JobWorkItem): Int = super.enqueue(job, work).also { queued += job to work }

        // Kept in a companion, so it outlives each test; runQueuedSyncs clears it on every call.
        companion object { val queued = mutableListOf<Pair<JobInfo, JobWorkItem>>() }
    }

    @Before
    fun hosts() = VideoPlatformHost.pointAtStandIn("api.scanner-service.example", "api.oblato.com", "api.vinscan.example")

    @After
    fun tearDown() = NativeVinUtil.setPrefixTable("")

    /** Runs the queued prefix syncs as the job system does: each queued intent goes to the service; returns their servers. */
    private fun runQueuedSyncs(): List<String?> = QueuedWork.queued.toList().also { QueuedWork.queued.clear() }
        .filter { it.first.service.className == ScannerService::class.java.name }.map { (_, work) ->
            val service = Robolectric.buildService(ScannerService::class.java).create().get()
            // onHandleWork is not public, hence the reflection; it runs synchronously, so the
            // table is stored before the server name is returned.
            ScannerService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
                .apply { isAccessible = true }.invoke(service, work.intent)
            // Null when the intent carries no server extra.
            work.intent.getStringExtra(ScannerService.KEY_SERVER)
        }

    @Test
    fun signInFetchesThePrefixTableThatChecksScans() {
        SignIn.intoApp()
        ScanningApi.setPrefixes(server, listOf("JHM", "1FA"))
        val servers = runQueuedSyncs()

        println("syncs queued for $servers; the stand-in saw ${server.requests.filter { "vinPrefixes" in it }}")
        // toSet() collapses duplicate syncs for the same server, so two queued syncs for it still
        // pass.
        assertEquals(setOf("api.scanner-service.example"), servers.toSet())
        // Stored sorted: the prefixes set as JHM, 1FA come back as 1FA, JHM.
        assertEquals("[\"1FA\",\"JHM\"]", table.getPrefixTable("api.scanner-service.example"))
        // 1HG is not among 1FA and JHM, so this VIN is rejected.
        assertFalse("maker not in the table", NativeVinUtil.isValidVin("1HGCM82633A004352"))
        assertTrue(NativeVinUtil.isValidVin("JHMCM56557C404453"))
    }

    @Test
    fun eachScannerServerKeepsItsOwnTable() {
        SignIn.intoApp()
        // The first sync uses the server's default prefixes, which include 1HG.
        runQueuedSyncs()
        assertTrue(NativeVinUtil.isValidVin("1HGCM82633A004352"))

        ScanningApi.setPrefixes(server, listOf("JHM"))
        Scanner.queryAndUpdatePrefixes(RuntimeEnvironment.getApplication(), "api.vinscan.example") // the inventory's scan screen
        assertEquals(listOf("api.vinscan.example"), runQueuedSyncs())

        // Each server keeps its own entry: the new one holds only JHM while the first still has
        // 1HG.
        assertEquals("[\"JHM\"]", table.getPrefixTable("api.vinscan.example"))
        assertTrue(table.getPrefixTable("api.scanner-service.example")!!.contains("1HG"))
        // The native check follows the table applied last, so 1HG is now rejected.
        assertFalse(NativeVinUtil.isValidVin("1HGCM82633A004352"))
    }
}
