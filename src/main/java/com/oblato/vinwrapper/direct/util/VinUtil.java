package com.oblato.vinwrapper.direct.util;

import android.text.TextUtils;

import java.util.Locale;

/**
 * VinValidator determines if a given VIN is either valid or not valid. This method
 * is based on a common algorithm
 * which uses positional weights to calculate a check digit which is contained within the VIN.
 */
@SuppressWarnings("all")
public class VinUtil {

    /** check digit is invalid... erm, maybe another way to put that is that a check digit was not found */
    private static final int INVALID_CHECK_DIGIT = -1;

    /** Position of the VIN epoch character */
    private static final int VIN_EPOCH_POS = 6;

    /** Position of the VIN model year in the validation list */
    private static final int VIN_YEAR_POS = 9;

    /** Position of the VIN check digit in the validation list */
    private static final int VIN_CHECK_DIGIT_POS = 8;

    /** Size of the character lookup tables */
    private static final int LAST_VIN_CHAR = 256;

    /** Invalid value for the digit shape */
    private static final int INVALID_VALUE = -1;

    /** Valid value for the digit shape */
    private static final int VALID_VALUE = 1;

    /** Length of a valid VIN */
    public static final int VIN_LENGTH = 17;

    /** Needed length of a character array to be decoded an bmodel year */
    public static final int MIN_DECODABLE_VIN_LENGTH = 10;

    /** Translation of character in the VIN to number value. */
    private static final int CHAR_VALUES[] = new int[LAST_VIN_CHAR];

    /** Translation of character in the VIN to the check digit.  Some of the characters in the VIN
     *  have a set value if occuring at a certain place in the VIN. */
    private static final int CHECK_DIGITS[] = new int[LAST_VIN_CHAR];

    /** Translation of character in the VIN to the valid VIN digit flag.  This provides whether
     * a character is a numeric digit. */
    private static final int VALID_VIN_DIGITS[] = new int[LAST_VIN_CHAR];

    /** Flag indicating if the character at the current index should be checked for digit
     * validity. */
    private static final boolean CHECK_VIN_DIGIT_VALUE[] = {
        false, false, false, false, false, false, false, false,
        false, false, false, false, false, true,  true,  true, true
    };

    /** Positional weight of each character of the VIN */
    private static final int WEIGHT_FACTOR[] = {
        8,
        7,
        6,
        5,
        4,
        3,
        2,
        10,
        0,  /* Check Digit */
        9,
        8,
        7,
        6,
        5,
        4,
        3,
        2
    };

    /**
     * This section handles creating the lists necessary for the calculations to occur in
     * the validation methods.
     */
    static {

        /* Static creation of the valid characters of the VIN */
        final String VIN_CHARACTERS = "0123456789ABCDEFGHJKLMNPRSTUVWXYZ";

        /* Static creation of the values of each of those valid characters */
        final int VIN_CHAR_VALUES[] =
            { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 1, 2, 3, 4, 5, 6, 7, 8, 1, 2, 3, 4, 5, 7, 9, 2, 3, 4, 5, 6, 7, 8, 9 };

        // The table setup order matters: each table is filled with the invalid marker before its
        // valid entries are set.
        int i;

        /* Initialize the value list. */
        for (i = 0; i < CHAR_VALUES.length; i++)
            CHAR_VALUES[i] = INVALID_VALUE;

        /* Set the value of each valid character */
        for (i = 0; i < VIN_CHARACTERS.length(); i++)
            CHAR_VALUES[VIN_CHARACTERS.charAt(i)] = VIN_CHAR_VALUES[i];

        /* Set the check digit value of numeric characters. */
        for (i = 0; i < CHECK_DIGITS.length; i++)
            CHECK_DIGITS[i] = INVALID_CHECK_DIGIT;

        // The check digit table maps only '0' to '9' and 'X'; every other character stays invalid.
        for (i = 0; i <= 9; i++)
            CHECK_DIGITS['0' + i] = i;

        CHECK_DIGITS['X'] = 10;

        /* Define the digit validity list */
        for (i = 0; i < VALID_VIN_DIGITS.length; i++)
            VALID_VIN_DIGITS[i] = INVALID_VALUE;

        for (char c = '0'; c <= '9'; c++)
            VALID_VIN_DIGITS[c] = VALID_VALUE;
    }

