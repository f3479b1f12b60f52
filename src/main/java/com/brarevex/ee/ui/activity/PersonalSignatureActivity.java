/*
 * Lets the logged-in user view, redraw, clear and save a handwritten signature image. On open it
 * fetches the saved signature URL from the server, or reads it from the "psd" preference when
 * there is no network. Tapping the image opens a signing dialog, uploads the drawn file and
 * displays the returned URL. Clear and save work on mSignUrl, which holds at most one URL because
 * every writer clears it before adding. Save sends that URL, or an empty string after a clear, and
 * on a success code caches it under the same "psd" key.
 */
package com.brarevex.ee.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.PersonalSign;
import com.brarevex.ee.modle.bean.PersonalUpdateSign;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.YsBottomDialog;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PersonalSignatureActivity extends BaseActivity {

    /**
     * Declared here, so this class uses its own dialog and not the field inherited from
     * BaseActivity.
     */
    private LoadingDialog loadingDialog;
    private CustomShapeImageView mCsQZ;
    private Button mBtnClear, mBtnSave;
    /**
     * URL of the last save request; read again on success so the same value is cached.
     */
    String photoURL = "";
    /**
     * Current signature as zero or one URL; empty means no signature, and saving then sends an
     * empty URL.
     */
    private List<String> mSignUrl = new ArrayList<>();

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_personal_signature;
    }

    @Override
    public void init() {
        setTitleStr("个人签名");

        loadingDialog = new LoadingDialog(this, -1, null);
    }

    @Override
    public void initView() {
        mCsQZ = findViewById(R.id.csPersonalQianZi);
        mBtnClear = findViewById(R.id.btnClear);
        mBtnSave = findViewById(R.id.btnSave);

        mCsQZ.setOnClickListener(view -> onSignClick(view));
        mBtnClear.setOnClickListener(view -> onClearClick(view));
        mBtnSave.setOnClickListener(view -> onSaveClick(view));

        // Offline, the cached value is shown instead; it is only written after a successful save.
        boolean hasNet = JudgeNetUtil.hasNet(this);
        if (hasNet) {
            getSignatureData();
        } else {
            String signUrl = SPUtil.getString("psd");
            if (!TextUtils.isEmpty(signUrl)) {
                mSignUrl.clear();
                mSignUrl.add(signUrl);
                GlideUtil.loadPic(this, signUrl, 0, mCsQZ);
            }
        }
    }

    private String mSignUrlKey = "";

    private void onSignClick(View view) {
        setSignAndUploadQINiuCloud();
    }

    /**
     * Uses the logged-in user's id; only code 1 with a non-empty photo replaces the current URL,
     * and any other code shows a failure toast.
     */
    private void getSignatureData() {
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        HttpUtil.getInstance().getPersonalSignData(userInfo.id)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<PersonalSign>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(PersonalSign personalSign) {
                        if (personalSign != null && personalSign.getCode() == 1) {
                            if (!TextUtils.isEmpty(personalSign.getObject().getPhoto())) {
                                mSignUrl.clear();
                                mSignUrl.add(personalSign.getObject().getPhoto());
                                GlideUtil.loadPic(PersonalSignatureActivity.this, personalSign.getObject().getPhoto(), 0, mCsQZ);
                            }
                        } else {
                            DebugUtil.toast("获取签名数据失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugUtil.toast(e.getMessage());
                    }
                });
    }

    private void onClearClick(View view) {
        mSignUrl.clear();
        // Loads an empty URL into the image view to blank it; the server keeps the old signature
        // until Save is pressed.
        GlideUtil.loadPic(this, "", 0, mCsQZ);
    }

    private void onSaveClick(View view) {
        updateSignatureData();
    }

    private void setSignAndUploadQINiuCloud() {
        new YsBottomDialog(this, "确认签名", true, new YsBottomDialog.SignOrRefuseListener() {
            @Override
            public void signOk(File file) {
                loadingDialog.show();
                // Uploads the signed file under the "persist/" prefix while the loading dialog is
                // shown; the dialog is dismissed on both outcomes.
                QiNiuUploadUtil.upLoadImg(file.getPath(), "persist/", true, (url, info, response) -> {
                    // Accepted only when a URL came back and the response info reports OK;
                    // otherwise the previous signature stays in mSignUrl.
                    if (!TextUtils.isEmpty(url) && info != null && info.isOK()) {
                        loadingDialog.dismiss();
                        mSignUrl.clear();
                        mSignUrl.add(url);
                        GlideUtil.loadPic(PersonalSignatureActivity.this, url, 0, mCsQZ);
                    } else {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                    }
                }, null);
            }

            @Override
            public void refue() {

            }
        }).show();
    }

    private void updateSignatureData() {
        // An empty list, after Clear or with nothing loaded, sends an empty photo URL.
        if (mSignUrl.size() <= 0) {
            photoURL = "";
        } else {
            photoURL = mSignUrl.get(0);
        }
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        HttpUtil.getInstance().updatePersonalSignData(photoURL, userInfo.id)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<PersonalUpdateSign>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(PersonalUpdateSign personalSign) {
                        if (personalSign != null && personalSign.getCode() == 1) {
                            DebugUtil.toast("更新签名成功");
                            // Keeps the offline copy read in initView in step with what the server
                            // now holds.
                            SPUtil.put("psd", photoURL);
                        } else {
                            DebugUtil.toast("更新签名失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugUtil.toast(e.getMessage());
                    }
                });
    }
}
