/*
 * Request tagged FMMODEL that pairs an array of group ids with one FID string. Both are stored as
 * given, so a null FID or an empty array reaches the getters unchanged.
 */
package com.norbetor.android.analysis.search.model;

import com.norbetor.android.analysis.search.FMSearchAnalysisTable;
import com.norbetor.android.analysis.search.FMSearchRequest;

/**
 * 根据FID查询model图层相关数据的请求类。
 */
public class FMSearchModelByIdRequest extends FMSearchRequest {

    private int[] groupIds;

    private String fid;

    public FMSearchModelByIdRequest(int[] groupIds, String fid) {
        super(FMSearchAnalysisTable.FMMODEL);
        this.groupIds = groupIds;
        this.fid = fid;
    }

    public int[] getGroupIds() {
        return groupIds;
    }

    public String getFID() {
        return fid;
    }
}
