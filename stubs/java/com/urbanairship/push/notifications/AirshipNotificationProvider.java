// Stand-in for Urban Airship (com.urbanairship:urbanairship-core/-fcm, not served by Maven Central):
// only the members this app calls.
package com.urbanairship.push.notifications;

import android.content.Context;
import androidx.core.app.NotificationCompat;
import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.push.PushMessage;

/** The default provider: a plain notification with the message's alert text. */
public class AirshipNotificationProvider implements NotificationProvider {
    private final AirshipConfigOptions configOptions;

    public AirshipNotificationProvider(Context context, AirshipConfigOptions configOptions) {
        this.configOptions = configOptions;
    }

    public int getDefaultAccentColor() {
        return configOptions.notificationAccentColor;
    }

    @Override
    public NotificationArguments onCreateNotificationArguments(Context context, PushMessage message) {
        // This stub leaves the id at 0 and the tag null, so each posted notification replaces the
        // previous one; the Airship SDK gives each notification its own id.
        return NotificationArguments.newBuilder(message).build();
    }

    @Override
    public NotificationResult onCreateNotification(Context context, NotificationArguments arguments) {
        if (arguments.getMessage().getAlert() == null) return NotificationResult.cancel();
        return NotificationResult.notification(new NotificationCompat.Builder(context, arguments.getNotificationChannelId())
                .setSmallIcon(configOptions.notificationIcon)
                .setColor(getDefaultAccentColor())
                .setContentText(arguments.getMessage().getAlert())
                .setAutoCancel(true)
                .build());
    }
}
