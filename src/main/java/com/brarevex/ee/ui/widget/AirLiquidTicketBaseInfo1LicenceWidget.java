/*
 * Shows the base information of a job ticket as a read-only, four-section panel. The constructor
 * inflates the layout into this FrameLayout and then binds every child view, so the view fields
 * are ready before anything else runs. Clicking a section header toggles that section through a
 * pair of open flag and visibility. setWidgetData copies one AirLiquidTicketBaseInfoBean into the
 * text views and list adapters. It shows or hides optional rows from the bean's 1/other flags,
 * opens attachment PDFs in PdfDisplayActivity, and opens lockout media through GalleryUtil.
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
import com.brarevex.ee.modle.bean.AirLiquidApplyJobPersonBean;
import com.brarevex.ee.modle.bean.AirLiquidSelectTicketBean;
import com.brarevex.ee.modle.bean.AirLiquidTicketBaseInfoBean;
import com.brarevex.ee.modle.bean.ApplyJobHazardIdentificationBean;
import com.brarevex.ee.modle.bean.ApplyOrderAttachmentsBean;
import com.brarevex.ee.modle.bean.ApplyRequiredPpeBean;
import com.brarevex.ee.modle.bean.ApplySafetyPrecautionsBean;
import com.brarevex.ee.modle.bean.ApplyWorkEnvironmentListBean;
import com.brarevex.ee.modle.bean.ApplyWorkHazardRecognitionListBean;
import com.brarevex.ee.modle.bean.MineJobTicketWorkUserBean;
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.ui.activity.PdfDisplayActivity;
import com.brarevex.ee.ui.adapter.AirLiquidTicketOtherWorkAdapter;
import com.brarevex.ee.ui.adapter.AirLiquidTicketPdfListAdapter;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.RecyclerViewHelper;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.WorkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles its own header clicks as the View.OnClickListener, so initWidget registers this on each
 * header rather than on separate listener objects.
 */
public class AirLiquidTicketBaseInfo1LicenceWidget extends FrameLayout implements View.OnClickListener {
    private Activity mActivity;
    private LinearLayout ll_base, ll_harm_container, ll_measure_container, ll_other_harm, ll_other_measure, ll_other_protection, ll_protection_container;
    /**
     * Each flag starts true, meaning "shown", so the first click on a header hides its section. If
     * the layout inflated a section as GONE, the first click would set GONE again and look like
     * nothing happened.
     */
    private boolean mBaseIsOpen = true;
    private boolean mHarmIsOpen = true;
    private boolean mMeasureIsOpen = true;
    private boolean mProtectionIsOpen = true;
    private RecyclerView rv_harm, rv_measure, rv_protection, rv_jha, rv_environment, rv_operation_annex, rv_other_work;
    private TextView tv_base, tv_work_num, tv_person_in_change, tv_work_place, tv_work_type, tv_work_content, tv_enterprise_person,
        tv_cbs_person, tv_cbs_name, tv_have_operation_annex, tv_operation_annex, tv_apply_time, tv_apply_name, tv_guardian, tv_qian_fa_ren,
        tv_harm, tv_have_other_work, tv_other_harm, tv_have_jha, tv_measure, tv_other_measure, tv_relevant_measure, tv_locking,
        tv_protection, tv_other_protection;
    private List<MineJobTicketWorkUserBean> list_user = new ArrayList<>();

    private ImgVideoLayout iv_img_video;
    private LinearLayout ll_locking;
    private LinearLayout ll_operation_annex;

    private OnBseInfoWidgetListener mOnBseInfoWidgetListener;

    public AirLiquidTicketBaseInfo1LicenceWidget(Context context) {
        this(context, null);
    }

