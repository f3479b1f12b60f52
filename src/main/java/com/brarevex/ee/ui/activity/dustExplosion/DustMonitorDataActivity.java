/*
 * Shows dust monitoring records for the logged-in user's enterprise, filtered by area name.
 * initView sets up the RecyclerView and adapter, turns off pull-to-refresh and load-more, fetches
 * once, and then fetches again on every edit of the name box. getData builds the request map and
 * hands it to the presenter, which answers through onGetSuccess or onGetError. Both of those
 * dismiss the loading dialog that getData showed.
 */
package com.brarevex.ee.ui.activity.dustExplosion;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.DustMonitorDataView;
import com.brarevex.ee.modle.bean.DustMonitorDataBean;
import com.brarevex.ee.presenter.DustMonitorDataPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.DustMonitorDataAdapter;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DustMonitorDataActivity extends BaseActivity implements DustMonitorDataView {

    private DustMonitorDataPresenter presenter;

    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;
    @ViewInject(id = R.id.et_name)
    EditText et_name;

    private DustMonitorDataAdapter mAdapter;

    private int page = 1;
    private int pageSize = 20;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_dust_monitor_data;
    }

    @Override
    protected void bindMvp() {
        presenter = new DustMonitorDataPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("监测数据");
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DustMonitorDataAdapter();
        recycler_view.setAdapter(mAdapter);
        // With both gestures off, the list changes only through getData calls from initView and
        // the text watcher.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        getData();

        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every change to the text, so typing a five-letter name sends five
                // separate requests.
                DebugUtil.log("kl=",charSequence.toString());
                DustMonitorDataActivity.this.getData();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        // The areaName key is sent on every request, even when the box is empty.
        map.put("areaName",et_name.getText().toString());
        // enterpriseId is read from the stored login info, so this screen expects a user to be
        // logged in.
        map.put("enterId",LoginUtil.getUserInfo().enterpriseId);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    @Override
    public void onGetSuccess(List<DustMonitorDataBean.ObjectBean> list) {
        loadingDialog.dismiss();
        // A null or empty result hides the list and shows the no-data panel. The adapter keeps its
        // earlier items in that case; they are only hidden.
        if (CollectionUtil.notEmpty(list)) {
            mAdapter.setNewData(list);
            recycler_view.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        } else {
            recycler_view.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetError(String error) {
        // On failure the current list and its visibility stay as they were, and only the error
        // text is shown.
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }
}
