/*
 * Attaches the bubble to a map node instead of a fixed coordinate. A target is set first, and line
 * markers are rejected. Each open then reads the node's group id, position and depth through
 * setPosition and repositions the bubble before the base class shows it. Depth is chosen per node
 * type: image and text markers follow their offset mode, while location markers, models and
 * facilities use a fixed z type for their kind.
 */
package com.norbetor.android.widget;

import android.view.View;

import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.FMMapCoordZType;
import com.norbetor.android.map.FMMapView;
import com.norbetor.android.map.FMTextureView;
import com.norbetor.android.map.marker.FMFacility;
import com.norbetor.android.map.marker.FMImageMarker;
import com.norbetor.android.map.marker.FMLineMarker;
import com.norbetor.android.map.marker.FMLocationMarker;
import com.norbetor.android.map.marker.FMModel;
import com.norbetor.android.map.marker.FMNode;
import com.norbetor.android.map.marker.FMTextMarker;

/**
 *
 * 节点气泡。
 *
 * 设置像素偏移量，x正数为向右，y正数为向下。
 */

public class FMNodeInfoWindow extends FMInfoWindow {

    /**
     * 要显示气泡 node
     */
    protected FMNode mTarget;

    /**
     * map view
     */
    public FMNodeInfoWindow(FMMapView mapView) {
        super(mapView);
    }

    /**
     * texture view
     */
    public FMNodeInfoWindow(FMTextureView textureView) {
        super(textureView);
    }

    /**
     * 由外部布局
     */
    public FMNodeInfoWindow(FMMapView mapView, int layoutId) {
        super(mapView, layoutId);
    }

    /**
     * 由外部布局
     */
    public FMNodeInfoWindow(FMTextureView textureView, int layoutId) {
        super(textureView, layoutId);
    }

    /**
     * 由外部自定义气泡内布局
     */
    public FMNodeInfoWindow(FMMapView mapView, View view) {
        super(mapView, view);
    }


    /**
     * 由外部自定义气泡内布局
     */
    public FMNodeInfoWindow(FMTextureView textureView, View view) {
        super(textureView, view);
    }

    /**
     * 设置气泡的位置，以及ZValue。由于各个node 锚点可能不同，所以这里把各自的坐标、ZValue显示指定
     */
    private void setPosition() {
        // Image markers also shift the bubble up by the marker height in pixels, so it sits above
        // the image rather than over its anchor; every mode sets this offset.
        if (mTarget instanceof FMImageMarker) {
            FMImageMarker marker = (FMImageMarker) mTarget;
            mGroupId = marker.getGroupId();
            mPosition = marker.getPosition();

            if (marker.getFMImageMarkerOffsetMode() == FMImageMarker.FMImageMarkerOffsetMode.FMNODE_MODEL_ABOVE) {
                mZValue = FMMap.getZValueByZType(FMMapCoordZType.MAPCOORDZ_MARKER_MODEL);
                this.setOffset(0, -marker.getMarkerHeight());
            } else if (marker.getFMImageMarkerOffsetMode() == FMImageMarker.FMImageMarkerOffsetMode.FMNODE_EXTENT_ABOVE) {
                mZValue = FMMap.getZValueByZType(FMMapCoordZType.MAPCOORDZ_MARKER_EXTENT);
                this.setOffset(0, -marker.getMarkerHeight());
            } else {
                // Any other offset mode uses the marker's own z coordinate.
                mZValue = marker.getPosition().z;
                this.setOffset(0, -marker.getMarkerHeight());
            }

        } else if (mTarget instanceof FMLocationMarker) {
            // The branches other than image markers leave the offset alone, so an offset left by
            // an earlier image target or a setOffset call still applies.
            FMLocationMarker marker = (FMLocationMarker) mTarget;
            mGroupId = marker.getGroupId();
            mPosition = marker.getPosition();
            mZValue = FMMap.getZValueByZType(FMMapCoordZType.MAPCOORDZ_LOCATION);
        } else if (mTarget instanceof FMModel) {
            FMModel model = (FMModel) mTarget;
            mGroupId = model.getGroupId();
            // Models are anchored at their center coordinate rather than at a position.
            mPosition = model.getCenterMapCoord();
            mZValue = FMMap.getZValueByZType(FMMapCoordZType.MAPCOORDZ_MODEL);
        } else if (mTarget instanceof FMTextMarker) {
            FMTextMarker marker = (FMTextMarker) mTarget;
            mGroupId = marker.getGroupId();
            mPosition = marker.getPosition();
            if (marker.getFMTextMarkerOffsetMode() == FMTextMarker.FMTextMarkerOffsetMode.FMNODE_MODEL_ABOVE) {
                mZValue = FMMap.getZValueByZType(FMMapCoordZType.MAPCOORDZ_MARKER_MODEL);
            } else if (marker.getFMTextMarkerOffsetMode() == FMTextMarker.FMTextMarkerOffsetMode.FMNODE_EXTENT_ABOVE) {
                mZValue = FMMap.getZValueByZType(FMMapCoordZType.MAPCOORDZ_MARKER_EXTENT);
            } else {
                mZValue = marker.getPosition().z;
            }
        }else if(mTarget instanceof FMFacility){
            FMFacility marker = (FMFacility) mTarget;
            mGroupId = marker.getGroupId();
            mPosition = marker.getPosition();
            mZValue = FMMap.getZValueByZType(FMMapCoordZType.MAPCOORDZ_FACILITY);
        }
        // A target of none of these types, or null, keeps the previous group, position and depth
        // for this update.
        update();
    }

    /**
     * 获取气泡依附的 node
     */
    public FMNode getTarget() {
        return mTarget;
    }

    /**
     *  打开气泡，跟随地图移动
     */
    @Override
    public void open() {
        // Unlike the base class, open() always follows the map and ignores the stored follow flag.
        if (mTarget == null)
            throw new RuntimeException("node is null...");
        open(true);
    }

    /**
     * 打开气泡
     * true表示跟随地图移动，false则不跟随移动
     */
    @Override
    public void open(boolean follow) {
        // Reading the node on every open picks up any movement of the node since the last open.
        setPosition();
        super.open(follow);
    }

    /**
     * 根据 target 打开 气泡
     */
    public void openOnTarget(FMNode target) {
        // The target check runs first, so a line marker throws before anything is shown.
        setTarget(target);
        open();
    }


    /**
     * 设置气泡依附对象
     */
    public void setTarget(FMNode node) {
        // Null passes this check because instanceof is false for null; open() rejects it later.
        if (node instanceof FMLineMarker)
            throw new IllegalArgumentException("the target can't be this type");
        mTarget = node;
    }
}
