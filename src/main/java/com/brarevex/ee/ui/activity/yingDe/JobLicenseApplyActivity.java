/*
 * Drives a long data-entry form for one job licence record, either starting blank or loaded from
 * the server, and submits it through a presenter. In create mode (activityType 1) the option lists
 * come from Config and the logged-in user becomes the applicant. In every other mode getData
 * fetches the record by id, and onGetSuccess hands it to showView, which copies it into the
 * widgets. Checkbox listeners keep three TreeSets and their comma-joined strings current, and
 * RecyclerView adapters plus hand-inflated rows hold the list selections. Child screens return
 * picks through onActivityResult. checkInfo validates everything, copies it into the shared bean
 * and, after confirmation, calls add or modify.
 */
package com.brarevex.ee.ui.activity.yingDe;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.iview.yingDe.JobLicenseApplyView;
import com.brarevex.ee.iview.yingDe.JobLicenseDetailView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.OrgListRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseItemBean;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseSelectBean;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseSpecZyBean;
import com.brarevex.ee.modle.bean.yingDe.SelectRelationJobTicketBean;
import com.brarevex.ee.presenter.jobLicense.JobLicenseApplyPresenter;
import com.brarevex.ee.presenter.jobLicense.JobLicenseDetailPresenter;
import com.brarevex.ee.ui.activity.OrgListDangerActivity;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.JobLicenseSelectAdapter;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.RecyclerViewHelper;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * The activity serves as both presenter views: JobLicenseApplyPresenter answers through
 * onSubmitSuccess and onError, and JobLicenseDetailPresenter answers through onGetSuccess and
 * onGetError.
 */
public class JobLicenseApplyActivity extends BaseActivity implements View.OnClickListener, JobLicenseApplyView, JobLicenseDetailView {

    /**
     * Sends the finished bean for creation or modification; it is built in bindMvp and used only
     * inside the confirmation dialog of checkInfo.
     */
    private JobLicenseApplyPresenter presenter;
    /**
     * Loads an existing record for edit mode; getData is the only caller.
     */
    private JobLicenseDetailPresenter detailPresenter;
    /**
     * Shown before each presenter request and dismissed in all four presenter callbacks, so every
     * request path ends with the dialog closed.
     */
    private LoadingDialog loadingDialog;
    /**
     * Section header; onClick hides or shows ll_base and flips mBaseIsOpen, and the other four
     * headers below follow the same pattern with their own flag.
     */
    @ViewInject(id = R.id.tv_base, needClick = true)
    TextView tv_base;
    @ViewInject(id = R.id.ll_base_container)
    LinearLayout ll_base;
    @ViewInject(id = R.id.tv_aqfx, needClick = true)
    TextView tv_aqfx;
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
    /**
     * Opens OrgListDangerActivity; the organisation picked there comes back under request code 141
     * and fills et_apply_unit.
     */
    @ViewInject(id = R.id.ll_select_unit, needClick = true)
    LinearLayout ll_select_unit;
    /**
     * Opens a time picker whose callback writes the chosen string straight into this view;
     * checkInfo later reads the text as the start time.
     */
    @ViewInject(id = R.id.tv_start_time, needClick = true)
    TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    TextView tv_end_time;
    /**
     * Opens the single-person picker only in create mode or on one named approval node; the result
     * under request code 1002 sets workCharge and this text.
     */
    @ViewInject(id = R.id.tv_person_in_charge, needClick = true)
    TextView tv_person_in_charge;
    @ViewInject(id = R.id.tv_apply_name, needClick = true)
    TextView tv_apply_name;
    /**
     * Runs checkInfo, which validates the form and then asks for confirmation before submitting.
     */
    @ViewInject(id = R.id.tv_commit, needClick = true)
    TextView tv_commit;
    /**
     * Container for the cross-work lists; it is shown only while rb_jc_yes is checked, and hiding
     * it also resets those lists through clearData.
     */
    @ViewInject(id = R.id.ll_have_jc)
    LinearLayout ll_have_jc;
    /**
     * Holds et_jsa; it is visible only while rb_jsa_yes is checked, matching haveJsa being 1.
     */
    @ViewInject(id = R.id.ll_jsa)
    LinearLayout ll_jsa;
    /**
     * Filled either by typing or from the organisation picker result; checkInfo rejects an empty
     * value.
     */
    @ViewInject(id = R.id.et_apply_unit)
    EditText et_apply_unit;
    @ViewInject(id = R.id.et_place)
    EditText et_place;
    @ViewInject(id = R.id.et_work_num)
    EditText et_work_num;
    @ViewInject(id = R.id.et_device_number)
    EditText et_device_number;
    @ViewInject(id = R.id.et_content)
    EditText et_content;
    @ViewInject(id = R.id.et_jsa)
    EditText et_jsa;
    /**
     * Each "other" text field below is watched in initEditText so that its paired checkbox is
     * checked exactly while the text is non-empty.
     */
    @ViewInject(id = R.id.et_xsjc_other)
    EditText et_xsjc_other;
    @ViewInject(id = R.id.et_ryjc_other)
    EditText et_ryjc_other;

    @ViewInject(id = R.id.et_glqjc_other)
    EditText et_glqjc_other;
    @ViewInject(id = R.id.et_glcs_other)
    EditText et_glcs_other;
    @ViewInject(id = R.id.et_aqcs_other)
    EditText et_aqcs_other;

    /**
     * Free text for the grfh "other" option; checkInfo stores it in bean.ppeo whether or not the
     * other box is checked.
     */
    @ViewInject(id = R.id.et_grfh_other)
    EditText et_grfh_other;

    /**
     * Its listener keeps haveJsa at 0 or 1 and toggles ll_jsa; showView drives it from the loaded
     * record.
     */
    @ViewInject(id = R.id.rg_jsa)
    RadioGroup rg_jsa;
    @ViewInject(id = R.id.rb_jsa_yes)
    RadioButton rb_jsa_yes;
    @ViewInject(id = R.id.rb_jsa_no)
    RadioButton rb_jsa_no;
    /**
     * Its listener keeps isJiaocha at 0 or 1; choosing no also calls clearData, which discards
     * every cross-work selection and its other text.
     */
    @ViewInject(id = R.id.rg_jczy)
    RadioGroup rg_jczy;
    @ViewInject(id = R.id.rb_jc_yes)
    RadioButton rb_jc_yes;
    @ViewInject(id = R.id.rb_jc_no)
    RadioButton rb_jc_no;

    /**
     * The six "other" checkboxes are never given listeners here; their state is set by the text
     * watchers, clearData and showView, and checkInfo reads it.
     */
    @ViewInject(id = R.id.cb_xsjc_other)
    CheckBox cb_xsjc_other;
    @ViewInject(id = R.id.cb_ryjc_other)
    CheckBox cb_ryjc_other;
    @ViewInject(id = R.id.cb_glqjc_other)
    CheckBox cb_glqjc_other;
    @ViewInject(id = R.id.cb_glcs_other)
    CheckBox cb_glcs_other;
    @ViewInject(id = R.id.cb_aqcs_other)
    CheckBox cb_aqcs_other;
    @ViewInject(id = R.id.cb_grfh_other)
    CheckBox cb_grfh_other;

    /**
     * Container for the special-permit rows, rebuilt from list_tsxk by showTsxkView; child index i
     * always corresponds to list_tsxk index i.
     */
    @ViewInject(id = R.id.ll_tsxk)
    LinearLayout ll_tsxk;
    /**
     * The five RecyclerViews show list_xsjc, list_ryjc, list_glqjc, list_glcs and list_aqcs, in
     * that order, through the adapters built in setRecycler.
     */
    @ViewInject(id = R.id.rv_zyxs)
    RecyclerView rv_zyxs;
    @ViewInject(id = R.id.rv_zyry)
    RecyclerView rv_zyry;
    @ViewInject(id = R.id.rv_qygl)
    RecyclerView rv_qygl;
    @ViewInject(id = R.id.rv_glcs)
    RecyclerView rv_glcs;
    @ViewInject(id = R.id.rv_aqcs)
    RecyclerView rv_aqcs;

