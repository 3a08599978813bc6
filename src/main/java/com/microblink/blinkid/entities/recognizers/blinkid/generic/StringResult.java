package com.microblink.blinkid.entities.recognizers.blinkid.generic;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.blinkid.geometry.Rectangle;

/**
 * Values of a field in the user info, one per alphabet. They could be null.
 */
public class StringResult implements Parcelable {

    /**
     * Arrays are indexed by AlphabetType ordinal; texts, locations and sides are expected to have
     * one entry per alphabet, in the same order.
     */
    public StringResult(String[] texts, Rectangle[] locations, int[] sides) {
        this.texts = texts;
        this.locations = locations;

        Side[] _sides = new Side[sides.length];
        for(int i = 0;i<sides.length;i++) {
            // 0xFFFFFFFF is -1 as an int and marks an unknown side, mapped to null; any other
            // value must be a valid Side ordinal or indexing throws.
            if(sides[i] == 0xFFFFFFFF) {
                _sides[i] = null;
            } else {
                _sides[i] = Side.values()[sides[i]];
            }
        }

        this.sides = _sides;
    }

    private final String[] texts;

    private final Rectangle[] locations;

    private final Side[] sides;

    /**
     * Value for the given alphabet.
     * @param alphabet the alphabet
     * @return the value for the given alphabet
     */
    public String value(final AlphabetType alphabet) {
        // Throws ArrayIndexOutOfBoundsException if the arrays are shorter than the number of
        // alphabets.
        return texts[alphabet.ordinal()];
    }

    /**
     * Value as seen by the scanner: the first non-empty value across alphabets.
     * @return the value, or an empty string if there is none
     */
    public String value() {
        String val = "";
        // Entries are dereferenced without a null check here, unlike toString, so a null entry
        // throws NullPointerException.
        for (String t : texts) {
            if (!t.isEmpty()) {
                val = t;
                break;
            }
        }
        return val;
    }

    /**
     * Source position of the value for the given alphabet
     * @param alphabet the alphabet
     * @return the location in the document for the value belonging to the given alphabet
     */
    public Rectangle location(final AlphabetType alphabet) {
        return locations[alphabet.ordinal()];
    }

    /**
     * Determine whether the value belongs to front or back (null if unknown)
     * @param alphabet the alphabet
     * @return the document side for the given alphabet
     */

    public Side side(final AlphabetType alphabet) {
        return sides[alphabet.ordinal()];
    }

    /**
     * True if value is empty
     * @return True if no value is present for any alphabet
     */
    public boolean isEmpty() {
        return value().isEmpty();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for(String s : texts) {
            // Null and empty entries are skipped, so each printed line is one non-empty alphabet
            // value.
            if(s != null) {
                if(!s.isEmpty()) {
                    sb.append(s).append("\n");
                }
            }

        }
        if(sb.length() != 0) {
            // Drops the trailing newline; for values "A" and "B" the result is "A\nB".
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(texts);
        dest.writeParcelableArray(locations, flags);
        int[] _sides = new int[sides.length];
        for(int i = 0;i<sides.length;i++) {
            if(sides[i] == null) {
                // Null sides are written as -1 so they survive as primitive ints; the reading
                // constructor maps -1 back to null.
                _sides[i] = 0xFFFFFFFF;
            } else {
                _sides[i] = sides[i].ordinal();
            }
        }
        // The length is written before the array because the reading constructor sizes its buffer
        // from it before calling readIntArray; the two must stay in this order.
        dest.writeInt(sides.length);
        dest.writeIntArray(_sides);
    }

    StringResult(Parcel in) {
        this.texts = in.createStringArray();

        Parcelable[] parcelables = in.readParcelableArray(Rectangle.class.getClassLoader());
        locations = new Rectangle[parcelables.length];
        for(int i = 0;i<parcelables.length;i++) {
            locations[i] = (Rectangle)parcelables[i];
        }

        int[] _sides;
        // Fields are read in the same order writeToParcel writes them.
        int sidesLength = in.readInt();
        _sides = new int[sidesLength];
        in.readIntArray(_sides);

        sides = new Side[sidesLength];
        for(int i = 0;i<sidesLength;i++) {
            if(_sides[i] == 0xFFFFFFFF) {
                sides[i] = null;
            } else {
                sides[i] = Side.values()[_sides[i]];
            }
        }


    }

    public static final Parcelable.Creator<StringResult> CREATOR = new Parcelable.Creator<StringResult>()
    {
        public StringResult createFromParcel(Parcel source)  {
            return new StringResult(source);
        }

        public StringResult[] newArray(int size)  {
            return new StringResult[size];
        }
    };
}
