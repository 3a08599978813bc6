// Stand-in for Urban Airship (com.urbanairship:urbanairship-core/-fcm, not served by Maven Central):
// only the members this app calls.
package com.urbanairship.push.fcm;

import android.content.Context;
import com.google.firebase.messaging.RemoteMessage;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushMessage;

/** Passes FCM tokens and messages to Airship. */
public class AirshipFirebaseIntegration {
    public static void processNewToken(Context context) {
        // the stand-in keeps no push registration with a server
    }

    public static void processMessageSync(Context context, RemoteMessage message) {
        UAirship.shared().getPushManager().deliverPush(new PushMessage(message.getData()));
    }
}
