package com.brarevex.ee.ui.activity.ticket.activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;

import com.norbetor.android.map.geometry.FMMapCoord;
import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.IJobTicketApplyModifyView;
import com.brarevex.ee.iview.SelectAqcsView;
import com.brarevex.ee.modle.adapter.JobTicketApproveAdapter;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.JobTicketApproveNodeList;
import com.brarevex.ee.modle.bean.RelationJobTicketResultBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectAqcsViewBean;
import com.brarevex.ee.modle.bean.SpecialOperatingVosRecord;
import com.brarevex.ee.modle.bean.UpdateApproveBean;
import com.brarevex.ee.modle.bean.UpdateJobTicketBean;
import com.brarevex.ee.presenter.JobTicketApplyModifyPresenter;
import com.brarevex.ee.ui.activity.JobTicketBaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.JobTicketAddApprovePeopleDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.KeyBoardUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import java.util.ArrayList;
import java.util.List;

//特殊作业-工作票修改
public class JobTicketApplyModify7TemporaryActivity extends JobTicketBaseActivity implements View.OnClickListener, JobTicketApproveAdapter.OnApproveAdapterListener,
        IJobTicketApplyModifyView, SelectAqcsView {

    @ViewInject(id = R.id.et_review_yj)
    private EditText et_review_yj;
    @ViewInject(id = R.id.tv_early_warning_time,needClick = true)
    TextView tv_early_warning_time; //电子围栏使用时，选择报警阈值


    @ViewInject(id = R.id.ivl)
    private ImgVideoLayout ivl;
    @ViewInject(id = R.id.il_review_st)
    private ImgVideoLayout il_review_st;
    @ViewInject(id = R.id.img_video_zjz)
    ImgVideoLayout img_video_zjz;

    private int mApplyId;
    private int checkGuardianType; //0:checkGuardian 1:checkFence

    @ViewInject(id = R.id.ll_cc_users)
    private LinearLayout ll_cc_users;
    private List<SearchUserBarbarismRecord.ListBean> ccUsers;
    @ViewInject(id = R.id.tv_add_cc_user,needClick = true)
    private TextView tv_add_cc_user;

    @ViewInject(id = R.id.ll_aqcs)
    private LinearLayout ll_aqcs;
    @ViewInject(id = R.id.ll_check_people)
    private LinearLayout ll_check_people;
    private List<SearchUserBarbarismRecord.ListBean> mCheckPeopleList;
    @ViewInject(id = R.id.ll_xcjh)
    private LinearLayout ll_xcjh;
    @ViewInject(id = R.id.tv_add_xcjh,needClick = true)
    private TextView tv_add_xcjh;
    private List<SearchUserBarbarismRecord.ListBean> mXcjhPeopleList;

    @ViewInject(id = R.id.ll_work_users)
    private LinearLayout ll_fire_users;
    @ViewInject(id = R.id.ll_relation_other_work)
    private LinearLayout ll_relation_other_work;
    @ViewInject(id = R.id.ll_reviewer)
    private LinearLayout ll_reviewer;
    @ViewInject(id = R.id.ll_work_analysis)
    private LinearLayout ll_work_analysis;


    private Context mContext;
    private FragmentActivity mActivity;

    private String mFinalReviewSignUrl;
    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;// 审核人数据源
    private JobTicketApproveAdapter mJobTicketApproveAdapter;//审核人适配器
    private boolean mIsAddApprove;//是否添加审核人
    private JobTicketAddApprovePeopleDialog mAddApprovePeopleDialog;
    // 审核时选择的图片或视频位置
    private int mIvPosition1 = 0;
    private int mIvPosition4 = 0;
    private int mUserId; // 审核人Id
    private String mUserName;//审核人姓名
    private int mPassType; // 1-通过 其他-不通过
    //标记拍摄来源
    private int mImgVideoType;

    // 审核节点
    private JobTicketApproveNodeList approveNodeBean = new JobTicketApproveNodeList();
    private UpdateApproveBean mUpdateApproveBean;

    private List<SearchUserBarbarismRecord.ListBean> mWorkAnalysisList;//作业危险分析
    private int type; // 0-人脸识别

    private List<SpecialOperatingVosRecord.ListBean> mWorkUsers = new ArrayList<>();  //作业人员集合
    private int isFireUser;

    private int jobTicketIsPhoto; //是否上传照片 1必选

    private JobTicketApplyModifyPresenter mPresenter;
    private List<SearchUserBarbarismRecord.ListBean> mReviewerList;// 复核人集合
    private String startDate;
    private String endDate;

    private ArrayList<RelationJobTicketResultBean> mRelationOtherList; // 保存关联的其他作业票
    private int mFaceState = 0;//是否开启人脸识别
    private ArrayList<FMMapCoord> mPoints = new ArrayList<>();// 地图画的点
    private int mOperationType;


    private ArrayList<SelectAqcsViewBean> list_aqcs_view = new ArrayList<>();
    private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;
    private List<ImgVideoLayout> list_img_video = new ArrayList<>();

    private String mWorkId;
    private void submitJobTicketApprove(String advice, ArrayList photoList, boolean faceCheck, FireParamBean fireParamBean) {
        // The apply id is sent as text, and the signature URL is converted to JSON by WorkUtil.
        UpdateJobTicketBean bean = new UpdateJobTicketBean(mApplyId + "", mWorkId, approveNodeBean.id,
                advice, WorkUtil.getSignToJson(mFinalReviewSignUrl),
                mPassType, 12, mUserName, WorkUtil.getNameByKind(7));
        // Photos are sent as JSON only when at least one exists; otherwise the photo field is left
        // unset.
        if(CollectionUtil.notEmpty(photoList)){ bean.setPhoto(new Gson().toJson(photoList));}
        bean.userId=mUserId;
        // With face check, the request is only stored in mUpdateApproveBean, and sending waits on
        // requestPermission(2). Without it, the request goes out at once behind the loading
        // dialog.
        if (faceCheck) {
            mUpdateApproveBean = new UpdateApproveBean(fireParamBean, bean);//人脸识别后提交
            requestPermission(2);
        } else {
            loadingDialog.show();
            mPresenter.jobTicketUpdateApprove(new UpdateApproveBean(fireParamBean, bean));
        }
    }

    private void onDateSet(boolean isStartDate, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are zero-based, so month 0 becomes "01". Day 7 becomes "07". The
        // result is the year-month-day text that checkGuardian compares.
        String temp = String.valueOf(monthOfYear + 1);
        if (temp.length() == 1) temp = "0" + temp;
        String day = String.valueOf(dayOfMonth);
        if (day.length() == 1) day = "0" + day;
        String mDate = year + "-" + temp + "-" + day;
        if (isStartDate) startDate = mDate;
        else endDate = mDate;
        setTime(isStartDate);
    }

    private void hideKeyboard(){
        KeyBoardUtil.dismissSoftKeyboard(mActivity);
    }

    private void openGalleryForImgVideoZjz(String path) {
        GalleryUtil.toGallery(mActivity, path, img_video_zjz);
    }

    private void addFireUser(SpecialOperatingVosRecord.ListBean listBean) {
        // Reset to 0 first, because addWorkUserInfo ignores the worker otherwise.
        isFireUser = 0;
        addWorkUserInfo(listBean);
        // The soft keyboard is closed after the worker is added or rejected as a duplicate.
        closeSoft();
    }

    private void openCameraForPosition1(int position) {
        // mImgVideoType 1 tags the capture as coming from this picker; position is kept in
        // mIvPosition1.
        mIvPosition1 = position;
        mImgVideoType = 1;
        // Position 0 also calls e(0) on the builder; other positions use the builder defaults.
        if (position == 0) {
            me.bzcoder.mediapicker.a.b builder = me.bzcoder.mediapicker.a.e(mActivity);
            builder.g(me.bzcoder.mediapicker.b.b.CAMERA);
            builder.e(0);
            builder.a().j();
        } else {
            me.bzcoder.mediapicker.a.b builder = me.bzcoder.mediapicker.a.e(mActivity);
            builder.g(me.bzcoder.mediapicker.b.b.CAMERA);
            builder.a().j();
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void openGalleryForIvl(String path) {
        GalleryUtil.toGallery(mActivity, path, ivl);
    }

    private void addApprovePeople() {
        // The old dialog's data is reset before a new dialog replaces it.
        if (mAddApprovePeopleDialog != null) {
            mAddApprovePeopleDialog.resetDialogData();
        }
        mAddApprovePeopleDialog = new JobTicketAddApprovePeopleDialog(mContext);
        mAddApprovePeopleDialog.setOnDialogClickListener(new JobTicketAddApprovePeopleDialog.OnDialogClickListener() {
            @Override
            public void onCommitClick(SearchUserBarbarismRecord.ListBean userBean) {
                // The chosen user is appended and the list redrawn; no duplicate check is made
                // here.
                mApproveBeans.add(userBean);
                mJobTicketApproveAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSelectJhr() {
                // The flag is set before selectApproveUser(10085) so the pick is marked as adding
                // an approver.
                mIsAddApprove = true;
                selectApproveUser(10085);
            }
        });
        mAddApprovePeopleDialog.show();
    }

    private void addAqcsPeopleData() {
        // ll_aqcs is also rebuilt by addAqcsView. Each clears it, so the last one called decides
        // which rows show.
        ll_aqcs.removeAllViews();
        for (int i = 0; i < mAqcsPeopleList.size(); i++) {
            SearchUserBarbarismRecord.ListBean listBean = mAqcsPeopleList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText(listBean.userName);
            int finalI = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(view1 -> removeAqcsPeople(finalI, view1));
            tv_name.setOnClickListener(view1 -> startSelectAqcsPeople(finalI, view1));
            ll_aqcs.addView(view);
        }
    }


    private void addAqcsView() {
        ll_aqcs.removeAllViews();
        // Every row is rebuilt from list_aqcs_view, so the captured index finalI matches the list
        // position until the list changes again.
        for (int i = 0; i < list_aqcs_view.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.data_aqcs_layout, null);
            TextView tv_checkUserName = (TextView) view.findViewById(R.id.tv_checkUserName);
            TextView tv_aqcsNumber = (TextView) view.findViewById(R.id.tv_aqcsNumber);
            ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
            int finalI = i;


            // The name and id are captured per row when it is built. The click and delete
            // listeners keep these values until the next rebuild.
            String checkUserName = StringUtil.empty(list_aqcs_view.get(i).getCheckUserName());
            int checkUserId = WorkUtil.getInt(StringUtil.empty(list_aqcs_view.get(i).getCheckUserId()));
            tv_checkUserName.setText(checkUserName);
            tv_aqcsNumber.setText(StringUtil.empty(list_aqcs_view.get(i).getNum()));

            // Selected state is set on the number label so it renders as selected.
            tv_aqcsNumber.setSelected(true);

            tv_checkUserName.setOnClickListener(v -> chooseAqcsCompany(finalI, v));
            tv_aqcsNumber.setOnClickListener(v -> checkAndSelectAqcsNumber(tv_checkUserName, finalI, checkUserName, checkUserId, v));
            iv_delete.setOnClickListener(v -> removeAqcsView(checkUserId, finalI, v));
            ll_aqcs.addView(view);
        }
    }

    private void addCCView() {
        ll_cc_users.removeAllViews();
        // The rows are rebuilt in full each time, so a delete index taken from a row is valid only
        // until the next change to ccUsers.
        for (int i = 0; i < ccUsers.size(); i++) {
            SearchUserBarbarismRecord.ListBean user = ccUsers.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.select_people_layout, null);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_name.setText(user.userName);
            int finalI = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(v -> removeCcUser(finalI, v));
            tv_name.setOnClickListener(v -> chooseCcCompany(finalI, v));
            ll_cc_users.addView(view);
        }
        // The add button is disabled once two or more CC rows exist, so this button allows at most
        // two picks.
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
            SearchUserBarbarismRecord.ListBean listBean = mCheckPeopleList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText(listBean.userName);
            int finalI = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(view1 -> removeCheckPeople(finalI, view1));
            tv_name.setOnClickListener(view1 -> chooseCheckPeople(finalI, view1));
            ll_check_people.addView(view);
        }
    }

    private void addFireView() {
        ll_fire_users.removeAllViews();
        for (int i = 0; i < mWorkUsers.size(); i++) {
            SpecialOperatingVosRecord.ListBean user = mWorkUsers.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.job_ticket_special_item, null);
            ((TextView) view.findViewById(R.id.tv_name)).setText("姓名：" + user.name);
            ((TextView) view.findViewById(R.id.tv_kind)).setText("作业证类型：" + (TextUtils.isEmpty(user.workKind) ? "暂无" : user.workKind));
            ((TextView) view.findViewById(R.id.tv_num)).setText("证件号：" + (TextUtils.isEmpty(user.certNum) ? "暂无" : user.certNum));
            int finalI = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(v -> removeFireUser(finalI, v));
            ll_fire_users.addView(view);
        }
    }

    private void addModifyUploadData(FireParamBean fireParamBean) {
        // Only mode 2 asks for confirmation first. Any other mode submits at once with the loading
        // dialog.
        if (mOperationType == 2) { //修改
            // Face check applies only when mFaceState is nonzero and type is 0.
            boolean isFaceCheck = mFaceState != 0 && type == 0;
            String btn = isFaceCheck ? "人脸识别提交" : "确定";
            CommonDialog mOneInfoApproveDialog = new CommonDialog(mContext, "提示",
                    "是否确认提交当前作业票？", btn, "取消", () -> submitJobTicket(isFaceCheck, fireParamBean));
            mOneInfoApproveDialog.show();
        } else {
            loadingDialog.show();
            mPresenter.addOrModifyJobTicket(fireParamBean);
        }
    }

    private void addRelationOtherWorkData() {
        ll_relation_other_work.removeAllViews();
        // Delete listeners carry the row index, so the list must be redrawn after every removal to
        // keep the indexes aligned.
        for (int i = 0; i < mRelationOtherList.size(); i++) {
            RelationJobTicketResultBean listBean = mRelationOtherList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.relation_other_people_layout, null);
            ((TextView) view.findViewById(R.id.tv_name)).setText(listBean.type + "-" + listBean.num);
            int finalI = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(view1 -> deleteRelationOtherWork(finalI, view1));
            ll_relation_other_work.addView(view);
        }
    }

    private void addReviewerData() {
        ll_reviewer.removeAllViews();
        for (int i = 0; i < mReviewerList.size(); i++) {
            SearchUserBarbarismRecord.ListBean listBean = mReviewerList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText(listBean.userName);
            int finalI = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(view1 -> deleteReviewer(finalI, view1));
            tv_name.setOnClickListener(view1 -> chooseReviewerCompany(finalI, view1));
            ll_reviewer.addView(view);
        }
    }

    private void addWorkAnalysisData() {
        ll_work_analysis.removeAllViews();
        for (int i = 0; i < mWorkAnalysisList.size(); i++) {
            SearchUserBarbarismRecord.ListBean listBean = mWorkAnalysisList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText(listBean.userName);
            int finalI = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(view1 -> deleteWorkAnalysis(finalI, view1));
            tv_name.setOnClickListener(view1 -> chooseWorkAnalysisUser(finalI, view1));
            ll_work_analysis.addView(view);
        }
    }

    private void addWorkUserInfo(SpecialOperatingVosRecord.ListBean infoBean) {
        // Acts only when isFireUser is 0; addFireUser sets it just before calling.
        if (0 == isFireUser) {
            boolean isAdd = false; // 标志是否已添加过
            if (mWorkUsers != null) {
                for (SpecialOperatingVosRecord.ListBean infoBean1 : mWorkUsers) {
                    // A worker is a duplicate only when both the name and the certificate number
                    // match. The same name with another number is added.
                    if (TextUtils.equals(infoBean1.name, infoBean.name) && TextUtils.equals(infoBean1.certNum, infoBean.certNum)) {
                        isAdd = true;
                        break;
                    }
                }
                if (!isAdd) {
                    mWorkUsers.add(infoBean);
                    addFireView();
                }else{
                    DebugUtil.toast("已经添加过了~");
                }
            } else {
                // A null list is replaced by a new one holding just this worker.
                mWorkUsers = new ArrayList<>();
                mWorkUsers.add(infoBean);
                addFireView();
            }
        }
    }

    private void addXcjhPeopleData() {
        ll_xcjh.removeAllViews();
        // Cleared together with the rows so that index i in list_img_video stays the guardian at
        // index i in mXcjhPeopleList.
        list_img_video.clear();
        for (int i = 0; i < mXcjhPeopleList.size(); i++) {
            SearchUserBarbarismRecord.ListBean listBean = mXcjhPeopleList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layoue2, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            EditText et_number = view.findViewById(R.id.et_number);
            ImgVideoLayout iv_zjz = view.findViewById(R.id.iv_zjz);
            tv_name.setText(listBean.userName);
            et_number.setText(listBean.certNum);
            // Each guardian row accepts a single certificate photo.
            iv_zjz.setOnlyOne(1);//监护人证件照
            list_img_video.add(iv_zjz); //添加进集合，方便获取图片
            int finalI = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(view1 -> deleteXcjhPeople(finalI, view1));
            tv_name.setOnClickListener(view1 -> chooseXcjhCompany(finalI, view1));

            // The first slot holds the stored certificate photo, or an empty string if there is
            // none. The two empty strings fill the remaining slots.
            ArrayList<String> zjzUrls = new ArrayList<>();
            zjzUrls.add(StringUtil.empty(listBean.certPic));
            zjzUrls.add("");
            zjzUrls.add("");
            iv_zjz.setLocalPickWithUrls(mActivity, 200, null, zjzUrls, position -> chooseMediaForIndex(finalI, position), url -> openGallery(iv_zjz, url));

            ll_xcjh.addView(view);
        }
        // The add button is hidden only when exactly five guardians are listed.
        tv_add_xcjh.setVisibility(mXcjhPeopleList.size() == 5 ? View.GONE : View.VISIBLE);
    }

    private void approveUploadData(FireParamBean fireParamBean) {
        String advice = et_review_yj.getText().toString().trim();
        // Checks run in this order: advice, required photo, signature. The first failure shows a
        // toast and stops before any dialog opens.
        if (TextUtils.isEmpty(advice)) {
            DebugUtil.toast("请输入审核意见~");
            return;
        }
        ArrayList photoList = il_review_st.getLocalUpList();//上传审核图片
        // When photos are required (jobTicketIsPhoto is 1), the first local entry must be
        // non-empty.
        if(1==jobTicketIsPhoto){
            if (TextUtils.isEmpty(((CharSequence) photoList.get(0)))) {
                DebugUtil.toast("请添加现场视图照片~");
                return;
            }
        }
        if (TextUtils.isEmpty(mFinalReviewSignUrl)) {
            DebugUtil.toast("请添加审核签字~");
            return;
        }
        // Only a pass type of 1 is worded as approval; every other value asks to confirm
        // rejection.
        String text = (mPassType == 1) ?
                "是否确认审核通过？" : "是否确认审核不通过？";
        boolean isFaceCheck = mFaceState != 0 && type == 0;
        String btn = isFaceCheck ? "人脸识别并提交" : "确定";
        CommonDialog mOneInfoApproveDialog = new CommonDialog(JobTicketApplyModify7TemporaryActivity.this, "提示",
                text, btn, "取消", () -> submitJobTicketApprove(advice,
                photoList, isFaceCheck, fireParamBean));
        mOneInfoApproveDialog.show();
    }

    private void showPolicies(int position, View view) {
        WorkUtil.zyPolicies("7",mActivity);
    }

    private void openCameraForPosition4(int position) {
        // mImgVideoType 5 tags the capture as review media; position is kept in mIvPosition4.
        mIvPosition4 = position;
        mImgVideoType = 5;//标记来源为审核
        if (mIvPosition4 == 0) {
            me.bzcoder.mediapicker.a.b builder = me.bzcoder.mediapicker.a.e(mActivity);
            builder.g(me.bzcoder.mediapicker.b.b.CAMERA);
            builder.e(0);
            builder.a().j();
        } else {
            me.bzcoder.mediapicker.a.b builder = me.bzcoder.mediapicker.a.e(mActivity);
            builder.g(me.bzcoder.mediapicker.b.b.CAMERA);
            builder.a().j();
        }
    }

    private void checkFence() {
        // With no fence points drawn, the guardian and threshold checks are skipped and validation
        // goes straight to checkInfo.
        if(CollectionUtil.notEmpty(mPoints)){
            if(CollectionUtil.isEmpty(mXcjhPeopleList)){
                DebugUtil.toast_LONG("使用电子围栏预警请先添加监护人！");
                return;
            }
            // The threshold is read back from the label text, so an empty label means no threshold
            // was picked.
            if(TextUtils.isEmpty(tv_early_warning_time.getText().toString())){
                DebugUtil.toast_LONG("使用电子围栏预警请选择报警阈值！");
                return;
            }
            // Set only after both fence preconditions pass; an early return leaves the previous
            // value in place.
            checkGuardianType=1;
            checkXcjhPeopleList();
        }else{
            checkInfo();
        }
    }

    private void checkGuardian() {
        // Equal dates mean same-day work. If both dates are still null they also count as equal,
        // so the check passes.
        if(!TextUtils.equals(startDate,endDate)){
            DebugUtil.toast("作业电子围栏只针对非跨天作业使用！");
            return;
        }
        if(CollectionUtil.isEmpty(mXcjhPeopleList)){
            DebugUtil.toast("请添加监护人！");
            return;
        }
        // Records which path started the guardian check (0 here, 1 in checkFence) before
        // checkXcjhPeopleList runs.
        checkGuardianType=0;
        checkXcjhPeopleList();
    }
}
