/*
 * Mutable settings for drawing the navigation route line: width, fill color, line type, geometry
 * mode, depth-test mode, smoothing ratio and arrow texture. Defaults apply until a setter changes
 * them. Each texture setter sets the path and its source code together, and package-private
 * getters expose that pair within this package.
 */
package com.norbetor.android.analysis.navi;

import android.graphics.Color;

import com.norbetor.android.map.marker.FMLineMarker;
import com.norbetor.android.map.marker.FMLineMarker.FMLineDepthMode;
import com.norbetor.android.map.marker.FMLineMarker.FMLineMode;
import com.norbetor.android.map.marker.FMLineMarker.FMLineType;

/**
 * 导航线图配置参数
 */

public class FMLineOption {

    private float lineWidth = 2.0f;
    /**
     * Color.parseColor turns the hex string into an ARGB int; with no alpha digits the color is
     * fully opaque.
     */
    private int lineFillColor = Color.parseColor("#33cc61");

    private FMLineType lineType = FMLineType.FMLINE_TEXTURE_DEFAULT;
    private FMLineMode lineMode = FMLineMode.FMLINE_PLANE;
    private FMLineDepthMode depthMode = FMLineDepthMode.FMLINE_DEPTH_LESS_PASS;
    /**
     * The default is an assets path, which matches the default source type 1.
     */
    private String textureImagePath = "pic/line_track.png";
    // 纹理来源：0 sdcard，1 assets，2 资源id
    private byte textureSourceType = 1;
    /**
     * Setters store values as given, with no range checks.
     */
    private float smoothRatio = 1;

    /**
     * Read together with getTextureSourceType: the value is an sdcard path, an assets path or a
     * resource id in decimal.
     */
    String getTextureImagePath() {
        return textureImagePath;
    }

    byte getTextureSourceType() {
        return textureSourceType;
    }

    /**
     * 获取导航线图深度检测模式
     *
     * @return {@link FMLineMarker.FMLineDepthMode}
     */
    public FMLineDepthMode getDepthMode() {
        return depthMode;
    }

    /**
     * 获取导航线图示的填充色
     *
     * @return 导航图示的填充色
     */
    public int getLineFillColor() {
        return lineFillColor;
    }

    /**
     * 获取导航线图元的几何模式
     *
     * @return {@link FMLineMarker.FMLineMode}
     */
    public FMLineMode getLineMode() {
        return lineMode;
    }

    /**
     * 获取导航线图元的类型
     *
     * @return {@link FMLineMarker.FMLineType}
     */
    public FMLineType getLineType() {
        return lineType;
    }

    /**
     * 获取导航线图示的宽度
     *
     * @return 导航线图示的宽度
     */
    public float getLineWidth() {
        return lineWidth;
    }

    /**
     * 获取导航线图示的平滑系数
     *
     * @return 导航线图示的平滑系数
     */
    public float getSmoothRatio() {
        return smoothRatio;
    }

    /**
     * 设置导航线图元深度检测模式
     *
     * @param depthMode {@link FMLineMarker.FMLineDepthMode}
     */
    public void setDepthMode(FMLineDepthMode depthMode) {
        this.depthMode = depthMode;
    }

    /**
     * 设置导航线图示填充色
     *
     * @param lineFillColor 导航线图示的填充色
     */
    public void setLineFillColor(int lineFillColor) {
        this.lineFillColor = lineFillColor;
    }

    /**
     * 设置导航线图元的几何模式类型{@link FMLineMode}
     *
     * @param lineMode 导航线图示的线图元类型
     */
    public void setLineMode(FMLineMode lineMode) {
        this.lineMode = lineMode;
    }

    /**
     * 设置导航线图元的类型{@link FMLineType}
     */
    public void setLineType(FMLineType lineType) {
        this.lineType = lineType;
    }

    /**
     * 设置导航线图示的宽度
     *
     * @param lineWidth 导航线图示的宽度
     */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    /**
     * 设置导航线图元的平滑系数
     *
     * @param smoothRatio 导航线图示的平滑系数
     */
    public void setSmoothRatio(float smoothRatio) {
        this.smoothRatio = smoothRatio;
    }

    /**
     * 设置线图元的箭头纹理图片
     *
     * @param path assets下箭头纹理图片路径
     */
    public void setTextureImageFromAssets(String path) {
        // Setting the source type together with the path keeps the two consistent.
        this.textureSourceType = 1;
        this.textureImagePath = path;
    }

    /**
     * 设置线图元的箭头纹理图片
     *
     * @param resId 箭头纹理图片资源id
     */
    public void setTextureImageFromRes(int resId) {
        this.textureSourceType = 2;
        // The id is kept as a decimal string, so resId 123 is stored as "123", and source type 2
        // marks the string as an id.
        this.textureImagePath = String.valueOf(resId);
    }

    /**
     * 设置线图元的箭头纹理图片
     *
     * @param path sdcard箭头纹理图片路径
     */
    public void setTextureImageFromSdcard(String path) {
        // Type 0 marks the path as an sdcard file path rather than an assets path.
        this.textureSourceType = 0;
        this.textureImagePath = path;
    }
}
