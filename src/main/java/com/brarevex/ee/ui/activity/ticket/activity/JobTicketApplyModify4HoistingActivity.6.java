package com.brarevex.ee.ui.activity.ticket.activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import java.util.ArrayList;
import java.util.List;

// Handles the results of the people, tool, risk and time pickers, and fills the form
// from a FireParamBean.
public class JobTicketApplyModify4HoistingActivity extends JobTicketBaseActivity implements View.OnClickListener,
        JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView {

    private String startDate;
    private String endDate;
    private String startHms;
    private String endHms;

    @ViewInject(id = R.id.et_tool)
    private EditText et_tool;

    @ViewInject(id = R.id.et_risk_result)
    private EditText et_risk_result;

    @ViewInject(id = R.id.il_review_st)
    private ImgVideoLayout il_review_st;

    @ViewInject(id = R.id.rv_approve_info)
    private RecyclerView rv_approve_info;

    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;
    private JobTicketApproveAdapter mJobTicketApproveAdapter;

    @ViewInject(id = R.id.ivl)
    private ImgVideoLayout ivl;

    private int mUserId;
    private int isMe;
    private String mUserName;

    @ViewInject(id = R.id.recycler_view_aqcs)
    private RecyclerView recycler_view_aqcs;

    private Context mContext;

    private FragmentActivity mActivity;

    private List<SearchUserBarbarismRecord.ListBean> mXcjhPeopleList;
    private List<SearchUserBarbarismRecord.ListBean> mCheckPeopleList;
    private List<SearchUserBarbarismRecord.ListBean> mReviewerList;
    private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;
    private List<SearchUserBarbarismRecord.ListBean> ccUsers;
    private ArrayList<RelationJobTicketResultBean> mRelationOtherList;

    /**
     * Positions of the tapped entries, used when a picker result replaces rather than adds a
     * person.
     */
    private int mClickXcjhPeopleIndex;
    private int mClickCheckPeopleIndex;
    private int mClickReviewerIndex;
    private int mClickAqcsPeopleIndex;
    private int mClickCcPeopleIndex;

    private boolean mIsTakePhoto;

    /**
     * Which layout a picked image goes to: 1 ivl, 2 il_review_st, 3 the certificate layout at
     * mIndex, 5 iv_approve_photo.
     */
    private int mImgVideoType;

    @ViewInject(id = R.id.iv_approve_photo)
    private ImgVideoLayout iv_approve_photo;

    private ApproveAdapter mApproveAdapter;
    private List<AnyItem> mItems;

    private List<ImgVideoLayout> list_img_video = new ArrayList<>();
    @ViewInject(id = R.id.img_video_zjz)
    ImgVideoLayout img_video_zjz;
    private int mIvPosition1 = 0;
    private int mIvPosition2 = 0;
    private int mIvPosition4 = 0;
    private ImgVideoLayout zjz_img_video;
    private int mIndex;
    private int isTwoSign;

    private void setAssessmentData(Intent data) {
        ArrayList<SelectByTypeAndIdRecord.ObjectBean> result = data.getParcelableArrayListExtra("result");

        StringBuilder builder = new StringBuilder();
        if (result != null && result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                if (i != 0) {
                    builder.append(",");
                }
                builder.append(result.get(i).content);
            }
        }

        // Picks are appended to existing text: "A" plus picks B and C gives "A,B,C". With no picks
        // and existing text "A", the result is "A,".
        String content = et_risk_result.getText().toString();

        if (TextUtils.isEmpty(content)) {
            et_risk_result.setText(builder.toString());
        } else {
            et_risk_result.setText(content + "," + builder.toString());
        }
        DebugUtil.log("et_length: " + et_risk_result.getText().length());
        // The cursor is moved to the end so typing continues after the appended text.
        et_risk_result.setSelection(et_risk_result.getText().length());

    }

    private void setCheckPeopleData(Intent data, boolean isAdd) {
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean contains = false;
        if (CollectionUtil.notEmpty(mCheckPeopleList)) {
            for (SearchUserBarbarismRecord.ListBean listBean : mCheckPeopleList) {
                if (listBean.id == bean.id) {
                    contains = true;
                    break;
                }
            }
        }
        if (!contains) {
            // Some picker results carry only id. Copying it into userId keeps later code that
            // reads userId from seeing 0.
            if (bean.userId == 0) {
                bean.userId = bean.id;
            }
            if (isAdd) {
                mCheckPeopleList.add(bean);
            } else {
                // Remove then insert at the same index swaps the person in place and keeps list
                // order. mClickCheckPeopleIndex must still point at the tapped entry.
                mCheckPeopleList.remove(mClickCheckPeopleIndex);
                mCheckPeopleList.add(mClickCheckPeopleIndex, bean);
            }

            addCheckPeopleData();
        } else {
            DebugUtil.toast("已经添加过了~");
        }
    }

    private void setXcjhPeopleData(Intent data, boolean isAdd) {
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean contains = false;
        if (CollectionUtil.notEmpty(mXcjhPeopleList)) {
            for (SearchUserBarbarismRecord.ListBean listBean : mXcjhPeopleList) {
                if (listBean.id == bean.id) {
                    contains = true;
                    break;
                }
            }
        }
        if (!contains) {
            if (bean.userId == 0) {
                bean.userId = bean.id;
            }
            if (isAdd) {
                mXcjhPeopleList.add(bean);
            } else {
                // Same in-place swap as for check people, using the index of the tapped on-site
                // person.
                mXcjhPeopleList.remove(mClickXcjhPeopleIndex);
                mXcjhPeopleList.add(mClickXcjhPeopleIndex, bean);
            }
            addXcjhPeopleData();
        } else {
            DebugUtil.toast("已经添加过了~");
        }
    }

    private void setReviewerData(Intent data, boolean isAdd) {
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean contains = false;
        if (CollectionUtil.notEmpty(mReviewerList)) {
            for (SearchUserBarbarismRecord.ListBean listBean : mReviewerList) {
                if (listBean.id == bean.id) {
                    contains = true;
                    break;
                }
            }
        }
        if (!contains) {
            if (bean.userId == 0) {
                bean.userId = bean.id;
            }
            if (isAdd) {
                mReviewerList.add(bean);
            } else {
                // Same in-place swap, using the index of the tapped reviewer.
                mReviewerList.remove(mClickReviewerIndex);
                mReviewerList.add(mClickReviewerIndex, bean);
            }

            addReviewerData();
        } else {
            DebugUtil.toast("已经添加过了~");
        }
    }

    private void setAqcsPeopleData(Intent data, boolean isAdd) {
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean contains = false;
        if (CollectionUtil.notEmpty(mAqcsPeopleList)) {
            for (SearchUserBarbarismRecord.ListBean listBean : mAqcsPeopleList) {
                // Here a duplicate is matched on the stored userId, not id. Entries loaded by
                // showModifyAqcs set only userId and name, so matching on id would miss them.
                if (listBean.userId == bean.id) {
                    contains = true;
                    break;
                }
            }
        }
        if (!contains) {
            if (bean.userId == 0) {
                bean.userId = bean.id;
            }
            if (isAdd) {
                mAqcsPeopleList.add(bean);
            } else {
                // Same in-place swap, using the index of the tapped safety-measure person.
                mAqcsPeopleList.remove(mClickAqcsPeopleIndex);
                mAqcsPeopleList.add(mClickAqcsPeopleIndex, bean);
            }
            addAqcsPeopleData();
        } else {
            DebugUtil.toast("已经添加过了~");
        }
    }

    private void setCcData(Intent data, boolean isAdd) {
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean contains = false;
        // ccUsers is iterated directly, so it must already exist before a cc result arrives.
        for (SearchUserBarbarismRecord.ListBean listBean : ccUsers) {
            if (listBean.id == bean.id) {
                contains = true;
                break;
            }
        }
        if (!contains) {
            if (bean.userId == 0) {
                bean.userId = bean.id;
            }
            if (isAdd) {
                ccUsers.add(bean);
            } else {
                // Same in-place swap, using the index of the tapped cc person.
                ccUsers.remove(mClickCcPeopleIndex);
                ccUsers.add(mClickCcPeopleIndex, bean);
            }

            addCCView();
        } else {
            DebugUtil.toast("已经添加过了~");
        }
    }

    private void setGongJuData(Intent data) {
        ArrayList<SelectByTypeAndIdRecord.ObjectBean> result = data.getParcelableArrayListExtra("result");

        StringBuilder builder = new StringBuilder();
        if (result != null && result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                if (i != 0) {
                    builder.append(",");
                }
                builder.append(result.get(i).content);
            }
        }
        // Unlike the risk field, the tool field is replaced by the new picks, not appended to.
        et_tool.setText(builder.toString());


    }

    private void setRelationOtherWorkData(Intent data) {
        ArrayList<RelationJobTicketResultBean> list = data.getParcelableArrayListExtra("result");
        boolean isContains = false;
        if (CollectionUtil.notEmpty(list)) {
            // When nothing is linked yet, the whole result is taken as is, without checking for
            // repeated ids inside it.
            if (CollectionUtil.isEmpty(mRelationOtherList)) {
                mRelationOtherList.addAll(list);
            } else {
                for (RelationJobTicketResultBean bean : list) {
                    if (bean != null) {
                        for (int i = 0; i < mRelationOtherList.size(); i++) {
                            RelationJobTicketResultBean tempBean = mRelationOtherList.get(i);
                            if (tempBean != null) {
                                if (bean.id == tempBean.id) {
                                    isContains = true;
                                    break;
                                }
                            }
                        }
                        // The flag is reset after a duplicate so the next incoming ticket starts
                        // unmatched. Tickets added in this loop are also checked against later
                        // ones in the same result.
                        if (!isContains) {
                            mRelationOtherList.add(bean);
                        } else {
                            isContains = false;
                        }

                    }
                }
            }

        }
        // The view is rebuilt from the whole list, so earlier links stay shown after a new pick.
        if (CollectionUtil.notEmpty(mRelationOtherList)) {
            addRelationOtherWorkData();
        }
    }

    private void setModifyReviewer(FireParamBean fireParamBean) {
        String gson = fireParamBean.getApproveNames();
        if (TextUtils.isEmpty(gson)) return;
        // approveNames holds a JSON list of users. They are appended without a duplicate check, so
        // this should run once per form fill.
        List<JobTicketBean.User> userList = GsonUtil.getGson().fromJson(gson, new TypeToken<List<JobTicketBean.User>>() {
        }.getType());
        if (!CollectionUtil.notEmpty(userList)) return;
        for (int i = 0; i < userList.size(); i++) {
            JobTicketBean.User user = userList.get(i);
            SearchUserBarbarismRecord.ListBean listBean = new SearchUserBarbarismRecord.ListBean();
            listBean.setUserName(user.getName());
            listBean.setUserId(user.getId());
            mReviewerList.add(listBean);
        }
        addReviewerData();
    }

    private void setOtherZyData(FireParamBean fireParamBean) {
        String gson = fireParamBean.getOtherZy();
        try {
            if (!TextUtils.isEmpty(gson)) {
                ArrayList<RelationJobTicketResultBean> list = GsonUtil.getGson().fromJson(gson, new TypeToken<List<RelationJobTicketResultBean>>() {
                }.getType());
                if (CollectionUtil.notEmpty(list)) {
                    // This replaces the current links instead of merging, and unparsable JSON is
                    // logged and leaves the list as it was.
                    mRelationOtherList = list;
                    addRelationOtherWorkData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setImgVideoSelect(int requestCode, int resultCode, Intent data) {
        // Only the first returned path is used; the rest of a multi-pick is ignored.
        List<String> pathList = me.bzcoder.mediapicker.a.g(mContext, requestCode, resultCode, data);
        if (CollectionUtil.notEmpty(pathList)) {
            String path = pathList.get(0);
            if (mImgVideoType == 1) {
                // Without Wi-Fi or 4G the picked file is refused, unless the target layout is in
                // offline mode and can keep it locally.
                if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext) && !ivl.isOffLineModel()) {
                    DebugUtil.toast("请检查网络~");
                } else {
                    ivl.setLocalImgByIndex(mIvPosition1, path, true);
                }
            } else if (mImgVideoType == 2) {
                if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext) && !il_review_st.isOffLineModel()) {
                    DebugUtil.toast("请检查网络~");
                } else {
                    il_review_st.setLocalImgByIndex(mIvPosition2, path, true);
                }
            } else if (mImgVideoType == 3) {
                // Type 3 picks the layout at mIndex in list_img_video, so mIndex must be set to a
                // valid position before the picker opens. The result always goes into slot 0 of
                // that layout.
                zjz_img_video = list_img_video.get(mIndex);
                if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext) && !zjz_img_video.isOffLineModel()) {
                    DebugUtil.toast("请检查网络~");
                } else {
                    zjz_img_video.setLocalImgByIndex(0, path, mIsTakePhoto, false);
                }
            } else if (mImgVideoType == 5) {
                if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext) && !iv_approve_photo.isOffLineModel()) {
                    DebugUtil.toast("请检查网络~");
                } else {
                    iv_approve_photo.setLocalImgByIndex(mIvPosition4, path, true);
                }
            }
        }
    }

    private void setYmd(boolean isStart) {
        String ymd = isStart ? startDate : endDate;
        // startDate and endDate must be dash-separated; the split parts seed the calendar dialog.
        String[] ymdSplit = ymd.split("-");
        showCalendarDialog(ymdSplit, true, (view, year, month, day) -> {
            setDate(isStart, view, year, month, day);
        });
    }

    private void setTime(boolean isStart) {
        String time = isStart ? startHms : endHms;
        // startHms and endHms must have three colon-separated numbers. "08:30:00" gives hour 8,
        // minute 30, second 0. Fewer parts or non-digits throw here.
        String[] timeSplit = time.split(":");
        int hour = Integer.parseInt(timeSplit[0]);
        int minute = Integer.parseInt(timeSplit[1]);
        int second = Integer.parseInt(timeSplit[2]);
        WheelViewHMSBottomDialog dialog = new WheelViewHMSBottomDialog(this, hour, minute, second,
                (hourOfDay, mTimePickerMinute, mTimePickerSecond,
                 hourOfDayString, mTimePickerMinuteString, mTimePickerSecondString) -> {
                    setStartEndHms(isStart, hourOfDay, mTimePickerMinute, mTimePickerSecond, hourOfDayString, mTimePickerMinuteString, mTimePickerSecondString);
                });
        dialog.show();
    }

    private void showAqcsUi(FireParamBean fireParamBean) {
        isTwoSign = fireParamBean.isOpenSecuMeasManySign;
        List<ApproveBean> alreadyList = fireParamBean.getAlreadyTZyApproveList();
        // With no approvals yet, the adapter is never created and the measures list stays empty.
        if (CollectionUtil.isEmpty(alreadyList)) return;

        mItems = new ArrayList<>();
        recycler_view_aqcs.setNestedScrollingEnabled(false);
        mApproveAdapter = new ApproveAdapter(mActivity, mContext, 4, fireParamBean.getProcess());
        // The adapter is attached with an empty list first, and the same list is handed over again
        // below once it is filled.
        mApproveAdapter.setAdapterData(mItems, false);
        recycler_view_aqcs.setAdapter(mApproveAdapter);
        mApproveAdapter.setAdapterItemClickListener(new ApproveAdapter.OnAdapterItemClickListener() {
            @Override
            public void clickAqcItem(int position, AqCsItemBean item) {
                // item.setCanSubmit(true) below runs for every measure, whether or not input is
                // required.
                if (StringUtil.empty(item.getHtmlContent()) != "") {
                    item.setNeedInput(1);
                }
                item.setCanSubmit(true);
                // Request code 2003 routes the edited measure back through the activity result
                // handler. isTwoSign is read from the last FireParamBean passed to showAqcsUi.
                JobTicketAqCsActivity.startActivityResult(mContext, item, isMe, mUserName, mUserId, isTwoSign, 2003);
            }

            @Override
            public void clickZyfItem(WorkAnalysisBean item) {

            }

            @Override
            public void clickZyfMore(int zyfIndex) {

            }
        });
        for (int i = 0, size = alreadyList.size(); i < size; i++) {
            ApproveBean item = alreadyList.get(i);
            if (item != null) {
                List<ApproveBean.DataBean> tzyTZyApproveList = item.getTzyTZyApproveList();
                if (CollectionUtil.notEmpty(tzyTZyApproveList)) {
                    for (ApproveBean.DataBean bean : tzyTZyApproveList) {
                        // Only type 13 entries that carry security measures are shown, each as an
                        // AnyItem of type 1 and already expanded.
                        if (bean != null && bean.getType() == 13) {
                            if (CollectionUtil.notEmpty(bean.getTzyApplySecuMeasList())) {
                                bean.setOpen(true);
                                mItems.add(new AnyItem(1, bean));
                            }
                        }
                    }
                }
            }
        }
        mApproveAdapter.setAdapterData(mItems, true);
    }

    private void showCertificatePhoto(String url) {
        // the first slot shows the given photo, the other two stay empty
        ArrayList<String> urls = new ArrayList<>();
        urls.add(url);
        urls.add("");
        urls.add("");
        img_video_zjz.setLocalPickWithUrls(mActivity, 200, null, urls, index -> chooseMedia(index), path -> openZjzGallery(path));
    }

    private void showModifyApproveData(FireParamBean fireParamBean) {
        List<SearchUserBarbarismRecord.ListBean> list = fireParamBean.gettZyApprove();
        if (!CollectionUtil.notEmpty(list)) return;
        List<SearchUserBarbarismRecord.ListBean> approveList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = list.get(i);
            // Only approvers of type 1 are listed. If none match, any adapter set earlier stays in
            // place.
            if (bean != null && bean.getType() == 1) {
                approveList.add(bean);
            }
        }
        if (CollectionUtil.notEmpty(approveList)) {
            mApproveBeans = approveList;
            initOtherApproveData(approveList);
            mJobTicketApproveAdapter = new JobTicketApproveAdapter(mContext);
            mJobTicketApproveAdapter.setAdapterData(mApproveBeans);
            rv_approve_info.setAdapter(mJobTicketApproveAdapter);
            mJobTicketApproveAdapter.setApproveAdapterListener(this);
        }
    }

    private void showModifyAqcs(FireParamBean fireParamBean) {
        String gson = fireParamBean.getSecuMeasStr();
        if (TextUtils.isEmpty(gson)) return;
        List<JobTicketBean.User> userList = GsonUtil.getGson().fromJson(gson, new TypeToken<List<JobTicketBean.User>>() {
        }.getType());
        if (!CollectionUtil.notEmpty(userList)) return;
        // Null users are skipped. The rest are appended to whatever safety-measure people are
        // already listed.
        for (int i = 0; i < userList.size(); i++) {
            JobTicketBean.User user = userList.get(i);
            if (user != null) {
                SearchUserBarbarismRecord.ListBean listBean = new SearchUserBarbarismRecord.ListBean();
                listBean.setUserId(user.getId());
                listBean.setUserName(user.getName());
                mAqcsPeopleList.add(listBean);
            }
        }
        if (CollectionUtil.notEmpty(mAqcsPeopleList)) {
            addAqcsPeopleData();
        }
    }

}
