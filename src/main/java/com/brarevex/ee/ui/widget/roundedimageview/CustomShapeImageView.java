/*
 * Reads shape, border and corner-radius settings from XML styled attributes into fields inherited
 * from BaseImageView. The two constructors that receive an AttributeSet run this parsing after the
 * superclass constructor.
 */
package com.brarevex.ee.ui.widget.roundedimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import com.brarevex.ee.R;

public class CustomShapeImageView extends BaseImageView {


    /**
     * Each corner radius is read with -1 as a not-set marker and then falls back to the shared
     * round radius. For example, a round radius of 12px with only one corner set to 0 gives 0 at
     * that corner and 12 at the other three. The array is recycled at the end, so it must not be
     * read afterwards.
     */
    private void sharedConstructor(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomShapeImageView);

        mShape = typedArray.getInt(8, 1);
        borderColor = typedArray.getColor(0, Color.TRANSPARENT);
        borderWidth = typedArray.getDimensionPixelSize(1, 0);
        roundRadius = typedArray.getDimensionPixelSize(7, 0);
        leftTopRadius = typedArray.getDimensionPixelSize(3, -1);
        if (leftTopRadius == -1) {
            leftTopRadius = roundRadius;
        }

        rightTopRadius = typedArray.getDimensionPixelSize(6, -1);
        if (rightTopRadius == -1) {
            rightTopRadius = roundRadius;
        }

        rightBottomRadius = typedArray.getDimensionPixelSize(5, -1);
        if (rightBottomRadius == -1) {
            rightBottomRadius = roundRadius;
        }

        leftBottomRadius = typedArray.getDimensionPixelSize(2, -1);
        if (leftBottomRadius == -1) {
            leftBottomRadius = roundRadius;
        }

        onlyDrawBorder = typedArray.getBoolean(4, true);
        typedArray.recycle();
    }

    public CustomShapeImageView(Context context) {
        // No attributes are parsed here, so the fields keep whatever values BaseImageView gives
        // them.
        super(context);
    }

    public CustomShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sharedConstructor(context, attrs);
    }

    public CustomShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sharedConstructor(context, attrs);
    }
}
