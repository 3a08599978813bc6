package com.oblato.vinwrapper.direct.keyboard;

/**
 * Contract for a keyboard that reports integer key values to listeners, lets callers disable
 * values, and exposes its toggle state as bit flags.
 */
public interface VirtualKeyboard {
	interface OnKeyPressListener {
		void onKeyPress(int value);
	}
	
	void addListener(OnKeyPressListener listener);
	void removeListener(OnKeyPressListener listener);
	void clearListeners();
	
	void disableKey(int... values);
	void enableKey(int value);
	
	void disableAllKeys();
	void enableAllKeys();
	
	int getMetaFlags();
}
