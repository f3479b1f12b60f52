/*
 * Lets the user edit and sign one AqCsBean passed in by the caller, then hands the updated bean
 * back as the activity result. The bean's input flags choose how its content is shown: an HTML
 * page in a WebView, an editable field, or plain read-only text. A check result chosen from three
 * options, an author picked from company and user lists, and an uploaded signature URL are all
 * written straight into the bean as the user acts. On submit, the bean is checked for content and
 * a signature, and WebView content is first read back from the page through JavaScript.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AqCsBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.SingleObserver;

import java.util.ArrayList;

/**
 * The activity itself is the click listener, the text watcher for the editable field and the
 * listener for signature upload events.
 */
public class WorkTicketAqcsActivity extends BaseActivity implements View.OnClickListener, TextWatcher, CommonSignWidget.OnCommonSignWidgetListener {

    /**
     * Both the company chooser and the user list are started with this one code, so a single
     * branch in onActivityResult handles either path.
     */
    private static final int CODE_REQUEST_NAME_LIST = 2001;
    public static final String EXTRA_BEAN = "AqCsBean";

    /**
     * Stored check result values: 1 is satisfy, -1 is dissatisfy and 0 is not involved; they are
     * written into the bean as they are.
     */
    private static final int POSITION_SATISFY = 1;
    private static final int POSITION_DISSATISFY = -1;
    private static final int POSITION_NO_INVOLVED = 0;

    private WebView mWebView;
    private EditText mEditText;
    private TextView mTextView;
    private TextView mTvAuthor;
    private ImageView mIvSatisfy;
    private TextView mTvSatisfy;
    private ImageView mIvDissatisfy;
    private TextView mTvDissatisfy;
    private ImageView mIvNoInvolved;
    private TextView mTvNoInvolved;
    private ViewGroup mAuthorLayout;
    private CommonSignWidget mCommonSignWidget;

    private Context mContext;
    private LoginRecord.object mUserInfo;
    private LoadingDialog loadingDialog;

    /**
     * Mirrors the bean's check result so repeated taps on the option that is already selected can
     * be ignored.
     */
    private int mCurCheckResult;
    private AqCsBean mBean;
    private boolean mNeedInput;
    /**
     * Stays null until getSubEnterprisesAll gets a successful, non-empty reply; until then,
     * tapping the author does nothing.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;

    /**
     * The context is cast to Activity, so it must be one; the result comes back in the caller's
     * onActivityResult under requestCode.
     */
    public static void startActivityResult(Context context, AqCsBean bean, int requestCode) {
        Intent intent = new Intent(context, WorkTicketAqcsActivity.class);
        intent.putExtra(EXTRA_BEAN, bean);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_work_ticket_aqcs;
    }

    @Override
    public void init() {
        mContext = this;
        Intent intent = getIntent();
        if (null != intent) {
            // The bean stays null if the extra is missing, and initView then binds no views.
            mBean = intent.getParcelableExtra(EXTRA_BEAN);
        }
    }

    @Override
    public void initView() {
        if (null == mBean) {
            return;
        }
        // An empty or null title falls back to the fixed "安全措施" heading.
        String title = mBean.getTitle();
        setTitleStr(TextUtils.isEmpty(title) ? "安全措施" : title);
        loadingDialog = new LoadingDialog(this, -1, null);
        mAuthorLayout = findViewById(R.id.aq_cs_author_layout);
        mEditText = findViewById(R.id.aq_cs_edit_text);
        mWebView = findViewById(R.id.aq_cs_web_view);
        mTvAuthor = findViewById(R.id.aq_cs_author);
        mIvSatisfy = findViewById(R.id.aq_cs_satisfy_img);
        mTvSatisfy = findViewById(R.id.aq_cs_satisfy_text);
        findViewById(R.id.aq_cs_satisfy_layout).setOnClickListener(this);

        mIvDissatisfy = findViewById(R.id.aq_cs_dissatisfy_img);
        mTvDissatisfy = findViewById(R.id.aq_cs_dissatisfy_text);
        findViewById(R.id.aq_cs_dissatisfy_layout).setOnClickListener(this);

        mIvNoInvolved = findViewById(R.id.aq_cs_not_involved_img);
        mTvNoInvolved = findViewById(R.id.aq_cs_not_involved_text);
        findViewById(R.id.aq_cs_not_involved_layout).setOnClickListener(this);

        mTextView = findViewById(R.id.aq_cs_text_view);
        findViewById(R.id.aq_cs_author).setOnClickListener(this);
        findViewById(R.id.aq_cs_submit).setOnClickListener(this);

        mCommonSignWidget = findViewById(R.id.aq_cs_common_sign_widget);
        mCommonSignWidget.setOnCommonSignWidgetListener(this);

        mUserInfo = LoginUtil.getUserInfo();
    }

