/*
 * Takes part in ordered broadcasts of the KEY_SAVE action so several screens can save and total
 * their results. Each receiver calls its OnSaveListener and adds the returned amount to a running
 * count kept under KEY_COUNT in the result extras. That total is handed on to later receivers and
 * finally to the sender. Each screen registers and unregisters the receiver on its own activity.
 */
package com.privivel.vinconnect.leads;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class SaveBroadcastReceiver extends BroadcastReceiver {

    public final static String KEY_SAVE = "key:save";
    public final static String KEY_COUNT = "key:count";
    public final static int DEFAULT_INCREMENT_AMOUNT = 0;
    private OnSaveListener listener;

    public SaveBroadcastReceiver() {}

    public SaveBroadcastReceiver(OnSaveListener listener) {

        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a listener this receiver adds 0 but still passes the running count on.
        int incrementAmount = DEFAULT_INCREMENT_AMOUNT;
        if (listener != null) {
            incrementAmount = listener.onSave();
        }

        Bundle bundle = getResultExtras(true);
        if (bundle == null) {
            bundle = new Bundle();
            // No result extras yet, so read the count from the intent.
            incrementAmount += intent.getIntExtra(KEY_COUNT, DEFAULT_INCREMENT_AMOUNT);
        } else {
            // Otherwise read the count accumulated by earlier receivers.
            incrementAmount += bundle.getInt(KEY_COUNT);
        }

        // For example, with listeners returning 2 and then 3 and an intent count of 0, the first
        // receiver stores 2 and the second reads 2 and stores 5.
        bundle.putInt(KEY_COUNT, incrementAmount);
        setResultExtras(bundle);
    }

    public SaveBroadcastReceiver setListener(OnSaveListener listener) {
        this.listener = listener;
        return this;
    }

    public void registerReceiver(Activity activity) {
        IntentFilter filter = new IntentFilter(SaveBroadcastReceiver.KEY_SAVE);
        // API 33 and later use the platform overload that takes the flag; older versions go
        // through ContextCompat. Both paths register the receiver as not exported.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(this, filter,  Context.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(activity, this, filter,  ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    public void unRegisterReceiver(Activity activity) {
        // Must be paired with registerReceiver on the same activity; Android throws
        // IllegalArgumentException when unregistering a receiver that is not registered.
        activity.unregisterReceiver(this);
    }

    /**
     * Performs the save and returns the amount to add to the shared count.
     */
    public interface OnSaveListener {
        int onSave();
    }
}
