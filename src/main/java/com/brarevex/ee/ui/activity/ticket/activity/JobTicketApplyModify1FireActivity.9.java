package com.brarevex.ee.ui.activity.ticket.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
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
import org.json.JSONArray;
import org.json.JSONObject;

public class JobTicketApplyModify1FireActivity extends JobTicketBaseActivity implements View.OnClickListener,
        JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView ,
        SelectAqcsView{

    private int mActivityType;
    private Context mContext;
    private FragmentActivity mActivity;
    private JobTicketApproveAdapter mJobTicketApproveAdapter;
    private JobTicketApplyModifyPresenter mPresenter;
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;
    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;
    private UpdateApproveBean mUpdateApproveBean;
    private FireParamBean mParamBean;
    private boolean mIsAddApprove, mIsChangeOtherApprove;
    private int mPassType;
    private int mSelectApprovePosition;
    /**
     * Starts at index 2, which the holiday check treats as the lowest level.
     */
    private int mWorkLevelIndex = 2;
    private int mOperationType;
    private int mEnterpriseId;

    private int zyFlag;
    private List<ElectronFenceBean.ObjectBean.FenceListBean> fenceList = new ArrayList<>();
    private List<String> list_select_fence = new ArrayList<>();
    private List<JobTicketPointAreaBean.ObjectBean> pointList = new ArrayList<>();
    private List<String> list_select_point = new ArrayList<>();
    private ArrayList<SelectAqcsResultBean> list_aqcs_data = new ArrayList<>();

    private int isFireUser;
    private int isEducationState;

    private int riskPointId;
    private String posType;


    @ViewInject(id = R.id.iv_project_docking, needClick = true)
    private ImageView iv_project_docking;
    @ViewInject(id = R.id.tv_project_docking, needClick = true)
    private TextView tv_project_docking;
    @ViewInject(id = R.id.iv_work_area, needClick = true)
    private ImageView iv_work_area;
    @ViewInject(id = R.id.tv_work_area, needClick = true)
    private TextView tv_work_area;

    @ViewInject(id = R.id.ll_work_area)
    private LinearLayout ll_work_area;
    @ViewInject(id = R.id.ll_electron_fence)
    private LinearLayout ll_electron_fence;

    @ViewInject(id = R.id.ll_education)
    private LinearLayout ll_education;

    private int isOpenMultiplePeople = 0;
    private List<String> mVideoEquipments;
    private List<String> mVideoNames;
    private List<VideoEquipmentInfoResponse.ObjectBean> list_spjc = new ArrayList<>();

    private int type;
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_job_ticket_apply_modify_fire;
    }

    @Override
    public void onBackPressed() {
        // Leaving needs confirmation because unsaved ticket input is lost. finish runs only on the
        // confirm button.
        new CommonDialog(this, "是否退出？", "退出后将不保存当前作业信息", "确定", "取消", this::finish).show();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Confirm and commit both use operation type 2 and save uses 1. The type must be
                // set before checkInfo, which runs the same checks for every button.
                mOperationType = 2;
                checkInfo();
                break;
            case R.id.tv_save:
                mOperationType = 1;
                checkInfo();
                break;
            case R.id.tv_commit:
                mOperationType = 2;
                checkInfo();
                break;
            case R.id.tv_work_level:
                selectLevel();
                break;
            case R.id.tv_electron_fence:
                selectFence();
                break;
            case R.id.tx_video_num:
                selectVideoEquipment();
                break;
            case R.id.ll_root:
                KeyBoardUtil.dismissSoftKeyboard(mActivity);
                break;
            case R.id.iv_over:
                deleteOver();
                break;
            case R.id.iv_check_ticket_people:
                deleteCheckTicketPeople();
                break;
            case R.id.iv_device:
                deleteAnalysisDevice();
                break;
            case R.id.iv_video_num:
                deleteVideoNum();
                break;
            case R.id.iv_edu_user:
                deleteEduUser();
                break;
            case R.id.tv_early_warning_time:
                new WheelViewBottomDialog(this, WorkUtil.EARLY_WARNING_TIME, 0, this::setEarlyWarningTime).show();
                break;
            case R.id.tv_add_approve:
                addApprovePeople();
                break;
            case R.id.tv_work_charge_select:
                // When mActivityType is 4 the person in charge is fixed.
                if (mActivityType == 4) {
                    DebugUtil.toast("不能修改作业负责人");
                    return;
                }
                getSubCompany(1006);
                break;
            case R.id.tv_add_fire_user_1:
                // isFireUser records which role the next picked person belongs to, so it must be
                // set before the picker opens.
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

            case R.id.tv_not_pass:
                // mPassType is set before checkInfo so the check knows whether this is a reject
                // (2) or an approve (1).
                mPassType = 2;
                checkInfo();
                break;
            case R.id.tv_pass:
                mPassType = 1;
                checkInfo();
                break;
            case R.id.tv_jdr:
                isFireUser = 3;
                toConfirmOrLookUser(2);
                break;
            case R.id.iv_jdr:
                deleteJdr();
                break;
            case R.id.tv_work_unit_select:
                toOrgList2();
                break;
            case R.id.tv_project_docking:
                getSubCompany(1001);
                break;
            case R.id.tv_add_cc_user:
                getSubCompany(1010);
                break;
            case R.id.tv_over:
                isFireUser = 4;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_word_type_select:
                getSelectList(1004, 100);
                break;
            case R.id.tv_word_place_select:
                getWorkPlace(1003);
                break;
            case R.id.tv_device:
                selectDevice();
                break;
            case R.id.tv_base:
                hideOrOpenBase();
                break;
            case R.id.tv_other:
                hideOrOpenOther();
                break;
            case R.id.iv_project_docking:
                iv_project_docking.setVisibility(View.GONE);
                tv_project_docking.setText("");
                break;
            case R.id.tv_jhr_title:
                hideOrOpenJhr();
                break;
            case R.id.tv_jcsb_title:
                hideOrOpenJcsb();
                break;
            case R.id.tv_work_user_title:
                hideOrOpenWorkUser();
                break;
            case R.id.tv_risk_result:
                getAssessment(1002);
                break;
            case R.id.tv_check_people_add:
                isFireUser = 5;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_check_ticket_people:
                isFireUser = 2;
                toConfirmOrLookUser(2);
                break;

            case R.id.tv_work_place:
                checkGuardian();
                break;
            case R.id.tv_accept_jdr:
                selectApproveUser(10086);
                break;
            case R.id.tv_add_reviewer:
                getSubCompany(1005);
                break;
            case R.id.tv_work_analysis_add:
                isFireUser = 1;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_add_xcjh:
                // getJhrData runs before the picker for request 1009.
                getJhrData();
                getSubCompany(1009);
                break;
            case R.id.tv_add_aqcs:
                // With multiple users enabled (isOpenMultiplePeople 1) measures are picked per
                // user. Otherwise request 1008 picks people directly.
                if (isOpenMultiplePeople == 1) {
                    multipleAqcs();
                } else {
                    getSubCompany(1008);
                }
                break;
            case R.id.tv_relation_other_work_add:
                relationOtherWork(1007);
                break;

            case R.id.tv_start_time:
                // 开始时间
                setYmd(true);
                break;
            case R.id.tv_end_time:
                // 结束时间
                setYmd(false);
                break;
            case R.id.iv_work_area:
                tv_work_area.setText("");
                iv_work_area.setVisibility(View.GONE);
                // The point id and type are cleared together with the text so a removed point is
                // not submitted.
                riskPointId = 0;
                posType = null;
                break;
            case R.id.tv_edu_user:
                isFireUser = 8;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_work_area:
                selectPoint();
                break;
        }
    }

    @Override
    public void onDeleteApprove(int position, int index, String flag) {
        // Flag "2" removes the whole approver row. Otherwise the row stays and its approver is
        // reset to a single empty node (userId 0, empty name), so the step remains but needs a new
        // person.
        if (TextUtils.equals("2", flag)) {
            mApproveBeans.remove(position);
            mJobTicketApproveAdapter.notifyDataSetChanged();
        } else {
            List<JobTicketApproveNodeList> jobTicketApproveNodeLists = new ArrayList<>();
            JobTicketApproveNodeList jobTicketApproveNodeList = new JobTicketApproveNodeList();
            jobTicketApproveNodeList.userId = 0;
            jobTicketApproveNodeList.userName = "";
            jobTicketApproveNodeLists.add(jobTicketApproveNodeList);
            mApproveBeans.get(position).tzyApproveNodeList = jobTicketApproveNodeLists;
            mJobTicketApproveAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onSelectApprove(String flag, int position) {
        // Position and flag are stored before the picker opens so the result for request 10085 can
        // be written back to the right row. mIsAddApprove false marks this as a replacement rather
        // than an addition.
        mIsChangeOtherApprove = TextUtils.equals("2", flag);
        mIsAddApprove = false;
        mSelectApprovePosition = position;
        selectApproveUser(10085);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops face-verification events from reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainBus.RefreshEvent event) {
        if (null == event) {
            return;
        }
        String className = event.className;
        // Only results from the two face-verification screens are handled. Type 1 submits the
        // ticket (confirm when mActivityType is 4, otherwise add or modify) and type 2 sends the
        // approval update, so mParamBean or mUpdateApproveBean must be filled before verification
        // starts.
        if (TextUtils.equals(FaceLiveExpandActivity.class.getSimpleName(), className) || TextUtils.equals(FaceDetectExpandActivity.class.getSimpleName(), className)) {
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

    private List<FxDeviceBean.ObjectBean> list_device;
    private List<String> mListDevice;
    @Override
    public void onGetAnalysisDevicesSuccess(List<FxDeviceBean.ObjectBean> list_device) {
        this.list_device = list_device;
        // Null items are skipped, and labels are appended as "idCard-name" without clearing
        // earlier ones.
        for (FxDeviceBean.ObjectBean item : list_device) {
            if (item != null)
                mListDevice.add(item.getDevIdCard()+"-" + item.getDevName()) ;
        }
    }

    @Override
    public void onGetAqcsDataSuccess(ArrayList<SelectAqcsResultBean> list_data) {
        // An empty or null result keeps the previously loaded measures.
        if (CollectionUtil.notEmpty(list_data)) {
            list_aqcs_data = list_data;
        }
    }

    @Override
    public void onGetAqcsDataError(String errMsg) {
        DebugUtil.toast(errMsg);
    }

            @Override
            public void onGetEducationStateSuccess(EducationStateBean.ObjectBean bean) {

             isEducationState = bean.getIsExistZyEduProcess();
             // Only a value of 1 shows the education section.
             ll_education.setVisibility(isEducationState == 1 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onGetEducationStateError(String errMsg) {
            DebugUtil.toast(errMsg);
        }


    @Override
    public void onGetRiskPointListSuccess(List<JobTicketPointAreaBean.ObjectBean> list) {
        if (CollectionUtil.notEmpty(list)) {
            pointList = list;
         ll_work_area.setVisibility(View.VISIBLE);
            // Every point adds exactly one label, so positions in list_select_point match
            // pointList. For example, area "A" and name "B" give "A-B", and an empty area gives
            // just "B". Labels are appended without clearing.
            for (int i = 0; i < list.size(); i++) {
                String riskpointarea = StringUtil.empty(list.get(i).getRiskpointarea());
                String riskpointname = StringUtil.empty(list.get(i).getRiskpointname());
                if (TextUtils.isEmpty(riskpointarea)) {
                    list_select_point.add(riskpointname);
                } else {
                    list_select_point.add(riskpointarea + "-" + riskpointname);
                }
            }
        } else {
           ll_work_area.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetRiskPointListError(String errMsg) {
        DebugUtil.toast(errMsg);
    }

    @Override
    public void onJudgeDateIsHolidaySuccess(int isHolidayTime) {
        loadingDialog.dismiss();
        if (isHolidayTime == 1) {
            // 作业时间包含节假日，提示升级作业等级
            if (mWorkLevelIndex == 2) {
                new CommonDialog(mContext, "提示", "作业时间包含节假日，请按照法律规定遇节假日注意升级对应作业等级，动火级别请勿选择最低等级！", "取消").show();
            } else {
                new CommonDialog(mContext, "提示", "作业时间包含节假日，请按照法律规定遇节假日注意升级对应作业等级", "继续提交", "取消",
                        this::submitData).show();
            }
        } else {
            submitData();
        }
    }

    @Override
    public void onJudgeDateIsHolidayError(String errMsg) {
        loadingDialog.dismiss();
        DebugUtil.toast(errMsg);
    }

    @Override
    public void onGetZyFenceListSuccess(ElectronFenceBean.ObjectBean bean) {
        zyFlag = bean.getZyFlag();
        fenceList = bean.getFenceList();
        // zyFlag 1 shows the fence section. The fence names are still collected when it is hidden.
        ll_electron_fence.setVisibility(zyFlag == 1 ? View.VISIBLE : View.GONE);
        if (CollectionUtil.notEmpty(fenceList)) {
            // One name per fence, so list_select_fence indexes match fenceList. Entries are
            // appended, not replaced.
            for (int i = 0; i < fenceList.size(); i++) {
                list_select_fence.add(StringUtil.empty(fenceList.get(i).getFenceName()));
            }
        }
    }

    @Override
    public void onGetZyFenceListError(String errMsg) {
        DebugUtil.toast(errMsg);
    }

    @Override
    public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> objectBeanArrayList) {
        mCompanyList = objectBeanArrayList;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
            return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onGetSetUpAqcsSuccess(SetUpAqcsBean.ObjectBean bean) {
        if (bean == null) {
            return;
        }
        isOpenMultiplePeople = bean.getIsOpenSecuMeasUser();
        // Loading the measure list happens only when multiple users are enabled and mActivityType
        // is 1.
        if (isOpenMultiplePeople == 1) {
            if(mActivityType == 1) {
                getAqcsListData();
            }
           }
    }
    @Override
    public void onGetSetUpAqcsError(String errMsg) {
        DebugUtil.toast(errMsg);
    }

    private List<Pair<Integer, String>> gradeList;
    @Override
    public void onGetTimeLimitSuccess(String data) {
        try {
            // The list is cleared first so each response replaces the grades. If parsing throws
            // partway, the list stays partial and updateLevel is not run.
            gradeList.clear();
            JSONArray jsonArray = new JSONArray(data);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);

                // A missing "grade" becomes 0 and a missing "content" becomes "", so malformed
                // entries still add a pair.
                int grade = jsonObject.optInt("grade");
                String content = jsonObject.optString("content");
                gradeList.add(new Pair<Integer, String>(grade, content));
            }

            updateLevel();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoEquipmentInfoReturned(List<VideoEquipmentInfoResponse.ObjectBean> list_spjc) {
        this.list_spjc = list_spjc;
        // Both label lists get one entry per item, "" for a null item, so the same index works in
        // list_spjc, mVideoEquipments and mVideoNames.
        for (int i = 0; i < list_spjc.size(); i++) {
            VideoEquipmentInfoResponse.ObjectBean objectBean = list_spjc.get(i);
            mVideoEquipments.add(objectBean == null ? "" : objectBean.getId());
            mVideoNames.add(objectBean == null ? "" : objectBean.getVname());
        }
    }


}
