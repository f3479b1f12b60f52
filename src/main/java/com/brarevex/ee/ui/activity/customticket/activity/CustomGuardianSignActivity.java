/*
 * Lets a guardian attach photos and a signature to one custom job ticket and post them to the
 * server. initView reads applyId from the intent, sends slot taps in examine_img_video to
 * pickPhoto and preview taps to openGallery, and sets up the sign widget so that a successful
 * upload replaces sign. pickPhoto records the tapped slot and whether a camera was used, and
 * onActivityResult writes the picked file into that recorded slot. Tapping cv_sign runs
 * submitData, which checks for photos and a signature, posts a CustomGuardianSignBean, and closes
 * with RESULT_OK when the server returns code 1.
 */
package com.brarevex.ee.ui.activity.customticket.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.customticket.bean.CustomGuardianSignBean;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.CommonSignWidget3;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;

import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 自定义作业票监护人确认 拍照签字
 */
public class CustomGuardianSignActivity extends BaseActivity implements View.OnClickListener{

    @ViewInject(id = R.id.examine_img_video)
    ImgVideoLayout examine_img_video;
    @ViewInject(id = R.id.cv_sign, needClick = true)
    CardView cv_sign;
    /**
     * Read from the "applyId" intent extra, 0 when absent, and sent unchanged in the submitted
     * bean.
     */
    private int applyId;
    //拍照更换照片位置
    private int icExaminePos = 0;
    /**
     * Set when a photo is requested, true for camera and false for album. On the camera-only
     * path it is set to true.
     */
    private boolean mIsTakePhoto;
    @ViewInject(id = R.id.common_sign_widget)
    CommonSignWidget3 mCommonSignWidget;
    //是否可选择拍照或相册
    private boolean canChoosePhoto;
    //签字图
    private String sign;

    @Override
    public void setThemeAndLayoutId() {
        super.activity_theme = APP_THEME.WHITE_THEME;
        super.activity_layoutId = R.layout.activity_custom_guardian_sign;
    }

