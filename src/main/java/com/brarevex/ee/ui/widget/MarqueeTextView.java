/*
 * A single-line text view whose marquee runs without real focus, since it always reports itself as
 * focused.
 */
package com.brarevex.ee.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Single line that scrolls as a marquee when the text does not fit.
     */
    private void init() {
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setSingleLine(true);
    }

    /**
     * TextView scrolls a marquee only while focused or selected; answering true here starts it
     * even where the view never gets focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
