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
import androidx.recyclerview.widget.RecyclerView;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.IJobTicketApplyModifyView;
import com.brarevex.ee.iview.SelectAqcsView;
import com.brarevex.ee.modle.adapter.JobTicketApproveAdapter;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectAqcsResultBean;
import com.brarevex.ee.modle.bean.SelectAqcsViewBean;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.ui.activity.JobTicketBaseActivity;
import com.brarevex.ee.ui.activity.contact.PeopleChooseMultiActivity;
import com.brarevex.ee.ui.dialog.JobTicketAddApprovePeopleDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LengthFilter;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.tbruyelle.rxpermissions2.RxPermissions;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 临时用电作业票 7
 */
public class JobTicketApplyModify7TemporaryActivity extends JobTicketBaseActivity implements View.OnClickListener, JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView,SelectAqcsView {

    @ViewInject(id = R.id.iv_edu_user, needClick = true)
    private ImageView iv_edu_user;//作业人的教育人员

    @ViewInject(id = R.id.img_video_zjz)
    ImgVideoLayout img_video_zjz;

    @ViewInject(id = R.id.tv_edu_user, needClick = true)
    private TextView tv_edu_user;

    @ViewInject(id = R.id.iv_check_ticket_people, needClick = true)
    private ImageView iv_check_ticket_people;//作业票签发人的审核人

    @ViewInject(id = R.id.tv_check_ticket_people, needClick = true)
    private TextView tv_check_ticket_people;

    @ViewInject(id = R.id.tv_word_content_num)
    private TextView tv_word_content_num;//工作内容数目

    @ViewInject(id = R.id.et_work_charge_person)
    private EditText et_work_charge_person;//工作负责人

    @ViewInject(id = R.id.et_work_content)
    private EditText et_work_content;//工作内容

    @ViewInject(id = R.id.et_work_num)
    private EditText et_work_num;//作业申请编号

    @ViewInject(id = R.id.et_work_place)
    private EditText et_work_place;//工作地点

    @ViewInject(id = R.id.tv_word_place_num)
    private TextView tv_word_place_num;

    @ViewInject(id = R.id.ll_save_commit)
    private LinearLayout ll_save_commit;

    @ViewInject(id = R.id.iv_approve_photo)
    private ImgVideoLayout iv_approve_photo;

    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;
    private JobTicketApproveAdapter mJobTicketApproveAdapter;
    @ViewInject(id = R.id.rv_approve_info)
    private RecyclerView rv_approve_info;

    private JobTicketAddApprovePeopleDialog mAddApprovePeopleDialog;
    /**
     * Parallel to mOtherApproveIdList. Index i in both lists describes the same approver.
     */
    private List<String> mOtherApproveList;
    private List<Integer> mOtherApproveIdList;
    private boolean mIsAddApprove;
    private boolean mIsChangeOtherApprove;
    /**
     * The mApproveBeans index replaced when mIsAddApprove is false.
     */
    private int mSelectApprovePosition;

    @ViewInject(id = R.id.tv_over, needClick = true)
    private TextView tv_over;

    private int mOverId;

    @ViewInject(id = R.id.iv_over, needClick = true)
    private ImageView iv_over;//作业票签发人的现场监护人

    @ViewInject(id = R.id.tv_jdr, needClick = true)
    private TextView tv_jdr;

    private int mJdrId;

    @ViewInject(id = R.id.iv_jdr, needClick = true)
    private ImageView iv_jdr;//作业票签发人的交底人

    private int mCheckTicketPeopleId;

    private int mEduCheckId;

    /**
     * Chooses which field a picked person fills. 1/11 and 5/55 are paired codes, 6 changes an
     * approver and 66 adds one.
     */
    private int isFireUser;
    private int isMe;

    @ViewInject(id = R.id.et_electric_place)
    private EditText et_electric_place;

    @ViewInject(id = R.id.et_power)
    private EditText et_power;

    @ViewInject(id = R.id.et_w)
    private EditText et_w;

