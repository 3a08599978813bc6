/*
 * Reads a photo URL array and a start position from its intent, both put there by newIntent, and
 * shows them in a ViewPager backed by FullViewPagerAdapter.
 */
package com.privivel.vinconnect.view.gallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect

/**
 * Shows the photos of a vehicle full screen, one per page, starting at the tapped one.
 */
class FullViewPagerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        VinConnect.getInstance().networkComponent.inject(this)
        setContentView(R.layout.full_view_pager_activity)

        // A missing URL extra becomes an empty array, which gives a pager with no pages instead of
        // a crash.
        val urls = intent.getStringArrayExtra(KEY_URLS) ?: emptyArray()
        findViewById<ViewPager>(R.id.full_view_pager).apply {
            adapter = FullViewPagerAdapter(this@FullViewPagerActivity, urls)
            // The adapter is set first because ViewPager ignores setCurrentItem while it has no
            // pages. A position past the end is clamped to the last page.
            currentItem = intent.getIntExtra(KEY_POSITION, 0)
        }
    }

    companion object {
        private const val KEY_URLS = "key:urls"
        private const val KEY_POSITION = "key:position"

        fun newIntent(context: Context, urls: Array<String>, position: Int): Intent =
            Intent(context, FullViewPagerActivity::class.java)
                .putExtra(KEY_URLS, urls)
                .putExtra(KEY_POSITION, position)
    }
}
