package com.brarevex.ee.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ListView;

/**
 * ListView of document pages that can be zoomed with two fingers (1x to 3x) and panned while
 * zoomed. A double tap returns to 1x. Touches reach the rows at the spot they show under the
 * finger, so taps and scrolling keep working when zoomed.
 */
public class ZoomAdvancedListView extends ListView {

    private static final float MIN_SCALE = 1.0f;
    private static final float MAX_SCALE = 3.0f;

    private float mScale = MIN_SCALE;
    private float mTranslateX;
    private float mTranslateY;

    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public ZoomAdvancedListView(Context context) {
        super(context);
        init(context);
    }

    public ZoomAdvancedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoomAdvancedListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, mScale * detector.getScaleFactor()));
                float ratio = newScale / mScale;
                // The point under the fingers stays where it is.
                mTranslateX = detector.getFocusX() - (detector.getFocusX() - mTranslateX) * ratio;
                mTranslateY = detector.getFocusY() - (detector.getFocusY() - mTranslateY) * ratio;
                mScale = newScale;
                clampTranslate();
                invalidate();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                mScale = MIN_SCALE;
                mTranslateX = 0;
                mTranslateY = 0;
                invalidate();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Sideways drags pan the zoomed page; the list itself scrolls up and down.
                if (mScale > MIN_SCALE) {
                    mTranslateX -= distanceX;
                    clampTranslate();
                    invalidate();
                }
                return false;
            }
        });
    }

    private void clampTranslate() {
        float minX = getWidth() - getWidth() * mScale;
        float minY = getHeight() - getHeight() * mScale;
        mTranslateX = Math.min(0, Math.max(minX, mTranslateX));
        mTranslateY = Math.min(0, Math.max(minY, mTranslateY));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mScaleDetector.onTouchEvent(ev);
        mGestureDetector.onTouchEvent(ev);
        if (mScaleDetector.isInProgress() || ev.getPointerCount() > 1) {
            // A pinch is not passed on, so it does not tap or scroll the rows.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        if (mScale == MIN_SCALE) {
            return super.dispatchTouchEvent(ev);
        }
        // Maps the touch back to the unzoomed position of what is drawn under it.
        MotionEvent event = MotionEvent.obtain(ev);
        event.setLocation((ev.getX() - mTranslateX) / mScale, (ev.getY() - mTranslateY) / mScale);
        boolean handled = super.dispatchTouchEvent(event);
        event.recycle();
        return handled;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(mTranslateX, mTranslateY);
        canvas.scale(mScale, mScale);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
