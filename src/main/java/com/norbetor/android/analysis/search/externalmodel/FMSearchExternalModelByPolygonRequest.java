/*
 * Request that tags itself FMEXTERNALMODEL through the superclass and carries one group id plus
 * the polygon's vertex list, both set only in the constructor.
 */
package com.norbetor.android.analysis.search.externalmodel;

import com.norbetor.android.analysis.search.FMSearchAnalysisTable;
import com.norbetor.android.analysis.search.FMSearchRequest;
import com.norbetor.android.map.geometry.FMMapCoord;

import java.util.ArrayList;

/**
 * 查询多边形区域内fmexternalmodel图层相关数据的请求类。
 */
public class FMSearchExternalModelByPolygonRequest extends FMSearchRequest {

    private int groupId;

    private ArrayList<FMMapCoord> points;

    /**
     * The points list is stored as passed, not copied, so later edits by the caller show through
     * getPoints.
     */
    public FMSearchExternalModelByPolygonRequest(int groupId, ArrayList<FMMapCoord> points) {
        super(FMSearchAnalysisTable.FMEXTERNALMODEL);
        this.groupId = groupId;
        this.points = points;
    }

    public int getGroupId() {
        return groupId;
    }

    public ArrayList<FMMapCoord> getPoints() {
        return points;
    }
}
