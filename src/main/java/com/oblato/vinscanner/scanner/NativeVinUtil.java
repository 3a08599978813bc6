/*
 * Exposes static VIN helpers implemented in the native "reader" library, loaded at class
 * initialisation.
 */
package com.oblato.vinscanner.scanner;

public class NativeVinUtil
{
	static {
		System.loadLibrary("reader");
	}
	
	static public native void setPrefixTable(String prefix);
	
	public static native boolean isValidVin(String vin);
	
	public static native String getValidChars(String vin);
}
