/*
 * Shows one organisation's inspection board or hazard board from records passed in the starting
 * intent, with no network load of its own. init turns each record into a MissionItem and appends
 * one more item of type 12. initView builds the adapter, and initData hands it the items shortly
 * afterwards. Pull-to-refresh only closes the refresh animation.
 */
package com.brarevex.ee.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.BoardKindChildIView;
import com.brarevex.ee.modle.adapter.BoardsAdapter;
import com.brarevex.ee.modle.bean.MissionItem;
import com.brarevex.ee.modle.bean.XjBoardRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 辖属巡检 / 隐患看板
 */

public class BoardChildActivity extends BaseActivity implements View.OnClickListener, BoardKindChildIView {
    public static final String TAG = "BoardChildActivity";
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;

    private ArrayList<XjBoardRecord.ObjectBean> list;
    private List<MissionItem> missionItemList;
    private String organName;
    private String orgCode;
    private LinearLayoutManager linearLayoutManager;
    private BoardsAdapter myAdapter;
    private int index;
    private String orgId;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.board_child_activity;
    }

    @Override
    public void init() {
        organName = getIntent().getStringExtra("organName");
        orgCode = getIntent().getStringExtra("orgCode");
        orgId = getIntent().getStringExtra("orgId");
        // index arrives as a string extra and must parse as an int; 0 selects the inspection board
        // and any other value selects the hazard board.
        index = Integer.parseInt(getIntent().getStringExtra("index"));
        list = getIntent().getParcelableArrayListExtra("list");
        String title = index == 0 ? "巡检" : "隐患";
        setTitleStr(organName + "辖属" + title + "看板");
        missionItemList = new ArrayList<>();
        for (XjBoardRecord.ObjectBean objectBean : list) {
            // Item type 8 marks an inspection record and 9 a hazard record, following index.
            missionItemList.add(new MissionItem(index == 0 ? 8 : 9, objectBean));
        }
        // A final item with type 12 and no record is appended after the records.
        missionItemList.add(new MissionItem(12,null));
    }

    @Override
    protected void bindMvp() {

    }

    @Override
    public void initView() {
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefreshRequested(refreshLayout));
        linearLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(linearLayoutManager);
        // Reads the first record's enterpriseId, so the list passed in must hold at least one
        // record.
        myAdapter = new BoardsAdapter(this, index,list.get(0).enterpriseId);
        recycler_view.setAdapter(myAdapter);
    }

    @Override
    public void initData() {
        // The items are handed to the adapter 100 ms later through a post on the RecyclerView, not
        // immediately.
        recycler_view.postDelayed(() -> showDatas(), 100);
    }

    @Override
    public void onClick(View view) {
    }

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        endSmart();
    }

    private void endSmart() {
        // Ends the refresh animation after a 200 ms delay; no data is reloaded.
        refreshLayout.finishRefresh(200);
    }

    private void showDatas() {
        myAdapter.setDatas(true,missionItemList);
    }

    @Override
    public void getDataOk(boolean isFirst, List<MissionItem> datas, boolean hasMore) {
        endSmart();
        myAdapter.setDatas(isFirst,datas);
        // For a first page the list is also scrolled back to the top.
        if (isFirst) {
            linearLayoutManager.scrollToPositionWithOffset(0,0);
        }
    }

    @Override
    public void getDataError(boolean isFirst, String error) {
        endSmart();
        if (isFirst){
            // Only a failed first page calls setErrorHolder; errors on later pages just end the
            // refresh.
            myAdapter.setErrorHolder();
        }
    }
}
