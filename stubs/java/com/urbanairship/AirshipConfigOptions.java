// Stand-in for Urban Airship (com.urbanairship:urbanairship-core/-fcm, not served by Maven Central):
// only the members this app calls.
package com.urbanairship;

import android.content.Context;
import java.io.InputStream;
import java.util.Properties;

/** Airship settings, read from an assets properties file as the SDK does. */
public class AirshipConfigOptions {
    public final boolean inProduction;
    public final int notificationIcon;
    public final int notificationAccentColor;

    private AirshipConfigOptions(Builder builder) {
        inProduction = builder.inProduction;
        notificationIcon = builder.notificationIcon;
        notificationAccentColor = builder.notificationAccentColor;
    }

    public static final class Builder {
        private boolean inProduction;
        private int notificationIcon;
        private int notificationAccentColor;

        /**
         * This stub reads only inProduction from the file; the Airship SDK also reads other keys,
         * such as the app key and secret.
         */
        public Builder applyProperties(Context context, String propertiesFile) {
            Properties properties = new Properties();
            try (InputStream in = context.getAssets().open(propertiesFile)) {
                properties.load(in);
            } catch (Exception e) {
                return this;
            }
            inProduction = Boolean.parseBoolean(properties.getProperty("inProduction", "false"));
            return this;
        }

        public Builder setInProduction(boolean inProduction) {
            this.inProduction = inProduction;
            return this;
        }

        public Builder setNotificationIcon(int notificationIcon) {
            this.notificationIcon = notificationIcon;
            return this;
        }

        public Builder setNotificationAccentColor(int notificationAccentColor) {
            this.notificationAccentColor = notificationAccentColor;
            return this;
        }

        public AirshipConfigOptions build() {
            return new AirshipConfigOptions(this);
        }
    }
}
