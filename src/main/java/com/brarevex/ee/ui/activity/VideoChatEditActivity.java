/*
 * Shows one video meeting fetched by id, either for ending it (type 0) or for viewing its record
 * (any other type). init reads the intent extras and adapts the title and button, then initData
 * loads the record through HttpUtil. showMeet fills the text fields, the start and end photo
 * grids, and one inflated card for each recorded issue that has a photo. In edit mode, camera
 * shots fill photo slots, and checkInfo validates the description and end photos before handing
 * everything to the sign-out QR screen. onActivityResult routes picker results, reloads after
 * extra content is added, and finishes once the meeting has been ended.
 */
package com.brarevex.ee.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.VideoChatInfoRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LengthFilter;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.PermissionUtils;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

//远程视频会议 结束会议 页面
public class VideoChatEditActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "VideoChatEditActivity";

    @ViewInject(id = R.id.tv_titles)
    private TextView tv_titles;
    @ViewInject(id = R.id.tv_speaker)
    private TextView tv_speaker;
    @ViewInject(id = R.id.tv_charge_user)
    private TextView tv_charge_user;
    @ViewInject(id = R.id.tv_start_time)
    private TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time)
    private TextView tv_end_time;
    @ViewInject(id = R.id.et_desc)
    private EditText et_desc;
    @ViewInject(id = R.id.img_video1)
    private ImgVideoLayout img_video1;
    @ViewInject(id = R.id.img_video2)
    private ImgVideoLayout img_video2;
    @ViewInject(id = R.id.cv_end_meeting)
    private CardView cv_end_meeting;
    @ViewInject(id = R.id.tv_end_meeting,needClick = true)
    private TextView tv_end_meeting;
    @ViewInject(id = R.id.ll_count_limit)
    private LinearLayout ll_count_limit;  // 字数控件
    @ViewInject(id = R.id.tv_word_num)
    private TextView tv_word_num;  // 字数控件
    @ViewInject(id = R.id.ll_extra)
    private LinearLayout ll_extra; //额外内容
    @ViewInject(id = R.id.cv_extra)
    private CardView cv_extra; //额外
    @ViewInject(id = R.id.tv_extra,needClick = true)
    private TextView tv_extra; //额外内容

    /**
     * Read from the "id" extra and passed to meetingRecord; later screens receive the loaded
     * record's numeric bean.id instead.
     */
    private String id; // 主表id

    /**
     * Null until the first successful load, which is why both extra-content paths check it before
     * reading bean.id.
     */
    private VideoChatInfoRecord.ObjectBean bean;

    private LoadingDialog loadingDialog;

    /**
     * Read from the "type" extra with -1 as the default; only 0 enables editing, and every other
     * value takes the record path in onClick, initView and showMeet.
     */
    private int type; // 0 结束会议，1 查看记录

    /**
     * Rebuilt on every showMeet: the two fixed grids first, then one grid per issue card, in
     * display order, so the gallery can page across every image on the page.
     */
    private List<ImgVideoLayout> imgVideoLayouts;

    // 0: 开始会议上传的 照片
    // 1: 结束会议上传的照片
    private int photoType = -1;
    /**
     * Slot index reported by the grid when its add button was tapped; onActivityResult writes the
     * taken photo back into that slot.
     */
    private int photoIndex1 = -1;
    private int photoIndex2 = -1;
    /**
     * In edit mode this is replaced by the JSON array parsed from bean.photoFile, and the next
     * field by the array from bean.photoEnd.
     */
    private ArrayList<String> photoFileNetList = new ArrayList<>();
    private ArrayList<String> photoEndNetList = new ArrayList<>();
    /**
     * Assigned only when filtering leaves at least one entry; hideExtra checks this field rather
     * than the fresh server list.
     */
    private List<VideoChatInfoRecord.HiddenDangerVOSBean> hiddenDangerVOS;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.video_chat_edit_activity;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        type = intent.getIntExtra("type",-1);  // 1 会议纪要查询

        // Any type other than 0 gets the record title, but only exactly 1 hides the extra card and
        // renames the button below.
        if(type == 0){
            setTitleStr("会议编辑");
        } else {
            setTitleStr("会议记录");
        }

        // Created here so that initData, which needs it, can show it right away.
        loadingDialog = new LoadingDialog(this,-1,null);

        // 若是记录则隐藏额外内容，按钮改为返回上级
        if(type == 1){
            cv_extra.setVisibility(View.GONE);
            tv_end_meeting.setText("返回上级");
        }
    }

    @Override
    public void initData() {
        // Dismissed in both callbacks, so neither a failure nor an unexpected response leaves it
        // on screen.
        loadingDialog.show();
        // 获取数据
        HttpUtil.getInstance().meetingRecord(id)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<VideoChatInfoRecord>() {
                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                    }

                    @Override
                    public void onSuccess(VideoChatInfoRecord t) {
                        loadingDialog.dismiss();
                        // A response counts only when code equals 1 and object is present;
                        // anything else, including a null body, shows the same toast as a network
                        // error.
                        if(t != null && t.code == 1 &&  t.object != null){
                            VideoChatEditActivity.this.bean = t.object;
                            showMeet();
                        } else {
                            DebugUtil.toast("网络异常~");
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }
                });
    }

    // 展示会议
    private void showMeet() {
        // Each value is wrapped in a font tag and parsed as HTML; a null field is concatenated as
        // the text "null".
        tv_titles.setText(Html.fromHtml("会议主题：" + getHtmlContent(bean.title,false)));
        tv_speaker.setText(Html.fromHtml("演  讲  人 ：" + getHtmlContent(bean.speakerName,true)));
        tv_charge_user.setText(Html.fromHtml("负  责  人 ：" + getHtmlContent(bean.leaderName,true)));
        tv_start_time.setText(Html.fromHtml("开始时间：" + getHtmlContent(bean.planStartTime,false)));
        tv_end_time.setText(Html.fromHtml("结束时间：" + getHtmlContent(bean.planEndTime,false)));
        et_desc.setText(bean.info);

        // 设置图片
        if(type == 0){
            // photoFile is expected to hold a JSON string array; the parsed list seeds the
            // editable grid with the already uploaded URLs.
            photoFileNetList = GsonUtil.getGson().fromJson(bean.photoFile,new TypeToken<List<String>>(){}.getType());
            img_video1.setLocalPickWithUrls(this, 200,null,
                    photoFileNetList,
                    index -> {
                        takePhoto1(index);
                    },
                    path -> {
                        viewLocalPhoto1(path);
                    });

            photoEndNetList = GsonUtil.getGson().fromJson(bean.photoEnd,new TypeToken<List<String>>(){}.getType());
            img_video2.setLocalPickWithUrls(this, 200,null,
                    photoEndNetList,
                    index -> {
                        takePhoto2(index);
                    },
                    path -> {
                        viewLocalPhoto2(path);
                    });
        } else {
            // In view mode the raw photoFile string goes to the grid unparsed, and taps open the
            // shared gallery.
            img_video1.setNetData(this,"",bean.photoFile,
                    first -> {
                        viewNetPhoto1(first);
                    });
            img_video2.setNetData(this,"",bean.photoEnd,
                    first -> {
                        viewNetPhoto2(first);
                    });
        }

        // Clearing before adding keeps the list from growing when initData reruns after extra
        // content is added, which would otherwise repeat grids in the gallery.
        if(imgVideoLayouts == null){
            imgVideoLayouts = new ArrayList<>();
        }
        if(imgVideoLayouts.size() > 0){
            imgVideoLayouts.clear();
        }
        imgVideoLayouts.add(img_video1);
        imgVideoLayouts.add(img_video2);

        // A null, empty or fully filtered issue list ends in hideExtra.
        if(bean.hiddenDangerVOS != null && bean.hiddenDangerVOS.size() > 0){
            List<VideoChatInfoRecord.HiddenDangerVOSBean> list = filterDanger(bean.hiddenDangerVOS );
            if(list.size() > 0){
                ll_extra.setVisibility(View.VISIBLE);
                this.hiddenDangerVOS = list;
                showDangers();
            } else {
                hideExtra();
            }
        } else {
            hideExtra();
        }
    }

    /**
     * Removes null entries and entries without a dangerPhoto in place, then returns the same list
     * object, so bean.hiddenDangerVOS itself is shortened. For [A with photo, null, B with ""]
     * only [A] remains.
     */
    private List<VideoChatInfoRecord.HiddenDangerVOSBean> filterDanger(
            List<VideoChatInfoRecord.HiddenDangerVOSBean> list ){
        Iterator<VideoChatInfoRecord.HiddenDangerVOSBean> vosBeanIt = list.iterator();
        while (vosBeanIt.hasNext()){
            VideoChatInfoRecord.HiddenDangerVOSBean bean = vosBeanIt.next();
            if(bean == null || TextUtils.isEmpty(bean.dangerPhoto)){
                vosBeanIt.remove();
            }
        }
        return list;
    }

    /**
     * Hides the container only when no issue list has been kept; a list kept from an earlier load
     * leaves it as it is.
     */
    private void hideExtra() {
        if(hiddenDangerVOS == null || hiddenDangerVOS.size() == 0){
            ll_extra.setVisibility(View.GONE);
        }
    }

    /**
     * 展示新增隐患
     */
    @SuppressLint("SetTextI18n")
    private void showDangers() {
        // Removing the old cards first lets a reload rebuild the list without stacking duplicates.
        ll_extra.removeAllViews();
        for(int i = 0 ; i < hiddenDangerVOS.size() ;i++){
            VideoChatInfoRecord.HiddenDangerVOSBean bean = hiddenDangerVOS.get(i);
            View itemView = LayoutInflater.from(this).inflate(R.layout.extra_meet_item,null);
            TextView tv_extra = itemView.findViewById(R.id.tv_extra);
            ImgVideoLayout img_video = itemView.findViewById(R.id.img_video);
            // Labels count from 1, so the third card reads 会议解决内容3.
            tv_extra.setText("  会议解决内容" + (i + 1) );
            img_video.setNetData(this, "", bean.dangerPhoto,
                    first -> {
                        viewDangerPhoto(first);
                    });
            // Appended after the two fixed grids, so gallery paging runs through the meeting
            // photos first and then the issue photos.
            imgVideoLayouts.add(img_video);
            ll_extra.addView(itemView);
            // 查看详情
            View tv_detail = itemView.findViewById(R.id.tv_detail);
            // The lambda captures this iteration's bean, so each detail button opens its own
            // issue.
            tv_detail.setOnClickListener(view ->{
                openDangerDetail(bean,view);
            });
        }
    }

    /**
     * Both branches pass id and discoverUserId as strings; without a network connection, the whole
     * bean is also put in the "bean" extra, so the detail screen gets the issue data from the
     * intent.
     */
    private void openDangerDetail(VideoChatInfoRecord.HiddenDangerVOSBean bean, View view){
        if(JudgeNetUtil.hasNet(this)){
            int id = bean.id;
            int disUserId = bean.discoverUserId;
            IntentUtil.startActivityWithTwoString(this, ZgStartOrTransActivity.class,"id",""+id,
                    "disUserId",""+disUserId);
        } else {
            Intent intent = new Intent(this,ZgStartOrTransActivity.class);
            intent.putExtra("id",""+bean.id);
            intent.putExtra("disUserId",""+bean.discoverUserId);
            intent.putExtra("bean", bean);
            IntentUtil.startIntent(this,intent);
        }
    }

    private void viewDangerPhoto(String first) {
        // Passes every grid so the gallery can show the tapped image among all photos on the page.
        GalleryUtil.toGalleryWithArray(this,first,imgVideoLayouts);
    }

    private void viewNetPhoto2(String index) {
        GalleryUtil.toGalleryWithArray(this,index,imgVideoLayouts);
    }

    private void viewNetPhoto1(String first) {
        GalleryUtil.toGalleryWithArray(this,first,imgVideoLayouts);
    }

    private void viewLocalPhoto2(String path) {
        // Previews of local, not yet uploaded shots stay within their own grid, unlike the net
        // viewers, which page across all grids.
        GalleryUtil.toGallery(this,path,img_video2);
    }

    private void takePhoto2(int index) {
        // Recording the grid and slot before launching the picker lets onActivityResult put the
        // single returned path in the right place.
        photoType = 1;
        photoIndex2 = index;
        me.bzcoder.mediapicker.SmartMediaPicker.Builder common = me.bzcoder.mediapicker.SmartMediaPicker.builder(this);
        common.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);       // 拍照
        // Allowing zero videos keeps the camera to still photos.
        common.withMaxVideoSelectable(0);
        common.build().show();
    }

    private void viewLocalPhoto1(String path) {
        GalleryUtil.toGallery(this,path,img_video1);
    }

    private void takePhoto1(int index) {
        // Same flow as takePhoto2, but it marks the start-photo grid as the target.
        photoType = 0;
        photoIndex1 = index;
        me.bzcoder.mediapicker.SmartMediaPicker.Builder common = me.bzcoder.mediapicker.SmartMediaPicker.builder(this);
        common.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);       // 拍照
        common.withMaxVideoSelectable(0);
        common.build().show();
    }

    // 新增数据
    private void requestCameraPermission() {
        // requestEach emits one result per permission; the individual results are ignored, and the
        // decision waits for onComplete.
        com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        rxPermissions.requestEach(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION
        ).subscribe(new Observer<com.tbruyelle.rxpermissions2.Permission>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            @Override
            public void onNext(com.tbruyelle.rxpermissions2.Permission permission) {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // Re-checks through PermissionUtils after all prompts, so a denial simply does
                // nothing.
                if(PermissionUtils.checkImgVideoPermission(VideoChatEditActivity.this)){
                    // String.valueOf of an int is never empty, so only a missing bean leads to the
                    // retry toast here.
                    if(bean == null || TextUtils.isEmpty(String.valueOf(bean.id)) ){
                        DebugUtil.toast("请稍后重试！");
                        return;
                    }
                    int id = bean.id;
                    IntentUtil.startActivityForsultWithString(VideoChatEditActivity.this, VideoChatAddExtraActivity.class,
                            "id",""+id);
                }
            }
        });
    }

    // 提交校验
    private void checkInfo() {
        // Only the description and the end photos are required; the start photos are collected but
        // may be empty.
        final String desc = et_desc.getText().toString();
        // 会议描述
        if(TextUtils.isEmpty(desc)){
            DebugUtil.toast("请输入会议相关信息~");
            return;
        }
        // 会议开始照片列表
        final ArrayList<String> localUpList1 = img_video1.getLocalUpList();
        // 会议结束照片列表
        final ArrayList<String> localUpList2 = img_video2.getLocalUpList();
        if(!hasPic(localUpList2)){
            DebugUtil.toast("请上传会议结束现场照片~");
            return;
        }
        // The meeting is not ended here. OK forwards the id, title, description and both photo
        // lists as JSON to the QR screen with endMeet true and request code 100; cancel only
        // closes the dialog.
        new CommonDialog(this, "提示",
                "结束会议前请确认参会人员已经签退", "查看签退", "取消", new CommonDialog.OnOKCancelListener() {
            @Override
            public void ok() {
                Intent intent = new Intent(VideoChatEditActivity.this,VideoChatQRCodeActivity.class);
                intent.putExtra("id",""+bean.id);
                intent.putExtra("title",""+bean.title);
                intent.putExtra("endMeet",true);
                intent.putExtra("desc",desc);
                intent.putExtra("localUpList1",GsonUtil.getGson().toJson(localUpList1));
                intent.putExtra("localUpList2",GsonUtil.getGson().toJson(localUpList2));
                startActivityForResult(intent,100);
            }

            @Override
            public void cancel() {

            }
        }).show();
    }

    // 是否有图片
    private boolean hasPic(ArrayList<String> stringArrayList) {
        // Requires exactly three slots with at least one filled: ["", "/a.jpg", ""] passes, while
        // ["", "", ""] or a two-item list fails.
        return stringArrayList != null && stringArrayList.size() == 3 &&
                (!TextUtils.isEmpty(stringArrayList.get(0))
                        || !TextUtils.isEmpty(stringArrayList.get(1))
                        || !TextUtils.isEmpty(stringArrayList.get(2)));
    }

    @Override
    public void initView() {

        if(type == 0){
            // 会议信息最多800字
            et_desc.setFilters(new InputFilter[]{new LengthFilter(800, () -> {
                DebugUtil.toast( "限制800个字~");
            })});
            // The counter is shown only in edit mode, where the 800-character LengthFilter also
            // toasts when input is cut.
            ll_count_limit.setVisibility(View.VISIBLE);
            et_desc.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // isNoneBlank treats whitespace-only text as empty, so "   " shows 0 even
                    // though its length is 3; otherwise the count is the raw length, with a toast
                    // once it reaches 800.
                    if(StringUtils.isNoneBlank(s)){
                        String des = s.toString();
                        tv_word_num.setText("" + des.length());
                        if(des.length() >= 800){
                            DebugUtil.toast("输入长度超过限制800字内");
                        }
                    } else {
                        tv_word_num.setText("0");
                    }
                }
            });
        } else {
            ll_count_limit.setVisibility(View.GONE);
        }
    }

    /**
     * isFront inserts three spaces after the opening tag; both branches use the same color.
     */
    private String getHtmlContent(String content, boolean isFront) {
        if(isFront){
            return "<font color=#101010>   " + content + "</font>";
        } else {
            return "<font color=#101010>" + content + "</font>";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are checked first; any non-empty list is taken as a photo for the slot
        // recorded by takePhoto1 or takePhoto2, and only the first path is used.
        List<String> stringList = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        if(stringList != null && stringList.size() > 0){
            String path = stringList.get(0);
            // Any photoType other than 0, including the initial -1, fills the end grid.
            if(photoType == 0){
                img_video1.setLocalImgByIndex(photoIndex1, path,true);
            } else {
                img_video2.setLocalImgByIndex(photoIndex2, path,true);
            }
        } else if(requestCode == 1000 && resultCode == 1001){
            initData();
        } else if(requestCode == 100 && resultCode == 101){
            EventBus.getDefault().post(new MainBus.VC(MainBus.VC.TYPE_ALL));
            DebugUtil.toast("操作成功~");
            setResult(101);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_end_meeting:
                // In record mode the same button reads 返回上级 and only closes the screen.
                if(type == 0){
                    checkInfo();
                } else {
                    finish();
                }
                break;
            case R.id.tv_extra:
                // With permission already granted, the add-extra screen opens directly; otherwise
                // requestCameraPermission asks first and opens it in onComplete.
                if (PermissionUtils.checkImgVideoPermission(this)) {
                    if(bean == null || TextUtils.isEmpty(String.valueOf(bean.id)) ){
                        DebugUtil.toast("请稍后重试！");
                        return;
                    }
                    int id = bean.id;
                    IntentUtil.startActivityForsultWithString(this, VideoChatAddExtraActivity.class,
                            "id",""+id);
                }  else {
                    requestCameraPermission();
                }
                break;
        }
    }
}
