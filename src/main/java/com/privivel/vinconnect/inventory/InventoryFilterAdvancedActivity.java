/*
 * Hosts InventoryFilterAdvancedFragment on a screen that edits a set of inventory filters and
 * hands the result back to the caller. A caller starts it with newIntent, which packs the filters
 * under KEY_FILTER, and onCreate unpacks them into the fragment on first creation. The fragment
 * reports back through the Callbacks method onApply, which sets RESULT_OK with the filters and
 * closes the activity. Window attach and detach events and the back key are forwarded to the
 * fragment found by TAG_FILTERS_FRAG.
 */
package com.privivel.vinconnect.inventory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.privivel.vinconnect.R;
import com.privivel.vinconnect.core.view.BaseActivity;
import com.privivel.vinconnect.inventory.model.InventoryFilters;

public class InventoryFilterAdvancedActivity extends BaseActivity implements InventoryFilterAdvancedFragment.Callbacks {

    public static final String KEY_FILTER = "filter";
    public static final String TAG_FILTERS_FRAG = "tag:filters_frag";

    public static Intent newIntent(final Context context,
                                   final InventoryFilters filters) {
        Intent i = new Intent(context, InventoryFilterAdvancedActivity.class);
        i.putExtra(KEY_FILTER, filters);

        return i;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs only on first creation; after a recreation the fragment manager restores the tagged
        // fragment itself, so adding it here again would stack a second copy.
        if (savedInstanceState == null) {
            // The literal equals KEY_FILTER, so this reads back what newIntent stored.
            InventoryFilters filters = getIntent().getParcelableExtra("filter");

            InventoryFilterAdvancedFragment filtersFrag =
                    InventoryFilterAdvancedFragment.newInstance(filters);

            // The container R.id.base_fragment must exist in the activity's view for this add to
            // succeed; the tag is what getFragment and onBackPressed later look up.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.base_fragment, filtersFrag, TAG_FILTERS_FRAG)
                    .commit();
        }

        getSupportActionBar().setTitle(R.string.inventory_filters_title);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        InventoryFilterAdvancedFragment f = getFragment();
        if (f != null) {
            f.onAttachedToWindow(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        InventoryFilterAdvancedFragment f = getFragment();
        if (f != null) {
            f.onDetachedFromWindow();
        }
    }

    @Override
    protected int getCustomLayoutId() {
        return R.layout.basic_fragment_activity;
    }

    /**
     * Returns null when no fragment has the tag or the fragment is of another type, which is why
     * every caller checks for null.
     */
    public InventoryFilterAdvancedFragment getFragment() {
        Fragment f = getSupportFragmentManager().findFragmentByTag(TAG_FILTERS_FRAG);
        if (f instanceof InventoryFilterAdvancedFragment) {
            return (InventoryFilterAdvancedFragment) f;
        }
        return null;
    }

    @Override
    public void onApply(final InventoryFilters filters) {
        // return the filters passed in as arguments
        Intent data = new Intent();
        data.putExtra(KEY_FILTER, filters);

        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        Fragment f = getSupportFragmentManager().findFragmentByTag(TAG_FILTERS_FRAG);
        if (f instanceof InventoryFilterAdvancedFragment) {
            // A true result from dismissVinKeyboard consumes the back press; only a false result
            // lets the activity go back.
            if (!((InventoryFilterAdvancedFragment) f).dismissVinKeyboard()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }
}
