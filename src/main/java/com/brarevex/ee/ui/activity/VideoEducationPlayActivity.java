/*
 * Plays one study video and turns the time spent watching it into a study log. Playback starts on
 * ExoPlayer and switches to the platform MediaPlayer if ExoPlayer reports an error. When it is
 * running, a one-second countdown on handler1 raises message 1000 on handler. That pauses the
 * video and shows a question, and closing the question resumes playback and can start a second
 * countdown. onPause and onResume record pauses and carry the remaining countdown over.
 * onBackPressed subtracts pause and question time from the elapsed time and submits through
 * AddVideoLogPresenter, whose onSuccess or onError decides whether the screen closes.
 */
package com.brarevex.ee.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.exo.ExoMediaPlayer;
import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.PlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;
import com.google.android.exoplayer2.PlaybackException;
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

/**
 * Acts as the view for both presenters: onCheckSpXjStudyStateReturned receives the study status,
 * and onSuccess and onError receive the outcome of addVideoLog.
 */
public class VideoEducationPlayActivity extends BaseActivity implements View.OnClickListener,
        ICheckSpXjStudyStateView, AddVideoLogView {
    public static final String TAG = "VideoEducationPlayActivity";

    private static final String ENTRY_BEAN = "bean";

    /**
     * Puts only the bean in the intent, so the other extras that init reads (dataList, sign,
     * videoSize, duration) are absent and fall back to null or 0.
     */
    public static void start(Context context, AddVideoLogBean bean) {
        Intent starter = new Intent(context, VideoEducationPlayActivity.class);
        starter.putExtra(ENTRY_BEAN, bean);
        context.startActivity(starter);
    }

    @ViewInject(id = R.id.player)
    private VideoView mVideoView;
    @ViewInject(id = R.id.tv_save, needClick = true)
    private TextView tv_save;
    @ViewInject(id = R.id.setBack, needClick = true)
    private ImageView mSetBack;
    private LoadingDialog loadingDialog;
    private String url;
    private CheckSpXjStudyStatePresenter mCheckSpXjStudyStatePresenter;
    private AddVideoLogPresenter addVideoLogPresenter;
    private AddVideoLogBean logBean;
    private LoginRecord.object mUserInfo;
    private String title;

    /**
     * Set by the save button so that a submit keeps the screen open and restarts timing instead of
     * closing. It is cleared once the submit or the too-short check has handled it.
     */
    private boolean isSave;

    /**
     * Study status from the state check; a value of 1 makes back close at once without logging
     * anything.
     */
    private int mStatus;
    /**
     * videoSize and duration are added to and compared with the whole-minute count computed in
     * onBackPressed.
     */
    private int videoSize;
    private int duration;
    private int time;
    /**
     * Seconds left before the first and the second question; postTime decrements whichever one
     * showNum selects.
     */
    private int times;
    private Handler handler1 = new Handler();
    private Runnable runnable;
    private List<ExamQuizListBean> subjectList;
    /**
     * Index of the current question in subjectList and the selector between times and times2. It
     * only moves past 0 when examCount is 2.
     */
    private int showNum = 0;
    private String sign;
    private int times2;
    /**
     * True while a question dialog is open. onResume then leaves the video paused and does not
     * count the gap as a pause.
     */
    private boolean subjectShowing;


    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.video_education_play_activity2;
    }

    @Override
    public void init() {
        loadingDialog = new LoadingDialog(this, -1, null);
        mUserInfo = LoginUtil.getUserInfo();
        mCheckSpXjStudyStatePresenter = new CheckSpXjStudyStatePresenter(this);
        addVideoLogPresenter = new AddVideoLogPresenter(this);
        subjectList = (List<ExamQuizListBean>) getIntent().getSerializableExtra("dataList");
        logBean = getIntent().getParcelableExtra(ENTRY_BEAN);
        sign = getIntent().getStringExtra("sign");
        videoSize = getIntent().getIntExtra("videoSize", 0);
        duration = getIntent().getIntExtra("duration", 0);
        DebugUtil.log("logBean=", new Gson().toJson(logBean) + "");
        DebugUtil.log("subjectList=", new Gson().toJson(subjectList) + "");
        // init needs the bean extra, because url is read from it directly; a path without http
        // gets the media host prefixed.
        url = logBean.url;
        if (!url.contains("http")) {
            url = "https://media.video.example/" + logBean.url;
        }
        title = logBean.title;
        showVideo();
        // Elapsed study time in onBackPressed is measured from this moment.
        startTime = System.currentTimeMillis();
        startTimeYmd = DateUtil.getNowTime();
        // Questions are enabled only when examCount is nonzero and the list has entries.
        if (logBean.examCount == 0 || !CollectionUtil.notEmpty(subjectList)) {
            hasSubject = false;
        } else {
            hasSubject = true;
        }
    }

    @Override
    public void initData() {
        if (mUserInfo != null && logBean != null) {
            // The answer arrives in onCheckSpXjStudyStateReturned and sets mStatus.
            mCheckSpXjStudyStatePresenter.checkSpXjStudyState(mUserInfo.id, logBean.vid, logBean.tid);
        }
    }

    @Override
    public void onBackPressed() {
        if (mStatus == 1) {
            finish();
            return;
        }
        long endTime = System.currentTimeMillis();
        String endTimeYmd = DateUtil.getNowTime();
        // Reset before summing so that repeated back presses don't add earlier totals again.
        // list_time itself keeps growing until a save succeeds.
        pause_time = 0;
        if (CollectionUtil.notEmpty(list_time)) {
            for (int i = 0; i < list_time.size(); i++) {
                pause_time += list_time.get(i);
            }
        }
        DebugUtil.log("kl==", "pause_time=" + pause_time);
        int subjectTime1 = (int) ((endSubject1 - startSubject1) / 1000);
        int subjectTime2 = (int) ((endSubject2 - startSubject2) / 1000);
        DebugUtil.log("kl== subjectTime1=", subjectTime1 + ", subjectTime2= " + subjectTime2);
        // Effective seconds are wall time minus both question spans minus pauses. For example, 400
        // s elapsed with a 30 s question and 10 s paused leaves 360 s, which getTime turns into 6
        // minutes.
        int timeDelay = (int) ((endTime - startTime) / 1000);
        int timeDelay1 = timeDelay - subjectTime1 - subjectTime2 - pause_time;
        DebugUtil.log("kl== timeDelay=", timeDelay + ", timeDelay1=" + timeDelay1);
        String logTitle = "";
        if (!TextUtils.isEmpty(logBean.title)) {
            logTitle = logBean.title;
        }
        time = getTime(timeDelay1);
        // The total recorded minutes if this session were added.
        int duration1 = duration + time;
        logBean.setTime(time, startTimeYmd, endTimeYmd);
        // Entries with a positive tid need more than 60 effective seconds; the others need more
        // than 180.
        if (logBean.tid > 0) {
            if (timeDelay1 > 60) {
                // Submits directly when the new total stays below videoSize, or when it exceeds
                // videoSize while a sign is already held. An exact match, or an overshoot without
                // a sign, first asks for one in BottomStatisticsSignDialog. With duration 10,
                // videoSize 20 and 6 new minutes, 16 < 20, so it submits.
                if (duration1 != videoSize && (duration1 <= videoSize || !TextUtils.isEmpty(sign))) {
                    logBean.setSign(sign);
                    loadingDialog.show();
                    addVideoLogPresenter.addVideoLog(logBean);
                } else {
                    new BottomStatisticsSignDialog.Builder(this)
                            .setOnDialogClickListener(sign -> submitShortLogWithSign(sign)).build().show();
                }
            } else {
                // A too-short save keeps the screen open, while a too-short back press closes
                // without logging.
                if (isSave) {
                    isSave = false;
                    DebugUtil.toast("时长不足一分钟，暂不记录时间！");
                } else {
                    DebugUtil.toast("此次学习" + logTitle + "时长不足一分钟，不记录时间！");
                    finishActivity();
                }
            }
        } else {
            if (timeDelay1 > 180) {
                // Without a tid, a held sign does not skip the dialog: any total equal to or above
                // videoSize asks for a sign.
                if (duration1 != videoSize && (duration1 <= videoSize)) {
                    loadingDialog.show();
                    addVideoLogPresenter.addVideoLog(logBean);
                } else {
                    new BottomStatisticsSignDialog.Builder(this)
                            .setOnDialogClickListener(sign -> submitLogWithSign(sign)).build().show();
                }
            } else {
                if (isSave) {
                    isSave = false;
                    DebugUtil.toast("时长不足三分钟，暂不记录时间！");
                } else {
                    DebugUtil.toast("此次学习" + logTitle + "时长不足三分钟，不记录时间！");
                    finishActivity();
                }
            }
        }
    }

    /**
     * Whole minutes by integer division, so 119 s gives 1 and anything under 60 gives 0.
     */
    private int getTime(int time) {
        time = time / 60;
        return time;
    }

    private void showVideo() {
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent("", false);
        controller.addControlComponent(new VodControlView(this));
        mVideoView.setVideoController(controller); //设置控制器


        // The anonymous ExoMediaPlayer subclass hooks onPlayerError to fall back to the platform
        // MediaPlayer for the same url.
        mVideoView.setPlayerFactory(new PlayerFactory() {
            @Override
            public AbstractPlayer createPlayer(Context context) {
                return new ExoMediaPlayer(context) {
                    @Override
                    public void onPlayerError(PlaybackException error) {
                        // The fallback is posted with runOnUiThread so the VideoView is only
                        // touched from the UI thread.
                        super.onPlayerError(error);
                        Log.e("PlayerError", "ExoPlayer error, switch to MediaPlayer", error);
                        // 切换到 MediaPlayer
                        runOnUiThread(() -> switchToMediaPlayer());
                    }

                    // Releases the failed player and swaps the factory so the next player built is
                    // MediaPlayer based, then restarts the same url. A failure here is only
                    // logged.
                    private void switchToMediaPlayer() {
                        try {
                            mVideoView.release(); // 释放当前播放器
                            mVideoView.setPlayerFactory(AndroidMediaPlayerFactory.create()); // 设置 MediaPlayer 工厂
                            mVideoView.setUrl(url); // 重新设置视频地址
                            mVideoView.start(); // 开始播放
                        } catch (Exception e) {
                            Log.e("PlayerError", "Switch failed", e);
                        }
                    }
                };
            }
        });

        mVideoView.setUrl(this.url);
        mVideoView.start();
        getTimes();
    }

    // 按视频时长与题目数量计算出题倒计时
    private void getTimes() {
        if (hasSubject) {
            // Splits the video into examCount + 1 equal spans. With videoTime 600 and examCount 2,
            // both counters start at 201. times2 counts from the moment the first question is
            // closed, not from the start of the video.
            times = (int) Math.floor(logBean.videoTime / (logBean.examCount + 1)) + 1;
            times2 = (int) Math.floor(logBean.videoTime / (logBean.examCount + 1)) + 1;
            postTime();
        }
    }

    /**
     * Receives the sign chosen in the dialog; the result comes back through onSuccess or onError.
     */
    private void submitShortLogWithSign(String sign) {
        logBean.setSign(sign);
        loadingDialog.show();
        addVideoLogPresenter.addVideoLog(logBean);
    }

    /**
     * The same submission, used for entries without a positive tid.
     */
    private void submitLogWithSign(String sign) {
        logBean.setSign(sign);
        loadingDialog.show();
        addVideoLogPresenter.addVideoLog(logBean);
    }

    private void finishActivity() {
        startTime = System.currentTimeMillis();
        // finishAfterTransition lets any exit transition play before the activity closes.
        androidx.core.app.ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                // Reuses the back logic with isSave set, so a successful submit keeps the video
                // open and starts a fresh timing session.
                isSave = true;
                onBackPressed();
                break;
            case R.id.setBack: {
                onBackPressed();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the per-second countdown so it does not keep reposting after the activity is gone,
        // then releases the player.
        handler1.removeCallbacks(runnable);
        mVideoView.release();
    }

    @Override
    public void onSuccess(AddVideoLogRecord result) {
        loadingDialog.dismiss();
        // Notifies other screens over EventBus. logBean.duration takes the server's new total
        // before it is broadcast in RefreshVideoLog.
        EventBus.getDefault().post(new MyEvent("getRed"));
        //更新数据
        logBean.duration = result.object;
        EventBus.getDefault().post(new MainBus.RefreshVideoLog(logBean));
        DebugUtil.toast(result.message);
        if (isSave) {
            isSave = false;
            // After a save, the submitted minutes join duration and all timing state is reset, so
            // the next submit counts only the time after this point. The screen closes once
            // duration reaches videoSize.
            duration = duration + time;
            startTime = System.currentTimeMillis();
            startTimeYmd = DateUtil.getNowTime();
            list_time.clear();
            startSubject1 = 0;
            endSubject1 = 0;
            startSubject2 = 0;
            endSubject2 = 0;
            if (duration >= videoSize) {
                finishActivity();
            }
        } else {
            finishActivity();
        }
    }

    @Override
    public void onError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
        // A failed save leaves the screen open for another try, while a failed back submit still
        // closes it.
        if (isSave) {
            isSave = false;
        } else {
            finishActivity();
        }
    }

    /**
     * Built with the no-argument Handler constructor, so it handles messages on the looper of the
     * thread that creates the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000: {
                    // Stops the countdown, pauses playback and opens the current question. The
                    // countdown only restarts from the question's close handler or from onResume.
                    handler1.removeCallbacks(runnable);
                    mVideoView.pause();
                    showSubject();
                    break;
                }
            }
        }
    };

    /**
     * Wall-clock start and end of each question dialog. onBackPressed subtracts these spans, which
     * stay 0 for questions that were never shown.
     */
    private long startSubject1;
    private long endSubject1;
    private long endSubject2;
    private long startSubject2;

    // 启动轮询任务
    private void postTime() {
        DebugUtil.log("kl=", "times=" + times);
        // 进入这里轮询每秒执行一次
        handler1.post(runnable = new Runnable() {
            public void run() {
                // Before the first question times runs, and afterwards times2. The first run is
                // posted without delay, so a start of 201 reaches 0 after about 200 seconds.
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
                // 每秒回调一次
                handler1.postDelayed(this, 1000);
            }
        });
    }

    private void showSubject() {
        // Marks the dialog as open so onResume neither resumes playback nor counts this time as a
        // pause.
        subjectShowing = true;
        if (showNum == 0) {
            startSubject1 = System.currentTimeMillis();
        } else if (showNum == 1) {
            startSubject2 = System.currentTimeMillis();
        }
        // Shows the question at index showNum of subjectList.
        new MyDialog(this,false,subjectList.get(showNum).getSubjectType(), "     " + subjectList.get(showNum).getTitle(), "正确", "错误", 125, new MyDialog.OnDialogButtonClickListener() {
            @Override
            public void onDialogButtonClick(int requestCode, boolean isPositive) {
                subjectShowing = false;
                mVideoView.resume();
                if (showNum == 0) {
                    endSubject1 = System.currentTimeMillis();
                } else if (showNum == 1) {
                    endSubject2 = System.currentTimeMillis();
                }
                // Only a two-question entry moves on to the second question and restarts the
                // countdown on times2. After the second answer showNum becomes 2 and no further
                // countdown starts.
                if (logBean.examCount == 2) {
                    showNum = showNum + 1;
                }
                if (showNum == 1) {
                    postTime();
                }
            }
        }).show();
    }

    @Override
    public void onPause() {
        super.onPause();
        DebugUtil.log("kl=", "onPause");
        mVideoView.pause();
        // Remembers when playback stopped. If questions are on, it also stops the countdown and
        // saves the seconds left for the pending question.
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

    private int pause = 0;
    /**
     * Length in seconds of each pause taken outside a question; summed in onBackPressed and
     * cleared after a successful save.
     */
    private List<Integer> list_time = new ArrayList<>();

    private long pauseTime;
    private long resumeTime;
    private int pauseSubjectTime;
    private int pause_time = 0;
    private long startTime;
    private String startTimeYmd;
    private boolean hasSubject;

    @Override
    public void onResume() {
        super.onResume();
        if (!subjectShowing) {
            mVideoView.resume();
        }
        resumeTime = System.currentTimeMillis();
        // Restarts the countdown with the saved seconds only after a real pause and while seconds
        // remain; a saved value of 0 leaves it stopped.
        if (pauseTime != 0 && hasSubject && pauseSubjectTime > 0) {
            if (showNum == 0) {
                times = pauseSubjectTime;
            } else {
                times2 = pauseSubjectTime;
            }
            postTime();
        }
        // The first onResume after creation has no earlier pause to measure.
        if (pauseTime == 0) {
            return;
        }
        // Each pause outside a question is stored in whole seconds and summed into pause_time when
        // leaving.
        pause = (int) ((resumeTime - pauseTime) / 1000);
        DebugUtil.log("kl==", "pause=" + pause);
        if (!subjectShowing) {
            list_time.add(pause);
        }
        DebugUtil.log("kl==", "list_time=" + new Gson().toJson(list_time));
    }

    @Override
    public void onCheckSpXjStudyStateReturned(CheckSpXjStudyStateResponse.ObjectBean bean) {
        // The value is only stored here; onBackPressed reads it.
        mStatus = bean.getStatus();
        DebugUtil.log("kl=", "mStatus=" + mStatus);
    }
}
