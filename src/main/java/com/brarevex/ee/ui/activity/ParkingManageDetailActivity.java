/*
 * Shows one record fetched by the id passed in the intent and, for type 2, lets the current
 * approver pass or reject it. initView reads the extras and starts getData. onGetSuccess stores
 * the bean, and showView fills the labels, inflates one row per past approval and picks the first
 * current approver as approveBean. submitApproval checks the opinion, signature and approver,
 * fills approveBean and asks for confirmation; submit then sends it, and onSubmitSuccess returns
 * RESULT_OK so the list screen reloads. loadingDialog is shared: getData, submit and the signature
 * upload show it, and the matching callbacks dismiss it.
 */
package com.brarevex.ee.ui.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.ParkingManageDetailView;
import com.brarevex.ee.modle.bean.ParkingManageApproveListBean;
import com.brarevex.ee.modle.bean.ParkingManageItemBean;
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.presenter.ParkingManageDetailPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.widget.CommonSignWidget2;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.SDAdaptiveTextView;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParkingManageDetailActivity extends BaseActivity implements View.OnClickListener, ParkingManageDetailView {

    @ViewInject(id = R.id.tv_base, needClick = true)
    TextView tv_base;
    @ViewInject(id = R.id.tv_approve, needClick = true)
    TextView tv_approve;
    @ViewInject(id = R.id.ll_base)
    LinearLayout ll_base;
    @ViewInject(id = R.id.ll_approve)
    LinearLayout ll_approve;
    // 审批信息查看筐
    @ViewInject(id = R.id.ll_approve_view)
    LinearLayout ll_approve_view;
    // 审批按钮筐
    @ViewInject(id = R.id.ll_approve_button)
    LinearLayout ll_approve_button;
    //审批的意见 和 签字
    @ViewInject(id = R.id.et_opinion)
    EditText et_opinion;
    @ViewInject(id = R.id.sign)
    CommonSignWidget2 sign;

    private LoadingDialog loadingDialog;
    private ParkingManageDetailPresenter presenter;

    /**
     * Collapse state of the two sections, where true means expanded; onClick uses the old value
     * and then flips it.
     */
    private boolean mBaseIsOpen = true;
    private boolean mApproveIsOpen = true;

    private int id;
    /**
     * Copied from the list screen's tab. Only 2 shows the opinion, signature and pass/reject
     * controls.
     */
    private int type = 0; // 1 进行中  2 我审批

    @ViewInject(id = R.id.tv_time)
    TextView tv_time;
    @ViewInject(id = R.id.tv_plan_name)
    TextView tv_plan_name;
    @ViewInject(id = R.id.tv_annex, needClick = true)
    SDAdaptiveTextView tv_annex;
    @ViewInject(id = R.id.tv_device_name)
    TextView tv_device_name;
    @ViewInject(id = R.id.tv_approve_name)
    TextView tv_approve_name;
    @ViewInject(id = R.id.tv_state)
    TextView tv_state;

    @ViewInject(id = R.id.ll_approve_record)
    LinearLayout ll_approve_record;

    @ViewInject(id = R.id.tv_pass, needClick = true)
    TextView tv_pass;
    @ViewInject(id = R.id.tv_no_pass, needClick = true)
    TextView tv_no_pass;
    private String mSignUrl; // 签字

    /**
     * Starts as an empty instance so an attachment tap before the response arrives reads a
     * non-null bean.
     */
    private ParkingManageItemBean bean = new ParkingManageItemBean();

    /**
     * Both lists are replaced by the lists from the loaded bean in showView.
     */
    private List<ParkingManageApproveListBean> list_AlreadyApproveList = new ArrayList<>(); // 已审批记录
    private List<ParkingManageApproveListBean> list_CurrentApproveList = new ArrayList<>(); // 当前审批人

    // 需要发给服务器的 审批人信息
    private ParkingManageApproveListBean approveBean;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_parking_manage_detail;
    }

    /**
     * 提交
     */
    private void submit(){
        loadingDialog.show();
        presenter.submit(approveBean);
    }

    /**
     * When the list is not empty, old rows are removed and one layout_parking_approve row is
     * inflated per entry, showing name, result, opinion, time and signature image. An empty list
     * leaves the rows already shown in place.
     */
    private void getApproveData(){
        if (CollectionUtil.notEmpty(list_AlreadyApproveList)){
            ll_approve_record.removeAllViews();
            for (int i = 0 ; i < list_AlreadyApproveList.size() ; i++){
                ParkingManageApproveListBean item = list_AlreadyApproveList.get(i);
                View view = LayoutInflater.from(this).inflate(R.layout.layout_parking_approve,null);
                TextView tv_name = view.findViewById(R.id.tv_name);
                TextView tv_result = view.findViewById(R.id.tv_result);
                TextView tv_opinion = view.findViewById(R.id.tv_opinion);
                TextView tv_time = view.findViewById(R.id.tv_time);
                CustomShapeImageView iv_signature = view.findViewById(R.id.iv_signature);

                tv_name.setText(StringUtil.empty(item.getApprUserName()));
                tv_result.setText(StringUtil.empty(item.getApprResultStr()));
                tv_opinion.setText(StringUtil.empty(item.getMessage()));
                tv_time.setText(StringUtil.empty(item.getApprTime()));
                GlideUtil.loadPic(this,item.getSigner(),-1,iv_signature);

                ll_approve_record.addView(view);
            }
        }
    }

    private void getData(){
        loadingDialog.show();
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        presenter.getData(map);
    }

    /**
     * Seeds the signature from the saved "psd" preference, so a stored signature is shown and
     * accepted without drawing again. A new drawing shows loadingDialog until its upload callback
     * dismisses it.
     */
    private void getSign() {
        mSignUrl = SPUtil.getString("psd");
        sign.setWidgetConfig(new CommonSignWidget2.WidgetConfig(false,"签字",mSignUrl));
        sign.setOnCommonSignWidgetListener(new CommonSignWidget2.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String filePath) {
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean success, String url) {
                // Stores the url of a successful upload and closes the dialog opened in
                // onOriginalSignFile.
                if (success && !TextUtils.isEmpty(url)) {
                    mSignUrl = url;
                }
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Fills the read-only section from bean, then rebuilds the approval records and chooses the
     * approver to submit as.
     */
    private void showView(){
        tv_time.setText(StringUtil.empty(bean.getItime()));
        tv_plan_name.setText(StringUtil.empty(bean.getPlanName()));

        String path = StringUtil.empty(bean.getPlanAttr());
        tv_annex.setText(path);

        // post queues setAdaptiveText on the view's message queue, so it runs after the pending
        // layout and the text is fitted once the view has a size.
        tv_annex.post(new Runnable() {
            @Override
            public void run() {
                tv_annex.setAdaptiveText(path);
            }
        });

        tv_device_name.setText(StringUtil.empty(bean.getUnit()));
        tv_approve_name.setText(StringUtil.empty(bean.getApprUserNames()));
        tv_state.setText(StringUtil.empty(bean.getStatusStr()));
        // Status 1 is shown in green and any other status in red.
        if (bean.getStatus() == 1){
            tv_state.setTextColor(getResources().getColor(R.color.cl_green));
        }else{
            tv_state.setTextColor(getResources().getColor(R.color.cl_red));
        }
        list_AlreadyApproveList = bean.getCarAlreadyApproveList();
        getApproveData();

        list_CurrentApproveList = bean.getCarCurrentApproveList();
        // Only the first current approver is used. With no current approver, approveBean keeps its
        // previous value (null at first) and submitApproval does nothing.
        if(CollectionUtil.notEmpty(list_CurrentApproveList)){
            approveBean = list_CurrentApproveList.get(0);
        }
    }

    @Override
    protected void bindMvp() {
        super.bindMvp();
        // presenter is created here and must exist before initView calls getData.
        presenter = new ParkingManageDetailPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("开停车审批");
        // A missing id extra reads as 0, which is still sent in the request.
        id = getIntent().getIntExtra("id",0);
        type = getIntent().getIntExtra("type",0);
        loadingDialog = new LoadingDialog(this, -1, null);
        // Approval controls appear only for type 2. Any other type, including a missing extra read
        // as 0, sees the record read-only.
        if(type == 2){
            ll_approve_view.setVisibility(View.VISIBLE);
            ll_approve_button.setVisibility(View.VISIBLE);
        }else{
            ll_approve_view.setVisibility(View.GONE);
            ll_approve_button.setVisibility(View.GONE);
        }

        getData();
        getSign();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_base:
                // The header stays selected while its section is collapsed. Example: the first tap
                // hides ll_base, selects tv_base and sets mBaseIsOpen to false.
                ll_base.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
                tv_base.setSelected(mBaseIsOpen);
                mBaseIsOpen = !mBaseIsOpen;
                break;
            case R.id.tv_approve:
                ll_approve.setVisibility(mApproveIsOpen ? View.GONE : View.VISIBLE);
                tv_approve.setSelected(mApproveIsOpen);
                mApproveIsOpen = !mApproveIsOpen;
                break;
            // The number becomes approveBean.apprResult; 1 is the pass button and 2 the reject
            // button, which also requires an opinion.
            case R.id.tv_pass:
                submitApproval(1);
                break;
            case R.id.tv_no_pass:
                submitApproval(2);
                break;
            case R.id.tv_annex:
                // Opens the attachment viewer only when the record has a non-empty attachment
                // path.
                if(!TextUtils.isEmpty(StringUtil.empty(bean.getPlanAttr()))){
                    PdfDisplayActivity.start(this,new PdfDisplayBean(3,bean.getPlanAttr()));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetError(String message) {
        loadingDialog.dismiss();
        DebugUtil.toast(message);
    }

    @Override
    public void onGetSuccess(ParkingManageItemBean bean) {
        // Stored in the field before showView because showView and later clicks read the field,
        // not the parameter.
        this.bean = bean;
        showView();
        loadingDialog.dismiss();
    }

    @Override
    public void onSubmitSuccess(String message) {
        loadingDialog.dismiss();
        DebugUtil.toast(message);
        // RESULT_OK makes the list screen, which started this screen with request 10000, reload
        // its data.
        setResult(Activity.RESULT_OK);
        finish();
    }

    //提交审批
    public void submitApproval(int apprResult) {
        // Checks run in order and stop at the first failure: a rejection (2) with an empty
        // opinion, then a missing signature, then no current approver, which returns without a
        // message. Example: tapping reject with an empty opinion shows a toast and writes nothing.
        if(apprResult == 2 && et_opinion.getText().toString().equals("")){
            DebugUtil.toastTest("请填写意见");
            return;
        }
        // mSignUrl starts from the saved "psd" preference and is replaced by a successful upload's
        // result, so a previously saved signature counts as signed.
        if (TextUtils.isEmpty(mSignUrl)) {
            DebugUtil.toastTest("请签字");
            return;
        }
        if (approveBean == null) {
            return;
        }
        // These fields are written into the shared approveBean only after every check has passed.
        approveBean.apprResult = apprResult;
        approveBean.signer = mSignUrl;
        approveBean.message = et_opinion.getText().toString();
        DebugUtil.log(new Gson().toJson(approveBean));
        String msg;
        if(apprResult == 1){
            msg="是否确认通过?";
        }else{
            msg="是否确认不通过?";
        }
        // submit runs only when the user confirms. Cancelling sends nothing but leaves the values
        // written above in approveBean.
        new CommonDialog(this, "提示", msg, "确定","取消", this::submit).show();
    }
}
