/*
 * Carries the parameters of a lookup in the FMEXTERNALMODEL analysis table by a single fid,
 * narrowed by an array of group ids; the constructor fixes the table through FMSearchRequest, and
 * both values can be replaced later through the setters.
 */
package com.norbetor.android.analysis.search.externalmodel;

import com.norbetor.android.analysis.search.FMSearchAnalysisTable;
import com.norbetor.android.analysis.search.FMSearchRequest;

/**
 * 根据fid查询fmexternalmodel图层的请求类。
 */
public class FMSearchExternalModelByIdRequest extends FMSearchRequest {

    private String fid;

    /**
     * 要过滤的组Groupid
     */
    private int[] groupIds;

    public FMSearchExternalModelByIdRequest(int[] groupIds, String fid) {
        super(FMSearchAnalysisTable.FMEXTERNALMODEL);
        // Keeps the caller's array reference rather than a copy, so later changes the caller makes
        // to that array show through getGroupIds.
        this.groupIds = groupIds;
        this.fid = fid;
    }

    /**
     * 根据Fid，查询对应的外部模型数据
     *
     * @return 返回外部模型的fid
     */
    public String getFid() {
        return fid;
    }

    /**
     * 要过滤的组groupId
     *
     * @return 组groupId
     */
    public int[] getGroupIds() {
        return groupIds;
    }

    /**
     * 根据Fid，查询对应的外部模型数据
     *
     * @param fid 外部模型的fid
     */
    public void setFid(String fid) {
        this.fid = fid;
    }

    /**
     * 要过滤的组groupId
     *
     * @param groupIds 组groupId
     */
    public void setGroupIds(int[] groupIds) {
        this.groupIds = groupIds;
    }
}
