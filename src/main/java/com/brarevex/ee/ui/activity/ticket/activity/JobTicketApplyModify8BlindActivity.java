package com.brarevex.ee.ui.activity.ticket.activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norbetor.android.map.geometry.FMMapCoord;
import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.IJobTicketApplyModifyView;
import com.brarevex.ee.iview.SelectAqcsView;
import com.brarevex.ee.modle.adapter.JobTicketApproveAdapter;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.ElectronFenceBean;
import com.brarevex.ee.modle.bean.FaceEntry;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.FxDeviceBean;
import com.brarevex.ee.modle.bean.JobTicketApproveNodeList;
import com.brarevex.ee.modle.bean.JobTicketPointAreaBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.RelationJobTicketResultBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectAqcsResultBean;
import com.brarevex.ee.modle.bean.SelectAqcsViewBean;
import com.brarevex.ee.modle.bean.SpecialOperatingVosRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.UpdateApproveBean;
import com.brarevex.ee.modle.bean.UpdateJobTicketBean;
import com.brarevex.ee.modle.response.VideoEquipmentInfoResponse;
import com.brarevex.ee.presenter.JobTicketApplyModifyPresenter;
import com.brarevex.ee.presenter.SelectAqcsPresenter;
import com.brarevex.ee.ui.activity.JobTicketBaseActivity;
import com.brarevex.ee.ui.activity.bd.FaceDetectExpandActivity;
import com.brarevex.ee.ui.activity.bd.FaceHomeActivity;
import com.brarevex.ee.ui.adapter.ApproveAdapter;
import com.brarevex.ee.ui.dialog.JobTicketAddApprovePeopleDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.KeyBoardUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import java.util.ArrayList;
import java.util.List;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.DatePicker;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.utils.DateUtil;
import android.content.Intent;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.modle.bean.JobTicketBean;
import com.brarevex.ee.modle.bean.JobTicketXcjBean;
import com.brarevex.ee.ui.activity.DrawMapActivity;
import com.brarevex.ee.ui.activity.HuaBanActivity;
import com.brarevex.ee.ui.activity.JobTicketAssessmentActivity;
import com.brarevex.ee.ui.activity.JobTicketSelectActivity;
import com.brarevex.ee.ui.activity.JobTicketSelectListActivity;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.dialog.JobTicketUserInfoInputDialog;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.CompoundButton;
import com.brarevex.ee.ui.activity.contact.PeopleChooseMultiActivity;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.LengthFilter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import java.util.Calendar;
import org.apache.commons.lang3.StringUtils;
import com.brarevex.ee.modle.bean.ApproveBean;
import com.brarevex.ee.modle.bean.AqCsItemBean;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.modle.bean.WorkAnalysisBean;
import com.brarevex.ee.ui.dialog.WheelViewHMSBottomDialog;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.ui.activity.GetDynamicUpLoadUserActivity;
import com.brarevex.ee.ui.activity.JobTicketSpecialUserActivity;
import com.brarevex.ee.ui.activity.OrgListDangerActivity;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import com.brarevex.ee.modle.bean.CheckGuardianBean;
import com.brarevex.ee.modle.bean.JobTicketDetailRecord;
import com.brarevex.ee.modle.bean.OrgListRecord;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.response.AddOrModifyTicketResponse;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.JobTicketFaceUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import java.util.Collections;
import org.greenrobot.eventbus.EventBus;
import android.content.res.Configuration;
import android.view.KeyEvent;
import com.brarevex.ee.modle.bean.EducationStateBean;
import com.brarevex.ee.modle.bean.SetUpAqcsBean;
import com.brarevex.ee.ui.activity.bd.FaceLiveExpandActivity;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// Form for applying for and modifying a blind plate job ticket (job ticket type 8).
public class JobTicketApplyModify8BlindActivity extends JobTicketBaseActivity implements View.OnClickListener, JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView {

    /**
     * Shows the name of the chosen mobile video device; a click opens the wheel built from
     * mVideoNames, and iv_video_num beside it clears the choice through deleteVideoNum.
     */
    @ViewInject(id = R.id.tx_video_num, needClick = true)
    private TextView tx_video_num;

    @ViewInject(id = R.id.iv_video_num, needClick = true)
    private ImageView iv_video_num;

    /**
     * Single-slot certificate photo layout; setImgVideoSelect writes into it when mIndex is
     * negative, while guardian rows use their own layouts kept in list_img_video.
     */
    @ViewInject(id = R.id.img_video_zjz)
    ImgVideoLayout img_video_zjz;
    @ViewInject(id = R.id.ll_root, needClick = true)
    private LinearLayout ll_root;

    /**
     * Base information panel that tv_base opens and closes through hideOrOpenBase.
     */
    @ViewInject(id = R.id.ll_base_container)
    private LinearLayout ll_base;
    /**
     * Holds one inflated row per entry of mWorkUsers; addFireView rebuilds it from scratch, so a
     * row's child index always equals its list index.
     */
    @ViewInject(id = R.id.ll_work_users)
    private LinearLayout ll_fire_users;
    /**
     * Hazard identification photos. When jobTicketIsPhoto is 1 its first slot must be filled for
     * an edit submit, and its upload list is saved as JSON in mBstPhotos.
     */
    @ViewInject(id = R.id.ivl)
    private ImgVideoLayout ivl;

    /**
     * Made visible only when the fence list callback reports zyFlag 1, which also makes a fence
     * required on edit submits.
     */
    @ViewInject(id = R.id.ll_electron_fence)
    private LinearLayout ll_electron_fence;

    /**
     * cb_c and cb_d act as an exclusive pair for the work type; their listeners keep mZyType,
     * mSelectCmb and mSelectDmb in step.
     */
    @ViewInject(id = R.id.cb_c)
    private CheckBox cb_c;

    @ViewInject(id = R.id.cb_d)
    private CheckBox cb_d;

    /**
     * Hidden when the risk point list callback returns nothing, so the area picker is only offered
     * when there are points to choose.
     */
    @ViewInject(id = R.id.ll_work_area)
    private LinearLayout ll_work_area;

    @ViewInject(id = R.id.ll_qtjc_container)
    private LinearLayout ll_qtjc_container;
    @ViewInject(id = R.id.ll_work_user_container)
    private LinearLayout ll_work_user_container;
    @ViewInject(id = R.id.ll_jhr_container)
    private LinearLayout ll_jhr_container;
    @ViewInject(id = R.id.ll_jcsb_container)
    private LinearLayout ll_jcsb_container;

    @ViewInject(id = R.id.ll_education)
    private LinearLayout ll_education;
    @ViewInject(id = R.id.ll_other)
    private LinearLayout ll_other;
    @ViewInject(id = R.id.ll_save_commit)
    private LinearLayout ll_save_commit;
    @ViewInject(id = R.id.tv_base, needClick = true)
    private TextView tv_base;

    @ViewInject(id = R.id.tv_other, needClick = true)
    private TextView tv_other;

    @ViewInject(id = R.id.tv_work_user_title, needClick = true)
    private TextView tv_work_user_title;
    @ViewInject(id = R.id.tv_jhr_title, needClick = true)
    private TextView tv_jhr_title;
    @ViewInject(id = R.id.tv_jcsb_title, needClick = true)
    private TextView tv_jcsb_title;

    @ViewInject(id = R.id.tv_electron_fence, needClick = true)
    private TextView tv_electron_fence;

    /**
     * Risk identification result, capped at 100 characters by inputFilter; its watcher mirrors the
     * length into tv_risk_result_num, and picker results from request 1002 are appended to it.
     */
    @ViewInject(id = R.id.et_risk_result)
    private EditText et_risk_result;

    /**
     * Receives the comma-joined names returned for request 10086 and is sent on submit as
     * acceptConfideUserName.
     */
    @ViewInject(id = R.id.et_accept_jdr)
    private EditText et_accept_jdr;

    /**
     * Review opinion typed by the reviewer; approveUploadData refuses to continue while it is
     * blank, and its watcher updates tv_review_num.
     */
    @ViewInject(id = R.id.et_review_yj)
    private EditText et_review_yj;

    /**
     * Review photo layout wired in initReviewUi; camera results with mImgVideoType 3 fill slot
     * mIvPosition3, and slot 0 is required when jobTicketIsPhoto is 1.
     */
    @ViewInject(id = R.id.il_review_st)
    private ImgVideoLayout il_review_st;

    /**
     * Reviewer signature widget; its listener stores the url of a successful upload in
     * mFinalReviewSignUrl, which approveUploadData requires.
     */
    @ViewInject(id = R.id.cw_review_sign)
    private CommonSignWidget cw_review_sign;

    /**
     * Sets mPassType to 2 before checkInfo; in review mode a not-pass turns isEdit off, so almost
     * all field checks are skipped.
     */
    @ViewInject(id = R.id.tv_not_pass, needClick = true)
    private TextView tv_not_pass;


    /**
     * Sets mPassType to 1 before checkInfo, which in review mode enables both the field checks and
     * the extra review-pass checks.
     */
    @ViewInject(id = R.id.tv_pass, needClick = true)
    private TextView tv_pass;

    /**
     * Save button: checkInfo runs with mOperationType 1, and no fence check happens first.
     */
    @ViewInject(id = R.id.tv_save, needClick = true)
    private TextView tv_save;

    /**
     * Commit button, handled together with tv_confirm: mOperationType 2, then checkFence before
     * checkInfo.
     */
    @ViewInject(id = R.id.tv_commit, needClick = true)
    private TextView tv_commit;

    @ViewInject(id = R.id.tv_risk_result, needClick = true)
    private TextView tv_risk_result;

    /**
     * Work number, capped at 50 characters; a new ticket fills it with a 17-digit timestamp from
     * initAddPage.
     */
    @ViewInject(id = R.id.et_work_num)
    private EditText et_work_num;

    @ViewInject(id = R.id.et_work_unit)
    private EditText et_work_unit;
    @ViewInject(id = R.id.et_work_charge_person)
    private EditText et_work_charge_person;

    /**
     * Approval photos; camera results with mImgVideoType 5 fill slot mIvPosition4, and the whole
     * upload list is always sent as JSON in approvePhoto.
     */
    @ViewInject(id = R.id.iv_approve_photo)
    private ImgVideoLayout iv_approve_photo;


    /**
     * Clear icon for the ticket checker; deleteCheckTicketPeople hides it again and resets the id
     * to 0.
     */
    @ViewInject(id = R.id.iv_check_ticket_people, needClick = true)
    private ImageView iv_check_ticket_people;

    @ViewInject(id = R.id.tv_check_ticket_people, needClick = true)
    private TextView tv_check_ticket_people;

    @ViewInject(id = R.id.tv_approve_is_Photo)
    private TextView tv_approve_is_Photo;

    @ViewInject(id = R.id.iv_edu_user, needClick = true)
    private ImageView iv_edu_user;


    @ViewInject(id = R.id.iv_jdr, needClick = true)
    private ImageView iv_jdr;

    /**
     * Applying unit, an editable field filled from the login user's organName on a new ticket and
     * required for edit submits.
     */
    @ViewInject(id = R.id.tv_apply_work_unit)
    private EditText tv_apply_work_unit;

    @ViewInject(id = R.id.tv_accept_jdr, needClick = true)
    private TextView tv_accept_jdr;

    @ViewInject(id = R.id.tv_edu_user, needClick = true)
    private TextView tv_edu_user;

    /**
     * Applicant signature widget; initView stores a successful upload path in mFinalSignUrl, and
     * review and confirm modes turn signing off.
     */
    @ViewInject(id = R.id.common_sign_widget)
    private CommonSignWidget common_sign_widget;


    /**
     * Slot in iv_approve_photo that the next camera result fills when mImgVideoType is 5; set by
     * launchApproveCamera.
     */
    private int mIvPosition4 = 0;


    /**
     * Opens the single-person picker with isFireUser 9; the returned name is written into et_bzr,
     * and only the name is kept.
     */
    @ViewInject(id = R.id.tv_bzr, needClick = true)
    private TextView tv_bzr;


    /**
     * Required marks that showStart makes visible only in review mode (mActivityType 3), matching
     * the extra checks a review pass makes.
     */
    @ViewInject(id = R.id.iv_start_jdr)
    private ImageView iv_start_jdr;

    @ViewInject(id = R.id.iv_start_check_ticket)
    private ImageView iv_start_check_ticket;

    @ViewInject(id = R.id.iv_start_edu)
    private ImageView iv_start_edu;


    @ViewInject(id = R.id.iv_start_over)
    private ImageView iv_start_over;


    /**
     * Target layout picked in setImgVideoSelect for mImgVideoType 4: img_video_zjz for mIndex -1,
     * otherwise the guardian row at mIndex.
     */
    private ImgVideoLayout zjz_img_video;

    /**
     * Opens the list screen with request 303 and types 107; its single "data" string replaces
     * et_cailiao.
     */
    @ViewInject(id = R.id.tv_cailiao, needClick = true)
    private TextView tv_cailiao;

    @ViewInject(id = R.id.et_cailiao)
    private EditText et_cailiao;
    /**
     * Clear icon for the analysis device, shown only when a device id is present;
     * updateVideoDevice hides it while the device comes from a video device.
     */
    @ViewInject(id = R.id.iv_device, needClick = true)
    private ImageView iv_device;

    @ViewInject(id = R.id.tv_device, needClick = true)
    private TextView tv_device;



    /**
     * Opens the multi-select screen with request 304 and types 108; the picked contents are joined
     * with commas into et_guandao.
     */
    @ViewInject(id = R.id.tv_guandao, needClick = true)
    private TextView tv_guandao;


    @ViewInject(id = R.id.et_guandao)
    private EditText et_guandao;
    @ViewInject(id = R.id.et_bianhao)
    private EditText et_bianhao;
    /**
     * Opens the multi-select screen with request 301 and types 105; the joined result replaces
     * et_guige.
     */
    @ViewInject(id = R.id.tv_guige, needClick = true)
    private TextView tv_guige;


    @ViewInject(id = R.id.et_guige)
    private EditText et_guige;
    @ViewInject(id = R.id.et_wendu)
    private EditText et_wendu;

    @ViewInject(id = R.id.et_yali)
    private EditText et_yali;
    @ViewInject(id = R.id.et_jiezhi)
    private EditText et_jiezhi;

    @ViewInject(id = R.id.et_blind_bh)
    private EditText et_blind_bh;
    /**
     * Opens the multi-select screen with request 300 and types 104; the joined result replaces
     * et_jiezhi.
     */
    @ViewInject(id = R.id.tv_jiezhi, needClick = true)
    private TextView tv_jiezhi;
    
    /**
     * Diagram layout limited to one item by initView; it is filled either by a camera shot
     * (mImgVideoType 2) or by the drawing screen under request 10082, both at slot mIvPosition2.
     */
    @ViewInject(id = R.id.ivl_blind)
    private ImgVideoLayout ivl_blind;


    /**
     * Rows of related tickets, rebuilt from mRelationOtherList by addRelationOtherWorkData, each
     * labelled type-number.
     */
    @ViewInject(id = R.id.ll_relation_other_work)
    private LinearLayout ll_relation_other_work;

    /**
     * Set just before a media picker opens so that setImgVideoSelect, which runs later on the
     * result, knows which layout receives the file; the codes are listed on that method.
     */
    private int mImgVideoType;

