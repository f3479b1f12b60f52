// Stand-in for MPAndroidChart 3.1 PieRadarChartBase (com.github.mikephil.charting.charts): round charts with a rotation angle.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class PieRadarChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private float lastTouchAngle;

    public PieRadarChartBase(Context context) {
        super(context);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        this.rotationAngle = ((angle % 360f) + 360f) % 360f;
        invalidate();
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    /** Angle of a point around the view's centre, degrees clockwise from 3 o'clock. */
    protected float angleOf(float x, float y) {
        // This stub measures angles around the view's centre, while the library measures them
        // around the centre of the chart's content area, so with unequal offsets the two give
        // different angles.
        double a = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
        return (float) ((a + 360) % 360);
    }

    @Override
    protected void onDragStart(MotionEvent event) {
        lastTouchAngle = angleOf(event.getX(), event.getY());
        if (rotationEnabled) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    protected void onDrag(MotionEvent event) {
        if (!rotationEnabled) {
            return;
        }
        float angle = angleOf(event.getX(), event.getY());
        setRotationAngle(rotationAngle + angle - lastTouchAngle);
        lastTouchAngle = angle;
    }
}
