// Stand-in for androidwm Watermark (com.watermark.androidwm): the image with the watermark texts drawn onto it.
package com.watermark.androidwm;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.watermark.androidwm.bean.WatermarkText;

import java.util.List;

public class Watermark {
    private final Bitmap outputImage;

    /**
     * Each text is drawn once, unrotated, onto the copy; the library can also tile marks, rotate
     * them and embed them invisibly.
     */
    Watermark(Context context, Bitmap background, List<WatermarkText> texts) {
        Bitmap output = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(output);
        int width = output.getWidth();
        int height = output.getHeight();
        for (WatermarkText mark : texts) {
            if (mark == null || mark.getText() == null) {
                continue;
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(mark.getTextColor());
            paint.setAlpha(Math.max(0, Math.min(255, mark.getTextAlpha())));
            paint.setTextSize((float) (mark.getTextSize() * width / 200.0));
            Typeface typeface = font(context, mark.getTextFont());
            if (typeface != null) {
                paint.setTypeface(typeface);
            }
            if (mark.getTextShadowBlurRadius() > 0) {
                paint.setShadowLayer(mark.getTextShadowBlurRadius(), mark.getTextShadowXOffset(),
                        mark.getTextShadowYOffset(), mark.getTextShadowColor());
            }
            float x = (float) (mark.getPositionX() * width);
            float top = (float) (mark.getPositionY() * height);
            canvas.drawText(mark.getText(), x, top - paint.ascent(), paint);
        }
        this.outputImage = output;
    }

    private static Typeface font(Context context, int fontRes) {
        if (fontRes == 0 || context == null) {
            return null;
        }
        try {
            return ResourcesCompat.getFont(context, fontRes);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public Bitmap getOutputImage() {
        return outputImage;
    }
}
