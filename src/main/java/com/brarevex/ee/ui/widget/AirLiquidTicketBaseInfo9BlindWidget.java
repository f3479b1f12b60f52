/*
 * Shows the read-only base information of a blind-plate ticket in a collapsible card. Construction
 * inflates the layout and runs initWidget, which binds the views, sets the apply-unit title and
 * locks six EditTexts as centered, disabled display fields. setWidgetData fills texts from an
 * AirLiquidTicketBaseInfoBean and uses Gson to decode the worker and other-job JSON. It also
 * builds the risk-result list through WorkUtil and loads the plate photo into an ImgVideoLayout
 * whose taps open the gallery. The header toggles the content container through hideOrOpenBase and
 * the shared mBaseIsOpen flag.
 */
package com.brarevex.ee.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
import com.brarevex.ee.modle.bean.MineJobTicketWorkUserBean;
import com.brarevex.ee.modle.bean.RelationJobTicketResultBean;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.ui.adapter.AirLiquidTicketPdfListAdapter;
import com.brarevex.ee.ui.adapter.AirLiquidTicketWorkNameAdapter;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.RecyclerViewHelper;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.WorkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:  气体 - 九 -  盲板抽堵作业票  拥有的基础信息类。
 */
public class AirLiquidTicketBaseInfo9BlindWidget extends FrameLayout implements View.OnClickListener {

    /**
     * Header view: taps toggle ll_base, and its selected state marks the collapsed state.
     */
    private TextView tv_base;
    private OnBseInfoWidgetListener mOnBseInfoWidgetListener;
    private Activity mActivity;
    private LinearLayout ll_base;
    /**
     * True while ll_base is visible. It starts true, so the first header tap collapses the card;
     * the layout's initial visibility must agree with it.
     */
    private boolean mBaseIsOpen = true;
    private TextView tv_licence_number; // 有限空间作业票号
    private TextView tv_work_number; // 作业编号/票号
    private TextView tv_apply_unit_title; //  申请/作业单位 标题
    private TextView tv_apply_unit; // 申请单位
    private TextView tv_work_unit;  //  作业单位
    private TextView tv_work_type;  //  作业类型
    private RecyclerView rv_work_people; // 作业人员
    private TextView tv_work_fzy;   // 作业负责人
    private TextView tv_guardian;   // 现场监护人
    private TextView tv_work_place;   //  作业地点(盲板的编号或者示意图的作业位置)
    /**
     * Photo preview of the plate. openGallery also hands it to GalleryUtil together with the
     * tapped path.
     */
    private ImgVideoLayout iv_img_video;  // 图片预览控件
    private TextView tv_bzr;    // 编制人
    private TextView tv_bz_time;     // 编制时间
    private TextView tv_device_name;     // 设备名称
    /**
     * The six EditTexts from here down are display-only: initWidget disables and centers them, and
     * setWidgetData fills them from the bean.
     */
    private EditText et_jie_zhi;     // 介质名称
    private EditText et_wen_du;     // 设备/管道温度
    private EditText et_ya_li;   // 设备/管道压力
    private EditText et_cai_zhi;  // 设备/管道材质
    private EditText et_gui_ge;   // 设备/管道规格
    private EditText et_bian_hao;   // 盲板/图片编号
    private RecyclerView rv_other_work;   // 其他作业活动
    private TextView tv_apply_time;   //  申请时间
    private LinearLayout ll_risk;
    private RecyclerView rv_risk_result; // RecyclerView 辨识结果
    private LinearLayout ll_work_area;                 // 作业部位整体容器
    private TextView tv_work_area; // 作业部位
    private LinearLayout ll_apply_name;
    private TextView tv_apply_name; // 申请人
    private TextView tv_qian_fa_ren;    //  签发人
    private TextView tv_other_risk;     // 其他风险辨识

    public AirLiquidTicketBaseInfo9BlindWidget(Context context) {
        this(context, null);
    }

    public interface OnBseInfoWidgetListener {
        void onClickSubmitRelation();
        void onClickEditRelation();
    }

