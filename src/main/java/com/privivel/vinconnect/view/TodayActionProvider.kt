package com.privivel.vinconnect.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.ActionProvider
import com.privivel.vinconnect.R
import java.util.Calendar

/**
 * An Action Provider that uses a [TextView] for displaying the current date in the action bar.
 *
 */
public class TodayActionProvider(viewContext: Context) : ActionProvider(viewContext) {

    /**
     * The day of the month is read only when the action view is created, so it does not update if
     * the screen stays open past midnight.
     */
    override fun onCreateActionView(): View {
        // With a null parent, the root layout parameters in the layout file are not applied.
        val view = LayoutInflater.from(context).inflate(R.layout.appointment_today_icon, null)
        view.findViewById<TextView>(R.id.date_text).text = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()

        return view
    }
}
