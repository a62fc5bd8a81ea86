/* Stand-in for BadgeView (q.rorbin:badgeview, not served by the registry): only the members this project calls. */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

/**
 * Draws a red circle (with white text, or as a small dot for empty text) in the target view's
 * overlay, so the target's own layout is untouched.
 */
public class QBadgeView extends View implements Badge {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private View mTarget;
    private String mText;
    private int mGravity = Gravity.TOP | Gravity.END;
    private float mOffsetX, mOffsetY;
    private boolean mShowShadow = true;
    private boolean mHidden;

    private final Drawable mDrawable = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            drawBadge(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };

    private final OnLayoutChangeListener mLayoutListener = new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
            mDrawable.setBounds(0, 0, r - l, b - t);
        }
    };

    public QBadgeView(Context context) {
        super(context);
        mDensity = context.getResources().getDisplayMetrics().density;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(11 * mDensity);
    }

    /**
     * Unlike the library, whose bindTarget moves the target into a new container that holds both
     * target and badge in the target's old place in its parent, this stub leaves the view tree as
     * it is.
     */
    @Override
    public Badge bindTarget(View targetView) {
        if (mTarget != null) {
            mTarget.getOverlay().remove(mDrawable);
            mTarget.removeOnLayoutChangeListener(mLayoutListener);
        }
        mTarget = targetView;
        mDrawable.setBounds(0, 0, targetView.getWidth(), targetView.getHeight());
        targetView.getOverlay().add(mDrawable);
        targetView.addOnLayoutChangeListener(mLayoutListener);
        return this;
    }

    /**
     * Any gravity is accepted here, while the library throws IllegalStateException for values
     * outside its supported corner, edge and center combinations.
     */
    @Override
    public Badge setBadgeGravity(int gravity) {
        mGravity = gravity;
        refresh();
        return this;
    }

    @Override
    public Badge setBadgeText(String text) {
        mText = text;
        mHidden = false;
        refresh();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        mShowShadow = showShadow;
        refresh();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? offsetX * mDensity : offsetX;
        mOffsetY = isDpValue ? offsetY * mDensity : offsetY;
        refresh();
        return this;
    }

    /**
     * The animate flag is ignored: the badge simply stops drawing, while the library's hide(true)
     * first plays an explosion animation.
     */
    @Override
    public void hide(boolean animate) {
        mHidden = true;
        refresh();
    }

    private void refresh() {
        if (mTarget != null) {
            mTarget.invalidate();
        }
    }

    private void drawBadge(Canvas canvas) {
        if (mTarget == null || mHidden || mText == null) {
            return;
        }
        int w = mTarget.getWidth(), h = mTarget.getHeight();
        float radius = mText.isEmpty() ? 4 * mDensity
                : Math.max(8 * mDensity, mPaint.measureText(mText) / 2 + 4 * mDensity);
        int gravity = Gravity.getAbsoluteGravity(mGravity, mTarget.getLayoutDirection());
        float cx, cy;
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                cx = mOffsetX + radius;
                break;
            case Gravity.RIGHT:
                cx = w - mOffsetX - radius;
                break;
            default:
                cx = w / 2f;
                break;
        }
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                cy = mOffsetY + radius;
                break;
            case Gravity.BOTTOM:
                cy = h - mOffsetY - radius;
                break;
            default:
                cy = h / 2f;
                break;
        }
        mPaint.setColor(0xFFE84E40);
        if (mShowShadow) {
            mPaint.setShadowLayer(mDensity, 0, mDensity, 0x55000000);
        } else {
            mPaint.clearShadowLayer();
        }
        canvas.drawCircle(cx, cy, radius, mPaint);
        if (!mText.isEmpty()) {
            mPaint.clearShadowLayer();
            mPaint.setColor(Color.WHITE);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            canvas.drawText(mText, cx, cy - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }
}
