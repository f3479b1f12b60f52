/*
 * Shows a downloaded PDF, times the study session, puts up quiz dialogs at set intervals and
 * reports the study time when the user leaves. initView reads the intent extras, checks the study
 * state through the presenter and fetches the file into the app cache dir. Only after the PDF
 * loads does getTimes start a one-second countdown on handler1; when it reaches zero, a message to
 * handler opens the next quiz dialog. onBackPressed subtracts the quiz answering time from the
 * time since the last onResume and, past a minimum, posts the log on EventBus, first asking for a
 * signature when the target length is reached.
 */
package com.brarevex.ee.ui.activity;

import android.graphics.Canvas;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.ICheckSpXjStudyStateView;
import com.brarevex.ee.modle.bean.AddVideoLogBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.QueryTaskwithPageRecordTwo;
import com.brarevex.ee.modle.response.CheckSpXjStudyStateResponse;
import com.brarevex.ee.presenter.CheckSpXjStudyStatePresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.BottomStatisticsSignDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.VerifyDialog;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.MsgUtils;
import com.brarevex.ee.utils.dailog.MyDialog;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the PDF view's draw and page-change listener, the click listener for the back button and
 * the view that receives the study-state result.
 */
public class PdfViewerActivityThree extends BaseActivity implements com.github.barteksc.pdfviewer.listener.OnDrawListener, com.github.barteksc.pdfviewer.listener.OnPageChangeListener, View.OnClickListener, ICheckSpXjStudyStateView{

