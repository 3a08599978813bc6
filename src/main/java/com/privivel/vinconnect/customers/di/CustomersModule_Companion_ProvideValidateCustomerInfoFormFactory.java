/*
 * Assembles a ValidateCustomerInfoForm from nine field validators: first name, last name, suffix,
 * zip code, email, alternate email, and mobile, work and home phone. Each validator comes from its
 * own provider, stored by the constructor in that order. get() pulls one instance from every
 * provider and passes them by position to the static provideValidateCustomerInfoForm, which
 * forwards them to the module in the same order. The nine parameter types all differ, so an
 * argument put in the wrong place fails to compile instead of silently swapping validators.
 */
package com.privivel.vinconnect.customers.di;

import com.privivel.vinconnect.customers.addInformation.use_case.ValidateAlternativeEmail;
import com.privivel.vinconnect.customers.addInformation.use_case.ValidateCustomerInfoForm;
import com.privivel.vinconnect.customers.addInformation.use_case.ValidateEmail;
import com.privivel.vinconnect.customers.addInformation.use_case.ValidateFirstName;
import com.privivel.vinconnect.customers.addInformation.use_case.ValidateHomePhone;
import com.privivel.vinconnect.customers.addInformation.use_case.ValidateLastName;
import com.privivel.vinconnect.customers.addInformation.use_case.ValidateMobilePhone;
import com.privivel.vinconnect.customers.addInformation.use_case.ValidateSuffix;
import com.privivel.vinconnect.customers.addInformation.use_case.ValidateWorkPhone;
import com.privivel.vinconnect.customers.addInformation.use_case.ValidateZipCode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Supplies the binding of CustomersModule.provideValidateCustomerInfoForm; the module method runs on every get() and must not return null.
 */
public final class CustomersModule_Companion_ProvideValidateCustomerInfoFormFactory implements Factory<ValidateCustomerInfoForm> {
  /**
   * One final provider per validator, set only in the constructor and read only by get(); the
   * remaining eight fields below follow the same pattern.
   */
  private final Provider<ValidateFirstName> validateFirstNameProvider;

  private final Provider<ValidateLastName> validateLastNameProvider;

  private final Provider<ValidateSuffix> validateSuffixProvider;

  private final Provider<ValidateZipCode> validateZipCodeProvider;

  private final Provider<ValidateEmail> validateEmailProvider;

  private final Provider<ValidateAlternativeEmail> validateAlternativeEmailProvider;

  private final Provider<ValidateMobilePhone> validateMobilePhoneProvider;

  private final Provider<ValidateWorkPhone> validateWorkPhoneProvider;

  private final Provider<ValidateHomePhone> validateHomePhoneProvider;

  /**
   * The parameter order here must match the order both create overloads pass their providers in;
   * the distinct types let the compiler catch a mismatch.
   */
  public CustomersModule_Companion_ProvideValidateCustomerInfoFormFactory(Provider<ValidateFirstName> validateFirstNameProvider,
      Provider<ValidateLastName> validateLastNameProvider,
      Provider<ValidateSuffix> validateSuffixProvider,
      Provider<ValidateZipCode> validateZipCodeProvider,
      Provider<ValidateEmail> validateEmailProvider,
      Provider<ValidateAlternativeEmail> validateAlternativeEmailProvider,
      Provider<ValidateMobilePhone> validateMobilePhoneProvider,
      Provider<ValidateWorkPhone> validateWorkPhoneProvider,
      Provider<ValidateHomePhone> validateHomePhoneProvider) {
    this.validateFirstNameProvider = validateFirstNameProvider;
    this.validateLastNameProvider = validateLastNameProvider;
    this.validateSuffixProvider = validateSuffixProvider;
    this.validateZipCodeProvider = validateZipCodeProvider;
    this.validateEmailProvider = validateEmailProvider;
    this.validateAlternativeEmailProvider = validateAlternativeEmailProvider;
    this.validateMobilePhoneProvider = validateMobilePhoneProvider;
    this.validateWorkPhoneProvider = validateWorkPhoneProvider;
    this.validateHomePhoneProvider = validateHomePhoneProvider;
  }

