/*
 * Keeps one layer object per floor group for each layer kind, building it on first request and
 * returning the cached instance afterwards, and also records it in a per-group list. The line and
 * location layers are single map-wide instances. Image, text, polygon, line and location layers
 * are built here and get their native handle later through a job queued on the GL thread, which
 * then refreshes the map. The other kinds come from their own static factories. Models are read
 * from the native layer in one pass over every group ID on the first model query, then indexed by
 * group and by FID.
 */
package com.norbetor.android.map.layer;

import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.map.marker.FMExternalModel;
import com.norbetor.android.map.marker.FMModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 图层管理器
 */
public final class FMLayerProxy {
    /**
     * 图层对象
     */
    private HashMap<Integer, FMImageLayer> imageLayers = new HashMap<Integer, FMImageLayer>();
    private HashMap<Integer, FMTextLayer> textLayers = new HashMap<Integer, FMTextLayer>();
    private HashMap<Integer, FMPolygonLayer> polygonLayers = new HashMap<Integer, FMPolygonLayer>();
    private HashMap<Integer, FMModelLayer> modelLayers = new HashMap<Integer, FMModelLayer>();
    private HashMap<Integer, FMFacilityLayer> facilityLayers = new HashMap<Integer, FMFacilityLayer>();
    private HashMap<Integer, FMExternalModelLayer> externalModelLayers = new HashMap<Integer, FMExternalModelLayer>();
    private HashMap<Integer, FMExtentLayer> extentLayers = new HashMap<Integer, FMExtentLayer>();
    private HashMap<Integer, FMGroundLayer> groundLayers = new HashMap<Integer, FMGroundLayer>();
    private HashMap<Integer, FMLabelLayer> labelLayers = new HashMap<Integer, FMLabelLayer>();
    private FMLineLayer lineLayer;
    private FMLocationLayer locationLayer;
    /**
     * Each layer made by a per-group getter is added here once, in creation order; the line and
     * location layers are not added because they belong to no group.
     */
    private HashMap<Integer, ArrayList<FMLayer>> layersByGroup = new HashMap<Integer, ArrayList<FMLayer>>();
    /**
     * Filled only by loadModels; an empty map is how the model queries tell that loading has not
     * happened yet.
     */
    private HashMap<Integer, ArrayList<FMModel>> modelsByGroup = new HashMap<Integer, ArrayList<FMModel>>();
    /**
     * Keyed by model FID across all groups; if a later group returns a model with an FID already
     * present, the later model replaces the earlier entry.
     */
    private HashMap<String, FMModel> modelsByFid = new HashMap<String, FMModel>();


    /**
     * Supplies the group ID list, the native view and DB handles, GL-thread execution and map
     * refresh to every layer and query made here.
     */
    private final FMMap map;

    /**
     * 图层依赖于地图
     *
     * @param map 地图对象
     */
    protected FMLayerProxy(FMMap map) {
        this.map = map;
    }

    /**
     * 清空图层管理器内存
     */
    public void clearAll() {
        // Only Java-side references are dropped; the next getter call builds a new layer object,
        // and the next model query reloads everything from the native layer.
        imageLayers.clear();
        textLayers.clear();
        polygonLayers.clear();
        modelLayers.clear();
        facilityLayers.clear();
        extentLayers.clear();
        externalModelLayers.clear();
        groundLayers.clear();
        labelLayers.clear();
        layersByGroup.clear();
        modelsByGroup.clear();
        modelsByFid.clear();
        lineLayer = null;
        locationLayer = null;
    }

    /**
     * 获取当前楼层下所有范围线图层
     *
     * @param groupId 楼层业务ID
     */
    public FMExtentLayer getFMExtentLayer(int groupId) {
        // A groupId outside the map's range throws instead of returning null, so callers must pass
        // an ID from the loaded map.
        if (!isGroupIdValid(groupId)) {
            throw new UnsupportedOperationException("FMExtentLayer getFMExtentLayer wrong, map is not contains this groupId");
        }
        FMExtentLayer lineLayer = null;
        // Creation happens only when nothing is cached; the result is read back from the map, so a
        // null from the factory is returned now and creation is retried on the next call.
        if (extentLayers.get(groupId) == null) {
            lineLayer = FMExtentLayer.getFMExtentLayer(map, groupId);
            extentLayers.put(groupId, lineLayer);
            addLayerToGroup(groupId, lineLayer);
        }
        return extentLayers.get(groupId);
    }

