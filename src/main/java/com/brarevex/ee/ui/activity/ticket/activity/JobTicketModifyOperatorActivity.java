/*
 * Lets the user replace the list of operators on an existing job ticket. initView reads the ticket
 * id and work type from the intent and the logged-in user, then getData asks the presenter for the
 * ticket, and getJobTicketGetInfoOk fills mWorkUsers from its tZyOpers. Operators can be added
 * from a picker screen, from JobTicketOutsourceUserActivity or through an input dialog; each path
 * ends in addWorkUserInfo, and each list change is followed by addFireView rebuilding the rows.
 * tv_submit turns mWorkUsers into TZyOpersBean entries, and after confirmation the presenter
 * submits them; loadingDialog is shown before each presenter call and dismissed in the callbacks.
 */
package com.brarevex.ee.ui.activity.ticket.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.JobTicketModifyOperatorView;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.JobTicketDetailRecord;
import com.brarevex.ee.modle.bean.JobTicketModifyOperatorBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SpecialOperatingVosRecord;
import com.brarevex.ee.modle.bean.TZyOpersBean;
import com.brarevex.ee.presenter.JobTicketModifyOperatorPresenter;
import com.brarevex.ee.ui.activity.JobTicketSpecialUserActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.JobTicketUserInfoInputDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.KeyBoardUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class JobTicketModifyOperatorActivity extends BaseActivity implements JobTicketModifyOperatorView, View.OnClickListener {

    @ViewInject(id = R.id.scrollView)
    private ScrollView scrollView;

    @ViewInject(id = R.id.ll_work_user_container)
    private LinearLayout ll_work_user_container;
    @ViewInject(id = R.id.tv_work_user_title, needClick = true)
    private TextView tv_work_user_title;
    @ViewInject(id = R.id.tv_add_fire_user_1, needClick = true)
    private TextView tv_add_fire_user_1;
    @ViewInject(id = R.id.tv_add_fire_user_2, needClick = true)
    private TextView tv_add_fire_user_2;
    @ViewInject(id = R.id.tv_add_fire_user_3, needClick = true)
    private TextView tv_add_fire_user_3;
    @ViewInject(id = R.id.ll_work_users)
    private LinearLayout ll_fire_users;
    @ViewInject(id = R.id.tv_submit, needClick = true)
    private TextView tv_submit;

    /**
     * Ticket id from the launching intent; sent as a string when loading and as applyId on submit.
     */
    private int id;
    private int mWorkType;
    private int mUserId;
    private String mUserName;
    private int mEnterpriseId;
    private LoginRecord.object mUserInfo;
    private Context mContext;
    private LoadingDialog loadingDialog;
    /**
     * Gate for addWorkUserInfo: an addition only happens while it is 0, and each add path (the
     * first two buttons and onWorkUserInput) sets it to 0 before adding.
     */
    private int isFireUser;
    /**
     * Operators currently shown; the entry at each index matches the row at the same index in
     * ll_fire_users, which addFireView keeps in step.
     */
    private List<SpecialOperatingVosRecord.ListBean> mWorkUsers  = new ArrayList<>();
    private JobTicketModifyOperatorPresenter presenter;

    @Override
    protected void bindMvp() {
        presenter = new JobTicketModifyOperatorPresenter(this);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId=R.layout.activity_modify_operator;
    }

    @Override
    public void initView() {
        setTitleStr("作业人变更");
        mContext = this;
        loadingDialog = new LoadingDialog(this, -1, null);
        // The default is the field's current value, which is 0 unless it was already set.
        id = getIntent().getIntExtra("id", id);
        mWorkType = getIntent().getIntExtra("types", 0);
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        mUserInfo = userInfo;
        if (userInfo != null) {
            mEnterpriseId = userInfo.enterpriseId;
            mUserName = userInfo.userName;
            mUserId = userInfo.id;
        }
        // Needs loadingDialog and mUserId set above, so it has to run last.
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result without an intent has nothing to read.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // Both pickers are started with request code 101; a chosen person comes back with
            // result code 102 and a ListBean under "bean", which is what
            // JobTicketOutsourceUserActivity returns in type 1.
            case 101:
                switch (resultCode) {
                    case 102:
                        SpecialOperatingVosRecord.ListBean bean = data.getParcelableExtra("bean");
                        addWorkUserInfo(bean);
                        break;
                }
                break;
        }
    }


    /**
     * 添加作业人，姓名和证件号都相同时视为已添加
     */
    private void addWorkUserInfo(SpecialOperatingVosRecord.ListBean bean) {
        // Acts only while isFireUser is 0. Example: with (name A, cert 123) already listed, adding
        // (A, 123) shows the toast and adding (A, 456) appends. TextUtils.equals treats two nulls
        // as equal, so two entries with the same name and no certNum count as the same person.
        if (isFireUser == 0) {
            if (mWorkUsers != null) {
                boolean isExist = false;
                for (SpecialOperatingVosRecord.ListBean existUser : mWorkUsers) {
                    if (TextUtils.equals(existUser.name, bean.name) && TextUtils.equals(existUser.certNum, bean.certNum)) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    mWorkUsers.add(bean);
                    addFireView();
                } else {
                    DebugUtil.toast("已经添加过了~");
                }
            } else {
                mWorkUsers = new ArrayList<>();
                mWorkUsers.add(bean);
                addFireView();
            }
            // Delayed 100 ms so the new row is laid out before scrolling; without the delay
            // fullScroll could stop short of it.
            scrollView.postDelayed(() -> scrollToBottom(),100);
        }
    }



    private void closeSoft(){
        KeyBoardUtil.dismissSoftKeyboard(JobTicketModifyOperatorActivity.this);
    }
    /**
     * 删除已添加的作业人
     */
    private void removeFireUser(int position, View view) {
        // List and container change at the same index, then the rebuild re-creates every row so
        // each delete listener captures its new index. Example: with three rows, deleting row 1
        // leaves two rows indexed 0 and 1.
        mWorkUsers.remove(position);
        ll_fire_users.removeViewAt(position);
        addFireView();
    }

    private void getData(){
        loadingDialog.show();
        // The answer arrives in getJobTicketGetInfoOk or onError, and both dismiss the loading
        // dialog.
        presenter.getJobTicketInfo(id+"",mUserId);
    }

    /**
     * 填入的作业人
     */
    private void getWorkUserInfoByInput(){
        // The dialog's callback passes the typed person to onWorkUserInput.
        new JobTicketUserInfoInputDialog(mContext, mWorkType, bean -> onWorkUserInput(bean)).show();
    }


    private void scrollToBottom() {
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }
    private void onWorkUserInput(SpecialOperatingVosRecord.ListBean bean) {
        // Sets the gate so addWorkUserInfo accepts the typed entry, since the click on this button
        // does not set it.
        isFireUser = 0;
        addWorkUserInfo(bean);
        closeSoft();
    }

    private void submitModifyRequest(JobTicketModifyOperatorBean bean){
        loadingDialog.show();
        // Completion comes back in onModifySuccess, which closes the screen, or in onError.
        presenter.submitModify(bean);
    }

    private void showModifyBaseData(FireParamBean bean) {

        List<SpecialOperatingVosRecord.ListBean> tZyOpers = bean.tZyOpers;
        // A null or empty list from the server leaves the current list as it is; otherwise
        // mWorkUsers becomes that list object itself, and later adds and removes act on it.
        if(CollectionUtil.notEmpty(tZyOpers)){
            mWorkUsers = tZyOpers;
            addFireView();
        }
    }

    private  void addFireView() {
        // Clears first so the rows are rebuilt from the list rather than appended, which keeps row
        // and list indexes equal.
        ll_fire_users.removeAllViews();
        for (int i = 0; i < mWorkUsers.size(); i++) {
            SpecialOperatingVosRecord.ListBean bean = mWorkUsers.get(i);
            View itemView = LayoutInflater.from(this).inflate(R.layout.job_ticket_special_item, null);
            ((TextView) itemView.findViewById(R.id.tv_name)).setText("姓名：" + bean.name);
            ((TextView) itemView.findViewById(R.id.tv_kind)).setText("作业证类型：" + (TextUtils.isEmpty(bean.workKind) ? "暂无" : bean.workKind));
            ((TextView) itemView.findViewById(R.id.tv_num)).setText("证件号：" + (TextUtils.isEmpty(bean.certNum) ? "暂无" : bean.certNum));
            // Copied into an effectively final local so the lambda captures this row's position.
            int index = i;
            itemView.findViewById(R.id.iv_delete).setOnClickListener(v -> removeFireUser(index, v));
            ll_fire_users.addView(itemView);
        }
    }

    private void submitData(){
        // Nothing is built or sent when the list has zero operators.
        if(CollectionUtil.isEmpty(mWorkUsers)){
            DebugUtil.toast("作业人不能为空");
            return;
        }
        JobTicketModifyOperatorBean bean = new JobTicketModifyOperatorBean();
        bean.applyId=id;
        bean.enterId=mEnterpriseId;
        List<TZyOpersBean> list = new ArrayList<>();
        // Only applyId, certNum, name, workKind and isCommand are carried from each entry into the
        // request.
        for (int i = 0; i < mWorkUsers.size(); i++) {
            TZyOpersBean zyOpersBean = new TZyOpersBean();
            zyOpersBean.applyId = mWorkUsers.get(i).applyId;
            zyOpersBean.certNum = mWorkUsers.get(i).certNum;
            zyOpersBean.name = mWorkUsers.get(i).name;
            zyOpersBean.workKind = mWorkUsers.get(i).workKind;
            zyOpersBean.isCommand = mWorkUsers.get(i).isCommand;
            list.add(zyOpersBean);
        }
        bean.tzyOpers=list;
        DebugUtil.log(new Gson().toJson(list));
        // The request is sent only after the user confirms; the lambda captures the bean built
        // above.
        new CommonDialog(this, "提示", "是否提交？", "确定", "取消", () -> submitModifyRequest(bean)).show();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_fire_user_1:
                isFireUser=0;
                toFireLookUser();
                break;
            case R.id.tv_add_fire_user_2:
                isFireUser=0;
                //从其它单位获取
               JobTicketOutsourceUserActivity.startActivityResult(mContext,1, mEnterpriseId,101);
                break;
            case R.id.tv_add_fire_user_3:
                //手动填入
                getWorkUserInfoByInput();
                break;
            case R.id.tv_submit:
                submitData();
                break;
        }
    }
    private void toFireLookUser() {
        Intent intent = new Intent(mContext, JobTicketSpecialUserActivity.class);
        // Request code 101 matches the branch in onActivityResult.
        startActivityForResult(intent, 101);
        IntentUtil.startAnim(this);
    }


    @Override
    public void onError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void getJobTicketGetInfoOk(JobTicketDetailRecord recordBean) {
        loadingDialog.dismiss();
        // A record without an object leaves the list as it was.
        FireParamBean bean = recordBean.object;
        if (bean != null) {
            showModifyBaseData(bean);
        }
    }

    @Override
    public void onModifySuccess(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        finish();
    }
}
