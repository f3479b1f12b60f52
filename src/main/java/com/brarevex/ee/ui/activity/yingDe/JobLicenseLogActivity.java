/*
 * Shows the log entries of one job license, identified by the id extra of the launching intent, or
 * 0 when the extra is absent. initView turns off both pull gestures and issues a single request
 * with that id as zyId. The presenter replies through onGetSuccess, which fills the list or shows
 * the empty placeholder, or through onGetError, which shows a toast.
 */
package com.brarevex.ee.ui.activity.yingDe;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.yingDe.JobLicenseLogView;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseLogBean;
import com.brarevex.ee.presenter.jobLicense.JobLicenseLogPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.JobLicenseLogAdapter;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobLicenseLogActivity extends BaseActivity implements JobLicenseLogView {

    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;

    private JobLicenseLogAdapter mAdapter;
    private int id;

    private JobLicenseLogPresenter presenter;

    @Override
    protected void bindMvp() {
        this.presenter = new JobLicenseLogPresenter(this);
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("zyId", id);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    @Override
    public void initView() {
        setTitleStr("日志");
        id = getIntent().getIntExtra("id",0);
        // With both gestures off, the user cannot reload this list from the screen.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new JobLicenseLogAdapter();
        recycler_view.setAdapter(mAdapter);
        refreshLayout.autoRefresh();
        getData();
    }

    @Override
    public void setThemeAndLayoutId() {
        this.activity_theme = APP_THEME.WHITE_THEME;
        this.activity_layoutId = R.layout.activity_job_license_log;
    }

    @Override
    public void onGetError(String errorMsg) {
        DebugUtil.toast(errorMsg);
    }

    @Override
    public void onGetSuccess(List<JobLicenseLogBean.ObjectBean> list) {
        if (CollectionUtil.notEmpty(list)) {
            // Results are appended. Since only initView requests data, each screen instance
            // receives a single batch.
            mAdapter.addData(list);
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        } else {
            ll_no_data.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
        }
    }
}
