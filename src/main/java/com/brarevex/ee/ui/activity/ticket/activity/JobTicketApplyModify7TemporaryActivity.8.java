package com.brarevex.ee.ui.activity.ticket.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.JobTicketApproveNodeList;
import com.brarevex.ee.modle.bean.JobTicketDetailRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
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
 * description: 作业票申请-临时用电
 */
public class JobTicketApplyModify7TemporaryActivity extends JobTicketBaseActivity implements View.OnClickListener ,JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView {

    private Context mContext;
    private FragmentActivity mActivity;
    private LoginRecord.object mUserInfo;

    /**
     * 启动当前界面的activity类型
     * 1:新增;
     * 3:审核;
     * 4:预览:不可签名
     */
    private int mActivityType;
    private int approvalUserId;
    private String approvalUserName;
    //企业ID/申请人ID/申请人姓名
    private int mEnterpriseId, mUserId;
    private String mEnterpriseName, mUserName;
    //选择人员的类型：0作业人员，7电工证编号
    private int isFireUser;

    @ViewInject(id = R.id.et_accept_jdr)
    private EditText et_accept_jdr;
    // 审批人
    @ViewInject(id = R.id.ll_approve_people)
    private LinearLayout ll_approve_people;

    //作业地点
    @ViewInject(id = R.id.et_work_place)
    private EditText et_work_place;

    //电工证编号
    @ViewInject(id = R.id.et_electric_dgz)
    private EditText et_electric_dgz;

    //用电人员
    @ViewInject(id = R.id.et_electric_ydr)
    private EditText et_electric_ydr;

    //是否选择
    @ViewInject(id = R.id.iv_project_docking, needClick = true)
    private ImageView iv_project_docking;
    //选择相关联项目
    @ViewInject(id = R.id.tv_project_docking, needClick = true)
    private TextView tv_project_docking;


    //作业负责人
    @ViewInject(id = R.id.et_work_charge_person)
    private EditText et_work_charge_person;
    private int jobUserId;

    // 审核人选择按钮
    @ViewInject(id = R.id.fl_review_layout)
    private FrameLayout fl_review_layout;

    /**
     * 作业票  是否开启拍照上传功能
     * 1:开启
     * 0:关闭
     * */
    private int jobTicketIsPhoto;
    @ViewInject(id = R.id.tv_is_Photo)
    private TextView tv_is_Photo;

    private List<String> mListDevice;
    private List<SearchUserBarbarismRecord.ListBean> ccUsers;
    private List<SearchUserBarbarismRecord.ListBean> mReviewerList, mAqcsPeopleList, mWorkAnalysisList,
            mXcjhPeopleList, mCheckPeopleList;
    @ViewInject(id = R.id.img_video_zjz)
    ImgVideoLayout img_video_zjz;

    //签字
    @ViewInject(id = R.id.common_sign_widget)
    private CommonSignWidget common_sign_widget;

    // 脸部采集状态
    private int mFaceState;
    private String mFinalSignUrl;

    // 底部布局
    //审核人
    @ViewInject(id = R.id.ll_review)
    private LinearLayout ll_review;
    // 保存提交
    @ViewInject(id = R.id.ll_save_commit)
    private LinearLayout ll_save_commit;
    // 确认
    @ViewInject(id = R.id.ll_confirm)
    private LinearLayout ll_confirm;

    // 审批时执行设备
    private List<String> mVideoNames, mVideoEquipments;
    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;
    private JobTicketApproveAdapter mJobTicketApproveAdapter;

    // 其他作业关联作业票
    private List<String> mOtherApproveList;
    private List<Integer> mOtherApproveIdList;

    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;
    @ViewInject(id = R.id.rv_approve_info)
    private RecyclerView rv_approve_info;

    private int mSelectApprovePosition;
    private JobTicketApproveNodeList approveNodeBean = new JobTicketApproveNodeList();
    private JobTicketApplyModifyPresenter mPresenter;

    private ArrayList<RelationJobTicketResultBean> mRelationOtherList;
    private int groupId;
    private String points;
    private int outDuration;//提前预警时间
    @ViewInject(id = R.id.tv_work_place, needClick = true)
    TextView tv_work_place;
    @ViewInject(id = R.id.ll_early_warning_time)
    LinearLayout ll_early_warning_time;
    @ViewInject(id = R.id.tv_early_warning_time, needClick = true)
    TextView tv_early_warning_time;

    private ArrayList<FMMapCoord> mPoints = new ArrayList<>();//绘制地图的坐标

    @ViewInject(id = R.id.tv_approve_is_Photo)
    private TextView tv_approve_is_Photo;

