/*
 * Fills a collapsible panel with the base details of an AirLiquidTicketBaseInfoBean for a
 * hoisting-type ticket: numbers, location, a worker list, the load name and weight, the work
 * class, the commander, guardians, other jobs, risks, the work area and the signers. Views are
 * looked up once in initWidget after the layout is inflated. setWidgetData then writes bean fields
 * into them and attaches adapters to three RecyclerViews. Tapping tv_base shows or hides ll_base,
 * and the current state is kept in mBaseIsOpen.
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AirLiquidTicketBaseInfo5HoistingWidget extends FrameLayout implements View.OnClickListener {

    private Activity mActivity;
    /**
     * Whether ll_base is shown. It starts true, so the first tap on tv_base collapses the panel.
     */
    private boolean mBaseIsOpen = true;
    private OnBseInfoWidgetListener mOnBseInfoWidgetListener;

    private TextView tv_base;
    private LinearLayout ll_base;
    private TextView tv_licence_number;
    private TextView tv_work_number;
    private TextView tv_apply_unit;
    private TextView tv_work_place;
    private RecyclerView rv_work_people;
    private TextView tv_work_unit;
    private TextView tv_tool;
    private TextView tv_guardian;
    private TextView tv_work_weight;
    private TextView tv_work_fzy;
    private TextView tv_si_suo_person;
    private TextView tv_work_level;
    private TextView tv_command_people;
    private TextView tv_work_content;
    private RecyclerView rv_other_work;
    private TextView tv_apply_time;
    private RecyclerView rv_risk_result;
    private LinearLayout ll_work_area;
    private TextView tv_work_area;
    private LinearLayout ll_apply_name;
    private TextView tv_apply_name;
    private LinearLayout ll_approve_people;
    private TextView tv_approve_people;
    private TextView tv_qian_fa_ren;
    private TextView tv_other_risk;
    private List<MineJobTicketWorkUserBean> list_user = new ArrayList<>();

    public AirLiquidTicketBaseInfo5HoistingWidget(Context context) {
        this(context, null);
    }

    public AirLiquidTicketBaseInfo5HoistingWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors delegate here with null attrs and style 0. Inflating into this
     * widget before initWidget is required, because the lookups there search the inflated
     * children.
     */
    public AirLiquidTicketBaseInfo5HoistingWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.air_liquid_ticket5_hoisting_base_info_layout, this);
        initWidget();
    }

    private void initWidget() {
        tv_base = findViewById(R.id.tv_base);
        ll_base = findViewById(R.id.ll_base_container);
        tv_licence_number = findViewById(R.id.tv_licence_number);
        tv_work_number = findViewById(R.id.tv_work_number);
        tv_apply_unit = findViewById(R.id.tv_apply_unit);
        tv_work_place = findViewById(R.id.tv_work_place);
        rv_work_people = findViewById(R.id.rv_work_people);
        tv_work_unit = findViewById(R.id.tv_work_unit);
        tv_tool = findViewById(R.id.tv_tool);
        tv_guardian = findViewById(R.id.tv_guardian);
        tv_work_weight = findViewById(R.id.tv_work_weight);
        tv_work_fzy = findViewById(R.id.tv_work_fzy);
        tv_si_suo_person = findViewById(R.id.tv_si_suo_person);
        tv_work_level = findViewById(R.id.tv_work_level);
        tv_command_people = findViewById(R.id.tv_command_people);
        tv_work_content = findViewById(R.id.tv_work_content);
        rv_other_work = findViewById(R.id.rv_other_work);
        tv_apply_time = findViewById(R.id.tv_apply_time);
        rv_risk_result = findViewById(R.id.rv_risk_result);
        ll_work_area = findViewById(R.id.ll_work_area);
        tv_work_area = findViewById(R.id.tv_work_area);
        ll_apply_name = findViewById(R.id.ll_apply_name);
        tv_apply_name = findViewById(R.id.tv_apply_name);
        ll_approve_people = findViewById(R.id.ll_approve_people);
        tv_approve_people = findViewById(R.id.tv_approve_people);
        tv_qian_fa_ren = findViewById(R.id.tv_qian_fa_ren);
        tv_other_risk = findViewById(R.id.tv_other_risk);

        // The approver row is always made visible, and setWidgetData fills tv_approve_people from
        // the bean.
        ll_approve_people.setVisibility(View.VISIBLE);
        tv_base.setOnClickListener(this);

        // All three lists are set up by the helper once, before setWidgetData attaches adapters.
        RecyclerViewHelper.recycleviewAndScrollView(rv_work_people);
        RecyclerViewHelper.recycleviewAndScrollView(rv_other_work);
        RecyclerViewHelper.recycleviewAndScrollView(rv_risk_result);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_base) {
            hideOrOpenBase();
        }
    }

    /**
     * Toggles from the current flag. With the flag true, a tap hides ll_base, marks tv_base
     * selected and sets the flag false. The next tap reverses all three.
     */
    private void hideOrOpenBase() {
        ll_base.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
        tv_base.setSelected(mBaseIsOpen);
        mBaseIsOpen = !mBaseIsOpen;
    }

    public void setOnBseInfoWidgetListener(OnBseInfoWidgetListener l) {
        this.mOnBseInfoWidgetListener = l;
    }

    /**
     * Two callbacks for submitting and editing a relation. The widget keeps the listener given to
     * setOnBseInfoWidgetListener.
     */
    public interface OnBseInfoWidgetListener {

        void onClickSubmitRelation();

        void onClickEditRelation();

    }

    /**
     * Rewrites every bound view and replaces the worker and risk adapters on each call, so it can
     * be called again for a new bean. baseInfoBean must not be null, because its fields are read
     * directly.
     */
    public void setWidgetData(Activity activity, AirLiquidTicketBaseInfoBean baseInfoBean) {
        tv_licence_number.setText(StringUtil.empty(baseInfoBean.relaApplyOrderPlanNum));
        tv_work_number.setText(StringUtil.empty(baseInfoBean.jobNumber));
        tv_apply_unit.setText(StringUtil.empty(baseInfoBean.applyDept));
        tv_work_place.setText(StringUtil.empty(baseInfoBean.workLocation));
        // 作业人员
        String applyFirePersonAndNum = StringUtil.empty(baseInfoBean.applyFirePersonAndNum);
        // The worker text is a JSON array of AirLiquidTicketWorkerBean. Unlike otherZy below, it
        // is parsed with no empty check. Gson returns null for empty input, and that result is
        // handed straight to the adapter. Malformed JSON makes Gson throw out of this method
        // before the later fields are set.
        Type type1 = new TypeToken<List<AirLiquidTicketWorkerBean>>() {
        }.getType();
        List<AirLiquidTicketWorkerBean> yklist = GsonUtil.getGson().fromJson(applyFirePersonAndNum, type1);
        // A new worker adapter is attached on every call, so data from a previous bean does not
        // carry over.
        AirLiquidTicketWorkNameAdapter adapter1 = new AirLiquidTicketWorkNameAdapter();
        rv_work_people.setAdapter(adapter1);
        adapter1.setNewData(yklist);
        tv_work_unit.setText(StringUtil.empty(baseInfoBean.zyDept));
        tv_tool.setText(StringUtil.empty(baseInfoBean.applyLoadName));

        // Guardians are converted by WorkUtil into a people list, and that list is joined into the
        // single text shown in tv_guardian.
        ArrayList<SubEnterpriseRecord.People> list_guardian = WorkUtil.getYkGuardianPeopleList(baseInfoBean.applyOrderGuardianList);
        tv_guardian.setText(WorkUtil.getYkGuardianString(list_guardian));

        tv_work_weight.setText(StringUtil.empty(baseInfoBean.applyLoadWeight));
        tv_work_fzy.setText(StringUtil.empty(baseInfoBean.jobResponsible));
        tv_si_suo_person.setText(StringUtil.empty(baseInfoBean.siSuoPerson));
        tv_work_level.setText(StringUtil.empty(baseInfoBean.applyWorkClass));
        // The commander name is read from the bean field commondUserName exactly as it is spelled.
        tv_command_people.setText(StringUtil.empty(baseInfoBean.commondUserName));
        tv_work_content.setText(StringUtil.empty(baseInfoBean.jobDescription));

        // 其他作业
        String otherZy = StringUtil.empty(baseInfoBean.otherZy);
        // otherZy holds a JSON array of RelationJobTicketResultBean. Empty text skips parsing. If
        // the text parses to an empty list, rv_other_work is left with no adapter and shows
        // nothing. Malformed JSON makes Gson throw out of this method.
        rv_other_work.setAdapter(null);
        if (!TextUtils.isEmpty(otherZy)) {
            Type type = new TypeToken<List<RelationJobTicketResultBean>>() {
            }.getType();
            ArrayList<RelationJobTicketResultBean> list = GsonUtil.getGson().fromJson(otherZy, type);
            if (CollectionUtil.notEmpty(list)) {
                AirLiquidTicketPdfListAdapter adapter = new AirLiquidTicketPdfListAdapter();
                rv_other_work.setAdapter(adapter);
                List<String> work_name_list = WorkUtil.getYkOtherJobList(list);
                adapter.setNewData(work_name_list);
            }
        }
        tv_apply_time.setText(StringUtil.empty(baseInfoBean.applyTime));
        String dangerIdent = StringUtil.empty(baseInfoBean.dangerIdent);
        List<String> dangerList = WorkUtil.getResultList(dangerIdent);
        // rv_risk_result always receives a new adapter, even when WorkUtil.getResultList yields no
        // entries for dangerIdent.
        AirLiquidTicketPdfListAdapter adapter = new AirLiquidTicketPdfListAdapter();
        rv_risk_result.setAdapter(adapter);
        adapter.setNewData(dangerList);
        tv_other_risk.setText(StringUtil.empty(baseInfoBean.dangerIdentOther));

        String riskPointArea = StringUtil.empty(baseInfoBean.riskPointArea);
        String riskPointName = StringUtil.empty(baseInfoBean.riskPointName);
        // An empty riskPointName shows the fixed text 无 and ignores the area. A name with no area
        // is shown alone. Both are joined with a hyphen, so area "Yard" and name "Crane 2" give
        // "Yard-Crane 2".
        if(TextUtils.isEmpty(riskPointName)){
            tv_work_area.setText("无");
        } else if(TextUtils.isEmpty(riskPointArea)){
            tv_work_area.setText(riskPointName);
        } else {
            tv_work_area.setText(riskPointArea+"-"+riskPointName);
        }
        tv_apply_name.setText(StringUtil.empty(baseInfoBean.applyUserName));
        tv_qian_fa_ren.setText(StringUtil.empty(baseInfoBean.qianfaUserName));
        // The approver is read from diaozhuangApproveUserName into the row that initWidget made
        // visible.
        tv_approve_people.setText(StringUtil.empty(baseInfoBean.diaozhuangApproveUserName));

    }

}
