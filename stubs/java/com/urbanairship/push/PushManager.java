// Stand-in for Urban Airship (com.urbanairship:urbanairship-core/-fcm, not served by Maven Central):
// only the members this app calls.
package com.urbanairship.push;

import android.content.Context;
import androidx.core.app.NotificationManagerCompat;
import com.urbanairship.push.notifications.NotificationArguments;
import com.urbanairship.push.notifications.NotificationProvider;
import com.urbanairship.push.notifications.NotificationResult;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands incoming pushes to the notification provider and to the push listeners. */
public class PushManager {
    private final Context context;
    private final List<PushListener> pushListeners = new CopyOnWriteArrayList<>();
    private NotificationProvider notificationProvider;
    private boolean userNotificationsEnabled;

    public PushManager(Context context) {
        this.context = context;
    }

    /**
     * This setting lives only in memory and is false until set; the Airship SDK stores it in its
     * preferences, so it outlives the process.
     */
    public void setUserNotificationsEnabled(boolean enabled) {
        userNotificationsEnabled = enabled;
    }

    public NotificationProvider getNotificationProvider() {
        return notificationProvider;
    }

    public void setNotificationProvider(NotificationProvider provider) {
        notificationProvider = provider;
    }

    public void addPushListener(PushListener listener) {
        pushListeners.add(listener);
    }

    public void removePushListener(PushListener listener) {
        pushListeners.remove(listener);
    }

    /** Posts the message's notification (when notifications are on) and tells the listeners. */
    public void deliverPush(PushMessage message) {
        boolean posted = false;
        if (userNotificationsEnabled && notificationProvider != null && message.getAlert() != null) {
            NotificationArguments arguments = notificationProvider.onCreateNotificationArguments(context, message);
            NotificationResult result = notificationProvider.onCreateNotification(context, arguments);
            if (result.getNotification() != null) {
                try {
                    NotificationManagerCompat.from(context).notify(arguments.getNotificationTag(), arguments.getNotificationId(), result.getNotification());
                    posted = true;
                } catch (SecurityException ignored) {
                    // POST_NOTIFICATIONS not granted
                }
            }
        }
        for (PushListener listener : pushListeners) listener.onPushReceived(message, posted);
    }
}
