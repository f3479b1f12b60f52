/*
 * Shows the details of one inspection record, fetched by record id, and lets the task's assigned
 * user open a supplementary-entry ("补录") screen for it. initView reads the "id" extra, builds the
 * loading dialog and calls getData, which sends {"recordId": id} through the presenter created in
 * bindMvp. onSuccess stores the returned bean and showView fills the header texts and the item
 * list, while onError toasts the message and closes the dialog. The stored bean gates the
 * right-hand button and is serialized for the next screen. Two EventBus subscriptions re-run
 * getData, so the register call in initView is paired with unregister in onDestroy.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.GovernmentInspectRecordDetailView;
import com.brarevex.ee.modle.bean.GovernmentInspectRecordDetailBean;
import com.brarevex.ee.presenter.GovernmentInspectRecordDetailPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.GovernmentInspectRecordDetailAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GovernmentInspectRecordDetailActivity extends BaseActivity implements View.OnClickListener, GovernmentInspectRecordDetailView {
    @ViewInject(id = R.id.ll_base_container)
    LinearLayout ll_base_container;
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_base, needClick = true)
    TextView tv_base;
    @ViewInject(id = R.id.tv_danger_name)
    TextView tv_danger_name;
    @ViewInject(id = R.id.tv_inspect_name)
    TextView tv_inspect_name;
    @ViewInject(id = R.id.tv_inspect_time)
    TextView tv_inspect_time;
    @ViewInject(id = R.id.tv_name)
    TextView tv_name;
    @ViewInject(id = R.id.tv_time)
    TextView tv_time;
    @ViewInject(id = R.id.tv_type)
    TextView tv_type;
    private GovernmentInspectRecordDetailPresenter presenter;
    private int id;
    /**
     * Tracks whether ll_base_container is visible; it starts true because the container is treated
     * as open until the first tv_base click.
     */
    private boolean mBaseIsOpen = true;
    private GovernmentInspectRecordDetailAdapter mAdapter;
    /**
     * Null until the first onSuccess; onBuLuClick does nothing while it is still null.
     */
    private GovernmentInspectRecordDetailBean.ObjectBean bean;

    @Override
    public void initView() {
        super.initView();
        setTitleStr("查看详情");
        setRightClickViews(BaseActivity.RIGHT_BUTTON.BUTTON_STRING, Arrays.asList("补录"), (p, v) -> onBuLuClick(p, v));
        setRightTextColor(getResources().getColor(R.color.cl_02A2FD));
        EventBus.getDefault().register(this);
        // Falls back to 0 when the extra is absent, and that 0 is then sent as recordId.
        id = getIntent().getIntExtra("id", 0);
        loadingDialog = new LoadingDialog(this,-1,null);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        getData();
    }

    private void onBuLuClick(int position, View view) {
        if(bean == null){
            return ;
        }
        // Only the user whose login id matches the record's task user id may continue; anyone else
        // gets a toast and stays here.
        if(LoginUtil.getUserInfo().id != bean.getTaskUserId()){
            DebugUtil.toast("只有任务人才能补录");
            return ;
        }
        Intent intent = new Intent(this, GovernmentInspectBuLuActivity.class);
        // The whole bean is stored as JSON under "buluDetail" before the screen starts; only
        // recordId and taskId travel as intent extras.
        SPUtil.put("buluDetail",new Gson().toJson(bean));
        intent.putExtra("recordId",id);
        intent.putExtra("taskId",bean.getTaskId());
        startActivity(intent);
    }

    private void getData(){
        // Shown on every fetch, including event-driven reloads; either onSuccess or onError
        // dismisses it.
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("recordId", id);
        presenter.getData(map);
    }

    @Override
    protected void bindMvp() {
        super.bindMvp();
        presenter = new GovernmentInspectRecordDetailPresenter(this);
    }

    private void showView() {
        // A new adapter is built on every successful load, so a reload replaces the previous list
        // instead of updating it.
        mAdapter = new GovernmentInspectRecordDetailAdapter(bean,id);
        recycler_view.setAdapter(mAdapter);
        tv_name.setText(StringUtil.empty(bean.getTaskName()));
        String checkType = StringUtil.empty(bean.getCheckType());
        tv_type.setText(WorkUtil.getCheckTypeString(checkType));
        tv_time.setText(StringUtil.empty(bean.getTaskStartTime()) + "至" + StringUtil.empty(bean.getTaskEndTime()));
        tv_danger_name.setText(StringUtil.empty(bean.getHazardName()));
        tv_inspect_name.setText(bean.getTaskUserName());
        tv_inspect_time.setText(StringUtil.empty(bean.getCheckDate()));
        List<GovernmentInspectRecordDetailBean.ObjectBean.ItemsBean> items = bean.getItems();
        // setNewData is skipped when items is null or empty.
        if(CollectionUtil.notEmpty(items)){
            mAdapter.setNewData(items);
        }
    }

    @Override
    public void onError(String mError) {
        DebugUtil.toast(mError);
        loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(GovernmentInspectRecordDetailBean.ObjectBean bean) {
        loadingDialog.dismiss();
        this.bean = bean;
        showView();
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        switch (event.getMsg()) {
            // Only this message triggers a reload; any other message is ignored. With no thread
            // mode given, EventBus delivers it on the posting thread.
            case "governmentInspectBuLu":
                getData();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.FreshMission event) {
        getData();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_base:
                // The current flag decides the new state before it is flipped: on the first click
                // mBaseIsOpen is true, so the container becomes GONE, tv_base is selected and the
                // flag turns false.
                ll_base_container.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
                tv_base.setSelected(mBaseIsOpen);
                mBaseIsOpen = !mBaseIsOpen;
                break;
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_government_inspect_record;
    }

}
