/*
 * Shows a ticket's base information as a panel that can be collapsed. The constructor inflates the
 * layout and looks up each child view once. setWidgetData then copies fields of an
 * AirLiquidTicketBaseInfoBean into text views and builds fresh adapters for the worker, other-job
 * and hazard lists. Clicking tv_base hides or shows the container, with mBaseIsOpen tracking the
 * current state. setWidgetData depends on the constructor's view lookups having run first.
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

import androidx.annotation.NonNull;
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

import java.util.ArrayList;
import java.util.List;

public class AirLiquidTicketBaseInfo6HighWidget extends FrameLayout implements View.OnClickListener{

    private OnBseInfoWidgetListener mOnBseInfoWidgetListener;
    /**
     * True means the panel counts as open. hideOrOpenBase reads this flag before flipping it, so
     * changing ll_base's visibility anywhere else would put the two out of step.
     */
    private boolean mBaseIsOpen=true;
    private TextView tv_base;
    private LinearLayout ll_base;
    private TextView tv_licence_number,tv_work_number, tv_apply_unit, tv_work_place,tv_work_unit,
            tv_work_fzy,tv_guardian,tv_work_high,tv_work_level, tv_work_content,tv_apply_time, tv_work_area;
    private TextView tv_apply_name,tv_qian_fa_ren,tv_other_risk;
    private RecyclerView rv_work_people,rv_other_work,rv_risk_result;
    private LinearLayout ll_work_area,ll_apply_name;

    private Activity mActivity;
    private List<MineJobTicketWorkUserBean> list_user = new ArrayList<>();
    public AirLiquidTicketBaseInfo6HighWidget(@NonNull Context context) {
        this(context,null);
    }

    public AirLiquidTicketBaseInfo6HighWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Both shorter constructors delegate here, so every construction path inflates the layout into
     * this frame before binding views. initWidget must come after inflate, or findViewById would
     * find nothing and return null.
     */
    public AirLiquidTicketBaseInfo6HighWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.air_liquid_ticket6_high_base_info_layout,this);
        initWidget();
    }

    private void initWidget(){
        tv_base=findViewById(R.id.tv_base);
        ll_base=findViewById(R.id.ll_base_container);
        tv_licence_number=findViewById(R.id.tv_licence_number);
        tv_work_number=findViewById(R.id.tv_work_number);
        tv_apply_unit=findViewById(R.id.tv_apply_unit);
        tv_work_place=findViewById(R.id.tv_work_place);
        rv_work_people=findViewById(R.id.rv_work_people);
        tv_work_unit=findViewById(R.id.tv_work_unit);
        tv_work_fzy=findViewById(R.id.tv_work_fzy);
        tv_guardian=findViewById(R.id.tv_guardian);
        tv_work_high=findViewById(R.id.tv_work_high);
        tv_work_level=findViewById(R.id.tv_work_level);
        tv_work_content=findViewById(R.id.tv_work_content);
        rv_other_work=findViewById(R.id.rv_other_work);
        tv_apply_time=findViewById(R.id.tv_apply_time);
        rv_risk_result=findViewById(R.id.rv_risk_result);
        ll_work_area=findViewById(R.id.ll_work_area);
        tv_work_area=findViewById(R.id.tv_work_area);
        ll_apply_name=findViewById(R.id.ll_apply_name);
        tv_apply_name=findViewById(R.id.tv_apply_name);
        tv_qian_fa_ren=findViewById(R.id.tv_qian_fa_ren);
        tv_other_risk =findViewById(R.id.tv_other_risk);
        // The widget registers itself as the click listener only on tv_base, which is the one id
        // that onClick handles.
        tv_base.setOnClickListener(this);

        RecyclerViewHelper.recycleviewAndScrollView(rv_work_people);
        RecyclerViewHelper.recycleviewAndScrollView(rv_other_work);
        RecyclerViewHelper.recycleviewAndScrollView(rv_risk_result);
    }

    @Override
    public void onClick(View v) {
        // Only tv_base has this listener attached, so the single case covers every click that
        // arrives here.
        switch (v.getId()){
            case R.id.tv_base:
                //基本信息
                hideOrOpenBase();
                break;
        }
    }
    /**
     * Worked trace: the flag starts true, so the first click sets the container to GONE, marks
     * tv_base selected and sets the flag to false. The next click shows the container, clears the
     * selection and sets the flag back to true.
     */
    private void hideOrOpenBase(){
        ll_base.setVisibility(mBaseIsOpen?GONE:VISIBLE);
        tv_base.setSelected(mBaseIsOpen);
        mBaseIsOpen=!mBaseIsOpen;
    }

    public void setOnBseInfoWidgetListener(OnBseInfoWidgetListener listener){
        mOnBseInfoWidgetListener=listener;
    }

    public interface OnBseInfoWidgetListener{
        void onClickSubmitRelation();
        void onClickEditRelation();
    }
    /**
     * Fills each view from data in one pass. data must be non-null because its fields are read
     * directly. Calling it again overwrites the text views and installs new adapters instead of
     * adding to the old lists.
     */
    public void setWidgetData(Activity activity, AirLiquidTicketBaseInfoBean data) {
        tv_licence_number.setText(StringUtil.empty(data.relaApplyOrderPlanNum));
        tv_work_number.setText(StringUtil.empty(data.jobNumber));
        tv_apply_unit.setText(StringUtil.empty(data.applyDept));
        tv_work_place.setText(StringUtil.empty(data.workLocation));
        String applyFirePersonAndNum=StringUtil.empty(data.applyFirePersonAndNum);
        // The worker field holds JSON for a list of AirLiquidTicketWorkerBean. It is parsed here
        // and handed to a brand-new adapter each call, so a second call replaces the shown
        // workers.
        List<AirLiquidTicketWorkerBean> listMine= GsonUtil.getGson().fromJson(applyFirePersonAndNum,new TypeToken<List<AirLiquidTicketWorkerBean>>(){}.getType());
        AirLiquidTicketWorkNameAdapter adapter=new AirLiquidTicketWorkNameAdapter();
        rv_work_people.setAdapter(adapter);
        adapter.setNewData(listMine);

        tv_work_unit.setText(StringUtil.empty(data.zyDept));
        tv_work_fzy.setText(StringUtil.empty(data.jobResponsible));

        // Guardians go through two steps: WorkUtil first turns the raw list into people records,
        // then joins them into the single string shown in tv_guardian.
        ArrayList<SubEnterpriseRecord.People> listGuard= WorkUtil.getYkGuardianPeopleList(data.applyOrderGuardianList);
        tv_guardian.setText(WorkUtil.getYkGuardianString(listGuard));

        tv_work_high.setText(StringUtil.empty(data.applyHeight));
        tv_work_level.setText(StringUtil.empty(data.applyWorkClass));
        tv_work_content.setText(StringUtil.empty(data.jobDescription));

        String otherZy=StringUtil.empty(data.otherZy);
        // The other-jobs list gets an adapter only when otherZy parses to a non-empty list;
        // otherwise rv_other_work is left with no adapter and shows nothing.
        rv_other_work.setAdapter(null);
        if(!TextUtils.isEmpty(otherZy)){
            ArrayList<RelationJobTicketResultBean> listZy=  GsonUtil.getGson().fromJson(otherZy,new TypeToken<List<RelationJobTicketResultBean>>(){}.getType());
            if(CollectionUtil.notEmpty(listZy)){
                AirLiquidTicketPdfListAdapter adapterPdf=new AirLiquidTicketPdfListAdapter();
                rv_other_work.setAdapter(adapterPdf);
                List<String> list=WorkUtil.getYkOtherJobList(listZy);
                adapterPdf.setNewData(list);
            }
        }

        tv_apply_time.setText(StringUtil.empty(data.applyTime));

        //危险识别
        String dangerIdent=StringUtil.empty(data.dangerIdent);
        // WorkUtil turns the hazard text into a list of display lines. These are shown with the
        // same list adapter type used for the other-job list.
        List<String> listDanger= WorkUtil.getResultList(dangerIdent);
        AirLiquidTicketPdfListAdapter adapterDanger=new AirLiquidTicketPdfListAdapter();
        rv_risk_result.setAdapter(adapterDanger);
        adapterDanger.setNewData(listDanger);

        tv_other_risk.setText(StringUtil.empty(data.dangerIdentOther));

        String area=StringUtil.empty(data.riskPointArea);
        String name=StringUtil.empty(data.riskPointName);
        // The risk point label depends on the name first. If the name is empty, a fixed
        // placeholder is shown even when an area is present. Otherwise the area is prefixed with a
        // dash. For example, area "A" and name "B" show "A-B", while an empty area and name "B"
        // show just "B".
        if(TextUtils.isEmpty(name)){
            tv_work_area.setText("无");
        }else{
            if(TextUtils.isEmpty(area)){
                tv_work_area.setText(name);
            }else{
                tv_work_area.setText(area+"-"+name);
            }
        }
        tv_apply_name.setText(StringUtil.empty(data.applyUserName));
        tv_qian_fa_ren.setText(StringUtil.empty(data.qianfaUserName));
    }
}
