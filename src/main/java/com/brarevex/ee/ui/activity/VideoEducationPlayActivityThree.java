/*
 * Plays one education video and times the viewing session for a study log. init reads the log
 * bean, quiz list and size values from the Intent, and initData checks the study status and starts
 * the player. When the log has quiz questions, a one-second countdown on handler1 posts message
 * 1000 to handler, which pauses the video and shows the next question in a dialog. onPause and
 * onResume stop and restart that countdown and record each pause gap. onBackPressed takes quiz and
 * pause time out of the elapsed time and, when enough minutes remain, posts the log on EventBus,
 * first asking for a sign when the total reaches videoSize.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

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

public class VideoEducationPlayActivityThree extends BaseActivity implements ICheckSpXjStudyStateView {

    public static final String TAG = "VideoEducationPlayActivity";

    private String url, title, startTimeYmd;
    /**
     * Epoch-millisecond timestamps: when the session began, when each of the two question dialogs
     * opened and closed, and when the activity last paused and resumed.
     */
    private long startTime,startSubject1,startSubject2,endSubject1,endSubject2,pauseTime,resumeTime;
    private List<QueryTaskwithPageRecordTwo.ExamQuizListBean> subjectList;
    private AddVideoLogBean logBean;
    private boolean hasSubject;
    /**
     * duration is read from the Intent and added to this session's minutes before comparing with
     * videoSize; pause holds the seconds of the last pause gap; pauseSubjectTime holds the
     * countdown left at onPause.
     */
    private int duration,pause=0,videoSize,pauseSubjectTime;

    private LoginRecord.object mUserInfo;
    private CheckSpXjStudyStatePresenter mCheckSpXjStudyStatePresenter;
    /**
     * Study status from the presenter; 1 makes back-press finish without logging. It stays 0 if
     * the check never returns.
     */
    private int mStatus;

    @ViewInject(id = R.id.exo_play_context_id)
    private VideoPlayerView playerView;
    ExoUserPlayer userPlayer;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.video_education_play_activity;
    }

    @Override
    public void init() {
        mUserInfo = LoginUtil.getUserInfo();
        mCheckSpXjStudyStatePresenter = new CheckSpXjStudyStatePresenter(this);

        int sizeT = 0;
        // Both extras are read before any other step; logBean is dereferenced right away, so this
        // screen needs the "bean" extra.
        subjectList = (List<QueryTaskwithPageRecordTwo.ExamQuizListBean>) getIntent().getSerializableExtra("dataList");
        logBean = getIntent().getParcelableExtra("bean");
        sizeT = getIntent().getIntExtra("videoSize",0);
        videoSize = sizeT;
        duration = getIntent().getIntExtra("duration",0);

        DebugUtil.log("logBean=", new Gson().toJson(logBean));
        DebugUtil.log("subjectList=", new Gson().toJson(subjectList));
        url = logBean.url;
        // A url without "http" is treated as a relative path and given a fixed media prefix.
        if(!url.contains("http")){
            url="http://media.example/" + logBean.url;
        }
        title = logBean.title;
        startTime = System.currentTimeMillis();
        startTimeYmd = DateUtil.getNowTime();

        // Questions are asked only when the bean expects at least one and the list is non-empty;
        // otherwise no countdown ever starts.
        if(logBean.examCount==0||!CollectionUtil.notEmpty(subjectList)){
            hasSubject=false;
        }else{
            hasSubject=true;
        }
    }

    @Override
    public void initData() {
        // Without user info or a bean the status check is skipped and mStatus keeps 0, so
        // back-press still logs.
        if(mUserInfo!=null && logBean!=null){
            mCheckSpXjStudyStatePresenter.checkSpXjStudyState(mUserInfo.id, logBean.vid, logBean.tid);
        }
        showVideo();
    }

    /**
     * Remaining countdown seconds before the first (times) and second (times2) question;
     * pause_time is rebuilt from list_time on each back-press.
     */
    private int times,times2,pause_time = 0;
    /**
     * Seconds of each pause gap, one entry per onResume that follows a pause.
     */
    private List<Integer> list_time = new ArrayList<>();
    private Runnable runnable;
    private Handler handler1 = new Handler();
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Message 1000 means a countdown reached zero: the tick loop is stopped so it cannot
            // fire again while the question is open.
            if (msg.what == 1000){
                handler1.removeCallbacks(runnable);
                userPlayer.onPause();
                showSubject();
            }
        }
    };

    private void postTime() {
        DebugUtil.log("kl=","times="+times);
        // The first run happens at once, then every second. With times = 3 the runs at 0 s, 1 s
        // and 2 s leave 2, 1 and 0, so the question appears after about 2 seconds.
        handler1.post(runnable=new Runnable() {
            @Override
            public void run() {
                // showNum picks the counter: 0 counts down times for the first question, anything
                // else counts down times2.
                if(showNum==0){
                    times--;
                    if(times==0){
                        MsgUtils.sendMsg(handler,1000);
                    }
                }else{
                    times2--;
                    if(times2==0){
                        MsgUtils.sendMsg(handler,1000);
                    }
                }
                // The loop reschedules itself even after sending 1000; only removeCallbacks in
                // handler, onPause or onDestroy stops it.
                handler1.postDelayed(this,1000);
            }
        });
    }

    private int showNum = 0;
    private boolean subjectShowing;
    private void showSubject() {
        // Start times are kept for the first two questions only, to be taken out of the study time
        // later.
        if(showNum==0){
            startSubject1=System.currentTimeMillis();
        }else if(showNum==1){
            startSubject2=System.currentTimeMillis();
        }
        // The click listener does not read type or flag, so any answer closes the question and
        // resumes playback.
        MyDialog dialog = new MyDialog(this, false, subjectList.get(showNum).getSubjectType(), "     " + subjectList.get(showNum).getTitle(), "正确", "错误",125, new MyDialog.OnDialogButtonClickListener() {
            @Override
            public void onDialogButtonClick(int type, boolean flag) {
                subjectShowing = false;
                userPlayer.onResume();
                if(showNum==0){
                    endSubject1=System.currentTimeMillis();
                }else if(showNum==1){
                    endSubject2=System.currentTimeMillis();
                }
                // showNum moves on only when the bean expects two questions. After the first
                // answer it becomes 1 and the second countdown starts; after the second it becomes
                // 2 and nothing restarts.
                if(logBean.examCount==2){
                    showNum++;
                }
                if(showNum==1){
                    postTime();
                }
            }
        });
        // Set before showing so that onResume does not resume the player or restart the countdown
        // while a question is open.
        subjectShowing = true;
        dialog.show();
    }

    private void showVideo(){
        playerView.setTitle(title);
        playerView.setWGh(true);
        userPlayer = new VideoPlayerManager.Builder(0, playerView)
                .setPlayUri(url)
                .create().startPlayer();
        userPlayer.setSeekBarSeek(true);
        // The countdown starts only after the player exists, because handler calls
        // userPlayer.onPause.
        getTimes();
    }

    private void getTimes(){
        if(hasSubject){
            // The video is split into examCount + 1 equal parts so each question falls at a part
            // boundary. For example, videoTime 300 and examCount 2 give 300 / 3 + 1 = 101 for both
            // counters.
            times = (int) Math.floor(logBean.videoTime / (logBean.examCount+1)) + 1;
            times2 = (int) Math.floor(logBean.videoTime / (logBean.examCount+1)) + 1;
            postTime();
        }
    }

    /**
     * Whole minutes by integer division: 185 seconds gives 3, and 59 gives 0.
     */
    private int getTime(int delay){
        return (int) (delay/60);
    }

    @Override
    public void onBackPressed() {
        // If the player returns false, the press ends here and the screen stays open.
        if(!userPlayer.onBackPressed()){
            return;
        }

        VideoPlayerManager.getInstance().onDestroy();
        // Status 1 leaves without any time checks or log.
        if(mStatus==1){
            finish();
            return;
        }

        long endTime=System.currentTimeMillis();
        String endTimeYmd=DateUtil.getNowTime();
        pause_time = 0;
        if(CollectionUtil.notEmpty(list_time)){
            for(int i = 0; i < list_time.size(); i++){
                pause_time = pause_time + list_time.get(i);
            }
        }
        DebugUtil.log("kl==","pause_time="+pause_time);
        int subjectTime1 = (int) ((endSubject1 - startSubject1) / 1000);
        int subjectTime2 = (int) ((endSubject2 - startSubject2) / 1000);
        DebugUtil.log("kl== subjectTime1=",subjectTime1+", subjectTime2= "+subjectTime2);
        // Net study seconds are wall time minus the question time and pause gaps. For example, 400
        // s elapsed, 20 s on question one, none on question two and 30 s paused give 350 s, or 5
        // minutes.
        int timeDelay=(int) ((endTime-startTime)/1000);
        int timeDelay1=timeDelay-subjectTime1-subjectTime2-pause_time;
        DebugUtil.log("kl== timeDelay=",timeDelay+", timeDelay1="+timeDelay1);

        String title_t = TextUtils.isEmpty(logBean.title) ? "" : logBean.title;
        int min = getTime(timeDelay1);
        // Minutes already held plus this session's; reaching videoSize means the video is
        // complete, and the user is then asked for a sign.
        int allTime = duration + min;
        // A positive tid needs over 60 net seconds to be logged; otherwise the limit is over 180
        // seconds.
        if(logBean.tid > 0){
            // 不足一分钟不记录
            if(timeDelay1 > 60){
                DebugUtil.toast("此次学习" + title_t + "时长已满一分钟或以上，纳入学习记录！");
                logBean.setTime(getTime(timeDelay1), startTimeYmd, endTimeYmd);
                // For example, duration 25, 5 new minutes and videoSize 30 give 30, so the sign
                // dialog is shown and the log is posted only from its callback.
                if (allTime == videoSize || allTime > videoSize) {
                    BottomStatisticsSignDialog dialog = new BottomStatisticsSignDialog.Builder(this)
                            .setOnDialogClickListener(s -> submitShortLogWithSign(s))
                            .build();
                    dialog.show();
                }else{
                    EventBus.getDefault().post(new MainBus.VideoLog(logBean));
                    finishActivity();
                }
            }else{
                DebugUtil.toast("此次学习" + title_t + "时长不足一分钟，不记录时间！");
                finishActivity();
            }
        }
        else{
            // 不足三分钟不记录
            if(timeDelay1 > 180){
                DebugUtil.toast("此次学习" + title_t + "时长已满三分钟，纳入学习记录！");
                logBean.setTime(getTime(timeDelay1), startTimeYmd, endTimeYmd);
                if (allTime == videoSize || allTime > videoSize) {
                    BottomStatisticsSignDialog dialog = new BottomStatisticsSignDialog.Builder(this)
                            .setOnDialogClickListener(s -> submitLongLogWithSign(s))
                            .build();
                    dialog.show();
                }else{
                    EventBus.getDefault().post(new MainBus.VideoLog(logBean));
                    finishActivity();
                }
            }else{
                DebugUtil.toast("此次学习" + title_t + "时长不足三分钟，不记录时间！");
                finishActivity();
            }
        }
    }

    private void finishActivity() {
        // startTime is reset as the screen closes, so any later elapsed time counts from here.
        startTime = System.currentTimeMillis();
        ActivityCompat.finishAfterTransition(this);
    }
    /**
     * Sets the sign on the bean before the same EventBus post that the no-sign path makes, then
     * closes.
     */
    private void submitShortLogWithSign(String value) {
        logBean.setSign(value);
        EventBus.getDefault().post(new MainBus.VideoLog(logBean));
        finishActivity();
    }
    private void submitLongLogWithSign(String value) {
        logBean.setSign(value);
        EventBus.getDefault().post(new MainBus.VideoLog(logBean));
        finishActivity();
    }

    @Override
    public void onCheckSpXjStudyStateReturned(CheckSpXjStudyStateResponse.ObjectBean response) {
        // Called back by the presenter; only the status is kept, and onBackPressed reads it.
        mStatus = response.getStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The tick loop is removed before the player is released, so a late tick cannot reach a
        // released player.
        handler1.removeCallbacks(runnable);
        userPlayer.releasePlayers();
        userPlayer.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        DebugUtil.log("kl=","onPause");
        userPlayer.onPause();
        VideoPlayerManager.getInstance().onPause(true);
        pauseTime=System.currentTimeMillis();
        // The countdown is stopped and the counter for the current question saved, so time spent
        // in the background does not bring a question nearer.
        if(hasSubject){
            handler1.removeCallbacks(runnable);
            if(showNum==0){
                pauseSubjectTime=times;
            }else{
                pauseSubjectTime=times2;
            }
            DebugUtil.log("kl=","pauseSubjectTime="+pauseSubjectTime);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While a question dialog is open the video stays paused, since only answering it resumes
        // playback.
        if(!subjectShowing){
            userPlayer.onResume();
            VideoPlayerManager.getInstance().onResume();
        }
        resumeTime=System.currentTimeMillis();
        // pauseTime is 0 only before the first pause, so the first onResume after creation neither
        // restarts the countdown nor records a gap.
        if(pauseTime!=0 && !subjectShowing){
            if(hasSubject){
                if(showNum==0){
                    times=pauseSubjectTime;
                }else{
                    times2=pauseSubjectTime;
                }
                postTime();
            }
        }
        // Gaps spanning an open question dialog are not added, so they are not subtracted from
        // study time.
        if(pauseTime!=0 && !subjectShowing){
            pause=(int)((resumeTime-pauseTime)/1000);
            DebugUtil.log("kl==","pause="+pause);
            list_time.add(pause);
            DebugUtil.log("kl==","list_time="+new Gson().toJson(list_time));
        }
    }

}
