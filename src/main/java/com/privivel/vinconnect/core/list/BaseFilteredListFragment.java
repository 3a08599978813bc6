package com.privivel.vinconnect.core.list;

import android.os.Bundle;
import android.os.Parcelable;

import com.privivel.vinconnect.core.Updatable;

/**
 * Base fragment for a list that uses an internal filter (to hide others) and implements some default
 * values.
 *
 * @param <TItem>   The type of item to hold in the list
 * @param <TAdapter>   A list type that holds the item in the list
 * @param <TFilter> The type of item used as the filter
 */
public abstract class BaseFilteredListFragment<TItem extends Parcelable, TAdapter extends BaseListAdapter<?, ?>, TFilter extends Parcelable>
        extends BaseListResultFragment<TItem, TAdapter>
        implements Updatable<TFilter> {

    private static final String KEY_FILTER = "key: filter";

    private TFilter filter;

    /**
     * The filter passed here is read back in onCreate when there is no saved state.
     */
    public static Bundle buildArguments(Parcelable filter) {
        Bundle bundle = new Bundle();

        bundle.putParcelable(KEY_FILTER, filter);

        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes priority over the arguments, so a filter changed through update
        // survives a recreate.
        if(savedInstanceState != null) {
            filter = savedInstanceState.getParcelable(KEY_FILTER);
        } else if(getArguments() != null) {
            filter = getArguments().getParcelable(KEY_FILTER);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable(KEY_FILTER, filter);
    }

    public TFilter getFilter() {
        return filter;
    }

    /**
     * Replaces the filter and reloads the list with it.
     */
    @Override
    public void update(TFilter filter) {
        this.filter = filter;
        reload();
    }
}
