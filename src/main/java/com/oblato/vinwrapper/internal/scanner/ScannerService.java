/*
 * A background job downloads the VIN prefix table for a server host and installs it in the
 * per-server PrefixTable store and in the native VIN library. Work arrives through enqueueWork
 * with ACTION_SYNC and the host in KEY_SERVER. onHandleWork passes the host to syncPrefixes, which
 * builds a conditional GET using the stored ETag, and handleRequest executes it. Each IOException
 * is logged and ends the sync without changing stored state.
 */
package com.oblato.vinwrapper.internal.scanner;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.oblato.vinscanner.scanner.NativeVinUtil;
import com.oblato.vinwrapper.direct.Scanner;
import com.oblato.vinwrapper.direct.util.VinLog;
import com.oblato.vinwrapper.internal.net.NetworkProvider;
import com.oblato.vinwrapper.internal.net.NetworkRequest;
import com.oblato.vinwrapper.internal.net.NetworkResponse;
import com.oblato.vinwrapper.internal.util.IOUtils;

import java.io.IOException;

public class ScannerService extends JobIntentService {
    private static final String ERR_DOWNLOAD = "An error occurred while downloading prefix table";

    /**
     * Used to retrieve the host of the API service.
     */
    public static final String KEY_SERVER = "scanner:server";
    /**
     * The <code>Intent</code> action this service understands.
     */
    public static final String ACTION_SYNC = "scanner:sync";

    /**
     * The one fixed job id used for every enqueue of this service.
     */
    private static final int SCANNER_SERVICE_JOB_ID = 1;

    private static final int HTTP_OK = 200;

    public static final String API_VERSION = "V1";

    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, ScannerService.class, SCANNER_SERVICE_JOB_ID, intent);
    }

    private NetworkProvider net;
    private PrefixTable prefixes;

    public static final String TAG = "VinScanner";

    /**
     * Both providers come from Scanner.factory(), so the factory must be ready before the system
     * creates this service.
     */
    public ScannerService() {
        net = Scanner.factory().provideNetworkProvider();
        prefixes = Scanner.factory().providePrefixTable();
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // Only ACTION_SYNC is handled; any other action is logged and ignored.
        if (ACTION_SYNC.equals(intent.getAction())) {
            String server = intent.getStringExtra(KEY_SERVER);
            syncPrefixes(server);
        } else {
            VinLog.w(TAG, "Unknown action: " + intent.getAction());
        }
    }

    private void syncPrefixes(String server) {
        try {
            // The host becomes the URL authority and API_VERSION the last path segment, so the
            // path ends in vinPrefixes/V1.
            String url = String.format("https://%s/VA/api/mobile/vinPrefixes/%s", server, API_VERSION);
            NetworkRequest request = net.getRequest(url);

            VinLog.d(TAG, "getting prefixes from " + url);

            request.setRequestMethod("GET");

            // The ETag is an opaque identifier that identifies a version of a response.
            String entityTag = prefixes.getEntityTag(server);
            // With a stored tag, HTTP lets the server answer 304 Not Modified instead of resending
            // the table.
            if (entityTag != null) {
                request.addHeader("If-None-Match", entityTag);
            }
            handleRequest(server, request);
        } catch (IOException e) {
            VinLog.e(TAG, ERR_DOWNLOAD + ":syncPrefixes:" + e.getMessage());
        }
    }

    private void handleRequest(String server, NetworkRequest request) {
        NetworkResponse response = null;
        try {
            response = request.execute();
        } catch (IOException e) {
            VinLog.e(TAG, Log.getStackTraceString(e));
            return;
        }

        String etag = null;
        try {
            // When several ETag headers arrive, the last one wins.
            String[] etagHeaders = response.getHeaders("ETag");
            if (etagHeaders != null && etagHeaders.length > 0) {
                etag = etagHeaders[etagHeaders.length - 1];
            }
        } catch (IOException e) {
            VinLog.e(TAG, ERR_DOWNLOAD + ":handleRequest:" + e.getMessage());
            IOUtils.closeQuietly(response);
            return;
        }

        // Either the real code replaces this initial value or the method returns, so the default
        // never decides the branch below.
        int status = HTTP_OK;
        try {
            status = response.getResponseCode();
            VinLog.d(TAG, "response code = " + status);
        } catch (IOException e) {
            VinLog.e(TAG, Log.getStackTraceString(e));
            IOUtils.closeQuietly(response);
            return;
        }

        // Only a 200 updates state; a 304 from a matching tag, or any other status, keeps the
        // current table and tag.
        if (status == HTTP_OK) {
            String body = null;

            try {
                body = response.getResponseString();
            } catch (IOException e) {
                VinLog.e(TAG, ERR_DOWNLOAD + ":handleResponse:" + e.getMessage());
                IOUtils.closeQuietly(response);
                return;
            }

            if (body != null) {
                // Saved for this server and then pushed to the native library, so both the stored
                // table and the active table change.
                prefixes.setPrefixTable(server, body);
                VinLog.d(TAG, "setPrefixTable called");

                NativeVinUtil.setPrefixTable(body);
            }

            // The tag is stored only after a 200, so the next sync sends If-None-Match for the
            // version just received.
            if (etag != null) {
                prefixes.setEntityTag(server, etag);
                VinLog.d(TAG, "setEntity called");
            }
        }
    }
}
