package com.brarevex.ee.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Transparent layer over a photo on which the finger draws red lines. Drawing is allowed only
 * inside the rectangle the photo occupies. Each stroke is kept as a list of points in view
 * coordinates: a point whose first value is 0 starts the stroke, 1 continues it.
 */
public class PhotoViewPaint extends View {

    private final List<List<Pair<Integer, PointF>>> pathList = new ArrayList<>();
    private List<Pair<Integer, PointF>> currentPath;
    private final Paint linePaint;
    private RectF rectF;

    public PhotoViewPaint(Context context) {
        this(context, null);
    }

    public PhotoViewPaint(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoViewPaint(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.RED);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        // 3 dp on screen.
        linePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /**
     * The area of the view where drawing is allowed; before it is set, nothing can be drawn.
     */
    public void setRectF(RectF rectF) {
        this.rectF = rectF;
    }

    /**
     * The strokes drawn so far, oldest first. The list is the live one.
     */
    public List<List<Pair<Integer, PointF>>> getPathList() {
        return pathList;
    }

    /**
     * The paint strokes are drawn with. Callers that change its width change it here too.
     */
    public Paint getLinePaint() {
        return linePaint;
    }

    /**
     * Removes the latest stroke; with none left, does nothing.
     */
    public void recall() {
        if (!pathList.isEmpty()) {
            pathList.remove(pathList.size() - 1);
            invalidate();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (rectF == null || !rectF.contains(x, y)) {
                    currentPath = null;
                    return false;
                }
                currentPath = new ArrayList<>();
                currentPath.add(new Pair<>(0, new PointF(x, y)));
                pathList.add(currentPath);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null && rectF != null) {
                    // Points outside the photo are pulled back onto its edge.
                    float cx = Math.max(rectF.left, Math.min(rectF.right, x));
                    float cy = Math.max(rectF.top, Math.min(rectF.bottom, y));
                    currentPath.add(new Pair<>(1, new PointF(cx, cy)));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                currentPath = null;
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (List<Pair<Integer, PointF>> pairList : pathList) {
            Path path = new Path();
            for (Pair<Integer, PointF> pair : pairList) {
                if (pair.first == 0) {
                    path.moveTo(pair.second.x, pair.second.y);
                } else {
                    path.lineTo(pair.second.x, pair.second.y);
                }
            }
            canvas.drawPath(path, linePaint);
        }
    }
}
