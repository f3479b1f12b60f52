/*
 * Holds a bitmap marker placed at a map coordinate and forwards its changes to native rendering.
 * Size, anchor, render mode, height offset mode and group live in Java fields. The update methods
 * store the new value, then queue a Runnable through batchExecuteInGLThread on the owning map;
 * that Runnable calls JniMarker with the native handle and refreshes the map. Most update methods
 * return without storing anything while no map is attached, and every queued task skips itself
 * when the handle is 0, which clear() sets after recycling cached bitmaps. The float animation
 * moves the marker's height back and forth through the map's animation factory.
 */
package com.norbetor.android.map.marker;

import android.graphics.Bitmap;

import com.norbetor.android.FMDevice;
import com.norbetor.android.FMMapSDK;
import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.animator.FMAccelerateInterpolator;
import com.norbetor.android.map.animator.FMAnimation;
import com.norbetor.android.map.animator.FMAnimationFactory;
import com.norbetor.android.map.animator.FMBounceInterpolator;
import com.norbetor.android.map.animator.FMValueAnimation;
import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.utils.FMLog;

import java.util.HashMap;
import java.util.Map;

/**
 * FMImageMarker 位图标注，添加位置为{@link FMMapCoord}所对应的地图坐标系。
 * <p>
 * 例如，在3D地图上，要在某个坐标(x,y)处动态显示特定信息，可以添加一个ImageMarker，
 * 通过改变Marker对象位置、以及图片动态显示自身变化，起到标记和提示作用。
 * </p>
 */
public class FMImageMarker extends FMNode {

    // ImageMarker位图资源缓存
    private Map<String, Bitmap> bitmapCache = new HashMap<>();
    // ImageMarker的Bitmap资源名称
    private String hashName;
    // ImageMarker的位图资源
    private Bitmap bitmap;
    // ImageMarker的位图加载后的实际显示宽度
    private int markerWidth = 64;
    // ImageMarker的位图加载后的实际显示高度
    private int markerHeight = 64;

    /**
     * ImageMarker三种高度偏移方式
     */
    public static enum FMImageMarkerOffsetMode {
        /**
         * ImageMarker位于楼层高度之上
         */
        FMNODE_MODEL_ABOVE(0),
        /**
         * ImageMarker位于楼层边界盒之上
         */
        FMNODE_EXTENT_ABOVE(1),
        /**
         * 标注自定义高度，最终位于FMImageMarkerOffsetMode.FMNODE_CUSTOM_HEIGHT高度
         */
        FMNODE_CUSTOM_HEIGHT(2);

        /**
         * Numeric code returned by getValue; getFMImageMarkerOffsetModeValue hands it on as the
         * offset mode's native value, 0, 1 or 2 in declaration order.
         */
        private int value;

        FMImageMarkerOffsetMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    // 高度偏移模式
    private FMImageMarkerOffsetMode offsetMode = FMImageMarkerOffsetMode.FMNODE_MODEL_ABOVE;

    // 标注渲染样式
    private ImageMarkerStyle style = new ImageMarkerStyle();

    /**
     * ImageMarker渲染样式
     */
    static protected class ImageMarkerStyle {
        // 渲染模式
        private FMImageMarkerRenderMode renderMode = FMImageMarkerRenderMode.BILLBOARD;
        // 锚点模式
        private FMImageMarkerAnchorMode anchorMode = FMImageMarkerAnchorMode.BOTTTOM_CENTER;

        /**
         * A new style starts as BILLBOARD rendering with the BOTTTOM_CENTER anchor.
         */
        public ImageMarkerStyle() {
        }

        /**
         * 获取标注锚点模式
         *
         * @return 标注锚点模式
         */
        public FMImageMarkerAnchorMode getAnchorMode() {
            return anchorMode;
        }

        /**
         * 获取标注锚点在JNI层的模式值
         *
         * @return 标注锚点在JNI层的模式值
         */
        protected int getAnchorModeValue() {
            // Native anchor code taken from the enum, for example 0 for BOTTTOM_CENTER and 1 for
            // CENTER.
            return anchorMode.getValue();
        }

