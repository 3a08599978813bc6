package com.privivel.vinconnect.util;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.privivel.vinconnect.R;

import java.lang.reflect.Array;
import java.util.List;

/**
 * Array and spinner adapter helpers.
 */
public class ArrayUtils
{
    /*
     * <T> Array required so the calling code can be statically typed.
     */
    @SafeVarargs
    public static <T> T[] concat(T[]... arrays)
    {
        // Determine the length of the result array
        int totalLength = 0;
        // Supplies the runtime component type; with arrays of different types the last non-null
        // one wins, so storing elements of another type throws ArrayStoreException.
        T[] lastNonNullArray = null;

        for (T[] array : arrays)
        {
            if(array != null) {
                totalLength += array.length;
                lastNonNullArray = array;
            }
        }

        // Null when every argument is null or none are given; arrays of length zero still produce
        // an empty result.
        if(lastNonNullArray == null) {
            return null;
        }

        // create the result array using Array.newInstance to get the same type
        @SuppressWarnings("unchecked")
        T[] result = (T[])Array.newInstance(lastNonNullArray.getClass().getComponentType(), totalLength);

        // copy the source arrays into the result array
        int currentIndex = 0;
        // Null entries are skipped, so {a,b}, null, {c} yields {a,b,c}.
        for(T[] array : arrays)
        {
            if(array != null) {
                System.arraycopy(array, 0, result, currentIndex, array.length);
                currentIndex += array.length;
            }
        }

        return result;
    }

    /**
     * Spinner items use the left-aligned layout, with a separate layout for the drop-down rows.
     */
    public static <T> ArrayAdapter<T> createSpinnerArrayAdapter(Context context, T[] items) {
        ArrayAdapter<T> adapter = new ArrayAdapter<>(context, R.layout.simple_spinner_left_align, items);
        adapter.setDropDownViewResource(R.layout.drop_down_list_item);
        return adapter;
    }

    public static <T> ArrayAdapter<T> createSpinnerArrayAdapter(Context context, List<T> items) {
        ArrayAdapter<T> adapter = new ArrayAdapter<>(context, R.layout.simple_spinner_left_align, items);
        adapter.setDropDownViewResource(R.layout.drop_down_list_item);
        return adapter;
    }
}
