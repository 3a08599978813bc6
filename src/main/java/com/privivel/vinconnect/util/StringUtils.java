/*
 * Static string helpers for resource lookup, null-tolerant comparison and joining, phone, price
 * and email formatting, capitalization, editable HTML wrapping and Java escape decoding. The
 * methods share no state besides the compiled email pattern and do not call one another. The phone
 * and resource helpers go through Android platform classes. Null handling differs from method to
 * method, as noted on each.
 */
package com.privivel.vinconnect.util;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.privivel.vinconnect.VinConnect;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    private static final Pattern emailPattern = Pattern.compile("(?:<)(.+)>");

    public static final String EMPTY_STRING = "";
    public static final String ENTER = "\n";

    /**
     * Looks up a string resource through the instance from VinConnect.Companion, so callers need
     * no Context of their own.
     */
    public static String s(int id) {
        return VinConnect.Companion.getInstance().getResources().getString(id);
    }

    /**
     * Compares two strings. Null Strings are considered to be equal.
     */
    public static boolean equals(String str1, String str2) {
        if (str1 == null && str2 == null) {
            return true;
        }
        if (str1 == null || str2 == null) {
            return false;
        }
        return str1.equals(str2);
    }

    /**
     * Joins multiple CharSequences together with a delimiter.
     * All empty or null strings are ignored, and the delimiter is only used in between two strings.
     */
    public static String join(CharSequence delimiter, final CharSequence... items) {
        StringBuilder sb = new StringBuilder();
        boolean addDelimiter = false;

        for (CharSequence item : items) {
            // Skips null, empty and "null" items, testing the last with item.equals, so join(", ",
            // "a", null, "", "null", "b") gives "a, b".
            if (!TextUtils.isEmpty(item) && !item.equals("null")) {
                // The delimiter goes before every kept item except the first, so the result never
                // starts or ends with one.
                if (addDelimiter) {
                    sb.append(delimiter);
                } else {
                    addDelimiter = true;
                }
                sb.append(item);
            }
        }

        return sb.toString();
    }

    public static String formatPhoneNumber(String phoneNumber) {
        // Null or empty input gives an empty string without reaching PhoneNumberUtils, and
        // normalizePhoneNumber below does the same.
        if (TextUtils.isEmpty(phoneNumber)) {
            return EMPTY_STRING;
        }
        // Locale.US.getCountry() supplies the ISO code "US" as the default country for numbers
        // without a country prefix.
        return PhoneNumberUtils.formatNumber(phoneNumber, Locale.US.getCountry());
    }

    public static String normalizePhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return EMPTY_STRING;
        }
        return PhoneNumberUtils.normalizeNumber(phoneNumber);
    }

    /**
     * Strips every non-digit character from the given string.
     *
     * @return string without non-numeric characters or null if phoneNumString is null.
     */
    public static String removeNonNumeric(String phoneNumString) {
        if (phoneNumString != null) {
            // \D matches any non-digit, so "(555) 123-4567" becomes "5551234567", and input with
            // no digits becomes empty.
            return phoneNumString.replaceAll("[\\D]", "");
        } else {
            return null;
        }
    }

    public static String formatPrice(Number price) {
        String formatted = null;
        // A null, zero or negative price gives null. The pattern groups thousands and shows at
        // most two optional decimals, so 1234.5 prints as $1,234.5.
        if (price != null && !(price.doubleValue() <= 0)) {
            DecimalFormat formatter = new DecimalFormat("$#,###.##");
            formatted = formatter.format(price);
        }
        return formatted;
    }

    public static String first(String... values) {
        for (String value : values) {
            // TextUtils.isEmpty treats null as empty, so null entries are skipped, and with no
            // non-empty value or no arguments the result is null.
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }

    // Inserts a space before every upper case letter that follows another character
    public static String fixSpacing(String malformedString) {
        if (malformedString == null) {
            return null;
        }
        // Matches do not overlap, so "ABC" becomes "A BC" while "firstName" becomes "first Name".
        return malformedString.replaceAll("(.)([A-Z])", "$1 $2");
    }

    public static boolean isUpperCase(String s) {
        // An empty string returns true, and digits, spaces and punctuation count as not upper
        // case, so "AB1" returns false.
        for (char c : s.toCharArray()) {
            if (!Character.isUpperCase(c)) {
                return false;
            }
        }
        return true;
    }

    public static String formatEmail(String email) {
        if (!TextUtils.isEmpty(email)) {
            // Null, empty or input without a <...> part is returned unchanged.
            Matcher m = emailPattern.matcher(email);
            if (m.find()) {
                MatchResult matchResult = m.toMatchResult();
                email = matchResult.group(1);
            }
        }
        return email;
    }

    public static String capitalizeFirstLetter(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }

        // Every word is title-cased: the first non-whitespace char after whitespace or the start
        // is upper-cased and all others are lower-cased, so "hELLO wORLD" becomes "Hello World".
        char[] arr = str.toCharArray();
        boolean capitalizeNext = true;

        for (int i = 0; i < arr.length; i++) {
            char c = arr[i];
            if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            } else {
                if (capitalizeNext) {
                    arr[i] = Character.toUpperCase(c);
                } else {
                    arr[i] = Character.toLowerCase(c);
                }
                capitalizeNext = false;
            }
        }

        return String.valueOf(arr);
    }

    public static String getUneditableHtml(String editable) {
        // Only the exact text contenteditable="true" is replaced, which is the form
        // getEditableHtml writes.
        return editable.replace("contenteditable=\"true\"", "contenteditable=\"false\"");
    }

    public static String getEditableHtml(String editable) {
        if (editable != null) {
            // A null input returns null instead of a wrapper around the text "null".
            return "<div contenteditable=\"true\">" + editable + "</div>";
        }

        return null;
    }

    /**
     * Resolves Java escape sequences (octal, unicode and the usual single-character escapes).
     */
    public static String unescapeJavaString(String str) {

        // Every escape turns two or more input chars into one output char, so the input length is
        // always enough capacity.
        StringBuilder out = new StringBuilder(str.length());

        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);

            // handle escape sequences
            if (ch == '\\') {
                // A backslash at the very end is read as an escaped backslash, so it is kept as
                // one literal backslash.
                char nextChar = (i == str.length() - 1) ? '\\' : str
                        .charAt(i + 1);
                // uh-oh, we're off the ending.. just append \ and quit
                if (nextChar >= '0' && nextChar <= '7') {
                    // Up to three octal digits are taken, each checked for bounds and range before
                    // it is consumed, so "\101" gives parseInt("101", 8) = 65, which is A.
                    String code = "" + nextChar;
                    i++;
                    if ((i < str.length() - 1)
                            && str.charAt(i + 1) >= '0'
                            && str.charAt(i + 1) <= '7') {
                        code += str.charAt(i + 1);
                        i++;
                        if ((i < str.length() - 1)
                                && str.charAt(i + 1) >= '0'
                                && str.charAt(i + 1) <= '7') {
                            code += str.charAt(i + 1);
                            i++;
                        }
                    }
                    out.append((char) Integer.parseInt(code, 8));
                    continue;// next i
                }
                switch (nextChar) {

                    case '\\':
                        ch = '\\';
                        break;
                    case 'u':// TODO: check how many letters
                        // was it uXXXX or uXXXXXXXX?
                        if (i < str.length() - 5) {
                            String code = "" + str.charAt(i + 2)
                                    + str.charAt(i + 3) + str.charAt(i + 4)
                                    + str.charAt(i + 5);
                            out.append(Character.toChars(Integer.parseInt(code,
                                    16)));
                            i += 5;
                            continue;// next i
                        }
                        ch = 'u';
                        break;
                    case 'b':
                        ch = '\b';
                        break;
                    case 'f':
                        ch = '\f';
                        break;
                    case 'n':
                        ch = '\n';
                        break;
                    case 'r':
                        ch = '\r';
                        break;
                    case 't':
                        ch = '\t';
                        break;
                    case '\"':
                        ch = '\"';
                        break;
                    case '\'':
                        ch = '\'';
                        break;
                }
                // Skips the escape letter so the loop resumes after the two-char sequence, with ch
                // already holding the decoded char.
                i++;
            }
            out.append(ch);
        }
        return out.toString();
    }


}
