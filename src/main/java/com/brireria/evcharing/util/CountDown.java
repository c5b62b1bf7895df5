package com.brireria.evcharing.util;

import android.os.CountDownTimer;

/**
 * A countdown that reports to a callback: onTick every interval until the total time has passed,
 * then onFinish. Nothing runs until start(); cancel() stops it without calling onFinish.
 */
public class CountDown {

    public interface CountDownCallback {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private final CountDownTimer timer;

    private CountDown(long millisInFuture, long countDownInterval, final CountDownCallback callback) {
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                callback.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }
        };
    }

    public static CountDown getDefault(long millisInFuture, long countDownInterval, CountDownCallback callback) {
        return new CountDown(millisInFuture, countDownInterval, callback);
    }

    public void start() {
        timer.start();
    }

    public void cancel() {
        timer.cancel();
    }
}
