package com.privivel.vinconnect.util;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

/**
 * A wrapper for managing a VIN EditText field with a VinKeyboardController.
 */
public class VinTextFieldController {

    private Window                  window;
    private VinKeyboardController   controller;

    public VinTextFieldController(Window window, EditText vinTextField) {
        this.window = window;

        // A tap on a field that already has focus fires no focus change, so the click reopens a
        // keyboard that was dismissed.
        vinTextField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVinKeyboard(VinTextFieldController.this.window, (EditText) v);
            }
        });

        vinTextField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EditText vinField = (EditText) v;

                if (!hasFocus) {
                    // Losing focus always closes the keyboard; gaining it opens one unless one is
                    // already showing.
                    dismissVinKeyboard();
                } else {
                    showVinKeyboard(VinTextFieldController.this.window, vinField);
                }
            }
        });

        vinTextField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean     eventUsed = false;

                // To prevent showing the software keyboard we disable the input type
                // just before dispatching the touch event, and after the editText
                // handles the touch we restore the input type.
                try {
                    EditText    editText  = (EditText) v;
                    int         inType    = editText.getInputType();

                    // The type is restored right after the touch, so the field keeps its normal
                    // input type while the system soft keyboard is not shown.
                    editText.setInputType(InputType.TYPE_NULL);
                    editText.onTouchEvent(event);
                    editText.setInputType(inType);
                    eventUsed = true;
                } catch (Exception e) {
                }

                return eventUsed;
            }
        });
    }

    /**
     * Shows the VIN keyboard given the window and field.
     *
     * @param window The window to display the keyboard.
     * @param vin The field where the keyboard will type.
     */
    public void showVinKeyboard(Window window, final EditText vin) {
        // Only one live keyboard per field controller; repeated clicks or focus events do nothing
        // while one is shown.
        if ((controller != null) && !controller.isDismissed()) {
            return;
        }

        controller = VinKeyboardController.showKeyboard(window, vin);
    }

    /**
     * Dismisses the VIN keyboard.
     *
     * @return True if the keyboard was dismissed, false if no keyboard.
     */
    public boolean dismissVinKeyboard() {
        // Returns false when the keyboard was never shown or was already dismissed.
        if ((controller != null) && !controller.isDismissed()) {
            controller.dismiss();

            return true;
        }

        return false;
    }

}
