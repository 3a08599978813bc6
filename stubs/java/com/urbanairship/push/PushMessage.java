// Stand-in for Urban Airship (com.urbanairship:urbanairship-core/-fcm, not served by Maven Central):
// only the members this app calls.
package com.urbanairship.push;

import android.os.Bundle;
import java.util.Map;

/** A push payload: the alert text plus string extras. */
public class PushMessage {
    public static final String EXTRA_ALERT = "com.urbanairship.push.ALERT";
    public static final String EXTRA_SEND_ID = "com.urbanairship.push.PUSH_ID";
    public static final String EXTRA_NOTIFICATION_TAG = "com.urbanairship.notification_tag";

    private final Bundle extras;

    public PushMessage(Map<String, String> data) {
        extras = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) extras.putString(entry.getKey(), entry.getValue());
    }

    public String getAlert() {
        return extras.getString(EXTRA_ALERT);
    }

    public String getSendId() {
        return extras.getString(EXTRA_SEND_ID);
    }

    public String getNotificationTag() {
        return extras.getString(EXTRA_NOTIFICATION_TAG);
    }

    public String getExtra(String key) {
        return extras.getString(key);
    }

    @Override
    public String toString() {
        return extras.toString();
    }
}
