/*
 * Shows the base details of one work ticket whose fields include fire methods, in a panel the user
 * can collapse. Construction inflates the layout and binds all child views in initWidget. After
 * that, setWidgetData fills them from an AirLiquidTicketBaseInfoBean: plain text fields, worker
 * names decoded from JSON, and fire methods, related tickets and risk results shown as string
 * lists in four RecyclerViews, plus a composed work-area label. Tapping tv_base flips mBaseIsOpen
 * to hide or show the ll_base container, separate from any loaded data.
 */
package com.brarevex.ee.ui.widget;

import android.app.Activity;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.modle.bean.AirLiquidTicketBaseInfoBean;
import com.brarevex.ee.modle.bean.AirLiquidTicketWorkerBean;
import com.brarevex.ee.modle.bean.MineJobTicketWorkUserBean;
import com.brarevex.ee.modle.bean.RelationJobTicketResultBean;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.ui.adapter.AirLiquidTicketPdfListAdapter;
import com.brarevex.ee.ui.adapter.AirLiquidTicketWorkNameAdapter;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.RecyclerViewHelper;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.WorkUtil;

import java.util.ArrayList;
import java.util.List;

public class AirLiquidTicketBaseInfo3FireWidget extends FrameLayout implements View.OnClickListener {
    private Activity mActivity;
    private TextView tv_base, tv_qian_fa_ren, tv_apply_name, tv_apply_time, tv_other_risk,
            tv_work_level, tv_fire_fzr, tv_other_fire_mode, tv_apply_unit, tv_licence_number, tv_work_number, tv_analysis, tv_guardian,
            tv_work_place, tv_work_content;
    private TextView tv_job_unit,tv_monitor;
    private LinearLayout ll_base,ll_analysis,ll_work_area,ll_job_unit,ll_monitor;
    private RecyclerView rv_fire_name, rv_other_work,rv_risk_result,rv_fire_type;
    private TextView tv_work_area;

    /**
     * True while ll_base is shown; starting true makes the first tap on tv_base collapse it.
     */
    private boolean mBaseIsOpen = true;
    private OnBseInfoWidgetListener mOnBseInfoWidgetListener;
    private List<MineJobTicketWorkUserBean> list_user = new ArrayList<>();

    public AirLiquidTicketBaseInfo3FireWidget(Context context) {
        this(context, null);
    }

