/*
 * Lists the user's meetings in three tabs, each with its own server call, in one pull-to-refresh,
 * load-more list. The tabs share one list, page counter and adapter. selectTab stores the tab,
 * clears the rows and loads page 1. getData picks the call by tab and remembers which tab it asked
 * for, so a reply that lands after a tab switch only ends its spinner and is dropped. The activity
 * joins the EventBus in init and leaves it in onDestroy, and every meeting event reloads page 1 of
 * the current tab. A row opens its meeting and passes along the tab number.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.MeetingsRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.brarevex.ee.utils.zxing.activity.CaptureActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 安全会议 (EducationalTrainingActivity card2): the safety meetings the user created (tab 0),
 * organises (tab 1) or attends (tab 2). A row opens VideoChatStartActivity with the meeting id and
 * the tab as "type". The title bar scans a meeting's sign-in or sign-out code (scan_type "1":
 * ResultActivity signs the caller in or out), creates a meeting (VideoChatCreateActivity) or opens
 * the periodic templates (VideoChatTemplateActivity).
 */
public class VideoChatActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "VideoChatActivity";

    @ViewInject(id = R.id.tv_tab0, needClick = true)
    private TextView tv_tab0;
    @ViewInject(id = R.id.tv_tab1, needClick = true)
    private TextView tv_tab1;
    @ViewInject(id = R.id.tv_tab2, needClick = true)
    private TextView tv_tab2;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_empty)
    private TextView tv_empty;

    /**
     * 0, 1 or 2; chooses the endpoint, goes into the opened meeting's intent and is checked when a
     * reply arrives.
     */
    private int tab = 0;
    /**
     * Next page to request; reset by fresh loads and raised only after a successful reply for the
     * current tab.
     */
    private int page = 1;
    private final int pageSize = 20;
    /**
     * Shared by all three tabs, so selectTab clears it before loading another tab.
     */
    private List<MeetingsRecord.ObjectBean> list = new ArrayList<>();
    private MyAdapter adapter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.video_chat_activity;
    }

    @Override
    public void init() {
        adapter = new MyAdapter();
        // Must be paired with the unregister in onDestroy, or the bus keeps a reference to this
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        setTitleStr("安全会议");
        // i follows the list order: 0 scan, 1 create; any other index opens the templates.
        setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Arrays.asList("扫码", "创建", "模版"), (i, view) -> {
            if (i == 0) {
                IntentUtil.startActivityWithString(this, CaptureActivity.class, "scan_type", "1");
            } else if (i == 1) {
                IntentUtil.startActivity(this, VideoChatCreateActivity.class);
            } else {
                IntentUtil.startActivity(this, VideoChatTemplateActivity.class);
            }
        });
        tv_tab0.setText("我创建的");
        tv_tab1.setText("我组织的");
        tv_tab2.setText("我参加的");
        refreshLayout.setOnRefreshListener(layout -> getData(true));
        refreshLayout.setOnLoadMoreListener(layout -> getData(false));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(adapter);
        // Marks the first tab and starts the first load.
        selectTab(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab0:
                selectTab(0);
                break;
            case R.id.tv_tab1:
                selectTab(1);
                break;
            case R.id.tv_tab2:
                selectTab(2);
                break;
        }
    }

    private void selectTab(int index) {
        tab = index;
        tv_tab0.setSelected(index == 0);
        tv_tab1.setSelected(index == 1);
        tv_tab2.setSelected(index == 2);
        list.clear();
        adapter.notifyDataSetChanged();
        // Turned back on because the previous tab's last page may have switched it off; getData is
        // called directly, with no refresh animation.
        refreshLayout.setEnableLoadMore(true);
        getData(true);
    }

    /**
     * A created, edited or ended meeting reloads the current tab; a sign-in or sign-out shows its message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVcEvent(MainBus.VC event) {
        // The toast needs both type TYPE_SIGN_OK and a non-empty message; the reload runs for
        // every event, whatever its type.
        if (event.type == MainBus.VC.TYPE_SIGN_OK && !TextUtils.isEmpty(event.message)) DebugUtil.toast(event.message);
        getData(true);
    }

    private void getData(boolean isFresh) {
        if (isFresh) {
            page = 1;
        }
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        // Example: a request sent for tab 0 whose reply arrives after tab 1 is tapped sees 0 != 1
        // and returns before touching list or page.
        final int requestTab = tab;
        String enterpriseId = "" + userInfo.enterpriseId;
        String userId = "" + userInfo.id;
        Single<MeetingsRecord> single;
        // Tab 0 uses findMyMeeting, tab 1 findMyOrganMeet, and any other value findMyJoinMeet.
        if (tab == 0) {
            single = HttpUtil.getInstance().findMyMeeting(enterpriseId, userId, "" + page, "" + pageSize);
        } else if (tab == 1) {
            single = HttpUtil.getInstance().findMyOrganMeet(enterpriseId, userId, "" + page, "" + pageSize);
        } else {
            single = HttpUtil.getInstance().findMyJoinMeet(enterpriseId, userId, "" + page, "" + pageSize);
        }
        single.compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<MeetingsRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(MeetingsRecord record) {
                // Runs before the tab check so this request's spinner always stops, even when the
                // reply is dropped.
                endSmart(isFresh);
                if (requestTab != tab) {
                    return;
                }
                if (record != null && record.code == 1 && record.object != null) {
                    if (isFresh) {
                        list.clear();
                    }
                    if (record.object.list != null) {
                        list.addAll(record.object.list);
                    }
                    // Example: with pages 1, the first reply gives 1 < 1 false, so load-more turns
                    // off at once.
                    refreshLayout.setEnableLoadMore(page < record.object.pages);
                    page++;
                } else {
                    DebugUtil.toast(record == null ? "网络异常~" : record.message);
                }
                // Updated on every current-tab reply, so a failed first load shows the empty view.
                tv_empty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // An error is not checked against the tab, so it shows its message even after a
                // switch.
                endSmart(isFresh);
                DebugUtil.toast("网络异常~");
            }
        });
    }

    private void endSmart(boolean isFresh) {
        if (isFresh) {
            refreshLayout.finishRefresh(200);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void openMeeting(MeetingsRecord.ObjectBean bean) {
        Intent intent = new Intent(this, VideoChatStartActivity.class);
        intent.putExtra("id", "" + bean.id);
        // Reads tab when the row is clicked, as an int extra, so the opened screen knows which
        // list the meeting came from.
        intent.putExtra("type", tab);
        IntentUtil.startActivityWithIntent(this, intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaves the bus so no later event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Meeting state as shown to the user: 0 not started, 1 in progress, 2 ended, 3 cancelled.
     */
    static String stateName(int state) {
        switch (state) {
            case 0:
                return "未开始";
            case 1:
                return "进行中";
            case 2:
                return "已结束";
            case 3:
                return "已取消";
            default:
                return "";
        }
    }

    class MyAdapter extends RecyclerView.Adapter<VH> {
        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.module_record_item, null));
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            MeetingsRecord.ObjectBean bean = list.get(position);
            holder.tv_title.setText(bean.title + "  " + stateName(bean.state));
            holder.tv_info.setText("地点：" + (TextUtils.isEmpty(bean.address) ? "" : bean.address)
                    + "    主讲人：" + (TextUtils.isEmpty(bean.speakerName) ? "" : bean.speakerName));
            holder.tv_time.setText(bean.planStartTime + " ~ " + bean.planEndTime);
            // The listener is set again on every bind, so a reused holder always opens the meeting
            // it now shows.
            holder.itemView.setOnClickListener(v -> openMeeting(bean));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    static class VH extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_title)
        TextView tv_title;
        @ViewInject(id = R.id.tv_info)
        TextView tv_info;
        @ViewInject(id = R.id.tv_time)
        TextView tv_time;

        /**
         * Sets full width and fitted height, since the row was inflated without a parent, then
         * fills the annotated fields.
         */
        VH(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
