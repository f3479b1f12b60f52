package com.brarevex.ee.ui.activity.ticket.activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;

import com.norbetor.android.map.geometry.FMMapCoord;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.IJobTicketApplyModifyView;
import com.brarevex.ee.iview.SelectAqcsView;
import com.brarevex.ee.modle.adapter.JobTicketApproveAdapter;
import com.brarevex.ee.modle.bean.CheckGuardianBean;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.JobTicketBean;
import com.brarevex.ee.modle.bean.JobTicketDetailRecord;
import com.brarevex.ee.modle.bean.JobTicketXcjBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectAqcsResultBean;
import com.brarevex.ee.modle.bean.SelectAqcsViewBean;
import com.brarevex.ee.modle.bean.SpecialOperatingVosRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.presenter.JobTicketApplyModifyPresenter;
import com.brarevex.ee.presenter.SelectAqcsPresenter;
import com.brarevex.ee.ui.activity.GetDynamicUpLoadUserActivity;
import com.brarevex.ee.ui.activity.JobTicketBaseActivity;
import com.brarevex.ee.ui.activity.JobTicketSpecialUserActivity;
import com.brarevex.ee.ui.activity.OrgListDangerActivity;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for creating or editing a temporary-electricity job ticket. It fills its form from a
 * FireParamBean loaded for an existing ticket and acts as the view for both the ticket presenter
 * and the safety-measure presenter.
 */
public class JobTicketApplyModify7TemporaryActivity extends JobTicketBaseActivity implements View.OnClickListener, JobTicketApproveAdapter.OnApproveAdapterListener , IJobTicketApplyModifyView, SelectAqcsView {
    private int mActivityType;
    @ViewInject(id = R.id.et_electric_place)
    private EditText et_electric_place;
    @ViewInject(id = R.id.et_power)
    private EditText et_power;
    @ViewInject(id = R.id.et_w)
    private EditText et_w;
    @ViewInject(id = R.id.et_electric_sb_name)
    private EditText et_electric_sb_name;
    @ViewInject(id = R.id.et_electric_ed_gl)
    private EditText et_electric_ed_gl;
    @ViewInject(id = R.id.et_electric_dgz)
    private EditText et_electric_dgz;
    @ViewInject(id = R.id.et_electric_ydr)
    private EditText et_electric_ydr;

    @ViewInject(id = R.id.et_work_content)
    private EditText et_work_content;
    @ViewInject(id = R.id.et_risk_result)
    private EditText et_risk_result;
    @ViewInject(id = R.id.et_work_charge_person)
    private EditText et_work_charge_person;
    @ViewInject(id = R.id.et_work_num)
    private EditText et_work_num;

    private FragmentActivity mActivity;
    private Context mContext;
    @ViewInject(id = R.id.ivl)
    private ImgVideoLayout ivl;
    private String mBstPhotos;

    @ViewInject(id = R.id.tv_start_time, needClick = true)
    private TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    private TextView tv_end_time;
    @ViewInject(id = R.id.tv_limit_time)
    private TextView tv_limit_time;

    @ViewInject(id = R.id.et_work_place)
    private EditText et_work_place;
    @ViewInject(id = R.id.et_accept_jdr)
    private EditText et_accept_jdr;

    @ViewInject(id = R.id.iv_jdr, needClick = true)
    private ImageView iv_jdr;
    @ViewInject(id = R.id.iv_over, needClick = true)
    private ImageView iv_over;
    @ViewInject(id = R.id.iv_edu_user, needClick = true)
    private ImageView iv_edu_user;
    @ViewInject(id = R.id.iv_check_ticket_people, needClick = true)
    private ImageView iv_check_ticket_people;
    @ViewInject(id = R.id.iv_device, needClick = true)
    private ImageView iv_device;
    @ViewInject(id = R.id.iv_project_docking, needClick = true)
    private ImageView iv_project_docking;
    @ViewInject(id = R.id.iv_video_num, needClick = true)
    private ImageView iv_video_num;
    @ViewInject(id = R.id.iv_work_area, needClick = true)
    private ImageView iv_work_area;
    private int jobUserId;

