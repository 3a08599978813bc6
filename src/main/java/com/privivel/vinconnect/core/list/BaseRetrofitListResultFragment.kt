/*
 * Shows a paged list in a RecyclerView, loading pages of PAGE_SIZE items through the subclass's
 * callApiAsync and adding them to the subclass's adapter, with pull-to-refresh and an end-of-list
 * trigger for the next page. Lifecycle drives the flow: onCreate restores saved items and paging
 * state, onCreateView builds the adapter once, onViewCreated wires the views, and onStart either
 * hands restored items to the adapter or starts the first load. Each load runs in a main-thread
 * coroutine, turns errors into a RetrofitStatus with a user-facing message, and advances
 * currentPage on success. The isRefreshing flag is shared by loads and the refresh Runnable, which
 * syncs the spinner, the initial-loading state and the empty view.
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
import androidx.core.os.bundleOf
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
import com.privivel.vinconnect.util.coroutineExceptionHandler
import com.privivel.vinconnect.view.SmartDividerItemDecoration
import com.privivel.vinconnect.view.VinRecyclerView
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Base list fragment backed by Retrofit suspend APIs.
 */
public abstract class BaseRetrofitListResultFragment<TItem : Parcelable?, TAdapter : BaseListAdapter<*, *>?> :
    BaseFragment(), SwipeRefreshLayout.OnRefreshListener, EndOfListListener, Reloadable {

    protected var recyclerView: VinRecyclerView? = null
    var currentAdapter: TAdapter? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * True from coroutine start until the response is handled; setListData checks it so a repeated
     * onStart does not start a second first-page load.
     */
    private var isListRequestInFlight = false
    /**
     * -1 means no failed load is pending; any other value holds the failed call's error code and
     * stops setListData from auto-loading again until a load succeeds.
     */
    private var listErrorCode = -1

    /**
     * Next page to request; starts at BASE_PAGE_INDEX and is bumped after each successful load, so
     * after pages 1 and 2 it is 3.
     */
    private var currentPage: Long = 0
    private var totalPages: Long = 0
    /**
     * Items restored in onCreate, held until setListData hands them to the adapter and then set
     * back to null.
     */
    private var items: MutableList<TItem>? = null
    private var isRefreshing = false
    private var disablePullToRefresh = false
    /**
     * Set by reload so the next successful response replaces the adapter's items instead of
     * appending to them.
     */
    private var clearData = false
    private var topAlignEmpty = false

    /**
     * Main-thread scope for loads; the SupervisorJob keeps one failed load from cancelling the
     * scope for later ones.
     */
    private val repoJob = SupervisorJob()
    private val uiScope = CoroutineScope(Dispatchers.Main + repoJob + coroutineExceptionHandler())

    /**
     * Posted on the refresh layout to reflect isRefreshing in the UI. When the adapter shows its
     * own initial-loading state for an empty list, that state stands in for the spinner: the
     * layout is disabled during the load, so the spinner branch below is skipped.
     */
    private val refresh = Runnable {
        currentAdapter?.let {
            if (it.isInitialLoadingEnabled && (it.isInitialLoading || it.realItemCount == 0)) {
                it.setIsInitialLoading(isRefreshing)
                swipeRefreshLayout!!.isEnabled = !isRefreshing
            }
        }
        swipeRefreshLayout?.let {
            if (it.isEnabled) {
                // A spinner not already showing is started only for an empty list or a reload, so
                // later page loads show no spinner; a spinner already showing just follows
                // isRefreshing.
                if (!it.isRefreshing) {
                    if (currentAdapter!!.realItemCount == 0 || clearData) it.isRefreshing =
                        isRefreshing
                } else {
                    it.isRefreshing = isRefreshing
                }
            }
        }
        // The empty view is held back while loading so it does not appear before the first page
        // arrives.
        recyclerView?.setEmptyViewEnabled(!isRefreshing)
    }

    /**
     * Must be called before onCreateView, which reads the flag once to pick the layout.
     */
    protected open fun setTopAlignEmptyView(topAlignEmpty: Boolean) {
        this.topAlignEmpty = topAlignEmpty
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only an int id goes into the saved Bundle; the list and paging state live in
        // DataRestorationHelper. If nothing is found under that id, paging restarts at the first
        // page with nothing pending.
        if (savedInstanceState != null) {
            val listBundle = DataRestorationHelper.getData(
                savedInstanceState.getInt(
                    KEY_LIST_KEY
                )
            )
            if (listBundle != null) {
                items = listBundle.getParcelableArrayList(KEY_LIST)
                totalPages = listBundle.getLong(KEY_TOTAL_PAGES_COUNT)
                currentPage = listBundle.getLong(KEY_CURRENT_PAGE)
                disablePullToRefresh = listBundle.getBoolean(KEY_REFRESH_DISABLED)
            } else {
                currentPage = BASE_PAGE_INDEX
            }

        } else {
            currentPage = BASE_PAGE_INDEX
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentLayoutId =
            if (topAlignEmpty) R.layout.no_header_list_top_fragment else R.layout.no_header_list_fragment
        val view = inflater.inflate(fragmentLayoutId, container, false)

        // The adapter outlives the view, so it is created and given this as end-of-list listener
        // only the first time; later view recreations reattach the same adapter with its items.
        if (currentAdapter == null) {
            currentAdapter = adapter
            currentAdapter!!.setEndOfListListener(this)
        }

        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById(R.id.recycler_view)
        val empty = view.findViewById<View>(R.id.empty)
        recyclerView?.let {
            it.setLayoutManager(getLayoutManager())
            val divider = ContextCompat.getDrawable(requireContext(), R.drawable.divider)
            it.addItemDecoration(
                SmartDividerItemDecoration(
                    divider!!,
                    72f
                )
            )
            it.setAdapter(currentAdapter)
            it.setEmpty(empty)
        }

        val emptyText1 = view.findViewById<TextView>(R.id.empty_text_1)
        val emptyText2 = view.findViewById<TextView>(R.id.empty_text_2)
        val emptyImage = view.findViewById<ImageView>(R.id.empty_image)
        // The hook receives the empty-state views; the !! makes a layout missing any of them fail
        // here.
        setEmptyState(emptyText1!!, emptyText2!!, emptyImage!!)


        swipeRefreshLayout = view.findViewById(R.id.swiperefresh)
        swipeRefreshLayout!!.setOnRefreshListener(this)
        // Applies a setDisablePullToRefresh call made before the view existed, then posts refresh
        // so the spinner matches a load started earlier.
        swipeRefreshLayout!!.setEnabled(!disablePullToRefresh)
        updateSwipeRefresh()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so setListData has to be safe to repeat.
        setListData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the adapter's current items rather than the items field, so every page loaded so
        // far survives recreation along with the page counters.
        val list = if (currentAdapter != null) getItemsFromAdapter(currentAdapter!!) else null
        val bundle = bundleOf(
            KEY_TOTAL_PAGES_COUNT to totalPages,
            KEY_CURRENT_PAGE to currentPage,
            KEY_REFRESH_DISABLED to disablePullToRefresh,
            KEY_LIST to list
        )
        val id = DataRestorationHelper.setData(bundle)
        outState.putInt(KEY_LIST_KEY, id)
    }

    open fun setListData() {
        currentAdapter?.let { adapter ->
            items?.let { list ->
                setItemsOnAdapter(adapter, list)
                items = null
            } ?: run {
                // Initial load if no restored data and not already loading
                val isEmptyList = adapter.realItemCount <= 0
                // An earlier failure blocks this automatic load; a new attempt needs reload, for
                // example from pull-to-refresh or the error Snackbar action.
                if (isEmptyList && !isListRequestInFlight && listErrorCode == -1) {
                    reload()
                }
            }
        }
    }

    abstract fun getLayoutManager(): RecyclerView.LayoutManager

    abstract val adapter: TAdapter

    abstract fun setItemsOnAdapter(adapter: TAdapter, items: List<TItem?>)

    abstract fun getItemsFromAdapter(adapter: TAdapter): ArrayList<TItem>

    /**
     * Returns the given page of at most pageSize items; a failed status or thrown exception is
     * turned into a message by safeApiCall.
     */
    abstract suspend fun callApiAsync(
        page: Int,
        pageSize: Int
    ): RetrofitStatus<ListResult<TItem?>?>


    open fun setEmptyState(main: TextView, subText: TextView, imageView: ImageView) {
        // no op
    }

    /**
     * Sets refreshing before launching so the spinner shows at once; the response is then handled
     * on the main thread.
     */
    private fun loadList(page: Int) {
        val pageSize = PAGE_SIZE
        setRefreshing(true)
        uiScope.launch {
            isListRequestInFlight = true
            val safeResponse = safeApiCall({ callApiAsync(page, pageSize) })
            val items: List<TItem?>
            val response = safeResponse.response
            setRefreshing(false)
            // A success whose response or items are null is handled as a failure. On real success
            // pageCount is stored, currentPage advances, and after a reload the old items are
            // cleared just before the new ones are added; on failure currentPage stays, the error
            // code is kept and a non-blank message is reported.
            if (safeResponse.isSuccess && response != null && response.items != null) {
                isListRequestInFlight = false
                listErrorCode = -1
                items = response.items.toList()
                totalPages = response.pageCount
                currentPage++
                if (currentAdapter != null) {
                    if (clearData) {
                        currentAdapter!!.clearItems()
                        clearData = false
                    }
                    setItemsOnAdapter(currentAdapter!!, items)
                }
            } else {
                isListRequestInFlight = false
                listErrorCode = safeResponse.errorCode
                if (!safeResponse.errorMessage.isNullOrBlank()) onError(safeResponse.errorMessage)
            }
        }
    }

    /**
     * The Snackbar's action retries by reloading from the first page.
     */
    override fun showError(e: RetrofitNetworkError): Snackbar = ErrorUtils.displayErrorMessage(
        e,
        swipeRefreshLayout
    ) { reload() }

    protected fun setRefreshing(isRefreshing: Boolean) {
        this.isRefreshing = isRefreshing
        updateSwipeRefresh()
    }

    private fun updateSwipeRefresh() {
        swipeRefreshLayout?.post(refresh)
    }

    /**
     * Resets paging and marks old items for clearing; they stay visible until the new first page
     * arrives, and remain if it fails.
     */
    override fun reload() {
        clearData = true
        currentPage = BASE_PAGE_INDEX
        loadList(BASE_PAGE_INDEX.toInt())
    }

    override fun onRefresh() {
        reload()
    }

    fun setDisablePullToRefresh(disablePullToRefresh: Boolean) {
        this.disablePullToRefresh = disablePullToRefresh
        swipeRefreshLayout?.let {
            it.setEnabled(!disablePullToRefresh)
        }
    }

    private fun getNextPage() {
        // Pages remain while currentPage <= totalPages: with 3 pages, after pages 1 to 3 load
        // currentPage is 4 and paging stops. Before any load totalPages is 0, so nothing is
        // requested.
        if (currentPage < totalPages + 1) {
            loadList(currentPage.toInt())
            setPagingIndicator(true)
        }
    }

    override fun onEndOfList() {
        // isRefreshing is true during any load, which keeps repeated end-of-list events from
        // requesting the same page twice.
        if (!isRefreshing) getNextPage()
    }

    private fun setPagingIndicator(show: Boolean) {
        // Posted to the main looper, so the indicator changes after the current main-thread work
        // finishes rather than immediately.
        if (currentAdapter != null) Handler(Looper.getMainLooper()).post {
            if (show) currentAdapter!!.addPagingIndicator() else currentAdapter!!.removePagingIndicator()
        }
    }

    /**
     * A call that returns without success loses its own message and gets the generic request-error
     * string. A ClientError has its error body parsed for a server message; any other exception
     * also gets the generic string. Exceptions are returned as a status, never rethrown.
     */
    private suspend fun <T> safeApiCall(
        request: suspend () -> RetrofitStatus<T>,
        clientErrorType: Type = object : TypeToken<RequestError>() {}.type
    ): RetrofitStatus<T> {
        return try {
            val call = request()
            if (call.isSuccess) {
                RetrofitStatus.success(call.response)
            } else {
                val message = getString(R.string.error_request_message)
                RetrofitStatus.exception(message, Exception())
            }
        } catch (e: RetrofitError.ClientError) {
            e.printStackTrace()
            val errorMessage = getClientErrorMessage(e.response()!!, clientErrorType)
            RetrofitStatus.exception(errorMessage, e)
        } catch (e: Exception) {
            e.printStackTrace()
            val message = getString(R.string.error_request_message)
            RetrofitStatus.exception(message, e)
        }
    }

    /**
     * Falls back to the generic string unless the body parses to an ErrorResponse with a non-empty
     * errorMessage; any read or parse failure, including a missing error body, ends in the catch
     * with the same fallback.
     */
    private fun getClientErrorMessage(response: Response<*>, errorType: Type): String {
        return try {
            val gson = Gson()
            val responseValue: Any = gson.fromJson<Any>(response.errorBody()?.string(), errorType)
            val clientErrorMsg: String? = if (responseValue is ErrorResponse) {
                val errorMessage = responseValue.errorMessage
                if (errorMessage.isNullOrEmpty()) null else errorMessage
            } else null
            clientErrorMsg ?: run {
                getString(R.string.error_request_message)
            }
        } catch (e: Exception) {
            getString(R.string.error_request_message)
        }
    }

    companion object {
        /**
         * Pages are 1-based; PAGE_SIZE is the pageSize passed to every callApiAsync.
         */
        private const val BASE_PAGE_INDEX = 1L
        private const val PAGE_SIZE = 40

        /**
         * Key for the DataRestorationHelper id in the saved state; the other keys label entries in
         * the helper's Bundle.
         */
        private const val KEY_LIST_KEY = "key:list_key"
        private const val KEY_TOTAL_PAGES_COUNT = "key:total_pages_count"
        private const val KEY_CURRENT_PAGE = "key:current_page"
        private const val KEY_REFRESH_DISABLED = "key:swipe_refresh"
        private const val KEY_LIST = "key:list"
    }
}