    @ViewInject(id = R.id.et_electric_sb_name)
    private EditText et_electric_sb_name;

    @ViewInject(id = R.id.et_electric_ed_gl)
    private EditText et_electric_ed_gl;//额定功率 kw

    @ViewInject(id = R.id.et_electric_dgz)
    private EditText et_electric_dgz;

    @ViewInject(id = R.id.et_electric_ydr)
    private EditText et_electric_ydr;

    @ViewInject(id = R.id.tv_electric_ydr_num)
    private TextView tv_electric_ydr_num;

    @ViewInject(id = R.id.tv_risk_result_num)
    private TextView tv_risk_result_num;

    @ViewInject(id = R.id.et_risk_result)
    private EditText et_risk_result;

    @ViewInject(id = R.id.cw_review_sign)
    private CommonSignWidget cw_review_sign;//会审签名
    @ViewInject(id = R.id.ll_review)
    private LinearLayout ll_review;
    @ViewInject(id = R.id.tv_review_num)
    private TextView tv_review_num;
    @ViewInject(id = R.id.et_review_yj)
    private EditText et_review_yj;
    @ViewInject(id = R.id.fl_review_layout)
    private FrameLayout fl_review_layout;//外部会审意见
    @ViewInject(id = R.id.il_review_st)
    private ImgVideoLayout il_review_st;//会审实图
    private String mFinalReviewSignUrl;

    private FragmentActivity mActivity;
    private Context mContext;

    /**
     * Tells the camera result which grid it belongs to. This class sets 2 for review photos and 5
     * for safety measures.
     */
    private int mImgVideoType;

    private int mIvPosition1 = 0;
    /**
     * 会审实图位置
     */
    private int mIvPosition2 = 0;
    /**
     * 安全措施位置
     */
    private int mIvPosition4 = 0;

    /**
     * 安全措施
     */
    private ArrayList<SelectAqcsResultBean> list_aqcs_data = new ArrayList<>();
    private ArrayList<SelectAqcsViewBean> list_aqcs_view = new ArrayList<>();
    /**
     * The safety-measure row that the next company or measure result applies to.
     */
    private int mClickAqcsPeopleIndex;
    /**
     * 抄送人
     */
    private List<SearchUserBarbarismRecord.ListBean> ccUsers;
    private int mClickCcPeopleIndex;

    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;

    /**
     * 选择围栏
     */
    private List<String> list_select_fence = new ArrayList<>();
    private int fencePosition;

    /**
     * 工作点
     */
    private List<String> list_select_point = new ArrayList<>();
    private int pointPosition;

    private List<String> mListDevice;
    private List<String> mVideoNames;

