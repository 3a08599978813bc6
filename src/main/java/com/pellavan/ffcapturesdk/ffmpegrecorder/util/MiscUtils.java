package com.pellavan.ffcapturesdk.ffmpegrecorder.util;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Miscellaneous utilities.
 */
public class MiscUtils {

  /**
   * Check if current orientation is landscape.
   *
   * @param context Activity or application content
   * @return true if orientation is landscape
   */
  public static boolean isOrientationLandscape(Context context) {
    // Reads the current resource configuration, so the result follows the context's configuration
    // rather than the physical device rotation.
    return context.getResources().getConfiguration().orientation == Configuration
        .ORIENTATION_LANDSCAPE;
  }
}
