package com.norbetor.android.analysis.navi;

import android.graphics.Bitmap;

import com.norbetor.android.map.marker.FMImageMarker;

/**
 * 导航点默认Marker设置对象
 */
public class FMPointOption {
    private FMImageMarker.FMImageMarkerOffsetMode offsetMode = FMImageMarker.FMImageMarkerOffsetMode.FMNODE_MODEL_ABOVE;

    private FMImageMarker.FMImageMarkerRenderMode renderMode = FMImageMarker.FMImageMarkerRenderMode.BILLBOARD;

    private FMImageMarker.FMImageMarkerAnchorMode anchorMode = FMImageMarker.FMImageMarkerAnchorMode.BOTTTOM_CENTER;

    /**
     * -1 marks that no custom height was set. Only setCustomOffsetHeight changes it, and that call
     * also switches offsetMode to FMNODE_CUSTOM_HEIGHT.
     */
    private float customHeightOffset = -1;

    private Bitmap bitmap;

    /**
     * The default image size is 64 by 64. The setters accept any value, including zero or
     * negative.
     */
    private int width = 64;

    private int height = 64;

    /**
     * -1 marks that no image resource id was set. If the bitmap is also null, this object supplies
     * no image.
     */
    private int imageId = -1;

    private boolean alwaysShow = true;

    /**
     * 获取导航点图片默认的锚点模式
     *
     * @return 锚点模式
     * @see FMImageMarker.FMImageMarkerAnchorMode
     */
    public FMImageMarker.FMImageMarkerAnchorMode getAnchorMode() {
        return anchorMode;
    }

    /**
     * 获取导航点图片BITMAP
     *
     * @return BITMAP
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * 获取自定义高度
     *
     * @return 自定义高度，参考值{@link #setCustomOffsetHeight(float)}
     * @see #setCustomOffsetHeight(float)
     */
    public float getCustomHeightOffset() {
        return customHeightOffset;
    }

    /**
     * 获取导航点的偏移模式
     *
     * @return 导航点距离地面的一种状态模式,根据此模式设置的值对导航点进行渲染<br>
     * 例如，当前模式为{@link FMImageMarker.FMImageMarkerOffsetMode#FMNODE_MODEL_ABOVE}则将导航点渲染到模型顶部
     * @see #setFMImageMarkerOffsetMode(FMImageMarker.FMImageMarkerOffsetMode)
     */
    public FMImageMarker.FMImageMarkerOffsetMode getFMImageMarkerOffsetMode() {
        return offsetMode;
    }

    /**
     * 导航点图片属性：高
     *
     * @return 高
     */
    public int getHeight() {
        return height;
    }

    /**
     * 导航点图片的id，默认为 -1
     *
     * @return 导航点图片id
     */
    public int getImageId() {
        return imageId;
    }

    /**
     * 获取是否总是显示
     *
     * @return 总是显示的标识：<code>true</code>总是显示，<code>false</code> 否
     */
    public boolean isAlwaysShow() {
        return alwaysShow;
    }

    /**
     * 获取导航点的渲染模式
     *
     * @return 渲染模式，参考{@link com.norbetor.android.map.marker.FMImageMarker.FMImageMarkerRenderMode}
     * @see #setRenderMode(FMImageMarker.FMImageMarkerRenderMode)
     */
    public FMImageMarker.FMImageMarkerRenderMode getRenderMode() {
        return renderMode;
    }

    /**
     * 导航点图片属性：宽
     *
     * @return 宽
     */
    public int getWidth() {
        return width;
    }

    /**
     * 设置是否总是显示，默认为 true
     *
     * @param isAlwaysShow 是否总是显示
     */
    public void setAlwaysShow(boolean isAlwaysShow) {
        alwaysShow = isAlwaysShow;
    }

    /**
     * 设置默认导航点的锚点模式，默认为底边居中对齐 {@link FMImageMarker.FMImageMarkerAnchorMode#BOTTTOM_CENTER}
     *
     * @param mode 锚点模式
     * @see FMImageMarker.FMImageMarkerAnchorMode
     */
    public void setAnchorMode(FMImageMarker.FMImageMarkerAnchorMode mode) {
        anchorMode = mode;
    }

    /**
     * 导航点的Bitmap,如果Bitmap空，则需要 {@link #setImageId(int)} 方法
     *
     * @param value BITMAP对象
     */
    public void setBitmap(Bitmap value) {
        bitmap = value;
    }

    /**
     * 设置导航点自定义偏移高度，同时将偏移模式设为
     * {@link FMImageMarker.FMImageMarkerOffsetMode#FMNODE_CUSTOM_HEIGHT}
     *
     * @param value float 偏移高度
     */
    public void setCustomOffsetHeight(float value) {
        // Sets the mode before the value. A later setFMImageMarkerOffsetMode call replaces the
        // mode but leaves the stored height in place.
        this.offsetMode = FMImageMarker.FMImageMarkerOffsetMode.FMNODE_CUSTOM_HEIGHT;
        customHeightOffset = value;
    }

    /**
     * 设置导航点的偏移模式，<br>
     * 例如，当前模式为{@link FMImageMarker.FMImageMarkerOffsetMode#FMNODE_MODEL_ABOVE}则将导航点渲染到模型顶部
     *
     * @param value FMImageMarkerOffsetMode
     */
    public void setFMImageMarkerOffsetMode(FMImageMarker.FMImageMarkerOffsetMode value) {
        // Does not touch customHeightOffset. Choosing FMNODE_CUSTOM_HEIGHT here keeps whatever
        // height was set before, or -1 if none was.
        this.offsetMode = value;
    }

    /**
     * 设置导航点图片高度，默认值：64
     *
     * @param value 高
     */
    public void setHeight(int value) {
        height = value;
    }

    /**
     * 设置导航点图片资源id，根据此id渲染marker
     *
     * @param value 图片资源id
     */
    public void setImageId(int value) {
        imageId = value;
    }

    /**
     * 设置导航点的渲染模式，默认为 {@link FMImageMarker.FMImageMarkerRenderMode#BILLBOARD}
     *
     * @param renderMode FMImageMarkerRenderMode {@link com.norbetor.android.map.marker.FMImageMarker.FMImageMarkerRenderMode}
     * @see com.norbetor.android.map.marker.FMImageMarker.FMImageMarkerRenderMode
     */
    public void setRenderMode(FMImageMarker.FMImageMarkerRenderMode renderMode) {
        this.renderMode = renderMode;
    }

    /**
     * 设置导航点图片宽度，默认：64
     *
     * @param value 宽
     */
    public void setWidth(int value) {
        width = value;
    }
}
