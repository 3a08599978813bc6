/*
 * Shows the VIN keyboard in a PopupWindow over an activity window and returns a controller that
 * closes it. showKeyboard inflates the layout, installs the key grid from buildKeyboardLayout and
 * binds the keyboard to the EditText through a KeyboardBinder with a VinPredictor. It then shows
 * the popup at the bottom, above any on-screen navigation bar, and starts the slide-in animation.
 * dismiss unbinds and closes the popup once; later calls only keep isDismissed true.
 */
package com.oblato.vinwrapper.direct.keyboard;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.oblato.vinwrapper.R;

public class VinKeyboardController {

    private static final int ANIM_DURATION = 300;

    private PopupWindow window;
    private KeyboardBinder binder;
    /**
     * Set by the first dismiss and never cleared, so a controller is not reopened after closing.
     */
    private boolean isDismissed = false;

    private VinKeyboardController(PopupWindow popup, KeyboardBinder binder) {
        this.window = popup;
        this.binder = binder;
    }

    /**
     * window doubles as the open marker: it is nulled after the first call, so unbind and the
     * popup's dismiss are never repeated.
     */
    public void dismiss() {
        isDismissed = true;

        if (window != null) {
            binder.unbind();
            window.dismiss();

            window = null;
            binder = null;
        }
    }

    public boolean isDismissed() {
        return this.isDismissed;
    }