    @ViewInject(id = R.id.tv_apply_work_unit)
    private EditText tv_apply_work_unit;
    @ViewInject(id = R.id.tv_check_ticket_people, needClick = true)
    private TextView tv_check_ticket_people;
    @ViewInject(id = R.id.tv_device, needClick = true)
    private TextView tv_device;
    @ViewInject(id = R.id.tv_electron_fence, needClick = true)
    private TextView tv_electron_fence;
    @ViewInject(id = R.id.tv_project_docking, needClick = true)
    private TextView tv_project_docking;
    @ViewInject(id = R.id.tv_work_apply_time)
    private TextView tv_work_apply_time;
    @ViewInject(id = R.id.tv_work_place, needClick = true)
    TextView tv_work_place;

    private int mApplyUserId;
    private String mApplyUserName;
    private String startDate;
    private String startHms;
    private String endDate;
    private String endHms;
    private int mModifyId;
    private int typeDelayPosHour;

    @ViewInject(id = R.id.common_sign_widget)
    private CommonSignWidget common_sign_widget;
    private String mFinalSignUrl;
    private String points;
    private ArrayList<FMMapCoord> mPoints = new ArrayList<>();
    private String devIdCard = "";
    @ViewInject(id = R.id.iv_approve_photo)
    private ImgVideoLayout iv_approve_photo;
    private int isOpenManyAccept;
    private int process;

    @Override
    public void getJobTicketAddModifyError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    private List<SearchUserBarbarismRecord.ListBean> mCheckPeopleList;
    private int mCheckTicketPeopleId;
    private int mEduCheckId;
    private int mJdrId;
    private int mOverId;
    private String mVideoDeviceNo;
    private List<SpecialOperatingVosRecord.ListBean> mWorkUsers = new ArrayList<>();
    @ViewInject(id = R.id.tv_work_area, needClick = true)
    private TextView tv_work_area;
    private int groupId;
    @ViewInject(id = R.id.ll_early_warning_time)
    LinearLayout ll_early_warning_time;

    @ViewInject(id = R.id.tv_early_warning_time, needClick = true)
    TextView tv_early_warning_time;

    @Override
    public void checkError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    private List<SearchUserBarbarismRecord.ListBean> ccUsers;
    @Override
    public void checkSuccess(CheckGuardianBean.ObjectBean bean) {
        loadingDialog.dismiss();
        if (bean.getIsBindCard() == 0) {
            DebugUtil.toast_LONG("监护人未绑定定位标签，无法使用电子围栏预警");
        } else {
            if (checkGuardianType == 0) {
                getDrawMap(1012);
            } else {
                checkInfo();
            }
        }
    }

    @Override
    protected void bindMvp() {
        Intent intent = getIntent();
        if (intent != null) {
            mActivityType = intent.getIntExtra("entryType", 0);
            mWorkId = intent.getStringExtra("workId");
            approvalUserId = intent.getIntExtra("userId", 0);
            approvalUserName = intent.getStringExtra("userName");
            type = intent.getIntExtra("type", 0);
        }
        // Both presenters are created after the extras are read.
        mPresenter = new JobTicketApplyModifyPresenter(this);
        selectAqcsPresenter = new SelectAqcsPresenter(this);
    }

    private ArrayList<SelectAqcsResultBean> list_aqcs_data = new ArrayList<>();
    private ArrayList<SelectAqcsViewBean> list_aqcs_view = new ArrayList<>();

    private int riskPointId;
    private int fenceId;
    private String fenceName;
    private String posType;

    @Override
    public void getAqcsInfoOk(JobTicketDetailRecord jobTicketDetailRecord) {
        FireParamBean bean = jobTicketDetailRecord.object;
        if (bean != null) {
            showAqcsUi(bean);
        }
    }

    private void toFireLookUser() {
        Intent intent = new Intent(mContext, JobTicketSpecialUserActivity.class);
        startActivityForResult(intent, 101);
        IntentUtil.startAnim(mActivity);
    }

    /**
     * Maps a null Integer to 0, so unset user ids from the server are stored as 0 in the int
     * fields.
     */
    private int transformInteger(Integer data) {
        if (data == null){
            return 0;
        }
        return data.intValue();
    }

