package com.norbetor.android.analysis.navi;

/**
 * 导航过程回调
 */
public interface OnFMNavigationListener {

    /** 行走中，info 为当前诱导信息 */
    void onWalking(FMNavigationInfo info);

    /** 跨越楼层 */
    void onCrossGroupId(int lastGroupId, int currentGroupId);

    /** 到达终点 */
    void onComplete();
}
