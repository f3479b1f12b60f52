/*
 * Carries the parameters of a lookup in the FMEXTERNALMODEL analysis table by a numeric type,
 * narrowed by an array of group ids; the table is fixed in the constructor, and the type and
 * groups can be replaced through the setters.
 */
package com.norbetor.android.analysis.search.externalmodel;

import com.norbetor.android.analysis.search.FMSearchAnalysisTable;
import com.norbetor.android.analysis.search.FMSearchRequest;

/**
 * 根据类型查询fmexternalmodel图层相关数据的请求类。
 */
public class FMSearchExternalModelByTypeRequest extends FMSearchRequest {

    /**
     * 要过滤的组groupId
     */
    private int[] groupIds;

    private long type;

    public FMSearchExternalModelByTypeRequest(int[] groupIds, long type) {
        super(FMSearchAnalysisTable.FMEXTERNALMODEL);
        // Stores the caller's array reference itself, not a copy.
        this.groupIds = groupIds;
        this.type = type;
    }

    /**
     * 过滤的组groupId
     *
     * @return 组groupId
     */
    public int[] getGroupIds() {
        return groupIds;
    }


    /**
     * 要查询的类型
     *
     * @return 要查询的类型
     */
    public long getType() {
        return type;
    }


    /**
     * 要过滤的组groupId
     *
     * @param groupIds 组groupId
     */
    public void setGroupId(int[] groupIds) {
        this.groupIds = groupIds;
    }


    /**
     * 要查询的类型
     *
     * @param type 要查询的类型
     */
    public void setType(long type) {
        this.type = type;
    }
}
