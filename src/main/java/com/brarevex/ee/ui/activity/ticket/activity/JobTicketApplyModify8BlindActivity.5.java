package com.brarevex.ee.ui.activity.ticket.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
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
import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class JobTicketApplyModify8BlindActivity extends JobTicketBaseActivity implements View.OnClickListener, JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView {
    @ViewInject(id = R.id.ll_review)
    private LinearLayout ll_review;

    @ViewInject(id = R.id.fl_review_layout)
    private FrameLayout fl_review_layout;

    @ViewInject(id = R.id.et_review_yj)
    private EditText et_review_yj;
    @ViewInject(id = R.id.tv_review_num)
    private TextView tv_review_num;

    @ViewInject(id = R.id.il_review_st)
    private ImgVideoLayout il_review_st;


    @ViewInject(id = R.id.cw_review_sign)
    private CommonSignWidget cw_review_sign;

    private String mFinalReviewSignUrl;

    private boolean mSelectDmb;

    private boolean mSelectCmb;
    @ViewInject(id = R.id.et_bianhao)
    private EditText et_bianhao;

    @ViewInject(id = R.id.et_bzr)
    private EditText et_bzr;

    @ViewInject(id = R.id.et_blind_bh)
    private EditText et_blind_bh;

    @ViewInject(id = R.id.et_jiezhi)
    private EditText et_jiezhi;

    @ViewInject(id = R.id.et_guandao)
    private EditText et_guandao;

    @ViewInject(id = R.id.cb_c)
    private CheckBox cb_c;

    @ViewInject(id = R.id.et_wendu)
    private EditText et_wendu;

    @ViewInject(id = R.id.et_work_num)
    private EditText et_work_num;

    @ViewInject(id = R.id.et_guige)
    private EditText et_guige;

    @ViewInject(id = R.id.et_yali)
    private EditText et_yali;

    @ViewInject(id = R.id.et_cailiao)
    private EditText et_cailiao;

    @ViewInject(id = R.id.ivl_blind)
    private ImgVideoLayout ivl_blind;

    @ViewInject(id = R.id.img_video_zjz)
    ImgVideoLayout img_video_zjz;

    @ViewInject(id = R.id.et_work_charge_person)//现场作业负责人
    private EditText et_work_charge_person;

    @ViewInject(id = R.id.et_work_unit)
    private EditText et_work_unit;

    @ViewInject(id = R.id.et_risk_result)
    private EditText et_risk_result;

    @ViewInject(id = R.id.tv_work_unit_num)
    private TextView tv_work_unit_num;

    @ViewInject(id = R.id.tv_risk_result_num)
    private TextView tv_risk_result_num;

    @ViewInject(id = R.id.iv_jdr, needClick = true)
    private ImageView iv_jdr;
    @ViewInject(id = R.id.tv_jdr, needClick = true)
    private TextView tv_jdr;
    private int mJdrId;

    @ViewInject(id = R.id.iv_over, needClick = true)
    private ImageView iv_over;
    @ViewInject(id = R.id.tv_over, needClick = true)
    private TextView tv_over;
    private int mOverId;


    @ViewInject(id = R.id.iv_check_ticket_people, needClick = true)
    private ImageView iv_check_ticket_people;

    @ViewInject(id = R.id.tv_check_ticket_people, needClick = true)
    private TextView tv_check_ticket_people;
    private int mCheckTicketPeopleId;


    @ViewInject(id = R.id.iv_edu_user, needClick = true)
    private ImageView iv_edu_user;

    @ViewInject(id = R.id.tv_edu_user, needClick = true)
    private TextView tv_edu_user;
    private int mEduCheckId;

    private int mIvPosition2 = 0;
    private int mIvPosition3 = 0;

    private FragmentActivity mActivity;

    @ViewInject(id = R.id.ll_save_commit)
    private LinearLayout ll_save_commit;//保存提交管理

    private int isMe;
    private Context mContext;

    @ViewInject(id = R.id.rv_approve_info)
    private RecyclerView rv_approve_info;//多选继续添加层次布局
    private JobTicketApproveAdapter mJobTicketApproveAdapter;

    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;
    private JobTicketAddApprovePeopleDialog mAddApprovePeopleDialog;
    private boolean mIsChangeOtherApprove;//是否改变了其它作业审批人
    private List<String> mOtherApproveList;//点击其它审批人列表
    private List<Integer> mOtherApproveIdList;//点击其他审批人的userId列表
    private boolean mIsAddApprove;//是否是“添加审批人”
    private int mSelectApprovePosition;//选择审核人
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;


    private String mZyType;
    private int isFireUser;
    private int pointPosition;
    private int fencePosition;
    private int mClickAqcsPeopleIndex;
    private int mClickCcPeopleIndex;
    private List<String> mListDevice;
    private List<String> mVideoNames;
    private ArrayList<SelectAqcsResultBean> list_aqcs_data = new ArrayList<>();
    private ArrayList<SelectAqcsViewBean> list_aqcs_view = new ArrayList<>();//item view 显示
    private List<String> list_select_fence = new ArrayList<>();
    private List<String> list_select_point = new ArrayList<>();
    private List<SearchUserBarbarismRecord.ListBean> ccUsers;//抄送人list展示
    private String startDate, endDate, startHms, endHms;//开始结束时间
    private int mImgVideoType;//当前选中的项

    /**
     * Review mode hides the save/commit bar and shows the review block instead.
     */
    private void initReviewUi(){

        ll_save_commit.setVisibility(View.GONE);
        ll_review.setVisibility(View.VISIBLE);
        fl_review_layout.setVisibility(View.VISIBLE);

        il_review_st.setLocalPick(mActivity, "审核视图",(position) -> openReviewCamera(position),(url)-> previewReviewGallery(url));
        // When isMe is 0, the signature is prefilled from the stored "psd" value; otherwise
        // mFinalReviewSignUrl stays as it was.
        if (isMe == 0) {
            mFinalReviewSignUrl = SPUtil.getString("psd");
        }

        cw_review_sign.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "审核人签字", mFinalReviewSignUrl));
        cw_review_sign.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String filePath) {
                // A loading dialog stays open from the moment a signature file exists until its
                // upload returns.
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean isSuccess, String uurl) {
                // Stores whatever url the upload hands back and closes the dialog opened in
                // onOriginalSignFile.
                mFinalReviewSignUrl = uurl;
                loadingDialog.dismiss();
            }
        });

    }

    /**
     * 设置默认时间
     */
    private void initStartEndTime(){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January reads as 0 and becomes 1 here.
        int month = calendar.get(Calendar.MONTH) + 1;
        // Pads to two digits so the date reads yyyy-MM-dd, for example month 3 becomes "03".
        String str_month = month < 10 ? "0" + month : "" + month;
        int day = calendar.get(Calendar.DATE);
        String str_day = day < 10 ? "0" + day : "" + day;
        startDate = endDate = year + "-" + str_month + "-" + str_day;
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // From 22:00 onward both start and end default to 22:00:00 of today; since hour+2 > 23
        // already covers hour+1 > 23, this branch runs exactly when hour is 22 or 23.
        if (hour + 1 > 23 || hour + 2 > 23) {
            //结束时间是23则开始时间设置为22
            startHms = "22:00:00";
            endHms = "22:00:00";
        } else {
            // Start and end both default to the next whole hour, zero-padded; at 09:40 both become
            // "10:00:00", and at 08:10 "9" is padded to "09:00:00".
            String hour1 = (hour + 1) + "";//开始时间是当前时间加1小时
            hour1 = hour1.length() == 1 ? "0" + hour1 : hour1;
            startHms = hour1 + ":00:00";
            endHms = hour1 + ":00:00";
        }
    }


    /**
     * Each field gets a hard length cap that shows a toast when input is cut off. The limits are
     * 50, 100 or 500 characters per field.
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

        et_risk_result.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Blank text, including only spaces, shows "0" even though its length is not zero.
                // The warning fires once the length reaches 100, which is the filter's cap, so it
                // shows at the limit.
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

        // This field has no length filter here; the counter only warns from 500 characters on.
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
     * Remembers the row so the person result of request 10081 can be applied to it.
     */
    private void onAqcsPeopleClick(int position ,View v){
        mClickAqcsPeopleIndex = position;
        getSubCompany(10081);
    }


    /**
     * The number picker needs a person first; the TextView holds the names already chosen for this
     * row. The row index is saved so the result of request 10080 lands on it.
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
     * mImgVideoType 3 and mIvPosition3 mark the captured media as belonging to the review image
     * layout at this slot.
     */
    private void openReviewCamera(int index){
        mIvPosition3 = index;
        mImgVideoType = 3;
        me.bzcoder.mediapicker.a.b builder = me.bzcoder.mediapicker.a.e(mActivity);
        // 设置数据选择器类型
        builder.g(me.bzcoder.mediapicker.b.b.CAMERA);
        builder.e(0);
        builder.a().j();
    }

    /**
     * Remembers the row so the person result of request 1011 can be applied to it.
     */
    private void onCcPeopleClick(int position,View v){
        mClickCcPeopleIndex = position;
        getSubCompany(1011);
    }

    /**
     * The user is removed from ccUsers before the cc views are rebuilt, so the views always mirror
     * the list.
     */
    private void removeCcUser(int position,View v){
        ccUsers.remove(position);
        addCCView();
    }

    /**
     * The two blind-plate checkboxes act as one choice: checking this one unchecks cb_c.
     * Unchecking clears mZyType only when cb_c's flag is also off, so the other type is not wiped.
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

    /**
     * The wheel always opens on the first entry. An empty or null list shows a toast instead of an
     * empty dialog.
     */
    private void selectDevice(){
        if (CollectionUtil.notEmpty(mListDevice)) {
            new WheelViewBottomDialog(mContext, mListDevice, 0, this::setDeviceSelected).show();
        } else {
            DebugUtil.toast("暂无数据");
        }
    }

    /**
     * The wheel opens on the last chosen fence, so fencePosition must be within list_select_fence.
     */
    private void selectFence(){
        new WheelViewBottomDialog(mContext, list_select_fence, fencePosition, this::selectFence2).show();
    }

    /**
     * The wheel opens on the last chosen point, so pointPosition must be within list_select_point.
     */
    private void selectPoint(){
        new WheelViewBottomDialog(mContext, list_select_point, pointPosition, this::selectRiskPoint).show();
    }

    private void selectVideoEquipment(){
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


    /**
     * A new blank row is appended only when every existing row is complete, so at most one
     * unfinished row exists.
     */
    private void multipleAqcs() {
        if (!WorkUtil.getAqcsComplete(list_aqcs_view)) {
            DebugUtil.toast("请先填完安全措施");
            return;
        }
        SelectAqcsViewBean aqcsViewBean = new SelectAqcsViewBean("", "", "");
        list_aqcs_view.add(aqcsViewBean);
        addAqcsView();
    }


    /**
     * position addresses the measure data and index addresses the view row. The data goes first,
     * then the row, and then addAqcsView redraws the list from list_aqcs_view.
     */
    private void removeAqcsView(int position,int index,View v) {

        deleteAqcsData(position);
        list_aqcs_view.remove(index);
        addAqcsView();
    }


    private void selectPhotoOrDraw(int position){
        mIvPosition2 = position;
        new PhotoSelBottomDialog(this, "绘 图", new PhotoSelBottomDialog.SelectListener() {
            @Override
            public void camera() {
                // Type 2 marks camera media for the drawing slot stored in mIvPosition2. The other
                // choice opens drawing with request code 10082.
                mImgVideoType = 2;
                me.bzcoder.mediapicker.a.b builder = me.bzcoder.mediapicker.a.e(mActivity);
                // 设置数据选择器类型
                builder.g(me.bzcoder.mediapicker.b.b.CAMERA);
                builder.e(0);
                builder.a().j();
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

    /**
     * The camera permission result, granted or not, is passed on to startFaceVerify with the same
     * request code.
     */
    @SuppressLint("CheckResult")
    private void requestPermission(int requestCode) {
        new RxPermissions(this)
                .p("android.permission.CAMERA")
                .subscribe(permission -> startFaceVerify(requestCode, permission));
    }

    /**
     * The picker receives every measure entry along with the user being assigned a number.
     */
    private void selectAqcsNumber(String userName, int userId,int requestCode) {
        Intent intent = new Intent(this, SelectAqcsActivity.class);
        intent.putExtra("list_all", list_aqcs_data);
        intent.putExtra("checkUserName", userName);
        intent.putExtra("checkUserId", userId);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The picker is limited to the companies in mCompanyList.
     */
    private void selectApproveUser(int requestCode) {
        Intent intent = new Intent(this, PeopleChooseMultiActivity.class);
        intent.putParcelableArrayListExtra("companyList", mCompanyList);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    /**
     * The result is routed by isFireUser, so it must be set before the picker is launched. Values
     * 5 and 55 pass the whole Intent to setCheckPeopleData, 66 hands the bean to the add-approver
     * dialog, and any other value is ignored.
     */
    private void selectDataByJobTicketUserActivity(Intent data) {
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

    private void setApproveData(SearchUserBarbarismRecord.ListBean bean) {
        String userName = bean.userName;
        int userId = bean.userId;
        //判断是否重复选择
        boolean isClick = false;
        //数据有变化的情况
        boolean isDataChange = mIsAddApprove || mIsChangeOtherApprove;
        // The duplicate check runs only when adding an approver or after another approver was
        // changed. It matches name and id at the same index, so mOtherApproveList and
        // mOtherApproveIdList must stay parallel.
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
        // On the add path, the bean is appended to mApproveBeans and to both parallel lists
        // together. The adapter is created on the first addition and only refreshed on later ones.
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
            // On the replace path, mSelectApprovePosition must be a valid index into mApproveBeans
            // and the adapter must already exist. The selected row is updated in place.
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
}
