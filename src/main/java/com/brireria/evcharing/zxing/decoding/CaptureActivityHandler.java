package com.brireria.evcharing.zxing.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.brireria.evcharing.zxing.CaptureActivity;
import com.brireria.evcharing.zxing.camera.CameraManager;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

/**
 * Drives decoding for {@link CaptureActivity}: starts the preview, asks the camera for one frame
 * at a time, decodes it with ZXing on the main thread and either hands the result to
 * {@link CaptureActivity#handleDecode} or asks for the next frame. After a result no frame is
 * asked for until the activity starts the preview again.
 */
public final class CaptureActivityHandler extends Handler {

    private static final int DECODE = 1;

    private final CaptureActivity activity;
    private final MultiFormatReader reader = new MultiFormatReader();
    private boolean running;

    /**
     * @param decodeFormats the formats to look for; null or empty means all
     * @param characterSet  the text encoding of the codes; null lets ZXing guess
     */
    public CaptureActivityHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        // On the main looper, so each frame decodes on the UI thread.
        super(Looper.getMainLooper());
        this.activity = activity;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // An empty vector counts as null: no format hint, so ZXing tries every format it knows.
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        // The hints are set once. decodeWithState() keeps them, whereas
        // MultiFormatReader.decode(image) would replace them.
        reader.setHints(hints);
        running = true;
        // The preview starts first, so requestPreviewFrame() finds it running and asks for a frame
        // at once.
        CameraManager.get().startPreview();
        CameraManager.get().requestPreviewFrame(this, DECODE);
    }

    @Override
    public void handleMessage(Message message) {
        // After quitSynchronously() a frame message already in the queue is ignored.
        if (!running || message.what != DECODE) {
            return;
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource((byte[]) message.obj,
                message.arg1, message.arg2, 0, 0, message.arg1, message.arg2, false);
        Result result = null;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // No code in this frame.
        } finally {
            // reset() clears per-frame state; the hints stay.
            reader.reset();
        }
        if (result != null) {
            Bitmap barcode = Bitmap.createBitmap(source.renderThumbnail(), source.getThumbnailWidth(),
                    source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
            // No further frame is requested, so decoding waits until the preview is started again.
            activity.handleDecode(result, barcode);
        } else {
            // A miss asks for the next frame at once: one frame in flight at a time.
            CameraManager.get().requestPreviewFrame(this, DECODE);
        }
    }

    /**
     * Stops decoding and the preview; frames already queued are dropped.
     */
    public void quitSynchronously() {
        running = false;
        CameraManager.get().stopPreview();
        // Runs after stopPreview() has forgotten this handler, so no new frame can join the queue
        // after it is cleared.
        removeMessages(DECODE);
    }
}