    private void initReviewUi() {
        // Review mode replaces the save/commit bar with the review section.
        ll_save_commit.setVisibility(View.GONE);
        ll_review.setVisibility(View.VISIBLE);
        fl_review_layout.setVisibility(View.VISIBLE);
        //配置ImagView
        il_review_st.setLocalPick(mActivity, "审核视图", (position)->{
            openCameraForIvPosition2(position);
        }, (path)->{
            showReviewPhoto(path);
        });

        // The cached sign URL is read only when isMe is 0. Otherwise mFinalReviewSignUrl keeps its
        // current value, which is null if nothing set it. It must be read before setWidgetConfig,
        // which takes the value.
        if(isMe == 0){//isMe=0 时读取缓存
            mFinalReviewSignUrl = SPUtil.getString("psd");
        }

        cw_review_sign.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "审核人签字", mFinalReviewSignUrl));
        cw_review_sign.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String signFile) {
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean success, String url) {
                // The returned URL is stored and the dialog dismissed whether or not the upload
                // succeeded.
                mFinalReviewSignUrl = url;
                loadingDialog.dismiss();
            }
        });
    }

    private void inputFilter() {
        et_work_num.setFilters(new InputFilter[]{new LengthFilter(50, () -> DebugUtil.toast("限制50个字~"))});
        et_work_content.setFilters(new InputFilter[]{new LengthFilter(300, () -> DebugUtil.toast("限制300个字~"))});
        et_work_place.setFilters(new InputFilter[]{new LengthFilter(100, () -> DebugUtil.toast("限制100个字~"))});
        et_work_charge_person.setFilters(new InputFilter[]{new LengthFilter(100, () -> DebugUtil.toast("限制100个字~"))});

        et_electric_place.setFilters(new InputFilter[]{new LengthFilter(50, () -> DebugUtil.toast("限制50个字~"))});
        et_power.setFilters(new InputFilter[]{new LengthFilter(50, () -> DebugUtil.toast("限制50个字~"))});
        et_w.setFilters(new InputFilter[]{new LengthFilter(100, () -> DebugUtil.toast("限制100个字~"))});
        et_electric_sb_name.setFilters(new InputFilter[]{new LengthFilter(50, () -> DebugUtil.toast("限制100个字~"))});

        et_electric_ed_gl.setFilters(new InputFilter[]{new LengthFilter(50, () -> DebugUtil.toast("限制100个字~"))});
        et_electric_dgz.setFilters(new InputFilter[]{new LengthFilter(50, () -> DebugUtil.toast("限制100个字~"))});
        et_electric_ydr.setFilters(new InputFilter[]{new LengthFilter(100, () -> DebugUtil.toast("限制100个字~"))});
        et_risk_result.setFilters(new InputFilter[]{new LengthFilter(100, () -> DebugUtil.toast("限制100个字~"))});

        et_risk_result.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // isNoneBlank treats whitespace-only text as blank, so the counter shows "0" even
                // though the field holds characters. The count is String.length(), which counts
                // UTF-16 units.
                if (StringUtils.isNoneBlank(s)) {
                    String text = s.toString();
                    tv_risk_result_num.setText(text.length() + "");
                    // The check is >=, so the warning appears on reaching the limit. With a
                    // 100-character filter, typing the 100th character shows it.
                    if (text.length() >= 100) {
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                } else {
                    tv_risk_result_num.setText("0");
                }
            }
        });
        et_electric_ydr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isNoneBlank(s)) {
                    String text = s.toString();
                    tv_electric_ydr_num.setText(text.length() + "");
                    if (text.length() >= 100) {
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                } else {
                    tv_electric_ydr_num.setText("0");
                }
            }
        });
        et_work_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isNoneBlank(s)) {
                    String text = s.toString();
                    tv_word_content_num.setText(text.length() + "");
                    if (text.length() >= 300) {
                        DebugUtil.toast("输入长度超过限制300字内");
                    }
                } else {
                    tv_word_content_num.setText("0");
                }
            }
        });
        et_work_place.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isNoneBlank(s)) {
                    String text = s.toString();
                    tv_word_place_num.setText(text.length() + "");
                    if (text.length() >= 100) {
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                } else {
                    tv_word_place_num.setText("0");
                }
            }
        });
        et_review_yj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isNoneBlank(s)) {
                    String text = s.toString();
                    tv_review_num.setText(text.length() + "");
                    // The counter warns at 500 characters.
                    if (text.length() >= 500) {
                        DebugUtil.toast("输入长度超过限制500字内");
                    }
                } else {
                    tv_review_num.setText("0");
                }
            }
        });
    }

    /**
     * 选择安全措施人员所在的企业
     *
     * @param index
     */
    private void chooseAqcsCompany(int index, View view) {
        // The row index is saved before the company lookup so the result can fill the right
        // safety-measure row. 10081 identifies this request.
        mClickAqcsPeopleIndex = index;
        getSubCompany(10081);
    }

    /**
     * 配置安全措施的 相机
     *
     * @param position
     */
    private void openCameraForIvPosition4(int position) {
        // The position and type 5 are stored before the camera opens, so the result can be routed
        // to the matching safety-measure row.
        mIvPosition4 = position;
        mImgVideoType = 5;
        if (mIvPosition1 == 0) {
            me.bzcoder.mediapicker.a.b picker = me.bzcoder.mediapicker.a.e(mActivity);
            picker.g(me.bzcoder.mediapicker.b.b.CAMERA);
            picker.e(0);
            picker.a().j();
        } else {
            me.bzcoder.mediapicker.a.b picker = me.bzcoder.mediapicker.a.e(mActivity);
            picker.g(me.bzcoder.mediapicker.b.b.CAMERA);
            picker.a().j();
        }


    }

    /**
     * 检查安全措施的人 并且选择措施
     *
     * @param et_name  安全措施人员
     * @param position 当前安全措施的索引
     * @param nameStr  安全措施人的姓名
     * @param personId 安全措施人的id
     * @param view     安全措施 单个
     */
    private void checkAndSelectAqcsNumber(TextView et_name, int position, String nameStr, int personId, View view) {
        String nameTmp = et_name.getText().toString();
        // A safety measure can be chosen only after its person is set. The index is saved only
        // when the person is present.
        if (TextUtils.isEmpty(nameTmp)) {
            DebugUtil.toast("请先选择人员");
        } else {
            mClickAqcsPeopleIndex = position;
            selectAqcsNumber(nameStr, personId, 10080);
        }
    }

    /**
     * 查看审批照片
     *
     * @param url
     */
    private void showApprovePhoto(String url) {
        GalleryUtil.toGallery(mActivity, url, iv_approve_photo);
    }

    /**
     * 安全措施 新增一条
     *
     *
     */
    private void multipleAqcs() {
        // A blank row is added only when the existing rows are complete, so at most one empty
        // safety-measure row exists at a time.
        boolean isAqcsComplete = WorkUtil.getAqcsComplete(list_aqcs_view);
        if (isAqcsComplete) {
            SelectAqcsViewBean selectAqcsViewBean = new SelectAqcsViewBean("", "", "");
            //新增一条空的安全措施
            list_aqcs_view.add(selectAqcsViewBean);
            addAqcsView();
        } else {
            DebugUtil.toast("请先填完安全措施");
        }

    }

    /**
     * 安全措施 删除当前本身
     * @param position
     * @param needClickIntValue
     * @param view
     */
    private void removeAqcsView(int position, int needClickIntValue, View view) {
        //先删除数据
        deleteAqcsData(position);
        //再移除视图
        list_aqcs_view.remove(needClickIntValue);
        // The whole safety-measure view is rebuilt from list_aqcs_view, so later rows pick up
        // their new indexes.
        addAqcsView();
    }

    /**
     * 展示照片 点击后放大
     * @param url
     */
    private void showZjzPhoto(String url) {
        GalleryUtil.toGallery(this, url, img_video_zjz);
    }

    /**
     * 删除其中的抄送人
     *
     * @param index
     */
    private void removeCcUser(int index, View view) {
        // Removes by index, then rebuilds the copy-to views so the remaining indexes match their
        // rows.
        ccUsers.remove(index);
        addCCView();
    }

    /**
     * 配置会审视图的 相机
     *
     * @param position
     */
    private void openCameraForIvPosition2(int position) {
        // Type 2 marks the result for the review photo grid at mIvPosition2.
        mIvPosition2 = position;
        mImgVideoType = 2;
        me.bzcoder.mediapicker.a.b picker = me.bzcoder.mediapicker.a.e(mActivity);
        picker.g(me.bzcoder.mediapicker.b.b.CAMERA);
        picker.e(0);
        picker.a().j();
    }

    /**
     * 选择其他作业票
     *
     * @param stepNum
     */
    private void relationOtherWork(int stepNum) {
        Intent intent = new Intent(mContext, RelationJobTicketActivity.class);
        // stepNum doubles as the request code, so the result is matched to the step that asked for
        // it.
        startActivityForResult(intent, stepNum);
        IntentUtil.startAnim(mActivity);
    }

    /**
     * 申请相机权限
     *
     * @param requestType
     */
    @SuppressLint("CheckResult")
    private void requestPermission(int requestType) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.p("android.permission.CAMERA")
                .subscribe(permission -> {
                    // requestType is passed through unchanged so the permission result reaches the
                    // flow that asked for it.
                    handleFacePermission(requestType, permission);
                });
    }

    /**
     * 选择抄送人所在的企业
     *
     * @param index
     */
    private void chooseCcCompany(int index, View view) {
        // The row index is saved before the company lookup. 1011 separates copy-to requests from
        // safety-measure ones.
        mClickCcPeopleIndex = index;
        getSubCompany(1011);
    }

    /**
     * 查看会审实图
     *
     * @param url
     */
    private void showReviewPhoto(String url) {
        GalleryUtil.toGallery(mActivity, url, il_review_st);
    }

    private void selectFence() {
        // The wheel opens at the last chosen position.
        WheelViewBottomDialog wheelViewBottomDialog = new WheelViewBottomDialog(mContext, list_select_fence, fencePosition, (index, name) -> {
            setFence(index, name);
        });
        wheelViewBottomDialog.show();
    }

    private void selectPoint() {
        WheelViewBottomDialog wheelViewBottomDialog = new WheelViewBottomDialog(mContext, list_select_point, pointPosition, (index, name) -> {
            setWorkArea(index, name);
        });
        wheelViewBottomDialog.show();
    }

    private void selectDevice() {
        // Null or empty lists show a toast instead of an empty wheel. The wheel always starts at
        // index 0.
        if (CollectionUtil.notEmpty(mListDevice)) {
            WheelViewBottomDialog wheelViewBottomDialog = new WheelViewBottomDialog(mContext, mListDevice, 0, (index, name) -> {
                setDevice(index, name);
            });
            wheelViewBottomDialog.show();
        } else {
            DebugUtil.toast("暂无数据");
        }
    }

    private void selectVideoEquipment() {
        if (CollectionUtil.notEmpty(mVideoNames)) {
            WheelViewBottomDialog wheelViewBottomDialog = new WheelViewBottomDialog(mContext, mVideoNames, 0, (index, name) -> {
                setVideoEquipment(index, name);
            });
            wheelViewBottomDialog.show();
        } else {
            DebugUtil.toast("暂无数据");
        }

    }

    /**
     * 选择审批人员
     *
     * @param requestCode
     */
    private void selectApproveUser(int requestCode) {
        Intent intent = new Intent(this, PeopleChooseMultiActivity.class);
        // The company list is handed to the picker. It may be null if no lookup has filled it.
        intent.putParcelableArrayListExtra("companyList", mCompanyList);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    /**
     * 选择安全措施的人员
     *
     * @param requestCode
     */
    private void selectAqcsNumber(String checkUserName, int checkUserId, int requestCode) {
        Intent intent = new Intent(this, SelectAqcsActivity.class);
        // The full safety-measure list is passed with the checking person, and the result comes
        // back under requestCode.
        intent.putExtra("list_all", list_aqcs_data);
        intent.putExtra("checkUserName", checkUserName);
        intent.putExtra("checkUserId", checkUserId);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 选择人员的 回调
     *
     * @param intent
     */
    private void selectDataByJobTicketUserActivity(Intent intent) {
        // The bean is read before the branch, so codes 8, 2, 3, 4, 6 and 66 fail on an intent
        // without "bean". Codes 1, 11, 5 and 55 are handled from the intent. Any other code does
        // nothing.
        SearchUserBarbarismRecord.ListBean listBean = intent.getParcelableExtra("bean");
        if (isFireUser == 1) {
            setWorkAnalysisData(intent, true);
        } else if (isFireUser == 11) {
            setWorkAnalysisData(intent, false);
        } else if (isFireUser == 8) {//教育人员
            iv_edu_user.setVisibility(View.VISIBLE);
            mEduCheckId = listBean.userId;
            tv_edu_user.setText(listBean.userName);

        } else if (isFireUser == 2) {//签发人
            iv_check_ticket_people.setVisibility(View.VISIBLE);
            mCheckTicketPeopleId = listBean.userId;

            tv_check_ticket_people.setText(listBean.userName);

        } else if (isFireUser == 3) {//交底人
            iv_jdr.setVisibility(View.VISIBLE);
            mJdrId = listBean.userId;
            tv_jdr.setText(listBean.userName);
        } else if (isFireUser == 4) {//现场监护人 员

            iv_over.setVisibility(View.VISIBLE);
            mOverId = listBean.userId;
            tv_over.setText(listBean.userName);


        } else if (isFireUser == 5) {
            setCheckPeopleData(intent, true);
        } else if (isFireUser == 55) {
            setCheckPeopleData(intent, false);
        } else if (isFireUser == 6) {//选择审核人 66 是添加审核人
            setApproveData(listBean);
        } else if (isFireUser == 66) {
            //添加审核人弹窗中设置选中的人员
            mAddApprovePeopleDialog.setSelectUser(listBean);

        }
    }

    /**
     * 设置审核人
     *
     * @param listBean
     */
    private void setApproveData(SearchUserBarbarismRecord.ListBean listBean) {
        String fName = listBean.userName;
        int fPerson = listBean.userId;

        // The duplicate check runs only when adding or changing an approver and the list already
        // has entries. A person counts as added only if both the name and the id match at the same
        // index, so the two lists must stay parallel. In change mode, picking the person already
        // in the slot is also rejected.
        if ((mIsAddApprove || mIsChangeOtherApprove) && CollectionUtil.notEmpty(mOtherApproveList)) {
            boolean alreadyAdd = false;
            for (int i = 0; i < mOtherApproveList.size(); i++) {
                if (TextUtils.equals(fName, mOtherApproveList.get(i)) && fPerson == mOtherApproveIdList.get(i)) {
                    alreadyAdd = true;
                    break;
                }
            }
            if (alreadyAdd) {
                DebugUtil.toast("已经添加过了~");
                return;
            }
        }

        // Add path: the bean and its name and id are appended together, which keeps the three
        // lists the same length.
        if (mIsAddApprove) {
            mApproveBeans.add(listBean);
            mOtherApproveList.add(listBean.getUserName());
            mOtherApproveIdList.add(listBean.getUserId());
            // The adapter is created on the first add and bound to mApproveBeans itself. Later
            // adds change that same list and only need a refresh.
            if (null == mJobTicketApproveAdapter) {
                mJobTicketApproveAdapter = new JobTicketApproveAdapter(mContext);
                mJobTicketApproveAdapter.setAdapterData(mApproveBeans);
                rv_approve_info.setAdapter(mJobTicketApproveAdapter);
                mJobTicketApproveAdapter.setApproveAdapterListener(this);
            } else {
                mJobTicketApproveAdapter.notifyDataSetChanged();
            }
        } else {
            // Replace path: mSelectApprovePosition must be a valid index into mApproveBeans, and
            // the adapter must already exist, because it is created only by the add path.
            SearchUserBarbarismRecord.ListBean approveBean = mApproveBeans.get(mSelectApprovePosition);
            approveBean.setUserId(listBean.userId);
            approveBean.setUserName(listBean.userName);
            mJobTicketApproveAdapter.notifyItemChanged(mSelectApprovePosition);

            // When a type "2" entry changes, both lists are rebuilt from every type "2" bean. This
            // drops the replaced person's name and id, so the next duplicate check sees the
            // current entries.
            if (TextUtils.equals("2", approveBean.getItemType())) {
                mOtherApproveList.clear();
                mOtherApproveIdList.clear();
                for (int i = 0; i < mApproveBeans.size(); i++) {
                    SearchUserBarbarismRecord.ListBean selectApproveBean = mApproveBeans.get(i);
                    if (TextUtils.equals("2", selectApproveBean.getItemType())) {
                        mOtherApproveList.add(selectApproveBean.getUserName());
                        mOtherApproveIdList.add(selectApproveBean.getUserId());
                    }
                }
            }
        }
    }



}
