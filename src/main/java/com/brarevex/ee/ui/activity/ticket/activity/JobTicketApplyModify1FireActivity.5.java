package com.brarevex.ee.ui.activity.ticket.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.ui.activity.JobTicketBaseActivity;
import com.brarevex.ee.ui.activity.contact.PeopleChooseMultiActivity;
import com.brarevex.ee.ui.dialog.JobTicketAddApprovePeopleDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LengthFilter;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.tbruyelle.rxpermissions2.RxPermissions;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Edit form for a job ticket application. It has length-capped text fields with live counters and
 * person pickers whose results are routed by isFireUser. It also holds an approver list,
 * safety-measure rows and camera capture.
 */
public class JobTicketApplyModify1FireActivity extends JobTicketBaseActivity implements View.OnClickListener, JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView {

    @ViewInject(id = R.id.et_work_num) private EditText et_work_num;//作业单号
    @ViewInject(id = R.id.et_work_content) private EditText et_work_content;//作业内容

    @ViewInject(id = R.id.et_work_place) private EditText et_work_place;//作业地点
    @ViewInject(id = R.id.et_work_type) private EditText et_work_type;//作业类型
    @ViewInject(id = R.id.et_work_unit) private EditText et_work_unit;//作业单位/部门
    @ViewInject(id = R.id.et_work_charge_person) private EditText et_work_charge_person;//作业负责人

    @ViewInject(id = R.id.et_risk_result) private EditText et_risk_result;//辨识结果
    @ViewInject(id = R.id.iv_check_ticket_people, needClick = true) private ImageView iv_check_ticket_people;
    @ViewInject(id = R.id.tv_check_ticket_people, needClick = true) private TextView tv_check_ticket_people;

    @ViewInject(id = R.id.iv_edu_user, needClick = true)private ImageView iv_edu_user;
    @ViewInject(id = R.id.tv_edu_user, needClick = true)private TextView tv_edu_user;
    @ViewInject(id = R.id.iv_jdr, needClick = true)private ImageView iv_jdr;
    @ViewInject(id = R.id.tv_jdr, needClick = true)private TextView tv_jdr;
    @ViewInject(id = R.id.iv_over, needClick = true)private ImageView iv_over;
    @ViewInject(id = R.id.tv_over, needClick = true)private TextView tv_over;
    @ViewInject(id = R.id.rv_approve_info) private RecyclerView rv_approve_info;
    @ViewInject(id = R.id.tv_review_num) private TextView tv_review_num;
    @ViewInject(id = R.id.et_review_yj) private EditText et_review_yj;
    @ViewInject(id = R.id.tv_risk_result_num) private TextView tv_risk_result_num;
    @ViewInject(id = R.id.tv_word_content_num) private TextView tv_word_content_num;
    @ViewInject(id = R.id.tv_word_place_num) private TextView tv_word_place_num;
    @ViewInject(id = R.id.tv_word_type_num) private TextView tv_word_type_num;
    @ViewInject(id = R.id.tv_work_unit_num) private TextView tv_work_unit_num;
    @ViewInject(id = R.id.il_review_st) private ImgVideoLayout il_review_st;

    private JobTicketAddApprovePeopleDialog mAddApprovePeopleDialog;
    private FragmentActivity mActivity;
    private Context mContext;
    /**
     * The level wheel opens preselected at index 2 until a level is chosen.
     */
    private int mWorkLevelIndex = 2;
    private int mIvPosition2 = 0;
    private boolean mIsAddApprove;
    private int mSelectApprovePosition;
    private JobTicketApproveAdapter mJobTicketApproveAdapter;
    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;

    private int mCheckTicketPeopleId;
    private int mEduCheckId;
    private int mJdrId;
    private int mOverId;
    private int isFireUser;
    private int fencePosition;
    private int pointPosition;
    private ArrayList<SelectAqcsResultBean> list_aqcs_data=new ArrayList<>();

    private ArrayList<SelectAqcsViewBean> list_aqcs_view=new ArrayList<>();

    private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;
    private List<SearchUserBarbarismRecord.ListBean> ccUsers;//抄送人
    private int mClickAqcsPeopleIndex;
    private int mClickCcPeopleIndex;
    private boolean mIsChangeOtherApprove;//审批列表是否变化
    private List<String> mOtherApproveList;
    private List<Integer> mOtherApproveIdList;
    private int mImgVideoType;
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;
    private List<String> mVideoNames;//视频监控编号列表
    private List<String> mListDevice;//设备列表

