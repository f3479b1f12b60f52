/*
 * Loads one outsourced job-history record by id and shows it so a reviewer can approve or reject
 * it. init reads the record id from the intent and asks the presenter for data. getDataSuccess
 * stores the returned job in mListBean, and setOutsourcingManagementDetailData fills the company
 * text, the document buttons, the person list, the approval steps and any extra attribute rows.
 * All clicks go through onClick. Until mListBean is set, onClick ignores every view except six.
 * The review inputs (contact person id, start and end text, signature key, opinion) live in
 * fields. getListsData sends them inside the modified mListBean, and submitApproval writes them
 * into the last approval step; mPageType 0 is the mode that allows signing and submitting.
 */
package com.brarevex.ee.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnChangeLisener;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.OutsourceHistoryDetailView;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.GetZgUsersRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.OutsourceHistoryDetailBean;
import com.brarevex.ee.modle.bean.OutsourcingManagement;
import com.brarevex.ee.modle.bean.OutsourcingManagementDetail;
import com.brarevex.ee.modle.bean.WbApproveListBean;
import com.brarevex.ee.modle.bean.WbJobBean;
import com.brarevex.ee.presenter.OutsourceHistoryDetailPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.OutSourcingAdapter;
import com.brarevex.ee.ui.adapter.OutsourceApprovalAdapter;
import com.brarevex.ee.ui.adapter.OutsourcingManagementDetailAdapter;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.YsBottomDialog;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.RecyclerViewHelper;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 外包工人记录详情-外包队伍提报详情
 */
public class OutsourceHistoryDetailActivity extends BaseActivity implements View.OnClickListener, OutsourceHistoryDetailView{

	public static final String  TAG = OutsourceHistoryDetailActivity.class.getSimpleName();


	private ImageView ivSGArrow, ivRYArrow, ivSHArrow, ivSHDeleteUser;
	private TextView tvSGYYZZName, tvSGQueryYYZZ, tvSGCompanyName, tvSGQueryHT, tvSGQueryPlan;
	private TextView tvSGQueryZZ, tvSGQueryZCD, tvSGQuerySGZM, tvSGQueryXKZ, tvSGContent,
			tvSGB, tvSHResult, tvSHOk, tvSHNo, tvSHAcceptUser, tvSHStartTime, tvSHEndTime;
	private EditText etSHSuggest;
	private LinearLayout llSGLayout, llRYLayout, llSHLayout, llSHXXLayout, llSHBtnLayout;
	private CustomShapeImageView ivSHQZi;
	private RecyclerView rvRYLists;
	private Button btnSubmit;
	private OutSourcingAdapter adapter;

	/**
	 * Job record returned by the server. It is null until getDataSuccess runs, and every onClick
	 * branch other than the six exempt ids reads it.
	 */
	private WbJobBean mListBean;
	/**
	 * Scratch value holding the new expand state of the last person row toggled; each row keeps
	 * its own flag in its bean.
	 */
	private boolean mListRYItemIShow = false;
	private OutsourcingManagementDetailAdapter mAdapter;
	/**
	 * The three section flags start true and are flipped with XOR, so the first tap on an arrow
	 * collapses its section. mIsPass defaults to true, so getListsData applies the pass checks
	 * unless tvSHNo was tapped.
	 */
	private boolean mSGIShow = true, mRYIShow = true, mSHIShow = true, mIsPass = true;
	/**
	 * mSelectTimeType tells the shared picker which field it edits (0 start, 1 end).
	 * mSHAcceptUserID 0 means no contact person. wbJobId is sent as jobHisId. mPageType comes from
	 * the "ompt" extra, and 0 enables signing, submitting and editing.
	 */
	private int mSelectTimeType = 0, mSHAcceptUserID = 0, wbJobId, mPageType = 0;
	/**
	 * Written by the picker's confirm handler; validation and submission read the text views
	 * instead.
	 */
	private Date mStartDate, mEndDate;
	private LoadingDialog loadingDialog;
	private String mStrEndDate;
	private OutsourceHistoryDetailPresenter presenter;

	@ViewInject(id = R.id.btn_state, needClick = true)
	private Button btn_state;
	@ViewInject(id = R.id.ll_approve)
	LinearLayout ll_approve;
	@ViewInject(id = R.id.recycler_view)
	private RecyclerView recycler_view;
	@ViewInject(id = R.id.rv_approve_data)
	RecyclerView rv_approve_data;
	@ViewInject(id = R.id.et_opinion)
	EditText et_opinion;
	@ViewInject(id = R.id.ll_approve_button)
	LinearLayout ll_approve_button;
	@ViewInject(id = R.id.tv_no_pass, needClick = true)
	TextView tv_no_pass;
	@ViewInject(id = R.id.tv_pass, needClick = true)
	TextView tv_pass;

