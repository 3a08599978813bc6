package com.privivel.vinconnect.customers.model;

import android.os.Parcelable;

/**
 * Customer types must also be Parcelable, so any implementation has to supply its own CREATOR and
 * keep its write and read order in step.
 */
public interface Customer extends Parcelable {	
	String getFullName();
	long getGlobalCustomerId();
	String getCellPhone();
	String getEmail();
	String getWorkPhone();
	String getHomePhone();
	
	void setFullName(String fullName);
	void setGlobalCustomerId(long globalCustomerId);
	void setCellPhone(String cellPhone);
	void setEmail(String email);
	void setWorkPhone(String workPhone);
	void setHomePhone(String homePhone);
}
