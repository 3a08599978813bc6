package com.pellavan.ffcapturesdk.ffmpegrecorder;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.TextureView;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pellavan.ffcapturesdk.CaptureVideoOptionsActivity;
import com.pellavan.ffcapturesdk.FFCaptureSdk;
import com.pellavan.ffcapturesdk.R;
import com.pellavan.ffcapturesdk.databinding.ActivityFfmpegRecordBinding;
import com.pellavan.ffcapturesdk.ffmpegrecorder.data.FrameToRecord;
import com.pellavan.ffcapturesdk.ffmpegrecorder.data.RecordFragment;
import com.pellavan.ffcapturesdk.logging.FFLogger;

import org.bytedeco.javacv.AndroidFrameConverter;
import org.bytedeco.javacv.FFmpegFrameRecorder;
import org.bytedeco.javacv.Frame;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Records a video with the camera: preview frames (NV21) are converted to javacv frames and
 * written by FFmpegFrameRecorder (MPEG-4) on a worker thread. Recording can be paused (each run
 * between pauses is a RecordFragment). Stopping opens the video's details
 * (CaptureVideoOptionsActivity), whose result is handed back to the caller.
 */
@SuppressWarnings("deprecation")
public class FFmpegRecordActivity extends AppCompatActivity implements TextureView.SurfaceTextureListener,
        Camera.PreviewCallback {
    private static final int VIDEO_OPTIONS = 1;
    private static final int FRAME_RATE = 30;

    private ActivityFfmpegRecordBinding binding;
    private Camera camera;
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private int previewWidth;
    private int previewHeight;
    private boolean flashOn;

    private FFmpegFrameRecorder recorder;
    private File videoFile;
    private final LinkedBlockingQueue<FrameToRecord> frames = new LinkedBlockingQueue<>();
    private final List<RecordFragment> fragments = new ArrayList<>();
    private RecordFragment currentFragment;
    private Thread writer;
    private volatile boolean recording;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFfmpegRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.cameraPreview.setSurfaceTextureListener(this);
        binding.recordImageView.setOnClickListener(v -> {
            if (recorder == null) {
                startRecording();
            } else {
                stopRecording();
            }
        });
        binding.pauseImageView.setOnClickListener(v -> togglePause());
        binding.ivCloseCamera.setOnClickListener(v -> cancel());
        binding.btnCancel.setOnClickListener(v -> cancel());
        binding.ivSwitchcamera.setOnClickListener(v -> switchCamera());
        binding.flashImageView.setOnClickListener(v -> toggleFlash());
        binding.layoutCustomProgress.setVisibility(View.GONE);
        binding.pauseImageView.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (recorder != null) {
            stopRecording();
        }
        releaseCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding.cameraPreview.isAvailable()) {
            openCamera(binding.cameraPreview.getSurfaceTexture());
        }
    }

    // preview

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        openCamera(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        releaseCamera();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    private void openCamera(SurfaceTexture surface) {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open(cameraId);
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = parameters.getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
            binding.cameraPreview.setPreviewSize(previewWidth, previewHeight);
            camera.setPreviewTexture(surface);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            FFLogger.e("Camera cannot be opened: " + e.getMessage());
            releaseCamera();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void switchCamera() {
        if (recorder != null) {
            return;
        }
        releaseCamera();
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        openCamera(binding.cameraPreview.getSurfaceTexture());
    }

    private void toggleFlash() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        if (flashModes == null || !flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            return;
        }
        flashOn = !flashOn;
        parameters.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (recording && currentFragment != null) {
            long timestamp = SystemClock.elapsedRealtime() - currentFragment.getStartTimestamp() + recordedBefore();
            Frame frame = new AndroidFrameConverter().convert(data, previewWidth, previewHeight);
            frames.offer(new FrameToRecord(timestamp, frame));
        }
    }

    // recording

    private void startRecording() {
        videoFile = new File(getExternalFilesDir(null), "ffcapture_" + System.currentTimeMillis() + ".mp4");
        try {
            recorder = new FFmpegFrameRecorder(videoFile, previewWidth, previewHeight);
            recorder.setFormat("mp4");
            recorder.setFrameRate(FRAME_RATE);
            recorder.start();
        } catch (Throwable e) {
            FFLogger.e("Recorder cannot start: " + e.getMessage());
            recorder = null;
            Toast.makeText(this, R.string.recording_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        fragments.clear();
        resumeFragment();
        writer = new Thread(this::writeFrames, "ffmpeg-writer");
        writer.start();
        binding.pauseImageView.setVisibility(View.VISIBLE);
        binding.timeTextView.setBase(SystemClock.elapsedRealtime());
        binding.timeTextView.start();
    }

    private void writeFrames() {
        try {
            while (recorder != null) {
                FrameToRecord next = frames.take();
                if (next.getFrame() == null) {
                    break;
                }
                recorder.setTimestamp(next.getTimestamp() * 1000L);
                recorder.record(next.getFrame());
            }
        } catch (Exception e) {
            FFLogger.e("Frame not recorded: " + e.getMessage());
        }
    }

    private void togglePause() {
        if (recorder == null) {
            return;
        }
        if (recording) {
            recording = false;
            currentFragment.setEndTimestamp(SystemClock.elapsedRealtime());
            binding.timeTextView.stop();
        } else {
            resumeFragment();
            binding.timeTextView.start();
        }
    }

    private void resumeFragment() {
        currentFragment = new RecordFragment();
        currentFragment.setStartTimestamp(SystemClock.elapsedRealtime());
        fragments.add(currentFragment);
        recording = true;
    }

    /** Milliseconds recorded in the fragments before the current one. */
    private long recordedBefore() {
        long total = 0;
        for (RecordFragment fragment : fragments) {
            if (fragment != currentFragment) {
                total += fragment.getDuration();
            }
        }
        return total;
    }

    private void stopRecording() {
        recording = false;
        if (currentFragment != null && currentFragment.getEndTimestamp() == 0) {
            currentFragment.setEndTimestamp(SystemClock.elapsedRealtime());
        }
        binding.timeTextView.stop();
        frames.offer(new FrameToRecord(0, null));
        try {
            if (writer != null) {
                writer.join();
            }
            recorder.stop();
            recorder.release();
        } catch (Exception e) {
            FFLogger.e("Recorder did not stop cleanly: " + e.getMessage());
        }
        recorder = null;
        writer = null;
        Intent options = new Intent(this, CaptureVideoOptionsActivity.class);
        options.putExtra(FFCaptureSdk.VIDEO_PATH, videoFile.getAbsolutePath());
        options.putExtra(FFCaptureSdk.ROOFTOP_KEY, getIntent().getStringExtra(FFCaptureSdk.ROOFTOP_KEY));
        startActivityForResult(options, VIDEO_OPTIONS);
    }

    private void cancel() {
        if (recorder != null) {
            recording = false;
            frames.offer(new FrameToRecord(0, null));
            try {
                if (writer != null) {
                    writer.join();
                }
                recorder.stop();
                recorder.release();
            } catch (Exception ignored) {
                // the file is discarded anyway
            }
            recorder = null;
            writer = null;
            if (videoFile != null) {
                videoFile.delete();
            }
        }
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == VIDEO_OPTIONS) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            }
            // "retake": stay on the camera for a new recording
        }
    }
}
