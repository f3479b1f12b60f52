/*
 * Shows one outsourced job, fetched by the id in the intent, and lets the user review it, either
 * at entry review (mode 0) or in a later mode where only state changes are offered. init shows the
 * loading dialog and asks UpdateOutsourceUserDataPresenter for the job. getDataSuccess stores it
 * in mListBean, and setOutsourcingManagementDetailData fills the construction documents, person
 * rows, approval flow, review fields and extra attribute rows. The user then sets pass or fail, a
 * contact picked in GetZgUserActivity, start and end times and an uploaded signature, all held in
 * fields that the submit paths validate. Submission goes either through HttpUtil with the whole
 * job bean, or through the presenter with the last approval step or a bare state change; presenter
 * results come back through the IUpdateOutsourceUserInfoView callbacks.
 */
package com.brarevex.ee.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.codbking.widget.OnChangeLisener;
import com.codbking.widget.OnSureLisener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IUpdateOutsourceUserInfoView;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.GetZgUsersRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.OutsourcingManagement;
import com.brarevex.ee.modle.bean.OutsourcingManagementDetail;
import com.brarevex.ee.modle.bean.OutsourcingManagementDetailBean;
import com.brarevex.ee.modle.bean.WbApproveListBean;
import com.brarevex.ee.modle.bean.WbJobBean;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.presenter.UpdateOutsourceUserDataPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.OutSourcingAdapter;
import com.brarevex.ee.ui.adapter.OutsourceApprovalAdapter;
import com.brarevex.ee.ui.adapter.OutsourcingManagementDetailAdapter;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.YsBottomDialog;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.RecyclerViewHelper;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  WbJobBean 详细
 */
public class OutsourcingManagementDetailActivity extends BaseActivity implements View.OnClickListener, IUpdateOutsourceUserInfoView {
    /**
     * Shown only outside entry review. Its label is set from the job state, and that same state
     * decides which request onClick sends.
     */
    @ViewInject(id = R.id.btn_state,needClick = true)
    private Button btn_state;        //   按钮  完工/变更为审批通过
    /**
     * Opinion text required by submitApproval. It is separate from etSHSuggest, which holds the
     * refusal reason for getListsData.
     */
    @ViewInject(id = R.id.et_opinion)
    EditText et_opinion;            //   意见
    @ViewInject(id = R.id.rv_approve_data)
    RecyclerView rv_approve_data;   //  审批列表
    @ViewInject(id = R.id.ll_approve)
    LinearLayout ll_approve;        //  是否显示  意见布局
    @ViewInject(id = R.id.ll_approve_button)
    LinearLayout ll_approve_button;    //  是否显示  流程提交布局
    /**
     * Adapter for the job's approval steps, filled from mListBean.getApproveList() once the job
     * loads.
     */
    private OutsourceApprovalAdapter approvalAdapter;
    /**
     * Hosts the extra attribute rows parsed from the job's attrsDef JSON. Its adapter is created
     * only when that JSON is not blank.
     */
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    /**
     * tv_pass and tv_no_pass submit the last approval step with state 1 or 2 through
     * submitApproval.
     */
    @ViewInject(id = R.id.tv_pass,needClick = true)
    TextView tv_pass;         //   流程提交   通过
    @ViewInject(id = R.id.tv_no_pass,needClick = true)
    TextView tv_no_pass;        //  流程提交  不通过
    private OutSourcingAdapter adapter;
    private LinearLayout llSHBtnLayout;
    private TextView tvSHResult;
    private TextView tvSGQueryZZ; //查看
    /**
     * Rows for recycler_view, one AnyItem of type 0 per parsed attribute. It is appended to and
     * never cleared.
     */
    private List<AnyItem> list = new ArrayList<>(); //创建一个新的列表
    /**
     * Job id from the "wbJobId" extra, 0 when missing. It is used to load the job and is sent as
     * "wbId" in the state-change requests.
     */
    private int wbJobId;
    private UpdateOutsourceUserDataPresenter mUpdateOutsourceUserDataPresenter;
    private LoadingDialog loadingDialog;
    public static final String TAG = OutsourcingManagementDetailActivity.class.getSimpleName();
    /**
     * Loaded job. It is null until getDataSuccess, and getListsData edits it in place before
     * sending it.
     */
    private WbJobBean mListBean;//定义一个外包管理实体bean类名 mListBean 某次作业任务详细
    /**
     * 控件
     */
    private TextView tvSGYYZZName, tvSGContent,tvSGB, tvSGCompanyName, tvSGQueryHT, tvSGQueryPlan;
    private TextView tvSGQueryZCD, tvSGQuerySGZM, tvSGQueryXKZ,tvSGQueryYYZZ;// 查看按钮

    private ImageView ivSGArrow, ivRYArrow, ivSHArrow, ivSHDeleteUser;//三个展开与折叠按钮  删除对接人按钮
    private TextView tvSHOk, tvSHNo, tvSHStartTime, tvSHEndTime, tvSHAcceptUser;//通过 不通过  开始时间  结束时间 对接人
    private CustomShapeImageView ivSHQZi;  //电子签名图片

    private LinearLayout llSGLayout; //施工信息打开和收起布局
    private RecyclerView rvRYLists;   //人员列表
    private LinearLayout llRYLayout; //人员列表布局


