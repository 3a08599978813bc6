/*
 * Starts the selected-videos screen with two selected items under the ResultData extra, taps the
 * first row, presses back and reads the returned list. The test passes only if tapping unselects
 * the first item and back returns just the items still selected.
 */
package com.pellavan.ffvideopickersdk

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.pellavan.ffcapturesdk.model.FFVideoItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The chosen videos can be unselected again before they go back to the e-mail or text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectedVideosListActivityTest {

    /**
     * Fills FFVideoItem positionally: the key first, a title built from it, a URL and an
     * S-prefixed copy of the key in fixed slots, and [selected] last.
     */
    private fun video(key: String, selected: Boolean) =
        FFVideoItem(key, "Walkaround $key", "", "", "", "", "", "https://player/$key", "", "", "S$key", "", "", selected)

    @Test
    fun tappingAVideoTogglesItAndBackReturnsTheSelection() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SelectedVideosListActivity::class.java)
            .putParcelableArrayListExtra("ResultData", arrayListOf(video("a", true), video("b", true)))
        val activity = Robolectric.buildActivity(SelectedVideosListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // measure(0, 0) uses unspecified specs; the layout that follows gives the list a size,
        // which is what makes it bind rows so position 0 has a view holder.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        // Toggles video a off, leaving only b selected.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressed()

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val selected = result.resultIntent.getParcelableArrayListExtra<FFVideoItem>("ResultData")!!
        assertEquals(listOf("b"), selected.map { it.videoKey })
    }
}
