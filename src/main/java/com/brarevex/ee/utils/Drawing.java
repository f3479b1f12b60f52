package com.brarevex.ee.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zdc.broad.callback.DrawingCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawing board: the finger draws strokes with the pen (type 1) or rubs them out with the eraser
 * (type 2). Strokes can be undone and redone, cleared, and exported as a picture.
 */
public class Drawing extends View {

    public static final int PEN_TYPE_PEN = 1;
    public static final int PEN_TYPE_ERASER = 2;

    /**
     * One stroke with the paint it was drawn with.
     */
    private static class Stroke {
        final Path path;
        final Paint paint;

        Stroke(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }

    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Stroke> redoStrokes = new ArrayList<>();
    private Stroke currentStroke;
    private float lastX;
    private float lastY;

    private int penColor = Color.BLACK;
    /**
     * Pen width in dp.
     */
    private int penSize = 5;
    private int penType = PEN_TYPE_PEN;
    private DrawingCallBack callBack;

    public Drawing(Context context) {
        this(context, null);
    }

    public Drawing(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Drawing(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The eraser clears pixels, which needs a layer of its own.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setCallBack(DrawingCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Starts an empty board with no undo or redo history.
     */
    public void addNewDrawing() {
        strokes.clear();
        redoStrokes.clear();
        currentStroke = null;
        invalidate();
    }

    public void setPenSize(int size) {
        this.penSize = size;
    }

    public void setPenColor(int color) {
        this.penColor = color;
    }

    /**
     * 1 draws with the pen, 2 rubs out with the eraser.
     */
    public void setPenType(int type) {
        this.penType = type;
    }

    public boolean canUndo() {
        return !strokes.isEmpty();
    }

    public boolean canRedo() {
        return !redoStrokes.isEmpty();
    }

    /**
     * Takes back the latest stroke; redo puts it back.
     */
    public void undo() {
        if (!strokes.isEmpty()) {
            redoStrokes.add(strokes.remove(strokes.size() - 1));
            invalidate();
        }
    }

    public void redo() {
        if (!redoStrokes.isEmpty()) {
            strokes.add(redoStrokes.remove(redoStrokes.size() - 1));
            invalidate();
        }
    }

    /**
     * Removes every stroke. With clearRedo the redo history goes as well, so nothing can be
     * brought back.
     */
    public void clearAll(boolean clearRedo) {
        strokes.clear();
        if (clearRedo) {
            redoStrokes.clear();
        }
        currentStroke = null;
        invalidate();
    }

    /**
     * Tells the callback that the board content changed.
     */
    public void onHasDraw() {
        if (callBack != null) {
            callBack.onHasDraw();
        }
    }

    /**
     * The board as a picture on a white background, or null when nothing is drawn.
     */
    public Bitmap getSnapShoot() {
        if (strokes.isEmpty() || getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        Bitmap layer = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        drawStrokes(new Canvas(layer));
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(layer, 0, 0, null);
        layer.recycle();
        return bitmap;
    }

    private Paint createPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        float density = getResources().getDisplayMetrics().density;
        if (penType == PEN_TYPE_ERASER) {
            // The eraser is wider than the pen so that it rubs out lines easily.
            paint.setStrokeWidth(penSize * 3 * density);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setStrokeWidth(penSize * density);
            paint.setColor(penColor);
        }
        return paint;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                Path path = new Path();
                path.moveTo(x, y);
                currentStroke = new Stroke(path, createPaint());
                strokes.add(currentStroke);
                // A new stroke ends the chance to redo older ones.
                redoStrokes.clear();
                lastX = x;
                lastY = y;
                if (callBack != null) {
                    callBack.onTouchDown();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentStroke != null) {
                    currentStroke.path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentStroke != null) {
                    currentStroke.path.lineTo(x, y);
                    currentStroke = null;
                    invalidate();
                    onHasDraw();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void drawStrokes(Canvas canvas) {
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        drawStrokes(canvas);
        canvas.restoreToCount(save);
    }
}
