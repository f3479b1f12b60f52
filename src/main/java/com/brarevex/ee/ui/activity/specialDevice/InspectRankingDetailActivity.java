/*
 * An Android screen that lists patrol tasks for one risk point in three swipeable tabs, filtered
 * by a person-name search box. Each tab has its own page counter, backing list, adapter and
 * request counter. getData, getData2 and getData3 differ only in the status code they send ("1",
 * "2", "3") and in the tab index they check before touching the shared refresh layout. The header
 * comes from intent extras plus a head request that groups inspectors by inspection type. A
 * statistics request puts counts on the three tab labels. A user-permission lookup decides whether
 * task rows offer a reminder button that sends a notification to the inspector.
 */
package com.brarevex.ee.ui.activity.specialDevice;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.RiskPatrolStatisticsDetailHeadRecord;
import com.brarevex.ee.modle.bean.RiskPatrolStatisticsDetailRecord;
import com.brarevex.ee.modle.bean.RiskPatrolStatisticsNumRecord;
import com.brarevex.ee.modle.bean.SelectPhoneRecord;
import com.brarevex.ee.ui.activity.XjOkActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LevelUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.ScreenUtil;
import com.brarevex.ee.utils.UIUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Wires three state pages into one ViewPager and one SmartRefreshLayout; pull-to-refresh,
 * load-more and search always act on whichever page is current.
 */
