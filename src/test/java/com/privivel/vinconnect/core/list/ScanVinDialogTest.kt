package com.privivel.vinconnect.core.list

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The scan-VIN dialog offers adding a trade-in or searching the inventory and reports the
 * choice, then its dismissal, after a pick and after a cancel (no screen of the app shows it yet, so
 * it is shown here the way a screen would).
 */
@RunWith(RobolectricTestRunner::class)
class ScanVinDialogTest {

    @Test
    fun offersBothUsesAndReportsTheChoiceAndTheDismissal() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val events = mutableListOf<String>()
        fun show() = ScanVinDialog.newInstance().apply {
            listener = object : ScanVinDialog.Listener {
                override fun onSelected(dialog: DialogFragment, type: ScanVinType) { events += type.name }
                override fun onDismiss(dialog: DialogFragment) { events += "dismissed" }
            }
            show(host.supportFragmentManager, "scan")
        }
        val dialog = show()
        ShadowLooper.idleMainLooper()

        val alert = dialog.dialog as AlertDialog
        val items = alert.listView.adapter
        assertEquals(listOf("Add trade in", "Search inventory"), (0 until items.count).map { items.getItem(it).toString() })
        alert.listView.performItemClick(null, 1, 1)
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("SEARCH_INVENTORY", "dismissed"), events)

        (show().also { ShadowLooper.idleMainLooper() }.dialog as AlertDialog).cancel()
        ShadowLooper.idleMainLooper()
        println("=== scan VIN events: $events")
        assertEquals(listOf("SEARCH_INVENTORY", "dismissed", "dismissed"), events)
    }
}
