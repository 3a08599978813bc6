/*
 * Implements ShowroomVisitTaskRunner by handing out use cases that are assigned after
 * construction, and combines three of them into one ShowroomInformation. The constructor takes
 * nothing, so every lateinit use-case field must be set before its getter or
 * provideShowroomDetails reads it. Otherwise the read throws UninitializedPropertyAccessException.
 * provideShowroomDetails starts the visit-detail, road-to-sale and customer lookups together, then
 * waits for all three.
 */
package com.privivel.crm_workflows.showroom.helpers

import com.privivel.crm_storage.showroom.PutCompleteShowroomVisit
import com.privivel.crm_workflows.core.add_notes.use_cases.GetNoteDetailUseCase
import com.privivel.crm_workflows.showroom.model.ShowroomTradeInVehicle
import com.privivel.crm_workflows.showroom.use_cases.CompleteShowroomVisitUseCase
import com.privivel.crm_workflows.showroom.use_cases.GetRoadToSaleConfigUseCase
import com.privivel.crm_workflows.showroom.use_cases.GetShowroomCustomerInfoUseCase
import com.privivel.crm_workflows.showroom.use_cases.GetShowroomVisitDetailUseCase
import com.privivel.crm_workflows.showroom.use_cases.PatchShowroomVisitUseCase
import com.privivel.crm_workflows.showroom.use_cases.ShowroomInformation
import com.privivel.crm_workflows.showroom.use_cases.ShowroomVisitTaskRunner

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ShowroomVisitWorker @Inject constructor() :
    ShowroomVisitTaskRunner {
    /**
     * Returned by getShowroomVisitDetail and called there with the visit id.
     */
    lateinit var showroomVisitDetailUseCase: GetShowroomVisitDetailUseCase
    override fun getShowroomVisitDetail(): GetShowroomVisitDetailUseCase {
        return showroomVisitDetailUseCase
    }

    override fun patchShowroomVisit(): PatchShowroomVisitUseCase {
        return patchShowroomVisit
    }

    override fun roadToSaleConfig(): GetRoadToSaleConfigUseCase {
        return roadToSaleConfig
    }

    override fun getShowroomCustomer(): GetShowroomCustomerInfoUseCase {
        return customer
    }

    /**
     * These three fields back getShowroomCustomer, patchShowroomVisit() and roadToSaleConfig(),
     * and each one must be set before that accessor is called.
     */
    lateinit var customer: GetShowroomCustomerInfoUseCase
    lateinit var patchShowroomVisit: PatchShowroomVisitUseCase
    lateinit var roadToSaleConfig: GetRoadToSaleConfigUseCase
    override suspend fun completeShowroomVisit(putCompleteShowroomVisit: PutCompleteShowroomVisit): Boolean {
        return false
    }

    override fun completeVisit(): CompleteShowroomVisitUseCase {
        return object : CompleteShowroomVisitUseCase {
            override suspend fun invoke(putCompleteShowroomVisit: PutCompleteShowroomVisit): Boolean {
                return false
            }

        }
    }


    override fun getNotes(): GetNoteDetailUseCase {
        return object : GetNoteDetailUseCase {
            override suspend fun invoke(leadNoteId: Long, noteType: Long): String {
                return ""
            }

        }
    }

    override suspend fun getShowroomNotes(messageId: Long, messageTypeId: Long): String {
        return ""
    }

    /**
     * visitId goes to the visit-detail lookup, dealerId to the road-to-sale config and leadId to
     * the customer lookup.
     */
    override suspend fun provideShowroomDetails(
        customerId: Long,
        visitId: Long,
        dealerId: Long,
        leadId: Long,
    ): ShowroomInformation = coroutineScope {
        // All three async blocks start before any await, so the lookups run at the same time. If
        // one throws, coroutineScope cancels the others and rethrows, so no ShowroomInformation is
        // built from partial results.
        val defferedVisitDetails =
            async { getShowroomVisitDetail().invoke(visitId) }
        val defferedRoadToSaleConfig =
            async { roadToSaleConfig().invoke(dealerId) }
        val defferedCustomer =
            async { getShowroomCustomer().invoke(leadId) }
        // The awaits run in field order, but the total wait is about as long as the slowest of the
        // three lookups.
        ShowroomInformation(
            detail = defferedVisitDetails.await(),
            roadToSaleItem = defferedRoadToSaleConfig.await(),
            users = listOf(),
            showroomCustomer = defferedCustomer.await(),
            tradeInVehicle = ShowroomTradeInVehicle("", 1F, 1F)
        )
    }
}
