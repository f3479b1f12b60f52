/*
 * Shows the progress steps of one into-well record. initView reads the "id" extra (0 if it is
 * missing), attaches IntoWellProgressAdapter and asks the presenter for the steps of that id.
 * onSuccess fills the adapter and passes it the item count, and onError only shows the message.
 */
package com.brarevex.ee.ui.activity.intoWell;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.IntoWellProgressView;
import com.brarevex.ee.modle.bean.IntoWellProgressBean;
import com.brarevex.ee.presenter.IntoWellProgressPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.IntoWellProgressAdapter;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 入井进度
 */
public class IntoWellProgressActivity extends BaseActivity
        implements IntoWellProgressView {

    @ViewInject(id = R.id.recycler_view) RecyclerView recycler_view;

    private int id;
    private IntoWellProgressAdapter mAdapter;
    private IntoWellProgressPresenter presenter;

    @Override
    protected void bindMvp() {
        presenter = new IntoWellProgressPresenter(this);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_into_well_progress;
    }

    @Override
    public void initView() {
        setTitleStr("进度");
        id = getIntent().getIntExtra("id", 0);

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new IntoWellProgressAdapter();
        recycler_view.setAdapter(mAdapter);

        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        presenter.getRjData(map);
    }

    @Override
    public void onSuccess(List<IntoWellProgressBean.ObjectBean> listBean) {
        // An empty result leaves the adapter as it was; no placeholder is shown.
        if (CollectionUtil.notEmpty(listBean)) {
            mAdapter.setNewData(listBean);
            // The count is passed after the data, and it equals the number of items just set.
            mAdapter.setNumber(listBean.size());
        }
    }

    @Override
    public void onError(String error) {
        DebugUtil.toast(error);
    }
}
