/*
 * Lists the analysis records of one application and opens the analysis editor to add a record or
 * open an existing one. init takes the application id from the "workId" extra, initData asks the
 * presenter for records with that id as applyPlanId, and getDataOk shows the answer in a new
 * adapter. Both editor launches use request code 10086. A refresh event tagged with
 * WorkAnalysisActivity's simple name runs initData again, so the list reloads whenever such an
 * event is posted.
 */
package com.brarevex.ee.ui.activity.airLiquid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.YkWorkAnalysisRecordView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.WorkAnalysisBean;
import com.brarevex.ee.modle.bean.response.WorkAnalysisRecordResponse;
import com.brarevex.ee.presenter.YkWorkAnalysisRecordPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.ticket.activity.WorkAnalysisActivity;
import com.brarevex.ee.ui.adapter.AirLiquidAnalysisRecordAdapter;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.debug.DebugUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 作业分析记录
 */

public class AirLiquidAnalysisRecordActivity extends BaseActivity implements YkWorkAnalysisRecordView, View.OnClickListener, AirLiquidAnalysisRecordAdapter.OnAdapterClickListener, IEventBus{
    private YkWorkAnalysisRecordPresenter presenter;
    private RecyclerView mRecyclerView;                          //分析记录列表
    private Context mContext;
    private String mWorkTicketType;                               //类型
    private int mApplyId;                                 //申请id
    private LoginRecord.object mUserInfo;
    private String qryType;
    private int process;
    /*作业分析*/
    private int mId;
    private String mPosition;             //作业地点


    @Override
    protected void bindMvp() {
        this.presenter = new YkWorkAnalysisRecordPresenter(this);
    }

    private int mProcess;
    @Override
    public void init() {
        mContext=this;
        Intent intent = getIntent();
        // Without an intent the id stays 0 and qryType stays null; a missing extra also yields 0.
        if (intent != null) {
            mApplyId = intent.getIntExtra("workId",0);
            process = intent.getIntExtra("process",0);
            qryType = intent.getStringExtra("qryType");
        }
        mUserInfo = LoginUtil.getUserInfo();

        // This fixed ticket type is put into every WorkAnalysisBean this screen builds.
        mWorkTicketType = "4";
    }

    private ImageView mIvAdd;
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // The shared title bar is hidden and the layout's own bar is used instead; its back and
        // add views are routed to onClick.
        titleLayout.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.title_has_right_add_tv)).setText("分析记录");
        mIvAdd = (ImageView) findViewById(R.id.title_has_right_add_iv);
        mIvAdd.setVisibility(View.VISIBLE);
        mRecyclerView = (RecyclerView) findViewById(R.id.work_analysis_record_recycler_view);
        findViewById(R.id.title_has_right_add_back).setOnClickListener(this);
        mIvAdd.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("applyPlanId",mApplyId);
        // onEventBus calls this again, so each refresh sends the same request with the same id.
        presenter.getWorkAnalysisRecord(map);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_has_right_add_back:
                // 返回
                onBackPressed();
                break;
            case R.id.title_has_right_add_iv:
                //新增作业分析记录
                WorkAnalysisBean workAnalysisBean = new WorkAnalysisBean();
                // A new record carries this screen's application id and no record id, unlike the
                // bean built in onClickItem.
                workAnalysisBean.setApplyId(mApplyId);
                workAnalysisBean.setWorkTicketType(mWorkTicketType);
                workAnalysisBean.setAddNewWorkAnalysis(true);
                workAnalysisBean.setNeedSubmitInCurrentPage(true);
                workAnalysisBean.setPlace(mPosition);
                WorkAnalysisActivity.startActivityResult(mContext,workAnalysisBean,0,"",0,10086);
                break;
        }
    }

    @Override
    public void getDataError(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void getDataOk(List<WorkAnalysisRecordResponse.ObjectBean> data) {
        // Each response builds a new adapter that replaces the whole list, which is why the click
        // listener is attached again every time.
        AirLiquidAnalysisRecordAdapter adapter = new AirLiquidAnalysisRecordAdapter(this,"1");
        adapter.setAdapterData(data);
        adapter.setOnAdapterClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onClickItem(int id,int applyId,String data) {
        // Apart from the record id and the row's applyId, this bean is filled the same way as the
        // one built for the add button.
        WorkAnalysisBean workAnalysisBean = new WorkAnalysisBean();
        workAnalysisBean.setWorkTicketType(mWorkTicketType);
        workAnalysisBean.setAddNewWorkAnalysis(true);
        workAnalysisBean.setNeedSubmitInCurrentPage(true);
        // The id is the clicked record's own id as text. applyId comes from the row, not from
        // mApplyId.
        workAnalysisBean.setId(id+"");
        workAnalysisBean.setApplyId(applyId);
        workAnalysisBean.setPlace(mPosition);
        WorkAnalysisActivity.startActivityResult(mContext,workAnalysisBean,0,"",0,10086);
    }


    @Override
    protected void onDestroy() {
        // This call pairs with the register in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainBus.RefreshEvent event) {
        // TextUtils.equals treats a null className as unequal, so only events naming
        // WorkAnalysisActivity reload the list. MAIN mode runs initData on the UI thread, whatever
        // thread posted the event.
        if (event != null && TextUtils.equals(WorkAnalysisActivity.class.getSimpleName(),event.className)) {
            // 刷新数据
            initData();
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_work_analysis_record;
    }


}
