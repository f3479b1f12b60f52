/*
 * Wraps a native building model: it keeps its id, floor group, names, height, center and render
 * mode, and reads or writes its color through JniMarker by handle. flash and stopFlash call
 * addFlashModel and removeFlashModel on the map through reflection, and both return the map's
 * collection of flashing models. A single value animation stored under the key "anim_fm_modelflsh"
 * runs from 0 to 100 on repeat. Each frame sets every model in that collection to the color in its
 * bundle's "newColor", with the frame value as alpha. Two models are equal when their native
 * handles match.
 */
package com.norbetor.android.map.marker;

import android.graphics.Color;

import com.norbetor.android.map.FMFlashOption;
import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.FMRenderMode;
import com.norbetor.android.map.animator.FMAnimation;
import com.norbetor.android.map.animator.FMAnimationFactory;
import com.norbetor.android.map.animator.FMValueAnimation;
import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.utils.FMLog;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 楼块模型标注
 */
public class FMModel extends FMNode {
    /**
     * 楼块ID
     */
    private String fid;
    /**
     * 楼块所在的层id
     */
    private int groupId = -1;

    /**
     * 楼块名称
     */
    private String name;

    /**
     * 楼块英文名称
     */
    private String ename;

    /**
     * 高度
     */
    private int height;

    /**
     * 楼块渲染模式
     *
     * @see FMRenderMode
     */
    private FMRenderMode renderMode = FMRenderMode.RENDER_MODE_NORMAL;

    /**
     * 中心点坐标
     */
    private FMMapCoord centerMapCoord;

    /**
     * 标注图 类型
     */
    private long dataType;

    /**
     * Shared animation fetched from or created in the factory under "anim_fm_modelflsh"; one
     * listener on it drives every flashing model.
     */
    private FMValueAnimation flashAnimation;

    // 闪烁动画容器
    private ConcurrentHashMap<String, FMModel> flashModels;

    /**
     * nodeType 16 marks this node kind; names, height, group and center are filled in later
     * through the protected setters.
     */
    protected FMModel(long handle, String fid, long dataType) {
        this.handle = handle;
        this.fid = fid;
        this.dataType = dataType;
        this.nodeType = 16L;
    }

    @Override
    public boolean equals(Object obj) {
        // Only the native handle is compared, so two wrappers of one engine node are equal even if
        // their Java fields differ.
        if (!(obj instanceof FMModel)) {
            return false;
        }
        FMModel o = (FMModel) obj;
        return this.handle == o.handle;
    }

    /**
     * 开启模型闪烁动画
     *
     * @param option 标注动画
     * @see FMFlashOption
     */
    public void flash(FMFlashOption option) {
        // Does nothing when the model is not attached to a map.
        if (map == null) return;

        // 得到闪烁动画的值动画对象
        flashAnimation = FMAnimationFactory.getFactory().getFMValueAnimation("anim_fm_modelflsh");

        // An existing animation is stopped before the model set changes, and it is started again
        // below.
        if (flashAnimation != null) {
            // 停掉之前的动画
            flashAnimation.stop();
        }

        // The lookup matches the exact declared parameter types, on the runtime class of map only.
        // The current color of this model and the flash color from the option are passed, and the
        // returned collection replaces flashModels.
        try {
            Class<? extends FMMap> cls = map.getClass();
            Method method = cls.getDeclaredMethod("addFlashModel", this.getClass(), int.class, int.class);
            // 禁止安全检测
            method.setAccessible(true);
            // 添加闪烁模型
            flashModels = (ConcurrentHashMap<String, FMModel>) method.invoke(map, this, this.getColor(), option.getColor());
        } catch (Exception e) {
            // On failure, flashModels keeps its previous value, which is null if flash has never
            // succeeded.
            e.printStackTrace();
        }

        // 如果动画不为空，开启动画
        if (flashAnimation != null) {
            flashAnimation.start();
        }

        // Runs only the first time no animation is registered under the key, so the frame listener
        // is attached once and reused afterwards.
        if (flashAnimation == null) {
            flashAnimation = FMAnimationFactory.getFactory().createFMValueAnimation("anim_fm_modelflsh");
            flashAnimation.setOnFMAnimationListener(new FMAnimation.OnFMAnimationListener() {
                @Override
                public void afterAnimation(String key) {

                }

                @Override
                public void beforeAnimation(String key) {

                }

                @Override
                public void updateAnimationFrame(String key, Object startValue, Object endValue) {
                    // endValue is the current value in the 0–100 range set below. For example,
                    // 57.8 becomes alpha 57, so on the 0–255 alpha scale the model never goes
                    // above about 39% opacity.
                    double value = (double) endValue;
                    int alpha = new Double(value).intValue();
                    Iterator<FMModel> iterator = flashModels.values().iterator();
                    while (iterator.hasNext()) {
                        FMModel model = iterator.next();
                        // The target RGB comes from each model's bundle under "newColor"; only its
                        // alpha is replaced by the frame value.
                        int color = model.getBundle().getInt("newColor");
                        // setColor queues one GL task per model on every frame.
                        model.setColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
                    }
                }
            });
        }

        // 开启动画
        flashAnimation.ofDouble(0.0, 100.0).setRepeatMode(FMAnimation.FMAnimationRepeatMode.INFINITE).start();
    }

