/*
 * A collapsible card describing how a maintenance job was handled: fault analysis, category,
 * change details, plan, replaced parts, finish date, handling period and duration. The header
 * toggles ll_view. setWidgetData fills everything from a MaintenanceDetailBean. The change rows
 * appear only for one category. The replaced-parts list appears only when the bean carries a
 * non-empty JSON array, which is parsed into SparePartBean items for ChangeComponentAdapter.
 */
package com.brarevex.ee.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.MaintenanceDetailBean;
import com.brarevex.ee.modle.bean.SparePartBean;
import com.brarevex.ee.ui.adapter.ChangeComponentAdapter;
import com.brarevex.ee.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceHandleInfoWidget extends FrameLayout implements View.OnClickListener {
    /**
     * Starts true: the first header click hides ll_view and selects the header.
     */
    private boolean mIsOpen = true;
    private TextView tv_open, tv_fault_analyse, tv_maintenance_type, tv_change_type, tv_moc_code, tv_plan, tv_work_time;
    private TextView tv_show_over_time, tv_handle_time;
    private LinearLayout ll_view;
    private RecyclerView recycler_view;
    private ChangeComponentAdapter mAdapter;
    /**
     * Replaced by each parse in setWidgetData, not appended to.
     */
    private List<SparePartBean> mDataList = new ArrayList<>();

    private LinearLayout ll_change, ll_replaceComp;

    public MaintenanceHandleInfoWidget(Context context) {
        this(context, null);
    }

    public MaintenanceHandleInfoWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaintenanceHandleInfoWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.maintenanc_handle_info, this);
        initWidget();
    }

    private void initWidget() {
        tv_open = (TextView) findViewById(R.id.tv_open);
        ll_view = (LinearLayout) findViewById(R.id.ll_view);
        tv_fault_analyse = (TextView) findViewById(R.id.tv_fault_analyse);
        tv_maintenance_type = (TextView) findViewById(R.id.tv_maintenance_type);
        ll_change = (LinearLayout) findViewById(R.id.ll_change);
        tv_change_type = (TextView) findViewById(R.id.tv_change_type);
        tv_moc_code = (TextView) findViewById(R.id.tv_moc_code);
        tv_plan = (TextView) findViewById(R.id.tv_plan);
        ll_replaceComp = (LinearLayout) findViewById(R.id.ll_replaceComp);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        tv_show_over_time = (TextView) findViewById(R.id.tv_show_over_time);
        tv_handle_time = (TextView) findViewById(R.id.tv_handle_time);
        tv_work_time = (TextView) findViewById(R.id.tv_work_time);


        tv_open.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_open:
                ll_view.setVisibility(mIsOpen ? GONE : VISIBLE);
                tv_open.setSelected(mIsOpen);
                mIsOpen = !mIsOpen;
                break;
            default:
                break;
        }
    }

    public void setWidgetData(MaintenanceDetailBean detailBean) {
        tv_fault_analyse.setText(StringUtil.empty(detailBean.getAnalysis()));
        String cate = StringUtil.empty(detailBean.getCate());
        tv_maintenance_type.setText(cate);
        // The change type and MOC number rows show only when the category equals this literal
        // exactly. For any other value, including an empty one, the block is hidden.
        if (TextUtils.equals(cate, "变更管理")) {
            ll_change.setVisibility(VISIBLE);
            tv_change_type.setText(StringUtil.empty(detailBean.getChangeType()));
            tv_moc_code.setText(StringUtil.empty(detailBean.getMocNo()));
        } else {
            ll_change.setVisibility(GONE);
        }
        tv_plan.setText(StringUtil.empty(detailBean.getProgramme()));

        String replaceComp = StringUtil.empty(detailBean.getReplaceComp());
        // An empty value or a literal empty JSON array means no parts, so the list is hidden and
        // parsing is skipped.
        if (TextUtils.isEmpty(replaceComp) || TextUtils.equals(replaceComp, "[]")) {
            ll_replaceComp.setVisibility(GONE);
        } else {
            // This branch shows ll_replaceComp again in case a previous call hid it.
            ll_replaceComp.setVisibility(VISIBLE);
            // The TypeToken keeps the element type so Gson builds SparePartBean items; text that
            // is not valid JSON would make fromJson throw here.
            mDataList = new Gson().fromJson(replaceComp, new TypeToken<List<SparePartBean>>() {
            }.getType());

            // A new adapter is built and attached on every call, so no rows carry over from
            // earlier data.
            mAdapter = new ChangeComponentAdapter();
            mAdapter.setData(mDataList.size());
            mAdapter.setNewData(mDataList);
            recycler_view.setAdapter(mAdapter);
        }

        tv_show_over_time.setText(StringUtil.empty(detailBean.getFinishDate()));
        // Start and end times are joined with a fixed literal between them, so 08:00 and 10:30
        // show as one line holding both times.
        tv_handle_time.setText(StringUtil.empty(detailBean.getFinishStartTime()) + "至" + StringUtil.empty(detailBean.getFinishEndTime()));
        // The duration is shown with a fixed unit suffix appended.
        tv_work_time.setText(detailBean.getDuration() + "分钟");
    }
}
