/*
 * Abstract source of the Application, network provider and prefix table shared by scanner code.
 */
package com.oblato.vinwrapper.direct;

import android.app.Application;

import com.oblato.vinwrapper.internal.net.NetworkProvider;
import com.oblato.vinwrapper.internal.scanner.PrefixTable;

public abstract class ScannerFactory {

    public abstract Application provideApplication();
    public abstract NetworkProvider provideNetworkProvider();
    public abstract PrefixTable providePrefixTable();
}