    private int mApplyId;
    private boolean mIsAddApprove;
    private JobTicketAddApprovePeopleDialog mAddApprovePeopleDialog;

    // 安全措施
    @ViewInject(id = R.id.recycler_view_aqcs)
    private RecyclerView recycler_view_aqcs;
    private SelectAqcsPresenter selectAqcsPresenter;
    // 审批人与登录用户不同时为1
    private int isMe;

    @Override
    public void getJobTicketApproveInfoOk(List<SearchUserBarbarismRecord.ListBean> list) {
        // An empty or null list leaves the current approval rows and adapter as they were.
        if (CollectionUtil.notEmpty(list)) {
            mApproveBeans = list;

            // 设置审批列表样式
            mJobTicketApproveAdapter = new JobTicketApproveAdapter(mContext);
            mJobTicketApproveAdapter.setAdapterData(mApproveBeans);
            rv_approve_info.setAdapter(mJobTicketApproveAdapter);
            mJobTicketApproveAdapter.setApproveAdapterListener(this);
        }
    }

    @Override
    public void getJobTicketAddModifyOk(AddOrModifyTicketResponse addOrModifyTicketResponse) {
        // Dismiss the loading dialog before finishing. The event carries the returned object with
        // the flag 1 so listeners can refresh.
        loadingDialog.dismiss();
        DebugUtil.toast(addOrModifyTicketResponse.message);
        EventBus.getDefault().post(new MainBus.JobTicket(addOrModifyTicketResponse.object, 1));
        finish();
    }

    @Override
    public void getJobTicketUpdateApproveOk(CommonResponse commonResponse) {
        loadingDialog.dismiss();
        DebugUtil.toast("提交成功~");
        // 更新列表
        EventBus.getDefault().post(new MainBus.JobTicket());
        finish();
    }

