package com.oblato.core.horizontalcalendar

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.Date

/** J128: the day strip of the appointment list reports the day the user taps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarFrameTest {

    private fun dayViews(view: View): List<DayView> = when (view) {
        is DayView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { dayViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun sameDay(a: Date, b: Date): Boolean {
        val x = Calendar.getInstance().apply { time = a }
        val y = Calendar.getInstance().apply { time = b }
        return x.get(Calendar.YEAR) == y.get(Calendar.YEAR) && x.get(Calendar.DAY_OF_YEAR) == y.get(Calendar.DAY_OF_YEAR)
    }

    @Test
    fun tappingADayReportsThatDate() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val frame = CalendarFrame(activity)
        activity.setContentView(frame)
        var reported: Date? = null
        frame.setListener { reported = it }
        frame.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        frame.layout(0, 0, 1080, 1920)

        val target = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 15) }.time
        val day = dayViews(frame).first { it.date != null && sameDay(it.date, target) }
        day.performClick()

        assertNotNull(reported)
        assertEquals(true, sameDay(reported!!, target))
        assertEquals(true, sameDay(frame.selectedDate, target))
    }
}
