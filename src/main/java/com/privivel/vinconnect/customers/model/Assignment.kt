/*
 * Describes which staff are assigned to one customer, as a record that Gson reads and writes. Each
 * field puts SerializedName and Expose on its backing field, so it keeps its JSON key. It is also
 * still included when Gson is set to handle only exposed fields.
 */
package com.privivel.vinconnect.customers.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every id is a nullable Long, so a missing key can leave it null. Only the two sales-rep name
 * fields are var, so they can be filled in after parsing.
 */
data class Assignment(
	@field:SerializedName("customerId")
    @field:Expose
	val customerId: Long?,
	@field:SerializedName("salesRep")
    @field:Expose
	val salesRep: Long?,
	@field:SerializedName("splitSalesRep")
    @field:Expose
	val splitSalesRep: Long?,
	@field:SerializedName("manager")
    @field:Expose
	val manager: Long?,
	@field:SerializedName("bdAgent")
    @field:Expose
	val bdAgent: Long?,
	@field:SerializedName("customerServiceAgent")
    @field:Expose
	val customerServiceAgent: Long?,
	@field:SerializedName("receiveServiceLeads")
    @field:Expose
	val receiveServiceLeads: Long?,
	@field:SerializedName("receiveServiceParts")
    @field:Expose
	val receiveServiceParts: Long?,
	@field:SerializedName("serviceRep")
    @field:Expose
	val serviceRep: Long?,
	@field:SerializedName("salesRepFirstName")
    @field:Expose
	var salesRepFirstName: String?,
    @field:SerializedName("salesRepLastName")
    @field:Expose
    var salesRepLastName: String?
)
