package com.privivel.videocompressor;

import android.util.Log;

import org.bytedeco.ffmpeg.global.avcodec;
import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.bytedeco.javacv.FFmpegFrameRecorder;
import org.bytedeco.javacv.Frame;

import java.io.File;

/**
 * Re-encodes a video for upload: H.264/AAC in MP4, at most 1280 pixels on the longer side and
 * about 2 Mbit/s, keeping frame rate and sound (javacv / FFmpeg).
 */
public class VideoCompressor {
    private static final String TAG = "VideoCompressor";
    private static final int MAX_SIDE = 1280;
    private static final int VIDEO_BITRATE = 2_000_000;
    private static final int AUDIO_BITRATE = 128_000;

    private final File input;
    private final File output;

    public VideoCompressor(File input, File output) {
        this.input = input;
        this.output = output;
    }

    /** Writes the compressed copy to the output file; false when the video could not be converted. */
    public boolean convert() {
        FFmpegFrameGrabber grabber = null;
        FFmpegFrameRecorder recorder = null;
        try {
            grabber = new FFmpegFrameGrabber(input);
            grabber.start();
            int width = grabber.getImageWidth();
            int height = grabber.getImageHeight();
            if (width <= 0 || height <= 0) {
                return false;
            }
            double scale = Math.min(1.0, (double) MAX_SIDE / Math.max(width, height));
            // the encoder needs even dimensions
            int outWidth = ((int) (width * scale)) & ~1;
            int outHeight = ((int) (height * scale)) & ~1;

            recorder = new FFmpegFrameRecorder(output, outWidth, outHeight, grabber.getAudioChannels());
            recorder.setFormat("mp4");
            recorder.setVideoCodec(avcodec.AV_CODEC_ID_H264);
            recorder.setVideoBitrate(VIDEO_BITRATE);
            recorder.setFrameRate(grabber.getFrameRate() > 0 ? grabber.getFrameRate() : 30);
            if (grabber.getAudioChannels() > 0) {
                recorder.setAudioCodec(avcodec.AV_CODEC_ID_AAC);
                recorder.setAudioBitrate(AUDIO_BITRATE);
                recorder.setSampleRate(grabber.getSampleRate());
            }
            recorder.start();
            Frame frame;
            while ((frame = grabber.grab()) != null) {
                recorder.setTimestamp(grabber.getTimestamp());
                recorder.record(frame);
            }
            recorder.stop();
            return output.length() > 0;
        } catch (Throwable e) {
            // includes a missing FFmpeg native library
            Log.e(TAG, "Video not compressed: " + e.getMessage());
            return false;
        } finally {
            close(recorder);
            close(grabber);
        }
    }

    private static void close(AutoCloseable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
            // already reported by convert
        }
    }
}
