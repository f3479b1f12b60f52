/*
 * Shows one weekly report, identified by the intent extra "id". Type 1 shows the report read-only;
 * otherwise its form is left editable to be filled in and submitted. initView reads the extras and
 * asks the presenter for the report. onGetDataSuccess stores the report in bean, which checkInfo
 * later fills with the five texts, the signature keys and the current user before confirming and
 * posting it. Each signature is drawn in BottomSignDialog and uploaded through QiNiuUploadUtil.
 * The returned key is added to list_sign, and addSignView redraws all signatures from that list. A
 * successful post sends "WeekInspectSubmit" on EventBus so the list screen reloads, then closes
 * this screen.
 */
package com.brarevex.ee.ui.activity.productQuality;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.ProductWeekInspectDetailView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.ProductWeekInspectTaskBean;
import com.brarevex.ee.presenter.ProductWeekInspectDetailPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.BottomSignDialog;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 新增周排查-详情
 */
public class ProductWeekInspectDetailActivity extends BaseActivity implements View.OnClickListener,ProductWeekInspectDetailView {

    @ViewInject(id = R.id.et_last_week)
    EditText et_last_week;
    @ViewInject(id = R.id.et_discover_problem)
    EditText et_discover_problem;
    @ViewInject(id = R.id.et_reason)
    EditText et_reason;
    @ViewInject(id = R.id.et_rectify_measure)
    EditText et_rectify_measure;
    @ViewInject(id = R.id.et_other)
    EditText et_other;
    @ViewInject(id = R.id.ll_sign)
    LinearLayout ll_sign;
    @ViewInject(id = R.id.tv_sign,needClick = true)
    TextView tv_sign;
    @ViewInject(id = R.id.scroll_view)
    NestedScrollView scroll_view;
    @ViewInject(id = R.id.tv_name)
    TextView tv_name;

    @ViewInject(id = R.id.ll_save_commit)
    LinearLayout ll_save_commit;
    @ViewInject(id = R.id.tv_cancel,needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_commit,needClick = true)
    TextView tv_commit;

    private LoginRecord.object userInfo;
    /**
     * Taken from the intent, 0 by default. A value of 1 makes showView lock the form, and only 0
     * shows the delete buttons on signatures.
     */
    private int type;
    private String name;
    /**
     * Report id sent as "weeklyReportId"; it is 0 when the extra is missing.
     */
    private int id;
    /**
     * Upload keys of the signature images, in display order. In read-only mode showView replaces
     * the list with the one parsed from the report.
     */
    private List<String> list_sign = new ArrayList<>();
    /**
     * Stays null until onGetDataSuccess, so checkInfo refuses to submit before the report has
     * loaded.
     */
    private ProductWeekInspectTaskBean bean;
    private ProductWeekInspectDetailPresenter presenter;
    private LoadingDialog loadingDialog;

    @Override
    public void setThemeAndLayoutId() {
        this.activity_theme = APP_THEME.WHITE_THEME;
        this.activity_layoutId = R.layout.activity_product_week_inspect_detail;
    }

