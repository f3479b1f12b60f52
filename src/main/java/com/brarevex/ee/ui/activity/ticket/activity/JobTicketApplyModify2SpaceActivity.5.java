package com.brarevex.ee.ui.activity.ticket.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.IJobTicketApplyModifyView;
import com.brarevex.ee.iview.SelectAqcsView;
import com.brarevex.ee.iview.SelectKjPlaceView;
import com.brarevex.ee.modle.adapter.JobTicketApproveAdapter;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectAqcsResultBean;
import com.brarevex.ee.modle.bean.SelectAqcsViewBean;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.ui.activity.JobTicketBaseActivity;
import com.brarevex.ee.ui.activity.contact.PeopleChooseMultiActivity;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LengthFilter;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Screen for applying for or reviewing a space work ticket: form fields with length limits,
 * default people and times, safety measure and copy recipient rows, media and signatures.
 */
public class JobTicketApplyModify2SpaceActivity extends JobTicketBaseActivity implements View.OnClickListener,
        JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView, SelectKjPlaceView {

    @ViewInject(id = R.id.tv_start_time, needClick = true)
    private TextView tv_start_time;

    @ViewInject(id = R.id.et_work_num)
    private EditText et_work_num;

    @ViewInject(id = R.id.tv_word_content_num)
    private TextView tv_word_content_num;
    @ViewInject(id = R.id.et_work_content)
    private EditText et_work_content;


    @ViewInject(id = R.id.tv_check_ticket_people, needClick = true)
    private TextView tv_check_ticket_people;
    @ViewInject(id = R.id.iv_check_ticket_people, needClick = true)
    private ImageView iv_check_ticket_people;

    @ViewInject(id = R.id.tv_zy_place_num)
    private TextView tv_zy_place_num;
    @ViewInject(id = R.id.et_zy_place)
    private EditText et_zy_place;

    @ViewInject(id = R.id.tv_zy_name_num)
    private TextView tv_zy_name_num;
    @ViewInject(id = R.id.et_zy_name)
    private EditText et_zy_name;

    @ViewInject(id = R.id.tv_edu_user, needClick = true)
    private TextView tv_edu_user;
    @ViewInject(id = R.id.iv_edu_user, needClick = true)
    private ImageView iv_edu_user;

    @ViewInject(id = R.id.tv_old_medium_num)
    private TextView tv_old_medium_num;
    @ViewInject(id = R.id.et_old_medium)
    private EditText et_old_medium;

    @ViewInject(id = R.id.tv_work_unit_num)
    private TextView tv_work_unit_num;
    @ViewInject(id = R.id.et_work_unit)
    private EditText et_work_unit;

    @ViewInject(id = R.id.et_work_charge_person)
    private EditText et_work_charge_person;

    @ViewInject(id = R.id.il_review_st)
    private ImgVideoLayout il_review_st;
    @ViewInject(id = R.id.cw_review_sign)
    private CommonSignWidget cw_review_sign;

    @ViewInject(id = R.id.fl_review_layout)
    private FrameLayout fl_review_layout;

    @ViewInject(id = R.id.tv_jdr, needClick = true)
    private TextView tv_jdr;

    @ViewInject(id = R.id.iv_jdr, needClick = true)
    private ImageView iv_jdr;

    @ViewInject(id = R.id.tv_risk_result_num)
    private TextView tv_risk_result_num;
    @ViewInject(id = R.id.et_risk_result)
    private EditText et_risk_result;

    @ViewInject(id = R.id.tv_over, needClick = true)
    private TextView tv_over;
    @ViewInject(id = R.id.iv_over, needClick = true)
    private ImageView iv_over;

    @ViewInject(id = R.id.ivl)
    private ImgVideoLayout ivl;

    @ViewInject(id = R.id.tv_apply_work_unit)
    private EditText tv_apply_work_unit;
    @ViewInject(id = R.id.tv_work_apply_time)
    private TextView tv_work_apply_time;

    @ViewInject(id = R.id.common_sign_widget)
    private CommonSignWidget common_sign_widget;


    @ViewInject(id = R.id.ll_save_commit)
    private LinearLayout ll_save_commit;

    @ViewInject(id = R.id.ll_review)
    private LinearLayout ll_review;


    @ViewInject(id = R.id.tv_review_num)
    private TextView tv_review_num;
    @ViewInject(id = R.id.et_review_yj)
    private EditText et_review_yj;

    @ViewInject(id = R.id.iv_approve_photo)
    private ImgVideoLayout iv_approve_photo;

    @ViewInject(id = R.id.img_video_zjz)
    ImgVideoLayout img_video_zjz;//证件照

    private FragmentActivity mActivity;
    /**
     * Slot indexes of the last tapped image in each media layout. mImgVideoType says which layout
     * a picked result should go to.
     */
    private int mIvPosition1 = 0;
    private int mIvPosition2 = 0;
    private int mIvPosition4 = 0;
    private int mImgVideoType;
    private int mClickCcPeopleIndex; //抄送人index
    private int mClickAqcsPeopleIndex; //安全措施index
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;
    private List<SearchUserBarbarismRecord.ListBean> ccUsers;
    private String startDate;
    private String endDate;
    private String startHms;
    private String endHms;
    private LoginRecord.object mUserInfo;
    private int isMe;
    private String mFinalSignUrl;
    private String mFinalReviewSignUrl;
    private String mUserName;
    private Context mContext;
    private ArrayList<SelectAqcsResultBean> list_aqcs_data = new ArrayList<>(); //选择人员数据集合，传作业证告诉后台哪些措施勾选了
    private ArrayList<SelectAqcsViewBean> list_aqcs_view = new ArrayList<>(); //选择人员数据的实体类集合，用来展示 不需要告诉后台


    private List<String> mOtherApproveList;
    private List<Integer> mOtherApproveIdList;

    /*****************************   初始化UI  *****************************************/
    private void initAddPage() {
        try {
            // The apply number defaults to a timestamp of 17 digits, which fits within the
            // 50-character limit set in inputFilter().
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            Date date = new Date();
            et_work_num.setText(simpleDateFormat.format(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The applying unit defaults to the logged-in user's organisation, and the apply time
        // defaults to now.
        tv_apply_work_unit.setText(mUserInfo.organName);
        tv_work_apply_time.setText(TimeUtils.millisecond2String(System.currentTimeMillis()));
        // 获取当前时间放到开始时间控件上
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR); // 年
        // Calendar.MONTH is zero-based, hence the +1; single digits are zero-padded, so month 3
        // becomes "03".
        int month = calendar.get(Calendar.MONTH) + 1; // 月
        String monthStr;
        if (month < 10) {
            monthStr = "0" + month;
        } else {
            monthStr = "" + month;
        }
        int day = calendar.get(Calendar.DATE); // 日
        String dayStr;
        if (day < 10) {
            dayStr = "0" + day;
        } else {
            dayStr = "" + day;
        }
        // 开始日期，结束日期默认当天
        startDate = year + "-" + monthStr + "-" + dayStr;
        endDate = startDate;

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Default start hour is the next whole hour, held at 22 near midnight so the date stays
        // today: hour 9 gives 10, hour 21 gives 22, and hours 22 and 23 both give 22.
        int hour2 = hour + 1; // 默认取后一个整点，若超过22点则设置为22点
        if (hour2 > 23) {
            hour2 = 22;
        } else if (hour + 2 > 23) {
            hour2 = 22;
        }
        String hourStr = String.valueOf(hour2);
        if (hourStr.length() == 1) {
            hourStr = "0" + hourStr;
        }
        String minute = "00";
        // 开始时间，结束时间默认为同一整点
        startHms = hourStr + ":" + minute + ":" + "00";
        endHms = startHms;
        tv_start_time.setText(startDate + " " + startHms);
        initHuanJieData();

        // Each media layout gets its own pick and preview callbacks, so results and previews stay
        // tied to that layout.
        ivl.setLocalPick(mActivity, "", (index) -> openImgVideoPicker(index), url -> showGallery(url));
        iv_approve_photo.setLocalPick(mActivity, "", (index) ->chooseApprovePhoto(index),url->previewApprovePhoto2(url));
        img_video_zjz.setLocalPick(this, "证件照", (index) -> chooseMedia(index), url -> previewZjzPhoto(url));

        // Same rule as the review signature: isMe 0 loads the stored "psd" signature before the
        // widget is configured with it.
        if (isMe == 0) {
            mFinalSignUrl = SPUtil.getString("psd");
        }
        common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "申请人签字",
                mFinalSignUrl));

    }

    /**
     * 各环节人员默认为当前用户
     */
    private void initHuanJieData() {
        // All four role pickers start filled with the current user's name and show their picker
        // icons.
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
     * Only entries whose item type is "2" are collected; null entries are skipped. The two lists
     * stay index-aligned, and both must exist before this call. A null list throws, and a
     * non-numeric user id makes Integer.valueOf throw NumberFormatException partway through,
     * leaving the lists partly filled.
     */
    private void initOtherApproveData(List<SearchUserBarbarismRecord.ListBean> lists) {
        for (SearchUserBarbarismRecord.ListBean listBean : lists) {
            if (listBean == null) continue;
            if (TextUtils.equals("2", listBean.getItemType())) {
                mOtherApproveList.add(listBean.getUserName());
                mOtherApproveIdList.add(Integer.valueOf(listBean.getUserId()));
            }
        }
    }


    /**
     * 初始化输入框字数限制控制
     */
    private void inputFilter() {
        et_work_num.setFilters(new InputFilter[]{  //申请编号
                new LengthFilter(50, () -> DebugUtil.toast("限制50个字~"))
        });
        et_work_content.setFilters(new InputFilter[]{  //作业内容
                new LengthFilter(300, () -> DebugUtil.toast("限制300个字~"))
        });
        et_zy_place.setFilters(new InputFilter[]{  //作业位置
                new LengthFilter(100, () -> DebugUtil.toast("限制100个字~"))
        });
        et_zy_name.setFilters(new InputFilter[]{
                new LengthFilter(100, () -> DebugUtil.toast("限制100个字~"))
        });
        et_old_medium.setFilters(new InputFilter[]{  //原介质
                new LengthFilter(100, () -> DebugUtil.toast("限制100个字~"))
        });
        et_work_unit.setFilters(new InputFilter[]{  //作业单位
                new LengthFilter(100, () -> DebugUtil.toast("限制100个字~"))
        });
        et_work_charge_person.setFilters(new InputFilter[]{  //作业单位负责人

                new LengthFilter(100, () -> DebugUtil.toast("限制100个字~"))
        });

        et_risk_result.setFilters(new InputFilter[]{  //相关风险和后果

                new LengthFilter(100, () -> DebugUtil.toast("限制100个字~"))
        });


        et_risk_result.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // isNoneBlank treats whitespace-only text as empty, so a field holding only spaces
                // shows a count of 0.
                if (StringUtils.isNoneBlank(editable)) {
                    String editString = editable.toString();
                    tv_risk_result_num.setText(editString.length() + "");
                    // The LengthFilter above already caps this field at 100, so this toast fires
                    // only when the text reaches exactly 100.
                    if (editString.length() >= 100) {
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                } else {
                    tv_risk_result_num.setText("0");
                }
            }
        });

        et_work_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isNoneBlank(editable)) {
                    String editString = editable.toString();
                    tv_word_content_num.setText(editString.length() + "");
                    if (editString.length() >= 300) {
                        DebugUtil.toast("输入长度超过限制300字内");
                    }
                } else {
                    tv_word_content_num.setText("0");
                }
            }
        });

        et_zy_place.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isNoneBlank(editable)) {
                    String editString = editable.toString();
                    tv_zy_place_num.setText(editString.length() + "");
                    if (editString.length() >= 100) {
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                } else {
                    tv_zy_place_num.setText("0");
                }
            }
        });

        et_zy_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isNoneBlank(editable)) {
                    String editString = editable.toString();
                    tv_zy_name_num.setText(editString.length() + "");
                    if (editString.length() >= 100) {
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                } else {
                    tv_zy_name_num.setText("0");
                }
            }
        });

        et_old_medium.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isNoneBlank(editable)) {
                    String editString = editable.toString();
                    tv_old_medium_num.setText(editString.length() + "");
                    if (editString.length() >= 100) {
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                } else {
                    tv_old_medium_num.setText("0");
                }
            }
        });


        et_work_unit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isNoneBlank(editable)) {
                    String editString = editable.toString();
                    tv_work_unit_num.setText(editString.length() + "");
                    if (editString.length() >= 100) {
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                } else {
                    tv_work_unit_num.setText("0");
                }
            }
        });

        // This field has no LengthFilter in inputFilter(), so reaching 500 only shows a warning
        // and does not stop further typing.
        et_review_yj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isNoneBlank(editable)) {
                    String editString = editable.toString();
                    tv_review_num.setText(editString.length() + "");
                    if (editString.length() >= 500) {
                        DebugUtil.toast("输入长度超过限制500字内");
                    }
                } else {
                    tv_review_num.setText("0");
                }
            }
        });
    }

    // 删除安全措施
    private void onDeleteAqcsClick(int position, int i, View view) {
        // Two different indexes are used: position for the submitted measure data and i for the
        // displayed row. Both lists are updated before the rows are rebuilt from list_aqcs_view.
        deleteAqcsData(position);
        list_aqcs_view.remove(i);
        addAqcsView();
    }

    private void onAqcsPeopleClick(int index, View view) {
        // The row index is stored before the company lookup so that the person later chosen lands
        // on this row.
        mClickAqcsPeopleIndex = index;
        getSubCompany(10081);
    }

    private void onAqcsCheckClick(TextView tv_aqcs_people, int index, String code, int id, View view) {
        // A measure can only be ticked after a person is chosen for its row. The row index is
        // stored so the selection result can be applied to that row.
        if (TextUtils.isEmpty(tv_aqcs_people.getText().toString())) {
            DebugUtil.toast("请先选择人员");
            return;
        }
        mClickAqcsPeopleIndex = index;
        // 10080 becomes the request code of the SelectAqcsActivity launch.
        selectAqcsNumber(code, id, 10080);
    }

    // 删除抄送人
    private void onDeleteCcClick(int position, View view) {
        // Removes the recipient at this position, then rebuilds all copy rows so the remaining
        // indexes match the list again.
        ccUsers.remove(position);
        addCCView();
    }

    private void onCcPeopleClick(int index, View view) {
        // Same pattern for copy recipients: remember the row, then fetch companies with request
        // code 1011.
        mClickCcPeopleIndex = index;
        getSubCompany(1011);
    }


    /**
     * 增加安全措施
     */
    private void multipleAqcs() {
        // A new empty row is appended only when every existing measure row is complete, so at most
        // one incomplete row exists at a time.
        if (!WorkUtil.getAqcsComplete(list_aqcs_view)) {
            DebugUtil.toast("请先填完安全措施");
            return;
        }
        SelectAqcsViewBean selectAqcsViewBean = new SelectAqcsViewBean("", "", ""); //在最后增加一条空数据
        list_aqcs_view.add(selectAqcsViewBean);
        addAqcsView();
    }


    private void previewApprovePhoto2(String url) {
        GalleryUtil.toGallery(mActivity, url, iv_approve_photo);
    }

    private void previewZjzPhoto(String url) {
        GalleryUtil.toGallery(this, url, img_video_zjz);
    }


    private void previewReviewMedia(String url) {
        GalleryUtil.toGallery(mActivity, url, il_review_st);
    }

    /**
     * 审核视图拍摄
     */
    private void chooseReviewMedia(int i) {
        // mIvPosition2 and mImgVideoType 2 record which layout and slot the picked media belongs
        // to; they must be set before the picker is launched.
        mIvPosition2 = i;
        mImgVideoType = 2;
        me.bzcoder.mediapicker.a.b b1 = me.bzcoder.mediapicker.a.e(mActivity);

        b1.g(me.bzcoder.mediapicker.b.b.CAMERA);
        b1.e(0);
        b1.a().j();
    }

    /**
     * 初始化审核视图
     */

    private void initReviewUi() {
        // Review mode hides save/submit and shows the review inputs, media and signature instead.
        ll_save_commit.setVisibility(View.GONE);
        ll_review.setVisibility(View.VISIBLE);
        fl_review_layout.setVisibility(View.VISIBLE);
        il_review_st.setLocalPick(mActivity, "审核视图", (index) -> {
            chooseReviewMedia(index);
        }, (url) -> {
            previewReviewMedia(url);
        });
        // When isMe is 0 the saved signature under "psd" is used; otherwise any existing review
        // signature url is kept.
        if (isMe == 0) {
            mFinalReviewSignUrl = SPUtil.getString("psd");
        }
        cw_review_sign.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "审核人签字",
                mFinalReviewSignUrl));
        cw_review_sign.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String signImgPath) {
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean success, String url) {
                // The returned url is stored whether or not the upload succeeded, and the loading
                // dialog opened in onOriginalSignFile is closed here in both cases.
                mFinalReviewSignUrl = url;
                loadingDialog.dismiss();
            }
        });
    }

    private void chooseApprovePhoto(int i) {
        // Type 5 and mIvPosition4 mark the result as belonging to the approval photo layout.
        mIvPosition4 = i;
        mImgVideoType = 5;
        // The choice between the two launches depends on mIvPosition1, not on the slot index i
        // stored just above.
        if (mIvPosition1 == 0) {
            me.bzcoder.mediapicker.a.b b1 = me.bzcoder.mediapicker.a.e(mActivity);

            b1.g(me.bzcoder.mediapicker.b.b.CAMERA);
            b1.e(0);
            b1.a().j();

        } else {
            me.bzcoder.mediapicker.a.b b1 = me.bzcoder.mediapicker.a.e(mActivity);

            b1.g(me.bzcoder.mediapicker.b.b.CAMERA);
            b1.a().j();
        }

    }


    /**
     * 申请相机权限
     *
     * @param action
     */
    @SuppressLint("CheckResult")
    private void requestPermission(int action) {
        // The subscription is not kept, which is why CheckResult is suppressed. The action is
        // forwarded so the permission result can continue the step that asked for it.
        new RxPermissions(this).p("android.permission.CAMERA")
                .subscribe(permission -> onCameraPermissionResult(action, permission));
    }


    /**
     * 选择抄送人
     *
     * @param action
     */
    private void selectApproveUser(int action) {
        Intent intent = new Intent(this, PeopleChooseMultiActivity.class);
        // The company list is passed as-is to the chooser; the chosen people return under the
        // given action as request code.
        intent.putParcelableArrayListExtra("companyList", mCompanyList);
        startActivityForResult(intent, action);
        IntentUtil.startAnim(this);
    }


    /**
     * 选取关联作业
     *
     * @param action
     */
    private void relationOtherWork(int action) {
        Intent intent = new Intent(mContext, RelationJobTicketActivity.class);
        startActivityForResult(intent, action);
        IntentUtil.startAnim(mActivity);
    }


    /**
     * 跳转选择措施
     *
     * @param name   安全员姓名
     * @param userId 安全员id
     * @param action 跳转
     */
    private void selectAqcsNumber(String name, int userId, int action) {
        Intent intent = new Intent(this, SelectAqcsActivity.class);
        // The full list of already selected measures is sent so the chooser can show current
        // choices.
        intent.putExtra("list_all", list_aqcs_data);
        intent.putExtra("checkUserName", name);
        intent.putExtra("checkUserId", userId);
        startActivityForResult(intent, action);
    }
}
