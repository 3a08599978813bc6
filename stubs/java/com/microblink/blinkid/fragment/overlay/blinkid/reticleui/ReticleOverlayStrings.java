package com.microblink.blinkid.fragment.overlay.blinkid.reticleui;

import android.content.Context;
import com.microblink.blinkid.fragment.overlay.blinkid.reticleui.strings.options.ReticleOverlayStringsOptions;

/*
 * Stand-in for the BlinkID SDK (com.microblink:blinkid, not served by Maven Central): the texts of the scan screen.
 * Only the members the app and the SDK files of the first commit call. The recognition engine is
 * native and not part of this stand-in; MicroblinkSDK.setLicenseKey refuses keys it cannot verify,
 * so the app keeps scanning off.
 */

public class ReticleOverlayStrings {
    public final String flipInstructions;
    public final String topPageInstructions;
    public final String leftPageInstructions;
    public final String rightPageInstructions;
    public final String backSideBarcodeInstructions;
    public final String firstSideInstructionsText;
    public final String backSideInstructions;
    public final String turnRightPageInstructions;
    public final String turnTopPageInstructions;
    public final String turnLeftPageInstructions;
    public final String introductionDialogTitle;
    public final String introductionDialogMessage;
    public final String introductionDialogDoneButtonText;
    public final String[] onboardingTitles;
    public final String[] onboardingMessages;
    public final String onboardingDoneButtonText;
    public final String onboardingNextButtonText;
    public final String onboardingBackButtonText;
    public final String onboardingSkipButtonText;
    public final String errorMoveCloser;
    public final String errorMoveFarther;
    public final String errorGlareDetected;
    public final String errorBlurDetected;
    public final String errorDocumentTooCloseToEdge;
    public final String errorScanningWrongSide;
    public final String errorDocumentNotFullyVisible;
    public final String errorScanningWrongPageLeft;
    public final String errorScanningWrongPageRight;
    public final String errorScanningWrongPageTop;
    public final String errorFacePhotoNotFullyVisible;
    public final String unsupportedDocumentTitle;
    public final String unsupportedDocumentMessage;
    public final String retryButtonText;
    public final String sidesNotMatchingTitle;
    public final String sidesNotMatchingMessage;
    public final String helpTooltip;
    public final String recognitionTimeoutTitle;
    public final String recognitionTimeoutMessage;
    public final String flashlightOnWarningMessage;
    public final String introductionDoneButton;

    private ReticleOverlayStrings(Builder builder) {
        this.flipInstructions = builder.flipInstructions;
        this.topPageInstructions = builder.topPageInstructions;
        this.leftPageInstructions = builder.leftPageInstructions;
        this.rightPageInstructions = builder.rightPageInstructions;
        this.backSideBarcodeInstructions = builder.backSideBarcodeInstructions;
        this.firstSideInstructionsText = builder.firstSideInstructionsText;
        this.backSideInstructions = builder.backSideInstructions;
        this.turnRightPageInstructions = builder.turnRightPageInstructions;
        this.turnTopPageInstructions = builder.turnTopPageInstructions;
        this.turnLeftPageInstructions = builder.turnLeftPageInstructions;
        this.introductionDialogTitle = builder.introductionDialogTitle;
        this.introductionDialogMessage = builder.introductionDialogMessage;
        this.introductionDialogDoneButtonText = builder.introductionDialogDoneButtonText;
        this.onboardingTitles = builder.onboardingTitles;
        this.onboardingMessages = builder.onboardingMessages;
        this.onboardingDoneButtonText = builder.onboardingDoneButtonText;
        this.onboardingNextButtonText = builder.onboardingNextButtonText;
        this.onboardingBackButtonText = builder.onboardingBackButtonText;
        this.onboardingSkipButtonText = builder.onboardingSkipButtonText;
        this.errorMoveCloser = builder.errorMoveCloser;
        this.errorMoveFarther = builder.errorMoveFarther;
        this.errorGlareDetected = builder.errorGlareDetected;
        this.errorBlurDetected = builder.errorBlurDetected;
        this.errorDocumentTooCloseToEdge = builder.errorDocumentTooCloseToEdge;
        this.errorScanningWrongSide = builder.errorScanningWrongSide;
        this.errorDocumentNotFullyVisible = builder.errorDocumentNotFullyVisible;
        this.errorScanningWrongPageLeft = builder.errorScanningWrongPageLeft;
        this.errorScanningWrongPageRight = builder.errorScanningWrongPageRight;
        this.errorScanningWrongPageTop = builder.errorScanningWrongPageTop;
        this.errorFacePhotoNotFullyVisible = builder.errorFacePhotoNotFullyVisible;
        this.unsupportedDocumentTitle = builder.unsupportedDocumentTitle;
        this.unsupportedDocumentMessage = builder.unsupportedDocumentMessage;
        this.retryButtonText = builder.retryButtonText;
        this.sidesNotMatchingTitle = builder.sidesNotMatchingTitle;
        this.sidesNotMatchingMessage = builder.sidesNotMatchingMessage;
        this.helpTooltip = builder.helpTooltip;
        this.recognitionTimeoutTitle = builder.recognitionTimeoutTitle;
        this.recognitionTimeoutMessage = builder.recognitionTimeoutMessage;
        this.flashlightOnWarningMessage = builder.flashlightOnWarningMessage;
        this.introductionDoneButton = builder.introductionDialogDoneButtonText;
    }

