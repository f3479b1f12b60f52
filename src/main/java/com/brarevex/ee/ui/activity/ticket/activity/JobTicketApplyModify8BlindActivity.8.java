package com.brarevex.ee.ui.activity.ticket.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.brarevex.ee.modle.bean.FireParamBean;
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
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.JobTicketAddApprovePeopleDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.JobTicketFaceUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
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
 * Job ticket form for ticket type 8 (requested at initData). mActivityType picks the mode: 1
 * builds a new ticket and loads its approval flow, 3 opens review, 4 opens confirmation with the
 * safety measure list, and any other value shows the save and commit bar. Every mode except 1
 * loads an existing ticket.
 */
public class JobTicketApplyModify8BlindActivity extends JobTicketBaseActivity implements View.OnClickListener, JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView {

    @ViewInject(id = R.id.ll_approve_people)
    private LinearLayout ll_approve_people;
    @ViewInject(id = R.id.et_accept_jdr)
    private EditText et_accept_jdr;
    @ViewInject(id = R.id.iv_project_docking, needClick = true)
    private ImageView iv_project_docking;
    @ViewInject(id = R.id.tv_project_docking, needClick = true)
    private TextView tv_project_docking;
    @ViewInject(id = R.id.ll_analysis)
    private LinearLayout ll_analysis;
    @ViewInject(id = R.id.ll_early_warning_time)
    LinearLayout ll_early_warning_time;
    @ViewInject(id = R.id.tv_early_warning_time, needClick = true)
    TextView tv_early_warning_time;
    @ViewInject(id = R.id.tv_work_place, needClick = true)
    TextView tv_work_place;
    @ViewInject(id = R.id.et_work_unit)
    private EditText et_work_unit;
    @ViewInject(id = R.id.common_sign_widget)
    private CommonSignWidget common_sign_widget;
    @ViewInject(id = R.id.tv_is_Photo)
    private TextView tv_is_Photo;
    @ViewInject(id = R.id.tv_approve_is_Photo)
    private TextView tv_approve_is_Photo;
    @ViewInject(id = R.id.rv_approve_info)
    private RecyclerView rv_approve_info;
    @ViewInject(id = R.id.recycler_view_aqcs)
    private RecyclerView recycler_view_aqcs;
    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;
    @ViewInject(id = R.id.ivl_blind)
    private ImgVideoLayout ivl_blind;
    @ViewInject(id = R.id.img_video_zjz)
    ImgVideoLayout img_video_zjz;
    @ViewInject(id = R.id.cb_d)
    private CheckBox cb_d;
    @ViewInject(id = R.id.cb_c)
    private CheckBox cb_c;
    @ViewInject(id = R.id.et_work_charge_person)
    private EditText et_work_charge_person;
    @ViewInject(id = R.id.et_cailiao)
    private EditText et_cailiao;

    @ViewInject(id = R.id.fl_review_layout)
    private FrameLayout fl_review_layout;
    @ViewInject(id = R.id.ll_confirm)
    private LinearLayout ll_confirm;
    @ViewInject(id = R.id.ll_review)
    private LinearLayout ll_review;
    @ViewInject(id = R.id.ll_save_commit)
    private LinearLayout ll_save_commit;

    private int mActivityType;
    private JobTicketAddApprovePeopleDialog mAddApprovePeopleDialog;
    private List<SearchUserBarbarismRecord.ListBean> ccUsers;
    private ArrayList<RelationJobTicketResultBean> mRelationOtherList;
    private List<String> mOtherApproveList;
    private List<Integer> mOtherApproveIdList;
    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;
    private SelectAqcsPresenter selectAqcsPresenter;
    private List<SearchUserBarbarismRecord.ListBean> mReviewerList;
    private List<SearchUserBarbarismRecord.ListBean> mXcjhPeopleList;
    private List<SearchUserBarbarismRecord.ListBean> mCheckPeopleList;
    private int approvalUserId;
    private String approvalUserName;
    private int checkGuardianType;
    private int jobUserId;

