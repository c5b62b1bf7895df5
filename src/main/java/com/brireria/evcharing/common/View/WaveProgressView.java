package com.brireria.evcharing.common.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Round charge gauge: a circle filled from the bottom up to the current percentage, with a moving
 * wave on the surface and a label in the middle.
 */
public class WaveProgressView extends View {

    private static final int MAX = 100;

    private int mCurrent;
    private String mText = "";
    private float mPhase;

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mWavePath = new Path();
    private final Path mClipPath = new Path();

    public WaveProgressView(Context context) {
        this(context, null);
    }

    public WaveProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBgPaint.setColor(0x3310a8f0);
        mWavePaint.setColor(0xff10a8f0);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22,
                getResources().getDisplayMetrics()));
    }

    /**
     * @param current percentage, 0 to 100
     * @param text    label drawn in the middle, e.g. "40%"
     */
    public void setCurrent(int current, String text) {
        // Clamped to 0..100; e.g. 120 becomes 100 and -5 becomes 0.
        mCurrent = Math.max(0, Math.min(MAX, current));
        mText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float r = Math.min(w, h) / 2f;
        float cx = w / 2f;
        float cy = h / 2f;
        canvas.drawCircle(cx, cy, r, mBgPaint);

        mClipPath.reset();
        mClipPath.addCircle(cx, cy, r, Path.Direction.CW);
        // save and restore limit the circle clip to the wave, so the label is drawn unclipped.
        canvas.save();
        canvas.clipPath(mClipPath);
        // The water line rises from the bottom of the circle to its top as current goes to MAX.
        float level = cy + r - 2 * r * mCurrent / MAX;
        float amplitude = r / 12f;
        mWavePath.reset();
        mWavePath.moveTo(cx - r, cy + r);
        // Sampled every 4px. The last sample may fall short of cx+r, and the lineTo after the loop
        // closes that gap.
        for (float x = cx - r; x <= cx + r; x += 4) {
            // One full sine period spans the diameter, shifted by mPhase each frame.
            double angle = (x - cx + r) / (2 * r) * 2 * Math.PI + mPhase;
            mWavePath.lineTo(x, level + (float) (amplitude * Math.sin(angle)));
        }
        mWavePath.lineTo(cx + r, cy + r);
        mWavePath.close();
        canvas.drawPath(mWavePath, mWavePaint);
        canvas.restore();

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Offsetting the baseline by half of ascent plus descent centres the glyphs vertically on
        // cy.
        canvas.drawText(mText, cx, cy - (fm.ascent + fm.descent) / 2f, mTextPaint);

        // The wave keeps moving while the view is on screen.
        mPhase += 0.15f;
        // This asks for another frame on every draw, so the view redraws every frame while it is
        // shown.
        postInvalidateOnAnimation();
    }
}
