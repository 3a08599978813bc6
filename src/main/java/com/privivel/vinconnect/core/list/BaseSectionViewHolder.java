/*
 * Base holder for section rows; subclasses fill their views from an untyped data object in
 * bindData.
 */
package com.privivel.vinconnect.core.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSectionViewHolder extends RecyclerView.ViewHolder {

	public BaseSectionViewHolder(View itemView) {
		super(itemView);
	}

	public abstract void bindData(Object data);
}
