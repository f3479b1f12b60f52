package com.brarevex.ee.ui.activity.ticket.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.IJobTicketApplyModifyView;
import com.brarevex.ee.iview.SelectAqcsView;
import com.brarevex.ee.iview.SelectKjPlaceView;
import com.brarevex.ee.modle.adapter.JobTicketApproveAdapter;
import com.brarevex.ee.modle.bean.EducationStateBean;
import com.brarevex.ee.modle.bean.ElectronFenceBean;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.FxDeviceBean;
import com.brarevex.ee.modle.bean.JobTicketApproveNodeList;
import com.brarevex.ee.modle.bean.JobTicketPointAreaBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectAqcsResultBean;
import com.brarevex.ee.modle.bean.SelectKjPlaceListBean;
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

/**
 * Screen for applying for or modifying a confined-space job ticket. Presenter callbacks fill the
 * picker label lists and show or hide optional sections. Saving, submitting and approving all go
 * through checkInfo. The request itself is sent later, from onEventBus, after face verification.
 */
public class JobTicketApplyModify2SpaceActivity extends JobTicketBaseActivity implements View.OnClickListener, JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView, SelectKjPlaceView {

    @ViewInject(id = R.id.et_zy_place)
    private EditText et_zy_place;
    @ViewInject(id = R.id.iv_project_docking, needClick = true)
    private ImageView iv_project_docking;
    @ViewInject(id = R.id.iv_work_area, needClick = true)
    private ImageView iv_work_area;
    @ViewInject(id = R.id.ll_education)
    private LinearLayout ll_education;
    @ViewInject(id = R.id.ll_electron_fence)
    private LinearLayout ll_electron_fence;
    @ViewInject(id = R.id.ll_work_area)
    private LinearLayout ll_work_area;
    @ViewInject(id = R.id.tv_limit_time)
    private TextView tv_limit_time;
    @ViewInject(id = R.id.tv_project_docking, needClick = true)
    private TextView tv_project_docking;
    @ViewInject(id = R.id.tv_work_area, needClick = true)
    private TextView tv_work_area;

    private FragmentActivity mActivity;
    private Context mContext;

    /**
     * When this is 4, submission uses confirmModifyJobTicket and the work leader cannot be
     * changed. When it is 1, the multi-person safety measure list is loaded.
     */
    private int mActivityType;
    private int mPassType;
    private int mOperationType;
    private int mSelectApprovePosition;// 当前选中的审批流程

    private List<Pair<Integer, String>> gradeList;
    private List<FxDeviceBean.ObjectBean> list_device;

    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;

    private int mEnterpriseId;

    private FireParamBean mParamBean;
    private UpdateApproveBean mUpdateApproveBean;
    private JobTicketApplyModifyPresenter mPresenter;
    private List<String> mListDevice;

    private JobTicketApproveAdapter mJobTicketApproveAdapter;
    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;

    private boolean mIsChangeOtherApprove;// 是否改变其他审批流程，true：改变，false：不改变
    private boolean mIsAddApprove;// 是否是添加

    private ArrayList<SelectAqcsResultBean> list_aqcs_data =new ArrayList<>();// 安全措施：选择人员
    private int isOpenMultiplePeople = 0;// 安全措施是否开启多人选择，0：关闭，1：开启

    private List<ElectronFenceBean.ObjectBean.FenceListBean> fenceList = new ArrayList<>();// 围栏列表
    private List<String> list_select_fence = new ArrayList<String>();

    private List<JobTicketPointAreaBean.ObjectBean> pointList = new ArrayList<>();// 作业区域列表
    private List<String> list_select_point = new ArrayList<String>();
    private int type;
    private String posType;
    private int riskPointId;

    private List<VideoEquipmentInfoResponse.ObjectBean> list_spjc = new ArrayList<>();
    private List<String> mVideoEquipments;
    private List<String> mVideoNames;

    private int isFireUser;

    private List<String> list_select_place = new ArrayList<String>();

