/*
 * Shows one meeting's details and lets attendees photograph its start and end. initView reads the
 * meeting id and state from the intent, registers for events and asks the presenter for details.
 * onDetailSuccess stores the result in bean, and showView then sets which sections, buttons and
 * photo pickers appear for that state and for whether the user attends. The camera pickers record
 * which photo layout and slot they serve in shared fields, which onActivityResult reads to place
 * the returned photo. Starting a meeting submits bean here, while ending goes through the QR
 * sign-out screen, whose result code 101 closes this activity.
 */
package com.brarevex.ee.ui.activity.specialDevice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.MonthMeetingDetailView;
import com.brarevex.ee.modle.bean.MonthMeetingDetailBean;
import com.brarevex.ee.presenter.EndMonthMeetingPresenter;
import com.brarevex.ee.presenter.MonthMeetingDetailPresenter;
import com.brarevex.ee.ui.activity.LearnUsersActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Clicks arrive through onClick, detail and submit results through the MonthMeetingDetailView
 * callbacks, and broadcast messages through onEvent.
 */
public class MeetingDetailActivity extends BaseActivity implements View.OnClickListener,MonthMeetingDetailView,IEventBus{

    @ViewInject(id = R.id.img_video)
    ImgVideoLayout img_video;

    @ViewInject(id = R.id.img_video_end)
    ImgVideoLayout img_video_end;

    @ViewInject(id = R.id.img_video_book)
    ImgVideoLayout img_video_book;


    @ViewInject(id = R.id.cv_start)
    CardView cv_start;

    @ViewInject(id = R.id.cv_end)
    CardView cv_end;

    @ViewInject(id = R.id.cv_book)
    CardView cv_book;

    @ViewInject(id = R.id.tv_sign, needClick = true)
    TextView tv_sign;

    @ViewInject(id = R.id.tv_record, needClick = true)
    TextView tv_record;

    @ViewInject(id = R.id.tv_start, needClick = true)
    TextView tv_start;

    @ViewInject(id = R.id.tv_end, needClick = true)
    TextView tv_end;

    @ViewInject(id = R.id.tv_start_time)
    TextView tv_start_time;

    @ViewInject(id = R.id.tv_end_time)
    TextView tv_end_time;

    @ViewInject(id = R.id.tv_meeting_name)
    TextView tv_meeting_name;

    @ViewInject(id = R.id.tv_meeting_address)
    TextView tv_meeting_address;

    @ViewInject(id = R.id.tv_meeting_zcr)
    TextView tv_meeting_zcr;

    @ViewInject(id = R.id.tv_meeting_jlr)
    TextView tv_meeting_jlr;

    @ViewInject(id = R.id.tv_meeting_person)
    TextView tv_meeting_person;

    @ViewInject(id = R.id.tv_look, needClick = true)
    TextView tv_look;

    /**
     * Null until onDetailSuccess runs; startMeeting writes the start photos into it and submits
     * the whole object, and toQr refuses to proceed while it is null.
     */
    private MonthMeetingDetailBean.ObjectBean bean;



    private MonthMeetingDetailPresenter mPresenter;
    private LoadingDialog loadingDialog ;

