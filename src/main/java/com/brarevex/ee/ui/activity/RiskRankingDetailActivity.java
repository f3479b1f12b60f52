/*
 * Shows the patrol list for one risk point and one time value, split into three ViewPager tabs
 * whose records are fetched and paged separately with tab types "1", "2" and "3". init reads the
 * id, time, name and level from the launching Intent. initView then wires the tabs, the
 * pull-to-refresh layout and the sliding indicator, and fires the three list requests plus the
 * header, role-flag and count requests. Each tab owns a page counter, a list and a MyAdapter over
 * that same list, while one SmartRefreshLayout is shared, so refresh, load-more and search act
 * only on the selected tab. The role flags from selectByPhone decide whether a row offers the
 * reminder button, which leads to a confirm dialog and a warning request.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RiskRankingDetailActivity extends BaseActivity implements View.OnClickListener{

    public static final String TAG = "RiskRankingDetailActivity";
    @ViewInject(id = R.id.tv_name)
    private TextView tv_name;
    @ViewInject(id = R.id.tv_count)
    private TextView tv_count;
    @ViewInject(id = R.id.tv_cengji)
    private TextView tv_cengji;
    @ViewInject(id = R.id.ll_content)
    private LinearLayout ll_content;
    @ViewInject(id = R.id.tv1)
    private TextView tv1;
    @ViewInject(id = R.id.tv2)
    private TextView tv2;
    @ViewInject(id = R.id.tv3)
    private TextView tv3;
    @ViewInject(id = R.id.slideButton)
    private LinearLayout slideButton;
    @ViewInject(id = R.id.viewpager)
    private ViewPager viewpager;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    /**
     * One adapter per tab, each wrapping the list with the same number (myAdapter over dataList,
     * and so on). The pages reuse these adapters whenever the ViewPager rebuilds a RecyclerView.
     */
    private MyAdapter myAdapter,myAdapter2,myAdapter3;
    /**
     * Rows shown by each tab. The fetch callbacks clear and append these same instances in place
     * and then notify the matching adapter, so reassigning a list would leave its adapter showing
     * the old one. A list holding one entry with id -2 is the no-data placeholder.
     */
    private List<RiskPatrolStatisticsDetailRecord.ListBean> dataList,dataList2,dataList3;
    private String id,time,riskPointName,riskLevel;
    /**
     * page, page2 and page3 are the next page each tab will request. They start at 1, go up only
     * after a successful response, and are reset to 1 by refresh and search. The page sizes are
     * also the divisor in the load-more test.
     */
    private int page = 1;
    private int pageSize = 20;
    private int page2 = 1;
    private int pageSize2 = 20;
    private int page3 = 1;
    private int pageSize3 = 20;
    private LoadingDialog loadingDialog;
    @ViewInject(id = R.id.rl_search,needClick = true)
    private RelativeLayout rl_search;
    @ViewInject(id = R.id.et_people_search)
    private EditText et_people_search;
    @ViewInject(id = R.id.iv_delete,needClick = true)
    private ImageView iv_delete;
    @ViewInject(id = R.id.rl_look_more)
    private RelativeLayout rl_look_more;
    @ViewInject(id = R.id.tv_look_more,needClick = true)
    private TextView tv_look_more;
    @ViewInject(id = R.id.fl_content)
    private FrameLayout fl_content;
    /**
     * Every header record from the last successful head request. It is an ArrayList so
     * lookMorePeople can pass it whole as a parcelable list extra.
     */
    private ArrayList<RiskPatrolStatisticsDetailHeadRecord.ObjectBean> headItems = new ArrayList<>();

    /**
     * Role flags filled by selectByPhone. They stay 0 until that request succeeds; any one of them
     * equal to 1 lets pending and overdue rows show the reminder button.
     */
    private int safetySupervisionDepartment,isLegal,isOfficer;

    /**
     * Picks the white theme and this screen's layout resource for the base activity.
     */
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.risk_ranking_detail_activity;
    }


    /**
     * Width of one tab slot and of the sliding indicator: a third of the screen width after 15dp
     * is taken off. For example, a 1080px screen with 15dp as 45px gives (1080 - 45) / 3 = 345px.
     */
    private int slideWidth;

    @Override
    public void init() {
        setTitleStr("巡查列表");
        // id and time select the data in every list and count request. riskPointName also goes
        // into the header, the reminder request and the people screen, while riskLevel only picks
        // the header icon.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        time = intent.getStringExtra("time");
        riskPointName = intent.getStringExtra("riskPointName");
        riskLevel = intent.getStringExtra("riskLevel");
        loadingDialog = new LoadingDialog(this, -1, null);
        slideWidth = (ScreenUtil.getScreenWid() - UIUtil.dip2px(15)) / 3;
        // Counters are reset here as well as at declaration, so init always starts each tab on
        // page 1 with pages of 20.
        page = 1;
        pageSize = 20;
        page2 = 1;
        pageSize2 = 20;
        page3 = 1;
        pageSize3 = 20;
        dataList = new ArrayList<>();
        dataList2 = new ArrayList<>();
        dataList3 = new ArrayList<>();
        myAdapter = new MyAdapter(dataList);
        myAdapter2 = new MyAdapter(dataList2);
        myAdapter3 = new MyAdapter(dataList3);
        // Shows the time value as the title bar's right item; its click handler does nothing.
        setRightClickViews(RIGHT_BUTTON.BUTTON_LAYOUT, Arrays.asList(new Object[]{time}), (index, view) -> {
        });
        // The watcher only toggles the clear icon, visible while the box has text. Typing never
        // fetches; the search button and refresh read the text when they run.
        et_people_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)){
                    iv_delete.setVisibility(View.GONE);
                }else {
                    iv_delete.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initView() {
        // Tab titles switch pages, and the pager listener then recolours them, resizes the
        // indicator and recomputes load-more. The indicator is sized to one slot so its left
        // margin can move in slot-width steps.
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        ((FrameLayout.LayoutParams) slideButton.getLayoutParams()).width = slideWidth;
        refreshLayout.setOnRefreshListener(this::refreshCurrentTab);
        refreshLayout.setOnLoadMoreListener(this::loadMoreCurrentTab);
        // A limit of 2 keeps all three pages alive whichever one is selected, so their
        // RecyclerViews are not torn down on tab switches.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(new androidx.viewpager.widget.PagerAdapter() {

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a new RecyclerView bound to the adapter for its position. Because
                // the adapters and lists live on the activity, a rebuilt page shows the rows
                // already loaded; position 2 and anything above it get the third adapter.
                RecyclerView recyclerView = new RecyclerView(RiskRankingDetailActivity.this);
                recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                recyclerView.setLayoutManager(new LinearLayoutManager(RiskRankingDetailActivity.this));
                if (position == 0) {
                    recyclerView.setAdapter(myAdapter);
                } else if (position == 1) {
                    recyclerView.setAdapter(myAdapter2);
                } else {
                    recyclerView.setAdapter(myAdapter3);
                }
                container.addView(recyclerView);
                return recyclerView;
            }

            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so a page matches only by
                // identity.
                return view == object;
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Moves the indicator with the swipe: position is the left page and v is the fraction
            // towards the next one. With 345px slots, page 0 half-way gives (int)(0.5 × 345) + 0 =
            // 172px.
            @Override
            public void onPageScrolled(int position, float v, int i1) {
                ((FrameLayout.LayoutParams) slideButton.getLayoutParams()).leftMargin = (int) (v * slideWidth) + position * slideWidth;
                // Editing the params object in place does not trigger layout by itself; this call
                // applies the new margin.
                slideButton.requestLayout();
            }

            // Each tab gives the indicator's first child its own width of 64dp, 48dp or 72dp,
            // rounded by adding 0.5 and truncating. At density 3, 48dp is 144.0 and becomes 144.
            // The selected title turns blue, the others dark, and load-more is recomputed for the
            // newly shown list because the refresh layout is shared.
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    ViewGroup.LayoutParams layoutParams = slideButton.getChildAt(0).getLayoutParams();
                    double widthPx = getResources().getDisplayMetrics().density * 64.0F;
                    Double.isNaN(widthPx);
                    layoutParams.width = (int) (widthPx + 0.5);
                    tv1.setTextColor(getResources().getColor(R.color.cl_main_blue));
                    tv2.setTextColor(getResources().getColor(R.color.cl_101010));
                    tv3.setTextColor(getResources().getColor(R.color.cl_101010));
                    // Load-more stays on only while the list is a whole number of pages. With a
                    // size of 20, 40 rows give 0 and enable it, 35 rows give 15 and disable it,
                    // and the one-row no-data placeholder gives 1 and disables it.
                    refreshLayout.setEnableLoadMore(dataList.size() % pageSize == 0);
                } else if (position == 1) {
                    ViewGroup.LayoutParams layoutParams = slideButton.getChildAt(0).getLayoutParams();
                    double widthPx = getResources().getDisplayMetrics().density * 48.0F;
                    Double.isNaN(widthPx);
                    layoutParams.width = (int) (widthPx + 0.5);
                    tv1.setTextColor(getResources().getColor(R.color.cl_101010));
                    tv2.setTextColor(getResources().getColor(R.color.cl_main_blue));
                    tv3.setTextColor(getResources().getColor(R.color.cl_101010));
                    refreshLayout.setEnableLoadMore(dataList2.size() % pageSize2 == 0);
                } else {
                    ViewGroup.LayoutParams layoutParams = slideButton.getChildAt(0).getLayoutParams();
                    double widthPx = getResources().getDisplayMetrics().density * 72.0F;
                    Double.isNaN(widthPx);
                    layoutParams.width = (int) (widthPx + 0.5);
                    tv1.setTextColor(getResources().getColor(R.color.cl_101010));
                    tv2.setTextColor(getResources().getColor(R.color.cl_101010));
                    tv3.setTextColor(getResources().getColor(R.color.cl_main_blue));
                    refreshLayout.setEnableLoadMore(dataList3.size() % pageSize3 == 0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // All three tabs load at start, not only the visible one, together with the header, the
        // role flags and the tab counts. These requests are independent and may complete in any
        // order.
        getData();
        getData2();
        getData3();
        getHeadData();
        selectByPhone();
        getStatistics();
    }

    /**
     * Pull-to-refresh restarts only the selected tab from page 1 and reloads the role flags. The
     * other tabs, the header and the counts keep what they had.
     */
    private void refreshCurrentTab(RefreshLayout refreshlayout) {
        if (viewpager.getCurrentItem() == 0) {
            page = 1;
            getData();
        } else if (viewpager.getCurrentItem() == 1) {
            page2 = 1;
            getData2();
        } else {
            page3 = 1;
            getData3();
        }
        selectByPhone();
    }

    /**
     * Asks for the next page of the selected tab, using the counter left by that tab's last
     * successful response.
     */
    private void loadMoreCurrentTab(RefreshLayout refreshlayout) {
        if (viewpager.getCurrentItem() == 0) {
            getData();
        } else if (viewpager.getCurrentItem() == 1) {
            getData2();
        } else if (viewpager.getCurrentItem() == 2) {
            getData3();
        }
    }

    /**
     * Fetches one page of tab type "1" with whatever text is in the search box at call time. Ids
     * and page values are sent as strings.
     */
    private void getData() {
        HttpUtil.getInstance().getRiskPatrolStatisticsDetail(""+id,time,et_people_search.getText().toString(),"1", ""+page, ""+pageSize)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<RiskPatrolStatisticsDetailRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(RiskPatrolStatisticsDetailRecord t) {
                        // Called on every outcome, so it also closes the dialog the search button
                        // opened.
                        loadingDialog.dismiss();
                        // page still holds the number just requested, so page 1 ends the
                        // pull-to-refresh animation and later pages end the load-more footer.
                        endRefresh(page == 1);
                        if (t == null || t.code != 1) {
                            // A rejected response is reported only while this tab is on screen, so
                            // a background tab stays silent.
                            if (viewpager.getCurrentItem() == 0) {
                                DebugUtil.toast(t.message);
                            }
                        } else {
                            // A first page replaces the list, which is how refresh and search drop
                            // the old rows.
                            if (page == 1) {
                                dataList.clear();
                            }
                            if (t.object != null && t.object.list != null
                                    && t.object.list.size() > 0) {
                                dataList.addAll(t.object.list);
                                myAdapter.notifyDataSetChanged();
                            }
                            // If page 1 comes back empty the list is empty here, so a single row
                            // with id -2 is added, and MyAdapter draws it with the no-data layout.
                            if (dataList.size() == 0) {
                                RiskPatrolStatisticsDetailRecord.ListBean nodataBean = new RiskPatrolStatisticsDetailRecord.ListBean();
                                nodataBean.id = -2;
                                dataList.add(nodataBean);
                                myAdapter.notifyDataSetChanged();
                            }
                            // The counter moves on only after an accepted response, so a rejected
                            // page is requested again next time.
                            page++;
                        }
                        // Only the visible tab may set the shared load-more switch; onPageSelected
                        // sets it again when another tab is shown.
                        if (viewpager.getCurrentItem() == 0) {
                            refreshLayout.setEnableLoadMore(dataList.size() % pageSize == 0);
                        }
                    }

                    // On failure the counter is untouched, so the same page is asked for again.
                    // The toast and the load-more update happen only when this tab is visible.
                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        endRefresh(page == 1);
                        if (viewpager.getCurrentItem() == 0) {
                            DebugUtil.toast(e.getMessage());
                            refreshLayout.setEnableLoadMore(dataList.size() % pageSize == 0);
                        }
                    }
                });
    }

    /**
     * Same flow as getData for tab type "2", using page2, dataList2 and myAdapter2, and touching
     * the shared refresh state only when position 1 is shown.
     */
    private void getData2() {
        HttpUtil.getInstance().getRiskPatrolStatisticsDetail(""+id,time,et_people_search.getText().toString(),"2", ""+page2, ""+pageSize2)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<RiskPatrolStatisticsDetailRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(RiskPatrolStatisticsDetailRecord t) {
                        loadingDialog.dismiss();
                        endRefresh(page2 == 1);
                        if (t == null || t.code != 1) {
                            if (viewpager.getCurrentItem() == 1) {
                                DebugUtil.toast(t.message);
                            }
                        } else {
                            if (page2 == 1) {
                                dataList2.clear();
                            }
                            if (t.object != null && t.object.list != null
                                    && t.object.list.size() > 0) {
                                dataList2.addAll(t.object.list);
                                myAdapter2.notifyDataSetChanged();
                            }
                            if (dataList2.size() == 0) {
                                RiskPatrolStatisticsDetailRecord.ListBean nodataBean = new RiskPatrolStatisticsDetailRecord.ListBean();
                                nodataBean.id = -2;
                                dataList2.add(nodataBean);
                                myAdapter2.notifyDataSetChanged();
                            }
                            page2++;
                        }
                        if (viewpager.getCurrentItem() == 1) {
                            refreshLayout.setEnableLoadMore(dataList2.size() % pageSize2 == 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        endRefresh(page2 == 1);
                        if (viewpager.getCurrentItem() == 1) {
                            DebugUtil.toast(e.getMessage());
                            refreshLayout.setEnableLoadMore(dataList2.size() % pageSize2 == 0);
                        }
                    }
                });
    }

    /**
     * Same flow as getData for tab type "3", using page3, dataList3 and myAdapter3, and reacting
     * only when position 2 is shown.
     */
    private void getData3() {
        HttpUtil.getInstance().getRiskPatrolStatisticsDetail(""+id,time,et_people_search.getText().toString(),"3", ""+page3, ""+pageSize3)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<RiskPatrolStatisticsDetailRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(RiskPatrolStatisticsDetailRecord t) {
                        loadingDialog.dismiss();
                        endRefresh(page3 == 1);
                        if (t == null || t.code != 1) {
                            if (viewpager.getCurrentItem() == 2) {
                                DebugUtil.toast(t.message);
                            }
                        } else {
                            if (page3 == 1) {
                                dataList3.clear();
                            }
                            if (t.object != null && t.object.list != null
                                    && t.object.list.size() > 0) {
                                dataList3.addAll(t.object.list);
                                myAdapter3.notifyDataSetChanged();
                            }
                            if (dataList3.size() == 0) {
                                RiskPatrolStatisticsDetailRecord.ListBean nodataBean = new RiskPatrolStatisticsDetailRecord.ListBean();
                                nodataBean.id = -2;
                                dataList3.add(nodataBean);
                                myAdapter3.notifyDataSetChanged();
                            }
                            page3++;
                        }
                        if (viewpager.getCurrentItem() == 2) {
                            refreshLayout.setEnableLoadMore(dataList3.size() % pageSize3 == 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        endRefresh(page3 == 1);
                        if (viewpager.getCurrentItem() == 2) {
                            DebugUtil.toast(e.getMessage());
                            refreshLayout.setEnableLoadMore(dataList3.size() % pageSize3 == 0);
                        }
                    }
                });
    }
    /**
     * Fills the header in two steps: the name and level icon come at once from the Intent extras,
     * and the person count, group count and grouped rows come from the head request. Being
     * private, it is called only from initView here, and rows are added to ll_content without
     * clearing it first.
     */
    @SuppressLint("SetTextI18n")
    private void getHeadData() {
        tv_name.setText(riskPointName);
        tv_name.setSelected(true);
        Drawable drawable;
        // LevelUtil maps riskLevel to a number; 1, 2 and 3 pick the first three icons and any
        // other result falls back to the level-4 icon.
        if (LevelUtil.getDangerLmToNumType1(riskLevel) == 1) {
            drawable = getResources().getDrawable(R.drawable.risk_item_level1);
        } else if (LevelUtil.getDangerLmToNumType1(riskLevel) == 2) {
            drawable = getResources().getDrawable(R.drawable.risk_item_level2);
        } else if (LevelUtil.getDangerLmToNumType1(riskLevel) == 3) {
            drawable = getResources().getDrawable(R.drawable.risk_item_level3);
        } else {
            drawable = getResources().getDrawable(R.drawable.risk_item_level4);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
        // intrinsic size first; without them the icon would have no size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tv_name.setCompoundDrawables(drawable, null, null, null);
        HttpUtil.getInstance().getRiskPatrolStatisticsDetailHead(
                "" + id)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<RiskPatrolStatisticsDetailHeadRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(RiskPatrolStatisticsDetailHeadRecord t) {

                        // A rejected response or a null list leaves the header untouched; only an
                        // empty list hides the whole content block.
                        if (t != null && t.getCode() == 1){
                            if (t.getObject() != null){
                                headItems = t.getObject();
                                int size = headItems.size();
                                if (size > 0) {
                                    // The count is the number of records, each counted as one
                                    // person, not the number of distinct names.
                                    tv_count.setText(headItems.size() + "人");
                                    tv_count.setSelected(true);
                                    //按巡查类型分组
                                    Map<String, List<RiskPatrolStatisticsDetailHeadRecord.ObjectBean>> setMap = new LinkedHashMap<>();
                                    // LinkedHashMap keeps types in the order they first appear, so
                                    // rows follow the server order. For example, types A, B, A
                                    // give A with two records and then B.
                                    for (RiskPatrolStatisticsDetailHeadRecord.ObjectBean itemsBean : headItems) {
                                        if (!setMap.containsKey(itemsBean.getInspect_type())) {
                                            List<RiskPatrolStatisticsDetailHeadRecord.ObjectBean> itemsBeans = new ArrayList<>();
                                            itemsBeans.add(itemsBean);
                                            setMap.put(itemsBean.getInspect_type(), itemsBeans);
                                        } else {
                                            setMap.get(itemsBean.getInspect_type()).add(itemsBean);
                                        }
                                    }
                                    // The level count is the number of distinct inspection types.
                                    tv_cengji.setText(setMap.size() + "级");
                                    tv_cengji.setSelected(true);
                                    Iterator<Map.Entry<String, List<RiskPatrolStatisticsDetailHeadRecord.ObjectBean>>> iterator = setMap.entrySet().iterator();
                                    List<Map.Entry<String, List<RiskPatrolStatisticsDetailHeadRecord.ObjectBean>>> entries = new ArrayList<>(setMap.entrySet());
                                    // With more than five groups only the first four are shown and
                                    // the look-more row appears, so at most five rows are ever
                                    // shown. For example, 6 groups show 4 plus look-more, and 5
                                    // groups show all 5 with no link.
                                    int size2 = entries.size()>5?4:entries.size();
                                    rl_look_more.setVisibility(entries.size()>5?View.VISIBLE:View.GONE);
                                    for (Map.Entry<String, List<RiskPatrolStatisticsDetailHeadRecord.ObjectBean>> entry : entries.subList(0, size2)) {
                                        View layout = LayoutInflater.from(RiskRankingDetailActivity.this).inflate(R.layout.risk_ranking_detail_head_item, null);
                                        LinearLayout ll_cc = layout.findViewById(R.id.ll_cc);
                                        TextView tv_1 = layout.findViewById(R.id.tv1);
                                        TextView tv_2 = layout.findViewById(R.id.tv2);
                                        TextView tv_3 = layout.findViewById(R.id.tv3);
                                        tv_1.setText(entry.getKey() + "： ");
                                        StringBuffer stringBuffer = new StringBuffer();
                                        String cycle = "";
                                        // Names are appended each with a trailing space. The cycle
                                        // shown is the one of the last record in the group; for
                                        // example, cycles day then week show week.
                                        for (RiskPatrolStatisticsDetailHeadRecord.ObjectBean itemsBean : entry.getValue()) {
                                            stringBuffer.append(itemsBean.getInspect_user_name());
                                            stringBuffer.append(" ");
                                            cycle = itemsBean.getInspect_cycle();
                                        }
                                        tv_2.setText(stringBuffer.toString());
                                        tv_2.setSelected(true);
                                        tv_3.setText(cycle);
                                        tv_3.setSelected(true);
                                        // Only the first row added to ll_content loses its top
                                        // margin, so the block starts flush with its top edge.
                                        if (ll_content.getChildCount() == 0) {
                                            ((LinearLayout.LayoutParams) ll_cc.getLayoutParams()).topMargin = 0;
                                        }
                                        ll_content.addView(layout);
                                    }
                                }else {
                                    fl_content.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure leaves the name and icon set above and adds no rows.
                        DebugUtil.toast("网络异常~");
                    }
                });
    }

    /**
     * Writes the completed, pending and overdue counts into the three tab titles. A rejected
     * response or a failure leaves the titles as the layout defines them.
     */
    @SuppressLint("SetTextI18n")
    private void getStatistics() {
        HttpUtil.getInstance().getRiskPatrolStatisticsNum(
                time, id)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<RiskPatrolStatisticsNumRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(RiskPatrolStatisticsNumRecord t) {

                        if (t != null && t.code == 1){
                            if (t.object != null){
                                setText(tv1, "已巡检 " + t.object.endInspectionCount, "");
                                setText(tv2, "待巡检 " + t.object.noInspectionCount, "");
                                setText(tv3, "已超期 " + t.object.outInspectionCount, "");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugUtil.toast("网络异常~");
                    }
                });
    }


    /**
     * first means the request was for page 1. That closes the pull-to-refresh after a 200 ms
     * delay; any later page closes the load-more footer instead.
     */
    private void endRefresh(boolean first) {
        if (first) {
            refreshLayout.finishRefresh(200);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Tab titles only change the page; onPageSelected does the rest.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv1:
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv2:
                viewpager.setCurrentItem(1);
                break;
            case R.id.tv3:
                viewpager.setCurrentItem(2);
                break;
            // Search shows the loading dialog and restarts only the selected tab from page 1 with
            // the current text; the fetch callbacks dismiss the dialog. The other tabs keep their
            // earlier results until they are refreshed or searched.
            case R.id.rl_search:
                loadingDialog.show();
                if (viewpager.getCurrentItem() == 0) {
                    page = 1;
                    getData();
                } else if (viewpager.getCurrentItem() == 1) {
                    page2 = 1;
                    getData2();
                } else if (viewpager.getCurrentItem() == 2) {
                    page3 = 1;
                    getData3();
                }
                break;
            case R.id.iv_delete:
                // Clearing the text hides the clear icon through the watcher but does not reload
                // the lists.
                et_people_search.setText("");
                break;
            case R.id.tv_look_more:
                lookMorePeople();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the full people screen with every header record, not only the four or five shown, plus
     * the point name.
     */
    private void lookMorePeople() {
        Intent intent = new Intent(this, RiskRankingPeopleDetailActivity.class);
        intent.putParcelableArrayListExtra("data", headItems);
        intent.putExtra("riskPointName", riskPointName);
        startActivity(intent);
        IntentUtil.startAnim(this);
    }

    /**
     * Looks up the logged-in user's role flags by enterprise id and phone. It runs at start and
     * again on every pull-to-refresh.
     */
    private void selectByPhone() {
        final LoginRecord.object userInfo = LoginUtil.getUserInfo();
        HttpUtil.getInstance().selectByPhone(""+userInfo.enterpriseId
                , userInfo.phone)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SelectPhoneRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(SelectPhoneRecord t) {

                        if (t != null && t.getCode() == 1){
                            if (t.getObject() != null){
                                // All three tabs' adapters are notified so that rows already
                                // bound apply the new flags.
                                safetySupervisionDepartment = t.getObject().getSafetySupervisionDepartment();
                                isLegal = t.getObject().getIsLegal();
                                isOfficer = t.getObject().getIsOfficer();
                                myAdapter.notifyDataSetChanged();
                                myAdapter2.notifyDataSetChanged();
                                myAdapter3.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugUtil.toast("网络异常~");
                    }
                });
    }

    /**
     * Adapter over one tab's list, shared by reference with the fetch code. Row ids pick the
     * layout: positive ids are patrol records, -1 is a footer, and anything else, including the -2
     * placeholder and 0, uses the no-data layout. This file only ever adds -2 placeholders.
     */
    class MyAdapter extends RecyclerView.Adapter {

        List<RiskPatrolStatisticsDetailRecord.ListBean> data;

        public MyAdapter(List<RiskPatrolStatisticsDetailRecord.ListBean> data) {
            this.data = data;
        }

        @Override
        public int getItemViewType(int position) {
            if (data.get(position).id > 0) {
                return 0;
            } else if (data.get(position).id == -1) {
                return 1;
            } else {
                return 2;
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            RecyclerView.ViewHolder holder;
            // i is the type from getItemViewType: 0 inflates the record row, 1 the footer, and any
            // other value the no-data view.
            switch (i) {
                case 0:
                    View layout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.risk_ranking_detail_layout, viewGroup, false);
                    VH1 vh1 = new VH1(layout);
                    holder = vh1;
                    break;
                case 1:
                    View layout_footView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mission_footer_layout, viewGroup, false);
                    VH2 vh2 = new VH2(layout_footView);
                    holder = vh2;
                    break;
                default:
                    View layout_nodataView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mission_holder_no_data_layout, viewGroup, false);
                    VH3 vh3 = new VH3(layout_nodataView);
                    holder = vh3;
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
            // Only record rows are bound; footer and no-data rows show their layout as inflated.
            if (vh instanceof RiskRankingDetailActivity.VH1) {
                RiskRankingDetailActivity.VH1 vh1 = (RiskRankingDetailActivity.VH1) vh;
                final RiskPatrolStatisticsDetailRecord.ListBean item = data.get(position);

                // Each text falls back to "无" when it is empty, so a recycled holder never keeps
                // the previous row's value.
                String inspectUserName = item.inspectUserName;//责任人
                vh1.tv_charge_user.setText("责任人：" + (TextUtils.isEmpty(inspectUserName) ? "无" : inspectUserName));

                String startTime = item.startTime;//巡检起始时间
                vh1.tv_start_time.setText("巡检起始时间：" + (TextUtils.isEmpty(startTime) ? "无" : startTime));
                String endTime = item.endTime;//巡检截止时间
                vh1.tv_end_time.setText("巡检截止时间：" + (TextUtils.isEmpty(endTime) ? "无" : endTime));
                String inspectDate = item.inspectDate;//巡检时间
                vh1.tv_xj_time.setText("巡检时间：" + (TextUtils.isEmpty(inspectDate) ? "无" : inspectDate));
                // Every case sets both the state label and the reminder button, because holders
                // are recycled and a value left from another row would otherwise remain.
                switch (item.state) {//0 待巡检，1 已巡检/动态巡检，2 待确认，3 已超期
                    case 0:
                        vh1.tv_state.setVisibility(View.VISIBLE);
                        vh1.tv_state.setText("待巡检");
                        vh1.tv_state.setSelected(false);
                        vh1.tv_state.setEnabled(true);
                        // The reminder is offered only to users with at least one role flag equal
                        // to 1. Before selectByPhone returns, all flags are 0 and the button stays
                        // hidden.
                        if (safetySupervisionDepartment == 1 || isLegal == 1 || isOfficer == 1){
                            vh1.tv_urge.setVisibility(View.VISIBLE);
                        }else {
                            vh1.tv_urge.setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        vh1.tv_state.setVisibility(View.VISIBLE);
                        // State 1 with an end time is a completed scheduled patrol and is shown
                        // selected. Without an end time it is a dynamic patrol, shown unselected
                        // and disabled.
                        if (!TextUtils.isEmpty(endTime)){
                            vh1.tv_state.setText("已巡检");
                            vh1.tv_state.setSelected(true);
                            vh1.tv_state.setEnabled(true);
                        }else {
                            vh1.tv_state.setText("动态巡检");
                            vh1.tv_state.setSelected(false);
                            vh1.tv_state.setEnabled(false);
                        }
                        vh1.tv_urge.setVisibility(View.GONE);
                        break;
                    case 2:
                        vh1.tv_state.setVisibility(View.VISIBLE);
                        vh1.tv_state.setText("待确认");
                        vh1.tv_state.setSelected(false);
                        vh1.tv_state.setEnabled(true);
                        vh1.tv_urge.setVisibility(View.GONE);
                        break;
                    case 3:
                        vh1.tv_state.setVisibility(View.VISIBLE);
                        vh1.tv_state.setText("已超期");
                        vh1.tv_state.setSelected(true);
                        vh1.tv_state.setEnabled(false);
                        if (safetySupervisionDepartment == 1 || isLegal == 1 || isOfficer == 1){
                            vh1.tv_urge.setVisibility(View.VISIBLE);
                        }else {
                            vh1.tv_urge.setVisibility(View.GONE);
                        }
                        break;
                    // Unknown states hide both the label and the reminder button.
                    default:
                        vh1.tv_state.setVisibility(View.GONE);
                        vh1.tv_urge.setVisibility(View.GONE);
                        break;
                }
                try {//隐患数量
                    // The badge needs a digits-only value above zero; for example, "3" shows
                    // "3个隐患" while "0" or "-1" hide it. An empty string passes isDigitsOnly but
                    // fails parseInt, as does a number too large for an int, and the catch then
                    // hides the badge.
                    if (TextUtils.isDigitsOnly(item.hiddenDangerIds) && Integer.parseInt(item.hiddenDangerIds) > 0) {
                        vh1.tv_hidden.setVisibility(View.VISIBLE);
                        vh1.tv_hidden.setText(item.hiddenDangerIds + "个隐患");
                        // isAllReform 0 gives the blue background; any other value gives the red
                        // one.
                        if (item.isAllReform == 0){
                            vh1.tv_hidden.setBackgroundResource(R.drawable.bg_drawable_blue4);
                        }else {
                            vh1.tv_hidden.setBackgroundResource(R.drawable.bg_drawable_red2);
                        }
                    } else {
                        vh1.tv_hidden.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    vh1.tv_hidden.setVisibility(View.GONE);
                }
                // Task types 1 to 4 pick the person, department, group and all icons. Other values
                // set no image, so the view keeps whatever it showed before.
                switch (item.taskType){
                    case 1:
                        vh1.iv_tasktype.setImageResource(R.mipmap.icon_person);
                        break;
                    case 2:
                        vh1.iv_tasktype.setImageResource(R.mipmap.icon_department);
                        break;
                    case 3:
                        vh1.iv_tasktype.setImageResource(R.mipmap.icon_group);
                        break;
                    case 4:
                        vh1.iv_tasktype.setImageResource(R.mipmap.icon_all);
                        break;
                    default:
                        break;
                }
                // Listeners are set on every bind so they capture this position's item, replacing
                // those left from the row the holder showed last.
                vh1.tv_urge.setOnClickListener(view -> showReminderDialog(item, view));
                vh1.fl_root.setOnClickListener(view -> openInspectDetail(item, view));
                vh1.fl_root.setOnLongClickListener(view -> openUserDetail(item, view));
            }
        }

        /**
         * The callback given to the dialog is the only path to sendReminder.
         */
        private void showReminderDialog(RiskPatrolStatisticsDetailRecord.ListBean item, View view) {
            CommonDialog dialog = new CommonDialog(RiskRankingDetailActivity.this, "提示", "是否提醒？",
                    "确定", "取消", () -> sendReminder(item));
            dialog.show();
        }

        /**
         * Sends the logged-in user's enterprise, name and organisation, the patrol user's id, the
         * risk point name and a status text. The text is "待巡检" for state 0 and "已超期" otherwise,
         * which matches state 3, the only other state that shows the button.
         */
        private void sendReminder(RiskPatrolStatisticsDetailRecord.ListBean itemsBean) {
            loadingDialog.show();
            HttpUtil.getInstance().waringInspect(
                    LoginUtil.getUserInfo().enterpriseId+"", itemsBean.inspectUserId+"",
                    LoginUtil.getUserInfo().userName,riskPointName,
                    LoginUtil.getUserInfo().organName,
                    itemsBean.state == 0 ? "待巡检" : "已超期")
                    .compose(RxUtils::toSimpleSingle)
                    .subscribe(new SingleObserver<CommitsRecord>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(CommitsRecord t) {
                            loadingDialog.dismiss();
                            // A rejected response shows the server's message; an accepted one
                            // shows a success toast.
                            if (t == null || t.code != 1) {
                                DebugUtil.toast(t.message);
                            } else {
                                DebugUtil.toast("提醒成功");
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
         * Returning true consumes the long press, so no click fires after it.
         */
        private boolean openUserDetail(RiskPatrolStatisticsDetailRecord.ListBean itemsBean, View view) {
            LoginUtil.toUserDetail(RiskRankingDetailActivity.this, itemsBean.inspectUserId, itemsBean.inspectUserName);
            return true;
        }

        /**
         * Only state 1 rows open the detail screen, with the record id as a string and season set
         * to false; taps on other states do nothing.
         */
        private void openInspectDetail(RiskPatrolStatisticsDetailRecord.ListBean itemsBean, View view) {
            if (itemsBean.state == 1) {
                Intent intent = new Intent(RiskRankingDetailActivity.this, XjOkActivity.class);
                intent.putExtra("id", "" + itemsBean.id);
                intent.putExtra("season", false);
                startActivity(intent);
                IntentUtil.startAnim(RiskRankingDetailActivity.this);
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return data != null ? data.size() : 0;
        }
    }

    /**
     * Holder for a patrol record row; its fields are the views the bind code fills.
     */
    static class VH1 extends RecyclerView.ViewHolder {

        public VH1(@NonNull View itemView) {
            super(itemView);
            // Passes this holder and its row view to ViewInjectUtil, which the @ViewInject fields
            // below depend on.
            ViewInjectUtil.initNotInActivity(this, itemView);
        }

        @ViewInject(id = R.id.tv_charge_user)
        TextView tv_charge_user;//责任人
        @ViewInject(id = R.id.tv_start_time)
        TextView tv_start_time;//巡检起始时间
        @ViewInject(id = R.id.tv_end_time)
        TextView tv_end_time;//巡检截止时间
        @ViewInject(id = R.id.tv_urge)
        TextView tv_urge;//提醒
        @ViewInject(id = R.id.tv_hidden)
        TextView tv_hidden;//隐患数量
        @ViewInject(id = R.id.iv_tasktype)
        ImageView iv_tasktype;//任务类型
        @ViewInject(id = R.id.tv_xj_time)
        TextView tv_xj_time;//巡检时间
        @ViewInject(id = R.id.tv_state)
        TextView tv_state;//状态（待巡检，已巡检，动态巡检，待确认，已超期）
        @ViewInject(id = R.id.fl_root)
        FrameLayout fl_root;
    }

    /**
     * Footer holder with no bound data, used for rows with id -1.
     */
    static class VH2 extends RecyclerView.ViewHolder {

        public VH2(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for the no-data row created for the id -2 placeholder.
     */
    static class VH3 extends RecyclerView.ViewHolder {

        public VH3(@NonNull View itemView) {
            super(itemView);
        }
    }
}
