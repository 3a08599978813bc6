/*
 * Shows short messages as a Snackbar attached to a view, and falls back to a Toast on the
 * application instance when no view is given. In that fallback case the make methods return null,
 * so showMessage, showSavedMessage and dismiss all check for null before touching a Snackbar.
 * showSavedMessage ties an optional listener to the end of the message, and dismiss reports
 * whether anything was actually hidden.
 */
package com.privivel.vinconnect.util;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.privivel.vinconnect.VinConnect;

public class SnackBarUtils {
    public interface SaveCompleteListener {
        void onSaved();
    }

    /**
     * When view is null, a Toast has already been shown by the time null is returned, so callers
     * must null-check the result before using it.
     */
    public static Snackbar make(View view, String text, int length) {
        if (view != null) {
            return Snackbar.make(view, text, length);
        } else {
            Toast.makeText(VinConnect.Companion.getInstance(), text, length).show();
            return null;
        }
    }

    public static Snackbar make(View view, int resId, int length) {
        if (view != null) {
            return Snackbar.make(view, resId, length);
        } else {
            Toast.makeText(VinConnect.Companion.getInstance(), resId, length).show();
            return null;
        }
    }


    public static Snackbar showMessage(View view, int resId, int length) {
        Snackbar snackbar = make(view, resId, length);
        if (snackbar != null) {
            snackbar.show();
        }
        return snackbar;
    }

    public static void showSavedMessage(View view, int resId, int length,
                                        final SaveCompleteListener listener) {
        // The listener runs once in either branch: after the Snackbar is dismissed for any reason,
        // or at once when make fell back to a Toast, even while that Toast is still on screen.
        Snackbar snackbar = make(view, resId, length);
        if (snackbar != null) {
            if (listener != null) {
                snackbar.addCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        doneSaving(listener);
                    }
                });
            }
            snackbar.show();
        } else {
            doneSaving(listener);
        }
    }

    private static void doneSaving(SaveCompleteListener listener) {
        if (listener != null) {
            listener.onSaved();
        }
    }

    /**
     * Returns true only for a non-null Snackbar that was shown or queued, and a null argument
     * gives false.
     */
    public static boolean dismiss(Snackbar snackbar) {
        if (snackbar != null && snackbar.isShownOrQueued()) {
            snackbar.dismiss();
            return true;
        }
        return false;
    }

}
