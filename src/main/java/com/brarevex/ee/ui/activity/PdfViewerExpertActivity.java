/*
 * Downloads a PDF named by an intent extra into the app cache directory, shows it in a PDFView and
 * records how long the user studied it. Startup runs init, then initView, then DownloadPdf
 * (directly or after a VerifyDialog), then SeePdf, then getTimes. If the study record has quizzes,
 * a once-per-second countdown on handler1 sends message 1000 to handler, which opens a quiz
 * dialog. Lifecycle callbacks pause that countdown and log pause lengths in list_time.
 * onBackPressed subtracts answering and pause time from the elapsed time and submits the record
 * through AddVideoLogPresenter; onSuccess or onError then closes the screen.
 */
package com.brarevex.ee.ui.activity;

import android.app.Dialog;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.AddVideoLogView;
import com.brarevex.ee.iview.ICheckSpXjStudyStateView;
import com.brarevex.ee.modle.bean.AddVideoLogBean;
import com.brarevex.ee.modle.bean.AddVideoLogRecord;
import com.brarevex.ee.modle.bean.ExamQuizListBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.response.CheckSpXjStudyStateResponse;
import com.brarevex.ee.presenter.AddVideoLogPresenter;
import com.brarevex.ee.presenter.CheckSpXjStudyStatePresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.BottomStatisticsSignDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.VerifyDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.MsgUtils;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.dailog.MyDialog;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.Okio;

import org.greenrobot.eventbus.EventBus;

/**
 * 👉 PDF 学习查看界面
 */
public class PdfViewerExpertActivity extends BaseActivity implements com.github.barteksc.pdfviewer.listener.OnDrawListener, com.github.barteksc.pdfviewer.listener.OnPageChangeListener, View.OnClickListener, ICheckSpXjStudyStateView, AddVideoLogView {

    /**
     * Clicks are routed through onClick, which calls onBackPressed, so this button takes the same
     * submit path as the system back key.
     */
    @ViewInject(id = R.id.setBack, needClick = true)
    private ImageView mSetBack;

    @ViewInject(id = R.id.pdfViewNew)
    private PDFView mPdfView;

    /**
     * Read from the intent in initView; videoTime and examCount drive the quiz schedule, and
     * setTime and setSign fill it before it is submitted.
     */
    private AddVideoLogBean logBean;
    private List<ExamQuizListBean> subjectList;
    private CheckSpXjStudyStatePresenter mCheckSpXjStudyStatePresenter;
    private String mFileName;
    private String pdfName;
    private int mPageType;
    private int mStudyObjID;
    /**
     * Minutes already studied, taken from the intent; onBackPressed adds this session's minutes to
     * it before comparing with videoSize.
     */
    private int mStudyTime;

    private File dest;
    /**
     * Replaced in initView by the app cache directory, so this default path is not used for the
     * download.
     */
    private String cacheUrl = Environment.getExternalStorageDirectory() + "/download/hycg/pdf";

    private LoginRecord.object mUserInfo;
    private AddVideoLogPresenter addVideoLogPresenter;
    private LoadingDialog loadingDialog;
    private boolean hasSubject;
    /**
     * Set when the download response succeeds, so time spent before a successful response is not
     * counted.
     */
    private long startTime;
    private String startTimeYmd;
    private int videoSize;
    private String sign;
    /**
     * Answer timestamps stay 0 when a quiz never appears, so their differences in onBackPressed
     * are 0.
     */
    private long endSubject1;
    private long startSubject1;
    private long endSubject2;
    private long startSubject2;

    private Handler handler1 = new Handler();
    private Runnable runnable;
    /**
     * Seconds left before the first quiz; times2 holds the seconds for the second quiz and counts
     * down only once showNum is 1.
     */
    private int times;
    private int mStatus;
    /**
     * Index into subjectList of the quiz to show; it goes to 1 after the first answer only when
     * examCount is 2.
     */
    private int showNum = 0;
    private int times2;

    /**
     * Message 1000 from the countdown stops the ticking and opens the current quiz; hasSubject is
     * cleared so onPause/onResume leave the countdown alone while the dialog is open.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000: {
                    handler1.removeCallbacks(runnable);
                    hasSubject = false;
                    showSubject();
                    break;
                }
            }
        }
    };
    private boolean isPause = false;
    private int pause_time = 0;
    private int pause;
    /**
     * Seconds of each pause/resume pair, summed in onBackPressed and subtracted from the study
     * time.
     */
    private List<Integer> list_time = new ArrayList<>();
    private long pauseTime;
    private long resumeTime;