    /**
     * Called from the preview's tap callback, with the activity that was given to setWidgetData,
     * not mActivity.
     */
    private void openGallery(Activity activity, String path) {
        GalleryUtil.toGallery(activity, path, iv_img_video);
    }

    /**
     * Visibility is chosen from the old flag, so the flip comes last. Trace: true gives GONE, the
     * header selected and then false; the following tap gives VISIBLE, unselected and true.
     */
    private void hideOrOpenBase() {
        ll_base.setVisibility(mBaseIsOpen ? GONE : VISIBLE);
        tv_base.setSelected(mBaseIsOpen);
        mBaseIsOpen = !mBaseIsOpen;
    }

    private List<MineJobTicketWorkUserBean> list_user;

    {
        // Runs before the constructor body, so list_user is already an empty list when inflation
        // and initWidget happen.
        list_user = new ArrayList<>();
    }

    /**
     * Must run after inflation, because findViewById only finds children that already exist;
     * before that every field here would be null.
     */
    private void initWidget() {
        tv_base = findViewById(R.id.tv_base);
        ll_base = findViewById(R.id.ll_base_container);
        tv_licence_number = findViewById(R.id.tv_licence_number);
        tv_work_number = findViewById(R.id.tv_work_number);
        tv_apply_unit_title = findViewById(R.id.tv_apply_unit_title);
        tv_apply_unit = findViewById(R.id.tv_apply_unit);
        tv_work_unit = findViewById(R.id.tv_work_unit);
        tv_work_type = findViewById(R.id.tv_work_type);
        rv_work_people = findViewById(R.id.rv_work_people);
        tv_work_fzy = findViewById(R.id.tv_work_fzy);
        tv_guardian = findViewById(R.id.tv_guardian);
        tv_work_place = findViewById(R.id.tv_work_place);
        iv_img_video = findViewById(R.id.iv_img_video);
        tv_bzr = findViewById(R.id.tv_bzr);
        tv_bz_time = findViewById(R.id.tv_bz_time);
        tv_device_name = findViewById(R.id.tv_device_name);
        et_jie_zhi = findViewById(R.id.et_jie_zhi);
        et_wen_du = findViewById(R.id.et_wen_du);
        et_ya_li = findViewById(R.id.et_ya_li);
        et_cai_zhi = findViewById(R.id.et_cai_zhi);
        et_gui_ge = findViewById(R.id.et_gui_ge);
        et_bian_hao = findViewById(R.id.et_bian_hao);
        rv_other_work = findViewById(R.id.rv_other_work);
        tv_apply_time = findViewById(R.id.tv_apply_time);
        ll_risk = findViewById(R.id.ll_risk);
        rv_risk_result = findViewById(R.id.rv_risk_result);
        ll_work_area = findViewById(R.id.ll_work_area);
        tv_work_area = findViewById(R.id.tv_work_area);
        ll_apply_name = findViewById(R.id.ll_apply_name);
        tv_apply_name = findViewById(R.id.tv_apply_name);
        tv_qian_fa_ren = findViewById(R.id.tv_qian_fa_ren);
        tv_other_risk = findViewById(R.id.tv_other_risk);

        tv_base.setOnClickListener(this);
        // The title text is set in code and is the same for every ticket shown by this widget.
        tv_apply_unit_title.setText("申请单位：");

        // Disabling keeps the user from editing values that only mirror ticket data; setText still
        // works on a disabled EditText.
        et_jie_zhi.setEnabled(false);
        et_wen_du.setEnabled(false);
        et_ya_li.setEnabled(false);
        et_cai_zhi.setEnabled(false);
        et_gui_ge.setEnabled(false);
        et_bian_hao.setEnabled(false);

        // Centers the read-only values inside their cells.
        et_jie_zhi.setGravity(Gravity.CENTER);
        et_wen_du.setGravity(Gravity.CENTER);
        et_ya_li.setGravity(Gravity.CENTER);
        et_cai_zhi.setGravity(Gravity.CENTER);
        et_gui_ge.setGravity(Gravity.CENTER);
        et_bian_hao.setGravity(Gravity.CENTER);
        // The three lists go through the same RecyclerViewHelper setup before adapters are
        // attached later.
        RecyclerViewHelper.recycleviewAndScrollView(rv_work_people);
        RecyclerViewHelper.recycleviewAndScrollView(rv_other_work);
        RecyclerViewHelper.recycleviewAndScrollView(rv_risk_result);

    }

