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
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.JobTicketBean;
import com.brarevex.ee.modle.bean.JobTicketXcjBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectAqcsResultBean;
import com.brarevex.ee.modle.bean.SelectAqcsViewBean;
import com.brarevex.ee.modle.bean.SpecialOperatingVosRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.ui.activity.GetDynamicUpLoadUserActivity;
import com.brarevex.ee.ui.activity.JobTicketBaseActivity;
import com.brarevex.ee.ui.activity.JobTicketSpecialUserActivity;
import com.brarevex.ee.ui.activity.OrgListDangerActivity;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import java.util.ArrayList;
import java.util.List;

/**
 * Form for modifying a hoisting job ticket. It loads saved ticket data into the views and sends
 * submissions or approvals after a confirm dialog.
 */
public class JobTicketApplyModify4HoistingActivity extends JobTicketBaseActivity implements View.OnClickListener,
        JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView {

    @ViewInject(id = R.id.common_sign_widget)
    private CommonSignWidget common_sign_widget;

    @ViewInject(id = R.id.et_accept_jdr)
    private EditText et_accept_jdr;

    @ViewInject(id = R.id.tv_jdr, needClick = true)
    private TextView tv_jdr;
    @ViewInject(id = R.id.iv_jdr, needClick = true)
    private ImageView iv_jdr;

    @ViewInject(id = R.id.iv_over, needClick = true)
    private ImageView iv_over;

    @ViewInject(id = R.id.tv_check_ticket_people, needClick = true)
    private TextView tv_check_ticket_people;
    @ViewInject(id = R.id.iv_check_ticket_people, needClick = true)
    private ImageView iv_check_ticket_people;

    @ViewInject(id = R.id.tv_edu_user, needClick = true)
    private TextView tv_edu_user;
    @ViewInject(id = R.id.iv_edu_user, needClick = true)
    private ImageView iv_edu_user;

    @ViewInject(id = R.id.tv_electron_fence, needClick = true)
    private TextView tv_electron_fence;//电子围栏

    @ViewInject(id = R.id.tv_early_warning_time,needClick = true)
    TextView tv_early_warning_time;//预警时间

    @ViewInject(id = R.id.et_risk_result)
    private EditText et_risk_result;


    @ViewInject(id = R.id.tv_project_docking, needClick = true)
    private TextView tv_project_docking;
    @ViewInject(id = R.id.iv_project_docking, needClick = true)
    private ImageView iv_project_docking;//对接部门

    @ViewInject(id = R.id.tv_work_place, needClick = true)
    TextView tv_work_place;//位置
    @ViewInject(id = R.id.ll_early_warning_time)
    LinearLayout ll_early_warning_time;


    @ViewInject(id = R.id.et_work_place)
    private EditText et_work_place;//作业地点

    @ViewInject(id = R.id.tv_apply_work_unit)
    private EditText tv_apply_work_unit;//作业

    @ViewInject(id = R.id.et_work_content)
    private EditText et_work_content; //作业内容

    @ViewInject(id = R.id.ivl)
    private ImgVideoLayout ivl;

    @ViewInject(id = R.id.iv_approve_photo)
    private ImgVideoLayout iv_approve_photo;

    @ViewInject(id = R.id.et_work_weight)
    private EditText et_work_weight;
    @ViewInject(id = R.id.et_work_num)
    private EditText et_work_num;//数量
    @ViewInject(id = R.id.et_work_unit)
    private EditText et_work_unit;
    @ViewInject(id = R.id.et_si_suo_person)
    private EditText et_si_suo_person;



    @ViewInject(id = R.id.et_command_person)
    private EditText et_command_person;
    @ViewInject(id = R.id.et_command_person_cert)
    private EditText et_command_person_cert;

    @ViewInject(id = R.id.tv_device, needClick = true)
    private TextView tv_device;
    @ViewInject(id = R.id.iv_device, needClick = true)
    private ImageView iv_device;

    @ViewInject(id = R.id.tv_work_level, needClick = true)
    private TextView tv_work_level;

    @ViewInject(id = R.id.tv_start_time, needClick = true)
    private TextView tv_start_time;//作业开始时间

    @ViewInject(id = R.id.tv_end_time, needClick = true)
    private TextView tv_end_time;//作业结束时间

    @ViewInject(id = R.id.et_tool)
    private EditText et_tool;

    @ViewInject(id = R.id.tv_work_area, needClick = true)
    private TextView tv_work_area; //作业区域

    @ViewInject(id = R.id.iv_work_area, needClick = true)
    private ImageView iv_work_area; //作业区域
    @ViewInject(id = R.id.tv_work_apply_time)
    private TextView tv_work_apply_time; //作业申请时间




    @ViewInject(id = R.id.iv_video_num, needClick = true)
    private ImageView iv_video_num;


    private List<SearchUserBarbarismRecord.ListBean> mCheckPeopleList;//复检人


    private int mOverId;//完工确认人
    private int mJdrId;//保密人员
    private int mCheckTicketPeopleId;//验票人
    private int mEduCheckId;//教育确认人


    private String posType;
    private int riskPointId;


    private List<SearchUserBarbarismRecord.ListBean> ccUsers;
    private List<SpecialOperatingVosRecord.ListBean> mWorkUsers = new ArrayList<>();
    private String devIdCard = "";

    private int mWorkLevelIndex = 2;
    private String mBstPhotos;


    private int process;
    private String mFinalSignUrl;
    private int mApplyUserId;//最初申请人id
    private String mApplyUserName;//申请人name
    private int mModifyId;//作业申请表id

    private FragmentActivity mActivity;

    private Context mContext;
    private int mActivityType;

    private int isOpenManyAccept; //是否开启多人接收作业票

    private ArrayList<FMMapCoord> mPoints = new ArrayList<>();
    private ArrayList<SelectAqcsResultBean> list_aqcs_data = new ArrayList<>();
    private ArrayList<SelectAqcsViewBean> list_aqcs_view= new ArrayList<>();

    private int groupId;//电子围栏组id
    private String points;//坐标
    private String mVideoDeviceNo;//视频编号

    private String startDate;
    private String startHms;
    private String endDate;
    private String endHms;

    private int fenceId;
    private String fenceName;




    /**
     * Fills the modify form from a saved ticket. The ids of the applicant and of the ticket are
     * kept for later submission.
     */
    private void showModifyBaseData(FireParamBean data) {
        process = data.process;
        isOpenManyAccept = data.isOpenManyAccept;

        et_accept_jdr.setText(StringUtil.empty(data.acceptConfideUserName));
         mApplyUserId = data.getApplyUserId();
         mApplyUserName = data.getApplyUserName();
         mModifyId = data.getId();

        et_work_num.setText(data.num);
        tv_apply_work_unit.setText(data.getApplyDept());
        et_work_content.setText(data.content);

        // The stored grade counts from 1 and the list index from 0, so grade 3 maps to index 2.
        // Grade 0 or below is clamped to index 0. There is no upper clamp, so a grade beyond the
        // list size would fail in get().
        mWorkLevelIndex = data.grade - 1;
        if (mWorkLevelIndex < 0) {
            mWorkLevelIndex = 0;
        }
        tv_work_level.setText(WorkUtil.JOB_TICKET_LEVEL4.get(mWorkLevelIndex));
        String startTimeStr = data.startTime;
        String endTimeStr = data.endTime;
        // If either time is missing, defaults are filled in first. Any time that is present then
        // overwrites its default, so one stored time can sit beside one default.
        if(TextUtils.isEmpty(startTimeStr) || TextUtils.isEmpty(endTimeStr)){
            initStartEndTime();
        }
        if (!TextUtils.isEmpty(startTimeStr)) {
            tv_start_time.setText(startTimeStr);
            // A value such as "date HH:mm:ss" splits on the first space into a date part and a
            // time part. Without a space, the split yields one part and startDate and startHms
            // keep their earlier values.
            String[] split = startTimeStr.split(" ");
            if (null != split && split.length > 1) {
                startDate = split[0];
                startHms = split[1];
            }
        }
        if (!TextUtils.isEmpty(endTimeStr)) {
            tv_end_time.setText(endTimeStr);
            String[] split = endTimeStr.split(" ");
            if (null != split && split.length > 1) {
                endDate = split[0];
                endHms = split[1];
            }
        }

        mBstPhotos = data.getDangerIdentPic();


        ivl.setLocalPickWithUrls(mActivity, 200, null, getNetImg(mBstPhotos), pos -> {
                    openCameraForSlot1(pos);
                },
                url -> previewIvlImage(url));
        iv_approve_photo.setLocalPickWithUrls(mActivity, 200, null, getNetImg(data.approvePhoto), pos -> {
                    openCameraForSlot4(pos);
                },
                url -> previewApprovePhoto(url));



        et_work_place.setText(data.place);
        et_work_weight.setText(data.liftingWeightMass);
        setModifyReviewer(data);
        setOtherZyData(data);
        et_tool.setText(data.tool);// 工具

        String projectDocking = StringUtil.empty(data.getProjectCounterpart());
        // The docking icon is only ever made visible here, never hidden, so a blank value keeps
        // its earlier state.
        if (!TextUtils.isEmpty(projectDocking)) {
            iv_project_docking.setVisibility(View.VISIBLE);
        }
        tv_project_docking.setText(projectDocking);

        et_risk_result.setText(data.riskAssessment);
        et_work_unit.setText(data.zyDept);
        et_si_suo_person.setText(data.siSuoPerson);
        et_command_person_cert.setText(StringUtil.empty(data.commandUserCert));
        et_command_person.setText(StringUtil.empty(data.getCommandUserName()));
        List<SpecialOperatingVosRecord.ListBean> workList = data.tZyOpers;
        // Workers replace the default empty list only when the ticket has some, so mWorkUsers is
        // never set to null here.
        if (CollectionUtil.notEmpty(workList)) {
            // 消防作业人员
            mWorkUsers = workList;
           addFireView();
        }

        // The signature widget is configured only when a signature URL is present.
        mFinalSignUrl = WorkUtil.getSignToSting(data.applySign);
        if(!TextUtils.isEmpty(mFinalSignUrl)){
            common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "申请人签字",mFinalSignUrl));
        }


        // Types 3 and 4 show the stored apply time; every other type shows the current time.
        if(mActivityType == 3 || mActivityType == 4){
               tv_work_apply_time.setText(data.getApplyTime());
        }else{
            tv_work_apply_time.setText(TimeUtils.millisecond2String(System.currentTimeMillis()));
        }
        showModifyOtherData(data);

        // Gson returns null for an empty string, so mPoints can be null here. The fence block
        // below runs only when points were actually drawn.
        points = StringUtil.empty(data.points);
        mPoints = GsonUtil.getGson().fromJson(points, new TypeToken<ArrayList<FMMapCoord>>() {
        }.getType());

        if (CollectionUtil.notEmpty(mPoints)) {
            tv_work_place.setText("已绘制");
            groupId = data.groupId;

            ll_early_warning_time.setVisibility(View.VISIBLE);
            // An outDuration of 0 leaves the warning-time text unchanged, while the row itself is
            // still shown.
            if (0 != data.outDuration) {
                tv_early_warning_time.setText(data.outDuration + "分钟");
            }
        }


        riskPointId = data.riskPointId;
        posType = StringUtil.empty(data.posType);

        String riskPointArea = data.riskPointArea;
        String riskPointName = data.riskPointName;
        // With a name but no area, only the name is shown. With both, they are shown as
        // "area-name". Without a name, the view is left untouched even if an area exists.
        if (TextUtils.isEmpty(riskPointArea) && !TextUtils.isEmpty(riskPointName)) {
            tv_work_area.setText(riskPointName);
            iv_work_area.setVisibility(View.VISIBLE);
        }else if(!TextUtils.isEmpty(riskPointArea) && !TextUtils.isEmpty(riskPointName)){
            tv_work_area.setText(riskPointArea + "-" + riskPointName);
            iv_work_area.setVisibility(View.VISIBLE);
        }

        fenceId = data.fenceId;
        fenceName = StringUtil.empty(data.fenceName);
        tv_electron_fence.setText(fenceName);


    }

    /**
     * copyInformation holds a JSON array of users. Nothing changes when it is blank or parses to
     * an empty list.
     */
    private void showModifyCcData(FireParamBean data) {
        if(TextUtils.isEmpty(data.copyInformation)){
            return;
        }
        List<SearchUserBarbarismRecord.ListBean> list = GsonUtil.getGson().fromJson(data.copyInformation, new TypeToken<List<SearchUserBarbarismRecord.ListBean>>() {}.getType());
        if (CollectionUtil.notEmpty(list)) {
            ccUsers = list;
            addCCView();
        }
    }

    private void showModifyCheckPeople(FireParamBean data) {
        String checkUserStr = data.getCheckUserStr();
        if(TextUtils.isEmpty(checkUserStr)){
            return;
        }
       List<JobTicketBean.User> list =  GsonUtil.getGson().fromJson(checkUserStr, new TypeToken<List<JobTicketBean.User>>(){}.getType());
        if(CollectionUtil.isEmpty(list)){
            return;
        }
        // Converted users are appended to mCheckPeopleList without clearing it first, so running
        // this twice duplicates entries. Null items in the parsed list are skipped.
        for(JobTicketBean.User item : list){
            if(item == null){
                continue;
            }
            SearchUserBarbarismRecord.ListBean person = new SearchUserBarbarismRecord.ListBean();
            person.setUserId(item.getId());
            person.setUserName(item.getName());
            mCheckPeopleList.add(person);
        }
        if (CollectionUtil.notEmpty(mCheckPeopleList)) {
          addCheckPeopleData();
        }
    }

    /**
     * secuMeasNewList replaces the current list even when empty. An empty or null list triggers a
     * fresh request for the safety measures.
     */
    private void showModifyMultipleAqcs(FireParamBean data) {
        String secuMeasUserStr = data.secuMeasUserStr;
        list_aqcs_data =  data.secuMeasNewList;
        if(CollectionUtil.isEmpty(list_aqcs_data)){
            getAqcsListData(); //列表为空时请求安全措施列表
        }
        if(!TextUtils.isEmpty(secuMeasUserStr)){
            list_aqcs_view = GsonUtil.getGson().fromJson(secuMeasUserStr, new TypeToken<ArrayList<SelectAqcsViewBean>>() {}.getType());
            addAqcsView();
        }
    }

    private void showModifyXcjh(FireParamBean data) {
        List<JobTicketXcjBean> currentGuardianList = data.getCurrentGuardianList();
        if(CollectionUtil.isEmpty(currentGuardianList)){
            return;
        }
        // Null guardians are skipped. The user id is written to both id and userId on the new
        // record.
        for(JobTicketXcjBean item : currentGuardianList){
            if(null == item){
                continue;
            }
            SearchUserBarbarismRecord.ListBean person = new SearchUserBarbarismRecord.ListBean();
            person.id = item.getUserId();
            person.setUserId(item.getUserId());
            person.setUserName(item.getUserName());
            person.certNum = item.getCertNo();
            person.certPic = item.getCertPhoto();
            mXcjhPeopleList.add(person);
        }

        if (CollectionUtil.notEmpty(mXcjhPeopleList)) {
            addXcjhPeopleData();
        }
    }

    private void showModifyOtherData(FireParamBean data) {
        showModifyApproveData(data);

        devIdCard = StringUtil.empty(data.devIdCard);
        tv_device.setText(devIdCard);
        // Each picker icon below is shown only when its name is present. Missing ids become 0
        // through transformInteger.
        iv_device.setVisibility(TextUtils.isEmpty(data.devIdCard) ? View.GONE : View.VISIBLE);
        // The value 1 selects the multi-person safety-measure layout and any other value selects
        // the single one.
        if (isOpenMultiplePeople == 1) { //1 开  0 为关
            showModifyMultipleAqcs(data);
        }else{
            showModifyAqcs(data);
        }

        showModifyXcjh(data);
        mEduCheckId = transformInteger(data.getEduApproveUserId());
        String eduApproveUserName = data.getEduApproveUserName();
        tv_edu_user.setText(StringUtil.empty(eduApproveUserName));
        iv_edu_user.setVisibility(TextUtils.isEmpty(eduApproveUserName) ? View.GONE : View.VISIBLE);

        mCheckTicketPeopleId = data.getCheckTicketPersion();
        String checkTicketPersionName = data.getCheckTicketPersionName();
        tv_check_ticket_people.setText(StringUtil.empty(checkTicketPersionName));
        iv_check_ticket_people.setVisibility(TextUtils.isEmpty(checkTicketPersionName) ? View.GONE : View.VISIBLE);

        mJdrId = transformInteger(data.getConfideUserId());
        String confideUserName = data.getConfideUserName();
        tv_jdr.setText(StringUtil.empty(confideUserName));
        iv_jdr.setVisibility(TextUtils.isEmpty(confideUserName) ? View.GONE : View.VISIBLE);


        mOverId = transformInteger(data.getFinishUserId());
        String finishUserName = data.getFinishUserName();
        tv_over.setText(StringUtil.empty(finishUserName));
        iv_over.setVisibility(TextUtils.isEmpty(finishUserName) ? View.GONE : View.VISIBLE);


        showModifyCheckPeople(data);

        showModifyCcData(data);

        mVideoDeviceNo = data.getVideoDeviceNo();
        String vname = data.getVname();
        tx_video_num.setText(StringUtil.empty(vname));
        iv_video_num.setVisibility(TextUtils.isEmpty(vname) ? View.GONE : View.VISIBLE);

    }

    /**
     * The start markers are shown only for type 3 and hidden for every other type.
     */
    private void showStart() {
        if(mActivityType == 3){
            iv_start_aqcs.setVisibility(View.VISIBLE);
            iv_start_xcjh.setVisibility(View.VISIBLE);
            iv_start_check_ticket.setVisibility(View.VISIBLE);
            iv_start_jdr.setVisibility(View.VISIBLE);
            iv_start_over.setVisibility(View.VISIBLE);
            iv_start_check_people.setVisibility(View.VISIBLE);
            iv_start_edu.setVisibility(View.VISIBLE);
        }else{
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
     * hasKy is sent under the "userId" key and jfUserName under "userName". Readers of this intent
     * must use those keys.
     */
    public static void start(Context context, int entryType, String id, int hasKy, String jfUserName,int type) {
        Intent intent = new Intent(context, JobTicketApplyModify4HoistingActivity.class);
        intent.putExtra("entryType", entryType);
        intent.putExtra("workId", id);
        intent.putExtra("userId", hasKy);
        intent.putExtra("userName", jfUserName);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Returns true if the list is null or empty, does not have exactly 3 entries, or has all 3
     * entries blank. It returns false once any entry is non-blank, so ["", "a", ""] gives false
     * and a 2-entry list gives true.
     */
    private boolean stringListIsEmpty(ArrayList<String> list) {
        if (CollectionUtil.isEmpty(list)) {
            return true;
        }
        if (list.size() != 3) {
            return true;
        }
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i))) {
                return false;
            }
        }
        return true;
    }

    private void submitData() {
        // Face recognition applies only when mFaceState is non-zero and type is 0. Otherwise the
        // confirm button is labelled plainly and submission goes ahead without it.
        boolean isSubmitFace = (mFaceState != 0 && type == 0);
        // Submit type 2 confirms submitting the ticket. Type 3 confirms an approval, where
        // mPassType 1 means pass and any other value means fail. Other types show no dialog.
        if (mSubmitDataType == 2) {
            String surce = isSubmitFace ? "人脸识别提交" : "确定";
            new CommonDialog(mContext, "提示", "是否确认提交" +
                    "当前作业票？",
                    surce, "取消", () -> submitJobTicket(isSubmitFace)).show();
        } else if (mSubmitDataType == 3) {
            String text = mPassType == 1 ? "是否确认审核通过？" : "是否确认审核不通过？";
            String surce2 = isSubmitFace ? "人脸识别提交" : "确定";
            new CommonDialog(JobTicketApplyModify4HoistingActivity.this, "提示", text,
                    surce2, "取消", () -> submitApprove(isSubmitFace)).show();
        }
    }


    /**
     * 筛选人员
     */
    private void toConfirmOrLookUser(int seleType) {
        // Results from this picker come back under request code 100, whatever seleType is.
        Intent intent = new Intent(mContext, PeopleChoseSingleActivity.class);
        intent.putExtra("type",seleType);
        startActivityForResult(intent, 100);
        IntentUtil.startAnim(mActivity);
    }


    private void toFireLookUser() {
        // Results from the special-worker picker come back under request code 101.
        Intent intent = new Intent(mContext, JobTicketSpecialUserActivity.class);
        startActivityForResult(intent, 101);
        IntentUtil.startAnim(mActivity);
    }

    /**
     * The caller's type doubles as the request code, so results come back under that same value.
     * The enterprise id is sent as a string.
     */
    private void toOrgList(int type, SubEnterpriseRecord.ObjectBean item) {
        Intent intent = new Intent(mContext, GetDynamicUpLoadUserActivity.class);
        intent.putExtra("enterpriseId", item.subEnterId + "");
        intent.putExtra("enterpriseName", item.subEnterName);
        startActivityForResult(intent, type);
        IntentUtil.startAnim(mActivity);
    }



    /**
     * Opens the organisation and position picker with request code 141, passing the enterprise id
     * as a string.
     */
    private void toOrgList2() {
        Intent intent = new Intent(mContext, OrgListDangerActivity.class); //选择组织机构 位置
        intent.putExtra("enterpriseId",mEnterpriseId + "");
        intent.putExtra("enterpriseName", mEnterpriseName);
        startActivityForResult(intent, 141);
        IntentUtil.startAnim(mActivity);
    }
    /**
     * Maps a null id to 0 so it can be stored in an int field without unboxing a null.
     */
    private int transformInteger(Integer integer) {
        if (integer == null) {
            return 0;
        }
        return integer;
    }


    /**
     * Removes by position and then rebuilds the whole check-people view. A position outside the
     * list throws.
     */
    private void removeCheckPeople(int position,View view) {
        mCheckPeopleList.remove(position);
        addCheckPeopleData();
    }


    /**
     * Hoisting weight sets the work level: above 100 gives index 0, below 40 gives index 2, and 40
     * to 100 inclusive gives index 1. For example "120" gives 0, "40" gives 1 and "39.5" gives 2.
     * Text that is not a number is caught, and the level stays as it was.
     */
    private void updateWorkLevel(String s) {
        try {
            double value = Double.valueOf(s);
            DebugUtil.log("吊物质量: " + value);
            if (value > 100) {
                mWorkLevelIndex = 0;
            } else if (value < 40) {
                mWorkLevelIndex = 2;
            } else {
                mWorkLevelIndex = 1;
            }
            tv_work_level.setText(WorkUtil.JOB_TICKET_LEVEL4.get(mWorkLevelIndex));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setEarlyWarningTime(int position, String s) {
        tv_early_warning_time.setText(s);
    }

    /**
     * The clicked index and the flag value 55 are stored before the picker opens with type 2 and
     * request code 100.
     */
    private void chooseCheckPeople(int position,View view) {
        mClickCheckPeopleIndex = position;
        isFireUser = 55;
        toConfirmOrLookUser(2);
    }
}
