/*
 * Drives the pre-scan help screens: a one-shot introduction dialog and a paged onboarding tutorial
 * whose buttons, page indicator and tooltip are wired into the overlay's root view.
 * setupOnboarding must run first, because it stores the activity, root view, styling and strings,
 * loads the mode-specific text and images, and, when onboarding is enabled, builds the tooltip and
 * pages. Every time a window opens or closes, the attached OnboardingPresenter is told through
 * overlayWindowDisplayed, overlayWindowClosed or overlayWindowRefused, and onConfigurationChanged
 * keeps those reports balanced while it rebuilds the visible views. The two constructor flags
 * decide whether either screen exists at all.
 */
package com.microblink.blinkid.fragment.overlay.blinkid.reticleui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.microblink.blinkid.fragment.overlay.TooltipManager;
import com.microblink.blinkid.fragment.overlay.components.onboarding.OnboardingPagerAdapter;
import com.microblink.blinkid.fragment.overlay.components.onboarding.OnboardingPresenter;
import com.microblink.blinkid.fragment.overlay.components.onboarding.OnboardingView;
import com.microblink.blinkid.fragment.overlay.reticle.PageIndicatorView;
import com.microblink.blinkid.fragment.overlay.reticle.TouchInterceptRelativeLayout;
import com.microblink.blinkid.library.R;
import com.microblink.blinkid.resources.Layouts;

public class BlinkIdDialogOnboardingView implements OnboardingView {
    /**
     * Activity hosting this overlay.
     */
    private AppCompatActivity activity;
    /**
     * Resources object for colors and text appearance.
     */
    private ReticleOverlayResources resources;

    /**
     * Indicates if introduction screen should be shown.
     */
    private final boolean introductionEnabled;
    /**
     * The currently created introduction dialog.
     */
    private AlertDialog introductionDialog;

    /**
     * Text of the introduction's title that comes from the resources depending on the scan recognition mode.
     */
    private String introductionTitle;

    /**
     * Text of the introduction's message that comes from the resources depending on the scan recognition mode.
     */
    private String introductionMessage;

    /**
     * Array of IDs of images shown on the introduction screen depending on the scan recognition mode.
     */
    private int[] introductionImages;

    /**
     * Strings used by the overlay.
     */
    protected ReticleOverlayStrings strings;

    /**
     * Indicates if tutorial screens should be shown.
     */
    private final boolean onboardingEnabled;
    /**
     *  Reference to the view that contains onboarding elements.
     */
    private FrameLayout onboardingFrame;
    /**
     * Titles for all of the onboarding screens that comes from the resources depending on the scan recognition mode.
     */
    private String[] onboardingTitles;
    /**
     * Messages for all of the onboarding screens that comes from the resources depending on the scan recognition mode.
     */
    private String[] onboardingMessages;
    /**
     * Images for all of the onboarding screens that comes from the resources depending on the scan recognition mode.
     */
    private int[][] onboardingImages;
    /**
     * ViewPager that shows all of the screens
     */
    private ViewPager viewPager;
    /**
     * Page dots for the tutorial, sized to the number of onboarding titles and moved from the
     * ViewPager's page-change listener.
     */
    PageIndicatorView pageIndicator;
    /**
     * Tooltip manager.
     */
    private TooltipManager tooltipManager;
    /**
     * Listener which gets called when onboarding is closed.
     */
    private ReticleOverlayView.OnboardingClosedListener closedListener;
    /**
     * Reference to the root view of this overlay.
     */
    private View rootView;
    /**
     * Reference to the OnboardingPresenter, to notify when the view state changes of the overlay.
     */
    public OnboardingPresenter onboardingPresenter;