    /**
     * 获取外置模型图层
     *
     * @param groupId 楼层业务ID
     */
    public FMExternalModelLayer getFMExternalModelLayer(int groupId) {
        if (!isGroupIdValid(groupId)) {
            throw new UnsupportedOperationException("FMExternalModelLayer getFMExternalModelLayer wrong, map is not contains this groupId");
        }
        FMExternalModelLayer layer = null;
        if (externalModelLayers.get(groupId) == null) {
            layer = FMExternalModelLayer.getFMExternalModelLayer(map, groupId);
            externalModelLayers.put(groupId, layer);
            addLayerToGroup(groupId, layer);
        }
        return externalModelLayers.get(groupId);
    }

    /**
     * 创建设施图层
     *
     * @param groupId 楼层业务ID
     */
    public FMFacilityLayer getFMFacilityLayer(int groupId) {
        // Unlike most getters here, no range check is made, so any int groupId gets a layer
        // created and cached.
        FMFacilityLayer markerLayer = null;
        if (facilityLayers.get(groupId) == null) {
            markerLayer = FMFacilityLayer.getFMFacilityLayer(map, groupId);
            facilityLayers.put(groupId, markerLayer);
            addLayerToGroup(groupId, markerLayer);
        }

        return facilityLayers.get(groupId);
    }

    /**
     * 创建地面地图图层(参考底图)
     *
     * @param groupId 楼层业务ID
     */
    public FMGroundLayer getFMGroundLayer(int groupId) {
        if (!isGroupIdValid(groupId)) {
            throw new UnsupportedOperationException("FMExtentLayer getFMExtentLayer wrong, map is not contains this groupId");
        }
        FMGroundLayer lineLayer = null;
        if (groundLayers.get(groupId) == null) {
            lineLayer = FMGroundLayer.getFMGroundLayer(map, groupId);
            groundLayers.put(groupId, lineLayer);
            addLayerToGroup(groupId, lineLayer);
        }
        return groundLayers.get(groupId);
    }

    /**
     * 创建图片标注图层
     */
    public FMImageLayer getFMImageLayer(final int groupId) {
        if (!isGroupIdValid(groupId)) {
            throw new UnsupportedOperationException("FMImageLayer creat wrong, map is not contains this groupId");
        }
        if (imageLayers.get(groupId) == null) {
            // The layer object is returned at once, but its native handle is set only later when
            // the queued GL-thread job runs.
            final FMImageLayer imageLayer = new FMImageLayer(map, groupId);
            initLayerHandle(imageLayer);
            imageLayers.put(groupId, imageLayer);
            addLayerToGroup(groupId, imageLayer);
        }
        return imageLayers.get(groupId);
    }

    /**
     * 创建名称标注图层
     *
     * @param groupId 楼层业务ID
     */
    public FMLabelLayer getFMLabelLayer(int groupId) {
        // As with the facility layer, no range check is made before creating and caching the
        // layer.
        FMLabelLayer layer = null;
        if (labelLayers.get(groupId) == null) {
            layer = FMLabelLayer.getFMLabelLayer(map, groupId);
            labelLayers.put(groupId, layer);
            addLayerToGroup(groupId, layer);
        }
        return labelLayers.get(groupId);
    }

    /**
     * 创建线图层
     */
    public FMLineLayer getFMLineLayer() {
        if (lineLayer == null) {
            // Built once for the whole map rather than per group and kept out of layersByGroup;
            // its handle is set later by initLayerHandle.
            lineLayer = new FMLineLayer(0L, map);
            initLayerHandle(lineLayer);
        }
        return lineLayer;
    }

    /**
     * 创建定位图层
     *
     */
    public FMLocationLayer getFMLocationLayer() {
        if (locationLayer == null) {
            // Same single-instance rule as the line layer; the handle is assigned on the GL thread
            // after this returns.
            locationLayer = new FMLocationLayer(0L, this.map, 1);
            initLayerHandle(locationLayer);
        }
        return locationLayer;
    }

