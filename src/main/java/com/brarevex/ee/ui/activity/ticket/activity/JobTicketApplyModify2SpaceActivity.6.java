package com.brarevex.ee.ui.activity.ticket.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.IJobTicketApplyModifyView;
import com.brarevex.ee.iview.SelectAqcsView;
import com.brarevex.ee.iview.SelectKjPlaceView;
import com.brarevex.ee.modle.adapter.JobTicketApproveAdapter;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.JobTicketBean;
import com.brarevex.ee.modle.bean.RelationJobTicketResultBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.modle.bean.SelectKjPlaceListBean;
import com.brarevex.ee.ui.activity.JobTicketBaseActivity;
import com.brarevex.ee.ui.dialog.JobTicketAddApprovePeopleDialog;
import com.brarevex.ee.ui.dialog.SelectSpacePlaceDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class JobTicketApplyModify2SpaceActivity extends JobTicketBaseActivity implements View.OnClickListener, JobTicketApproveAdapter.OnApproveAdapterListener,
        IJobTicketApplyModifyView, SelectAqcsView, SelectKjPlaceView {

    /**
     * isFireUser records which picker was opened. Paired codes (1/11, 5/55) mean add or modify for
     * the same list. Codes 8, 2, 3 and 4 fill a single person slot and show its clear icon. 66
     * passes the pick to the open add-approver dialog.
     */
    private void selectDataByJobTicketUserActivity(Intent data) {
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        if (isFireUser == 1) {
            setWorkAnalysisData(data, true);
        } else if (isFireUser == 11) {
            setWorkAnalysisData(data, false);
        } else if (isFireUser == 8) {
            iv_edu_user.setVisibility(View.VISIBLE);
            mEduCheckId = bean.userId;
            tv_edu_user.setText(bean.userName);
        } else if (isFireUser == 2) {
            iv_check_ticket_people.setVisibility(View.VISIBLE);
            mCheckTicketPeopleId = bean.userId;
            tv_check_ticket_people.setText(bean.userName);
        } else if (isFireUser == 3) {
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
        }
    }

    private void selectDevice() {
        if (CollectionUtil.notEmpty(mListDevice)) {
            // Unlike fence, point and place, the device and video pickers always open at the first
            // entry, and they show a toast when there is no data.
            new WheelViewBottomDialog(mContext, mListDevice, 0, (position, name) -> onDeviceSelected(position, name)).show();
        } else {
            DebugUtil.toast("暂无数据");
        }
    }

    private int fencePosition;

    private void selectFence() {
        // fencePosition reopens the wheel on the last chosen entry.
        new WheelViewBottomDialog(mContext, list_select_fence, fencePosition, (position, name) -> onFenceSelected(position, name)).show();
    }

    private int placePosition;
    private List<SelectKjPlaceListBean.ObjectBean.ListBean> placeList = new ArrayList<>();

    private void selectPlace() {
        new SelectSpacePlaceDialog(mContext, list_select_place, placePosition, new SelectSpacePlaceDialog.ItemSelectedListener() {
            @Override
            public void selected(int position, String name) {
                placePosition = position;
                // placeList must stay in the same order as list_select_place, because the picked
                // index is reused to look up the location id.
                kjLocId = placeList.get(placePosition).getId();
                et_zy_place.setText(name);
                // The place field is locked after a pick, so its text cannot drift from kjLocId.
                et_zy_place.setEnabled(false);
            }
        }).show();
    }

    private int pointPosition;

    private void selectPoint() {
        new WheelViewBottomDialog(mContext, list_select_point, pointPosition, (position, name) -> onPointSelected(position, name)).show();
    }

    private void selectVideoEquipment() {
        if (CollectionUtil.notEmpty(mVideoNames)) {
            new WheelViewBottomDialog(mContext, mVideoNames, 0, (position, name) -> onVideoEquipmentSelected(position, name)).show();
        } else {
            DebugUtil.toast("暂无数据");
        }
    }

    private boolean mIsAddApprove;
    private boolean mIsChangeOtherApprove;

    private void setApproveData(SearchUserBarbarismRecord.ListBean bean) {
        String userName = bean.userName;
        int userId = bean.userId;
        // The duplicate check runs only when adding or changing another approver, and an entry
        // counts as a duplicate only if both its name and its id match at the same index of the
        // two parallel lists.
        if ((mIsAddApprove || mIsChangeOtherApprove) && CollectionUtil.notEmpty(mOtherApproveList)) {
            boolean isContain = false; //判断他人审核是否已经添加过了
            for (int i = 0; i < mOtherApproveList.size(); i++) {
                if (TextUtils.equals(userName, mOtherApproveList.get(i)) && userId == mOtherApproveIdList.get(i)) {
                    isContain = true;
                    break;
                }
            }
            if (isContain) {
                DebugUtil.toast("已经添加过了~");
                return;
            }
        }
        if (mIsAddApprove) {
            mApproveBeans.add(bean);
            mOtherApproveList.add(bean.getUserName());
            mOtherApproveIdList.add(bean.getUserId());
            // The adapter is created on the first add and bound to mApproveBeans. Later adds
            // change that same list, so a refresh is enough.
            if (mJobTicketApproveAdapter == null) {
                mJobTicketApproveAdapter = new JobTicketApproveAdapter(mContext);
                mJobTicketApproveAdapter.setAdapterData(mApproveBeans);
                rv_approve_info.setAdapter(mJobTicketApproveAdapter);
                mJobTicketApproveAdapter.setApproveAdapterListener(this);
            } else {
                mJobTicketApproveAdapter.notifyDataSetChanged();
            }
        } else {
            // Replaces the approver at the tapped row in place, so its position in the approval
            // order is kept. This path expects the adapter to already exist from an earlier add.
            SearchUserBarbarismRecord.ListBean listBean = mApproveBeans.get(mSelectApprovePosition);
            listBean.setUserId(bean.userId);
            listBean.setUserName(bean.userName);
            mJobTicketApproveAdapter.notifyItemChanged(mSelectApprovePosition);
            // Type "2" rows are the other approvers. mOtherApproveList and mOtherApproveIdList are
            // index-aligned copies of those rows, so both are rebuilt together from mApproveBeans
            // after any change.
            if (TextUtils.equals("2", listBean.getItemType())) {
                mOtherApproveList.clear();
                mOtherApproveIdList.clear();
                for (int i = 0; i < mApproveBeans.size(); i++) {
                    SearchUserBarbarismRecord.ListBean listBean1 = mApproveBeans.get(i);
                    if (TextUtils.equals("2", listBean1.getItemType())) {
                        mOtherApproveList.add(listBean1.getUserName());
                        mOtherApproveIdList.add(listBean1.getUserId());
                    }
                }
            }
        }
    }

    private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;

    private void setAqcsPeopleData(Intent data, boolean isAdd) {
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean isContain = false;
        if (CollectionUtil.notEmpty(mAqcsPeopleList)) {
            for (SearchUserBarbarismRecord.ListBean listBean : mAqcsPeopleList) {
                // Stored entries are matched by their userId against the incoming id. The check
                // runs before the userId fallback below fills in a zero userId.
                if (listBean.userId == bean.id) {
                    isContain = true;
                    break;
                }
            }
        }
        if (isContain) {
            DebugUtil.toast("已经添加过了~");
            return;
        }
        // Beans with a zero userId take their id, so later code can read userId for every entry.
        if (bean.userId == 0) {
            bean.userId = bean.id;
        }
        if (isAdd) { //添加
            mAqcsPeopleList.add(bean);
        } else {   //修改
            // Modify is a remove followed by an insert at the same index, so the edited person
            // keeps their place in the list.
            mAqcsPeopleList.remove(mClickAqcsPeopleIndex);
            mAqcsPeopleList.add(mClickAqcsPeopleIndex, bean);
        }
        addAqcsPeopleData();
    }

    private ArrayList<RelationJobTicketResultBean> mRelationOtherList;

    private void setRelationOtherWorkData(Intent intent) {
        ArrayList<RelationJobTicketResultBean> list = intent.getParcelableArrayListExtra("result");
        if (CollectionUtil.notEmpty(list)) {
            //添加相关的票
            if (CollectionUtil.isEmpty(mRelationOtherList)) {
                mRelationOtherList.addAll(list);
            } else {
                for (RelationJobTicketResultBean item : list) {
                    if (item == null) continue;
                    boolean isContain = false;
                    for (int i = 0; i < mRelationOtherList.size(); i++) {
                        RelationJobTicketResultBean localBean = mRelationOtherList.get(i);
                        if (localBean == null) continue;
                        if (item.id == localBean.id) {
                            isContain = true;
                            break;
                        }
                    }
                    if (isContain) continue;
                    mRelationOtherList.add(item);
                }
            }
        }
        // Only redraws when there is at least one related ticket, so an empty pick leaves the
        // current view untouched.
        if (CollectionUtil.notEmpty(mRelationOtherList))
            addRelationOtherWorkData();
    }

    private void setModifyReviewer(FireParamBean bean) {
        String approveNames = bean.getApproveNames();
        if (TextUtils.isEmpty(approveNames)) return;
        // approveNames holds a JSON array of users. Each one is appended to mReviewerList without
        // a duplicate check, so calling this twice would list the reviewers twice.
        List<JobTicketBean.User> list = GsonUtil.getGson().fromJson(approveNames, new TypeToken<List<JobTicketBean.User>>() {
        }.getType());
        if (CollectionUtil.notEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                JobTicketBean.User user = list.get(i);
                SearchUserBarbarismRecord.ListBean listBean = new SearchUserBarbarismRecord.ListBean();
                listBean.setUserName(user.getName());
                listBean.setUserId(user.getId());
                mReviewerList.add(listBean);
            }
            addReviewerData();
        }
    }

    private List<SearchUserBarbarismRecord.ListBean> mReviewerList;

    private void setReviewerData(Intent intent, boolean isAdd) {
        SearchUserBarbarismRecord.ListBean bean = intent.getParcelableExtra("bean");
        boolean isContain = false;
        if (CollectionUtil.notEmpty(mReviewerList)) {
            for (SearchUserBarbarismRecord.ListBean listBean : mReviewerList) {
                if (listBean.id == bean.id) {
                    isContain = true;
                    break;
                }
            }
        }
        if (isContain) {
            DebugUtil.toast("已经添加过了~");
            return;
        }
        if (bean.userId == 0) {
            bean.userId = bean.id;
        }
        if (isAdd) { //添加
            mReviewerList.add(bean);
        } else {   //修改
            mReviewerList.remove(mClickReviewerIndex);
            mReviewerList.add(mClickReviewerIndex, bean);
        }
        addReviewerData();
    }

    private List<SearchUserBarbarismRecord.ListBean> mCheckPeopleList;

    private void setCheckPeopleData(Intent intent, boolean isAdd) {
        SearchUserBarbarismRecord.ListBean bean = intent.getParcelableExtra("bean");
        boolean isContain = false;
        if (CollectionUtil.notEmpty(mCheckPeopleList)) {
            for (SearchUserBarbarismRecord.ListBean listBean : mCheckPeopleList) {
                if (listBean.id == bean.id) {
                    isContain = true;
                    break;
                }
            }
        }
        if (isContain) {
            DebugUtil.toast("已经添加过了~");
            return;
        }
        if (bean.userId == 0) {
            bean.userId = bean.id;
        }
        if (isAdd) { //添加
            mCheckPeopleList.add(bean);
        } else {   //修改
            mCheckPeopleList.remove(mClickCheckPeopleIndex);
            mCheckPeopleList.add(mClickCheckPeopleIndex, bean);
        }
        addCheckPeopleData();
    }

    private List<SearchUserBarbarismRecord.ListBean> ccUsers;

    private void setCcData(Intent intent, boolean isAdd) {
        SearchUserBarbarismRecord.ListBean bean = intent.getParcelableExtra("bean");
        boolean isContain = false;
        // There is no null or empty guard here, unlike the other lists, so ccUsers must already be
        // created.
        for (SearchUserBarbarismRecord.ListBean user : ccUsers) {
            if (user.id == bean.id) {
                isContain = true;
                break;
            }
        }
        if (isContain) {
            DebugUtil.toast("已经添加过了~");
            return;
        }
        if (bean.userId == 0) {
            bean.userId = bean.id;
        }
        if (isAdd) { //添加
            ccUsers.add(bean);
        } else {   //修改
            ccUsers.remove(mClickCcPeopleIndex);
            ccUsers.add(mClickCcPeopleIndex, bean);
        }
        addCCView();
    }

    private void setAssessmentData(Intent intent) {
        ArrayList<SelectByTypeAndIdRecord.ObjectBean> arrayList = intent.getParcelableArrayListExtra("result");
        StringBuilder file_data = new StringBuilder();
        if (arrayList != null && arrayList.size() > 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                if (i != 0) {
                    file_data.append(",");
                }
                file_data.append(arrayList.get(i).content);
            }
        }

        // The picked contents are joined with commas and appended after any existing text. For
        // example, existing "A" plus picks [B, C] gives "A,B,C". An empty pick on existing "A"
        // gives "A,".
        String et_text_str = et_risk_result.getText().toString();
        if (TextUtils.isEmpty(et_text_str)) {
            et_risk_result.setText(file_data.toString());
        } else {
            file_data.insert(0, et_text_str + ",");
            et_risk_result.setText(file_data.toString());
        }
        DebugUtil.log("et_length: " + et_risk_result.getText().length());
        // Moves the cursor to the end of the combined text.
        et_risk_result.setSelection(et_risk_result.getText().length());
    }

    private void setImgVideoSelect(int requestCode, int resultCode, Intent data) {
        List<String> list = me.bzcoder.mediapicker.a.g(mContext, requestCode, resultCode, data);
        if (CollectionUtil.notEmpty(list)) {
            // Only the first returned path is used, even if the picker returned several.
            String path = list.get(0);
            if (mImgVideoType == 1) {
                // Without WiFi or 4G the image is rejected, unless the target layout is in offline
                // mode.
                if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext) && !ivl.isOffLineModel()) {
                    DebugUtil.toast("请检查网络~");
                    return;
                }
                ivl.setLocalImgByIndex(mIvPosition1, path, true);
            } else if (mImgVideoType == 2) {
                if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext) && !il_review_st.isOffLineModel()) {
                    DebugUtil.toast("请检查网络~");
                    return;
                }
                il_review_st.setLocalImgByIndex(mIvPosition2, path, true);
            } else if (mImgVideoType == 3) {
                // Type 3 targets the media layout at mIndex in list_img_video. It is kept in
                // zjz_img_video for later use.
                zjz_img_video = list_img_video.get(mIndex);
                if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext) && !zjz_img_video.isOffLineModel()) {
                    DebugUtil.toast("请检查网络~");
                    return;
                }
                zjz_img_video.setLocalImgByIndex(0, path, mIsTakePhoto, false);
            } else if (mImgVideoType == 5) {
                if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext) && !iv_approve_photo.isOffLineModel()) {
                    DebugUtil.toast("请检查网络~");
                    return;
                }
                iv_approve_photo.setLocalImgByIndex(mIvPosition4, path, true);
            }
        }
    }

    private void setOtherZyData(FireParamBean bean) {
        String otherZy = bean.getOtherZy();
        try {
            if (!TextUtils.isEmpty(otherZy)) {
                ArrayList<RelationJobTicketResultBean> relation = GsonUtil.getGson().fromJson(otherZy, new TypeToken<List<RelationJobTicketResultBean>>() {
                }.getType());
                if (CollectionUtil.notEmpty(relation)) {
                    // Replaces the list with the saved one instead of merging it. A malformed
                    // otherZy string is only logged, and the list keeps its previous contents.
                    mRelationOtherList = relation;
                    addRelationOtherWorkData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setEndDate() {
        try {
            SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d = inFormat.parse(startDate + " " + startHms);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            // The end time is the start time plus typeDelayPosHour hours. If startDate or startHms
            // cannot be parsed, the end fields are left as they were.
            cal.add(Calendar.HOUR, typeDelayPosHour);
            // The result is re-split into the separate date and time fields. For example, 22:30:00
            // plus 3 hours gives 01:30:00, and the date part moves on by one day.
            String[] split = inFormat.format(cal.getTime()).split(" ");
            endDate = split[0];
            endHms = split[1];
            tv_end_time.setText(endDate + " " + endHms);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Context mContext;
    private int mImgVideoType;
    @ViewInject(id = R.id.ivl)
    private ImgVideoLayout ivl;
    @ViewInject(id = R.id.il_review_st)
    private ImgVideoLayout il_review_st;
    private int mIvPosition1 = 0;
    private int mIvPosition2 = 0;
    @ViewInject(id = R.id.et_risk_result)
    private EditText et_risk_result;
    private ImgVideoLayout zjz_img_video;
    @ViewInject(id = R.id.et_zy_place)
    private EditText et_zy_place;
    @ViewInject(id = R.id.iv_approve_photo)
    private ImgVideoLayout iv_approve_photo;
    private int mIvPosition4 = 0;
    private boolean mIsTakePhoto;
    private JobTicketApproveAdapter mJobTicketApproveAdapter;
    private int mSelectApprovePosition;
    private int mClickReviewerIndex;//审核人索引
    private int mClickCheckPeopleIndex;//检查人索引
    private int mClickCcPeopleIndex;//抄送人索引
    private List<String> list_select_fence = new ArrayList<>();
    private List<String> list_select_point = new ArrayList<>();
    private List<String> list_select_place = new ArrayList<>();
    private List<ImgVideoLayout> list_img_video = new ArrayList<>();
    private List<String> mListDevice;
    private int kjLocId;
    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;
    private List<String> mVideoNames;
    private List<String> mOtherApproveList;
    private List<Integer> mOtherApproveIdList;
    private JobTicketAddApprovePeopleDialog mAddApprovePeopleDialog;
    private int mClickAqcsPeopleIndex;
    private String endDate;
    private String endHms;
    private String startDate;
    private String startHms;
    private int typeDelayPosHour;
    private int isFireUser;
    private int mIndex;
    private int mEduCheckId;
    private int mCheckTicketPeopleId;
    private int mJdrId;
    private int mOverId;
    @ViewInject(id = R.id.rv_approve_info)
    private RecyclerView rv_approve_info;
    @ViewInject(id = R.id.iv_check_ticket_people, needClick = true)
    private ImageView iv_check_ticket_people;
    @ViewInject(id = R.id.iv_edu_user, needClick = true)
    private ImageView iv_edu_user;
    @ViewInject(id = R.id.iv_jdr, needClick = true)
    private ImageView iv_jdr;
    @ViewInject(id = R.id.iv_over, needClick = true)
    private ImageView iv_over;
    @ViewInject(id = R.id.tv_check_ticket_people, needClick = true)
    private TextView tv_check_ticket_people;
    @ViewInject(id = R.id.tv_edu_user, needClick = true)
    private TextView tv_edu_user;
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    private TextView tv_end_time;
    @ViewInject(id = R.id.tv_jdr, needClick = true)
    private TextView tv_jdr;
    @ViewInject(id = R.id.tv_over, needClick = true)
    private TextView tv_over;
}
