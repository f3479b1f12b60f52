/*
 * Loads one shift-swap application by the "id" extra, shows its fields and approval history, and
 * lets the current user pass or reject it when "showApproval" is 1. getData asks
 * SwitchDetailPresenter for the record, and onGetSuccess stores it and runs showView. showView
 * sends approval entries whose apprState is not 1 to the history list and keeps the state-1 entry
 * as approveListBean, the node this user acts on. Passing or rejecting writes state 2 or 3, the
 * user id, the opinion and the signature URL into that entry, asks for confirmation, then sends
 * it. On success it posts the "switchApproval" and "getRed" events and closes.
 */
package com.brarevex.ee.ui.activity.intoWell;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.SwitchDetailView;
import com.brarevex.ee.modle.bean.SwitchApproveListBean;
import com.brarevex.ee.modle.bean.SwitchDetailBean;
import com.brarevex.ee.presenter.SwitchDetailPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.SwitchApprovalResultAdapter;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.widget.CommonSignWidget2;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.RecyclerViewHelper;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 调换班审批详情
 */
public class SwitchApprovalDetailActivity extends BaseActivity implements SwitchDetailView,View.OnClickListener{

    @ViewInject(id = R.id.tv_class_type)
    TextView tv_class_type;
    @ViewInject(id = R.id.tv_apply_name)
    TextView tv_apply_name;
    @ViewInject(id = R.id.tv_time)
    TextView tv_time;
    @ViewInject(id = R.id.tv_class)
    TextView tv_class;
    @ViewInject(id = R.id.tv_plan_leader)
    TextView tv_plan_leader;
    @ViewInject(id = R.id.tv_reason)
    TextView tv_reason;
    @ViewInject(id = R.id.tv_replace_leader)
    TextView tv_replace_leader;
    @ViewInject(id = R.id.tv_shift_class_time)
    TextView tv_shift_class_time;
    @ViewInject(id = R.id.tv_shift_class_name)
    TextView tv_shift_class_name;
    @ViewInject(id = R.id.tv_state)
    TextView tv_state;
    @ViewInject(id = R.id.ll_shift_class)
    LinearLayout ll_shift_class;
    @ViewInject(id = R.id.tv_approval_name)
    TextView tv_approval_name;
    @ViewInject(id = R.id.et_opinion)
    EditText et_opinion;
    @ViewInject(id = R.id.tv_pass,needClick = true)
    TextView tv_pass;
    @ViewInject(id = R.id.tv_no_pass,needClick = true)
    TextView tv_no_pass;
    @ViewInject(id = R.id.sign)
    CommonSignWidget2 sign;
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_approval_department)
    TextView tv_approval_department;
    @ViewInject(id = R.id.ll_approve_button)
    LinearLayout ll_approve_button;

    /**
     * Application id from the Intent, or 0 when the extra is missing; it is sent to the presenter
     * as-is.
     */
    private int id;
    private LoadingDialog loadingDialog;
    private SwitchDetailPresenter presenter;
    /**
     * Loaded record; it stays null until onGetSuccess runs.
     */
    private SwitchDetailBean.ObjectBean bean;
    private SwitchApprovalResultAdapter resultAdapter;
    /**
     * Approval entry to act on; it is null before loading or when no entry has apprState 1, and
     * approval() then does nothing.
     */
    private SwitchApproveListBean approveListBean;
    //审批按钮是否显示，1显示，否则隐藏
    private int showApproval;
    private String mSignUrl;

    @Override
    protected void bindMvp() {
        presenter = new SwitchDetailPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("详情");
        id = getIntent().getIntExtra("id",0);
        showApproval = getIntent().getIntExtra("showApproval",0);

        loadingDialog = new LoadingDialog(this,-1,null);
        // Buttons are shown only when the caller passed showApproval 1; the signature widget and
        // opinion box are not affected.
        ll_approve_button.setVisibility(showApproval == 1 ? View.VISIBLE : View.GONE);

        tv_approval_name.setText(LoginUtil.getUserInfo().userName);
        getSign();

        RecyclerViewHelper.recycleviewAndScrollView(recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new SwitchApprovalResultAdapter();
        recycler_view.setAdapter(resultAdapter);

        getData();
    }

    private void getData() {
        // The dialog is dismissed by onGetSuccess or onGetError.
        loadingDialog.show();
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        presenter.getData(map);
    }

    /**
     * Starts from the signature URL stored under "psd", and a new upload replaces it. The loading
     * dialog opens when a sign file is produced and closes on the upload reply, success or not;
     * only a successful upload's fileUrl replaces mSignUrl.
     */
    private void getSign() {
        mSignUrl = SPUtil.getString("psd");
        sign.setWidgetConfig(new CommonSignWidget2.WidgetConfig(false, "签字",mSignUrl));
        sign.setOnCommonSignWidgetListener(new CommonSignWidget2.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String path) {
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean isSuccess, String fileUrl) {
                if (isSuccess && !TextUtils.isEmpty(fileUrl)) {
                    mSignUrl = fileUrl;
                }
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_pass:
                approval(2);
                break;
            case R.id.tv_no_pass:
                approval(3);
                break;
        }
    }

    private void approval(int type) {
        if (approveListBean == null) {
            return;
        }
        // These fields are written to the shared entry before the dialog opens, so cancelling
        // leaves them set; a later tap overwrites them.
        approveListBean.setApprState(type);
        approveListBean.setApprUserId(LoginUtil.getUserInfo().id);
        approveListBean.setApprOpinion(StringUtil.getTxt(et_opinion));
        approveListBean.setSign(mSignUrl);
        // The JSON is only logged; the presenter receives the object itself.
        String data = new Gson().toJson(approveListBean);
        DebugUtil.log("data=",data);

        String content = type == 2 ? "确定通过？" : "确定不通过？";
        CommonDialog dialog = new CommonDialog(this, "提示", content, "确定", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                // The loading dialog is closed by onApprovalSuccess or onApprovalError.
                loadingDialog.show();
                presenter.approval(approveListBean);
            }
        });
        dialog.show();
    }

    private void showView(){
        String stype = StringUtil.empty(bean.getStype());
        tv_class_type.setText(stype);
        // The shift-change section appears only when the type text is exactly "换班".
        ll_shift_class.setVisibility(TextUtils.equals("换班",stype) ? View.VISIBLE : View.GONE);

        tv_apply_name.setText(StringUtil.empty(bean.getCreateUserName()));
        tv_time.setText(StringUtil.empty(bean.getSdate()));
        tv_class.setText(StringUtil.empty(bean.getShift()));
        tv_plan_leader.setText(StringUtil.empty(bean.getPlanLeaderName()));
        tv_reason.setText(StringUtil.empty(bean.getReason()));
        tv_replace_leader.setText(StringUtil.empty(bean.getShiftLeaderName()));
        tv_shift_class_time.setText(StringUtil.empty(bean.getChangeDate()));
        tv_shift_class_name.setText(StringUtil.empty(bean.getChangeShift()));
        // State 0, 1 and -1 map to pending, passed and rejected; any other value leaves tv_state
        // unchanged.
        if(bean.getState() == 0){
            tv_state.setText("审批中");
        }else if(bean.getState() == 1){
            tv_state.setText("审批通过");
        }else if(bean.getState() == -1){
            tv_state.setText("审批不通过");
        }

        List<SwitchApproveListBean> list = new ArrayList<>();
        List<SwitchApproveListBean> approveList = bean.getApproveList();
        if(CollectionUtil.notEmpty(approveList)){
            for(int i = 0;i < approveList.size();i++){
                // Entries with apprState 1 are not listed as history. If several have it, the last
                // one becomes approveListBean and its node name is shown.
                if(approveList.get(i).getApprState() != 1){
                    list.add(approveList.get(i));
                }else {
                    approveListBean = approveList.get(i);
                    tv_approval_department.setText(approveList.get(i).getNodeName());
                }
            }
            // An empty history leaves the adapter's data untouched.
            if(CollectionUtil.notEmpty(list)){
                resultAdapter.setNewData(list);
            }
        }

    }

    @Override
    public void onGetSuccess(SwitchDetailBean.ObjectBean bean) {
        loadingDialog.dismiss();
        this.bean = bean;
        showView();
    }

    @Override
    public void onGetError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onApprovalSuccess(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        // Posts the named events so subscribers can react to the finished approval before this
        // screen closes.
        EventBus.getDefault().post(new MyEvent("switchApproval"));
        EventBus.getDefault().post(new MyEvent("getRed"));
        finish();
    }

    @Override
    public void onApprovalError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_switch_approval_detail;
    }
}
