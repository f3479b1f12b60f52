/*
 * Lets the user choose which cameras are linked to a record and submits that choice.
 * VideoGbPresenter loads the enterprise's camera list into list_video_all, which is wrapped as
 * AnyItem rows in list and drawn by MyAdapter. list_video holds the current selection, seeded from
 * the launching intent; each row shows whether its id is in that selection, and tapping a row
 * toggles it. Search text filters list_video_all into list_video_search and rebuilds the rows. The
 * right-hand button sends the selected ids through EmergencyVideoPresenter, and on success the
 * activity returns result code 101 and closes.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.EmergencyVideoView;
import com.brarevex.ee.iview.VideoGbView;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.VideoGbListBean;
import com.brarevex.ee.presenter.EmergencyVideoPresenter;
import com.brarevex.ee.presenter.VideoGbPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.TxtWatchListener;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmergencyVideoActivity extends BaseActivity implements EmergencyVideoView, VideoGbView {

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;

    @ViewInject(id = R.id.et_search)
    private EditText et_search;

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    private EmergencyVideoPresenter videoPresenter;

    private VideoGbPresenter videoGbPresenter;

    private MyAdapter myAdapter;

    private List<AnyItem> list;

    /**
     * list_video is the selection, list_video_all the last fetched list and list_video_search the
     * filtered subset; with empty search text list_video_search points at the same list object as
     * list_video_all.
     */
    private ArrayList<VideoGbListBean> list_video, list_video_all = new ArrayList<>(), list_video_search = new ArrayList<>();

    private LoadingDialog loadingDialog;

    /**
     * Id of the record the cameras are linked to, read from the intent; it is 0 when the extra is
     * absent.
     */
    private int id;

    @Override
    protected void bindMvp() {
        videoPresenter = new EmergencyVideoPresenter(this);
        videoGbPresenter = new VideoGbPresenter(this);
    }

    @Override
    public void init() {
        setTitleStr("关联摄像头");
        loadingDialog = new LoadingDialog(this, -1, null);
        list_video = getIntent().getParcelableArrayListExtra("list_video");
        id = getIntent().getIntExtra("id", 0);
        // getParcelableArrayListExtra returns null when the extra is missing, so an empty list is
        // substituted; hasVideo, add and the submit loop all work on this list.
        if (list_video == null) {
            list_video = new ArrayList<>();
        }
    }

    @Override
    public void initView() {
        super.initView();
        list = new ArrayList<>();
        myAdapter = new MyAdapter();
        setRightClickViews(BaseActivity.RIGHT_BUTTON.BUTTON_STRING, Arrays.asList("完成"), (index, view) -> {
            submitVideos(index, view);
        });
        // Pull-to-refresh is turned off, so the list is fetched only once, by the getData call
        // below.
        refreshLayout.setEnableRefresh(false);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(myAdapter);
        getData();
        et_search.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String s) {
                DebugUtil.log("list_video_all=", new Gson().toJson(list_video_all));
                // Clearing the search restores every fetched camera; if nothing was fetched, the
                // rows are left unchanged.
                if (TextUtils.isEmpty(s)) {
                    if (CollectionUtil.notEmpty(list_video_all)) {
                        list_video_search = list_video_all;
                        setItemList();
                    }
                } else {
                    if (CollectionUtil.notEmpty(list_video_all)) {
                        list_video_search = new ArrayList<>();
                        for(VideoGbListBean item : list_video_all) {
                            // Case-sensitive substring match on the camera name, so typing "东门"
                            // keeps "东门1号"; items with an empty name never match a non-empty
                            // query.
                            if (!TextUtils.isEmpty(item.getVname()) && item.getVname().indexOf(s) != -1) {
                                list_video_search.add(item);
                            }
                        }
                        setItemList();
                    }
                }
            }
        });
    }

    /**
     * Toggles by id rather than by object, so a camera passed in through the intent is matched by
     * its id even though it is a different instance. A camera is added only when its id is absent,
     * so taps never create duplicates.
     */
    private void addOrRemoveVideo(VideoGbListBean videoBean) {
        if (hasVideo(videoBean.getId())) {
            removeVideo(videoBean.getId());
        } else {
            list_video.add(videoBean);
        }
        // Redraws every row, because each row's selected marker is recomputed from list_video
        // during binding.
        myAdapter.notifyDataSetChanged();
    }

    private void submitVideos(int index, View view) {
        loadingDialog.show();
        Map map = new HashMap();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("id", id);
        // Ids are joined with commas and the trailing comma is cut off, so ids 3 and 7 produce
        // "3,7," and then "3,7". An empty selection sends an empty string.
        if (CollectionUtil.notEmpty(list_video)) {
            StringBuffer buffer = new StringBuffer();
            for(VideoGbListBean item : list_video) {
                buffer.append(item.getId());
                buffer.append(",");
            }
            map.put("videoIds", buffer.toString().substring(0, buffer.toString().length() - 1));
        } else {
            map.put("videoIds", "");
        }
        DebugUtil.log("data=", new Gson().toJson(map));
        videoPresenter.addEgyVedioGb(map);
    }

    private void getData() {
        loadingDialog.show();
        Map map = new HashMap();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        videoGbPresenter.getVideoGbList(map);
    }

    @Override
    public void onVideoSuccess(String data) {
        loadingDialog.dismiss();
        // Returns result code 101 with an empty intent to the activity that opened this screen.
        setResult(101, new Intent());
        finish();
        // finish only schedules closing, so this toast still appears.
        DebugUtil.toast(data);
    }

    @Override
    public void onVideoError(String text) {
        loadingDialog.dismiss();
        DebugUtil.toast(text);
    }

    /**
     * Rebuilds the rows from the fresh list and clears rows built earlier; any search text already
     * typed is not reapplied.
     */
    @Override
    public void onDataSuccess(ArrayList<VideoGbListBean> data) {
        loadingDialog.dismiss();
        list.clear();
        list_video_all = data;
        if (CollectionUtil.notEmpty(list_video_all)) {
            for(int i = 0; i < list_video_all.size(); i++) {
                list.add(new AnyItem(0, list_video_all.get(i)));
            }
        } else {
            DebugUtil.toast("没有数据！");
        }
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDataError(String text) {
        loadingDialog.dismiss();
        DebugUtil.toast(text);
    }

    /**
     * 判断是否有视频
     */
    private boolean hasVideo(int id) {
        // Linear scan for the first entry with a matching id; a null or empty selection gives
        // false.
        boolean has = false;
        if (list_video != null && list_video.size() > 0) {
            for(VideoGbListBean item : list_video) {
                if (item.getId() == id) {
                    has = true;
                    break;
                }
            }
        }
        return has;
    }

    /**
     * 移除视频
     */
    private void removeVideo(int id) {
        // Removes only the first entry with the given id and stops there.
        for (int i = 0; i < list_video.size(); ++i) {
            VideoGbListBean item = list_video.get(i);
            if (item.getId() == id) {
                list_video.remove(i);
                break;
            }
        }
    }

    /**
     * Rebuilds the rows from list_video_search, which must be non-null when this is called; every
     * row is created with view type 0.
     */
    private void setItemList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.size() > 0) {
            list.clear();
        }
        for(int i = 0; i < list_video_search.size(); i++) {
            list.add(new AnyItem(0, list_video_search.get(i)));
        }
        myAdapter.notifyDataSetChanged();
    }

    class MyAdapter extends RecyclerView.Adapter {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AnyItem item = list.get(position);
            // Rows are bound only for type 0, the only type built in this activity.
            if (getItemViewType(position) == 0) {
                VH1 vh1 = (VH1) holder;
                VideoGbListBean videoBean = (VideoGbListBean) item.object;
                vh1.tv_name.setSelected(true);
                vh1.tv_name.setText(videoBean.getVname());
                // The marker comes from the selection list rather than from the row, so it stays
                // correct when rows are rebuilt by search.
                vh1.iv_sel.setSelected(hasVideo(videoBean.getId()));
                // The listener is set on every bind, replacing the one from the previous camera
                // this holder showed.
                vh1.ll_name.setOnClickListener(view -> {
                    onItemClick(videoBean, view);
                });
            }
        }

        private void onItemClick(VideoGbListBean videoBean, View view) {
            addOrRemoveVideo(videoBean);
        }

        @Override
        public int getItemCount() {
            return list!=null? list.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            return list.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            if (viewType == 0) {
                // Inflating with a null parent drops the layout's root parameters, so each holder
                // constructor sets full width and wrap height itself.
                holder = new VH1(LayoutInflater.from(parent.getContext()).inflate(R.layout.jobticket_select_item, null));
            } else if (viewType == 1) {
                holder = new VH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null));
            } else {
                holder = new VH3(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, null));
            }
            return holder;
        }

        class VH1 extends RecyclerView.ViewHolder {
            @ViewInject(id = R.id.tv_name)
            TextView tv_name;

            @ViewInject(id = R.id.iv_sel)
            ImageView iv_sel;

            @ViewInject(id = R.id.ll_name)
            LinearLayout ll_name;

            public VH1(View itemView) {
                super(itemView);itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                // Fills the ViewInject-annotated fields from the inflated item view.
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        class VH2 extends RecyclerView.ViewHolder {
            public VH2(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        class VH3 extends RecyclerView.ViewHolder {
            public VH3(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

    }

    @Override
    public void setThemeAndLayoutId() {
        // BaseActivity reads these fields to choose the layout and theme for this screen.
        activity_layoutId = R.layout.job_ticket_assessment_activity;
        activity_theme = APP_THEME.WHITE_THEME;
    }
}