    @ViewInject(id = R.id.pdfViewNew)
    private PDFView mPdfView;
    @ViewInject(id = R.id.setBack, needClick = true)
    private ImageView mSetBack;
    private String mFileName;
    private String pdfName;
    private int mPageType;
    private int mStudyTime;
    private int mStudyObjID;
    private LoginRecord.object mUserInfo;
    private CheckSpXjStudyStatePresenter mCheckSpXjStudyStatePresenter;
    /**
     * Study state from the presenter; 1 makes onBackPressed close without logging, and it stays 0
     * until the result arrives.
     */
    private int mStatus;
    private File dest;
    /**
     * Replaced in initView by the app's internal cache dir before any file is written.
     */
    private String cacheUrl = Environment.getExternalStorageDirectory() + "/download/hycg/pdf";
    private long startTime;
    private long inTime;
    private boolean isPause = false;
    private Handler handler1 = new Handler();
    private Runnable runnable;
    /**
     * Countdown seconds before the first quiz (times) and before the second (times2); times2 only
     * ticks once showNum is non-zero.
     */
    private int times;
    private int times2;
    private String startTimeYmd;
    private AddVideoLogBean logBean;
    private List<QueryTaskwithPageRecordTwo.ExamQuizListBean> subjectList;
    /**
     * Index into subjectList of the quiz now due; it moves past 0 only when examCount is 2.
     */
    private int showNum = 0;
    /**
     * Start and end instants of each quiz dialog in milliseconds; they stay 0 if a quiz never
     * opens, so its measured time is 0.
     */
    private long startSubject1;
    private long endSubject1;
    private long startSubject2;
    private long endSubject2;
    private String inTimeStr;
    private int videoSize;

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }

    public void loadComplete(int nbPages) {

        DebugUtil.logTest("pdf", "下载完成");
    
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
    
    }

    private void DownloadPdf() {
        Request.Builder builder = new Request.Builder();
        builder.url("http://files.example/" + mFileName);
        Request request = builder.build();
        OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(request);
        // OkHttp runs both callbacks off the main thread, so the view is only touched through
        // runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DebugUtil.toast("网络异常");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An error status writes nothing and leaves the viewer empty.
                if (!response.isSuccessful()) {
                    response.close();
                    DebugUtil.toast("文件异常，请刷新重试");
                    return;
                }
                BufferedSink sink = null;
                try {
                    // Streams the whole body into dest, overwriting any earlier copy.
                    sink = Okio.buffer(Okio.sink(dest));
                    sink.writeAll(response.body().source());
                    sink.close();
                    // The PDF is opened only after the sink is flushed and closed, so the viewer
                    // never reads a partial file.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SeePdf(dest);
                        }
                    });
                }
                catch (Exception e){
                    DebugUtil.toast("文件异常，请刷新重试");
                }
                finally {
                    // The response is released on every path, including a write failure.
                    response.close();
                    if (sink != null) {
                        sink.close();
                    }
                }
            }
        });
    }

    private void SeePdf(File targetFile) {
        try {
            // Vertical scrolling with no gap between pages and no annotation layer.
            PDFView.Configurator waitLoad = mPdfView.fromFile(targetFile);
            waitLoad.enableSwipe(true);
            waitLoad.swipeHorizontal(false);
            waitLoad.enableDoubletap(true);
            waitLoad.enableAnnotationRendering(false);
            waitLoad.enableAntialiasing(true);
            waitLoad.spacing(0);
            waitLoad.load();

            // The quiz countdown starts only after the file has been handed to the viewer, so
            // download time is not counted toward a quiz.
            getTimes();
        }
        catch (Exception e){
            DebugUtil.toast("文件格式错误");
        }

    }

    /**
     * Deletes files recursively but leaves the directories themselves. A null, missing or
     * non-directory argument returns at once.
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

    private void downloadAfterVerify() {
        DownloadPdf();
    }

    /**
     * Compares canonical paths, so ".." segments and links are resolved first. The trailing
     * separator keeps a sibling such as "pdfx" from matching "pdf", and the dir itself returns
     * false. An IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }


    @Override
    public void init() {
        mUserInfo = LoginUtil.getUserInfo();
        mCheckSpXjStudyStatePresenter = new CheckSpXjStudyStatePresenter(this); 
    }

    @Override
    public void initView() {
        // Extras are read by short keys; without "gpsf" the null name fails at contains() below.
        mFileName = getIntent().getStringExtra("gpsf");
        mPageType = getIntent().getIntExtra("pvt", 0);
        mStudyObjID = getIntent().getIntExtra("pvsoi", 0);
        mStudyTime = getIntent().getIntExtra("pvst", 0);

        loadingDialog = new LoadingDialog(this, -1, null);

        subjectList = (List<QueryTaskwithPageRecordTwo.ExamQuizListBean>) getIntent().getSerializableExtra("dataList");
        logBean = getIntent().getParcelableExtra("bean");
        videoSize = getIntent().getIntExtra("videoSize", 0);

        DebugUtil.log("logBean=",new Gson().toJson(logBean));
        DebugUtil.log("subjectList=",new Gson().toJson(subjectList));

        if(mFileName.contains("hycg/")) {
            // replace removes every "hycg/" in the name, not only a leading one.
            pdfName = mFileName.replace("hycg/", "");
        }else{
            pdfName = mFileName;
        }
        cacheUrl = getCacheDir().getAbsolutePath();
        if(mUserInfo != null && logBean != null){
            // Asynchronous; the answer arrives later in onCheckSpXjStudyStateReturned and sets
            // mStatus.
            mCheckSpXjStudyStatePresenter.checkSpXjStudyState(mUserInfo.id,logBean.vid,logBean.tid);
        }
        dest = new File(cacheUrl, pdfName);
        // A name that resolves outside the cache dir, such as "../x.pdf", stops here with a toast
        // and nothing is downloaded.
        if (!isInsideDir(new File(cacheUrl), dest)) {
            DebugUtil.toast("文件异常，请刷新重试");
            return;
        }
        deleteDirWihtFile(dest);

        // Page type 2 first shows the required minutes and downloads only after the user confirms.
        if (mPageType == 2){
            VerifyDialog dialog = new VerifyDialog(this, "需要学习" + mStudyTime + "分钟满一学时!", "确定", () -> {
                downloadAfterVerify();
            });
            dialog.show();
        } else {
            DownloadPdf();
        }
    }

    /**
     * Whole minutes, truncated: 119 seconds gives 1.
     */
    private int getTime(int time) {
        time = time / 60;
        return time;
    }


    private void getTimes() {

        // Quizzes run only with a log bean, a non-zero exam count and at least one question.
        if (logBean != null && logBean.examCount != 0 && subjectList != null && subjectList.size() >0) {
            // Splits the study time into examCount + 1 equal parts, so each quiz falls at a part
            // boundary: videoTime 300 with examCount 2 gives 100 seconds.
            times = (int) Math.floor(logBean.videoTime / (logBean.examCount + 1));
            times2 = (int) Math.floor(logBean.videoTime / (logBean.examCount + 1));
            DebugUtil.log("times=","" + times);
            postTime();
        }

    }


    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.activity_pdf_viewer;
    }

    @Override
    public void onCheckSpXjStudyStateReturned(CheckSpXjStudyStateResponse.ObjectBean result) {
        mStatus = result.getStatus();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.setBack:
                onBackPressed();

                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // An already finished study state or a missing log bean closes at once with no record.
        if (mStatus == 1 || logBean == null) {
            finish();
            return;
        }

        long endTime = System.currentTimeMillis();
        String endTimeStr = DateUtil.getNowTime();
        // Seconds spent in each quiz dialog; both are 0 when that quiz was not shown.
        int subjectTime1 = (int) ((endSubject1 - startSubject1) / 1000);
        int subjectTime2 = (int) ((endSubject2 - startSubject2) / 1000);

        DebugUtil.log("kl== subjectTime1=",subjectTime1 + ", subjectTime2= " + subjectTime2);

        // Measured from the latest onResume, so time before a pause is dropped.
        int allTime = (int) ((endTime - startTime) / 1000);

        // study time without the time spent answering quiz questions
        int timeDelay = allTime - subjectTime1 - subjectTime2;

        DebugUtil.log("kl== timeDelay=",allTime + ", timeDelay1=" + timeDelay);

        String title = TextUtils.isEmpty(logBean.title) ? "" : logBean.title;

        // Minutes already studied plus this session, compared against videoSize to decide whether
        // to ask for a signature.
        int videoTime = mStudyTime + getTime(timeDelay);

        // A positive tid needs over 60 seconds to be logged, otherwise over 180. Example: 600 s
        // total, quizzes of 30 and 20 s, gives timeDelay 550, logged as 9 minutes.
        if(logBean.tid > 0){
            if(timeDelay > 60){
                DebugUtil.toast("此次学习"+ title +"时长已满一分钟或以上，纳入学习记录！");
                logBean.setTime(getTime(timeDelay), startTimeYmd, endTimeStr);
                // Reaching or passing videoSize shows the sign dialog; the log is posted only
                // after a signature is entered.
                if (videoTime == videoSize || videoTime > videoSize) {
                    BottomStatisticsSignDialog dialog = new BottomStatisticsSignDialog.Builder(this)
                            .setOnDialogClickListener(s -> {
                                submitSignAndExit(s);

                            }).build();
                    dialog.show();
                } else {
                    EventBus.getDefault().post(new MainBus.VideoLog(logBean));
                    finish();
                }
            }
            else {
                DebugUtil.toast("此次学习"+ title +"时长不足一分钟，不记录时间！");
                finish();
            }
        }
        else {
            if(timeDelay > 180){
                DebugUtil.toast("此次学习"+ title +"时长已满三分钟，纳入学习记录！");
                logBean.setTime(getTime(timeDelay), startTimeYmd, endTimeStr);
                if (videoTime == videoSize || videoTime > videoSize) {
                    BottomStatisticsSignDialog dialog = new BottomStatisticsSignDialog.Builder(this)
                            .setOnDialogClickListener(s -> {
                                submitSignAndExitAlt(s);

                            }).build();
                    dialog.show();
                } else {
                    EventBus.getDefault().post(new MainBus.VideoLog(logBean));
                    finish();
                }
            }
            else {
                DebugUtil.toast("此次学习"+ title +"时长不足三分钟，不记录时间！");
                finish();
            }
        }
    }

    /**
     * Attaches the signature before posting, so the listener gets time and signature together.
     */
    private void submitSignAndExit(String msg) {
        logBean.setSign(msg);
        EventBus.getDefault().post(new MainBus.VideoLog(logBean));
        finish();
    }

    private void submitSignAndExitAlt(String msg) {
        logBean.setSign(msg);
        EventBus.getDefault().post(new MainBus.VideoLog(logBean));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume restarts the session clock used by onBackPressed.
        inTime = System.currentTimeMillis();
        inTimeStr = DateUtil.getNowTime();

        isPause = false;
        startTime = System.currentTimeMillis();
        startTimeYmd = DateUtil.getNowTime();
    }


    /**
     * Created on the main thread, so showSubject runs there; message 1000 also stops the repeating
     * countdown.
     */
    private  Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1000){
                handler1.removeCallbacks(runnable);
                showSubject();
            }
        }
    };


    // counts down once per second and shows the quiz dialog when the countdown reaches zero
    private void postTime() {
        // Adds one because the runnable is posted at once and subtracts one on its first run.
        // Example: times 100 becomes 101, the first run brings it back to 100, and the message is
        // sent 100 seconds later.
        times = times + 1;
        times2 = times2 + 1;
        handler1.post(runnable = new Runnable() {
            @Override
            public void run() {
                if(showNum == 0) {
                    times = times - 1;
                    if (times == 0) {
                        MsgUtils.sendMsg(handler, 1000);
                    }
                }else {
                    times2 = times2 - 1;
                    if (times2 == 0) {
                        MsgUtils.sendMsg(handler, 1000);
                    }
                }
                // Reposts itself each second until handler or onDestroy removes it.
                handler1.postDelayed(this,1000);
            }
        });
    }

    private void showSubject() {

        if (showNum == 0) {
            startSubject1 = System.currentTimeMillis();
        }else if (showNum == 1) {
            startSubject2 = System.currentTimeMillis();
        }

        // Opens the question at index showNum, with its type and title, in a non-cancelable
        // dialog.
        MyDialog dialog = new MyDialog(this,false,subjectList.get(showNum).getSubjectType(),"     " + subjectList.get(showNum).getTitle(),"正确","错误",125, (which,b) -> {

            if (showNum == 0) {
                endSubject1 = System.currentTimeMillis();
            }else if (showNum == 1) {
                endSubject2 = System.currentTimeMillis();
            }
            // Only when two quizzes are set does the index advance; with one, showNum stays 0 and
            // no new countdown starts.
            if(logBean.examCount == 2) {
                showNum = showNum + 1;
            }

            // After the first of two quizzes is answered, the countdown restarts, now ticking
            // times2.
            if (showNum == 1) {
                postTime();
            }
        });
        // Skips the dialog when the countdown fires while the activity is closing.
        if (!isFinishing()){
            dialog.show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
        Log.e("onPause", "执行了onPause");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the one-second runnable and any pending quiz message, so neither outlives the
        // activity.
        handler1.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);

    }
}