    @Override
    public void onClick(View v) {
        // Only the header id is handled; any other click is ignored.
        switch (v.getId()) {
            case R.id.tv_base:
                hideOrOpenBase();
                break;
        }
    }

    /**
     * 设置监听
     */
    public void setOnBseInfoWidgetListener(OnBseInfoWidgetListener onBseInfoWidgetListener) {
        this.mOnBseInfoWidgetListener = onBseInfoWidgetListener;
    }

    /**
     * 外部填充数据
     */
    public void setWidgetData(Activity activity, AirLiquidTicketBaseInfoBean data) {
        // Each bean field passes through StringUtil.empty before display. This has to be called
        // after construction, and a repeated call overwrites the texts and rebuilds the lists and
        // the photo preview.
        String mangbanNum = StringUtil.empty(data.relaApplyOrderPlanNum);   // 有限空间作业票号
        tv_licence_number.setText(mangbanNum);
        String jobNumber = StringUtil.empty(data.jobNumber);
        tv_work_number.setText(jobNumber);  // 作业编号/票号
        String applyDept = StringUtil.empty(data.applyDept);
        tv_apply_unit.setText(applyDept); // 申请单位
        String zyDept = StringUtil.empty(data.zyDept);
        tv_work_unit.setText(zyDept);   //  作业单位

        String jobType = StringUtil.empty(data.zyType);
        tv_work_type.setText(jobType);  // 作业类型

        // 解析 作业人员
        String applyFirePersonAndNum = StringUtil.empty(data.applyFirePersonAndNum);
        Gson gson = GsonUtil.getGson();
        // Workers come as a JSON array string. Malformed JSON makes Gson throw
        // JsonSyntaxException, which is not caught here.
        List<AirLiquidTicketWorkerBean> peopleList = gson.fromJson(applyFirePersonAndNum, new TypeToken<List<AirLiquidTicketWorkerBean>>() {
        }.getType());
        AirLiquidTicketWorkNameAdapter workAdapter = new AirLiquidTicketWorkNameAdapter();
        // A new adapter replaces any list attached by an earlier call.
        rv_work_people.setAdapter(workAdapter);
        workAdapter.setNewData(peopleList);
        String jobResponsible = StringUtil.empty(data.jobResponsible);
        tv_work_fzy.setText(jobResponsible);    // 作业负责人

        // Unlike the ray ticket, the joined guardian names go to the on-site guardian row here.
        List<SubEnterpriseRecord.People> ykGuardianPeopleList = WorkUtil.getYkGuardianPeopleList(data.applyOrderGuardianList);
        String ykGuardianString = WorkUtil.getYkGuardianString(ykGuardianPeopleList);
        tv_guardian.setText(ykGuardianString);   // 现场监护人

        String mangbanNum2 = StringUtil.empty(data.mangbanNum);
        // The plate number field fills the work-place row and is separate from
        // relaApplyOrderPlanNum, which fills the licence row above.
        tv_work_place.setText(mangbanNum2);  //  盲板的编号或者示意图的作业位置
        // 设置图片预览，点击图片打开图库
        String mangbanPhoto = StringUtil.empty(data.mangbanPhoto);
        // The preview gets the activity and the photo string; each tap passes the tapped path to
        // openGallery with that same activity.
        iv_img_video.setNetData(activity, mangbanPhoto, path -> openGallery(activity, path));
        String bianzhiren = StringUtil.empty(data.bianzhiren);
        tv_bzr.setText(bianzhiren);     //  编制人
        String bianzhishijian = StringUtil.empty(data.bianzhishijian);
        tv_bz_time.setText(bianzhishijian); //  编制时间
        String applyLoadName = StringUtil.empty(data.applyLoadName);
        tv_device_name.setText(applyLoadName);  //  设备名称
        String mangbanMedium = StringUtil.empty(data.mangbanMedium);
        // The disabled EditTexts still display the text set on them, so medium, temperature,
        // pressure, material, spec and number show as read-only values.
        et_jie_zhi.setText(mangbanMedium);   // 介质名称
        String temperature = StringUtil.empty(data.temperature);
        et_wen_du.setText(temperature);     // 温度
        String pressure = StringUtil.empty(data.pressure);
        et_ya_li.setText(pressure);     // 压力
        String mate = StringUtil.empty(data.mate);
        et_cai_zhi.setText(mate);   //  材质
        String spec = StringUtil.empty(data.spec);
        et_gui_ge.setText(spec);    // 规格
        String numbers = StringUtil.empty(data.numbers);
        et_bian_hao.setText(numbers);   // 编号

        // 其他作业活动
        String otherZy = StringUtil.empty(data.otherZy);
        // The other-work list changes only when the JSON is non-empty and parses to a non-empty
        // list. Otherwise it is left with no adapter and shows nothing.
        rv_other_work.setAdapter(null);
        if (!TextUtils.isEmpty(otherZy)) {
            // Gson creates an ArrayList for a List type token, which lets the result be assigned
            // to an ArrayList variable.
            ArrayList<RelationJobTicketResultBean> relationList = gson.fromJson(otherZy, new TypeToken<List<RelationJobTicketResultBean>>() {
            }.getType());
            if (CollectionUtil.notEmpty(relationList)) {
                // 解析数据源
                List<String> yk_otherJobList = WorkUtil.getYkOtherJobList(relationList);
                // 填充数据
                AirLiquidTicketPdfListAdapter otherAdapter = new AirLiquidTicketPdfListAdapter();
                // WorkUtil converts the job entries to strings, which are shown with the same
                // string-list adapter used elsewhere in this card.
                rv_other_work.setAdapter(otherAdapter);
                otherAdapter.setNewData(yk_otherJobList);
            }
        }

        String applyTime = StringUtil.empty(data.applyTime);
        tv_apply_time.setText(applyTime);    // 申请时间

        // 解析 风险辨识结果
        String dangerIdent = StringUtil.empty(data.dangerIdent);
        // WorkUtil turns the dangerIdent string into a list of result strings. A new adapter is
        // attached on every call, unlike the other-work list, which can be left without one.
        List<String> resultList = WorkUtil.getResultList(dangerIdent);
        // 填充数据
        AirLiquidTicketPdfListAdapter riskAdapter = new AirLiquidTicketPdfListAdapter();
        rv_risk_result.setAdapter(riskAdapter);
        riskAdapter.setNewData(resultList);
        String dangerIdentOther = StringUtil.empty(data.dangerIdentOther);
        // Free-text risks outside the listed results are shown as a single string.
        tv_other_risk.setText(dangerIdentOther);     // 其他风险辨识

        // 作业场所
        String riskPointArea = StringUtil.empty(data.riskPointArea);
        String riskPointName = StringUtil.empty(data.riskPointName);
        // No point name gives 无 and a name alone is shown as is. With both parts present they are
        // joined by a dash, so area "A" and name "B" show "A-B"; an area with no name never
        // appears.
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
        // The signer name is shown as given, after StringUtil.empty.
        tv_qian_fa_ren.setText(qianfaUserName);
    }

    public AirLiquidTicketBaseInfo9BlindWidget(Context context, @Nullable AttributeSet attrs) {
        // The one- and two-argument constructors funnel into the three-argument one with
        // defStyleAttr 0.
        this(context, attrs, 0);
    }

    public AirLiquidTicketBaseInfo9BlindWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //加载布局
        LayoutInflater.from(context).inflate(R.layout.air_liquid_ticket9_blind_base_info_layout, this);
        // The layout was just inflated with this view as root and attached, so initWidget can find
        // its children by id.
        initWidget();

    }
}
