/*
 * Holds one task row that Gson reads from and writes to JSON and that Android passes around as a
 * Parcelable. Customer id and names are kept in a nested CustomerTaskItem and the lead id in a
 * Lead, both made by the constructors so getters that dereference them work at once. writeToParcel
 * and the Parcel constructor must list the same fields in the same order, and deepCopy relies on
 * that round trip. Two items are equal when their taskIds match, and compareTo orders them by task
 * date with the latest first.
 */
package com.privivel.vinconnect.tasks.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.privivel.vinconnect.core.models.CustomerTaskItem;
import com.privivel.vinconnect.core.models.Lead;
import com.privivel.vinconnect.core.models.Vehicle;
import com.privivel.vinconnect.util.StringUtils;

import java.util.Date;

public class TaskListItem implements Parcelable, Comparable<TaskListItem> {
    @Expose(serialize = false)
    @SerializedName("dealerId")
    private Long dealerId;

    @Expose
    @SerializedName("lead")
    private Lead lead;

    @Expose
    @SerializedName("taskId")
    private long taskId;

    @Expose(serialize = false)
    @SerializedName("templateId")
    private Long templateId;

    @Expose(serialize = false)
    @SerializedName("status")
    private String status;

    @Expose(serialize = false)
    @SerializedName("customer")
    private CustomerTaskItem customerTaskItem;

    @Expose(serialize = false)
    @SerializedName("overdue")
    private boolean isOverdue;

    @Expose
    @SerializedName("taskType")
    private TaskType taskType;

    /**
     * May be null; the parcel writes it as -1 and compareTo only checks the other item's date for
     * null.
     */
    @Expose
    @SerializedName("taskDateUtc")
    private Date taskDateUTC;

    @Expose
    @SerializedName("createdUtc")
    private Date createdUtc;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose(serialize = false)
    @SerializedName("category")
    private String groupCategory;

    @Expose
    @SerializedName("important")
    private boolean important;

    @Expose(serialize = false)
    @SerializedName("vehicle")
    private Vehicle vehicle;

    @Expose
    @SerializedName("assignedUserId")
    private long assignedUserId;

    @Expose
    @SerializedName("assignedUser")
    private String assignedUserName;

    /**
     * Both constructors create an empty customer and a lead with id 0, so name and id getters work
     * straight away.
     */
    public TaskListItem() {
        customerTaskItem = new CustomerTaskItem(0L, "", "");
        lead = new Lead(0L);
    }

    /**
     * Calls this() first so the placeholder customer and lead exist before the id is set.
     */
    public TaskListItem(long taskId) {
        this();
        this.taskId = taskId;
    }

    /**
     * Dereferences customerTaskItem with no null check; the constructors set it, but the Parcel
     * constructor stores whatever readParcelable returns.
     */
    public long getCustomerId() {
        return customerTaskItem.getCustomerId();
    }

    /**
     * The setters rebuild a placeholder customer when the field is null, so a setter succeeds
     * where the matching getter would throw.
     */
    public void setCustomerId(long customerId) {
        if (customerTaskItem == null) {
            customerTaskItem = new CustomerTaskItem(0L, "", "");
        }
        this.customerTaskItem.setCustomerId(customerId);
    }

    public void setLeadId(long leadId) {
        if (lead == null) {
            // With no lead yet, a new Lead is made that already carries the given id.
            lead = new Lead(leadId);
        } else {
            lead.setLeadId(leadId);
        }
    }

