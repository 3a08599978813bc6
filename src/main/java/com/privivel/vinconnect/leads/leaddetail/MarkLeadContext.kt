/*
 * Names the two ways a lead can be marked, bad or lost, each carrying the status type string and
 * an event name. It is parcelled by writing the constant's name and read back with valueOf. The
 * companion also posts a fixed completion string on the default EventBus.
 */
package com.privivel.vinconnect.leads.leaddetail

import android.os.Parcel
import android.os.Parcelable
import org.greenrobot.eventbus.EventBus

enum class MarkLeadContext : Parcelable {
    MARK_BAD {
        override
        val leadStatusType: String = "Bad"
        override
        val eventName: String = "Mark_Lead_Bad"
    },
    MARK_LOST {
        override
        val leadStatusType: String = "Lost"
        override
        val eventName: String = "Mark_Lead_Lost"
    };

    abstract val leadStatusType: String
    abstract val eventName: String

    override
    fun describeContents(): Int {
        return 0
    }

    override
    fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarkLeadContext> = object : Parcelable.Creator<MarkLeadContext> {
            override
            fun createFromParcel(source: Parcel): MarkLeadContext {
                // Reverses writeToParcel. The name string is mapped back with valueOf, which
                // throws if it matches no constant, and the non-null assertion throws if the
                // string is null.
                return MarkLeadContext.valueOf(source.readString()!!)
            }

            override
            fun newArray(size: Int): Array<MarkLeadContext?> {
                return arrayOfNulls(size)
            }
        }
        const val MARK_LEAD_FINISHED = "event:mark_lead_done"
        /**
         * Subscribers receive the plain MARK_LEAD_FINISHED string, so they must accept String
         * events and compare the value.
         */
        fun event() {
            EventBus.getDefault().post(MARK_LEAD_FINISHED)
        }
    }
}
