/*
 * Searches the process points of one device and pages the results into a pull-to-refresh list.
 * initView takes the starting device from the intent, wires refresh and load-more to
 * reloadFirstPage and loadNextPage, and fetches the device list for the picker dialog. Every
 * filter change (device pick, department result, typed name, search icon) goes through
 * refreshData, which resets page to 1 and starts a new load. getData builds each request from the
 * shared fields page, deviceId, deptId and the name text. onGetSuccess and onGetError then use
 * that same page value to decide between replacing and appending rows, and to roll back a failed
 * page.
 */
package com.brarevex.ee.ui.activity.processAlarm;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.processAlarm.ProcessDeviceView;
import com.brarevex.ee.iview.processAlarm.ProcessPointView;
import com.brarevex.ee.modle.bean.BaseWheelViewBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.processAlarm.ProcessDeviceBean;
import com.brarevex.ee.modle.bean.processAlarm.ProcessOrgListRecord;
import com.brarevex.ee.modle.bean.processAlarm.ProcessPointItemBean;
import com.brarevex.ee.presenter.processAlarm.ProcessDevicePresenter;
import com.brarevex.ee.presenter.processAlarm.ProcessPointPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.processAlarm.ProcessPointAdapter;
import com.brarevex.ee.ui.dialog.BaseWheelViewBottomDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProcessPointSearchActivity extends BaseActivity implements View.OnClickListener, ProcessPointView,
        ProcessDeviceView {

    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;

    @ViewInject(id = R.id.tv_device_name, needClick = true)
    TextView tv_device_name;

    @ViewInject(id = R.id.tv_department, needClick = true)
    TextView tv_department;

    @ViewInject(id = R.id.iv_search, needClick = true)
    ImageView iv_search;

    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;

    @ViewInject(id = R.id.et_name)
    EditText et_name;

    private LoginRecord.object mUserInfo;
    /**
     * One-based page number. It is raised before a load-more request and lowered again in
     * onGetError when that request fails, so it names the last page that loaded.
     */
    private int page = 1;
    private int pageSize = 10;
    private int deviceId;
    private String deviceName;
    /**
     * Zero means no department has been chosen yet; getData then leaves the deptId key out of the
     * request.
     */
    private int deptId;
    private ProcessPointPresenter presenter;
    private ProcessDevicePresenter devicePresenter;
    private ProcessPointAdapter mAdapter;
    private String mEnterpriseName;
    private int mEnterpriseId;
    private String deptName;
    /**
     * Index in list_device of the last wheel choice. It starts at 0, so the first dialog opens on
     * the first device.
     */
    private int devicePos;;

    /**
     * finishRefresh runs right after the request is handed to the presenter, not when the reply
     * arrives, so the refresh header can close before the rows change.
     */
    private void reloadFirstPage(RefreshLayout refresh) {
        page = 1;
        getData();
        refresh.finishRefresh();
    }

    /**
     * For example, page goes from 2 to 3 before the request; if that request fails, onGetError
     * sets it back to 2.
     */
    private void loadNextPage(RefreshLayout refresh) {
        page++;
        getData();
        refresh.finishLoadMore();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", deviceId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        if(deptId != 0) {
            map.put("deptId", deptId);
        }
        // The name filter is always sent, as an empty string when nothing has been typed.
        map.put("tagName", et_name.getText().toString());
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    /**
     * Wheel entries for the device picker. Only onGetDeviceSuccess fills this list, and it appends
     * without clearing.
     */
    private List<BaseWheelViewBean> list_device = new ArrayList<>();

    private void getDeviceList() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        // Asks for a single page of up to 100000 devices; no further device pages are ever
        // requested.
        map.put("pageSize", 100000);
        DebugUtil.gsonString(map);
        devicePresenter.getData(map);
    }

    /**
     * The callback's int argument becomes the new deviceId, and its string argument is shown in
     * the device label. Picking a device then restarts the search from page 1.
     */
    private void selectDevice() {
        new BaseWheelViewBottomDialog(ProcessPointSearchActivity.this, list_device, devicePos,
                new BaseWheelViewBottomDialog.ItemSelectedListener() {
            @Override
            public void selected(int position, String id, int long_id) {
                devicePos = position;
                deviceId = long_id;
                tv_device_name.setText("装置：" + id);
                tv_device_name.setSelected(true);
                refreshData();
            }
        }).show();
    }

    /**
     * autoRefresh returns false when the layout does not start a refresh. In that case the first
     * page is loaded directly, so the filter change still reaches the server.
     */
    private void refreshData() {
        page = 1;
        if (!refreshLayout.autoRefresh()) {
            reloadFirstPage(refreshLayout);
        }
    }

    /**
     * The request code comes back in onActivityResult; onClick passes 1003, which is the code that
     * method checks for.
     */
    private void toDepartmentList(int requestCode) {
        Intent extraIntent = new Intent(this, ProcessOrgListActivity.class);
        startActivityForResult(extraIntent, requestCode);
        IntentUtil.startAnim(this);
    }

    @Override
    protected void bindMvp() {
        presenter = new ProcessPointPresenter(this);
        devicePresenter = new ProcessDevicePresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("查询");
        // A missing extra leaves deviceId at 0.
        deviceId = getIntent().getIntExtra("id", 0);
        deviceName = getIntent().getStringExtra("deviceName");
        tv_device_name.setText("装置：" + deviceName);
        tv_device_name.setSelected(true);
        mUserInfo = LoginUtil.getUserInfo();
        mEnterpriseName = mUserInfo.enterpriseName;
        mEnterpriseId = mUserInfo.enterpriseId;
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProcessPointAdapter();
        recycler_view.setAdapter(mAdapter);
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener((RefreshLayout refresh) -> reloadFirstPage(refresh));
        refreshLayout.setOnLoadMoreListener((RefreshLayout refresh) -> loadNextPage(refresh));
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                DebugUtil.log("kl=", s.toString());
                // Each edit to the name field restarts the search from page 1, so typing three
                // characters sends three first-page requests.
                refreshData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        getDeviceList();
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_point_position_search;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1003 together with result code 101 is treated as a chosen department;
        // the bean in the result supplies both the id and the label text.
        if (requestCode == 1003 && resultCode == 101) {
            ProcessOrgListRecord.ObjectBean bean = data.getParcelableExtra("bean");
            deptId = bean.id;
            deptName = bean.deptName;
            tv_department.setText(deptName);
            refreshData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                refreshData();
                break;
            case  R.id.tv_device_name:
                selectDevice();
                break;
            case R.id.tv_department:
                toDepartmentList(1003);
                break;
            default:break;
        }
    }

    @Override
    public void onGetError(String msg) {
        // A failed first page leaves page at 1; a failed later page steps back so the next
        // load-more asks for the same page again.
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetSuccess(List<ProcessPointItemBean> list) {
        // Four cases. A non-empty first page replaces the rows and turns load-more back on, since
        // an earlier empty first page may have turned it off. A non-empty later page appends. An
        // empty first page shows the no-data view. An empty later page marks the end of the data.
        if (CollectionUtil.notEmpty(list)) {
            if(page == 1) {
                refreshLayout.setEnableLoadMore(true);
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        } else {
            if (page == 1) {
                refreshLayout.setEnableLoadMore(false);
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onGetDeviceError(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetDeviceSuccess(List<ProcessDeviceBean.ObjectBean.ListBean> list) {
        // Each device becomes a wheel entry holding its id and its device name, in server order.
        if (CollectionUtil.notEmpty(list)) {
            for(int i = 0; i < list.size(); i++) {
                list_device.add(new BaseWheelViewBean(list.get(i).getId(), list.get(i).getDeviceName()));
            }
        }
    }
}
