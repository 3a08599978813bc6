/*
 * Adds a reload pass to a FragmentStatePagerAdapter. reload sets a flag and asks the pager to
 * recheck its pages. While the flag is set, getItemPosition tells each Reloadable page to reload.
 * The flag clears after getCount() calls.
 */
package com.privivel.vinconnect.core;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.privivel.vinconnect.core.interfaces.Reloadable;

public abstract class BaseFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    private boolean reload;
    private int itemCount;

    public BaseFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void reload() {
        this.reload = true;
        this.itemCount = 0;
        this.notifyDataSetChanged();
    }

    public boolean isReloading() {
        return this.reload;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        Object o = super.instantiateItem(container, position);
        // A page created during a reload triggers another data-set check, so that page also passes
        // through getItemPosition.
        if (this.reload) {
            this.notifyDataSetChanged();
        }

        return o;
    }

    public int getItemPosition(Object object) {
        if (this.reload && object instanceof Reloadable) {
            ((Reloadable)object).reload();
        }

        // With getCount() of 3, the third call resets the counter to 0 and clears the flag, which
        // ends the pass.
        ++this.itemCount;
        if (this.itemCount == this.getCount()) {
            this.itemCount = 0;
            this.reload = false;
        }

        return super.getItemPosition(object);
    }
}
