/*
 * Shows a paged, searchable list of videos fetched from a remote service, lets the user select
 * items, and returns the selected ones to the calling activity. onCreate reads the picker options
 * extra and requests the first page. Each successful response appends to the shared list and
 * advances the static VideoPickerUtils.pageNo, and the scroll listener uses pageNo,
 * lastRequestedPage and totalPages together to decide when to fetch the next page. Typing a query
 * clears the lists, bumps searchGeneration so older responses are dropped, and fetches again after
 * a one second debounce. Selections can be reviewed in SelectedVideosListActivity or extended by
 * capture and gallery flows, all reconciled in onActivityResult.
 */
package com.pellavan.ffvideopickersdk

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.app.AlertDialog
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellavan.ffcapturesdk.FFCaptureSdk
import com.pellavan.ffcapturesdk.model.FFVideoItem
import com.pellavan.ffcapturesdk.model.FFVideoPageResponse
import com.pellavan.ffcapturesdk.network.ConnectionDetector
import com.pellavan.ffcapturesdk.network.VideosListAsyncResponse
import com.pellavan.ffcapturesdk.network.VideosListAsyncTask
import com.pellavan.ffcapturesdk.util.PickerApiUtils
import com.pellavan.ffcapturesdk.util.Utils
import com.pellavan.ffvideopickersdk.model.FFVideoPickerOptions
import com.pellavan.ffvideopickersdk.utils.VideoPickerUtils
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import androidx.appcompat.app.AppCompatActivity
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class VideosListActivity : AppCompatActivity(), VideosListAsyncResponse, SearchView.OnQueryTextListener,
    MenuItem.OnActionExpandListener,
    VideoItemAdapter.ClickListener {

    /**
     * Backing list handed to the adapter by reference, so any change here shows on screen only
     * after notifyDataSetChanged.
     */
    private val list = ArrayList<FFVideoItem>()
    /**
     * Receives the same additions as list but is not read by this activity.
     */
    private val mainList: ArrayList<FFVideoItem> = ArrayList()
    /**
     * Items the user has ticked, in tick order; this is what SelectedVideosListActivity receives.
     */
    private val selectedVideosList: ArrayList<FFVideoItem> = ArrayList()
    private lateinit var mAdapter: VideoItemAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var selectedCount: TextView
    private lateinit var videosAttach: ExtendedFloatingActionButton
    private lateinit var toolbar: Toolbar
    private lateinit var ffVideoOptionItem: FFVideoPickerOptions
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var delegate: VideosListAsyncResponse
    /**
     * Page number of the most recent request; while it equals pageNo a request is in flight and
     * the scroll listener holds back.
     */
    private var lastRequestedPage: Int = 0
    private var searchString = ""
    /**
     * -1 means no page response has reported a total yet, which the scroll listener treats as
     * "more pages may exist".
     */
    private var totalPages: Int = -1
    private var searchDebounce = SearchDebounce()
    /**
     * Incremented on every query change; each request captures the value and drops its success
     * callbacks if it has since moved on.
     */
    private var searchGeneration: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Orientation is locked to whatever the landscape boolean resource selects for this
        // configuration.
        requestedOrientation =
            if (!resources.getBoolean(R.bool.landscape)) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }

        setContentView(R.layout.activity_videos_list)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = resources.getString(R.string.videos_title)
        }
        // Captured by getFFVideosList as the final receiver of filtered responses.
        delegate = this

        //set pagination
        VideoPickerUtils.pageNo = 1

        selectedCount = findViewById(R.id.selectedCount)
        videosAttach = findViewById(R.id.videosAttach)
        videosAttach.hide()
        selectedCount.visibility = View.GONE

        mAdapter = VideoItemAdapter(this, list)
        recyclerView = findViewById(R.id.recyclerView)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(applicationContext)
        recyclerView.layoutManager = mLayoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        mAdapter.setClickListener(this)
        recyclerView.adapter = mAdapter

        // Replaces the layout manager set just above; the scroll listener calls
        // findLastVisibleItemPosition on this instance, so it must be the attached one.
        linearLayoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = linearLayoutManager

        // Throws if the extra is missing or of another type, so callers must always supply the
        // options object.
        ffVideoOptionItem = intent.getSerializableExtra("VideoPickerOptionsItem") as FFVideoPickerOptions
        setRecyclerViewScrollListener()

        // listeners
        videosAttach.setOnClickListener { sendResultVideosToHostApp(list) }
        selectedCount.setOnClickListener { navigateToSelectedVideoListActivity() }

        updateUI()
        // First fetch uses pageNo 1 and the empty searchString, so it loads the unfiltered first
        // page.
        getFFVideosList(PickerApiUtils.encodedString(ffVideoOptionItem.rooftopAuthorizationKey))
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        searchString = newText.toString()
        // Bumping the generation before clearing ensures a page for the old query that lands later
        // is not appended to the new results.
        searchGeneration += 1
        list.clear()
        selectedVideosList.clear()
        mainList.clear()

        // Only the text is reset; visibility of the counter and attach button is left as it was.
        selectedCount.text = String.format("%d", 0)
        VideoPickerUtils.pageNo = 1

        // Every keystroke reschedules, so only the last change in a one second quiet period
        // triggers a fetch.
        searchDebounce.debounce {
            // The debounced block runs on the scheduler thread, and the request and any UI work
            // must start from the main thread.
            runOnUiThread {
                getFFVideosList(PickerApiUtils.encodedString(ffVideoOptionItem.rooftopAuthorizationKey))
            }
        }
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.ff_searchable_list_menu, menu)
        val menuItem = menu?.findItem(R.id.search)
        val searchView = menuItem?.actionView as SearchView
        searchView.setOnQueryTextListener(this)
        menuItem.setOnActionExpandListener(this)
        return super.onCreateOptionsMenu(menu)
    }
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The capture and gallery actions need a stored key; the up button does not.
        val sharedPreferences = this.getSharedPreferences(Utils.preferencesName, 0)
        val rooftopKey = sharedPreferences.getString("rooftop_key", "")

        when (item.itemId) {
            // Handled before the key check so navigating back works even with no stored key.
            android.R.id.home -> {
                super.onBackPressed()
                return true
            }
        }

        // The literal text "null" is treated like a missing key.
        if (rooftopKey == null || rooftopKey == "" || rooftopKey == "null") {
            return super.onOptionsItemSelected(item)
        }

        // Codes 2 and 3 are the request codes onActivityResult checks for the capture and gallery
        // results.
        if (item.itemId == R.id.menu_new_video) {
            FFCaptureSdk.getActivity()
                .setRooftopKey(rooftopKey)
                .getCaptureVideo(this, 2)
        }

        if (item.itemId == R.id.menu_select_gallery) {
            FFCaptureSdk.getActivity()
                .setRooftopKey(rooftopKey)
                .getGalleryVideo(this, 3)
        }

        return true
    }

    /**
     * Returning true lets the search action view expand.
     */
    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        return true
    }

    /**
     * Returning true lets the search action view collapse.
     */
    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        return true
    }

    /**
     * Opens the review screen with request code 1; with nothing selected only a toast is shown.
     */
    private fun navigateToSelectedVideoListActivity() {
        if (selectedVideosList.size > 0) {
            val intent = Intent(this@VideosListActivity, SelectedVideosListActivity::class.java)
            intent.putParcelableArrayListExtra("ResultData", selectedVideosList)
            startActivityForResult(intent, 1)
        } else {
            Utils.setToastMessage(this, resources.getString(R.string.no_selected_videos))
        }
    }

    /**
     * Offline, no request is made and lastRequestedPage is left unchanged, so a later scroll can
     * try again.
     */
    fun getFFVideosList(userToken: String) {
        if (ConnectionDetector(this).isOnline) {
            // Recording the page blocks the scroll listener from re-requesting it until a success
            // callback increments pageNo.
            this.lastRequestedPage = VideoPickerUtils.pageNo
            // Responses that arrive after the query has changed are ignored.
            val generation = searchGeneration
            val target = this.delegate
            // Requests pageNo with a page size of 40, the same count the scroll listener uses as
            // its look-ahead.
            VideosListAsyncTask(
                this,
                userToken,
                VideoPickerUtils.pageNo,
                40,
                searchString,
                object : VideosListAsyncResponse {
                    override fun onSuccessResult(response: FFVideoPageResponse) {
                        if (generation == searchGeneration) target.onSuccessResult(response)
                    }

                    override fun onSuccessResult(newList: ArrayList<FFVideoItem>) {
                        if (generation == searchGeneration) target.onSuccessResult(newList)
                    }

                    // Failures are forwarded regardless of generation, so a stale request can
                    // still raise the error dialog.
                    override fun onFailedResult(errorMessage: String?) {
                        target.onFailedResult(errorMessage)
                    }
                }
            ).execute()
        } else {
            ConnectionDetector(this).alertDialog(resources.getString(R.string.network_not))
        }
    }

    /**
     * Filters on each item's selected flag, so items passed in unselected are left out of the
     * result.
     */
    private fun sendResultVideosToHostApp(list: ArrayList<FFVideoItem>) {
        val videoItemList: ArrayList<FFVideoItem> = ArrayList()
        videoItemList.clear()
        for (i in list.indices) {
            if (list[i].selected) {
                videoItemList.add(list[i])
            }
        }
        val result = Intent()
        result.putParcelableArrayListExtra("ResultData", videoItemList)
        setResult(RESULT_OK, result)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var videoItemList: ArrayList<FFVideoItem>

        if (requestCode == 1) {
            if (resultCode == RESULT_OK && data != null) {
                // A missing REQUEST_MAIL extra compares as not equal, so it falls through to the
                // reconcile branch.
                if (data.getStringExtra("REQUEST_MAIL").equals("REQUEST_MAIL", ignoreCase = true)) {
                    videoItemList = data.getParcelableArrayListExtra("ResultData")!!
                    sendResultVideosToHostApp(videoItemList)
                } else {
                    // Reconcile: clear every flag, then copy back the flag of each returned item
                    // matched by videoKey, ignoring case, rebuilding selectedVideosList from the
                    // matches.
                    selectedVideosList.clear()
                    videoItemList = data.getParcelableArrayListExtra("ResultData")!!
                    for (i in list.indices) {
                        list[i].selected = false
                    }
                    for (i in videoItemList.indices) {
                        val item = videoItemList[i]
                        for (j in list.indices) {
                            val value = list[j]
                            if (item.videoKey.equals(value.videoKey, ignoreCase = true)) {
                                value.selected = item.selected
                                list[j] = value
                                if (list[j].selected) {
                                    selectedVideosList.add(list[j])
                                }
                            }
                        }
                    }

                    // Items created on the review screen are appended to all three lists and
                    // counted as selected.
                    if (data.getParcelableArrayListExtra<FFVideoItem>(
                            "ADDED_VIDEO_ITEM"
                        ) != null
                    ) {
                        val addItemList: ArrayList<FFVideoItem> =
                            data.getParcelableArrayListExtra("ADDED_VIDEO_ITEM")!!
                        list.addAll(addItemList)
                        mainList.addAll(addItemList)
                        selectedVideosList.addAll(addItemList)
                    }

                    mAdapter.notifyDataSetChanged()
                    updateUI()
                }
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK && data != null) {
                // With no extras the capture result is ignored.
                data.extras?.let {
                    val videoItem: FFVideoItem = it.getParcelable("videoItem")!!
                    list.add(videoItem)
                    mainList.add(videoItem)
                    selectedVideosList.add(videoItem)
                    // A new capture or gallery pick is added as selected and the user is taken
                    // straight to the review screen.
                    navigateToSelectedVideoListActivity()
                }
            }
        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK && data != null) {
                val videoItem: FFVideoItem = data.extras!!.getParcelable("videoItem")!!
                list.add(videoItem)
                mainList.add(videoItem)
                selectedVideosList.add(videoItem)
                navigateToSelectedVideoListActivity()
            }
        }
    }

    /**
     * Counts selected flags in list, so the badge reflects what is on screen even if
     * selectedVideosList differs. For example, three ticked items show "3" and the attach button;
     * zero hides both.
     */
    private fun updateUI() {
        var count = 0
        for (i in list.indices) {
            val videoItem = list[i]
            if (videoItem.selected) {
                count += 1
            }
        }
        if (count > 0) {
            selectedCount.visibility = View.VISIBLE
            selectedCount.text = String.format("%d", count)
            videosAttach.show()
        } else {
            selectedCount.visibility = View.GONE
            videosAttach.hide()
        }
    }

    /**
     * Page-aware callback; unlike the list-only overload, it also records total_pages for the
     * scroll limit.
     */
    override fun onSuccessResult(response: FFVideoPageResponse) {
        try {
            // Advancing pageNo past lastRequestedPage is what re-enables the scroll listener.
            VideoPickerUtils.pageNo += 1
            val videosList = response.videos
            totalPages = response.total_pages
            list.addAll(videosList)
            mainList.addAll(videosList)
            mAdapter.notifyDataSetChanged()
            updateUI()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailedResult(errorMessage: String?) {
        // Dismissing the dialog finishes the activity, whatever the error was.
        AlertDialog.Builder(this).setMessage(resources.getString(R.string.no_ff_rooftop_key_try_again))
            .setTitle(resources.getString(R.string.error))
            .setPositiveButton(
                resources.getString(android.R.string.ok)
            ) { dialog, which -> finish() }
            .create().show()
    }

    /**
     * List-only callback; it advances the page but leaves totalPages as it was.
     */
    override fun onSuccessResult(newList: ArrayList<FFVideoItem>) {
        try {
            VideoPickerUtils.pageNo += 1
            list.addAll(newList)
            mainList.addAll(newList)
            mAdapter.notifyDataSetChanged()
            updateUI()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setRecyclerViewScrollListener() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val totalItemCount: Int = recyclerView.layoutManager!!.itemCount
                val lastvisibleitemposition: Int = linearLayoutManager.findLastVisibleItemPosition()
                // load the next page when nearing the end and no request for it is pending
                if ((lastvisibleitemposition + 40) > totalItemCount
                    && (VideoPickerUtils.pageNo <= totalPages || totalPages == -1)
                    && lastRequestedPage < VideoPickerUtils.pageNo
                ) {
                    // Example: after pages 1 and 2 of 40 items, there are 80 items, pageNo is 3
                    // and lastRequestedPage is 2. Once item 41 is visible (41 + 40 > 80), with
                    // totalPages 5, page 3 is requested. Further scrolls then skip, because
                    // lastRequestedPage equals pageNo, until the response arrives.
                    getFFVideosList(PickerApiUtils.encodedString(ffVideoOptionItem.rooftopAuthorizationKey))
                }
            }
        })
    }

    /**
     * Toggles the tapped item and keeps selectedVideosList in step, then refreshes the whole list
     * and the badge.
     */
    override fun onItemClick(position: Int, v: View?) {
        val listItem = list[position]
        if (listItem.selected) {
            listItem.selected = false
            list[position] = listItem
            selectedVideosList.remove(listItem)
        } else {
            listItem.selected = true
            list[position] = listItem
            selectedVideosList.add(listItem)
        }
        mAdapter.notifyDataSetChanged()
        updateUI()
    }

    /**
     * Delays a block by one second on a single background thread, cancelling a still-pending block
     * each time a new one arrives. For example, typing "a" then "b" 300 ms apart runs only the
     * second block, at 1300 ms.
     */
    class SearchDebounce {
        private val sched = Executors.newScheduledThreadPool(1)
        private var future: ScheduledFuture<*>? = null

        fun debounce(code: () -> Unit) {
            // cancel(false) does not interrupt a block that has already started running.
            if (future != null && !future!!.isDone) future!!.cancel(false)
            future = sched.schedule(code, 1000, TimeUnit.MILLISECONDS)
        }
    }
}