        /**
         * 获取渲染模式的值
         *
         * @return 获取渲染模式
         */
        public FMImageMarkerRenderMode getRenderMode() {
            return renderMode;
        }

        /**
         * 获取标注在JNI层的渲染模式值
         *
         * @return 标注在JNI层的渲染模式值
         */
        protected int getRenderModeValue() {
            // Native render code taken from the enum, for example 0 for NORMAL and 1 for
            // BILLBOARD.
            return renderMode.getValue();
        }

        /**
         * 设置锚点模式
         *
         * @param anchorMode 锚点显示模式
         * @see FMImageMarkerAnchorMode
         */
        public void setAnchorMode(FMImageMarkerAnchorMode anchorMode) {
            this.anchorMode = anchorMode;
        }

        /**
         * 设置渲染模式
         *
         * @param renderMode 标注渲染模式
         * @see FMImageMarkerRenderMode
         */
        public void setRenderMode(FMImageMarkerRenderMode renderMode) {
            this.renderMode = renderMode;
        }
    }

    /**
     * 地图标注渲染模式
     */
    public static enum FMImageMarkerRenderMode {

        /**
         * 方位固定在地图场景中每张标注都朝同一个方位显示
         */
        NORMAL(0),

        /**
         * 广告牌模式，标注方位始终朝向相机方向
         */
        BILLBOARD(1);
        private int value;

        FMImageMarkerRenderMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * ImageMarkerAnchor渲染方式
     */
    public enum FMImageMarkerAnchorMode {
        /**
         * 锚点在中下方，无自动偏移选项，位图的正下方为真实的锚点。
         */
        BOTTTOM_CENTER(0),

        /**
         * 锚点为标注中心，默认标注中心为图片中心，无自动偏移选项。
         */
        CENTER(1);
        private int value;

        FMImageMarkerAnchorMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    // 标注是否始终显示，不受地图可视区域裁切影响
    private boolean alwaysShows = true;

    /**
     * 标注坐标位置
     */
    private FMMapCoord position;
    // 标注所属分组Id，默认组为1。
    private int groupId = 1;

    /**
     * 图片动态效果使用的渐变动画
     */
    private FMValueAnimation floatAnimation;

    /**
     * Sets only the node type, leaving position, bitmap and hashName null, so callers must supply
     * them through setPosition and setBitmap before the marker is used.
     */
    protected FMImageMarker() {
        nodeType = 32768L;
    }

    /**
     * 构造带素材资源Id的图片标注
     *
     * @param position 标注坐标位置
     * @param resId    标注素材资源
     */
    public FMImageMarker(FMMapCoord position, int resId) {
        // The resource id becomes the cache key and bitmap name as a decimal string, for example
        // id 42 gives "42".
        hashName = resId + "";
        this.position = position;
        // bitmapCache is an instance field, so a bitmap loaded here is shared only with later
        // updateImage(int) calls on this same marker, and clear() recycles it.
        if (bitmapCache.containsKey(hashName)) {
            bitmap = bitmapCache.get(hashName);
        } else {
            bitmap = FMMapSDK.getFMResourceManager().getBitmap(resId);
            bitmapCache.put(hashName, bitmap);
        }
        nodeType = 32768L;
    }

    /**
     * 构造带位图素材资源的图片标注，需要开发者自行处理好bitmap，且需要自行使用bitmap.recycle()。
     *
     * @param bitmap   标注位图
     * @param position 标注坐标位置
     */
    public FMImageMarker(FMMapCoord position, Bitmap bitmap) {
        // Both arguments must be non-null; otherwise only an error is logged, position and bitmap
        // stay null and nodeType is not set, so later calls that read position, such as toString,
        // throw NullPointerException.
        if (bitmap != null && position != null) {
            this.position = position;
            this.bitmap = bitmap;
            // This bitmap is not put into bitmapCache, so clear() never recycles it and the caller
            // keeps ownership, as the constructor's doc asks.
            hashName = bitmap.hashCode() + "";
            nodeType = 32768L;
        } else {
            FMLog.le("FMImageMarker ERROR", "marker bitmap or position is NULL!");
        }
    }

