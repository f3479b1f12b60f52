/*
 * Collects the signatures for a stakeholder form and submits them. Executor signatures are kept in
 * list_sign. Contractor entries, each a number plus a signature, are kept in list_cbs_sign. Both
 * lists are drawn into their LinearLayouts by rebuilding every row from the list. A signature
 * drawn in BottomSignDialog is uploaded, and onUploadResult routes the returned key by signType,
 * plus cbsSignIndex for contractors. Typed contractor numbers live only in the EditTexts until
 * getCbsSignData copies them into the beans, so it runs before any rebuild, removal or submit.
 * Submit validates both lists, serializes them to JSON and sends them through the presenter after
 * the user confirms.
 */
package com.brarevex.ee.ui.activity.yingDe;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.yingDe.SubmitStakeholderView;
import com.brarevex.ee.modle.bean.yingDe.AddCbsSignViewBean;
import com.brarevex.ee.modle.bean.yingDe.StakeholderBean;
import com.brarevex.ee.presenter.jobLicense.SubmitStakeholderPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.BottomSignDialog;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 相关方填写
 */
public class StakeholderActivity extends BaseActivity implements View.OnClickListener, SubmitStakeholderView {
    @ViewInject(id = R.id.ll_sign)
    LinearLayout ll_sign;
    @ViewInject(id = R.id.tv_add_sign, needClick = true)
    TextView tv_add_sign;

    @ViewInject(id = R.id.ll_cbs_sign)
    LinearLayout ll_cbs_sign;
    @ViewInject(id = R.id.tv_add_cbs_sign, needClick = true)
    TextView tv_add_cbs_sign;

    @ViewInject(id = R.id.tv_submit, needClick = true)
    TextView tv_submit;
    @ViewInject(id = R.id.scroll_view)
    NestedScrollView scroll_view;
    /**
     * Record id read from the launching Intent's "id" extra; it is 0 when the extra is missing and
     * is sent with the submit params.
     */
    private int id;
    private LoadingDialog loadingDialog;
    private SubmitStakeholderPresenter presenter;
    /**
     * Decides where the next upload result goes: 1 appends to list_sign, and any other value
     * (editCbsSign sets 2) fills the contractor row at cbsSignIndex.
     */
    private int signType;
    /**
     * Upload keys of the executor signatures, in the order they were added; each key is also the
     * image source for its row.
     */
    private List<String> list_sign = new ArrayList<>();

    /**
     * Contractor rows; view child i of ll_cbs_sign matches element i because the layout is rebuilt
     * from this list after each change.
     */
    private List<AddCbsSignViewBean> list_cbs_sign = new ArrayList<>();
    /**
     * Row that editCbsSign opened the signature pad for, read when that upload completes.
     */
    private int cbsSignIndex;

    @Override
    protected void bindMvp() {
        presenter = new SubmitStakeholderPresenter(this);
    }

    /**
     * Clears and re-inflates every contractor row from list_cbs_sign, filling in the number and
     * loading the signature image. Each click listener captures its loop index, which lines up
     * with the list because every insert or remove is followed by another full rebuild.
     */
    private void addCbsSignView() {
        ll_cbs_sign.removeAllViews();
        for (int i = 0; i < list_cbs_sign.size(); i++) {
            final View view = LayoutInflater.from(this).inflate(R.layout.layout_cbs_sign, null);
            EditText et_number = (EditText) view.findViewById(R.id.et_number);
            TextView common_sign_txt = (TextView) view.findViewById(R.id.common_sign_txt);
            CustomShapeImageView common_sign_csi = (CustomShapeImageView) view.findViewById(R.id.common_sign_csi);
            ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
            et_number.setText(list_cbs_sign.get(i).getNum());
            GlideUtil.loadPic(StakeholderActivity.this, list_cbs_sign.get(i).getSign(), -1, common_sign_csi);
            final int index = i;
            common_sign_txt.setOnClickListener(v -> editCbsSign(index, v));
            iv_delete.setOnClickListener(v -> deleteCbsSign(index, v));
            ll_cbs_sign.addView(view);
        }
    }

    @Override
    public void initView() {
        setTitleStr("相关方填写");
        id = getIntent().getIntExtra("id", 0);
        loadingDialog = new LoadingDialog(this, -1, null);
    }

    /**
     * Submission needs at least one executor signature. An empty contractor list passes, but each
     * contractor row present needs both a number and a signature key. Typed numbers are pulled in
     * first so the check sees the current text. Example: with two rows where the second has no
     * signature, the loop stops at i = 1 with a toast.
     */
    private void checkInfo() {
        if (CollectionUtil.isEmpty(list_sign)) {
            DebugUtil.toast("请先签字");
            return;
        }
        getCbsSignData();
        for (int i = 0; i < list_cbs_sign.size(); i++) {
            if (TextUtils.isEmpty(list_cbs_sign.get(i).getNum()) || TextUtils.isEmpty(list_cbs_sign.get(i).getSign())) {
                DebugUtil.toast("请填完承包商签字");
                return;
            }
        }
        // The two lists become the executor and contractor fields, and the whole bean is sent as
        // one JSON string under "stakeholder" next to the record id.
        StakeholderBean stakeholderBean = new StakeholderBean();
        stakeholderBean.executor = list_sign;
        stakeholderBean.contractor = list_cbs_sign;
        Gson gson = new Gson();
        String stakeholder = gson.toJson(stakeholderBean);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        paramsMap.put("stakeholder", stakeholder);
        DebugUtil.gsonString(paramsMap);
        // Nothing is sent until the user confirms in this dialog.
        CommonDialog dialog = new CommonDialog(StakeholderActivity.this, "提示", "是否提交？", "确定", "取消", () -> submitStakeholder(paramsMap));
        dialog.show();

    }

