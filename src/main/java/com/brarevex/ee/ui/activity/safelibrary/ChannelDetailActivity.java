/*
 * Shows a library article as HTML in a WebView, with the title taken from the intent. The
 * toolbar's right image button fetches the article's like and collect counts from the server and
 * opens a SafeLibraryDialog. That dialog can like, collect, or share the article to WeChat. A
 * successful like or collect fetches the counts again, which refreshes and reshows the dialog.
 */
package com.brarevex.ee.ui.activity.safelibrary;

import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.safelibrary.bean.ChannelDetailBean;
import com.brarevex.ee.ui.dialog.SafeLibraryDialog;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Collections;

public class ChannelDetailActivity extends BaseActivity {
    private String url;
    @ViewInject(id = R.id.webView)
    private WebView webView;
    private String title;
    private String content;
    private String pic;
    /**
     * Created once in initDialog and reused. showSafeDialog updates its counts before each show.
     */
    SafeLibraryDialog dialog;
    private int aid;

    /**
     * Set only by getLikeAndColl. They are sent back as the typeId argument of operation.
     */
    private int likeNum;
    private int collNum;

    private String cacheUrl = Environment.getExternalStorageDirectory() + "/download/appdata/pdf";


    @Override
    public void init() {
        // An article id of 0 is used when the extra is missing, and that 0 is sent to the server
        // as is.
        aid = getIntent().getIntExtra("id", 0);
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        pic = getIntent().getStringExtra("pic");
        // Despite its name, this extra holds the HTML markup itself. initWebView renders it
        // directly instead of loading it as an address.
        url = getIntent().getStringExtra("url");

        setTitleStr(title);

        // Only one image button is registered, so the click is always the "more" action whatever
        // id is passed.
        setRightClickViews(BaseActivity.RIGHT_BUTTON.BUTTON_IMAGE, Collections.singletonList(R.drawable.safe_more_iocn), (id, v) -> {
            onMoreClick(id, v);
        });
        initWebView();
        initDialog();
    }

    /**
     * 点击更多
     */
    private void onMoreClick(int id, View v) {
        getLikeAndColl(aid,LoginUtil.getUserInfo().id);
    }

    /**
     * A server code other than 1, or a missing object, shows the server message and does not open
     * the dialog.
     */
    private void getLikeAndColl(int aid,int uid) {
        HttpUtil.getInstance().getLikeAndColl(aid,uid).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<ChannelDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ChannelDetailBean value) {
                if (value.code == 1 && value.object != null) {
                    likeNum = value.getObject().getLike();
                    collNum = value.getObject().getColl();
                    showSafeDialog();
                } else {
                    DebugUtil.toast(value.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                DebugUtil.toast("网络异常~");
            }
        });
    }

    private void initDialog() {
        dialog = new SafeLibraryDialog(this, R.layout.safe_library_dialog, false, new SafeLibraryDialog.ViewClick() {
            @Override
            public void like() {
                // Type 1 is like and 0 is collect. Each sends the current count as typeId.
                operation(likeNum,1);
            }

            @Override
            public void coll() {
                operation(collNum,0);
            }

            @Override
            public void share() {

                // The shared page is the web version of the article, addressed by its id. pic is
                // turned into the thumbnail image.
                String url = "https://www.portal.example/Library/aqwkArticleByIdContent?id=" + aid;
                // 分享
                UMWeb web = new UMWeb(url);
                UMImage image = new UMImage(ChannelDetailActivity.this, pic);
                web.setTitle(title);//标题
                web.setThumb(image);  //缩略图
                web.setDescription(content);//描述

                new ShareAction(ChannelDetailActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .share();
                dialog.dismiss();
            }

            @Override
            public void download() {

            }
        });
    }

    private void initWebView() {
        //获取webview的设置对象
        WebSettings webSettings = webView.getSettings();
        //设置WebView属性,能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);// 设置支持javascript脚本
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);// 自适应屏幕
        webSettings.setSupportZoom(true);// 设置可以支持缩放
        // Network images start blocked here and are unblocked again after the clients are set, so
        // they end up allowed.
        webSettings.setBlockNetworkImage(true);
        webSettings.setAllowFileAccess(true);// 设置允许访问文件数据
        webSettings.setSaveFormData(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Text is rendered at 200%, double the normal size.
        webSettings.setTextZoom(200);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // This second call replaces NARROW_COLUMNS, so SINGLE_COLUMN is the layout in effect.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webSettings.setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView itself load any link the user taps, instead of
                // handing it to another app.
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        // Mixed content is allowed from API 22 up, while third-party cookies below are turned on
        // from API 21 up.
        if (Build.VERSION.SDK_INT > 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setBlockNetworkImage(false);
        CookieManager cookieManager = CookieManager.getInstance();

        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= 21)
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        // A null base URL means relative links and images inside the HTML have no base to resolve
        // against.
        webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);


    }

    /**
     * Sends the article id, the current count, the type (1 like, 0 collect) and the user id. On
     * success the counts are fetched again, which reopens the dialog.
     */
    private void operation(int typeId,int type) {
        HttpUtil.getInstance().channelOperation(aid,typeId,type,LoginUtil.getUserInfo().id).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseRecord value) {
                if (value.code == 1) {
                    DebugUtil.toast(value.message);
                    getLikeAndColl(aid,LoginUtil.getUserInfo().id);
                } else {
                    DebugUtil.toast(value.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                DebugUtil.toast("网络异常~");
            }
        });
    }


    private void showSafeDialog() {
        dialog.setStatus(likeNum,collNum);
        dialog.show();
    }

    /**
     * 布局id
     */
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.channel_detail_activity;
    }

}
