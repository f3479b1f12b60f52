/*
 * Plays a study video and reports the whole minutes watched when the user leaves. It uses the same
 * intent contract as the PDF viewer, with the file path, jId, stuTime in minutes, mId and
 * tExamWXUserId. init builds the stream URL and starts timing, and initData creates and starts the
 * player. On back the player is asked first; only when it returns true is the player manager
 * destroyed and the time passed to submitTime. submitTime follows the same rules as the PDF
 * viewer: no report when stuTime is not positive, a signature dialog when the required time is
 * reached, and a direct submission otherwise.
 */
package com.brarevex.ee.ui.activity;

import android.content.Context;
import android.content.Intent;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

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

public class ExaminationVideoPlayActivity extends BaseActivity implements ExaminationSubmitTimeView {

    @ViewInject(
            id = R.id.exo_play_context_id
    )
    private VideoPlayerView playerView;

    private int jId;

    private int stuTime;
    private long startTime;
    private int tExamWXUserId;
    private int mId;

    private String mUrl;
    private LoadingDialog loadingDialog;
    private ExaminationSubmitTimePresenter mPresenter;
    private int enterId;
    private int userId;

    /**
     * Created in showVideo; the back, pause, resume and destroy handlers all call it, so they
     * depend on showVideo having run.
     */
    ExoUserPlayer userPlayer;

    public static void start(Context context, String fileName, int jpk_id,int stuTime, int mId, int tExamWXUserId){
        Intent intent = new Intent(context, ExaminationVideoPlayActivity.class);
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
        activity_layoutId = R.layout.video_education_play_activity;
    }

    @Override
    public void init() {
        mPresenter = new ExaminationSubmitTimePresenter(this);

        loadingDialog = new LoadingDialog(this, -1, null);

        String fileId = "";
        Intent intent = getIntent();
        if (intent != null) {
            fileId = intent.getStringExtra("name");
            jId = intent.getIntExtra("jId",0);
            stuTime = intent.getIntExtra("stuTime",0);
            mId = intent.getIntExtra("mId",0);
            tExamWXUserId = intent.getIntExtra("tExamWXUserId",0);
        }
        // The "name" extra is appended unchanged to the file host; a missing extra leaves fileId
        // as the empty string.
        mUrl = "https://files.example/"+fileId;
        DebugUtil.log("ExaminationVideoPlayActivity",mUrl);
        // Timing starts here rather than at playback, so time spent loading and buffering is
        // counted too.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void initData() {
        showVideo();
    }

    private void showVideo() {
        playerView.setTitle("");
        playerView.setWGh(true);
        // Builds the player on playerView with the stream URL and starts playback at once.
        userPlayer = new VideoPlayerManager.Builder(0, playerView)
                .setPlayUri(mUrl).create().startPlayer();

        //设置是否可以快进
        userPlayer.setSeekBarSeek(true);

    }

    @Override
    public void onBackPressed() {
        // A false result from the player ends back handling here and leaves the activity open.
        if(!userPlayer.onBackPressed()){
            return;
        }
        // The player manager is destroyed before the time is reported, so playback stops even
        // while the signature dialog is shown.
        VideoPlayerManager.getInstance().onDestroy();
        long endTime = System.currentTimeMillis();
        int time = (int) ((endTime - startTime) / 1000);
        // Elapsed seconds truncated to whole minutes, for example 119 s gives 1 minute.
        submitTime(getTime(time));
    }

    private int getTime(int time) {
        return time / 60;
    }

    /**
     * Example: with stuTime 15, watching 15 minutes or more asks for a signature first, while 14
     * minutes submits right away with an empty signature; a stuTime of 0 just finishes.
     */
    private void submitTime(int time) {
        LoginRecord.object mUser = LoginUtil.getUserInfo();
        if (mUser != null) {
            enterId = mUser.enterpriseId;
            userId = mUser.id;
        }
        DebugUtil.log("kl=", "stuTime=" + stuTime +",mId="+mId);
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

    private void submitStuTimeWithSign(int time, String signature) {
        loadingDialog.show();
        mPresenter.submitStuTime(enterId, userId, jId, mId, time, tExamWXUserId, signature);
    }

    @Override
    public void onSubmitTimeSuccess(String msg) {
        // Only "jpk_submitTime" is posted before the loading dialog is dismissed and the activity
        // finishes.
        EventBus.getDefault().post(new MyEvent("jpk_submitTime"));
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        androidx.core.app.ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void onSubmitTimeError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        androidx.core.app.ActivityCompat.finishAfterTransition(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Forwards pause to both the player and the shared manager so playback stops while the
        // activity is hidden.
        userPlayer.onPause();
        VideoPlayerManager.getInstance().onPause(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        userPlayer.onResume();
        VideoPlayerManager.getInstance().onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player after the superclass teardown.
        userPlayer.releasePlayers();
        userPlayer.onDestroy();
    }
}
