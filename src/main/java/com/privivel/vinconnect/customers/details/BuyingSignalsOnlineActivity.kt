/*
 * Shows a customer's online buying signals as a paged list, with a date header row before each
 * day's facts. onCreate reads the customer id, starts the first fetch when the id is positive, and
 * adds a scroll listener that asks for further pages near the end of the list. Each fetch runs off
 * the main thread, appends its facts to the shared facts list and rebuilds every row. requestPage,
 * endOfPages and requestInFlight decide which page comes next and when. Tapping a fact row opens
 * that fact's website.
 */
package com.privivel.vinconnect.customers.details

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.customers.model.Fact
import com.privivel.vinconnect.databinding.BuyingSignalsOnlineActivityBinding
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.DateUtils
import com.privivel.vinconnect.util.themedIcon
import com.privivel.vinconnect.view.SmartDividerItemDecoration
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BuyingSignalsOnlineActivity : BaseActivity(), BuyerSignalClickListener {

    companion object {
        /**
         * Extra that holds the customer id; a missing extra reads as 0, which skips loading.
         */
        const val KEY_CUSTOMER_ID = "key:customerId"

        /**
         * Facts asked for per page; half of this is the distance from the end that triggers the
         * next page.
         */
        const val PAGE_SIZE = 40
    }

    internal val adapter = SignalAdapter(this)

    private lateinit var binding: BuyingSignalsOnlineActivityBinding

    private var customerId: Long = 0
    /**
     * Next page to fetch, starting at 1; it advances only after a successful response that has
     * data.
     */
    private var requestPage: Int = 1
    /**
     * Set once the total count shows the last page has arrived, which stops scroll-triggered
     * fetches.
     */
    private var endOfPages = false
    /**
     * Facts from every page fetched so far; the rows are rebuilt from this whole list after each
     * page.
     */
    private val facts = ArrayList<Fact>()

    @Inject lateinit var networkRepo: NetworkRepository
    private var requestInFlight: Boolean = false

    override fun preSetContentView() {
        super.preSetContentView()

        // Injection and inflation happen here because getFrameView returns binding.root and the
        // first fetch in onCreate needs networkRepo.
        VinConnect.instance.networkComponent.inject(this)
        binding = BuyingSignalsOnlineActivityBinding.inflate(layoutInflater)
    }

    override fun getFrameView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AnalyticsUtils.logScreenView(this, "Buying_Signals_Online")

        customerId = intent.getLongExtra(KEY_CUSTOMER_ID, 0)
        if (customerId > 0) {
            requestBuyingSignalSummary()
        }

        binding.recyclerView.adapter = adapter
        // Placeholder row that stays until a response replaces it.
        adapter.setItems(
            listOf(BuySignal(getString(R.string.title_online_activity_requesting)))
        )

        val dividerDrawable = ContextCompat.getDrawable(this, R.drawable.divider)!!
        binding.recyclerView.addItemDecoration(SmartDividerItemDecoration(dividerDrawable, 36f))

        val recyclerLayoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(binding.recyclerView, dx, dy)
                val totalItems = recyclerLayoutManager.itemCount
                val lastVisibleItem = recyclerLayoutManager.findLastVisibleItemPosition()
                // Load the next page once the last visible row is within half a page of the end
                if (!endOfPages && !requestInFlight && lastVisibleItem > 0) {
                    // With 45 rows loaded, a last visible position of 25 or more (45 - 20)
                    // triggers the fetch.
                    if (lastVisibleItem >= totalItems - PAGE_SIZE / 2) {
                        requestBuyingSignalSummary()
                    }
                }
            }
        })
    }

    private fun requestBuyingSignalSummary() {
        requestInFlight = true
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val status = networkRepo.getBuyingSignalsOnlineActivityAsync(customerId, requestPage, PAGE_SIZE)
            val result = status.response
            // Any failure replaces all rows, including rows already loaded, with a single no-data
            // row and leaves requestPage unchanged.
            if (!status.isSuccess || result == null || !result.success) {
                withContext(Dispatchers.Main) {
                    adapter.setItems(
                        listOf(
                            BuySignal(getString(R.string.title_online_activity_no_data))
                        )
                    )
                    showNetworkError(status.errorCode, status.errorMessage ?: "")
                }
            } else {
                // A successful response with null data changes nothing, so the placeholder or the
                // earlier rows stay.
                result.data?.run {
                    // With totalCount 75 on pageIndex 2, 75 < 80 marks the end; with totalCount 80
                    // it does not, so one more page is requested.
                    if (this.pageInfo.totalCount < this.pageInfo.pageIndex * PAGE_SIZE) {
                        endOfPages = true
                    }
                    // The first page replaces any facts held before it.
                    if (requestPage == 1) {
                        this@BuyingSignalsOnlineActivity.facts.clear()
                    }

                    requestPage++
                    this@BuyingSignalsOnlineActivity.facts.addAll(this.facts)

                    // Insert a date header row whenever the day changes between facts
                    val signals = ArrayList<BuySignal>()
                    val cal = Calendar.getInstance()
                    val preCal = Calendar.getInstance()
                    // Year 1900 keeps the starting day from matching the first fact, so the first
                    // fact gets a header.
                    preCal.set(Calendar.YEAR, 1900)
                    for (fac in this@BuyingSignalsOnlineActivity.facts) {
                        cal.time = fac.activityDateUtc
                        // A header is added only when the day differs from the previous fact's
                        // day, so facts out of date order repeat a day's header.
                        if (!DateUtils.isSameDay(preCal, cal)) {
                            preCal.time = fac.activityDateUtc
                            val dateString = DateUtils.formatCommaSeparatedDate(fac.activityDateUtc)!!
                            signals.add(BuySignal(dateString))
                        }

                        val titleString = buildVehicle(fac)
                        signals.add(BuySignal(titleString, fac))
                    }
                    withContext(Dispatchers.Main) {
                        adapter.setItems(signals)
                    }
                }
            }
            // Cleared once the result is handled and requestPage advanced, so a failed page can
            // be retried by scrolling again and a scroll meanwhile cannot ask for the same page.
            requestInFlight = false
        }
    }

    /**
     * Joins condition, year, make and model, skipping parts that are blank or missing and any year
     * of 1900 or less. Each part keeps a trailing space, so "Used", 2018, "Ford" and a null model
     * give "Used 2018 Ford ", and nothing usable gives an empty string.
     */
    private fun buildVehicle(fac: Fact): String {
        var buildString = ""
        if (fac.vehicle.condition?.isNotBlank() == true) {
            buildString += "${fac.vehicle.condition} "
        }

        if (fac.vehicle.year > 1900) {
            buildString += "${fac.vehicle.year} "
        }

        if (fac.vehicle.make?.isNotBlank() == true) {
            buildString += "${fac.vehicle.make} "
        }

        if (fac.vehicle.model?.isNotBlank() == true) {
            buildString += "${fac.vehicle.model} "
        }

        return buildString
    }

    private fun showNetworkError(errorCode: Int, errorText: String, titleTextId: Int = R.string.network_error) {
        try {
            var errorDisplay = errorText
            // A code of -1 shows only the text; otherwise 404 with "Not Found" becomes "404 Not
            // Found".
            if (errorCode != -1) {
                errorDisplay = "$errorCode $errorText"
            }

            val dialog = MaterialDialog(this)
                    .icon(drawable = this.themedIcon(R.drawable.ic_warning_black_24dp))
                    .title(titleTextId)
                    .message(text = errorDisplay)

            dialog.negativeButton(R.string.close) { }
            dialog.show()
        } catch (ex: Exception) {

        }
    }

    /**
     * Opens the fact's website URL through an ACTION_VIEW intent.
     */
    override fun onBuyerSignalClicked(fact: Fact) {
        val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(fact.website.url))
        startActivity(viewIntent)
    }
}
