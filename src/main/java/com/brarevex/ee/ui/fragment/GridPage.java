/*
 * Drives a home page that shows a tile grid of app entries, the user's name and organ, a scrolling
 * marquee line, either a rolling banner or the newest notice, and pending-task counts. initView
 * sets up the grid and builds the tiles from the menu cached in SPUtil, and initData (also re-run
 * by pull-to-refresh) then fires several independent HttpUtil requests whose callbacks write
 * straight into views. Tile badges are stored in AppItem.count inside appTitiles and shown through
 * adapter.notifyDataSetChanged. Because initAppMenu replaces both appTitiles and adapter, each
 * callback reads those fields at the moment it runs rather than holding an earlier copy.
 */
package com.brarevex.ee.ui.fragment;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AutoRollItemObject;
import com.brarevex.ee.modle.bean.EnterpriseHiddenCountRecord;
import com.brarevex.ee.modle.bean.GridBoardRecord;
import com.brarevex.ee.modle.bean.LoginOtherRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.NewestNoticeRecord;
import com.brarevex.ee.modle.bean.RiskWarmingRecord;
import com.brarevex.ee.modle.bean.SysMenuRecord;
import com.brarevex.ee.modle.bean.TaskCountRecord;
import com.brarevex.ee.modle.bean.ToDayAccidentRecord;
import com.brarevex.ee.ui.activity.EarlyWarmingActivity;
import com.brarevex.ee.ui.activity.EmergencyAccidentActivity;
import com.brarevex.ee.ui.activity.EmergencyRescueActivity;
import com.brarevex.ee.ui.activity.GridRiskControlActivity;
import com.brarevex.ee.ui.activity.HiddenDangerActivity;
import com.brarevex.ee.ui.activity.NoticeDetailActivity;
import com.brarevex.ee.ui.activity.VideoEducationActivity;
import com.brarevex.ee.ui.activity.grid.GridOrganizationActivity;
import com.brarevex.ee.ui.dialog.VerifyDialog;
import com.brarevex.ee.ui.widget.GridAutoRollLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class GridPage extends BaseFragment implements View.OnClickListener {
	/**
	 * Used as the log tag for every failed request in this page.
	 */
	public static final String TAG = "FirstPage";

	@ViewInject(id = R.id.auto_roll_layout)
	private GridAutoRollLayout auto_roll_layout;
	@ViewInject(id = R.id.tv_marquee)
	private TextView tv_marquee;
	@ViewInject(id = R.id.name)
	private TextView user_name;
	@ViewInject(id = R.id.num_inspect, needClick = true)
	private TextView num_inspect;//待巡检
	@ViewInject(id = R.id.num_accept, needClick = true)
	private TextView num_accept;//待验收
	@ViewInject(id = R.id.num_rectify, needClick = true)
	private TextView num_rectify;//待整改
	@ViewInject(id = R.id.card_view, needClick = true)
	private CardView card_view;

	@ViewInject(id = R.id.ll_notice)
	private LinearLayout ll_notice;
	@ViewInject(id = R.id.tv_notice)
	private TextView tv_notice;

	/**
	 * Rebuilt from scratch on every getAutoRollData call and then handed to auto_roll_layout.
	 */
	private List<AutoRollItemObject> autoRollItems = new ArrayList<>();

	@ViewInject(id = R.id.iv_header)
	private CustomShapeImageView iv_header;

	private MyAppAdapter adapter;
	@ViewInject(id = R.id.rv_app)
	private RecyclerView rv_app;
	/**
	 * Tiles currently shown; this is the same list object the current adapter holds, so writing a
	 * count here and calling notifyDataSetChanged updates the grid.
	 */
	private List<AppItem> appTitiles;
	/**
	 * Index positions carry meaning across the page: they pick each tile's icon and target
	 * activity, and they decide which tile a count lands on (index 1 from getXjNum, index 2 from
	 * getBoardCount and getEnterpriseCount). Server menu names must match these strings exactly
	 * for a tile to appear.
	 */
	private String[] originalAppTitles = new String[]{"组织架构-网格","风险管控","隐患治理","预警提醒","教育培训", "应急管理"};

	@ViewInject(id = R.id.refreshLayout)
	private SmartRefreshLayout refreshLayout;
	/**
	 * finishRefresh(200) ends the spinner after a 200 ms delay, whether or not the reload requests
	 * have finished.
	 */
	private void refreshData(RefreshLayout j){
		j.finishRefresh(200);
		initData();
	}

	@Override
	public void initView() {
		refreshLayout.setOnRefreshListener((j)->{
			refreshData(j);
		});

		// With nested scrolling and focus turned off, the grid moves with its parent instead of
		// scrolling on its own or pulling focus to itself.
		rv_app.setNestedScrollingEnabled(false);
		rv_app.setFocusable(false);
		rv_app.setOverScrollMode(View.OVER_SCROLL_NEVER);
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
		rv_app.setLayoutManager(gridLayoutManager);

		// Shows the cached name at once; getBoardCount sets the same text again when its response
		// arrives.
		LoginRecord.object userInfo = LoginUtil.getUserInfo();
		if (userInfo != null) {
			user_name.setText(userInfo.userName + "(" + (userInfo.organName) + ")");
		}
		// Builds the tiles from the previously cached menu, so the grid is filled before any
		// network reply.
		initAppMenu();
	}

	/**
	 * Adds four counts into the badge of the tile at originalAppTitles[1]. Example: unInspect 3,
	 * rectifyCount 2, noRectifyCount 1 and acceptCount 4 give 10, shown as "10"; a sum of 1200
	 * would show as "999+".
	 */
	private void getXjNum(String enterpriseId, String userId){
		HttpUtil.getInstance().getTaskCount(enterpriseId, userId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<TaskCountRecord>() {
			@SuppressLint("SetTextI18n")
			@Override
			public void onSuccess(TaskCountRecord taskCountRecord) {
				if (taskCountRecord != null && taskCountRecord.code == 1) {
					TaskCountRecord.ObjectBean object = taskCountRecord.object;
					if (object != null) {
						int inspect = object.unInspect;//待巡检
						int rectify = object.rectifyCount;
						int noRectify = object.noRectifyCount;
						int accept = object.acceptCount;
						int sum = inspect + rectify + noRectify + accept;
						// Matching uses title, not titleDisplay, because initAppMenu keeps title
						// equal to the original name even when the server supplies a different
						// display label.
						for (AppItem appItem : appTitiles) {
							if (TextUtils.equals(originalAppTitles[1], appItem.title)) {
								appItem.count = sum;
							}
						}
						adapter.notifyDataSetChanged();
					}
				}
			}

			@Override
			public void onError(Throwable e) {
				DebugUtil.log(TAG,"error");
			}

			@Override
			public void onSubscribe(Disposable d) {
			}
		});
	}

	/**
	 * Wraps a number in an HTML font tag for Html.fromHtml; color "#D4001C" with 5 gives "<font
	 * color=#D4001C>5</font>".
	 */
	private String getNumFont(String color, int num) {
		return "<font color=" + color +">"+ num +"</font>";
	}

	/**
	 * Uses the user id to fill the three count lines under the header and to set the
	 * originalAppTitles[2] badge.
	 */
	private void getBoardCount(String currId) {
		HttpUtil.getInstance().getGridBoard(currId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<GridBoardRecord>() {
			@Override
			public void onSuccess(GridBoardRecord taskCountRecord) {
				if (taskCountRecord != null && taskCountRecord.code == 1) {
					GridBoardRecord.ObjectBean object = taskCountRecord.object;
					if (object != null) {
						if (object != null) {
							//待我巡检
							int inspect = object.getUnInspect();
							//待整改
							int rectify = object.getUnRectification();
							//待验收
							int accept = object.getUnAcceptance();
							LoginRecord.object userInfo = LoginUtil.getUserInfo();
							if (userInfo != null) {
								user_name.setText(userInfo.userName + "(" + (userInfo.organName) + ")");
							}
							//待巡检的数量
							num_inspect.setText(Html.fromHtml("未巡检：" + getNumFont("#D4001C",inspect)+ " 条"));
							//待整改的数量
							num_rectify.setText(Html.fromHtml("待整改：" + getNumFont("#F1801D", rectify) + " 条"));
							//待验收的数量
							num_accept.setText(Html.fromHtml("待验收：" + getNumFont("#F3D925", accept)+" 条"));
							// The tile badge takes only the to-rectify figure; the inspect and
							// accept figures appear only in the text lines.
							int sum = rectify;

							for (AppItem appItem : appTitiles) {
								if (TextUtils.equals(originalAppTitles[2], appItem.title)) {
									appItem.count = sum;
								}
							}
							adapter.notifyDataSetChanged();
						}
					}
				}
			}

			@Override
			public void onError(Throwable e) {
				DebugUtil.log(TAG,"error");
			}

			@Override
			public void onSubscribe(Disposable d) {
			}
		});
	}

	/**
	 * Another source for the originalAppTitles[2] badge, adding unRectification and
	 * acceptanceFailure; 4 and 1 give a badge of 5.
	 */
	private void getEnterpriseCount(String enterpriseId) {
		HttpUtil.getInstance().getEnterpriseHiddenCount(enterpriseId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<EnterpriseHiddenCountRecord>() {
			@SuppressLint("SetTextI18n")
			@Override
			public void onSuccess(EnterpriseHiddenCountRecord hiddenCountRecord) {
				if (hiddenCountRecord != null && hiddenCountRecord.code == 1) {
					EnterpriseHiddenCountRecord.ObjectBean object = hiddenCountRecord.object;
					if (object != null) {
						int sum = object.unRectification + object.acceptanceFailure;
						for (AppItem appItem : appTitiles) {
							if (TextUtils.equals(originalAppTitles[2], appItem.title)) {
								appItem.count = sum;
							}
						}
						adapter.notifyDataSetChanged();
					}
				}
			}

			@Override
			public void onError(Throwable e) {
				DebugUtil.log(TAG,"error");
			}

			@Override
			public void onSubscribe(Disposable d) {
			}
		});
	}

	/**
	 * Puts the first warning's recipientDetail into the marquee. An error, a non-1 code, an empty
	 * list, a null first item or empty text all fall back to a random slogan.
	 */
	private void getPmd(String userId) {
		HttpUtil.getInstance().getRiskWarning(userId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<RiskWarmingRecord>() {
			@Override
			public void onSuccess(RiskWarmingRecord riskWarmingRecord) {
				if (riskWarmingRecord != null && riskWarmingRecord.code == 1) {
					List<RiskWarmingRecord.ObjectBean> objects = riskWarmingRecord.object;
					if (objects != null && objects.size() > 0) {
						RiskWarmingRecord.ObjectBean bean = riskWarmingRecord.object.get(0);
						if (bean != null && !TextUtils.isEmpty(bean.recipientDetail)) {
							String desc = bean.recipientDetail;
							if (!TextUtils.isEmpty(desc)) {
								tv_marquee.setText(desc);
								// A TextView marquee only scrolls while it is selected or focused,
								// so selection is switched on after each text change.
								tv_marquee.setSelected(true);
							} else {
								setPmdHolder();
							}
						} else {
							setPmdHolder();
						}
					} else {
						setPmdHolder();
					}
				} else {
					setPmdHolder();
				}
			}

			@Override
			public void onError(Throwable e) {
				setPmdHolder();
			}

			@Override
			public void onSubscribe(Disposable d) {
			}
		});
	}

	private void setPmdHolder() {
		try {
			// nextInt(length) picks an index from 0 to length-1; an empty array makes nextInt
			// throw, and getResources throws when the fragment is detached, and both end up in the
			// catch.
			String slogans[] = getResources().getStringArray(R.array.slogan);
			tv_marquee.setText(slogans[new Random().nextInt(slogans.length)]);
			tv_marquee.setSelected(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills the banner with three empty placeholder items and then mirrors the ends, so the widget
	 * receives size+2 entries.
	 */
	private void getAutoRollData() {
		if (autoRollItems == null) {
			autoRollItems = new ArrayList<>();
		}
		// Clearing first stops each refresh from adding three more items to the list.
		if (autoRollItems.size() > 0) {
			autoRollItems.clear();
		}
		autoRollItems.add(new AutoRollItemObject("", "", "", ""));
		autoRollItems.add(new AutoRollItemObject("", "", "", ""));
		autoRollItems.add(new AutoRollItemObject("", "", "", ""));

		if (autoRollItems.size() > 0) {
			// Both ends are read before inserting, because add(0, ...) shifts every index. With
			// items A, B and C the result is C, A, B, C, A.
			AutoRollItemObject firstItem = autoRollItems.get(0);
			AutoRollItemObject endItem = autoRollItems.get(autoRollItems.size() - 1);

			autoRollItems.add(0, endItem);
			autoRollItems.add(firstItem);
		} else {
			DebugUtil.toastTest("轮播图数据为空");
		}
		auto_roll_layout.setItems(autoRollItems);
		auto_roll_layout.setAllowAutoRoll(true);
	}

	@Override
	public void setLayoutId() {
		// Selects grid_page as the layout through the inherited layoutId field.
		layoutId = R.layout.grid_page;
	}

	@Override
	public void initData() {
		// Sends no request without a cached user or before a view exists, because every callback
		// writes to views. The requests run independently, so their replies can arrive in any
		// order.
		LoginRecord.object userInfo = LoginUtil.getUserInfo();
		if (userInfo == null) {
			return;
		}
		if (getView() == null) {
			return;
		}
		getPmd(String.valueOf(userInfo.id));
		getAutoRollData();
		getBoardCount(String.valueOf(userInfo.id));
		getAppResource(String.valueOf(userInfo.enterpriseId));
		// 查询当天有无事故发生
		selectToDayAccident(String.valueOf(userInfo.enterpriseId));
		// 查询角色 标签
		selectLoginById(String.valueOf(userInfo.id));
		// 获取公告
		findAPPNewestNotice();
	}

	/**
	 * Stores the menu as two parallel comma-joined lists. For example, entries (风险管控, A) and
	 * (隐患治理, B) give "风险管控,隐患治理" and "A,B". An empty or failed reply leaves the cache and tiles as
	 * they were, but updateRedHot still runs on every path.
	 */
	private void getAppResource(String enterpriseId) {
		HttpUtil.getInstance().findSysMenuNameList(enterpriseId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SysMenuRecord>() {
			@Override
			public void onSuccess(SysMenuRecord sysMenuRecord) {
				if (sysMenuRecord != null && sysMenuRecord.code == 1) {
					List<SysMenuRecord.ObjectBean> objectBeans = sysMenuRecord.object;
					if (objectBeans != null && objectBeans.size() > 0) {
						StringBuffer buffer = new StringBuffer();
						StringBuffer buffer1 = new StringBuffer();
						for (int i = 0; i < sysMenuRecord.object.size(); i++) {
							if (i != 0) {
								buffer.append(",");
								buffer1.append(",");
							}
							buffer.append(sysMenuRecord.object.get(i).menuName);
							buffer1.append(sysMenuRecord.object.get(i).displayName);
						}
						// Cached so that the next initView can build the grid before the network
						// replies; a comma inside a name would split it into extra entries.
						SPUtil.put("user_app_menu", buffer.toString());
						SPUtil.put("user_app_menu_display", buffer1.toString());
						initAppMenu();
					}
				}
				updateRedHot();
			}

			@Override
			public void onError(Throwable e) {
				DebugUtil.log(TAG,"error");
				updateRedHot();
			}

			@Override
			public void onSubscribe(Disposable d) {
			}
		});
	}

	/**
	 * Rebuilds the tile list and swaps in a new adapter. Badge counts already written into the old
	 * list are carried over by title. getAppResource calls updateRedHot
	 * only after this has run, so the risk-control count lands on the new list.
	 */
	private void initAppMenu() {
		// The old list is kept only to copy badge counts across to the new tiles.
		List<AppItem> oldTitles = appTitiles;
		appTitiles = new ArrayList<>();
		appTitiles.add(new AppItem(originalAppTitles[0], originalAppTitles[0], 0));
		appTitiles.add(new AppItem(originalAppTitles[1], originalAppTitles[1], 0));
		appTitiles.add(new AppItem(originalAppTitles[2], originalAppTitles[2], 0));
		appTitiles.add(new AppItem(originalAppTitles[3], originalAppTitles[3], 0));
		appTitiles.add(new AppItem(originalAppTitles[4], originalAppTitles[4], 0));
		appTitiles.add(new AppItem(originalAppTitles[5], originalAppTitles[5], 0));


		// With no cached menu, all six tiles are shown.
		String menu = SPUtil.getString("user_app_menu");
		if (!TextUtils.isEmpty(menu)) {
			String[] menuNames = menu.split(",");
			String menu_display = SPUtil.getString("user_app_menu_display");
			String[] displayNames = menuNames;
			if (!TextUtils.isEmpty(menu_display)) {
				displayNames = menu_display.split(",");
			}
			// 显示名与菜单名数量不一致时退回菜单名
			if (menuNames.length != displayNames.length) {
				displayNames = menuNames;
			}
			// A tile stays only if its title matches a cached menu name, and it takes the display
			// name at the same index. With menu "风险管控,预警提醒" and display "R,W", two tiles remain,
			// labelled R and W. Removing through the iterator avoids a
			// ConcurrentModificationException.
			Iterator<AppItem> iterator = appTitiles.iterator();
			while(iterator.hasNext()){
				AppItem item = iterator.next();
				boolean need_hide = true;
				for (int i = 0; i < menuNames.length; i++) {
					if (TextUtils.equals(menuNames[i], item.title)) {
						need_hide = false;
						item.title = menuNames[i];
						item.titleDisplay = displayNames[i];
						break;
					}
				}
				if (need_hide) {
					iterator.remove();
				}
			}
		}

		// Copies counts across by title, so a badge set before the rebuild is not reset to 0.
		if (oldTitles != null) {
			for (AppItem item : appTitiles) {
				for (AppItem old : oldTitles) {
					if (TextUtils.equals(old.title, item.title)) {
						item.count = old.count;
					}
				}
			}
		}

		// The adapter field is reassigned together with the list, so later notifyDataSetChanged
		// calls reach the adapter that is attached to rv_app.
		adapter = new MyAppAdapter(appTitiles);
		rv_app.setAdapter(adapter);

	}

	/**
	 * Repeats the guards from initData because it is reached from an async callback, which can run
	 * after the view is gone.
	 */
	private void updateRedHot() {
		LoginRecord.object userInfo = LoginUtil.getUserInfo();
		if (userInfo == null) {
			return;
		}
		if (getView() == null) {
			return;
		}
		getXjNum(String.valueOf(userInfo.enterpriseId), String.valueOf(userInfo.id));
	}

	// 查询角色 标签
	private void selectLoginById(String userId) {
		// Merges appoName, organCode and parentCode into the cached user object and writes the
		// whole object back as JSON under "user_info".
		HttpUtil.getInstance().selectLoginById(userId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<LoginOtherRecord>() {
			@Override
			public void onSuccess(LoginOtherRecord loginOtherRecord) {
				if (loginOtherRecord != null && loginOtherRecord.getCode() == 1) {
					LoginRecord.object userInfo = LoginUtil.getUserInfo();
					if (userInfo != null && loginOtherRecord.getObject() != null) {
						userInfo.appoName = loginOtherRecord.getObject().getAppoName();
						userInfo.organCode = loginOtherRecord.getObject().getOrganCode();
						userInfo.parentCode = loginOtherRecord.getObject().getParentCode();
						SPUtil.put("user_info", GsonUtil.getGson().toJson(userInfo));
					}
				}
			}

			@Override
			public void onError(Throwable e) {
				DebugUtil.log(TAG,"error");
			}

			@Override
			public void onSubscribe(Disposable d) {
			}
		});
	}

	// 查询当天是否有事故发生
	private void selectToDayAccident(String enterpriseId) {
		// accident_time holds the date on which the dialog was last shown; if it equals today's
		// yyyy-MM-dd, no request is sent. The date is saved only when an accident is reported, so
		// on days without one every initData queries again.
		String time = SPUtil.getString("accident_time");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String data = sdf.format(new Date());
		if (TextUtils.equals(data, time)) {
			return;
		}
		HttpUtil.getInstance().selectToDayAccident(enterpriseId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<ToDayAccidentRecord>() {
			@Override
			public void onSuccess(ToDayAccidentRecord toDayAccidentRecord) {
				if (toDayAccidentRecord != null && toDayAccidentRecord.code == 1) {
					if (toDayAccidentRecord.object > 0) {
						// Returning before the date is saved means a detached fragment does not
						// suppress the dialog for the rest of the day.
						if (getContext() == null) {
							return;
						}
					    SPUtil.put("accident_time", sdf.format(new Date()));
						// Confirming the dialog opens EmergencyAccidentActivity.
						VerifyDialog dialog  = new VerifyDialog(getContext(), "正在处于事故状态", "点击查看详情", () -> openAccidentDetail());
						dialog.show();
					}
				}
			}

			@Override
			public void onError(Throwable e) {
				DebugUtil.log(TAG,"error");
			}

			@Override
			public void onSubscribe(Disposable d) {
			}
		});
	}

	private void openAccidentDetail() {
		IntentUtil.startActivity(getActivity(), EmergencyAccidentActivity.class);
	}

	/**
	 * The notice strip and the rolling banner are shown one at a time: a notice hides the banner,
	 * and an empty reply or an error shows the banner instead.
	 */
	private void findAPPNewestNotice() {
		HttpUtil.getInstance().findAPPNewestNotice(LoginUtil.getUserInfo().id + "").compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<NewestNoticeRecord>() {
			@Override
			public void onSuccess(NewestNoticeRecord newestNoticeRecord) {
				if (newestNoticeRecord != null && newestNoticeRecord.code == 1 && newestNoticeRecord.object != null) {
					ll_notice.setVisibility(View.VISIBLE);
					auto_roll_layout.setVisibility(View.GONE);
					tv_notice.setText(newestNoticeRecord.object.title);
					// The click listener captures this response, so the detail screen gets the
					// title and content of the notice currently shown.
					ll_notice.setOnClickListener(v1 -> {
                        IntentUtil.startActivityWithTwoString(getActivity(), NoticeDetailActivity.class, "title", newestNoticeRecord.object.title, "content", newestNoticeRecord.object.content);
                    });
				} else {
					ll_notice.setVisibility(View.GONE);
					auto_roll_layout.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onError(Throwable e) {
				DebugUtil.log(TAG,"error");
				ll_notice.setVisibility(View.GONE);
				auto_roll_layout.setVisibility(View.VISIBLE);
			}

			@Override
			public void onSubscribe(Disposable d) {
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Only num_inspect (GridRiskControlActivity with type "2") and num_rectify lead anywhere;
		// any other view id does nothing here.
		switch (v.getId()) {
			case R.id.num_inspect:
				IntentUtil.startActivityWithString(getActivity(), GridRiskControlActivity.class,"type","2");
				break;
			case R.id.num_rectify:
				IntentUtil.startActivity(getActivity(), HiddenDangerActivity.class);
				break;
			default:
				break;
		}
	}

	/**
	 * Uses a single view type. Each tile's icon, label, badge and click target are chosen by
	 * comparing its title with originalAppTitles.
	 */
	class MyAppAdapter extends RecyclerView.Adapter {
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
			return titles!=null? titles.size() : 0;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			VH vh = (VH)holder;
			AppItem title = titles.get(position);

			// Any title that is not one of the six gets the ic_home9 icon.
			if (TextUtils.equals(originalAppTitles[0], title.title)) {
				vh.iv_app.setImageResource(R.drawable.ic_grid_page1);
			} else if (TextUtils.equals(originalAppTitles[1], title.title)) {
				vh.iv_app.setImageResource(R.drawable.ic_grid_page2);
			} else if (TextUtils.equals(originalAppTitles[2], title.title)) {
				vh.iv_app.setImageResource(R.drawable.ic_grid_page3);
			} else if (TextUtils.equals(originalAppTitles[3], title.title)) {
				vh.iv_app.setImageResource(R.drawable.ic_grid_page4);
			} else if (TextUtils.equals(originalAppTitles[4], title.title)) {
				vh.iv_app.setImageResource(R.drawable.ic_grid_page5);
			} else if (TextUtils.equals(originalAppTitles[5], title.title)) {
				vh.iv_app.setImageResource(R.drawable.ic_grid_page6);
			} else {
				vh.iv_app.setImageResource(R.drawable.ic_home9);
			}

			// Two display names are shortened for the label, but only when they equal the original
			// text exactly; a server-supplied label is shown as it is.
			if (TextUtils.equals("组织架构-网格", title.titleDisplay)) {
				vh.tv_app.setText("组织架构");
			} else if (TextUtils.equals("应急管理", title.titleDisplay)) {
				vh.tv_app.setText("应急救援");
			} else {
				vh.tv_app.setText(title.titleDisplay);
			}

			// Counts of 999 and above show as "999+", and 998 shows as "998". Zero or negative
			// hides the badge with INVISIBLE, so its space in the layout stays.
			int size = title.count;
			if (size >= 999) {
				vh.tv_pop.setText("999" + "+");
			} else {
				vh.tv_pop.setText(size + "");
			}

			vh.fl_pop.setVisibility(size <= 0 ? View.INVISIBLE : View.VISIBLE);
			// Set on every bind because holders are recycled and must not keep a previous tile's
			// item.
			vh.itemView.setOnClickListener(v -> openAppPage(title, v));
		}

		/**
		 * Does nothing when the fragment has no activity or when the title matches none of the
		 * six.
		 */
		private void openAppPage(AppItem title, View v) {
			FragmentActivity activity = getActivity();
			if (activity == null) {
				return;
			}
			Class cls = null;
			if (TextUtils.equals(originalAppTitles[0], title.title)) {
				cls = GridOrganizationActivity.class;
			} else if (TextUtils.equals(originalAppTitles[1], title.title)) {
				cls = GridRiskControlActivity.class;
			} else if (TextUtils.equals(originalAppTitles[2], title.title)) {
				cls = HiddenDangerActivity.class;
			} else if (TextUtils.equals(originalAppTitles[3], title.title)) {
				cls = EarlyWarmingActivity.class;
			} else if (TextUtils.equals(originalAppTitles[4], title.title)) {
				cls = VideoEducationActivity.class;
			} else if (TextUtils.equals(originalAppTitles[5], title.title)) {
				cls = EmergencyRescueActivity.class;
			}
			if (cls != null) {
				IntentUtil.startActivity(activity, cls);
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_nine_item, parent, false));
		}
	}

	/**
	 * title is the matching key that stays the original name; titleDisplay is only the label;
	 * count is the badge value.
	 */
	class AppItem {
		public String title;
		public String titleDisplay;
		public int count;

		public AppItem(String title, String titleDisplay, int count) {
			this.title = title;
			this.titleDisplay = titleDisplay;
			this.count = count;
		}
	}

	/**
	 * The annotated view fields are bound from itemView in the constructor through ViewInjectUtil.
	 */
	class VH extends RecyclerView.ViewHolder{
		@ViewInject(id = R.id.iv_app)
		ImageView iv_app;
		@ViewInject(id = R.id.tv_app)
		TextView tv_app;
		@ViewInject(id = R.id.fl_pop)
		FrameLayout fl_pop;
		@ViewInject(id = R.id.tv_pop)
		TextView tv_pop;
		VH(View itemView) {
			super(itemView);
			ViewInjectUtil.initNotInActivity(this, itemView);
		}
	}

}
