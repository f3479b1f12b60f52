/*
 * Shows the signed-in user's job tickets of one ticket type in a pull-to-refresh, paged list.
 * Pulling or a tab click runs onRefresh, which resets the page and calls getData; load-more raises
 * the page instead. getData sends the page, PAGE_SIZE, ticket type and user id to the server, and
 * its callbacks stop the refresh animation and pass the result to setData. setData and setHolder
 * write into the items list, which MyAdapter reads directly. In that list, type 0 is a ticket row,
 * type 1 is the end-of-list footer and type 2 is the no-data placeholder. Tapping a row's
 * space-control button opens a dialog that asks the presenter for a state change, and the
 * presenter reports back through onChangeSuccess or onChangeError.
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
import com.brarevex.ee.iview.SpaceChangeStateView;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.JobTicketEntryCheckBean;
import com.brarevex.ee.modle.bean.TZyApplyPageInfoRecord;
import com.brarevex.ee.presenter.SpaceChangeStatePresenter;
import com.brarevex.ee.ui.activity.WebActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketCheckApproveActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketSpeedActivity;
import com.brarevex.ee.ui.dialog.SpaceControlDialog;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements SpaceChangeStateView so the SpaceChangeStatePresenter created in initView can report
 * the result of a space-state change back here.
 */
public class JobTicketMineFragment extends BaseFragment implements SpaceChangeStateView {

    /**
     * Filled by the ViewInject mechanism from the layout set in setLayoutId, so it stays null
     * until injection has run.
     */
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recyclerView;

    private static final int PAGE_SIZE = 20;
    /**
     * One-based page number. onRefresh resets it to 1, onLoadMore raises it before requesting, and
     * setData compares it with the server's page count to detect the end.
     */
    private int page = 1;
    /**
     * Shared with MyAdapter, which counts 0 items while this is null. Each AnyItem type picks the
     * view holder.
     */
    private List<AnyItem> items;
    private MyAdapter myAdapter;
    /**
     * Read from the "entryType" argument, defaulting to 0. It is sent with every request and picks
     * the card title, the content label and whether the space-control button can appear.
     */
    private int mJobTicketType;

    /**
     * Re-enables load-more, because setData and the error path turn it off once the end or a
     * failure is reached. Page 1 with isFresh true makes setData replace the list rather than
     * append.
     */
    private void onRefresh(RefreshLayout layout) {
        refreshLayout.setEnableLoadMore(true);
        page = 1;
        getData(true);
    }

    private void onLoadMore(RefreshLayout layout) {
        // The raised value is both the page that getData requests and the one setData compares
        // against the total page count.
        ++page;
        getData(false);
    }

