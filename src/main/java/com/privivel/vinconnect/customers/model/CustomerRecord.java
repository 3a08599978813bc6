package com.privivel.vinconnect.customers.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.PhoneNumberUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings;
import com.privivel.vinconnect.core.models.Address;
import com.privivel.vinconnect.core.models.Address.AddressType;
import com.privivel.vinconnect.core.models.Email;
import com.privivel.vinconnect.core.models.Email.EmailType;
import com.privivel.vinconnect.core.models.Name;
import com.privivel.vinconnect.core.models.PhoneType;
import com.privivel.vinconnect.customers.model.phone.CustomerPhone;
import com.privivel.vinconnect.util.ArrayUtils;
import com.privivel.vinconnect.util.StringUtils;

import java.util.ArrayList;

/**
 * Class to represent an Customer object from the server.
 */
public class CustomerRecord implements Customer {

    /**
     * Holds the server's "accountId"; Gson maps it by the serialized name, so renaming the field
     * keeps the JSON working but renaming the annotation value does not.
     */
    @Expose
    @SerializedName("accountId")
    private long globalCustomerId;

    @Expose
    @SerializedName("dealerId")
    private long dealerId;

    /**
     * Every accessor in this class reads or writes only element 0 of this array; later elements
     * are kept and parcelled but never consulted.
     */
    @Expose
    @SerializedName("contacts")
    private com.privivel.vinconnect.customers.model.CustomerContactInfo customerContactInfos[];


    private ArrayList<String> phoneNumberList = new ArrayList<>(3);

    private ArrayList<String> emailList = new ArrayList<>(2);

    /**
     * -1 is the value while no lead has been set.
     */
    private long activeLeadId = -1L;

    // Accessor methods
    @Override
    public long getGlobalCustomerId() {
        return globalCustomerId;
    }

    @Override
    public void setGlobalCustomerId(long globalCustomerId) {
        this.globalCustomerId = globalCustomerId;
    }

    public long getDealerId() {
        return dealerId;
    }

    public void setDealerId(long dealerId) { this.dealerId = dealerId; }


    public com.privivel.vinconnect.customers.model.CustomerContactInfo[] getCustomerContactInfos() {
        return customerContactInfos;
    }

    public void setCustomerContactInfos(com.privivel.vinconnect.customers.model.CustomerContactInfo[] customerContactInfos) {
        this.customerContactInfos = customerContactInfos;
    }

    public void setPhoneListItem(String phoneNumber){
        phoneNumberList.add(phoneNumber);
    }

    /**
     * Returns null rather than throwing when position is past the end; a negative position still
     * throws from ArrayList.get.
     */
    public String getPhoneListItem(int position){
        if ((phoneNumberList != null) && (phoneNumberList.size() > position))
        {
            return phoneNumberList.get(position);
        }
        else
        {
            return null;
        }
    }

    /**
     * Builds a fresh list from the contact info, not from phoneNumberList, always in HOME, WORK,
     * CELL order and skipping absent types, so it holds at most three entries.
     */
    public ArrayList<CustomerPhone> getPhoneNumberList(){
        ArrayList<CustomerPhone> customerPhones= new ArrayList<>();

        if(getPhoneObject(PhoneType.HOME)!=null) {
            customerPhones.add(getPhoneObject(PhoneType.HOME));
        }

        if(getPhoneObject(PhoneType.WORK)!=null) {
            customerPhones.add(getPhoneObject(PhoneType.WORK));
        }

        if(getPhoneObject(PhoneType.CELL)!=null) {
            customerPhones.add(getPhoneObject(PhoneType.CELL));
        }

        return customerPhones;
    }

    /**
     * Removes only the first entry equal to phoneNumber and reports whether one was found.
     */
    public boolean removePhoneListItem(String phoneNumber){
        return phoneNumberList.remove(phoneNumber);
    }

    public int getPhoneListSize(){
        return phoneNumberList.size();
    }

    // returns the number of emails
    public int getEmailListSize(){
        return emailList.size();
    }

    public void setEmailListItem(String email){
        emailList.add(email);
    }

    /**
     * Same bounds rule as getPhoneListItem: null past the end, exception for a negative position.
     */
    public String getEmailListItem(int position){
        if ((emailList != null) && (emailList.size() > position))
        {
            return emailList.get(position);
        }
        else
        {
            return null;
        }
    }

    public boolean removeEmailListItem(String email){
        return emailList.remove(email);
    }

