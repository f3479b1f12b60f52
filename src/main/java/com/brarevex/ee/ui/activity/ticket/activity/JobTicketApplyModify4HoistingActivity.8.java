package com.brarevex.ee.ui.activity.ticket.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.JobTicketFaceUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.tbruyelle.rxpermissions2.Permission;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;

public class JobTicketApplyModify4HoistingActivity extends JobTicketBaseActivity implements View.OnClickListener, JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView {
    @ViewInject(id = R.id.et_work_unit)
    private EditText et_work_unit;
    @ViewInject(id = R.id.et_work_place)
    private EditText et_work_place;
    @ViewInject(id = R.id.iv_device, needClick = true)
    private ImageView iv_device;
    @ViewInject(id = R.id.fl_review_layout)
    private FrameLayout fl_review_layout;
    @ViewInject(id = R.id.ll_review)
    private LinearLayout ll_review;
    @ViewInject(id = R.id.tv_is_Photo)
    private TextView tv_is_Photo;
    @ViewInject(id = R.id.ll_analysis)
    private LinearLayout ll_analysis;
    @ViewInject(id = R.id.tv_device, needClick = true)
    private TextView tv_device;
    @ViewInject(id = R.id.common_sign_widget)
    private CommonSignWidget common_sign_widget;
    @ViewInject(id = R.id.img_video_zjz)
    ImgVideoLayout img_video_zjz;
    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;
    @ViewInject(id = R.id.et_command_person_cert)
    private EditText et_command_person_cert;
    @ViewInject(id = R.id.et_si_suo_person)
    private EditText et_si_suo_person;
    @ViewInject(id = R.id.et_command_person)
    private EditText et_command_person;
    @ViewInject(id = R.id.rv_approve_info)
    private RecyclerView rv_approve_info;
    @ViewInject(id = R.id.iv_project_docking, needClick = true)
    private ImageView iv_project_docking;
    @ViewInject(id = R.id.tv_project_docking, needClick = true)
    private TextView tv_project_docking;
    @ViewInject(id = R.id.ll_approve_people)
    private LinearLayout ll_approve_people;
    @ViewInject(id = R.id.tv_approve_is_Photo)
    private TextView tv_approve_is_Photo;
    @ViewInject(id = R.id.et_accept_jdr)
    private EditText et_accept_jdr;
    @ViewInject(id = R.id.recycler_view_aqcs)
    private RecyclerView recycler_view_aqcs;
    @ViewInject(id = R.id.ll_confirm)
    private LinearLayout ll_confirm;
    @ViewInject(id = R.id.ll_save_commit)
    private LinearLayout ll_save_commit;


    private int mActivityType;
    private JobTicketApplyModifyPresenter mPresenter;
    private Context mContext;
    private FragmentActivity mActivity;
    private int mUserId;
    private String mEnterpriseName;
    private int mEnterpriseId;
    private String mUserName;
    private List<SearchUserBarbarismRecord.ListBean> mReviewerList;
    private List<SearchUserBarbarismRecord.ListBean> ccUsers;
    private LoginRecord.object mUserInfo;
    private String mWorkId;
    private List<String> mListDevice;
    private String mFinalSignUrl;
    private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;
    /**
     * Created with the field, unlike most lists, which are created in init().
     */
    private List<SpecialOperatingVosRecord.ListBean> mWorkUsers = new ArrayList<>();

    @ViewInject(id = R.id.ll_work_users)
    private LinearLayout ll_fire_users;

    private List<FxDeviceBean.ObjectBean> list_device;
    private List<SearchUserBarbarismRecord.ListBean> mXcjhPeopleList;
    private List<SearchUserBarbarismRecord.ListBean> mCheckPeopleList;
    private List<String> mVideoEquipments;
    private List<String> mVideoNames;
    private List<String> mOtherApproveList;
    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;
    private JobTicketApproveAdapter mJobTicketApproveAdapter;

    private List<Integer> mOtherApproveIdList;
    private ArrayList<RelationJobTicketResultBean> mRelationOtherList;
    private SelectAqcsPresenter selectAqcsPresenter;
    private boolean mIsAddApprove;
    private int mSelectApprovePosition;
    private JobTicketAddApprovePeopleDialog mAddApprovePeopleDialog;
    /**
     * Stays empty until a device is picked.
     */
    private String devIdCard = "";
    private int jobTicketIsPhoto;
    private int mFaceState;
    private int mApplyId;
    private int approvalUserId;
    private String approvalUserName;
    private int type;
    private int isMe;
    private int outDuration;
    private ArrayList<FMMapCoord> mPoints = new ArrayList<>();
    /**
     * Starts non-null so it can be read before any approval entry of type 12 has been loaded.
     */
    private JobTicketApproveNodeList approveNodeBean = new JobTicketApproveNodeList();
    private String points;
    @ViewInject(id = R.id.ll_early_warning_time)
    LinearLayout ll_early_warning_time;
    private int groupId;
    @ViewInject(id = R.id.tv_work_place, needClick = true)
    TextView tv_work_place;
    @ViewInject(id = R.id.tv_early_warning_time, needClick = true)
    TextView tv_early_warning_time;
    private int checkGuardianType;

