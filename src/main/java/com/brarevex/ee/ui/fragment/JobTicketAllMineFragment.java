/*
 * Shows the signed-in user's job tickets as a paged list, filtered by the text in two search
 * fields and driven by a pull-to-refresh layout. Header refresh, footer load-more, tab clicks and
 * every edit to either field end in getData, which asks the server for one page and passes the
 * reply to setData or, on failure, to setHolder. Those two methods rebuild the shared items list
 * as typed rows: 0 for a ticket, 1 for an end-of-list footer and 2 for a no-data placeholder.
 * MyAdapter turns that list into rows and opens the detail, progress or video screen when a row is
 * tapped.
 */
package com.brarevex.ee.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.JobTicketEntryCheckBean;
import com.brarevex.ee.modle.bean.TZyApplyPageInfoRecord;
import com.brarevex.ee.ui.activity.WebActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketCheckApproveActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketSpeedActivity;
import com.brarevex.ee.utils.IntentUtil;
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
import java.util.List;

/**
 * 我的全部作业票列表
 */
public class JobTicketAllMineFragment extends BaseFragment {

    public static final String TAG = "MyJobTicketTwoFragment";

    /**
     * The Bundle is empty, so init later reads index as 0 and initView starts an automatic
     * refresh.
     */
    public static JobTicketAllMineFragment getInstance() {
        JobTicketAllMineFragment sf = new JobTicketAllMineFragment();
        sf.setArguments(new Bundle());
        return sf;
    }

    @ViewInject(id = R.id.et_num)
    private EditText et_num;

    @ViewInject(id = R.id.et_content)
    private EditText et_content;

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    /**
     * One-based number of the page most recently requested; refresh paths reset it to 1 and
     * load-more raises it before sending the request.
     */
    private int page = 1;

    private int pageSize = 20;

    private MyAdapter myAdapter;

    /**
     * Read from the arguments in init; only the value 0 makes initView load data on its own, while
     * other values wait for tabClick or a search edit.
     */
    private int index;

    /**
     * Backing list read directly by MyAdapter; null until the first result or placeholder arrives,
     * and each entry's type picks the row layout.
     */
    private List<AnyItem> items;

    /**
     * Holds the subscription of each request so it can be dropped when the view is destroyed or a
     * new search replaces it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroyView() {
        // Disposing the pending requests here stops their callbacks from touching refreshLayout or
        // the adapter after the view is gone.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void init() {
        // Bundle.getInt returns 0 when the key is absent, which is what happens for fragments
        // built by getInstance.
        index = getArguments().getInt("index");
    }

    /**
     * 查询作业列表
     *
     * @param isFresh 是否刷新
     */
    private void getData(final boolean isFresh) {
        // Sends page, pageSize, enterprise id and user id as strings, along with the current text
        // of both search fields, so the filter in use is read at request time rather than when the
        // search began.
        HttpUtil.getInstance().getMyJobTicketByUserId("" + page, "" + pageSize, "" + LoginUtil.getUserInfo().enterpriseId,
                "" + LoginUtil.getUserInfo().id, et_num.getText().toString(), et_content.getText().toString())
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<TZyApplyPageInfoRecord>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Each subscription is added here, which makes the clear calls in onDestroyView
                // and refreshData effective.
                disposables.add(d);
            }

            @Override
            public void onSuccess(TZyApplyPageInfoRecord list) {
                // The refresh or load-more animation is ended before the rows change, whatever the
                // reply holds.
                endSmart(isFresh);
                setData(list, isFresh);
            }