    /**
     * Written by the chooseMedia methods just before the camera opens, so the most recently opened
     * picker decides which layout onActivityResult fills.
     */
    private int type ; //1 开始现场照片，2结束现场照片，3结束文书照片
    /**
     * Both default to 0 when the extra is missing; a state of 0 matches no branch in showView, so
     * only the common text fields and the attendee check apply.
     */
    private int id ,state; //1 未开始，2，进行中，3已结束
    /**
     * Slot index per layout remembered across the camera round trip, since the picker result
     * carries no index.
     */
    private int photoIndex = 0,photoEnd = 0,photoBook = 0;
    /**
     * Copied from bean in showView and used there to decide whether pickers and action buttons
     * appear.
     */
    private int isMeetter ; //0非参会人员 ,1参会人员
    /**
     * Attendee names handed to LearnUsersActivity; it stays null until details load, which the
     * tv_look check treats as no data.
     */
    private String person;
    private EndMonthMeetingPresenter endMonthMeetingPresenter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_start_meeting ;
    }

    @Override
    public void initView() {
        id = getIntent().getIntExtra("id",0);
        state = getIntent().getIntExtra("state",0);
        // Created before getData because getData shows it immediately.
        loadingDialog = new LoadingDialog(this,-1,null) ;
        // Registered before the request so a "submitMeeting" broadcast is caught while this screen
        // is open; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        getData();
    }


    @Override
    protected void bindMvp(){
        mPresenter = new MonthMeetingDetailPresenter(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_end:
                endMeeting();
                break;
            case R.id.tv_sign: //参会签到
                toQr() ;
                break;
            case R.id.tv_record: //会议记录
                // The record screen receives the meeting id as an int extra, unlike the QR screen,
                // which gets it as a string.
                Intent intent = new Intent(this, MeetingRecordActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.tv_start:
                startMeeting();
                break;
            case R.id.tv_look:
                if (TextUtils.isEmpty(person)){
                    DebugUtil.toast("暂无数据");
                    return;
                }
                IntentUtil.startActivityWithString(this, LearnUsersActivity.class,"name",person);
                break;
        }
    }

    /**
     * 开始会议
     */
    private void startMeeting() {
        // Starting needs at least one entry in the start photo layout's local upload list.
        if (!ImgVideoLayout.hasData(img_video.getLocalUploadList())){
            DebugUtil.toast("请最少添加一张开始现场照片！");
            return;
        }
        // The upload list is serialized to JSON into the start photo field, then the whole bean is
        // submitted; onSubmitSuccess or onSubmitError dismisses the dialog shown here.
        bean.setPhotoStart(new Gson().toJson(img_video.getLocalUploadList()));
        DebugUtil.log("data=",new Gson().toJson(bean));
        loadingDialog.show();
        mPresenter.submitMeetMonth(bean);

    }

    /**
     * 结束会议
     */
    private void endMeeting() {
        // Both the end scene and end document layouts must hold at least one photo before the
        // confirmation dialog appears.
        if (!ImgVideoLayout.hasData(img_video_end.getLocalUploadList())){
            DebugUtil.toast("请最少添加一张结束现场照片！");
            return;
        }
        if (!ImgVideoLayout.hasData(img_video_book.getLocalUploadList())){
            DebugUtil.toast("请最少添加一张结束文书照片！");
            return;
        }
        // Ending is not submitted here: confirming opens the QR screen in end mode and passes both
        // photo lists as JSON, while cancelling does nothing.
        new CommonDialog(this, "提示", "结束会议前请确认参会人员已经签退", "查看签退", "取消", new CommonDialog.OnOKCancelListener() {
            @Override
            public void ok() {
                Intent intent = new Intent(MeetingDetailActivity.this, MeetingQRCodeActivity.class);
                // Appending "" turns the values into strings, so a null title arrives as the text
                // "null".
                intent.putExtra("id", bean.getId() + "");
                intent.putExtra("title", bean.getTitle() + "");
                intent.putExtra("endMeet", true);
                intent.putExtra("photoEnd", GsonUtil.getGson().toJson(img_video_end.getLocalUploadList()));
                intent.putExtra("photoFile", GsonUtil.getGson().toJson(img_video_book.getLocalUploadList()));
                // Request code 100 pairs with the check in onActivityResult that closes this
                // screen when the QR screen returns result code 101.
                startActivityForResult(intent, 100);
            }

            @Override
            public void cancel() {

            }
        }).show();
    }

    private void toQr() {
        if (bean == null) return;
        Intent intent = new Intent(this, MeetingQRCodeActivity.class);
        intent.putExtra("id", bean.getId() + "");
        intent.putExtra("title", bean.getTitle() + "");
        startActivity(intent);
        IntentUtil.startAnim(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // When the picker yields no paths, the result is treated as one of this activity's own
        // requests, such as the QR screen's.
        List<String> list = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, intent);
        if ( null != list && list.size() > 0) {
            // Only the first path is used; the pickers are set to camera mode with no video.
            String url = list.get(0);
            if (type == 1){
                // Without a network connection the photo is dropped with a toast unless the target
                // layout is in offline mode; the same rule repeats for the other two layouts.
                if(!JudgeNetUtil.hasNet(this) && !img_video.isOffLineModel()){
                    DebugUtil.toast("请检查网络~");
                    return;
                }
                img_video.setLocalImgByIndex(photoIndex,url,true);
            }else if (type == 2){
                if(!JudgeNetUtil.hasNet(this) && !img_video_end.isOffLineModel()){
                    DebugUtil.toast("请检查网络~");
                    return;
                }
                img_video_end.setLocalImgByIndex(photoEnd,url,true);
            }else if (type == 3){
                if(!JudgeNetUtil.hasNet(this) && !img_video_book.isOffLineModel()){
                    DebugUtil.toast("请检查网络~");
                    return;
                }
                img_video_book.setLocalImgByIndex(photoBook,url,true);
            }
        }else {
            // For example, the QR screen finishing end mode with result 101 for request 100 closes
            // this detail screen too.
            if (requestCode == 100 && resultCode == 101) {
                finish();
            }
        }
    }

    private void showView() {
        setTitleStr(StringUtil.empty(bean.getTitle()));
        isMeetter = bean.getIsMeetter();
        // Not started: only the start section and start button remain, and only attendees get a
        // local photo picker.
        if (state == 1){ //显示开始相关
            cv_book.setVisibility(View.GONE);
            cv_end.setVisibility(View.GONE);
            tv_end.setVisibility(View.GONE);
            tv_record.setVisibility(View.GONE);
            if (isMeetter != 0){
                img_video.setLocalPick(this, "照片", index -> chooseMedia(index), path -> viewStartPhotoLocal(path));
            }
        } else if ( state == 2){ //进行中
            tv_start.setVisibility(View.GONE);
            img_video.setNetData(this, StringUtil.empty(bean.getPhotoStart()), path -> viewStartPhotoNet(path));
            if (isMeetter != 0){
                img_video_end.setLocalPick(this, "照片", index -> chooseMedia2(index), path -> viewEndPhotoLocal(path));
                img_video_book.setLocalPick(this, "照片", index -> chooseMedia3(index), path -> viewBookPhotoLocal(path));
            }
        } else if(state == 3){
            tv_start.setVisibility(View.GONE);
            tv_end.setVisibility(View.GONE);
            tv_sign.setVisibility(View.GONE);
            tv_record.setVisibility(View.GONE);
            img_video.setNetData(this, StringUtil.empty(bean.getPhotoStart()), path -> viewStartPhotoSaved(path));
            img_video_end.setNetData(this, StringUtil.empty(bean.getPhotoEnd()), path -> viewEndPhotoNet(path));
            img_video_book.setNetData(this, StringUtil.empty(bean.getPhotoFile()), path -> viewBookPhotoNet(path));

        }
        // Runs after the state branches and overrides them; for example, a non-attendee at state 2
        // sees read-only start photos with no buttons and no pickers.
        if (isMeetter == 0){ //如果不是参会人员，不显示操作按钮
            tv_start.setVisibility(View.GONE);
            tv_end.setVisibility(View.GONE);
            tv_sign.setVisibility(View.GONE);
            tv_record.setVisibility(View.GONE);
        }
        tv_meeting_name.setText(StringUtil.empty(bean.getTitle()));
        tv_start_time.setText(StringUtil.empty(bean.getPlanStartTime()));
        tv_end_time.setText(StringUtil.empty(bean.getPlanEndTime()));
        tv_meeting_address.setText(StringUtil.empty(bean.getAddress()));
        tv_meeting_zcr.setText(StringUtil.empty(bean.getSpeakerName()));
        tv_meeting_jlr.setText(StringUtil.empty(bean.getLeaderName()));
        // Cached for the tv_look handler; StringUtil.empty is applied to every server field before
        // display.
        person = StringUtil.empty(bean.getMeetingPeopleName());
        // The head count is written only for a non-empty list; otherwise the label keeps its
        // layout text.
        if (CollectionUtil.notEmpty(bean.getMettingPeopleInfoList())){
            tv_meeting_person.setText(bean.getMettingPeopleInfoList().size()+"人");
        }


    }

    /**
     * Opens the camera for start photo slot index; chooseMedia2 and chooseMedia3 do the same for
     * the end scene and end document layouts.
     */
    private void chooseMedia(int index) {
        type = 1;
        photoIndex = index ;
        me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(this);
        builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA); //设置拍照
        builder.withMaxVideoSelectable(0);
        builder.build().show();
    }

    private void chooseMedia2(int index) {
        type = 2;
        photoEnd = index ;
        me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(this);
        builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA); //设置拍照
        builder.withMaxVideoSelectable(0);
        builder.build().show();
    }

    private void chooseMedia3(int index) {
        type = 3;
        photoBook = index ;
        me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(this);
        builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA); //设置拍照
        builder.withMaxVideoSelectable(0);
        builder.build().show();
    }


    /**
     * Each viewer opens the gallery at the tapped path with the layout that owns it; the local,
     * network and saved variants share the same body.
     */
    private void viewStartPhotoLocal(String path){
        GalleryUtil.toGallery(this,path,img_video);
    }

    private void viewStartPhotoNet(String path){
        GalleryUtil.toGallery(this,path,img_video);
    }

    private void viewEndPhotoLocal(String path){
        GalleryUtil.toGallery(this,path,img_video_end);
    }

    private void viewEndPhotoNet(String path){
        GalleryUtil.toGallery(this,path,img_video_end);
    }

    private void viewBookPhotoLocal(String path){
        GalleryUtil.toGallery(this,path,img_video_book);
    }

    private void viewBookPhotoNet(String path){
        GalleryUtil.toGallery(this,path,img_video_book);
    }

    private void viewStartPhotoSaved(String path){
        GalleryUtil.toGallery(this,path,img_video);
    }

    /**
     * Sends the meeting id and the logged-in user's id; the response comes back through
     * onDetailSuccess or onDetailError, and both dismiss the dialog.
     */
    private void getData(){
        loadingDialog.show();
        Map<String ,Object> map = new HashMap<>();
        map.put("id",id);
        map.put("userId", LoginUtil.getUserInfo().id);
        DebugUtil.gsonString(map);
        mPresenter.getData(map);
    }

    @Override
    public void onDetailSuccess(MonthMeetingDetailBean.ObjectBean data) {
        // bean must be assigned before showView, which reads every field from it.
        loadingDialog.dismiss();
        bean = data;
        showView();
    }

    @Override
    public void onDetailError(String msg) {
        // On failure bean stays null, so no section is set up and the start and end buttons have
        // no data to act on.
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onSubmitSuccess(String msg) {
        // The broadcast reaches other registered screens as well as this activity's own onEvent,
        // which also calls finish.
        EventBus.getDefault().post(new MyEvent("submitMeeting"));
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        finish();
    }

    @Override
    public void onSubmitError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any "submitMeeting" broadcast closes this screen; other messages are ignored.
     */
    @Subscribe
    public void onEvent(MyEvent messageEvent) {
        switch (messageEvent.getMsg()){
            case "submitMeeting" :
                finish();
                break;
        }
    }
}
