package com.brarevex.ee.ui.activity.ticket.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norbetor.android.map.geometry.FMMapCoord;
import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.IJobTicketApplyModifyView;
import com.brarevex.ee.iview.SelectAqcsView;
import com.brarevex.ee.modle.adapter.JobTicketApproveAdapter;
import com.brarevex.ee.modle.bean.ApproveBean;
import com.brarevex.ee.modle.bean.CheckGuardianBean;
import com.brarevex.ee.modle.bean.FaceEntry;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.FxDeviceBean;
import com.brarevex.ee.modle.bean.JobTicketApproveNodeList;
import com.brarevex.ee.modle.bean.JobTicketDetailRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.OrgListRecord;
import com.brarevex.ee.modle.bean.RelationJobTicketResultBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SpecialOperatingVosRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.response.AddOrModifyTicketResponse;
import com.brarevex.ee.presenter.JobTicketApplyModifyPresenter;
import com.brarevex.ee.presenter.SelectAqcsPresenter;
import com.brarevex.ee.ui.activity.JobTicketBaseActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.bd.FaceDetectExpandActivity;
import com.brarevex.ee.ui.activity.bd.FaceHomeActivity;
import com.brarevex.ee.ui.dialog.JobTicketAddApprovePeopleDialog;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.JobTicketFaceUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;

/**
 * Apply, modify, review and confirm screen for fire work tickets. The mode comes from the
 * "entryType" extra.
 */
public class JobTicketApplyModify1FireActivity extends JobTicketBaseActivity implements View.OnClickListener, JobTicketApproveAdapter.OnApproveAdapterListener,IJobTicketApplyModifyView, SelectAqcsView {

    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;

    @ViewInject(id = R.id.fl_review_layout)
    private FrameLayout fl_review_layout;
    @ViewInject(id = R.id.ll_review)
    private LinearLayout ll_review;

    @ViewInject(id = R.id.ll_save_commit)
    private LinearLayout ll_save_commit;
    @ViewInject(id = R.id.tv_is_Photo)
    private TextView tv_is_Photo;
    @ViewInject(id = R.id.tv_approve_is_Photo)
    private TextView tv_approve_is_Photo;
    @ViewInject(id = R.id.recycler_view_aqcs)
    private RecyclerView recycler_view_aqcs;
    @ViewInject(id = R.id.ll_confirm)
    private LinearLayout ll_confirm;

    @ViewInject(id = R.id.ll_work_users)
    private LinearLayout ll_fire_users;

    @ViewInject(id = R.id.ll_early_warning_time)
    LinearLayout ll_early_warning_time;
    @ViewInject(id = R.id.tv_early_warning_time, needClick = true)
    TextView tv_early_warning_time;
    @ViewInject(id = R.id.tv_work_place, needClick = true)
    TextView tv_work_place;


    private List<Pair<Integer, String>> gradeList;
    @ViewInject(id = R.id.iv_device, needClick = true)
    private ImageView iv_device;
    @ViewInject(id = R.id.tv_device, needClick = true)
    private TextView tv_device;
    private List<String> mListDevice;
    private List<FxDeviceBean.ObjectBean> list_device;
    private List<SearchUserBarbarismRecord.ListBean> ccUsers;
    private List<SearchUserBarbarismRecord.ListBean> mReviewerList; // 评审人列表
    private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;
    private List<SearchUserBarbarismRecord.ListBean> mWorkAnalysisList;
    private List<SearchUserBarbarismRecord.ListBean> mXcjhPeopleList;
    private List<SearchUserBarbarismRecord.ListBean> mCheckPeopleList; // 检查人
    private List<String> mVideoEquipments; // 关联视频设备列表
    private List<String> mVideoNames; // 关联视频设备名称
    @ViewInject(id = R.id.tv_project_docking, needClick = true)
    private TextView tv_project_docking;//项目对接人(工程师)
    @ViewInject(id = R.id.iv_project_docking, needClick = true)
    private ImageView iv_project_docking;
    private String mWorkId;
    private int mActivityType;
    private int isFireUser;
    private int mFaceState; // 人脸状态
    /**
     * Read from SPUtil in init.
     */
    private int jobTicketIsPhoto; // 安全作业票申请时，是否需要拍照；0：否 1：是
    @ViewInject(id = R.id.rv_approve_info)
    private RecyclerView rv_approve_info;
    private JobTicketAddApprovePeopleDialog mAddApprovePeopleDialog;
    private boolean mIsAddApprove;
    private int mSelectApprovePosition;
    private JobTicketApproveAdapter mJobTicketApproveAdapter;
    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;
    private Context mContext;
    private FragmentActivity mActivity;
    private int mApplyId;


