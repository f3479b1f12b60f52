/*
 * Request tagged FMFACILITY through the superclass that carries a group id, a center coordinate
 * and a float radius, all set only in the constructor and read through getters.
 */
package com.norbetor.android.analysis.search.facility;

import com.norbetor.android.analysis.search.FMSearchAnalysisTable;
import com.norbetor.android.analysis.search.FMSearchRequest;
import com.norbetor.android.map.geometry.FMMapCoord;

/**
 * 查询圆形区域内facility图层相关数据的请求类。
 */
public class FMSearchFacilityByCircleRequest extends FMSearchRequest {

    private int groupId;

    private FMMapCoord centerCoord;

    private float radius;

    /**
     * Radius is stored without checks, so zero or negative values pass through unchanged; the
     * center coordinate is kept by reference.
     */
    public FMSearchFacilityByCircleRequest(int groupId, FMMapCoord centerCoord, float radius) {
        super(FMSearchAnalysisTable.FMFACILITY);
        this.groupId = groupId;
        this.centerCoord = centerCoord;
        this.radius = radius;
    }

    public int getGroupId() {
        return groupId;
    }

    public FMMapCoord getCenterCoord() {
        return centerCoord;
    }

    public float getRadius() {
        return radius;
    }
}
