/*
 * Downloads a PDF with OkHttp from the full URL passed in the "mFileName" extra into the app cache
 * directory, then renders it in a PDFView; the setBack image closes the screen. initView derives
 * the cache path and starts DownloadPdf, whose callback runs on an OkHttp thread and uses
 * runOnUiThread before touching the dialog or the view.
 */
package com.brarevex.ee.ui.activity;

import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.github.barteksc.pdfviewer.PDFView;
import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;

public class PdfNewActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(id = R.id.pdfViewNew)
    private PDFView mPdfView;
    @ViewInject(id = R.id.setBack, needClick = true)
    private ImageView mSetBack;
    private String mFileName;
    private int mPageType;
    private String pdfName;
    private File dest;
    private long inTime;
    private String inTimeStr;
    private int mStudyTime;
    private int mStudyObjID;
    /**
     * Replaced by the cache dir path in initView before any use.
     */
    private String cacheUrl = Environment.getExternalStorageDirectory() + "/download/hycg/pdf";


    @Override
    public void setThemeAndLayoutId() {
        this.activity_theme = APP_THEME.NONE_THEME;
        this.activity_layoutId = R.layout.activity_pdf_viewer;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        mFileName = getIntent().getStringExtra("mFileName");

        cacheUrl = getCacheDir().getAbsolutePath();
        pdfName = mFileName.replace("https://files.example/", "");
        dest = new File(cacheUrl, pdfName);
        dest.getParentFile().mkdirs();
        // Clears something only if dest is itself a directory; an existing file at dest is left
        // and later truncated by the sink.
        deleteDirWihtFile(dest);
        DownloadPdf();
    }

    private void DownloadPdf() {

        loadingDialog = new LoadingDialog(PdfNewActivity.this, -1, "加载中...");
        loadingDialog.show();
        // The request uses the full URL, not pdfName.
        Request build = new Request.Builder()
                .url(mFileName)
                .build();
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.newCall(build).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                    }
                });
                DebugUtil.toast("网络异常");

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                BufferedSink sink = null;

                try {
                    // A non-2xx status goes to the catch before anything is written to dest.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Streams the body into dest, replacing earlier contents; the view loads only
                    // after the sink is closed.
                    sink = Okio.buffer(Okio.sink(dest));
                    sink.writeAll(response.body().source());
                    sink.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingDialog.dismiss();
                            SeePdf(dest);

                        }
                    });

                } catch (final Exception e) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingDialog.dismiss();
                            DebugUtil.toast("文件异常，请刷新重试");
                        }
                    });
                } finally {

                    // Runs after either outcome, so the dialog is dismissed again and the response
                    // is always closed.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingDialog.dismiss();
                        }
                    });
                    response.close();
                    if (sink != null) {
                        sink.close();
                    }

                }

            }


        });


    }

    /**
     * Same viewer settings as the reading screen but without page or time callbacks; a load
     * exception becomes a toast.
     */
    private void SeePdf(File file) {
        try {
            PDFView.Configurator configurator = mPdfView.fromFile(file);
            configurator.enableSwipe(true);
            configurator.swipeHorizontal(false);
            configurator.enableDoubletap(true);
            configurator.enableAnnotationRendering(false);
            configurator.enableAntialiasing(true);
            configurator.spacing(0);
            configurator.load();

        } catch (Exception e) {
            DebugUtil.toast("文件格式错误");
        }
    }

    @Override
    public void onClick(View v) {
        // Only setBack is handled, and it simply finishes.
        switch (v.getId()) {
            case R.id.setBack:
                finish();
                break;
        }
    }

    /**
     * 删除目录下的所有文件
     *
     * @param dir 目录
     */
    public static void deleteDirWihtFile(File dir) {
        // Deletes files at every depth and keeps the directories; null, missing or non-directory
        // arguments are ignored.
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;
        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete(); // 删除所有文件
            else if (file.isDirectory())
                deleteDirWihtFile(file); // 递归的方式删除子目录中的文件
        }
    }
}
