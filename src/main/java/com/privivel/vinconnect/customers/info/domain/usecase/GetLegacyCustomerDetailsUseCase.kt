/*
 * Builds a LegacyCustomerDetail for one customer by loading the user's credentials, the customer
 * account and the customer's primary lead in turn, awaiting each before the next. If the
 * credentials or the account cannot be loaded, the call returns a failed Result. If the
 * primary-lead lookup fails, the call still succeeds but carries only the customer and the error.
 * When a lead is found, vehicles are added for active leads, and a fuller co-buyer record replaces
 * the lead's own when one can be fetched.
 */
package com.privivel.vinconnect.customers.info.domain.usecase

import com.privivel.crm_authentication.domain.GranularPermissionEvaluator
import com.privivel.crm_authentication.exceptions.GranularPermissionError
import com.privivel.crm_storage.leads.LeadStatusType
import com.privivel.vinconnect.authentication.domain.usecases.GetUserCredentialsUseCase
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.customers.info.data.toCustomer
import com.privivel.vinconnect.customers.info.domain.model.LegacyCustomerDetail
import com.privivel.vinconnect.leads.domain.model.Lead
import com.privivel.vinconnect.leads.domain.usecase.GetCustomerPrimaryLeadUseCase
import com.privivel.vinconnect.leads.presentation.mapper.toLegacyLeadListItem
import com.privivel.vinconnect.leads.tradein.usecase.GetAllLeadVehiclesUseCase

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetLegacyCustomerDetailsUseCase @Inject constructor(
    private val networkRepository: NetworkRepository,
    private val getAllLeadVehiclesUseCase: GetAllLeadVehiclesUseCase,
    private val getCustomerPrimaryLeadUseCase: GetCustomerPrimaryLeadUseCase,
    private val getUserCredentialsUseCase: GetUserCredentialsUseCase,
) {
    /**
     * forceRefresh reaches only the primary-lead lookup. The credential and account calls ignore
     * it.
     */
    suspend operator fun invoke(
        customerId: Long,
        forceRefresh: Boolean = false
    ): Result<LegacyCustomerDetail> = coroutineScope {
        // Credentials come first because the lead lookup needs their permissions and user id. On
        // failure, the call returns early from coroutineScope, so getOrThrow only runs on success.
        val credential = getUserCredentialsUseCase()
            .onFailure { return@coroutineScope Result.failure(it) }.getOrThrow()
        val customerAccount = async { runCatching { networkRepository.getCustomerAsync(customerId) } }.await()
            .onFailure { return@coroutineScope Result.failure(it) }.getOrThrow()

        // Any exception from the lead lookup, not only a permission failure, ends up in the pair's
        // second element instead of failing the call.
        val (primaryLead, permissionsError) = async {
          runCatching {
              getCustomerPrimaryLeadUseCase(
                  evaluator = GranularPermissionEvaluator(credential.permissions),
                  customerId = customerId,
                  requestingUserId = credential.userId,
                  forceRefresh = forceRefresh
              ).getOrThrow()
          }.fold(
              onSuccess = { it to null },
              onFailure = { null to it }
          )
        }.await()

        if (permissionsError != null) {
            Result.success(
                value =LegacyCustomerDetail(
                    customer = customerAccount.response,
                    customerPhoneList = customerAccount.response?.phoneNumberList,
                    accessError = permissionsError as? GranularPermissionError,
                )
            )
        } else {
            // Vehicles load only for an ACTIVE lead. A lead with any other status, or a failed
            // vehicle call, leaves leadVehicles null.
            val activeLead = primaryLead?.takeIf {
                it.leadStatusType == LeadStatusType.ACTIVE
            }
            val leadVehicles = activeLead?.leadId?.let { leadId ->
                async {
                    getAllLeadVehiclesUseCase(leadId = leadId)
                }.await().getOrNull()?.response?.items
            }?.toList()

            // The lead keeps its original co-buyer unless the full record could be fetched.
            val coBuyerRecord = primaryLead?.coBuyer?.globalCustomerId?.let { coBuyerId ->
                async {
                    // runCatching turns a failed co-buyer fetch into null, so that fetch can never
                    // fail the overall result.
                    runCatching {
                        networkRepository.getCustomerAsync(coBuyerId).response
                    }
                }.await().getOrNull()
            }
            val customer: Lead? = if (coBuyerRecord != null) {
                primaryLead?.copy(coBuyer = coBuyerRecord.toCustomer())
            } else {
                primaryLead
            }

            Result.success(
                value = LegacyCustomerDetail(
                    customer = customerAccount.response,
                    customerPhoneList = customerAccount.response?.phoneNumberList,
                    primaryLead = customer?.toLegacyLeadListItem(),
                    primaryLeadDetail = customer,
                    leadVehicles = leadVehicles
                )
            )
        }
    }
}
