/*
 * Each constant bundles the string and drawable resource ids for one scan mode. All three modes
 * share the second and third onboarding titles and messages, the template introduction image and
 * the blur image. They differ in the introduction title and message, the first onboarding title
 * and message, and the detail images.
 */
package com.microblink.blinkid.fragment.overlay.blinkid.reticleui;

import com.microblink.blinkid.library.R;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): the texts and images of the onboarding per scan mode.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public enum OnboardingResourcesCreator {
    ID(R.string.mb_blinkid_introduction_dialog_title, R.string.mb_blinkid_introduction_dialog_message,
            new int[]{R.string.mb_blinkid_onboarding_title1, R.string.mb_blinkid_onboarding_title2, R.string.mb_blinkid_onboarding_title3},
            new int[]{R.string.mb_blinkid_onboarding_msg1, R.string.mb_blinkid_onboarding_msg2, R.string.mb_blinkid_onboarding_msg3},
            new int[]{R.drawable.mb_blinkid_onboarding_template}, new int[]{R.drawable.mb_blinkid_onboarding_id_detail}, new int[]{R.drawable.mb_blinkid_onboarding_id_blur}, new int[]{R.drawable.mb_blinkid_onboarding_id_detail_big}),
    BARCODE(R.string.mb_blinkid_introduction_dialog_title_barcode, R.string.mb_blinkid_introduction_dialog_message_barcode,
            new int[]{R.string.mb_blinkid_onboarding_title1_barcode, R.string.mb_blinkid_onboarding_title2, R.string.mb_blinkid_onboarding_title3},
            new int[]{R.string.mb_blinkid_onboarding_msg1_barcode, R.string.mb_blinkid_onboarding_msg2, R.string.mb_blinkid_onboarding_msg3},
            new int[]{R.drawable.mb_blinkid_onboarding_template}, new int[]{R.drawable.mb_blinkid_onboarding_barcode_detail}, new int[]{R.drawable.mb_blinkid_onboarding_id_blur}, new int[]{R.drawable.mb_blinkid_onboarding_barcode_detail_big}),
    MRZ(R.string.mb_blinkid_introduction_dialog_title_mrz, R.string.mb_blinkid_introduction_dialog_message_mrz,
            new int[]{R.string.mb_blinkid_onboarding_title1_mrz, R.string.mb_blinkid_onboarding_title2, R.string.mb_blinkid_onboarding_title3},
            new int[]{R.string.mb_blinkid_onboarding_msg1_mrz, R.string.mb_blinkid_onboarding_msg2, R.string.mb_blinkid_onboarding_msg3},
            new int[]{R.drawable.mb_blinkid_onboarding_template}, new int[]{R.drawable.mb_blinkid_onboarding_mrz_detail}, new int[]{R.drawable.mb_blinkid_onboarding_id_blur}, new int[]{R.drawable.mb_blinkid_onboarding_mrz_detail_big});

    public final int introductionTitle;
    public final int introductionMessage;
    public final int[] onboardingTitles;
    public final int[] onboardingMessages;
    public final int[] introductionImage;
    public final int[] firstOnboardingImage;
    public final int[] secondOnboardingImage;
    public final int[] thirdOnboardingImage;

    OnboardingResourcesCreator(int introductionTitle, int introductionMessage, int[] onboardingTitles,
                               int[] onboardingMessages, int[] introductionImage, int[] firstOnboardingImage,
                               int[] secondOnboardingImage, int[] thirdOnboardingImage) {
        this.introductionTitle = introductionTitle;
        this.introductionMessage = introductionMessage;
        this.onboardingTitles = onboardingTitles;
        this.onboardingMessages = onboardingMessages;
        this.introductionImage = introductionImage;
        this.firstOnboardingImage = firstOnboardingImage;
        this.secondOnboardingImage = secondOnboardingImage;
        this.thirdOnboardingImage = thirdOnboardingImage;
    }
}
