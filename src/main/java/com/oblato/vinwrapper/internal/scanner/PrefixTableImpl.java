/*
 * Keeps two string maps keyed by prefix, entity tags and table contents, in memory and mirrors
 * them into app-private files. The constructor loads existing files on a background executor. Each
 * setter updates its map under the instance lock, then schedules a delayed write of a snapshot of
 * both maps, replacing any write still pending. File names encode the prefix in Base64, so loading
 * recovers keys from the names alone.
 */
package com.oblato.vinwrapper.internal.scanner;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.oblato.vinwrapper.direct.util.VinLog;
import com.oblato.vinwrapper.internal.util.IOUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Makeshift key value pair table implementation */
public class PrefixTableImpl implements PrefixTable
{
    /**
     * A single scheduler thread shared by every instance, so loads and writes run one at a time.
     */
    private static ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private Map<String, String> etags = new HashMap<String, String>();
    private Map<String, String> tables = new HashMap<String, String>();
    private ScheduledFuture scheduledTask;
    public static final String FILE_ENCODING = "ASCII";
    public static final String NET_ENCODING  = "UTF-8";
    private Context context;

    public PrefixTableImpl(Context context) {
        this.context = context;
        // Loading runs off the caller's thread, so a lookup made right after construction may find
        // the maps still empty.
        executor.submit(new Runnable() {
            @Override
            public void run() {
                readTables();
            }
        });
    }

    private static String getEtagFilename(String prefix) {
        try {
            // Example: prefix "ABC" becomes "scanner-QUJD.cache". URL_SAFE avoids '/', which a
            // file name cannot contain. Without NO_WRAP, Android's encoder adds line breaks, which
            // replaceAll strips.
            return "scanner-" + Base64.encodeToString(prefix.getBytes(FILE_ENCODING), Base64.URL_SAFE).replaceAll("[\n\r]", "") + ".cache";
        } catch (UnsupportedEncodingException e) {
            VinLog.e("getEtagFilename:" + Log.getStackTraceString(e));
            return null;
        }
    }

    private static String getTableFilename(String prefix) {
        try {
            return "scanner-" + Base64.encodeToString(prefix.getBytes(FILE_ENCODING), Base64.URL_SAFE).replaceAll("[\n\r]", "") + ".tab";
        } catch (UnsupportedEncodingException e) {
            VinLog.e("getTableFilename:" + Log.getStackTraceString(e));
            return null;
        }
    }

    private void writeFile(String filename, String content) {
        FileOutputStream fos = null;
        try {
            // MODE_PRIVATE overwrites any earlier file of that name; if the file cannot be opened,
            // the error is logged and nothing is written.
            fos = context.openFileOutput(filename, Context.MODE_PRIVATE);
        } catch (FileNotFoundException e) {
            VinLog.e(Log.getStackTraceString(e));
            return;
        }
        try {
            IOUtils.write(content.getBytes(FILE_ENCODING), fos);
        } catch (IOException e) {
            VinLog.e(Log.getStackTraceString(e));
        } finally {
            IOUtils.closeQuietly(fos);
        }
    }

    private String readFile(String filename) {
        FileInputStream fis;
        try {
            fis = context.openFileInput(filename);
        } catch (FileNotFoundException e) {
            // A missing or unreadable file yields null, which readTables stores as that key's
            // value.
            return null;
        }
        try {
            return IOUtils.toString(fis, NET_ENCODING);
        } catch (IOException e) {
            return null;
        } finally {
            IOUtils.closeQuietly(fis);
        }
    }

    private void flush() {
        // The copies are made while the calling setter holds the lock, so the delayed task writes
        // a consistent view and never touches the live maps.
        final Map<String, String> etagsCopy  = new HashMap<String, String>(etags);
        final Map<String, String> tableCopy = new HashMap<String, String>(tables);
        // Cancelling the pending write debounces saves: several sets within five seconds produce
        // one write, five seconds after the last set, that contains all of them.
        if (scheduledTask != null) {
            scheduledTask.cancel(false);
        }
        scheduledTask = executor.schedule(new Runnable() {
          @Override
          public void run() {
            writeTables(etagsCopy, tableCopy);
          }
        }, 5, TimeUnit.SECONDS);
    }

    /**
     * Every entry is rewritten, not only the changed ones; a failure on one file is logged and the
     * rest continue.
     */
    private void writeTables(Map<String, String> etags, Map<String, String> tables) {
        for (String eTagPrefix : etags.keySet()) {
            String etag = etags.get(eTagPrefix);
            writeFile(getEtagFilename(eTagPrefix), etag);
        }
        for (String tablePrefix : tables.keySet()) {
            String table = tables.get(tablePrefix);
            writeFile(getTableFilename(tablePrefix), table);
        }
    }

    private synchronized void readTables() {
        String[] list = context.fileList();
        if (list != null) {
            for (String filename : list) {
                if (filename.startsWith("scanner-") && filename.endsWith(".cache")) {
                    // 8 strips "scanner-" and length - 6 strips ".cache"; for "scanner-QUJD.cache"
                    // this leaves "QUJD", which decodes back to "ABC".
                    String key = new String(Base64.decode(filename.substring(8, filename.length() - 6), Base64.URL_SAFE));
                    etags.put(key, readFile(filename));
                } else if (filename.startsWith("scanner-") && filename.endsWith(".tab")) {
                    // Same decoding, but ".tab" is 4 characters long.
                    String key = new String(Base64.decode(filename.substring(8, filename.length() - 4), Base64.URL_SAFE));
                    tables.put(key, readFile(filename));
                }
            }
        }
    }

    /**
     * Deletes only names matching "scanner-" plus one of the two suffixes.
     */
    private synchronized void clearFiles() {
        String[] list = context.fileList();
        if (list != null) {
            for (String filename : list) {
                if (filename.startsWith("scanner-") && filename.endsWith(".cache")) {
                    context.deleteFile(filename);
                } else if (filename.startsWith("scanner-") && filename.endsWith(".tab")) {
                    context.deleteFile(filename);
                }
            }
        }
    }

    @Override
    public synchronized String getEntityTag(String prefix) {
        return etags.get(prefix);
    }

    @Override
    public synchronized void setEntityTag(String prefix, String etag) {
        etags.put(prefix, etag);
        flush();
    }

    @Override
    public synchronized String getPrefixTable(String prefix) {
        return tables.get(prefix);
    }

    @Override
    public synchronized void setPrefixTable(String prefix, String lines) {
        tables.put(prefix, lines);
        flush();
    }

    @Override
    public synchronized void clear() {
        etags.clear();
        tables.clear();
        // Cancels any pending write task, then deletes the files.
        if (scheduledTask != null) {
            // A pending write holds a snapshot taken before clear, so letting it run would
            // recreate the files deleted below.
            scheduledTask.cancel(false);
            scheduledTask = null;
        }
        clearFiles();
    }
}