    @Override
    protected void bindMvp() {
        presenter = new ProductWeekInspectDetailPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("排查报告");
        userInfo = LoginUtil.getUserInfo();
        // A single loading dialog is shared by the fetch, the upload and the post, and each result
        // callback dismisses it.
        loadingDialog=new LoadingDialog(this, -1, null);
        id=getIntent().getIntExtra("id",0);
        type=getIntent().getIntExtra("type",0);
        name=getIntent().getStringExtra("name");
        tv_name.setText(name);
        getData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:finish();break;
            case R.id.tv_sign:getSign();break;
            case R.id.tv_commit:checkInfo();break;
        }
    }

    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("weeklyReportId", id);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    /**
     * Checks the fields in screen order and stops at the first empty one with a toast. Only after
     * every check passes is bean changed. TextUtils.isEmpty lets whitespace-only text through.
     */
    private void checkInfo() {
        String lastWeek = et_last_week.getText().toString();
        if(TextUtils.isEmpty(lastWeek)){
            DebugUtil.toast("请填写上周回顾或未完成整改问题推进情况");return;
        }
        String discover = et_discover_problem.getText().toString();
        if(TextUtils.isEmpty(discover)){
            DebugUtil.toast("请填写发现的问题");return;
        }
        String reason = et_reason.getText().toString();
        if(TextUtils.isEmpty(reason)){
            DebugUtil.toast("请填写原因分析");return;
        }
        String rectify = et_rectify_measure.getText().toString();
        if(TextUtils.isEmpty(rectify)){
            DebugUtil.toast("请填写整改措施");return;
        }
        String other = et_other.getText().toString();
        if(TextUtils.isEmpty(other)){
            DebugUtil.toast("请填写其他情况");return;
        }
        if (CollectionUtil.isEmpty(list_sign)) {
            DebugUtil.toast("请签字");
            return;
        }
        // A null bean means the report fetch has not succeeded, so there is nothing to fill in and
        // post.
        if (bean == null) {
            DebugUtil.toast("网络异常~");
            return;
        }
        bean.setLastWeekContent(lastWeek);
        bean.setDiscoverProblem(discover);
        bean.setReason(reason);
        bean.setRectifyMeasures(rectify);
        bean.setOtherContent(other);
        // Signatures are stored as a JSON array string, for example ["k1","k2"] for two keys,
        // which is the form showView parses back.
        bean.setSign(new Gson().toJson(list_sign));
        bean.setResponsiblePerson(userInfo.userName);
        bean.setResponsiblePersonId(userInfo.id);
        DebugUtil.log(new Gson().toJson(bean));
        // The post is sent only when the user confirms this dialog.
        new CommonDialog(ProductWeekInspectDetailActivity.this, "提示",
                "是否提交?", "确定", "取消",
                () -> submitReport())
                .show();
    }

    private void submitReport() {
        loadingDialog.show();
        presenter.postData(bean);
    }

    private void getSign() {
        new BottomSignDialog.Builder(ProductWeekInspectDetailActivity.this)
                .setConfirmStr("确认签名").setOnDialogClickListener(
                file -> onSignSaved(file)
        ).build().show();
    }

    private void onSignSaved(File file) {
        loadingDialog.show();
        upLoadImg(file.getPath());
    }

    private void upLoadImg(String path) {
        // The key, info and result returned for the upload are passed on to onUploaded.
        QiNiuUploadUtil.upLoadImg(path, "hycg/", true,(key, info, res) -> onUploaded(key, info, res), null);
    }

    /**
     * First dismisses the dialog shown in onSignSaved. A failed upload (empty key, null info or a
     * non-OK info) leaves list_sign unchanged.
     */
    private void onUploaded(String key, ResponseInfo info, JSONObject res) {
        loadingDialog.dismiss();
        if (TextUtils.isEmpty(key) || info == null || !info.isOK()) {
            DebugUtil.toast("网络异常~");
            return;
        }
        list_sign.add(key);
        addSignView();
        // The scroll is posted after a short delay so it runs after the newly added signature
        // views have been laid out.
        scroll_view.postDelayed(() -> scrollToBottom(), 100);
    }

    private void scrollToBottom() {
        scroll_view.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Rebuilds every row from list_sign each time, so the index captured by each delete listener
     * always matches the current list.
     */
    private void addSignView() {
        ll_sign.removeAllViews();
        for (int i = 0; i < list_sign.size(); i++) {
            View view = LayoutInflater.from(ProductWeekInspectDetailActivity.this).inflate(R.layout.aqcs_sign_layout, null);
            CustomShapeImageView iv_signature_edu = (CustomShapeImageView) view.findViewById(R.id.iv_signature_edu);
            ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
            GlideUtil.loadPic(ProductWeekInspectDetailActivity.this, list_sign.get(i), R.drawable.ic_default_image, iv_signature_edu);
            iv_delete.setVisibility(type==0?View.VISIBLE:View.GONE);
            // A final copy of i, because the lambda cannot capture the loop variable.
            final int position = i;
            iv_delete.setOnClickListener(v -> removeSign(position, v));
            ll_sign.addView(view);
        }
    }

    /**
     * The rows after the removed one shift down. For example, removing index 0 of three makes the
     * former index 1 the new index 0, and the full redraw rebinds the listeners to match.
     */
    private void removeSign(int position, View v) {
        list_sign.remove(position);
        addSignView();
    }

    @Override
    public void onGetDataSuccess(ProductWeekInspectTaskBean bean) {
        loadingDialog.dismiss();
        this.bean=bean;
        showView();
    }

    private void showView() {
        // Only type 1 touches the views here. For any other type the fetched texts are not shown,
        // and the fields start empty and editable.
        if(type==1) {
            et_last_week.setEnabled(false);
            et_discover_problem.setEnabled(false);
            et_reason.setEnabled(false);
            et_rectify_measure.setEnabled(false);
            et_other.setEnabled(false);
            tv_sign.setVisibility(View.GONE);
            ll_save_commit.setVisibility(View.GONE);
            et_last_week.setText(StringUtil.empty(bean.getLastWeekContent()));
            et_discover_problem.setText(StringUtil.empty(bean.getDiscoverProblem()));
            et_reason.setText(StringUtil.empty(bean.getReason()));
            et_rectify_measure.setText(StringUtil.empty(bean.getRectifyMeasures()));
            et_other.setText(StringUtil.empty(bean.getOtherContent()));
            String sign = StringUtil.empty(bean.getSign());
            // The parsed list replaces list_sign. The notEmpty check skips drawing when the parse
            // yields an empty or absent list.
            list_sign = GsonUtil.getGson().fromJson(sign, new TypeToken<List<String>>() {
            }.getType());
            if (CollectionUtil.notEmpty(list_sign)) {
                addSignView();
            }
        }
    }

    @Override
    public void onGetDataError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onPostSuccess(String info) {
        // The event is posted before finish so the list screen reloads its data.
        EventBus.getDefault().post(new MyEvent("WeekInspectSubmit"));
        loadingDialog.dismiss();
        DebugUtil.toast(info);
        finish();
    }

    @Override
    public void onPostError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }
}
