/*
 * Runs the video picker end to end against the local test server: each test signs in, turns the
 * feature on, adds a customer and lead, opens the e-mail compose screen, taps its add-video menu
 * item and starts the picker from the intent that tap produced. Assertions read the rows of the
 * laid-out list, the picker's result intent and the server's request log. signIn must register the
 * video platform host with VideoPlatformHost before any request, or the picker's https calls would
 * not reach the local server.
 */
package com.pellavan.ffvideopickersdk

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pellavan.ffcapturesdk.model.FFVideoItem
import com.privivel.stubs.CustomersApi
import com.privivel.stubs.LeadsApi
import com.privivel.stubs.ScanningApi
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.emails.models.EmailRecord
import com.privivel.vinconnect.emails.presentation.EmailComposeActivity
import com.privivel.vinconnect.testing.SignIn
import com.privivel.vinconnect.testing.StandInTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The PellaVan video picker opened from an e-mail lists the dealer's videos and returns the one picked. */
@RunWith(StandInTestRunner::class)
class VideosListActivityTest {
    /**
     * Getters, so each test reads the values current after its own sign-in.
     */
    private val server get() = SignIn.server
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        // Called with no hosts, so the video platform's own host is the one redirected.
        VideoPlatformHost.pointAtStandIn()
        SignIn.intoApp()
    }

    /** Opens the picker the way the e-mail screen does: its PellaVan menu item fetches the dealer's rooftop token. */
    private fun openPicker(): VideosListActivity {
        // Written before the compose screen starts.
        SharedPreferencesSettings(app).setPellaVanEnabled(true)
        // Dealer 101 ties the customer to the rooftop-101 video and to the key row added in the
        // second test.
        val customerId = CustomersApi.addCustomer(server, 101, "Casey", "Rivera", email = "casey@example.com")
        val leadId = LeadsApi.addLead(server, 101, customerId, "Casey", "Rivera")
        val record = EmailRecord(customerId, leadId).apply { to = "casey@example.com" }
        val compose = SignIn.start(EmailComposeActivity::class.java, EmailComposeActivity.newIntent(app, record)).get()
        SignIn.settle(500)
        shadowOf(compose).clickMenuItem(R.id.ff_add)
        // waitFor returns the first non-null value; only an intent aimed at VideosListActivity
        // counts, so other activities started by the compose screen are ignored.
        val pick = SignIn.waitFor("the video picker to be started") {
            shadowOf(compose).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == VideosListActivity::class.java.name }
        }
        // Started with that same intent, so whatever the compose screen put in it reaches the
        // picker.
        return SignIn.start(VideosListActivity::class.java, pick).get()
    }

    /**
     * Collects the text of every TextView below [v], depth first, in child order.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The list's rows (laid out on a large screen), with the texts each shows. */
    private fun rows(list: RecyclerView): List<Pair<View, String>> {
        // 4000 px tall so the list binds all rows at once; RecyclerView only creates children for
        // the area it is laid out on.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Pairs each child row with its texts joined by spaces, in layout order.
        return (0 until list.childCount).map { list.getChildAt(it).let { row -> row to texts(row).joinToString(" ") } }
    }

    @Test
    fun listsTheDealersVideosAndReturnsThePickedOne() {
        val key = ScanningApi.addVideo(server, "rooftop-101", "Walkaround: 2025 Accord Touring", vin = "1HGCY2F79SA000555", stock = "A2025")
        // Listed under a different rooftop, so it must not appear among the rows asserted below.
        ScanningApi.addVideo(server, "rooftop-102", "North store tour")
        val picker = openPicker()
        val list = picker.findViewById<RecyclerView>(R.id.recyclerView)

        // Waits until at least four rows are bound, then settles and reads the rows again for the
        // assertion.
        val shown = SignIn.waitFor("the rooftop's videos") { rows(list).takeIf { it.size >= 4 } }
        SignIn.settle(300)
        // The video added above comes first; the other three titles come from the server's own
        // data.
        assertEquals(listOf("Walkaround: 2025 Accord Touring", "Walkaround: 2024 Civic EX", "Trade-in appraisal tips", "Service lane welcome"),
            rows(list).map { row -> (row.first.findViewById<TextView>(R.id.title)).text.toString() })
        // The row text is the failure message, and the row has to show the video's VIN.
        assertTrue(shown[0].second, shown[0].second.contains("1HGCY2F79SA000555"))

        shown[0].first.performClick()
        // The attach button is clicked only once it is shown, after the row's selection.
        SignIn.waitFor("the attach button") { picker.findViewById<View>(R.id.videosAttach).takeIf { it.isShown } }.performClick()

        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val picked = shadowOf(picker).resultIntent.getParcelableArrayListExtra<FFVideoItem>(FFVideoPickerSdk.RESULT_DATA)!!
        assertEquals(listOf(key), picked.map { it.videoKey })
        // The returned html links the platform host's watch path for the key and uses the title as
        // link text.
        assertEquals("<a href=\"https://admin.videoplatform.example/ava/watch/$key\">Walkaround: 2025 Accord Touring</a>", picked[0].html)
        // This flow fetches the picker endpoint twice.
        assertEquals(listOf("GET /ava/php/sdk2_video_picker.php", "GET /ava/php/sdk2_video_picker.php"),
            server.requests.filter { it.contains("sdk2_video_picker") })
    }

    @Test
    fun aTokenThePlatformRefusesShowsTheErrorAndClosesThePicker() { // rule: registration refused
        // Adds a rooftop key row for dealer 101 whose token the platform refuses.
        server.collection("texts.rooftopKeys") += mutableMapOf<String, Any?>("dealerId" to 101, "rooftopkey" to "rooftop-101", "rooftopToken" to "expired-token")
        val picker = openPicker()

        val dialog = SignIn.waitFor("the error") {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it !is ProgressDialog && it.isShowing }
        }
        assertEquals(picker.getString(R.string.no_ff_rooftop_key_try_again), shadowOf(dialog).message.toString())
        // Nothing is listed after the refusal.
        assertEquals(0, picker.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        // Confirming the dialog is what closes the picker.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        SignIn.waitFor("the picker to close") { picker.isFinishing.takeIf { it } }
        // Only one picker request is made before it closes.
        assertEquals(listOf("GET /ava/php/sdk2_video_picker.php"), server.requests.filter { it.contains("sdk2_video_picker") })
    }
}