    /**
     * Wraps an existing native marker handle; position and bitmap stay null until set.
     */
    protected FMImageMarker(long handle) {
        super();
        this.handle = handle;
        nodeType = 32768L;
    }

    /**
     * 获取标注是否始终显示，不随地图可视区域裁剪而裁剪。
     *
     * @return 标注是否始终显示
     */
    public boolean getAlwaysShows() {
        return alwaysShows;
    }

    /**
     * 获取ImageMarker的位图显示
     *
     * @return ImageMarker的位图显示
     */
    protected Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * 获取自定义高度
     *
     * @return 自定义高度
     */
    public float getCustomHeightOffset() {
        // The custom height is stored as the z value of position and narrowed from double to
        // float.
        return (float) position.z;
    }

    /**
     * 获取标注在地图上的高度偏移方式
     *
     * @return 标注在地图上的高度偏移方式
     */
    public FMImageMarkerOffsetMode getFMImageMarkerOffsetMode() {
        return offsetMode;
    }

    /**
     * 获取JNI层的高度偏移的模式
     *
     * @return JNI层的高度偏移的模式
     */
    protected int getFMImageMarkerOffsetModeValue() {
        return offsetMode.getValue();
    }

    /**
     * 获取标注所属分组编号
     *
     * @return 标注所属分组
     */
    public int getGroupId() {
        return groupId;
    }

    /**
     * 获取高
     *
     * @return 高
     */
    protected int getH() {
        // Scales the pixel height down by device density and truncates, for example 64 at density
        // 3.0 gives 21; this is the height sent to native when the image changes.
        return (int) (markerHeight / FMDevice.getDeviceDensity());
    }

    /**
     * 获取ImageMarker资源名称
     *
     * @return ImageMarker资源名称
     */
    protected String getHashName() {
        return hashName;
    }

    /**
     * 获取标注渲染样式
     *
     * @return 标注渲染样式
     */
    protected ImageMarkerStyle getImageStyle() {
        return style;
    }

    /**
     * 获取标注的屏幕目标显示高度，单位像素
     *
     * @return 标注的屏幕目标显示高度，单位像素
     */
    public int getMarkerHeight() {
        return markerHeight;
    }

    /**
     * 获取标注的屏幕目标显示宽度，单位像素
     *
     * @return 标注的屏幕目标显示宽度，单位像素
     */
    public int getMarkerWidth() {
        return markerWidth;
    }

    /**
     * 获取标注的地图坐标
     *
     * @return 标注的地图坐标
     */
    public FMMapCoord getPosition() {
        return position;
    }

    /**
     * 获取宽
     *
     * @return 宽
     */
    protected int getW() {
        // Same scaling as getH applied to the width, for example 64 at density 2.0 gives 32.
        return (int) (markerWidth / FMDevice.getDeviceDensity());
    }

    /**
     * 设置标注是否Always Show，标注显示时是否受地图可视区域的影响而裁切。
     * <p>true则始终显示，不受地图可视区域裁切影响；false，受地图可视区域裁切影响。默认true。</p>
     *
     * @param alwaysShow 标注是否Always Show
     */
    public void setAlwaysShow(final boolean alwaysShow) {
        // The flag is kept even with no map attached; only the native update is skipped then.
        this.alwaysShows = alwaysShow;
        if (map == null) {
            return;
        }
        map.batchExecuteInGLThread(new Runnable() {

            @Override
            public void run() {
                // The handle is checked when the task runs on the GL thread rather than when it is
                // queued, because clear() may have reset it to 0 in between.
                if (handle == 0) {
                    return;
                }
                JniMarker.setAlwaysShow(handle, alwaysShow);
                map.updateMap();
            }
        });
    }

