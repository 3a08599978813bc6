package com.oblato.vinwrapper.internal.scanner.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.oblato.vinscanner.scanner.BarcodeImage;
import com.oblato.vinwrapper.direct.util.VinLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Owns the camera for the capture screen: opens it on the preview surface, hands preview frames
 * (NV21) to the decode handlers that ask for one, re-arms auto focus and maps frame coordinates to
 * the screen. One instance per process: call init first, then get().
 */
@SuppressWarnings("deprecation")
public final class CameraManager {
    private static final String TAG = "CameraManager";
    private static final long AUTOFOCUS_INTERVAL_MS = 1500L;
    private static final int DEFAULT_FRAME_WIDTH = 640;
    private static final int DEFAULT_FRAME_HEIGHT = 480;

    private static CameraManager cameraManager;

    private final Context context;
    private Camera camera;
    private boolean previewing;
    private int frameWidth;
    private int frameHeight;
    private int screenWidth;
    private int screenHeight;
    private AutofocusState autofocusState = AutofocusState.INITIALIZING;
    private final List<PendingFrame> pendingFrames = new ArrayList<>();

    private static final class PendingFrame {
        final Handler handler;
        final int what;

        PendingFrame(Handler handler, int what) {
            this.handler = handler;
            this.what = what;
        }
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    private CameraManager(Context context) {
        this.context = context;
    }

    /** Opens the camera and shows its preview on the given surface. */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("No camera");
            }
            camera.setPreviewDisplay(holder);
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = parameters.getPreviewSize();
            if (size == null) {
                // a camera that reports no preview size gets VGA, which every camera supports
                parameters.setPreviewSize(DEFAULT_FRAME_WIDTH, DEFAULT_FRAME_HEIGHT);
                camera.setParameters(parameters);
                frameWidth = DEFAULT_FRAME_WIDTH;
                frameHeight = DEFAULT_FRAME_HEIGHT;
            } else {
                frameWidth = size.width;
                frameHeight = size.height;
            }
            camera.setDisplayOrientation(getDegrees() == 0 ? 90 : 0);
            Rect frame = holder != null ? holder.getSurfaceFrame() : null;
            if (frame != null) {
                screenWidth = frame.width();
                screenHeight = frame.height();
            }
            autofocusState = AutofocusState.READY;
        }
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
        autofocusState = AutofocusState.INITIALIZING;
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.setPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera cam) {
                    deliverFrame(data);
                }
            });
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
        pendingFrames.clear();
    }

    /** The next preview frame goes to the handler as message what (obj data, arg1 width, arg2 height). */
    public synchronized void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing && handler != null) {
            pendingFrames.add(new PendingFrame(handler, what));
        }
    }

    private void deliverFrame(byte[] data) {
        List<PendingFrame> requests;
        int width;
        int height;
        synchronized (this) {
            if (pendingFrames.isEmpty()) {
                return;
            }
            requests = new ArrayList<>(pendingFrames);
            pendingFrames.clear();
            width = frameWidth;
            height = frameHeight;
        }
        for (PendingFrame request : requests) {
            Message.obtain(request.handler, request.what, width, height, data).sendToTarget();
        }
    }

    /** Starts one focus pass; when it ends the handler gets message what after a short pause. */
    public synchronized void requestAutoFocus(final Handler handler, final int what) {
        if (camera == null || !previewing || autofocusState == AutofocusState.WORKING) {
            return;
        }
        autofocusState = AutofocusState.WORKING;
        try {
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera cam) {
                    autofocusState = AutofocusState.READY;
                    if (handler != null) {
                        handler.sendMessageDelayed(handler.obtainMessage(what, success), AUTOFOCUS_INTERVAL_MS);
                    }
                }
            });
        } catch (RuntimeException e) {
            VinLog.e(TAG, "autoFocus failed: " + e.getMessage());
            autofocusState = AutofocusState.READY;
        }
    }

    /** The display rotation in degrees (0 when the device is upright). */
    public int getDegrees() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager != null ? windowManager.getDefaultDisplay() : null;
        int rotation = display != null ? display.getRotation() : Surface.ROTATION_0;
        switch (rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /** Maps a point of the preview frame to the preview surface. */
    public Point getScreenPoint(float x, float y) {
        if (frameWidth == 0 || frameHeight == 0 || screenWidth == 0 || screenHeight == 0) {
            return new Point((int) x, (int) y);
        }
        return new Point((int) (x * screenWidth / frameWidth), (int) (y * screenHeight / frameHeight));
    }

    /**
     * The luminance (Y plane) of an NV21 frame, limited to the scanning band: full width, the middle
     * third of the height, as the viewfinder shows it.
     */
    public BarcodeImage buildImage(byte[] data, int width, int height) {
        int band = height / 3;
        return new BarcodeImage(data, width, height, new Rect(0, band, width, 2 * band));
    }
}
