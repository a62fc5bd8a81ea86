/*
 * Uses one Matrix as the only record of where the image sits. fitImage resets it whenever the
 * drawable or view size changes, and gesture callbacks adjust it with postScale or postTranslate.
 * Every adjustment goes through fixBounds, which maps the image rectangle, corrects the position
 * and pushes the matrix to the view. Touches go to the pinch detector first, and the drag and
 * double-tap detector only sees them while no pinch is in progress. mFitScale is both the lowest
 * allowed scale and the base for the zoom limit.
 */
package com.welrevel.znzi.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Full-screen image viewer. The image starts fitted and centred; two fingers zoom it between the
 * fitted size and four times that size, one finger drags it, and a double tap toggles between
 * fitted and twice fitted. The image is kept centred while smaller than the view and is never
 * dragged past its edges.
 */
public class GestureImageView extends AppCompatImageView {
    /**
     * A multiple of the fit scale, not an absolute scale.
     */
    private static final float MAX_ZOOM = 4f;

    private final Matrix mMatrix = new Matrix();
    private final RectF mRect = new RectF();
    /**
     * Scratch array reused by getScale to read the matrix values without allocating.
     */
    private final float[] mValues = new float[9];
    /**
     * Stays 1 until fitImage runs with both a drawable and a laid-out size.
     */
    private float mFitScale = 1f;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public GestureImageView(Context context) {
        this(context, null);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // MATRIX scale type is needed for setImageMatrix to take effect.
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector gives the change since the last frame, so it is applied to the
                // current scale, and zoomTo clamps the result.
                zoomTo(getScale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Scroll distances are the previous position minus the current one, so they are
                // negated to make the image follow the finger.
                mMatrix.postTranslate(-distanceX, -distanceY);
                fixBounds();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The 1.01 factor absorbs float error. Example with fit 0.5: scale 0.5 goes to
                // 1.0, while 0.8 exceeds 0.505 and returns to 0.5.
                zoomTo(getScale() > mFitScale * 1.01f ? mFitScale : mFitScale * 2, e.getX(), e.getY());
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Also runs from the super constructor, before the fields exist.
        if (mValues != null) {
            fitImage();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size change refits the image, which discards any zoom and pan.
        fitImage();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // The scale detector gets every event so it can notice a second finger at any time.
        mScaleDetector.onTouchEvent(event);
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    private void fitImage() {
        Drawable drawable = getDrawable();
        // Width 0 means the view is not laid out yet. Without an intrinsic size there is nothing
        // to fit.
        if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        // The smaller ratio keeps the whole image visible. Example: view 1080x1920 and image
        // 2000x1000 give min(0.54, 1.92) = 0.54, then the image is moved down (1920 - 540) / 2 =
        // 690.
        mFitScale = Math.min(getWidth() / width, getHeight() / height);
        mMatrix.setScale(mFitScale, mFitScale);
        mMatrix.postTranslate((getWidth() - width * mFitScale) / 2f, (getHeight() - height * mFitScale) / 2f);
        setImageMatrix(mMatrix);
    }

    private float getScale() {
        mMatrix.getValues(mValues);
        // Only uniform scaling is applied, so the x scale also stands for the y scale.
        return mValues[Matrix.MSCALE_X];
    }

    private void zoomTo(float scale, float focusX, float focusY) {
        if (getDrawable() == null) {
            return;
        }
        // Example with fit 0.5: a request of 3 becomes 2 (0.5 × 4), and 0.3 becomes 0.5.
        scale = Math.max(mFitScale, Math.min(scale, mFitScale * MAX_ZOOM));
        // A relative factor about the focus keeps the point under the fingers in place.
        float factor = scale / getScale();
        mMatrix.postScale(factor, factor, focusX, focusY);
        fixBounds();
    }

    /** Centres the image on each axis where it is smaller than the view, else closes any gap. */
    private void fixBounds() {
        Drawable drawable = getDrawable();
        mRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The intrinsic rectangle is mapped into view coordinates to see where the image now lies.
        mMatrix.mapRect(mRect);
        float dx = offset(mRect.left, mRect.right, getWidth());
        float dy = offset(mRect.top, mRect.bottom, getHeight());
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }

    /**
     * Example for size 1000: an image 600 wide from 100 to 700 gets 200 - 100 = 100 and ends up
     * centred at 200..800. One 1500 wide starting at 50 gets -50, and one from -600 to 900 gets
     * +100.
     */
    private static float offset(float start, float end, float size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}