    /**
     * 获取模型图层
     *
     * @param groupId 楼层业务ID
     */
    public FMModelLayer getFMModelLayer(final int groupId) {
        if (!isGroupIdValid(groupId)) {
            throw new UnsupportedOperationException("FMModelLayer getFMModelLayer wrong, map is not contains this groupId");
        }
        FMModelLayer layer = null;
        if (modelLayers.get(groupId) == null) {
            layer = FMModelLayer.getFMModelLayer(map, groupId);
            modelLayers.put(groupId, layer);
            addLayerToGroup(groupId, layer);
        }
        return modelLayers.get(groupId);
    }

    /**
     * 获取填充图层
     */
    public FMPolygonLayer getFMPolygonLayer(final int groupId) {
        if (!isGroupIdValid(groupId)) {
            throw new UnsupportedOperationException("FMPolygonLayer creat wrong, map is not contains this groupId");
        }
        if (polygonLayers.get(groupId) == null) {
            final FMPolygonLayer surfaceLayer = new FMPolygonLayer(map, groupId);
            initLayerHandle(surfaceLayer);

            polygonLayers.put(groupId, surfaceLayer);
            addLayerToGroup(groupId, surfaceLayer);
        }
        return polygonLayers.get(groupId);
    }

    /**
     * 获取文本图层
     */
    public FMTextLayer getFMTextLayer(final int groupId) {
        if (!isGroupIdValid(groupId)) {
            throw new UnsupportedOperationException("FMTextLayer creat wrong, map is not contains this groupId");
        }
        if (textLayers.get(groupId) == null) {
            final FMTextLayer textLayer = new FMTextLayer(map, groupId);
            initLayerHandle(textLayer);

            textLayers.put(groupId, textLayer);
            addLayerToGroup(groupId, textLayer);
        }
        return textLayers.get(groupId);
    }

    /**
     * 获取当前楼层的图层列表
     *
     * @param groupId 楼层业务ID
     */
    public ArrayList<FMLayer> getLayers(int groupId) {
        // Returns null for a group on which no per-group getter has been called yet.
        return layersByGroup.get(groupId);
    }

    /**
     * 查询对应 FID 的外置模型对象
     *
     * @param fid 外置模型唯一标识
     * @return 外置模型模型对象
     */
    public FMExternalModel queryFMExternalModelByFid(String fid) {
        // Not cached: each call goes to the native layer with both the view and DB handles and
        // returns a model object.
        return JniLayer.getExternalModelWithFid(map.getViewHandle(), map.getDBHandle(), fid);
    }

    /**
     * 查询指定范围内的所有外置模型FID
     *
     * @param groupId 楼层ID
     * @param coords  区域顶点集合
     * @return 外置模型FID集合
     */
    public ArrayList<String> queryFMExternalModelByZone(int groupId, ArrayList<FMMapCoord> coords) {
        // Uses only the DB handle and returns FIDs, not objects; those can be passed one by one to
        // queryFMExternalModelByFid.
        return JniLayer.getExternalModelIdsByZone(map.getDBHandle(), groupId, coords);
    }

    /**
     * 根据模型 FID 查询模型对象
     *
     * @param fid 模型 FID
     * @return 模型对象
     */
    public FMModel queryFMModelByFid(String fid) {
        // The first query loads models for every group. If loading leaves the map empty, for
        // example when no group yields models, each later call loads again. An unknown FID gives
        // null.
        if (modelsByGroup.isEmpty()) {
            loadModels();
        }
        return modelsByFid.get(fid);
    }

    /**
     * 按楼层 ID 读取模型对象
     *
     * @param groupID 地图楼层(楼层)
     * @return 模型对象集合
     */
    public ArrayList<FMModel> queryFMModels(int groupID) {
        if (modelsByGroup.isEmpty()) {
            loadModels();
        }
        // Returns null for a groupID that is not among the map's group IDs.
        return modelsByGroup.get(groupID);
    }

    /**
     * For group IDs {1, 2} where group 1 yields models A and B, modelsByFid gets A and B, and
     * modelsByGroup gets 1 -> [A, B], then group 2's list. Each model has the map attached before
     * it is indexed.
     */
    private void loadModels() {
        for (int i = 0, length = map.getMapGroupIds().length; i < length; i++) {
            int groupID = map.getMapGroupIds()[i];
            ArrayList<FMModel> models = JniLayer.getModels(map.getViewHandle(), map.getDBHandle(), groupID);
            for (int j = 0; j < models.size(); j++) {
                models.get(j).setFMMap(map);
                modelsByFid.put(models.get(j).getFID(), models.get(j));
            }
            modelsByGroup.put(groupID, models);
        }
    }

