/*
 * Builds and shows Material dialogs through static helpers, so callers need no dialog code of
 * their own. showAlertDialog shows a titled dialog at once, with a required positive button and an
 * optional message and negative button. Each button runs the lambda held in an
 * AlertFactoryActionBuilder. showNetworkError passes its arguments unchanged to the
 * Context.showNetworkError extension.
 */
package com.privivel.vinconnect.core.view.utilities

import android.content.Context
import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog
import com.privivel.vinconnect.core.network.models.NetworkException
import com.privivel.vinconnect.util.showNetworkError

class AlertFactory {
    companion object {
        fun showAlertDialog(
            context: Context,
            @StringRes title: Int,
            message: String? = null,
            positiveAction: AlertFactoryActionBuilder,
            negativeAction: AlertFactoryActionBuilder? = null,
            cancelableOnTouchOutside: Boolean = false
        ) {
            MaterialDialog(context).show {
                title(title)
                // With a null message no message call is made, so the dialog shows only its title
                // and buttons.
                message?.let { message(text = it) }
                cancelOnTouchOutside(cancelableOnTouchOutside)
                positiveButton(positiveAction.title) {
                    positiveAction.action.invoke()
                }
                // With no negativeAction the dialog has only the positive button.
                negativeAction?.also { negativeAction ->
                    negativeButton(negativeAction.title) {
                        negativeAction.action.invoke()
                    }
                }
            }
        }

        fun showNetworkError(
            screenName: String,
            context: Context,
            exception: NetworkException? = null,
            throwable: Throwable? = null,
            completionBlock: () -> Unit = {}
        ) {
            context.showNetworkError(screenName, exception, throwable, completionBlock)
        }
    }
}
