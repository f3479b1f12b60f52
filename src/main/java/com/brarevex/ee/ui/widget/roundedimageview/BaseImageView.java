package com.brarevex.ee.ui.widget.roundedimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view with a shape: a rectangle whose four corners may be rounded, or a circle. Unless
 * onlyDrawBorder is set, the picture is clipped to the shape; a border of borderWidth in
 * borderColor is drawn along it. Subclasses fill the fields from their attributes.
 */
public class BaseImageView extends AppCompatImageView {

    /**
     * Rectangle, with the corners given by the four radii.
     */
    public static final int SHAPE_RECTANGLE = 1;
    /**
     * Circle as large as the shorter side, centred.
     */
    public static final int SHAPE_CIRCLE = 2;

    protected int mShape = SHAPE_RECTANGLE;
    protected int borderColor;
    protected int borderWidth;
    protected int roundRadius;
    protected int leftTopRadius;
    protected int rightTopRadius;
    protected int rightBottomRadius;
    protected int leftBottomRadius;
    /**
     * true draws the border only and leaves the picture unclipped.
     */
    protected boolean onlyDrawBorder = true;

    private final Path shapePath = new Path();
    private final RectF shapeRect = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BaseImageView(Context context) {
        super(context);
    }

    public BaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Colour of the border line; it shows only when borderWidth is above 0.
     */
    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    /**
     * Builds the outline of the shape inset by inset pixels on every side.
     */
    private Path buildShapePath(float inset) {
        shapePath.reset();
        shapeRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        if (mShape == SHAPE_CIRCLE) {
            float radius = Math.min(shapeRect.width(), shapeRect.height()) / 2;
            shapePath.addCircle(shapeRect.centerX(), shapeRect.centerY(), Math.max(0, radius), Path.Direction.CW);
        } else {
            float[] radii = {leftTopRadius, leftTopRadius, rightTopRadius, rightTopRadius,
                    rightBottomRadius, rightBottomRadius, leftBottomRadius, leftBottomRadius};
            shapePath.addRoundRect(shapeRect, radii, Path.Direction.CW);
        }
        return shapePath;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (onlyDrawBorder) {
            super.onDraw(canvas);
        } else {
            canvas.save();
            canvas.clipPath(buildShapePath(0));
            super.onDraw(canvas);
            canvas.restore();
        }
        if (borderWidth > 0) {
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            // The stroke is centred on the outline, so it is inset by half its width to stay inside.
            canvas.drawPath(buildShapePath(borderWidth / 2f), borderPaint);
        }
    }
}
