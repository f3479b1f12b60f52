// Stand-in for androidwm WatermarkText (com.watermark.androidwm.bean): one line of watermark text and how it is drawn.
package com.watermark.androidwm.bean;

import android.graphics.Color;

public class WatermarkText {
    private final String text;
    private double positionX;
    private double positionY;
    private int textAlpha = 50;
    private int textColor = Color.BLACK;
    private int textFont;
    private float shadowBlurRadius;
    private float shadowXOffset;
    private float shadowYOffset;
    private int shadowColor = Color.WHITE;
    private double textSize = 20;

    public WatermarkText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /** Left edge as a fraction of the image width. */
    public WatermarkText setPositionX(double x) {
        this.positionX = x;
        return this;
    }

    /** Top edge as a fraction of the image height. */
    public WatermarkText setPositionY(double y) {
        this.positionY = y;
        return this;
    }

    public WatermarkText setTextAlpha(int alpha) {
        this.textAlpha = alpha;
        return this;
    }

    public WatermarkText setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    /** A font resource id (res/font). */
    public WatermarkText setTextFont(int fontRes) {
        this.textFont = fontRes;
        return this;
    }

    public WatermarkText setTextShadow(float blurRadius, float shadowX, float shadowY, int color) {
        this.shadowBlurRadius = blurRadius;
        this.shadowXOffset = shadowX;
        this.shadowYOffset = shadowY;
        this.shadowColor = color;
        return this;
    }

    /** Size relative to the image: 1 is 1/200 of its width. */
    public WatermarkText setTextSize(double size) {
        this.textSize = size;
        return this;
    }

    public double getPositionX() {
        return positionX;
    }

    public double getPositionY() {
        return positionY;
    }

    public int getTextAlpha() {
        return textAlpha;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextFont() {
        return textFont;
    }

    public float getTextShadowBlurRadius() {
        return shadowBlurRadius;
    }

    public float getTextShadowXOffset() {
        return shadowXOffset;
    }

    public float getTextShadowYOffset() {
        return shadowYOffset;
    }

    public int getTextShadowColor() {
        return shadowColor;
    }

    public double getTextSize() {
        return textSize;
    }
}