    private List<String> mListDevice;
    private List<String> mVideoNames;
    private List<String> mVideoEquipments;
    private LoginRecord.object mUserInfo;
    private String mFinalSignUrl;
    private int mFaceState;
    private int isMe;
    private JobTicketApproveAdapter mJobTicketApproveAdapter;
    private FragmentActivity mActivity;
    private int mIvPosition2 = 0;
    private Context mContext;
    private int mUserId;
    private String mUserName;
    private int jobTicketIsPhoto;
    private int mEnterpriseId;
    private int mApplyId;
    private JobTicketApplyModifyPresenter mPresenter;
    private String mEnterpriseName;
    private String points;
    private int groupId;
    private ArrayList<FMMapCoord> mPoints = new ArrayList<>();
    private int outDuration;
    private boolean mIsAddApprove;
    private int mSelectApprovePosition;
    private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;

    /**
     * Dismiss the loading dialog before branching so it never stays open. Without a bound location
     * tag the flow stops at the toast. checkGuardianType 0 opens map drawing, whose result returns
     * under request code 1012. Any other value goes on to checkInfo.
     */
    @Override
    public void checkSuccess(CheckGuardianBean.ObjectBean bean) {
        loadingDialog.dismiss();
        if (bean.getIsBindCard() == 0) {
            DebugUtil.toast_LONG("监护人未绑定定位标签，无法使用电子围栏预警");
        } else {
            if (checkGuardianType == 0) {
                getDrawMap(1012);
                return;
            }
            checkInfo();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void init() {
        setTitleStr("盲板抽堵");
        mContext = this;
        mActivity = this;
        mUserInfo = LoginUtil.getUserInfo();
        if (mUserInfo != null) {
            mEnterpriseName = mUserInfo.enterpriseName;
            mEnterpriseId = mUserInfo.enterpriseId;
            mUserName = mUserInfo.userName;
            mUserId = mUserInfo.id;
        }
        DebugUtil.log("approvalUserId=" + approvalUserId + ", approvalUserName" +
                "=" + approvalUserName + ", mUserId=" + mUserId);
        // When a different, non-zero approvalUserId is present, the ticket is handled for that
        // user: the login id and name are replaced and isMe becomes 1. This must run after reading
        // the login info, or the login values would overwrite it. The face state lookup below uses
        // the replaced id.
        if (approvalUserId != 0 && approvalUserId != mUserId) {
            mUserId = approvalUserId;
            mUserName = approvalUserName;
            isMe = 1;
        }
        titleLayout.setBackClickListener(v -> onBackClick(v));
        setRightClickViews(BaseActivity.RIGHT_BUTTON.BUTTON_STRING, Collections.singletonList("政策法规"), (position, view) -> showZyPolicies(position, view));
        // The scroll view can take focus ahead of its children, so a touch on the scroll area can
        // move focus away from an input field.
        scroll_view.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scroll_view.setFocusable(true);
        scroll_view.setFocusableInTouchMode(true);
        scroll_view.setOnTouchListener((v, e) -> clearFocusOnTouch(v, e));
        // Lists start empty rather than null, so later handlers can add to them without a null
        // test.
        mListDevice = new ArrayList<>();
        ccUsers = new ArrayList<>();
        mReviewerList = new ArrayList<>();
        mAqcsPeopleList = new ArrayList<>();
        mXcjhPeopleList = new ArrayList<>();
        mCheckPeopleList = new ArrayList<>();
        mVideoEquipments = new ArrayList<>();
        mVideoNames = new ArrayList<>();
        mApproveBeans = new ArrayList<>();
        mOtherApproveList = new ArrayList<>();
        mOtherApproveIdList = new ArrayList<>();
        mRelationOtherList = new ArrayList<>();
        JobTicketFaceUtil.getFaceState(mUserId, mUserInfo.enterpriseId);
        // face_state is read from preferences, not from the value of the call above.
        mFaceState = SPUtil.getInt("face_state");
        jobTicketIsPhoto = SPUtil.getInt("jobTicketIsPhoto");
        // When photos are required, a star marks both photo labels. setCompoundDrawables draws
        // nothing unless the drawable's bounds are set first. Otherwise any marker is removed.
        if (jobTicketIsPhoto == 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_star);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv_is_Photo.setCompoundDrawables(null, null, drawable, null);
            tv_approve_is_Photo.setCompoundDrawables(null, null, drawable, null);
        } else {
            tv_is_Photo.setCompoundDrawables(null, null, null, null);
            tv_approve_is_Photo.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public void getJobTicketApproveInfoOk(List<SearchUserBarbarismRecord.ListBean> list) {
        // A null or empty result leaves the previous list and adapter in place. A non-empty one
        // replaces the list and builds a new adapter, and the listener is attached to that new
        // adapter.
        if (CollectionUtil.notEmpty(list)) {
            mApproveBeans = list;
            mJobTicketApproveAdapter = new JobTicketApproveAdapter(mContext);
            mJobTicketApproveAdapter.setAdapterData(mApproveBeans);
            rv_approve_info.setAdapter(mJobTicketApproveAdapter);

            mJobTicketApproveAdapter.setApproveAdapterListener(this);
        }
    }

    @Override
    public void getJobTicketGetInfoError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void getJobTicketGetInfoOk(JobTicketDetailRecord jobTicketDetailRecord) {
        loadingDialog.dismiss();
        FireParamBean object = jobTicketDetailRecord.object;
        if (object != null) {
            showModifyBaseData(object);
            List<ApproveBean.DataBean> list = object.getCurrentTzyApprove();
            if (CollectionUtil.notEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    ApproveBean.DataBean data = list.get(i);
                    // Only the first approval entry of type 12 is used. Its id becomes mApplyId
                    // and its first node becomes approveNodeBean. If there is no such entry, both
                    // keep their previous values.
                    if (data != null && data.getType() == 12) {
                        mApplyId = data.getId();
                        List<JobTicketApproveNodeList> nodeList = data.tzyApproveNodeList;
                        if (CollectionUtil.notEmpty(nodeList)) {
                            approveNodeBean = nodeList.get(0);
                        }
                        break;
                    }
                }
            }
        }
    }


    /**
     * Starts as an empty node rather than null, so it is usable before any ticket detail arrives.
     */
    private JobTicketApproveNodeList approveNodeBean = new JobTicketApproveNodeList();

    @Override
    public void getAqcsInfoOk(JobTicketDetailRecord jobTicketDetailRecord) {
        FireParamBean fireParamBean = jobTicketDetailRecord.object;
        if (fireParamBean != null) {
            showAqcsUi(fireParamBean);
        }
    }

    @Override
    public void initData() {
        // The approval flow is only fetched for a new ticket. The same params map serves both the
        // risk point and the education state requests.
        if (mActivityType == 1) {
            mPresenter.getJobTicketApproveInfo(mEnterpriseId, 8);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("enterId", mEnterpriseId);
        mPresenter.getRiskPointList(params);
        mPresenter.getVideoEquipmentInfo(mEnterpriseId);
        mPresenter.getSubEnterprisesAll(mEnterpriseId);
        mPresenter.getAnalysisDevices(mEnterpriseId);
        mPresenter.getEducationState(params);
    }

    @Override
    public void initView() {
        ivl_blind.setOnlyOne(1);
        img_video_zjz.setOnlyOne(1);
        EventBus.getDefault().register(this);
        inputFilter();
        ll_analysis.setVisibility(View.GONE);
        rv_approve_info.setNestedScrollingEnabled(false);
        showStart();
        // Loading is shown once the original sign file is produced and dismissed when the upload
        // returns. The returned path becomes mFinalSignUrl.
        common_sign_widget.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String originalSignFile) {
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean succeed, String path) {
                mFinalSignUrl = path;
                loadingDialog.dismiss();
            }
        });
        Map<String, Object> params = new HashMap<>();
        params.put("enterId", mEnterpriseId);
        selectAqcsPresenter.getEnterSecuMeas(params);
        if (mActivityType == 1) {
            initAddPage();
        } else {
            getData();
        }
        // Review and confirmation only display the signature, so signing is turned off in both
        // modes.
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
        cb_d.setOnCheckedChangeListener((button, isChecked) -> onDmbCheckChanged(button, isChecked));
        cb_c.setOnCheckedChangeListener((button, isChecked) -> onCmbCheckChanged(button, isChecked));
    }

