/*
 * Maps each notification type to a display string and a bit value. The bit values 1, 4, 8, 256,
 * 512, 2048, 4096, 8192 and 16384 are distinct powers of two, so several types can be combined
 * into one int with OR and checked with AND.
 */
package com.privivel.vinconnect.notification.model;

import com.privivel.vinconnect.R;
import com.privivel.vinconnect.util.StringUtils;

public enum NotificationName {
     NewInternetLeadReceived(R.string.internet_lead_received, 1),
     LeadEmailResponseReceived(R.string.lead_email_response_received, 4),
     AppointmentReminder(R.string.appointment_reminder, 8),
     SalesRepChangedAlerts(R.string.sales_rep_changed_alert, 256),
     SalesRepChangedAlertToPrevious(R.string.sales_rep_changed_prev, 2048),
     SkateAlerts(R.string.skate_alerts,512),
     ReceivedSmsForCustomer(R.string.sms_received, 4096),
     UndeliverableEmail(R.string.undeliverable_email, 8192),
     IsVctPushNotificationEnabled(R.string.call_tracking_alerts, 16384);

    String str;
    int bitValue;

    /**
     * The text is fetched once, through StringUtils.s, when the enum class initializes, and
     * toString returns that stored value.
     */
    private NotificationName(int strRes,int bitValue) {
        str = StringUtils.s(strRes);
        this.bitValue = bitValue;
    }

    public int getBitValue() {
        return bitValue;
    }

    @Override
    public String toString() {
        return str;
    }
}
