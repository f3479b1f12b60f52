/*
 * Downloads a PDF study file, shows it in a PDFView with a countdown of the required study time,
 * and reports the minutes spent when the user leaves. start() packs the file path, jId, stuTime in
 * minutes, mId and tExamWXUserId into the intent, and initView reads them back and builds a target
 * file in the cache directory. The download runs on an OkHttp background thread, writes the body
 * to dest, and posts seePdf to the UI thread; seePdf loads the file, restarts startTime and starts
 * the countdown. A back press turns the elapsed time into whole minutes for submitTime, which
 * finishes at once, submits through the presenter, or first asks for a signature. The presenter
 * then calls onSubmitTimeSuccess or onSubmitTimeError, and both dismiss the loading dialog, toast
 * and finish.
 */
package com.brarevex.ee.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.barteksc.pdfviewer.PDFView;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.ExaminationSubmitTimeView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.presenter.ExaminationSubmitTimePresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.BottomStatisticsSignDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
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

import org.greenrobot.eventbus.EventBus;

public class ExaminationPdfViewerActivity extends BaseActivity implements com.github.barteksc.pdfviewer.listener.OnDrawListener,  com.github.barteksc.pdfviewer.listener.OnPageChangeListener,View.OnClickListener, ExaminationSubmitTimeView {

    @ViewInject(
            id =  R.id.pdfViewNew
    )
    private PDFView mPdfView;

    @ViewInject(
            id =  R.id.tv_time
    )
    TextView tv_time;

    @ViewInject(
            id =  R.id.setBack,needClick = true
    )
    private ImageView mSetBack;

    private ExaminationSubmitTimePresenter mPresenter;
    /**
     * Local copy of the PDF inside the cache directory; both the download and seePdf use this one
     * path.
     */
    private File dest;
    /**
     * Server-relative path from the "name" extra, appended unchanged to the download URL.
     */
    private String mFileName;

    private LoadingDialog loadingDialog;

    private int jId;

    /**
     * Required study time in minutes; 0 or less means no time is reported and back just finishes.
     */
    private int stuTime;
    /**
     * Set in initView and set again when the PDF is shown, so the time counted starts once the
     * file is displayed.
     */
    private long startTime;

    private int mId;
    private int tExamWXUserId;
    private int enterId;
    private int userId;
    private CountDownTimer timer;

    /**
     * The caller gives stuTime in minutes; the other ids are passed through to the presenter
     * unchanged.
     */
    public static void start(Context context, String fileName, int jpk_id,int stuTime, int mId, int tExamWXUserId){
        Intent intent = new Intent(context, ExaminationPdfViewerActivity.class);
        intent.putExtra("name",fileName);
        intent.putExtra("jId",jpk_id);
        intent.putExtra("stuTime",stuTime);
        intent.putExtra("mId",mId);
        intent.putExtra("tExamWXUserId",tExamWXUserId);
        context.startActivity(intent);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.activity_examination_pdf_viewer;
    }

