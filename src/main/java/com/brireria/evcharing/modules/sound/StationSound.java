/*
 * Plays one of four bundled voice clips on request from the JavaScript side, which finds the
 * module under the name "SoundPlayer". Each exposed method picks a raw resource and hands it to
 * play. play keeps at most one MediaPlayer in mPlayer: it stops and releases the previous one
 * before creating and starting the next. The completion callback releases the finished player and
 * clears the field.
 */
package com.brireria.evcharing.modules.sound;

import android.app.Activity;
import android.media.MediaPlayer;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.brireria.evcharing.R;

import javax.annotation.Nonnull;

public class StationSound extends ReactContextBaseJavaModule implements MediaPlayer.OnCompletionListener {

    /**
     * Non-null from a successful play until its clip completes; null before the first play and
     * after onCompletion.
     */
    private MediaPlayer mPlayer;

    public StationSound(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void noStation() {
        play(R.raw.none_pile);
    }

    @ReactMethod
    public void oneStation() {
        play(R.raw.one_pile);
    }

    @ReactMethod
    public void twoStation() {
        play(R.raw.two_pile);
    }

    @ReactMethod
    public void moreStation() {
        play(R.raw.more_pile);
    }

    /**
     * Does nothing when there is no current Activity or resId is 0; any exception is printed and
     * swallowed, so a failed play never reaches JavaScript.
     */
    private void play(int resId ) {
        try {
            Activity activity = getCurrentActivity();
            if (activity != null) {
                if (resId == 0) {
                    return;
                }
                //停止并释放上一个播放器
                if (mPlayer != null) {
                    // Stopping first cuts off a clip still playing, so a new request replaces the
                    // old sound instead of overlapping it.
                    mPlayer.stop();
                    mPlayer.release();
                }
                //注意：同一个MediaPlayer一旦stop()后，只能调用prepare()方法而不能调用start()方法
                //即：只有MediaPlayer实例由start()转入Started状态后，或播放完毕并进入PlaybackCompleted状态后，调用stop方法进入Stopped状态后，才允许调用prepare方法
                mPlayer = MediaPlayer.create(activity, resId);
                //监听播放完成事件
                mPlayer.setOnCompletionListener(this);
                //启动播放
                mPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Clearing the field after release means the next play skips the stop/release step instead
        // of touching a freed player.
        mPlayer.release();
        mPlayer = null;
    }

    @Nonnull
    @Override
    public String getName() {
        return "SoundPlayer";
    }
}
