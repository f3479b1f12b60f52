/*
 * Shows one job license record read-only and, when opened in approval mode, lets the current user
 * sign, pass or reject the pending approval node. initView reads the record id and mode from the
 * Intent, disables every record input, prepares the signature widget, option lists and adapters,
 * then asks detailPresenter for the record. onGetSuccess stores it in bean, and showView fills
 * each section, sorts finished approvals into approval, team-confirm and close groups, and in mode
 * 3 calls showApproveView to set up the signing panel from the first current node. checkInfo
 * checks the picked people and signature, writes them into approveBean and, after a confirm
 * dialog, submits through presenter.dealYdZuoYe; onSubmitSuccess returns RESULT_OK and closes.
 * getSelectData and setRecycler run before getData so the lists and adapters exist when showView
 * merges and displays the record's selections.
 */
package com.brarevex.ee.ui.activity.yingDe;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.yingDe.JobLicenseApproveView;
import com.brarevex.ee.iview.yingDe.JobLicenseDetailView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.yingDe.AddCbsSignViewBean;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseItemBean;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseSelectBean;
import com.brarevex.ee.modle.bean.yingDe.StakeholderBean;
import com.brarevex.ee.modle.bean.yingDe.ZuoYeApproveListBean;
import com.brarevex.ee.presenter.jobLicense.JobLicenseApprovePresenter;
import com.brarevex.ee.presenter.jobLicense.JobLicenseDetailPresenter;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.JobLicenseSelectAdapter;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.widget.CommonSignWidget2;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.RecyclerViewHelper;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as view for both presenters and as click listener; the ids handled in onClick are exactly
 * those of the fields injected with needClick = true.
 */
public class JobLicenseApproveActivity extends BaseActivity implements View.OnClickListener, JobLicenseDetailView, JobLicenseApproveView {

    /**
     * Bottom action bar; made visible only by showApproveView, so outside approval mode no pass or
     * reject button appears.
     */
    @ViewInject(id = R.id.ll_bottom)
    LinearLayout ll_bottom;
    /**
     * Signing panel holding the hint, the signature widget and earlier signatures; shown together
     * with ll_bottom.
     */
    @ViewInject(id = R.id.ll_work_approve)
    LinearLayout ll_work_approve;
    /**
     * People pickers for related person, craft, approver and team leader; shown only when the
     * current node is "批准-工作负责人签字".
     */
    @ViewInject(id = R.id.ll_fzr_approve)
    LinearLayout ll_fzr_approve;
    /**
     * Title of the signing panel, chosen per node in showApproveView.
     */
    @ViewInject(id = R.id.tv_approve_title)
    TextView tv_approve_title;
    /**
     * Finishes the activity; made visible only for the "关闭-申请人签字" node.
     */
    @ViewInject(id = R.id.tv_return, needClick = true)
    TextView tv_return;
    /**
     * Scrolled to the bottom after the signing panel appears so the user lands on it.
     */
    @ViewInject(id = R.id.scroll_view)
    NestedScrollView scroll_view;

    /**
     * Base section header; unlike the other headers it is left alone by initLayout, so this
     * section starts expanded, matching mBaseIsOpen = true.
     */
    @ViewInject(id = R.id.tv_base, needClick = true)
    TextView tv_base;
    @ViewInject(id = R.id.ll_base_container)
    LinearLayout ll_base;

    /**
     * Each tv_* header below toggles its *_container in onClick; initLayout marks every header
     * selected and hides its container, so selected means collapsed.
     */
    @ViewInject(id = R.id.tv_aqfx, needClick = true)
    TextView tv_aqfx;
    @ViewInject(id = R.id.iv_aqfx)
    ImageView iv_aqfx;
    @ViewInject(id = R.id.ll_aqfx_container)
    LinearLayout ll_aqfx_container;

    @ViewInject(id = R.id.tv_xkz, needClick = true)
    TextView tv_xkz;
    @ViewInject(id = R.id.ll_xkz_container)
    LinearLayout ll_xkz_container;

    @ViewInject(id = R.id.tv_fxgk, needClick = true)
    TextView tv_fxgk;
    @ViewInject(id = R.id.ll_fxgk_container)
    LinearLayout ll_fxgk_container;

    @ViewInject(id = R.id.tv_jctszy, needClick = true)
    TextView tv_jctszy;
    @ViewInject(id = R.id.ll_jctszy_container)
    LinearLayout ll_jctszy_container;

    @ViewInject(id = R.id.tv_xgf, needClick = true)
    TextView tv_xgf;
    @ViewInject(id = R.id.ll_xgf_container)
    LinearLayout ll_xgf_container;

    /**
     * The three headers from here on cover the approval, team-confirm and close phases; each has a
     * container toggled by the header, a *_view whose visibility follows how many nodes are done,
     * and a layout filled with signature rows.
     */
    @ViewInject(id = R.id.tv_gzpz, needClick = true)
    TextView tv_gzpz;
    @ViewInject(id = R.id.ll_gzpz_container)
    LinearLayout ll_gzpz_container;
    /**
     * Shown once enough nodes are finished, by the thresholds in showView.
     */
    @ViewInject(id = R.id.ll_gzpz_view)
    LinearLayout ll_gzpz_view;
    /**
     * Filled by getApproveData with the finished nodes whose name contains "批准-".
     */
    @ViewInject(id = R.id.ll_gzpz)
    LinearLayout ll_gzpz;

    @ViewInject(id = R.id.tv_bzqr, needClick = true)
    TextView tv_bzqr;
    @ViewInject(id = R.id.ll_bzqr_container)
    LinearLayout ll_bzqr_container;
    @ViewInject(id = R.id.ll_bzqr_view)
    LinearLayout ll_bzqr_view;
    /**
     * Filled with finished nodes named exactly "生产班组确认".
     */
    @ViewInject(id = R.id.ll_bzqr)
    LinearLayout ll_bzqr;

    @ViewInject(id = R.id.tv_gzgb, needClick = true)
    TextView tv_gzgb;
    @ViewInject(id = R.id.ll_gzgb_container)
    LinearLayout ll_gzgb_container;
    @ViewInject(id = R.id.ll_gzgb_view)
    LinearLayout ll_gzgb_view;
    /**
     * Filled with finished nodes whose name contains "关闭-".
     */
    @ViewInject(id = R.id.ll_gzgb)
    LinearLayout ll_gzgb;

    /**
     * Calls checkInfo(99); hidden for the work-leader and close-applicant nodes, where only the
     * pass button is offered.
     */
    @ViewInject(id = R.id.tv_no_pass, needClick = true)
    TextView tv_no_pass;
    /**
     * Calls checkInfo(1); its label changes to "提交" or "确认结束" for some nodes.
     */
    @ViewInject(id = R.id.tv_pass, needClick = true)
    TextView tv_pass;

    /**
     * Header fields filled from bean in showView, each through StringUtil.empty.
     */
    @ViewInject(id = R.id.tv_work_num)
    TextView tv_work_num;
    @ViewInject(id = R.id.tv_apply_name)
    TextView tv_apply_name;
    @ViewInject(id = R.id.tv_apply_unit)
    TextView tv_apply_unit;
    @ViewInject(id = R.id.tv_device_number)
    TextView tv_device_number;
    @ViewInject(id = R.id.tv_job_apply_time)
    TextView tv_job_apply_time;
    @ViewInject(id = R.id.tv_place)
    TextView tv_place;
    @ViewInject(id = R.id.tv_content)
    TextView tv_content;
    @ViewInject(id = R.id.tv_person_in_charge)
    TextView tv_person_in_charge;
    @ViewInject(id = R.id.tv_apply_time)
    TextView tv_apply_time;

