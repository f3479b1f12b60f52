/*
 * Runs a single-screen report form: the user fills in text, picks a category, grade and level from
 * server-supplied lists, picks a deadline and people, attaches media, and submits. bindMvp must
 * run before initView and initData, because it creates the lists, the presenter and mUserInfo that
 * both of them read. initData asks the presenter for the config and company list, and the results
 * come back through onGetConfigSuccess and onGetSubEnterpriseSuccess. People pickers return
 * through onActivityResult, keyed by request codes 100 and 101. submitData validates the form,
 * builds a ThreeIllegalReportBean and, once confirmed, hands it to the presenter, whose success or
 * error callback closes the loading dialog.
 */
package com.brarevex.ee.ui.activity.sw;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.IThreeIllegalReportView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.ThreeIllegalReportBean;
import com.brarevex.ee.modle.bean.response.ThreeIllegalConfigResponse;
import com.brarevex.ee.presenter.ThreeIllegalReportPresenter;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.contact.PeopleChooseMultiActivity;
import com.brarevex.ee.ui.dialog.ChosePersonLiableDialog;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.ui.dialog.WheelViewHMSBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.KeyBoardUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.TimeFormat;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener and as the presenter's view. The presenter calls back into the
 * on...Success and on...Error methods below.
 */
public class ThreeIllegalReportActivity extends BaseActivity implements View.OnClickListener, IThreeIllegalReportView {
	
	/**
	 * Views are bound through ViewInject. The fields marked needClick are exactly the twelve ids
	 * that onClick dispatches.
	 */
	@ViewInject(id = R.id.tv_report_people)
	private TextView tv_report_people;
	@ViewInject(id = R.id.et_name)
	private EditText et_name;
	@ViewInject(id = R.id.tv_category, needClick = true)
	private TextView tv_category;
	@ViewInject(id = R.id.tv_grade, needClick = true)
	private TextView tv_grade;
	@ViewInject(id = R.id.tv_level, needClick = true)
	private TextView tv_level;
	@ViewInject(id = R.id.et_desc)
	private EditText et_desc;
	@ViewInject(id = R.id.et_request)
	private EditText et_request;
	@ViewInject(id = R.id.tv_time, needClick = true)
	private TextView tv_time;
	@ViewInject(id = R.id.tv_liable_people1, needClick = true)
	private TextView tv_liable_people1;
	@ViewInject(id = R.id.iv_liable_people1, needClick = true)
	private ImageView iv_liable_people1;
	@ViewInject(id = R.id.tv_liable_people2, needClick = true)
	private TextView tv_liable_people2;
	@ViewInject(id = R.id.ll_out_person_liable)
	private LinearLayout ll_out_person_liable;
	@ViewInject(id = R.id.tv_rectify_people, needClick = true)
	private TextView tv_rectify_people;
	@ViewInject(id = R.id.iv_rectify_people, needClick = true)
	private ImageView iv_rectify_people;
	@ViewInject(id = R.id.tv_cc_people, needClick = true)
	private TextView tv_cc_people;
	@ViewInject(id = R.id.iv_cc_people, needClick = true)
	private ImageView iv_cc_people;
	@ViewInject(id = R.id.img_video_select)
	private ImgVideoLayout ivl;
	@ViewInject(id = R.id.tv_submit, needClick = true)
	private TextView tv_submit;
	@ViewInject(id = R.id.scroll_view)
	private NestedScrollView scroll_view;

