/*
 * Holds a map text label: its position, either one string or a list of lines, a group id, a height
 * offset mode and a style. Instances can wrap a native handle, and the handle, map and layer
 * handle are inherited fields. Once a map is attached, updatePosition and updateText queue native
 * updates on the map's GL thread batch, and the Java field is changed at once. The fluent style
 * setters only change the local TextMarkerStyle and queue nothing. clear() sets the handle to 0,
 * and any queued update that then runs does nothing.
 */
package com.norbetor.android.map.marker;

import android.graphics.Typeface;
import android.text.TextUtils;

import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.utils.FMLog;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 文本标注，用于在图面展示标注信息，通常用于展示名称。
 */
public class FMTextMarker extends FMNode {
    /**
     * 图面坐标位置
     */
    private FMMapCoord position;
    /**
     * 显示文字内容
     */
    private String text;
    /**
     * 多行文字标注
     */
    private ArrayList<String> multiText;
    /**
     * 是否是多行模式
     */
    private boolean multi = false;
    /**
     * 所属文本标注的分组Id
     */
    private int groupId = 1;
    /**
     * The default is FMNODE_EXTENT_ABOVE, whose value is 1. setCustomOffsetHeight changes this
     * mode to FMNODE_CUSTOM_HEIGHT.
     */
    private FMTextMarkerOffsetMode offsetMode = FMTextMarkerOffsetMode.FMNODE_EXTENT_ABOVE;
    /**
     * 文本标注类内类，用于设置文本的样式属性。
     */
    private TextMarkerStyle textStyle = new TextMarkerStyle();

    /**
     * Leaves position and text unset. Every constructor sets the same nodeType value.
     */
    protected FMTextMarker() {
        nodeType = 256L;
    }

    /**
     * Wraps an existing native handle, with position and text left unset.
     */
    protected FMTextMarker(long handle) {
        this.handle = handle;
        nodeType = 256L;
    }

    /**
     * 构造函数
     *
     * @param position 参数{@link FMMapCoord}是标注在地图上的位置。
     * @param text     标注文字内容。
     */
    public FMTextMarker(FMMapCoord position, String text) {
        // Null or empty text is only logged; the marker is still built and stores that text.
        if (text == null || TextUtils.isEmpty(text)) {
            FMLog.le("FMTextMarker ERROR", "FMTextMarker text is null or empty!");
        }
        this.position = position;
        this.text = text;
        nodeType = 256L;
    }

    /**
     * 构造函数
     *
     * @param position 参数{@link FMMapCoord}是标注在地图上的位置。
     * @param text     多行标注文字
     */
    public FMTextMarker(FMMapCoord position, ArrayList<String> text) {
        // The caller's list is stored by reference, not copied. text stays null, so getText
        // returns null for a multi-line marker.
        this.position = position;
        this.multiText = text;
        nodeType = 256L;
        multi = true;
    }

    /**
     * 清除文本标注索引。
     */
    public void clear() {
        // After this, queued updates see handle 0 and skip the native call. updatePosition and
        // updateText then change only the Java fields.
        this.handle = 0;
    }

    /**
     * 获取该文本标注在地图上的高度。
     *
     * @return 高度值
     */
    public float getCustomHeightOffset() {
        // Reads the z value of the stored coordinate, which setCustomOffsetHeight also writes. The
        // height is therefore kept inside the position rather than in a separate field.
        return (float) position.z;
    }

    /**
     * 返回文字高度模式，参考{@link FMTextMarkerOffsetMode}枚举定义。
     *
     * @return 文字高度模式
     */
    public FMTextMarkerOffsetMode getFMTextMarkerOffsetMode() {
        return offsetMode;
    }

    /**
     * 获取文字高度模式的数值。
     *
     * @return 文字高度模式值
     */
    protected int getFMTextMarkerOffsetModeValue() {
        // Returns 0, 1 or 2, in the order the enum constants are declared.
        return offsetMode.getValue();
    }

    /**
     * 获取该文本标注的分组id
     *
     * @return 分组id
     */
    public int getGroupId() {
        return groupId;
    }

    /**
     * 是否是多行模式标注
     *
     * @return true：多行，false：单行
     */
    protected boolean getMulti() {
        return multi;
    }

    /**
     * 获取多行标注文本
     *
     * @return 多行标注文本
     */
    public ArrayList<String> getMultiText() {
        return multiText;
    }

    /**
     * 获取该文本标注在地图上的位置
     *
     * @return {@link FMMapCoord}
     */
    public FMMapCoord getPosition() {
        return position;
    }

    /**
     * 获取该文本标注的文本内容
     *
     * @return 标注文本
     */
    public String getText() {
        return text;
    }

    /**
     * 获取文本标注样式。
     *
     * @return {@link TextMarkerStyle}
     */
    protected TextMarkerStyle getTextStyle() {
        return textStyle;
    }

    /**
     * 为当前文本标注设置高度。
     * <p>
     * 标注高度模式自动设置为自定义高度。
     *
     * @param height 高度值
     */
    public void setCustomOffsetHeight(float height) {
        // This writes z on the stored coordinate object in place, so a coordinate the caller still
        // holds changes too. For example, setCustomOffsetHeight(5f) sets the mode value to 2, and
        // getCustomHeightOffset() then returns 5.0.
        offsetMode = FMTextMarkerOffsetMode.FMNODE_CUSTOM_HEIGHT;
        position.z = height;
    }

