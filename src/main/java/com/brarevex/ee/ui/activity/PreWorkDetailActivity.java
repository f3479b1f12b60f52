/*
 * Shows one pre-job training record, lets a trainee finish it or lets the teacher end it, and
 * collects a signature first. init reads the record id, type and photo list from the intent and
 * creates the loading dialog that every request uses. initView preloads a saved signature, and
 * initData fetches the record, keeps it in bean and hands it to showData, which sets up the screen
 * from type and from which signatures already exist. A signature taken through getSign is uploaded
 * by upLoadImg, and onSignUploaded stores its key in userSign. onClick then picks an action from
 * the commit button's text: it closes the screen, calls endUserLearn or calls endTeacherLearn, and
 * both end calls need bean and userSign to be set.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.FindPreJobTrainDetailRecord;
import com.brarevex.ee.modle.bean.FindPreJobTrainTemplateRecord;
import com.brarevex.ee.modle.bean.FinishProTrainBean;
import com.brarevex.ee.modle.bean.response.BeforeEduResponse;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
import com.brarevex.ee.ui.dialog.YsBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SDAdaptiveTextView;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * onClick handles the ids of the fields marked needClick = true: the commit button, the signature
 * image and text, and the trainee list link.
 */
public class PreWorkDetailActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "PreWorkDetailActivity";

    @ViewInject(id = R.id.tv_titles)
    private TextView tv_title;

    @ViewInject(id = R.id.iv_star)
    private ImageView iv_star;

    @ViewInject(id = R.id.tv_teacher)
    private TextView tv_teacher;

    @ViewInject(id = R.id.recycler_view1)
    private RecyclerView recycler_view1;

    @ViewInject(id = R.id.ll_layout)
    private LinearLayout ll_layout;

    @ViewInject(id = R.id.img_video)
    private ImgVideoLayout img_video;

    @ViewInject(id = R.id.et_zuoye_content)
    EditText et_zuoye_content;
    @ViewInject(id = R.id.et_talk_content)
    EditText et_talk_content;

    @ViewInject(id = R.id.recycler_view2)
    private RecyclerView recycler_view2;

    @ViewInject(id = R.id.tv_class_name)
    TextView tv_class_name;
    @ViewInject(id = R.id.tv_people)
    TextView tv_people;
    @ViewInject(id = R.id.tv_people_list, needClick = true)
    TextView tv_people_list;
    @ViewInject(id = R.id.ll_learn_users)
    private LinearLayout ll_learn_users;

    @ViewInject(id = R.id.iv_sign, needClick = true)
    private CustomShapeImageView iv_sign;

    @ViewInject(id = R.id.common_sign_txt, needClick = true)
    TextView common_sign_txt;
    @ViewInject(id = R.id.tv_commit, needClick = true)
    private TextView tv_commit;
    @ViewInject(id = R.id.ll_sign_layout)
    private LinearLayout ll_sign_layout;
    @ViewInject(id = R.id.ll_learn_content)
    private LinearLayout ll_learn_content;

    /**
     * Training id from the intent, sent as a string when loading and parsed to int when ending.
     */
    private String id;
    /**
     * "0" selects the trainee layout in showData and any other value the teacher layout; it is
     * also sent with the detail request.
     */
    private String type;

    /**
     * Slot in img_video that the next picker result fills; chooseMedia sets it and
     * onActivityResult reads it.
     */
    private int photoIndex = 0;
    /**
     * JSON array of img_video's local upload list, rebuilt in onClick just before an end call and
     * sent by endTeacherLearn as trainPhoto.
     */
    String dangerPhoto = "";
    /**
     * Photo list from the intent, shown through setNetData only when the teacher has already
     * signed.
     */
    String trainPhoto = "";
    /**
     * Key of the signature image, taken from the saved "psd" value in initView or from a finished
     * upload; onClick refuses to submit while it is empty.
     */
    private String userSign;
    /**
     * Comma-joined trainee names with a trailing comma, built in showData; it stays null when the
     * record lists no trainees.
     */
    private String people_name;
    private boolean isSign = true;//true 可以选择签名
    private LoadingDialog loadingDialog;
    /**
     * Loaded training record; it is null until initData succeeds, and both end methods stop with a
     * toast while it is null.
     */
    private FindPreJobTrainTemplateRecord.ListBean bean;
    List<String> localUploadList;

    /**
     * Records the slot before the dialog opens, because the picked file only arrives later in
     * onActivityResult. The camera path uses SmartMediaPicker, and the gallery path uses
     * PhotoSelUtil.
     */
    private void chooseMedia(int index) {
        photoIndex = index;
        new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {
            @Override
            public void camera() {
                // Index 0 adds builder.withMaxVideoSelectable(0), which other indexes do not.
                if (photoIndex == 0) {
                    me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(PreWorkDetailActivity.this);
                    builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                    builder.withMaxVideoSelectable(0);
                    builder.build().show();
                }else {
                    me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(PreWorkDetailActivity.this);
                    builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                    builder.build().show();
                }
            }

            @Override
            public void photo() {
                // Gallery results come back through onActivityResult, where the branch reading the
                // "result" string list stores them without the flag used for camera results.
                PhotoSelUtil.singlePhoto(PreWorkDetailActivity.this, false);
            }
        }).show();
    }

    /**
     * Ends the training as teacher. The homework text goes in as contentType 1 and the discussion
     * text as contentType 3, and an empty field adds no entry. For example, with only the
     * discussion filled, the list holds one entry of type 3. On code 1 it notifies subscribers and
     * closes.
     */
    private void endTeacherLearn() {
        if (bean == null) {
            DebugUtil.toast("请刷新后重试！");
            return;
        }
        String workContent = et_zuoye_content.getText().toString();
        String talkContent = et_talk_content.getText().toString();
        FinishProTrainBean reqBean = new FinishProTrainBean();
        List<FinishProTrainBean.PreJobTrainContentBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(workContent)) {
            FinishProTrainBean.PreJobTrainContentBean contentBean = new FinishProTrainBean.PreJobTrainContentBean();
            contentBean.content = workContent;
            contentBean.contentType = 1;
            list.add(contentBean);
        }
        if (!TextUtils.isEmpty(talkContent)) {
            FinishProTrainBean.PreJobTrainContentBean contentBean2 = new FinishProTrainBean.PreJobTrainContentBean();
            contentBean2.content = talkContent;
            contentBean2.contentType = 3;
            list.add(contentBean2);
        }
        reqBean.preJobTrainContent = list;
        // Enterprise id comes from the logged-in user, not from the loaded record.
        reqBean.enterpriseId = LoginUtil.getUserInfo().enterpriseId;
        reqBean.teacherSign = userSign;
        reqBean.trainId = Integer.parseInt(id);
        // The request's trainPhoto field carries dangerPhoto, so onClick must serialize the media
        // list before this method runs.
        reqBean.trainPhoto = dangerPhoto;
        DebugUtil.log("data=", new Gson().toJson(reqBean));
        loadingDialog.show();
        HttpUtil.getInstance().teacherFinishProTrain(reqBean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BeforeEduResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                DebugUtil.toast("网络异常！");
            }

            @Override
            public void onSuccess(BeforeEduResponse response) {
                loadingDialog.dismiss();
                // Only code 1 counts as success; a null response or any other code gets the same
                // toast as a failed request.
                if (response == null || response.code != 1) {
                    DebugUtil.toast("网络异常！");
                } else {
                    DebugUtil.toast("结束成功！");
                    EventBus.getDefault().post(new MyEvent("getRed"));
                    EventBus.getDefault().post(new MainBus.SafeTrainEvent());
                    finish();
                }
            }
        });
    }

    /**
     * Ends the training for the trainee with only the user id, the training id and the signature
     * key; typed text and media are not sent on this path.
     */
    private void endUserLearn() {
        if (bean == null) {
            DebugUtil.toast("请刷新后重试！");
            return;
        }
        loadingDialog.show();
        HttpUtil.getInstance().stuFinishProTrain(LoginUtil.getUserInfo().id,
                        Integer.parseInt(id), userSign).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BeforeEduResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常！");
                    }

                    @Override
                    public void onSuccess(BeforeEduResponse response) {
                        loadingDialog.dismiss();
                        if (response == null || response.code != 1) {
                            DebugUtil.toast("网络异常！");
                        } else {
                            DebugUtil.toast("结束成功！");
                            EventBus.getDefault().post(new MainBus.SafeTrainEvent());
                            EventBus.getDefault().post(new MyEvent("getRed"));
                            finish();
                        }
                    }
                });
    }

    /**
     * Lists the safety content items, numbered from one. Position 0 with content "X" shows "1、X".
     */
    class ContentAdapter extends RecyclerView.Adapter {
        List<FindPreJobTrainTemplateRecord.SafeContentListBean> contentList;

        ContentAdapter(List<FindPreJobTrainTemplateRecord.SafeContentListBean> contentList) {
            this.contentList = contentList;
        }

        @Override
        public int getItemCount() {
            return contentList != null ? contentList.size() : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ContentHolder) {
                FindPreJobTrainTemplateRecord.SafeContentListBean bean = contentList.get(position);
                ContentHolder contentHolder = (ContentHolder) holder;
                // The visible number comes from the adapter position, so it stays in order after
                // showData has dropped blank items.
                String content = (position + 1) + "、" + bean.content;
                contentHolder.tv_content.setText(content);
                // setAdaptiveText is posted so it runs on a later message-loop turn, after the
                // plain text set above has gone through layout.
                contentHolder.tv_content.post(new Runnable() {
                    @Override
                    public void run() {
                        contentHolder.tv_content.setAdaptiveText(content);
                    }
                });

            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ContentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.train_content_new_item, parent, false));
        }
    }

    /**
     * Fields are filled by ViewInjectUtil from the inflated item view; only tv_content is bound in
     * this adapter.
     */
    static class ContentHolder extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.iv_sel)
        ImageView iv_sel;
        @ViewInject(id = R.id.tv_num)
        TextView tv_num;
        @ViewInject(id = R.id.tv_content)
        SDAdaptiveTextView tv_content;
        @ViewInject(id = R.id.fl_root)
        View fl_root;

        ContentHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    /**
     * Preview callback given to img_video while the teacher can still pick media.
     */
    private void previewLocalMedia(String url) {
        GalleryUtil.toGallery(this, url, img_video);
    }

    /**
     * signOk shows the loading dialog and starts the upload, and onSignUploaded later dismisses
     * it. Refusing leaves userSign unchanged.
     */
    private void getSign() {
        YsBottomDialog dialog = new YsBottomDialog(this, "确认签名", true, new YsBottomDialog.SignOrRefuseListener() {
            @Override
            public void signOk(File file) {
                DebugUtil.logTest(TAG, "file size=" + file.length());
                loadingDialog.show();
                upLoadImg(file.getPath());
            }

            @Override
            public void refue() {
            }
        });
        dialog.show();

    }

    /**
     * Preview callback given to img_video when it shows already uploaded photos.
     */
    private void previewNetMedia(String url) {
        GalleryUtil.toGallery(this, url, img_video);
    }

    /**
     * Shows each trainee as a numbered line, for example position 1 with name "B" shows "2、姓名：B".
     */
    class UserAdapter extends RecyclerView.Adapter {
        List<FindPreJobTrainTemplateRecord.PreJobTrainStuDtoListBean> userList;

        UserAdapter(List<FindPreJobTrainTemplateRecord.PreJobTrainStuDtoListBean> contentList) {
            this.userList = contentList;
        }

        @Override
        public int getItemCount() {
            return userList != null ? userList.size() : 0;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof UserHolder) {
                FindPreJobTrainTemplateRecord.PreJobTrainStuDtoListBean bean = userList.get(position);
                ((UserHolder) holder).tv_name.setText((position + 1) + "、姓名：" + bean.userName);

            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new UserHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.train_user_item, parent, false));
        }
    }

    static class UserHolder extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        public UserHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    /**
     * Upload callback for the signature. It dismisses the dialog opened in getSign, then needs a
     * non-empty key and an OK response before it replaces userSign and shows the uploaded image.
     */
    private void onSignUploaded(String respKey, ResponseInfo respInfo, JSONObject jsonData) {
        loadingDialog.dismiss();
        if (TextUtils.isEmpty(respKey) || respInfo == null || !respInfo.isOK()) {//没有成功
            DebugUtil.toast("网络异常~");
            return;
        }
        userSign = respKey;
        iv_sign.setVisibility(View.VISIBLE);
        GlideUtil.loadPic(PreWorkDetailActivity.this, respKey, -1, iv_sign);
    }

    @SuppressLint("SetTextI18n")
    private void showData(FindPreJobTrainTemplateRecord.ListBean object) {
        List<FindPreJobTrainTemplateRecord.SafeContentListBean> safeContentList = null;
        List<FindPreJobTrainTemplateRecord.SayContentListBean> sayContentList = null;
        // Trainee view: with no user or teacher signature the button reads "完成学习", which onClick
        // sends to endUserLearn. Otherwise the screen becomes read-only with isSign false and the
        // stored user signature shown.
        if ("0".equals(type)) {
            ll_layout.setVisibility(View.GONE);
            if (TextUtils.isEmpty(object.userSign) && TextUtils.isEmpty(object.teacherSign)) {
                tv_commit.setText("完成学习");
            } else {
                tv_commit.setText("返回上级");
                isSign = false;
                common_sign_txt.setVisibility(View.GONE);
                iv_star.setVisibility(View.INVISIBLE);
                iv_sign.setVisibility(View.VISIBLE);
                GlideUtil.loadPic(this, object.userSign, -1, iv_sign);
            }
        } else {
            ll_layout.setVisibility(View.VISIBLE);
            // Teacher view: without a teacher signature, media can be picked and the button reads
            // "结束培训". That text contains neither "返回" nor "完成", so onClick routes it to
            // endTeacherLearn.
            if (TextUtils.isEmpty(object.teacherSign)) {
                img_video.setLocalPick(PreWorkDetailActivity.this, "岗前教育",
                        index -> chooseMedia(index), this::previewLocalMedia);
                tv_commit.setText("结束培训");
            } else {
                // Signed teacher view: shows the intent's photo list and the stored signature,
                // disables both text fields and fills them from the first entry of each list.
                img_video.setNetData(PreWorkDetailActivity.this, "岗前教育", trainPhoto,
                        PreWorkDetailActivity.this::previewNetMedia);
                tv_commit.setText("返回上级");
                isSign = false;
                iv_star.setVisibility(View.INVISIBLE);
                iv_sign.setVisibility(View.VISIBLE);
                GlideUtil.loadPic(this, object.teacherSign, -1, iv_sign);
                common_sign_txt.setVisibility(View.GONE);
                et_talk_content.setEnabled(false);
                et_zuoye_content.setEnabled(false);
                sayContentList = new ArrayList<>();
                safeContentList = new ArrayList<>();
                List<FindPreJobTrainTemplateRecord.TrainContentListBean> trainContentList = object.trainContentList;
                if (trainContentList != null && trainContentList.size() > 0) {
                    et_zuoye_content.setText(trainContentList.get(0).getContent());
                } else {
                    // The hint is cleared so a disabled field with no saved text shows nothing.
                    et_zuoye_content.setHint("");
                }
                sayContentList = object.sayContentList;
                if (sayContentList != null && sayContentList.size() > 0) {
                    et_talk_content.setText(sayContentList.get(0).getContent());
                } else {
                    et_talk_content.setHint("");
                }
            }
        }

        tv_title.setText(object.title);
        tv_teacher.setText(object.teacherName + "-" + object.orgName);
        // Null or blank items are removed through the iterator, which edits the record's own list
        // in place; bean holds that same list.
        safeContentList = object.safeContentList;
        if (safeContentList != null && safeContentList.size() > 0) {
            for (Iterator<FindPreJobTrainTemplateRecord.SafeContentListBean> iterator = safeContentList.iterator();
                 iterator.hasNext(); ) {
                FindPreJobTrainTemplateRecord.SafeContentListBean contentBean = iterator.next();
                if (contentBean == null || TextUtils.isEmpty(contentBean.content)) {
                    iterator.remove();
                }
            }
            // The content section only becomes visible when at least one item survives the
            // pruning.
            if (safeContentList.size() > 0) {
                ll_learn_content.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                recycler_view1.setLayoutManager(layoutManager);
                ContentAdapter infoAdapter = new ContentAdapter(safeContentList);
                recycler_view1.setAdapter(infoAdapter);
            }
        }

        tv_class_name.setText(object.classNo);
        // The count is taken before blank names are pruned below. Three entries with one blank
        // name show "3人", but only two names reach people_name.
        tv_people.setText((object.preJobTrainStuDtoList != null ? object.preJobTrainStuDtoList.size() : 0) + "人");

        // setFlags replaces all paint flags with underline only, so anti-aliasing is set again on
        // the next line.
        tv_people_list.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_people_list.getPaint().setAntiAlias(true);
        List<FindPreJobTrainTemplateRecord.PreJobTrainStuDtoListBean> preJobTrainStuDtoList = object.preJobTrainStuDtoList;
        // 培训用户
        if (preJobTrainStuDtoList != null && preJobTrainStuDtoList.size() > 0 ) {
            for (Iterator<FindPreJobTrainTemplateRecord.PreJobTrainStuDtoListBean> iterator = preJobTrainStuDtoList.iterator();
                 iterator.hasNext(); ) {
                FindPreJobTrainTemplateRecord.PreJobTrainStuDtoListBean itemBean = iterator.next();
                if (itemBean == null || TextUtils.isEmpty(itemBean.userName)) {
                    iterator.remove();
                }
            }
            // Names A and B give "A,B,", with the trailing comma kept.
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < preJobTrainStuDtoList.size(); i++) {
                stringBuffer.append(preJobTrainStuDtoList.get(i).userName + ",");
            }
            people_name = stringBuffer.toString();
        }



    }

    /**
     * Uploads the signature file under the "hycg/" prefix and hands the key, response info and
     * JSON to onSignUploaded.
     */
    private void upLoadImg(String path) {
        QiNiuUploadUtil.upLoadImg(path, "hycg/", true, (key, info, response) -> onSignUploaded(key, info, response), null);
    }

    /**
     * Reads the intent extras and builds the loading dialog that initData, the sign upload and
     * both end calls rely on.
     */
    @Override
    public void init() {
        setTitleStr("岗前教育");
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        trainPhoto = getIntent().getStringExtra("trainPhoto");
        loadingDialog = new LoadingDialog(this, -1, null);
    }

    /**
     * Requests the record by type, the current user id and the training id. On success it keeps
     * the record in bean before showData so the end methods can run.
     */
    @Override
    public void initData() {
        loadingDialog.show();
        HttpUtil.getInstance().findPreJobTrainDetail(type, LoginUtil.getUserInfo().id + "", id)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<FindPreJobTrainDetailRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                DebugUtil.toast("网络异常！");
            }

            @Override
            public void onSuccess(FindPreJobTrainDetailRecord response) {
                loadingDialog.dismiss();
                // A record with a missing object is treated like a failed request, so bean stays
                // null.
                if (response == null || response.code != 1 || response.object == null) {
                    DebugUtil.toast("网络异常！");
                } else {
                    bean = response.object;
                    showData(response.object);
                }
            }
        });
    }

    /**
     * A signature key saved under "psd" becomes userSign at once, so a user can submit without
     * signing again, and the label changes to offer changing it.
     */
    @Override
    public void initView() {
        String userPsd = SPUtil.getString("psd");
        if (!TextUtils.isEmpty(userPsd)) {
            this.userSign = userPsd;
            GlideUtil.loadPic(PreWorkDetailActivity.this, userSign, -1, iv_sign);
            common_sign_txt.setText("修改签字");
        }
    }


    /**
     * Handles two result sources. First it asks SmartMediaPicker whether the result is its own; if
     * not, it reads the "result" list of a request code 0 result. Either way the first path fills
     * the slot at photoIndex, unless there is no network and img_video is not in offline mode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> resultList = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        if (resultList != null && resultList.size() > 0) {
            String locPath = resultList.get(0);
            if (!JudgeNetUtil.hasNet(this) && !img_video.isOffLineModel()) {
                DebugUtil.toast("请检查网络~");
            } else {
                img_video.setLocalImgByIndex(photoIndex, locPath, true);
            }
            // Returning here keeps a picker result from also being checked by the gallery branch.
            return;
        } else if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            String locPath = pathList.get(0);
            if (!JudgeNetUtil.hasNet(this) && !img_video.isOffLineModel()) {
                DebugUtil.toast("请检查网络~");
            } else {
                img_video.setLocalImgByIndex(photoIndex, locPath, false);
            }
            return;
        }
    }

    /**
     * The commit branch depends on the button text that showData set, so that text also selects
     * the action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                String strCommit = tv_commit.getText().toString();
                // "返回上级" is only set when a signature already exists, so this case just closes the
                // screen.
                if (strCommit.contains("返回")) {
                    finish();
                    return;
                }
                if (TextUtils.isEmpty(userSign)) {
                    DebugUtil.toast("请签名！");
                    return;
                }
                //图片上传-岗前教育
                localUploadList = img_video.getLocalUploadList();
                // Serialized for both end paths, though only endTeacherLearn sends it.
                dangerPhoto = GsonUtil.getGson().toJson(localUploadList);

                if (strCommit.contains("完成")) {
                    endUserLearn();
                } else {
                    endTeacherLearn();
                }
                break;
            case R.id.iv_sign:
            case R.id.common_sign_txt:
                // isSign is false once showData shows a stored signature, so taps on the signature
                // views then do nothing.
                if (isSign) {
                    getSign();
                }
                break;
            case R.id.tv_people_list:
                //培训人员名单
                IntentUtil.startActivityWithString(this, LearnUsersActivity.class, "name", people_name);
                break;
        }
    }

    /**
     * Picks the white theme and the layout whose ids the injected fields refer to.
     */
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.pre_work_detail_activity;
    }
}
