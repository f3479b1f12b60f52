/*
 * Shows and submits an on-site inspection or supervision record for one job ticket, using the type
 * and id passed by start. initView sets up the photo grid, a note field capped at 500 characters
 * and a signature widget, and reads the photo-required and face-recognition flags from SPUtil.
 * onClick checks the form and builds a JobTicketXcjBean. With face state 0 the bean goes straight
 * to the presenter. Otherwise it is kept in mXcJhBean, camera permission is asked for, and a face
 * screen opens if granted; a type-21 refresh event from a face activity then submits it, and the
 * presenter answers through updateJobTicketXcjError or updateJobTicketXcjOk.
 */
package com.brarevex.ee.ui.activity.ticket.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.IUpdateJobTicketXcjView;
import com.brarevex.ee.modle.bean.FaceEntry;
import com.brarevex.ee.modle.bean.JobTicketXcjBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.presenter.UpdateJobTicketXcjPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.bd.FaceDetectExpandActivity;
import com.brarevex.ee.ui.activity.bd.FaceHomeActivity;
import com.brarevex.ee.ui.activity.bd.FaceLiveExpandActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LengthFilter;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//作业票

/**
 * 作业票现场检查/监护
 */
public class JobTicketCheckCustodyActivity extends BaseActivity implements View.OnClickListener, IUpdateJobTicketXcjView {

    /**
     * Extra keys shared by start, which writes them, and setThemeAndLayoutId, which reads them.
     */
    private static final String ENTRY_ACTIVITY_TYPE = "activityType";
    private static final String ENTRY_ID = "id";

    @ViewInject(id = R.id.ivl_img_video)
    private ImgVideoLayout ivl_img_video;

    @ViewInject(id = R.id.et_content)
    private EditText et_content;

    @ViewInject(id = R.id.tv_content_num)
    private TextView tv_content_num;

    @ViewInject(id = R.id.csw)
    private CommonSignWidget csw;

    @ViewInject(id = R.id.tv_is_Photo)
    private TextView tv_is_Photo;

    @ViewInject(id = R.id.tv_submit, needClick = true)
    private TextView tv_submit;

