/*
 * Shows the user's on-duty attendance shifts and lets them pick a shift or start a clock-in.
 * initView loads the user and registers on EventBus, and initData then asks OnDutyPresenter for
 * the list, using the user set by initView. onGetOnDutySuccess shows one of two layouts: a
 * first-time shift picker driven by OnDutyAdapter callbacks, or an overview with a shift header, a
 * pending list and a finished list. Submitting a picked shift opens a confirm dialog, posts the
 * choice, and reloads the list on success. Tapping a pending item inside its time window saves a
 * submit record and opens the scanner.
 */
package com.brarevex.ee.ui.activity.clock;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.IOnDutyView;
import com.brarevex.ee.modle.bean.ClockInSubmitBean;
import com.brarevex.ee.modle.bean.CycleViewListBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.UrlBean;
import com.brarevex.ee.modle.bean.response.OnDutyResponse;
import com.brarevex.ee.presenter.OnDutyPresenter;
import com.brarevex.ee.ui.activity.GalleryActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.OnDutyAdapter;
import com.brarevex.ee.ui.dialog.ChooseClassesTipsDialog;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.sp.ClockInSubmitSp;
import com.brarevex.ee.utils.zxing.activity.CaptureActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 在岗
public class OnDutyActivity extends BaseActivity implements IOnDutyView, OnDutyAdapter.OnAdapterClickListener, View.OnClickListener {
	private Context mContext;
	@ViewInject(id = R.id.fl_first)
	private FrameLayout fl_first;
	@ViewInject(id = R.id.recycler_view_first)
	private RecyclerView recycler_view_first;
	@ViewInject(id = R.id.tv_submit, needClick = true)
	private TextView tv_submit;
	@ViewInject(id = R.id.ns_other)
	private NestedScrollView ns_other;
	@ViewInject(id = R.id.tv_name)
	private TextView tv_name;
	@ViewInject(id = R.id.ll_ban_ci)
	private LinearLayout ll_ban_ci;
	@ViewInject(id = R.id.tv_ban_ci)
	private TextView tv_ban_ci;
	@ViewInject(id = R.id.ll_close_open, needClick = true)
	private LinearLayout ll_close_open;
	@ViewInject(id = R.id.tv_close_open)
	private TextView tv_close_open;
	@ViewInject(id = R.id.cv_wait)
	private CardView cv_wait;
	@ViewInject(id = R.id.recycler_view_wait)
	private RecyclerView recycler_view_wait;
	@ViewInject(id = R.id.cv_already)
	private CardView cv_already;
	@ViewInject(id = R.id.recycler_view_already)
	private RecyclerView recycler_view_already;
	private OnDutyAdapter mOnDutyAdapter;
	private OnDutyPresenter mPresenter;
	private LoginRecord.object mUserInfo;
	/**
	 * Starts empty in initView and is replaced by the server list in initFirstData; the indexes
	 * passed to onClickOpen and onClickSelect point into this list.
	 */
	private List<CycleViewListBean> mFirstListBeans;
	/**
	 * -1 means no shift is chosen, and tv_submit refuses to submit in that case.
	 */
	private int mSelectIndex = -1;
	/**
	 * True while the shift rows in ll_ban_ci are collapsed.
	 */
	private boolean mCloseOrOpen;

	/**
	 * Wraps one photo url into the single-item list GalleryActivity takes, with id 1 and an empty
	 * third field.
	 */
	private ArrayList<UrlBean> getUrlBean(String url){
		ArrayList<UrlBean> list = new ArrayList<>();
		list.add(new UrlBean(1,url,""));
		return list;
	}

