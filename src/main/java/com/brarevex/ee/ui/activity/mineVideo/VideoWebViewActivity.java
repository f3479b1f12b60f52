/*
 * Shows one item from intent extras, either in a Tencent web view or in a file reader, and offers
 * a button that starts a photo screen for the same item. initView reads id, vid, title, weburl and
 * webhtml, sets up the web view, then picks a single source. A weburl starting with http is loaded
 * in the web view. Any other non-empty weburl is opened as a local file in a TbsReaderView added
 * to rl_content. Otherwise a non-empty webhtml is wrapped in a page and loaded as data, and with
 * neither the screen shows a toast and closes. The web clients drive the progress bar and the
 * empty view, and back steps through web history before closing.
 */
package com.brarevex.ee.ui.activity.mineVideo;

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

public class VideoWebViewActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(id = R.id.ll_progress)
    LinearLayout llProgress;
    @ViewInject(id = R.id.ll_empty)
    RelativeLayout llEmpty;
    @ViewInject(id = R.id.tv1)
    TextView tvMessage;


    /**
     * These are set only from intent extras in initView. weburl is also the local file path that
     * openFile reads.
     */
    private String title, weburl, webhtml;
    @ViewInject(id = R.id.webview)
    WebView webview;

    @ViewInject(id = R.id.rl_content)
    RelativeLayout rl_content;
    @ViewInject(id = R.id.webview_progress)
    SmoothSeekBar webviewProgress;
    @ViewInject(id = R.id.tv_take_photo,needClick = true)
    TextView tv_take_photo;
    /**
     * id and vid are 0 when the extras are missing, and are passed on unchanged to
     * TakePhotoActivity.
     */
    private int id;
    private int vid;
    TbsReaderView tbsReaderView;


    /**
     * Wraps a body fragment in a full page with a device-width viewport that turns off user
     * scaling, and a style that limits images to the view width. For example, "<p>x</p>" becomes
     * the head followed by "<body><p>x</p></body></html>".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=" +
                "\"width=device-width, " +
                "initial-scale=1.0, " +
                "user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style></head>";
        return head + "<body>" + bodyHTML + "</body></html>";
    }

    /**
     * weburl is treated as a local path here. A missing file only shows a toast; otherwise preOpen
     * decides whether openFile runs.
     */
    private void openFile() {
        //判断文件是否存在
        if (!new File(weburl).exists()) {
            DebugUtil.toast("文件不存在");
            return;
        }
        // The reader gets the file path under "filePath" and the external storage root path under
        // "tempPath".
        Bundle bundle = new Bundle();
        bundle.putString("filePath", weburl);
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
        // The format comes from the path's last segment: "/sdcard/doc/plan.pdf" gives "plan.pdf",
        // then "pdf". When preOpen returns false nothing is opened and no message is shown.
        boolean canOpen = tbsReaderView.preOpen(parseFormat(parseName(weburl)), false);

        if (canOpen) {
            tbsReaderView.openFile(bundle);
        }
    }

    /**
     * 获取文件格式
     */
    private String parseFormat(String fileName) {
        // Returns the text after the last dot. With no dot, lastIndexOf gives -1, so the whole
        // name comes back: "readme" stays "readme".
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    /**
     * 从path中获取文件名
     */
    private String parseName(String urlPath) {
        String fileName = null;
        try {
            // Takes the text after the last slash. A path ending in '/' gives an empty name, which
            // is replaced by the current time in milliseconds, so parseFormat still gets a string.
            fileName = urlPath.substring(urlPath.lastIndexOf("/") + 1);
            return TextUtils.isEmpty(fileName) ? String.valueOf(System.currentTimeMillis()) : fileName;
        } finally {
            if (TextUtils.isEmpty(fileName)) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
        }
    }

    @Override
    public void initView() {
        clickBackFinish = false;
        id = getIntent().getIntExtra("id", 0);
        vid = getIntent().getIntExtra("vid", 0);
        title = getIntent().getStringExtra("title");
        weburl = getIntent().getStringExtra("weburl");
        webhtml = getIntent().getStringExtra("webhtml");

        if (!TextUtils.isEmpty(title)) {
            setTitleStr(title);
        }
        WebSettings settings = webview.getSettings();
        // 让WebView支持JavaScript脚本
        settings.setJavaScriptEnabled(true);
        // 设置不支持缩放
        settings.setSupportZoom(false);
        // 扩大比例的缩放
        settings.setUseWideViewPort(true);
        // 自适应屏幕
        settings.setLoadWithOverviewMode(true);
        // LOAD_DEFAULT uses cached responses according to their normal cache headers.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);


        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    // Progress is reset and hidden here and again in onProgressChanged at 100.
                    // Whichever comes first hides the bar, and the second call changes nothing
                    // visible.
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
                    // On a load error the web view is hidden and the empty view shown instead. The
                    // message depends on whether JudgeNetUtil reports a network connection.
                    webview.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                    if (JudgeNetUtil.hasNet(VideoWebViewActivity.this)) {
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
                    // tel: links, and any URL starting with sms, go to the system through
                    // ACTION_VIEW; every other URL is loaded in this same view. Because the method
                    // always returns true, the web view never follows a link by itself. An
                    // exception from either branch, such as no app to handle the intent, is only
                    // printed.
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
            public void onReceivedTitle(WebView view, String receivedTitle) {
                try {
                    if (TextUtils.isEmpty(title)) {
                        if (!TextUtils.isEmpty(receivedTitle)) {
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onReceivedTitle(view, receivedTitle);
            }
        });

        // The reader is created even when no file is shown, because onDestroy calls onStop on it.
        // Its callback ignores every event.
        tbsReaderView = new TbsReaderView(this, (integer, o, o1) -> {

        });
        if (!TextUtils.isEmpty(weburl)) {
            // startsWith("http") also matches https URLs, so both are loaded in the web view.
            if (weburl.startsWith("http")) {
                webview.loadUrl(weburl);
            } else {
                webviewProgress.setProgress(0);
                webviewProgress.smoothProgressStop();
                llProgress.setVisibility(View.GONE);
                // The reader view is added full size before openFile, so the
                // opened file has a place to show.
                rl_content.addView(tbsReaderView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                openFile();
            }
        } else if (!TextUtils.isEmpty(webhtml)) {
            // With a null base URL, relative links in webhtml have no page address to resolve
            // against.
            webview.loadDataWithBaseURL(null, getHtmlData(webhtml), "text/html", "UTF-8", null);
        } else {
            DebugUtil.toast("没有内容~");
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // Hardware back goes through titleBackClick, so it first steps back through web history
        // and closes the screen only when there is no history left.
        titleBackClick();
    }

    @Override
    public void onClick(View view) {
        // Only tv_take_photo is handled. It passes the title as "name", plus the id and vid
        // received from the extras.
        switch (view.getId()) {
            case R.id.tv_take_photo:
                Intent intent = new Intent(this, TakePhotoActivity.class);
                intent.putExtra("name", title);
                intent.putExtra("id", id);
                intent.putExtra("vid", vid);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // tbsReaderView.onStop runs only inside the web view null check. The web view's cache
            // and form data are cleared before destroy is called.
            if (webview != null) {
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
            if (webview != null) {
                // Web view timers are paused while the screen is in the background and resumed in
                // onResume.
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
            if (webview != null) {
                webview.resumeTimers();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_video_webview;
    }


    @Override
    protected void titleBackClick() {
        try {
            if (webview != null && webview.canGoBack()) {
                webview.goBack();
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
