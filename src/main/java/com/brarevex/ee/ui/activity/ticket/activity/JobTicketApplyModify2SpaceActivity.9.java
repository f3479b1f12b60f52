package com.brarevex.ee.ui.activity.ticket.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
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
import com.brarevex.ee.iview.SelectKjPlaceView;
import com.brarevex.ee.modle.adapter.JobTicketApproveAdapter;
import com.brarevex.ee.modle.bean.JobTicketApproveNodeList;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.OrgListRecord;
import com.brarevex.ee.modle.bean.RelationJobTicketResultBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SpecialOperatingVosRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.presenter.JobTicketApplyModifyPresenter;
import com.brarevex.ee.presenter.SelectAqcsPresenter;
import com.brarevex.ee.ui.activity.JobTicketBaseActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.JobTicketAddApprovePeopleDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.JobTicketFaceUtil;
import com.brarevex.ee.utils.LoginUtil;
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
 * Screen for applying for or modifying a confined-space job ticket. Its mode comes from
 * mActivityType, and picker and drawing results return through onActivityResult.
 */
public class JobTicketApplyModify2SpaceActivity extends JobTicketBaseActivity implements View.OnClickListener
        , JobTicketApproveAdapter.OnApproveAdapterListener,IJobTicketApplyModifyView, SelectAqcsView,SelectKjPlaceView {

    @ViewInject(id = R.id.img_video_zjz)
    ImgVideoLayout img_video_zjz;

    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;

    @ViewInject(id = R.id.et_work_unit)
    private EditText et_work_unit;

    @ViewInject(id = R.id.et_work_charge_person)
    private EditText et_work_charge_person;

    private SelectAqcsPresenter selectAqcsPresenter;

    @ViewInject(id = R.id.iv_project_docking, needClick = true)
    private ImageView iv_project_docking;

    @ViewInject(id = R.id.ll_confirm)
    private LinearLayout ll_confirm;

    @ViewInject(id = R.id.ll_review)
    private LinearLayout ll_review;

    @ViewInject(id = R.id.ll_save_commit)
    private LinearLayout ll_save_commit;

    @ViewInject(id = R.id.fl_review_layout)
    private FrameLayout fl_review_layout;

    @ViewInject(id = R.id.tv_project_docking, needClick = true)
    private TextView tv_project_docking;

    @ViewInject(id = R.id.common_sign_widget)
    private CommonSignWidget common_sign_widget;

    @ViewInject(id = R.id.tv_is_Photo)
    private TextView tv_is_Photo;

    @ViewInject(id = R.id.tv_approve_is_Photo)
    private TextView tv_approve_is_Photo;

    @ViewInject(id = R.id.tv_work_place, needClick = true)
    TextView tv_work_place;

    @ViewInject(id = R.id.recycler_view_aqcs)
    private RecyclerView recycler_view_aqcs;

    private int jobTicketIsPhoto ;

    private JobTicketApplyModifyPresenter mPresenter;

    private FragmentActivity mActivity;

    private List<Pair<Integer, String>> gradeList;

    private List<SearchUserBarbarismRecord.ListBean> ccUsers;
    @ViewInject(id = R.id.et_accept_jdr)
    private EditText et_accept_jdr;
    private List<SearchUserBarbarismRecord.ListBean> mReviewerList;
    private Context mContext;
    private int mUserId;
    private String mUserName;
    private List<String> mListDevice;
    private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;
    private List<SearchUserBarbarismRecord.ListBean> mWorkAnalysisList;
    private List<SearchUserBarbarismRecord.ListBean> mXcjhPeopleList;
    private List<SearchUserBarbarismRecord.ListBean> mCheckPeopleList;

    @ViewInject(id = R.id.ll_approve_people)
    private LinearLayout ll_approve_people;
    @ViewInject(id = R.id.rv_approve_info)
    private RecyclerView rv_approve_info;

    @ViewInject(id = R.id.ll_early_warning_time)
    LinearLayout ll_early_warning_time;

    @ViewInject(id = R.id.tv_early_warning_time, needClick = true)
    TextView tv_early_warning_time;


    private int mActivityType;
    private int isMe;
    private int approvalUserId;
    private String approvalUserName;
    private int mEnterpriseId;
    private String mEnterpriseName;
    private LoginRecord.object mUserInfo;
    private int jobUserId;

    private List<String> mVideoEquipments;
    private List<String> mVideoNames;

    private JobTicketApproveAdapter mJobTicketApproveAdapter;
    private JobTicketAddApprovePeopleDialog mAddApprovePeopleDialog;

    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;
    private List<String> mOtherApproveList;
    private List<Integer> mOtherApproveIdList;

    private int mSelectApprovePosition;
    private boolean mIsAddApprove;
    private int mFaceState;

    private String mFinalSignUrl;

    private ArrayList<RelationJobTicketResultBean> mRelationOtherList;
    private int outDuration;


    private String points ;
    private int groupId;
    /**
     * Starts empty and is replaced by the list returned from the fence-drawing screen.
     */
    private ArrayList<FMMapCoord> mPoints = new ArrayList<>();

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void init() {
        setTitleStr("受限空间");

        mContext = this;
        mActivity = this;
        mUserInfo = LoginUtil.getUserInfo();
        if (mUserInfo != null) {
            mEnterpriseName = mUserInfo.enterpriseName;
            mEnterpriseId = mUserInfo.enterpriseId;
            mUserName = mUserInfo.userName;
            mUserId = mUserInfo.id;
        }
        DebugUtil.log("approvalUserId="+approvalUserId+", approvalUserName="+approvalUserName+", mUserId="+mUserId);

        // When an approver id is set and is not the logged-in user, the ticket is handled as that
        // approver: mUserId and mUserName are overwritten and isMe becomes 1. This must run before
        // the face-state request below, which reads mUserId.
        if(approvalUserId != 0 && approvalUserId != mUserId){
            mUserId = approvalUserId;
            mUserName = approvalUserName;
            isMe = 1;
        }

        titleLayout.setBackClickListener(this::onBackClick);
        setRightClickViews(BaseActivity.RIGHT_BUTTON.BUTTON_STRING, Collections.singletonList("政策法规"), this::showPolicies);

        // The scroll view takes focus before its children, so an EditText does not grab focus on
        // its own. The touch listener below clears focus on touch.
        scroll_view.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scroll_view.setFocusable(true);
        scroll_view.setFocusableInTouchMode(true);

        scroll_view.setOnTouchListener(this::onTouchClearFocus);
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

        // This uses mUserId after the override above, so the face state requested is the acting
        // approver's. mFaceState is then taken from the stored "face_state" value.
        JobTicketFaceUtil.getFaceState(mUserId ,mUserInfo.enterpriseId);
        mFaceState = SPUtil.getInt("face_state");
        jobTicketIsPhoto = SPUtil.getInt("jobTicketIsPhoto");
        // The value 1 makes the photo required. The star is shown on both photo labels; any other
        // value clears them.
        if( jobTicketIsPhoto ==1 ){
            //必填
            Drawable drawable= getResources().getDrawable(R.drawable.ic_star);
            // setCompoundDrawables draws using the drawable's bounds, so the bounds are set to its
            // intrinsic size first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv_is_Photo.setCompoundDrawables(null,null,drawable,null);
            tv_approve_is_Photo.setCompoundDrawables(null,null,drawable,null);
        }else {
            tv_is_Photo.setCompoundDrawables(null,null,null,null);
            tv_approve_is_Photo.setCompoundDrawables(null,null,null,null);
        }
    }

    @Override
    public void initData() {
        // Only type 1 (the new-ticket page) loads the approval setup. The other requests run for
        // every type.
        if(mActivityType==1){
            mPresenter.getJobTicketApproveInfo(mEnterpriseId,2);
        }
        // The same "enterId" map is sent to both getRiskPointList and getEducationState.
        Map<String, Object> params = new HashMap<>();
        params.put("enterId", mEnterpriseId);
        mPresenter.getRiskPointList(params);
        mPresenter.getVideoEquipmentInfo(mEnterpriseId);
        mPresenter.getSubEnterprisesAll(mEnterpriseId);
        mPresenter.getAnalysisDevices(mEnterpriseId);
        mPresenter.getTimeLimit(mEnterpriseId,2);
        mPresenter.getEducationState(params);
    }


    @Override
    public void initView() {
        img_video_zjz.setOnlyOne(1);
        EventBus.getDefault().p(this);
        inputFilter();

        rv_approve_info.setNestedScrollingEnabled(false);

        showStart();

        common_sign_widget.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String path) {
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean isSuccess, String savePath) {
                mFinalSignUrl = savePath;
                loadingDialog.dismiss();
            }
        });

        Map<String, Object> params = new HashMap<>();
        params.put("enterId", mEnterpriseId);
        selectAqcsPresenter.getEnterSecuMeas(params);

        getPlaceList();

        // Type 1 builds an empty add page; every other type loads existing ticket data.
        if (mActivityType == 1) {
            initAddPage();
        } else {
            getData();
        }
        // Types 3 and 4 disable signing. Type 4 swaps the approver panel for the safety-measure
        // list and the confirm bar. All other types, 1 included, show the save/commit bar.
        if (mActivityType == 3) {
            //复审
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is dropped here, before any branch, so the 2003 refresh and
        // the image/video handler below also never run for it.
        if (data == null) {
            return;
        }

        // resultCode 101 marks a picker selection. Paired request codes (1005/1051, 1008/1081,
        // 1009/1091, 1010/1011) reach the same setter and differ only in the boolean passed.
        if (resultCode == 101) {
            if (requestCode == 1001) {
                SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
                tv_project_docking.setText(listBean.userName);
                iv_project_docking.setVisibility(View.VISIBLE);
            } else if (requestCode == 1002) {
                setAssessmentData(data);
            } else if (requestCode == 301) {
                setYyjzData(data);
            } else if (requestCode == 1005) {
                //审核人
                setReviewerData(data, true);
            } else if (requestCode == 1051) {
                setReviewerData(data, false);
            } else if (requestCode == 1006) {
                //作业负责人
                SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
                jobUserId = listBean.userId;
                et_work_charge_person.setText(listBean.userName);
            } else if (requestCode == 1007) {
                //关联其他作业
                setRelationOtherWorkData(data);
            } else if (requestCode == 141) {
                //作业单位
                OrgListRecord.ObjectBean organName = data.getParcelableExtra("bean");
                et_work_unit.setText(organName.organName);
            } else if (requestCode == 1008) {
                setAqcsPeopleData(data, true);
            } else if (requestCode == 1081) {
                setAqcsPeopleData(data, false);
            } else if (requestCode == 1009) {
                setXcjhPeopleData(data, true);
            } else if (requestCode == 1091) {
                setXcjhPeopleData(data, false);
            } else if (requestCode == 1010) {
                //抄送人员
                setCcData(data, true);
            } else if (requestCode == 1011) {
                setCcData(data, false);
            } else if (requestCode == 100) {
                selectDataByJobTicketUserActivity(data);
            } else if (requestCode == 1012) {
                //绘制电子围栏
                groupId = data.getIntExtra("groupId", 0);
                mPoints = (ArrayList<FMMapCoord>) data.getSerializableExtra("map_points");
                // The points are kept both as the coordinate list and as a Gson JSON string.
                points = new Gson().toJson(mPoints);
                DebugUtil.log("kl=", "收到坐标集合=" + points);
                if (!CollectionUtil.isEmpty(mPoints)) {
                    tv_work_place.setText("已绘制");
                    ll_early_warning_time.setVisibility(View.VISIBLE);
                } else {
                    //清除预警时间
                    tv_early_warning_time.setText("");
                    outDuration = 0;
                    tv_work_place.setText("未绘制");
                    ll_early_warning_time.setVisibility(View.GONE);
                }
            } else if (requestCode == 10080) {
                getAqcsNumberData(data);
            } else if (requestCode == 10081) {
                getAqcsPeopleData(data);
            } else if (requestCode == 10085) {
                //添加审批人
                List<SubEnterpriseRecord.People> people = data.getParcelableArrayListExtra("people");
                // An empty selection returns without touching the existing approver nodes.
                if (CollectionUtil.isEmpty(people)) {
                    return;
                }
                //转化为 审批人
                List<JobTicketApproveNodeList> nodeLists = new ArrayList<>();
                for (int i = 0; i < people.size(); i++) {
                    JobTicketApproveNodeList approveNode = new JobTicketApproveNodeList();
                    approveNode.userId = people.get(i).peopleId;
                    approveNode.userName = people.get(i).peopleName;
                    nodeLists.add(approveNode);
                }
                // When adding, the nodes go to the dialog as a new approver entry. Otherwise they
                // replace the node list at mSelectApprovePosition, which must be a valid index
                // into mApproveBeans by the time the picker returns.
                if (mIsAddApprove) {
                    //添加审批人
                    SearchUserBarbarismRecord.ListBean approveNode = new SearchUserBarbarismRecord.ListBean();
                    approveNode.tzyApproveNodeList = nodeLists;
                    mAddApprovePeopleDialog.setSelectUser(approveNode);
                } else {
                    //添加审批人到审批list
                    mApproveBeans.get(mSelectApprovePosition).tzyApproveNodeList = nodeLists;
                }
                //刷新列表
                mJobTicketApproveAdapter.notifyDataSetChanged();
            } else if (requestCode == 10086) {
                //安全交底人
                List<SubEnterpriseRecord.People> people = data.getParcelableArrayListExtra("people");
                if (CollectionUtil.isEmpty(people)) {
                    return;
                }

                // Names are joined with commas and the trailing comma removed. For example, "A"
                // and "B" become "A,B".
                StringBuilder sb = new StringBuilder();
                for (SubEnterpriseRecord.People people1 : people) {
                    sb.append(people1.peopleName).append(",");
                }
                if (sb.length() > 0) {
                    sb.delete(sb.length() - 1, sb.length());
                    et_accept_jdr.setText(sb.toString());
                } else {
                    et_accept_jdr.setText("");
                }
            }
        } else if (requestCode == 101 && resultCode == 102) {
            SpecialOperatingVosRecord.ListBean bean = data.getParcelableExtra("bean");
            addWorkUserInfo(bean);
        } else if (requestCode == 2003) {
            //重新刷新 企业安全措施信息
            getAqcsData();
        } else {
            // All remaining results go to the image/video handler with their original codes.
            setImgVideoSelect(requestCode, resultCode,data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not call super. The activity only finishes when the dialog is confirmed, and
        // nothing entered is saved.
        new CommonDialog(this, "是否退出？", "退出后将不保存当前作业信息", "确定", "取消", this::finish).show();
    }

}
