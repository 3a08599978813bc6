/*
 * Starts FullViewPagerActivity with three photo URLs and start index 1, then checks that the pager
 * has one page per URL and opens on the tapped photo.
 */
package com.privivel.vinconnect.view.gallery

import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.ViewPager
import com.privivel.vinconnect.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The vehicle's photos open full screen, one per page, at the tapped photo. */
@RunWith(RobolectricTestRunner::class)
class FullViewPagerActivityTest {

    @Test
    fun photosOpenAtTheTappedOne() {
        val urls = arrayOf("https://photos.example/a.jpg", "https://photos.example/b.jpg", "https://photos.example/c.jpg")
        val intent = FullViewPagerActivity.newIntent(RuntimeEnvironment.getApplication(), urls, 1)
        val activity = Robolectric.buildActivity(FullViewPagerActivity::class.java, intent).setup().get()

        val pager = activity.findViewById<ViewPager>(R.id.full_view_pager)
        assertEquals(3, pager.adapter!!.count)
        // currentItem counts from 0, so 1 is b.jpg, the second URL.
        assertEquals(1, pager.currentItem)
    }
}