            @Override
            public void onError(Throwable e) {
                endSmart(isFresh);
                // Load-more stays off after a failure until a header refresh or refreshData turns
                // it back on.
                refreshLayout.setEnableLoadMore(false);
                DebugUtil.toast("网络异常~");
                // On a failed load-more setHolder does nothing, so rows already shown stay on
                // screen.
                setHolder(isFresh);
            }
        });
    }

    /**
     * isFresh picks which indicator to close; a refresh closes after a 200 ms delay, a load-more
     * closes at once.
     */
    private void endSmart(boolean isFresh) {
        if (isFresh) {
            refreshLayout.finishRefresh(200);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Every text change in either search field comes here. page is reset to 1 before autoRefresh() is
     * called.
     */
    private void refreshData() {
        page = 1;
        // autoRefresh returns true when it starts a refresh, and onHeaderRefresh then fetches page
        // 1. When it returns false, the pending request is dropped and page 1 is fetched directly,
        // so results from an older filter cannot arrive later.
        if (!refreshLayout.autoRefresh()) {
            disposables.clear();
            refreshLayout.finishLoadMore();
            // A search replaces the whole list, so load-more has to be turned back on after an
            // earlier page may have turned it off.
            refreshLayout.setEnableLoadMore(true);
            getData(true);
        }
    }

    /**
     * Runs when the footer is pulled up; the next page number is set before getData reads it.
     */
    private void onFooterLoadMore(RefreshLayout refreshLayout) {
        page++;
        getData(false);
    }

    private void onHeaderRefresh(RefreshLayout layout) {
        refreshLayout.setEnableLoadMore(true);
        page = 1;
        getData(true);
    }

    @Override
    public void initView() {
        // Both listeners go through getData, and the isFresh flag they pass decides whether
        // results replace the list or are added to it.
        refreshLayout.setOnRefreshListener(this::onHeaderRefresh);
        refreshLayout.setOnLoadMoreListener(this::onFooterLoadMore);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recycler_view.setLayoutManager(manager);
        myAdapter = new MyAdapter(getContext());
        recycler_view.setAdapter(myAdapter);
        // Only the fragment whose index is 0 loads data on its own; the others wait for tabClick.
        if (index == 0 ) {
            refreshLayout.autoRefresh(200, 100, 1f, false);
        }

        // refreshData runs after every keystroke in either field, so typing "abc" starts three
        // page-1 searches; each one drops the request before it.
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshData();
            }
        });

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshData();
            }
        });

    }

    /**
     * A reply counts as successful only when it is non-null and its code is 1. Any other reply
     * shows a network-error toast, turns off load-more and, on refresh, shows the placeholder.
     */
    private void setData(TZyApplyPageInfoRecord list, boolean isFresh) {
        if (list != null && list.code == 1) {
            if (list.object != null && list.object.list != null && list.object.list.size() > 0) {
                if (items == null) {
                    items = new ArrayList<>();
                }
                // A refresh swaps the old rows for the new page, while a load-more appends to
                // them.
                if (items.size() > 0 && isFresh) {
                    items.clear();
                }

                for (TZyApplyPageInfoRecord.ListBean t : list.object.list) {
                    items.add(new AnyItem(0, t));
                }

                // When the page just loaded is the last one, for example page 3 with pages 3, a
                // footer row is added and load-more is turned off; with page 2 of 3 more can still
                // be loaded.
                if (!(page < list.object.pages)) {
                    items.add(new AnyItem(1, null));
                    refreshLayout.setEnableLoadMore(false);
                }
                myAdapter.notifyDataSetChanged();
            } else {
                // An empty page after earlier pages means the list has ended, so only a footer is
                // added. An empty first page, or a page with no earlier rows, falls to setHolder
                // instead.
                if (!isFresh && items != null && items.size() > 0) {
                    items.add(new AnyItem(1, null));
                    myAdapter.notifyDataSetChanged();
                } else {
                    setHolder(isFresh);
                }
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            DebugUtil.toast("网络异常~");
            refreshLayout.setEnableLoadMore(false);
            setHolder(isFresh);
        }
    }

    /**
     * Acts only on refresh: the list is cleared and holds a single no-data row. On load-more the
     * current rows are left untouched.
     */
    private void setHolder(boolean isFresh) {
        if (isFresh) {
            if (items == null) {
                items = new ArrayList<>();
            }
            if (items.size() > 0) {
                items.clear();
            }
            items.add(new AnyItem(2, null));
            myAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.my_work_fragment;
    }

    /**
     * getView is null before the view exists or after it is destroyed; the check keeps autoRefresh
     * from running on a view that has not been injected.
     */
    @Override
    public void tabClick() {
        if (getView() != null) {
            refreshLayout.autoRefresh(200, 100, 1f, false);
        }
    }

    /**
     * Reads the fragment's items field directly, so setData and setHolder must call
     * notifyDataSetChanged after every change.
     */
    class MyAdapter extends RecyclerView.Adapter {

        private Context mContext;

        public MyAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // The item type returned here is what onCreateViewHolder switches on: 0 is a ticket, 1
            // a footer, anything else the placeholder.
            return items.get(position).type;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof VH1) {
                VH1 vh1 = (VH1) holder;
                TZyApplyPageInfoRecord.ListBean data = (TZyApplyPageInfoRecord.ListBean) items.get(position).object;
                if (data == null) {
                    return;
                }
                // For process 8 or 9 the video icon is hidden and gets no click listener;
                // otherwise it shows only when a deviceId is present.
                boolean hide = data.process == 8 || data.process == 9;
                vh1.iv_video.setVisibility(hide ? View.GONE : (TextUtils.isEmpty(data.deviceId) ? View.GONE : View.VISIBLE));
                if (!hide) {
                    vh1.iv_video.setOnClickListener(v -> openVideoPlayer(data, v));
                }
                vh1.view_holder.setVisibility(View.GONE);
                vh1.fl_root.setOnClickListener(v -> onItemClick(data, v));
                vh1.iv_arrow.setVisibility(View.VISIBLE);

                // Values 1 to 7 each have their own title; every other value, including 0 and 8,
                // gets the default title.
                int type = data.types;
                switch (type) {
                    case 1:
                        vh1.tv_name.setText("动火作业");
                        break;
                    case 2:
                        vh1.tv_name.setText("受限空间");
                        break;
                    case 3:
                        vh1.tv_name.setText("高处作业");
                        break;
                    case 4:
                        vh1.tv_name.setText("吊装作业");
                        break;
                    case 5:
                        vh1.tv_name.setText("断路作业");
                        break;
                    case 6:
                        vh1.tv_name.setText("动土作业");
                        break;
                    case 7:
                        vh1.tv_name.setText("临时用电");
                        break;
                    default :
                        vh1.tv_name.setText("盲板抽堵");
                        break;
                }
                vh1.tv_num.setText("作业编号：" + data.num);
                vh1.tv_start_time.setText("开始时间：" + data.startTime);
                vh1.tv_end_time.setText("结束时间：" + data.endTime);
                String contentLabel = "作业内容：";
                // Type 5 and type 4 tickets put a different label in front of the content text
                // than all other types.
                if (type == 5) {
                    contentLabel = "断路原因：";
                } else if (type == 4) {
                    contentLabel = "吊物内容：";
                }
                vh1.tv_content.setText(contentLabel + data.content);

                // 实际  预计
                vh1.tv_time1.setVisibility(View.VISIBLE);
                vh1.tv_time2.setVisibility(View.VISIBLE);
                vh1.tv_time3.setVisibility(View.VISIBLE);
                vh1.tv_time1.setText("实际开始：" + (TextUtils.isEmpty(data.startTimeFact) ? "" : data.startTimeFact));
                vh1.tv_time2.setText("实际结束：" + (TextUtils.isEmpty(data.endTimeFact) ? "" : data.endTimeFact));
                // The line only gets a colored status suffix when an estimated end time exists;
                // otherwise just the label is shown.
                if (!TextUtils.isEmpty(data.estimateEndTime)) {
                    // data.timeState 为 1 表示超时，其余为未超时
                    String endTimeText = "预计结束：" + data.estimateEndTime + (TextUtils.equals("1", data.timeState) ? " (超时)" : " (未超时)");
                    SpannableString ss = new SpannableString(endTimeText);
                    ForegroundColorSpan fcs = TextUtils.equals("1", data.timeState)
                            ? new ForegroundColorSpan(getResources().getColor(R.color.cl_red))
                            : new ForegroundColorSpan(getResources().getColor(R.color.cl_green));
                    // The label "预计结束：" is 5 characters long, so the span starts right after the
                    // time and covers only the status suffix. For a 16-character time it runs from
                    // index 21 to the end, red when timeState is "1" and green otherwise.
                    ss.setSpan(fcs, 5 + data.estimateEndTime.length(), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    vh1.tv_time3.setText(ss);
                } else {
                    vh1.tv_time3.setText("预计结束：");
                }


                vh1.ll_bottom.setVisibility(View.VISIBLE);
                // Tickets in process 0 have no progress button; every other state shows it and
                // opens the progress screen.
                if (data.process == 0) {
                    vh1.tv_state2.setVisibility(View.GONE);
                } else {
                    vh1.tv_state2.setVisibility(View.VISIBLE);
                    vh1.tv_state2.setOnClickListener(v -> openSpeedActivity(data, type, v));
                }

                // Process 1 and 5 have no case, so like any other unlisted value they show the
                // unknown-state text on a red background.
                switch (data.process) {
                    case -3:
                        vh1.tv_state1.setText("升级中");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_gray);
                        break;
                    case -2:
                        vh1.tv_state1.setText("回收中");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_gray);
                        break;
                    case -1:
                        vh1.tv_state1.setText("中断中");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_gray);
                        break;
                    case 0:
                        vh1.tv_state1.setText("待提交");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 2:
                        vh1.tv_state1.setText("待初审");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 3:
                        vh1.tv_state1.setText("待审批");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 4:
                        vh1.tv_state1.setText("待现场教育");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 6:
                        vh1.tv_state1.setText("待结束");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 7:
                        vh1.tv_state1.setText("待验收");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 8:
                        vh1.tv_state1.setText("已验收");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_green);
                        break;
                    case 9:
                        vh1.tv_state1.setText("已取消");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_gray);
                        break;
                    case 10:
                        vh1.tv_state1.setText("待验票");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 11:
                        vh1.tv_state1.setText("待交底");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 12:
                        vh1.tv_state1.setText("待审核");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 13:
                        vh1.tv_state1.setText("待检查");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 14:
                        vh1.tv_state1.setText("待分析");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 15:
                        vh1.tv_state1.setText("待监护");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    default:
                        vh1.tv_state1.setText("未知状态");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_red);
                        break;
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View type 2, and any other value apart from 0 and 1, inflates the no-data layout.
            switch (viewType) {
                case 0:
                    return new VH1(LayoutInflater.from(getContext()).inflate(R.layout.fire_work_item,
                            parent, false));
                case 1:
                    return new VH2(LayoutInflater.from(getContext()).inflate(R.layout.mission_footer_layout,
                            parent, false));
                default:
                    return new VH3(LayoutInflater.from(getContext()).inflate(R.layout.mission_holder_no_data_layout,
                            parent, false));
            }
        }

        /**
         * 播放视频
         */
        private void openVideoPlayer(TZyApplyPageInfoRecord.ListBean listBean, View v) {
            // Builds a web player address whose query carries vname, deviceId and channelId, then
            // opens it in WebActivity under the "weburl" extra.
            String sb = "https://platform.example/wx/dist/index.html#/player?" +
                    "vname=" + listBean.vname +
                    "&deviceId=" + listBean.deviceId +
                    "&channelId=" + listBean.channelId;
            IntentUtil.startActivityWithString(getActivity(), WebActivity.class, "weburl", sb);
        }

        private void onItemClick(TZyApplyPageInfoRecord.ListBean listBean, View v) {
            startActivity(listBean);
        }

        /**
         * The second parameter gets the ticket's types value from onBindViewHolder, not the row
         * position.
         */
        private void openSpeedActivity(TZyApplyPageInfoRecord.ListBean listBean, int position, View v) {
            JobTicketSpeedActivity.start(mContext, listBean.id, position);
        }

        /**
         * Every row tap opens the same screen; the bean carries the work id, process and ticket
         * type, with activityType fixed at 1.
         */
        private void startActivity(TZyApplyPageInfoRecord.ListBean data) {
            int process = data.process;
            JobTicketEntryCheckBean b = new JobTicketEntryCheckBean();
            b.setWorkId(data.id);
            b.setProcess(process);
            b.setActivityType(1);
            b.setJobTicketType(data.types);
            JobTicketCheckApproveActivity.start(mContext, b);
        }
    }

    /**
     * Holds the ticket row's views, which are bound by the injection call in its constructor using
     * the ids in the annotations.
     */
    static class VH1 extends RecyclerView.ViewHolder {

        @ViewInject(id = R.id.fl_root)
        LinearLayout fl_root;

        @ViewInject(id = R.id.iv_video)
        ImageView iv_video;

        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        @ViewInject(id = R.id.tv_num)
        TextView tv_num;

        @ViewInject(id = R.id.tv_start_time)
        TextView tv_start_time;

        @ViewInject(id = R.id.tv_end_time)
        TextView tv_end_time;

        @ViewInject(id = R.id.tv_time1)
        TextView tv_time1;

        @ViewInject(id = R.id.tv_time2)
        TextView tv_time2;

        @ViewInject(id = R.id.tv_time3)
        TextView tv_time3;

        @ViewInject(id = R.id.tv_content)
        TextView tv_content;

        @ViewInject(id = R.id.tv_state1)
        TextView tv_state1;

        @ViewInject(id = R.id.ll_bottom)
        LinearLayout ll_bottom;

        @ViewInject(id = R.id.tv_state2)
        TextView tv_state2;

        @ViewInject(id = R.id.view_holder)
        View view_holder;

        @ViewInject(id = R.id.iv_arrow)
        ImageView iv_arrow;

        VH1(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }

    }

    /**
     * Footer and placeholder holders declare no injected fields, so their rows are shown exactly
     * as inflated.
     */
    static class VH2 extends RecyclerView.ViewHolder {
        VH2(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    static class VH3 extends RecyclerView.ViewHolder {
        VH3(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

}
