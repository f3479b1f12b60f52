/*
 * Shows the logged-in user's learning tasks as a paged, pull-to-refresh list and opens a task's
 * video or document when the user taps it. A refresh sets page to 1 and replaces the rows, and a
 * load-more increments page and appends rows. Each response is turned into AnyItem rows of type 0
 * (task), 1 (end-of-list footer) or 2 (empty placeholder), and MyAdapter draws each type with its
 * own holder. EventBus events and tab clicks start an automatic refresh. The fragment registers on
 * the bus in init and unregisters in onDestroy. Tapping a material checks the task's date window,
 * then starts the video or PDF activity with an AddVideoLogBean.
 */
package com.brarevex.ee.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AddVideoLogBean;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.ExamQuizListBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.NotLearnNameRecord;
import com.brarevex.ee.modle.bean.QueryTaskwithPageRecord;
import com.brarevex.ee.ui.activity.AddLearnContentActivity;
import com.brarevex.ee.ui.activity.LearnUsersActivity;
import com.brarevex.ee.ui.activity.PdfViewerExpertActivity;
import com.brarevex.ee.ui.activity.VideoEducationPlayActivity;
import com.brarevex.ee.ui.activity.VideoLogActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.DateUtil;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class VideoExpertFragment extends BaseFragment {

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.listview)
    private ListView listview;
    /**
     * 1-based page number sent to the server; refreshData resets it to 1 and loadNextPage
     * increments it before each request, so getData always reads the page it should fetch.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Rows backing MyAdapter, where type 0 holds a task bean, type 1 is the footer and type 2 is
     * the placeholder; it stays null until the first response, so getCount reports 0 until then.
     */
    private List<AnyItem> items;
    private MyAdapter myAdapter;
    /**
     * Read from the "index" argument in init; only the value 1 makes initView start a refresh by
     * itself, and other tabs wait for tabClick or a bus event.
     */
    private int index;
    private LoadingDialog loadingDialog;
    private boolean hasRequest = false;

    @Override
    public void setLayoutId() {
        layoutId = R.layout.video_expert_fragment;
    }

    /**
     * Load-more is turned back on here because setHolder and the last-page branch of getData turn
     * it off.
     */
    private void refreshData(RefreshLayout refreshlayout) {
        refreshLayout.setEnableLoadMore(true);
        page = 1;
        getData(true);
    }

    private void loadNextPage(RefreshLayout refreshlayout) {
        page++;
        getData(false);
    }

    /**
     * Stops whichever indicator matches the request, refresh or load-more; the refresh animation
     * ends after a 200 ms delay.
     */
    private void endSmart(boolean isFresh) {
        hasRequest = true;
        if (isFresh) {
            refreshLayout.finishRefresh(200);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Fetches page and pageSize for the current user's id, all sent as strings. Only code 1 with a
     * non-empty list adds rows. A non-1 code, a null record or a network error shows a toast and
     * goes to setHolder, as an empty list does.
     */
    private void getData(final boolean isFresh) {
        String userId = LoginUtil.getUserInfo().id + "";
        HttpUtil.getInstance().queryTaskwithPage(page + "", pageSize + "", userId).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<QueryTaskwithPageRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(QueryTaskwithPageRecord record) {
                        // The indicator is stopped before the result is checked, so it ends on
                        // every success path, and onError does the same.
                        endSmart(isFresh);
                        if (record != null && record.code == 1) {
                            QueryTaskwithPageRecord.ObjectBean objectBean = record.object;
                            // An empty page on refresh leaves only the placeholder row; on
                            // load-more, setHolder just disables further loading and the rows
                            // already shown stay.
                            if (null == objectBean || null == objectBean.list || objectBean.list.size() <= 0) {
                                setHolder(isFresh);
                                return;
                            }
                            // On refresh the old rows are cleared before the new ones are added;
                            // on load-more they are kept, so the new page is appended below them.
                            resetListWithFresh(isFresh);
                            for (QueryTaskwithPageRecord.ListBean bean : record.object.list) {
                                items.add(new AnyItem(0, bean));
                            }
                            // For example, page 2 with pages 3 leaves load-more on, while page 3
                            // with pages 3 disables it and appends one footer row; load-more is
                            // off after that, so only one footer is added.
                            boolean hasNextPage = page < record.object.pages;
                            if (!hasNextPage) {
                                refreshLayout.setEnableLoadMore(false);
                                items.add(new AnyItem(1, null));
                            }
                            myAdapter.notifyDataSetChanged();
                        } else {
                            DebugUtil.toast("网络异常~");
                            setHolder(isFresh);
                        }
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
     * Stores type under "index" in the arguments. init calls getArguments() without a null check,
     * so instances need arguments set this way.
     */
    public static VideoExpertFragment getInstance(int type) {
        VideoExpertFragment fragment = new VideoExpertFragment();
        Bundle bu = new Bundle();
        bu.putInt("index", type);
        fragment.setArguments(bu);
        return fragment;
    }

    /**
     * Empties the row list, creating it first if it does not exist yet; setHolder uses this before
     * adding the single placeholder.
     */
    private void resetList() {
        if (null == items) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }
    }

    /**
     * Makes sure the list exists and clears it only for a refresh, which lets load-more responses
     * append.
     */
    private void resetListWithFresh(boolean isFresh) {
        if (null == items) {
            items = new ArrayList<>();
        }
        if (isFresh) {
            if (items.size() > 0) {
                items.clear();
            }
        }
    }

    /**
     * Always disables load-more. On refresh all rows are replaced by one type-2 placeholder. On
     * load-more the visible rows are left as they are and the adapter is not notified.
     */
    private void setHolder(boolean isFresh) {
        refreshLayout.setEnableLoadMore(false);
        if (isFresh) {
            resetList();
            items.add(new AnyItem(2, null));
            myAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAdd(MainBus.RefreshVideoLog event) {
        // Only logs with a positive tid lead to autoRefresh(). Null or non-positive ones are ignored.
        AddVideoLogBean logBean = event.logBean;
        if (logBean != null) {
            if (logBean.tid > 0) {
                refreshLayout.autoRefresh();
            }
        }
    }

    /**
     * Any VideoLog event reloads the list: with animationOnly set to false, the refresh listener
     * fires after the 200 ms delay and calls refreshData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(MainBus.VideoLog event) {
        refreshLayout.autoRefresh(200,100,1f,false);
    }

    /**
     * Registering here pairs with the unregister in onDestroy; the handlers above run on the main
     * thread while the fragment is registered.
     */
    @Override
    public void init() {
        index = getArguments().getInt("index");
        // One shared dialog, shown by the "not learned" request in each task row and dismissed in
        // both of its callbacks.
        loadingDialog = new LoadingDialog(getActivity(), -1, null);
        EventBus.getDefault().register(this);
    }

    /**
     * The adapter is attached before any refresh can start, so myAdapter is set when the first
     * response calls notifyDataSetChanged.
     */
    @Override
    public void initView() {
        myAdapter = new MyAdapter();
        listview.setAdapter(myAdapter);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            refreshData(refreshlayout);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            loadNextPage(refreshlayout);
        });
        if (index == 1) {
            refreshLayout.autoRefresh(200,100,1f,false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * refreshLayout is injected from the fragment's view, so a tab click before the view exists is
     * ignored rather than refreshing.
     */
    @Override
    public void tabClick() {
        if (null == getView()) {
            return;
        }
        refreshLayout.autoRefresh(200,100,1f,false);
    }

    /**
     * Draws three row kinds keyed by AnyItem.type. The values 0 to 2 must stay below
     * getViewTypeCount so that ListView hands back a recycled view of the same kind.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getViewTypeCount() {
            return 3;//返回所有的view 去重后的个数
        }

    //    0代表数据 1代表footer 2代表无数据占位
        @Override
        public int getItemViewType(int position) {//在getView之前调用的
            // Reads items directly; ListView asks only for positions below getCount, which is 0
            // while items is null.
            return items.get(position).type;
        }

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

        @SuppressLint({"InflateParams", "SetTextI18n"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            VH1 holder;
            VH2 holder2;
            VH3 holder3;
            switch (getItemViewType(position)){
                case 0:
                    if (convertView == null) {
                        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_video_mission, null);
                        holder = new VH1(convertView);
                        convertView.setTag(holder);
                    } else {
                        holder = (VH1) convertView.getTag();
                    }
                    // The section header appears only above the first row.
                    holder.tv_top.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                    holder.tv_top.setText("我的学习任务");
                    AnyItem item = getItem(position);
                    QueryTaskwithPageRecord.ListBean listBean = (QueryTaskwithPageRecord.ListBean) item.object;
                    // A task row whose object is null is returned without any binding.
                    if (listBean == null) {
                        return convertView;
                    }
                    holder.iv_top.setVisibility(listBean.top == 2 ? View.VISIBLE : View.GONE);
                    holder.tv_title.setText("主        题：" + (TextUtils.isEmpty(listBean.title) ? "无" : listBean.title));
                    holder.tv_name.setText("授课专家：" + (TextUtils.isEmpty(listBean.expert) ? "无" : listBean.expert));
                    String startDate = (TextUtils.isEmpty(listBean.startDate) ? "无" : listBean.startDate);
                    String endDate = (TextUtils.isEmpty(listBean.endDate) ? "无" : listBean.endDate);
                    holder.tv_time.setText("学习时间：" + startDate + " ~ " + endDate);
                    String requires = listBean.requires == 1 ? "纳入绩效考核" : "不纳入绩效考核";
                    holder.tv_request.setText("学习要求：" + requires);
                    holder.tv_users.setText("参与学员：" + listBean.count + "人");
                    // How the status is chosen: with status 1 the task counts as learned once
                    // videoSize <= duration; with status 0, a duration of 0 means not learned and
                    // videoSize <= duration means learned; any other status means overdue. For
                    // example, status 0 with videoSize 30 and duration 12 stays "in progress".
                    String status = "学习中";
                    if (listBean.status == 1) {
                        if (listBean.videoSize <= listBean.duration) {
                            status = "已学习";
                        }
                    } else if (listBean.status == 0) {
                        if (listBean.duration == 0) {
                            status = "未学习";
                        } else if (listBean.videoSize <= listBean.duration) {
                            status = "已学习";
                        }
                    } else {
                        status = "超期未学习";
                    }
                    holder.tv_state.setText("学习状态：" + status);

                    /// 点击参与的人员列表 可查看是谁参与了学习任务，如果没有学习的则不需要弹窗显示，给个toast 说没有人员
                    holder.tv_user_list.setOnClickListener(v -> {
                        if (listBean.count <= 0 || TextUtils.isEmpty(listBean.userName)) {
                            DebugUtil.toast("没有人员~");
                        } else {
                            IntentUtil.startActivityWithString(getActivity(), LearnUsersActivity.class, "name", listBean.userName);
                        }
                    });

                    /// 还未学习的人
                    holder.tv_unuser_list.setOnClickListener(v -> {
                        // Asks the server which users have not studied this task. A non-empty
                        // object string opens LearnUsersActivity, an empty one shows a toast, and
                        // a non-1 code or an error is only logged.
                        loadingDialog.show();
                        HttpUtil.getInstance().notLearnName(listBean.id + "").compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<NotLearnNameRecord>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(NotLearnNameRecord record) {
                                loadingDialog.dismiss();
                                if (record != null && record.code == 1) {
                                    if (!TextUtils.isEmpty(record.object)) {
                                        IntentUtil.startActivityWithString(getActivity(), LearnUsersActivity.class, "name", record.object);
                                    } else {
                                        DebugUtil.toast("没有人员~");
                                    }
                                } else {
                                    DebugUtil.log(TAG, record.message);
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                loadingDialog.dismiss();
                                DebugUtil.log(TAG, "网络异常～");
                            }
                        });
                    });
                    // Material rows are rebuilt on every bind, and removeAllViews keeps a recycled
                    // row from piling up children from earlier tasks.
                    List<QueryTaskwithPageRecord.ListBean.TaskMetaBean> taskMetaBeanList = listBean.taskMetaList;
                    if (CollectionUtil.isEmpty(taskMetaBeanList)) {
                        holder.ll_video_pdf.setVisibility(View.GONE);
                    } else {
                        holder.ll_video_pdf.setVisibility(View.VISIBLE);
                        holder.ll_video_pdf.removeAllViews();
                        for (int i = 0; i < taskMetaBeanList.size(); i++) {
                            QueryTaskwithPageRecord.ListBean.TaskMetaBean taskMetaBean = taskMetaBeanList.get(i);
                            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_spxj_file, null);
                            TextView tv_title = view.findViewById(R.id.tv_title);
                            // Type 1 means video and any other value means document. The same
                            // value picks the label here and the target activity in
                            // addLogAndIntent.
                            int type = taskMetaBean.getEduvMateType();
                            tv_title.setText(type == 1 ? "视频名称：" : "文档名称：");
                            TextView tv_name = view.findViewById(R.id.tv_name);
                            tv_name.setText(taskMetaBean.getName());
                            tv_name.setOnClickListener((v) -> {
                                addLogAndIntent(taskMetaBean, listBean, type, v);
                            });
                            holder.ll_video_pdf.addView(view);
                        }
                    }

                    // Opens the task's viewing log, passing the task id as "tId" and type "1" as
                    // strings.
                    holder.tv_logs.setOnClickListener((v) -> {
                        IntentUtil.startActivityWithTwoString(getActivity(), VideoLogActivity.class, "tId", listBean.id + "", "type", "1");
                    });

                    // The task-level eduvMateType chooses the label shown for videoSize; both
                    // branches show the value in minutes.
                    if (listBean.eduvMateType == 1) {
                        holder.tv_total_time.setText("视频时长：" + listBean.videoSize + "分钟");
                    } else {
                        holder.tv_total_time.setText("查看时长：" + listBean.videoSize + "分钟");
                    }
                    holder.tv_learn_time.setText("学习时长：" + listBean.duration + "分钟");
                    // The reflection text falls back to a placeholder when empty, and the add
                    // button shows only when it is empty and status is 1.
                    String experience = listBean.exper;
                    if (TextUtils.isEmpty(experience)) {
                        // 没有学习感悟时，状态为1才显示新增按钮
                        holder.tv_add_learn_content.setVisibility(listBean.status == 1 ? View.VISIBLE : View.GONE);
                        experience = "暂无";
                    } else {
                        // 如果新增过学习感悟 不显示布局新增学习感悟
                        holder.tv_add_learn_content.setVisibility(View.GONE);
                    }
                    holder.tv_learn_content.setText(experience);
                    // The expand state is reset on every bind so recycled rows start collapsed;
                    // tv_switch being selected tracks whether tv_learn_content is visible.
                    holder.tv_switch.setSelected(false);
                    holder.tv_learn_content.setVisibility(View.GONE);
                    holder.tv_switch.setOnClickListener((v) -> {
                        if (holder.tv_switch.isSelected()) {
                            holder.tv_switch.setSelected(false);
                            holder.tv_learn_content.setVisibility(View.GONE);
                        } else {
                            holder.tv_switch.setSelected(true);
                            holder.tv_learn_content.setVisibility(View.VISIBLE);
                        }
                    });
                    // Tapping the expanded text collapses it, keeping the switch state in step
                    // with the text's visibility.
                    holder.tv_learn_content.setOnClickListener((v) -> {
                        holder.tv_switch.setSelected(false);
                        holder.tv_learn_content.setVisibility(View.GONE);
                    });
                    /// 行为记录的学习内容不为空则隐藏这个 按钮
                    holder.tv_add_learn_content.setOnClickListener((v) -> {
                        // Passes the task's uid to the add screen as a string under "uid".
                        IntentUtil.startActivityWithString(getActivity(), AddLearnContentActivity.class, "uid", listBean.uid + "");
                    });
                    break;
                // The footer has no data to bind; the holder lookup only keeps the tag in use for
                // recycling.
                case 1:
                    if (convertView == null) {
                        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, null);
                        holder2 = new VH2(convertView);
                        convertView.setTag(holder2);
                    } else {
                        holder2 = (VH2) convertView.getTag();
                    }
                    break;

                // Placeholder row; any unexpected type value also falls into this branch.
                case 2:
                default:
                    if (convertView == null) {
                        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null);
                        holder3 = new VH3(convertView);
                        convertView.setTag(holder3);
                    } else {
                        holder3 = (VH3) convertView.getTag();
                    }
                    break;

            }



           return convertView;

        }

        /**
         * Opens a material only when its URL and both task dates are present and the current time
         * falls inside the task window; otherwise it shows a toast. With a missing user it returns
         * silently.
         */
        private void addLogAndIntent(QueryTaskwithPageRecord.ListBean.TaskMetaBean metaBean, QueryTaskwithPageRecord.ListBean listBean, int type, View view) {
            String gpsf = metaBean.getUrl();
            if (TextUtils.isEmpty(gpsf)) {
                DebugUtil.toast("链接为空");
                return;
            }
            if (TextUtils.isEmpty(listBean.startDate) || TextUtils.isEmpty(listBean.endDate)) {
                DebugUtil.toast("视频观看期限异常~");
                return;
            }
            // The start date is taken from 00:00:00 and the end date up to 23:59:59, so both days
            // are inclusive; a task whose start and end are the same day stays open for that whole
            // day.
            long startDate = DateUtil.getStringToDateh(listBean.startDate + " 00:00:00");
            long endDate = DateUtil.getStringToDateh(listBean.endDate + " 23:59:59");
            long now = System.currentTimeMillis();
            if (now >= startDate && now <= endDate) {
                LoginRecord.object userInfo = LoginUtil.getUserInfo();
                if (userInfo == null) {
                    return;
                }
                // Packs the URL, user, task and material details into the log bean that both
                // viewer activities receive under "bean".
                AddVideoLogBean logBean = new AddVideoLogBean(gpsf, userInfo.enterpriseId, userInfo.id, userInfo.userName, listBean.id,
                        listBean.title, metaBean.getVid(), 1, listBean.uid, metaBean.getVideoTime(), metaBean.getExamCount());
                List<ExamQuizListBean> examQuizListBeanList = metaBean.examQuizList;
                // Both targets get the bean, quiz list, videoSize and sign. Video playback also
                // gets "duration". The document viewer gets the URL as "gpsf", "pvt" fixed at 1,
                // and the duration under "pvst".
                if (type == 1) {
                    Intent intent = new Intent(getActivity(), VideoEducationPlayActivity.class);
                    intent.putExtra("bean", logBean);
                    intent.putExtra("dataList", (Serializable) examQuizListBeanList);
                    intent.putExtra("videoSize", listBean.videoSize);
                    intent.putExtra("sign", listBean.sign);
                    intent.putExtra("duration", listBean.duration);
                    startActivity(intent);
                    IntentUtil.startAnim(getActivity());
                } else {
                    /// 跳转到文档查看
                    Intent intent = new Intent(getActivity(), PdfViewerExpertActivity.class);
                    intent.putExtra("bean", logBean);
                    intent.putExtra("dataList", (Serializable) examQuizListBeanList);
                    intent.putExtra("gpsf", gpsf);
                    intent.putExtra("pvt", 1);
                    intent.putExtra("pvst", listBean.duration);
                    intent.putExtra("sign", listBean.sign);
                    intent.putExtra("videoSize", listBean.videoSize);
                    startActivity(intent);
                    IntentUtil.startAnim(getActivity());
                }
            } else if (now < startDate) {
                DebugUtil.toast("未到观看时间~");
            } else {
                DebugUtil.toast("观看时间已逾期~");
            }
        }
    }

    /**
     * Holds the views of a task row; each annotated field is filled from the row's view by
     * ViewInjectUtil in the constructor.
     */
    static class VH1 {
        @ViewInject(id = R.id.tv_top)
        TextView tv_top;
        @ViewInject(id = R.id.ll_root)
        LinearLayout ll_root;
        @ViewInject(id = R.id.tv_title)
        TextView tv_title;
        @ViewInject(id = R.id.iv_top)
        ImageView iv_top;
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_time)
        TextView tv_time;
        @ViewInject(id = R.id.tv_state)
        TextView tv_state;
        @ViewInject(id = R.id.tv_request)
        TextView tv_request;
        @ViewInject(id = R.id.tv_users)
        TextView tv_users;
        @ViewInject(id = R.id.tv_user_list)
        TextView tv_user_list;
        @ViewInject(id = R.id.tv_unuser_list)
        TextView tv_unuser_list;
        @ViewInject(id = R.id.ll_video_pdf)
        LinearLayout ll_video_pdf;
        @ViewInject(id = R.id.tv_logs)
        TextView tv_logs;
        @ViewInject(id = R.id.tv_total_time)
        TextView tv_total_time;
        @ViewInject(id = R.id.tv_learn_time)
        TextView tv_learn_time;
        @ViewInject(id = R.id.tv_switch)
        TextView tv_switch;
        @ViewInject(id = R.id.tv_learn_content)
        TextView tv_learn_content;
        @ViewInject(id = R.id.tv_add_learn_content)
        TextView tv_add_learn_content;
        public VH1(View viewRoot) {
            ViewInjectUtil.initNotInActivity(this, viewRoot);
        }
    }

    /**
     * Holds nothing; it exists so that the footer view's tag carries a holder of its own kind.
     */
    static class VH2 {
        public VH2(View viewRoot) {
            ViewInjectUtil.initNotInActivity(this, viewRoot);
        }
    }

    /**
     * Holds nothing; it exists so that the placeholder view's tag carries a holder of its own
     * kind.
     */
    static class VH3 {

        public VH3(View viewRoot) {
            ViewInjectUtil.initNotInActivity(this, viewRoot);
        }
    }
}
