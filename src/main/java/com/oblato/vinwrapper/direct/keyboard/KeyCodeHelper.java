/*
 * Maps printable ASCII characters to Android key codes through a 256-entry table filled once by
 * the static block, and reports whether a character needs the shift meta state. KeyboardBinder
 * uses both to build key events for keys it does not insert as text.
 */
package com.oblato.vinwrapper.direct.keyboard;

import android.view.KeyEvent;

/**
 * Used to convert printable characters to International Keycode
 */
 public class KeyCodeHelper {

    private final static int[] keyCodeMap = new int[256];

    static {
        int i = 0;
        for (i = 0; i < 10; i++) {
            // 0-9
            keyCodeMap[48 + i] = 7 + i;
        }
        for (i = 0; i < 26; i++) {
            // A-Z
            keyCodeMap[65 + i] = KeyEvent.KEYCODE_A + i;
            // a-z
            keyCodeMap[97 + i] = KeyEvent.KEYCODE_A + i;
        }
        //Backspace
        keyCodeMap[8] = KeyEvent.KEYCODE_DEL;
    }

    public static int charToKeyCode(char c) {
        // Characters above 255 index past the table and throw, and characters with no entry return
        // 0, which is KEYCODE_UNKNOWN.
        return keyCodeMap[(int) c];
    }

    public static int charToMeta(char c) {
        if ((Character.isLetter(c))
                && (Character.isUpperCase(c)))
            return KeyEvent.META_SHIFT_ON;
        else
            return 0;
    }
}
