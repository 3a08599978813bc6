/*
 * Pairs a button's string resource title with the lambda run when the button is tapped.
 */
package com.privivel.vinconnect.core.view.utilities

import androidx.annotation.StringRes

class AlertFactoryActionBuilder(@StringRes val title: Int,
                                val action: () -> Unit)
