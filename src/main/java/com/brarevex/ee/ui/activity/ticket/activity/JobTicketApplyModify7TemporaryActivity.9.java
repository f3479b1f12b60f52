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

public class JobTicketApplyModify7TemporaryActivity extends JobTicketBaseActivity implements View.OnClickListener, JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView {

    private FragmentActivity mActivity;
    private Context mContext;
    @ViewInject(id = R.id.iv_project_docking, needClick = true)
    private ImageView iv_project_docking;
    @ViewInject(id = R.id.iv_work_area, needClick = true)
    private ImageView iv_work_area;
    @ViewInject(id = R.id.tv_project_docking, needClick = true)
    private TextView tv_project_docking;
    @ViewInject(id = R.id.tv_work_area, needClick = true)
    private TextView tv_work_area;
    @ViewInject(id = R.id.ll_work_area)
    private LinearLayout ll_work_area;
    @ViewInject(id = R.id.ll_education)
    private LinearLayout ll_education;
    @ViewInject(id = R.id.ll_electron_fence)
    private LinearLayout ll_electron_fence;
    @ViewInject(id = R.id.tv_limit_time)
    private TextView tv_limit_time;

    private JobTicketApproveAdapter mJobTicketApproveAdapter;
    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;
    private int mActivityType;
    private int mEnterpriseId;
    private int mOperationType; // 1 暂存  2 确认提交
    private int mPassType; // 1 通过  2 不通过
    private int mSelectApprovePosition;
    private UpdateApproveBean mUpdateApproveBean;
    private FireParamBean mParamBean;
    private boolean mIsAddApprove;
    private boolean mIsChangeOtherApprove;
    private JobTicketApplyModifyPresenter mPresenter;
    private int isFireUser;
    private List<FxDeviceBean.ObjectBean> list_device;
    private List<String> mListDevice;
    private List<String> mVideoEquipments;
    private List<String> mVideoNames;
    private String posType;
    private int riskPointId;
    private int typeDelayPosHour;

    private int zyFlag; // 0,1 是否电子围栏

    private ArrayList<SelectAqcsResultBean> list_aqcs_data = new ArrayList<>();
    /**
     * Stays 0 until onGetSetUpAqcsSuccess reads the setting; 1 turns multi-person mode on.
     */
    private int isOpenMultiplePeople = 0; // 是否开启多人交底模式
    private List<ElectronFenceBean.ObjectBean.FenceListBean> fenceList = new ArrayList<>();
    private List<String> list_select_fence = new ArrayList<>();
    private List<JobTicketPointAreaBean.ObjectBean> pointList = new ArrayList<>();
    private List<String> list_select_point = new ArrayList<>();
    private int type;

    private int isEducationState;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Save and submit both go through checkInfo; only mOperationType, 1 or 2, tells them
            // apart.
            case R.id.tv_save: // 暂存
                mOperationType = 1;
                checkInfo();
                break;
            case R.id.tv_confirm: // 确认提交
            case R.id.tv_commit:
                mOperationType = 2;
                checkInfo();
                break;
            // Pass and not pass also share checkInfo and differ only by mPassType, 1 or 2.
            case R.id.tv_pass: // 通过
                mPassType = 1;
                checkInfo();
                break;
            case R.id.tv_not_pass: // 不通过
                mPassType = 2;
                checkInfo();
                break;
            case R.id.ll_root:
                KeyBoardUtil.dismissSoftKeyboard(mActivity);
                break;

