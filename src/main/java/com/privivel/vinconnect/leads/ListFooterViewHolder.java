/*
 * Footer row holding a single button, inflated from flat_button_list_footer. Its label can be set
 * from a string resource or a plain string, and a click is forwarded to an OnAddTradInListener
 * when one is set.
 */
package com.privivel.vinconnect.leads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.privivel.vinconnect.R;
import com.privivel.vinconnect.core.list.BaseSectionViewHolder;
import com.privivel.vinconnect.util.StringUtils;

public class ListFooterViewHolder extends BaseSectionViewHolder implements View.OnClickListener {

	public interface OnAddTradInListener {
		void onAddTradIn();
	}

	private Button addButton;

	private String buttonText;

	private OnAddTradInListener listener;

	public static ListFooterViewHolder createViewHolder(ViewGroup parent) {
		final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View itemView = inflater.inflate(R.layout.flat_button_list_footer, parent, false);

		return new ListFooterViewHolder(itemView);
	}

	public ListFooterViewHolder(View itemView) {
		super(itemView);
		addButton = itemView.findViewById(R.id.add_button);
		addButton.setOnClickListener(this);
		// buttonText is still null at this point, so the visible label comes from a later
		// setButtonText call.
		addButton.setText(getButtonText());
	}

	public void setListener(OnAddTradInListener listener) {
		this.listener = listener;
	}

	public String getButtonText() {
		return buttonText;
	}

	public void setButtonText(int resId) {
		// Turns the resource id into a String with StringUtils.s and delegates to the String
		// overload.
		setButtonText(StringUtils.s(resId));
	}

	public void setButtonText(String buttonText) {
		this.buttonText = buttonText;
		// The text is kept in buttonText even when no button view was found.
		if (addButton != null) {
			addButton.setText(buttonText);

		}
	}

	@Override
	public void bindData(Object data) {

	}

	@Override
	public void onClick(View v) {
		// Clicks are ignored until setListener supplies a listener.
		if (listener != null) {
			listener.onAddTradIn();
		}
	}
}