    /**
     * Stores the slot index in icExaminePos before any picker opens, so onActivityResult can place
     * the result in the slot that was tapped; canChoosePhoto decides between the camera/album
     * dialog and opening the camera directly.
     */
    private void pickPhoto(int index) {
        icExaminePos = index;
        if(canChoosePhoto) {
            new PhotoSelBottomDialog(CustomGuardianSignActivity.this, new PhotoSelBottomDialog.SelectListener() {
                @Override
                public void camera() {
                    mIsTakePhoto = true;
                    // Slot 0 gets the extra builder.withMaxVideoSelectable(0) call that the other slots do not; both
                    // branches otherwise open the picker in CAMERA mode.
                    if (index == 0) {
                        me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(CustomGuardianSignActivity.this);
                        builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                        builder.withMaxVideoSelectable(0);
                        builder.build().show();
                    } else {
                        me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(CustomGuardianSignActivity.this);
                        builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                        builder.build().show();
                    }
                }

                @Override
                public void photo() {
                    mIsTakePhoto = false;
                    PhotoSelUtil.singlePhoto(CustomGuardianSignActivity.this,false);
                }
            }).show();
        }else{
            // Without the choice dialog only the camera path exists, so the flag is set before the
            // same slot-dependent camera picker used by the dialog's camera branch is launched.
            mIsTakePhoto = true;
            if (index == 0) {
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
    }

    /**
     * Hands the tapped URL and the photo layout to GalleryUtil for preview.
     */
    private void openGallery(String url){
        GalleryUtil.toGallery(this,url,examine_img_video);
    }

    //确认
    private void submitData() {
        ArrayList<String> imgArray = examine_img_video.getLocalUpList();
        // The no-photo check fires only when the list has exactly three entries and all are empty;
        // for example ["", "a.jpg", ""] passes, and a null list or one of any other size skips
        // this check.
        if(imgArray!=null && imgArray.size()==3 && TextUtils.isEmpty(imgArray.get(0))
                && TextUtils.isEmpty(imgArray.get(1))
                && TextUtils.isEmpty(imgArray.get(2))){
            DebugUtil.toast("请拍照！");
            return;
        }
        // The signature comes either from the stored "psd" value loaded in initView or from a
        // successful upload reported by the widget.
        if(StringUtils.isBlank(sign)){
            DebugUtil.toast("请输入申请人签字！");
            return;
        }
        CustomGuardianSignBean customGuardianSignBean = new CustomGuardianSignBean();
        customGuardianSignBean.applyId = applyId;
        // The whole slot list, empty entries included, is sent as a JSON array string, e.g.
        // ["a.jpg","",""].
        customGuardianSignBean.photo = new Gson().toJson(imgArray);
        customGuardianSignBean.sign = sign;
        // The user id and name are taken from the logged-in user's info at submit time.
        customGuardianSignBean.userId = LoginUtil.getUserInfo().id;
        customGuardianSignBean.userName = LoginUtil.getUserInfo().userName;
        DebugUtil.log(new Gson().toJson(customGuardianSignBean));
        loadingDialog.show();
        HttpUtil.getInstance().submitCzyGuardianSign(customGuardianSignBean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            @Override
            public void onSuccess(BaseRecord value) {
                loadingDialog.dismiss();
                // Only code 1 closes the screen with RESULT_OK, so the caller can detect success;
                // with any other code the user stays here, and the server message is toasted in
                // both cases.
                if(value!=null && value.code==1) {
                    setResult(RESULT_OK);
                    finish();
                }
                DebugUtil.toast(value.message);
            }

            // The loading dialog is dismissed and the exception message is appended to the toast,
            // so the user can retry from the same screen.
            @Override public void onError(Throwable e) {
                loadingDialog.dismiss();
                DebugUtil.toast("网络异常~"+e.getMessage());
            }
        });
    }

    @Override
    public void initView() {
        setTitleStr("监护人签字");
        Intent intent = getIntent();
        applyId = intent.getIntExtra("applyId", 0);
        // When the logged-in user's isCzyForcePhoto equals 1, pickPhoto shows the camera/album
        // dialog; any other value goes straight to the camera.
        canChoosePhoto =LoginUtil.getUserInfo().isCzyForcePhoto == 1;
        examine_img_video.setLocalPick(this, "自定义作业票", index -> {
            //拍照
            pickPhoto(index);
        },url -> {
            //预览
            openGallery(url);
        });
        mCommonSignWidget = findViewById(R.id.common_sign_widget);
        mCommonSignWidget.setVisibility(View.VISIBLE);
        mCommonSignWidget.setOnCommonSignWidgetListener(new CommonSignWidget3.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String filePath) {
                // Shown when the raw sign file is produced and dismissed when the upload returns.
                // A failed upload keeps the previous sign.
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean isSuccess, String sign) {
                // A failed upload leaves sign as it was, so the stored or earlier signature still
                // satisfies submitData.
                if (isSuccess) {
                    CustomGuardianSignActivity.this.sign = sign;
                }
                loadingDialog.dismiss();
            }
        });
        // A non-empty "psd" string from SPUtil pre-fills sign, so submitData's blank check can
        // pass without signing again; the widget config then receives whatever sign holds at this
        // point.
        String psd = SPUtil.getString("psd");
        if(!TextUtils.isEmpty(psd)){
            sign = psd;
        }
        mCommonSignWidget.setWidgetConfig(new CommonSignWidget3.WidgetConfig(true,true,"确认签字",sign));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SmartMediaPicker turns the activity result into file paths; only the first path is used.
        List<String> pathList = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        if (null != pathList && pathList.size() > 0) {
            String picPath = pathList.get(0);
            // With neither WiFi nor 4G and the layout not in offline mode, the photo is dropped
            // with a toast and the slot keeps its previous content.
            if(!JudgeNetUtil.hasNetWithWiFiOr4G(this) && !examine_img_video.isOffLineModel()){
                DebugUtil.toast("请检查网络~");
                return;
            }
            examine_img_video.setLocalImgByIndex(icExaminePos, picPath, mIsTakePhoto);
        }
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cv_sign:
                submitData();
                break;
        }
    }
}
