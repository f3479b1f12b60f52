/*
 * Downloads a PDF, displays it, and collects a written opinion and a signature for it. initView
 * reads the id, mFileName and state extras and points dest at a cache-dir file named after
 * mFileName with "hycg/" removed, then starts downloadPdf. OkHttp writes the response body into
 * dest on a background thread, and seePdf renders it on the UI thread with a page counter. signUrl
 * starts from the stored "psd" value and is replaced after a successful signature upload.
 * submitData checks both inputs and sends them through the presenter; onSuccess posts a "fileSign"
 * MyEvent and closes the screen.
 */
package com.brarevex.ee.ui.activity;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.InstitutionFileSignView;
import com.brarevex.ee.presenter.InstitutionFileSignPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.widget.CommonSignWidget2;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okio.BufferedSink;
import okio.Okio;

import org.greenrobot.eventbus.EventBus;

public class InstitutionFileSignActivity extends BaseActivity implements View.OnClickListener, InstitutionFileSignView {

    @ViewInject(id = R.id.tv_title_name)
    TextView tv_title_name;

    @ViewInject(id = R.id.et_content)
    EditText et_content;

    @ViewInject(id = R.id.sign)
    CommonSignWidget2 sign;

    @ViewInject(id = R.id.tv_submit, needClick = true)
    TextView tv_submit;

    /**
     * Taken from the "id" extra and returned as "id" when submitting.
     */
    private int id;
    /**
     * Used both as the title prefix before "意见" and as the "type" value on submit.
     */
    private String state;
    private InstitutionFileSignPresenter presenter;
    /**
     * Must be non-empty for submitData to proceed. It starts from storage and is updated only by a
     * successful upload from the sign widget.
     */
    private String signUrl;
    private String mFileName;
    @ViewInject(id = R.id.tv_page)
    TextView tv_page;
    /**
     * Written by the download callback on a background thread and read by seePdf on the UI thread.
     */
    private File dest;
    private String cacheUrl;

    @ViewInject(id = R.id.pdfViewNew)
    private PDFView mPdfView;

    /**
     * Deletes every regular file under dir, recursing into subdirectories while keeping the
     * directories themselves. It returns at once for a null, missing or non-directory argument, or
     * an empty listing. Example: dir holding a.pdf and sub/b.pdf ends with both files gone but dir
     * and sub still present.
     */
    public static void deleteDirWihtFile(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;
        File[] files = dir.listFiles();
        if (!CollectionUtil.notEmpty(files))
            return;
        for (File file : files) {
            if (file.isFile())
                file.delete(); // 删除所有文件
            else if (file.isDirectory())
                deleteDirWihtFile(file); // 递归处理子目录
        }
    }

