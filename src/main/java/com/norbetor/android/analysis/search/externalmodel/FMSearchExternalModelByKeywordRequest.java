package com.norbetor.android.analysis.search.externalmodel;

import com.norbetor.android.analysis.search.FMSearchAnalysisTable;
import com.norbetor.android.analysis.search.FMSearchRequest;

/**
 * 按关键字查询fmexternalmodel图层的请求类。
 */
public class FMSearchExternalModelByKeywordRequest extends FMSearchRequest {
    /**
     * 要过滤的组groupId
     */
    private int[] groupIds;
    /**
     * 要查询的关键字
     */
    private String keyword;
    /**
     * 是否忽略大小写
     */
    private boolean ignoreCase;

    public FMSearchExternalModelByKeywordRequest(int[] groupIds, String keyword) {
        super(FMSearchAnalysisTable.FMEXTERNALMODEL);
        this.groupIds = groupIds;
        this.keyword = keyword;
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
     * 关键字查询
     *
     * @return 要查询的关键字
     */
    public String getKeyword() {
        return keyword;
    }

    /**
     * 是否忽略大小写查询
     *
     * @return true 忽略，默认为不忽略
     */
    public boolean isIgnoreCase() {
        return ignoreCase;
    }

    /**
     * 要过滤的组groupId
     *
     * @param groupIds 组groupId
     */
    public void setGroupIds(int[] groupIds) {
        this.groupIds = groupIds;
    }

    /**
     * 查询时是否忽略大小写
     *
     * @param ignoreCase true,忽略 ，默认为不忽略
     */
    public void setIgnoreCase(boolean ignoreCase) {
        this.ignoreCase = ignoreCase;
    }

    /**
     * 要查询的关键字
     *
     * @param keyword 要查询的关键字
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * 查询的fmexternalmodel图层及其它关键字
     *
     * @param groupIds   要过滤的组groupId
     * @param keyword    要查询的关键字
     * @param ignoreCase true,忽略 ，默认为不忽略
     */
    public FMSearchExternalModelByKeywordRequest(int[] groupIds, String keyword, boolean ignoreCase) {
        super(FMSearchAnalysisTable.FMEXTERNALMODEL);
        this.groupIds = groupIds;
        this.keyword = keyword;
        this.ignoreCase = ignoreCase;
    }
}
