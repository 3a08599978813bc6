/*
 * Base fragment that shows a paged, pull-to-refresh RecyclerView list filled by a suspend API call
 * that subclasses supply. onStart either hands restored items to the adapter or, when the adapter
 * is empty, idle and error-free, calls reload, which resets paging and starts loadList. loadList
 * runs the call through safeApiCall on the main dispatcher, then appends the page or records the
 * error and calls onError. The refresh Runnable, posted to the SwipeRefreshLayout, turns the
 * isRefreshing flag into spinner, initial-loading and empty-view state. Items and paging state
 * survive recreation through DataRestorationHelper, with only an integer key kept in the saved
 * Bundle.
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

import androidx.core.os.bundleOf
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
import com.privivel.vinconnect.net.model.RequestError
import com.privivel.vinconnect.util.ErrorUtils
import com.privivel.vinconnect.util.StringUtils
import com.privivel.vinconnect.view.VinRecyclerView

import java.lang.reflect.Type

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Response

/**
 * TItem must be Parcelable so items can be stored as a parcelable ArrayList; subclasses provide
 * the layout manager, adapter, item transfer to and from the adapter, and the API call.
 */
abstract class BaseRetrofitListFragment<TItem: Parcelable, TAdapter : BaseListAdapter<*, *>> :
    BaseFragment(),
    SwipeRefreshLayout.OnRefreshListener,
    EndOfListListener,
    Reloadable {

//    ---------------------------------------------------------------------------------------------
//    members
//    ---------------------------------------------------------------------------------------------

    private var swipeRefreshLayout       : SwipeRefreshLayout? = null
    protected var recyclerView           : VinRecyclerView? = null
    /**
     * -1 means the last load did not fail; any other value is the failed load's error code and
     * stops setListData from loading again automatically.
     */
    private var listErrorCode            : Int = -1

    /**
     * Next page to request; starts at BASE_PAGE_INDEX (1) and grows by one after each successful
     * load.
     */
    private var currentPage              : Long  = 0
    private var totalPages               : Long = 0
    /**
     * Set by reload so the next successful page replaces the adapter contents instead of
     * appending; the refresh Runnable also shows the spinner while it is set, even when items
     * exist.
     */
    private var clearData                : Boolean = false
    private var isRefreshing             : Boolean = false
    private var disablePullToRefresh     : Boolean = false
    /**
     * Set when the coroutine starts and cleared once the result is handled, so setListData does
     * not start a second load meanwhile.
     */
    private var isListRequestInFlight    : Boolean = false
    /**
     * Items restored in onCreate, held only until setListData hands them to the adapter once.
     */
    private var items                    : List<TItem>? = null
    /**
     * Created once and kept for the fragment's life, so the items it holds outlast a destroyed and
     * recreated view.
     */
    var currentAdapter                   : TAdapter? = null
        private set

//    ---------------------------------------------------------------------------------------------
//    lifecycle
//    ---------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // The saved Bundle carries only an integer key; the list and paging values are fetched
            // from DataRestorationHelper with it.
            val dataRestorationKey: Int = savedInstanceState.getInt(KEY_LIST_KEY)
            DataRestorationHelper.getData(dataRestorationKey)?.also {
                items = it.getParcelableArrayList<TItem>(KEY_LIST)
                totalPages = it.getLong(KEY_TOTAL_PAGES_COUNT)
                currentPage = it.getLong(KEY_CURRENT_PAGE)
                disablePullToRefresh = it.getBoolean(KEY_REFRESH_DISABLED)
            }
                    ?: run {
                        currentPage = BASE_PAGE_INDEX
                    }
        } else {
            currentPage = BASE_PAGE_INDEX
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view : View = inflater.inflate(R.layout.no_header_list_fragment, container, false)
        // Only the first view creation builds the adapter and registers this fragment for
        // end-of-list callbacks.
        currentAdapter ?: run {
            currentAdapter = getAdapter()
            currentAdapter?.setEndOfListListener(this)
        }
        return view
    }

    abstract fun getLayoutManager() : RecyclerView.LayoutManager

    abstract fun getAdapter() : TAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById(R.id.recycler_view)
        val emptyView : View? = view.findViewById(R.id.empty)
        recyclerView?.let {
            it.layoutManager = getLayoutManager()
            it.adapter = currentAdapter
            it.setEmpty(emptyView)
        }

        val mainTV : TextView? = view.findViewById(R.id.empty_text_1)
        val subTV  : TextView? = view.findViewById(R.id.empty_text_2)
        val iv     : ImageView? = view.findViewById(R.id.empty_image)
        // The layout must contain all three empty-state views; a missing one throws here.
        setEmptyState(mainTV!!, subTV!!, iv!!)

        swipeRefreshLayout = view.findViewById(R.id.swiperefresh)
        swipeRefreshLayout!!.setOnRefreshListener(this)
        // Uses the flag that may have been restored in onCreate or set before the view existed.
        swipeRefreshLayout!!.isEnabled = !disablePullToRefresh
        updateSwipeRefresh()

    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the fragment only loads when the adapter is still
        // empty.
        setListData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Items are read back from the adapter, so what is saved is what is currently shown; with
        // no adapter the list entry is null.
        val data = bundleOf(
            KEY_TOTAL_PAGES_COUNT to totalPages,
            KEY_CURRENT_PAGE to currentPage,
            KEY_REFRESH_DISABLED to disablePullToRefresh,
            KEY_LIST to currentAdapter?.let {
                getItemsFromAdapter(it)
            }
        )

        // The Bundle is stored outside the saved state and only its key is written, which onCreate
        // reads back.
        val dataRestorationKey : Int = DataRestorationHelper.setData(data)
        outState.putInt(KEY_LIST_KEY, dataRestorationKey)
    }

