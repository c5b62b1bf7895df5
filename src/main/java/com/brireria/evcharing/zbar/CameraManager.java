package com.brireria.evcharing.zbar;

import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

import java.util.List;

/**
 * The device camera behind a scanner: opens the back camera (or the only one there is), turned to
 * match the screen, and switches its torch. On a device without a camera nothing opens and every
 * other call does nothing.
 */
public class CameraManager {

    private final Context context;
    private Camera camera;
    private int previewWidth;
    private int previewHeight;

    public CameraManager(Context context) {
        this.context = context;
    }

    /**
     * @return false when there is no camera or it cannot be opened (in use, no permission)
     */
    public boolean openDriver() {
        // Calling again keeps the camera already open.
        if (camera != null) {
            return true;
        }
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            return false;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Stays 0 when no back camera exists, so a device with only a front camera uses it.
        int id = 0;
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                id = i;
                break;
            }
        }
        // Re-read because the loop leaves info holding the last camera it checked when none faces
        // back.
        Camera.getCameraInfo(id, info);
        try {
            // Camera.open throws a RuntimeException when the camera is in use or permission is
            // missing.
            camera = Camera.open(id);
        } catch (RuntimeException e) {
            return false;
        }
        camera.setDisplayOrientation(displayOrientation(info));
        // The camera's current preview size; nothing here changes it.
        Camera.Size size = camera.getParameters().getPreviewSize();
        previewWidth = size.width;
        previewHeight = size.height;
        return true;
    }

    public void closeDriver() {
        if (camera != null) {
            // The callback is cleared before stopping so no frame arrives for a released camera;
            // release lets other apps open it.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * The open camera, or null.
     */
    public Camera getCamera() {
        return camera;
    }

    /**
     * Width of the preview frames, in the camera's own (landscape) orientation.
     */
    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public void openLight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void offLight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    /**
     * Only a mode the camera offers is set; a camera without a flash keeps its settings.
     */
    private void setFlashMode(String mode) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        // getSupportedFlashModes is null on a camera without a flash.
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    /**
     * Rotation that shows the camera image upright on the current screen.
     */
    private int displayOrientation(Camera.CameraInfo info) {
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();
        int degrees;
        switch (rotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front camera's image is mirrored, so it turns the other way.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // Adding 360 keeps the result non-negative: orientation 90, screen at 270 gives (90 - 270
        // + 360) % 360 = 180.
        return (info.orientation - degrees + 360) % 360;
    }
}
