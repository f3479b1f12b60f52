/*
 * Lists risk points from a JSON string saved locally under NEW_RICK_DATA, with no network call.
 * initData parses the string with Gson, wraps each inner list of content beans as one row, and
 * binds the rows to the nested Adapter. Tapping a row flips its open flag and rebinds only that
 * row. The Adapter's convert fills the header from the row's first bean and attaches a child list
 * of all its beans, visible only while the row is open.
 */
package com.brarevex.ee.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.RiskPointDetailBean;
import com.brarevex.ee.modle.bean.GetRiskOfflineRecord;
import com.brarevex.ee.modle.bean.TasksRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.RiskPointCacheDetailItemAdapter;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class RiskPointCacheDetailActivity extends BaseActivity {

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    public static void start(Context context) {
        Intent intent = new Intent(context, RiskPointCacheDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setTitleStr("风险信息");
    }

    @Override
    public void initData() {
        // Any exception while reading, parsing or binding is caught and printed below, and the
        // screen is left with no rows.
        try {
            String json = SPUtil.getString("NEW_RICK_DATA");
            GetRiskOfflineRecord listRecord = new Gson().fromJson(json, GetRiskOfflineRecord.class);
            ArrayList<ArrayList<TasksRecord.RiskContentBean>> riskContentBeans = listRecord.object;
            // Nothing is bound when the parsed list is null or empty.
            if (CollectionUtil.notEmpty(riskContentBeans)) {
                final List<RiskPointDetailBean> list = new ArrayList<>();
                // Each inner list becomes one row. For example, two stored points with three and
                // five beans give two rows.
                for (ArrayList<TasksRecord.RiskContentBean> pointContentBeans : riskContentBeans) {
                    RiskPointDetailBean riskPointDetailBean = new RiskPointDetailBean(pointContentBeans);
                    list.add(riskPointDetailBean);
                }

                final BaseQuickAdapter<RiskPointDetailBean, BaseViewHolder> adapter = new RiskPointCacheDetailActivity.Adapter(R.layout.item_risk_point_cache_detail, list);
                recycler_view.setAdapter(adapter);
                // The listener reads from the same list the adapter holds, so the position maps
                // straight to the bean. notifyItemChanged reruns convert for that row, which
                // applies the new open state.
                adapter.setOnItemClickListener((a, view, position) -> {
                    RiskPointDetailBean riskPointDetailBean = list.get(position);
                    riskPointDetailBean.setOpen(!riskPointDetailBean.isOpen());
                    a.notifyItemChanged(position);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_risk_point_cache_detail;
    }

    static class Adapter extends BaseQuickAdapter<RiskPointDetailBean, BaseViewHolder> {

        public Adapter(int layoutResId, List<RiskPointDetailBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RiskPointDetailBean item) {
            // The first content bean supplies the header fields, and all beans of the point fill
            // the nested list. A null first bean or an empty list leaves the header texts cleared.
            ArrayList<TasksRecord.RiskContentBean> riskContentBeans = item.getRiskContentBeans();
            helper.setText(R.id.tv_name, "");
            helper.setText(R.id.tv_id, "");
            helper.setText(R.id.tv_level, "");
            // Row views are recycled, so every field is reset first. Otherwise a row with no beans
            // would show texts from a row bound earlier.
            helper.getView(R.id.recycler_view_item).setVisibility(View.GONE);
            if (CollectionUtil.notEmpty(riskContentBeans)) {
                TasksRecord.RiskContentBean riskContentBean = riskContentBeans.get(0);
                if (riskContentBean != null) {
                    ((TextView) helper.getView(R.id.tv_name)).setText("风险单元名称：" + riskContentBean.riskPointName);
                    ((TextView) helper.getView(R.id.tv_id)).setText("风险单元ID：" + riskContentBean.riskPointId);
                    ((TextView) helper.getView(R.id.tv_level)).setText("风险单元级别：" + riskContentBean.riskLevel);
                }

                RecyclerView recyclerView = helper.getView(R.id.recycler_view_item);
                // Visibility follows the open flag that the click listener in initData toggles.
                recyclerView.setVisibility(item.isOpen() ? View.VISIBLE : View.GONE);
                // A new child adapter is built on every bind, whether the row is open or
                // collapsed.
                final RiskPointCacheDetailItemAdapter adapter = new RiskPointCacheDetailItemAdapter(R.layout.item_risk_point_cache_detail_chi, riskContentBeans);
                // Nested scrolling is off, so the inner list moves with the outer one instead of
                // scrolling on its own.
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(adapter);
            }
        }
    }
}
