/*
 * Splits a flat list into header rows and item rows. getItemViewType tags header positions with
 * the section_header id, holder creation branches on that tag, and binding branches on isHeader
 * before passing to the base binding. Subclasses supply the five abstract hooks.
 */
package com.privivel.vinconnect.core.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privivel.vinconnect.R;

public abstract class BaseSectionListAdapter<TItem> extends BaseListAdapter<TItem, RecyclerView.ViewHolder> {

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if(isHeader(position)) {
			onBindSectionHeader(holder, getItem(position));
		} else {
			onBindSectionItem(holder, getItem(position));
		}
		// Runs after the section-specific bind, so base-class work on the same holder comes last.
		super.onBindViewHolder(holder, position);
	}

	/**
	 * Left empty so the per-item bind hook adds nothing; all row content is set through the
	 * section hooks above.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, TItem item) {
	}

	@Override
	public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
		// Any view type other than the header id, including any type the superclass returns, gets
		// an item holder.
		if(viewType == R.id.section_header) {
			return onCreateSectionHeaderViewHolder(parent);
		} else {
			return onCreateSectionItemViewHolder(parent);
		}
	}

	@Override
	public int getItemViewType(int position) {
		if(isHeader(position)) {
			return R.id.section_header;
		}
		return super.getItemViewType(position);
	}

	public abstract boolean isHeader(int position);
	public abstract RecyclerView.ViewHolder onCreateSectionItemViewHolder(ViewGroup parent);
	public abstract RecyclerView.ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent);
	public abstract void onBindSectionHeader(RecyclerView.ViewHolder holder, TItem item);
	public abstract void onBindSectionItem(RecyclerView.ViewHolder holder, TItem item);
}
