/*
 * Lists the videos of the logged-in user's enterprise in a two-column grid that can be pulled to
 * refresh. initView sets up the grid and the adapter and starts an automatic refresh, whose
 * listener calls initData. initData fetches every video in one request and rebuilds the shared
 * items list: videos become type 0 rows followed by a type 1 footer, or the list becomes a single
 * type 2 placeholder when the response is empty or fails. Tapping a video row opens PlayerActivity
 * with the video's link.
 */
package com.brarevex.ee.ui.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.FindVideosRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.UIUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.List;

public class VideosActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG="VideosActivity";

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView         recycler_view;

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;


    private MyAdapter            myAdapter;
    /**
     * Null until the first response or placeholder. The adapter and the span lookup both read it.
     */
    private List<AnyItem>        items;


    /**
     * There is no paging, so each refresh reloads the full list through initData.
     */
    private void refreshVideos(RefreshLayout refreshLayout){
        initData();
    }

    /**
     * Replaces everything with one placeholder row, which the span lookup stretches across both
     * columns.
     */
    private void setHolder(){
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }
        items.add(new AnyItem(2, null));
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void init() {
        setTitleStr("视频监测列表");
    }

    @Override
    public void initView() {
        refreshLayout.setOnRefreshListener(layout -> refreshVideos(layout));


        // Two columns. onAttachedToRecyclerView relies on this being a GridLayoutManager to set
        // full-width rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recycler_view.setLayoutManager(layoutManager);
        myAdapter = new MyAdapter();
        recycler_view.setAdapter(myAdapter);

        refreshLayout.autoRefresh(200,100,1f,false);
    }

    static class VH1 extends RecyclerView.ViewHolder {
        public VH1(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }

        @ViewInject(id = R.id.tv_video_name)
        TextView tv_video_name;
        @ViewInject(id = R.id.ll_root)
        LinearLayout ll_root;
    }

    static class VH2 extends RecyclerView.ViewHolder {
        public VH2(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    static class VH3 extends RecyclerView.ViewHolder {
        public VH3(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Uses AnyItem.type as the view type. The view holder class then decides whether
     * onBindViewHolder binds any data.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).type;
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = ((GridLayoutManager) manager);
                // video items take one column, footer and placeholder span the full row
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // With three videos, positions 0 to 2 take one column each and the footer
                        // at position 3 takes both columns.
                        if (items.get(position).type == 0) {
                            return 1;
                        }
                        return gridManager.getSpanCount();
                    }
                });
            }
        }

        private void openVideo(FindVideosRecord.ObjectBean item, View v){
            IntentUtil.startActivityWithString(VideosActivity.this,PlayerActivity.class,"url",item.http);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            if (viewHolder instanceof VH1) {
                VH1 myholder = (VH1) viewHolder;
                // Footer and placeholder rows always come after the videos, so even positions are
                // the left column. The left column gets 7 dp outside and 3 dp inside, and the
                // right column is the mirror, which gives a 6 dp gap between the columns.
                boolean isLeft = position % 2 == 0;
                int offsetBig = UIUtil.dip2px(7);
                int offsetSmall = UIUtil.dip2px(3);
                myholder.ll_root.setPadding(isLeft?offsetBig:offsetSmall,0,isLeft?offsetSmall:offsetBig,0);
                final FindVideosRecord.ObjectBean item = (FindVideosRecord.ObjectBean)items.get(position).object;
                // Rows with no bean or an empty link are shown with no name and no click listener.
                if (null == item || TextUtils.isEmpty(item.http)) {
                    myholder.tv_video_name.setText("");
                    myholder.ll_root.setOnClickListener(null);
                    return;
                }
                // Any row with a link is clickable; an empty or missing name is shown as a
                // placeholder word.
                myholder.tv_video_name.setText(!TextUtils.isEmpty(item.videoName)?item.videoName:"无");
                myholder.ll_root.setOnClickListener(v -> openVideo(item,v));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Types 0, 1 and 2 map to the video, footer and placeholder layouts. Any other type
            // falls back to the placeholder layout.
            switch (i) {
                case 0:
                    return new VH1(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_item, viewGroup, false));
                case 1:
                    return new VH2(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mission_footer_layout, viewGroup, false));
                case 2:
                    return new VH3(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mission_holder_no_data_layout, viewGroup, false));
            }
            return new VH3(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mission_holder_no_data_layout, viewGroup, false));
        }
    }

    @Override
    public void initData() {
        // The enterprise id is turned into a string by concatenation and is the only query
        // parameter.
        String enterpriseId = "" + LoginUtil.getUserInfo().enterpriseId;
        HttpUtil.getInstance().findVideos(enterpriseId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<FindVideosRecord>() {
            @Override public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            @Override public void onSuccess(FindVideosRecord ret) {
                // Stops the refresh animation after 200 ms on success as well as on error.
                refreshLayout.finishRefresh(200);
                if (null != ret && ret.code == 1) {
                    if (null != ret.object && ret.object.size() > 0) {
                        if (items == null) {
                            items = new ArrayList<>();
                        } else {
                            items.clear();
                        }
                        for (FindVideosRecord.ObjectBean item : ret.object) {
                            items.add(new AnyItem(0, item));
                        }
                        // Because the whole list arrives in one response, the footer is appended
                        // after every non-empty result.
                        items.add(new AnyItem(1, null));
                        VideosActivity.this.myAdapter.notifyDataSetChanged();
                    } else {
                        setHolder();
                    }
                } else {
                    setHolder();
                }
            }

            @Override public void onError(Throwable e) {
                refreshLayout.finishRefresh(200);
                setHolder();
            }
        });
    }

    /**
     * Sets the white theme and the layout that holds the grid and the refresh layout.
     */
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.videos_activity;
    }
}
