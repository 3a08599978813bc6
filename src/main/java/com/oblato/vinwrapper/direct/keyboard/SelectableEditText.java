/*
 * An EditText that keeps the system soft keyboard from appearing when it is touched or focused. It
 * also offers a small popup that copies the whole text to the clipboard or replaces it with the
 * clipboard contents. showCopyPastePopup builds a new PopupWindow on each call and stores it in
 * pastePop, which the button handlers, the touch interceptor and dismissPopup then use.
 */
package com.oblato.vinwrapper.direct.keyboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.oblato.vinwrapper.R;

public class SelectableEditText extends EditText {

    /**
     * The most recent copy/paste popup; it stays null until showCopyPastePopup first gets past its
     * early return.
     */
    private PopupWindow pastePop;

    public SelectableEditText(Context context) {
        super(context);
    }

    public SelectableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On finger lift the input type is TYPE_NULL while the superclass handles the event, so
        // the cursor is placed without raising the soft keyboard, and then the type is restored.
        // The selection read beforehand is put back, so a tap does not collapse an existing
        // selection. The event is always reported as consumed.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            //We need to disable the input while we process on the touch event so that the keyboard doesn't pop up wildly
            //At the end of the super call, inputType is reset
            //If we don't disable the input and super call, the text may not get selected properly

            int cinputType = this.getInputType();

            int start = getSelectionStart();
            int end = getSelectionEnd();

            this.setInputType(InputType.TYPE_NULL);

            super.onTouchEvent(event);

            setInputType(cinputType);

            // start is negative when the field had no selection, and then nothing is restored.
            if (start >= 0) {
                setSelection(start, end);
            }

            return true;
        }

        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        // this keeps the soft keyboard from popping up when the EditText
        // gets focus without a direct user action
        if (!focused) {
            dismissPopup();
        } else {
            InputMethodManager manager = (InputMethodManager)
                    getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Focus requests are refused, returning false, while the containing window does not have
        // window focus.
        if (hasWindowFocus()) {
            return super.requestFocus(direction, previouslyFocusedRect);
        }

        return false;
    }

    protected void dismissPopup() {
        if (pastePop != null && pastePop.isShowing()) {
            pastePop.dismiss();
        }
    }

    public void showCopyPastePopup() {
        showCopyPastePopup(true, true);
    }

    public void showCopyPastePopup(boolean allowCopy, boolean allowPaste) {
        //eval paste enabled
        boolean canPaste = !TextUtils.isEmpty(getClipboardText(getContext()));
        canPaste = canPaste && allowPaste;

        //evaluate copy enabled
        boolean canCopy = getText().length() > 0;
        canCopy = canCopy && allowCopy;

        if (!canCopy && !canPaste)
            return;

        // The whole text is selected, matching copy and paste, which both act on the entire
        // contents.
        setSelection(0, getText().length());
        View v = LayoutInflater.from(getContext()).inflate(R.layout.copy_paste, null);

        v.findViewById(R.id.paste).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View argO) {
                pasteText();
                pastePop.dismiss();
            }
        });
        v.findViewById(R.id.copy).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                copyTextToClipboard();
                pastePop.dismiss();
            }
        });

        //if only one of the buttons is visible, remove the separator
        if (!canCopy || !canPaste) {
            v.findViewById(R.id.sep).setVisibility(GONE);
            if (!canCopy) {
                v.findViewById(R.id.copy).setVisibility(GONE);
            }
            if (!canPaste) {
                v.findViewById(R.id.paste).setVisibility(GONE);
            }
        }

        // Width is 64 dp per visible button, converted to pixels. With both buttons it is 128 dp,
        // which at a density of 2 gives 256 px; the height is fixed at 36 dp.
        int w = 0;
        w += (canCopy) ? 64 : 0;
        w += (canPaste) ? 64 : 0;
        w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, w, getResources().getDisplayMetrics());

        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());

        pastePop = new PopupWindow(v, w, h);
        pastePop.setBackgroundDrawable(getResources().getDrawable(R.drawable.paste_button));
        pastePop.setTouchable(true);
        pastePop.setOutsideTouchable(true);
        // Touches inside the popup's content pass through to the buttons by returning false; any
        // other touch dismisses the popup and is consumed.
        pastePop.setTouchInterceptor(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Rect r = new Rect();
                pastePop.getContentView().getGlobalVisibleRect(r);

                if (r.contains((int) event.getX(), (int) event.getY())) {
                    return false;
                } else {
                    //user has touched somewhere outside of the
                    //paste button. we should close it
                    pastePop.dismiss();
                    return true;
                }
            }
        });

        // Anchors the popup below the field with its right edge aligned to the field's right edge.
        pastePop.showAsDropDown(this, getMeasuredWidth() - pastePop.getWidth(), 0);
    }

    @SuppressWarnings("deprecation")
    private void copyTextToClipboard() {
        String val = getText().toString();

        ClipboardManager clip
                = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);

        clip.setPrimaryClip(ClipData.newPlainText("vin", val));
    }

    /**
     * Returns an empty string when the clipboard has no primary clip or the clip has no items;
     * otherwise it returns the first item coerced to text. The manager comes from the view's own
     * context, and the argument is used only for the coercion.
     */
    private String getClipboardText(Context context) {
        ClipboardManager clip
                = (ClipboardManager) getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);

        if (!clip.hasPrimaryClip() || clip.getPrimaryClip().getItemCount() <= 0) {
            return "";
        }

        ClipData.Item item = clip.getPrimaryClip().getItemAt(0);

        return String.valueOf(item.coerceToText(context));
    }

    /**
     * Replaces the whole text rather than inserting at the cursor, then moves the cursor to the
     * end. setText also fires text watchers, so a bound KeyboardBinder refreshes the key states.
     */
    private void pasteText() {
        String val = getClipboardText(getContext());

        //if we're only accepting UPPERCASE, this will uppercase
        //the clipboard text if we find an UPPERCASE hint on the
        //edittext control
        int inputType = getInputType();
        if ((inputType & InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS) != 0) {

            val = val.toUpperCase();
        }

        setText(val);

        setSelection(getText().length());
    }
}
