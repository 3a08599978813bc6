/*
 * Holds the app's fixed colours as ARGB Color constants in one singleton, grouped into blues and
 * neutrals, status hues, grays, card colours and titanium shades. Every value has alpha FF, so all
 * are fully opaque.
 */
package com.privivel.design_system.color

import androidx.compose.ui.graphics.Color

/**
 * Define all the colors for the app
 */
object ColorsPalette {
    // General Color attributes
    val blue: Color = Color(0xFF004183)
    val darkBlue: Color = Color(0xFF003469)
    val lightBlue: Color = Color(0xFF0585C8)
    val blue700: Color = Color(0xFF005BA8)
    val cobalt500: Color = Color(0xFF2B6BDD)
    val blueGray500: Color = Color(0xFF607D8B)
    val white: Color = Color(0xFFFFFFFF)
    val white400: Color = Color(0xFFF4F4F4)
    val black: Color = Color(0xFF000000)

    val green: Color = Color(0xFF5EBB47)
    val orange: Color = Color(0xFFF9A03C)
    val yellow: Color = Color(0xFFFFEB3B)
    val darkYellow: Color = Color(0xFFE4EE0B)
    val red: Color = Color(0xFFDB4028)
    val darkRed: Color = Color(0xFFD0021B)

    /**
     * Grays get darker as the number grows, from E3E3E3 at 100 to 575757 at 700.
     */
    val gray100: Color = Color(0xFFE3E3E3)
    val gray200: Color = Color(0xFFC8C8C8)
    val gray300: Color = Color(0xFFB2B2B2)
    val gray400: Color = Color(0xFF999999)
    val gray600: Color = Color(0xFF6D6D6D)
    val gray700: Color = Color(0xFF575757)

    /**
     * Card colours have values of their own, apart from red, green and blue above.
     */
    val card_red: Color = Color(0xFFD41E27)
    val card_green: Color = Color(0xFF3C7829)
    val card_blue: Color = Color(0xFF318AD3)

    val titanium_500: Color = Color(0xFFCACFD9)
    val titanium_700: Color = Color(0xFF6D727A)
    val titanium_800: Color = Color(0xFF16171A)
    val gray_800: Color = Color(0xFF4A4A4A)
    /**
     * Same value as gray200, yet a separate field, so changing one leaves the other as it is.
     */
    val light_gray: Color = Color(0xFFC8C8C8)




}
