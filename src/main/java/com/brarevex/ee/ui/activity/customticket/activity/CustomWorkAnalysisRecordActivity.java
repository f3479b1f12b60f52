/*
 * Shows the analysis records for one work application and opens the record editor for a new or an
 * existing record. init reads the application id, process and query type from the launching
 * intent, and must run before initView, which uses the query type to decide whether to show the
 * add icon. initData asks the presenter for the records, and getDataOk installs a fresh adapter
 * for each list it receives. The activity registers on the default EventBus in initView and
 * unregisters in onDestroy. A RefreshEvent naming WorkAnalysisActivity triggers the same fetch
 * again, so the list reloads after the editor reports a change.
 */
package com.brarevex.ee.ui.activity.customticket.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.CustomWorkAnalysisRecordView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.WorkAnalysisBean;
import com.brarevex.ee.modle.bean.response.WorkAnalysisRecordResponse;
import com.brarevex.ee.presenter.CustomWorkAnalysisRecordPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.ticket.activity.WorkAnalysisActivity;
import com.brarevex.ee.ui.adapter.CustomWorkAnalysisRecordAdapter;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.debug.DebugUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomWorkAnalysisRecordActivity extends BaseActivity implements CustomWorkAnalysisRecordView,
        View.OnClickListener, CustomWorkAnalysisRecordAdapter.OnAdapterClickListener, IEventBus {
    private Context mContext;
    private ImageView mIvAdd;
    private int mApplyId;
    private int mId;
    private RecyclerView mRecyclerView;
    private LoginRecord.object mUserInfo;
    private String mWorkTicketType;
    private CustomWorkAnalysisRecordPresenter presenter;
    private int process;
    private String qryType;
    private int mProcess;
    private String mPosition;

    @Override
    protected void bindMvp() {
        presenter = new CustomWorkAnalysisRecordPresenter(this);
    }

    @Override
    public void getDataError(String message) {
        DebugUtil.toast(message);
    }

    @Override
    public void getDataOk(List<WorkAnalysisRecordResponse.ObjectBean> list) {
        // A new adapter is built for every result, so each refresh replaces the whole list rather
        // than merging into the old one.
        CustomWorkAnalysisRecordAdapter adapter = new CustomWorkAnalysisRecordAdapter(this, mWorkTicketType);
        adapter.setAdapterData(list);
        adapter.setOnAdapterClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void init() {
        mContext = this;
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras fall back to 0, so a launch without "workId" fetches records for
            // application id 0.
            mApplyId = intent.getIntExtra("workId", 0);
            process = intent.getIntExtra("process" , 0);
            qryType = intent.getStringExtra("qryType");
        }

        mUserInfo = LoginUtil.getUserInfo();
        // The ticket type is fixed here and is passed to the adapter and to every bean sent to the
        // editor.
        mWorkTicketType = "3";
    }

    @Override
    public void initData() {
        // Requests the records for mApplyId, which init must have read first; the list is expected
        // back through getDataOk.
        presenter.getWorkAnalysisRecord(mApplyId);
    }

    @Override
    public void initView() {
        // This registration is paired with the unregister in onDestroy, so the activity receives
        // events only while it exists.
        EventBus.getDefault().register(this);

        titleLayout.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.title_has_right_add_tv)).setText("分析记录");
        mIvAdd = (ImageView) findViewById(R.id.title_has_right_add_iv);
        // The add icon is shown only in the "APPR" query type at process 2 or 3; for example,
        // process 1 leaves it as the layout defines it.
        if(qryType.equals("APPR") && (process == 2 || process == 3)){
            mIvAdd.setVisibility(View.VISIBLE);
        }


        mRecyclerView = (RecyclerView) findViewById(R.id.work_analysis_record_recycler_view);

        findViewById(R.id.title_has_right_add_back).setOnClickListener(this);
        mIvAdd.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_has_right_add_back: // 返回
                onBackPressed();
                break;
            case R.id.title_has_right_add_iv: // 新增
                // Builds a bean for a brand-new record tied to the current application, to be
                // submitted from the editor page.
                WorkAnalysisBean bean = new WorkAnalysisBean();
                bean.setApplyId(mApplyId);
                bean.setWorkTicketType(mWorkTicketType);
                bean.setAddNewWorkAnalysis(true);
                bean.setNeedSubmitInCurrentPage(true);
                bean.setPlace(mPosition);
                // After the editor closes, the list is refreshed through onEventBus rather than
                // through a result handled here.
                WorkAnalysisActivity.startActivityResult(mContext, bean, 0, "", 0,10086);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Opens an existing row: the bean carries the row's id as a string and the row's applyId,
     * while place is taken from mPosition rather than from the place argument.
     */
    @Override
    public void onClickItem(int id, int applyId, String place) {
        WorkAnalysisBean bean = new WorkAnalysisBean();
        bean.setWorkTicketType(mWorkTicketType);
        bean.setAddNewWorkAnalysis(true);
        bean.setNeedSubmitInCurrentPage(true);

        bean.setId(String.valueOf(id));
        bean.setApplyId(applyId);

        bean.setPlace(mPosition);
        WorkAnalysisActivity.startActivityResult(mContext, bean, 0, "", 0,10086);
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the presenter call and the later
     * adapter swap run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainBus.RefreshEvent refreshEvent) {
        if (refreshEvent != null) {
            // 刷新作业分析记录列表
            if (TextUtils.equals(WorkAnalysisActivity.class.getSimpleName(), refreshEvent.className)) {
                if (presenter != null) {
                    presenter.getWorkAnalysisRecord(mApplyId);
                }
            }
        }
    }

    /**
     * Supplies the white theme and the record-list layout through fields declared in BaseActivity.
     */
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_work_analysis_record;
    }
}
