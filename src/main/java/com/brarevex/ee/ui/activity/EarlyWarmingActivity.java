/*
 * Shows a paged list of warning messages under a header of three cards that each open a more
 * detailed warning screen. Paging state lives in page, pageSize and items: a pull-to-refresh
 * resets page to 1 and replaces the list, and a load-more increments page and appends to it. Every
 * request goes through getData, whose callbacks first stop the refresh animation and then either
 * fill items or show a placeholder row. MyAdapter renders each AnyItem by its type (0 message row,
 * 1 end-of-list footer, 2 no-data placeholder), so items must only ever hold those three types.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.SelectAllwithPageRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.UIUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class EarlyWarmingActivity extends BaseActivity implements View.OnClickListener{
    public static final String TAG = "EarlyWarmingActivity";
    /**
     * Gets a header view and MyAdapter in initView; positions passed to MyAdapter count only data
     * rows, not the header.
     */
    @ViewInject(id = R.id.listview)
    private ListView listview;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    private MyAdapter myAdapter;
    /**
     * Stays null until the first response or placeholder, which is why MyAdapter.getCount checks
     * for null.
     */
    private List<AnyItem> items;
    /**
     * One-based page index sent to the server; together with pageSize it selects which slice of
     * records the next request returns.
     */
    private int page = 1;
    private int pageSize = 10;

    /**
     * 结束刷新
     * @param isFresh
     */
    private void endSmart(boolean isFresh) {
        // A refresh is closed after a 200 ms delay, a load-more at once; both callbacks call this
        // first so the spinner stops whatever the outcome.
        if (isFresh) {
            refreshLayout.finishRefresh(200);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 重载第一页
     * @param refreshLayout
     */
    private void reloadFirstPage(RefreshLayout refreshLayout) {

        // Load-more has to be switched back on here because reaching the last page or any failure
        // turns it off.
        this.refreshLayout.setEnableLoadMore(true);
        page = 1;
        getData(true);
    }

    /**
     * 获取数据
     */
    private void getData(final boolean isFresh) {
        // Sends enterprise id, page and page size as strings, so a logged-in user must exist
        // before the first refresh.
        HttpUtil.getInstance().selectAllwithPage(LoginUtil.getUserInfo().enterpriseId + "", page + "", pageSize + "")
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SelectAllwithPageRecord>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(SelectAllwithPageRecord record) {
                endSmart(isFresh);
                // Any response code other than 1 is handled the same way as a network error.
                if (record == null || record.code != 1) {
                    DebugUtil.toast("网络异常~");
                    setHolder(isFresh);
                    return;
                }
                // An empty page counts as no data; on a load-more this only disables further
                // loading and keeps the rows already shown.
                if (record.object == null
                ||record.object.list == null || record.object.list.size() <= 0) {
                    DebugUtil.toast("没有数据~");
                    setHolder(isFresh);
                    return;
                }
                // The old rows are cleared only after a successful response, so they stay visible
                // while a refresh is in flight.
                resetListWithFresh(isFresh);
                for (SelectAllwithPageRecord.ListBean listBean : record.object.list) {
                    items.add(new AnyItem(0, listBean));
                }

                // With pages = 3, pages 1 and 2 leave load-more on; after page 3, 3 < 3 is false,
                // so load-more is disabled and the footer row is appended. With pages = 1 the
                // footer appears right after the first page.
                boolean haveNext = page < record.object.pages;
                if (!haveNext) {
                    EarlyWarmingActivity.this.refreshLayout.setEnableLoadMore(false);
                    items.add(new AnyItem(1, null));
                }
                myAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                endSmart(isFresh);
                DebugUtil.toast("网络异常~");
                setHolder(isFresh);
            }
        });
    }

    /**
     * 加载下一页
     * @param refreshLayout
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        // The page number is not rolled back if the request fails, but setHolder then disables
        // load-more, so it cannot advance again until a refresh resets it to 1.
        page++;
        getData(false);
    }

    /**
     * 重置list
     */
    private void resetList() {
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }
    }
    /**
     * Clears only on refresh, so a load-more appends the new page after the existing rows.
     */
    private void resetListWithFresh(boolean isFresh) {
        if (items == null) {
            items = new ArrayList<>();
        }
        if (isFresh && items.size() > 0) {
            items.clear();
        }
    }

    /**
     * 设为空
     * @param isFresh
     */
    private void setHolder(boolean isFresh) {
        // On refresh the list becomes a single placeholder row; on load-more the rows already
        // shown stay and only further loading stops.
        refreshLayout.setEnableLoadMore(false);
        if (isFresh) {
            resetList();
            items.add(new AnyItem(2, null));
            myAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void init() {
        setTitleStr("预警提醒");
    }

    private CardView card1;
    private TextView tv_card1;
    private CardView card2;
    private TextView tv_card2;
    private CardView card3;
    private TextView tv_card3;
    /**
     * Passed to updateMenu in the same order as the card and text lists, so index 0 pairs card1
     * with the first title.
     */
    private String[] originalTitles = {"管理预警提醒", "隐患预警提醒", "在线预警提醒"};
    @SuppressLint("InflateParams")
    @Override
    public void initView() {
        // Inflated with no parent, which is why the InflateParams lint warning is suppressed.
        View headerView = LayoutInflater.from(this).inflate(R.layout.early_warming_activity_header, null);
        card1 = headerView.findViewById(R.id.card1);
        tv_card1 = headerView.findViewById(R.id.tv_card1);
        card2 = headerView.findViewById(R.id.card2);
        tv_card2 = headerView.findViewById(R.id.tv_card2);
        card3 = headerView.findViewById(R.id.card3);
        tv_card3 = headerView.findViewById(R.id.tv_card3);
        List<CardView> cardViewList = new ArrayList<>();
        List<TextView> textViewList = new ArrayList<>();
        cardViewList.add(card1);
        cardViewList.add(card2);
        cardViewList.add(card3);
        textViewList.add(tv_card1);
        textViewList.add(tv_card2);
        textViewList.add(tv_card3);
        UIUtil.updateMenu(cardViewList, textViewList, originalTitles);
        card1.setOnClickListener(this);
        card2.setOnClickListener(this);
        card3.setOnClickListener(this);
        listview.addHeaderView(headerView);

        // The adapter has to exist before autoRefresh, because the refresh callbacks call
        // myAdapter.notifyDataSetChanged.
        myAdapter = new MyAdapter();
        listview.setAdapter(myAdapter);

        refreshLayout.setOnRefreshListener(this::reloadFirstPage);
        refreshLayout.setOnLoadMoreListener(this::loadNextPage);
        // Starts the refresh animation after 200 ms and, since animationOnly is false, also fires
        // the refresh listener, so the first page loads through reloadFirstPage.
        refreshLayout.autoRefresh(200, 100, 1, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card1:
                IntentUtil.startActivity(this, AdministrationAndManagementEarlyWarmingActivity.class);
                break;
            case R.id.card2:
                IntentUtil.startActivity(this, DangersEarlyWarmingActivity.class);
                break;
            case R.id.card3:
                IntentUtil.startActivity(this, OnLineWarmingActivity.class);
                break;
            default:
                break;
        }
    }

    class MyAdapter extends BaseAdapter {

        @Override
        public int getViewTypeCount() {
            // Must cover every value getItemViewType can return; item types 0, 1 and 2 fill
            // exactly these three slots.
            return 3;
        }

        @Override
        public int getCount() {
            if (items == null) {
                return 0;
            } else {
                return items.size();
            }
        }

        @Override
        public AnyItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).type;
        }

        @SuppressLint({"InflateParams", "SetTextI18n"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            switch (type) {
                // Any unexpected type falls through to the no-data layout rather than returning a
                // null view.
                default:
                case 2:
                    if (convertView == null) {
                        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null);
                        convertView.setTag(new VH3(convertView));
                    } else {
                        VH3 holder = (VH3) convertView.getTag();
                    }
                    break;
                case 1:
                    if (convertView == null) {
                        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, null);
                        convertView.setTag(new VH2(convertView));
                    } else {
                        VH2 holder = (VH2) convertView.getTag();
                    }
                    break;
                case 0:
                    VH1 holder;
                    if (convertView == null) {
                        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.urge_warm_item, null);
                        holder = new VH1(convertView);
                        convertView.setTag(holder);
                    } else {
                        holder = (VH1) convertView.getTag();
                    }
                    // Only the first data row shows the section title, so the title appears once
                    // above the whole list.
                    holder.tv_title.setVisibility(0 == position ? View.VISIBLE:View.GONE);
                    SelectAllwithPageRecord.ListBean listBean = (SelectAllwithPageRecord.ListBean) getItem(position).object;
                    if(null != listBean){
                        // A message counts as major when its recipient text contains the major
                        // marker; that choice sets the red icon here and the label for msgType 3
                        // below.
                        boolean major = !TextUtils.isEmpty(listBean.recipientDetail) && listBean.recipientDetail.contains("重大");
                        if (major) {
                            holder.iv_title_drawable.setImageResource(R.drawable.title_drawable_red);
                        } else {
                            holder.iv_title_drawable.setImageResource(R.drawable.title_drawable_orange);
                        }
                        // Types 0 to 5 each get their own label, and any other value, including a
                        // negative one, falls to the default label.
                        switch (listBean.msgType){
                            case 0:
                                holder.tv_name.setText("设备&证书提醒");
                                break;
                            case 1:
                                holder.tv_name.setText("单位催办提醒");
                                break;
                            case 2:
                                holder.tv_name.setText("政府催办预警");
                                break;
                            case 3:
                                if (major) {
                                    holder.tv_name.setText("重大隐患预警");
                                } else {
                                    holder.tv_name.setText("一般隐患预警");
                                }
                                break;
                            case 4:
                                holder.tv_name.setText("实时视频监测预警");
                                break;
                            case 5:
                                holder.tv_name.setText("实时气体监测预警");
                                break;
                            default:
                                holder.tv_name.setText("视频宣教预警");
                                break;
                        }
                        holder.tv_time.setText(listBean.sendTime);
                        holder.tv_content.setText(listBean.recipientDetail);
                    }
                    break;
            }

            return convertView;
        }
    }

    /**
     * The five fields are filled by ViewInjectUtil from their annotated ids when the row layout is
     * inflated.
     */
    static class VH1 {
        @ViewInject(id = R.id.iv_title_drawable)
        ImageView iv_title_drawable;
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_content)
        TextView tv_content;
        @ViewInject(id = R.id.tv_title)
        TextView tv_title;
        @ViewInject(id = R.id.tv_time)
        TextView tv_time;

        public VH1(View view) {
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    static class VH2 {
        public VH2(View view) {
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    static class VH3 {
        public VH3(View view) {
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
    @Override
    public void setThemeAndLayoutId() {
        // Supplies the theme and layout that BaseActivity uses to build the screen.
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.warnings_now_activity;
    }
}
