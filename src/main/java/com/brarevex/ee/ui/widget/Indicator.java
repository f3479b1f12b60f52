package com.brarevex.ee.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots under the banner, one per page; the dot at the current position is drawn in the
 * selected colour.
 */
public class Indicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int position;
    private final float radius;
    private final float spacing;
    private int normalColor = Color.parseColor("#80FFFFFF");
    private int selectedColor = Color.WHITE;

    public Indicator(Context context) {
        this(context, null);
    }

    public Indicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Indicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 8 * density;
    }

    /**
     * Number of dots. The selection goes back to the first dot.
     */
    public void setCount(int count) {
        this.count = count;
        this.position = 0;
        requestLayout();
        invalidate();
    }

    /**
     * Marks the dot at position; values outside 0 to count - 1 mark none.
     */
    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantWidth = (int) (count * radius * 2 + Math.max(0, count - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int wantHeight = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantWidth, widthMeasureSpec), resolveSize(wantHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        float total = count * radius * 2 + (count - 1) * spacing;
        // The dots are centred in the view.
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == position ? selectedColor : normalColor);
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + spacing;
        }
    }
}
