/*
 * Connects a VirtualKeyboard to an EditText. Key presses become text edits or synthesized key
 * events, and every change to the text recomputes which keys are enabled through an optional
 * TextPredictor. bind must run before setTextPredictor or any key press, since both read the bound
 * EditText. unbind removes the two listeners but keeps the references.
 */
package com.oblato.vinwrapper.direct.keyboard;

import android.content.Context;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardBinder implements VirtualKeyboard.OnKeyPressListener, TextWatcher {
    private EditText edit;
    private VirtualKeyboard keyboard;
    private TextPredictor predictor;

    public void bind(VirtualKeyboard keyboard, final EditText edit) {
        this.keyboard = keyboard;
        this.edit = edit;

        keyboard.addListener(this);
        edit.addTextChangedListener(this);

        // Runs once now so the keys match any text already in the field; with no predictor yet it
        // does nothing.
        updateButtonStates();

        //ensure the default soft-input keyboard is dismissed
        InputMethodManager manager = (InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null)
            manager.hideSoftInputFromWindow(edit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void unbind() {
        keyboard.removeListener(this);
        edit.removeTextChangedListener(this);
    }

    public void setTextPredictor(TextPredictor pred) {
        this.predictor = pred;
        updateButtonStates();
    }

    /**
     * Replaces the current selection with text, or appends when there is none, then puts the
     * cursor after the inserted text; min and max handle a selection dragged backwards. For "ABC"
     * with selection 1..2 and text "X", the result is "AXC" with the cursor at 2. setText also
     * triggers afterTextChanged, so key states are refreshed here as well as in onKeyPress.
     */
    private void commitText(EditText edit, String text) {
        int selectionStart = Math.min(edit.getSelectionStart(), edit.getSelectionEnd());
        int selectionEnd = Math.max(edit.getSelectionStart(), edit.getSelectionEnd());
        String current = edit.getText().toString();

        //no selection: append at the end
        if (selectionStart < 0) {
            selectionStart = current.length();
            selectionEnd = selectionStart;
        }

        String text2 = new StringBuilder()
                .append(current.substring(0, selectionStart))
                .append(text)
                .append(current.substring(selectionEnd))
                .toString();
        edit.setText(text2);
        edit.setSelection(selectionStart + text.length(), selectionStart + text.length());
    }

    @Override
    public void onKeyPress(int code) {
        //this may be a printable character, a function, or one of the multi-key button combos
        char c = (char) code;
        // Letters and digits are inserted as typed, so their case is kept. Anything else, such as
        // code 8 from the delete button, is translated by KeyCodeHelper and sent as a down/up
        // pair, so the EditText handles it like a hardware key.
        if (Character.isLetterOrDigit(c)) {
            String s = Character.toString(c);
            commitText(edit, s);
        } else {
            int metaState = KeyCodeHelper.charToMeta(c);
            int keyCode = KeyCodeHelper.charToKeyCode(c);
            KeyEvent downEvt = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, keyCode, 0, metaState);
            KeyEvent upEvt = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, keyCode, 0, metaState);
            edit.onKeyDown(keyCode, downEvt);
            edit.onKeyUp(keyCode, upEvt);
        }
        updateButtonStates();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // EditText content has changed
        updateButtonStates();
    }

    private void updateButtonStates() {
        String vin = edit.getText().toString();

        // Without a predictor the key states are left as they are.
        if (predictor != null) {
            //get valid chars
            int beginIdx = vin.length();
            String validChars = predictor.getValidChars(vin, beginIdx, vin.length());

            //disable all the keys then enable just the valid ones
            keyboard.disableAllKeys();
            for (int i = 0; i < validChars.length(); i++) {
                keyboard.enableKey(validChars.charAt(i));
            }
        }
    }

    public interface TextPredictor {
        boolean isValid(String text);

        String getValidChars(String text, int start, int end);
    }
}
