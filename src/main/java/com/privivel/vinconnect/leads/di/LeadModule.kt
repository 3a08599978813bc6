/*
 * Dagger module wiring the leads feature: an OAuth Retrofit orchestration service feeds a
 * singleton remote data source, which together with a CacheManager builds one shared
 * LeadRepository that most use cases here wrap. Bindings marked @Singleton are created once per
 * component; the orchestration service and the three customer-lead use cases are unscoped, so each
 * injection gets a new instance. ServerUrlRepo, CacheManager, GetUserCredentialsUseCase and
 * UserDealerRepositoryImpl are not provided here and must come from elsewhere in the graph.
 */
package com.privivel.vinconnect.leads.di

import com.privivel.crm_authentication.domain.model.permissions.rules.AccessAllCustomersRule
import com.privivel.vinconnect.authentication.domain.usecases.GetUserCredentialsUseCase
import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.inventory.domain.SaveVehicleOfInterestUseCase
import com.privivel.vinconnect.leads.data.LeadRepository
import com.privivel.vinconnect.leads.data.LeadRepositoryImp
import com.privivel.vinconnect.leads.data.remote.LeadOrchestrationService
import com.privivel.vinconnect.leads.data.remote.LeadRemoteDataSource
import com.privivel.vinconnect.leads.data.remote.LeadRemoteDataSourceImp
import com.privivel.vinconnect.leads.domain.GetUserLeadCollection
import com.privivel.vinconnect.leads.domain.usecase.CreateLeadUseCase
import com.privivel.vinconnect.leads.domain.usecase.GetCustomerLeadBatchListUseCase
import com.privivel.vinconnect.leads.domain.usecase.GetCustomerLeadsUseCase
import com.privivel.vinconnect.leads.domain.usecase.GetCustomerPrimaryLeadUseCase
import com.privivel.vinconnect.leads.domain.usecase.GetLeadSourcesUseCase
import com.privivel.vinconnect.leads.domain.usecase.GetLeadTypesUseCase
import com.privivel.vinconnect.leads.domain.usecase.GetLeadVehiclesUseCase
import com.privivel.vinconnect.leads.domain.usecase.GetManagerAdminLeadUseCase
import com.privivel.vinconnect.leads.domain.usecase.UpdateLeadCoBuyerUseCase
import com.privivel.vinconnect.leads.domain.usecase.UpdateLeadInterestVehiclesUseCase
import com.privivel.vinconnect.leads.domain.usecase.UpdateLeadVehicleTradeInsUseCase
import com.privivel.vinconnect.leads.presentation.mapper.LeadHistoryItemMapper
import com.privivel.vinconnect.leads.repository.UserDealerRepositoryImpl
import com.privivel.vinconnect.net.RetrofitServiceBuilder
import com.privivel.vinconnect.net.data.CacheManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class LeadModule {

    /**
     * Unscoped, so each injection builds a new OAuth Retrofit service from the environment current
     * at that moment; the singleton data source is built once, so it receives only the service
     * created then.
     */
    @Provides
    fun provideLeadOrchestrationService(serverUrlRepo: ServerUrlRepo): LeadOrchestrationService =
        RetrofitServiceBuilder()
            .createOAuthRetrofitService(
                serverUrlRepo.urlFromPath(
                    serverUrlRepo.currentEnv.orchestrationUrl,
                    ""
                ),
                LeadOrchestrationService::class.java
            )

    /**
     * Created once per component; its service dependency is resolved only at that first creation.
     */
    @Provides
    @Singleton
    fun providesLeadRemoteDataSource(
        leadOrchestrationService: LeadOrchestrationService
    ): LeadRemoteDataSource = LeadRemoteDataSourceImp(leadOrchestrationService)

    /**
     * One shared repository; every repository-backed use case below receives this same instance.
     */
    @Provides
    @Singleton
    fun providesLeadRepository(
        remoteDataSource: LeadRemoteDataSource,
        cacheManager: CacheManager
    ): LeadRepository = LeadRepositoryImp(remoteDataSource, cacheManager)

    @Provides
    @Singleton
    fun providesGetLeadResourcesUseCase(repository: LeadRepository): GetLeadSourcesUseCase =
        GetLeadSourcesUseCase(repository)

    @Provides
    @Singleton
    fun providesUpdateLeadCoBuyerUseCase(repository: LeadRepository): UpdateLeadCoBuyerUseCase =
        UpdateLeadCoBuyerUseCase(repository)

    @Provides
    @Singleton
    fun providesUpdateLeadVehicleTradeInsUseCase(repository: LeadRepository):
            UpdateLeadVehicleTradeInsUseCase = UpdateLeadVehicleTradeInsUseCase(repository)

    @Provides
    @Singleton
    fun providesUpdateLedInterestVehiclesUseCase(repository: LeadRepository):
            UpdateLeadInterestVehiclesUseCase = UpdateLeadInterestVehiclesUseCase(repository)

    @Provides
    @Singleton
    fun providesGetLeadVehiclesUseCase(repository: LeadRepository):
            GetLeadVehiclesUseCase = GetLeadVehiclesUseCase(repository)

    @Provides
    @Singleton
    fun providesGetCreateLeadUseCase(repository: LeadRepository): CreateLeadUseCase =
                CreateLeadUseCase(repository)

    /**
     * SaveVehicleOfInterestUseCase belongs to the inventory package but is built from the leads
     * repository.
     */
    @Provides
    @Singleton
    fun providesSaveVehicleOfInterestUseCase(repository: LeadRepository) : SaveVehicleOfInterestUseCase =
        SaveVehicleOfInterestUseCase(repository)

    /**
     * Takes no dependencies, unlike the other use cases here.
     */
    @Provides
    @Singleton
    fun providesLeadTypesUseCase(): GetLeadTypesUseCase =  GetLeadTypesUseCase()

    /**
     * Dagger binds by return type, so this method's name does not decide what is provided: it
     * supplies GetManagerAdminLeadUseCase.
     */
    @Provides
    @Singleton
    fun providesGetNoSalesSalesAssignments(repository: LeadRepository) : GetManagerAdminLeadUseCase =
        GetManagerAdminLeadUseCase(repository)

    /**
     * Likewise binds GetUserLeadCollection, which sits in the domain package rather than
     * domain.usecase.
     */
    @Provides
    @Singleton
    fun providesGetSalesSalesAssignments(repository: LeadRepository) : GetUserLeadCollection =
        GetUserLeadCollection(repository)

    /**
     * Unscoped, so each injection gets a new instance; GetUserCredentialsUseCase must be provided
     * elsewhere in the graph.
     */
    @Provides
    fun providesGetCustomerLeadsUseCase(leadRepository: LeadRepository, getUserCredentialsUseCase: GetUserCredentialsUseCase): GetCustomerLeadsUseCase =
        GetCustomerLeadsUseCase(
            leadRepository,
            getUserCredentialsUseCase
        )

    /**
     * Unscoped too, so the primary-lead provider below receives its own fresh batch-list use case
     * each time.
     */
    @Provides
    fun providesGetCustomerLeadBatchUseCase(leadRepository: LeadRepository): GetCustomerLeadBatchListUseCase =
        GetCustomerLeadBatchListUseCase(leadRepository)

    /**
     * AccessAllCustomersRule is created directly here rather than injected, one new rule per
     * provided use case.
     */
    @Provides
    fun providesGetPrimaryLeadUseCase(getCustomerLeadBatchListUseCase: GetCustomerLeadBatchListUseCase): GetCustomerPrimaryLeadUseCase =
        GetCustomerPrimaryLeadUseCase(
            getCustomerLeadBatchListUseCase,
            AccessAllCustomersRule()
        )

    /**
     * Requests the concrete UserDealerRepositoryImpl, so the graph must be able to supply that
     * class itself, not an interface.
     */
    @Provides @Singleton
    fun providesLeadHistoryItemMapper(userDealerRepositoryImpl: UserDealerRepositoryImpl): LeadHistoryItemMapper {
        return LeadHistoryItemMapper(userDealerRepositoryImpl)
    }



}