	// 三违分类
	private List<String> mCategoryStrings;
	/**
	 * Each config bean list stays index-aligned with its label list. The matching position field
	 * is where the wheel opens, and the id field is what gets submitted; the id stays 0 until the
	 * user picks something.
	 */
	private List<ThreeIllegalConfigResponse.ObjectBean.TvrTypeDataListBean> mTvrTypeDataListBeans;
	private int mCategoryPosition;
	private int mCategoryId;
	// 三违等级
	private List<String> mGradeStrings;
	private List<ThreeIllegalConfigResponse.ObjectBean.TvrLevelDataListBean> mTvrLevelDataListBeans;
	private int mGradePosition;
	private int mGradeId;
	// 三违分级
	private List<String> mLevelStrings;
	private List<ThreeIllegalConfigResponse.ObjectBean.TvrGridDataListBean> mTvrGridDataListBeans;
	private int mLevelPosition;
	private int mLevelId;
	// 计划整改时间
	private String mTimeNyr;
	/**
	 * The deadline is kept as a date part and a time part. mTime joins them with a space and is
	 * both shown in tv_time and sent as the rectify term.
	 */
	private String mTimeSfm = "23:59:59";
	private String mTime;
	// 外部责任人列表
	private List<ThreeIllegalReportBean.OutUserListBean> mOutPersonLiableBeans;
	// 整改负责人id name
	private int mRectifyPeopleId;
	private String mRectifyPeopleName;
	// 公司列表
	private ArrayList<SubEnterpriseRecord.ObjectBean> mSubEnterpriseList;
	// 责任人
	private ArrayList<SubEnterpriseRecord.People> mPersonLiableBeans;
	// 抄送人
	private ArrayList<SubEnterpriseRecord.People> mCcPeopleBeans;
	// 人员选择
	private int mChosePeopleType;

	private Context mContext;
	private AppCompatActivity mActivity;
	private LoadingDialog mLoadingDialog;
	private ThreeIllegalReportPresenter mPresent;

	/**
	 * Set by choosePhoto and read in onActivityResult, so a picked image lands in the slot that
	 * was tapped.
	 */
	private int mIvPosition = 0;
	private boolean mIsTakePhoto;
	private LoginRecord.object mUserInfo;

	@Override
	protected void bindMvp() {
		// Config and people lists start out empty rather than null, so the loops, clear() and
		// addAll() calls elsewhere can run before any server data arrives.
		mTvrTypeDataListBeans = new ArrayList<>();
		mTvrLevelDataListBeans = new ArrayList<>();
		mTvrGridDataListBeans = new ArrayList<>();
		mOutPersonLiableBeans = new ArrayList<>();
		mSubEnterpriseList   = new ArrayList<>();
		mPersonLiableBeans   = new ArrayList<>();
		mCcPeopleBeans   = new ArrayList<>();
		// The presenter is created only once, even if bindMvp is called again.
		if (mPresent == null) {
			mPresent = new ThreeIllegalReportPresenter(this);
		}
		// initView reads mUserInfo.userName and initData reads mUserInfo.enterpriseId, so this
		// must be set first.
		mUserInfo = LoginUtil.getUserInfo();
	}

