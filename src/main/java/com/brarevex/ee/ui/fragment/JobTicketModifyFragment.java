/*
 * Shows a paged, pull-to-refresh list of job tickets of one type for the logged-in user. The
 * ticket type arrives through getInstance's arguments and is read in init. It is then used in the
 * request, the row titles, the content label and the pages the rows open. A refresh resets page to
 * 1 and calls getData(true), and load-more increments page and calls getData(false). setData then
 * rebuilds or extends the shared items list that MyAdapter renders, where item type 0 is a ticket
 * row, 1 the end-of-list footer and 2 the no-data placeholder.
 */
package com.brarevex.ee.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class JobTicketModifyFragment extends BaseFragment {

    /**
     * Rows requested per page; sent to the server as a string along with the page number.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * 1-based index of the page last requested; refreshFirstPage resets it, loadNextPage advances
     * it before fetching, and setData compares it with the server's page count.
     */
    private int page = 1;
    /**
     * Read from the "entryType" argument, 0 if absent; values 1 to 7 get their own title in
     * onBindViewHolder and any other value gets the 盲板抽堵 title.
     */
    private int mJobTicketType;// 作业票类型

    /**
     * Rows backing MyAdapter, written by setData, setHolder and onError; null until the first
     * response, which getItemCount treats as an empty list.
     */
    private List<AnyItem> items;

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recyclerView;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;

    private MyAdapter myAdapter;

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fresh_recycle_view_layout;
    }

    /**
     * Load-more is switched back on here because reaching the last page or a failure switches it
     * off; then page 1 is fetched in replace mode.
     */
    private void refreshFirstPage(RefreshLayout refreshLayout) {
        this.refreshLayout.setEnableLoadMore(true);
        page = 1;
        getData(true);
    }

    /**
     * The page is advanced before the fetch, so getData sends the next page number and setData
     * appends the result to items.
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        page++;
        getData(false);
    }

    /**
     * Stops whichever indicator getData started: a refresh finishes after a 200 ms delay, a
     * load-more at once.
     */
    private void endSmart(boolean isRefrash) {
        if (isRefrash) {
            refreshLayout.finishRefresh(200);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Renders items by their type field, fills ticket fields and a status badge on type-0 rows,
     * and opens the video, progress or approval pages from row clicks.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final Context mContext;

        public MyAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so binding before the first response shows nothing.
            return items != null ? items.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // Returns the AnyItem type unchanged, so onCreateViewHolder has to handle every value
            // setData and setHolder add: 0, 1 and 2.
            return items.get(position).type;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Only ticket rows need binding; the footer and placeholder holders show fixed
            // layouts.
            if (holder instanceof VH1) {
                VH1 vh1 = (VH1) holder;
                TZyApplyPageInfoRecord.ListBean item = (TZyApplyPageInfoRecord.ListBean) items.get(position).object;
                if (item == null) {
                    return;
                }
                // The video icon appears only for tickets with a deviceId, which openVideo puts
                // into the player address.
                vh1.iv_video.setVisibility(TextUtils.isEmpty(item.deviceId) ? View.GONE : View.VISIBLE);
                vh1.iv_video.setOnClickListener(v -> openVideo(item, v));
                int process = item.process;
                // Visibility is set on every bind because RecyclerView reuses holders, and a
                // recycled row must not keep an earlier row's state.
                vh1.view_holder.setVisibility(View.GONE);
                vh1.iv_arrow.setVisibility(View.VISIBLE);
                // The title depends on the fragment's ticket type, not on the row, so every row in
                // one list has the same title.
                switch (mJobTicketType) {
                    case 1:      // 动火作业
                                            vh1.tv_name.setText("动火作业");
                                            break;
                    case 2:      // 受限空间
                                            vh1.tv_name.setText("受限空间");
                                            break;
                    case 3:      // 高处作业
                                            vh1.tv_name.setText("高处作业");
                                            break;
                    case 4:      // 吊装作业
                                            vh1.tv_name.setText("吊装作业");
                                            break;
                    case 5:      // 断路作业
                                            vh1.tv_name.setText("断路作业");
                                            break;
                    case 6:      // 动土作业
                                            vh1.tv_name.setText("动土作业");
                                            break;
                    case 7:      // 临时用电
                                            vh1.tv_name.setText("临时用电");
                                            break;
                    default:     // 盲板抽堵
                                            vh1.tv_name.setText("盲板抽堵");
                                            break;
                }
                vh1.tv_num.setText("作业编号：" + item.num);
                vh1.tv_start_time.setText("开始时间：" + item.startTime);
                vh1.tv_end_time.setText("结束时间：" + item.endTime);
                // Types 5 and 4 get their own content labels; every other type uses 作业内容.
                String prefix = mJobTicketType==5?"断路原因：":(mJobTicketType==4?"吊物内容：":"作业内容：");
                vh1.tv_content.setText(prefix + item.content);
                vh1.tv_time1.setVisibility(View.VISIBLE);
                vh1.tv_time2.setVisibility(View.VISIBLE);
                vh1.tv_time3.setVisibility(View.VISIBLE);
                // An empty or null actual time leaves only the label, so the text never shows the
                // word null.
                vh1.tv_time1.setText("实际开始：" + (TextUtils.isEmpty(item.startTimeFact) ? "" : item.startTimeFact));
                vh1.tv_time2.setText("实际结束：" + (TextUtils.isEmpty(item.endTimeFact) ? "" : item.endTimeFact));
                // Without an estimated end only the label is shown, with no timeout marker.
                if(!TextUtils.isEmpty(item.estimateEndTime)){
                    SpannableString ss = new SpannableString("预计结束：" + item.estimateEndTime
                            + (TextUtils.equals("1", item.timeState) ? " (超时)" : " (未超时)"));
                    // The span starts after the five-character label plus the estimate, so only
                    // the timeout suffix is coloured: with a 16-character estimate it runs from
                    // index 21, the space before the parenthesis, to the end. timeState "1" gives
                    // a red 超时, any other value a green 未超时.
                    ss.setSpan(TextUtils.equals("1", item.timeState) ? new ForegroundColorSpan(getResources().getColor(R.color.cl_red)) : new ForegroundColorSpan(getResources().getColor(R.color.cl_green)), item.estimateEndTime.length() + 5, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    vh1.tv_time3.setText(ss);
                }else{
                    vh1.tv_time3.setText("预计结束：");
                }
                vh1.ll_bottom.setVisibility(View.VISIBLE);
                // For status 0 the progress button is hidden; every other status shows it and
                // wires it to openSpeedPage.
                if (process == 0) {
                    vh1.tv_state2.setVisibility(View.GONE);
                } else {
                    vh1.tv_state2.setVisibility(View.VISIBLE);
                    vh1.tv_state2.setOnClickListener(v -> openSpeedPage(item, v));
                }
                // Tapping the row opens the check and approve page with this ticket's id and
                // status.
                vh1.fl_root.setOnClickListener(v -> onRootClick(item, v));


                // Maps the status code to a label and badge colour. 升级中, 回收中, 中断中 and 已取消 are
                // gray, 已验收 is green and the pending steps are blue. Codes with no case, such as 1
                // and 5, fall to the red 未知状态 badge.
                switch (process) {
                    case -3:          // 升级中
                                            vh1.tv_state1.setText("升级中");
                                            vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_gray);
                                            break;

                    case -2:          // 回收中
                                            vh1.tv_state1.setText("回收中");
                                            vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_gray);
                                            break;

                    case -1:          // 中断中
                                            vh1.tv_state1.setText("中断中");
                                            vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_gray);
                                            break;

                    case 0:           // 待提交
                                            vh1.tv_state1.setText("待提交");
                                            vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                                            break;

                    case 2:           // 待初审
                                            vh1.tv_state1.setText("待初审");
                                            vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                                            break;

                    case 3:           // 待审批
                                            vh1.tv_state1.setText("待审批");
                                            vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                                            break;

                    case 4:           // 待现场教育
                                            vh1.tv_state1.setText("待现场教育");
                                            vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                                            break;

                    case 6:           // 待结束
                                            vh1.tv_state1.setText("待结束");
                                            vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                                            break;

                    case 7:           // 待验收
                                            vh1.tv_state1.setText("待验收");
                                            vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                                            break;

                    case 8:           // 已验收
                                            vh1.tv_state1.setText("已验收");
                                            vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_green);
                                            break;

                    case 9:           // 已取消
                                            vh1.tv_state1.setText("已取消");
                                            vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_gray);
                                            break;

                    case 10:          // 待验票
                                            vh1.tv_state1.setText("待验票");
                                            vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                                            break;

                    case 11:          // 待交底
                                            vh1.tv_state1.setText("待交底");
                                            vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                                            break;

                    case 12:          // 待审核
                                            vh1.tv_state1.setText("待审核");
                                            vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                                            break;

                    case 13:          // 待检查
                                            vh1.tv_state1.setText("待检查");
                                            vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                                            break;

                    case 14:          // 待分析
                                            vh1.tv_state1.setText("待分析");
                                            vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                                            break;

                    case 15:          // 待监护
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

            // View types match AnyItem types: 0 is a ticket row, 1 the footer, and any other
            // value, in practice the 2 from setHolder or onError, is the no-data placeholder.
            switch (viewType) {
                case 0:
                    return new VH1(LayoutInflater.from(getContext()).inflate(R.layout.fire_work_item, parent, false));
                case 1:
                    return new VH2(LayoutInflater.from(getContext()).inflate(R.layout.mission_footer_layout, parent, false));
                default:
                    return new VH3(LayoutInflater.from(getContext()).inflate(R.layout.mission_holder_no_data_layout, parent, false));
            }


        }

        /**
         * Opens the player page in WebActivity under the "weburl" extra, with the ticket's vname,
         * deviceId and channelId as query parameters.
         */
        private void openVideo(TZyApplyPageInfoRecord.ListBean item, View v) {
            String url = "https://www.app-host.example/wx/dist/index.html#/player?vname="
                    + item.vname + "&deviceId="
                    + item.deviceId + "&channelId="
                    + item.channelId;
            IntentUtil.startActivityWithString(getActivity(), WebActivity.class, "weburl", url);
        }

        /**
         * 查看进度
         */
        private void openSpeedPage(TZyApplyPageInfoRecord.ListBean item, View v) {
            // Passes the ticket id together with the fragment's ticket type.
            JobTicketSpeedActivity.start(mContext,item.id,mJobTicketType);
        }

        /**
         * root 点击
         */
        private void onRootClick(TZyApplyPageInfoRecord.ListBean item, View v) {
            startActivity(item);
        }

        /**
         * 跳转审核审批界面
         */
        private void startActivity(TZyApplyPageInfoRecord.ListBean item) {
            // Packs the ticket id, its status, the ticket type and a fixed activity type of 3 into
            // a JobTicketEntryCheckBean, which is handed to JobTicketCheckApproveActivity.start.
            int process = item.process;
            JobTicketEntryCheckBean bean = new JobTicketEntryCheckBean();
            bean.setWorkId(item.id);
            bean.setProcess(process);
            bean.setActivityType(3);
            bean.setJobTicketType(mJobTicketType);
            JobTicketCheckApproveActivity.start(mContext,bean);
        }
    }

    static class VH1 extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_num)
        TextView tv_num;
        @ViewInject(id = R.id.tv_start_time)
        TextView tv_start_time;
        @ViewInject(id = R.id.tv_end_time)
        TextView tv_end_time;
        @ViewInject(id = R.id.tv_content)
        TextView tv_content;
        @ViewInject(id = R.id.tv_time1)
        TextView tv_time1;
        @ViewInject(id = R.id.tv_time2)
        TextView tv_time2;
        @ViewInject(id = R.id.tv_time3)
        TextView tv_time3;
        @ViewInject(id = R.id.tv_state1)
        TextView tv_state1;
        @ViewInject(id = R.id.tv_state2)
        TextView tv_state2;
        @ViewInject(id = R.id.ll_bottom)
        LinearLayout ll_bottom;
        @ViewInject(id = R.id.fl_root)
        LinearLayout fl_root;
        @ViewInject(id = R.id.view_holder)
        View view_holder;
        @ViewInject(id = R.id.iv_arrow)
        ImageView iv_arrow;
        @ViewInject(id = R.id.iv_video)
        ImageView iv_video;

        VH1(View v) {
            super(v);
            ViewInjectUtil.initNotInActivity(this, v);
        }
    }

    /**
     * Holder for the footer added after the last page.
     */
    static class VH2 extends RecyclerView.ViewHolder {
        VH2(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Holder for the placeholder shown when a refresh returns nothing or fails.
     */
    static class VH3 extends RecyclerView.ViewHolder {
        VH3(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Stores the ticket type under "entryType", the key init reads back.
     */
    public static JobTicketModifyFragment getInstance(int entryType) {
        JobTicketModifyFragment fragment = new JobTicketModifyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("entryType", entryType);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Merges one response into items. A successful non-empty page replaces items on refresh or is
     * appended on load-more, and on the last page a footer is added and load-more switched off. A
     * successful empty page adds a footer after existing rows on load-more, or shows the
     * placeholder on refresh. A failed or null response shows a toast, switches off load-more and
     * shows the placeholder on refresh.
     */
    private void setData(TZyApplyPageInfoRecord result, boolean isRefrash) {

        if (result != null && result.code == 1
                && result.object != null && result.object.list != null && result.object.list.size() > 0) {

            if (items == null) {
                items = new ArrayList<>();
            }

            if (items.size() > 0 && isRefrash) {
                items.clear();
            }

            for (TZyApplyPageInfoRecord.ListBean bean : result.object.list) {
                items.add(new AnyItem(0, bean));
            }

            // Example: with 3 pages in total, page 2 leaves load-more on, while page 3 adds the
            // footer and ends the list.
            boolean hasMore = page < result.object.pages;

            if (!hasMore) {
                items.add(new AnyItem(1, null));
                refreshLayout.setEnableLoadMore(false);
            }

            myAdapter.notifyDataSetChanged();

        } else if (result != null && result.code == 1) {

            if (!isRefrash) {
                if (items != null && items.size() > 0) {
                    items.add(new AnyItem(1, null));
                    myAdapter.notifyDataSetChanged();
                } else {
                    // Reached only on load-more with no rows; setHolder then changes nothing
                    // because isRefrash is false.
                    setHolder(isRefrash);
                }
            } else {
                setHolder(isRefrash);
            }

            refreshLayout.setEnableLoadMore(false);
        } else {
            DebugUtil.toast("网络异常~");
            refreshLayout.setEnableLoadMore(false);
            setHolder(isRefrash);
        }

    }

    /**
     * On refresh, replaces items with a single placeholder; on load-more it leaves the list
     * untouched.
     */
    private void setHolder(boolean isRefrash) {
        if (isRefrash) {

            if (items == null) {
                items = new ArrayList<>();
            }

            if (items.size() > 0){
                items.clear();
            }

            items.add(new AnyItem(2, null));

            myAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests the current page for this ticket type and the logged-in user's id, all sent as
     * strings. isRefrash decides whether setData replaces or appends and which indicator endSmart
     * stops.
     */
    public void getData(boolean isRefrash){

        HttpUtil.getInstance().getJobTicketModifyList(page + "", PAGE_SIZE + "",mJobTicketType+"", LoginUtil.getUserInfo().id + "")
                    .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<TZyApplyPageInfoRecord>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(TZyApplyPageInfoRecord result) {
                        // The indicator stops before the list changes, whatever the response
                        // holds.
                        endSmart(isRefrash);
                        setData(result, isRefrash);
                        // Only a refresh posts the red-dot event with the ticket type; load-more
                        // pages post nothing.
                        if(isRefrash){
                            // 刷新小红点状态
                            EventBus.getDefault().post(new MainBus.RefreshRedPoint(mJobTicketType));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure load-more is switched off. A refresh then replaces the list
                        // with the placeholder the same way setHolder does, while a load-more
                        // keeps the rows already loaded.
                        endSmart(isRefrash);
                        refreshLayout.setEnableLoadMore(false);
                        DebugUtil.toast("网络异常~");
                        if (isRefrash) {
                            if (items == null) {
                                items = new ArrayList<>();
                            }
                            if (items.size() > 0){
                                items.clear();
                            }
                            items.add(new AnyItem(2, null));
                            myAdapter.notifyDataSetChanged();

                        }
                    }
                });


    }

    @Override
    public void init() {
        Bundle bundle = getArguments();
        if(bundle!=null){
            // With no argument the type stays 0, which the title switch shows with its default
            // label.
            mJobTicketType = bundle.getInt("entryType",0);
        }
    }

    @Override
    public void initView() {
        // Both listeners are set before autoRefresh, whose refresh callback triggers the first
        // getData.
        refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> refreshFirstPage(refreshLayout));
        refreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout) -> loadNextPage(refreshLayout));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is attached before the first request starts, so setData's
        // notifyDataSetChanged has an adapter to notify.
        myAdapter = new MyAdapter(getContext());
        recyclerView.setAdapter(myAdapter);
        // Starts the refresh animation after 200 ms; the final false makes it also call the
        // refresh listener, which loads page 1.
        refreshLayout.autoRefresh(200, 100, 1f, false);
    }

    @Override
    public void tabClick() {
        // refreshLayout is null until the views are injected; the check skips the refresh in that
        // case.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh(200, 100, 1f, false);
        }
    }
}