    private LinearLayout llSHLayout, llSHXXLayout; //审核意见面板的打开和收起布局   审核意见布局
    private EditText etSHSuggest; //审核意见布局
    private Button btnSubmit; //审核通过提交  总提交按钮
    private OutsourcingManagementDetailAdapter mAdapter;//adapter人员列表
    /**
     * Backing list of the person adapter. setOutsourcingManagementDetailData appends the job's
     * people to it, and the row click handler looks beans up here by position.
     */
    private List<WbJobBean.WbJobPersonListBean> mList = new ArrayList<>();//人员列表list<人员列表对象>
    /**
     * Scratch list of image urls for a preview, cleared at the start of each preview.
     */
    private List<String> mImageUrl = new ArrayList<>();
    /**
     * Holds at most one signature key. Both submit paths send its first entry, and an empty list
     * blocks submission.
     */
    private List<String> mSignUrl = new ArrayList<String>();//电子签名列表
    /**
     * The section flags start true to match the expanded layout. mListRYItemIShow holds the
     * state last set on a person row; each row's own state is its expand flag.
     */
    private boolean mListRYItemIShow = false,//人员列表展开变量
            mSGIShow = true, mRYIShow = true, mSHIShow = true;
    /**
     * Chosen review outcome, true by default. It decides which fields getListsData validates and
     * whether it sends state 1 or 2.
     */
    private boolean mIsPass = true; //通过按钮变量
    private Date mStartDate, mEndDate; //开始 结束时间 变量
    private String mStrEndDate; //时间选择
    /**
     * mSHAcceptUserID uses 0 for no contact, which fails validation. mSelectTimeType tells the
     * date picker callback which field to write.
     */
    private int mSelectTimeType = 0, //0 选择开始时间  1 选择结束时间
            mSHAcceptUserID = 0,//对接人id
            mPageType = 0 ; //0 入场审核

    @Override
    public void init() {
        setTitleStr("外包入场审核");
        loadingDialog = new LoadingDialog(this, -1, null);
        mUpdateOutsourceUserDataPresenter = new UpdateOutsourceUserDataPresenter(this);
        //获取传过来的数据
        wbJobId =  getIntent().getIntExtra("wbJobId", 0);
        DebugUtil.log("wbJobId=", wbJobId + "");
        // The dialog is shown before the asynchronous request; getDataSuccess and getDataError
        // both dismiss it.
        loadingDialog.show();
        //请求数据
        mUpdateOutsourceUserDataPresenter.getData(wbJobId);
    }

