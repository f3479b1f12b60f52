/*
 * Lists the analysis records of one work ticket and lets the user open a record or add a new one.
 * start packs the ticket type, the apply id and two status values into extras, and init reads them
 * back. initData sends three presenter requests: the record list, the ticket detail (for the work
 * place), and whether analysis is allowed. Their callbacks fill the list, mPosition and the add
 * button's visibility. Adding and opening both start WorkAnalysisActivity for a result, and any
 * return with that request code reloads the list and posts a refresh event.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.IWorkAnalysisRecordView;
import com.brarevex.ee.modle.adapter.WorkAnalysisRecordAdapter;
import com.brarevex.ee.modle.bean.JobTicketDetailRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.WorkAnalysisBean;
import com.brarevex.ee.modle.bean.response.WorkAnalysisRecordResponse;
import com.brarevex.ee.presenter.WorkAnalysisRecordPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * work analysis record activity|作业分析活动
 */
public class WorkAnalysisRecordActivity extends BaseActivity implements IWorkAnalysisRecordView, View.OnClickListener, WorkAnalysisRecordAdapter.OnAdapterClickListener, IEventBus {
    /**
     * Request code that onActivityResult matches to reload the list.
     */
    private static final int CODE_WORK_ANALYSIS_REQUEST = 2000;
    private WorkAnalysisRecordPresenter mWorkAnalysisRecordPresenter;
    private Context mContext;

    private LoginRecord.object mUserInfo;
    private String mWorkTicketType;// 作业票类型
    private int mApplyId;// 申请Id

    private RecyclerView mRecyclerView;
    private ImageView mIvAdd;

    private int mId;
    /**
     * Read from the "name" extra; the values 8 and 9 hide the add button whatever the server
     * answers.
     */
    private int mProcess;// status

    /**
     * Passed as the place of every new or opened record; it stays null until getJobTicketGetInfoOk
     * has run.
     */
    private String mPosition;// 作业地点

    /**
     * The argument named mProcess is stored under "id" and status under "name"; init reads "id"
     * into mId and "name" into mProcess.
     */
    public static void start(Context context, String workTicketType, int applyId, int status, int mProcess) {
        Intent intent = new Intent(context, WorkAnalysisRecordActivity.class);
        intent.putExtra("entryType", workTicketType);
        intent.putExtra("workId", applyId);
        intent.putExtra("id", mProcess);
        intent.putExtra("name", status);// 作业状态procss
        context.startActivity(intent);

    }

    @Override
    protected void bindMvp() {
        mWorkAnalysisRecordPresenter = new WorkAnalysisRecordPresenter(this);
    }

    @Override
    public void getDataError(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void getDataNone(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void getDataOk(List<WorkAnalysisRecordResponse.ObjectBean> list) {
        // A new adapter is built on every successful load, so a reload replaces the whole list.
        WorkAnalysisRecordAdapter workAnalysisRecordAdapter = new WorkAnalysisRecordAdapter(this, mWorkTicketType);
        workAnalysisRecordAdapter.setAdapterData( list);
        workAnalysisRecordAdapter.setOnAdapterClickListener(this);
        mRecyclerView.setAdapter(workAnalysisRecordAdapter);

    }

    @Override
    public void getJobTicketGetInfoError() {

    }

    @Override
    public void getJobTicketGetInfoOk(JobTicketDetailRecord bean) {
        mPosition = StringUtil.empty(bean.object.place);
    }

    @Override
    public void init() {
        mContext = this;

        Intent intent = getIntent();
        if (intent != null) {
            mApplyId = intent.getIntExtra("workId", 0);
            mWorkTicketType = intent.getStringExtra("entryType");
            mProcess = intent.getIntExtra("name", 0);
            mId = intent.getIntExtra("id", 0);
        }
        mUserInfo = LoginUtil.getUserInfo();
        // Ticket type "2" is handled as type "1" both for the adapter and for every
        // WorkAnalysisBean built here.
        if (TextUtils.equals("2", mWorkTicketType)) {
            mWorkTicketType = "1";
        }
    }

    @Override
    public void initData() {

        // Requires a logged-in user, since mUserInfo.id is read without a null check.
        mWorkAnalysisRecordPresenter.getWorkAnalysisRecord(mApplyId, mId);
        // 获取工作票详情(拿取作业地点)
        mWorkAnalysisRecordPresenter.getJobTicketInfo(mApplyId + "", mUserInfo.id);
        mWorkAnalysisRecordPresenter.judgeIsAnalysis(mApplyId, mUserInfo.id);
    }

    @Override
    public void initView() {
        titleLayout.setVisibility(View.GONE);
        TextView tvTitle = findViewById(R.id.title_has_right_add_tv);
        tvTitle.setText("分析记录");

        mIvAdd = findViewById(R.id.title_has_right_add_iv);
        mRecyclerView = findViewById(R.id.work_analysis_record_recycler_view);
        findViewById(R.id.title_has_right_add_back).setOnClickListener(this);
        mIvAdd.setOnClickListener(this);
    }

    @Override
    public void judgeIsAnalysisSuccess(int result) {
        //判别是否允许作业
        // 1.允许
        if (mProcess == 8 || mProcess == 9) {
            mIvAdd.setVisibility(View.INVISIBLE);
        } else {
            // Outside statuses 8 and 9, the add button shows only when the server result is 1.
            mIvAdd.setVisibility(result == 1 ? View.VISIBLE : View.INVISIBLE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CODE_WORK_ANALYSIS_REQUEST:
                if (mWorkAnalysisRecordPresenter != null) {
                    // The resultCode is not checked, so cancelling the child screen also reloads
                    // the list and posts the refresh event.
                    mWorkAnalysisRecordPresenter.getWorkAnalysisRecord(mApplyId, mId);

                    EventBus.getDefault().post(new MainBus.RefreshEvent(TAG));
                }
                break;
            default:
                break;
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_has_right_add_back:
                onBackPressed();
                break;
            case R.id.title_has_right_add_iv:

                // A new record carries no id and uses this ticket's apply id; onClickItem instead
                // sets the item's id and its own applyId.
                WorkAnalysisBean bean = new WorkAnalysisBean();
                bean.setApplyId(mApplyId);
                bean.setWorkTicketType(mWorkTicketType);
                bean.setAddNewWorkAnalysis(true);
                bean.setNeedSubmitInCurrentPage(true);
                bean.setPlace(mPosition);
                WorkAnalysisActivity.startActivityResult(mContext, bean, CODE_WORK_ANALYSIS_REQUEST);

                break;
            default:
                break;
        }
    }


    @Override
    public void onClickItem(int id, int applyId, String position) {
        WorkAnalysisBean bean = new WorkAnalysisBean();
        bean.setWorkTicketType(mWorkTicketType);
        bean.setAddNewWorkAnalysis(true);
        bean.setNeedSubmitInCurrentPage(true);
        // The id is sent as a string, and the adapter's position argument is ignored in favour of
        // mPosition.
        bean.setId(id + "");
        bean.setApplyId(applyId);
        bean.setPlace(mPosition);
        WorkAnalysisActivity.startActivityResult(mContext, bean, CODE_WORK_ANALYSIS_REQUEST);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_work_analysis_record;
    }

}
