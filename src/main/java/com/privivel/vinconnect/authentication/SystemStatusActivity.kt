/*
 * Shows a full-screen system status notice built from a SplashScreen passed in the launching
 * intent. onCreate injects the SplashRepository and hands it the screen and the optional
 * minimum-version extra. It then lays out the views through applySettings. The user leaves either
 * by dismissing, which marks the screen dismissed and finishes with RESULT_OK, or through the Play
 * Store, whose return also finishes this activity.
 */
package com.privivel.vinconnect.authentication

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.format.DateFormat
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.databinding.SystemStatusActivityBinding
import com.privivel.vinconnect.util.showAlertWithClose

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

class SystemStatusActivity : AppCompatActivity() {

    private lateinit var binding: SystemStatusActivityBinding
    /**
     * Stays null when KEY_SPLASH_SCREEN is absent, so the dismiss handler then skips the
     * repository call.
     */
    private var screen: SplashScreen? = null

    @Inject
    lateinit var splashRepository: SplashRepository

    /**
     * Any result from the launched Play Store activity, cancel included, closes this screen.
     */
    private val loginMessageActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SystemStatusActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        // Injection has to come before the extra handling below, which uses splashRepository.
        VinConnect.instance.networkComponent.inject(this)

        // Without the extra nothing is applied, and the views keep their layout defaults.
        if (intent.hasExtra(KEY_SPLASH_SCREEN)) {
            screen = intent.getParcelableExtra<SplashScreen>(KEY_SPLASH_SCREEN)!!
            splashRepository.processScreen(
                screen!!,
                screen!!.showIfAndroidOSBelow,
                intent.getStringExtra(KEY_MIN_VERSION)
            )
            applySettings(screen!!)
        }

        binding.dismiss.setOnClickListener {
            screen?.let { splashRepository.setScreenDismissed(it) }
            setResult(RESULT_OK)
            finish()
        }

        binding.playStore.setOnClickListener {
            // If no activity can handle an intent pinned to the Play Store package, launch throws
            // and an alert is shown instead.
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setPackage("com.android.vending")
                intent.data = Uri.parse(resources.getString(R.string.play_store_uri))
                loginMessageActivityResult.launch(intent)
            } catch (e: Exception) {
                showAlertWithClose(
                    R.string.update_title, getString(R.string.error_play_store)
                )
            }
        }
    }

    private fun applySettings(splashInfo: SplashScreen) {
        // A radial gradient centred near the upper left (15% across, 20% down) with a radius equal
        // to the screen width, so it covers the full width.
        val colors = intArrayOf(
            Color.parseColor("#8bb7d5"),
            Color.parseColor("#4578a6")
        )
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TL_BR, colors)
        gradientDrawable.gradientType = GradientDrawable.RADIAL_GRADIENT
        gradientDrawable.gradientRadius = resources.displayMetrics.widthPixels.toFloat()
        gradientDrawable.setGradientCenter(0.15f, 0.2f)
        binding.mainLayout.background = gradientDrawable

        // An emoji, when present, replaces the icon. Otherwise any image value other than
        // "warning" falls back to the notification logo.
        if (splashInfo.imageEmoji == null) {
            binding.specialIcon.visibility = View.VISIBLE
            binding.specialEmoji.visibility = View.GONE
            if (splashInfo.image == "warning") {
                binding.specialIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_warning_24))
            } else {
                binding.specialIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_notification_logo))
            }
        } else {
            binding.specialIcon.visibility = View.GONE
            binding.specialEmoji.visibility = View.VISIBLE
            binding.specialEmoji.text = splashInfo.imageEmoji
        }

        binding.titleText.text = textToHtml(splashInfo.title)

        if (splashInfo.body == null) {
            binding.messageText.visibility = View.GONE
        } else {
            binding.messageText.visibility = View.VISIBLE
            binding.messageText.text = textToHtml(splashInfo.body!!)
        }

        // Each time is shown only when present. An unparseable string leaves the time empty inside
        // the format.
        if (splashInfo.startTime == null) {
            binding.startingTime.visibility = View.GONE
        } else {
            binding.startingTime.visibility = View.VISIBLE

            binding.startingTime.text =
                getString(
                    R.string.splash_start_time_format,
                    splashInfo.startTime?.let { convertISODateStringToLocalDateString(it) })
        }

        if (splashInfo.endTime == null) {
            binding.endingTime.visibility = View.GONE
        } else {
            binding.endingTime.visibility = View.VISIBLE
            binding.endingTime.text =
                getString(
                    R.string.splash_end_time_format,
                    splashInfo.endTime?.let { convertISODateStringToLocalDateString(it) })
        }

        // A version check offers only the Play Store button. Otherwise dismiss appears only when
        // canDismiss is true, so a null value hides it.
        binding.playStore.visibility = View.GONE
        if (splashInfo.versionCheck) {
            binding.playStore.visibility = View.VISIBLE
            binding.dismiss.visibility = View.GONE
        } else {
            if (splashInfo.canDismiss == true) {
                binding.dismiss.visibility = View.VISIBLE
            } else {
                binding.dismiss.visibility = View.GONE
            }
        }

        if (splashInfo.footer == null) {
            binding.footer.visibility = View.GONE
        } else {
            binding.footer.text = textToHtml(splashInfo.footer)
        }
    }

    /**
     * Compact mode with these flags puts a single line break, not a blank line, between divs,
     * paragraphs, lists and blockquotes.
     */
    private fun textToHtml(text: String): Spanned {
        return Html.fromHtml(
            text,
            Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
        )
    }

    /**
     * Accepts only the exact form yyyy-MM-ddTHH:mm:ssZ read as UTC, and formats it in the device
     * zone with 24- or 12-hour time per user setting. For example, 14:30:00Z at UTC+2 gives 16:30
     * or 4:30 PM. Fractional seconds or a numeric offset produce an empty string.
     */
    private fun convertISODateStringToLocalDateString(isoDateString: String): String {
        return try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val date = dateFormat.parse(isoDateString)!!

            dateFormat.timeZone = TimeZone.getDefault()
            val dateFormatPattern =
                "M/d/yy, " + (if (DateFormat.is24HourFormat(this)) "HH:mm" else "h:mm a")

            return SimpleDateFormat(dateFormatPattern, Locale.getDefault()).format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Intent extra keys read in onCreate.
     */
    companion object {
        const val KEY_SPLASH_SCREEN = "key:splashScreen"
        const val KEY_MIN_VERSION = "key:minVersion"
    }
}