	/**
	 * Rechecks the time window on each tap, so a gray button outside the window does nothing. The
	 * type-1 ClockInSubmitBean is saved as JSON before the scanner opens, so the following screens
	 * can read which on-duty item is being clocked.
	 */
	private void scanForWaitItem(List<OnDutyResponse.ObjectBean.NotKqClockinListBean> list, BaseQuickAdapter adapter, View view, int position) {
		OnDutyResponse.ObjectBean.NotKqClockinListBean notKqClockinListBean = list.get(position);
		// 判断有没有时间限制
		String startTime = notKqClockinListBean.getStartTime();
		String endTime = notKqClockinListBean.getEndTime();
		boolean clockTime = judgeTime(startTime, endTime);
		if (clockTime) {
			//保存 在岗id
			ClockInSubmitBean clockInSubmitBean = new ClockInSubmitBean(1, notKqClockinListBean.getId());
			new ClockInSubmitSp().save(GsonUtil.getGson().toJson(clockInSubmitBean));

			//扫码 跳转
			IntentUtil.startActivityWithString(this, CaptureActivity.class, "scan_type", "6");
		}
	}

	public static void start(Context context) {
		context.startActivity(new Intent(context, OnDutyActivity.class));
	}

	/**
	 * Opens the photo only for state 1 with a non-empty attr; state 1 is also the only state where
	 * AlreadyAdapter shows iv_pic.
	 */
	private void showAlreadyPhoto(List<OnDutyResponse.ObjectBean.AlreadyKqClockinListBean> list, BaseQuickAdapter adapter, View view, int position) {
		OnDutyResponse.ObjectBean.AlreadyKqClockinListBean alreadyKqClockinListBean = list.get(position);
		if(alreadyKqClockinListBean != null){
			if(alreadyKqClockinListBean.getState() == 1){
				String attr = alreadyKqClockinListBean.getAttr();
				if(!TextUtils.isEmpty(attr)){
					ArrayList<UrlBean> urlBean = getUrlBean(attr);
					GalleryActivity.start(mContext,urlBean,0);
				}
			}
		}
	}

	/**
	 * Both bounds are exclusive, so a window from 08:00 to 10:00 rejects a tap at exactly 08:00. A
	 * null or unparsable start becomes the moment of parsing, which is never earlier than now, so
	 * such an item always counts as outside the window.
	 */
	private boolean judgeTime(String startTime, String endTime) {
		long now = System.currentTimeMillis();
		long startMillis = string2Long(startTime);
		long endMillis = string2Long(endTime);
		return now > startMillis && now < endMillis;
	}

	/**
	 * Relies on onClick having checked that mSelectIndex is not -1; the submit runs only when the
	 * dialog is confirmed.
	 */
	private void submitChooseClasses() {
        CycleViewListBean listBean = mFirstListBeans.get(mSelectIndex);
        ChooseClassesTipsDialog dialog = new ChooseClassesTipsDialog(mContext,listBean);
        dialog.setOnDialogClickListener(() -> {
            submitFirstClockIn(listBean);
        });
        dialog.show();
    }

	/**
	 * The loading dialog shown here is dismissed by the error callback, or by the reload that the
	 * success callback starts.
	 */
	private void submitFirstClockIn(CycleViewListBean cycleViewListBean) {
		loadingDialog.show();
		mPresenter.submitFirstClockIn(new ClockInSubmitBean(cycleViewListBean.getId(), mUserInfo.enterpriseId, mUserInfo.id));
	}

