// Stand-in for AndroidSwipeLayout SwipeLayout (com.daimajia.swipe): the last child is the surface; dragging it sideways reveals the view added for that edge.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.EnumMap;
import java.util.Map;

public class SwipeLayout extends FrameLayout {

    public enum DragEdge {
        Left, Top, Right, Bottom
    }

    private final Map<DragEdge, View> dragViews = new EnumMap<>(DragEdge.class);
    private final int touchSlop;
    private boolean swipeEnabled = true;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The view revealed when the surface is dragged away from this edge (Left and Right are supported). */
    public void addDrag(DragEdge edge, View child) {
        dragViews.put(edge, child);
        requestLayout();
    }

    public void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    /**
     * Only a Right or Left drag view is opened here, with Right taken first when both exist; a
     * view added for Top or Bottom is never revealed, though the library also drags and opens
     * those edges.
     */
    public void open(boolean smooth) {
        View right = dragViews.get(DragEdge.Right);
        View left = dragViews.get(DragEdge.Left);
        if (right != null) {
            moveSurface(-right.getWidth(), smooth);
        } else if (left != null) {
            moveSurface(left.getWidth(), smooth);
        }
    }

    public void close(boolean smooth) {
        moveSurface(0f, smooth);
    }

    private View surface() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private void moveSurface(float x, boolean smooth) {
        View surface = surface();
        if (surface == null) {
            return;
        }
        if (smooth) {
            surface.animate().translationX(x).setDuration(200).start();
        } else {
            surface.animate().cancel();
            surface.setTranslationX(x);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        View rightView = dragViews.get(DragEdge.Right);
        if (rightView != null && rightView != surface()) {
            rightView.layout(width - rightView.getMeasuredWidth(), rightView.getTop(), width, rightView.getBottom());
        }
        View leftView = dragViews.get(DragEdge.Left);
        if (leftView != null && leftView != surface()) {
            leftView.layout(0, leftView.getTop(), leftView.getMeasuredWidth(), leftView.getBottom());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || surface() == null || dragViews.isEmpty()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startTranslation = surface().getTranslationX();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View surface = surface();
        if (!swipeEnabled || surface == null) {
            return super.onTouchEvent(ev);
        }
        View right = dragViews.get(DragEdge.Right);
        View left = dragViews.get(DragEdge.Left);
        float min = right != null ? -right.getWidth() : 0f;
        float max = left != null ? left.getWidth() : 0f;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startTranslation = surface.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = startTranslation + ev.getX() - downX;
                surface.setTranslationX(Math.max(min, Math.min(max, x)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float t = surface.getTranslationX();
                // The release settles by position alone, at half of the revealed view's width, and
                // fling speed is ignored; the library's ViewDragHelper-based swipe also weighs
                // release velocity.
                if (t < 0 && t < min / 2f) {
                    moveSurface(min, true);
                } else if (t > 0 && t > max / 2f) {
                    moveSurface(max, true);
                } else {
                    moveSurface(0f, true);
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
