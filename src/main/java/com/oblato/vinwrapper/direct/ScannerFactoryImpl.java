/*
 * Keeps the Application it was given and creates one NetworkProviderImpl and one PrefixTableImpl
 * on first request, returning that same instance on later calls.
 */
package com.oblato.vinwrapper.direct;

import android.app.Application;

import com.oblato.vinwrapper.internal.net.NetworkProvider;
import com.oblato.vinwrapper.internal.net.NetworkProviderImpl;
import com.oblato.vinwrapper.internal.scanner.PrefixTable;
import com.oblato.vinwrapper.internal.scanner.PrefixTableImpl;

public class ScannerFactoryImpl extends ScannerFactory {

    protected NetworkProvider provider;
    protected Application application;
    protected PrefixTable prefixTable;

    /**
     * The Application must be non-null, as providePrefixTable uses its application context.
     */
    public ScannerFactoryImpl(Application application) {
        this.application = application;
    }
    @Override
    public NetworkProvider provideNetworkProvider() {
        if(this.provider == null) {
            this.provider = new NetworkProviderImpl();
        }
        return this.provider;
    }
    @Override
    public PrefixTable providePrefixTable() {
        if(this.prefixTable == null) {
            // The prefix table is built from the application context rather than the Application
            // itself.
            this.prefixTable = new PrefixTableImpl(provideApplication().getApplicationContext());
        }
        return this.prefixTable;
    }
    @Override
    public Application provideApplication() {
        return this.application;
    }
}