    /**
     * When the server sends no measure list, it is requested again through getAqcsListData(). The
     * chosen-user views are rebuilt only when secuMeasUserStr is non-empty, and the parsed list
     * then replaces list_aqcs_view.
     */
    private void showModifyMultipleAqcs(FireParamBean bean) {
        String secuMeasUserStr = bean.secuMeasUserStr;
        list_aqcs_data = bean.secuMeasNewList;
        if (CollectionUtil.isEmpty(list_aqcs_data)) {
            getAqcsListData();
        }
        if (!TextUtils.isEmpty(secuMeasUserStr)) {
            Type type = new TypeToken<ArrayList<SelectAqcsViewBean>>() {}.getType();
            ArrayList<SelectAqcsViewBean> viewBeans = GsonUtil.getGson().fromJson(secuMeasUserStr, type);
            list_aqcs_view = viewBeans;
            addAqcsView();
        }

    }

    private void showStart() {
            ll_analysis.setVisibility(View.VISIBLE);
            // The start icons are shown only for entry type 3. Every other type hides all eight of
            // them.
            if (mActivityType == 3) {
                iv_start_analysis.setVisibility(View.VISIBLE);
                iv_start_aqcs.setVisibility(View.VISIBLE);
                iv_start_xcjh.setVisibility(View.VISIBLE);
                iv_start_check_ticket.setVisibility(View.VISIBLE);
                iv_start_jdr.setVisibility(View.VISIBLE);
                iv_start_over.setVisibility(View.VISIBLE);
                iv_start_check_people.setVisibility(View.VISIBLE);
                iv_start_edu.setVisibility(View.VISIBLE);
            } else {
                iv_start_analysis.setVisibility(View.GONE);
                iv_start_aqcs.setVisibility(View.GONE);
                iv_start_xcjh.setVisibility(View.GONE);
                iv_start_check_ticket.setVisibility(View.GONE);
                iv_start_jdr.setVisibility(View.GONE);
                iv_start_over.setVisibility(View.GONE);
                iv_start_check_people.setVisibility(View.GONE);
                iv_start_edu.setVisibility(View.GONE);
            }

    }

