/*
 * Lists the study materials of one exam, taken from the "jid" extra, for the logged-in user, and
 * opens a chosen item as a PDF or a video. bindMvp creates the presenter. init reads the intent
 * and user ids, registers for EventBus and builds a loading dialog. initView sets up the list and
 * asks the presenter for data, and the presenter answers through onSuccess or onError from the
 * view interface. A "jpk_submitTime" event reloads the list.
 */
package com.brarevex.ee.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.ExaminationDataView;
import com.brarevex.ee.modle.bean.ExaminationDataRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.presenter.ExaminationDataPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.ExaminationDataAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExaminationDataActivity extends BaseActivity implements ExaminationDataView{

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.ll_no_data)
    private RelativeLayout ll_no_data;
    @ViewInject(id = R.id.ll_data)
    LinearLayout ll_data;
    private ExaminationDataAdapter dataAdapter;
    private Context mContext;
    private List<ExaminationDataRecord.ObjectBean> mList;
    /**
     * This class's own dialog; getData, onSuccess and onError show and dismiss this one.
     */
    private LoadingDialog loadingDialog;
    private int jId;
    /**
     * Enterprise and user ids stay 0 when no user info is stored.
     */
    private int enterId;
    private int userId;
    private int time;
    private String mSignUrl;
    private int tExamWXUserId;
    private int stuTime;
    private int mId;
    private ExaminationDataPresenter mPresenter;

    @Override
    protected void bindMvp() {
        super.bindMvp();
        mPresenter = new ExaminationDataPresenter(this);
    }
    @Override
    public void init() {
        setTitleStr("学习资料");
        mContext = this;
        jId = getIntent().getIntExtra("jid",0);
        tExamWXUserId = getIntent().getIntExtra("tExamWXUserId",0);
        // 获取签名url
        mSignUrl = SPUtil.getString("psd");
        // 获取用户信息
        LoginRecord.object info = LoginUtil.getUserInfo();
        if(info!=null){
            enterId = info.enterpriseId;
            userId = info.id;
        }
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // 等待框
        loadingDialog = new LoadingDialog(mContext, -1, null);
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(layoutManager);
        dataAdapter = new ExaminationDataAdapter();
        recycler_view.setAdapter(dataAdapter);
        // Needs mPresenter from bindMvp and loadingDialog from init to already exist.
        getData();
        // 点击
        dataAdapter.setOnItemClickListener((adapter,view,position)-> {
            openMaterial(adapter,view,position);
        });

    }

    // 打开资料详情
    private void openMaterial(BaseQuickAdapter adapter, View view, int position) {
        // Reads from mList, the list last given to the adapter in onSuccess, so positions match
        // the shown rows.
        String mName = mList.get(position).getMName();
        String mType = mList.get(position).getMType();
        stuTime = mList.get(position).getStuTime();
        mId = mList.get(position).getId();
        // Type "P" opens the PDF viewer; any other type opens the video player. Both get the same
        // exam, study time, item id and user ids.
        if (mType.equals("P")){
            ExaminationPdfViewerActivity.start(mContext,mName,jId,stuTime,mId,tExamWXUserId);
        }else{
            ExaminationVideoPlayActivity2.start(mContext,mName,jId,stuTime,mId,tExamWXUserId);
        }
    }

    @Override
    public void onSuccess(List<ExaminationDataRecord.ObjectBean> list) {
        loadingDialog.dismiss();
        mList = list;
        // A null or empty result shows the no-data view instead of the list.
        if(mList!=null&&mList.size()>0){
            // The adapter gets the item count before the rows themselves.
            dataAdapter.setSize(mList.size());
            dataAdapter.setNewData(mList);
            ll_no_data.setVisibility(View.GONE);
            ll_data.setVisibility(View.VISIBLE);
        }else{
            ll_no_data.setVisibility(View.VISIBLE);
            ll_data.setVisibility(View.GONE);
        }
    }
    private void getData(){
        loadingDialog.show();
        mPresenter.getData(enterId,userId,jId,tExamWXUserId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onError(String msg) {
        DebugUtil.toast(msg);
        loadingDialog.dismiss();
    }
    @Subscribe
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
        switch (msg){
            // Sent under this name when study time is submitted, so the list is fetched again.
            case "jpk_submitTime":
                getData();
                break;

        }
    }
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_examination_data;
    }

}
