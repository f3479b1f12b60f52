// Stand-in for MPAndroidChart 3.1 YAxis (com.github.mikephil.charting.components): a vertical axis, left or right.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency dependency;
    private float spaceTop = 10f;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
        mXOffset = 0f;
    }

    public AxisDependency getAxisDependency() {
        return dependency;
    }

    /** Free space above the largest value, in percent of the range. */
    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }
}
