// Stand-in for Urban Airship (com.urbanairship:urbanairship-core/-fcm, not served by Maven Central):
// only the members this app calls.
package com.urbanairship.channel;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

/** The device's Airship channel; its id is made once and kept, as after a first registration. */
public class AirshipChannel {
    private final SharedPreferences preferences;

    public AirshipChannel(Context context) {
        preferences = context.getSharedPreferences("com.urbanairship.channel", Context.MODE_PRIVATE);
    }

    public synchronized String getId() {
        String id = preferences.getString("channel_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("channel_id", id).apply();
        }
        return id;
    }
}
