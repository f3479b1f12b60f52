/*
 * Composes a new training record: the user types title, teacher and content, picks attachments, a
 * quiz and an audience in other screens, and submits all of it in one request. Each of those
 * screens is started for a result with its own request code (110 attachments, 100 quiz, 120
 * people). onActivityResult routes by that code and treats result code 101 as success. The quiz
 * list comes back through a shared-preference string, not through the intent, and the total score
 * is recomputed as quiz count times per-question score whenever either value changes. Submit
 * checks the fields in a fixed order, builds a TrainItemBean, posts it and finishes with result
 * 101 on success.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.TraiQuizBean;
import com.brarevex.ee.modle.bean.TrainAppRecord;
import com.brarevex.ee.modle.bean.TrainItemBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.UIUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class SafeTrainAddActivity extends BaseActivity implements View.OnClickListener{
    public static final String TAG = "SafeTrainAddActivity";
    @ViewInject(id = R.id.et1)
    private EditText et1;
    @ViewInject(id = R.id.et2)
    private EditText et2;
    @ViewInject(id = R.id.et4)
    private EditText et4;
    @ViewInject(id = R.id.tv5, needClick = true)
    private TextView tv5;
    @ViewInject(id = R.id.tv6, needClick = true)
    private TextView tv6;
    /**
     * Clickable label that opens the exam screen to review the quiz already chosen, under the same
     * request code as the quiz chooser.
     */
    @ViewInject(id = R.id.tv6_result_label, needClick = true)
    private TextView tv6_result_label;
    @ViewInject(id = R.id.tv6_result)
    private TextView tv6_result;
    @ViewInject(id = R.id.mtfs_edt)
    private EditText mtfs_edt;
    @ViewInject(id = R.id.ll_train)
    private LinearLayout ll_train;
    @ViewInject(id = R.id.ll6_result)
    private LinearLayout ll6_result;
    @ViewInject(id = R.id.et7)
    private EditText et7;
    @ViewInject(id = R.id.stzf_tv)
    private TextView stzf_tv;

    //类别
    @ViewInject(id = R.id.tv8, needClick = true)
    private TextView tv8;
    /**
     * Paired with tv8 as a two-way choice; onClick keeps exactly one of them selected, and submit
     * reads their selected state to decide the category and whether users are sent.
     */
    @ViewInject(id = R.id.tv9, needClick = true)
    private TextView tv9;
    //谁可以看
    @ViewInject(id = R.id.tv10, needClick = true)
    private TextView tv10;
    /**
     * Row holding tv10, shown only while tv9 is selected.
     */
    @ViewInject(id = R.id.ll10)
    private LinearLayout ll10;

    /**
     * Holds the locally picked images; its upload list is serialized into the record's photo field
     * on submit.
     */
    @ViewInject(id = R.id.iv_img_video)
    ImgVideoLayout img_video;
    @ViewInject(id = R.id.card_commit, needClick = true)
    private CardView card_commit;
    //试题列表
    private ArrayList<TraiQuizBean> traiItemQuizList;
    //附件列表
    private ArrayList<TrainAppRecord.ObjectBean> trainAppList;
    //选择的人员
    private ArrayList<SubEnterpriseRecord.People> peopleList;
    //二级企业  部门 班组  人员的数组
    private ArrayList<SubEnterpriseRecord.ObjectBean> companyList;
    private LoadingDialog loadingDialog;

    //总分数
    private int totalScore=0;

    @Override
    public void init() {
        // One dialog instance is shared by the enterprise fetch and the submit request, which show
        // and dismiss it around their network calls.
        loadingDialog = new LoadingDialog(this, -1, null);
    }

    @Override
    public void initData() {
        // A non-empty cached enterprise list is used as is; only the list fetched from the server
        // passes through filterCompanyList.
        ArrayList<SubEnterpriseRecord.ObjectBean> enterprises = LoginUtil.getEnterprises();
        if (enterprises != null && enterprises.size() > 0) {
            companyList = enterprises;
        } else {
            loadingDialog.show();
            HttpUtil.getInstance().getSubEnterprisesAll(LoginUtil.getUserInfo().enterpriseId + "", "1")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(SubEnterpriseAllRecord record) {
                            loadingDialog.dismiss();
                            // Only code 1 with a non-empty object list fills companyList; any
                            // other reply leaves it null, so the people chooser then receives
                            // null.
                            if (record != null && record.code == 1) {
                                if (record.object != null && record.object.size() > 0) {
                                    // Each server entry is converted to the
                                    // SubEnterpriseRecord.ObjectBean shape the chooser takes,
                                    // copying only id and name.
                                    ArrayList<SubEnterpriseRecord.ObjectBean> list = new ArrayList<>();
                                    for (SubEnterpriseAllRecord.ObjectBean bean : record.object) {
                                        SubEnterpriseRecord.ObjectBean bean2 = new SubEnterpriseRecord.ObjectBean();
                                        bean2.subEnterId = bean.id;
                                        bean2.subEnterName = bean.name;
                                        list.add(bean2);
                                    }
                                    companyList = list;
                                    filterCompanyList();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the dialog is dismissed and companyList is left
                            // unchanged.
                            loadingDialog.dismiss();
                        }
                    });
        }
    }

    @Override
    public void initView() {
        setTitleStr("新增教育培训");

        // Tapping an image slot passes its index to chooseMedia; tapping a filled slot passes its
        // url to openGallery.
        img_video.setLocalPick(this, "图片", index -> chooseMedia(index), url -> openGallery(url));

        mtfs_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes only when a quiz exists and the field is not blank, e.g. 5 questions
                // at 4 points each gives 20. Clearing the field keeps the previous total on screen
                // and in totalScore.
                if (traiItemQuizList != null && StringUtils.isNoneBlank(s)) {
                    totalScore = traiItemQuizList.size() * Integer.parseInt(mtfs_edt.getText().toString());

                    stzf_tv.setText(totalScore+"");
                    tv6_result.setText( "已添加" + traiItemQuizList.size() + "题，" +
                            "总共" + totalScore + "分");
                }
            }
        });

    }


    /**
     * Removes null entries and entries with an empty name or id 0. Removing through the iterator
     * avoids a ConcurrentModificationException while looping.
     */
    private void filterCompanyList() {
        Iterator<SubEnterpriseRecord.ObjectBean> iterator = companyList.iterator();
        while (iterator.hasNext()) {
            SubEnterpriseRecord.ObjectBean bean = iterator.next();
            if (bean == null || TextUtils.isEmpty(bean.subEnterName) || bean.subEnterId == 0) {
                iterator.remove();
            }
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.safe_train_add_activity;
    }

    /**
     * Records whether the camera or the album was used, so onActivityResult can pass it on to
     * setLocalImgByIndex.
     */
    private boolean mIsTakePhoto;
    /**
     * Remembers which slot was tapped, because the picked image only arrives later in
     * onActivityResult.
     */
    private int photoIndex = 0;//图片角标

    private void chooseMedia(int index) {
        photoIndex = index;
        new PhotoSelBottomDialog(SafeTrainAddActivity.this, new PhotoSelBottomDialog.SelectListener() {
            @Override
            public void camera() {
                mIsTakePhoto = true;
                // Camera mode with zero selectable videos, so this path returns photos only.
                me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(SafeTrainAddActivity.this);
                builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                builder.withMaxVideoSelectable(0);
                builder.build().show();
            }

            @Override
            public void photo() {
                mIsTakePhoto = false;
                PhotoSelUtil.singlePhoto(SafeTrainAddActivity.this, false);
            }
        }).show();
    }

    private void openGallery(String url) {
        GalleryUtil.toGallery(SafeTrainAddActivity.this, url, img_video);
    }

    private void openAttachment(TrainAppRecord.ObjectBean bean, View v) {
        if (!TextUtils.isEmpty(bean.attr)) {
            // Only the exact suffixes .mp4 and .MP4 open in the media viewer; any other path,
            // mixed-case video names included, goes to PdfDisplayActivity with type 3.
            if (bean.attr.endsWith(".MP4") || bean.attr.endsWith(".mp4")) {
                GalleryUtil.toOnePic(SafeTrainAddActivity.this, bean.attr);
            } else {
                PdfDisplayActivity.start(SafeTrainAddActivity.this, new PdfDisplayBean(3, bean.attr));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker result is read before the request-code branches, so a picked image is placed
        // whichever branch runs afterwards. Only the first returned path is used.
        List<String> picList = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        if (picList != null && picList.size() > 0) {
            String path = picList.get(0);
            // The image is placed only when the device is online or the layout is in offline mode;
            // otherwise a toast asks the user to check the network and the pick is dropped.
            if (JudgeNetUtil.hasNet(this) || img_video.isOffLineModel()) {
                img_video.setLocalImgByIndex(photoIndex, path, mIsTakePhoto, false);
            } else {
                DebugUtil.toast("请检查网络~");
            }
        }

        if (requestCode == 100 && resultCode == 101) {
            if (data != null) {
                // The quiz list is read from the preference key rather than from the intent, which
                // only has to be non-null. The chooser and the review screen both return under
                // request 100, so either one reloads the list here.
                String quizStr = SPUtil.getString("TraiItemQuizList");
                Gson gson = GsonUtil.getGson();
                traiItemQuizList = gson.fromJson(quizStr, new TypeToken<ArrayList<TraiQuizBean>>() {
                }.getType());

                // Reset first, so a blank per-question score yields 0. Submit then rejects any
                // positive pass score.
                totalScore = 0;
                if (traiItemQuizList!=null&&StringUtils.isNoneBlank(mtfs_edt.getText().toString())) {
                    totalScore = traiItemQuizList.size() * Integer.parseInt(mtfs_edt.getText().toString());
                }
                if (traiItemQuizList != null && traiItemQuizList.size() > 0) {
                    for (int i = 0; i < traiItemQuizList.size(); i++) {
                        TraiQuizBean aBean = traiItemQuizList.get(i);
                    }
                    ll6_result.setVisibility(View.VISIBLE);
                    tv6_result.setText("已添加" + traiItemQuizList.size() + "题，总共" + totalScore + "分");
                    stzf_tv.setText(totalScore+"");
                } else {
                    // With no quiz the summary row is hidden, but stzf_tv and tv6_result keep
                    // their earlier text.
                    ll6_result.setVisibility(View.GONE);
                }
            }
        } else  if(requestCode == 110 && resultCode == 101) {
            if (data != null) {
                // The returned list replaces the old one, and the rows are rebuilt from scratch
                // after removeAllViews, so returning more than once never duplicates rows.
                trainAppList = data.getParcelableArrayListExtra("trainAppList");
                ll_train.removeAllViews();
                if (trainAppList != null && trainAppList.size() > 0) {
                    for (int i = 0; i < trainAppList.size(); i++) {
                        TrainAppRecord.ObjectBean aBean = trainAppList.get(i);
                        TextView tv = new TextView(this);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.topMargin = UIUtil.dip2px(5);
                        tv.setLayoutParams(params);
                        tv.setBackgroundResource(R.drawable.broke_line_ddd);
                        tv.setPadding(UIUtil.dip2px(10), UIUtil.dip2px(5), UIUtil.dip2px(10), UIUtil.dip2px(5));
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        tv.setTextColor(getResources().getColor(R.color.cl_999999));
                        tv.setText(aBean.name);
                        // Each row's lambda captures its own bean, so a click opens that row's
                        // attachment.
                        tv.setOnClickListener(v -> openAttachment(aBean, v));
                        ll_train.addView(tv);
                    }
                }
            }
        }else if(requestCode == 120 && resultCode == 101){
            if(data!=null){
                // The summary shows the first person's name and the count, e.g. three people whose
                // first is A read as "已选择A等3人". An empty list clears the text.
                peopleList=data.getParcelableArrayListExtra("people");
                if(CollectionUtil.notEmpty(peopleList)){
                    tv10.setText("已选择"+peopleList.get(0).peopleName+"等"+peopleList.size()+"人");
                }else{
                    tv10.setText("");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
           //添加附件
            case R.id.tv5:
                Intent intent = new Intent();
                intent.setClass(this, TrainAppActivity.class);
                // The current list is sent along, and the list returned under 110 replaces it.
                intent.putExtra("trainAppList",trainAppList);
                this.startActivityForResult(intent, 110);
                break;
            //新建题目
            case R.id.tv6:
                Intent chooseTrainIntent = new Intent();
                chooseTrainIntent.setClass(this, SafeChooseTrainActivity.class);
                this.startActivityForResult(chooseTrainIntent, 100);
                break;
            case R.id.tv6_result_label:
                Intent examinationIntent = new Intent();
                examinationIntent.setClass(this, SafeExaminationActivity.class);
                examinationIntent.putExtra("isOnline",true);
                examinationIntent.putExtra("canDelete", false);
                // Returns under 100 like the chooser, so the quiz list is reloaded from
                // preferences after the review.
                this.startActivityForResult(examinationIntent, 100);
                break;
            case R.id.card_commit:
                // Checks run in a fixed order and stop at the first failure, so each tap shows at
                // most one toast.
                if(TextUtils.isEmpty(et1.getText())){
                    DebugUtil.toast("请输入培训主题");
                    return;
                }
                if(TextUtils.isEmpty(et2.getText())){
                    DebugUtil.toast("请输入培训老师");
                    return;
                }
                if(TextUtils.isEmpty(et4.getText())){
                    DebugUtil.toast("请输入培训内容");
                    return;
                }
                // Attachments are required, but images from img_video are optional and sent even
                // if empty.
                if(trainAppList==null||trainAppList.size()==0){
                    DebugUtil.toast("请选择视频或者附件");
                    return;
                }
                ArrayList<String> localUploadList = img_video.getLocalUploadList();

                if(TextUtils.isEmpty(mtfs_edt.getText())){
                    DebugUtil.toast("请输入每题分数");
                    return;
                }

                if(TextUtils.isEmpty(et7.getText())){
                    DebugUtil.toast("请输入及格分数");
                    return;
                }
                // Compared against totalScore as last computed, e.g. a total of 20 with a pass
                // score of 25 is rejected.
                if(Integer.parseInt(et7.getText().toString())>totalScore){
                    DebugUtil.toast("及格分数不能大于总分数");
                    return;
                }
                // Only one of the two options has to be selected; choosing tv9 without picking
                // anyone still passes.
                if(!tv8.isSelected()&&!tv9.isSelected()){
                    DebugUtil.toast("请选择谁可以看");
                    return;
                }
                // Number parsing and serialization failures inside this block end in a generic
                // format-error toast and no request is sent.
                try {
                    TrainItemBean bean = new TrainItemBean();
                    bean.createId = LoginUtil.getUserInfo().id;
                    bean.createName = LoginUtil.getUserInfo().userName;
                    bean.enterId = LoginUtil.getUserInfo().enterpriseId;
                    bean.title = et1.getText().toString();
                    bean.teacher = et2.getText().toString();
                    bean.content = et4.getText().toString();
                    bean.mate = GsonUtil.getGson().toJson(trainAppList);
                    bean.traiItemQuizList=traiItemQuizList;
                    bean.totalScore=totalScore;
                    bean.score=Integer.parseInt(mtfs_edt.getText().toString());
                    bean.passScore=Integer.parseInt(et7.getText().toString());
                    bean.category= tv8.isSelected()?"1":"2";//类别 2个人 1公开
                    bean.photo = new Gson().toJson(localUploadList);
                    // Users are serialized only for the tv9 choice; with tv8 the field is left
                    // unset.
                    if(tv9.isSelected()){
                        bean.users=GsonUtil.getGson().toJson(peopleList);
                    }
                    loadingDialog.show();
                    HttpUtil.getInstance().insertSchGrade(bean)
                        .compose(RxUtils::toSimpleSingle)
                        .subscribe(new SingleObserver<CommitsRecord>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onSuccess(CommitsRecord record) {
                                    loadingDialog.dismiss();
                                    // Only code 1 counts as success; any other reply shows the
                                    // server message and keeps the screen open.
                                    if (record == null || record.code != 1) {
                                        DebugUtil.toast(record.message);
                                    } else {
                                        DebugUtil.toast("提交成功");
                                        // "getRed" and SafeTrainEvent are posted through EventBus before finishing so
                                        // subscribers can refresh. Result 101 is the same success
                                        // code the sub-screens return here.
                                        MyEvent myEvent=new MyEvent("getRed");
                                        EventBus.getDefault().post(myEvent);
                                        EventBus.getDefault().post(new MainBus.SafeTrainEvent());
                                        setResult(101);
                                        finish();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // On a network failure the entered data stays on screen so the
                                    // user can submit again.
                                    loadingDialog.dismiss();
                                    DebugUtil.toast("网络异常~");
                                }
                            });
                }catch (Exception e){
                    e.printStackTrace();
                    DebugUtil.toast("数据格式错误~");
                }
                break;

            case R.id.tv8:
                // Choosing tv8 hides the people row and drops the selected people, so switching
                // back to tv9 starts with nobody chosen.
                tv8.setSelected(true);
                tv9.setSelected(false);
                ll10.setVisibility(View.GONE);
                tv10.setText("");
                peopleList=null;
                break;
            case R.id.tv9:
                tv8.setSelected(false);
                // tv9 only shows the people row; the selection is made through tv10.
                tv9.setSelected(true);
                ll10.setVisibility(View.VISIBLE);
                break;
            case R.id.tv10:
                // Passes companyList, which is null if the fetch failed or is still pending, and
                // the current people; the result returns under 120.
                GroupUserChooseActivity.startActivityResult(this, 1, companyList, peopleList, 120);
                break;
        }
    }

}