    /**
     * The 41 cb_whbs boxes mirror bean.hazard: box n is checked when Config.getIsChecked(hazard,
     * "n") returns true, and all are disabled in initLayout.
     */
    @ViewInject(id = R.id.cb_whbs_1)
    CheckBox cb_whbs_1;
    @ViewInject(id = R.id.cb_whbs_2)
    CheckBox cb_whbs_2;
    @ViewInject(id = R.id.cb_whbs_3)
    CheckBox cb_whbs_3;
    @ViewInject(id = R.id.cb_whbs_4)
    CheckBox cb_whbs_4;
    @ViewInject(id = R.id.cb_whbs_5)
    CheckBox cb_whbs_5;
    @ViewInject(id = R.id.cb_whbs_6)
    CheckBox cb_whbs_6;
    @ViewInject(id = R.id.cb_whbs_7)
    CheckBox cb_whbs_7;
    @ViewInject(id = R.id.cb_whbs_8)
    CheckBox cb_whbs_8;
    @ViewInject(id = R.id.cb_whbs_9)
    CheckBox cb_whbs_9;
    @ViewInject(id = R.id.cb_whbs_10)
    CheckBox cb_whbs_10;
    @ViewInject(id = R.id.cb_whbs_11)
    CheckBox cb_whbs_11;
    @ViewInject(id = R.id.cb_whbs_12)
    CheckBox cb_whbs_12;
    @ViewInject(id = R.id.cb_whbs_13)
    CheckBox cb_whbs_13;
    @ViewInject(id = R.id.cb_whbs_14)
    CheckBox cb_whbs_14;
    @ViewInject(id = R.id.cb_whbs_15)
    CheckBox cb_whbs_15;
    @ViewInject(id = R.id.cb_whbs_16)
    CheckBox cb_whbs_16;
    @ViewInject(id = R.id.cb_whbs_17)
    CheckBox cb_whbs_17;
    @ViewInject(id = R.id.cb_whbs_18)
    CheckBox cb_whbs_18;
    @ViewInject(id = R.id.cb_whbs_19)
    CheckBox cb_whbs_19;
    @ViewInject(id = R.id.cb_whbs_20)
    CheckBox cb_whbs_20;
    @ViewInject(id = R.id.cb_whbs_21)
    CheckBox cb_whbs_21;
    @ViewInject(id = R.id.cb_whbs_22)
    CheckBox cb_whbs_22;
    @ViewInject(id = R.id.cb_whbs_23)
    CheckBox cb_whbs_23;
    @ViewInject(id = R.id.cb_whbs_24)
    CheckBox cb_whbs_24;
    @ViewInject(id = R.id.cb_whbs_25)
    CheckBox cb_whbs_25;
    @ViewInject(id = R.id.cb_whbs_26)
    CheckBox cb_whbs_26;
    @ViewInject(id = R.id.cb_whbs_27)
    CheckBox cb_whbs_27;
    @ViewInject(id = R.id.cb_whbs_28)
    CheckBox cb_whbs_28;
    @ViewInject(id = R.id.cb_whbs_29)
    CheckBox cb_whbs_29;
    @ViewInject(id = R.id.cb_whbs_30)
    CheckBox cb_whbs_30;
    @ViewInject(id = R.id.cb_whbs_31)
    CheckBox cb_whbs_31;
    @ViewInject(id = R.id.cb_whbs_32)
    CheckBox cb_whbs_32;
    @ViewInject(id = R.id.cb_whbs_33)
    CheckBox cb_whbs_33;
    @ViewInject(id = R.id.cb_whbs_34)
    CheckBox cb_whbs_34;
    @ViewInject(id = R.id.cb_whbs_35)
    CheckBox cb_whbs_35;
    @ViewInject(id = R.id.cb_whbs_36)
    CheckBox cb_whbs_36;
    @ViewInject(id = R.id.cb_whbs_37)
    CheckBox cb_whbs_37;
    @ViewInject(id = R.id.cb_whbs_38)
    CheckBox cb_whbs_38;
    @ViewInject(id = R.id.cb_whbs_39)
    CheckBox cb_whbs_39;
    @ViewInject(id = R.id.cb_whbs_40)
    CheckBox cb_whbs_40;
    @ViewInject(id = R.id.cb_whbs_41)
    CheckBox cb_whbs_41;


    /**
     * Holds one inflated row per entry of list_tsxk, rebuilt by showTsxkView.
     */
    @ViewInject(id = R.id.ll_tsxk)
    LinearLayout ll_tsxk;

    /**
     * cb_fxgk_1 to cb_fxgk_11 mirror bean.ppe01 by code "1" to "11".
     */
    @ViewInject(id = R.id.cb_fxgk_1)
    CheckBox cb_fxgk_1;
    @ViewInject(id = R.id.cb_fxgk_2)
    CheckBox cb_fxgk_2;
    @ViewInject(id = R.id.cb_fxgk_3)
    CheckBox cb_fxgk_3;
    @ViewInject(id = R.id.cb_fxgk_4)
    CheckBox cb_fxgk_4;
    @ViewInject(id = R.id.cb_fxgk_5)
    CheckBox cb_fxgk_5;
    @ViewInject(id = R.id.cb_fxgk_6)
    CheckBox cb_fxgk_6;
    @ViewInject(id = R.id.cb_fxgk_7)
    CheckBox cb_fxgk_7;
    @ViewInject(id = R.id.cb_fxgk_8)
    CheckBox cb_fxgk_8;
    @ViewInject(id = R.id.cb_fxgk_9)
    CheckBox cb_fxgk_9;
    @ViewInject(id = R.id.cb_fxgk_10)
    CheckBox cb_fxgk_10;
    @ViewInject(id = R.id.cb_fxgk_11)
    CheckBox cb_fxgk_11;
    /**
     * cb_grfh_1 to cb_grfh_16 mirror bean.ppe02; the declaration order has no effect because each
     * box is looked up by its own id.
     */
    @ViewInject(id = R.id.cb_grfh_15)
    CheckBox cb_grfh_15;
    @ViewInject(id = R.id.cb_grfh_16)
    CheckBox cb_grfh_16;
    @ViewInject(id = R.id.cb_grfh_1)
    CheckBox cb_grfh_1;
    @ViewInject(id = R.id.cb_grfh_2)
    CheckBox cb_grfh_2;
    @ViewInject(id = R.id.cb_grfh_3)
    CheckBox cb_grfh_3;
    @ViewInject(id = R.id.cb_grfh_4)
    CheckBox cb_grfh_4;
    @ViewInject(id = R.id.cb_grfh_5)
    CheckBox cb_grfh_5;
    @ViewInject(id = R.id.cb_grfh_6)
    CheckBox cb_grfh_6;
    @ViewInject(id = R.id.cb_grfh_7)
    CheckBox cb_grfh_7;
    @ViewInject(id = R.id.cb_grfh_8)
    CheckBox cb_grfh_8;
    @ViewInject(id = R.id.cb_grfh_9)
    CheckBox cb_grfh_9;
    @ViewInject(id = R.id.cb_grfh_10)
    CheckBox cb_grfh_10;
    @ViewInject(id = R.id.cb_grfh_11)
    CheckBox cb_grfh_11;
    @ViewInject(id = R.id.cb_grfh_12)
    CheckBox cb_grfh_12;
    @ViewInject(id = R.id.cb_grfh_13)
    CheckBox cb_grfh_13;
    @ViewInject(id = R.id.cb_grfh_14)
    CheckBox cb_grfh_14;
    /**
     * Checked when bean.ppeo is non-empty; its text goes to et_grfh_other.
     */
    @ViewInject(id = R.id.cb_grfh_other)
    CheckBox cb_grfh_other;
    @ViewInject(id = R.id.et_grfh_other)
    EditText et_grfh_other;
    /**
     * Shows bean.isJiaocha: rb_jc_no for 0, rb_jc_yes for any other value; both buttons are
     * disabled.
     */
    @ViewInject(id = R.id.rg_jczy)
    RadioGroup rg_jczy;
    @ViewInject(id = R.id.rb_jc_no)
    RadioButton rb_jc_no;
    @ViewInject(id = R.id.rb_jc_yes)
    RadioButton rb_jc_yes;
    /**
     * Visible only when bean.isJiaocha is nonzero.
     */
    @ViewInject(id = R.id.ll_have_jc)
    LinearLayout ll_have_jc;

    /**
     * One of the few controls left enabled; its listener sets isJcGl and shows or hides the
     * related-person row.
     */
    @ViewInject(id = R.id.rg_jcgl)
    RadioGroup rg_jcgl;
    @ViewInject(id = R.id.rb_jcgl_no)
    RadioButton rb_jcgl_no;
    @ViewInject(id = R.id.rb_jcgl_yes)
    RadioButton rb_jcgl_yes;