	private OutsourceApprovalAdapter approvalAdapter;
	/**
	 * Backing list shared with mAdapter. Rows are appended in setOutsourcingManagementDetailData,
	 * and each row's expand flag is flipped in the item-child click handler.
	 */
	private List<WbJobBean.WbJobPersonListBean> mList = new ArrayList<>();
	/**
	 * mImageUrl is rebuilt for each preview. mSignUrl holds at most one signature, because every
	 * writer clears it before adding, and index 0 is what gets submitted.
	 */
	private List<String> mImageUrl = new ArrayList<>(), mSignUrl = new ArrayList<>();


	@Override
	public void setThemeAndLayoutId() {
		activity_theme = APP_THEME.WHITE_THEME;
		activity_layoutId = R.layout.activity_outsourcing_management_detail;
	}

	@Override
	public void init() {
		setTitleStr("外包入场审核");
		loadingDialog = new LoadingDialog(this, -1, null);
		// The presenter is given this activity as its view, so the results come back through
		// getDataSuccess or getDataError.
		presenter = new OutsourceHistoryDetailPresenter(this);
		// When the extra is missing, the request still goes out with jobHisId 0.
		wbJobId = getIntent().getIntExtra("wbJobId", 0);
		DebugUtil.log("wbJobId=", "" + wbJobId);
		getData();
	}

	@Override
	public void initView() {
		mPageType = getIntent().getIntExtra("ompt", 0);
		ivSGArrow = findViewById(R.id.ivSGArrow);
		tvSGYYZZName = findViewById(R.id.tvSGYYZZName);
		tvSGQueryYYZZ = findViewById(R.id.tvSGQueryYYZZ);
		tvSGCompanyName = findViewById(R.id.tvSGCompanyName);
		tvSGQueryHT = findViewById(R.id.tvSGQueryHT);
		tvSGQueryPlan = findViewById(R.id.tvSGQueryPlan);
		tvSGQueryZZ = findViewById(R.id.tvSGQueryZZ);
		tvSGQueryZCD = findViewById(R.id.tvSGQueryZCD);
		tvSGQuerySGZM = findViewById(R.id.tvSGQuerySGZM);
		tvSGQueryXKZ = findViewById(R.id.tvSGQueryXKZ);
		tvSGContent = findViewById(R.id.tvSGContent);
		tvSGB = findViewById(R.id.tvSGB);
		llSGLayout = findViewById(R.id.llSGLayout);
		ivRYArrow = findViewById(R.id.ivRYArrow);
		rvRYLists = findViewById(R.id.rvRYLists);
		llRYLayout = findViewById(R.id.llRYLayout);
		ivSHArrow = findViewById(R.id.ivSHArrow);
		tvSHOk = findViewById(R.id.tvSHOk);
		tvSHNo = findViewById(R.id.tvSHNo);
		tvSHAcceptUser = findViewById(R.id.tvSHAcceptUser);
		tvSHStartTime = findViewById(R.id.tvSHStartTime);
		tvSHEndTime = findViewById(R.id.tvSHEndTime);
		ivSHQZi = findViewById(R.id.ivSHQZi);
		etSHSuggest = findViewById(R.id.etSHSuggest);
		llSHLayout = findViewById(R.id.llSHLayout);
		llSHXXLayout = findViewById(R.id.llSHXXLayout);
		tvSHResult = findViewById(R.id.tvSHResult);
		llSHBtnLayout = findViewById(R.id.llSHBtnLayout);
		ivSHDeleteUser = findViewById(R.id.ivSHDeleteUser);
		btnSubmit = findViewById(R.id.btnSubmit);

        RecyclerViewHelper.recycleviewAndScrollView(rv_approve_data);
        rv_approve_data.setLayoutManager(new LinearLayoutManager(this));
        approvalAdapter = new OutsourceApprovalAdapter();
        rv_approve_data.setAdapter(approvalAdapter);


		ivSGArrow.setOnClickListener(this);
		tvSGQueryYYZZ.setOnClickListener(this);
		tvSGQueryHT.setOnClickListener(this);
		tvSGQueryPlan.setOnClickListener(this);
		tvSGQueryZZ.setOnClickListener(this);
		tvSGQueryZCD.setOnClickListener(this);
		tvSGQuerySGZM.setOnClickListener(this);
		tvSGQueryXKZ.setOnClickListener(this);
		ivRYArrow.setOnClickListener(this);
		ivSHArrow.setOnClickListener(this);
		tvSHOk.setOnClickListener(this);
		tvSHNo.setOnClickListener(this);
		tvSHAcceptUser.setOnClickListener(this);
		ivSHDeleteUser.setOnClickListener(this);
		tvSHStartTime.setOnClickListener(this);
		tvSHEndTime.setOnClickListener(this);
		ivSHQZi.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);

		// The adapter wraps mList itself, so later additions to mList show up after a notify.
		mAdapter = new OutsourcingManagementDetailAdapter(mList, this);
		rvRYLists.setLayoutManager(new LinearLayoutManager(this));
		rvRYLists.setAdapter(mAdapter);
		mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
				WbJobBean.WbJobPersonListBean item = mList.get(position);
				item.getIsZyPers();