    public AirLiquidTicketBaseInfo3FireWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so the layout is inflated and initWidget binds views
     * exactly once. The binding must come after inflate, since findViewById looks among the
     * children inflate just added.
     */
    public AirLiquidTicketBaseInfo3FireWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.air_liquid_ticket3_fire_base_info_layout, this);
        initWidget();
    }

    /**
     * Uses the flag's old value: when open (true), ll_base becomes GONE, tv_base turns selected
     * and the flag drops to false; a second tap shows the container again and clears the
     * selection.
     */
    private void hideOrOpenBase() {
        ll_base.setVisibility(mBaseIsOpen ? GONE : VISIBLE);
        tv_base.setSelected(mBaseIsOpen);
        mBaseIsOpen = !mBaseIsOpen;
    }

    private void initWidget() {
        tv_base = (TextView) findViewById(R.id.tv_base);
        ll_base = (LinearLayout) findViewById(R.id.ll_base_container);
        tv_licence_number = (TextView) findViewById(R.id.tv_licence_number);
        tv_work_number = (TextView) findViewById(R.id.tv_work_number);
        tv_apply_unit = (TextView) findViewById(R.id.tv_apply_unit);
        rv_fire_name = (RecyclerView) findViewById(R.id.rv_fire_name);
        tv_work_level = (TextView) findViewById(R.id.tv_work_level);
        tv_fire_fzr = (TextView) findViewById(R.id.tv_fire_fzr);
        tv_guardian = (TextView) findViewById(R.id.tv_guardian);
        tv_work_place = (TextView) findViewById(R.id.tv_work_place);
        tv_work_content = (TextView) findViewById(R.id.tv_work_content);

        rv_fire_type = (RecyclerView) findViewById(R.id.rv_fire_type);
        tv_other_fire_mode = (TextView) findViewById(R.id.tv_other_fire_mode);
        rv_other_work = (RecyclerView) findViewById(R.id.rv_other_work);

        tv_apply_time = (TextView) findViewById(R.id.tv_apply_time);
        rv_risk_result = (RecyclerView) findViewById(R.id.rv_risk_result);
        ll_work_area = (LinearLayout) findViewById(R.id.ll_work_area);
        tv_work_area = (TextView) findViewById(R.id.tv_work_area);
        tv_apply_name = (TextView) findViewById(R.id.tv_apply_name);
        ll_analysis = (LinearLayout) findViewById(R.id.ll_analysis);
        tv_analysis = (TextView) findViewById(R.id.tv_analysis);
        tv_qian_fa_ren = (TextView) findViewById(R.id.tv_qian_fa_ren);

        ll_monitor = (LinearLayout) findViewById(R.id.ll_monitor);
        tv_monitor = (TextView) findViewById(R.id.tv_monitor);
        ll_job_unit = (LinearLayout) findViewById(R.id.ll_job_unit);
        tv_job_unit = (TextView) findViewById(R.id.tv_job_unit);
        tv_other_risk = (TextView) findViewById(R.id.tv_other_risk);

        // The analysis, monitor and job-unit rows are forced visible regardless of the layout, so
        // they show even before any data is set.
        ll_analysis.setVisibility(VISIBLE);
        ll_monitor.setVisibility(VISIBLE);
        ll_job_unit.setVisibility(VISIBLE);

        // tv_base is the only view wired to this listener, which is why onClick checks for just
        // that id.
        tv_base.setOnClickListener(this);
        RecyclerViewHelper.recycleviewAndScrollView(rv_fire_name);
        RecyclerViewHelper.recycleviewAndScrollView(rv_fire_type);
        RecyclerViewHelper.recycleviewAndScrollView(rv_other_work);
        RecyclerViewHelper.recycleviewAndScrollView(rv_risk_result);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_base) {
            hideOrOpenBase();
        }
    }

    public void setOnBseInfoWidgetListener(OnBseInfoWidgetListener listener) {
        this.mOnBseInfoWidgetListener = listener;
    }

    public interface OnBseInfoWidgetListener {
        void onClickSubmitRelation();

        void onClickEditRelation();
    }

    /**
     * Each call replaces the adapters of rv_fire_name, rv_fire_type and rv_risk_result with new
     * ones and resets rv_other_work, so a second bean's lists replace the first bean's rows.
     * baseInfoBean must be non-null, as its fields are read without a check.
     */
    public void setWidgetData(Activity activity, AirLiquidTicketBaseInfoBean baseInfoBean) {
        tv_licence_number.setText(StringUtil.empty(baseInfoBean.relaApplyOrderPlanNum));
        tv_work_number.setText(StringUtil.empty(baseInfoBean.jobNumber));
        tv_apply_unit.setText(StringUtil.empty(baseInfoBean.applyDept));

        // The worker JSON is decoded as a list of AirLiquidTicketWorkerBean, one rv_fire_name row
        // per element.
        String person = StringUtil.empty(baseInfoBean.applyFirePersonAndNum);
        List<AirLiquidTicketWorkerBean>  listWorker = GsonUtil.getGson().fromJson(person,new TypeToken<List<AirLiquidTicketWorkerBean>>(){}.getType());
        BaseQuickAdapter<AirLiquidTicketWorkerBean, AirLiquidTicketWorkNameAdapter.MyViewHolder> adapter=new AirLiquidTicketWorkNameAdapter();
        rv_fire_name.setAdapter(adapter);
        adapter.setNewData(listWorker);

        tv_work_level.setText(StringUtil.empty(baseInfoBean.applyWorkClass));
        tv_fire_fzr.setText(StringUtil.empty(baseInfoBean.jobResponsible));

        ArrayList<SubEnterpriseRecord.People> list =  WorkUtil.getYkGuardianPeopleList(baseInfoBean.applyOrderGuardianList);
        tv_guardian.setText(WorkUtil.getYkGuardianString(list));

        tv_work_place.setText(StringUtil.empty(baseInfoBean.workLocation));
        tv_work_content.setText(StringUtil.empty(baseInfoBean.jobDescription));

        // applyFireWay goes through the same getResultList conversion used for dangerIdent further
        // down, with each resulting string becoming one rv_fire_type row. applyFireWayOther is
        // free text shown in its own view.
        List<String> listResult =  WorkUtil.getResultList(StringUtil.empty(baseInfoBean.applyFireWay));
        BaseQuickAdapter<String, AirLiquidTicketPdfListAdapter.MyViewHolder> adapter2=new AirLiquidTicketPdfListAdapter();
        rv_fire_type.setAdapter(adapter2);
        adapter2.setNewData(listResult);
        tv_other_fire_mode.setText(StringUtil.empty(baseInfoBean.applyFireWayOther));


        String otherWork = StringUtil.empty(baseInfoBean.otherZy);
        // When otherZy is empty or parses to no entries, rv_other_work is left with no adapter
        // and shows nothing. Gson builds an ArrayList for the List type token, which is what lets
        // the ArrayList assignment hold.
        rv_other_work.setAdapter(null);
        if(!TextUtils.isEmpty(otherWork)){
            ArrayList<RelationJobTicketResultBean>  otherJobs = GsonUtil.getGson().fromJson(otherWork,new TypeToken<List<RelationJobTicketResultBean>>(){}.getType());
            if (CollectionUtil.notEmpty(otherJobs)){
                BaseQuickAdapter<String, AirLiquidTicketPdfListAdapter.MyViewHolder> adapter3=new AirLiquidTicketPdfListAdapter();
                rv_other_work.setAdapter(adapter3);

                // getYkOtherJobList converts the parsed related tickets into the strings this
                // adapter displays; this runs only when at least one ticket was parsed.
                adapter3.setNewData(WorkUtil.getYkOtherJobList(otherJobs));
            }
        }

        tv_apply_time.setText(StringUtil.empty(baseInfoBean.applyTime));
        List<String> listResult2 =  WorkUtil.getResultList(StringUtil.empty(baseInfoBean.dangerIdent));
        BaseQuickAdapter<String, AirLiquidTicketPdfListAdapter.MyViewHolder> adap3=new AirLiquidTicketPdfListAdapter();
        rv_risk_result.setAdapter(adap3);
        adap3.setNewData(listResult2);
        tv_other_risk.setText(StringUtil.empty(baseInfoBean.dangerIdentOther));

        // Worked example: area "East" with name "Pump 2" gives "East-Pump 2", and an empty area
        // gives "Pump 2". An empty name gives "无" whatever the area holds.
        String area = StringUtil.empty(baseInfoBean.riskPointArea);
        String riskPointName = StringUtil.empty(baseInfoBean.riskPointName);
        if(TextUtils.isEmpty(riskPointName)){
            tv_work_area.setText("无");
        } else {
            if(TextUtils.isEmpty(area)){
                tv_work_area.setText(riskPointName);
            } else {
                tv_work_area.setText(area + "-" + riskPointName);
            }
        }

        tv_apply_name.setText(StringUtil.empty(baseInfoBean.applyUserName));
        tv_analysis.setText(StringUtil.empty(baseInfoBean.gasAnalysisUserName));
        tv_qian_fa_ren.setText(StringUtil.empty(baseInfoBean.qianfaUserName));
        // These fill the job-unit and monitor rows that initWidget forced visible, so the rows
        // stay shown even when these names are blank.
        tv_job_unit.setText(StringUtil.empty(baseInfoBean.zyDeptUserName));
        tv_monitor.setText(StringUtil.empty(baseInfoBean.classMonitorUserName));

    }



}
