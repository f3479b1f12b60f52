/*
 * Shows the read-only base information of a ray-work ticket inside a collapsible card. The
 * three-argument constructor inflates the card layout into this FrameLayout and then calls
 * initWidget, which binds every child view, fixes the visibility of the apply-unit, risk and
 * supervisor rows, and wires the header click. A caller then passes an AirLiquidTicketBaseInfoBean
 * to setWidgetData. That method copies plain fields into TextViews and uses Gson to decode the
 * JSON string fields for workers, attachment files and other jobs into RecyclerView adapters.
 * Tapping the header flips the shared mBaseIsOpen flag through hideOrOpenBase to show or hide the
 * content container.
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

/**
 * Description:  气体 - 八 -  射线作业票  拥有的基础信息类。
 */
public class AirLiquidTicketBaseInfo8RayWidget extends FrameLayout implements View.OnClickListener {

    /**
     * Header view: its clicks reach onClick and toggle ll_base, and its selected state marks the
     * collapsed state.
     */
    private TextView tv_base;
    private com.brarevex.ee.ui.widget.AirLiquidTicketBaseInfo8RayWidget.OnBseInfoWidgetListener mOnBseInfoWidgetListener;
    private Activity mActivity;
    private LinearLayout ll_base;
    /**
     * True while ll_base is shown. It starts true, so the first header tap hides the container; it
     * has to match the layout's initial visibility or every toggle runs inverted.
     */
    private boolean mBaseIsOpen = true;
    private TextView tv_licence_number; // 有限空间作业票号
    private TextView tv_work_number; // 作业编号/票号
    private LinearLayout ll_apply_unit;  // 申请单位整体LinearLayout 没有。则隐藏
    private TextView tv_apply_unit; // 申请单位
    private TextView tv_work_place; // 作业地点
    private TextView tv_construction_fzr;   // 施工单位负责人
    private TextView tv_work_content;  // 作业内容
    private TextView tv_work_fzy;   // 作业负责人
    private TextView tv_work_unit;  //  作业单位
    private RecyclerView rv_work_people; // 作业人员
    private TextView tv_ray_work_helper;  //  射线作业助手
    private TextView tv_fbs; // 是否需要发包商
    private TextView tv_work_type;  // 作业类型

    private TextView tv_discuss;    //  是否松压共商
    private TextView tv_have_operation_annex;   // 是否有作业附件
    private LinearLayout ll_operation_annex;  // 标题下的整体文本 + 列表 ，没有的话则隐藏
    private TextView tv_operation_annex;  // 标题下的描述 textView
    private RecyclerView rv_operation_annex;  // 标题下的文件列表

    private RecyclerView rv_other_work;   // 其他作业活动
    private TextView tv_apply_time;   //  申请时间
    private LinearLayout ll_risk;
    private RecyclerView rv_risk_result; // RecyclerView 辨识结果
    private TextView tv_work_area; // 作业场所
    private TextView tv_apply_name; // 申请人
    private TextView tv_qian_fa_ren;    //  签发人

    private LinearLayout ll_supervise;
    private TextView tv_supervise;  //  特殊监护人

    public AirLiquidTicketBaseInfo8RayWidget(Context context) {
        this(context, null);
    }

    /**
     * Callbacks for relation submit and edit actions; the instance given to
     * setOnBseInfoWidgetListener is kept in mOnBseInfoWidgetListener.
     */
    public interface OnBseInfoWidgetListener {
        void onClickSubmitRelation();
        void onClickEditRelation();
    }

    /**
     * Visibility and selection are chosen from the old flag value, so the flag is flipped last.
     * Trace: flag true gives ll_base GONE, the header selected and the flag false; the next call
     * gives VISIBLE, unselected and true again.
     */
    private void hideOrOpenBase() {
        ll_base.setVisibility(mBaseIsOpen ? GONE : VISIBLE);
        tv_base.setSelected(mBaseIsOpen);
        mBaseIsOpen = !mBaseIsOpen;
    }