    /** Texts of the scan screen; each left unset keeps the SDK's own text. */
    public static class Builder implements ReticleOverlayStringsOptions<Builder> {
        private final Context context;
        private String flipInstructions;
        private String topPageInstructions;
        private String leftPageInstructions;
        private String rightPageInstructions;
        private String backSideBarcodeInstructions;
        private String firstSideInstructionsText;
        private String backSideInstructions;
        private String turnRightPageInstructions;
        private String turnTopPageInstructions;
        private String turnLeftPageInstructions;
        private String introductionDialogTitle;
        private String introductionDialogMessage;
        private String introductionDialogDoneButtonText;
        private String[] onboardingTitles;
        private String[] onboardingMessages;
        private String onboardingDoneButtonText;
        private String onboardingNextButtonText;
        private String onboardingBackButtonText;
        private String onboardingSkipButtonText;
        private String errorMoveCloser;
        private String errorMoveFarther;
        private String errorGlareDetected;
        private String errorBlurDetected;
        private String errorDocumentTooCloseToEdge;
        private String errorScanningWrongSide;
        private String errorDocumentNotFullyVisible;
        private String errorScanningWrongPageLeft;
        private String errorScanningWrongPageRight;
        private String errorScanningWrongPageTop;
        private String errorFacePhotoNotFullyVisible;
        private String unsupportedDocumentTitle;
        private String unsupportedDocumentMessage;
        private String retryButtonText;
        private String sidesNotMatchingTitle;
        private String sidesNotMatchingMessage;
        private String helpTooltip;
        private String recognitionTimeoutTitle;
        private String recognitionTimeoutMessage;
        private String flashlightOnWarningMessage;

        /**
         * In this stub the context is only stored and never read, so any text left unset stays
         * null in the built ReticleOverlayStrings; the SDK's builder uses the context to fill
         * unset texts with its own defaults.
         */
        public Builder(Context context) {
            this.context = context;
        }

        @Override
        public Builder setFlipInstructions(String flipInstructions) {
            this.flipInstructions = flipInstructions;
            return this;
        }

        @Override
        public Builder setTopPageInstructions(String topPageInstructions) {
            this.topPageInstructions = topPageInstructions;
            return this;
        }

        @Override
        public Builder setLeftPageInstructions(String leftPageInstructions) {
            this.leftPageInstructions = leftPageInstructions;
            return this;
        }

        @Override
        public Builder setRightPageInstructions(String rightPageInstructions) {
            this.rightPageInstructions = rightPageInstructions;
            return this;
        }

        @Override
        public Builder setBackSideBarcodeInstructions(String backSideBarcodeInstructions) {
            this.backSideBarcodeInstructions = backSideBarcodeInstructions;
            return this;
        }

        @Override
        public Builder setFirstSideInstructionsText(String firstSideInstructionsText) {
            this.firstSideInstructionsText = firstSideInstructionsText;
            return this;
        }

        @Override
        public Builder setBackSideInstructions(String backSideInstructions) {
            this.backSideInstructions = backSideInstructions;
            return this;
        }

        @Override
        public Builder setTurnRightPageInstructions(String turnRightPageInstructions) {
            this.turnRightPageInstructions = turnRightPageInstructions;
            return this;
        }

        @Override
        public Builder setTurnTopPageInstructions(String turnTopPageInstructions) {
            this.turnTopPageInstructions = turnTopPageInstructions;
            return this;
        }

        @Override
        public Builder setTurnLeftPageInstructions(String turnLeftPageInstructions) {
            this.turnLeftPageInstructions = turnLeftPageInstructions;
            return this;
        }

        @Override
        public Builder setIntroductionDialogTitle(String introductionDialogTitle) {
            this.introductionDialogTitle = introductionDialogTitle;
            return this;
        }

        @Override
        public Builder setIntroductionDialogMessage(String introductionDialogMessage) {
            this.introductionDialogMessage = introductionDialogMessage;
            return this;
        }

        @Override
        public Builder setIntroductionDialogDoneButtonText(String introductionDialogDoneButtonText) {
            this.introductionDialogDoneButtonText = introductionDialogDoneButtonText;
            return this;
        }

        @Override
        public Builder setOnboardingTitles(String[] onboardingTitles) {
            this.onboardingTitles = onboardingTitles;
            return this;
        }

