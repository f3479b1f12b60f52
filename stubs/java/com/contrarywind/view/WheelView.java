// Stand-in for contrarywind WheelView 4.x (com.contrarywind.view): a vertical wheel of adapter items; the centred one is the choice.
package com.contrarywind.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 7;

    private WheelAdapter adapter;
    private boolean cyclic = true;
    /** Scroll position in items: the item at this index sits in the centre. */
    private float position;
    private OnItemSelectedListener onItemSelectedListener;

    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float itemHeight;

    private VelocityTracker velocityTracker;
    private float lastY;
    private ValueAnimator settle;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outerPaint.setColor(0xFFA8A8A8);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(0xFF2A2A2A);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFD5D5D5);
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        setTextSize(18);
    }

    /** Item text size in sp. */
    public final void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        outerPaint.setTextSize(px * 0.9f);
        centerPaint.setTextSize(px);
        itemHeight = px * 2.4f;
        requestLayout();
        invalidate();
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        position = clampIndex(Math.round(position));
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public final void setCurrentItem(int currentItem) {
        stopSettling();
        position = clampIndex(currentItem);
        invalidate();
    }

    public final int getCurrentItem() {
        int count = count();
        if (count == 0) {
            return 0;
        }
        return wrap(Math.round(position), count);
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clampIndex(int index) {
        int count = count();
        if (count == 0) {
            return 0;
        }
        if (cyclic) {
            return wrap(index, count);
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    private static int wrap(int index, int count) {
        int r = index % count;
        return r < 0 ? r + count : r;
    }

    private String textAt(int index) {
        Object item = adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight * VISIBLE_ITEMS);
        int width = getSuggestedMinimumWidth();
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
        int count = count();
        if (count == 0) {
            return;
        }
        int first = (int) Math.floor(position) - VISIBLE_ITEMS / 2 - 1;
        int last = (int) Math.ceil(position) + VISIBLE_ITEMS / 2 + 1;
        float x = getWidth() / 2f;
        for (int i = first; i <= last; i++) {
            if (!cyclic && (i < 0 || i >= count)) {
                continue;
            }
            float y = centerY + (i - position) * itemHeight;
            boolean centred = Math.abs(i - position) < 0.5f;
            Paint paint = centred ? centerPaint : outerPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(textAt(wrap(i, count)), x, y - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopSettling();
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                lastY = event.getY();
                position -= dy / itemHeight;
                if (!cyclic) {
                    position = Math.max(-0.5f, Math.min(count() - 0.5f, position));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                float target = position - velocity * 0.25f / itemHeight;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(event.getY() - getHeight() / 2f) > itemHeight / 2f
                        && Math.abs(velocity) < 50) {
                    // a tap above or below the centre moves that item into it
                    target = position + Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                }
                settleTo(Math.round(target));
                break;
            default:
                break;
        }
        return true;
    }

    private void settleTo(int target) {
        int count = count();
        if (!cyclic) {
            target = Math.max(0, Math.min(count - 1, target));
        }
        stopSettling();
        final int end = target;
        settle = ValueAnimator.ofFloat(position, end);
        settle.setDuration(Math.min(600, 150 + (long) (Math.abs(end - position) * 40)));
        settle.setInterpolator(new DecelerateInterpolator());
        settle.addUpdateListener(a -> {
            position = (float) a.getAnimatedValue();
            invalidate();
        });
        settle.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                position = cyclic ? wrap(end, count()) : end;
                invalidate();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(getCurrentItem());
                }
            }
        });
        settle.start();
    }

    private void stopSettling() {
        if (settle != null) {
            ValueAnimator running = settle;
            settle = null;
            running.removeAllListeners();
            running.cancel();
        }
    }
}
