/*
 * Shows a paged, filterable list of lock-and-tag records and lets the user create, edit and open
 * them, or send lock and unlock notices for them. Every filter change (tab, number, content, start
 * and end time, status) goes into refreshData or refreshData2. Both reset page to 1 and lead to
 * getData, which reads all filter fields and views into one request map for the presenter. The
 * presenter answers through onGetSuccess or onGetError, which replace or append adapter data
 * depending on the shared page counter. Item buttons store the tapped record's id in the id field
 * before modifyJob or notice read it, and a child screen returning RESULT_OK triggers a reload.
 */
package com.brarevex.ee.ui.activity.yingDe;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.yingDe.LockListView;
import com.brarevex.ee.modle.bean.yingDe.LockListItemBean;
import com.brarevex.ee.presenter.jobLicense.LockListPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.LockListAdapter;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LockListActivity extends BaseActivity implements  View.OnClickListener, LockListView {

    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;
    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_all, needClick = true)
    TextView tv_all;
    @ViewInject(id = R.id.tv_apply, needClick = true)
    TextView tv_apply;
    @ViewInject(id = R.id.tv_approve, needClick = true)
    TextView tv_approve;
    @ViewInject(id = R.id.tv_in_progress, needClick = true)
    TextView tv_in_progress;
    @ViewInject(id = R.id.et_number)
    EditText et_number;
    @ViewInject(id = R.id.et_content)
    EditText et_content;
    @ViewInject(id = R.id.tv_start_time, needClick = true)
    TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    TextView tv_end_time;
    @ViewInject(id = R.id.tv_type, needClick = true)
    TextView tv_type;
    @ViewInject(id = R.id.tv_clean, needClick = true)
    TextView tv_clean;

    /**
     * Id of the record whose child button was tapped last; handleItemChildClick sets it before
     * modifyJob or notice use it.
     */
    public int id;
    /**
     * One-based page number sent with each request; loadNextPage raises it before fetching, and
     * onGetError lowers it again for pages above 1.
     */
    private int page = 1;
    private int pageSize = 20;
    private String startDate = null;
    private String endDate = null;
    /**
     * Selected tab: 1 for tv_in_progress, 2 for tv_apply, 3 for tv_approve, 4 for tv_all; it is
     * sent as the request's type and passed to the adapter and the approve screen.
     */
    private int type = 1;
    /**
     * Options offered by the status wheel on tv_type; the chosen label itself is sent as the state
     * filter.
     */
    private List<String> typeStr = Arrays.asList("待上锁通知", "待上锁", "待取锁通知", "待取锁", "已取锁");

    private LockListPresenter presenter;
    private LoadingDialog loadingDialog;
    private LockListAdapter mAdapter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_lock_list;
    }

    @Override
    protected void bindMvp() {
        presenter = new LockListPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("锁定挂牌记录单");
        // The single right image button opens the create form; the callback's position and view
        // are not used.
        setRightClickViews(BaseActivity.RIGHT_BUTTON.BUTTON_IMAGE, Arrays.asList(new Object[]{R.drawable.ic_add_job_ticket}), (position, view) -> startApplyActivity(position,view));
        loadingDialog = new LoadingDialog(this, -1, null);
        tv_in_progress.setSelected(true);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LockListAdapter(type);
        recycler_view.setAdapter(mAdapter);
        refreshLayout.autoRefresh();
        // Pull-to-refresh reloads page 1 with the current filters, and pull-up appends the next
        // page.
        refreshLayout.setOnRefreshListener(t -> reloadFirstPage(t));
        refreshLayout.setOnLoadMoreListener(t -> loadNextPage(t));
        mAdapter.setOnItemClickListener((adapter, view, position) -> openApproveActivity(adapter,view,position));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> handleItemChildClick(adapter,view,position));
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                DebugUtil.log("kl=", editable.toString());
                // Every edit of the content box, including the clear in cleanData, restarts from
                // page 1 with the new repairDesc filter.
                refreshData();
            }
        });

        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                DebugUtil.log("kl=", editable.toString());
                // As with the content box, each change reloads page 1 with the new num filter.
                refreshData();
            }
        });
    }

    private void startApplyActivity(int position, View view){
        Intent intent = new Intent(LockListActivity.this, LockListApplyActivity.class);
        // activityType 1 makes the form create a new record, while modifyJob sends 2 together with
        // the id. All three child launches share request code 10000, so onActivityResult handles
        // them the same way.
        intent.putExtra("activityType", 1);
        startActivityForResult(intent, 10000);
    }

    private void handleItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position){
        // The id is stored in the field first because modifyJob and notice read it from there
        // rather than taking a parameter.
        id = mAdapter.getItem(position).id;
        switch (view.getId()) {
            case R.id.tv_modify: {
                modifyJob();
                break;
            }
            case R.id.tv_lock_notice: {
                // 1 marks a lock notice and 2 an unlock notice; notice uses the value both in the
                // request and to pick the confirmation text.
                notice(1);
                break;
            }
            case R.id.tv_unlock_notice: {
                notice(2);
                break;
            }
        }
    }

    private void modifyJob(){
        Intent intent = new Intent(LockListActivity.this, LockListApplyActivity.class);
        intent.putExtra("activityType", 2);
        intent.putExtra("id", id);
        startActivityForResult(intent, 10000);
    }

    private void openApproveActivity(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position){
        Intent intent = new Intent(LockListActivity.this, LockListApproveActivity.class);
        // Passes the item id directly and leaves the id field untouched; the current tab and the
        // item's state go along to the approve screen.
        intent.putExtra("id", mAdapter.getItem(position).getId());
        intent.putExtra("activityType", type);
        intent.putExtra("state", mAdapter.getItem(position).getState());
        startActivityForResult(intent, 10000);
    }

    /**
     * The parameter shadows the tab field type and here means the notice kind. The map is built
     * before the dialog opens, so it carries the id set by handleItemChildClick.
     */
    private void notice(int type){
        Map map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        DebugUtil.gsonString(map);
        String lockStr = "确认提交上锁通知吗？";
        // Any value other than 1 gets the unlock confirmation text.
        if (type != 1){
            lockStr = "确认提交取锁通知吗？";
        }
        new CommonDialog(LockListActivity.this, "提示", lockStr, "确认", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                // The loading dialog stays up until onSubmitSuccess or onSubmitError dismisses it.
                loadingDialog.show();
                presenter.sendLockMsg(map);
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen that finished with RESULT_OK may have changed records, so the list
        // reloads from page 1; other results leave it as it is.
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {// 处理返回数据
            refreshData();
            DebugUtil.log("刷新");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_in_progress: {
                type = 1;
                // Tab switches use refreshData2, which requests at once without the refresh
                // animation; the four tab views are then set so only the tapped one is selected.
                refreshData2();
                tv_in_progress.setSelected(true);
                tv_apply.setSelected(false);
                tv_approve.setSelected(false);
                tv_all.setSelected(false);
                break;
            }
            case R.id.tv_apply: {
                type = 2;
                refreshData2();
                tv_in_progress.setSelected(false);
                tv_apply.setSelected(true);
                tv_approve.setSelected(false);
                tv_all.setSelected(false);
                break;
            }
            case R.id.tv_approve: {
                type = 3;
                refreshData2();
                tv_in_progress.setSelected(false);
                tv_apply.setSelected(false);
                tv_approve.setSelected(true);
                tv_all.setSelected(false);
                break;
            }
            case R.id.tv_all: {
                type = 4;
                refreshData2();
                tv_in_progress.setSelected(false);
                tv_apply.setSelected(false);
                tv_approve.setSelected(false);
                tv_all.setSelected(true);
                break;
            }
            case R.id.tv_start_time: {
                //选择开始时间
                new TimePickerSelectUtil(LockListActivity.this, 5, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String s) {
                        // The picked string is stored and shown, then the list reloads; getData
                        // sends it as applyStartTime only when it is non-empty.
                        startDate = s;
                        tv_start_time.setText(startDate);
                        refreshData();
                    }
                });
                break;
            }
            case R.id.tv_end_time: {
                //选择结束时间
                new TimePickerSelectUtil(LockListActivity.this, 5, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String s) {
                        endDate = s;
                        tv_end_time.setText(endDate);
                        refreshData();
                    }
                });
                break;
            }
            case R.id.tv_clean: {
                cleanData();
                break;
            }
            case R.id.tv_type: {
                //选择状态
                WheelViewBottomDialog dialog = new WheelViewBottomDialog(LockListActivity.this, typeStr, 0, (index, item) -> {
                    // The chosen label is shown in tv_type, and getData reads it back from that
                    // view as the state filter; the callback's index is not used.
                    tv_type.setText(item);
                    refreshData();
                });
                dialog.show();
                break;
            }
        }
    }

    /**
     * 清空
     */
    private void cleanData(){
        // The dates are reset to null so getData omits applyStartTime and applyEndTime; tv_type
        // becomes empty, so state is sent as an empty string.
        tv_start_time.setText("");
        tv_end_time.setText("");
        startDate = null;
        endDate = null;

        tv_type.setText("");
        et_number.setText("");
        et_content.setText("");
        refreshData();
    }

    private void refreshData(){
        // Resets paging and syncs the adapter's type before loading. When autoRefresh returns
        // false, meaning no animated refresh started, page 1 is loaded directly so the filter
        // change still takes effect.
        page = 1;
        mAdapter.setType(type);
        if (!refreshLayout.autoRefresh()) {
            reloadFirstPage(refreshLayout);
        }
    }

    private void refreshData2(){
        // Same reset as refreshData, but calls getData straight away with no refresh animation.
        page = 1;
        mAdapter.setType(type);
        getData();
    }

    private void getData(){
        // Builds the request from the logged-in user plus the current page and every filter, read
        // at call time. Example: tab 2 on page 3 sends page=3, pageSize=20, type=2.
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("loginUserId", LoginUtil.getUserInfo().id);
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("state", tv_type.getText().toString());
        map.put("type", type);
        map.put("repairDesc", et_content.getText().toString());
        map.put("num", et_number.getText().toString());
        // The dates are optional keys: null or empty means no time bound is sent.
        if (TextUtils.isEmpty(startDate) == false){
            map.put("applyStartTime", startDate);
        }
        if (TextUtils.isEmpty(endDate) == false){
            map.put("applyEndTime", endDate);
        }
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    private void reloadFirstPage(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getData();
        // finishRefresh runs right after the request is issued, not when results arrive, so the
        // spinner does not wait for the response.
        refreshLayout.finishRefresh();
    }

    private void loadNextPage(@NonNull RefreshLayout refreshLayout) {
        // Example: with page 2 shown, pulling up requests page 3; if that request fails,
        // onGetError sets page back to 2, so the next pull asks for page 3 again.
        page++;
        getData();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onGetError(String error) {
        // Page 1 is never decremented, so the counter stays at 1 or above.
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(error);
    }

    @Override
    public void onGetSuccess(List<LockListItemBean> fireList) {
        if (CollectionUtil.notEmpty(fireList)){
            // A first page replaces the list and clears any earlier no-more-data state, while
            // later pages are appended.
            if (page == 1) {
                refreshLayout.resetNoMoreData();
                mAdapter.setNewData(fireList);
            } else {
                mAdapter.addData(fireList);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }else {
            // An empty first page shows the empty view. An empty later page only marks the footer
            // as having no more data, and page keeps that empty page's number.
            if (page == 1) {
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onSubmitSuccess(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        // A successful notice may change record states, so the list reloads from page 1.
        refreshData();
    }

    @Override
    public void onSubmitError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }
}
