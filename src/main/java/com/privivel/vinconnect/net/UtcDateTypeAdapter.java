/*
 * Converts java.util.Date to and from JSON strings in the yyyy-MM-dd'T'HH:mm:ss form, read and
 * written as UTC; one shared SimpleDateFormat serves both directions under a lock on the adapter.
 */
package com.privivel.vinconnect.net;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class UtcDateTypeAdapter extends TypeAdapter<Date> {

    /**
     * SimpleDateFormat keeps mutable state and is not thread-safe, which is why write and read
     * both synchronize on this. Milliseconds are dropped: a Date at epoch 0 plus 250 ms writes as
     * 1970-01-01T00:00:00.
     */
    private DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

    public UtcDateTypeAdapter() {
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public synchronized void write(JsonWriter out, Date value) throws IOException {
        if (value != null) {
            out.value(format.format(value));
        } else {
            // The String cast selects the overload that emits a JSON null.
            out.value((String) null);
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        synchronized (this) {
            try {
                JsonToken token = in.peek();
                if (JsonToken.NULL.equals(token)) {
                    in.nextNull();
                    return null;
                } else if (JsonToken.STRING.equals(token)) {
                    return format.parse(in.nextString());
                } else {
                    // Numbers, booleans and other non-string tokens are rejected rather than read
                    // as timestamps.
                    throw new IOException("Unexpected JSON token type");
                }
            } catch (ParseException e) {
                throw new IOException("Invalid date format");
            }
        }
    }
}
