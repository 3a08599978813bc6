/*
 * Robolectric tests for SimpleGalleryView run inside a bare AppCompatActivity. Each test gives the
 * gallery a small adapter whose ImageViews carry their page index as tag. One test checks the page
 * count label before and after a page change. Two check that a touch tap on the gallery passes the
 * current page's position and view to the callback listener. One tap test also wires that callback
 * to an ExpandedPagerFragment and checks that the fragment opens on the tapped page.
 */
package com.oblato.core.galleryview

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.oblato.core.galleryview.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The gallery shows one page per image with a thumbnail strip and a "page / count" bar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SimpleGalleryViewTest {

    /**
     * Each page view is tagged with its position when it is created, so a test can tell from the
     * view it receives which page it came from.
     */
    private class Images(private val count: Int) : GalleryPagerAdapter() {
        override fun getCount() = count
        override fun isViewFromObject(view: View, item: Any) = view === item
        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            ImageView(container.context).also { it.tag = position; container.addView(it) }
        override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
        override fun getTabView(position: Int, viewGroup: ViewGroup): View = ImageView(viewGroup.context)
    }

    @Test
    fun pagesAreCountedAndFollowTheSwipes() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val gallery = SimpleGalleryView(activity)
        activity.setContentView(gallery)
        gallery.setPagerAdapter(Images(3))

        val count = gallery.findViewById<TextView>(R.id.page_count)
        assertEquals("1 / 3", count.text.toString())

        // onPageSelected is called directly instead of swiping. The label counts from one, so
        // index 2 of 3 reads 3 / 3.
        gallery.onPageSelected(2)
        assertEquals("3 / 3", count.text.toString())
    }

    /**
     * Sends a down and an up at the same point 50 ms apart, with no move in between, which the
     * gallery treats as a tap in the tests below.
     */
    private fun tap(v: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun aTapOpensTheExpandedPagerAtThePage() {
        // Nothing in the repository hosts the gallery: this host joins its tap callback to the
        // expanded pager, as the library's Callbacks leave to the host.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val gallery = SimpleGalleryView(activity).apply { id = View.generateViewId() }
        activity.setContentView(gallery)
        val images = Images(3)
        gallery.setPagerAdapter(images)
        gallery.setCallbackListener { _, position ->
            val pager = ExpandedPagerFragment.newInstance(position).apply { setAdapter(images) }
            // commitNow adds the fragment synchronously, so it can be found and its view read
            // right after the tap returns.
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, pager, "expanded").commitNow()
        }
        (gallery.getChildAt(0) as ViewPager).currentItem = 2
        // Idling the main looper runs the work queued by the page change before the tap is sent.
        ShadowLooper.idleMainLooper()

        gallery.performClick() // a click is no tap: the gallery reads taps from the pager's touch events
        assertNull(activity.supportFragmentManager.findFragmentByTag("expanded"))
        tap(gallery, gallery.width / 2f, gallery.height / 2f)
        val expanded = activity.supportFragmentManager.findFragmentByTag("expanded") as ExpandedPagerFragment
        assertEquals(2, (expanded.requireView() as ViewPager).currentItem)
    }

    @Test
    fun aTapOnALaterPageHandsOverThatPage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val gallery = SimpleGalleryView(activity)
        activity.setContentView(gallery)
        gallery.setPagerAdapter(Images(8))
        var tapped: View? = null
        gallery.setCallbackListener { view, _ -> tapped = view }
        (gallery.getChildAt(0) as ViewPager).setCurrentItem(5, false)
        ShadowLooper.idleMainLooper()

        tap(gallery, gallery.width / 2f, gallery.height / 2f)
        // Page 5 is reached without animation. The tag check proves the callback got the view of
        // the current page and not that of the first.
        assertEquals(5, tapped?.tag)
    }
}
