package com.microblink.blinkid.entities.recognizers.blinkid.generic;

/**
 * List of the implemented alphabets.
 */
public enum AlphabetType {
    /**
     * Latin Alphabet
     */
    Latin,
    /**
     * Arabic Alphabet
     */
    Arabic,
    /**
     * Cyrillic Alphabet
     */
    Cyrillic,
    /**
     * Greek Alphabet
     */
    Greek
}
