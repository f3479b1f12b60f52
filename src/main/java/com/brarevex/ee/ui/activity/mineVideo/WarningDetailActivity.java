/*
 * Shows one warning record that is fetched by id. It lets the user switch between a picture
 * preview and a video preview and, when the intent allows it, submit a handling report with a
 * reason, measures and one picture. initView reads the intent extras, builds the player and the
 * media-pick layout, then getData asks the presenter for the record. The presenter answers through
 * onGetSuccess, onDealSuccess or onError, and each of these dismisses the loading dialog shown
 * before the request. Submitting runs through checkInfo, a confirm dialog, submitDeal and then
 * onDealSuccess. The player follows the activity's pause, resume and destroy callbacks.
 */
package com.brarevex.ee.ui.activity.mineVideo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.iview.WarningDetailView;
import com.brarevex.ee.modle.bean.WarningInfoBean;
import com.brarevex.ee.presenter.WarningDetailPresenter;
import com.brarevex.ee.ui.activity.GalleryActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as its own click listener and as the WarningDetailView the presenter reports back to.
 */
public class WarningDetailActivity extends BaseActivity implements View.OnClickListener, WarningDetailView {

    @ViewInject(id = R.id.tv_time)
    TextView tv_time;

    @ViewInject(id = R.id.tv_position)
    TextView tv_position;

    @ViewInject(id = R.id.tv_type)
    TextView tv_type;

    @ViewInject(id = R.id.tv_level)
    TextView tv_level;

    @ViewInject(id = R.id.tv_warning_time)
    TextView tv_warning_time;

    @ViewInject(id = R.id.tv_source)
    TextView tv_source;

    @ViewInject(id = R.id.tv_state)
    TextView tv_state;

    @ViewInject(id = R.id.ll_supervise)
    LinearLayout ll_supervise;

    @ViewInject(id = R.id.tv_supervise_unit)
    TextView tv_supervise_unit;

    @ViewInject(id = R.id.tv_supervise_content)
    TextView tv_supervise_content;

    @ViewInject(id = R.id.tv_supervise_time)
    TextView tv_supervise_time;

    @ViewInject(id = R.id.tv_picture, needClick = true)
    TextView tv_picture;

    @ViewInject(id = R.id.tv_video, needClick = true)
    TextView tv_video;

    @ViewInject(id = R.id.iv_picture, needClick = true)
    ImageView iv_picture;

    @ViewInject(id = R.id.iv_video, needClick = true)
    ImageView iv_video;

    @ViewInject(id = R.id.exo_play_context_id)
    VideoPlayerView playerView;

    @ViewInject(id = R.id.exo_video_fullscreen)
    Button exo_video_fullscreen;

    @ViewInject(id = R.id.ll_to_deal)
    LinearLayout ll_to_deal;

    @ViewInject(id = R.id.et_reason)
    EditText et_reason;

    @ViewInject(id = R.id.et_method)
    EditText et_method;

    @ViewInject(id = R.id.iv_img_video)
    ImgVideoLayout img_video;

    @ViewInject(id = R.id.tv_submit, needClick = true)
    TextView tv_submit;

    @ViewInject(id = R.id.ll_deal_info)
    LinearLayout ll_deal_info;

    @ViewInject(id = R.id.tv_reason)
    TextView tv_reason;

    @ViewInject(id = R.id.tv_method)
    TextView tv_method;

    @ViewInject(id = R.id.tv_deal_time)
    TextView tv_deal_time;

    @ViewInject(id = R.id.deal_img_video)
    ImgVideoLayout deal_img_video;

    @ViewInject(id = R.id.tv_deal_person)
    TextView tv_deal_person;

    private WarningDetailPresenter presenter;
    private LoadingDialog loadingDialog;

    private WarningInfoBean bean;
    /**
     * Record id sent both in the fetch and in the handling report.
     */
    private int id;
    /**
     * The value 1 shows the handling form; anything else hides it, whatever the record's state.
     */
    private int isCanDealBtn;
    /**
     * Read from the intent but used only in a debug log.
     */
    private int enterType;

    private int page = 1;
    private int pageSize = 20;

    /**
     * Fixed media sources: url feeds the player, and pic is a relative path loaded by GlideUtil
     * and resolved by Config.getUrlBean when opened in the gallery.
     */
    private String url = "https://media.example/1632475721727.mp4";
    private String pic = "hycg/1718700379364.jpg";

