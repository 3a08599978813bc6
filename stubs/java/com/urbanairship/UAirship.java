// Stand-in for Urban Airship (com.urbanairship:urbanairship-core/-fcm, not served by Maven Central):
// only the members this app calls.
package com.urbanairship;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.push.PushManager;

/** The Airship singleton: takeOff() makes it, shared() returns it. */
public class UAirship {
    public interface OnReadyCallback {
        void onAirshipReady(UAirship airship);
    }

    private static UAirship sharedAirship;
    private static Context applicationContext;

    private final AirshipConfigOptions airshipConfigOptions;
    private final PushManager pushManager;
    private final AirshipChannel channel;

    private UAirship(Context context, AirshipConfigOptions options) {
        airshipConfigOptions = options;
        pushManager = new PushManager(context);
        channel = new AirshipChannel(context);
    }

    /**
     * Takes off at once and calls back before returning, and a repeat call replaces the singleton;
     * the Airship SDK takes off in the background and ignores repeat calls.
     */
    public static synchronized void takeOff(Application application, AirshipConfigOptions options, OnReadyCallback callback) {
        applicationContext = application.getApplicationContext();
        sharedAirship = new UAirship(applicationContext, options);
        if (callback != null) callback.onAirshipReady(sharedAirship);
    }

    public static synchronized UAirship shared() {
        if (sharedAirship == null) throw new IllegalStateException("Take off must be called before shared()");
        return sharedAirship;
    }

    public static PackageManager getPackageManager() {
        return applicationContext.getPackageManager();
    }

    public AirshipConfigOptions getAirshipConfigOptions() {
        return airshipConfigOptions;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public AirshipChannel getChannel() {
        return channel;
    }
}
