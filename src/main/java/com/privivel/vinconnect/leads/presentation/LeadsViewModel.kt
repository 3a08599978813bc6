package com.privivel.vinconnect.leads.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.privivel.vinconnect.core.PermissionManager
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.presentation.model.StandardPageInfo
import com.privivel.vinconnect.leads.domain.GetUserLeadCollection
import com.privivel.vinconnect.leads.domain.LeadListElement
import com.privivel.vinconnect.leads.domain.usecase.GetLeadBucketUseCase
import com.privivel.vinconnect.leads.domain.usecase.GetManagerAdminLeadUseCase
import com.privivel.vinconnect.leads.models.LeadBucketListItem
import com.privivel.vinconnect.util.DateUtils
import com.privivel.vinconnect.util.toUTCDate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * ViewModel class responsible for managing the state and business logic of the Leads screen.
 *
 * This class interacts with use cases and utility classes to fetch and filter lead data based on user roles and permissions.
 *
 * @param getLeadBucketUseCase Use case for fetching leads from the bucket.
 * @param getSalesAssignmentsUseCase Use case for fetching sales assignments.
 * @param getNoSalesSalesAssignmentsUseCase Use case for fetching leads not associated with sales assignments.
 * @param permissionManager Utility class for managing permissions and roles.
 * @param settings Shared preferences settings for retrieving user-related data.
 * @param dispatcher Coroutine dispatcher for asynchronous operations.
 *
 */