    public static VinKeyboardController showKeyboard(Window window, final EditText vin) {
        Context ctx = window.getContext();
        View topView = window.getDecorView().findViewById(android.R.id.content);
        // Measured sizes stay zero until the content view has been laid out, so this must be
        // called after the first layout pass. The popup takes the full content size.
        int x = topView.getMeasuredWidth();
        int y = topView.getMeasuredHeight();
        LayoutInflater lf = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View root = lf.inflate(R.layout.keyboard_layout, null);

        final VinKeyboardView keyboard = (VinKeyboardView) root.findViewById(R.id.keyboard);
        keyboard.setKeyboardLayout(buildKeyboardLayout(ctx.getResources()));

        KeyboardBinder binder = new KeyboardBinder();
        binder.bind(keyboard, vin);
        binder.setTextPredictor(new VinPredictor(keyboard));

        PopupWindow popupWindow = new PopupWindow(root, x, y);

        popupWindow.showAtLocation(topView, Gravity.BOTTOM | Gravity.LEFT, 0, getVerticalWindowOffset(window));

        // The popup spans the whole content area, so touches the keyboard does not consume reach
        // this root view. They are shifted by the root's screen position into screen coordinates
        // and dispatched to the EditText's root view, so the activity underneath still receives
        // them.
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //translate the event to screen coordinates and forward it to the VIN edit box's root view
                int[] loc = new int[2];
                v.getLocationOnScreen(loc);
                event.setLocation(event.getX() + loc[0], event.getY() + loc[1]);
                return vin.getRootView().dispatchTouchEvent(event);
            }
        });
        VinKeyboardController controller = new VinKeyboardController(popupWindow, binder);

        //start the show animation
        keyboard.startAnimation(buildShowAnimation());
        return controller;
    }

    /**
     * For devices with on-screen nav buttons, we need to recalculate the physical screen size because the
     * visible size (minus nav bar) is smaller than the entire actual screen size.
     *
     * @param window
     * @return the navigation bar height, or 0 if there is no on-screen nav bar
     */
    private static int getVerticalWindowOffset(Window window) {
        int retval = 0;

        if (hasOnScreenNavBar(window.getWindowManager())) {
            //we have a bar, so we need to get the dimension
            Resources ctx = window.getContext().getResources();
            // getIdentifier returns 0 for an unknown resource, and that case gives no offset
            // instead of a failed lookup.
            int resid = ctx.getIdentifier("navigation_bar_height", "dimen", "android");
            retval = (resid == 0) ? 0 : ctx.getDimensionPixelSize(resid);
        }

        return retval;
    }

    /**
     * Determine whether the display has an on-screen navigation bar
     *
     * @param windowManager
     * @return true if the real display size is larger than the usable display size
     */
    private static boolean hasOnScreenNavBar(WindowManager windowManager) {
        Display display = windowManager.getDefaultDisplay();

        DisplayMetrics realMetrics = new DisplayMetrics();
        display.getRealMetrics(realMetrics);

        int realWidth = realMetrics.widthPixels;
        int realHeight = realMetrics.heightPixels;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        int displayWidth = displayMetrics.widthPixels;
        int displayHeight = displayMetrics.heightPixels;

        // For example, a real height of 1920 px against a usable 1794 px gives true, and any
        // difference in either dimension is treated as a navigation bar.
        return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;

    }

    /**
     * Four rows of key labels. The null slots at both ends of the last row are replaced below by
     * the lock and delete buttons. The delete button's code 8 is the backspace character that
     * KeyCodeHelper maps to KEYCODE_DEL, so KeyboardBinder sends it as a key event. The lock
     * button's code 0 is not a letter or digit, so it takes the same path.
     */
    private static Object[][] buildKeyboardLayout(Resources res) {
        Object[][] retval = new Object[][]{
                new Object[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "0"},
                new Object[]{"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P"},
                new Object[]{"A", "S", "D", "F", "G", "H", "J", "K", "L"},
                new Object[]{
                        null,
                        "Z",
                        "X",
                        "C",
                        "V",
                        "B",
                        "N",
                        "M",
                        null
                }
        };

        //create backspace button
        VinKeyboardView.KeyboardButton delBtn = new VinKeyboardView.KeyboardButton(3, res.getDrawable(R.drawable.keyboard_delete_icon), 8);
        delBtn.setAlwaysEnabled(true);
        delBtn.setRepeatable(true);
        delBtn.setBackground(res.getDrawable(R.drawable.keyboard_alt_button));

        //create lock toggle button
        VinKeyboardView.KeyboardButton lockBtn = new VinKeyboardView.KeyboardButton(3, res.getDrawable(R.drawable.keyboard_lock_icon), 0);
        // Both buttons stay enabled whatever the predictor allows and repeat while held; the lock
        // button is also a toggle with flag 1.
        lockBtn.setAlwaysEnabled(true);
        lockBtn.setRepeatable(true);
        lockBtn.setToggle(true);
        lockBtn.setToggleFlag(1);
        lockBtn.setBackground(res.getDrawable(R.drawable.keyboard_alt_button));

        retval[3][0] = lockBtn;
        retval[3][8] = delBtn;

        return retval;
    }

    /**
     * Both parts run for 300 ms and start together. AnimationSet(false) lets each child keep the
     * decelerate interpolator set on it. The slide starts one keyboard height below the resting
     * position.
     */
    private static Animation buildShowAnimation() {
        AlphaAnimation fade = new AlphaAnimation(0f, 1.0f);
        TranslateAnimation slide = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0f);

        AnimationSet set = new AnimationSet(false);
        set.setDuration(ANIM_DURATION);
        set.addAnimation(fade);
        set.addAnimation(slide);

        fade.setInterpolator(new DecelerateInterpolator());
        slide.setInterpolator(new DecelerateInterpolator());

        return set;
    }

    /**
     * Slides from the resting position down by the view's own height with accelerating children,
     * the reverse path of the show slide.
     */
    private static Animation buildHideAnimation() {
        AlphaAnimation fade = new AlphaAnimation(0f, 1.0f);
        TranslateAnimation slide = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1f);

        AnimationSet set = new AnimationSet(false);
        set.setDuration(ANIM_DURATION);
        set.addAnimation(fade);
        set.addAnimation(slide);

        fade.setInterpolator(new AccelerateInterpolator());
        slide.setInterpolator(new AccelerateInterpolator());

        return set;
    }

}
