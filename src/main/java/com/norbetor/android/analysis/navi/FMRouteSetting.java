package com.norbetor.android.analysis.navi;

/**
 * 路径参数设置.
 */
public class FMRouteSetting {
    /**
     * 路径分组优先级
     * 默认：“0”
     */
    private int routeCrossGroupPriority = 0;

    /**
     * 导航参数模式值
     * 默认：“最短距离”
     */
    private FMNaviAnalyser.FMNaviModule naviModule
            = FMNaviAnalyser.FMNaviModule.MODULE_SHORTEST;

    /**
     * 设置是否规划到门
     * 默认：“False”
     */
    private boolean naviToDoor = false;

    /**
     * 路线分组优先级参数
     *
     * @return 分组优先级
     * @see #setRouteCrossGroupPriority(int)
     */
    public int getRouteCrossGroupPriority() {
        return routeCrossGroupPriority;
    }

    /**
     * 获取导航模式
     *
     * @return 参数设置模式
     * @see FMNaviAnalyser.FMNaviModule
     */
    public FMNaviAnalyser.FMNaviModule getNaviModule() {
        return naviModule;
    }

    /**
     * 获取是否规划到门标识
     *
     * @return 是否规划到门
     */
    public boolean isNaviToDoor() {
        return naviToDoor;
    }

    /**
     * 设置模式参数
     *
     * @param value 模式参数
     * @see FMNaviAnalyser.FMNaviModule
     */
    public void setNaviModule(FMNaviAnalyser.FMNaviModule value) {
        // Stored without a null check, so null replaces the MODULE_SHORTEST default.
        naviModule = value;
    }

    /**
     * 设置是否规划到门
     *
     * @param value boolean, 是否规划到门
     */
    public void setNaviToDoor(boolean value) {
        naviToDoor = value;
    }

    /**
     * 设置分组优先级参数.
     *
     * @param value 优先级，默认为“0”
     */
    public void setRouteCrossGroupPriority(int value) {
        // Stored without a range check; any int, including a negative one, is kept as given.
        routeCrossGroupPriority = value;
    }
}