//    ---------------------------------------------------------------------------------------------
//    list helper methods
//    ---------------------------------------------------------------------------------------------

    abstract fun getItemsFromAdapter(adapter: TAdapter) : ArrayList<TItem>

    abstract fun setItemsOnAdapter(adapter: TAdapter, items: List<TItem>)

    private fun setListData() {
        currentAdapter?.let {
            // Restored items win: they go to the adapter once, are cleared so a later onStart does
            // not add them again, and the return ends setListData before any automatic load.
            this.items?.apply {
                setItemsOnAdapter(it, this)
                this@BaseRetrofitListFragment.items = null
                return
            }

            // After a failed load listErrorCode is not -1, so the list is not reloaded here; a
            // reload has to come from a pull or an error action.
            if (it.realItemCount <= 0 && !isListRequestInFlight && listErrorCode == -1) {
                reload()
            }
        }
    }

    /**
     * setRefreshing(true) runs before launching, so the spinner state is updated before the
     * request starts.
     */
    private fun loadList(page: Int) {
        setRefreshing(true)
        // Runs on the main dispatcher, so the flags and adapter are changed on the UI thread,
        // inside a scope tied to the fragment's lifecycle.
        lifecycleScope.launch(Dispatchers.Main + coroutineExceptionHandler) {
            isListRequestInFlight = true
            val result = safeApiCall({ callApiAsync(page, PAGE_SIZE) })
            setRefreshing(false)
            // A success without a response body is handled as a failure.
            if (result.isSuccess && result.response != null) {
                isListRequestInFlight = false
                listErrorCode = -1
                val incomingList: List<TItem> = result.response.toList()
                // With totalPages set to 1, the first successful load moves currentPage to 2, and
                // getNextPage's check 2 < 1 + 1 fails, so no further page is requested.
                totalPages = 1
                currentPage += 1

                currentAdapter?.apply {

                    // After a reload the old items are cleared only once the new page has arrived,
                    // so the list does not go blank during the request.
                    if (clearData) {
                        clearItems()
                        clearData = false
                    }

                    setItemsOnAdapter(this, incomingList)
                }
            } else {
                isListRequestInFlight = false
                // Recording the code stops setListData from retrying on the next onStart.
                listErrorCode = result.errorCode
                onError(result.errorMessage!!)
            }
        }
    }

    /**
     * page is 1-based, starting at BASE_PAGE_INDEX; pageSize is always PAGE_SIZE (40).
     */
    abstract suspend fun callApiAsync(page: Int, pageSize: Int): RetrofitStatus<List<TItem>>

    fun setEmptyState(main: TextView, subText: TextView, imageView: ImageView) {
    }

//    ---------------------------------------------------------------------------------------------
//    refresh
//    ---------------------------------------------------------------------------------------------

    override fun showError(e: RetrofitNetworkError): Snackbar {
        // The action passed in calls reload, so retrying starts again from page 1 and replaces the
        // list.
        return ErrorUtils.displayErrorMessage(e, swipeRefreshLayout) {
            reload()
        }
    }

    /**
     * Visual changes are not applied here; the posted Runnable applies them on a later main-thread
     * pass.
     */
    protected fun setRefreshing(isRefreshing: Boolean) {
        this.isRefreshing = isRefreshing
        updateSwipeRefresh()
    }

    private fun updateSwipeRefresh() {
        // Before onViewCreated the layout reference is null and nothing is posted.
        swipeRefreshLayout?.post(refresh)
    }

    /**
     * Override me
     */
    override fun reload() {
        // Resets paging to page 1 and marks the data for replacement; the old items stay visible
        // until the new page arrives.
        clearData = true
        currentPage = BASE_PAGE_INDEX
        loadList(currentPage.toInt())
    }

