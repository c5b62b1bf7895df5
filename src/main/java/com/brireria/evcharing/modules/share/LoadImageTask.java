/*
 * Loads one image by path or URL into a Bitmap with Glide on an AsyncTask background thread, then
 * hands it to a listener on the main thread. doInBackground blocks on a Glide FutureTarget sized
 * 200 by 200 and decoded as RGB_565. onPostExecute clears that target and calls onBitmapReady with
 * the bitmap. The bitmap is null when the path is empty or loading fails.
 */
package com.brireria.evcharing.modules.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.FutureTarget;

public class LoadImageTask extends AsyncTask<String, Integer, Bitmap> {

    private LoadBitmapListener mListener;
    private Activity activity;
    /**
     * Kept between the background step and the main-thread step so onPostExecute can clear the
     * Glide request.
     */
    private FutureTarget<Bitmap> futureTarget;

    public LoadImageTask(Activity activity, LoadBitmapListener listener) {
        this.activity = activity;
        this.mListener = listener;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        String path = params[0];
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        try {
            futureTarget = Glide.with(activity)
                    .asBitmap()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .load(path)
                    .submit(200, 200);
            // get() waits for the load to finish; any failure or interruption becomes a null
            // result.
            return futureTarget.get();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        if (futureTarget != null) {
            Glide.with(activity).clear(futureTarget);
        }
        if (mListener != null) {
            mListener.onBitmapReady(bitmap);
        }
    }

    interface LoadBitmapListener {
        void onBitmapReady(Bitmap bitmap);
    }
}
