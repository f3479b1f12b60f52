/*
 * Shows a web page, an HTML fragment or a local document, chosen from the intent extras "weburl",
 * "webhtml" and "title". A weburl starting with "http" loads in the SDK WebView, and any other
 * non-empty weburl is treated as a file path and opened in a TbsReaderView added to rl_content.
 * webhtml is used only when weburl is empty, and with neither the screen toasts and finishes. The
 * WebViewClient and WebChromeClient share the progress bar and the empty/error layout, and back
 * navigation walks the page history before finishing.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.widget.SmoothSeekBar;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.Arrays;

public class WebActivity extends BaseActivity {

    @ViewInject(id = R.id.webview)
    WebView webview;
    @ViewInject(id = R.id.ll_progress)
    LinearLayout llProgress;
    @ViewInject(id = R.id.webview_progress)
    SmoothSeekBar webviewProgress;
    @ViewInject(id = R.id.rl_content)
    RelativeLayout rl_content;
    @ViewInject(id = R.id.ll_empty)
    RelativeLayout llEmpty;
    @ViewInject(id = R.id.tv1)
    TextView tvMessage;

    /**
     * Created on every launch but attached to rl_content and opened only when weburl is a file
     * path; onDestroy still calls onStop on it when the WebView exists.
     */
    TbsReaderView tbsReaderView;

    /**
     * Raw HTML body from the "webhtml" extra; getHtmlData wraps it before loading.
     */
    private String webhtml;
    /**
     * Value of the "weburl" extra; its "http" prefix decides between loading a page and opening a
     * local file.
     */
    private String weburl;
    /**
     * Title from the "title" extra; when empty, the loaded page's document title is shown instead.
     */
    private String title;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_web;
    }

    @Override
    public void initView() {
        // The right title button finishes at once whatever the page history is, unlike back, which
        // steps through history first.
        setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Arrays.asList("关闭"), (index, view) -> closePage(index, view));
        clickBackFinish = false;
        title=getIntent().getStringExtra("title");
        weburl=getIntent().getStringExtra("weburl");
        webhtml=getIntent().getStringExtra("webhtml");

        // JavaScript and DOM storage are on for script-driven pages; wide viewport with overview
        // mode fits wide pages to the screen, and zoom is off.
        WebSettings mWebSettings=webview.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSupportZoom(false);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebSettings.setDomStorageEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    webviewProgress.setProgress(0);
                    webviewProgress.smoothProgressStop();
                    llProgress.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                try {
                    llProgress.setVisibility(View.VISIBLE);
                    webviewProgress.smoothProgressStart();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                try {
                    webviewProgress.setProgress(0);
                    webviewProgress.smoothProgressStop();
                    llProgress.setVisibility(View.GONE);
                    webview.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                    if (JudgeNetUtil.hasNet(WebActivity.this)){
                        tvMessage.setText("加载失败");
                    } else {
                        tvMessage.setText("网络未连接，请稍后重试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url.startsWith("tel:") || url.startsWith("sms")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } else {
                        view.loadUrl(url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress >= 100) {
                    try {
                        webviewProgress.setProgress(0);
                        webviewProgress.smoothProgressStop();
                        llProgress.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String documentTitle) {
                try {
                    // The page title replaces the header only when no title extra was passed, so a
                    // caller-supplied title always wins.
                    if (TextUtils.isEmpty(title)&&!TextUtils.isEmpty(documentTitle)){
                        setTitleStr(documentTitle);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onReceivedTitle(view, documentTitle);
            }
        });

        // The listener does nothing; the reader view is used only through preOpen and openFile.
        tbsReaderView = new TbsReaderView(this, (integer, key, value)->{});

        if (!TextUtils.isEmpty(weburl)) {
            // A non-http value is a local path: no page load will report progress, so the bar is
            // reset and hidden here, and the reader view fills rl_content.
            if (!weburl.startsWith("http")) {
                webviewProgress.setProgress(0);
                webviewProgress.smoothProgressStop();
                llProgress.setVisibility(View.GONE);
                setTitleStr("查看文件");
                rl_content.addView(tbsReaderView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
                openFile();
            } else {
                webview.loadUrl(weburl);
            }
        } else if (!TextUtils.isEmpty(webhtml)) {
            // A null base URL is passed; the wrapper's viewport and img rules make the fragment
            // fit the device width.
            webview.loadDataWithBaseURL(null, getHtmlData(webhtml), "text/html", "UTF-8",null);
        }else {
            DebugUtil.toast("没有内容~");
            finish();
        }
        // Runs after the content branch so an explicit title overrides the "查看文件" header set for
        // files.
        if (!TextUtils.isEmpty(title)){
            setTitleStr(title);
        }
    }

    private void closePage(int index, View view){
        finish();
    }

    private void openFile() {
        // A missing file only toasts; the activity stays open with an empty reader.
        if (!new File(weburl).exists()) {
            DebugUtil.toast("文件不存在");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("filePath", weburl);
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
        // preOpen is asked with the file extension, e.g. "/sdcard/doc/report.pdf" gives
        // "report.pdf" and then "pdf"; openFile runs only when it returns true, with tempPath set
        // to the external storage root.
        boolean canOpen = tbsReaderView.preOpen(parseFormat(parseName(weburl)), false);
        if (canOpen) {
            tbsReaderView.openFile(bundle);
        }
    }

    /**
     * Returns the text after the last "/", or the whole string when there is none (lastIndexOf
     * gives -1, plus 1 is 0); an empty result, such as for a path ending in "/", becomes the
     * current time in milliseconds.
     */
    private String parseName(String url) {
        String fileName = null;
        try {
            fileName = url.substring(url.lastIndexOf("/") + 1);
        } finally {
            if (TextUtils.isEmpty(fileName))
                fileName = String.valueOf(System.currentTimeMillis());
        }
        return fileName;
    }

    /**
     * Returns the text after the last "."; with no dot the whole name comes back, e.g. "readme"
     * stays "readme".
     */
    private String parseFormat(String fileName) {
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    /**
     * Wraps the fragment in a full document with a device-width, non-scalable viewport and CSS
     * that caps images at 100% of the width.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    @Override
    public void onBackPressed() {
        titleBackClick();
    }

    @Override
    protected void onDestroy() {
        // tbsReaderView.onStop runs only inside the webview null check; the try block lets
        // super.onDestroy run even if cleanup throws.
        try {
            if (webview!=null){
                webview.clearCache(true);
                webview.clearFormData();
                webview.destroy();
                tbsReaderView.onStop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (webview!=null){
                // JavaScript timers are paused while the activity is in the background and resumed
                // in onResume.
                webview.pauseTimers();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (webview!=null){
                webview.resumeTimers();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void titleBackClick() {
        try {
            if (webview!=null&&webview.canGoBack()){
                webview.goBack();
            }else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
