/*
 * Lists the user's video-learning records page by page inside a SmartRefreshLayout, with a
 * collapsible filter header above the list. Pull-to-refresh resets to page 1 and replaces the
 * rows, and load-more raises the page and appends rows. Both paths go through getData, which
 * merges paging and user fields into the shared query map. The header's commit replaces that map
 * and starts a refresh. Each row is an AnyItem whose type picks the layout: 0 is a record, 1 the
 * end-of-list footer, 2 the no-data placeholder.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.QueryRecordwithPageRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.widget.TotalVideoLearnLayout;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class TotalVideoLearnListActivity extends BaseActivity {
    @ViewInject(id = R.id.listview)
    private ListView listview;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.head_layout)
    private TotalVideoLearnLayout head_layout;
    private TextView tv43;

    /**
     * Query parameters for every request; it starts null and holds the header's filter map after a
     * commit, to which getData adds page, pageSize and userId.
     */
    private HashMap<String, String> map;
    /**
     * 1-based page number: onRefresh sets it to 1, onLoadMore adds 1 before fetching.
     */
    private int page = 1;
    private int pageSize = 10;

    /**
     * Stays null until the first response or placeholder, which is why the adapter's getCount
     * checks for null.
     */
    private List<AnyItem> items;
    private MyAdapter myAdapter;

    private LoginRecord.object mUserInfo;

    /**
     * Collects every request subscription so onDestroy can drop responses that come back after the
     * screen is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * true means a refresh finished and false a load-more; the refresh indicator closes after a
     * 200 ms delay, the load-more one at once.
     */
    private void endSmart(boolean isFreshOrLoadMore) {
        if (isFreshOrLoadMore) {
            refreshLayout.finishRefresh(200);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void init() {
        setTitleStr("学习记录");

        mUserInfo = LoginUtil.getUserInfo();

        setRightClickViews(RIGHT_BUTTON.BUTTON_LAYOUT, Collections.singletonList(R.layout.contraction_expansion_layout), this::toggleHead);

        // Looked up only after setRightClickViews has added the toggle layout to the title bar.
        tv43 = (TextView) findViewById(R.id.tv43);

    }

    /**
     * The selected state of tv43 means the header is hidden; each tap flips it, and the text shows
     * the action the next tap will perform.
     */
    private void toggleHead(int position, View view) {
        if (tv43.isSelected()) {
            tv43.setSelected(false);
            tv43.setText("收起");
            head_layout.setVisibility(View.VISIBLE);
        } else {
            tv43.setSelected(true);
            tv43.setText("展开");
            head_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        myAdapter = new MyAdapter();
        listview.setAdapter(myAdapter);

        refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            onRefresh(refreshLayout);
        });

        refreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout) -> {
            onLoadMore(refreshLayout);
        });

        // The header gives back a filled query map, which replaces the current one and triggers a
        // reload.
        head_layout.setOnCommitListener(m -> {
            setQueryMapAndRefresh(m);
        });
    }

    private void getData(boolean isFreshOrLoadMore) {
        // Reads the user afresh from LoginUtil instead of mUserInfo, and writes the id into the
        // map on every request.
        String uid = "" + LoginUtil.getUserInfo().id;
        if(map == null){
            map = new HashMap<String,String>();
        }
        // Writes the paging fields into the same map object, so a map passed in from the header is
        // changed in place.
        map.put("page",page+"");
        map.put("pageSize", pageSize+"");
        map.put("userId", uid);

        HttpUtil.getInstance().queryRecordwithPage(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<QueryRecordwithPageRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    // endSmart runs first on every result, so the spinner stops even when the
                    // response has no data.
                    @Override
                    public void onSuccess(QueryRecordwithPageRecord queryRecordwithPageRecord) {
                        endSmart(isFreshOrLoadMore);

                        // A null response or a code other than 1 counts as a failure, and a
                        // missing or empty list counts as no data; both toast and fall back to
                        // setHolder.
                        if (queryRecordwithPageRecord == null || queryRecordwithPageRecord.code != 1) {
                            DebugUtil.toast("网络异常~");
                            setHolder(isFreshOrLoadMore);
                        } else if (queryRecordwithPageRecord.object == null || queryRecordwithPageRecord.object.list == null || queryRecordwithPageRecord.object.list.size() <= 0) {
                            DebugUtil.toast("没有数据~");
                            setHolder(isFreshOrLoadMore);
                        } else {
                            // On refresh this clears the old rows; on load-more it keeps them so
                            // the new page is appended.
                            resetListWithFresh(isFreshOrLoadMore);

                            for(QueryRecordwithPageRecord.ListBean item: queryRecordwithPageRecord.object.list) {
                                items.add(new AnyItem(0, item));
                            }

                            // For example, page 3 with pages 3 gives false: load-more turns off
                            // and a footer row of type 1 is added after the records.
                            boolean hasMoreData = page < queryRecordwithPageRecord.object.pages;

                            if (!hasMoreData) {
                                refreshLayout.setEnableLoadMore(false);
                                items.add(new AnyItem(1, null));
                            }

                            myAdapter.notifyDataSetChanged();
                        }
                    }

                    // A network error is handled like a bad response code: the spinner stops, a
                    // toast appears and the placeholder logic runs.
                    @Override
                    public void onError(Throwable e) {
                        endSmart(isFreshOrLoadMore);
                        DebugUtil.toast("网络异常~");
                        setHolder(isFreshOrLoadMore);
                    }
                });
    }

    /**
     * Load-more is turned back on because reaching the last page or a failure switches it off.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        this.refreshLayout.setEnableLoadMore(true);
        page = 1;
        getData(true);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getData(false);
    }

    private void setQueryMapAndRefresh(HashMap map) {
        this.map = map;
        // Shows the refresh animation and, with its last argument false, calls the refresh
        // listener, so onRefresh reloads page 1 with the new map.
        refreshLayout.autoRefresh(200, 100, 1.0F, false);
    }

    /**
     * Ensures items exists and is empty, whether or not a list was already there.
     */
    private void resetList() {
        if(items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }
    }

    /**
     * Creates the list if needed, but clears it only on a refresh, so load-more keeps the rows
     * already shown.
     */
    private void resetListWithFresh(boolean isFreshOrLoadMore) {
        if(items == null) {
            items = new ArrayList<>();
        }

        if (isFreshOrLoadMore && items.size() > 0) {
            items.clear();
        }
    }

    /**
     * Stops further load-more after any failed or empty result.
     */
    private void setHolder(boolean isFreshOrLoadMore) {
        refreshLayout.setEnableLoadMore(false);

        // Only a refresh swaps the list for a single no-data placeholder (type 2); after a failed
        // load-more the rows already shown stay and no placeholder is added.
        if (isFreshOrLoadMore) {
            resetList();
            items.add(new AnyItem(2, null));
            myAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.total_video_learn_list_activity;
    }

    @Override
    protected void onDestroy() {
        // Cleared before super so pending requests are disposed and their callbacks no longer
        // touch the views.
        disposables.clear();
        super.onDestroy();
    }

    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public AnyItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Must cover the three AnyItem types 0, 1 and 2, because ListView uses getItemViewType to
         * pick which kind of view to recycle.
         */
        @Override
        public int getViewTypeCount() { return 3;}

        @Override
        public int getItemViewType(int position) {
            return getItem(position).type;
        }

        @SuppressLint({"InflateParams", "SetTextI18n"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Since recycling follows the view type, a convertView passed in here always carries
            // the holder of its own type, so the tag cast matches.
            switch (getItemViewType(position)) {
                case 0:
                    VH1 vh1;
                    if(convertView == null) {
                        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_video_log_mission,null);
                        vh1 = new VH1(convertView);
                        convertView.setTag(vh1);
                    }else{
                        vh1 = (VH1)convertView.getTag();
                    }

                    // The top view is hidden on every record row, and the spacer v_holder shows
                    // only above the first row.
                    vh1.tv_top.setVisibility(View.GONE);
                    vh1.v_holder.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                    // Record rows carry a ListBean; a null one leaves the recycled view without
                    // fresh data.
                    final QueryRecordwithPageRecord.ListBean item = (QueryRecordwithPageRecord.ListBean) getItem(position).object;
                    if (item == null) return convertView;
                    int videoType = item.vtype;

                    // vtype 1 takes the "theme" label, and any other value takes the "name" label.
                    String title = videoType == 1 ? "主        题：" : "名        称：";
                    vh1.tv_title.setText(title + item.title);
                    vh1.tv_create_time.setText("创建时间：" + item.createDate);

                    // vtype 1 and 2 map straight to their labels; any other value shows one of two
                    // labels, picked by whether the user's unitType is 2.
                    String type_name = videoType == 1 ? "专家授课" : videoType == 2 ? "事故案例" : (mUserInfo != null && mUserInfo.unitType == 2) ? "应急知识" : "行业视频";
                    vh1.tv_type.setText("类        型："  + type_name);

                    // Text is set for vtype 0 and 1, but the next line shows the view only for 1,
                    // so vtype 0 text is never visible.
                    vh1.tv_type_name.setText(videoType == 1 || videoType == 0 ? "专家名称：" + item.expert : "专家名称：无");

                    vh1.tv_type_name.setVisibility(videoType == 1 ? View.VISIBLE : View.GONE);

                    vh1.tv_start_time.setText("开始时间：" + item.startDate);
                    vh1.tv_end_time.setText("结束时间：" + item.endDate);
                    vh1.tv_learn_time.setText("学习时长：" + item.duration + "分钟");

                    break;

                // The footer layout has no data to bind; its holder is created only to keep the
                // tag pattern.
                case 1:
                    if (convertView == null) {
                        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, null);
                        convertView.setTag(new VH2(convertView));
                    } else {
                        VH2 vh2 = (VH2) convertView.getTag();
                    }

                    break;

                // Every type other than 0 and 1 is drawn as the no-data placeholder.
                default:
                    if (convertView == null) {
                        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null);
                        convertView.setTag(new VH3(convertView));
                    } else {
                        VH3 vh3 = (VH3) convertView.getTag();
                    }

                    break;

            }

            return convertView;
        }

        class VH1 {
            @ViewInject(id = R.id.tv_title)
            TextView tv_title;
            @ViewInject(id = R.id.tv_create_time)
            TextView tv_create_time;
            @ViewInject(id = R.id.tv_type)
            TextView tv_type;
            @ViewInject(id = R.id.tv_type_name)
            TextView tv_type_name;
            @ViewInject(id = R.id.tv_top)
            View tv_top;
            @ViewInject(id = R.id.tv_start_time)
            TextView tv_start_time;
            @ViewInject(id = R.id.tv_end_time)
            TextView tv_end_time;
            @ViewInject(id = R.id.tv_learn_time)
            TextView tv_learn_time;
            @ViewInject(id = R.id.v_holder)
            View v_holder;

            /**
             * Binds the annotated fields to views inside the inflated row instead of the activity
             * layout.
             */
            public VH1(View itemView) {
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        class VH2 {

            public VH2(View itemView) {
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        class VH3 {

            public VH3(View itemView) { ViewInjectUtil.initNotInActivity(this, itemView); }
        }
    }
}
