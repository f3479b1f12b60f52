/*
 * Lists the work-analysis records of one job ticket application and lets the user open, add or
 * delete them. init reads the extras that start writes and chooses whose id and name to use: the
 * logged-in user's, or the approval user passed in when isMe is 1. initData then starts three
 * presenter requests. Their callbacks fill the list (getDataOk), cache the place
 * (getJobTicketGetInfoOk) and decide whether the add icon shows (judgeIsAnalysisSuccess). Adding
 * or opening a record launches WorkAnalysisActivity with request code 10086. The list reloads
 * after a successful delete, or when a RefreshEvent naming WorkAnalysisActivity arrives over
 * EventBus.
 */
package com.brarevex.ee.ui.activity.ticket.activity;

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
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class WorkAnalysisRecordActivity extends BaseActivity implements IWorkAnalysisRecordView, View.OnClickListener, WorkAnalysisRecordAdapter.OnAdapterClickListener, WorkAnalysisRecordAdapter.OnDeleteClickListener, IEventBus {

    private WorkAnalysisRecordPresenter mWorkAnalysisRecordPresenter;

    private RecyclerView mRecyclerView;

    /**
     * Read from the "workId" extra and defaults to 0 when absent.
     */
    private int mApplyId;

    /**
     * Read from the "entryType" extra; init rewrites "2" to "1", so the adapter and
     * WorkAnalysisActivity never receive "2".
     */
    private String mWorkTicketType;

    private ImageView mIvAdd;

    private Context mContext;

    /**
     * Stays null until getJobTicketGetInfoOk runs, so a click before that response passes a null
     * place.
     */
    private String mPosition;

    /**
     * Read from the extra stored under the key "name".
     */
    private int mProcess;

    private int mId;

    private LoadingDialog loadingDialog;

    private LoginRecord.object mUserInfo;
    /**
     * userId and userName are the identity actually sent with requests; approvalUserId and
     * approvalUserName are the raw extras they may be replaced by.
     */
    private int userId;
    private String userName;
    private int isMe;
    private int approvalUserId;
    private String approvalUserName;

    /**
     * process is stored under "name", first under "isMe" and applyId under "workId"; init reads
     * them back under these same keys.
     */
    public static void start(Context context, String entryType, int applyId, int process, int first, String userName, int userId, int id) {
        Intent intent = new Intent(context, WorkAnalysisRecordActivity.class);
        intent.putExtra("entryType", entryType);
        intent.putExtra("workId", applyId);
        intent.putExtra("id", id);
        intent.putExtra("name", process);
        intent.putExtra("isMe", first);
        intent.putExtra("userName", userName);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_work_analysis_record;
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy so onEventBus stops receiving events once the
        // screen is gone.
        EventBus.getDefault().register(this);
        // The base title bar is hidden in favour of this layout's own title, with its back and add
        // buttons.
        titleLayout.setVisibility(View.GONE);
        TextView mTvTitle = findViewById(R.id.title_has_right_add_tv);
        mTvTitle.setText("分析记录");
        mIvAdd = findViewById(R.id.title_has_right_add_iv);
        mRecyclerView = findViewById(R.id.work_analysis_record_recycler_view);
        View mRlBack = findViewById(R.id.title_has_right_add_back);
        mRlBack.setOnClickListener(this);
        mIvAdd.setOnClickListener(this);
    }

    @Override
    protected void bindMvp() {
        mWorkAnalysisRecordPresenter = new WorkAnalysisRecordPresenter(this);
    }

    @Override
    public void init() {
        mContext = this;
        loadingDialog = new LoadingDialog(this,-1,null);
        Intent intent = getIntent();
        if (intent != null) {
            mApplyId = intent.getIntExtra("workId",0);
            mWorkTicketType = intent.getStringExtra("entryType");
            mProcess = intent.getIntExtra("name",0);
            this.mId = intent.getIntExtra("id",0);
            this.isMe = intent.getIntExtra("isMe",0);
            this.approvalUserId = intent.getIntExtra("userId",0);
            this.approvalUserName = intent.getStringExtra("userName");
        }
        this.mUserInfo = LoginUtil.getUserInfo();
        this.userId = mUserInfo.id;
        this.userName = mUserInfo.userName;
        // For example, with isMe=1 and a passed userId of 42, initData queries with 42 instead of
        // the logged-in user's id.
        if (this.isMe == 1){
            this.userId = this.approvalUserId;
            this.userName = this.approvalUserName;
        }

        if (TextUtils.equals("2", mWorkTicketType)) {
            mWorkTicketType = "1";
        }
    }

    @Override
    public void initData() {
        // The record list is keyed by mApplyId and mId, while the ticket info and the analysis
        // check use the chosen userId.
        mWorkAnalysisRecordPresenter.getWorkAnalysisRecord(mApplyId,mId);
        mWorkAnalysisRecordPresenter.getJobTicketInfo(mApplyId + "",userId);
        mWorkAnalysisRecordPresenter.judgeIsAnalysis(mApplyId,userId);
    }

    @Override
    public void getDataOk(List<WorkAnalysisRecordResponse.ObjectBean> workAnalysisRecord) {
        // A new adapter is built on each load, so reloads after a delete or refresh replace the
        // whole list.
        WorkAnalysisRecordAdapter workAnalysisRecordAdapter = new WorkAnalysisRecordAdapter(this, mWorkTicketType);
        workAnalysisRecordAdapter.setAdapterData(workAnalysisRecord);
        workAnalysisRecordAdapter.setOnAdapterClickListener(this);
        workAnalysisRecordAdapter.setOnDeleteClickListener(this);
        mRecyclerView.setAdapter(workAnalysisRecordAdapter);
    }

    @Override
    public void getDataError(String errMsg) {
        DebugUtil.toast(errMsg);
    }

    @Override
    public void getDataNone(String error) {
        DebugUtil.toast(error);
    }

    @Override
    public void getJobTicketGetInfoError() {
    }

    @Override
    public void getJobTicketGetInfoOk(JobTicketDetailRecord jobTicketGetInfo) {
        // Cached for both the add and open paths, which put it on the WorkAnalysisBean.
        mPosition = StringUtil.empty(jobTicketGetInfo.object.place);
    }

    @Override
    public void judgeIsAnalysisSuccess(int isAnalysis) {
        // processes 8 and 9 never allow adding a new analysis
        if (mProcess == 8 || mProcess == 9) {
            mIvAdd.setVisibility(View.INVISIBLE);
        } else {
            // Outside processes 8 and 9, the icon shows only when isAnalysis is 1. For example,
            // process 3 with isAnalysis 0 hides it; INVISIBLE keeps its layout space.
            mIvAdd.setVisibility(isAnalysis == 1 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_has_right_add_back:
                onBackPressed();
                break;
            case R.id.title_has_right_add_iv:
                // A new record: no id is set, so WorkAnalysisActivity receives only the
                // application and type.
                WorkAnalysisBean bean = new WorkAnalysisBean();
                bean.setApplyId(mApplyId);
                bean.setWorkTicketType(mWorkTicketType);
                bean.setAddNewWorkAnalysis(true);
                bean.setNeedSubmitInCurrentPage(true);
                bean.setPlace(mPosition);
                WorkAnalysisActivity.startActivityResult(mContext,bean,this.isMe,this.userName,this.userId,10086);
                break;

            default:break;
        }
    }

    /**
     * Opens an existing record: same bean as for adding, plus the record id as a string and the
     * cached mPosition.
     */
    @Override
    public void onClickItem(int id,int workId,String place) {
        WorkAnalysisBean bean = new WorkAnalysisBean();
        bean.setWorkTicketType(mWorkTicketType);
        bean.setAddNewWorkAnalysis(true);
        bean.setNeedSubmitInCurrentPage(true);
        bean.setId("" + id);
        bean.setApplyId(workId);
        bean.setPlace(mPosition);
        WorkAnalysisActivity.startActivityResult(mContext,bean,this.isMe,this.userName,this.userId,10086);
    }

    @Override
    public void onDeleteClickItem(int id,int applyId,String place) {

        // Built before confirmation; deleteRecord is handed to CommonDialog as a callback along
        // with the confirm and cancel labels.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("userName", userName);

        DebugUtil.gsonString(map);
        new CommonDialog(WorkAnalysisRecordActivity.this, "提示", "是否确认删除该条分析记录？", "确定", "取消", () -> deleteRecord(map)).show();
    }

    @Override
    public void deleteError(String errMsg) {
        // Closes the dialog shown in deleteRecord.
        loadingDialog.dismiss();
        DebugUtil.toast(errMsg);
    }

    @Override
    public void deleteSuccess(String successMsg) {
        loadingDialog.dismiss();
        DebugUtil.toast(successMsg);

        // Reloads with the same keys as initData so the removed record disappears.
        mWorkAnalysisRecordPresenter.getWorkAnalysisRecord(mApplyId,mId);
    }

    private void deleteRecord(Map<String, Object> map) {
        // The dialog stays up until deleteSuccess or deleteError dismisses it.
        loadingDialog.show();
        mWorkAnalysisRecordPresenter.deleteAnalysisRecord(map);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainBus.RefreshEvent refreshEvent) {
        // Reacts only to events whose className is WorkAnalysisActivity's simple name, and only
        // once the presenter exists.
        if (refreshEvent != null && TextUtils.equals(WorkAnalysisActivity.class.getSimpleName(), refreshEvent.className) && mWorkAnalysisRecordPresenter != null) {
            mWorkAnalysisRecordPresenter.getWorkAnalysisRecord(mApplyId,mId);
        }
    }
}