        @Override
        public Builder setOnboardingMessages(String[] onboardingMessages) {
            this.onboardingMessages = onboardingMessages;
            return this;
        }

        @Override
        public Builder setOnboardingDoneButtonText(String onboardingDoneButtonText) {
            this.onboardingDoneButtonText = onboardingDoneButtonText;
            return this;
        }

        @Override
        public Builder setOnboardingNextButtonText(String onboardingNextButtonText) {
            this.onboardingNextButtonText = onboardingNextButtonText;
            return this;
        }

        @Override
        public Builder setOnboardingBackButtonText(String onboardingBackButtonText) {
            this.onboardingBackButtonText = onboardingBackButtonText;
            return this;
        }

        @Override
        public Builder setOnboardingSkipButtonText(String onboardingSkipButtonText) {
            this.onboardingSkipButtonText = onboardingSkipButtonText;
            return this;
        }

        @Override
        public Builder setErrorMoveCloser(String errorMoveCloser) {
            this.errorMoveCloser = errorMoveCloser;
            return this;
        }

        @Override
        public Builder setErrorMoveFarther(String errorMoveFarther) {
            this.errorMoveFarther = errorMoveFarther;
            return this;
        }

        @Override
        public Builder setErrorGlareDetected(String errorGlareDetected) {
            this.errorGlareDetected = errorGlareDetected;
            return this;
        }

        @Override
        public Builder setErrorBlurDetected(String errorBlurDetected) {
            this.errorBlurDetected = errorBlurDetected;
            return this;
        }

        @Override
        public Builder setErrorDocumentTooCloseToEdge(String errorDocumentTooCloseToEdge) {
            this.errorDocumentTooCloseToEdge = errorDocumentTooCloseToEdge;
            return this;
        }

        @Override
        public Builder setErrorScanningWrongSide(String errorScanningWrongSide) {
            this.errorScanningWrongSide = errorScanningWrongSide;
            return this;
        }

        @Override
        public Builder setErrorDocumentNotFullyVisible(String errorDocumentNotFullyVisible) {
            this.errorDocumentNotFullyVisible = errorDocumentNotFullyVisible;
            return this;
        }

        @Override
        public Builder setErrorScanningWrongPageLeft(String errorScanningWrongPageLeft) {
            this.errorScanningWrongPageLeft = errorScanningWrongPageLeft;
            return this;
        }

        @Override
        public Builder setErrorScanningWrongPageRight(String errorScanningWrongPageRight) {
            this.errorScanningWrongPageRight = errorScanningWrongPageRight;
            return this;
        }

        @Override
        public Builder setErrorScanningWrongPageTop(String errorScanningWrongPageTop) {
            this.errorScanningWrongPageTop = errorScanningWrongPageTop;
            return this;
        }

        @Override
        public Builder setErrorFacePhotoNotFullyVisible(String errorFacePhotoNotFullyVisible) {
            this.errorFacePhotoNotFullyVisible = errorFacePhotoNotFullyVisible;
            return this;
        }

        @Override
        public Builder setUnsupportedDocumentTitle(String unsupportedDocumentTitle) {
            this.unsupportedDocumentTitle = unsupportedDocumentTitle;
            return this;
        }

        @Override
        public Builder setUnsupportedDocumentMessage(String unsupportedDocumentMessage) {
            this.unsupportedDocumentMessage = unsupportedDocumentMessage;
            return this;
        }

        @Override
        public Builder setRetryButtonText(String retryButtonText) {
            this.retryButtonText = retryButtonText;
            return this;
        }

        @Override
        public Builder setSidesNotMatchingTitle(String sidesNotMatchingTitle) {
            this.sidesNotMatchingTitle = sidesNotMatchingTitle;
            return this;
        }

        @Override
        public Builder setSidesNotMatchingMessage(String sidesNotMatchingMessage) {
            this.sidesNotMatchingMessage = sidesNotMatchingMessage;
            return this;
        }

        @Override
        public Builder setHelpTooltip(String helpTooltip) {
            this.helpTooltip = helpTooltip;
            return this;
        }

        @Override
        public Builder setRecognitionTimeoutTitle(String recognitionTimeoutTitle) {
            this.recognitionTimeoutTitle = recognitionTimeoutTitle;
            return this;
        }

        @Override
        public Builder setRecognitionTimeoutMessage(String recognitionTimeoutMessage) {
            this.recognitionTimeoutMessage = recognitionTimeoutMessage;
            return this;
        }

        @Override
        public Builder setFlashlightWarningMessage(String flashlightOnWarningMessage) {
            this.flashlightOnWarningMessage = flashlightOnWarningMessage;
            return this;
        }

        public ReticleOverlayStrings build() {
            return new ReticleOverlayStrings(this);
        }
    }
}