    /**
     * Get Name object from CustomerContactInfo
     * @return - Name object
     */
    private Name getNameObject() {
        Name name = null;

        CustomerContactInfo customerContactInfo = getCustomerContactInfo(0);

        if (customerContactInfo != null) {
            name = customerContactInfo.getName();
        }

        return name;
    }

    /**
     * Returns empty or non-null value CustomerContactInfo at index specified
     *
     * @param index - position in array
     * @return CustomerContactInfo specified or null
     */
    private CustomerContactInfo getCustomerContactInfo(int index) {
        CustomerContactInfo customerContactInfo = null;

        CustomerContactInfo array[] = getCustomerContactInfos();

        if ((array != null) && (array.length > index)) {
            customerContactInfo = array[index];
        }

        return customerContactInfo;
    }

    /**
     * Initialize customer contact info object
     * @return blank CustomerContactInfo object
     */
    private CustomerContactInfo setupCustomerContactInfoObject() {
        CustomerContactInfo customerContactInfo = new CustomerContactInfo();

        setCustomerContactInfos(new CustomerContactInfo[] { customerContactInfo });

        return customerContactInfo;
    }

    /**
     * Try to obtain name object in an already setup CustomerContactInfo, if not, create objects
     * @return name object
     */
    private Name setupNameObject() {
        Name name = null;

        // Attempt to get the object.  If NULL, create object.
        CustomerContactInfo customerContactInfo = getCustomerContactInfo(0);

        if (customerContactInfo == null) {
            //need to create contact info object
            customerContactInfo = setupCustomerContactInfoObject();
        }

        name = new Name();
        customerContactInfo.setName(name);
        return name;
    }

    @Override
    public String getFullName() {
        // Stays null when there is no Name object, which is distinct from the empty string
        // produced when every part is null.
        String fullName = null;

        Name name = getNameObject();

        if (name != null) {
            fullName = StringUtils.join(" ",
                    (name.getFirstName() != null) ? name.getFirstName() : "",
                    (name.getMiddleName() != null) ? name.getMiddleName() : "",
                    (name.getLastName() != null) ? name.getLastName() : "",
                    (name.getSuffix() != null ) ? name.getSuffix() : "");

            // Missing parts still leave their separating spaces. For example, first "Ann", no
            // middle, last "Lee" joins to "Ann  Lee" and becomes "Ann Lee". A single replace pass
            // cannot merge longer runs: with only a first name and a suffix, three spaces collapse
            // to two.
            fullName = fullName.trim().replace("  "," ");
        }

        return fullName;
    }

    @Override
    public void setFullName(String fullName) {
        // Not supported at this time
    }

    public String getSuffixName(){
        String suffix = null;

        Name name = getNameObject();

        if (name != null) {
            suffix = name.getSuffix();
        }

        return suffix;
    }

    public String getFirstName() {
        String firstName = null;

        Name name = getNameObject();

        if (name != null) {
            firstName = name.getFirstName();
        }

        return firstName;
    }

    /**
     * Creates the contact info and Name as needed, so a setter never drops the value. A null value
     * is stored as null; others are trimmed.
     */
    public void setFirstName(String firstName) {
        Name name = getNameObject();

        if(name==null) {
            //name object doesn't exist
            name = setupNameObject();
        }

        name.setFirstName((firstName != null) ? firstName.trim() : firstName);
    }

    public String getMiddleName() {
        String middleName = null;

        Name name = getNameObject();

        if (name != null) {
            middleName = name.getMiddleName();
        }

        return middleName;
    }

    public void setMiddleName(String middleName) {
        Name name = getNameObject();

        if(name==null) {
            //name object doesn't exist
            name = setupNameObject();
        }

        name.setMiddleName((middleName != null) ? middleName.trim() : middleName);
    }

    public String getLastName() {
        String lastName = null;

        Name name = getNameObject();

        if (name != null) {
            lastName = name.getLastName();
        }

        return lastName;
    }

    public void setLastName(String lastName) {
        Name name = getNameObject();

        if(name==null) {
            //name object doesn't exist
            name = setupNameObject();
        }

        name.setLastName((lastName != null) ? lastName.trim() : lastName);
    }

    public void setSuffix(String suffix) {
        Name name = getNameObject();

        if(name==null) {
            //name object doesn't exist
            name = setupNameObject();
        }

        name.setSuffix((suffix != null) ? suffix.trim() : suffix);
    }