    /**
     * Parsed users are appended to mWorkAnalysisList and null entries are skipped. The list view
     * is rebuilt only if at least one user ends up in the list.
     */
    private void showModifyWorkAnalysis(FireParamBean bean) {
        String analysisPersionStr = bean.getAnalysisPersionStr();
        if (TextUtils.isEmpty(analysisPersionStr)) {
            return;
        }
        Type type = new TypeToken<List<JobTicketBean.User>>() {}.getType();
        List<JobTicketBean.User> fromJson = GsonUtil.getGson().fromJson(analysisPersionStr, type);
        if (fromJson == null || fromJson.isEmpty()) {
            return;
        }
        for (int i = 0; i < fromJson.size(); i++) {
            JobTicketBean.User fireUser = fromJson.get(i);
            if (fireUser == null) {
                continue;
            }
            SearchUserBarbarismRecord.ListBean item = new SearchUserBarbarismRecord.ListBean();
            item.setUserId(fireUser.getId());
            item.setUserName(fireUser.getName());
            mWorkAnalysisList.add(item);

        }
        if (!mWorkAnalysisList.isEmpty()){
            addWorkAnalysisData();
        }
    }
/**
 * Loads every base field of an existing ticket into the form. The order matters because
 * showModifyOtherData reads isOpenMultiplePeople and fills the approver rows after the reviewer
 * data is set.
 */
private void showModifyBaseData(FireParamBean bean) {
    process = bean.process;
    isOpenManyAccept = bean.isOpenManyAccept;
    et_accept_jdr.setText(StringUtil.empty(bean.acceptConfideUserName));
    mApplyUserId = bean.getApplyUserId();
    mApplyUserName = bean.getApplyUserName();
    mModifyId = bean.getId();
    et_work_num.setText(bean.num);
    tv_apply_work_unit.setText(bean.getApplyDept());
    et_work_content.setText(bean.content);
    String projectCounterpart = StringUtil.empty(bean.getProjectCounterpart());
    // The project-docking icon is only ever made visible here. An empty value leaves it as it is.
    if (!TextUtils.isEmpty(projectCounterpart)){
        iv_project_docking.setVisibility(View.VISIBLE);
    }
    tv_project_docking.setText(projectCounterpart);
    et_risk_result.setText(bean.getRiskAssessment());
    String startTime = bean.startTime;
    if (!TextUtils.isEmpty(startTime)) {
        tv_start_time.setText(startTime);
        // The part before the first space becomes the date and the part after it becomes the time.
        // A value with no space still shows in the view but leaves startDate and startHms
        // unchanged. Any parts after the second one are ignored.
        String[] split = startTime.split(" ");
        if (split.length > 1) {
            startDate = split[0];
            startHms = split[1];
        }
    }
    String endTime = bean.endTime;
    if (!TextUtils.isEmpty(endTime)) {
        tv_end_time.setText(endTime);
        String[] split = endTime.split(" ");
        if (split.length > 1) {
            endDate = split[0];
            endHms = split[1];
        }
    }
    // The valid time is kept as an int so it can be formatted for display, and the raw value stays
    // available.
    typeDelayPosHour = bean.getValidTime();
    tv_limit_time.setText(formatLimitTime(typeDelayPosHour));
    mBstPhotos = bean.getDangerIdentPic();
    ivl.setLocalPickWithUrls(mActivity,
            200,
            null,
            getNetImg(mBstPhotos),
            position -> openCameraForPosition1(position),
            path -> openGalleryForIvl(path)
    );
    iv_approve_photo.setLocalPickWithUrls(mActivity,
            200,
            null,
            getNetImg(bean.approvePhoto),
            position -> openCameraForPosition4(position),
            path -> openApprovePhotoGallery(path)
    );
     et_work_place.setText(bean.place);
     et_electric_place.setText(bean.powerPoint);

    et_power.setText(bean.voltage);
    et_w.setText(bean.allowPower);
    et_electric_sb_name.setText(bean.powerName);
    et_electric_ed_gl.setText(bean.devicePower);

    et_electric_dgz.setText(bean.powerPersonNum);
    et_electric_ydr.setText(bean.usePowerName);
    setModifyReviewer(bean);
    setOtherZyData(bean);

    et_work_charge_person.setText(bean.getJobUserName());
    jobUserId = bean.jobUserId;
    List<SpecialOperatingVosRecord.ListBean> tZyOpers = bean.tZyOpers;
    // The operator list is replaced and its views rebuilt only when the server list is non-empty.
    // Otherwise the initial empty list stays.
    if (CollectionUtil.notEmpty(tZyOpers)) {
        mWorkUsers = tZyOpers;
        addFireView();
    }
    mFinalSignUrl = WorkUtil.getSignToSting(bean.applySign);
    // The sign widget is configured only when a signature URL can be built from applySign.
    if (!TextUtils.isEmpty(mFinalSignUrl)) {
        common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "申请人签字", mFinalSignUrl));
    }
    // Existing tickets (entry types 3 and 4) keep their apply time, others show the current time
    if (mActivityType != 3 && mActivityType != 4) {
        tv_work_apply_time.setText(TimeUtils.millisecond2String(System.currentTimeMillis()));
    } else {
        tv_work_apply_time.setText(bean.getApplyTime());
    }
    showModifyOtherData(bean);
    String points2 = bean.points;
    // StringUtil.empty keeps the stored points string non-null.
    points = StringUtil.empty(points2);
    mPoints = (ArrayList<FMMapCoord>) GsonUtil.getGson().fromJson(points, new TypeToken<ArrayList<FMMapCoord>>() {
    }.getType());
    // Drawn fence points mark the place as "已绘制" and reveal the early-warning row. An outDuration
    // of 0 leaves the warning text untouched; 30, for example, shows "30分钟".
    if (CollectionUtil.notEmpty(mPoints)) {
        tv_work_place.setText("已绘制");
        groupId = bean.groupId;
        ll_early_warning_time.setVisibility(View.VISIBLE);
        if (bean.outDuration != 0) {
            tv_early_warning_time.setText(bean.outDuration + "分钟");
        }
    }
    riskPointId = bean.riskPointId;
    posType = StringUtil.empty(bean.posType);
    String posArea = bean.riskPointArea;
    String posName = bean.riskPointName;
    // With only a name, the area shows just the name. With both values it shows "area-name", so
    // area "A" and name "B" give "A-B". With no name, the text is not set and the icon stays as it
    // is.
    if (TextUtils.isEmpty(posArea) && !TextUtils.isEmpty(posName)) {
        tv_work_area.setText(posName);
        iv_work_area.setVisibility(View.VISIBLE);
    } else if (!TextUtils.isEmpty(posArea) && !TextUtils.isEmpty(posName)) {
        tv_work_area.setText(posArea + "-" + posName);
        iv_work_area.setVisibility(View.VISIBLE);
    }
    fenceId = bean.fenceId;
    fenceName = StringUtil.empty(bean.fenceName);
    tv_electron_fence.setText(fenceName);

}

    private void showModifyCcData(FireParamBean bean) {
        // ccUsers is replaced only when the copy list parses to a non-empty list. Otherwise it
        // keeps its previous value.
        if (!TextUtils.isEmpty(bean.copyInformation)) {
            List<SearchUserBarbarismRecord.ListBean> fromJson = GsonUtil.getGson().fromJson(bean.copyInformation, new TypeToken<List<SearchUserBarbarismRecord.ListBean>>() {}.getType());
            if (CollectionUtil.notEmpty(fromJson)) {
                ccUsers = fromJson;
                addCCView();
            }

        }
    }
    /**
     * Like the analysis users, check people are appended to mCheckPeopleList with null entries
     * skipped, and the views are rebuilt only if the list is non-empty.
     */
    private void showModifyCheckPeople(FireParamBean bean) {
        String checkUserStr = bean.getCheckUserStr();
        if (TextUtils.isEmpty(checkUserStr)) {
            return;
        }
        Type type = new TypeToken<List<JobTicketBean.User>>() {}.getType();
        List<JobTicketBean.User> fromJson = GsonUtil.getGson().fromJson(checkUserStr, type);
        if (fromJson == null || fromJson.isEmpty()) {
            return;
        }
        for (int i = 0; i < fromJson.size(); i++) {
            JobTicketBean.User fireUser = fromJson.get(i);
            if (fireUser == null) {
                continue;
            }
            SearchUserBarbarismRecord.ListBean item = new SearchUserBarbarismRecord.ListBean();
            item.setUserId(fireUser.getId());
            item.setUserName(fireUser.getName());
            mCheckPeopleList.add(item);

        }
        if (!mCheckPeopleList.isEmpty()){
            addCheckPeopleData();
        }
    }

    private void showModifyXcjh(FireParamBean bean) {
        List<JobTicketXcjBean> currentGuardianList = bean.getCurrentGuardianList();
        if (CollectionUtil.isEmpty(currentGuardianList)) {
            return;
        }
        for (int i = 0; i < currentGuardianList.size(); i++) {
            JobTicketXcjBean fireUser = currentGuardianList.get(i);
            if (fireUser == null) {
                continue;
            }
            SearchUserBarbarismRecord.ListBean item = new SearchUserBarbarismRecord.ListBean();
            // Both id and userId take the guardian's user id, so either field can identify the
            // row.
            item.id = fireUser.getUserId();
            item.setUserId(fireUser.getUserId());
            item.setUserName(fireUser.getUserName());
            item.certNum = fireUser.getCertNo();
            item.certPic = fireUser.getCertPhoto();
            mXcjhPeopleList.add(item);

        }
        if (!mXcjhPeopleList.isEmpty()){
            addXcjhPeopleData();
        }
    }
    /**
     * Each icon next to a person or device is visible only when its name or id text is non-empty.
     */
    private void showModifyOtherData(FireParamBean bean) {
        showModifyApproveData(bean);

        showModifyWorkAnalysis(bean);

        String devIdCard1 = bean.devIdCard;
        devIdCard = StringUtil.empty(devIdCard1);
        tv_device.setText(StringUtil.empty(devIdCard1));
        iv_device.setVisibility(TextUtils.isEmpty(bean.devIdCard) ? View.GONE : View.VISIBLE);
        // When isOpenMultiplePeople is 1, the multi-person measure path is used, which parses
        // secuMeasUserStr. Any other value uses showModifyAqcs.
        if (isOpenMultiplePeople ==1) {
            showModifyMultipleAqcs(bean);
        }else {
            showModifyAqcs(bean);
        }
        showModifyXcjh(bean);

        mEduCheckId = transformInteger(bean.getEduApproveUserId());
        String eduUserName = bean.getEduApproveUserName();
        tv_edu_user.setText(StringUtil.empty(eduUserName));
        iv_edu_user.setVisibility(TextUtils.isEmpty(eduUserName) ? View.GONE : View.VISIBLE);
        // Unlike the other user ids, this one is read without the null-to-0 mapping.
        mCheckTicketPeopleId = bean.getCheckTicketPersion();
        String checkUserName = bean.getCheckTicketPersionName();
        tv_check_ticket_people.setText(StringUtil.empty(checkUserName));
        iv_check_ticket_people.setVisibility(TextUtils.isEmpty(checkUserName) ? View.GONE : View.VISIBLE);

        mJdrId =transformInteger(bean.getConfideUserId());
        String  jdrUserName=  bean.getConfideUserName();
        tv_jdr.setText(StringUtil.empty(jdrUserName));
        iv_jdr.setVisibility(TextUtils.isEmpty(jdrUserName) ? View.GONE : View.VISIBLE);
        mOverId = transformInteger(bean.getFinishUserId());
        String overUserName = bean.getFinishUserName();
        tv_over.setText(StringUtil.empty(overUserName));
        iv_over.setVisibility(TextUtils.isEmpty(overUserName) ? View.GONE : View.VISIBLE);

        showModifyCheckPeople(bean);
        showModifyCcData(bean);

        mVideoDeviceNo = bean.getVideoDeviceNo();
        String vname = bean.getVname();
        tx_video_num.setText(StringUtil.empty(vname));
        if (!TextUtils.isEmpty(vname)) {
            iv_video_num.setVisibility(View.VISIBLE);
        } else {
            iv_video_num.setVisibility(View.GONE);
        }
    }

    /**
     * Entry point. The extra keys here are the ones bindMvp reads back, and userType is stored
     * under "type".
     */
    public static void start(Context context, int activityType, String workId, int userId, String userName,int userType) {
        Intent intent = new Intent(context, JobTicketApplyModify7TemporaryActivity.class);
        intent.putExtra("entryType", activityType);
        intent.putExtra("workId", workId);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        intent.putExtra("type", userType);
        context.startActivity(intent);
    }

    /**
     * Returns false only when the list has exactly 3 items and at least one of them is non-empty.
     * For example, ["", "x", ""] gives false, while a 2-item list or three empty strings give
     * true.
     */
    private boolean stringListIsEmpty(ArrayList<String> list) {
        if (CollectionUtil.isEmpty(list)) {
            return true;
        }
        if (list.size() != 3) {
            return true;
        }
        for (int i = 0; i < list.size(); i++) {
            String item = list.get(i);
            if (!TextUtils.isEmpty(item)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the single-person picker with request code 100. The picker's "type" is the
     * confirmOrBack argument.
     */
    private void toConfirmOrLookUser(int confirmOrBack){
        Intent intent = new Intent(mContext, PeopleChoseSingleActivity.class);
        intent.putExtra("type", confirmOrBack);
        startActivityForResult(intent, 100);
        IntentUtil.startAnim(mActivity);
    }

    /**
     * The caller's type is used as the request code, so results come back under that same value.
     * The enterprise id is passed as a string.
     */
    private void toOrgList(int type,SubEnterpriseRecord.ObjectBean objectBean) {
        Intent intent = new Intent(mContext, GetDynamicUpLoadUserActivity.class);
        intent.putExtra("enterpriseId", "" + objectBean.subEnterId);
        intent.putExtra("enterpriseName", objectBean.subEnterName);
        startActivityForResult(intent, type);
        IntentUtil.startAnim(mActivity);
    }

    /**
     * Request code 141 identifies the result from the danger org list.
     */
    private void toOrgList2() {
        Intent intent = new Intent(mContext, OrgListDangerActivity.class);
        intent.putExtra("enterpriseId", "" + mEnterpriseId);
        intent.putExtra("enterpriseName", mEnterpriseName);
        startActivityForResult(intent, 141);
        IntentUtil.startAnim(mActivity);
    }

    private void removeCheckPeople(int position, View view) {
        // The row is removed by position and the whole check-people view list is rebuilt, so the
        // remaining positions shift down by one.
        mCheckPeopleList.remove(position);
        addCheckPeopleData();
    }
    private void chooseCheckPeople(int position, View view) {
        // The slot index and isFireUser are set before the picker opens, because its result only
        // comes back later under request code 100.
        mClickCheckPeopleIndex = position;
        isFireUser = 55;
        toConfirmOrLookUser(2);
    }


    private void removeFireUser(int position, View view) {
        // The list entry and the child view at the same position are removed together before the
        // rebuild, so mWorkUsers and ll_fire_users must stay index-aligned.
        mWorkUsers.remove(position);
        ll_fire_users.removeViewAt(position);
        addFireView();
    }
}
