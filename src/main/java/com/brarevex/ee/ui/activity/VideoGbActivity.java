/*
 * Shows a list of video entries for the logged-in user's enterprise and opens the tapped entry's
 * video URL in WebActivity. initView sets up the RecyclerView and adapter, then getData shows the
 * loading dialog and asks VideoGbPresenter for the list, passing the enterprise id as "enterId".
 * The presenter answers through onDataSuccess or onDataError, and both dismiss the dialog. Pull to
 * refresh and load more are turned off, so the list loads once per screen.
 */
package com.brarevex.ee.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.VideoGbView;
import com.brarevex.ee.modle.bean.VideoGbListBean;
import com.brarevex.ee.presenter.VideoGbPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.VideoGbAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VideoGbActivity extends BaseActivity implements VideoGbView {

    @ViewInject(id = R.id.ll_no_data)
    private RelativeLayout ll_no_data;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;

    private LoadingDialog loadingDialog;

    private VideoGbPresenter videoGbPresenter;

    private VideoGbAdapter videoGbAdapter;

    @Override
    protected void bindMvp() {
        videoGbPresenter = new VideoGbPresenter(this);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_layoutId = R.layout.activity_video_gb;
        activity_theme = APP_THEME.WHITE_THEME;
    }

    @Override
    public void init() {
        setTitleStr("实时视频监测-国标");
        loadingDialog = new LoadingDialog(this,1,null);
    }

    @Override
    public void initView() {
        super.initView();
        // With both gestures off the layout acts only as a container, and the getData call below
        // is the only load.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(linearLayoutManager);
        videoGbAdapter = new VideoGbAdapter();
        recycler_view.setAdapter(videoGbAdapter);
        // The adapter must be set before getData, because onDataSuccess fills videoGbAdapter.
        getData();
        videoGbAdapter.setOnItemClickListener((adapter, view, position) -> {
            openVideoUrl(adapter,view,position);
        });
    }

    private void openVideoUrl(BaseQuickAdapter adapter, View view, int position) {
        // Reads the item from videoGbAdapter rather than from the callback's adapter argument, and
        // passes the URL through StringUtil.empty before sending it as the "weburl" extra.
        IntentUtil.startActivityWithString(this,WebActivity.class,"weburl", StringUtil.empty(videoGbAdapter.getItem(position).getVideoUrl()));
    }

    private void getData(){
        loadingDialog.show();
        Map<String,Object> hashMap =new HashMap<>();
        // A logged-in user must be available here, since enterpriseId is read straight from
        // getUserInfo.
        hashMap.put("enterId",LoginUtil.getUserInfo().enterpriseId);
        videoGbPresenter.getVideoGbList(hashMap);
    }

    @Override
    public void onDataSuccess(ArrayList<VideoGbListBean> data) {
        loadingDialog.dismiss();
        // A null or empty list shows the no-data view instead of the list; earlier items are then
        // hidden but stay in the adapter.
        if(CollectionUtil.notEmpty(data)){
            videoGbAdapter.setNewData(data);
            recycler_view.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }else{
            recycler_view.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDataError(String errMsg) {
        // On error only a toast is shown, and the views keep their current visibility.
        loadingDialog.dismiss();
        DebugUtil.toast(errMsg);
    }
}
