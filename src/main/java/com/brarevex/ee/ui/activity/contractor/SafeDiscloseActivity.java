/*
 * Loads the safety disclosure record for the project given by the "projId" extra. It shows the
 * file name and either the existing signer or the signing panel, depending on the isCanJd flag,
 * plus a two-column grid of signatures taken from the record list. The signing widget uploads a
 * drawn signature, and its URL is kept in mSignUrl. Submitting writes that URL and the user id
 * into the loaded bean and, after confirmation, sends the bean back through the presenter. On
 * success it posts a "refreshProjectDetail" event and closes. The bean from onGetSuccess is the
 * shared state submit relies on, so submit does nothing until a load has succeeded.
 */
package com.brarevex.ee.ui.activity.contractor;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.SafeDiscloseView;
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.modle.bean.SafeDiscloseBean;
import com.brarevex.ee.presenter.SafeDisclosePresenter;
import com.brarevex.ee.ui.activity.PdfDisplayActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.LookSignAdapter;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.widget.CommonSignWidget2;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GlideUtil;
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
 * effect : 安全交底ee
 */
public class SafeDiscloseActivity extends BaseActivity implements View.OnClickListener, SafeDiscloseView {

    @ViewInject(id = R.id.tv_file, needClick = true)
    TextView tv_file;
    @ViewInject(id = R.id.tv_jiao_di, needClick = true)
    TextView tv_jiao_di;
    @ViewInject(id = R.id.tv_bei_jiao_di, needClick = true)
    TextView tv_bei_jiao_di;
    @ViewInject(id = R.id.tv_submit, needClick = true)
    TextView tv_submit;
    @ViewInject(id = R.id.ll_bei_jiao_di)
    LinearLayout ll_bei_jiao_di;
    @ViewInject(id = R.id.ll_jiao_di)
    LinearLayout ll_jiao_di;
    @ViewInject(id = R.id.ll_sign_view)
    LinearLayout ll_sign_view;
    @ViewInject(id = R.id.rv_bei_jiao_di)
    RecyclerView rv_bei_jiao_di;
    @ViewInject(id = R.id.cv_jiao_di)
    CardView cv_jiao_di;
    @ViewInject(id = R.id.tv_name)
    TextView tv_name;
    @ViewInject(id = R.id.iv_sign)
    ImageView iv_sign;
    @ViewInject(id = R.id.sign)
    CommonSignWidget2 sign;

    private SafeDisclosePresenter presenter;

    private int projId;
    /**
     * Expanded state of the two collapsible sections. Both start true, meaning shown, and each
     * header click flips one of them.
     */
    private boolean mBjdIsOpen = true;
    private boolean mIsOpen = true;
    /**
     * 0 selects view-only mode: the signing panel is hidden and the stored signer name and
     * signature are shown. Any other value hides that signer card instead.
     */
    private int isCanJd;

    private SafeDiscloseBean.ObjectBean bean;

    private LookSignAdapter lookSignAdapter;
    private String mSignUrl;
    private String pdfUrl;

