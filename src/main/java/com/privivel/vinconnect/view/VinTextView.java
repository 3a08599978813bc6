package com.privivel.vinconnect.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.privivel.vinconnect.R;
import com.privivel.vinconnect.util.StringUtils;

/**
 * An EditText that has the following features:
 *
 * - Displays a clear drawable when it has text and clearing is enabled (see {@link #setClearEnabled(boolean)})
 * - Notifies a VinOnClearListener, set as the onClickListener, when the text is cleared
 * - Displays a dotted line drawable when disabled
 * - Disables input/focus by default (can be enabled with {@link #setEditable(boolean)})
 * - Loading state that displays a loading string in place of the user's text
 */
public class VinTextView extends TextInputEditText {

    private final Drawable      regularBackground;
    private final LayerDrawable layerDrawable;
    /**
     * Read once per instance. setText checks it by equality, so text equal to this string always
     * passes through.
     */
    private final String        LOADING_TEXT = StringUtils.s(R.string.loading);

    private CharSequence        userText;
    private VinOnClearListener  listener;
    private Drawable            clear;
    /**
     * isEditable starts false, so the view can't take focus or long clicks until
     * setEditable(true).
     */
    private boolean             clearEnabled, isLoading, isEditable;

    public VinTextView(Context context) {
        this(context, null);
    }

    public VinTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VinTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // init runs before the final backgrounds are set. It only calls updateEndDrawable later
        // through the text watcher.
        init(context);

        layerDrawable     = (LayerDrawable)ResourcesCompat.getDrawable(getResources(), R.drawable.dotted, null);
        regularBackground = getBackground();
    }

    private void init(Context context) {
        int color;

        setFocusable(isEditable);
        setLongClickable(isEditable);
        setOnTouchListener(touchListener);

        color  = ContextCompat.getColor(context, R.color.light_grey);
        clear  = ContextCompat.getDrawable(getContext(), R.drawable.ic_clear).mutate();
        clear.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                updateEndDrawable();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Places the TextView in a 'loading' state where it displays a 'loading' string
     * in place of the user's text.
     *
     * @param isLoading True if loading, false to restore the user's text.
     */
    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;

        if (isLoading) {
            // Saves the visible text before it is replaced. Turning loading off without first
            // turning it on restores null, which clears the field.
            userText = getText();
        }

        setText(isLoading ? LOADING_TEXT : userText);
    }

    /**
     * @return True if loading, false otherwise.
     */
    public boolean isLoading() {
        return isLoading;
    }

    /**
     * While loading, non-empty text is stored in the userText field instead of being displayed.
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // While loading, only the loading string reaches the screen. Empty text is dropped so
        // clearing cannot overwrite the saved text.
        if (isLoading() && !LOADING_TEXT.equals(text)) {
            if (!TextUtils.isEmpty(text)) {
                userText = text;
            }
        } else {
            super.setText(text, type);
        }
    }

    /**
     * Touch listener that clears the text when the clear drawable is tapped.
     */
    public final OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Index 2 is the right-hand drawable. It is set only when clearing is allowed, so its
            // absence means the tap is not a clear.
            if (VinTextView.this.getCompoundDrawables()[2] == null) {
                return false;
            }

            if (event.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }

            // The hit area is the drawable's width inside the right padding. E.g. width 300,
            // padding 16, icon 24 means x above 260 clears.
            if (event.getX() > (VinTextView.this.getWidth() - VinTextView.this.getPaddingRight() - clear.getIntrinsicWidth())) {
                VinTextView.this.clear();
                return true;
            }

            return false;
        }
    };

    public boolean isEditable() {
        return isEditable;
    }

    /**
     * Sets the editable state of the TextView. If set to false the TextView
     * can not be focused or long clicked.
     *
     * @param textView The TextView to set editable.
     * @param isEditable The state to set the TextView editable.
     */
    public static void setEditable(VinTextView textView, boolean isEditable) {
        textView.setEditable(isEditable);
    }

    /**
     * @param editable The state to set the TextView.
     */
    public void setEditable(boolean editable) {
        this.isEditable = editable;
        updateEditable();
    }

    protected void updateEditable() {
        setFocusable(isEditable);
        setLongClickable(isEditable);
    }

    /**
     * Sets the clear state of the TextView. If set to true the
     * clear icon will be displayed if the TextView
     * contains text and the user pressing the clear icon will clear the
     * text of the TextView.
     *
     * @param spinner The TextView to set clear.
     * @param clearEnabled The state to set clear on the TextView.
     */
    public static void setClearEnabled(VinTextView spinner, boolean clearEnabled) {
        spinner.setClearEnabled(clearEnabled);
    }

    /**
     * @param isClearEnabled The state to set clear on the TextView.
     */
    public void setClearEnabled(boolean isClearEnabled) {
        this.clearEnabled = isClearEnabled;
        updateEndDrawable();
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);

        // The clear listener is kept only when the click listener also implements
        // VinOnClearListener. A plain click listener leaves any earlier one in place.
        if (listener instanceof VinOnClearListener) {
            this.listener = (VinOnClearListener) listener;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recomputed on layout because enabled and loading changes don't trigger it on their own.
        updateEndDrawable();
    }

    private void updateEndDrawable() {
        boolean canClear = clearEnabled && !isLoading() && isEnabled() && !TextUtils.isEmpty(getText());
        setEndDrawable(canClear ? clear : null);
    }

    protected void setEndDrawable(Drawable drawable) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        if (!enabled) {
            // A view that starts disabled with no background set has a null regularBackground, so
            // enabling it later keeps the dotted one.
            setBackground(layerDrawable);
        } else if (regularBackground != null) {
            setBackground(regularBackground);
        }
    }

    protected void clear() {
        // Goes through the overriding setText, so while loading this leaves the saved text
        // unchanged and only notifies the listener.
        setText(null);

        if (listener != null) {
            listener.onClear(this);
        }
    }

    public interface VinOnClearListener extends View.OnClickListener {

        /**
         * Called when the VinTextView has been cleared.
         *
         * @param v The VinTextView that was cleared.
         */
        void onClear(View v);

    }
}
