/*
 * Drives the risk-control screen: a header with the user's organization, level, cycle and three
 * task counts, menu cards, and a three-page pager of RecyclerViews. Page 0 shows transferred tasks
 * and then uninspected tasks, fetched online or rebuilt from cached JSON when offline. Page 1
 * shows handover records grouped into pending and finished sections, and page 2 shows seasonal
 * inspection tasks, each paged twenty rows at a time. One adapter class renders all three lists,
 * choosing a layout from each AnyItem's type code. Transfer, accept, refuse and cancel actions
 * post a FreshMission event, which this activity receives to reload the counts and the visible
 * page.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AcceptTaskRecord;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.CancelTaskTransRecord;
import com.brarevex.ee.modle.bean.FindHandoverRecord;
import com.brarevex.ee.modle.bean.HandoverRecord;
import com.brarevex.ee.modle.bean.JsMissionsRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.RefuseTaskRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SetZgUserNewRecord;
import com.brarevex.ee.modle.bean.SpecialSeason;
import com.brarevex.ee.modle.bean.TaskByPersonalRecord;
import com.brarevex.ee.modle.bean.TaskCountRecord;
import com.brarevex.ee.modle.bean.XjMissionsNotRecord;
import com.brarevex.ee.modle.bean.XjMissionsRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.contact.ChoosePeopleOnlineActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.PermissionDescriptionDialog;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LevelUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.PermissionUtils;
import com.brarevex.ee.utils.RiskTaskListUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.ScreenUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.UIUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.brarevex.ee.utils.zxing.activity.CaptureActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Expects a signed-in user from LoginUtil. The loaders read enterpriseId, organId and id from
 * userInfo directly, and only initData and a few click handlers test it for null first.
 */
public class RiskPatrolActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "RiskPatrolActivity";
    @ViewInject(id = R.id.iv_head)
    CustomShapeImageView iv_head;
    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.card1)
    CardView card1;
    @ViewInject(id = R.id.card2)
    CardView card2;
    @ViewInject(id = R.id.card3)
    CardView card3;
    @ViewInject(id = R.id.tv_card1)
    TextView tv_card1;
    @ViewInject(id = R.id.tv_card2)
    TextView tv_card2;
    @ViewInject(id = R.id.tv_card3)
    TextView tv_card3;
    @ViewInject(id = R.id.tv_department)
    TextView tv_department;
    @ViewInject(id = R.id.tv_name)
    TextView tv_name;
    @ViewInject(id = R.id.tv1)
    TextView tv1;
    @ViewInject(id = R.id.tv2)
    TextView tv2;
    @ViewInject(id = R.id.tv3)
    TextView tv3;
    @ViewInject(id = R.id.view_pager)
    ViewPager view_pager;
    @ViewInject(id = R.id.card_view)
    CardView card_view;
    /**
     * The three count lines are filled by getCount, or set to 0 by defNum when the count request
     * fails.
     */
    @ViewInject(id = R.id.tv_wait_polling)
    TextView tv_wait_polling;
    @ViewInject(id = R.id.tv_wait_change)
    TextView tv_wait_change;
    @ViewInject(id = R.id.tv_wait_accept)
    TextView tv_wait_accept;
    /**
     * Indicator bar under the three page titles. Its left margin follows the pager scroll, and its
     * first child's width changes with the selected page.
     */
    @ViewInject(id = R.id.slideButton)
    LinearLayout slideButton;
    /**
     * Red dot, shown only while the task count reports an unDealNum above zero.
     */
    @ViewInject(id = R.id.iv_zz_red)
    ImageView iv_zz_red;
    @ViewInject(id = R.id.tv_xj_level)
    TextView tv_xj_level;
    @ViewInject(id = R.id.tv_xj_cycle)
    TextView tv_xj_cycle;
    /**
     * Row of filter tabs for page 0. It is visible only when isShow holds, the device is on WiFi
     * or 4G, and page 0 is selected.
     */
    @ViewInject(id = R.id.ll_button) LinearLayout ll_button;
    @ViewInject(id = R.id.tv_bbzrz)
    TextView tv_bbzrz;
    @ViewInject(id = R.id.tv_yhpc)
    TextView tv_yhpc;
    @ViewInject(id = R.id.tv_tzsp)
    TextView tv_tzsp;
    /**
     * Titles for card1 to card3 in that order, handed to UIUtil.updateMenu together with the cards
     * and their title views.
     */
    private String[] originalTitles = {"巡查扫一扫", "风险分级管控", "人员分级网格"};
    /**
     * Width of one indicator slot: a third of the screen width less 15dp. It is computed in init,
     * before initView applies it.
     */
    private int slideWidth;
    /**
     * Next server page to request for pager page 1. It is reset to 1 on refresh and advanced after
     * each valid response.
     */
    private int page2;
    /**
     * Rows per request for pager page 1. A response with fewer rows than this is treated as the
     * last page.
     */
    private int pageSize2;
    /**
     * Next server page to request for pager page 2, with the same reset and advance rules as
     * page2.
     */
    private int page3;
    private int pageSize3;
    /**
     * Backing lists of the three pager pages, shared by reference with myAdapter1 to myAdapter3.
     * They are therefore cleared and refilled in place, followed by notifyDataSetChanged, and
     * never replaced.
     */
    private List<AnyItem> itemList1;
    private List<AnyItem> itemList2;
    private List<AnyItem> itemList3;
    private MyAdapter myAdapter1;
    private MyAdapter myAdapter2;
    private MyAdapter myAdapter3;
    private LoadingDialog loadingDialog;
    private LoginRecord.object userInfo;
    /**
     * Every uninspected task from the last load, before duplicates are dropped. The adapter counts
     * the entries per taskTemplateId here to show each card's number.
     */
    List<XjMissionsRecord.XjListBean> onlineXjTotal = new ArrayList<>();
    private PermissionDescriptionDialog permissionDialog;
    public String shortDay;
    /**
     * Flag read from SPUtil in initView. A value of 1 shows the tv_bbzrz tab and, like
     * specialDevice, turns on isShow.
     */
    private int isMajorEnter;
/**
 * True when isMajorEnter or specialDevice is 1. It gates the filter row in initView and again each
 * time page 0 is selected.
 */
