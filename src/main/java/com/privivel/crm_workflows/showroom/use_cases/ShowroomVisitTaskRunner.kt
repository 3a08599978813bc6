/*
 * Contract whose one suspending call builds a ShowroomInformation from customer, visit, dealer and
 * lead ids. Plain accessor methods return the individual use cases, and suspending shortcuts
 * complete a visit or fetch notes text.
 */
package com.privivel.crm_workflows.showroom.use_cases

import com.privivel.crm_storage.showroom.PutCompleteShowroomVisit
import com.privivel.crm_workflows.core.add_notes.use_cases.GetNoteDetailUseCase

interface ShowroomVisitTaskRunner {
    suspend fun provideShowroomDetails(
        customerId: Long,
        visitId: Long,
        dealerId: Long,
        leadId: Long
    ): ShowroomInformation

    fun completeVisit(): CompleteShowroomVisitUseCase
    fun  patchShowroomVisit(): PatchShowroomVisitUseCase
    /**
     * Takes the payload directly, whereas completeVisit() returns the use case object itself.
     */
    suspend fun completeShowroomVisit(putCompleteShowroomVisit: PutCompleteShowroomVisit):Boolean
    fun getShowroomCustomer(): GetShowroomCustomerInfoUseCase
    fun getNotes(): GetNoteDetailUseCase
    suspend fun getShowroomNotes(
        messageId: Long,
        messageTypeId: Long
    ): String

    fun getShowroomVisitDetail(): GetShowroomVisitDetailUseCase
    fun roadToSaleConfig(): GetRoadToSaleConfigUseCase
}
