/*
 * Downloads the PDF named in the launching intent into the app cache, shows it in a PDFView, and
 * times the reading session so that a study log can be posted when the user leaves. initView reads
 * the extras and asks the presenter for the study state. It then downloads at once, or only after
 * a confirmation dialog when the page type is 2; the download callback hands the saved file to
 * SeePdf on the UI thread. After starting the load, getTimes arms a once-per-second countdown on
 * handler1, which messages handler to pop up quiz questions from subjectList. onBackPressed
 * subtracts the question time from the time since the last onResume, then either finishes or posts
 * a MainBus.VideoLog through EventBus, in some cases after a signature dialog.
 */
package com.brarevex.ee.ui.activity;

import android.app.Dialog;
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
import com.brarevex.ee.modle.bean.ExamQuizListBean;
import com.brarevex.ee.modle.bean.QueryTaskwithPageRecord;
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

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import okio.BufferedSink;
import okio.Okio;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PdfViewerActivityTwo extends BaseActivity implements com.github.barteksc.pdfviewer.listener.OnDrawListener, com.github.barteksc.pdfviewer.listener.OnPageChangeListener, View.OnClickListener, ICheckSpXjStudyStateView {

    @ViewInject(id = R.id.setBack,needClick = true)
    private ImageView mSetBack;
    @ViewInject(id = R.id.pdfViewNew)
    private PDFView mPdfView;
    private String mFileName;
    private String pdfName;
    //缓存路径
    private String cacheUrl = Environment.getExternalStorageDirectory() + "/download/hycg/pdf";
    /**
     * Target file, resolved under cacheUrl by resolveCacheFile; initView checks it for null before
     * any download starts.
     */
    private File dest;
    private int mPageType;
    private int mStudyObjID;
    private boolean isPause = false;
    private CheckSpXjStudyStatePresenter mCheckSpXjStudyStatePresenter;
    private LoginRecord.object mUserInfo;
    private long inTime;
    private String inTimeStr;
    /**
     * Study state from the presenter callback; 1 makes onBackPressed finish without logging. It
     * stays 0 until the callback arrives.
     */
    private int mStatus;
    /**
     * Minutes already studied; added to this session's minutes in onBackPressed and shown in the
     * verify dialog.
     */
    private int mStudyTime;
    private AddVideoLogBean logBean;
    /**
     * Threshold in onBackPressed: when totalTime reaches it, a signature is requested before the
     * log is posted.
     */
    private int videoSize;
    private List<ExamQuizListBean> subjectList;
    /**
     * Reset on every onResume, so only time since the last resume is counted as reading time.
     */
    private long startTime;
    private String startTimeYmd;
    /**
     * Countdowns in one-second ticks for the first and the second quiz question.
     */
    private int times;
    private int times2;

    /**
     * OkHttp runs the callbacks on a worker thread, which is why the file is handed to the viewer
     * through runOnUiThread.
     */
    private void DownloadPdf() {
        Request.Builder builder = new Request.Builder();

        // Uses mFileName with any "hycg/" prefix intact, while the local file name is the stripped
        // pdfName.
        String path = "http://files.example/" + mFileName;
        Request request = builder.url(path.toString()).build();
        OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                DebugUtil.toast("网络异常");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BufferedSink source = null;
                try {
                    // A non-success status shows a toast and returns; the finally block still
                    // closes the response.
                    if (!response.isSuccessful()) {
                        DebugUtil.toast("文件异常，请刷新重试");
                        return;
                    }
                    // Overwrites dest, and the sink is closed before switching threads so the
                    // viewer reads a complete file.
                    source = Okio.buffer(Okio.sink(dest));
                    //将下载内容保存到文件
                    source.writeAll(response.body().source());
                    source.close();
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
                    if (source != null) {
                        source.close();
                    }
                }
            }
        });
    }

    /**
     * Configures vertical swiping, double-tap zoom, antialiasing, no annotation rendering and zero
     * page spacing; exceptions thrown synchronously here show a format-error toast.
     */
    private void SeePdf(File fi) {

        try {
            PDFView.Configurator builder = mPdfView.fromFile(fi);
            builder.enableSwipe(true);
            builder.swipeHorizontal(false);
            builder.enableDoubletap(true);
            builder.enableAnnotationRendering(false);
            builder.enableAntialiasing(true);
            builder.spacing(0);
            builder.load();
            // Called right after load() is issued, not from loadComplete, so the quiz countdown
            // starts as display begins.
            getTimes();
        } catch (Exception e) {
            DebugUtil.toast("文件格式错误");
        }
    }


    /**
     * 删除目录下的所有文件（含子目录中的文件）
     */
    public static void deleteDirWihtFile(File dirFile) {
        // Returns at once for null, missing or non-directory arguments; only files are removed and
        // the directories remain.
        if (dirFile == null || !dirFile.exists() || !dirFile.isDirectory()){
            return;
        }
        for (File file : dirFile.listFiles()) {
            if (file.isFile()) {
                boolean delete = file.delete();

            } else if (file.isDirectory()) {
                deleteDirWihtFile(file); // 递归删除子目录中的文件
            }
        }
    }


    @Override
    public void init() {
        // May be null, in which case initView skips the study-state request.
        mUserInfo = LoginUtil.getUserInfo();
        mCheckSpXjStudyStatePresenter = new CheckSpXjStudyStatePresenter(this);

    }

    @Override
    public void initView() {
        //常规初始化
        mFileName = getIntent().getStringExtra("gpsf");
        // Page type 2 requires the confirmation dialog before downloading; each of these extras
        // defaults to 0.
        mPageType = getIntent().getIntExtra("pvt", 0);
        mStudyObjID = getIntent().getIntExtra("pvsoi", 0);
        mStudyTime = getIntent().getIntExtra("pvst", 0);
        loadingDialog = new LoadingDialog(this, -1, null);

        // May be null; getTimes checks it before arming any countdown.
        subjectList = (List<ExamQuizListBean>) getIntent().getSerializableExtra("dataList");
        logBean = getIntent().getParcelableExtra("bean");
        videoSize = getIntent().getIntExtra("videoSize", 0);
        DebugUtil.log("logBean=", new Gson().toJson(logBean));
        DebugUtil.log("subjectList=", new Gson().toJson(subjectList));
        //过滤HycgFilePath
        if (mFileName.contains("hycg/")) {
            // For example "hycg/rules/a.pdf" becomes "rules/a.pdf"; replace removes every
            // occurrence, not just a leading one.
            pdfName = mFileName.replace("hycg/", "");
        } else {
            pdfName = mFileName;
        }
        cacheUrl = getCacheDir().getAbsolutePath();
        //向服务器请求学习状态
        if (mUserInfo != null && logBean != null) {
            // The answer arrives later through onCheckSpXjStudyStateReturned, which sets mStatus.
            mCheckSpXjStudyStatePresenter.checkSpXjStudyState(mUserInfo.id,logBean.vid,logBean.tid);
        }
        //删除缓存目录中的文件
        dest = resolveCacheFile(cacheUrl, pdfName);
        // Null when the name resolves outside the cache directory, for example "../x.pdf"; nothing
        // is then downloaded.
        if (dest == null) {
            DebugUtil.toast("文件异常，请刷新重试");
            return;
        }
        deleteDirWihtFile(dest);

        // The dialog states the required minutes, and the download starts only from its confirm
        // callback.
        if (mPageType == 2) {
            final VerifyDialog verifyDialog = new VerifyDialog(PdfViewerActivityTwo.this, "需要学习" + mStudyTime + "分钟满一学时!", "确定", () -> downloadAfterVerify());
            verifyDialog.show();
        } else {
            DownloadPdf();
        }
    }

    private void downloadAfterVerify(){
        DownloadPdf();

    }

    /**
     * Canonicalizes both paths and accepts the child only when its path starts with the base plus
     * a separator. With base "/data/cache", "a.pdf" gives "/data/cache/a.pdf" and is accepted,
     * while "../b.pdf" gives "/data/b.pdf" and yields null, as does an IOException.
     */
    private static File resolveCacheFile(String baseDir, String name) {
        try {
            File base = new File(baseDir).getCanonicalFile();
            File file = new File(base, name).getCanonicalFile();
            if (file.getPath().startsWith(base.getPath() + File.separator)) {
                return file;
            }
        } catch (IOException e) {
            DebugUtil.log("resolveCacheFile", String.valueOf(e.getMessage()));
        }
        return null;
    }

    private int getTime(int currentTime) {
        // Integer division truncates seconds to whole minutes: 119 gives 1.
        int resultTime = currentTime / 60;
        return resultTime;
    }

    public void loadComplete(int nbPages) {
        // Only logs; the quiz timer is started from SeePdf, not here.
        DebugUtil.logTest("pdf","下载完成");
    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }

    @Override
    public void onBackPressed() {

        // Status 1 skips all timing and logging.
        if (mStatus == 1){
            finish();
            return;
        }
        long endTime = System.currentTimeMillis();
        String endTimeYmd = DateUtil.getNowTime();
        // Each question's answering time in seconds; both stay 0 when a question was never shown.
        int time1 = (int) ((endSubject1 - startSubject1)/1000);
        int time2 = (int) ((endSubject2 - startSubject2)/1000);
        DebugUtil.log("kl== subjectTime1=",time1+", subjectTime2= "+time2 );
        int timeDelay = (int)((endTime - startTime)/1000);
        // Reading time excludes answering time: 400 s since resume with 30 s and 20 s on questions
        // gives 350 s.
        int timeDelay1 =(int)((endTime - startTime)/1000) - time1 - time2;
        DebugUtil.log("kl== timeDelay=",timeDelay+", timeDelay1="+timeDelay1 );
        String title;
        if (TextUtils.isEmpty(logBean.title)){
            title = "";
        }else {
            title = logBean.title;
        }
        // For example mStudyTime 40 and timeDelay1 350 give 40 + 5 = 45 minutes.
        int totalTime = mStudyTime+getTime(timeDelay1);
        // A positive tid uses a 60-second threshold, and the comparison is strict, so exactly 60 s
        // is not recorded.
        if (logBean.tid>0){  //先根据TID 判断是否超过1分钟
            if (timeDelay1>60){
                DebugUtil.toast("此次学习"+title+"时长已满一分钟或以上，纳入学习记录！");
                // Stores whole minutes, for example 125 s becomes 2, together with the resume and
                // back-press timestamps.
                logBean.setTime(getTime(timeDelay1), startTimeYmd, endTimeYmd);
                //判断是否需要签字
                if (totalTime==videoSize||totalTime>videoSize){
                    // Once totalTime reaches videoSize, the log is posted only after a name is
                    // entered in the sign dialog, and the activity stays open until then.
                    new BottomStatisticsSignDialog.Builder(this)
                            .setOnDialogClickListener(signPeopleName -> saveSignAndFinish(signPeopleName))
                            .build()
                            .show();
                }else {
                    EventBus.getDefault().post(new MainBus.VideoLog(logBean));
                    finish();
                }

            }else {
                DebugUtil.toast("此次学习"+title+"时长不足一分钟，不记录时间！");
                finish();
            }
        }else { //判断是否超过3分钟
            // Without a positive tid the threshold is 180 seconds, again strict.
            if (timeDelay1>180){
                DebugUtil.toast("此次学习"+title+"时长已满三分钟，纳入学习记录！");
                logBean.setTime(getTime(timeDelay1), startTimeYmd, endTimeYmd);
                //判断是否需要签字
                if (totalTime==videoSize||totalTime>videoSize){
                    new BottomStatisticsSignDialog.Builder(this)
                            .setOnDialogClickListener(signPeopleName -> saveSignAndExit(signPeopleName))
                            .build()
                            .show();
                }else {
                    EventBus.getDefault().post(new MainBus.VideoLog(logBean));
                    finish();
                }

            }else {
                DebugUtil.toast("此次学习"+title+"时长不足三分钟，不记录时间！");
                finish();
            }
        }
    }

    private void saveSignAndFinish(String sign){
        // Attaches the signer's name, then posts the same event as the unsigned path before
        // finishing.
        logBean.setSign(sign);
        EventBus.getDefault().post(new MainBus.VideoLog(logBean));
        finish();
    }

    private void saveSignAndExit(String sign){
        logBean.setSign(sign);
        EventBus.getDefault().post(new MainBus.VideoLog(logBean));
        finish();
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.activity_pdf_viewer;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.setBack) {
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the self-reposting countdown so it does not keep running after the activity is
        // destroyed.
        handler1.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
        Log.e("onPause", "执行了onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        inTime = System.currentTimeMillis();
        inTimeStr = DateUtil.getNowTime();
        isPause = false;
        // After a pause and resume, earlier reading time is dropped from this session's total.
        startTime = System.currentTimeMillis();
        startTimeYmd = DateUtil.getNowTime();
    }

    @Override
    public void onCheckSpXjStudyStateReturned(CheckSpXjStudyStateResponse.ObjectBean data) {
        // Read by onBackPressed; a back press before this arrives uses the default 0.
        mStatus = data.getStatus();
        DebugUtil.log("kl=","mStatus="+ mStatus );
    }

    private void getTimes(){
        // No questions means no countdown; the interval splits videoTime into examCount + 1 parts.
        if (logBean.examCount==0){
            return;
        }
        if (subjectList != null && subjectList.size() > 0) {
            // For example videoTime 300 and examCount 2 give 100 ticks before the first question.
            times = (int) Math.floor(logBean.videoTime/(logBean.examCount+1));
            // Same interval for the second question; that countdown is started only after the
            // first answer.
            times2 = (int) Math.floor(logBean.videoTime/(logBean.examCount+1));
            DebugUtil.log("times=",times+"");
            postTime();
        }
    }

    /**
     * Index into subjectList of the question currently due: 0 for the first, 1 for the second.
     */
    private int showNum = 0;
    /**
     * The most recently posted countdown, removed when the 1000 message arrives.
     */
    private Runnable runnable;
    /**
     * Answer-timing stamps read by onBackPressed.
     */
    private long startSubject1,endSubject1,startSubject2,endSubject2;

    private Handler handler1 = new Handler();

    /**
     * On message 1000 it stops the countdown and shows the current question.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1000) {
                handler1.removeCallbacks(runnable);
                showSubject();

            }
        }
    };

    private void postTime() {
        // Both counters are raised by one because the runnable is posted without delay and
        // decrements immediately. With 100, the first run makes it 100 and zero is reached about
        // 100 seconds later.
        times++;
        times2++;

        handler1.post(runnable = new Runnable() {
            @Override
            public void run() {
                // Only the counter for the current question is decremented.
                if (showNum == 0){
                    times--;
                    if (times==0){
                        MsgUtils.sendMsg(handler, 1000);
                    }
                }else {
                    times2--;
                    if (times2==0){
                        MsgUtils.sendMsg(handler, 1000);
                    }
                }
                // Reschedules itself every second until the handler or onDestroy removes it.
                handler1.postDelayed(this, 1000);
            }
        });
    }
    private void showSubject() {
        Dialog dialog;
        if (showNum == 0) {
            // The start is recorded even if the dialog is then skipped because the activity is
            // finishing.
            startSubject1= System.currentTimeMillis();
        } else if(showNum==1){
            startSubject2 = System.currentTimeMillis();
        }
        dialog = new MyDialog(PdfViewerActivityTwo.this, false, subjectList.get(showNum).getSubjectType(), "     " + subjectList.get(showNum).getTitle(), "正确", "错误", 125, new MyDialog.OnDialogButtonClickListener() {
            @Override
            public void onDialogButtonClick(int which, boolean isPositiveBtn) {

                // Either button ends the timing for the current question.
                if (showNum == 0) {
                    endSubject1 = System.currentTimeMillis();
                }else if(showNum==1){
                    endSubject2 = System.currentTimeMillis();
                }
                // showNum advances only when examCount is 2; with any other count it stays 0 and
                // no further countdown is posted.
                if (logBean.examCount == 2) {
                    showNum++;
                }
                // After the first answer the second countdown starts on times2; after the second
                // answer showNum is 2 and nothing more is posted.
                if (showNum==1){
                    postTime();
                }
            }
        });
        if (!isFinishing()) {
            dialog.show();
        }
    }
}