				switch (view.getId()) {
					case R.id.tvRYQueryZZ:
						setGoPicturePreviewPage(item.getQualification());
						break;
					case R.id.tvRYQueryBX:
						setGoPicturePreviewPage(item.getInsurance());
						break;
					case R.id.tvRYItemArrow:
						// The new state is the opposite of this row's own expand flag.
						mListRYItemIShow = !mList.get(position).isExpand();
						mList.get(position).setExpand(mListRYItemIShow);
						// The same list is handed back and every row is redrawn, so the toggled
						// row's arrow and detail area follow its new flag.
						mAdapter.setNewData(mList);
						mAdapter.notifyDataSetChanged();
						break;
				}
			}
		});

		// In editable mode the stored "psd" signature is preloaded into mSignUrl and the image, so
		// a submit passes the signature check without signing again.
		if (mPageType == 0) {
			//审核者默认使用系统签名，可以修改
			String psd = SPUtil.getString("psd");
			if (!TextUtils.isEmpty(psd)) {
				mSignUrl.clear();
				mSignUrl.add(psd);
				GlideUtil.loadPic(this, psd, 0, ivSHQZi);
			}
		}
	}

	@Override //获取数据回调
	public void getDataSuccess(OutsourceHistoryDetailBean bean) {
		// Closes the loading dialog opened in getData; the error callback closes it too.
		loadingDialog.dismiss();
		// Replaces the current record with the jobHis object from the response; every later click
		// and the submit methods work on this instance.
		mListBean = bean.object.getJobHis();
		setOutsourcingManagementDetailData();
	}

	@Override
	public void getDataError(String msg) {
		loadingDialog.dismiss();
		DebugUtil.toast(msg);
	}

	/**
	 * 获取外包 详情页 数据
	 */
	private void getData() {
		// Shown here and dismissed in whichever presenter callback fires.
		loadingDialog.show();
		Map<String, Object> map = new HashMap<>();
		map.put("jobHisId", wbJobId);
		DebugUtil.gsonString(map);
		presenter.getData(map);
	}

	/**
	 * wb详情数据设置
	 */
	private void setOutsourcingManagementDetailData() {
		// Fetched up front for the state-0 branch near the end, where the logged-in user becomes
		// the contact person.
		LoginRecord.object userInfo = LoginUtil.getUserInfo();
		tvSGYYZZName.setText(mListBean.getBusiLice());
		tvSGCompanyName.setText(mListBean.getCompName());
		tvSGContent.setText(mListBean.getJobContent());
		tvSGB.setText(mListBean.getRemark());

		// Every person row starts collapsed before it is appended to mList; mList is not cleared
		// first.
		if (mListBean.getWbJobPersonList() != null && mListBean.getWbJobPersonList().size() > 0) {
			for (int i = 0; i < mListBean.getWbJobPersonList().size(); i++) {
				mListBean.getWbJobPersonList().get(i).setExpand(false);
			}
			mList.addAll(mListBean.getWbJobPersonList());
			mAdapter.setNewData(mList);
			mAdapter.notifyDataSetChanged();
		}

		// 营业执照
		if (TextUtils.isEmpty(mListBean.getBusiLicePic())) {
			// Each of the seven document fields below uses the same rule: null, empty or the
			// literal "[]" gives a grey "not provided" label; anything else, such as
			// [{"url":"a.jpg"}], gives a blue "view details" label. Tapping a grey label still
			// calls setGoPicturePreviewPage.
			tvSGQueryYYZZ.setBackgroundColor(Color.parseColor("#9a9a9a"));
			tvSGQueryYYZZ.setText("暂未提供");
		} else {
			if ("[]".equals(mListBean.getBusiLicePic())) {
				tvSGQueryYYZZ.setBackgroundColor(Color.parseColor("#9a9a9a"));
				tvSGQueryYYZZ.setText("暂未提供");
			} else {
				tvSGQueryYYZZ.setBackgroundColor(Color.parseColor("#1692DB"));
				tvSGQueryYYZZ.setText("查看详情");
			}
		}
		// 合同
		if (TextUtils.isEmpty(mListBean.getContract())) {
			tvSGQueryHT.setBackgroundColor(Color.parseColor("#9a9a9a"));
			tvSGQueryHT.setText("暂未提供");
		} else {
			if ("[]".equals(mListBean.getContract())) {
				tvSGQueryHT.setBackgroundColor(Color.parseColor("#9a9a9a"));
				tvSGQueryHT.setText("暂未提供");
			} else {
				tvSGQueryHT.setBackgroundColor(Color.parseColor("#1692DB"));
				tvSGQueryHT.setText("查看详情");
			}
		}
		// 施工方案
		if (TextUtils.isEmpty(mListBean.getJobPlan())) {
			tvSGQueryPlan.setBackgroundColor(Color.parseColor("#9a9a9a"));
			tvSGQueryPlan.setText("暂未提供");
		} else {
			if ("[]".equals(mListBean.getJobPlan())) {
				tvSGQueryPlan.setBackgroundColor(Color.parseColor("#9a9a9a"));
				tvSGQueryPlan.setText("暂未提供");
			} else {
				tvSGQueryPlan.setBackgroundColor(Color.parseColor("#1692DB"));
				tvSGQueryPlan.setText("查看详情");
			}
		}
		// 资质
		if (TextUtils.isEmpty(mListBean.getQualification())) {
			tvSGQueryZZ.setBackgroundColor(Color.parseColor("#9a9a9a"));
			tvSGQueryZZ.setText("暂未提供");
		} else {
			if ("[]".equals(mListBean.getQualification())) {
				tvSGQueryZZ.setBackgroundColor(Color.parseColor("#9a9a9a"));
				tvSGQueryZZ.setText("暂未提供");
			} else {
				tvSGQueryZZ.setBackgroundColor(Color.parseColor("#1692DB"));
				tvSGQueryZZ.setText("查看详情");
			}
		}
		// 登记表
		if (TextUtils.isEmpty(mListBean.getRegisterForm())) {
			tvSGQueryZCD.setBackgroundColor(Color.parseColor("#9a9a9a"));
			tvSGQueryZCD.setText("暂未提供");
		} else {
			if ("[]".equals(mListBean.getRegisterForm())) {
				tvSGQueryZCD.setBackgroundColor(Color.parseColor("#9a9a9a"));
				tvSGQueryZCD.setText("暂未提供");
			} else {
				tvSGQueryZCD.setBackgroundColor(Color.parseColor("#1692DB"));
				tvSGQueryZCD.setText("查看详情");
			}
		}
		// 事故证明
		if (TextUtils.isEmpty(mListBean.getNoAcciCert())) {
			tvSGQuerySGZM.setBackgroundColor(Color.parseColor("#9a9a9a"));
			tvSGQuerySGZM.setText("暂未提供");
		} else {
			if ("[]".equals(mListBean.getNoAcciCert())) {
				tvSGQuerySGZM.setBackgroundColor(Color.parseColor("#9a9a9a"));
				tvSGQuerySGZM.setText("暂未提供");
			} else {
				tvSGQuerySGZM.setBackgroundColor(Color.parseColor("#1692DB"));
				tvSGQuerySGZM.setText("查看详情");
			}
		}
		// 许可证
		if (TextUtils.isEmpty(mListBean.getSafetyPermit())) {
			tvSGQueryXKZ.setBackgroundColor(Color.parseColor("#9a9a9a"));
			tvSGQueryXKZ.setText("暂未提供");
		} else {
			if ("[]".equals(mListBean.getSafetyPermit())) {
				tvSGQueryXKZ.setBackgroundColor(Color.parseColor("#9a9a9a"));
				tvSGQueryXKZ.setText("暂未提供");
			} else {
				tvSGQueryXKZ.setBackgroundColor(Color.parseColor("#1692DB"));
				tvSGQueryXKZ.setText("查看详情");
			}
		}

		// Approval steps are replaced only when the list has entries; the adapter also receives
		// their count.
		if (CollectionUtil.notEmpty(mListBean.getApproveList())) {
		    approvalAdapter.setNewData(mListBean.getApproveList());
            approvalAdapter.setNumber(mListBean.getApproveList().size());
        }

		// Pre-fills the contact id and text from the record. If nothing is chosen later, this id
		// decides whether the non-zero check in the submit methods passes.
		mSHAcceptUserID = mListBean.getCallFor();
		tvSHAcceptUser.setText(StringUtil.empty(mListBean.getCallForName()));
		tvSHStartTime.setText(StringUtil.empty(mListBean.getStartTime()));
		tvSHEndTime.setText(StringUtil.empty(mListBean.getEndTime()));
		// The approval input area and its buttons are hidden and the contact and time fields are
		// disabled. Android delivers no clicks from a disabled view, so their onClick branches do
		// not run while these stay disabled.
		ll_approve.setVisibility(View.GONE);
        ll_approve_button.setVisibility(View.GONE);
		ivSHDeleteUser.setVisibility(View.INVISIBLE);
		ivSHDeleteUser.setVisibility(View.INVISIBLE);
		tvSHAcceptUser.setEnabled(false);
		tvSHStartTime.setEnabled(false);
		tvSHEndTime.setEnabled(false);
		// For a record still in state 0 with isCanSetTime 1, the logged-in user's name and id
		// replace the contact person loaded above.
		if (mListBean.getState() == 0 && mListBean.isCanSetTime == 1){
			tvSHAcceptUser.setText(userInfo.userName);
			mSHAcceptUserID = userInfo.id;
		}
		// attrsDef is parsed as a JSON list of MaterialObject entries. Each entry is wrapped as an
		// AnyItem of type 0 in list and shown by OutSourcingAdapter; a blank or whitespace-only
		// value skips the block.
		if (StringUtils.isNoneBlank(mListBean.getAttrsDef())) {
			Gson gson = GsonUtil.getGson();
			Type type = new TypeToken<List<OutsourcingManagement.ObjectBean.ListBean.MaterialObject>>(){}.getType();
			List<OutsourcingManagement.ObjectBean.ListBean.MaterialObject> objectBeanList = gson.fromJson(mListBean.getAttrsDef(), type);
			// Gson returns null for input such as "null". This is the last step of the method, so
			// the early return only leaves recycler_view without an adapter.
			if (objectBeanList == null) return;
			for (int i = 0; i < objectBeanList.size(); i++) {
				list.add(new AnyItem(0, objectBeanList.get(i)));
			}
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
			recycler_view.setLayoutManager(linearLayoutManager);
			adapter = new OutSourcingAdapter(this, list);
			recycler_view.setAdapter(adapter);
		}
	}

	/**
	 * 日期时间选择器
	 */
	private void setDateTimePicker() {
		// One picker serves both time fields. The caller sets mSelectTimeType before show(), and
		// the confirm handler reads it to choose the field.
		DatePickDialog dialog = new DatePickDialog(this);
		dialog.setYearLimt(5);
		dialog.setTitle("选择时间");//设置标题
		dialog.setType(DateType.TYPE_YMDHM);//设置类型
		dialog.setMessageFormat("yyyy-MM-dd HH:mm");//设置时间格式
		dialog.setOnChangeLisener(new OnChangeLisener() {
			@Override
			public void onChanged(Date date) {
			}
		});
		dialog.setOnSureLisener(new OnSureLisener() {
			@Override
			public void onSure(Date date) {
				// Start branch: the new start is checked against the current end text before it is
				// accepted.
				if (mSelectTimeType == 0) {
					// A start is compared with the end already chosen as the end is with the start.
					int startResult = DateUtil.getTimeCompareSize(DateUtil.formatToString(date), tvSHEndTime.getText().toString().trim());
					// The toasts show what the compare codes mean: 1 means the end is earlier than
					// the start and 2 means they are equal. For example, a start of 10:00 against
					// an end of 09:00 gives 1, and the start text is left unchanged.
					if (startResult == 1 || startResult == 2) {
						DebugUtil.toast(startResult == 1 ? "结束时间小于开始时间" : "开始时间与结束时间相同");
						return;
					}
					mStartDate = date;
					tvSHStartTime.setText(DateUtil.formatToString(date));
				} else {
					// mEndDate is stored before the check, so it also keeps a rejected date; only
					// the text view is guarded, and it updates only when the end is after the
					// start.
					mEndDate = date;
					int timeCompareSize = DateUtil.getTimeCompareSize(tvSHStartTime.getText().toString().trim(), DateUtil.formatToString(mEndDate));
					if (timeCompareSize == 1) {
						DebugUtil.toast("结束时间小于开始时间");
					} else if (timeCompareSize == 2) {
						DebugUtil.toast("开始时间与结束时间相同");
					} else {
						tvSHEndTime.setText(DateUtil.formatToString(date));
					}
				}
			}
		});

		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialogInterface) {
			}
		});
		dialog.show();
	}

	/**
	 * 前往图片预览页面
	 */
	private void setGoPicturePreviewPage(String strImgUrl) {
		// Only a null or empty string is rejected here. Any other value must be a JSON array of
		// objects, each with a "url" field, such as [{"url":"a.jpg"},{"url":"b.jpg"}], which gives
		// two preview images.
		if (TextUtils.isEmpty(strImgUrl)) {
			DebugUtil.toast("暂无图片");
			return;
		}
		// Cleared so that images from an earlier preview are not mixed into this one.
		mImageUrl.clear();
		try {
			JSONArray array = new JSONArray(strImgUrl);
			for (int i = 0; i < array.length(); i++) {
				JSONObject jsonObject = array.getJSONObject(i);
				// get throws JSONException when an element has no "url". Earlier entries stay in
				// the list, so [{"url":"a"},{}] shows a toast and then still opens the gallery
				// with one image.
				mImageUrl.add((String) jsonObject.get("url"));
			}
		} catch (JSONException e) {
			DebugUtil.toast("暂无图片");
			e.printStackTrace();
		}
		if (mImageUrl.size() > 0) {
			// Opens the gallery at the first image.
			GalleryUtil.toManyPic(OutsourceHistoryDetailActivity.this, 0, mImageUrl);
		} else {
			DebugUtil.toast("暂无图片");
		}
	}

	/**
	 * 前往人员列表
	 */
	private void setQueryAcceptUser() {
		// Request code 105 is the one onActivityResult matches. The "hcd" value is passed on to
		// the picker screen as is.
		Intent intent = new Intent(this, GetZgUserActivity.class);
		intent.putExtra("hcd", 1005);
		startActivityForResult(intent, 105);
		IntentUtil.startAnim(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the request code and a non-null intent are checked, not the result code; the chosen
		// person comes from the "bean" parcelable.
		if (requestCode == 105 && data != null) {
			GetZgUsersRecord.ObjectBean userBean = data.getParcelableExtra("bean");
			tvSHAcceptUser.setText(userBean.getUserName());
			mSHAcceptUserID = userBean.getUserId();
			// The delete icon is shown so the chosen person can be cleared again.
			ivSHDeleteUser.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 校验并提交审核结果
	 */
	private void getListsData() {
		// 校验
		if (mIsPass) {
			// Pass branch: start time, end time, a non-zero contact id and a signature are all
			// required, checked in that order, and the first gap stops the submit with a toast.
			if ("".equals(tvSHStartTime.getText().toString().trim())) {
				DebugUtil.toast("开始时间不能为空");
				return;
			}
			if ("".equals(tvSHEndTime.getText().toString().trim())) {
				DebugUtil.toast("结束时间不能为空");
				return;
			}
			if (mSHAcceptUserID == 0) {
				DebugUtil.toast("对接人不能为空");
				return;
			}
			if (mSignUrl.size() == 0) {
				DebugUtil.toast("签名不能为空");
				return;
			}
		} else {
			// Reject branch: only the opinion text in etSHSuggest is required.
			if ("".equals(etSHSuggest.getText().toString().trim())) {
				DebugUtil.toast("审核意见不能为空");
				return;
			}
		}

		// 提交参数
		if (mIsPass) {
			// State 1 marks a pass and state 2 a reject. The picker text is in HH:mm form, so
			// ":00" is appended to add seconds; "08:30" becomes "08:30:00".
			mListBean.setState(1);
			mListBean.setCallFor(mSHAcceptUserID);
			mListBean.setCallForName(tvSHAcceptUser.getText().toString().trim());
			mListBean.setStartTime(tvSHStartTime.getText().toString().trim() + ":00");
			mListBean.setEndTime(tvSHEndTime.getText().toString().trim() + ":00");
			// The single stored signature, either the preloaded "psd" value or a freshly uploaded
			// key.
			mListBean.setSign(mSignUrl.get(0));
		} else {
			// A reject sends only the state and the reason; the contact and time fields keep
			// whatever the record already held.
			mListBean.setState(2);
			mListBean.setRefuseReson(etSHSuggest.getText().toString().trim());
		}

		// 提交网络
		HttpUtil.getInstance().getOutsourcingManagementDetail(mListBean).compose(RxUtils::toSimpleSingle)
				.subscribe(new SingleObserver<OutsourcingManagementDetail>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onError(Throwable e) {
						// Any error from the request shows the throwable's message, and the page
						// stays open.
						DebugUtil.toast(e.getMessage());
					}

					@Override
					public void onSuccess(OutsourcingManagementDetail bean) {
						// Only code 1 counts as success. It posts a list-refresh event and a
						// "getRed" MyEvent to EventBus, then closes the page; any other code shows
						// a generic network toast instead of the server message.
						if (bean != null && bean.getCode() == 1) {
							EventBus.getDefault().post(new MainBus.RefreshOMListsEvent());
							DebugUtil.toast(bean.getMessage());
							EventBus.getDefault().post(new MyEvent("getRed"));
							finish();
						} else {
							DebugUtil.toast("网络异常~");
						}
					}
				});
	}

	/**
	 * 人员管理子项展开收起
	 */
	private void setRYGroupStyle() {
		// XOR flips the flag; the arrow icon and the section visibility are then set from the new
		// value.
		mRYIShow ^= true;
		if (mRYIShow) {
			llRYLayout.setVisibility(View.VISIBLE);
			ivRYArrow.setImageResource(R.drawable.ic_close);
		} else {
			llRYLayout.setVisibility(View.GONE);
			ivRYArrow.setImageResource(R.drawable.ic_open);
		}
	}

	/**
	 * 审核按钮样式
	 */
	private void setSHButtonStyle() {
		// Pass shows the contact, time and signature block and hides the opinion box; reject does
		// the opposite. The highlighted button follows the same choice.
		if (mIsPass) {
			tvSHOk.setBackgroundColor(Color.parseColor("#1692DB"));
			tvSHNo.setBackgroundColor(Color.parseColor("#999999"));
			llSHXXLayout.setVisibility(View.VISIBLE);
			etSHSuggest.setVisibility(View.GONE);
		} else {
			tvSHOk.setBackgroundColor(Color.parseColor("#999999"));
			tvSHNo.setBackgroundColor(Color.parseColor("#1692DB"));
			llSHXXLayout.setVisibility(View.GONE);
			etSHSuggest.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 用来展开收起子项
	 */
	private void setSGGroupStyle() {
		mSGIShow ^= true;
		if (mSGIShow) {
			llSGLayout.setVisibility(View.VISIBLE);
			ivSGArrow.setImageResource(R.drawable.ic_close);
		} else {
			llSGLayout.setVisibility(View.GONE);
			ivSGArrow.setImageResource(R.drawable.ic_open);
		}
	}

	/**
	 * 用来展开收起子项
	 */
	private void setSHGroupStyle() {
		mSHIShow ^= true;
		if (mSHIShow) {
			llSHLayout.setVisibility(View.VISIBLE);
			ivSHArrow.setImageResource(R.drawable.ic_close);
		} else {
			llSHLayout.setVisibility(View.GONE);
			ivSHArrow.setImageResource(R.drawable.ic_open);
		}
	}

	/**
	 * 设置签字，上传七牛云
	 */
	private void setSignAndUploadQINiuCloud() {
		// The signature file from the bottom dialog is uploaded with the "hycg/" prefix. The
		// loading dialog stays up until onSignUploaded runs.
		YsBottomDialog ysBottomDialog = new YsBottomDialog(this, "确认签名", true, new YsBottomDialog.SignOrRefuseListener() {
			@Override
			public void signOk(File file) {
				loadingDialog.show();
				QiNiuUploadUtil.upLoadImg(file.getPath(), "hycg/", true,
						(key, qnResponseInfo, jsonObject) -> onSignUploaded(key, qnResponseInfo, jsonObject)
						, null);
			}

			@Override
			public void refue() {

			}
		});
		ysBottomDialog.show();
	}

	private void onSignUploaded(String key, ResponseInfo qnResponseInfo,
	                            JSONObject jsonObject) {
		// A failure is an empty key, a null response or a response that is not OK. Both outcomes
		// dismiss the loading dialog, and only success replaces the stored signature with the new
		// key and shows it.
		if (TextUtils.isEmpty(key) || qnResponseInfo == null || !qnResponseInfo.isOK()) {
			loadingDialog.dismiss();
			DebugUtil.toast("网络异常~");
		} else {
			loadingDialog.dismiss();
			mSignUrl.clear();
			mSignUrl.add(key);
			GlideUtil.loadPic(OutsourceHistoryDetailActivity.this, key, 0, ivSHQZi);
		}
	}

	/**
	 * 视图点击事件
	 */
	@Override
	public void onClick(View v) {
		// Before the record loads, only the section arrows, the pass and reject buttons and the
		// signature image get through, because none of their handlers reads mListBean.
		if (mListBean == null && v.getId() != R.id.ivSGArrow && v.getId() != R.id.ivSHArrow
				&& v.getId() != R.id.ivRYArrow && v.getId() != R.id.tvSHOk
				&& v.getId() != R.id.tvSHNo && v.getId() != R.id.ivSHQZi) {
			return;
		}
		switch (v.getId()) {
			case R.id.ivSHQZi:
				// Signing is allowed only in editable mode.
				if (mPageType == 0) {
					setSignAndUploadQINiuCloud();
				}
				break;
			case R.id.tvSHOk:
				mIsPass = true;
				setSHButtonStyle();
				break;
			case R.id.tvSHNo:
				mIsPass = false;
				setSHButtonStyle();
				break;
			case R.id.ivSGArrow:
				setSGGroupStyle();
				break;
			case R.id.ivSHArrow:
				setSHGroupStyle();
				break;
			case R.id.tvSGQueryYYZZ:
				setGoPicturePreviewPage(mListBean.getBusiLicePic());
				break;
			case R.id.tvSGQueryHT:
				setGoPicturePreviewPage(mListBean.getContract());
				break;
			case R.id.tvSGQueryPlan:
				setGoPicturePreviewPage(mListBean.getJobPlan());
				break;
			case R.id.tvSGQueryZZ:
				setGoPicturePreviewPage(mListBean.getQualification());
				break;
			case R.id.tvSGQueryZCD:
				setGoPicturePreviewPage(mListBean.getRegisterForm());
				break;
			case R.id.tvSGQuerySGZM:
				setGoPicturePreviewPage(mListBean.getNoAcciCert());
				break;
			case R.id.tvSGQueryXKZ:
				setGoPicturePreviewPage(mListBean.getSafetyPermit());
				break;
			case R.id.ivRYArrow:
				setRYGroupStyle();
				break;
			case R.id.btnSubmit:
			    if (mPageType == 0) {
                    getListsData();
                }
				break;
			case R.id.tvSHAcceptUser:
				// Changing the contact person needs editable mode and isCanSetTime 1, on top of
				// the view being enabled.
				if (mPageType == 0 && mListBean.isCanSetTime == 1) {
					setQueryAcceptUser();
				}
				break;
			case R.id.ivSHDeleteUser:
				if (mPageType == 0 && mListBean.isCanSetTime == 1) {
					tvSHAcceptUser.setText("");
					mSHAcceptUserID = 0;
					ivSHDeleteUser.setVisibility(View.GONE);
				}
				break;
			case R.id.tvSHStartTime:
				if (mPageType == 0 && mListBean.isCanSetTime == 1) {
					mSelectTimeType = 0;
					setDateTimePicker();
				}
				break;
			case R.id.tvSHEndTime:
				if (mPageType == 0 && mListBean.isCanSetTime == 1) {
					// A start time must be chosen before the end picker opens, so the end check
					// always has a start to compare against.
					if ("".equals(tvSHStartTime.getText().toString().trim())) {
						DebugUtil.toast("请先选择开始时间");
					} else {
						mSelectTimeType = 1;
						setDateTimePicker();
					}
				}
				break;
			case R.id.btn_state:
				// State 1 opens the completion confirmation; any other state opens the
				// change-approval confirmation.
				if (mListBean.getState() == 1) {
					finishWbJob();
				} else {
					changeApproveWbJob();
				}
				break;
            case R.id.tv_no_pass:
                // The same codes as the record state: 2 rejects and 1 passes.
                submitApproval(2);
                break;
            case R.id.tv_pass:
                submitApproval(1);
                break;
		}
	}

	/**
	 * 完工
	 */
	private void finishWbJob() {
		// Confirmation dialog offering confirm and cancel for completing the job.
		CommonDialog commonDialog = new CommonDialog(this, "提示", "是否确认完工？", "确认", "取消", new CommonDialog.OnCommitClickListener() {
			@Override
			public void onCommitClick() {

			}
		});
		commonDialog.show();
	}

	/**
	 * 变更审批
	 */
	private void changeApproveWbJob() {
		// Confirmation dialog offering confirm and cancel for changing the job to approved.
		CommonDialog commonDialog = new CommonDialog(this, "提示", "是否确认变更为审批通过？", "确认", "取消", new CommonDialog.OnCommitClickListener() {
			@Override
			public void onCommitClick() {

			}
		});
		commonDialog.show();
	}

	/**
	 * AnyItem rows built from attrsDef in setOutsourcingManagementDetailData and handed to
	 * OutSourcingAdapter.
	 */
	private List<AnyItem> list = new ArrayList<>();

	/**
	 * Checks, in order: contact id, start text, end text, the et_opinion text and a signature.
	 * Unlike getListsData, it checks them for both outcomes and reads the opinion from et_opinion,
	 * not etSHSuggest.
	 */
	private void submitApproval(int approveState) {
	    //对接人
        if (mSHAcceptUserID == 0) {
             DebugUtil.toast("对接人不能为空");
             return;
        }
        //开始时间
        if ("".equals(tvSHStartTime.getText().toString().trim())) {
             DebugUtil.toast("开始时间不能为空");
             return;
        }
        //结束时间
        if ("".equals(tvSHEndTime.getText().toString().trim())) {
             DebugUtil.toast("结束时间不能为空");
             return;
        }
        //意见
        if ("".equals(et_opinion.getText().toString().trim())) {
             DebugUtil.toast("意见不能为空");
             return;
        }
        //签名
        if (mSignUrl.size() == 0) {
             DebugUtil.toast("签名不能为空");
             return;
        }

        //设置审批数据
        if (!CollectionUtil.notEmpty(mListBean.getApproveList())) {
            // Without any approval step there is nothing to write the result into, so the method
            // stops here.
            DebugUtil.toast("暂无审批流程");
            return;
        }
        int size = mListBean.getApproveList().size();
        WbApproveListBean watchUpdateBean;
        // Both branches select the last approval step, since for a single step index 0 is also
        // size - 1.
        if (size == 1) {
            watchUpdateBean = mListBean.getApproveList().get(0);
        } else {
            watchUpdateBean = mListBean.getApproveList().get(size - 1);
        }
        // The chosen outcome, contact, times with ":00" seconds, opinion, signature and the
        // logged-in user as approver are written into that step.
        watchUpdateBean.setApproveState(approveState);
        //对接人
        watchUpdateBean.setCallFor(mSHAcceptUserID);
        watchUpdateBean.setCallForName(tvSHAcceptUser.getText().toString().trim());
        //开始时间
        watchUpdateBean.setStartTime(tvSHStartTime.getText().toString().trim() + ":00");
        //结束时间
        watchUpdateBean.setEndTime(tvSHEndTime.getText().toString().trim() + ":00");
        //意见
        watchUpdateBean.setOpinion(et_opinion.getText().toString());
        //签名
        watchUpdateBean.setSign(mSignUrl.get(0));
        //审核人
        watchUpdateBean.setApproveUserId(LoginUtil.getUserInfo().id);
        //审核人姓名
        watchUpdateBean.setApproveUserName(LoginUtil.getUserInfo().userName);


        // A fresh Gson serializes the updated step for the debug log only.
        Gson gson = new Gson();
        DebugUtil.log("data=", gson.toJson(watchUpdateBean));

        String stateStr = "";
        // 1 gives the pass wording and any other value the reject wording in the confirmation
        // prompt.
        if (approveState == 1) {
            stateStr = "通过";
        } else {
            stateStr = "不通过";
        }
        CommonDialog commonDialog = new CommonDialog(this, "提示", "是否确认" + stateStr + "?", "确认", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {

            }
        });
        commonDialog.show();

    }
}
