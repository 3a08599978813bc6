/*
 * A list row that shows a customer's name and portrait together with one lead's status, primary
 * vehicle and age. Callers either fill it directly through the set methods or call setupView,
 * which chooses between data already in hand and network loads through the injected
 * NetworkRepository. Lead status and age come from a LiveData observed on the caller's
 * LifecycleOwner. The vehicle and the customer name come from coroutines in that owner's
 * lifecycleScope, which run the request on IO and write the views on Main. The visible texts are
 * saved and restored through a Bundle.
 */
package com.privivel.vinconnect.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope

import com.privivel.design_system.glide.GlideApp
import com.privivel.design_system.glide.GlideOptions
import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.leads.models.LeadItem
import com.privivel.vinconnect.leads.models.LeadListItem
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.net.Status
import com.privivel.vinconnect.util.colorForStatus
import com.privivel.vinconnect.util.coroutineExceptionHandler
import com.privivel.vinconnect.util.formatAge
import com.privivel.vinconnect.util.toCapitalized

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomerCell : RelativeLayout {

	companion object {
		/**
		 * These are the Bundle keys for the four texts; onSaveInstanceState writes them and
		 * onRestoreInstanceState reads the same keys back.
		 */
		private const val KEY_CUSTOMER_NAME = "key:customerName"
		private const val KEY_STATUS = "key:status"
		private const val KEY_VEHICLE = "key:vehicle"
		private const val KEY_AGE = "key:age"

		/**
		 * When setupView gets this id and no name, it skips the customer lookup, so the name text
		 * stays as it was.
		 */
		private const val INVALID_CUSTOMER_ID = -1L
	}

	/**
	 * This is only injected outside edit mode, so in the layout editor any use, such as
	 * setImageView or the load methods, throws UninitializedPropertyAccessException.
	 */
	@Inject
	lateinit var networkRepository: NetworkRepository
	private val customerName: TextView
	private val status: TextView
	private val vehicle: TextView
	private val duration: TextView
	private val imageView: ImageView
	private val coroutineExceptionHandler = coroutineExceptionHandler()
	/**
	 * Set only by lead-info LOADING; SUCCESS and ERROR clear it, and the vehicle request also
	 * clears it when it returns, whatever the outcome.
	 */
	var isLoading = false
		private set
	private var leadInfo: LiveData<RetrofitStatus<LeadItem>>? = null
	private var vehicleJob: Job? = null

	@JvmOverloads
	constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attr, defStyleAttr) {
		if (!isInEditMode) {
			VinConnect.instance.networkComponent.inject(this)
		}

		// Inflating with this view as root attaches the layout's children to it, so the
		// findViewById calls below can find them.
		inflate(context, R.layout.customer_cell, this)

		customerName = findViewById(R.id.customer)
		status = findViewById(R.id.status)
		vehicle = findViewById(R.id.vehicle)
		duration = findViewById(R.id.duration)
		imageView = findViewById(R.id.thumbnail)

		if (!isInEditMode) {
			// The default icon stays until setImageView loads a portrait for a positive id.
			GlideApp.with(context).load(R.drawable.ic_person)
				.apply(GlideOptions.circleCropTransform())
				.into(imageView)
		}
	}

	fun setupView(
		owner: LifecycleOwner,
		customerId: Long,
		customerName: String?,
		leadId: Long?,
		activeLeadListItem: LeadListItem? = null
	) {
		// A non-empty name is used without any request; a null or empty name with a real id is
		// fetched instead.
		if (customerName?.isNotEmpty() == true) {
			setCustomerInfo(customerId, customerName)
		} else if (customerId != INVALID_CUSTOMER_ID) {
			loadCustomerInfo(owner, customerId)
		}

		// A positive lead id loads status and age in one request and the vehicle in another;
		// otherwise the list item sets all three at once, and a null item leaves them untouched.
		if (leadId != null && leadId > 0) {
			loadLeadItem(owner, leadId)
			loadLeadPrimaryVehicle(owner, leadId)
		} else {
			activeLeadListItem?.let { setLeadInfo(it) }
		}
	}

	fun setCustomerInfo(customerId: Long, name: String?) {
		setImageView(customerId)
		customerName.text = name
	}

	fun setLeadInfo(lead: LeadListItem?) {
		lead?.let {
			setLeadInfo(it.leadStatusType?.toString(), it.getVehicle(), it.leadCreated)
		}
	}

	fun setLeadInfo(lead: LeadItem?) {
		lead?.let {
			// When the type's isRetail is non-null, statusType is shown; otherwise the type's own
			// string, which may be null.
			val leadStatusType = if (it.type?.isRetail != null) it.statusType else it.type?.string
			setLeadStatus(leadStatusType)
			setLeadAge(it.leadCreatedDate)
		}
	}

	private fun setLeadInfo(status: String?, vehicle: String?, date: Date?) {
		setLeadStatus(status)
		this.vehicle.text = vehicle
		// formatAge is called on a nullable Date, so a null date is passed straight to it.
		duration.text = date.formatAge()
	}

	private fun setLeadStatus(status: String?) {
		this.status.text = status?.toCapitalized()
		this.status.setTextColor(
			ContextCompat.getColor(
				context,
				colorForStatus(status ?: "")
			)
		)
	}

	internal fun setVehicle(vehicle: String?) {
		this.vehicle.text = vehicle
	}

	fun setLeadAge(date: Date?) {
		duration.text = date.formatAge()
	}

	fun setInfo(customerId: Long, name: String?, status: String?, vehicle: String?, date: Date?) {
		setImageView(customerId)
		customerName.text = name
		setLeadStatus(status)
		this.vehicle.text = vehicle
		duration.text = date.formatAge()
	}

	fun loadLeadItem(
		owner: LifecycleOwner,
		leadId: Long
	) {
		// A non-positive id returns early and leaves the earlier observer in place.
		if (leadId <= 0) return

		// The previous lead's observer is removed, so its late answer cannot overwrite this lead.
		leadInfo?.removeObservers(owner)
		val data = networkRepository.loadLeadInfo(leadId)
		leadInfo = data
		data.observe(owner) {
			when (it?.status) {
				Status.SUCCESS -> {
					// A SUCCESS with no response body still clears isLoading.
					it?.response?.let {
						setLeadInfo(it)
					}
					isLoading = false
				}
				Status.LOADING -> isLoading = true
				Status.ERROR -> isLoading = false
				null -> {}
			}
		}
	}

	// Shows the lead's first vehicle as its primary vehicle
	fun loadLeadPrimaryVehicle(
		owner: LifecycleOwner,
		leadId: Long
	) {
		if (leadId <= 0) return
		// The previous lead's request is cancelled, so its late answer cannot overwrite this lead.
		vehicleJob?.cancel()
		vehicleJob = owner.lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
			val response = networkRepository.getLeadVehicles(leadId)
			isLoading = false
			withContext(Dispatchers.Main) {
				if (response.isSuccess) {
					// takeIf keeps first() from throwing: an empty list gives null, which clears
					// the vehicle text, while a failed response leaves the text unchanged.
					val vehicle = response.response?.items?.takeIf { it.isNotEmpty() }?.first()
					setVehicle(vehicle?.getVehicleString())
				}
			}
		}
	}

	fun loadCustomerInfo(
		owner: LifecycleOwner,
		customerId: Long
	) {
		owner.lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
			val response = networkRepository.getCustomerAsync(customerId)
			withContext(Dispatchers.Main) {
				// A failed response or a missing body leaves the current name and portrait in
				// place.
				if (response.isSuccess) {
					response.response?.let {
						setCustomerInfo(customerId, it.fullName)
					}
				}
			}
		}
	}

	private fun setImageView(customerId: Long) {
		// Ids of 0 or below keep the current image, for example the constructor's default icon.
		if (customerId > 0) {
			GlideApp.with(context).load(networkRepository.getAuthenticatedPortraitGlideUrl(customerId))
				.apply(GlideOptions.circleCropTransform())
				.placeholder(R.drawable.ic_avatar_person)
				.error(R.drawable.ic_avatar_person)
				.into(imageView)
		}
	}

	override fun onSaveInstanceState(): Parcelable? {
		// The parent state is nested under "superState" so that onRestoreInstanceState can hand it
		// back to super.
		val bundle = Bundle()
		bundle.putParcelable("superState", super.onSaveInstanceState())
		bundle.putCharSequence(KEY_CUSTOMER_NAME, customerName.text)
		bundle.putCharSequence(KEY_STATUS, status.text)
		bundle.putCharSequence(KEY_VEHICLE, vehicle.text)
		bundle.putCharSequence(KEY_AGE, duration.text)
		return bundle
	}

	override fun onRestoreInstanceState(state: Parcelable?) {
		// If the state is not a Bundle, the texts are left as they are and super receives null.
		val bundle = state as? Bundle
		bundle?.let {
			customerName.text = it.getCharSequence(KEY_CUSTOMER_NAME)
			status.text = it.getCharSequence(KEY_STATUS)
			vehicle.text = it.getCharSequence(KEY_VEHICLE)
			duration.text = it.getCharSequence(KEY_AGE)
		}
		super.onRestoreInstanceState(bundle?.getParcelable<Parcelable>("superState"))
	}
}
