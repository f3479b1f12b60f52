/*
 * Shows one training item fetched by its id, lets the signed-in user open its attachments, answer
 * its quiz, sign and submit a scored training record, and lets the item's creator delete it.
 * initData loads the item into the views and seeds traiItemQuizList, which the exam screen later
 * replaces with answered questions through the request-110 result. The signature flow stores an
 * uploaded image key in urlXj, and the commit click combines the quiz list, urlXj, userBean and
 * the two text fields into one TrainBean. companyList is filled from the login cache or a
 * sub-enterprise request and decides which picker the person icon opens.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.brarevex.ee.modle.bean.FindTrainAppItemRecord;
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.TraiQuizBean;
import com.brarevex.ee.modle.bean.TrainAppRecord;
import com.brarevex.ee.modle.bean.TrainBean;
import com.brarevex.ee.modle.bean.TrainItemBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.YsBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.UIUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SafeTrainDetailActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(id = R.id.tv1)
    private TextView tv1;
    @ViewInject(id = R.id.tv2)
    private TextView tv2;
    @ViewInject(id = R.id.tv3)
    private TextView tv3;
    @ViewInject(id = R.id.tv4_result)
    private TextView tv4_result;
    @ViewInject(id = R.id.tv4, needClick = true)
    private TextView tv4;
    @ViewInject(id = R.id.ll_train)
    private LinearLayout ll_train;
    @ViewInject(id = R.id.et5)
    private EditText et5;
    @ViewInject(id = R.id.iv5, needClick = true)
    private ImageView iv5;
    @ViewInject(id = R.id.et6)
    private EditText et6;
    @ViewInject(id = R.id.iv_signature_xj, needClick = true)
    private CustomShapeImageView iv_signature_xj;
    @ViewInject(id = R.id.card_signature_xj, needClick = true)
    private CardView card_signature_xj;
    @ViewInject(id = R.id.card_commit, needClick = true)
    private CardView card_commit;
    @ViewInject(id = R.id.iv_img_video)
    ImgVideoLayout img_video;
    /**
     * Person the record is submitted for; set from the login user, replaced by a picker result,
     * and cleared to null by the et5 watcher whenever the name text changes.
     */
    private SearchUserBarbarismRecord.ListBean userBean;
    /**
     * Stays null when the cached enterprise list is empty and there is no network, in which case
     * the person picker does nothing.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> companyList;
    /**
     * Loaded training item; null until the detail request succeeds.
     */
    private FindTrainAppItemRecord.ObjectBean bean;
    /**
     * Training item id from the launching intent; sent to the detail request and parsed as an int
     * for deletion.
     */
    private String id;
    /**
     * Key of the signature image, either restored from preferences under "psd" or returned by a
     * fresh upload; commit is refused while it is empty.
     */
    private String urlXj;
    /**
     * Creator id from the intent, compared as a string with the login user id to decide whether
     * deletion is offered.
     */
    private String createId;
    private LoadingDialog loadingDialog;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.safe_train_detail_activity;
    }

    @Override
    public void init() {
        loadingDialog = new LoadingDialog(this, -1, null);
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");
        createId = getIntent().getStringExtra("createId");
        setTitleStr(title + "（主题）");
        // The login id is turned into a string with + "" so it can be compared with the intent
        // extra; only the creator gets the right-hand delete button.
        if (TextUtils.equals(createId, LoginUtil.getUserInfo().id + "")) {
            setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Arrays.asList("删除"), this::showDeleteConfirm);
            setRightTextSize(15);
        }
        userBean = new SearchUserBarbarismRecord.ListBean();
        userBean.id = LoginUtil.getUserInfo().id;
        userBean.userName = LoginUtil.getUserInfo().userName;

        // Both fields are disabled, so they change only through setText calls made by this class.
        et5.setEnabled(false);
        et6.setEnabled(false);
        // The name is set before the watcher below is added, so this initial text does not clear
        // userBean.
        et5.setText(userBean.userName);
        et6.setText(LoginUtil.getUserInfo().phone);

        et5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any programmatic name change drops the selected person, so a later commit sends
                // no userId unless a fresh selection is assigned after the text.
                userBean = null;
            }
        });

        // 获取保存的签字
        String psd = SPUtil.getString("psd");
        // A previously stored signature is reused, which lets the user commit without signing
        // again.
        if (!TextUtils.isEmpty(psd)) {
            urlXj = psd;
            GlideUtil.loadPic(this, psd, 0, iv_signature_xj);
        }
    }

    @Override
    public void initData() {
        // Two independent loads start here: the item detail, and below it the enterprise list used
        // by the person picker.
        loadingDialog.show();
        HttpUtil.getInstance().selectByIdTraiItem(id).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<FindTrainAppItemRecord>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(FindTrainAppItemRecord t) {
                loadingDialog.dismiss();
                // Only a non-null response with code 1 and an object is treated as success.
                if (t != null && t.code == 1 && t.object != null) {
                    bean = t.object;
                    try {
                        // The quiz list starts as the unanswered questions from the item and is
                        // replaced once the exam screen returns answers.
                        traiItemQuizList = bean.traiItemQuizList;
                        tv1.setText(bean.title);
                        tv2.setText(bean.teacher);
                        tv3.setText(bean.content);
                        img_video.setNetData(SafeTrainDetailActivity.this, "图片", StringUtil.empty(bean.photo),
                            SafeTrainDetailActivity.this::showPhoto);
                        Gson gson = GsonUtil.getGson();
                        // mate is a JSON string holding the attachment list; a parse failure is
                        // caught below, leaving the views filled so far.
                        ArrayList<TrainAppRecord.ObjectBean> mateList = gson.fromJson(bean.mate, new TypeToken<List<TrainAppRecord.ObjectBean>>() {
                        }.getType());
                        // Cleared first so a repeated load does not append duplicate attachment
                        // rows.
                        ll_train.removeAllViews();
                        if (mateList != null && mateList.size() > 0) {
                            for (int j = 0; j < mateList.size(); j++) {
                                TrainAppRecord.ObjectBean itemBean = mateList.get(j);
                                TextView mateTv = new TextView(SafeTrainDetailActivity.this);
                                // Each attachment becomes a full-width row with a 5dp top margin,
                                // 10dp padding and 12sp text, and a click that opens it.
                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                                );
                                lp.topMargin = UIUtil.dip2px(5);
                                mateTv.setLayoutParams(lp);
                                mateTv.setBackgroundResource(R.drawable.broke_line_ddd);
                                mateTv.setPadding(UIUtil.dip2px(10), UIUtil.dip2px(10), UIUtil.dip2px(10),
                                        UIUtil.dip2px(10)
                                );
                                mateTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                                mateTv.setTextColor(getResources().getColor(R.color.cl_101010));
                                mateTv.setText(itemBean.name);
                                mateTv.setOnClickListener(view -> {
                                    openAttachment(itemBean, view);
                                });
                                ll_train.addView(mateTv);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    DebugUtil.toast(t.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                DebugUtil.toast("网络异常~");
            }
        });

        ArrayList<SubEnterpriseRecord.ObjectBean> companyList2 = LoginUtil.getEnterprises();
        if (companyList2 != null && companyList2.size() > 0) {
            // Enterprises cached at login are used as they are; the request below runs only when
            // that cache is null or empty.
            companyList = companyList2;
        } else {
            // 权限数据为空，加载子集企业
            if (!JudgeNetUtil.hasNetWithWiFiOr4G(this)) {
                return;
            }

            HttpUtil.getInstance().getSubEnterprisesAll(LoginUtil.getUserInfo().enterpriseId + "", "1")
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SubEnterpriseAllRecord>() {

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(SubEnterpriseAllRecord t) {
                    // Each sub-enterprise is copied into the record type the pickers expect,
                    // mapping id to subEnterId and name to subEnterName; an empty or failed
                    // response leaves companyList unchanged.
                    if (t != null && t.code == 1 && t.object != null && t.object.size() > 0) {
                        ArrayList<SubEnterpriseRecord.ObjectBean> list = new ArrayList<>();
                        for (SubEnterpriseAllRecord.ObjectBean all : t.object) {
                            SubEnterpriseRecord.ObjectBean ob = new SubEnterpriseRecord.ObjectBean();
                            ob.subEnterId = all.id;
                            ob.subEnterName = all.name;
                            list.add(ob);
                        }
                        companyList = list;
                    }
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        }
    }

    /**
     * Names ending exactly in ".MP4" or ".mp4" open in the media gallery; every other non-empty
     * name, including one ending ".Mp4", goes to the PDF viewer with type 3, and an empty name
     * does nothing.
     */
    private void openAttachment(TrainAppRecord.ObjectBean itemBean, View view) {
        if (!TextUtils.isEmpty(itemBean.attr)) {
            if (itemBean.attr.endsWith(".MP4") || itemBean.attr.endsWith(".mp4")) {
                GalleryUtil.toOnePic(this, itemBean.attr);
            } else {
                PdfDisplayActivity.start(this, new PdfDisplayBean(3, itemBean.attr));
            }
        }
    }

    /**
     * Callback from the image/video layout that opens the tapped URL in the gallery anchored on
     * that layout.
     */
    private void showPhoto(String url) {
        GalleryUtil.toGallery(this, url, img_video);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 covers both the company list and the organisation picker, and both are
        // expected to answer with result 101 and a "bean" extra.
        if (requestCode == 100 && resultCode == 101) {
            if (data != null) {
                SearchUserBarbarismRecord.ListBean selected = data.getParcelableExtra("bean");
                // set the text first: the text watcher clears userBean
                et5.setText(selected.userName);
                userBean = selected;
            }
        } else if (requestCode == 110 && resultCode == 101) {
            if (data != null) {
                // The answered questions from the exam screen replace the current list, and
                // showing the result label marks the quiz as done for the commit check.
                traiItemQuizList = data.getParcelableArrayListExtra("traiItemQuizList");
                tv4_result.setVisibility(View.VISIBLE);
                tv4_result.setText("已答题");
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_commit:
                try {
                    // The quiz check runs only when the item has questions; a quiz-free item needs
                    // just a signature.
                    if (CollectionUtil.notEmpty(bean.traiItemQuizList)) {
                        // An answered list alone is not enough; the result label must also be
                        // visible, which happens only after the exam screen returns.
                        if (CollectionUtil.isEmpty(traiItemQuizList) || tv4_result.getVisibility() == View.GONE) {
                            DebugUtil.toast("请答题后提交！");
                            return;
                        }
                    }
                    if (TextUtils.isEmpty(urlXj)) {
                        DebugUtil.toast("请签字！");
                        return;
                    }
                    int score = 0;
                    // A question scores only when myAnswer equals the standard answer with its
                    // commas removed, e.g. standard "A,C" becomes "AC", so myAnswer "AC" adds that
                    // question's score and "A" adds nothing.
                    if (traiItemQuizList != null && traiItemQuizList.size() > 0) {
                        for (int i = 0; i < traiItemQuizList.size(); i++) {
                            TraiQuizBean item = traiItemQuizList.get(i);
                            // The stripped answer is written back into the item, so the quizRecord
                            // JSON sent below carries comma-free standard answers.
                            item.standardAnswer = item.standardAnswer.replaceAll(",", "");
                            if (TextUtils.equals(item.myAnswer, item.standardAnswer)) {
                                score += item.score;
                            }
                        }
                    }
                    TrainBean temp = new TrainBean();
                    temp.traiId = bean.id;
                    temp.enterId = LoginUtil.getUserInfo().enterpriseId;
                    temp.score = score;
                    // Reaching passScore passes, e.g. passScore 60 with score 60 gives 1 and score
                    // 55 gives 0.
                    temp.isPass = score < bean.passScore ? 0 : 1;
                    if (userBean != null) {
                        temp.userId = userBean.id;
                    }
                    // Name and phone are taken from the fields even when userBean is null, so a
                    // record can carry a name without a userId.
                    temp.userName = et5.getText().toString();
                    temp.userPhone = et6.getText().toString();
                    temp.recordPhoto = urlXj;
                    // The whole answered list, including each myAnswer, is stored as JSON in the
                    // record.
                    temp.quizRecord = GsonUtil.getGson().toJson(traiItemQuizList);

                    loadingDialog.show();
                    HttpUtil.getInstance().insertTraiRecord(temp).compose(RxUtils::toSimpleSingle)
                        .subscribe(new SingleObserver<CommitsRecord>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onSuccess(CommitsRecord t) {
                                loadingDialog.dismiss();
                                if (t != null && t.code == 1) {
                                    // On success two bus events are posted for listeners elsewhere
                                    // to refresh, and result 101 tells the caller to reload.
                                    DebugUtil.toast("提交成功");
                                    EventBus.getDefault().post(new MyEvent("getRed"));
                                    EventBus.getDefault().post(new MainBus.RefreshEvent(TAG));
                                    setResult(101);
                                    finish();
                                } else {
                                    DebugUtil.toast(t.message);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                loadingDialog.dismiss();
                                DebugUtil.toast("网络异常~");
                            }
                        });
                } catch (Exception e) {
                    e.printStackTrace();
                    DebugUtil.toast("数据格式错误~");
                }
                break;
            case R.id.iv5:
                // Opens a person picker whose choice arrives in onActivityResult with request 100.
                getSubCompany();
                break;
            case R.id.iv_signature_xj:
                YsBottomDialog dialog =
                    new YsBottomDialog(SafeTrainDetailActivity.this, "确认签名", true,
                        new YsBottomDialog.SignOrRefuseListener() {
                            @Override
                            public void refue() {
                            }

                            @Override
                            public void signOk(File file) {
                                loadingDialog.show();
                                // The signature file is uploaded under the "hycg/" prefix; only a
                                // non-empty key with an OK response is accepted as the signature.
                                QiNiuUploadUtil.upLoadImg(file.getPath(), "hycg/", true,
                                    (key, info, response) -> {
                                        loadingDialog.dismiss();
                                        if (!TextUtils.isEmpty(key) && info != null && info.isOK()) {
                                            // The placeholder card is hidden and the signed image
                                            // shown in its place.
                                            card_signature_xj.setVisibility(View.GONE);
                                            iv_signature_xj.setVisibility(View.VISIBLE);
                                            // The new key is kept only in this field; it is not
                                            // written back to the "psd" preference here.
                                            urlXj = key;
                                            GlideUtil.loadPic(SafeTrainDetailActivity.this, key, -1,
                                                iv_signature_xj);
                                        } else {
                                            DebugUtil.toast("网络异常~");
                                        }
                                    }, null);
                            }
                        });
                dialog.show();
                break;
            case R.id.tv4:
                // The exam is opened only when there are questions, and the list is also stored as
                // JSON in preferences under "TraiItemQuizList" before launch.
                if (CollectionUtil.notEmpty(traiItemQuizList)) {
                    SPUtil.put("TraiItemQuizList", new Gson().toJson(traiItemQuizList));
                    Intent intent = new Intent();
                    intent.setClass(this, SafeExaminationActivity.class);
                    intent.putParcelableArrayListExtra("traiItemQuizList",
                        traiItemQuizList != null && traiItemQuizList.size() != 0 ?
                        traiItemQuizList : bean.traiItemQuizList);
                    // Answers come back through onActivityResult with request 110.
                    startActivityForResult(intent, 110);
                } else {
                    DebugUtil.toast("试卷题目为空！");
                }
                break;
        }
    }

    /**
     * Right-button callback; the index and view are ignored and deletion runs only after the user
     * confirms.
     */
    private void showDeleteConfirm(int index, View view) {
        CommonDialog dialog =
            new CommonDialog(this, "提示", "是否删除？", "确认", "取消", () -> {
                // 回调
                deleteTrainItem();
            });
        dialog.show();
    }

    /**
     * Deletion is a soft delete: the item id with isDeleted set to 1 is sent through
     * insertSchGrade.
     */
    private void deleteTrainItem() {
        try {
            TrainItemBean temp = new TrainItemBean();
            // A non-numeric id throws here and is caught below, so no request is made and no
            // message is shown.
            temp.id = Integer.parseInt(id);
            temp.isDeleted = 1;
            loadingDialog.show();
            HttpUtil.getInstance().insertSchGrade(temp).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommitsRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommitsRecord t) {
                        loadingDialog.dismiss();
                        if (t != null && t.code == 1) {
                            DebugUtil.toast("删除成功");
                            // Result 101 lets the caller refresh its list after the item is gone.
                            setResult(101);
                            finish();
                        } else {
                            DebugUtil.toast(t.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing happens when no enterprise list is available.
     */
    private void getSubCompany() {
        if (companyList != null && companyList.size() > 0) {
            // With exactly one enterprise the company list is skipped and its organisation picker
            // opens directly.
            if (companyList.size() == 1) {
                SubEnterpriseRecord.ObjectBean bean = companyList.get(0);
                toOrgList(bean);
            } else {
                Intent intent = new Intent(this, CompanyListUserActivity.class);
                intent.putParcelableArrayListExtra("companyList", companyList);
                startActivityForResult(intent, 100);
                IntentUtil.startAnim(this);
            }
        }
    }

    /**
     * Both pickers use request 100, so either one returns its selected person through the same
     * result branch.
     */
    private void toOrgList(SubEnterpriseRecord.ObjectBean bean) {
        Intent intent = new Intent(this, GetDynamicUpLoadUserActivity.class);
        intent.putExtra("enterpriseId", bean.subEnterId + "");
        intent.putExtra("enterpriseName", bean.subEnterName);
        startActivityForResult(intent, 100);
        IntentUtil.startAnim(this);
    }

    /**
     * Answered or unanswered quiz questions shared by the detail load, the exam launch, the exam
     * result and the commit scoring.
     */
    private ArrayList<TraiQuizBean> traiItemQuizList;

}
