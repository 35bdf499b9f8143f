/*
 * Draws the image as usual and then, when the count set through setNum is positive, paints the
 * badge on top; setNum asks for a redraw.
 */
package com.tt.yanzhum.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Icon with an unread-count badge: a red dot with the number in white at its top right corner.
 * Counts above 99 show "99+"; 0 shows no badge.
 */
public class NumImageView extends AppCompatImageView {

    private int num = 0;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumImageView(Context context) {
        this(context, null);
    }

    public NumImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setNum(int num) {
        this.num = num;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (num <= 0) {
            return;
        }
        // The badge size follows the smaller side: a 100 by 80 view gives radius 16 and a circle
        // centred at (84, 16), touching the top and right edges.
        float radius = Math.min(getWidth(), getHeight()) / 5f;
        float cx = getWidth() - radius;
        float cy = radius;
        canvas.drawCircle(cx, cy, radius, circlePaint);
        String text = num > 99 ? "99+" : String.valueOf(num);
        // Three characters ("99+") get smaller text than one or two, so they fit inside the
        // circle: radius 16 gives 14.4 instead of 19.2.
        textPaint.setTextSize(text.length() > 2 ? radius * 0.9f : radius * 1.2f);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting half their sum lowers the
        // baseline until the text's middle sits at cy.
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
