package com.privivel.vinconnect.util

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

/**
 * Custom XML Handler to decode a styled markup message into rows.
 * Example Def: <p><c1><i>1 new today</i></c1> <dinventory><b>test sign</b></p>
 * Italics and Bold can be nested but coloring cannot. Colors are limited to the [color1], [color2], and
 * [color3] defined in the constructor. 1, 2, and 3 are supported.
 *
 * A coloring element is prefixed with the letter `c`, such as `c1` and `c2`
 * An Icon is prefixed with the letter `d`, such as `dinventory` and `dtask`
 * An Italic element is prefixed with the letter `i`, such as `i`
 * A Bold element is prefixed with the letter `b`, such as `b`
 * <br/>
 * The top level element that will become a row can be a `p` or `li` pair
 *
 * These are case sensitive and will be processed to their matching style.
 * Unknown elements are ignored, so be sure to adjust the xml file and cases here at the same time.
 */
class StyleXMLHandler(
    private val color1: Int,
    private val color2: Int,
    private val color3: Int
) : DefaultHandler() {
    private val imageMap = mapOf(
        "task" to R.drawable.ic_task,
        "inventory" to R.drawable.ic_car_black_24dp,
        "customer" to R.drawable.ic_person,
        "appointment" to R.drawable.ic_calendar,
        "dashboard" to R.drawable.ic_dashboard,
        "scan" to R.drawable.ic_license,
        "lead" to R.drawable.ic_leads,
        "settings" to R.drawable.ic_settings,
        "search" to R.drawable.ic_search,
        "signal" to R.drawable.ic_buying_signals_24_black
    )
    private var currentValue = ""
    private var tagStart = 0
    private val tagStarts = mutableListOf<Int>()
    private var inElement = false
    /**
     * ROW_UNKNOWN marks that no p or li has opened yet, so text before the first row is never
     * emitted.
     */
    private var currentRow = MarkupRow(ROW_UNKNOWN, SpannableStringBuilder())

    var rows = mutableListOf<MarkupRow>()

    override fun startElement(uri: String, localName: String, qName: String, attributes: Attributes) {
        // Opening a new row first stores the previous one, so rows keep document order.
        if (localName == "p" || localName == "li") {
            if (currentRow.rowType != ROW_UNKNOWN) {
                rows.add(currentRow)
                currentRow = MarkupRow(ROW_UNKNOWN, SpannableStringBuilder())
            }
            currentRow.rowType = if (localName == "p") {
                ROW_PARAGRAPH
            } else {
                ROW_BULLET
            }
            currentRow.spanString = SpannableStringBuilder()
            inElement = true
            currentValue = ""
        } else if (localName[0] == 'd') {
            // Text still buffered in currentValue is appended first so the icon follows it.
            currentRow.spanString.append(currentValue)
            currentValue = ""
            tagStart = currentRow.spanString.length
            val imageStyle = styleForImageElement(localName.substring(1))
            // A single space carries the image span; an unknown icon name adds the space without
            // an image.
            currentRow.spanString.append(" ")
            val tagEnd = currentRow.spanString.length
            currentRow.spanString.setSpan(imageStyle, tagStart, tagEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            tagStarts.add(currentRow.spanString.length + currentValue.length)
        }
    }

    override fun endElement(uri: String, localName: String, qName: String) {
        // Only the first letter of the tag picks the style, so p and li closing tags apply no span
        // but still flush buffered text.
        val style: CharacterStyle? = when (localName[0]) {
            'c' -> {
                styleForColorElement(localName.substring(1))
            }
            'i' -> {
                StyleSpan(Typeface.ITALIC)
            }
            'b' -> {
                StyleSpan(Typeface.BOLD)
            }
            else -> {
                null
            }
        }
        // Text is flushed at every end tag; a span covers everything from its start to here.
        val start = if (localName != "p" && localName != "li" && localName[0] != 'd') tagStarts.removeAt(tagStarts.lastIndex) else 0
        currentRow.spanString.append(currentValue)
        val tagEnd = currentRow.spanString.length
        style?.let {
            currentRow.spanString.setSpan(it, start, tagEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        currentValue = ""
    }

    private fun styleForColorElement(element: String): CharacterStyle? {
        return when (element) {
            "1" -> ForegroundColorSpan(color1)
            "2" -> ForegroundColorSpan(color2)
            "3" -> ForegroundColorSpan(color3)
            else -> null
        }
    }

    private fun styleForImageElement(element: String): CharacterStyle? {
        return imageMap[element]?.let {
            imageSpan(it)
        }
    }

    private fun imageSpan(drawableId: Int): ImageSpan {
        val drawable =
            AppCompatResources.getDrawable(VinConnect.instance!!, drawableId)!!.mutate()
        // Bounds must be set or the ImageSpan draws nothing; 18 dp square.
        drawable.setBounds(0, 0, VinConnect.instance.dip(18f), VinConnect.instance.dip(18f))
        val wrapped: Drawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(wrapped, color3)
        return ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
    }

    override fun characters(ch: CharArray, start: Int, length: Int) {
        // Characters outside any p or li are dropped.
        if (inElement) {
            currentValue += String(ch, start, length)
        }
    }

    /**
     * The last row has no following p or li to store it, so it is added here.
     */
    override fun endDocument() {
        super.endDocument()
        if (currentRow.rowType != ROW_UNKNOWN) {
            rows.add(currentRow)
        }
    }

    companion object {
        const val ROW_UNKNOWN = 0
        const val ROW_BULLET = 1
        const val ROW_PARAGRAPH = 2
    }
}
