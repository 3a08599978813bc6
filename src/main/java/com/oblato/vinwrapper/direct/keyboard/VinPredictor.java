/*
 * Decides which characters may be typed next in VIN entry. While the keyboard's keylock flag is
 * set and fewer than 17 characters are typed, it offers every VIN character; otherwise
 * NativeVinUtil's per-prefix rules apply.
 */
package com.oblato.vinwrapper.direct.keyboard;

import com.oblato.vinscanner.scanner.NativeVinUtil;

public class VinPredictor implements KeyboardBinder.TextPredictor {
	/**
	 * Digits plus every letter except I, O and Q, 33 characters in total, the VIN alphabet.
	 */
	public static final String ALL_VALID_CHARS;
	public static final int KB_STATE_KEYLOCK = 1;
	
	static {
		StringBuilder alpha = new StringBuilder();
		
		for (char i = '0'; i <= '9'; i++)
			alpha.append(i);
		
		for (char i = 'A'; i <= 'Z'; i++)
			if (i != 'Q' && i != 'I' && i != 'O')
				alpha.append(i);
		
		ALL_VALID_CHARS = alpha.toString();
	}
	
	private VirtualKeyboard kb;
	
	public VinPredictor(VirtualKeyboard kb) {
		this.kb = kb;
	}
	
	@Override
	public String getValidChars(String prefix, int selStart, int selEnd) {
		int kbState = kb.getMetaFlags();
		
		if ((kbState & KB_STATE_KEYLOCK) != 0 && prefix.length() < 17)
			return ALL_VALID_CHARS;
		else
			return NativeVinUtil.getValidChars(prefix);
	}

	@Override
	public boolean isValid(String text) {
		return NativeVinUtil.isValidVin(text);
	}
}
