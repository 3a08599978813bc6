/*
 * Wires the customers feature into Dagger. The abstract part adds three ViewModels to a map keyed
 * by their class. The companion object builds use cases, validators and repositories from shared
 * dependencies such as NetworkRepository. Most providers are @Singleton, so the scoped component
 * hands the same instance to every consumer, while the buying-signals and legacy customer-details
 * use cases are unscoped and rebuilt on each injection. Validator providers feed
 * provideValidateCustomerInfoForm, and repository providers bind interfaces to data-layer classes,
 * two of them imported under aliases because they share simple names with their interfaces.
 */
package com.privivel.vinconnect.customers.di

import androidx.lifecycle.ViewModel
import com.privivel.vinconnect.authentication.domain.usecases.GetUserCredentialsUseCase
import com.privivel.vinconnect.core.di.ViewModelKey
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.customers.add.CustomerAddSearchViewModel
import com.privivel.vinconnect.customers.addInformation.presentation.ModifyCustomerInfoViewModel
import com.privivel.vinconnect.customers.addInformation.use_case.GetCustomer
import com.privivel.vinconnect.customers.addInformation.use_case.UpdateCustomer
import com.privivel.vinconnect.customers.addInformation.use_case.ValidateAlternativeEmail
import com.privivel.vinconnect.customers.addInformation.use_case.ValidateCustomerInfoForm
import com.privivel.vinconnect.customers.addInformation.use_case.ValidateEmail
import com.privivel.vinconnect.customers.addInformation.use_case.ValidateFirstName
import com.privivel.vinconnect.customers.addInformation.use_case.ValidateHomePhone
import com.privivel.vinconnect.customers.addInformation.use_case.ValidateLastName
import com.privivel.vinconnect.customers.addInformation.use_case.ValidateMobilePhone
import com.privivel.vinconnect.customers.addInformation.use_case.ValidateSuffix
import com.privivel.vinconnect.customers.addInformation.use_case.ValidateWorkPhone
import com.privivel.vinconnect.customers.addInformation.use_case.ValidateZipCode
import com.privivel.vinconnect.customers.dataAccess.CustomersRepository
import com.privivel.vinconnect.customers.details.domain.GetBuyingSignalsEnabledUseCase
import com.privivel.vinconnect.customers.info.data.DealerDealExchangeMapper
import com.privivel.vinconnect.customers.info.data.DealerDealExchangeRepository
import com.privivel.vinconnect.customers.info.data.DealerDealExchangeRepositoryImpl
import com.privivel.vinconnect.customers.info.domain.usecase.GetLegacyCustomerDetailsUseCase
import com.privivel.vinconnect.customers.matches.presentation.CustomerMatchesListViewModel
import com.privivel.vinconnect.customers.phone.data.remote.PhoneNumberConsentMapper
import com.privivel.vinconnect.customers.phone.data.remote.PhoneNumberValidationMapper
import com.privivel.vinconnect.customers.phone.dataAccess.PhoneNumberValidationRepository
import com.privivel.vinconnect.leads.domain.usecase.GetCustomerPrimaryLeadUseCase
import com.privivel.vinconnect.leads.repository.UserDealerRepositoryImpl
import com.privivel.vinconnect.leads.tradein.data.TradeInRepository
import com.privivel.vinconnect.leads.tradein.data.TradeInRepositoryImpl
import com.privivel.vinconnect.leads.tradein.usecase.GetAllLeadVehiclesUseCase
import com.privivel.vinconnect.net.data.CacheManager
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Singleton
import com.privivel.vinconnect.customers.data.CustomersRepository as CustomersRepositoryImpl
import com.privivel.vinconnect.customers.phone.data.PhoneNumberValidationRepository as PhoneNumberValidationRepositoryImpl

@Module
abstract class CustomersModule {

