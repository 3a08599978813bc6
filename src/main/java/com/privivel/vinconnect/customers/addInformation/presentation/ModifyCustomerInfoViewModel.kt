/*
 * Holds the state for a customer edit form: it loads a record, keeps form edits in step with that
 * record, validates the form and saves the record. fetchCustomer stores the fetched record as
 * customerRecord, keeps a deep copy in originalRecord and emits the mapped form values on
 * stateFlow. Each change event then writes the new text into both the Compose-backed inputState
 * and customerRecord. Validation runs against inputState and sends a ValidationEvent, while saving
 * converts customerRecord and reports the result through isCustomerSaved. Fetch and save errors go
 * out as text on exceptionFlow.
 */
package com.privivel.vinconnect.customers.addInformation.presentation

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.privivel.vinconnect.customers.addInformation.presentation.model.AddCustomerInfoInput
import com.privivel.vinconnect.customers.addInformation.presentation.model.mapper.toAddCustomerInfoInput
import com.privivel.vinconnect.customers.addInformation.presentation.model.mapper.toCustomer
import com.privivel.vinconnect.customers.addInformation.use_case.GetCustomer
import com.privivel.vinconnect.customers.addInformation.use_case.UpdateCustomer
import com.privivel.vinconnect.customers.addInformation.use_case.ValidateCustomerInfoForm
import com.privivel.vinconnect.customers.domain.model.Customer
import com.privivel.vinconnect.customers.model.CustomerRecord
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ModifyCustomerInfoViewModel @Inject constructor(
    private val validateCustomerInfoForm: ValidateCustomerInfoForm,
    private val getCustomer: GetCustomer,
    private val updateCustomer: UpdateCustomer,
) : ViewModel() {

    /**
     * Current form values. Handlers replace the whole value with a copy and never mutate it in
     * place, so Compose sees each change.
     */
    private val inputStateHolder = mutableStateOf(AddCustomerInfoInput())
    /**
     * Emitted only after a fetch succeeds. Edit events change inputState but never this flow, so
     * it keeps the fetched values.
     */
    private val _stateFlow = MutableStateFlow(AddCustomerInfoInput())
    val stateFlow = _stateFlow.asStateFlow()
    /**
     * Working record that the change handlers write into. It stays null until a fetch succeeds, so
     * edits made before then reach only inputState.
     */
    private var customerRecord: CustomerRecord? = null
    private var originalRecord: CustomerRecord? = null
    /**
     * A default Channel is rendezvous, so each send waits for a receiver. receiveAsFlow hands each
     * event to a single collector.
     */
    private val validationEventChannel = Channel<ValidationEvent>()
    val validationFlow = validationEventChannel.receiveAsFlow()
    private val exceptionEventChannel = Channel<String>()
    val exceptionFlow = exceptionEventChannel.receiveAsFlow()
    /**
     * Receives the saved record after a successful save, or null after a failure.
     */
    private val _isCustomerSaved = MutableLiveData<CustomerRecord>()
    val isCustomerSaved: LiveData<CustomerRecord>
        get() = _isCustomerSaved

    val inputState: AddCustomerInfoInput
        get() = inputStateHolder.value

    private fun setInputState(newState: AddCustomerInfoInput) {
        inputStateHolder.value = newState
    }

    /**
     * Edits are split across two when blocks. The first handles the three name fields and the
     * second handles every other event. Each field handler does nothing when the new text equals
     * the current input value, so repeating the same text leaves both stores untouched.
     */
    fun onEvent(event: ModifyCustomerEvent) {
        when (event) {
            is ModifyCustomerEvent.OnNameChange -> {
                val currentFirstName = inputState.firstName
                if (event.text != currentFirstName) {
                    customerRecord?.firstName = event.text
                    setInputState(inputState.copy(firstName = event.text))
                }
            }
            is ModifyCustomerEvent.OnMiddleNameChange -> {
                val currentMiddleName = inputState.middleName
                if (event.text != currentMiddleName) {
                    customerRecord?.middleName = event.text
                    setInputState(inputState.copy(middleName = event.text))
                }
            }
            is ModifyCustomerEvent.OnLastNameChange -> {
                val currentLastName = inputState.lastName
                if (event.text != currentLastName) {
                    customerRecord?.lastName = event.text

                    setInputState(inputState.copy(lastName = event.text))
                }
            }
            else -> {}
        }
        when (event) {
            is ModifyCustomerEvent.OnSuffixChange -> {
                val currentSuffix = inputState.suffix
                if (event.text != currentSuffix) {
                    customerRecord?.suffix = event.text
                    // Only the input copy is capitalised. For example, "jr" is stored as "jr" in
                    // customerRecord and shown as "Jr" in inputState.
                    setInputState(
                        inputState.copy(
                        suffix = event.text?.replaceFirstChar {
                            it.uppercase(Locale.ROOT)
                        }
                    )
                    )
                }
            }
            is ModifyCustomerEvent.OnCompanyNameChange -> {
                val currentCompanyName = inputState.companyName
                if (event.text != currentCompanyName) {
                    // Company name is kept only in inputState and is not written into
                    // customerRecord.
                    setInputState(inputState.copy(companyName = event.text))
                }
            }
            is ModifyCustomerEvent.OnStateChange -> {
                val currentState = inputState.state
                if (event.text != currentState) {
                    customerRecord?.state = event.text
                    setInputState(inputState.copy(state = event.text))
                }
            }
            is ModifyCustomerEvent.OnCityChange -> {
                val currentCity = inputState.city
                if (event.text != currentCity) {
                    customerRecord?.city = event.text
                    setInputState(inputState.copy(city = event.text))
                }
            }
            is ModifyCustomerEvent.OnStreetChange -> {
                val currentStreet = inputState.street
                if (event.text != currentStreet) {
                    // The form's street value is stored in the record's address field.
                    customerRecord?.address = event.text
                    setInputState(inputState.copy(street = event.text))
                }
            }
            is ModifyCustomerEvent.OnZipChange -> {
                val currentZip = inputState.zipCode
                if (event.text != currentZip) {
                    customerRecord?.postalCode = event.text
                    setInputState(inputState.copy(zipCode = event.text))
                }
            }
            is ModifyCustomerEvent.OnEmailChange -> {
                if (event.text != inputState.email) {
                    customerRecord?.email = event.text
                    setInputState(inputState.copy(email = event.text))
                }
            }
            is ModifyCustomerEvent.OnAlternativeEmailChange -> {
                if (event.text != inputState.alternativeEmail) {
                    customerRecord?.altEmail = event.text
                    setInputState(inputState.copy(alternativeEmail = event.text))
                }
            }
            is ModifyCustomerEvent.OnMobilePhoneChange -> {
                if (event.text != inputState.mobile) {
                    customerRecord?.cellPhone = event.text
                    setInputState(inputState.copy(mobile = event.text))
                }
            }
            is ModifyCustomerEvent.OnHomePhoneChange -> {
                if (event.text != inputState.homePhone) {
                    customerRecord?.homePhone = event.text
                    setInputState(inputState.copy(homePhone = event.text))
                }
            }

            is ModifyCustomerEvent.OnWorkPhoneChange -> {
                if (event.text != inputState.workPhone) {
                    customerRecord?.workPhone = event.text
                    setInputState(inputState.copy(workPhone = event.text))
                }
            }
            is ModifyCustomerEvent.OnFetchCustomer -> {
                fetchCustomer(event.customerId, event.isForced)
            }
            is ModifyCustomerEvent.OnValidateForm -> {
                // Checks the current form values, not customerRecord.
                validateInput(inputState)
            }
            ModifyCustomerEvent.OnSaveCustomer -> {
                saveCustomer()
            }
            else -> {}
        }
    }

    /**
     * Runs on the IO dispatcher, and runCatching turns any exception from convert or
     * updateCustomer into a failure. If no record was fetched, let yields null and the result
     * still counts as a success, so isCustomerSaved receives null through the success branch.
     */
    private fun saveCustomer() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = runCatching {
                customerRecord?.let { updateCustomer(it.convert()) }
            }
            if (result.isSuccess) {
                _isCustomerSaved.postValue(customerRecord)
            }
            result.onFailure {
                _isCustomerSaved.postValue(null)
                // Falls back to a fixed text when the exception has no message.
                emitErrorMessage(it.message ?: "Error saving Customer")
            }
        }
    }

    /**
     * Without isForced, a loaded record is kept and no request is made. A forced fetch replaces
     * both customerRecord and originalRecord, which discards any edits written into the old
     * record.
     */
    private fun fetchCustomer(customerId: Long, isForced: Boolean = false) {
        if (!isForced && customerRecord != null) {
            return
        }
        // Only exceptions thrown by getCustomer reach onFailure. A failed inner Result passes the
        // isSuccess check and is then dropped.
        viewModelScope.launch(Dispatchers.IO) {
            val result = runCatching {
                getCustomer(customerId)
            }
            if (result.isSuccess) {
                // getCustomer returns its own Result; a failed inner result is ignored
                result.getOrNull()?.getOrNull()?.run {
                    // The OnXChange handlers write into customerRecord in place, so originalRecord
                    // keeps a copy of the fetched values.
                    customerRecord = this
                    originalRecord = deepCopy()
                    // StateFlow skips a value equal to its current one, so fetching identical data
                    // again emits nothing new.
                    _stateFlow.emit(toAddCustomerInfoInput())
                }
            }
            result.onFailure {
                emitErrorMessage(it.message ?: "Error fetching Customer")
            }
        }
    }

    /**
     * Sending runs in its own coroutine because a rendezvous send suspends until a collector takes
     * the message, and the caller must not wait for that.
     */
    private fun emitErrorMessage(message: String) {
        viewModelScope.launch {
            exceptionEventChannel.send(message)
        }
    }

    private fun validateInput(
        input: AddCustomerInfoInput,
    ) {
        val validationResult = validateCustomerInfoForm(input)
        // On success the event carries a Customer built from the same input. On failure it carries
        // the validator's error codes.
        val event = if (validationResult.isSuccessful) {
            ValidationEvent.Success(createCustomer(input))
        } else {
            ValidationEvent.Error(
                messages = validationResult.errorCodes,
            )
        }
        viewModelScope.launch {
            validationEventChannel.send(event)
        }
    }

    private fun createCustomer(
        addCustomerInfoInput: AddCustomerInfoInput,
    ): Customer {
        return addCustomerInfoInput.toCustomer()
    }

    /**
     * Cancels any pending fetch, save or channel send still running in this scope.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    /**
     * Returns the same instance the change handlers mutate, so it includes every edit made so far.
     */
    fun getCustomerRecord() = customerRecord

    /**
     * Returns the deep copy made at fetch time, which edits do not change.
     */
    fun getOriginalRecord() = originalRecord


}
