/*
 * Shows a pull-to-refresh list of signature records. A refresh runs getData, which builds the
 * request map from the logged-in user and hands it to the presenter. The presenter answers through
 * the DutySignRecordView callbacks onSuccess or onError. The adapter holds the rows between loads,
 * and each callback decides the empty view.
 */
package com.brarevex.ee.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.DutySignRecordView;
import com.brarevex.ee.modle.bean.DutySignRecordBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.presenter.DutySignRecordPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.DutySignRecordAdapter;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The logged-in user's signatures of safety-responsibility lists: one row per post signed, with
 * department, post and the signature image.
 */
public class DutySignRecordActivity extends BaseActivity implements DutySignRecordView {

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_empty)
    private TextView tv_empty;

    private DutySignRecordPresenter presenter;
    private DutySignRecordAdapter adapter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_duty_sign_record;
    }

    @Override
    protected void bindMvp() {
        // The presenter is given this activity as its view, so its results arrive in onSuccess and
        // onError below.
        presenter = new DutySignRecordPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("签字记录");
        adapter = new DutySignRecordAdapter(this);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(adapter);
        // Load more is off, so each refresh fetches the whole list in one request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> getData());
        // animationOnly is false, so the automatic refresh also fires the listener and performs
        // the first load through getData.
        refreshLayout.autoRefresh(200, 100, 1, false);
    }

    private void getData() {
        // The request needs a logged-in user record; its enterprise id and user id are the only
        // parameters.
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        Map<String, Object> map = new HashMap<>();
        map.put("enterpriseId", userInfo.enterpriseId);
        map.put("userId", userInfo.id);
        presenter.getData(map);
    }

    @Override
    public void onSuccess(List<DutySignRecordBean.ObjectBean> list) {
        refreshLayout.finishRefresh(200);
        // A null or empty result shows the empty view, and the adapter is given that same result
        // as its new data.
        tv_empty.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setNewData(list);
    }

    @Override
    public void onError(String msg) {
        refreshLayout.finishRefresh(200);
        // A failed load keeps the rows already shown, so the empty view depends on what the
        // adapter still holds rather than on the failed request.
        tv_empty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        DebugUtil.toast(msg);
    }
}