//    ---------------------------------------------------------------------------------------------
//    swipe to refresh
//    ---------------------------------------------------------------------------------------------

    private val refresh = Runnable {
        // For loading the first load (progress bar indicator)
        currentAdapter?.apply {
            // While nothing is shown, the adapter's initial-loading state follows the fragment's
            // flag, and pull-to-refresh is switched off during that load so a second one cannot be
            // started.
            if (isInitialLoadingEnabled) {
                if (isInitialLoading || realItemCount == 0) {
                    setIsInitialLoading(isRefreshing)
                    swipeRefreshLayout!!.isEnabled = !isRefreshing // disable pull to refresh interaction
                }
            }
        }

        // For subsequent loads
        swipeRefreshLayout?.apply {
            // Inside this block isRefreshing is the layout's own spinner state, and the fragment's
            // flag is reached through the qualified this.
            if (!isEnabled) {
                // no changes
            } else {
                if (!isRefreshing) {
                    // A spinner that is off is turned on only for an empty list or a reload, so
                    // loading page 2 while items are shown leaves it off and relies on the paging
                    // indicator.
                    if (currentAdapter!!.realItemCount == 0 || clearData) {
                        isRefreshing = this@BaseRetrofitListFragment.isRefreshing
                    }
                } else {
                    // A spinner that is on always follows the fragment's flag, which turns it off
                    // when a load ends.
                    isRefreshing = this@BaseRetrofitListFragment.isRefreshing
                }
            }
        }

        // The empty view is hidden while loading, so an empty list does not show the no-items
        // state before the response arrives.
        recyclerView?.setEmptyViewEnabled(!isRefreshing)
    }

    /**
     * Override me
     */
    override fun onRefresh() {
        // A pull gesture restarts from page 1 through reload.
        reload()
    }

    fun setDisablePullToRefresh(state: Boolean) {
        // Stored as well as applied, so it is saved and set again in onViewCreated when a view is
        // created later.
        this.disablePullToRefresh = state
        swipeRefreshLayout?.isEnabled = !state
    }

    private fun getNextPage() {
        // Pages run from 1 to totalPages inclusive; for example, with totalPages 3 requests are
        // made while currentPage is 1, 2 or 3.
        if (currentPage < totalPages + BASE_PAGE_INDEX) {
            loadList(currentPage.toInt())
            setPagingIndicator(true)
        }
    }



//    ---------------------------------------------------------------------------------------------
//    paging
//    ---------------------------------------------------------------------------------------------

    override fun onEndOfList() {
        // Ignored while any load is running, which keeps repeated end-of-list callbacks from
        // requesting the same page twice.
        if (!isRefreshing) {
            getNextPage()
        }
    }

    private fun setPagingIndicator(isLoading: Boolean) {
        currentAdapter?.apply {
            // Posted to the main looper, so the adapter is changed after the calling code has
            // returned rather than during it.
            Handler(Looper.getMainLooper()).post {
                if (isLoading) {
                    addPagingIndicator()
                } else {
                    removePagingIndicator()
                }
            }
        }
    }

//    ---------------------------------------------------------------------------------------------
//    safe api call
//    ---------------------------------------------------------------------------------------------

    private suspend fun <T: Any> safeApiCall(request: suspend () -> RetrofitStatus<T>, clientErrorType : Type = object: TypeToken<RequestError>() {}.type) : RetrofitStatus<T> {
        // Every outcome becomes a RetrofitStatus: a non-success result gets the generic request
        // error message, a ClientError gets a message parsed from its error body, and any other
        // exception gets the generic message.
        return try {
            val call = request()
            if (call.isSuccess) {
                RetrofitStatus.success(call.response)
            } else {
                RetrofitStatus.exception(
                    StringUtils.s(R.string.error_request_message),
                    Exception()
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling lifecycleScope stops the coroutine instead of being
            // reported as a request error.
            throw e
        } catch(e: RetrofitError.ClientError) {
            e.printStackTrace()
            // clientErrorType defaults to RequestError and sets the type the error body is parsed
            // into.
            RetrofitStatus.exception(getClientErrorMessage(e.response()!!, clientErrorType), e)
        } catch (e: Exception) {
            e.printStackTrace()
            RetrofitStatus.exception(StringUtils.s(R.string.error_request_message), e)
        }
    }

    /**
     * Only an ErrorResponse with a non-empty errorMessage supplies its own text; any other type, a
     * null or empty message, or a parse exception falls back to the generic request error string.
     */
    private fun getClientErrorMessage(response: Response<*>, errorType: Type) : String {
        return try {
            val gson = Gson()
            var castResponse: Any = gson.fromJson(response.errorBody()?.string(), errorType)

            return if (castResponse is ErrorResponse) {
                var message = castResponse.errorMessage
                if (message.isNullOrEmpty()) {
                    message = null
                }
                message
            } else {
                null
            } ?: StringUtils.s(R.string.error_request_message)
        } catch (e: Exception) {
            StringUtils.s(R.string.error_request_message)
        }
    }

//    ---------------------------------------------------------------------------------------------
//    companion
//    ---------------------------------------------------------------------------------------------

    companion object {
        /**
         * Passed to callApiAsync as the page size.
         */
        private const val PAGE_SIZE = 40
        /**
         * Page numbering starts at 1, and both reload and onCreate reset to it.
         */
        private const val BASE_PAGE_INDEX = 1L
        private const val KEY_LIST                  = "key:list"
        private const val KEY_TOTAL_PAGES_COUNT     = "key:total_pages_count"
        private const val KEY_CURRENT_PAGE          = "key:current_page"
        private const val KEY_REFRESH_DISABLED      = "key:swipe_refresh"
        /**
         * Only this key goes into outState; the other keys live inside the Bundle stored with
         * DataRestorationHelper.
         */
        private const val KEY_LIST_KEY              = "key:list_key"
    }

}
