/*
 * Runs an inspection checklist form. initView reads type, jobEnterId and projId from the intent,
 * seeds one signature slot with a stored value, and asks ProjectInspectPresenter for the
 * enterprise's checklist. onGetSuccess builds one row per item, with pass/fail radios and an
 * optional ImgVideoLayout for photos. Photo picks go through chooseMedia, and onActivityResult
 * delivers the file to the row and slot remembered in mIndex and photoIndex. Signatures live in
 * list_sign: they are captured in bottom dialogs, uploaded with QiNiuUploadUtil and redrawn by
 * showSignView. submitData validates results, photos and signatures, builds a
 * ProjectInspectDataBean and submits it after a confirm dialog.
 */
package com.brarevex.ee.ui.activity.contractor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.ProjectInspectView;
import com.brarevex.ee.modle.bean.InspectSignBean;
import com.brarevex.ee.modle.bean.ProjectInspectBean;
import com.brarevex.ee.modle.bean.ProjectInspectDataBean;
import com.brarevex.ee.presenter.ProjectInspectPresenter;
import com.brarevex.ee.ui.activity.DynamicHiddenDangerEntryActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
import com.brarevex.ee.ui.dialog.YsBottomDialog;
import com.brarevex.ee.ui.dialog.YsBottomDialogTwo;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class OnSiteInspectActivity extends BaseActivity implements ProjectInspectView, View.OnClickListener {

    @ViewInject(id = R.id.ll_content)
    LinearLayout ll_content;

    @ViewInject(id = R.id.tv_hidden_danger, needClick = true)
    TextView tv_hidden_danger;
    /**
     * Row index of the ImgVideoLayout waiting for a picked photo. It is set before the picker
     * opens and read in onActivityResult.
     */
    private int mIndex;
    /**
     * True when the last pick used the camera. It is passed to setLocalImgByIndex with the path.
     */
    private boolean mIsTakePhoto;
    /**
     * Slot within the row's ImgVideoLayout that the next picked file fills.
     */
    private int photoIndex = 0;
    /**
     * The cfgType from the intent, defaulting to 1. Value 1 selects the opening-audit title, and
     * the value is sent with both the load request and the submission.
     */
    private int type;
    @ViewInject(id = R.id.tv_number)
    TextView tv_number;
    @ViewInject(id = R.id.tv_submit, needClick = true)
    TextView tv_submit;

    @ViewInject(id = R.id.tv_sign, needClick = true)
    TextView tv_sign;
    @ViewInject(id = R.id.ll_sign)
    LinearLayout ll_sign;

    private ProjectInspectPresenter presenter;
    /**
     * Checklist items from the presenter; null until onGetSuccess runs. Each item's result is 0
     * while unanswered, 1 for pass and 2 for fail. Index i matches list_img_video and the i-th
     * child of ll_content.
     */
    private List<ProjectInspectBean.ObjectBean> list_data;
    private int jobEnterId, projId;
    /**
     * One ImgVideoLayout per checklist row, in row order. Only showInspect rebuilds it.
     */
    private List<ImgVideoLayout> list_img_video = new ArrayList<>();
    private ImgVideoLayout img_video;
    /**
     * Signature slots in display order; a slot with an empty url is unsigned.
     */
    private List<InspectSignBean> list_sign = new ArrayList<>();
    /**
     * Counts showSignView runs. While it is 0, tapping tv_sign only reopens the pre-filled first
     * slot.
     */
    private int mSignIndex = 0;
    private String mSignUrl;

    /**
     * Stores the target slot, then offers the camera through SmartMediaPicker or a single gallery
     * pick through PhotoSelUtil. onActivityResult reads the outcome and uses only its first path.
     */
    private void chooseMedia(int index) {
        photoIndex = index;
        new PhotoSelBottomDialog(OnSiteInspectActivity.this, new PhotoSelBottomDialog.SelectListener() {
            @Override
            public void camera() {
                // 拍照
                mIsTakePhoto = true;
                me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(OnSiteInspectActivity.this);
                builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                builder.build().show();
            }

            @Override
            public void photo() {
                mIsTakePhoto = false;
                PhotoSelUtil.singlePhoto(OnSiteInspectActivity.this, false);
            }

        }).show();
    }

    /**
     * The ImgVideoLayout callback passes a slot index as type, so after setItemAndChooseMedia(2,
     * 1) the next picked file goes into slot 1 of row 2.
     */
    private void setItemAndChooseMedia(int pos, int type) {
        mIndex = pos;
        chooseMedia(type);
    }

    /**
     * The loading dialog shown here is dismissed by onGetSuccess or onGetError. The request
     * combines the logged-in user's enterpriseId with cfgType.
     */
    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("cfgType", type);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    private void openGallery(ImgVideoLayout container, String key) {
        GalleryUtil.toGallery(this, key, container);
    }

    /**
     * The presenter reports back through this activity's ProjectInspectView callbacks.
     */
    @Override
    protected void bindMvp() {
        presenter = new ProjectInspectPresenter(this);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme= APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_inspect;
    }
    
    @Override
    public void initView() {
        // Missing extras fall back to type 1 and to ids of 0.
        type = getIntent().getIntExtra("type", 1);
        jobEnterId = getIntent().getIntExtra("jobEnterId", 0);
        projId = getIntent().getIntExtra("projId", 0);
        if (type == 1) {
            setTitleStr("开工审核检查");
        } else {
            setTitleStr("现场检查");
        }
        // The stored signature becomes slot 0, so the first tap on tv_sign opens the dialog with
        // it.
        mSignUrl = SPUtil.getString("psd");
        list_sign.add(new InspectSignBean(mSignUrl));
        getData();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns the picked paths for this request, or nothing when the result is not a pick.
        List<String> photoList = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        if (photoList != null && photoList.size() > 0) {
            String path = photoList.get(0);

            // Also overwrites the img_video field with the row chosen earlier through mIndex.
            img_video = list_img_video.get(mIndex);
            // The file is kept when the device is online or the layout works offline; otherwise it
            // is dropped with a toast.
            if (JudgeNetUtil.hasNet(this) || img_video.isOffLineModel()) {
                img_video.setLocalImgByIndex(photoIndex, path, mIsTakePhoto);
            } else {
                DebugUtil.toast("请检查网络~");
            }
        }
    }
    
    // *****************************回调方法********************************************

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the hidden-danger entry screen without passing any data.
            case R.id.tv_hidden_danger:
                startActivity(new Intent(this, DynamicHiddenDangerEntryActivity.class));
                break;
            case R.id.tv_sign:
                // The first tap edits the pre-filled slot. Once showSignView has run (mSignIndex >
                // 0), a tap appends an empty slot unless an unfilled one is still left at the end,
                // and showSign then opens that last one.
                if (mSignIndex != 0 && (list_sign.isEmpty()
                        || !TextUtils.isEmpty(list_sign.get(list_sign.size() - 1).getUrl()))) {
                    list_sign.add(new InspectSignBean(""));
                }
                showSign();
                break;
            case R.id.tv_submit:
                submitData();
                break;
        }
    }

    @Override
    public void onGetError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetSuccess(List<ProjectInspectBean.ObjectBean> list_data) {
        loadingDialog.dismiss();
        this.list_data = list_data;
        // A null or empty result leaves the rows and the count label untouched, but list_data is
        // still replaced.
        if (CollectionUtil.notEmpty(this.list_data)) {
            tv_number.setText("共" + this.list_data.size() + "项");
            showInspect();
        }
    }

    /**
     * Re-signs a slot already shown in ll_sign. After a successful upload under the "hycg/"
     * prefix, the slot's url becomes the returned key. The image is reloaded in place rather than
     * through a full showSignView rebuild.
     */
    private void openSignDialog(int position, CustomShapeImageView iv_signature_xj, View view) {
        new YsBottomDialog(this, "确认签名", true, new YsBottomDialog.SignOrRefuseListener() {
            @Override
            public void signOk(File file) {
                loadingDialog.show();
                QiNiuUploadUtil.upLoadImg(file.getPath(), "hycg/", true, (key, info, response) -> onSignUploaded(position, iv_signature_xj, key, info, response), null);
            }

            private void onSignUploaded(int position, CustomShapeImageView signImage, String key, ResponseInfo info, JSONObject response){
                loadingDialog.dismiss();
                // On any failure the slot keeps its previous url and only a toast appears.
                if (!TextUtils.isEmpty(key) && info != null && info.isOK()) {
                    DebugUtil.log("key=", key);
                    list_sign.get(position).setUrl(key);
                    GlideUtil.loadPic(OnSiteInspectActivity.this,key, -1, signImage);
                } else {
                    DebugUtil.toast("网络异常~");
                }
            }

            @Override
            public void refue() {

            }
        }).show();
    }

    /**
     * The rebuild rebinds every row's listeners to the new positions. It also raises mSignIndex.
     */
    private void removeSign(int position, View delete) {
        list_sign.remove(position);
        showSignView();
    }

    /**
     * Clearing both ll_content and list_img_video before the loop keeps index i aligned across
     * list_data, list_img_video and the content children.
     */
    private void showInspect() {
        ll_content.removeAllViews();
        list_img_video.clear();
        for (int i = 0; i < list_data.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.adapter_project_inspect, null);
            TextView tv_content = view.findViewById(R.id.tv_content);
            RadioGroup rg_inspect = view.findViewById(R.id.rg_inspect);
            RadioButton rb_pass = view.findViewById(R.id.rb_pass);
            RadioButton rb_no_pass = view.findViewById(R.id.rb_no_pass);

            final int finalI = i;
            ImgVideoLayout img_video = view.findViewById(R.id.img_video);
            // An isPhoto value of 0 hides the photo area; submitData then skips the photo check
            // for that item.
            img_video.setVisibility(list_data.get(i).getIsPhoto() == 0 ? View.GONE : View.VISIBLE);//0 隐藏 1 显示
            tv_content.setText((i + 1) + "、" + StringUtil.empty(list_data.get(i).getCheckContent()));
            list_img_video.add(img_video);
            // Stores 1 for pass or 2 for fail on the item. The explicit setChecked calls keep
            // exactly one radio checked.
            rg_inspect.setOnCheckedChangeListener((group, checkedId) -> {
                if (R.id.rb_pass == checkedId) {
                    list_data.get(finalI).setResult(1);
                    rb_pass.setChecked(true);
                    rb_no_pass.setChecked(false);
                } else if (R.id.rb_no_pass == checkedId) {
                    list_data.get(finalI).setResult(2);
                    rb_pass.setChecked(false);
                    rb_no_pass.setChecked(true);
                }
            });

            // The first callback starts a pick for the given slot; the second opens the gallery
            // for a stored key.
            img_video.setLocalPick(this, "照片", type -> setItemAndChooseMedia(finalI, type), key -> openGallery(img_video, key));

            ll_content.addView(view);
        }
    }

    /**
     * Always edits the last slot. With list_sign = [stored], position is 0; after tv_sign appends
     * an empty slot, it is 1.
     */
    private void showSign() {
        int position = list_sign.size() - 1;
        new YsBottomDialogTwo(this, "确认签名", list_sign.get(position).getUrl(), true, new YsBottomDialogTwo.SignOrRefuseListener() {

            @Override
            public void signOk(File file, String url) {
                DebugUtil.log("file size=", file.length() + "");
                if (!TextUtils.isEmpty(url)) {
                    list_sign.get(position).setUrl(url);
                    showSignView();
                } else {
                    loadingDialog.show();
                    QiNiuUploadUtil.upLoadImg(file.getPath(), "hycg/", true, (key, info, response) -> onSignUploaded(position,  key, info, response), null);
                }
            }

            // The loading dialog is dismissed on both outcomes. Only a non-empty key with an OK
            // response fills the slot and redraws.
            private void onSignUploaded(int position,  String key, ResponseInfo info, JSONObject response){
                if (!TextUtils.isEmpty(key) && info != null && info.isOK()) {
                    loadingDialog.dismiss();
                    list_sign.get(position).setUrl(key);
                    showSignView();
                } else {
                    loadingDialog.dismiss();
                    DebugUtil.toast("网络异常~");
                }
            }

            @Override
            public void refuse() {
            }
        }).show();
    }

    /**
     * Draws one row per slot, empty ones included, with tap-to-resign and delete actions bound to
     * each index.
     */
    private void showSignView() {
        ll_sign.removeAllViews();
        // Once this is above 0, tv_sign may append new slots.
        mSignIndex++;
        for (int i = 0; i < list_sign.size(); i++) {
            final int finalI = i;
            View view = LayoutInflater.from(this).inflate(R.layout.layout_inspect_sign, null);
            CustomShapeImageView iv_signature_xj = view.findViewById(R.id.iv_signature_xj);
            ImageView iv_delete = view.findViewById(R.id.iv_delete);
            GlideUtil.loadPic(this, list_sign.get(i).getUrl(), -1, iv_signature_xj);
            iv_signature_xj.setOnClickListener(v -> {
                openSignDialog(finalI, iv_signature_xj, v);
            });
            iv_delete.setOnClickListener(v -> {
                removeSign(finalI, v);
            });
            ll_sign.addView(view);
        }
    }


    private void submitData() {
        if (list_data == null) {
            DebugUtil.toast("请完成检查内容");
            return;
        }
        // Walks the content children in step with list_data, copying each photo row's uploads as
        // JSON into photoResult.
        if (ll_content.getChildCount() > 0) {
            for (int i = 0; i < ll_content.getChildCount(); i++) {
                View view = ll_content.getChildAt(i);
                ImgVideoLayout img_video = view.findViewById(R.id.img_video);
                if (list_data.get(i).getIsPhoto() == 1) {
                    // An item whose layout has no data gets an empty photoResult. The check
                    // below rejects it.
                    if (ImgVideoLayout.hasData(img_video.getLocalUploadList())) {
                        String photoJson = new Gson().toJson(img_video.getLocalUploadList());
                        list_data.get(i).setPhotoResult(photoJson);
                    } else {
                        list_data.get(i).setPhotoResult("");
                    }
                }
            }
        }
        // Any item still at result 0 blocks the submission.
        boolean isOk = true;
        for (int i = 0; i < list_data.size(); i++) {
            if (list_data.get(i).getResult() == 0) {
                isOk = false;
            }
        }
        // Photo items also need a non-empty photoResult.
        for (int i = 0; i < list_data.size(); i++) {
            if (list_data.get(i).getIsPhoto() == 1) {
                if (TextUtils.isEmpty(list_data.get(i).getPhotoResult())) {
                    isOk = false;
                }
            }
        }
        if (!isOk) {
            DebugUtil.toast("请完成检查内容");
            return;
        }
        // No shown signature rows means showSignView never ran, so even the pre-filled signature
        // must be confirmed through tv_sign first.
        if (ll_sign.getChildCount() > 0) {
            // A slot appended by tv_sign but never signed is not shown; it is dropped here.
            while (list_sign.size() > ll_sign.getChildCount()) {
                list_sign.remove(list_sign.size() - 1);
            }
            // Every slot that remains must carry a url.
            for (int i = 0; i < list_sign.size(); i++) {
                if (TextUtils.isEmpty(list_sign.get(i).getUrl())) {
                    DebugUtil.toast("请完成签字");
                    return;
                }
            }
        } else {
            DebugUtil.toast("请完成签字");
            return;
        }

        ProjectInspectDataBean dataBean = new ProjectInspectDataBean();
        List<ProjectInspectDataBean.ItemListBean> list_item = new ArrayList<>();
        List<ProjectInspectDataBean.SignListBean> list_sig = new ArrayList<>();
        for (int i = 0; i < list_data.size(); i++) {
            ProjectInspectDataBean.ItemListBean item = new ProjectInspectDataBean.ItemListBean();
            item.setContent(list_data.get(i).getCheckContent());
            item.setEnterId(LoginUtil.getUserInfo().enterpriseId);
            // A result of 1 maps to "1"; a result of 2 maps to "0".
            item.setIsPass(list_data.get(i).getResult() == 1 ? "1" : "0");
            item.setIsPhoto(list_data.get(i).getIsPhoto() + "");
            item.setPhotoUrl(list_data.get(i).getPhotoResult());
            // Score fields are sent as fixed "0" values.
            item.setScoreRule("0");
            item.setScore("0");
            list_item.add(item);
        }
        for (int i = 0; i < list_sign.size(); i++) {
            ProjectInspectDataBean.SignListBean sig = new ProjectInspectDataBean.SignListBean();
            sig.setSign(list_sign.get(i).getUrl());
            list_sig.add(sig);
        }

        // cfgType is sent as text, for example "1" for the opening audit.
        dataBean.setCfgType(type + "");
        dataBean.setEnterId(LoginUtil.getUserInfo().enterpriseId);
        dataBean.setUserId(LoginUtil.getUserInfo().id);
        dataBean.setResult("0");
        dataBean.setScore("0");
        dataBean.setJobEnterId(jobEnterId);
        dataBean.setProjId(projId);
        dataBean.setItemList(list_item);
        dataBean.setSignList(list_sig);

        DebugUtil.log("data=", new Gson().toJson(dataBean));

        // Nothing is sent until the user confirms. The outcome arrives in onSubmitError or
        // onSubmitSuccess.
        new CommonDialog(this, "提示", "确认提交？", "确定", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                presenter.submitData(dataBean);
            }
        }).show();
    }

    @Override
    public void onSubmitError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onSubmitSuccess(String msg) {
        // Posts the "refreshProjectDetail" event for listening screens, then closes this one.
        EventBus.getDefault().post(new MyEvent("refreshProjectDetail"));
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        finish();
    }
}