            case R.id.tv_project_docking:
                getSubCompany(1001);
                break;
            // 清除项目对接
            case R.id.iv_project_docking:
                // Hiding the clear icon together with emptying the text keeps the icon shown only
                // while a value is set.
                iv_project_docking.setVisibility(View.GONE);
                tv_project_docking.setText("");
                break;
            case R.id.tv_work_area:
                selectPoint();
                break;
            // 清除作业区域及风险点
            case R.id.iv_work_area:
                iv_work_area.setVisibility(View.GONE);
                tv_work_area.setText("");
                // Clearing the area also resets riskPointId to 0 and posType to null, so no
                // earlier risk point stays attached.
                riskPointId = 0;
                posType = null;
                break;
            // 选择作业场所
            case R.id.tv_word_place_select:
                getWorkPlace(1003);
                break;
            // 选择风险分析评估结果
            case R.id.tv_risk_result:
                getAssessment(1002);
                break;
            // 选择作业负责人
            case R.id.tv_work_charge_select:
                // In mActivityType 4 the person in charge is fixed. The return skips request 1006
                // entirely.
                if(mActivityType == 4){
                    DebugUtil.toast("不能修改作业负责人");
                    return;
                }
                getSubCompany(1006);
                break;
            // 选择相关审批
            case R.id.tv_add_approve:
                addApprovePeople();
                break;
            // 删除交底人
            case R.id.iv_jdr:
                deleteJdr();
                break;
            // 删除 被监护人
            case R.id.iv_over:
                deleteOver();
                break;
            // 选择 用电人
            case R.id.tv_electric_ydr_select:
                selectApproveUser(10087);
                break;
            case R.id.iv_edu_user: // 删除 执行人
                deleteEduUser();
                break;
            case R.id.tv_edu_user: // 选择执行人
                // isFireUser tells the shared picker which field the chosen users fill. Each case
                // sets its own value before opening it, so the value must not be reused between
                // fields.
                isFireUser = 8;
                toConfirmOrLookUser(2);
                break;
            // 选择 相关人员
            case R.id.tv_add_reviewer:
                getSubCompany(1005);
                break;
            case R.id.tv_base: // 基础信息
                hideOrOpenBase();
                break;
            case R.id.tv_electron_fence: // 电子围栏
                selectFence();
                break;
            case R.id.tv_other: // 其他信息
                hideOrOpenOther();
                break;
            case R.id.tv_check_ticket_people: // 检修人员出入证办理（身份证）
                isFireUser = 2;
                toConfirmOrLookUser(2);
                break;
            case R.id.iv_check_ticket_people: // 删除检修人员出入证办理（身份证）
                deleteCheckTicketPeople();
                break;
            case R.id.tv_work_analysis_add: // 作业分析人员
                isFireUser = 1;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_relation_other_work_add: // 选择关联其它作业票
                relationOtherWork(1007);
                break;
            case R.id.tv_jdr: // 交底人
                isFireUser = 3;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_over: //  被监护人
                isFireUser = 4;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_electric_dgz_select: // 指定电工选择
                isFireUser = 7;
                toFireLookUser();
                break;
            case R.id.tv_accept_jdr: // 选择 受电地点交底人
                selectApproveUser(10086);
                break;
            case R.id.tv_add_fire_user_1:
                // A value of 0 marks workers; the same value is set before the outsourced list so
                // both sources fill the same field.
                isFireUser = 0;
                toFireLookUser();
                break;
            case R.id.tv_add_fire_user_2: // 从外协人员选择
                isFireUser = 0;
                // The outsourced-user list returns under request code 101.
                JobTicketOutsourceUserActivity.startActivityResult(mContext, 1, mEnterpriseId, 101);
                break;
            case R.id.tv_add_fire_user_3: // 手动输入
                getWorkUserInfoByInput();
                break;
            case R.id.iv_video_num:  // 删除摄像头
                deleteVideoNum();
                break;
            case R.id.tx_video_num:  // 选择摄像头
                selectVideoEquipment();
                break;
            case R.id.tv_start_time: // 作业开始时间
                setYmd(true);
                break;
            case R.id.tv_end_time: // 作业结束时间
                setYmd(false);
                break;
            case R.id.tv_check_people_add:
                isFireUser = 5;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_device: //  技防设备
                selectDevice();
                break;
            case R.id.iv_device: //  技防设备
                deleteAnalysisDevice();
                break;
            case R.id.tv_early_warning_time:
                // The wheel starts at position 0. The chosen position and value go to
                // setEarlyWarningTime.
                new WheelViewBottomDialog(JobTicketApplyModify7TemporaryActivity.this, WorkUtil.EARLY_WARNING_TIME, 0, (position, value) -> setEarlyWarningTime(position, value)).show();
                break;
            case R.id.tv_add_cc_user: // 抄送人员选择
                getSubCompany(1010);
                break;
            case R.id.tv_add_aqcs: // 安全措施交底人选择
                // In multi-person mode the measure-based picker is used; otherwise a single person
                // is chosen through request 1008.
                if(isOpenMultiplePeople == 1){
                    multipleAqcs();
                }else{
                    getSubCompany(1008);
                }
                break;
            case R.id.tv_add_xcjh: // 现场监护人选择
                // getJhrData is started before the picker for request 1009 opens.
                getJhrData();
                getSubCompany(1009);
                break;
            case R.id.tv_jcsb_title:
                hideOrOpenJcsb();
                break;
            case R.id.tv_work_place:
                checkGuardian();
                break;
            case R.id.tv_work_user_title:
                hideOrOpenWorkUser();
                break;
            case R.id.tv_jhr_title:
                hideOrOpenJhr();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDeleteApprove(int position, int operationType, String ename) {
        // An ename of "2" removes the whole row; the full refresh is needed because later
        // positions shift. Any other value keeps the row but replaces its nodes with one
        // placeholder (userId 0, empty name), which clears the chosen approver.
        if (TextUtils.equals("2", ename)) { // 删除
            mApproveBeans.remove(position);
            mJobTicketApproveAdapter.notifyDataSetChanged();
        } else {
            List<JobTicketApproveNodeList> tzyApproveNodeList = new ArrayList<>();
            JobTicketApproveNodeList list = new JobTicketApproveNodeList();
            list.userId = 0;
            list.userName = "";
            tzyApproveNodeList.add(list);
            mApproveBeans.get(position).tzyApproveNodeList = tzyApproveNodeList;
            mJobTicketApproveAdapter.notifyItemChanged(position);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregister before super.onDestroy so no further bus events reach this screen after it is
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Only refresh events from the two face-verification screens are handled. Type 1 sends
     * mParamBean to addOrModifyJobTicket and type 2 sends mUpdateApproveBean to
     * jobTicketUpdateApprove. Both objects are sent as they stand, so they must be filled before
     * face verification starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainBus.RefreshEvent event) {
        if (event != null) {
            String className = event.className;
            if (TextUtils.equals(FaceLiveExpandActivity.class.getSimpleName(), className)
                    || TextUtils.equals(FaceDetectExpandActivity.class.getSimpleName(), className)) {
                if (event.type == 1) {
                    loadingDialog.show();
                    mPresenter.addOrModifyJobTicket(mParamBean);
                } else if (event.type == 2) {
                    loadingDialog.show();
                    mPresenter.jobTicketUpdateApprove(mUpdateApproveBean);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onGetAnalysisDevicesSuccess(List<FxDeviceBean.ObjectBean> list_device) {
        this.list_device = list_device;
        // Null devices are skipped, so indexes in mListDevice can differ from list_device. Labels
        // read "idCard-name" and are appended to what the list already holds.
        for (FxDeviceBean.ObjectBean object : list_device) {
            if(object != null){
                mListDevice.add(object.getDevIdCard() + "-" + object.getDevName());
            }
        }
    }

    @Override
    public void onGetAqcsDataError(String errorMsg) {
        DebugUtil.toast(errorMsg);
    }

    @Override
    public void onGetAqcsDataSuccess(ArrayList<SelectAqcsResultBean> list_data) {
        // An empty or null result keeps the previously loaded measures instead of clearing them.
        if(CollectionUtil.notEmpty(list_data)){
            list_aqcs_data = list_data;
        }
    }

    @Override
    public void onGetEducationStateError(String errorMsg) {
        DebugUtil.toast(errorMsg);
    }

    @Override
    public void onGetEducationStateSuccess(EducationStateBean.ObjectBean objectBean) {
        isEducationState = objectBean.getIsExistZyEduProcess();
        // objectBean is not checked for null. Only 1 shows the education section.
        ll_education.setVisibility(isEducationState == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGetRiskPointListError(String errorMsg) {
        DebugUtil.toast(errorMsg);
    }

    @Override
    public void onGetRiskPointListSuccess(List<JobTicketPointAreaBean.ObjectBean> list) {
        // Labels in list_select_point follow pointList by index: area "A" with point "B" gives
        // "A-B", and an empty area gives just "B". They are appended, not replaced. An empty or
        // null result hides the work-area row.
        if(CollectionUtil.notEmpty(list)){
            pointList = list;
            ll_work_area.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                String riskpointarea = StringUtil.empty(list.get(i).getRiskpointarea());
                String riskpointname = StringUtil.empty(list.get(i).getRiskpointname());
                if(TextUtils.isEmpty(riskpointarea)){
                    list_select_point.add(riskpointname);
                }else{
                    list_select_point.add(riskpointarea + "-" + riskpointname);
                }
            }
        }else{
            ll_work_area.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetSetUpAqcsError(String errorMsg) {
        DebugUtil.toast(errorMsg);
    }

    @Override
    public void onGetSetUpAqcsSuccess(SetUpAqcsBean.ObjectBean objectBean) {
        if(objectBean != null){
            isOpenMultiplePeople = objectBean.getIsOpenSecuMeasUser();
            // The multi-person measure list is only fetched when the setting is on and
            // mActivityType is 1.
            if(isOpenMultiplePeople == 1 && mActivityType == 1){
                getAqcsListData();
            }
        }
    }

    @Override
    public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> list) {
        mCompanyList = list;
    }

    @Override
    public void onGetTimeLimitSuccess(String data) {
        try {
            List<Pair<Integer, String>> list_spinner = new ArrayList<>();
            JSONArray objects = new JSONArray(data);
            for (int i = 0; i < objects.length(); i++) {
                JSONObject object = objects.optJSONObject(i);
                int first = object.optInt("grade");
                String second = object.optString("content");
                list_spinner.add(new Pair<>(first, second));
            }
            if(CollectionUtil.notEmpty(list_spinner)){
                // Only the first entry is used, and its "content" must parse as an integer. If it
                // does not, or the data is not a JSON array, the catch below swallows the error
                // and the limit time and end date stay unchanged.
                typeDelayPosHour = Integer.parseInt(list_spinner.get(0).second);
                tv_limit_time.setText(formatLimitTime(typeDelayPosHour));
                setEndDate();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetZyFenceListError(String errorMsg) {
        DebugUtil.toast(errorMsg);
    }

    @Override
    public void onGetZyFenceListSuccess(ElectronFenceBean.ObjectBean objectBean) {
        // objectBean is not checked for null. A zyFlag of 1 shows the fence row; any other value
        // hides it. list_select_fence follows fenceList by index.
        zyFlag = objectBean.getZyFlag();
        fenceList = objectBean.getFenceList();
        ll_electron_fence.setVisibility(zyFlag == 1 ? View.VISIBLE : View.GONE);
        if(CollectionUtil.notEmpty(fenceList)){
            for (int i = 0; i < fenceList.size(); i++) {
                list_select_fence.add(StringUtil.empty(fenceList.get(i).getFenceName()));
            }
        }
    }

    @Override
    public void getJobTicketApproveInfoError(String msg) {

    }

    @Override
    public void onJudgeDateIsHolidayError(String msg) {

    }

    @Override
    public void onJudgeDateIsHolidaySuccess(int value) {

    }

    @Override
    public void onSelectApprove(String operationType, int position) {
        // An operationType of "2" marks a change of another approver. mIsAddApprove is reset so
        // the result of request 10085 replaces the person at mSelectApprovePosition instead of
        // adding one.
        mIsChangeOtherApprove = "2".equals(operationType);
        mIsAddApprove = false;
        mSelectApprovePosition = position;
        selectApproveUser(10085);
    }

    private List<VideoEquipmentInfoResponse.ObjectBean> list_spjc = new ArrayList<>();

    @Override
    public void onVideoEquipmentInfoReturned(List<VideoEquipmentInfoResponse.ObjectBean> objectBeans) {
        list_spjc = objectBeans;
        // A null bean still adds "" to both lists, so mVideoEquipments and mVideoNames stay
        // index-aligned with list_spjc.
        for (int i = 0; i < objectBeans.size(); i++) {
            VideoEquipmentInfoResponse.ObjectBean objectBean = objectBeans.get(i);
            mVideoEquipments.add(objectBean == null ? "" : objectBean.getId());
            mVideoNames.add(objectBean == null ? "" : objectBean.getVname());
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_job_ticket_apply_modify_temporary;
    }
}
