/*
 * Pairs a JavaCV Frame with a long timestamp so the two travel together. Both fields have setters,
 * so one instance can be refilled with another frame.
 */
package com.pellavan.ffcapturesdk.ffmpegrecorder.data;

import org.bytedeco.javacv.Frame;

/**
 * Class holding a frame and its timestamp.
 */
public class FrameToRecord {

  private Frame frame;
  private long timestamp;

  public FrameToRecord(long timestamp, Frame frame) {
    this.timestamp = timestamp;
    this.frame = frame;
  }

  public Frame getFrame() {
    return frame;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public void setFrame(Frame frame) {
    this.frame = frame;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }
}
