/*
 * Shows one safety-measure item of a job ticket and lets the user record a check on it: a result
 * of conform, nonconform or not involved, a description, a preparer, free text or filled-in HTML
 * content, and up to three signatures. The item arrives as a parcelable AqCsItemBean in the
 * launching intent. init reads the extras, initView binds the views and the acting user, and
 * initData fills the screen from the bean. The user's own signature is held in userSign through
 * CommonSignWidget, while extra signatures are uploaded to Qiniu and kept as keys in list_sign.
 * Submitting checks the input, writes everything back into the bean, sends it through
 * JobTicketUpdateAqcsPresenter and, on success, returns the updated bean to the caller with
 * RESULT_OK.
 */
package com.brarevex.ee.ui.activity.ticket.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IJobTicketUpdateAqCsView;
import com.brarevex.ee.modle.bean.AqCsItemBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.response.AqCsSubmitResponse;
import com.brarevex.ee.presenter.JobTicketUpdateAqcsPresenter;
import com.brarevex.ee.ui.activity.GetDynamicUpLoadUserActivity;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.BottomSignDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LengthFilter;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.qiniu.android.http.ResponseInfo;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

/**
 * 安全措施
 */
public class JobTicketAqCsActivity
        extends BaseActivity
        implements View.OnClickListener, CommonSignWidget.OnCommonSignWidgetListener, IJobTicketUpdateAqCsView {

    /**
     * Request code for the preparer picker started in getSubCompany; onActivityResult matches on
     * it to read the chosen person.
     */
    private static final int CODE_REQUEST_NAME_LIST = 2001;

    private ViewGroup mAuthorLayout;

    private EditText mEditText;

    private EditText mEtDetail;

    private TextView tvNum;

    private TextView mTvNumDetail;

    private WebView mWebView;

    private TextView mTvAuthor;

    private ImageView mIvSatisfy;

    private TextView mTvSatisfy;

    private ImageView mIvDissatisfy;

    private TextView mTvDissatisfy;

    private ImageView mIvNoInvolved;

    private TextView mTvNoInvolved;

    private TextView mTextView;

    // 当前记录
    private AqCsItemBean mBean;

    /**
     * Sub-enterprises of the current user's enterprise, filled by getSubEnterprisesAll after
     * converting each record into the SubEnterpriseRecord shape; stays null until a successful,
     * non-empty response arrives.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;

    // 当前审核结果
    private int mCurCheckResult;

    // 需要输入内容（填空项）
    private boolean mNeedInput;

    // 是否非标
    private boolean mIsAdd;

    /**
     * Copied from the bean in initView. When false the screen is read-only: the submit and
     * add-signature controls are hidden, the description box and the sign widget are disabled, and
     * onClick ignores every click.
     */
    private boolean mCanSubmit;
    private String userSign;

    private Context mContext;

    private LoadingDialog loadingDialog;

    private CommonSignWidget mCommonSignWidget;

    private JobTicketUpdateAqcsPresenter mJobTicketUpdateAqcsPresenter;
    @ViewInject(id = R.id.ll_user_sign)
    LinearLayout ll_user_sign;
    private LoginRecord.object mUserInfo;

    @ViewInject(id = R.id.add_sign_rl)
    RelativeLayout add_sign_rl;
    @ViewInject(id = R.id.add_sign_tv, needClick = true)
    TextView add_sign_tv;
    /**
     * Extra signature keys. onClick allows adding only while fewer than two are held, so the own
     * signature plus the extras give at most three.
     */
    private List<String> list_sign = new ArrayList<>();
    /**
     * Identity used as the default preparer and as the check user. It is set from the logged-in
     * user in initView, or from the launching intent's userId and userName when isMe is 1.
     */
    private int userId;
    private String userName;
    @ViewInject(id = R.id.scrollView)
    NestedScrollView scrollView;
    //我的安全措施 0 否  1 是
    private int isMe;
    /**
     * Identity passed in by the caller, used in place of the logged-in user only when isMe is 1.
     */
    private String approvalUserName;
    private int approvalUserId;
    @ViewInject(id = R.id.tv_hint)
    TextView tv_hint;
    private int isTwoSign;

    /**
     * Relies on init and initView having run first, since it reads mBean, mCanSubmit, userName and
     * the bound views.
     */
    @Override
    public void initData() {
        mNeedInput = (mBean.getNeedInput() == 1);
        mIsAdd = (mBean.getIsAdd() == 1);
        String orginContent = mBean.getOrginContent();
        // Picks one of three displays for the content. Editable items with blanks to fill get the
        // HTML form in the WebView, and non-standard items get the editable text box. Everything
        // else shows the original content as plain text, including fillable items that cannot be
        // submitted.
        if (mNeedInput) {
            if (mCanSubmit) {
                loadWebView();
            } else {
                mWebView.setVisibility(View.GONE);
                mTextView.setVisibility(View.VISIBLE);
                mEditText.setVisibility(View.GONE);
                mTextView.setText(orginContent);
            }
        } else {
            if (mIsAdd) {
                mWebView.setVisibility(View.GONE);
                mTextView.setVisibility(View.GONE);
                mEditText.setVisibility(View.VISIBLE);
            } else {
                mWebView.setVisibility(View.GONE);
                mTextView.setVisibility(View.VISIBLE);
                mEditText.setVisibility(View.GONE);
                mTextView.setText(orginContent);
            }
        }
        mEtDetail.setEnabled(mCanSubmit);
        String checkDesc = mBean.getCheckDesc();
        if (!TextUtils.isEmpty(checkDesc)) {
            mEtDetail.setText(checkDesc);
        }
        String preparePerson = mBean.getPreparePerson();
        // The preparer row appears for non-standard items or when a preparer is already stored. An
        // empty preparer defaults to userName and is written straight into the bean, so it is
        // submitted even if the user never opens the picker.
        if (mIsAdd || !TextUtils.isEmpty(preparePerson)) {
            getSubEnterprisesAll();
            mAuthorLayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(preparePerson)) {
                if (mUserInfo != null) {
                    mTvAuthor.setText(userName);
                    mBean.setPreparePerson(userName);
                }
            } else {
                mTvAuthor.setText(preparePerson);
            }
        } else {
            mAuthorLayout.setVisibility(View.GONE);
        }
        // Restores the stored result, such as 1 for conform, so the matching option is highlighted
        // before any click.
        mCurCheckResult = mBean.getIsConform();
        changeCheckResultUi(mCurCheckResult);
        // The stored sign value is parsed into a list whose first entry is the own signature and
        // whose remaining entries are extras; a stored list of a, b, c gives userSign a and
        // list_sign b, c.
        List<String> signToList = WorkUtil.getSignToList(mBean.getSign());
        if (CollectionUtil.isEmpty(signToList)) {
            // With nothing stored, the own signature is prefilled from the saved preference only
            // when not acting for another user, that is when isMe is 0.
            if (isMe == 0 ){
                userSign = SPUtil.getString("psd");
            }
        } else {
            userSign = signToList.get(0);
            for (int i = 1; i < signToList.size(); i++) {
                list_sign.add(signToList.get(i));
            }
            addSignView(1);
        }
        // Passes the resolved own signature, which may still be null, into the sign widget's
        // configuration.
        mCommonSignWidget.setWidgetConfig(new CommonSignWidget.WidgetConfig(false, "签字", userSign));
    }

    /**
     * Rebuilds every extra-signature row from list_sign, inflating one row per key and loading its
     * image with Glide. type 1 is the initial fill. type 2, used after a new upload, also scrolls
     * to the bottom after 100 ms so the new row is reached once it has been laid out.
     */
    private void addSignView(int type){
        ll_user_sign.removeAllViews();
        for (int index = 0; index < list_sign.size(); index++) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.aqcs_sign_layout, null);
            CustomShapeImageView iv_signature_edu = (CustomShapeImageView) inflate.findViewById(R.id.iv_signature_edu );
            ImageView iv_delete = (ImageView) inflate.findViewById(R.id.iv_delete);
            // Delete buttons are shown only when the item is editable.
            iv_delete.setVisibility(mCanSubmit ? View.VISIBLE : View.GONE);
            GlideUtil.loadPic(this,  list_sign.get(index), R.drawable.ic_default_image, iv_signature_edu);
            // Each row captures its own index for the delete click; this holds only while the rows
            // match list_sign, which is why removeSignAt rebuilds all rows afterwards.
            int finalIndex = index;
            iv_delete.setOnClickListener(v -> removeSignAt(finalIndex,type,v) );
            ll_user_sign.addView(inflate);
        }
        if (type == 2) {
            scrollView.postDelayed(this::scrollToBottom, 100);
        }
    }

    /**
     * Removes one extra signature by position and then redraws the list, because later rows would
     * otherwise keep stale indices. For example, after index 0 of two rows is deleted, the old
     * second row would still point at index 1, which no longer exists.
     */
    private void removeSignAt(int index, int sign, View view) {
        list_sign.remove(index);
        ll_user_sign.removeViewAt(index);
        addSignView(sign);
    }


    /**
     * Highlights exactly one of three options, with -1 for nonconform, 0 for not involved and 1
     * for conform. The chosen label gets the accent colour and its icon the selected background.
     * Any other value leaves the current styling untouched.
     */
    private void changeCheckResultUi(int result) {
        switch (result) {
            // 不符合
            case -1:
                // 符合
                mTvSatisfy.setTextColor(ContextCompat.getColor(mContext, R.color.cl_101010));
                // 不符合
                mTvDissatisfy.setTextColor(ContextCompat.getColor(mContext, R.color.cl_02A2FD));
                // 不涉及
                mTvNoInvolved.setTextColor(ContextCompat.getColor(mContext, R.color.cl_101010));

                BackgroundUtil.setViewBackground(mIvSatisfy, R.drawable.bg_single_unselect_blue);
                BackgroundUtil.setViewBackground(mIvDissatisfy, R.drawable.bg_single_selected_blue);
                BackgroundUtil.setViewBackground(mIvNoInvolved, R.drawable.bg_single_unselect_blue);
                break;
            case 0:
                // 符合
                mTvSatisfy.setTextColor(ContextCompat.getColor(mContext, R.color.cl_101010));
                // 不符合
                mTvDissatisfy.setTextColor(ContextCompat.getColor(mContext, R.color.cl_101010));
                // 不涉及
                mTvNoInvolved.setTextColor(ContextCompat.getColor(mContext, R.color.cl_02A2FD));

                BackgroundUtil.setViewBackground(mIvSatisfy, R.drawable.bg_single_unselect_blue);
                BackgroundUtil.setViewBackground(mIvDissatisfy, R.drawable.bg_single_unselect_blue);
                BackgroundUtil.setViewBackground(mIvNoInvolved, R.drawable.bg_single_selected_blue);
                break;
            case 1:
                // 符合
                mTvSatisfy.setTextColor(ContextCompat.getColor(mContext, R.color.cl_02A2FD));
                // 不符合
                mTvDissatisfy.setTextColor(ContextCompat.getColor(mContext, R.color.cl_101010));
                // 不涉及
                mTvNoInvolved.setTextColor(ContextCompat.getColor(mContext, R.color.cl_101010));

                BackgroundUtil.setViewBackground(mIvSatisfy, R.drawable.bg_single_selected_blue);
                BackgroundUtil.setViewBackground(mIvDissatisfy, R.drawable.bg_single_unselect_blue);
                BackgroundUtil.setViewBackground(mIvNoInvolved, R.drawable.bg_single_unselect_blue);
                break;
        }
    }

    /**
     * Opens the single-person picker in mode 2 to choose the preparer; the result comes back
     * through onActivityResult under CODE_REQUEST_NAME_LIST.
     */
    private void getSubCompany() {
        Intent intent = new Intent(mContext, PeopleChoseSingleActivity.class);
        intent.putExtra("type",2);
        startActivityForResult(intent,CODE_REQUEST_NAME_LIST);
        IntentUtil.startAnim(this);
    }

    /**
     * Loads all sub-enterprises of the current user's enterprise. It only updates mCompanyList and
     * shows nothing, and failures, non-success codes and empty replies all keep the previous list.
     */
    private void getSubEnterprisesAll() {
        HttpUtil.getInstance().getSubEnterprisesAll(mUserInfo.enterpriseId + "", "1")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(SubEnterpriseAllRecord value) {
                        // Only code 1 counts as success; any other code is ignored.
                        if (value != null && value.code == 1) {
                            ArrayList<SubEnterpriseAllRecord.ObjectBean> object = value.object;
                            if (object != null && object.size() > 0) {
                                ArrayList<SubEnterpriseRecord.ObjectBean> arr = new ArrayList<>();
                                for (SubEnterpriseAllRecord.ObjectBean bean : value.object) {
                                    SubEnterpriseRecord.ObjectBean objectBean = new SubEnterpriseRecord.ObjectBean();
                                    objectBean.subEnterId = bean.id;
                                    objectBean.subEnterName = bean.name;
                                    arr.add(objectBean);
                                }
                                mCompanyList = arr;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    private void scrollToBottom() {
        scrollView.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Shows the loading dialog before the asynchronous upload; onSignUploaded dismisses it on both
     * success and failure.
     */
    private void uploadSignFile(File file) {
        loadingDialog.show();
        upLoadImg(file.getPath());
    }

    private void loadWebView() {
        mWebView.setVisibility(View.VISIBLE);
        mEditText.setVisibility(View.GONE);
        mTextView.setVisibility(View.GONE);
        WebSettings webSettings = mWebView.getSettings();
        // 开启JavaScript(默认关闭)
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.loadDataWithBaseURL(null, mBean.getHtmlContent(), "text/html", "utf-8", null);
    }

    /**
     * Receives the page's answer to getSTR and decodes it with WorkUtil.decodeScriptValue. Only
     * then is it stored as the content and submitted. A blank result or the literal text null
     * aborts with a toast, and nothing is sent.
     */
    private void applyWebContent(String value) {
        DebugUtil.log("value: " + value);
        String myValue = WorkUtil.decodeScriptValue(value);
        DebugUtil.log("myValue: " + myValue);
        if (TextUtils.isEmpty(StringUtil.empty(myValue)) || myValue.equals("null")) {
            DebugUtil.toast("获取安全措施内容异常,请返回重试！");
            return;
        }

        mBean.setContent(myValue);
        submitData();
    }

    /**
     * Upload callback for an extra signature. On success the returned storage key, not the local
     * path, is appended to list_sign, and the list is redrawn with scrolling. On failure, the
     * error text from the response info is appended to the toast when info exists.
     */
    private void onSignUploaded(String key, ResponseInfo info, JSONObject response) {
        loadingDialog.dismiss();
        if (!TextUtils.isEmpty(key) && null != info && info.isOK()) {
            list_sign.add(key);
            addSignView(2);
        } else {
            DebugUtil.toast("网络异常~" + (null == info ? "" : info.error));
        }
    }

    /**
     * Caps the content box at 200 and the description box at 255 characters and keeps each counter
     * in step. A counter shows the raw length, so typing abc shows 3, while whitespace-only text
     * counts as blank and shows 0.
     */
    private void setInputFilter() {
        mEditText.setFilters(new InputFilter[]{new LengthFilter(200, () -> DebugUtil.toast("限制200个字~"))});
        mEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // empty
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // empty
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isNoneBlank(s)) {
                    String string = s.toString();
                    tvNum.setText(string.length() + "");
                    if (string.length() >= 200) {
                        DebugUtil.toast("输入长度超过限制200字内");
                    }
                } else {
                    tvNum.setText("0");
                }
            }
        });

        mEtDetail.setFilters(new InputFilter[]{new LengthFilter(255, () -> DebugUtil.toast("限制255个字~"))});
        mEtDetail.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // empty
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // empty
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isNoneBlank(s)) {
                    String string = s.toString();
                    mTvNumDetail.setText(string.length() + "");
                    if (string.length() >= 255) {
                        DebugUtil.toast("输入长度超过限制255字内");
                    }
                } else {
                    mTvNumDetail.setText("0");
                }
            }
        });
    }

    /**
     * Launch helper. ctx must be an Activity because it is cast in order to start for a result,
     * and the extra keys here must match the ones init reads.
     */
    public static void startActivityResult(Context ctx, AqCsItemBean bean,int isMe,String userName,int userId,int isTwoSign, int requestCode) {
        Intent intent = new Intent(ctx, JobTicketAqCsActivity.class);
        intent.putExtra("entryBean",bean);
        intent.putExtra("isMe",isMe);
        intent.putExtra("userName",userName);
        intent.putExtra("userId",userId);
        intent.putExtra("isTwoSign",isTwoSign);
        ((Activity) ctx).startActivityForResult(intent, requestCode);
    }


    /**
     * 提交作业安全措施
     */
    private void submitData() {
        // Logs the full bean as JSON, shows the loading dialog and hands the bean to the
        // presenter; the dialog is dismissed in jobTicketUpdateAqCsOk or jobTicketUpdateAqCsError.
        Gson gson = new Gson();
        DebugUtil.log("data:" + gson.toJson(mBean));
        loadingDialog.show();
        mJobTicketUpdateAqcsPresenter.updateWorkAnalysis(mBean);
    }

    /**
     * Checks in a fixed order: content for non-standard items, then the own signature, then the
     * second signer when required, and each failure toasts and returns without submitting. After
     * that it writes the signatures, description, check user and status, then submits either
     * directly or after reading the HTML form.
     */
    private void toDoSubmit() {
        String content = mEditText.getText().toString();
        if (mIsAdd) {
            if (TextUtils.isEmpty(content)) {
                DebugUtil.toast("请输入安全措施！");
                return;
            }
            mBean.setContent(content);
        }


        if (TextUtils.isEmpty(userSign)) {
            DebugUtil.toast("请添加签名！");
            return;
        }
        // With isTwoSign 1, userSign alone is not enough; for example, userSign set with an empty
        // list_sign is rejected.
        if (isTwoSign == 1 && CollectionUtil.isEmpty(list_sign)) {
            DebugUtil.toast("安全措施至少两人签字");
            return;
        }
        // 提交用的签名列表，自己的签名在首位；不改动界面上的列表，以便重复提交
        List<String> signs = new ArrayList<>(list_sign);
        // With userSign a and list_sign holding b, the bean's sign becomes the JSON array of a
        // then b, the same layout initData splits again.
        signs.add(0,userSign);
        mBean.setSign(new Gson().toJson(signs));

        String desc = mEtDetail.getText().toString();
        // An empty description is submitted as the default text 一切正常.
        mBean.setCheckDesc(TextUtils.isEmpty(desc) ? "一切正常" : desc);
        // The check user is filled only once; an item that already names a checker keeps it on
        // resubmission.
        if (TextUtils.isEmpty(mBean.getCheckUserName())) {
            mBean.setCheckUserName(userName);
            mBean.setCheckUserId(userId);
        }
        // Status 1 is set on every submit attempt, before the server answers.
        mBean.setStatus(1);
        // Fillable items take their content from the web page asynchronously, so for them
        // submitData runs from the evaluateJavascript callback rather than here.
        if (mNeedInput) {
            try {
                mWebView.evaluateJavascript("javascript:getSTR()", value -> applyWebContent(value));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            submitData();
        }
    }

    /**
     * Opens the upload-user list for one sub-enterprise, passing its id as text along with its
     * name; the caller-supplied code identifies the result.
     */
    private void toOrgList(int code, SubEnterpriseRecord.ObjectBean enterpriseListRecord) {
        Intent intent = new Intent(this, GetDynamicUpLoadUserActivity.class);
        intent.putExtra("enterpriseId", "" + enterpriseListRecord.subEnterId);
        intent.putExtra("enterpriseName", enterpriseListRecord.subEnterName);
        startActivityForResult(intent, code);
        IntentUtil.startAnim(this);
    }

    @Override
    protected void bindMvp() {
        mJobTicketUpdateAqcsPresenter = new JobTicketUpdateAqcsPresenter(this);
    }

    @Override
    public void init() {
        mContext = this;
        Intent intent = getIntent();
        if (intent !=null){
            mBean = intent.getParcelableExtra("entryBean");
            isMe = intent.getIntExtra("isMe",0);
            isTwoSign = intent.getIntExtra("isTwoSign",0);
            approvalUserId = intent.getIntExtra("userId",0);
            approvalUserName = intent.getStringExtra("userName");
        }
        if (isTwoSign == 1){
            tv_hint.setText("至少两人签字，最多有三个签名");
        }else {
            tv_hint.setText("请签字，最多有三个签名");
        }
    }

    /**
     * Stops early without a bean, leaving all view fields unbound. Otherwise it binds views and
     * click listeners, applies the editable state to the sign widget and buttons, resolves the
     * acting user and installs the input limits.
     */
    @Override
    public void initView() {
        if (mBean == null) {
            return;
        }
        mCanSubmit = mBean.isCanSubmit();
        setTitleStr("安全措施");

        loadingDialog = new LoadingDialog(this, -1, null);
		
        mAuthorLayout = (ViewGroup) findViewById(R.id.aq_cs_author_layout);
        mEditText = (EditText) findViewById(R.id.aq_cs_edit_text);
        mEtDetail = (EditText) findViewById(R.id.aq_cs_detail);
        tvNum = (TextView) findViewById(R.id.tv_content_num);
        mTvNumDetail = (TextView) findViewById(R.id.tv_content_num_detail);

        mWebView = (WebView) findViewById(R.id.aq_cs_web_view);
        mTvAuthor = (TextView) findViewById(R.id.aq_cs_author);
        mIvSatisfy = (ImageView) findViewById(R.id.aq_cs_satisfy_img);
        mTvSatisfy = (TextView) findViewById(R.id.aq_cs_satisfy_text);
        mIvDissatisfy = (ImageView) findViewById(R.id.aq_cs_dissatisfy_img);
        mTvDissatisfy = (TextView) findViewById(R.id.aq_cs_dissatisfy_text);
        mIvNoInvolved = (ImageView) findViewById(R.id.aq_cs_not_involved_img);
        mTvNoInvolved = (TextView) findViewById(R.id.aq_cs_not_involved_text);
        mTextView = (TextView) findViewById(R.id.aq_cs_text_view);
        TextView tvSubmit = (TextView) findViewById(R.id.aq_cs_submit);
        mCommonSignWidget = (CommonSignWidget) findViewById(R.id.aq_cs_common_sign_widget);

        findViewById(R.id.aq_cs_satisfy_layout).setOnClickListener(this);
        findViewById(R.id.aq_cs_dissatisfy_layout).setOnClickListener(this);
        findViewById(R.id.aq_cs_not_involved_layout).setOnClickListener(this);
        findViewById(R.id.aq_cs_author).setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        mCommonSignWidget.setCanSign(mCanSubmit);
        mCommonSignWidget.setOnCommonSignWidgetListener(this);

        // The logged-in user is the default identity. isMe 1 switches userId and userName to the
        // approver passed in, while mUserInfo itself stays the logged-in user and still drives the
        // sub-enterprise request.
        mUserInfo = LoginUtil.getUserInfo();
        userId = mUserInfo.id;
        userName = mUserInfo.userName;
        if (isMe == 1 ){
            userId = approvalUserId;
            userName = approvalUserName;
        }
        tvSubmit.setVisibility(mCanSubmit ? View.VISIBLE : View.GONE);
        add_sign_rl.setVisibility(mCanSubmit ?View.VISIBLE : View.GONE);
        setInputFilter();
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_job_ticket_aqcs;
    }


    /**
     * Dismisses the loading dialog and shows the presenter's message; the activity stays open so
     * the user can try again.
     */
    @Override
    public void jobTicketUpdateAqCsError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    /**
     * On success, the server's isClose flag is copied into the bean, and the bean goes back to the
     * caller under entryBean with RESULT_OK before the activity finishes. A missing response
     * object keeps the bean's previous flag.
     */
    @Override
    public void jobTicketUpdateAqCsOk(AqCsSubmitResponse response) {
        AqCsSubmitResponse.ObjectBean cbBean = response.object;
        if (cbBean != null) {
            // 0 不需要关闭 1 需要关闭
            mBean.setNeedFinishActivity(cbBean.getIsClose() == 1);
        }
        loadingDialog.dismiss();
        DebugUtil.toast(response.message);
        Intent intent = new Intent();
        intent.putExtra("entryBean", mBean);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CODE_REQUEST_NAME_LIST:
                if (data != null) {
                    try {
                        // The picker returns a parcelable record under bean. Only its userName is
                        // used, both shown and stored as the preparer, and exceptions while
                        // reading it are printed and ignored.
                        SearchUserBarbarismRecord.ListBean record = data.getParcelableExtra("bean");
                        if (record != null) {
                            String userName = record.userName;
                            mBean.setPreparePerson(userName);
                            mTvAuthor.setText(userName);
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * A result option changes state only when a different option is picked, and each change
     * updates both the highlight and the bean's isConform.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        if (!mCanSubmit) {
            return;
        }
        switch (v.getId()) {
            case R.id.aq_cs_satisfy_layout:
                if (1 != mCurCheckResult) {
                    mCurCheckResult = 1;
                    changeCheckResultUi(mCurCheckResult);
                    mBean.setIsConform(mCurCheckResult);
                }
                break;
            case R.id.aq_cs_dissatisfy_layout:
                if (-1 != mCurCheckResult) {
                    mCurCheckResult = -1;
                    changeCheckResultUi(mCurCheckResult);
                    mBean.setIsConform(mCurCheckResult);
                }
                break;
            case R.id.aq_cs_not_involved_layout:
                if (0 != mCurCheckResult) {
                    mCurCheckResult = 0;
                    changeCheckResultUi(mCurCheckResult);
                    mBean.setIsConform(mCurCheckResult);
                }
                break;
            case R.id.aq_cs_author:
                getSubCompany();
                break;
            case R.id.aq_cs_submit:
                toDoSubmit();
                break;
            case R.id.add_sign_tv:
                // An extra signature can be added only while fewer than two exist, so at two the
                // click does nothing. The dialog's file is uploaded, and onSignUploaded adds the
                // returned key.
                if (list_sign.size() < 2) {
                    BottomSignDialog mBottomSignDialog = new BottomSignDialog.Builder(mContext).setConfirmStr("确认签名").setOnDialogClickListener(file -> {
                        uploadSignFile(file);
                    }).build();
                    mBottomSignDialog.show();
                }
                break;
        }
    }

    /**
     * Sign widget callback for the own signature: the loading dialog opens when the widget
     * produces a file and closes in onUploadSignReturn.
     */
    @Override
    public void onOriginalSignFile(String path) {
        loadingDialog.show();
    }

    /**
     * A failed upload keeps the previous userSign.
     */
    @Override
    public void onUploadSignReturn(boolean success, String userSign) {
        if (success) {
            this.userSign = userSign;
        }
        loadingDialog.dismiss();
    }

    /**
     * Uploads the file to Qiniu under the hycg/ prefix and routes the completion to
     * onSignUploaded.
     */
    private void upLoadImg(String filePath) {
        QiNiuUploadUtil.upLoadImg(filePath, "hycg/",true,(key, rinfo, response) -> {
            JobTicketAqCsActivity.this.onSignUploaded(key, rinfo, response);
        },null);
    }
}
