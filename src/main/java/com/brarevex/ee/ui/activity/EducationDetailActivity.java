/*
 * Shows one training record, chosen by the "id" intent extra, and lets the user sign it when
 * signState is 0. EducationDetailPresenter loads the record into onSuccess, which fills the text
 * views and the list adapter. To sign, the user draws in YsBottomDialog; the image file is
 * uploaded through QiNiuUploadUtil, and the returned key becomes userSign and is previewed in
 * iv_sign. The commit card sends that key with signState 1 through the presenter. On success it
 * posts MyEvent("postSign") and finishes.
 */
package com.brarevex.ee.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.EducationDetailView;
import com.brarevex.ee.modle.bean.EducationDetailBean;
import com.brarevex.ee.modle.bean.PostEduUserSignBean;
import com.brarevex.ee.presenter.EducationDetailPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.EducationDetailAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.YsBottomDialog;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.RecyclerViewHelper;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class EducationDetailActivity extends BaseActivity implements View.OnClickListener, EducationDetailView {

    private static final String TAG = EducationDetailActivity.class.getSimpleName();

    @ViewInject(id = R.id.tv_name)
    TextView tv_name;

    @ViewInject(id = R.id.tv_sex)
    TextView tv_sex;

    @ViewInject(id = R.id.tv_year)
    TextView tv_year;

    @ViewInject(id = R.id.tv_time)
    TextView tv_time;

    @ViewInject(id = R.id.tv_education)
    TextView tv_education;

    @ViewInject(id = R.id.tv_department)
    TextView tv_department;

    @ViewInject(id = R.id.tv_phone_number)
    TextView tv_phone_number;

    @ViewInject(id = R.id.tv_health)
    TextView tv_health;

    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;

    @ViewInject(id = R.id.iv_sign, needClick = true)
    CustomShapeImageView iv_sign;

    @ViewInject(id = R.id.cv_commit, needClick = true)
    CardView cv_commit;

    @ViewInject(id = R.id.common_sign_txt, needClick = true)
    TextView common_sign_txt;

    private List<String> list;
    private EducationDetailAdapter mAdapter;
    private LoadingDialog loadingDialog;
    private EducationDetailPresenter mPresenter;

    /**
     * Signature image key. It starts from the "psd" preference, is replaced by each successful
     * upload, and is what the commit card sends.
     */
    private String userSign;
    private int id;
    /**
     * Read from the intent in init; 0 allows signing and committing, while any other value makes
     * the screen read-only.
     */
    private int  signState;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_education_detail;
    }

    @Override
    protected void bindMvp() {
        super.bindMvp();
        mPresenter = new EducationDetailPresenter(this);
    }

    @Override
    public void initView() {
        // Only a non-empty stored value replaces userSign, so an empty preference leaves it null.
        String psd = SPUtil.getString("psd");
        if (!TextUtils.isEmpty(psd)){
            userSign = psd;
        }

        // In editable mode the change-signature label and the commit card are shown, and the
        // current userSign is loaded into the preview.
        if (signState == 0) {
            common_sign_txt.setVisibility(View.VISIBLE);
            cv_commit.setVisibility(View.VISIBLE);
            GlideUtil.loadPic(this,userSign,-1,iv_sign);
            common_sign_txt.setText("修改签字");
        }else {
            common_sign_txt.setVisibility(View.GONE);
            cv_commit.setVisibility(View.GONE);
        }
    }

    @Override
    public void init() {
        setTitleStr("三级教育");
        loadingDialog = new LoadingDialog(this, 1, null);
        list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            list.add(i + "");
        }
        // Both extras fall back to 0 when missing, so a missing signState opens the screen in
        // editable mode.
        id = getIntent().getIntExtra("id", 0);
        signState = getIntent().getIntExtra("signState", 0);
        RecyclerViewHelper.recycleviewAndScrollView(recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(manager);
        mAdapter = new EducationDetailAdapter(this);
        recycler_view.setAdapter(mAdapter);
        // The dialog shown here is dismissed in onSuccess or onError once the presenter answers.
        loadingDialog.show();
        mPresenter.getData(id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.common_sign_txt:
                // The label and the image open the signature dialog only while the record is
                // editable.
                if (signState == 0){
                    getSign();
                }
                break;
            case R.id.iv_sign:
                if (signState == 0){
                    getSign();
                }
                break;
            case R.id.cv_commit:
                // With no signature yet, the commit card opens the signature dialog instead of
                // submitting; after the upload the user must tap commit again.
                if (TextUtils.isEmpty(userSign)) {
                    getSign();
                    break;
                }
                loadingDialog.show();
                PostEduUserSignBean bean = new PostEduUserSignBean();
                bean.id = id;
                bean.sign = userSign;
                // signState 1 marks the record as signed on the server side.
                bean.signState = 1;
                mPresenter.updateEduUserSign(bean);
                break;
            default:
                break;
        }
    }


    private void getSign(){
        // signOk receives the drawn signature as a File and starts the upload; refue does nothing,
        // so cancelling leaves userSign as it was.
        YsBottomDialog signDialog = new YsBottomDialog(this, "确认签名", true, new YsBottomDialog.SignOrRefuseListener() {
            @Override
            public void signOk(File file) {
                DebugUtil.logTest(TAG, "file size=" + file.length());
                // The loading dialog stays up until onSignUploaded dismisses it, whether the
                // upload succeeds or fails.
                loadingDialog.show();
                upLoadImg(file.getPath());

            }

            @Override
            public void refue() {

            }
        });
        signDialog.show();
    }

    /*************************七牛云上传************************************/
    private void upLoadImg(String path) {
        // Uploads the file at path under the "hycg/" key prefix, with the boolean flag set; every
        // result goes to onSignUploaded.
        QiNiuUploadUtil.upLoadImg(path, "hycg/", true, (key, info, res) -> onSignUploaded(key, info, res), null);
    }
    private void onSignUploaded(String key, ResponseInfo info, JSONObject res) {
        loadingDialog.dismiss();
        // Success needs a non-empty key, a non-null ResponseInfo and isOK(); only then is the key
        // stored and the preview made visible.
        if (!TextUtils.isEmpty(key) && info != null && info.isOK()) {
            userSign = key;
            iv_sign.setVisibility(View.VISIBLE);
            GlideUtil.loadPic(this, key, -1, iv_sign);
        } else {
            DebugUtil.toast("网络异常~");
        }
    }

    /**
     * 修改用户签字
     */
    @Override
    public void onPostSignError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);

    }

    @Override
    public void onPostSignSuccess(String success) {
        loadingDialog.dismiss();
        DebugUtil.toast(success);
        // The event is posted before finish() so that subscribers can react to the new signature.
        EventBus.getDefault().post(new MyEvent("postSign"));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onError(String error) {
        loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(EducationDetailBean.ObjectBean bean) {
        loadingDialog.dismiss();
        tv_name.setText(StringUtil.empty(bean.getYxSafetyUserDto().getUserName()));
        tv_sex.setText(StringUtil.empty(bean.getYxSafetyUserDto().getSex()));
        tv_year.setText(StringUtil.empty(bean.getYxSafetyUserDto().getBirthday()));
        tv_time.setText(StringUtil.empty(bean.getYxSafetyUserDto().getInductionTime()));
        tv_education.setText(StringUtil.empty(bean.getYxSafetyUserDto().getEducation()));
        tv_department.setText(StringUtil.empty(bean.getYxSafetyUserDto().getPracticeDeptName()) + "-" + StringUtil.empty(bean.getYxSafetyUserDto().getPracticePostName()));
        tv_phone_number.setText(StringUtil.empty(bean.getYxSafetyUserDto().getPhone()));
        tv_health.setText(StringUtil.empty(bean.getYxSafetyUserDto().getHealth()));
        if (bean.getTrainDtoList() != null) {
            if (bean.getTrainDtoList().size() > 0) {
                mAdapter.setNewData(bean.getTrainDtoList());
            }
        }
        // A signed record shows the signature stored on the server; an editable one keeps the
        // local preview loaded in initView.
        if (signState == 1){
            GlideUtil.loadPic(this, StringUtil.empty(bean.getYxSafetyUserDto().getSign()),-1,iv_sign);
        }
    }


}