    private List<String> mOtherApproveList;
    private List<Integer> mOtherApproveIdList;

    private ArrayList<RelationJobTicketResultBean> mRelationOtherList;
    private List<SpecialOperatingVosRecord.ListBean> mWorkUsers = new ArrayList<>();
    /**
     * JSON of mPoints, set when the fence result arrives.
     */
    private String points; // 动火，围栏坐标集合
    /**
     * Stays empty until a device is picked.
     */
    private String devIdCard = "";
    /**
     * Reset to 0 when the fence is cleared.
     */
    private int outDuration ;
    private int groupId;
    private ArrayList<FMMapCoord> mPoints = new ArrayList<>();
    @ViewInject(id = R.id.common_sign_widget)
    private CommonSignWidget common_sign_widget;
    private String mFinalSignUrl;
    private int approvalUserId;//提交申请时选择的审批人id
    private String approvalUserName;//提交申请时选择的审批人name

    @ViewInject(id = R.id.et_accept_jdr)
    private EditText et_accept_jdr;
    @ViewInject(id = R.id.et_work_charge_person)
    private EditText et_work_charge_person;
    @ViewInject(id = R.id.et_work_place)
    private EditText et_work_place;
    @ViewInject(id = R.id.et_work_unit)
    private EditText et_work_unit;
    @ViewInject(id = R.id.ll_approve_people)
    private LinearLayout ll_approve_people;
    private int isMe;
    private int jobUserId;
    private int mClickCheckPeopleIndex;
    private int mEnterpriseId;
    private String mEnterpriseName;
    private JobTicketApplyModifyPresenter mPresenter;
    private int mUserId;
    private LoginRecord.object mUserInfo;
    private String mUserName;
    private SelectAqcsPresenter selectAqcsPresenter;
    private JobTicketApproveNodeList approveNodeBean = new JobTicketApproveNodeList();

