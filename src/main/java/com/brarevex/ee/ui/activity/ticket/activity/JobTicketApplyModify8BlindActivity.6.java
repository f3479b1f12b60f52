package com.brarevex.ee.ui.activity.ticket.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.IJobTicketApplyModifyView;
import com.brarevex.ee.iview.SelectAqcsView;
import com.brarevex.ee.modle.adapter.JobTicketApproveAdapter;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.ApproveBean;
import com.brarevex.ee.modle.bean.AqCsItemBean;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.JobTicketBean;
import com.brarevex.ee.modle.bean.RelationJobTicketResultBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.modle.bean.WorkAnalysisBean;
import com.brarevex.ee.ui.activity.JobTicketBaseActivity;
import com.brarevex.ee.ui.adapter.ApproveAdapter;
import com.brarevex.ee.ui.dialog.WheelViewHMSBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for changing an existing type 8 job ticket application. It refills approvers, reviewers,
 * checkers, safety-measure people, CC users, related tickets and media from the loaded ticket,
 * then applies picker results to them.
 */
public class JobTicketApplyModify8BlindActivity
        extends
        JobTicketBaseActivity
        implements
        View.OnClickListener,
        JobTicketApproveAdapter.OnApproveAdapterListener,
        IJobTicketApplyModifyView,
        SelectAqcsView{

    @ViewInject(id = R.id.rv_approve_info)
    private RecyclerView rv_approve_info;
    @ViewInject(id = R.id.ivl)
    private ImgVideoLayout ivl;
    @ViewInject(id = R.id.ivl_blind)
    private ImgVideoLayout ivl_blind;
    @ViewInject(id = R.id.il_review_st)
    private ImgVideoLayout il_review_st;
    @ViewInject(id = R.id.img_video_zjz)
    ImgVideoLayout img_video_zjz;
    @ViewInject(id = R.id.iv_approve_photo)
    private ImgVideoLayout iv_approve_photo;
    @ViewInject(id = R.id.recycler_view_aqcs)
    private RecyclerView recycler_view_aqcs;
    @ViewInject(id = R.id.et_guige)
    private EditText et_guige;
    @ViewInject(id = R.id.et_guandao)
    private EditText et_guandao;
    @ViewInject(id = R.id.et_jiezhi)
    private EditText et_jiezhi;
    @ViewInject(id = R.id.et_risk_result)
    private EditText et_risk_result;
    private int mIvPosition1 = 0;
    private int mIvPosition2 = 0;
    private int mIvPosition3 = 0;
    private int mIvPosition4 = 0;
    private int mImgVideoType;
    private ImgVideoLayout zjz_img_video;
    private int mIndex;
    private boolean mIsTakePhoto;
    private List<ImgVideoLayout> list_img_video = new ArrayList<>();
    /**
     * The mClick*Index fields hold the row being edited, so a picker result can replace that row
     * instead of being appended.
     */
    private int mClickReviewerIndex;//评审人索引
    private int  mClickCheckPeopleIndex;//检测人索引
    private int mClickXcjhPeopleIndex;//现场交换
    private int mClickAqcsPeopleIndex;//安全措施
    private int mClickCcPeopleIndex;//抄送人索引
    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;
    private JobTicketApproveAdapter mJobTicketApproveAdapter;
    private List<SearchUserBarbarismRecord.ListBean> mReviewerList;
    private List<SearchUserBarbarismRecord.ListBean> mCheckPeopleList;
    private List<SearchUserBarbarismRecord.ListBean> mXcjhPeopleList;
    private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;
    private String startHms;
    private String endHms;
    private String startDate;
    private String endDate;
    private List<SearchUserBarbarismRecord.ListBean> ccUsers;
    private Context mContext;
    private FragmentActivity mActivity;
    private int isMe;
    private String mUserName;
    private int mUserId;
    private int isTwoSign;
    private ApproveAdapter mApproveAdapter;
    private List<AnyItem> mItems;
    private ArrayList<RelationJobTicketResultBean> mRelationOtherList;

    /**
     * startHms and endHms must hold three colon-separated integers, e.g. "08:30:05" opens the
     * wheel at 8, 30, 5. Fewer parts or non-numeric text throws before the dialog is shown.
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
     * il_review_st, 4 an entry of list_img_video chosen by mIndex, 5 iv_approve_photo. Any other
     * value drops the result. Only the first returned path is used. A layout accepts it only with
     * a network connection or in offline mode.
     */
    private void setImgVideoSelect(int requestCode, int resultCode, Intent data) {
        List<String> mediaPaths = me.bzcoder.mediapicker.a.g(mContext, requestCode, resultCode, data);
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
                zjz_img_video = list_img_video.get(mIndex);
                if (JudgeNetUtil.hasNetWithWiFiOr4G(mContext) ||zjz_img_video.isOffLineModel()) {
                    // Each certificate layout in list_img_video is always filled at slot 0; the
                    // other types use their stored mIvPosition index.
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
     * startDate and endDate are split on "-" and the parts go to the calendar dialog, e.g.
     * "2021-03-04" becomes ["2021", "03", "04"].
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
     * The bean returned by the picker replaces the entry at mClickReviewerIndex or is appended,
     * depending on isAdd. A bean whose id is already in the list is refused with a toast, even
     * when it is the person already in the clicked slot.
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
            // Picked users may arrive with userId 0; the id is copied in so later code can read
            // userId in every case.
            if (bean.userId == 0) {
                bean.userId = bean.id;
            }
            if (isAdd) {
                mReviewerList.add(bean);
            } else {
                // Removing and then inserting at the same index keeps the replaced person in the
                // same position.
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
                mCheckPeopleList.add(bean);
            } else {
                mCheckPeopleList.remove(mClickCheckPeopleIndex);
                mCheckPeopleList.add(mClickCheckPeopleIndex, bean);
            }
            addCheckPeopleData();
        }
    }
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
     * Unlike the other pickers, duplicates are found by comparing each stored entry's userId with
     * the picked bean's id. This works because a stored userId of 0 was replaced by the id before
     * the entry was added.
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
     * ccUsers is iterated with no empty check, so it must be non-null before any result reaches
     * here.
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
     * Joins the picked contents with commas, e.g. ["A", "B"] gives "A,B". A missing or empty
     * result clears the field.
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
     * This field appends instead of replacing, e.g. existing "A" plus picked ["B", "C"] gives
     * "A,B,C".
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


        // Moves the cursor to the end so typing continues after the appended text.
        et_risk_result.setSelection(et_risk_result.getText().length());
    }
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
     * isTwoSign is stored before the early return, so it is set even when there are no earlier
     * approvals to show.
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
        // The adapter is attached with an empty list first and refreshed once mItems has been
        // filled below.
        mApproveAdapter.setAdapterData(mItems, false);
        recycler_view_aqcs.setAdapter(mApproveAdapter);
        mApproveAdapter.setAdapterItemClickListener(new ApproveAdapter.OnAdapterItemClickListener() {
            @Override
            public void clickAqcItem(int position, AqCsItemBean itemBean) {
                if (StringUtil.empty(itemBean.getHtmlContent()) != "") {
                    itemBean.setNeedInput(1);
                }
                itemBean.setCanSubmit(true);
                // The result comes back with request code 2003, and isTwoSign is passed on so the
                // measure screen can apply the multi-sign setting.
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
                            // Shown items start expanded, wrapped as AnyItem kind 1.
                            dataBean.setOpen(true);
                            mItems.add(new AnyItem(1, dataBean));
                        }
                    }
                }
            }
        }
        mApproveAdapter.setAdapterData(mItems, true);
    }

    /**
     * Only type 1 approvers are kept. When none are found, no adapter is created and
     * rv_approve_info keeps whatever it had.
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
     * The layout always gets three slots: the certificate photo first, then two empty ones for new
     * picks.
     */
    private void showCertificatePhoto(String certificatePhoto) {
        List<String> data = new ArrayList<>();
        data.add(certificatePhoto);
        data.add("");
        data.add("");
        img_video_zjz.setLocalPickWithUrls(mActivity, 200, null, data, index -> {
            chooseMedia(index);
        }, url -> openGallery(url));
    }

    private void setOtherZyData(FireParamBean zyData) {
        String otherZy = zyData.getOtherZy();
        try {
            if(!TextUtils.isEmpty(otherZy)){
                Gson gson = GsonUtil.getGson();
                List<RelationJobTicketResultBean> beanList = gson.fromJson(otherZy, new TypeToken<List<RelationJobTicketResultBean>>() {
                }.getType());
                if (CollectionUtil.notEmpty(beanList)) {
                    // Gson builds an ArrayList for a List target, so this cast holds. Any parse or
                    // cast failure is caught below and leaves mRelationOtherList as it was.
                    mRelationOtherList = (ArrayList<RelationJobTicketResultBean>) beanList;
                    addRelationOtherWorkData();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Appends to mReviewerList without clearing it and without the duplicate check used in
     * setReviewerData, so a second call repeats every reviewer. A malformed approveNames throws
     * here, because this parse is not wrapped in a try.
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
     * When the current list is empty the whole batch is added as is, with no id check and null
     * entries kept. Otherwise each new item is skipped if its id already appears; since accepted
     * items are appended straight away, a repeated id later in the same batch is skipped too. The
     * list must already exist here, because an empty list is filled with addAll.
     */
    private void setRelationOtherWorkData(Intent data) {

        ArrayList<RelationJobTicketResultBean> bean = data.getParcelableArrayListExtra("result");

        if (CollectionUtil.notEmpty(bean)) {
            if (CollectionUtil.isEmpty(mRelationOtherList)) {
                mRelationOtherList.addAll(bean);
            } else {
                for (RelationJobTicketResultBean newItem : bean) {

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
}