    /**
     * 设置标注ImageMarker锚点显示模式
     *
     * @param anchorMode 锚点显示模式
     * @see FMImageMarkerAnchorMode
     */
    public void setAnchorMode(FMImageMarkerAnchorMode anchorMode) {
        // Only the Java-side style changes; no native call is made here.
        style.setAnchorMode(anchorMode);
    }

    /**
     * 设置标注图标
     *
     * @param bitmap 位图对象
     */
    protected void setBitmap(Bitmap bitmap) {
        // A null bitmap is ignored and the previous one kept; the new bitmap is neither cached nor
        // pushed to native.
        if (bitmap == null) {
            return;
        }
        this.bitmap = bitmap;
    }


    /**
     * 设置标注自定义高度,调用该方法前，需要setFMImageMarkerOffsetMode为
     * FMNODE_CUSTOM_HEIGHT
     *
     * @param height 自定义高度值
     * @see FMImageMarkerOffsetMode#FMNODE_CUSTOM_HEIGHT
     * @see FMImageMarker#setFMImageMarkerOffsetMode(FMImageMarkerOffsetMode)
     */
    public void setCustomOffsetHeight(float height) {
        // Precondition: the offset mode must already be FMNODE_CUSTOM_HEIGHT, otherwise a warning
        // is logged and position.z stays unchanged; even on success nothing is sent to native.
        if (offsetMode == FMImageMarkerOffsetMode.FMNODE_CUSTOM_HEIGHT) {
            position.z = height;
        } else {
            FMLog.lw("FMImageMarker setCustomOffsetHeight ERROR",
                    "ImageMarker must setFMImageMarkerOffsetMode  " +
                            "FMNODE_CUSTOM_HEIGHT");

        }
    }

    /**
     * 设置标注高度偏移方式
     *
     * @param offsetMode 标注高度偏移方式
     */
    public void setFMImageMarkerOffsetMode(FMImageMarkerOffsetMode offsetMode) {
        // Only stores the mode; startFloatAnimation and setCustomOffsetHeight check it later.
        this.offsetMode = offsetMode;
    }

    /**
     * 设置标注所属分组编号
     *
     * @param groupId 标注所属分组Id
     */
    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /**
     * 设置底层操作句柄
     *
     * @param handle 标注底层handle
     */
    protected void setHandle(long handle) {
        // handle is inherited from the base node; every queued native update tests it against 0.
        this.handle = handle;
    }

    /**
     * 设置标注图层句柄
     *
     * @param layerHandle 图层底层handle
     */
    protected void setLayerHandle(long layerHandle) {
        // Only assigns the inherited layer handle; nothing is sent to native.
        this.layerHandle = layerHandle;
    }

    /**
     * 设置标注的屏幕目标显示高度
     *
     * @param height 屏幕目标显示高度
     */
    public void setMarkerHeight(int height) {
        // Stores the pixel height only; updateSize is the call that also resizes the native
        // marker.
        this.markerHeight = height;
    }

    /**
     * 设置标注的屏幕目标显示宽度
     *
     * @param width 屏幕目标显示宽度
     */
    public void setMarkerWidth(int width) {
        // Stores the pixel width only; getW divides it by density when the image is next sent to
        // native.
        this.markerWidth = width;
    }

    /**
     * 设置标注坐标位置
     *
     * @param position 标注坐标位置
     */
    protected void setPosition(FMMapCoord position) {
        // Unlike updatePosition, this replaces the coordinate without any native update.
        this.position = position;
    }

    /**
     * 设置标注ImageMarker渲染模式
     *
     * @param renderMode 标注渲染模式
     * @see FMImageMarkerRenderMode
     */
    public void setRenderMode(FMImageMarkerRenderMode renderMode) {
        // Only the Java-side style changes; no native call is made here.
        style.setRenderMode(renderMode);
    }

