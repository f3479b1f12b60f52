/*
 * A panel with three collapsible sections, hidden dangers, punishments and tasks, each a vertical
 * RecyclerView list. A caller picks the risk point through setWidgetData or setData. getData then
 * sends the risk-task presenter a request map built from those ids and the logged-in user, and
 * onDataSuccess replaces the rows of all three adapters. While attached to a window the view is
 * subscribed on EventBus. A PunishLog event submits a punishment through the second presenter
 * behind a loading dialog, and a successful submit calls getData again so the lists reload with
 * the same ids.
 */
package com.brarevex.ee.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.LongQiaoPunishView;
import com.brarevex.ee.iview.LongQiaoRiskTaskInfoView;
import com.brarevex.ee.modle.bean.LqRiskTaskInfoBean;
import com.brarevex.ee.presenter.LongQiaoPunishPresenter;
import com.brarevex.ee.presenter.LongQiaoRiskTaskInfoPresenter;
import com.brarevex.ee.ui.adapter.LongQiaoHiddenDangerAdapter;
import com.brarevex.ee.ui.adapter.LongQiaoPunishAdapter;
import com.brarevex.ee.ui.adapter.LongQiaoTaskAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.RecyclerViewHelper;
import com.brarevex.ee.utils.debug.DebugUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LongQiaoInspectLayout extends FrameLayout implements View.OnClickListener, LongQiaoRiskTaskInfoView
        , LongQiaoPunishView {
    private final Context mContext;
    private TextView tv_hidden_danger, tv_punish, tv_task;
    private LinearLayout ll_hidden_danger, ll_punish, ll_task;
    private RecyclerView rv_hidden_danger, rv_punish, rv_task;

    private LongQiaoHiddenDangerAdapter hiddenDangerAdapter;
    private LongQiaoPunishAdapter punishAdapter;
    private LongQiaoTaskAdapter taskAdapter;
  
    private LongQiaoRiskTaskInfoPresenter longQiaoPresenter;

    /**
     * Ids sent by getData. mTaskId stays 0 until setData sets it, and setWidgetData leaves it as
     * it was.
     */
    private int mRiskPointId;
    private int mTaskId;
    /**
     * True while a section is expanded. Each header's selected state is the opposite of its flag,
     * so a selected header means a collapsed section.
     */
    private boolean hiddenDangerIsOpen;
    private boolean punishIsOpen;
    private boolean taskIsOpen;

    private LoadingDialog loadingDialog;
    private LongQiaoPunishPresenter punishPresenter;

    public LongQiaoInspectLayout(Context context) {
        this(context, null);
    }

    public LongQiaoInspectLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LongQiaoInspectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.long_qiao_inspect, this);
        initView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus register throws if the subscriber is already registered, so the check lets the
        // view be attached again without failing.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops punishment events from reaching a view that is off screen
        // and lets the bus drop its reference.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * The result arrives later through onDataSuccess or onDataError, not as a return value.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("riskPointId", mRiskPointId);
        map.put("taskId", mTaskId);
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("userId", LoginUtil.getUserInfo().id);
        DebugUtil.log("data=", new Gson().toJson(map));
        longQiaoPresenter.getRiskTaskInfo(map);
    }

    private void initView() {
        loadingDialog = new LoadingDialog(mContext, -1, null);
        longQiaoPresenter = new LongQiaoRiskTaskInfoPresenter(this);
        punishPresenter = new LongQiaoPunishPresenter(this);

        tv_hidden_danger = (TextView) findViewById(R.id.tv_hidden_danger);
        ll_hidden_danger = (LinearLayout) findViewById(R.id.ll_hidden_danger);
        rv_hidden_danger = (RecyclerView) findViewById(R.id.rv_hidden_danger);

        tv_punish = (TextView) findViewById(R.id.tv_punish);
        ll_punish = (LinearLayout) findViewById(R.id.ll_punish);
        rv_punish = (RecyclerView) findViewById(R.id.rv_punish);

        tv_task = (TextView) findViewById(R.id.tv_task);
        ll_task = (LinearLayout) findViewById(R.id.ll_task);
        rv_task = (RecyclerView) findViewById(R.id.rv_task);

        // All sections start collapsed with selected headers, matching the three open flags, which
        // default to false.
        ll_hidden_danger.setVisibility(GONE);
        tv_hidden_danger.setSelected(true);

        ll_punish.setVisibility(GONE);
        tv_punish.setSelected(true);

        ll_task.setVisibility(GONE);
        tv_task.setSelected(true);

        tv_hidden_danger.setOnClickListener(this);
        tv_punish.setOnClickListener(this);
        tv_task.setOnClickListener(this);

        RecyclerViewHelper.recycleviewAndScrollView(rv_hidden_danger);
        RecyclerViewHelper.recycleviewAndScrollView(rv_punish);
        RecyclerViewHelper.recycleviewAndScrollView(rv_task);

        rv_hidden_danger.setLayoutManager(new LinearLayoutManager(mContext));
        hiddenDangerAdapter = new LongQiaoHiddenDangerAdapter();
        rv_hidden_danger.setAdapter(hiddenDangerAdapter);

        rv_punish.setLayoutManager(new LinearLayoutManager(mContext));
        punishAdapter = new LongQiaoPunishAdapter();
        rv_punish.setAdapter(punishAdapter);

        rv_task.setLayoutManager(new LinearLayoutManager(mContext));
        taskAdapter = new LongQiaoTaskAdapter();
        rv_task.setAdapter(taskAdapter);
    }

    @Override
    public void onClick(View view) {
        // Each header flips its own section. From collapsed (flag false), the content becomes
        // VISIBLE, the header is unselected and the flag turns true; the next click reverses all
        // three.
        switch (view.getId()) {
            case R.id.tv_hidden_danger:
                ll_hidden_danger.setVisibility(hiddenDangerIsOpen ? GONE : VISIBLE);
                tv_hidden_danger.setSelected(hiddenDangerIsOpen);
                hiddenDangerIsOpen = !hiddenDangerIsOpen;
                break;

            case R.id.tv_punish:
                ll_punish.setVisibility(punishIsOpen ? GONE : VISIBLE);
                tv_punish.setSelected(punishIsOpen);
                punishIsOpen = !punishIsOpen;
                break;
            case R.id.tv_task:
                ll_task.setVisibility(taskIsOpen ? GONE : VISIBLE);
                tv_task.setSelected(taskIsOpen);
                taskIsOpen = !taskIsOpen;
                break;
            default:
                break;
        }
    }

    /**
     * Only shows the message; the adapters keep the rows from the last successful load.
     */
    @Override
    public void onDataError(String error) {
        DebugUtil.toast(error);
    }

    @Override
    public void onDataSuccess(LqRiskTaskInfoBean.ObjectBean objectBean) {
        // A null or empty list clears that adapter's previous rows, so a reload that
        // returns nothing empties the section.
        if (CollectionUtil.notEmpty(objectBean.dangers)) hiddenDangerAdapter.setNewData(objectBean.dangers);
        else hiddenDangerAdapter.setNewData(new ArrayList<>());
        if (CollectionUtil.notEmpty(objectBean.punishs)) punishAdapter.setNewData(objectBean.punishs);
        else punishAdapter.setNewData(new ArrayList<>());
        if (CollectionUtil.notEmpty(objectBean.tasks)) taskAdapter.setNewData(objectBean.tasks);
        else taskAdapter.setNewData(new ArrayList<>());
    }

    /**
     * Expands all three sections and sets their flags to true so the next header click collapses
     * them. It then loads data for the new risk point with the current task id.
     */
    public void setWidgetData(int riskPointId) {
        ll_hidden_danger.setVisibility(VISIBLE);
        tv_hidden_danger.setSelected(false);
        hiddenDangerIsOpen = true;

        ll_punish.setVisibility(VISIBLE);
        tv_punish.setSelected(false);
        punishIsOpen = true;

        ll_task.setVisibility(VISIBLE);
        tv_task.setSelected(false);
        taskIsOpen = true;

        mRiskPointId = riskPointId;
        getData();
    }

    /**
     * Runs on the main thread because it shows a dialog. Any PunishLog posted while this view is
     * attached is submitted, whatever risk point the panel shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAdd(MainBus.PunishLog punishLog) {
        DebugUtil.log("data=", new Gson().toJson(punishLog.punishBean));
        loadingDialog.show();
        punishPresenter.addPunish(punishLog.punishBean);
    }

    @Override
    public void onPunishError(String error) {
        // The dialog is dismissed on both outcomes; on error nothing reloads.
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void onPunishSuccess(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        // Reloads with the current ids so the new punishment appears in its list.
        getData();
    }

    /**
     * Sets both ids and reloads without changing which sections are expanded.
     */
    public void setData(int punishRiskPointId,int punishTaskId){
        mRiskPointId = punishRiskPointId;
        mTaskId = punishTaskId;
        getData();
    }
}
