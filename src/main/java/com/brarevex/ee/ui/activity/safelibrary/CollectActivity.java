/*
 * Lists the signed-in user's collected items with the same paging and pull-to-refresh flow as the
 * channel pages, reusing the channel_fragment layout and ChannelDataAdapter. initView wires the
 * adapter and the refresh and load-more listeners, then calls autoRefresh, which runs refreshData
 * and the first getData. Tapping a row goes through getChannelDetail, which stores the detail in
 * the data field before judgeType picks ChannelDetailActivity or, through openDetail,
 * ChannelDetail2Activity. The refresh, load-more and reply handlers share page and list.
 */
package com.brarevex.ee.ui.activity.safelibrary;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.safelibrary.adapter.ChannelDataAdapter;
import com.brarevex.ee.ui.activity.safelibrary.bean.ChannelDataBean;
import com.brarevex.ee.ui.activity.safelibrary.bean.ChannelDetailBean;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    /**
     * Detail of the last tapped item. getChannelDetail sets it before judgeType runs, and
     * openDetail and the activity-result handler read it.
     */
    private ChannelDetailBean.ObjectBean data;
    private ChannelDataAdapter adapter;

    /**
     * The adapter's backing list, edited in place before each notifyDataSetChanged. Entries are
     * tagged 0 for items, 1 with a null payload for an empty or failed load, and 2 after the last
     * page.
     */
    private List<AnyItem> list = new ArrayList<>();
    /**
     * 1-based page sent with the next collect request; refresh resets it to 1, load-more raises it
     * before the request, and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Page size sent to the server and also the last-page test: a load-more reply shorter than
     * this ends paging.
     */
    private int pageSize = 20;

    //点击事件
    @Override
    public void onClick(View v) {
        int id = v.getId();

    }

    //下拉刷新
    private void refreshData(RefreshLayout refreshLayout) {
        // Load-more is turned back on before reloading page 1, since an earlier last page or error
        // switched it off.
        page = 1;
        refreshLayout.setEnableLoadMore(true);//恢复刷新的状态
        getData(true);
    }

    /**
     * Fetches the full detail for a tapped collected item. Only code 1 with a non-null object is
     * stored and routed; other replies toast the server message, and transport errors toast a
     * network-error message.
     */
    private void getChannelDetail(int id){
        HttpUtil.getInstance()
                .getChannelDetail(id)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ChannelDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(ChannelDetailBean value) {
                if (value.code == 1 && value.object != null){
                    data = value.object;
                    judgeType();
                }else {
                    DebugUtil.toast(value.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                DebugUtil.toast("网络异常~");
            }
        });
    }
    /**
     * Loads one page of the user's collections, reading the user id from LoginUtil on every call.
     * isRefresh chooses between rebuilding the list and appending to it, and decides which spinner
     * to stop.
     */
    private void getData(boolean isRefresh) {
        HttpUtil.getInstance().getCollects(LoginUtil.getUserInfo().id,page,pageSize)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ChannelDataBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(ChannelDataBean value) {
                if (value != null && value.code == 1){
                    if (value.getObject() != null){
                        List<ChannelDataBean.ObjectBean.ListBean> itemList = value.getObject().getList();

                        // With 4 items on refresh the list becomes four type 0 rows; with none it
                        // holds one type 1 entry.
                        if(isRefresh){
                            list.clear();
                            refreshLayout.finishRefresh();

                            if (itemList != null && itemList.size() > 0){
                                for (ChannelDataBean.ObjectBean.ListBean e : itemList) {
                                    list.add(new AnyItem(0, e));
                                }
                            } else {
                                list.add(new AnyItem(1, null));
                            }
                        } else {
                            refreshLayout.finishLoadMore();
                            // With pageSize 20, a reply of 20 keeps load-more on. A reply of 12
                            // appends the 12, then one type 2 entry, and disables load-more.
                            if(itemList != null && itemList.size() == pageSize){
                                //正常状态没有加载完毕,还可以加载
                                refreshLayout.setEnableLoadMore(true);
                                for (ChannelDataBean.ObjectBean.ListBean e : itemList) {
                                    list.add(new AnyItem(0, e));
                                }
                            } else {
                                //加载完毕
                                if (itemList != null) {
                                    for (ChannelDataBean.ObjectBean.ListBean e : itemList) {
                                        list.add(new AnyItem(0, e));
                                    }
                                }
                                list.add(new AnyItem(2, new Object()));
                                refreshLayout.setEnableLoadMore(false);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }else {
                        DebugUtil.toast(value.message);
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        refreshLayout.setEnableLoadMore(false);
                        list.add(new AnyItem(1, null));
                        adapter.notifyDataSetChanged();
                    }
                }else {
                    DebugUtil.toast(value.message);
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    refreshLayout.setEnableLoadMore(false);
                    list.add(new AnyItem(1, null));
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed refresh empties the list, while a failed load-more keeps it and undoes
                // the page increment, e.g. page 4 back to 3. Both append a type 1 entry.
                if(isRefresh){
                    list.clear();
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                    page--;
                }
                DebugUtil.toast("网络异常~");
                list.add(new AnyItem(1, null));
                adapter.notifyDataSetChanged();
            }
        });
    }

    //上拉加载
    private void loadMoreData(RefreshLayout refreshLayout) {
        // Moves to the next page before getData(false); onError reverses this if the request
        // fails.
        page ++;
        getData(false);
    }


    /**
     * Routes on data.getTypes(): 0 opens ChannelDetailActivity with the content as "url", 1 opens
     * ChannelDetail2Activity through openDetail, and other values do nothing. data must already be
     * set.
     */
    private void judgeType(){
        if (data.getTypes()==0){
            Intent intent = new Intent(this, ChannelDetailActivity.class);
            intent.putExtra("url", data.getContent());
            intent.putExtra("title", data.getTitle());
            intent.putExtra("content", data.getSubTitle());
            intent.putExtra("pic",data.getCoverPic());
            intent.putExtra("id",data.getId());
            startActivity(intent);
        }else if (data.getTypes()==1){
            openDetail();

        }
    }
    /**
     * Passes the content as "mFileName", plus the title, subtitle, cover picture and id, to
     * ChannelDetail2Activity.
     */
    private void openDetail(){
        Intent intent = new Intent(this, ChannelDetail2Activity.class);
        intent.putExtra("mFileName", data.getContent());
        intent.putExtra("title", data.getTitle());
        intent.putExtra("content", data.getSubTitle());
        intent.putExtra("pic",data.getCoverPic());
        intent.putExtra("id",data.getId());
        startActivity(intent);
    }

    /**
     * Uses the same layout as ChannelFragment, so the injected refreshLayout and recycler_view ids
     * resolve here too.
     */
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.channel_fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void init() {
        setTitleStr("我的收藏");
    }

    /**
     * Listeners are attached before autoRefresh, which triggers the refresh listener and so the
     * first request.
     */
    @Override
    public void initView() {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(manager);

        adapter = new ChannelDataAdapter(this, list, new ChannelDataAdapter.RootClick() {
            @Override
            public void click(int id) {
                getChannelDetail(id);
            }
        });
        recycler_view.setAdapter(adapter);

        //设置下拉刷新和上拉加载监听
        refreshLayout.setOnRefreshListener(refreshLayout1 -> refreshData(refreshLayout1));
        //上拉加载
        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> loadMoreData(refreshLayout12));
        refreshLayout.autoRefresh();//自动刷新

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Handles only request code 22000. On API 30 and up it checks all-files access again and opens
     * the stored detail if granted; otherwise a toast asks the user to allow it in settings.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 22000) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    openDetail();
                }else {
                    DebugUtil.toast("请设置中打开允许管理所有文件！");
                }
            }
        }
    }


}