    /**
     * A refresh finishes after a 200 ms delay, while a load-more finishes at once.
     */
    private void endSmart(boolean isFresh) {
        if (isFresh) {
            refreshLayout.finishRefresh(200);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Stores the type under "entryType", the key that init reads back.
     */
    public static JobTicketMineFragment getInstance(int type) {
        JobTicketMineFragment fragment = new JobTicketMineFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("entryType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A failed response (null, or code other than 1) shows a toast, stops paging and shows the
     * placeholder, but only when refreshing. An empty page ends paging. Otherwise the rows are
     * appended, or replace the old rows on a refresh.
     */
    private void setData(TZyApplyPageInfoRecord entity, boolean isFresh) {
        if (entity == null || entity.code != 1) {
            DebugUtil.toast("网络异常~");
            refreshLayout.setEnableLoadMore(false);
            setHolder(isFresh);
            return;
        }
        if (entity.object == null || entity.object.list == null || entity.object.list.size() <= 0) {
            // An empty page after rows are already shown only adds the footer, so earlier pages
            // stay visible instead of being swapped for the placeholder.
            if (!isFresh && items != null && items.size() > 0) {
                items.add(new AnyItem(1, null));
                myAdapter.notifyDataSetChanged();
            } else {
                setHolder(isFresh);
            }
            refreshLayout.setEnableLoadMore(false);
            return;
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        // The old rows are cleared only once the new first page has arrived, so they stay on
        // screen while the request runs. Load-more pages simply accumulate.
        if (items.size() > 0 && isFresh) {
            items.clear();
        }
        for (TZyApplyPageInfoRecord.ListBean entry : entity.object.list) {
            items.add(new AnyItem(0, entry));
        }
        // With pages = 3, loading page 2 leaves paging on, while page 3 (or any later page)
        // appends the footer and disables load-more.
        boolean noMore = page >= entity.object.pages;
        if (noMore) {
            items.add(new AnyItem(1, null));
            refreshLayout.setEnableLoadMore(false);
        }
        myAdapter.notifyDataSetChanged();
    }

    /**
     * On a load-more failure this does nothing, keeping the rows already shown. On a refresh it
     * replaces everything with one type 2 item, which onCreateViewHolder shows as the no-data
     * layout.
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

    /**
     * All parameters are sent as strings and use the current page. isFresh is carried into the
     * callbacks to choose which animation to finish and whether to replace or append.
     */
    public void getData(boolean isFresh) {
        HttpUtil.getInstance()
                .tZyApplyPageInfo(
                        page + "",
                        PAGE_SIZE + "",
                        mJobTicketType + "",
                        LoginUtil.getUserInfo().id + ""
                )
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<TZyApplyPageInfoRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(TZyApplyPageInfoRecord entity) {
                        // Called before setData so the spinner stops whatever the response
                        // contains.
                        endSmart(isFresh);
                        setData(entity, isFresh);
                        // The red-point event carrying this ticket type is posted only after a
                        // refresh, not after load-more.
                        if (isFresh) {
                            EventBus.getDefault().post(new MainBus.RefreshRedPoint(mJobTicketType));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Disabling load-more stops further paging after a failure until a
                        // pull-to-refresh re-enables it.
                        endSmart(isFresh);
                        refreshLayout.setEnableLoadMore(false);
                        DebugUtil.toast("网络异常~");
                        setHolder(isFresh);
                    }
                });
    }

    @Override
    public void init() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mJobTicketType = bundle.getInt("entryType", 0);
        }
    }

    @Override
    public void initView() {
        // The presenter is used by the adapter's space-control dialog, and its results come back
        // through onChangeSuccess and onChangeError.
        presenter = new SpaceChangeStatePresenter(this);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        myAdapter = new MyAdapter(getContext());
        recyclerView.setAdapter(myAdapter);
        // With animationOnly false the refresh listener fires, so onRefresh loads the first page
        // without the user pulling.
        refreshLayout.autoRefresh(200, 100, 1f, false);
    }

    static class VH1 extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.fl_root)
        LinearLayout fl_root;

        @ViewInject(id = R.id.iv_video)
        ImageView iv_video;

        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        @ViewInject(id = R.id.tv_num)
        TextView tv_num;
        @ViewInject(id = R.id.tv_control)
        TextView tv_control;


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

        @ViewInject(id = R.id.tv_no_pass_reason)
        TextView tv_no_pass_reason;
        @ViewInject(id = R.id.view_holder)
        View view_holder;
        @ViewInject(id = R.id.ll_bottom)
        LinearLayout ll_bottom;

        @ViewInject(id = R.id.tv_state1)
        TextView tv_state1;
        @ViewInject(id = R.id.tv_state2)
        TextView tv_state2;

        @ViewInject(id = R.id.iv_arrow)
        ImageView iv_arrow;


        VH1(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Footer holder for item type 1. It has no injected fields, so the footer layout is shown as
     * inflated.
     */
    static class VH2 extends RecyclerView.ViewHolder {

        VH2(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Placeholder holder for item type 2 and any other unknown type, shown as inflated.
     */
    static class VH3 extends RecyclerView.ViewHolder {

        VH3(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Reads the enclosing fragment's items and mJobTicketType directly, so any change to items
     * must be followed by a notify call.
     */
    class MyAdapter extends RecyclerView.Adapter {

        private final Context mContext;

        public MyAdapter(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is AnyItem.type itself: 0 becomes VH1, 1 becomes VH2, and any other
            // value becomes VH3.
            return items.get(position).type;
        }

        /**
         * 视频
         */
        private void openVideo(TZyApplyPageInfoRecord.ListBean entity, View view) {
            // Builds the web player address from the entry's vname, deviceId and channelId, then
            // opens it in WebActivity under the "weburl" key.
            String url = "https://www.safety-platform.example/wx/dist/index.html#/player?vname=" + entity.vname + "&deviceId=" +
                    entity.deviceId + "&channelId=" + entity.channelId;
            IntentUtil.startActivityWithString(getActivity(), WebActivity.class, "weburl", url);
        }

        /**
         * On commit, this sends the location id kjLocId with the opposite state. An idle locState
         * requests the working state, and any other value, including an empty one, requests idle.
         * The loading dialog shown here is dismissed in onChangeSuccess or onChangeError.
         */
        private void showSpaceControlDialog(String locState, TZyApplyPageInfoRecord.ListBean bean, View view) {
            new SpaceControlDialog(mContext, locState, new SpaceControlDialog.OnCommitClickListener() {
                @Override
                public void onCommitClick() {
                    Map<String,Object> map = new HashMap<>();
                    map.put("id", bean.kjLocId);
                    map.put("state",locState.equals("空闲")?"作业中":"空闲");
                    DebugUtil.gsonString(map);
                    loadingDialog.show();
                    presenter.submitChange(map);
                }
            }).show();
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // Only ticket cards are bound. The footer and placeholder need no data.
            if (viewHolder instanceof VH1) {
                VH1 vh1 = (VH1) viewHolder;

                AnyItem item = items.get(position);
                TZyApplyPageInfoRecord.ListBean entry = (TZyApplyPageInfoRecord.ListBean) item.object;
                // An entry without data binds nothing and leaves the holder's views as they were.
                if (entry == null) {
                    return;
                }
                int process = entry.process;

                // Finished (8) and cancelled (9) tickets never show the video icon. Others show it
                // only when deviceId is non-empty, though the click listener is set either way.
                if (process == 8 || process == 9) {
                    vh1.iv_video.setVisibility(View.GONE);
                } else {
                    vh1.iv_video.setVisibility(TextUtils.isEmpty(entry.deviceId) ? View.GONE : View.VISIBLE);
                    vh1.iv_video.setOnClickListener(view -> {
                        openVideo(entry, view);
                    });
                }

                String locState = StringUtil.empty(entry.locState);// 空闲 作业中
                vh1.tv_control.setOnClickListener(view -> showSpaceControlDialog(locState, entry, view));
                // Visibility is reset on every bind because holders are recycled between different
                // tickets.
                vh1.view_holder.setVisibility(View.GONE);
                vh1.iv_arrow.setVisibility(View.VISIBLE);

                // Types 1 to 7 have their own titles, and 0 or any other value falls to the
                // default title.
                switch (mJobTicketType) {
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
                    default:
                        vh1.tv_name.setText("盲板抽堵");
                        break;
                }
                vh1.tv_num.setText("作业编号：" + entry.num);

                vh1.tv_start_time.setText("开始时间：" + StringUtil.empty(entry.startTime));
                vh1.tv_end_time.setText("结束时间：" + StringUtil.empty(entry.endTime));
                // Type 5 and type 4 each get their own label, and every other type uses the
                // general content label.
                String content = mJobTicketType == 5 ? "断路原因：" : (mJobTicketType == 4 ? "吊物内容：" : "作业内容：");
                vh1.tv_content.setText(content + entry.content);

                // All three time rows are made visible again, because recycled holders may carry
                // earlier state.
                vh1.tv_time1.setVisibility(View.VISIBLE);
                vh1.tv_time2.setVisibility(View.VISIBLE);
                vh1.tv_time3.setVisibility(View.VISIBLE);
                vh1.tv_time1.setText("实际开始：" + (TextUtils.isEmpty(entry.startTimeFact) ? "" : entry.startTimeFact));
                vh1.tv_time2.setText("实际结束：" + (TextUtils.isEmpty(entry.endTimeFact) ? "" : entry.endTimeFact));

                // 超时
                if (!TextUtils.isEmpty(entry.estimateEndTime)) {
                    // The span starts after the 5-character prefix plus the time string. For
                    // example, a 16-character time starts the span at index 21 and colours only
                    // the suffix: red when timeState is "1", green otherwise.
                    SpannableString spanText = new SpannableString("预计结束：" + entry.estimateEndTime + (TextUtils.equals("1", entry.timeState) ? " (超时)" : " (未超时)"));
                    spanText.setSpan(TextUtils.equals("1", entry.timeState) ? new ForegroundColorSpan(getResources().getColor(R.color.cl_red)) : new ForegroundColorSpan(getResources().getColor(R.color.cl_green)), 5 + entry.estimateEndTime.length(), spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    vh1.tv_time3.setText(spanText);
                } else {
                    vh1.tv_time3.setText("预计结束：");
                }


                // notApproveReason 不通过原因
                String reason = StringUtil.empty(entry.notApproveReason);
                // The reason text is always set, but the row is hidden when the reason is empty.
                vh1.tv_no_pass_reason.setVisibility(TextUtils.isEmpty(reason) ? View.GONE : View.VISIBLE);
                vh1.tv_no_pass_reason.setText("不通过原因：" + reason);

                vh1.ll_bottom.setVisibility(View.VISIBLE);
                // Tickets waiting to be submitted (process 0) hide both the progress button and
                // the space-control button.
                if (process == 0) {// 待提交
                    vh1.tv_state2.setVisibility(View.GONE);
                    vh1.tv_control.setVisibility(View.GONE);
                } else {
                    vh1.tv_state2.setVisibility(View.VISIBLE);
                    vh1.tv_state2.setOnClickListener(view -> {
                        openSpeedActivity(entry, view);
                    });
                    // Space control is shown only for type 2 tickets that have a non-zero kjLocId.
                    // Its click listener was already attached above in every case.
                    vh1.tv_control.setVisibility(
                            mJobTicketType == 2 && entry.kjLocId!=0 ?// 2 =>'受限 // 3 高处 4 吊装 5 断路 6 动土 7 临时用电 1,2,3,4,5,6,7
                                    View.VISIBLE : View.GONE);
                }

                // Tapping anywhere on the card opens the check/approve screen for this ticket.
                vh1.fl_root.setOnClickListener(view -> onItemClick(entry, view));

                // 流程控制
                switch (process) {
                    // Pending states get the blue badge, 8 gets green, and 9 and the negative
                    // states get gray. Any unlisted value, such as 1 or 5, shows the unknown-state
                    // text on red.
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
                    case -1:
                        vh1.tv_state1.setText("中断中");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_gray);
                        break;
                    case -2:
                        vh1.tv_state1.setText("回收中");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_gray);
                        break;
                    case -3:
                        vh1.tv_state1.setText("升级中");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_gray);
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
            switch (viewType) {
                case 0:
                    // Type 0 inflates the ticket card and type 1 the footer. The default branch
                    // covers the placeholder type 2.
                    return new VH1(LayoutInflater.from(getContext()).inflate(R.layout.fire_work_item, parent, false));
                case 1:
                    return new VH2(LayoutInflater.from(getContext()).inflate(R.layout.mission_footer_layout, parent, false));
                default:
                    return new VH3(LayoutInflater.from(getContext()).inflate(R.layout.mission_holder_no_data_layout, parent, false));
            }
        }

        private void openSpeedActivity(TZyApplyPageInfoRecord.ListBean entry, View view) {
            // Passes only the ticket id and the current type. The progress screen loads everything
            // else itself.
            JobTicketSpeedActivity.start(mContext, entry.id, mJobTicketType);
        }

        private void onItemClick(TZyApplyPageInfoRecord.ListBean entry, View view) {
            startActivity(entry);
        }

        /**
         * Inside the adapter this one-argument overload is the method that onItemClick reaches. It
         * packs the work id, process, activity type 1 and ticket type into a
         * JobTicketEntryCheckBean for the approve screen.
         */
        private void startActivity(TZyApplyPageInfoRecord.ListBean entry) {
            // 0 => 待提交，2=>待初审，3=>待审批，4=>待现场教育，6=>待结束，7：待验收，8=>已验收，9=>已取消',
            int process = entry.process;

            JobTicketEntryCheckBean checkBean = new JobTicketEntryCheckBean();
            checkBean.setWorkId(entry.id);
            checkBean.setProcess(process);
            checkBean.setActivityType(1);
            checkBean.setJobTicketType(mJobTicketType);
            JobTicketCheckApproveActivity.start(mContext, checkBean);
        }

    }

    @Override
    public void setLayoutId() {
        // Gives the layout that holds R.id.refreshLayout and R.id.recycler_view for injection.
        layoutId = R.layout.fresh_recycle_view_layout;
    }

    private SpaceChangeStatePresenter presenter;

    @Override
    public void tabClick() {
        // The null check covers a tab click that arrives before the view has been injected.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh(200, 100, 1f, false);
        }
    }

    @Override
    public void onChangeSuccess(String message) {
        // Reloads the first page so the changed space state appears on the cards, then closes the
        // loading dialog opened in showSpaceControlDialog and shows the server message.
        onRefresh(refreshLayout);
        loadingDialog.dismiss();
        DebugUtil.toast(message);
    }

    @Override
    public void onChangeError(String message) {
        // Only closes the loading dialog and shows the message. The list is left unchanged.
        loadingDialog.dismiss();
        DebugUtil.toast(message);
    }
}