    private LoadingDialog loadingDialog;
    private JobTicketCheckCustodyActivity mActivity;
    /**
     * 1 selects inspection (title "现场检查", types "I"); any other value, including the default 0,
     * selects supervision ("G").
     */
    private int mActivityType;
    /**
     * Sent as both applyId and id of the submitted bean; stays 0 when the extra is absent.
     */
    private int mId;
    /**
     * Starts from the stored "psd" value and is replaced only by an uploaded signature URL; while
     * empty, onClick refuses to submit.
     */
    private String mSignUrl;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_job_ticket_check_custody;
        Intent intent = getIntent();
        if (intent != null) {
            // A missing intent leaves both fields at 0, which means supervision with id 0.
            mActivityType = intent.getIntExtra(ENTRY_ACTIVITY_TYPE, 0);
            mId = intent.getIntExtra(ENTRY_ID, 0);
        }
    }

    /**
     * Remembers which grid slot opened the picker, so onActivityResult can put the photo back into
     * that slot.
     */
    private int mIvPosition;

    private void openMediaPicker(int position) {
        mIvPosition = position;
        me.bzcoder.mediapicker.SmartMediaPicker.Builder INSTANCE = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
        // Camera only, and withMaxVideoSelectable(0) allows no video, so the result holds still
        // images.
        INSTANCE.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
        INSTANCE.withMaxVideoSelectable(0);
        INSTANCE.build().show();
    }

    private void previewImage(String currentPosition) {
        GalleryUtil.toGallery(mActivity, currentPosition, ivl_img_video);
    }

    /**
     * Read from "face_state": 0 submits directly, 2 opens FaceDetectExpandActivity, and any other
     * non-zero value opens FaceHomeActivity.
     */
    private int mFaceState;

    /**
     * 权限通过回调
     */
    private void onCameraPermissionResult(com.tbruyelle.rxpermissions2.Permission permission) throws Exception {
        // If the camera is refused nothing happens, so the bean waits in mXcJhBean and is not
        // submitted.
        if (permission.granted) {
            if (mFaceState == 2) {
                // The 21 passed here is the same value that onEventBus requires as the event type
                // before it submits.
                FaceDetectExpandActivity.start(this, new FaceEntry(5, 21));
            } else {
                FaceHomeActivity.start(this, new FaceEntry(5, 21));
            }

        }
    }

    /**
     * 请求摄像头权限
     */
    @SuppressLint("CheckResult")
    private void requestPermission() {
        com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        // requestEach emits one Permission per requested permission; only CAMERA is requested, so
        // the callback runs once per request.
        rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe(permission -> onCameraPermissionResult(permission));
    }

    private void setInputFilter() {
        // LengthFilter stops input at 500 characters and shows a toast when it cuts text.
        et_content.setFilters(new InputFilter[] {
                new LengthFilter(500, () -> DebugUtil.toast("限制500个字~")) });
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only text counts as 0, so "   " shows 0 while "a " shows 2.
                if (StringUtils.isNoneBlank(editable)) {
                    String text = editable.toString();
                    tv_content_num.setText(("" + text.length()));
                    // Since the filter caps the text at 500, this toast fires when the text
                    // reaches exactly 500 characters.
                    if (text.length() >= 500) {
                        DebugUtil.toast("输入长度超过限制500字内");
                    }
                } else {
                    tv_content_num.setText("0");
                }

            }
        });
    }

    /**
     * Holds the bean built in onClick while face recognition runs; onEventBus later submits this
     * stored instance.
     */
    private JobTicketXcjBean mXcJhBean;

    public static void start(Context context, int activityType, int id) {
        Intent intent = new Intent(context, JobTicketCheckCustodyActivity.class);
        intent.putExtra(ENTRY_ACTIVITY_TYPE, activityType);
        intent.putExtra(ENTRY_ID, id);
        context.startActivity(intent);
    }

    private UpdateJobTicketXcjPresenter mUpdateJobTicketXcjPresenter;
    /**
     * When 1, a star marks the photo label and onClick requires a photo in the first grid slot.
     */
    private int jobTicketIsPhoto;

    @Override
    public void initView() {
        // Registration is undone in onDestroy, so face-result events only reach a live screen.
        EventBus.getDefault().register(this);
        mActivity = this;
        loadingDialog = new LoadingDialog(this, -1, null);
        mUpdateJobTicketXcjPresenter = new UpdateJobTicketXcjPresenter(this);
        setTitleStr(mActivityType == 1 ? "现场检查" : "现场监护");
        jobTicketIsPhoto = SPUtil.getInt("jobTicketIsPhoto");
        if (jobTicketIsPhoto == 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_star);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv_is_Photo.setCompoundDrawables(null, null, drawable, null);
        } else {
            tv_is_Photo.setCompoundDrawables(null, null, null, null);
        }
        // The first callback opens the camera picker for the tapped slot; the second opens the
        // gallery preview.
        ivl_img_video.setLocalPick(mActivity, "审核视图", (position) -> {
            openMediaPicker(position);
        }, (position) -> {
            previewImage(position);
        });

        setInputFilter();

        /** 签字 */
        mSignUrl = SPUtil.getString("psd");
        csw.setWidgetConfig(new CommonSignWidget.WidgetConfig(false, "签字", mSignUrl));
        csw.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
            @Override
            public void onUploadSignReturn(boolean isUploadFile, String url) {
                // A failed upload or empty URL keeps the previous signature, so the stored "psd"
                // value can still be submitted.
                if (isUploadFile && !TextUtils.isEmpty(url)) {
                    mSignUrl = url;
                }
            }

            @Override
            public void onOriginalSignFile(String filePath) {

            }
        });
        /** 得到当前设备的人脸识别配置 */
        mFaceState = SPUtil.getInt("face_state");
        // Any non-zero face state shows the face-recognition label, matching the branch taken in
        // onClick.
        String text = mFaceState == 0 ? "提交" : "人脸识别提交";
        tv_submit.setText(text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early when there is no result data, so nothing is placed in the grid.
        if (data == null) {
            return;
        }

        List<String> images = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(mActivity, requestCode, resultCode, data);

        if (CollectionUtil.notEmpty(images)) {
            // Only the first returned path is used, placed into the slot saved in mIvPosition.
            String imagePath = images.get(0);
            // The photo is accepted only with Wi-Fi or 4G, or when the grid is in offline mode;
            // otherwise a toast asks the user to check the network.
            if (JudgeNetUtil.hasNetWithWiFiOr4G(mActivity) || ivl_img_video.isOffLineModel()) {
                ivl_img_video.setLocalImgByIndex(mIvPosition, imagePath, true);
            } else {
                DebugUtil.toast("请检查网络~");
            }
        }
    }

    @Override
    public void onClick(View v) {
        String content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            // An empty or whitespace-only note is sent as the default "一切正常".
            content = "一切正常";
        }
        ArrayList<String> localUpList = ivl_img_video.getLocalUpList();
        // Only the first slot is checked, so a photo in a later slot alone does not meet the photo
        // rule.
        if (jobTicketIsPhoto == 1 && TextUtils.isEmpty(localUpList.get(0))) {
            DebugUtil.toast("请拍视图");
            return;
        }
        if (TextUtils.isEmpty(mSignUrl)) {
            DebugUtil.toast("请签字~");
            return;
        }
        JobTicketXcjBean jobTicketXcjBean = new JobTicketXcjBean();
        jobTicketXcjBean.setApplyId(mId);
        // The upload list is stored in atta as a JSON array string.
        jobTicketXcjBean.setAtta(new Gson().toJson(ivl_img_video.getLocalUpList()));
        jobTicketXcjBean.setCnt(content);
        jobTicketXcjBean.setCreateTime(DateUtil.getNowTime());
        jobTicketXcjBean.setId(mId);
        jobTicketXcjBean.setSign(mSignUrl);
        jobTicketXcjBean.setTypes(mActivityType == 1 ? "I" : "G");
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        // Throws NullPointerException when no user info is available, before anything is sent.
        Objects.requireNonNull(userInfo);
        jobTicketXcjBean.setUserId(userInfo.id);
        if (mFaceState == 0) {
            loadingDialog.show();
            mUpdateJobTicketXcjPresenter.updateWorkAnalysis(jobTicketXcjBean);
        } else{
            mXcJhBean = jobTicketXcjBean;
            // The loading dialog is not shown here; it appears only once onEventBus submits.
            requestPermission();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainBus.RefreshEvent event) {
        if (event != null) {
            String event_class = event.className;
            // Only events from the two face activities count, and only with type 21; other events
            // are ignored.
            if (TextUtils.equals(FaceLiveExpandActivity.class.getSimpleName(), event_class) || TextUtils.equals(FaceDetectExpandActivity.class.getSimpleName(), event_class)) {
                int dispatchListType = event.type;
                if (dispatchListType == 21) {
                    loadingDialog.show();
                    mUpdateJobTicketXcjPresenter.updateWorkAnalysis(mXcJhBean);
                }
            }
        }
    }

    @Override
    public void updateJobTicketXcjError() {
        // Only the dialog is closed, so the form stays filled and the user can submit again.
        loadingDialog.dismiss();
        DebugUtil.toast("网络异常~");
    }

    @Override
    public void updateJobTicketXcjOk(CommonResponse commonResponse) {
        loadingDialog.dismiss();
        DebugUtil.toast("提交成功~");
        // Posts JobTicket(2) so other subscribers can react, then closes this screen.
        EventBus.getDefault().post(new MainBus.JobTicket(2));
        finish();
    }
}