    @Override
    protected void bindMvp() {
        presenter = new InstitutionFileSignPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("文件");
        id = getIntent().getIntExtra("id", 0);
        mFileName = getIntent().getStringExtra("mFileName");
        state = getIntent().getStringExtra("state");
        cacheUrl = Environment.getExternalStorageDirectory() + "/download/hycg/pdf";
        // When a stored value exists, submitData's signature check passes without signing again.
        signUrl = SPUtil.getString("psd");
        tv_title_name.setText(state + "意见");

        String pdfName = mFileName;
        // replace removes every occurrence, so "hycg/a.pdf" becomes "a.pdf" locally. The request
        // URL still uses the full mFileName.
        if (mFileName.contains("hycg/")) {
            pdfName = mFileName.replace("hycg/", "");
        }

        cacheUrl = this.getCacheDir().getAbsolutePath();
        File file = new File(cacheUrl, pdfName);

        // Only a directory at this path has files removed; for a plain file or a missing path
        // nothing happens, and the later Okio.sink write replaces the content.
        deleteDirWihtFile(file);

        dest = file;
        downloadPdf();

        sign.setWidgetConfig(new CommonSignWidget2.WidgetConfig(false, "签字", signUrl));
        // onOriginalSignFile opens the loading dialog and onUploadSignReturn always closes it.
        // signUrl changes only when the upload succeeded and returned a non-empty URL; otherwise
        // the previous value is kept.
        sign.setOnCommonSignWidgetListener(new CommonSignWidget2.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String signImgUrl) {
                // 原始签字文件
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean isUploadSuccess, String signImgUrl) {
                // 上传服务器的返回
                if (isUploadSuccess && !TextUtils.isEmpty(signImgUrl)) {
                    signUrl = signImgUrl;
                }
                loadingDialog.dismiss();
            }

        });

    }

    private void downloadPdf() {
        // Closed again in onFailure, in the catch branch of onResponse, or at the start of seePdf.
        loadingDialog.show();
        Request.Builder builder = new Request.Builder();
        builder.url("https://files.example/" + mFileName);

        Request request = builder.build();
        // enqueue runs the call asynchronously, so both callbacks arrive off the UI thread.
        Call call = new OkHttpClient().newCall(request);
        Callback callback = new Callback() {

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                loadingDialog.dismiss();
                DebugUtil.toast("网络异常");
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                BufferedSink sink = null;

                try {
                    // A non-2xx status is turned into an exception so it shares the catch path:
                    // the dialog closes and an error toast is shown.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    sink = Okio.buffer(Okio.sink(dest));
                    // Streams the whole body into dest, replacing any earlier content at that
                    // path.
                    sink.writeAll(response.body().source());
                    sink.close();

                    //show pdf on the UI thread
                    runOnUiThread(() -> showPdfOnUiThread());
                } catch (Exception e) {
                    loadingDialog.dismiss();
                    DebugUtil.toast("文件异常，请刷新重试");
                } finally {
                    // Runs on success and failure alike, so the response is always released.
                    response.close();
                    if (sink != null) {
                        sink.close();
                    }
                }
            }

            private void showPdfOnUiThread() {
                seePdf(dest);
            }
        };
        call.enqueue(callback);
    }

    /**
     * Dismisses the dialog before loading so it closes even if configuring throws. The viewer is
     * set to vertical paging with swipe, double-tap, antialiasing, no annotation rendering and no
     * page spacing.
     */
    private void seePdf(File file) {
        loadingDialog.dismiss();
        try {
            final PDFView.Configurator load = mPdfView.fromFile(file);
            load.enableSwipe(true);
            load.swipeHorizontal(false);
            load.enableDoubletap(true);
            load.enableAnnotationRendering(false);
            load.enableAntialiasing(true);
            load.spacing(0);

            load.onPageChange(new OnPageChangeListener() {
                @Override
                public void onPageChanged(int currentPage, int pageCount) {
                    // currentPage is zero-based, so the first of 5 pages shows "1/5".
                    tv_page.setText((currentPage + 1) + "/" + pageCount);
                }

            });
            load.load();
        } catch (Exception e) {
            // Only exceptions thrown synchronously while building or starting the load reach this
            // toast.
            DebugUtil.toast("文件格式错误");
        }
    }

    /**
     * 设置主题
     */
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_institution_file_sign;
    }

    public void loadComplete(int nbPages) {
        DebugUtil.logTest("pdf", "下载完成");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                submitData();
                break;
        }
    }

    /**
     * The opinion is checked first, then the signature. Either failure shows a toast and returns
     * before the dialog opens or any request is made.
     */
    private void submitData() {
        String remark = StringUtil.getTxt(et_content);
        if (TextUtils.isEmpty(remark)) {
            DebugUtil.toast("请输入意见");
            return;
        }
        if (TextUtils.isEmpty(signUrl)) {
            DebugUtil.toast("请签字");
            return;
        }
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        // Sends the logged-in user's id, the opinion, the signature URL, state as "type", and the
        // record id.
        map.put("userId", LoginUtil.getUserInfo().id);
        map.put("opinion", remark);
        map.put("sign", signUrl);
        map.put("type", state);
        map.put("id", id);
        DebugUtil.gsonString(map);
        presenter.submitZdFileApprove(map);
    }


    @Override
    public void onError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onSuccess(String msg) {
        // The event is posted before finish, so any MyEvent subscriber receives "fileSign" while
        // this screen closes.
        EventBus.getDefault().post(new MyEvent("fileSign"));
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        finish();
    }
}
