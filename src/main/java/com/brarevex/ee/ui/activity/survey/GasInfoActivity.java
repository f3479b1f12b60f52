/*
 * Loads and lists the detail rows of one device whose id and title come from the launching intent.
 * initView connects a RecyclerView to GasInfoAdapter over itemList and starts an automatic
 * refresh. Each refresh calls getData, which requests the data through HttpUtil. onSuccess then
 * rebuilds itemList and notifies the adapter. The refresh animation is finished in the observer
 * callbacks, or right away when there is no device id.
 */
package com.brarevex.ee.ui.activity.survey;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.adapter.GasInfoAdapter;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.GasInfoBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.List;

public class GasInfoActivity extends BaseActivity{
    private LoadingDialog loadingDialog;
    @ViewInject(
        id = R.id.recycler_view
    )
    private RecyclerView recycler_view;
    @ViewInject(
        id = R.id.refreshLayout
    )
    private SmartRefreshLayout refreshLayout;
    private GasInfoAdapter myadapter;
    private String mDevId;

    /**
     * Row list passed to GasInfoAdapter in initView. onSuccess rewrites it in place and then calls
     * notifyDataSetChanged so the adapter redraws from it.
     */
    List<AnyItem> itemList = new ArrayList<>();
    @Override
    public void init() {
        super.init();
        loadingDialog = new LoadingDialog(this, -1, null);
        Intent intent = this.getIntent();
        if(intent != null) {
            // Null or empty when the extra is missing, in which case onRefreshRequested skips the
            // request.
            mDevId = intent.getStringExtra("devId");
            String title = intent.getStringExtra("name");
            // A missing or empty name falls back to the same fixed title that the else branch
            // sets.
            this.setTitleStr(!TextUtils.isEmpty(title)?title:"详情");
        }else{
            this.setTitleStr("详情");
        }
    }

    @Override
    public void initView() {
        super.initView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(layoutManager);
        myadapter = new GasInfoAdapter(this, itemList);
        recycler_view.setAdapter(myadapter);

        this.refreshLayout.setOnRefreshListener((layout) -> onRefreshRequested(layout) );
        this.refreshLayout.setEnableLoadMore(false);
        // Starts a refresh after a 200 ms delay with a 100 ms animation and drag rate 1.0. The
        // final false lets it fire the refresh listener, which sends the first request without a
        // pull.
        this.refreshLayout.autoRefresh(200, 100, 1.0F, false);
    }
    private void onRefreshRequested(RefreshLayout refreshLayout) {
        // Without a device id no request is sent, and only finishRefresh() is called on the layout.
        if(!TextUtils.isEmpty(mDevId)){
            getData();
        }else{
            this.refreshLayout.finishRefresh();
        }
    }

    private void getData(){
        HttpUtil.getInstance().getGasInfoBean(mDevId)
            .compose(RxUtils::toSimpleSingle)
            .subscribe(new SingleObserver<GasInfoBean>() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable d) {
                }
                @Override
                public void onSuccess(GasInfoBean response) {
                    // Only code 1 with a non-null object list counts as success; any other
                    // response goes to the else branch.
                    if (response != null && response.code == 1 && response.object!=null
                            ) {
                        List<GasInfoBean.ObjectBean> objectBeans = response.object;
                        // An empty object list leaves itemList untouched, so rows from an earlier
                        // load remain. Otherwise the list is rebuilt as one type-0 row holding a
                        // placeholder object, followed by one type-1 row per entry; three entries
                        // give four rows.
                        if (objectBeans != null && objectBeans.size() > 0) {
                            itemList.clear();
                            itemList.add(new AnyItem(0, new Object()));
                            for(GasInfoBean.ObjectBean testItem: objectBeans){
                                itemList.add( new AnyItem(1, testItem));
                            }
                        }
                    } else {
                        // The list is cleared and a single type-2 row is shown.
                        itemList.clear();
                        itemList.add(new AnyItem(2, new Object()));
                        if (!TextUtils.isEmpty(response.message)) {
                            DebugUtil.toast(response.message);
                        } else {
                            DebugUtil.toast("网络异常~");
                        }
                    }
                    // Closes the refresh animation after a 200 ms delay, then redraws every row
                    // from itemList.
                    refreshLayout.finishRefresh(200);
                    myadapter.notifyDataSetChanged();
                }
                @Override
                public void onError(Throwable e) {
                    DebugUtil.toast("网络异常~");
                    // The error path calls finishRefresh(200) like the success path but does not notify the
                    // adapter, so the list stays as it was.
                    refreshLayout.finishRefresh(200);
                }
            });
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.dsc_detail_activity;
    }
}