	/**
	 * Parses "yyyy-MM-dd HH:mm" in the device time zone; a null or unparsable input returns the
	 * current time instead of failing.
	 */
	private long string2Long(String createDate) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date date = new Date();
		try {
			if (createDate != null) {
				date = format.parse(createDate);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date.getTime();
	}

	/**
	 * For a value shaped "yyyy-MM-dd HH:mm" (16 characters), keeps characters 5 to 15, giving
	 * "MM-dd HH:mm"; shorter or empty values pass through unchanged.
	 */
	private String subStartTime(String str){
		String s = str;
		if(!TextUtils.isEmpty(str) && str.length() >= 16){
			s = str.substring(5,16);
		}
		return s;
	}

	/**
	 * Keeps only characters 11 to 15 ("HH:mm"), so the range reads "MM-dd HH:mm-HH:mm" on the
	 * assumption that both ends fall on the same day.
	 */
	private String subEndTime(String str){
		String s = str;
		if(!TextUtils.isEmpty(str) && str.length() >= 16){
			s = str.substring(11,16);
		}
		return s;
	}

	@Override
	protected void bindMvp() {
		mPresenter = new OnDutyPresenter(this);
	}

	@Override
	public void initData() {
		loadingDialog.show();
		mPresenter.getOnDutyList(mUserInfo.enterpriseId, mUserInfo.id);
	}

	@Override
	public void initView() {
		mContext = this;
		setTitleStr("在岗");
		mUserInfo = LoginUtil.getUserInfo();
		mFirstListBeans = new ArrayList<>();
		EventBus.getDefault().register(this);
		// The header starts expanded, so the toggle first offers to collapse.
		mCloseOrOpen = false;
		tv_close_open.setText("收起");
		tv_close_open.setSelected(mCloseOrOpen);
		ll_ban_ci.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// The submit button stays clickable, and the missing selection is caught here instead.
			case R.id.tv_submit:
				//当前用户未选择班次
				if (mSelectIndex == -1) {
					DebugUtil.toast("请选择班次！");
					return;
				}
				//选择班次
				submitChooseClasses();
				break;
			case R.id.ll_close_open:
				// Each tap flips the collapse flag and updates the row visibility, the selected
				// state and the label together, so they stay in step.
				mCloseOrOpen = !mCloseOrOpen;
				ll_ban_ci.setVisibility(mCloseOrOpen?View.GONE:View.VISIBLE);
				tv_close_open.setSelected(mCloseOrOpen);
				tv_close_open.setText(mCloseOrOpen?"展开":"收起");
				break;
			default:
				break;
		}
	}

	@Override
	public void onClickOpen(int index) {
		// Flips only this shift's expanded flag and rebinds just that row.
		mFirstListBeans.get(index).setOpened(!mFirstListBeans.get(index).isOpened());
		mOnDutyAdapter.setAdapterData(mFirstListBeans);
		mOnDutyAdapter.notifyItemChanged(index);
	}

