/*
 * Preference that puts accessibility content descriptions on the title and summary TextViews of
 * its row. setContentNames stores both descriptions and applies them at once to any views from an
 * earlier bind; onBindViewHolder looks those views up again at each bind and reapplies the stored
 * text, so the descriptions also reach rows bound later or rebound.
 */
package com.privivel.vinconnect.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

public class VinPreference extends Preference {

    private CharSequence    titleDescription;
    private CharSequence    summaryDescription;
    private TextView        title;
    private TextView        summary;

    public VinPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public VinPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VinPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VinPreference(Context context) {
        super(context);
    }

    /**
     * Sets the content descriptions for the title and summary of the preference.
     *
     * @param  titleDescription The description for the title.
     * @param  summaryDescription The description for the summary.
     */
    public void setContentNames(CharSequence titleDescription, CharSequence summaryDescription) {
        this.titleDescription   = titleDescription;
        this.summaryDescription = summaryDescription;

        if (title != null) {
            title.setContentDescription(titleDescription);
        }

        if (summary != null) {
            summary.setContentDescription(summaryDescription);
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // The platform ids android:id/title and android:id/summary are resolved through the system
        // resources; findViewById yields null when the row layout lacks such a view, which the
        // checks below allow for.
        title   = (TextView) holder.findViewById(Resources.getSystem().getIdentifier("title", "id", "android"));
        summary = (TextView) holder.findViewById(Resources.getSystem().getIdentifier("summary", "id", "android"));

        // Only a non-null, non-empty description is applied at bind time.
        if ((title != null) && !TextUtils.isEmpty(titleDescription)) {
            title.setContentDescription(titleDescription);
        }

        if ((summary != null) && !TextUtils.isEmpty(summaryDescription)) {
            summary.setContentDescription(summaryDescription);
        }
    }

}
