/*
 * Shows one into-well application, fetched by its id, and lets the current user pass or reject it
 * when the caller passes showApproval 1. initView reads the intent extras, sets up the signature
 * widget and the result list, then calls getData. The result arrives in onGetSuccess, which stores
 * it in bean and calls showView to fill the screen. showView also picks the approval node whose
 * state is 1 as approveListBean. approval fills that node with a state, the user, the opinion and
 * the signature, and sends it through the presenter after a confirm dialog. A successful approval
 * posts two EventBus events and closes the screen.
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
import com.brarevex.ee.iview.IntoWellDetailView;
import com.brarevex.ee.modle.bean.ApproveListBean;
import com.brarevex.ee.modle.bean.IntoWellDetailBean;
import com.brarevex.ee.presenter.IntoWellDetailPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.IntoWellApprovalResultAdapter;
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
 * 入井审批详情
 */
public class IntoWellApprovalDetailActivity extends BaseActivity
        implements View.OnClickListener, IntoWellDetailView {

    @ViewInject(id = R.id.tv_apply_name) TextView tv_apply_name;
    @ViewInject(id = R.id.tv_enterprise_name) TextView tv_enterprise_name;
    @ViewInject(id = R.id.tv_user_name) TextView tv_user_name;
    @ViewInject(id = R.id.tv_people_count) TextView tv_people_count;
    @ViewInject(id = R.id.tv_enter_time) TextView tv_enter_time;
    @ViewInject(id = R.id.tv_department) TextView tv_department;
    @ViewInject(id = R.id.tv_accompany) TextView tv_accompany;
    @ViewInject(id = R.id.tv_enter_reason) TextView tv_enter_reason;
    @ViewInject(id = R.id.tv_state) TextView tv_state;
    @ViewInject(id = R.id.recycler_view) RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_no_pass, needClick = true) TextView tv_no_pass;
    @ViewInject(id = R.id.tv_pass, needClick = true) TextView tv_pass;
    @ViewInject(id = R.id.et_opinion) EditText et_opinion;
    @ViewInject(id = R.id.ll_approve_button) LinearLayout ll_approve_button;
    @ViewInject(id = R.id.sign) CommonSignWidget2 sign;
    @ViewInject(id = R.id.tv_approval_department) TextView tv_approval_department;
    @ViewInject(id = R.id.tv_approval_name) TextView tv_approval_name;

    /**
     * Record id from the "id" extra, 0 when the extra is absent; it is the only parameter getData
     * sends.
     */
    private int id;
    /**
     * Only the value 1 shows the pass and reject buttons; any other value, including the default
     * 0, hides them.
     */
    private int showApproval;
    private LoadingDialog loadingDialog;
    /**
     * Signature path that approval sends. It starts as the value stored under "psd" and is
     * replaced only after a successful upload.
     */
    private String mSignUrl;
    /**
     * Node the current user acts on. It stays null until showView finds a node with state 1, and
     * approval returns without doing anything while it is null.
     */
    private ApproveListBean approveListBean;
    private IntoWellApprovalResultAdapter resultAdapter;
    /**
     * Detail from the presenter. showView reads it without a null check, so it must be assigned
     * first, as onGetSuccess does.
     */
    private IntoWellDetailBean.ObjectBean bean;
    private IntoWellDetailPresenter presenter;

    @Override
    protected void bindMvp() {
        presenter = new IntoWellDetailPresenter(this);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_into_well_approval_detail;
    }

    @Override
    public void initView() {
        setTitleStr("详情");
        id = getIntent().getIntExtra("id", 0);
        showApproval = getIntent().getIntExtra("showApproval", 0);

        loadingDialog = new LoadingDialog(this, -1, null);

        // The buttons are hidden rather than disabled, so a read-only view cannot reach approval
        // at all.
        ll_approve_button.setVisibility(showApproval == 1 ? View.VISIBLE : View.GONE);
        tv_approval_name.setText(LoginUtil.getUserInfo().userName);

        // getSign uses loadingDialog, so it must run after the dialog is created above.
        getSign();
        RecyclerViewHelper.recycleviewAndScrollView(recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new IntoWellApprovalResultAdapter();
        recycler_view.setAdapter(resultAdapter);

        getData();
    }

    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        presenter.getData(map);
    }

    private void getSign() {
        mSignUrl = SPUtil.getString("psd");
        // The widget is given the stored path so that a signature saved earlier can be shown and
        // reused.
        sign.setWidgetConfig(new CommonSignWidget2.WidgetConfig(false, "签字", mSignUrl));
        sign.setOnCommonSignWidgetListener(new CommonSignWidget2.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String originalSignFilePath) {
                // The dialog shown here is dismissed in onUploadSignReturn, whether the upload
                // succeeded or failed.
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean success, String localSignFilePath) {
                // Only a successful upload's path replaces the stored signature.
                if (success && !TextUtils.isEmpty(localSignFilePath)) {
                    mSignUrl = localSignFilePath;
                }
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_no_pass:
                // Rejection sends 3 and approval sends 2; the value ends up in the node's
                // apprState.
                approval(3);
                break;
            case R.id.tv_pass:
                approval(2);
                break;
        }
    }

    private void approval(int state) {
        if (approveListBean == null) {
            return;
        }
        // These fields are written onto the node before the confirm dialog, so a cancelled dialog
        // still leaves them set; the next button press overwrites them.
        approveListBean.setApprState(state);
        approveListBean.setApprUserId(LoginUtil.getUserInfo().id);
        approveListBean.setApprOpinion(StringUtil.getTxt(et_opinion));
        approveListBean.setSign(mSignUrl);

        DebugUtil.log("data=", new Gson().toJson(approveListBean));
        String msg = state == 2 ? "确定通过？" : "确定不通过？";
        CommonDialog commonDialog = new CommonDialog(this, "提示", msg, "确定", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                // The request is sent only after the user confirms; onApprovalSuccess or
                // onApprovalError then dismisses the loading dialog.
                presenter.approval(approveListBean);
            }
        });
        commonDialog.show();
    }

    private void showView() {
        tv_apply_name.setText(StringUtil.empty(bean.getCreateUserName()));
        tv_enterprise_name.setText(StringUtil.empty(bean.getDeptName()));
        tv_user_name.setText(StringUtil.empty(bean.getUserName()));
        // Appending "" turns the count into text before it is shown.
        tv_people_count.setText(bean.getPersonNum() + "");
        tv_enter_time.setText(StringUtil.empty(bean.getEnterTime()));
        String endTime = StringUtil.empty(bean.getEnterEndTime());
        // Without an end time only the start is shown. With one the text reads "start至end"; for
        // example, "08:00" and "12:00" give "08:00至12:00".
        if (TextUtils.isEmpty(endTime)) {
            tv_enter_time.setText(StringUtil.empty(bean.getEnterTime()));
        } else {
            tv_enter_time.setText(StringUtil.empty(bean.getEnterTime()) + "至" + endTime);
        }

        tv_department.setText(StringUtil.empty(bean.getRecepDeptName()));
        tv_accompany.setText(StringUtil.empty(bean.getAccompany()));
        tv_enter_reason.setText(StringUtil.empty(bean.getReason()));
        // Only states 0, 1 and -1 get a label; any other value leaves tv_state with whatever text
        // it already has.
        if (bean.getState() == 0) {
            tv_state.setText("审批中");
        } else  if (bean.getState() == 1) {
            tv_state.setText("审批通过");
        } else if (bean.getState() == -1) {
            tv_state.setText("审批不通过");
        }

        List<ApproveListBean> approve = new ArrayList<>();
        List<ApproveListBean> approveList = bean.getApproveList();
        // Nodes with apprState 1 count as the pending step. If several match, the last one becomes
        // approveListBean and names the approval department. Every other node goes into the result
        // list.
        if (CollectionUtil.notEmpty(approveList)) {
            for (int i = 0; i < approveList.size(); i++) {
                ApproveListBean item = approveList.get(i);
                if (item.getApprState() == 1) {
                    approveListBean = approveList.get(i);
                    tv_approval_department.setText(approveList.get(i).getNodeName());
                } else {
                    approve.add(item);
                }
            }
            // When no node is left, setNewData is not called, so the result list keeps its earlier
            // contents.
            if (CollectionUtil.notEmpty(approve)) {
                resultAdapter.setNewData(approve);
            }
        }
    }

    @Override
    public void onApprovalSuccess(String info) {
        loadingDialog.dismiss();
        DebugUtil.toast(info);
        // Both events are posted before finish so that screens listening on EventBus can react to
        // the finished approval.
        EventBus.getDefault().post(new MyEvent("intoWellApproval"));
        EventBus.getDefault().post(new MyEvent("getRed"));
        finish();
    }

    @Override
    public void onApprovalError(String errorMsg) {
        loadingDialog.dismiss();
        DebugUtil.toast(errorMsg);
    }

    @Override
    public void onGetSuccess(IntoWellDetailBean.ObjectBean bean) {
        // The dialog opened in getData is closed here before the view is filled.
        loadingDialog.dismiss();
        this.bean = bean;
        showView();
    }

    @Override
    public void onGetError(String errorMsg) {
        // On failure bean stays null and showView is not called, so the fields keep their layout
        // text.
        loadingDialog.dismiss();
        DebugUtil.toast(errorMsg);
    }
}