	@Override
	public void initData() {
		// Sets the default deadline before the network requests go out. Until onGetConfigSuccess
		// fills the label lists, the three wheel pickers do nothing when tapped.
		initTime();
		mPresent.getThreeIllegalConfig(mUserInfo.enterpriseId);
		mPresent.getSubEnterprisesAll(mUserInfo.enterpriseId);
		// The first callback fires when a media slot is tapped for picking; the second opens an
		// existing item's url in the gallery.
		ivl.setLocalPick(mActivity, "审核视图", (position) -> {
			choosePhoto(position);
		}, (url) -> {
			openGallery(url);
		});
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void initView() {
		mContext = this;
		mActivity = this;
		setTitleStr("三违上报");
		// Letting the scroll view take focus before its children gives cleared focus somewhere to
		// go, instead of jumping into another EditText.
		scroll_view.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
		scroll_view.setFocusable(true);
		scroll_view.setFocusableInTouchMode(true);
		// clearFocusOnTouch returns false, so the touch still reaches the scroll view and
		// scrolling keeps working.
		scroll_view.setOnTouchListener((v, event) -> clearFocusOnTouch(v, event));
		tv_report_people.setText(mUserInfo.userName);
		iv_liable_people1.setVisibility(View.GONE);
		iv_rectify_people.setVisibility(View.GONE);
		iv_cc_people.setVisibility(View.GONE);
		mLoadingDialog = new LoadingDialog(this, -1, null);
	}

	/**
	 * Clears whatever view holds focus in the window, which ends editing in any EditText when the
	 * user touches the form background.
	 */
	private boolean clearFocusOnTouch(View v, MotionEvent event) {
		// 清空当前焦点
		View view = getWindow().getDecorView().findFocus();
		if (view != null) {
			view.clearFocus();
		}
		return false;
	}

	@Override
	public void setThemeAndLayoutId() {
		activity_theme = APP_THEME.WHITE_THEME;
		activity_layoutId = R.layout.activity_three_illegal_report;
	}

	@SuppressLint("NonConstantResourceId")
	@Override
	public void onClick(View v) {
		// The liable-people and cc-people rows share request code 101, so mChosePeopleType is set
		// first to tell onActivityResult which list the result belongs to. Each iv_ button clears
		// its row and hides itself.
		switch (v.getId()) {
			case R.id.tv_category:
				selectCategory();
				break;
			case R.id.tv_grade:
				selectGrade();
				break;
			case R.id.tv_level:
				selectLevel();
				break;
			case R.id.tv_time:
				choseTime();
				break;
			case R.id.tv_submit:
				submitData();
				break;
			case R.id.tv_liable_people1:
				mChosePeopleType = 1;
				startChooseMultiPeopleActivity(mPersonLiableBeans);
				break;
			case R.id.iv_liable_people1:
				tv_liable_people1.setText("");
				tv_liable_people1.setHint("请选择");
				mPersonLiableBeans.clear();
				iv_liable_people1.setVisibility(View.GONE);
				break;
			case R.id.tv_liable_people2:
				choseOutPersonLiable();
				break;
			case R.id.tv_rectify_people:
				startChooseSinglePeopleActivity();
				break;
			case R.id.iv_rectify_people:
				tv_rectify_people.setText("");
				tv_rectify_people.setHint("请选择");
				// submitData checks mRectifyPeopleName, so clearing the name is enough to require
				// a new choice.
				mRectifyPeopleName = "";
				iv_rectify_people.setVisibility(View.GONE);
				break;
			case R.id.tv_cc_people:
				mChosePeopleType = 2;
				startChooseMultiPeopleActivity(mCcPeopleBeans);
				break;
			case R.id.iv_cc_people:
				tv_cc_people.setText("");
				tv_cc_people.setHint("请选择");
				mCcPeopleBeans.clear();
				iv_cc_people.setVisibility(View.GONE);
				break;
		}
	}

	private void selectCategory() {
		if (CollectionUtil.notEmpty(mCategoryStrings)) {
			new WheelViewBottomDialog(mContext, mCategoryStrings, mCategoryPosition, (position, text) -> onCategorySelected(position, text)).show();
		}
	}

	/**
	 * The position indexes mTvrTypeDataListBeans because mCategoryStrings was built from it in the
	 * same order. For a null bean, the previous id is kept while its blank label is shown.
	 */
	private void onCategorySelected(int position, String text) {
		mCategoryPosition = position;
		ThreeIllegalConfigResponse.ObjectBean.TvrTypeDataListBean bean = mTvrTypeDataListBeans.get(position);
		if (bean != null) {
			mCategoryId = bean.getId();
		}
		tv_category.setText(text);
	}

	private void selectGrade() {
		if (CollectionUtil.notEmpty(mGradeStrings)) {
			new WheelViewBottomDialog(mContext, mGradeStrings, mGradePosition, (position, text) -> onGradeSelected(position, text)).show();
		}
	}

	/**
	 * Works like onCategorySelected, but against the grade lists.
	 */
	private void onGradeSelected(int position, String text) {
		mGradePosition = position;
		ThreeIllegalConfigResponse.ObjectBean.TvrLevelDataListBean bean = mTvrLevelDataListBeans.get(position);
		if (bean != null) {
			mGradeId = bean.getId();
		}
		tv_grade.setText(text);
	}

	private void selectLevel() {
		if (CollectionUtil.notEmpty(mLevelStrings)) {
			new WheelViewBottomDialog(mContext, mLevelStrings, mLevelPosition, (position, text) -> onLevelSelected(position, text)).show();
		}
	}

	/**
	 * Works like onCategorySelected, but against the level lists.
	 */
	private void onLevelSelected(int position, String text) {
		mLevelPosition = position;
		ThreeIllegalConfigResponse.ObjectBean.TvrGridDataListBean bean = mTvrGridDataListBeans.get(position);
		if (bean != null) {
			mLevelId = bean.getId();
		}
		tv_level.setText(text);
	}

	private void choseTime() {
		// mTimeNyr must be in yyyy-MM-dd form so that splitting on "-" yields year, month and day
		// to preset the calendar. Past dates can be picked here; submitData rejects them.
		showCalendarDialogNoLimit(mTimeNyr.split("-"), (datePicker, year, month, day) -> onDatePicked(datePicker, year, month, day));
	}

	/**
	 * The month arrives zero-based, so 1 is added. Single-digit parts are zero-padded: month 0 and
	 * day 5 give "01" and "05". The time part is left unchanged.
	 */
	private void onDatePicked(DatePicker datePicker, int year, int month, int day) {
		String monthStr = String.valueOf(month + 1);
		monthStr = (monthStr.length() == 1) ? "0" +monthStr : monthStr;
		String dayStr = String.valueOf(day);
		dayStr = (dayStr.length() == 1) ? "0" +dayStr : dayStr;
		mTimeNyr = year + "-" + monthStr + "-" + dayStr;
		mTime = mTimeNyr + " " + mTimeSfm;
		tv_time.setText(mTime);
	}

	/**
	 * Parses mTimeSfm as H:M:S to preset the wheel; for the default "23:59:59" that is 23, 59, 59.
	 */
	private void choseTimeSfm() {
		String[] split = mTimeSfm.split(":");
		int h = Integer.parseInt(split[0]);
		int m = Integer.parseInt(split[1]);
		int s = Integer.parseInt(split[2]);
		new WheelViewHMSBottomDialog(mContext, h, m, s, (hours, minutes, seconds, hourOfDayStr, minuteStr, secondStr) -> onTimePicked(hours, minutes, seconds, hourOfDayStr, minuteStr, secondStr)).show();
	}

	/**
	 * Takes the already formatted strings from the dialog and keeps the date part unchanged.
	 */
	private void onTimePicked(int hours, int minutes, int seconds, String hourOfDayStr, String minuteStr, String secondStr) {
		mTimeSfm = hourOfDayStr + ":" + minuteStr + ":" + secondStr;
		mTime = mTimeNyr + " " + mTimeSfm;
		tv_time.setText(mTime);
	}

	/**
	 * Sends the company tree and the current selection so the picker can show what is already
	 * chosen. The result returns with request code 101.
	 */
	private void startChooseMultiPeopleActivity(ArrayList<SubEnterpriseRecord.People> peopleList) {
		Intent intent = new Intent(mContext, PeopleChooseMultiActivity.class);
		intent.putParcelableArrayListExtra("companyList", mSubEnterpriseList);
		intent.putParcelableArrayListExtra("people", peopleList);
		startActivityForResult(intent, 101);
	}
	
	/**
	 * Single-person picker with a type extra of 2. The result returns with request code 100 and
	 * carries a "bean" extra.
	 */
	private void startChooseSinglePeopleActivity() {
		Intent intent = new Intent(mContext, PeopleChoseSingleActivity.class);
		intent.putExtra("type", 2);
		startActivityForResult(intent, 100);
		IntentUtil.startAnim(mActivity);
	}

	private void choseOutPersonLiable() {
		new ChosePersonLiableDialog(mContext, bean -> addOutPersonLiableItem(bean)).show();
	}

	/**
	 * An entry counts as a duplicate only when both name and phone match. TextUtils.equals treats
	 * two nulls as equal, so two entries with no phone and the same name collide.
	 */
	private void addOutPersonLiableItem(ThreeIllegalReportBean.OutUserListBean bean) {
		closeSoft();
		// When the list is empty there is nothing to compare against, so the entry is added
		// directly.
		if (CollectionUtil.isEmpty(mOutPersonLiableBeans)) {
			mOutPersonLiableBeans.add(bean);
			addOutPersonLiable();
			return;
		}
		boolean isExit = false;
		for (ThreeIllegalReportBean.OutUserListBean listBean : mOutPersonLiableBeans) {
			if (TextUtils.equals(listBean.getUserName(), bean.getUserName())
					&& TextUtils.equals(listBean.getPhone(), bean.getPhone())) {
				isExit = true;
				break;
			}
		}
		if (isExit) {
			DebugUtil.toast("已经添加过了~");
			return;
		}
		mOutPersonLiableBeans.add(bean);
		addOutPersonLiable();
	}

	/**
	 * Rebuilds every row from mOutPersonLiableBeans, so the view always mirrors the list. Each
	 * delete button captures its own index, which is only valid until the next rebuild.
	 */
	private void addOutPersonLiable() {
		ll_out_person_liable.removeAllViews();
		for (int i = 0; i < mOutPersonLiableBeans.size(); i++) {
			ThreeIllegalReportBean.OutUserListBean bean = mOutPersonLiableBeans.get(i);
			if (bean == null) {
				continue;
			}
			// Inflated with no parent; addView below attaches the row.
			View view = LayoutInflater.from(ThreeIllegalReportActivity.this).inflate(R.layout.item_add_out_person_liable, null);
			final int position = i;
			TextView name = view.findViewById(R.id.tv_name);
			name.setText("姓名："+bean.getUserName());
			TextView kind = view.findViewById(R.id.tv_kind);
			String companyName = bean.getOrgName();
			kind.setText("公司名称："+(TextUtils.isEmpty(companyName) ? "暂无" : companyName));
			TextView num = view.findViewById(R.id.tv_num);
			String phone = bean.getPhone();
			num.setText("电话号码："+(TextUtils.isEmpty(phone) ? "暂无":phone));
			View delete = view.findViewById(R.id.iv_delete);
			delete.setOnClickListener( view1 -> removeOutPersonLiable(position, view1));
			ll_out_person_liable.addView(view);
		}
	}

	/**
	 * After the removal, the later entries shift down by one index, which is why the rows are
	 * rebuilt.
	 */
	private void removeOutPersonLiable(int position, View view1) {
		mOutPersonLiableBeans.remove(position);
		// 重建列表，使删除按钮的下标与数据保持一致
		addOutPersonLiable();
	}

	@Override
	public void onGetSubEnterpriseSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> companyBean) {
		// The reference is replaced outright and later handed to the multi-people picker.
		mSubEnterpriseList = companyBean;
	}

