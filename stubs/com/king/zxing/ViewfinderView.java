// Replacement for the scanner library's viewfinder: dims the screen around a centred square
// frame and marks the frame's corners (drawn in code).
package com.king.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class ViewfinderView extends View {
    private final Paint maskPaint = new Paint();
    private final Paint cornerPaint = new Paint();
    private final Rect frame = new Rect();

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        // The attributes go to the View but are never read here, so colours set in layout XML have
        // no effect; ZXingLite's viewfinder reads its colours from them.
        super(context, attrs);
        maskPaint.setColor(0x60000000);
        cornerPaint.setColor(0xFF1FB3E2);
    }

    /**
     * Draws only a still mask and corners, unlike ZXingLite's viewfinder, which also animates a
     * scan line.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int size = Math.min(getWidth(), getHeight()) * 5 / 8;
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        frame.set(left, top, left + size, top + size);
        canvas.drawRect(0, 0, getWidth(), frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), maskPaint);
        int length = dp(20);
        int width = dp(4);
        canvas.drawRect(frame.left, frame.top, frame.left + length, frame.top + width, cornerPaint);
        canvas.drawRect(frame.left, frame.top, frame.left + width, frame.top + length, cornerPaint);
        canvas.drawRect(frame.right - length, frame.top, frame.right, frame.top + width, cornerPaint);
        canvas.drawRect(frame.right - width, frame.top, frame.right, frame.top + length, cornerPaint);
        canvas.drawRect(frame.left, frame.bottom - width, frame.left + length, frame.bottom, cornerPaint);
        canvas.drawRect(frame.left, frame.bottom - length, frame.left + width, frame.bottom, cornerPaint);
        canvas.drawRect(frame.right - length, frame.bottom - width, frame.right, frame.bottom, cornerPaint);
        canvas.drawRect(frame.right - width, frame.bottom - length, frame.right, frame.bottom, cornerPaint);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
