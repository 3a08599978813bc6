/*
 * Shows customer list rows, filling each row view from a CustomerListItem and sorting each new
 * list before display. Its repository, permission and settings fields are injected in the
 * constructor, so they are set before any row is bound. Binding sets the portrait, name, lead
 * status, vehicle, age and sales rep, and greys rows the user cannot view. When
 * showAdditionalCustomerInfo is true it also adds the address and one phone number. canSelect and
 * the grey tint both allow managers and admins, but canSelect reads permissionManager while the
 * tint reads the constructor flag.
 */
package com.privivel.vinconnect.customers

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.bumptech.glide.request.RequestOptions
import com.privivel.design_system.glide.GlideApp
import com.privivel.design_system.glide.GlideOptions
import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.PermissionManager
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.list.BaseListAdapter
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.databinding.CustomerListItemBinding
import com.privivel.vinconnect.util.AddressUtils
import com.privivel.vinconnect.util.DateUtils
import com.privivel.vinconnect.util.StringUtils
import com.privivel.vinconnect.util.colorForStatus
import com.privivel.vinconnect.util.showIf
import javax.inject.Inject

class CustomerAdapter(
        val context: Context,
        private val isAdminOrManager: Boolean,
        private val showAdditionalCustomerInfo : Boolean)
    : BaseListAdapter<CustomerListItem, CustomerListViewHolder>() {

    @Inject
    lateinit var networkRepository: NetworkRepository

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var settings: SharedPreferencesSettings

    /**
     * Resolved once at construction from context, so the colour is not looked up again for each
     * bound row.
     */
    private val greyColor: Int = ContextCompat.getColor(context, R.color.greyed_out_cell)
    /**
     * Shared by every portrait load; a missing or failed image falls back to the avatar drawable.
     */
    private val glideOptions: GlideOptions = GlideOptions()
        .placeholder(R.drawable.ic_avatar_person)
        .error(R.drawable.ic_avatar_person)

    init {
        // Fills the lateinit fields; reading any of them before this runs would throw
        // UninitializedPropertyAccessException.
        VinConnect.instance.networkComponent.inject(this)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup,
                                        viewType: Int): CustomerListViewHolder {
        val binding = CustomerListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CustomerListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CustomerListViewHolder,
                                  item: CustomerListItem) {
        setImageView(holder.thumbnail, item)
        holder.customerName.text = item.fullName
        holder.leadStatus.text = item.leadStatus
        // A null status is mapped to an empty string before colorForStatus picks a colour
        // resource.
        holder.leadStatus.setTextColor(ContextCompat.getColor(context, colorForStatus(item.leadStatus ?: "")))
        // Trim removes the leading space left by a blank year, e.g. year null, make "Honda", model
        // "Civic" joins to " Honda Civic", which trims to "Honda Civic".
        holder.leadVehicle.text = getLeadVehicle(item).trim()
        holder.date.text = DateUtils.formatAge(item.leadCreatedDate)
        holder.customerName.maxLines = 1
        holder.leadVehicle.maxLines = 2
        // The hot indicator is always hidden
        holder.isHot.showIf(false, true)
        // Grey only when the row cannot be viewed and the user is neither admin nor manager; null
        // clears the tint so a recycled view does not keep the grey of an earlier row.
        val backgroundTint: ColorStateList? =
            if (!item.canViewCustomer && !isAdminOrManager) {
                ColorStateList.valueOf(greyColor)
            } else {
                null
            }
        ViewCompat.setBackgroundTintList(holder.itemView, backgroundTint)

        // Both branches set visibility because holders are reused across rows.
        if (item.leadStatus.isNullOrEmpty()) {
            holder.leadStatus.visibility = View.GONE
        } else {
            holder.leadStatus.visibility = View.VISIBLE
        }

        // When non-empty, the make and model text replaces the vehicle text set above.
        if (item.getVehicleMakeModel().isNullOrEmpty()) {
            holder.leadVehicle.visibility = View.GONE
        } else {
            holder.leadVehicle.visibility = View.VISIBLE
            holder.leadVehicle.text = item.getVehicleMakeModel()
        }

        // The rep line is shown when either name part is present; the text is still formatted when
        // both parts are missing.
        holder.salesPerson.showIf(!item.salesRepFirstName.isNullOrEmpty() || !item.salesRepLastName.isNullOrEmpty(), true)
        holder.salesPerson.text = context.getString(R.string.customer_belongs_to_sales_rep, item.salesRepFirstName, item.salesRepLastName)

        if (showAdditionalCustomerInfo) {

            val globalCustomerAddress = item.address

            if (globalCustomerAddress.isNullOrEmpty()) {
                holder.customerAddress.visibility = View.GONE
            } else {
                holder.customerAddress.visibility = View.VISIBLE
                holder.customerAddress.text = globalCustomerAddress
            }

            // Only the first non-empty number is shown, checked in the order cell, then home, then
            // work.
            if (item.cellPhone.isNullOrEmpty().not()) {
                holder.customerPhone.text = String.format(context.getString(R.string.cell_phone_label_format), StringUtils.formatPhoneNumber(item.cellPhone ?: ""))
            } else if (item.homePhone.isNullOrEmpty().not()) {
                holder.customerPhone.text = String.format(context.getString(R.string.home_phone_label_format), StringUtils.formatPhoneNumber(item.homePhone ?: ""))
            } else if (item.workPhone.isNullOrEmpty().not()) {
                holder.customerPhone.text = String.format(context.getString(R.string.work_phone_label_format), StringUtils.formatPhoneNumber(item.workPhone ?: ""))
            } else {
                // With no number the phone view is hidden and binding ends here.
                holder.customerPhone.visibility = View.GONE
                return
            }

            // Reset to visible because a reused holder may have been hidden by an earlier row.
            holder.customerPhone.visibility = View.VISIBLE
        }
    }

    /**
     * Clears old items, then passes a sorted copy in CustomerListItem's natural order; custList
     * must not be null, since !! throws on null.
     */
    override fun setItems(custList: MutableList<CustomerListItem>?) {
        clearItems()
        super.setItems(custList!!.sorted())
    }

    fun setImageView(imageView: ImageView, item: CustomerListItem) {
        // The portrait URL comes from the repository, keyed by globalCustomerId, and is cropped to
        // a circle after the shared placeholder options are applied.
        GlideApp.with(imageView)
            .load(networkRepository.getAuthenticatedPortraitGlideUrl(item.globalCustomerId))
            .apply(glideOptions)
            .apply(RequestOptions.circleCropTransform())
            .into(imageView)
    }

    override fun canSelect(customerListItem: CustomerListItem): Boolean {
        // Viewable customers are selectable by anyone; other customers only by managers or admins.
        return (customerListItem.canViewCustomer || permissionManager.isManagerOrAdmin)
    }

    private fun getLeadVehicle(item: CustomerListItem): CharSequence {
        // Sometimes year returns null
        val year = if (item.vehicleYear != null) {
            when(item.vehicleYear) {
                0 -> ""
                else -> item.vehicleYear.toString()
            }
        } else {
            ""
        }

        // A null make or model is dropped, but an empty year stays in the list and joins as a
        // leading space.
        return listOf(year, item.vehicleMake, item.vehicleModel)
            .asSequence()
            .filterNotNull()
            .joinToString(" ")
    }

    fun formatAddress(item: CustomerListItem) : String {
        val address = item.address
        val city = item.city
        val state = item.state
        val zipCode = item.postalCode

        // Combines the street address, city, state and postal code through
        // AddressUtils.createAddress, passing null as its last argument.
        return AddressUtils.createAddress(address, city, state, zipCode, null)
    }
}
