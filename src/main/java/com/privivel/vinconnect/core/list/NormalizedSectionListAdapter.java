/*
 * Section list over SectionItem rows. Header rows use a plain text holder, and item rows reuse the
 * image row holder from NormalizedAdapter. Text for the six item fields comes from abstract
 * getters. Subclasses override setImageView and getLeftIcon to add an image or an icon.
 * HeaderSectionItem is a ready-made header row that can be passed through a Parcel.
 */
package com.privivel.vinconnect.core.list;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privivel.vinconnect.R;
import com.privivel.vinconnect.core.NormalizedAdapter;
import com.privivel.vinconnect.core.interfaces.SectionItem;

public abstract class NormalizedSectionListAdapter extends BaseSectionListAdapter<SectionItem> {

	@Override
	public RecyclerView.ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent) {
		// The header layout's root must itself be a TextView, because HeaderViewHolder casts the
		// whole item view to one.
		View header = LayoutInflater.from( parent.getContext() ).inflate( R.layout.header, parent, false );
		return new HeaderViewHolder( header );
	}

	@Override
	public RecyclerView.ViewHolder onCreateSectionItemViewHolder(ViewGroup parent) {
		return NormalizedAdapter.onCreateImageViewHolder( parent );
	}

	@Override
	public void onBindSectionHeader(RecyclerView.ViewHolder holder, SectionItem item) {
		// A row that reports isHeader but is not a HeaderSectionItem still gets a header holder,
		// but its text is left unchanged.
		if( holder instanceof HeaderViewHolder && item instanceof HeaderSectionItem ) {
			( (HeaderViewHolder) holder ).setHeader( ( (HeaderSectionItem) item ).getItem( ) );
		}
	}

	@Override
	public void onBindSectionItem(RecyclerView.ViewHolder viewHolder, SectionItem item) {
		// Null items and holders of any other type are skipped, so a recycled view keeps showing
		// its previous content.
		if (item != null) {
			if (viewHolder instanceof NormalizedAdapter.ViewHolder) {
				NormalizedAdapter.ViewHolder holder = (NormalizedAdapter.ViewHolder) viewHolder;

				setImageView(holder.image, item);
				holder.mainTitle.setText(getMainTitle(item));
				holder.subTitle.setText(getSubTitle(item));
				holder.mainText.setText(getMainText(item));
				holder.messageOne.setText(getMessageOne(item));
				holder.messageTwo.setText(getMessageTwo(item));
				holder.messageThree.setText(getMessageThree(item));

				// getLeftIcon returns null here unless a subclass overrides it.
				holder.setLeftIcon(getLeftIcon(item));
			}
		}
	}

	/**
	 * Empty by default; override it to load an image for the row.
	 */
	protected void setImageView(ImageView imageView, SectionItem item) {
	}

	@Override
	public boolean isHeader(int position) {
		SectionItem item = getItem( position );
		// A null item counts as a regular row, not as a header.
		return item != null && item.isHeader();
	}

	public Drawable getLeftIcon(SectionItem row) {
		return null;
	}

	protected abstract CharSequence getMainTitle(SectionItem row);

	protected abstract CharSequence getSubTitle(SectionItem row);

	protected abstract CharSequence getMainText(SectionItem row);

	protected abstract CharSequence getMessageOne(SectionItem row);

	protected abstract CharSequence getMessageTwo(SectionItem row);

	protected abstract CharSequence getMessageThree(SectionItem row);

	private static class HeaderViewHolder extends RecyclerView.ViewHolder {
		private TextView textView;

		public HeaderViewHolder(View itemView) {
			super(itemView);
			// This cast works only if the inflated root view is a TextView.
			this.textView = (TextView) itemView;
		}

		public void setHeader(CharSequence header) {
			this.textView.setText( header );
		}
	}

	/**
	 * Header row that carries only its title string; isHeader is fixed to true and setIsHeader is
	 * ignored.
	 */
	public static class HeaderSectionItem implements SectionItem<String> {

		String header;
		public HeaderSectionItem(String header) {
			this.header = header;
		}

		@Override
		public void setIsHeader(boolean isHeader) {
		}

		@Override
		public boolean isHeader() {
			return true;
		}

		@Override
		public void setItem(String header) {
			this.header = header;
		}

		@Override
		public String getItem() {
			return this.header;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// This single string is the only value the Parcel constructor reads back.
			dest.writeString(this.header);
		}

		protected HeaderSectionItem(Parcel in) {
			this.header = in.readString();
		}

		public static final Parcelable.Creator<HeaderSectionItem> CREATOR = new Parcelable.Creator<HeaderSectionItem>() {
			@Override
			public HeaderSectionItem createFromParcel(Parcel source) {
				return new HeaderSectionItem( source );
			}

			@Override
			public HeaderSectionItem[] newArray(int size) {
				return new HeaderSectionItem[size];
			}
		};
	}
}
