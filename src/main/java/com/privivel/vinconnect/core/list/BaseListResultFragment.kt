/*
 * Loads a paged list from an API into a RecyclerView, with pull-to-refresh, paging at the end of
 * the list and an empty view. Subclasses supply the adapter, the layout manager, the API call and
 * how items move in and out of the adapter. reload and onEndOfList both go through loadList, which
 * runs the call in lifecycleScope, turns the result into a RetrofitStatus via safeApiCall and then
 * appends items or records the error code. isRefreshing, clearData and the adapter's item count
 * are shared with the posted refresh Runnable, which keeps the spinner, the initial-loading view
 * and the empty view in step. Items and paging counters survive recreation through
 * DataRestorationHelper.
 */
package com.privivel.vinconnect.core.list

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.DataRestorationHelper
import com.privivel.vinconnect.core.interfaces.Reloadable
import com.privivel.vinconnect.core.network.models.RetrofitNetworkError
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.core.view.EndOfListListener
import com.privivel.vinconnect.net.RetrofitError
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.net.model.ErrorResponse
import com.privivel.vinconnect.net.model.ListResult
import com.privivel.vinconnect.net.model.RequestError
import com.privivel.vinconnect.util.ErrorUtils
import com.privivel.vinconnect.util.StringUtils
import com.privivel.vinconnect.view.SmartDividerItemDecoration
import com.privivel.vinconnect.view.VinRecyclerView
import java.lang.reflect.Type
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles loading list data from an API and provides checks for displaying UI elements.
 *
 * Note: the empty view is disabled while list data is being retrieved.
 */
