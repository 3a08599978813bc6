/*
 * Builds ModifyCustomerInfoViewModel instances on request. The factory holds one provider per
 * constructor argument: the form validator, the customer loader and the customer updater. get()
 * asks each provider for a value in that order and passes them to newInstance, the only place the
 * constructor is called. Whether repeated get() calls share those dependencies depends on how each
 * provider was bound, not on this class.
 */
package com.privivel.vinconnect.customers.addInformation.presentation;

import com.privivel.vinconnect.customers.addInformation.use_case.GetCustomer;
import com.privivel.vinconnect.customers.addInformation.use_case.UpdateCustomer;
import com.privivel.vinconnect.customers.addInformation.use_case.ValidateCustomerInfoForm;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds ModifyCustomerInfoViewModel through its @Inject constructor from the providers of its dependencies.
 */
public final class ModifyCustomerInfoViewModel_Factory implements Factory<ModifyCustomerInfoViewModel> {
  private final Provider<ValidateCustomerInfoForm> validateCustomerInfoFormProvider;

  private final Provider<GetCustomer> getCustomerProvider;

  private final Provider<UpdateCustomer> updateCustomerProvider;

  public ModifyCustomerInfoViewModel_Factory(Provider<ValidateCustomerInfoForm> validateCustomerInfoFormProvider,
      Provider<GetCustomer> getCustomerProvider,
      Provider<UpdateCustomer> updateCustomerProvider) {
    this.validateCustomerInfoFormProvider = validateCustomerInfoFormProvider;
    this.getCustomerProvider = getCustomerProvider;
    this.updateCustomerProvider = updateCustomerProvider;
  }

  @Override
  public ModifyCustomerInfoViewModel get() {
    // Providers are queried left to right; if one throws, the later ones are never asked and no
    // view model is built.
    return newInstance(validateCustomerInfoFormProvider.get(), getCustomerProvider.get(), updateCustomerProvider.get());
  }

  /**
   * Wraps each javax.inject.Provider with asDaggerProvider, so this overload and the one below
   * store the same provider type.
   */
  public static ModifyCustomerInfoViewModel_Factory create(javax.inject.Provider<ValidateCustomerInfoForm> validateCustomerInfoFormProvider,
      javax.inject.Provider<GetCustomer> getCustomerProvider,
      javax.inject.Provider<UpdateCustomer> updateCustomerProvider) {
    return new ModifyCustomerInfoViewModel_Factory(Providers.asDaggerProvider(validateCustomerInfoFormProvider), Providers.asDaggerProvider(getCustomerProvider), Providers.asDaggerProvider(updateCustomerProvider));
  }

  public static ModifyCustomerInfoViewModel_Factory create(Provider<ValidateCustomerInfoForm> validateCustomerInfoFormProvider,
      Provider<GetCustomer> getCustomerProvider,
      Provider<UpdateCustomer> updateCustomerProvider) {
    return new ModifyCustomerInfoViewModel_Factory(validateCustomerInfoFormProvider, getCustomerProvider, updateCustomerProvider);
  }

  /**
   * Static so that callers already holding the three dependencies can build the view model without
   * a factory instance.
   */
  public static ModifyCustomerInfoViewModel newInstance(ValidateCustomerInfoForm validateCustomerInfoForm,
      GetCustomer getCustomer,
      UpdateCustomer updateCustomer) {
    return new ModifyCustomerInfoViewModel(validateCustomerInfoForm, getCustomer, updateCustomer);
  }
}
