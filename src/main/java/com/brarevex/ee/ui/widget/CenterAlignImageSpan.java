/*
 * Draws an ImageSpan centered vertically on the text's ascent-to-descent band instead of resting
 * on the baseline.
 */
package com.brarevex.ee.ui.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenterAlignImageSpan extends ImageSpan {
    public CenterAlignImageSpan(Bitmap b) {
        super(b);
    }

    public CenterAlignImageSpan(Drawable d) {
        super(d);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // For example, with baseline y=100, ascent -40 and descent 10 the midpoint is
        // (110+60)/2=85; a drawable 30 tall starts at 85-15=70 and so spans 70..100, centered at
        // 85.
        int transY = (y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 - (drawable.getBounds().bottom / 2);
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
