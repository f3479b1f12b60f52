/*
 * Plays a study video passed in by intent, shows quiz questions at timed points, and on back press
 * reports how long the user actually studied. A one-second countdown on handler1 hands off to
 * handler when it reaches zero. That pauses the player and opens the question dialog, and
 * answering resumes playback and may start the second countdown. onPause and onResume stop and
 * restart the countdown and collect paused seconds, while the question dialogs stamp their own
 * start and end times. onBackPressed subtracts both from the wall-clock time since init, then,
 * depending on thresholds and the server study status, submits the log, asks for a signature
 * first, or just closes.
 */
package com.brarevex.ee.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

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
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.MsgUtils;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.dailog.MyDialog;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoEducationPlayExpertActivity extends BaseActivity implements ICheckSpXjStudyStateView, AddVideoLogView {

    public static final String TAG = "VideoEducationPlayActivity";
    @ViewInject(id = R.id.exo_play_context_id)
    private VideoPlayerView playerView;
    /**
     * Wall-clock start of the session in milliseconds; the elapsed study time is measured from
     * here.
     */
    private long startTime;
    /**
     * Minutes already recorded for this video, taken from the intent and added to this session's
     * minutes to decide whether the video is complete.
     */
    private int duration;
    /**
     * Seconds left before the first question appears; times2 is the same for the second question,
     * and showNum picks which one counts down.
     */
    private int times;
    private int times2;
    /**
     * Start and end stamps of each question dialog; their differences are the answering seconds
     * taken off the session time, and both stay 0 when a question never appeared.
     */
    private long endSubject1;
    private long endSubject2;
    private long startSubject1;
    private long startSubject2;

    private String url;
    private String title;
    private Handler handler1 = new Handler();
    private Runnable runnable;

    /**
     * Index into subjectList of the question whose countdown is running: 0 for the first, 1 for
     * the second; it only advances when examCount is 2.
     */
    private int showNum = 0;
    /**
     * True while a question dialog is open; onResume uses it to keep the player paused and the
     * countdown stopped.
     */
    private boolean subjectShowing;
    private List<ExamQuizListBean> subjectList;
    /**
     * Set in init; when false no countdown runs at all.
     */
    private boolean hasSubject;
    private LoginRecord.object mUserInfo;
    private CheckSpXjStudyStatePresenter mCheckSpXjStudyStatePresenter;
    private AddVideoLogPresenter addVideoLogPresenter;
    private AddVideoLogBean logBean;
    private String startTimeYmd;
    /**
     * Study status from the server check; a value of 1 makes back press close the screen without
     * logging, and until the check answers it stays 0.
     */
    private int mStatus;
    /**
     * Length the video must reach for the session to count as finished and need a signature,
     * compared against duration plus this session's minutes.
     */
    private int videoSize;

    //暂停的时间 戳
    private long pauseTime;//点击home键时 获取
    private long resumeTime;//重新返回 获取

    private int pause;//重新返回时 算出的暂停时间

    /**
     * Only gaps that did not overlap an open question dialog are added, and onBackPressed sums
     * them into pause_time.
     */
    private List<Integer> list_time = new ArrayList<>();//直接添加这次的 暂停时间

    private int pause_time = 0;//所有的暂停时间 暂停时间

    private int pauseSubjectTime;//从此时间开始 返回时的题目 倒计时

    /**
     * Receives message 1000 from the countdown runnable; removing the runnable first stops further
     * ticks from driving the count below zero while the question is shown.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1000) {
                //倒计时为0 暂停视频并显示题目
                handler1.removeCallbacks(runnable);
                userPlayer.onPause();
                showSubject();
            }
        }
    };

    ExoUserPlayer userPlayer;
    private LoadingDialog loadingDialog;

    @Override
    public void init() {
        // logBean must be present in the intent, because its url, title and counts are read
        // directly.
        loadingDialog = new LoadingDialog(VideoEducationPlayExpertActivity.this, -1, null);
        subjectList = (List<ExamQuizListBean>) getIntent().getSerializableExtra("dataList");
        logBean = getIntent().getParcelableExtra("bean");
        videoSize = getIntent().getIntExtra("videoSize", 0);
        duration = getIntent().getIntExtra("duration", 0);
        DebugUtil.log("logBean=", new Gson().toJson(logBean));
        DebugUtil.log("subjectList=", new Gson().toJson(subjectList));
        url = logBean.url;
        // Relative paths are joined to the CDN base; any url containing "http" anywhere is used as
        // it is.
        if(!url.contains("http")) {
            url = "https://video-cdn.example/" + logBean.url;
        }

        title = logBean.title;
        mUserInfo = LoginUtil.getUserInfo();
        mCheckSpXjStudyStatePresenter = new CheckSpXjStudyStatePresenter(this);
        addVideoLogPresenter = new AddVideoLogPresenter(this);
        startTime = System.currentTimeMillis();
        startTimeYmd = DateUtil.getNowTime();
        //试题是否存在
        if (logBean.examCount !=0 && CollectionUtil.notEmpty(subjectList)) {
            hasSubject = true;
        } else {
            hasSubject = false;
        }
    }

    @Override
    public void initData() {
        //获取有无 资格学习
        if (mUserInfo != null && logBean != null) {
            mCheckSpXjStudyStatePresenter.checkSpXjStudyState(mUserInfo.id, logBean.vid,
                    logBean.tid);
        }
        //播放视频
        showVideo();
    }


    /**
     * 每秒倒计时一次，倒计时为0时弹出题目
     */
    private void postTime() {
        DebugUtil.log("kl=", "times=" + times);
        // The runnable runs once at once and then every second, so the first tick already
        // decrements; with times at 201 the count hits zero on the tick about 200 seconds in.
        // Reposting continues until handler or a lifecycle method removes the runnable.
        handler1.post(runnable = new Runnable() {
            @Override
            public void run() {
                if (showNum == 0) {
                    times--;
                    if (times == 0) {
                        MsgUtils.sendMsg(handler, 1000);
                    }
                } else {
                    times2--;
                    if (times2 == 0) {
                        MsgUtils.sendMsg(handler, 1000);
                    }
                }
                handler1.postDelayed(this, 1000);
            }
        });
    }

    /**
     * Stamps when the current question opened and shows it in a dialog. Any button closes it,
     * resumes playback and stamps the end; the chosen answer is not inspected. With two exams
     * showNum moves to 1 and the second countdown starts, and after the second question showNum
     * becomes 2, so nothing restarts.
     */
    private void showSubject() {
        subjectShowing = true;
        if (showNum == 0) {
            startSubject1 = System.currentTimeMillis();
        } else if (showNum == 1) {
            startSubject2 = System.currentTimeMillis();
        }
        MyDialog dialog = new MyDialog(VideoEducationPlayExpertActivity.this, false, subjectList.get(showNum).getSubjectType(),
                "     " + subjectList.get(showNum).getTitle(), "正确", "错误", 125, new MyDialog.OnDialogButtonClickListener() {
            @Override
            public void onDialogButtonClick(int position, boolean confirm) {
                subjectShowing = false;
                userPlayer.onResume();
                if (showNum == 0) {
                    endSubject1 = System.currentTimeMillis();
                } else if (showNum == 1) {
                    endSubject2 = System.currentTimeMillis();
                }
                if (logBean.examCount ==2) {
                    showNum++;
                }
                if (showNum == 1) {
                    //需要第二套题目显示
                    postTime();
                }
            }
        });
        dialog.show();
    }

    /**
     * 播放视频
     */
    private void showVideo() {
        playerView.setTitle(title);
        playerView.setWGh(true);
        userPlayer = new VideoPlayerManager.Builder(0, playerView)
                .setPlayUri(url)
                .create()
                .startPlayer();
        userPlayer.setSeekBarSeek(true);
        getTimes();
    }

    /**
     * 根据视频时长和题目数量计算弹出题目的倒计时
     */
    private void getTimes() {
        if (hasSubject) {
            times = (int) Math.floor(logBean.videoTime / (logBean.examCount + 1)) + 1;
            times2 = (int) Math.floor(logBean.videoTime / (logBean.examCount + 1)) + 1;
            postTime();
        }

    }

    @Override
    public void onBackPressed() {
        // The player handles the press first; when it returns false the press is consumed and the
        // screen stays.
        boolean onBackPressed = userPlayer.onBackPressed();
        if (!onBackPressed) {
            return;
        }
        // With status 1 the screen closes without computing or sending any study time.
        if (mStatus == 1) {
            finish();
        } else {
            DebugUtil.log("kl=", "onBackPressed");
            handler1.removeCallbacks(runnable);
            VideoPlayerManager.getInstance().onDestroy();
            long endTime = System.currentTimeMillis();
            //结束的时间
            String endTimeYmd = DateUtil.getNowTime();
            // Reset before summing so that the total covers each recorded pause exactly once.
            pause_time = 0;
            if (CollectionUtil.notEmpty(list_time)) {
                for (int i = 0; i < list_time.size(); i++) {
                    pause_time += list_time.get(i);
                }
            }
            DebugUtil.log("kl==", "pause_time=" + pause_time);
            //获取答题的时间
            int subjectTime1 = (int) ((endSubject1 - startSubject1) / 1000);
            int subjectTime2 = (int) ((endSubject2 - startSubject2) / 1000);
            DebugUtil.log("kl== subjectTime1=", subjectTime1 + ", subjectTime2= " + subjectTime2);
            int timeDelay = (int) ((endTime - startTime) / 1000);
            // Net study seconds are the wall-clock time since startTime minus answering and paused
            // seconds. Example: 400 s elapsed, answers of 20 and 15 s, and one 5 s pause give 360
            // s, which getTime turns into 6 minutes.
            int timeDelay1 = timeDelay - subjectTime1 - subjectTime2-pause_time;
            DebugUtil.log("kl== timeDelay=", timeDelay + ", timeDelay1=" + timeDelay1);
            String text_title = "";
            if (TextUtils.isEmpty(logBean.title)) {

            } else {
                text_title = logBean.title;
            }
            // Previously recorded minutes plus this session's whole minutes; with duration 25 and
            // 6 new minutes total_time is 31, which counts as complete against a videoSize of 30.
            int total_time = duration + getTime(timeDelay1);
            // A positive tid needs more than 60 net seconds to be logged and any other tid more
            // than 180; exactly 60 or 180 is not enough.
            if (logBean.tid > 0) {
                if (timeDelay1 > 60) {
                    DebugUtil.toast("此次学习" + text_title + "时长已满一分钟或以上，纳入学习记录！");
                    // Stores the minutes and the session start and end times on the bean before
                    // either submit path sends it.
                    logBean.setTime(getTime(timeDelay1), startTimeYmd, endTimeYmd);
                    // Reaching or passing videoSize means the video is finished, so the log is
                    // sent only after a signature is captured; otherwise it is sent directly, and
                    // onSuccess or onError closes the screen.
                    if (total_time == videoSize || total_time > videoSize) {
                        //完成学习-弹出签字框
                        BottomStatisticsSignDialog bottomStatisticsSignDialog
                                = new BottomStatisticsSignDialog.Builder(VideoEducationPlayExpertActivity.this).setOnDialogClickListener(new BottomStatisticsSignDialog.OnDialogClickListener() {
                            @Override
                            public void onClickConfirm(String signPath) {
                                submitLogWithSignature(signPath);
                            }
                        })
                                .build();
                        bottomStatisticsSignDialog.show();
                    } else {
                        loadingDialog.show();
                        addVideoLogPresenter.addVideoLog(logBean);
                    }
                } else {
                    DebugUtil.toast("此次学习" + text_title + "时长不足一分钟，不记录时间！");
                    finishActivity();
                }
            } else {
                if (timeDelay1 > 180) {
                    DebugUtil.toast("此次学习" + text_title + "时长已满三分钟，纳入学习记录！");
                    logBean.setTime(getTime(timeDelay1), startTimeYmd, endTimeYmd);
                    if (total_time == videoSize || total_time > videoSize) {
                        //完成学习-弹出签字框
                        BottomStatisticsSignDialog bottomStatisticsSignDialog
                                = new BottomStatisticsSignDialog.Builder(VideoEducationPlayExpertActivity.this).setOnDialogClickListener(new BottomStatisticsSignDialog.OnDialogClickListener() {
                            @Override
                            public void onClickConfirm(String signPath) {
                                submitLogWithSignatureAfterThreeMinutes(signPath);
                            }
                        })
                                .build();
                        bottomStatisticsSignDialog.show();
                    } else {
                        loadingDialog.show();
                        addVideoLogPresenter.addVideoLog(logBean);
                    }
                } else {
                    DebugUtil.toast("此次学习" + text_title + "时长不足三分钟，不记录时间！");
                    finishActivity();
                }
            }
        }
    }

    /**
     * 关闭activity
     */
    private void finishActivity() {
        startTime = System.currentTimeMillis() ;
        androidx.core.app.ActivityCompat.finishAfterTransition(VideoEducationPlayExpertActivity.this);
    }

    @Override
    public void onCheckSpXjStudyStateReturned(CheckSpXjStudyStateResponse.ObjectBean bean) {
        // Kept only for onBackPressed, which skips logging when it is 1.
        mStatus = bean.getStatus();
        DebugUtil.log("kl=", "mStatus=" + mStatus);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugUtil.log("kl=", "onCreate=");
        //恢复保存的状态
        if (savedInstanceState != null) {
            int time = savedInstanceState.getInt("time", 0);
            DebugUtil.log("kl=", "onCreate=" + time);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugUtil.log("kl=", "onDestroy");
        // Stops the countdown so that no tick sends message 1000 after the player is released.
        handler1.removeCallbacks(runnable);
        userPlayer.releasePlayers();
        userPlayer.onDestroy();
    }

    @Override
    public void onError(String error) {
        // A failed submission still ends with the screen closing after the error toast.
        loadingDialog.dismiss();
        DebugUtil.toast(error);
        finishActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
        DebugUtil.log("kl=", "onPause");
        userPlayer.onPause();
        VideoPlayerManager.getInstance().onPause(true);
        // Start of the gap that onResume measures.
        pauseTime = System.currentTimeMillis();
        //有题目时 保存当前倒计时
        if (hasSubject) {
            // Saves the remaining count of the active question so that onResume continues from it
            // instead of the full interval.
            handler1.removeCallbacks(runnable);

            if (showNum == 0) {
                pauseSubjectTime = times;
            } else {
                pauseSubjectTime = times2;
            }

            DebugUtil.log("kl=", "pauseSubjectTime=" + pauseSubjectTime);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While a question dialog is open the player stays paused; the dialog button resumes
        // playback instead.
        if (!subjectShowing) {
            userPlayer.onResume();
            VideoPlayerManager.getInstance().onResume();
        }
        resumeTime = System.currentTimeMillis();
        // pauseTime is 0 only before the first onPause, so the resume that follows creation
        // neither restarts the countdown nor records a pause.
        if (pauseTime != 0) {
            if (hasSubject && !subjectShowing) {
                if (showNum == 0) {
                    times = pauseSubjectTime;
                } else {
                    times2 = pauseSubjectTime;
                }
                // postTime ticks at once, so the restored count drops by one on resume; it is not
                // restarted while a question is open because the dialog button starts the next
                // countdown.
                postTime();
            }
            pause = (int) ((resumeTime - pauseTime) / 1000);
            DebugUtil.log("kl==", "pause=" + pause);
            // A pause while a question is open falls inside that question's start and end stamps,
            // so adding it here would take the same seconds off twice.
            if (!subjectShowing) {
                list_time.add(pause);
            }
            DebugUtil.log("kl==", "list_time=" + new Gson().toJson(list_time));
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves a fixed 100, which onCreate only logs.
        outState.putInt("time", 100);
        DebugUtil.log("kl=", "onSaveInstanceState");
    }

    //提交带签名的学习记录
    private void submitLogWithSignature(String signPath) {
        // Attaches the signature image path to the bean and submits it; onSuccess or onError
        // dismisses the loading dialog.
        logBean.setSign(signPath);
        loadingDialog.show();
        addVideoLogPresenter.addVideoLog(logBean);
    }

    /**
     * Same submission as submitLogWithSignature, used by the branch where tid is not positive.
     */
    private void submitLogWithSignatureAfterThreeMinutes(String signPath) {
        logBean.setSign(signPath);
        loadingDialog.show();
        addVideoLogPresenter.addVideoLog(logBean);
    }

    /**
     * Whole minutes, truncated: 119 seconds give 1 and 59 give 0.
     */
    private int getTime(int timeDelay) {
        return timeDelay / 60;
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.video_education_play_activity;
    }

    @Override
    public void onSuccess(AddVideoLogRecord record) {
        // Posts a refresh event and the bean, updated with the duration returned by the server,
        // for event subscribers, then closes the screen.
        loadingDialog.dismiss();
        //通知刷新
        EventBus.getDefault().post(new MyEvent("getRed"));
        logBean.duration = record.object;
        EventBus.getDefault().post(new MainBus.RefreshVideoLog(logBean));
        DebugUtil.toast(record.message);
        finishActivity();
    }
}