    public AirLiquidTicketBaseInfo1LicenceWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation must come before initWidget, because findViewById only finds children once the
     * layout has been attached to this view.
     */
    public AirLiquidTicketBaseInfo1LicenceWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.air_liquid_ticket1_licence_base_info_layout, this);
        initWidget();
    }

    /**
     * Used as the tap callback of the lockout media layout. It hands the tapped url and that same
     * layout to GalleryUtil.
     */
    private void openGallery(Activity activity, String url) {
        GalleryUtil.toGallery(activity, url, iv_img_video);
    }

    /**
     * Visibility and header selection both follow the old flag before it flips. For example,
     * open=true gives GONE with the header selected, and the flag becomes false, so the next click
     * reverses all three. The other three hideOrOpen methods follow the same pattern with their
     * own flag, container and header.
     */
    private void hideOrOpenBase() {
        ll_base.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
        tv_base.setSelected(mBaseIsOpen);
        mBaseIsOpen = !mBaseIsOpen;
    }

    private void hideOrOpenHarm() {
        ll_harm_container.setVisibility(mHarmIsOpen ? View.GONE : View.VISIBLE);
        tv_harm.setSelected(mHarmIsOpen);
        mHarmIsOpen = !mHarmIsOpen;
    }

    private void hideOrOpenMeasure() {
        ll_measure_container.setVisibility(mMeasureIsOpen ? View.GONE : View.VISIBLE);
        tv_measure.setSelected(mMeasureIsOpen);
        mMeasureIsOpen = !mMeasureIsOpen;
    }

    private void hideOrOpenProtection() {
        ll_protection_container.setVisibility(mProtectionIsOpen ? View.GONE : View.VISIBLE);
        tv_protection.setSelected(mProtectionIsOpen);
        mProtectionIsOpen = !mProtectionIsOpen;
    }

    /**
     * Binds every view the data step writes to, then wires the four section headers. Only tv_base,
     * tv_harm, tv_measure and tv_protection get this as their click listener.
     */
    private void initWidget() {
        tv_base = findViewById(R.id.tv_base);
        ll_base = findViewById(R.id.ll_base_container);
        tv_work_num = findViewById(R.id.tv_work_num);
        tv_person_in_change = findViewById(R.id.tv_person_in_change);
        tv_work_place = findViewById(R.id.tv_work_place);
        tv_work_type = findViewById(R.id.tv_work_type);
        tv_work_content = findViewById(R.id.tv_work_content);
        tv_enterprise_person = findViewById(R.id.tv_enterprise_person);
        tv_cbs_person = findViewById(R.id.tv_cbs_person);
        tv_cbs_name = findViewById(R.id.tv_cbs_name);
        tv_have_operation_annex = findViewById(R.id.tv_have_operation_annex);
        ll_operation_annex = findViewById(R.id.ll_operation_annex);
        tv_operation_annex = findViewById(R.id.tv_operation_annex);
        rv_operation_annex = findViewById(R.id.rv_operation_annex);
        tv_apply_time = findViewById(R.id.tv_apply_time);
        tv_apply_name = findViewById(R.id.tv_apply_name);
        tv_guardian = findViewById(R.id.tv_guardian);
        tv_qian_fa_ren = findViewById(R.id.tv_qian_fa_ren);
        tv_harm = findViewById(R.id.tv_harm);
        tv_have_other_work = findViewById(R.id.tv_have_other_work);
        ll_harm_container = findViewById(R.id.ll_harm_container);
        rv_other_work = findViewById(R.id.rv_other_work);
        rv_environment = findViewById(R.id.rv_environment);
        rv_harm = findViewById(R.id.rv_harm);
        ll_other_harm = findViewById(R.id.ll_other_harm);
        tv_other_harm = findViewById(R.id.tv_other_harm);
        tv_have_jha = findViewById(R.id.tv_have_jha);
        rv_jha = findViewById(R.id.rv_jha);
        tv_measure = findViewById(R.id.tv_measure);
        ll_measure_container = findViewById(R.id.ll_measure_container);
        rv_measure = findViewById(R.id.rv_measure);
        ll_other_measure = findViewById(R.id.ll_other_measure);
        tv_other_measure = findViewById(R.id.tv_other_measure);
        tv_relevant_measure = findViewById(R.id.tv_relevant_measure);
        tv_locking = findViewById(R.id.tv_locking);
        ll_locking = findViewById(R.id.ll_locking);
        iv_img_video = findViewById(R.id.iv_img_video);
        tv_protection = findViewById(R.id.tv_protection);
        ll_protection_container = findViewById(R.id.ll_protection_container);
        rv_protection = findViewById(R.id.rv_protection);
        ll_other_protection = findViewById(R.id.ll_other_protection);
        tv_other_protection = findViewById(R.id.tv_other_protection);

        tv_base.setOnClickListener(this);
        tv_harm.setOnClickListener(this);
        tv_measure.setOnClickListener(this);
        tv_protection.setOnClickListener(this);

        // All seven RecyclerView fields go through the same helper before any adapter is set on
        // them.
        RecyclerViewHelper.recycleviewAndScrollView(rv_operation_annex);
        RecyclerViewHelper.recycleviewAndScrollView(rv_other_work);
        RecyclerViewHelper.recycleviewAndScrollView(rv_environment);
        RecyclerViewHelper.recycleviewAndScrollView(rv_harm);
        RecyclerViewHelper.recycleviewAndScrollView(rv_jha);
        RecyclerViewHelper.recycleviewAndScrollView(rv_measure);
        RecyclerViewHelper.recycleviewAndScrollView(rv_protection);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the header id. Any other id falls through the switch and does nothing,
        // though only the four headers are registered here.
        switch (v.getId()) {
            case R.id.tv_base:
                hideOrOpenBase();
                break;
            case R.id.tv_harm:
                hideOrOpenHarm();
                break;
            case R.id.tv_measure:
                hideOrOpenMeasure();
                break;
            case R.id.tv_protection:
                hideOrOpenProtection();
                break;
        }
    }

    public void setOnBseInfoWidgetListener(OnBseInfoWidgetListener onBseInfoWidgetListener) {
        mOnBseInfoWidgetListener = onBseInfoWidgetListener;
    }

    /**
     * info is dereferenced with no null check, so callers must pass a bean. The nested hazard,
     * safety and PPE beans are optional, and when one is null its section keeps whatever the
     * layout shows. The activity is captured by the click lambdas, which later start
     * PdfDisplayActivity and the gallery from it.
     */
    public void setWidgetData(Activity activity, AirLiquidTicketBaseInfoBean info) {
        tv_work_num.setText(StringUtil.empty(info.jobNumber));
        tv_person_in_change.setText(StringUtil.empty(info.jobResponsible));
        tv_work_place.setText(StringUtil.empty(info.workLocation));
        int jobCategory = info.jobCategory;
        // jobCategory is 1-based and 0 means unset. For example, 3 reads index 2 of the work-type
        // list. Work content is only filled when a category is present.
        if (jobCategory != 0) {
            tv_work_type.setText(WorkUtil.AirLiquidTicketLicenceWorkType.get(jobCategory - 1));
            tv_work_content.setText(StringUtil.empty(info.jobDescription));
        }
        List<AirLiquidApplyJobPersonBean> personnelList = info.applyJobPersonnelList;
        if (CollectionUtil.notEmpty(personnelList)) {
            // Appends each name followed by a full-width comma, then deletes the last character.
            // For example, names A and B build "A，B，" and end as "企业人员：A，B". Because the list is
            // non-empty, at least one comma exists to remove.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < personnelList.size(); i++) {
                AirLiquidApplyJobPersonBean person = personnelList.get(i);
                sb.append(person.getPersonnelName());
                sb.append("，");
            }
            if (sb.length() > 0) {
                sb.delete(sb.length() - 1, sb.length());
                tv_enterprise_person.setText("企业人员：" + sb.toString());
            }
        }
        String userName = StringUtil.empty(info.contractorUserName);
        tv_cbs_person.setText("承包商：" + userName);
        tv_cbs_name.setText(StringUtil.empty(info.contractorCompany));
        //作业及相关资料附件：1-需要
        int isAttach = info.isAttachmentProvided;
        // Only the value 1 shows the attachment row. In that case applyOrderAttachments is read
        // without a null check, so the bean must carry it whenever the flag is 1.
        if (isAttach == 1) {//需要
            tv_have_operation_annex.setText("是");
            ll_operation_annex.setVisibility(View.VISIBLE);
            ApplyOrderAttachmentsBean applyOrderAttachmentsBean = info.applyOrderAttachments;
            tv_operation_annex.setText(StringUtil.empty(applyOrderAttachmentsBean.getDesc()));
            String stringFilePath = StringUtil.empty(applyOrderAttachmentsBean.getFilePath());
            if (!TextUtils.isEmpty(stringFilePath)) {
                // filePath holds a JSON array of strings that Gson parses into a list. For
                // example, ["a.pdf","b.pdf"] gives two rows.
                List<String> filePath = GsonUtil.getGson().fromJson(stringFilePath, new TypeToken<List<String>>() {}.getType());
                AirLiquidTicketPdfListAdapter adapter = new AirLiquidTicketPdfListAdapter();
                rv_operation_annex.setAdapter(adapter);
                adapter.setNewData(filePath);
                // Reads the tapped row's url back from the adapter and opens it in
                // PdfDisplayActivity using the same display-type value as the JHA files below.
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    String url = adapter.getItem(position);
                    PdfDisplayActivity.start(activity, new PdfDisplayBean(3, url));
                });
            }
        } else {
            tv_have_operation_annex.setText("否");
            ll_operation_annex.setVisibility(View.GONE);
        }
        tv_apply_time.setText(StringUtil.empty(info.applyTime));
        tv_apply_name.setText(StringUtil.empty(info.applyUserName));
        // Guardians are turned into a people list first, and that list is then formatted into one
        // display string.
        ArrayList<SubEnterpriseRecord.People> ykPeopleList = WorkUtil.getYkGuardianPeopleList(info.applyOrderGuardianList);
        tv_guardian.setText(WorkUtil.getYkGuardianString(ykPeopleList));
        tv_qian_fa_ren.setText(StringUtil.empty(info.qianfaUserName));
        //危害辨识
        ApplyJobHazardIdentificationBean identification = info.applyJobHazardIdentification;
        if (identification != null) {
            int is = identification.hasSpecialJob;
            // Only 1 fills the other-work list. Any other value just shows "否" and leaves
            // rv_other_work without an adapter.
            if (is == 1) {
                tv_have_other_work.setText("是");
                ArrayList<AirLiquidSelectTicketBean> others = identification.applySpecialJobList;
                AirLiquidTicketOtherWorkAdapter adapter = new AirLiquidTicketOtherWorkAdapter();
                rv_other_work.setAdapter(adapter);
                adapter.setNewData(others);
            } else {
                tv_have_other_work.setText("否");
            }
            //作业环境
            List<ApplyWorkEnvironmentListBean> environmentList = identification.applyWorkEnvironmentList;
            if (CollectionUtil.notEmpty(environmentList)) {
                List<String> list_environment = new ArrayList<>();
                for (int i = 0; i < environmentList.size(); i++) {
                    ApplyWorkEnvironmentListBean e = environmentList.get(i);
                    list_environment.add(e.getEnvironmentJudgment());
                }
                AirLiquidTicketPdfListAdapter adapter = new AirLiquidTicketPdfListAdapter();
                rv_environment.setAdapter(adapter);
                adapter.setNewData(list_environment);
            }
            //作业危害辨识
            List<ApplyWorkHazardRecognitionListBean> harmList = identification.applyWorkHazardRecognitionList;
            if (CollectionUtil.notEmpty(harmList)) {
                List<String> list_harm = new ArrayList<>();
                for (int i = 0; i < harmList.size(); i++) {
                    ApplyWorkHazardRecognitionListBean h = harmList.get(i);
                    list_harm.add(h.getHazardRecognition());
                }
                AirLiquidTicketPdfListAdapter adapter = new AirLiquidTicketPdfListAdapter();
                rv_harm.setAdapter(adapter);
                adapter.setNewData(list_harm);
            }

            //其他危害
            String otherDesc = StringUtil.empty(identification.otherDesc);
            // An empty or missing description hides the whole "other hazard" row instead of
            // showing a blank value.
            if (!TextUtils.isEmpty(otherDesc)) {
                tv_other_harm.setText(StringUtil.empty(identification.otherDesc));
            } else {
                ll_other_harm.setVisibility(View.GONE);
            }
            int isNeedJha = identification.isNeedJHA;
            // Same 1-means-yes pattern as the order attachments, but the file list is read from
            // the hazard bean's own getFilePath JSON. A yes with an empty path shows "是" with no
            // rows.
            if (isNeedJha == 1) {
                tv_have_jha.setText("是");
                String stringFilePath = StringUtil.empty(identification.getFilePath());
                if (!TextUtils.isEmpty(stringFilePath)) {
                    List<String> filePath = GsonUtil.getGson().fromJson(stringFilePath, new TypeToken<List<String>>() {}.getType());
                    AirLiquidTicketPdfListAdapter adapter = new AirLiquidTicketPdfListAdapter();
                    rv_jha.setAdapter(adapter);
                    adapter.setNewData(filePath);
                    adapter.setOnItemClickListener((adapter1, view, position) -> {
                        String url = adapter.getItem(position);
                        PdfDisplayActivity.start(activity, new PdfDisplayBean(3, url));
                    });
                }
            } else {
                tv_have_jha.setText("否");
            }
        }

        //安全措施
        ApplySafetyPrecautionsBean safetyPrecautions = info.applySafetyPrecautions;
        if (safetyPrecautions != null) {
            List<String> measureString = new ArrayList<>();
            String string = safetyPrecautions.getItems();
            string = StringUtil.empty(string);
            // Items arrive as one comma-separated string. "a,b,c" gives three rows and "a" gives
            // one. String.split drops trailing empties, so "a,b," gives two rows, but a leading
            // comma keeps an empty first row.
            if (!TextUtils.isEmpty(string)) {
                if (string.contains(",")) {
                    String[] strings = string.split(",");
                    for (int i = 0; i < strings.length; i++) {
                        measureString.add(strings[i]);
                    }
                } else {
                    measureString.add(string);
                }
                AirLiquidTicketPdfListAdapter adapter = new AirLiquidTicketPdfListAdapter();
                rv_measure.setAdapter(adapter);
                adapter.setNewData(measureString);
            }
            String otherDesc = StringUtil.empty(safetyPrecautions.getOtherDesc());
            // As with the hazard section, an empty description hides the "other measure" row.
            if (!TextUtils.isEmpty(otherDesc)) {
                tv_other_measure.setText(otherDesc);
            } else {
                ll_other_measure.setVisibility(View.GONE);
            }
            tv_relevant_measure.setText(StringUtil.empty(safetyPrecautions.getDesc()));
            int needLockout = safetyPrecautions.getNeedLockout();
            // Only 1 shows the lockout row and loads lockoutImagePath into the media layout. The
            // callback passed with it opens the gallery for whichever url was tapped.
            if (needLockout == 1) {
                tv_locking.setText("是");
                ll_locking.setVisibility(View.VISIBLE);
                iv_img_video.setNetData(activity, StringUtil.empty(safetyPrecautions.lockoutImagePath), (url) -> {
                    openGallery(activity, url);
                });
            } else {
                tv_locking.setText("否");
                ll_locking.setVisibility(View.GONE);
            }

        }

        //要求使用的PPE（个人防护设备）
        ApplyRequiredPpeBean ppeBean = info.applyRequiredPpe;
        // PPE uses the same comma splitting as the safety items. For example, "helmet,gloves"
        // gives two rows, and an empty value leaves rv_protection without an adapter.
        if (ppeBean != null) {
            String requiredPpe = StringUtil.empty(ppeBean.getRequiredPpe());
            if (!TextUtils.isEmpty(requiredPpe)) {
                List<String> listPpe = new ArrayList<>();
                if (requiredPpe.contains(",")) {
                    String[] ppe = requiredPpe.split(",");
                    for (int i = 0; i < ppe.length; i++) {
                        listPpe.add(ppe[i]);
                    }
                } else {
                    listPpe.add(requiredPpe);
                }
                AirLiquidTicketPdfListAdapter adapter = new AirLiquidTicketPdfListAdapter();
                rv_protection.setAdapter(adapter);
                adapter.setNewData(listPpe);
            }
            String otherDesc = StringUtil.empty(ppeBean.getOtherDesc());
            // An empty PPE description hides the "other protection" row, matching the other two
            // sections.
            if (!TextUtils.isEmpty(otherDesc)) {
                tv_other_protection.setText(otherDesc);
            } else {
                ll_other_protection.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Callback contract that callers register through setOnBseInfoWidgetListener, which keeps it
     * in mOnBseInfoWidgetListener.
     */
    public interface OnBseInfoWidgetListener {
        void onClickSubmitRelation();

        void onClickEditRelation();
    }

}
