package com.brarevex.ee.ui.activity.ticket.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.bzcoder.mediapicker.SmartMediaPicker;

public class JobTicketApplyModify1FireActivity extends JobTicketBaseActivity implements View.OnClickListener, JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView {

    private FragmentActivity mActivity;
    private Context mContext;


    private int mClickWorkAnalysisIndex;
    private List<SearchUserBarbarismRecord.ListBean> mWorkAnalysisList;
    private List<SearchUserBarbarismRecord.ListBean> ccUsers;
    private List<SearchUserBarbarismRecord.ListBean> mCheckPeopleList;
    private List<SearchUserBarbarismRecord.ListBean> mReviewerList;
    private List<SearchUserBarbarismRecord.ListBean> mXcjhPeopleList;
    private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;
    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;
    private JobTicketApproveAdapter mJobTicketApproveAdapter;
    private int isMe;//  0相同 1 不相同
    private int isTwoSign;

    private String startHms;
    private String endHms;
    private String startDate;
    private String endDate;
    private int mIndex;
    private  String mUserName;
    private  int mUserId;
    private ApproveAdapter mApproveAdapter;
    private int mImgVideoType;// 添加图片视频的类别 1 照片 2 审核意见 3 证件照 5 审批意见
    private boolean mIsTakePhoto;// 是否是拍照
    private int mIvPosition1 =0;
    private int mIvPosition2 =0;
    private int mIvPosition4 =0;
    private List<AnyItem> mItems;
    /**
     * Number of hours added to the start time to give the end time in setEndDate.
     */
    private int typeDelayPosHour;
    @ViewInject(id = R.id.il_review_st)		         private ImgVideoLayout il_review_st;// 审核视频图片
    @ViewInject(id = R.id.et_work_type)		             private EditText et_work_type;// 作业类型
    @ViewInject(id = R.id.iv_approve_photo)		         private ImgVideoLayout iv_approve_photo;// 审批意见的照片
    @ViewInject(id = R.id.ivl)		                     private ImgVideoLayout ivl;


    @ViewInject(id = R.id.tv_end_time, needClick = true)		                         private TextView tv_end_time;    // 结束时间
    @ViewInject(id = R.id.rv_approve_info)				        private RecyclerView rv_approve_info;
    @ViewInject(id = R.id.recycler_view_aqcs)				        private RecyclerView recycler_view_aqcs;
    // 证件照1 证件照2
    private List<ImgVideoLayout> list_img_video = new ArrayList<>();
    private ImgVideoLayout zjz_img_video;

 
    /**
     * Adds or replaces a CC user chosen on another screen. Users are matched by id, and a
     * duplicate only shows a toast, leaving the list unchanged. ccUsers must not be null.
     */
    private void setCcData(Intent data,boolean isAdd) {
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean isExit=false;
        for (SearchUserBarbarismRecord.ListBean b: ccUsers){
            if(b.id==bean.id){
                isExit=true;
                break;
            }
        }
        if(!isExit){
            // Some sources leave userId at 0, so id is used in its place.
            if(bean.userId==0)bean.userId=bean.id;
            if(isAdd){
                ccUsers.add(bean);
            }else {
                // Remove followed by insert at the same index keeps the replaced user in its
                // original position. The index must be within the list's range.
                ccUsers.remove(mClickCcPeopleIndex);
                ccUsers.add(mClickCcPeopleIndex,bean);
            }
            addCCView();
        }else{
            DebugUtil.toast("已经添加过了~");
        }
    }
    /**
     * Same add-or-replace rule as setCcData, applied to the check-people list. Matching is by id,
     * and a null or empty list counts as having no duplicates.
     */
    private void setCheckPeopleData(Intent data,boolean isAdd) {
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean isExit=false;
        if(CollectionUtil.notEmpty(mCheckPeopleList)){
            for(SearchUserBarbarismRecord.ListBean pBean: mCheckPeopleList){
                if(pBean.id==bean.id){
                    isExit=true;
                    break;
                }
            }
        }
        if(isExit){
            DebugUtil.toast("已经添加过了~");
        }else {
            if(bean.userId==0)bean.userId=bean.id;
            if(isAdd){
                mCheckPeopleList.add(bean);
            }else {
                mCheckPeopleList.remove(mClickCheckPeopleIndex );
                mCheckPeopleList.add(mClickCheckPeopleIndex ,bean);
            }
            addCheckPeopleData();
        }
    }
 