    /**
     * Both flags are final, so whether the introduction and the onboarding exist is fixed for the
     * life of this object, and every public method checks them before touching the views that only
     * exist when they are set.
     */
    public BlinkIdDialogOnboardingView(boolean introductionEnabled, boolean onboardingEnabled) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        this.introductionEnabled = introductionEnabled;
        this.onboardingEnabled = onboardingEnabled;
    }

    /**
     * Styles the help tooltip from the overlay strings and resources, and makes any touch on the
     * intercepting layout show it through a TooltipManager. It only runs when onboarding is
     * enabled, so tooltipManager stays null otherwise.
     */
    private void setupTooltip(View root, AppCompatActivity activity) {
        TextView tooltipView = root.findViewById(R.id.onboardingTooltip);
        tooltipView.setText(strings.helpTooltip);
        tooltipView.setTextAppearance(activity, resources.tooltipTextAppearance);
        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // users of the same background resource.
        Drawable bgDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(activity, R.drawable.mb_tooltip_background)).mutate();
        DrawableCompat.setTint(bgDrawable, resources.tooltipBackgroundColor);
        tooltipView.setBackground(bgDrawable);

        tooltipManager = new TooltipManager(tooltipView, 3000L);

        TouchInterceptRelativeLayout interceptLayout = root.findViewById(R.id.touchInterceptView);
        interceptLayout.setTouchListener(() -> tooltipManager.showTooltip());
    }

    /**
     * Handler for the Done button on the last page: it hides the tutorial frame, reports the close
     * to the presenter and then notifies the optional listener.
     */
    private void closeOnboarding(View v) {
        onboardingFrame.setVisibility(View.GONE);
        onboardingPresenter.overlayWindowClosed();
        if (closedListener != null ) {
            closedListener.onOnboardingClosed();
        }
    }

    @Override
    public void attachPresenter(OnboardingPresenter onboardingPresenter) {
        this.onboardingPresenter = onboardingPresenter;
    }

    @Override
    public void cancelDelayedTooltip() {
        // Guarded by the flag because tooltipManager is only created by setupTooltip, which runs
        // only when onboarding is enabled.
        if (onboardingEnabled) {
            tooltipManager.hideTooltip();
            tooltipManager.cancelDelayedTooltip();
        }
    }

    /**
     * Rebuilds whichever screens are open so they pick up the new configuration, reporting a close
     * before each reopen so the presenter's display and close reports stay paired.
     */
    public void onConfigurationChanged() {

        if (introductionEnabled) {
            // The old dialog is dismissed, and a new one is built from its context.
            // The close is reported first because showIntroductionDialog reports a new display.
            if (introductionDialog != null && introductionDialog.isShowing()) {
                introductionDialog.dismiss();
                onboardingPresenter.overlayWindowClosed();
                showIntroductionDialog(introductionDialog.getContext());
            }
        }
        if (onboardingEnabled) {
            // save the state of the view and then remove current view from the rootView and finally
            // set it up again
            int onboardingVisibility = onboardingFrame.getVisibility();
            // The page is read before the views are replaced, because setupOnboardingPages
            // installs a new adapter and showOnboarding jumps back to page 0.
            int viewPagerCurrentPosition = viewPager.getCurrentItem();

            // Removes the previously inflated tutorial layout so the rebuild below does not stack
            // a second copy in the frame.
            onboardingFrame.removeView(rootView.findViewById(R.id.onboarding));

            // The close is only reported when the tutorial was visible. A hidden tutorial stays
            // hidden after the rebuild and the presenter is not told anything.
            if (onboardingVisibility == View.VISIBLE) {
                onboardingPresenter.overlayWindowClosed();
            }


            setupOnboardingPages(rootView, activity);

            if (onboardingVisibility == View.VISIBLE) {
                showOnboarding();
                // Set the ViewPager to the page that was open before
                viewPager.setCurrentItem(viewPagerCurrentPosition);
            }
        }
    }

    /**
     * Must be called before any show method, since it supplies the resources, strings and views
     * they read. If mode is null, none of the title, message or image fields are assigned and they
     * keep their earlier values, which are null on a first call.
     */
    public void setupOnboarding(View rootView, AppCompatActivity activity, ReticleOverlayResources resources, ReticleOverlayStrings strings, ScanRecognitionMode mode, ReticleOverlayView.OnboardingClosedListener onboardingClosedListener) {
        this.strings = strings;
        this.resources = resources;
        this.rootView = rootView;
        this.activity = activity;
        this.closedListener = onboardingClosedListener;

        // Choose the correct resources depending on the mode of scanning
        if (mode != null) {
            // Mrz and Barcode get their own resource sets. Every other mode falls to the ID set.
            // Each branch builds exactly three pages of parallel images, titles and messages, so
            // index 1 of each array describes the second page.
            switch (mode) {
                case Mrz:
                    introductionImages = OnboardingResourcesCreator.MRZ.introductionImage;
                    onboardingImages = new int[3][];
                    onboardingImages[0] = OnboardingResourcesCreator.MRZ.firstOnboardingImage;
                    onboardingImages[1] = OnboardingResourcesCreator.MRZ.secondOnboardingImage;
                    onboardingImages[2] = OnboardingResourcesCreator.MRZ.thirdOnboardingImage;
                    introductionTitle = activity.getResources().getString(OnboardingResourcesCreator.MRZ.introductionTitle);
                    introductionMessage = activity.getResources().getString(OnboardingResourcesCreator.MRZ.introductionMessage);
                    onboardingTitles = new String[]{
                            activity.getResources().getString(OnboardingResourcesCreator.MRZ.onboardingTitles[0]),
                            activity.getResources().getString(OnboardingResourcesCreator.MRZ.onboardingTitles[1]),
                            activity.getResources().getString(OnboardingResourcesCreator.MRZ.onboardingTitles[2])};
                    onboardingMessages = new String[]{
                            activity.getResources().getString(OnboardingResourcesCreator.MRZ.onboardingMessages[0]),
                            activity.getResources().getString(OnboardingResourcesCreator.MRZ.onboardingMessages[1]),
                            activity.getResources().getString(OnboardingResourcesCreator.MRZ.onboardingMessages[2])};
                    break;
                case Barcode:
                    introductionImages = OnboardingResourcesCreator.BARCODE.introductionImage;
                    onboardingImages = new int[3][];
                    onboardingImages[0] = OnboardingResourcesCreator.BARCODE.firstOnboardingImage;
                    onboardingImages[1] = OnboardingResourcesCreator.BARCODE.secondOnboardingImage;
                    onboardingImages[2] = OnboardingResourcesCreator.BARCODE.thirdOnboardingImage;
                    introductionTitle = activity.getResources().getString(OnboardingResourcesCreator.BARCODE.introductionTitle);
                    introductionMessage = activity.getResources().getString(OnboardingResourcesCreator.BARCODE.introductionMessage);
                    onboardingTitles = new String[]{
                            activity.getResources().getString(OnboardingResourcesCreator.BARCODE.onboardingTitles[0]),
                            activity.getResources().getString(OnboardingResourcesCreator.BARCODE.onboardingTitles[1]),
                            activity.getResources().getString(OnboardingResourcesCreator.BARCODE.onboardingTitles[2])};
                    onboardingMessages = new String[]{
                            activity.getResources().getString(OnboardingResourcesCreator.BARCODE.onboardingMessages[0]),
                            activity.getResources().getString(OnboardingResourcesCreator.BARCODE.onboardingMessages[1]),
                            activity.getResources().getString(OnboardingResourcesCreator.BARCODE.onboardingMessages[2])};
                    break;
                default:
                    introductionImages = OnboardingResourcesCreator.ID.introductionImage;
                    onboardingImages = new int[3][];
                    onboardingImages[0] = OnboardingResourcesCreator.ID.firstOnboardingImage;
                    onboardingImages[1] = OnboardingResourcesCreator.ID.secondOnboardingImage;
                    onboardingImages[2] = OnboardingResourcesCreator.ID.thirdOnboardingImage;
                    introductionTitle = activity.getResources().getString(OnboardingResourcesCreator.ID.introductionTitle);
                    introductionMessage = activity.getResources().getString(OnboardingResourcesCreator.ID.introductionMessage);
                    onboardingTitles = new String[]{
                            activity.getResources().getString(OnboardingResourcesCreator.ID.onboardingTitles[0]),
                            activity.getResources().getString(OnboardingResourcesCreator.ID.onboardingTitles[1]),
                            activity.getResources().getString(OnboardingResourcesCreator.ID.onboardingTitles[2])};
                    onboardingMessages = new String[]{
                            activity.getResources().getString(OnboardingResourcesCreator.ID.onboardingMessages[0]),
                            activity.getResources().getString(OnboardingResourcesCreator.ID.onboardingMessages[1]),
                            activity.getResources().getString(OnboardingResourcesCreator.ID.onboardingMessages[2])};
                    break;
            }
        }

        // The tooltip and pages are only built when onboarding is enabled, so onboardingFrame,
        // viewPager and tooltipManager stay null when it is not.
        if (onboardingEnabled) {
            setupTooltip(rootView, activity);
            setupOnboardingPages(rootView, activity);
        }
    }

    @Override
    public void showIntroductionDialog(Context context) {

        // With the introduction disabled, the presenter is told the window was refused rather than
        // shown, and no dialog is built.
        if (!introductionEnabled) {
            if (onboardingPresenter != null) {
                onboardingPresenter.overlayWindowRefused();
            }
            return;
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View introductionView = inflater.inflate(Layouts.introductionDialogLayout, null);

        TextView title = introductionView.findViewById(R.id.instructionsTitle);
        title.setText(introductionTitle);
        title.setTextAppearance(context, resources.introductionTitleTextAppearance);

        TextView message = introductionView.findViewById(R.id.instructionsMessage);
        message.setText(introductionMessage);
        message.setTextAppearance(context, resources.introductionMessageTextAppearance);

        ImageView imageView = introductionView.findViewById(R.id.instructionsImage);
        // Each image id becomes one layer of a LayerDrawable, stacked in array order with index 0
        // at the bottom. When the array is null the image view is still made visible, but without
        // a drawable.
        if (introductionImages != null) {
            Drawable[] layers = new Drawable[introductionImages.length];

            for (int i = 0;  i < introductionImages.length; i++) {
                layers[i] = AppCompatResources.getDrawable(inflater.getContext(), introductionImages[i]);
            }

            LayerDrawable layerDrawable = new LayerDrawable(layers);

            imageView.setImageDrawable(layerDrawable);
        }
        imageView.setVisibility(View.VISIBLE);


        // setCancelable(false) leaves the positive button as the only way to close the dialog, so
        // its click is the single place that reports the close.
        introductionDialog = new AlertDialog.Builder(context, R.style.MBIntroductionDialog)
                .setView(introductionView)
                .setPositiveButton(strings.introductionDoneButton,
                        (dialogInterface, i) -> {
                            if (onboardingPresenter != null) {
                                onboardingPresenter.overlayWindowClosed();
                            }
                        })
                .setCancelable(false)
                .create();

        // The display is reported just before show(), pairing with the close reported by the
        // button or by onConfigurationChanged.
        if (onboardingPresenter != null) {
            onboardingPresenter.overlayWindowDisplayed();
        }
        introductionDialog.show();

        // The button is looked up after show(); the null check skips styling if no positive button
        // is returned.
        TextView button =  introductionDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (button != null) {
            button.setTextAppearance(context, resources.introductionButtonTextAppearance);
        }

        // Set the background filter color.
        introductionDialog.getWindow().getDecorView().getBackground().setColorFilter(resources.introductionBackgroundColor, PorterDuff.Mode.SRC);
    }

    @Override
    public void showOnboarding() {
        // The pager is reset to the first page without animation, so each showing starts at page
        // 0. onConfigurationChanged moves it back to the saved page afterwards.
        if (onboardingEnabled) {
            onboardingFrame.setVisibility(View.VISIBLE);
            viewPager.setCurrentItem(0, false);

            if (onboardingPresenter != null) {
                onboardingPresenter.overlayWindowDisplayed();
            }
        }
    }

    @Override
    public void showOnboardingTooltipDelayed(long delayMsec, boolean showIndefinitely) {
        if (onboardingEnabled) {
            tooltipManager.showTooltipDelayed(delayMsec, showIndefinitely);
        }
    }

    /**
     * Set up the onboarding frame layout, page view pager and all the buttons and indicators.
     * @param root View that contains all views and the layout of the overlay.
     * @param activity AppCompatActivity that is the holder of this overlay.
     */
    private void setupOnboardingPages(View root, AppCompatActivity activity) {
        // setupOnboardingPages
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        onboardingFrame = root.findViewById(R.id.onboardingFrame);

        // The tutorial layout is inflated against the root for layout params but not attached
        // there; it is added at index 0 of the frame, so it is drawn beneath the frame's other
        // children.
        onboardingFrame.addView(inflater.inflate(Layouts.onboardingLayout, (ViewGroup) root, false), 0);
        viewPager = root.findViewById(R.id.viewPager);

        // Setup indicator
        pageIndicator = root.findViewById(R.id.pageIndicator);
        // The indicator gets one dot per title, which is three with the mode resources loaded in
        // setupOnboarding.
        pageIndicator.setup(resources.pageIndicatorColor, onboardingTitles.length);

        Button btnSkip = root.findViewById(R.id.btnSkip);
        btnSkip.setText(strings.onboardingSkipButtonText);
        btnSkip.setTextAppearance(activity, resources.onboardingButtonTextAppearance);
        Button btnBack = root.findViewById(R.id.btnBack);
        btnBack.setText(strings.onboardingBackButtonText);
        btnBack.setTextAppearance(activity, resources.onboardingButtonTextAppearance);
        Button btnNext = root.findViewById(R.id.btnNext);
        btnNext.setText(strings.onboardingNextButtonText);
        btnNext.setTextAppearance(activity, resources.onboardingButtonTextAppearance);
        Button btnDone = root.findViewById(R.id.btnDone);
        btnDone.setText(strings.introductionDoneButton);
        btnDone.setTextAppearance(activity, resources.onboardingButtonTextAppearance);

        PagerAdapter pagerAdapter;
        // The adapter is fed the three parallel arrays, and its getCount() decides which page
        // counts as last in the listeners below.
        pagerAdapter = new OnboardingPagerAdapter(
                activity.getSupportFragmentManager(),
                onboardingTitles,
                onboardingMessages,
                onboardingImages,
                resources.onboardingTitleColor,
                resources.onboardingMessageColor,
                resources.onboardingBackgroundColor
        );

        viewPager.setAdapter(pagerAdapter);
        // Button visibility changes only in this listener, so until the first page change the
        // buttons keep whatever the inflated layout gives them.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // With three pages: page 0 shows Skip and Next, page 1 shows Back and Next, page 2
                // shows Back and Done. Page 0 is tested first, so a single-page adapter would show
                // Skip and Next rather than Done.
                if (i == 0) {
                    btnSkip.setVisibility(View.VISIBLE);
                    btnNext.setVisibility(View.VISIBLE);
                    btnBack.setVisibility(View.GONE);
                    btnDone.setVisibility(View.GONE);
                } else if (i == (pagerAdapter.getCount() - 1)) {
                    btnSkip.setVisibility(View.GONE);
                    btnNext.setVisibility(View.GONE);
                    btnBack.setVisibility(View.VISIBLE);
                    btnDone.setVisibility(View.VISIBLE);
                } else {
                    btnSkip.setVisibility(View.GONE);
                    btnNext.setVisibility(View.VISIBLE);
                    btnDone.setVisibility(View.GONE);
                    btnBack.setVisibility(View.VISIBLE);
                }

                pageIndicator.setActivePage(i);
                pageIndicator.invalidate();

                // When the page's container does not have focus, a focus accessibility event is
                // sent so accessibility services are told about the newly selected page.
                if (root.findViewById(R.id.onboardingLinearLayout) != null){
                    if (!root.findViewById(R.id.onboardingLinearLayout).hasFocus()) {
                        root.findViewById(R.id.onboardingLinearLayout).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                }
            }
        });

        btnSkip.setOnClickListener(this::dismissOnboarding);
        // Math.max keeps Back from going below page 0; from page 1 it moves to 0, and from 0 it
        // stays at 0.
        btnBack.setOnClickListener((view) -> viewPager.setCurrentItem(Math.max(0, viewPager.getCurrentItem() - 1), true));
        // The modulo wraps past the end: with 3 pages, Next goes 0 to 1, 1 to 2, and 2 back to 0,
        // though Next is hidden on the last page.
        btnNext.setOnClickListener((view) -> viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pagerAdapter.getCount(), true));
        btnDone.setOnClickListener(this::closeOnboarding);
    }

    /**
     * Called when onboarding is dismissed by the user by clicking skip button.
     * @param v View that calls this method (skip button).
     */
    private void dismissOnboarding(View v) {
        onboardingFrame.setVisibility(View.GONE);
        onboardingPresenter.overlayWindowClosed();
        if (closedListener != null ) {
            closedListener.onOnboardingClosed();
        }
    }
}