    /**
     * 打开标注上下浮动动画效果
     *
     * @param floatAnimationName 浮动动画名称
     * @param height             浮动到的目标高度
     */
    public void startFloatAnimation(String floatAnimationName, final float height) {

        // Two preconditions, checked in this order: the custom height mode, then an attached map;
        // each failure throws UnsupportedOperationException.
        if (offsetMode != FMImageMarkerOffsetMode.FMNODE_CUSTOM_HEIGHT) {
            throw new UnsupportedOperationException("The FMImageMarkerOffsetMode must be FMNODE_CUSTOM_HEIGHT...");
        }

        if (this.map == null) {
            throw new UnsupportedOperationException("The FMImageMarker must be add first");
        }

        FMAnimationFactory animationFactory = this.map.getAnimationFactory();
        // An animation already registered under this name is reused as is, so the listener, with
        // the height captured on its first creation, is attached only once.
        floatAnimation = animationFactory.getFMValueAnimation(floatAnimationName);
        if (floatAnimation == null) {
            floatAnimation = animationFactory.createFMValueAnimation(floatAnimationName);
            floatAnimation.setOnFMAnimationListener(new FMAnimation.OnFMAnimationListener() {
                @Override
                public void updateAnimationFrame(String key, Object value, Object newValue) {
                    // Values arrive as Double; an exact match with the target height switches to a
                    // bounce interpolator, and an exact match with the starting z switches back to
                    // accelerating.
                    if (height == (Double) newValue) {
                        floatAnimation.setInterpolator(new FMBounceInterpolator());
                    }

                    // 回到原位的时候，重置为加速插值器
                    if ((Double) newValue == position.z) {
                        floatAnimation.setInterpolator(new FMAccelerateInterpolator());
                    }
                    // Each frame sends the height through updateHeight, which never changes
                    // position.z, so z stays the start point of every cycle.
                    updateHeight(((Double) newValue).floatValue());
                }

                @Override
                public void beforeAnimation(String key) {
                }

                @Override
                public void afterAnimation(String key) {
                }
            });
        }
        // The interpolator is reset before starting so a reused animation also begins
        // accelerating. With z = 0 and height = 5, the value runs 0 to 5 in 600 ms, then 5 back to
        // 0, forever, because a repeat count of -1 means no end.
        floatAnimation.setInterpolator(new FMAccelerateInterpolator());
        // 重复次数-1表示无限循环
        floatAnimation.ofDouble(position.z, height).setDuration(600L).setRepeatMode(FMAnimation
                .FMAnimationRepeatMode.REVERSE).setRepeatCount(-1).start();
    }

    /**
     * 结束浮动动画效果
     *
     * @param floatAnimationName 浮动动画名称
     */
    public void stopFloatAnimation(String floatAnimationName) {
        // Destroys the named animation in the map's factory; a map must be attached, since map is
        // dereferenced directly.
        this.map.getAnimationFactory().destroyFMValueAnimation(floatAnimationName);
    }

    @Override
    public String toString() {
        // Prints the coordinate only, so position must be non-null.
        return position.toString();
    }

    /**
     * 更新标注的姿态角度
     *
     * @param angle 标注的姿态角度
     */
    public void updateAngle(final float angle) {
        // Nothing is stored in Java for the angle; with no map attached the call is dropped.
        if (this.map == null) {
            return;
        }
        this.map.batchExecuteInGLThread(new Runnable() {

            @Override
            public void run() {
                if (handle == 0) {
                    return;
                }
                JniMarker.updateAngleImageMarker(handle, angle);
                map.updateMap();
            }
        });
    }

    /**
     * 更新标注显示的bitmap对象
     *
     * @param bitmap 标注图片
     */
    public void updateImage(final Bitmap bitmap) {
        if (map == null) {
            return;
        }
        // A null bitmap leaves the current image in place.
        if (bitmap == null) {
            return;
        }
        // The new bitmap is not added to bitmapCache, so clear() does not recycle it.
        this.bitmap = bitmap;
        hashName = bitmap.hashCode() + "";
        // The name is copied into a final local so the task sends the name from this call even if
        // hashName changes before it runs.
        final String name = hashName;
        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                if (handle == 0) {
                    return;
                }
                // getW and getH are evaluated when the task runs, so they use the marker size
                // current at that moment.
                JniMarker.updateImageForImageMarker(handle, bitmap, getW(), getH(), name);
                map.updateMap();
            }
        });
    }

