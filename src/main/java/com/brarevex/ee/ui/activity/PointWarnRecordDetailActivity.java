/*
 * Shows one alarm record's details and its handling log, for the id passed in the launching
 * intent. initView reads the id and calls getData, which shows the loading dialog and queries the
 * presenter. onDataSuccess stores the returned object and fills the views through showView, while
 * onDataError dismisses the dialog and shows the message. The tv_base header folds and unfolds the
 * basic-info container.
 */
package com.brarevex.ee.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.PointRecordDetailView;
import com.brarevex.ee.modle.bean.PointRecordDetailBean;
import com.brarevex.ee.presenter.PointRecordDetailPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.PointLogAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.HashMap;
import java.util.Map;

/**
 * 详情
 */
public class PointWarnRecordDetailActivity extends BaseActivity implements View.OnClickListener,
        PointRecordDetailView {

    /**
     * Collapsible basic-info section, toggled by tv_base.
     */
    @ViewInject(id = R.id.ll_base_container)
    LinearLayout ll_base_container;
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_base, needClick = true)
    TextView tv_base;
    @ViewInject(id = R.id.tv_point_name)
    TextView tv_point_name;
    @ViewInject(id = R.id.tv_technology)
    TextView tv_technology;
    @ViewInject(id = R.id.tv_priority)
    TextView tv_priority;
    @ViewInject(id = R.id.tv_threshold)
    TextView tv_threshold;
    @ViewInject(id = R.id.tv_value)
    TextView tv_value;
    @ViewInject(id = R.id.tv_state)
    TextView tv_state;
    @ViewInject(id = R.id.tv_warn_time)
    TextView tv_warn_time;
    @ViewInject(id = R.id.tv_confirm_time)
    TextView tv_confirm_time;
    @ViewInject(id = R.id.tv_reset_time)
    TextView tv_reset_time;
    @ViewInject(id = R.id.tv_reason)
    TextView tv_reason;



    @ViewInject(id = R.id.tv_work_person)
    TextView tv_work_person;
    @ViewInject(id = R.id.tv_confirm_duration)
    TextView tv_confirm_duration;
    @ViewInject(id = R.id.tv_work_duration)
    TextView tv_work_duration;

    private PointLogAdapter mAdapter;
    private PointRecordDetailPresenter presenter;
    /**
     * Read from the intent's id extra; it is 0 when the extra is absent and is still sent as is.
     */
    private int id; // 记录id
    /**
     * Set on a successful load; showView reads every field from it, so it must be assigned before
     * showView runs.
     */
    private PointRecordDetailBean.ObjectBean bean; // 记录详情
    private LoadingDialog loadingDialog;
    /**
     * Starts true, treating the basic-info container as shown.
     */
    private boolean mBaseIsOpen = true;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_point_warn_record_detail;
    }

    @Override
    protected void bindMvp() {
        presenter = new PointRecordDetailPresenter(this);
    }

    @Override
    public void init() {
        setTitleStr("详情");
        loadingDialog = new LoadingDialog(this, -1, null);

    }

    @Override
    public void initView() {
        id = getIntent().getIntExtra("id", 0);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PointLogAdapter();
        recycler_view.setAdapter(mAdapter);
        getData();
    }

    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_base: {
                // tv_base's selected state is taken from the old flag value, so it is selected
                // exactly while the container is hidden; flipping the flag last keeps the next
                // tap's reading correct.
                ll_base_container.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
                tv_base.setSelected(mBaseIsOpen);
                mBaseIsOpen = !mBaseIsOpen;
                break;
            }
        }
    }

    /**
     * Maps the state codes A to D to their labels and returns null for any other code, including
     * null.
     */
    private String getStateString(String state) {
        if(TextUtils.equals("A", state)){
            return "正常";
        } else if(TextUtils.equals("B", state)){
            return "未确认";
        } else if(TextUtils.equals("C", state)){
            return "已确认";
        } else if(TextUtils.equals("D", state)){
            return "未确认正常";
        } else {
            return null;
        }
    }

    @Override
    public void onDataError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onDataSuccess(PointRecordDetailBean.ObjectBean bean) {
        loadingDialog.dismiss();
        this.bean = bean;
        showView();
    }

    /**
     * Each field passes through StringUtil.empty before display, and the state code is turned into
     * a label by WorkUtil.getStateString.
     */
    private void showView() {
        tv_point_name.setText(StringUtil.empty(bean.getPointName()));
        tv_technology.setText(StringUtil.empty(bean.getCate()));
        tv_priority.setText(StringUtil.empty(bean.getPriority()));
        tv_threshold.setText(StringUtil.empty(bean.getLimits()));
        tv_value.setText(StringUtil.empty(bean.getVal()));
        String stateStr = StringUtil.empty(bean.getState());
        tv_state.setText(WorkUtil.getStateString(stateStr));
        tv_work_person.setText(StringUtil.empty(bean.getHandleRoleName()));
        tv_warn_time.setText(StringUtil.empty(bean.getHappenTime()));
        tv_confirm_time.setText(StringUtil.empty(bean.getConfirmTime()));
        tv_reset_time.setText(StringUtil.empty(bean.getRestoreTime()));


        // The two durations get their unit only when present: confirmTimes gets a seconds suffix
        // and warnTimes a minutes suffix, so 30 becomes 30秒 or 30分. When a value is empty, the
        // view keeps whatever text it already had.
        String checkTimes=StringUtil.empty(bean.getConfirmTimes());
        if(!TextUtils.isEmpty(checkTimes)){
            tv_confirm_duration.setText(checkTimes+"秒");
        }
        String workTimes=StringUtil.empty(bean.getWarnTimes());
        if(!TextUtils.isEmpty(workTimes)){
            tv_work_duration.setText(workTimes+"分");
        }

        tv_reason.setText(StringUtil.empty(bean.getReason()));

        // The log list is replaced only when it has entries, so an empty or missing log leaves the
        // adapter as it was.
        if(CollectionUtil.notEmpty(bean.getHandleLog())){
            mAdapter.setNewData(bean.getHandleLog());
        }

    }

}