    private List<SelectKjPlaceListBean.ObjectBean.ListBean> placeList = new ArrayList<>();// 作业场所列表

    private int typeDelayPosHour;// 当前选中 许可证有效期
    private int isEducationState;// 是否有作业教育流程。0-无；1-有
    private int zyFlag;// 是否开启电子围栏。0:无；1:有


    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_job_ticket_apply_modify_space;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // Several buttons share one picker. They differ only by the isFireUser value or the
        // numeric code set just before the call, so keep each value paired with its button.
        switch (v.getId()) {
            case R.id.iv_device:
                deleteAnalysisDevice();
                break;
            case R.id.iv_jdr:
                deleteJdr();
                break;
            case R.id.iv_over:
                deleteOver();
                break;
            case R.id.iv_video_num:
                deleteVideoNum();
                break;
            case R.id.iv_check_ticket_people:
                deleteCheckTicketPeople();
                break;
            case R.id.iv_edu_user:
                deleteEduUser();
                break;
            case R.id.iv_project_docking:
                iv_project_docking.setVisibility(View.GONE);
                tv_project_docking.setText("");
                break;
            case R.id.iv_work_area:
                iv_work_area.setVisibility(View.GONE);
                tv_work_area.setText("");
                // Clearing the area text alone would leave the old risk point selected. The id and
                // position type are reset together with it.
                riskPointId =0;
                posType = null;
                break;
            case R.id.ll_root:
                KeyBoardUtil.dismissSoftKeyboard(mActivity);
                break;
            case R.id.tv_accept_jdr:
                // The same 10086 code is also used for approver selection, through
                // selectApproveUser.
                selectApproveUser(10086);
                break;
            case R.id.tv_add_approve:
                addApprovePeople();
                break;
            case R.id.tv_add_aqcs:
                // With multi-person selection on, the multi-select screen replaces the sub-company
                // picker.
                if (isOpenMultiplePeople == 1){
                    multipleAqcs();
                    return;
                }
                getSubCompany(1008);
                break;
            case R.id.tv_add_cc_user:
                getSubCompany(1010);
                break;
            case R.id.tv_add_fire_user_1:
                isFireUser=0;
                toFireLookUser();
                break;
            case R.id.tv_add_fire_user_2:
                isFireUser=0;
                JobTicketOutsourceUserActivity.startActivityResult(mContext, 1, mEnterpriseId, 101);
                break;
            case R.id.tv_add_fire_user_3:
                getWorkUserInfoByInput();
                break;
            case R.id.tv_add_reviewer:
                getSubCompany(1005);
                break;
            case R.id.tv_add_xcjh:
                // Guardian data is requested before the company list, in that order.
                getJhrData();
                getSubCompany(1009);
                break;
            case R.id.tv_base:
                hideOrOpenBase();
                break;
            case R.id.tv_check_people_add:
                isFireUser=5;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_check_ticket_people:
                isFireUser=2;
                toConfirmOrLookUser(2);
                break;
            // Save sets mOperationType to 1, commit and confirm set it to 2, and pass or reject
            // set mPassType. Each then falls through to the shared checkInfo.
            case R.id.tv_commit:
            case R.id.tv_confirm:
                mOperationType = 2;
                checkInfo();
                break;
            case R.id.tv_device:
                selectDevice();
                break;
            case R.id.tv_early_warning_time:
                WheelViewBottomDialog earlyWarningDialog = new WheelViewBottomDialog(this, WorkUtil.EARLY_WARNING_TIME, 0,
                        (index, content) -> onEarlyWarningTimeSelected(index, content));
                earlyWarningDialog.show();
                break;
            case R.id.tv_edu_user:
                isFireUser=8;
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
                isFireUser=3;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_jhr_title:
                hideOrOpenJhr();
                break;
            case R.id.tv_not_pass:
                mPassType = 2;
                checkInfo();
                break;
            case R.id.tv_old_medium_select:
                getSelectList(301,109);
                break;
            case R.id.tv_other:
                hideOrOpenOther();
                break;
            case R.id.tv_over:
                isFireUser=4;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_pass:
                mPassType = 1;
                checkInfo();
                break;
            case R.id.tv_place_delete:
                et_zy_place.setText("");
                // Re-enabled so the place can be typed by hand again after it is cleared.
                et_zy_place.setEnabled(true);
                break;
            case R.id.tv_place_select:
                // An empty place list means nothing has loaded, so the picker is not opened.
                if (CollectionUtil.isEmpty(list_select_place)) {
                    DebugUtil.toast("暂无数据！");
                    return;
                }
                selectPlace();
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
            case R.id.tv_work_analysis_add:
                isFireUser=1;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_work_area:
                selectPoint();
                break;
            case R.id.tv_work_charge_select:
                // The work leader is fixed in confirm mode (mActivityType 4).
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
    public void onDeleteApprove(int approveIndex, int nodeIndex, String approveId) {
        // 其他
        if (TextUtils.equals("2", approveId)) {
            mApproveBeans.remove(approveIndex);
            mJobTicketApproveAdapter.notifyDataSetChanged();
        } else {
            List<JobTicketApproveNodeList> tzyApproveNodeList = new ArrayList<>();
            JobTicketApproveNodeList approveNodeList = new JobTicketApproveNodeList();
            approveNodeList.userId = 0;
            approveNodeList.userName = "";
            tzyApproveNodeList.add(approveNodeList);
            mApproveBeans.get(approveIndex).tzyApproveNodeList = tzyApproveNodeList;
            mJobTicketApproveAdapter.notifyItemChanged(approveIndex);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no bus event reaches this activity once it is
        // gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Only results from the two face verification screens are handled. Type 1 sends the ticket
     * itself and type 2 sends the approval update. Each uses the bean prepared before verification
     * started.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void onEventBus(MainBus.RefreshEvent event) {
        if (event != null) {
            String className = event.className;
            if (TextUtils.equals(FaceLiveExpandActivity.class.getSimpleName(), className) || TextUtils.equals(FaceDetectExpandActivity.class.getSimpleName(), className)) {
                int type = event.type;
                if (type == 1) {
                    loadingDialog.show();
                    // In confirm mode an existing ticket is confirmed rather than added or
                    // modified.
                    if (mActivityType == 4) {
                        mPresenter.confirmModifyJobTicket(mParamBean);
                    } else {
                        mPresenter.addOrModifyJobTicket(mParamBean);
                    }
                } else if (type == 2) {
                    loadingDialog.show();
                    mPresenter.jobTicketUpdateApprove(mUpdateApproveBean);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
        return super.onKeyDown(keycode, e);
    }

    @Override
    public void onVideoEquipmentInfoReturned(List<VideoEquipmentInfoResponse.ObjectBean> returnedList) {
        list_spjc = returnedList;
        // A null entry still adds an empty id and name. This keeps both label lists the same
        // length as the returned list.
        for (int i = 0; i < returnedList.size(); i++) {
            VideoEquipmentInfoResponse.ObjectBean bean = returnedList.get(i);
            mVideoEquipments.add(bean == null ? "" : bean.getId());
            mVideoNames.add(bean == null ? "" : bean.getVname());
        }
    }

    @Override
    public void onSelectApprove(String approveId, int nodeIndex) {
        // 其他
        mIsChangeOtherApprove = TextUtils.equals("2", approveId);
        mIsAddApprove = false;
        mSelectApprovePosition = nodeIndex;
        selectApproveUser(10085);
    }

    @Override
    public void onGetRiskPointListSuccess(List<JobTicketPointAreaBean.ObjectBean> returnedList) {
        // An empty or null result hides the work area row. Labels are appended, not rebuilt.
        if (CollectionUtil.notEmpty(returnedList)) {
            pointList = returnedList;
            ll_work_area.setVisibility(View.VISIBLE);
            for (int i = 0; i < returnedList.size(); i++) {
                String area = StringUtil.empty     (returnedList.get(i).getRiskpointarea());// 区域
                String point = StringUtil.empty(returnedList.get(i).getRiskpointname());// 风险点
                // Label is "area-point", or the point alone when the area is empty. For example,
                // area "A" and point "B" give "A-B".
                if (TextUtils.isEmpty(area)) {
                    list_select_point.add(point);
                } else {
                    list_select_point.add(area + "-" + point);
                }
            }
        } else {
            ll_work_area.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetRiskPointListError(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetZyFenceListSuccess(ElectronFenceBean.ObjectBean bean) {
        // The bean is used without a null check. The fence row shows only when zyFlag is 1, while
        // fence names are collected either way.
        zyFlag = bean.getZyFlag();
        fenceList = bean.getFenceList();
        ll_electron_fence.setVisibility(zyFlag == 1 ? View.VISIBLE : View.GONE);
        if (CollectionUtil.notEmpty(fenceList)) {
            for (int i = 0; i < fenceList.size(); i++) {
                list_select_fence.add(StringUtil.empty(fenceList.get(i).getFenceName()));
            }
        }
    }

    @Override
    public void onGetZyFenceListError(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetAnalysisDevicesSuccess(List<FxDeviceBean.ObjectBean> result) {
        list_device = result;
        // Null devices are skipped. If any are present, positions in mListDevice no longer line up
        // with list_device.
        for (FxDeviceBean.ObjectBean device : result) {
            if (device != null) {
                mListDevice.add(device.getDevIdCard() + "-" + device.getDevName());
            }
        }
    }

    @Override
    public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> list) {
        mCompanyList = list;
    }

    @Override
    public void onGetEducationStateSuccess(EducationStateBean.ObjectBean bean) {
        // The education row shows only when the value is 1.
        isEducationState = bean.getIsExistZyEduProcess();
        ll_education.setVisibility(isEducationState == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGetEducationStateError(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetAqcsDataSuccess(ArrayList<SelectAqcsResultBean> result) {
        // An empty result keeps the previously loaded safety measure data.
        if (CollectionUtil.notEmpty(result)) {
           list_aqcs_data = result;
        }
    }

    @Override
    public void onGetAqcsDataError(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetSetUpAqcsSuccess(SetUpAqcsBean.ObjectBean result) {
        if (result != null){
            isOpenMultiplePeople = result.getIsOpenSecuMeasUser();
            // Safety measure staff are preloaded only when multi-person selection is on and
            // mActivityType is 1.
            if (isOpenMultiplePeople == 1 && mActivityType == 1){
                getAqcsListData();
            }
        }
    }

    @Override
    public void onGetSetUpAqcsError(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void onJudgeDateIsHolidaySuccess(int status) {
    }

    @Override
    public void onJudgeDateIsHolidayError(String msg) {
    }

    @Override
    public void onGetPlaceDataSuccess(List<SelectKjPlaceListBean.ObjectBean.ListBean> list) {
        placeList = list;
        // Each place adds one label, so positions in list_select_place follow placeList while the
        // list starts empty.
        for (int i = 0; i < placeList.size(); i++) {
            list_select_place.add(placeList.get(i).getLname());
        }
    }

    @Override
    public void onGetPlaceDataError(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetTimeLimitSuccess(String respose) {
        try {
            // Cleared first so a repeated response does not stack grades.
            gradeList.clear();
            JSONArray result = new JSONArray(respose);
            // Each element is expected to look like {"grade":1,"content":"8"}.
            for (int i = 0; i < result.length(); i++) {
                JSONObject object = result.optJSONObject(i);
                gradeList.add(new Pair(object.optInt("grade"), object.optString("content")));
            }
            if (CollectionUtil.notEmpty(gradeList)) {
                // The first entry's content is taken as the default validity in hours. For the
                // example above, typeDelayPosHour becomes 8 and the end date is recomputed from
                // it.
                typeDelayPosHour = Integer.parseInt(gradeList.get(0).second);
                tv_limit_time.setText(formatLimitTime(typeDelayPosHour));
                setEndDate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getJobTicketApproveInfoError(String msg) {
    }
}
