/*
 * Shows one channel's items as a paged, pull-to-refresh list and opens an item's detail screen
 * when it is tapped. newInstance stores the channel id in the arguments. init reads that id and
 * the signed-in user, wires the adapter and refresh listeners, then calls autoRefresh to start the
 * first load. refreshData and loadMoreData move the shared page counter and call getData, which
 * fills the shared list with AnyItem entries and tells the adapter to redraw. A tap goes through
 * getChannelDetail to judgeType, which picks one of two detail activities by the detail's types
 * value; the permission helpers also end in openDetail, which reads the objectBean field that
 * judgeType stores.
 */
package com.brarevex.ee.ui.activity.safelibrary;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.ui.activity.safelibrary.adapter.ChannelDataAdapter;
import com.brarevex.ee.ui.activity.safelibrary.bean.ChannelDataBean;
import com.brarevex.ee.ui.activity.safelibrary.bean.ChannelDetailBean;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.PermissionUtils;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ChannelFragment extends BaseFragment {
    public static final String TAG = ChannelFragment.class.getSimpleName();

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    private ChannelDataAdapter adapter;

    /**
     * Backing list handed to the adapter by reference; getData edits it in place and then calls
     * notifyDataSetChanged. Entries are tagged 0 for a row wrapping a server item, 1 with a null
     * payload when a load fails or comes back empty, and 2 after the last page.
     */
    private List<AnyItem> list = new ArrayList<>();
    private boolean isFirst = true;
    /**
     * Signed-in user, read in init; its enterpriseId goes into each page request, so getData
     * relies on init having run first.
     */
    private LoginRecord.object mUserInfo;
    /**
     * 1-based page number sent with the next getData call; refresh resets it to 1, load-more
     * raises it before the request and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Also the last-page test: a load-more reply with exactly this many items keeps load-more on,
     * and anything shorter ends paging.
     */
    private int pageSize = 20;
    /**
     * Detail last passed to judgeType, kept so openDetail can run later, from a permission result
     * or onActivityResult, without fetching it again.
     */
    private ChannelDetailBean.ObjectBean objectBean;
    /**
     * Channel id read from the arguments in init and sent with every page request.
     */
    private int id;
    
    //下拉刷新
    private void refreshData(RefreshLayout refreshLayout) {
        // Load-more is switched back on before asking for page 1, because an earlier final page or
        // failed reply switched it off.
        page = 1;
        refreshLayout.setEnableLoadMore(true);//恢复刷新的状态
        getData(true);
    }

    //上拉加载
    private void loadMoreData(RefreshLayout refreshLayout) {
        // The page is advanced before the request; if it fails, onError undoes the increment so
        // the same page is asked for again.
        page ++;
        getData(false);
    }

    /**
     * Fetches the full detail of a tapped item. Only a reply with code 1 and a non-null object
     * reaches judgeType; any other reply shows the server's message, and a transport failure shows
     * a network-error toast.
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
                    judgeType(value.object);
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
     * Requests the current page for this channel and merges the reply into list; isRefresh decides
     * whether the list is rebuilt or appended to, and which refresh-layout spinner is stopped.
     */
    private void getData(boolean isRefresh) {
        HttpUtil.getInstance().getChannelDatas(id,mUserInfo.enterpriseId,page,pageSize)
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

                        // A refresh replaces the whole list: with 3 items the list becomes three
                        // type 0 rows, and with none it holds a single type 1 entry.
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
                            // Worked case with pageSize 20: a reply of 20 items appends them and
                            // keeps load-more on. A reply of 7 appends the 7, adds one type 2
                            // entry and turns load-more off, so no further page is requested.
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
                        if (isRefresh) refreshLayout.finishRefresh(); else refreshLayout.finishLoadMore();
                        refreshLayout.setEnableLoadMore(false);
                        list.add(new AnyItem(1, null));
                        adapter.notifyDataSetChanged();
                    }
                }else {
                    // A code other than 1 is handled like a missing object: server message,
                    // spinner stopped, load-more off, type 1 entry appended.
                    DebugUtil.toast(value.message);
                    if (isRefresh) refreshLayout.finishRefresh(); else refreshLayout.finishLoadMore();
                    refreshLayout.setEnableLoadMore(false);
                    list.add(new AnyItem(1, null));
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                // On a transport failure, a refresh empties the list while a load-more keeps the
                // rows already shown. The page-- means a failure on page 3 leaves page at 2, so
                // the next pull asks for page 3 again. In both cases a type 1 entry is appended.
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

    /**
     * The detail is stored first because openDetail reads the field. A types value of 0 opens
     * ChannelDetailActivity with the content passed as the "url" extra, 1 goes through openDetail
     * to ChannelDetail2Activity, and any other value opens nothing.
     */
    private void judgeType(ChannelDetailBean.ObjectBean objectBean){
        this.objectBean = objectBean;
        if (objectBean.getTypes()==0){
            Intent intent = new Intent(getActivity(), ChannelDetailActivity.class);
            intent.putExtra("url", objectBean.getContent());
            intent.putExtra("title", objectBean.getTitle());
            intent.putExtra("content", objectBean.getSubTitle());
            intent.putExtra("pic",objectBean.getCoverPic());
            intent.putExtra("id",objectBean.getId());
            startActivity(intent);
        }else if (objectBean.getTypes()==1){
            openDetail();

        }
    }

    /**
     * The channel id rides in the arguments bundle under "id", which init reads back; the
     * framework restores arguments when it recreates the fragment.
     */
    public static ChannelFragment newInstance(int id){
        ChannelFragment channelFragment = new ChannelFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id",id);
        channelFragment.setArguments(bundle);
        return channelFragment;
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.channel_fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    /**
     * Order matters here: the adapter and both listeners are set before autoRefresh, which fires
     * the refresh listener and so the first getData. mUserInfo and id must also be ready by then.
     */
    @Override
    public void init() {
        mUserInfo = LoginUtil.getUserInfo();
        isFirst = false;
        id = getArguments().getInt("id");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recycler_view.setLayoutManager(manager);

        // Row taps hand the item id to getChannelDetail; the parameter id here shadows the id
        // field.
        adapter = new ChannelDataAdapter(getContext(), list, new ChannelDataAdapter.RootClick() {
            @Override
            public void click(int id) {
                getChannelDetail(id);
            }
        });
        recycler_view.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(refreshLayout1 -> refreshData(refreshLayout1));
        //上拉加载
        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> loadMoreData(refreshLayout12));
        refreshLayout.autoRefresh();//自动刷新
    }

    /**
     * Starts ChannelDetail2Activity from the stored objectBean, passing the content as
     * "mFileName"; it needs judgeType to have set that field first.
     */
    private void openDetail(){
        Intent intent = new Intent(getActivity(), ChannelDetail2Activity.class);
        intent.putExtra("mFileName", objectBean.getContent());
        intent.putExtra("title", objectBean.getTitle());
        intent.putExtra("content", objectBean.getSubTitle());
        intent.putExtra("pic",objectBean.getCoverPic());
        intent.putExtra("id",objectBean.getId());
        startActivity(intent);
    }


    /**
     * Asks for external-storage write access through RxPermissions, which emits one Permission
     * result per requested permission. A grant opens the detail, a plain refusal does nothing, and
     * a refusal with "don't ask again" shows a toast pointing to the settings screen.
     */
    private void requestPermissionXq() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            //同意
                            openDetail();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』
                        } else {
                            DebugUtil.toast("如需使用权限，请在设置中手动打开！");
                            // 用户拒绝了该权限，并且选中『不再询问』
                        }
                    }
                });
    }


    /**
     * Checks storage access before opening a type 1 detail. On API 30 and up it needs all-files
     * access, and the dialog's confirm button opens the system screen for this package with
     * request code 22200. On API 23 to 29 it checks the normal storage permission, and the confirm
     * button runs requestPermissionXq. Below API 23 neither branch matches and nothing opens.
     */
    public void fileManagerPermissionXq() {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                openDetail();
            }else {
                new CommonDialog(getActivity(), "提示", "查看详情需要获取文件读取权限", "确认", "取消", new CommonDialog.OnCommitClickListener() {
                    @Override
                    public void onCommitClick() {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                        startActivityForResult(intent, 22200);
                    }
                }).show();
            }
        }else if (sdk >= Build.VERSION_CODES.M) {
            if (PermissionUtils.checkStoragePermission(getContext())) {
                openDetail();
            }else {
                new CommonDialog(getActivity(), "提示", "查看详情需要获取文件读取权限", "确认", "取消", new CommonDialog.OnCommitClickListener() {
                    @Override
                    public void onCommitClick() {
                        requestPermissionXq();
                    }
                }).show();
            }
        }
    }


    /**
     * Only the 22200 request from the all-files settings screen is handled. Access is checked
     * again with isExternalStorageManager rather than read from resultCode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 22200) {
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
