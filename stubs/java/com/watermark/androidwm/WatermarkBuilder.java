// Stand-in for androidwm WatermarkBuilder (com.watermark.androidwm): collects an image and the texts to draw on it.
package com.watermark.androidwm;

import android.content.Context;
import android.graphics.Bitmap;

import com.watermark.androidwm.bean.WatermarkText;

import java.util.ArrayList;
import java.util.List;

public class WatermarkBuilder {
    private final Context context;
    private final Bitmap background;
    private final List<WatermarkText> texts = new ArrayList<>();

    private WatermarkBuilder(Context context, Bitmap background) {
        this.context = context;
        this.background = background;
    }

    public static WatermarkBuilder create(Context context, Bitmap background) {
        return new WatermarkBuilder(context, background);
    }

    public WatermarkBuilder loadWatermarkTexts(List<WatermarkText> watermarkTexts) {
        texts.addAll(watermarkTexts);
        return this;
    }

    /** Draws the texts onto a copy of the image. */
    public Watermark getWatermark() {
        return new Watermark(context, background, texts);
    }
}
