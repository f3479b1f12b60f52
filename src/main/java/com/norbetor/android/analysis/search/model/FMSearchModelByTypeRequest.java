/*
 * Request tagged FMMODEL that carries a group-id array and a long type code. The array is shared
 * with the caller, not copied, so editing it afterwards changes what getGroupIds returns.
 */
package com.norbetor.android.analysis.search.model;

import com.norbetor.android.analysis.search.FMSearchAnalysisTable;
import com.norbetor.android.analysis.search.FMSearchRequest;

/**
 * 根据类型查询model图层相关数据的请求类。
 */
public class FMSearchModelByTypeRequest extends FMSearchRequest {

    private int[] groupIds;

    private long type;

    public FMSearchModelByTypeRequest(int[] groupIds, long type) {
        super(FMSearchAnalysisTable.FMMODEL);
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