    public String getSuffix() {
        String suffix = null;

        Name name = getNameObject();

        if (name != null) {
            suffix = name.getSuffix();
        }

        return suffix;
    }

    /**
     * Get single phone object for a specific type
     * @param phoneType - phone number type
     * @return - CustomerPhone object of type specified
     */
    public CustomerPhone getPhoneObject(PhoneType phoneType) {
        CustomerPhone customerPhoneResp = null;

        CustomerContactInfo customerContactInfo = getCustomerContactInfo(0);

        if (customerContactInfo != null) {

            CustomerPhone[] customerPhones = customerContactInfo.getCustomerPhones();

            if (customerPhones != null) {

                for (CustomerPhone currentCustomerPhone : customerPhones) {

                    if (currentCustomerPhone != null) {

                        if (currentCustomerPhone.phoneType == phoneType) {
                            customerPhoneResp = currentCustomerPhone;
                            break;
                        }
                    }
                }
            }
        }

        return customerPhoneResp;
    }

    /**
     * Function to add a CustomerPhone object to existing CustomerContactInfo
     * @param phoneType - phone number type
     * @return CustomerPhone object of type specified
     */
    private CustomerPhone setupPhoneObject(PhoneType phoneType) {
        CustomerPhone customerPhone = null;

        CustomerContactInfo customerContactInfo = getCustomerContactInfo(0);

        if (customerContactInfo == null) {
            //contact info object doesn't exist
            customerContactInfo = setupCustomerContactInfoObject();
        }

        //used to see if we need to add phone obj to a new array or append to existing array.
        CustomerPhone customerPhones[] = customerContactInfo.getCustomerPhones();

        //now create a phone object of the specified type
        customerPhone = new CustomerPhone(phoneType, "",null,null);
        // Set again directly after construction so the field is certain to match the type that
        // getPhoneObject compares against.
        customerPhone.phoneType = phoneType;

        //if we didn't get any phone objects, then just add the one we need.
        //If we got phone objects, then we will have to append the one we need.
        if (customerPhones == null) {
            customerPhones = new CustomerPhone[] { customerPhone };
        } else {
            customerPhones = ArrayUtils.concat(customerPhones, new CustomerPhone[] { customerPhone });
        }

        customerContactInfo.setCustomerPhones(customerPhones);
        return customerPhone;
    }

    @Override
    public String getCellPhone() {
        String retVal = null;

        CustomerPhone customerPhone = getPhoneObject(PhoneType.CELL);

        if (customerPhone != null) {
            retVal = customerPhone.formatPhoneNumber();
        }

        return retVal;
    }

    /**
     * stripSeparators keeps dialable characters and drops formatting, so "(555) 123-4567" is
     * stored as "5551234567"; the getter then reformats it.
     */
    @Override
    public void setCellPhone(String cellPhone) {
        CustomerPhone customerPhone = getPhoneObject(PhoneType.CELL);

        if(customerPhone==null) {
            //phone obj of type cell doesn't exist
            customerPhone = setupPhoneObject(PhoneType.CELL);
        }

        String strippedPhoneNumber = PhoneNumberUtils.stripSeparators(cellPhone);

        customerPhone.number = strippedPhoneNumber;
    }

    @Override
    public String getWorkPhone() {
        String retVal = null;

        CustomerPhone customerPhone = getPhoneObject(PhoneType.WORK);

        if (customerPhone != null) {
            retVal = customerPhone.formatPhoneNumber();
        }

        return retVal;
    }

    /**
     * The parameter name suggests a day phone, but the value is stored as the WORK type.
     */
    @Override
    public void setWorkPhone(String dayPhone){
        CustomerPhone customerPhone = getPhoneObject(PhoneType.WORK);

        if(customerPhone==null) {
            //phone obj of type work doesn't exist
            customerPhone = setupPhoneObject(PhoneType.WORK);
        }

        String strippedPhoneNumber = PhoneNumberUtils.stripSeparators(dayPhone);

        customerPhone.number = strippedPhoneNumber;
    }

    @Override
    public String getHomePhone() {
        String retVal = null;

        CustomerPhone customerPhone = getPhoneObject(PhoneType.HOME);

        if (customerPhone != null) {
            retVal = customerPhone.formatPhoneNumber();
        }

        return retVal;
    }