    /**
     * isValid checks the VIN characters contained within the character array vin.
     *
     * @param vin  A VIN to be checked.
     * @return true if vin is valid, false otherwise are errors found in vin.
     */
    public static boolean isValid(CharSequence vin) {

        /* Convert to a string and remove any leading or trailing white space */
        if (vin != null) {
            // The fixed English locale keeps upper-casing independent of the device language.
            vin = vin.toString().trim().toUpperCase(Locale.ENGLISH);
        }

        // The model year check also rejects any character that has no VIN value, before the
        // weighted sum runs.
        if (vin == null || vin.length() != VIN_LENGTH || vinYearFromString(vin) == '\0') {
            return false;
        }

        /* Chack every character of the vin to determine if the vin is valid. */
        int total = 0;
        for (int i = 0; i < VIN_LENGTH; i++) {

            /* Test the character value for an overflow */
            char c = vin.charAt(i);
            // The lookup tables cover only char codes 0 to 255, so wider characters must be
            // rejected before indexing.
            if (c >= CHAR_VALUES.length) {
                return false;
            }

            /* Test if the character contains a valid check digit but not an invalid digit. */
            int v = CHAR_VALUES[c];
            if (v == INVALID_VALUE) {
                return false;
            }

            /* Test the same thing as the check above but within special digit checks. */
            if (CHECK_VIN_DIGIT_VALUE[i] && INVALID_VALUE == VALID_VIN_DIGITS[c]) {
                return false;
            }

            // The check digit position has weight 0, so its own value never affects the total.
            total += v * WEIGHT_FACTOR[i];
        }

        /* Find the check digit and compare the current vin check to the vin found. */
        int check_digit = CHECK_DIGITS[vin.charAt(VIN_CHECK_DIGIT_POS)];
        if (check_digit == INVALID_CHECK_DIGIT) {
            return false;
        }

        // Example: a total of 351 gives 351 % 11 = 10, which matches only a check character of
        // 'X'.
        return (total % 11 == check_digit);
    }

    /**
     * Returns the model year character for the given vin.
     * @param vin  A VIN to be processed.
     * @return     The VIN flag for the given VIN.
     */
    public static char vinYearFromString(CharSequence vin) {
        if (!isDecodableVin(vin))  return '\0';
        return vin.charAt(VIN_YEAR_POS);
    }

    /**
     * Determines if we have enough characters to decode for model year.
     * @param vin vin to decoode for model year
     * @return true if we have enough characters to decode for model year.
     */
    public static boolean isDecodableVin(CharSequence vin) {
        // Requires at least 10 characters so position 9, the model year, exists; every character
        // must still be a VIN character.
        if (vin == null || vin.length() < MIN_DECODABLE_VIN_LENGTH) {
            return false;
        }

        int length = vin.length();
        for (int i = 0; i < length; i++) {
            char c = vin.charAt(i);
            if (c >= CHAR_VALUES.length || CHAR_VALUES[c] == INVALID_VALUE) {
                return false;
            }
        }
        return true;
    }


    /**
     * True only for an 18 character value whose first letter is 'I' in either case.
     */
    public static boolean needsFBCorrection(String vin) {
        return !TextUtils.isEmpty(vin) && vin.length() == 18 && vin.toUpperCase().startsWith("I");
    }

    /**
     * Dropping the leading character turns an 18 character value into 17, the VIN length.
     */
    public static String getFBCorrectionIfNeeded(String vin) {
        return needsFBCorrection(vin) ? vin.substring(1) : vin;
    }
}
