/*
 * Displays one point's details, loaded by the id in the launching intent, and lets the user change
 * its state. initView calls getData; onDataSuccess stores the bean, and showView fills the fields,
 * hides actions that do not fit the state and loads the warning config list. The shelve, stop and
 * suppression actions each confirm in a dialog, then toggle the point between their own code ("E",
 * "G", "F") and "A" through setState. A successful change posts a "modifyPointState" event and
 * closes the screen. Before details arrive, state is null, so each action offers to enter its own
 * state.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.PointDetailView;
import com.brarevex.ee.modle.bean.PointDetailBean;
import com.brarevex.ee.presenter.PointDetailPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.PointConfigAdapter;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PointDetailActivity extends BaseActivity implements View.OnClickListener, PointDetailView {

    @ViewInject(id = R.id.ll_base_container)
    LinearLayout ll_base_container;
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_base, needClick = true)
    TextView tv_base;
    @ViewInject(id = R.id.tv_data, needClick = true)
    TextView tv_data;
    @ViewInject(id = R.id.tv_dead_zone)
    TextView tv_dead_zone;
    @ViewInject(id = R.id.tv_delay)
    TextView tv_delay;
    @ViewInject(id = R.id.tv_department)
    TextView tv_department;
    @ViewInject(id = R.id.tv_device)
    TextView tv_device;
    @ViewInject(id = R.id.tv_filter)
    TextView tv_filter;
    @ViewInject(id = R.id.tv_main_point)
    TextView tv_main_point;
    @ViewInject(id = R.id.tv_no)
    TextView tv_no;
    @ViewInject(id = R.id.tv_person_in_charge)
    TextView tv_person_in_charge;
    @ViewInject(id = R.id.tv_point_code)
    TextView tv_point_code;
    @ViewInject(id = R.id.tv_point_name)
    TextView tv_point_name;
    @ViewInject(id = R.id.tv_shelve, needClick = true)
    TextView tv_shelve;
    @ViewInject(id = R.id.tv_state)
    TextView tv_state;
    @ViewInject(id = R.id.tv_stop, needClick = true)
    TextView tv_stop;
    @ViewInject(id = R.id.tv_suppression, needClick = true)
    TextView tv_suppression;
    @ViewInject(id = R.id.tv_unit)
    TextView tv_unit;
    @ViewInject(id = R.id.tv_value)
    TextView tv_value;
    @ViewInject(id = R.id.tv_warning_type)
    TextView tv_warning_type;
    @ViewInject(id = R.id.tv_yes)
    TextView tv_yes;
    @ViewInject(id = R.id.view_1)
    View view_1;
    @ViewInject(id = R.id.view_2)
    View view_2;
    private PointDetailPresenter presenter;
    private PointConfigAdapter mAdapter;
    private int id;
    /**
     * Created in init, shown by getData and setState, and dismissed in each of the four presenter
     * callbacks.
     */
    private LoadingDialog loadingDialog;
    /**
     * Raw state code of the loaded point, set in showView. Every confirm dialog compares against
     * it.
     */
    private String state;
    private String hint;
    private PointDetailBean.ObjectBean bean;
    /**
     * Whether the base info section is expanded; it starts true and flips on each tv_base click.
     */
    private boolean mBaseIsOpen = true;

    /**
     * Sends only the point id. The loading dialog stays up until onDataSuccess or onDataError.
     */
    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    /**
     * Maps codes "A" to "G" to display labels; any other code, including null, gives null.
     */
    private String getStateString(String state) {
        if (TextUtils.equals(state, "A")) {
            return "正常";
        }
        if (TextUtils.equals(state, "B")) {
            return "未确认";
        }
        if (TextUtils.equals(state, "C")) {
            return "已确认";
        }
        if (TextUtils.equals(state, "D")) {
            return "未确认正常";
        }
        if (TextUtils.equals(state, "E")) {
            return "搁置";
        }
        if (TextUtils.equals(state, "F")) {
            return "抑制";
        }
        if (TextUtils.equals(state, "G")) {
            return "停用";
        }
        return null;
    }

    /**
     * Sends the point id with the target state code. The presenter replies through onModifySuccess
     * or onModifyError.
     */
    private void setState(String state) {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("state", state);
        DebugUtil.gsonString(map);
        presenter.modifyState(map);
    }

    /**
     * When the point is already shelved ("E"), the prompt offers to undo it and confirming sets
     * "A"; otherwise confirming sets "E". The callback reads state again when the user confirms.
     */
    private void shelve() {
        if (TextUtils.equals(state, "E")) {
            hint = "您确认取消搁置此点位吗？";
        } else {
            hint = "您确认搁置此点位吗？";
        }
        new CommonDialog(this, "提示", hint, "确定", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                if (TextUtils.equals(state, "E")) {
                    setState("A");
                } else {
                    setState("E");
                }
            }
        }).show();
    }

    /**
     * Only "E", "F" and "G" change the action bar. "E" leaves just the shelve action, relabelled.
     * "F" hides stop and shelve and relabels suppression. "G" leaves just stop, relabelled. Any
     * other state keeps the layout's defaults.
     */
    private void showView() {
        state = StringUtil.empty(bean.getState());
        if (TextUtils.equals(state, "E")) {
            tv_stop.setVisibility(View.GONE);
            view_1.setVisibility(View.GONE);
            tv_suppression.setVisibility(View.GONE);
            view_2.setVisibility(View.GONE);
            tv_shelve.setText("取消搁置");
        } else if (TextUtils.equals(state, "F")) {
            tv_stop.setVisibility(View.GONE);
            view_1.setVisibility(View.GONE);
            tv_shelve.setVisibility(View.GONE);
            tv_suppression.setText("取消抑制");
        } else if (TextUtils.equals(state, "G")) {
            view_1.setVisibility(View.GONE);
            tv_shelve.setVisibility(View.GONE);
            tv_suppression.setVisibility(View.GONE);
            view_2.setVisibility(View.GONE);
            tv_stop.setText("启用");
        }
        tv_point_name.setText(StringUtil.empty(bean.getPname()));
        tv_point_code.setText(StringUtil.empty(bean.getPcode()));
        tv_warning_type.setText(StringUtil.empty(bean.getCate()));
        tv_main_point.setText(bean.getParentId() + "");
        tv_device.setText(StringUtil.empty(bean.getDname()));
        tv_department.setText(StringUtil.empty(bean.getDeptName()));
        tv_person_in_charge.setText(StringUtil.empty(bean.getUserName()));
        tv_unit.setText(StringUtil.empty(bean.getUnit()));
        tv_dead_zone.setText(bean.getDeadBand() + "%");
        tv_delay.setText(bean.getDelay() + "秒");
        tv_filter.setText(StringUtil.empty(bean.getFilter()));
        tv_state.setText(WorkUtil.getStateString(state));
        // An isChage of 0 selects the "no" view; any other value selects "yes".
        if (bean.getIsChage() == 0) {
            tv_no.setSelected(true);
            tv_yes.setSelected(false);
        } else {
            tv_no.setSelected(false);
            tv_yes.setSelected(true);
        }
        tv_value.setText(StringUtil.empty(bean.getVal()));
        // Only a non-empty list, as judged by CollectionUtil.notEmpty, replaces the adapter's
        // data; otherwise the adapter keeps what it held.
        if (CollectionUtil.notEmpty(bean.getBjWarnCfgList())) {
            mAdapter.setNewData(bean.getBjWarnCfgList());
        }
    }

    /**
     * Toggles between stopped ("G") and normal ("A"), with the prompt chosen the same way as in
     * shelve.
     */
    private void stop() {
        if (TextUtils.equals(state, "G")) {
            hint = "您确认启用此点位吗？";
        } else {
            hint = "您确认停用此点位吗？";
        }
        new CommonDialog(this, "提示", hint, "确定", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                if (TextUtils.equals(state, "G")) {
                    setState("A");
                } else {
                    setState("G");
                }
            }
        }).show();
    }

    /**
     * Toggles between suppressed ("F") and normal ("A"), with the prompt chosen the same way as in
     * shelve.
     */
    private void suppression() {
        if (TextUtils.equals(state, "F")) {
            hint = "您确认取消抑制此点位吗？";
        } else {
            hint = "您确认抑制此点位吗？";
        }
        new CommonDialog(this, "提示", hint, "确定", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                if (TextUtils.equals(state, "F")) {
                    setState("A");
                } else {
                    setState("F");
                }
            }
        }).show();
    }

    @Override
    protected void bindMvp() {
        presenter = new PointDetailPresenter(this);
    }

    @Override
    public void init() {
        setTitleStr("详情");
        loadingDialog = new LoadingDialog(this, -1, null);
    }

    @Override
    public void initView() {
        // Falls back to 0 when the intent carries no "id" extra. That value is then used for both
        // the detail request and state changes.
        id = getIntent().getIntExtra("id", 0);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PointConfigAdapter();
        recycler_view.setAdapter(mAdapter);
        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_base:
            // The first click hides the section and marks tv_base selected; the next click
            // reverses both.
            ll_base_container.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
            tv_base.setSelected(mBaseIsOpen);
            mBaseIsOpen = !mBaseIsOpen;
            break;
        case R.id.tv_data:
            // Passes this point's id on, so PointDataActivity lists this point's records.
            Intent intent = new Intent(this, PointDataActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
            break;
        case R.id.tv_shelve:
            shelve();
            break;
        case R.id.tv_stop:
            stop();
            break;
        case R.id.tv_suppression:
            suppression();
            break;
        }
    }

    @Override
    public void onDataError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void onDataSuccess(PointDetailBean.ObjectBean data) {
        loadingDialog.dismiss();
        bean = data;
        showView();
    }

    @Override
    public void onModifyError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    /**
     * Shows the returned message, then posts "modifyPointState", which PointManageActivity uses to
     * reload its list. The screen then closes instead of reloading its own details.
     */
    @Override
    public void onModifySuccess(String data) {
        loadingDialog.dismiss();
        DebugUtil.toast(data);
        EventBus.getDefault().post(new MyEvent("modifyPointState"));
        finish();
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_point_detail;
    }
}
