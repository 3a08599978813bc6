/*
 * Exposes the VIN keyboard as a system input method by returning a new VinKeyboardView as its
 * input view.
 */
package com.oblato.vinwrapper.direct.keyboard;

import android.inputmethodservice.InputMethodService;
import android.view.View;

public class VinKeyboardInput extends InputMethodService {
    @Override
    public View onCreateInputView() {
        View view = new VinKeyboardView(this.getApplicationContext());

        return view;
    }
}
