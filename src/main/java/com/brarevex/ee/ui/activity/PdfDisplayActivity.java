/*
 * Shows a PDF for reading, study or download, depending on the entry type in the PdfDisplayBean
 * extra, and reports the reading session to PdfDisplayPresenter, whose replies come back through
 * the IPdfDisplayView methods here. initView downloads the file with PdfDownloadUtil and seePdf
 * renders it, records the entry time and, for types 2 and 5, starts an RxJava countdown shown in
 * tv_time. Both back paths go through backCommit, which stops the countdown and then, by type,
 * finishes, submits rules study or finishes online training. A successful submission can open the
 * exam screen and then a signature dialog whose result is submitted last. EventBus delivers the
 * exam screen's reply and a close request; registration happens in init and is undone in
 * onDestroy.
 */
package com.brarevex.ee.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.IPdfDisplayView;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.FindExamQuizRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.modle.bean.RulesStudyBean;
import com.brarevex.ee.presenter.PdfDisplayPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.VerifyDialog;
import com.brarevex.ee.ui.dialog.YsBottomDialogTwo;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.PdfDownloadUtil;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PdfDisplayActivity extends BaseActivity implements IPdfDisplayView, IEventBus {

    @ViewInject(id = R.id.pdfViewNew)
    private PDFView mPdfView;
    @ViewInject(id = R.id.tv_page)
    TextView tv_page;
    @ViewInject(id = R.id.tv_time)
    TextView tv_time;
    private String pdfName;
    private File cacheFile;
    /**
     * Set when rendering starts in seePdf and sent as the entry time in both submissions, so it
     * stays null if back is pressed before the file loads.
     */
    private String inTimeStr;
    private LoginRecord.object mUserInfo;
    /**
     * Starts from the SPUtil value "psd" and is replaced by the upload key when a new signature
     * file is uploaded.
     */
    private String mSignUrl;
    /**
     * Subscription of the running countdown; disposed in backCommit and onDestroy so no ticks
     * reach tv_time after leaving.
     */
    private Disposable disposable;
    // 是否正在提交在线学习结果, 以免重复提交
    private boolean mIsSubmitting;
    private String mFileName;
    private String startTime;
    /**
     * Set by onExaminationSuccess, which is requested only for type 2; while it is 0 the exam step
     * is skipped.
     */
    private int mExaminationListSize;
    private int mStudyObjId;
    private int mEntryType;
    /**
     * Countdown length in seconds taken from the intent; 0 means no countdown is shown, and
     * countdown() adds one to it.
     */
    private int countdownTime;
    private LoadingDialog loadingDialog;
    /**
     * True between onPause and onResume; failure toasts are skipped while it is set.
     */
    private boolean isPause = false;

    private PdfDisplayPresenter mPresenter;
    /**
     * Set when the exam screen reports back, so the next successful submission goes to signing
     * instead of reopening the exam.
     */
    private boolean mHasAnswerOnLineStudy;

    @Override
    protected void bindMvp() {
        mPresenter = new PdfDisplayPresenter(this);
    }

    @Override
    public void setThemeAndLayoutId() {
        this.activity_theme = APP_THEME.WHITE_THEME;
        this.activity_layoutId = R.layout.activity_pdf_display;
    }

    @Override
    public void init() {
        mUserInfo = LoginUtil.getUserInfo();
        // Both @Subscribe methods below receive events only while this registration lasts.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        titleLayout.setBackClickListener(view -> onTitleBackClick(view));
        setTitleStr("预览");

        Intent intent = getIntent();
        int studyTime;
        if (intent != null) {
            PdfDisplayBean intentBean = intent.getParcelableExtra("entryBean");
            // Without the bean the method returns before any download starts, leaving an empty
            // preview.
            if (intentBean == null) return;
            mFileName = intentBean.fileName;
            mEntryType = intentBean.entryType;
            mStudyObjId = intentBean.studyObjId;
            studyTime = intentBean.studyTime;
            startTime = intentBean.startTime;
            countdownTime = intentBean.countdownTime;
        } else {
            studyTime = 0;
        }

        // 文件名中包含 hycg/ 需要去掉
        if (mFileName.contains("hycg/")) {
            // For example "hycg/rules/a.pdf" becomes "rules/a.pdf"; every occurrence is removed,
            // while the download URL still uses the full mFileName.
            pdfName = mFileName.replace("hycg/", "");
        } else {
            pdfName = mFileName;
        }
        loadingDialog = new LoadingDialog(this, -1, null);
        cacheFile = new File(getCacheDir(), pdfName);
        // Removes any copy left under the same name in the cache dir before downloading again.
        deleteFileIfExists(cacheFile);
        // Only type 4 gets the right-hand download button, which saves a copy through
        // downloadPdfToPublic.
        if(mEntryType == 4){
            super.setRightClickViews(BaseActivity.RIGHT_BUTTON.BUTTON_STRING, Arrays.asList("下载"), (pos, view) -> {
                onDownloadMenuClick(pos, view);
            });
            setRightTextColor(getResources().getColor(R.color.cl_02A2FD));
            setRightTextSize(14);
        }
        // Type 2 fetches the exam list now so mExaminationListSize is known by the time training
        // is submitted; the download waits until the minimum study time dialog is confirmed.
        if (mEntryType == 2) {
            mPresenter.getOnlineExaminationList(mStudyObjId);
            new VerifyDialog(this, "学习需满" + studyTime + "分钟", "确定", () -> {
                downloadPdfForRead();
            }).show();
        } else {
            downloadPdfForRead();
        }
    }

    /**
     * 如果文件存在 删除文件
     *
     * @param file 要删除的文件
     */
    private void deleteFileIfExists(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * 下载pdf用于阅读
     */
    private void downloadPdfForRead() {
        // Only the File variant of onSuccess is used for reading; the dialog is dismissed in both
        // outcomes.
        loadingDialog.show();
        PdfDownloadUtil.downloadForRead(this, "https://files.example/" + mFileName, pdfName, new PdfDownloadUtil.DownloadCallback() {
            @Override
            public void onSuccess(File destFile) {
                loadingDialog.dismiss();
                seePdf(destFile);
            }

            @Override
            public void onSuccess(Uri uri) {}

            @Override
            public void onFailure(String errorMsg) {
                loadingDialog.dismiss();
                DebugUtil.toast(errorMsg);
            }
        });
    }

    /**
     * 提交阅读反馈
     */
    private void backCommit() {
        // Stops the countdown first so its onComplete cannot post events while leaving.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            DebugUtil.log("kl=", "取消订阅");
        }
        String nowTime = DateUtil.getNowTime();
        // Types 3 and 5 leave without reporting, type 4 submits rules study, type 1 without a
        // start time leaves, and every other type finishes online training with entry time
        // inTimeStr and exit time now.
        if (mEntryType == 3 || mEntryType == 5) {
            finish();
        } else if(mEntryType == 4) {
            // The flag makes repeated back presses do nothing while a submission is pending.
            if (mIsSubmitting) return;
            mIsSubmitting = true;
            mPresenter.submitRulesStudyInfo(new RulesStudyBean(mStudyObjId, nowTime, mUserInfo.enterpriseId, inTimeStr, mUserInfo.id));
        } else if (mEntryType == 1 && TextUtils.isEmpty(startTime)) {
            finish();
        } else {
            if (mIsSubmitting) return;
            mIsSubmitting = true;
            loadingDialog.show();
            mPresenter.finishOnlineTrain(mUserInfo.enterpriseId, nowTime, inTimeStr, mStudyObjId, mUserInfo.id, mUserInfo.userName);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainBus.RefreshEvent event) {
        // Only refresh events carrying the exam activity's simple name count; any other className
        // is ignored.
        if(event != null && TextUtils.equals(OnLineStudyExaminationActivity.class.getSimpleName(), event.className)) {
            mHasAnswerOnLineStudy = true;
            showSign();
        }
    }

    /*
     * 显示签名界面
     */
    private void showSign() {
        mSignUrl = SPUtil.getString("psd");
        new YsBottomDialogTwo(this, "确认签名", mSignUrl, true,
                new YsBottomDialogTwo.SignOrRefuseListener() {
                    @Override
                    public void signOk(File file, String paintPath) {
                        DebugUtil.log("file size=", file.length() + "");
                        // An empty paintPath means file must first be uploaded to Qiniu under the
                        // "hycg/" prefix and the returned key submitted; otherwise the stored
                        // mSignUrl is submitted as is.
                        if (TextUtils.isEmpty(paintPath)) {
                            loadingDialog.show();
                            String prefix = "hycg/";
                            QiNiuUploadUtil.upLoadImg(file.getPath(), prefix, true, (s, responseInfo, jsonObject) -> onUploadSignResult(s, responseInfo, jsonObject), null);
                        } else {
                            mPresenter.submitUserSign(mUserInfo.id, mStudyObjId, mSignUrl);
                        }
                    }

                    private void onUploadSignResult(String key, ResponseInfo responseInfo, JSONObject jsonObject) {
                        loadingDialog.dismiss();
                        // A missing key, missing response or failed response closes the screen
                        // without submitting.
                        if (TextUtils.isEmpty(key) || responseInfo == null || !responseInfo.isOK()) {
                            DebugUtil.toast("网络异常~");
                            finish();
                            return;
                        }
                        mSignUrl = key;
                        mPresenter.submitUserSign(mUserInfo.id, mStudyObjId, mSignUrl);
                    }

                    @Override
                    public void refuse() {
                    }
                }).show();
    }

    public void loadComplete(int nbPages) {
        DebugUtil.logTest("pdf", "下载完成");
    }

    //显示pdf
    private void seePdf(File file) {
        // Taken before load, so the reported entry time excludes the download.
        inTimeStr = DateUtil.getNowTime();
        try {
            final PDFView.Configurator configurator = mPdfView.fromFile(file);
            configurator.enableSwipe(true);
            configurator.swipeHorizontal(false);
            configurator.enableDoubletap(true);
            configurator.enableAnnotationRendering(false);
            configurator.enableAntialiasing(true);
            configurator.spacing(0);
            configurator.onPageChange(new OnPageChangeListener() {
                @Override
                public void onPageChanged(int page, int pageCount) {
                    // 设置 从 0 开始，这里方法返回需要 +1
                    int nowPage = page + 1;
                    DebugUtil.log("page=", nowPage + ", pageCount=" + pageCount);
                    tv_page.setText(nowPage + "/" + pageCount);
                }
            });
            configurator.load();
            // The countdown runs only for types 2 and 5, and only when a nonzero length was
            // passed.
            if (mEntryType == 2) {
                if (countdownTime != 0) {
                    tv_time.setVisibility(View.VISIBLE);
                    countdown();
                }
            }
            if (mEntryType == 5) {
                if (countdownTime != 0) {
                    tv_time.setVisibility(View.VISIBLE);
                    countdown();
                }
            }
        } catch (Exception e) {
            // Any error while building or loading the view only produces a toast; the countdown is
            // then skipped, though inTimeStr is already set.
            DebugUtil.toast("文件格式错误");
        }

    }

    private void countdown() {
        // With 60 this becomes 61: take emits ticks 0 to 60999, so out falls from 61000 to 1 ms
        // and the display runs from 01:01 down to 00:00.
        countdownTime = countdownTime + 1;
        // Ticks every millisecond; after countdownTime*1000 ticks take ends the stream and
        // onComplete runs.
        Observable.interval(1, TimeUnit.MILLISECONDS)
                .take(countdownTime * 1000)
                // 在主线程回调，以便更新UI
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long number) {
                        //out由长变短
                        long out = Math.abs(number - countdownTime * 1000);
                        liveDescCountTime(out);

                    }

                    // Errors are ignored; the display just stops.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Only type 5 announces the end with "finishReading".
                        if (mEntryType == 5) {
                            EventBus.getDefault().post(new MyEvent("finishReading"));
                        }
                        DebugUtil.log("kl=", "倒计时结束");
                    }
                });


    }

    // 倒计时回调方法
    public void liveDescCountTime(long now) {
        // 小时
        int hour = 0;
        // 分钟
        int min = 0;
        // 秒
        String sec;
        // now arrives in milliseconds and division truncates, so 61999 ms counts as 61 s. Example:
        // 3725000 ms gives sec "5", min 2, hour 1, shown as "01:02:05"; 61000 ms gives "01:01".
        now = now / 1000;

        sec = now % 60 + "";
        now = now / 60;
        if (now > 0) {
            // 分钟
            min = (int) now % 60;
            now = now / 60;
            if (now > 0) {
                // 小时
                hour = (int) now % 24;
                now = now / 24;
                if (now > 0) {
                    // 天
                    int day = (int) now;
                }
            }
        }
        // Each part becomes two digits: above 9 as is, 1 to 9 with a leading 0, and 0 as "00".
        String hField = hour > 9 ? hour + "" : hour > 0 ? "0" + hour : "" + "00";
        String mField = min > 9 ? min + "" : min > 0 ? "0" + min : "" + "00";
        String sField = sec.length() > 1 ? sec + "" : "0" + sec;
        if (hour == 0) {
            tv_time.setText(mField + ":" + sField);
        } else {
            tv_time.setText(hField + ":" + mField + ":" + sField);
        }
    }

    @Override
    public void onFinishOnlineTrainSuccess(CommitsRecord commitsRecord) {
        loadingDialog.dismiss();
        mIsSubmitting = false;
        // On code 1 with state 1, a type 2 entry with unanswered exam questions opens the exam
        // first; otherwise any nonzero type goes to signing, while type 0 stays open.
        if (commitsRecord.code == 1) {
            if (commitsRecord.object != null) {
                if (1 == commitsRecord.object.getState()) {
                    if (2 == mEntryType && mExaminationListSize > 0 && !mHasAnswerOnLineStudy) {
                        OnLineStudyExaminationActivity.start(this, mStudyObjId);
                    } else if(mEntryType != 0) {
                        showSign();
                    }
                } else {
                    DebugUtil.toast(commitsRecord.object.getMessage());
                    finish();
                }
            } else {
                finish();
            }
            // Both events are posted for every code 1 reply, whichever branch ran.
            EventBus.getDefault().post(new MyEvent("getRed"));
            EventBus.getDefault().post(new MainBus.SafeTrainEvent());
        } else {
            // Any other code closes the screen; its message toast is skipped for type 0 and while
            // paused.
            if (mEntryType != 0 && !isPause) DebugUtil.toast(commitsRecord.message);
            finish();
        }
    }

    @Override
    public void onFinishOnlineTrainError() {
        loadingDialog.dismiss();
        mIsSubmitting = false;
        if(!isPause) {
            DebugUtil.toast("提交学习异常！");
        }
        finish();
    }

    @Override
    public void onSubmitUserSignReturn(String msg) {
        // Every sign submission result closes the screen after showing the message.
        DebugUtil.toast(msg);
        finish();
    }

    @Override
    public void onSubmitRulesStudyInfoSuccess(String msg) {
        // Tells listeners to refresh before closing.
        EventBus.getDefault().post(new MainBus.RefreshEvent(TAG));
        DebugUtil.toast(msg);
        finish();
    }

    @Override
    public void onSubmitRulesStudyInfoError(String msg) {
        DebugUtil.toast(msg);
        finish();
    }


    @Override
    public void onExaminationSuccess(List<FindExamQuizRecord.ObjectBean> objectBeans) {
        // Only the size is kept; it decides whether the exam step runs.
        mExaminationListSize = objectBeans.size();
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; backCommit decides, and submitting types close
        // only from a later callback.
        backCommit();
    }

    private void onTitleBackClick(View v) {
        onBackPressed();
    }

    private void onDownloadMenuClick(int pos, View view) {
        downloadPdfToPublic();
    }

    /**
     * 下载PDF到公共目录
     */
    private void downloadPdfToPublic() {
        loadingDialog.show();
        PdfDownloadUtil.downloadToPublicDirectory(this, "https://files.example/" + mFileName, pdfName, new PdfDownloadUtil.DownloadCallback() {
            @Override
            public void onSuccess(Uri uri) {
                loadingDialog.dismiss();
                new CommonDialog(PdfDisplayActivity.this, "提示", "下载成功！已保存到文件管理中", "确定", "",
                        new CommonDialog.OnCommitClickListener() {
                            @Override
                            public void onCommitClick() {

                            }
                        }).show();
            }

            @Override
            public void onSuccess(File file) {}

            @Override
            public void onFailure(String errorMsg) {
                loadingDialog.dismiss();
                DebugUtil.toast(errorMsg);
            }
        });
    }

    /**
     * Default thread mode delivers on the poster's thread; only "abandoningExams" closes the
     * screen, other messages are ignored.
     */
    @Subscribe
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
        switch (msg) {
            case "abandoningExams":
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        EventBus.getDefault().unregister(this);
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
        isPause = false;
    }

    public static void start(Context mActivity, PdfDisplayBean bean) {
        Intent intent = new Intent(mActivity, PdfDisplayActivity.class);
        intent.putExtra("entryBean", bean);
        mActivity.startActivity(intent);
    }
    /**
     * Casts the context to Activity, so callers must pass an Activity.
     */
    public static void startActivityResult(Context mActivity, PdfDisplayBean bean, int reqCode) {
        Intent intent = new Intent(mActivity, PdfDisplayActivity.class);
        intent.putExtra("entryBean", bean);
        ((Activity)mActivity).startActivityForResult(intent, reqCode);
    }

    /**
     * 删除目录下的所有文件
     *
     * @param dir 目录
     */
    public static void deleteDirWihtFile(File dir) {
        // Deletes files at every depth but keeps the directories; returns early on a null, missing
        // or non-directory argument, or when CollectionUtil.notEmpty rejects the listing.
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;
        File[] files = dir.listFiles();
        if (!CollectionUtil.notEmpty(files))
            return;
        for (File file : files) {
            if (file.isFile())
                file.delete(); // 删除所有文件
            else if (file.isDirectory())
                deleteDirWihtFile(file); // 递归的方式删除子目录中的文件
        }
    }
}
