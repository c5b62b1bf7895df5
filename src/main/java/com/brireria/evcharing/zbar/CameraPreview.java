package com.brireria.evcharing.zbar;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.yanzhenjie.zbar.camera.ScanCallback;

import java.io.IOException;

/**
 * Live camera preview that scans every preview frame for a code and hands the first one it reads
 * to the {@link ScanCallback}. The frames are decoded with ZXing, on the thread that delivers them
 * (the main thread, which opened the camera). Without a camera {@link #start()} returns false.
 */
public class CameraPreview extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public CameraManager mCameraManager;

    private final SurfaceView mSurfaceView;
    /**
     * One reader serves every frame; decode() resets it after each attempt, hit or miss.
     */
    private final MultiFormatReader mReader = new MultiFormatReader();
    private ScanCallback mCallback;
    /**
     * The preview starts once both flags are true. Whichever of start() and surfaceCreated() comes
     * second starts it.
     */
    private boolean mSurfaceReady;
    private boolean mScanning;

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCameraManager = new CameraManager(context);
        mSurfaceView = new SurfaceView(context);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSurfaceView.getHolder().addCallback(this);
    }

    public void setScanCallback(ScanCallback callback) {
        mCallback = callback;
    }

    /**
     * Opens the camera and starts scanning; the picture shows as soon as the surface exists.
     *
     * @return false when the camera cannot be opened
     */
    public boolean start() {
        if (!mCameraManager.openDriver()) {
            return false;
        }
        // The callback is registered before the preview starts, so the first frame already reaches
        // onPreviewFrame.
        mCameraManager.getCamera().setPreviewCallback(this);
        mScanning = true;
        // Before the surface exists, surfaceCreated() starts the preview later.
        if (mSurfaceReady) {
            startPreview();
        }
        return true;
    }

    /**
     * Stops scanning and releases the camera.
     */
    public void stop() {
        // Cleared before the camera closes, so onPreviewFrame drops any frame that still comes in.
        mScanning = false;
        mCameraManager.closeDriver();
    }

    private void startPreview() {
        Camera camera = mCameraManager.getCamera();
        try {
            camera.setPreviewDisplay(mSurfaceView.getHolder());
            camera.startPreview();
        } catch (IOException e) {
            // Without a display the frames still arrive, so scanning goes on unseen.
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        if (mScanning) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag changes here. The camera stays open until stop(), and a new surface shows
        // the preview again while scanning.
        mSurfaceReady = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Without a callback a frame is not decoded at all.
        if (!mScanning || mCallback == null) {
            return;
        }
        String text = decode(data, mCameraManager.getPreviewWidth(), mCameraManager.getPreviewHeight());
        if (text != null) {
            // Scanning goes on after a result, so a code held in view is reported again for each
            // frame that holds it, until stop().
            mCallback.onScanResult(text);
        }
    }

    /**
     * Reads a code from the luminance (Y) plane that leads an NV21 frame.
     *
     * @return the code's text, or null when the frame holds none
     */
    private String decode(byte[] data, int width, int height) {
        // Only the first width*height bytes (the Y plane) are read, uncropped and not mirrored.
        // For example, 1280x720 reads 921,600 bytes.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            Result result = mReader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // The reset is in finally, so a failed frame leaves no state for the next one.
            mReader.reset();
        }
    }
}
