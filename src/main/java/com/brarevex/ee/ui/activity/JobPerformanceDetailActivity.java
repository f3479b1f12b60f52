/*
 * Shows the details of one job performance record received in the intent under "bean": four text
 * fields plus a numbered list of record items, each built from its own inflated row inside
 * ll_content. initView reads the bean and hands it to showView, and tapping tv_finish closes the
 * screen through onClick.
 */
package com.brarevex.ee.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.JobPerformanceBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.List;

public class JobPerformanceDetailActivity extends BaseActivity  implements  View.OnClickListener{

    @ViewInject(id = R.id.tv_finish,needClick = true)
    TextView tv_finish;
    @ViewInject(id = R.id.tv_danger_name)
    TextView tv_danger_name;
    @ViewInject(id = R.id.tv_person_in_charge_type)
    TextView tv_person_in_charge_type;
    @ViewInject(id = R.id.tv_person_in_charge_name)
    TextView tv_person_in_charge_name;
    @ViewInject(id = R.id.tv_control_state)
    TextView tv_control_state;
    @ViewInject(id = R.id.ll_content)
    LinearLayout ll_content;

    private JobPerformanceBean.ObjectBean.ListBean bean;
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_job_performance_detail;
    }

    @Override
    public void initView() {
        setTitleStr("详情");
        // bean is null when the extra is missing, and showView handles that by toasting and
        // leaving every view at its layout default.
        bean = getIntent().getParcelableExtra("bean");
        showView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_finish:
                finish();
                break;
        }
    }

    private void showView() {
        if (bean == null) {
            DebugUtil.toast("暂无数据");
            return;
        }
        // Each field passes through StringUtil.empty before it is displayed.
        tv_danger_name.setText(StringUtil.empty(bean.getMajorHazardName()));
        tv_person_in_charge_type.setText(StringUtil.empty(bean.getUtype()));
        tv_person_in_charge_name.setText(StringUtil.empty(bean.getInspectUserName()));
        tv_control_state.setText(StringUtil.empty(bean.getTaskCycle()));
        // Old rows are removed first so that a repeated call does not append a second copy of the
        // items.
        ll_content.removeAllViews();
        List<String> recordItemList = bean.getRecordItemList();
        if(CollectionUtil.notEmpty(recordItemList)){
            for(int i=0;i<recordItemList.size();i++) {
                View view = LayoutInflater.from(JobPerformanceDetailActivity.this).inflate(R.layout.job_performance_content,null);
                TextView tv_title = view.findViewById(R.id.tv_title);
                // Numbering starts at 1, so index 0 holding "Check valve" is shown as "1、Check
                // valve".
                tv_title.setText(i+1+"、"+recordItemList.get(i));
                ll_content.addView(view);
            }
        }

    }
}
