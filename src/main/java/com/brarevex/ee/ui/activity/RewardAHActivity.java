/*
 * Shows a paged, sortable and filterable list of reward and penalty records fetched through
 * HttpUtil.getRewardAH. The SmartRefreshLayout's refresh and load-more callbacks drive getData.
 * getData sends the current filter fields (date range, user id, name, sort column and order) with
 * page and pageSize, then fills the shared list that MyAdapter renders. Each entry in that list is
 * an AnyItem whose type picks the row kind: 0 for a record, 1 for the empty or failure holder, 2
 * for the end-of-list footer. Sort taps and the query button change the filter fields and then
 * start a fresh page-1 load.
 */
package com.brarevex.ee.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.RewardAHRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.TimeFormat;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 奖罚记录
 */
public class RewardAHActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(id = R.id.mine_cv, needClick = true)
    private CardView mine_cv;
    @ViewInject(id = R.id.query_cv, needClick = true)
    private CardView query_cv;

    @ViewInject(id = R.id.iv_money)
    private ImageView iv_money;
    @ViewInject(id = R.id.tv_money)
    private TextView tv_money;
    @ViewInject(id = R.id.ll_money, needClick = true)
    private LinearLayout ll_money;

    @ViewInject(id = R.id.iv_time)
    private ImageView iv_time;
    @ViewInject(id = R.id.tv_time)
    private TextView tv_time;
    @ViewInject(id = R.id.ll_time, needClick = true)
    private LinearLayout ll_time;

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;

    private MyAdapter myAdapter;

    /**
     * Rows shown by MyAdapter; a refresh result replaces its contents, a load-more result is
     * appended, and each change is followed by notifyDataSetChanged.
     */
    private List<AnyItem> list = new ArrayList<>();

    /**
     * Taken from the launching intent; when it is blank, getData fills it from the logged-in
     * user's enterpriseId before sending.
     */
    private String enterpriseId = "";

    /**
     * Empty means no user filter; mine_cv sets it to the logged-in user's id and query_cv empties
     * it again.
     */
    private String userId = "";

    /**
     * Page number starting at 1; refreshData resets it, load-more increments it before the
     * request, and a failed request steps it back.
     */
    private int page = 1;

    /**
     * A page shorter than this is taken as the last one, which turns load-more off and adds the
     * footer row.
     */
    private int pageSize = 20;

    /**
     * Collects every request subscription so onDestroy can dispose them together.
     */
    private final io.reactivex.disposables.CompositeDisposable mDisposables = new io.reactivex.disposables.CompositeDisposable();

    private String userName = "";

    /**
     * Range bounds sent to the server; only the query button sets them and the delete icons empty
     * them.
     */
    private String startTime = "";

    private String endTime = "";

    /**
     * Tells applyPickedTime which text view the shared picker fills: 0 for the start date, any
     * other value for the end date.
     */
    private int timeRequest;

    /**
     * Sort state of the money column: 0 default, 1 descending, 2 ascending; at most one of
     * mStateMoney and mStateTime is non-zero at a time.
     */
    private int mStateMoney;

    private int mStateTime;

    /**
     * Sort column sent to the server: 0 none, 1 time, 2 money; mOrder carries "desc", "asc" or "",
     * and is null until the first sort tap.
     */
    private int mOrderType;

    private String mOrder;

    private Context mContext;

    @ViewInject(id = R.id.start_time_tv)
    private TextView start_time_tv;

    @ViewInject(id = R.id.end_time_tv, needClick = true)
    private TextView end_time_tv;

    @ViewInject(id = R.id.start_rl, needClick = true)
    private RelativeLayout start_rl;

    @ViewInject(id = R.id.end_rl, needClick = true)
    private RelativeLayout end_rl;

    @ViewInject(id = R.id.start_delete_iv, needClick = true)
    private ImageView start_delete_iv;

    @ViewInject(id = R.id.end_delete_iv, needClick = true)
    private ImageView end_delete_iv;

    @ViewInject(id = R.id.name_edt)
    private EditText name_edt;

    /**
     * One picker is shared by both dates, so timeRequest must be set before show() is called.
     */
    private com.bigkoo.pickerview.view.TimePickerView timePickerView;

    @Override
    public void initData() {
        super.initData();
        initTimePicker();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleStr("安环员工奖罚");
        mContext = this;
        // getStringExtra gives null when the extra is missing, and getData treats that like a
        // blank id.
        enterpriseId = getIntent().getStringExtra("enterpriseId");
        myAdapter = new MyAdapter();
        refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            onRefreshRequested(refreshLayout);
        });
        refreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout) -> {
            onLoadMoreRequested(refreshLayout);
        });
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(myAdapter);
        // autoRefresh fires the refresh listener, so the first page loads as soon as the screen
        // opens.
        refreshLayout.autoRefresh();
    }

    /**
     * Writes the confirmed day into the start or end text view, chosen by timeRequest, and shows
     * that date's delete icon. Picking a date alone does not change startTime or endTime; that
     * waits for the query button.
     */
    private void applyPickedTime(Date date, View v) {
        CharSequence time = TimeFormat.getTimeYMD(date);
        if (timeRequest == 0) {
            start_time_tv.setText(time);
            start_delete_iv.setVisibility(View.VISIBLE);
        } else {
            end_time_tv.setText(time);
            end_delete_iv.setVisibility(View.VISIBLE);
        }
    }

    private void initTimePicker() {
        //使用默认构造器创建一个Calendar实例，内部默认获取当前系统时间
        Calendar selectedDate = Calendar.getInstance();
        //startDate的时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are 0-based, so this bound is 1 January 1980 and the end bound below is
        // 31 December 2099.
        startDate.set(1980, 0, 1);
        //endDate的时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);
        com.bigkoo.pickerview.builder.TimePickerBuilder pvTime = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, (date, v) -> applyPickedTime(date, v));
        // Only the year, month and day wheels are shown; the hour, minute and second wheels are
        // off.
        pvTime.setType(new boolean[]{true, true, true, false, false, false});
        pvTime.setCancelText("取消");
        pvTime.setSubmitText("确定");
        pvTime.setContentTextSize(18);
        pvTime.setTitleSize(20);
        pvTime.setTitleText("");
        // Tapping outside does not dismiss the picker; the user must press cancel or confirm.
        pvTime.setOutSideCancelable(false);
        pvTime.isCyclic(false);
        pvTime.setTitleColor(Color.BLACK);
        pvTime.setSubmitColor(androidx.core.content.ContextCompat.getColor(this, R.color.cl_main_blue));
        pvTime.setCancelColor(androidx.core.content.ContextCompat.getColor(this, R.color.cl_main_blue));
        // The wheels open on the current day.
        pvTime.setDate(selectedDate);
        pvTime.setRangDate(startDate, endDate);
        pvTime.setLabel("年", "月", "日", "时", "分", "秒");
        pvTime.isCenterLabel(false);
        pvTime.isDialog(false);
        timePickerView = pvTime.build();
    }

    //注意： 下拉刷新操作
    private void onRefreshRequested(RefreshLayout refreshLayout) {
        refreshData();
    }

    private void onLoadMoreRequested(RefreshLayout refreshLayout) {
        // The page is advanced before the request, and onError or showLoadFailure step it back, so
        // a retry asks for the same page again.
        page++;
        getData(false);
    }

    private void refreshData() {
        page = 1;
        // An earlier last page may have turned load-more off, so every refresh turns it back on.
        refreshLayout.setEnableLoadMore(true);
        getData(true);
    }

    private void getData(boolean isRefresh) {
        // The name filter is read from the field on every request, so a load-more uses whatever
        // text is typed at that moment.
        userName = name_edt.getText().toString().trim();
        if (StringUtils.isBlank(enterpriseId)) {
            enterpriseId = "" + LoginUtil.getUserInfo().enterpriseId;
        }
        HttpUtil.getInstance().getRewardAH(startTime
                , endTime, enterpriseId, page, pageSize, userId, userName, mOrderType, mOrder)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<RewardAHRecord>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onSuccess(@NonNull RewardAHRecord uploadImgEntity) {
                // Only code 1 with a non-null object counts as success; any other answer goes to
                // showLoadFailure with the server's message.
                if (uploadImgEntity.code == 1) {
                    if (uploadImgEntity.object != null) {
                        List<RewardAHRecord.ObjectBean.ListBean> arrays =
                                uploadImgEntity.getObject().getList();
                        // A refresh replaces the list. With pageSize 20, 7 rows give 7 record rows
                        // plus a footer and load-more off. 20 rows give 20 rows with load-more
                        // still on. No rows or a null list give a single empty-holder row.
                        if (isRefresh) {
                            list.clear();
                            refreshLayout.finishRefresh();
                            if (arrays != null && arrays.size() > 0) {
                                for (RewardAHRecord.ObjectBean.ListBean projectChild : arrays) {
                                    list.add(new AnyItem(0, projectChild));
                                }
                                if (arrays.size() < pageSize) {
                                    refreshLayout.setEnableLoadMore(false);
                                    list.add(new AnyItem(2, new Object()));
                                }
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                                list.add(new AnyItem(1, new Object()));
                            }
                        } else {
                            // A load-more appends. Exactly pageSize rows keeps load-more on. Fewer
                            // rows, or a null list, appends what came plus the footer and turns
                            // load-more off. For example, pages of 20, 20 and 5 end with 45 rows
                            // and one footer.
                            refreshLayout.finishLoadMore();
                            if (arrays != null && arrays.size() == pageSize) {
                                refreshLayout.setEnableLoadMore(true);
                                for (RewardAHRecord.ObjectBean.ListBean projectChild : arrays) {
                                    list.add(new AnyItem(0, projectChild));
                                }
                            } else {
                                if (arrays != null) {
                                    for (RewardAHRecord.ObjectBean.ListBean projectChild : arrays) {
                                        list.add(new AnyItem(0, projectChild));
                                    }
                                }
                                list.add(new AnyItem(2, new Object()));
                                refreshLayout.setEnableLoadMore(false);
                            }
                        }
                        myAdapter.notifyDataSetChanged();
                    } else {
                        showLoadFailure(isRefresh, uploadImgEntity.message);
                    }
                } else {
                    showLoadFailure(isRefresh, uploadImgEntity.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On a failed request a refresh empties the list, while a load-more keeps its rows
                // and steps the page back. Unlike showLoadFailure, load-more is left enabled or
                // disabled as it was.
                if (isRefresh) {
                    list.clear();
                    refreshLayout.finishRefresh();
                } else {
                    page--;
                    refreshLayout.finishLoadMore();
                }
                DebugUtil.toast("网络异常~");
                // The empty holder is appended after any rows already shown.
                list.add(new AnyItem(1, null));
                myAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_cv:
                // Later requests filter by the logged-in user's id until query_cv clears it; the
                // reload starts from page 1.
                userId = "" + LoginUtil.getUserInfo().id;
                refreshLayout.autoRefresh();
                break;
            case R.id.query_cv:
                userId = "";
                // If either date is filled, both are required. The days are widened to 00:00:00
                // and 23:59:59 so the whole end day is included.
                if (StringUtils.isNoneBlank(start_time_tv.getText().toString()) || StringUtils.isNoneBlank(end_time_tv.getText().toString())) {
                    if (StringUtils.isNoneBlank(start_time_tv.getText().toString()) && StringUtils.isNoneBlank(end_time_tv.getText().toString())) {
                        String start = start_time_tv.getText().toString() + " 00:00:00";
                        String end = end_time_tv.getText().toString() + " 23:59:59";
                        // A result of 1 is answered with the end-before-start message, and the
                        // query stops with the saved range unchanged.
                        int mm = DateUtil.getTimeCompareSize(start, end);
                        if (mm == 1) {
                            DebugUtil.toast("结束时间不能小于开始时间");
                            return;
                        }
                        startTime = start;
                        endTime = end;
                    } else {
                        if (StringUtils.isNoneBlank(start_time_tv.getText().toString())) {
                            DebugUtil.toast("请输入结束时间~");
                            return;
                        } else {
                            DebugUtil.toast("请输入开始时间~");
                            return;
                        }
                    }
                } else {
                    if (StringUtils.isNoneBlank(start_time_tv.getText().toString())) {
                        startTime = start_time_tv.getText().toString() + " 00:00:00";
                    }
                    if (StringUtils.isNoneBlank(end_time_tv.getText().toString())) {
                        endTime = end_time_tv.getText().toString() + " 23:59:59";
                    }
                }
                // autoRefresh goes through the refresh listener, so the new filters are sent with
                // page 1.
                refreshLayout.autoRefresh();
                break;
            case R.id.ll_money:
                changeMoneyUi();
                break;
            case R.id.ll_time:
                changeTimeUi();
                break;
            case R.id.start_rl:
                // timeRequest tells applyPickedTime which text view receives the confirmed date.
                timeRequest = 0;
                timePickerView.show();
                break;
            case R.id.end_rl:
                timeRequest = 1;
                timePickerView.show();
                break;
            case R.id.start_delete_iv:
                // Clearing a date also empties the saved bound, so the next request sends it empty
                // even before query is pressed.
                start_time_tv.setText("");
                startTime = "";
                start_delete_iv.setVisibility(View.GONE);
                break;
            case R.id.end_delete_iv:
                end_time_tv.setText("");
                endTime = "";
                end_delete_iv.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * A failed answer ends the refresh or the load-more (stepping page back for a load-more),
     * turns load more off and shows the empty row after the message.
     */
    private void showLoadFailure(boolean isRefresh, String message) {
        DebugUtil.toast(message);
        if (isRefresh) {
            list.clear();
            refreshLayout.finishRefresh();
        } else {
            page--;
            refreshLayout.finishLoadMore();
        }
        // Load-more stays off until refreshData turns it back on.
        refreshLayout.setEnableLoadMore(false);
        list.add(new AnyItem(1, null));
        myAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // clear() disposes every pending request, so no callback reaches the views after the
        // activity is destroyed.
        mDisposables.clear();
        super.onDestroy();
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_reward_ah;
    }

    /**
     * Renders list by each AnyItem's type. Only record rows (type 0) bind data; the empty holder
     * and the footer show their layouts as inflated.
     */
    class MyAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            AnyItem data = list.get(position);
            return data.type;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AnyItem item = list.get(position);
            switch (getItemViewType(position)) {
                case 0:
                    VH1 vh1 = (VH1) holder;
                    // Type 0 items always wrap a ListBean, because getData builds them that way.
                    RewardAHRecord.ObjectBean.ListBean listBean = (RewardAHRecord.ObjectBean.ListBean) item.object;
                    setText(vh1.time_tv, listBean.getAddTime(), "");
                    // A type of 0 is labelled as a penalty in red; any other value is labelled as
                    // a reward in blue.
                    if (listBean.getType() == 0){
                        setText(vh1.type_tv, "处罚", "");
                        vh1.type_tv.setTextColor(getResources().getColor(R.color.cl_red));
                    }else{
                        setText(vh1.type_tv, "奖励", "");
                        vh1.type_tv.setTextColor(getResources().getColor(R.color.cl_main_blue));
                    }
                    setText(vh1.name_tv, listBean.getUserName(), "");
                    // Appending "" turns the amount into text, whatever its numeric type.
                    setText(vh1.money_tv, listBean.getMoney()+"", "");
                    setText(vh1.reason_tv, listBean.getReason(), "");
                    break;
                case 1:
                    break;
                case 2:
                    break;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Builds a holder for each of the three row types that getData produces.
            switch (viewType) {
                case 0:
                    View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reward_ah, null);
                    return new VH1(view1);
                case 1:
                    View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null);
                    return new VH2(view2);
                case 2:
                    View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, null);
                    return new VH3(view3);
                default:
                    return null;
            }
        }

        class VH1 extends RecyclerView.ViewHolder {

            @ViewInject(id = R.id.ll_root)
            LinearLayout ll_root;

            @ViewInject(id = R.id.time_tv)
            TextView time_tv;

            @ViewInject(id = R.id.type_tv)
            TextView type_tv;

            @ViewInject(id = R.id.name_tv)
            TextView name_tv;

            @ViewInject(id = R.id.money_tv)
            TextView money_tv;

            @ViewInject(id = R.id.reason_tv)
            TextView reason_tv;

            public VH1(View itemView) {
                super(itemView);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The views are inflated with a null
                // parent and so carry no RecyclerView layout params of their own.
                itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        class VH2 extends RecyclerView.ViewHolder {
            public VH2(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        class VH3 extends RecyclerView.ViewHolder {
            public VH3(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

    }

    /**
     * 处理金额排序ui
     */
    private void changeMoneyUi() {
        // Switching to money sort first resets an active time sort, so only one column is
        // highlighted and sent.
        if (mStateTime != 0) {
            mStateTime = 0;
            tv_time.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.color_666666));
            BackgroundUtil.setViewBackground(iv_time, R.drawable.icon_arrow_all_black);
        }
        if (mStateMoney == 0) { // 0 默认  1 降序  2 升序
            mStateMoney = 1;
            tv_money.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.cl_02A2FD));
            BackgroundUtil.setViewBackground(iv_money, R.drawable.icon_arrow_down_blue);
            // Example: three taps in a row send money descending, then money ascending, then no
            // order.
            mOrderType = 2;
            mOrder = "desc";
        } else if (mStateMoney == 1) {
            mStateMoney = 2;
            tv_money.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.cl_02A2FD));
            BackgroundUtil.setViewBackground(iv_money, R.drawable.icon_arrow_up_blue);
            mOrderType = 2;
            mOrder = "asc";
        } else if (mStateMoney == 2) {
            mStateMoney = 0;
            tv_money.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.color_666666));
            BackgroundUtil.setViewBackground(iv_money, R.drawable.icon_arrow_all_black);
            mOrderType = 0;
            mOrder = "";
        }
        // Reloads page 1 with the new order at once by calling getData directly, without going
        // through autoRefresh.
        refreshData();
    }

    /**
     * 处理时间排序ui
     */
    private void changeTimeUi() {
        // Switching to time sort first resets an active money sort, so only one column is
        // highlighted and sent.
        if (mStateMoney != 0) {
            mStateMoney = 0;
            tv_money.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.color_666666));
            BackgroundUtil.setViewBackground(iv_money, R.drawable.icon_arrow_all_black);
        }
        if (mStateTime == 0) { // 0 默认  1 降序  2 升序
            mStateTime = 1;
            tv_time.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.cl_02A2FD));
            BackgroundUtil.setViewBackground(iv_time, R.drawable.icon_arrow_down_blue);
            // Example: three taps in a row send time descending, then time ascending, then no
            // order.
            mOrderType = 1;
            mOrder = "desc";
        } else if (mStateTime == 1) {
            mStateTime = 2;
            tv_time.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.cl_02A2FD));
            BackgroundUtil.setViewBackground(iv_time, R.drawable.icon_arrow_up_blue);
            mOrderType = 1;
            mOrder = "asc";
        } else if (mStateTime == 2) {
            mStateTime = 0;
            tv_time.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.color_666666));
            BackgroundUtil.setViewBackground(iv_time, R.drawable.icon_arrow_all_black);
            mOrderType = 0;
            mOrder = "";
        }
        // As with the money column, page 1 is requested again at once with the new order.
        refreshData();
    }
}
