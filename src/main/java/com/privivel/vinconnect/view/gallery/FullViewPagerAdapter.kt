/*
 * Creates one ImageView per requested page, starts a Glide load of that page's URL into it, and
 * uses the view itself as the page key.
 */
package com.privivel.vinconnect.view.gallery

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.privivel.vinconnect.R
import com.privivel.design_system.glide.GlideApp
import javax.inject.Inject

/**
 * One full-screen photo per page, loaded from its URL.
 */
class FullViewPagerAdapter @Inject constructor(
    private val mContext: Context,
    private val fullPhotos: Array<String>
) : PagerAdapter() {

    override fun getCount(): Int = fullPhotos.size

    /**
     * instantiateItem returns the ImageView as its key, so a page matches its view only by
     * identity.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(mContext).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        GlideApp.with(mContext).load(fullPhotos[position])
            .placeholder(R.drawable.ic_vehicle)
            .into(imageView)
        // The view is added to the container before it is returned, and destroyItem removes that
        // same object, so pages that leave ViewPager's kept range are dropped from the layout.
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