	@Override
	public void onGetConfigSuccess(ThreeIllegalConfigResponse.ObjectBean config) {
		mTvrTypeDataListBeans = config.getTvrTypeDataList();
		mCategoryStrings = new ArrayList<>();
		if (CollectionUtil.notEmpty(mTvrTypeDataListBeans)) {
			for (ThreeIllegalConfigResponse.ObjectBean.TvrTypeDataListBean bean : mTvrTypeDataListBeans) {
				mCategoryStrings.add(bean == null ? "" : bean.getDvalue());
			}
		}
		mTvrLevelDataListBeans = config.getTvrLevelDataList();
		mGradeStrings = new ArrayList<>();
		if (CollectionUtil.notEmpty(mTvrLevelDataListBeans)) {
			for (ThreeIllegalConfigResponse.ObjectBean.TvrLevelDataListBean bean : mTvrLevelDataListBeans) {
				mGradeStrings.add(bean == null ? "" : bean.getDname() + " " + bean.getDvalue());
			}
		}
		mTvrGridDataListBeans = config.getTvrGridDataList();
		mLevelStrings = new ArrayList<>();
		if (CollectionUtil.notEmpty(mTvrGridDataListBeans)) {
			for (ThreeIllegalConfigResponse.ObjectBean.TvrGridDataListBean bean : mTvrGridDataListBeans) {
				mLevelStrings.add(bean == null ? "" : bean.getDvalue());
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker returns no data, and nothing is changed.
		if (data == null) {
			return;
		}
		// Result code 101 marks a return from one of the people pickers. Any other result is
		// handed to the media picker to decode.
		if (resultCode == 101) {
			if (requestCode == 101) {//选择多个人员的回传
				ArrayList<SubEnterpriseRecord.People> peopleList = data.getParcelableArrayListExtra("people");
				// An empty multi-selection leaves the previous selection unchanged.
				if (CollectionUtil.isEmpty(peopleList)) {
					return;
				}
				if (mChosePeopleType == 1) {
					chosePersonLiableResult(peopleList);
				} else if (mChosePeopleType == 2) {
					choseCcPeopleResult(peopleList);
				}
			} else if (requestCode == 100) {//选择人员的回传
				SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
				if (bean != null) {
					mRectifyPeopleId = bean.userId;
					mRectifyPeopleName = bean.userName;
					tv_rectify_people.setText(mRectifyPeopleName);
					iv_rectify_people.setVisibility(View.VISIBLE);
				}
			}
		} else {//加载图片
			// Only the first returned path is used. It is placed only when a Wi-Fi or mobile
			// connection exists, or when the layout is in offline mode.
			List<String> pathList = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(mContext, requestCode, resultCode, data);
			if (CollectionUtil.notEmpty(pathList)) {
				String picPath = pathList.get(0);
				if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext) && !ivl.isOffLineModel()) {
					DebugUtil.toast("请检查网络~");
				} else {
					ivl.setLocalImgByIndex(mIvPosition, picPath, mIsTakePhoto);
				}
			}
		}
	}

