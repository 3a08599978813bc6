/*
 * Shows an error to the user either as a long Snackbar on a given view or, when no view is given,
 * through the application instance's showError, and optionally logs a separate developer message.
 * Every overload, whether it takes a RetrofitNetworkError, a string or a resource id, funnels into
 * the four-argument string version. setError toggles a TextInputLayout's error state from a
 * message.
 */
package com.privivel.vinconnect.util;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.privivel.vinconnect.R;
import com.privivel.vinconnect.VinConnect;
import com.privivel.vinconnect.core.network.models.RetrofitNetworkError;

public class ErrorUtils {


    public static Snackbar displayErrorMessage(RetrofitNetworkError retrofitNetworkError, View view, OnClickListener onClickListener) {
        return displayErrorMessage(retrofitNetworkError, null, view, onClickListener);
    }

    /**
     * Uses the error's getMessage() as the user text; a null error throws NullPointerException
     * here.
     */
    public static Snackbar displayErrorMessage(RetrofitNetworkError retrofitNetworkError, String developerMessage, View view, OnClickListener onClickListener) {
        return displayErrorMessage(retrofitNetworkError.getMessage(), developerMessage, view, onClickListener);
    }

    public static Snackbar displayErrorMessage(String userMessage, View view, OnClickListener onClickListener) {
        return displayErrorMessage(userMessage, null, view, onClickListener);
    }

    /**
     * Returns the shown Snackbar, or null when view is null, so callers must check the result
     * before using it.
     */
    public static Snackbar displayErrorMessage(String message, String developerMessage, View view, OnClickListener onClickListener) {
        Snackbar snackbar = null;
        if (view != null) {
            snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
            if (onClickListener != null) {
                // A Retry action is added only when a click listener is given; otherwise the
                // Snackbar has no button.
                snackbar.setAction(R.string.retry, onClickListener);
            }
            snackbar.show();
        } else {
            VinConnect.Companion.getInstance().showError(message);
        }

        // TextUtils.isEmpty treats null and "" alike, so only a non-empty developer message is
        // logged, at error level under the tag "Vin".
        if (!TextUtils.isEmpty(developerMessage)) {
            Log.e("Vin", developerMessage);
        }
        return snackbar;
    }

    public static Snackbar displayErrorMessage(int messageId, String developerMessage, View view, OnClickListener onClickListener) {
        String message = StringUtils.s(messageId);
        return displayErrorMessage(message, developerMessage, view, onClickListener);
    }

    public static Snackbar displayErrorMessage(int messageId, View view, OnClickListener onClickListener) {
        String message = StringUtils.s(messageId);
        return displayErrorMessage(message, null, view, onClickListener);
    }

    public static void setError(TextInputLayout inputLayout, String errorMessage) {
        // Error state is enabled for any non-null message, an empty string included, and passing
        // null both clears and disables it.
        inputLayout.setErrorEnabled(errorMessage != null);
        inputLayout.setError(errorMessage);
    }
}