    public long getLeadId() {
        return lead.getLeadId();
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getName() {
        return StringUtils.join(" ", customerTaskItem.getFirstName(), customerTaskItem.getLastName());
    }

    public String getFirstName() {
        return customerTaskItem.getFirstName();
    }

    public void setFirstName(String firstName) {
        if (customerTaskItem == null) {
            customerTaskItem = new CustomerTaskItem(0L, "", "");
        }
        this.customerTaskItem.setFirstName(firstName);
    }

    public String getLastName() {
        return customerTaskItem.getLastName();
    }

    public void setLastName(String lastName) {
        if (customerTaskItem == null) {
            customerTaskItem = new CustomerTaskItem(0L, "", "");
        }
        this.customerTaskItem.setLastName(lastName);
    }

    public void setName(String firstName, String lastName) {
        setFirstName(firstName);
        setLastName(lastName);
    }

    /**
     * Splits on single spaces: "Ann Lee" sets first "Ann", last "Lee"; "Ann Marie Lee" gives three
     * parts, so last becomes "Lee" and "Marie" is dropped; "Ann" sets only the first name and
     * keeps the old last name; four or more words set only the first name. "Ann  Lee" with two
     * spaces also gives three parts, since the middle one is empty. "   " gives an empty array and
     * changes nothing, and a null name throws.
     */
    public void setName(String name) {
        String[] parts = name.split(" ");
        if (parts.length > 0) {
            setFirstName(parts[0]);
        }

        if (parts.length == 2) {
            setLastName(parts[1]);
        } else if (parts.length == 3) {
            setLastName(parts[2]);
        }
    }

    public TaskType getTaskType() {
        return taskType;
    }

    public void setTaskType(TaskType taskType) {
        this.taskType = taskType;
    }

    public Date getTaskDateUTC() {
        return taskDateUTC;
    }

    public void setTaskDateUTC(Date taskDateUTC) {
        this.taskDateUTC = taskDateUTC;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGroupCategory() {
        return groupCategory;
    }

    public void setGroupCategory(String groupCategory) {
        this.groupCategory = groupCategory;
    }

    public boolean isImportant() {
        return important;
    }

    public void setImportant(boolean important) {
        this.important = important;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public long getAssignedUserId() {
        return assignedUserId;
    }

    public void setAssignedUserId(long assignedUserId) {
        this.assignedUserId = assignedUserId;
    }

    public String getAssignedUserName() {
        return assignedUserName;
    }

    public void setAssignedUserName(String assignedUserName) {
        this.assignedUserName = assignedUserName;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public boolean isOverdue() {
        return isOverdue;
    }

    public void setOverdue(boolean overdue) {
        isOverdue = overdue;
    }

    /**
     * Compares the other item's date to this one's, so later dates sort first: if this is due on
     * day 1 and the other on day 2, the result is positive and this item goes after it. A null
     * date on the other item gives 0, while a null date on this item alone makes Date.compareTo
     * throw.
     */
    @Override
    public int compareTo(TaskListItem another) {
        int compare = 0;

        if (another.getTaskDateUTC() != null) {
            compare = another.getTaskDateUTC().compareTo(this.getTaskDateUTC());
        }

        return compare;
    }

    /**
     * Equality depends only on taskId, and hashCode is derived from taskId as well.
     */
    @Override
    public boolean equals(Object o) {
        return (o instanceof TaskListItem) && (((TaskListItem) o).taskId == taskId);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves, the same as
        // Long.hashCode; taskId 5 gives 5.
        return (int) (taskId ^ (taskId >>> 32));
    }

    @Override
    public String toString() {
        return getName();
    }

    /**
     * Writes into a pooled Parcel, rewinds to position 0 so the read starts at the first field,
     * rebuilds through CREATOR and returns the Parcel to the pool. dealerId, status and createdUtc
     * are never parcelled, so the copy has them null.
     */
    public static TaskListItem deepCopy(TaskListItem task) {
        Parcel tempParcel = Parcel.obtain();
        task.writeToParcel(tempParcel, 0);
        tempParcel.setDataPosition(0);
        TaskListItem newCopy = CREATOR.createFromParcel(tempParcel);
        tempParcel.recycle();
        return newCopy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is a contract with the Parcel constructor; adding, removing or
        // reordering a field here needs the same change there.
        dest.writeLong(this.taskId);
        dest.writeParcelable(this.customerTaskItem, flags);
        dest.writeString(this.description);
        dest.writeLong(this.assignedUserId);
        dest.writeString(this.assignedUserName);
        // Stores the enum by ordinal, with -1 standing for null.
        dest.writeInt(this.taskType == null ? -1 : this.taskType.ordinal());
        dest.writeString(this.groupCategory);
        // Stores epoch milliseconds with -1 for null, so a Date whose time is exactly -1 ms comes
        // back as null.
        dest.writeLong(this.taskDateUTC != null ? this.taskDateUTC.getTime() : -1L);
        dest.writeParcelable(this.lead, flags);
        dest.writeByte(this.important ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.vehicle, flags);
        // writeValue records the boxed Long with a type marker, so a null templateId reads back as
        // null instead of 0.
        dest.writeValue(this.templateId);
        dest.writeByte(this.isOverdue ? (byte) 1 : (byte) 0);
    }

    protected TaskListItem(Parcel in) {
        this.taskId = in.readLong();
        this.customerTaskItem = (CustomerTaskItem) in.readParcelable(CustomerTaskItem.class.getClassLoader());
        this.description = in.readString();
        this.assignedUserId = in.readLong();
        this.assignedUserName = in.readString();
        int tmpTaskType = in.readInt();
        // Indexes TaskType.values() directly, so an ordinal outside the current constants throws
        // ArrayIndexOutOfBoundsException.
        this.taskType = tmpTaskType == -1 ? null : TaskType.values()[tmpTaskType];
        this.groupCategory = in.readString();
        long tmpTaskDateUTC = in.readLong();
        this.taskDateUTC = tmpTaskDateUTC == -1L ? null : new Date(tmpTaskDateUTC);
        this.lead = (Lead) in.readParcelable(Lead.class.getClassLoader());
        this.important = in.readByte() != 0;
        this.vehicle = (Vehicle) in.readParcelable(Vehicle.class.getClassLoader());
        this.templateId = (Long) in.readValue(Long.class.getClassLoader());
        // Any non-zero byte reads as true, matching the 1 or 0 written for the flag.
        this.isOverdue = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild items and arrays from a Parcel; deepCopy calls it as well.
     */
    public static final Parcelable.Creator<TaskListItem> CREATOR = new Parcelable.Creator<TaskListItem>() {
        @Override
        public TaskListItem createFromParcel(Parcel source) {
            return new TaskListItem(source);
        }

        @Override
        public TaskListItem[] newArray(int size) {
            return new TaskListItem[size];
        }
    };
}