    @Override
    public void initView() {
        // Read from the "ompt" extra; a missing extra means entry review. The layout branch in
        // setOutsourcingManagementDetailData and the mode checks in onClick both rely on this
        // value.
        mPageType = getIntent().getIntExtra("ompt", 0);

        ivSGArrow = findViewById(R.id.ivSGArrow);
        tvSGYYZZName = findViewById(R.id.tvSGYYZZName);
        tvSGQueryYYZZ = findViewById(R.id.tvSGQueryYYZZ);
        tvSGCompanyName = findViewById(R.id.tvSGCompanyName);
        tvSGQueryHT = findViewById(R.id.tvSGQueryHT);
        tvSGQueryPlan = findViewById(R.id.tvSGQueryPlan);
        tvSGQueryZZ = findViewById(R.id.tvSGQueryZZ);
        tvSGQueryZCD = findViewById(R.id.tvSGQueryZCD);
        tvSGQuerySGZM = findViewById(R.id.tvSGQuerySGZM);
        tvSGQueryXKZ = findViewById(R.id.tvSGQueryXKZ);
        tvSGContent = findViewById(R.id.tvSGContent);
        tvSGB = findViewById(R.id.tvSGB);
        llSGLayout = findViewById(R.id.llSGLayout);

        ivRYArrow = findViewById(R.id.ivRYArrow);
        rvRYLists = findViewById(R.id.rvRYLists);
        llRYLayout = findViewById(R.id.llRYLayout);

        ivSHArrow = findViewById(R.id.ivSHArrow);
        tvSHOk = findViewById(R.id.tvSHOk);
        tvSHNo = findViewById(R.id.tvSHNo);
        tvSHAcceptUser = findViewById(R.id.tvSHAcceptUser);
        tvSHStartTime = findViewById(R.id.tvSHStartTime);
        tvSHEndTime = findViewById(R.id.tvSHEndTime);
        ivSHQZi = findViewById(R.id.ivSHQZi);
        etSHSuggest = findViewById(R.id.etSHSuggest);
        llSHLayout = findViewById(R.id.llSHLayout);
        llSHXXLayout = findViewById(R.id.llSHXXLayout);
        tvSHResult = findViewById(R.id.tvSHResult);
        llSHBtnLayout = findViewById(R.id.llSHBtnLayout);
        ivSHDeleteUser = findViewById(R.id.ivSHDeleteUser);
        btnSubmit = findViewById(R.id.btnSubmit);

        RecyclerViewHelper.recycleviewAndScrollView(rv_approve_data);
        rv_approve_data.setLayoutManager(new LinearLayoutManager(this));   //  布局管理
        approvalAdapter = new OutsourceApprovalAdapter();  //  adapter
        rv_approve_data.setAdapter(approvalAdapter);   //  填充adapter

        //注册点击事件
        ivSGArrow.setOnClickListener(this);
        tvSGQueryYYZZ.setOnClickListener(this);
        tvSGQueryHT.setOnClickListener(this);
        tvSGQueryPlan.setOnClickListener(this);
        tvSGQueryZZ.setOnClickListener(this);
        tvSGQueryZCD.setOnClickListener(this);
        tvSGQuerySGZM.setOnClickListener(this);
        tvSGQueryXKZ.setOnClickListener(this);
        ivRYArrow.setOnClickListener(this);
        ivSHArrow.setOnClickListener(this);
        tvSHOk.setOnClickListener(this);
        tvSHNo.setOnClickListener(this);
        tvSHAcceptUser.setOnClickListener(this);
        ivSHDeleteUser.setOnClickListener(this);
        tvSHStartTime.setOnClickListener(this);
        tvSHEndTime.setOnClickListener(this);
        ivSHQZi.setOnClickListener(this);
        // Every view registered here routes to onClick, where the mListBean guard and the mode
        // checks decide what a tap does.
        btnSubmit.setOnClickListener(this);
        //填充人员列表数据
        mAdapter = new OutsourcingManagementDetailAdapter(mList, this);//数据来源是mList
        rvRYLists.setLayoutManager(new LinearLayoutManager(this));//包含展开折叠功能
        rvRYLists.setAdapter(mAdapter);
        // Row child clicks edit the row bean in place. Only the submit button sends anything to
        // the server.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //获取某个人
                WbJobBean.WbJobPersonListBean wbJobPersonListBean = mList.get(position);
                // isZyPers is read before the switch, so submit sends the value the row holds at
                // tap time. For example, tapping tv_zy_y on row 0 sets it to 1, and a later
                // tv_zy_submit sends (id, 1).
                int isZyPers = wbJobPersonListBean.getIsZyPers();
                boolean oneself = (isZyPers == 1);
                switch (view.getId()) {
                    // Yes and no write and redraw only when the value actually changes.
                    case R.id.tv_zy_y:
                        if (!oneself) {
                            wbJobPersonListBean.setIsZyPers(1);
                            mAdapter.notifyItemChanged(position);
                        }
                        break;
                    case R.id.tv_zy_n:
                        if (oneself) {
                            wbJobPersonListBean.setIsZyPers(0);
                            mAdapter.notifyItemChanged(position);
                        }
                        break;
                    case R.id.tv_zy_submit:
                        mUpdateOutsourceUserDataPresenter.updateOutsourceUserInfo(wbJobPersonListBean.getId(), isZyPers);
                        break;
                    case R.id.tvRYItemArrow:
                        // Flips this row's expand flag and reloads the whole list. Other rows keep
                        // their own flags.
                        mListRYItemIShow = !wbJobPersonListBean.isExpand();
                        mList.get(position).setExpand(mListRYItemIShow);
                        mAdapter.setNewData(mList);
                        mAdapter.notifyDataSetChanged();
                        break;
                    // A person's qualification and insurance are JSON image lists, opened the same
                    // way as the job documents.
                    case R.id.tvRYQueryZZ:
                        setGoPicturePreviewPage(wbJobPersonListBean.getQualification());
                        break;
                    case R.id.tvRYQueryBX:
                        setGoPicturePreviewPage(wbJobPersonListBean.getInsurance());
                        break;
                }
            }
        });

        // In entry review, a signature url saved earlier under "psd" is preloaded into mSignUrl
        // and shown. The signature check in the submit paths then passes without signing again.
        if (mPageType == 0) {
            String savedSignUrl =  SPUtil.getString("psd");
            if (!TextUtils.isEmpty(savedSignUrl)) {
                mSignUrl.clear();
                mSignUrl.add(savedSignUrl);
                GlideUtil.loadPic(OutsourcingManagementDetailActivity.this, savedSignUrl, 0, ivSHQZi);
            }
        }

    }



    /**
     * 获取详情数据
     */
    @Override
    public void getDataSuccess(OutsourcingManagementDetailBean data) {  //  详情页
        // Dismisses the dialog shown by init, then takes the job out of the response.
        loadingDialog.dismiss();
        mListBean = data.object.getJob();
        // The fill appends to mList and list rather than replacing them, so it relies on a single
        // load per page.
        setOutsourcingManagementDetailData(); //加载详情页面
    }

    @Override
    public void getDataError(String errMsg) {
        // On failure the page stays open with mListBean null, so the onClick guard keeps the
        // data-bound buttons inert.
        loadingDialog.dismiss();
        DebugUtil.toast(errMsg);
    }

    /**
     * 获取更改状态的回调
     */
    @Override
    public void updateStateSuccess(String msg) {   // 审核状态
        // 刷新列表
        EventBus.getDefault().post(new MainBus.RefreshOMListsEvent("" + mPageType));
        // The refresh event carries the mode as text so that the list for that mode reloads; then
        // the page closes.
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        finish();
    }

    @Override
    public void updateStateError(String msg) {
        // Keeps the page open so the user can retry.
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    /**
     * 获取提交的回调
     *
     * @param bean
     */
    @Override
    public void updateOutsourceUserInfoOk(CommonResponse bean) {
        // 刷新列表
        EventBus.getDefault().post(new MainBus.RefreshOMListsEvent("" + mPageType));
        // Unlike the state callbacks, this leaves the page open. There is no loading dialog to
        // dismiss, because the person update never shows one.
        DebugUtil.toast("提交成功~");
    }

    @Override
    public void updateOutsourceUserInfoError() {
        DebugUtil.toast("提交失败~");
    }

    /**
     * 加载详情数据页面
     */
    private void setOutsourcingManagementDetailData() {
        // The current user is needed only when the job allows setting times, where that user
        // becomes the default contact.
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        tvSGYYZZName.setText(mListBean.getBusiLice());
        tvSGCompanyName.setText(mListBean.getCompName());
        tvSGContent.setText(mListBean.getJobContent());
        tvSGB.setText(mListBean.getRemark());
        // Every person row starts collapsed, whatever flag the server sent.
        if (mListBean.getWbJobPersonList() != null && mListBean.getWbJobPersonList().size() > 0) {
            for (int i = 0; i < mListBean.getWbJobPersonList().size(); i++) {
                mListBean.getWbJobPersonList().get(i).setExpand(false);
            }
            mList.addAll(mListBean.getWbJobPersonList());
            mAdapter.setNewData(mList);//填充数据
            mAdapter.notifyDataSetChanged();
        }
        // Each document field holds a JSON array string of images. Null, empty or "[]" shows a
        // grey "暂未提供"; anything else shows a blue "查看详情". The button stays clickable either way
        // and setGoPicturePreviewPage rechecks the content, so '[{"url":"a.jpg"}]' opens one image
        // while "[]" only toasts.
        if (TextUtils.isEmpty(mListBean.getBusiLicePic())) {
            tvSGQueryYYZZ.setBackgroundColor(Color.parseColor("#9a9a9a"));
            tvSGQueryYYZZ.setText("暂未提供");
        } else if("[]".equals(mListBean.getBusiLicePic())){
            tvSGQueryYYZZ.setBackgroundColor(Color.parseColor("#9a9a9a"));
            tvSGQueryYYZZ.setText("暂未提供");
        } else {
            tvSGQueryYYZZ.setBackgroundColor(Color.parseColor("#1692DB"));
            tvSGQueryYYZZ.setText("查看详情");
        }

        // The contract, plan, qualification, registration form, accident certificate and safety
        // permit below follow the same rule.
        if (TextUtils.isEmpty(mListBean.getContract())) {
            tvSGQueryHT.setBackgroundColor(Color.parseColor("#9a9a9a"));
            tvSGQueryHT.setText("暂未提供");
        } else if("[]".equals(mListBean.getContract())){
            tvSGQueryHT.setBackgroundColor(Color.parseColor("#9a9a9a"));
            tvSGQueryHT.setText("暂未提供");
        }else {
            tvSGQueryHT.setBackgroundColor(Color.parseColor("#1692DB"));
            tvSGQueryHT.setText("查看详情");
        }

        if (TextUtils.isEmpty(mListBean.getJobPlan())) {
            tvSGQueryPlan.setBackgroundColor(Color.parseColor("#9a9a9a"));
            tvSGQueryPlan.setText("暂未提供");
        } else if("[]".equals(mListBean.getJobPlan())){
            tvSGQueryPlan.setBackgroundColor(Color.parseColor("#9a9a9a"));
            tvSGQueryPlan.setText("暂未提供");
        }else {
            tvSGQueryPlan.setBackgroundColor(Color.parseColor("#1692DB"));
            tvSGQueryPlan.setText("查看详情");
        }

        if (TextUtils.isEmpty(mListBean.getQualification())) {
            tvSGQueryZZ.setBackgroundColor(Color.parseColor("#9a9a9a"));
            tvSGQueryZZ.setText("暂未提供");
        } else if("[]".equals(mListBean.getQualification())){
            tvSGQueryZZ.setBackgroundColor(Color.parseColor("#9a9a9a"));
            tvSGQueryZZ.setText("暂未提供");
        }else {
            tvSGQueryZZ.setBackgroundColor(Color.parseColor("#1692DB"));
            tvSGQueryZZ.setText("查看详情");
        }


        if (TextUtils.isEmpty(mListBean.getRegisterForm())) {
            tvSGQueryZCD.setBackgroundColor(Color.parseColor("#9a9a9a"));
            tvSGQueryZCD.setText("暂未提供");
        } else if("[]".equals(mListBean.getRegisterForm())){
            tvSGQueryZCD.setBackgroundColor(Color.parseColor("#9a9a9a"));
            tvSGQueryZCD.setText("暂未提供");
        }else {
            tvSGQueryZCD.setBackgroundColor(Color.parseColor("#1692DB"));
            tvSGQueryZCD.setText("查看详情");
        }


        if (TextUtils.isEmpty(mListBean.getNoAcciCert())) {
            tvSGQuerySGZM.setBackgroundColor(Color.parseColor("#9a9a9a"));
            tvSGQuerySGZM.setText("暂未提供");
        } else if("[]".equals(mListBean.getNoAcciCert())){
            tvSGQuerySGZM.setBackgroundColor(Color.parseColor("#9a9a9a"));
            tvSGQuerySGZM.setText("暂未提供");
        }else {
            tvSGQuerySGZM.setBackgroundColor(Color.parseColor("#1692DB"));
            tvSGQuerySGZM.setText("查看详情");
        }


        if (TextUtils.isEmpty(mListBean.getSafetyPermit())) {
            tvSGQueryXKZ.setBackgroundColor(Color.parseColor("#9a9a9a"));
            tvSGQueryXKZ.setText("暂未提供");
        } else if("[]".equals(mListBean.getSafetyPermit())){
            tvSGQueryXKZ.setBackgroundColor(Color.parseColor("#9a9a9a"));
            tvSGQueryXKZ.setText("暂未提供");
        }else {
            tvSGQueryXKZ.setBackgroundColor(Color.parseColor("#1692DB"));
            tvSGQueryXKZ.setText("查看详情");
        }

        // 设置审批信息数据
        if (CollectionUtil.notEmpty(mListBean.getApproveList())){   //  如果有审批流 列表
            approvalAdapter.setNewData(mListBean.getApproveList());  //  填充数据
            approvalAdapter.setNumber(mListBean.getApproveList().size());  //  刷新 适配器数量
        }

        //设置审核信息数据
        mSHAcceptUserID = mListBean.getCallFor();
        tvSHAcceptUser.setText(StringUtil.empty(mListBean.getCallForName()));
        tvSHStartTime.setText(StringUtil.empty(mListBean.getStartTime()));
        tvSHEndTime.setText(StringUtil.empty(mListBean.getEndTime()));
        // Entry review shows the review buttons and detail panel. Other modes hide the approval
        // input and review buttons and show only the result text and the state button.
        if (mPageType == 0) {
            llSHBtnLayout.setVisibility(View.VISIBLE);//入场审核
            tvSHResult.setVisibility(View.GONE);//完工结项
            llSHXXLayout.setVisibility(View.VISIBLE);
            if (mListBean.isCanSetTime == 1) {
                tvSHAcceptUser.setText(userInfo.userName);   //    该对接人为自己
                mSHAcceptUserID = userInfo.id;
            }
            // INVISIBLE keeps the button's space in the row, unlike the GONE used after a delete.
            ivSHDeleteUser.setVisibility(mListBean.isCanSetTime == 1 ? View.VISIBLE : View.INVISIBLE);  //  可设置时显示删除对接人按钮
        } else {
            ll_approve.setVisibility(View.GONE);//流程审批不可见
            ll_approve_button.setVisibility(View.GONE);
            ivSHDeleteUser.setVisibility(View.INVISIBLE);
            llSHBtnLayout.setVisibility(View.GONE);
            tvSHResult.setVisibility(View.VISIBLE);
            // State 1 offers completion, and state 3 or 4 offers changing back to approved. Any
            // other state leaves btn_state as the layout defines it.
            if (mListBean.getState() == 1) {  //  当前状态为 审核通过
                btn_state.setText("完工");
                btn_state.setVisibility(View.VISIBLE);
                llSHXXLayout.setVisibility(View.VISIBLE);
            } else if (mListBean.getState() == 3 || mListBean.getState() ==4) {
                btn_state.setText("变更为审批通过");          //  变更状态
                btn_state.setVisibility(View.VISIBLE);
            }
        }
        // attrsDef is a JSON array of MaterialObject, and each element becomes an AnyItem of type
        // 0. A null parse returns early; since this is the last step, only the list setup is
        // skipped.
        if(StringUtils.isNoneBlank(mListBean.getAttrsDef())){
            List<OutsourcingManagement.ObjectBean.ListBean.MaterialObject> object = GsonUtil.getGson().fromJson(mListBean.getAttrsDef(), new TypeToken<List<OutsourcingManagement.ObjectBean.ListBean.MaterialObject>>() {
            }.getType());
            if (object == null){      //  如果解析为空
                return;
            }
            //数据填充
            for (int i = 0; i < object.size(); i++) {       //  遍历
                AnyItem line = new AnyItem(0, object.get(i));
                list.add(line);                                //  每一个item对应一个  添加附加数据
            }

            //recyclerview调用
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recycler_view.setLayoutManager(layoutManager);
            adapter = new OutSourcingAdapter(this, list);
            recycler_view.setAdapter(adapter);
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Until the job loads, only the three section arrows, the pass/fail toggles and the
        // signature image respond. Every other case reads mListBean.
        if (mListBean == null && v.getId() != R.id.ivSGArrow && v.getId() != R.id.ivSHArrow
                && v.getId() != R.id.ivRYArrow && v.getId() != R.id.tvSHOk
                && v.getId() != R.id.tvSHNo && v.getId() != R.id.ivSHQZi) {
            return;
        }
        switch (v.getId()) {
            // State 1 means approved, so the button completes the job. Any other state that
            // reaches here asks to change the job to approved.
            case R.id.btn_state: //  按钮  变更为审批通过(完工)状态
                if(mListBean.getState() == 1){
                    finishWbJob();
                }else {
                    changeApproveWbJob();
                }
                break;
            // Each query button previews the matching document field of the job.
            case R.id.tvSGQueryYYZZ:
                String businessLicenseStr = mListBean.getBusiLicePic();
                setGoPicturePreviewPage(businessLicenseStr);
                break;
            case R.id.tvSGQueryHT:
                String contractStr = mListBean.getContract();
                setGoPicturePreviewPage(contractStr);
                break;
            case R.id.tvSGQueryPlan:
                String jobPlanStr = mListBean.getJobPlan();
                setGoPicturePreviewPage(jobPlanStr);
                break;
            case R.id.tvSGQueryZZ:
                String qualificationStr = mListBean.getQualification();
                setGoPicturePreviewPage(qualificationStr);
                break;
            case R.id.tvSGQueryZCD:
                String registerFormStr = mListBean.getRegisterForm();
                setGoPicturePreviewPage(registerFormStr);
                break;
            case R.id.tvSGQuerySGZM:
                String noAcciCertStr = mListBean.getNoAcciCert();
                setGoPicturePreviewPage(noAcciCertStr);
                break;
            case R.id.tvSGQueryXKZ:
                String safetyPermitStr = mListBean.getSafetyPermit();
                setGoPicturePreviewPage(safetyPermitStr);
                break;
            // The arrows only toggle local visibility and need no job data.
            case R.id.ivSGArrow:
                setSGGroupStyle();
                break;
            case R.id.ivRYArrow:
                setRYGroupStyle();
                break;
            case R.id.ivSHArrow:
                setSHGroupStyle();
                break;
            // The pass and fail toggles only change mIsPass and the panel; nothing is sent until
            // btnSubmit.
            case R.id.tvSHOk:
                //通过
                mIsPass = true;
                setSHButtonStyle();
                break;
            case R.id.tvSHNo:
                //不通过
                mIsPass = false;
                setSHButtonStyle();
                break;
            // Contact and times are editable only in entry review, and only when the job allows
            // setting time.
            case R.id.tvSHAcceptUser:
                //对接人
                if (mPageType == 0 && mListBean.isCanSetTime == 1) {
                    setQueryAcceptUser();
                }
                break;
            case R.id.ivSHDeleteUser:
                //删除对接人
                if (mPageType == 0 && mListBean.isCanSetTime == 1) {
                    // Setting the id to 0 makes the contact check in getListsData and
                    // submitApproval fail until a new contact is picked. GONE frees the button's
                    // space until onActivityResult shows it again.
                    tvSHAcceptUser.setText("");
                    mSHAcceptUserID = 0;
                    ivSHDeleteUser.setVisibility(View.GONE);
                }
                break;
            case R.id.tvSHStartTime:
                //开始时间
                if (mPageType == 0 && mListBean.isCanSetTime == 1) {
                    mSelectTimeType = 0;
                    setDateTimePicker();
                }
                break;
            // An end time needs a start time first, because the picker checks the chosen end
            // against the start field's text.
            case R.id.tvSHEndTime:
                //结束时间
                if (mPageType == 0 && mListBean.isCanSetTime == 1) {
                    if ("".equals(tvSHStartTime.getText().toString().trim())) {
                        DebugUtil.toast("请先选择开始时间");
                    } else {
                        mSelectTimeType = 1;
                        setDateTimePicker();
                    }
                }
                break;
            // Signing replaces any preloaded signature with the new upload.
            case R.id.ivSHQZi:
                //电子签名
                if (mPageType == 0) {
                    setSignAndUploadQINiuCloud();
                }
                break;
            // btnSubmit sends the whole job, and only in entry review. tv_pass and tv_no_pass
            // submit one approval step instead.
            case R.id.btnSubmit:
                //提交
                if (mPageType == 0) {
                    getListsData();
                }
                break;
            case R.id.tv_pass: //  通过
                submitApproval(1);
                break;
            case R.id.tv_no_pass: //    不通过
                submitApproval(2);
                break;
        }
    }


    /**
     * 三个箭头布局的变化
     */
    private void setSGGroupStyle() {
        // The flag starts true to match the expanded layout, so the first tap collapses the
        // section and shows the open icon.
        mSGIShow = !mSGIShow;
        if (mSGIShow) {
            llSGLayout.setVisibility(View.VISIBLE);
            ivSGArrow.setImageResource(R.drawable.ic_close);
        } else {
            llSGLayout.setVisibility(View.GONE);
            ivSGArrow.setImageResource(R.drawable.ic_open);
        }
    }

    /**
     * Same toggle, applied to the person section; the next method does the same for the review
     * section.
     */
    private void setRYGroupStyle() {
        mRYIShow = !mRYIShow;
        if (mRYIShow) {
            llRYLayout.setVisibility(View.VISIBLE);
            ivRYArrow.setImageResource(R.drawable.ic_close);
        } else {
            llRYLayout.setVisibility(View.GONE);
            ivRYArrow.setImageResource(R.drawable.ic_open);
        }
    }

    private void setSHGroupStyle() {
        mSHIShow = !mSHIShow;
        if (mSHIShow) {
            llSHLayout.setVisibility(View.VISIBLE);
            ivSHArrow.setImageResource(R.drawable.ic_close);
        } else {
            llSHLayout.setVisibility(View.GONE);
            ivSHArrow.setImageResource(R.drawable.ic_open);
        }
    }

    /**
     * 审核按钮的模式
     */
    private void setSHButtonStyle() {
        // Pass shows the detail panel and hides the refusal reason; fail does the reverse. This
        // matches the fields getListsData validates for each outcome.
        if (mIsPass) {
            tvSHOk.setBackgroundColor(Color.parseColor("#1692DB"));    //颜色
            tvSHNo.setBackgroundColor(Color.parseColor("#999999"));    //颜色
            llSHXXLayout.setVisibility(View.VISIBLE);     //  对接人布局可见
            etSHSuggest.setVisibility(View.GONE);  //  审批意见是否可见
        } else {
            tvSHOk.setBackgroundColor(Color.parseColor("#999999"));    //颜色
            tvSHNo.setBackgroundColor(Color.parseColor("#1692DB"));
            llSHXXLayout.setVisibility(View.GONE);
            etSHSuggest.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 弹出时间对话框
     */
    private void setDateTimePicker() {
        // Offers year-to-minute selection, limited by setYearLimt(5). The confirmed date goes to
        // the field chosen by mSelectTimeType.
        com.codbking.widget.DatePickDialog dateDialog = new com.codbking.widget.DatePickDialog(this);
        dateDialog.setYearLimt(5);
        dateDialog.setTitle("选择时间");
        dateDialog.setType(com.codbking.widget.bean.DateType.TYPE_YMDHM);
        dateDialog.setMessageFormat("yyyy-MM-dd HH:mm");
        // onChanged and onCancel do nothing, so only confirming a date changes a field.
        dateDialog.setOnChangeLisener(new OnChangeLisener() {
            @Override
            public void onChanged(Date date) {
            }
        });
        dateDialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // A start time is compared with the current end text. A result of 1 is reported as
                // end before start and 2 as equal times; either one leaves the field unchanged.
                if (mSelectTimeType == 0) {
                    int startResult = DateUtil.getTimeCompareSize(DateUtil.formatToString(date), tvSHEndTime.getText().toString().trim());
                    if (startResult == 1) {
                        DebugUtil.toast("结束时间小于开始时间");
                        return;
                    } else if (startResult == 2) {
                        DebugUtil.toast("开始时间与结束时间相同");
                        return;
                    }
                    mStartDate = date;
                    tvSHStartTime.setText(DateUtil.formatToString(date));
                } else {
                    mEndDate = date;
                    String dateStr = DateUtil.formatToString(mEndDate);
                    // The end time is compared with the start text the same way. It is written to
                    // the field only when neither result, 1 or 2, comes back.
                    int result = DateUtil.getTimeCompareSize(tvSHStartTime.getText().toString().trim(), dateStr);
                    if (result == 1) {
                        DebugUtil.toast("结束时间小于开始时间");
                    } else if (result == 2) {
                        DebugUtil.toast("开始时间与结束时间相同");
                    } else {
                        tvSHEndTime.setText(DateUtil.formatToString(date));
                    }
                }
            }
        });
        dateDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        dateDialog.show();
    }

    /**
     * 查询对接人的数据
     */
    private void setQueryAcceptUser() {
        // Request code 105 is matched in onActivityResult. The "hcd" value 1005 is passed through
        // to the picker.
        Intent intent = new Intent(this, GetZgUserActivity.class);
        intent.putExtra("hcd", 1005);
        startActivityForResult(intent, 105);
        IntentUtil.startAnim(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data for request 105 sets the contact name and id from the
        // returned "bean" and shows the delete button again.
        if (requestCode == 105 && data != null) {
            GetZgUsersRecord.ObjectBean objectBean;
            objectBean = data.getParcelableExtra("bean");
            tvSHAcceptUser.setText(objectBean.getUserName());
            mSHAcceptUserID = objectBean.getUserId();
            ivSHDeleteUser.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 跳转图片预览
     *
     * @param imgUrl
     */
    private void setGoPicturePreviewPage(String imgUrl) {
        // Null or empty input toasts and returns before the url list is touched.
        if (TextUtils.isEmpty(imgUrl)) {
            DebugUtil.toast("暂无图片");
            return;
        }

        // Expects a JSON array of objects, each with a "url" string. '[{"url":"a"},{"url":"b"}]'
        // yields [a, b] and opens the gallery at index 0; "[]" yields nothing and only toasts.
        mImageUrl.clear();
        JSONArray picList;
        try {               //解析
            picList = new JSONArray(imgUrl);
            for (int i = 0; i < picList.length(); i++) {
                JSONObject jsonPath = picList.getJSONObject(i);
                String path = (String) jsonPath.get("url");
                mImageUrl.add(path);
            }
        } catch (JSONException e) {
            // On malformed JSON, urls read before the error stay in the list, so the gallery can
            // still open with them.
            DebugUtil.toast("暂无图片");
            e.printStackTrace();
        }

        if (mImageUrl.size() > 0) {
            GalleryUtil.toManyPic(this, 0, mImageUrl);
        } else {
            DebugUtil.toast("暂无图片");
        }
    }

    /**
     * 签名信息的获取
     */
    private void setSignAndUploadQINiuCloud() {
        // The bottom dialog hands back the drawn signature as a file, which is uploaded under the
        // "hycg/" prefix. Refusing does nothing.
        YsBottomDialog ysBottomDialog = new YsBottomDialog(this, "确认签名", true, new YsBottomDialog.SignOrRefuseListener() {

            @Override
            public void refue() {

            }

            /**
             *签名图片
             * @param file
             */
            @Override
            public void signOk(File file) {
                loadingDialog.show();
                //拿到七牛云  path
                QiNiuUploadUtil.upLoadImg(file.getPath(), "hycg/", true,
                        (key, info, res) -> {
                            //上传失败
                            if (TextUtils.isEmpty(key) || info == null || !info.isOK()) {
                                // Failure means an empty key or a missing or non-OK response. In
                                // that case the earlier signature stays in mSignUrl.
                                loadingDialog.dismiss();
                                DebugUtil.toast("网络异常~");
                                return;
                            }
                            // On success the returned key replaces any earlier signature, which
                            // keeps mSignUrl at one entry, and the key is shown in the image view.
                            loadingDialog.dismiss();
                            //清空“签名”
                            mSignUrl.clear();
                            //添加“签名”
                            mSignUrl.add(key);
                            GlideUtil.loadPic(OutsourcingManagementDetailActivity.this, key, 0, ivSHQZi);
                        }, null);
            }
        });
        ysBottomDialog.show();
    }


    /**
     * 审核 通过和同意
     */
    private void getListsData() {
        // Validation follows the outcome toggle. Pass needs both times, a contact id other than 0
        // and a signature; fail needs only a refusal reason in etSHSuggest. The first missing
        // field toasts and stops.
        if (mIsPass) {
            //通过，验证数据
            if ("".equals(tvSHStartTime.getText().toString().trim())) {
                DebugUtil.toast("开始时间不能为空");
                return;
            } else if ("".equals(tvSHEndTime.getText().toString().trim())) {
                DebugUtil.toast("结束时间不能为空");
                return;
            } else if (mSHAcceptUserID == 0) {
                DebugUtil.toast("对接人不能为空");
                return;
            } else if (mSignUrl.size() == 0) {
                DebugUtil.toast("签名不能为空");
                return;
            }
        } else {
            //不通过
            if ("".equals(etSHSuggest.getText().toString().trim())) {
                DebugUtil.toast("审核意见不能为空");
                return;
            }
        }
        //提交所有数据
        if (mIsPass) {
            //审核通过
            mListBean.setState(1);
            // The picked times carry no seconds, so ":00" is appended, turning "HH:mm" into
            // "HH:mm:00". The first signature key is sent.
            mListBean.setCallFor(mSHAcceptUserID);
            mListBean.setCallForName(tvSHAcceptUser.getText().toString().trim());
            String startTime = tvSHStartTime.getText().toString().trim() + ":00";
            mListBean.setStartTime(startTime);
            String endTime = tvSHEndTime.getText().toString().trim() + ":00";
            mListBean.setEndTime(endTime);
            mListBean.setSign(mSignUrl.get(0));
        } else {
            //审核不通过
            mListBean.setState(2);
            // A refusal sends state 2 with the trimmed reason.
            mListBean.setRefuseReson(etSHSuggest.getText().toString().trim());
        }
        // mListBean is edited before sending, so after a failed request it keeps these values and
        // a retry sends them again. No loading dialog is shown for this request.
        HttpUtil.getInstance().getOutsourcingManagementDetail(mListBean)   //   提交数据
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<OutsourcingManagementDetail>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(OutsourcingManagementDetail data) {
                // Only code 1 counts as success: two refresh events are posted and the page
                // closes. Any other reply toasts a network error and the page stays.
                if (data != null &&  data.getCode() == 1) {
                    EventBus.getDefault().post(new MainBus.RefreshOMListsEvent());  // 刷新列表
                    DebugUtil.toast(data.getMessage());
                    EventBus.getDefault().post(new MyEvent("getRed"));              //刷新
                    finish();
                } else {
                    DebugUtil.toast("网络异常~");
                }
            }

            @Override
            public void onError(Throwable e) {
                DebugUtil.toast(e.getMessage());
            }
        });
    }

    @Override
    public void setThemeAndLayoutId() {
        // Supplies the theme and layout id used by the base activity.
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_outsourcing_management_detail;
    }


    /**
     * 审批通过状态
     */
    private void changeApproveWbJob() {
        // Asks for confirmation, then shows the loading dialog and sends the intent's job id as
        // "wbId".
        new CommonDialog(this, "提示", "是否确认变更为审批通过？", "确认", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                Map<String, Object> map = new HashMap<>();
                map.put("wbId", wbJobId);
                mUpdateOutsourceUserDataPresenter.changeApproveWbJob(map);
            }
        }).show();
    }


    /**
     * 完工状态
     */
    private void finishWbJob() {
        // Same confirmation flow, but asks the presenter to mark the job complete.
        new CommonDialog(this, "提示", "是否确认完工？", "确认", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                Map<String, Object> map = new HashMap<>();
                map.put("wbId", wbJobId);
                mUpdateOutsourceUserDataPresenter.finishWbJob(map);
            }
        }).show();
    }


    /**
     * 提交审批处理
     */
    private void submitApproval(int state) {
        // Checks, in order, the contact, start time, end time, et_opinion text and signature. The
        // first missing one toasts and stops.
        if (mSHAcceptUserID == 0) {
            DebugUtil.toast("对接人不能为空");
            return;
        } else if ("".equals(tvSHStartTime.getText().toString().trim())) {
            DebugUtil.toast("开始时间不能为空");
            return;
        } else if ("".equals(tvSHEndTime.getText().toString().trim())) {
            DebugUtil.toast("结束时间不能为空");
            return;
        } else if ("".equals(et_opinion.getText().toString().trim())) {
            DebugUtil.toast("意见不能为空");
            return;
        } else if (mSignUrl.size() == 0) {
            DebugUtil.toast("签名不能为空");
            return;
        }

        WbApproveListBean wbApproveListBean;
        // A job without approval steps cannot be submitted this way.
        if (!CollectionUtil.notEmpty(mListBean.getApproveList())) {
            DebugUtil.toast("暂无审批流程");
            return;
        }
        int number = mListBean.getApproveList().size();  // 审批列表长度
        // Both branches take the last step; with a single step, index 0 is also the last. For
        // example, three steps pick index 2.
        if (number == 1) {
            wbApproveListBean = mListBean.getApproveList().get(0);
        } else {
            wbApproveListBean = mListBean.getApproveList().get(number - 1);  //  取最后一条
        }
        // The chosen step is edited in place inside mListBean's approval list, so the job in
        // memory already holds these values before the confirm dialog appears.
        wbApproveListBean.setApproveState(state);  // 同意或者通过

        wbApproveListBean.setCallFor(mSHAcceptUserID);//对接人id
        wbApproveListBean.setCallForName(tvSHAcceptUser.getText().toString().trim());//对接人name
        String startTime = tvSHStartTime.getText().toString().trim() + ":00";
        wbApproveListBean.setStartTime(startTime);//对接人开始时间
        String endTime = tvSHEndTime.getText().toString().trim() + ":00";
        wbApproveListBean.setEndTime(endTime);//对接人结束时间

        // The opinion is sent as typed; the emptiness check used the trimmed text.
        wbApproveListBean.setOpinion(et_opinion.getText().toString());//意见
        wbApproveListBean.setSign(mSignUrl.get(0));//签名
        // The approver id and name come from the logged-in user.
        wbApproveListBean.setApproveUserId(LoginUtil.getUserInfo().id);//审批者id
        wbApproveListBean.setApproveUserName(LoginUtil.getUserInfo().userName);//审批者名字（用于页面填充）
        DebugUtil.log("data=", new Gson().toJson(wbApproveListBean));
        // Builds the confirmation prompt; for example, state 2 asks "是否确认不通过?".
        String stateStr = (state == 1) ? "通过" : "不通过";   //  若状态值为1 则显示通过  否则显示不通过  实际二次确认
        // wbApproveListBean is assigned in two branches, so it is not effectively final. This
        // final copy lets the dialog callback capture it.
        final WbApproveListBean submitBean = wbApproveListBean;
        new CommonDialog(this, "提示", "是否确认" + stateStr + "?", "确认", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                mUpdateOutsourceUserDataPresenter.submitWbJobNew(submitBean);   //  提交数据
            }
        }).show();

    }

}