	/**
	 * Replaces the whole selection rather than merging with it. Names are joined with commas and
	 * no trailing separator, so [A, B] shows "A,B".
	 */
	private void chosePersonLiableResult(ArrayList<SubEnterpriseRecord.People> peopleList) {
		if (CollectionUtil.notEmpty(mPersonLiableBeans)) {
			mPersonLiableBeans.clear();
		}
		mPersonLiableBeans.addAll(peopleList);
		StringBuilder sb = new StringBuilder();
		if (CollectionUtil.notEmpty(mPersonLiableBeans)) {
			int size = mPersonLiableBeans.size();
			for (int i = 0; i < size; i++) {
				SubEnterpriseRecord.People bean = mPersonLiableBeans.get(i);
				if (bean != null) {
					sb.append(bean.peopleName);
					String s = (i == size - 1) ? "" : ",";
					sb.append(s);
				}
			}
		}
		tv_liable_people1.setText(sb.toString());
		iv_liable_people1.setVisibility(View.VISIBLE);
	}

	/**
	 * Same replace-and-join logic as chosePersonLiableResult, applied to the cc list.
	 */
	private void choseCcPeopleResult(ArrayList<SubEnterpriseRecord.People> peopleList) {
		if (CollectionUtil.notEmpty(mCcPeopleBeans)) {
			mCcPeopleBeans.clear();
		}
		mCcPeopleBeans.addAll(peopleList);
		StringBuilder sb = new StringBuilder();
		if (CollectionUtil.notEmpty(mCcPeopleBeans)) {
			int size = mCcPeopleBeans.size();
			for (int i = 0; i < size; i++) {
				SubEnterpriseRecord.People bean = mCcPeopleBeans.get(i);
				if (bean != null) {
					sb.append(bean.peopleName);
					String s = (i == size - 1) ? "" : ",";
					sb.append(s);
				}
			}
		}
		tv_cc_people.setText(sb.toString());
		iv_cc_people.setVisibility(View.VISIBLE);
	}

