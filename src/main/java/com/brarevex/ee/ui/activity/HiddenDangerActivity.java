/*
 * Filter screen and five-page list of hazard records, switched by a tab selector and a right-hand
 * filter drawer. A SelectLayout supplies a shared request map, mMap; its "state" value picks the
 * pager page and "page" drives paging. Drawer filters are validated and merged into that map, then
 * a pull-to-refresh calls getData, which fills one of five adapter lists. While a refresh runs,
 * paging and tab switching are locked, and endSmartLayout unlocks them a second later. EventBus
 * events update the company or force a new refresh; registration in init is paired with
 * unregistration in onDestroy.
 */
package com.brarevex.ee.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.adapter.HiddenAdapter;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.NotZgRiskDetailRecord;
import com.brarevex.ee.modle.bean.OrgListRecord;
import com.brarevex.ee.modle.bean.RiskWithMultipleConditionRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.ui.dialog.WheelViewHMSBottomDialog;
import com.brarevex.ee.ui.widget.NoScrollViewPager;
import com.brarevex.ee.ui.widget.SelectLayout;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.TitleBarUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

// 隐患排查
public class HiddenDangerActivity extends HiddenBaseActivity implements View.OnClickListener{

    /**
     * Slides in from the END edge with the filter form. Back presses and a confirmed filter close
     * it.
     */
    @ViewInject(id=R.id.drawer_layout)
    private DrawerLayout drawer_layout;

