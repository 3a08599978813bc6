/*
 * Holds the library name "reader" as a shared string constant.
 */
package com.oblato.vinscanner;

public class ScannerConst {

    public static final String LIB_NAME = "reader";
}