    private void DownloadPdf() {
        Request.Builder builder = new Request.Builder();
        builder.url("https://storage.example/" + mFileName);
        Request request = builder.build();
        OkHttpClient okHttpClient = new OkHttpClient();
        // OkHttp runs these callbacks off the main thread, so SeePdf must be posted with
        // runOnUiThread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DebugUtil.toast("网络异常");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                okio.BufferedSink sink = null;
                try {
                    // On a non-success status nothing is written, and neither the study clock nor
                    // the quiz countdown starts.
                    if (!response.isSuccessful()) {
                        response.close();
                        DebugUtil.toast("文件异常，请刷新重试");
                        return;
                    }
                    startTime = System.currentTimeMillis();
                    startTimeYmd = DateUtil.getNowTime();
                    // Writes the whole body to dest, replacing any earlier contents of that file.
                    sink = Okio.buffer(Okio.sink(dest));
                    sink.writeAll(response.body().source());
                    sink.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SeePdf(dest);
                        }
                    });
                } catch (Exception e) {
                    DebugUtil.toast("文件异常，请刷新重试");
                } finally {
                    response.close();
                    if (sink != null) {
                        sink.close();
                    }
                }
            }
        });

    }

    /**
     * Sets vertical scrolling, double-tap zoom, no annotations and no page spacing, then starts
     * the quiz schedule; if loading throws, only a toast appears and no countdown starts.
     */
    private void SeePdf(File dest) {
        try {
            PDFView.Configurator configurator = mPdfView.fromFile(dest);
            configurator.enableSwipe(true);
            configurator.swipeHorizontal(false);
            configurator.enableDoubletap(true);
            configurator.enableAnnotationRendering(false);
            configurator.enableAntialiasing(true);
            configurator.spacing(0);
            configurator.load();
            getTimes();
        } catch (Exception e) {
            DebugUtil.toast("文件格式错误");
        }
    }

    /**
     * Deletes files recursively but leaves the directories themselves; it returns at once when dir
     * is a regular file or does not exist, as with the PDF path passed from initView.
     */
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

    private void onVerifyConfirmed() {
        DownloadPdf();
    }

    private void finishActivity() {
        startTime = System.currentTimeMillis();
        androidx.core.app.ActivityCompat.finishAfterTransition(this);
    }

    /**
     * Whole minutes, truncated: 119 seconds gives 1.
     */
    private int getTime(int mis) {
        return mis / 60;
    }

    /**
     * Splits videoTime into examCount + 1 equal gaps, counted in seconds by the countdown:
     * videoTime 900 with examCount 2 gives 300, so a quiz follows 300 seconds of reading, and
     * again after the first answer.
     */
    private void getTimes() {
        if (logBean.examCount != 0) {
            if (subjectList != null && subjectList.size() > 0) {
                times = (int) Math.floor(logBean.videoTime / (logBean.examCount + 1));
                times2 = (int) Math.floor(logBean.videoTime / (logBean.examCount + 1));
                DebugUtil.log("times=", "" + times);
                hasSubject = true;
                postTime();
            }
        }
    }

    /**
     * 👉 提交带签名的学习记录
     */
    private void submitVideoLogWithSign(String graphicSignBase64) {
        logBean.setSign(graphicSignBase64);
        loadingDialog.show();
        addVideoLogPresenter.addVideoLog(logBean);
    }

    /**
     * Both counters gain 1 because the first run happens at once and takes 1 off: times 300
     * becomes 301, then 300, and reaches 0 after 300 more ticks. Each call stores the new runnable
     * so removeCallbacks can stop it.
     */
    private void postTime() {
        times = times + 1;
        times2 = times2 + 1;
        handler1.post(runnable = new Runnable() {
            @Override
            public void run() {
                if (showNum == 0) {
                    times = times - 1;
                    if (times == 0) {
                        MsgUtils.sendMsg(handler, 1000);
                    }
                } else {
                    times2 = times2 - 1;
                    if (times2 == 0) {
                        MsgUtils.sendMsg(handler, 1000);
                    }
                }
                handler1.postDelayed(this, 1000); // 每秒执行一次runnable.
            }
        });
    }

    /**
     * Shows subjectList[showNum], so examCount 2 needs at least two items. When examCount is 2,
     * the first answer moves showNum to 1 and restarts the countdown with times2. The second
     * answer moves it to 2, so no further quiz is scheduled. For any other examCount only one quiz
     * appears.
     */
    private void showSubject() {
        // 记录答题开始时间
        if (showNum == 0) {
            startSubject1 = System.currentTimeMillis();
        } else if (showNum == 1) {
            startSubject2 = System.currentTimeMillis();
        }
        Dialog dialog = new MyDialog(this, false, subjectList.get(showNum).getSubjectType(), "     " + subjectList.get(showNum).getTitle(), "正确", "错误",
                125, new MyDialog.OnDialogButtonClickListener() {
            @Override
            public void onDialogButtonClick(int which, boolean isPositive) {
                // 记录答题结束时间
                if (showNum == 0) {
                    endSubject1 = System.currentTimeMillis();
                } else if (showNum == 1) {
                    endSubject2 = System.currentTimeMillis();
                }
                if (logBean.examCount == 2) {
                    showNum++;
                }
                if (showNum == 1) {
                    hasSubject = true;
                    postTime();
                }
            }
        });
        // Skips the dialog when the activity is finishing, though the start time is already
        // recorded.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void init() {
        mUserInfo = LoginUtil.getUserInfo();
        mCheckSpXjStudyStatePresenter = new CheckSpXjStudyStatePresenter(this);
        addVideoLogPresenter = new AddVideoLogPresenter(this);
        loadingDialog = new LoadingDialog(this, -1, null);
    }

    /**
     * The "gpsf" extra must be present, since mFileName is dereferenced at once. Every "hycg/" is
     * stripped from the name to form the cache file name, so "hycg/a.pdf" becomes "a.pdf". Page
     * type 2 asks the user to confirm the required minutes before downloading.
     */
    @Override
    public void initView() {
        mFileName = getIntent().getStringExtra("gpsf");               // 👉 获取文件全称
        mPageType = getIntent().getIntExtra("pvt", 0); // 👉 页面类型
        mStudyObjID = getIntent().getIntExtra("pvsoi", 0); //  👉 学习对象ID
        mStudyTime = getIntent().getIntExtra("pvst", 0);               // 学习时长（分钟）
        loadingDialog = new LoadingDialog(this, -1, null);

        // 👉  接收考题列表及学习记录
        subjectList = (List<ExamQuizListBean>) getIntent().getSerializableExtra("dataList");
        logBean = getIntent().getParcelableExtra("bean");
        sign = getIntent().getStringExtra("sign");

        videoSize = getIntent().getIntExtra("videoSize", 0);
        DebugUtil.log("logBean=", new Gson().toJson(logBean));
        DebugUtil.log("subjectList=", new Gson().toJson(subjectList));

        if (mFileName.contains("hycg/")) {
            pdfName = mFileName.replace("hycg/", "");
        } else {
            pdfName = mFileName;
        }
        cacheUrl = getCacheDir().getAbsolutePath();

        if (mUserInfo != null && logBean != null) {
            mCheckSpXjStudyStatePresenter.checkSpXjStudyState(mUserInfo.id, logBean.vid, logBean.tid);
        }
        dest = new File(cacheUrl, pdfName);
        deleteDirWihtFile(dest);
        if (mPageType == 2) {
            String title = "需要学习" + mStudyTime + "分钟满一学时!";
            VerifyDialog verifyDialog = new VerifyDialog(this, title, "确定", () -> {
                onVerifyConfirmed();
            });
            verifyDialog.show();
        } else {
            DownloadPdf();
        }
    }

    public void loadComplete(int nbPages) {
        DebugUtil.logTest("pdf", "下载完成");
    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    /**
     * 👉 返回时统计学习时长并提交学习记录
     */
    @Override
    public void onBackPressed() {
        long endTime = System.currentTimeMillis();
        String finishTime = DateUtil.getNowTime();
        pause_time = 0;
        if (CollectionUtil.notEmpty(list_time)) {
            for (int time : list_time) {
                pause_time += time;
            }
        }
        DebugUtil.log("kl==", "pause_time=" + pause_time);

        int subjectTime1 = (int) ((endSubject1 - startSubject1) / 1000);
        int subjectTime2 = (int) ((endSubject2 - startSubject2) / 1000);
        DebugUtil.log("kl== subjectTime1=", subjectTime1 + ", subjectTime2= " + subjectTime2);
        int second = (int) ((endTime - startTime) / 1000);
        int second2 = second - subjectTime1 - subjectTime2 - pause_time;
        DebugUtil.log("kl== timeDelay=", second + ", timeDelay1=" + second2);
        String videoTitle = TextUtils.isEmpty(logBean.title) ? "" : logBean.title;

        int totalAccumulatedPeriods = mStudyTime + getTime(second2);
        if (second2 > 60) {


            logBean.setTime(getTime(second2), startTimeYmd, finishTime);

            if ((totalAccumulatedPeriods == videoSize) || (totalAccumulatedPeriods > videoSize && TextUtils.isEmpty(sign))) {
                new BottomStatisticsSignDialog.Builder(this)
                        .setOnDialogClickListener(signBase64 -> {
                            submitVideoLogWithSign(signBase64);
                        })
                        .build()
                        .show();
            } else {
                logBean.setSign(sign);
                loadingDialog.show();
                addVideoLogPresenter.addVideoLog(logBean);
            }
        } else {
            DebugUtil.toast("此次学习" + videoTitle + "时长不足一分钟，不记录时间！");
            // 👉 时长不足一分钟时直接返回，不提交记录
            finish();
        }
    }

    /**
     * Keeps the study state returned by the check started in initView.
     */
    @Override
    public void onCheckSpXjStudyStateReturned(CheckSpXjStudyStateResponse.ObjectBean bean) {
        mStatus = bean.getStatus();
        DebugUtil.log("kl=", "mStatus=" + mStatus);
    }


    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.activity_pdf_viewer;
    }

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setBack:
                onBackPressed();
                break;
        }
    }

    /**
     * Removes the pending tick and any queued quiz message, so showSubject cannot run after the
     * activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        handler1.removeCallbacks(runnable);
        handler.removeMessages(1000);
        super.onDestroy();
    }

    /**
     * Dismisses the loading dialog shown before submission and closes the screen, so a failed
     * submission is not retried here.
     */
    @Override
    public void onError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);

        finishActivity();
    }

    /**
     * While a quiz is scheduled, stops the ticks and saves the active counter so onResume can
     * continue from the same second.
     */
    @Override
    public void onPause() {
        super.onPause();
        DebugUtil.log("kl=", "onPause");
        VideoPlayerManager.getInstance().onPause(true);
        pauseTime = System.currentTimeMillis();
        if (hasSubject) {
            handler1.removeCallbacks(runnable);
            if (showNum == 0) {
                pauseSubjectTime = times;
            } else {
                pauseSubjectTime = times2;
            }
            DebugUtil.log("kl=", "pauseSubjectTime=" + pauseSubjectTime);
        }
    }

    private int pauseSubjectTime;

    /**
     * pauseTime is 0 only before the first pause, so the first resume neither restarts the
     * countdown nor logs a pause. While the first quiz is pending, times2 is decremented here so
     * the increment in postTime leaves it unchanged. Pause length is logged in whole seconds.
     */
    @Override
    protected void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
        if (pauseTime != 0 && hasSubject) {
            if (showNum == 0) {
                times = pauseSubjectTime;
                times2 = times2 - 1;
            } else {
                times2 = pauseSubjectTime;
            }
            postTime();
        }
        if (pauseTime != 0) {
            pause = (int) ((resumeTime - pauseTime) / 1000);
            DebugUtil.log("kl==", "pause=" + pause);
            list_time.add(pause);
            DebugUtil.log("kl==", "list_time=" + new Gson().toJson(list_time));
        }

    }

    /**
     * Stores the duration returned by the server in logBean before broadcasting it, so listeners
     * of RefreshVideoLog see the updated value.
     */
    @Override
    public void onSuccess(AddVideoLogRecord response) {
        loadingDialog.dismiss();
        EventBus.getDefault().post(new MyEvent("getRed"));

        logBean.duration = response.object;
        // 👉 通知刷新学习记录
        EventBus.getDefault().post(new MainBus.RefreshVideoLog(logBean));
        DebugUtil.toast(response.message);

        finishActivity();
    }

}