    @ViewInject(id=R.id.tv_right,needClick = true)
    private TextView tv_right;
    @ViewInject(id=R.id.view_pager)
    NoScrollViewPager view_pager;
    @ViewInject(id=R.id.select_layout)
    private SelectLayout select_layout;
    @ViewInject(id=R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(id=R.id.tv_back_arrow,needClick = true)
    private TextView tv_back_arrow;

    @ViewInject(id=R.id.tv_find_start_time,needClick = true)
    private TextView tv_find_start_time;
    @ViewInject(id=R.id.tv_find_end_time,needClick = true)
    private TextView tv_find_end_time;
    @ViewInject(id=R.id.tv_resource,needClick = true)
    private TextView tv_resource;
    @ViewInject(id=R.id.tv_rectify_start_time,needClick = true)
    private TextView tv_rectify_start_time;
    @ViewInject(id=R.id.tv_rectify_end_time,needClick = true)
    private TextView tv_rectify_end_time;
    @ViewInject(id=R.id.et_desc)
    private EditText et_desc;
    @ViewInject(id=R.id.et_position)
    private EditText et_position;

    @ViewInject(id=R.id.tv_reset,needClick = true)
    private TextView tv_reset;
    @ViewInject(id=R.id.tv_confirm,needClick = true)
    private TextView tv_confirm;

    /**
     * Logged-in user. getData reads its id, unitType and isHdNeedApprove into each request.
     */
    private LoginRecord.object userInfo;

    /**
     * One adapter per pager page. Page index 0 uses hiddenAdapter, and indices 1 to 4 use
     * hiddenAdapter2 to hiddenAdapter5.
     */
    private HiddenAdapter hiddenAdapter;
    private HiddenAdapter hiddenAdapter2;
    private HiddenAdapter hiddenAdapter3;
    private HiddenAdapter hiddenAdapter4;
    private HiddenAdapter hiddenAdapter5;

    /**
     * Backing lists for the five adapters, created lazily on first use. Each holds data rows of
     * type 0 plus at most one trailing end or placeholder entry.
     */
    private List<AnyItem> itemList;
    private List<AnyItem> itemList2;
    private List<AnyItem> itemList3;
    private List<AnyItem> itemList4;
    private List<AnyItem> itemList5;

    /**
     * Created anew by the pager each time a page is instantiated. getData scrolls the matching one
     * back to the top on refresh.
     */
    private RecyclerView recyclerView,recyclerView2,recyclerView3,recyclerView4,recyclerView5;

    /**
     * Shared request parameters. It starts as the SelectLayout's initial map and is replaced
     * whenever clickSelect fires. "state" is the 1-based page number, "page" is the current page
     * index, and the drawer filters are written here by clickConfirm.
     */
    private HashMap<String,String> mMap;

    private Context mContext;

    /**
     * Each time slot keeps a date part (Nyr, "yyyy-MM-dd") and a time part (Sfm, "HH:mm:ss").
     * These seed the pickers. The combined string is only built once a time is picked, and only it
     * is validated and sent.
     */
    private String mFxStartTime;
    private String mFxStartTimeNyr;
    private String mFxStartTimeSfm;
    private String mFxEndTime;
    private String mFxEndTimeNyr;
    private String mFxEndTimeSfm;

    /**
     * Same three-part layout for the second range; these feed rectifyStartTime and rectifyEndTime
     * in clickConfirm.
     */
    private String mZgStartTime;
    private String mZgStartTimeNyr;
    private String mZgStartTimeSfm;
    private String mZgEndTime;
    private String mZgEndTimeNyr;
    private String mZgEndTimeSfm;

    /**
     * Copied from the selection map in clickSelect.
     */
    private String enterpriseId;

    /**
     * Ends the refresh as a success and shows the given items. It writes only the page index 0
     * list and adapter, whatever "state" is.
     */
    @Override
    protected void setLocalList(List<AnyItem> items) {
        endSmartLayout(true);
        itemList = items;
        hiddenAdapter.setItemList(items);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.hidden_danger_activity;
    }

    /**
     * EventBus registration here must be matched by the unregister call in onDestroy, or the bus
     * keeps a reference to a destroyed activity.
     */
    @Override
    public void init() {
        TitleBarUtil.setStatusBar(getWindow(),true);
        select_layout.cancelChooseDiscoverer();
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        mContext = this;
        userInfo = LoginUtil.getUserInfo();

        // Seeds every date and time part before any picker can open, because choseTimeNyr and
        // choseTimeSfm split these strings without null checks.
        initTime();

        hiddenAdapter = new HiddenAdapter(this);
        hiddenAdapter2 = new HiddenAdapter(this);
        hiddenAdapter3 = new HiddenAdapter(this);
        hiddenAdapter4 = new HiddenAdapter(this);
        hiddenAdapter5 = new HiddenAdapter(this);


        // Pull-down always restarts from page 1, while pull-up advances one page; both end in
        // getData.
        refreshLayout.setOnRefreshListener(layout -> refreshFirstPage(layout));
        refreshLayout.setOnLoadMoreListener(layout -> loadNextPage(layout));

        drawer_layout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            // Making the open drawer clickable lets it consume taps, so they don't fall through to
            // the list beneath it.
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                drawerView.setClickable(true);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        select_layout.setSelectListener(this, new SelectLayout.SelectListener() {

            // "state" is 1-based, so state 3 selects pager index 2. The whole map replaces mMap,
            // then clickConfirm re-applies the drawer filters and starts a refresh.
            @Override
            public void clickSelect(HashMap<String,String> map) {
                int pos = Integer.parseInt(map.get("state")) - 1;
                if (pos != view_pager.getCurrentItem()) {
                    view_pager.setCurrentItem(pos);
                }

                mMap = map;
                enterpriseId = mMap.get("enterpriseId");
                clickConfirm();
            }

            @Override
            public void clickSelectTab() {
                drawer_layout.openDrawer(Gravity.END);
            }
        });
        // autoRefresh is only started when an initial map exists, because refreshFirstPage reads
        // mMap.get("state") at once.
        select_layout.setHideHead(getIntent().getBooleanExtra("hideHead",false));
        mMap = select_layout.getInitMap();
        if (mMap != null){
            refreshLayout.autoRefresh();
        }

        // Keeps two pages on each side alive, so switching to a neighbour tab does not rebuild its
        // RecyclerView.
        view_pager.setOffscreenPageLimit(2);
        view_pager.setAdapter(new androidx.viewpager.widget.PagerAdapter() {
            @Override
            public int getCount() {
                return 5;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            // The page size comes from mMap. If mMap is null or "pageSize" is missing or not a
            // number, the exception is caught and 10 is kept. Load more is offered only when the
            // list size is a multiple of it: with pageSize 10, 20 entries allow it and 15 do not.
            // An existing empty list (size 0) also allows it.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                int pageSize = 10;
                try {
                    pageSize = Integer.parseInt(mMap.get("pageSize"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Indices 1 to 4 each bind their own adapter; any other index falls to the else
                // branch with the first adapter.
                if (position == 1){
                    recyclerView2 = new RecyclerView(mContext);
                    recyclerView2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    recyclerView2.setOverScrollMode(View.OVER_SCROLL_NEVER);
                    recyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerView2.setAdapter(hiddenAdapter2);
                    refreshLayout.setEnableLoadMore(itemList2 != null && itemList2.size() % pageSize == 0);
                    container.addView(recyclerView2);
                    return recyclerView2;
                }else if (position == 2){
                    recyclerView3 = new RecyclerView(mContext);
                    recyclerView3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    recyclerView3.setOverScrollMode(View.OVER_SCROLL_NEVER);
                    recyclerView3.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerView3.setAdapter(hiddenAdapter3);
                    refreshLayout.setEnableLoadMore(itemList3 != null && itemList3.size() % pageSize == 0);
                    container.addView(recyclerView3);
                    return recyclerView3;
                }else if (position == 3){
                    recyclerView4 = new RecyclerView(mContext);
                    recyclerView4.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    recyclerView4.setOverScrollMode(View.OVER_SCROLL_NEVER);
                    recyclerView4.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerView4.setAdapter(hiddenAdapter4);
                    refreshLayout.setEnableLoadMore(itemList4 != null && itemList4.size() % pageSize == 0);
                    container.addView(recyclerView4);
                    return recyclerView4;
                }else if (position == 4){
                    recyclerView5 = new RecyclerView(mContext);
                    recyclerView5.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    recyclerView5.setOverScrollMode(View.OVER_SCROLL_NEVER);
                    recyclerView5.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerView5.setAdapter(hiddenAdapter5);
                    refreshLayout.setEnableLoadMore(itemList5 != null && itemList5.size() % pageSize == 0);
                    container.addView(recyclerView5);
                    return recyclerView5;
                } else {
                    recyclerView = new RecyclerView(mContext);
                    recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerView.setAdapter(hiddenAdapter);
                    refreshLayout.setEnableLoadMore(itemList != null && itemList.size() % pageSize == 0);
                    container.addView(recyclerView);
                    return recyclerView;
                }
            }
        });

        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Keeps the SelectLayout's radio group in step when the page changes.
            @Override
            public void onPageSelected(int position) {
                select_layout.rg1Change(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Codes 100 (only with result 101), 102 and 103 return a picked bean. Each is shown in
     * SelectLayout and stored as JSON in SPUtil, and nothing happens without data. Code 10086 with
     * RESULT_OK resets to page 1 and reloads directly, without the refresh animation.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 101) {
            if (data != null) {
                OrgListRecord.ObjectBean bean = data.getParcelableExtra("bean");
                select_layout.setOrgName(bean);
                SPUtil.put("search_org_name_with_enterprise", GsonUtil.getGson().toJson(bean));
            }
        } else if (requestCode == 102) {
            if (data != null) {
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                select_layout.setDiscovererName(bean);
                SPUtil.put("hcdv", GsonUtil.getGson().toJson(bean));
            }
        } else if (requestCode == 103) {
            if (data != null) {
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                select_layout.setRectifiersName(bean);
                SPUtil.put("hcrv", GsonUtil.getGson().toJson(bean));
            }
        } else if (requestCode == 10086 && resultCode == Activity.RESULT_OK) {
            initOrAddOrMinusPage(0);
            getData(true);
        }
    }

    /**
     * Time fields open the date picker with a slot number from 1 to 4. That number travels through
     * onDatePicked and choseTimeSfm to applyPickedTime, which decides which fields are written.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_arrow:
                onBackPressed();
                break;
            case R.id.tv_right:
                HiddenDangerInfoActivity.start(this, select_layout.getEnterpriseId(), select_layout.getEnterpriseName());
                break;
            case R.id.tv_find_start_time:
                choseTimeNyr(mFxStartTimeNyr, 1);
                break;
            case R.id.tv_find_end_time:
                choseTimeNyr(mFxEndTimeNyr, 2);
                break;
            case R.id.tv_resource:
                // The resource wheel always opens at index 0, not at the current choice.
                new WheelViewBottomDialog(mContext, WorkUtil.RESOURCE_LIST, 0, (index, pickerVal) -> setResource(index, pickerVal)).show();
                break;
            case R.id.tv_rectify_start_time:
                choseTimeNyr(mZgStartTimeNyr, 3);
                break;
            case R.id.tv_rectify_end_time:
                choseTimeNyr(mZgEndTimeNyr, 4);
                break;
            case R.id.tv_reset:
                clickReset();
                break;
            case R.id.tv_confirm:
                clickConfirm();
                break;
        }
    }

    /**
     * The date part must be "yyyy-MM-dd" so the split gives the year, month and day parts the
     * calendar dialog is seeded with.
     */
    private void choseTimeNyr(String time,int pos){
        String[] split = time.split("-");
        showCalendarDialogNoLimit(split, (v, year, month, dayOfMonth) -> onDatePicked(pos, v, year, month, dayOfMonth));
    }

    /**
     * DatePicker months are zero-based, so month index 2 and day 5 become "03" and "05". Only the
     * date part is stored here. The time wheel then opens at that slot's last time, and the
     * combined field changes only after a time is picked.
     */
    private void onDatePicked(int pos, DatePicker v, int year, int month, int dayOfMonth) {
        String s = String.valueOf((month + 1));
        String monthOfYear = s.length() == 1 ? "0" + s : s;
        String sd = String.valueOf(dayOfMonth);
        String dayOfMonthString = sd.length() == 1 ? "0" + sd : sd;
        String date = year + "-" + monthOfYear + "-" + dayOfMonthString;
        String lastTime = "";
        if (pos == 1){
            mFxStartTimeNyr = date;
            lastTime = mFxStartTimeSfm;
        } else if (pos == 2){
            mFxEndTimeNyr = date;
            lastTime = mFxEndTimeSfm;
        }
        if (pos == 3){
            mZgStartTimeNyr = date;
            lastTime = mZgStartTimeSfm;
        }
        if (pos == 4){
            mZgEndTimeNyr = date;
            lastTime = mZgEndTimeSfm;
        }
        choseTimeSfm(lastTime,pos);
    }

    /**
     * Needs exactly three colon-separated numbers. initTime and applyPickedTime both keep that
     * format.
     */
    private void choseTimeSfm(String oldTime,int type){
        String[] timeParts = oldTime.split(":");
        int hour = Integer.parseInt(timeParts[0]);
        int minute = Integer.parseInt(timeParts[1]);
        int second = Integer.parseInt(timeParts[2]);
        new WheelViewHMSBottomDialog(mContext, hour, minute, second,(pickedHour, pickedMinute, pickedSecond, hourText, minuteText, secondText) -> applyPickedTime(type, pickedHour, pickedMinute, pickedSecond, hourText, minuteText, secondText)).show();
    }

    /**
     * The wheel's text values are used rather than the ints, so the stored time keeps the dialog's
     * own formatting. The combined "date time" string is what clickConfirm validates and sends.
     */
    private void applyPickedTime(int type, int pickedHour, int pickedMinute, int pickedSecond, String hourText, String minuteText, String secondText) {
        String hms = hourText + ":" + minuteText + ":" + secondText;
        if (type == 1){
            mFxStartTimeSfm = hms;
            mFxStartTime = mFxStartTimeNyr + " " + hms;
            tv_find_start_time.setText(mFxStartTime);
        } else if (type == 2){
            mFxEndTimeSfm = hms;
            mFxEndTime = mFxEndTimeNyr + " " + hms;
            tv_find_end_time.setText(mFxEndTime);
        } else if (type == 3){
            mZgStartTimeSfm = hms;
            mZgStartTime = mZgStartTimeNyr + " " + hms;
            tv_rectify_start_time.setText(mZgStartTime);
        } else if (type == 4){
            mZgEndTimeSfm = hms;
            mZgEndTime = mZgEndTimeNyr + " " + hms;
            tv_rectify_end_time.setText(mZgEndTime);
        }
    }

    /**
     * Each range may be left wholly empty. Once either end is set, both ends are required and
     * start must be strictly before end, so equal times such as 08:00:00 to 08:00:00 are rejected.
     * On success the filters go into mMap, with empty strings for unset ones, and the refresh
     * listener reloads page 1.
     */
    private void clickConfirm(){
        // 判断发现时间
        if (!TextUtils.isEmpty(mFxStartTime) || !TextUtils.isEmpty(mFxEndTime)){
            if (TextUtils.isEmpty(mFxStartTime)){
                DebugUtil.toast("请选择发现时间的开始时间");
                return;
            }

            if (TextUtils.isEmpty(mFxEndTime)){
                DebugUtil.toast("请选择发现时间的结束时间");
                return;
            }

            if (TimeUtils.string2Millis(mFxStartTime) >= TimeUtils.string2Millis(mFxEndTime)){
                DebugUtil.toast("发现时间的开始时间不得早于结束时间");
                return;
            }
        }

        // Same rule for the second range, checked only after the first passes, so at most one
        // toast shows.
        if (!TextUtils.isEmpty(mZgStartTime) || !TextUtils.isEmpty(mZgEndTime)){
            if (TextUtils.isEmpty(mZgStartTime)){
                DebugUtil.toast("请选择计划整改时间的开始时间");
                return;
            }

            if (TextUtils.isEmpty(mZgEndTime)){
                DebugUtil.toast("请选择计划整改时间的结束时间");
                return;
            }

            if (TimeUtils.string2Millis(mZgStartTime) >= TimeUtils.string2Millis(mZgEndTime)){
                DebugUtil.toast("计划整改时间的开始时间不得早于结束时间");
                return;
            }
        }
        // These puts assume mMap is already set by the initial map or clickSelect.
        mMap.put("discoverStartTime",formatString(mFxStartTime));
        mMap.put("discoverEndTime",formatString(mFxEndTime));
        mMap.put("rectifyStartTime",formatString(mZgStartTime));
        mMap.put("rectifyEndTime",formatString(mZgEndTime));
        mMap.put("dangerDesc",et_desc.getText().toString().trim());
        mMap.put("dangerPosition",et_position.getText().toString().trim());
        // The source filter is whatever text the resource field currently shows.
        mMap.put("dangerSource",tv_resource.getText().toString().trim());

        drawer_layout.closeDrawer(Gravity.END);
        refreshLayout.autoRefresh();
    }

    /**
     * Turns null into "", so no null value is put into the request map.
     */
    private String formatString(String s) {
        if (TextUtils.isEmpty(s)){
            s = "";
        }
        return s;
    }

    private void clickReset(){
        mFxStartTime = "";
        mFxEndTime = "";
        mZgStartTime = "";
        mZgEndTime = "";

        tv_find_start_time.setText("开始时间");
        tv_find_end_time.setText("结束时间");
        tv_rectify_start_time.setText("开始时间");
        tv_rectify_end_time.setText("结束时间");

        et_desc.setText("");
        et_position.setText("");

        // Also puts the picker seeds back to today and the current hour. mMap keeps the old filter
        // values until the next clickConfirm overwrites them.
        initTime();
    }

    /**
     * Undoes the lock set in refreshFirstPage.
     */
    private void restoreScrolling(){
        view_pager.setNoScroll(false);
        select_layout.setRgEnable(true);
    }

    /**
     * The flag is the getData clearList value, so true ends a pull-to-refresh after 200 ms and
     * false ends a load more. Tab and swipe switching come back one second later, so the page
     * cannot change while a response is being applied to the list chosen by "state".
     */
    private void endSmartLayout(boolean success){
        if (success){
            refreshLayout.finishRefresh(200);
        }else {
            refreshLayout.finishLoadMore();
        }
        refreshLayout.postDelayed(() -> restoreScrolling(), 1000);
    }

    /**
     * Page indices 1 and 2 always go to the server. The others need Wi-Fi or a mobile connection,
     * and otherwise load more is disabled and getOfflineData is used. Switching is locked before
     * the request so the "state" read on response still matches the visible page.
     */
    private void refreshFirstPage(RefreshLayout refreshLayout){
        int pos = Integer.parseInt(mMap.get("state")) - 1;
        if (pos == 1 || pos == 2 || JudgeNetUtil.hasNetWithWiFiOr4G(mContext)){
            view_pager.setNoScroll(true);
            select_layout.setRgEnable(false);
            refreshLayout.setEnableLoadMore(true);
            initOrAddOrMinusPage(0);
            getData(true);
        }else {
            refreshLayout.setEnableLoadMore(false);
            getOfflineData();
        }
    }

    /**
     * The page number is increased before the request. If the response fails or is empty,
     * setHolderOrError steps it back.
     */
    private void loadNextPage(RefreshLayout refreshLayout){
        initOrAddOrMinusPage(1);
        getData(false);
    }

    /**
     * Mode 0 sets page to 1, mode 1 adds one and any other value subtracts one: from "3", mode 1
     * gives "4" and mode 2 gives "2". Nothing changes when mMap is null or has no non-empty
     * "page".
     */
    private void initOrAddOrMinusPage(int pos){
        if (mMap != null && mMap.containsKey("page")) {
            String p = mMap.get("page");
            if (!TextUtils.isEmpty(p) && p != null) {
                int page = Integer.parseInt(p);
                if (pos == 0) {
                    page = 1;
                } else if (pos == 1) {
                    page += 1;
                } else {
                    page -= 1;
                }
                mMap.put("page", "" + page);
            }
        }
    }

    /**
     * Builds today's date with zero-padded month and day, and the current hour with zero minutes
     * and seconds: at 9:41 the time part is "09:00:00". All four slots get the same values.
     */
    private void initTime(){
        Calendar cd = Calendar.getInstance();
        int year = cd.get(Calendar.YEAR);
        int month = cd.get(Calendar.MONTH) + 1;
        String monthStr = month < 10 ? "0" + month : "" + month;
        int day = cd.get(Calendar.DATE);
        String dayStr = day < 10 ? "0" + day : "" + day;
        String res = year + "-" + monthStr + "-" + dayStr;

        mFxStartTimeNyr = res;
        mFxEndTimeNyr = res;
        mZgStartTimeNyr = res;
        mZgEndTimeNyr = res;

        int shi = cd.get(Calendar.HOUR_OF_DAY);
        String shiStr = shi < 10 ? "0" + shi : shi + "";
        String resSi = shiStr + ":00:00";

        mFxStartTimeSfm = resSi;
        mFxEndTimeSfm = resSi;
        mZgStartTimeSfm = resSi;
        mZgEndTimeSfm = resSi;
    }

    private void setResource(int position, String resource){
        tv_resource.setText(resource);
    }

    /**
     * On failure a toast is shown first. On a refresh, the current page's list is emptied and
     * given one placeholder entry: type 2 after success, type 3 after failure. On a load more, the
     * page number is stepped back so the next pull asks for the same page again. Either way load
     * more is turned off.
     */
    private void setHolderOrError(boolean clear,boolean success){
        if (!success){
            DebugUtil.toast("网络异常~");
        }
        if (clear){//刷新
            // The page comes from mMap's "state" at response time, which is why switching stays
            // locked while a request runs.
            int pos = Integer.parseInt(mMap.get("state")) - 1;
            if (pos == 1){
                if (itemList2 == null) {
                    itemList2 = new ArrayList<>();
                }
                if (itemList2.size() > 0) {
                    itemList2.clear();
                }
                if (success){
                    itemList2.add(new AnyItem(2, null));
                }else {
                    itemList2.add(new AnyItem(3, null));
                }
                hiddenAdapter2.setItemList(itemList2);
            } else if (pos == 2){
                if (itemList3 == null) {
                    itemList3 = new ArrayList<>();
                }
                if (itemList3.size() > 0) {
                    itemList3.clear();
                }
                if (success){
                    itemList3.add(new AnyItem(2, null));
                }else {
                    itemList3.add(new AnyItem(3, null));
                }
                hiddenAdapter3.setItemList(itemList3);
            } else if (pos == 3){
                if (itemList4 == null) {
                    itemList4 = new ArrayList<>();
                }
                if (itemList4.size() > 0) {
                    itemList4.clear();
                }
                if (success){
                    itemList4.add(new AnyItem(2, null));
                }else {
                    itemList4.add(new AnyItem(3, null));
                }
                hiddenAdapter4.setItemList(itemList4);
            } else if (pos == 4){
                if (itemList5 == null) {
                    itemList5 = new ArrayList<>();
                }
                if (itemList5.size() > 0) {
                    itemList5.clear();
                }
                if (success){
                    itemList5.add(new AnyItem(2, null));
                }else {
                    itemList5.add(new AnyItem(3, null));
                }
                hiddenAdapter5.setItemList(itemList5);
            } else {
                if (itemList == null) {
                    itemList = new ArrayList<>();
                }
                if (itemList.size() > 0) {
                    itemList.clear();
                }
                if (success){
                    itemList.add(new AnyItem(2, null));
                }else {
                    itemList.add(new AnyItem(3, null));
                }
                hiddenAdapter.setItemList(itemList);
            }
        } else {// 加载更多
            initOrAddOrMinusPage(2);
        }
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Adds the user fields to mMap, logs the map as JSON, and sends it. The response is applied to
     * the list that "state" selects. A refresh clears that list, re-enables load more and scrolls
     * to the top, while a load more appends. A code other than 1, a missing or empty list, or a
     * list left empty by filtering all lead to setHolderOrError with success true.
     */
    private void getData(boolean clearList){

        if (userInfo != null && userInfo.unitType == 2){
            mMap.put("unitType","2");
        }
        mMap.put("loginUserId",""+userInfo.id);
        mMap.put("isHdNeedApprove",userInfo.isHdNeedApprove);

        DebugUtil.log("data=",new Gson().toJson(mMap));
        HttpUtil.getInstance().getRiskWithMultipleCondition(mMap).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<RiskWithMultipleConditionRecord>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onSuccess(RiskWithMultipleConditionRecord t) {
                        // 关闭刷新与加载
                        endSmartLayout(clearList);
                        // endSmartLayout runs before any list work, so the refresh indicator stops
                        // whatever the response holds.
                        if (t != null && t.code == 1) {
                            if (t.object != null && t.object.list != null && t.object.list.size() > 0) {
                                // Filtering can empty a non-empty page, which is then treated like
                                // an empty response.
                                List<NotZgRiskDetailRecord.ObjectBean> objectBeanList = filterList(t.object.list);
                                if (objectBeanList.size() > 0) {
                                    int pos = Integer.parseInt(mMap.get("state")) - 1;
                                    if (pos == 1) {
                                        if (itemList2 == null) {
                                            itemList2 = new ArrayList<>();
                                        }
                                        if (clearList) {
                                            itemList2.clear();
                                            refreshLayout.setEnableLoadMore(true);
                                            recyclerView2.scrollToPosition(0);
                                        }
                                        for (NotZgRiskDetailRecord.ObjectBean bean : objectBeanList) {
                                            itemList2.add(new AnyItem(0, bean));
                                        }
                                        if (mMap != null){
                                            // Once the current page reaches the server's page
                                            // count, an end entry of type 1 is added and load more
                                            // is disabled: with page "3" and pages 3 both happen,
                                            // while page "2" leaves load more on.
                                            if (Integer.parseInt(mMap.get("page")) >= t.object.pages){
                                                itemList2.add(new AnyItem(1, null));
                                                refreshLayout.setEnableLoadMore(false);
                                            }
                                        }
                                        hiddenAdapter2.setItemList(itemList2);
                                    } else if (pos == 2) {
                                        if (itemList3 == null) {
                                            itemList3 = new ArrayList<>();
                                        }
                                        if (clearList) {
                                            itemList3.clear();
                                            refreshLayout.setEnableLoadMore(true);
                                            recyclerView3.scrollToPosition(0);
                                        }
                                        for (NotZgRiskDetailRecord.ObjectBean bean : objectBeanList) {
                                            itemList3.add(new AnyItem(0, bean));
                                        }
                                        if (mMap != null){
                                            if (Integer.parseInt(mMap.get("page")) >= t.object.pages){
                                                itemList3.add(new AnyItem(1, null));
                                                refreshLayout.setEnableLoadMore(false);
                                            }
                                        }
                                        hiddenAdapter3.setItemList(itemList3);
                                    } else if (pos == 3){
                                        if (itemList4 == null) {
                                            itemList4 = new ArrayList<>();
                                        }
                                        if (clearList) {
                                            itemList4.clear();
                                            refreshLayout.setEnableLoadMore(true);
                                            recyclerView4.scrollToPosition(0);
                                        }
                                        for (NotZgRiskDetailRecord.ObjectBean bean : objectBeanList) {
                                            itemList4.add(new AnyItem(0, bean));
                                        }
                                        if (mMap != null){
                                            if (Integer.parseInt(mMap.get("page")) >= t.object.pages){
                                                itemList4.add(new AnyItem(1, null));
                                                refreshLayout.setEnableLoadMore(false);
                                            }
                                        }
                                        hiddenAdapter4.setItemList(itemList4);
                                    } else if (pos == 4){
                                        if (itemList5 == null) {
                                            itemList5 = new ArrayList<>();
                                        }
                                        if (clearList) {
                                            itemList5.clear();
                                            refreshLayout.setEnableLoadMore(true);
                                            recyclerView5.scrollToPosition(0);
                                        }
                                        for (NotZgRiskDetailRecord.ObjectBean bean : objectBeanList) {
                                            itemList5.add(new AnyItem(0, bean));
                                        }
                                        if (mMap != null){
                                            if (Integer.parseInt(mMap.get("page")) >= t.object.pages){
                                                itemList5.add(new AnyItem(1, null));
                                                refreshLayout.setEnableLoadMore(false);
                                            }
                                        }
                                        hiddenAdapter5.setItemList(itemList5);
                                    } else {
                                        if (itemList == null) {
                                            itemList = new ArrayList<>();
                                        }
                                        if (clearList) {
                                            itemList.clear();
                                            refreshLayout.setEnableLoadMore(true);
                                            recyclerView.scrollToPosition(0);
                                        }
                                        for (NotZgRiskDetailRecord.ObjectBean bean : objectBeanList) {
                                            itemList.add(new AnyItem(0, bean));
                                        }
                                        if (mMap != null){
                                            if (Integer.parseInt(mMap.get("page")) >= t.object.pages){
                                                itemList.add(new AnyItem(1, null));
                                                refreshLayout.setEnableLoadMore(false);
                                            }
                                        }
                                        hiddenAdapter.setItemList(itemList);
                                    }
                                } else {
                                    setHolderOrError(clearList,true);
                                }
                            } else {
                                setHolderOrError(clearList,true);
                            }
                        } else {
                            setHolderOrError(clearList,true);
                        }
                    }

                    // Errors end the indicator the same way and show the failure placeholder, or
                    // roll the page back after a load more.
                    @Override
                    public void onError(Throwable e) {
                        endSmartLayout(clearList);
                        setHolderOrError(clearList,false);
                    }
                });
    }

    /**
     * Removes in place from the list it is given, dropping null entries and entries whose
     * rectifyState is 5, and returns that same list.
     */
    private List<NotZgRiskDetailRecord.ObjectBean> filterList(List<NotZgRiskDetailRecord.ObjectBean> dataObject) {
        Iterator<NotZgRiskDetailRecord.ObjectBean> it=dataObject.iterator();
        while (it.hasNext()) {
            NotZgRiskDetailRecord.ObjectBean x = it.next();
            if (x == null || x.rectifyState == 5){// 去掉空项和整改状态为5的项
                it.remove();
            }
        }
        return dataObject;
    }

    /**
     * Delivered on the main thread, so it can update SelectLayout directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBack(MainBus.CompanyEvent event){
        select_layout.setCompany(event.bean);
    }

    /**
     * An open drawer is closed first; only a second back press leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (drawer_layout.isDrawerOpen(Gravity.END)){
            drawer_layout.closeDrawer(Gravity.END);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Refreshes SelectLayout's counts. When mMap exists, it auto-refreshes after a 200 ms delay,
     * and the false last argument lets the refresh listener run instead of only the animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.FreshMission event) {
        select_layout.getStatictics();
        if (mMap != null){
             refreshLayout.autoRefresh(200,100,1.0f,false);
        }
    }
}
