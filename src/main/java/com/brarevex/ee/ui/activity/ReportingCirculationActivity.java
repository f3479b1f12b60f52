/*
 * Screen titled for report and circulation reminders. It attaches a linear RecyclerView to an
 * adapter that reports zero items, so the list shows no rows. The theme and layout are set in
 * setThemeAndLayoutId, and the title is set in init.
 */
package com.brarevex.ee.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.presenter.DangerPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 上报及流转提醒
 */
public class ReportingCirculationActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "ReportingCirculationActivity";
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    private DangerPresenter mPresenter;
    private MyAdapter myAdapter;


    @Override
    public void init() {
        setTitleStr("上报及流转提醒");
    }

    @Override
    public void initView() {

        // A vertical linear layout manager is set before the adapter, so the list can lay out
        // rows.
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new MyAdapter();
        recycler_view.setAdapter(myAdapter);
    }



    /**
     * ViewInjectUtil fills any annotated view fields from itemView.
     */
    static class VH extends RecyclerView.ViewHolder {

        public VH(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);

        }
    }

    class MyAdapter extends RecyclerView.Adapter {
        @Override
        public int getItemCount() {
            // With a count of zero, RecyclerView creates and binds no rows, so the two methods
            // below are not reached.
            return 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        }
    }


    @Override
    public void setThemeAndLayoutId() {
        // White theme with the reporting_circulation layout.
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.reporting_circulation_activity;
    }

    @Override
    protected void bindMvp() {

    }

    @Override
    public void onClick(View view) {

    }
}
