package com.microblink.blinkid.fragment.overlay.components.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): the pages of the onboarding.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public class OnboardingPagerAdapter extends FragmentStatePagerAdapter {
    private final String[] titles;
    private final String[] messages;
    private final int[][] images;
    private final int titleColor;
    private final int messageColor;
    private final int backgroundColor;

    public OnboardingPagerAdapter(FragmentManager fragmentManager, String[] titles, String[] messages, int[][] images,
                                  int titleColor, int messageColor, int backgroundColor) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.messages = messages;
        this.images = images;
        this.titleColor = titleColor;
        this.messageColor = messageColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return PageFragment.newInstance(titles[position], messages[position], images[position][0],
                titleColor, messageColor, backgroundColor);
    }

    /** One page: image, title and message. */
    public static class PageFragment extends Fragment {
        static PageFragment newInstance(String title, String message, int image, int titleColor, int messageColor,
                                        int backgroundColor) {
            PageFragment fragment = new PageFragment();
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("message", message);
            args.putInt("image", image);
            args.putInt("titleColor", titleColor);
            args.putInt("messageColor", messageColor);
            args.putInt("backgroundColor", backgroundColor);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Bundle args = requireArguments();
            LinearLayout page = new LinearLayout(inflater.getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            page.setBackgroundColor(args.getInt("backgroundColor"));
            ImageView image = new ImageView(inflater.getContext());
            image.setImageResource(args.getInt("image"));
            TextView title = new TextView(inflater.getContext());
            title.setText(args.getString("title"));
            title.setTextColor(args.getInt("titleColor"));
            TextView message = new TextView(inflater.getContext());
            message.setText(args.getString("message"));
            message.setTextColor(args.getInt("messageColor"));
            page.addView(image);
            page.addView(title);
            page.addView(message);
            return page;
        }
    }
}
