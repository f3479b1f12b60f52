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
import com.brarevex.ee.iview.SelectKjPlaceView;
import com.brarevex.ee.modle.adapter.JobTicketApproveAdapter;
import com.brarevex.ee.modle.bean.JobTicketBean;
import com.brarevex.ee.modle.bean.JobTicketXcjBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectAqcsResultBean;
import com.brarevex.ee.modle.bean.SelectAqcsViewBean;
import com.brarevex.ee.presenter.JobTicketApplyModifyPresenter;
import com.brarevex.ee.presenter.SelectAqcsPresenter;
import com.brarevex.ee.presenter.SelectKjPlacePresenter;
import com.brarevex.ee.ui.activity.DrawMapActivity;
import com.brarevex.ee.ui.activity.JobTicketAssessmentActivity;
import com.brarevex.ee.ui.activity.JobTicketBaseActivity;
import com.brarevex.ee.ui.activity.JobTicketSelectActivity;
import com.brarevex.ee.ui.activity.JobTicketWorkPlaceActivity;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.dialog.JobTicketUserInfoInputDialog;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobTicketApplyModify2SpaceActivity extends JobTicketBaseActivity implements View.OnClickListener, JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView, SelectKjPlaceView {

    @ViewInject(id = R.id.tv_base, needClick = true)
    private TextView tv_base;
    @ViewInject(id = R.id.tv_work_user_title, needClick = true)
    private TextView tv_work_user_title;
    @ViewInject(id = R.id.tv_jhr_title, needClick = true)
    private TextView tv_jhr_title;
    @ViewInject(id = R.id.tv_jcsb_title, needClick = true)
    private TextView tv_jcsb_title;
    @ViewInject(id = R.id.tv_other, needClick = true)
    private TextView tv_other;

    @ViewInject(id = R.id.tv_check_ticket_people, needClick = true)
    private TextView tv_check_ticket_people;
    @ViewInject(id = R.id.iv_check_ticket_people, needClick = true)
    private ImageView iv_check_ticket_people;
    @ViewInject(id = R.id.tv_device, needClick = true)
    private TextView tv_device;
    @ViewInject(id = R.id.iv_device, needClick = true)
    private ImageView iv_device;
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
    @ViewInject(id = R.id.tx_video_num, needClick = true)
    private TextView tx_video_num;
    @ViewInject(id = R.id.iv_video_num, needClick = true)
    private ImageView iv_video_num;
    @ViewInject(id = R.id.ivl)
    private ImgVideoLayout ivl;


    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;
    @ViewInject(id = R.id.ll_base_container)
    private LinearLayout ll_base;
    @ViewInject(id = R.id.ll_work_user_container)
    private LinearLayout ll_work_user_container;
    @ViewInject(id = R.id.ll_jhr_container)
    private LinearLayout ll_jhr_container;
    @ViewInject(id = R.id.ll_jcsb_container)
    private LinearLayout ll_jcsb_container;
    @ViewInject(id = R.id.ll_other)
    private LinearLayout ll_other;
    @ViewInject(id = R.id.ll_xcjh)
    private LinearLayout ll_xcjh;


    private int mIvPosition1 = 0;

    private Context mContext;
    private FragmentActivity mActivity;
    private JobTicketApplyModifyPresenter mPresenter;

    // 各分组是否展开
    private boolean mBaseIsOpen = true;
    private boolean mWorkUserIsOpen = true;
    private boolean mJhrIsOpen = true;
    private boolean mJcsbIsOpen = true;
    private boolean mOtherIsOpen = true;

    private String mWorkId;// 作业id
    private int mEnterpriseId;
    private int mUserId;

    private int mOverId;// 结束人Id
    private int mJdrId;// 交底人Id

    private int mEduCheckId;// 现场教育审批人Id

    private int mCheckTicketPeopleId;// 验票人Id
    private String mVideoDeviceNo;// 移动视频编号
    private boolean mIsTakePhoto;/* 是否是拍照 */

    private int mImgVideoType;

    private int groupId;
    private int isQitiNo;

    private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;
    private List<SearchUserBarbarismRecord.ListBean> mXcjhPeopleList;

    private ArrayList<FMMapCoord> mPoints = new ArrayList<>();
    private ArrayList<SelectAqcsResultBean> list_aqcs_data=new ArrayList<>();
    private ArrayList<SelectAqcsViewBean> list_aqcs_view=new ArrayList<>();
    private SelectAqcsPresenter selectAqcsPresenter;
    private int mClickAqcsPeopleIndex;

    private String aqcsNumber;
    private String checkUserName;
    private String checkUserId;

    private SelectKjPlacePresenter kjPlacePresenter;

    /**
     * The guardian list is sent as a JSON string, or "" when there is no one. The loading dialog
     * is shown before the request, so the result callback must dismiss it.
     */
    private void checkXcjhPeopleList() {
        Map<String, Object> map = new HashMap<>();
        map.put("guardian", getStrByJobTicketBean(mXcjhPeopleList));
        map.put("enterId", mEnterpriseId);
        DebugUtil.log("data=",new Gson().toJson(map));
        loadingDialog.show();
        mPresenter.checkGuardian(map);
    }

    private void chooseMedia(int types) {
        PhotoSelBottomDialog dialog = new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {
            @Override
            public void camera() {
                // Both choices use media type 3; mIsTakePhoto alone tells camera and gallery
                // results apart.
                mImgVideoType=3;
                mIsTakePhoto=true;
               me.bzcoder.mediapicker.a.b builder = me.bzcoder.mediapicker.a.e(mActivity);
               builder.g(me.bzcoder.mediapicker.b.b.CAMERA);
               builder.e(0);
               builder.a().j();
            }

            @Override
            public void photo() {
                mImgVideoType=3;
                mIsTakePhoto=false;
                PhotoSelUtil.singlePhoto(mActivity, false);
            }
        });
        dialog.show();
    }

    private void closeSoft() {
        // Posted on the scroll view with a 300 ms delay, so the keyboard is hidden on the UI
        // thread after the delay.
        scroll_view.postDelayed(() -> {
            hideKeyboard();
        }, 300);
    }


    /**
     * 点击外部清除焦点
     */
    private boolean onTouchClearFocus(View v, MotionEvent event) {
        // Returns false so the touch is not consumed and still reaches the touched view.
        View view = getWindow().getDecorView().findFocus();
        if (view != null) view.clearFocus();
        return false;
    }

    /**
     * Only the device text is reset here; the enabled state is left to the caller.
     */
    private void deleteAnalysisDevice() {
        iv_device.setVisibility(View.GONE);
        tv_device.setText("");
        tv_device.setHint("请选择分析设备");
    }

    /**
     * Every entry held by checkId is unassigned by setting id 0 and an empty name; entries keep
     * their position in the list.
     */
    private void deleteAqcsData(int checkId){
        for (int i = 0; i < list_aqcs_data.size(); i++) {
            if (list_aqcs_data.get(i).getCheckUserId() == checkId) {
                list_aqcs_data.get(i).setCheckUserId(0);
                list_aqcs_data.get(i).setCheckUserName("");
            }
        }
    }

    private void deleteCheckTicketPeople() {
        iv_check_ticket_people.setVisibility(View.GONE);
        mCheckTicketPeopleId = 0;
        tv_check_ticket_people.setText("");
        tv_check_ticket_people.setHint("请选择验票人");
    }

    private void deleteEduUser() {
        iv_edu_user.setVisibility(View.GONE);
        mEduCheckId = 0;
        tv_edu_user.setText("");
        tv_edu_user.setHint("请选择现场教育审批人");
    }

    private void deleteJdr() {
        iv_jdr.setVisibility(View.GONE);
        mJdrId = 0;
        tv_jdr.setText("");
        tv_jdr.setHint("请选择交底人");
    }

    private void deleteOver() {
        iv_over.setVisibility(View.GONE);
        mOverId = 0;
        tv_over.setText("");
        tv_over.setHint("请选择结束人");
    }

    private void deleteVideoNum() {
        iv_video_num.setVisibility(View.GONE);
        mVideoDeviceNo = "";
        tx_video_num.setText("");
        tx_video_num.setHint("请选择移动视频");
        // With isQitiNo at 1, clearing the video also clears the analysis device and re-enables
        // its picker. The flag is set back to 0, so this happens once per selection.
        if (isQitiNo == 1) {
            isQitiNo = 0;
            deleteAnalysisDevice();
            tv_device.setEnabled(true);
        }
    }

    private void removeAqcsPeople(int index,View v) {
        // The list is rebuilt after removal, so index must be valid in mAqcsPeopleList.
        mAqcsPeopleList.remove(index);
        addAqcsPeopleData();
    }

    private void openImgVideoPicker(int types) {
        // The requested types is remembered in mIvPosition1, and mImgVideoType is set to 1 to mark
        // the source of the result. Only types 0 adds the e(0) call.
        mIvPosition1 = types;
        mImgVideoType=1;
        if (mIvPosition1 == 0) {
            me.bzcoder.mediapicker.a.b builder = me.bzcoder.mediapicker.a.e(mActivity);
            builder.g(me.bzcoder.mediapicker.b.b.CAMERA);
            builder.e(0);
            builder.a().j();
        }else{
            me.bzcoder.mediapicker.a.b builder = me.bzcoder.mediapicker.a.e(mActivity);
            builder.g(me.bzcoder.mediapicker.b.b.CAMERA);
            builder.a().j();
        }
    }

    /**
     * Hours above 72 are shown as whole days by integer division, so the remainder is dropped: 100
     * gives "4天", while 72 stays "72小时".
     */
    private String formatLimitTime(int hour) {
        if (hour > 72) {
            return (hour / 24) + "天";
        } else {
            return "" + hour + "小时";
        }
    }

    private void getAqcsData(){
        mPresenter.getAqcsInfo(mWorkId,mUserId);
    }

    private void getAqcsListData() {
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", mEnterpriseId);
        map.put("types", 2);
        selectAqcsPresenter.getAqcsData(map);
    }

    private void getAqcsNumberData(Intent data){
        ArrayList<SelectAqcsResultBean> list_all = data.getParcelableArrayListExtra("list_all");
        checkUserName = data.getStringExtra("checkUserName");
        checkUserId = data.getStringExtra("checkUserId");
        aqcsNumber = data.getStringExtra("aqcsNumber");
        // The returned list replaces list_aqcs_data as a whole rather than being merged into it.
        list_aqcs_data=list_all;
        SelectAqcsViewBean selectAqcsViewBean = new SelectAqcsViewBean(checkUserName, checkUserId, aqcsNumber);
        // The slot is replaced in place so the other slots keep their order; mClickAqcsPeopleIndex
        // must already be set by chooseAqcsPeople and be within the list.
        list_aqcs_view.remove(mClickAqcsPeopleIndex);
        list_aqcs_view.add(mClickAqcsPeopleIndex,selectAqcsViewBean);
        // The shared fields are cleared so values from this result do not carry into the next
        // pick.
        aqcsNumber="";
        checkUserName="";
        checkUserId="";
        addAqcsView();
    }

    private void getAqcsPeopleData(Intent data){
        SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
        boolean isHave=false;
        if(CollectionUtil.notEmpty(list_aqcs_view)){
            for (int i = 0; i < list_aqcs_view.size(); i++) {
                // A pick is rejected if its id already matches the parsed checkUserId of any slot,
                // including the slot being replaced.
                if(WorkUtil.getInt(list_aqcs_view.get(i).getCheckUserId())==listBean.id){
                    isHave=true;
                    break;
                }
            }
        }
        if (isHave){
            DebugUtil.toast("已经添加过了~");
        }else{
            // A userId of 0 falls back to id, so the slot stores a non-zero user id whenever id is
            // non-zero.
            if(listBean.userId==0){
                listBean.userId=listBean.id;
            }
            // Before the slot is replaced, the person it held is unassigned from every entry in
            // list_aqcs_data, so no entry keeps pointing at someone no longer shown.
            int id= WorkUtil.getInt(list_aqcs_view.get(mClickAqcsPeopleIndex).getCheckUserId());
            deleteAqcsData(id);
            checkUserName=listBean.userName;
            checkUserId=String.valueOf(listBean.userId);
            // This uses whatever aqcsNumber currently holds; getAqcsNumberData resets it to ""
            // after each use.
            SelectAqcsViewBean selectAqcsViewBean = new SelectAqcsViewBean(checkUserName, checkUserId, aqcsNumber);
            list_aqcs_view.remove(mClickAqcsPeopleIndex);
            list_aqcs_view.add(mClickAqcsPeopleIndex,selectAqcsViewBean);
            addAqcsView();
        }
    }

    private void getAssessment(int requestCode) {
        Intent intent = new Intent(mContext, JobTicketAssessmentActivity.class);
        intent.putExtra("types",2);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    private void getData() {
        loadingDialog.show();
        mPresenter.getJobTicketInfo(mWorkId,mUserId);
    }

    private void getDrawMap(int code){
        Intent intent = new Intent(mContext, DrawMapActivity.class);
        // The current points are passed in so the map editor starts from the existing drawing.
        intent.putExtra("map_points",mPoints);
        intent.putExtra("groupId",groupId);
        intent.putExtra("draw",1);
        startActivityForResult(intent, code);
        IntentUtil.startAnim(mActivity);
    }

    /**
     * Row i of ll_xcjh is written into mXcjhPeopleList entry i, so both must have the same count
     * and order. Each row must hold at least one local upload, because the first one is read as
     * the certificate picture.
     */
    private void getJhrData(){
        if(ll_xcjh.getChildCount() > 0){
            for (int i = 0; i < ll_xcjh.getChildCount(); i++) {
                View view = ll_xcjh.getChildAt(i);
                EditText et_number = (EditText) view.findViewById(R.id.et_number);
                ImgVideoLayout iv_zjz = view.findViewById(R.id.iv_zjz);
                mXcjhPeopleList.get(i).certNum=et_number.getText().toString();
                mXcjhPeopleList.get(i).certPic=(String) iv_zjz.getLocalUploadList().get(0);
            }
            DebugUtil.log("data=",new Gson().toJson(mXcjhPeopleList));
        }
    }

    /**
     * Only strings containing both brackets are parsed as a JSON string list. Any other input, or
     * a parse failure, yields an empty list.
     */
    private ArrayList<String> getNetImg(String ossUrl) {
        ArrayList<String> imgList = new ArrayList<>();
        if (!TextUtils.isEmpty(ossUrl) && ossUrl.contains("[") && ossUrl.contains("]")) {
            try {
                Type listType = new TypeToken<List<String>>() {
                }.getType();
                imgList = GsonUtil.getGson().fromJson(ossUrl, listType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return imgList;
    }

    private void getPlaceList(){
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", mEnterpriseId);
        // Asks for a single page of up to 10000 places, so one call returns the whole list in
        // practice.
        map.put("page", 1);
        map.put("pageSize", 10000);
        kjPlacePresenter.getKjPlaceList(map);
    }

    private void getSelectList(int requestCode,int types) {
        Intent intent = new Intent(mContext, JobTicketSelectActivity.class);
        intent.putExtra("types",types);
        startActivityForResult(intent,requestCode);
        IntentUtil.startAnim(mActivity);
    }

    /**
     * Null entries are skipped. Returns "" when the list is null, empty or has only nulls;
     * otherwise returns a JSON array of user id and name pairs.
     */
    private String getStrByJobTicketBean(List<SearchUserBarbarismRecord.ListBean> mPeopleList) {
        String s = "";
        if (CollectionUtil.notEmpty(mPeopleList)) {
            List<JobTicketBean.User> temp = new ArrayList<>();
            for (SearchUserBarbarismRecord.ListBean j : mPeopleList) {
                if (j != null) {
                    temp.add(new JobTicketBean.User(j.userId, j.userName));
                }
            }
            if (CollectionUtil.notEmpty(temp)) {
                s = GsonUtil.getGson().toJson(temp);
            }
        }
        return s;
    }

    /**
     * Never returns null: empty or null input gives an empty list, and null entries are skipped.
     */
    private List<JobTicketXcjBean> getStrByJobTicketJhrBean(List<SearchUserBarbarismRecord.ListBean> mInvolvedList) {
        List<JobTicketXcjBean> temp = new ArrayList<>();
        if (CollectionUtil.notEmpty(mInvolvedList)) {
            for (SearchUserBarbarismRecord.ListBean j : mInvolvedList) {
                if (j != null) {
                    JobTicketXcjBean xcjBean = new JobTicketXcjBean();
                    xcjBean.setUserId(j.userId);
                    xcjBean.setUserName(j.userName);
                    xcjBean.setCertNo(j.certNo);
                    temp.add(xcjBean);
                }
            }
        }
        return temp;
    }

    private void getSubCompany(int requestCode){
        Intent intent =new Intent(mContext, PeopleChoseSingleActivity.class);
        intent.putExtra("type",2);
        startActivityForResult(intent,requestCode);
        IntentUtil.startAnim(mActivity);
    }

    private void getWorkPlace(int requestCode) {
        Intent intent = new Intent(mContext, JobTicketWorkPlaceActivity.class);
        // The enterprise id is passed as a String, not an int.
        intent.putExtra("enterpriseId", "" + mEnterpriseId);
        startActivityForResult(intent,requestCode);
        IntentUtil.startAnim(mActivity);
    }

    private void getWorkUserInfoByInput() {
        JobTicketUserInfoInputDialog inputDialog = new JobTicketUserInfoInputDialog(mContext, 2, listBean -> {
            addFireUser(listBean);
        });
        inputDialog.show();
    }

    private void chooseAqcsPeople(int index,View view) {
        mClickAqcsPeopleIndex = index;
        // Request code 1081 must match the code handled when the person picker returns.
        getSubCompany(1081);
    }

    private void showGallery(String url) {
        GalleryUtil.toGallery(mActivity, url, ivl);
    }

    /**
     * The flag holds the state before the click. Visibility is set from the old value and then
     * flipped, so selected=true on the title means the group is now collapsed.
     */
    private void hideOrOpenBase() {
        ll_base.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
        tv_base.setSelected(mBaseIsOpen);
        mBaseIsOpen = !mBaseIsOpen;
    }

    private void hideOrOpenJcsb() {
        ll_jcsb_container.setVisibility(mJcsbIsOpen ? View.GONE : View.VISIBLE);
        tv_jcsb_title.setSelected(mJcsbIsOpen);
        mJcsbIsOpen = !mJcsbIsOpen;
    }

    private void hideOrOpenJhr() {
        ll_jhr_container.setVisibility(mJhrIsOpen ? View.GONE : View.VISIBLE);
        tv_jhr_title.setSelected(mJhrIsOpen);
        mJhrIsOpen = !mJhrIsOpen;
    }

    private void hideOrOpenOther() {
        ll_other.setVisibility(mOtherIsOpen ? View.GONE : View.VISIBLE);
        tv_other.setSelected(mOtherIsOpen);
        mOtherIsOpen = !mOtherIsOpen;
    }

    private void hideOrOpenWorkUser() {
        ll_work_user_container.setVisibility(mWorkUserIsOpen ? View.GONE : View.VISIBLE);
        tv_work_user_title.setSelected(mWorkUserIsOpen);
        mWorkUserIsOpen = !mWorkUserIsOpen;
    }
}
