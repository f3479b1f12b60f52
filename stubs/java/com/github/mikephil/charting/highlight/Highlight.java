// Stand-in for MPAndroidChart 3.1 Highlight (com.github.mikephil.charting.highlight): which value is selected, and where it was drawn.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;
    private final float y;
    private final int dataSetIndex;
    private float xPx;
    private float yPx;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public Highlight(float x, float y, float xPx, float yPx, int dataSetIndex) {
        this(x, y, dataSetIndex);
        this.xPx = xPx;
        this.yPx = yPx;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getXPx() {
        return xPx;
    }

    public float getYPx() {
        return yPx;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    public void setDraw(float xPx, float yPx) {
        // Overwrites the xPx and yPx given to the constructor; MPAndroidChart keeps this point
        // apart, read through getDrawX and getDrawY.
        this.xPx = xPx;
        this.yPx = yPx;
    }
}