    /**
     * The five lists rv_zyxs, rv_zyry, rv_qygl, rv_glcs and rv_aqcs each pair with an "other"
     * checkbox and text field; the list data comes from the merged list_xsjc, list_ryjc,
     * list_glqjc, list_glcs and list_aqcs.
     */
    @ViewInject(id = R.id.rv_zyxs)
    RecyclerView rv_zyxs;
    @ViewInject(id = R.id.cb_xsjc_other)
    CheckBox cb_xsjc_other;
    @ViewInject(id = R.id.et_xsjc_other)
    EditText et_xsjc_other;

    @ViewInject(id = R.id.rv_zyry)
    RecyclerView rv_zyry;
    @ViewInject(id = R.id.cb_ryjc_other)
    CheckBox cb_ryjc_other;
    @ViewInject(id = R.id.et_ryjc_other)
    EditText et_ryjc_other;

    @ViewInject(id = R.id.rv_qygl)
    RecyclerView rv_qygl;
    @ViewInject(id = R.id.cb_glqjc_other)
    CheckBox cb_glqjc_other;
    @ViewInject(id = R.id.et_glqjc_other)
    EditText et_glqjc_other;

    @ViewInject(id = R.id.rv_glcs)
    RecyclerView rv_glcs;
    @ViewInject(id = R.id.cb_glcs_other)
    CheckBox cb_glcs_other;
    @ViewInject(id = R.id.et_glcs_other)
    EditText et_glcs_other;

    @ViewInject(id = R.id.rv_aqcs)
    RecyclerView rv_aqcs;
    @ViewInject(id = R.id.cb_aqcs_other)
    CheckBox cb_aqcs_other;
    @ViewInject(id = R.id.et_aqcs_other)
    EditText et_aqcs_other;

    /**
     * Opens the people picker with request code 1001; the picked name is shown here.
     */
    @ViewInject(id = R.id.tv_related_person, needClick = true)
    TextView tv_related_person;
    /**
     * One signature image per entry of stakeholderBean.executor, built by showWorkSign.
     */
    @ViewInject(id = R.id.ll_worker_sign)
    LinearLayout ll_worker_sign;
    /**
     * Hidden in initLayout, like iv_xkz and iv_fxgk below.
     */
    @ViewInject(id = R.id.iv_jctszy)
    ImageView iv_jctszy;
    @ViewInject(id = R.id.iv_xkz)
    ImageView iv_xkz;
    @ViewInject(id = R.id.iv_fxgk)
    ImageView iv_fxgk;

    /**
     * Picker buttons for request codes 1002, 1003 and 1004; each shows the name picked in
     * onActivityResult.
     */
    @ViewInject(id = R.id.tv_approve_person, needClick = true)
    TextView tv_approve_person;
    @ViewInject(id = R.id.tv_class_person, needClick = true)
    TextView tv_class_person;
    @ViewInject(id = R.id.tv_workmanship_person, needClick = true)
    TextView tv_workmanship_person;

    /**
     * One read-only row per stakeholderBean.contractor entry, built by showCbsSignView.
     */
    @ViewInject(id = R.id.ll_cbs_sign)
    LinearLayout ll_cbs_sign;

    /**
     * Made visible only when bean.isJsr is nonzero; otherwise it keeps its layout default.
     */
    @ViewInject(id = R.id.ll_jsa)
    LinearLayout ll_jsa;
    @ViewInject(id = R.id.rg_jsa)
    RadioGroup rg_jsa;
    @ViewInject(id = R.id.rb_jsa_no)
    RadioButton rb_jsa_no;
    @ViewInject(id = R.id.rb_jsa_yes)
    RadioButton rb_jsa_yes;
    @ViewInject(id = R.id.et_jsa)
    EditText et_jsa;

    /**
     * Signature widget; getSign sets its listener and showApproveView resets its title once the
     * node is known.
     */
    @ViewInject(id = R.id.sign)
    CommonSignWidget2 sign;

    /**
     * Earlier signatures of the same phase, shown inside the signing panel above the current
     * signature for the nodes that list them.
     */
    @ViewInject(id = R.id.ll_approve_data)
    LinearLayout ll_approve_data;
    /**
     * Related-person picker row, shown only while rg_jcgl is on rb_jcgl_yes.
     */
    @ViewInject(id = R.id.ll_related_person)
    LinearLayout ll_related_person;
    /**
     * Declaration text for the current node, from getHint.
     */
    @ViewInject(id = R.id.tv_approve_hint)
    TextView tv_approve_hint;