    /**
     * 为当前文本标注设置标注高度模式。
     *
     * @param mode 文本标注高度模式
     */
    public void setFMTextMarkerOffsetMode(FMTextMarkerOffsetMode mode) {
        offsetMode = mode;
    }

    /**
     * 为FMTextMarker设置分组id
     *
     * @param groupId 分组id
     */
    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /**
     * 设置节点索引
     *
     * @param handle 节点索引
     */
    protected void setHandle(long handle) {
        this.handle = handle;
    }

    /**
     * 设置标注所在图层的索引。
     *
     * @param layerHandle 标注层索引
     */
    protected void setLayerHandle(long layerHandle) {
        this.layerHandle = layerHandle;
    }

    /**
     * 设置文本标注字体颜色。
     *
     * @param fillColor 字体填充颜色
     * @return {@link FMTextMarker}
     */
    public FMTextMarker setTextFillColor(int fillColor) {
        // The style setters return this so calls can be chained. The style only changes locally,
        // and no native update is queued.
        textStyle.setFillColor(fillColor);
        return this;
    }

    /**
     * 设置文本标注的字体大小。
     *
     * @param textSize 字体大小
     * @return {@link FMTextMarker}
     */
    public FMTextMarker setTextSize(int textSize) {
        textStyle.setFontSize(textSize);
        return this;
    }

    /**
     * 设置文本标注的字体轮廓颜色。
     *
     * @param strokeColor 字体轮廓颜色
     * @return {@link FMTextMarker}
     */
    public FMTextMarker setTextStrokeColor(int strokeColor) {
        textStyle.setStrokeColor(strokeColor);
        return this;
    }

    /**
     * 设置文本标注的字体轮廓大小。
     *
     * @param strokeWidth 字体轮廓宽度
     * @return {@link FMTextMarker}
     */
    public FMTextMarker setTextStrokeWidth(float strokeWidth) {
        textStyle.setStrokeWidth(strokeWidth);
        return this;
    }

    /**
     * 更新标注位置，更改该标注在地图上的坐标位置。
     *
     * @param position 参数{@link FMMapCoord}是标注在地图上的位置。
     */
    public void updatePosition(FMMapCoord position) {
        // With no map attached, this returns before the field is assigned, so getPosition keeps
        // returning the old coordinate.
        if (map == null) {
            return;
        }

        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                // The handle is checked when the task runs, not when it is queued. A clear() that
                // happens in between therefore skips the native call.
                if (handle == 0L) {
                    return;
                }
                // The runnable uses the parameter, not the field, so it sends the coordinate
                // passed to this call.
                JniMarker.updatePositionTextMarker(handle, position);
                map.updateMap();
            }
        });
        // The field is assigned right after queuing, usually before the native update has run.
        this.position = position;
    }

    /**
     * 更新标注文本内容。
     *
     * @param text 新的标注文本内容
     */
    public void updateText(String text) {
        // A null text throws here, before the map check, so it fails even when no map is attached.
        Objects.requireNonNull(text, "pText can't be null...");
        if (map == null) {
            return;
        }
        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                if (handle == 0L) {
                    return;
                }
                // Sends the new string to the native label. The Java multi flag and multiText list
                // are left unchanged.
                JniMarker.updateText(handle, text);
                map.updateMap();
            }
        });
        // As in updatePosition, this is only reached when a map is attached.
        this.text = text;
    }

    /**
     * 文本标注高度偏移模式
     */
    public enum FMTextMarkerOffsetMode {
        /**
         * 模型上方
         */
        FMNODE_MODEL_ABOVE(0),
        /**
         * 地图范围上方
         */
        FMNODE_EXTENT_ABOVE(1),
        /***
         * 自定义高度
         */
        FMNODE_CUSTOM_HEIGHT(2);

        /**
         * Each constant's value is fixed by its constructor argument and read through getValue.
         */
        private int value;

        FMTextMarkerOffsetMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 文本标注样式
     */
    protected static class TextMarkerStyle {
        /**
         * 文字描边颜色值
         */
        private int strokeColor = 0xffffffff;
        /**
         * 文字描边宽度值
         */
        private float strokeWidth = 2.0f;
        /**
         * 文字大小
         */
        private float fontSize = 14.0f;
        /**
         * 字体类型
         */
        private Typeface typeface = Typeface.SANS_SERIF;
        /**
         * 文字填充颜色值
         */
        private int fillColor = 0xff000000;

        /**
         * The defaults draw opaque black text with a white outline 2 wide, at font size 14, in the
         * sans-serif typeface. The colors are Android ARGB ints.
         */
        public TextMarkerStyle() {
        }

        public int getFillColor() {
            return fillColor;
        }

        public float getFontSize() {
            return fontSize;
        }

        public int getStrokeColor() {
            return strokeColor;
        }

        public float getStrokeWidth() {
            return strokeWidth;
        }

        public Typeface getTypeface() {
            return typeface;
        }

        public void setFillColor(int fillColor) {
            this.fillColor = fillColor;
        }

        /**
         * setTextSize passes an int, which is widened to float here.
         */
        public void setFontSize(float fontSize) {
            this.fontSize = fontSize;
        }

        public void setStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
        }

        public void setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
        }

        public void setTypeface(Typeface typeface) {
            this.typeface = typeface;
        }
    }
}
