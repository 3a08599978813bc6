package com.microblink.blinkid.entities.recognizers.blinkid.generic;

import com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo.Country;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo.Region;
import com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo.Type;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances of this class define which fields are anonymized for a document class.
 */
public class ClassAnonymizationSettings {

    /**
     * Builder for ClassAnonymizationSettings object
     */
    public static class Builder {

        /**
         * The array passed in is kept as is, not copied, so later changes to the caller's array
         * show up in the built settings.
         */
        private final FieldType[] fields;
        private Country country;
        private Region region;
        private Type type;
        private DocumentNumberAnonymizationSettings documentNumberAnonymizationSettings;

        /**
         * Only the field array is required. Country, region, type and document number settings
         * stay null unless set.
         */
        public Builder(FieldType[] fields) throws IllegalArgumentException {
            if (fields == null) {
                throw new IllegalArgumentException("FieldType argument array cannot be null.");
            }

            this.fields = fields;
        }

        /**
         * Builds ClassAnonymizationSettings object.
         *
         * @return instance of ClassAnonymizationSettings
         */
        public ClassAnonymizationSettings build() {
            return new ClassAnonymizationSettings(country, region, type, fields,
                    documentNumberAnonymizationSettings);
        }

        /**
         * Country. May be null.
         *
         * @param country - Country of the document class.
         * @return - builder itself
         */
        public Builder setCountry(Country country) {
            this.country = country;
            return this;
        }

        /**
         * Document number anonymization settings. May be null if document number anonymization is
         * not intended.
         *
         * @param documentNumberAnonymizationSettings - DocumentNumberAnonymizationSettings.
         * @return - builder itself
         */
        public Builder setDocumentNumberAnonymizationSettings(DocumentNumberAnonymizationSettings documentNumberAnonymizationSettings) {
            this.documentNumberAnonymizationSettings = documentNumberAnonymizationSettings;
            return this;
        }

        /**
         * Region. May be null.
         *
         * @param region - Region of the document class.
         * @return - builder itself
         */
        public Builder setRegion(Region region) {
            this.region = region;
            return this;
        }

        /**
         * Type. May be null.
         *
         * @param type - Type of the document class.
         * @return - builder itself
         */
        public Builder setType(Type type) {
            this.type = type;
            return this;
        }
    }

    private final Country country;
    private final DocumentNumberAnonymizationSettings documentNumberAnonymizationSettings;
    private final FieldType[] fields;
    private final Region region;

    private final Type type;

    public ClassAnonymizationSettings(Country country, Region region, Type type,
                                      FieldType[] fields,
                                      DocumentNumberAnonymizationSettings documentNumberAnonymizationSettings) {
        this.country = country;
        this.region = region;
        this.type = type;
        this.fields = fields;
        this.documentNumberAnonymizationSettings = documentNumberAnonymizationSettings;
    }

    /**
     * Each ordinal indexes straight into the matching enum's values() array, so native code must
     * follow the Java declaration order. An out-of-range ordinal throws
     * ArrayIndexOutOfBoundsException, and -1 stands for an absent value and gives null.
     */
    @SuppressWarnings("unused")
    public static ClassAnonymizationSettings createFromNative(int countryOrdinal, int regionOrdinal,
                                                              int typeOrdinal, int[] fields, int prefixDigitsVisible, int suffixDigitsVisible) {
        // this method is called from native code - cannot be refactored

        Country country = null;
        if (countryOrdinal != -1) {
            country = Country.values()[countryOrdinal];
        }

        Region region = null;
        if (regionOrdinal != -1) {
            region = Region.values()[regionOrdinal];
        }

        Type type = null;
        if (typeOrdinal != -1) {
            type = Type.values()[typeOrdinal];
        }

        FieldType[] fieldTypes = new FieldType[fields.length];
        for (int i = 0; i < fields.length; ++i) {
            fieldTypes[i] = FieldType.values()[fields[i]];
        }

        DocumentNumberAnonymizationSettings documentNumberAnonymizationSettings = null;
        // Settings are created when either count is given. The other count stays -1, which
        // serializeToArray writes back unchanged.
        if (prefixDigitsVisible != -1 || suffixDigitsVisible != -1) {
            documentNumberAnonymizationSettings = new DocumentNumberAnonymizationSettings(prefixDigitsVisible, suffixDigitsVisible);
        }

        return new ClassAnonymizationSettings(country, region, type, fieldTypes, documentNumberAnonymizationSettings);
    }

    /**
     * Returns Country.
     *
     * @return country.
     */
    public Country getCountry() {
        return country;
    }

    /**
     * Returns DocumentNumberAnonymizationSettings, if exists.
     *
     * @return document number anonymization settings, else null.
     */
    public DocumentNumberAnonymizationSettings getDocumentNumberAnonymizationSettings() {
        return documentNumberAnonymizationSettings;
    }

    /**
     * Returns array of FieldTypes.
     *
     * @return array of fields intended for anonymization.
     */
    public FieldType[] getFields() {
        return fields;
    }

    /**
     * Returns Region.
     *
     * @return region.
     */
    public Region getRegion() {
        return region;
    }

    /**
     * Returns Type.
     *
     * @return type.
     */
    public Type getType() {
        return type;
    }

    /**
     * Serializes ClassAnonymizationSettings to integer array.
     *
     * @return integer array.
     */
    public int[] serializeToArray() {
        // Layout is [total length, country, region, type, field ordinals..., prefix digits, suffix
        // digits], with -1 for absent values. The length word counts itself, so two fields give 8
        // ints: [8, c, r, t, f0, f1, p, s].
        int[] array = new int[fields.length + 6];
        array[0] = fields.length + 6;
        array[1] = country != null ? country.ordinal() : -1;
        array[2] = region != null ? region.ordinal() : -1;
        array[3] = type != null ? type.ordinal() : -1;

        for (int i = 0; i < fields.length; ++i) {
            array[4 + i] = fields[i].ordinal();
        }

        array[4 + fields.length] = documentNumberAnonymizationSettings != null
                ? documentNumberAnonymizationSettings.prefixDigitsVisible : -1;

        array[5 + fields.length] = documentNumberAnonymizationSettings != null
                ? documentNumberAnonymizationSettings.suffixDigitsVisible : -1;

        return array;
    }

    /**
     * Serializes array of ClassAnonymizationSettings to integer array.
     *
     * @param settings array of ClassAnonymizationSettings.
     * @return integer array.
     */
    public static int[] serializeToArray(ClassAnonymizationSettings[] settings) {
        // Concatenates the per-settings blocks behind one leading word holding the sum of their
        // lengths, which excludes that word. For example, blocks for 1 and 3 fields (7 and 9 ints)
        // give an array of 17 with array[0] = 16. An empty input yields [0], and a null element
        // throws NullPointerException.
        List<Integer> numbers = new ArrayList<>();
        int length = 0;
        for (ClassAnonymizationSettings classAnonymizationSetting : settings) {
            int[] data = classAnonymizationSetting.serializeToArray();

            // data[0] always equals data.length, so length ends up equal to numbers.size().
            int localLength = data[0];
            length += localLength;

            for (int n : data) {
                numbers.add(n);
            }
        }

        int[] array = new int[length + 1];
        array[0] = length;

        for (int i = 0; i < numbers.size(); ++i) {
            array[i + 1] = numbers.get(i);
        }

        return array;
    }
}