    /**
     * Parsed from the JSON in bean.stakeholder by showXgfView; stays null when that string is
     * empty.
     */
    private StakeholderBean stakeholderBean;
    /**
     * signTitle is still null when getSign first configures the widget; mSignUrl is the signature
     * sent as approveBean.signer.
     */
    private String signTitle, mUserName, mEnterpriseName, mSignUrl;
    /**
     * activityType 3 turns on approval mode; id is the record id sent to the detail request and to
     * the log screen.
     */
    private int activityType, id, mUserId, mEnterpriseId, tsxkIndex;
    /**
     * relatedUser, approveUser, monitorUser and craftUserId are user ids returned by the picker;
     * they default to 0 until a person is picked.
     */
    private int haveJsa, isJiaocha, relatedUser, approveUser, monitorUser, craftUserId;
    /**
     * checkInfo tests the name fields, not the ids, to decide whether a person was picked;
     * nodeName is set only by showApproveView.
     */
    private String relatedUserName, approveUserName, monitorUserName, craftUserName, nodeName;
    /**
     * Each flag is true while its section is expanded; they start in step with initLayout, with
     * only the base section open.
     */
    private boolean mBaseIsOpen = true;
    private boolean mAqfxIsOpen = false;
    private boolean mXkzIsOpen = false;
    private boolean mFxgkIsOpen = false;
    private boolean mJctszyIsOpen = false;
    private boolean mXfgIsOpen = false;
    private boolean mGzpzIsOpen = false;
    private boolean mBzqrIsOpen = false;
    private boolean mGzgbIsOpen = false;
    /**
     * Created empty in setRecycler and filled in showSelectData.
     */
    private JobLicenseSelectAdapter zyxsAdapter;
    private JobLicenseSelectAdapter zyryAdapter;
    private JobLicenseSelectAdapter qyglAdapter;
    private JobLicenseSelectAdapter glcsAdapter;
    private JobLicenseSelectAdapter aqcsAdapter;
    /**
     * detailPresenter loads the record; presenter submits the approval decision.
     */
    private JobLicenseDetailPresenter detailPresenter;
    private JobLicenseApprovePresenter presenter;
    /**
     * Shown before each request and dismissed in every success and error callback.
     */
    private LoadingDialog loadingDialog;
    private LoginRecord.object mUserInfo;
    /**
     * Each list starts as Config's option list and is replaced in showView by the list Config
     * returns after merging the record's selections.
     */
    private List<JobLicenseSelectBean> list_tsxk = new ArrayList<>();
    private List<JobLicenseSelectBean> list_xsjc = new ArrayList<>();
    private List<JobLicenseSelectBean> list_ryjc = new ArrayList<>();
    private List<JobLicenseSelectBean> list_glqjc = new ArrayList<>();
    private List<JobLicenseSelectBean> list_glcs = new ArrayList<>();
    private List<JobLicenseSelectBean> list_aqcs = new ArrayList<>();
    private List<String> list_ = Arrays.asList("", "");
    /**
     * Starts as an empty instance and is replaced by the loaded record in onGetSuccess.
     */
    private JobLicenseItemBean bean = new JobLicenseItemBean();
    /**
     * First entry of bean.currentZuoYeApproveList; checkInfo writes the decision, signature and,
     * for the work-leader node, the picked people into it before submitting.
     */
    private ZuoYeApproveListBean approveBean;
    private int have_jsa = 0;
    /**
     * 0 or 1 from rg_jcgl; copied to approveBean.isJiaoCha for the work-leader node and makes the
     * related person required when 1.
     */
    private int isJcGl = 0;
    /**
     * All finished approval nodes; the three lists below are subsets chosen by node name in
     * showView.
     */
    private List<ZuoYeApproveListBean> list_already_approve = new ArrayList<>();
    private List<ZuoYeApproveListBean> list_already_pz = new ArrayList<>();//已批准
    private List<ZuoYeApproveListBean> list_already_bzz = new ArrayList<>();//已班组长确认
    private List<ZuoYeApproveListBean> list_already_gb = new ArrayList<>();//已关闭
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_job_license_approve;
    }

    @Override
    protected void bindMvp() {
        detailPresenter = new JobLicenseDetailPresenter(this);
        presenter = new JobLicenseApprovePresenter(this);
    }

    /**
     * Maps a node name to the declaration shown under a signature; several approval nodes share
     * one text, the three close nodes share another, and any other name gives an empty hint.
     * nodeName must not be null, since a switch on a null String throws NullPointerException.
     */
    public String getHint(String nodeName) {
        switch (nodeName) {
            case "批准-批准人签字":
                return "本人已到工作地点进行安全措施核实确认";
            case "批准-关联人签字":
                return "本人已知晓本此许可证的内容";
            case "批准-工艺部(工艺主管/工程师)签字":
                return "本人已知晓本此许可证的内容";
            case "批准-工作负责人签字":
                return "本人已知晓本工作内容及安全要求，并承诺实施";
            case "生产班组确认":
                return "本人已知晓本此许可证的内容";
            case "关闭-批准人签字":
            case "关闭-申请人签字":
            case "关闭-当班班长签字":
                return "本许可证工作已经执行完毕，现场处于安全、清洁的状态";
            default:
                return "";
        }
    }

    /**
     * Maps a node name to the signer's role label; "生产班组确认" and unknown names return "", so
     * showApproveView's title for that node becomes just "签字". Example: "批准-批准人签字" gives "批准人", so
     * signTitle becomes "批准人签字".
     */
    public String getPosition(String nodeName) {
        switch (nodeName) {
            case "批准-批准人签字":
                return "批准人";
            case "批准-关联人签字":
                return "关联人";
            case "批准-工作负责人签字":
                return "工作负责人";
            case "批准-工艺部(工艺主管/工程师)签字":
                return "工艺部(工艺主管/工程师)";
            case "关闭-批准人签字":
                return "批准人";
            case "关闭-申请人签字":
                return "申请人";
            case "关闭-当班班长签字":
                return "当班班长";
        }
        return "";
    }

    @Override
    public void initView() {
        setTitleStr("作业许可证");
        // Any value other than 3, including the default 0, leaves the screen read-only.
        activityType = getIntent().getIntExtra("activityType", 0);
        id = getIntent().getIntExtra("id", 0);
        // Created here because getData, called a few lines later, shows it at once.
        loadingDialog = new LoadingDialog(this, -1, null);
        mUserInfo = LoginUtil.getUserInfo();
        // Without a logged-in user the user and enterprise fields keep their defaults of null and
        // 0.
        if (mUserInfo != null) {
            mEnterpriseName = mUserInfo.enterpriseName;
            mEnterpriseId = mUserInfo.enterpriseId;
            mUserName = mUserInfo.userName;
            mUserId = mUserInfo.id;
        }
        // The right title button opens the record's log through openLog.
        setRightClickViews(RIGHT_BUTTON.BUTTON_IMAGE, Collections.singletonList(R.drawable.ic_log_list), this::openLog);
        // Order matters: the views are locked before data arrives, and getSelectData and
        // setRecycler must run before getData so showView finds base lists and adapters.
        initLayout();
        getSign();
        getSelectData();
        setRecycler();
        getData();
        // Only this group reacts to user input among the record's radio groups; the rest are
        // disabled in initLayout.
        rg_jcgl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (R.id.rb_jcgl_no == checkedId) {
                    isJcGl = 0;
                    ll_related_person.setVisibility(View.GONE);
                } else if (R.id.rb_jcgl_yes == checkedId) {
                    isJcGl = 1;
                    ll_related_person.setVisibility(View.VISIBLE);
                }
                DebugUtil.log("have_jsa=" + have_jsa);
            }
        });
    }

    /**
     * Opens the log screen for the same record id.
     */
    private void openLog(int position, View view) {
        Intent intent = new Intent(this, JobLicenseLogActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * Requests the record by id only; the loading dialog shown here is dismissed in onGetSuccess
     * or onGetError.
     */
    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        DebugUtil.gsonString(map);
        detailPresenter.getData(map);
    }

    /**
     * Loads the base option lists for each select group from Config; showView later merges the
     * record's selections into them.
     */
    private void getSelectData() {
        list_tsxk = Config.getJobLicenseSelectList(2);
        list_xsjc = Config.getJobLicenseSelectList(3);
        list_ryjc = Config.getJobLicenseSelectList(4);
        list_glqjc = Config.getJobLicenseSelectList(5);
        list_glcs = Config.getJobLicenseSelectList(6);
        list_aqcs = Config.getJobLicenseSelectList(7);
    }

    /**
     * mSignUrl starts as the value stored under "psd", so a saved signature can be submitted
     * without drawing a new one. Each successful upload replaces it with smallPath. The loading
     * dialog shown for the original file is dismissed on every upload return.
     */
    private void getSign() {
        mSignUrl = SPUtil.getString("psd");
        // signTitle is still null at this point; showApproveView rebuilds the config with the role
        // title and keeps mSignUrl.
        sign.setWidgetConfig(new CommonSignWidget2.WidgetConfig(false, signTitle, mSignUrl));
        sign.setOnCommonSignWidgetListener(new CommonSignWidget2.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String compressPath) {
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean success, String smallPath) {
                if (success && !TextUtils.isEmpty(smallPath)) {
                    mSignUrl = smallPath;
                }
                loadingDialog.dismiss();
            }
        });
    }


    /**
     * Called through postDelayed in showApproveView so that the newly shown panels are laid out
     * before scrolling.
     */
    private void scrollToBottom() {
        scroll_view.fullScroll(NestedScrollView.FOCUS_DOWN);
    }

    /**
     * Marks each collapsible header selected and hides its content, in step with the false open
     * flags, and disables every record checkbox, radio button and text field so the record cannot
     * be edited; rg_jcgl, the person pickers and the signature widget stay usable.
     */
    private void initLayout() {
        tv_aqfx.setSelected(true);
        iv_aqfx.setVisibility(View.GONE);
        ll_aqfx_container.setVisibility(View.GONE);
        tv_xkz.setSelected(true);
        iv_xkz.setVisibility(View.GONE);
        ll_xkz_container.setVisibility(View.GONE);
        tv_fxgk.setSelected(true);
        iv_fxgk.setVisibility(View.GONE);
        ll_fxgk_container.setVisibility(View.GONE);
        tv_jctszy.setSelected(true);
        iv_jctszy.setVisibility(View.GONE);
        ll_jctszy_container.setVisibility(View.GONE);
        tv_xgf.setSelected(true);
        ll_xgf_container.setVisibility(View.GONE);
        tv_gzpz.setSelected(true);
        ll_gzpz_container.setVisibility(View.GONE);
        tv_bzqr.setSelected(true);
        ll_bzqr_container.setVisibility(View.GONE);
        tv_gzgb.setSelected(true);
        ll_gzgb_container.setVisibility(View.GONE);
        rb_jsa_no.setEnabled(false);
        rb_jsa_yes.setEnabled(false);
        et_jsa.setEnabled(false);
        cb_whbs_1.setEnabled(false);
        cb_whbs_2.setEnabled(false);
        cb_whbs_3.setEnabled(false);
        cb_whbs_4.setEnabled(false);
        cb_whbs_5.setEnabled(false);
        cb_whbs_6.setEnabled(false);
        cb_whbs_7.setEnabled(false);
        cb_whbs_8.setEnabled(false);
        cb_whbs_9.setEnabled(false);
        cb_whbs_10.setEnabled(false);
        cb_whbs_11.setEnabled(false);
        cb_whbs_12.setEnabled(false);
        cb_whbs_13.setEnabled(false);
        cb_whbs_14.setEnabled(false);
        cb_whbs_15.setEnabled(false);
        cb_whbs_16.setEnabled(false);
        cb_whbs_17.setEnabled(false);
        cb_whbs_18.setEnabled(false);
        cb_whbs_19.setEnabled(false);
        cb_whbs_20.setEnabled(false);
        cb_whbs_21.setEnabled(false);
        cb_whbs_22.setEnabled(false);
        cb_whbs_23.setEnabled(false);
        cb_whbs_24.setEnabled(false);
        cb_whbs_25.setEnabled(false);
        cb_whbs_26.setEnabled(false);
        cb_whbs_27.setEnabled(false);
        cb_whbs_28.setEnabled(false);
        cb_whbs_29.setEnabled(false);
        cb_whbs_30.setEnabled(false);
        cb_whbs_31.setEnabled(false);
        cb_whbs_32.setEnabled(false);
        cb_whbs_33.setEnabled(false);
        cb_whbs_34.setEnabled(false);
        cb_whbs_35.setEnabled(false);
        cb_whbs_36.setEnabled(false);
        cb_whbs_37.setEnabled(false);
        cb_whbs_38.setEnabled(false);
        cb_whbs_39.setEnabled(false);
        cb_whbs_40.setEnabled(false);
        cb_whbs_41.setEnabled(false);
        cb_fxgk_1.setEnabled(false);
        cb_fxgk_2.setEnabled(false);
        cb_fxgk_3.setEnabled(false);
        cb_fxgk_4.setEnabled(false);
        cb_fxgk_5.setEnabled(false);
        cb_fxgk_6.setEnabled(false);
        cb_fxgk_7.setEnabled(false);
        cb_fxgk_8.setEnabled(false);
        cb_fxgk_9.setEnabled(false);
        cb_fxgk_10.setEnabled(false);
        cb_fxgk_11.setEnabled(false);
        cb_grfh_1.setEnabled(false);
        cb_grfh_2.setEnabled(false);
        cb_grfh_3.setEnabled(false);
        cb_grfh_4.setEnabled(false);
        cb_grfh_5.setEnabled(false);
        cb_grfh_6.setEnabled(false);
        cb_grfh_7.setEnabled(false);
        cb_grfh_8.setEnabled(false);
        cb_grfh_9.setEnabled(false);
        cb_grfh_10.setEnabled(false);
        cb_grfh_11.setEnabled(false);
        cb_grfh_12.setEnabled(false);
        cb_grfh_13.setEnabled(false);
        cb_grfh_14.setEnabled(false);
        cb_grfh_15.setEnabled(false);
        cb_grfh_16.setEnabled(false);
        cb_grfh_other.setEnabled(false);
        et_grfh_other.setEnabled(false);
        rb_jc_no.setEnabled(false);
        rb_jc_yes.setEnabled(false);
        cb_xsjc_other.setEnabled(false);
        et_xsjc_other.setEnabled(false);
        cb_ryjc_other.setEnabled(false);
        et_ryjc_other.setEnabled(false);
        cb_glqjc_other.setEnabled(false);
        et_glqjc_other.setEnabled(false);
        cb_glcs_other.setEnabled(false);
        et_glcs_other.setEnabled(false);
        cb_aqcs_other.setEnabled(false);
        et_aqcs_other.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_base:
                ll_base.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
                tv_base.setSelected(mBaseIsOpen);
                mBaseIsOpen = !mBaseIsOpen;
                break;
            case R.id.tv_aqfx:
                ll_aqfx_container.setVisibility(mAqfxIsOpen ? View.GONE : View.VISIBLE);
                tv_aqfx.setSelected(mAqfxIsOpen);
                mAqfxIsOpen = !mAqfxIsOpen;
                break;
            case R.id.tv_xkz:
                ll_xkz_container.setVisibility(mXkzIsOpen ? View.GONE : View.VISIBLE);
                tv_xkz.setSelected(mXkzIsOpen);
                mXkzIsOpen = !mXkzIsOpen;
                break;
            case R.id.tv_fxgk:
                ll_fxgk_container.setVisibility(mFxgkIsOpen ? View.GONE : View.VISIBLE);
                tv_fxgk.setSelected(mFxgkIsOpen);
                mFxgkIsOpen = !mFxgkIsOpen;
                break;
            case R.id.tv_jctszy:
                ll_jctszy_container.setVisibility(mJctszyIsOpen ? View.GONE : View.VISIBLE);
                tv_jctszy.setSelected(mJctszyIsOpen);
                mJctszyIsOpen = !mJctszyIsOpen;
                break;
            case R.id.tv_xgf:
                ll_xgf_container.setVisibility(mXfgIsOpen ? View.GONE : View.VISIBLE);
                tv_xgf.setSelected(mXfgIsOpen);
                mXfgIsOpen = !mXfgIsOpen;
                break;
            case R.id.tv_gzpz:
                ll_gzpz_container.setVisibility(mGzpzIsOpen ? View.GONE : View.VISIBLE);
                tv_gzpz.setSelected(mGzpzIsOpen);
                mGzpzIsOpen = !mGzpzIsOpen;
                break;
            case R.id.tv_bzqr:
                ll_bzqr_container.setVisibility(mBzqrIsOpen ? View.GONE : View.VISIBLE);
                tv_bzqr.setSelected(mBzqrIsOpen);
                mBzqrIsOpen = !mBzqrIsOpen;
                break;
            case R.id.tv_gzgb:
                ll_gzgb_container.setVisibility(mGzgbIsOpen ? View.GONE : View.VISIBLE);
                tv_gzgb.setSelected(mGzgbIsOpen);
                mGzgbIsOpen = !mGzgbIsOpen;
                break;
            case R.id.tv_return:
                finish();
                break;
            case R.id.tv_related_person:
                selectPeople(1001);
                break;
            case R.id.tv_approve_person:
                selectPeople(1002);
                break;
            case R.id.tv_class_person:
                selectPeople(1003);
                break;
            case R.id.tv_workmanship_person:
                selectPeople(1004);
                break;
            // State 99 is submitted for the no-pass button and 1 for pass.
            case R.id.tv_no_pass:
                checkInfo(99);
                break;
            case R.id.tv_pass:
                checkInfo(1);
                break;
        }
    }

    /**
     * For the work-leader node and a pass, the pickers are checked in this order: related person
     * only when isJcGl is 1, then craft, approver and team leader; the first missing one shows a
     * toast and stops. The picked ids and names are then copied into approveBean. Every node, for
     * pass and for reject, needs a signature. state and signer are written into approveBean before
     * the dialog, so cancelling leaves them set but sends nothing.
     */
    private void checkInfo(int state) {
        if (nodeName.equals("批准-工作负责人签字") && state == 1) {
            if (isJcGl == 1 && TextUtils.isEmpty(relatedUserName)) {
                DebugUtil.toast("请选择关联人");
                return;
            }
            if (TextUtils.isEmpty(craftUserName)) {
                DebugUtil.toast("请选择工艺部（工艺主管/工程师）");
                return;
            }
            if (TextUtils.isEmpty(approveUserName)) {
                DebugUtil.toast("请选择批准人");
                return;
            }
            if (TextUtils.isEmpty(monitorUserName)) {
                DebugUtil.toast("请选择生产班组长");
                return;
            }
            approveBean.isJiaoCha = isJcGl;
            approveBean.relatedUser = relatedUser;
            approveBean.relatedUserName = relatedUserName;
            approveBean.approveUser = approveUser;
            approveBean.approveUserName = approveUserName;
            approveBean.monitorUser = monitorUser;
            approveBean.monitorUserName = monitorUserName;
            approveBean.craftUserId = craftUserId;
            approveBean.craftUserName = craftUserName;
        }
        if (TextUtils.isEmpty(mSignUrl)) {
            DebugUtil.toast("请选择签字");
            return;
        }
        approveBean.state = state;
        approveBean.signer = mSignUrl;
        DebugUtil.log(new Gson().toJson(approveBean));
        // The dialog text depends only on whether state is 1.
        String tip = "确认通过？";
        if (state != 1) {
            tip = "确认不通过？";
        }
        // The callback shows the loading dialog, which onSubmitSuccess or onError dismisses, and
        // submits the changed approveBean.
        new CommonDialog(this, "提示", tip, "确认", "取消", () -> {
            loadingDialog.show();
            presenter.dealYdZuoYe(approveBean);
        }).show();
    }

    /**
     * The request code tells onActivityResult which role the picked person fills; type 2 is passed
     * on to the picker unchanged.
     */
    private void selectPeople(int requestCode) {
        Intent intent = new Intent(this, PeopleChoseSingleActivity.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        if (resultCode != 101) return;
        SearchUserBarbarismRecord.ListBean bean;
        if (requestCode == 1001) {
            bean = data.getParcelableExtra("bean");
            relatedUser = bean.userId;
            relatedUserName = bean.userName;
            tv_related_person.setText(relatedUserName);
        } else if (requestCode == 1002) {
            bean = data.getParcelableExtra("bean");
            approveUser = bean.userId;
            approveUserName = bean.userName;
            tv_approve_person.setText(approveUserName);
        } else if (requestCode == 1003) {
            bean = data.getParcelableExtra("bean");
            monitorUser = bean.userId;
            monitorUserName = bean.userName;
            tv_class_person.setText(monitorUserName);
        } else if (requestCode == 1004) {
            bean = data.getParcelableExtra("bean");
            craftUserId = bean.userId;
            craftUserName = bean.userName;
            tv_workmanship_person.setText(craftUserName);
        }
    }

    /**
     * Each list gets an empty adapter here; showSelectData later gives them the merged lists.
     */
    private void setRecycler() {
        RecyclerViewHelper.recycleviewAndScrollView(rv_zyxs);
        RecyclerViewHelper.recycleviewAndScrollView(rv_zyry);
        RecyclerViewHelper.recycleviewAndScrollView(rv_qygl);
        RecyclerViewHelper.recycleviewAndScrollView(rv_glcs);
        RecyclerViewHelper.recycleviewAndScrollView(rv_aqcs);
        zyxsAdapter = new JobLicenseSelectAdapter();
        rv_zyxs.setAdapter(zyxsAdapter);
        zyryAdapter = new JobLicenseSelectAdapter();
        rv_zyry.setAdapter(zyryAdapter);
        qyglAdapter = new JobLicenseSelectAdapter();
        rv_qygl.setAdapter(qyglAdapter);
        glcsAdapter = new JobLicenseSelectAdapter();
        rv_glcs.setAdapter(glcsAdapter);
        aqcsAdapter = new JobLicenseSelectAdapter();
        rv_aqcs.setAdapter(aqcsAdapter);
    }

    /**
     * Fills the read-only form from bean; the work time shows as start time, "至", end time, with
     * empty text for missing parts.
     */
    private void showView() {
        tv_work_num.setText(StringUtil.empty(bean.zyNum));
        tv_apply_name.setText(StringUtil.empty(bean.applyUserInfo));
        tv_apply_unit.setText(StringUtil.empty(bean.applyDept));
        tv_place.setText(StringUtil.empty(bean.applyArea));
        tv_device_number.setText(StringUtil.empty(bean.deviceName));
        tv_job_apply_time.setText(StringUtil.empty(bean.applyStartTime) + "至" + StringUtil.empty(bean.applyEndTime));
        tv_content.setText(StringUtil.empty(bean.zyContent));
        tv_person_in_charge.setText(StringUtil.empty(bean.workChargeName));
        tv_apply_time.setText(StringUtil.empty(bean.createTime));

        // Each hazard box is checked when Config.getIsChecked finds its code in bean.hazard.
        String whbs = StringUtil.empty(bean.hazard);
        cb_whbs_1.setChecked(Config.getIsChecked(whbs, "1"));
        cb_whbs_2.setChecked(Config.getIsChecked(whbs, "2"));
        cb_whbs_3.setChecked(Config.getIsChecked(whbs, "3"));
        cb_whbs_4.setChecked(Config.getIsChecked(whbs, "4"));
        cb_whbs_5.setChecked(Config.getIsChecked(whbs, "5"));
        cb_whbs_6.setChecked(Config.getIsChecked(whbs, "6"));
        cb_whbs_7.setChecked(Config.getIsChecked(whbs, "7"));
        cb_whbs_8.setChecked(Config.getIsChecked(whbs, "8"));
        cb_whbs_9.setChecked(Config.getIsChecked(whbs, "9"));
        cb_whbs_10.setChecked(Config.getIsChecked(whbs, "10"));
        cb_whbs_11.setChecked(Config.getIsChecked(whbs, "11"));
        cb_whbs_12.setChecked(Config.getIsChecked(whbs, "12"));
        cb_whbs_13.setChecked(Config.getIsChecked(whbs, "13"));
        cb_whbs_14.setChecked(Config.getIsChecked(whbs, "14"));
        cb_whbs_15.setChecked(Config.getIsChecked(whbs, "15"));
        cb_whbs_16.setChecked(Config.getIsChecked(whbs, "16"));
        cb_whbs_17.setChecked(Config.getIsChecked(whbs, "17"));
        cb_whbs_18.setChecked(Config.getIsChecked(whbs, "18"));
        cb_whbs_19.setChecked(Config.getIsChecked(whbs, "19"));
        cb_whbs_20.setChecked(Config.getIsChecked(whbs, "20"));
        cb_whbs_21.setChecked(Config.getIsChecked(whbs, "21"));
        cb_whbs_22.setChecked(Config.getIsChecked(whbs, "22"));
        cb_whbs_23.setChecked(Config.getIsChecked(whbs, "23"));
        cb_whbs_24.setChecked(Config.getIsChecked(whbs, "24"));
        cb_whbs_25.setChecked(Config.getIsChecked(whbs, "25"));
        cb_whbs_26.setChecked(Config.getIsChecked(whbs, "26"));
        cb_whbs_27.setChecked(Config.getIsChecked(whbs, "27"));
        cb_whbs_28.setChecked(Config.getIsChecked(whbs, "28"));
        cb_whbs_29.setChecked(Config.getIsChecked(whbs, "29"));
        cb_whbs_30.setChecked(Config.getIsChecked(whbs, "30"));
        cb_whbs_31.setChecked(Config.getIsChecked(whbs, "31"));
        cb_whbs_32.setChecked(Config.getIsChecked(whbs, "32"));
        cb_whbs_33.setChecked(Config.getIsChecked(whbs, "33"));
        cb_whbs_34.setChecked(Config.getIsChecked(whbs, "34"));
        cb_whbs_35.setChecked(Config.getIsChecked(whbs, "35"));
        cb_whbs_36.setChecked(Config.getIsChecked(whbs, "36"));
        cb_whbs_37.setChecked(Config.getIsChecked(whbs, "37"));
        cb_whbs_38.setChecked(Config.getIsChecked(whbs, "38"));
        cb_whbs_39.setChecked(Config.getIsChecked(whbs, "39"));
        cb_whbs_40.setChecked(Config.getIsChecked(whbs, "40"));
        cb_whbs_41.setChecked(Config.getIsChecked(whbs, "41"));

        // When bean.isJsr is 0 the JSA number is left blank and ll_jsa keeps its layout default;
        // any other value shows the number and the row.
        haveJsa = bean.isJsr;
        if (haveJsa == 0) {
            rb_jsa_no.setChecked(true);
            rb_jsa_yes.setChecked(false);
        } else {
            rb_jsa_no.setChecked(false);
            rb_jsa_yes.setChecked(true);
            et_jsa.setText(StringUtil.empty(bean.jsrNo));
            ll_jsa.setVisibility(View.VISIBLE);
        }

        // Must run before showJcView, because showJcView calls showSelectData, which renders
        // list_tsxk.
        list_tsxk = Config.getTsxkSelectList(StringUtil.empty(bean.specZy), list_tsxk);

        showFxGkView();
        showJcView();
        showXgfView();

        // A null list becomes empty. Inside the loop the local bean is the approval entry and
        // hides the record field of the same name. A name containing "批准-" goes to approval,
        // exactly "生产班组确认" goes to team confirm, a name containing "关闭-" goes to close, and any
        // other name goes to no group.
        list_already_approve = bean.alreadyZuoYeApproveList != null ? bean.alreadyZuoYeApproveList : new ArrayList<>();
        if (CollectionUtil.notEmpty(list_already_approve)) {
            for (int i = 0; i < list_already_approve.size(); i++) {
                ZuoYeApproveListBean bean = list_already_approve.get(i);
                if (bean.nodeName.contains("批准-")) {
                    list_already_pz.add(bean);
                } else if (bean.nodeName.equals("生产班组确认")) {
                    list_already_bzz.add(bean);
                } else if (bean.nodeName.contains("关闭-")) {
                    list_already_gb.add(bean);
                }
            }
        }
        // Phase sections appear as nodes finish: with 6 nodes in total the approval section shows
        // after 2 are done, team confirm after 3 and close after 6; with 7 nodes each threshold is
        // one higher. Example: 7 nodes with 4 done shows approval and team confirm but not close.
        // Other totals leave the layout defaults.
        List<ZuoYeApproveListBean> list = bean.zuoYeAllApproveList;
        if (list.size() == 6) {
            ll_gzpz_view.setVisibility(list_already_approve.size() >= 2 ? View.VISIBLE : View.GONE);
            ll_bzqr_view.setVisibility(list_already_approve.size() >= 3 ? View.VISIBLE : View.GONE);
            ll_gzgb_view.setVisibility(list_already_approve.size() >= 6 ? View.VISIBLE : View.GONE);
        } else if (list.size() == 7) {
            ll_gzpz_view.setVisibility(list_already_approve.size() >= 3 ? View.VISIBLE : View.GONE);
            ll_bzqr_view.setVisibility(list_already_approve.size() >= 4 ? View.VISIBLE : View.GONE);
            ll_gzgb_view.setVisibility(list_already_approve.size() >= 7 ? View.VISIBLE : View.GONE);
        }
        // Empty groups leave their layout unchanged.
        getApproveData(ll_gzpz, list_already_pz);
        getApproveData(ll_bzqr, list_already_bzz);
        getApproveData(ll_gzgb, list_already_gb);

        // The signing panel is set up only in approval mode, and only after the finished groups
        // exist, because some nodes show them.
        if (activityType == 3) {
            showApproveView();
        }
    }

    /**
     * Uses the first current node; with no current node nothing here runs and the bottom bar is
     * not made visible. The work-leader node gets the people pickers and a single "提交" button. The
     * craft, related-person and approver nodes list the earlier "批准-" signatures. The close
     * approver and shift-leader nodes list the earlier "关闭-" signatures. Team confirm and
     * close-applicant list none.
     */
    private void showApproveView() {
        List<ZuoYeApproveListBean> list = bean.currentZuoYeApproveList;
        if (CollectionUtil.notEmpty(list)) {
            approveBean = list.get(0);
            nodeName = approveBean.getNodeName();
            if (nodeName.equals("批准-工作负责人签字")) {
                tv_approve_title.setText("工作批准");
                ll_fzr_approve.setVisibility(View.VISIBLE);
                tv_no_pass.setVisibility(View.GONE);
                tv_pass.setText("提交");
            } else if (nodeName.equals("批准-工艺部(工艺主管/工程师)签字")) {
                tv_approve_title.setText("工作批准");
                getApproveData(ll_approve_data, list_already_pz);
            } else if (nodeName.equals("批准-关联人签字")) {
                tv_approve_title.setText("工作批准");
                getApproveData(ll_approve_data, list_already_pz);
            } else if (nodeName.equals("批准-批准人签字")) {
                tv_approve_title.setText("工作批准");
                getApproveData(ll_approve_data, list_already_pz);
            } else if (nodeName.equals("生产班组确认")) {
                tv_approve_title.setText("生产班组确认");
            } else if (nodeName.equals("关闭-申请人签字")) {
                tv_approve_title.setText("工作关闭");
            } else if (nodeName.equals("关闭-批准人签字")) {
                tv_approve_title.setText("工作关闭");
                getApproveData(ll_approve_data, list_already_gb);
            } else if (nodeName.equals("关闭-当班班长签字")) {
                tv_approve_title.setText("工作关闭");
                getApproveData(ll_approve_data, list_already_gb);
            }

            // The close-applicant node may also just go back, and it has no reject; its pass
            // button reads "确认结束".
            if (nodeName.equals("关闭-申请人签字")) {
                tv_return.setVisibility(View.VISIBLE);
                tv_no_pass.setVisibility(View.GONE);
                tv_pass.setText("确认结束");
            }

            // Rebuilds the widget config with the role title, keeping any signature already in
            // mSignUrl.
            signTitle = getPosition(nodeName) + "签字";
            sign.setWidgetConfig(new CommonSignWidget2.WidgetConfig(false, signTitle, mSignUrl));
            tv_approve_hint.setText(getHint(nodeName));
            ll_bottom.setVisibility(View.VISIBLE);
            ll_work_approve.setVisibility(View.VISIBLE);
            // The 100 ms delay lets the newly visible panels take part in layout before the scroll
            // measures the content.
            scroll_view.postDelayed(() -> scrollToBottom(), 100);
        }
    }

    /**
     * A null or empty list leaves the layout as it was, not cleared. Otherwise the layout is
     * cleared and gets one row per entry, in list order, with signer name, role from getPosition,
     * sign time, hint from getHint and the signature image from bean.signer.
     */
    private void getApproveData(LinearLayout layout, List<ZuoYeApproveListBean> list) {
        if (CollectionUtil.notEmpty(list)) {
            layout.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                ZuoYeApproveListBean bean = list.get(i);
                View view = LayoutInflater.from(this).inflate(R.layout.layout_job_license_approve_sign, null);
                TextView tv_user_name = view.findViewById(R.id.tv_user_name);
                TextView tv_position = view.findViewById(R.id.tv_position);
                TextView tv_time = view.findViewById(R.id.tv_time);
                TextView tv_approve_hint = view.findViewById(R.id.tv_approve_hint);
                ImageView iv_sign = view.findViewById(R.id.sign);
                tv_user_name.setText(bean.getNodeUserName());
                tv_position.setText(getPosition(bean.nodeName));
                tv_position.setSelected(true);
                tv_time.setText(bean.signTime);
                tv_approve_hint.setText(getHint(bean.nodeName));
                GlideUtil.loadPic(this, bean.signer, -1, iv_sign);
                layout.addView(view);
            }
        }
    }

    /**
     * One row per contractor with its number and signature image; the number is disabled and the
     * sign label and delete icon are hidden, so rows are read-only. Needs stakeholderBean to be
     * parsed first, which showXgfView does.
     */
    private void showCbsSignView() {
        List<AddCbsSignViewBean> list = stakeholderBean.contractor;
        if (CollectionUtil.notEmpty(list)) {
            ll_cbs_sign.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.layout_cbs_sign, null);
                EditText et_number = view.findViewById(R.id.et_number);
                TextView common_sign_txt = view.findViewById(R.id.common_sign_txt);
                CustomShapeImageView common_sign_csi = view.findViewById(R.id.common_sign_csi);
                ImageView iv_delete = view.findViewById(R.id.iv_delete);
                et_number.setText(list.get(i).getNum());
                GlideUtil.loadPic(this, list.get(i).getSign(), -1, common_sign_csi);
                et_number.setEnabled(false);
                common_sign_txt.setVisibility(View.GONE);
                iv_delete.setVisibility(View.GONE);
                ll_cbs_sign.addView(view);
            }
        }
    }

    /**
     * Protective checkboxes: ppe01 drives cb_fxgk by code "1" to "11" and ppe02 drives cb_grfh by
     * "1" to "16".
     */
    private void showFxGkView() {
        String ppe01 = StringUtil.empty(bean.ppe01);
        cb_fxgk_1.setChecked(Config.getIsChecked(ppe01, "1"));
        cb_fxgk_2.setChecked(Config.getIsChecked(ppe01, "2"));
        cb_fxgk_3.setChecked(Config.getIsChecked(ppe01, "3"));
        cb_fxgk_4.setChecked(Config.getIsChecked(ppe01, "4"));
        cb_fxgk_5.setChecked(Config.getIsChecked(ppe01, "5"));
        cb_fxgk_6.setChecked(Config.getIsChecked(ppe01, "6"));
        cb_fxgk_7.setChecked(Config.getIsChecked(ppe01, "7"));
        cb_fxgk_8.setChecked(Config.getIsChecked(ppe01, "8"));
        cb_fxgk_9.setChecked(Config.getIsChecked(ppe01, "9"));
        cb_fxgk_10.setChecked(Config.getIsChecked(ppe01, "10"));
        cb_fxgk_11.setChecked(Config.getIsChecked(ppe01, "11"));

        String ppe02 = StringUtil.empty(bean.ppe02);
        cb_grfh_1.setChecked(Config.getIsChecked(ppe02, "1"));
        cb_grfh_2.setChecked(Config.getIsChecked(ppe02, "2"));
        cb_grfh_3.setChecked(Config.getIsChecked(ppe02, "3"));
        cb_grfh_4.setChecked(Config.getIsChecked(ppe02, "4"));
        cb_grfh_5.setChecked(Config.getIsChecked(ppe02, "5"));
        cb_grfh_6.setChecked(Config.getIsChecked(ppe02, "6"));
        cb_grfh_7.setChecked(Config.getIsChecked(ppe02, "7"));
        cb_grfh_8.setChecked(Config.getIsChecked(ppe02, "8"));
        cb_grfh_9.setChecked(Config.getIsChecked(ppe02, "9"));
        cb_grfh_10.setChecked(Config.getIsChecked(ppe02, "10"));
        cb_grfh_11.setChecked(Config.getIsChecked(ppe02, "11"));
        cb_grfh_12.setChecked(Config.getIsChecked(ppe02, "12"));
        cb_grfh_13.setChecked(Config.getIsChecked(ppe02, "13"));
        cb_grfh_14.setChecked(Config.getIsChecked(ppe02, "14"));
        cb_grfh_15.setChecked(Config.getIsChecked(ppe02, "15"));
        cb_grfh_16.setChecked(Config.getIsChecked(ppe02, "16"));
        String ppeo = StringUtil.empty(bean.ppeo);
        // The "other" box is checked exactly when the free text is non-empty, and the text is
        // shown either way.
        cb_grfh_other.setChecked(!TextUtils.isEmpty(ppeo));
        et_grfh_other.setText(ppeo);
    }

    /**
     * Shows the cross-work answer and merges the record's selections into each of the five option
     * lists; each paired "other" checkbox is checked when its free text is non-empty.
     */
    private void showJcView() {
        isJiaocha = bean.isJiaocha;
        if (isJiaocha == 0) {
            rb_jc_no.setChecked(true);
            rb_jc_yes.setChecked(false);
            ll_have_jc.setVisibility(View.GONE);
        } else {
            rb_jc_no.setChecked(false);
            rb_jc_yes.setChecked(true);
            ll_have_jc.setVisibility(View.VISIBLE);
        }
        list_xsjc = Config.getSelectList(StringUtil.empty(bean.crossZyFxbsSxjc), list_xsjc);
        String xsjc_o = StringUtil.empty(bean.crossZyFxbsSxjcO);
        cb_xsjc_other.setChecked(!TextUtils.isEmpty(xsjc_o));
        et_xsjc_other.setText(xsjc_o);
        list_ryjc = Config.getSelectList(StringUtil.empty(bean.crossZyFxbsRyjc), list_ryjc);
        String ryjc_o = StringUtil.empty(bean.crossZyFxbsRyjcO);
        cb_ryjc_other.setChecked(!TextUtils.isEmpty(ryjc_o));
        et_ryjc_other.setText(ryjc_o);
        list_glqjc = Config.getSelectList(StringUtil.empty(bean.crossZyFxbsGlqjc), list_glqjc);
        String glqjc_o = StringUtil.empty(bean.crossZyFxbsGlqjcO);
        cb_glqjc_other.setChecked(!TextUtils.isEmpty(glqjc_o));
        et_glqjc_other.setText(glqjc_o);
        list_glcs = Config.getSelectList(StringUtil.empty(bean.crossZyGlcs), list_glcs);
        String glcs_o = StringUtil.empty(bean.crossZyGlcsO);
        cb_glcs_other.setChecked(!TextUtils.isEmpty(glcs_o));
        et_glcs_other.setText(glcs_o);
        list_aqcs = Config.getSelectList(StringUtil.empty(bean.crossZyAqcs), list_aqcs);
        String aqcs_o = StringUtil.empty(bean.crossZyAqcsO);
        cb_aqcs_other.setChecked(!TextUtils.isEmpty(aqcs_o));
        et_aqcs_other.setText(aqcs_o);

        // Pushes the merged lists to the screen; this is the only call site of showSelectData.
        showSelectData();
    }

    /**
     * Renders list_tsxk as rows and gives each adapter its merged list.
     */
    private void showSelectData() {
        showTsxkView();
        zyxsAdapter.setNewData(list_xsjc);
        zyryAdapter.setNewData(list_ryjc);
        qyglAdapter.setNewData(list_glqjc);
        glcsAdapter.setNewData(list_glcs);
        aqcsAdapter.setNewData(list_aqcs);
    }

    /**
     * Rebuilds every row from list_tsxk. A selected row shows its number input except at index 0,
     * and an unselected row hides it; row 0 keeps the layout default when selected. Example: three
     * rows with isSelect 1 at indexes 0 and 2 show inputs only on row 2. Numbers are read-only.
     */
    private void showTsxkView() {
        ll_tsxk.removeAllViews();
        for (int i = 0; i < list_tsxk.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_job_license_tsxk, null);
            LinearLayout ll_name = view.findViewById(R.id.ll_name);
            ImageView iv_sel = view.findViewById(R.id.iv_sel);
            TextView tv_name = view.findViewById(R.id.tv_name);
            LinearLayout ll_input = view.findViewById(R.id.ll_input);
            EditText et_number = view.findViewById(R.id.et_number);
            TextView tv_select = view.findViewById(R.id.tv_select);
            tv_name.setText(list_tsxk.get(i).content);
            et_number.setText(StringUtil.empty(list_tsxk.get(i).num));
            et_number.setEnabled(false);
            if (list_tsxk.get(i).isSelect == 1) {
                iv_sel.setSelected(true);
                if (i > 0) {
                    ll_input.setVisibility(View.VISIBLE);
                }
            } else {
                iv_sel.setSelected(false);
                ll_input.setVisibility(View.GONE);
            }
            ll_tsxk.addView(view);
        }
    }

    /**
     * An empty stakeholder string returns at once, leaving stakeholderBean null and both signature
     * areas untouched; otherwise the JSON is parsed with GsonUtil's Gson.
     */
    private void showXgfView() {
        String stakeholder = StringUtil.empty(bean.stakeholder);
        if (TextUtils.isEmpty(stakeholder)) return;
        stakeholderBean = GsonUtil.getGson().fromJson(stakeholder, new TypeToken<StakeholderBean>() {
        }.getType());

        showWorkSign();
        showCbsSignView();
    }

    /**
     * Each executor entry is used as an image source, with ic_default_image as the placeholder;
     * the delete icon is hidden because the record is read-only.
     */
    private void showWorkSign() {
        List<String> list = stakeholderBean.executor;
        if (CollectionUtil.notEmpty(list)) {
            ll_worker_sign.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.aqcs_sign_layout, null);
                CustomShapeImageView iv_signature_edu = view.findViewById(R.id.iv_signature_edu);
                ImageView iv_delete = view.findViewById(R.id.iv_delete);
                GlideUtil.loadPic(this, list.get(i), R.drawable.ic_default_image, iv_signature_edu);
                iv_delete.setVisibility(View.GONE);
                ll_worker_sign.addView(view);
            }
        }
    }

    /**
     * Dismisses the loading dialog and shows the message; the screen stays open so the user can
     * retry.
     */
    @Override
    public void onError(String s) {
        loadingDialog.dismiss();
        DebugUtil.toast(s);
    }

    /**
     * Same handling for a failed record load; the form keeps whatever it showed before.
     */
    @Override
    public void onGetError(String s) {
        loadingDialog.dismiss();
        DebugUtil.toast(s);
    }

    /**
     * Stores the record before showView, because showView and the methods it calls read the bean
     * field.
     */
    @Override
    public void onGetSuccess(JobLicenseItemBean bean) {
        this.bean = bean;
        showView();
        loadingDialog.dismiss();
    }

    /**
     * Returns RESULT_OK to the caller and closes the screen after a successful submission.
     */
    @Override
    public void onSubmitSuccess(String s) {
        loadingDialog.dismiss();
        DebugUtil.toast(s);
        setResult(RESULT_OK);
        finish();
    }
}
