package com.brarevex.ee.ui.activity.ticket.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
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
import com.brarevex.ee.ui.activity.JobTicketWorkPlaceActivity;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.dialog.JobTicketUserInfoInputDialog;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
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
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 临时用电作业票
 */

public class JobTicketApplyModify7TemporaryActivity extends JobTicketBaseActivity implements
        View.OnClickListener, JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView {

    @ViewInject(id = R.id.tv_check_ticket_people, needClick = true)
    private TextView tv_check_ticket_people;
    @ViewInject(id = R.id.iv_check_ticket_people, needClick = true)
    private ImageView iv_check_ticket_people;
    @ViewInject(id = R.id.tv_edu_user, needClick = true)
    private TextView tv_edu_user;
    @ViewInject(id = R.id.iv_edu_user, needClick = true)
    private ImageView iv_edu_user;
    @ViewInject(id = R.id.tv_jdr, needClick = true)
    private TextView tv_jdr;
    @ViewInject(id = R.id.iv_jdr, needClick = true)
    private ImageView iv_jdr;
    @ViewInject(id = R.id.tv_over, needClick = true)
    private TextView tv_over;
    @ViewInject(id = R.id.iv_over, needClick = true)
    private ImageView iv_over;

    private List<Integer> mOtherApproveIdList;
    private List<String> mOtherApproveList;
    @ViewInject(id = R.id.iv_approve_photo)
    private ImgVideoLayout iv_approve_photo;
    private FragmentActivity mActivity;
    private Context mContext;
    private String mWorkId;
    private int mUserId;
    private LoginRecord.object mUserInfo;

    private int mEduCheckId;
    private int mJdrId;
    private int mOverId;
    private String mUserName;
    @ViewInject(id = R.id.tv_start_time, needClick = true)
    private TextView tv_start_time;
    private String startDate;
    private String endDate;
    private String startHms;
    private String endHms;

    private JobTicketApplyModifyPresenter mPresenter;
    private int mIvPosition1 = 0;
    private boolean mBaseIsOpen = true;
    @ViewInject(id = R.id.ll_base_container)
    private LinearLayout ll_base;
    @ViewInject(id = R.id.tv_base, needClick = true)
    private TextView tv_base;
    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;
    private boolean mWorkUserIsOpen = true;

    private boolean mJhrIsOpen = true;
    private boolean mJcsbIsOpen = true;
    private boolean mOtherIsOpen = true;
    private int mCheckTicketPeopleId;
    @ViewInject(id = R.id.tv_jcsb_title, needClick = true)
    private TextView tv_jcsb_title;
    @ViewInject(id = R.id.ll_jcsb_container)
    private LinearLayout ll_jcsb_container;

    @ViewInject(id = R.id.tv_jhr_title, needClick = true)
    private TextView tv_jhr_title;
    @ViewInject(id = R.id.ll_jhr_container)
    private LinearLayout ll_jhr_container;
    @ViewInject(id = R.id.tv_other, needClick = true)
    private TextView tv_other;
    @ViewInject(id = R.id.ll_other)
    private LinearLayout ll_other;
    @ViewInject(id = R.id.ll_work_user_container)
    private LinearLayout ll_work_user_container;
    @ViewInject(id = R.id.tv_work_user_title, needClick = true)
    private TextView tv_work_user_title;
    @ViewInject(id = R.id.et_work_num)
    private EditText et_work_num;
    @ViewInject(id = R.id.tv_work_apply_time)
    private TextView tv_work_apply_time;
    @ViewInject(id = R.id.tv_apply_work_unit)
    private EditText tv_apply_work_unit;

    private int mClickAqcsPeopleIndex;

    @ViewInject(id = R.id.ll_xcjh)
    private LinearLayout ll_xcjh;
    private List<SearchUserBarbarismRecord.ListBean> mXcjhPeopleList;

    @ViewInject(id = R.id.iv_video_num, needClick = true)
    private ImageView iv_video_num;

    @ViewInject(id = R.id.tx_video_num, needClick = true)
    private TextView tx_video_num;

    @ViewInject(id = R.id.iv_device, needClick = true)
    private ImageView iv_device;

    @ViewInject(id = R.id.tv_device, needClick = true)
    private TextView tv_device;

    private String mVideoDeviceNo;

    private int isQitiNo;

    @ViewInject(id = R.id.img_video_zjz)
    ImgVideoLayout img_video_zjz;

    // 是否拍照
    private boolean mIsTakePhoto;

    private int isMe;

    @ViewInject(id = R.id.ivl)
    private ImgVideoLayout ivl;

    // 图片视频选择类别 1.普通图片选择，3-证照图片选择
    private int mImgVideoType;

    @ViewInject(id = R.id.common_sign_widget)
    private CommonSignWidget common_sign_widget;

    // 签名的URL
    private String mFinalSignUrl;

    private ArrayList<FMMapCoord> mPoints = new ArrayList<>();
    private int groupId;

    private int mEnterpriseId;

    private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;
    private SelectAqcsPresenter selectAqcsPresenter;
    private ArrayList<SelectAqcsResultBean> list_aqcs_data = new ArrayList<>();
    private ArrayList<SelectAqcsViewBean> list_aqcs_view = new ArrayList<>();
    private String checkUserName;
    private String aqcsNumber;
    private String checkUserId;

    private void chooseMedia(int position) {

        new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {
            @Override
            public void camera() {
                // Type 3 marks this pick as a certificate photo, per the field's meaning.
                // mIsTakePhoto records whether it came from the camera or the album.
                mImgVideoType = 3;
                mIsTakePhoto = true;
                me.bzcoder.mediapicker.a.b b = me.bzcoder.mediapicker.a.e(mActivity);
                b.g(me.bzcoder.mediapicker.b.b.CAMERA);
                b.e(0);
                b.a().j();
            }

            @Override
            public void photo() {
                mImgVideoType = 3;
                mIsTakePhoto = false;
                PhotoSelUtil.singlePhoto(mActivity, false);
            }
        }).show();


    }

    private void closeSoft() {
        // The keyboard is hidden 300 ms later, after the current UI work has run, instead of
        // immediately.
        scroll_view.postDelayed(() -> hideKeyboard(), 300);
    }

    private void deleteAnalysisDevice() {
        iv_device.setVisibility(View.GONE);
        tv_device.setText("");
        tv_device.setHint("请选择分析设备");
    }

    /**
     * Matching entries are blanked, not removed, so list size and positions stay aligned. Every
     * entry with this id is cleared, and an id of 0 also matches entries that were already
     * cleared.
     */
    private void deleteAqcsData(int checkUserId) {
        for (int i = 0; i < list_aqcs_data.size(); i++) {
            if (list_aqcs_data.get(i).getCheckUserId() == checkUserId) {
                list_aqcs_data.get(i).setCheckUserId(0);
                list_aqcs_data.get(i).setCheckUserName("");
            }
        }
    }

    private void deleteCheckTicketPeople() {
        iv_check_ticket_people.setVisibility(View.GONE);
        // An id of 0 means no person is chosen. The hint is restored so the field reads as empty.
        mCheckTicketPeopleId = 0;
        tv_check_ticket_people.setText("");
        tv_check_ticket_people.setHint("请选择验票人");
    }

    private void deleteEduUser() {
        iv_edu_user.setVisibility(View.GONE);
        // An id of 0 means no person is chosen.
        mEduCheckId = 0;
        tv_edu_user.setText("");
        tv_edu_user.setHint("请选择现场教育审批人");
    }

    private void deleteJdr() {
        iv_jdr.setVisibility(View.GONE);
        // An id of 0 means no person is chosen.
        mJdrId = 0;
        tv_jdr.setText("");
        tv_jdr.setHint("请选择交底人");
    }

    private void deleteOver() {
        iv_over.setVisibility(View.GONE);
        // An id of 0 means no person is chosen.
        mOverId = 0;
        tv_over.setText("");
        tv_over.setHint("请选择结束人");
    }

    private void deleteVideoNum() {
        iv_video_num.setVisibility(View.GONE);
        mVideoDeviceNo = "";
        tx_video_num.setText("");
        tx_video_num.setHint("请选择移动视频");

        // When isQitiNo is 1, clearing the video also clears the analysis device and re-enables
        // its picker, so the two are never left out of step.
        if (isQitiNo == 1) {
            isQitiNo = 0;
            deleteAnalysisDevice();
            tv_device.setEnabled(true);
        }
    }

    /**
     * Returning false leaves the touch unconsumed, so the touched view still receives it after
     * focus is cleared.
     */
    private boolean onTouchClearFocus(View v, MotionEvent event) {
        View view = getWindow().getDecorView().findFocus();
        //获取当前界面获取焦点的View
        if (view != null) {
            //入股当前View不为空，则让其强制失去焦点
            view.clearFocus();
        }

        return false;
    }

    private void openApprovePhotoGallery(String path) {
        GalleryUtil.toGallery(mActivity, path, iv_approve_photo);
    }

    // 格式化限期时间
    private String formatLimitTime(int hours) {
        if (hours <= 72) {
            return hours + "小时";
        } else {
            // Up to 72 hours are shown as hours. Longer spans are whole days, truncated: 73 gives
            // "3天" and 100 gives "4天".
            return hours / 24 + "天";
        }
    }

    private void removeAqcsPeople(int position, View view) {
        // The position must be valid. All people views are rebuilt after the removal.
        mAqcsPeopleList.remove(position);
        addAqcsPeopleData();
    }



    // 图片选择器
    private void showImgVideoPicker(int position) {
        // 选择图片
        mIvPosition1 = position;
        // Type 1 marks this as an ordinary picture pick. The position is saved before launching so
        // the result can be tied to it.
        mImgVideoType = 1;

        if (position == 0) {
            me.bzcoder.mediapicker.a.b b = me.bzcoder.mediapicker.a.e(mActivity);
            b.g(me.bzcoder.mediapicker.b.b.CAMERA);
            b.e(0);
            b.a().j();
        } else {
            me.bzcoder.mediapicker.a.b b = me.bzcoder.mediapicker.a.e(mActivity);
            b.g(me.bzcoder.mediapicker.b.b.CAMERA);
            b.a().j();
        }
    }

    private void getAqcsData() {
        mPresenter.getAqcsInfo(mWorkId, mUserId);
    }

    private void getAqcsListData() {
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", mEnterpriseId);
        // types 7 is the same ticket type sent to the assessment screen and the user input dialog.
        map.put("types", 7);

        selectAqcsPresenter.getAqcsData(map);
    }

    private void getAqcsNumberData(Intent data) {
        // The whole measure list is replaced by the one returned from the picker. If the extra is
        // absent, this becomes null.
        list_aqcs_data = data.getParcelableArrayListExtra("list_all");
        checkUserName = data.getStringExtra("checkUserName");
        checkUserId = data.getStringExtra("checkUserId");
        aqcsNumber = data.getStringExtra("aqcsNumber");
        SelectAqcsViewBean selectAqcsViewBean = new SelectAqcsViewBean(checkUserName, checkUserId, aqcsNumber);
        // Remove then add at the same index replaces one slot in place. mClickAqcsPeopleIndex must
        // still be a valid index in list_aqcs_view.
        list_aqcs_view.remove(mClickAqcsPeopleIndex);
        list_aqcs_view.add(mClickAqcsPeopleIndex, selectAqcsViewBean);
        // The fields are reset after the view bean is built, so values from this result do not
        // carry into the next pick.
        aqcsNumber = "";
        checkUserName = "";
        checkUserId = "";
        addAqcsView();
    }

    private void getAqcsPeopleData(Intent data) {
        SearchUserBarbarismRecord.ListBean peopleInfo = data.getParcelableExtra("bean");
        boolean hasAdd = false;
        if (CollectionUtil.notEmpty(list_aqcs_view)) {
            for (SelectAqcsViewBean bean : list_aqcs_view) {
                // Duplicates are matched against the picked person's id, not userId. A person
                // already shown in any slot is refused, and nothing is changed.
                if (WorkUtil.getInt(bean.getCheckUserId()) == peopleInfo.id) {
                    hasAdd = true;
                    break;
                }
            }
        }

        if (hasAdd) {
            DebugUtil.toast("已经添加过了~");
        } else {
            // A userId of 0 falls back to id, so the slot always stores a nonzero user id when id
            // is nonzero.
            if (peopleInfo.userId == 0) {
                peopleInfo.userId = peopleInfo.id;
            }

            // 先删除数据
            deleteAqcsData(WorkUtil.getInt(list_aqcs_view.get(mClickAqcsPeopleIndex).getCheckUserId()));

            checkUserName = peopleInfo.userName;
            checkUserId = String.valueOf(peopleInfo.userId);
            // aqcsNumber is whatever the field holds at this point. After getAqcsNumberData it has
            // been reset to "", so a newly picked person starts with an empty number.
            SelectAqcsViewBean selectAqcsViewBean = new SelectAqcsViewBean(checkUserName, checkUserId, aqcsNumber);
            list_aqcs_view.remove(mClickAqcsPeopleIndex);
            list_aqcs_view.add(mClickAqcsPeopleIndex, selectAqcsViewBean);
            addAqcsView();
        }
    }


    private void getAssessment(int requestCode) {
        Intent intent = new Intent(mContext, JobTicketAssessmentActivity.class);
        intent.putExtra("types", 7);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    private void getData() {
        loadingDialog.show();
        mPresenter.getJobTicketInfo(mWorkId, mUserId);
    }

    private void getDrawMap(int requestCode) {
        Intent intent = new Intent(mContext, DrawMapActivity.class);
        // The existing points are passed along so the drawing screen starts from the current
        // outline.
        intent.putExtra("map_points", mPoints);
        intent.putExtra("groupId", groupId);
        intent.putExtra("draw", 1);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    private void getJhrData() {
        if (ll_xcjh.getChildCount() > 0) {
            for (int i = 0; i < ll_xcjh.getChildCount(); i++) {
                View chInxb = ll_xcjh.getChildAt(i);
                EditText number = chInxb.findViewById(R.id.et_number);
                ImgVideoLayout ivl_zjz = chInxb.findViewById(R.id.iv_zjz);
                // Rows are matched to mXcjhPeopleList by position, so both must hold the same
                // people in the same order.
                mXcjhPeopleList.get(i).certNum = number.getText().toString();
                // get(0) requires every row to have at least one uploaded certificate picture.
                mXcjhPeopleList.get(i).certPic = ivl_zjz.getLocalUploadList().get(0);
            }
            DebugUtil.log("data=", new Gson().toJson(mXcjhPeopleList));
        }

    }

    private ArrayList<String> getNetImg(String originStr) {
        ArrayList<String> netImgList = new ArrayList<>();
        // Text without brackets, or text that fails to parse, yields an empty list instead of an
        // exception.
        if (!TextUtils.isEmpty(originStr) && originStr.contains("[") && originStr.contains("]")) {
            try {
                netImgList = GsonUtil.getGson().fromJson(originStr, new TypeToken<List<String>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return netImgList;
    }

    /**
     * Returns a JSON array of {userId, userName} objects, or "" when the list is null, empty or
     * holds only nulls.
     */
    private String getStrByJobTicketBean(List<SearchUserBarbarismRecord.ListBean> list) {
        if (CollectionUtil.notEmpty(list)) {
            List<JobTicketBean.User> l = new ArrayList<>();
            for (SearchUserBarbarismRecord.ListBean bean : list) {
                if (bean != null) {
                    l.add(new JobTicketBean.User(bean.userId, bean.userName));
                }
            }
            if (CollectionUtil.notEmpty(l)) {
                return GsonUtil.getGson().toJson(l);
            }
        }
        return "";
    }

    /**
     * Never returns null. Null input or null entries simply give fewer items.
     */
    private List<JobTicketXcjBean> getStrByJobTicketJhrBean(List<SearchUserBarbarismRecord.ListBean> list) {
        List<JobTicketXcjBean> l = new ArrayList<>();
        if (CollectionUtil.notEmpty(list)) {
            for (SearchUserBarbarismRecord.ListBean bean : list) {
                if (bean != null) {
                    JobTicketXcjBean xcjBean = new JobTicketXcjBean();
                    xcjBean.setUserId(bean.userId);
                    xcjBean.setUserName(bean.userName);
                    xcjBean.setCertNo(bean.certNo);
                    l.add(xcjBean);
                }
            }
        }
        return l;
    }

    private void getSubCompany(int requestCode) {
        Intent intent = new Intent(mContext, PeopleChoseSingleActivity.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    private void getWorkPlace(int requestCode) {
        Intent intent = new Intent(mContext, JobTicketWorkPlaceActivity.class);
        // The enterprise id is sent as a String, not an int.
        intent.putExtra("enterpriseId", "" + mEnterpriseId);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    // 输入用户
    private void getWorkUserInfoByInput() {
        new JobTicketUserInfoInputDialog(mContext, 7, user -> addFireUser(user)).show();
    }

    // 隐藏或者显示基本信息
    private void hideOrOpenBase() {
        // The flag holds the state before the click, so it must be read before it is flipped.
        // Closing hides the container and marks the title selected.
        ll_base.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
        tv_base.setSelected(mBaseIsOpen);
        mBaseIsOpen = !mBaseIsOpen;
    }

    /**
     * Same toggle pattern as the basic-information section.
     */
    private void hideOrOpenJcsb() {
        ll_jcsb_container.setVisibility(mJcsbIsOpen ? View.GONE : View.VISIBLE);
        tv_jcsb_title.setSelected(mJcsbIsOpen);
        mJcsbIsOpen = !mJcsbIsOpen;
    }

    // 隐藏或者显示监护人
    private void hideOrOpenJhr() {
        ll_jhr_container.setVisibility(mJhrIsOpen ? View.GONE : View.VISIBLE);
        tv_jhr_title.setSelected(mJhrIsOpen);
        mJhrIsOpen = !mJhrIsOpen;
    }

    // 隐藏或者显示其它审批人
    private void hideOrOpenOther() {
        ll_other.setVisibility(mOtherIsOpen ? View.GONE : View.VISIBLE);
        tv_other.setSelected(mOtherIsOpen);
        mOtherIsOpen = !mOtherIsOpen;
    }

    // 隐藏或者显示作业人员信息
    private void hideOrOpenWorkUser() {
        ll_work_user_container.setVisibility(mWorkUserIsOpen ? View.GONE : View.VISIBLE);
        tv_work_user_title.setSelected(mWorkUserIsOpen);
        mWorkUserIsOpen = !mWorkUserIsOpen;
    }




    private void startSelectAqcsPeople(int position, View view) {
        // The slot index is saved before the picker opens, because the result only carries the
        // chosen person.
        mClickAqcsPeopleIndex = position;
        getSubCompany(1081);
    }


    private void openIvlGallery(String path) {
        GalleryUtil.toGallery(mActivity, path, ivl);
    }

    private void initAddPage() {

        try {
            // Default work number is the current time down to milliseconds, 17 digits in all.
            et_work_num.setText(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_apply_work_unit.setText(mUserInfo.organName);
        tv_work_apply_time.setText(TimeUtils.millisecond2String(System.currentTimeMillis()));

        Calendar ca = Calendar.getInstance();    // 获取当前日期
        int year = ca.get(Calendar.YEAR);        // 获取年份
        int month = ca.get(Calendar.MONTH) + 1;  // 获取月份
        // Calendar.MONTH is zero-based, hence the +1. Month and day are zero-padded to two digits,
        // so 3 becomes "03", giving "yyyy-MM-dd".
        String mMonth = month < 10 ? "0" + month : month + "";
        int day = ca.get(Calendar.DATE);        // 获取日
        String mDay = day < 10 ? "0" + day : day + "";
        startDate = endDate = year + "-" + mMonth + "-" + mDay;

        int hour = ca.get(Calendar.HOUR_OF_DAY);        // 小时
        // Start hour is one hour ahead, but never later than 22. At 9 it gives "10:00:00"; at 22
        // or 23 it gives "22:00:00", which at 23 is earlier than the current time.
        int start = hour + 1 > 23 || hour + 2 > 23 ? 22 : hour + 1;
        String mHour = String.valueOf(start);
        mHour = mHour.length() == 1 ? "0" + mHour : mHour;
        startHms = endHms = mHour + ":00:00";
        tv_start_time.setText(startDate + " " + startHms);

        JobTicketApplyModify7TemporaryActivity activity  = this;
        // Only the displayed names are set to the current user here. The ids mEduCheckId,
        // mCheckTicketPeopleId, mJdrId and mOverId are not changed by this call.
        initHuanJieData();
        ivl.setLocalPick(mActivity, "", position -> showImgVideoPicker(position),
                path -> openIvlGallery(path));
        iv_approve_photo.setLocalPick(mActivity, "",
                position -> openCameraForIvPosition4(position),
                path -> showApprovePhoto(path)
                );
        img_video_zjz.setLocalPick(this, "证件照",
                position -> activity.chooseMedia(position),
                path -> showZjzPhoto(path)
        );
        // Only when isMe is 0 is the signature taken from the stored "psd" preference. Otherwise
        // the current mFinalSignUrl is used as is.
        if(isMe == 0) {
            mFinalSignUrl = SPUtil.getString("psd");
        }
        common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "申请人签字", mFinalSignUrl));
    }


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

    private void initOtherApproveData(List<SearchUserBarbarismRecord.ListBean> list) {
        for (SearchUserBarbarismRecord.ListBean bean : list) {
            if (bean != null) {
                // Only entries with itemType "2" are taken. Names and ids are appended together,
                // so equal indexes in the two lists refer to the same person. Both lists must
                // already exist.
                if (TextUtils.equals("2", bean.getItemType())) {
                    mOtherApproveList.add(bean.getUserName());
                    mOtherApproveIdList.add(bean.getUserId());
                }
            }
        }
    }

}
