/*
 * Shows a custom key grid for one EditText in a popup laid over a window's content area, lifted
 * above any on-screen navigation bar. showKeyboard inflates the layout, installs the grid, binds
 * keyboard and field through a KeyboardBinder with a VinPredictor, shows the popup and starts a
 * slide-in animation. The returned controller owns the popup and binder until dismiss unbinds
 * them, closes the popup and drops both, after which isDismissed reports true.
 */
package com.privivel.vinconnect.util;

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

import androidx.core.content.ContextCompat;

import com.oblato.vinwrapper.direct.keyboard.KeyboardBinder;
import com.oblato.vinwrapper.direct.keyboard.VinKeyboardView;
import com.oblato.vinwrapper.direct.keyboard.VinPredictor;
import com.privivel.vinconnect.R;

/**
 * A popup window which displays a custom VIN keyboard on the bottom of the screen.
 */
public class VinKeyboardController {

    /**
     * Milliseconds, set on the whole animation set so each child animation runs this long.
     */
    private static final int ANIM_DURATION = 300;

    private static VinKeyboardController controller;

    private PopupWindow window;
    private KeyboardBinder binder;
    private boolean isDismissed = false;

    private VinKeyboardController(PopupWindow window, KeyboardBinder binder) {
        this.window = window;
        this.binder = binder;
    }

    /**
     * The flag is set first so isDismissed is true after any call; the null check makes a repeat
     * call a no-op, because the first call clears both references. The binder is unbound before
     * the popup closes.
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
        return isDismissed;
    }

    /**
     * @param window The window to display the keyboard on.
     * @param vin    The EditText field for the keyboard to input on.
     */
    public static VinKeyboardController showKeyboard(Window window, final EditText vin) {
        Context                 context  = window.getContext();
        // The content view's measured size becomes the popup size, so it must already have been
        // measured; before the first measure pass both values are 0.
        View                    content  = window.getDecorView().findViewById(android.R.id.content);
        LayoutInflater          inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View                    layout   = inflater.inflate(R.layout.keyboard_layout, null);
        VinKeyboardView         keyboard = layout.findViewById(R.id.keyboard);
        KeyboardBinder          binder;
        PopupWindow             popup;
        VinKeyboardController controller;

        keyboard.setKeyboardLayout(buildKeyboardLayout(context));
        binder = new KeyboardBinder();
        binder.bind(keyboard, vin);
        binder.setTextPredictor(new VinPredictor(keyboard));
        popup = new PopupWindow(layout, content.getMeasuredWidth(), content.getMeasuredHeight());
        // With BOTTOM gravity the y argument counts upward from the screen bottom, so a 126 px
        // navigation bar puts the popup's bottom edge 126 px up; with no bar it sits at 0.
        popup.showAtLocation(content, Gravity.BOTTOM | Gravity.START, 0, getVerticalWindowOffset(window));

        // Forward touches on the popup, translated to screen coordinates, to the root view
        // of the text field's window.
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                // Event coordinates are relative to the popup layout; adding its screen origin
                // turns a touch at (40, 10) on a layout at (0, 1500) into (40, 1510). The root
                // view's result is returned, so the touch is consumed only when the field's window
                // handled it.
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                ev.setLocation(ev.getX() + location[0], ev.getY() + location[1]);
                return vin.getRootView().dispatchTouchEvent(ev);
            }
        });

        controller = new VinKeyboardController(popup, binder);
        keyboard.startAnimation(buildShowAnimation());

        return controller;
    }

    /**
     * @param window The window to display the keyboard on.
     * @return The quantity to offset vertically by, 0 if no offset.
     */
    private static int getVerticalWindowOffset(Window window) {
        // getIdentifier returns 0 when the resource is absent, which leaves the offset at 0 even
        // when a bar was detected.
        int     offset = 0;

        if (hasOnScreenNavBar(window.getWindowManager())) {
            Context     context    = window.getContext();
            Resources   resources  = context.getResources();
            int         resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");

            if (resourceId != 0) {
                offset = resources.getDimensionPixelSize(resourceId);
            }
        }

        return offset;
    }

    /**
     * @param wm The WindowManager.
     * @return True if has a software nav bar on-screen, false otherwise.
     */
    private static boolean hasOnScreenNavBar(WindowManager wm) {
        // Compares the physical display size from getRealMetrics with the app-usable size from
        // getMetrics, which leaves out system decorations; a positive difference on either axis
        // counts as a bar. Real 1080 x 2340 against usable 1080 x 2214 differs by 126 in height,
        // giving true.
        Display         display             = wm.getDefaultDisplay();
        DisplayMetrics  realDisplayMetrics  = new DisplayMetrics();
        int             realHeight, realWidth, displayHeight, displayWidth;

        display.getRealMetrics(realDisplayMetrics);
        realHeight = realDisplayMetrics.heightPixels;
        realWidth  = realDisplayMetrics.widthPixels;

        DisplayMetrics  displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        displayHeight = displayMetrics.heightPixels;
        displayWidth  = displayMetrics.widthPixels;

        return ((realWidth - displayWidth) > 0) || ((realHeight - displayHeight) > 0);
    }

    /**
     * Rows of 10, 10, 9 and 9 keys; a String is a plain character key, and the last row is framed
     * by the two KeyboardButton keys built here, which share the alternate background and are
     * always enabled and repeatable, the lock key also being a toggle.
     */
    private static Object[][] buildKeyboardLayout(Context context) {
        VinKeyboardView.KeyboardButton delete  = new VinKeyboardView.KeyboardButton(3, ContextCompat.getDrawable(context, R.drawable.keyboard_delete_icon), 8);
        VinKeyboardView.KeyboardButton numLock = new VinKeyboardView.KeyboardButton(3, ContextCompat.getDrawable(context, R.drawable.keyboard_lock_icon), 0);

        delete.setAlwaysEnabled(true);
        delete.setRepeatable(true);
        delete.setBackground(ContextCompat.getDrawable(context, R.drawable.keyboard_alt_button));

        numLock.setAlwaysEnabled(true);
        numLock.setRepeatable(true);
        numLock.setToggle(true);
        numLock.setToggleFlag(1);
        numLock.setBackground(ContextCompat.getDrawable(context, R.drawable.keyboard_alt_button));

        return new Object[][]{
                {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0"},
                {"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P"},
                {"A", "S", "D", "F", "G", "H", "J", "K", "L"},
                {numLock, "Z", "X", "C", "V", "B", "N", "M", delete}
        };
    }

    /**
     * Fades in while sliding up from one full own height below; shareInterpolator is false so each
     * child keeps its own decelerate interpolator and the motion slows as it lands.
     */
    private static Animation buildShowAnimation() {
        AlphaAnimation      alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        TranslateAnimation  transAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        AnimationSet        animSet        = new AnimationSet(false);

        animSet.setDuration(ANIM_DURATION);
        animSet.addAnimation(alphaAnimation);
        animSet.addAnimation(transAnimation);

        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        transAnimation.setInterpolator(new DecelerateInterpolator());

        return animSet;
    }

    private static Animation buildHideAnimation() {
        AlphaAnimation      alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        TranslateAnimation  transAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        AnimationSet        animSet        = new AnimationSet(false);

        animSet.setDuration(ANIM_DURATION);
        animSet.addAnimation(alphaAnimation);
        animSet.addAnimation(transAnimation);

        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        transAnimation.setInterpolator(new AccelerateInterpolator());

        return animSet;
    }

}
