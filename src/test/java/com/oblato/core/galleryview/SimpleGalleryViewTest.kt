package com.oblato.core.galleryview

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.oblato.core.galleryview.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J127: the gallery shows one page per image with a thumbnail strip and a "page / count" bar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SimpleGalleryViewTest {

    private class Images(private val count: Int) : GalleryPagerAdapter() {
        override fun getCount() = count
        override fun isViewFromObject(view: View, item: Any) = view === item
        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            ImageView(container.context).also { container.addView(it) }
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

        gallery.onPageSelected(2)
        assertEquals("3 / 3", count.text.toString())
    }
}
