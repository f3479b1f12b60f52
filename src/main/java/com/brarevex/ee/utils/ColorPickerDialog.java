/*
 * Shows a hue picker built from a private custom view. onCreate creates ColorPickerView and passes
 * it onColorConfirmed as its listener, so the view reports only a confirmed colour. The dialog
 * forwards that colour to the caller's listener and then dismisses itself. The view keeps the
 * current pick as mCenterPaint's colour and uses mTrackingCenter to tell a press on the centre
 * disc from a drag on the ring.
 */
package com.brarevex.ee.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

/**
 * Colour picker: a ring of hues around a centre disc showing the picked colour. Touching the ring
 * picks a colour; tapping the centre confirms it to the listener and closes the dialog.
 */
public class ColorPickerDialog extends Dialog {

    public interface OnColorChangedListener {
        void colorChanged(int color);
    }

    private final OnColorChangedListener mListener;
    private final int mInitialColor;

    public ColorPickerDialog(Context context, OnColorChangedListener listener, int initialColor) {
        super(context);
        mListener = listener;
        mInitialColor = initialColor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The method reference wraps the caller's listener, so a null listener is skipped and the
        // dialog still closes.
        setContentView(new ColorPickerView(getContext(), this::onColorConfirmed, mInitialColor));
        setTitle("选择颜色");
    }

    private void onColorConfirmed(int color) {
        if (mListener != null) {
            mListener.colorChanged(color);
        }
        dismiss();
    }

    private static class ColorPickerView extends View {

        /**
         * Seven stops with the same value at both ends, so the sweep gradient closes without a
         * seam and interpColor returns the same colour at unit 0 and unit 1.
         */
        private static final int[] COLORS = {0xFFFF0000, 0xFFFF00FF, 0xFF0000FF, 0xFF00FFFF, 0xFF00FF00,
                0xFFFFFF00, 0xFFFF0000};

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final OnColorChangedListener mListener;
        private final int centerX;
        private final int centerY;
        private final int centerRadius;
        private boolean mTrackingCenter;

        ColorPickerView(Context context, OnColorChangedListener listener, int color) {
            super(context);
            mListener = listener;
            float density = getResources().getDisplayMetrics().density;
            // The view is a fixed square of 240 dp (twice centerX, see onMeasure); the centre and
            // disc radius are converted to pixels with the density.
            centerX = (int) (120 * density);
            centerY = (int) (120 * density);
            centerRadius = (int) (36 * density);
            // The gradient is centred on 0,0 because onDraw translates the canvas to the view
            // centre before drawing.
            Shader shader = new SweepGradient(0, 0, COLORS, null);
            mPaint.setShader(shader);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(36 * density);
            mCenterPaint.setColor(color);
            mCenterPaint.setStrokeWidth(5 * density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The radius is measured to the middle of the stroke: 120 dp minus half of 36 dp is
            // 102 dp, so the ring covers 84 to 120 dp from the centre and touches the view edge.
            float r = centerX - mPaint.getStrokeWidth() * 0.5f;
            canvas.translate(centerX, centerY);
            canvas.drawOval(new RectF(-r, -r, r, r), mPaint);
            canvas.drawCircle(0, 0, centerRadius, mCenterPaint);
            if (mTrackingCenter) {
                int c = mCenterPaint.getColor();
                mCenterPaint.setStyle(Paint.Style.STROKE);
                // The half-transparent halo is drawn only while the centre is pressed. Style and
                // colour are put back afterwards because the same paint fills the disc on the next
                // draw.
                mCenterPaint.setAlpha(0x80);
                canvas.drawCircle(0, 0, centerRadius + mCenterPaint.getStrokeWidth(), mCenterPaint);
                mCenterPaint.setStyle(Paint.Style.FILL);
                mCenterPaint.setColor(c);
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(centerX * 2, centerY * 2);
        }

        /**
         * Linear blend from s toward d, rounded; s 0, d 255, p 0.5 gives 128.
         */
        private int ave(int s, int d, float p) {
            return s + Math.round(p * (d - s));
        }

        /**
         * Colour at fraction unit (0 to 1) of the way round the ring.
         */
        private int interpColor(float unit) {
            if (unit <= 0) {
                return COLORS[0];
            }
            if (unit >= 1) {
                return COLORS[COLORS.length - 1];
            }
            // unit 0.25 gives p 1.5, so i is 1 and p is 0.5: halfway between the second and third
            // stops. unit below 1 keeps i + 1 within the array.
            float p = unit * (COLORS.length - 1);
            int i = (int) p;
            p -= i;
            int c0 = COLORS[i];
            int c1 = COLORS[i + 1];
            return Color.argb(ave(Color.alpha(c0), Color.alpha(c1), p), ave(Color.red(c0), Color.red(c1), p),
                    ave(Color.green(c0), Color.green(c1), p), ave(Color.blue(c0), Color.blue(c1), p));
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Coordinates relative to the ring centre, so the distance test and atan2 use the same
            // frame as onDraw.
            float x = event.getX() - centerX;
            float y = event.getY() - centerY;
            boolean inCenter = Math.hypot(x, y) <= centerRadius;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mTrackingCenter = inCenter;
                    if (inCenter) {
                        invalidate();
                        break;
                    }
                    // fall through: a touch on the ring picks at once
                case MotionEvent.ACTION_MOVE:
                    if (!mTrackingCenter) {
                        // With y pointing down, atan2 grows clockwise like the sweep gradient. It
                        // returns -π to π, so adding 1 to a negative fraction maps it into 0 to 1;
                        // a touch straight below the centre gives unit 0.25.
                        float angle = (float) Math.atan2(y, x);
                        float unit = (float) (angle / (2 * Math.PI));
                        if (unit < 0) {
                            unit += 1;
                        }
                        mCenterPaint.setColor(interpColor(unit));
                        invalidate();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // The colour is confirmed only when the press both started and ended inside
                    // the disc; lifting elsewhere just removes the halo.
                    if (mTrackingCenter) {
                        if (inCenter) {
                            mListener.colorChanged(mCenterPaint.getColor());
                        }
                        mTrackingCenter = false;
                        invalidate();
                    }
                    break;
            }
            // Returning true for every action keeps this view receiving the rest of the gesture.
            return true;
        }
    }
}
