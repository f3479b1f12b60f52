package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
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
import com.brarevex.ee.ui.dialog.YsBottomDialog;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.qiniu.android.http.ResponseInfo;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class WorkTicketAqcsDetailsActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
	private static final String TAG = WorkTicketAqcsDetailsActivity.class.getSimpleName();
	public static final String EXTRA_BEAN = "AqCsBean";
	/**
	 * One request code serves both picker routes in getSubCompany, so onActivityResult handles the
	 * answer the same way whichever activity replied.
	 */
	private static final int CODE_REQUEST_NAME_LIST = 2001;

	private AqCsBean mBean;
	private Context mContext;
	private ViewGroup mAuthorLayout;
	private TextView mEditText;
	private WebView mWebView;
	private TextView mTvAuthor;
	private ImageView mIvSatisfy;
	private TextView mTvSatisfy;
	private ImageView mIvDissatisfy;
	private TextView mTvDissatisfy;
	private ImageView mIvNoInvolved;
	private TextView mTvNoInvolved;
	private CustomShapeImageView mIvSign;
	private TextView mTvSign;

	private boolean mNeedInput;
	/**
	 * Check result read from the bean in initData; the values 0, 1 and -1 each select one
	 * highlighted option in changeCheckResultUi.
	 */
	private int mCurCheckResult;
	/**
	 * Filled asynchronously by getSubEnterprisesAll and null until that request succeeds with at
	 * least one entry. Until then, tapping the author does nothing.
	 */
	private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;
	private LoadingDialog loadingDialog;
	@Override
	public void setThemeAndLayoutId() {
		activity_theme = APP_THEME.WHITE_THEME;
		activity_layoutId = R.layout.activity_work_ticket_aqcs_details;
	}

	public static void start(Context context, AqCsBean bean){
		Intent intent = new Intent(context,WorkTicketAqcsDetailsActivity.class);
		intent.putExtra(EXTRA_BEAN,bean);
		context.startActivity(intent);
	}

	@Override
	public void init() {
		mContext = this;
		setTitleStr("安全措施");

		Intent intent = getIntent();
		if (intent != null) {
			// When the extra is absent mBean stays null, and initView returns before binding any
			// view.
			mBean = intent.getParcelableExtra(EXTRA_BEAN);
		}
	}

	@Override
	public void initView() {
		if(mBean == null) return;
		loadingDialog = new LoadingDialog(this, -1, null);
		mAuthorLayout = findViewById(R.id.aq_cs_author_layout);
		mEditText = findViewById(R.id.aq_cs_edit_text);
		mWebView = findViewById(R.id.aq_cs_web_view);
		mTvAuthor = findViewById(R.id.aq_cs_author);
		mIvSatisfy = findViewById(R.id.aq_cs_satisfy_img);
		mTvSatisfy = findViewById(R.id.aq_cs_satisfy_text);
		mIvDissatisfy = findViewById(R.id.aq_cs_dissatisfy_img);
		mTvDissatisfy = findViewById(R.id.aq_cs_dissatisfy_text);
		mIvNoInvolved = findViewById(R.id.aq_cs_not_involved_img);
		mTvNoInvolved = findViewById(R.id.aq_cs_not_involved_text);
		mTvSign = findViewById(R.id.aq_cs_sign_tx);
		mIvSign = findViewById(R.id.aq_cs_sign_layout);

		findViewById(R.id.aq_cs_satisfy_layout).setOnClickListener(this);
		findViewById(R.id.aq_cs_dissatisfy_layout).setOnClickListener(this);
		findViewById(R.id.aq_cs_not_involved_layout).setOnClickListener(this);
		findViewById(R.id.aq_cs_author).setOnClickListener(this);
		findViewById(R.id.aq_cs_sign_tx).setOnClickListener(this);
		findViewById(R.id.aq_cs_submit).setOnClickListener(this);
	}

	@Override
	public void initData() {
		// mBean is dereferenced without a check here, so this relies on the non-null bean that
		// initView required.
		mNeedInput = 1 == mBean.getNeedInput();// 是否需要输入  0:否 1:是
		if(mNeedInput){
			loadWebView();
		}else {
			mWebView.setVisibility(View.GONE);
			mEditText.setVisibility(View.VISIBLE);
			mEditText.setText(mBean.getOrginalContent());
		}


		// Custom entries show an author row defaulting to the logged-in user's name, which is also
		// written into the bean; another person can be picked from the sub-enterprise list.
		if(mBean.isCustom()){
			getSubEnterprisesAll();
			mAuthorLayout.setVisibility(View.VISIBLE);
			LoginRecord.object userInfo = LoginUtil.getUserInfo();
			if(userInfo != null){
				String authorText = userInfo.userName;
				mTvAuthor.setText(authorText);
				mBean.setAuthor(authorText);
			}
		}else {
			mAuthorLayout.setVisibility(View.GONE);
		}
		mCurCheckResult = mBean.getCheckResult();
		changeCheckResultUi(mCurCheckResult);
		String signUrl = mBean.getSignUrl();
		// With a stored signature key, the "sign" prompt is replaced by the loaded image; an empty
		// or null key keeps the prompt.
		if(!TextUtils.isEmpty(signUrl)){
			mTvSign.setVisibility(View.GONE);
			mIvSign.setVisibility(View.VISIBLE);
			GlideUtil.loadPic(this, signUrl, -1,mIvSign);
		}
	}

	// 加载H5数据
	private void loadWebView(){
		mWebView.setVisibility(View.VISIBLE);
		mEditText.setVisibility(View.GONE);
		com.tencent.smtt.sdk.WebSettings settings = mWebView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		mWebView.loadDataWithBaseURL(null, mBean.getHtmlStr(), "text/html", "utf-8", null);
	}
	
	/**
	 * Highlights one of the three options with blue text and the selected background, and sets the
	 * other two to gray with the unselected background. Any value other than 0, 1 or -1 leaves all
	 * six views unchanged.
	 */
	private void changeCheckResultUi(int checkResult){
		switch (checkResult){
			// 未涉及
			case 0:
				mTvSatisfy.setTextColor(ContextCompat.getColor(mContext,R.color.common_main_gray));
				mTvDissatisfy.setTextColor(ContextCompat.getColor(mContext,R.color.common_main_gray));
				mTvNoInvolved.setTextColor(ContextCompat.getColor(mContext,R.color.cl_02A2FD));
				BackgroundUtil.setViewBackground(mIvSatisfy, R.drawable.bg_single_unselect_blue);
				BackgroundUtil.setViewBackground(mIvDissatisfy, R.drawable.bg_single_unselect_blue);
				BackgroundUtil.setViewBackground(mIvNoInvolved, R.drawable.bg_single_selected_blue);
				break;
			// 满足
			case 1:
				mTvSatisfy.setTextColor(ContextCompat.getColor(mContext,R.color.cl_02A2FD));
				mTvDissatisfy.setTextColor(ContextCompat.getColor(mContext,R.color.common_main_gray));
				mTvNoInvolved.setTextColor(ContextCompat.getColor(mContext,R.color.common_main_gray));
				BackgroundUtil.setViewBackground(mIvSatisfy, R.drawable.bg_single_selected_blue);
				BackgroundUtil.setViewBackground(mIvDissatisfy, R.drawable.bg_single_unselect_blue);
				BackgroundUtil.setViewBackground(mIvNoInvolved, R.drawable.bg_single_unselect_blue);

				break;
			// 不满足
			case -1:
				mTvSatisfy.setTextColor(ContextCompat.getColor(mContext,R.color.common_main_gray));
				mTvDissatisfy.setTextColor(ContextCompat.getColor(mContext,R.color.cl_02A2FD));
				mTvNoInvolved.setTextColor(ContextCompat.getColor(mContext,R.color.common_main_gray));
				BackgroundUtil.setViewBackground(mIvSatisfy, R.drawable.bg_single_unselect_blue);
				BackgroundUtil.setViewBackground(mIvDissatisfy, R.drawable.bg_single_selected_blue);
				BackgroundUtil.setViewBackground(mIvNoInvolved, R.drawable.bg_single_unselect_blue);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any returned intent with a non-null "bean" extra replaces the author in both the bean
		// and the label, whatever the result code.
		if (requestCode == CODE_REQUEST_NAME_LIST && data != null) {
			try {
				SearchUserBarbarismRecord.ListBean parcelableExtra = data.getParcelableExtra("bean");
				if(parcelableExtra != null){
					String author = parcelableExtra.userName;
					mBean.setAuthor(author);
					mTvAuthor.setText(author);
				}
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	@SuppressLint("NonConstantResourceId")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// 点击选人
			case R.id.aq_cs_author:
				getSubCompany();
				break;
			// 签名
			case R.id.aq_cs_sign_tx:
				getSign();
				break;
			// 提交
			case R.id.aq_cs_submit:
				finish();
				break;
			default:
				break;
		}
	}

	private void getSubCompany() {
		 // Nothing happens while the list is null or empty. With exactly one company, the company
		 // list is skipped and that company's employee list opens directly.
		 if (CollectionUtil.notEmpty(mCompanyList)){
			if (mCompanyList.size() == 1){
				toOrgList(CODE_REQUEST_NAME_LIST, mCompanyList.get(0));
			}else {
				Intent intent = new Intent(this,CompanyListUserActivity.class);
				intent.putParcelableArrayListExtra("companyList",mCompanyList);
				startActivityForResult(intent, CODE_REQUEST_NAME_LIST);
				IntentUtil.startAnim(this);
			}
		 }
	}
	/**
	 * 选择子企业 选择员工
	 */
	private void toOrgList(int requestCode, SubEnterpriseRecord.ObjectBean objectBean) {
		Intent intent = new Intent(this, GetDynamicUpLoadUserActivity.class);
		// The id is concatenated with "" so that it travels as a string extra.
		intent.putExtra("enterpriseId", objectBean.subEnterId+"");
		intent.putExtra("enterpriseName", objectBean.subEnterName);
		startActivityForResult(intent, requestCode);
		IntentUtil.startAnim(this);
	}

	/**
	 * 获得所有的子企业
	 */
	private void getSubEnterprisesAll() {
		// Each id/name pair in the response is converted to a SubEnterpriseRecord.ObjectBean, so
		// the same list type feeds toOrgList and CompanyListUserActivity. Errors and non-success
		// codes leave mCompanyList as it was.
		HttpUtil.getInstance().getSubEnterprisesAll(LoginUtil.getUserInfo().enterpriseId+"", "1")
				.compose(RxUtils::toSimpleSingle)
				.subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onSuccess(SubEnterpriseAllRecord subEnterpriseAllRecord) {
						if (subEnterpriseAllRecord != null && subEnterpriseAllRecord.code == 1) {
							if (subEnterpriseAllRecord.object != null && subEnterpriseAllRecord.object.size() > 0) {
								ArrayList<SubEnterpriseRecord.ObjectBean> list =new ArrayList<>();
								SubEnterpriseRecord.ObjectBean objectBean;
								for (SubEnterpriseAllRecord.ObjectBean bean:subEnterpriseAllRecord.object) {
									objectBean = new SubEnterpriseRecord.ObjectBean();
									objectBean.subEnterId = bean.id;
									objectBean.subEnterName = bean.name;
									list.add(objectBean);
								}
								// The field is assigned once, after the whole list is built, so
								// readers never see a partly filled list.
								mCompanyList = list;
							}
						}
					}

					@Override
					public void onError(Throwable e) {

					}
				});
	}

	private void getSign() {
		YsBottomDialog signDialog = new YsBottomDialog(this,"确认签名",true,
				new YsBottomDialog.SignOrRefuseListener() {
					@Override
					public void signOk(File file) {
						DebugUtil.logTest(TAG,"file size=" + file.length());
						// The dialog shown here is dismissed in onSignUploaded on both the success
						// path and the failure path.
						loadingDialog.show();
						upLoadImg(file.getPath());
					}

					@Override
					public void refue() {

					}
				});
		signDialog.show();
	}

	// 上传签名
	private void upLoadImg(String path){
		String folder = "hycg/";
		QiNiuUploadUtil.upLoadImg(path,folder,true, (url,info,jsonObject)->{
					onSignUploaded(url,info,jsonObject);
				},null);
	}

	private void onSignUploaded(String key,ResponseInfo info,JSONObject response){
		// An empty key, or a missing or non-OK ResponseInfo, counts as a failed upload, and the
		// bean's sign URL is left unchanged.
		if (TextUtils.isEmpty(key) || info == null || !info.isOK()) {
			loadingDialog.dismiss();
			DebugUtil.toast("网络异常~");
			return;
		}
		loadingDialog.dismiss();
		mTvSign.setVisibility(View.GONE);
		mIvSign.setVisibility(View.VISIBLE);
		// The same key is stored as the sign URL and handed to Glide as the image source.
		mBean.setSignUrl(key);
		GlideUtil.loadPic(this, key, -1,mIvSign);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		String orginalContent = s.toString();
		mBean.setOrginalContent(orginalContent);
	}

	// 完成
	private void toDoSubmit(){
		if(TextUtils.isEmpty(mBean.getOrginalContent())){
			DebugUtil.toast("请输入安全措施！");
			return;
		}
		if(TextUtils.isEmpty(mBean.getSignUrl())){
			DebugUtil.toast("请添加申请人签名！");
			return;
		}
		// 如果使用 WebView
		if(mNeedInput){
			try {
				// The page's result arrives later in the callback, and the activity finishes only
				// there; if the call throws, the screen stays open with no result set.
				mWebView.evaluateJavascript("javascript:toString()", s -> {
					finishWithContent(s);
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else {
			Intent intent = new Intent();
			intent.putExtra(EXTRA_BEAN,mBean);
			setResult(RESULT_OK,intent);
			finish();
		}
	}

	/**
	 * Replaces the content with the string returned by the page script, then returns the bean as
	 * RESULT_OK.
	 */
	private void finishWithContent(String orginalContent){
		mBean.setOrginalContent(orginalContent);
		Intent intent = new Intent();
		intent.putExtra(EXTRA_BEAN,mBean);
		setResult(RESULT_OK,intent);
		finish();
	}

}
