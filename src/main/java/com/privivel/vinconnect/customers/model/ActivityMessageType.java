/*
 * Lists the activity-center message categories, each tied to the JSON text Gson reads or writes
 * for it and to a display label taken from a string resource.
 */
package com.privivel.vinconnect.customers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.privivel.vinconnect.R;
import com.privivel.vinconnect.util.StringUtils;

/**
 * Defines different types of Messages that can be retrieved from the activity
 * center on a lead or customer.
 */
public enum ActivityMessageType {
	@Expose @SerializedName("All") ALL(R.string.all),
	@Expose @SerializedName("Phones") PHONES(R.string.phones),
	@Expose @SerializedName("Emails") EMAILS(R.string.emails),
	@Expose @SerializedName("Texts") TEXTS(R.string.texts),
	@Expose @SerializedName("Notes") NOTES(R.string.notes),
	@Expose @SerializedName("Surveys") SURVEYS(R.string.surveys),
	@Expose @SerializedName("Communications") COMMUNICATIONS(R.string.communications),
	@Expose @SerializedName("SimpleView") SIMPLE_VIEW(R.string.simple_view);
	
	/**
	 * Set once per constant when the enum class initializes; toString returns this label instead
	 * of the constant name, so use name() wherever the identifier itself is needed.
	 */
	private String str;
	
	ActivityMessageType(int strRes) {
		str = StringUtils.s(strRes);
	}
	
	@Override
	public String toString() {
		return str;
	}
}
