/*
 * Declares setters for the reticle overlay's user-facing text: scanning instructions, introduction
 * and onboarding dialog text, scan error messages, and result and help strings. Every method takes
 * one value and returns the type parameter, so the implementing class decides what the chain
 * yields. Nothing here restricts null or empty arguments.
 */
package com.microblink.blinkid.fragment.overlay.blinkid.reticleui.strings.options;

/**
 * String options used by the reticle overlay. Each setter returns {@code T}
 * so calls can be chained.
 */
public interface ReticleOverlayStringsOptions<T> {
    /**
     * Instruction strings for flipping the document, for the top, left and right pages, and for
     * turning pages, each set on its own.
     */
    T setFlipInstructions(String flipInstructions);

    T setTopPageInstructions(String topPageInstructions);

    T setLeftPageInstructions(String leftPageInstructions);

    T setRightPageInstructions(String rightPageInstructions);

    T setBackSideBarcodeInstructions(String backSideBarcodeInstructions);

    T setFirstSideInstructionsText(String firstSideInstructionsText);

    T setBackSideInstructions(String backSideInstructions);

    T setTurnRightPageInstructions(String turnRightPageInstructions);

    T setTurnTopPageInstructions(String turnTopPageInstructions);

    T setTurnLeftPageInstructions(String turnLeftPageInstructions);

    /**
     * Text for the introduction dialog: its title, its message and the label of its done button.
     */
    T setIntroductionDialogTitle(String introductionDialogTitle);

    T setIntroductionDialogMessage(String introductionDialogMessage);

    T setIntroductionDialogDoneButtonText(String introductionDialogDoneButtonText);

    /**
     * Onboarding titles and messages are the only setters that take arrays rather than single
     * strings; the interface sets no required length or pairing between the two.
     */
    T setOnboardingTitles(String[] onboardingTitles);

    T setOnboardingMessages(String [] onboardingMessages);

    T setOnboardingDoneButtonText(String onboardingDoneButtonText);

    T setOnboardingNextButtonText(String onboardingNextButtonText);

    T setOnboardingBackButtonText(String onboardingBackButtonText);

    T setOnboardingSkipButtonText(String onboardingSkipButtonText);

    /**
     * Error messages for capture problems such as distance, glare, blur, framing and scanning the
     * wrong side or page.
     */
    T setErrorMoveCloser(String errorMoveCloser);

    T setErrorMoveFarther(String errorMoveFarther);

    T setErrorGlareDetected(String errorGlareDetected);

    T setErrorBlurDetected(String errorBlurDetected);

    T setErrorDocumentTooCloseToEdge(String errorDocumentTooCloseToEdge);

    T setErrorScanningWrongSide(String errorScanningWrongSide);

    T setErrorDocumentNotFullyVisible(String errorDocumentNotFullyVisible);

    T setErrorScanningWrongPageLeft(String errorScanningWrongPageLeft);

    T setErrorScanningWrongPageRight(String errorScanningWrongPageRight);

    T setErrorScanningWrongPageTop(String errorScanningWrongPageTop);

    T setErrorFacePhotoNotFullyVisible(String errorFacePhotoNotFullyVisible);

    /**
     * Titles and messages for unsupported documents, sides that do not match and recognition
     * timeout, plus the retry button and help tooltip text.
     */
    T setUnsupportedDocumentTitle(String unsupportedDocumentTitle);

    T setUnsupportedDocumentMessage(String unsupportedDocumentMessage);

    T setRetryButtonText(String retryButtonText);

    T setSidesNotMatchingTitle(String sidesNotMatchingTitle);

    T setSidesNotMatchingMessage(String sidesNotMatchingMessage);

    T setHelpTooltip(String helpTooltip);

    T setRecognitionTimeoutTitle(String recognitionTimeoutTitle);

    T setRecognitionTimeoutMessage(String recognitionTimeoutMessage);

    T setFlashlightWarningMessage(String flashlightOnWarningMessage);
}
