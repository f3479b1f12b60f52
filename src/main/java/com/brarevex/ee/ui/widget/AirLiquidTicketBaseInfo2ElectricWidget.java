/*
 * Shows the base details of one electrical-work ticket in a panel the user can collapse. The
 * constructor inflates a fixed layout and binds every child view through initWidget, so
 * setWidgetData can run at any time after construction. setWidgetData copies the bean's strings
 * into text views, decodes JSON fields into lists for three RecyclerViews and a signature image,
 * and builds a work-area label. A tap on tv_base flips mBaseIsOpen to hide or show the ll_base
 * container, independent of whatever data was loaded.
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
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.RecyclerViewHelper;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.WorkUtil;

import java.util.ArrayList;
import java.util.List;

public class AirLiquidTicketBaseInfo2ElectricWidget extends FrameLayout implements View.OnClickListener {
    private Activity mActivity;
    private TextView tv_base, tv_qian_fa_ren, tv_apply_name, tv_apply_time, tv_sbmc_edgl,
            tv_apply_unit, tv_licence_number, tv_work_number, tv_analysis, tv_cbs_name, tv_cbs_person,
            tv_work_place, tv_work_content, tv_use_electric,
            tv_guardian, tv_electric_place, tv_cbs_electric,
            tv_power, tv_zydg, tv_electric_number,
            tv_electric_phone,tv_other_risk,
            tv_work_area;
    private LinearLayout ll_base,ll_analysis,ll_work_area, ll_cbs_electric;
    private RecyclerView rv_name, rv_other_work,rv_risk_result;
    private CustomShapeImageView iv_sign;

    /**
     * True while ll_base is shown; because it starts true, the first tap on tv_base collapses the
     * container.
     */
    private boolean mBaseIsOpen = true;
    private OnBseInfoWidgetListener mOnBseInfoWidgetListener;
    private List<MineJobTicketWorkUserBean> list_user = new ArrayList<>();

    public AirLiquidTicketBaseInfo2ElectricWidget(Context context) {
        this(context, null);
    }

    public AirLiquidTicketBaseInfo2ElectricWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here, so inflation and view binding happen once whichever
     * constructor is used. initWidget must follow inflate, because findViewById searches the
     * children that inflate has just added to this FrameLayout.
     */
    public AirLiquidTicketBaseInfo2ElectricWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.air_liquid_ticket2_electric_base_info_layout, this);
        initWidget();
    }

    /**
     * Reads the flag before flipping it. From the open state (true), ll_base goes GONE, tv_base is
     * marked selected and the flag becomes false; the next tap reverses all three, so tv_base's
     * selected state always mirrors the collapsed state.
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
        tv_use_electric = (TextView) findViewById(R.id.tv_use_electric);
        tv_guardian = (TextView) findViewById(R.id.tv_guardian);

        tv_cbs_electric = (TextView) findViewById(R.id.tv_cbs_electric);
        ll_cbs_electric = (LinearLayout) findViewById(R.id.ll_cbs_electric);
        tv_cbs_name = (TextView) findViewById(R.id.tv_cbs_name);
        tv_cbs_person = (TextView) findViewById(R.id.tv_cbs_person);


        tv_work_place = (TextView) findViewById(R.id.tv_work_place);
        tv_work_content = (TextView) findViewById(R.id.tv_work_content);
        tv_electric_place = (TextView) findViewById(R.id.tv_electric_place);
        tv_power = (TextView) findViewById(R.id.tv_power);
        tv_sbmc_edgl = (TextView) findViewById(R.id.tv_sbmc_edgl);

        tv_zydg = (TextView) findViewById(R.id.tv_zydg);
        tv_electric_number = (TextView) findViewById(R.id.tv_electric_number);
        tv_electric_phone = (TextView) findViewById(R.id.tv_electric_phone);
        iv_sign = (CustomShapeImageView) findViewById(R.id.iv_sign);

        rv_name = (RecyclerView) findViewById(R.id.rv_name);
        rv_other_work = (RecyclerView) findViewById(R.id.rv_other_work);

        tv_apply_time = (TextView) findViewById(R.id.tv_apply_time);
        rv_risk_result = (RecyclerView) findViewById(R.id.rv_risk_result);
        ll_work_area = (LinearLayout) findViewById(R.id.ll_work_area);
        tv_work_area = (TextView) findViewById(R.id.tv_work_area);
        tv_apply_name = (TextView) findViewById(R.id.tv_apply_name);
        ll_analysis = (LinearLayout) findViewById(R.id.ll_analysis);
        tv_analysis = (TextView) findViewById(R.id.tv_analysis);
        tv_qian_fa_ren = (TextView) findViewById(R.id.tv_qian_fa_ren);
        tv_other_risk = (TextView) findViewById(R.id.tv_other_risk);

        // The analysis row is forced visible here, whatever visibility the layout gives it.
        ll_analysis.setVisibility(VISIBLE);

        // Only tv_base is given this widget as its click listener, so onClick only has to handle
        // that one id.
        tv_base.setOnClickListener(this);
        RecyclerViewHelper.recycleviewAndScrollView(rv_name);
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
     * Each call builds fresh adapters for rv_name and rv_risk_result and resets rv_other_work, so
     * loading another bean replaces the lists instead of appending to them. The activity is used
     * only as the context for the signature image load. baseInfoBean must be non-null, since its
     * fields are read directly.
     */
    public void setWidgetData(Activity activity, AirLiquidTicketBaseInfoBean baseInfoBean) {
        tv_licence_number.setText(StringUtil.empty(baseInfoBean.relaApplyOrderPlanNum));
        tv_work_number.setText(StringUtil.empty(baseInfoBean.jobNumber));
        tv_apply_unit.setText(StringUtil.empty(baseInfoBean.applyDept));
        tv_use_electric.setText(StringUtil.empty(baseInfoBean.usePowerName));

        // Guardians go through two WorkUtil steps: the bean's guardian list is first converted
        // into People records, and those records are then turned into the single string shown in
        // tv_guardian.
        ArrayList<SubEnterpriseRecord.People> list =  WorkUtil.getYkGuardianPeopleList(baseInfoBean.applyOrderGuardianList);
        tv_guardian.setText(WorkUtil.getYkGuardianString(list));

        // Only the exact value 1 counts as contractor use: it shows "是" and reveals the contractor
        // name and person rows. Any other value, 0 included, shows "否" and hides that whole block.
        if(baseInfoBean.isContractorUse==1){
            tv_cbs_electric.setText("是");
            ll_cbs_electric.setVisibility(VISIBLE);
            tv_cbs_name.setText(StringUtil.empty(baseInfoBean.contractorCompany));
            tv_cbs_person.setText(StringUtil.empty(baseInfoBean.contractorChargeUserName));
        } else {
            tv_cbs_electric.setText("否");
            ll_cbs_electric.setVisibility(GONE);
        }
        tv_work_place.setText(StringUtil.empty(baseInfoBean.workLocation));
        tv_work_content.setText(StringUtil.empty(baseInfoBean.jobDescription));
        tv_electric_place.setText(StringUtil.empty(baseInfoBean.allowPowerPoint));
        tv_power.setText(StringUtil.empty(baseInfoBean.voltage));
        tv_sbmc_edgl.setText(StringUtil.empty(baseInfoBean.devicePower));
        tv_zydg.setText(StringUtil.empty(baseInfoBean.applyElectrician));
        tv_electric_number.setText(StringUtil.empty(baseInfoBean.applyElectricianCertificate));
        tv_electric_phone.setText(StringUtil.empty(baseInfoBean.applyElectricianPhone));
        // The signature field is a JSON array of image references, parsed only when the text is
        // non-empty. Only the first entry is loaded into iv_sign; an empty array loads nothing, so
        // the view keeps whatever it showed before.
        String signJson = StringUtil.empty(baseInfoBean.applyElectricianSign);
        if(!TextUtils.isEmpty(signJson)){
            List<String> stringList = GsonUtil.getGson().fromJson(signJson,new TypeToken<List<String>>(){}.getType());
            if (CollectionUtil.notEmpty(stringList)){
                GlideUtil.loadPic(activity,stringList.get(0), -1, iv_sign);
            }
        }
        // applyFirePersonAndNum is decoded as a JSON array of AirLiquidTicketWorkerBean, and each
        // element becomes one row of rv_name.
        String person = StringUtil.empty(baseInfoBean.applyFirePersonAndNum);
        List<AirLiquidTicketWorkerBean>  listWorker = GsonUtil.getGson().fromJson(person,new TypeToken<List<AirLiquidTicketWorkerBean>>(){}.getType());
        BaseQuickAdapter<AirLiquidTicketWorkerBean, AirLiquidTicketWorkNameAdapter.MyViewHolder> adapter=new AirLiquidTicketWorkNameAdapter();
        rv_name.setAdapter(adapter);
        adapter.setNewData(listWorker);

        String otherWork = StringUtil.empty(baseInfoBean.otherZy);
        // When otherZy is empty or parses to no entries, rv_other_work is left with no adapter
        // and shows nothing. Gson builds an ArrayList for a List type token, which is what lets the
        // ArrayList assignment hold.
        rv_other_work.setAdapter(null);
        if(!TextUtils.isEmpty(otherWork)){
            ArrayList<RelationJobTicketResultBean>  otherJobs = GsonUtil.getGson().fromJson(otherWork,new TypeToken<List<RelationJobTicketResultBean>>(){}.getType());
            if (CollectionUtil.notEmpty(otherJobs)){
                BaseQuickAdapter<String, AirLiquidTicketPdfListAdapter.MyViewHolder> adapter2=new AirLiquidTicketPdfListAdapter();
                rv_other_work.setAdapter(adapter2);

                // getYkOtherJobList maps the parsed ticket beans to the string list this adapter
                // takes, so rows appear only when at least one related ticket was parsed.
                adapter2.setNewData(WorkUtil.getYkOtherJobList(otherJobs));
            }

        }
        tv_apply_time.setText(StringUtil.empty(baseInfoBean.applyTime));
        // WorkUtil.getResultList turns the dangerIdent text into a list of strings, one row each
        // in rv_risk_result; dangerIdentOther is free text shown separately in tv_other_risk.
        List<String> listResult =  WorkUtil.getResultList(StringUtil.empty(baseInfoBean.dangerIdent));
        BaseQuickAdapter<String, AirLiquidTicketPdfListAdapter.MyViewHolder> adap3=new AirLiquidTicketPdfListAdapter();
        rv_risk_result.setAdapter(adap3);
        adap3.setNewData(listResult);
        tv_other_risk.setText(StringUtil.empty(baseInfoBean.dangerIdentOther));

        // Worked example: name "Tank 3" with area "North" shows "North-Tank 3"; the same name with
        // an empty area shows "Tank 3". An empty name shows "无" even when an area is set, because
        // the name is checked first.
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
    }



}
