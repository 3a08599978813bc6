/*
 * Reports developer debug mode; this implementation always returns false.
 */
package com.oblato.vinwrapper.internal.scanner;

public class AppSettings
{
    public static boolean isDeveloperDebug()
    {
        return false;
    }
}
