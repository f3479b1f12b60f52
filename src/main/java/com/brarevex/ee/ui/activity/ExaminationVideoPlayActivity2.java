/*
 * Plays a single video for an examination study session and reports the whole minutes watched when
 * the user leaves or saves. init reads the session ids from the launching Intent, builds the URL
 * and starts playback, which begins on ExoPlayer and falls back to the Android MediaPlayer on an
 * error. Back, the back icon and the save button all go through onBackPressed, which measures
 * elapsed time and hands it to submitTime. The presenter then reports through onSubmitTimeSuccess
 * or onSubmitTimeError, and the isSave flag decides whether the screen closes or keeps running.
 */
package com.brarevex.ee.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.exo.ExoMediaPlayer;
import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.PlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;
import com.google.android.exoplayer2.PlaybackException;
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

import org.greenrobot.eventbus.EventBus;

public class ExaminationVideoPlayActivity2 extends BaseActivity implements ExaminationSubmitTimeView,
        View.OnClickListener {
    @ViewInject(id = R.id.player)
    private VideoView mVideoView;
    @ViewInject(id = R.id.setBack, needClick = true)
    private ImageView mSetBack;
    /**
     * Built in init from the "name" extra; it is reused by the fallback player so the same video
     * restarts.
     */
    private String mUrl;
    /**
     * Filled from the logged-in user in submitTime on each submit; they stay 0 when no user info
     * is available.
     */
    private int enterId;
    private int userId;
    private int jId;
    /**
     * Remaining required study minutes; a save subtracts the submitted minutes from it.
     */
    private int stuTime;
    private int mId;
    private int tExamWXUserId;

    /**
     * Wall-clock start of the current timing span, reset after each successful save so minutes are
     * not counted twice.
     */
    private long startTime;
    /**
     * Whole minutes in the current span, computed in onBackPressed just before each submit.
     */
    private int time;
    @ViewInject(id = R.id.tv_save, needClick = true)
    private TextView tv_save;

    /**
     * Set only by the save button; it tells the result callbacks to keep the activity open instead
     * of finishing.
     */
    private boolean isSave;
    private ExaminationSubmitTimePresenter mPresenter;
    // Converts seconds to whole minutes
    private int getTime(int sec){
        int min=sec/60;
        return min;
    }
    private LoadingDialog loadingDialog;
    @ViewInject(id = R.id.exo_play_context_id)
    private VideoPlayerView playerView;
    ExoUserPlayer userPlayer;
    /**
     * Used after the sign dialog returns a remark; otherwise identical to the plain submit in
     * submitTime.
     */
    private void submitTimeWithRemark(String remark) {
        loadingDialog.show();
        mPresenter.submitStuTime(enterId, userId, jId, mId, time, tExamWXUserId,remark);
    }

    private void showVideo() {
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent("", false);
        controller.addControlComponent(new VodControlView(this));
        mVideoView.setVideoController(controller);

        mVideoView.setPlayerFactory(new PlayerFactory<AbstractPlayer>() {
            @Override
            public AbstractPlayer createPlayer(Context context) {
                // ExoPlayer is tried first; on a playback error this instance hands the video view
                // over to the Android MediaPlayer.
                return new ExoMediaPlayer(context) {
                    @Override
                    public void onPlayerError(PlaybackException error) {
                        super.onPlayerError(error);
                        Log.e("PlayerError", "ExoPlayer error, switch to MediaPlayer", error);
                        // The switch runs on the UI thread because it releases and restarts the
                        // view.
                        runOnUiThread(() -> switchToAndroidPlayer());
                    }

                    // Releases the failed player, installs the MediaPlayer factory and replays
                    // mUrl; a failure here is only logged, leaving playback stopped.
                    private void switchToAndroidPlayer() {
                        try {
                            mVideoView.release();
                            mVideoView.setPlayerFactory(AndroidMediaPlayerFactory.create());
                            mVideoView.setUrl(mUrl);
                            mVideoView.start();
                        } catch (Exception e) {
                            Log.e("PlayerError", "Switch failed", e);
                        }
                    }
                };
            }
        });

        mVideoView.setUrl(mUrl);
        mVideoView.start();
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.video_education_play_activity2;
    }

    @Override
    public void init() {
        mPresenter = new ExaminationSubmitTimePresenter(this);
        loadingDialog = new LoadingDialog(this, -1, null);
        Intent intent = getIntent();
        String name ="";
        if(intent != null){
            name = intent.getStringExtra("name");
            jId = intent.getIntExtra("jId",0);
            stuTime = intent.getIntExtra("stuTime",0);
            mId = intent.getIntExtra("mId",0);
            tExamWXUserId = intent.getIntExtra("tExamWXUserId",0);
        }
        mUrl = "https://media.platform.example/"+name;
        DebugUtil.log("ExaminationVideoPlayActivity",mUrl);
        showVideo();
        // Timing starts after playback is requested, so player setup time is included in the first
        // span.
        startTime = System.currentTimeMillis();
    }

    public static void start(Context context, String name,int jId,int stuTime,int mId,int tExamWXUserId) {
        Intent intent = new Intent(context, ExaminationVideoPlayActivity2.class);
        intent.putExtra("name", name);
        intent.putExtra("jId", jId);
        intent.putExtra("stuTime", stuTime);
        intent.putExtra("mId", mId);
        intent.putExtra("tExamWXUserId", tExamWXUserId);
        context.startActivity(intent);
    }
    private void submitTime(){
        LoginRecord.object thisPeople = LoginUtil.getUserInfo();
        if(thisPeople != null){
            enterId = thisPeople.enterpriseId;
            userId = thisPeople.id;
        }
        DebugUtil.log("kl=","stuTime="+stuTime+",time="+time+",mId="+mId);
        // With no required time left, the screen closes at once and nothing is submitted.
        if(stuTime <= 0){
            androidx.core.app.ActivityCompat.finishAfterTransition(this);
            return;
        }
        // Reaching the required minutes needs a signed remark from the dialog before submitting;
        // for example, stuTime 20 and time 25 opens the dialog, while time 10 submits directly
        // with an empty remark.
        if(stuTime <= time){
            new BottomStatisticsSignDialog.Builder(this)
                    .setOnDialogClickListener(remark -> submitTimeWithRemark(remark))
                    .build()
                    .show();
        }else{
            loadingDialog.show();
            mPresenter.submitStuTime(enterId,userId, jId,mId,time,tExamWXUserId,"");
        }
    }
    @Override
    public void initData() {
    }

    @Override
    public void onBackPressed() {
        // Elapsed milliseconds become seconds, then whole minutes, so 150 s gives 2 and anything
        // under 60 s gives 0. The superclass is not called, so closing happens only through
        // submitTime or the result callbacks.
        time = getTime((int) ((System.currentTimeMillis() - startTime) / 1000));
        submitTime();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.setBack:{
                onBackPressed();
                break;
            }
            case R.id.tv_save:{
                // The flag must be set before onBackPressed so the callbacks see it when the
                // submit result arrives.
                isSave = true;
                onBackPressed();
                break;
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        mVideoView.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mVideoView.resume();
    }
    @Override
    public void onSubmitTimeSuccess(String msg) {
        // Two events are posted so other screens can react to the new study time.
        EventBus.getDefault().post(new MyEvent("jpk_submitTime"));
        EventBus.getDefault().post(new MyEvent("black_jpk"));
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        if(isSave){
            isSave = false;
            startTime = System.currentTimeMillis();
            // Example: 30 remaining minutes with 12 saved leaves 18 and playback continues; 30
            // saved leaves 0 and the screen closes.
            stuTime-=time;
            if(stuTime <= 0){
                androidx.core.app.ActivityCompat.finishAfterTransition(this);
            }
        }else{
            androidx.core.app.ActivityCompat.finishAfterTransition(this);
        }
    }

    @Override
    public void onSubmitTimeError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        // A failed save keeps the screen open and leaves startTime unchanged, so the next submit
        // counts from the earlier start.
        if(isSave){
            isSave = false;
        }else {
            androidx.core.app.ActivityCompat.finishAfterTransition(this);
        }
    }
}