  @Override
  public ValidateCustomerInfoForm get() {
    // Java evaluates these arguments left to right, so the first-name provider is asked first and
    // the home-phone one last. If any provider throws, the later ones are not called and no form
    // validator is built. Every get() calls all nine providers again, so whether validators are
    // shared depends on each provider; the no-argument validator factories call their module
    // method again on every get().
    return provideValidateCustomerInfoForm(validateFirstNameProvider.get(), validateLastNameProvider.get(), validateSuffixProvider.get(), validateZipCodeProvider.get(), validateEmailProvider.get(), validateAlternativeEmailProvider.get(), validateMobilePhoneProvider.get(), validateWorkPhoneProvider.get(), validateHomePhoneProvider.get());
  }

  public static CustomersModule_Companion_ProvideValidateCustomerInfoFormFactory create(javax.inject.Provider<ValidateFirstName> validateFirstNameProvider,
      javax.inject.Provider<ValidateLastName> validateLastNameProvider,
      javax.inject.Provider<ValidateSuffix> validateSuffixProvider,
      javax.inject.Provider<ValidateZipCode> validateZipCodeProvider,
      javax.inject.Provider<ValidateEmail> validateEmailProvider,
      javax.inject.Provider<ValidateAlternativeEmail> validateAlternativeEmailProvider,
      javax.inject.Provider<ValidateMobilePhone> validateMobilePhoneProvider,
      javax.inject.Provider<ValidateWorkPhone> validateWorkPhoneProvider,
      javax.inject.Provider<ValidateHomePhone> validateHomePhoneProvider) {
    // Each of the nine javax.inject providers is wrapped on its own by asDaggerProvider, keeping
    // the argument order, and then goes to the same constructor as the other overload.
    return new CustomersModule_Companion_ProvideValidateCustomerInfoFormFactory(Providers.asDaggerProvider(validateFirstNameProvider), Providers.asDaggerProvider(validateLastNameProvider), Providers.asDaggerProvider(validateSuffixProvider), Providers.asDaggerProvider(validateZipCodeProvider), Providers.asDaggerProvider(validateEmailProvider), Providers.asDaggerProvider(validateAlternativeEmailProvider), Providers.asDaggerProvider(validateMobilePhoneProvider), Providers.asDaggerProvider(validateWorkPhoneProvider), Providers.asDaggerProvider(validateHomePhoneProvider));
  }

  public static CustomersModule_Companion_ProvideValidateCustomerInfoFormFactory create(Provider<ValidateFirstName> validateFirstNameProvider,
      Provider<ValidateLastName> validateLastNameProvider,
      Provider<ValidateSuffix> validateSuffixProvider,
      Provider<ValidateZipCode> validateZipCodeProvider,
      Provider<ValidateEmail> validateEmailProvider,
      Provider<ValidateAlternativeEmail> validateAlternativeEmailProvider,
      Provider<ValidateMobilePhone> validateMobilePhoneProvider,
      Provider<ValidateWorkPhone> validateWorkPhoneProvider,
      Provider<ValidateHomePhone> validateHomePhoneProvider) {
    // Dagger providers need no adapting, so they go straight to the constructor in the declared
    // order.
    return new CustomersModule_Companion_ProvideValidateCustomerInfoFormFactory(validateFirstNameProvider, validateLastNameProvider, validateSuffixProvider, validateZipCodeProvider, validateEmailProvider, validateAlternativeEmailProvider, validateMobilePhoneProvider, validateWorkPhoneProvider, validateHomePhoneProvider);
  }

  public static ValidateCustomerInfoForm provideValidateCustomerInfoForm(ValidateFirstName validateFirstName,
      ValidateLastName validateLastName,
      ValidateSuffix validateSuffix,
      ValidateZipCode validateZipCode,
      ValidateEmail validateEmail,
      ValidateAlternativeEmail validateAlternativeEmail,
      ValidateMobilePhone validateMobilePhone,
      ValidateWorkPhone validateWorkPhone,
      ValidateHomePhone validateHomePhone) {
    // The nine validators pass straight through to the module. A null result throws here rather
    // than being handed to whatever injects the form validator.
    return Preconditions.checkNotNullFromProvides(CustomersModule.Companion.provideValidateCustomerInfoForm(validateFirstName, validateLastName, validateSuffix, validateZipCode, validateEmail, validateAlternativeEmail, validateMobilePhone, validateWorkPhone, validateHomePhone));
  }
}
