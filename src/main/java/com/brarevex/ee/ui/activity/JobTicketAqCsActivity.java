package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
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
import com.brarevex.ee.iview.IJobTicketUpdateAqCsView;
import com.brarevex.ee.modle.bean.AqCsItemBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.response.AqCsSubmitResponse;
import com.brarevex.ee.presenter.JobTicketUpdateAqcsPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LengthFilter;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

/**
 * One onClick handles every tappable row. The sign widget reports signature uploads through its
 * listener methods, and the presenter reports the submit outcome through the
 * IJobTicketUpdateAqCsView callbacks.
 */
public class JobTicketAqCsActivity extends BaseActivity implements View.OnClickListener,
        CommonSignWidget.OnCommonSignWidgetListener, IJobTicketUpdateAqCsView {

    /**
     * Intent extra key for the item bean. startActivityResult writes it and init reads it back.
     */
    public static final String EXTRA_BEAN = "AqCsBean";

    private AqCsItemBean mBean;

    private ViewGroup mAuthorLayout;
    private TextView mTvAuthor;
    private EditText mEditText;
    private EditText mEtDetail;
    private WebView mWebView;
    private TextView mTextView;

    private ImageView mIvSatisfy;
    private TextView mTvSatisfy;
    private ImageView mIvDissatisfy;
    private TextView mTvDissatisfy;
    private ImageView mIvNoInvolved;
    private TextView mTvNoInvolved;
    private CommonSignWidget mCommonSignWidget;
    private TextView tvNum;
    private TextView mTvNumDetail;

    /**
     * Mirrors mBean's isConform. 1 selects the satisfy option, -1 the dissatisfy option and 0 the
     * not-involved option.
     */
    private int mCurCheckResult;

    private Context mContext;
    // 当前登录人员信息
    private LoginRecord.object mUserInfo;
    private LoadingDialog loadingDialog;
    /**
     * Copied from the bean in initView. It gates the description box, signing, the submit button's
     * visibility and every click in onClick.
     */
    private boolean mCanSubmit;
    /**
     * True when needInput is 1; the content to submit is then read from the loaded HTML page
     * through its getSTR script function.
     */
    private boolean mNeedInput;
    /**
     * True when isAdd is 1; the user then types the content and the preparer row is shown.
     */
    private boolean mIsAdd;
    /**
     * Stays null until getSubEnterprisesAll succeeds with a non-empty list; onClick checks it
     * before opening any picker.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;
    private JobTicketUpdateAqcsPresenter mJobTicketUpdateAqcsPresenter;
    /**
     * One request code is shared by both preparer-picker routes, so onActivityResult handles them
     * the same way.
     */
    private static final int CODE_REQUEST_NAME_LIST = 2001;

    @Override
    public void setThemeAndLayoutId() {
        this.activity_theme = APP_THEME.WHITE_THEME;
        this.activity_layoutId = R.layout.activity_job_ticket_aqcs;
    }

    @Override
    protected void bindMvp() {
        mJobTicketUpdateAqcsPresenter = new JobTicketUpdateAqcsPresenter(this);
    }

    @Override
    public void init() {
        mContext = this;

        Intent intent = getIntent();
        if (intent != null) {
            // mBean stays null when there is no intent or no extra under EXTRA_BEAN.
            mBean = intent.getParcelableExtra(EXTRA_BEAN);
        }
    }

    @Override
    public void initData() {
        // initData reads mCanSubmit, mUserInfo and the views, which only initView sets, so it must
        // run after initView.
        mNeedInput = mBean.getNeedInput() == 1;
        mIsAdd = mBean.getIsAdd() == 1;
        String orginContent = mBean.getOrginContent();
        // 可替换的，回显内容
        if (mNeedInput) {
            // Four display cases. With needInput and canSubmit the web page is shown. With
            // needInput but no submit right, only the original text is shown. When adding, the
            // edit box is shown. Otherwise the original text is shown read-only.
            if (mCanSubmit) {// 可录入，显示web view
                loadWebView();
            } else {
                mWebView.setVisibility(View.GONE);
                mTextView.setVisibility(View.VISIBLE);
                mEditText.setVisibility(View.GONE);
                mTextView.setText(orginContent);
            }
        } else if (mIsAdd) {// 是否需要录入
            mWebView.setVisibility(View.GONE);
            mTextView.setVisibility(View.GONE);
            mEditText.setVisibility(View.VISIBLE);
        } else {
            mWebView.setVisibility(View.GONE);
            mTextView.setVisibility(View.VISIBLE);
            mEditText.setVisibility(View.GONE);
            mTextView.setText(orginContent);
        }

        // 措施妥当是否有隐患描述
        mEtDetail.setEnabled(mCanSubmit);
        // Pre-fills a description saved earlier; an empty one leaves the box blank.
        String userDesc = mBean.getCheckDesc();
        if (!TextUtils.isEmpty(userDesc)) {
            mEtDetail.setText(userDesc);
        }

        String preparePerson = mBean.getPreparePerson();
        // The preparer row appears when adding or when a preparer already exists. The company list
        // is fetched in the background so that a tap on the name can open a picker.
        if (mIsAdd || !TextUtils.isEmpty(preparePerson)) {
            getSubEnterprisesAll();
            mAuthorLayout.setVisibility(View.VISIBLE);
            // With no saved preparer, the logged-in user's name is used and written into the bean,
            // so it is submitted even if never changed. If mUserInfo is null the name stays blank.
            if (TextUtils.isEmpty(preparePerson)) {
                if (mUserInfo != null) {
                    preparePerson = mUserInfo.userName;
                    mTvAuthor.setText(preparePerson);
                    mBean.setPreparePerson(preparePerson);
                }
            } else {
                mTvAuthor.setText(preparePerson);
            }
        } else {
            mAuthorLayout.setVisibility(View.GONE);
        }

        // Restores the saved result; a value other than 1, 0 or -1 leaves no option highlighted.
        mCurCheckResult = mBean.getIsConform();
        changeCheckResultUi(mCurCheckResult);

        // 签字
        CommonSignWidget.WidgetConfig widgetConfig;
        String signUrl = mBean.getSign();
        if (TextUtils.isEmpty(signUrl)) {
            signUrl = SPUtil.getString("psd");
            // 存在保存，设置一下
            if (!TextUtils.isEmpty(signUrl)) {
                mBean.setSign(signUrl);
            }
        }
        widgetConfig = new CommonSignWidget.WidgetConfig(false, "签字", signUrl);
        mCommonSignWidget.setWidgetConfig(widgetConfig);
    }

    @Override
    public void initView() {
        // Without a bean no view is bound and nothing is wired up.
        if (null == mBean) {
            return;
        }
        // Read before any view setup, because the sign widget and the submit button depend on it.
        mCanSubmit = mBean.isCanSubmit();
        setTitleStr("安全措施");
        loadingDialog = new LoadingDialog(this, -1, null);

        mAuthorLayout = findViewById(R.id.aq_cs_author_layout);
        mEditText = findViewById(R.id.aq_cs_edit_text);
        mEtDetail = findViewById(R.id.aq_cs_detail);
        tvNum = findViewById(R.id.tv_content_num);
        mTvNumDetail = findViewById(R.id.tv_content_num_detail);
        mWebView = findViewById(R.id.aq_cs_web_view);

        mTvAuthor = findViewById(R.id.aq_cs_author);
        mIvSatisfy = findViewById(R.id.aq_cs_satisfy_img);
        mTvSatisfy = findViewById(R.id.aq_cs_satisfy_text);
        mIvDissatisfy = findViewById(R.id.aq_cs_dissatisfy_img);
        mTvDissatisfy = findViewById(R.id.aq_cs_dissatisfy_text);
        mIvNoInvolved = findViewById(R.id.aq_cs_not_involved_img);
        mTvNoInvolved = findViewById(R.id.aq_cs_not_involved_text);
        mTextView = findViewById(R.id.aq_cs_text_view);
        TextView mSubmit = findViewById(R.id.aq_cs_submit);
        mCommonSignWidget = findViewById(R.id.aq_cs_common_sign_widget);

        findViewById(R.id.aq_cs_satisfy_layout).setOnClickListener(this);
        findViewById(R.id.aq_cs_dissatisfy_layout).setOnClickListener(this);
        findViewById(R.id.aq_cs_not_involved_layout).setOnClickListener(this);
        findViewById(R.id.aq_cs_author).setOnClickListener(this);

        mSubmit.setOnClickListener(this);

        mCommonSignWidget.setCanSign(mCanSubmit);
        mCommonSignWidget.setOnCommonSignWidgetListener(this);

        mUserInfo = LoginUtil.getUserInfo();

        mSubmit.setVisibility(mCanSubmit ? View.VISIBLE : View.GONE);
        setInputFilter();
    }

    /**
     * Highlights the chosen option and resets the other two. For example, -1 gives the dissatisfy
     * text colour cl_02A2FD and the selected background, and puts the other two back to cl_101010
     * and the unselected background. Any other value changes nothing.
     */
    private void changeCheckResultUi(int checkResult) {
        switch (checkResult) {
            case 1:
                // 满意
                mTvSatisfy.setTextColor(ContextCompat.getColor(mContext, R.color.cl_02A2FD));
                mTvDissatisfy.setTextColor(ContextCompat.getColor(mContext, R.color.cl_101010));
                mTvNoInvolved.setTextColor(ContextCompat.getColor(mContext, R.color.cl_101010));

                BackgroundUtil.setViewBackground(mIvSatisfy, R.drawable.bg_single_selected_blue);
                BackgroundUtil.setViewBackground(mIvDissatisfy, R.drawable.bg_single_unselect_blue);
                BackgroundUtil.setViewBackground(mIvNoInvolved, R.drawable.bg_single_unselect_blue);
                break;
            case 0:
                mTvSatisfy.setTextColor(ContextCompat.getColor(mContext, R.color.cl_101010));
                mTvDissatisfy.setTextColor(ContextCompat.getColor(mContext, R.color.cl_101010));
                mTvNoInvolved.setTextColor(ContextCompat.getColor(mContext, R.color.cl_02A2FD));

                BackgroundUtil.setViewBackground(mIvSatisfy, R.drawable.bg_single_unselect_blue);
                BackgroundUtil.setViewBackground(mIvDissatisfy, R.drawable.bg_single_unselect_blue);
                BackgroundUtil.setViewBackground(mIvNoInvolved, R.drawable.bg_single_selected_blue);
                break;
            case -1:
                mTvSatisfy.setTextColor(ContextCompat.getColor(mContext, R.color.cl_101010));
                mTvDissatisfy.setTextColor(ContextCompat.getColor(mContext, R.color.cl_02A2FD));
                mTvNoInvolved.setTextColor(ContextCompat.getColor(mContext, R.color.cl_101010));

                BackgroundUtil.setViewBackground(mIvSatisfy, R.drawable.bg_single_unselect_blue);
                BackgroundUtil.setViewBackground(mIvDissatisfy, R.drawable.bg_single_selected_blue);
                BackgroundUtil.setViewBackground(mIvNoInvolved, R.drawable.bg_single_unselect_blue);
                break;

            default:
                break;
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // In read-only mode every tap is ignored, including taps on the preparer name.
        if (!mCanSubmit) {
            return;
        }
        switch (v.getId()) {
            case R.id.aq_cs_satisfy_layout:
                // Redraws and updates the bean only when the result actually changes; the same
                // pattern follows for -1 and 0.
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
                if (mCurCheckResult != 0) {
                    mCurCheckResult = 0;
                    changeCheckResultUi(mCurCheckResult);
                    mBean.setIsConform(mCurCheckResult);
                }
                break;
            case R.id.aq_cs_submit:
                toDoSubmit();
                break;
            case R.id.aq_cs_author:
                // 选择负责人
                if (CollectionUtil.notEmpty(mCompanyList)) {
                    getSubCompany();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Expects a non-empty mCompanyList. With exactly one company the chooser is skipped and that
     * company's user list opens directly; otherwise the whole list goes to the company chooser.
     * Either way, onActivityResult reads a "bean" extra for CODE_REQUEST_NAME_LIST.
     */
    private void getSubCompany() {
        if (mCompanyList.size() == 1) {
            toOrgList(CODE_REQUEST_NAME_LIST, mCompanyList.get(0));
        } else {
            Intent intent = new Intent(this, CompanyListUserActivity.class);
            intent.putParcelableArrayListExtra("companyList", mCompanyList);
            startActivityForResult(intent, CODE_REQUEST_NAME_LIST);
            IntentUtil.startAnim(this);
        }
    }

    private void getSubEnterprisesAll() {
        // Fetches the sub-enterprises of the logged-in user's enterprise.
        String enterpriseId = mUserInfo.enterpriseId + "";
        HttpUtil.getInstance()
                .getSubEnterprisesAll(enterpriseId, "1")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(SubEnterpriseAllRecord result) {
                        // Only a code of 1 with a non-empty object list replaces mCompanyList.
                        // Errors, null results and empty lists keep the previous list without
                        // telling the user.
                        if (result != null && result.code == 1) {
                            if (result.object != null && result.object.size() > 0) {
                                // The local list shadows the field. It is filled completely first
                                // and assigned afterwards, so the field never holds a half-built
                                // list.
                                ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList = new ArrayList<>();
                                for (SubEnterpriseAllRecord.ObjectBean bean : result.object) {
                                    SubEnterpriseRecord.ObjectBean data = new SubEnterpriseRecord.ObjectBean();
                                    data.subEnterId = bean.id;
                                    data.subEnterName = bean.name;
                                    mCompanyList.add(data);
                                }
                                JobTicketAqCsActivity.this.mCompanyList = mCompanyList;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Checks run in order and stop at the first failure with a toast. Content is required only
     * when adding, then the signature is required. After that, defaults are filled in and the bean
     * is sent.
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

        // 签字
        String signUrl = mBean.getSign();
        if (TextUtils.isEmpty(signUrl)) {
            DebugUtil.toast("请添加申请人签名！");
            return;
        }

        content = mEtDetail.getText().toString();
        // An empty description is submitted as the default text "一切正常".
        content = TextUtils.isEmpty(content) ? "一切正常" : content;
        mBean.setCheckDesc(content);

        // The logged-in user becomes the checker only when the bean has none, so an existing
        // checker is kept.
        if (TextUtils.isEmpty(mBean.getCheckUserName())) {
            mBean.setCheckUserName(mUserInfo.userName);
            mBean.setCheckUserId(mUserInfo.id);
        }

        if (mNeedInput) {
            // The page content arrives asynchronously and the submit happens in the callback. If
            // the call throws, the error is only printed and nothing is submitted.
            try {
                mWebView.evaluateJavascript("javascript:getSTR()", content1 -> {
                    submitTrimmedContent(content1);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The loading dialog is shown before the request and dismissed in
            // jobTicketUpdateAqCsOk or jobTicketUpdateAqCsError. Status 1 is set on every submit
            // path.
            loadingDialog.show();
            mBean.setStatus(1);
            mJobTicketUpdateAqcsPresenter.updateWorkAnalysis(mBean);
        }
    }

    private void submitTrimmedContent(String content1) {
        // evaluateJavascript hands back the script result in encoded form.
        // WorkUtil.decodeScriptValue converts it before it replaces the bean's content.
        content1 = WorkUtil.decodeScriptValue(content1);
        mBean.setContent(content1);
        loadingDialog.show();
        mBean.setStatus(1);
        mJobTicketUpdateAqcsPresenter.updateWorkAnalysis(mBean);
    }

    private void loadWebView() {
        mWebView.setVisibility(View.VISIBLE);
        mEditText.setVisibility(View.GONE);
        mTextView.setVisibility(View.GONE);

        WebSettings settings = mWebView.getSettings();
        //支持js
        settings.setJavaScriptEnabled(true);
        // 支持js打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        String htmlString = mBean.getHtmlContent();
        // The bean's HTML is loaded as a UTF-8 string with no base URL.
        mWebView.loadDataWithBaseURL(null, htmlString, "text/html", "utf-8", null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CODE_REQUEST_NAME_LIST: // 负责人
                // resultCode is not checked. Any return carrying a non-null "bean" extra sets the
                // preparer in both the bean and the view.
                if (data != null) {
                    try {
                        SearchUserBarbarismRecord.ListBean bean0 = data.getParcelableExtra("bean");
                        if (bean0 != null) {
                            String name = bean0.userName;
                            mBean.setPreparePerson(name);
                            mTvAuthor.setText(name);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * what is passed through as the request code, so the result arrives in onActivityResult under
     * that code.
     */
    private void toOrgList(int what, SubEnterpriseRecord.ObjectBean bean) {
        Intent intent = new Intent(this, GetDynamicUpLoadUserActivity.class);
        intent.putExtra("enterpriseId", bean.subEnterId + "");
        intent.putExtra("enterpriseName", bean.subEnterName);
        startActivityForResult(intent, what);
        IntentUtil.startAnim(this);
    }

    @Override
    public void onOriginalSignFile(String signFile) {
        // Shown while the signature file uploads; onUploadSignReturn dismisses it.
        loadingDialog.show();
    }

    @Override
    public void onUploadSignReturn(boolean isOriginSuccess, String url) {
        // A failed upload keeps the previous signature, and the dialog closes either way.
        if (isOriginSuccess) {
            mBean.setSign(url);
        }
        loadingDialog.dismiss();
    }

    @Override
    public void jobTicketUpdateAqCsOk(AqCsSubmitResponse response) {
        // The bean goes back to the caller under "entryBean" with RESULT_OK, and this screen
        // finishes.
        AqCsSubmitResponse.ObjectBean objectBean = response.object;
        if (objectBean != null) {
            // isClose 1 sets needFinishActivity; a null object leaves the flag as it was.
            mBean.setNeedFinishActivity(objectBean.getIsClose() == 1);
        }
        loadingDialog.dismiss();
        DebugUtil.toast("提交成功~");
        Intent data = new Intent();
        data.putExtra("entryBean", mBean);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void jobTicketUpdateAqCsError() {
        // The bean keeps the status and content set before the request, so tapping submit again
        // resends it.
        loadingDialog.dismiss();
        DebugUtil.toast("网络异常~");
    }

    /**
     * 启动方法
     */
    public static void startActivityResult(Context context, AqCsItemBean bean, int requestCode) {
        // context must be an Activity, or the cast below throws ClassCastException.
        Intent intent = new Intent(context, JobTicketAqCsActivity.class);
        intent.putExtra(EXTRA_BEAN, bean);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    private void setInputFilter() {
        // The content box is limited to 200 characters and the description to 255. Each
        // LengthFilter gets the limit and a callback that toasts.
        int uMax = 200;
        mEditText.setFilters(new InputFilter[]{new LengthFilter(uMax, () -> {
            DebugUtil.toast("限制" + uMax + "个字~");
        })});
        mEditText.addTextChangedListener(new TextWatcher() {//实时监听输入框字数变化
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // isNoneBlank makes whitespace-only text count as 0. For example, three spaces
                // show "0" although their length is 3. Typing the 200th character toasts, because
                // the check is at or above the limit.
                if (StringUtils.isNoneBlank(s)) {
                    int inputNum = s.toString().length();
                    tvNum.setText(inputNum + "");
                    if (inputNum >= uMax) {
                        DebugUtil.toast("输入长度超过限制" + uMax + "字内");
                    }
                } else {
                    tvNum.setText(0 + "");
                }
            }
        });

        // Same counting and warning as above for the description box, with a limit of 255.
        int max1 = 255;
        mEtDetail.setFilters(new InputFilter[]{new LengthFilter(max1, () -> {
            DebugUtil.toast("限制" + max1 + "个字~");
        })});
        mEtDetail.addTextChangedListener(new TextWatcher() {//实时监听输入框字数变化
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isNoneBlank(s)) {
                    String content = s.toString();
                    mTvNumDetail.setText(content.length() + "");
                    if (content.length() >= max1) {
                        DebugUtil.toast("输入长度超过限制" + max1 + "字内");
                    }
                } else {
                    mTvNumDetail.setText(0 + "");
                }
            }
        });
    }

}
