/*
 * Shows the current user's mission-theme records as a paged list with pull-to-refresh and
 * load-more, and opens a detail screen when a card is tapped. getData fetches one page of pageSize
 * items and turns it into AnyItem rows: type 0 for a theme, 1 for a single no-data row, 2 for an
 * end footer. It then rebinds MyAdapter. The shared page counter drives both the request and how
 * the callback finishes the refresh indicator, so refresh (page reset to 1) replaces the list and
 * load-more appends to it.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.MissionThemeDetailRecord;
import com.brarevex.ee.modle.bean.MissionThemeRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class EducationFamilyListActivity extends BaseActivity {
    public static final String TAG = "EducationFamilyListActivity";
    @ViewInject(
            id = R.id.refreshLayout
    )
    private SmartRefreshLayout refreshLayout;
    @ViewInject(
            id = R.id.recycler_view
    )
    private RecyclerView recycler_view;
    /**
     * page is the number of the next page to request: onRefresh resets it to 1, and it only moves
     * forward after a successful response with a non-null object, so a failed load asks for the
     * same page again. pageSize both limits each request and decides whether load-more stays
     * enabled.
     */
    private int page = 1, pageSize = 20;
    /**
     * Rows backing MyAdapter. Each AnyItem carries a type (0 theme, 1 no data, 2 footer) and its
     * object; it is changed only in getData's success path.
     */
    private List<AnyItem> list;
    private MyAdapter adapter;
    private LoadingDialog loadingDialog;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.education_family_list_ctivity;
    }

    @Override
    public void init() {
        list = new ArrayList<>();
        adapter = new MyAdapter();
        // Created once here and reused by openEducationDetail for every card tap.
        loadingDialog = new LoadingDialog(this,-1,null);
    }

    @Override
    public void initView() {
        setTitleStr("宣教记录");
        refreshLayout.setOnRefreshListener(refresh -> onRefresh(refresh));
        refreshLayout.setOnLoadMoreListener(refresh -> onLoadMore(refresh));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(adapter);
        // Starts a refresh from code when the screen opens, which calls onRefresh and so loads the
        // first page.
        refreshLayout.autoRefresh(200,100,1,false);
    }

    private void onRefresh(RefreshLayout refresh) {
        page = 1;
        getData();

    }


    /**
     * Requests the page from the server with the fixed "1", the logged-in user's id, page and
     * pageSize, all sent as strings; the callbacks read page again to tell a refresh from a
     * load-more.
     */
    private void getData() {

        HttpUtil.getInstance().selectAllByMissionThemewithPage("1", LoginUtil.getUserInfo().id+"", page+"",pageSize+"")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<MissionThemeRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(MissionThemeRecord record) {
                        // page still holds the requested page number here, because it is only
                        // incremented at the end of a successful load.
                        if(page == 1)
                            refreshLayout.finishRefresh(200);
                        else
                            refreshLayout.finishLoadMore();

                        if(record != null && record.getCode() == 1){
                            if(record.getObject() != null){
                                List<MissionThemeRecord.ObjectBean.ListBean> listBeans =
                                        record.getObject().getList();
                                // Only a full page (exactly 20 items) suggests more data may
                                // exist; a shorter, empty or missing list turns load-more off.
                                if(listBeans != null && listBeans.size() == pageSize){
                                    refreshLayout.setEnableLoadMore(true);
                                }else{
                                    refreshLayout.setEnableLoadMore(false);
                                }

                                // A refresh replaces the rows; a later page is appended to them.
                                if(page == 1){
                                    list.clear();
                                }

                                // item types: 0 = theme item, 1 = no data, 2 = footer
                                if(listBeans != null && listBeans.size() > 0){
                                    for(MissionThemeRecord.ObjectBean.ListBean bean :listBeans){
                                        list.add(new AnyItem(0,bean));
                                    }
                                    // Example: page 1 returns 20 items, so there is no footer and
                                    // load-more stays on; page 2 returns 7, so those 7 rows are
                                    // appended with a footer after them.
                                    if(listBeans != null && listBeans.size() < pageSize){
                                        list.add(new AnyItem(2, new Object()));
                                    }
                                }else{
                                    // An empty later page, such as the one after a page of exactly
                                    // 20, adds the end footer after the existing rows. On an empty
                                    // first page the list was just cleared, so no footer is added.
                                    if(list.size() > 0){
                                        list.add(new AnyItem(2, new Object()));
                                    }
                                }


                                // The list can only be empty here after a refresh that returned no
                                // items, so the screen shows one no-data row instead.
                                if(list.size() == 0){
                                    list.add(new AnyItem(1, new Object()));
                                }

                                // A full rebind is used because the rows may have been cleared and
                                // rebuilt, not just appended.
                                adapter.notifyDataSetChanged();
                                page++;
                            }else{
                                refreshLayout.setEnableLoadMore(false);
                            }
                        }else {
                            // Reached when the record is null or its code is not 1; page and rows
                            // stay unchanged.
                            DebugUtil.toast("网络异常~");
                            refreshLayout.setEnableLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops whichever indicator is running, as on success, so the spinner
                        // never hangs; page and list are left as they were, so the next attempt
                        // retries the same page.
                        if(page == 1)
                            refreshLayout.finishRefresh(200);
                        else
                            refreshLayout.finishLoadMore();
                        DebugUtil.toast("网络异常~");
                    }
                });
    }

    private void onLoadMore(RefreshLayout refresh) {
        getData();
    }


    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType){
                case 0:
                    return new ThemeViewHolder(LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.education_family_item,null));
                case 1:
                    return new NoDataViewHolder(LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.mission_holder_no_data_layout,null));
                default:
                    return new FooterViewHolder(LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.mission_footer_layout,null));
            }

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AnyItem anyItem = list.get(position);
            // Only theme rows need binding; the no-data and footer layouts show fixed content.
            switch (getItemViewType(position)){
                case 0:
                    ThemeViewHolder viewHolder = (ThemeViewHolder)holder;
                    MissionThemeRecord.ObjectBean.ListBean bean =
                            (MissionThemeRecord.ObjectBean.ListBean)list.get(position).object;
                    viewHolder.tv_card.setText("主题：" + bean.getMissionTheme());
                    // The bean is captured per bind, so a recycled holder's click always opens the
                    // item it currently shows.
                    viewHolder.card.setOnClickListener(view -> openEducationDetail(bean,view));

                    break;
            }
        }

        /**
         * Shows the loading dialog, then fetches the detail by the theme's id with the fixed "1".
         * On code 1 it opens EducationFamilyAddActivity for a result (request code 1) and passes
         * the detail object as the "themeRecord" extra. The dialog is dismissed on every outcome.
         */
        private void openEducationDetail(MissionThemeRecord.ObjectBean.ListBean bean, View view) {
            loadingDialog.show();

            HttpUtil.getInstance().selectByEducationId(bean.getId()+"","1").compose(
                    RxUtils::toSimpleSingle
            ).subscribe(new SingleObserver<MissionThemeDetailRecord>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(MissionThemeDetailRecord record) {
                    loadingDialog.dismiss();
                    if(record != null && record.getCode() == 1){
                        Intent intent = new Intent();
                        intent.setClass(EducationFamilyListActivity.this,EducationFamilyAddActivity.class);
                        intent.putExtra("themeRecord",record.getObject());
                        startActivityForResult(intent,1);
                        IntentUtil.startAnim(EducationFamilyListActivity.this);
                    }else{
                        DebugUtil.toast("网络异常~");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    loadingDialog.dismiss();
                    DebugUtil.toast("网络异常~");
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            // The type stored in each AnyItem picks the holder in onCreateViewHolder; any value
            // other than 0 or 1 falls through to the footer.
            return list.get(position).type;
        }



        @Override
        public int getItemCount() {
            return list != null ? list.size() : 0;
        }

        class ThemeViewHolder extends RecyclerView.ViewHolder{

            @ViewInject(
                    id = R.id.tv_card
            )
            TextView tv_card;

            @ViewInject(
                    id = R.id.card
            )
            CardView card;

            public ThemeViewHolder(View itemView) {
                super(itemView);
                // Inflating with a null parent drops the layout's root params, so the row is given
                // full width and wrapped height here.
                itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this,itemView);
            }
        }

        class FooterViewHolder extends RecyclerView.ViewHolder{



            public FooterViewHolder(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this,itemView);
            }
        }

        class NoDataViewHolder extends RecyclerView.ViewHolder{

            public NoDataViewHolder(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this,itemView);
            }
        }
    }
}