	@Override
	public void onClickSelect(int index) {
		mSelectIndex = index;
		if (mFirstListBeans.get(index).isSelected()) {
			mSelectIndex = -1;
			mFirstListBeans.get(index).setSelected(false);
			mOnDutyAdapter.setAdapterData(mFirstListBeans);
			mOnDutyAdapter.notifyItemChanged(index);
		} else {
			for (int i = 0; i < mFirstListBeans.size(); i++) {
				CycleViewListBean bean = mFirstListBeans.get(i);
				if (bean != null) {
					bean.setSelected(index == i);
				}
			}
			mOnDutyAdapter.setAdapterData(mFirstListBeans);
			mOnDutyAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onDestroy() {
		// Pairs with the register call in initView.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventBus(MainBus.RefreshEvent event) {
		// Only a RefreshEvent naming ClockInTakePhotoActivity closes this screen; other refresh
		// events are ignored.
		if (event != null) {
			if (TextUtils.equals(ClockInTakePhotoActivity.class.getSimpleName(), event.className)) {
				finish();
			}
		}
	}

	@Override
	public void onGetOnDutyError(String errMsg) {
		loadingDialog.dismiss();
		DebugUtil.toast(errMsg);
	}

	@Override
	public void onGetOnDutySuccess(OnDutyResponse.ObjectBean objectBean) {
		loadingDialog.dismiss();
		// isSetUp 0 shows the shift picker built from cycleViewList; any other value shows the
		// overview.
		if (objectBean.getIsSetUp() == 0) {
			fl_first.setVisibility(View.VISIBLE);
			ns_other.setVisibility(View.GONE);
			initFirstData(objectBean);
		} else {
			fl_first.setVisibility(View.GONE);
			ns_other.setVisibility(View.VISIBLE);

			// Turns off nested scrolling so both lists scroll as part of ns_other instead of on
			// their own.
			recycler_view_wait.setNestedScrollingEnabled(false);
			recycler_view_already.setNestedScrollingEnabled(false);

			initTopData(objectBean);
			initWaitData(objectBean);
			initAlreadyData(objectBean);
		}
	}

	/**
	 * When the list is null or empty no adapter is created, so mOnDutyAdapter stays null and the
	 * picker shows nothing.
	 */
	private void initFirstData(OnDutyResponse.ObjectBean objectBean) {
		mFirstListBeans = objectBean.getCycleViewList();
		if (CollectionUtil.notEmpty(mFirstListBeans)) {
			mOnDutyAdapter = new OnDutyAdapter(mContext);
			mOnDutyAdapter.setAdapterData(mFirstListBeans);
			recycler_view_first.setAdapter(mOnDutyAdapter);
			mOnDutyAdapter.setOnAdapterClickListener(this);
		}
	}

	/**
	 * The first non-null entry fills the name and shift header, and every non-null entry adds a
	 * row. Old rows are removed only when the new list is non-empty, so an empty list leaves the
	 * previous rows in place.
	 */
	private void initTopData(OnDutyResponse.ObjectBean objectBean) {
		List<OnDutyResponse.ObjectBean.KqCycleUserListBean> kqCycleUserList = objectBean.getKqCycleUserList();
		if (CollectionUtil.notEmpty(kqCycleUserList)) {
			ll_ban_ci.removeAllViews();

			for (int i = 0; i < kqCycleUserList.size(); i++) {
				OnDutyResponse.ObjectBean.KqCycleUserListBean listBean = kqCycleUserList.get(i);
				if(listBean != null){
					if(i == 0){
						String name = listBean.getUserName() + "-" + listBean.getOrgName();
						tv_name.setText(name);
						tv_ban_ci.setText(listBean.getCname());
					}

					View bcView = LayoutInflater.from(mContext).inflate(R.layout.item_clock_in_bc,null);
					TextView tv1 = bcView.findViewById(R.id.tv1);
					String shiftText = listBean.getItemName() + " " + listBean.getStime() + "-" + listBean.getEtime();
					// isNextDay 1 marks an end time on the following day.
					if(listBean.getIsNextDay() == 1){
						shiftText = shiftText + "(次日)";
					}
					String cycleText = "("+ listBean.getCycle() + "小时/次)";
					// The shift text is drawn in gray and the cycle hours in blue through HTML
					// font tags.
					tv1.setText(Html.fromHtml("<font color='#7B7F80'>" + shiftText + "</font>" + "<font color='#02A2FD'>" + cycleText + "</font>"));
					ll_ban_ci.addView(bcView);
				}
			}

		}
	}

	private void initWaitData(OnDutyResponse.ObjectBean objectBean) {
		List<OnDutyResponse.ObjectBean.NotKqClockinListBean> notKqClockinList = objectBean.getNotKqClockinList();
		if (CollectionUtil.isEmpty(notKqClockinList)) {
			cv_wait.setVisibility(View.GONE);
		}else {
			cv_wait.setVisibility(View.VISIBLE);
			WaitAdapter waitAdapter = new WaitAdapter(R.layout.item_clock_in_wait, notKqClockinList);
			recycler_view_wait.setAdapter(waitAdapter);
			// The listener keeps this call's list, so positions map onto the data the adapter was
			// built with.
			waitAdapter.setOnItemChildClickListener((adapter, view, position) -> scanForWaitItem(notKqClockinList, adapter, view, position));
		}
	}

	private void initAlreadyData(OnDutyResponse.ObjectBean objectBean) {
		List<OnDutyResponse.ObjectBean.AlreadyKqClockinListBean> alreadyKqClockinList = objectBean.getAlreadyKqClockinList();
		if (CollectionUtil.isEmpty(alreadyKqClockinList)) {
			cv_already.setVisibility(View.GONE);
		}else {
			cv_already.setVisibility(View.VISIBLE);
			AlreadyAdapter alreadyAdapter = new AlreadyAdapter(R.layout.item_clock_in_already, alreadyKqClockinList);
			recycler_view_already.setAdapter(alreadyAdapter);
			alreadyAdapter.setOnItemChildClickListener((adapter, view, position) -> showAlreadyPhoto(alreadyKqClockinList,adapter,view,position));
		}
	}

	@Override
	public void onSubmitFirstBanCiError(String errMsg) {
		loadingDialog.dismiss();
		DebugUtil.toast(errMsg);
	}

	// 第一次选择班次成功
	@Override
	public void onSubmitFirstBanCiSuccess() {
		// No dismiss here; the reload below shows its result through onGetOnDutySuccess or
		// onGetOnDutyError, which dismiss the loading dialog.
		DebugUtil.toast("选择班次成功！");
		fl_first.setVisibility(View.GONE);
		ns_other.setVisibility(View.VISIBLE);
		// 重新请求页面数据
		mPresenter.getOnDutyList(mUserInfo.enterpriseId, mUserInfo.id);
	}

	@Override
	public void setThemeAndLayoutId() {
		activity_theme = APP_THEME.WHITE_THEME;
		// The layout must contain every view id injected above.
		activity_layoutId = R.layout.activity_on_duty;
	}

	/**
	 * The clock button is blue inside the time window and gray outside it. The color is decided at
	 * bind time, so it does not change until the row is bound again.
	 */
	class WaitAdapter extends BaseQuickAdapter<OnDutyResponse.ObjectBean.NotKqClockinListBean, BaseViewHolder> {

		public WaitAdapter(int layoutResId, @Nullable List<OnDutyResponse.ObjectBean.NotKqClockinListBean> data) {
			super(layoutResId, data);
		}

		@Override
		protected void convert(BaseViewHolder helper, OnDutyResponse.ObjectBean.NotKqClockinListBean item) {
			TextView tv_time = helper.getView(R.id.tv_time);
			TextView tv_clock = helper.getView(R.id.tv_clock);
			String startTime = item.getStartTime();
			String endTime = item.getEndTime();
			String timeRange = subStartTime(startTime) + "-" + subEndTime(endTime);
			tv_time.setText(timeRange);
			//打卡
			boolean clockTime = judgeTime(startTime, endTime);
			BackgroundUtil.setViewBackground(tv_clock,clockTime ? R.drawable.bg_rec_solid_blue_radius_dp25 : R.drawable.bg_rec_solid_gray_radius_dp25);
			helper.addOnClickListener(R.id.tv_clock);
		}
	}


	/**
	 * State 1 shows a clocked-in label with a photo button, 2 and 3 show outing or make-up labels
	 * in yellow, and any other value shows a red not-clocked-in label.
	 */
	class AlreadyAdapter extends BaseQuickAdapter<OnDutyResponse.ObjectBean.AlreadyKqClockinListBean, BaseViewHolder> {

		public AlreadyAdapter(int layoutResId, @Nullable List<OnDutyResponse.ObjectBean.AlreadyKqClockinListBean> data) {
			super(layoutResId, data);
		}

		@Override
		protected void convert(BaseViewHolder helper, OnDutyResponse.ObjectBean.AlreadyKqClockinListBean item) {
			TextView tv_time = helper.getView(R.id.tv_time);
			TextView tv_clock = helper.getView(R.id.tv_clock);
			ImageView iv_pic = helper.getView(R.id.iv_pic);
			//时间
			String startTime = item.getStartTime();
			String endTime = item.getEndTime();
			String timeRange = subStartTime(startTime) + "-" + subEndTime(endTime);
			tv_time.setText(timeRange);
			//打卡
			//1-已打卡 2外出 3 补卡
			int state = item.getState();
			if(state == 1){
				tv_clock.setText("已打卡");
				tv_clock.setTextColor(ContextCompat.getColor(mContext, R.color.cl_07CF77));
				iv_pic.setVisibility(View.VISIBLE);
			}else {
				iv_pic.setVisibility(View.GONE);
				if(state == 2){
					tv_clock.setText("外出");
					tv_clock.setTextColor(ContextCompat.getColor(mContext, R.color.cl_FFC300));
				}else if(state == 3){
					tv_clock.setText("补卡");
					tv_clock.setTextColor(ContextCompat.getColor(mContext, R.color.cl_FFC300));
				}else {
					tv_clock.setText("未打卡");
					tv_clock.setTextColor(ContextCompat.getColor(mContext, R.color.cl_EE3131));
				}
			}

			// The click is registered even when iv_pic is hidden; showAlreadyPhoto checks the
			// state again before opening the gallery.
			helper.addOnClickListener(R.id.iv_pic);
		}
	}

}
