/*
 * Wraps the native model layer of one group id and caches its models on the Java side.
 * getFMModelLayer asks native code for the layer handle and returns null when there is none.
 * getAll fills the cache from native code on first use, while getCount always asks native code.
 * Taps on a model reach the listener after the map is attached to it, and setRenderMode pushes the
 * mode to native code and refreshes the map.
 */
package com.norbetor.android.map.layer;

import android.view.MotionEvent;

import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.FMRenderMode;
import com.norbetor.android.map.event.FMGesture;
import com.norbetor.android.map.marker.FMModel;
import com.norbetor.android.map.marker.FMNode;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 模型图层，管理地图中的模型对象{@link FMModel}。
 * 模型图层中的模型对象可通过FMModelLayer类的getAll方法获取。
 * 渲染模式详见{@link #setRenderMode(FMRenderMode)}、{@link #getRenderMode()}方法。
 */

public final class FMModelLayer extends FMLayer {

    @Override
    public void removeAll() {
    }

    private ArrayList<FMModel> models = new ArrayList<FMModel>();
    /**
     * Stored only on the Java side; getRenderMode returns this value rather than one read back
     * from native code.
     */
    private FMRenderMode renderMode = FMRenderMode.RENDER_MODE_NORMAL;

    protected FMModelLayer(long layerHandle) {
        super(null, layerHandle);
    }

    protected FMModelLayer(FMMap map, long layerHandle, int groupId) {
        super(map, layerHandle);
        this.groupId = groupId;
    }

    /**
     * 获取模型图层对象
     *
     * @param map     FMMap对象
     * @param groupId 唯一标示
     * @return {@link com.norbetor.android.map.layer.FMModelLayer}
     */
    protected static FMModelLayer getFMModelLayer(FMMap map, int groupId) {
        // A zero handle means the group has no model layer, and null is returned instead of a
        // layer.
        long layerHandle = JniModelLayer.getFMModelLayer(map.getViewHandle(), groupId);
        if (layerHandle == 0) {
            return null;
        }
        return new FMModelLayer(map, layerHandle, groupId);
    }

    protected void add(FMModel node) {
        // Duplicates by equals are ignored; a new model gets the map before it is cached.
        if (models.contains(node)) {
            return;
        }
        node.setFMMap(map);
        models.add(node);
    }

    /**
     * 获取模型列表
     *
     * @return {@link ArrayList<FMModel>}
     */
    public ArrayList<FMModel> getAll() {
        // delay to init the models.
        if (models.isEmpty()) {
            // The cache loads only while it is empty, so if native code returns no models the
            // query repeats on every call. A model added through add before the first getAll also
            // makes the cache non-empty, and the native list is then never loaded.
            Iterator<FMModel> iterator = JniModelLayer.getFMModels(handle, map.getDBHandle()).iterator();
            while (iterator.hasNext()) {
                FMModel node = iterator.next();
                node.setFMMap(map);
                models.add(node);
            }
        }
        return models;
    }

    /**
     * 获取模型数量
     *
     * @return 模型数量
     */
    public int getCount() {
        if (handle == 0) {
            return 0;
        }
        // Counts in native code, so the result can differ from getAll().size() when models were
        // added through add.
        return JniModelLayer.getCount(handle);
    }

    /**
     * 获取模型渲染模式
     * <pre></pre>
     * 默认 模型渲染模式为正常渲染；
     *
     * @return {@link FMRenderMode} 渲染模式
     */
    public FMRenderMode getRenderMode() {
        return renderMode;
    }

    @Override
    public boolean onGesture(FMGesture gesture, Object target,
                             MotionEvent event1, MotionEvent event2, float velocityX,
                             float velocityY, float distanceX, float distanceY) {

        if (listener == null) {
            return false;
        }
        // target must be an FMNode; the map is set on it before the listener sees it.
        FMNode model = (FMNode) target;
        model.setFMMap(map);
        if (gesture == FMGesture.SINGLETAP) {
            return listener.onClick(model);
        } else if (gesture == FMGesture.LONGPRESS) {
            return listener.onLongPress(model);
        }
        return false;
    }

    /**
     * 设置模型渲染模式
     * <pre></pre>
     * 默认选用的是正常渲染模式。
     *
     * @param renderMode {@link FMRenderMode}
     */
    public void setRenderMode(FMRenderMode renderMode) {
        this.renderMode = renderMode;
        // The native mode comes from renderMode.getMode(), and the map redraws right after.
        JniModelLayer.setRenderMode(handle, renderMode.getMode());
        map.updateMap();
    }
}
