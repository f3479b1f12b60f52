/*
 * Shows one of two agreement pages bundled in the app assets in a platform WebView, picked by the
 * int extra "type": 1 opens the user agreement, and any other value, including a missing extra
 * (default 0), opens the privacy agreement. A WebChromeClient drives the progress bar. The
 * WebViewClient keeps link navigation inside the view and calls a page script after each load. The
 * back key goes back through page history before closing.
 */
package com.brarevex.ee.ui.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.debug.DebugUtil;

/*
  加载网页显示
 */
public class WebViewActivity extends BaseActivity {

    public static final String TAG = "WebViewActivity";
    private WebView mWebView;
    private ProgressBar myProgressBar;
    private String weburl;
    private long exitTime = 0;
    private int type;//1 用户协议 ，其他 隐私协议

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_webview;
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            setTitleStr("用户协议");
            weburl = "file:///android_asset/user_qy.html";
        } else {
            setTitleStr("隐私协议");
            weburl = "file:///android_asset/appindex_qy.html";
        }

        myProgressBar = (ProgressBar) findViewById(R.id.myProgressBar);
        mWebView = (WebView) findViewById(R.id.web_view);
        WebSettings webSettings = mWebView.getSettings();
        // Pages are not served from cache and app cache is off; from API 21 mixed content is also
        // allowed, so http resources load inside https pages.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);//设置可使用js代码
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过js打开新的窗口
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);// 设置支持缩放
        webSettings.setBuiltInZoomControls(true);//设置内置缩放控件
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(false);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.setWebChromeClient(new WebChromeClient() {//引入web chrome客户端--webchromeClient
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);//进度开始变化的时候执行的函数

                // Below 100 the bar is shown only if it is still visible, so once a finished load
                // has hidden it, it stays GONE for later loads.
                if (newProgress >= 100) {
                    myProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    if (myProgressBar.getVisibility() == View.GONE) {
                        myProgressBar.setVisibility(View.GONE);
                    } else {
                        myProgressBar.setVisibility(View.VISIBLE);
                    }
                    myProgressBar.setProgress(newProgress);//设置进度值
                }
            }
        });


        mWebView.loadUrl(weburl);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // After every finished page load this calls the page's receiveMsgFromNative()
                // function.
                mWebView.loadUrl("javascript:receiveMsgFromNative()");
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                DebugUtil.log(TAG, "onPageStarted--url:" + url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                DebugUtil.log(TAG, "url:" + url);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    mWebView.loadUrl(url);
                    return true;
                }

                return false;
            }
        });

        // Consumes back only on key-down and only when there is history; otherwise it returns
        // false and the event goes on to onKeyDown.
        mWebView.setOnKeyListener(new View.OnKeyListener() {//设置返回键监听事件
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {//当后退键被按下并且webView是可以返回时候执行的动作
                if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();

            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {

            finish();

        }

        return super.onKeyDown(keyCode, event);
    }
}
