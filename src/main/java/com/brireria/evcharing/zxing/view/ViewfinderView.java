/*
 * Redraws a fixed overlay on every onDraw from the view's current size, keeping no geometry
 * between draws. Four translucent strips fill the area around the square, and eight thin bars form
 * an L at each of its corners. The bar sizes are converted from dp to pixels once, in the
 * constructor.
 */
package com.brireria.evcharing.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Overlay of the scanner preview: darkens everything outside a centred square where the code
 * should be held, and marks the square's corners.
 */
public final class ViewfinderView extends View {

    private static final int MASK_COLOR = 0x60000000;
    private static final int CORNER_COLOR = 0xff10a8f0;

    /**
     * One paint serves both the mask and the corners, so each group of rectangles must come after
     * its own setColor call.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float cornerLength;
    private final float cornerWidth;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // applyDimension multiplies dp by the screen density: at density 3 the bars come out 60 px
        // long and 12 px thick.
        cornerLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        cornerWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The square is five eighths of the shorter side, in the middle of the view.
        float side = Math.min(width, height) * 5f / 8f;
        // Worked example for a 1080 x 1920 view: side 675, left 202.5, top 622.5, right 877.5,
        // bottom 1297.5.
        float left = (width - side) / 2f;
        float top = (height - side) / 2f;
        float right = left + side;
        float bottom = top + side;

        paint.setColor(MASK_COLOR);
        // The top and bottom strips span the full width, while the side strips cover only top to
        // bottom. No two strips overlap, so the translucent mask is never layered twice.
        canvas.drawRect(0, 0, width, top, paint);
        canvas.drawRect(0, top, left, bottom, paint);
        canvas.drawRect(right, top, width, bottom, paint);
        canvas.drawRect(0, bottom, width, height, paint);

        paint.setColor(CORNER_COLOR);
        // Each corner is a horizontal bar and a vertical bar that share the square's corner point
        // and lie inside the square.
        canvas.drawRect(left, top, left + cornerLength, top + cornerWidth, paint);
        canvas.drawRect(left, top, left + cornerWidth, top + cornerLength, paint);
        canvas.drawRect(right - cornerLength, top, right, top + cornerWidth, paint);
        canvas.drawRect(right - cornerWidth, top, right, top + cornerLength, paint);
        canvas.drawRect(left, bottom - cornerWidth, left + cornerLength, bottom, paint);
        canvas.drawRect(left, bottom - cornerLength, left + cornerWidth, bottom, paint);
        canvas.drawRect(right - cornerLength, bottom - cornerWidth, right, bottom, paint);
        canvas.drawRect(right - cornerWidth, bottom - cornerLength, right, bottom, paint);
    }
}
