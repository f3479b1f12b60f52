package com.brarevex.ee.ui.activity.ticket.activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.IJobTicketApplyModifyView;
import com.brarevex.ee.iview.SelectAqcsView;
import com.brarevex.ee.iview.SelectKjPlaceView;
import com.brarevex.ee.modle.adapter.JobTicketApproveAdapter;
import com.brarevex.ee.modle.bean.ApproveBean;
import com.brarevex.ee.modle.bean.CheckGuardianBean;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.JobTicketApproveNodeList;
import com.brarevex.ee.modle.bean.JobTicketBean;
import com.brarevex.ee.modle.bean.JobTicketDetailRecord;
import com.brarevex.ee.modle.bean.JobTicketXcjBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SpecialOperatingVosRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.response.AddOrModifyTicketResponse;
import com.brarevex.ee.presenter.JobTicketApplyModifyPresenter;
import com.brarevex.ee.presenter.SelectAqcsPresenter;
import com.brarevex.ee.presenter.SelectKjPlacePresenter;
import com.brarevex.ee.ui.activity.GetDynamicUpLoadUserActivity;
import com.brarevex.ee.ui.activity.JobTicketBaseActivity;
import com.brarevex.ee.ui.activity.JobTicketSpecialUserActivity;
import com.brarevex.ee.ui.activity.OrgListDangerActivity;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class JobTicketApplyModify2SpaceActivity extends JobTicketBaseActivity implements View.OnClickListener
        , JobTicketApproveAdapter.OnApproveAdapterListener,IJobTicketApplyModifyView
        ,SelectAqcsView,SelectKjPlaceView {

    @ViewInject(id = R.id.ll_work_users)
    private LinearLayout ll_fire_users;

    @ViewInject(id = R.id.tv_device, needClick = true)
    private TextView tv_device;

    @ViewInject(id = R.id.iv_device, needClick = true)
    private ImageView iv_device;

    @ViewInject(id = R.id.tx_video_num, needClick = true)
    private TextView tx_video_num;

    @ViewInject(id = R.id.iv_video_num, needClick = true)
    private ImageView iv_video_num;

    @ViewInject(id = R.id.tv_edu_user, needClick = true)
    private TextView tv_edu_user;

    @ViewInject(id = R.id.iv_edu_user, needClick = true)
    private ImageView iv_edu_user;

    @ViewInject(id = R.id.tv_check_ticket_people, needClick = true)
    private TextView tv_check_ticket_people;

    @ViewInject(id = R.id.iv_check_ticket_people, needClick = true)
    private ImageView iv_check_ticket_people;

    @ViewInject(id = R.id.tv_jdr, needClick = true)
    private TextView tv_jdr;

    @ViewInject(id = R.id.iv_jdr, needClick = true)
    private ImageView iv_jdr;

    @ViewInject(id = R.id.tv_over, needClick = true)
    private TextView tv_over;

    @ViewInject(id = R.id.iv_over, needClick = true)
    private ImageView iv_over;

    @ViewInject(id = R.id.ll_analysis)
    private LinearLayout ll_analysis;

    @ViewInject(id = R.id.iv_start_analysis)
    private ImageView iv_start_analysis;

    @ViewInject(id = R.id.iv_start_aqcs)
    private ImageView iv_start_aqcs;

    @ViewInject(id = R.id.iv_start_xcjh)
    private ImageView iv_start_xcjh;

    @ViewInject(id = R.id.iv_start_jdr)
    private ImageView iv_start_jdr;

    @ViewInject(id = R.id.iv_start_over)
    private ImageView iv_start_over;

    @ViewInject(id = R.id.iv_start_check_people)
    private ImageView iv_start_check_people;

    @ViewInject(id = R.id.iv_start_edu)
    private ImageView iv_start_edu;

    @ViewInject(id = R.id.iv_start_check_ticket)
    private ImageView iv_start_check_ticket;


    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;
    private JobTicketApproveAdapter mJobTicketApproveAdapter;
    private List<SearchUserBarbarismRecord.ListBean> mWorkAnalysisList;
    private FragmentActivity mActivity;

    @ViewInject(id = R.id.rv_approve_info)
    private RecyclerView rv_approve_info;

    private Context mContext;

    private JobTicketApplyModifyPresenter mPresenter;

    private int isFireUser;

    private FireParamBean mParamBean;
    private SelectAqcsPresenter selectAqcsPresenter;
    private SelectKjPlacePresenter kjPlacePresenter;

    private int mApplyId;

    private List<SearchUserBarbarismRecord.ListBean > mXcjhPeopleList;

    private int mEduCheckId;

    private int mCheckTicketPeopleId;

    private List<SearchUserBarbarismRecord.ListBean > mCheckPeopleList;

    private int mClickCheckPeopleIndex;


    private int mJdrId;

    private int mOverId;

    private String mVideoDeviceNo;

    private List<SpecialOperatingVosRecord.ListBean> mWorkUsers = new ArrayList<>();

    private int mActivityType;//4 修改
    private String mWorkId;

    private int approvalUserId;
    private String approvalUserName ;

    /**
     * The extra keys here must match the ones read in bindMvp. Each value is stored under the key
     * written beside it.
     */
    public static void start(Context context,int activityType,String workId,int approvalUserId,String approvalUserName,int type){
        Intent intent = new Intent(context, JobTicketApplyModify2SpaceActivity.class);
        intent.putExtra("entryType",activityType);
        intent.putExtra("workId",workId);
        intent.putExtra("userId",approvalUserId);
        intent.putExtra("userName",approvalUserName);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }


    private String devIdCard = "";

    /**
     * True when the list is null or empty, when it does not hold exactly three entries, or when
     * all three are empty; false once any entry has text. For example, ["", "a", ""] gives false,
     * while ["a", "b"] gives true because its size is 2.
     */
    private boolean stringListIsEmpty(ArrayList<String> list){
        if(CollectionUtil.isEmpty(list)){
            return true;
        }
        if(list.size() != 3){
            return true;
        }
        for (int i = 0; i < list.size(); i++) {
            if(!TextUtils.isEmpty(list.get(i))){
                return false;
            }
        }
        return true;
    }

    private void removeCheckPeople(int index,View view) {
        mCheckPeopleList.remove(index);
        addCheckPeopleData();
    }

    /**
     * The tapped slot and the value 55 are stored before the picker opens, so they are already set
     * when the result for request code 100 comes back.
     */
    private void selectCheckPeople(int index, View view) {
        mClickCheckPeopleIndex = index;
        isFireUser = 55;
        toConfirmOrLookUser(2);
    }

    private void toConfirmOrLookUser(int status) {
        Intent intent = new Intent(mContext, PeopleChoseSingleActivity.class);
        intent.putExtra("type", status);
        startActivityForResult(intent, 100);
        IntentUtil.startAnim(mActivity);
    }

    private int isOpenMultiplePeople = 0;

    private void toFireLookUser() {
        Intent intent = new Intent(mContext, JobTicketSpecialUserActivity.class);
        // Request code 101 identifies the result from the special-user list.
        startActivityForResult(intent, 101);
        IntentUtil.startAnim(mActivity);
    }

    /**
     * The enterprise id is passed as a string extra. The caller's requestCode is used so the
     * result can be matched to it.
     */
    private void toOrgList(int requestCode,SubEnterpriseRecord.ObjectBean objectBean) {
        Intent intent = new Intent(mContext, GetDynamicUpLoadUserActivity.class);
        intent.putExtra("enterpriseId", ""+objectBean.subEnterId);
        intent.putExtra("enterpriseName", objectBean.subEnterName);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    private void toOrgList2() {
        Intent intent = new Intent(mContext, OrgListDangerActivity.class);
        intent.putExtra("enterpriseId", ""+mEnterpriseId);
        intent.putExtra("enterpriseName", mEnterpriseName);
        // Request code 141 identifies the result from the org list.
        startActivityForResult(intent, 141);
        IntentUtil.startAnim(mActivity);
    }
    /**
     * The list entry and the child view are removed at the same index, so mWorkUsers and the
     * children of ll_fire_users must stay in the same order. The remaining rows are then redrawn
     * by addFireView.
     */
    private void removeFireUser(int index, View view) {
        mWorkUsers.remove(index);
        ll_fire_users.removeViewAt(index);
        addFireView();
    }


    /**
     * The analysis block is always shown. The required-field markers appear only for entry type 3
     * and are hidden for every other type.
     */
    private void showStart() {

        ll_analysis.setVisibility(View.VISIBLE);
        if(mActivityType == 3){
            iv_start_analysis.setVisibility(View.VISIBLE);
            iv_start_aqcs.setVisibility(View.VISIBLE);
            iv_start_xcjh.setVisibility(View.VISIBLE);

            iv_start_check_ticket.setVisibility(View.VISIBLE);
            iv_start_jdr.setVisibility(View.VISIBLE);

            iv_start_over.setVisibility(View.VISIBLE);
            iv_start_check_people.setVisibility(View.VISIBLE);
            iv_start_edu.setVisibility(View.VISIBLE);
        }else{
            iv_start_analysis.setVisibility(View.GONE);
            iv_start_aqcs.setVisibility(View.GONE);
            iv_start_xcjh.setVisibility(View.GONE);
            iv_start_check_ticket.setVisibility(View.GONE);
            iv_start_jdr.setVisibility(View.GONE);

            iv_start_over.setVisibility(View.GONE);
            iv_start_check_people.setVisibility(View.GONE);
            iv_start_edu.setVisibility(View.GONE);
        }

    }

    private int checkGuardianType;
    /**
     * With checkFlag set, nothing is sent yet: permission request 1 is made and the bean is kept
     * in mParamBean for later. Otherwise the loading dialog is shown and entry type 4 takes the
     * confirm-modify call, while every other type takes add-or-modify.
     */
    private void submitTicket(boolean checkFlag, FireParamBean bean) {
        if(checkFlag){
            requestPermission(1);
            mParamBean = bean;
        }else{
            loadingDialog.show();
            if(mActivityType == 4){
                mPresenter.confirmModifyJobTicket(bean);
            }else{
                mPresenter.addOrModifyJobTicket(bean);
            }
        }
    }

    private int type;


    private int mEnterpriseId;
    private String mEnterpriseName;

    @Override
    protected void bindMvp() {
        Intent intent = getIntent();
        if(intent != null){
            mActivityType = intent.getIntExtra("entryType",0);
            mWorkId = intent.getStringExtra("workId");
            approvalUserId = intent.getIntExtra("userId",0);
            approvalUserName = intent.getStringExtra("userName");
            type = intent.getIntExtra("type",0);
        }
        mPresenter = new JobTicketApplyModifyPresenter(this);
        selectAqcsPresenter = new SelectAqcsPresenter(this);
        kjPlacePresenter = new SelectKjPlacePresenter(this);
    }

    /**
     * Maps a null id to 0 so unset users are stored as 0.
     */
    private int transformInteger(Integer num){
        return num == null ? 0 : num;
    }

    @Override
    public void checkError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void checkSuccess(CheckGuardianBean.ObjectBean bean) {
        loadingDialog.dismiss();
        if(bean.getIsBindCard() == 0){
            DebugUtil.toast_LONG("监护人未绑定定位标签，无法使用电子围栏预警");
        }else if(checkGuardianType == 0){
            getDrawMap(1012);
        }else{
            checkInfo();
        }
    }

    @Override
    public void getAqcsInfoOk(JobTicketDetailRecord childRecord) {
        FireParamBean detailBean = childRecord.object;
        if(detailBean != null){
            showAqcsUi(detailBean);
        }
    }

    @Override
    public void getJobTicketUpdateApproveOk(CommonResponse childRecord) {
        loadingDialog.dismiss();
        DebugUtil.toast("提交成功~");
        // The event is posted before finish so listeners can refresh after the approval update.
        EventBus.getDefault().post(new MainBus.JobTicket());
        finish();
    }

    @Override
    public void getJobTicketAddModifyOk(AddOrModifyTicketResponse childRecord) {
        loadingDialog.dismiss();
        DebugUtil.toast(childRecord.message);
        // The returned object is posted with the event, then the screen closes.
        EventBus.getDefault().post(new MainBus.JobTicket(childRecord.object,1));
        finish();
    }

    @Override
    public void getJobTicketAddModifyError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void getJobTicketGetInfoOk(JobTicketDetailRecord childRecord) {
        loadingDialog.dismiss();
        FireParamBean detailBean = childRecord.object;
        if(detailBean == null){
            return;
        }
        showModifyBaseData(detailBean);
        List<ApproveBean.DataBean> workApproves = detailBean.getCurrentTzyApprove();
        if(!CollectionUtil.notEmpty(workApproves)){
            return;
        }
        for (int i = 0; i < workApproves.size(); i++) {
            ApproveBean.DataBean dataBean = workApproves.get(i);
            if(dataBean == null){
                continue;
            }
            int approveType = dataBean.getType();
            if(approveType == 12){
               mApplyId = dataBean.getId();
                List<JobTicketApproveNodeList> list = dataBean.tzyApproveNodeList;
                if(CollectionUtil.notEmpty(list)){
                    approveNodeBean = list.get(0);
                }
                return;
            }

        }
    }

    /**
     * Starts as an empty instance rather than null, so it can be read even when no type 12
     * approval arrives.
     */
    private JobTicketApproveNodeList approveNodeBean = new JobTicketApproveNodeList();

    @Override
    public void getJobTicketGetInfoError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void getJobTicketUpdateApproveError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void getJobTicketApproveInfoOk(List<SearchUserBarbarismRecord.ListBean> childRecord) {
        if(CollectionUtil.notEmpty(childRecord)){
            mApproveBeans = childRecord;
            mJobTicketApproveAdapter = new JobTicketApproveAdapter(mContext);
            mJobTicketApproveAdapter.setAdapterData(mApproveBeans);
            rv_approve_info.setAdapter(mJobTicketApproveAdapter);
            mJobTicketApproveAdapter.setApproveAdapterListener(this);
        }
    }

    private void showModifyOtherData(FireParamBean detailBean) {
        //审批人
        showModifyApproveData(detailBean);
        showModifyWorkAnalysis(detailBean);
       //设备
        devIdCard = StringUtil.empty(detailBean.devIdCard);
        tv_device.setText(devIdCard);
        // Visibility is based on the raw field, while the text uses the value from
        // StringUtil.empty.
        iv_device.setVisibility(TextUtils.isEmpty(detailBean.devIdCard) ? View.GONE:View.VISIBLE);
        // isOpenMultiplePeople starts at 0, so the single-person view is used unless it has been
        // set to 1.
        if(isOpenMultiplePeople == 1){
            showModifyMultipleAqcs(detailBean);
        }else{
            showModifyAqcs(detailBean);
        }
        //巡查监护人
        showModifyXcjh(detailBean);
        //作业教育人员
        mEduCheckId = transformInteger(detailBean.getEduApproveUserId());
        String eduUserName = detailBean.getEduApproveUserName();
        tv_edu_user.setText(StringUtil.empty(eduUserName));
        iv_edu_user.setVisibility(TextUtils.isEmpty(eduUserName) ? View.GONE:View.VISIBLE);
        mCheckTicketPeopleId = detailBean.getCheckTicketPersion();
        String name = detailBean.getCheckTicketPersionName();
        tv_check_ticket_people.setText(StringUtil.empty(name));
        iv_check_ticket_people.setVisibility(TextUtils.isEmpty(name) ? View.GONE:View.VISIBLE);

        mJdrId = transformInteger(detailBean.getConfideUserId());
        String jdrName = detailBean.getConfideUserName();
        tv_jdr.setText(StringUtil.empty(jdrName));
        iv_jdr.setVisibility(TextUtils.isEmpty(jdrName) ? View.GONE:View.VISIBLE);
        //完结人
        mOverId = transformInteger(detailBean.getFinishUserId());
        String overName = detailBean.getFinishUserName();
        tv_over.setText(StringUtil.empty(overName));
        iv_over.setVisibility(TextUtils.isEmpty(overName) ? View.GONE:View.VISIBLE);

        showModifyCheckPeople(detailBean);

        //抄送
        showModifyCcData(detailBean);
        //视频
        mVideoDeviceNo = detailBean.getVideoDeviceNo();
        String videoDeviceName = detailBean.getVname();
        tx_video_num.setText(StringUtil.empty(videoDeviceName));
        iv_video_num.setVisibility(TextUtils.isEmpty(videoDeviceName) ? View.GONE: View.VISIBLE);
    }

    private void showModifyWorkAnalysis(FireParamBean detailBean) {
        String approve = detailBean.getAnalysisPersionStr();
        if(TextUtils.isEmpty(approve)){
            return;
        }
        // The analysis people arrive as a JSON string and are parsed into a user list. Null users
        // are skipped, and the rest are appended to mWorkAnalysisList without clearing it first.
        List<JobTicketBean.User> users = GsonUtil.getGson().fromJson(approve,new TypeToken<List<JobTicketBean.User>>(){}.getType());
        if(CollectionUtil.notEmpty(users)){
            for (JobTicketBean.User user : users) {
                if(user == null){
                    continue;
                }
                SearchUserBarbarismRecord.ListBean listBean = new SearchUserBarbarismRecord.ListBean();
                listBean.setUserId(user.getId());
                listBean.setUserName(user.getName());
                mWorkAnalysisList.add(listBean);
            }
            // The rows are drawn only when at least one user was added.
            if(CollectionUtil.notEmpty(mWorkAnalysisList)){
                addWorkAnalysisData();
            }
        }
    }

    private void showModifyXcjh(FireParamBean detailBean) {
        List<JobTicketXcjBean> currentGuardianJSON = detailBean.getCurrentGuardianList();
        if(CollectionUtil.notEmpty(currentGuardianJSON)){
            for (JobTicketXcjBean jobTicketXcjBean : currentGuardianJSON) {
                if(jobTicketXcjBean == null){
                    continue;
                }
                SearchUserBarbarismRecord.ListBean listBean = new SearchUserBarbarismRecord.ListBean();
                // The same user id is written to both id and userId.
                listBean.id = jobTicketXcjBean.getUserId();
                listBean.setUserId(jobTicketXcjBean.getUserId());
                listBean.setUserName(jobTicketXcjBean.getUserName());
                listBean.certNum = jobTicketXcjBean.getCertNo();
                listBean.certPic = jobTicketXcjBean.getCertPhoto();
                mXcjhPeopleList.add(listBean);
            }
            // The list is redrawn only when it holds at least one entry.
            if(CollectionUtil.notEmpty(mXcjhPeopleList)){
                addXcjhPeopleData();
            }
        }
    }
}
