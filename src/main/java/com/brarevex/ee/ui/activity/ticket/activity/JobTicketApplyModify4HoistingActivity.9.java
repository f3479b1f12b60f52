package com.brarevex.ee.ui.activity.ticket.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.IJobTicketApplyModifyView;
import com.brarevex.ee.iview.SelectAqcsView;
import com.brarevex.ee.modle.adapter.JobTicketApproveAdapter;
import com.brarevex.ee.modle.bean.EducationStateBean;
import com.brarevex.ee.modle.bean.ElectronFenceBean;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.FxDeviceBean;
import com.brarevex.ee.modle.bean.JobTicketApproveNodeList;
import com.brarevex.ee.modle.bean.JobTicketPointAreaBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectAqcsResultBean;
import com.brarevex.ee.modle.bean.SetUpAqcsBean;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.UpdateApproveBean;
import com.brarevex.ee.modle.response.VideoEquipmentInfoResponse;
import com.brarevex.ee.presenter.JobTicketApplyModifyPresenter;
import com.brarevex.ee.ui.activity.JobTicketBaseActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.bd.FaceDetectExpandActivity;
import com.brarevex.ee.ui.activity.bd.FaceLiveExpandActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.KeyBoardUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JobTicketApplyModify4HoistingActivity extends JobTicketBaseActivity implements View.OnClickListener, JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView {
    private FragmentActivity mActivity;
    private Context mContext;
    private JobTicketApplyModifyPresenter mPresenter;
    /**
     * 4 turns a face-verified submit into a confirm. 1 allows fetching the multiple-person measure
     * list.
     */
    private int mActivityType;

    private int mOperationType; // 1: 保存 2: 提交；
    private FireParamBean mParamBean;
    /**
     * 1 means pass and 2 means not pass, set by the approval buttons.
     */
    private int mPassType;
    private UpdateApproveBean mUpdateApproveBean;

    @ViewInject(id = R.id.ll_work_area)
    private LinearLayout ll_work_area;
    @ViewInject(id = R.id.iv_work_area, needClick = true)
    private ImageView iv_work_area;
    @ViewInject(id = R.id.tv_work_area, needClick = true)
    private TextView tv_work_area;

    @ViewInject(id = R.id.iv_project_docking, needClick = true)
    private ImageView iv_project_docking;
    @ViewInject(id = R.id.tv_project_docking, needClick = true)
    private TextView tv_project_docking;

    @ViewInject(id = R.id.ll_education)
    private LinearLayout ll_education;

    // electron fence
    @ViewInject(id = R.id.ll_electron_fence)
    private LinearLayout ll_electron_fence;
    private int zyFlag;


    /**
     * 审批数据
     */
    private JobTicketApproveAdapter mJobTicketApproveAdapter;
    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;

    /**
     * 作业等级
     */
    private int mWorkLevelIndex = 2;

    /**
     * 当前选择的审批节点位置
     */
    private int mSelectApprovePosition;

    /**
     * 判断是否添加审批人
     */
    private boolean mIsAddApprove;

    /**
     * 判断是否更改其他清单人员关联
     */
    private boolean mIsChangeOtherApprove;

    private int mEnterpriseId;

    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;

    private String posType;

    private int isFireUser;
    private int isEducationState;
    /**
     * 0 when no work area is selected.
     */
    private int riskPointId;

    // 安全措施
    private int isOpenMultiplePeople; // 是否开启多人安全措施
    private ArrayList<SelectAqcsResultBean> list_aqcs_data = new ArrayList<>();

    /**
     * Filled in server order, in step with list_select_fence.
     */
    private List<ElectronFenceBean.ObjectBean.FenceListBean> fenceList = new ArrayList<>(); // 电子围栏id和名称列表
    private List<String> list_select_fence = new ArrayList<>(); // 从电子围栏列表读取的围栏名称list
    private List<JobTicketPointAreaBean.ObjectBean> pointList = new ArrayList<>(); // 作业区域id和名称列表
    private List<String> list_select_point = new ArrayList<>(); // 从作业区域列表读取的作业区域名称list

    private List<FxDeviceBean.ObjectBean> list_device;
    private List<String> mListDevice;
    private List<VideoEquipmentInfoResponse.ObjectBean> list_spjc = new ArrayList<>();
    private int type;

    /**
     * Kept in step with list_spjc by index: ids here, names in mVideoNames.
     */
    private List<String> mVideoEquipments;
    private List<String> mVideoNames;


    /**
     * Leaving drops the entered ticket data, so the user must confirm first.
     */
    @Override
    public void onBackPressed() {
        new CommonDialog(this, "是否退出？", "退出后将不保存当前作业信息", "确定", "取消",
                this::finish).show();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_check_ticket_people:
                deleteCheckTicketPeople();
                break;
            case R.id.iv_device:
                deleteAnalysisDevice();
                break;
            case R.id.iv_edu_user:
                deleteEduUser();
                break;
            case R.id.iv_jdr:
                deleteJdr();
                break;
            case R.id.iv_over:
                deleteOver();
                break;
            case R.id.iv_project_docking:
                iv_project_docking.setVisibility(View.GONE);
                tv_project_docking.setText("");
                break;
            case R.id.iv_video_num:
                deleteVideoNum();
                break;
            // The area's riskPointId and posType are cleared along with the text, so a removed
            // area is not kept by id.
            case R.id.iv_work_area:
                iv_work_area.setVisibility(View.GONE);
                tv_work_area.setText("");
                riskPointId = 0;
                posType = null;
                break;
            case R.id.ll_root:
                KeyBoardUtil.dismissSoftKeyboard(mActivity);
                break;
            case R.id.tv_accept_jdr:
                selectApproveUser(10086);
                break;
            case R.id.tv_add_approve:
                addApprovePeople();
                break;
            // With multiple-person measures on (1), a separate measure picker is used. Otherwise
            // the company picker opens with code 1008.
            case R.id.tv_add_aqcs:
                if (isOpenMultiplePeople == 1) {
                    multipleAqcs();
                } else {
                    getSubCompany(1008);
                }
                break;
            case R.id.tv_add_cc_user:
                getSubCompany(1010);
                break;
            // isFireUser is set before each user picker opens, so the value tells which button
            // started it: 0, 2, 3, 4, 5 or 8.
            case R.id.tv_add_fire_user_1:
                isFireUser = 0;
                toFireLookUser();
                break;
            case R.id.tv_add_fire_user_2:
                isFireUser = 0;
                JobTicketOutsourceUserActivity.startActivityResult(mContext, 1, mEnterpriseId, 101);

                break;
            case R.id.tv_add_fire_user_3:
                getWorkUserInfoByInput();
                break;
            case R.id.tv_add_reviewer:
                getSubCompany(1005);
                break;
            case R.id.tv_add_xcjh:
                getJhrData();
                getSubCompany(1009);
                break;
            case R.id.tv_base:
                hideOrOpenBase();
                break;
            case R.id.tv_check_people_add:
                isFireUser = 5;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_check_ticket_people:
                isFireUser = 2;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_command_person:
                selectCommandUser(10017);
                break;
            // Commit and confirm share one path. mOperationType 2 marks a submit, and save below
            // uses 1.
            case R.id.tv_commit:
            case R.id.tv_confirm:
                mOperationType = 2;
                checkInfo();
                break;
            case R.id.tv_device:
                selectDevice();
                break;
            case R.id.tv_early_warning_time:
                new WheelViewBottomDialog(this, WorkUtil.EARLY_WARNING_TIME, 0, (i, s) -> setEarlyWarningTime(i, s)).show();
                break;
            case R.id.tv_edu_user:
                isFireUser = 8;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_electron_fence:
                selectFence();
                break;
            case R.id.tv_end_time:
                setYmd(false);
                break;
            case R.id.tv_jcsb_title:
                hideOrOpenJcsb();
                break;
            case R.id.tv_jdr:
                isFireUser = 3;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_jhr_title:
                hideOrOpenJhr();
                break;
            // mPassType records the decision (1 pass, 2 not pass) before the same checkInfo step.
            case R.id.tv_not_pass:
                mPassType = 2;
                checkInfo();
                break;
            case R.id.tv_other:
                hideOrOpenOther();
                break;
            case R.id.tv_over:
                isFireUser = 4;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_pass:
                mPassType = 1;
                checkInfo();
                break;
            case R.id.tv_project_docking:
                getSubCompany(1001);
                break;
            case R.id.tv_relation_other_work_add:
                relationOtherWork(1007);
                break;
            case R.id.tv_risk_result:
                getAssessment(1002);
                break;
            case R.id.tv_save:
                mOperationType = 1;
                checkInfo();
                break;
            case R.id.tv_si_suo_select:
                getSubCompany(10016);
                break;
            case R.id.tv_start_time:
                setYmd(true);
                break;
            case R.id.tv_tool_select:
                getSelectList(300, 101);
                break;
            case R.id.tv_word_place_select:
                getWorkPlace(1003);
                break;
            case R.id.tv_work_area:
                selectPoint();
                break;
            case R.id.tv_work_level:
                selectLevel();
                break;
            case R.id.tv_work_place:
                checkGuardian();
                break;
            case R.id.tv_work_unit_select:
                toOrgList2();
                break;
            case R.id.tv_work_user_title:
                hideOrOpenWorkUser();
                break;
            case R.id.tx_video_num:
                selectVideoEquipment();
                break;
            default:
                break;
        }
    }


    /**
     * A node of type "2" is removed as a whole row. Any other node keeps its row, but its people
     * are replaced by a single entry with userId 0 and an empty name. Only that item is refreshed,
     * since the list size is unchanged.
     */
    @Override
    public void onDeleteApprove(int position, int childPosition, String nodeType) {
        if (TextUtils.equals("2", nodeType)) {
            mApproveBeans.remove(position);
            mJobTicketApproveAdapter.notifyDataSetChanged();
        } else {
            List<JobTicketApproveNodeList> tzyApproveNodeList = new ArrayList<>();
            JobTicketApproveNodeList jobTicketApproveNodeList = new JobTicketApproveNodeList();
            jobTicketApproveNodeList.userId = 0;
            jobTicketApproveNodeList.userName = "";
            tzyApproveNodeList.add(jobTicketApproveNodeList);
            mApproveBeans.get(position).tzyApproveNodeList = tzyApproveNodeList;
            mJobTicketApproveAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Unregistering stops event delivery to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Face verification reports back here. Only events from the two face activities count. Type 1
     * sends the ticket itself: a confirm when mActivityType is 4, otherwise an add or modify. Type
     * 2 sends the pending approval in mUpdateApproveBean. So mParamBean or mUpdateApproveBean must
     * be filled before face verification starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainBus.RefreshEvent event) {
        if (event == null) {
            return;
        }
        String name = event.className;
        if (TextUtils.equals(FaceLiveExpandActivity.class.getSimpleName(), name) || TextUtils.equals(FaceDetectExpandActivity.class.getSimpleName(), name)) {
            if (event.type == 1) {
                loadingDialog.show();
                if (mActivityType == 4) {
                    mPresenter.confirmModifyJobTicket(mParamBean);
                } else {
                    mPresenter.addOrModifyJobTicket(mParamBean);
                }
            } else if (event.type == 2) {
                loadingDialog.show();
                mPresenter.jobTicketUpdateApprove(mUpdateApproveBean);
            }
        }
    }

    /**
     * Each label is "devIdCard-devName". mListDevice must already exist, and a repeated call
     * appends the labels again.
     */
    @Override
    public void onGetAnalysisDevicesSuccess(List<FxDeviceBean.ObjectBean> list_device) {
        this.list_device = list_device;
        for (FxDeviceBean.ObjectBean bean : list_device) {
            if (bean != null) {
                mListDevice.add(bean.getDevIdCard() + "-" + bean.getDevName());
            }
        }
    }

    @Override
    public void getJobTicketApproveInfoError(String error) {

    }

    @Override
    public void onGetAqcsDataError(String msg) {
        DebugUtil.toast(msg);
    }

    /**
     * An empty or null result keeps the previous list_aqcs_data.
     */
    @Override
    public void onGetAqcsDataSuccess(ArrayList<SelectAqcsResultBean> list) {
        if (CollectionUtil.notEmpty(list)) {
            list_aqcs_data = list;
        }
    }

    @Override
    public void onGetEducationStateError(String msg) {
        DebugUtil.toast(msg);
    }

    /**
     * The education section is shown only when the flag is 1. bean must not be null.
     */
    @Override
    public void onGetEducationStateSuccess(EducationStateBean.ObjectBean bean) {
        isEducationState = bean.getIsExistZyEduProcess();
        ll_education.setVisibility(isEducationState == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGetRiskPointListError(String msg) {
        DebugUtil.toast(msg);
    }

    /**
     * Labels are "area-name", or just the name when the area is empty. For example, area "A" and
     * name "Crane" give "A-Crane". list_select_point matches pointList by index only while it
     * starts out empty, because entries are appended.
     */
    @Override
    public void onGetRiskPointListSuccess(List<JobTicketPointAreaBean.ObjectBean> list) {
        if (CollectionUtil.notEmpty(list)) {
            pointList = list;
            ll_work_area.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                String fenceName = StringUtil.empty(list.get(i).getRiskpointarea());
                String str = StringUtil.empty(list.get(i).getRiskpointname());
                if (TextUtils.isEmpty(fenceName)) {
                    list_select_point.add(str);
                } else {
                    list_select_point.add(fenceName + "-" + str);
                }
            }
        } else {
            ll_work_area.setVisibility(View.GONE);
        }

    }

    @Override
    public void onGetSetUpAqcsError(String msg) {
        DebugUtil.toast(msg);
    }

    /**
     * The multiple-person measure list is fetched only when the option is on (1) and mActivityType
     * is 1.
     */
    @Override
    public void onGetSetUpAqcsSuccess(SetUpAqcsBean.ObjectBean objectBean) {
        if (objectBean != null) {
            isOpenMultiplePeople = objectBean.getIsOpenSecuMeasUser();
            if (isOpenMultiplePeople == 1 && mActivityType == 1) {
                getAqcsListData();
            }
        }
    }

    @Override
    public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList) {
        this.mCompanyList = mCompanyList;
    }

    @Override
    public void onGetTimeLimitSuccess(String workTimeLimit) {

    }

    @Override
    public void onGetZyFenceListError(String msg) {
        DebugUtil.toast(msg);
    }

    /**
     * Fence names are added in fenceList order, so a picked index maps back to the same fence. The
     * fence section is shown only when zyFlag is 1. objectBean must not be null.
     */
    @Override
    public void onGetZyFenceListSuccess(ElectronFenceBean.ObjectBean objectBean) {
        zyFlag = objectBean.getZyFlag();
        fenceList = objectBean.getFenceList();

        ll_electron_fence.setVisibility(zyFlag == 1 ? View.VISIBLE : View.GONE);
        if (CollectionUtil.notEmpty(fenceList)) {
            for (int i = 0; i < fenceList.size(); i++) {
                list_select_fence.add(StringUtil.empty(fenceList.get(i).getFenceName()));
            }
        }
    }

    @Override
    public void onJudgeDateIsHolidayError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    /**
     * With a holiday in the work time and mWorkLevelIndex still 2, the dialog has only a cancel
     * button, so submission stops until the level is changed. Any other level gets a warning that
     * can still go on to submitData. A non-holiday date submits at once.
     */
    @Override
    public void onJudgeDateIsHolidaySuccess(int isHoliday) {
        loadingDialog.dismiss();
        if (isHoliday == 1) {
            if (mWorkLevelIndex == 2) {
                new CommonDialog(mContext, "提示", "作业时间包含节假日，请按照法律规定遇节假日注意升级对应作业等级，作业级别请勿选择最低等级！", "取消").show();
            } else {
                new CommonDialog(mContext, "提示", "作业时间包含节假日，请按照法律规定遇节假日注意升级对应作业等级", "继续提交", "取消", this::submitData).show();
            }
        } else {
            submitData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * nodeType "2" sets mIsChangeOtherApprove. mIsAddApprove is cleared so the picker result
     * changes the node at mSelectApprovePosition instead of adding one.
     */
    @Override
    public void onSelectApprove(String nodeType, int position) {
        if (TextUtils.equals("2", nodeType)) {
            mIsChangeOtherApprove = true;
        } else {
            mIsChangeOtherApprove = false;
        }
        mIsAddApprove = false;
        mSelectApprovePosition = position;
        selectApproveUser(10085);
    }

    /**
     * A null entry still adds "" to both lists. This keeps mVideoEquipments, mVideoNames and
     * list_spjc at the same index. Both lists must already exist, and entries are appended, not
     * replaced.
     */
    @Override
    public void onVideoEquipmentInfoReturned(List<VideoEquipmentInfoResponse.ObjectBean> list_spjc) {
        this.list_spjc = list_spjc;
        for (int i = 0; i < list_spjc.size(); i++) {
            VideoEquipmentInfoResponse.ObjectBean objectBean = list_spjc.get(i);
            mVideoEquipments.add(objectBean == null ? "" : objectBean.getId());
            mVideoNames.add(objectBean == null ? "" : objectBean.getVname());
        }
    }


    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_job_ticket_apply_modify_hoisting;
    }


}