class LeadsViewModel @Inject constructor(
    private val getLeadBucketUseCase: GetLeadBucketUseCase,
    private val getSalesAssignmentsUseCase: GetUserLeadCollection,
    private val getNoSalesSalesAssignmentsUseCase: GetManagerAdminLeadUseCase,
    private val permissionManager: PermissionManager,
    private val settings: SharedPreferencesSettings,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {
    /**
     * Starts as InitialState until the first load is requested.
     */
    private val _leadBucketViewState = MutableStateFlow<LeadsViewState>(LeadsViewState.InitialState)
    val leadBucketViewState: StateFlow<LeadsViewState>
        get() = _leadBucketViewState

    /**
     * pageNumber is 1-based; each full reload resets it to 1.
     */
    private var pageNumber = 1
    private var hasNext = false
    private val MONTHS_AGO = 1L

    /**
     * Fetches leads and buckets data concurrently using coroutines.
     *
     * This function retrieves data for both leads and buckets in parallel using `async` coroutines.
     * It emits the data only if both operations succeed, and combines the results into a single list.
     * If either operation fails, an error state is emitted.
     */
    fun getLeadsAndBuckets() {
        pageNumber = 1
        hasNext = false
        // Loading is replaced straight away by an empty list, so collectors that sample the
        // StateFlow may only ever see the empty list.
        _leadBucketViewState.value = LeadsViewState.Loading

        // Clear current buckets while we are fetching
        _leadBucketViewState.value = LeadsViewState.LoadUserAndBuckedLeads(emptyList())

        // The StateFlow is written from the dispatcher thread; MutableStateFlow allows writes from
        // any thread.
        viewModelScope.launch(context = dispatcher) {
            // Retrieve dealerId and userId from settings
            val dealerId = settings.getDealerId()
            val userId = settings.getUserId()

            // Create a mutable list to hold the combined results of the two sections
            val combinedList = mutableListOf<LeadListElement>()

            // Start both coroutines concurrently
            val leadBucketsDeferred = async { getBucketLeadsByCategory(dealerId) }
            // Both requests run at once, and both are awaited before anything is emitted, so the
            // screen gets one combined update.
            val userLeadsDeferred = async { getUserLeadElementsByCategory(dealerId, userId) }

            // Wait for both coroutines to finish and store their results
            val bucketResult = leadBucketsDeferred.await()
            val userLeadsResult = userLeadsDeferred.await()

            // Check if both operations succeeded
            if (bucketResult.isSuccess && userLeadsResult.isSuccess) {
                // Combine the results from both successful operations into the combined list
                combinedList.addAll(bucketResult.getOrNull() ?: emptyList())
                // Buckets always come before the user's own leads in the combined list.
                combinedList.addAll(userLeadsResult.getOrNull() ?: emptyList())

                // Emit the combined list of leads and buckets to the UI
                _leadBucketViewState.value = LeadsViewState.LoadUserAndBuckedLeads(combinedList)
            } else {
                // If either operation failed, emit the error from the first failed operation
                val error = bucketResult.exceptionOrNull() ?: userLeadsResult.exceptionOrNull()
                // With both results successful no error exists; a failure always carries an
                // exception, so this branch always emits Error.
                error?.let {
                    _leadBucketViewState.value = LeadsViewState.Error(it)
                }
            }
        }
    }

    /**
     * Requests more leads for pagination, when user is not Sales Person.
     */
    fun requestMoreUserLeads(lastItemCategory: String) {
        // Salespeople get every assigned lead in one request, so only other roles page; hasNext
        // stays false until a non-sales page reports more.
        if (!isSalesPerson() && hasNext) {
            viewModelScope.launch(context = dispatcher) {
                val dealerId = settings.getDealerId()
                // The same one-month window as the first page keeps later pages consistent with
                // it.
                val startDate = DateUtils.addSomeMonths(DateUtils.getTodayLocalDateTime(), -MONTHS_AGO)
                val newPageNumber = pageNumber + 1

                // Loading replaces the listed state while the next page is fetched; the screen
                // must keep its items itself, as LoadNextUserLeads carries only the new ones.
                _leadBucketViewState.value = LeadsViewState.Loading
                // pageNumber is only advanced inside onSuccess, from the server's currentPage, so
                // a failed request leaves it unchanged and the same page is asked for again on the
                // next call.
                getNoSalesLeads(dealerId, DateUtils.formatLocalDateTimeToServer(startDate), newPageNumber).onSuccess { leadsPage ->
                    hasNext = leadsPage.hasNext ?: false
                    pageNumber = leadsPage.currentPage ?: 1
                    val newLeads = mutableListOf<LeadListElement>()

                    // Example: with lastItemCategory "A" and a page holding categories A and B,
                    // the A leads are appended with no header and B gets a new header.
                    leadsPage.items?.let { leadListItems ->
                        leadListItems
                            .groupBy { it.leadListItem.category }
                            .forEach { groupedLeadTitle ->
                                // Uncategorised leads are dropped, as on the first page.
                                val category = groupedLeadTitle.key ?: return@forEach
                                // The category continuing the previous page already has its header
                                if (lastItemCategory != category) {
                                    // Headers on later pages are built from non-null categories
                                    // only, like the first page.
                                    newLeads.add(LeadListElement.Header(category))
                                }
                                newLeads.addAll(groupedLeadTitle.value)
                            }
                    }
                    // Only the new page's elements are emitted, to be appended after the existing
                    // list.
                    _leadBucketViewState.value = LeadsViewState.LoadNextUserLeads(newLeads)
                }.onFailure { error ->
                    _leadBucketViewState.value = LeadsViewState.Error(error)
                }
            }
        }
    }

    /**
     * Fetches lead items and organizes them into a list grouped by category.
     *
     * This function retrieves leads through `getLeads`, checks the response for successful retrieval,
     * and groups the leads by their respective categories. The resulting list contains categories as headers
     * followed by corresponding leads. Leads without a category are left out.
     *
     * @param dealerId The identifier of the dealer whose leads are being fetched.
     * @param userId The identifier of the user requesting the leads.
     * @return A [Result] containing a list of [LeadListElement] representing categorized lead items
     *         if the fetch operation succeeds, or an exception if it fails.
     */
    private suspend fun getUserLeadElementsByCategory(dealerId: Long, userId: Long): Result<List<LeadListElement>> {
        // The start date is one month before today (MONTHS_AGO), formatted for the server; only
        // the non-sales request uses it.
        val startDate = DateUtils.formatLocalDateTimeToServer(DateUtils.addSomeMonths(DateUtils.getTodayLocalDateTime(), -MONTHS_AGO))
        // Fetch the leads for the current user role
        val response = getLeads(dealerId, userId, startDate, pageNumber)

        if (response.isSuccess) {
            // Prepare to organize the leads into categories
            val categorizedLeads = mutableListOf<LeadListElement>()
            // The cast only names the element type; a non-sales or sales page always holds
            // UserLead items built in getSalesRepLeads or getNoSalesLeads.
            val leads =
                response.getOrThrow().items as List<LeadListElement.UserLead>

            // Group leads by category and add a header for each category
            leads.groupBy { it.leadListItem.category }
                .forEach { categorizedLead ->
                    categorizedLead.key?.let { category ->
                        // Add the category as a header
                        categorizedLeads.add(LeadListElement.Header(category))
                        // Add all leads in the current category to the list
                        categorizedLeads.addAll(categorizedLead.value)
                    }
                }

            // Leads whose category is null are dropped with no header.
            return Result.success(categorizedLeads)
        } else {
            // Return the failure result if fetching leads was unsuccessful
            return Result.failure(response.exceptionOrNull()!!)
        }
    }

    /**
     * Fetches leads based on the user's role.
     *
     * If the user is a sales person, it fetches leads associated with the user.
     * If the user is not a sales person, it fetches a page of leads created after a certain date.
     *
     * @param dealerId The identifier of the dealer whose leads are being fetched.
     * @return A [Result] containing a [StandardPageInfo] of user leads if the fetch operation succeeds, or an exception if it fails.
     */
    private suspend fun getLeads(dealerId: Long, userId: Long, startDate: String, pageNumber: Int): Result<StandardPageInfo<LeadListElement.UserLead>> {
        // The role is read at each call, so a role change between pages changes which source is
        // used.
        return if (isSalesPerson()) {
            getSalesRepLeads(dealerId, userId)
        } else {
            getNoSalesLeads(dealerId, startDate, pageNumber)
        }
    }

    /**
     * This function retrieves a list all assigned leads for a given user or site.
     * It takes into the user's id and dealer's id
     *
     * @return A [Result] wrapping either the page of leads or an error.
     */
    private suspend fun getSalesRepLeads(dealerId: Long, userId: Long): Result<StandardPageInfo<LeadListElement.UserLead>> {
        // onSuccess and onFailure both return from the function, so the trailing failure is
        // reached only if the use case result is neither, which a Kotlin Result cannot be.
        getSalesAssignmentsUseCase(userId, dealerId).onSuccess { leadAssigns ->
            return Result.success(
                StandardPageInfo(
                    count = leadAssigns?.count,
                    currentPage = leadAssigns?.currentPage,
                    limit = leadAssigns?.limit,
                    totalPageCount = leadAssigns?.totalPageCount,
                    hasNext = leadAssigns?.hasNext ?: false,
                    items = leadAssigns?.items?.map { LeadListElement.UserLead(it.toLegacyLeadListItem()) }
                        ?: emptyList(),
                ),
            )
        }.onFailure { error ->
            return Result.failure(error)
        }

        return Result.failure(Exception("No Data"))
    }

    /**
     * This function retrieves a page of the dealer's leads created after the given start date,
     * and updates whether a next page is available.
     *
     * @return A [Result] wrapping either the page of leads or an error.
     */
    private suspend fun getNoSalesLeads(dealerId: Long, startDate: String, pageNumber: Int): Result<StandardPageInfo<LeadListElement.UserLead>> {
        // This call writes hasNext as a side effect, so both the first-page load and
        // requestMoreUserLeads leave the pagination flag matching the last non-sales page
        // received.
        getNoSalesSalesAssignmentsUseCase(dealerId, startDate, pageNumber).onSuccess { leadAssigns ->
            hasNext = leadAssigns?.hasNext ?: false

            return Result.success(
                StandardPageInfo(
                    count = leadAssigns?.count,
                    currentPage = leadAssigns?.currentPage,
                    limit = leadAssigns?.limit,
                    totalPageCount = leadAssigns?.totalPageCount,
                    hasNext = hasNext,
                    items = leadAssigns?.items?.map { LeadListElement.UserLead(it.toLegacyLeadListItem()) }
                        ?: emptyList(),
                ),
            )
        }.onFailure { error ->
            return Result.failure(error)
        }

        // The same unreachable fallback as in getSalesRepLeads.
        return Result.failure(Exception("No Data"))
    }

    /**
     * Fetches lead buckets by category and formats them into a categorized list.
     *
     * This function retrieves lead data from the `getLeadBucketUseCase`, processes the data to group leads
     * by their respective categories, and returns the result as a list of `LeadListElement`. If the fetch
     * fails, or a bucket has no title, those leads are left out.
     *
     * @param dealerId The identifier of the dealer whose leads are being fetched.
     * @return A [Result] containing a list of [LeadListElement] representing categorized lead items.
     */
    private suspend fun getBucketLeadsByCategory(dealerId: Long): Result<List<LeadListElement>> {
        // Initialize a list to hold the categorized leads
        val categorizedLeads: MutableList<LeadListElement> = mutableListOf()
// there is a list of buckets and in each bucket
// there's a list of leads
        // Fetch lead bucket data from the use case
        val response = getLeadBucketUseCase(dealerId)
        // A failed bucket fetch is swallowed here: the result is still success, with an empty
        // list, so the combined screen state in getLeadsAndBuckets never shows an error for
        // buckets alone.
        response.getOrNull()?.buckets?.let { buckets ->
            buckets
                .groupBy { it.leadBucketTitle }
                .forEach { groupedBucket ->
                    groupedBucket.key?.let { title ->
                        categorizedLeads.add(LeadListElement.Header(title))
                        // Buckets sharing a title sit under one header, their leads in bucket
                        // order.
                        groupedBucket.value.let {
                            it.forEach { bucket ->
                                bucket.items?.let { leads ->
                                    val leadsList = leads.map {
                                        // Missing customer, bucket and lead ids become 0; the
                                        // vehicle field after vin is always null here.
                                        val bucketLead = LeadBucketListItem(
                                            it.buyer?.globalCustomerId ?: 0,
                                            it.buyer?.name?.first, it.buyer?.name?.last,
                                            it.leadSource?.leadSourceName,
                                            it.createdUtc?.toUTCDate(),
                                            it.primaryVehicleOfInterest?.year,
                                            it.primaryVehicleOfInterest?.make,
                                            it.primaryVehicleOfInterest?.model,
                                            it.primaryVehicleOfInterest?.trim,
                                            it.primaryVehicleOfInterest?.vin,
                                            null,
                                            leadBucketId = bucket.leadBucketId ?: 0,
                                            leadBucket = bucket.leadBucketTitle,
                                            leadId = it.leadId ?: 0,
                                        )

                                        LeadListElement.BucketLead(bucketLead)
                                    }
                                    categorizedLeads.addAll(leadsList)
                                }
                            }
                        }
                    }
                }
        }

        // Always success, even when the fetch failed or nothing had a title.
        return Result.success(categorizedLeads)
    }

    /**
     * Checks if the current user is in the Sales Person role.
     *
     * This function is useful for determining the role of the current user and performing role-specific actions.
     *
     * @return `true` if the user is a sales person, `false` otherwise.
     */
    private fun isSalesPerson(): Boolean {
        // Read live from the permission manager rather than cached.
        return permissionManager.isSalespersonRole
    }
}
