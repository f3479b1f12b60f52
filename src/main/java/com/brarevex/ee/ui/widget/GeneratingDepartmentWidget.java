package com.brarevex.ee.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.response.DangerAnalysisResponse;
import com.brarevex.ee.utils.CollectionUtil;

import java.util.List;

/**
 * Table of the departments that produced hidden dangers: one row per department with its total,
 * rectified and unrectified counts and the rectified percentage, with dividers between rows.
 */
public class GeneratingDepartmentWidget extends LinearLayout {

    private RecyclerView mRecyclerView;

    public GeneratingDepartmentWidget(Context context) {
        this(context, null);
    }

    public GeneratingDepartmentWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GeneratingDepartmentWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_generating_department, this);
        this.setOrientation(LinearLayout.VERTICAL);
        mRecyclerView = findViewById(R.id.widget_generating_department_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * objectBean must not be null. Missing statistics or an empty department list leave any
     * earlier rows in place.
     */
    public void setWidgetData(DangerAnalysisResponse.ObjectBean objectBean) {
        DangerAnalysisResponse.ObjectBean.HiddenStatisticsDataBean statistics = objectBean.getHiddenStatisticsData();
        if (statistics == null) {
            return;
        }
        List<DangerAnalysisResponse.ObjectBean.HiddenStatisticsDataBean.DataBean> data = statistics.getData();
        if (CollectionUtil.notEmpty(data)) {
            Adapter adapter = new Adapter(data);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setNestedScrollingEnabled(false);
        }
    }

    static class Adapter extends RecyclerView.Adapter<Adapter.Holder> {

        private final List<DangerAnalysisResponse.ObjectBean.HiddenStatisticsDataBean.DataBean> mDataBeans;

        Adapter(List<DangerAnalysisResponse.ObjectBean.HiddenStatisticsDataBean.DataBean> data) {
            this.mDataBeans = data;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_generating_department_item, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            DangerAnalysisResponse.ObjectBean.HiddenStatisticsDataBean.DataBean bean = mDataBeans.get(position);
            if (bean == null) {
                return;
            }
            holder.tv_department_name.setText(bean.getOrgName());
            holder.tv_total.setText(bean.getTotal() + "");
            holder.tv_already_count.setText(bean.getAlreadCount() + "");
            holder.tv_not_count.setText(bean.getNotCount() + "");
            // The percentage is shown as the server sends it, with a "%" sign.
            holder.tv_percent.setText(bean.getPercent() + "%");
            boolean isLast = position == mDataBeans.size() - 1;
            holder.mSplitView.setVisibility(isLast ? GONE : VISIBLE);
        }

        @Override
        public int getItemCount() {
            return mDataBeans.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            TextView tv_department_name;
            TextView tv_total;
            TextView tv_already_count;
            TextView tv_not_count;
            TextView tv_percent;
            View mSplitView;

            Holder(View itemView) {
                super(itemView);
                tv_department_name = itemView.findViewById(R.id.tv_department_name);
                tv_total = itemView.findViewById(R.id.tv_total);
                tv_already_count = itemView.findViewById(R.id.tv_already_count);
                tv_not_count = itemView.findViewById(R.id.tv_not_count);
                tv_percent = itemView.findViewById(R.id.tv_percent);
                mSplitView = itemView.findViewById(R.id.view_department_split);
            }
        }
    }
}
