/*
 * Lets a user score a contractor against a list of assessment items, write an evaluation, sign,
 * and submit. initView reads type, jobEnterId and projId from the intent, seeds one signature slot
 * from a stored value and asks the presenter for the items. onGetSuccess then sums their control
 * scores and builds one row per item. Each row's text watcher writes the deduction into the shared
 * list_data and posts message 1000, whose handler redraws the evaluate score as total minus
 * deductions. Signatures live in list_sign and are mirrored into ll_sign by showSignView, and
 * submitData validates everything, builds the request bean and asks for confirmation.
 */
package com.brarevex.ee.ui.activity.contractor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.ProjectInspectView;
import com.brarevex.ee.modle.bean.InspectSignBean;
import com.brarevex.ee.modle.bean.ProjectInspectBean;
import com.brarevex.ee.modle.bean.ProjectInspectDataBean;
import com.brarevex.ee.presenter.ProjectInspectPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
import com.brarevex.ee.ui.dialog.YsBottomDialog;
import com.brarevex.ee.ui.dialog.YsBottomDialogTwo;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MsgUtils;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
* 描述：承包商考核评价
*/
public class ExamineEvaluateActivity extends BaseActivity implements ProjectInspectView, View.OnClickListener {

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_examine_evaluate;
    }

    private ProjectInspectPresenter presenter;
    /**
     * Config type, sent as cfgType both when fetching items and on submit; it defaults to 1 when
     * the intent carries no extra.
     */
    private int type;
    private int projId;
    private int jobEnterId;

    @ViewInject(id = R.id.ll_content)
    LinearLayout ll_content;
    @ViewInject(id = R.id.tv_number)
    TextView tv_number;
    @ViewInject(id = R.id.tv_total_score)
    TextView tv_total_score;
    @ViewInject(id = R.id.tv_evaluate_score)
    TextView tv_evaluate_score;
    @ViewInject(id = R.id.et_evaluate)
    EditText et_evaluate;
    @ViewInject(id = R.id.ll_sign)
    LinearLayout ll_sign;
    @ViewInject(id = R.id.tv_sign, needClick = true)
    TextView tv_sign;
    @ViewInject(id = R.id.tv_submit, needClick = true)
    TextView tv_submit;
    private List<ProjectInspectBean.ObjectBean> list_data;
    /**
     * Media slot index recorded by chooseMedia so that onActivityResult fills the same slot.
     */
    private int photoIndex = 0;
    private ImgVideoLayout img_video;
    private List<ImgVideoLayout> list_img_video = new ArrayList<>();
    private String mSignUrl;
    private List<InspectSignBean> list_sign = new ArrayList<>();
    /**
     * Counts showSignView calls; onClick treats zero as the first sign tap, which reuses the
     * preloaded slot.
     */
    private int mSignIndex = 0;
    /**
     * Set by whichever picker path the user chose and passed on with the picked path, so the
     * layout knows whether it came from the camera.
     */
    private boolean mIsTakePhoto;
    private int mIndex;
    /**
     * Sum of every item's control score, accumulated in onGetSuccess; the evaluate score shown is
     * this value minus all deductions.
     */
    private int totalScore = 0;

    @Override
    protected void bindMvp() {
        presenter = new ProjectInspectPresenter(this);
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 1);
        jobEnterId = getIntent().getIntExtra("jobEnterId",0);
        projId = getIntent().getIntExtra("projId",0);
        setTitleStr("考核评价");
        // The signature stored under key psd seeds the first slot, so the first sign dialog opens
        // with it.
        mSignUrl = SPUtil.getString("psd");
        list_sign.add(new InspectSignBean(mSignUrl));
        getData();
    }

    /**
     * Remembers which slot to fill, then offers camera or gallery; the picked file comes back
     * through onActivityResult.
     */
    private void chooseMedia(int index) {
        photoIndex = index;
        final PhotoSelBottomDialog dialog = new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {
            @Override
            public void camera() {
                mIsTakePhoto = true;
                me.bzcoder.mediapicker.SmartMediaPicker.Builder picker = me.bzcoder.mediapicker.SmartMediaPicker.builder(ExamineEvaluateActivity.this);
                picker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                picker.build().show();
            }

            @Override
            public void photo() {
                mIsTakePhoto = false;
                PhotoSelUtil.singlePhoto(ExamineEvaluateActivity.this, false);
            }
        });
        dialog.show();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first picked path is used, and a null or empty result leaves everything
        // unchanged.
        List<String> mPathList = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this,requestCode,resultCode,data);
        if (mPathList != null && mPathList.size() > 0) {
            String selStr = mPathList.get(0);
            img_video = list_img_video.get(mIndex);
            // Without a network the pick is refused, unless the target layout is in offline mode.
            if (!JudgeNetUtil.hasNet(this) && !img_video.isOffLineModel()) {
                DebugUtil.toast("请检查网络~");
            } else {
                img_video.setLocalImgByIndex(photoIndex, selStr, mIsTakePhoto);
            }
        }
    }

    private void showScoreStandard(String info, View view){
        new CommonDialog(this, "评分标准", info, "确定", "", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() { }
        }).show();
    }

    /**
     * Items are fetched for the user's enterprise and the current type; the answer arrives in
     * onGetSuccess or onGetError, and both close the loading dialog.
     */
    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("cfgType",type);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    @Override
    public void onGetSuccess(List<ProjectInspectBean.ObjectBean> list_data) {
        loadingDialog.dismiss();
        this.list_data = list_data;
        // On an empty list nothing is drawn, and the count and total texts keep their layout
        // defaults.
        if (CollectionUtil.notEmpty(this.list_data)){
            tv_number.setText("共" + this.list_data.size() + "项");
            for (int i = 0; i < this.list_data.size(); i++) {
                // Example: items with control scores 10, 20 and 30 give a total of 60.
                totalScore += this.list_data.get(i).getMarkScore();
            }
            tv_total_score.setText("(总分" + totalScore + ")");
            showInspect();
        }
    }

    @Override
    public void onGetError(String info) {
        loadingDialog.dismiss();
        DebugUtil.toast(info);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs after every score edit. Example: a total of 60 with deductions of 5, 0 and 10
            // shows 45; if any item's text is still empty, the field is blanked instead.
            if (msg.what == 1000) {
                int resultScore = 0;
                boolean isAllInput = true;
                for (int i = 0; i < list_data.size(); i++) {
                    resultScore += list_data.get(i).getResultScore();
                    if (TextUtils.isEmpty(list_data.get(i).getStrScore())){
                        isAllInput = false;
                    }
                }
                if (isAllInput){
                    tv_evaluate_score.setText("" + (totalScore - resultScore));
                }else{
                    tv_evaluate_score.setText("");
                }
            }
        }
    };

    /**
     * Builds one inflated row per item in list order; each row's finalI ties its edit box to the
     * matching entry in list_data.
     */
    private void showInspect() {
        ll_content.removeAllViews();
        list_img_video.clear();
        for (int i = 0; i < list_data.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.adapter_examin_evaluate, null);
            TextView tv_content = view.findViewById(R.id.tv_content);
            TextView tv_standard = view.findViewById(R.id.tv_standard);
            EditText et_score = view.findViewById(R.id.et_score);
            TextView tv_score = view.findViewById(R.id.tv_score);

            String mark_content = StringUtil.empty(list_data.get(i).getMarkContent());
            final int mark_score = list_data.get(i).getMarkScore();
            tv_content.setText((i + 1) + "、" + StringUtil.empty(list_data.get(i).getMarkName()));
            tv_score.setText("（控制总分" + mark_score + ")");
            // The standard dialog shows that item's scoring rule text.
            tv_standard.setOnClickListener(v -> showScoreStandard(mark_content,v));

            final int finalI = i;
            et_score.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) { }

                @Override
                public void afterTextChanged(Editable s) {
                    // A deduction above the item's control score is rejected, so with control 10
                    // typing 12 clears the box while typing 8 stores 8 and "8". Clearing the box
                    // re-enters this watcher through the empty branch, which applies the same
                    // reset.
                    if (!TextUtils.isEmpty(s)){
                        int score = Integer.parseInt(s.toString());
                        if (score > mark_score){
                            DebugUtil.toast("扣分不能大于控制总分");
                            et_score.setText("");
                            list_data.get(finalI).setResultScore(0);
                            list_data.get(finalI).setStrScore("");
                            MsgUtils.sendMsg(handler, 1000);
                        }else {
                            list_data.get(finalI).setResultScore(score);
                            list_data.get(finalI).setStrScore(score + "");
                            MsgUtils.sendMsg(handler, 1000);
                        }
                    }else{
                        // An empty box counts as not scored, which keeps submitData blocked until
                        // it is filled.
                        list_data.get(finalI).setResultScore(0);
                        list_data.get(finalI).setStrScore("");
                        MsgUtils.sendMsg(handler, 1000);
                    }

                }
            });

            ll_content.addView(view);
        }
    }

    /**
     * Opens the sign dialog on the last slot with that slot's current value; the dialog returns
     * either an existing URL or a newly drawn file.
     */
    private void showSign(){
        int lastIndex = list_sign.size() - 1;
        new YsBottomDialogTwo(this, "确认签名", list_sign.get(lastIndex).getUrl(), true, new YsBottomDialogTwo.SignOrRefuseListener(){
            @Override
            public void signOk(File file, String url) {
                DebugUtil.log("file size=",file.length() + "");
                // A returned URL is stored as is; otherwise the file is uploaded, and the returned
                // key fills the slot only if the response is OK.
                if (!TextUtils.isEmpty(url)){
                    list_sign.get(lastIndex).setUrl(url);
                    showSignView();
                }else {
                    loadingDialog.show();
                    QiNiuUploadUtil.upLoadImg(file.getPath(), "hycg/", true, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            loadingDialog.dismiss();
                            if (!TextUtils.isEmpty(key) && info != null && info.isOK()) {
                                list_sign.get(lastIndex).setUrl(key);
                                showSignView();
                            } else {
                                DebugUtil.toast("网络异常~");
                            }
                        }
                    }, null);
                }
            }

            @Override
            public void refuse() {

            }
        }).show();
    }

    /**
     * Rebuilds the whole signature row from list_sign; each view's index ties a tap on the image
     * to re-signing and a tap on the delete icon to removing that slot.
     */
    private void showSignView(){
        ll_sign.removeAllViews();
        mSignIndex ++;
        for (int i = 0; i < list_sign.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_inspect_sign, null);
            CustomShapeImageView iv_sign = view.findViewById(R.id.iv_signature_xj);
            ImageView iv_delete = view.findViewById(R.id.iv_delete);
            GlideUtil.loadPic(this,list_sign.get(i).getUrl(),-1,iv_sign);
            final int finalI = i;
            iv_sign.setOnClickListener(v -> resignAt(finalI, iv_sign, v));
            iv_delete.setOnClickListener(view1 -> removeSign(finalI, view1));
            ll_sign.addView(view);
        }
    }

    /**
     * Re-signing uploads the new drawing, and on success replaces the slot's value and reloads
     * just that image; on failure the old signature stays.
     */
    private void resignAt(int finalI, CustomShapeImageView iv_signature_xj, View view) {
        new YsBottomDialog(this, "确认签名", true, new YsBottomDialog.SignOrRefuseListener() {
            @Override
            public void signOk(File file) {
                loadingDialog.show();
                QiNiuUploadUtil.upLoadImg(file.getPath(), "hycg/", true, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        loadingDialog.dismiss();
                        if (!TextUtils.isEmpty(key) && info != null && info.isOK()) {
                            DebugUtil.log("key=",key);
                            list_sign.get(finalI).setUrl(key);
                            GlideUtil.loadPic(ExamineEvaluateActivity.this,key,-1,iv_signature_xj);
                        } else {
                            DebugUtil.toast("网络异常~");
                        }
                    }
                }, null);
            }

            @Override
            public void refue() {

            }
        }).show();
    }

    /**
     * After removal, later slots shift down one place and receive fresh indices when showSignView
     * redraws.
     */
    private void removeSign(int position, View view) {
        list_sign.remove(position);
        showSignView();
    }

    /**
     * Checks run in order: items loaded, every item scored, evaluation written, then at least one
     * signature shown with none blank. The first failure shows a toast and stops.
     */
    private void submitData(){
        if (list_data == null){
            DebugUtil.toast("请完成打分");
            return;
        }
        boolean isAllInput = true;
        for (int i = 0; i < list_data.size(); i++) {
            if (TextUtils.isEmpty(list_data.get(i).getStrScore())){
                isAllInput = false;
            }
        }
        if (!isAllInput){
            DebugUtil.toast("请完成打分");
            return;
        }
        if (TextUtils.isEmpty(et_evaluate.getText().toString())){
            DebugUtil.toast("请完成评价");
            return;
        }
        if (ll_sign.getChildCount() > 0){
            // A slot appended by tv_sign but never signed is not shown; it is dropped here.
            while (list_sign.size() > ll_sign.getChildCount()) {
                list_sign.remove(list_sign.size() - 1);
            }
            for (int i = 0; i < list_sign.size(); i++) {
                if (TextUtils.isEmpty(list_sign.get(i).getUrl())){
                    DebugUtil.toast("请完成签字");
                    return;
                }
            }
        } else {
            DebugUtil.toast("请完成签字");
            return;
        }

        // Each item is sent with its name, control score, rule text and typed deduction; the pass
        // and photo flags are sent as "0" with an empty photo URL.
        ProjectInspectDataBean data = new ProjectInspectDataBean();
        List<ProjectInspectDataBean.ItemListBean> itemList = new ArrayList<>();
        List<ProjectInspectDataBean.SignListBean> signList = new ArrayList<>();
        for (int i = 0; i < list_data.size(); i++) {
            ProjectInspectDataBean.ItemListBean itemBean = new ProjectInspectDataBean.ItemListBean();
            itemBean.setContent(list_data.get(i).getMarkName());
            itemBean.setEnterId(LoginUtil.getUserInfo().enterpriseId);
            itemBean.setIsPass("0");
            itemBean.setIsPhoto("0");
            itemBean.setPhotoUrl("");
            itemBean.setMarkScore(list_data.get(i).getMarkScore() + "");
            itemBean.setScoreRule(list_data.get(i).getMarkContent());
            itemBean.setScore(list_data.get(i).getStrScore());
            itemList.add(itemBean);
        }
        for (int i = 0; i < list_sign.size(); i++) {
            ProjectInspectDataBean.SignListBean signBean = new ProjectInspectDataBean.SignListBean();
            signBean.setSign(list_sign.get(i).getUrl());
            signList.add(signBean);
        }
        data.setCfgType(type + "");
        data.setEnterId(LoginUtil.getUserInfo().enterpriseId);
        data.setUserId(LoginUtil.getUserInfo().id);
        data.setResult(et_evaluate.getText().toString());
        // The overall score is taken from the displayed evaluate score, which the handler keeps
        // equal to total minus deductions.
        data.setScore(tv_evaluate_score.getText().toString());
        data.setJobEnterId(jobEnterId);
        data.setProjId(projId);
        data.setItemList(itemList);
        data.setSignList(signList);
        DebugUtil.log("data=",new Gson().toJson(data));
        // Nothing is sent until the user confirms; the answer returns through onSubmitSuccess or
        // onSubmitError.
        new CommonDialog(this, "提示", "确认提交？", "确定", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                presenter.submitData(data);
            }
        }).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sign:
                // The first tap reuses the preloaded slot, and later taps append an empty slot for
                // showSign to fill, unless an unfilled slot is still left at the end.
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
    public void onSubmitSuccess(String info) {
        // Posts a refreshProjectDetail event so that listening screens reload before this one
        // closes.
        EventBus.getDefault().post(new MyEvent("refreshProjectDetail"));
        loadingDialog.dismiss();
        DebugUtil.toast(info);
        finish();
    }

    @Override
    public void onSubmitError(String info) {
        loadingDialog.dismiss();
        DebugUtil.toast(info);
    }
}
