package com.brarevex.ee.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose setAdaptiveText shrinks the text size until the text fits on the lines the view
 * allows at its current width, down to a smallest size; below that the text wraps as usual. The
 * text itself is kept as given. Call it once the view has its width (e.g. posted after layout).
 */
public class SDAdaptiveTextView extends AppCompatTextView {

    private float defaultTextSize;
    private float minTextSize;

    public SDAdaptiveTextView(Context context) {
        this(context, null);
    }

    public SDAdaptiveTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SDAdaptiveTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultTextSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
    }

    /**
     * Sets text and fits its size as described above. Before layout (width 0) only the text is
     * set.
     */
    public void setAdaptiveText(String text) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
        setText(text);
        int available = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (TextUtils.isEmpty(text) || available <= 0) {
            return;
        }
        int maxLines = getMaxLines();
        if (maxLines <= 0 || maxLines == Integer.MAX_VALUE) {
            maxLines = 1;
        }
        float size = defaultTextSize;
        // Each line can hold about `available` pixels of text.
        while (size > minTextSize && getPaint().measureText(text) > (float) available * maxLines) {
            size -= 1;
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