    @Override
    protected void bindMvp() {
        // Missing extras default to 0 or null. A null intent keeps every field at its default.
        Intent intent = getIntent();
        if (intent != null) {
            mActivityType = intent.getIntExtra("entryType", 0);
            mWorkId = intent.getStringExtra("workId");
            approvalUserId = intent.getIntExtra("userId", 0);
            approvalUserName = intent.getStringExtra("userName");
            type = intent.getIntExtra("type", 0);
        }
        mPresenter = new JobTicketApplyModifyPresenter(this);
        selectAqcsPresenter = new SelectAqcsPresenter(this);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void init() {
        setTitleStr("动火作业");
        mContext = this;
        mActivity = this;

        mUserInfo = LoginUtil.getUserInfo();
        if (mUserInfo != null) {
            mEnterpriseName = mUserInfo.enterpriseName;
            mEnterpriseId = mUserInfo.enterpriseId;

            mUserName = mUserInfo.userName;
            mUserId = mUserInfo.id;

        }

        DebugUtil.log("approvalUserId="+approvalUserId+", approvalUserName="+approvalUserName +", mUserId="+mUserId);
        // When a different approver was passed in, this screen then acts as that user: the later
        // face-state lookup and the face entry id use the approver's id. isMe is set to 1 only in
        // that case.
        if (approvalUserId != 0) {//当前用户不同,使用选中的审批人id
            if (approvalUserId != mUserId) {
                mUserId = approvalUserId;
                mUserName = approvalUserName;
                isMe = 1;
            }
        }
        titleLayout.setBackClickListener(this::onBackClick);
        setRightClickViews(BaseActivity.RIGHT_BUTTON.BUTTON_STRING, Collections.singletonList("政策法规"),this::showPolicies);
        // Letting the scroll view take focus before its children keeps an EditText from grabbing
        // focus on entry. The touch listener then clears focus when the user touches outside a
        // field.
        scroll_view.setDescendantFocusability(View.FOCUS_BEFORE_DESCENDANTS);
        scroll_view.setFocusable(true);
        scroll_view.setFocusableInTouchMode(true);
        scroll_view.setOnTouchListener((v,e)->clearFocusOnTouch(v,e));

        gradeList = new ArrayList<>();
        mListDevice = new ArrayList<>();
        ccUsers = new ArrayList<>();
        mReviewerList = new ArrayList<>();
        mAqcsPeopleList = new ArrayList<>();
        mWorkAnalysisList = new ArrayList<>();
        mXcjhPeopleList = new ArrayList<>();
        mCheckPeopleList = new ArrayList<>();
        mVideoEquipments = new ArrayList<>();
        mVideoNames = new ArrayList<>();
        mApproveBeans = new ArrayList<>();
        mOtherApproveList = new ArrayList<>();
        mOtherApproveIdList = new ArrayList<>();
        mRelationOtherList = new ArrayList<>();
        // This runs after the approver override above, so the face state is fetched for the
        // effective user. The value read next is whatever is stored under "face_state".
        JobTicketFaceUtil.getFaceState(mUserId, mUserInfo.enterpriseId);

        mFaceState = SPUtil.getInt("face_state");
        jobTicketIsPhoto = SPUtil.getInt("jobTicketIsPhoto");
        // Only the value 1 marks the photo fields with a star. Any other stored value, including
        // the default, clears the drawables.
        if (jobTicketIsPhoto == 1) {
            Drawable nav_up = getResources().getDrawable(R.drawable.ic_star);
            // setCompoundDrawables draws using the drawable's own bounds, so without setBounds the
            // star would not appear.
            nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getIntrinsicHeight());
            tv_is_Photo.setCompoundDrawables(null, null, nav_up, null);
            tv_approve_is_Photo.setCompoundDrawables(null, null, nav_up, null);
        } else {
            tv_is_Photo.setCompoundDrawables(null, null, null, null);
            tv_approve_is_Photo.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public void initData() {
        // Approver info is fetched only for the add page.
        if (mActivityType == 1) {
            mPresenter.getJobTicketApproveInfo(mEnterpriseId, 1);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", mEnterpriseId);
        mPresenter.getRiskPointList(map);
        mPresenter.getVideoEquipmentInfo(mEnterpriseId); // 视频设备
        mPresenter.getSubEnterprisesAll(mEnterpriseId);
        mPresenter.getAnalysisDevices(mEnterpriseId);
        mPresenter.getTimeLimit(mEnterpriseId,1); // 获取时间限制
        mPresenter.getEducationState(map); // 教育状态

    }

    @Override
    public void initView() {
        // From here on, this activity receives EventBus events through its subscriber methods.
        EventBus.getDefault().register(this);
        inputFilter();
        rv_approve_info.setNestedScrollingEnabled(false);
        showStart();
        common_sign_widget.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String path) {
                // The loading dialog spans from sign capture to upload return. The returned url is
                // stored whatever isSuccess reports.
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean isSuccess, String url) {
                mFinalSignUrl = url;

                loadingDialog.dismiss();
            }
        });
        Map<String, Object> map = new HashMap<>();
        map.put("enterId",mEnterpriseId);
        selectAqcsPresenter.getEnterSecuMeas(map);

        // Entry type 1 builds an empty add page. Every other type loads the existing ticket.
        if (mActivityType == 1) {
            initAddPage();
        } else {
            getData();
        }
        // Type 3 is a read-only review and type 4 a read-only measure confirmation, both with
        // signing disabled. All other types show save and commit.
        if (mActivityType == 3) {
            common_sign_widget.setCanSign(false);
            initReviewUi();
        } else if (mActivityType == 4) {
            common_sign_widget.setCanSign(false);
            ll_approve_people.setVisibility(View.GONE);
            recycler_view_aqcs.setVisibility(View.VISIBLE);
            ll_confirm.setVisibility(View.VISIBLE);
            ll_review.setVisibility(View.GONE);
            getAqcsData();
        } else {
            ll_save_commit.setVisibility(View.VISIBLE);
            ll_review.setVisibility(View.GONE);
            fl_review_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void checkError(String s) {
        loadingDialog.dismiss();
        DebugUtil.toast(s);
    }

    @Override
    public void checkSuccess(CheckGuardianBean.ObjectBean bean) {
        loadingDialog.dismiss();
        // An unbound guardian card blocks the fence flow. Otherwise checkGuardianType 0 opens map
        // drawing (result 1012), and any other value goes on to checkInfo.
        if (bean.getIsBindCard() == 0) {
            DebugUtil.toast_LONG("监护人未绑定定位标签，无法使用电子围栏预警");
        } else if (checkGuardianType == 0) {
            getDrawMap(1012);
        } else {
            checkInfo();
        }
    }

    @Override
    public void getAqcsInfoOk(JobTicketDetailRecord record) {
        FireParamBean bean = record.object;
        if (bean != null) {
            showAqcsUi(bean);
        }
    }

    @Override
    public void getJobTicketAddModifyError(String s) {
        loadingDialog.dismiss();
        DebugUtil.toast(s);
    }

    @Override
    public void getJobTicketAddModifyOk(AddOrModifyTicketResponse response) {
        loadingDialog.dismiss();
        DebugUtil.toast(response.message);
        // Carries the saved ticket with flag 1 before the screen closes.
        EventBus.getDefault().post(new MainBus.JobTicket(response.object, 1));
        finish();
    }

    @Override
    public void getJobTicketApproveInfoError(String s) {
        DebugUtil.toast(s);
    }

    @Override
    public void getJobTicketApproveInfoOk(List<SearchUserBarbarismRecord.ListBean> approveBeans) {
        // An empty or null result keeps the previous list and leaves the adapter unset.
        if (CollectionUtil.notEmpty(approveBeans)) {
            mApproveBeans = approveBeans;
            mJobTicketApproveAdapter = new JobTicketApproveAdapter(mContext);
            mJobTicketApproveAdapter.setAdapterData(mApproveBeans);
            rv_approve_info.setAdapter(mJobTicketApproveAdapter);
            mJobTicketApproveAdapter.setApproveAdapterListener(this);
        }
    }

    @Override
    public void getJobTicketGetInfoError(String s) {
        loadingDialog.dismiss();
        DebugUtil.toast(s);
    }

    @Override
    public void getJobTicketGetInfoOk(JobTicketDetailRecord record) {
        loadingDialog.dismiss();
        FireParamBean bean = record.object;
        if (bean != null) {
            showModifyBaseData(bean);
            List<ApproveBean.DataBean> currentTzyApprove = bean.getCurrentTzyApprove();
            // Only the first approval of type 12 is used, and only the first node of its list. If
            // there is no match, mApplyId stays 0 and approveNodeBean keeps its empty default.
            if (CollectionUtil.notEmpty(currentTzyApprove)) {
                // 取第一个类型为 12 的审批节点
                for (ApproveBean.DataBean approve : currentTzyApprove) {
                    if (approve != null && approve.getType() == 12) {
                        mApplyId = approve.getId();
                        List<JobTicketApproveNodeList> nodeList = approve.tzyApproveNodeList;
                        if (CollectionUtil.notEmpty(nodeList)) {
                            approveNodeBean = nodeList.get(0);
                        }
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void getJobTicketUpdateApproveError(String s) {
        loadingDialog.dismiss();
        DebugUtil.toast(s);
    }

    @Override
    public void getJobTicketUpdateApproveOk(CommonResponse response) {
        loadingDialog.dismiss();
        DebugUtil.toast("提交成功~");
        // Posts a JobTicket event with no arguments before the screen closes.
        EventBus.getDefault().post(new MainBus.JobTicket());
        finish();
    }

    /**
     * The list entry and its row view are removed at the same index so the two stay aligned. The
     * rows are then rebuilt.
     */
    private void removeWorkUser(int position, View v) {
        mWorkUsers.remove(position);
        ll_fire_users.removeViewAt(position);
        addFireView();
    }

    private void selectFireUser(int position, View inflate) {
        // Stores the row and sets isFireUser to 55 so the returned user is applied to that fire
        // user row.
        mClickCheckPeopleIndex = position;
        isFireUser = 55;
        toConfirmOrLookUser(2);
    }


    private void onFacePermissionResult(int index, com.tbruyelle.rxpermissions2.Permission permission) throws Exception {
        // A denied permission does nothing. Face state 2 opens detection with the user id. Every
        // other state opens face enrolment.
        if (permission.granted) {
            if (mFaceState == 2) {
                FaceDetectExpandActivity.start(mContext, new FaceEntry(5, index, "" + mUserId));
            } else {
                FaceHomeActivity.start(mContext, new FaceEntry(5, index));
            }
        }
    }

    private void removeRelationOther(int index, View view) {
        mRelationOtherList.remove(index);
        addRelationOtherWorkData();
    }

    private void onDeviceSelected(int integer, String item) {
        iv_device.setVisibility(View.VISIBLE);
        tv_device.setText(item);
        // The index refers to list_device, so the picker items must follow that list's order.
        devIdCard = list_device.get(integer).getDevIdCard();
    }

    private int type;
    private int checkGuardianType;

    /**
     * Only the label changes here; outDuration is not touched.
     */
    private void setEarlyWarningTime(int integer, String item) {
        tv_early_warning_time.setText(item);
    }


    /**
     * A null result is dropped before any branch, so every request code, 2003 included, needs
     * returned data to have any effect.
     */
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Result code 101 covers most pickers. Each pair of request codes (1005/1051, 1008/1081,
        // 1009/1091, 1010/1011) feeds the same setter and differs only in the boolean passed.
        if (resultCode == 101) {
            if (requestCode == 1001) { // 项目对接人(工程师)
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                tv_project_docking.setText(bean.userName);
                iv_project_docking.setVisibility(View.VISIBLE);
            } else if (requestCode == 1002) { // 风险辨识评估
                setAssessmentData(data);
            } else if (requestCode == 1003) { // 作业地点
                et_work_place.setText(data.getStringExtra("data"));
            } else if (requestCode == 1004) { // 作业种类
                setWorkTypeData(data);
            } else if (requestCode == 1005) { // 审批人
                setReviewerData(data, true);
            } else if (requestCode == 1051) { // 审批人
                setReviewerData(data, false);
            } else if (requestCode == 1006) { // 作业责任人
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                jobUserId = bean.userId;
                et_work_charge_person.setText(bean.userName);
            } else if (requestCode == 1007) { // 关联其他作业单
                setRelationOtherWorkData(data);
            } else if (requestCode == 141) { // 作业单位
                OrgListRecord.ObjectBean bean = data.getParcelableExtra("bean");
                et_work_unit.setText(bean.organName);
            } else if (requestCode == 1008) {
                setAqcsPeopleData(data, true);
            } else if (requestCode == 1081) {
                setAqcsPeopleData(data, false);
            } else if (requestCode == 1009) {
                setXcjhPeopleData(data, true);
            } else if (requestCode == 1091) {
                setXcjhPeopleData(data, false);
            } else if (requestCode == 1010) { // 抄送人
                setCcData(data, true);
            } else if (requestCode == 1011) { // 抄送人
                setCcData(data, false);
            } else if (requestCode == 100) {
                selectDataByJobTicketUserActivity(data);
            } else if (requestCode == 1012) {
                groupId = data.getIntExtra("groupId", 0);
                mPoints = (ArrayList<FMMapCoord>) data.getSerializableExtra("map_points");
                points = new Gson().toJson(mPoints);
                DebugUtil.log("kl=","收到坐标集合="+points);
                // A null or empty fence clears the early warning text, resets outDuration to 0 and
                // hides the row, so no timing is kept without a fence.
                if (!CollectionUtil.isEmpty(mPoints)){
                    tv_work_place.setText("已绘制");
                    ll_early_warning_time.setVisibility(View.VISIBLE);
                }else {
                    tv_early_warning_time.setText("");
                    outDuration = 0;
                    tv_work_place.setText("未绘制");
                    ll_early_warning_time.setVisibility(View.GONE);
                }
            } else if (requestCode == 10080) {
                getAqcsNumberData(data);
            } else if (requestCode == 10081) {
                getAqcsPeopleData(data);
            } else if (requestCode == 10085) { // 审批节点人员
                ArrayList<SubEnterpriseRecord.People> people = data.getParcelableArrayListExtra("people");
                if (CollectionUtil.isEmpty(people)) {
                    return;
                }
                List<JobTicketApproveNodeList> nodeLists = new ArrayList<>();
                for (int i = 0; i < people.size(); i++) {
                    JobTicketApproveNodeList nodeList = new JobTicketApproveNodeList();
                    nodeList.userId = people.get(i).peopleId;
                    nodeList.userName = people.get(i).peopleName;
                    nodeLists.add(nodeList);
                }
                // mIsAddApprove sends the nodes to the add dialog. Otherwise they replace the
                // nodes of the row at mSelectApprovePosition, which must still be a valid index.
                if (mIsAddApprove) {
                    SearchUserBarbarismRecord.ListBean listBean = new SearchUserBarbarismRecord.ListBean();
                    listBean.tzyApproveNodeList = nodeLists;
                    mAddApprovePeopleDialog.setSelectUser(listBean);
                } else {
                    mApproveBeans.get(mSelectApprovePosition).tzyApproveNodeList = nodeLists;
                }
                mJobTicketApproveAdapter.notifyDataSetChanged();
            } else if (requestCode == 10086) {
                ArrayList<SubEnterpriseRecord.People> people = data.getParcelableArrayListExtra("people");
                if (CollectionUtil.isEmpty(people)) {
                    return;
                }
                // Names are joined with commas and the trailing comma is trimmed, so picks A and B
                // give "A,B".
                StringBuilder accept = new StringBuilder();
                for (SubEnterpriseRecord.People p : people) {
                    accept.append(p.peopleName).append(",");
                }
                if (accept.length() > 0) {
                    accept.delete(accept.length() - 1, accept.length());
                    et_accept_jdr.setText(accept.toString());
                } else {
                    et_accept_jdr.setText("");
                }
            }
        } else if (requestCode == 101 && resultCode == 102) { // 选择作业用户每一条数据的回调
            SpecialOperatingVosRecord.ListBean listBean = data.getParcelableExtra("bean");
            addWorkUserInfo(listBean);
        } else if (requestCode == 2003) {
            getAqcsData();
        } else { // 图片或者视频选择
            setImgVideoSelect(requestCode, resultCode, data);
        }
    }

}