    // Opens face detection once the permission is granted
    private void onFacePermission(int i, Permission permission) throws Exception {
        // A denied permission does nothing. With face state 2 the expanded detection screen is
        // used and the user id is passed along.
        if (permission.granted) {
            if (mFaceState == 2) {
                FaceDetectExpandActivity.start(mContext, new FaceEntry(5, i, "" + mUserId));
            } else {
                FaceHomeActivity.start(mContext, new FaceEntry(5, i));
            }
        }
    }

    /**
     * mWorkUsers and the child views of ll_fire_users must stay index-aligned. Both are removed at
     * the same position before addFireView runs.
     */
    private void removeWorkUser(int i, View view) {
        mWorkUsers.remove(i);
        ll_fire_users.removeViewAt(i);
        addFireView();
    }

    private void onDeviceSelected(int i, String s) {
        iv_device.setVisibility(View.VISIBLE);
        tv_device.setText(s);
        // i indexes list_device, so the list shown to the user must be built from list_device in
        // the same order.
        devIdCard = list_device.get(i).getDevIdCard();
    }

    @Override
    protected void bindMvp() {
        // Extras are read here, before init() runs. A missing extra leaves the type and user id at
        // 0 and the strings null.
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
    public void checkError(String errorStr) {
        loadingDialog.dismiss();
        DebugUtil.toast(errorStr);
    }

    @Override
    public void checkSuccess(CheckGuardianBean.ObjectBean bean) {
        loadingDialog.dismiss();
        // A guardian without a bound location tag blocks the electronic fence. Otherwise
        // checkGuardianType picks between drawing the fence (result 1012) and going straight to
        // checkInfo.
        if (bean.getIsBindCard() == 0) {
            DebugUtil.toast_LONG("监护人未绑定定位标签，无法使用电子围栏预警");
        } else if (checkGuardianType == 0) {
            getDrawMap(1012);
        } else {
            checkInfo();
        }
    }

    @Override
    public void getAqcsInfoOk(JobTicketDetailRecord object) {
        FireParamBean record = object.object;
        if (null != record) {
            showAqcsUi(record);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void init() {
        setTitleStr("吊装作业");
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
        // When started with another user's id, the page acts for that user. The id and name are
        // swapped in, and isMe = 1 marks the page as not acting for the logged-in user.
        if (approvalUserId != 0 && approvalUserId != mUserId) {
            mUserId = approvalUserId;
            mUserName = approvalUserName;
            isMe = 1;
        }

        titleLayout.setBackClickListener(this::onBackClick);
        setRightClickViews(BaseActivity.RIGHT_BUTTON.BUTTON_STRING, Collections.singletonList("政策法规"), this::showZyPolicies);

        // Letting the scroll view take focus before its children, also in touch mode, lets
        // clearFocusOnTouch move focus off an EditText when the user touches the page.
        scroll_view.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scroll_view.setFocusable(true);
        scroll_view.setFocusableInTouchMode(true);
        scroll_view.setOnTouchListener(this::clearFocusOnTouch);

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
        // Both calls read the enterprise id from mUserInfo directly, not from the copied
        // mEnterpriseId field. The face state is read from preferences straight after the refresh
        // call, so it may still hold an earlier stored value.
        JobTicketFaceUtil.getFaceState(mUserId, mUserInfo.enterpriseId);
        mFaceState = SPUtil.getInt("face_state");

        jobTicketIsPhoto = SPUtil.getInt("jobTicketIsPhoto");
        // The star marker is shown only when the stored flag is exactly 1; any other value,
        // including a missing one, clears both labels.
        if (jobTicketIsPhoto == 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_star);
            // setCompoundDrawables uses the drawable's own bounds, so without setBounds the star
            // would have zero size and not show.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv_is_Photo.setCompoundDrawables(null, null, drawable, null);
            tv_approve_is_Photo.setCompoundDrawables(null, null, drawable, null);
        } else {
            tv_is_Photo.setCompoundDrawables(null, null, null, null);
            tv_approve_is_Photo.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public void initData() {
        // Approver levels are fetched only for a new ticket (entry type 1); the other lookups run
        // in every mode.
        if (mActivityType == 1) {
            mPresenter.getJobTicketApproveInfo(mEnterpriseId, 4);
        }

        // The same map instance is passed to both the risk point and the education state requests.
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
        img_video_zjz.setOnlyOne(1);
        // The bus registration needs a matching unregister before the activity is destroyed, or
        // the bus keeps holding this activity.
        EventBus.getDefault().register(this);
        ll_analysis.setVisibility(View.GONE);
        inputFilter();
        rv_approve_info.setNestedScrollingEnabled(false);
        showStart();

        common_sign_widget.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String signPath) {
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean isSuccess, String signUrl) {
                // The returned url is stored whether or not the upload succeeded.
                mFinalSignUrl = signUrl;
                loadingDialog.dismiss();
            }
        });

        // 获取措施、专项培训
        Map<String, Object> params = new HashMap<>();
        params.put("enterId", mEnterpriseId);
        selectAqcsPresenter.getEnterSecuMeas(params);

        // Entry type 1 builds an empty add page; every other type loads an existing ticket with
        // getData.
        if (mActivityType == 1) {
            initAddPage();
        } else {
            getData();
        }

        // Type 3 is a read-only review, and type 4 is read-only confirmation of safety measures.
        // All other types show the save/commit bar and hide the review parts.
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
    public void getJobTicketGetInfoOk(JobTicketDetailRecord object) {
        loadingDialog.dismiss();

        FireParamBean record = object.object;
        if (null != record) {
            showModifyBaseData(record);

            List<ApproveBean.DataBean> currentTzyApprove = record.getCurrentTzyApprove();
            if (CollectionUtil.notEmpty(currentTzyApprove)) {
                // Only the first approval entry of type 12 is used. Its id becomes mApplyId, and
                // its first node replaces approveNodeBean.
                for (int i = 0; i < currentTzyApprove.size(); i++) {
                    ApproveBean.DataBean dataBean = currentTzyApprove.get(i);
                    if (null != dataBean && dataBean.getType()==12) {
                        mApplyId = dataBean.getId();
                        List<JobTicketApproveNodeList> tzyApproveNodeList = dataBean.tzyApproveNodeList;
                        if (CollectionUtil.notEmpty(tzyApproveNodeList)) {
                            // If that entry has no nodes, approveNodeBean keeps its previous
                            // value.
                            approveNodeBean = tzyApproveNodeList.get(0);
                        }
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void getJobTicketGetInfoError(String errorStr) {
        loadingDialog.dismiss();
        DebugUtil.toast(errorStr);
    }

    @Override
    public void getJobTicketAddModifyOk(AddOrModifyTicketResponse passResponse) {
        loadingDialog.dismiss();
        DebugUtil.toast(passResponse.message);
        // The saved ticket is posted before finish() so pages listening on the bus can refresh.
        EventBus.getDefault().post(new MainBus.JobTicket(passResponse.object, 1));
        finish();
    }

    @Override
    public void getJobTicketAddModifyError(String errorStr) {
        loadingDialog.dismiss();
        DebugUtil.toast(errorStr);
    }

    @Override
    public void getJobTicketUpdateApproveOk(CommonResponse passResponse) {
        loadingDialog.dismiss();
        DebugUtil.toast("提交成功~");

        EventBus.getDefault().post(new MainBus.JobTicket());
        finish();
    }

    @Override
    public void getJobTicketUpdateApproveError(String errorStr) {
        loadingDialog.dismiss();
        DebugUtil.toast(errorStr);
    }

    @Override
    public void getJobTicketApproveInfoOk(List<SearchUserBarbarismRecord.ListBean> passList) {
        // An empty or null list keeps the previous approvers and leaves the adapter unset.
        if (CollectionUtil.notEmpty(passList)) {
            mApproveBeans = passList;
            mJobTicketApproveAdapter = new JobTicketApproveAdapter(mContext);
            mJobTicketApproveAdapter.setAdapterData(mApproveBeans);
            rv_approve_info.setAdapter(mJobTicketApproveAdapter);
            mJobTicketApproveAdapter.setApproveAdapterListener(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an Intent are dropped here, so none of the branches below run for them.
        // This includes the 2003 refresh and the image/video handler.
        if (data == null) {
            return;
        }
        // Most pickers report success with result code 101. A 101 result whose request code
        // matches no branch is ignored and never reaches setImgVideoSelect.
        if (resultCode == 101) {
            if (requestCode == 1001) {
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                tv_project_docking.setText(bean.userName);
                iv_project_docking.setVisibility(View.VISIBLE);
            } else if (requestCode == 1002) {
                setAssessmentData(data);
            } else if (requestCode == 1003) {
                et_work_place.setText(data.getStringExtra("data"));
            } else if (requestCode == 300) {
                setGongJuData(data);
            } else if (requestCode == 1005) {
                setReviewerData(data, true);
            } else if (requestCode == 1051) {
                setReviewerData(data, false);
            } else if (requestCode == 10016) {
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                et_si_suo_person.setText(bean.userName);
            } else if (requestCode == 10017) {
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                et_command_person.setText(bean.userName);
                et_command_person_cert.setText(StringUtil.empty(bean.certNum));
            } else if (requestCode == 1007) {
                setRelationOtherWorkData(data);
            } else if (requestCode == 141) {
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
            } else if (requestCode == 1010) {
                setCcData(data, true);
            } else if (requestCode == 1011) {
                setCcData(data, false);
            } else if (requestCode == 100) {
                selectDataByJobTicketUserActivity(data);

            } else if (requestCode == 1012) {
                groupId = data.getIntExtra("groupId",0);
                // The drawn fence is kept both as coordinates and as its Gson JSON string in
                // points; groupId defaults to 0 when the extra is absent.
                mPoints = (ArrayList<FMMapCoord>) data.getSerializableExtra("map_points");
                points = new Gson().toJson(mPoints);
                DebugUtil.log("kl=", "收到坐标集合=" + points);
                // An empty or missing drawing clears the warning time and resets outDuration to 0,
                // so no stale duration is kept once the fence is removed.
                if(!CollectionUtil.isEmpty(mPoints)){
                    tv_work_place.setText("已绘制");
                    ll_early_warning_time.setVisibility(View.VISIBLE);
                }else{
                    tv_early_warning_time.setText("");
                    outDuration = 0;
                    tv_work_place.setText("未绘制");
                    ll_early_warning_time.setVisibility(View.GONE);
                }
            }else if (requestCode == 10080) {
                // 安全措施
                getAqcsNumberData(data);
            } else if (requestCode == 10081) {
                // 安全措施 人员
                getAqcsPeopleData(data);
            } else if (requestCode == 10085) {
                // 选择审批层级 审批人
                ArrayList<SubEnterpriseRecord.People> peopleList = data.getParcelableArrayListExtra("people");
                if (CollectionUtil.isEmpty(peopleList)) {
                    return;
                }
                List<JobTicketApproveNodeList> userInfoBeans = new ArrayList<>();
                for (int i = 0; i < peopleList.size(); i++) {
                    JobTicketApproveNodeList nodeList = new JobTicketApproveNodeList();
                    nodeList.userId = peopleList.get(i).peopleId;
                    nodeList.userName = peopleList.get(i).peopleName;
                    userInfoBeans.add(nodeList);
                }
                // When a new approval level is being added, the picked people go to the open
                // dialog instead of an existing row.
                if (this.mIsAddApprove) {
                    SearchUserBarbarismRecord.ListBean bean = new SearchUserBarbarismRecord.ListBean();
                    bean.tzyApproveNodeList = userInfoBeans;
                    this.mAddApprovePeopleDialog.setSelectUser(bean);
                } else {
                    // Without the add flag, the picked people replace the node list of the
                    // approval row at mSelectApprovePosition. That index must still be valid in
                    // mApproveBeans.
                    mApproveBeans.get(this.mSelectApprovePosition).tzyApproveNodeList = userInfoBeans;
                }
                mJobTicketApproveAdapter.notifyDataSetChanged();
            } else if (requestCode == 10086) {
                ArrayList<SubEnterpriseRecord.People> peopleList = data.getParcelableArrayListExtra("people");
                if (CollectionUtil.isEmpty(peopleList)) {
                    return;
                }
                // Joins names with commas and then drops the trailing one, e.g. ["A", "B"] gives
                // "A,B," and then "A,B".
                StringBuilder nameStr = new StringBuilder();
                for (SubEnterpriseRecord.People people : peopleList) {
                    nameStr.append(people.peopleName).append(",");
                }
                if (nameStr.length() > 0) {
                    nameStr.delete(nameStr.length() - 1, nameStr.length());
                    et_accept_jdr.setText(nameStr.toString());
                } else {
                    et_accept_jdr.setText("");
                }
            }
        } else if (requestCode == 101 && resultCode == 102) {
            SpecialOperatingVosRecord.ListBean bean = data.getParcelableExtra("bean");
            addWorkUserInfo(bean);

        } else if (requestCode == 2003) {
            getAqcsData();
        } else {
            setImgVideoSelect(requestCode, resultCode, data);
        }
    }
}
