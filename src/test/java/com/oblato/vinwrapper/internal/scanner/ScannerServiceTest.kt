package com.oblato.vinwrapper.internal.scanner

import android.app.Application
import android.content.Intent
import com.oblato.vinscanner.NativeReaderTestRunner
import com.oblato.vinscanner.scanner.NativeVinUtil
import com.oblato.vinwrapper.direct.Scanner
import com.privivel.stubs.CrmServer
import com.privivel.stubs.ScanningApi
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

/** J118: the VIN prefix table is downloaded per scanner server, kept with its ETag and applied to scans. */
@RunWith(NativeReaderTestRunner::class)
@Config(application = Application::class)
class ScannerServiceTest {
    private val server = CrmServer()
    private val host = "localhost:${CrmServer.DEFAULT_PORT}"

    @Before
    fun setUp() {
        CrmServer.trustInThisJvm()
        server.start()
    }

    @After
    fun tearDown() {
        server.stop()
        NativeVinUtil.setPrefixTable("")
    }

    /** Runs the sync the app queued, the way the job system hands it to the service. */
    private fun runQueuedSync() {
        val service = Robolectric.buildService(ScannerService::class.java).create().get()
        val work = Intent(ScannerService.ACTION_SYNC).putExtra(ScannerService.KEY_SERVER, host)
        ScannerService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }.invoke(service, work)
    }

    @Test
    fun prefixTableIsDownloadedAndChecksScans() {
        val app = RuntimeEnvironment.getApplication()
        ScanningApi.setPrefixes(server, listOf("JHM", "1FA"))
        Scanner.initialize(app, host)
        runQueuedSync()

        val table = Scanner.factory().providePrefixTable()
        assertEquals("[\"1FA\",\"JHM\"]", table.getPrefixTable(host))
        assertFalse("maker not in the table", NativeVinUtil.isValidVin("1HGCM82633A004352"))
        assertTrue(NativeVinUtil.isValidVin("JHMCM56557C404453"))
    }

    @Test
    fun aChangedTableReplacesTheStoredOne() {
        Scanner.initialize(RuntimeEnvironment.getApplication(), host)
        runQueuedSync()
        assertTrue(NativeVinUtil.isValidVin("1HGCM82633A004352"))

        ScanningApi.setPrefixes(server, listOf("JHM"))
        runQueuedSync()

        assertEquals("[\"JHM\"]", Scanner.factory().providePrefixTable().getPrefixTable(host))
        assertFalse(NativeVinUtil.isValidVin("1HGCM82633A004352"))
    }
}