    private List<MineJobTicketWorkUserBean> list_user;

    {
        // Instance initializers run before the constructor body, so list_user is already an empty
        // list when initWidget runs.
        list_user = new ArrayList<>();
    }


    /**
     * Binds every child view by id. It has to run after the layout is inflated into this view,
     * because findViewById only searches existing children and would return null before that.
     */
    private void initWidget() {
        tv_base = findViewById(R.id.tv_base);
        ll_base = findViewById(R.id.ll_base_container);
        tv_licence_number = findViewById(R.id.tv_licence_number);
        tv_work_number = findViewById(R.id.tv_work_number);
        ll_apply_unit = findViewById(R.id.ll_apply_unit);
        tv_apply_unit = findViewById(R.id.tv_apply_unit);
        tv_work_place = findViewById(R.id.tv_work_place);
        tv_construction_fzr = findViewById(R.id.tv_construction_fzr);
        tv_work_content = findViewById(R.id.tv_work_content);
        tv_work_fzy = findViewById(R.id.tv_work_fzy);
        tv_work_unit = findViewById(R.id.tv_work_unit);
        rv_work_people = findViewById(R.id.rv_work_people);
        tv_ray_work_helper = findViewById(R.id.tv_ray_work_helper);
        tv_fbs = findViewById(R.id.tv_fbs);
        tv_work_type = findViewById(R.id.tv_work_type);
        tv_discuss = findViewById(R.id.tv_discuss);
        tv_have_operation_annex = findViewById(R.id.tv_have_operation_annex);
        ll_operation_annex = findViewById(R.id.ll_operation_annex);
        tv_operation_annex = findViewById(R.id.tv_operation_annex);
        rv_operation_annex = findViewById(R.id.rv_operation_annex);
        rv_other_work = findViewById(R.id.rv_other_work);
        tv_apply_time = findViewById(R.id.tv_apply_time);
        ll_risk = findViewById(R.id.ll_risk);
        rv_risk_result = findViewById(R.id.rv_risk_result);
        tv_work_area = findViewById(R.id.tv_work_area);
        tv_apply_name = findViewById(R.id.tv_apply_name);
        tv_qian_fa_ren = findViewById(R.id.tv_qian_fa_ren);
        ll_supervise = findViewById(R.id.ll_supervise);
        tv_supervise = findViewById(R.id.tv_supervise);

        // Fixed visibility for this ticket type: the supervisor row is shown, and the apply-unit
        // row and risk-result rows are hidden. setWidgetData never changes these three containers,
        // so they keep this state for every ticket.
        ll_supervise.setVisibility(View.VISIBLE);
        tv_base.setOnClickListener(this);
        ll_apply_unit.setVisibility(GONE);

        ll_risk.setVisibility(View.GONE);
        // Each of the four lists goes through the same RecyclerViewHelper setup before
        // setWidgetData attaches any adapter.
        RecyclerViewHelper.recycleviewAndScrollView(rv_work_people);
        RecyclerViewHelper.recycleviewAndScrollView(rv_operation_annex);
        RecyclerViewHelper.recycleviewAndScrollView(rv_other_work);
        RecyclerViewHelper.recycleviewAndScrollView(rv_risk_result);

    }

