/*
 * Shows a ticket's base information in a collapsible section. The constructor inflates the layout,
 * and initWidget caches the views, sets a fixed title and wires the header click. setWidgetData
 * then copies the fields of an AirLiquidTicketBaseInfoBean into the text views and loads the
 * attachment media. It also parses the JSON other-work text and the risk-result text into two
 * recycler views and builds the work-area label. Tapping the header flips the section between
 * shown and hidden through onClick and hideOrOpenBase, which share the mBaseIsOpen flag.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.modle.bean.AirLiquidTicketBaseInfoBean;
import com.brarevex.ee.modle.bean.MineJobTicketWorkUserBean;
import com.brarevex.ee.modle.bean.RelationJobTicketResultBean;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.ui.adapter.AirLiquidTicketPdfListAdapter;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.RecyclerViewHelper;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.WorkUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AirLiquidTicketBaseInfo10BreakWidget extends FrameLayout implements View.OnClickListener {

    private OnBseInfoWidgetListener mOnBseInfoWidgetListener;

    private Activity mActivity;

    // 基本信息
    private boolean mBaseIsOpen = true;
    /**
     * This header toggles ll_base; its selected state is true while the section is collapsed and
     * false while it is shown.
     */
    private TextView tv_base;
    private LinearLayout ll_base;
    private TextView tv_licence_number;

    private TextView tv_work_number;

    private TextView tv_apply_unit;

    private TextView tv_work_fzy;

    private TextView tv_guardian;
    private TextView tv_reason;
    private TextView tv_department;
    private TextView tv_explain;

    private ImgVideoLayout iv_img_video;

    private RecyclerView rv_other_work;

    private TextView tv_apply_time;

    private LinearLayout ll_risk;
    private RecyclerView rv_risk_result;
    private TextView tv_other_risk;

    // 作业区域
    private LinearLayout ll_work_area;
    private TextView tv_work_area;

    private TextView tv_apply_unit_title;

    // 申请人
    private LinearLayout ll_apply_name;
    private TextView tv_apply_name;

    private TextView tv_qian_fa_ren;

    private TextView tv_work_unit;


    private List<MineJobTicketWorkUserBean> list_user = new ArrayList<>();

    public AirLiquidTicketBaseInfo10BreakWidget(Context context) {
        this(context,null);
    }

    public AirLiquidTicketBaseInfo10BreakWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AirLiquidTicketBaseInfo10BreakWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated straight into this frame, so initWidget can look up every child
        // view right after.
        LayoutInflater.from(context).inflate(R.layout.air_liquid_ticket10_break_base_info_layout,this);
        initWidget();
    }


    private void openGallery(Activity activity, String url){
        GalleryUtil.toGallery(activity, url, iv_img_video);
    }



    // 显示 隐藏 基本信息
    private void hideOrOpenBase(){
        // The flag is read before it is flipped. Starting from true, the first tap hides ll_base,
        // selects tv_base and sets the flag to false; the next tap shows the section, clears the
        // selection and sets the flag back to true.
        ll_base.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
        tv_base.setSelected(mBaseIsOpen);
        mBaseIsOpen = !mBaseIsOpen;
    }

    private void initWidget() {
        tv_base = findViewById(R.id.tv_base);
        ll_base = findViewById(R.id.ll_base_container);

        tv_licence_number = findViewById(R.id.tv_licence_number);

        tv_work_number = findViewById(R.id.tv_work_number);
        tv_apply_unit_title = findViewById(R.id.tv_apply_unit_title);
        tv_apply_unit = findViewById(R.id.tv_apply_unit);
        tv_work_fzy = findViewById(R.id.tv_work_fzy);
        tv_work_unit = findViewById(R.id.tv_work_unit);
        tv_guardian = findViewById(R.id.tv_guardian);

        tv_reason = findViewById(R.id.tv_reason);
        tv_department = findViewById(R.id.tv_department);
        tv_explain = findViewById(R.id.tv_explain);
        iv_img_video = findViewById(R.id.iv_img_video);

        rv_other_work = findViewById(R.id.rv_other_work);

        tv_apply_time = findViewById(R.id.tv_apply_time);

        ll_risk = findViewById(R.id.ll_risk);
        rv_risk_result = findViewById(R.id.rv_risk_result);

        // 作业区域
        ll_work_area = findViewById(R.id.ll_work_area);
        tv_work_area = findViewById(R.id.tv_work_area);

        // 申请人
        ll_apply_name = findViewById(R.id.ll_apply_name);
        tv_apply_name = findViewById(R.id.tv_apply_name);

        tv_qian_fa_ren = findViewById(R.id.tv_qian_fa_ren);

        tv_other_risk = findViewById(R.id.tv_other_risk);

        // 点击
        tv_base.setOnClickListener(this);

        // The title is set in code, so it replaces whatever text the layout gives this view.
        tv_apply_unit_title.setText("申请单位：");


        // The helper runs once here, not in setWidgetData, because the same two recycler views are
        // reused for every bean shown.
        RecyclerViewHelper.recycleviewAndScrollView(rv_other_work);
        RecyclerViewHelper.recycleviewAndScrollView(rv_risk_result);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // In initWidget only tv_base is registered with this listener, so any other id falls
        // through with no effect.
        if(id == R.id.tv_base){
            // 显示隐藏 基本信息
            hideOrOpenBase();
        }
    }

    public interface OnBseInfoWidgetListener {
        // 导入关联票证
        void onClickSubmitRelation();
        // 添加编辑关联票证
        void onClickEditRelation();
    }

    public void setOnBseInfoWidgetListener(OnBseInfoWidgetListener listener){
        this.mOnBseInfoWidgetListener = listener;
    }

    /**
     * Every field is read from detail with no check on detail itself, so callers must pass a bean.
     * The activity is used both to load the attachment media and to open the gallery when an
     * attachment is tapped.
     */
    public void setWidgetData(Activity activity, AirLiquidTicketBaseInfoBean detail){
        tv_licence_number.setText(StringUtil.empty(detail.relaApplyOrderPlanNum)); // 关联计划编号
        tv_work_number.setText(StringUtil.empty(detail.jobNumber)); // 作业编号
        tv_apply_unit.setText(StringUtil.empty(detail.applyDept)); // 申请单位
        tv_work_fzy.setText(StringUtil.empty(detail.jobResponsible)); // 作业负责人
        tv_work_unit.setText(StringUtil.empty(detail.zyDept)); // 作业单位

        // 作业监护人
        ArrayList<SubEnterpriseRecord.People> ykGuardianPeopleList = WorkUtil.getYkGuardianPeopleList(detail.applyOrderGuardianList);
        // The guardian entries are first turned into a list of people and then joined into one
        // display string.
        String guardianString = WorkUtil.getYkGuardianString(ykGuardianPeopleList);
        tv_guardian.setText(guardianString);

        // 作业原因
        tv_reason.setText(StringUtil.empty(detail.duanluReason));
        // 其它作业部门
        tv_department.setText(StringUtil.empty(detail.otherDept));
        tv_explain.setText(StringUtil.empty(detail.duanluDesc));

        // 附件
        iv_img_video.setNetData(activity, StringUtil.empty(detail.duanluPhoto), url ->{
            // A tap on an attachment hands its url to openGallery, which passes it to GalleryUtil
            // together with the same media layout.
            openGallery(activity, url);
        });

        // 其它作业
        String otherZy = StringUtil.empty(detail.otherZy);
        // Clearing the adapter first means a bean with empty otherZy shows no rows, rather than
        // the other-work rows left from an earlier call.
        rv_other_work.setAdapter(null);
        if(!TextUtils.isEmpty(otherZy)){
            Gson gson = GsonUtil.getGson();
            // The TypeToken keeps the generic element type, so Gson builds
            // RelationJobTicketResultBean items and not plain maps. Text that is not valid JSON
            // makes fromJson throw out of this method.
            Type type = new TypeToken<List<RelationJobTicketResultBean>>() {}.getType();
            ArrayList<RelationJobTicketResultBean> list = gson.fromJson(otherZy, type);
            if(CollectionUtil.notEmpty(list)){
                // The parsed beans are reduced to display strings before the list adapter receives
                // them.
                List<String> yk_list = WorkUtil.getYkOtherJobList(list);
                AirLiquidTicketPdfListAdapter ykOtherAdapter = new AirLiquidTicketPdfListAdapter();
                rv_other_work.setAdapter(ykOtherAdapter);
                ykOtherAdapter.setNewData(yk_list);
            }
        }
        // 申请时间
        tv_apply_time.setText(StringUtil.empty(detail.applyTime));

        // 风险分析结果
        List<String> resultList = WorkUtil.getResultList(StringUtil.empty(detail.dangerIdent));
        // Unlike the other-work list, the risk list gets a new adapter on every call, whatever
        // dangerIdent holds.
        AirLiquidTicketPdfListAdapter resultAdapter = new AirLiquidTicketPdfListAdapter();
        rv_risk_result.setAdapter(resultAdapter);
        resultAdapter.setNewData(resultList);

        // 其它风险分析
        tv_other_risk.setText(StringUtil.empty(detail.dangerIdentOther));

        String areaString = StringUtil.empty(detail.riskPointArea);
        String nameString = StringUtil.empty(detail.riskPointName);
        // The work-area label depends on the name first. An empty name gives "无" even when an area
        // is set, and an empty area gives the name alone. Otherwise both are joined: area "East"
        // with name "Tank 3" gives "East-Tank 3".
        if(TextUtils.isEmpty(nameString)){
            tv_work_area.setText("无");
        }else if(TextUtils.isEmpty(areaString)){
            tv_work_area.setText(nameString);
        }else{
            tv_work_area.setText(areaString + "-" + nameString);
        }

        tv_apply_name.setText(StringUtil.empty(detail.applyUserName));
        tv_qian_fa_ren.setText(StringUtil.empty(detail.qianfaUserName));
    }

}
