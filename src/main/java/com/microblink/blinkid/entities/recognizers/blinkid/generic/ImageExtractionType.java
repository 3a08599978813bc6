package com.microblink.blinkid.entities.recognizers.blinkid.generic;

/**
 * Result for image extractions
 */
public enum  ImageExtractionType {

    /**
     * Document front or document back.
     */
    FullDocument,

    /**
     * The photo of the document holder.
     */
    Face,

    /**
     * The signature of the document holder.
     */
    Signature
}