    /**
     * The parameter name suggests an evening phone, but the value is stored as the HOME type.
     */
    @Override
    public void setHomePhone(String evePhone) {
        CustomerPhone customerPhone = getPhoneObject(PhoneType.HOME);

        if(customerPhone==null) {
            //phone obj of type home doesn't exist
            customerPhone = setupPhoneObject(PhoneType.HOME);
        }

        String strippedPhoneNumber = PhoneNumberUtils.stripSeparators(evePhone);
        customerPhone.number = strippedPhoneNumber;
    }

    /**
     * Get Email Object of specified type
     * @param emailType type of email address
     * @return Email object
     */
    private Email getEmailObject(EmailType emailType) {
        Email emailResp = null;

        CustomerContactInfo customerContactInfo = getCustomerContactInfo(0);

        if (customerContactInfo != null) {

            Email customerEmails[] = customerContactInfo.getCustomerEmails();

            if (customerEmails != null) {

                for (Email currentCustomerPhone : customerEmails) {

                    if (currentCustomerPhone != null) {

                        if (currentCustomerPhone.getEmailType() == emailType) {
                            emailResp = currentCustomerPhone;
                            break;
                        }
                    }
                }
            }
        }

        return emailResp;
    }

    /**
     * Add Email Object to existing CustomerContactInfo Object
     * @param emailType type of email address
     * @return type of email created
     */
    private Email createEmailObject(EmailType emailType) {
        Email email = null;

        CustomerContactInfo customerContactInfo = getCustomerContactInfo(0);

        if (customerContactInfo == null) {
            //contact info object doesn't exist
            customerContactInfo = setupCustomerContactInfoObject();
        }

        //used to see if we need to add email obj to a new array or append to existing array.
        Email emails[] = customerContactInfo.getCustomerEmails();

        //now create a email object of the specified type
        email = new Email();

        email.setEmailType(emailType);

        //if we didn't get any email objects, then just add the one we need.
        //If we got email objects, then we will have to append the one we need.
        if (emails == null) {
            emails = new Email[] { email };
        } else {
            emails = ArrayUtils.concat(emails, new Email[] { email });
        }

        customerContactInfo.setCustomerEmails(emails);
        return email;
    }

    @Override
    public String getEmail() {
        String email = null;

        Email emailObj = getEmailObject(EmailType.EMAIL);

        if (emailObj != null) {
            email = emailObj.getEmailAddress();
        }

        return email;
    }

    @Override
    public void setEmail(String email) {
        Email emailObj = getEmailObject(EmailType.EMAIL);

        if(emailObj==null) {
            //Email obj of type EMAIL doesn't exist
            emailObj = createEmailObject(EmailType.EMAIL);
        }

        emailObj.setEmailAddress(email);
    }

    public String getAltEmail() {
        String email = null;

        Email emailObj = getEmailObject(EmailType.ALT_EMAIL);

        if (emailObj != null) {
            email = emailObj.getEmailAddress();
        }

        return email;
    }

    public void setAltEmail(String email){
        Email emailObj = getEmailObject(EmailType.ALT_EMAIL);

        if(emailObj==null) {
            //Email obj of type ALT_EMAIL doesn't exist
            emailObj = createEmailObject(EmailType.ALT_EMAIL);
        }

        emailObj.setEmailAddress(email);
    }

    /**
     * Get Address object of specified type
     * @param addressType type of address
     * @return Address object
     */
    private Address getAddressObject(AddressType addressType) {
        Address address = null;

        CustomerContactInfo customerContactInfo = getCustomerContactInfo(0);

        if (customerContactInfo != null) {

            Address[] addresses = customerContactInfo.getAddresses();

            if (addresses != null) {

                for (Address currentAddress : addresses) {

                    if (currentAddress.getAddressType() == addressType) {
                        address = currentAddress;
                        break;
                    }
                }
            }
        }

        return address;
    }

    /**
     * Add address object of specified type to existing CustomerContactInfo object
     * @param addressType for the address to be created
     * @return Address object of specified type
     */
    private Address createAddressObject(AddressType addressType) {
        Address address = null;

        CustomerContactInfo customerContactInfo = getCustomerContactInfo(0);

        if (customerContactInfo == null) {
            //contact info object doesn't exist
            customerContactInfo = setupCustomerContactInfoObject();
        }

        //used to see if we need to add address obj to a new array or append to existing array.
        Address addresses[] = customerContactInfo.getAddresses();

        address = new Address();

        address.setAddressType(addressType);

        //if we didn't get any address objects, then just add the one we need.
        //If we got address objects, then we will have to append the one we need.
        if (addresses == null) {
            addresses = new Address[] { address };
        } else {
            addresses = ArrayUtils.concat(addresses, new Address[] { address });
        }

        customerContactInfo.setAddresses(addresses);
        return address;
    }