    @Override
    public void getJobTicketGetInfoOk(JobTicketDetailRecord record) {
        loadingDialog.dismiss();
        FireParamBean bean = record.object;
        // With no ticket object, the call only dismisses the loading dialog.
        if (bean != null) {
            showModifyBaseData(bean);
            List<ApproveBean.DataBean> list = bean.getCurrentTzyApprove();
            if (CollectionUtil.notEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    ApproveBean.DataBean dataBean = list.get(i);
                    // Only the first approval entry of type 12 is used. Its id becomes mApplyId
                    // and the first node of its list becomes approveNodeBean. If no entry matches,
                    // both keep their earlier values.
                    if (dataBean != null && dataBean.getType() == 12) {
                        mApplyId = dataBean.getId();
                        List<JobTicketApproveNodeList> approveList = dataBean.tzyApproveNodeList;
                        if (CollectionUtil.notEmpty(approveList)) {
                            approveNodeBean = approveList.get(0);
                        }
                        break;
                    }
                }
            }
        }

    }

    @Override
    public void getJobTicketGetInfoError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void getJobTicketUpdateApproveError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    //初始化view 绑定listener 等操作
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void init() {
		setTitleStr("临时用电");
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
        // When an approval user is set and differs from the logged-in user, the screen acts as
        // that user. mUserId and mUserName are swapped and isMe becomes 1. This must run after the
        // login fields are read and before the face-state lookup below, so that lookup uses the
        // substituted id.
        if (approvalUserId != 0 && approvalUserId != mUserId) {
            mUserId = approvalUserId;
            mUserName = approvalUserName;
            isMe = 1;
        }
		titleLayout.setBackClickListener(view -> onBackClick(view));
		setRightClickViews(BaseActivity.RIGHT_BUTTON.BUTTON_STRING, Collections.singletonList("政策法规"),
				(position, view) -> showPolicies(position, view));

		// 点击空白处，清除edittext焦点
		scroll_view.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
		scroll_view.setFocusable(true);
		scroll_view.setFocusableInTouchMode(true);
		scroll_view.setOnTouchListener((view, event) -> onTouchClearFocus(view, event));

		mListDevice = new ArrayList<>();
		ccUsers = new ArrayList();
		//审核人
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

		JobTicketFaceUtil.getFaceState(mUserId,mUserInfo.enterpriseId);
		mFaceState = SPUtil.getInt("face_state");
		jobTicketIsPhoto = SPUtil.getInt("jobTicketIsPhoto");
		// Only the value 1 marks the photo labels as required with a star. Any other stored value
		// clears the mark.
		if (jobTicketIsPhoto == 1) {
			Drawable drawable = getResources().getDrawable(R.drawable.ic_star);
			// setCompoundDrawables draws using the drawable's own bounds, so they must be set to
			// the intrinsic size first or the star would not show.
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
        // The approval template and time limit are fetched only for a new ticket. Both calls pass
        // the same type code.
        if (mActivityType == 1) {
            mPresenter.getJobTicketApproveInfo(mEnterpriseId, 7);
            mPresenter.getTimeLimit(mEnterpriseId,7);
        }
        // The same map is reused for the risk-point request and the education-state request.
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", mEnterpriseId);
        // 获取可能诱发事故的危险有害因素
        mPresenter.getRiskPointList(map);
        // 获取可执行设备
        mPresenter.getVideoEquipmentInfo(mEnterpriseId);
        // 获取下属企业
        mPresenter.getSubEnterprisesAll(mEnterpriseId);
        // 获取分析设备
        mPresenter.getAnalysisDevices(mEnterpriseId);
        // 获取教育状态
        mPresenter.getEducationState(map);
    }

    //设置view
    @Override
    public void initView() {
		img_video_zjz.setOnlyOne(1);

		EventBus.getDefault().register(this);

		//添加输入限制
		inputFilter();

		// Turning off nested scrolling lets the approval list scroll together with the outer
		// NestedScrollView.
		rv_approve_info.setNestedScrollingEnabled(false);

		showStart();
		//设置签字的监听
		common_sign_widget.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
			@Override
			public void onOriginalSignFile(String currTimeStr) {
				// Loading is shown when the signature file is created and dismissed when the
				// upload returns.
				loadingDialog.show();
			}

			@Override
			public void onUploadSignReturn(boolean isSuccess, String url) {
				// The returned url is stored whether or not the upload succeeded.
				mFinalSignUrl = url;
				loadingDialog.dismiss();
			}
		});

        Map<String, Object> map = new HashMap<>();
        map.put("enterId", mEnterpriseId);
        selectAqcsPresenter.getEnterSecuMeas(map);
		// A new ticket builds an empty form. Every other type loads the existing ticket.
		if (mActivityType == 1) {
            initAddPage();
		} else {
			getData();
		}

		// Review (3) and preview (4) turn off signing. Any other type shows the save/submit bar
		// and hides the review controls.
		if (mActivityType == 3) {
			//审核
			common_sign_widget.setCanSign(false);
			initReviewUi();
		} else if (mActivityType == 4) {
			// 预览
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

        // A null Intent ends handling here for every request code, including the 2003 refresh and
        // the image/video fallback at the end.
        if (data == null) return;
        // Result 101 is dispatched by request code. Paired codes (1005/1051, 1008/1081, 1009/1091,
        // 1010/1011) call the same setter and differ only in the boolean flag.
        if (resultCode == 101) {
            if (requestCode == 1001) {
                //相关联项目
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                tv_project_docking.setText(bean.userName);
                iv_project_docking.setVisibility(View.VISIBLE);
            } else if (requestCode == 1002) {
                setAssessmentData(data);
            } else if (requestCode == 1003) {
                et_work_place.setText(data.getStringExtra("data"));
            } else if (requestCode == 1005) {
                //审核人
                setReviewerData(data, true);
            } else if (requestCode == 1051) {
                //审核人
                setReviewerData(data, false);
            } else if (requestCode == 1004) {
                //用电人员
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                et_electric_ydr.setText(bean.userName);
            }  else if (requestCode == 1006) {
                //作业负责人
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                // The user id is kept next to the displayed name, since the text field alone holds
                // only the name.
                jobUserId = bean.userId;
                et_work_charge_person.setText(bean.userName);
            }  else if (requestCode == 1007) {
                // 其他相关作业
                setRelationOtherWorkData(data);
            }  else if (requestCode == 1008) {
                // 安全措施确认人
                setAqcsPeopleData(data, true);
            }  else if (requestCode == 1081) {
                // 安全措施确认人
                setAqcsPeopleData(data, false);
            }  else if (requestCode == 1009) {
                setXcjhPeopleData(data, true);
            }  else if (requestCode == 1091) {
                setXcjhPeopleData(data, false);
            }  else if (requestCode == 1010) {
                // 抄送人
                setCcData(data, true);
            }  else if (requestCode == 1011) {
                // 抄送人
                setCcData(data, false);
            } else if (requestCode == 100) {
                selectDataByJobTicketUserActivity(data);
            }else if (requestCode == 1012) {
                groupId = data.getIntExtra("groupId", 0);
                // The points arrive as a serialized list under "map_points", together with a group
                // id that defaults to 0.
                mPoints = (ArrayList<FMMapCoord>) data.getSerializableExtra("map_points");
                Gson gson = new Gson();
                // The coordinate list is stored as a JSON string in points, next to the raw list
                // in mPoints.
                points = gson.toJson(mPoints);
                DebugUtil.log("kl=", "收到坐标集合=" + points);
                // Drawn points show "已绘制" and reveal the warning-time row. An empty drawing clears
                // the warning text, resets outDuration to 0 and hides the row, so no stale lead
                // time remains without an area.
                if (!CollectionUtil.isEmpty(mPoints)) {
                    tv_work_place.setText("已绘制");
                    ll_early_warning_time.setVisibility(View.VISIBLE);
                } else {

                    tv_early_warning_time.setText("");
                    outDuration = 0;

                    tv_work_place.setText("未绘制");
                    ll_early_warning_time.setVisibility(View.GONE);
                }
            }

            else if (requestCode == 10080) {
                // 安全措施编号
                getAqcsNumberData(data);
            }  else if (requestCode == 10081) {
                // 安全措施确认人
                getAqcsPeopleData(data);
            } else if (requestCode == 10085) {
                //审批节点人员
                ArrayList<SubEnterpriseRecord.People> peopleList = data.getParcelableArrayListExtra("people");
                // An empty selection returns without touching the approval rows or the dialog.
                if (CollectionUtil.isEmpty(peopleList)) {
                    return;
                }
                List<JobTicketApproveNodeList> nodeList = new ArrayList<>();
                for (int i = 0; i < peopleList.size(); i++) {
                    JobTicketApproveNodeList check = new JobTicketApproveNodeList();
                    check.userId = peopleList.get(i).peopleId;
                    check.userName = peopleList.get(i).peopleName;
                    nodeList.add(check);
                }

                // While the add-approver dialog is open, the picked people go to the dialog.
                // Otherwise they replace the node list of the row at mSelectApprovePosition.
                if (mIsAddApprove) {
                    SearchUserBarbarismRecord.ListBean bean = new SearchUserBarbarismRecord.ListBean();
                    bean.tzyApproveNodeList = nodeList;
                    mAddApprovePeopleDialog.setSelectUser(bean);
                } else {
                    mApproveBeans.get(mSelectApprovePosition).tzyApproveNodeList = nodeList;
                }
                mJobTicketApproveAdapter.notifyDataSetChanged();
            } else if (requestCode == 10086) {
                ArrayList<SubEnterpriseRecord.People> people = data.getParcelableArrayListExtra("people");
                if (CollectionUtil.isEmpty(people)) {
                    return;
                }
                StringBuilder sb_enterName = new StringBuilder();
                for (SubEnterpriseRecord.People peo : people) {
                    sb_enterName.append(peo.peopleName).append(",");
                }
                // Names are joined with commas and the trailing comma is dropped, e.g. [A, B]
                // gives "A,B". The result replaces the field's text.
                if (sb_enterName.length() > 0) {
                    sb_enterName.delete(sb_enterName.length() - 1, sb_enterName.length());
                    et_accept_jdr.setText(sb_enterName.toString());
                } else {
                    et_accept_jdr.setText("");
                }
            }  else if (requestCode == 10087) {
                // 用电人员
                ArrayList<SubEnterpriseRecord.People> people = data.getParcelableArrayListExtra("people");
                if (CollectionUtil.isEmpty(people)) {
                    return;
                }
                StringBuilder sb_enterName = new StringBuilder();
                for (SubEnterpriseRecord.People peo : people) {
                    sb_enterName.append(peo.peopleName).append(",");
                }
                if (sb_enterName.length() > 0) {
                    sb_enterName.delete(sb_enterName.length() - 1, sb_enterName.length());
                }
                // Unlike 10086, this appends to what is already typed rather than replacing it.
                // For example, "A" plus a pick of B and C gives "A,B,C". Duplicates are not
                // filtered.
                String currentString=et_electric_ydr.getText().toString();
                if(TextUtils.isEmpty(currentString))
                {
                    et_electric_ydr.setText(sb_enterName.toString());
                }else
                {
                    et_electric_ydr.setText(currentString+","+sb_enterName.toString());
                }
                // Puts the cursor after the appended names.
                et_electric_ydr.setSelection(et_electric_ydr.getText().length());
            }
        }  else if (requestCode == 101 && resultCode == 102) {
            SpecialOperatingVosRecord.ListBean bean = data.getParcelableExtra("bean");
            if (isFireUser == 0) {
                //作业人员
                addWorkUserInfo(bean);
            } else if (isFireUser == 7) {
                //电工证编号
                et_electric_dgz.setText(bean.certNum);
            }
        }  else if (requestCode == 2003) {
            getAqcsData();
        } else {
            setImgVideoSelect(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back always asks for confirmation. The activity finishes only when the user confirms,
        // and unsaved input is lost.
        new CommonDialog(this, "是否退出？", "退出后将不保存当前作业信息", "确定", "取消", () -> finish()).show();
    }

}