    @Override
    public void getJobTicketUpdateApproveOk(CommonResponse response) {
        loadingDialog.dismiss();
        DebugUtil.toast("提交成功~");
        // A finished approval posts a plain ticket event. A saved ticket posts the returned object
        // with 1 instead.
        EventBus.getDefault().post(new MainBus.JobTicket());
        finish();
    }

    @Override
    public void getJobTicketUpdateApproveError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void getJobTicketAddModifyOk(AddOrModifyTicketResponse response) {
        loadingDialog.dismiss();
        DebugUtil.toast(response.message);
        EventBus.getDefault().post(new MainBus.JobTicket(response.object, 1));
        finish();
    }

    @Override
    public void getJobTicketAddModifyError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent returns here. Even branches that never read data, such as the
        // reload for request code 2003, do not run without one.
        if (data == null) {
            return;
        }
        // Most picker results arrive with result code 101 and are routed by request code. Request
        // 101 with result 102 adds a work user. Request 2003 reloads the safety measures whatever
        // the result code is. Every other combination goes to the image and video handler.
        if (resultCode == 101) {
            if (requestCode == 304) {
                setGuanDaoData(data);
            } else if (requestCode == 300) {
                setJieZhiData(data);
            } else if (requestCode == 301) {
                setGuiGeData(data);
            } else if (requestCode == 303) {
                String result = data.getStringExtra("data");
                et_cailiao.setText(result);
            } else if (requestCode == 1001) {
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                tv_project_docking.setText(bean.userName);
                iv_project_docking.setVisibility(View.VISIBLE);
            } else if (requestCode == 1002) {
                setAssessmentData(data);
            } else if (requestCode == 1005) {
                setReviewerData(data, true);
            } else if (requestCode == 1051) {
                setReviewerData(data, false);
            } else if (requestCode == 1006) {
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                jobUserId = bean.userId;
                et_work_charge_person.setText(bean.userName);
            } else if (requestCode == 1007) {
                // 关联其他作业票选择
                setRelationOtherWorkData(data);
            } else if (requestCode == 141) {
                // 单位名称
                OrgListRecord.ObjectBean bean = data.getParcelableExtra("bean");
                et_work_unit.setText(bean.organName);
            } else if (requestCode == 1008) {
                // Request codes 1005/1051, 1008/1081, 1009/1091 and 1010/1011 each share one
                // setter and differ only in the boolean passed.
                setAqcsPeopleData(data, true);
            } else if (requestCode == 1081) {
                setAqcsPeopleData(data, false);
            } else if (requestCode == 1009) {
                setXcjhPeopleData(data, true);
            } else if (requestCode == 1091) {
                setXcjhPeopleData(data, false);
            } else if (requestCode == 1010) {
                setCcData(data, true);
            } else if (requestCode == 1011) {
                setCcData(data, false);
            } else if (requestCode == 100) {
                // 作业人员选择
                selectDataByJobTicketUserActivity(data);
            } else if (requestCode == 1012) {
                // groupId falls back to 0 when absent. The drawn coordinates are kept both as a
                // list and as JSON in points.
                groupId = data.getIntExtra("groupId", 0);
                mPoints = (ArrayList<FMMapCoord>) data.getSerializableExtra("map_points");
                points = new Gson().toJson(mPoints);
                DebugUtil.log("kl=", "收到坐标集合=" + points);
                // With no points, the warning time text and outDuration are reset to 0, the place
                // shows as not drawn, and the warning time row is hidden.
                if (!CollectionUtil.isEmpty(mPoints)) {
                    tv_work_place.setText("已绘制");
                    ll_early_warning_time.setVisibility(View.VISIBLE);
                } else {
                    tv_early_warning_time.setText("");
                    outDuration = 0;
                    tv_work_place.setText("未绘制");
                    ll_early_warning_time.setVisibility(View.GONE);
                }
            } else if (requestCode == 10080) {
                getAqcsNumberData(data);
            } else if (requestCode == 10081) {
                getAqcsPeopleData(data);
            } else if (requestCode == 10082) {
                String result = data.getStringExtra("result");
                // The picked image is only placed when there is a network or the layout is in
                // offline mode. Otherwise it is dropped after the toast.
                if (JudgeNetUtil.hasNetWithWiFiOr4G(mContext) || ivl_blind.isOffLineModel()) {
                    ivl_blind.setLocalImgByIndex(mIvPosition2, result, false, false);
                } else {
                    DebugUtil.toast("请检查网络~");
                }
            } else if (requestCode == 10085) {
                // Each chosen person becomes one approval node with only userId and userName set.
                // Mid-add, the nodes go to the add-approver dialog as a new bean. Otherwise they
                // replace the nodes of the approval at mSelectApprovePosition. The adapter is
                // refreshed in both cases.
                ArrayList<SubEnterpriseRecord.People> list = data.getParcelableArrayListExtra("people");
                if (CollectionUtil.isEmpty(list)) return;
                List<JobTicketApproveNodeList> nodeLists = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    JobTicketApproveNodeList nodeList = new JobTicketApproveNodeList();
                    nodeList.userId = list.get(i).peopleId;
                    nodeList.userName = list.get(i).peopleName;
                    nodeLists.add(nodeList);
                }
                if (mIsAddApprove) {
                    SearchUserBarbarismRecord.ListBean bean = new SearchUserBarbarismRecord.ListBean();
                    bean.tzyApproveNodeList = nodeLists;
                    mAddApprovePeopleDialog.setSelectUser(bean);
                } else {
                    mApproveBeans.get(mSelectApprovePosition).tzyApproveNodeList = nodeLists;
                }
                mJobTicketApproveAdapter.notifyDataSetChanged();
            } else if (requestCode == 10086) {
                ArrayList<SubEnterpriseRecord.People> list = data.getParcelableArrayListExtra("people");
                if (CollectionUtil.isEmpty(list)) return;
                StringBuilder stringBuilder = new StringBuilder();
                for (SubEnterpriseRecord.People people : list) {
                    stringBuilder.append(people.peopleName);
                    stringBuilder.append(",");
                }
                // Each name is followed by a comma, so the last character is removed. For example,
                // names A and B build "A,B," and show as "A,B".
                if (stringBuilder.length() > 0) {
                    stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
                    et_accept_jdr.setText(stringBuilder.toString());
                } else {
                    et_accept_jdr.setText("");
                }
            }
        } else if (requestCode == 101 && resultCode == 102) {
            addWorkUserInfo((SpecialOperatingVosRecord.ListBean) data.getParcelableExtra("bean"));
        } else if (requestCode == 2003) {
            getAqcsData();
        } else {
            setImgVideoSelect(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving asks for confirmation first. The screen closes only on confirm.
        new CommonDialog(this, "是否退出？", "退出后将不保存当前作业信息", "确定", "取消", () -> finish()).show();
    }

}
