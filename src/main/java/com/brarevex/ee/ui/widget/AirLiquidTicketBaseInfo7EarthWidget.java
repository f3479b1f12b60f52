/*
 * Shows a ticket's base information as a panel that can be collapsed. This variant adds a device
 * certificate flag, a driver list, an attachment list that opens a PDF viewer, and a discussion
 * flag. The constructor inflates the layout, binds each child view and hides the separate
 * applicant-name row. setWidgetData then fills text views and rebuilds the lists from an
 * AirLiquidTicketBaseInfoBean. Clicking tv_base toggles the container, with mBaseIsOpen tracking
 * whether it is open. The activity passed to setWidgetData is kept only inside the attachment
 * click handler, where it starts the PDF screen.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.modle.bean.AirLiquidTicketBaseInfoBean;
import com.brarevex.ee.modle.bean.AirLiquidTicketWorkerBean;
import com.brarevex.ee.modle.bean.ApplyOrderAttachmentsBean;
import com.brarevex.ee.modle.bean.MineJobTicketWorkUserBean;
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.modle.bean.RelationJobTicketResultBean;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.ui.activity.PdfDisplayActivity;
import com.brarevex.ee.ui.adapter.AirLiquidTicketPdfListAdapter;
import com.brarevex.ee.ui.adapter.AirLiquidTicketWorkNameAdapter;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.RecyclerViewHelper;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.WorkUtil;

import java.util.ArrayList;
import java.util.List;

public class AirLiquidTicketBaseInfo7EarthWidget extends FrameLayout implements View.OnClickListener{

    private OnBseInfoWidgetListener mOnBseInfoWidgetListener;
    /**
     * True means the panel counts as open. hideOrOpenBase reads this flag before flipping it, so
     * any other change to ll_base's visibility would leave the flag wrong.
     */
    private boolean mBaseIsOpen=true;
    private TextView tv_base;
    private LinearLayout ll_base;
    private TextView tv_licence_number,tv_work_number, tv_apply_unit, tv_apply_people, tv_work_unit,
            tv_work_fzy,tv_guardian,tv_work_place,tv_device_name,tv_certificate,
            tv_validity_time,tv_department,tv_work_content,tv_discuss,tv_apply_time, tv_work_area;
    private TextView tv_apply_name,tv_qian_fa_ren;
    private RecyclerView rv_driver,rv_operation_annex,rv_other_work,rv_risk_result;
    private LinearLayout ll_work_area,ll_apply_name;
    private  TextView tv_other_risk;

    private Activity mActivity;
    private List<MineJobTicketWorkUserBean> list_user = new ArrayList<>();
    public AirLiquidTicketBaseInfo7EarthWidget(@NonNull Context context) {
        this(context,null);
    }

    public AirLiquidTicketBaseInfo7EarthWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Both shorter constructors end here, so inflation always happens before initWidget looks
     * views up. Reversing that order would make every findViewById return null.
     */
    public AirLiquidTicketBaseInfo7EarthWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.air_liquid_ticket7_earth_base_info_layout,this);
        initWidget();
    }

    private void initWidget(){
        tv_base=findViewById(R.id.tv_base);
        ll_base=findViewById(R.id.ll_base_container);
        tv_licence_number=findViewById(R.id.tv_licence_number);
        tv_work_number=findViewById(R.id.tv_work_number);
        tv_apply_unit=findViewById(R.id.tv_apply_unit);
        tv_apply_people=findViewById(R.id.tv_apply_people);
        tv_work_unit=findViewById(R.id.tv_work_unit);
        tv_work_fzy=findViewById(R.id.tv_work_fzy);
        tv_guardian=findViewById(R.id.tv_guardian);
        tv_work_place=findViewById(R.id.tv_work_place);
        tv_device_name=findViewById(R.id.tv_device_name);
        tv_certificate=findViewById(R.id.tv_certificate);
        rv_driver=findViewById(R.id.rv_driver);
        tv_validity_time=findViewById(R.id.tv_validity_time);
        tv_department=findViewById(R.id.tv_department);
        tv_work_content=findViewById(R.id.tv_work_content);
        rv_operation_annex=findViewById(R.id.rv_operation_annex);
        tv_discuss=findViewById(R.id.tv_discuss);
        rv_other_work=findViewById(R.id.rv_other_work);
        tv_apply_time=findViewById(R.id.tv_apply_time);
        rv_risk_result=findViewById(R.id.rv_risk_result);
        ll_work_area=findViewById(R.id.ll_work_area);
        tv_work_area=findViewById(R.id.tv_work_area);
        ll_apply_name=findViewById(R.id.ll_apply_name);
        tv_apply_name=findViewById(R.id.tv_apply_name);
        tv_qian_fa_ren=findViewById(R.id.tv_qian_fa_ren);
        tv_other_risk=findViewById(R.id.tv_other_risk);
        tv_base.setOnClickListener(this);

        // The applicant row is hidden for this layout, and the applicant name goes into
        // tv_apply_people instead. tv_apply_name is still filled at the end of setWidgetData, but
        // it stays invisible.
        ll_apply_name.setVisibility(GONE);
        RecyclerViewHelper.recycleviewAndScrollView(rv_driver);
        RecyclerViewHelper.recycleviewAndScrollView(rv_other_work);
        RecyclerViewHelper.recycleviewAndScrollView(rv_risk_result);
    }

    @Override
    public void onClick(View v) {
        // tv_base is the only view given this listener, so the single case handles every click
        // received.
        switch (v.getId()){
            case R.id.tv_base:
                //基本信息
                hideOrOpenBase();
                break;
        }
    }
    /**
     * Worked trace: the flag starts true, so the first click hides the container, selects tv_base
     * and sets the flag to false. The second click reverses all three.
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
     * Each call overwrites the text fields and installs new list adapters. Three fields are
     * exceptions and keep their earlier content when their input is empty: tv_certificate,
     * tv_discuss and the attachment list. data must be non-null because its fields are read
     * directly.
     */
    public void setWidgetData(Activity activity,AirLiquidTicketBaseInfoBean data) {
        tv_licence_number.setText(StringUtil.empty(data.relaApplyOrderPlanNum));
        tv_work_number.setText(StringUtil.empty(data.jobNumber));
        tv_apply_unit.setText(StringUtil.empty(data.applyDept));
        tv_apply_people.setText(StringUtil.empty(data.applyUserName));
        tv_work_unit.setText(StringUtil.empty(data.zyDept));
        tv_work_fzy.setText(StringUtil.empty(data.jobResponsible));
        ArrayList<SubEnterpriseRecord.People> listGuard=WorkUtil.getYkGuardianPeopleList(data.applyOrderGuardianList);
        tv_guardian.setText(WorkUtil.getYkGuardianString(listGuard));
        tv_work_place.setText(StringUtil.empty(data.workLocation));
        tv_device_name.setText(StringUtil.empty(data.deviceName));
        String aptitudeCertificate=StringUtil.empty(data.isDeviceHege);
        // Only an exact "1" selects the positive text. Any other non-empty value, such as "0" or
        // "2", selects the negative text. An empty value skips setText, so tv_certificate keeps
        // whatever it showed before.
        if(!TextUtils.isEmpty(aptitudeCertificate)){
            if(TextUtils.equals(aptitudeCertificate,"1")){
                tv_certificate.setText("有");
            }else{
                tv_certificate.setText("无");
            }
        }

        String applyFirePersonAndNum=StringUtil.empty(data.applyFirePersonAndNum);
        // The driver list is parsed from the same worker JSON field the other widget uses. A new
        // adapter is set on every call, so repeated calls replace the shown drivers.
        List<AirLiquidTicketWorkerBean> listMine= GsonUtil.getGson().fromJson(applyFirePersonAndNum,new TypeToken<List<AirLiquidTicketWorkerBean>>(){}.getType());
        AirLiquidTicketWorkNameAdapter adapter=new AirLiquidTicketWorkNameAdapter();
        rv_driver.setAdapter(adapter);
        adapter.setNewData(listMine);

        tv_validity_time.setText(StringUtil.empty(data.validityDate));
        tv_department.setText(StringUtil.empty(data.otherDept));
        tv_work_content.setText(StringUtil.empty(data.jobDescription));

        ApplyOrderAttachmentsBean annex=data.applyOrderAttachments;
        // The attachment list is bound only when an attachment object exists and its file path is
        // non-empty. That path is a JSON array of strings. If either check fails,
        // rv_operation_annex keeps the adapter from any earlier call.
        if(annex!=null){
            String filePath=StringUtil.empty(annex.getFilePath());
            if(!TextUtils.isEmpty(filePath)){
                List<String> listAnnex=GsonUtil.getGson().fromJson(filePath,new TypeToken<List<String>>(){}.getType());
                AirLiquidTicketPdfListAdapter adapterPdf=new AirLiquidTicketPdfListAdapter();
                rv_operation_annex.setAdapter(adapterPdf);
                adapterPdf.setNewData(listAnnex);
                adapterPdf.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The tapped item's string is read from this adapter by position and
                        // passed with the type code 3 to PdfDisplayActivity. The screen is started
                        // from the activity captured by this listener.
                        String imageUrl=adapterPdf.getItem(position);
                        PdfDisplayActivity.start(activity,new PdfDisplayBean(3,imageUrl));
                    }
                });
            }
        }

        String isShangyi=StringUtil.empty(data.isShangyi);
        // Uses the same rule as the certificate flag: exactly "1" shows the positive text, any
        // other non-empty value shows the alternative text, and an empty value leaves tv_discuss
        // unchanged.
        if(!TextUtils.isEmpty(isShangyi)){
            if(TextUtils.equals(isShangyi,"1")){
                tv_discuss.setText("是");
            }else{
                tv_discuss.setText("不适用");
            }
        }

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
        // Unlike the attachment list, the hazard list is rebound on every call.
        List<String> listDanger=WorkUtil.getResultList(dangerIdent);
        AirLiquidTicketPdfListAdapter adapterDanger=new AirLiquidTicketPdfListAdapter();
        rv_risk_result.setAdapter(adapterDanger);
        adapterDanger.setNewData(listDanger);

        tv_other_risk.setText(StringUtil.empty(data.dangerIdentOther));

        String area=StringUtil.empty(data.riskPointArea);
        String name=StringUtil.empty(data.riskPointName);
        // The name is checked before the area. An empty name shows a fixed placeholder whatever
        // the area holds. A name with an empty area is shown alone. Otherwise the result is area,
        // a dash, then the name, so "A" and "B" give "A-B".
        if(TextUtils.isEmpty(name)){
            tv_work_area.setText("无");
        }else{
            if(TextUtils.isEmpty(area)){
                tv_work_area.setText(name);
            }else{
                tv_work_area.setText(area+"-"+name);
            }
        }
        // tv_apply_name is filled even though its row was set to GONE in initWidget, so this text
        // does not appear on screen.
        tv_apply_name.setText(StringUtil.empty(data.applyUserName));
        tv_qian_fa_ren.setText(StringUtil.empty(data.qianfaUserName));
    }
}
