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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.IJobTicketApplyModifyView;
import com.brarevex.ee.iview.SelectAqcsView;
import com.brarevex.ee.modle.adapter.JobTicketApproveAdapter;
import com.brarevex.ee.modle.bean.JobTicketBean;
import com.brarevex.ee.modle.bean.JobTicketXcjBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectAqcsResultBean;
import com.brarevex.ee.modle.bean.SelectAqcsViewBean;
import com.brarevex.ee.presenter.JobTicketApplyModifyPresenter;
import com.brarevex.ee.presenter.SelectAqcsPresenter;
import com.brarevex.ee.ui.activity.DrawMapActivity;
import com.brarevex.ee.ui.activity.JobTicketAssessmentActivity;
import com.brarevex.ee.ui.activity.JobTicketBaseActivity;
import com.brarevex.ee.ui.activity.JobTicketSelectActivity;
import com.brarevex.ee.ui.activity.JobTicketWorkPlaceActivity;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.dialog.JobTicketUserInfoInputDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobTicketApplyModify1FireActivity extends JobTicketBaseActivity implements View.OnClickListener, JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView {

    private Context mContext;
    private FragmentActivity mActivity;

    private JobTicketApplyModifyPresenter mPresenter;

    @ViewInject(id = R.id.tv_base, needClick = true)
    private TextView tv_base;
    @ViewInject(id = R.id.ll_base_container)
    private LinearLayout ll_base;
    @ViewInject(id = R.id.tv_work_user_title, needClick = true)
    private TextView tv_work_user_title;
    @ViewInject(id = R.id.ll_work_user_container)
    private LinearLayout ll_work_user_container;
    @ViewInject(id = R.id.et_work_num)
    private EditText et_work_num;
    @ViewInject(id = R.id.tv_work_apply_time)
    private TextView tv_work_apply_time;
    @ViewInject(id = R.id.tv_apply_work_unit)
    private EditText tv_apply_work_unit;
    @ViewInject(id = R.id.tv_start_time, needClick = true)
    private TextView tv_start_time;
    @ViewInject(id = R.id.common_sign_widget)
    private CommonSignWidget common_sign_widget;
    @ViewInject(id = R.id.ivl)
    private ImgVideoLayout ivl;
    @ViewInject(id = R.id.tv_work_level, needClick = true)
    private TextView tv_work_level;

    @ViewInject(id = R.id.tv_jhr_title, needClick = true)
    private TextView tv_jhr_title;
    @ViewInject(id = R.id.ll_jhr_container)
    private LinearLayout ll_jhr_container;
    @ViewInject(id = R.id.ll_xcjh)
    private LinearLayout ll_xcjh;

    @ViewInject(id = R.id.tv_jcsb_title, needClick = true)
    private TextView tv_jcsb_title;
    @ViewInject(id = R.id.ll_jcsb_container)
    private LinearLayout ll_jcsb_container;
    @ViewInject(id = R.id.tv_other, needClick = true)
    private TextView tv_other;
    @ViewInject(id = R.id.ll_other)
    private LinearLayout ll_other;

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

    @ViewInject(id = R.id.iv_approve_photo)
    private ImgVideoLayout iv_approve_photo;

    @ViewInject(id = R.id.tx_video_num, needClick = true)
    private TextView tx_video_num;
    @ViewInject(id = R.id.iv_video_num, needClick = true)
    private ImageView iv_video_num;

    @ViewInject(id = R.id.tv_device, needClick = true)
    private TextView tv_device;
    @ViewInject(id = R.id.iv_device, needClick = true)
    private ImageView iv_device;

    // 企业Id
    private int mEnterpriseId;
    private int groupId;
    // 移动视频设备编号
    private String mVideoDeviceNo;
    // 作业区域数据
    private ArrayList<FMMapCoord> mPoints = new ArrayList<>();

    private String startDate;
    private String startHms;
    private String endDate;
    private String endHms;

    private int mWorkLevelIndex = 2;
    private int mIvPosition1 = 0;
    private int mIvPosition4 = 0;

    private int mImgVideoType = 0;
    private boolean mBaseIsOpen = true;
    private boolean mWorkUserIsOpen = true;
    private boolean mJhrIsOpen = true;
    private boolean mJcsbIsOpen = true;
    private boolean mOtherIsOpen = true;

    private int mEduCheckId;
    private int mCheckTicketPeopleId;
    private int mJdrId;
    private int mOverId;

    // 用户名称
    private String mUserName;
    // 用户主键
    private int mUserId;
    // 其它审批Id 列表
    private List<Integer> mOtherApproveIdList;
    // 其它审批人列表
    private List<String> mOtherApproveList;

    private LoginRecord.object mUserInfo;
    private String checkUserName; //检测人
    private String checkUserId;
    private String aqcsNumber;
    private int isMe;

    private String mWorkId;

    private String mFinalSignUrl;

    private String mFinalReviewSignUrl;

    private List<SearchUserBarbarismRecord.ListBean> mXcjhPeopleList;

    // 是否启动气体检测
    private int isQitiNo = 0;

    // 安措数据结构
    private ArrayList<SelectAqcsResultBean> list_aqcs_data = new ArrayList<>();

    // 安措人员展示数据结构
    private ArrayList<SelectAqcsViewBean> list_aqcs_view = new ArrayList<>();
    private SelectAqcsPresenter selectAqcsPresenter;

    // 安措人员数据
    private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;

    // 点击的是第几个安措人员
    private int mClickAqcsPeopleIndex = 0;


    /**
     * Up to 72 hours the limit is shown in hours; above that it is shown in whole days by integer
     * division, so 100 becomes "4天" and the 4-hour remainder is dropped. Zero or negative input
     * falls in the hour branch.
     */
    private String formatLimitTime(int limitTime){
        String s = "";
        if(limitTime <= 72){
            s = limitTime + "小时";
        }else {
            s = limitTime / 24 + "天";

        }
        return s;
    }

    /**
     * pos must be a valid index into mAqcsPeopleList; the list is then redrawn from scratch.
     */
    private void removeAqcsPeople(int pos, View v){
        mAqcsPeopleList.remove(pos);
        addAqcsPeopleData();
    }

    /**
     * Builds a JSON array of user id and name pairs. Returns an empty string, not "[]", when the
     * list is null, empty or holds only null entries.
     */
    private String getStrByJobTicketBean(List<SearchUserBarbarismRecord.ListBean> list ) {
        if ( CollectionUtil.notEmpty(list)) {
            List<JobTicketBean.User> result = new ArrayList<>();
            for ( SearchUserBarbarismRecord.ListBean t : list ) {
                if ( t != null ) {
                    result.add(new JobTicketBean.User(t.userId, t.userName));
                }
            }
            if ( CollectionUtil.notEmpty(result)) {
                return GsonUtil.getGson().toJson(result);
            }
        }
        return "";
    }

    /**
     * Always returns a non-null list, empty when the input is null or empty; null entries are
     * skipped.
     */
    private List<JobTicketXcjBean> getStrByJobTicketJhrBean(List<SearchUserBarbarismRecord.ListBean> list) {
        List<JobTicketXcjBean> result = new ArrayList<>();
        if (CollectionUtil.notEmpty(list)) {
            for (SearchUserBarbarismRecord.ListBean t : list) {
                if (t != null) {
                    JobTicketXcjBean xcjBean = new JobTicketXcjBean();
                    xcjBean.setUserId(t.userId);
                    xcjBean.setUserName(t.userName);
                    xcjBean.setCertNo(t.certNo);
                    xcjBean.setCertPhoto(t.certPic);
                    result.add(xcjBean);
                }
            }
        }
        return result;
    }

    // 各环节人员默认为当前用户
    private void initHuanJieData() {
        iv_edu_user.setVisibility(View.VISIBLE);
        tv_edu_user.setText(mUserName);

        iv_check_ticket_people.setVisibility(View.VISIBLE);
        tv_check_ticket_people.setText(mUserName);

        iv_jdr.setVisibility(View.VISIBLE);
        tv_jdr.setText(mUserName);

        iv_over.setVisibility(View.VISIBLE);
        tv_over.setText(mUserName);
    }

    /**
     * Only items of type "2" are taken. Names and ids are appended together so the same index
     * pairs a name with its id; both lists must already exist.
     */
    private void initOtherApproveData(List<SearchUserBarbarismRecord.ListBean> list) {
        // 其它审批人员
        for (SearchUserBarbarismRecord.ListBean t : list) {
            if (t != null && TextUtils.equals("2", t.getItemType())) {
                mOtherApproveList.add(t.getUserName());
                mOtherApproveIdList.add(t.getUserId());
            }
        }
    }

    private void getAqcsListData() {
        Map<String, Object> params = new HashMap<>();
        params.put("enterId", mEnterpriseId);
        params.put("types", 1);
        selectAqcsPresenter.getAqcsData(params);
    }

    private void initReviewUi() {
        ll_save_commit.setVisibility(View.GONE);
        ll_review.setVisibility(View.VISIBLE);
        fl_review_layout.setVisibility(View.VISIBLE);
        il_review_st.setLocalPick(mActivity, "审核视图",
            this::openCameraPicker2, this::showGallery);
        // When isMe is 0 the stored signature is loaded before the widget is configured, so the
        // widget starts with it.
        if (isMe == 0) {
            mFinalReviewSignUrl = SPUtil.getString("psd");
        }
        cw_review_sign.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "审核人签字", mFinalReviewSignUrl));

        cw_review_sign.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String path) {
                // The loading dialog stays up from the moment the signature file exists until the
                // upload returns, whatever the success flag.
                loadingDialog.show();
            }
            @Override
            public void onUploadSignReturn(boolean s, String imgUrl) {
                mFinalReviewSignUrl = imgUrl;
                loadingDialog.dismiss();
            }
        });
    }

    private void initAddPage() {
        try {
            // Work number is the current time down to milliseconds, 17 digits.
            et_work_num.setText(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        tv_apply_work_unit.setText(mUserInfo.organName);

        tv_work_apply_time.setText(TimeUtils.millisecond2String(System.currentTimeMillis()));

        // 默认开始时间
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence +1; month and day are zero-padded to two digits.
        int month = calendar.get(Calendar.MONTH) + 1;
        String month_str = month < 10 ? "0" + month : "" + month;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String day_str = day < 10 ? "0" + day : "" + day;
        startDate = year + "-" + month_str + "-" + day_str;
        endDate = year + "-" + month_str + "-" + day_str;

        // 默认时间
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // 加1
        int hour_plus = hour + 1;
        String hour_plus_str = "" + hour_plus;
        // Only hour + 2 > 23 can be true here, so for hours 22 and 23 the start is fixed at 22:00;
        // otherwise it is the next full hour, e.g. 9 gives "10:00:00".
        if (hour_plus > 23 || (hour + 2) > 23) {
            hour_plus_str = "22";
        }

        // hour_plus is at least 1, so only 1 to 9 need padding, e.g. 0 gives "01".
        if (hour_plus_str.length() == 1) {
            hour_plus_str = "0" + hour_plus_str;
        }
        startHms = hour_plus_str + ":00:00";
        // Start and end default to the same date and the same hour.
        endHms = hour_plus_str + ":00:00";

        tv_start_time.setText(startDate + " " + startHms);

        initHuanJieData();

        // 视频图片
        ivl.setLocalPick(mActivity, "",
            this::openCameraPosition1, this::previewIvlImage);
        // 审批照片
        iv_approve_photo.setLocalPick(mActivity, "",
            this::pickMediaFromCamera, this::previewApprovePhoto);
        if (isMe == 0) {
            mFinalSignUrl = SPUtil.getString("psd");
        }
        common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "申请人签字", mFinalSignUrl));

        // Default index 2 means JOB_TICKET_LEVEL1 must hold at least three entries.
        tv_work_level.setText(WorkUtil.JOB_TICKET_LEVEL1.get(mWorkLevelIndex));
    }

    private void previewIvlImage(String path) {
        GalleryUtil.toGallery(mActivity, path, ivl);
    }

    private void previewApprovePhoto(String path) {
        GalleryUtil.toGallery(mActivity, path, iv_approve_photo);
    }

    private void pickMediaFromCamera(int type) {
        // The tapped slot and media type 5 are kept in fields before the picker opens. The branch
        // depends on mIvPosition1, not on the type just stored.
        this.mIvPosition4 = type;
        mImgVideoType = 5;
        if(mIvPosition1 ==0){
            me.bzcoder.mediapicker.a.b builder = me.bzcoder.mediapicker.a.e(mActivity);
            builder.g(me.bzcoder.mediapicker.b.b.CAMERA);
            builder.e(0);
            builder.a().j();
        }else {
            me.bzcoder.mediapicker.a.b builder = me.bzcoder.mediapicker.a.e(mActivity);
            builder.g(me.bzcoder.mediapicker.b.b.CAMERA);
            builder.a().j();
        }
    }

    private void getData() {
        loadingDialog.show();
        // 请求参数
        mPresenter.getJobTicketInfo(mWorkId, mUserId);
    }

    private void getAqcsData() {
        mPresenter.getAqcsInfo(mWorkId, mUserId);
    }

    private ArrayList<String> getNetImg(String json) {
        ArrayList<String> list = new ArrayList<>();
        // Parsing is tried only when the text looks like a JSON array; anything else, or a parse
        // failure, yields an empty list.
        if (!TextUtils.isEmpty(json) && json.contains("[") && json.contains("]")) {
            try {
                list = GsonUtil.getGson().fromJson(json, new TypeToken<List<String>>(){}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }


    // 跳转作业区域
    private void getDrawMap(int requestCode) {
        Intent intent = new Intent(mContext, DrawMapActivity.class);
        // The current area points are handed over so the map opens with them.
        intent.putExtra("map_points", mPoints);
        intent.putExtra("groupId", groupId);
        intent.putExtra("draw", 1);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    // 其它
    private void getSelectList(int requestCode, int idx) {
        Intent intent = new Intent(mContext, JobTicketSelectActivity.class);
        intent.putExtra("types", idx);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    // 获取评估单
    private void getAssessment(int requestCode) {
        Intent intent = new Intent(mContext, JobTicketAssessmentActivity.class);
        intent.putExtra("types", 1);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    // 获取安措编号数据
    private void getAqcsNumberData(Intent responseData) {
        ArrayList<SelectAqcsResultBean> allList = responseData.getParcelableArrayListExtra("list_all");
        checkUserName = responseData.getStringExtra("checkUserName");
        checkUserId = responseData.getStringExtra("checkUserId");
        aqcsNumber = responseData.getStringExtra("aqcsNumber");
        // The whole safety-measure list is replaced by the returned list_all.
        list_aqcs_data = allList;
        SelectAqcsViewBean bean = new SelectAqcsViewBean(checkUserName, checkUserId, aqcsNumber);
        // mClickAqcsPeopleIndex must already point at an existing row in list_aqcs_view; that row
        // is replaced in place so the order stays the same.
        list_aqcs_view.remove( mClickAqcsPeopleIndex );
        list_aqcs_view.add( mClickAqcsPeopleIndex, bean );
        // The shared fields are cleared after use so the next pick does not carry these values
        // over.
        aqcsNumber = "";
        checkUserName = "";
        checkUserId = "";
        addAqcsView();
    }

    // 获取安措人员数据
    private void getAqcsPeopleData(Intent responseData) {
        SearchUserBarbarismRecord.ListBean temp = responseData.getParcelableExtra("bean");
        boolean isExist = false;
        if (CollectionUtil.notEmpty( list_aqcs_view )) {
            for (SelectAqcsViewBean t : list_aqcs_view) {
                // The duplicate check compares each row's checker id with the picked person's id
                // field, not with userId.
                if (WorkUtil.getInt(t.getCheckUserId()) == temp.id) {
                    isExist = true;
                    break;
                }
            }
        }
        if ( isExist ) {
            DebugUtil.toast("已经添加过了~");
        }else {
            // When userId is 0 the id field is used instead, so checkUserId is never stored as "0"
            // for a picked person.
            if (temp.userId == 0) {
                temp.userId = temp.id;
            }
            // 删除安措人员
            int checkUserIdQ = WorkUtil.getInt( list_aqcs_view.get(mClickAqcsPeopleIndex).getCheckUserId() );
            deleteAqcsData( checkUserIdQ );
            // 设置数据
            checkUserName = temp.userName;
            checkUserId = String.valueOf( temp.userId );
            SelectAqcsViewBean bean  = new SelectAqcsViewBean(checkUserName, checkUserId, aqcsNumber);
            list_aqcs_view.remove( mClickAqcsPeopleIndex );
            list_aqcs_view.add( mClickAqcsPeopleIndex, bean );
            addAqcsView();
        }
   }

    // 删除安措选择
    private void deleteAqcsData(int num) {
        // Every matching entry is reset, not only the first; 0 with an empty name is the
        // unassigned state.
        for (int i =0; i< list_aqcs_data.size(); i++) {
            if ( list_aqcs_data.get(i).getCheckUserId() == num ) {
                list_aqcs_data.get(i).setCheckUserId(0);
                list_aqcs_data.get(i).setCheckUserName("");
            }
        }
    }

    private void deleteOver() {
        iv_over.setVisibility(View.GONE);
        mOverId = 0;
        tv_over.setText("");
        tv_over.setHint("请选择结束人");
    }

    private void deleteJdr() {
        iv_jdr.setVisibility(View.GONE);
        mJdrId = 0;
        tv_jdr.setText("");
        tv_jdr.setHint("请选择交底人");
    }

    private void deleteCheckTicketPeople() {
        iv_check_ticket_people.setVisibility(View.GONE);
        mCheckTicketPeopleId = 0;
        tv_check_ticket_people.setText("");
        tv_check_ticket_people.setHint("请选择验票人");
    }

    private void deleteEduUser() {
        iv_edu_user.setVisibility(View.GONE);
        mEduCheckId = 0;
        tv_edu_user.setText("");
        tv_edu_user.setHint("请选择现场教育审批人");
    }

    private void deleteVideoNum() {
        iv_video_num.setVisibility(View.GONE);
        mVideoDeviceNo = "";
        tx_video_num.setText("");
        tx_video_num.setHint("请选择移动视频");

        // When gas detection is on, clearing the video device also clears the analysis device and
        // makes its selector usable again.
        if (isQitiNo == 1) {
            isQitiNo = 0;
            deleteAnalysisDevice();
            tv_device.setEnabled(true);
        }
    }

    private void deleteAnalysisDevice() {
        iv_device.setVisibility(View.GONE);
        tv_device.setText("");
        tv_device.setHint("请选择分析设备");
    }

    private void getSubCompany(int requestCode) {
        Intent intent = new Intent(mContext, PeopleChoseSingleActivity.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    private void getWorkPlace(int requestCode) {
        Intent intent = new Intent(mContext, JobTicketWorkPlaceActivity.class);
        intent.putExtra("enterpriseId", mEnterpriseId+"");
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    // 输入信息
    private void getWorkUserInfoByInput() {
        // A person typed into the dialog is added straight to the fire-work user list.
        JobTicketUserInfoInputDialog dialog = new JobTicketUserInfoInputDialog(mContext, 1, bean -> {
            // 添加人员
            addFireUser(bean);
        });
        dialog.show();
    }

    /**
     * Child views of ll_xcjh and mXcjhPeopleList are paired by index, so both must have the same
     * length. Each child's photo layout must hold at least one uploaded picture, or get(0) throws.
     */
    private void getJhrData() {
        if (ll_xcjh.getChildCount() > 0) {
            for (int i = 0; i < ll_xcjh.getChildCount(); i++) {
                View child = ll_xcjh.getChildAt(i);
                EditText et_number = child.findViewById(R.id.et_number);
                ImgVideoLayout iv_zjz = child.findViewById(R.id.iv_zjz);
                mXcjhPeopleList.get(i).certNum = et_number.getText().toString();
                mXcjhPeopleList.get(i).certPic = iv_zjz.getLocalUploadList().get(0);
            }
            DebugUtil.log("data=", new Gson().toJson(mXcjhPeopleList));
        }
    }

    private void hideOrOpenBase() {
        // A flag of true means the section is open. Collapsing hides the container and marks the
        // title selected, then the flag flips.
        ll_base.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
        tv_base.setSelected(mBaseIsOpen);
        mBaseIsOpen = !mBaseIsOpen;
    }

    private void hideOrOpenWorkUser() {
        ll_work_user_container.setVisibility(mWorkUserIsOpen ? View.GONE : View.VISIBLE);
        tv_work_user_title.setSelected(mWorkUserIsOpen);
        mWorkUserIsOpen = !mWorkUserIsOpen;
    }

    private void hideOrOpenJhr() {
        ll_jhr_container.setVisibility(mJhrIsOpen ? View.GONE : View.VISIBLE);
        tv_jhr_title.setSelected(mJhrIsOpen);
        mJhrIsOpen = !mJhrIsOpen;
    }

    private void hideOrOpenJcsb() {
        ll_jcsb_container.setVisibility(mJcsbIsOpen ? View.GONE : View.VISIBLE);
        tv_jcsb_title.setSelected(mJcsbIsOpen);
        mJcsbIsOpen = !mJcsbIsOpen;
    }
    private void chooseAqcsPeople(int idx, View v) {
        // The row index is stored before the picker opens because getAqcsPeopleData writes the
        // result into this row.
        mClickAqcsPeopleIndex = idx;
        getSubCompany(1081);
    }
    private void hideOrOpenOther() {
        ll_other.setVisibility(mOtherIsOpen ? View.GONE : View.VISIBLE);
        tv_other.setSelected(mOtherIsOpen);
        mOtherIsOpen = !mOtherIsOpen;
    }

}
