package com.brarevex.ee.ui.activity.ticket.activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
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
import com.brarevex.ee.utils.inject.ViewInject;
import java.util.ArrayList;
import java.util.List;

//fire
public class JobTicketApplyModify1FireActivity extends JobTicketBaseActivity implements View.OnClickListener,
        JobTicketApproveAdapter.OnApproveAdapterListener,
        IJobTicketApplyModifyView, SelectAqcsView {

    @ViewInject(id = R.id.tv_apply_work_unit)
    private EditText tv_apply_work_unit;
    @ViewInject(id = R.id.common_sign_widget)
    private CommonSignWidget common_sign_widget;

    @ViewInject(id = R.id.tv_device, needClick = true)
    private TextView tv_device;
    @ViewInject(id = R.id.iv_device, needClick = true)
    private ImageView iv_device;

    @ViewInject(id = R.id.tv_edu_user, needClick = true)
    private TextView tv_edu_user;
    @ViewInject(id = R.id.iv_edu_user, needClick = true)
    private ImageView iv_edu_user;
    @ViewInject(id = R.id.tv_check_ticket_people, needClick = true)
    private TextView tv_check_ticket_people;
    @ViewInject(id = R.id.iv_check_ticket_people, needClick = true)
    private ImageView iv_check_ticket_people;
    @ViewInject(id = R.id.tv_jdr, needClick = true)
    private TextView tv_jdr;
    @ViewInject(id = R.id.iv_jdr, needClick = true)
    private ImageView iv_jdr;
    @ViewInject(id = R.id.tv_over, needClick = true)
    private TextView tv_over;
    @ViewInject(id = R.id.iv_over, needClick = true)
    private ImageView iv_over;

    @ViewInject(id = R.id.et_accept_jdr)
    private EditText et_accept_jdr;

    @ViewInject(id = R.id.tx_video_num, needClick = true)
    private TextView tx_video_num;
    @ViewInject(id = R.id.iv_video_num, needClick = true)
    private ImageView iv_video_num;
    @ViewInject(id = R.id.tv_start_time, needClick = true)
    private TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    private TextView tv_end_time;
    private String startDate;
    private String startHms;
    private String endDate;
    private String endHms;
    private int fenceId;
    private String fenceName;
    private FragmentActivity mActivity;
    private int mActivityType;
    private int mApplyUserId;
    private String mApplyUserName;
    private int mCheckTicketPeopleId;
    private int mJdrId;
    private int mOverId;
    private int mEduCheckId;
    private List<SearchUserBarbarismRecord.ListBean> mCheckPeopleList;
    private Context mContext;
    @ViewInject(id = R.id.et_risk_result)
    private EditText et_risk_result;
    @ViewInject(id = R.id.iv_approve_photo)
    private ImgVideoLayout iv_approve_photo;
    private String mFinalSignUrl;
    @ViewInject(id = R.id.et_work_num)
    private EditText et_work_num;
    @ViewInject(id = R.id.et_work_content)
    private EditText et_work_content;
    @ViewInject(id = R.id.et_work_unit)
    private EditText et_work_unit;
    @ViewInject(id = R.id.et_work_charge_person)
    private EditText et_work_charge_person;
    private int jobUserId;
    @ViewInject(id = R.id.tv_work_apply_time)
    private TextView tv_work_apply_time;
    @ViewInject(id = R.id.iv_project_docking, needClick = true)
    private ImageView iv_project_docking;
    @ViewInject(id = R.id.tv_project_docking, needClick = true)
    private TextView tv_project_docking;
    @ViewInject(id = R.id.tv_electron_fence, needClick = true)
    private TextView tv_electron_fence;
    @ViewInject(id = R.id.tv_work_level, needClick = true)
    private TextView tv_work_level;
    @ViewInject(id = R.id.et_work_place)
    private EditText et_work_place;
    @ViewInject(id = R.id.et_work_type)
    private EditText et_work_type;
    @ViewInject(id = R.id.ivl)
    private ImgVideoLayout ivl;
    @ViewInject(id = R.id.ll_early_warning_time)
    LinearLayout ll_early_warning_time;
    @ViewInject(id = R.id.tv_work_place, needClick = true)
    TextView tv_work_place;
    @ViewInject(id = R.id.tv_early_warning_time, needClick = true)
    TextView tv_early_warning_time;
    @ViewInject(id = R.id.tv_work_area, needClick = true)
    private TextView tv_work_area;
    @ViewInject(id = R.id.iv_work_area, needClick = true)
    private ImageView iv_work_area;
    private int mModifyId;
    private int mWorkLevelIndex = 2;
    private String mBstPhotos;
    private List<SpecialOperatingVosRecord.ListBean> mWorkUsers = new ArrayList<>();
    private String mVideoDeviceNo;
    private List<SearchUserBarbarismRecord.ListBean> ccUsers;
    private String devIdCard = "";
    private int riskPointId;
    private String posType;
    private int groupId;
    private String points;
    private ArrayList<FMMapCoord> mPoints = new ArrayList<>();
    private ArrayList<SelectAqcsResultBean> list_aqcs_data = new ArrayList<>();
    private ArrayList<SelectAqcsViewBean> list_aqcs_view = new ArrayList<>();
    private int isOpenMultiplePeople = 0; // TODO 多安措多人员 0关闭，1打开
    private int isOpenManyAccept;
    private int process;

    /**
     * Fills the whole form from a saved ticket. mActivity must already be set, because the photo
     * pickers below are bound to it.
     */
    private void showModifyBaseData(FireParamBean list) {
        process = list.process;
        isOpenManyAccept = list.isOpenManyAccept;
        et_accept_jdr.setText(StringUtil.empty(list.acceptConfideUserName));
        mApplyUserId = list.getApplyUserId();
        mApplyUserName = list.getApplyUserName();
        mModifyId = list.getId();
        et_work_num.setText(list.num);
        //作业单位
        tv_apply_work_unit.setText(list.getApplyDept());
        et_work_content.setText(list.content);
        // The icon is only ever shown here, never hidden, so an empty value leaves it in its
        // current state.
        String projectDocking = StringUtil.empty(list.getProjectCounterpart());
        if (!TextUtils.isEmpty(projectDocking)) {
            iv_project_docking.setVisibility(View.VISIBLE);
        }
        tv_project_docking.setText(projectDocking);
        et_risk_result.setText(list.getRiskAssessment());
        //作业级别
        mWorkLevelIndex = list.grade - 1;
        if (mWorkLevelIndex < 0) {
            mWorkLevelIndex = 0;
        }
        tv_work_level.setText(WorkUtil.JOB_TICKET_LEVEL1.get(mWorkLevelIndex));
        // Must run after mWorkLevelIndex is set, because it looks up the time limit for that level
        // and then recalculates the end date.
        updateLevel();
        String startTime = list.startTime;
        if (!TextUtils.isEmpty(startTime)) {
            tv_start_time.setText(startTime);
            // Splits on the first space into date and time parts. If the text has no space, the
            // previous date and time fields are kept.
            String[] split = startTime.split(" ");
            if (split.length > 1) {
                startDate = split[0];
                startHms = split[1];
            }
        }
        String endTime = list.endTime;
        if (!TextUtils.isEmpty(endTime)) {
            tv_end_time.setText(endTime);
            String[] split = endTime.split(" ");
            if (split.length > 1) {
                endDate = split[0];
                endHms = split[1];
            }
        }

        mBstPhotos = list.getDangerIdentPic();
        ivl.setLocalPickWithUrls(mActivity, 200,
                null,
                getNetImg(mBstPhotos),
                position -> {
                    openCameraPicker(position);
                },
                localPath -> {
                    openGalleryIvl(localPath);
                });

        iv_approve_photo.setLocalPickWithUrls(mActivity, 200,
                null,
                getNetImg(list.approvePhoto),
                position -> {
                    openCameraPosition4(position);
                },
                localPath -> {
                    openGalleryApprovePhoto(localPath);
                });
        //作业地点
        et_work_place.setText(list.place);
        //作业类型
        et_work_type.setText(list.way);

        setModifyReviewer(list);

        //作业单位
        setOtherZyData(list);
        et_work_unit.setText(list.zyDept);
        //作业负责人
        et_work_charge_person.setText(list.getJobUserName());
        jobUserId = list.jobUserId;
        List<SpecialOperatingVosRecord.ListBean> tZyOpers = list.tZyOpers;
        if (CollectionUtil.notEmpty(tZyOpers)) {
            // mWorkUsers now refers to the bean's list itself. It is only replaced when the bean
            // has operators.
            mWorkUsers = tZyOpers;
            addFireView();
        }

        mFinalSignUrl = WorkUtil.getSignToSting(list.applySign);
        if (!TextUtils.isEmpty(mFinalSignUrl)) {
            common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "申请人签字", mFinalSignUrl));
        }

        // Types 3 and 4 show the saved apply time. Every other type shows the current time as the
        // apply time.
        if (mActivityType == 3 || mActivityType == 4) {
            tv_work_apply_time.setText(list.getApplyTime());
        } else {
            tv_work_apply_time.setText(TimeUtils.millisecond2String(System.currentTimeMillis()));
        }