    /**
     * Derives the end time by adding typeDelayPosHour hours to the chosen start date and time. For
     * example, a start of 22:00:00 plus 4 hours gives 02:00:00, and endDate moves on to the next
     * day along with it.
     */
    private void setEndDate() {
        try {
            String timeFormat = "yyyy-MM-dd HH:mm:ss";
            // 定义日期格式转换器
            SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
            // 要转换的日期字符串
            Date userSelectDate = sdf.parse(startDate + " " + startHms);
            // 获取日历类的实例
            Calendar calendar = Calendar.getInstance();
            // 设置日历的时间，即时间点
            calendar.setTime(userSelectDate);
            // 使用add()方法进行计算
            // 参数1：要增加的字段（Calendar.HOUR表示小时）
            // 参数2：要增加的数量（负数表示减少）
            calendar.add(Calendar.HOUR, typeDelayPosHour);
            // 获取计算后的时间
            String newDateTime = sdf.format(calendar.getTime());
            // The format has exactly one space, so the split always yields the date part and then
            // the time part.
            String[] split = newDateTime.split(" ");
            endDate=split[0];
            endHms=split[1];
            tv_end_time.setText(endDate + " " + endHms);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only the first path returned by the picker is used. The layout that receives it is chosen by
     * mImgVideoType, which must be set before the picker opens.
     */
    private void setImgVideoSelect(int requestCode, int resultCode, Intent data) {
        List<String> selectList = SmartMediaPicker.getResultData(mContext, requestCode, resultCode, data);
        if (CollectionUtil.notEmpty(selectList)) {
            String path = selectList.get(0);
            if (mImgVideoType == 1) {// 照片
                // A local file is accepted when there is a WiFi or 4G connection, or when the
                // layout is in offline mode. Otherwise the file is dropped with a toast.
                if (JudgeNetUtil.hasNetWithWiFiOr4G(mContext)||ivl.isOffLineModel()) {
                    ivl.setLocalImgByIndex(mIvPosition1, path, true);
                } else {
                    DebugUtil.toast("请检查网络~");
                }
            }  else if (mImgVideoType == 2) {  // 审核意见的照片和视频
            	   if (JudgeNetUtil.hasNetWithWiFiOr4G(mContext)||il_review_st.isOffLineModel()) {
            	    il_review_st.setLocalImgByIndex(mIvPosition2, path, true);
            	   } else {
            	    DebugUtil.toast("请检查网络~");
            	   }
            }   else if (mImgVideoType == 3) {   // 证件照
                // mIndex picks which ID-photo layout receives the file, so it must be a valid
                // index into list_img_video. The file always goes into slot 0 of that layout.
                zjz_img_video = list_img_video.get(mIndex);
                if (JudgeNetUtil.hasNetWithWiFiOr4G(mContext)||zjz_img_video.isOffLineModel()) {
                    zjz_img_video.setLocalImgByIndex(0, path, mIsTakePhoto,false);
                } else {
                    DebugUtil.toast("请检查网络~");
                }
            }  
             else if (mImgVideoType == 5) {   // 审批意见的照片和视频
            	   if (JudgeNetUtil.hasNetWithWiFiOr4G(mContext)||iv_approve_photo.isOffLineModel()) {
            	    iv_approve_photo.setLocalImgByIndex(mIvPosition4, path, true);
            	   } else {
            	    DebugUtil.toast("请检查网络~");
            	   }
            } 
        }
    }

    /**
     * Rebuilds the reviewer list from the approveNames JSON. The list is cleared first, and
     * addReviewerData only runs when the JSON yields at least one user.
     */
    private void setModifyReviewer(FireParamBean fireParamBean) {
        mReviewerList.clear();

        String jsonStr = fireParamBean.getApproveNames();
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }
        java.lang.reflect.Type beanType = new TypeToken<List<JobTicketBean.User>>() {
        }.getType();
        List<JobTicketBean.User> userBeans = GsonUtil.getGson().fromJson(jsonStr, beanType);
        if (CollectionUtil.notEmpty(userBeans)) {
            for (int i = 0; i < userBeans.size(); i++) {
                JobTicketBean.User model = userBeans.get(i);
                SearchUserBarbarismRecord.ListBean bean = new SearchUserBarbarismRecord.ListBean();
                bean.setUserName(model.getName());
                bean.setUserId(model.getId());
                mReviewerList.add(bean);
            }
            addReviewerData();
        }
    }


    /**
     * Restores related jobs from the otherZy JSON. Parse errors are printed and skipped, and the
     * current list is replaced only when the parsed list is non-empty.
     */
    private void setOtherZyData(FireParamBean fireParamBean) {
        String otherZy = fireParamBean.getOtherZy();
        try {
            if (!TextUtils.isEmpty(otherZy)) {
                java.lang.reflect.Type managerListType = new TypeToken<List<RelationJobTicketResultBean>>() {
                }.getType();
                ArrayList<RelationJobTicketResultBean> listBeans = GsonUtil.getGson().fromJson(otherZy, managerListType);
                if (CollectionUtil.notEmpty(listBeans)) {
                    mRelationOtherList = listBeans;
                    addRelationOtherWorkData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
 

    private ArrayList<RelationJobTicketResultBean> mRelationOtherList;

    /**
     * Merges the jobs returned by the picker, skipping any whose id is already linked. Null
     * entries are skipped while merging into a non-empty list.
     */
    private void setRelationOtherWorkData(Intent data) {
        ArrayList<RelationJobTicketResultBean> result = data.getParcelableArrayListExtra("result");
        if (CollectionUtil.notEmpty(result)) {
            if (!CollectionUtil.isEmpty(mRelationOtherList)) {
                // 只添加尚未关联的作业
                for (int i = 0; i < result.size(); i++) {
                    RelationJobTicketResultBean bean = result.get(i);
                    if (bean != null) {
                        boolean isExit=false;
                        for (int j = 0; j < mRelationOtherList.size(); j++) {
                            RelationJobTicketResultBean bean1 = mRelationOtherList.get(j);
                            if (bean1 != null&&bean.id==bean1.id) {
                                isExit=true;
                                break;
                            }
                        }
                        if(!isExit)mRelationOtherList.add(bean);
                    }
                }
            } else {
                mRelationOtherList.addAll(result);
            }
        }
        // The related-work views are redrawn whenever any related job exists, even when the
        // returned result was empty.
        if (CollectionUtil.notEmpty(mRelationOtherList)) {
            addRelationOtherWorkData();
        }
    }
    /**
     * Same add-or-replace rule as setCcData, applied to the reviewer list.
     */
    private void setReviewerData(Intent data,boolean isAdd) {
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean isExit=false;
        if(CollectionUtil.notEmpty(mReviewerList)){
            for(SearchUserBarbarismRecord.ListBean pBean: mReviewerList){
                if(pBean.id==bean.id){
                    isExit=true;
                    break;
                }
            }
        }
        if(isExit){
            DebugUtil.toast("已经添加过了~");
        }else {
            if(bean.userId==0)bean.userId=bean.id;
            if(isAdd){
                mReviewerList.add(bean);
            }else {
                mReviewerList.remove(mClickReviewerIndex );
                mReviewerList.add(mClickReviewerIndex ,bean);
            }
            addReviewerData();
        }
    }
    

    /**
     * timeStr must be in H:m:s form with three numeric parts, or parsing throws.
     */
    private void setTime(boolean isStart) {     // 选择开始或结束的时分秒
        String timeStr = isStart ? startHms : endHms;
        String[] split = timeStr.split(":");
        int startHour = Integer.parseInt(split[0]);
        int startMinute = Integer.parseInt(split[1]);
        int startSecond = Integer.parseInt(split[2]);
        // The dialog opens at the current value of the field being edited.
        WheelViewHMSBottomDialog dialog = new WheelViewHMSBottomDialog(this, startHour, startMinute, startSecond, (hour, minute, second, showHour, showMinute, showSecond) -> {
            onTimePicked(isStart, hour, minute, second, showHour, showMinute, showSecond);
        });
        dialog.show();
    }


    private int mClickXcjhPeopleIndex;

    private int mClickReviewerIndex;
    
    private int mClickCheckPeopleIndex;
    
    private int mClickCcPeopleIndex;// 抄送人员

    /**
     * Same add-or-replace rule as setCcData, applied to the work-analysis list.
     */
    private void setWorkAnalysisData(Intent data,boolean isAdd) {
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean isExit=false;
        if(CollectionUtil.notEmpty(mWorkAnalysisList)){
            for(SearchUserBarbarismRecord.ListBean pBean: mWorkAnalysisList){
                if(pBean.id==bean.id){
                    isExit=true;
                    break;
                }
            }
        }
        if(isExit){
            DebugUtil.toast("已经添加过了~");
        }else {
            if(bean.userId==0)bean.userId=bean.id;
            if(isAdd){
                mWorkAnalysisList.add(bean);
            }else {
                mWorkAnalysisList.remove(mClickWorkAnalysisIndex );
                mWorkAnalysisList.add(mClickWorkAnalysisIndex ,bean);
            }
            addWorkAnalysisData();
        }
    }
    /**
     * Joins the chosen work types' content with commas, for example "A,B". A null or empty result
     * clears the field.
     */
    private void setWorkTypeData(Intent data) {
        ArrayList<SelectByTypeAndIdRecord.ObjectBean> selectWorkType = data.getParcelableArrayListExtra("result");
        StringBuilder pq = new StringBuilder();
        if (selectWorkType != null && selectWorkType.size() > 0) {
            for (int i = 0; i < selectWorkType.size(); i++) {
                if (i != 0) {
                    pq.append(",");
                }
                SelectByTypeAndIdRecord.ObjectBean resultBean = selectWorkType.get(i);
                pq.append(resultBean.content);
            }
        }
        et_work_type.setText(pq.toString());
    }


    /**
     * Same add-or-replace rule as setCcData, applied to the on-site supervisor list.
     */
    private void setXcjhPeopleData(Intent data,boolean isAdd) {
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean isExit=false;
        if(CollectionUtil.notEmpty(mXcjhPeopleList)){
            for(SearchUserBarbarismRecord.ListBean pBean: mXcjhPeopleList){
                if(pBean.id==bean.id){
                    isExit=true;
                    break;
                }
            }
        }
        if(isExit){
            DebugUtil.toast("已经添加过了~");
        }else {
            if(bean.userId==0)bean.userId=bean.id;
            if(isAdd){
                mXcjhPeopleList.add(bean);
            }else {
                mXcjhPeopleList.remove(mClickXcjhPeopleIndex );
                mXcjhPeopleList.add(mClickXcjhPeopleIndex , bean);
            }
            addXcjhPeopleData();
        }
    }

    /**
     * The stored date splits on "-" into year, month and day parts, and these seed the calendar
     * dialog.
     */
    private void setYmd(boolean isStart) {
        String dataStr =  isStart ? startDate : endDate;
        String[] split = dataStr.split("-");
        showCalendarDialog(split, true, (view12, year, monthOfYear, dayOfMonth) -> {
            onDatePicked(isStart, view12, year, monthOfYear, dayOfMonth);
        });
    }


    /**
     * isTwoSign is stored before the empty check, so it is kept even when there are no
     * safety-measure steps to show.
     */
    private void showAqcsUi(FireParamBean fireParamBean) {
        isTwoSign = fireParamBean.isOpenSecuMeasManySign;
        List<ApproveBean> process = fireParamBean.getAlreadyTZyApproveList();    // 安全措施
        if (CollectionUtil.isEmpty(process)) {
            return;
        }
        mItems = new ArrayList<>();
        recycler_view_aqcs.setNestedScrollingEnabled(false);
        // The adapter is given the process list, while the rows are built from the
        // already-approved list below.
        mApproveAdapter = new ApproveAdapter(mActivity, mContext, 1, fireParamBean.getProcess());
        // The adapter starts with an empty list that is filled below and then pushed again with a
        // refresh at the end.
        mApproveAdapter.setAdapterData(mItems, false);
        recycler_view_aqcs.setAdapter(mApproveAdapter);
        mApproveAdapter.setAdapterItemClickListener(new ApproveAdapter.OnAdapterItemClickListener() {
            @Override
            public void clickZyfMore(int type) {

            }

            @Override
            public void clickZyfItem(WorkAnalysisBean bean) {

            }

            @Override
            public void clickAqcItem(int i, AqCsItemBean bean) {
                String stringNotEmptyAndNull = StringUtil.empty(bean.getHtmlContent());
                if (stringNotEmptyAndNull != "") {
                    bean.setNeedInput(1);
                }
                bean.setCanSubmit(true);
                // Request code 2003 identifies the safety-measure result when it comes back to
                // this screen.
                JobTicketAqCsActivity.startActivityResult(mContext, bean, isMe, mUserName, mUserId, isTwoSign,2003);
            }
        });
        int size = process.size();
        for (int i = 0; i < size; i++) {
            ApproveBean itemBean = process.get(i);
            if (itemBean != null) {
                List<ApproveBean.DataBean> aqcsList = itemBean.getTzyTZyApproveList();
                if (CollectionUtil.notEmpty(aqcsList)) {
                    for (ApproveBean.DataBean dataBean : aqcsList) {

                        // Only type 13 entries that have at least one safety measure are shown,
                        // and each is shown expanded.
                        if (dataBean != null && dataBean.getType() == 13
                                && CollectionUtil.notEmpty(dataBean.getTzyApplySecuMeasList())) {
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
     * Keeps only type 1 approvers. The adapter and its listener are created only when at least one
     * such approver exists.
     */
    private void showModifyApproveData(FireParamBean fireParamBean) {

        List<SearchUserBarbarismRecord.ListBean> listBeans = fireParamBean.gettZyApprove();
        if (CollectionUtil.notEmpty(listBeans)) {
            List<SearchUserBarbarismRecord.ListBean> beans = new ArrayList<>();
            for (int i = 0; i < listBeans.size(); i++) {
                SearchUserBarbarismRecord.ListBean lBean = listBeans.get(i);
                if (lBean != null && lBean.getType() == 1) {
                    beans.add(lBean);
                }
            }
            if (CollectionUtil.notEmpty(beans)) {
                mApproveBeans = beans;
                initOtherApproveData(mApproveBeans);
                mJobTicketApproveAdapter = new JobTicketApproveAdapter(mContext);
                mJobTicketApproveAdapter.setAdapterData(mApproveBeans);
                rv_approve_info.setAdapter(mJobTicketApproveAdapter);
                mJobTicketApproveAdapter.setApproveAdapterListener(JobTicketApplyModify1FireActivity.this);
            }
        }
    }

    /**
     * Rebuilds the safety-measure people from the secuMeasStr JSON. The list is cleared first,
     * null users are skipped, and the views are redrawn only when at least one user remains.
     */
    private void showModifyAqcs(FireParamBean fireParamBean) {
        mAqcsPeopleList.clear();

        String jsonStr = fireParamBean.getSecuMeasStr();
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }
        java.lang.reflect.Type beanType = new TypeToken<List<JobTicketBean.User>>() {
        }.getType();
        List<JobTicketBean.User> userBeans = GsonUtil.getGson().fromJson(jsonStr, beanType);
        if (CollectionUtil.notEmpty(userBeans)) {
            for (int i = 0; i < userBeans.size(); i++) {
                JobTicketBean.User model = userBeans.get(i);
                if (model != null) {
                    SearchUserBarbarismRecord.ListBean bean = new SearchUserBarbarismRecord.ListBean();
                    bean.setUserId(model.getId());
                    bean.setUserName(model.getName());
                    mAqcsPeopleList.add(bean);
                }
            }
            if (CollectionUtil.notEmpty(mAqcsPeopleList)) {
                addAqcsPeopleData();
            }
        }
    }


}
