/*
 * Runs the whole start of the app once and reports it: prepare the environment, launch Login, sign
 * in through the browser, then start NavigationActivity from the intent the app produced. After 3
 * seconds of settling it prints the visible texts and the number of requests the server saw, then
 * draws the window into a PNG file. The qualifiers give a 360x640 dp screen at xhdpi (2x), so the
 * capture is 720x1280 px. Native graphics mode is what lets draw() produce real pixels.
 */
package com.privivel.vinconnect.testing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.privivel.vinconnect.NavigationActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The START command: starts the stand-ins, launches the launcher activity, signs in through the
 * browser, reaches the dashboard, prints what the screen shows and saves a screenshot
 * (-Dappstart.png=<file>, default <build dir>/app-start.png).
 *   mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(StandInTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        SignIn.prepare()
        val login = SignIn.launch()
        println("=== login screen: ${describe(login.get().window.decorView)}")
        val next = SignIn.signIn(login)
        val main = SignIn.start(NavigationActivity::class.java, next)
        SignIn.settle(3000)

        val root = main.get().window.decorView
        println("=== ${main.get().javaClass.simpleName} (${SignIn.server.requests.size} requests to the stand-in server)")
        println(describe(root))
        // The appstart.png system property wins; without it the file goes to target/app-start.png
        // under the working directory.
        val file = File(System.getProperty("appstart.png") ?: "${System.getProperty("user.dir")}/target/app-start.png")
        screenshot(root, file)
        println("=== screenshot: ${file.absolutePath}")
    }

    private fun screenshot(root: View, file: File) {
        // Creates missing folders so the write does not fail.
        file.parentFile?.mkdirs()
        // Bitmap.createBitmap rejects a width or height of 0, so an unlaid-out view still gives a
        // 1x1 image.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 has no effect; use closes the stream even if
        // compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The texts of the visible views, in layout order. */
    private fun describe(view: View, out: StringBuilder = StringBuilder(), depth: Int = 0): String {
        // A view that is not shown is skipped together with all its children.
        if (!view.isShown) return out.toString()
        val text = when (view) {
            is Toolbar -> listOfNotNull(view.title, view.subtitle).joinToString(" / ")
            is TextView -> view.text?.toString().orEmpty()
            else -> ""
        }
        // Indents two spaces per level, capped at 8 levels (16 spaces), so deep trees stay
        // readable.
        if (text.isNotBlank()) out.append("  ".repeat(depth.coerceAtMost(8))).append(text.trim()).append('\n')
        // Children are visited in order, so the output follows the layout's order.
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), out, depth + 1)
        return out.toString()
    }
}
