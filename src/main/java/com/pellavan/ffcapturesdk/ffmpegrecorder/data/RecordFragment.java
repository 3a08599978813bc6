/*
 * Stores the start and end timestamps of one recorded fragment, and getDuration returns end minus
 * start. For example, start 1000 and end 4500 give 3500. Both fields are 0 until set.
 */
package com.pellavan.ffcapturesdk.ffmpegrecorder.data;

/**
 * A class holding information about recorded video fragment.
 */
public class RecordFragment {

  private long startTimestamp;
  private long endTimestamp;

  public long getDuration() {
    return endTimestamp - startTimestamp;
  }

  public long getEndTimestamp() {
    return endTimestamp;
  }

  public long getStartTimestamp() {
    return startTimestamp;
  }

  public void setEndTimestamp(long endTimestamp) {
    this.endTimestamp = endTimestamp;
  }

  public void setStartTimestamp(long startTimestamp) {
    this.startTimestamp = startTimestamp;
  }
}
