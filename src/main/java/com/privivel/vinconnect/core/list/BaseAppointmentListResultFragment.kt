/*
 * Base for a fragment that loads a list page by page from the network, shows it in a
 * VinRecyclerView with pull-to-refresh, and keeps the loaded rows and paging counters across
 * recreation. onCreate restores saved rows, and onStart calls setListData, which either hands
 * those rows to the adapter or starts reload when nothing is shown yet. reload and onEndOfList
 * both go through loadList, which runs callApiAsync on a main-thread coroutine via safeApiCall and
 * appends each successful page. The isRefreshing, clearData and isListRequestInFlight flags are
 * shared by these paths and by the refresh runnable, which keeps the spinner, the adapter's
 * initial-loading state and the empty view in step.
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
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.DataRestorationHelper
import com.privivel.vinconnect.core.interfaces.Reloadable
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.core.network.models.RetrofitNetworkError
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.core.view.EndOfListListener
import com.privivel.vinconnect.net.RetrofitError
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.net.model.ErrorResponse
import com.privivel.vinconnect.net.model.ListResult
import com.privivel.vinconnect.net.model.RequestError
import com.privivel.vinconnect.util.coroutineExceptionHandler
import com.privivel.vinconnect.util.ErrorUtils
import com.privivel.vinconnect.view.SmartDividerItemDecoration
import com.privivel.vinconnect.view.VinRecyclerView
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import retrofit2.Response
import java.lang.reflect.Type

/**
 * A base fragment that supports paging and loads it's data from the network
 *
 * @param TItem Type of the object in the list, must be parcelable
 * @param TAdapter Adapter used for the recycler view
 */
