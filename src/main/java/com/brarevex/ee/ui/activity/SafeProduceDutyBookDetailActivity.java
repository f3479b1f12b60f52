/*
 * Shows one responsibility-document record and lets the signed-in user sign it. initView reads the
 * year, id, signState, cates and isCurrentData extras from the launching Intent and uses them to
 * set which cards and buttons show. It then prepares the five-column signer grid, fills the
 * signature widget from the stored "psd" preference, and asks the presenter for the record. When
 * the record arrives through onSuccess, showView fills the text and signer list and, for an
 * already signed record, locks the widget on the stored signature. Submitting needs a signature
 * URL and a confirmation, posts id, user and sign, and on success broadcasts an EventBus event and
 * closes.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.SafeProduceDutyBookDetailView;
import com.brarevex.ee.modle.bean.SafeProduceDutyBookBaseBean;
import com.brarevex.ee.presenter.SafeProduceDutyBookDetailPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.SafeProduceDutySignAdapter;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.RecyclerViewHelper;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SafeProduceDutyBookDetailActivity extends BaseActivity implements View.OnClickListener, SafeProduceDutyBookDetailView {
    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel; // 取消

    @ViewInject(id = R.id.webView)
    WebView webView;

    @ViewInject(id = R.id.tv_name)
    TextView tv_name;

    @ViewInject(id = R.id.tv_content)
    TextView tv_content;

    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * Holds the "B" signer entries from the record; showView only replaces its data when that list
     * is non-empty.
     */
    private SafeProduceDutySignAdapter signAdapter;


    @ViewInject(id = R.id.tv_time)
    TextView tv_time;

    @ViewInject(id = R.id.tv_submit, needClick = true)
    TextView tv_submit; // 提交

    @ViewInject(id = R.id.cv_sign_list)
    CardView cv_sign_list; // 签字列表
    @ViewInject(id = R.id.cv_sign)
    CardView cv_sign; // 签字区域

    @ViewInject(id = R.id.ll_approve_button)
    LinearLayout ll_approve_button; // 审批按钮

    @ViewInject(id = R.id.common_sign_widget)
    CommonSignWidget common_sign_widget;

    private LoadingDialog loadingDialog;

    private SafeProduceDutyBookDetailPresenter presenter;

    private String year;
    /**
     * Record id from the Intent (0 if absent); sent both when fetching the record and when
     * submitting the signature.
     */
    private int id;


    /**
     * Category from the Intent; it is dereferenced with equals in initView and showView, so the
     * caller is expected to supply it.
     */
    private String cates;

    /**
     * Drives approve-button visibility in initView and the read-only signature branch in showView.
     */
    private int signState;//1已签字,0未签字

    private int userId;
    /**
     * Sent to the server with the fetch; the value 2 hides both the approve buttons and the sign
     * card.
     */
    private int isCurrentData ;


    private SafeProduceDutyBookBaseBean bean;

    /**
     * Starts as the value stored under "psd", is replaced only by a successful upload, and must be
     * non-empty before submitData will submit.
     */
    private String mSignUrl;

    /**
     * The loading dialog shown here is dismissed by onSignSuccess or onSignError.
     */
    private void submitSign(Map map) {
        loadingDialog.show();
        presenter.postSign(map);
    }

    /**
     * Needs loadingDialog from init to exist already; it is dismissed by onSuccess or onError.
     */
    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("isCurrentData", isCurrentData);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }



    @Override
    protected void bindMvp() {
        presenter = new SafeProduceDutyBookDetailPresenter(this);
    }

    @Override
    public void init() {
        super.init();
        loadingDialog = new LoadingDialog(this, -1, null);



    }



    private List<String> list_name = Arrays.asList("张三三", "李四", "赵武五", "头疼", "未达标", "李雪健", "撑到妈妈");
    @Override
    public void initView() {
        year = getIntent().getStringExtra("year");
        setTitleStr(year);
        userId = LoginUtil.getUserInfo().id;
        isCurrentData = getIntent().getIntExtra("isCurrentData",0);
        cates = getIntent().getStringExtra("cates");
        id = getIntent().getIntExtra("id", 0);
        signState = getIntent().getIntExtra("signState",0);

        // The signer list card shows only for the "甲方" category; any other value hides it.
        cv_sign_list.setVisibility(cates.equals("甲方")?View.VISIBLE:View.GONE);

        // With isCurrentData 2 both the approve buttons and the sign card are hidden; otherwise
        // the buttons show only while unsigned and the sign card keeps its layout visibility.
        if (isCurrentData==2){
            ll_approve_button.setVisibility(View.GONE);
            cv_sign.setVisibility(View.GONE);
        }else{
            ll_approve_button.setVisibility(signState==0?View.VISIBLE:View.GONE);

        }


        RecyclerViewHelper.recycleviewAndScrollView(recycler_view);

        // Five signer cells per row.
        recycler_view.setLayoutManager(new GridLayoutManager(this, 5));
        recycler_view.addItemDecoration(new MyDecoration());

        signAdapter = new SafeProduceDutySignAdapter();

        recycler_view.setAdapter(signAdapter);

        // The local signature is set first so that showView, which runs after the fetch, can
        // override it with the stored signature of a signed record.
        showLocalSign();
        getData();
    }



    @Override
    public void setThemeAndLayoutId() {
        this.activity_theme = APP_THEME.WHITE_THEME;
        this.activity_layoutId = R.layout.activity_safe_produce_duty_book_detail;
    }



    /**
     * Gives each cell 5 px left and right and 10 px top and bottom, so neighbouring cells end up
     * 10 px apart side by side and 20 px apart vertically.
     */
    class MyDecoration extends RecyclerView.ItemDecoration {
        public MyDecoration() {
            super();
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(5, 10, 5, 10);
        }
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        // Network images start blocked and are unblocked again further down, after the clients are
        // attached.
        webSettings.setBlockNetworkImage(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSaveFormData(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Text is rendered at 200 percent of its normal size.
        webSettings.setTextZoom(200);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // The second layout call replaces the first, so SINGLE_COLUMN is the setting in effect.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDefaultTextEncodingName("utf-8");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回false，由当前WebView自行加载该链接
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // Mode 0 is MIXED_CONTENT_ALWAYS_ALLOW, applied only above API 21.
            webView.getSettings().setMixedContentMode(0);
        }
        webView.getSettings().setBlockNetworkImage(false);
        CookieManager cookieManager = CookieManager.getInstance();
        // 从5.0开始，开发者需要手动允许WebView接受第三方Cookie
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }


    }

    /**
     * Shows the loading dialog when the widget reports a new signature file and dismisses it when
     * the upload returns; a failed or empty upload result keeps the previous mSignUrl.
     */
    private void showLocalSign(){
        mSignUrl = SPUtil.getString("psd");
        common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "签字", mSignUrl));
        common_sign_widget.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String signFilePath) {
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean isSuccess, String signUrl) {
                if (isSuccess && !TextUtils.isEmpty(signUrl)) {
                    mSignUrl = signUrl;
                }
                loadingDialog.dismiss();
            }
        });

    }

    /**
     * Needs bean to be set, which onSuccess does before calling here.
     */
    private void showView() {
        tv_name.setText(StringUtil.empty(bean.getRname()));
        tv_content.setText(StringUtil.empty(bean.getRcontent()));

        List<SafeProduceDutyBookBaseBean.TaskUserABean> taskUserListB = bean.getTaskUserListB();
        if (CollectionUtil.notEmpty(taskUserListB)){
            signAdapter.setNewData(taskUserListB);
        }

        // For a signed record the widget is locked and shows the server's signature: the "A"
        // user's sign for the "甲方" category, otherwise the sign of the "B" entry whose userId
        // equals the logged-in user. The loop does not stop at a match, so the last matching entry
        // wins, and with no match the widget gets a null sign.
        if (signState==1){
            common_sign_widget.setCanSign(false);
            String sign = null;
            if (cates.equals("甲方")){
                sign = bean.getTaskUserA().getSign();
            }else if (CollectionUtil.notEmpty(taskUserListB)) {
                for (int i = 0; i < taskUserListB.size(); i++) {
                    if (userId==taskUserListB.get(i).getUserId()){
                        sign = taskUserListB.get(i).getSign();
                    } 
                }
            }
            common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "签字", sign));
        }

        

    }


    /**
     * The request map is captured by the dialog callback, so nothing is sent unless the user
     * confirms.
     */
    private void submitData() {
        if (TextUtils.isEmpty(mSignUrl)) {
            DebugUtil.toast("请签字");
            return;
        }
        Map map = new HashMap();
        map.put("id",id);
        map.put("loginUserId",userId);
        map.put("sign",mSignUrl);
        DebugUtil.gsonString(map);

        CommonDialog dialog = new CommonDialog(this, "提示", "是否确认提交？",
                "确定", "取消",
                () -> submitSign(map));

        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the two views marked needClick are expected here.
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_submit:
                submitData();
                break;
        }
    }





    @Override
    public void onError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onSuccess(SafeProduceDutyBookBaseBean bean) {
        // Stored before showView because showView reads the field rather than the argument.
        this.bean = bean;
            showView();

        loadingDialog.dismiss();
    }

    @Override
    public void onSignError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onSignSuccess(String msg) {
        // Posted before finish so subscribers can refresh the list this screen was opened from.
        EventBus.getDefault().post(new MyEvent("SafeProduceDutyBook"));
        loadingDialog.dismiss();
        DebugUtil.toast(msg);

        finish();
    }
}