	@Override
	public void onBackPressed() {
		// Leaving always goes through a confirm dialog; the activity finishes only if the user
		// confirms.
		new CommonDialog(this, "是否退出？", "退出后将不保存当前上报信息", "确定", "取消", () -> ThreeIllegalReportActivity.this.finish()).show();
	}

	/**
	 * Checks run in a fixed order, and the first failure shows a toast and stops. Required fields
	 * are the description, category, grade, at least one liable person, a rectify person and
	 * media. The title, the request, cc people and outside people are optional.
	 */
	private void submitData() {
		String desc = et_desc.getText().toString().trim();
		if (TextUtils.isEmpty(desc)) {
			DebugUtil.toast("请输入三违描述！");
			return;
		}
		// Category and grade are checked through their TextViews, which are only filled when an
		// item is picked.
		String category = tv_category.getText().toString().trim();
		if (TextUtils.isEmpty(category)) {
			DebugUtil.toast("请选择三违分类！");
			return;
		}
		String grade = tv_grade.getText().toString().trim();
		if (TextUtils.isEmpty(grade)) {
			DebugUtil.toast("请选择三违等级！");
			return;
		}
		// An empty mTime skips the check. Otherwise the deadline must not be earlier than the
		// moment submit is pressed.
		if (!TextUtils.isEmpty(mTime)) {
			long currentTimeMillis = System.currentTimeMillis();
			long time = TimeUtils.string2Millis(mTime);
			if (time < currentTimeMillis) {
				DebugUtil.toast("计划整改时间不得早于当前时间！");
				return;
			}
		}
		if (CollectionUtil.isEmpty(mPersonLiableBeans)) {
			DebugUtil.toast("请选择责任人！");
			return;
		}
		if (TextUtils.isEmpty(mRectifyPeopleName)) {
			DebugUtil.toast("请选择整改人！");
			return;
		}
		// getLocalUpList must hold exactly three entries, at least one of them non-empty, or the
		// form is rejected.
		ArrayList<String> localUpList = ivl.getLocalUpList();
		if (stringListIsEmpty(localUpList)) {
			DebugUtil.toast("请选择现场视图！");
			return;
		}
		ThreeIllegalReportBean bean = new ThreeIllegalReportBean();
		bean.setEnterId(mUserInfo.enterpriseId);
		String tvrName = et_name.getText().toString().trim();
		// A blank title falls back to a fixed default.
		bean.setTvrName(TextUtils.isEmpty(tvrName) ? "三违上报" : tvrName);
		bean.setTvrDesc(desc);
		bean.setTvrType(mCategoryId);
		bean.setTvrLevel(mGradeId);
		bean.setTvrGrid(mLevelId);
		bean.setRectifyReq(et_request.getText().toString().trim());
		bean.setRectifyTerm(mTime);
		bean.setCompanyUserList(getCompanyUserList());
		bean.setOutUserList(mOutPersonLiableBeans);
		bean.setRectifyUserId(mRectifyPeopleId);
		bean.setRectifyUserName(mRectifyPeopleName);
		// Without cc people the copy list is never set on the bean.
		if (CollectionUtil.notEmpty(mCcPeopleBeans)) {
			bean.setCopyUserList(getCopyUserList());
		}
		// The slot strings are sent as one JSON array string, empty slots included.
		bean.setTvrPhoto(new Gson().toJson(localUpList));
		bean.setCreateUserId(mUserInfo.id);
		bean.setCreateUserName(mUserInfo.userName);
		// The bean is fully built before the dialog, so the confirm action only submits it.
		new CommonDialog(mContext, "提示", "是否确认上报？", "确定", "取消", () -> startSubmit(bean)).show();
	}

