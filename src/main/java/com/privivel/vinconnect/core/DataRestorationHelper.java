/*
 * Parks Bundles in a process-wide SparseArray under int keys so data can be passed on as a number
 * and picked up later. setData stores a bundle and returns its key, getData hands a bundle back
 * once and removes it, and clearData empties the store and restarts keys at 0.
 */
package com.privivel.vinconnect.core;

import android.os.Bundle;
import android.util.SparseArray;

import java.util.concurrent.atomic.AtomicInteger;

public class DataRestorationHelper {
    private static DataRestorationHelper instance;
    private SparseArray<Bundle> array = new SparseArray<>();
    private AtomicInteger nextKey = new AtomicInteger();

    private DataRestorationHelper() {

    }

    private static DataRestorationHelper getInstance() {
        if (instance == null) {
            instance = new DataRestorationHelper();
        }
        return instance;
    }

    /**
     * Returns the counter, then advances it, wrapping to 0 on reaching Integer.MAX_VALUE, so keys
     * stay in the range 0 to MAX_VALUE - 1.
     */
    private int getKey() {
        int key = this.nextKey.getAndIncrement();

        if (nextKey.get() == Integer.MAX_VALUE) {
            nextKey.set(0);
        }

        return key;
    }

    /**
     * A null bundle yields -1 and stores nothing; getData never finds -1, because stored keys are
     * never negative.
     */
    public static int setData(Bundle bundle) {
        if (bundle != null) {
            DataRestorationHelper helper = DataRestorationHelper.getInstance();
            int key = helper.getKey();
            helper.array.append(key, bundle);
            return key;
        } else {
            return -1;
        }
    }

    public static Bundle getData(int key) {
        DataRestorationHelper helper = DataRestorationHelper.getInstance();
        Bundle bundle = helper.array.get(key, null);
        if (bundle != null) {
            helper.array.remove(key);
        }
        return bundle;
    }

    public static void clearData() {
        DataRestorationHelper helper = DataRestorationHelper.getInstance();
        helper.array.clear();
        helper.nextKey.set(0);
    }
}
