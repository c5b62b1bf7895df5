/*
 * Draws a fill level as a share of the view's height, with two sine waves at its surface and a
 * centred label. setCurrent clamps the value, stores the text and asks for a redraw. Each onDraw
 * paints the back wave, the front wave and the label, then advances the shared phase and schedules
 * the next frame, so the waves keep moving while the view is drawn. Both waves reuse the single
 * Path field, which is reset before each one.
 */
package com.brireria.evcharing.common.View.sweetsheet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Battery-shaped fill: the view's box filled from the bottom to the current percentage, topped by
 * two waves drifting against each other, with a label in the middle.
 */
public class WaveView extends View {

    private static final int MAX = 100;

    private int mCurrent;
    private String mText = "";
    private float mPhase;

    private final Paint mFrontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFrontPaint.setColor(0xcc3ed598);
        mBackPaint.setColor(0x663ed598);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
    }

    /**
     * @param current percentage, 0 to 100
     * @param text    label drawn in the middle
     */
    public void setCurrent(int current, String text) {
        // Out-of-range values are pinned rather than rejected: 150 becomes 100 and -5 becomes 0.
        mCurrent = Math.max(0, Math.min(MAX, current));
        mText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // The surface's y is measured from the top, so a higher percentage gives a smaller y: h =
        // 300 and mCurrent = 40 give 300 - 120 = 180.
        float level = h - h * mCurrent / MAX;
        float amplitude = h / 30f;
        // The back wave is drawn first with the opposite phase, so the more opaque front wave
        // covers it where they overlap and the two appear to drift apart.
        drawWave(canvas, w, h, level, amplitude, -mPhase, mBackPaint);
        drawWave(canvas, w, h, level, amplitude, mPhase, mFrontPaint);

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Shifting the baseline by half of ascent plus descent centres the glyphs vertically on
        // the middle of the view.
        canvas.drawText(mText, w / 2f, h / 2f - (fm.ascent + fm.descent) / 2f, mTextPaint);

        mPhase += 0.12f;
        // Requesting another frame from inside onDraw is what keeps the animation running.
        postInvalidateOnAnimation();
    }

    private void drawWave(Canvas canvas, float w, float h, float level, float amplitude, float phase, Paint paint) {
        mPath.reset();
        // The path starts at the bottom-left, follows the wave across the width in 4 px steps,
        // then drops to the bottom-right and closes, so everything below the wave is filled. x / w
        // * 2π spans exactly one sine period across the width.
        mPath.moveTo(0, h);
        for (float x = 0; x <= w; x += 4) {
            mPath.lineTo(x, level + (float) (amplitude * Math.sin(x / w * 2 * Math.PI + phase)));
        }
        mPath.lineTo(w, h);
        mPath.close();
        canvas.drawPath(mPath, paint);
    }
}