	/**
	 * The loading dialog stays up until onSubmitReportSuccess or onSubmitReportError dismisses it.
	 */
	private void startSubmit(ThreeIllegalReportBean bean) {
		mLoadingDialog.show();
		mPresent.submitData(bean);
	}

	/**
	 * Null entries are skipped, so the result can be shorter than mPersonLiableBeans.
	 */
	private List<ThreeIllegalReportBean.CompanyUserListBean> getCompanyUserList() {
		List<ThreeIllegalReportBean.CompanyUserListBean> list = new ArrayList<>();
		for (SubEnterpriseRecord.People people : mPersonLiableBeans) {
			if (people == null) {
				continue;
			}
			ThreeIllegalReportBean.CompanyUserListBean bean = new ThreeIllegalReportBean.CompanyUserListBean();
			bean.setUserId(people.peopleId);
			bean.setUserName(people.peopleName);
			list.add(bean);
		}
		return list;
	}

	/**
	 * Converts the cc people into copy-user entries carrying id and name.
	 */
	private List<ThreeIllegalReportBean.CopyUserListBean> getCopyUserList() {
		List<ThreeIllegalReportBean.CopyUserListBean> list = new ArrayList<>();
		for (SubEnterpriseRecord.People people : mCcPeopleBeans) {
			ThreeIllegalReportBean.CopyUserListBean bean = new ThreeIllegalReportBean.CopyUserListBean();
			bean.setUserId(people.peopleId);
			bean.setUserName(people.peopleName);
			list.add(bean);
		}
		return list;
	}

