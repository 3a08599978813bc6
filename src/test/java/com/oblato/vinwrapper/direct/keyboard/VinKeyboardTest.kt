package com.oblato.vinwrapper.direct.keyboard

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.oblato.vinscanner.NativeReaderTestRunner
import com.oblato.vinscanner.scanner.NativeVinUtil
import com.oblato.vinwrapper.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The VIN keyboard types into a VIN field and offers only the characters a VIN can continue with. */
@RunWith(NativeReaderTestRunner::class)
@Config(application = Application::class)
class VinKeyboardTest {

    @After
    fun clearTable() = NativeVinUtil.setPrefixTable("")

    private fun tap(view: View, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** The VIN keyboard shown for a field, laid out at 1000 x 400 px. */
    private fun shownKeyboard(activity: AppCompatActivity): VinKeyboardView {
        val field = EditText(activity)
        activity.setContentView(field)
        VinKeyboardController.showKeyboard(activity.window, field)
        shadowOf(activity.mainLooper).idle() // the popup's own first layout, which would replace the one below
        val keyboard = shadowOf(activity.application).latestPopupWindow.contentView.findViewById<VinKeyboardView>(R.id.keyboard)
        keyboard.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        keyboard.layout(0, 0, 1000, 400)
        return keyboard
    }

    /** Everything the character rows type when each spot is tapped once on an empty field. */
    private fun typedByTappingEverywhere(keyboard: View, field: EditText): Set<String> {
        val typed = mutableSetOf<String>()
        // rows 1-3 (digits, Q-P, A-L); row 4 holds the lock key, which lets every character through
        for (y in 50 until 300 step 100) for (x in 10 until 1000 step 20) {
            field.setText("")
            tap(keyboard, x.toFloat(), y.toFloat())
            if (field.text.isNotEmpty()) typed += field.text.toString()
        }
        return typed
    }

    @Test
    fun keyboardTypesOnlyCharactersThatCanStartAKnownVin() {
        NativeVinUtil.setPrefixTable("[\"1HG\",\"JHM\"]")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val field = EditText(activity)
        activity.setContentView(field)

        val controller = VinKeyboardController.showKeyboard(activity.window, field)
        val keyboard = shadowOf(activity.application).latestPopupWindow.contentView.findViewById<View>(R.id.keyboard)
        keyboard.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        keyboard.layout(0, 0, 1000, 400)

        assertEquals(setOf("1", "J"), typedByTappingEverywhere(keyboard, field))

        controller.dismiss()
        shadowOf(activity.mainLooper).idle()
        assertEquals(true, controller.isDismissed)
    }

    @Test
    fun aKeyReplacesATextSelectedRightToLeft() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val field = EditText(activity)
        activity.setContentView(field)
        val binder = KeyboardBinder().apply { bind(VinKeyboardView(activity), field) }

        field.setText("1HGXXM82")
        field.setSelection(5, 3) // dragged from after "XX" back to before it
        binder.onKeyPress('C'.code)
        assertEquals("1HGCM82", field.text.toString())
    }

    @Test
    fun holdingDeleteAndLiftingAboveTheKeysStopsTheRepeat() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val field = EditText(activity)
        activity.setContentView(field)
        VinKeyboardController.showKeyboard(activity.window, field)
        val keyboard = shadowOf(activity.application).latestPopupWindow.contentView.findViewById<VinKeyboardView>(R.id.keyboard)
        keyboard.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        keyboard.layout(0, 0, 1000, 400)
        val pressed = mutableListOf<Int>()
        keyboard.addListener { pressed += it }

        // hold delete (bottom row, right end), slide up into the margin above the keys and lift there
        val now = SystemClock.uptimeMillis()
        keyboard.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 900f, 350f, 0))
        keyboard.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 900f, 10f, 0))
        keyboard.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, 900f, 10f, 0))
        Thread.sleep(500)
        shadowOf(activity.mainLooper).idle()
        assertEquals(emptyList<Int>(), pressed)
    }

    /**
     * Holds delete (bottom row, right end) on a shown keyboard until it repeats, then sends [action]
     * at [x] on the same row. Gives the keys typed before that event and all keys typed by 500 ms after.
     */
    private fun holdDeleteThen(action: Int, x: Float): Pair<List<Int>, List<Int>> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val keyboard = shownKeyboard(activity)
        val pressed = mutableListOf<Int>()
        keyboard.addListener { pressed += it }

        val now = SystemClock.uptimeMillis()
        keyboard.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 900f, 350f, 0))
        Thread.sleep(300)
        shadowOf(activity.mainLooper).idle()
        val typedBefore = pressed.toList()
        keyboard.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, action, x, 350f, 0))
        Thread.sleep(500)
        shadowOf(activity.mainLooper).idle()
        return typedBefore to pressed
    }

    @Test
    fun holdingDeleteThenSlidingOntoALetterDoesNotRepeatTheLetter() { // slides left onto M and stays there
        val (_, typed) = holdDeleteThen(MotionEvent.ACTION_MOVE, 800f)
        assertEquals(emptyList<Int>(), typed.filter { it != 8 })
    }

    @Test
    fun holdingDeleteUntilAParentTakesTheGestureStopsTheRepeat() { // a parent intercepts: the keyboard gets a cancel
        val (typedBeforeCancel, typed) = holdDeleteThen(MotionEvent.ACTION_CANCEL, 900f)
        assertEquals(typedBeforeCancel, typed)
    }

    @Test
    fun aLayoutWithMoreRowsSetOnAShownKeyboardIsTypedAndDrawn() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val keyboard = VinKeyboardView(activity)
        keyboard.setKeyboardLayout(arrayOf(arrayOf<Any>("1", "2")))
        activity.setContentView(keyboard)
        shadowOf(activity.mainLooper).idle()
        val pressed = mutableListOf<Int>()
        keyboard.addListener { pressed += it }

        keyboard.setKeyboardLayout(arrayOf(arrayOf<Any>("1", "2"), arrayOf<Any>("A", "B")))
        shadowOf(activity.mainLooper).idle()
        tap(keyboard, keyboard.width / 8f, keyboard.height - 20f) // bottom row, left key
        assertEquals(listOf('A'.code), pressed)
        keyboard.draw(Canvas(Bitmap.createBitmap(keyboard.width, keyboard.height, Bitmap.Config.ARGB_8888)))
    }
}
