/*
 * Row holder for single-selection lists that shows up to five text fields and a radio button for
 * the adapter's selected position. Views are looked up by id once, at construction. Any that are
 * missing from the layout stay null, and their setters then do nothing.
 */
package com.privivel.vinconnect.core.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.privivel.vinconnect.R;
import com.privivel.vinconnect.VinConnect;

public class SelectListItemViewHolder extends SelectItemAdapter.SelectItemViewHolder {

	public TextView mainTitle, subTitle, mainText, messageOne, messageTwo;
	public RadioButton radioButton;

	public static SelectListItemViewHolder createViewHolder(ViewGroup parent) {
		View view = LayoutInflater.from( parent.getContext() ).inflate( R.layout.single_selection_list_item, parent,false );
		return new SelectListItemViewHolder( view );
	}

	public SelectListItemViewHolder(View itemView) {
		super(itemView);

		// Injects dependencies into this holder from the application's network component before
		// the views are looked up.
		VinConnect.Companion.getInstance().getNetworkComponent().inject(this);

		this.radioButton = (RadioButton) itemView.findViewById(R.id.radio_button);
		if(radioButton != null) {
			// Made non-clickable so the button does not take taps itself; its check state changes
			// only through setSelected.
			this.radioButton.setClickable(false);
		}
		// Two columns of rows: column 1 holds the title, subtitle and main text, and column 2
		// holds the two messages.
		this.mainTitle = itemView.findViewById(R.id.column_1_row_1);
		this.subTitle = itemView.findViewById(R.id.column_1_row_2);
		this.mainText = itemView.findViewById(R.id.column_1_row_3);
		this.messageOne = itemView.findViewById(R.id.column_2_row_1);
		this.messageTwo = itemView.findViewById(R.id.column_2_row_2);
	}

	@Override
	public void setSelected(boolean selected) {
		// A layout without a radio_button id ignores selection changes.
		if(radioButton != null) {
			radioButton.setChecked( selected );
		}
	}

	public void setMainTitle(CharSequence mainTitle) {
		if(this.mainTitle != null) {
			this.mainTitle.setText( mainTitle );
		}
	}

	public void setSubTitle(CharSequence subTitle) {
		if(this.subTitle != null) {
			this.subTitle.setText( subTitle );
		}
	}

	public void setMainText(CharSequence mainText) {
		if(this.mainText != null) {
			this.mainText.setText( mainText );
		}
	}

	public void setMessageOne(CharSequence message) {
		if(this.messageOne != null) {
			this.messageOne.setText( message );
		}
	}

	public void setMessageTwo(CharSequence messageTwo) {
		if(this.messageTwo != null) {
			this.messageTwo.setText( messageTwo );
		}
	}
}
