/*
 * Supplies the task runner named "Actual": a module ShowroomVisitWorker whose four use-case
 * properties are filled from a newly made host ShowroomVisitWorker. Because the provider has no
 * scope, each injection builds fresh instances of both workers.
 */
package com.privivel.crm_workflows.showroom.di

import com.privivel.crm_workflows.showroom.helpers.ShowroomVisitWorker
import com.privivel.crm_workflows.showroom.use_cases.ShowroomVisitTaskRunner
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class ShowroomAbilitiesModule {
    @Provides
    @Named("Actual")
    fun provideTaskRunner():ShowroomVisitTaskRunner = ShowroomVisitWorker().apply {
        // The use cases come from the host app's worker, which reaches the CRM.
        val host = com.privivel.vinconnect.dashboard.showroom.domain.usecase.ShowroomVisitWorker()
        showroomVisitDetailUseCase = host.getShowroomVisitDetail()
        roadToSaleConfig = host.roadToSaleConfig()
        customer = host.getShowroomCustomer()
        patchShowroomVisit = host.patchShowroomVisit()
    }
}
