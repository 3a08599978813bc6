package com.oblato.vinwrapper.direct;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.oblato.vinscanner.scanner.NativeVinUtil;
import com.oblato.vinwrapper.FBDetector;
import com.oblato.vinwrapper.internal.scanner.ScannerService;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Static entry point; initialize must run first, since factory() stays null until then and prefix
 * updates call it.
 */
public class Scanner {

    private static final String DEFAULT_SERVER = "api.scanner-service.example";
    private static ScannerFactory factory = null;
    private static String lastServer;

    /**
     * <code>public static void initialize(Application application)</code>
     * <p>
     * This init uses the default server
     * <p/>
     *
     * @param application App Application
     */
    public static void initialize(Application application) {
        initialize(application, DEFAULT_SERVER);
    }

    public static void initialize(Application application, String vAutoServer) {
        // An empty server falls back to the default.
        if (TextUtils.isEmpty(vAutoServer)) {
            vAutoServer = DEFAULT_SERVER;
        }
        // The factory is set before the prefix query because that query reads the prefix table
        // through it.
        Scanner.factory = getNewProperScannerFactoryImpl(application);
        queryAndUpdatePrefixes(application, vAutoServer, true);
    }

    private static ScannerFactory getNewProperScannerFactoryImpl(Application application) {
        return new ScannerFactoryImpl(application);
    }

    public static ScannerFactory factory()
    {
        return Scanner.factory;
    }

    /**
     * <code>public static void queryAndUpdatePrefixes(Context context, String vAutoServer)</code>
     * <p>
     * Loads the stored prefix table for the given server and requests an update
     * from the server when the table is missing or the server has changed
     * </p>
     *
     * @param context    Context
     * @param vAutoServer server to request
     */
    public static void queryAndUpdatePrefixes(Context context, String vAutoServer) {
        queryAndUpdatePrefixes(context, vAutoServer, false);
    }

    /**
     * <code>public static void queryAndUpdatePrefixes(Context context, String vAutoServer, boolean isForceService)</code>
     * <p>
     * @param isForceService if specified to true it will trigger request for updated prefixTable from the backend
     *                       even if last prefix table is found
     * </p>
     * @param context    Context
     * @param vAutoServer server to request
     */
    
    public static void queryAndUpdatePrefixes(Context context, String vAutoServer, boolean isForceService) {
        if (TextUtils.isEmpty(vAutoServer)) {
            vAutoServer = Scanner.DEFAULT_SERVER;
        }
        //prevents to download prefix table for the same server more than 1 time per application loading
        if (!vAutoServer.equalsIgnoreCase(lastServer)) {
            isForceService = true;
        }
        // Recorded before the lookup, so repeat calls for this server skip the network unless
        // forced.
        lastServer = vAutoServer;

        //get stored prefix table for the server
        String currentPrefixTable = Scanner.factory().providePrefixTable().getPrefixTable(vAutoServer);

        // No stored table forces a download; a stored one is used at once while any refresh runs.
        if (currentPrefixTable == null) {
            isForceService = true;
        } else {
            //update NativeVinUtil with current prefix table
            NativeVinUtil.setPrefixTable(currentPrefixTable);
        }

        if (isForceService) {
            // Start the service (will happen asynchronously)
            startScannerService(context, vAutoServer);
        }
    }

    private static void startScannerService(Context context, String vAutoServer) {
        Intent serviceIntent = new Intent(context, ScannerService.class);
        serviceIntent.setAction("scanner:sync");
        serviceIntent.putExtra("scanner:server", vAutoServer);
        // Work is queued to the service and returns before any download finishes.
        ScannerService.enqueueWork(context, serviceIntent);
    }

    //===========================
    // vin Reader Tuning
    //===========================

    private static Set<ReaderType> enabledReaders = new HashSet<>(
            Arrays.asList(ReaderType.ONED_READER, ReaderType.TWOD_READER, ReaderType.FB_ML_READER)
    );

    public static boolean enableReader(ReaderType type, boolean enable) {
        if (enable) {
            // Returns false and leaves the set unchanged when ML Kit cannot be used; disabling
            // always succeeds.
            if (type == ReaderType.FB_ML_READER && !FBDetector.canUseFirebaseMLKit()) {
                return false;
            }
            Scanner.enabledReaders.add(type);
        } else {
            final Set<ReaderType> list = Scanner.enabledReaders;
            list.remove(type);
        }
        return true;
    }

    public static boolean isReaderEnabled(ReaderType type) {
        return enabledReaders.contains(type);
    }
}