    /**
     * Relies on the views bound in initView and on a non-null bean.
     */
    @Override
    public void initData() {
        // Only a value of exactly 1 selects the WebView mode; any other value uses one of the text
        // views.
        mNeedInput = mBean.getNeedInput() == 1;
        boolean isCustom = mBean.isCustom();
        String content = mBean.getOrginalContent();
        //需要输入
        if (mNeedInput) {
            loadWebView();
        }
        //不需要输入
        else {
            if (isCustom) {
                mWebView.setVisibility(View.GONE);
                mTextView.setVisibility(View.GONE);
                mEditText.setVisibility(View.VISIBLE);
                // The text is set before the watcher is added, so filling in the starting content
                // does not fire afterTextChanged.
                mEditText.setText(content);
                mEditText.addTextChangedListener(this);
            } else {
                mWebView.setVisibility(View.GONE);
                mTextView.setVisibility(View.VISIBLE);
                mEditText.setVisibility(View.GONE);
                mTextView.setText(content);
            }
        }

        // Only custom beans show an author row and need the company list that the author picker
        // uses.
        if (mBean.isCustom()) {
            getSubEnterprisesAll();
            mAuthorLayout.setVisibility(View.VISIBLE);
            String author = mBean.getAuthor();
            // With no author on the bean, the logged-in user's name is used and saved to the bean;
            // if there is no user info either, the author stays empty.
            if (TextUtils.isEmpty(author)) {
                if (null != mUserInfo) {
                    author = mUserInfo.userName;
                    mTvAuthor.setText(author);
                    mBean.setAuthor(author);
                }
            } else {
                mTvAuthor.setText(author);
            }
        } else {
            mAuthorLayout.setVisibility(View.GONE);
        }

        // A value outside 1, 0 and -1 matches no case in changeCheckResultUi, so every option
        // keeps its layout styling.
        mCurCheckResult = mBean.getCheckResult();
        changeCheckResultUi(mCurCheckResult);

        // A bean with no signature falls back to the path saved under "psd", and that path is
        // copied into the bean only when it is non-empty, so submit can still ask for a signature.
        String path = mBean.getSignUrl();
        if (TextUtils.isEmpty(path)) {
            path = SPUtil.getString("psd");
            if (!TextUtils.isEmpty(path)) {
                mBean.setSignUrl(path);
            }
        }
        CommonSignWidget.WidgetConfig config = new CommonSignWidget.WidgetConfig(false, "签字", path);
        mCommonSignWidget.setWidgetConfig(config);
    }

