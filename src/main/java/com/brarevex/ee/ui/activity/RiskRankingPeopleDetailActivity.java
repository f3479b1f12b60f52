/*
 * Shows the people who inspect one risk point, grouped by inspection type. initView reads the
 * point name and a parcelable list of records from the intent. It writes the record count and the
 * number of distinct types, then inflates one row per type with that type's user names and a cycle
 * value. When the list is empty, it hides the content frame instead.
 */
package com.brarevex.ee.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.RiskPatrolStatisticsDetailHeadRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RiskRankingPeopleDetailActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(id = R.id.cv_people_search)
    private CardView cv_people_search;
    @ViewInject(id = R.id.ll_content)
    private LinearLayout ll_content;
    @ViewInject(id = R.id.tv_name)
    private TextView tv_name;
    @ViewInject(id = R.id.tv_count)
    private TextView tv_count;
    @ViewInject(id = R.id.tv_cengji)
    private TextView tv_cengji;
    @ViewInject(id = R.id.fl_content)
    private FrameLayout fl_content;
    @ViewInject(id = R.id.tv_look_more,needClick = true)
    private TextView tv_look_more;
    @ViewInject(id = R.id.rl_look_more)
    private RelativeLayout rl_look_more;
    @ViewInject(id = R.id.iv_delete,needClick = true)
    private ImageView iv_delete;
    @ViewInject(id = R.id.rl_search,needClick = true)
    private RelativeLayout rl_search;

    private List<RiskPatrolStatisticsDetailHeadRecord.ObjectBean> ll = new ArrayList();
    private String riskPointName;

    @Override
    public void initView() {
        setTitleStr("人员列表");
        cv_people_search.setVisibility(View.GONE);

        // This replaces the empty default list, so everything below works on the intent's list.
        ll = getIntent().getParcelableArrayListExtra("data");
        riskPointName = getIntent().getStringExtra("riskPointName");
        tv_name.setText(riskPointName);
        // Selecting a text view lets it run a marquee if its layout sets one; the same call
        // follows each text set below.
        tv_name.setSelected(true);

        //定义linearLayout的头部填充
        if (ll.size() > 0){
            // This counts records, not distinct people, so a user listed under two types is
            // counted twice.
            tv_count.setText(ll.size() + "人");
            tv_count.setSelected(true);
            // LinkedHashMap keeps the types in the order they first appear, and that fixes the
            // order of the rows added below. For example, types A, B, A give keys A then B, with A
            // holding two records.
            Map<String, List<RiskPatrolStatisticsDetailHeadRecord.ObjectBean>> map = new LinkedHashMap<>();
            for (RiskPatrolStatisticsDetailHeadRecord.ObjectBean headRowData : ll) {
                if (!map.containsKey(headRowData.getInspect_type())){
                    List<RiskPatrolStatisticsDetailHeadRecord.ObjectBean> list = new ArrayList<>();
                    list.add(headRowData);
                    map.put(headRowData.getInspect_type(),list);
                }else {
                    map.get(headRowData.getInspect_type()).add(headRowData);
                }
            }
            //层级数量
            tv_cengji.setText(map.size() + "级");
            // The level count set just above is the number of distinct inspection types.
            tv_cengji.setSelected(true);
            Iterator<Map.Entry<String, List<RiskPatrolStatisticsDetailHeadRecord.ObjectBean>>> iterator = map.entrySet().iterator();
            List<Map.Entry<String,List<RiskPatrolStatisticsDetailHeadRecord.ObjectBean>>> list = new ArrayList<>(map.entrySet());
            // One row is inflated per type, in map order.
            for (Map.Entry<String,List<RiskPatrolStatisticsDetailHeadRecord.ObjectBean>> details : list.subList(0, list.size())) {
                // With a null parent, the row's root layout parameters from its XML are not
                // applied; addView gives it the container's defaults.
                View view = LayoutInflater.from(this).inflate(R.layout.risk_ranking_detail_head_item,null);
                LinearLayout ll_cc = (LinearLayout) view.findViewById(R.id.ll_cc);
                TextView tv1 = (TextView) view.findViewById(R.id.tv1);
                TextView tv2 = (TextView) view.findViewById(R.id.tv2);
                TextView tv3 = (TextView) view.findViewById(R.id.tv3);
                tv1.setText(details.getKey() + "： ");
                StringBuffer name = new StringBuffer();
                String date = "";
                // Each name is followed by a space. date ends as the cycle of the group's last
                // record, so if cycles differ within one type, only the last one shows.
                for (RiskPatrolStatisticsDetailHeadRecord.ObjectBean detail : details.getValue()) {
                    name.append(detail.getInspect_user_name()).append(" ");
                    date = detail.getInspect_cycle();
                }
                tv2.setText(name.toString());
                tv2.setSelected(true);
                tv3.setText(date);
                tv3.setSelected(true);
                // Only the first row added has ll_cc's top margin cleared, so the list starts
                // flush at the top while later rows keep their spacing.
                if (ll_content.getChildCount() == 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_cc.getLayoutParams();
                    layoutParams.topMargin = 0;
                }
                ll_content.addView(view);
            }
        }else {
            // With no records the whole content frame is hidden, and the count and level texts
            // stay as the layout sets them.
            fl_content.setVisibility(View.GONE);
        }

    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_risk_ranking_detail_people;
    }

    @Override
    public void onClick(View v) {
    }
}
