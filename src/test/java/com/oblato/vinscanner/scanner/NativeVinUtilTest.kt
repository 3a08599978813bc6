package com.oblato.vinscanner.scanner

import android.app.Application
import com.oblato.vinscanner.NativeReaderTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The VIN rules every scan and the VIN keyboard rest on (check digit, characters, prefix table). */
@RunWith(NativeReaderTestRunner::class)
@Config(application = Application::class)
class NativeVinUtilTest {

    @After
    fun clearTable() = NativeVinUtil.setPrefixTable("")

    @Test
    fun checkDigitAndCharactersDecide() {
        assertTrue(NativeVinUtil.isValidVin("1HGCM82633A004352"))
        assertFalse("wrong check digit", NativeVinUtil.isValidVin("1HGCM82643A004352"))
        assertFalse("I, O and Q are never used", NativeVinUtil.isValidVin("1HGCM8263OA004352"))
        assertFalse("17 characters", NativeVinUtil.isValidVin("1HGCM82633A00435"))
    }

    @Test
    fun prefixTableLimitsTheMakers() {
        NativeVinUtil.setPrefixTable("[\"1FA\",\"JHM\"]")
        assertFalse(NativeVinUtil.isValidVin("1HGCM82633A004352"))
        NativeVinUtil.setPrefixTable("[\"1HG\"]")
        assertTrue(NativeVinUtil.isValidVin("1HGCM82633A004352"))
    }

    @Test
    fun keyboardIsOfferedOnlyPossibleCharacters() {
        NativeVinUtil.setPrefixTable("1HG,1FA")
        assertEquals("1", NativeVinUtil.getValidChars(""))
        assertEquals("FH", NativeVinUtil.getValidChars("1"))
        assertEquals("0123456789X", NativeVinUtil.getValidChars("1HGCM826"))
        assertEquals("", NativeVinUtil.getValidChars("1HGCM82633A004352"))
    }
}
