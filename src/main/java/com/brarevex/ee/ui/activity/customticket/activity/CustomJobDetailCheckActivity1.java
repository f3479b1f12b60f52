/*
 * Shows one custom job ticket inspection item and returns it edited to the screen that opened it.
 * init takes the ConfirmCheckContent and its list position from the intent, and setContent fills
 * the text, the opinion field and the photo slots from that bean, whose photo field is a JSON
 * string list. openCamera records the tapped slot in photoPos, and onActivityResult writes the
 * captured photo there. On commit the opinion and photo list are written back into the bean, which
 * is returned with the same position as RESULT_OK.
 */
package com.brarevex.ee.ui.activity.customticket.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.customticket.bean.ConfirmCheckContent;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义作业票巡查项详情
 */
public class CustomJobDetailCheckActivity1 extends BaseActivity implements View.OnClickListener {

    public static final String TAG = CustomJobDetailCheckActivity1.class.getSimpleName();

    @ViewInject(id = R.id.et_qk)
    private EditText et_qk;
    @ViewInject(id = R.id.tv_commit,needClick = true)
    private TextView tv_commit;
    @ViewInject(id = R.id.tv_content)
    private TextView tv_content;
    @ViewInject(id = R.id.img_video_bottom)
    private ImgVideoLayout img_video_bottom;
    @ViewInject(id = R.id.iv_star)
    private ImageView iv_star;
    /**
     * Replaced in init by the "bean" extra; every later read and the returned result use that
     * instance.
     */
    private ConfirmCheckContent bean = new ConfirmCheckContent();
    /**
     * Set by openCamera and read in onActivityResult, so the captured photo lands in the slot that
     * was tapped.
     */
    private int photoPos = 0;
    //内容所在位置
    private int position = 0;

    @Override
    public void init() {
        Intent intent = getIntent();
        if(intent!=null){
            // The position is sent back unchanged with the result, so the caller can update the
            // same row.
            bean = (ConfirmCheckContent) intent.getSerializableExtra("bean");
            position = intent.getIntExtra("position",0);
        }
    }

    @Override
    public void initView() {
        setContent();
        // The star appears only when isPhoto is 1, the same condition under which commit requires
        // a photo.
        if(bean.getIsPhoto() == 1) iv_star.setVisibility(View.VISIBLE);
        else iv_star.setVisibility(View.GONE);
    }

    //设置文字
    @SuppressLint("SetTextI18n")
    private void setContent(){
        setTitleStr("自定义作业票巡查");
        String s = ""+bean.getCnt() ;
        // All double quotes are removed before display, so a JSON-quoted value such as "abc" shows
        // as abc.
        s = s.replace("\"","");
        tv_content.setText(s);
        String qk  = bean.getOpinion();
        et_qk.setText(qk);
        // Puts the cursor after any existing opinion text, so typing continues from where the text
        // ends.
        et_qk.setSelection(et_qk.getText().toString().length());
        tv_commit.setText("提交并返回风险列表");
        Type listType = new TypeToken<ArrayList<String>>(){}.getType();
        // The photo field is parsed as a JSON array of URL strings; urls1 is the same list object,
        // so both URL arguments receive identical data.
        ArrayList<String> urls = GsonUtil.getGson().fromJson(bean.getPhoto(),listType);
        ArrayList<String> urls1 = urls;
        if (bean != null) {
            img_video_bottom.setLocalPickWithUrls(this, 200,urls, urls1,
                    position -> openCamera(position), url -> openGallery(url));
        }
    }

    private void commitAndCheckNext() {
        ArrayList<String> imgArray = img_video_bottom.getLocalUploadList();
        // When isPhoto is 1, at least one of the first three slots must hold a photo before the
        // item can be returned.
        if(bean.getIsPhoto() == 1 && !hasData(imgArray)){
            DebugUtil.toast("请最少添加一张照片！");
            return;
        }
        String qk = et_qk.getText().toString().trim();
        bean.setOpinion(qk);
        // Every slot, empty ones included, is stored back as a JSON array string.
        String s = new Gson().toJson(imgArray);
        bean.setPhoto(s);
        // The item is flagged through setHasXj(true) before it is returned to the caller.
        bean.setHasXj(true);
        //确认后返回结果
        Intent intent = new Intent();
        intent.putExtra("bean",bean);
        intent.putExtra("position",position);
        setResult(RESULT_OK,intent);
        finish();
    }

    private void openCamera(int position){
        photoPos = position;
        // Slot 0 gets the extra builder.withMaxVideoSelectable(0) call that the other slots do not.
        if (position == 0) {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(this);
            builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            builder.withMaxVideoSelectable(0);
            builder.build().show();
        } else {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(this);
            builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            builder.build().show();
        }
    }

    private void openGallery(String url){
        GalleryUtil.toGallery(this,url,img_video_bottom);
    }

    /**
     * True when any of the first three entries is non-empty; the list must have at least three
     * entries, since get(2) is always reached when the first two are empty.
     */
    private boolean hasData(List<String> urls){
        if(!TextUtils.isEmpty(urls.get(0))
                ||!TextUtils.isEmpty(urls.get(1))
                ||!TextUtils.isEmpty(urls.get(2))){
            return true;
        }else {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //取拍照结果
        List<String> pathList = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        if (null != pathList && pathList.size() > 0) {
            String picPath = pathList.get(0);
            if(!JudgeNetUtil.hasNetWithWiFiOr4G(this) && !img_video_bottom.isOffLineModel()){
                DebugUtil.toast("请检查网络~");
                return;
            }
            // Always passes true because this screen only opens the camera.
            img_video_bottom.setLocalImgByIndex(photoPos, picPath, true);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_commit){
            commitAndCheckNext();
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        super.activity_theme = APP_THEME.WHITE_THEME;
        super.activity_layoutId = R.layout.risk_detail_check_activity1;
    }
}