    /**
     * All address accessors work only on the PRIMARY address; other types are never read or
     * created here.
     */
    public String getFullAddress() {
        String fullAddress = null;

        Address addressObj = getAddressObject(AddressType.PRIMARY);

        if (addressObj != null) {
            fullAddress = addressObj.formatAddress();
        }

        return fullAddress;
    }

    public String getAddress() {
        String address = null;

        Address addressObj = getAddressObject(AddressType.PRIMARY);

        if (addressObj != null) {
            address = addressObj.getAddressLineOne();
        }

        return address;
    }

    public void setAddress(String address){
        Address addressObj = getAddressObject(AddressType.PRIMARY);

        if(addressObj==null) {
            //Address obj of type PRIMARY doesn't exist
            addressObj = createAddressObject(AddressType.PRIMARY);
        }

        addressObj.setAddressLineOne(address);
    }

    public String getCity() {
        String city = null;

        Address addressObj = getAddressObject(AddressType.PRIMARY);

        if (addressObj != null) {
            city = addressObj.getCity();
        }

        return city;
    }

    public void setCity(String city){
        Address addressObj = getAddressObject(AddressType.PRIMARY);

        if(addressObj==null) {
            //Address obj of type PRIMARY doesn't exist
            addressObj = createAddressObject(AddressType.PRIMARY);
        }

        addressObj.setCity(city);
    }

    public String getState() {
        String state = null;

        Address addressObj = getAddressObject(AddressType.PRIMARY);

        if (addressObj != null) {
            state = addressObj.getState();
        }

        return state;
    }

    public void setState(String state){
        Address addressObj = getAddressObject(AddressType.PRIMARY);

        if(addressObj==null) {
            //Address obj of type PRIMARY doesn't exist
            addressObj = createAddressObject(AddressType.PRIMARY);
        }

        addressObj.setState(state);
    }

    public String getPostalCode() {
        String postalCode = null;

        Address addressObj = getAddressObject(AddressType.PRIMARY);

        if (addressObj != null) {
            postalCode = addressObj.getPostalCode();
        }

        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        Address addressObj = getAddressObject(AddressType.PRIMARY);

        if(addressObj==null) {
            //Address obj of type PRIMARY doesn't exist
            addressObj = createAddressObject(AddressType.PRIMARY);
        }

        addressObj.setPostalCode(postalCode);
    }

    public String getCounty() {
        String county = null;

        Address addressObj = getAddressObject(AddressType.PRIMARY);

        if (addressObj != null) {
            county = addressObj.getCounty();
        }

        return county;
    }

    public void setCounty(String county){
        Address addressObj = getAddressObject(AddressType.PRIMARY);

        if(addressObj==null) {
            //Address obj of type PRIMARY doesn't exist
            addressObj = createAddressObject(AddressType.PRIMARY);
        }

        addressObj.setCounty(county);
    }

    public String getCountry() {
        String country= null;

        Address addressObj = getAddressObject(AddressType.PRIMARY);

        if (addressObj != null) {
            country = addressObj.getCountry();
        }

        return country;
    }

    public void setCountry(String country) {
        Address addressObj = getAddressObject(AddressType.PRIMARY);

        if(addressObj==null) {
            //Address obj of type PRIMARY doesn't exist
            addressObj = createAddressObject(AddressType.PRIMARY);
        }

        addressObj.setCountry(country);
    }

    /**
     * Returns false when there is no contact info, so a record that has not been loaded reads as
     * not contactable.
     */
    public boolean isEmailEnabled() {
        boolean retVal = false;
        CustomerContactInfo customerEmailObj = getCustomerContactInfo(0);

        if (customerEmailObj != null && !customerEmailObj.isDoNotEmail()) {
            retVal = true;
        }

        return retVal;
    }

    public boolean isPhoneEnabled() {
        boolean retVal = false;
        CustomerContactInfo customerPhoneObj = getCustomerContactInfo(0);

        if (customerPhoneObj != null && !customerPhoneObj.isDoNotCall()) {
            retVal = true;
        }

        return retVal;
    }