    /**
     * Takes milliseconds. Each tick shows minutes:seconds with zero padding, for example 125,000
     * ms left gives 2 min 5 s and "02:05". Minutes are not capped at 59, so 120 minutes shows
     * "120:00". The 1 ms interval asks for ticks as often as the timer can deliver them.
     */
    private void countDown(int time) {
        timer = new CountDownTimer(time, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                //这里进行的是计时需要做的操作
                long second = millisUntilFinished / 1000;
                long minute = second / 60;
                second %= 60;
                String minuteStr = String.valueOf(minute);
                if (minuteStr.length() == 1) {
                    minuteStr = "0" + minuteStr;
                }
                String secondStr = String.valueOf(second);
                if (secondStr.length() == 1) {
                    secondStr = "0" + secondStr;
                }
                tv_time.setText(minuteStr + ":" + secondStr);
            }

            @Override
            public void onFinish() {
                //这里进行的是计时结束做的操作
                tv_time.setText("00:00");
            }
        };
        timer.start();
    }

    @Override
    public void initView() {
        mPresenter = new ExaminationSubmitTimePresenter(this);
        Intent intent = getIntent();
        if (intent != null) {
            mFileName = intent.getStringExtra("name");
            jId = intent.getIntExtra("jId",0);
            stuTime = intent.getIntExtra("stuTime",0);
            mId = intent.getIntExtra("mId",0);
            tExamWXUserId = intent.getIntExtra("tExamWXUserId",0);
        }
        loadingDialog = new LoadingDialog(this, -1, null);
        String localFileName = mFileName;
        // Removes every "hycg/" from the local name so the file sits directly in the cache
        // directory, while the URL keeps the full path.
        if (localFileName.contains("hycg/")) {
            localFileName = localFileName.replace("hycg/","");
        }
        startTime = System.currentTimeMillis();
        String folderStr = getCacheDir().getAbsolutePath();
        dest = new File(folderStr, localFileName);
        // Acts only if dest exists as a directory, in which case the files under it are deleted;
        // an ordinary file at dest is left alone and is overwritten by the download.
        deleteDirWihtFile(dest);
        downloadPdf();
    }

    /**
     * Recurses into subdirectories and deletes only files, so the directories themselves,
     * including dir, remain.
     */
    public static void deleteDirWihtFile(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;
        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete(); // 删除所有文件
            else if (file.isDirectory())
                deleteDirWihtFile(file); // 递规的方式删除文件夹
        }
    }

    private void downloadPdf() {
        // Callbacks of this request run on an OkHttp worker thread, which is why opening the file
        // is posted back with runOnUiThread.
        Request.Builder rBuilder = new Request.Builder();
        rBuilder.url("https://files.example/" + mFileName);
        Request mRequest = rBuilder.build();
        Callback mResponse = new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                DebugUtil.toast("网络异常");
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                BufferedSink sink = null;
                try {
                    // A non-2xx status closes the response and writes nothing, so the viewer stays
                    // empty.
                    if (!response.isSuccessful()) {
                        response.close();
                        DebugUtil.toast("文件异常，请刷新重试");
                        return;
                    }
                    // Writes the whole response body into dest, replacing any earlier contents.
                    sink = Okio.buffer(Okio.sink(dest));
                    sink.writeAll(response.body().source());
                    // Closed before opening so all buffered bytes are on disk; the finally block
                    // closes the sink again, which also covers a failure partway through the
                    // write.
                    sink.close();
                    runOnUiThread(() -> openDownloadedPdf());
                } catch (Exception e) {
                    DebugUtil.toast("文件异常，请刷新重试");
                } finally {
                    if (sink != null) {
                        sink.close();
                    }
                }
            }

            private void openDownloadedPdf() {
                seePdf(dest);
            }
        };
        new OkHttpClient().newCall(mRequest).enqueue(mResponse);
    }

    @Override
    public void onPageChanged(int currentPage, int pageCount) {
    }

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }

    public void loadComplete(int nbPages) {
        DebugUtil.logTest("pdf","下载完成");
    }

    @Override
    public void onBackPressed() {
        // A startTime of 0 means no timing has begun, so the activity just finishes with no
        // report.
        if (startTime == 0) {
            androidx.core.app.ActivityCompat.finishAfterTransition(this);
        }else {
            long endTime = System.currentTimeMillis();
            // Elapsed seconds, which getTime turns into whole minutes; for example 179 s gives 2
            // minutes.
            int time = (int) ((endTime - startTime) / 1000);
            DebugUtil.log("data=","endTime="+endTime+",startTime="+startTime);
            submitTime(getTime(time));
        }
    }

    /**
     * Integer division drops the leftover seconds, so anything under 60 s counts as 0 minutes.
     */
    private int getTime(int time) {
        return time / 60;
    }

    private void seePdf(File dest) {

        try {
            // Configures vertical scrolling with swipe, double-tap zoom, antialiasing and no
            // annotation rendering, then loads the file.
            PDFView.Configurator img = mPdfView.fromFile(dest);
            img.enableSwipe(true);
            img.swipeHorizontal(false);
            img.enableDoubletap(true);
            img.enableAnnotationRendering(false);
            img.enableAntialiasing(true);
            img.spacing(0);
            img.load();

            // Restarting here leaves the download time out of the reported study time.
            startTime = System.currentTimeMillis();
            // The countdown runs for the required study time, for example 30 minutes gives
            // 1,800,000 ms.
            countDown(stuTime * 60 * 1000);
        } catch (Exception e) {
            DebugUtil.toast("文件格式错误");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The on-screen back button goes through the same time reporting as the system back
            // key.
            case R.id.setBack:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onSubmitTimeSuccess(String msg) {
        // Posts "jpk_submitTime" and "black_jpk" for other screens listening on the default
        // EventBus before closing.
        EventBus.getDefault().post(new MyEvent("jpk_submitTime"));
        EventBus.getDefault().post(new MyEvent("black_jpk"));

        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        androidx.core.app.ActivityCompat.finishAfterTransition(this);
    }

    /**
     * Failed submissions also close the viewer after showing the message.
     */
    @Override
    public void onSubmitTimeError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        androidx.core.app.ActivityCompat.finishAfterTransition(this);
    }

    private void submitTime(int time) {
        // enterId and userId keep their previous values, 0 by default, if no user is logged in.
        LoginRecord.object mUser = LoginUtil.getUserInfo();
        if (mUser != null) {
            enterId = mUser.enterpriseId;
            userId = mUser.id;
        }
        DebugUtil.log("data=", "stuTime=" + stuTime +",mId="+mId+",time="+time);
        // Example: with stuTime 20, spending 25 minutes opens the signature dialog first, while
        // spending 10 minutes submits right away with an empty signature.
        if (stuTime > 0) {
            if (stuTime <= time) { //实际用时大于等于设置学习时间
                BottomStatisticsSignDialog.Builder builder = new BottomStatisticsSignDialog.Builder(this);
                BottomStatisticsSignDialog dialog = builder.setOnDialogClickListener((message) -> {
                    submitStuTimeWithSign(time, message);
                }).build();
                dialog.show();
            } else {
                loadingDialog.show();
                mPresenter.submitStuTime(enterId, userId, jId, mId, time, tExamWXUserId, "");
            }
        } else {
            androidx.core.app.ActivityCompat.finishAfterTransition(this);
        }
    }


    /**
     * The signature comes from the dialog's click callback, and the rest of the submission matches
     * the unsigned path.
     */
    private void submitStuTimeWithSign(int time, String signature) {
        loadingDialog.show();
        mPresenter.submitStuTime(enterId, userId, jId, mId, time, tExamWXUserId, signature);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onPause", "执行了onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the countdown so no ticks reach tv_time after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }
}
