/*
 * Drives the app's home screen: a user header, a notice line or image carousel, a scrolling alert
 * line, a card of inspection counts, a shift bar, an offline-cache warning and a three-column grid
 * of feature entries. bindMvp creates the presenters. initView sets up the widgets and builds the
 * grid from the last stored menu. initData fires the network requests, and onResume and
 * pull-to-refresh repeat parts of that work. Grid entries in appTitiles are keyed by strings of
 * originalAppTitles; each badge reply finds its entry by a fixed index, sets its count and
 * redraws, and waiting tasks reach the screen through list_total and message 1000 on handler.
 */
package com.brarevex.ee.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.dbHelper.cacheTask.DangerSourceCache;
import com.brarevex.ee.dbHelper.cacheTask.PushTasksCache;
import com.brarevex.ee.dbHelper.cacheTask.RiskPointCache;
import com.brarevex.ee.greendao.CacheVersionBeanDao;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.EducationRedView;
import com.brarevex.ee.iview.HiddenDangerCheckView;
import com.brarevex.ee.iview.IntoWellRedPointView;
import com.brarevex.ee.iview.LongjiView;
import com.brarevex.ee.iview.MineJobTicketTaskCountView;
import com.brarevex.ee.iview.ProductQualityCountView;
import com.brarevex.ee.iview.ThreeViolationCountView;
import com.brarevex.ee.iview.WaitingDoTaskView;
import com.brarevex.ee.iview.WarningCountView;
import com.brarevex.ee.jpush.WaitingDoTaskBean;
import com.brarevex.ee.modle.EducationRedRecord;
import com.brarevex.ee.modle.bean.AutoRollItemObject;
import com.brarevex.ee.modle.bean.BannerRecord;
import com.brarevex.ee.modle.bean.CacheVersionBean;
import com.brarevex.ee.modle.bean.ClassInfoRecord;
import com.brarevex.ee.modle.bean.ClassInfomationRecord;
import com.brarevex.ee.modle.bean.EnterpriseHiddenCountRecord;
import com.brarevex.ee.modle.bean.GetRiskOfflineRecord;
import com.brarevex.ee.modle.bean.HiddenDangerCheckBean;
import com.brarevex.ee.modle.bean.HomeBoardRecord;
import com.brarevex.ee.modle.bean.IntoWellRedPointBean;
import com.brarevex.ee.modle.bean.LoginOtherRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.LongJiBean;
import com.brarevex.ee.modle.bean.MineJobTicketTaskCountBean;
import com.brarevex.ee.modle.bean.NewestNoticeRecord;
import com.brarevex.ee.modle.bean.OfflineBean;
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.modle.bean.PersonalSign;
import com.brarevex.ee.modle.bean.ProductQualityCountBean;
import com.brarevex.ee.modle.bean.RiskWarmingRecord;
import com.brarevex.ee.modle.bean.SelectProcessRecord;
import com.brarevex.ee.modle.bean.SysMenuRecord;
import com.brarevex.ee.modle.bean.TaskCountRecord;
import com.brarevex.ee.modle.bean.ThreeViolationCountBean;
import com.brarevex.ee.modle.bean.ToDayAccidentRecord;
import com.brarevex.ee.modle.bean.WarningCountBean;
import com.brarevex.ee.modle.bean.response.DevicePatrolPlanResponse;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseListBean;
import com.brarevex.ee.modle.bean.yingDe.LockListBean;
import com.brarevex.ee.presenter.EducationRedPresenter;
import com.brarevex.ee.presenter.HiddenDangerCheckPresenter;
import com.brarevex.ee.presenter.IntoWellRedPointPresenter;
import com.brarevex.ee.presenter.LongJiPresenter;
import com.brarevex.ee.presenter.MineJobTicketTaskCountPresenter;
import com.brarevex.ee.presenter.ProductQualityCountPresenter;
import com.brarevex.ee.presenter.ThreeViolationCountPresenter;
import com.brarevex.ee.presenter.WaitingDoTaskPresenter;
import com.brarevex.ee.presenter.WaringCountPresenter;
import com.brarevex.ee.ui.activity.AttendanceManageActivity;
import com.brarevex.ee.ui.activity.BoardActivity;
import com.brarevex.ee.ui.activity.EarlyWarmingActivity;
import com.brarevex.ee.ui.activity.EducationalTrainingActivity;
import com.brarevex.ee.ui.activity.EmergencyAccidentActivity;
import com.brarevex.ee.ui.activity.EmergencyRescueActivity;
import com.brarevex.ee.ui.activity.EpidemicSituationActivity;
import com.brarevex.ee.ui.activity.HiddenDangerActivity;
import com.brarevex.ee.ui.activity.HospitalDisputeActivity;
import com.brarevex.ee.ui.activity.HospitalLedgerActivity;
import com.brarevex.ee.ui.activity.HospitalManagerActivity;
import com.brarevex.ee.ui.activity.HospitalRubishActivity;
import com.brarevex.ee.ui.activity.InformationSharingActivity;
import com.brarevex.ee.ui.activity.MapGriddingActivity;
import com.brarevex.ee.ui.activity.NoticeDetailActivity;
import com.brarevex.ee.ui.activity.OnLineInfoActivity;
import com.brarevex.ee.ui.activity.ParkingManageActivity;
import com.brarevex.ee.ui.activity.PdfDisplayActivity;
import com.brarevex.ee.ui.activity.RiskGriddingActivity;
import com.brarevex.ee.ui.activity.RiskPatrolActivity;
import com.brarevex.ee.ui.activity.SetClassActivity;
import com.brarevex.ee.ui.activity.TechnologyWarningActivity;
import com.brarevex.ee.ui.activity.WaitingDoTaskActivity;
import com.brarevex.ee.ui.activity.WeatherMonitorDataActivity;
import com.brarevex.ee.ui.activity.accidentManagement.AccidentManagementActivity;
import com.brarevex.ee.ui.activity.airLiquid.AirLiquidJobTicketActivity;
import com.brarevex.ee.ui.activity.changeManagement.ChangeManagementActivity;
import com.brarevex.ee.ui.activity.clock.OnDutySituationActivity;
import com.brarevex.ee.ui.activity.contractor.ContractorManageActivity;
import com.brarevex.ee.ui.activity.dangerChemical.DangerChemicalManagerActivity;
import com.brarevex.ee.ui.activity.device.DeviceManagementActivity;
import com.brarevex.ee.ui.activity.deviceMaintenance.DeviceMaintenanceActivity;
import com.brarevex.ee.ui.activity.dustExplosion.DustExplosionActivity;
import com.brarevex.ee.ui.activity.intoWell.HiddenDangerCheckActivity;
import com.brarevex.ee.ui.activity.intoWell.IntoWellActivity;
import com.brarevex.ee.ui.activity.mineJobTicket.activity.MineJobTicketActivity;
import com.brarevex.ee.ui.activity.mineVideo.VideoAiManageActivity;
import com.brarevex.ee.ui.activity.processAlarm.ProcessAlarmActivity;
import com.brarevex.ee.ui.activity.productQuality.ProductQualityManagerActivity;
import com.brarevex.ee.ui.activity.specialDevice.SpecialDeviceManageActivity;
import com.brarevex.ee.ui.activity.sw.ThreeIllegalManagementActivity;
import com.brarevex.ee.ui.activity.threeViolation.ThreeViolationManageActivity;
import com.brarevex.ee.ui.activity.threesteeltemperature.ThreeSteelTemperatureActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketActivity;
import com.brarevex.ee.ui.activity.yingDe.JobLicenseActivity;
import com.brarevex.ee.ui.activity.yingDe.LockListActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.VerifyDialog;
import com.brarevex.ee.ui.widget.AutoRollLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.MsgUtils;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimeFormat;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.brarevex.ee.utils.sp.HiddenDangerUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okio.BufferedSink;
import okio.Okio;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FirstPage extends BaseFragment implements View.OnClickListener, IEventBus, WaitingDoTaskView, LongjiView, IntoWellRedPointView
		, MineJobTicketTaskCountView, ThreeViolationCountView, EducationRedView, HiddenDangerCheckView, WarningCountView, ProductQualityCountView{
	public static final String TAG = "FirstPage";
	@ViewInject(id = R.id.iv_header)
	private CustomShapeImageView iv_header;
	@ViewInject(id = R.id.tv_name)
	private TextView tv_name;
	@ViewInject(id = R.id.tv_department)
	private TextView tv_department;
	@ViewInject(id = R.id.ll_notice)
	private LinearLayout ll_notice;
	@ViewInject(id = R.id.tv_notice)
	private TextView tv_notice;
	@ViewInject(id = R.id.auto_roll_layout)
	private AutoRollLayout auto_roll_layout;
	/**
	 * Carousel items. getAutoRollData replaces this list whenever banner data arrives, so the
	 * initial capacity of 16 matters only before the first banner reply.
	 */
	private List<AutoRollItemObject> autoRollItems = new ArrayList<>(16);
	/**
	 * The logged-in user, read from LoginUtil in initView and initData. Most requests take their
	 * ids from it, and selectLoginById edits three of its fields and writes it back to the
	 * "user_info" preference.
	 */
	private LoginRecord.object mUserInfo;
	/**
	 * Presenter for the waiting-task list; its replies arrive in getDataSuccess and getDataError.
	 */
	private WaitingDoTaskPresenter mPresenter;
	@ViewInject(id = R.id.iv_set_up,needClick = true)
	private ImageView iv_set_up;
	@ViewInject(id = R.id.tv_marquee)
	private TextView tv_marquee;
	@ViewInject(id = R.id.card_view,needClick = true)
	private CardView card_view;
	@ViewInject(id = R.id.rl_class)
	RelativeLayout rl_class;
	@ViewInject(id = R.id.tv_xj_level)
	private TextView tv_xj_level;
	@ViewInject(id = R.id.tv_xj_cycle)
	private TextView tv_xj_cycle;
	@ViewInject(id = R.id.tv_wait_polling)
	private TextView tv_wait_polling;
	@ViewInject(id = R.id.tv_wait_change)
	private TextView tv_wait_change;
	@ViewInject(id = R.id.tv_wait_accept)
	private TextView tv_wait_accept;
	@ViewInject(id = R.id.rv_app)
	private RecyclerView rv_app;
	@ViewInject(id = R.id.refreshLayout)
	private SmartRefreshLayout refreshLayout;
	@ViewInject(id = R.id.offline_task_tv)
	private TextView offline_task_tv;
	@ViewInject(id = R.id.offline_task_update_tv,needClick = true)
	private TextView offline_task_update_tv;
	@ViewInject(id = R.id.offline_task_name_tv)
	private TextView offline_task_name_tv;
	@ViewInject(id = R.id.risk_name_ll)
	private LinearLayout risk__name_ll;
	@ViewInject(id = R.id.risk_status_ll)
	private LinearLayout risk_status_ll;
	@ViewInject(id = R.id.tv_class_name)
	TextView tv_class_name;
	@ViewInject(id = R.id.tv_class_time)
	TextView tv_class_time;
	/**
	 * Raw JSON of the waiting-task list, as setTaskView last read it from preferences.
	 */
	private String jg_task;
	/**
	 * Relative file name of the downloaded signature image, set by downloadPic.
	 */
	private String pdfName;
	@ViewInject(id = R.id.tv_task_number)
	TextView	tv_task_number;
	@ViewInject(id = R.id.ll_task,needClick = true)
	LinearLayout ll_task;
	/**
	 * Model of the feature grid. initAppMenu rebuilds it with every count at 0. Badge callbacks
	 * loop over it and match titles, so a count for an entry the menu removed is dropped without
	 * effect.
	 */
	private List<AppItem> appTitiles;
	/**
	 * Canonical keys of the grid entries. Icons, click targets, badge updates and the menu filter
	 * all address them by index (0 to 38, with 38 also written as length - 1), so inserting or
	 * reordering a key shifts every mapping. Server menu names must equal these strings exactly
	 * for an entry to be shown.
	 */
	private final String[] originalAppTitles = {"风险管控","疫情管控","隐患治理","网格责任","调度地图","教育培训","作业票","信息共享","医疗台账","外包管理","医疗废物","医疗纠纷","考勤管理","设备管理","在线监测","应急管理","三违管理","三钢温度","在岗情况","承包商管理","特种设备管理","工艺报警优化","带班入井管理","矿山动火作业票","事故管理","变更管理","三违管理-张庄矿","隐患排查签字-张庄矿","视频AI管理","危化品管理","产品质量管理","液空作业票","粉尘涉爆","工艺报警","开停车管理","作业许可单","锁定挂牌","气象参数","设备检修作业"};
	/**
	 * Waiting tasks behind the task counter. getDataSuccess and setTaskView replace this list, and
	 * it can be null after setTaskView parses an empty stored string.
	 */
	private List<WaitingDoTaskBean> list_total = new ArrayList<>();
	/**
	 * Built with the looper of the thread that creates the fragment and fed through
	 * MsgUtils.sendMsg(handler, 1000) from getDataSuccess, setTaskView and refreshList. It turns
	 * the size of list_total into the counter text and the launcher badge through JPush. A null or
	 * empty list gives "0个" and a badge of 0; three tasks give "3个" and 3.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what==1000){
				if (list_total != null && list_total.size() > 0) {
					int jg_number = list_total.size();
					DebugUtil.log("jg_number=", jg_number + "");
					JPushInterface.setBadgeNumber(getActivity(), jg_number);
					tv_task_number.setText(jg_number + "个");
				} else {
					tv_task_number.setText("0个");
					JPushInterface.setBadgeNumber(getActivity(), 0);
				}
			}
		}
	};
	/**
	 * One grid entry. title is the key matched against originalAppTitles and the server menu,
	 * titleDisplay is the label shown under the icon, and count drives the badge.
	 */
	class AppItem{
		public AppItem(String title, String titleDisplay, int count) {
			this.title = title;
			this.titleDisplay = titleDisplay;
			this.count = count;
		}

		public String title;
		public String titleDisplay;
		public int count;

	}
	/**
	 * Binds one grid cell per AppItem: the icon and the click target are chosen by comparing the
	 * item's title with originalAppTitles, and the badge is drawn from count. The adapter holds
	 * the list it was given, so callbacks that change counts in appTitiles only need
	 * notifyDataSetChanged.
	 */
	class MyAppAdapter extends RecyclerView.Adapter<VH> {
		List<AppItem> titles;

		public MyAppAdapter(List<AppItem> titles) {
			this.titles = titles;
		}

		@Override
		public int getItemViewType(int position) {
			return 0;
		}

		@Override
		public int getItemCount() {
			// A null list shows an empty grid instead of throwing.
			return titles != null ? titles.size() : 0;
		}

		@Override
		public void onBindViewHolder(VH holder, int position) {
			final VH vh = (VH) holder;
			final AppItem appItem = titles.get(position);
			// Icon lookup: each key index has its own drawable, except indices 6 and 31, which
			// share ic_home5.
			if (TextUtils.equals(originalAppTitles[0], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home1);
			}else if (TextUtils.equals(originalAppTitles[1], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home13);
			}else if (TextUtils.equals(originalAppTitles[2], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home2);
			}else if (TextUtils.equals(originalAppTitles[3], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home3);
			}else if (TextUtils.equals(originalAppTitles[4], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home15);
			}else if (TextUtils.equals(originalAppTitles[5], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home4);
			}else if (TextUtils.equals(originalAppTitles[6], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home5);
			}else if (TextUtils.equals(originalAppTitles[7], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home7);
			}else if (TextUtils.equals(originalAppTitles[8], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home10);
			}else if (TextUtils.equals(originalAppTitles[9], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home11);
			}else if (TextUtils.equals(originalAppTitles[10], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home12);
			}else if (TextUtils.equals(originalAppTitles[11], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home16);
			}else if (TextUtils.equals(originalAppTitles[12], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home14);
			}else if (TextUtils.equals(originalAppTitles[13], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home20);
			}else if (TextUtils.equals(originalAppTitles[14], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home8);
			}else if (TextUtils.equals(originalAppTitles[15], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home9);
			}else if (TextUtils.equals(originalAppTitles[16], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home21);
			}else if (TextUtils.equals(originalAppTitles[17], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home17);
			}else if (TextUtils.equals(originalAppTitles[18], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home22);
			}else if (TextUtils.equals(originalAppTitles[19], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home23);
			}else if (TextUtils.equals(originalAppTitles[20], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home24);
			}else if (TextUtils.equals(originalAppTitles[21], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home25);
			}else if (TextUtils.equals(originalAppTitles[22], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home26);
			}else if (TextUtils.equals(originalAppTitles[23], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home27);
			}else if (TextUtils.equals(originalAppTitles[24], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home28);
			}else if (TextUtils.equals(originalAppTitles[25], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home29);
			}else if (TextUtils.equals(originalAppTitles[26], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home30);
			}else if (TextUtils.equals(originalAppTitles[27], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home31);
			}else if (TextUtils.equals(originalAppTitles[28], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home32);
			}else if (TextUtils.equals(originalAppTitles[29], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home33);
			}else if (TextUtils.equals(originalAppTitles[30], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home34);
			}else if (TextUtils.equals(originalAppTitles[31], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home5);
			}else if (TextUtils.equals(originalAppTitles[32], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home35);
			}else if (TextUtils.equals(originalAppTitles[33], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home36);
			}else if (TextUtils.equals(originalAppTitles[34], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home37);
			}else if (TextUtils.equals(originalAppTitles[35], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home38);
			}else if (TextUtils.equals(originalAppTitles[36], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home39);
			}else if (TextUtils.equals(originalAppTitles[37], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home40);
			}else if (TextUtils.equals(originalAppTitles[38], appItem.title)){
				vh.iv_app.setImageResource(R.drawable.ic_home41);
			}
			vh.tv_app.setText(appItem.titleDisplay);
			// Entries 5, 22, 26, 27, 30, 35 and 36 show the badge frame without a number. For 5,
			// 22, 26 and 27 the callbacks only write 0 or 1, so their badge acts as a dot.
			if(TextUtils.equals(originalAppTitles[22], appItem.title)||TextUtils.equals(originalAppTitles[26], appItem.title)
					||TextUtils.equals(originalAppTitles[5], appItem.title)||TextUtils.equals(originalAppTitles[27], appItem.title)
					||TextUtils.equals(originalAppTitles[30], appItem.title)||TextUtils.equals(originalAppTitles[35], appItem.title)
					||TextUtils.equals(originalAppTitles[36], appItem.title)){
				vh.tv_pop.setText("");
			}else{
				// Large counts are capped for display: 1200 becomes "999+", while 42 stays "42".
				if (appItem.count >= 999) {
					vh.tv_pop.setText("999+");
				} else {
					vh.tv_pop.setText(appItem.count + "");
				}
			}


			// INVISIBLE rather than GONE keeps the badge's space, so every cell has the same
			// layout with or without a badge.
			vh.fl_pop.setVisibility(appItem.count <= 0 ? View.INVISIBLE : View.VISIBLE);
			vh.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Maps the tapped entry's key to the activity to open. The chain covers all 39
					// keys, so clazz stays null only for a title outside originalAppTitles, and
					// then the tap does nothing.
					Class clazz = null;
					if (TextUtils.equals(originalAppTitles[0], appItem.title)) {
						clazz = RiskPatrolActivity.class;
					} else if (TextUtils.equals(originalAppTitles[11], appItem.title)) {
						clazz = HospitalDisputeActivity.class;
					} else if (TextUtils.equals(originalAppTitles[12], appItem.title)) {
						clazz = AttendanceManageActivity.class;
					} else if (TextUtils.equals(originalAppTitles[1], appItem.title)) {
						clazz = EpidemicSituationActivity.class;
					}else if (TextUtils.equals(originalAppTitles[3], appItem.title)) {
						clazz = RiskGriddingActivity.class;
					} else if (TextUtils.equals(originalAppTitles[18], appItem.title)) {
						clazz = OnDutySituationActivity.class;
					} else if (TextUtils.equals(originalAppTitles[10], appItem.title)) {
						clazz = HospitalRubishActivity.class;
					} else if (TextUtils.equals(originalAppTitles[9], appItem.title)) {
						clazz = HospitalManagerActivity.class;
					} else if (TextUtils.equals(originalAppTitles[15], appItem.title)) {
						clazz = EmergencyRescueActivity.class;
					} else if (TextUtils.equals(originalAppTitles[2], appItem.title)) {
						clazz = HiddenDangerActivity.class;
					} else if (TextUtils.equals(originalAppTitles[6], appItem.title)) {
						clazz = JobTicketActivity.class;
					} else if (TextUtils.equals(originalAppTitles[23], appItem.title)) {
						clazz = MineJobTicketActivity.class;
					} else if (TextUtils.equals(originalAppTitles[7], appItem.title)) {
						clazz = InformationSharingActivity.class;
					} else if (TextUtils.equals(originalAppTitles[13], appItem.title)) {
						clazz = DeviceManagementActivity.class;
					} else if (TextUtils.equals(originalAppTitles[22], appItem.title)) {
						clazz = IntoWellActivity.class;
					} else if (TextUtils.equals(originalAppTitles[26], appItem.title)) {
						clazz = ThreeViolationManageActivity.class;
					} else if (TextUtils.equals(originalAppTitles[27], appItem.title)) {
						clazz = HiddenDangerCheckActivity.class;
					} else if (TextUtils.equals(originalAppTitles[8], appItem.title)) {
						clazz = HospitalLedgerActivity.class;
					} else if (TextUtils.equals(originalAppTitles[14], appItem.title)) {
						clazz = OnLineInfoActivity.class;
					} else if (TextUtils.equals(originalAppTitles[5], appItem.title)) {
						clazz = EducationalTrainingActivity.class;
					} else if (TextUtils.equals(originalAppTitles[17], appItem.title)) {
						clazz = ThreeSteelTemperatureActivity.class;
					} else if (TextUtils.equals(originalAppTitles[16], appItem.title)) {
						clazz = ThreeIllegalManagementActivity.class;
					}else if (TextUtils.equals(originalAppTitles[25], appItem.title)) {
						clazz = ChangeManagementActivity.class;
					}else if (TextUtils.equals(originalAppTitles[24], appItem.title)) {
						clazz = AccidentManagementActivity.class;
					}else if (TextUtils.equals(originalAppTitles[19], appItem.title)) {
						clazz = ContractorManageActivity.class;
					}else if (TextUtils.equals(originalAppTitles[20], appItem.title)) {
						clazz = SpecialDeviceManageActivity.class;
					}else if (TextUtils.equals(originalAppTitles[21], appItem.title)) {
						clazz = TechnologyWarningActivity.class;
					}else if (TextUtils.equals(originalAppTitles[28], appItem.title)) {
						clazz = VideoAiManageActivity.class;
					}else if (TextUtils.equals(originalAppTitles[29], appItem.title)) {
						clazz = DangerChemicalManagerActivity.class;
					}else if (TextUtils.equals(originalAppTitles[30], appItem.title)) {
						clazz = ProductQualityManagerActivity.class;
					}else if (TextUtils.equals(originalAppTitles[31], appItem.title)) {
						clazz = AirLiquidJobTicketActivity.class;
					}else if (TextUtils.equals(originalAppTitles[32], appItem.title)) {
						clazz = DustExplosionActivity.class;
					}else if (TextUtils.equals(originalAppTitles[33], appItem.title)) {
						clazz = ProcessAlarmActivity.class;
					}else if (TextUtils.equals(originalAppTitles[34], appItem.title)) {
						clazz = ParkingManageActivity.class;
					}else if (TextUtils.equals(originalAppTitles[35], appItem.title)) {
						clazz = JobLicenseActivity.class;
					}else if (TextUtils.equals(originalAppTitles[36], appItem.title)) {
						clazz = LockListActivity.class;
					}else if (TextUtils.equals(originalAppTitles[37], appItem.title)) {
						clazz = WeatherMonitorDataActivity.class;
					}else if (TextUtils.equals(originalAppTitles[originalAppTitles.length-1], appItem.title)) {
						clazz = DeviceMaintenanceActivity.class;
					}
					else if (TextUtils.equals(originalAppTitles[4], appItem.title)) {
						clazz = MapGriddingActivity.class;
					}
					// getActivity() is null once the fragment is detached, and the check skips the
					// launch in that case.
					if (getActivity() != null&&clazz!=null) {
						IntentUtil.startActivity(getActivity(), clazz);
					}
				}
			});
		}

		@Override
		public VH onCreateViewHolder(ViewGroup parent, int viewType) {
			// attachToRoot is false because RecyclerView attaches the cell itself.
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_nine_grid_item, parent, false);
			return new VH(itemView);
		}
	}

	/**
	 * Holder for one grid cell; its fields are the annotated views of home_nine_grid_item.
	 */
	class VH extends RecyclerView.ViewHolder {
		@ViewInject(id = R.id.iv_app)
		ImageView iv_app;
		@ViewInject(id = R.id.tv_app)
		TextView tv_app;
		@ViewInject(id = R.id.fl_pop)
		FrameLayout fl_pop;
		@ViewInject(id = R.id.tv_pop)
		TextView tv_pop;

		public VH(View itemView) {
			super(itemView);
			// Fills the @ViewInject fields from itemView. It runs in the constructor because
			// onBindViewHolder reads those fields as soon as the holder exists.
			ViewInjectUtil.initNotInActivity(this, itemView);
		}
	}
	/**
	 * initAppMenu replaces this on every rebuild and sets it on rv_app.
	 */
	private MyAppAdapter adapter;

	/**
	 * Creates one presenter per badge or data source, each taking this fragment as its view, so
	 * their results come back through the interface callbacks below. initData and updateRedHot
	 * call these presenters, so they must exist before either runs.
	 */
	@Override
	protected void bindMvp() {
		super.bindMvp();
		mPresenter = new WaitingDoTaskPresenter(this);
		longJiPresenter = new LongJiPresenter(this);
		intoWellRedPointPresenter = new IntoWellRedPointPresenter(this);
		kszyPresenter = new MineJobTicketTaskCountPresenter(this);
		zzkSwPresenter = new ThreeViolationCountPresenter(this);
		educationRedPresenter = new EducationRedPresenter(this);
		checkPresenter = new HiddenDangerCheckPresenter(this);
		waringCountPresenter = new WaringCountPresenter(this);
		productQualityCountPresenter = new ProductQualityCountPresenter(this);
	}

	@Override
	public void setLayoutId() {
		layoutId = R.layout.first_page;
	}
	private Context mContext;
	/**
	 * Sets up the widgets and the first grid, and registers for EventBus events.
	 */
	@Override
	public void initView() {
		mContext = getContext();
		mUserInfo = LoginUtil.getUserInfo();
		// Without a logged-in user nothing is set up: no EventBus registration, no grid and no
		// signature download.
		if (mUserInfo == null) {
			return;
		}
		EventBus.getDefault().register(this);
		// Clears the launcher badge until the waiting-task list arrives and message 1000 sets it
		// again.
		JPushInterface.setBadgeNumber(getActivity(), 0);
		refreshLayout.setOnRefreshListener(this::onRefreshRequested);
		// Nested scrolling, focus and overscroll are turned off so the grid moves with its parent
		// instead of scrolling on its own, and does not take focus.
		rv_app.setNestedScrollingEnabled(false);
		rv_app.setFocusable(false);
		rv_app.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
		rv_app.setLayoutManager(new GridLayoutManager(getActivity(), 3));
		if (mUserInfo != null) {
			String userName = mUserInfo.userName + "";
			tv_name.setText(userName);
			// Selecting a TextView is what lets a marquee ellipsize scroll when the layout sets
			// one. Only names longer than three characters are selected, so short names stay
			// still.
			tv_name.setSelected(userName.length() > 3);
			String organName = mUserInfo.organName;
			tv_department.setText(organName);
			tv_department.setSelected(organName.length() > 3);
			int level = mUserInfo.orgLevel;
			// Level 0 reads as no level; level 2 gives "级别：部门 2 级". getBoardCount sets the same
			// header again when its reply arrives.
			String levelStr = level == 0 ? "级别：无级别" : "级别：部门 " + level + " 级";
			tv_xj_level.setText(levelStr);
		}
		// Builds the grid from the menu saved in preferences, so the grid appears before
		// getAppResource answers.
		initAppMenu();
		// The signature image is fetched only with a network connection; without one, the
		// preferences keep whatever was saved before.
		if(JudgeNetUtil.hasNet(getActivity())) {
			getSignatureData();
		}
		tv_marquee.setOnClickListener(this::openEarlyWarmingActivity);
	}

	/**
	 * Runs on first load and again from pull-to-refresh. Each request updates its own part of the
	 * screen when it answers, in no fixed order. About 1.5 s after the call, the header picture is
	 * loaded on the main thread through loadHeadPicture. Badge counts come from updateRedHot,
	 * which getAppResource calls after its reply and onResume calls directly.
	 */
	@Override
	public void initData() {
		mUserInfo = LoginUtil.getUserInfo();
		if (mUserInfo == null) {
			return;
		}
		getUserInfo();
		HiddenDangerUtil.requestDataAndSaveToSp();
		getPmd(mUserInfo.id + "");
		getBanner();
		getBoardCount(mUserInfo.id + "");
		//启动离线隐患数据
		DangerSourceCache.getInstance().startCache(false,null);
		getAppResource(mUserInfo.enterpriseId + "");
		selectToDayAccident(mUserInfo.enterpriseId + "");
		selectLoginById(mUserInfo.id+"");
		findAPPNewestNotice();
		showCacheExcepTip();
		mPresenter.getTaskData(mUserInfo.enterpriseId, mUserInfo.id);
		showClassInfo(mUserInfo.enterpriseId, mUserInfo.id + "");
		Map<String, Object> longjimap = new HashMap<>();
		longjimap.put("enterId", mUserInfo.enterpriseId);
		longJiPresenter.isLongji(longjimap);
		//延时显示头像
		Observable.create(emitter -> emitter.onNext(1L))
				.delay(1500L,TimeUnit.MILLISECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::loadHeadPicture);
		//下载风险点数据缓存
		String riskPointData = SPUtil.getString("NEW_RICK_DATA");
		// Risk-point data is downloaded only when the stored "NEW_RICK_DATA" JSON is missing,
		// parses to null or holds an empty object list; otherwise the stored copy is kept.
		if(TextUtils.isEmpty(riskPointData)) {
			getRiskPointCache(mUserInfo.riskPointVersion);
		}else {
			Gson gson = new Gson();
			GetRiskOfflineRecord riskOfflineRecord = gson.fromJson(riskPointData, GetRiskOfflineRecord.class);
			if(riskOfflineRecord == null){
				getRiskPointCache(mUserInfo.riskPointVersion);
			}else{
				// This local list shadows the list_total field. It only wraps the parsed record so
				// its object list can be checked, and it leaves the waiting-task list untouched.
				List<GetRiskOfflineRecord> list_total = new ArrayList<>();
				list_total.add(riskOfflineRecord);
				if (CollectionUtil.isEmpty(list_total.get(0).object)) {
					getRiskPointCache(mUserInfo.riskPointVersion);
				}
			}

		}
	}

	/**
	 * The signature matches the RxJava consumer that the delayed subscription in initData expects.
	 */
	private void loadHeadPicture(Object o) throws Exception {
		Config.showHeadPicture(getActivity(), iv_header);
	}

	private MineJobTicketTaskCountPresenter kszyPresenter;

	/**
	 * Sends the user and enterprise ids; the answer arrives in onKszySuccess or onKszyError.
	 */
	private void getKszyNum() {
		Map<String, Object> map = new HashMap<>();
		map.put("userId", LoginUtil.getUserInfo().id);
		map.put("enterId",LoginUtil.getUserInfo().enterpriseId);
		DebugUtil.gsonString(map);
		kszyPresenter.getData(map);
	}

	@Override
	public void onKszyError(String msg) {
		DebugUtil.toast(msg);
	}

	/**
	 * Writes the approve count into the grid entry for key 23.
	 */
	@Override
	public void onKszySuccess(MineJobTicketTaskCountBean.ObjectBean objectBean) {
		for (AppItem appItem : appTitiles) {
			if (TextUtils.equals(originalAppTitles[23], appItem.title)) {
				appItem.count = objectBean.getApproveCount();
			}
		}
		adapter.notifyDataSetChanged();
	}


	private ThreeViolationCountPresenter zzkSwPresenter;
	@Override
	public void onZzkSwError(String msg) {
		DebugUtil.toast(msg);
	}

	@Override
	public void onZzkSwSuccess(ThreeViolationCountBean.ObjectBean bean) {
		// The count is reduced to a dot for entry 26: a confirm count of 0 and a review count of 3
		// give 1, and both 0 give 0.
		int count = 0;
		if(bean.getConfirmCount() > 0 || bean.getReviewCount() > 0){
			count = 1;
		}
		for (AppItem appItem : appTitiles) {
			if (TextUtils.equals(originalAppTitles[26], appItem.title)) {
				appItem.count = count;
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * The refresh indicator closes after 200 ms whatever the requests do, and then initData runs
	 * the whole load again.
	 */
	private void onRefreshRequested(RefreshLayout layout) {
		layout.finishRefresh(200);
		initData();
	}
	private WaringCountPresenter waringCountPresenter;
	@Override
	public void onWarningCountError(String msg) {
		DebugUtil.toast(msg);
	}

	/**
	 * Entry 28 gets the warning count unchanged.
	 */
	@Override
	public void onWarningCountSuccess(WarningCountBean.ObjectBean bean) {
		for (AppItem appItem : appTitiles) {
			if (TextUtils.equals(originalAppTitles[28], appItem.title)) {
				appItem.count = bean.getCount();
			}
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void getRedError(String msg) {
		DebugUtil.toast(msg);
	}

	@Override
	public void getRedSuccess(EducationRedRecord.ObjectBean bean) {
		List<EducationRedRecord.ObjectBean.MenuRolesBean> menuRoles = bean.getMenuRoles();
		int count = 0;
		// Any menu role with a mark above 0 sets a dot on entry 5; a null or empty role list
		// leaves 0.
		if (menuRoles != null && menuRoles.size() > 0) {
			for (int i = 0; i < menuRoles.size(); i++) {
				if (menuRoles.get(i).getMark() > 0.0) {
					count = 1;
				}
			}
		}
		for (AppItem appItem : appTitiles) {
			if (TextUtils.equals(originalAppTitles[5], appItem.title)) {
				appItem.count = count;
			}
		}
		adapter.notifyDataSetChanged();
	}

	//获取签字路径
	private void getSignatureData() {
		// Fetches the user's signature record. With code 1 and an object, a blank photo path
		// clears "psd" and stops; otherwise the path is saved under "psd" and the image is
		// downloaded. Errors only show a toast, and other codes change nothing.
		HttpUtil.getInstance().getPersonalSignData(mUserInfo.id)
				.compose(RxUtils::toSimpleSingle)
				.subscribe(new SingleObserver<PersonalSign>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onSuccess(@NonNull PersonalSign detail) {
						if(detail.code==1){
							if(detail.object!=null){
								String photo = detail.object.getPhoto();
								if(StringUtils.isBlank(photo)){
									SPUtil.put("psd","");
									return;
								}
								SPUtil.put("psd",photo);
								downloadPic(photo);
							}
						}
					}

					@Override
					public void onError(Throwable e) {
						DebugUtil.toast(e.getMessage());
					}
				});
	}


	/**
	 * Opened by tapping the scrolling alert line, as wired in initView.
	 */
	private void openEarlyWarmingActivity(View view) {
		IntentUtil.startActivity(getActivity(), EarlyWarmingActivity.class);
	}

	private LongJiPresenter longJiPresenter;

	private IntoWellRedPointPresenter intoWellRedPointPresenter;

	@Override
	public void getLongjiError(String msg) {
		DebugUtil.toast(msg);
	}

	/**
	 * Stores four flags from the reply in preferences under the keys shown; this method only
	 * writes them.
	 */
	@Override
	public void getLongjiSuccess(LongJiBean.ObjectBean objectBean) {
		SPUtil.put("longji",objectBean.getIsLg());
		SPUtil.put("longqiao", objectBean.getIsLj());
		SPUtil.put("jinPaiGe", objectBean.getIsJpg());
		SPUtil.put("isMajorEnter", objectBean.getIsMajorEnter());
	}
	/**
	 * 下载的签字图片文件
	 */
	private File dest;

	/**
	 * Deletes every file under dir, descending into subdirectories, while the directories
	 * themselves stay. A null, missing or non-directory argument returns at once. Otherwise each
	 * level it visits clears the stored path "PERSONAL_SIGN_DATA_OFFLINE".
	 */
	public static void deleteDirWihtFile(File dir) {
		if (dir == null || !dir.exists() || !dir.isDirectory())
			return;
		for (File file : dir.listFiles()) {
			if (file.isFile())
				file.delete(); // 删除所有文件
			else if (file.isDirectory())
				deleteDirWihtFile(file); // 递规的方式删除文件夹
		}
		SPUtil.put("PERSONAL_SIGN_DATA_OFFLINE","");
	}

	/**
	 * Default folder for the signature; downloadPic replaces it with the app's cache directory
	 * before using it.
	 */
	private String cacheUrl = Environment.getExternalStorageDirectory().getAbsolutePath() + "/download/hycg/sign";
	/**
	 *  从服务器下载图片到本地缓存
	 * @param picUrl        图片地址
	 */
	private void downloadPic(String picUrl){
		// The server path is appended to a fixed image host to form the download address.
		String url = "https://img.example/" + picUrl;

		// The file goes to the app's internal cache directory, which needs no storage permission.
		cacheUrl = getActivity().getCacheDir().getAbsolutePath();

		// The "hycg/" segment is stripped to form the local name, so "hycg/sign/a.png" becomes
		// "sign/a.png" under the cache directory. Missing parent folders are created first.
		pdfName = picUrl.replace("hycg/", "");
		dest = new File(cacheUrl, pdfName);
		File parentFile = dest.getParentFile();
		if (parentFile != null && !parentFile.exists()) {
			parentFile.mkdirs();
		}
		// Any older copy is deleted first, so dest never holds the previous image once a new
		// download starts.
		if(dest.exists()) {
			dest.delete();
		}
		//创建请求
		Request.Builder builder = new Request.Builder();
		builder.url(url);
		Request request = builder.build();

		// A new OkHttp client is made per call. enqueue runs the request on OkHttp's own threads,
		// which is why every UI step in the callbacks goes through runOnUiThread.
		OkHttpClient okHttp = new OkHttpClient();
		okHttp.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				//下载失败
				getActivity().runOnUiThread(() -> DebugUtil.toast("下载失败，请检查网络"));
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// Only a successful reply with a body is written; its source is streamed into dest
				// through an Okio sink.
				if (response.isSuccessful() && response.body() != null) {
					BufferedSink sink = null;
					try {
						sink = Okio.buffer(Okio.sink(dest));
						sink.writeAll(response.body().source());
						// The sink is closed before the path is published, so the file is complete
						// when "PERSONAL_SIGN_DATA_OFFLINE" points at it. The finally block closes
						// it as well, which covers an exception thrown before this line.
						sink.close();
						final String filePath = dest.getAbsolutePath();
						getActivity().runOnUiThread(() -> {
							// 下载完成
							SPUtil.put("PERSONAL_SIGN_DATA_OFFLINE",filePath);
							Log.e("path", filePath);
						});
					} catch (Exception e) {
						Log.e("downloadPic", "写入失败: " + e.getMessage(), e);
						getActivity().runOnUiThread(() -> DebugUtil.toast("文件异常，请刷新重试"));
					} finally {
						if (sink != null) {
							try {
								sink.close();
							} catch (IOException e) {
								// 忽略
							}
						}
					}

				} else {
					// The body of a failed reply is closed so OkHttp can release the connection.
					if (response.body() != null) {
						response.body().close();
					}
					getActivity().runOnUiThread(() -> DebugUtil.toast("文件异常，请刷新重试"));
				}
			}
		});
	}

	/**
	 * Shows the newest notice in place of the carousel. A reply with code 1 and an object shows
	 * the notice line, sets its title and makes a tap open the detail screen. A null, failed or
	 * empty reply, or an error, hides the line and shows the carousel.
	 */
	private void findAPPNewestNotice(){
		HttpUtil.getInstance().findAPPNewestNotice(mUserInfo.id+"")
				.compose(RxUtils::toSimpleSingle)
				.subscribe(new SingleObserver<NewestNoticeRecord>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onSuccess(NewestNoticeRecord newestNoticeRecord) {
						if (newestNoticeRecord == null || newestNoticeRecord.code != 1 || newestNoticeRecord.object == null) {
							ll_notice.setVisibility(View.GONE);
							auto_roll_layout.setVisibility(View.VISIBLE);
							return;
						}
						ll_notice.setVisibility(View.VISIBLE);
						auto_roll_layout.setVisibility(View.GONE);
						tv_notice.setText(newestNoticeRecord.object.title);
						ll_notice.setOnClickListener(view -> openNoticeDetail(newestNoticeRecord, view));
					}

					@Override
					public void onError(Throwable e) {
						DebugUtil.log("FirstPage", "error");
						ll_notice.setVisibility(View.GONE);
						auto_roll_layout.setVisibility(View.VISIBLE);
					}
				});
	}

	private void openNoticeDetail(NewestNoticeRecord newestNoticeRecord, View view) {
		IntentUtil.startActivityWithTwoString(getActivity(), NoticeDetailActivity.class,
				"title", newestNoticeRecord.object.title,
				"content", newestNoticeRecord.object.content);
	}

	/**
	 * Loads the enterprise's menu. Names and display names are joined with commas into two
	 * preferences, so menus A and B shown as X and Y give "A,B" and "X,Y". initAppMenu splits
	 * these strings again, so names must not contain commas. The grid is rebuilt only for a
	 * non-empty list.
	 */
	private void getAppResource(String organId) {
		HttpUtil.getInstance().findSysMenuNameList(organId)
				.compose(RxUtils::toSimpleSingle)
				.subscribe(new SingleObserver<SysMenuRecord>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onSuccess(SysMenuRecord sysMenuRecord) {
						if (sysMenuRecord!=null&&sysMenuRecord.code==1) {

							if (sysMenuRecord.object!=null&&sysMenuRecord.object.size()>0) {
								StringBuffer menuNames = new StringBuffer();
								StringBuffer displayNames = new StringBuffer();
								for(int i=0;i<sysMenuRecord.object.size();i++){
									if (i!=0) {
										menuNames.append(",");
										displayNames.append(",");
									}
									menuNames.append(sysMenuRecord.object.get(i).menuName);
									displayNames.append(sysMenuRecord.object.get(i).displayName);
								}
								SPUtil.put("user_app_menu",menuNames.toString());
								SPUtil.put("user_app_menu_display",displayNames.toString());
								initAppMenu();
							}
						}
						// Runs after success and failure alike, so counts that a rebuild reset to
						// 0 are fetched again.
						updateRedHot();
					}

					@Override
					public void onError(Throwable e) {
						DebugUtil.log("FirstPage", "error");
						updateRedHot();
					}
				});
	}

	/**
	 * Starts from all 39 keys with count 0, in array order. When a menu is stored, only entries
	 * whose key appears in it are kept, and each takes its display name. For example, a stored
	 * "作业票,隐患治理" keeps entries 2 and 6 in that array order, whatever order the server used.
	 */
	private void initAppMenu() {
		appTitiles = new ArrayList<>();
		appTitiles.add(new AppItem(originalAppTitles[0],originalAppTitles[0],0));
		appTitiles.add(new AppItem(originalAppTitles[1],originalAppTitles[1],0));
		appTitiles.add(new AppItem(originalAppTitles[2],originalAppTitles[2],0));
		appTitiles.add(new AppItem(originalAppTitles[3],originalAppTitles[3],0));
		appTitiles.add(new AppItem(originalAppTitles[4],originalAppTitles[4],0));
		appTitiles.add(new AppItem(originalAppTitles[5],originalAppTitles[5],0));
		appTitiles.add(new AppItem(originalAppTitles[6],originalAppTitles[6],0));
		appTitiles.add(new AppItem(originalAppTitles[7],originalAppTitles[7],0));
		appTitiles.add(new AppItem(originalAppTitles[8],originalAppTitles[8],0));
		appTitiles.add(new AppItem(originalAppTitles[9],originalAppTitles[9],0));
		appTitiles.add(new AppItem(originalAppTitles[10],originalAppTitles[10],0));
		appTitiles.add(new AppItem(originalAppTitles[11],originalAppTitles[11],0));
		appTitiles.add(new AppItem(originalAppTitles[12],originalAppTitles[12],0));
		appTitiles.add(new AppItem(originalAppTitles[13],originalAppTitles[13],0));
		appTitiles.add(new AppItem(originalAppTitles[14],originalAppTitles[14],0));
		appTitiles.add(new AppItem(originalAppTitles[15],originalAppTitles[15],0));
		appTitiles.add(new AppItem(originalAppTitles[16],originalAppTitles[16],0));
		appTitiles.add(new AppItem(originalAppTitles[17],originalAppTitles[17],0));
		appTitiles.add(new AppItem(originalAppTitles[18],originalAppTitles[18],0));
		appTitiles.add(new AppItem(originalAppTitles[19],originalAppTitles[19],0));
		appTitiles.add(new AppItem(originalAppTitles[20],originalAppTitles[20],0));
		appTitiles.add(new AppItem(originalAppTitles[21],originalAppTitles[21],0));
		appTitiles.add(new AppItem(originalAppTitles[22],originalAppTitles[22],0));
		appTitiles.add(new AppItem(originalAppTitles[23],originalAppTitles[23],0));
		appTitiles.add(new AppItem(originalAppTitles[24],originalAppTitles[24],0));
		appTitiles.add(new AppItem(originalAppTitles[25],originalAppTitles[25],0));
		appTitiles.add(new AppItem(originalAppTitles[26],originalAppTitles[26],0));
		appTitiles.add(new AppItem(originalAppTitles[27],originalAppTitles[27],0));
		appTitiles.add(new AppItem(originalAppTitles[28],originalAppTitles[28],0));
		appTitiles.add(new AppItem(originalAppTitles[29],originalAppTitles[29],0));
		appTitiles.add(new AppItem(originalAppTitles[30],originalAppTitles[30],0));
		appTitiles.add(new AppItem(originalAppTitles[31],originalAppTitles[31],0));
		appTitiles.add(new AppItem(originalAppTitles[32],originalAppTitles[32],0));
		appTitiles.add(new AppItem(originalAppTitles[33],originalAppTitles[33],0));
		appTitiles.add(new AppItem(originalAppTitles[34],originalAppTitles[34],0));
		appTitiles.add(new AppItem(originalAppTitles[35],originalAppTitles[35],0));
		appTitiles.add(new AppItem(originalAppTitles[36],originalAppTitles[36],0));
		appTitiles.add(new AppItem(originalAppTitles[37],originalAppTitles[37],0));
		appTitiles.add(new AppItem(originalAppTitles[originalAppTitles.length-1],originalAppTitles[originalAppTitles.length-1],0));
		// With no stored menu, all 39 entries are shown.
		String user_app_menu = SPUtil.getString("user_app_menu");
		if (!TextUtils.isEmpty(user_app_menu)) {
			String[] menuNames = user_app_menu.split(",");
			String user_app_menu_display = SPUtil.getString("user_app_menu_display");
			String[] displayNames = menuNames;
			if(!TextUtils.isEmpty(user_app_menu_display)) {
				displayNames = user_app_menu_display.split(",");
				// Display names are used only when there is exactly one per menu name. For
				// example, names "a,b,c" with display names "x,y" fall back to showing "a,b,c", so
				// displayNames[i] is always in range.
				if(menuNames.length != displayNames.length){
					displayNames = menuNames;
				}
			}
			// Entries are removed through the iterator, because removing from appTitiles inside a
			// for-each loop would throw ConcurrentModificationException.
			Iterator<AppItem> iterator = appTitiles.iterator();
			while (iterator.hasNext()) {
				AppItem appItem = iterator.next();
				boolean remove = true;
				for (int i = 0; i < menuNames.length; i++) {
					if (TextUtils.equals(menuNames[i], appItem.title)) {
						appItem.title = menuNames[i];
						appItem.titleDisplay = displayNames[i];
						remove = false;
						break;
					}
				}
				if (remove) {
					iterator.remove();
				}
			}
		}
		// A fresh adapter replaces the old one, so counts written before the rebuild are gone
		// until the badge requests answer again.
		adapter = new MyAppAdapter(appTitiles);
		rv_app.setAdapter(adapter);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Without a user from initView, nothing is refreshed. Each return to the screen re-fetches
		// the user info, all badges and the summary card.
		if (mUserInfo == null) {
			return;
		}
		getUserInfo();
		updateRedHot();
		getBoardCount(String.valueOf(mUserInfo.id));
	}
	private EducationRedPresenter educationRedPresenter;
	private HiddenDangerCheckPresenter checkPresenter;
	private void updateRedHot() {
		// Network callbacks can call this after the view is gone, and the check stops the badge
		// requests in that case.
		if (getView() == null) {
			return;
		}

		// Thirteen independent badge requests follow. Each answer writes one entry's count and
		// redraws, in whatever order the answers arrive.
		getXjRedPoint(String.valueOf(mUserInfo.enterpriseId),String.valueOf(mUserInfo.id));
		getHiddenDangerRedPoint(String.valueOf(mUserInfo.enterpriseId));
		getJobTicketRedPoint(String.valueOf(mUserInfo.id));
		getDeviceManagementRedPoint();
		getRedPoint();
		getKszyNum();
		getZzkSwNum();
		educationRedPresenter.getMenuMark(LoginUtil.getUserInfo().enterpriseId,LoginUtil.getUserInfo().id);
		getSignRed();
		getWarningCount();
		getProductQualityCount();
		getJobLicenseRed();
		getLockedRed();

	}

	/**
	 * Lists job licenses with type 3 and puts the length of the returned list on entry 35. A code
	 * other than 1, or a missing list, shows the server message as a toast.
	 */
	private void getJobLicenseRed() {
		Map<String, Object> map = new HashMap<>();
		map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
		map.put("loginUserId", LoginUtil.getUserInfo().id);
		map.put("type", 3);
		DebugUtil.gsonString(map);
		HttpUtil.getInstance().getJobLicenseList(map)
				.compose(RxUtils::toSimpleSingle)
				.subscribe(new SingleObserver<JobLicenseListBean>() {
					@Override
					public void onSuccess(@NonNull JobLicenseListBean bean) {
						if (bean.code == 1 && bean.object != null && bean.object.getList() != null) {
							int resultSize = bean.object.getList().size();
							for (AppItem appItem : appTitiles) {
								if (TextUtils.equals(originalAppTitles[35], appItem.title)) {
									appItem.count = resultSize;
								}
							}
							adapter.notifyDataSetChanged();
						} else {
							DebugUtil.toast(bean.message);
						}
					}

					@Override
					public void onError(@NonNull Throwable e) {
						DebugUtil.toast("网络异常: " + e.getMessage());
					}

					@Override
					public void onSubscribe(@NonNull Disposable d) {
					}
				});
	}

	/**
	 * Same flow as getJobLicenseRed, for the lock list; its list length goes to entry 36.
	 */
	private void getLockedRed() {
		Map<String, Object> map = new HashMap<>();
		map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
		map.put("loginUserId", LoginUtil.getUserInfo().id);
		map.put("type", 3);
		DebugUtil.gsonString(map);
		HttpUtil.getInstance().getYdLockList(map)
				.compose(RxUtils::toSimpleSingle)
				.subscribe(new SingleObserver<LockListBean>() {
					@Override
					public void onSuccess(@NonNull LockListBean dangerInSearchBean) {
						if (dangerInSearchBean.code == 1 && dangerInSearchBean.object != null && dangerInSearchBean.object.getList() != null) {
							int resultSize = dangerInSearchBean.object.getList().size();
							for (AppItem appItem : appTitiles) {
								if (TextUtils.equals(originalAppTitles[36], appItem.title)) {
									appItem.count = resultSize;
								}
							}
							adapter.notifyDataSetChanged();
						} else {
							DebugUtil.toast(dangerInSearchBean.message);
						}
					}

					@Override
					public void onError(@NonNull Throwable e) {
						DebugUtil.toast("网络异常: " + e.getMessage());
					}

					@Override
					public void onSubscribe(@NonNull Disposable d) {
					}
				});
	}

	/**
	 * Sends the user and enterprise ids; onProductQualitySuccess puts the total task count on
	 * entry 30.
	 */
	private void getProductQualityCount() {
		Map<String, Object> map = new HashMap<>();
		map.put("userId", LoginUtil.getUserInfo().id);
		map.put("enterId",LoginUtil.getUserInfo().enterpriseId);
		DebugUtil.gsonString(map);
		productQualityCountPresenter.getData(map);
	}
	private ProductQualityCountPresenter productQualityCountPresenter;
	@Override
	public void onProductQualityError(String msg) {
		DebugUtil.toast(msg);
	}

	@Override
	public void onProductQualitySuccess(ProductQualityCountBean.ObjectBean bean) {
		for (AppItem appItem : appTitiles) {
			if (TextUtils.equals(originalAppTitles[30], appItem.title)) {
				appItem.count = bean.getTotalTask();
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Asks for the first page of 20 sign-off records. onGetCheckSuccess only checks whether that
	 * page is empty, so entry 27 shows the same dot for one record or for twenty.
	 */
	private void getSignRed() {
		Map<String, Object> map = new HashMap<>();
		map.put("userId", LoginUtil.getUserInfo().id);
		map.put("enterId",LoginUtil.getUserInfo().enterpriseId);
		map.put("page",1);
		map.put("pageSize",20);
		DebugUtil.gsonString(map);
		checkPresenter.getData(map);
	}

	private void getWarningCount() {
		Map<String, Object> map = new HashMap<>();
		map.put("loginUserId", LoginUtil.getUserInfo().id);
		map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
		DebugUtil.gsonString(map);
		waringCountPresenter.getData(map);
	}
	@Override
	public void onGetCheckError(String msg) {
		DebugUtil.toast(msg);
	}

	@Override
	public void onGetCheckSuccess(List<HiddenDangerCheckBean.ObjectBean.ListBean> listBeans) {
		// Any record gives 1, and none gives 0.
		int dotCount = CollectionUtil.notEmpty(listBeans)?1:0;
		for (AppItem appItem : appTitiles) {
			if (TextUtils.equals(originalAppTitles[27], appItem.title)) {
				appItem.count = dotCount;
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Only the user id is sent; onZzkSwSuccess handles the reply.
	 */
	private void getZzkSwNum() {
		Map<String, Object> map = new HashMap<>();
		map.put("userId", LoginUtil.getUserInfo().id);
		DebugUtil.gsonString(map);
		zzkSwPresenter.getData(map);
	}

	/**
	 * onGetSuccess handles the reply and sets the dot on entry 22.
	 */
	private void getRedPoint() {
		Map<String, Object> map = new HashMap<>();
		map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
		map.put("loginUserId", LoginUtil.getUserInfo().id);
		intoWellRedPointPresenter.getData(map);
	}

	@Override
	public void onGetError(String msg) {
		DebugUtil.toast(msg);
	}

	@Override
	public void onGetSuccess(IntoWellRedPointBean.ObjectBean objectBean) {
		// Either flag above 0 gives a dot, so flags 0 and 2 give 1.
		int count = 0;
		if(objectBean.getIsShowRedPoint() > 0 || objectBean.getIsShowSwitchRedPoint() > 0){
			count = 1;
		}
		for (AppItem appItem : appTitiles) {
			if (TextUtils.equals(originalAppTitles[22], appItem.title)) {
				appItem.count = count;
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * No thread mode is given, so EventBus calls this on the thread that posted the event.
	 * "uploadPortrait" refreshes the stored user info and the header picture, "setClass"
	 * re-queries the shift bar, and "task_list" reloads the waiting tasks from preferences. Other
	 * messages are ignored.
	 */
	@Subscribe
	public void onEvent(MyEvent myEvent) {
		switch (myEvent.getMsg()) {
			case "uploadPortrait":
				getUserInfo();
				Config.showHeadPicture(getActivity(),iv_header);
				break;
			case "setClass":
				showClassInfo(mUserInfo.enterpriseId, mUserInfo.id + "");
				break;
			case "task_list":
				setTaskView();
				break;
		}
	}

	/**
	 * An offline event of type "task" or "risk" re-checks the cache warning on the main thread;
	 * other types are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventOffline(OfflineBean offline) {
		if(offline.getType().equals("task") || offline.getType().equals("risk")) {
			showCacheExcepTip();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMain(MainBus event) {
		int type = event.type;
	}

	/**
	 * Receives clicks for the settings icon, the task counter row and the offline update link.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_set_up:
				IntentUtil.startActivity(getActivity(), SetClassActivity.class);
				break;
			case R.id.ll_task:
				IntentUtil.startActivity(getActivity(), WaitingDoTaskActivity.class);
				break;
			case R.id.offline_task_update_tv:
				// Updating the offline tasks needs a connection and a confirmation in a dialog;
				// without a connection it only shows a toast.
				if(JudgeNetUtil.hasNet(getActivity())) {
					new CommonDialog(getActivity(), "提示", "需要重新获取离线任务", "确认", "取消", () -> {
						reloadOfflineTask();
					}).show();
				}else{
					DebugUtil.toast("离线状态不能更新~");
				}
				break;
		}
	}

	/**
	 * A reply with code 1 and an object replaces list_banner and rebuilds the carousel. Other
	 * replies and errors keep the current carousel.
	 */
	private void getBanner() {
		HttpUtil.getInstance().getBanner(mUserInfo.enterpriseId)
				.compose(RxUtils::toSimpleSingle)
				.subscribe(new SingleObserver<BannerRecord>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onSuccess(BannerRecord bannerRecord) {
						if (bannerRecord.code != 1 || bannerRecord.object == null) {
							return;
						}
						list_banner = new ArrayList<>();
						list_banner = bannerRecord.object;
						getAutoRollData();
					}

					@Override
					public void onError(Throwable e) {
						DebugUtil.log("error", e.getMessage());
					}
				});
	}

	//获取隐患治理待处理数量
	private void getHiddenDangerRedPoint(String organId) {
		HttpUtil.getInstance().getEnterpriseHiddenCount(organId)
				.compose(RxUtils::toSimpleSingle)
				.subscribe(new SingleObserver<EnterpriseHiddenCountRecord>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@SuppressLint("SetTextI18n")
					@Override
					public void onSuccess(EnterpriseHiddenCountRecord record) {
						if (record == null || record.code != 1 || record.object == null) {
							return;
						}
						int count = 0;
						if(record.object != null){
							// The pending count for entry 2 is the unrectified count plus the
							// failed-acceptance count, so 3 and 2 give 5.
							count = record.object.unRectification + record.object.acceptanceFailure;
						}
						for (AppItem appItem : appTitiles) {
							if (TextUtils.equals(originalAppTitles[2], appItem.title)) {
								appItem.count= count;
							}
						}
						adapter.notifyDataSetChanged();
					}

					@Override
					public void onError(Throwable e) {
						DebugUtil.log("FirstPage", "error");
					}
				});
	}

	//获取作业票待审批数量
	private void getJobTicketRedPoint(String userId) {
		// record.object is the count itself, and it goes to entry 6 unchanged.
		HttpUtil.getInstance().selectProcessAll(userId)
				.compose(RxUtils::toSimpleSingle)
				.subscribe(new SingleObserver<SelectProcessRecord>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onSuccess(SelectProcessRecord record) {
						if (record == null || record.code != 1) {
							return;
						}
						for (AppItem appItem : appTitiles) {
							if (TextUtils.equals(originalAppTitles[6], appItem.title)) {
								appItem.count = record.object;
							}
						}
						adapter.notifyDataSetChanged();
					}

					@Override
					public void onError(Throwable e) {
						DebugUtil.log("FirstPage", "error");
					}
				});
	}

	//获取巡检待处理数量
	@SuppressLint("SetTextI18n")
	private void getXjRedPoint(String enterpriseId, String userId) {
		// The inspection badge for entry 0 sums six server counters, so 1, 0, 2, 0, 0 and 1 give
		// 4. A failed or empty reply leaves the old count.
		HttpUtil.getInstance().getTaskCount(enterpriseId, userId)
				.compose(RxUtils::toSimpleSingle)
				.subscribe(new SingleObserver<TaskCountRecord>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onSuccess(TaskCountRecord record) {
						if (record == null || record.code != 1 || record.object == null) {
							return;
						}
						int count = 0;
						if(record.object!=null){
							count = record.object.unInspect
							+ record.object.rectifyCount
							+ record.object.noRectifyCount
							+ record.object.acceptCount
							+ record.object.needAcceptCnt
							+ record.object.unDealNum;
						}
						for (AppItem appItem : appTitiles) {
							if (TextUtils.equals(originalAppTitles[0], appItem.title)) {
								appItem.count= count;
							}
						}
						adapter.notifyDataSetChanged();
					}

					@Override
					public void onError(Throwable e) {
						DebugUtil.log("FirstPage", "error");
					}
				});
	}

	//获取设备管理巡检待处理数量
	private void getDeviceManagementRedPoint(){
		// A reply with code 1 and an object puts its total on entry 13; errors are ignored without
		// a message.
		HttpUtil.getInstance().getDevicePatrolPlanList(1, mUserInfo.enterpriseId, mUserInfo.id,
                1, 1)
				.compose(RxUtils::toSimpleSingle)
				.subscribe(new SingleObserver<DevicePatrolPlanResponse>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onSuccess(@NonNull DevicePatrolPlanResponse response) {
						if (response.code != 1 || response.object == null) {
							return;
						}
						int count = response.object.getTotal();
						// A zero or negative total clears the badge.
						if (count <= 0) {
							count = 0;
						}
						for (AppItem appItem : appTitiles) {
							if (TextUtils.equals(originalAppTitles[13], appItem.title)) {
								appItem.count= count;
							}
						}
						adapter.notifyDataSetChanged();
					}

					@Override
					public void onError(Throwable e) {
					}
				});
	}

	/**
	 * Fills the summary card from the first board record and makes a tap on the card open the
	 * board screen. A null, failed or empty reply leaves the card as it was. The header is set
	 * again here from mUserInfo.
	 */
	private void getBoardCount(String userId) {
		HttpUtil.getInstance().getHomeBoard(userId)
				.compose(RxUtils::toSimpleSingle)
				.subscribe(new SingleObserver<HomeBoardRecord>() {
					private void openBoard(View view) {
						IntentUtil.startActivity(getActivity(), BoardActivity.class);
					}

					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onSuccess(HomeBoardRecord homeBoardRecord) {
						if (homeBoardRecord == null || homeBoardRecord.code != 1 || homeBoardRecord.object == null || homeBoardRecord.object.size() <= 0) {
							return;
						}
						HomeBoardRecord.ObjectBean objectBean = homeBoardRecord.object.get(0);
						if (objectBean == null) {
							return;
						}
						String selfNum = objectBean.subordinates;
						// A missing subordinate count reads as "0", which selfCycle turns into the
						// no-subordinates text; "5" gives "直属 5 人".
						selfNum = TextUtils.isEmpty(selfNum) ? "0" : selfNum;
						int pollingNum = objectBean.unInspect;
						int changeNum = objectBean.unRectification;
						int accepNum = objectBean.unAcceptance;
						if(mUserInfo != null){
							String userName = mUserInfo.userName + "";
							tv_name.setText(userName);
							tv_name.setSelected(userName.length() > 3);
							String organName = mUserInfo.organName;
							tv_department.setText(organName);
							tv_department.setSelected(organName.length() > 3);
							int level = mUserInfo.orgLevel;
							String levelStr = level == 0 ? "级别：无级别" : "级别：部门 " + level + " 级";
							tv_xj_level.setText(levelStr);
						}
						String selfCycle = "0".equals(selfNum) || TextUtils.isEmpty(selfNum) ? "无直属人员" : "直属 " + selfNum + " 人";
						tv_xj_cycle.setSelected(true);
						tv_wait_polling.setSelected(true);
						tv_wait_change.setSelected(true);
						tv_wait_accept.setSelected(true);
						tv_xj_cycle.setText(selfCycle);
						// getNumFont wraps each number in a colored font tag and Html.fromHtml
						// renders it, so only the number takes the color.
						tv_wait_polling.setText(Html.fromHtml("未巡检：共 " + getNumFont("#FA8202",pollingNum) + " 条"));
						tv_wait_change.setText(Html.fromHtml("待整改：共 " + getNumFont("#FF3333",changeNum) + " 条"));
						tv_wait_accept.setText(Html.fromHtml("待验收：共 " + getNumFont("#33CC00",accepNum) + " 条"));
						card_view.setOnClickListener(view -> openBoard(view));
					}

					@Override
					public void onError(Throwable e) {
						DebugUtil.log("FirstPage", "error");
					}
				});
	}

	//获取班组信息
	private void getClassInfo(int enterId, String userId) {
		// showClassInfo calls this only for setFlag 4. It shows the shift name and "start-end", so
		// 08:00 and 16:00 give "08:00-16:00". A blank name, or either blank time, clears that
		// text. A reply without shift user data changes nothing.
		HttpUtil.getInstance().getClassInfo(enterId, userId)
				.compose(RxUtils::toSimpleSingle)
				.subscribe(new SingleObserver<ClassInfomationRecord>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onSuccess(ClassInfomationRecord record) {
						if (record == null || record.getCode() != 1 || record.getObject() == null || record.getObject().getTinspectShiftUser() == null) {
							return;
						}
						if (StringUtils.isNotBlank(record.getObject().getTinspectShiftUser().getSname())) {
							setText(tv_class_name, record.getObject().getTinspectShiftUser().getSname(), "");
						} else {
							tv_class_name.setText("");
						}
						if (StringUtils.isNotBlank(record.getObject().getTinspectShiftUser().getStartTime())
								&& StringUtils.isNotBlank(record.getObject().getTinspectShiftUser().getEndTime())) {
							setText(tv_class_time, record.getObject().getTinspectShiftUser().getStartTime() + "-"
									+ record.getObject().getTinspectShiftUser().getEndTime(), "");
						} else {
							tv_class_time.setText("");
						}
					}

					@Override
					public void onError(Throwable e) {
						DebugUtil.toast("网络异常~");
					}
				});
	}

	//按设置状态显示班组栏
	private void showClassInfo(int enterId, String userId) {
		// A null reply, a code other than 1 or a missing object shows a network toast and leaves
		// the bar as it was; an error does the same.
		HttpUtil.getInstance().getClassInfoShow(enterId, userId)
				.compose(RxUtils::toSimpleSingle)
				.subscribe(new SingleObserver<ClassInfoRecord>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onSuccess(ClassInfoRecord record) {
						if (record == null || record.getCode() != 1 || record.getObject() == null) {
							DebugUtil.toast("网络异常~");
							return;
						}
						if (StringUtils.isNotBlank(String.valueOf(record.getObject().getSetFlag()))) {
							// A setFlag of 1 hides the class bar; any other value shows it, and
							// every value except 4 replaces the name with a not-set text and hides
							// the time; 4 (a shift set) shows the time and asks for the shift.
							if (record.getObject().getSetFlag() == 1) {
								rl_class.setVisibility(View.GONE);
							} else {
								rl_class.setVisibility(View.VISIBLE);
								if (record.getObject().getSetFlag() != 4) {
									tv_class_name.setText("未设置班组信息");
									tv_class_time.setVisibility(View.GONE);
								} else {
									tv_class_time.setVisibility(View.VISIBLE);
									getClassInfo(enterId, userId);
								}
							}
						} else {
							rl_class.setVisibility(View.GONE);
						}
					}

					@Override
					public void onError(Throwable e) {
						DebugUtil.toast("网络异常~");
					}
				});
	}

	/**
	 * Despite its name, textSize carries the number: ("#FA8202", 3) gives "<font
	 * color=#FA8202>3</font>".
	 */
	private String getNumFont(String color, int textSize) {
		return "<font color=" + color + ">" + textSize + "</font>";
	}

	private List<BannerRecord.ObjectBean> list_banner = new ArrayList<>();

	/**
	 * Turns list_banner into carousel items, each image address being the fixed host plus the
	 * banner's picUrl. With no banners, two empty placeholders are used and hasNet stays false.
	 */
	private void getAutoRollData() {
		autoRollItems = new ArrayList<>();
		boolean hasNet = false;
		if (CollectionUtil.notEmpty(list_banner)){
			for (int i = 0; i < list_banner.size(); i++) {
				autoRollItems.add(new AutoRollItemObject("https://img.example/" + StringUtil.empty(list_banner.get(i).getPicUrl()), "", "", ""));
			}
			hasNet = true;
		}else{
			//无轮播数据
			autoRollItems.add(new AutoRollItemObject("","","",""));
			autoRollItems.add(new AutoRollItemObject("","","",""));
		}
		// The last item is copied to the front and the first to the end so the carousel can loop.
		// Banners A, B, C become C, A, B, C, A, and two placeholders become four.
		if (autoRollItems.size() > 0) {
			AutoRollItemObject firstItem = autoRollItems.get(0);
			AutoRollItemObject lastItem = autoRollItems.get(autoRollItems.size() - 1);
			autoRollItems.add(0, lastItem);
			autoRollItems.add(firstItem);
		} else {
			DebugUtil.toastTest("轮播图数据为空");
		}
		auto_roll_layout.setItems(autoRollItems,hasNet);
		auto_roll_layout.setAllowAutoRoll(true);
		auto_roll_layout.setOnItemClickListener(new AutoRollLayout.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				DebugUtil.log("data=", "index="+position);
				if(CollectionUtil.notEmpty(list_banner)){
					// Positions include the copied front item, so position 1 is list_banner[0]. A
					// banner with a blank PDF address opens nothing.
					String pdfUrl = StringUtil.empty(list_banner.get(position-1).getPdfUrl());
					if(!TextUtils.isEmpty(pdfUrl)){
						PdfDisplayActivity.start(getActivity(),new PdfDisplayBean(3,pdfUrl));
					}
				}
			}
		});
	}

	/**
	 * Shows the first warning's recipientDetail in the scrolling line. A null, failed or empty
	 * reply, a blank detail or an error falls back to a random slogan.
	 */
	private void getPmd(String userId) {
		HttpUtil.getInstance().getRiskWarning(userId)
				.compose(RxUtils::toSimpleSingle)
				.subscribe(new SingleObserver<RiskWarmingRecord>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onSuccess(RiskWarmingRecord record) {
						if (record == null || record.code != 1 || record.object == null || record.object.size() <= 0) {
							setPmdHolder();
							return;
						}
						RiskWarmingRecord.ObjectBean objectBean = record.object.get(0);
						if (objectBean == null || TextUtils.isEmpty(objectBean.recipientDetail)) {
							setPmdHolder();
							return;
						}
						String recipientDetail = objectBean.recipientDetail;
						if (TextUtils.isEmpty(recipientDetail)) {
							setPmdHolder();
						} else {
							tv_marquee.setText(recipientDetail);
							tv_marquee.setSelected(true);
						}
					}

					@Override
					public void onError(Throwable e) {
						setPmdHolder();
					}
				});
	}

	private void setPmdHolder() {
		try {
			String[] stringArray = getResources().getStringArray(R.array.slogan);
			// nextInt(length) picks an index from 0 to length - 1, which is 0 to 4 for five
			// slogans. Any exception, such as reading resources while detached, is printed and
			// leaves the text unchanged.
			tv_marquee.setText(stringArray[new Random().nextInt(stringArray.length)]);
			tv_marquee.setSelected(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Skipped without a connection. A reply with code 1 and an object saves isChoosePhoto, and the
	 * whole user record as JSON under "user_info". The mUserInfo field in memory is not changed
	 * here.
	 */
	private void getUserInfo() {
		if (!JudgeNetUtil.hasNet(mContext)) {
			return;
		}
		HttpUtil.getInstance().cacheRishAndVersion(mUserInfo.id + "")
				.compose(RxUtils::toSimpleSingle)
				.subscribe(new SingleObserver<LoginRecord>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onSuccess(LoginRecord record) {
						if (record == null || record.code != 1) {
							return;
						}
						if (record.object != null) {
							SPUtil.put("isChoosePhoto",record.object.isChoosePhoto);
							SPUtil.put("user_info", GsonUtil.getGson().toJson(record.object));
						}
					}

					@Override
					public void onError(Throwable e) {

					}
				});
	}

	private void selectToDayAccident(String organId) {
		String accident_time = SPUtil.getString("accident_time");
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		// The date is stored only when the accident count is above 0. A day without accidents is
		// therefore queried on every initData, while a day with one shows the dialog once.
		if (TextUtils.equals(today,accident_time)) {
			return;
		}
		HttpUtil.getInstance().selectToDayAccident(organId)
				.compose(RxUtils::toSimpleSingle)
				.subscribe(new SingleObserver<ToDayAccidentRecord>() {
					private void openEmergencyAccident() {
						IntentUtil.startActivity(getActivity(), EmergencyAccidentActivity.class);
					}

					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onSuccess(ToDayAccidentRecord todayAccidentRecord) {
						if (todayAccidentRecord == null || todayAccidentRecord.code != 1) {
							return;
						}
						// A positive count stores today's date and shows a dialog whose action
						// opens the emergency accident screen.
						if (todayAccidentRecord.object > 0) {
							SPUtil.put("accident_time",new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
							new VerifyDialog(mContext, "正在处于事故状态", "点击查看详情", () -> openEmergencyAccident()).show();
						}
					}

					@Override
					public void onError(Throwable e) {
						DebugUtil.log("FirstPage", "error");
					}
				});
	}

	private void selectLoginById(String id) {
		HttpUtil.getInstance().selectLoginById(id)
				.compose(RxUtils::toSimpleSingle)
				.subscribe(new SingleObserver<LoginOtherRecord>() {

					@Override
					public void onSubscribe(Disposable d) {
						
					}

					@Override
					public void onSuccess(LoginOtherRecord record) {
						if (record == null || record.getCode() != 1||mUserInfo==null||
									record.getObject()==null) {
							return;
						}
						// Copies three fields into the in-memory user and saves the whole record
						// under "user_info". getUserInfo writes the same key, so the reply that
						// lands last decides what is stored.
						mUserInfo.appoName= record.getObject().getAppoName();
						mUserInfo.organCode= record.getObject().getOrganCode();
						mUserInfo.parentCode= record.getObject().getParentCode();
						SPUtil.put("user_info", GsonUtil.getGson().toJson(mUserInfo));
					}

					@Override
					public void onError(Throwable e) {
						DebugUtil.log("FirstPage", "error");
					}
				});
	}

	private void reloadOfflineTask() {
		pullOfflineTask();
	}

	/**
	 * 巡检任务拉取
	 */
	public void pullOfflineTask(){
		PushTasksCache.getInstance().startCache(false,null);
	}

	/**
	 * Runs only when the user's isUseCache is "1". The risk cache counts as faulty when its row is
	 * missing or has a nonzero error count. The task cache counts as faulty when its update time
	 * does not start with today's date, which also starts a new task download. The warning rows
	 * show when either is faulty.
	 */
	private void showCacheExcepTip(){
		if(mUserInfo.isUseCache.equals("1")) {
			//有异常则提示
			CacheVersionBeanDao cacheDao = BaseApplication.getInstance().getDaoSession().getCacheVersionBeanDao();
			//风险数据缓存异常
			CacheVersionBean cacheVersionBean = cacheDao.queryBuilder().where(CacheVersionBeanDao.Properties.Name.eq("risk")).unique();
			boolean risk = false;
			if (cacheVersionBean != null && cacheVersionBean.getErrorTimes() == 0) {
				offline_task_tv.setTextColor(getActivity().getResources().getColor(R.color.common_main_black));
			} else {
				offline_task_tv.setTextColor(getActivity().getResources().getColor(R.color.common_main_red));
				risk = true;
			}
			//今日任务未更新
			boolean task = false;
			CacheVersionBean cacheVersionTaskBean = cacheDao.queryBuilder().where(CacheVersionBeanDao.Properties.Name.eq("task")).unique();
			if (cacheVersionTaskBean == null) {
				offline_task_tv.setTextColor(getActivity().getResources().getColor(R.color.common_main_red));
			}else{
				String updatetime = cacheVersionTaskBean.getUpdateTime();
				// The first ten characters of the update time are compared with
				// TimeFormat.getTimeYMD(new Date()), and an empty time counts as not updated
				// today.
				if(!TextUtils.isEmpty(updatetime) && updatetime.substring( 0,10).equals(TimeFormat.getTimeYMD(new Date()))){
					offline_task_tv.setTextColor(getActivity().getResources().getColor(R.color.common_main_black));
					task = false;
				}else{
					offline_task_tv.setTextColor(getActivity().getResources().getColor(R.color.common_main_red));
					task = true;
					pullOfflineTask();
				}
			}


			if(!risk && !task){
				risk__name_ll.setVisibility(View.GONE);
				risk_status_ll.setVisibility(View.GONE);
			}else {
				risk__name_ll.setVisibility(View.VISIBLE);
				risk_status_ll.setVisibility(View.VISIBLE);
			}
		}
	}
	/**
	 * 风险缓存
	 */
	private void getRiskPointCache(String jg_number){
		// Starts the risk-point cache with the version string passed in, which initData takes from
		// the user's riskPointVersion.
		RiskPointCache.getInstance(getActivity()).startCache(false,jg_number);
	}

	@Override
	public void getDataError(String msg) {
		DebugUtil.toast(msg);
	}

	@Override
	public void getDataSuccess(List<WaitingDoTaskBean> list) {
		list_total = list;
		// The list is saved as JSON under the user's phone number, where setTaskView reads it
		// back.
		SPUtil.put(mUserInfo.phone, new Gson().toJson(list));
		MsgUtils.sendMsg(handler, 1000);
	}

	 private void setTaskView() {
		list_total = new ArrayList<>();
		jg_task = SPUtil.getString(mUserInfo.phone);
		// Parses the stored list. Gson returns null for an empty string, which the handler shows
		// as 0 tasks.
		list_total = new Gson().fromJson(jg_task, new TypeToken<List<WaitingDoTaskBean>>() {
		}.getType());
		MsgUtils.sendMsg(handler,1000);
	}
	/**
	 * For tasks of type "xj_tk", removes each task whose end time (yyyy-MM-dd HH:mm:ss) has
	 * passed. It then rewrites the stored list, as an empty string once none remain, and posts
	 * message 1000 to update the counter.
	 */
	private void refreshList() {
		if (list_total != null && list_total.size() > 0) {
			for (int i = 0; i < list_total.size(); i++) {
				if (list_total.get(i).type.equals("xj_tk")) {
					String endTime = list_total.get(i).endTime;
					// 结束时间无法解析时也按已过期处理
					boolean isOutOfTime = true;
					try {
						SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//用于转换的SimpleDateFormat
						Date dateE = dateFormat.parse(endTime);
						isOutOfTime = new Date().after(dateE);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (isOutOfTime) {
						list_total.remove(i);
						if (list_total.size() > 0) {
							SPUtil.put(mUserInfo.phone, new Gson().toJson(list_total));
						} else {
							SPUtil.put(mUserInfo.phone, "");
						}
						MsgUtils.sendMsg(handler,1000);
					}
				}
			}
		}
	}

}