    @Override
    protected void bindMvp() {
        presenter = new SafeDisclosePresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("安全交底");
        projId = getIntent().getIntExtra("projId", 0);
        RecyclerViewHelper.recycleviewAndScrollView(rv_bei_jiao_di);
        // Two signatures per row.
        rv_bei_jiao_di.setLayoutManager(new GridLayoutManager(this, 2));
        rv_bei_jiao_di.addItemDecoration(new SafeDiscloseActivity.MyDecoration());
        lookSignAdapter = new LookSignAdapter();
        rv_bei_jiao_di.setAdapter(lookSignAdapter);

        // The signature starts from the stored "psd" value, so a saved signature can be submitted
        // without drawing a new one. The URL returned by a successful upload replaces it.
        String signPath = SPUtil.getString("psd");
        mSignUrl = signPath;
        sign.setWidgetConfig(new CommonSignWidget2.WidgetConfig(false, "签字", signPath));
        sign.setOnCommonSignWidgetListener(new CommonSignWidget2.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String signFilePath) {
                // The loading dialog opens when the widget produces the drawn file, and the upload
                // callback closes it whether or not the upload worked.
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean uploadSuccess, String signUrl) {
                // A failed upload or an empty URL keeps the earlier signature value, so submit
                // still uses the stored or previous one.
                if (uploadSuccess && !TextUtils.isEmpty(signUrl)) {
                    mSignUrl = signUrl;
                }
                loadingDialog.dismiss();
            }
        });

        // The record is requested only after the widget and its listener are set up.
        getData();
    }

    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("projId", projId);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    private void showView() {
        isCanJd = bean.getIsCanJd();
        pdfUrl = StringUtil.empty(bean.getFileUrl());
        tv_file.setText(StringUtil.empty(bean.getFileName()));
        // Chooses between the read-only signer card and the signing panel; only one of them stays
        // visible.
        if (isCanJd == 0){
            ll_sign_view.setVisibility(View.GONE);
            tv_name.setText(StringUtil.empty(bean.getUserName()));
            GlideUtil.loadPic(this, StringUtil.empty(bean.getSign()), -1, iv_sign);
        }else {
            cv_jiao_di.setVisibility(View.GONE);
        }
        // Only the sign field of each record goes to the grid. If the list is null or empty, the
        // adapter is left unchanged.
        if (CollectionUtil.notEmpty(bean.getJobProjJpkRecordList())){
            List<String> list = new ArrayList<>();
            for (int i = 0; i < bean.getJobProjJpkRecordList().size(); i++) {
                list.add(bean.getJobProjJpkRecordList().get(i).getSign());
            }
            lookSignAdapter.setNewData(list);
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_safe_disclose;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_file:
                PdfDisplayActivity.start(this, new PdfDisplayBean(3, pdfUrl));
                break;
            case R.id.tv_jiao_di:
                // While open, the first click hides the section and marks the header selected; the
                // next click reverses both.
                ll_jiao_di.setVisibility(mIsOpen ? View.GONE : View.VISIBLE);
                tv_jiao_di.setSelected(mIsOpen);
                mIsOpen = !mIsOpen;
                break;
            case R.id.tv_bei_jiao_di:
                ll_bei_jiao_di.setVisibility(mBjdIsOpen ? View.GONE : View.VISIBLE);
                tv_bei_jiao_di.setSelected(mBjdIsOpen);
                mBjdIsOpen = !mBjdIsOpen;
                break;
            case R.id.tv_submit:
                submitData();
                break;
        }
    }

    private void submitData() {
        // The signature check comes first, so the prompt to add a signature appears even before
        // the record has loaded.
        if (TextUtils.isEmpty(mSignUrl)){
            DebugUtil.toast("请添加签名！");
            return;
        }
        if (bean == null){
            return;
        }
        // The loaded bean is changed in place, so the same object serves as displayed data and as
        // the submit payload.
        bean.setSign(mSignUrl);
        bean.setUserId(LoginUtil.getUserInfo().id);
        DebugUtil.log("data=", new Gson().toJson(bean));
        // The request is sent only after confirmation. Cancelling leaves the bean holding the new
        // sign and user id, but nothing is sent.
        new CommonDialog(this, "提示", "确认提交？", "确定", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                presenter.submitData(bean);
            }
        }).show();

    }

    @Override
    public void onGetSuccess(SafeDiscloseBean.ObjectBean data) {
        loadingDialog.dismiss();
        bean = data;
        showView();
    }

    @Override
    public void onGetError(String errMsg) {
        loadingDialog.dismiss();
        DebugUtil.toast(errMsg);
    }

    @Override
    public void onSubmitSuccess(String message) {
        // The event is posted before finish so a screen that listens for it can reload its project
        // detail.
        EventBus.getDefault().post(new MyEvent("refreshProjectDetail"));
        loadingDialog.dismiss();
        DebugUtil.toast(message);
        finish();
    }

    @Override
    public void onSubmitError(String errMsg) {
        loadingDialog.dismiss();
        DebugUtil.toast(errMsg);
    }

    class MyDecoration extends RecyclerView.ItemDecoration {
        /**
         * 设置Item之间的偏移量
         */
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Each side of every cell gets 10 px, so neighbouring signatures end up 20 px apart.
            outRect.set(10, 10, 10, 10);
        }
    }
}