public class InspectRankingDetailActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "RiskRankingDetailActivity";

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.viewpager)
    private ViewPager viewpager;
    @ViewInject(id = R.id.slideButton)
    private LinearLayout slideButton;
    @ViewInject(id = R.id.fl_content)
    private FrameLayout fl_content;
    @ViewInject(id = R.id.ll_content)
    private LinearLayout ll_content;

    @ViewInject(id = R.id.et_people_search)
    private EditText et_people_search;
    @ViewInject(id = R.id.rl_search,needClick = true)
    private RelativeLayout rl_search;
    @ViewInject(id = R.id.iv_delete,needClick = true)
    private ImageView iv_delete;
    @ViewInject(id = R.id.tv_name)
    private TextView tv_name;
    @ViewInject(id = R.id.tv_count)
    private TextView tv_count;
    @ViewInject(id = R.id.tv_cengji)
    private TextView tv_cengji;
    @ViewInject(id = R.id.tv1)
    private TextView tv1;
    @ViewInject(id = R.id.tv2)
    private TextView tv2;
    @ViewInject(id = R.id.tv3)
    private TextView tv3;

    /**
     * Next page number to request for the first tab; it is reset to 1 by refresh or search and
     * incremented only after a successful response, so load-more asks for the page after the last
     * one received.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Rows for the first tab. After any successful first-page response it is never empty: a
     * placeholder bean with id -2 is added so the adapter can show the no-data layout.
     */
    private List<RiskPatrolStatisticsDetailRecord.ListBean> dataList;
    private MyAdapter myAdapter;

    private int page2 = 1;
    private int pageSize2 = 20;
    private List<RiskPatrolStatisticsDetailRecord.ListBean> dataList2;
    private MyAdapter myAdapter2;

    private int page3 = 1;
    private int pageSize3 = 20;
    private List<RiskPatrolStatisticsDetailRecord.ListBean> dataList3;
    private MyAdapter myAdapter3;
    /**
     * Per-tab sequence numbers: each fetch increments its counter and keeps a copy, and a response
     * whose copy no longer matches belongs to an older request and only stops the refresh
     * animation.
     */
    private int request, request2, request3;

    /**
     * Filled from intent extras in init and reused by every request, so all three tabs query the
     * same risk point id and time.
     */
    private String time,id,riskPointName,riskLevel;
    /**
     * Permission flags from selectByPhone; together with safetySupervisionDepartment, a value of 1
     * in any of them shows the reminder button on pending and overdue rows.
     */
    private int isLegal,isOfficer;
    private LoadingDialog loadingDialog;
    /**
     * Width in pixels of one tab slot under the indicator, computed once in init and used both as
     * the indicator width and as the step for its left margin while swiping.
     */
    private int slideWidth;
    /**
     * Stays 0 until selectByPhone succeeds, so reminder buttons are hidden until the permission
     * lookup returns.
     */
    private int safetySupervisionDepartment;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.risk_ranking_detail_activity;
    }

    /**
     * Reads the intent extras and builds the lists and adapters before initView runs, because
     * initView hands the adapters to the pager and starts the first fetches.
     */
    @Override
    public void init() {
        setTitleStr("巡查列表");
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        time = intent.getStringExtra("time");
        riskPointName = intent.getStringExtra("riskPointName");
        riskLevel = intent.getStringExtra("riskLevel");
        // One loading dialog is shared by the search action, the page fetches and the reminder
        // request; each fetch path dismisses it when its response is current.
        loadingDialog = new LoadingDialog(this,-1,null);
        // Three equal slots across the screen width minus UIUtil.dip2px(15); for example, with a
        // 1080-pixel screen and dip2px(15) returning 45, slideWidth is (1080 - 45) / 3 = 345.
        slideWidth = (ScreenUtil.getScreenWid() - UIUtil.dip2px(15)) / 3;
        page = 1; pageSize = 20;
        page2 = 1; pageSize2 = 20;
        page3 = 1; pageSize3 = 20;
        dataList = new ArrayList<>();
        dataList2 = new ArrayList<>();
        dataList3 = new ArrayList<>();
        // Each adapter holds a reference to its list rather than a copy, so later clear and addAll
        // calls on dataList are what the adapter renders after notifyDataSetChanged.
        myAdapter = new MyAdapter(dataList);
        myAdapter2 = new MyAdapter(dataList2);
        myAdapter3 = new MyAdapter(dataList3);

        setRightClickViews(RIGHT_BUTTON.BUTTON_LAYOUT, Arrays.asList(time), (viewId, v) -> {
        });

        // Only toggles the clear icon; typing does not start a search, which runs when rl_search
        // is tapped.
        et_people_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // An empty box hides the clear icon, and any text shows it; this also fires when
            // iv_delete empties the box, so the icon hides itself after being tapped.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)){
                    iv_delete.setVisibility(View.GONE);
                }else {
                    iv_delete.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Sets up tab clicks, the indicator width, refresh callbacks and the three-page pager, then
     * starts all initial requests; it relies on init having created the adapters and computed
     * slideWidth.
     */
    @Override
    public void initView() {
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        // The indicator is given one slot's width; its horizontal position is later moved through
        // leftMargin in onPageScrolled.
        FrameLayout.LayoutParams linParams = (FrameLayout.LayoutParams) slideButton.getLayoutParams();
        linParams.width = slideWidth;

        // The lambda parameter shadows the refreshLayout field; both refer to the same layout
        // here, and refreshData and loadMoreData decide which tab to reload from the pager's
        // current item.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshData(refreshLayout);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMoreData(refreshLayout);
        });

        // With three pages, a limit of 2 keeps every page attached, so each tab's RecyclerView and
        // scroll position survive switching between tabs.
        viewpager.setOffscreenPageLimit(2);
        // Creates a fresh RecyclerView per page and attaches the matching adapter, so page 0 shows
        // dataList, page 1 dataList2 and page 2 dataList3.
        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position,
                                    Object object) {
                container.removeView((View) object);
            }

            // Any position other than 0 and 1 gets the third adapter; getCount limits positions to
            // 0..2.
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                RecyclerView view_pager = new RecyclerView(InspectRankingDetailActivity.this);
                view_pager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                view_pager.setOverScrollMode(View.OVER_SCROLL_NEVER);
                view_pager.setLayoutManager(new LinearLayoutManager(InspectRankingDetailActivity.this));
                if (position == 0){
                    view_pager.setAdapter(myAdapter);
                }else if (position == 1){
                    view_pager.setAdapter(myAdapter2);
                }else {
                    view_pager.setAdapter(myAdapter3);
                }
                container.addView(view_pager);
                return view_pager;
            }
        });
        // Moves the indicator with the finger and, on selection, restyles the tabs and
        // re-evaluates load-more for the newly visible list.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                FrameLayout.LayoutParams linParams = (FrameLayout.LayoutParams) slideButton.getLayoutParams();
                // Example with slideWidth 345: at position 1 with offset 0.5, the margin is
                // (int)(0.5 * 345) + 1 * 345 = 172 + 345 = 517 pixels.
                linParams.leftMargin = (int) (positionOffset * slideWidth) + (position * slideWidth);
                slideButton.requestLayout();// 通知控件刷新该控件
            }

            // The shared refresh layout has a single load-more switch, so it must be recomputed
            // from the selected tab's list every time the page changes.
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {

                    ViewGroup.LayoutParams lp = slideButton.getChildAt(0).getLayoutParams();
                    // Converts 64 dp to pixels with rounding: at density 3.0 it gives (int)(192 +
                    // 0.5) = 192; each tab uses its own width (64, 48 or 72 dp) for the
                    // indicator's first child.
                    lp.width = (int) ((64 * getResources().getDisplayMetrics().density) + 0.5);//动态设置宽
                    tv1.setTextColor(getResources().getColor(R.color.cl_main_blue));
                    tv2.setTextColor(getResources().getColor(R.color.cl_101010));
                    tv3.setTextColor(getResources().getColor(R.color.cl_101010));
                    // Load-more stays on only when the list is an exact multiple of the page size:
                    // 40 rows with pageSize 20 allows another page, while 25 rows or the single
                    // no-data placeholder do not. A still-empty list (0 rows) also counts as a
                    // multiple.
                    refreshLayout.setEnableLoadMore(dataList.size() % pageSize == 0);
                } else if (position == 1) {
                    ViewGroup.LayoutParams lp = slideButton.getChildAt(0).getLayoutParams();
                    lp.width = (int) ((48 * getResources().getDisplayMetrics().density) + 0.5);//动态设置宽
                    tv1.setTextColor(getResources().getColor(R.color.cl_101010));
                    tv2.setTextColor(getResources().getColor(R.color.cl_main_blue));
                    tv3.setTextColor(getResources().getColor(R.color.cl_101010));
                    refreshLayout.setEnableLoadMore(dataList2.size() % pageSize2 == 0);
                } else {
                    ViewGroup.LayoutParams lp = slideButton.getChildAt(0).getLayoutParams();
                    lp.width = (int) ((72 * getResources().getDisplayMetrics().density) + 0.5);//动态设置宽
                    tv1.setTextColor(getResources().getColor(R.color.cl_101010));
                    tv2.setTextColor(getResources().getColor(R.color.cl_101010));
                    tv3.setTextColor(getResources().getColor(R.color.cl_main_blue));
                    refreshLayout.setEnableLoadMore(dataList3.size() % pageSize3 == 0);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // All three tabs are fetched up front so switching tabs shows data immediately, and the
        // header, permission and count requests run in parallel with them.
        getData();
        getData2();
        getData3();
        getHeadData();
        selectByPhone();
        getStatistics();
    }

    /**
     * Fetches one page of first-tab tasks with status "1" and the current search text. A first
     * page replaces the list; later pages are appended.
     */
    private void getData() {
        final int reqPage = page;
        // reqPage and reqId are captured before the call so the callback can tell whether it is
        // still the latest request and which kind of animation it must stop.
        final int reqId = ++request;
        // The search text is read at send time, so a search that only reloads one tab leaves the
        // other tabs filtered by whatever text their last fetch used.
        HttpUtil.getInstance().getRiskPatrolStatisticsDetail(""+id,time, et_people_search.getText().toString(),"1", page + "", pageSize + "")
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<RiskPatrolStatisticsDetailRecord>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onSuccess(RiskPatrolStatisticsDetailRecord record) {
                // A newer request has started since this one; the stale result is dropped without
                // touching the list, and only the refresh or load-more spinner it started is
                // stopped.
                if (reqId != request) {
                    endRefresh(reqPage == 1);
                    return;
                }
                loadingDialog.dismiss();
                // page is not incremented until later in this method, so page == 1 here means a
                // first-page request and finishRefresh is used; otherwise finishLoadMore is used.
                endRefresh(page == 1);
                if (record != null && record.code == 1) {
                    // Clearing only on page 1 makes refresh and search replace the rows, while
                    // load-more (page > 1) keeps earlier pages.
                    if (page == 1) dataList.clear();
                    if (record.object != null && record.object.list != null && record.object.list.size() > 0) {
                        dataList.addAll(record.object.list);
                        myAdapter.notifyDataSetChanged();
                    }
                    // Occurs only when page 1 returned nothing; the id -2 bean makes
                    // getItemViewType choose the no-data layout. Its single row also turns
                    // load-more off, since 1 % 20 is not 0.
                    if (dataList.size() == 0) {
                        RiskPatrolStatisticsDetailRecord.ListBean bean = new RiskPatrolStatisticsDetailRecord.ListBean();
                        bean.id = -2;
                        dataList.add(bean);
                        myAdapter.notifyDataSetChanged();
                    }
                    // Advanced only on success, so a failed load-more retries the same page next
                    // time.
                    page++;
                } else {
                    // Toasts and load-more changes are limited to the visible tab, so background
                    // loads of other tabs do not interrupt the user.
                    if (viewpager.getCurrentItem() == 0){
                        DebugUtil.toast(record.message);
                    }
                }
                // Recomputed after every current response; a short final page (for example 13 rows
                // on top of 40, giving 53) disables further loading.
                if (viewpager.getCurrentItem() == 0){refreshLayout.setEnableLoadMore(dataList.size() % pageSize == 0);}
            }

            @Override
            public void onError(Throwable e) {
                // Failure follows the same staleness check, and page is left unchanged so the same
                // page can be requested again.
                if (reqId != request) {
                    endRefresh(reqPage == 1);
                    return;
                }
                loadingDialog.dismiss();
                endRefresh(page == 1);
                if (viewpager.getCurrentItem() == 0){
                    DebugUtil.toast("网络异常~");
                    refreshLayout.setEnableLoadMore(dataList.size() % pageSize == 0);
                }
            }
        });
    }

    //待巡检
    private void getData2() {
        // Same flow as getData for the second tab: status "2", page2, dataList2, myAdapter2 and
        // request2, with tab index 1 checked before showing toasts or changing load-more.
        final int reqPage = page2;
        final int reqId = ++request2;
        HttpUtil.getInstance().getRiskPatrolStatisticsDetail(""+id,time, et_people_search.getText().toString(),"2", page2 + "", pageSize2 + "")
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<RiskPatrolStatisticsDetailRecord>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onSuccess(RiskPatrolStatisticsDetailRecord record) {
                if (reqId != request2) {
                    endRefresh(reqPage == 1);
                    return;
                }
                loadingDialog.dismiss();
                endRefresh(page2 == 1);
                if (record != null && record.code == 1) {
                    if (page2 == 1) dataList2.clear();
                    if (record.object != null && record.object.list != null && record.object.list.size() > 0) {
                        dataList2.addAll(record.object.list);
                        myAdapter2.notifyDataSetChanged();
                    }
                    if (dataList2.size() == 0) {
                        RiskPatrolStatisticsDetailRecord.ListBean bean = new RiskPatrolStatisticsDetailRecord.ListBean();
                        bean.id = -2;
                        dataList2.add(bean);
                        myAdapter2.notifyDataSetChanged();
                    }
                    page2++;
                } else {
                    if (viewpager.getCurrentItem() == 1){
                        DebugUtil.toast(record.message);
                    }
                }
                if (viewpager.getCurrentItem() == 1){refreshLayout.setEnableLoadMore(dataList2.size() % pageSize2 == 0);}
            }

            @Override
            public void onError(Throwable e) {
                if (reqId != request2) {
                    endRefresh(reqPage == 1);
                    return;
                }
                loadingDialog.dismiss();
                endRefresh(page2 == 1);
                if (viewpager.getCurrentItem() == 1){
                    DebugUtil.toast("网络异常~");
                    refreshLayout.setEnableLoadMore(dataList2.size() % pageSize2 == 0);
                }
            }
        });
    }

    //已超期
    private void getData3() {
        final int reqPage = page3;
        final int reqId = ++request3;
        // Same flow as getData for the third tab: status "3", page3, dataList3, myAdapter3 and
        // request3, with tab index 2 checked.
        HttpUtil.getInstance().getRiskPatrolStatisticsDetail(""+id,time, et_people_search.getText().toString(),"3", page3 + "", pageSize3 + "")
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<RiskPatrolStatisticsDetailRecord>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onSuccess(RiskPatrolStatisticsDetailRecord record) {
                if (reqId != request3) {
                    endRefresh(reqPage == 1);
                    return;
                }
                loadingDialog.dismiss();
                endRefresh(page3 == 1);
                if (record != null && record.code == 1) {
                    if (page3 == 1) dataList3.clear();
                    if (record.object != null && record.object.list != null && record.object.list.size() > 0) {
                        dataList3.addAll(record.object.list);
                        myAdapter3.notifyDataSetChanged();
                    }
                    if (dataList3.size() == 0) {
                        RiskPatrolStatisticsDetailRecord.ListBean bean = new RiskPatrolStatisticsDetailRecord.ListBean();
                        bean.id = -2;
                        dataList3.add(bean);
                        myAdapter3.notifyDataSetChanged();
                    }
                    page3++;
                } else {
                    if (viewpager.getCurrentItem() == 2){
                        DebugUtil.toast(record.message);
                    }
                }
                if (viewpager.getCurrentItem() == 2){refreshLayout.setEnableLoadMore(dataList3.size() % pageSize3 == 0);}
            }

            @Override
            public void onError(Throwable e) {
                if (reqId != request3) {
                    endRefresh(reqPage == 1);
                    return;
                }
                loadingDialog.dismiss();
                endRefresh(page3 == 1);
                if (viewpager.getCurrentItem() == 2){
                    DebugUtil.toast("网络异常~");
                    refreshLayout.setEnableLoadMore(dataList3.size() % pageSize3 == 0);
                }
            }
        });
    }

    /**
     * Fills the header: the point name and level icon come from intent extras straight away, and
     * the inspector rows come from a separate head request.
     */
    private void getHeadData() {
        tv_name.setText(riskPointName);
        tv_name.setSelected(true);

        Drawable level = null;
        // LevelUtil.getDangerLmToNumType1 maps riskLevel to 1, 2 or 3 for the first three icons;
        // any other result, including an unrecognised level, falls through to the fourth icon.
        if (LevelUtil.getDangerLmToNumType1(riskLevel) == 1) {
            level = getResources().getDrawable(R.drawable.risk_item_level1);
        } else if (LevelUtil.getDangerLmToNumType1(riskLevel) == 2) {
            level = getResources().getDrawable(R.drawable.risk_item_level2);
        } else if (LevelUtil.getDangerLmToNumType1(riskLevel) == 3) {
            level = getResources().getDrawable(R.drawable.risk_item_level3);
        } else {
            //默认显示四级
            level = getResources().getDrawable(R.drawable.risk_item_level4);
        }
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its intrinsic size first.
        level.setBounds(0, 0, level.getIntrinsicWidth(), level.getIntrinsicHeight());
        tv_name.setCompoundDrawables(level, null, null, null);

        HttpUtil.getInstance().getRiskPatrolStatisticsDetailHead(""+id)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<RiskPatrolStatisticsDetailHeadRecord>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onSuccess(RiskPatrolStatisticsDetailHeadRecord record) {
                // On a missing or failed response, the header keeps the name and icon but gets no
                // counts or rows, and fl_content stays visible.
                if (record == null || record.getCode() != 1 || record.getObject() == null) {
                    return;
                }
                List<RiskPatrolStatisticsDetailHeadRecord.ObjectBean> object = record.getObject();
                // tv_count shows the number of returned entries, so a person listed under two
                // inspection types is counted twice.
                if (object.size() > 0){
                    tv_count.setText(object.size()+"人");
                    tv_count.setSelected(true);

                    // LinkedHashMap groups entries by inspection type while keeping the order in
                    // which each type first appears, so header rows follow server order.
                    Map<String,List<RiskPatrolStatisticsDetailHeadRecord.ObjectBean>> map = new LinkedHashMap<>();
                    for (RiskPatrolStatisticsDetailHeadRecord.ObjectBean bean: object){
                        if (!map.containsKey(bean.getInspect_type())) {
                            List<RiskPatrolStatisticsDetailHeadRecord.ObjectBean> detailList = new ArrayList<>();
                            detailList.add(bean);
                            map.put(bean.getInspect_type(), detailList);
                        }else{
                            map.get(bean.getInspect_type()).add(bean);
                        }
                    }
                    // The number of distinct inspection types becomes the level count shown next
                    // to the people count.
                    tv_cengji.setText(map.size()+"级");
                    tv_cengji.setSelected(true);
                    for (Map.Entry<String, List<RiskPatrolStatisticsDetailHeadRecord.ObjectBean>> entry : map.entrySet()) {
                        View headView = LayoutInflater.from(InspectRankingDetailActivity.this).inflate(R.layout.risk_ranking_detail_head_item, null);
                        LinearLayout ll_cc = headView.findViewById(R.id.ll_cc);
                        // These locals shadow the tab TextView fields; they refer to the three
                        // text views inside the newly inflated header row.
                        TextView tv1 = headView.findViewById(R.id.tv1);
                        TextView tv2 = headView.findViewById(R.id.tv2);
                        TextView tv3 = headView.findViewById(R.id.tv3);

                        tv1.setText(entry.getKey()+"： ");

                        // This local time (an interval count) shadows the String field time. A
                        // value of -1 means no usable cycle has been found in the group yet.
                        int time = -1;
                        int total = -1;
                        String cycleUnit = "";
                        StringBuffer s = new StringBuffer();
                        for (RiskPatrolStatisticsDetailHeadRecord.ObjectBean o : entry.getValue()){
                            s.append(o.getInspect_user_name()).append(" ");
                            try {
                                if (!TextUtils.isEmpty(o.getInspect_cycle())){
                                    String[] split = o.getInspect_cycle().split("&");
                                    // cycleUnit comes from the last bean with a non-empty cycle, even one
                                    // without 4 fields. So the unit may come from a different bean
                                    // than the interval.
                                    cycleUnit = split[0];
                                    // Only four-field cycles carry an interval and a count; among
                                    // them the smallest interval in split[2] wins, and its
                                    // split[3] count is kept with it.
                                    if (split.length == 4){
                                        // Example: for cycles with fields 2 and 3 as (3, 2) and
                                        // then (1, 4), the first sets time 3 and total 2, and the
                                        // second is smaller, so time becomes 1 and total 4.
                                        if (time == -1){
                                            time = Integer.parseInt(split[2]);
                                            total = Integer.parseInt(split[3]);
                                        }else{
                                            if (time > Integer.parseInt(split[2])){
                                                time = Integer.parseInt(split[2]);
                                                total = Integer.parseInt(split[3]);
                                            }
                                        }
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        tv2.setText(s);
                        tv2.setSelected(true);
                        // No bean in the group had a parsable four-field cycle, so tv3 keeps its
                        // layout default.
                        if (time > -1){
                            if (TextUtils.isEmpty(cycleUnit)){
                                tv3.setText((time == 1 ? "每": time + "") + "天" + total + "次");
                            }else{
                                // An interval of 1 is written as the "every" word instead of the
                                // number: interval 1 with count 4 gives the "every hour, 4 times"
                                // form, and interval 3 with count 2 gives "3 hours, 2 times".
                                // Units without the hour marker use the day wording.
                                if (cycleUnit.contains("每小时")) {
                                    tv3.setText((time == 1 ? "每" : time + "") + "小时" + total + "次");
                                } else if (cycleUnit.contains("每天")) {
                                    tv3.setText((time == 1 ? "每" : time + "") + "天" + total + "次");
                                } else{
                                    tv3.setText((time == 1 ? "每" : time + "") + "天" + total + "次");
                                }
                            }
                            tv3.setSelected(true);
                        }

                        // The first row added to an empty ll_content loses its top margin so the
                        // block starts flush; later rows keep the margin from the layout as
                        // spacing.
                        if (ll_content.getChildCount() == 0){
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_cc.getLayoutParams();
                            params.topMargin = 0;
                        }
                        ll_content.addView(headView);
                    }
                }else{
                    // An empty inspector list hides the whole header block rather than showing
                    // zero counts.
                    fl_content.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                DebugUtil.toast("网络异常~");
            }
        });

    }

    /**
     * Puts the per-state counts for this point and time on the tab labels; on failure the labels
     * keep their layout text.
     */
    private void getStatistics() {
        HttpUtil.getInstance().getRiskPatrolStatisticsNum(time,id)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<RiskPatrolStatisticsNumRecord>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onSuccess(RiskPatrolStatisticsNumRecord record) {
                // BaseActivity's setText is used for the labels; no other field is touched, so a
                // failed response only leaves the counts off the tabs.
                if (record != null && record.code == 1 && record.object != null) {
                    setText(tv1, "已巡检 "+record.object.endInspectionCount, "");
                    setText(tv2, "待巡检 "+record.object.noInspectionCount, "");
                    setText(tv3, "已超期 "+record.object.outInspectionCount, "");
                }
            }

            @Override
            public void onError(Throwable e) {
                DebugUtil.toast("网络异常~");
            }
        });
    }

    /**
     * 加载更多
     * @param refreshLayout
     */
    private void loadMoreData(RefreshLayout refreshLayout) {
        // The page counter is not reset, so the current tab requests the page after its last
        // successful one.
        if (viewpager.getCurrentItem() == 0) {
            getData();
        }else if (viewpager.getCurrentItem() == 1) {
            getData2();
        }else if (viewpager.getCurrentItem() == 2) {
            getData3();
        }
    }
    /**
     * 刷新
     * @param refreshLayout
     */
    private void refreshData(RefreshLayout refreshLayout) {
        // Only the visible tab is reset to page 1 and reloaded. The permission lookup after the
        // branch runs on every pull so the reminder buttons follow any change in the user's role.
        if (viewpager.getCurrentItem() == 0) {
            page = 1;
            getData();
        }else if (viewpager.getCurrentItem() == 1) {
            page2 = 1;
            getData2();
        }else{
            page3 = 1;
            getData3();
        }

        //查询人员权限
        selectByPhone();
    }

    /**
     * true stops the pull-to-refresh animation after a 200 ms delay, and false stops the load-more
     * footer.
     */
    private void endRefresh(boolean isRefresh){
        if (isRefresh) {
            refreshLayout.finishRefresh(200);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Looks up the signed-in user's permissions by enterprise id and phone from
     * LoginUtil.getUserInfo, then redraws all three lists so every row re-checks the reminder
     * rule.
     */
    private void selectByPhone() {
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        HttpUtil.getInstance().selectByPhone(userInfo.enterpriseId+"",userInfo.phone)
                .compose(RxUtils::toSimpleSingle).subscribe(new io.reactivex.SingleObserver<SelectPhoneRecord>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onSuccess(SelectPhoneRecord record) {
                if (record == null || record.getCode() != 1 || record.getObject() == null) {
                    return;
                }

                // All three flags are overwritten together, and only when the response is
                // successful and carries an object; otherwise the previous values (initially 0)
                // remain.
                safetySupervisionDepartment = record.getObject().getSafetySupervisionDepartment();
                isLegal = record.getObject().getIsLegal();
                isOfficer = record.getObject().getIsOfficer();
                // Rebinding is what applies the new flags, since reminder visibility is decided in
                // onBindViewHolder.
                myAdapter.notifyDataSetChanged();
                myAdapter2.notifyDataSetChanged();
                myAdapter3.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                DebugUtil.toast("网络异常~");
            }
        });
    }

    /**
     * Renders one tab's rows. The bean id chooses the layout: positive ids are tasks, -1 is a
     * footer and every other id (including the -2 placeholder) shows the no-data view.
     */
    class MyAdapter extends RecyclerView.Adapter {
        List<RiskPatrolStatisticsDetailRecord.ListBean> data;

        public MyAdapter(List<RiskPatrolStatisticsDetailRecord.ListBean> data) {
            this.data = data;
        }

        /**
         * Example: id 57 gives type 0 (task row), id -1 gives type 1, and id -2 or 0 gives type 2.
         */
        @Override
        public int getItemViewType(int position) {
            if (data.get(position).id > 0){
                return 0;
            }else if (data.get(position).id == -1){
                return 1;
            }else {
                return 2;
            }
        }

        /**
         * The view type from getItemViewType picks the holder class, and onBindViewHolder fills
         * only VH1, so footer and no-data rows show their layouts unchanged.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0) {
                return new VH1(LayoutInflater.from(parent.getContext()).inflate(R.layout.risk_ranking_detail_layout, parent, false));
            } else if (viewType == 1) {
                return new VH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, parent, false));
            } else {
                return new VH3(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, parent, false));
            }
        }

        /**
         * Sends a reminder to the row's inspector with the current user's enterprise, name and
         * organisation, the risk point name and a state label; the shared loading dialog covers
         * the request.
         */
        private void sendReminder(RiskPatrolStatisticsDetailRecord.ListBean bean) {
            loadingDialog.show();
            // The reminder button is shown only for states 0 and 3, so this mapping sends the
            // pending label for 0 and the overdue label for any other state.
            HttpUtil.getInstance().waringInspect(""+LoginUtil.getUserInfo().enterpriseId, ""+bean.inspectUserId, LoginUtil.getUserInfo().userName, riskPointName, LoginUtil.getUserInfo().organName,
                    ""+ (bean.state == 0 ?"待巡检":"已超期")).compose(RxUtils::toSimpleSingle).subscribe(new io.reactivex.SingleObserver<CommitsRecord>() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable d) {

                }

                @Override
                public void onSuccess(CommitsRecord record) {
                    loadingDialog.dismiss();
                    if (record != null && record.code == 1){
                        DebugUtil.toast("提醒成功");
                    }else{
                        DebugUtil.toast(record.message);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    loadingDialog.dismiss();
                    DebugUtil.toast("网络异常～");
                }
            });
        }

        /**
         * A confirmation dialog comes before the request, and the reminder is sent only from the
         * confirm action.
         */
        private void showRemindDialog(RiskPatrolStatisticsDetailRecord.ListBean bean,View v) {
            new CommonDialog(InspectRankingDetailActivity.this, "提示", "是否提醒？","确定","取消", ()->{
                sendReminder(bean);
            }).show();
        }

        /**
         * Only state 1 rows open the completed-inspection screen, passing the bean id as a string
         * and season false; taps on rows in other states do nothing.
         */
        private void openDetail(RiskPatrolStatisticsDetailRecord.ListBean bean,View v) {
            if (bean.state == 1) {
                Intent intent = new Intent(InspectRankingDetailActivity.this, XjOkActivity.class);
                intent.putExtra("id",""+bean.id);
                intent.putExtra("season",false);
                startActivity(intent);
                IntentUtil.startAnim(InspectRankingDetailActivity.this);
            }
        }

        /**
         * Returning true consumes the long press, so releasing the finger does not also trigger
         * openDetail.
         */
        private boolean openUserDetail(RiskPatrolStatisticsDetailRecord.ListBean bean,View v) {
            LoginUtil.toUserDetail(InspectRankingDetailActivity.this,bean.inspectUserId,bean.inspectUserName);
            return true;
        }


        @Override
        public int getItemCount() {
            // A null list is treated as empty; the lists passed in by init are never null.
            return data != null ? data.size() : 0;
        }

        /**
         * Fills task rows only. All visibility and image choices are set on every bind because
         * holders are recycled between rows.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof VH1){
                VH1 h = (VH1) holder;
                RiskPatrolStatisticsDetailRecord.ListBean inspection = data.get(position);

                String inspectUserName = inspection.inspectUserName;
                h.tv_charge_user.setText("责任人：" + (TextUtils.isEmpty(inspectUserName) ? "无": inspectUserName));
                String startTime = inspection.startTime;
                h.tv_start_time.setText("巡检起始时间：" + (TextUtils.isEmpty(startTime) ? "无": startTime));
                String endTime = inspection.endTime;
                h.tv_end_time.setText("巡检截止时间：" + (TextUtils.isEmpty(endTime) ? "无": endTime));
                String inspectDate = inspection.inspectDate;
                h.tv_xj_time.setText("巡检时间：" + (TextUtils.isEmpty(inspectDate) ? "无": inspectDate));
                h.tv_type.setVisibility(View.VISIBLE);
                String taskCycle = inspection.taskCycle;
                String typeText = "";
                // A task cycle needs at least four '&'-separated fields: field 0 is the unit and
                // field 2 the interval.
                if (!TextUtils.isEmpty(taskCycle) && taskCycle.contains("&")) {
                    String[] split = taskCycle.split("&");
                    // Example: fields ("每天", any, "7", any) give the weekly label, "3" gives the
                    // daily label, and "10" gives no label. An hourly unit always gives the daily
                    // label, and any other unit leaves the label empty.
                    if (split.length > 3) {
                        int cycle = Integer.parseInt(split[2]);
                        String cycleUnit = split[0];
                        if (TextUtils.equals("每小时", cycleUnit)) {
                            typeText = "日管控";
                        } else if (TextUtils.equals("每天", cycleUnit)) {
                            if (cycle >= 7) {
                                if (cycle == 7) {
                                    typeText = "周排查";
                                } else {
                                    typeText = "";
                                }
                            } else {
                                typeText = "日管控";
                            }
                        }
                    }
                }
                h.tv_type.setText(typeText);

                //0待巡检1已巡检2待确认3已超期
                int state = inspection.state;
                switch (state){
                    case 0:
                        h.tv_state.setVisibility(View.VISIBLE);
                        h.tv_state.setText("待巡检");
                        h.tv_state.setSelected(false);
                        h.tv_state.setEnabled(true);
                        if (safetySupervisionDepartment == 1 || isLegal == 1 || isOfficer == 1){
                            h.tv_urge.setVisibility(View.VISIBLE);
                        }else{
                            h.tv_urge.setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        h.tv_state.setVisibility(View.VISIBLE);

                        // A completed task with an end time is shown as completed and selected;
                        // without an end time it gets the dynamic-inspection label and is
                        // disabled, which changes how the state badge is styled.
                        if (!TextUtils.isEmpty(endTime)) {
                            h.tv_state.setText("已巡检");
                            h.tv_state.setSelected(true);
                            h.tv_state.setEnabled(true);
                        }else{
                            h.tv_state.setText("动态巡检");
                            h.tv_state.setSelected(false);
                            h.tv_state.setEnabled(false);
                        }
                        h.tv_urge.setVisibility(View.GONE);
                        break;
                    case 2:
                        h.tv_state.setVisibility(View.VISIBLE);
                        h.tv_state.setText("待确认");
                        h.tv_state.setSelected(false);
                        h.tv_state.setEnabled(true);
                        h.tv_urge.setVisibility(View.GONE);
                        break;
                    case 3:
                        h.tv_state.setVisibility(View.VISIBLE);
                        h.tv_state.setText("已超期");
                        h.tv_state.setSelected(true);
                        h.tv_state.setEnabled(false);
                        // Same permission rule as pending rows, so overdue tasks can also be
                        // reminded when any of the three flags is 1.
                        if (safetySupervisionDepartment == 1 || isLegal == 1 || isOfficer == 1){
                            h.tv_urge.setVisibility(View.VISIBLE);
                        }else{
                            h.tv_urge.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        h.tv_state.setVisibility(View.GONE);
                        h.tv_urge.setVisibility(View.GONE);
                        break;
                }
                try {
                    // isDigitsOnly accepts an empty string, so parseInt can then throw; a null
                    // value or a number too large for an int also throws. Each of these reaches
                    // the catch and hides the badge, so only a positive count is shown.
                    if (TextUtils.isDigitsOnly(inspection.hiddenDangerIds) && Integer.parseInt(inspection.hiddenDangerIds) > 0) {
                        h.tv_hidden.setVisibility(View.VISIBLE);
                        h.tv_hidden.setText(inspection.hiddenDangerIds+"个隐患");
                        // isAllReform 0 selects the blue background and any other value selects
                        // red.
                        if (inspection.isAllReform == 0){
                            h.tv_hidden.setBackgroundResource(R.drawable.bg_drawable_blue4);
                        }else{
                            h.tv_hidden.setBackgroundResource(R.drawable.bg_drawable_red2);
                        }
                    } else {
                        h.tv_hidden.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    h.tv_hidden.setVisibility(View.GONE);
                }
                int taskType = inspection.taskType;
                // Types 1 to 4 choose the person, department, group or all icon; any other value
                // sets no image.
                switch (taskType) {
                    case 1:
                        h.iv_tasktype.setImageResource(R.mipmap.icon_person);
                        break;
                    case 2:
                        h.iv_tasktype.setImageResource(R.mipmap.icon_department);
                        break;
                    case 3:
                        h.iv_tasktype.setImageResource(R.mipmap.icon_group);
                        break;
                    case 4:
                        h.iv_tasktype.setImageResource(R.mipmap.icon_all);
                        break;
                }

                // Listeners are reassigned on every bind so a recycled holder always acts on the
                // bean it now shows.
                h.tv_urge.setOnClickListener(v->showRemindDialog(inspection,v));
                h.fl_root.setOnClickListener(v -> openDetail(inspection, v));
                h.fl_root.setOnLongClickListener(v->openUserDetail(inspection,v));
            }
        }


    }

    /**
     * Tab labels switch pages, which then styles the tabs through onPageSelected. Search reloads
     * page 1 of the visible tab only, and the delete icon just empties the box.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv1:
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv2:
                viewpager.setCurrentItem(1);
                break;
            case R.id.tv3:
                viewpager.setCurrentItem(2);
                break;
            // The loading dialog shown here is dismissed by the fetch callback, but only when the
            // response is still the latest for that tab.
            case R.id.rl_search:
                loadingDialog.show();
                if (viewpager.getCurrentItem() == 0){
                    page = 1;
                    getData();
                }else if (viewpager.getCurrentItem() == 1){
                    page2 = 1;
                    getData2();
                }else if (viewpager.getCurrentItem() == 2){
                    page3 = 1;
                    getData3();
                }
                break;
            // Clearing the text does not reload; the cleared filter applies at the next search,
            // refresh or load-more of each tab.
            case R.id.iv_delete:
                et_people_search.setText("");
                break;
        }
    }

    /**
     * Holder for task rows; every field must match an id in risk_ranking_detail_layout.
     */
    static class VH1 extends RecyclerView.ViewHolder{

        @ViewInject(id = R.id.fl_root)
        FrameLayout fl_root;

        @ViewInject(id = R.id.iv_tasktype)
        ImageView iv_tasktype;
        @ViewInject(id = R.id.tv_charge_user)
        TextView tv_charge_user;
        @ViewInject(id = R.id.tv_start_time)
        TextView tv_start_time;
        @ViewInject(id = R.id.tv_end_time)
        TextView tv_end_time;
        @ViewInject(id = R.id.tv_hidden)
        TextView tv_hidden;
        @ViewInject(id = R.id.tv_xj_time)
        TextView tv_xj_time;
        @ViewInject(id = R.id.tv_type)
        TextView tv_type;
        @ViewInject(id = R.id.tv_urge)
        TextView tv_urge;
        @ViewInject(id = R.id.tv_state)
        TextView tv_state;

        public VH1(View itemView) {
            super(itemView);
            // The annotated fields are filled from itemView by ViewInjectUtil, because holders are
            // not activities and the activity's own binding does not reach them.
            ViewInjectUtil.initNotInActivity(this,itemView);
        }
    }
    /**
     * Footer holder for id -1 rows; it needs no binding.
     */
    static class VH2 extends RecyclerView.ViewHolder {
        public VH2(View itemView) {
            super(itemView);
        }
    }
    /**
     * No-data holder for placeholder rows such as id -2; it needs no binding.
     */
    static class VH3 extends RecyclerView.ViewHolder {
        public VH3(View itemView) {
            super(itemView);
        }
    }
}
