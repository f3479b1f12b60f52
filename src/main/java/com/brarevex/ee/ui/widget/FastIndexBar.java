package com.brarevex.ee.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical index of letters beside a list. The letters come from setLettersData, one per
 * character, and share the height equally. Touching or sliding over a letter reports it once
 * each time the touched letter changes.
 */
public class FastIndexBar extends View {

    private char[] letters = new char[0];
    private final Paint paint;
    private float textHeight;
    private int currentIndex = -1;
    private OnCharSelectedListener onCharSelectedListener;

    public FastIndexBar(Context context) {
        this(context, null);
    }

    public FastIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        textHeight = (float) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
    }

    /**
     * Each character of the string becomes one letter of the bar, in order. A null string empties
     * the bar.
     */
    public void setLettersData(String lettersData) {
        letters = lettersData == null ? new char[0] : lettersData.toCharArray();
        currentIndex = -1;
        invalidate();
    }

    public void setOnCharSelectedListener(OnCharSelectedListener listener) {
        this.onCharSelectedListener = listener;
    }

    private float getCellHeight() {
        return letters.length == 0 ? 0 : (float) getHeight() / letters.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellHeight = getCellHeight();
        for (int i = 0; i < letters.length; i++) {
            String str = String.valueOf(letters[i]);
            paint.setColor(i == currentIndex ? Color.GRAY : Color.parseColor("#1692DB"));
            float x = getWidth() / 2f - paint.measureText(str) / 2;
            // Baseline centred in the cell: the cell top, half the cell, and a little under half the
            // text height.
            float y = i * cellHeight + cellHeight / 2 + textHeight / 2 - paint.getFontMetrics().descent;
            canvas.drawText(str, x, y, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cellHeight = getCellHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (cellHeight <= 0) {
                    break;
                }
                int index = (int) (event.getY() / cellHeight);
                if (index != currentIndex && index >= 0 && index < letters.length) {
                    currentIndex = index;
                    if (onCharSelectedListener != null) {
                        onCharSelectedListener.onCharSelected(letters[index]);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                currentIndex = -1;
                invalidate();
                break;
        }
        return true;
    }

    public interface OnCharSelectedListener {
        void onCharSelected(char c);
    }
}
