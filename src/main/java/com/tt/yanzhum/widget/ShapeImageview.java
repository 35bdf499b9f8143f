/*
 * Clips the canvas to a rounded rectangle the size of the view before the ImageView draws its
 * picture, using the corner radius fixed in the constructor.
 */
package com.tt.yanzhum.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView whose picture is clipped to a rectangle with rounded corners (4 dp).
 */
public class ShapeImageview extends AppCompatImageView {

    private final float radius;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public ShapeImageview(Context context) {
        this(context, null);
    }

    public ShapeImageview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp in pixels: density 3 gives 12 px.
        radius = 4 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        // The path is rebuilt on every draw, so it follows the view's current size.
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // Restoring to the saved count drops the clip, so drawing that comes after this view's
        // picture on the same canvas is not clipped.
        canvas.restoreToCount(save);
    }
}