    /**
     * Returns false for a null type or when no phone of that type exists; otherwise the phone
     * decides, using the settings.
     */
    public boolean isPhoneSMSEnabled(PhoneType phoneType, SharedPreferencesSettings settings) {
        boolean retVal = false;

        if (phoneType != null) {

            CustomerPhone phoneObj = getPhoneObject(phoneType);
            retVal = phoneObj != null && phoneObj.isSmsEnabled(settings);
        }

        return retVal;
    }

    public String getNote(){

        String retVal = null;

        CustomerContactInfo customerContactInfo = getCustomerContactInfo(0);

        if(customerContactInfo !=null){
            retVal = customerContactInfo.getCustomerNotes();
        }
        return retVal;
    }

    /**
     * Unlike the other setters, this does not create contact info, so the note is silently dropped
     * while no contact exists.
     */
    public void setNote(String note) {

        CustomerContactInfo customerContactInfo = getCustomerContactInfo(0);

        if(customerContactInfo !=null){
            customerContactInfo.setCustomerNotes(note);
        }
    }

    public long getActiveLeadId() {
        return activeLeadId;
    }

    public void setActiveLeadId(long activeLeadId){
        this.activeLeadId = activeLeadId;
    }

    /**
     * Copies the record by writing it to a Parcel and reading it back, so only the fields in
     * writeToParcel survive. The parcel must be rewound to position 0 before reading, and it is
     * recycled afterwards.
     */
    public CustomerRecord deepCopy(){
        Parcel parcel = Parcel.obtain();

        parcel.writeParcelable(this, 0);

        parcel.setDataPosition(0);

        CustomerRecord cr = parcel.readParcelable(CustomerRecord.class.getClassLoader());

        parcel.recycle();

        return cr;
    }

    /**
     * Maps only contact 0's name, primary address, phones, emails and note, plus the ids. The
     * county, country, lead id and local lists are not carried over.
     */
    public CustomerListItem convert(){
        CustomerListItem customerListItem = new CustomerListItem();

        customerListItem.setFullName(this.getFullName());
        customerListItem.setFirstName(this.getFirstName());
        customerListItem.setMiddleName(this.getMiddleName());
        customerListItem.setLastName(this.getLastName());
        customerListItem.setSuffix(this.getSuffixName());
        customerListItem.setAddress(this.getAddress());
        customerListItem.setCity(this.getCity());
        customerListItem.setState(this.getState());
        customerListItem.setPostalCode(this.getPostalCode());
        customerListItem.setHomePhone(this.getHomePhone());
        customerListItem.setWorkPhone(this.getWorkPhone());
        customerListItem.setCellPhone(this.getCellPhone());
        customerListItem.setAltEmail(this.getAltEmail());
        customerListItem.setEmail(this.getEmail());
        customerListItem.setGlobalCustomerId(this.getGlobalCustomerId());
        customerListItem.setDealerId(this.getDealerId());
        customerListItem.setNote(this.getNote());

        return customerListItem;
    }

    /**
     * Instantiate Customer from parcel for bundle data
     */
    protected CustomerRecord(android.os.Parcel in) {
        globalCustomerId = in.readLong();
        dealerId = in.readLong();
        customerContactInfos = in.createTypedArray(CustomerContactInfo.CREATOR);
        phoneNumberList = in.createStringArrayList();
        emailList = in.createStringArrayList();
        activeLeadId = in.readLong();
    }

    /**
     * Default constructor
     */
    public CustomerRecord() {
        super();
    }

    /**
     * Parcelable Creator class
     */
    public static final Parcelable.Creator<com.privivel.vinconnect.customers.model.CustomerRecord> CREATOR = new Parcelable.Creator<com.privivel.vinconnect.customers.model.CustomerRecord>() {
        @Override
        public CustomerRecord createFromParcel(android.os.Parcel in) {
            return new CustomerRecord(in);
        }

        @Override
        public CustomerRecord[] newArray(int size) {
            return new CustomerRecord[size];
        }
    };

    /**
     * Used for implementation of Parcelable
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Method to add object data to Parcelable
     * @param dest the parcel
     * @param flags the flags
     */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {

        dest.writeLong(globalCustomerId);
        dest.writeLong(dealerId);
        dest.writeTypedArray(customerContactInfos, flags);
        dest.writeStringList(phoneNumberList);
        dest.writeStringList(emailList);
        dest.writeLong(activeLeadId);
    }

}
