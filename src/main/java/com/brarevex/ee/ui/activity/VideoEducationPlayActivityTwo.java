/*
 * Plays one training video and, on back press, decides how much of the session counts as study
 * time. init reads the log bean, question list, videoSize and duration from the intent. initData
 * asks the presenter whether a study record already exists, storing the answer in mStatus, and
 * then starts the player. When questions exist, a one-second countdown on handler1 sends message
 * 1000 to handler at zero, which pauses playback and shows a question dialog. onPause and onResume
 * stop and restart that countdown and collect pause lengths in list_time. On back, elapsed seconds
 * minus question and pause time become whole minutes and may be posted as a VideoLog event,
 * sometimes after a signature dialog.
 */
package com.brarevex.ee.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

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
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.MsgUtils;
import com.brarevex.ee.utils.dailog.MyDialog;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoEducationPlayActivityTwo extends BaseActivity implements ICheckSpXjStudyStateView {
    public static final String TAG = "VideoEducationPlayActivity";
    private CheckSpXjStudyStatePresenter mCheckSpXjStudyStatePresenter;

    private LoginRecord.object mUserInfo;
    private List<ExamQuizListBean> subjectList;
    /**
     * Added to this session's whole minutes at back press, and the sum is compared with videoSize.
     */
    private int duration;//学习累计时长
    private AddVideoLogBean logBean;
    private String url;
    private String title;
    /**
     * Threshold for sumTime: reaching or passing it makes the back press ask for a signature
     * before posting the log.
     */
    private int videoSize;
    private long startTime;
    private long pauseTime;
    private long resumeTime;
    private String startTimeYmd;

    @ViewInject(id = R.id.exo_play_context_id)
    private VideoPlayerView playerView;
    ExoUserPlayer userPlayer;

    private long startSubject1;//第一次显示题目开始
    private long endSubject1;//第一次显示题目结束
    private long startSubject2;//第二次显示题目开始
    private long endSubject2;//第二次显示题目结束
    /**
     * Index into subjectList of the current question; it also picks which countdown and which
     * start/end pair is used. It moves to 1 after the first answer only when examCount is 2.
     */
    private int showNum = 0;
    /**
     * Seconds left before the first question; times2 counts down to the second. Both are set by
     * getTimes and decremented once per tick.
     */
    private int times;
    private int times2;
    private int pauseSubjectTime;//那次做题被暂停了，记录剩余的时间
    private Handler handler1 = new Handler();
    private boolean hasSubject;//有无出题
    private int pause;//暂停时长多少 秒
    private Runnable runnable;
    private List<Integer> list_time = new ArrayList<>();//统计时长list
    private int pause_time = 0;//统计时长
    private boolean subjectShowing;//question dialog is open

    private int mStatus;// 是否有学习记录

    /**
     * Receives message 1000 from the countdown runnable; the pending tick is removed first so the
     * countdown stops while the dialog is open.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1000) {
                handler1.removeCallbacks(runnable);
                userPlayer.onPause();
                showSubject();
            }
        }
    };


    @Override
    public void onBackPressed() {
        // When the player's own onBackPressed returns false, the press ends here and nothing is
        // logged.
        if (!userPlayer.onBackPressed()) {
            return;
        }
        if (mStatus == 1) {//已经有学习记录
            finish();
        } else {
            DebugUtil.log("kl=", "onBackPressed");
            handler1.removeCallbacks(runnable);
            VideoPlayerManager.getInstance().onDestroy();
            long endTime = System.currentTimeMillis();
            String endTimeYmd = DateUtil.getNowTime();
            // Rebuilt from list_time, where each entry is one pause in seconds.
            pause_time = 0;
            if (CollectionUtil.notEmpty(list_time)) {
                for (int i = 0; i < list_time.size(); i++) {
                    pause_time = pause_time + list_time.get(i);
                }
            }
            DebugUtil.log("kl==", "pause_time=" + pause_time);
            // A question that was never shown keeps both timestamps at 0, which gives 0 seconds
            // here.
            int subjectTime1 = (int) ((endSubject1 - startSubject1) / 1000);
            int subjectTime2 = (int) ((endSubject2 - startSubject2) / 1000);
            DebugUtil.log("kl== subjectTime1=", subjectTime1 + ", subjectTime2= " + subjectTime2);
            int timeDelay = (int) ((endTime - startTime) / 1000);
            // Example: 900 s elapsed, questions taking 30 s and 20 s, and pauses totalling 50 s
            // give timeDelay1 = 800, which getTime turns into 13 minutes.
            int timeDelay1 = timeDelay - subjectTime1 - subjectTime2 - pause_time;
            DebugUtil.log("kl== timeDelay=", timeDelay + ", timeDelay1=" + timeDelay1);
            String trainDetailNameStr = "";
            if (TextUtils.isEmpty(logBean.title)) {
                trainDetailNameStr = "";
            } else {
                trainDetailNameStr = logBean.title;
            }

            int sumTime = duration + getTime(timeDelay1);
            // A positive tid selects the course rule, which counts more than 60 s; otherwise the
            // video rule needs more than 180 s.
            if (logBean.tid > 0) {
                if (timeDelay1 > 60) {
                    DebugUtil.toast("此次学习" + trainDetailNameStr + "时长已满一分钟或以上，纳入学习记录！");
                    logBean.setTime(getTime(timeDelay1), startTimeYmd, endTimeYmd);
                    // Once the accumulated minutes reach videoSize, the log is posted only from
                    // the signature dialog callback, which sets the sign, posts and finishes.
                    if (sumTime == videoSize || sumTime > videoSize) {
                        new BottomStatisticsSignDialog.Builder(this)
                                .setOnDialogClickListener(sign -> submitSignForCourse(sign))
                                .build().show();
                    } else {
                        // Below videoSize the log is posted without a signature.
                        EventBus.getDefault().post(new MainBus.VideoLog(logBean));
                        finishActivity();
                    }
                } else {
                    DebugUtil.toast("此次学习" + trainDetailNameStr + "时长不足一分钟，不记录时间！");
                    finishActivity();
                }

            } else {
                if (timeDelay1 > 180) {
                    DebugUtil.toast("此次学习" + trainDetailNameStr + "时长已满三分钟，纳入学习记录！");
                    logBean.setTime(getTime(timeDelay1), startTimeYmd, endTimeYmd);
                    if (sumTime == videoSize || sumTime > videoSize) {
                        new BottomStatisticsSignDialog.Builder(this)
                                .setOnDialogClickListener(sign -> submitSignForVideo(sign))
                                .build().show();
                    } else {
                        EventBus.getDefault().post(new MainBus.VideoLog(logBean));
                        finishActivity();
                    }
                } else {
                    DebugUtil.toast("此次学习" + trainDetailNameStr + "时长不足三分钟，不记录时间！");
                    finishActivity();
                }
            }
        }
    }

    /**
     * 列入节点提交签名
     */
    private void submitSignForCourse(String sign) {
        logBean.setSign(sign);
        EventBus.getDefault().post(new MainBus.VideoLog(logBean));
        finishActivity();
    }

    private void finishActivity() {
        startTime = System.currentTimeMillis();
        ActivityCompat.finishAfterTransition(this);
    }

    /**
     * Integer division drops the remainder: 179 s gives 2, and any value from -59 to 59 gives 0.
     */
    private int getTime(int second) {
        int time = (int) (second / 60);
        return time;
    }

    private void getTimes() {
        if (hasSubject) {
            // Splits the video into examCount + 1 gaps. With videoTime 600 and examCount 2, each
            // countdown is 600 / 3 + 1 = 201 one-second ticks, so the second question comes the
            // same gap after the first is answered.
            times = (int) Math.floor(logBean.videoTime / (logBean.examCount + 1)) + 1;
            times2 = (int) Math.floor(logBean.videoTime / (logBean.examCount + 1)) + 1;
            postTime();
        }
    }

    /**
     * 视频提交签名
     */
    private void submitSignForVideo(String sign) {
        logBean.setSign(sign);
        EventBus.getDefault().post(new MainBus.VideoLog(logBean));
        finishActivity();
    }

    private void postTime() {
        DebugUtil.log("kl=", "times=" + times);
        // The runnable is kept in a field so onPause, back press, onDestroy and handler can remove
        // it. It fires only when the active counter equals exactly 0 and reschedules itself every
        // second until removed.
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


    private void showSubject() {
        subjectShowing = true;
        if (showNum == 0) {
            startSubject1 = System.currentTimeMillis();
        } else if (showNum == 1) {
            startSubject2 = System.currentTimeMillis();
        }

        // subjectList must hold at least showNum + 1 entries for this lookup.
        MyDialog dialog = new MyDialog(this, false, subjectList.get(showNum).getSubjectType(),
                "     " + subjectList.get(showNum).getTitle(),
                "正确", "错误", 125, new MyDialog.OnDialogButtonClickListener() {
            @Override
            public void onDialogButtonClick(int button, boolean isRightBtnClick) {
                // Any button resumes playback; which button was pressed and whether it was correct
                // are not used.
                userPlayer.onResume();
                subjectShowing = false;
                if (showNum == 0) {
                    endSubject1 = System.currentTimeMillis();
                } else if (showNum == 1) {
                    endSubject2 = System.currentTimeMillis();
                }
                // Only with examCount 2 does showNum advance, and only the step to 1 starts the
                // second countdown; with any other count no further question is scheduled here.
                if (logBean.examCount == 2) {
                    showNum++;
                }
                if (showNum == 1) {
                    postTime();
                }
            }
        });
        dialog.show();
    }

    private void showVideo() {
        playerView.setTitle(title);
        playerView.setWGh(true);

        userPlayer = new VideoPlayerManager.Builder(0, playerView)
                .setPlayUri(url)
                .create()
                .startPlayer();
        userPlayer.setSeekBarSeek(true);
        // Starts the countdown only if init found questions.
        getTimes();
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.video_education_play_activity;
    }

    @Override
    public void init() {
        // Missing videoSize and duration extras default to 0; logBean and its url are read without
        // a null check.
        subjectList = (List<ExamQuizListBean>) getIntent().getSerializableExtra("dataList");
        logBean = getIntent().getParcelableExtra("bean");
        videoSize = getIntent().getIntExtra("videoSize", 0);
        duration = getIntent().getIntExtra("duration", 0);
        DebugUtil.log("logBean=", new Gson().toJson(logBean));
        DebugUtil.log("subjectList=", new Gson().toJson(subjectList));
        url = logBean.url;
        // A url that does not contain "http" is treated as a path and gets the media host
        // prepended.
        if (!url.contains("http")) {
            url = "http://media.example/" + logBean.url;
        }
        title = logBean.title;
        mUserInfo = LoginUtil.getUserInfo();
        mCheckSpXjStudyStatePresenter = new CheckSpXjStudyStatePresenter(this);

        startTime = System.currentTimeMillis();
        startTimeYmd = DateUtil.getNowTime();
        // Questions are used only when examCount is non-zero and the list is non-empty.
        if (logBean.examCount != 0 && CollectionUtil.notEmpty(subjectList)) {
            hasSubject = true;
        } else {
            hasSubject = false;
        }
    }

    @Override
    public void initData() {
        if (mUserInfo != null && logBean != null) {
            // Until onCheckSpXjStudyStateReturned runs, mStatus stays 0, so a back press before
            // then follows the logging path.
            mCheckSpXjStudyStatePresenter.checkSpXjStudyState(mUserInfo.id, logBean.vid, logBean.tid);
        }
        showVideo();
    }

    @Override
    public void onCheckSpXjStudyStateReturned(CheckSpXjStudyStateResponse.ObjectBean objectBean) {
        mStatus = objectBean.getStatus();
        DebugUtil.log("kl=", "mStatus=" + mStatus);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugUtil.log("kl=", "onCreate=");
        if (savedInstanceState != null) {
            // The saved value is only logged; no state is restored from it.
            int time = savedInstanceState.getInt("time", 0);
            DebugUtil.log("kl=", "onCreate=" + time);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("time", 100);
        DebugUtil.log("kl=", "onSaveInstanceState");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugUtil.log("kl=", "onDestroy");
        handler1.removeCallbacks(runnable);

        userPlayer.releasePlayers();
        userPlayer.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        DebugUtil.log("kl=", "onPause");
        userPlayer.onPause();
        VideoPlayerManager.getInstance().onPause(true);
        pauseTime = System.currentTimeMillis();
        // Stops the countdown and keeps the active counter so onResume can continue from the same
        // second.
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

    @Override
    public void onResume() {
        super.onResume();
        // While a question is open the player stays paused; the dialog's answer resumes it.
        if (!subjectShowing) {
            userPlayer.onResume();
            VideoPlayerManager.getInstance().onResume();
        }
        resumeTime = System.currentTimeMillis();
        // pauseTime is 0 only before the first onPause, so the first onResume neither restarts the
        // countdown nor records a pause.
        if (pauseTime != 0) {
            if (hasSubject && !subjectShowing) {
                if (showNum == 0) {
                    times = pauseSubjectTime;
                } else {
                    times2 = pauseSubjectTime;
                }
                postTime();
            }
        }

        if (pauseTime != 0) {
            // Each pause outside a question is kept in seconds and subtracted from the study time on back.
            pause = (int) ((resumeTime - pauseTime) / 1000);
            DebugUtil.log("kl==", "pause=" + pause);
            // Pauses during a question are not added, because that span already falls inside the
            // question's start-to-end time that is subtracted.
            if (!subjectShowing) {
                list_time.add(pause);
            }
            DebugUtil.log("kl==", "list_time=" + new Gson().toJson(list_time));
        }
    }
}
