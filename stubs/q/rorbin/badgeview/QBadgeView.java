// Replacement for the badge library: draws a round badge with the number (white on the badge colour)
// at a corner of the bound target. The badge view is laid over the target in the target's parent's
// overlay, so the layout around the target is not changed.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public class QBadgeView extends View implements Badge {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();
    private View target;
    /** True when the badge lies in the overlay of the target's parent, false in the target's own. */
    private boolean overParent;
    private int number;
    private boolean hidden;
    private int gravity = Gravity.END | Gravity.TOP;
    private float offsetX;
    private float offsetY;

    public QBadgeView(Context context) {
        this(context, null);
    }

    public QBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        offsetX = offsetY = dp(1);
    }

    @Override
    public Badge bindTarget(View target) {
        this.target = target;
        ViewGroup host = target.getParent() instanceof ViewGroup ? (ViewGroup) target.getParent()
                : target instanceof ViewGroup ? (ViewGroup) target : null;
        if (host != null) {
            overParent = host != target;
            host.getOverlay().add(this);
            // A layout without background skips its own draw in software drawing, overlay included.
            host.setWillNotDraw(false);
            target.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                    place();
                }
            });
            place();
        }
        return this;
    }

    /** Covers the target's area (in the overlay's coordinates). */
    private void place() {
        if (overParent) {
            layout(target.getLeft(), target.getTop(), target.getRight(), target.getBottom());
        } else {
            layout(0, 0, target.getWidth(), target.getHeight());
        }
        invalidate();
    }

    @Override
    public Badge setBadgeNumber(int number) {
        this.number = number;
        hidden = false;
        invalidate();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return number;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? dp(offsetX) : offsetX;
        this.offsetY = isDpValue ? dp(offsetY) : offsetY;
        invalidate();
        return this;
    }

    /**
     * The animate flag is ignored, so the badge disappears at once. In the library, true can play
     * an animation as the badge hides.
     */
    @Override
    public void hide(boolean animate) {
        hidden = true;
        invalidate();
    }

    /** The text drawn, or null for a dot; nothing is drawn for 0 or while hidden. */
    private String badgeText() {
        return number > 99 ? "99+" : number < 0 ? null : String.valueOf(number);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (hidden || number == 0) {
            return;
        }
        String text = badgeText();
        float height;
        float width;
        if (text == null) {
            height = width = dp(8);
        } else {
            height = textPaint.getFontSpacing() + dp(2);
            width = Math.max(height, textPaint.measureText(text) + height * 0.6f);
        }
        int absolute = Gravity.getAbsoluteGravity(gravity, getLayoutDirection());
        float left;
        switch (absolute & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                left = offsetX;
                break;
            case Gravity.CENTER_HORIZONTAL:
                left = (getWidth() - width) / 2f + offsetX;
                break;
            default:
                left = getWidth() - width - offsetX;
        }
        float top;
        switch (absolute & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.BOTTOM:
                top = getHeight() - height - offsetY;
                break;
            case Gravity.CENTER_VERTICAL:
                top = (getHeight() - height) / 2f + offsetY;
                break;
            default:
                top = offsetY;
        }
        badgeRect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(badgeRect, height / 2f, height / 2f, backgroundPaint);
        if (text != null) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            canvas.drawText(text, badgeRect.centerX(), badgeRect.centerY() - (fm.ascent + fm.descent) / 2f, textPaint);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
