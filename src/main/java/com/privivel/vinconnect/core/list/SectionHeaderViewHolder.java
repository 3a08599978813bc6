/*
 * Inflates the section header layout and shows a value's string form as the header text, above an
 * under-bar line.
 */
package com.privivel.vinconnect.core.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privivel.vinconnect.R;

public class SectionHeaderViewHolder extends BaseSectionViewHolder{

	private View underBar;
	private TextView textView;

	public static SectionHeaderViewHolder createViewHolder(ViewGroup parent) {
		View header = LayoutInflater.from( parent.getContext() ).inflate( R.layout.section_header, parent, false );
		return new SectionHeaderViewHolder( header );
	}

	public SectionHeaderViewHolder(View itemView) {
		super( itemView );
		underBar = itemView.findViewById( R.id.underbar );
		textView = itemView.findViewById( R.id.text );
	}

	@Override
	public void bindData(Object data) {
		// Null data leaves whatever a recycled holder showed before.
		if( data == null ) return;
		// The under-bar is hidden but keeps its space at position 0 and at NO_POSITION (-1); a row
		// at position 3 shows it.
		underBar.setVisibility( getBindingAdapterPosition() > 0 ? View.VISIBLE : View.INVISIBLE);
		textView.setText( data.toString() );
	}
}
