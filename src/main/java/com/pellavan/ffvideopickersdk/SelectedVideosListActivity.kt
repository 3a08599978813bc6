/*
 * Shows videos passed in under the "ResultData" extra, lets the user toggle each one's selected
 * flag, and returns results to the caller. Menu items start FFCaptureSdk capture or gallery
 * picking using a rooftop key read from shared preferences. Each returned video is appended both
 * to the displayed list and to ffCaptureVideos. The floating button returns only the selected
 * items plus a REQUEST_MAIL marker, while back or up returns the selected items plus every video
 * added here. The adapter holds the same list instance as savedVideosList, so edits appear after
 * notifyDataSetChanged.
 */
package com.pellavan.ffvideopickersdk

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellavan.ffcapturesdk.FFCaptureSdk
import com.pellavan.ffcapturesdk.model.FFVideoItem
import com.pellavan.ffcapturesdk.util.Utils
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

class SelectedVideosListActivity : AppCompatActivity(), VideoItemAdapter.ClickListener {
    /**
     * Videos added in this screen through capture or gallery, returned under ADDED_VIDEO_ITEM on
     * back or up.
     */
    private val ffCaptureVideos: ArrayList<FFVideoItem> = arrayListOf()
    private var addVideosToEmail: ExtendedFloatingActionButton? = null
    /**
     * Replaced in onCreate by the intent's list; the adapter is built on that replacement
     * instance.
     */
    private var savedVideosList: ArrayList<FFVideoItem>? = ArrayList()
    private var toolbar: Toolbar? = null
    private var mAdapter: VideoItemAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var ffVideoItem: FFVideoItem? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Orientation is fixed by a boolean resource, not by the device.
        requestedOrientation = if (resources.getBoolean(R.bool.landscape)) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.activity_selected_videos_list)

        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        val ab = supportActionBar
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true)
            ab.title = resources!!.getString(R.string.selected_videos_title)
        }
        addVideosToEmail = findViewById(R.id.fab)
        recyclerView = findViewById(R.id.recycler_view)
        savedVideosList!!.clear()
        // Requires the launching intent to carry extras. If the "ResultData" key is absent this
        // becomes null, and the next forced non-null in updateUI throws.
        savedVideosList =
            intent.extras!!.getParcelableArrayList("ResultData")

        updateUI()

        mAdapter = VideoItemAdapter(this, savedVideosList!!)
        mAdapter!!.setClickListener(this)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(applicationContext)
        recyclerView!!.layoutManager = mLayoutManager
        recyclerView!!.itemAnimator = DefaultItemAnimator()
        recyclerView!!.adapter = mAdapter
        // Returns the selected items and a REQUEST_MAIL extra whose value equals its key, which
        // sets this result apart from the one verifyBackPressed sends.
        addVideosToEmail!!.setOnClickListener {
            val intent = Intent()
            intent.putExtra("ResultData", this.selectedVideos)
            intent.putExtra(REQUEST_MAIL, REQUEST_MAIL)
            setResult(RESULT_OK, intent)
            finish()
        }
        setTitle(resources.getString(R.string.selected_videos_title))
    }

    /**
     * Builds a new list on each read, keeping the list order. It is empty when nothing is
     * selected.
     */
    val selectedVideos: ArrayList<FFVideoItem>
        get() {
            val selected: ArrayList<FFVideoItem> =
                ArrayList()
            for (ffVideoItem in savedVideosList!!) {
                if (ffVideoItem.selected) {
                    selected.add(ffVideoItem)
                }
            }
            return selected
        }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.popup_menu_ffvideo, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Up behaves like back. For other items, an absent, empty or "null" key passes the item to the
     * superclass without starting anything. Otherwise menu_new_video starts capture with request 2
     * and menu_select_gallery starts gallery picking with request 3.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val preferencesName = Utils.preferencesName
        // Mode 0 is MODE_PRIVATE.
        val mSharedPreferences = getSharedPreferences(preferencesName, 0)
        val rooftopKey = mSharedPreferences.getString("rooftop_key", "")
        if (item.itemId == android.R.id.home) {
            verifyBackPressed()
        } else {
            if (rooftopKey == null || rooftopKey == "" || rooftopKey == "null") {
                return super.onOptionsItemSelected(item)
            }
            if (item.itemId == R.id.menu_new_video) {
                FFCaptureSdk.getActivity()
                    .setRooftopKey(rooftopKey).getCaptureVideo(this, CAPTURE_VIDEO_REQUEST)
            }
            if (item.itemId == R.id.menu_select_gallery) {
                FFCaptureSdk.getActivity()
                    .setRooftopKey(rooftopKey).getGalleryVideo(this, GALLERY_VIDEO_REQUEST)
            }
        }
        return true
    }

    private fun updateUI() {
        // The floating button is visible only while the list holds at least one video.
        if (savedVideosList!!.size > 0) {
            addVideosToEmail!!.show()
        } else {
            addVideosToEmail!!.hide()
        }
    }

    override fun onBackPressed() {
        verifyBackPressed()
    }

    /**
     * Always reports RESULT_OK, even when nothing is selected and nothing was added.
     */
    private fun verifyBackPressed() {
        val intent = Intent()
        intent.putExtra("ResultData", selectedVideos)
        intent.putExtra(ADDED_VIDEO_ITEM, ffCaptureVideos)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Both branches append the returned VIDEO_ITEM parcelable to the shown list and to
     * ffCaptureVideos. The capture branch checks extras for null, while the gallery branch forces
     * them non-null. Other request codes, and results that are not OK, are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CAPTURE_VIDEO_REQUEST && resultCode == RESULT_OK && data != null) {
            if (data.extras != null) {
                ffVideoItem = data.extras!!.getParcelable(VIDEO_ITEM)
                savedVideosList!!.add(ffVideoItem!!)
                ffCaptureVideos.add(ffVideoItem!!)
                mAdapter!!.notifyDataSetChanged()
            }
        } else if (requestCode == GALLERY_VIDEO_REQUEST && resultCode == RESULT_OK && data != null) {
            ffVideoItem = data.extras!!.getParcelable(VIDEO_ITEM)
            savedVideosList!!.add(ffVideoItem!!)
            ffCaptureVideos.add(ffVideoItem!!)
            mAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Flips the tapped item's selected flag in place; the assignment stores the same object back.
     * Visibility of the floating button is then rechecked and the whole list is rebound.
     */
    override fun onItemClick(position: Int, v: View?) {
        val selectedVideo = savedVideosList!![position]
        if (selectedVideo.selected) {
            selectedVideo.selected = false
            savedVideosList!![position] = selectedVideo
        } else {
            selectedVideo.selected = true
            savedVideosList!![position] = selectedVideo
        }
        updateUI()
        mAdapter!!.notifyDataSetChanged()
        recyclerView!!.adapter = mAdapter
    }

    companion object {
        private const val VIDEO_ITEM = "videoItem"
        /**
         * These codes must match the branches in onActivityResult.
         */
        private const val CAPTURE_VIDEO_REQUEST = 2
        private const val GALLERY_VIDEO_REQUEST = 3
        private const val REQUEST_MAIL = "REQUEST_MAIL"
        private const val ADDED_VIDEO_ITEM = "ADDED_VIDEO_ITEM"
    }
}
