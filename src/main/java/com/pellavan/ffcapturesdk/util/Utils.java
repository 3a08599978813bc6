package com.pellavan.ffcapturesdk.util;

import android.content.Context;
import android.widget.Toast;

import com.pellavan.ffcapturesdk.logging.FFLogger;

import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Constants and small helpers of the video SDK: preference and log file names, the JSON field names
 * of the video platform's answers, logging, toasts and the date shown on a video row.
 */
public final class Utils {
    public static final String AppVersion = "1.0";
    public static final String preferencesName = "FFCaptureSdkPreferences";
    public static final String logFileName = "ffcapture_log.txt";

    /** Log kinds of readLogNew. */
    public static final String VERBOSE_LOG = "verbose";
    public static final String ERROR_LOG = "error";

    // JSON fields of the video list answer
    public static final String data = "data";
    public static final String total_pages = "total_pages";
    public static final String limit_per_page = "limit_per_page";
    public static final String currentPage = "current_page";
    public static final String totalCount = "total_count";
    public static final String videos = "videos";
    public static final String videoKey = "video_key";
    public static final String videoTitle = "video_title";
    public static final String videoInternalTitle = "video_internal_title";
    public static final String videoDescription = "video_description";
    public static final String posterImage = "poster_image";
    public static final String posterImageWPlay = "poster_image_w_play";
    public static final String animatedGIF = "animated_gif";
    public static final String playerURL = "player_url";
    public static final String landingPageURL = "landing_page_url";
    public static final String html = "html";
    public static final String vin = "vin";
    public static final String stock = "stock";
    public static final String videoCreateTime = "video_create_time";

    /** Server time of a video (UTC) and how a row shows it. */
    private static final String SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String DISPLAY_DATE_FORMAT = "MMM dd, yyyy hh:mm a";

    private Utils() {
    }

    /**
     * Logs a line: with VERBOSE_LOG or ERROR_LOG as the second argument at that level, otherwise
     * both arguments (e.g. a class name and a message) as one debug line.
     */
    public static void readLogNew(String message, String logType) {
        if (ERROR_LOG.equals(logType)) {
            FFLogger.e(String.valueOf(message));
        } else if (VERBOSE_LOG.equals(logType)) {
            FFLogger.v(String.valueOf(message));
        } else {
            FFLogger.d(message + " " + logType);
        }
    }

    /** The field's text, or "" when the object lacks it or holds null. */
    public static String getJSONString(JSONObject object, String key) {
        if (object == null || !object.has(key) || object.isNull(key)) {
            return "";
        }
        return object.optString(key, "");
    }

    public static void setToastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** "2024-03-05 14:07:00" (UTC) -> "Mar 05, 2024 02:07 PM" in the device's zone. */
    public static String convertCustomDateFormat(String serverDate) throws ParseException {
        SimpleDateFormat input = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US);
        input.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = input.parse(serverDate);
        SimpleDateFormat output = new SimpleDateFormat(DISPLAY_DATE_FORMAT, Locale.getDefault());
        return output.format(date);
    }
}
