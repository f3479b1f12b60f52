/*
 * Shows a paged list of rules from the server for the logged-in user's enterprise, filtered by a
 * title typed in a search box and by a month of the current year. Pull-to-refresh, the search
 * icon, the month picker and a refresh event naming PdfDisplayActivity all go through the refresh
 * listener, which resets to page 1 before calling getData. Load-more calls getData with the page
 * already advanced by the last success. Each successful response fills the shared list of AnyItem
 * entries: type 0 is a rule row, 1 is the empty placeholder and 2 is the end footer, and MyAdapter
 * picks a layout from that type.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.RulesRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RulseActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.et_title)
    private EditText et_title;
    @ViewInject(id = R.id.tv_kind1)
    private TextView tv_kind1;
    @ViewInject(id = R.id.rl_kind1, needClick = true)
    private RelativeLayout rl_kind1;
    @ViewInject(id = R.id.iv_search, needClick = true)
    private ImageView iv_search;
    @ViewInject(id = R.id.card_view2)
    private CardView card_view2;

    /**
     * Next page to request. Page 1 means the list is replaced rather than appended to.
     * refreshFirstPage resets it, and a successful response with a non-null object increments it.
     */
    private int page = 1;
    /**
     * A response with exactly this many rows turns load-more on. Fewer rows mark the last page.
     */
    private int pageSize = 20;
    /**
     * Backing list read directly by MyAdapter. It is created in initView, so no response may
     * arrive before that.
     */
    private List<AnyItem> list;
    private MyAdapter myAdapter;

    private List<String> kinds1 = new ArrayList<>();
    /**
     * kindPos1 is a zero-based index into kinds1, so the month sent to the server is kindPos1 + 1.
     */
    private int mYear, kindPos1;
    private String title = "";
    /**
     * Set in initView. It supplies the enterprise id and user id for every getRuleList call.
     */
    private LoginRecord.object mUserInfo;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.rulse_activity;
    }

    /**
     * 刷新第一页
     *
     * @param view
     */
    private void refreshFirstPage(RefreshLayout view) {
        // Resetting page here makes getData clear the list and re-read the title box.
        page = 1;
        getData();
    }

    private void getData() {
        if (page == 1) {
            title = et_title.getText().toString().trim();
        }
        // Zero-pads the month to two digits. For example, kindPos1 = 2 gives "03" and kindPos1 =
        // 10 gives "11", so prefix becomes "<year>-03".
        String month = kindPos1 + 1 < 10 ? "0" + (kindPos1 + 1) : "" + (kindPos1 + 1);
        String prefix = mYear + "-" + month;
        // The title filter is read from the text box only for page 1, so a load-more page uses
        // the same text as page 1.
        HttpUtil.getInstance().getRuleList(mUserInfo.enterpriseId + "", mUserInfo.id, title, prefix, "" + page, pageSize + "").compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<RulesRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(RulesRecord mainRecord) {
                // Ends whichever animation started this request, chosen by the page it asked for.
                if (page == 1) {
                    refreshLayout.finishRefresh(200);
                } else {
                    refreshLayout.finishLoadMore();
                }
                if (mainRecord != null && mainRecord.code == 1) {
                    if (mainRecord.object != null) {
                        List<RulesRecord.RulesList> mData = mainRecord.object.list;
                        // A full page keeps load-more on. With pageSize 20, a page of 20 rows
                        // enables it and a page of 13 disables it. A full last page therefore
                        // leads to one more request that comes back empty.
                        if (mData != null && mData.size() == pageSize) {
                            refreshLayout.setEnableLoadMore(true);
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                        }

                        if (page == 1) {
                            // Clearing only on page 1 makes a refresh replace the rows while
                            // load-more appends to them.
                            list.clear();
                        }
                        if (mData != null && mData.size() > 0) {
                            for (RulesRecord.RulesList data : mData) {
                                list.add(new AnyItem(0, data));
                            }
                            // A short page is the last one, so the footer item (type 2) follows
                            // its rows.
                            if (mData != null && mData.size() < pageSize) {
                                list.add(new AnyItem(2, new Object()));
                            }
                        } else if (list.size() > 0) {
                            list.add(new AnyItem(2, new Object()));
                        }
                        // No rows at all shows the single placeholder item (type 1) instead of a
                        // blank list.
                        if (list.size() == 0) {
                            list.add(new AnyItem(1, new Object()));
                        }
                        myAdapter.notifyDataSetChanged();
                        // Advanced only here. After an error or a null object, the next load-more
                        // asks for the same page again.
                        page++;
                    } else {
                        refreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    // Any code other than 1 shows the server's message and stops further paging.
                    DebugUtil.toast(mainRecord.message);
                    refreshLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request ends the animation without changing the list or page.
                if (page == 1) {
                    refreshLayout.finishRefresh(200);
                } else {
                    refreshLayout.finishLoadMore();
                }
                DebugUtil.toast("网络异常~");
            }
        });
    }

    /**
     * Uses the current page, which the last successful response already advanced.
     */
    private void loadMore(RefreshLayout view) {
        getData();
    }

    @Override
    public void initData() {
        super.initData();
        // Builds month labels from January through the current month, adding 1 because
        // Calendar.MONTH counts from 0. In March this gives three labels and kindPos1 = 2, so the
        // current month is selected.
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        for (int i = 0; i < month; i++) {
            kinds1.add("" + mYear + "年" + (i + 1) + "月");
        }
        kindPos1 = kinds1.size() - 1;
        tv_kind1.setText(kinds1.get(kindPos1));
    }

    @Override
    public void initView() {
        super.initView();
        setTitleStr("规章制度");

        // getData reads enterpriseId and id from this object on every request.
        mUserInfo = LoginUtil.getUserInfo();

        myAdapter = new MyAdapter();
        list = new ArrayList<>();

        // Needed for onEventBus to receive events. onDestroy unregisters.
        EventBus.getDefault().register(this);
        refreshLayout.setOnRefreshListener(layout -> refreshFirstPage(layout));
        refreshLayout.setOnLoadMoreListener(layout -> loadMore(layout));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(myAdapter);
        // Starts the first load after a short delay. Passing false runs the refresh listener, not
        // just the animation.
        refreshLayout.autoRefresh(200, 100, 1.0f, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // Restarts from page 1 so the newly typed title is read.
                refreshLayout.autoRefresh(200, 100, 1.0f, false);
                break;
            case R.id.rl_kind1:
                // The picker opens on the current selection. Choosing a month stores its index and
                // label, then reloads from page 1 for that month.
                WheelViewBottomDialog kind1Dialog = new WheelViewBottomDialog(this, kinds1, kindPos1,
                        (pos, val) -> {
                            kindPos1 = pos;
                            tv_kind1.setText(val);
                            refreshLayout.autoRefresh();
                        });
                kind1Dialog.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before destruction so the bus stops delivering events to a finished
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Only events whose className equals PdfDisplayActivity's simple name trigger a reload from
     * page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainBus.RefreshEvent event) {
        if (event != null) {
            if (TextUtils.equals(PdfDisplayActivity.class.getSimpleName(), event.className)) {
                refreshLayout.autoRefresh(200, 100, 1.0f, false);
            }
        }
    }

    public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // The view type comes straight from the AnyItem type, so it drives both
            // onCreateViewHolder and binding.
            return list.get(position).type;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AnyItem anyItem = list.get(position);
            // Only rule rows carry data. The placeholder and footer holders have nothing to bind.
            if (getItemViewType(position) == 0) {
                final VH1 holder1 = (VH1) holder;
                RulesRecord.RulesList item = (RulesRecord.RulesList) anyItem.object;
                setText(holder1.tv_name, item.getName(), "无");
                holder1.tv_name.setSelected(true);
                // A state of "2" shows the status badge. Otherwise the badge is INVISIBLE, which
                // keeps its space so the row layout does not shift.
                if ("2".equals(item.getState())) {
                    holder1.status.setVisibility(View.VISIBLE);
                } else {
                    holder1.status.setVisibility(View.INVISIBLE);
                }
                setText(holder1.tv_version, item.getVersion(), "无");
                setText(holder1.tv_time, item.getSetDate(), "无");
                holder1.tv_study_time.setText(StringUtil.empty(item.times));
                // The listener captures this position's item, so a recycled holder opens the rule
                // it is currently bound to.
                holder1.ll_root.setOnClickListener(v -> openDetail(item,v));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            View view;
            // Any unknown type falls through to the footer layout.
            switch (viewType) {
                case 0:
                    // Inflated without a parent, so each holder constructor sets full-width
                    // RecyclerView layout params itself.
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rulse_item, null);
                    holder = new VH1(view);
                    break;
                case 1:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null);
                    holder = new VH2(view);
                    break;
                case 2:
                default:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, null);
                    holder = new VH3(view);
                    break;
            }
            return holder;
        }

        class VH1 extends RecyclerView.ViewHolder {
            @ViewInject(id = R.id.ll_root)
            LinearLayout ll_root;
            @ViewInject(id = R.id.tv_name)
            TextView tv_name;
            @ViewInject(id = R.id.tv_version)
            TextView tv_version;
            @ViewInject(id = R.id.tv_time)
            TextView tv_time;
            @ViewInject(id = R.id.status)
            TextView status;
            @ViewInject(id = R.id.tv_study_time)
            TextView tv_study_time;
            public VH1(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                // Fills the holder's @ViewInject fields from itemView.
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        class VH2 extends RecyclerView.ViewHolder {

            public VH2(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        class VH3 extends RecyclerView.ViewHolder {

            public VH3(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        /**
         * Hands the rule to RulesDetailActivity as Gson JSON stored under the "RulesRecord" key in
         * SPUtil, not as an Intent extra.
         */
        private void openDetail(RulesRecord.RulesList item, View view) {
            Intent intent = new Intent(RulseActivity.this,RulesDetailActivity.class);
            SPUtil.put("RulesRecord",new Gson().toJson(item));
            startActivity(intent);
        }
    }
}
