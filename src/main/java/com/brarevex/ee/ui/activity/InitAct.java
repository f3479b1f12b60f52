/*
 * Declares the setup, view, data, refresh and theme/layout hooks an activity provides.
 */
package com.brarevex.ee.ui.activity;

public interface InitAct {
    void init();
    void initView();
    void initData();
    void loadData();
    void freshData();
    void setThemeAndLayoutId();
}
