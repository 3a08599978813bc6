/*
 * Turns vehicle data into display text: titles, mileage, a stock-number-and-miles line, prices and
 * the inventory type. The public overloads normalize their input (a model object, an Int year or a
 * mileage string) and delegate to one core builder. Two formatters are created once, with the
 * default locale in effect at that moment, and every call shares them. Null, zero or negative
 * numbers give null or leave that part out.
 */
package com.privivel.vinconnect.util

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan

import androidx.core.content.res.ResourcesCompat

import com.privivel.vinconnect.R
import com.privivel.vinconnect.inventory.model.InventoryListItem
import com.privivel.vinconnect.inventory.model.InventoryType
import com.privivel.vinconnect.leads.models.LeadVehicle

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Utilities for handling vehicle data.
 */
object VehicleUtils {
    private val HIGHLIGHT_COLOR_RES = R.color.stock_number_color
    private val PRICE_COLOR_RES = R.color.colorAccent
    @JvmStatic
    fun buildTitle(vehicle: InventoryListItem?): String? {
        return if (vehicle == null) {
            null
        } else buildTitle(vehicle.year, vehicle.make, vehicle.model)
    }

    @JvmStatic
    @JvmOverloads
    fun buildTitle(year: String?, make: String?, model: String?, trim: String? = null): String {
        // A year of "0" counts as absent. For year "0", make "Ford" and model "Focus", y becomes
        // null and join receives null in place of the year.
        val y = year.takeUnless { it == "0" }
        val title = StringUtils.join(" ", y, make, model, trim)
        // TextUtils.isEmpty is true for both null and "", so this overload never returns null.
        return if (!TextUtils.isEmpty(title)) {
            title!!
        } else ""
    }

    @JvmStatic
    fun buildTitle(year: Int?, make: String?, model: String?): String {
        return buildTitle(year?.toString(), make, model)
    }

    @JvmStatic
    fun buildTitle(year: Int?, make: String?, model: String?, trim: String?): String {
        return buildTitle(year?.toString(), make, model, trim)
    }

    private val numberFormat = NumberFormat.getNumberInstance()
    fun formatMileage(number: Int?): String? {
        // Zero and negative counts return null rather than "0". With a US default locale, 12345
        // formats as "12,345" followed by the miles string.
        return if (number != null && number > 0) {
            numberFormat.format(number) + " " + StringUtils.s(R.string.miles)
        } else null
    }

    @JvmStatic
    fun buildStockNumberAndMiles(context: Context?, item: InventoryListItem): CharSequence {
        val mileage = item.mileage ?: 0
        return buildStockNumberAndMiles(context, item.stockNumber, mileage)
    }

    @JvmStatic
    fun buildStockNumberAndMiles(context: Context?, leadVehicle: LeadVehicle): CharSequence {
        return buildStockNumberAndMiles(context, leadVehicle.stockNumber, leadVehicle.miles.toInt())
    }

    @JvmStatic
    fun buildStockNumberAndMiles(context: Context?, stockNumber: String?, milesStr: String?): CharSequence {
        // A null string, or a non-numeric one such as "12k", becomes 0, so only the stock number
        // is shown.
        val miles = milesStr?.toIntOrNull() ?: 0
        return buildStockNumberAndMiles(context, stockNumber, miles)
    }

    private fun buildStockNumberAndMiles(context: Context?, stockNumber: String?, miles: Int): CharSequence {
        val builder = SpannableStringBuilder()
        if (!TextUtils.isEmpty(stockNumber)) {
            builder.append(SpannableString(stockNumber))
            // Without a context the stock number is still added, but uncolored. The span covers
            // the whole builder, which at this point holds only the stock number.
            if (context != null) {
                builder.setSpan(ForegroundColorSpan(
                        ResourcesCompat.getColor(
                                context.resources,
                                HIGHLIGHT_COLOR_RES,
                                context.theme
                        )
                ), 0, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        if (miles > 0) {
            // The separator appears only when both parts exist. For example, "A123" and 45000 give
            // "A123 - 45,000" plus the miles string, while an empty stock number with 0 miles
            // gives an empty result.
            if (builder.isNotEmpty()) {
                builder.append(" - ")
            }
            val milesStr = String.format(
                    Locale.getDefault(), "%s %s",
                    numberFormat.format(miles), StringUtils.s(R.string.miles)
            )
            builder.append(milesStr)
        }
        return builder
    }

    /**
     * "$" is a literal prefix. With no fraction digits, DecimalFormat rounds half-even, so 1234.5
     * becomes "$1,234" and 1235.5 becomes "$1,236".
     */
    private val currencyFormat: NumberFormat = DecimalFormat("\$#,###")
    @JvmStatic
    fun buildPrice(context: Context, price: Number?): CharSequence? {
        return if (price != null && price.toDouble() > 0) {
            val spannable: Spannable
            val text = currencyFormat.format(price)
            spannable = SpannableString(text)
            spannable.setSpan(
                    ForegroundColorSpan(
                            ResourcesCompat.getColor(
                                    context.resources,
                                    PRICE_COLOR_RES,
                                    context.theme
                            )
                    ), 0, text.length, 0
            )
            spannable
        } else null
    }

    @JvmStatic
    fun buildPrice(price: Number?): String? {
        try {
            price?.let {
                if (it.toDouble() > 0) {
                    return currencyFormat.format(price)
                }
            }
            return null
        } catch (e: Exception) {
            return ""
        }
    }

    @JvmStatic
    fun buildType(inventoryType: InventoryType?): CharSequence {
        // A null type falls back to the localized unknown-type string.
        return if (inventoryType != null && inventoryType.toString() != null) {
            inventoryType.toString()
        } else {
            StringUtils.s(R.string.inv_type_unknown)
        }
    }
}