	/**
	 * Returns false only for a list of exactly three entries with at least one non-empty. For
	 * example, ["", "a", ""] gives false, while a two-item list gives true.
	 */
	private boolean stringListIsEmpty(ArrayList<String> list) {
		if (CollectionUtil.isEmpty(list)) {
			return true;
		}
		if (list.size() != 3) {
			return true;
		}
		for (int i = 0; i < list.size(); i++) {
			String s = list.get(i);
			if (!TextUtils.isEmpty(s)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Hides the keyboard after a 300 ms delay rather than at once.
	 */
	private void closeSoft() {
		scroll_view.postDelayed(() -> hideSoftKeyboard(), 300);
	}

	/**
	 * Resets the deadline to the date from TimeFormat.beforeAfterDate(3) plus 23:59:59. That date
	 * must be yyyy-MM-dd for choseTime to split it.
	 */
	private void initTime() {
		mTimeNyr = TimeFormat.beforeAfterDate(3);
		mTimeSfm = "23:59:59";
		mTime = mTimeNyr + " " + mTimeSfm;
		tv_time.setText(mTime);
	}

	@Override
	public void onSubmitReportSuccess() {
		mLoadingDialog.dismiss();
		DebugUtil.toast("上报成功");
		finish();
	}

	@Override
	public void onSubmitReportError(String error) {
		mLoadingDialog.dismiss();
		DebugUtil.toast(error);
	}

	private void hideSoftKeyboard() {
		KeyBoardUtil.dismissSoftKeyboard(mActivity);
	}

	/**
	 * The slot index is stored before the dialog opens, because the result arrives later in
	 * onActivityResult. mIsTakePhoto is passed on with the result as well.
	 */
	private void choosePhoto(final int index) {
		this.mIvPosition = index;
		PhotoSelBottomDialog photoSelBottomDialog = new PhotoSelBottomDialog(mContext, new PhotoSelBottomDialog.SelectListener() {
			@Override
			public void camera() {
				mIsTakePhoto = true;
				// The camera for slot 0 is limited to zero videos; the other slots use the
				// picker's default camera settings.
				if (mIvPosition == 0) {
					me.bzcoder.mediapicker.SmartMediaPicker.Builder picker = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
					picker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
					picker.withMaxVideoSelectable(0);
					picker.build().show();
				} else {
					me.bzcoder.mediapicker.SmartMediaPicker.Builder picker = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
					picker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
					picker.build().show();
				}
			}

			@Override
			public void photo() {
				// The album path picks one photo through PhotoSelUtil.
				mIsTakePhoto = false;
				PhotoSelUtil.singlePhoto(mActivity, false);
			}
		});
		photoSelBottomDialog.show();
	}

	private void openGallery(String path) {
		GalleryUtil.toGallery(mActivity,path,ivl);
	}

	/**
	 * Starts the activity with no extras; all form state begins fresh.
	 */
	public static void start(Context context) {
		context.startActivity(new Intent(context, ThreeIllegalReportActivity.class));
	}
}
