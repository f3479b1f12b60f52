/*
 * Request tagged FMFACILITY that carries several group ids and a long type code. The array is kept
 * by reference, so the caller's later edits show through getGroupIds.
 */
package com.norbetor.android.analysis.search.facility;

import com.norbetor.android.analysis.search.FMSearchAnalysisTable;
import com.norbetor.android.analysis.search.FMSearchRequest;

/**
 * 根据类型查询facility图层相关数据的请求类。
 */
public class FMSearchFacilityByTypeRequest extends FMSearchRequest {

    private int[] groupIds;

    private long type;

    public FMSearchFacilityByTypeRequest(int[] groupIds, long type) {
        super(FMSearchAnalysisTable.FMFACILITY);
        this.groupIds = groupIds;
        this.type = type;
    }

    public int[] getGroupIds() {
        return groupIds;
    }

    public long getType() {
        return type;
    }
}