//        调用相关列表接口为list_aqcs_data 赋值
        showModifyOtherData(list);

        // 绘制电子围栏
        points = StringUtil.empty(list.points);
        // Gson returns null for an empty string, so with no points mPoints becomes null rather
        // than the empty list it was created with.
        mPoints = GsonUtil.getGson().fromJson(points, new TypeToken<ArrayList<FMMapCoord>>() {}.getType());
        if (CollectionUtil.notEmpty(mPoints)) {
            tv_work_place.setText("已绘制");
            ll_early_warning_time.setVisibility(View.VISIBLE);
            groupId = list.groupId;
            // An outDuration of 0 means no warning time, and the label keeps whatever text it
            // already had.
            if (list.outDuration != 0) {
                tv_early_warning_time.setText(list.outDuration + "分钟");
            }
        }

        //风险点
        riskPointId = list.riskPointId;
        posType = StringUtil.empty(list.posType);
        String riskPointArea = list.riskPointArea;
        String riskPointName = list.riskPointName;
        // If only the name is present, show the name. If both are present, show "area-name", for
        // example "A区-罐区". If the name is empty, the label and icon are left unchanged.
        if (TextUtils.isEmpty(riskPointArea) && !TextUtils.isEmpty(riskPointName)) {
            tv_work_area.setText(riskPointName);
            iv_work_area.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(riskPointArea) && !TextUtils.isEmpty(riskPointName)) {
            tv_work_area.setText(riskPointArea + "-" + riskPointName);
            iv_work_area.setVisibility(View.VISIBLE);
        }

        // 绑定电子围栏
        fenceId = list.fenceId;
        fenceName = StringUtil.empty(list.fenceName);
        tv_electron_fence.setText(fenceName);

    }

    private void showModifyCcData(FireParamBean list) {
        //抄送人
        if (!TextUtils.isEmpty(list.copyInformation)) {
            List<SearchUserBarbarismRecord.ListBean> users = GsonUtil.getGson().fromJson(list.copyInformation, new TypeToken<List<SearchUserBarbarismRecord.ListBean>>() {
            }.getType());
            if (CollectionUtil.notEmpty(users)) {
                ccUsers = users;
                addCCView();
            }
        }
    }

    private void showModifyCheckPeople(FireParamBean list) {
        // Clearing first keeps a reload from appending duplicate check people. An empty string
        // leaves the list empty.
        mCheckPeopleList.clear();
        String checkUserStr = list.getCheckUserStr();
        if (TextUtils.isEmpty(checkUserStr)) {
            return;
        }
        List<JobTicketBean.User> users = GsonUtil.getGson().fromJson(checkUserStr, new TypeToken<List<JobTicketBean.User>>() {
        }.getType());
        if (CollectionUtil.notEmpty(users)) {
            for (JobTicketBean.User user : users) {
                // Null entries in the JSON array are skipped instead of producing blank people.
                if (user == null) {
                    continue;
                }
                SearchUserBarbarismRecord.ListBean checkPeople = new SearchUserBarbarismRecord.ListBean();
                checkPeople.setUserId(user.getId());
                checkPeople.setUserName(user.getName());
                mCheckPeopleList.add(checkPeople);
            }
            if (CollectionUtil.notEmpty(mCheckPeopleList)) {
                addCheckPeopleData();
            }
        }
    }

    private void showModifyMultipleAqcs(FireParamBean list) {
        String secuMeasUserStr = list.secuMeasUserStr;
        List<SelectAqcsResultBean> lists = list.secuMeasNewList;
        // This assigns the bean's own list, not a copy, so later edits to list_aqcs_data also
        // change the bean. When the list is empty or null, the measures are requested again.
        list_aqcs_data = (ArrayList) lists;
        if (CollectionUtil.isEmpty(list_aqcs_data)) {
            getAqcsListData();
        }
        if (!TextUtils.isEmpty(secuMeasUserStr)) {
            // Replaces the whole view list with the saved selection instead of merging into it.
            list_aqcs_view = GsonUtil.getGson().fromJson(secuMeasUserStr, new TypeToken<ArrayList<SelectAqcsViewBean>>() {
            }.getType());
            addAqcsView();
        }
    }

    private void showModifyOtherData(FireParamBean list) {
        showModifyApproveData(list);
        showModifyWorkAnalysis(list);
        //设备
        devIdCard = StringUtil.empty(list.devIdCard);
        tv_device.setText(devIdCard);
        iv_device.setVisibility(TextUtils.isEmpty(list.devIdCard) ? View.GONE : View.VISIBLE);
        // 安全措施
        if (isOpenMultiplePeople == 1) {
            showModifyMultipleAqcs(list);
        } else {
            showModifyAqcs(list);
        }
        //消防监护人
        showModifyXcjh(list);

        //教育人id
        mEduCheckId = transformInteger(list.getEduApproveUserId());
        String eduName = list.getEduApproveUserName();
        tv_edu_user.setText(StringUtil.empty(eduName));
        iv_edu_user.setVisibility(TextUtils.isEmpty(eduName) ? View.GONE : View.VISIBLE);
        //审核人
        mCheckTicketPeopleId = list.getCheckTicketPersion();
        // eduName is reused as a scratch variable for each role's display name, and each icon is
        // shown only when its name is non-empty.
        eduName = list.getCheckTicketPersionName();
        tv_check_ticket_people.setText(StringUtil.empty(eduName));
        iv_check_ticket_people.setVisibility(TextUtils.isEmpty(eduName) ? View.GONE : View.VISIBLE);
        //交底人
        mJdrId = transformInteger(list.getConfideUserId());
        eduName = list.getConfideUserName();
        tv_jdr.setText(StringUtil.empty(eduName));
        iv_jdr.setVisibility(TextUtils.isEmpty(eduName) ? View.GONE : View.VISIBLE);
        //完善人id
        mOverId = transformInteger(list.getFinishUserId());
        eduName = list.getFinishUserName();
        tv_over.setText(StringUtil.empty(eduName));
        iv_over.setVisibility(TextUtils.isEmpty(eduName) ? View.GONE : View.VISIBLE);

        showModifyCheckPeople(list);
        //抄送人
        showModifyCcData(list);
        //视频

        mVideoDeviceNo = list.getVideoDeviceNo();
        eduName = list.getVname();
        tx_video_num.setText(StringUtil.empty(eduName));
        iv_video_num.setVisibility(TextUtils.isEmpty(eduName) ? View.GONE : View.VISIBLE);

    }

    private void showModifyWorkAnalysis(FireParamBean list) {
        // Cleared before parsing so a reload never keeps stale analysts. An empty string leaves
        // the list empty.
        mWorkAnalysisList.clear();
        String analysisPersionStr = list.getAnalysisPersionStr();
        if (TextUtils.isEmpty(analysisPersionStr)) {
            return;
        }
        List<JobTicketBean.User> users = GsonUtil.getGson().fromJson(analysisPersionStr, new TypeToken<List<JobTicketBean.User>>() {
        }.getType());
        if (CollectionUtil.notEmpty(users)) {
            for (JobTicketBean.User user : users) {
                if (user == null) {
                    continue;
                }
                SearchUserBarbarismRecord.ListBean workAnalysis = new SearchUserBarbarismRecord.ListBean();
                workAnalysis.setUserId(user.getId());
                workAnalysis.setUserName(user.getName());
                mWorkAnalysisList.add(workAnalysis);
            }
            if (CollectionUtil.notEmpty(mWorkAnalysisList)) {
                addWorkAnalysisData();
            }
        }
    }

    private void showModifyXcjh(FireParamBean list) {
        // Cleared before rebuilding so each load replaces the guardians rather than adding to
        // them.
        mXcjhPeopleList.clear();
        List<JobTicketXcjBean> currentGuardianList = list.getCurrentGuardianList();
        if (CollectionUtil.notEmpty(currentGuardianList)) {
            for (JobTicketXcjBean guardian : currentGuardianList) {
                if (guardian == null) {
                    continue;
                }
                SearchUserBarbarismRecord.ListBean xcRecord = new SearchUserBarbarismRecord.ListBean();
                // id and userId both hold the guardian's user id.
                xcRecord.id=guardian.getUserId();
                xcRecord.setUserId(guardian.getUserId());
                xcRecord.setUserName(guardian.getUserName());
                xcRecord.certNum = guardian.getCertNo();
                xcRecord.certPic = guardian.getCertPhoto();
                mXcjhPeopleList.add(xcRecord);
            }
            if (CollectionUtil.notEmpty(mXcjhPeopleList)) {
                addXcjhPeopleData();
            }
        }
    }

    private void showStart() {
        ll_analysis.setVisibility(View.VISIBLE);
        // Only type 3 shows the start markers. Every other type hides all eight of them.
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
     * The extra keys here must match the keys the activity reads back. workId is passed as a
     * String, while userId and type are ints.
     */
    public static void start(Context context, int entryType, String workId, int userId, String userName, int type) {
        Intent StartIntent = new Intent(context, JobTicketApplyModify1FireActivity.class);
        StartIntent.putExtra("entryType", entryType);
        StartIntent.putExtra("workId", workId);
        StartIntent.putExtra("userId", userId);
        StartIntent.putExtra("userName", userName);
        StartIntent.putExtra("type", type);
        context.startActivity(StartIntent);
    }


    /**
     * 列表为空、长度不为3或各项均为空时返回true
     *
     * @param list
     * @return
     */
    private boolean stringListIsEmpty(ArrayList<String> list) {
        if (CollectionUtil.isEmpty(list)) {
            return true;
        }
        if (list.size() != 3) {
            return true;
        }
        for (int index = 0; index < list.size(); index++) {
            if (!TextUtils.isEmpty(list.get(index))) {
                return false;
            }
        }
        return true;
    }

    private void submitData() {
        // The face-recognition submit path is offered only when mFaceState is non-zero and type is
        // 0.
        boolean isFaceSubmit = mFaceState != 0 && type == 0;
        // Type 2 submits the ticket and type 3 submits an approval. Any other value shows no
        // dialog and does nothing.
        if (mSubmitDataType == 2) {
            new CommonDialog(mContext, "提示", "是否确认提交当前作业票？",
                    isFaceSubmit ? "人脸识别提交" : "确定",
                    "取消", () -> {
                submitJobTicket(isFaceSubmit);
            }).show();
        } else if (mSubmitDataType == 3) {
            // mPassType 1 asks to confirm approval. Any other value asks to confirm rejection.
            String msg = mPassType == 1 ? "是否确认审核通过？" : "是否确认审核不通过？";
            new CommonDialog(this, "提示", msg,
                    isFaceSubmit ? "人脸识别提交" : "确定",
                    "取消", () -> {
                submitApprove(isFaceSubmit);
            }).show();
        }

    }

    /**
     * index must be within the list bounds, otherwise remove throws. The views are rebuilt from
     * the list afterwards.
     */
    private void removeCheckPeople(int index, View v) {
        mCheckPeopleList.remove(index);
        addCheckPeopleData();
    }

    private void toConfirmOrLookUser(int type) {
        Intent ccIntent = new Intent(mContext, PeopleChoseSingleActivity.class);
        ccIntent.putExtra("type", type);
        // The request code tells onActivityResult which picker returned: 100 here, 101 for the
        // special user picker and 141 for the organisation picker.
        startActivityForResult(ccIntent, 100);
        IntentUtil.startAnim(mActivity);
    }

    private void toFireLookUser() {
        Intent jdxzIntent = new Intent(mContext, JobTicketSpecialUserActivity.class);
        startActivityForResult(jdxzIntent, 101);
        IntentUtil.startAnim(mActivity);
    }

    private void toOrgList(int requestCode, SubEnterpriseRecord.ObjectBean temp) {
        Intent intent = new Intent(mContext, GetDynamicUpLoadUserActivity.class);
        // The enterprise id is sent as a String, so the receiver must read it with getStringExtra.
        intent.putExtra("enterpriseId", "" + temp.subEnterId);
        intent.putExtra("enterpriseName", temp.subEnterName);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    private void toOrgList2() {
        // 组织结构图
        Intent siteConditionIntent = new Intent(mContext, OrgListDangerActivity.class);
        siteConditionIntent.putExtra("enterpriseId", "" + mEnterpriseId);
        siteConditionIntent.putExtra("enterpriseName", mEnterpriseName);
        startActivityForResult(siteConditionIntent, 141);
        IntentUtil.startAnim(mActivity);
    }

    private int transformInteger(Integer integer) {
        // Maps a null Integer to 0 so that ids which were never set unbox safely.
        return integer == null ? 0 : integer;
    }

    /**
     * Finds the time limit for the current level in gradeList, matching pair.first against the
     * 1-based grade. If the matched entry's text is empty, it falls back to the first entry. For
     * example, with [(1,"8"),(2,"")] and index 1, the limit is 8. If no entry matches, the limit
     * becomes 0. If gradeList is empty, typeDelayPosHour keeps its previous value.
     */
    private void updateLevel() {
        // Integer.parseInt throws on non-numeric text. The catch then skips both the label update
        // and setEndDate.
        try {
            String defLimitTime = "0";
            if (CollectionUtil.notEmpty(gradeList)) {
                for (int i = 0; i < gradeList.size(); i++) {
                    Pair<Integer, String> pair = gradeList.get(i);
                    if (pair.first == mWorkLevelIndex + 1) {
                        defLimitTime = gradeList.get(i).second;
                        break;
                    }
                }
                typeDelayPosHour = Integer.parseInt(TextUtils.isEmpty(defLimitTime) ? gradeList.get(0).second : defLimitTime);
            }
            tv_limit_time.setText(formatLimitTime(typeDelayPosHour));
            // The end date depends on the limit just computed, so it has to be called after
            // typeDelayPosHour is updated.
            setEndDate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