    @ViewModelKey(CustomerMatchesListViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun customerMatchesListViewModel(viewModel: CustomerMatchesListViewModel): ViewModel

    /**
     * Same pattern. Each key must be unique among all modules feeding this map in one component,
     * or Dagger reports a duplicate-key error.
     */
    @ViewModelKey(CustomerAddSearchViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun customerAddSearchViewModel(viewModel: CustomerAddSearchViewModel): ViewModel

    @ViewModelKey(ModifyCustomerInfoViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun modifyCustomerInfoViewModel(viewModel: ModifyCustomerInfoViewModel): ViewModel

    companion object {
        @Provides
        @Singleton
        fun provideGetCustomer(repository: NetworkRepository): GetCustomer {
            return GetCustomer(repository)
        }

        @Provides
        @Singleton
        fun provideUpdateCustomer(repository: NetworkRepository): UpdateCustomer {
            return UpdateCustomer(repository)
        }

        /*
        * Add Validate Customer Info Use Cases
        */
        @Provides
        @Singleton
        fun provideValidateFirstName() =
            ValidateFirstName()

        @Provides
        @Singleton
        fun provideValidateLastName() =
            ValidateLastName()

        @Provides
        @Singleton
        fun provideValidateSuffix() =
            ValidateSuffix()

        @Provides
        @Singleton
        fun provideValidateZipCode() =
            ValidateZipCode()

        @Provides
        @Singleton
        fun provideValidateEmail() =
            ValidateEmail()

        @Provides
        @Singleton
        fun provideValidateAltEmail() =
            ValidateAlternativeEmail()

        @Provides
        @Singleton
        fun provideValidateMobilePhone() =
            ValidateMobilePhone()

        @Provides
        @Singleton
        fun provideValidateWorkPhone() =
            ValidateWorkPhone()

        @Provides
        @Singleton
        fun provideValidateHomePhone() =
            ValidateHomePhone()

        /**
         * Receives each validator from the singleton providers above, so it shares their instances
         * with any other injection site. The arguments are named, so the work and home phone order
         * differing from the parameter list does not swap them.
         */
        @Provides
        @Singleton
        fun provideValidateCustomerInfoForm(
            validateFirstName: ValidateFirstName,
            validateLastName: ValidateLastName,
            validateSuffix: ValidateSuffix,
            validateZipCode: ValidateZipCode,
            validateEmail: ValidateEmail,
            validateAlternativeEmail: ValidateAlternativeEmail,
            validateMobilePhone: ValidateMobilePhone,
            validateWorkPhone: ValidateWorkPhone,
            validateHomePhone: ValidateHomePhone
        ) = ValidateCustomerInfoForm(
            validateFirstName = validateFirstName,
            validateLastName = validateLastName,
            validateSuffix = validateSuffix,
            validateZipCode = validateZipCode,
            validateEmail = validateEmail,
            validateAlternativeEmail = validateAlternativeEmail,
            validateMobilePhone = validateMobilePhone,
            validateHomePhone = validateHomePhone,
            validateWorkPhone = validateWorkPhone
        )

        /*
        * Customer Data Source
        */
        @Provides
        @Singleton
        fun provideCustomerRepository(
            networkRepository: NetworkRepository,
            settings: SharedPreferencesSettings
        ): CustomersRepository {
            // Returns the dataAccess interface while constructing the data-layer class imported as
            // CustomersRepositoryImpl, so consumers depend only on the interface.
            return CustomersRepositoryImpl(networkRepository = networkRepository, settings = settings)
        }

        @Provides
        @Singleton
        fun providePhoneNumberValidationRepository(
            networkRepository: NetworkRepository,
            phoneNumberValidationMapper: PhoneNumberValidationMapper,
            phoneNumberConsentMapper: PhoneNumberConsentMapper
        ): PhoneNumberValidationRepository {
            // Uses the same aliasing as above. Both mappers must themselves be providable in the
            // graph for this binding to resolve.
            return PhoneNumberValidationRepositoryImpl(
                networkRepository = networkRepository,
                phoneNumberValidationMapper = phoneNumberValidationMapper,
                phoneNumberConsentMapper = phoneNumberConsentMapper
            )
        }

        @Provides
        @Singleton
        fun provideDealerDealExchangeRepository(
            dealerRepositoryImpl: UserDealerRepositoryImpl,
            dealerDealExchangeMapper: DealerDealExchangeMapper
        ): DealerDealExchangeRepository {
            // Takes the concrete UserDealerRepositoryImpl rather than an interface, so Dagger must
            // be able to construct that class directly.
            return DealerDealExchangeRepositoryImpl(
                dealerDealExchangeMapper = dealerDealExchangeMapper,
                dealerRepository = dealerRepositoryImpl
            )
        }

        @Provides
        @Singleton
        fun provideTradeInRepository(
            networkRepository: NetworkRepository,
            cacheManager: CacheManager
        ): TradeInRepository {
            // Named arguments let this call list cacheManager first without depending on the
            // constructor's parameter order.
            return TradeInRepositoryImpl(
                cacheManager = cacheManager,
                networkRepository = networkRepository
            )
        }

        /**
         * Has no scope annotation, so every injection site gets a new
         * GetBuyingSignalsEnabledUseCase. The GetUserCredentialsUseCase passed in follows its own
         * binding's scope.
         */
        @Provides
        fun provideBuyingSignalsEnabledUseCase(getUserCredentialsUseCase: GetUserCredentialsUseCase): GetBuyingSignalsEnabledUseCase {
            return GetBuyingSignalsEnabledUseCase(
                getUserCredentialsUseCase = getUserCredentialsUseCase
            )
        }

        /**
         * Also unscoped, so each request builds a new use case.
         */
        @Provides
        fun providesGetCustomerDetailsUseCase(
            networkRepository: NetworkRepository,
            getAllLeadVehiclesUseCase: GetAllLeadVehiclesUseCase,
            getCustomerPrimaryLeadUseCase: GetCustomerPrimaryLeadUseCase,
            getUserCredentialsUseCase: GetUserCredentialsUseCase
        ): GetLegacyCustomerDetailsUseCase {
            // Unlike the other providers, the arguments here are positional, so they must follow
            // the constructor's parameter order.
            return GetLegacyCustomerDetailsUseCase(networkRepository,getAllLeadVehiclesUseCase,getCustomerPrimaryLeadUseCase,getUserCredentialsUseCase)
        }
    }
}
