/*
 * Lists training videos page by page from queryVideowithPage, with mIndex choosing the video
 * category both in the request and in the row heading. Pull-to-refresh resets to page 1 and
 * replaces the list, while load-more advances mPage and appends. Each response feeds mItems, whose
 * AnyItem type picks the row layout: 0 for a video, 1 for the end-of-list footer, 2 for the empty
 * placeholder. Load-more on mRefreshLayout is turned off on the last page, on empty results and on
 * errors, and only onRefresh turns it back on. An EventBus RefreshVideoLog event and tabClick both
 * trigger autoRefresh, and tapping a row opens either the playback screen or the viewing log for
 * that video.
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
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AddVideoLogBean;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.ExamQuizListBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.QueryVideowithPageRecord;
import com.brarevex.ee.ui.activity.VideoEducationPlayActivity;
import com.brarevex.ee.ui.activity.VideoLogActivity;
import com.brarevex.ee.utils.CollectionUtil;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccidentIndustryFragment extends BaseFragment {

    @ViewInject(id = R.id.listview)
    private ListView mListview;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout mRefreshLayout;
    /**
     * 1-based page number sent with each request; onLoadMore increments it before the request and
     * it is not rolled back if that request fails.
     */
    private int mPage = 1;
    /**
     * Supplies the user and enterprise ids for every request and for the play log; set in initView
     * from LoginUtil.
     */
    private LoginRecord.object mUserInfo;
    private FragmentActivity mActivity;
    private String mIndex; // "2" 为案例视频，其余为行业视频
    private MyAdapter myAdapter;
    /**
     * Created lazily by resetList or resetListWithFresh, so it is null until the first response;
     * getCount treats null as zero rows.
     */
    private List<AnyItem> mItems;

    /**
     * Pairs with the setEnableLoadMore(false) calls made at the last page or on an empty result, then restarts at
     * page 1.
     */
    private void onRefresh(RefreshLayout refreshlayout) {
        mRefreshLayout.setEnableLoadMore(true);
        mPage = 1;
        getData(true);
    }

    private void onLoadMore(RefreshLayout refreshlayout) {
        // Increments first, so the request fetches the next page; e.g. after page 1 has loaded
        // this asks for page 2.
        mPage++;
        getData(false);
    }

    // 结束下拉刷新或上拉加载
    private void endSmart(boolean isFresh) {
        // Stops whichever gesture started this request; the refresh indicator closes after a 200
        // ms delay.
        if (isFresh) {
            mRefreshLayout.finishRefresh(200);
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    private void getData(final boolean isFresh) {
        // The category is sent twice, as an int parsed from mIndex and as the raw string, with
        // page size fixed at 10; parseInt needs mIndex set from getInstance's arguments, or it
        // throws.
        HttpUtil.getInstance().queryVideowithPage
                (Integer.parseInt(mIndex), mPage+"", "10", mUserInfo.id + ""
                        , mUserInfo.enterpriseId + "",mIndex)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<QueryVideowithPageRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull QueryVideowithPageRecord videowithPageRecord) {
                        // Runs before the result is checked, so the spinner stops on every
                        // response, including an empty or failed one.
                        endSmart(isFresh);
                        if (videowithPageRecord.code == 1) {
                            QueryVideowithPageRecord.ObjectBean objectX = videowithPageRecord.object;
                            // A success with a null object changes nothing beyond stopping the
                            // spinner.
                            if (objectX != null) {
                                int pages = objectX.pages;
                                List<QueryVideowithPageRecord.ListBean> list = objectX.list;
                                if (CollectionUtil.notEmpty(list)) {
                                    // On load-more the old rows stay and the new page is appended;
                                    // on refresh they are cleared first.
                                    resetListWithFresh(isFresh);
                                    for (QueryVideowithPageRecord.ListBean bean : list) {
                                        mItems.add(new AnyItem(0,bean));
                                    }
                                    // 禁用上拉和增加没有更多数据
                                    boolean hasMore = mPage < pages;
                                    if (!hasMore) {
                                        mRefreshLayout.setEnableLoadMore(false);
                                        mItems.add(new AnyItem(1,null));
                                    }
                                    myAdapter.notifyDataSetChanged();
                                } else {
                                    setHolder(isFresh);
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(videowithPageRecord.message)) {
                                DebugUtil.toast(videowithPageRecord.message);
                            }
                            // A server-side failure is handled like an empty page.
                            setHolder(isFresh);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        endSmart(isFresh);
                        setHolder(isFresh);
                    }
                });
    }

    /**
     * The only place in this class that writes the index argument; e.g. getInstance(2) stores "2",
     * which init later reads into mIndex.
     */
    public static AccidentIndustryFragment getInstance(int index) {
        AccidentIndustryFragment fragment = new AccidentIndustryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("index", index + "");
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * A logged viewing (RefreshVideoLog) reloads the list, so the video shows the user's new status
     * and minutes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAdd(MainBus.RefreshVideoLog msg) {
        // Subscribed on MAIN so autoRefresh runs on the UI thread; it goes through the refresh
        // listener and therefore onRefresh.
        mRefreshLayout.autoRefresh();
    }

    /**
     * Always empties the list, unlike resetListWithFresh, which keeps rows during load-more.
     */
    private void resetList() {
        if (mItems == null) {
            mItems = new ArrayList<>();
        } else {
            mItems.clear();
        }
    }

    private void resetListWithFresh(boolean isFresh) {
        if (mItems == null) {
            mItems = new ArrayList<>();
        } else {
            if (isFresh && mItems.size() > 0) {
                mItems.clear();
            }
        }
    }

    /**
     * Calls setEnableLoadMore(false) on both paths. Only a refresh replaces the list with a single placeholder
     * row.
     */
    private void setHolder(boolean isFresh) {
        mRefreshLayout.setEnableLoadMore(false);
        if (isFresh) {
            resetList();
            AnyItem anyItem = new AnyItem(2, null);
            mItems.add(anyItem);
            myAdapter.notifyDataSetChanged();
        }
    }

    /**
     * getViewTypeCount must exceed every type value returned by getItemViewType, here 0 to 2,
     * because ListView keeps a recycled-view pool per type.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            return mItems.get(position).type;
        }

        @Override
        public int getCount() {
            return mItems == null ? 0 : mItems.size();
        }

        @Override
        public AnyItem getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint({"InflateParams", "SetTextI18n"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            switch (type) {
                case 0:
                    VH1 vh1;
                    if (convertView == null) {
                        convertView = LayoutInflater.from(parent.getContext()).inflate
                                (R.layout.item_user_video_other_mission, null);
                        vh1 = new VH1(convertView);
                        convertView.setTag(vh1);
                    } else {
                        vh1 = (VH1) convertView.getTag();
                    }
                    // Only the first row carries the list heading, and visibility is set on every
                    // bind so recycled views don't keep it.
                    vh1.tv_top.setVisibility(position == 0?View.VISIBLE:View.GONE);
                    vh1.tv_top.setText("2".equals(mIndex) ? "案例视频列表" : "行业视频列表");

                    QueryVideowithPageRecord.ListBean listBean = (QueryVideowithPageRecord.ListBean) getItem(position).object;
                    if (listBean == null) {
                        return convertView;
                    }
                    // The top icon shows only for top == 2; status 0 reads as not studied and any
                    // other value as studied.
                    vh1.iv_top.setVisibility(listBean.top == 2?View.VISIBLE:View.GONE);
                    vh1.tv_title.setText("主        题：" + listBean.name);

                    String status = listBean.status == 0 ? "未学习" : "已学习";
                    vh1.tv_state.setText("学习状态：" + status);

                    // Listeners are reattached on every bind so a recycled row acts on its current
                    // bean.
                    vh1.tv_logs.setOnClickListener(v -> openVideoLog(listBean,v));
                    vh1.ll_root.setOnClickListener(v -> playVideo(listBean,v));
                    vh1.tv_total_time.setText("视频时长：" + listBean.videoSize + "分钟");
                    vh1.tv_learn_time.setText("学习时长：" + listBean.duration + "分钟");
                    break;
                case 1:
                    if (convertView == null) {
                        convertView = LayoutInflater.from(parent.getContext()).inflate
                                (R.layout.mission_footer_layout, null);
                        VH2 holder2 = new VH2(convertView);
                        convertView.setTag(holder2);
                    } else {
                        VH2 holder2 = (VH2) convertView.getTag();
                    }
                    break;
                // default sits before case 2, so any type other than 0 or 1 gets the empty-data
                // placeholder layout.
                default:
                case 2:
                    if (convertView == null) {
                        convertView = LayoutInflater.from(parent.getContext()).inflate
                                (R.layout.mission_holder_no_data_layout, null);
                        VH3 holder3 = new VH3(convertView);
                        convertView.setTag(holder3);
                    } else {
                        VH3 holder3 = (VH3) convertView.getTag();
                    }
                    break;
            }
            return convertView;
        }

        private void openVideoLog(QueryVideowithPageRecord.ListBean bean, View v) {
            // Passes the category and the video id as strings under "type" and "vId".
            IntentUtil.startActivityWithTwoString(mActivity, VideoLogActivity.class,
                    "type", mIndex, "vId", bean.id + "");
        }

        private void playVideo(QueryVideowithPageRecord.ListBean bean, View v) {
            // A video without a url is not opened; only a toast is shown.
            if (!TextUtils.isEmpty(bean.url)) {
                // Bundles user, video and category details into the log bean the player screen
                // receives as "bean"; the exam list travels beside it, and the cast needs the
                // list's runtime class to be Serializable.
                AddVideoLogBean videoLog = new AddVideoLogBean(bean.url, mUserInfo.enterpriseId,
                        mUserInfo.id, mUserInfo.userName, bean.name, bean.id, Integer.parseInt(mIndex),bean.videoTime,bean.examCount);
                List<ExamQuizListBean> examQuizList = bean.examQuizList;
                Intent intent = new Intent(mActivity, VideoEducationPlayActivity.class);
                intent.putExtra("bean", videoLog);
                intent.putExtra("dataList", (Serializable) examQuizList);
                intent.putExtra("videoSize", bean.videoSize);
                intent.putExtra("duration", bean.duration);
                startActivity(intent);
                IntentUtil.startAnim(mActivity);

            } else {
                DebugUtil.toast("视频链接为空~");
            }
        }
    }

    static class VH3 {
        public VH3(View view) {
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    static class VH2 {
        public VH2(View view) {
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    /**
     * Holds the row views bound by ViewInject ids; built once per inflated row and kept in the
     * view's tag.
     */
    static class VH1 {
        @ViewInject(id = R.id.ll_root)
        View ll_root;
        @ViewInject(id = R.id.tv_title)
        TextView tv_title;
        @ViewInject(id = R.id.tv_state)
        TextView tv_state;
        @ViewInject(id = R.id.tv_add_learn_content)
        TextView tv_add_learn_content;
        @ViewInject(id = R.id.tv_learn_time)
        TextView tv_learn_time;
        @ViewInject(id = R.id.tv_total_time)
        TextView tv_total_time;
        @ViewInject(id = R.id.tv_learn_content)
        TextView tv_learn_content;
        @ViewInject(id = R.id.tv_logs)
        TextView tv_logs;
        @ViewInject(id = R.id.tv_switch)
        TextView tv_switch;
        @ViewInject(id = R.id.tv_top)
        TextView tv_top;
        @ViewInject(id = R.id.iv_top)
        ImageView iv_top;

        public VH1(View view) {
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    @Override
    public void init() {
        // Reads the category into mIndex; the EventBus registration below is paired with
        // unregister in onDestroy.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mIndex = arguments.getString("index");
        }

        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        // Adapter and user info are in place before the listeners are attached, as both are used
        // once a refresh fires.
        mActivity = getActivity();
        myAdapter = new MyAdapter();
        mListview.setAdapter(myAdapter);
        mUserInfo = LoginUtil.getUserInfo();

        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));

        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.video_expert_fragment;
    }

    @Override
    public void tabClick() {
        // Only acts once the fragment's view exists, since mRefreshLayout is bound from it; the
        // refresh starts after 200 ms, animates for 100 ms, and with animationOnly false it also
        // calls onRefresh.
        if (getView() != null) {
            mRefreshLayout.autoRefresh(200, 100, 1f, false);
        }
    }
}
