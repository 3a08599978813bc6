package com.privivel.vinconnect.view

/**
 * An interface through which the adapter exposes whether a divider should be drawn for a given item.
 */
public interface SmartDividerAdapter {
    /**
     * Provides a means for an adapter to indicate whether an item decoration should draw a divider.
     *
     * @param position the position of the item being queried
     * @return `true` if a divider should be drawn, otherwise `false`
     */
    public fun shouldDrawDivider(position: Int): Boolean
}
