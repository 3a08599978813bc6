/*
 * Converts dp to pixels by display density, rounding up: 10 dp at density 2.625 is 26.25, giving
 * 27.
 */
package com.privivel.vinconnect.util

import android.util.DisplayMetrics
import com.privivel.vinconnect.VinConnect

class ScaleUtils {

    companion object {
        fun dpToPx(dp: Float): Int {
            val metrics: DisplayMetrics = VinConnect.instance.resources.displayMetrics
            val fpixels = metrics.density * dp
            return Math.ceil(fpixels.toDouble()).toInt()
        }
    }

}
