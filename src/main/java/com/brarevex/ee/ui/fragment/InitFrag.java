package com.brarevex.ee.ui.fragment;

/**
 * Hooks each fragment implements to set layout, views and data.
 */
public interface InitFrag {

    // 设置布局id
    void setLayoutId();

    // 初始化数据
    void init();

    // 初始化布局控件
    void initView();

    // 填充数据
    void initData();

    // 加载数据
    void loadData();

    // 刷新数据
    void freshData();

}