    /**
     * The eleven fxgk boxes map to numbers 1 to 11 in getGroupNumberFxgk, and their checked
     * numbers form fxgkStr.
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
     * The forty-one whbs boxes map to numbers 1 to 41. Boxes 1, 10, 16, 23, 27 and 33 act as group
     * parents that checkWhbs sets from their children, and box 41 belongs to no group.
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
     * The sixteen grfh boxes map to numbers 1 to 16 in getGroupNumberGrfh, and their checked
     * numbers form grfhStr.
     */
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
    @ViewInject(id = R.id.cb_grfh_15)
    CheckBox cb_grfh_15;
    @ViewInject(id = R.id.cb_grfh_16)
    CheckBox cb_grfh_16;

    /**
     * Created in setRecycler and fed with setNewData whenever the matching list field is replaced;
     * each item click toggles the matching list entry.
     */
    private JobLicenseSelectAdapter zyxsAdapter;
    private JobLicenseSelectAdapter zyryAdapter;
    private JobLicenseSelectAdapter qyglAdapter;
    private JobLicenseSelectAdapter glcsAdapter;
    private JobLicenseSelectAdapter aqcsAdapter;

    /**
     * True means the section is expanded. Every section starts expanded, and onClick hides it and
     * marks its header selected before flipping the flag.
     */
    private boolean mBaseIsOpen = true;
    private boolean mAqfxIsOpen = true;
    private boolean mXkzIsOpen = true;
    private boolean mFxgkIsOpen = true;
    private boolean mJctszyIsOpen = true;

    /**
     * Read from the launching intent; 1 means create a new record with the current user as
     * applicant, and any other value loads the record by id. The person picker is also allowed
     * when the value is 2 on one approval node.
     */
    private int activityType;

    private String nodeName;

    /**
     * The logged-in user from LoginUtil; its fields are copied into the four fields below only
     * when it is non-null.
     */
    private LoginRecord.object mUserInfo;
    /**
     * 申请人id
     */
    private int applyUser;
    /**
     * 申请人姓名
     */
    private String applyUserName;
    /**
     * 申请人信息
     */
    private String applyUserInfo;
    /**
     * 工作负责id
     */
    private int workCharge;
    /**
     * The enterprise id is sent to the organisation picker as a string and stored in bean.enterId
     * on submit.
     */
    private String mEnterpriseName;
    private int mEnterpriseId;
    private String mUserName;
    private int mUserId;

    private int id;
    /**
     * 0 or 1, kept in step with rg_jsa; when it is 1, checkInfo requires et_jsa and copies it into
     * bean.jsrNo.
     */
    private int haveJsa = 0;
    /**
     * Special-permit options. Each entry's isSelect, num and hazard drive one row in ll_tsxk, and
     * entry 0 is exclusive with all the others (see selectTsxkItem).
     */
    private List<JobLicenseSelectBean> list_tsxk = new ArrayList<>();
    private List<JobLicenseSelectBean> list_xsjc = new ArrayList<>();
    private List<JobLicenseSelectBean> list_ryjc = new ArrayList<>();
    private List<JobLicenseSelectBean> list_glqjc = new ArrayList<>();
    private List<JobLicenseSelectBean> list_glcs = new ArrayList<>();
    private List<JobLicenseSelectBean> list_aqcs = new ArrayList<>();

    /**
     * Sorted, duplicate-free sets of checked box numbers. A TreeSet makes the joined string
     * ascending regardless of click order, and checking an already present number has no effect.
     */
    private TreeSet<Integer> list_whbs = new TreeSet<>();
    private TreeSet<Integer> list_fxgk = new TreeSet<>();
    private TreeSet<Integer> list_grfh = new TreeSet<>();
    /**
     * Cached comma-joined forms of the three sets, rebuilt on every box change; checkInfo requires
     * whbsStr and fxgkStr to be non-empty and stores all three in the bean.
     */
    private String whbsStr = "";
    private String fxgkStr = "";
    private String grfhStr = "";
    /**
     * Starts empty in create mode and is replaced by the fetched record in onGetSuccess. Because
     * checkInfo writes into this object, any fields it does not assign keep the values the record
     * already had.
     */
    private JobLicenseItemBean bean = new JobLicenseItemBean();
    /**
     * 是否需要交叉作业
     */
    private int isJiaocha = 0;
    /**
     * Row of list_tsxk that the pending request 1003 result should update; it is set in
     * relateJobTicket and selectTsxkItem just before use.
     */
    private int tsxkIndex;