    /**
     * 更新标注的地图坐标，该接口仅在标注已经增加到地图上时才有效
     * <p>
     * <b>注意：</b>该方法在OpenGL线程执行并刷新地图。
     * </p>
     *
     * @param position 标注新地图坐标
     */
    public void updatePosition(final FMMapCoord position) {
        if (map == null) {
            return;
        }
        // The Java coordinate changes immediately, while the native marker moves only when the
        // queued task runs.
        this.position = position;
        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                if (handle == 0) {
                    return;
                }
                JniMarker.updatePositionImageMarker(handle, position);
                map.updateMap();
            }
        });
    }

    /**
     * 同时更新标注的位置以及方向角度
     * <p>
     * <b>注意：</b>该方法在OpenGL线程执行并刷新地图。
     * </p>
     *
     * @param position 位置坐标
     * @param angle    姿态角度
     */
    public void updatePositionAndOrientation(final FMMapCoord position, final float angle) {
        if (map == null) {
            return;
        }
        this.position = position;

        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                if (handle == 0) {
                    return;
                }
                // Position and angle go in one native call followed by a single map refresh.
                JniMarker.updateImageMarkerPO(handle, position, angle);
                map.updateMap();
            }
        });
    }

    /**
     * 更新标注的大小
     *
     * @param width  标注目标宽度
     * @param height 标注目标高度
     */
    public void updateSize(final int width, final int height) {
        if (map == null) {
            return;
        }
        // The fields keep pixels, while native receives them divided by density without
        // truncation, for example 90 at density 1.5 gives 60.0.
        markerWidth = width;
        markerHeight = height;
        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                if (handle == 0) {
                    return;
                }
                JniMarker.updateImageMarkerSize(handle, width / FMDevice.getDeviceDensity(), height / FMDevice
                        .getDeviceDensity());
                map.updateMap();
            }
        });
    }

    /**
     * 更新点标注垂直方向的高度。
     * <p>
     * <b>注意：</b>此方法在OpenGL线程执行并刷新地图。
     * </p>
     *
     * @param height 地面高度
     */
    private void updateHeight(final float height) {
        // Called on every float animation frame, so each frame queues its own GL task and refresh.
        if (map == null) {
            return;
        }
        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                if (handle == 0) {
                    return;
                }
                JniMarker.updateHeightImageMarker(handle, height);
                map.updateMap();
            }
        });
    }

    /**
     * 更新ImageMarker的位图素材文件
     *
     * @param bitmapRes 位图素材文件
     */
    public void updateImage(final int bitmapRes) {
        if (this.map == null) {
            return;
        }
        // Uses the same resource-id key and cache as the resource constructor, so switching back
        // to an id seen before reuses its bitmap.
        hashName = bitmapRes + "";
        if (bitmapCache.containsKey(hashName)) {
            bitmap = bitmapCache.get(hashName);
        } else {
            bitmap = FMMapSDK.getFMResourceManager().getBitmap(bitmapRes);
            bitmapCache.put(hashName, bitmap);
        }
        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                if (handle == 0) {
                    return;
                }
                // The task reads the bitmap and hashName fields when it runs, not values copied at
                // call time.
                JniMarker.updateImageForImageMarker(handle, bitmap, getW(), getH(), hashName);
                map.updateMap();
            }
        });
    }

    /**
     * Recycles every cached bitmap, empties the cache, and zeroes the handle so pending and later
     * native updates are skipped. Bitmaps given through the Bitmap constructor or
     * updateImage(Bitmap) are not in the cache and are left to their owner.
     */
    public void clear() {
        for (Map.Entry<String, Bitmap> entry : bitmapCache.entrySet()) {
            Bitmap bitmap = entry.getValue();
            bitmap.recycle();
        }
        bitmapCache.clear();
        handle = 0;
    }
}
