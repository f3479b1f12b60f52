/*
 * Collects one or more handwritten signatures for a job ticket and submits them in one request.
 * Each signature drawn in BottomSignDialog is uploaded through QiNiuUploadUtil. The key that comes
 * back is appended to list_sign, and showSign rebuilds the thumbnail rows from that list. Submit
 * needs at least one key and asks for confirmation. It then sends type, applyId and the keys as a
 * JSON array string through HttpUtil, and a response code of 1 broadcasts a refresh event and
 * closes the screen.
 */
package com.brarevex.ee.ui.activity.ticket.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.BottomSignDialog;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.SingleObserver;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class JobTicketAddSignActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(id = R.id.ll_sign)
    LinearLayout ll_sign;
    @ViewInject(id = R.id.tv_submit, needClick = true)
    TextView tv_submit;
    @ViewInject(id = R.id.tv_add_sign, needClick = true)
    TextView tv_add_sign;
    @ViewInject(id = R.id.tv_sign_title)
    TextView tv_sign_title;
    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;
    private LoadingDialog loadingDialog;
    /**
     * Upload keys of accepted signatures, in the order they were added; the rows in ll_sign mirror
     * this list by index.
     */
    private List<String> list_sign = new ArrayList<>();
    private int type; // type=4 现场教育; 其他为现场交底
    private int applyId;

    @Override
    public void initView() {
        // Both extras default to 0 when absent; type only picks the titles here and is sent
        // unchanged in submitData.
        type = getIntent().getIntExtra("type", 0);
        applyId = getIntent().getIntExtra("applyId", 0);
        setTitleStr(type == 4 ? "现场教育" : "现场交底");
        tv_sign_title.setText(type == 4 ? "受训人签字" : "接收交底人签字");
        loadingDialog = new LoadingDialog(this, -1, null);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_sign:
                // Only the drawn file is passed on; list_sign changes later, once the upload
                // callback confirms success.
                new BottomSignDialog.Builder(this).setConfirmStr("确认签名").setOnDialogClickListener(file -> {
                    uploadSignFile(file);
                }).build()
                        .show();
                break;
            case R.id.tv_submit:
                // An empty list stops before the confirmation dialog, so this screen never sends
                // an empty sign array.
                if (CollectionUtil.isEmpty(list_sign)) {
                    DebugUtil.toast("请先签字");
                    return;
                }
                new CommonDialog(this, "提示", "是否提交？", "确定", "取消", () -> {
                    confirmSubmit();
                }).show();
                break;
            default:
        }
    }

    private void uploadSignFile(File signFile) {
        loadingDialog.show();
        upLoadImg(signFile.getPath());
    }
    private void confirmSubmit(){
        loadingDialog.show();
        submitData();
    }

    /**
     * Removes by position and then redraws every row, so the delete buttons that remain capture
     * renumbered indexes and keep matching list_sign.
     */
    private void removeSign(int index, View v) {
        list_sign.remove(index);
        showSign();

    }

    private void scrollToBottom() {
        scroll_view.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * 上传签字结果
     */
    private void onUploadSignResult(String key, ResponseInfo info, JSONObject res) {
        // The dialog is dismissed before the check so that it closes on the success branch and on
        // the failure branch.
        loadingDialog.dismiss();
        // Needs both a non-empty key and an OK response info; if either is missing the list is
        // left unchanged and a network toast is shown.
        if (!TextUtils.isEmpty(key) && (info != null && info.isOK())) {
            list_sign.add(key);
            showSign();
            // The short delay lets the new row be laid out before the scroll to the bottom.
            scroll_view.postDelayed(() -> scrollToBottom(), 100);
        } else {
            DebugUtil.toast("网络异常~");
        }
    }

    private void showSign() {
        ll_sign.removeAllViews();
        for (int i = 0; i < list_sign.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.aqcs_sign_layout, null);
            CustomShapeImageView tv_sign = view.findViewById(R.id.iv_signature_edu);
            ImageView iv_delete = view.findViewById(R.id.iv_delete);
            GlideUtil.loadPic(this, list_sign.get(i),R.drawable.ic_default_image, tv_sign);
            // Copy of the loop index for the lambda; for example, the third row captures 2 and
            // removes list_sign element 2.
            final int ii = i;
            iv_delete.setOnClickListener(v -> removeSign(ii, v));
            ll_sign.addView(view);
        }
    }

    private void submitData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("applyId", applyId);
        // The keys are sent as one JSON array string, so two keys k1 and k2 become the text
        // ["k1","k2"].
        map.put("sign", new Gson().toJson(list_sign));
        DebugUtil.gsonString(map);
        HttpUtil.getInstance().jobTicketAddSign(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(@NonNull io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull BaseRecord baseRecord) {
                // Only code 1 notifies listeners and finishes; any other code keeps the screen and
                // its signatures, and the server message is shown in both cases.
                if (baseRecord.code == 1) {
                    EventBus.getDefault().post(new MainBus.RefreshEvent(TAG));
                    finish();
                }
                loadingDialog.dismiss();
                DebugUtil.toast(baseRecord.message);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                loadingDialog.dismiss();
                DebugUtil.toast("网络异常：" + e.getMessage());
            }
        });
    }

    /**
     * 七牛上传文件
     */
    private void upLoadImg(String filePath) {
        // Stores the file under the hycg/ prefix; the callback goes to onUploadSignResult, which
        // also closes the dialog opened in uploadSignFile.
        QiNiuUploadUtil.upLoadImg(filePath, "hycg/", true,
                (key, info, res) -> onUploadSignResult(key, info, res), null);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_job_ticket_add_sign;
    }
}