abstract class BaseListResultFragment<TItem : Parcelable, TAdapter : BaseListAdapter<*, *>> :
    BaseFragment(), SwipeRefreshLayout.OnRefreshListener, EndOfListListener, Reloadable {

    /**
     * Stays null until onViewCreated; refresh and the empty view toggle read it with safe calls.
     */
    protected var recyclerView: VinRecyclerView? = null
    /**
     * Created once in onCreateView and kept across view recreation, so loaded items survive while
     * the fragment instance lives.
     */
    var currentAdapter: TAdapter? = null
        private set

    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * The next page to request. It is reset to BASE_PAGE_INDEX on reload and incremented after
     * each successful response, so after page 1 loads it is 2.
     */
    private var currentPage = 0L
    /**
     * Page count reported by the last successful response; getNextPage compares currentPage
     * against it.
     */
    private var totalPages = 0L
    /**
     * Set by reload and consumed by the first successful response, which clears the old items
     * before adding new ones, so the old list stays visible until the replacement arrives.
     */
    private var clearData = false
    private var disablePullToRefresh = false
    /**
     * Items restored in onCreate, waiting for setListData to push them into the adapter; null once
     * consumed.
     */
    private var items: List<TItem>? = null

    private var isListRequestInFlight = false

    /**
     * -1 when the last list request did not fail, otherwise the error code of that failure.
     */
    private var listErrorCode = -1

    /**
     * True from the start of loadList until its response is handled; the refresh Runnable reads it
     * when it runs, not when it is posted.
     */
    private var isRefreshing = false
    private var topAlignEmpty = false

    /**
     * Only takes effect if called before onCreateView, because the layout is chosen there.
     */
    protected open fun setTopAlignEmptyView(topAlign: Boolean) {
        topAlignEmpty = topAlign
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Only an int key is kept in the Bundle; the data itself comes from
            // DataRestorationHelper. If no data is found for the key, paging restarts at the base
            // page.
            DataRestorationHelper.getData(savedInstanceState.getInt(KEY_LIST_KEY))?.run {
                items = getParcelableArrayList(KEY_LIST)
                totalPages = getLong(KEY_TOTAL_PAGES_COUNT)
                currentPage = getLong(KEY_CURRENT_PAGE)
                disablePullToRefresh = getBoolean(KEY_REFRESH_DISABLED)
            } ?: run {
                currentPage = BASE_PAGE_INDEX.toLong()
            }
        } else {
            currentPage = BASE_PAGE_INDEX.toLong()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(
            if (topAlignEmpty) {
                R.layout.no_header_list_top_fragment
            } else {
                R.layout.no_header_list_fragment
            }, container, false
        )

        // Skipped when the view is recreated, so the existing adapter and its items are reattached
        // instead of being reloaded.
        if (currentAdapter == null) {
            currentAdapter = getAdapter().apply {
                setEndOfListListener(this@BaseListResultFragment)
            }
        }

        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById(R.id.recycler_view)

        val emptyView = view.findViewById<View>(R.id.empty)

        recyclerView!!.run {
            setLayoutManager(this@BaseListResultFragment.getLayoutManager())

            addItemDecoration(
                SmartDividerItemDecoration(
                    drawable = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.divider
                    )!!,
                    paddingLeft = 72f
                )
            )

            setAdapter(currentAdapter)

            setEmpty(emptyView)

            val emptyTextViewMain = view.findViewById<TextView>(R.id.empty_text_1)!!
            val emptyTextViewSub = view.findViewById<TextView>(R.id.empty_text_2)!!
            val emptyViewImage = view.findViewById<ImageView>(R.id.empty_image)!!
            setEmptyState(emptyTextViewMain, emptyTextViewSub, emptyViewImage)
        }

        // Pull-to-refresh starts enabled or disabled according to the flag, which may have been
        // restored in onCreate.
        swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swiperefresh)!!.apply {
            setOnRefreshListener(this@BaseListResultFragment)
            isEnabled = !disablePullToRefresh
        }

        // Posts refresh so that a request already running before this view existed shows its
        // spinner and hides the empty view.
        updateSwipeRefresh()
    }


    override fun onStart() {
        super.onStart()
        // Runs on every start, so restored items are shown once and an empty list triggers a load.
        setListData()
    }

    /**
     * Save list items on [outState] for state restoration
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // The Bundle is handed to DataRestorationHelper and only the int it returns is written to
        // outState; onCreate reads it back with the same key.
        outState.putInt(
            KEY_LIST_KEY,
            DataRestorationHelper.setData(
                Bundle().apply {
                    val items = currentAdapter?.let { getItemsFromAdapter(it) }
                    putParcelableArrayList(KEY_LIST, items)

                    putLong(KEY_TOTAL_PAGES_COUNT, totalPages)
                    putLong(KEY_CURRENT_PAGE, currentPage)
                    putBoolean(KEY_REFRESH_DISABLED, disablePullToRefresh)
                }
            )
        )
    }

    /**
     * Restored items take priority and are then set to null so they are applied only once.
     * Otherwise a load starts only if the adapter holds no real items, no request is running and
     * the last request did not fail, so a failed load is not retried on every onStart.
     */
    open fun setListData() {
        val currentAdapter = currentAdapter
        if (currentAdapter != null && items != null) {
            this.setItemsOnAdapter(currentAdapter, items!!)
            items = null
        } else if (currentAdapter != null) {
            if (currentAdapter.realItemCount <= 0
                && !isListRequestInFlight
                && listErrorCode == -1
            ) {
                reload()
            }
        }
    }

    /**
     * Load a list result from the API by [page].
     */
    private fun loadList(page: Int) {
        // Set before the coroutine starts so onEndOfList ignores further end-of-list events while
        // this page loads.
        setRefreshing(true)

        lifecycleScope.launch(Dispatchers.Main + coroutineExceptionHandler) {
            isListRequestInFlight = true
            val status = safeApiCall(
                callApiAsync(page, PAGE_SIZE)
            )

            setRefreshing(false)

            val result = status.response
            // A success with a null body or null item list falls through to the error branch.
            if (status.isSuccess && result != null && result.getItems() != null) {
                isListRequestInFlight = false
                listErrorCode = -1

                val items = result.getItems().toList()
                totalPages = result.getPageCount()
                // Advances to the next page only on success, so a failed page is requested again
                // on the next end-of-list event.
                currentPage++

                currentAdapter?.let { safeAdapter ->
                    if (clearData) {
                        safeAdapter.clearItems()
                        clearData = false
                    }

                    this@BaseListResultFragment.setItemsOnAdapter(safeAdapter, items)
                }
            } else {
                isListRequestInFlight = false
                // Any code other than -1 stops setListData from reloading automatically until
                // reload is called.
                listErrorCode = status.errorCode
                // Blank messages are dropped; otherwise the message goes to onError.
                status.errorMessage
                    ?.takeIf { it.isNotBlank() }
                    ?.let { onError(status.errorMessage) }
            }
        }
    }

    override fun showError(e: RetrofitNetworkError): Snackbar {
        // The retry action passed to ErrorUtils is reload, which starts again from the first page.
        return ErrorUtils.displayErrorMessage(e, swipeRefreshLayout) { reload() }
    }

    protected fun setRefreshing(isRefreshing: Boolean) {
        this.isRefreshing = isRefreshing

        updateSwipeRefresh()
    }

    private fun updateSwipeRefresh() {
        // Posting runs refresh on the swipe layout's next frame; with no view yet nothing is
        // posted.
        swipeRefreshLayout?.post(refresh)
    }

    private val refresh = Runnable {
        // While the adapter still shows its initial-loading state, or has nothing, that state
        // follows isRefreshing and pull-to-refresh is off during the load.
        currentAdapter?.takeIf { it.isInitialLoadingEnabled }?.let { setSafeAdapter ->
            // Only update initial loading adapter view if still in loading state (or
            // nothing is shown yet)
            if (setSafeAdapter.isInitialLoading || setSafeAdapter.realItemCount == 0) {
                setSafeAdapter.setIsInitialLoading(isRefreshing)
                swipeRefreshLayout!!.isEnabled = !isRefreshing
            }
        }

        // Only do the following if pull-to-refresh is enabled
        swipeRefreshLayout?.takeIf { swipeRefresh -> swipeRefresh.isEnabled }?.let { safeSwipeRefresh ->
            if (!safeSwipeRefresh.isRefreshing) {
                // Show refreshing if explicitly refreshing, or loading initial page
                if (currentAdapter!!.realItemCount == 0 || clearData) {
                    safeSwipeRefresh.isRefreshing = isRefreshing
                }
            } else {
                safeSwipeRefresh.isRefreshing = isRefreshing
            }
        }

        // The empty view stays hidden while a request is running, so an empty list is not shown as
        // empty before data arrives.
        recyclerView?.setEmptyViewEnabled(!isRefreshing)
    }

    /**
     * Paging resets before the request; old items stay until clearData is consumed in loadList.
     */
    override fun reload() {
        clearData = true
        currentPage = BASE_PAGE_INDEX.toLong()
        loadList(BASE_PAGE_INDEX)
    }

    override fun onRefresh() {
        reload()
    }

    /**
     * Stored so it survives recreation; applied now if the view exists, otherwise in
     * onViewCreated.
     */
    fun setDisablePullToRefresh(disablePullToRefresh: Boolean) {
        this.disablePullToRefresh = disablePullToRefresh
        swipeRefreshLayout?.isEnabled = !disablePullToRefresh
    }

    /**
     * Retrieve the next page on the list if it exists
     */
    private fun getNextPage() {
        // With BASE_PAGE_INDEX 1 and totalPages 3, pages load while currentPage is 1, 2 or 3; at 4
        // nothing is requested.
        if (this.currentPage < this.totalPages + 1) {
            this.loadList(this.currentPage.toInt())
            this.setPagingIndicator(true)
        }
    }

    override fun onEndOfList() {
        // While a request is running, end-of-list events are ignored, so the same page is not
        // requested twice.
        if (!this.isRefreshing) {
            this.getNextPage()
        }
    }

    /**
     * Show or hide the paging indicator at the bottom of the list
     *
     * @param displayIndicator adds the indicator if true, removes it otherwise
     */
    private fun setPagingIndicator(displayIndicator: Boolean) {
        if (currentAdapter != null) {
            // The adapter change runs on the main looper's next pass rather than inside the
            // current callback.
            Handler(Looper.getMainLooper()).post {
                if (displayIndicator) {
                    currentAdapter!!.addPagingIndicator()
                } else {
                    currentAdapter!!.removePagingIndicator()
                }
            }
        }
    }

    /**
     * Maps every outcome of the deferred call to a RetrofitStatus: a successful response gives its
     * body, which may be null; any other response or exception gives the generic request error; a
     * client error tries its error body first.
     */
    suspend fun <T> safeApiCall(
        call: Deferred<retrofit2.Response<T>>,
        clientErrorType: Type = object : TypeToken<RequestError?>() {}.type,
    ): RetrofitStatus<T> {
        return try {
            val response = call.await()
            if (response.isSuccessful) {
                RetrofitStatus.success(response.body())
            } else {
                RetrofitStatus.exception(StringUtils.s(R.string.error_request_message), Exception())
            }
        } catch (httpException: RetrofitError.ClientError) {
            httpException.printStackTrace()
            RetrofitStatus.exception(
                getClientErrorMessage(httpException.response()!!, clientErrorType),
                httpException
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
            RetrofitStatus.exception(StringUtils.s(R.string.error_request_message), exception)
        }
    }

    /**
     * Parses the error body into errorType, by default RequestError. Its message is used only when
     * the parsed object is an ErrorResponse with a non-empty message; a null response, a null body
     * or a parse failure all give the generic message.
     */
    private fun getClientErrorMessage(response: retrofit2.Response<*>?, errorType: Type): String {
        try {
            return when (val errorResponse = Gson().fromJson<Any?>(
                response!!.errorBody()?.string(), errorType
            )) {
                is ErrorResponse -> {
                    errorResponse.getErrorMessage().takeIf { !it.isNullOrEmpty() }
                        ?: StringUtils.s(R.string.error_request_message)
                }

                else -> {
                    StringUtils.s(R.string.error_request_message)
                }
            }
        } catch (e: Exception) {
            return StringUtils.s(R.string.error_request_message)
        }
    }

    abstract fun getAdapter(): TAdapter
    abstract fun getLayoutManager(): RecyclerView.LayoutManager
    abstract fun setItemsOnAdapter(adapter: TAdapter, items: List<TItem>)
    abstract fun callApiAsync(page: Int, pageSize: Int): Deferred<retrofit2.Response<ListResult<TItem>>>

    /**
     * Empty View Item. Override this method to set the empty view texts.
     */
    open fun setEmptyState(main: TextView, subText: TextView, imageView: ImageView) {
    }

    /**
     * Retrieve the items off the adapter. So in a sub-class it will be able to
     * return the values back as [TItem] instead of [Parcelable].
     *
     * Purpose is for screen rotations and state changes.
     */
    abstract fun getItemsFromAdapter(adapter: TAdapter): ArrayList<TItem>

    companion object {

        // Bundle keys; KEY_LIST_KEY holds the DataRestorationHelper key, the others are inside the
        // stored Bundle.
        private const val KEY_LIST = "key:list"
        private const val KEY_TOTAL_PAGES_COUNT = "key:total_pages_count"
        private const val KEY_CURRENT_PAGE = "key:current_page"
        private const val KEY_REFRESH_DISABLED = "key:swipe_refresh"
        private const val KEY_LIST_KEY = "key:list_key"

        // Page numbering starts at 1 and each request asks for PAGE_SIZE items.
        private const val BASE_PAGE_INDEX = 1
        private const val PAGE_SIZE = 40

        const val DEFAULT_ERROR_CODE = 400
    }
}