    private List<String> list_select_fence=new ArrayList<>();
    private List<String> list_select_point=new ArrayList<>();

    private void inputFilter(){
        // setFilters replaces the whole filter array, so each field keeps only the one
        // LengthFilter given here.
        et_work_num.setFilters(new InputFilter[]{new LengthFilter(50, () -> {
            DebugUtil.toast("限制50个字~");
        })});
        et_work_content.setFilters(new InputFilter[]{new LengthFilter(300, () -> {
            DebugUtil.toast("限制300个字~");
        })});
        et_work_place.setFilters(new InputFilter[]{new LengthFilter(100, () -> {
            DebugUtil.toast("限制100个字~");
        })});
        et_work_type.setFilters(new InputFilter[]{new LengthFilter(100, () -> {
            DebugUtil.toast("限制100个字~");
        })});
        et_work_unit.setFilters(new InputFilter[]{new LengthFilter(100, () -> {
            DebugUtil.toast("限制100个字~");
        })});
        et_work_charge_person.setFilters(new InputFilter[]{new LengthFilter(100, () -> {
            DebugUtil.toast("限制100个字~");
        })});
        et_risk_result.setFilters(new InputFilter[]{new LengthFilter(100, () -> {
            DebugUtil.toast("限制100个字~");
        })});
        et_risk_result.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only text shows 0. Otherwise the full length is shown,
                // including spaces: " a " shows 3.
                if(StringUtils.isNoneBlank(s)){
                    String ss = s.toString();
                    tv_risk_result_num.setText(ss.length()+"");
                    // The check uses >=, so the toast already fires when the text reaches exactly
                    // 100, the same value the filter above caps at.
                    if(ss!=null && ss.length()>=100){
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                }else{
                    tv_risk_result_num.setText("0");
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
                if(StringUtils.isNoneBlank(s)){
                    String ss = s.toString();
                    tv_word_content_num.setText(ss.length()+"");
                    if(ss!=null && ss.length()>=300){
                        DebugUtil.toast("输入长度超过限制300字内");
                    }
                }else{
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
                if(StringUtils.isNoneBlank(s)){
                    String ss = s.toString();
                    tv_word_place_num.setText(ss.length()+"");
                    if(ss!=null && ss.length()>=100){
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                }else{
                    tv_word_place_num.setText("0");
                }
            }
        });
        et_work_type.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(StringUtils.isNoneBlank(s)){
                    String ss = s.toString();
                    tv_word_type_num.setText(ss.length()+"");
                    if(ss!=null && ss.length()>=100){
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                }else{
                    tv_word_type_num.setText("0");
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
            public void afterTextChanged(Editable s) {
                if(StringUtils.isNoneBlank(s)){
                    String ss = s.toString();
                    tv_work_unit_num.setText(ss.length()+"");
                    if(ss!=null && ss.length()>=100){
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                }else{
                    tv_work_unit_num.setText("0");
                }
            }
        });
        // This field gets a counter here but no length filter. The 500 check only shows a toast.
        et_review_yj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(StringUtils.isNoneBlank(s)){
                    String ss = s.toString();
                    tv_review_num.setText(ss.length()+"");
                    if(ss!=null && ss.length()>=500){
                        DebugUtil.toast("输入长度超过限制500字内");
                    }
                }else{
                    tv_review_num.setText("0");
                }
            }
        });
    }

    /**
     * INFO:选择作业安全措施负责人
     */
    private void chooseAqcsPeople2(int index,View v){
        // The row index is stored before the picker opens, so the result for request code 10081
        // knows which row to fill.
        mClickAqcsPeopleIndex=index;
       getSubCompany(10081);
    }


    private void openCameraPicker2(int position){
        // Target position and media type 2 are recorded before the camera opens, so the returned
        // image can be placed.
        mIvPosition2 = position;
        mImgVideoType = 2;
        me.bzcoder.mediapicker.a.b picker = me.bzcoder.mediapicker.a.e(mActivity);
        picker.g(me.bzcoder.mediapicker.b.b.CAMERA);
        picker.e(0);
        picker.a().j();
    }

    /**
     * INFO:选择作业安全措施编号
     */
    private void chooseAqcsNumber(TextView tv_choose_people,int index,String checkUserName,int checkUserId,View v){
        // A measure number can be chosen only after the row shows a person, because the picker is
        // scoped to that person's name and id.
        if(TextUtils.isEmpty(tv_choose_people.getText().toString())){
            DebugUtil.toast("请先选择人员");
        }else{
            mClickAqcsPeopleIndex=index;
            selectAqcsNumber(checkUserName,checkUserId, 10080);
        }
    }

    /**
     * INFO:选择安全措施编号
     */
    private void selectAqcsNumber(String checkUserName,int checkUserId,int requestCode) {
        Intent intent=new Intent(this,SelectAqcsActivity.class);
        // The full list_aqcs_data is passed along with the chosen person. The result returns under
        // the given request code, 10080 here.
        intent.putExtra("list_all",list_aqcs_data);
        intent.putExtra("checkUserName",checkUserName);
        intent.putExtra("checkUserId",checkUserId);
        startActivityForResult(intent,requestCode);
    }

    /**
     * INFO:删除作业安全措施
     */
    private void removeAqcsView(int aqcsPeopleIndex, int index,View v){
        // The row's data is deleted by its people index and its view entry by its own index. The
        // two indexes are separate, then the rows are redrawn from list_aqcs_view.
        deleteAqcsData(aqcsPeopleIndex);
        list_aqcs_view.remove(index);
        addAqcsView();
    }

    /**
     * INFO:删除抄送人
     */
    private void removeCcUser(int index,View v){
        // The index must be within ccUsers. The CC rows are then redrawn from the shortened list.
        ccUsers.remove(index);
        addCCView();
    }

    /**
     * INFO:选择抄送人
     */
    private void chooseCcPeople(int index,View v){
        // The index is stored first, so the result for request code 1011 knows which CC slot to
        // fill.
        mClickCcPeopleIndex=index;
        getSubCompany(1011);
    }

    private void showGallery(String path) {
        GalleryUtil.toGallery(mActivity, path, il_review_st);
    }
    /**
     * INFO:添加作业安全措施
     */
    private void multipleAqcs() {
        // A new row is added only when every existing row is complete, so at most one unfinished
        // row exists. It starts with three empty fields.
        if(!WorkUtil.getAqcsComplete(list_aqcs_view)){
            DebugUtil.toast("请先填完安全措施");
            return;
        }
        SelectAqcsViewBean  viewBean=new SelectAqcsViewBean("","","");
        list_aqcs_view.add(viewBean);
        addAqcsView();
    }

    /**
     * INFO:关联其他作业票
     */
    private void relationOtherWork(int requestCode) {
        Intent intent=new Intent(mContext, RelationJobTicketActivity.class);
        startActivityForResult(intent,requestCode);
        IntentUtil.startAnim(mActivity);
    }

    /**
     * INFO:申请相机权限
     */
    @SuppressLint("CheckResult")
    private void requestPermission(int position){
        // The row position is carried into the permission callback with the grant result.
        new RxPermissions(this)
                .p(Manifest.permission.CAMERA)
                .subscribe(perssion -> onFacePermissionResult(position,perssion));
    }
    /**
     * INFO:选择人员
     */
    private void selectApproveUser(int requestCode) {
        Intent intent=new Intent(this,PeopleChooseMultiActivity.class);
        // The company list is forwarded so the people picker can work across these companies.
        intent.putParcelableArrayListExtra("companyList", mCompanyList);
        startActivityForResult(intent,requestCode);
        IntentUtil.startAnim(this);
    }
    /**
     * INFO:处理选人返回结果
     */
    private void selectDataByJobTicketUserActivity(Intent data) {
        SearchUserBarbarismRecord.ListBean bean=(SearchUserBarbarismRecord.ListBean) data.getParcelableExtra("bean");
        // isFireUser picks the target of the returned person. For 1/11 and 5/55 the single code
        // adds and the doubled code replaces (true/false is passed on). Codes 8, 2, 3, 4 and 6
        // read the "bean" extra directly, so the result must carry it.
        if(isFireUser ==1){
            setWorkAnalysisData(data,true);
        }else if(isFireUser ==11){
            setWorkAnalysisData(data,false);
        }
        else if(isFireUser ==8){
            iv_edu_user.setVisibility(View.VISIBLE);
            mEduCheckId=bean.userId;
            tv_edu_user.setText(bean.userName);
        }else if(isFireUser ==2){
            iv_check_ticket_people.setVisibility(View.VISIBLE);
            mCheckTicketPeopleId=bean.userId;
            tv_check_ticket_people.setText(bean.userName);
        }
        else if(isFireUser ==3){
            iv_jdr.setVisibility(View.VISIBLE);
            mJdrId=bean.userId;
            tv_jdr.setText(bean.userName);
        }
        else if(isFireUser ==4){
            iv_over.setVisibility(View.VISIBLE);
            mOverId=bean.userId;
            tv_over.setText(bean.userName);
        }

        else if(isFireUser==5){
            setCheckPeopleData(data,true);

        }else if(isFireUser==55){
            setCheckPeopleData(data,false);
        }
        else if(isFireUser==6){//审批人
           setApproveData(bean);
        }else if(isFireUser==66){
            mAddApprovePeopleDialog.setSelectUser(bean);
        }
    }

    /**
     * INFO:选择作业等级
     */
    private void selectLevel() {
        // The wheel opens on the last chosen level.
        new WheelViewBottomDialog(mContext, WorkUtil.JOB_TICKET_LEVEL1,mWorkLevelIndex,(position, value) -> {
            onWorkLevelSelected(position,value);
        }).show();
    }


    /**
     * INFO:作业区域
     */
    private void selectPoint() {
        // The wheel opens on pointPosition, the last chosen area.
        new WheelViewBottomDialog(mContext, list_select_point,pointPosition,(position, value) -> {
            onWorkAreaSelected(position,value);
        }).show();
    }

    /**
     * INFO:选择围栏
     */
    private void selectFence() {
        // The wheel opens on fencePosition, the last chosen fence.
        new WheelViewBottomDialog(mContext, list_select_fence,fencePosition,(position, value) -> {
           onFenceSelected(position,value);
        }).show();
    }

    /**
     * INFO:选择视频设备
     */
    private void selectVideoEquipment() {
        // With no camera numbers loaded, only a toast is shown. Otherwise the wheel always opens
        // at index 0.
        if(CollectionUtil.notEmpty(mVideoNames)){
            new WheelViewBottomDialog(mContext, mVideoNames,0,(position, value) -> {
                onVideoNumSelected(position,value);
            }).show();
        }else {
            DebugUtil.toast("暂无数据");
        }

    }


    /**
     * INFO:选择设备名称
     */
    private void selectDevice() {
        // With no devices loaded, only a toast is shown. Otherwise the wheel always opens at index
        // 0.
        if(CollectionUtil.notEmpty(mListDevice)){
            new WheelViewBottomDialog(mContext, mListDevice,0,(position, value) -> {
                onDeviceSelected(position,value);
            }).show();
        }else {
            DebugUtil.toast("暂无数据");
        }
    }
    /**
     * INFO:辨识结果选择返回，追加到辨识结果输入框
     */
    private void setAssessmentData(Intent data){
        // Picked contents are joined with commas and appended after a comma to any existing text.
        // For example, "A" plus [B, C] gives "A,B,C". An empty result with existing "A" gives
        // "A,".
        ArrayList<SelectByTypeAndIdRecord.ObjectBean> data2 = data.getParcelableArrayListExtra("result");
        StringBuilder builder = new StringBuilder();
        if(data2!=null && data2.size()>0){
            for (int i=0;i<data2.size();i++) {
                SelectByTypeAndIdRecord.ObjectBean obj = data2.get(i);
                if(i!=0){
                    builder.append(",");
                }
                builder.append(obj.content);
            }
        }
        String content = et_risk_result.getText().toString();
        if(TextUtils.isEmpty(content)){
            et_risk_result.setText(builder.toString());
        }else {
            et_risk_result.setText(content+","+builder.toString());
        }
        DebugUtil.log("et_length: "+et_risk_result.getText().length() );
        // Puts the cursor after the appended text.
        et_risk_result.setSelection(et_risk_result.getText().length());

    }

    /**
     * INFO:设置审批人
     */
    private void setApproveData(SearchUserBarbarismRecord.ListBean bean) {
        boolean hasApprove=false;
        String userName = bean.userName;
        int userId = bean.userId;
        // The duplicate check runs only when adding, or after the other-approver list has changed.
        // Name and id are compared at the same index, so mOtherApproveList and mOtherApproveIdList
        // must stay parallel.
        if ((mIsAddApprove || mIsChangeOtherApprove)&&CollectionUtil.notEmpty(mOtherApproveList)) {
            for (int i = 0; i < mOtherApproveList.size(); i++) {
                if(TextUtils.equals(userName,mOtherApproveList.get(i)) && userId==mOtherApproveIdList.get(i)){
                    hasApprove=true;
                    break;
                }
            }
        }
        if(hasApprove) {
            DebugUtil.toast("已经添加过了~");
            return;
        }
        // Add mode. The bean goes into mApproveBeans and its name and id go into the two parallel
        // lists together, keeping their indexes aligned.
        if(mIsAddApprove){
            mApproveBeans.add(bean);
            mOtherApproveList.add(bean.getUserName());
            mOtherApproveIdList.add(bean.getUserId());
            // The adapter is built on the first add and is handed mApproveBeans itself. Later adds
            // only need notifyDataSetChanged.
            if(mJobTicketApproveAdapter==null){
                mJobTicketApproveAdapter=new JobTicketApproveAdapter(mContext);
                mJobTicketApproveAdapter.setAdapterData(mApproveBeans);
                rv_approve_info.setAdapter(mJobTicketApproveAdapter);
                mJobTicketApproveAdapter.setApproveAdapterListener(this);
            }else {
                mJobTicketApproveAdapter.notifyDataSetChanged();
            }

        }else {
            // Replace mode edits the selected bean in place. This needs mSelectApprovePosition to
            // be within mApproveBeans and the adapter to already exist.
            SearchUserBarbarismRecord.ListBean listBean = mApproveBeans.get(mSelectApprovePosition);//选择的那条数据
            listBean.setUserId(userId);
            listBean.setUserName(userName);
            mJobTicketApproveAdapter.notifyItemChanged(mSelectApprovePosition);
            String itemType = listBean.getItemType();
            // After replacing a type "2" entry, both lists are rebuilt from every type "2" bean.
            // This way the old user no longer counts as a duplicate and the indexes stay paired.
            if(TextUtils.equals("2",itemType)) {
                mOtherApproveList.clear();
                mOtherApproveIdList.clear();
                for (int i = 0; i < mApproveBeans.size(); i++) {
                    SearchUserBarbarismRecord.ListBean listBean1 = mApproveBeans.get(i);
                    String itemType1 = listBean1.getItemType();
                    if(TextUtils.equals("2",itemType1)){
                        mOtherApproveList.add(listBean1.getUserName());
                        mOtherApproveIdList.add(listBean1.getUserId());
                    }
                }
            }
        }
    }
    /**
     * INFO:设置安全措施人员
     */
    private void setAqcsPeopleData(Intent data,boolean isAdd) {
        boolean isSelectSame=false;
        SearchUserBarbarismRecord.ListBean bean=(SearchUserBarbarismRecord.ListBean) data.getParcelableExtra("bean");
        if(CollectionUtil.notEmpty(mAqcsPeopleList)){
            for (SearchUserBarbarismRecord.ListBean listBean : mAqcsPeopleList) {
                int userId = listBean.userId;
                // An entry counts as a duplicate when its stored userId equals the picked bean's
                // id.
                if(userId==bean.id){
                    isSelectSame=true;
                    break;
                }
            }
        }
        if(isSelectSame){
            DebugUtil.toast("已经添加过了~");
        }else {
            // A bean with userId 0 takes its id before it is stored. Stored entries therefore
            // carry the id that the check above compares against.
            if(bean.userId==0){//没有userId时使用id
                bean.userId=bean.id;
            }
            if(isAdd){
                mAqcsPeopleList.add(bean);
            }else {
                // Removing and then inserting at the same index keeps the row's position.
                // mClickAqcsPeopleIndex must be a valid index, or the remove throws.
                mAqcsPeopleList.remove(mClickAqcsPeopleIndex);
                mAqcsPeopleList.add(mClickAqcsPeopleIndex,bean);
            }
            addAqcsPeopleData();
        }

    }





}