    /**
     * The detail presenter answers through onGetSuccess, which fills the form, or onGetError; both
     * dismiss the dialog shown here.
     */
    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        detailPresenter.getData(map);
    }

    /**
     * The enterprise id is concatenated into a string extra; the picked organisation comes back to
     * onActivityResult under request code 141.
     */
    private void toOrgList() {
        Intent intent = new Intent(this, OrgListDangerActivity.class);
        intent.putExtra("enterpriseId", mEnterpriseId+"");
        intent.putExtra("enterpriseName", mEnterpriseName);
        startActivityForResult(intent, 141);
        IntentUtil.startAnim(this);
    }

    /**
     * Sets the white theme and the layout id that BaseActivity uses to build this screen.
     */
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_job_license_apply;
    }

    /**
     * Both presenters take this activity as their view, so their callbacks arrive on the interface
     * methods near the end of the class.
     */
    @Override
    protected void bindMvp() {
        presenter = new JobLicenseApplyPresenter(this);
        detailPresenter = new JobLicenseDetailPresenter(this);
    }

    /**
     * Order matters here: the lists must exist before setRecycler and showSelectData hand them to
     * adapters. The radio listeners are attached only after the adapters exist, because clearData
     * calls setNewData on them.
     */
    @Override
    public void initView() {
        setTitleStr("申请作业许可证");
        activityType = getIntent().getIntExtra("activityType", 0);
        id = getIntent().getIntExtra("id", 0);
        nodeName = getIntent().getStringExtra("nodeName");
        loadingDialog = new LoadingDialog(this, -1, null);
        mUserInfo = LoginUtil.getUserInfo();
        if (mUserInfo != null) {
            mEnterpriseName = mUserInfo.enterpriseName;
            mEnterpriseId = mUserInfo.enterpriseId;
            mUserName = mUserInfo.userName;
            mUserId = mUserInfo.id;
        }
        // Fills every option list with Config defaults; in edit mode showView later merges the
        // record into these lists.
        getSelectData();
        setRecycler();
        // Create mode takes the logged-in user as the applicant and shows the default lists at
        // once. Edit mode waits for the fetched record, whose showView call ends in
        // showSelectData.
        if (activityType == 1) {
            applyUser = mUserId;
            applyUserName = mUserName;
            applyUserInfo = mUserName + "-" + mUserInfo.phone;
            tv_apply_name.setText(applyUserInfo);
            showSelectData();
        } else {
            id = getIntent().getIntExtra("id", 0);
            getData();
        }

        // RadioGroup reports only the newly checked id, so the two branches cover both buttons,
        // and an id matching neither leaves haveJsa unchanged.
        rg_jsa.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(R.id.rb_jsa_no == checkedId) {
                    haveJsa = 0;
                    ll_jsa.setVisibility(View.GONE);
                } else if(R.id.rb_jsa_yes == checkedId) {
                    haveJsa = 1;
                    ll_jsa.setVisibility(View.VISIBLE);
                }
                DebugUtil.log("haveJsa="+haveJsa);
            }
        });
        rg_jczy.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing no both hides the container and discards its data, so a later yes
                // starts from Config defaults rather than from earlier picks.
                if(R.id.rb_jc_no == checkedId) {
                    isJiaocha = 0;
                    ll_have_jc.setVisibility(View.GONE);
                    // 选择无交叉作业时，相关信息清空
                    clearData();
                } else if(R.id.rb_jc_yes == checkedId) {
                    isJiaocha = 1;
                    ll_have_jc.setVisibility(View.VISIBLE);
                }

            }
        });

        // Attaching these listeners after setup means only later changes, including those made in
        // showView, update the sets.
        initCheckBoxWhbs();
        initCheckBoxFxgc();
        initCheckBoxGrfh();
        initEditText();
    }

    /**
     * One shared listener maps the box id to its number, adds or removes it from list_whbs and
     * rebuilds whbsStr from the whole set.
     */
    private void initCheckBoxWhbs() {
        CompoundButton.OnCheckedChangeListener cl = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // For a child box this call also runs checkWhbs, which may check or uncheck a
                // parent and fire this same listener re-entrantly for it. The parent's number is
                // therefore updated before this child's number, but the outer rebuild of whbsStr
                // runs last and reflects both.
                int groupNumber = getGroupNumberWhbs(buttonView.getId());
                if(isChecked) {
                    list_whbs.add(groupNumber);
                } else {
                    list_whbs.remove(groupNumber);
                }
                whbsStr = buildStringFromSet(list_whbs);
                DebugUtil.log("危害辨识："+whbsStr);
            }
        };
        cb_whbs_1.setOnCheckedChangeListener(cl);
        cb_whbs_2.setOnCheckedChangeListener(cl);
        cb_whbs_3.setOnCheckedChangeListener(cl);
        cb_whbs_4.setOnCheckedChangeListener(cl);
        cb_whbs_5.setOnCheckedChangeListener(cl);
        cb_whbs_6.setOnCheckedChangeListener(cl);
        cb_whbs_7.setOnCheckedChangeListener(cl);
        cb_whbs_8.setOnCheckedChangeListener(cl);
        cb_whbs_9.setOnCheckedChangeListener(cl);
        cb_whbs_10.setOnCheckedChangeListener(cl);
        cb_whbs_11.setOnCheckedChangeListener(cl);
        cb_whbs_12.setOnCheckedChangeListener(cl);
        cb_whbs_13.setOnCheckedChangeListener(cl);
        cb_whbs_14.setOnCheckedChangeListener(cl);
        cb_whbs_15.setOnCheckedChangeListener(cl);
        cb_whbs_16.setOnCheckedChangeListener(cl);
        cb_whbs_17.setOnCheckedChangeListener(cl);
        cb_whbs_18.setOnCheckedChangeListener(cl);
        cb_whbs_19.setOnCheckedChangeListener(cl);
        cb_whbs_20.setOnCheckedChangeListener(cl);
        cb_whbs_21.setOnCheckedChangeListener(cl);
        cb_whbs_22.setOnCheckedChangeListener(cl);
        cb_whbs_23.setOnCheckedChangeListener(cl);
        cb_whbs_24.setOnCheckedChangeListener(cl);
        cb_whbs_25.setOnCheckedChangeListener(cl);
        cb_whbs_26.setOnCheckedChangeListener(cl);
        cb_whbs_27.setOnCheckedChangeListener(cl);
        cb_whbs_28.setOnCheckedChangeListener(cl);
        cb_whbs_29.setOnCheckedChangeListener(cl);
        cb_whbs_30.setOnCheckedChangeListener(cl);
        cb_whbs_31.setOnCheckedChangeListener(cl);
        cb_whbs_32.setOnCheckedChangeListener(cl);
        cb_whbs_33.setOnCheckedChangeListener(cl);
        cb_whbs_34.setOnCheckedChangeListener(cl);
        cb_whbs_35.setOnCheckedChangeListener(cl);
        cb_whbs_36.setOnCheckedChangeListener(cl);
        cb_whbs_37.setOnCheckedChangeListener(cl);
        cb_whbs_38.setOnCheckedChangeListener(cl);
        cb_whbs_39.setOnCheckedChangeListener(cl);
        cb_whbs_40.setOnCheckedChangeListener(cl);
        cb_whbs_41.setOnCheckedChangeListener(cl);
    }

    /**
     * 任一子选项被选中时选中对应的父选项, 否则取消选中父选项
     */
    private void checkWhbs() {
        // Parents and children: 1 over 2–9, 10 over 11–15, 16 over 17–22, 23 over 24–26, 27 over
        // 28–32 and 33 over 34–40. Every call resets all six parents, so a parent checked directly
        // with no checked children is unchecked as soon as any child changes. setChecked fires the
        // listener only when the state actually changes.
        if(!cb_whbs_2.isChecked() && !cb_whbs_3.isChecked() && !cb_whbs_4.isChecked() && !cb_whbs_5.isChecked() &&
                !cb_whbs_6.isChecked() && !cb_whbs_7.isChecked() && !cb_whbs_8.isChecked() && !cb_whbs_9.isChecked()) {
            cb_whbs_1.setChecked(false);
        } else {
            cb_whbs_1.setChecked(true);
        }
        if(!cb_whbs_11.isChecked() && !cb_whbs_12.isChecked() && !cb_whbs_13.isChecked() && !cb_whbs_14.isChecked() &&
                !cb_whbs_15.isChecked()) {
            cb_whbs_10.setChecked(false);
        } else {
            cb_whbs_10.setChecked(true);
        }
        if(!cb_whbs_17.isChecked() && !cb_whbs_18.isChecked() && !cb_whbs_19.isChecked() && !cb_whbs_20.isChecked() &&
                !cb_whbs_21.isChecked() && !cb_whbs_22.isChecked()) {
            cb_whbs_16.setChecked(false);
        } else {
            cb_whbs_16.setChecked(true);
        }
        if(!cb_whbs_24.isChecked() && !cb_whbs_25.isChecked() && !cb_whbs_26.isChecked()) {
            cb_whbs_23.setChecked(false);
        } else {
            cb_whbs_23.setChecked(true);
        }
        if(!cb_whbs_28.isChecked() && !cb_whbs_29.isChecked() && !cb_whbs_30.isChecked() && !cb_whbs_31.isChecked() &&
                !cb_whbs_32.isChecked()) {
            cb_whbs_27.setChecked(false);
        } else {
            cb_whbs_27.setChecked(true);
        }
        if(!cb_whbs_34.isChecked() && !cb_whbs_35.isChecked() && !cb_whbs_36.isChecked() && !cb_whbs_37.isChecked() &&
                !cb_whbs_38.isChecked() && !cb_whbs_39.isChecked() && !cb_whbs_40.isChecked()) {
            cb_whbs_33.setChecked(false);
        } else {
            cb_whbs_33.setChecked(true);
        }
    }


    /**
     * Returns the box's number, 1 to 41. Only child ids run checkWhbs, and parent ids and 41
     * return without it, which stops checkWhbs from recursing when it toggles a parent. For
     * example, checking box 3 in an empty group checks box 1, then the set becomes {1,3} and
     * whbsStr becomes "1,3".
     */
    private int getGroupNumberWhbs(int resId) {
        switch (resId) {
            case R.id.cb_whbs_1:
                return 1;
            case R.id.cb_whbs_2:
                checkWhbs();
                return 2;
            case R.id.cb_whbs_3:
                checkWhbs();
                return 3;
            case R.id.cb_whbs_4:
                checkWhbs();
                return 4;
            case R.id.cb_whbs_5:
                checkWhbs();
                return 5;
            case R.id.cb_whbs_6:
                checkWhbs();
                return 6;
            case R.id.cb_whbs_7:
                checkWhbs();
                return 7;
            case R.id.cb_whbs_8:
                checkWhbs();
                return 8;
            case R.id.cb_whbs_9:
                checkWhbs();
                return 9;
            case R.id.cb_whbs_10:
                return 10;
            case R.id.cb_whbs_11:
                checkWhbs();
                return 11;
            case R.id.cb_whbs_12:
                checkWhbs();
                return 12;
            case R.id.cb_whbs_13:
                checkWhbs();
                return 13;
            case R.id.cb_whbs_14:
                checkWhbs();
                return 14;
            case R.id.cb_whbs_15:
                checkWhbs();
                return 15;
            case R.id.cb_whbs_16:
                return 16;
            case R.id.cb_whbs_17:
                checkWhbs();
                return 17;
            case R.id.cb_whbs_18:
                checkWhbs();
                return 18;
            case R.id.cb_whbs_19:
                checkWhbs();
                return 19;
            case R.id.cb_whbs_20:
                checkWhbs();
                return 20;
            case R.id.cb_whbs_21:
                checkWhbs();
                return 21;
            case R.id.cb_whbs_22:
                checkWhbs();
                return 22;
            case R.id.cb_whbs_23:
                return 23;
            case R.id.cb_whbs_24:
                checkWhbs();
                return 24;
            case R.id.cb_whbs_25:
                checkWhbs();
                return 25;
            case R.id.cb_whbs_26:
                checkWhbs();
                return 26;
            case R.id.cb_whbs_27:
                return 27;
            case R.id.cb_whbs_28:
                checkWhbs();
                return 28;
            case R.id.cb_whbs_29:
                checkWhbs();
                return 29;
            case R.id.cb_whbs_30:
                checkWhbs();
                return 30;
            case R.id.cb_whbs_31:
                checkWhbs();
                return 31;
            case R.id.cb_whbs_32:
                checkWhbs();
                return 32;
            case R.id.cb_whbs_33:
                return 33;
            case R.id.cb_whbs_34:
                checkWhbs();
                return 34;
            case R.id.cb_whbs_35:
                checkWhbs();
                return 35;
            case R.id.cb_whbs_36:
                checkWhbs();
                return 36;
            case R.id.cb_whbs_37:
                checkWhbs();
                return 37;
            case R.id.cb_whbs_38:
                checkWhbs();
                return 38;
            case R.id.cb_whbs_39:
                checkWhbs();
                return 39;
            case R.id.cb_whbs_40:
                checkWhbs();
                return 40;
            case R.id.cb_whbs_41:
                return 41;
        }
        // Every id registered in initCheckBoxWhbs has a case, so these listeners never reach this
        // fallback.
        return 0;
    }

    /**
     * Same pattern as initCheckBoxWhbs but without parent groups; each box changes only its own
     * number in list_fxgk, and fxgkStr is rebuilt from the whole set.
     */
    private void initCheckBoxFxgc() {
        CompoundButton.OnCheckedChangeListener cl = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int groupNumber = getGroupNumberFxgk(buttonView.getId());
                if(isChecked) {
                    list_fxgk.add(groupNumber);
                } else {
                    list_fxgk.remove(groupNumber);
                }
                fxgkStr = buildStringFromSet(list_fxgk);
                DebugUtil.log("风险管控："+fxgkStr);
            }
        };
        cb_fxgk_1.setOnCheckedChangeListener(cl);
        cb_fxgk_2.setOnCheckedChangeListener(cl);
        cb_fxgk_3.setOnCheckedChangeListener(cl);
        cb_fxgk_4.setOnCheckedChangeListener(cl);
        cb_fxgk_5.setOnCheckedChangeListener(cl);
        cb_fxgk_6.setOnCheckedChangeListener(cl);
        cb_fxgk_7.setOnCheckedChangeListener(cl);
        cb_fxgk_8.setOnCheckedChangeListener(cl);
        cb_fxgk_9.setOnCheckedChangeListener(cl);
        cb_fxgk_10.setOnCheckedChangeListener(cl);
        cb_fxgk_11.setOnCheckedChangeListener(cl);
    }

    /**
     * Straight mapping from box id to 1–11; 0 is returned only for an id with no case, and none of
     * the registered boxes lacks one.
     */
    private int getGroupNumberFxgk(int resId) {
        switch (resId) {
            case R.id.cb_fxgk_1:
                return 1;
            case R.id.cb_fxgk_2:
                return 2;
            case R.id.cb_fxgk_3:
                return 3;
            case R.id.cb_fxgk_4:
                return 4;
            case R.id.cb_fxgk_5:
                return 5;
            case R.id.cb_fxgk_6:
                return 6;
            case R.id.cb_fxgk_7:
                return 7;
            case R.id.cb_fxgk_8:
                return 8;
            case R.id.cb_fxgk_9:
                return 9;
            case R.id.cb_fxgk_10:
                return 10;
            case R.id.cb_fxgk_11:
                return 11;
        }
        return 0;
    }

    /**
     * Same add-or-remove pattern for list_grfh. The separate "other" box and its text are not part
     * of this set and are stored through ppeo instead.
     */
    private void initCheckBoxGrfh() {
        CompoundButton.OnCheckedChangeListener cl = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int groupNumber = getGroupNumberGrfh(buttonView.getId());
                if(isChecked) {
                    list_grfh.add(groupNumber);
                } else {
                    list_grfh.remove(groupNumber);
                }
                grfhStr = buildStringFromSet(list_grfh);
                DebugUtil.log("个人防护："+grfhStr);
            }
        };
        cb_grfh_1.setOnCheckedChangeListener(cl);
        cb_grfh_2.setOnCheckedChangeListener(cl);
        cb_grfh_3.setOnCheckedChangeListener(cl);
        cb_grfh_4.setOnCheckedChangeListener(cl);
        cb_grfh_5.setOnCheckedChangeListener(cl);
        cb_grfh_6.setOnCheckedChangeListener(cl);
        cb_grfh_7.setOnCheckedChangeListener(cl);
        cb_grfh_8.setOnCheckedChangeListener(cl);
        cb_grfh_9.setOnCheckedChangeListener(cl);
        cb_grfh_10.setOnCheckedChangeListener(cl);
        cb_grfh_11.setOnCheckedChangeListener(cl);
        cb_grfh_12.setOnCheckedChangeListener(cl);
        cb_grfh_13.setOnCheckedChangeListener(cl);
        cb_grfh_14.setOnCheckedChangeListener(cl);
        cb_grfh_15.setOnCheckedChangeListener(cl);
        cb_grfh_16.setOnCheckedChangeListener(cl);
    }

    /**
     * Straight mapping from box id to 1–16; the fallback 0 is not reached by any registered box.
     */
    private int getGroupNumberGrfh(int resId) {
        switch (resId) {
            case R.id.cb_grfh_1:
                return 1;
            case R.id.cb_grfh_2:
                return 2;
            case R.id.cb_grfh_3:
                return 3;
            case R.id.cb_grfh_4:
                return 4;
            case R.id.cb_grfh_5:
                return 5;
            case R.id.cb_grfh_6:
                return 6;
            case R.id.cb_grfh_7:
                return 7;
            case R.id.cb_grfh_8:
                return 8;
            case R.id.cb_grfh_9:
                return 9;
            case R.id.cb_grfh_10:
                return 10;
            case R.id.cb_grfh_11:
                return 11;
            case R.id.cb_grfh_12:
                return 12;
            case R.id.cb_grfh_13:
                return 13;
            case R.id.cb_grfh_14:
                return 14;
            case R.id.cb_grfh_15:
                return 15;
            case R.id.cb_grfh_16:
                return 16;
        }
        return 0;
    }

    /**
     * Six identical watchers make each "other" checkbox follow its text: any non-empty text checks
     * it and clearing the text unchecks it. The checkInfo rule "checked but empty" can then arise
     * only when the user ticks a box by hand.
     */
    private void initEditText() {
        et_grfh_other.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged also fires for programmatic setText, so clearData and showView
                // updating the text keep the boxes consistent as well.
                if(!TextUtils.isEmpty(s)) {
                    cb_grfh_other.setChecked(true);
                } else {
                    cb_grfh_other.setChecked(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_xsjc_other.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!TextUtils.isEmpty(s)) {
                    cb_xsjc_other.setChecked(true);
                } else {
                    cb_xsjc_other.setChecked(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_ryjc_other.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!TextUtils.isEmpty(s)) {
                    cb_ryjc_other.setChecked(true);
                } else {
                    cb_ryjc_other.setChecked(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_glqjc_other.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!TextUtils.isEmpty(s)) {
                    cb_glqjc_other.setChecked(true);
                } else {
                    cb_glqjc_other.setChecked(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_glcs_other.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!TextUtils.isEmpty(s)) {
                    cb_glcs_other.setChecked(true);
                } else {
                    cb_glcs_other.setChecked(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_aqcs_other.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!TextUtils.isEmpty(s)) {
                    cb_aqcs_other.setChecked(true);
                } else {
                    cb_aqcs_other.setChecked(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Replaces the five cross-work lists with fresh Config defaults and pushes them into the
     * adapters, so earlier item selections are dropped. It then empties the other boxes and texts,
     * and the text watchers would uncheck those boxes anyway.
     */
    private void clearData() {
        list_xsjc = Config.getJobLicenseSelectList(3);
        list_ryjc = Config.getJobLicenseSelectList(4);
        list_glqjc = Config.getJobLicenseSelectList(5);
        list_glcs = Config.getJobLicenseSelectList(6);
        list_aqcs = Config.getJobLicenseSelectList(7);
        // The new list objects must be given to the adapters, because the toggle methods read the
        // list fields and would otherwise change lists the adapters no longer display.
        zyxsAdapter.setNewData(list_xsjc);
        zyryAdapter.setNewData(list_ryjc);
        qyglAdapter.setNewData(list_glqjc);
        glcsAdapter.setNewData(list_glcs);
        aqcsAdapter.setNewData(list_aqcs);
        cb_xsjc_other.setChecked(false);
        et_xsjc_other.setText("");
        cb_ryjc_other.setChecked(false);
        et_ryjc_other.setText("");
        cb_glqjc_other.setChecked(false);
        et_glqjc_other.setText("");
        cb_glcs_other.setChecked(false);
        et_glcs_other.setText("");
        cb_aqcs_other.setChecked(false);
        et_aqcs_other.setText("");
    }

    /**
     * RecyclerViewHelper prepares each list for use inside the page's scroll view. Each adapter's
     * click is then routed to a toggle method that reads the list field by position.
     */
    private void setRecycler() {
        RecyclerViewHelper.recycleviewAndScrollView(rv_zyxs);
        RecyclerViewHelper.recycleviewAndScrollView(rv_zyry);
        RecyclerViewHelper.recycleviewAndScrollView(rv_qygl);
        RecyclerViewHelper.recycleviewAndScrollView(rv_glcs);
        RecyclerViewHelper.recycleviewAndScrollView(rv_aqcs);
        zyxsAdapter = new JobLicenseSelectAdapter();
        rv_zyxs.setAdapter(zyxsAdapter);
        zyxsAdapter.setOnItemClickListener((adapter, view, position) ->
                toggleXsjcItem(adapter, view, position));

        zyryAdapter = new JobLicenseSelectAdapter();
        rv_zyry.setAdapter(zyryAdapter);
        zyryAdapter.setOnItemClickListener((adapter, view, position) ->
                toggleRyjcItem(adapter, view, position));

        qyglAdapter = new JobLicenseSelectAdapter();
        rv_qygl.setAdapter(qyglAdapter);
        qyglAdapter.setOnItemClickListener((adapter, view, position) ->
                toggleGlqjcItem(adapter, view, position));

        glcsAdapter = new JobLicenseSelectAdapter();
        rv_glcs.setAdapter(glcsAdapter);
        glcsAdapter.setOnItemClickListener((adapter, view, position) ->
                toggleGlcsItem(adapter, view, position));

        aqcsAdapter = new JobLicenseSelectAdapter();
        rv_aqcs.setAdapter(aqcsAdapter);
        aqcsAdapter.setOnItemClickListener((adapter, view, position) ->
                toggleAqcsItem(adapter, view, position));
    }

    /**
     * Flips the entry's isSelect between 0 and 1, where any value other than 0 becomes 0, and
     * redraws only that row. The position indexes the current list_xsjc, which matches the adapter
     * data because setNewData is called whenever the field is replaced. The four toggle methods
     * below follow the same steps for their own list and adapter.
     */
    private void toggleXsjcItem(BaseQuickAdapter adapter, View view, int position) {
        if(list_xsjc.get(position).isSelect == 0) {
            list_xsjc.get(position).isSelect = 1;
        } else {
            list_xsjc.get(position).isSelect = 0;
        }
        zyxsAdapter.notifyItemChanged(position);
    }

    private void toggleRyjcItem(BaseQuickAdapter adapter, View view, int position) {
        if(list_ryjc.get(position).isSelect == 0) {
            list_ryjc.get(position).isSelect = 1;
        } else {
            list_ryjc.get(position).isSelect = 0;
        }
        zyryAdapter.notifyItemChanged(position);
    }

    private void toggleGlqjcItem(BaseQuickAdapter adapter, View view, int position) {
        if(list_glqjc.get(position).isSelect == 0) {
            list_glqjc.get(position).isSelect = 1;
        } else {
            list_glqjc.get(position).isSelect = 0;
        }
        qyglAdapter.notifyItemChanged(position);
    }

    private void toggleGlcsItem(BaseQuickAdapter adapter, View view, int position) {
        if(list_glcs.get(position).isSelect == 0) {
            list_glcs.get(position).isSelect = 1;
        } else {
            list_glcs.get(position).isSelect = 0;
        }
        glcsAdapter.notifyItemChanged(position);
    }

    private void toggleAqcsItem(BaseQuickAdapter adapter, View view, int position) {
        if(list_aqcs.get(position).isSelect == 0) {
            list_aqcs.get(position).isSelect = 1;
        } else {
            list_aqcs.get(position).isSelect = 0;
        }
        aqcsAdapter.notifyItemChanged(position);
    }

    /**
     * Redraws every list-based part of the form from the current fields: rebuilds the
     * special-permit rows and rebinds the five adapters.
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
     * Copies the fetched bean into the widgets and state fields. Checkbox and radio updates go
     * through the listeners, so list_whbs, list_fxgk, list_grfh, their strings, haveJsa and
     * isJiaocha are rebuilt from the record rather than parsed separately.
     */
    private void showView() {
        et_work_num.setText(StringUtil.empty(bean.zyNum));
        // The applicant comes from the record, not from the logged-in user as in create mode.
        applyUser = bean.applyUser;
        applyUserName = bean.applyUserName;
        applyUserInfo = bean.applyUserInfo;
        tv_apply_name.setText(applyUserInfo);
        et_apply_unit.setText(StringUtil.empty(bean.applyDept));
        et_place.setText(StringUtil.empty(bean.applyArea));
        et_device_number.setText(StringUtil.empty(bean.deviceName));
        tv_start_time.setText(StringUtil.empty(bean.applyStartTime));
        tv_end_time.setText(StringUtil.empty(bean.applyEndTime));
        et_content.setText(StringUtil.empty(bean.zyContent));
        workCharge = bean.workCharge;
        tv_person_in_charge.setText(StringUtil.empty(bean.workChargeName));
        // Config.getIsChecked decides each box from the stored string. Each box whose state
        // changes fires the whbs listener, and child changes run checkWhbs, so parent boxes end up
        // following their children.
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

        // When the record has no JSA, et_jsa is left untouched, and checkInfo in that case also
        // leaves bean.jsrNo as loaded.
        haveJsa = bean.isJsr;
        if(haveJsa == 0) {
            rb_jsa_no.setChecked(true);
            rb_jsa_yes.setChecked(false);
        } else {
            rb_jsa_no.setChecked(false);
            rb_jsa_yes.setChecked(true);
            et_jsa.setText(StringUtil.empty(bean.jsrNo));
        }

        // 特殊作业 单独拎出来
        list_tsxk = Config.getTsxkSelectList(StringUtil.empty(bean.specZy), list_tsxk);
        // The radio is set before the lists are restored below. If checking rb_jc_no fires
        // clearData, it resets the lists first, and the restored values then replace them rather
        // than being wiped.
        isJiaocha = bean.isJiaocha;
        if(isJiaocha == 0) {
            rb_jc_no.setChecked(true);
            rb_jc_yes.setChecked(false);
        } else {
            rb_jc_no.setChecked(false);
            rb_jc_yes.setChecked(true);
        }
        // Config.getSelectList merges the stored selection into the current list and returns the
        // list to use; the adapters see the result only after showSelectData below.
        list_xsjc = Config.getSelectList(StringUtil.empty(bean.crossZyFxbsSxjc), list_xsjc);
        String xsjcOther = StringUtil.empty(bean.crossZyFxbsSxjcO);
        // Set explicitly and again by the text watcher when setText runs, both from the same
        // non-empty test.
        cb_xsjc_other.setChecked(!TextUtils.isEmpty(xsjcOther));
        et_xsjc_other.setText(xsjcOther);

        list_ryjc = Config.getSelectList(StringUtil.empty(bean.crossZyFxbsRyjc), list_ryjc);
        String ryjcOther = StringUtil.empty(bean.crossZyFxbsRyjcO);
        cb_ryjc_other.setChecked(!TextUtils.isEmpty(ryjcOther));
        et_ryjc_other.setText(ryjcOther);

        list_glqjc = Config.getSelectList(StringUtil.empty(bean.crossZyFxbsGlqjc), list_glqjc);
        String glqjcOther = StringUtil.empty(bean.crossZyFxbsGlqjcO);
        cb_glqjc_other.setChecked(!TextUtils.isEmpty(glqjcOther));
        et_glqjc_other.setText(glqjcOther);

        list_glcs = Config.getSelectList(StringUtil.empty(bean.crossZyGlcs), list_glcs);
        String glcsOther = StringUtil.empty(bean.crossZyGlcsO);
        cb_glcs_other.setChecked(!TextUtils.isEmpty(glcsOther));
        et_glcs_other.setText(glcsOther);

        list_aqcs = Config.getSelectList(StringUtil.empty(bean.crossZyAqcs), list_aqcs);
        String aqcsOther = StringUtil.empty(bean.crossZyAqcsO);
        cb_aqcs_other.setChecked(!TextUtils.isEmpty(aqcsOther));
        et_aqcs_other.setText(aqcsOther);

        // Must follow the list restores above so the adapters and special-permit rows show the
        // loaded data.
        showSelectData();

        // 风险管控
        String fxgk = StringUtil.empty(bean.ppe01);
        // Decided from bean.ppe01 by Config.getIsChecked; the fxgk listener rebuilds list_fxgk and
        // fxgkStr as the boxes change.
        cb_fxgk_1.setChecked(Config.getIsChecked(fxgk, "1"));
        cb_fxgk_2.setChecked(Config.getIsChecked(fxgk, "2"));
        cb_fxgk_3.setChecked(Config.getIsChecked(fxgk, "3"));
        cb_fxgk_4.setChecked(Config.getIsChecked(fxgk, "4"));
        cb_fxgk_5.setChecked(Config.getIsChecked(fxgk, "5"));
        cb_fxgk_6.setChecked(Config.getIsChecked(fxgk, "6"));
        cb_fxgk_7.setChecked(Config.getIsChecked(fxgk, "7"));
        cb_fxgk_8.setChecked(Config.getIsChecked(fxgk, "8"));
        cb_fxgk_9.setChecked(Config.getIsChecked(fxgk, "9"));
        cb_fxgk_10.setChecked(Config.getIsChecked(fxgk, "10"));
        cb_fxgk_11.setChecked(Config.getIsChecked(fxgk, "11"));

        // 个人防护
        String grfh = StringUtil.empty(bean.ppe02);
        cb_grfh_1.setChecked(Config.getIsChecked(grfh, "1"));
        cb_grfh_2.setChecked(Config.getIsChecked(grfh, "2"));
        cb_grfh_3.setChecked(Config.getIsChecked(grfh, "3"));
        cb_grfh_4.setChecked(Config.getIsChecked(grfh, "4"));
        cb_grfh_5.setChecked(Config.getIsChecked(grfh, "5"));
        cb_grfh_6.setChecked(Config.getIsChecked(grfh, "6"));
        cb_grfh_7.setChecked(Config.getIsChecked(grfh, "7"));
        cb_grfh_8.setChecked(Config.getIsChecked(grfh, "8"));
        cb_grfh_9.setChecked(Config.getIsChecked(grfh, "9"));
        cb_grfh_10.setChecked(Config.getIsChecked(grfh, "10"));
        cb_grfh_11.setChecked(Config.getIsChecked(grfh, "11"));
        cb_grfh_12.setChecked(Config.getIsChecked(grfh, "12"));
        cb_grfh_13.setChecked(Config.getIsChecked(grfh, "13"));
        cb_grfh_14.setChecked(Config.getIsChecked(grfh, "14"));
        cb_grfh_15.setChecked(Config.getIsChecked(grfh, "15"));
        cb_grfh_16.setChecked(Config.getIsChecked(grfh, "16"));

        // Unlike the numbered boxes, the grfh other box is restored from the presence of text in
        // bean.ppeo.
        String grfhOther = StringUtil.empty(bean.ppeo);
        cb_grfh_other.setChecked(!TextUtils.isEmpty(grfhOther));
        et_grfh_other.setText(grfhOther);
    }

    /**
     * The numbers 2 to 7 select which Config list fills each field; clearData reuses 3 to 7, and
     * selectTsxkItem reuses 2.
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
     * Handles the views marked needClick in their ViewInject annotations; ids without a case do
     * nothing here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_base:
                // While the section is open it is hidden and its header marked selected; while
                // closed it is shown and the header deselected, then the flag flips.
                ll_base.setVisibility(mBaseIsOpen? View.GONE : View.VISIBLE);
                tv_base.setSelected(mBaseIsOpen);
                mBaseIsOpen = !mBaseIsOpen;
                break;
            case R.id.tv_aqfx:
                ll_aqfx_container.setVisibility(mAqfxIsOpen? View.GONE : View.VISIBLE);
                tv_aqfx.setSelected(mAqfxIsOpen);
                mAqfxIsOpen = !mAqfxIsOpen;
                break;
            case R.id.tv_xkz:
                ll_xkz_container.setVisibility(mXkzIsOpen? View.GONE : View.VISIBLE);
                tv_xkz.setSelected(mXkzIsOpen);
                mXkzIsOpen = !mXkzIsOpen;
                break;
            case R.id.tv_fxgk:
                ll_fxgk_container.setVisibility(mFxgkIsOpen? View.GONE : View.VISIBLE);
                tv_fxgk.setSelected(mFxgkIsOpen);
                mFxgkIsOpen = !mFxgkIsOpen;
                break;
            case R.id.tv_jctszy:
                ll_jctszy_container.setVisibility(mJctszyIsOpen? View.GONE : View.VISIBLE);
                tv_jctszy.setSelected(mJctszyIsOpen);
                mJctszyIsOpen = !mJctszyIsOpen;
                break;
            case R.id.ll_select_unit:
                toOrgList();
                break;
            case R.id.tv_start_time:
                // The callback sets the chosen time text on tv_start_time, and the end-time case
                // below does the same for tv_end_time.
                new TimePickerSelectUtil(this,5, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        tv_start_time.setText(time);
                    }
                });
                break;
            case R.id.tv_end_time:
                new TimePickerSelectUtil(this,5, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        tv_end_time.setText(time);
                    }
                });
                break;
            case R.id.tv_person_in_charge:
                // Outside these two conditions the field cannot be changed, so the loaded person
                // in charge stays as it was.
                if(activityType == 1 || (activityType==2 && nodeName.equals("批准-工作负责人签字"))) {
                    selectPeople(1002);
                }
                break;
            // The last case needs no break because nothing follows it in the switch.
            case R.id.tv_commit:
                checkInfo();
        }
    }

    /**
     * Opens the single-person picker with type 2; the chosen person arrives in onActivityResult
     * under the given request code.
     */
    private void selectPeople(int requestCode) {
        Intent intent = new Intent(this, PeopleChoseSingleActivity.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    /**
     * The child screens here report success with result code 101, so other codes such as RESULT_OK
     * or a cancel are ignored, as is a missing intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data == null) {
            return;
        }
        if(resultCode == 101) {
            // The parcel "bean" is a person record; the applicant id, name and "name-phone" label
            // are replaced together so checkInfo submits them consistently.
            if(requestCode == 1001) { // 申请人
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                applyUser = bean.userId;
                applyUserName = bean.userName;
                applyUserInfo = bean.userName + "-" + bean.phone;
                tv_apply_name.setText(applyUserInfo);
            } else if(requestCode == 141) { // 申请单位
                OrgListRecord.ObjectBean bean = data.getParcelableExtra("bean");
                et_apply_unit.setText(bean.organName);
            } else if(requestCode == 1002) {
                SearchUserBarbarismRecord.ListBean item = (SearchUserBarbarismRecord.ListBean) data
                        .getParcelableExtra("bean");
                workCharge = item.userId;
                tv_person_in_charge.setText(item.userName);
            } else if (requestCode == 1003) {
                SelectRelationJobTicketBean.ObjectBean record = (SelectRelationJobTicketBean.ObjectBean) data
                        .getParcelableExtra("bean");
                list_tsxk.get(tsxkIndex).num = record.num;
                list_tsxk.get(tsxkIndex).hazard = StringUtil.empty(record.riskAssessment);
                showTsxkView();
            }
        }
    }

    /**
     * Checks fields in screen order and stops at the first failure with a toast. It then copies
     * all values into the shared bean and submits only after the user confirms in CommonDialog.
     */
    private void checkInfo() {
        String zyNo = et_work_num.getText().toString();
        if(TextUtils.isEmpty(zyNo))  {
            DebugUtil.toast("请输入作业编号");
            return;
        }
        String applyDept = et_apply_unit.getText().toString();
        if(TextUtils.isEmpty(applyDept)) {
            DebugUtil.toast("请输入或选择申请部门/单位");
            return;
        }
        String applyArea = et_place.getText().toString();
        if(TextUtils.isEmpty(applyArea)) {
            DebugUtil.toast("请输入作业区域范围");
            return;
        }
        String deviceName = et_device_number.getText().toString();
        if(TextUtils.isEmpty(deviceName)) {
            DebugUtil.toast("请输入设备名称编号");
            return;
        }
        String applyStartTime = tv_start_time.getText().toString();
        if(TextUtils.isEmpty(applyStartTime)) {
            DebugUtil.toast("请选择开始时间");
            return;
        }
        String applyEndTime = tv_end_time.getText().toString();
        if(TextUtils.isEmpty(applyEndTime)) {
            DebugUtil.toast("请选择结束时间");
            return;
        }
        String zyContent = et_content.getText().toString();
        if(TextUtils.isEmpty(zyContent)) {
            DebugUtil.toast("请输入作业内容");
            return;
        }
        String workChargeName = tv_person_in_charge.getText().toString();
        if(TextUtils.isEmpty(workChargeName)) {
            DebugUtil.toast("请选择工作负责人");
            return;
        }
        // whbsStr is rebuilt by the checkbox listener, so this test means at least one whbs box is
        // checked.
        if(TextUtils.isEmpty(whbsStr)) {
            DebugUtil.toast("请选择危害辨识");
            return;
        }
        String jsrNo = et_jsa.getText().toString();
        // The JSA number is required only while the yes button is selected.
        if(haveJsa == 1) {
            if(TextUtils.isEmpty(jsrNo)) {
                DebugUtil.toast("请输入JSA编号");
                return;
            }
        }
        // Copies the numbers typed into the special-permit rows into list_tsxk. This must run
        // before isSelect and getSpecialData, because the rows' EditTexts are otherwise not read.
        getTsxkData();
        if(!isSelect(list_tsxk)) {
            DebugUtil.toast("请选择特殊许可");
            return;
        }
        if(TextUtils.isEmpty(fxgkStr)) {
            DebugUtil.toast("请选择风险辨识及管控措施");
            return;
        }
        String grfhOther = et_grfh_other.getText().toString();
        // The text watcher keeps the box checked while text exists, so this fails only for a
        // hand-ticked box with empty text.
        if(cb_grfh_other.isChecked() && TextUtils.isEmpty(grfhOther)) {
            DebugUtil.toast("选择其他，需要填写内容");
            return;
        }

        // All five other texts are read even when there is no cross work; after clearData they are
        // empty, and they are stored in the bean either way.
        String xsjcOther = et_xsjc_other.getText().toString();
        String ryjcOther = et_ryjc_other.getText().toString();
        String glqjcOther = et_glqjc_other.getText().toString();
        String glcsOther = et_glcs_other.getText().toString();
        String aqcsOther = et_aqcs_other.getText().toString();
        // Cross-work rules apply only when isJiaocha is 1: the three identification lists together
        // need at least one selection or text, and the glcs and aqcs lists each need their own.
        if(isJiaocha == 1) {
            if(cb_xsjc_other.isChecked() && TextUtils.isEmpty(xsjcOther)) {
                DebugUtil.toast("选择其他，需要填写内容");
                return;
            }
            if(cb_ryjc_other.isChecked() && TextUtils.isEmpty(ryjcOther)) {
                DebugUtil.toast("选择其他，需要填写内容");
                return;
            }

            if(cb_glqjc_other.isChecked() && TextUtils.isEmpty(glqjcOther)) {
                DebugUtil.toast("选择其他，需要填写内容");
                return;
            }
            // Fails only when all three lists have no selection and all three texts are empty; one
            // pick in any of them is enough.
            if(!isSelect(list_xsjc) && TextUtils.isEmpty(xsjcOther) &&
                    !isSelect(list_ryjc) && TextUtils.isEmpty(ryjcOther) &&
                    !isSelect(list_glqjc) && TextUtils.isEmpty(glqjcOther)) {
                DebugUtil.toast("请选择或输入风险辨识");
                return;
            }

            if(cb_glcs_other.isChecked() && TextUtils.isEmpty(glcsOther)) {
                DebugUtil.toast("选择其他，需要填写内容");
                return;
            }
            if(!isSelect(list_glcs) && TextUtils.isEmpty(glcsOther)) {
                DebugUtil.toast("请选择或输入管理措施");
                return;
            }

            if(cb_aqcs_other.isChecked() && TextUtils.isEmpty(aqcsOther)) {
                DebugUtil.toast("选择其他，需要填写内容");
                return;
            }
            if(!isSelect(list_aqcs) && TextUtils.isEmpty(aqcsOther)) {
                DebugUtil.toast("请选择或输入安全措施");
                return;
            }
        }

        // Everything below overwrites the bean's fields. In edit mode fields not assigned here
        // keep the values loaded from the server.
        bean.enterId = mEnterpriseId;
        bean.zyNum = zyNo;
        bean.applyUser = applyUser;
        bean.applyUserInfo = applyUserInfo;
        bean.applyUserName = applyUserName;
        bean.applyDept = applyDept;
        bean.applyArea = applyArea;
        bean.deviceName = deviceName;
        bean.applyStartTime = applyStartTime;
        bean.applyEndTime = applyEndTime;
        bean.zyContent = zyContent;
        bean.workChargeName = workChargeName;
        bean.workCharge = workCharge;
        bean.hazard = whbsStr;
        bean.isJsr = haveJsa;
        // With no JSA the previous jsrNo is not cleared, so an edited record keeps whatever value
        // it had.
        if(haveJsa == 1) { // 有
            bean.jsrNo = jsrNo;
        }
        // A JSON array built from the selected special-permit rows, or an empty string when none
        // is selected.
        bean.specZy = getSpecialData(list_tsxk);

        // These are the sorted comma-joined number strings maintained by the checkbox listeners.
        bean.ppe01 = fxgkStr;// 风险管控
        bean.ppe02 = grfhStr; // 个人防护
        bean.ppeo = grfhOther; // 个人防护里边填写的其他

        // The list fields are encoded as sorted order numbers, and the matching other texts are
        // sent as typed.
        bean.isJiaocha = isJiaocha;
        bean.crossZyFxbsSxjc = getSelectNumber(list_xsjc);
        bean.crossZyFxbsSxjcO = xsjcOther;
        bean.crossZyFxbsRyjc = getSelectNumber(list_ryjc);
        bean.crossZyFxbsRyjcO = ryjcOther;
        bean.crossZyFxbsGlqjc = getSelectNumber(list_glqjc);
        bean.crossZyFxbsGlqjcO = glqjcOther;
        bean.crossZyGlcs = getSelectNumber(list_glcs); // 管理措施
        bean.crossZyGlcsO = glcsOther;
        bean.crossZyAqcs = getSelectNumber(list_aqcs); // 安全措施
        bean.crossZyAqcsO = aqcsOther;
        DebugUtil.log(new Gson().toJson(bean));
        // The Gson log above shows the full payload before the confirmation. The loading dialog
        // opens only on confirm, and the presenter's callback dismisses it.
        new CommonDialog(this, "提示", "确认提交？", "确认", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                // Create mode adds a new record; every other mode sends the modified bean.
                if (activityType == 1) {
                    presenter.addYdZuoYe(bean);
                } else {
                    presenter.modifyYdZuoYe(bean);
                }
            }
        }).show();
    }

    /**
     * Collects the order strings of entries with isSelect 1, sorts them numerically and joins them
     * with commas. For example, selected orders "7", "3" and "12" become "3,7,12", and no
     * selection gives an empty string. Integer.parseInt throws NumberFormatException on an order
     * that is not an integer.
     */
    public static String getSelectNumber(List<JobLicenseSelectBean> list) {
        List<JobLicenseSelectBean> selectedList = new ArrayList<>();
        for (int i = 0; i < list.size(); ++i) {
            if (list.get(i).isSelect == 1) {
                selectedList.add(list.get(i));
            }
        }
        String result = "";
        if (CollectionUtil.notEmpty(selectedList)) {
            int[] arr = new int[selectedList.size()];
            StringBuffer orderNum = new StringBuffer();
            for (int i =0;i < selectedList.size(); i++) {
                arr[i] = Integer.parseInt(selectedList.get(i).order);
            }
            // Sorting the ints, not the strings, keeps "12" after "3".
            Arrays.sort(arr);
            for (int j = 0; j < arr.length; j++) {
                orderNum.append(arr[j]).append(",");
            }
            // Every number was followed by a comma, so dropping the last character removes only
            // the trailing comma; this runs only when at least one item was selected.
            result = orderNum.toString().substring(0, orderNum.toString().length()-1);
        }
        DebugUtil.log(result);
        return result;
    }
    /**
     * Builds one JobLicenseSpecZyBean per selected entry from its order, num and hazard, in
     * ascending numeric order, and serialises them with Gson. It returns an empty string, not
     * "[]", when nothing is selected.
     */
    public static String getSpecialData(List<JobLicenseSelectBean> list) {
        List<JobLicenseSelectBean> selectedList = new ArrayList<>();
        for (int i = 0; i < list.size(); ++i) {
            if (list.get(i).isSelect == 1) {
                selectedList.add(list.get(i));
            }
        }
        String specialData = "";
        if (CollectionUtil.notEmpty(selectedList)) {
            // Only the new selectedList is sorted, so the caller's list keeps its order, which has
            // to keep matching the row order in ll_tsxk.
            sortListByOrder(selectedList);
            List<JobLicenseSpecZyBean> upLoadList = new ArrayList<>();
            for (int i =0;i < selectedList.size(); i++) {
                upLoadList.add(new JobLicenseSpecZyBean(selectedList.get(i).order, selectedList.get(i).num,
                        selectedList.get(i).hazard));
            }
            Gson gson = new Gson();
            specialData = gson.toJson(upLoadList);
        }
        return specialData;

    }

    /**
     * Copies each row's et_number text into the list entry at the same index. It relies on
     * showTsxkView having inflated exactly one row per list entry in list order. It does nothing
     * when no rows exist.
     */
    private void getTsxkData() {
        if (ll_tsxk.getChildCount() > 0) {
            for (int i =0; i < ll_tsxk.getChildCount(); i++) {
                EditText et_number = ll_tsxk.getChildAt(i).findViewById(R.id.et_number);
                list_tsxk.get(i).num = et_number.getText().toString();
            }
            DebugUtil.log("data=", new Gson().toJson(list_tsxk));
        }

    }

    /**
     * The ticket picker answers through onActivityResult with the request code passed here; type
     * selects which kind of ticket it lists.
     */
    private void relationOtherWork(int type, int requestCode) {
        Intent intent = new Intent(this, SelectRelationJobTicketActivity.class);
        intent.putExtra("type", type);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    /**
     * The row numbers are saved first so the rebuild after the picker returns does not lose them.
     * The row index is kept for the result, and the ticket type comes from the row's content text
     * through Config.getJobTicketTypes.
     */
    private void relateJobTicket(int position, View v) {
        getTsxkData();
        tsxkIndex = position;
        String title =list_tsxk.get(position).content;
        int type = Config.getJobTicketTypes(title);
        relationOtherWork(type, 1003);
    }

    /**
     * isSelect is the state captured when the row was built, which equals the entry's state
     * because the rows are rebuilt after every change.
     */
    private void selectTsxkItem(int position, int isSelect, View v) {
        tsxkIndex = position;
        if(isSelect == 0) {
            // Selecting row 0 reloads the list from Config, so every other selection, and any
            // hazard filled in by the ticket picker, is dropped. Selecting any other row deselects
            // row 0, so row 0 and the rest never stay selected together.
            if(position == 0) {
                list_tsxk = Config.getJobLicenseSelectList(2);
            } else {
                list_tsxk.get(0).isSelect = 0;
            }
            list_tsxk.get(position).isSelect = 1;
        } else {
            list_tsxk.get(position).isSelect = 0;
        }
        // Reads the still-displayed rows into the list that is now current, so the typed numbers
        // carry over even into a freshly loaded list.
        getTsxkData();
        showTsxkView();
    }

    /**
     * Discards and re-inflates every row, so widget state not stored in list_tsxk is lost on each
     * call. This is why callers run getTsxkData first.
     */
    private void showTsxkView() {
        ll_tsxk.removeAllViews();
        for (int i = 0; i < list_tsxk.size(); i++) { // 所有列表项
            View view = LayoutInflater.from(this).inflate(R.layout.layout_job_license_tsxk, null);
            LinearLayout ll_name = view.findViewById(R.id.ll_name);
            ImageView iv_sel = view.findViewById(R.id.iv_sel);
            TextView tv_name = view.findViewById(R.id.tv_name);
            LinearLayout ll_input = view.findViewById(R.id.ll_input);
            EditText et_number = view.findViewById(R.id.et_number);
            TextView tv_select = view.findViewById(R.id.tv_select);
            tv_name.setText(list_tsxk.get(i).content);
            et_number.setText(StringUtil.empty(list_tsxk.get(i).num));
            int isSelect = list_tsxk.get(i).isSelect;
            // Row 0 never gets its input area made visible here, so a number or ticket can be
            // attached only to the other rows.
            if(isSelect == 1) {
                iv_sel.setSelected(true);
                if (i > 0) {
                    ll_input.setVisibility(View.VISIBLE);
                }
            } else {
                ll_input.setVisibility(View.GONE);
                iv_sel.setSelected(false);
            }
            // Copies of the loop index and the row's isSelect are captured by the lambdas, so each
            // row's listeners act on their own position and state.
            int index = i;
            ll_name.setOnClickListener(v -> selectTsxkItem(index, isSelect, v));
            tv_select.setOnClickListener(v -> relateJobTicket(index, v));
            ll_tsxk.addView(view);
        }
    }

    /**
     * Joins the set in ascending order with a comma only between elements. For example, {10, 1, 3}
     * gives "1,3,10", and an empty set gives an empty string, which checkInfo treats as nothing
     * selected.
     */
    private String buildStringFromSet(TreeSet<Integer> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<Integer> iterator = set.iterator();
        while (iterator.hasNext()) {
            Integer current = iterator.next();
            sb.append(current);
            if(iterator.hasNext()) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * 判断是否有选择项
     */
    public static boolean isSelect(List<JobLicenseSelectBean> list) {
        // The loop does not stop early, but the result is the same: true when any entry has
        // isSelect 1, and false for an empty list.
        boolean isSelect = false;
        for (int i = 0; i < list.size(); ++i) {
            if (list.get(i).isSelect == 1) {
                isSelect = true;
            }
        }
        return isSelect;
    }

    /**
     * Submit failures end here: the dialog closes, and the form stays open with its data for
     * another try.
     */
    @Override
    public void onError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);

    }

    /**
     * Closing with RESULT_OK tells the launching screen that the record was saved.
     */
    @Override
    public void onSubmitSuccess(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The fetched record replaces the local bean, so later submissions modify this object.
     * showView must run before the dialog closes so the form is filled when it becomes usable.
     */
    @Override
    public void onGetSuccess(JobLicenseItemBean record) {
        bean = record;
        showView();
        loadingDialog.dismiss();
    }

    /**
     * Load failure leaves the form with the Config defaults filled in by getSelectData.
     */
    @Override
    public void onGetError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    /**
     * Sorts the list in place by the numeric value of order, ascending. Integer.compare avoids the
     * overflow that subtracting two ints could cause, and a non-integer order throws
     * NumberFormatException.
     */
    public static void sortListByOrder(List<JobLicenseSelectBean> list) {
        Collections.sort(list, new Comparator<JobLicenseSelectBean>() {
            @Override
            public int compare(JobLicenseSelectBean o1, JobLicenseSelectBean o2) {
                // 按照 order 字段的升序排列
                return Integer.compare(Integer.parseInt(o1.order), Integer.parseInt(o2.order));
            }
        });
    }
}