    /**
     * The page comes from the bean's HTML string with a null base URL.
     */
    private void loadWebView() {
        mWebView.setVisibility(View.VISIBLE);
        mEditText.setVisibility(View.GONE);
        mTextView.setVisibility(View.GONE);
        WebSettings webSetting = mWebView.getSettings();
        // js 需要打开 交互功能
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.loadDataWithBaseURL(null, mBean.getHtmlStr(), "text/html", "utf-8", null);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.aq_cs_satisfy_layout:
                if (POSITION_SATISFY != mCurCheckResult) {
                    mCurCheckResult = POSITION_SATISFY;
                    changeCheckResultUi(mCurCheckResult);
                    // Each option click changes the field, the styling and the bean together, so
                    // the returned bean always matches what is shown.
                    mBean.setCheckResult(mCurCheckResult);
                }
                break;
            case R.id.aq_cs_dissatisfy_layout:
                if (POSITION_DISSATISFY != mCurCheckResult) {
                    mCurCheckResult = POSITION_DISSATISFY;
                    changeCheckResultUi(mCurCheckResult);
                    mBean.setCheckResult(mCurCheckResult);
                }
                break;
            case R.id.aq_cs_not_involved_layout:
                if (POSITION_NO_INVOLVED != mCurCheckResult) {
                    mCurCheckResult = POSITION_NO_INVOLVED;
                    changeCheckResultUi(mCurCheckResult);
                    mBean.setCheckResult(mCurCheckResult);
                }
                break;
            case R.id.aq_cs_author:
                getSubCompany();//要选签字人 再去取
                break;
            case R.id.aq_cs_submit:
                toDoSubmit();
                break;
        }
    }

    /**
     * Exactly one option gets the selected color and background, and the other two are reset, so
     * moving from one choice to another needs no record of the old one.
     */
    private void changeCheckResultUi(int current) {
        switch (current) {
            case POSITION_NO_INVOLVED:
                mTvSatisfy.setTextColor(ContextCompat.getColor(mContext, R.color.cl_101010));
                mTvDissatisfy.setTextColor(ContextCompat.getColor(mContext, R.color.cl_101010));
                mTvNoInvolved.setTextColor(ContextCompat.getColor(mContext, R.color.cl_02A2FD));
                BackgroundUtil.setViewBackground(mIvSatisfy, R.drawable.bg_single_unselect_blue);
                BackgroundUtil.setViewBackground(mIvDissatisfy, R.drawable.bg_single_unselect_blue);
                BackgroundUtil.setViewBackground(mIvNoInvolved, R.drawable.bg_single_selected_blue);
                break;
            case POSITION_DISSATISFY:
                mTvSatisfy.setTextColor(ContextCompat.getColor(mContext, R.color.cl_101010));
                mTvDissatisfy.setTextColor(ContextCompat.getColor(mContext, R.color.cl_02A2FD));
                mTvNoInvolved.setTextColor(ContextCompat.getColor(mContext, R.color.cl_101010));
                BackgroundUtil.setViewBackground(mIvSatisfy, R.drawable.bg_single_unselect_blue);
                BackgroundUtil.setViewBackground(mIvDissatisfy, R.drawable.bg_single_selected_blue);
                BackgroundUtil.setViewBackground(mIvNoInvolved, R.drawable.bg_single_unselect_blue);
                break;
            case POSITION_SATISFY:
                mTvSatisfy.setTextColor(ContextCompat.getColor(mContext, R.color.cl_02A2FD));
                mTvDissatisfy.setTextColor(ContextCompat.getColor(mContext, R.color.cl_101010));
                mTvNoInvolved.setTextColor(ContextCompat.getColor(mContext, R.color.cl_101010));
                BackgroundUtil.setViewBackground(mIvSatisfy, R.drawable.bg_single_selected_blue);
                BackgroundUtil.setViewBackground(mIvDissatisfy, R.drawable.bg_single_unselect_blue);
                BackgroundUtil.setViewBackground(mIvNoInvolved, R.drawable.bg_single_unselect_blue);
                break;
        }
    }

    /**
     * The content check reads the bean, not the page: in WebView mode, the bean's starting content
     * must already be non-empty before the page text is read.
     */
    private void toDoSubmit() {
        if (TextUtils.isEmpty(mBean.getOrginalContent())) {
            DebugUtil.toast("请输入安全措施！");
            return;
        }
        if (TextUtils.isEmpty(mBean.getSignUrl())) {
            DebugUtil.toast("请添加申请人签名！");
            return;
        }
        // evaluateJavascript is asynchronous, so this method returns at once and the callback
        // finishes the activity; if the call throws, the stack trace is printed and the activity
        // stays open.
        if(mNeedInput){
            try {
                mWebView.evaluateJavascript("javascript:getSTR()", content -> finishWithTrimmedContent(content));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // In the two text modes the bean is already current, since afterTextChanged and the click
        // handlers keep it updated.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_BEAN, mBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The raw value from getSTR() is passed through WorkUtil.decodeScriptValue and replaces the
     * bean's content before the bean is returned.
     */
    private void finishWithTrimmedContent(String content) {
        String rst = WorkUtil.decodeScriptValue(content);
        mBean.setOrginalContent(rst);
        Intent intent = new Intent();
        intent.putExtra(EXTRA_BEAN, mBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onOriginalSignFile(String imgPath) {
        // The dialog stays up until onUploadSignReturn reports the upload result.
        loadingDialog.show();
    }

    @Override
    public void onUploadSignReturn(boolean isSuccess, String imgUrl) {
        // On a failed upload the bean keeps its previous signature URL, which may be the saved
        // fallback, and the dialog is closed either way.
        if (isSuccess) {
            mBean.setSignUrl(imgUrl);
        }
        loadingDialog.dismiss();
    }

    private void getSubCompany() {
        // A null or empty list returns quietly; this covers a request that has not finished or has
        // failed.
        if (!CollectionUtil.notEmpty(mCompanyList)) {
            return;
        }
        // With one company the chooser is skipped and its user list opens straight away, for
        // example a list holding only company 42 goes straight to the users of 42.
        if (mCompanyList.size() == 1) {
            SubEnterpriseRecord.ObjectBean bean = mCompanyList.get(0);
            toOrgList(CODE_REQUEST_NAME_LIST, bean);
        } else {
            Intent intent = new Intent(this, CompanyListUserActivity.class);
            intent.putParcelableArrayListExtra("companyList", mCompanyList);
            startActivityForResult(intent, CODE_REQUEST_NAME_LIST);
            IntentUtil.startAnim(this);
        }
    }

    private void toOrgList(int requestCode, SubEnterpriseRecord.ObjectBean bean) {
        Intent intent = new Intent(this, GetDynamicUpLoadUserActivity.class);
        // The id is turned into a string by concatenation, so 42 is sent as "42".
        intent.putExtra("enterpriseId", "" + bean.subEnterId);
        intent.putExtra("enterpriseName", bean.subEnterName);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    /**
     * Reads enterpriseId from mUserInfo, so a logged-in user must be present.
     */
    private void getSubEnterprisesAll() {
        String enterpriseId = "" + mUserInfo.enterpriseId;
        HttpUtil.getInstance().getSubEnterprisesAll(enterpriseId, "1").compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onSuccess(SubEnterpriseAllRecord baseResponse) {
                        // The list is replaced only when the reply code is 1 and there is at least
                        // one entry; other replies and errors leave the earlier list as it was.
                        if (baseResponse != null && baseResponse.code == 1) {
                            if (baseResponse.object != null && baseResponse.object.size() > 0) {
                                ArrayList<SubEnterpriseRecord.ObjectBean> companyList = new ArrayList<>();
                                for (SubEnterpriseAllRecord.ObjectBean objectBean : baseResponse.object) {
                                    // Each entry's id and name are copied into the record type
                                    // that the chooser screens take.
                                    SubEnterpriseRecord.ObjectBean o = new SubEnterpriseRecord.ObjectBean();
                                    o.subEnterId = objectBean.id;
                                    o.subEnterName = objectBean.name;
                                    companyList.add(o);
                                }
                                mCompanyList = companyList;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Each edit is written into the bean, so clearing the field leaves "" and submit then asks for
     * content.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        String content = editable.toString();
        mBean.setOrginalContent(content);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any result with data, even a cancel that carries data, is
        // read for a "bean" extra.
        if (requestCode == CODE_REQUEST_NAME_LIST && null != data) {
            try {
                SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
                // Only a returned user changes the author, on both the bean and the label; a
                // missing extra leaves both as they were.
                if (null != listBean) {
                    String userName = listBean.userName;
                    mBean.setAuthor(userName);
                    mTvAuthor.setText(userName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
