/*
 * Shows the progress steps of one shift-swap application, identified by the "id" extra. initView
 * sets up the list and calls getData, which asks IntoWellProgressPresenter.getThbData for the
 * steps. onSuccess passes a non-empty result to the adapter together with its size, and onError
 * shows the message as a toast.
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
 * 调换班进度
 */
public class SwitchProgressActivity extends BaseActivity implements IntoWellProgressView {

    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Application id from the Intent, 0 when the extra is missing.
     */
    private int id;
    private IntoWellProgressPresenter presenter;
    private IntoWellProgressAdapter mAdapter;

    private void getData(){
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        presenter.getThbData(map);
    }

    @Override
    protected void bindMvp() {
        presenter = new IntoWellProgressPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("进度");
        id = getIntent().getIntExtra("id",0);

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new IntoWellProgressAdapter();
        recycler_view.setAdapter(mAdapter);

        getData();
    }

    @Override
    public void onSuccess(List<IntoWellProgressBean.ObjectBean> list) {
        // An empty or missing result leaves the list as it was, with no message shown.
        if(CollectionUtil.notEmpty(list)){
            mAdapter.setNewData(list);
            // The adapter receives the step count in addition to the data.
            mAdapter.setNumber(list.size());
        }
    }

    @Override
    public void onError(String msg) {
        // No loading dialog is used on this screen, so an error only produces the toast.
        DebugUtil.toast(msg);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_into_well_progress;
    }

}