    /**
     * 判断所输入的groupId是否在地图数据包范围内
     *
     * @param groupId 楼层业务ID
     */
    private boolean isGroupIdValid(int groupId) {
        // Treats the first and last entries as the bounds and makes only a range test, so with IDs
        // {1, 3, 5} the value 4 passes and 6 fails.
        int[] groupIds = map.getMapGroupIds();
        if ((groupId >= groupIds[0]) && (groupId <= groupIds[groupIds.length - 1])) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 初始化图层句柄
     */
    private void initLayerHandle(final FMLayer target) {
        // Queued rather than run now, so the caller gets the layer before its handle exists. A
        // type not matched below gets no handle, but the map is still refreshed.
        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                if (target instanceof FMLineLayer) {
                    FMLineLayer targetLineLayer = (FMLineLayer) target;
                    // Visibility is read before the handle is set and applied again after it, so a
                    // visibility chosen while the layer had no handle reaches the native layer.
                    boolean targetVisible = targetLineLayer.isVisible;
                    long lineLayerHandle = JniLineLayer.getOrCreateLineLayer(map.getViewHandle());
                    // A zero handle means no native layer was obtained; returning here leaves the
                    // layer without a handle and skips the map refresh.
                    if (lineLayerHandle == 0) {
                        return;
                    }
                    targetLineLayer.setLayerHandle(lineLayerHandle);
                    targetLineLayer.setVisible(targetVisible);
                } else if (target instanceof FMImageLayer) {
                    FMImageLayer targetImageLayer = (FMImageLayer) target;
                    boolean targetVisible = targetImageLayer.isVisible;
                    // Image, text and polygon layers are created natively per group using the
                    // layer's own group ID, while the line and location layers take only the view
                    // handle.
                    long imageLayerHandle = JniImageMarkerLayer.createImageMarkerLayer(map.getViewHandle(), targetImageLayer.getLayerGroupId());
                    if (imageLayerHandle == 0) {
                        return;
                    }
                    targetImageLayer.setLayerHandle(imageLayerHandle);
                    targetImageLayer.setVisible(targetVisible);
                } else if (target instanceof FMLocationLayer) {
                    FMLocationLayer targetLocationLayer = (FMLocationLayer) target;
                    boolean targetVisible = targetLocationLayer.isVisible;
                    long locationLayerHandle = JniLocationLayer.createLoactionLayer(map.getViewHandle());
                    if (locationLayerHandle == 0) {
                        return;
                    }
                    targetLocationLayer.setLayerHandle(locationLayerHandle);
                    targetLocationLayer.setVisible(targetVisible);
                } else if (target instanceof FMTextLayer) {
                    FMTextLayer targetTextLayer = (FMTextLayer) target;
                    boolean targetVisible = targetTextLayer.isVisible;
                    long textLayerHandle = JniTextLayer.createTextLayer(map.getViewHandle(), targetTextLayer.getLayerGroupId());
                    if (textLayerHandle == 0) {
                        return;
                    }
                    targetTextLayer.setLayerHandle(textLayerHandle);
                    targetTextLayer.setVisible(targetVisible);
                } else if (target instanceof FMPolygonLayer) {
                    FMPolygonLayer targetSurfaceLayer = (FMPolygonLayer) target;
                    boolean targetVisible = targetSurfaceLayer.isVisible;
                    long surfaceLayerHandle = JniSurfaceLayer.createLayer(map.getViewHandle(), targetSurfaceLayer.getLayerGroupId());
                    if (surfaceLayerHandle == 0) {
                        return;
                    }
                    targetSurfaceLayer.setLayerHandle(surfaceLayerHandle);
                    targetSurfaceLayer.setVisible(targetVisible);
                }
                // Runs once per layer whose handle was set, so making several layers in a row
                // queues several refreshes.
                map.updateMap();
            }
        });
    }

    /**
     * Appends the layer to its group's list, creating the list on first use; the contains check
     * keeps the same layer from being listed twice.
     */
    private void addLayerToGroup(int groupId, FMLayer layer) {
        ArrayList<FMLayer> lys = layersByGroup.get(groupId);
        if (lys != null) {
            if (!lys.contains(layer)) {
                lys.add(layer);
            }
        } else {
            lys = new ArrayList<FMLayer>();
            lys.add(layer);
            layersByGroup.put(groupId, lys);
        }
    }
}