    /**
     * Built once in initVideo; the tab switch methods and the lifecycle callbacks all use it, so
     * they assume initView has already run.
     */
    ExoUserPlayer userPlayer;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_warning_detail;
    }

    @Override
    public void initView() {
        setTitleStr("详情");
        // Missing extras fall back to 0, so the form stays hidden and id 0 is sent as it is.
        isCanDealBtn = getIntent().getIntExtra("isCanDealBtn", 0);
        id = getIntent().getIntExtra("id", 0);
        enterType = getIntent().getIntExtra("enterType", 0);
        DebugUtil.log("enterType=" + enterType);

        // Must exist before getData, which shows it straight away.
        loadingDialog = new LoadingDialog(this, -1, null);

        // Starts on the picture tab, matching the player view that initVideo hides.
        tv_picture.setSelected(true);

        GlideUtil.loadPic(this, pic, R.drawable.ic_default_image, iv_picture);

        initVideo();

        img_video.setOnlyOne(1);
        // The first callback receives the slot index to pick into; the second receives a chosen
        // file path to preview.
        img_video.setLocalPick(this, "处置图片", index -> {
            chooseMedia(index);
        }, path -> {
            previewLocalMedia(path);
        });

        getData();
    }

    /**
     * photoIndex remembers the slot chooseMedia was opened for, so onActivityResult puts the
     * result there. mIsTakePhoto records whether the camera or the album was used.
     */
    private int photoIndex = 0;
    private boolean mIsTakePhoto;

    /**
     * Opens a bottom sheet offering camera or album. Both choices return through onActivityResult.
     */
    private void chooseMedia(int index){
        photoIndex = index;
        PhotoSelBottomDialog photoSelBottomDialog = new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {
            @Override
            public void camera() {
                mIsTakePhoto = true;
                me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(WarningDetailActivity.this);
                builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);//打开照相 or 摄像
                builder.withMaxVideoSelectable(0);//图片 or 视频
                builder.build().show();
            }

            @Override
            public void photo() {
                mIsTakePhoto = false;
                PhotoSelUtil.singlePhoto(WarningDetailActivity.this,false);
            }
        });
        photoSelBottomDialog.show();
    }

    /**
     * The two preview methods differ only in which layout is handed to the gallery: the editable
     * pick layout or the read-only handling layout.
     */
    private void previewLocalMedia(String path){
        GalleryUtil.toGallery(this,path, img_video);
    }

    private void previewDealMedia(String path){
        GalleryUtil.toGallery(this,path, deal_img_video);
    }

    private void initVideo(){
        // Hidden until showVideo makes it visible.
        playerView.setVisibility(View.GONE);

        playerView.setWGh(true);

        // Binds the player to playerView with the fixed url, hides its controller and enables
        // seeking.
        userPlayer = new VideoPlayerManager.Builder(0, playerView)
                .setPlayUri(url)
                .create();
        userPlayer.hideControllerView(true);
        userPlayer.setSeekBarSeek(true);

        exo_video_fullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugUtil.log("exo_video_fullscreen");
            }
        });
    }

    private void getData() {
        // The dialog is closed again by onGetSuccess or onError. The call needs presenter to have
        // been set by bindMvp.
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    @Override
    public void onGetSuccess(WarningInfoBean bean) {
        // Stored before showView runs, because showView reads every field from it.
        this.bean = bean;
        showView();
        loadingDialog.dismiss();
    }

    @Override
    public void onDealSuccess(String msg) {
        // Posts a MyEvent tagged warningDeal on the default EventBus so any subscriber can react,
        // then shows the server message and closes the screen.
        EventBus.getDefault().post(new MyEvent("warningDeal"));
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        finish();
    }

    @Override
    public void onError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    private void showView(){
        ll_to_deal.setVisibility(isCanDealBtn == 1 ? View.VISIBLE : View.GONE);
        ll_supervise.setVisibility(bean.getIsSupv() == 1 ? View.VISIBLE : View.GONE);

        tv_time.setText(StringUtil.empty(bean.getWarnTime()));
        tv_position.setText(StringUtil.empty(bean.getAreaPosName()));
        tv_type.setText(StringUtil.empty(bean.getWarnTypeName()));
        tv_level.setText(StringUtil.empty(bean.getWarnLevelName()));
        tv_warning_time.setText(StringUtil.empty(bean.getDurationTime()));
        // Source 1 is labelled as an AI warning; any other value counts as manual patrol.
        if(bean.getSource() == 1){
            tv_source.setText("AI告警");
        } else {
            tv_source.setText("人工巡查");
        }
        // State 1 shows unhandled in red and 2 shows escalated in orange. Any other value shows
        // handled in green, so state 9 is green and also fills the handling block below.
        int state = bean.getState();
        if(state == 1){
            tv_state.setText("未处置");
            tv_state.setTextColor(getResources().getColor(R.color.cl_red));
        }else if(state == 2){
            tv_state.setText("已升级");
            tv_state.setTextColor(getResources().getColor(R.color.cl_orange));
        } else {
            tv_state.setText("已处置");
            tv_state.setTextColor(getResources().getColor(R.color.cl_green));
        }
        // The supervision texts are filled only when the block is visible, using the same flag as
        // above.
        if(bean.getIsSupv() == 1){
            tv_supervise_unit.setText(StringUtil.empty(bean.getSupvUnitName()));
            tv_supervise_content.setText(StringUtil.empty(bean.getSupvCont()));
            tv_supervise_time.setText(StringUtil.empty(bean.getSupvTime()));
        }

        // Only state 9 makes the handling block visible. For other states its visibility is left
        // as the layout sets it.
        if(state == 9){
            ll_deal_info.setVisibility(View.VISIBLE);
            tv_reason.setText(StringUtil.empty(bean.getReason()));
            tv_method.setText(StringUtil.empty(bean.getMeasures()));
            tv_deal_time.setText(StringUtil.empty(bean.getHandleTime()));

            // setNetData takes a JSON array of three entries: the handling picture followed by two
            // empty strings. A picture "a.jpg" gives ["a.jpg","",""].
            List<String> list = new ArrayList<>();
            list.add(StringUtil.empty(bean.getHandlePic()));
            list.add("");
            list.add("");
            deal_img_video.setNetData(this, new Gson().toJson(list), path -> {
                previewDealMedia(path);
            });
            tv_deal_person.setText(StringUtil.empty(bean.getHandleUser()));
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's result list. A null or empty list, such as from a cancelled pick, leaves
        // everything unchanged.
        List<String> list = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        if (list != null && list.size() > 0) {
            String picPath = list.get(0);
            // The picked file is placed in the remembered slot only when there is a network
            // connection or the layout is in offline mode. Otherwise a toast asks the user to
            // check the network.
            if (JudgeNetUtil.hasNet(this) || img_video.isOffLineModel()) {
                img_video.setLocalImgByIndex(photoIndex, picPath, mIsTakePhoto);
            } else {
                DebugUtil.toast("请检查网络~");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The two tab labels switch previews, the picture opens the gallery at index 0, and submit
        // starts validation.
        switch (v.getId()){
            case R.id.tv_picture:
                showPicture();
                break;
            case R.id.tv_video:
                showVideo();
                break;
            case R.id.iv_picture:
                GalleryActivity.start(this, Config.getUrlBean(pic), 0);
                break;
            case R.id.tv_submit:
                checkInfo();
                break;
        }
    }
    /**
     * Stops the player when it is hidden, so playback does not keep running behind the picture.
     */
    private void showPicture(){
        tv_picture.setSelected(true);
        tv_video.setSelected(false);
        iv_picture.setVisibility(View.VISIBLE);
        playerView.setVisibility(View.GONE);
        userPlayer.onStop();
    }

    /**
     * Starts playback each time the video tab is chosen.
     */
    private void showVideo(){
        tv_picture.setSelected(false);
        tv_video.setSelected(true);
        iv_picture.setVisibility(View.GONE);
        playerView.setVisibility(View.VISIBLE);
        userPlayer.startPlayer();
    }

    private void submitDeal(Map map){
        loadingDialog.show();
        presenter.postDealRiskAPP(map);
    }

    /**
     * Reason and measures are both required and are checked in that order, so only the first
     * missing one is reported.
     */
    private void checkInfo(){
        String reason = et_reason.getText().toString();
        if(TextUtils.isEmpty(reason)){
            DebugUtil.toast("请输入告警原因");
            return;
        }
        String method = et_method.getText().toString();
        if(TextUtils.isEmpty(method)){
            DebugUtil.toast("请输入处置措施");
            return;
        }
        // The handling picture is the first entry of the pick layout's upload list.
        String path = img_video.getLocalUploadList().get(0);

        // The map is built before the dialog and captured by the lambda, so the request is sent
        // only if the user confirms.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The handling user is the logged-in user's name.
        map.put("handleUser", LoginUtil.getUserInfo().userName);
        map.put("reason", reason);
        map.put("measures", method);
        map.put("handlePic", path);
        DebugUtil.gsonString(map);

        CommonDialog commonDialog = new CommonDialog(this, "提示", "是否提交？", "确定", "取消", () -> {
            submitDeal(map);
        });
        commonDialog.show();
    }

    @Override
    protected void bindMvp() {
        // The presenter gets this activity as its view for the callbacks.
        presenter = new WarningDetailPresenter(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both the player instance and the VideoPlayerManager singleton are paused and later
        // resumed together.
        userPlayer.onPause();
        VideoPlayerManager.getInstance().onPause(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        userPlayer.onResume();
        VideoPlayerManager.getInstance().onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the players and then destroys the instance and the manager, so none of them may
        // be used after this.
        userPlayer.releasePlayers();
        userPlayer.onDestroy();

        VideoPlayerManager.getInstance().onDestroy();
    }
}