abstract class BaseAppointmentListResultFragment<TItem : Parcelable, TAdapter : BaseListAdapter<*, *>> : BaseFragment(),
    SwipeRefreshLayout.OnRefreshListener, EndOfListListener, Reloadable {

    protected var recyclerView: VinRecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    var currentAdapter: TAdapter? = null

    /**
     * Rows restored in onCreate; setListData passes them to the adapter once and then sets this
     * back to null.
     */
    private var items: List<TItem>? = null
    /**
     * Next page to request, 1-based; it goes up by one after each successful load.
     */
    private var currentPage = 0L
    /**
     * Page count from the last successful response; getNextPage compares currentPage against it.
     */
    private var totalPages = 0L
    private var disablePullToRefresh = false
    private var isListRequestInFlight = false
    /**
     * -1 means the last load did not fail; any other value blocks the automatic reload in
     * setListData.
     */
    private var listErrorCode = -1
    /**
     * Read only in onCreateView, so setTopAlignEmptyView must be called before the view is
     * created.
     */
    private var topAlignEmpty = false

    @Suppress("ConstPropertyName")
    companion object {
        /**
         * KEY_LIST_KEY goes into the saved-state Bundle; the other keys belong to the bundle that
         * is held by DataRestorationHelper.
         */
        private const val KEY_LIST = "key:list"
        private const val KEY_TOTAL_PAGES_COUNT = "key:total_pages_count"
        private const val KEY_CURRENT_PAGE = "key:current_page"
        private const val KEY_REFRESH_DISABLED = "key:swipe_refresh"
        private const val KEY_LIST_KEY = "key:list_key"
        const private val BASE_PAGE_INDEX = 1L
        const private val PAGE_SIZE = 40
    }

    protected open fun setTopAlignEmptyView(topAlign: Boolean) {
        topAlignEmpty = topAlign
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the handle finds no stored data, items stays null and paging restarts at page 1, so
        // setListData reloads.
        savedInstanceState?.let {
            DataRestorationHelper.getData(it.getInt(KEY_LIST_KEY))?.let { item ->
                items = item.getParcelableArrayList(KEY_LIST)
                totalPages = item.getLong(KEY_TOTAL_PAGES_COUNT)
                currentPage = item.getLong(KEY_CURRENT_PAGE)
                disablePullToRefresh = item.getBoolean(KEY_REFRESH_DISABLED)
            } ?: run {
                currentPage = BASE_PAGE_INDEX
            }
        } ?: run {
            currentPage = BASE_PAGE_INDEX
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = if (topAlignEmpty) {
            R.layout.no_header_list_top_fragment
        } else R.layout.no_header_list_fragment
        // The adapter is created only once, so a recreated view gets back the same adapter and the
        // rows it already holds.
        return inflater.inflate(layout, container, false).apply {
            if (currentAdapter == null) {
                currentAdapter = getAdapter()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recycler_view)
        val emptyView = view.findViewById<View>(R.id.empty)
        recyclerView?.apply {
            layoutManager = this@BaseAppointmentListResultFragment.getLayoutManager()

            addItemDecoration(
                SmartDividerItemDecoration(
                    drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!,
                    paddingLeft = 54f
                )
            )
            adapter = currentAdapter
            setEmpty(emptyView)
        }

        val emptyTextView1 = view.findViewById<TextView>(R.id.empty_text_1)
        val emptyTextView2 = view.findViewById<TextView>(R.id.empty_text_2)
        val emptyImageView = view.findViewById<ImageView>(R.id.empty_image)
        setEmptyState(emptyTextView1, emptyTextView2, emptyImageView)

        // The enabled state comes from disablePullToRefresh; updateSwipeRefresh then applies any
        // load state that was set before this view existed.
        swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swiperefresh).apply {
            setOnRefreshListener(this@BaseAppointmentListResultFragment)
            isEnabled = !disablePullToRefresh
        }
        updateSwipeRefresh()
    }

    /**
     * Hook with an empty default; subclasses fill in the empty-state texts and image.
     */
    open fun setEmptyState(main: TextView, subText: TextView, imageView: ImageView) {}

    override fun onStart() {
        super.onStart()
        setListData()
    }

    /**
     * Rows are read from the adapter, not from items. Only the integer handle from
     * DataRestorationHelper goes into outState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val data = Bundle().apply {
            currentAdapter?.let {
                putParcelableArrayList(KEY_LIST, getItemsFromAdapter(it))
            }
            putLong(KEY_TOTAL_PAGES_COUNT, totalPages)
            putLong(KEY_CURRENT_PAGE, currentPage)
            putBoolean(KEY_REFRESH_DISABLED, disablePullToRefresh)
        }
        outState.putInt(KEY_LIST_KEY, DataRestorationHelper.setData(data))
    }

    open fun setListData() {
        currentAdapter?.let {
            items?.let { items ->
                setItemsOnAdapter(it, items)
                this.items = null
            } ?: run {
                // Reloads only when the adapter has no real rows, no request is running and the
                // last load did not fail, so an error is not retried here on its own.
                if (it.getRealItemCount() <= 0 && !isListRequestInFlight && listErrorCode == -1)
                    reload()
            }
        }
    }

    /**
     * With SupervisorJob, a failing launch does not cancel the scope, so later loads still run.
     */
    private val repoJob: CompletableJob = SupervisorJob()

    private val uiScope: CoroutineScope =
        CoroutineScope(Dispatchers.Main + repoJob + coroutineExceptionHandler())

    private fun loadList(page: Int) {
        setRefreshing(true)

        // isListRequestInFlight is set while a load runs, so the in-flight check in setListData
        // blocks a second automatic load; overlapping paging loads are held back by isRefreshing
        // in onEndOfList.
        uiScope.launch {
            this@BaseAppointmentListResultFragment.isListRequestInFlight = true
            // safeApiCall turns every outcome, thrown exceptions included, into a RetrofitStatus,
            // so this coroutine does not throw for a failed request.
            val result = safeApiCall({ callApiAsync(page, PAGE_SIZE) })
            setRefreshing(false)
            val response = result.response?.data
            // A success that has no data or no items is handled as an error.
            if (result.isSuccess() && response != null && response.items != null) {
                this@BaseAppointmentListResultFragment.isListRequestInFlight = false
                this@BaseAppointmentListResultFragment.listErrorCode = -1

                // Example: reload sets currentPage to 1 and loads page 1; success makes it 2, so
                // the next onEndOfList asks for page 2.
                val newItems = response.items?.toList()
                totalPages = response.pageCount
                currentPage++

                currentAdapter?.let { adapter ->
                    if (clearData) {
                        // clearData is set by reload, so the first page replaces the old rows. It
                        // is cleared only on success, so a failed reload keeps the old rows.
                        adapter.clearItems()
                        clearData = false
                    }
                    setItemsOnAdapter(adapter, newItems as List<TItem>)
                }
            } else {
                this@BaseAppointmentListResultFragment.isListRequestInFlight = false
                this@BaseAppointmentListResultFragment.listErrorCode = result.errorCode

                // Blank messages are dropped; any other message goes to onError.
                result.errorMessage?.let {
                    if (!it.isNullOrBlank()) {
                        onError(it)
                    }
                }
            }
        }
    }

    /**
     * page is 1-based, and pageSize is always PAGE_SIZE.
     */
    abstract suspend fun callApiAsync(page: Int, pageSize: Int): RetrofitStatus<OrchestrationResponse<ListResult<TItem>>>
    abstract fun getAdapter(): TAdapter
    abstract fun getItemsFromAdapter(adapter: TAdapter): ArrayList<TItem>?
    abstract fun getLayoutManager(): RecyclerView.LayoutManager?
    abstract fun setItemsOnAdapter(adapter: TAdapter, items: List<TItem>)

    /**
     * The snackbar's action calls reload.
     */
    override fun showError(e: RetrofitNetworkError): Snackbar = ErrorUtils.displayErrorMessage(e, swipeRefreshLayout) { reload() }

    /**
     * True from the start of loadList until its response arrives; onEndOfList checks it so pages
     * do not overlap.
     */
    private var isRefreshing = false
    private var clearData = false

    protected fun setRefreshing(isRefreshing: Boolean) {
        this.isRefreshing = isRefreshing
        updateSwipeRefresh()
    }

    /**
     * Within the let block, isRefreshing is the fragment's flag. Inside swipeRefreshLayout.apply
     * it is the layout's own property, because apply's receiver comes first.
     */
    private val refresh = Runnable {
        currentAdapter?.let {
            // While the adapter shows its initial-loading state or is empty, that state follows
            // the load and the pull gesture is off during it.
            if (it.isInitialLoadingEnabled() && (it.isInitialLoading() || it.getRealItemCount() == 0)) {
                it.setIsInitialLoading(isRefreshing)
                swipeRefreshLayout!!.isEnabled = !isRefreshing
            }
        }
        swipeRefreshLayout?.apply {
            if (isEnabled) {
                if (!isRefreshing) {
                    // When no spinner is showing, a new spinner starts only if the list is empty
                    // or about to be cleared. A paging load with rows present shows no spinner.
                    if (currentAdapter!!.getRealItemCount() == 0 || clearData) {
                        isRefreshing = this@BaseAppointmentListResultFragment.isRefreshing
                    }
                } else {
                    // A spinner that is already showing always takes the fragment's flag, so it
                    // stops when the load ends.
                    isRefreshing = this@BaseAppointmentListResultFragment.isRefreshing
                }
            }
        }
        // The empty view stays hidden during a load, so it does not appear before the first page
        // arrives.
        recyclerView?.setEmptyViewEnabled(!isRefreshing)
    }

    private fun updateSwipeRefresh() {
        // Posted to the layout, so the runnable runs on its UI thread after the current work;
        // nothing runs before the view exists.
        swipeRefreshLayout?.post(refresh)
    }

    override fun reload() {
        clearData = true
        // Set to 1, the same as BASE_PAGE_INDEX, so the increment after the load makes the next
        // page 2.
        currentPage = 1
        loadList(BASE_PAGE_INDEX.toInt())
    }

    override fun onRefresh() {
        reload()
    }

    /**
     * Safe to call before the view exists; the value is stored and also saved with the state.
     */
    fun setDisablePullToRefresh(disablePullToRefresh: Boolean) {
        this.disablePullToRefresh = disablePullToRefresh
        swipeRefreshLayout?.isEnabled = !disablePullToRefresh
    }

    private fun getNextPage() {
        // Same as currentPage <= totalPages. Example: with 3 pages, after page 3 currentPage is 4,
        // and 4 < 4 is false, so loading stops.
        if (currentPage < totalPages + 1) {
            loadList(currentPage.toInt())
            setPagingIndicator(true)
        }
    }

    override fun onEndOfList() {
        // Don't request the next page while a load is in progress
        if (!isRefreshing) {
            getNextPage()
        }
    }

    private fun setPagingIndicator(showPagingIndicator: Boolean) {
        currentAdapter?.let {
            // The adapter change is posted to the main looper, so it runs after the current call
            // returns.
            Handler(Looper.getMainLooper()).post {
                if (showPagingIndicator) currentAdapter!!.addPagingIndicator() else currentAdapter!!.removePagingIndicator()
            }
        }
    }

    /**
     * A non-success status becomes the generic request error. A ClientError's message is read from
     * its response body, and any other exception gets the generic message.
     */
    private suspend fun <T> safeApiCall(
        request: suspend () -> RetrofitStatus<T>,
        clientErrorType: Type = object : TypeToken<RequestError>() {}.type
    ): RetrofitStatus<T> {
        return try {
            val call = request()
            if (call.isSuccess()) {
                RetrofitStatus.success(call.response)
            } else {
                getString(R.string.error_request_message)
                    .let { errorMessage -> RetrofitStatus.exception(errorMessage, Exception()) }
            }
        } catch (clientError: RetrofitError.ClientError) {
            clientError.printStackTrace()
            clientError.response()
                .let { RetrofitStatus.exception(getClientErrorMessage(it!!, clientErrorType), clientError) }
        } catch (exception: Exception) {
            exception.printStackTrace()
            RetrofitStatus.exception(getString(R.string.error_request_message), exception)
        }
    }

    /**
     * Parses the error body with Gson into errorType and reads errorMessage; a null or empty
     * message, or a parse or cast failure, gives the generic error text.
     */
    private fun getClientErrorMessage(response: Response<*>, errorType: Type) =
        try {
            (Gson().fromJson(response.errorBody()?.string(), errorType) as ErrorResponse).let {
                if (it.errorMessage.isNullOrEmpty()) null else it.errorMessage
            }
            ?: throw Exception()
        } catch (exception: Exception) {
            getString(R.string.error_request_message)
        }
}
