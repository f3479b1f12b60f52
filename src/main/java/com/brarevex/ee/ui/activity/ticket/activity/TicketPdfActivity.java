/*
 * Downloads a fixed PDF over HTTP and displays it with a page counter. start launches the screen
 * with a file name, and initView points the target file at the app cache directory under that
 * name. DownloadPdf streams the response body to that file on OkHttp's background thread. Only
 * after the write finishes does SeePdf run on the UI thread to draw the file. The loading dialog
 * is shown before the request and dismissed on every outcome.
 */
package com.brarevex.ee.ui.activity.ticket.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

public class TicketPdfActivity extends BaseActivity implements com.github.barteksc.pdfviewer.listener.OnPageChangeListener {

    /**
     * initView overwrites this with the app cache directory before any file is written, so this
     * starting path is not used for the download.
     */
    private String cacheUrl = Environment.getExternalStorageDirectory()+"/download/appdata/pdf";
    @ViewInject(id = R.id.pdfViewNew)
    private PDFView mPdfView;
    private String pdfUrl = "https://pdf.example/%E4%BD%9C%E4%B8%9A%E7%A5%A8%E6%B5%81%E7%A8%8B%E5%9B%BE.pdf";
    private String mFileName;
    private LoadingDialog mLoadingDialog;
    private File dest;
    @ViewInject(id = R.id.tv_page)
    TextView tv_page;

    public static void start(Context context, String fileName) {
        Intent intent = new Intent(context, TicketPdfActivity.class);
        // The file name travels under the key "gpsf", which initView reads back.
        intent.putExtra("gpsf", fileName);
        context.startActivity(intent);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_pdf_display;
    }

    @Override
    public void initView() {
        titleLayout.setBackClickListener(this::onBackClick);
        setTitleStr("预览");
        mFileName = getIntent().getStringExtra("gpsf");
        cacheUrl = getCacheDir().getAbsolutePath();
        // dest is the cache directory joined with the given name; for example, a name of
        // "ticket.pdf" gives that file inside the cache directory.
        dest = new File(cacheUrl, mFileName);

        // Does work only if dest is an existing directory. For a plain file or a missing path it
        // returns at once, and the download then overwrites or creates the file.
        deleteDirWihtFile(dest);
        mLoadingDialog = new LoadingDialog(this, -1, null);
        mLoadingDialog.show();
        DownloadPdf();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }


    public void loadComplete(int nbPages) {
        DebugUtil.logTest("pdf", "下载完成");
    }

    //下载PDF文件
    private void DownloadPdf() {
        Request.Builder builder = new Request.Builder();
        Request request = builder.url(pdfUrl).build();
        Call call = new OkHttpClient().newCall(request);
        // enqueue runs the call off the main thread, so both callbacks switch back with
        // runOnUiThread before touching the dialog or views.
        call.enqueue(new Callback() {
            @Override                                   //请求失败时调用方法
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                runOnUiThread(() -> {
                    mLoadingDialog.dismiss();
                    DebugUtil.toast("网络异常");
                });
            }

            @Override                                   //请求成功时调用方法
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                BufferedSink bufferedSink = null;
                try {
                    // A non-2xx status becomes an IOException so that it reaches the catch block
                    // and shows the error toast rather than saving an error page.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    bufferedSink = Okio.buffer(Okio.sink(dest));
                    //写入到本地磁盘
                    bufferedSink.writeAll(response.body().source());
                    // Closing flushes the buffer, so the file is complete before SeePdf opens it.
                    bufferedSink.close();
                    //打开本地pdf文件
                    runOnUiThread(() -> {
                        mLoadingDialog.dismiss();
                        SeePdf(dest);
                    });
                }
                catch (Exception e) {
                    runOnUiThread(() -> {
                        mLoadingDialog.dismiss();
                        DebugUtil.toast("文件异常，请刷新重试");
                    });

                }
                finally {
                    // Runs on every path, including after an exception: it dismisses the dialog
                    // again and releases the response.
                    runOnUiThread(() -> mLoadingDialog.dismiss());
                    response.close();
                    if (bufferedSink != null) {
                        bufferedSink.close();
                    }

                }
            }
        });
    }

    //查看pdf文件
    private void SeePdf(File file) {
        try {
            PDFView.Configurator configurator = mPdfView.fromFile(file);
            configurator.enableSwipe(true);
            configurator.swipeHorizontal(false);
            configurator.enableDoubletap(true);
            configurator.enableAnnotationRendering(false);
            configurator.enableAntialiasing(true);
            configurator.spacing(0);
            // Updates the counter with 1-based numbering: page index 0 of 12 shows "1/12".
            configurator.onPageChange(new OnPageChangeListener() {
                @Override
                public void onPageChanged(int page, int pageCount) {
                    tv_page.setText((page + 1) + "/" + (pageCount));
                }
            });
            configurator.load();
        } catch (Exception e) {
            DebugUtil.toast("文件格式错误");
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    //删除目录下的文件
    public static void deleteDirWihtFile(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;
        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete();
            else if (file.isDirectory())
                deleteDirWihtFile(file);
        }
    }
}