    /**
     * Same as uploadSignFile; the destination comes from the signType and cbsSignIndex that
     * editCbsSign set, not from this method.
     */
    private void uploadCbsSignFile(File file) {
        loadingDialog.show();
        upLoadImg(file.getPath());
    }

    /**
     * Copies each row's EditText text into the bean at the same index, so numbers survive the next
     * rebuild and reach the submit payload; with no rows it does nothing.
     */
    private void getCbsSignData() {
        if (ll_cbs_sign.getChildCount() > 0) {
            for (int i = 0; i < ll_cbs_sign.getChildCount(); i++) {
                View child = ll_cbs_sign.getChildAt(i);
                EditText et_number = child.findViewById(R.id.et_number);
                list_cbs_sign.get(i).setNum(et_number.getText().toString());
            }
            DebugUtil.log("data=", new Gson().toJson(list_cbs_sign));
        }
    }

    /**
     * Saves typed numbers before opening the dialog, because the upload result rebuilds all rows,
     * then records which row the signature belongs to.
     */
    private void editCbsSign(int index, View view) {
        getCbsSignData();
        cbsSignIndex = index;
        signType = 2;
        BottomSignDialog signDialog = new BottomSignDialog.Builder(this)
                .setConfirmStr("确认签名")
                .setOnDialogClickListener(file -> {
                    uploadCbsSignFile(file);
                })
                .build();
        signDialog.show();
    }

    /**
     * Numbers are saved first so the remaining rows keep their text after the removal and rebuild.
     */
    private void deleteCbsSign(int index, View view) {
        getCbsSignData();
        list_cbs_sign.remove(index);
        addCbsSignView();
    }

    /**
     * The loading dialog shown here is dismissed by onSubmitSuccess or onSubmitError.
     */
    private void submitStakeholder(Map<String, Object> paramsMap) {
        loadingDialog.show();
        presenter.submitData(paramsMap);
    }

    private void uploadSignFile(File file) {
        loadingDialog.show();
        upLoadImg(file.getPath());
    }

    private void scrollToBottom() {
        scroll_view.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Removes by the index captured at build time, then rebuilds so the captured indices of the
     * other rows shift to match.
     */
    private void deleteSign(int index, View view) {
        list_sign.remove(index);
        showSign();
    }

    /**
     * Rebuilds the executor signature rows from list_sign, loading each key with a default
     * placeholder image.
     */
    private void showSign() {
        ll_sign.removeAllViews();
        for (int i = 0; i < list_sign.size(); i++) {
            final View result = LayoutInflater.from(this).inflate(R.layout.aqcs_sign_layout, null);
            CustomShapeImageView common_sign_csi = result.findViewById(R.id.iv_signature_edu);
            ImageView iv_delete = result.findViewById(R.id.iv_delete);
            GlideUtil.loadPic(StakeholderActivity.this, list_sign.get(i), R.drawable.ic_default_image, common_sign_csi);
            final int index = i;
            iv_delete.setOnClickListener(v -> deleteSign(index, v));
            ll_sign.addView(result);
        }
    }

    /**
     * Runs when an upload finishes. A missing key, missing info or non-OK response shows a network
     * error toast and leaves both lists unchanged. Otherwise the key is appended to list_sign or
     * stored in the chosen contractor row, and that section is redrawn.
     */
    private void onUploadResult(String key, ResponseInfo info, JSONObject response) {
        loadingDialog.dismiss();
        if (TextUtils.isEmpty(key) || info == null || !info.isOK()) {
            DebugUtil.toast("网络异常~");
            return;
        }
        if (signType == 1) {
            list_sign.add(key);
            showSign();
        } else {
            list_cbs_sign.get(cbsSignIndex).setSign(key);
            addCbsSignView();
        }
    }

    /**
     * Uploads the image file under the "hycg/" prefix and hands the result to onUploadResult.
     */
    private void upLoadImg(String path) {
        QiNiuUploadUtil.upLoadImg(path, "hycg/", true, (key, info, response) -> onUploadResult(key, info, response), null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Saves typed numbers, appends an empty row and rebuilds; the scroll is posted 100 ms
            // later so the new row is laid out before the view scrolls to it.
            case R.id.tv_add_cbs_sign:
                getCbsSignData();
                list_cbs_sign.add(new AddCbsSignViewBean("", ""));
                addCbsSignView();
                scroll_view.postDelayed(() -> scrollToBottom(), 100);
                break;
            case R.id.tv_add_sign:
                // Marks the coming upload as an executor signature before the pad opens.
                signType = 1;
                BottomSignDialog signDialog = new BottomSignDialog.Builder(this)
                        .setConfirmStr("确认签名")
                        .setOnDialogClickListener(file -> {
                            uploadSignFile(file);
                        })
                        .build();
                signDialog.show();
                break;
            case R.id.tv_submit:
                checkInfo();
                break;
        }

    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_stakeholder;
    }

    @Override
    public void onSubmitError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    /**
     * Returns RESULT_OK to the caller and closes the screen.
     */
    @Override
    public void onSubmitSuccess(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        setResult(RESULT_OK);
        finish();

    }
}
