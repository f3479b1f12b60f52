package com.brarevex.ee.ui.activity.ticket.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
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

/**
 * Edit screen for a job ticket. It receives presenter results through IJobTicketApplyModifyView
 * and SelectAqcsView, approver row actions through the adapter listener, and routes every tappable
 * field through onClick.
 */
public class JobTicketApplyModify8BlindActivity extends JobTicketBaseActivity implements View.OnClickListener ,
        JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView {

    @ViewInject(id = R.id.iv_work_area,needClick = true)
    private ImageView iv_work_area;
    @ViewInject(id = R.id.tv_work_area,needClick = true)
    private TextView tv_work_area;
    @ViewInject(id = R.id.iv_project_docking,needClick = true)
    private ImageView iv_project_docking;
    @ViewInject(id = R.id.tv_project_docking,needClick = true)
    private TextView tv_project_docking;
    @ViewInject(id = R.id.ll_education)
    private LinearLayout ll_education;
    @ViewInject(id = R.id.ll_electron_fence)
    private LinearLayout ll_electron_fence;
    @ViewInject(id = R.id.ll_work_area)
    private LinearLayout ll_work_area;
    private List<FxDeviceBean.ObjectBean> list_device;
    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;
    private JobTicketApproveAdapter mJobTicketApproveAdapter;
    private boolean mIsAddApprove, mIsChangeOtherApprove;
    private int mSelectApprovePosition;
    private int zyFlag;
    private int mActivityType;
    private Context mContext;
    private FragmentActivity mActivity;
    private JobTicketApplyModifyPresenter mPresenter;
    private int mEnterpriseId,mPassType,mOperationType;
    private FireParamBean mParamBean;
    private UpdateApproveBean mUpdateApproveBean;
    private ArrayList<SelectAqcsResultBean> list_aqcs_data = new ArrayList<>();
    private int isOpenMultiplePeople = 0;
    private List<ElectronFenceBean.ObjectBean.FenceListBean> fenceList = new ArrayList<>();
    private List<String> list_select_fence = new ArrayList<>();
    private List<JobTicketPointAreaBean.ObjectBean> pointList = new ArrayList<>();
    private List<String> list_select_point = new ArrayList<>();
    private int riskPointId;
    private String posType;
    private int type;
    private List<VideoEquipmentInfoResponse.ObjectBean> list_spjc = new ArrayList<>();
    private List<String> mListDevice, mVideoEquipments, mVideoNames;
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;
    private int isEducationState;
    private int isFireUser;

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
            case R.id.iv_work_area:
                // Clearing the work area also resets riskPointId to 0 and posType to null, so the
                // stored selection matches the cleared field.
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
            case R.id.tv_add_aqcs:
                // The choice depends on the setting loaded in onGetSetUpAqcsSuccess; until that
                // arrives, isOpenMultiplePeople stays 0 and the company picker is used.
                if (isOpenMultiplePeople == 1) {
                    multipleAqcs();
                } else {
                    getSubCompany(1008);
                }
                break;
            case R.id.tv_add_cc_user:
                getSubCompany(1010);
                break;
            case R.id.tv_add_fire_user_1:
                // isFireUser records which button opened the user picker and is set before each
                // picker call. tv_add_fire_user_3 does not set it and keeps whatever value was set
                // last.
                isFireUser = 0;
                toFireLookUser();
                break;
            case R.id.tv_add_fire_user_2:
                isFireUser = 0;
                JobTicketOutsourceUserActivity.startActivityResult(mContext, 1, mEnterpriseId,
                        101);
                break;
            case R.id.tv_add_fire_user_3:
                getWorkUserInfoByInput();
                break;
            case R.id.tv_add_reviewer:
                getSubCompany(1005);
                break;
            case R.id.tv_add_xcjh:
                // Guardian data is requested before the company picker for this field opens.
                getJhrData();
                getSubCompany(1009);
                break;
            case R.id.tv_base:
                hideOrOpenBase();
                break;
            case R.id.tv_bzr:
                isFireUser = 9;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_cailiao:
                getSelectList2(303, 107);
                break;
            case R.id.tv_check_people_add:
                isFireUser = 5;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_check_ticket_people:
                isFireUser = 2;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_commit:
            case R.id.tv_confirm:
                // tv_commit and tv_confirm behave the same. mOperationType (1 save, 2 commit) is
                // set before checkInfo so the check runs with this choice.
                mOperationType = 2;
                checkInfo();
                break;
            case R.id.tv_device:
                selectDevice();
                break;
            case R.id.tv_early_warning_time:
                new WheelViewBottomDialog(this, WorkUtil.EARLY_WARNING_TIME, 0, (position, text) -> {
                    setEarlyWarningTime(position,text);
                }).show();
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
            case R.id.tv_guandao:
                getSelectList(304, 108);
                break;
            case R.id.tv_guige:
                getSelectList(301, 105);
                break;
            case R.id.tv_jcsb_title:
                hideOrOpenJcsb();
                break;
            case R.id.tv_jdr:
                isFireUser =3;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_jhr_title:
                hideOrOpenJhr();
                break;
            case R.id.tv_jiezhi:
                getSelectList(300, 104);
                break;
            case R.id.tv_not_pass:
                // mPassType is 1 for pass and 2 for not pass, and is set before checkInfo runs.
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
            case R.id.tv_start_time:
                setYmd(true);
                break;
            case R.id.tv_work_area:
                selectPoint();
                break;
            case R.id.tv_work_charge_select:
                // mActivityType 4 returns before the picker opens, so the responsible person
                // cannot be changed in that mode.
                if (mActivityType == 4) {
                    DebugUtil.toast("不能修改作业负责人");
                    return;
                }
                getSubCompany(1006);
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
        }
    }

    @Override
    public void onDeleteApprove(int position, int deletePosition, String type) {
        // Type "2" removes the whole row. Removing shifts later positions, so the full data set is
        // refreshed.
        if(TextUtils.equals("2",type)){
            mApproveBeans.remove(position);
            mJobTicketApproveAdapter.notifyDataSetChanged();
        }else{
            // Any other type keeps the row but replaces its approvers with one blank node (userId
            // 0, empty name), so the row stays visible with no one selected.
            List<JobTicketApproveNodeList> list=new ArrayList<>();
            JobTicketApproveNodeList jobTicketApproveNodeList = new JobTicketApproveNodeList();
            jobTicketApproveNodeList.userId=0;
            jobTicketApproveNodeList.userName="";
            list.add(jobTicketApproveNodeList);
            mApproveBeans.get(position).tzyApproveNodeList=list;
            mJobTicketApproveAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onSelectApprove(String data, int position) {
        // Record which row and mode started the picker before opening it. Request code 10085 keeps
        // this result apart from the 10086 picker opened by tv_accept_jdr.
        mIsAddApprove=false;
        mIsChangeOtherApprove=TextUtils.equals("2",data);
        mSelectApprovePosition=position;
        selectApproveUser(10085);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
        }else if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

        }
    }

    @Override
    protected void onDestroy() {
        // Unregister before the activity is torn down so the bus holds no reference to it and
        // delivers no further events here.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // After face verification succeeds, resume the pending save or approval submit
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainBus.RefreshEvent refreshEvent) {
        if (refreshEvent != null){
            String className = refreshEvent.className;
            // Only refresh events whose className matches one of the two face activities' simple
            // names are handled; any other event on the bus is ignored. Renaming either class
            // changes the name it is matched by.
            if (TextUtils.equals(FaceLiveExpandActivity.class.getSimpleName(),className)
                    ||TextUtils.equals(FaceDetectExpandActivity.class.getSimpleName(),className)){
                // Type 1 resubmits mParamBean and type 2 resubmits mUpdateApproveBean, so the
                // matching bean must be filled in before face verification starts. Any other type
                // does nothing.
                if(refreshEvent.type==1){
                    loadingDialog.show();
                    mPresenter.addOrModifyJobTicket(mParamBean);
                }else if(refreshEvent.type==2){
                    loadingDialog.show();
                    mPresenter.jobTicketUpdateApprove(mUpdateApproveBean);
                }
            }
        }
    }

    @Override
    public void onVideoEquipmentInfoReturned(List<VideoEquipmentInfoResponse.ObjectBean> list_spjc) {
        this.list_spjc = list_spjc;
        // Ids and names are appended in step, one pair per entry. A null entry adds "" to both
        // lists, so position i in mVideoEquipments, mVideoNames and list_spjc always refers to the
        // same equipment.
        for (int i = 0; i < list_spjc.size(); i++) {
            VideoEquipmentInfoResponse.ObjectBean spjc = list_spjc.get(i);
            mVideoEquipments.add(spjc!=null?spjc.getId():"");
            mVideoNames.add(spjc!=null?spjc.getVname():"");
        }
    }

    @Override
    public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> list_sub_enterprise) {
        mCompanyList = list_sub_enterprise;
    }

    @Override
    public void getJobTicketApproveInfoError(String errorMessage) {

    }

    @Override
    public void onGetAnalysisDevicesSuccess(List<FxDeviceBean.ObjectBean> list_device) {
        this.list_device = list_device;
        // Null devices are skipped rather than padded, so a position in mListDevice matches
        // list_device only when no entry is null. Each label is id then name, e.g. "12" and "Pump"
        // give "12-Pump".
        for (FxDeviceBean.ObjectBean fxDeviceBean:list_device){
            if(fxDeviceBean!=null){
                mListDevice.add(fxDeviceBean.getDevIdCard() + "-"+ fxDeviceBean.getDevName());
            }
        }
    }

    @Override
    public void onGetSetUpAqcsError(String errorMessage) {
        DebugUtil.toast(errorMessage);
    }

    @Override
    public void onGetSetUpAqcsSuccess(SetUpAqcsBean.ObjectBean objectBean) {
        if (objectBean != null) {
            // isOpenMultiplePeople 1 makes tv_add_aqcs open multipleAqcs instead of the company
            // picker. The measure list is preloaded only when mActivityType is 1.
            isOpenMultiplePeople = objectBean.getIsOpenSecuMeasUser();
            if (isOpenMultiplePeople == 1 && mActivityType == 1) {
                getAqcsListData();
            }
        }
    }

    @Override
    public void onGetAqcsDataSuccess(ArrayList<SelectAqcsResultBean> aqcsList) {
        // An empty or null result keeps the previously loaded measure list.
        if(CollectionUtil.notEmpty( aqcsList)) {
            list_aqcs_data = aqcsList;
        }
    }

    @Override
    public void onGetAqcsDataError(String errorMessage) {
        DebugUtil.toast(errorMessage);
    }

    @Override
    public void onGetRiskPointListError(String errorMessage) {
        DebugUtil.toast(errorMessage);
    }

    @Override
    public void onGetRiskPointListSuccess(List<JobTicketPointAreaBean.ObjectBean> list_point) {
        // An empty or null list hides the work area row. Otherwise each label is the name alone
        // when the area is empty, else "area-name", e.g. area "B2" and name "Tank" give "B2-Tank".
        if (CollectionUtil.notEmpty(list_point)) {
            pointList = list_point;
            ll_work_area.setVisibility(View.VISIBLE);
            for (int i = 0; i < list_point.size(); i++) {
                String riskpointarea = StringUtil.empty(list_point.get(i).getRiskpointarea());
                String riskpointname = StringUtil.empty(list_point.get(i).getRiskpointname());
                if(TextUtils.isEmpty(riskpointarea)){
                    list_select_point.add(riskpointname);
                }else{
                    list_select_point.add(riskpointarea +"-"+riskpointname);
                }
            }
        } else {
            ll_work_area.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetTimeLimitSuccess(String dateArea) {

    }

    @Override
    public void onGetZyFenceListSuccess(ElectronFenceBean.ObjectBean objectBean) {
        // zyFlag 1 shows the fence row and any other value hides it. Fence names are still
        // collected either way.
        zyFlag = objectBean.getZyFlag();
        fenceList = objectBean.getFenceList();
        ll_electron_fence.setVisibility(zyFlag == 1 ? View.VISIBLE : View.GONE);
        if(CollectionUtil.notEmpty(fenceList)) {
            for (int i = 0; i < fenceList.size(); i++) {
                list_select_fence.add(StringUtil.empty(fenceList.get(i).getFenceName()));
            }
        }
    }

    @Override
    public void onGetZyFenceListError(String errorMessage) {
        DebugUtil.toast(errorMessage);
    }

    @Override
    public void onJudgeDateIsHolidaySuccess(int status) {

    }

    @Override
    public void onJudgeDateIsHolidayError(String errorMessage) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_job_ticket_apply_modify_blind;
    }

    @Override
    public void onGetEducationStateError(String errorMessage) {
        DebugUtil.toast(errorMessage);
    }

    @Override
    public void onGetEducationStateSuccess(EducationStateBean.ObjectBean objectBean) {
        // Only 1 shows the education row.
        isEducationState = objectBean.getIsExistZyEduProcess();
        ll_education.setVisibility(isEducationState == 1?View.VISIBLE : View.GONE);
    }

}
