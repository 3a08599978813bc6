/*
 * Walks the add-customer scan path through its recorded intents. It signs in, taps add on the
 * customer list, picks the scan entry in the entry-choice dialog and starts the scanner from the
 * intent the add screen sent for a result. Because VinConnect.canScan is false, the scanner shows
 * its failure dialog and finishes with RESULT_CANCELED once that is acknowledged. The result is
 * then handed back to the add screen, which must still show its form. No activity starts by itself
 * under Robolectric, so each one is built with SignIn.start from the intent the previous screen
 * recorded.
 */
package com.privivel.vinconnect.core

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.privivel.vinconnect.NavigationActivity
import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.customers.addInformation.presentation.CustomerAddActivity
import com.privivel.vinconnect.customers.model.EntrySelectionDialog
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Scanning a driver's licence from the add-customer screen. The BlinkID licence key of the
 * build is a placeholder that the SDK refuses, so the scanner says licence scanning is off and
 * hands the add screen back its form for typing.
 */
@RunWith(StandInTestRunner::class)
class DLScannerActivityTest {
    /**
     * Set by signIn before every test; reading it earlier throws, since it is lateinit.
     */
    private lateinit var navigation: NavigationActivity

    @Before
    fun signIn() {
        navigation = SignIn.intoApp().get()
    }

    /**
     * Collects every TextView's text depth-first, children in index order; views that are neither
     * TextView nor ViewGroup add nothing. This lets the refusal message be found anywhere inside
     * the dialog's window.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun refusedLicenceStopsTheScanAndKeepsTheForm() {
        navigation.showNavigationScreen(R.id.nav_customers)
        // The FAB is looked up through waitFor because the customer screen is only in place after
        // the navigation call; the click records the add screen's intent on the navigation shadow.
        SignIn.waitFor("the customer list") { navigation.findViewById<View>(R.id.addFab) }.performClick()
        // nextStartedActivity takes the recorded intent off the queue; the add screen only exists
        // once SignIn.start builds it from that intent.
        val add = SignIn.start(CustomerAddActivity::class.java, shadowOf(navigation).nextStartedActivity).get()

        // the server allows adding, so the screen offers scan or manual entry; the user picks scan
        val choice = SignIn.waitFor("the entry choice") {
            // The dialog lives in the child fragment manager of base_fragment; any missing link
            // yields null, which the lookup returns until the dialog is there.
            add.supportFragmentManager.findFragmentById(R.id.base_fragment)?.childFragmentManager
                ?.fragments?.filterIsInstance<EntrySelectionDialog>()?.firstOrNull()?.dialog as? AlertDialog
        }
        // Position 0 is the scan entry; a null view is enough for the item-click listener.
        choice.listView.performItemClick(null, 0, 0)
        // The same intent is reused below in receiveResult, so the result is matched to this
        // request.
        val scan = shadowOf(add).nextStartedActivityForResult.intent
        assertEquals(DLScannerActivity::class.java.name, scan.component!!.className)

        // Precondition: without it the scanner would not take the refusal path checked below.
        assertFalse("the placeholder licence is refused", VinConnect.canScan)
        val scanner = SignIn.start(DLScannerActivity::class.java, scan).get()
        // The safe cast keeps this null until the latest dialog is the MaterialDialog.
        val refusal = SignIn.waitFor("the licence refusal") { ShadowDialog.getLatestDialog() as? MaterialDialog }
        assertTrue(texts(refusal.window!!.decorView).contains(scanner.getString(R.string.dl_scan_license_failure)))
        // Acknowledging the refusal is what finishes the scanner, checked next.
        refusal.getActionButton(WhichButton.POSITIVE).performClick()

        assertTrue(scanner.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).resultCode)
        // The scanner's own result code and intent are delivered, not fixed values, so the add
        // screen reacts to exactly what the scanner set.
        shadowOf(add).receiveResult(scan, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        // Both must hold: still on the add fragment and not closing.
        assertTrue("the form stays for typing", add.isOnAddFragment && !add.isFinishing)
    }
}
