package com.brireria.evcharing.zxing.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The one camera of the ZXing scanner screen: {@link #init} once, then {@link #get()}. It shows
 * the preview on a surface and hands single preview frames to a decoding handler on request. The
 * device part (which camera, orientation, torch) is the ZBar scanner's
 * {@link com.brireria.evcharing.zbar.CameraManager}; without a camera {@link #openDriver} throws
 * and every other call does nothing.
 */
public final class CameraManager {

    /**
     * A single instance made by init() with the application context, so it holds no activity.
     */
    private static CameraManager cameraManager;

    private final com.brireria.evcharing.zbar.CameraManager device;
    private boolean previewing;
    private Handler previewHandler;
    private int previewMessage;
    /** True while a requested frame has not been delivered yet. */
    private boolean frameRequested;

    /**
     * One callback instance, reused by every one-shot request.
     */
    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // A frame that comes after stopPreview(), or that nobody asked for, is dropped.
            if (frameRequested && previewHandler != null) {
                // Cleared before the message is sent, so each request yields at most one frame.
                frameRequested = false;
                previewHandler.obtainMessage(previewMessage, device.getPreviewWidth(),
                        device.getPreviewHeight(), data).sendToTarget();
            }
        }
    };

    public static void init(Context context) {
        // Later calls keep the first instance, whatever context they pass.
        if (cameraManager == null) {
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        // Null until init() has run.
        return cameraManager;
    }

    private CameraManager(Context context) {
        device = new com.brireria.evcharing.zbar.CameraManager(context);
    }

    /**
     * Opens the camera if needed and shows its preview on holder.
     *
     * @throws IOException when there is no camera or it cannot be opened or shown
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        if (!device.openDriver()) {
            throw new IOException("No camera could be opened");
        }
        // Only the display is set here; startPreview() starts the picture.
        device.getCamera().setPreviewDisplay(holder);
    }

    public void closeDriver() {
        stopPreview();
        device.closeDriver();
    }

    /**
     * Starts the preview; a decoding handler that asked for frames before gets the next one.
     */
    public void startPreview() {
        Camera camera = device.getCamera();
        if (camera == null) {
            return;
        }
        // The flag keeps a second startPreview() from restarting a running preview.
        if (!previewing) {
            camera.startPreview();
            previewing = true;
        }
        // requestPreviewFrame() made while stopped only stored the handler; the request is made
        // here.
        if (previewHandler != null) {
            requestFrame();
        }
    }

    /**
     * Stops the preview and forgets the decoding handler.
     */
    public void stopPreview() {
        // Cleared before the camera stops, so no frame is sent while stopping.
        previewHandler = null;
        frameRequested = false;
        Camera camera = device.getCamera();
        if (camera != null && previewing) {
            // Drops a pending one-shot request before stopping.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * Sends the next preview frame to handler as message what, with arg1 = width, arg2 = height
     * and obj = the NV21 bytes.
     */
    public void requestPreviewFrame(Handler handler, int what) {
        previewHandler = handler;
        previewMessage = what;
        // Without a running preview only the handler and `what` are stored, and startPreview()
        // asks later.
        if (device.getCamera() != null && previewing) {
            requestFrame();
        }
    }

    public void openLight() {
        device.openLight();
    }

    public void offLight() {
        device.offLight();
    }

    private void requestFrame() {
        frameRequested = true;
        // One-shot: the camera calls back once, then forgets the callback, so every frame must be
        // asked for again.
        device.getCamera().setOneShotPreviewCallback(previewCallback);
    }
}