    /**
     * Switches the screen to review mode: hides save and commit, shows the review block and wires
     * the review photo and signature widgets. When the page acts for the logged-in user (isMe 0)
     * the signature stored under the "psd" key becomes the starting review signature; otherwise
     * mFinalReviewSignUrl keeps its current value.
     */
    private void initReviewUi(){

        ll_save_commit.setVisibility(View.GONE);
        ll_review.setVisibility(View.VISIBLE);
        fl_review_layout.setVisibility(View.VISIBLE);

        il_review_st.setLocalPick(mActivity, "审核视图",(position) -> openReviewCamera(position),(url)-> previewReviewGallery(url));
        if (isMe == 0) {
            mFinalReviewSignUrl = SPUtil.getString("psd");
        }

        cw_review_sign.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "审核人签字", mFinalReviewSignUrl));
        cw_review_sign.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String filePath) {
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean isSuccess, String uurl) {
                // Stores the url a successful upload hands back and closes the dialog opened in
                // onOriginalSignFile.
                if (isSuccess && !TextUtils.isEmpty(uurl)) {
                    mFinalReviewSignUrl = uurl;
                }
                loadingDialog.dismiss();
            }
        });

    }

    /**
     * 设置默认时间
     */
    private void initStartEndTime(){
        // Builds today's date as yyyy-MM-dd with zero-padded month and day, e.g. month 3 and day 7
        // give "-03-07", and uses it for both startDate and endDate.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added to get the calendar month.
        int month = calendar.get(Calendar.MONTH) + 1;
        String str_month = month < 10 ? "0" + month : "" + month;
        int day = calendar.get(Calendar.DATE);
        String str_day = day < 10 ? "0" + day : "" + day;
        startDate = endDate = year + "-" + str_month + "-" + str_day;
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // The condition holds only for hour 22 or 23; both times then become 22:00:00. Otherwise
        // both take the next whole hour, e.g. hour 9 gives 10:00:00 and hour 21 gives 22:00:00.
        if (hour + 1 > 23 || hour + 2 > 23) {
            //结束时间是23则开始时间设置为22
            startHms = "22:00:00";
            endHms = "22:00:00";
        } else {
            String hour1 = (hour + 1) + "";//开始时间是当前时间加1小时
            hour1 = hour1.length() == 1 ? "0" + hour1 : hour1;
            startHms = hour1 + ":00:00";
            endHms = hour1 + ":00:00";
        }
    }


    /**
     * Attaches a LengthFilter, which shows a toast when its cap is hit, to each free-text field,
     * and adds length counters to three of them. Caps are 50 for the work number, temperature,
     * pressure, material, plate numbers and editor, 100 for pipeline, medium, work unit, charge
     * person and risk result, and 500 for the spec field.
     */
    private void inputFilter(){
        et_work_num.setFilters(new InputFilter[]{new LengthFilter(50, () -> com.brarevex.ee.utils.debug.DebugUtil.toast("限制50个字~"))});//作业证编号

        et_guandao.setFilters(new InputFilter[]{new LengthFilter(100, () -> com.brarevex.ee.utils.debug.DebugUtil.toast("限制100个字~"))});//盲板所在管道

        et_jiezhi.setFilters(new InputFilter[]{new LengthFilter(100, () -> com.brarevex.ee.utils.debug.DebugUtil.toast("限制100个字~"))});

        et_wendu.setFilters(new InputFilter[]{new LengthFilter(50, () -> com.brarevex.ee.utils.debug.DebugUtil.toast("限制50个字~"))});

        et_yali.setFilters(new InputFilter[]{new LengthFilter(50, () -> com.brarevex.ee.utils.debug.DebugUtil.toast("限制50个字~"))});

        et_cailiao.setFilters(new InputFilter[]{new LengthFilter(50, () -> com.brarevex.ee.utils.debug.DebugUtil.toast("限制50个字~"))});

        et_guige.setFilters(new InputFilter[]{new LengthFilter(500, () -> com.brarevex.ee.utils.debug.DebugUtil.toast("限制500个字~"))});//规格、尺寸、介质

        et_bianhao.setFilters(new InputFilter[]{new LengthFilter(50, () -> com.brarevex.ee.utils.debug.DebugUtil.toast("限制50个字~"))});//编号

        et_bzr.setFilters(new InputFilter[]{new LengthFilter(50, () -> com.brarevex.ee.utils.debug.DebugUtil.toast("限制50个字~"))});//编制人

        et_blind_bh.setFilters(new InputFilter[]{new LengthFilter(50, () -> com.brarevex.ee.utils.debug.DebugUtil.toast("限制50个字~"))});//盲板编号

        et_work_unit.setFilters(new InputFilter[]{new LengthFilter(100, () -> com.brarevex.ee.utils.debug.DebugUtil.toast("限制100个字~"))});//作业单位

        et_work_charge_person.setFilters(new InputFilter[]{new LengthFilter(100, () -> com.brarevex.ee.utils.debug.DebugUtil.toast("限制100个字~"))});//作业负责人

        et_risk_result.setFilters(new InputFilter[]{new LengthFilter(100, () -> com.brarevex.ee.utils.debug.DebugUtil.toast("限制100个字~"))});//风险评价结果

        // Counts characters into tv_risk_result_num and warns once the length reaches 100. Text
        // made only of spaces counts as blank for isNoneBlank, so the counter shows 0 even though
        // the field is not empty.
        et_risk_result.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isNoneBlank(editable)) {
                    String content = editable.toString();
                    tv_risk_result_num.setText(content.length() + "");
                    if (content.length() >= 100) {
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                } else {
                    tv_risk_result_num.setText("0");
                }
            }
        });

        // Same counter scheme for the work unit, showing the length in tv_work_unit_num and
        // warning at 100 characters.
        et_work_unit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isNoneBlank(editable)) {
                    String content = editable.toString();
                    tv_work_unit_num.setText(content.length() + "");
                    if (content.length() >= 100) {
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                } else {
                    tv_work_unit_num.setText("0");
                }
            }
        });

        // No length filter is attached to et_review_yj here, so reaching 500 characters only shows
        // the warning toast while the counter keeps growing.
        et_review_yj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isNoneBlank(editable)) {
                    String content = editable.toString();
                    tv_review_num.setText(content.length() + "");
                    if (content.length() >= 500) {
                        DebugUtil.toast("输入长度超过限制500字内");
                    }
                } else {
                    tv_review_num.setText("0");
                }
            }
        });
    }

    private void onPhotoDrawRequest(int index){
        selectPhotoOrDraw(index);
    }

    /**
     * Remembers which multi-person safety-measure row was tapped and opens the person picker with
     * request 10081; getAqcsPeopleData then replaces that row's checker.
     */
    private void onAqcsPeopleClick(int position ,View v){
        mClickAqcsPeopleIndex = position;
        getSubCompany(10081);
    }


    /**
     * Measure numbers can only be assigned after the row has a checker, so an empty name stops
     * here; the tapped row index is reused by getAqcsNumberData when request 10080 returns.
     */
    private void onAqcsNumberClick(TextView textView, int position, String checkUserName, int userId, View holder){
        String checkedUserByAll = textView.getText().toString();
        if (TextUtils.isEmpty(checkedUserByAll)) {
            DebugUtil.toast("请先选择人员");
            return;
        }
        mClickAqcsPeopleIndex = position;
        selectAqcsNumber(checkUserName, userId, 10080);
    }


    /**
     * Camera-only picker that allows no videos; the shot comes back through setImgVideoSelect as
     * type 3 into slot mIvPosition3 of il_review_st.
     */
    private void openReviewCamera(int index){
        mIvPosition3 = index;
        mImgVideoType = 3;
        me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
        // 设置数据选择器类型
        builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
        builder.withMaxVideoSelectable(0);
        builder.build().show();
    }


    /**
     * Parallel lists filled by onVideoEquipmentInfoReturned: position i in mVideoNames, which the
     * wheel shows, maps to position i in mVideoEquipments and in list_spjc.
     */
    private List<String> mVideoEquipments;
    private List<String> mVideoNames;
    /**
     * Read from the loaded ticket; when 1, a review pass needs at least two acceptance people.
     */
    private int isOpenManyAccept;

    /**
     * Guardian row whose certificate layout receives the next type-4 media result; -1 selects the
     * single img_video_zjz instead.
     */
    private int mIndex;




    /**
     * Company list from getSubEnterprisesAll, handed to the multi-person picker used for approvers
     * and the acceptance disclosure names.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;

    private SelectAqcsPresenter selectAqcsPresenter;


    /**
     * Education approver id; 0 means none chosen, and checkInfo then submits mUserId in its place.
     */
    private int mEduCheckId;
    /**
     * Labels for the analysis device wheel, one per non-null device and index-aligned with
     * list_device.
     */
    private  List<String> mListDevice;


    private List<SearchUserBarbarismRecord.ListBean> ccUsers;

    /**
     * 0 when the page acts for the logged-in user, 1 when init switched mUserId to the approver
     * passed in; only 0 loads the stored signature defaults.
     */
    private int isMe;
    private final static int JOB_TICKET_TYPE = 8;
    /**
     * Work charge person id from the loaded ticket or request 1006; checkInfo requires the
     * approval row named 作业负责人 to contain this id.
     */
    private int jobUserId;


    /**
     * Stored face state read in init; a non-zero value together with type 0 routes submits through
     * face verification, and value 2 picks the detect screen over the face home screen.
     */
    private int mFaceState;
    /**
     * Ticket checker id; 0 means unset and is replaced by mUserId on submit.
     */
    private int mCheckTicketPeopleId;


    //定位
    private ArrayList<FMMapCoord> mPoints = new ArrayList<>();


    /**
     * Same value as the literal 2003 passed to JobTicketAqCsActivity and checked in
     * onActivityResult, where it reloads the safety-measure approvals.
     */
    private static final int CODE_AQ_CS_REQUEST = 2003;
    private String acceptConfideUserName;
    private int approvalUserId;
    private String approvalUserName;
    /**
     * Scratch values for building a SelectAqcsViewBean in getAqcsNumberData and getAqcsPeopleData;
     * getAqcsNumberData resets all three to empty strings after use.
     */
    private String aqcsNumber;
    /**
     * Origin of the current guardian tag check: 0 from tapping the work place, which opens the map
     * on success, and 1 from commit, which continues into checkInfo.
     */
    private int checkGuardianType;
    private String checkUserId;
    private String checkUserName;
    /**
     * End date and time halves, kept as yyyy-MM-dd and HH:mm:ss so setYmd and setTime can split
     * them back into numbers.
     */
    private String endDate;
    private String endHms;
    @ViewInject(id = R.id.et_bzr)
    private EditText et_bzr;
    /**
     * Fence id and name chosen in selectFence2 or loaded from the ticket; a blank name blocks an
     * edit submit only when zyFlag is 1.
     */
    private int fenceId;
    private String fenceName;

	@Override
	protected void bindMvp() {
		// entryType becomes the page mode, userId and userName name an approver that init may act
		// as, and type is tested later to decide on face verification.
		Intent intent = getIntent();
		if (intent != null) {
			mActivityType = intent.getIntExtra("entryType", 0);
			mWorkId = intent.getStringExtra("workId");
			approvalUserId = intent.getIntExtra("userId", 0);
			approvalUserName = intent.getStringExtra("userName");
			type = intent.getIntExtra("type", 0);
		}
		// Both presenters report back to this activity through the two view interfaces it
		// implements.
		mPresenter = new JobTicketApplyModifyPresenter(this);
		selectAqcsPresenter = new SelectAqcsPresenter(this);
	}

	@Override
	public void checkError(String msg) {
		// Shared error path for the guardian tag check started in checkXcjhPeopleList, closing its
		// loading dialog.
		loadingDialog.dismiss();
		DebugUtil.toast(msg);
	}

	/**
	 * Fills the form from a loaded ticket with the values checkInfo later reads back: ids, work
	 * type, pipe and plate details, times, photo layouts, signature, map points, risk area and
	 * fence. It keeps the bean in mLoadedBean so the later safety-measure configuration callback
	 * can rebuild rows, then continues with the role data in showModifyOtherData.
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
		mZyType = data.getZyType();
		// Each checkbox is ticked only on an exact match with one of the two work type strings,
		// and mZyType keeps the loaded text either way.
		mSelectDmb = "堵盲板".equals(mZyType);
		cb_d.setChecked(mSelectDmb);
		mSelectCmb = "抽盲板".equals(mZyType);
		cb_c.setChecked(mSelectCmb);
		et_guandao.setText(data.content);
		et_jiezhi.setText(data.mediumName);
		et_wendu.setText(data.temperature);
		et_yali.setText(data.pressure);
		et_cailiao.setText(data.blindPlateMate);
		et_guige.setText(data.spec);
		et_bianhao.setText(data.numbers);
		et_blind_bh.setText(data.getPicNum());
		et_bzr.setText(data.getBzPerson());
		String projectCounterpart = StringUtil.empty(data.getProjectCounterpart());
		// The clear icon only appears when a counterpart name exists; the text is written in both
		// cases.
		if(!TextUtils.isEmpty(projectCounterpart)){
			iv_project_docking.setVisibility(View.VISIBLE);
		}
		tv_project_docking.setText(projectCounterpart);
		et_risk_result.setText(data.getRiskAssessment());

		String startTime = data.startTime;
		String endTime = data.endTime;
		// If either time is missing both get defaults first; a time that is present then overrides
		// its own half, so a ticket with only a start time keeps the default end.
		if(TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)){
			initStartEndTime();
		}

		if (!TextUtils.isEmpty(startTime)) {
			tv_start_time.setText(startTime);
			// Stored times look like "yyyy-MM-dd HH:mm:ss"; the part before the space feeds the
			// calendar and the part after feeds the time wheel, and a value without a space leaves
			// the defaults in place.
			String[] split = startTime.split(" ");
			if (split.length > 1) {
				startDate = split[0];
				startHms = split[1];
			}
		}
		if (!TextUtils.isEmpty(endTime)) {
			tv_end_time.setText(endTime);
			String[] split = endTime.split(" ");
			if (split.length > 1) {
				endDate = split[0];
				endHms = split[1];
			}
		}
		// Photo fields arrive as JSON arrays of urls; getNetImg turns them into lists, or an empty
		// list when the text is not an array.
		mBstPhotos = data.getDangerIdentPic();
		ivl.setLocalPickWithUrls(mActivity, 200, null, getNetImg(mBstPhotos), position -> launchCameraPicker(position),
				url -> previewIvlImage(url));
		iv_approve_photo.setLocalPickWithUrls(mActivity, 200, null, getNetImg(data.approvePhoto), position -> launchApproveCamera(position),
				url -> previewApprovePhoto(url));
		mZyjtPhotos = data.picture;

		ivl_blind.setLocalPickWithUrls(mActivity, 200, null, getNetImg(mZyjtPhotos), position -> selectPhotoOrDraw(position),
				url -> previewBlindGallery(url));
		setModifyReviewer(data);
		setOtherZyData(data);

		et_work_unit.setText(data.zyDept);
		et_work_charge_person.setText(data.getJobUserName());
		jobUserId = data.jobUserId;
		List<SpecialOperatingVosRecord.ListBean> tZyOpers = data.tZyOpers;
		// mWorkUsers is replaced and redrawn only when the ticket carries at least one worker.
		if (CollectionUtil.notEmpty(tZyOpers)) {
			mWorkUsers = tZyOpers;
			addFireView();
		}
		// The stored sign field is converted to a url string; only a non-empty result reconfigures
		// the signature widget.
		mFinalSignUrl = WorkUtil.getSignToSting(data.applySign);
		if (!TextUtils.isEmpty(mFinalSignUrl)) {
			common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "申请人签字", mFinalSignUrl));
		}

		// Review (3) and confirm (4) keep the stored apply time; other modes show the current
		// time, which is then sent back as the apply time.
		if (mActivityType == 3 || mActivityType == 4) {
			tv_work_apply_time.setText(data.getApplyTime());
		} else {
			tv_work_apply_time.setText(TimeUtils.millisecond2String(System.currentTimeMillis()));
		}

		mLoadedBean = data;
		showModifyOtherData(data);

		// points holds the JSON of the drawn fence polygon; only when it decodes to a non-empty
		// list does the place show as drawn and the warning row appear.
		points = StringUtil.empty(data.points);
		mPoints = GsonUtil.getGson().fromJson(points, new TypeToken<ArrayList<FMMapCoord>>() {
		}.getType());
		if (CollectionUtil.notEmpty(mPoints)) {
			tv_work_place.setText("已绘制");
			groupId = data.groupId;
			ll_early_warning_time.setVisibility(View.VISIBLE);
			// A stored outDuration of 0 leaves the warning label blank, which checkFence treats as
			// no threshold chosen.
			if(data.outDuration != 0){
				tv_early_warning_time.setText(data.outDuration + "分钟");
			}
		}

		riskPointId = data.riskPointId;
		posType = StringUtil.empty(data.posType);
		String riskPointArea = data.riskPointArea;
		String riskPointName = data.riskPointName;

		// The area label becomes "area-name" when both parts exist or just the name when the area
		// is empty; without a name the label and its clear icon stay as they were.
		if(TextUtils.isEmpty(riskPointArea) && !TextUtils.isEmpty(riskPointName)){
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
	 * Decodes the JSON copy list and redraws its rows; ccUsers is replaced only by a non-empty
	 * list.
	 */
	private void showModifyCcData(FireParamBean data) {
		if (!TextUtils.isEmpty(data.copyInformation)) {
			List<SearchUserBarbarismRecord.ListBean> list = GsonUtil.getGson().fromJson(data.copyInformation, new TypeToken<List<SearchUserBarbarismRecord.ListBean>>() {
			}.getType());
			if (CollectionUtil.notEmpty(list)) {
				this.ccUsers = list;
				addCCView();
			}
		}
	}

	/**
	 * Decodes acceptance people stored as id and name pairs, converts each non-null one to a
	 * ListBean and appends it to mCheckPeopleList, so each call adds the decoded entries to what
	 * is already there.
	 */
	private void showModifyCheckPeople(FireParamBean data) {
		String checkUserStr = data.getCheckUserStr();
		if (TextUtils.isEmpty(checkUserStr)) return;
		List<JobTicketBean.User> list = GsonUtil.getGson().fromJson(checkUserStr, new TypeToken<List<JobTicketBean.User>>() {
		}.getType());
		if (CollectionUtil.notEmpty(list)) {
			for (JobTicketBean.User user : list) {
				if (null != user) {
					SearchUserBarbarismRecord.ListBean bean = new SearchUserBarbarismRecord.ListBean();
					bean.setUserId(user.getId());
					bean.setUserName(user.getName());
					mCheckPeopleList.add(bean);
				}
			}
			if (CollectionUtil.notEmpty(mCheckPeopleList)) {
				addCheckPeopleData();
			}
		}
	}

	/**
	 * Fills the role section: approvals, analysis device, safety measures, guardians, the four
	 * single-person roles, acceptance people, copy list and video device. Each id passes through
	 * transformInteger so a null becomes 0, and each clear icon follows whether its name is empty.
	 */
	private void showModifyOtherData(FireParamBean data) {
		showModifyApproveData(data);

		devIdCard = StringUtil.empty(data.devIdCard);
		tv_device.setText(devIdCard);
		iv_device.setVisibility(TextUtils.isEmpty(data.devIdCard) ? View.GONE : View.VISIBLE);

		// The multi-person layout depends on isOpenMultiplePeople; if the configuration answer
		// comes after this, onGetSetUpAqcsSuccess redraws from mLoadedBean.
		if (isOpenMultiplePeople == 1) {
			showModifyMultipleAqcs(data);
		} else {
			showModifyAqcs(data);
		}

		showModifyXcjh(data);

		// 教育负责人
		mEduCheckId = transformInteger(data.getEduApproveUserId());
		String eduApproveUserName = data.getEduApproveUserName();
		tv_edu_user.setText(StringUtil.empty(eduApproveUserName));
		iv_edu_user.setVisibility(TextUtils.isEmpty(eduApproveUserName) ? View.GONE : View.VISIBLE);
		mCheckTicketPeopleId = data.getCheckTicketPersion();
		String checkTicketPersonName = data.getCheckTicketPersionName();
		tv_check_ticket_people.setText(StringUtil.empty(checkTicketPersonName));
		iv_check_ticket_people.setVisibility(TextUtils.isEmpty(checkTicketPersonName) ? View.GONE : View.VISIBLE);
		// 交底人
		mJdrId = transformInteger(data.getConfideUserId());
		String confideUserName = data.getConfideUserName();
		tv_jdr.setText(StringUtil.empty(confideUserName));
		iv_jdr.setVisibility(TextUtils.isEmpty(confideUserName) ? View.GONE : View.VISIBLE);
		// 完工会签人
		mOverId = transformInteger(data.getFinishUserId());
		String finishUserName = data.getFinishUserName();
		tv_over.setText(StringUtil.empty(finishUserName));
		iv_over.setVisibility(TextUtils.isEmpty(finishUserName) ? View.GONE : View.VISIBLE);
		showModifyCheckPeople(data);
		showModifyCcData(data);
		// 视频点位
		mVideoDeviceNo = data.getVideoDeviceNo();
		String videoName = data.getVname();
		tx_video_num.setText(StringUtil.empty(videoName));
		iv_video_num.setVisibility(TextUtils.isEmpty(videoName) ? View.GONE : View.VISIBLE);

	}

	/**
	 * Converts each non-null guardian to a ListBean with both id and userId set to the user id,
	 * plus cert number and photo, appends it to mXcjhPeopleList and redraws the rows.
	 */
	private void showModifyXcjh(FireParamBean data) {
		List<JobTicketXcjBean> currentGuardianList = data.getCurrentGuardianList();
		if (CollectionUtil.notEmpty(currentGuardianList)) {
			for (JobTicketXcjBean bean : currentGuardianList) {
				if (null != bean) {
					SearchUserBarbarismRecord.ListBean listBean = new SearchUserBarbarismRecord.ListBean();
					listBean.id = bean.getUserId();
					listBean.setUserId(bean.getUserId());
					listBean.setUserName(bean.getUserName());
					listBean.certNum = bean.getCertNo();
					listBean.certPic = bean.getCertPhoto();
					mXcjhPeopleList.add(listBean);
				}
			}
			if (CollectionUtil.notEmpty(mXcjhPeopleList)) {
				addXcjhPeopleData();
			}
		}
	}

	/**
	 * Decodes the single-list safety-measure checkers from id and name pairs, appends them to
	 * mAqcsPeopleList and redraws.
	 */
	private void showModifyAqcs(FireParamBean data) {
		String secuMeasStr = data.getSecuMeasStr();
		if (TextUtils.isEmpty(secuMeasStr)) return;
		List<JobTicketBean.User> list = GsonUtil.getGson().fromJson(secuMeasStr, new TypeToken<List<JobTicketBean.User>>() {
		}.getType());
		if (CollectionUtil.notEmpty(list)) {
			for (int i = 0; i < list.size(); i++) {
				JobTicketBean.User user = list.get(i);
				if (null != user) {
					SearchUserBarbarismRecord.ListBean bean = new SearchUserBarbarismRecord.ListBean();
					bean.setUserId(user.getId());
					bean.setUserName(user.getName());
					mAqcsPeopleList.add(bean);
				}
			}
			if (CollectionUtil.notEmpty(mAqcsPeopleList)) {
				addAqcsPeopleData();
			}
		}
	}

	/**
	 * list_aqcs_data, every measure with its assigned checker, comes from the ticket and is
	 * fetched again for the enterprise when missing. list_aqcs_view, one row per checker with its
	 * measure numbers, is decoded from secuMeasUserStr, and with no string the rows are left
	 * untouched.
	 */
	private void showModifyMultipleAqcs(FireParamBean data) {
		String secuMeasUserStr = data.secuMeasUserStr;

		list_aqcs_data = data.secuMeasNewList;
		if(CollectionUtil.isEmpty(list_aqcs_data)){
			getAqcsListData();
		}

		if (TextUtils.isEmpty(secuMeasUserStr)) return;

		list_aqcs_view = GsonUtil.getGson().fromJson(secuMeasUserStr, new TypeToken<ArrayList<SelectAqcsViewBean>>() {}.getType());
		addAqcsView();
	}

	/**
	 * The marks show in review mode because a review pass checks safety measures, guardians,
	 * ticket checker, disclosure, finish, acceptance and education roles.
	 */
	private void showStart() {
		// 必填项的红点标记
		if (mActivityType == 3) {
			iv_start_aqcs.setVisibility(View.VISIBLE);
			iv_start_xcjh.setVisibility(View.VISIBLE);
			iv_start_check_ticket.setVisibility(View.VISIBLE);
			iv_start_jdr.setVisibility(View.VISIBLE);
			iv_start_over.setVisibility(View.VISIBLE);
			iv_start_check_people.setVisibility(View.VISIBLE);
			iv_start_edu.setVisibility(View.VISIBLE);
		} else {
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
	 * Launches this screen with the extras bindMvp reads back; entryType 1 creates, 3 reviews, 4
	 * confirms and any other value edits a loaded ticket.
	 */
	public static void start(Context context, int entryType, String workId, int userId, String userName, int type) {
		Intent intent = new Intent(context, JobTicketApplyModify8BlindActivity.class);
		intent.putExtra("entryType", entryType);
		intent.putExtra("workId", workId);
		intent.putExtra("userId", userId);
		intent.putExtra("userName", userName);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	/**
	 * Treats a photo list as empty unless it has exactly three slots with at least one filled,
	 * e.g. ["", "a", ""] is not empty while a two-element list always counts as empty. Callers use
	 * it to keep the previously stored JSON when nothing usable was picked.
	 */
	private boolean stringListIsEmpty(ArrayList<String> list) {
		if (CollectionUtil.isEmpty(list)) return true;
		if (list.size() != 3) return true;
		for (int i = 0; i < list.size(); i++) {
			if (!TextUtils.isEmpty(list.get(i))) return false;
		}
		return true;
	}

	/**
	 * All single-person role picks share request 100, and selectDataByJobTicketUserActivity tells
	 * them apart by isFireUser, so that field must be set before this call.
	 */
	private void toConfirmOrLookUser(int isMultiple) {
		Intent intent = new Intent(mContext, PeopleChoseSingleActivity.class);
		intent.putExtra("type", isMultiple);
		startActivityForResult(intent, 100);
		IntentUtil.startAnim(mActivity);
	}

	/**
	 * The special-worker screen answers request 101 with result code 102, which onActivityResult
	 * passes to addWorkUserInfo.
	 */
	private void toFireLookUser() {
		Intent intent = new Intent(mContext, JobTicketSpecialUserActivity.class);
		startActivityForResult(intent, 101);
		IntentUtil.startAnim(mActivity);
	}

	/**
	 * The caller's position serves as the request code for the people screen of the given sub
	 * enterprise.
	 */
	private void toOrgList(int position, SubEnterpriseRecord.ObjectBean bean) {
		Intent intent = new Intent(mContext, GetDynamicUpLoadUserActivity.class);
		intent.putExtra("enterpriseId", "" + bean.subEnterId);
		intent.putExtra("enterpriseName", bean.subEnterName);
		startActivityForResult(intent, position);
		IntentUtil.startAnim(mActivity);
	}

	/**
	 * Request 141 returns an organization whose organName replaces et_work_unit.
	 */
	private void toOrgList2() {
		Intent intent = new Intent(mContext, OrgListDangerActivity.class);
		intent.putExtra("enterpriseId", "" + mEnterpriseId);
		intent.putExtra("enterpriseName", mEnterpriseName);
		startActivityForResult(intent, 141);
		IntentUtil.startAnim(mActivity);
	}

	/**
	 * Maps a null id to 0, the value the rest of the screen treats as unset.
	 */
	private int transformInteger(Integer status){
		return status == null ? 0 : status;
	}

	/**
	 * The list drops the entry and every row is rebuilt, so the remaining rows get fresh indexes.
	 */
	private void removeCheckPeople(int position, View v) {
		mCheckPeopleList.remove(position);
		addCheckPeopleData();
	}

	/**
	 * Checking pull unchecks plug, whose own listener then runs; unchecking clears mZyType only
	 * when plug is off too. E.g. switching from plug to pull: mSelectCmb becomes true and mZyType
	 * "抽盲板", then the plug listener sets mSelectDmb false and leaves mZyType alone because
	 * mSelectCmb is true.
	 */
	private void onCmbCheckChanged(CompoundButton buttonView, boolean isChecked) {
		mSelectCmb = isChecked;
		if (isChecked) {
			mZyType = "抽盲板";
			cb_d.setChecked(false);
		} else if (!mSelectDmb) {
			mZyType = "";
		}
	}

	/**
	 * isFireUser 55 makes the result replace the entry at mClickCheckPeopleIndex instead of
	 * appending as 5 does.
	 */
	private void chooseCheckPeople(int position, View v) {
		mClickCheckPeopleIndex = position;
		isFireUser = 55;
		toConfirmOrLookUser(2);
	}

	/**
	 * The row is removed from both the list and the container, then addFireView rebuilds every row
	 * so the delete handlers capture current indexes.
	 */
	private void removeFireUser(int position, View v) {
		mWorkUsers.remove(position);
		ll_fire_users.removeViewAt(position);
		addFireView();
	}
    /**
     * Last wheel position used for the fence picker, so reopening starts where the user left it;
     * also the index into fenceList.
     */
    private int fencePosition;
    @ViewInject(id = R.id.fl_review_layout)
    private FrameLayout fl_review_layout;
    /**
     * Map group id received with the drawn points and sent back on submit and to the drawing
     * screen.
     */
    private int groupId;
    /**
     * Assigned nowhere in the shown code.
     */
    private String guardianPhoto;
    /**
     * Education process flag from onGetEducationStateSuccess; 1 shows the education section and
     * makes an education approver required on a review pass.
     */
    private int isEducationState;
    /**
     * Role code for the next result of request 100, and 0 for worker additions: 2 ticket checker,
     * 3 disclosure person, 4 finish person, 5 adds and 55 replaces an acceptance person, 6 and 66
     * approver paths, 8 education approver, 9 editor.
     */
    private int isFireUser;

    /**
     * Single dispatcher for every injected view marked needClick. Pickers started here report back
     * through onActivityResult under the request code passed, so a code changed here must change
     * in its branch there too.
     */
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
            // Clearing the area also resets riskPointId to 0 and posType to null, which are the
            // values submitted.
            case R.id.iv_work_area:
                iv_work_area.setVisibility(View.GONE);
                tv_work_area.setText("");
                riskPointId = 0;
                posType = null;
                break;
            case R.id.ll_root:
                KeyBoardUtil.dismissSoftKeyboard(mActivity);
                break;
            // Multi-person picker under 10086; the chosen names are joined into et_accept_jdr.
            case R.id.tv_accept_jdr:
                selectApproveUser(10086);
                break;
            case R.id.tv_add_approve:
                addApprovePeople();
                break;
            case R.id.tv_add_aqcs:
                // With multi-person measures a new blank row is added locally; otherwise the
                // single-person picker opens with 1008 to append a checker.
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
                // isFireUser 0 is what lets addWorkUserInfo accept the worker that comes back.
                isFireUser = 0;
                toFireLookUser();
                break;
            case R.id.tv_add_fire_user_2:
                // Outsourced worker screen for this enterprise; it answers request 101 like the
                // special-worker screen.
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
                // getJhrData saves the typed cert numbers and photos into mXcjhPeopleList first,
                // because adding a guardian rebuilds the rows from that list.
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
                // Material uses the single-choice list screen, unlike pipeline, medium and spec,
                // which use the multi-select screen.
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
                // set before checkFence so the check runs with this choice.
                mOperationType = 2;
                checkFence();
                break;
            case R.id.tv_device:
                selectDevice();
                break;
            case R.id.tv_early_warning_time:
                // The chosen label is only stored in tv_early_warning_time; checkInfo parses the
                // minutes from it.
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
                // A save outside review mode turns isEdit off in checkInfo, so it submits whatever
                // is filled.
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
                // In confirm mode the charge person is fixed, so the picker never opens.
                if (mActivityType == 4) {
                    DebugUtil.toast("不能修改作业负责人");
                    return;
                }
                getSubCompany(1006);
                break;
            case R.id.tv_work_place:
                // Starts the guardian tag check with checkGuardianType 0; only after it passes
                // does the map drawing screen open.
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
        if(TextUtils.equals("2",type)){
            mApproveBeans.remove(position);
            mJobTicketApproveAdapter.notifyDataSetChanged();
        }else{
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
        // Pairs with the register call in initView so the bus holds no reference after the screen
        // closes.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // After face verification succeeds, resume the pending save or approval submit
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainBus.RefreshEvent refreshEvent) {
        if (refreshEvent != null){
            String className = refreshEvent.className;
            if (TextUtils.equals(FaceLiveExpandActivity.class.getSimpleName(),className)
                    ||TextUtils.equals(FaceDetectExpandActivity.class.getSimpleName(),className)){
                // type 1 resumes the ticket submit with mParamBean and type 2 the approval update
                // with mUpdateApproveBean; these are the numbers passed to requestPermission by
                // submitOrRequestPermission and submitApproveUpdate.
                if(refreshEvent.type==1){
                    loadingDialog.show();
                    if (mActivityType == 4) {
                        mPresenter.confirmModifyJobTicket(mParamBean);
                    } else {
                        mPresenter.addOrModifyJobTicket(mParamBean);
                    }
                }else if(refreshEvent.type==2){
                    loadingDialog.show();
                    mPresenter.jobTicketUpdateApprove(mUpdateApproveBean);
                }
            }
        }
    }

    @Override
    public void onVideoEquipmentInfoReturned(List<VideoEquipmentInfoResponse.ObjectBean> list_spjc) {
        // list_spjc keeps null entries, and each null still adds an empty string to both lists, so
        // all three stay index-aligned for updateVideoDevice.
        this.list_spjc = list_spjc;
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
        // list_device is replaced with a fresh list, while mListDevice is appended to without
        // clearing.
        this.list_device = new ArrayList<>();
        // Null devices are skipped in both lists, so a position in mListDevice matches
        // list_device. Each label is id then name, e.g. "12" and "Pump" give "12-Pump".
        for (FxDeviceBean.ObjectBean fxDeviceBean:list_device){
            if(fxDeviceBean!=null){
                this.list_device.add(fxDeviceBean);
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
            // picker. The measure list is preloaded only when mActivityType is 1; in other modes a
            // ticket already shown gets its multi-person rows.
            isOpenMultiplePeople = objectBean.getIsOpenSecuMeasUser();
            if (isOpenMultiplePeople == 1 && mActivityType == 1) {
                getAqcsListData();
            } else if (isOpenMultiplePeople == 1 && mLoadedBean != null) {
                mAqcsPeopleList.clear();
                ll_aqcs.removeAllViews();
                showModifyMultipleAqcs(mLoadedBean);
            }
        }
    }

    @Override
    public void onGetAqcsDataSuccess(ArrayList<SelectAqcsResultBean> aqcsList) {
        // An empty answer leaves the previous list_aqcs_data in place.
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
        // Builds wheel labels in the same order as pointList so selectRiskPoint can index
        // pointList with the wheel position; a label is "area-name", or just the name when the
        // area is empty.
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
        // zyFlag 1 shows the fence row; names go into list_select_fence in fenceList order so
        // selectFence2 can index fenceList.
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
        // Chooses the white theme and the blind plate layout, whose view ids the ViewInject fields
        // bind to.
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_job_ticket_apply_modify_blind;
    }

    @Override
    public void onGetEducationStateError(String errorMessage) {
        DebugUtil.toast(errorMessage);
    }

    @Override
    public void onGetEducationStateSuccess(EducationStateBean.ObjectBean objectBean) {
        // 1 shows the education section and makes an education approver required on a review pass.
        isEducationState = objectBean.getIsExistZyEduProcess();
        ll_education.setVisibility(isEducationState == 1?View.VISIBLE : View.GONE);
    }
    /**
     * 1 while the analysis device was filled from the chosen video device's qitiNo; the device
     * picker is then disabled and clearing the video also clears the device.
     */
    private int isQitiNo;
    /**
     * Loaded with the safety-measure view and passed to JobTicketAqCsActivity for each item
     * opened.
     */
    private int isTwoSign;
    @ViewInject(id = R.id.iv_over, needClick = true)
    private ImageView iv_over;
    @ViewInject(id = R.id.iv_project_docking, needClick = true)
    private ImageView iv_project_docking;
    @ViewInject(id = R.id.iv_start_aqcs)
    private ImageView iv_start_aqcs;
    @ViewInject(id = R.id.iv_start_check_people)
    private ImageView iv_start_check_people;
    @ViewInject(id = R.id.iv_start_xcjh)
    private ImageView iv_start_xcjh;
    @ViewInject(id = R.id.iv_work_area, needClick = true)
    private ImageView iv_work_area;
    /**
     * Read in init; when 1, the photo captions get a star and the first identification photo and
     * the first review photo become required.
     */
    private int jobTicketIsPhoto;
    private List<FxDeviceBean.ObjectBean> list_device;
    @ViewInject(id = R.id.ll_analysis)
    private LinearLayout ll_analysis;
    @ViewInject(id = R.id.ll_approve_people)
    private LinearLayout ll_approve_people;
    @ViewInject(id = R.id.ll_aqcs)
    private LinearLayout ll_aqcs;
    @ViewInject(id = R.id.ll_cc_users)
    private LinearLayout ll_cc_users;
    @ViewInject(id = R.id.ll_check_people)
    private LinearLayout ll_check_people;
    @ViewInject(id = R.id.ll_confirm)
    private LinearLayout ll_confirm;
    @ViewInject(id = R.id.ll_early_warning_time)
    LinearLayout ll_early_warning_time;
    @ViewInject(id = R.id.ll_review)
    private LinearLayout ll_review;
    @ViewInject(id = R.id.ll_reviewer)
    private LinearLayout ll_reviewer;
    @ViewInject(id = R.id.ll_xcjh)
    private LinearLayout ll_xcjh;
    private FragmentActivity mActivity;
    /**
     * 1 add, 3 review, 4 confirm modification; any other value loads the ticket for editing and
     * shows save and commit.
     */
    private int mActivityType;
    private JobTicketAddApprovePeopleDialog mAddApprovePeopleDialog;
    /**
     * Id of the first current approval record of type 12, sent as the record id in
     * submitApproveUpdate.
     */
    private int mApplyId;
    private int mApplyUserId;
    private String mApplyUserName;
    private ApproveAdapter mApproveAdapter;
    /**
     * Approval rows shown by mJobTicketApproveAdapter; each row's first node must exist because
     * checkInfo reads tzyApproveNodeList.get(0).
     */
    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;
    private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;

    @Override
    public void checkSuccess(CheckGuardianBean.ObjectBean bean) {
        loadingDialog.dismiss();
        // A guardian without a bound location tag blocks both the map drawing and the commit,
        // leaving only the long toast.
        if (bean.getIsBindCard() == 0) {
            DebugUtil.toast_LONG("监护人未绑定定位标签，无法使用电子围栏预警");
        } else {
            // Type 0 came from tapping the work place and opens the map with request 1012; type 1
            // came from commit and continues into checkInfo.
            if (checkGuardianType == 0) {
                getDrawMap(1012);
                return;
            }
            checkInfo();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void init() {
        // Takes enterprise and user from the stored login; each later request uses mEnterpriseId
        // and mUserId.
        setTitleStr("盲板抽堵");
        mContext = this;
        mActivity = this;
        mUserInfo = LoginUtil.getUserInfo();
        if (mUserInfo != null) {
            mEnterpriseName = mUserInfo.enterpriseName;
            mEnterpriseId = mUserInfo.enterpriseId;
            mUserName = mUserInfo.userName;
            mUserId = mUserInfo.id;
        }
        DebugUtil.log("approvalUserId=" + approvalUserId + ", approvalUserName" +
                "=" + approvalUserName + ", mUserId=" + mUserId);
        // When an approver other than the logged-in user was passed, the page acts as that
        // approver, and isMe 1 stops the stored signature defaults from loading.
        if (approvalUserId != 0 && approvalUserId != mUserId) {
            mUserId = approvalUserId;
            mUserName = approvalUserName;
            isMe = 1;
        }
        titleLayout.setBackClickListener(v -> onBackClick(v));
        setRightClickViews(BaseActivity.RIGHT_BUTTON.BUTTON_STRING, Collections.singletonList("政策法规"), (position, view) -> showZyPolicies(position, view));
        // Letting the scroll view take focus before its children, together with clearFocusOnTouch,
        // drops focus from edit fields when the user touches the scroll area.
        scroll_view.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scroll_view.setFocusable(true);
        scroll_view.setFocusableInTouchMode(true);
        scroll_view.setOnTouchListener((v, e) -> clearFocusOnTouch(v, e));
        mListDevice = new ArrayList<>();
        ccUsers = new ArrayList<>();
        mReviewerList = new ArrayList<>();
        mAqcsPeopleList = new ArrayList<>();
        mXcjhPeopleList = new ArrayList<>();
        mCheckPeopleList = new ArrayList<>();
        mVideoEquipments = new ArrayList<>();
        mVideoNames = new ArrayList<>();
        mApproveBeans = new ArrayList<>();
        mOtherApproveList = new ArrayList<>();
        mOtherApproveIdList = new ArrayList<>();
        mRelationOtherList = new ArrayList<>();
        if (mUserInfo != null) JobTicketFaceUtil.getFaceState(mUserId, mUserInfo.enterpriseId);
        mFaceState = SPUtil.getInt("face_state");
        jobTicketIsPhoto = SPUtil.getInt("jobTicketIsPhoto");
        // A star is added to both photo captions only when photos are required.
        if (jobTicketIsPhoto == 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_star);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv_is_Photo.setCompoundDrawables(null, null, drawable, null);
            tv_approve_is_Photo.setCompoundDrawables(null, null, drawable, null);
        } else {
            tv_is_Photo.setCompoundDrawables(null, null, null, null);
            tv_approve_is_Photo.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public void getJobTicketApproveInfoOk(List<SearchUserBarbarismRecord.ListBean> list) {
        // Used for the default approval flow of a new ticket and by addApprovePeople when no
        // adapter exists yet; an empty list leaves mApproveBeans and the adapter untouched.
        if (CollectionUtil.notEmpty(list)) {
            mApproveBeans = list;
            mJobTicketApproveAdapter = new JobTicketApproveAdapter(mContext);
            mJobTicketApproveAdapter.setAdapterData(mApproveBeans);
            rv_approve_info.setAdapter(mJobTicketApproveAdapter);

            mJobTicketApproveAdapter.setApproveAdapterListener(this);
        }
    }

    @Override
    public void getJobTicketGetInfoError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void getJobTicketGetInfoOk(JobTicketDetailRecord jobTicketDetailRecord) {
        loadingDialog.dismiss();
        FireParamBean object = jobTicketDetailRecord.object;
        // After filling the form it looks for the first current approval of type 12; its id
        // becomes mApplyId and its first node becomes approveNodeBean, both read by
        // submitApproveUpdate.
        if (object != null) {
            showModifyBaseData(object);
            List<ApproveBean.DataBean> list = object.getCurrentTzyApprove();
            if (CollectionUtil.notEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    ApproveBean.DataBean data = list.get(i);
                    if (data != null && data.getType() == 12) {
                        mApplyId = data.getId();
                        List<JobTicketApproveNodeList> nodeList = data.tzyApproveNodeList;
                        if (CollectionUtil.notEmpty(nodeList)) {
                            approveNodeBean = nodeList.get(0);
                        }
                        break;
                    }
                }
            }
        }
    }
    /**
     * JSON of identification photo urls; kept from the loaded ticket unless the layout holds a
     * usable three-slot list at submit.
     */
    private String mBstPhotos;
    private List<SearchUserBarbarismRecord.ListBean> mCheckPeopleList;
    private int mClickAqcsPeopleIndex;
    private int mClickCcPeopleIndex;
    private int mClickCheckPeopleIndex;
    private int mClickReviewerIndex;
    private int mClickXcjhPeopleIndex;
    private Context mContext;
    private int mEnterpriseId;
    private String mEnterpriseName;
    private String mFinalReviewSignUrl;
    private String mFinalSignUrl;
    /**
     * True while the add-approver dialog picks people; it decides whether the 10085 result goes to
     * the dialog or into the row at mSelectApprovePosition.
     */
    private boolean mIsAddApprove;
    /**
     * True when the row being filled has item type "2", which turns on the duplicate check in
     * setApproveData.
     */
    private boolean mIsChangeOtherApprove;
    /**
     * Whether the last type-4 media came from the camera (true) or the gallery (false); passed on
     * to the guardian photo layout.
     */
    private boolean mIsTakePhoto;
    private List<AnyItem> mItems;
    private int mJdrId;
    private JobTicketApproveAdapter mJobTicketApproveAdapter;
    private int mModifyId;
    private int mOperationType;
    /**
     * Names and ids of type "2" approvers kept index-aligned; setApproveData matches both to
     * reject duplicates.
     */
    private List<Integer> mOtherApproveIdList;
    private List<String> mOtherApproveList;
    private int mOverId;
    /**
     * Ticket held while face verification runs; onEventBus submits it when the face screens report
     * type 1.
     */
    private FireParamBean mParamBean;
    /**
     * 1 pass, 2 not pass; set by the review buttons before checkInfo.
     */
    private int mPassType;
    private JobTicketApplyModifyPresenter mPresenter;
    private ArrayList<RelationJobTicketResultBean> mRelationOtherList;

    /**
     * Opens the time wheel preset from the stored time, which must have three numeric parts, e.g.
     * "10:00:00" gives 10, 0 and 0. It runs after a date pick, so the final text combines the new
     * date with the chosen time.
     */
    private void setTime(boolean isStart) {
        String[] times = null;
        if(isStart){
            times =startHms.split(":");
        }else{
            times =endHms.split(":");
        }
        int  hour=Integer.parseInt(times[0]);
        int minute=Integer.parseInt(times[1]);
        int second=Integer.parseInt(times[2]);
        WheelViewHMSBottomDialog bottomDialog = new WheelViewHMSBottomDialog(JobTicketApplyModify8BlindActivity.this, hour, minute, second,
                (selectHour, selectMin, selectSec, hourText, minuteText, secondText) ->
                        updateTimeHms(isStart, selectHour, selectMin, selectSec, hourText, minuteText, secondText));
        bottomDialog.show();
    }

    /**
     * mImgVideoType names the layout that gets the picked media: 1 ivl, 2 ivl_blind, 3
     * il_review_st, 4 an entry of list_img_video chosen by mIndex (img_video_zjz when mIndex is
     * negative), 5 iv_approve_photo. Any other
     * value drops the result. Only the first returned path is used. A layout accepts it only with
     * a network connection or in offline mode.
     */
    private void setImgVideoSelect(int requestCode, int resultCode, Intent data) {
        List<String> mediaPaths = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(mContext, requestCode, resultCode, data);
        if (CollectionUtil.notEmpty(mediaPaths)) {
            String filePath = mediaPaths.get(0);
            if (mImgVideoType == 1) {
                if (JudgeNetUtil.hasNetWithWiFiOr4G(mContext) || ivl.isOffLineModel()) {
                    ivl.setLocalImgByIndex(mIvPosition1, filePath, true);
                } else {
                    DebugUtil.toast("请检查网络~");
                }
            } else if (mImgVideoType == 2) {
                if (JudgeNetUtil.hasNetWithWiFiOr4G(mContext) || ivl_blind.isOffLineModel()) {
                    ivl_blind.setLocalImgByIndex(mIvPosition2, filePath, true);
                } else {
                    DebugUtil.toast("请检查网络~");
                }
            } else if (mImgVideoType == 3) {
                if (JudgeNetUtil.hasNetWithWiFiOr4G(mContext) || il_review_st.isOffLineModel()) {
                    il_review_st.setLocalImgByIndex(mIvPosition3, filePath, true);
                } else {
                    DebugUtil.toast("请检查网络~");
                }
            } else if (mImgVideoType == 4) {
                // mIndex -1 comes from the single certificate layout and other values from
                // guardian rows built by addXcjhPeopleData; mIsTakePhoto tells the layout whether
                // the file was a camera shot.
                zjz_img_video = mIndex < 0 ? img_video_zjz : list_img_video.get(mIndex);
                if (JudgeNetUtil.hasNetWithWiFiOr4G(mContext) ||zjz_img_video.isOffLineModel()) {
                    zjz_img_video.setLocalImgByIndex(0, filePath, mIsTakePhoto, false);
                } else {
                    DebugUtil.toast("请检查网络~");
                }
            }else if (mImgVideoType == 5) {
                if (JudgeNetUtil.hasNetWithWiFiOr4G(mContext) || iv_approve_photo.isOffLineModel()) {
                    iv_approve_photo.setLocalImgByIndex(mIvPosition4, filePath, true);
                } else {
                    DebugUtil.toast("请检查网络~");
                }
            }
        }
    }

    /**
     * Splits the stored yyyy-MM-dd date to preset the calendar; the pick goes to onDatePicked,
     * which then opens the time wheel.
     */
    private void setYmd(boolean isStart) {
        String[] date = null;
        if(isStart){
            date = startDate.split("-");
        }else{
            date = endDate.split("-");
        }

        showCalendarDialog(date, true, (view, year, month, dayOfMonth) -> {
            onDatePicked(isStart,view,year,month,dayOfMonth);

        });
    }

    /**
     * Duplicates are found by comparing id fields, and a bean without userId takes its id. With
     * isAdd false the entry at mClickReviewerIndex is replaced in place, keeping the list order.
     */
    private void setReviewerData(Intent data, boolean isAdd) {
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        //判断是否已经添加过（修改）
        boolean hasAdd = false;
        if (CollectionUtil.notEmpty(mReviewerList)) {
            for (SearchUserBarbarismRecord.ListBean stepUser : mReviewerList) {
                if (stepUser.id == bean.id) {
                    hasAdd = true;
                    break;
                }
            }
        }
        if (hasAdd) {
            DebugUtil.toast("已经添加过了~");
        } else {
            if (bean.userId == 0) {
                bean.userId = bean.id;
            }
            if (isAdd) {
                mReviewerList.add(bean);
            } else {
                mReviewerList.remove(mClickReviewerIndex);
                mReviewerList.add(mClickReviewerIndex, bean);
            }
            addReviewerData();
        }

    }
    private void setCheckPeopleData(Intent data, boolean isAdd) {

        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        //判断是否已经添加过（修改）  mCheckPeopleList
        boolean hasAdd = false;
        if (CollectionUtil.notEmpty(mCheckPeopleList)) {
            for (SearchUserBarbarismRecord.ListBean stepUser : mCheckPeopleList) {
                // The picked person's id is its userId, or its id when userId is 0; e.g. an entry
                // with userId 7 and a picked bean with id 7 and userId 0 count as the same person.
                if (stepUser.userId == (bean.userId == 0 ? bean.id : bean.userId)) {
                    hasAdd = true;
                    break;
                }
            }
        }
        if (hasAdd) {
            DebugUtil.toast("已经添加过了~");
        } else {
            if (bean.userId == 0) {
                bean.userId = bean.id;
            }
            if (isAdd) {
                mCheckPeopleList.add(bean);
            } else {
                mCheckPeopleList.remove(mClickCheckPeopleIndex);
                mCheckPeopleList.add(mClickCheckPeopleIndex, bean);
            }
            addCheckPeopleData();
        }
    }
    /**
     * Guardians are matched on id; a replacement keeps the position at mClickXcjhPeopleIndex, and
     * the rows are rebuilt afterwards.
     */
    private void setXcjhPeopleData(Intent data, boolean isAdd) {

        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        //判断是否已经添加过（修改）
        boolean hasAdd = false;
        if (CollectionUtil.notEmpty(mXcjhPeopleList)) {
            for (SearchUserBarbarismRecord.ListBean stepUser : mXcjhPeopleList) {
                if (stepUser.id == bean.id) {
                    hasAdd = true;
                    break;
                }
            }
        }
        if (hasAdd) {
            DebugUtil.toast("已经添加过了~");
        } else {
            if (bean.userId == 0) {
                bean.userId = bean.id;
            }
            if (isAdd) {
                mXcjhPeopleList.add(bean);
            } else {
                mXcjhPeopleList.remove(mClickXcjhPeopleIndex);
                mXcjhPeopleList.add(mClickXcjhPeopleIndex, bean);
            }
            addXcjhPeopleData();
        }
    }
    /**
     * Stored userId is compared with the picked bean's id; a replacement keeps the position at
     * mClickAqcsPeopleIndex.
     */
    private void setAqcsPeopleData(Intent data, boolean isAdd) {

        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        //判断是否已经添加过（修改）
        boolean hasAdd = false;
        if (CollectionUtil.notEmpty(mAqcsPeopleList)) {
            for (SearchUserBarbarismRecord.ListBean stepUser : mAqcsPeopleList) {
                if (stepUser.userId == bean.id) {
                    hasAdd = true;
                    break;
                }
            }
        }
        if (hasAdd) {
            DebugUtil.toast("已经添加过了~");
        } else {
            if (bean.userId == 0) {
                bean.userId = bean.id;
            }
            if (isAdd) {
                mAqcsPeopleList.add(bean);
            } else {
                mAqcsPeopleList.remove(mClickAqcsPeopleIndex);
                mAqcsPeopleList.add(mClickAqcsPeopleIndex, bean);
            }
            addAqcsPeopleData();
        }
    }

    /**
     * Copy people are matched on id; a new one is appended and a replacement keeps its position at
     * mClickCcPeopleIndex.
     */
    private  void  setCcData(Intent data, boolean isClickAdd) {

        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        //判断是否已经添加过（修改）
        boolean hasAdd = false;
        for (SearchUserBarbarismRecord.ListBean userItem : ccUsers) {
            if (userItem.id == bean.id) {
                hasAdd = true;
                break;
            }
        }
        if (hasAdd) {
            DebugUtil.toast("已经添加过了~");
        } else {
            if (bean.userId == 0) {
                bean.userId = bean.id;
            }
            if (isClickAdd) {
                ccUsers.add(bean);
            } else {
                ccUsers.remove(mClickCcPeopleIndex);
                ccUsers.add(mClickCcPeopleIndex, bean);
            }
            addCCView();
        }
    }

    /**
     * Joins each picked item's content with commas, e.g. items A and B give "A,B"; a missing or
     * empty result clears the field.
     */
    private void setJieZhiData(Intent data) {
        ArrayList<SelectByTypeAndIdRecord.ObjectBean> result = data.getParcelableArrayListExtra("result");
        StringBuilder stringBuilder = new StringBuilder();
        if (result != null && result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                if (i != 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(result.get(i).content);
            }
        }
        et_jiezhi.setText(stringBuilder.toString());
    }
    /**
     * Same joining as setJieZhiData, written to the pipeline field.
     */
    private void setGuanDaoData(Intent data) {
        ArrayList<SelectByTypeAndIdRecord.ObjectBean> result = data.getParcelableArrayListExtra("result");
        StringBuilder stringBuilder = new StringBuilder();
        if (result != null && result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                if (i != 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(result.get(i).content);
            }
        }
        et_guandao.setText(stringBuilder.toString());
    }
    /**
     * Unlike the other pickers, the joined result is appended to existing text after a comma, e.g.
     * "A" plus picks B and C gives "A,B,C", and the cursor then moves to the end.
     */
    private void setAssessmentData(Intent data) {
        ArrayList<SelectByTypeAndIdRecord.ObjectBean> result = data.getParcelableArrayListExtra("result");
        StringBuilder stringBuilder = new StringBuilder();
        if (result != null && result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                if (i != 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(result.get(i).content);
            }
        }

        String content = et_risk_result.getText().toString();

        if(TextUtils.isEmpty(content)){
            et_risk_result.setText(stringBuilder.toString());
        }else{
            et_risk_result.setText(content+","+stringBuilder.toString());
        }

        DebugUtil.log("et_length: "+ et_risk_result.getText().length());


        et_risk_result.setSelection(et_risk_result.getText().length());
    }
    /**
     * Same joining as setJieZhiData, written to the spec field.
     */
    private void setGuiGeData(Intent data) {
        ArrayList<SelectByTypeAndIdRecord.ObjectBean> result = data.getParcelableArrayListExtra("result");
        StringBuilder stringBuilder = new StringBuilder();
        if (result != null && result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                if (i != 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(result.get(i).content);
            }
        }
        et_guige.setText(stringBuilder.toString());
    }

    /**
     * Confirm-mode view of the safety measures: from every finished approval group it collects,
     * opens and shows type-13 items that carry measures. Tapping an item opens
     * JobTicketAqCsActivity with request 2003, whose return reloads the list through getAqcsData;
     * nothing is shown when there are no finished approvals.
     */
    private void showAqcsUi(FireParamBean zyData) {
        isTwoSign = zyData.isOpenSecuMeasManySign;
        List<ApproveBean> alreadyApproveList = zyData.getAlreadyTZyApproveList();
        if (CollectionUtil.isEmpty(alreadyApproveList)) {
            return;
        }
        mItems = new ArrayList<>();
        recycler_view_aqcs.setNestedScrollingEnabled(false);
        mApproveAdapter = new ApproveAdapter(mActivity, mContext, 8, zyData.getProcess());
        mApproveAdapter.setAdapterData(mItems, false);
        recycler_view_aqcs.setAdapter(mApproveAdapter);
        mApproveAdapter.setAdapterItemClickListener(new ApproveAdapter.OnAdapterItemClickListener() {
            @Override
            public void clickAqcItem(int position, AqCsItemBean itemBean) {
                // Items with HTML content are flagged as needing input before the item screen
                // opens, and every item is marked as submittable.
                if (!TextUtils.isEmpty(StringUtil.empty(itemBean.getHtmlContent()))) {
                    itemBean.setNeedInput(1);
                }
                itemBean.setCanSubmit(true);
                JobTicketAqCsActivity.startActivityResult(mContext, itemBean, isMe, mUserName, mUserId, isTwoSign, 2003);
            }

            @Override
            public void clickZyfItem(WorkAnalysisBean workBean) {
            }

            @Override
            public void clickZyfMore(int position) {
            }
        });
        int size = alreadyApproveList.size();
        for (int i = 0; i < size; i++) {
            ApproveBean approveBean = alreadyApproveList.get(i);
            if (approveBean != null) {
                List<ApproveBean.DataBean> dataList = approveBean.getTzyTZyApproveList();
                if (CollectionUtil.notEmpty(dataList)) {
                    for (ApproveBean.DataBean dataBean : dataList) {
                        // 只展示带安全措施的类型 13 审批项
                        if (dataBean != null && dataBean.getType() == 13
                                && CollectionUtil.notEmpty(dataBean.getTzyApplySecuMeasList())) {
                            dataBean.setOpen(true);
                            mItems.add(new AnyItem(1, dataBean));
                        }
                    }
                }
            }
        }
        // The adapter is first given an empty list and then refilled here once all items are
        // collected.
        mApproveAdapter.setAdapterData(mItems, true);
    }

    /**
     * Keeps only type-1 approval rows; when any exist they replace mApproveBeans, seed the
     * duplicate-check lists from their type "2" rows and get a new adapter.
     */
    private void showModifyApproveData(FireParamBean zyData) {
        List<SearchUserBarbarismRecord.ListBean> data = zyData.gettZyApprove();

        if(CollectionUtil.notEmpty(data)){
            List<SearchUserBarbarismRecord.ListBean> approveBeans = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                SearchUserBarbarismRecord.ListBean bean = data.get(i);
                if(bean!=null){
                    if(bean.getType()==1){
                        approveBeans.add(bean);
                    }
                }
            }
            if(CollectionUtil.notEmpty(approveBeans)){

                mApproveBeans = approveBeans;
                initOtherApproveData(mApproveBeans);
                mJobTicketApproveAdapter = new JobTicketApproveAdapter(mContext);
                mJobTicketApproveAdapter.setAdapterData(mApproveBeans);
                rv_approve_info.setAdapter(mJobTicketApproveAdapter);
                mJobTicketApproveAdapter.setApproveAdapterListener(this);

            }
        }

    }

    /**
     * Three-slot list with the photo in slot 0 and two blanks, the same shape stringListIsEmpty
     * expects.
     */
    private void showCertificatePhoto(String certificatePhoto) {
        ArrayList<String> data = new ArrayList<>();
        data.add(certificatePhoto);
        data.add("");
        data.add("");
        img_video_zjz.setLocalPickWithUrls(mActivity, 200, null, data, index -> {
            pickMediaForIndex(-1, index);
        }, url -> openZjzGallery(url));
    }

    /**
     * Decode errors are printed and swallowed, so a bad otherZy string leaves the related ticket
     * list as it was.
     */
    private void setOtherZyData(FireParamBean zyData) {
        String otherZy = zyData.getOtherZy();
        try {
            if(!TextUtils.isEmpty(otherZy)){
                Gson gson = GsonUtil.getGson();
                List<RelationJobTicketResultBean> beanList = gson.fromJson(otherZy, new TypeToken<List<RelationJobTicketResultBean>>() {
                }.getType());
                if (CollectionUtil.notEmpty(beanList)) {
                    mRelationOtherList = (ArrayList<RelationJobTicketResultBean>) beanList;
                    addRelationOtherWorkData();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Appends reviewers decoded from approveNames; each gets only userId and name.
     */
    private void setModifyReviewer(FireParamBean zyData) {
        String approveNames = zyData.getApproveNames();
        if(TextUtils.isEmpty(approveNames)){
            return;
        }

        Gson gson = GsonUtil.getGson();
        List<JobTicketBean.User> auditList = gson.fromJson(approveNames, new TypeToken<List<JobTicketBean.User>>() {
        }.getType());

        if (CollectionUtil.notEmpty(auditList)) {
            for (int j = 0; j < auditList.size(); j++) {
                JobTicketBean.User itemUser = auditList.get(j);
                SearchUserBarbarismRecord.ListBean listBean = new SearchUserBarbarismRecord.ListBean();
                listBean.setUserName(itemUser.getName());
                listBean.setUserId(itemUser.getId());
                mReviewerList.add(listBean);
            }
            addReviewerData();
        }
    }

    /**
     * Merges picked tickets into mRelationOtherList, skipping nulls and ids already present when
     * the list has entries, e.g. existing 3 and 5 plus picked 5 and 8 give 3, 5 and 8. When the
     * list was empty everything picked is added at once.
     */
    private void setRelationOtherWorkData(Intent data) {

        ArrayList<RelationJobTicketResultBean> resultList = data.getParcelableArrayListExtra("result");

        if (CollectionUtil.notEmpty(resultList)) {
            if (CollectionUtil.isEmpty(mRelationOtherList)) {
                mRelationOtherList.addAll(resultList);
            } else {
                for (RelationJobTicketResultBean newItem : resultList) {

                    if(newItem!=null){
                        //去重
                        boolean isInclude = false;
                        for (int i = 0; i < mRelationOtherList.size(); i++) {
                            RelationJobTicketResultBean originItem = mRelationOtherList.get(i);
                            if(originItem!=null){
                                if (newItem.id == originItem.id) {
                                    isInclude = true;
                                    break;
                                }
                            }
                        }
                        if (isInclude) {
                            continue;
                        }
                        mRelationOtherList.add(newItem);
                    }
                }
            }
        }
        if (CollectionUtil.notEmpty(mRelationOtherList)) {
            addRelationOtherWorkData();
        }
    }
    private List<SearchUserBarbarismRecord.ListBean> mReviewerList;
    private int mSelectApprovePosition;
    private boolean mSelectCmb;
    private boolean mSelectDmb;
    private UpdateApproveBean mUpdateApproveBean;
    private int mUserId;
    private LoginRecord.object mUserInfo;
    private FireParamBean mLoadedBean; // 已加载的作业票
    private String mUserName;
    private String mVideoDeviceNo;
    private String mWorkId;
    private List<SearchUserBarbarismRecord.ListBean> mXcjhPeopleList;
    private String mZyType;
    private String mZyjtPhotos;
    private int outDuration;
    private int pointPosition;
    private String points;
    private String posType;
    private int process;
    @ViewInject(id = R.id.recycler_view_aqcs)
    private RecyclerView recycler_view_aqcs;
    private int riskPointId;

    /**
     * Validates the form, builds the FireParamBean and hands it to approveUploadData in review
     * mode or addModifyUploadData otherwise. The checks run in a fixed order and stop at the first
     * failure with its own toast.
     */
    private void checkInfo() {
        if (mUserInfo == null) {
            DebugUtil.toast("获取用户信息异常");
            return;
        }
        // isEdit turns the field checks on, e.g. mOperationType 2 gives true, mOperationType 1
        // with mActivityType 2 gives false, and mActivityType 3 with mPassType 1 gives true.
        boolean isEdit = (mOperationType == 2 || (mActivityType == 3 && mPassType != 2));

        String workNum = et_work_num.getText().toString().trim();
        if (TextUtils.isEmpty(workNum) && isEdit) {
            DebugUtil.toast("请输入作业编号");
            return;
        }

        String applyUnit = tv_apply_work_unit.getText().toString().trim();
        if (TextUtils.isEmpty(applyUnit) && isEdit) {
            DebugUtil.toast("请输入作业申请单位");
            return;
        }

        String workUnit = et_work_unit.getText().toString().trim();
        if (TextUtils.isEmpty(workUnit) && isEdit) {
            DebugUtil.toast("请输入或选择作业单位");
            return;
        }

        String chargePerson = et_work_charge_person.getText().toString().trim();
        if (TextUtils.isEmpty(chargePerson) && isEdit) {
            DebugUtil.toast("请输入或选择作业负责人");
            return;
        }

        if (TextUtils.isEmpty(mZyType) && isEdit) {
            DebugUtil.toast("请选择作业类别");
            return;
        }

        String pipelineName = et_guandao.getText().toString().trim();
        if (TextUtils.isEmpty(pipelineName) && isEdit) {
            DebugUtil.toast("请输入或选择设备/管道名称！");
            return;
        }

        String medium = et_jiezhi.getText().toString().trim();
        if (TextUtils.isEmpty(medium) && isEdit) {
            DebugUtil.toast("请输入或选择管道-介质！");
            return;
        }

        String temperature = et_wendu.getText().toString().trim();
        if (TextUtils.isEmpty(temperature) && isEdit) {
            DebugUtil.toast("请输入管道-温度！");
            return;
        }

        String pressure = et_yali.getText().toString().trim();
        if (TextUtils.isEmpty(pressure) && isEdit) {
            DebugUtil.toast("请输入管道-压力！");
            return;
        }

        String plateMaterial = et_cailiao.getText().toString().trim();
        if (TextUtils.isEmpty(plateMaterial) && isEdit) {
            DebugUtil.toast("请输入或选择盲板-材质！");
            return;
        }

        String plateSpec = et_guige.getText().toString().trim();
        if (TextUtils.isEmpty(plateSpec) && isEdit) {
            DebugUtil.toast("请输入或选择盲板-规格！");
            return;
        }

        String plateNumber = et_bianhao.getText().toString().trim();
        if (TextUtils.isEmpty(plateNumber) && isEdit) {
            DebugUtil.toast("请输入盲板-编号！");
            return;
        }

        String riskResult = et_risk_result.getText().toString().trim();
        if (TextUtils.isEmpty(riskResult) && isEdit) {
            DebugUtil.toast("请选择风险辨识结果");
            return;
        }

        String editor = et_bzr.getText().toString().trim();
        if (TextUtils.isEmpty(editor) && isEdit) {
            DebugUtil.toast("请输入编制人！");
            return;
        }

        // Slot 0 is read directly, so the layout's upload list must hold at least one element even
        // before a photo is taken.
        ArrayList<String> localUpList = ivl.getLocalUpList();  //辨识照片 url集合
        if (jobTicketIsPhoto == 1 && TextUtils.isEmpty(localUpList.get(0))) {
            if (isEdit) {
                DebugUtil.toast("请拍辨识视图");
                return;
            }
        }

        ArrayList<String> approveLocalUpList = iv_approve_photo.getLocalUpList();  //审批照片

        String startTimeStr = tv_start_time.getText().toString();  //开始时间
        if (TextUtils.isEmpty(startTimeStr) && isEdit) {
            DebugUtil.toast("请选择开始时间");
            return;
        }

        String endTimeStr = tv_end_time.getText().toString();   //结束时间
        if (TextUtils.isEmpty(endTimeStr) && isEdit) {
            DebugUtil.toast("请选择结束时间");
            return;
        }

        // The fence is required only when the fence callback set zyFlag to 1.
        if (TextUtils.isEmpty(fenceName) && isEdit) {
            if (zyFlag == 1) {
                DebugUtil.toast("请选择作业电子围栏");
                return;
            }
        }

        // Both times are parsed and compared as numbers; a start after the end stops an edit
        // submit.
        long sDate = DateUtil.getStringToDateh(startTimeStr);  //开始时间
        long eDate = DateUtil.getStringToDateh(endTimeStr);    //结束时间
        if (sDate > eDate && isEdit) {
            DebugUtil.toast("开始时间不能早于结束时间");
            return;
        }

        if (CollectionUtil.isEmpty(mWorkUsers) && isEdit) {
            DebugUtil.toast("请选添加作业人信息");
            return;
        }


        if (CollectionUtil.isEmpty(mReviewerList) && isEdit) {
            DebugUtil.toast("请选择审核人");
            return;
        }


        if (TextUtils.isEmpty(mFinalSignUrl) && isEdit) {
            DebugUtil.toast("请添加申请人签名！");
            return;
        }

        // In multi-person mode each row must be complete, the same WorkUtil.getAqcsComplete check
        // multipleAqcs makes before adding a row.
        if (isOpenMultiplePeople == 1 && isEdit) {
            if (!WorkUtil.getAqcsComplete(list_aqcs_view)) {
                DebugUtil.toast("请先填完安全措施");
                return;
            }
        }

        // Copies the typed cert numbers and photos from the guardian rows into mXcjhPeopleList
        // before it is serialized below.
        getJhrData();

        if (isEdit) {
            // k counts rows whose first node has no name. A row with isMustAppr 1 and no name
            // stops the submit naming its showName, and all rows empty stops it too, e.g. three
            // rows with none filled give k 3 and the at-least-one toast.
            if (CollectionUtil.notEmpty(mApproveBeans)) {
                int k = 0;
                for (int i = 0; i < mApproveBeans.size(); i++) {
                    SearchUserBarbarismRecord.ListBean listBean = mApproveBeans.get(i);
                    if (null != listBean) {
                        if (TextUtils.isEmpty(listBean.tzyApproveNodeList.get(0).userName)) {
                            k++;
                        }
                        if (listBean.isMustAppr == 1) {
                            if (TextUtils.isEmpty(listBean.tzyApproveNodeList.get(0).userName)) {
                                if (TextUtils.isEmpty(listBean.showName)) {
                                    DebugUtil.toast("请选择" + "审批人");
                                    return;
                                } else {
                                    DebugUtil.toast("请选择" + listBean.showName);
                                    return;
                                }
                            }
                        }
                    }
                }
                if (k == mApproveBeans.size()) {
                    DebugUtil.toast("请至少选择一个审批人");
                    return;
                }
            } else {
                DebugUtil.toast("请至少选择一个审批人");
                return;
            }

            // w becomes 1 only if some node of the row named 作业负责人 carries jobUserId; with no such
            // row w stays 0 and the submit stops.
            int w = 0;
            for (int i = 0; i < mApproveBeans.size(); i++) {
                SearchUserBarbarismRecord.ListBean listBean = mApproveBeans.get(i);
                if (null != listBean && "作业负责人".equals(listBean.showName)) {
                    List<JobTicketApproveNodeList> nodeList = listBean.tzyApproveNodeList;
                    for (int j = 0; j < nodeList.size(); j++) {
                        int userId = nodeList.get(j).userId;
                        if (userId == jobUserId) {
                            w = 1;
                        }
                    }
                }
            }
            if (w == 0) {
                DebugUtil.toast("审批中的作业负责人要包含基本信息的作业负责人！");
                return;
            }
        }

        // A review pass also needs guardians, safety-measure checkers (all measures assigned in
        // multi-person mode), the education approver when required, disclosure, ticket checker,
        // finish and acceptance people.
        if (mActivityType == 3 && mPassType == 1) {
            if (CollectionUtil.isEmpty(mXcjhPeopleList)) {
                DebugUtil.toast("请添加监护人！");
                return;
            }
            if (isOpenMultiplePeople == 1) {
                if (CollectionUtil.isEmpty(list_aqcs_view)) {
                    DebugUtil.toast("请添加安全措施检查人！");
                    return;
                }
                if (!WorkUtil.getAqcsAllSelect(list_aqcs_data)) {
                    DebugUtil.toast("请将安全措施全部分配！");
                    return;
                }
            } else {
                if (CollectionUtil.isEmpty(mAqcsPeopleList)) {
                    DebugUtil.toast("请添加安全措施检查人！");
                    return;
                }
            }

            if (isEducationState == 1) {
                if (TextUtils.isEmpty(tv_edu_user.getText().toString().trim())) {
                    DebugUtil.toast("请选择现场教育审批人！");
                    return;
                }
            }

            if (TextUtils.isEmpty(tv_jdr.getText().toString().trim())) {
                DebugUtil.toast("请选择交底人！");
                return;
            }

            if (TextUtils.isEmpty(tv_check_ticket_people.getText().toString().trim())) {
                DebugUtil.toast("请选择验票人！");
                return;
            }

            if (TextUtils.isEmpty(tv_over.getText().toString().trim())) {
                DebugUtil.toast("请选择结束人！");
                return;
            }

            if (CollectionUtil.isEmpty(mCheckPeopleList)) {
                DebugUtil.toast("请选择验收人！");
                return;
            } else {
                // With isOpenManyAccept 1 a single acceptance person is rejected.
                if (isOpenManyAccept == 1) {
                    if (mCheckPeopleList.size() == 1) {
                        DebugUtil.toast("验收人至少2人！");
                        return;
                    }
                }
            }
        }


        String earlyWarningTime;
        // Labels end with the two characters 分钟, so dropping the last two gives the minutes, e.g.
        // "30分钟" yields 30.
        if (ll_early_warning_time.getVisibility() == View.VISIBLE) {
            earlyWarningTime = tv_early_warning_time.getText().toString();
            if (!TextUtils.isEmpty(earlyWarningTime)) {
                outDuration = Integer.parseInt(earlyWarningTime.substring(0, earlyWarningTime.length() - 2));
                DebugUtil.log("kl=", "" + outDuration);
            }
        }

        // The diagram JSON is replaced only when the layout holds a usable three-slot list;
        // otherwise the loaded value is sent again.
        ArrayList<String> blindLocalUpList = ivl_blind.getLocalUpList();
        if (!stringListIsEmpty(blindLocalUpList)) {
            mZyjtPhotos = GsonUtil.getGson().toJson(blindLocalUpList);
        }

        FireParamBean bean = new FireParamBean();
        // The id is set only when a loaded ticket is being changed, so a new ticket goes out
        // without one.
        if (mModifyId != 0) {
            bean.setId(mModifyId);
        }
        bean.setTypes(8);
        bean.setEnterpriseId(mEnterpriseId);
        // Confirm mode keeps the loaded process step; every other mode sends process 1.
        if (mActivityType == 4) {
            bean.setProcess(process);
        } else {
            bean.setProcess(1);
        }
        // A ticket without a stored applicant takes the current user. The role ids below follow
        // the same rule: 0 falls back to mUserId.
        bean.setApplyUserId(mApplyUserId == 0 ? mUserId : mApplyUserId);  //作业票申请人Id
        bean.setApplyUserName(TextUtils.isEmpty(mApplyUserName) ? mUserName : mApplyUserName);
        bean.setNum(workNum);  //作业编号
        bean.setApplyDept(applyUnit);  //作业申请单位
        bean.setZyType(mZyType);
        bean.setMediumName(medium);   //管道-介质
        bean.setTemperature(temperature);  //管道-温度
        bean.setPressure(pressure);   //管道-压力
        bean.setBlindPlateMate(plateMaterial);  //盲板-材质
        bean.setSpec(plateSpec);
        bean.setNumbers(plateNumber);  //盲板-编号
        bean.setContent(pipelineName);  //管道名称
        bean.setStartTime(StringUtil.empty(startTimeStr));  //开始时间
        bean.setEndTime(StringUtil.empty(endTimeStr));  //结束时间
        bean.setProjectCounterpart(tv_project_docking.getText().toString());
        bean.setRiskAssessment(riskResult);  //风险辨识结果
        if (!stringListIsEmpty(localUpList)) {
            mBstPhotos = new Gson().toJson(localUpList);
        }
        bean.setDangerIdentPic(mBstPhotos);     //危害辨识照片集合
        bean.setPicture(mZyjtPhotos);   //作业挂图集合
        bean.setApproveNames(getStrByJobTicketBean(mReviewerList));   //审核人集合
        if (CollectionUtil.notEmpty(mRelationOtherList)) {
            bean.setOtherZy(GsonUtil.getGson().toJson(mRelationOtherList));
        }
        bean.setJobUserName(chargePerson);  //作业负责人
        bean.jobUserId = jobUserId;
        bean.setZyDept(workUnit);  //作业单位
        bean.setPicNum(et_blind_bh.getText().toString().trim());  //盲板编号
        bean.setBzPerson(editor);   //编制人
        bean.settZyOpers(mWorkUsers);  //作业人员
        bean.setApplySign(WorkUtil.getSignToJson(mFinalSignUrl));  //申请人签名
        bean.setApplyTime(tv_work_apply_time.getText().toString());  //申请时间
        bean.settZyApprove(mApproveBeans);
        bean.setDevIdCard(devIdCard);
        bean.setSecuMeasStr(getStrByJobTicketBean(mAqcsPeopleList));   //安全措施检查人集合
        bean.setCurrentCheckList(WorkUtil.getStrByJobTicketJhrBean(mXcjhPeopleList));  //现场监护人
        bean.setEduApproveUserId(mEduCheckId == 0 ? mUserId : mEduCheckId);   //现场教育审批人Id
        bean.setEduApproveUserName(tv_edu_user.getText().toString());  //现场教育审批人
        bean.setCheckTicketPersion(mCheckTicketPeopleId == 0 ? mUserId : mCheckTicketPeopleId);  //验票人Id
        bean.setCheckTicketPersionName(tv_check_ticket_people.getText().toString().trim());  //验票人
        bean.setConfideUserId(mJdrId == 0 ? mUserId : mJdrId);  //交底人Id
        bean.setConfideUserName(tv_jdr.getText().toString());  //交底人
        bean.setFinishUserId(mOverId == 0 ? mUserId : mOverId);  //结束人Id
        bean.setFinishUserName(tv_over.getText().toString());   //结束人
        bean.setCheckUserStr(getStrByJobTicketBean(mCheckPeopleList));   //验收人集合
        // An empty copy list is sent as null rather than an empty array.
        bean.setCopyInformation(ccUsers.size() == 0 ? null : GsonUtil.getGson().toJson(ccUsers));  //抄送人集合
        bean.setVideoDeviceNo(TextUtils.isEmpty(mVideoDeviceNo) ? "" : mVideoDeviceNo);  //视频设备号
        bean.setOperationType(mOperationType);
        bean.points = points;   //点位信息
        bean.groupId = groupId;   //分组Id
        bean.outDuration = outDuration;   //告警提前时长
        // Multi-person rows are sent as JSON, or an empty string when there are none, together
        // with the full measure assignment list.
        if (CollectionUtil.notEmpty(list_aqcs_view)) {
            bean.secuMeasUserStr = new Gson().toJson(list_aqcs_view);
        } else {
            bean.secuMeasUserStr = "";
        }
        bean.secuMeasNewList = list_aqcs_data;
        bean.fenceId = fenceId;
        bean.fenceName = fenceName;
        bean.riskPointId = riskPointId;
        bean.posType = posType;
        // The approval photo list is always serialized, even when all its slots are empty.
        bean.approvePhoto = new Gson().toJson(approveLocalUpList);
        bean.acceptConfideUserName = et_accept_jdr.getText().toString();

        DebugUtil.log("data=", new Gson().toJson(bean));

        // Review mode adds its own checks and a confirm dialog; other modes go through the save or
        // commit flow.
        if (mActivityType == 3) {
            approveUploadData(bean);
        } else {
            addModifyUploadData(bean);
        }
    }
    @ViewInject(id = R.id.rv_approve_info)
    private RecyclerView rv_approve_info;
    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;
    /**
     * Date and time halves joined with a space in tv_start_time; setYmd and setTime split them
     * back, so they must keep the yyyy-MM-dd and HH:mm:ss shapes.
     */
    private String startDate;
    private String startHms;
    @ViewInject(id = R.id.tv_add_approve, needClick = true)
    private TextView tv_add_approve;
    @ViewInject(id = R.id.tv_add_aqcs, needClick = true)
    private TextView tv_add_aqcs;
    @ViewInject(id = R.id.tv_add_cc_user, needClick = true)
    private TextView tv_add_cc_user;
    @ViewInject(id = R.id.tv_add_fire_user_1, needClick = true)
    private TextView tv_add_fire_user_1;
    @ViewInject(id = R.id.tv_add_fire_user_2, needClick = true)
    private TextView tv_add_fire_user_2;
    @ViewInject(id = R.id.tv_add_fire_user_3, needClick = true)
    private TextView tv_add_fire_user_3;
    @ViewInject(id = R.id.tv_add_reviewer, needClick = true)
    private TextView tv_add_reviewer;
    @ViewInject(id = R.id.tv_add_xcjh, needClick = true)
    private TextView tv_add_xcjh;
    @ViewInject(id = R.id.tv_check_people_add, needClick = true)
    private TextView tv_check_people_add;
    @ViewInject(id = R.id.tv_confirm, needClick = true)
    private TextView tv_confirm;
    @ViewInject(id = R.id.tv_early_warning_time, needClick = true)
    TextView tv_early_warning_time;
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    private TextView tv_end_time;
    @ViewInject(id = R.id.tv_is_Photo)
    private TextView tv_is_Photo;
    @ViewInject(id = R.id.tv_jdr, needClick = true)
    private TextView tv_jdr;
    @ViewInject(id = R.id.tv_over, needClick = true)
    private TextView tv_over;
    @ViewInject(id = R.id.tv_project_docking, needClick = true)
    private TextView tv_project_docking;
    @ViewInject(id = R.id.tv_relation_other_work_add, needClick = true)
    private TextView tv_relation_other_work_add;
    @ViewInject(id = R.id.tv_review_num)
    private TextView tv_review_num;
    @ViewInject(id = R.id.tv_risk_result_num)
    private TextView tv_risk_result_num;
    @ViewInject(id = R.id.tv_start_time, needClick = true)
    private TextView tv_start_time;
    @ViewInject(id = R.id.tv_work_apply_time)
    private TextView tv_work_apply_time;
    @ViewInject(id = R.id.tv_work_area, needClick = true)
    private TextView tv_work_area;
    @ViewInject(id = R.id.tv_work_charge_select, needClick = true)
    private TextView tv_work_charge_select;
    @ViewInject(id = R.id.tv_work_place, needClick = true)
    TextView tv_work_place;
    @ViewInject(id = R.id.tv_work_unit_num)
    private TextView tv_work_unit_num;
    @ViewInject(id = R.id.tv_work_unit_select, needClick = true)
    private TextView tv_work_unit_select;
    private int type;
    private int zyFlag;
    private int mIvPosition1 = 0;
    private int mIvPosition2 = 0;
    private int mIvPosition3 = 0;
    /**
     * Workers listed on the ticket; addWorkUserInfo rejects a second entry with the same name and
     * cert number.
     */
    private List<SpecialOperatingVosRecord.ListBean> mWorkUsers = new ArrayList<>();
    /**
     * Analysis device id sent on submit, either picked from list_device or copied from a video
     * device's qitiNo.
     */
    private String devIdCard = "";
    /**
     * Panel open flags; each hideOrOpen method hides its panel while the flag is true, marks its
     * title selected, then flips the flag.
     */
    private boolean mBaseIsOpen = true;
    private boolean mWorkUserIsOpen = true;
    private boolean mJhrIsOpen = true;
    private boolean mJcsbIsOpen = true;
    private boolean mOtherIsOpen = true;
    /**
     * Every safety measure with the checker it is assigned to, sent as secuMeasNewList and updated
     * whenever a row's checker or numbers change.
     */
    private ArrayList<SelectAqcsResultBean> list_aqcs_data = new ArrayList<>();
    /**
     * One row per safety-measure checker holding name, id and measure numbers; addAqcsView draws
     * it into ll_aqcs.
     */
    private ArrayList<SelectAqcsViewBean> list_aqcs_view = new ArrayList<>();

	private void closeSoft() {
		// The keyboard is hidden 300 ms later through the scroll view's message queue rather than
		// at once.
		scroll_view.postDelayed(() -> {
			// 隐藏软键盘
			hideKeyboard();
		},300);
	}
	
	//opt hide or show the base info panel
	private void hideOrOpenBase() {
		ll_base.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
		tv_base.setSelected(mBaseIsOpen);
		mBaseIsOpen = !mBaseIsOpen;
	}

	//opt hide or show the worker info panel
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
	
	private void hideOrOpenOther() {
		ll_other.setVisibility(mOtherIsOpen ? View.GONE : View.VISIBLE);
		tv_other.setSelected(mOtherIsOpen);
		mOtherIsOpen = !mOtherIsOpen;
	}
	
	/**
	 * Sends the guardians as id and name JSON with the enterprise id; the presenter answers
	 * through checkSuccess or checkError, and both close the loading dialog opened here.
	 */
	private void checkXcjhPeopleList() {
		Map<String,Object > map = new HashMap<>();
		map.put("guardian",getStrByJobTicketBean(mXcjhPeopleList));
		map.put("enterId", mEnterpriseId);
		DebugUtil.log("data=",new Gson().toJson(map));
		loadingDialog.show();
		mPresenter.checkGuardian(map);
	}

	/**
	 * 交底人
	 */
	private void deleteJdr()
	{
		// Id 0 marks the role as unset, so checkInfo then submits mUserId for it.
		iv_jdr.setVisibility(View.GONE);
		mJdrId = 0;
		tv_jdr.setText("");
		tv_jdr.setHint("请选择交底人");
	}

	/**
	 * 删除教育审核人
	 */
	private void deleteEduUser()
	{
		// Clears the education approver; a review pass then stops at the education check while
		// that section is shown.
		iv_edu_user.setVisibility(View.GONE);
		mEduCheckId = 0;
		tv_edu_user.setText("");
		tv_edu_user.setHint("请选择现场教育审批人");
	}

	/**
	 * 作业验票人
	 */
	private void deleteCheckTicketPeople()
	{
		// Clears the ticket checker, which a review pass requires again before submit.
		iv_check_ticket_people.setVisibility(View.GONE);
		mCheckTicketPeopleId = 0;
		tv_check_ticket_people.setText("");
		tv_check_ticket_people.setHint("请选择验票人");
	}

	/**
	 * 删除结束人
	 */
	private void deleteOver()
	{
		// Clears the finish person, which a review pass requires again before submit.
		iv_over.setVisibility(View.GONE);
		mOverId = 0;
		tv_over.setText("");
		tv_over.setHint("请选择结束人");
	}



	/**
	 * 删除移动视频设备
	 */
	private void deleteVideoNum()
	{
		// When the analysis device was copied from this video device (isQitiNo 1), it is cleared
		// too and its picker enabled again.
		iv_video_num.setVisibility(View.GONE);
		mVideoDeviceNo = "";
		tx_video_num.setText("");
		tx_video_num.setHint("请选择移动视频");
		if (isQitiNo == 1){
			isQitiNo = 0;
			deleteAnalysisDevice();
			tv_device.setEnabled(true);

		}
	}

	/**
	 * 删除分析设备
	 */
	private void deleteAnalysisDevice() {
		// The display and the device id are both reset here.
		devIdCard = "";
		iv_device.setVisibility(View.GONE);
		tv_device.setText("");
		tv_device.setHint("请选择分析设备");

	}
	private void previewApprovePhoto(String path) {
		GalleryUtil.toGallery(mActivity, path, iv_approve_photo);
	}

	/**
	 * Same gallery call as previewApprovePhoto; the new-ticket setup passes this one to the
	 * layout.
	 */
	private void previewApprovePhotoAlt(String path) {
		GalleryUtil.toGallery(mActivity, path, iv_approve_photo);
	}

	
	private void previewIvlImage(String path) {
		GalleryUtil.toGallery(mActivity, path, ivl);
	}
	private void previewIvlImageAlt(String path) {
		GalleryUtil.toGallery(mActivity, path, ivl);
	}

    /**
     * Replacing a copy person uses request 1011, which setCcData treats as a replacement at
     * mClickCcPeopleIndex.
     */
    private void onCcPeopleClick(int position,View v){
        mClickCcPeopleIndex = position;
        getSubCompany(1011);
    }

    private void removeCcUser(int position,View v){
        ccUsers.remove(position);
        addCCView();
    }

    /**
     * Mirror of onCmbCheckChanged: checking plug sets mZyType to "堵盲板" and unchecks pull, and
     * unchecking clears mZyType only when pull is also off.
     */
    private void onDmbCheckChanged(CompoundButton buttonView, boolean isChecked){
        mSelectDmb = isChecked;
        if (isChecked) {
            mZyType = "堵盲板";
            cb_c.setChecked(false);
        } else if(!mSelectCmb){
            mZyType = "";
        }
    }

    private void selectDevice(){
        // The wheel starts on the first entry, and the chosen index selects the matching device in
        // list_device through setDeviceSelected.
        if (CollectionUtil.notEmpty(mListDevice)) {
            new WheelViewBottomDialog(mContext, mListDevice, 0, this::setDeviceSelected).show();
        } else {
            DebugUtil.toast("暂无数据");
        }
    }

    private void selectFence(){
        // The wheel opens at the last chosen position, and selectFence2 stores the new one.
        new WheelViewBottomDialog(mContext, list_select_fence, fencePosition, this::selectFence2).show();
    }

    private void selectPoint(){
        new WheelViewBottomDialog(mContext, list_select_point, pointPosition, this::selectRiskPoint).show();
    }

    private void selectVideoEquipment(){
        // The chosen index maps to the same position in mVideoEquipments and list_spjc inside
        // updateVideoDevice.
        if (CollectionUtil.notEmpty(mVideoNames)) {
            new WheelViewBottomDialog(mContext, mVideoNames, 0, this::updateVideoDevice).show();
        } else {
            DebugUtil.toast("暂无数据");
        }
    }

    private void previewBlindGallery(String url){

        GalleryUtil.toGallery(this, url, ivl_blind);
    }

    private void previewBlindGalleryInActivity(String url){

        GalleryUtil.toGallery(mActivity, url, ivl_blind);
    }

    private void previewReviewGallery(String url){
        GalleryUtil.toGallery(mActivity, url, il_review_st);
    }


    private void previewZjzGallery(String url){

        GalleryUtil.toGallery(this, url, img_video_zjz);
    }


    private void multipleAqcs() {
        // A new blank row is refused while any existing row is still incomplete.
        if (!WorkUtil.getAqcsComplete(list_aqcs_view)) {
            DebugUtil.toast("请先填完安全措施");
            return;
        }
        SelectAqcsViewBean aqcsViewBean = new SelectAqcsViewBean("", "", "");
        list_aqcs_view.add(aqcsViewBean);
        addAqcsView();
    }


    /**
     * position carries the row's checker id from addAqcsView; that person's measures are
     * unassigned before the row at index is removed.
     */
    private void removeAqcsView(int position,int index,View v) {

        deleteAqcsData(position);
        list_aqcs_view.remove(index);
        addAqcsView();
    }


    /**
     * A camera shot fills slot position as type 2; the drawing option opens HuaBanActivity with
     * request 10082, whose result goes into the same slot mIvPosition2.
     */
    private void selectPhotoOrDraw(int position){
        mIvPosition2 = position;
        new PhotoSelBottomDialog(this, "绘 图", new PhotoSelBottomDialog.SelectListener() {
            @Override
            public void camera() {
                mImgVideoType = 2;
                me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
                // 设置数据选择器类型
                builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                builder.withMaxVideoSelectable(0);
                builder.build().show();
            }

            @Override
            public void photo() {
                goDraw(10082);
            }
        }).show();
    }

    //关联其它作业
    private void relationOtherWork(int requestCode) {
        startActivityForResult(new Intent(mContext, RelationJobTicketActivity.class), requestCode);
        IntentUtil.startAnim(mActivity);
    }

    @SuppressLint("CheckResult")
    private void requestPermission(int requestCode) {
        new RxPermissions(this)
                .requestEach("android.permission.CAMERA")
                .subscribe(permission -> startFaceVerify(requestCode, permission));
    }

    /**
     * Passes the full measure list and the row's checker; the screen returns an updated list and
     * that row's measure numbers under the same request code.
     */
    private void selectAqcsNumber(String userName, int userId,int requestCode) {
        Intent intent = new Intent(this, SelectAqcsActivity.class);
        intent.putExtra("list_all", list_aqcs_data);
        intent.putExtra("checkUserName", userName);
        intent.putExtra("checkUserId", userId);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Multi-person picker fed with mCompanyList; requests 10085 and 10086 each handle the returned
     * people differently.
     */
    private void selectApproveUser(int requestCode) {
        Intent intent = new Intent(this, PeopleChooseMultiActivity.class);
        intent.putParcelableArrayListExtra("companyList", mCompanyList);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    private void selectDataByJobTicketUserActivity(Intent data) {
        // Routes a single-person result by the isFireUser code set before the picker opened; a
        // code not listed here drops the result.
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        if (isFireUser == 8) {//教育人
            iv_edu_user.setVisibility(View.VISIBLE);
            mEduCheckId = bean.userId;
            tv_edu_user.setText(bean.userName);
        } else if (isFireUser == 2) {
            iv_check_ticket_people.setVisibility(View.VISIBLE);
            mCheckTicketPeopleId = bean.userId;
            tv_check_ticket_people.setText(bean.userName);
        } else if (isFireUser == 3) {//监督人
            iv_jdr.setVisibility(View.VISIBLE);
            mJdrId = bean.userId;
            tv_jdr.setText(bean.userName);
        } else if (isFireUser == 4) {
            iv_over.setVisibility(View.VISIBLE);
            mOverId = bean.userId;
            tv_over.setText(bean.userName);
        } else if (isFireUser == 5) {
            setCheckPeopleData(data, true);
        } else if (isFireUser == 55) {
            setCheckPeopleData(data, false);
        } else if (isFireUser == 6) {
            setApproveData(bean);
        } else if (isFireUser == 66) {
            mAddApprovePeopleDialog.setSelectUser(bean);
        } else if (isFireUser == 9) {//编制人
            et_bzr.setText(bean.userName);
        }
    }

    /**
     * The duplicate check runs only for added or type "2" rows and matches both name and id.
     * Adding appends the person and records it; otherwise the row at mSelectApprovePosition takes
     * the person, and if that row has type "2" the duplicate lists are rebuilt from all type "2"
     * rows.
     */
    private void setApproveData(SearchUserBarbarismRecord.ListBean bean) {
        String userName = bean.userName;
        int userId = bean.userId;
        //判断是否重复选择
        boolean isClick = false;
        //数据有变化的情况
        boolean isDataChange = mIsAddApprove || mIsChangeOtherApprove;
        if (isDataChange && CollectionUtil.notEmpty(mOtherApproveList)) {
            for (int i = 0; i < mOtherApproveList.size(); i++) {
                if (TextUtils.equals(userName, mOtherApproveList.get(i)) && userId == mOtherApproveIdList.get(i)) {
                    isClick = true;
                    break;
                }
            }
        }
        if (isClick) {
            DebugUtil.toast("已经添加过了~");
            return;
        }
        if (mIsAddApprove) {//添加审批人
            mApproveBeans.add(bean);
            mOtherApproveList.add(bean.getUserName());
            mOtherApproveIdList.add(bean.getUserId());
            if (mJobTicketApproveAdapter == null) {
                mJobTicketApproveAdapter = new JobTicketApproveAdapter(mContext);
                mJobTicketApproveAdapter.setAdapterData(mApproveBeans);
                rv_approve_info.setAdapter(mJobTicketApproveAdapter);
                mJobTicketApproveAdapter.setApproveAdapterListener(this);
            } else {
                mJobTicketApproveAdapter.notifyDataSetChanged();
            }
        } else {//选择指定的审批人
            SearchUserBarbarismRecord.ListBean selBean = mApproveBeans.get(mSelectApprovePosition);
            selBean.setUserId(bean.userId);
            selBean.setUserName(bean.userName);
            mJobTicketApproveAdapter.notifyItemChanged(mSelectApprovePosition);
            //改变了其它审批人
            if (TextUtils.equals("2", selBean.getItemType())) {
                mOtherApproveList.clear();
                mOtherApproveIdList.clear();
                for (int i = 0; i < mApproveBeans.size(); i++) {
                    SearchUserBarbarismRecord.ListBean bb = mApproveBeans.get(i);
                    if (TextUtils.equals("2", bb.getItemType())) {
                        mOtherApproveList.add(bb.getUserName());
                        mOtherApproveIdList.add(bb.getUserId());
                    }
                }
            }
        }
    }
	
	/**
	 * Replacing a single-list checker uses request 1081, a replacement at mClickAqcsPeopleIndex.
	 */
	private void onAqcsNameClick(int position,View view) {
		mClickAqcsPeopleIndex = position;
		getSubCompany(1081);
	}
	
	/**
	 * The rows are rebuilt after removal, so each keeps an index equal to its list position.
	 */
	private void deleteAqcsPeople(int position,View view){
		mAqcsPeopleList.remove(position);
		addAqcsPeopleData();
	}

	/**
	 * The drawing screen returns a "result" path, which onActivityResult places into the diagram
	 * slot.
	 */
	private void goDraw(int requestCode){
		Intent intent = new Intent(mContext, HuaBanActivity.class);
		startActivityForResult(intent,requestCode);
		IntentUtil.startAnim(mActivity);
	}

	/**
	 * Camera picker for approval photos, routed as type 5 into slot mIvPosition4; only slot 0 sets
	 * the selectable video count to zero.
	 */
	private void launchApproveCamera(int pos) {
		mIvPosition4 = pos;
		mImgVideoType = 5;
		// The branch depends on the slot just stored, which decides whether the extra call is
		// made.
		if (mIvPosition4 == 0) {
			me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
			builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
			builder.withMaxVideoSelectable(0);
			builder.build().show();
		}
		else {
			me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
			builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
			builder.build().show();
		}
	}
	/**
	 * Repeats launchApproveCamera step for step, with the same slot and type codes.
	 */
	private void launchAltCamera(int pos) {
		mIvPosition4 = pos;
		mImgVideoType = 5;
		if (mIvPosition4 == 0) {
			me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
			builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
			builder.withMaxVideoSelectable(0);
			builder.build().show();
		}
		else {
			me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
			builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
			builder.build().show();
		}
	}

	/**
	 * requestCode picks the handler in onActivityResult and types is the category key sent to the
	 * single-choice list screen.
	 */
	private void getSelectList2(int requestCode, int types) {
		Intent intent = new Intent(this, JobTicketSelectListActivity.class);
		intent.putExtra("types", types);
		startActivityForResult(intent, requestCode);
		IntentUtil.startAnim(this);
	}

	/**
	 * count is the request code and types the category key for the multi-select screen.
	 */
	private void getSelectList(int count, int types) {
		Intent intent = new Intent(mContext, JobTicketSelectActivity.class);
		intent.putExtra("types", types);
		startActivityForResult(intent, count);
		IntentUtil.startAnim(mActivity);
	}
	/**
	 * Risk assessment choices for ticket kind 8; request count returns them to setAssessmentData.
	 */
	private void getAssessment(int count) {

		Intent intent = new Intent(mContext, JobTicketAssessmentActivity.class);
		intent.putExtra("types", 8);
		startActivityForResult(intent, count);
		IntentUtil.startAnim(mActivity);
	}

	/**
	 * Fetches the ticket again for the safety-measure view; the answer reaches getAqcsInfoOk and
	 * then showAqcsUi.
	 */
	private void getAqcsData() {
		mPresenter.getAqcsInfo(mWorkId, mUserId);
	}

	/**
	 * Loads every kind-8 safety measure of the enterprise; the answer replaces list_aqcs_data only
	 * when it is non-empty.
	 */
	private void getAqcsListData() {
		Map<String, Object> map = new HashMap<>();
		map.put("enterId", mEnterpriseId);
		map.put("types", 8);
		selectAqcsPresenter.getAqcsData(map);
	}

	/**
	 * Takes the updated full list plus the row's checker and numbers, rebuilds the row at
	 * mClickAqcsPeopleIndex, then clears the three scratch fields.
	 */
	private void getAqcsNumberData(Intent data){
		ArrayList<SelectAqcsResultBean> mListAll =  data.getParcelableArrayListExtra("list_all");
		checkUserName = data.getStringExtra("checkUserName");
		checkUserId = data.getStringExtra("checkUserId");
		aqcsNumber = data.getStringExtra("aqcsNumber");
		list_aqcs_data = mListAll;

		SelectAqcsViewBean mAqcsViewBean = new SelectAqcsViewBean(checkUserName,checkUserId,aqcsNumber);
		list_aqcs_view.remove(mClickAqcsPeopleIndex);
		list_aqcs_view.add(mClickAqcsPeopleIndex,mAqcsViewBean);
		aqcsNumber = "";
		checkUserName = "";
		checkUserId = "";
		addAqcsView();

	}

	/**
	 * Rejects a person who already heads a row, comparing ids through WorkUtil.getInt. Otherwise
	 * the old checker's measures are unassigned in list_aqcs_data and the row is replaced with the
	 * new person, carrying aqcsNumber as left in the scratch field.
	 */
	private void getAqcsPeopleData(Intent data){
		SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
		boolean flag = false;
		if (CollectionUtil.notEmpty(list_aqcs_view)){
			Iterator<SelectAqcsViewBean> iterator = list_aqcs_view.iterator();
			while (iterator.hasNext()){
				if (WorkUtil.getInt(iterator.next().getCheckUserId()) == bean.id){
					flag = true;
					break;
				}
			}
		}
		if (flag){
			DebugUtil.toast("已经添加过了~");
		}else {
			if(bean.userId==0) {
				bean.userId=bean.id;
			}
			deleteAqcsData(WorkUtil.getInt(list_aqcs_view.get(mClickAqcsPeopleIndex).getCheckUserId()));
			checkUserName = bean.userName;
			checkUserId = String.valueOf(bean.userId);
			SelectAqcsViewBean mAqcsViewBean = new SelectAqcsViewBean(checkUserName,checkUserId,aqcsNumber);
			list_aqcs_view.remove(mClickAqcsPeopleIndex);
			list_aqcs_view.add(mClickAqcsPeopleIndex,mAqcsViewBean);
			addAqcsView();
		}

	}
	
	/**
	 * Unassigns every measure held by the given checker, e.g. id 12 resets each measure with
	 * checker 12 to checker 0 and an empty name.
	 */
	private void deleteAqcsData(int checkUserId){
		for (int i = 0; i < list_aqcs_data.size(); i++) {
			if (list_aqcs_data.get(i).getCheckUserId() == checkUserId){
				list_aqcs_data.get(i).setCheckUserId(0);
				list_aqcs_data.get(i).setCheckUserName("");
			}
		}
	}

	/**
	 * Opens the single-person picker in mode 2 under request code count, which selects the
	 * matching handler in onActivityResult.
	 */
	private void getSubCompany(int count) {
		Intent intent = new Intent(mContext, PeopleChoseSingleActivity.class);
		intent.putExtra("type",2);
		startActivityForResult(intent,count);
		IntentUtil.startAnim(mActivity);
	}
	
	/**
	 * Passes the current points and group so an existing drawing can be edited; request 1012
	 * returns the new points and group id.
	 */
	private void getDrawMap(int count) {
		Intent intent = new Intent(mContext, DrawMapActivity.class);
		intent.putExtra("map_points", mPoints);
		intent.putExtra("groupId",groupId);
		intent.putExtra("draw",1);
		startActivityForResult(intent,count);
		IntentUtil.startAnim(mActivity);
	}

	/**
	 * Camera sets mIsTakePhoto true and gallery sets it false; both mark the result as type 4 so
	 * it goes to the layout chosen by mIndex.
	 */
	private void chooseMedia(int pos){
		new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {
			@Override
			public void camera() {
				mImgVideoType = 4;
				mIsTakePhoto = true;
				me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
				builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
				builder.withMaxVideoSelectable(0);
				builder.build().show();

			}

			@Override
			public void photo() {
				mImgVideoType = 4;
				mIsTakePhoto = false;
				PhotoSelUtil.singlePhoto(mActivity,false);
			}
		}).show();
	}

	/**
	 * A new ticket shows the current user in the four single-role fields while their ids stay 0,
	 * which checkInfo turns into mUserId.
	 */
	private void initHuanJieData()
	{
		iv_jdr.setVisibility(View.VISIBLE);
		tv_jdr.setText(mUserName);
		iv_edu_user.setVisibility(View.VISIBLE);
		tv_edu_user.setText(mUserName);
		iv_check_ticket_people.setVisibility(View.VISIBLE);
		tv_check_ticket_people.setText(mUserName);

		iv_over.setVisibility(View.VISIBLE);
		tv_over.setText(mUserName);
	}

	/**
	 * Reads each guardian row back into mXcjhPeopleList by position, which holds because
	 * addXcjhPeopleData builds rows in list order. Slot 0 of each row's upload list is taken as
	 * the certificate photo.
	 */
	private void getJhrData() {
		if (ll_xcjh.getChildCount() > 0) {
			for (int i = 0; i < ll_xcjh.getChildCount(); i++) {
				View rowView = ll_xcjh.getChildAt(i);
				EditText et_number = rowView.findViewById(R.id.et_number);
				ImgVideoLayout iv_zjz = rowView.findViewById(R.id.iv_zjz);
				mXcjhPeopleList.get(i).certNum = et_number.getText().toString();
				mXcjhPeopleList.get(i).certPic = iv_zjz.getLocalUploadList().get(0);
			}
			DebugUtil.log("data=",new Gson().toJson(mXcjhPeopleList));
		}

	}

	/** 解析图片地址的 JSON 数组 */
	private ArrayList<String> getNetImg(String json) {
		ArrayList<String> list = new ArrayList<>();
		// Only text containing both brackets is parsed, and a parse error yields an empty list,
		// e.g. "a.jpg" gives no urls while ["a.jpg"] gives one.
		if (!TextUtils.isEmpty(json) && json.contains("[") && json.contains("]")) {
			try {
				list = (ArrayList<String>) GsonUtil.getGson().fromJson(json, new TypeToken<List<String>>() {
				}.getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	/**
	 * Serializes people as a JSON list of users built from userId and userName, skipping nulls; an
	 * empty or all-null list gives an empty string, not "[]".
	 */
	private String getStrByJobTicketBean(List<SearchUserBarbarismRecord.ListBean> list) {
		if (CollectionUtil.notEmpty(list)) {
			List<JobTicketBean.User> users = new ArrayList<>();
			for (SearchUserBarbarismRecord.ListBean bean : list) {
				if (bean != null) {
					users.add(new JobTicketBean.User(bean.userId, bean.userName));
				}
			}
			if (CollectionUtil.notEmpty(users)) {
				return GsonUtil.getGson().toJson(users);
			}
		}
		return "";
	}

	/**
	 * Builds guardian beans from userId, userName and certNo, skipping nulls; a null or empty list
	 * gives an empty result list.
	 */
	private List<JobTicketXcjBean> getStrByJobTicketJhrBean(List<SearchUserBarbarismRecord.ListBean> list) {
		List<JobTicketXcjBean> result = new ArrayList<>();
		if (CollectionUtil.notEmpty(list)) {
			for (SearchUserBarbarismRecord.ListBean bean : list) {
				if (bean != null) {
					JobTicketXcjBean xcjBean = new JobTicketXcjBean();
					xcjBean.setUserId(bean.userId);
					xcjBean.setUserName(bean.userName);
					xcjBean.setCertNo(bean.certNo);
					result.add(xcjBean);
				}
			}
		}
		return result;
	}

	private void getWorkUserInfoByInput() {
		// The input dialog for kind 8 hands back a worker, which onWorkUserSelected adds with
		// isFireUser 0.
		new JobTicketUserInfoInputDialog(mContext, 8, bean -> onWorkUserSelected(bean)).show();
	}

	/**
	 * Sets up a blank ticket: generated number, applicant unit, current time, default times and
	 * roles, empty photo pickers and the stored signature when acting for oneself. mUserInfo is
	 * used without a null check here, so a new ticket needs a stored login.
	 */
	private void initAddPage() {
		try {
			// The yyyyMMddHHmmssSSS pattern yields a 17-digit work number from the current time.
			et_work_num.setText(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		tv_apply_work_unit.setText(mUserInfo.organName);
		tv_work_apply_time.setText(TimeUtils.millisecond2String(System.currentTimeMillis()));


		initStartEndTime();//初始化时间方法
		initHuanJieData();

		ivl.setLocalPick(mActivity,"",position -> launchCameraPicker(position),path -> previewIvlImage(path));

		iv_approve_photo.setLocalPick(mActivity, "", position -> launchApproveCamera(position),path -> previewApprovePhotoAlt(path));
		ivl_blind.setLocalPick(this,"",((position) -> selectPhotoOrDraw(position)),path -> previewBlindGallery(path));
		img_video_zjz.setLocalPick(this,"证件照",((position) -> pickMediaForIndex(-1, position)),path -> previewZjzGallery(path));
		if(isMe == 0) {
			mFinalSignUrl = SPUtil.getString("psd");
		}
		common_sign_widget.setWidgetConfig(new CommonSignWidget
				.WidgetConfig(true, "申请人签字", mFinalSignUrl));

	}

	/**
	 * Collects names and ids of type "2" approvers into the two aligned lists used for duplicate
	 * checks.
	 */
	private void initOtherApproveData(List<SearchUserBarbarismRecord.ListBean> list) {
		for (SearchUserBarbarismRecord.ListBean bean : list) {
			if (bean != null && TextUtils.equals("2", bean.getItemType())) {
				mOtherApproveList.add(bean.getUserName());
				mOtherApproveIdList.add(bean.getUserId());
			}
		}
	}

	/**
	 * The loading dialog stays up until getJobTicketGetInfoOk or getJobTicketGetInfoError
	 * dismisses it.
	 */
	private void getData() {
		loadingDialog.show();
		mPresenter.getJobTicketInfo(mWorkId,mUserId);
	}

    /**
     * index is shared by mVideoEquipments, mVideoNames and list_spjc. A device with a qitiNo fills
     * and locks the analysis device; a device without one releases a device set that way earlier
     * but keeps one chosen by hand.
     */
    private void updateVideoDevice(int index, String videoDeviceZhName) {
        iv_video_num.setVisibility(View.VISIBLE);
        mVideoDeviceNo = mVideoEquipments.get(index);
        tx_video_num.setText(videoDeviceZhName);
        String qitiNo = StringUtil.empty(list_spjc.get(index).getQitiNo());
        if (!TextUtils.isEmpty(qitiNo)) {
            isQitiNo = 1;
            tv_device.setText(qitiNo);
            devIdCard = qitiNo;
            tv_device.setEnabled(false);
            iv_device.setVisibility(View.GONE);
        } else {
            if (isQitiNo == 1) {
                isQitiNo = 0;
                tv_device.setText("");
                devIdCard = "";
                iv_device.setVisibility(View.GONE);
            }
            tv_device.setEnabled(true);
        }
    }

    /**
     * Resets isFireUser to 0 so addWorkUserInfo accepts the worker, then hides the keyboard after
     * its delay.
     */
    private void onWorkUserSelected(SpecialOperatingVosRecord.ListBean listBean) {
        isFireUser = 0;
        addWorkUserInfo(listBean);
        closeSoft();
    }

    /**
     * Joins the wheel's three texts with colons and combines them with the stored date, e.g.
     * startDate plus "09:30:00".
     */
    private void updateTimeHms(boolean isStartTime, int hour, int minute, int second, String hourText, String minuteText, String secondText) {
        String timeText = hourText + ":" + minuteText + ":" + secondText;
        if (isStartTime) {
            startHms = timeText;
            tv_start_time.setText(startDate + " " + startHms);
        } else {
            endHms = timeText;
            tv_end_time.setText(endDate + " " + endHms);
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * monthOfYear counts from 0, e.g. 0 and day 5 give "01" and "05"; the time wheel then opens so
     * both halves get set.
     */
    private void onDatePicked(boolean isStartTime, DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        String monthText = String.valueOf(monthOfYear + 1);
        if (monthText.length() == 1) {
            monthText = "0" + monthText;
        }
        String dayText = String.valueOf(dayOfMonth);
        if (dayText.length() == 1) {
            dayText = "0" + dayText;
        }
        String date = year + "-" + monthText + "-" + dayText;
        if (isStartTime) {
            startDate = date;
        } else {
            endDate = date;
        }
        setTime(isStartTime);
    }

    private void showZyPolicies(int index, View view) {
        // Policy screen for ticket kind "8".
        WorkUtil.zyPolicies("8", mActivity);
    }

    private void openZjzGallery(String s) {
        GalleryUtil.toGallery(mActivity, s, img_video_zjz);
    }

    /**
     * Clears focus from whatever view holds it and returns false so the scroll view still handles
     * the touch.
     */
    private boolean clearFocusOnTouch(View view, MotionEvent motionEvent) {
        View v = getWindow().getDecorView().findFocus();
        if (v != null) {
            v.clearFocus();
        }
        return false;
    }

    /**
     * A new dialog is built on every call after the old one is reset. Picking people for it goes
     * through 10085 with mIsAddApprove true, and commit appends the row to mApproveBeans, creating
     * the adapter when none exists.
     */
    private void addApprovePeople() {
        if (mAddApprovePeopleDialog != null) {
            mAddApprovePeopleDialog.resetDialogData();
        }
        mAddApprovePeopleDialog = new JobTicketAddApprovePeopleDialog(mContext);
        mAddApprovePeopleDialog.setOnDialogClickListener(new JobTicketAddApprovePeopleDialog.OnDialogClickListener() {
            @Override
            public void onCommitClick(SearchUserBarbarismRecord.ListBean singleBean) {
                mApproveBeans.add(singleBean);
                if (mJobTicketApproveAdapter == null) {
                    getJobTicketApproveInfoOk(mApproveBeans);
                } else {
                    mJobTicketApproveAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onSelectJhr() {
                mIsAddApprove = true;
                // 转到选择监护人方法
                selectApproveUser(10085);
            }
        });
        mAddApprovePeopleDialog.show();
    }

    /**
     * Rebuilds all checker rows, so each row's captured index equals its list position.
     */
    private void addAqcsPeopleData() {
        ll_aqcs.removeAllViews();
        for (int i = 0; i < mAqcsPeopleList.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = mAqcsPeopleList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText(bean.userName);
            final int index = i;
            view.findViewById(R.id.iv_delete).setOnClickListener((View v) -> deleteAqcsPeople(index, v));
            tv_name.setOnClickListener((View v) -> onAqcsNameClick(index, v));
            ll_aqcs.addView(view);
        }
    }

    /**
     * Each row captures its index and checker id; delete passes the id so that person's measures
     * are freed, and the number field refuses to open until a name is set.
     */
    private void addAqcsView() {
        ll_aqcs.removeAllViews();
        for (int i = 0; i < list_aqcs_view.size(); i++) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.data_aqcs_layout, null);
            TextView tv_checkUserName = itemView.findViewById(R.id.tv_checkUserName);
            TextView tv_aqcsNumber = itemView.findViewById(R.id.tv_aqcsNumber);
            ImageView iv_delete = itemView.findViewById(R.id.iv_delete);
            String checkUserName = StringUtil.empty(list_aqcs_view.get(i).getCheckUserName());
            int checkUserId = WorkUtil.getInt(StringUtil.empty(list_aqcs_view.get(i).getCheckUserId()));
            tv_checkUserName.setText(checkUserName);
            tv_aqcsNumber.setText(StringUtil.empty(list_aqcs_view.get(i).getNum()));
            tv_aqcsNumber.setSelected(true);
            final int index = i;
            tv_checkUserName.setOnClickListener((v) -> onAqcsPeopleClick(index, v));
            tv_aqcsNumber.setOnClickListener((v) -> onAqcsNumberClick(tv_checkUserName, index, checkUserName, checkUserId, v));
            iv_delete.setOnClickListener((v) -> removeAqcsView(checkUserId, index, v));
            ll_aqcs.addView(itemView);
        }
    }

    private void addCCView() {
        ll_cc_users.removeAllViews();
        for (int i = 0; i < ccUsers.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = ccUsers.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.select_people_layout, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText(bean.userName);
            final int index = i;
            view.findViewById(R.id.iv_delete).setOnClickListener((View v) -> removeCcUser(index, v));
            tv_name.setOnClickListener((View v) -> onCcPeopleClick(index, v));
            ll_cc_users.addView(view);
        }
        // Adding stays possible while at most one copy row exists; from two rows on the button is
        // disabled and greyed, e.g. right after the second person is added.
        if (ll_cc_users.getChildCount() > 1) {
            tv_add_cc_user.setEnabled(false);
            tv_add_cc_user.setBackgroundResource(R.drawable.bg_drawable_999);
        } else {
            tv_add_cc_user.setEnabled(true);
            tv_add_cc_user.setBackgroundResource(R.drawable.bg_drawable_blue);
        }
    }

    private void addCheckPeopleData() {
        ll_check_people.removeAllViews();
        for (int i = 0; i < mCheckPeopleList.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = mCheckPeopleList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText(bean.userName);
            final int index = i;
            view.findViewById(R.id.iv_delete).setOnClickListener((View v) -> removeCheckPeople(index, v));
            tv_name.setOnClickListener((View v) -> chooseCheckPeople(index, v));
            ll_check_people.addView(view);
        }
    }


    /**
     * Rows show name, certificate type and number, with 暂无 in place of a missing type or number.
     */
    private void addFireView() {
        ll_fire_users.removeAllViews();
        for (int i = 0; i < mWorkUsers.size(); i++) {
            SpecialOperatingVosRecord.ListBean bean = mWorkUsers.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.job_ticket_special_item, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText("姓名：" + bean.name);
            TextView tv_kind = view.findViewById(R.id.tv_kind);
            tv_kind.setText("作业证类型：" + (TextUtils.isEmpty(bean.workKind) ? "暂无" : bean.workKind));
            TextView tv_num = view.findViewById(R.id.tv_num);
            tv_num.setText("证件号：" + (TextUtils.isEmpty(bean.certNum) ? "暂无" : bean.certNum));
            final int index = i;
            view.findViewById(R.id.iv_delete).setOnClickListener((View v) -> removeFireUser(index, v));
            ll_fire_users.addView(view);
        }
    }

    /**
     * Commit asks for confirmation, and with a face state and type 0 the button offers face
     * recognition while the ticket waits in mParamBean. Save submits straight away with the
     * loading dialog.
     */
    private void addModifyUploadData(FireParamBean paramBean) {
        if (mOperationType == 2) {
            boolean isFaceSubmit = (mFaceState != 0 && type == 0);
            String okStr = isFaceSubmit ? "人脸识别提交" : "确定";
            CommonDialog dialog = new CommonDialog(mContext, "提示", "是否确认提交当前作业票？", okStr, "取消", () -> submitOrRequestPermission(isFaceSubmit, paramBean));
            dialog.show();
        } else {
            loadingDialog.show();
            mPresenter.addOrModifyJobTicket(paramBean);
        }
    }

    /**
     * Each row is labelled type-number, and its delete handler removes by captured index before
     * the rows are rebuilt.
     */
    private void addRelationOtherWorkData() {
        ll_relation_other_work.removeAllViews();
        for (int i = 0; i < mRelationOtherList.size(); i++) {
            RelationJobTicketResultBean bean = mRelationOtherList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.relation_other_people_layout, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText(bean.type + "-" + bean.num);
            final int index = i;
            view.findViewById(R.id.iv_delete).setOnClickListener((View v) -> removeRelationOtherWork(index, v));
            ll_relation_other_work.addView(view);
        }
    }

    /**
     * A tap on a name opens the picker with 1051 to replace that reviewer; delete removes it and
     * rebuilds.
     */
    private void addReviewerData() {
        ll_reviewer.removeAllViews();
        for (int i = 0; i < mReviewerList.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = mReviewerList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText(bean.userName);
            final int index = i;
            view.findViewById(R.id.iv_delete).setOnClickListener((View v) -> removeReviewer(index, v));
            tv_name.setOnClickListener((View v) -> chooseReviewerCompany(index, v));

            ll_reviewer.addView(view);
        }
    }

    /**
     * Only runs when isFireUser is 0; a worker with the same name and cert number as an existing
     * one is rejected with a toast.
     */
    private void addWorkUserInfo(SpecialOperatingVosRecord.ListBean listBean) {
        if (isFireUser == 0) {
            if (this.mWorkUsers != null) {
                boolean isExit = false;
                for (SpecialOperatingVosRecord.ListBean listBean1 : this.mWorkUsers) {
                    if (TextUtils.equals(listBean1.name, listBean.name) && TextUtils.equals(listBean1.certNum, listBean.certNum)) {
                        isExit = true;
                        break;
                    }
                }
                if (!isExit) {
                    this.mWorkUsers.add(listBean);
                    addFireView();
                } else {
                    DebugUtil.toast("已经添加过了~");
                }
            } else {
                this.mWorkUsers = new ArrayList<>();
                this.mWorkUsers.add(listBean);
                addFireView();
            }
        }
    }

    /**
     * Rebuilds the guardian rows and list_img_video in the same order, so row i, mXcjhPeopleList
     * entry i and list_img_video entry i match, which getJhrData and setImgVideoSelect rely on.
     * The add button hides at exactly five guardians.
     */
    private void addXcjhPeopleData() {
        ll_xcjh.removeAllViews();
        list_img_video.clear();
        for (int i = 0; i < mXcjhPeopleList.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = mXcjhPeopleList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layoue2, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            EditText et_number = view.findViewById(R.id.et_number);
            ImgVideoLayout iv_zjz = view.findViewById(R.id.iv_zjz);
            tv_name.setText(bean.userName);
            et_number.setText(bean.certNum);
            iv_zjz.setOnlyOne(1);
            list_img_video.add(iv_zjz);
            final int index = i;
            view.findViewById(R.id.iv_delete).setOnClickListener((View v) -> removeXcjhPeople(index, v));
            tv_name.setOnClickListener((View v) -> chooseXcjhCompany(index, v));
            ArrayList<String> filePath = new ArrayList<String>();
            filePath.add(StringUtil.empty(bean.certPic));
            filePath.add("");
            filePath.add("");
            iv_zjz.setLocalPickWithUrls(mActivity, 200, null, filePath, (int position) -> pickMediaForIndex(index, position), (String s) -> openGallery(iv_zjz, s));
            ll_xcjh.addView(view);
        }
        tv_add_xcjh.setVisibility(mXcjhPeopleList.size() == 5 ? View.GONE : View.VISIBLE);
    }


    /**
     * Final review checks: opinion, first review photo when photos are required, and the review
     * signature; then a confirmation whose action builds the approval update.
     */
    private void approveUploadData(FireParamBean mParamBean) {
        String reviewOpinion = et_review_yj.getText().toString().trim();
        if (TextUtils.isEmpty(reviewOpinion)) {
            DebugUtil.toast("请输入审核意见~");
            return;
        }

        ArrayList<String> localUpList = il_review_st.getLocalUpList();
        if (jobTicketIsPhoto == 1 && TextUtils.isEmpty(localUpList.get(0))) {
            DebugUtil.toast("请添加现场视图照片~");
            return;
        }

        if (TextUtils.isEmpty(mFinalReviewSignUrl)) {
            DebugUtil.toast("请添加审核签字~");
            return;
        }

        String ss = mPassType == 1 ? "是否确认审核通过？" : "是否确认审核不通过？";
        boolean isFaceSubmit = (mFaceState != 0 && type == 0);
        String okStr = isFaceSubmit ? "人脸识别提交" : "确定";
        CommonDialog dialog = new CommonDialog(this, "提示", ss, okStr, "取消", () -> submitApproveUpdate(reviewOpinion, localUpList, isFaceSubmit, mParamBean));
        dialog.show();
    }

    /**
     * Identification camera, routed as type 1 into slot position of ivl; only slot 0 sets the
     * selectable video count to zero.
     */
    private void launchCameraPicker(int position) {
        mIvPosition1 = position;
        mImgVideoType = 1;
        if (position == 0) {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder mediaPickerBuilder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            mediaPickerBuilder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            mediaPickerBuilder.withMaxVideoSelectable(0);
            mediaPickerBuilder.build().show();
        } else {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder mediaPickerBuilder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            mediaPickerBuilder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            mediaPickerBuilder.build().show();
        }
    }

    /**
     * Repeats launchCameraPicker step for step, with the same slot and type codes.
     */
    private void launchCameraPickerAlt(int position) {
        mIvPosition1 = position;
        mImgVideoType = 1;
        if (position == 0) {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder mediaPickerBuilder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            mediaPickerBuilder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            mediaPickerBuilder.withMaxVideoSelectable(0);
            mediaPickerBuilder.build().show();
        } else {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder mediaPickerBuilder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            mediaPickerBuilder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            mediaPickerBuilder.build().show();
        }
    }

    /**
     * With a drawn fence area, a commit first needs guardians and a warning threshold, then the
     * guardian tag check, whose success as type 1 continues into checkInfo. Without points
     * checkInfo runs directly.
     */
    private void checkFence() {
        if (CollectionUtil.notEmpty(mPoints)) {
            if (CollectionUtil.isEmpty(mXcjhPeopleList)) {
                DebugUtil.toast_LONG("使用电子围栏预警请先添加监护人！");
                return;
            }
            if (TextUtils.isEmpty(tv_early_warning_time.getText().toString())) {
                DebugUtil.toast_LONG("使用电子围栏预警请选择报警阈值！");
                return;
            }
            checkGuardianType = 1;
            checkXcjhPeopleList();
        } else {
            checkInfo();
        }
    }

    /**
     * Drawing is allowed only when start and end dates are equal; after that, guardians are
     * required and a passing tag check opens the map as type 0.
     */
    private void checkGuardian() {
        if (!TextUtils.equals(startDate, endDate)) {
            DebugUtil.toast("作业电子围栏只针对非跨天作业使用！");
            return;
        }
        if (CollectionUtil.isEmpty(mXcjhPeopleList)) {
            DebugUtil.toast("请添加监护人！");
            return;
        }
        checkGuardianType = 0;
        checkXcjhPeopleList();
    }
    /**
     * 1 when the enterprise uses per-person safety measures, set by onGetSetUpAqcsSuccess; it
     * switches adding, showing and checking of measures between the two layouts.
     */
    private int isOpenMultiplePeople = 0;
    private List<ElectronFenceBean.ObjectBean.FenceListBean> fenceList = new ArrayList<>();
    private List<String> list_select_fence = new ArrayList<>();
    private List<JobTicketPointAreaBean.ObjectBean> pointList = new ArrayList<>();
    private List<String> list_select_point = new ArrayList<>();
    private List<VideoEquipmentInfoResponse.ObjectBean> list_spjc = new ArrayList<>();
    /**
     * Certificate photo layouts of the guardian rows, filled by addXcjhPeopleData in row order.
     */
    private List<ImgVideoLayout> list_img_video = new ArrayList<>();


    /**
     * Starts as an empty node so submitApproveUpdate can read an id even when no type-12 record
     * was found.
     */
    private JobTicketApproveNodeList approveNodeBean = new JobTicketApproveNodeList();

    @Override
    public void getAqcsInfoOk(JobTicketDetailRecord jobTicketDetailRecord) {
        // Answer to getAqcsData; a ticket without an object leaves the current measure view
        // unchanged.
        FireParamBean fireParamBean = jobTicketDetailRecord.object;
        if (fireParamBean != null) {
            showAqcsUi(fireParamBean);
        }
    }

    @Override
    public void initData() {
        // Only a new ticket loads the default approval flow; the other lookups fill picker lists
        // for every mode.
        if (mActivityType == 1) {
            mPresenter.getJobTicketApproveInfo(mEnterpriseId, 8);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("enterId", mEnterpriseId);
        mPresenter.getRiskPointList(params);
        mPresenter.getVideoEquipmentInfo(mEnterpriseId);
        mPresenter.getSubEnterprisesAll(mEnterpriseId);
        mPresenter.getAnalysisDevices(mEnterpriseId);
        mPresenter.getEducationState(params);
        mPresenter.getZyFenceList(params); // 电子围栏
    }

    @Override
    public void initView() {
        // The diagram and certificate layouts each hold one item.
        ivl_blind.setOnlyOne(1);
        img_video_zjz.setOnlyOne(1);
        // Registration is paired with onDestroy; onEventBus resumes submits after face
        // verification.
        EventBus.getDefault().register(this);
        inputFilter();
        ll_analysis.setVisibility(View.GONE);
        rv_approve_info.setNestedScrollingEnabled(false);
        showStart();
        // Loading is shown once the original sign file is produced and dismissed when the upload
        // returns. The path a successful upload returns becomes mFinalSignUrl.
        common_sign_widget.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String originalSignFile) {
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean succeed, String path) {
                if (succeed && !TextUtils.isEmpty(path)) {
                    mFinalSignUrl = path;
                }
                loadingDialog.dismiss();
            }
        });
        // The safety-measure configuration is requested before the ticket is loaded; its callback
        // checks mLoadedBean for the case where the ticket arrived first.
        Map<String, Object> params = new HashMap<>();
        params.put("enterId", mEnterpriseId);
        selectAqcsPresenter.getEnterSecuMeas(params);
        if (mActivityType == 1) {
            initAddPage();
        } else {
            getData();
        }
        // Review mode locks the applicant signature and shows the review block; confirm mode locks
        // it, hides the approver editor and shows the measure approvals; other modes show save and
        // commit.
        if (mActivityType == 3) {
            common_sign_widget.setCanSign(false);
            initReviewUi();
        } else if (mActivityType == 4) {
            common_sign_widget.setCanSign(false);
            ll_approve_people.setVisibility(View.GONE);
            recycler_view_aqcs.setVisibility(View.VISIBLE);
            ll_confirm.setVisibility(View.VISIBLE);
            ll_review.setVisibility(View.GONE);
            getAqcsData();
        } else {
            ll_save_commit.setVisibility(View.VISIBLE);
            ll_review.setVisibility(View.GONE);
            fl_review_layout.setVisibility(View.GONE);
        }
        // The checkbox listeners keep the two work types exclusive and mZyType current.
        cb_d.setOnCheckedChangeListener((button, isChecked) -> onDmbCheckChanged(button, isChecked));
        cb_c.setOnCheckedChangeListener((button, isChecked) -> onCmbCheckChanged(button, isChecked));
    }

    @Override
    public void getJobTicketUpdateApproveOk(CommonResponse response) {
        // Posts a JobTicket event for other screens and closes this one after a successful
        // approval update.
        loadingDialog.dismiss();
        DebugUtil.toast("提交成功~");
        EventBus.getDefault().post(new MainBus.JobTicket());
        finish();
    }

    @Override
    public void getJobTicketUpdateApproveError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void getJobTicketAddModifyOk(AddOrModifyTicketResponse response) {
        // Shows the server message, posts the returned object with flag 1 and closes the screen.
        loadingDialog.dismiss();
        DebugUtil.toast(response.message);
        EventBus.getDefault().post(new MainBus.JobTicket(response.object, 1));
        finish();
    }

    @Override
    public void getJobTicketAddModifyError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent is ignored for every case, including request 2003.
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Results with code 101 are routed by request code; request 101 with code 102 is a picked
        // worker, 2003 reloads the measure approvals, and anything else is handed to
        // setImgVideoSelect as media picker output.
        if (resultCode == 101) {
            if (requestCode == 304) {
                setGuanDaoData(data);
            } else if (requestCode == 300) {
                setJieZhiData(data);
            } else if (requestCode == 301) {
                setGuiGeData(data);
            } else if (requestCode == 303) {
                String result = data.getStringExtra("data");
                et_cailiao.setText(result);
            } else if (requestCode == 1001) {
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                tv_project_docking.setText(bean.userName);
                iv_project_docking.setVisibility(View.VISIBLE);
            } else if (requestCode == 1002) {
                setAssessmentData(data);
            } else if (requestCode == 1005) {
                setReviewerData(data, true);
            } else if (requestCode == 1051) {
                setReviewerData(data, false);
            } else if (requestCode == 1006) {
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                jobUserId = bean.userId;
                et_work_charge_person.setText(bean.userName);
            } else if (requestCode == 1007) {
                // 关联其他作业票选择
                setRelationOtherWorkData(data);
            } else if (requestCode == 141) {
                // 单位名称
                OrgListRecord.ObjectBean bean = data.getParcelableExtra("bean");
                et_work_unit.setText(bean.organName);
            } else if (requestCode == 1008) {
                setAqcsPeopleData(data, true);
            } else if (requestCode == 1081) {
                setAqcsPeopleData(data, false);
            } else if (requestCode == 1009) {
                setXcjhPeopleData(data, true);
            } else if (requestCode == 1091) {
                setXcjhPeopleData(data, false);
            } else if (requestCode == 1010) {
                setCcData(data, true);
            } else if (requestCode == 1011) {
                setCcData(data, false);
            } else if (requestCode == 100) {
                // 作业人员选择
                selectDataByJobTicketUserActivity(data);
            } else if (requestCode == 1012) {
                // New points replace the old ones and their JSON; a non-empty drawing shows the
                // warning row, while an empty one clears the threshold, resets outDuration and
                // hides it.
                groupId = data.getIntExtra("groupId", 0);
                mPoints = (ArrayList<FMMapCoord>) data.getSerializableExtra("map_points");
                points = new Gson().toJson(mPoints);
                DebugUtil.log("kl=", "收到坐标集合=" + points);
                if (!CollectionUtil.isEmpty(mPoints)) {
                    tv_work_place.setText("已绘制");
                    ll_early_warning_time.setVisibility(View.VISIBLE);
                } else {
                    tv_early_warning_time.setText("");
                    outDuration = 0;
                    tv_work_place.setText("未绘制");
                    ll_early_warning_time.setVisibility(View.GONE);
                }
            } else if (requestCode == 10080) {
                getAqcsNumberData(data);
            } else if (requestCode == 10081) {
                getAqcsPeopleData(data);
            } else if (requestCode == 10082) {
                String result = data.getStringExtra("result");
                // The drawing result goes into slot mIvPosition2 of the diagram layout, and only
                // with a network or in offline mode.
                if (JudgeNetUtil.hasNetWithWiFiOr4G(mContext) || ivl_blind.isOffLineModel()) {
                    ivl_blind.setLocalImgByIndex(mIvPosition2, result, false, false);
                } else {
                    DebugUtil.toast("请检查网络~");
                }
            } else if (requestCode == 10085) {
                ArrayList<SubEnterpriseRecord.People> list = data.getParcelableArrayListExtra("people");
                // Each returned person becomes a node; with mIsAddApprove the nodes go to the
                // dialog's pending row, otherwise they replace the node list of the row at
                // mSelectApprovePosition.
                if (CollectionUtil.isEmpty(list)) return;
                List<JobTicketApproveNodeList> nodeLists = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    JobTicketApproveNodeList nodeList = new JobTicketApproveNodeList();
                    nodeList.userId = list.get(i).peopleId;
                    nodeList.userName = list.get(i).peopleName;
                    nodeLists.add(nodeList);
                }
                if (mIsAddApprove) {
                    SearchUserBarbarismRecord.ListBean bean = new SearchUserBarbarismRecord.ListBean();
                    bean.tzyApproveNodeList = nodeLists;
                    mAddApprovePeopleDialog.setSelectUser(bean);
                } else {
                    mApproveBeans.get(mSelectApprovePosition).tzyApproveNodeList = nodeLists;
                }
                if (mJobTicketApproveAdapter != null) {
                    mJobTicketApproveAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == 10086) {
                ArrayList<SubEnterpriseRecord.People> list = data.getParcelableArrayListExtra("people");
                // Names are joined with commas and the trailing one removed, e.g. A and B give
                // "A,B".
                if (CollectionUtil.isEmpty(list)) return;
                StringBuilder stringBuilder = new StringBuilder();
                for (SubEnterpriseRecord.People people : list) {
                    stringBuilder.append(people.peopleName);
                    stringBuilder.append(",");
                }
                if (stringBuilder.length() > 0) {
                    stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
                    et_accept_jdr.setText(stringBuilder.toString());
                } else {
                    et_accept_jdr.setText("");
                }
            }
        } else if (requestCode == 101 && resultCode == 102) {
            addWorkUserInfo((SpecialOperatingVosRecord.ListBean) data.getParcelableExtra("bean"));
        } else if (requestCode == 2003) {
            getAqcsData();
        } else {
            setImgVideoSelect(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation because leaving drops everything not yet saved.
        new CommonDialog(this, "是否退出？", "退出后将不保存当前作业信息", "确定", "取消", () -> finish()).show();
    }

    // Either asks for the signing permission first, or submits the ticket right away.
    private void submitOrRequestPermission(boolean isReSign, FireParamBean paramBean) {
        if (isReSign) {
            // mParamBean is set after the request starts; the face screens answer later through
            // onEventBus, which reads it.
            requestPermission(1);
            mParamBean = paramBean;
        } else {
            loadingDialog.show();
            // Confirm mode uses the confirm call and every other mode the add-or-modify call.
            if (mActivityType == 4) {
                mPresenter.confirmModifyJobTicket(paramBean);
            } else {
                mPresenter.addOrModifyJobTicket(paramBean);
            }
        }
    }

    private void removeRelationOtherWork(int i, View view) {
        mRelationOtherList.remove(i);
        addRelationOtherWorkData();
    }

    /**
     * Reviewers are removed by captured index and the rows rebuilt so indexes stay current.
     */
    private void removeReviewer(int position, View view) {
        mReviewerList.remove(position);
        addReviewerData();
    }

    /**
     * Replacing a reviewer uses request 1051, which setReviewerData treats as a replacement at
     * mClickReviewerIndex.
     */
    private void chooseReviewerCompany(int position, View view) {
        mClickReviewerIndex = position;
        getSubCompany(1051);
    }





    /**
     * getJhrData first saves the typed values so the rebuilt rows keep them.
     */
    private void removeXcjhPeople(int position, View view) {
        getJhrData();
        mXcjhPeopleList.remove(position);
        addXcjhPeopleData();
    }

    private void setEarlyWarningTime(int mClickCheckPeopleIndex, String early_warning_time) {
        // Only the label is kept; checkInfo parses the minutes from it on submit.
        tv_early_warning_time.setText(early_warning_time);
    }

    private void chooseXcjhCompany(int position, View view) {
        // getJhrData saves typed values before the picker opens; request 1091 replaces the
        // guardian at mClickXcjhPeopleIndex.
        getJhrData();
        mClickXcjhPeopleIndex = position;
        getSubCompany(1091);
    }




    private void startFaceVerify(int position, com.tbruyelle.rxpermissions2.Permission permission) throws Exception {
        // Face state 2 opens the detect screen with the user id, any other state the face home
        // screen; position is the 1 or 2 that tells onEventBus which submit to resume.
        if (permission.granted) {
            if (mFaceState == 2) {
                FaceDetectExpandActivity.start(mContext, new FaceEntry(5, position, mUserId + ""));

            } else {
                FaceHomeActivity.start(mContext, new FaceEntry(5, position));
            }
        }
    }


    private void pickMediaForIndex(int position, int type) {
        // Stores the target row, -1 for the single certificate layout, before the media choice
        // opens.
        mIndex = position;
        chooseMedia(type);
    }

    private void setDeviceSelected(int which, String checkedStr) {

        iv_device.setVisibility(View.VISIBLE);
        tv_device.setText(checkedStr);

        // which indexes list_device, aligned with the mListDevice labels shown in the wheel.
        devIdCard = list_device.get(which).getDevIdCard();
    }

    private void openGallery(ImgVideoLayout iv, String src) {

        GalleryUtil.toGallery(mActivity, src, iv);
    }
    private void selectFence2(int which, String checkedStr) {
        // The wheel position indexes fenceList, whose names fill list_select_fence in the same
        // order.
        fencePosition = which;
        fenceName = checkedStr;
        fenceId = fenceList.get(fencePosition).getFenceId();
        tv_electron_fence.setText(fenceName);
    }


    private void submitApproveUpdate(String text, ArrayList arr, boolean isReSign, FireParamBean paramBean) {
        // Builds the approval update for record mApplyId and node approveNodeBean with opinion,
        // signature JSON, pass type and kind 12; photos are attached only when the list is
        // non-empty.
        UpdateJobTicketBean bean = new UpdateJobTicketBean(mApplyId + "", mWorkId, approveNodeBean.id, text, WorkUtil.getSignToJson(mFinalReviewSignUrl)
                , mPassType, 12, mUserName, WorkUtil.getNameByKind(8));
        if (CollectionUtil.notEmpty(arr)) {
            bean.setPhoto(new Gson().toJson(arr));
        }
        bean.userId = mUserId;
        // With face verification the pair waits in mUpdateApproveBean and request 2 marks it as
        // the approval path for onEventBus.
        if (isReSign) {
            mUpdateApproveBean = new UpdateApproveBean(paramBean, bean);
            requestPermission(2);
        } else {
            loadingDialog.show();
            mPresenter.jobTicketUpdateApprove(new UpdateApproveBean(paramBean, bean));
        }
    }




    private void selectRiskPoint(int which, String checkedStr) {
        // The wheel position indexes pointList, since labels were built in its order; id and
        // posType are what the submit sends.
        pointPosition = which;
        riskPointId = pointList.get(pointPosition).getId();
        posType = pointList.get(pointPosition).getPosType();
        tv_work_area.setText(checkedStr);
        iv_work_area.setVisibility(View.VISIBLE);
    }

    private void hideKeyboard() {
        KeyBoardUtil.dismissSoftKeyboard(mActivity);
    }


}