    @Override
    public void onClick(View v) {
        // Only the header id is handled; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.tv_base:
                hideOrOpenBase();
                break;
        }
    }

    /**
     * 设置监听
     */
    public void setOnBseInfoWidgetListener(com.brarevex.ee.ui.widget.AirLiquidTicketBaseInfo8RayWidget.OnBseInfoWidgetListener onBseInfoWidgetListener) {
        this.mOnBseInfoWidgetListener = onBseInfoWidgetListener;
    }

    /**
     * 外部填充数据
     */
    public void setWidgetData(Activity activity, AirLiquidTicketBaseInfoBean data) {
        // Each field read from data goes through StringUtil.empty before it is shown. This must be
        // called after construction, since it writes into the views bound by initWidget. Calling
        // it again rewrites the texts and rebuilds the lists from the new bean.
        String mangbanNum = StringUtil.empty(data.relaApplyOrderPlanNum);   // 有限空间作业票号
        tv_licence_number.setText(mangbanNum);
        String jobNumber = StringUtil.empty(data.jobNumber);
        tv_work_number.setText(jobNumber);  // 作业编号/票号
        String workLocation = StringUtil.empty(data.workLocation);
        tv_work_place.setText(workLocation);   // 作业地点
        String jobUserName = StringUtil.empty(data.jobUserNameAndPhone);
        tv_construction_fzr.setText(jobUserName);    //  施工单位负责人
        String jobDescription = StringUtil.empty(data.jobDescription);
        tv_work_content.setText(jobDescription);  // 作业内容
        String jobResponsible = StringUtil.empty(data.jobResponsible);   // 作业负责人
        tv_work_fzy.setText(jobResponsible);
        String zyDept = StringUtil.empty(data.zyDept);
        tv_work_unit.setText(zyDept);   //  作业单位
        // 解析 作业人员
        String applyFirePersonAndNum = StringUtil.empty(data.applyFirePersonAndNum);
        Gson gson = GsonUtil.getGson();
        // Workers arrive as a JSON array string. Malformed JSON makes Gson throw
        // JsonSyntaxException, which this method does not catch.
        List<AirLiquidTicketWorkerBean> peopleList = gson.fromJson(applyFirePersonAndNum, new TypeToken<List<AirLiquidTicketWorkerBean>>() {
        }.getType());
        // A new adapter is created on every call and replaces whatever list a previous call
        // attached.
        AirLiquidTicketWorkNameAdapter workAdapter = new AirLiquidTicketWorkNameAdapter();
        rv_work_people.setAdapter(workAdapter);
        workAdapter.setNewData(peopleList);

        String shexianZyZhushou = StringUtil.empty(data.shexianZyZhushou);
        tv_ray_work_helper.setText(shexianZyZhushou);  //  射线作业助手
        int isLinshigongShexian = data.isLinshigongShexian;
        // Only the value 1 shows 是; 0 or any other number shows 否.
        tv_fbs.setText(isLinshigongShexian == 1 ? "是" : "否");    // 是否需要发包商
        String shexianType = StringUtil.empty(data.shexianType);
        tv_work_type.setText(shexianType);   //  作业类型

        // 判断 标题下是否有作业附件
        int isAttachmentProvided = data.isAttachmentProvided;
        // A flag of 1 shows the attachment block and fills it. Any other value shows 否 and hides
        // the whole block without touching its description or list.
        if (isAttachmentProvided == 1) {

            tv_have_operation_annex.setText("是");
            // From here on the attachment object is read directly, so data.applyOrderAttachments
            // must be present whenever the flag is 1.
            ll_operation_annex.setVisibility(View.VISIBLE);
            // 解析下方的显示数据源
            ApplyOrderAttachmentsBean applyOrderAttachmentsBean = data.applyOrderAttachments;
            // 标题描述
            String desc = StringUtil.empty(applyOrderAttachmentsBean.getDesc());
            tv_operation_annex.setText(desc);
            String filePath = StringUtil.empty(applyOrderAttachmentsBean.getFilePath());
            // The file path field holds a JSON array of URL strings, and only a non-empty value is
            // parsed into the attachment list.
            if (!TextUtils.isEmpty(filePath)) {
                List<String> imageList = gson.fromJson(filePath, new TypeToken<List<String>>() {
                }.getType());
                AirLiquidTicketPdfListAdapter adapter = new AirLiquidTicketPdfListAdapter();
                rv_operation_annex.setAdapter(adapter);
                adapter.setNewData(imageList);
                // Tapping a row opens PdfDisplayActivity from the activity passed to this method,
                // with the row's string as the URL and a PdfDisplayBean type of 3.
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    String pdfUrl = adapter.getItem(position);
                    PdfDisplayActivity.start(activity, new PdfDisplayBean(3, pdfUrl));
                });
            }
        } else {
            tv_have_operation_annex.setText("否");
            ll_operation_annex.setVisibility(View.GONE);
        }

        String isShangyi = StringUtil.empty(data.isShangyi);
        if (!TextUtils.isEmpty(isShangyi)) {
            // Exactly "1" shows 是 and any other non-empty value shows 不适用. An empty value skips
            // both branches and leaves tv_discuss with whatever text it already had.
            if (TextUtils.equals(isShangyi, "1")) {
                tv_discuss.setText("是");
            } else {
                tv_discuss.setText("不适用");
            }
        }

        String otherZy = StringUtil.empty(data.otherZy);
        // The other-work list gets an adapter only when the JSON is non-empty and parses to at
        // least one item. Otherwise it is left with no adapter and shows nothing.
        rv_other_work.setAdapter(null);
        if (!TextUtils.isEmpty(otherZy)) {
            // For a List type token Gson builds an ArrayList, which is what lets the result be
            // assigned to an ArrayList variable.
            ArrayList<RelationJobTicketResultBean> relationList = gson.fromJson(otherZy, new TypeToken<List<RelationJobTicketResultBean>>() {
            }.getType());
            if (CollectionUtil.notEmpty(relationList)) {
                // 解析数据源
                List<String> yk_otherJobList = WorkUtil.getYkOtherJobList(relationList);
                // 填充数据
                AirLiquidTicketPdfListAdapter otherAdapter = new AirLiquidTicketPdfListAdapter();
                // WorkUtil turns the job entries into display strings, which are shown with the
                // same string-list adapter used for attachment files.
                rv_other_work.setAdapter(otherAdapter);
                otherAdapter.setNewData(yk_otherJobList);
            }
        }

        String applyTime = StringUtil.empty(data.applyTime);
        tv_apply_time.setText(applyTime);    // 申请时间

        // 作业场所
        String riskPointArea = StringUtil.empty(data.riskPointArea);
        String riskPointName = StringUtil.empty(data.riskPointName);
        // No point name gives 无 and a name alone is shown as is. When both parts are present they
        // are joined with a dash, so area "A" and name "B" give "A-B". An area without a name is
        // never shown.
        if (TextUtils.isEmpty(riskPointName)) {
            tv_work_area.setText("无");
        } else {
            if (TextUtils.isEmpty(riskPointArea)) {
                tv_work_area.setText(riskPointName);
            } else {
                tv_work_area.setText(riskPointArea + "-" + riskPointName);
            }
        }

        String applyUserName = StringUtil.empty(data.applyUserName);
        tv_apply_name.setText(applyUserName);   // 申请人
        String qianfaUserName = StringUtil.empty(data.qianfaUserName);
        tv_qian_fa_ren.setText(qianfaUserName);

        // WorkUtil first turns the guardian list into people, then joins them into the single
        // string shown as the special supervisor.
        List<SubEnterpriseRecord.People> ykGuardianPeopleList = WorkUtil.getYkGuardianPeopleList(data.applyOrderGuardianList);
        String ykPeopleString = WorkUtil.getYkGuardianString(ykGuardianPeopleList);
        tv_supervise.setText(ykPeopleString);
    }

    public AirLiquidTicketBaseInfo8RayWidget(Context context, @Nullable AttributeSet attrs) {
        // The one- and two-argument constructors both end in the three-argument one, with
        // defStyleAttr 0.
        this(context, attrs, 0);
    }

    public AirLiquidTicketBaseInfo8RayWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //加载布局
        LayoutInflater.from(context).inflate(R.layout.air_liquid_ticket8_ray_base_info_layout, this);
        // The inflate call above attaches the layout to this FrameLayout, so the ids initWidget
        // looks up are now its children.
        initWidget();

    }
}