private boolean isShow;
private int type = 0;  // 巡检任务筛选类别，非 0 时作为 cate 参数提交

    @Override
    public void setThemeAndLayoutId() {
        activity_layoutId = R.layout.risk_patrol_activity;
        activity_theme = APP_THEME.WHITE_THEME;
    }

    @Override
    public void init() {
        setTitleStr("风险管控");
        Config.showHeadPicture(this, iv_head);
        // The right button shows the icon matching the stored play_sound flag, which counts as
        // true when unset. Tapping it calls toggleSoundSetting.
        setRightClickViews(RIGHT_BUTTON.BUTTON_IMAGE, Arrays.asList(new Object[]{SPUtil.getBooleanDefaultTrue("play_sound") ? R.drawable.sound : R.drawable.sound_close}), (position, view) -> toggleSoundSetting(position, view));
        // Registered here and unregistered in onDestroy, so onEventFresh receives FreshMission
        // posts for the life of the activity.
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(this, -1, null);
        // Pages 1 and 2 both start at server page 1, requesting twenty rows at a time.
        page2 = 1;
        pageSize2 = 20;
        page3 = 1;
        pageSize3 = 20;
        itemList1 = new ArrayList<>();
        itemList2 = new ArrayList<>();
        itemList3 = new ArrayList<>();
        // Each adapter keeps a reference to its list, which is why the lists are created before
        // the adapters and never reassigned afterwards.
        myAdapter1 = new MyAdapter(itemList1);
        myAdapter2 = new MyAdapter(itemList2);
        myAdapter3 = new MyAdapter(itemList3);
        // userInfo is read once here, and later refreshes reuse this snapshot. Some click handlers
        // call LoginUtil.getUserInfo() again to get current values.
        userInfo = LoginUtil.getUserInfo();
        // Example: on a 1080px-wide screen where dip2px(15) gives 45px, each slot is (1080 - 45) /
        // 3 = 345px.
        slideWidth = (ScreenUtil.getScreenWid() - UIUtil.dip2px(15)) / 3;
    }

    private void toggleSoundSetting(int position, View view) {
        // Reads the stored flag, shows the icon for the opposite state, then stores the opposite.
        // With the flag true, the icon becomes sound_close and false is saved. Both reads see the
        // old value because the write comes last.
        setRightImageResource(!SPUtil.getBooleanDefaultTrue("play_sound") ? R.drawable.sound : R.drawable.sound_close);
        SPUtil.put("play_sound", !SPUtil.getBooleanDefaultTrue("play_sound"));
    }


    @Override
    public void initData() {
        // Without a signed-in user the header stays blank and no counts are requested.
        if(userInfo == null) return;
        String department = userInfo.organName;
        tv_department.setText(department);
        // The selected state is set only for text longer than three characters. A TextView using
        // marquee ellipsizing scrolls only while it is selected.
        tv_department.setSelected ( department.length() > 3 );
        tv_xj_level.setText("巡检级：" + userInfo.orgLevel + " 级" );
        // The empty-string prefix turns a null userName into the text "null", so length() below
        // does not fail.
        String name = "" + userInfo.userName;
        tv_name.setText(name);
        tv_name.setSelected ( name.length() > 3 );
        String inspectCycle = userInfo.inspectCycle;
        // An empty or null inspect cycle is shown as 无.
        tv_xj_cycle.setText( "周期：" + (TextUtils.isEmpty( inspectCycle )? "无" :inspectCycle)  );
        // Counts arrive asynchronously. Until the response, the three count views keep what they
        // showed before.
        getCount ( userInfo );
    }

    @Override
    public void initView() {
        List<CardView> cards = new ArrayList<>();
        List<TextView> titles = new ArrayList<>();
        cards.add(card1);
        cards.add(card2);
        cards.add(card3);
        titles.add(tv_card1);
        titles.add(tv_card2);
        titles.add(tv_card3);
        // Cards, titles and originalTitles are passed in matching order, so index i of each
        // describes the same menu entry.
        UIUtil.updateMenu(cards, titles, originalTitles);
        card_view.setOnClickListener ( this );
        card1.setOnClickListener(this);
        card2.setOnClickListener(this);
        card3.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) slideButton.getLayoutParams();
        // Sizes the indicator to one slot. The margin set during scrolling moves it in whole-slot
        // steps.
        params.width = slideWidth;
        //下拉刷新
        refreshLayout.setOnRefreshListener ( this::refreshCurrentPage);
        //上拉加载更多
        refreshLayout.setOnLoadMoreListener ( this::loadMoreCurrentPage);
        // A limit of 2 keeps all three pages alive. Each RecyclerView stays attached once created
        // and updates whenever its adapter is notified.
        view_pager.setOffscreenPageLimit(2);
        view_pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Fixed at three pages, one per adapter and backing list.
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Builds each page's RecyclerView in code. Position 0 maps to myAdapter1, position
                // 1 to myAdapter2, and any other position to myAdapter3.
                RecyclerView recyclerView = new RecyclerView(RiskPatrolActivity.this);
                recyclerView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
                recyclerView.setLayoutManager(new LinearLayoutManager(RiskPatrolActivity.this));
                if (position == 0) {
                    recyclerView.setAdapter(myAdapter1);
                } else if (position == 1) {
                    recyclerView.setAdapter(myAdapter2);
                } else {
                    recyclerView.setAdapter(myAdapter3);
                }
                container.addView(recyclerView);
                return recyclerView;
            }
        });
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) slideButton.getLayoutParams();
                // positionOffset is the fraction of the way to the next page, so the bar slides
                // continuously. With 345px slots, position 0 at offset 0.5 gives a margin of
                // 172px, and position 1 at offset 0 gives 345px.
                params.leftMargin = (int) (positionOffset * slideWidth) + position * slideWidth;
                slideButton.requestLayout();
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    ViewGroup.LayoutParams params = slideButton.getChildAt(0).getLayoutParams();
                    // Converts 64dp to pixels, adding 0.5 before truncating to round. At density 3
                    // this is 192.5, giving 192. Pages 1 and 2 use 48dp and 72dp the same way.
                    params.width = (int) (64 * getResources().getDisplayMetrics().density + 0.5);
                    tv1.setTextColor(getResources().getColor(R.color.cl_main_blue));
                    tv2.setTextColor(getResources().getColor(R.color.cl_101010));
                    tv3.setTextColor(getResources().getColor(R.color.cl_101010));
                    
                    // Page 0 is never paged; its rows come from a single request.
                    refreshLayout.setEnableLoadMore(false );
                    // The filter row needs both WiFi or 4G and isShow. The check runs again on
                    // each return to page 0, so a changed connection is picked up.
                    if (JudgeNetUtil.hasNetWithWiFiOr4G(RiskPatrolActivity.this) && isShow){
                        ll_button.setVisibility ( View.VISIBLE );
                    }else{
                        ll_button.setVisibility ( View.GONE );
                    }
                } else if (position == 1) {
                    ViewGroup.LayoutParams params = slideButton.getChildAt(0).getLayoutParams();
                    params.width = (int) (48 * getResources().getDisplayMetrics().density + 0.5);
                    tv1.setTextColor(getResources().getColor(R.color.cl_101010));
                    tv2.setTextColor(getResources().getColor(R.color.cl_main_blue));
                    tv3.setTextColor(getResources().getColor(R.color.cl_101010));
                    // Load-more is switched off on arrival at page 1. Only a later getData2
                    // response that arrives while page 1 is showing can turn it back on.
                    refreshLayout.setEnableLoadMore(false);
                    ll_button.setVisibility ( View.GONE );
                } else {
                    ViewGroup.LayoutParams params = slideButton.getChildAt(0).getLayoutParams();
                    params.width = (int) (72 * getResources().getDisplayMetrics().density + 0.5);
                    tv1.setTextColor(getResources().getColor(R.color.cl_101010));
                    tv2.setTextColor(getResources().getColor(R.color.cl_101010));
                    tv3.setTextColor(getResources().getColor(R.color.cl_main_blue));
                    // Re-enables load-more only when the row count is a multiple of twenty. Twenty
                    // task rows give true. Fifteen task rows plus the footer make 16, and a lone
                    // no-data row makes 1; both give false.
                    refreshLayout.setEnableLoadMore(itemList3.size()%pageSize3 == 0 );
                    ll_button.setVisibility ( View.GONE );
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // All three pages load at start, each into its own list, whichever page is showing.
        getData();
        getData2();
        getData3();



        isMajorEnter = SPUtil.getInt( "isMajorEnter" );

        // user_app_menu holds comma-separated menu names. specialDevice becomes 1 when any name
        // equals 特种设备管理 exactly. It stays 0 when none matches or the value is empty.
        String appMenu = SPUtil.getString( "user_app_menu" );
        if(!TextUtils.isEmpty( appMenu )){
            String[] split = appMenu.split ( "," );
            for(int i=0;i<split.length;i++){
                if(split[i].equals ( "特种设备管理" )){
                    specialDevice = 1;
                }
            }
        }


        if (isMajorEnter == 1 || specialDevice == 1){
            isShow = true;
        }else {
            isShow = false;
        }

        // Applies the same rule as onPageSelected once, for the page showing at start.
        if (JudgeNetUtil.hasNetWithWiFiOr4G(RiskPatrolActivity.this)  && isShow){
            ll_button.setVisibility ( View.VISIBLE );
        }else{
            ll_button.setVisibility ( View.GONE );
        }



        // Each tab selects itself, clears the other two and reloads page 0 with its own cate
        // value: tv_yhpc 1, tv_bbzrz 2, tv_tzsp 3. Until a tab is tapped, type stays 0 and no cate
        // is sent.
        tv_yhpc.setOnClickListener ( view -> selectYhpcTab ( view) );
        // tv_yhpc is always shown. The other two tabs appear only when their flag is 1.
        tv_bbzrz.setVisibility ( isMajorEnter == 1 ? View.VISIBLE : View.GONE );
        tv_bbzrz.setOnClickListener ( view -> selectBbzrzTab ( view) );
        tv_tzsp.setVisibility ( specialDevice == 1 ? View.VISIBLE : View.GONE );
        tv_tzsp.setOnClickListener ( view -> selectTzspTab ( view) );

    }

    private void selectTzspTab(View view) {
        tv_yhpc.setSelected ( false );
        tv_bbzrz.setSelected ( false );
        tv_tzsp.setSelected (  true );
        // getTaskData sends 3 as cate. getData also refetches the transferred tasks, whose request
        // does not carry this filter.
        type = 3;
        getData();
    }

    private void selectBbzrzTab(View view) {
        tv_yhpc.setSelected ( false );
        tv_bbzrz.setSelected ( true );
        tv_tzsp.setSelected (  false );
        type = 2;
        getData();
    }

    private void selectYhpcTab(View view) {
        tv_yhpc.setSelected ( true );
        tv_bbzrz.setSelected ( false );
        tv_tzsp.setSelected (  false );
        type = 1;
        getData();
    }

    /**
     * Set to 1 in initView when the app menu lists 特种设备管理. It is read for the tv_tzsp tab and for
     * isShow.
     */
    private int specialDevice = 0;
    //下拉刷新
    private void refreshCurrentPage(RefreshLayout refreshlayout) {
        // initData redraws the header from the userInfo snapshot and requests the counts again;
        // then only the visible page reloads. Page 0 is refetched whole. Pages 1 and 2 restart at
        // server page 1, which makes their success handlers clear the old rows.
        initData();
        if (view_pager.getCurrentItem() == 0) {
            getData();
        } else if (view_pager.getCurrentItem() == 1) {
            page2 = 1;
            getData2();
        } else {
            page3 = 1;
            getData3();
        }
    }

    //上拉加载更多
    private void loadMoreCurrentPage(RefreshLayout refreshlayout) {
        // A load-more on page 0 does nothing. Pages 1 and 2 request the page number their last
        // valid response advanced to.
        if (view_pager.getCurrentItem() == 1) {
            getData2();
        } else if (view_pager.getCurrentItem() == 2) {
            getData3();
        }
    }

    private void defNum() {
        // Fallback when the counts cannot be read: each line shows 0 in its own colour.
        tv_wait_polling.setText(Html.fromHtml("未巡检：共 " + getNumFont("#FA8202", 0) + " 条"));
        tv_wait_change.setText(Html.fromHtml("待整改：共 " + getNumFont("#FF3333", 0) + " 条"));
        tv_wait_accept.setText(Html.fromHtml("待验收：共 " + getNumFont("#33CC00", 0) + " 条"));
    }

    private String getNumFont(String color, int num) {
        // Builds an HTML font tag for Html.fromHtml. For example, #FA8202 and 7 give <font
        // color=#FA8202>7</font>.
        return "<font color=" + color + ">" + num + "</font>";
    }

    private void getData() {
        // On WiFi or 4G, transferred tasks load first and getJsData then chains the uninspected
        // tasks. Otherwise the transferred rows are dropped and getTaskData runs alone. It uses
        // the cache only when hasNet reports no connection at all, so a connection that is neither
        // WiFi nor 4G still loads tasks online.
        if(JudgeNetUtil.hasNetWithWiFiOr4G(this)){
            getJsData ( userInfo );
        }
        else{
            itemClear(itemList1);
            myAdapter1.notifyDataSetChanged();
            getTaskData ( userInfo );
        }
    }

    /** 拉取转交中的风险任务，完成后再拉取巡检任务 */
    private void getJsData(LoginRecord.object loginRecord  ) {
        // The enterprise id and user id go as strings. Every outcome ends by calling getTaskData,
        // so inspection rows always follow the transferred rows placed here.
        HttpUtil.getInstance().getJsMissions("" + loginRecord.enterpriseId, "" + loginRecord.id).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<JsMissionsRecord>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(JsMissionsRecord recordBean) {

                // A response counts only with code 1 and at least one row. Anything else leaves
                // page 0 with no transferred rows.
                if (recordBean != null && recordBean.code == 1 && recordBean.object != null && recordBean.object.size() > 0) {
                    // On the WiFi or 4G path this is the only place that empties itemList1.
                    // getTaskData only appends its inspection rows, so the transferred-task rows
                    // (type 1) added here come first and must be cleared beforehand.
                    itemClear(itemList1);
                    for (JsMissionsRecord.ObjectBean ObjectBean : recordBean.object) {
                        itemList1.add(new AnyItem(1, ObjectBean));
                    }


                } else {
                    itemClear ( itemList1 );
                }
                myAdapter1.notifyDataSetChanged();
                getTaskData ( loginRecord );
            }

            @Override
            public void onError(Throwable e) {
                // The list is cleared here without notifying the adapter; getTaskData notifies it
                // on every path it takes.
                itemClear(itemList1);
                getTaskData ( loginRecord );
            }
        });
    }


    private void itemClear(List<AnyItem>  itemList){
        // Clears only a non-empty list and ignores a null one.
        if(itemList != null && itemList.size() > 0) itemList.clear();
    }
    /**
     * 获取巡检任务
     */
    private void getTaskData(LoginRecord.object userInfo) {

        // With no connection at all, the cached copy fills the list instead. showLocalData also
        // ends the refresh animation.
        if (!JudgeNetUtil.hasNet( this )) {
            showLocalData();
            return;
        }


        // userId goes as a string and enterId as its raw value. cate is added only for a nonzero
        // type, so the unfiltered request has just these two keys.
        Map<String,Object> map = new HashMap<>(  );
        map.put( "userId", "" + userInfo.id );
        map.put( "enterId", userInfo.enterpriseId );
        if (type != 0){
            map.put( "cate", type );
        }



        DebugUtil.gsonString(  map );
        HttpUtil.getInstance().getXjNotMissions( map ).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<XjMissionsNotRecord>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(XjMissionsNotRecord recordBean) {

                // Ends the pull-to-refresh whatever the response holds.
                endSmartLayout ();
                if (recordBean != null && recordBean.code == 1) {
                    if (recordBean.object != null && recordBean.object.size() > 0) {

                        List<XjMissionsRecord.XjListBean> signList = new ArrayList<>();
                        // Keeps the full list for the per-card counts before duplicates are
                        // dropped below.
                        onlineXjTotal = recordBean.object;

                        //按任务模板 id 去重
                        Set<XjMissionsRecord.XjListBean> beans = new TreeSet<>(java.util.Comparator.comparing(XjMissionsRecord.XjListBean::getTaskTemplateId));
                        // A TreeSet ordered by this comparator treats beans with equal
                        // taskTemplateId as the same element and keeps the first one added. For
                        // example, tasks with template ids 7, 7, 9, 9 and 12 leave three cards,
                        // whose counts read 2, 2 and 1.
                        beans.addAll( recordBean.object);
                        Set<XjMissionsRecord.XjListBean> treeSet = new TreeSet<>(beans);
                        signList.addAll(treeSet);
                        for (XjMissionsRecord.XjListBean listBean : signList) {
                            // Type 1 marks a bean as loaded online. onXjMissionClick checks the
                            // start time only for such beans; cached beans get type 0 in
                            // showLocalData.
                            listBean.type = 1;
                            itemList1.add(new AnyItem(2, listBean));
                        }
                        // A footer row follows the task rows, and is added only when there are
                        // tasks.
                        itemList1.add(new AnyItem(5, new Object()));
                    }

                }
                // If the list is still empty (no transferred rows and no tasks, or a code other
                // than 1), the no-data row is shown instead.
                if (itemList1 != null && itemList1.size() < 1) {
                    itemList1.add(new AnyItem(4, new Object()));
                }
                myAdapter1.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                endSmartLayout ();
                // A failure here also discards any transferred rows already placed by getJsData,
                // leaving only the no-data row.
                itemClear(itemList1);
                itemList1.add(new AnyItem(4, new Object()));
                myAdapter1.notifyDataSetChanged();
            }
        });
    }

    private void getData2() {
        // Sends the enterprise, organisation and user ids with the current page2 and page size,
        // all as strings.
        HttpUtil.getInstance().findHandoverRecord(""+userInfo.enterpriseId, userInfo.organId+"", userInfo.id+"", page2+"", pageSize2+"").compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<FindHandoverRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(FindHandoverRecord findHandoverRecord) {
                // page2 still holds the number just requested, so 1 means a refresh and anything
                // higher means a load-more. Each case closes its own indicator.
                if(page2 == 1){
                    endSmartLayout();
                }else{
                    refreshLayout.finishLoadMore();
                }
                if (findHandoverRecord != null && findHandoverRecord.getCode() == 1 && findHandoverRecord.getObject() != null) {
                    // A first page replaces the list. Later pages append to it before the
                    // regrouping below.
                    if(page2 == 1) {
                        itemClear(itemList2);
                    }
                    // Advanced on every valid response, even an empty one, so the next load-more
                    // asks for the following page.
                    page2++;
                    if(findHandoverRecord.getObject().getSize() > 0) {
                        // The add row placed here is a placeholder. The regrouping below strips it
                        // and puts a single add row back at the top.
                        itemList2.add(new AnyItem(0, new Object()));
                        for (HandoverRecord.ObjectBean objectBean : findHandoverRecord.getObject().getList()) {
                            itemList2.add(new AnyItem(6, objectBean));
                        }
                        if(findHandoverRecord.getObject().getSize() < pageSize2) {
                            itemList2.add(new AnyItem(5, null));
                        }
                    }
                    // An empty first page leaves only the add-handover row, with no no-data row.
                    if(itemList2.size() < 1) {
                        itemList2.add(new AnyItem(0, new Object()));
                    }else{
                        // Every header (type 7) and add row (type 0) is stripped before
                        // regrouping, so each page load rebuilds the sections from scratch and
                        // never stacks duplicate headers. Only HandoverRecord.ObjectBean rows are
                        // carried over into pendingRecords and handoverRecords. Other rows, such as the type-5
                        // footer, are not, and the add row is put back at the top below.
                        Iterator<AnyItem> it = itemList2.iterator();
                        while(it.hasNext()){
                            AnyItem item = it.next();
                            if(item.type == 0 || item.type == 7){
                                it.remove();
                            }
                        }
                        List<AnyItem> pendingRecords = new ArrayList<>();
                        List<AnyItem> handoverRecords = new ArrayList<>();
                        boolean pendingHeaderAdded = false;
                        boolean handoverHeaderAdded = false;
                        for(int i=0;i<itemList2.size();i++){
                            AnyItem anyItem = itemList2.get(i);
                            Object object = anyItem.object;
                            if(object instanceof HandoverRecord.ObjectBean){
                                HandoverRecord.ObjectBean objectBean = (HandoverRecord.ObjectBean)object;
                                // Rows that are not in status 2 and were not handed over by this
                                // user go under 待接班记录; all others go under 交接班记录. For example, A
                                // (status 1, another hander), B (status 2) and C (status 1, handed
                                // over by this user) become: add row, 待接班记录, A, 交接班记录, B, C.
                                if (objectBean.getStatus() != 2 && objectBean.getHandId() != userInfo.id) {
                                    // Each header is added only before the first row of its
                                    // section, so a section with no rows gets no header.
                                    if(!pendingHeaderAdded) {
                                        pendingRecords.add(new AnyItem(7, "待接班记录"));
                                        pendingHeaderAdded = true;
                                    }
                                    pendingRecords.add(anyItem);
                                } else {
                                    if(!handoverHeaderAdded) {
                                        handoverRecords.add(new AnyItem(7, "交接班记录"));
                                        handoverHeaderAdded = true;
                                    }
                                    handoverRecords.add(anyItem);
                                }
                                try {
                                    if (objectBean.getHandId() == userInfo.id) {
                                        boolean activeItem = TextUtils.equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), objectBean.getHandoverTime().substring(0, 10));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // The rebuilt order is fixed: add row, pending section, finished section.
                        // Rows from all pages loaded so far are regrouped together, so pending
                        // rows from a later page move above finished rows from earlier ones.
                        itemList2.clear();
                        itemList2.add(new AnyItem(0, new Object()));
                        itemList2.addAll(pendingRecords);
                        itemList2.addAll(handoverRecords);
                    }
                    myAdapter2.notifyDataSetChanged();
                    // Load-more is toggled only while page 1 is showing, because refreshLayout is
                    // shared by all three pages.
                    if(findHandoverRecord.getObject().getSize() < pageSize2){
                        if(view_pager.getCurrentItem() == 1){
                            refreshLayout.setEnableLoadMore(false );
                        }
                    }else{
                        if(view_pager.getCurrentItem() == 1){
                            refreshLayout.setEnableLoadMore(true);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only a failed first page replaces the list, with a no-data row. A failed
                // load-more keeps the rows and leaves page2 unchanged, so the next attempt asks
                // for the same page.
                if(page2 == 1) {
                    endSmartLayout();
                    itemClear(itemList2);
                    itemList2.add(new AnyItem(4, null));
                    myAdapter2.notifyDataSetChanged();
                }else{
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void getData3() {
        // Refreshes the red dot on every page-2 load, load-more included.
        getXjRedPoint ();
        // Sends only the user id, page3 and the page size.
        HttpUtil.getInstance().selectByInspectUserIdwithPage("" + userInfo.id, page3+"", pageSize3+"").compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SpecialSeason>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(SpecialSeason findHandoverRecord) {
                if(page3 == 1){
                    endSmartLayout();
                }else{
                    refreshLayout.finishLoadMore();
                }
                if (findHandoverRecord != null && findHandoverRecord.getCode() == 1 && findHandoverRecord.getObject() != null) {
                    // As on page 1, a first page replaces the list and later pages append.
                    if(page3 == 1) {
                        itemClear(itemList3);
                    }
                    page3++;
                    if(findHandoverRecord.getObject().getSize() > 0) {
                        // Rows are added as type 3. The footer added below stays in place here,
                        // since this list is not regrouped.
                        for (SpecialSeason.ObjectBean.ListBean objectBean : findHandoverRecord.getObject().getList()) {
                            itemList3.add(new AnyItem(3, objectBean));
                        }
                        if(findHandoverRecord.getObject().getSize() < pageSize3) {
                            itemList3.add(new AnyItem(5, new Object()));
                        }
                    }
                    // A valid response that leaves the list empty shows the no-data row.
                    if(itemList3.size() < 1) {
                        itemList3.add(new AnyItem(4, new Object()));
                    }
                    myAdapter3.notifyDataSetChanged();
                    if(findHandoverRecord.getObject().getSize() < pageSize3){
                        if(view_pager.getCurrentItem() == 2){
                            refreshLayout.setEnableLoadMore(false);
                        }
                    }else{
                        if(view_pager.getCurrentItem() == 2){
                            refreshLayout.setEnableLoadMore(true);
                        }
                    }
                }else{
                    // A response without code 1 only shows its message. The list and page3 stay as
                    // they were.
                    DebugUtil.toast(findHandoverRecord.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Same failure rule as page 1: only a failed first page is replaced by a no-data
                // row.
                if(page3 == 1) {
                    endSmartLayout();
                    itemClear(itemList3);
                    itemList3.add(new AnyItem(4, new Object()));
                    myAdapter3.notifyDataSetChanged();
                }else{
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void endSmartLayout(){
        // Finishes the shared refresh indicator after a 200ms delay. Every page's loader calls
        // this, so the first response to arrive closes it.
        refreshLayout.finishRefresh(200);
    }
    /**
     * Renders one of the three shared lists, using each item's type code as its view type. The
     * codes are: 0 add-handover row, 1 transferred task, 2 uninspected task, 3 seasonal task, 4 no
     * data, 5 footer, 6 handover record, 7 section header. A new code needs a case in both
     * onCreateViewHolder and onBindViewHolder.
     */
    class MyAdapter extends RecyclerView.Adapter {
        List<AnyItem> list;

        public MyAdapter(List<AnyItem> list) {
            this.list = list;
        }

        @Override
        public int getItemCount() {
            // A null list shows no rows.
            return list != null ? list.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // Type codes come straight from AnyItem, so a row's layout is fixed by the code chosen
            // when the row was added.
            return list.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder ( ViewGroup parent, int viewType ) {
            switch (viewType) {
                case 0:
                    // Inflating with a null parent drops the layout root's own params. That is why
                    // every holder constructor sets full-width, wrap-height params itself.
                    VH1 vh1 = new VH1(LayoutInflater.from(parent.getContext()).inflate(R.layout.handover_add_item, null));
                    return vh1;
                case 1:
                    VH2 vh2 = new VH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_item_layout, null));
                    return vh2;
                case 2:
                    VH3 vh3 = new VH3(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_item_layout1, null));
                    return vh3;
                case 3:
                    VH4 vh4 = new VH4(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_item_layout2, null));
                    return vh4;
                case 4:
                    VH5 vh5 = new VH5(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null));
                    return vh5;
                case 5:
                    VH6 vh6 = new VH6(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, null));
                    return vh6;
                case 6:
                    VH7 vh7 = new VH7(LayoutInflater.from(parent.getContext()).inflate(R.layout.handover_item, null));
                    return vh7;
                case 7:
                    VH8 vh8 = new VH8(LayoutInflater.from(parent.getContext()).inflate(R.layout.handover_head_item, null));
                    return vh8;
            }
        // Unknown codes fall back to the footer layout, which binds nothing.
        return new VH6(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, null));
        }

        @Override
        public void onBindViewHolder ( RecyclerView.ViewHolder viewHolder, int position ) {
            AnyItem anyItem = list.get(position);
            int itemViewType = getItemViewType ( position );
            switch (itemViewType){
                case 0:
                    VH1 vh1 = (VH1) viewHolder;
                    // The listener is reassigned on every bind, so a recycled holder never keeps
                    // an old one.
                    vh1.btn_add.setOnClickListener(v -> {
                        onAddHandoverClick ( v );
                    });
                    break;
                case 1:
                    VH2 vh2 = (VH2) viewHolder;
                    JsMissionsRecord.ObjectBean jsBean = (JsMissionsRecord.ObjectBean) anyItem.object;
                    // LevelUtil maps riskLevel to 1, 2 or 3 for the first three badges. Any other
                    // result gets the level-4 badge.
                    if (LevelUtil.getDangerLmToNumType1(jsBean.riskLevel) == 1) {
                        vh2.iv_title_drawable.setImageResource(R.drawable.risk_item_level1);
                    } else if (LevelUtil.getDangerLmToNumType1(jsBean.riskLevel) == 2) {
                        vh2.iv_title_drawable.setImageResource(R.drawable.risk_item_level2);
                    } else if (LevelUtil.getDangerLmToNumType1(jsBean.riskLevel) == 3) {
                        vh2.iv_title_drawable.setImageResource(R.drawable.risk_item_level3);
                    } else {
                        vh2.iv_title_drawable.setImageResource(R.drawable.risk_item_level4);
                    }
                    vh2.tv_state.setTextColor(Color.parseColor("#FA8202"));
                    vh2.tv1_bottom_right.setBackgroundColor(Color.parseColor("#FA8202"));
                    int applicantId = jsBean.applicantId;
                    vh2.tv1.setText("  巡检名称：" + jsBean.riskPointName);
                    String startTime1 = jsBean.startTime;
                    vh2.tv3.setText("起始时间：" + (!TextUtils.isEmpty(startTime1) ? startTime1 : "随时"));
                    String taskEndDate = jsBean.taskEndDate;
                    // taskEndDate is shown when non-empty; otherwise endTime is shown.
                    vh2.tv4.setText("截止时间：" + (TextUtils.isEmpty(taskEndDate) ? jsBean.endTime : taskEndDate));


                    // The current user is the applicant when the ids match; they see the cycle and
                    // a cancel button. Anyone else sees the sender's name with accept and refuse
                    // buttons. A null userInfo also takes that second branch.
                    if (userInfo != null && userInfo.id == applicantId) { //转交任务：待接收可取消转交
                        String taskCycle = jsBean.taskCycle;
                        vh2.tv2.setText("巡检周期：" + (TextUtils.isEmpty(taskCycle) ? "无" : taskCycle));
                        vh2.fl1_bottom.setVisibility(View.VISIBLE);
                        vh2.ll2_bottom.setVisibility(View.GONE);
                        vh2.tv1_bottom_desc.setText("等待" + jsBean.recipientName + "的回应中...请稍等！");
                        vh2.iv_right.setImageResource(R.drawable.ic_mission_point);
                        vh2.tv_state.setText("转交中");
                        vh2.tv1_bottom_right.setText("取消转交");
                        vh2.tv1_bottom_right.setOnClickListener(v -> {
                            onCancelTransferClick ( jsBean, v );
                        });
                    } else { //接收任务：待接收可确认接收and拒绝接受
                        vh2.tv2.setText("任务来源：" + jsBean.applicantName + " " + "转让");
                        vh2.fl1_bottom.setVisibility(View.GONE);
                        vh2.ll2_bottom.setVisibility(View.VISIBLE);
                        vh2.iv_right.setImageResource(R.drawable.ic_mission_point);
                        vh2.tv_state.setText("转交中");
                        vh2.tv_accept.setText("确认接收");
                        vh2.tv_refuse.setText("拒绝接收");
                        vh2.tv_accept.setOnClickListener(v -> {
                            onAcceptTransferClick ( jsBean, v );
                        });
                        vh2.tv_refuse.setOnClickListener(v ->{
                            onRefuseTransferClick ( jsBean, v );
                        });
                    }
                    break;
                case 2:
                    VH3 vh3 = (VH3) viewHolder;
                    XjMissionsRecord.XjListBean bean = (XjMissionsRecord.XjListBean) anyItem.object;
                    // taskType 1 to 4 select the person, department, group and all icons. Other
                    // values leave the icon unchanged.
                    switch (bean.taskType) {
                        case 1 :
                            vh3.iv_tasktype.setImageResource ( R.mipmap.icon_person );
                            break;
                        case 2 :
                            vh3.iv_tasktype.setImageResource ( R.mipmap.icon_department );
                            break;
                        case 3 :
                            vh3.iv_tasktype.setImageResource ( R.mipmap.icon_group );
                            break;
                        case 4 :
                            vh3.iv_tasktype.setImageResource ( R.mipmap.icon_all );
                            break;
                    }

                    // Only personal tasks (taskType 1) can be transferred. For other types the
                    // button reads 未巡检 and is disabled, and a disabled view does not fire its
                    // click listener.
                    if(bean.taskType == 1){
                        vh3.tv_trans.setText("任务转交");
                        vh3.tv_trans.setEnabled(true);
                    }else{
                        vh3.tv_trans.setText("未巡检");
                        vh3.tv_trans.setEnabled(false);
                    }
                    vh3.tv1.setText("  巡检名称：" + bean.riskPointName);
                    String inspectType = bean.inspectType;
                    String taskCycle = bean.taskCycle;


                    // Example: taskCycle X and inspectType Y give "X(Y)". When cate is 3, the mode
                    // label is appended in green: mode w adds 周排查, and an unknown mode adds an
                    // empty tag.
                    String cycle = taskCycle + "(" + inspectType + ")";
                    int count = 0;
                    // Counts every loaded task, duplicates included, that shares this card's
                    // taskTemplateId, since the card stands for that whole group.
                    for (int i = 0; i < onlineXjTotal.size(); i++) {
                        if (bean.taskTemplateId == onlineXjTotal.get(i).taskTemplateId) {
                            count++;
                        }
                    }

                    vh3.num_tv.setText((count + ""));
                    if(bean.cate == 3) {
                        String inspectType2 = "";
                        if (TextUtils.equals("d", bean.mode )) {
                            inspectType2 = "日管控";
                        } else if (TextUtils.equals("w", bean.mode )) {
                            inspectType2 = "周排查";
                        } else if (TextUtils.equals("m", bean.mode )) {
                            inspectType2 = "月调度";
                        }
                        vh3.tv2.setText(Html.fromHtml("巡检周期：" + cycle + getNumFont("#33CC00", inspectType2)));
                    }else{
                        vh3.tv2.setText(Html.fromHtml("巡检周期：" + cycle ));
                    }
                    vh3.tv2.setSelected(true);

                    String startTime = bean.startTime;
                    vh3.tv3.setText("起始时间：" + (!TextUtils.isEmpty(startTime) ? startTime : "随时"));
                    String endTime = bean.endTime;
                    // An empty endTime falls back to inspectDate.
                    vh3.tv4.setText("截止时间：" + (TextUtils.isEmpty(endTime) ? bean.inspectDate : endTime));
                    if (LevelUtil.getDangerLmToNumType1(bean.riskLevel) == 1) {
                        vh3.iv_title_drawable.setImageResource(R.drawable.risk_item_level1);
                    } else if (LevelUtil.getDangerLmToNumType1(bean.riskLevel) == 2) {
                        vh3.iv_title_drawable.setImageResource(R.drawable.risk_item_level2);
                    } else if (LevelUtil.getDangerLmToNumType1(bean.riskLevel) == 3) {
                        vh3.iv_title_drawable.setImageResource(R.drawable.risk_item_level3);
                    } else {
                        vh3.iv_title_drawable.setImageResource(R.drawable.risk_item_level4);
                    }
                    // Unfinished tasks (state other than 1) open the inspection flow and allow
                    // transfer. Finished tasks clear the transfer listener and open the completed
                    // view.
                    if (bean.state != 1) {
                        vh3.iv_right.setImageResource(R.drawable.ic_mission_error);
                        vh3.fl_root.setOnClickListener(v -> {
                            onXjMissionClick ( bean, startTime, v );
                        });
                        vh3.tv_trans.setOnClickListener(v -> {
                            onTransferXjClick ( bean, v );
                        });
                    } else {
                        vh3.iv_right.setImageResource(R.drawable.ic_mission_ok);
                        vh3.tv_trans.setOnClickListener(null);
                        vh3.fl_root.setOnClickListener(v ->{
                            openXjCompleted ( bean, v );
                        });
                    }
                    break;
                case 3:
                    VH4 vh4 = (VH4) viewHolder;
                    SpecialSeason.ObjectBean.ListBean xjMissionsRecord1 = (SpecialSeason.ObjectBean.ListBean) anyItem.object;

                    vh4.iv_title_drawable.setImageResource(R.drawable.mission_item_bg1_send);
                    vh4.tv1.setText("  巡检名称：" + xjMissionsRecord1.getRiskPointName());


                    // The task-type line shows only for a nonzero taskType.
                    vh4.tv_task_type.setVisibility ( xjMissionsRecord1.getTaskType() != 0 ? View.VISIBLE : View.GONE );
                    vh4.tv_task_type.setText("任务类型："+ StringUtil.empty ( xjMissionsRecord1.getTaskTypeStr() ) );






                    vh4.tv2.setText("检查区域：" + StringUtil.empty ( xjMissionsRecord1.getInspectArea() ));
                    vh4.tv2.setSelected(true);

                    String startTime2 = xjMissionsRecord1.getStartTime();
                    vh4.tv3.setText("起始时间：" + (!TextUtils.isEmpty(startTime2) ? startTime2 : "随时"));
                    vh4.tv4.setText("截止时间：" + xjMissionsRecord1.getEndTime());

                    String state = "";
                    // Every branch sets all text colours and the bottom-right card, so a recycled
                    // holder never keeps green text from a finished task. State 1 is 已检查, 2 is
                    // 待确认, 3 is 超期未检查, and any other value is 未检查.
                    if (xjMissionsRecord1.getState() == 1) {
                        state = "已检查";
                        vh4.iv_right.setImageResource(R.drawable.ic_mission_ok);
                    vh4.tv_state.setTextColor(RiskPatrolActivity.this.getResources().getColor(R.color.cl_green));
                    vh4.tv1.setTextColor(RiskPatrolActivity.this.getResources().getColor(R.color.cl_green));
                    vh4.tv2.setTextColor(RiskPatrolActivity.this.getResources().getColor(R.color.cl_green));
                    vh4.tv3.setTextColor(RiskPatrolActivity.this.getResources().getColor(R.color.cl_green));
                    vh4.tv4.setTextColor(RiskPatrolActivity.this.getResources().getColor(R.color.cl_green));
                    vh4.tv_task_type.setTextColor(RiskPatrolActivity.this.getResources().getColor(R.color.cl_green));
                        vh4.card1_bottom_right.setVisibility(View.VISIBLE);
                    } else if (xjMissionsRecord1.getState() == 2) {
                        vh4.iv_right.setImageResource(R.drawable.ic_mission_error);
                        state = "待确认";
                    vh4.tv_state.setTextColor(RiskPatrolActivity.this.getResources().getColor(R.color.cl_red));
                    vh4.tv1.setTextColor(RiskPatrolActivity.this.getResources().getColor(R.color.cl_101010));
                    vh4.tv2.setTextColor(RiskPatrolActivity.this.getResources().getColor(R.color.cl_101010));
                    vh4.tv3.setTextColor(RiskPatrolActivity.this.getResources().getColor(R.color.cl_101010));
                    vh4.tv4.setTextColor(RiskPatrolActivity.this.getResources().getColor(R.color.cl_101010));
                    vh4.tv_task_type.setTextColor(RiskPatrolActivity.this.getResources().getColor(R.color.cl_101010));
                        vh4.card1_bottom_right.setVisibility(View.GONE);
                    }else if (xjMissionsRecord1.getState() == 3) {
                        vh4.iv_right.setImageResource(R.drawable.ic_mission_error);
                        state = "超期未检查";
                    vh4.tv_state.setTextColor(RiskPatrolActivity.this.getResources().getColor(R.color.cl_red));
                    vh4.tv1.setTextColor(RiskPatrolActivity.this.getResources().getColor(R.color.cl_101010));
                    vh4.tv2.setTextColor(RiskPatrolActivity.this.getResources().getColor(R.color.cl_101010));
                    vh4.tv3.setTextColor(RiskPatrolActivity.this.getResources().getColor(R.color.cl_101010));
                    vh4.tv4.setTextColor(RiskPatrolActivity.this.getResources().getColor(R.color.cl_101010));
                    vh4.tv_task_type.setTextColor(RiskPatrolActivity.this.getResources().getColor(R.color.cl_101010));
                        vh4.card1_bottom_right.setVisibility(View.GONE);
                    } else {
                        vh4.iv_right.setImageResource(R.drawable.ic_mission_error);
                        state = "未检查";
                    vh4.tv_state.setTextColor(RiskPatrolActivity.this.getResources().getColor(R.color.cl_red));
                    vh4.tv1.setTextColor(RiskPatrolActivity.this.getResources().getColor(R.color.cl_101010));
                    vh4.tv2.setTextColor(RiskPatrolActivity.this.getResources().getColor(R.color.cl_101010));
                    vh4.tv3.setTextColor(RiskPatrolActivity.this.getResources().getColor(R.color.cl_101010));
                    vh4.tv4.setTextColor(RiskPatrolActivity.this.getResources().getColor(R.color.cl_101010));
                    vh4.tv_task_type.setTextColor(RiskPatrolActivity.this.getResources().getColor(R.color.cl_101010));
                        vh4.card1_bottom_right.setVisibility(View.GONE);
                    }
                    vh4.tv_state.setText(state);
                    // Every state routes its click to onSeasonItemClick, which tells finished
                    // tasks from unfinished ones.
                    vh4.fl_root.setOnClickListener(v ->{
                        onSeasonItemClick ( xjMissionsRecord1, v );
                    });
                    break;
                case 6:
                    VH7 vh7 = (VH7) viewHolder;
                    HandoverRecord.ObjectBean objectBean = (HandoverRecord.ObjectBean) anyItem.object;
                    vh7.tv_hand.setText("交班人：" + objectBean.getHandName());
                    vh7.tv_take.setText("接班人：" + objectBean.getTakeName());
                    vh7.tv_time.setText("交班时间："+ objectBean.getHandoverTime());
                    // Mirrors the grouping in getData2. Rows in the pending section always show
                    // 未接班 without a taker name. Finished rows show the taker, and read 未接班 only in
                    // status 1.
                    if (objectBean.getStatus() == 2 || objectBean.getHandId() == userInfo.id) {
                        vh7.tv_take.setVisibility(View.VISIBLE);
                        if(objectBean.getStatus() == 1){
                            vh7.tv_status.setTextColor(RiskPatrolActivity.this.getResources().getColor(R.color.common_main_red));
                            vh7.tv_status.setText("未接班");
                        }else{
                            vh7.tv_status.setText("已接班");
                        vh7.tv_status.setTextColor(RiskPatrolActivity.this.getResources().getColor(R.color.common_main_green));
                        }
                    } else {
                        vh7.tv_take.setVisibility(View.GONE);
                        vh7.tv_status.setText("未接班");
                        vh7.tv_status.setTextColor(RiskPatrolActivity.this.getResources().getColor(R.color.common_main_red));
                    }
                    vh7.card.setOnClickListener(v -> {
                        openHandoverDetail ( objectBean, v );
                    });
                    break;
                case 7:
                    VH8 vh8 = (VH8) viewHolder;
                    // For a header row the object is the section title string set in getData2.
                    String tip = (String) anyItem.object;
                    vh8.tv_name.setText(tip);
                    break;
            }
        }

        /**
         * String overload of the activity's getNumFont, used for the green mode label.
         */
        private String getNumFont(String color, String text) {
            return "<font color=" + color + ">" + text + "</font>";
        }

        /** 添加交班 */
        private void onAddHandoverClick(View v) {
            // Holds the loading dialog while the server supplies the handover data the next screen
            // starts from. On code 1 it opens that screen with request 110; a result of 101 then
            // triggers a refresh.
            loadingDialog.show();
            HttpUtil.getInstance().findHandover(userInfo.enterpriseId + "", userInfo.id+"", userInfo.organId+"").compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<HandoverRecord>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(HandoverRecord findHandoverRecord) {
                    loadingDialog.dismiss();
                    if (findHandoverRecord != null && findHandoverRecord.getCode() == 1) {
                        // handType comes from a fresh LoginUtil lookup, not the userInfo snapshot.
                        // A value of 1 opens HandoverAddActivity; anything else opens the
                        // custom-class screen.
                        int handoverType = LoginUtil.getUserInfo().handType;
                        Intent intent = new Intent();
                        if (handoverType == 1) {
                            intent.setClass(RiskPatrolActivity.this, HandoverAddActivity.class);
                        } else {
                            intent.setClass(RiskPatrolActivity.this, HandoverClassCustomActivity.class);
                        }
                        intent.putExtra("bean", findHandoverRecord.getObject());
                        startActivityForResult(intent, 110);
                    } else {
                        DebugUtil.toast(findHandoverRecord.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    loadingDialog.dismiss();
                    DebugUtil.toast("网络异常～" + e.getMessage());
                }
            });
        }
        /** 风险任务取消转交 */
        private void onCancelTransferClick(JsMissionsRecord.ObjectBean jsBean, View v) {
            // Cancelling needs only the task id. On success cancelTask posts FreshMission, which
            // reloads the list.
            cancelTask(jsBean.taskId);
        }

        /** 风险任务接收 */
        private void onAcceptTransferClick(JsMissionsRecord.ObjectBean jsBean, View v) {
            if (userInfo != null) {
                // Accepts as the current user, passing their id and name. Nothing happens without
                // a signed-in user.
                acceptTask(jsBean.taskId, userInfo.id, userInfo.userName);
            }
        }

        /** 风险任务拒绝 */
        private void onRefuseTransferClick(JsMissionsRecord.ObjectBean jsBean, View v) {
            if (userInfo != null) {
                // Refusing passes the task id and the current user's id only.
                refuseTask(jsBean.taskId, userInfo.id);
            }
        }

        class VH1 extends RecyclerView.ViewHolder {
            @ViewInject(id = R.id.btn_add) Button btn_add;
            public VH1(View itemView) {
                super(itemView);
                // Every holder sets full-width, wrap-height params and then binds its @ViewInject
                // fields by id, because rows were inflated without a parent.
                itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }
        class VH2 extends RecyclerView.ViewHolder {
            @ViewInject(id = R.id.tv1) TextView tv1;
            @ViewInject(id = R.id.tv2) TextView tv2;
            @ViewInject(id = R.id.tv3) TextView tv3;
            @ViewInject(id = R.id.tv4) TextView tv4;
            @ViewInject(id = R.id.tv_accept) TextView tv_accept;
            @ViewInject(id = R.id.tv_refuse) TextView tv_refuse;
            @ViewInject(id = R.id.iv_right) ImageView iv_right;
            @ViewInject(id = R.id.tv_state) TextView tv_state;
            @ViewInject(id = R.id.tv1_bottom_desc) TextView tv1_bottom_desc;
            @ViewInject(id = R.id.tv1_bottom_right) TextView tv1_bottom_right;
            @ViewInject(id = R.id.fl1_bottom) FrameLayout fl1_bottom;
            @ViewInject(id = R.id.ll2_bottom) LinearLayout ll2_bottom;
            @ViewInject(id = R.id.fl_root) FrameLayout fl_root;
            @ViewInject(id = R.id.iv_title_drawable) ImageView iv_title_drawable;


            public VH2(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }
        class VH3 extends RecyclerView.ViewHolder {
            @ViewInject(id = R.id.tv1) TextView tv1;
            @ViewInject(id = R.id.tv2) TextView tv2;
            @ViewInject(id = R.id.tv3) TextView tv3;
            @ViewInject(id = R.id.tv4) TextView tv4;
            @ViewInject(id = R.id.iv_right) ImageView iv_right;
            @ViewInject(id = R.id.tv_trans) TextView tv_trans;
            @ViewInject(id = R.id.iv_tasktype) ImageView iv_tasktype;
            @ViewInject(id = R.id.iv_title_drawable) ImageView iv_title_drawable;
            @ViewInject(id = R.id.fl_root) FrameLayout fl_root;
            @ViewInject(id = R.id.num_tv) TextView num_tv;
            public VH3(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }
        class VH4 extends RecyclerView.ViewHolder {
            @ViewInject(id = R.id.tv1) TextView tv1;
            @ViewInject(id = R.id.tv2) TextView tv2;
            @ViewInject(id = R.id.tv3) TextView tv3;
            @ViewInject(id = R.id.tv4) TextView tv4;
            @ViewInject(id = R.id.iv_right) ImageView iv_right;
            @ViewInject(id = R.id.iv_title_drawable) ImageView iv_title_drawable;
            @ViewInject(id = R.id.fl_root) FrameLayout fl_root;
            @ViewInject(id = R.id.card1_bottom_right) CardView card1_bottom_right;
            @ViewInject(id = R.id.tv_state) TextView tv_state;
            @ViewInject(id = R.id.tv_task_type) TextView tv_task_type;

            public VH4(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }
        class VH5 extends RecyclerView.ViewHolder {
            /**
             * The no-data and footer holders have no fields to bind; they only size their row.
             */
            public VH5(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }
        class VH6 extends RecyclerView.ViewHolder {
            public VH6(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }
        class VH7 extends RecyclerView.ViewHolder {
            @ViewInject(id = R.id.card) CardView card;
            @ViewInject(id = R.id.tv_hand) TextView tv_hand;
            @ViewInject(id = R.id.tv_take) TextView tv_take;
            @ViewInject(id = R.id.tv_status) TextView tv_status;
            @ViewInject(id = R.id.tv_time) TextView tv_time;
            public VH7(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }
        class VH8 extends RecyclerView.ViewHolder {
            @ViewInject(id = R.id.tv_name) TextView tv_name;
            public VH8(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        private void onXjMissionClick(XjMissionsRecord.XjListBean uploadBean, String startTime, View v){
            // Special-equipment tasks read specTasksCanPoint where other tasks read tasksCanPoint.
            // The two branches are otherwise identical.
            if(uploadBean.isSpecDevi == 0) { // 非特种设备任务
                // Point-based tasks open a risk list; all others go to the QR scanner.
                if (uploadBean.tasksCanPoint == 1) { // 需要点位巡检
                    boolean activeItem1 = false;
                    if (JudgeNetUtil.hasNet(RiskPatrolActivity.this) && uploadBean.type == 1) { // 离线任务不需要判断时间
                        try {
                            // The start time must parse as "yyyy-MM-dd HH:mm:ss". An empty value
                            // counts as started; an unparsable value leaves activeItem1 false and
                            // shows "开始时间未到！". The
                            // moment equal to the start time already counts as started, because
                            // only "before" is rejected.
                            activeItem1 = TextUtils.isEmpty(startTime) || !new Date().before(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startTime));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Example: a start time one minute ahead gives false and shows the toast.
                        // Once that minute is reached, the risk list opens with the point and task
                        // ids as strings.
                        if (activeItem1) {
                            RiskTaskListUtil.getInstance().getRiskList(RiskPatrolActivity.this, uploadBean.riskPointId + "", uploadBean.id + "", "");
                        } else {
                            DebugUtil.toast("开始时间未到！");
                        }
                    } else {
                        // isUseCache comes from a fresh LoginUtil lookup. Any value other than "1"
                        // only shows a toast.
                        if (LoginUtil.getUserInfo().isUseCache.equals("1")) {
                            RiskTaskListUtil.getInstance().getLocalRiskList(RiskPatrolActivity.this, uploadBean.riskPointContent, uploadBean.riskPointId + "", uploadBean.id + "", uploadBean.taskTemplateId, uploadBean.rate);
                        } else {
                            DebugUtil.toast("请打开后台离线开关~");
                        }
                    }
                } else { // 扫一扫巡检
                    // With camera permission the scanner opens with scan_type 0. Without it, the
                    // explanation dialog appears first and requestPermission dismisses it once the
                    // user answers.
                    if (PermissionUtils.checkCameraPermission(RiskPatrolActivity.this)) {
                        IntentUtil.startActivityWithString(RiskPatrolActivity.this, CaptureActivity.class, "scan_type", "0");
                    } else {
                        permissionDialog = new PermissionDescriptionDialog(RiskPatrolActivity.this,
                                getResources().getString(R.string.scan_permission),
                                getResources().getString(R.string.scan_permission_content));
                        permissionDialog.show();
                        requestPermission();
                    }
                }
            }else{ // 特种设备
                if (uploadBean.specTasksCanPoint == 1) { // 需要点位巡检
                    boolean activeItem1 = false;
                    if (JudgeNetUtil.hasNet(RiskPatrolActivity.this) && uploadBean.type == 1) { // 离线任务不需要判断时间
                        try {
                            activeItem1 = TextUtils.isEmpty(startTime) || !new Date().before(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startTime));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (activeItem1) {
                            RiskTaskListUtil.getInstance().getRiskList(RiskPatrolActivity.this, uploadBean.riskPointId + "", uploadBean.id + "", "");
                        } else {
                            DebugUtil.toast("开始时间未到！");
                        }
                    } else {
                        if (LoginUtil.getUserInfo().isUseCache.equals("1")) {
                            RiskTaskListUtil.getInstance().getLocalRiskList(RiskPatrolActivity.this, uploadBean.riskPointContent, uploadBean.riskPointId + "", uploadBean.id + "", uploadBean.taskTemplateId, uploadBean.rate);
                        } else {
                            DebugUtil.toast("请打开后台离线开关~");
                        }
                    }
                } else { // 扫一扫巡检
                    if (PermissionUtils.checkCameraPermission(RiskPatrolActivity.this)) {
                        IntentUtil.startActivityWithString(RiskPatrolActivity.this, CaptureActivity.class, "scan_type", "0");
                    } else {
                        permissionDialog = new PermissionDescriptionDialog(RiskPatrolActivity.this,
                                getResources().getString(R.string.scan_permission),
                                getResources().getString(R.string.scan_permission_content));
                        permissionDialog.show();
                        requestPermission();
                    }
                }
            }
        }

        /** 巡检任务转交 */
        private void onTransferXjClick(XjMissionsRecord.XjListBean bean, View v) {
            // Transfer needs a connection, because both the person picker and the transfer request
            // go online.
            if (!JudgeNetUtil.hasNet(RiskPatrolActivity.this)) {
                DebugUtil.toast("请在联网的状态下使用本功能");
                return;
            }
            // taskId is kept on the activity because the picker result arrives later, in
            // onActivityResult (request 505, result 506). A date is then picked and transMission
            // sends this id. Starting another transfer before that finishes overwrites it.
            taskId = bean.id + "";
            Intent intent = new Intent(RiskPatrolActivity.this, ChoosePeopleOnlineActivity.class);
            intent.putExtra("pageType", 1);
            intent.putExtra("enterpriseId", LoginUtil.getUserInfo().enterpriseId + "");
            intent.putExtra("enterpriseName", LoginUtil.getUserInfo().enterpriseName);
            startActivityForResult(intent, 505);
            IntentUtil.startAnim(RiskPatrolActivity.this);
        }

        /** 打开巡检完成界面 */
        private void openXjCompleted(XjMissionsRecord.XjListBean xjListBean, View v) {
            int id = xjListBean.id;
            // The completed view receives the task id as a string extra.
            IntentUtil.startActivityWithString(RiskPatrolActivity.this, XjOkActivity.class, "id", id + "");
        }

        /** 打开交班记录详情 */
        private void openHandoverDetail(HandoverRecord.ObjectBean objectBean, View v) {
            Intent intent = new Intent();
            // handType 1 reopens HandoverAddActivity with the record; other types open the custom
            // detail screen. Both use request 110, so a result of 101 refreshes.
            if (objectBean.getHandType() == 1) {
                intent.setClass(RiskPatrolActivity.this, HandoverAddActivity.class);
            } else {
                intent.setClass(RiskPatrolActivity.this, HandoverClassCustomDetailActivity.class);
            }
            intent.putExtra("bean", objectBean);
            startActivityForResult(intent, 110);
        }
        private void onSeasonItemClick(SpecialSeason.ObjectBean.ListBean xjListBean, View v){
            // Unfinished season tasks have no network check here; the start time alone decides. An
            // unparsable start time blocks the task just like a future one.
            if (xjListBean.getState() != 1) {
                boolean activeItem1 = false;
                try {
                    activeItem1 = TextUtils.isEmpty(xjListBean.getStartTime()) || !new Date().before(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(xjListBean.getStartTime()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (activeItem1) {
                    // Hands the risk point, inspect type, task id, name, area, accompany flag and
                    // end time to the seasonal risk list.
                    RiskTaskListUtil.getInstance().getSeasonRiskList(RiskPatrolActivity.this, xjListBean.getRiskPointId(), xjListBean.getInspectType(), xjListBean.getId() + "",
                            xjListBean.getRiskPointName(), xjListBean.getRiskPointArea(), xjListBean.getIsAccompany(), xjListBean.getEndTime());
                } else {
                    DebugUtil.toast("开始时间未到！");
                }
            } else {
                // Finished tasks open XjOkSeasonActivity with the season extra set to true.
                Intent intent = new Intent(RiskPatrolActivity.this, XjOkSeasonActivity.class);
                intent.putExtra("id", xjListBean.getId()+ "");
                intent.putExtra("taskType", xjListBean.getTaskType());
                intent.putExtra("season", true);
                intent.putExtra("isAccompany", xjListBean.getIsAccompany());
                startActivity(intent);
                IntentUtil.startAnim(RiskPatrolActivity.this);
            }
        }
    }




    /** 取消转交 */
    private void cancelTask(int taskId){
        // The shared loading dialog stays up until the request ends, whether it succeeds or fails.
        showDialog();
        HttpUtil.getInstance().cancelTransform("" + taskId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CancelTaskTransRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(CancelTaskTransRecord recordBean) {
                closeDialog();
                // Success posts FreshMission; onEventFresh then reloads the counts and the visible
                // page.
                if (recordBean != null && recordBean.code == 1) {
                    DebugUtil.toast("已取消~");
                    EventBus.getDefault().post(new MainBus.FreshMission());
                } else {
                    DebugUtil.toast(recordBean.message );
                }
            }

            @Override
            public void onError(Throwable e) {
                closeDialog();
                DebugUtil.toast("网络异常~");
            }
        });
    }

    /**
     * Id of the task chosen in onTransferXjClick, read by transMission after a person and a date
     * are picked. It is empty until a transfer starts.
     */
    private String taskId = "";

    @Override
    public void onClick(View v) {
        // card_view opens the full task list, and card1 to card3 are the menu cards. tv1 to tv3
        // switch pages, which runs onPageSelected for the new page.
        switch (v.getId()) {
            case R.id.card_view: // 巡检任务
                IntentUtil.startActivity(RiskPatrolActivity.this, MissionViewPagerActivity.class);
                break;
            case R.id.card1: // 巡检扫一扫
                // Same camera gate as in the task list: scan directly if granted, otherwise
                // explain and then request.
                if (PermissionUtils.checkCameraPermission(this)) {
                    IntentUtil.startActivityWithString(this, CaptureActivity.class, "scan_type", "0");
                } else {
                    permissionDialog = new PermissionDescriptionDialog(this,
                            getResources().getString(R.string.scan_permission),
                            getResources().getString(R.string.scan_permission_content));
                    permissionDialog.show();
                    requestPermission();
                }
                break;
            case R.id.card2: // 风险分级管控
                IntentUtil.startActivity(RiskPatrolActivity.this, RiskRankingActivity.class);
                break;
            case R.id.card3: // 人员分级网格
                IntentUtil.startActivity(RiskPatrolActivity.this, MembersRankingActivityPre.class);
                break;
            case R.id.tv1:
                view_pager.setCurrentItem(0);
                break;
            case R.id.tv2:
                view_pager.setCurrentItem(1);
                break;
            case R.id.tv3:
                view_pager.setCurrentItem(2);
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void requestPermission(){
        // Requests the camera permission. The answer dismisses the explanation dialog either way,
        // so callers must create permissionDialog first, as each caller in this class does.
        RxPermissions rxPermissions =
                new RxPermissions(this);
        rxPermissions
                .request("android.permission.CAMERA")
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            permissionDialog.dismiss();
                            IntentUtil.startActivityWithString(RiskPatrolActivity.this, CaptureActivity.class, "scan_type", "0");
                        } else {
                            permissionDialog.dismiss();
                            DebugUtil.toast("如需使用权限，请在设置中手动打开！");
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 100 and 505 both return a chosen person in the bean extra and lead to the date
        // picker; a null Intent is ignored. Request 110 with result 101 follows a handover screen
        // and starts a pull-to-refresh, which runs refreshCurrentPage.
        if (requestCode == 100 && resultCode == 101) {
            if (data != null) {
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                if (bean != null && userInfo != null) {
                    getRectifyDate(bean, userInfo);
                } else {
                    DebugUtil.toast("网络异常！");
                }
            }
        } else if (requestCode == 110 && resultCode == 101) {
            refreshLayout.autoRefresh(200, 100, 1.0f, false);
        } else if (requestCode == 505 && resultCode == 506) {
            if (data != null) {
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                if (bean != null && userInfo != null) {
                    getRectifyDate(bean, userInfo);
                } else {
                    DebugUtil.toast("网络异常！");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init.
        EventBus.getDefault().unregister(this);
    }

    private void getRectifyDate(SearchUserBarbarismRecord.ListBean bean, LoginRecord.object userInfo) {
        DebugUtil.toast("请选择转让任务期限！");
        // The calendar opens at the date from DateUtil.getDelayDayYMD, split on "-" into its
        // parts.
        String[] dateStr = DateUtil.getDelayDayYMD().split("-");
        showCalendarDialog(dateStr, true, (view, year, monthOfYear, dayOfMonth) -> {
            //选中日期回调
            String month = String.valueOf(monthOfYear + 1);
            if (month.length() == 1) {
                month = "0" + month;
            }
            String day = String.valueOf(dayOfMonth);
            if (day.length() == 1) {
                day = "0" + day;
            }
            String chooseDate = year + "-" + month + "-" + day + " 23:59:59";
            transMission ( bean, userInfo, chooseDate );
        });
    }

    private void transMission(SearchUserBarbarismRecord.ListBean bean, LoginRecord.object userInfo, String date) {
        // Sends the sender's id and name, the enterprise, the recipient's id and name, the
        // deadline and the stored taskId. Success posts FreshMission.
        HttpUtil.getInstance().transNotXj(userInfo.id + "", userInfo.userName, userInfo.enterpriseId + "", bean.userId + "", bean.userName, date, taskId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SetZgUserNewRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(SetZgUserNewRecord recordBean) {
                if (recordBean != null && recordBean.code == 1) {
                    EventBus.getDefault().post(new MainBus.FreshMission());
                    DebugUtil.toast("转让成功~");
                } else {
                    DebugUtil.toast(recordBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                DebugUtil.toast("网络异常~");
            }
        });
    }

    private void getCount ( LoginRecord.object loginRecord ) {
        HttpUtil.getInstance().getTaskCount(loginRecord.enterpriseId + "", loginRecord.id + "").compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<TaskCountRecord>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(TaskCountRecord recordBean) {
                // Counts need code 1 and a body; otherwise all three lines show 0.
                if(recordBean != null && recordBean.code == 1  && recordBean.object != null){
                    int countWaitPolling = recordBean.object.unInspect;
                    // Pending rectification adds rectifyCount and noRectifyCount, and pending
                    // acceptance adds acceptCount and needAcceptCnt. For example, 3 and 2 show 共 5
                    // 条.
                    int countChange = recordBean.object.rectifyCount +  recordBean.object.noRectifyCount;
                    int countAccept = recordBean.object.acceptCount +  recordBean.object.needAcceptCnt;
                    tv_wait_polling.setText(Html.fromHtml("未巡检：共 " + getNumFont("#FA8202", countWaitPolling) + " 条"));
                    tv_wait_change.setText(Html.fromHtml("待整改：共 " + getNumFont("#FF3333", countChange) + " 条"));
                    tv_wait_accept.setText(Html.fromHtml("待验收：共 " + getNumFont("#33CC00", countAccept) + " 条"));
                }else{
                    defNum();
                }
            }

            @Override
            public void onError(Throwable e) {
                defNum();
            }
        });
    }

    private void getXjRedPoint (  ) {
        // Uses the same count endpoint as getCount, but reads only unDealNum.
        HttpUtil.getInstance().getTaskCount("" + userInfo.enterpriseId, "" + userInfo.id).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<TaskCountRecord>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @SuppressLint({"SetTextI18n"})
            @Override
            public void onSuccess(TaskCountRecord recordBean) {
                if(recordBean != null && recordBean.code == 1  && recordBean.object != null){
                    // The dot is visible only for a positive unDealNum. Failures and codes other
                    // than 1 leave it as it was.
                    iv_zz_red.setVisibility ( recordBean.object.unDealNum > 0 ? View.VISIBLE : View.GONE );
                }
            }

            @Override
            public void onError(Throwable e) {
                DebugUtil.log(TAG, "error" );
            }
        });
    }



    private void refuseTask(int taskId, int handId){
        showDialog();
        // Sends the task id and the current user's id. Any response without code 1 shows the
        // generic network toast.
        HttpUtil.getInstance().refuseTransform("" + taskId, "" + handId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<RefuseTaskRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(RefuseTaskRecord recordBean) {
                closeDialog();
                if (recordBean != null && recordBean.code == 1) {
                    EventBus.getDefault().post(new MainBus.FreshMission());
                    DebugUtil.toast("已拒绝~");
                } else {
                    DebugUtil.toast("网络异常~");
                }
            }

            @Override
            public void onError(Throwable e) {
                closeDialog();
                DebugUtil.toast("网络异常~");
            }
        });
    }

    private void acceptTask(int taskId, int handId, String handName){
        showDialog();
        // Sends the task id with the current user's id and name. As with refusing, only code 1
        // counts as success.
        HttpUtil.getInstance().acceptTransform("" + taskId, "" + handId, handName).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<AcceptTaskRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(AcceptTaskRecord recordBean) {
                closeDialog();
                if (recordBean != null && recordBean.code == 1) {
                    EventBus.getDefault().post(new MainBus.FreshMission());
                    DebugUtil.toast("已接收~");
                } else {
                    DebugUtil.toast("网络异常~");
                }
            }

            @Override
            public void onError(Throwable e) {
                closeDialog();
                DebugUtil.toast("网络异常~");
            }
        });
    }



    /**
     * Runs on the main thread for each FreshMission post while the activity is registered. It
     * reloads the counts and only the visible page, restarting paging for pages 1 and 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.FreshMission event) {
        getCount ( userInfo );
        if (view_pager.getCurrentItem() == 2) {
            page3 = 1;
            getData3();
        } else if(view_pager.getCurrentItem() == 1) {
            page2 = 1;
            getData2();
        } else {
            getData();
        }

    }

    private void showDialog(){
        loadingDialog.show();
    }

    private void closeDialog(){
        loadingDialog.dismiss();
    }



    private void showLocalData() {
        endSmartLayout ();
        // NEW_TASK_DATA holds a JSON copy of a TaskByPersonalRecord. It is parsed before the blank
        // check, and that check alone decides between the cached rows and the no-data row.
        String task_data = SPUtil.getString( "NEW_TASK_DATA");
        TaskByPersonalRecord taskByPersonalRecord = new Gson().fromJson( task_data, TaskByPersonalRecord.class );
        List<TaskByPersonalRecord> newTaskData = new ArrayList<>(  );
        // The parsed record is wrapped in a one-element list and read back at index 0.
        newTaskData.add( taskByPersonalRecord );


        if (StringUtils.isNoneBlank(task_data)) {
            TaskByPersonalRecord dataRecord = newTaskData.get(0);

            // Cached data counts only with code 1 and at least one task; otherwise page 0 shows
            // the no-data row.
            if (dataRecord != null && dataRecord.code == 1 && dataRecord.object != null && dataRecord.object.size() > 0) {
                itemClear(itemList1);

                List<XjMissionsRecord.XjListBean> signList = new ArrayList<>();
                // Keeps the full cached list so the card counts include duplicates, as online.
                onlineXjTotal = dataRecord.object;

                //按任务模板 id 去重
                Set<XjMissionsRecord.XjListBean> beans = new TreeSet<>(java.util.Comparator.comparing(XjMissionsRecord.XjListBean::getTaskTemplateId));
                beans.addAll( dataRecord.object);
                Set<XjMissionsRecord.XjListBean> treeSet = new TreeSet<>(beans);
                signList.addAll(treeSet);

                for (XjMissionsRecord.XjListBean listBean : signList) {
                    // Type 0 marks cached beans, so onXjMissionClick sends them to the local risk
                    // list without a start-time check.
                    listBean.type = 0;
                    itemList1.add(new AnyItem(2, listBean));
                }
                itemList1.add(new AnyItem(5, new Object()));
            } else {
                itemClear(itemList1);
            }
            if (itemList1 != null && itemList1.size() < 1) {
                itemList1.add(new AnyItem(4, new Object()));
            }
            myAdapter1.notifyDataSetChanged();
        } else {
            // A blank cache leaves only the no-data row.
            itemClear( itemList1 );
            itemList1.add(new AnyItem(4, new Object()));
            myAdapter1.notifyDataSetChanged();
        }
    }

}
