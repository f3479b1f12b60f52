/*
 * Shows one weekly inspection report, lets the current user fill it in and sign at their stage,
 * and submits it back. After the views are set up, initView asks the presenter for the report;
 * onDetailSuccess stores the bean, and showView fills the fields and locks them according to the
 * bean's state. Signature images come from a sign dialog, either as a ready URL or as a file
 * uploaded through QiNiuUploadUtil. The returned key is added to the aqy or aqzj list chosen by
 * the type field. submitData checks the opinion and signature for the current state, copies the
 * edits into the same bean, and sends it through the presenter; the two presenter results close
 * the dialog, and a successful submit posts an event and finishes the screen.
 */
package com.brarevex.ee.ui.activity.specialDevice;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.ReportDetailView;
import com.brarevex.ee.modle.bean.ReportDetailBean;
import com.brarevex.ee.presenter.ReportDetailPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.DepartmentStatisticsAdapter;
import com.brarevex.ee.ui.dialog.BottomSignDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.YsBottomDialogTwo;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.RecyclerViewHelper;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ReportDetailActivity extends BaseActivity implements View.OnClickListener, ReportDetailView {
	/**
	 * Rating taken from the rg_risk group: 1 for rb_1, 2 for rb_2, and 0 until the report loads or
	 * a button is checked.
	 */
	private int appraise;
	@ViewInject(id = R.id.cv_aqy)
	CardView cv_aqy;
	@ViewInject(id = R.id.cv_aqzj)
	CardView cv_aqzj;
	private String directorSign;
	@ViewInject(id = R.id.et_aqy_opinion)
	EditText et_aqy_opinion;
	@ViewInject(id = R.id.et_aqzj_opinion)
	EditText et_aqzj_opinion;
	@ViewInject(id = R.id.et_content_1)
	EditText et_content_1;
	@ViewInject(id = R.id.et_content_2)
	EditText et_content_2;
	@ViewInject(id = R.id.et_content_4)
	EditText et_content_4;
	private int id;
	@ViewInject(id = R.id.ll_aqy_sign)
	LinearLayout ll_aqy_sign;
	/**
	 * Signature keys or URLs shown in ll_aqy_sign; on submit at state 0 they are stored in the
	 * bean as a JSON array string.
	 */
	private List<String> list_aqy_sign = new ArrayList<>();
	private List<String> list_aqzj_sign = new ArrayList<>();
	@ViewInject(id = R.id.ll_aqzj_sign)
	LinearLayout ll_aqzj_sign;
	private LoadingDialog loadingDialog;
	private String officerSign;
	private ReportDetailPresenter presenter;
	@ViewInject(id = R.id.rb_1)
	RadioButton rb_1;
	@ViewInject(id = R.id.rb_2)
	RadioButton rb_2;
	@ViewInject(id = R.id.recycler_view)
	RecyclerView recycler_view;
	@ViewInject(id = R.id.rg_risk, needClick = true)
	RadioGroup rg_risk;
	@ViewInject(id = R.id.scroll_view)
	NestedScrollView scroll_view;
	/**
	 * Saved signature URL read from SPUtil under the "psd" key, and passed to YsBottomDialogTwo
	 * when the list being signed is still empty.
	 */
	private String signUrl;
	/**
	 * Workflow stage copied from the bean in showView; 0, 1 and 2 each get their own layout and
	 * editing rules, and submitData only sends for 0 and 1.
	 */
	private int state;
	private DepartmentStatisticsAdapter statisticsAdapter;
	@ViewInject(id = R.id.tv_aqy_sign, needClick = true)
	TextView tv_aqy_sign;
	@ViewInject(id = R.id.tv_aqzj_sign, needClick = true)
	TextView tv_aqzj_sign;
	@ViewInject(id = R.id.tv_submit, needClick = true)
	TextView tv_submit;
	@ViewInject(id = R.id.tv_titles)
	TextView tv_titles;
	/**
	 * Set by onClick to 1 for aqy or 2 for aqzj before a sign dialog opens, so addSign knows which
	 * list to grow; any value other than 1 goes to aqzj.
	 */
	private int type = 0;
	private ReportDetailBean bean;
	@Override
	protected void bindMvp() {
		this.presenter = new ReportDetailPresenter(this);
	}

	@Override
	public void initView() {
		setTitleStr("排查报告");
		// A missing "id" extra gives 0, which is still sent to the presenter as the report id.
		this.id = getIntent().getIntExtra("id", 0);
		this.loadingDialog = new LoadingDialog(this, -1, null);
		this.signUrl = SPUtil.getString("psd");
		// The listener only handles the two known buttons, so any other checked id leaves appraise
		// unchanged.
		this.rg_risk.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (R.id.rb_1 == checkedId) {
					ReportDetailActivity.this.appraise = 1;
				} else if (R.id.rb_2 == checkedId) {
					ReportDetailActivity.this.appraise = 2;
				}
			}
		});
		// The request goes out before the adapter is attached, but the adapter only gets data in
		// onDetailSuccess, which runs after initView returns.
		getData();
		RecyclerViewHelper.recycleviewAndScrollView(this.recycler_view);
		this.recycler_view.setLayoutManager(new LinearLayoutManager(this));
		this.statisticsAdapter = new DepartmentStatisticsAdapter();
		this.recycler_view.setAdapter(this.statisticsAdapter);
	}

	/**
	 * Adds one signature to the list picked by type and rebuilds that row with delete buttons
	 * visible. The scroll waits 100 ms so the new row has been laid out before the view jumps to
	 * the bottom.
	 */
	private void addSign(String sign) {
		if (this.type == 1) {
			this.list_aqy_sign.add(sign);
			showAqySign(true);
		} else {
			this.list_aqzj_sign.add(sign);
			showAqzjSign(true);
		}
		scroll_view.postDelayed(this::scrollToBottom, 100);
	}

	private void scrollToBottom() {
		scroll_view.fullScroll(View.FOCUS_DOWN);
	}

	private void getData() {
		// onDetailSuccess or onDetailError dismisses this dialog.
		this.loadingDialog.show();
		Map<String, Object> map = new HashMap<>();
		map.put("id", Integer.valueOf(id));
		map.put("userId", LoginUtil.getUserInfo().id);
		DebugUtil.gsonString(map);
		presenter.getData(map);
	}

	/**
	 * The index was captured when the row was built, so it stays valid because every delete
	 * rebuilds all rows with fresh indices.
	 */
	private void deleteAqySign(int pos, View view) {
		this.list_aqy_sign.remove(pos);
		showAqySign(true);
	}

	private void deleteAqzjSign(int pos, View view) {
		this.list_aqzj_sign.remove(pos);
		showAqzjSign(true);
	}

	private void uploadSignFile(File file) {
		this.loadingDialog.show();
		upLoadImg(file.getPath());
	}

	/**
	 * Called on the upload callback. An empty key, a missing ResponseInfo, or a response that is
	 * not OK all show the same toast and add nothing.
	 */
	private void onUploadComplete(String key, ResponseInfo info, JSONObject res) {
		this.loadingDialog.dismiss();
		if (TextUtils.isEmpty(key) || info == null || !info.isOK()) {
			DebugUtil.toast("网络异常~");
		} else {
			addSign(key);
		}
	}

	/**
	 * Copies the report text and the appraise value into the loaded bean, then submits the whole
	 * bean, so fields not edited here keep the values loaded from the server.
	 */
	private void postData() {
		bean.setLastWeekSituation(et_content_1.getText().toString());
		bean.setThisWeekSituation(et_content_2.getText().toString());
		bean.setAppraise(appraise);
		bean.setNextWeekWork(et_content_4.getText().toString());
		DebugUtil.log("data=", new Gson().toJson(bean));
		loadingDialog.show();
		presenter.submitWeekReport(bean);
	}

	/**
	 * Rebuilds all aqy signature rows from list_aqy_sign; showDelete is false once the signatures
	 * are read from a submitted report, so they cannot be removed.
	 */
	private void showAqySign(boolean showDelete) {
		ll_aqy_sign.removeAllViews();
		for (int i = 0; i < list_aqy_sign.size(); i++) {
			// Inflated with a null parent, so the row's layout params come from
			// ll_aqy_sign.addView rather than from the XML root.
			View inflate = LayoutInflater.from(this).inflate(R.layout.aqcs_sign_layout, null);
			CustomShapeImageView customShapeImageView = (CustomShapeImageView) inflate.findViewById(R.id.iv_signature_edu);
			ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_delete);
			GlideUtil.loadPic(this, list_aqy_sign.get(i), R.drawable.ic_default_image, customShapeImageView);
			imageView.setVisibility(showDelete ? View.VISIBLE : View.GONE);
			int finalI = i;
			imageView.setOnClickListener(view -> deleteAqySign(finalI, view));
			ll_aqy_sign.addView(inflate);
		}
	}

	/**
	 * Does the same for the aqzj list and ll_aqzj_sign, with deletes going to deleteAqzjSign.
	 */
	private void showAqzjSign(boolean showDelete) {
		ll_aqzj_sign.removeAllViews();
		for (int i = 0; i < list_aqzj_sign.size(); i++) {
			View inflate = LayoutInflater.from(this).inflate(R.layout.aqcs_sign_layout, null);
			CustomShapeImageView iv_signature_edu = (CustomShapeImageView) inflate.findViewById(R.id.iv_signature_edu);
			ImageView iv_delete = (ImageView) inflate.findViewById(R.id.iv_delete);
			GlideUtil.loadPic(this, list_aqzj_sign.get(i), R.drawable.ic_default_image, iv_signature_edu);
			iv_delete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
			int finalI = i;
			iv_delete.setOnClickListener(view -> deleteAqzjSign(finalI, view));
			ll_aqzj_sign.addView(inflate);
		}
	}

	private void showView() {
		// The adapter is only replaced when the list has items, so a report without statistics
		// keeps whatever the adapter already held.
		if (CollectionUtil.notEmpty(bean.getDeptInspectStatisticList())) {
			this.statisticsAdapter.setNewData(bean.getDeptInspectStatisticList());
		}
		this.state = bean.getState();
		this.officerSign = StringUtil.empty(bean.getOfficerSign());
		this.directorSign = StringUtil.empty(bean.getDirectorSign());
		this.tv_titles.setText(StringUtil.empty(bean.getTitle()) + "(" + StringUtil.empty(bean.getTimeInfo()) + ")");
		this.et_content_1.setText(StringUtil.empty(bean.getLastWeekSituation()));
		this.et_content_2.setText(StringUtil.empty(bean.getThisWeekSituation()));
		this.appraise = bean.getAppraise();
		// Checking a button inside the RadioGroup fires its listener, so any stored value other
		// than 1 ends up as appraise 2.
		if (this.appraise == 1) {
			this.rb_1.setChecked(true);
			this.rb_2.setChecked(false);
		} else {
			this.rb_1.setChecked(false);
			this.rb_2.setChecked(true);
		}
		this.et_content_4.setText(StringUtil.empty(bean.getNextWeekWork()));
		this.et_aqy_opinion.setText(StringUtil.empty(bean.getOfficerOpinion()));
		this.et_aqzj_opinion.setText(StringUtil.empty(bean.getDirectorOpinion()));
		// At state 0 only the officer stage is open: rating and next-week work are locked and the
		// aqzj card is hidden. If isOfficer is 0, the submit button and aqy card are also hidden
		// and the first two texts are read-only.
		if (this.state == 0) {
			if (bean.getIsOfficer() == 0) {
				tv_submit.setVisibility(View.GONE);
				cv_aqy.setVisibility(View.GONE);
				et_content_1.setEnabled(false);
				et_content_2.setEnabled(false);
				et_content_1.setHint("");
				et_content_2.setHint("");
			}
			this.rb_1.setEnabled(false);
			this.rb_2.setEnabled(false);
			this.et_content_4.setEnabled(false);
			this.et_content_4.setHint("");
			this.cv_aqzj.setVisibility(View.GONE);
		} else if (this.state == 1) {
			if (bean.getIsDirector() == 0) {
				this.tv_submit.setVisibility(View.GONE);
				this.cv_aqzj.setVisibility(View.GONE);
				this.et_content_1.setEnabled(false);
				this.et_content_2.setEnabled(false);
				this.rb_1.setEnabled(false);
				this.rb_2.setEnabled(false);
				this.et_content_4.setEnabled(false);
				this.et_content_1.setHint("");
				this.et_content_2.setHint("");
				this.et_content_4.setHint("");
			}
			this.et_aqy_opinion.setEnabled(false);
			this.tv_aqy_sign.setVisibility(View.GONE);
			// Replaces the list with one parsed from the stored JSON string, discarding anything
			// added earlier.
			this.list_aqy_sign = new Gson().fromJson(officerSign, new TypeToken<List<String>>() {
			}.getType());
			showAqySign(false);
		} else if (this.state == 2) {
			this.rb_1.setEnabled(false);
			this.rb_2.setEnabled(false);
			this.et_content_1.setEnabled(false);
			this.et_content_2.setEnabled(false);
			this.et_content_4.setEnabled(false);
			this.et_content_1.setHint("");
			this.et_content_2.setHint("");
			this.et_content_4.setHint("");
			this.et_aqy_opinion.setEnabled(false);
			this.et_aqzj_opinion.setEnabled(false);
			this.tv_aqy_sign.setVisibility(View.GONE);
			this.list_aqy_sign = new Gson().fromJson(officerSign, new TypeToken<List<String>>() {
			}.getType());
			showAqySign(false);
			this.tv_aqzj_sign.setVisibility(View.GONE);
			this.list_aqzj_sign = new Gson().fromJson(directorSign, new TypeToken<List<String>>() {
			}.getType());
			showAqzjSign(false);
			this.tv_submit.setVisibility(View.GONE);
		}
	}

	/**
	 * Does nothing until the report has loaded. State 0 needs an aqy opinion and at least one aqy
	 * signature; state 1 needs the same for aqzj. When a check fails, a toast is shown and nothing
	 * is sent.
	 */
	private void submitData() {
		if (this.bean == null) {
			return;
		}
		String officerOpinion = this.et_aqy_opinion.getText().toString();
		String directorOpinion = this.et_aqzj_opinion.getText().toString();
		if (this.state == 0) {
			if (TextUtils.isEmpty(officerOpinion)) {
				DebugUtil.toast("请输入意见！");
			} else if (CollectionUtil.isEmpty(this.list_aqy_sign)) {
				DebugUtil.toast("请签名！");
			} else {
				bean.setOfficerOpinion(officerOpinion);
				bean.setOfficerSign(new Gson().toJson(this.list_aqy_sign));
				postData();
			}
		} else if (this.state == 1) {
			if (TextUtils.isEmpty(directorOpinion)) {
				DebugUtil.toast("请输入意见！");
			} else if (CollectionUtil.isEmpty(this.list_aqzj_sign)) {
				DebugUtil.toast("请签名！");
			} else {
				bean.setDirectorOpinion(directorOpinion);
				bean.setDirectorSign(new Gson().toJson(this.list_aqzj_sign));
				postData();
			}
		}
	}

	/**
	 * An empty list opens YsBottomDialogTwo, which may return a saved signature URL to add
	 * directly or a drawn file to upload. A list that already has entries opens BottomSignDialog,
	 * whose file is always uploaded.
	 */
	private void toSign(List<String> signList) {
		if (CollectionUtil.isEmpty(signList)) {
			new YsBottomDialogTwo(this, "确认签名", signUrl, true, new YsBottomDialogTwo.SignOrRefuseListener() {
				@Override
				public void refuse() {
				}

				@Override
				public void signOk(File file, String psdUrl) {
					if (!TextUtils.isEmpty(psdUrl)) {
						ReportDetailActivity.this.addSign(psdUrl);
					} else {
						String pathUrl = file.getPath();
						ReportDetailActivity.this.upLoadImg(pathUrl);
					}
				}

			}).show();
		} else {
			new BottomSignDialog.Builder(this)
					.setConfirmStr("确认签名")
					.setOnDialogClickListener(file -> uploadSignFile(file)).build().show();
		}
	}

	private void upLoadImg(String path) {
		// Uploads under the "hycg/" prefix; the callback result goes to onUploadComplete, which
		// adds the returned key as the signature.
		QiNiuUploadUtil.upLoadImg(path, "hycg/", true, (key, info, response) -> onUploadComplete(key, info, response), null);
	}

	@Override
	public void onClick(View view) {
		// type must be set before toSign, because the dialog result is routed to a list by type
		// only when it arrives later.
		switch (view.getId()) {
			case R.id.tv_aqy_sign:
				this.type = 1;
				toSign(this.list_aqy_sign);
				return;
			case R.id.tv_aqzj_sign:
				this.type = 2;
				toSign(this.list_aqzj_sign);
				return;
			case R.id.tv_submit:
				submitData();
				return;
			default:
				return;
		}
	}

	@Override
	public void onDetailError(String msg) {
		this.loadingDialog.dismiss();
		DebugUtil.toast(msg);
	}

	@Override
	public void onDetailSuccess(ReportDetailBean data) {
		this.loadingDialog.dismiss();
		this.bean = data;
		showView();
	}

	@Override
	public void onSubmitError(String msg) {
		this.loadingDialog.dismiss();
		DebugUtil.toast(msg);
	}

	@Override
	public void onSubmitSuccess(String msg) {
		// The event is posted before finish so other screens listening for "submitReport" can
		// react to the new report state.
		EventBus.getDefault().post(new MyEvent("submitReport"));
		this.loadingDialog.dismiss();
		DebugUtil.toast(msg);
		finish();
	}

	@Override
	public void setThemeAndLayoutId() {
		// Picks the white theme and this screen's layout for BaseActivity to apply.
		activity_theme = APP_THEME.WHITE_THEME;
		activity_layoutId = R.layout.activity_report_detail;
	}
}