    /**
     * 获取模型中心点坐标
     */
    public FMMapCoord getCenterMapCoord() {
        return centerMapCoord;
    }

    protected void setCenterMapCoord(FMMapCoord coord) {
        this.centerMapCoord = coord;
    }

    /**
     * 获取模型颜色值
     *
     * @return rgb 颜色值
     */
    public int getColor() {
        // The value is read from the native engine on every call; there is no cached Java field.
        return JniMarker.getFMModelColor(handle);
    }

    public long getDataType() {
        return dataType;
    }

    /**
     * 获取楼块英文名称
     *
     * @return 楼块英文名称
     */
    public String getEname() {
        return ename;
    }

    /**
     * 获取楼块ID
     *
     * @return 楼块ID
     */
    public String getFID() {
        return fid;
    }

    /**
     * 获取标注图所在的楼层分组ID
     *
     * @return 楼层分组ID
     */
    public int getGroupId() {
        return groupId;
    }

    /**
     * 获取模型实际高度
     *
     * @return 模型高度
     */
    public int getHeight() {
        return height;
    }

    /**
     * 获取楼块名称
     *
     * @return 楼块名称
     */
    public String getName() {
        return name;
    }

    /**
     * 获取建筑物模型渲染模式
     *
     * @return 返回模型的渲染模式
     */
    public FMRenderMode getRenderMode() {
        return renderMode;
    }

    protected void setEname(String ename) {
        this.ename = ename;
    }

    /**
     * 设置模型图层分组ID
     *
     * @param groupId 楼层号
     */
    protected void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    protected void setHeight(int height) {
        this.height = height;
    }

    protected void setLayerHandle(long layerHandle) {
        this.layerHandle = layerHandle;
    }

    protected void setName(String name) {
        this.name = name;
    }

    /**
     * 设置模型颜色
     *
     * @param color 模型的颜色值
     */
    public void setColor(final int color) {
        if (map == null) return;

        // Before the theme finishes loading, the call is rejected with a log rather than deferred.
        if (!map.themeIsLoadCompleted()) {
            FMLog.le("FMModel_setColor ERROR",
                    "This method recommended be loaded until the Theme callback success");
            return;
        }
        // A view handle of 0 also drops the call.
        if (map == null || map.getViewHandle() == 0) return;

        // The color is captured and applied on the GL thread, followed by a redraw.
        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                JniMarker.setFMModelColor(handle, color);
                map.updateMap();
            }
        });
    }

    /**
     * 设置模型渲染模式,渲染模式改变时将刷新绘图界面
     *
     * @param renderMode 渲染模式
     */
    public void setRenderMode(FMRenderMode renderMode) {
        // Unlike setColor, this calls the native engine directly on the caller's thread, and it
        // needs map to be set because it calls map.updateMap().
        this.renderMode = renderMode;
        JniMarker.setRenderMode(handle, renderMode.getMode());
        map.updateMap();
    }

    /**
     * 结束模型闪烁动画
     */
    public void stopFlash() {
        // Does nothing when the model is not attached to a map.
        if (map == null) return;

        // 得到闪烁动画的值动画对象
        FMValueAnimation animation = FMAnimationFactory.getFactory().getFMValueAnimation("anim_fm_modelflsh");
        // Only when the shared animation exists, meaning flash has run before, is the model
        // removed from the flashing set.
        if (animation != null) {
            try {
                Class<? extends FMMap> cls = map.getClass();
                // Same exact-signature reflection lookup as in flash, with the model as the only
                // argument.
                Method method = cls.getDeclaredMethod("removeFlashModel", this.getClass());
                // 禁止安全检测
                method.setAccessible(true);
                // 删除一个闪烁模型
                flashModels = (ConcurrentHashMap<String, FMModel>) method.invoke(map, this);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 停掉动画
            if (flashModels.isEmpty()) animation.stop();
        }
    }

    @Override
    public String toString() {
        return "FMModel{" +
                "fid='" + fid + '\'' +
                ", groupId=" + groupId +
                ", name='" + name + '\'' +
                ", ename='" + ename + '\'' +
                ", height=" + height +
                ", centerMapCoord=" + centerMapCoord +
                '}';
    }
}
