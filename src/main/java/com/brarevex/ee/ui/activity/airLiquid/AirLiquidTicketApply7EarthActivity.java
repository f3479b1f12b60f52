/*
 * Runs an editable work-ticket application form for one plan id taken from the launching intent.
 * On start it requests the saved detail, the enterprise's company list and the risk-point list,
 * and `showView` copies the returned detail bean into the widgets and the local lists. Picker
 * screens return through `onActivityResult` by request code, and each result updates both a list
 * or id field and the rows drawn from it. Save and commit both run `checkInfo`, which writes the
 * form back into the same loaded bean and, after a confirm dialog, hands it to the presenter. A
 * successful submit broadcasts an event and closes the screen.
 */
package com.brarevex.ee.ui.activity.airLiquid;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.AirLiquidTicketApplyView;
import com.brarevex.ee.iview.SubEnterprisesAllView;
import com.brarevex.ee.modle.bean.AirLiquidEnterApplyBean;
import com.brarevex.ee.modle.bean.AirLiquidTicketBaseInfoBean;
import com.brarevex.ee.modle.bean.AirLiquidTicketWorkerBean;
import com.brarevex.ee.modle.bean.ApplyOrderAttachmentsBean;
import com.brarevex.ee.modle.bean.JobTicketPointAreaBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.modle.bean.RelationJobTicketResultBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.presenter.AirLiquidTicketApplyPresenter;
import com.brarevex.ee.presenter.SubEnterprisesAllPresenter;
import com.brarevex.ee.ui.activity.PdfDisplayActivity;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.contact.PeopleChooseMultiActivity;
import com.brarevex.ee.ui.dialog.AirLiquidTicketUserInfoInputDialog;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.FileChooseUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LengthFilter;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 动土作业票申请
 */

public class AirLiquidTicketApply7EarthActivity extends BaseActivity implements View.OnClickListener, SubEnterprisesAllView, AirLiquidTicketApplyView {

    /**
     * Loads every company of the user's enterprise; the result only replaces `mCompanyList`, which
     * is later handed to the multi-person picker.
     */
    private SubEnterprisesAllPresenter subEnterprisesAllPresenter;
    /**
     * Serves detail loading, risk-point loading and submission; its answers come back through the
     * `AirLiquidTicketApplyView` callbacks at the end of the class.
     */
    private AirLiquidTicketApplyPresenter presenter;

    /**
     * Shown from the loaded bean and copied back into it on save, so its text travels unchanged.
     */
    @ViewInject(id=R.id.tv_licence_number)
    private TextView tv_licence_number;
    @ViewInject(id=R.id.tv_work_number)
    private TextView tv_work_number;
    /**
     * Opens the single-person picker with request code 1003; the pick sets `applyUserId`,
     * `applyUserName` and this text.
     */
    @ViewInject(id=R.id.tv_apply_name,needClick = true)
    private TextView tv_apply_name;
    /**
     * Opens the single-person picker with code 1001; its text and `jobResponsibleId` are always
     * set together.
     */
    @ViewInject(id = R.id.tv_work_fzy,needClick = true)
    private TextView tv_work_fzy;
    @ViewInject(id=R.id.scroll_view)
    private NestedScrollView scroll_view;

    @ViewInject(id=R.id.ll_save_commit)
    private LinearLayout ll_save_commit;
    //基础信息
    @ViewInject(id=R.id.tv_base,needClick = true)
    private TextView tv_base;
    @ViewInject(id=R.id.ll_base_container)
    private LinearLayout ll_base;

    /**
     * Shows guardian names only; what is submitted is built from `peopleList`, while
     * required-field checking looks at this text.
     */
    @ViewInject(id=R.id.tv_guardian)
    private TextView tv_guardian;

    @ViewInject(id = R.id.tv_guardian_add,needClick = true)
    private TextView tv_guardian_add;

    /**
     * Holds one inflated row per `list_driver` entry in the same order, and `getCertNumData`
     * depends on that index match.
     */
    @ViewInject(id = R.id.ll_driver)
    private LinearLayout ll_driver;

    @ViewInject(id = R.id.tv_add_driver,needClick = true)
    private TextView tv_add_driver;

    @ViewInject(id = R.id.ll_root,needClick = true)
    private LinearLayout ll_root;

    /**
     * Its checked button is mirrored into `hasDeviceHege` by the listener set in `initRadioGroup`.
     */
    @ViewInject(id = R.id.rg_certificate)
    private RadioGroup rg_certificate;

    /**
     * Its checked button is mirrored into `hasDiscuss`.
     */
    @ViewInject(id = R.id.rg_discuss)
    private RadioGroup rg_discuss;

    @ViewInject(id = R.id.rb_certificate_yes)
    private RadioButton rb_certificate_yes;
    @ViewInject(id = R.id.rb_certificate_no)
    private RadioButton rb_certificate_no;
    @ViewInject(id = R.id.rb_discuss_yes)
    private RadioButton rb_discuss_yes;
    @ViewInject(id = R.id.rb_discuss_no)
    private RadioButton rb_discuss_no;

    @ViewInject(id = R.id.tv_select_driver,needClick = true)
    private TextView tv_select_driver;

    /**
     * Displays the live character count of the work content field.
     */
    @ViewInject(id = R.id.tv_word_content_num)
    private TextView tv_word_content_num;
    //关联其他作业
    @ViewInject(id = R.id.ll_relation_other_work)
    private LinearLayout ll_relation_other_work;
    @ViewInject(id = R.id.tv_relation_other_work_add,needClick = true)
    private TextView tv_relation_other_work_add;

    //其他
    @ViewInject(id = R.id.ll_show_operation_annex)
    private LinearLayout ll_show_operation_annex;
    @ViewInject(id = R.id.ll_add_operation_annex,needClick = true)
    private LinearLayout ll_add_operation_annex;

    @ViewInject(id = R.id.tv_apply_time,needClick = true)
    private TextView tv_apply_time;
    //风险辩识
    @ViewInject(id = R.id.tv_risk_result,needClick = true)
    private TextView tv_risk_result;

    @ViewInject(id = R.id.ll_risk_result)
    private LinearLayout ll_risk_result;

    @ViewInject(id = R.id.et_other_risk)
    private EditText et_other_risk;

    @ViewInject(id = R.id.tv_work_area,needClick = true)
    private TextView tv_work_area;

    /**
     * Clear button for the chosen risk point; it is visible only while a point is shown.
     */
    @ViewInject(id = R.id.iv_work_area,needClick = true)
    private ImageView iv_work_area;

    /**
     * Hidden when the risk-point list comes back empty, so the point cannot be chosen.
     */
    @ViewInject(id = R.id.ll_work_area)
    private LinearLayout ll_work_area;

    /**
     * Opens the signer picker with request code 1015.
     */
    @ViewInject(id = R.id.tv_qian_fa_ren,needClick = true)
    private TextView tv_qian_fa_ren;

    @ViewInject(id = R.id.tv_not_pass,needClick = true)
    private TextView tv_not_pass;

    @ViewInject(id = R.id.tv_pass,needClick = true)
    private TextView tv_pass;//通过

    @ViewInject(id = R.id.ll_review)
    private LinearLayout ll_review;

    @ViewInject(id = R.id.tv_commit,needClick = true)
    private TextView tv_commit;

    @ViewInject(id = R.id.tv_save,needClick = true)
    private TextView tv_save;


    @ViewInject(id = R.id.et_apply_unit)
    private EditText et_apply_unit;

    @ViewInject(id = R.id.et_work_unit)
    private EditText et_work_unit;

    @ViewInject(id = R.id.et_work_place)
    private EditText et_work_place;

    @ViewInject(id = R.id.et_device_name)
    private EditText et_device_name;

    @ViewInject(id = R.id.tv_validity_time,needClick = true)
    private TextView tv_validity_time;

    @ViewInject(id = R.id.et_department)
    private EditText et_department;

    @ViewInject(id = R.id.et_work_content)
    private EditText et_work_content;

    /**
     * True while the base-info block is expanded; `hideOrOpenBase` flips it after each toggle.
     */
    private boolean mBaseIsOpen = true;

    /**
     * Replaced wholesale by the company-list callback and empty until that answer arrives.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList = new ArrayList<>();
    /**
     * Current guardians; replaced by `showView` from the bean and by `setGuardianData` from the
     * picker, and converted back with `WorkUtil` on save.
     */
    private ArrayList<SubEnterpriseRecord.People> peopleList = new ArrayList<>();

    /**
     * Risk-identification texts; replaced as a whole by the picker result or by the loaded detail.
     */
    private List<String> list_risk_result = new ArrayList<>();

    /**
     * Kept as a string; it comes from the picker's `id`, from the loaded bean, or from the
     * logged-in user's id as a fallback.
     */
    private String jobResponsibleId;

    /**
     * "1" or "0"; it starts at "1" and falls back to "1" when the loaded value is empty.
     */
    private String hasDeviceHege = "1";
    private String hasDiscuss = "1";

    /**
     * Set to 1 by save and 2 by commit just before `checkInfo`; only 2 turns on the required-field
     * checks, and the value is sent as `operType`.
     */
    private int mOperationType;

    /**
     * Upload keys of attached files, serialized as a JSON string array into the attachment bean's
     * file path.
     */
    private List<String> list_operation_annex = new ArrayList<>();

    /**
     * Drivers in display order; certificate numbers typed into the rows are copied back into these
     * beans by `getCertNumData`.
     */
    private List<SearchUserBarbarismRecord.ListBean> list_driver = new ArrayList<>();

    /**
     * Raw risk points; index i here matches label i in `list_select_point`, so `setRiskPoint` can
     * map a wheel position back to an id.
     */
    private List<JobTicketPointAreaBean.ObjectBean> pointList = new ArrayList<>();

    private List<String> list_select_point = new ArrayList<>();
    /**
     * Last wheel position; it is passed back to the wheel dialog as its start position.
     */
    private int pointPosition;

    /**
     * Signer id as a string; the picker stores its `userId` here, not its `id`.
     */
    private String qianfaUserId;

    /**
     * Plan id from the entry bean; it stays 0 when no entry bean was passed. It is sent as
     * `applyPlanId` when loading and written to `bean.id` on save.
     */
    private int id;

    /**
     * Detail returned by the presenter; null until `onGetDetailSuccess`, and `checkInfo` refuses
     * to go on without it because it mutates and submits this object.
     */
    private AirLiquidTicketBaseInfoBean bean;

    private LoadingDialog loadingDialog;

    private FragmentActivity mActivity;

    /**
     * 申请人Id
     */
    private int applyUserId;

    /**
     * 申请人姓名
     */
    private String applyUserName;

    /**
     * Zero means no risk point; the clear button resets it to 0.
     */
    private int riskPointId;
    /**
     * Set from the chosen point and nulled by the clear button, together with `riskPointId`.
     */
    private String posType;

    private boolean mIsTakePhoto;

    /**
     * Logged-in user; its enterprise id drives all three start-up requests and it supplies
     * fallback values.
     */
    private LoginRecord.object mUserInfo;
    /**
     * From the entry bean; when it is 1, the applicant is overwritten with the logged-in user on
     * save.
     */
    private int activityType;


    /**
     * Creates both presenters with this activity as their view, so `init` can call them.
     */
    @Override
    protected void bindMvp() {
        subEnterprisesAllPresenter = new SubEnterprisesAllPresenter(this);
        presenter = new AirLiquidTicketApplyPresenter(this);
    }

    @Override
    public void init() {
        // The entry bean is optional; without it `id` and `activityType` stay 0.
        AirLiquidEnterApplyBean entryBean = getIntent().getParcelableExtra("entryBean");
        if (entryBean != null) {
            id = entryBean.getId();
            activityType = entryBean.getActivityType();
        }

        // Must exist before `getData`, which shows it right away.
        loadingDialog = new LoadingDialog(this,-1,null);
        mUserInfo = LoginUtil.getUserInfo();
        // Starts three independent requests; their callbacks can arrive in any order and each
        // touches only its own state.
        getData();
        subEnterprisesAllPresenter.getSubEnterprisesAll(mUserInfo.enterpriseId);

        Map<String,Object> map = new HashMap<>();
        map.put("enterId", mUserInfo.enterpriseId);
        presenter.getRiskPointList(map);
    }

    /**
     * Keeps the two flag strings in step with the radio buttons; `showView` calling `setChecked`
     * also fires these listeners with the same values.
     */
    private void initRadioGroup() {
        rg_certificate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (R.id.rb_certificate_yes == checkedId) {
                    hasDeviceHege = "1";
                } else if (R.id.rb_certificate_no == checkedId) {
                    hasDeviceHege = "0";
                }
                DebugUtil.log("hasDeviceHege=" + hasDeviceHege);
            }
        });
        rg_discuss.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (R.id.rb_discuss_yes == checkedId) {
                    hasDiscuss = "1";
                } else if (R.id.rb_discuss_no == checkedId) {
                    hasDiscuss = "0";
                }
                DebugUtil.log("hasDiscuss=" + hasDiscuss);
            }
        });
    }

    /**
     * Sets the title, the content length limit and the radio listeners.
     */
    @Override
    public void initView() {
        setTitleStr("申请作业票");
        inputFilter();
        initRadioGroup();
    }



    /**
     * Shows the loading dialog, which is dismissed by `onGetDetailSuccess` or `onGetDetailError`.
     */
    private void getData() {
        loadingDialog.show();
        Map<String,Object> map = new HashMap<>();
        map.put("applyPlanId", id);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    /**
     * Caps work content at 300 characters through `LengthFilter` with its own toast.
     */
    private void inputFilter() {
        et_work_content.setFilters(new InputFilter[]{new LengthFilter(300, () -> DebugUtil.toast("限制300个字~"))});
        et_work_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Blank text counts as zero, so "   " shows 0 even though its length is 3;
                // otherwise the real length is shown, and the 300th character also raises a toast.
                if (StringUtils.isNoneBlank(editable)) {
                    String string = editable.toString();
                    tv_word_content_num.setText(string.length() + "");
                    if (string.length() >= 300) {
                        DebugUtil.toast("输入长度超过限制300字内");
                    }
                } else {
                    tv_word_content_num.setText("0");
                }
            }
        });
    }


    //添加驾驶员
    private void getWorkUserInfoByInput() {
        // Adds whatever the input dialog returns through `addDriver`, without the duplicate-id
        // check that `setDriverPeopleData` applies.
        new AirLiquidTicketUserInfoInputDialog(this, bean -> addDriver(bean)).show();
    }

    /**
     * The picker's result is handled under `resultCode` 101 with the request code given here,
     * 1006.
     */
    private void getAssessment(int code) {
        startActivityForResult(new Intent(this,ChooseRiskIdentificationActivity.class),code);
        IntentUtil.startAnim(this);
    }

    /**
     * Sends the current guardians under "people"; the picker's answer is read back by
     * `setGuardianData`.
     */
    private void selectGuardian(int code) {
        Intent intent = new Intent(this,
                ChooseGuardianActivity.class);
        intent.putParcelableArrayListExtra("people",peopleList);
        startActivityForResult(intent,code);
        IntentUtil.startAnim(this);
    }

    /**
     * Shared by the applicant (1003), the job leader (1001) and the driver (1008) picks; only the
     * request code tells the results apart in `onActivityResult`.
     */
    private void getSubCompany(int code) {
        Intent intent = new Intent(this,
                PeopleChoseSingleActivity.class);
        intent.putExtra("type",2);

        startActivityForResult(intent,code);
        IntentUtil.startAnim(this);
    }

    /**
     * Starts the multi-person picker with the company list and the current guardians.
     */
    private void selectCobyFor(int code) {
        Intent intent = new Intent(this,
                PeopleChooseMultiActivity.class);
        intent.putParcelableArrayListExtra("companyList",mCompanyList);
        intent.putParcelableArrayListExtra("people",peopleList);
        startActivityForResult(intent,code);
        IntentUtil.startAnim(this);
    }
    private void selectQianFaRen(int code) {
        startActivityForResult(new Intent(this, ChooseQianFaPeopleActivity.class),code);
        IntentUtil.startAnim(this);
    }

    /**
     * The result list comes back under "result" and is merged by `setRelationOtherWorkData`.
     */
    private void relationOtherWork(int code) {
        startActivityForResult(new Intent(this, AirLiquidTicketRelationActivity.class),code);
        IntentUtil.startAnim(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The document picker answers with `RESULT_OK`, unlike the in-app pickers below. The
        // chosen file is copied into private storage and that copy's path is uploaded.
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            if (uri == null) {
                DebugUtil.toast("获取文件失败");
                return;
            }
            File copiedFile = FileChooseUtil.copyUriToPrivateDir(this, uri, null);
            if (copiedFile == null) {
                DebugUtil.toast("文件读取失败");
                return;
            }
            uploadFile(copiedFile.getAbsolutePath());
        }

        // The other pickers report with `resultCode` 101 and must carry data; anything else is
        // ignored.
        if (data == null) {
            return;
        }
        //当从返回的时候
        if(resultCode == 101 ){
            switch (requestCode) {
                case 1001:
                    SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                    // The job leader takes the picked bean's `id`, while the signer case below
                    // takes `userId`.
                    jobResponsibleId = bean.id + "";
                    tv_work_fzy.setText(bean.userName);
                    break;

                case 1002:
                    setGuardianData(data);
                    break;

                case 1003:
                    SearchUserBarbarismRecord.ListBean bean1 = data.getParcelableExtra("bean");
                    applyUserId = bean1.id;
                    applyUserName = bean1.userName;
                    tv_apply_name.setText(applyUserName);
                    break;
                case 1006:
                    setAssessmentData(data);
                    break;

                case 1007:
                    setRelationOtherWorkData(data);
                    break;

                case 1008:
                    setDriverPeopleData(data);
                    break;

                case 1015:
                    SearchUserBarbarismRecord.ListBean bean2 = data.getParcelableExtra("bean");
                    qianfaUserId = bean2.userId + "";
                    tv_qian_fa_ren.setText(bean2.userName);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 添加驾驶员
     */
    private void addDriver(SearchUserBarbarismRecord.ListBean bean) {
        // Copies typed certificate numbers into `list_driver` before the rows are rebuilt,
        // otherwise unsaved edits in the old rows would be lost.
        getCertNumData();
        list_driver.add(bean);
        addDriverPeopleView();
    }

    /**
     * Removes every row and inflates one per driver; each row's delete listener captures its index
     * i, which stays correct because any removal rebuilds all rows.
     */
    private void addDriverPeopleView() {
        ll_driver.removeAllViews();
        for (int i = 0; i < list_driver.size(); ++i) {
            SearchUserBarbarismRecord.ListBean bean = list_driver.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.air_liquid_ticket_worker_layout, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            EditText et_number = view.findViewById(R.id.et_number);
            tv_name.setText(bean.userName);
            et_number.setText(bean.certNum);
            int position = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(view1 -> deleteDriver(position, view1));
            ll_driver.addView(view);
        }

    }

    /**
     * Saves the typed numbers first, then removes by index and redraws, so the remaining rows keep
     * their edits.
     */
    private void deleteDriver(int position, View view) {
        getCertNumData();
        list_driver.remove(position);
        addDriverPeopleView();
    }
    /**
     * Labels each related ticket as type-number, for example "2-A01"; the delete icon appears only
     * when `isDelete` is 1.
     */
    private void addRelationOtherWorkData() {
        ll_relation_other_work.removeAllViews();
        for (int i = 0; i < mRelationOtherList.size(); ++i) {
            RelationJobTicketResultBean bean = mRelationOtherList.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.relation_other_people_layout, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText(bean.type + "-" + bean.num);
            ImageView iv_delete = view.findViewById(R.id.iv_delete);
            iv_delete.setVisibility(bean.isDelete == 1 ? View.VISIBLE : View.GONE);
            int position = i;
            iv_delete.setOnClickListener(view1 -> deleteRelationOtherWork(position, view1));

            ll_relation_other_work.addView(view);
        }
    }
        //移除其他作业票
    private void deleteRelationOtherWork(int position, View view) {
        mRelationOtherList.remove(position);
        addRelationOtherWorkData();
    }

    //移除附件
    private void deleteOperationAnnex(int position, View view) {
        list_operation_annex.remove(position);
        addOperationAnnexView();
    }

    /**
     * Each row deletes its key by index, and tapping the name opens the key in the PDF viewer with
     * display type 3.
     */
    private void addOperationAnnexView() {
        ll_show_operation_annex.removeAllViews();
        if (CollectionUtil.notEmpty(list_operation_annex)) {
            for (int i = 0; i < list_operation_annex.size(); ++i) {
                View view = LayoutInflater.from(this).inflate(R.layout.air_liquid_ticket_select_pdf_layout, null);
                TextView tv_name = view.findViewById(R.id.tv_name);
                String value = list_operation_annex.get(i);
                tv_name.setText(value);
                int position = i;
                view.findViewById(R.id.iv_delete).setOnClickListener(view1 -> deleteOperationAnnex(position, view1));
                tv_name.setOnClickListener(view1 -> previewPdf(value, view1));
                ll_show_operation_annex.addView(view);
            }
        }
    }


    private void previewPdf(String value, View view) {
        PdfDisplayActivity.start(this,new PdfDisplayBean(3,value));
    }

    /**
     * Opens the system document picker for any MIME type; the INITIAL_URI extra asks it to start
     * in a folder under Download on primary storage. The answer arrives under request code 1111.
     */
    private void openPdf() {
        // 微信文件夹（可直接定位）
        Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary:" +
                "%2fDownload%2f" +
                "WeiXin%2f");

        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        // 告诉系统你想打开的位置
        intent.putExtra("android.provider.extra.INITIAL_URI", uri);

        startActivityForResult(intent, 1111);
    }

    // 保存数据
    private void checkInfo() {
        // The user and the loaded detail are checked even for save, because the form is written
        // into `bean` and the enterprise id comes from the user.
        if (mUserInfo == null) {
            DebugUtil.toast("获取用户信息异常");
            return;
        }
        if (bean == null) {
            DebugUtil.toast("获取详情失败");
            return;
        }

        // 提交时才校验必填项
        boolean open = mOperationType == 2;

        String applyUnit = et_apply_unit.getText().toString();
        if (TextUtils.isEmpty(applyUnit) && open) {
            DebugUtil.toast("请输入申请单位或部门");
            return;
        }
        applyUserName = tv_apply_name.getText().toString();
        if (TextUtils.isEmpty(applyUserName)&& open) {
            DebugUtil.toast("请选择作业申请人");
            return;
        }
        // 施工单位
        String workUnit = et_work_unit.getText().toString();
        if (TextUtils.isEmpty(workUnit)&& open) {
            DebugUtil.toast("请输入施工单位");
            return;
        }
        // 作业负责人
        String workLeaderPerson = tv_work_fzy.getText().toString();
        if (TextUtils.isEmpty(workLeaderPerson)&& open) {
            DebugUtil.toast("请选择作业负责人");
            return;
        }
        // 监护人
        String guardian = tv_guardian.getText().toString();
        if (TextUtils.isEmpty(guardian)&& open) {
            DebugUtil.toast("请选择监护人");
            return;
        }
        // 作业地点及范围
        String workPlace = et_work_place.getText().toString();
        if (TextUtils.isEmpty(workPlace)&& open) {
            DebugUtil.toast("请输入作业地点及范围");
            return;
        }
        // 作业设备名称及型号
        String deviceTypeName = et_device_name.getText().toString();
        if (TextUtils.isEmpty(deviceTypeName)&& open) {
            DebugUtil.toast("请输入动土设备名称/型号");
            return;
        }
        // Must run before `list_driver` is serialized below, so the submitted certificate numbers
        // match the rows.
        getCertNumData();
        // 作业有效期
        String validityTime = tv_validity_time.getText().toString();
        if (TextUtils.isEmpty(validityTime)&& open) {
            DebugUtil.toast("请选择有效期");
            return;
        }
        // 涉及的其他部门
        String discussDepartment = et_department.getText().toString();
        if (TextUtils.isEmpty(discussDepartment)&& open) {
            DebugUtil.toast("请输入所涉及的部门");
            return;
        }
        // 作业内容
        String workContent = et_work_content.getText().toString();
        if (TextUtils.isEmpty(workContent)&& open) {
            DebugUtil.toast("请输入作业内容");
            return;
        }
        if (CollectionUtil.isEmpty(list_operation_annex)&& open) {
            DebugUtil.toast("请上传附件");
            return;
        }
        ApplyOrderAttachmentsBean applyOrderAttachmentsBean = new ApplyOrderAttachmentsBean();
        // Attachments go out as one JSON array string of upload keys, for example
        // ["a.pdf","b.pdf"].
        applyOrderAttachmentsBean.setFilePath(new Gson().toJson(list_operation_annex));

        // 风险辩识
        //风险辩识——签发人
        String qianfaUserName = tv_qian_fa_ren.getText().toString();
        if (TextUtils.isEmpty(qianfaUserName)&& open) {
            DebugUtil.toast("请选择签发人");
            return;
        }
        if (CollectionUtil.isEmpty(list_risk_result)&& open) {
            DebugUtil.toast("请选择风险辨识结果");
            return;
        }


        bean.relaApplyOrderPlanNum = tv_licence_number.getText().toString();
        bean.jobNumber = tv_work_number.getText().toString();
        bean.applyDept = applyUnit;
        bean.zyDept = workUnit;
        bean.jobResponsible = workLeaderPerson;
        bean.jobResponsibleId = jobResponsibleId;
        // Guardians and drivers are converted by `WorkUtil` from the local lists, not taken from
        // the displayed text.
        bean.applyOrderGuardianList = WorkUtil.getYkGuardianList(peopleList);
        bean.workLocation = workPlace;
        bean.deviceName = deviceTypeName;
        bean.isDeviceHege = hasDeviceHege;
        bean.applyFirePersonAndNum = new Gson().toJson(WorkUtil.getYkWorkerList(list_driver));
        // A blank validity time leaves the loaded date in the bean instead of clearing it.
        if (!TextUtils.isEmpty(validityTime))
            bean.validityDate = validityTime;
        bean.otherDept = discussDepartment;
        bean.jobDescription = workContent;
        bean.applyOrderAttachments = applyOrderAttachmentsBean;
        bean.isShangyi = hasDiscuss;
        // The related tickets currently listed are always written, so an empty list is sent too.
        bean.otherZy = GsonUtil.getGson().toJson(mRelationOtherList);
        bean.applyTime = tv_apply_time.getText().toString();
        bean.dangerIdent = WorkUtil.getResultString(list_risk_result);

        bean.dangerIdentOther = et_other_risk.getText().toString();
        // The risk point id is written even when it is 0, which marks no point chosen.
        bean.riskPointId = riskPointId;
        bean.qianfaUserId = qianfaUserId;
        bean.qianfaUserName = qianfaUserName;
        // Every submission from this screen carries type 7.
        bean.types = 7;

        // Only for `activityType` 1 are the applicant id and name replaced by the logged-in user;
        // otherwise the bean keeps what it already held.
        if (activityType == 1) {
            bean.applyUserId = mUserInfo.id;
            bean.applyUserName = mUserInfo.userName;
        }
        bean.enterId = mUserInfo.enterpriseId;
        bean.operType = mOperationType;
        // The plan id from the entry bean overwrites the bean's own id.
        bean.id = id;

        DebugUtil.log("data=",new Gson().toJson(bean));


        // Nothing is sent until the user confirms; cancelling leaves the filled bean in memory,
        // and the loading dialog opened on confirm is closed by `onAddSuccess` or `onAddError`.
        new CommonDialog(AirLiquidTicketApply7EarthActivity.this,"提示","确认提交？",
                "确认","取消",new CommonDialog.OnCommitClickListener(){
            @Override
            public void onCommitClick() {

                loadingDialog.show();

                presenter.submitData(bean);
            }
        }).show();


    }

    /**
     * 选择风险点
     */
    private void selectPoint() {
        // Shows the labels built in `onGetRiskPointListSuccess`, starting at the last chosen
        // position.
        new WheelViewBottomDialog(this,
                list_select_point,pointPosition, (pos, msg) -> setRiskPoint(pos, msg)).show();


    }

    /**
     * Maps the wheel index back to `pointList`, which relies on the labels and points sharing the
     * same order.
     */
    private void setRiskPoint(int pointPosition, String msg) {
        this.pointPosition = pointPosition;

        riskPointId = pointList.get(this.pointPosition).getId();
        posType = pointList.get(this.pointPosition).getPosType();

        tv_work_area.setText(msg);
        iv_work_area.setVisibility(View.VISIBLE);
    }


    //获取人员输入的驾驶员证件号
    private void getCertNumData() {
        // Reads the certificate field of each row i into driver i; this is correct only while the
        // rows were built from `list_driver` in the same order.
        if (ll_driver.getChildCount() > 0) {
            for (int i = 0; i < ll_driver.getChildCount(); ++i) {
                View view = ll_driver.getChildAt(i);
                EditText et_number = view.findViewById(R.id.et_number);
                SearchUserBarbarismRecord.ListBean recordList = list_driver.get(i);
                recordList.certNum = et_number.getText().toString();
            }
            DebugUtil.log("data=",new Gson().toJson(list_driver));
        }
    }


    /**
     * 基础信息收缩
     */
    private void hideOrOpenBase() {
        // For example, while expanded (true) the block is hidden, the header is marked selected
        // and the flag becomes false.
        ll_base.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
        tv_base.setSelected(mBaseIsOpen);
        mBaseIsOpen = !mBaseIsOpen;
    }

    /**
     * Uploads under the "hycg/" prefix with the loading dialog shown; `onUploadResult` closes it.
     */
    private void uploadFile(String path) {
        loadingDialog.show();
        QiNiuUploadUtil.upLoadFile(path, "hycg/", (key, info, response) -> onUploadResult(key, info, response), null);
    }

    private void onUploadResult(String key, ResponseInfo info, JSONObject response) {
        loadingDialog.dismiss();
        // An upload counts only with a non-blank key and an OK response; the key is then appended
        // and the attachment rows redrawn.
        if (StringUtils.isNoneBlank(key) && info != null && info.isOK()) {
            list_operation_annex.add(key);
            addOperationAnnexView();
        } else {
            DebugUtil.toast("网络异常~");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_operation_annex:
                openPdf();
                break;
            case R.id.iv_work_area:
                // Clears the risk point shown on screen together with its id and type, so a later
                // save sends no point.
                iv_work_area.setVisibility(View.GONE);
                tv_work_area.setText("");
                riskPointId = 0;
                posType = null;
                break;
            case R.id.tv_work_area:
                selectPoint(); //风险点
                break;
            case R.id.tv_commit:
                // Commit and save differ only in the operation type set before `checkInfo`, which
                // decides whether required fields are enforced.
                mOperationType = 2;
                checkInfo();
                break;
            case R.id.tv_save:
                mOperationType = 1;
                checkInfo();
                break;
            case R.id.tv_add_driver:
                getWorkUserInfoByInput();
                break;
            case R.id.tv_risk_result:
                getAssessment(1006);
                break;
            case R.id.tv_base:
                hideOrOpenBase();
                break;
            case R.id.tv_select_driver:
                getSubCompany(1008);
                break;
            case R.id.tv_guardian_add:
                selectGuardian(1002);
                break;
            case R.id.tv_relation_other_work_add:
                relationOtherWork(1007);
                break;
            case R.id.tv_qian_fa_ren:
                selectQianFaRen(1015);
                break;
            case R.id.tv_apply_time:
                // Both time pickers write their result straight into their text views; they differ
                // only in the mode value they pass.
                new TimePickerSelectUtil(this, 5, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        tv_apply_time.setText(time);
                    }
                });
                break;
            case R.id.tv_validity_time:
                new TimePickerSelectUtil(this, 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        tv_validity_time.setText(time);
                    }
                });
                break;
                case R.id.tv_apply_name://申请人

                    getSubCompany(1003);
                    break;

                case R.id.tv_work_fzy://作业负责人
                    getSubCompany(1001);
                    break;

                default:
                    break;
        }
    }





    /**
     * Replaces the guardians and joins their names with full-width commas, deleting the trailing
     * one; for example names A and B give "A，B", and an empty result clears the text.
     */
    private void setGuardianData(Intent data) {
        ArrayList<SubEnterpriseRecord.People> peoples =data.getParcelableArrayListExtra("people");
        peopleList.clear();
        peopleList.addAll(peoples);
        StringBuffer re = new  StringBuffer();
        for(SubEnterpriseRecord.People people:peopleList){
            re.append(people.peopleName);
            re.append("，");
        }
        if(re.length() > 0){
            re.delete(re.length() - 1,re.length());
            tv_guardian.setText(re.toString());
        }else{
            tv_guardian.setText("");
        }


    }


    /**
     * Related tickets; declared here but used by the rows above and serialized into `otherZy` on
     * save.
     */
    private ArrayList<RelationJobTicketResultBean> mRelationOtherList = new ArrayList<>();

    //关联其他作业
    private void setRelationOtherWorkData(Intent data) {
        ArrayList<RelationJobTicketResultBean> mRelationOtherWorks = data.getParcelableArrayListExtra("result");
        if(CollectionUtil.notEmpty(mRelationOtherWorks)){
            if(!CollectionUtil.isEmpty(mRelationOtherList)){
                for (RelationJobTicketResultBean mRelationOtherWork:mRelationOtherWorks){
                    if(mRelationOtherWork != null){
                        boolean hasIt = false;
                        for(int i=0;i<mRelationOtherList.size();i++){
                            RelationJobTicketResultBean  mRelationOtherWorkTemp = mRelationOtherList.get(i);
                            if(mRelationOtherWorkTemp != null){
                                if(mRelationOtherWork.id == mRelationOtherWorkTemp.id){
                                    hasIt = true;
                                    break;
                                }
                            }
                        }

                        if(!hasIt){
                            mRelationOtherList.add(mRelationOtherWork);
                        }
                    }
                }
            }else{
                mRelationOtherList.addAll(mRelationOtherWorks);
            }
        }
        if(CollectionUtil.notEmpty(mRelationOtherList)){
            addRelationOtherWorkData();
        }
    }


    /**
     * Rejects a driver whose id is already listed; otherwise `userId` falls back to `id` when it
     * is 0, and the driver is added through `addDriver`.
     */
    private void setDriverPeopleData(Intent data) {
        SearchUserBarbarismRecord.ListBean userBean = data.getParcelableExtra("bean");
        boolean hasIt = false;
        if(CollectionUtil.notEmpty(list_driver)){
            for (SearchUserBarbarismRecord.ListBean listBean:list_driver){
                if(listBean.id == userBean.id){
                    hasIt = true;
                    break;
                }
            }
        }
        if(hasIt){
            DebugUtil.toast("已经添加过了~");
        }else{
            if(userBean.userId == 0){
                userBean.userId = userBean.id;
            }
            addDriver(userBean);
        }

    }

//风险辨识结果

    private void setAssessmentData(Intent data) {
        ArrayList<SelectByTypeAndIdRecord.ObjectBean> result = data.getParcelableArrayListExtra("result");
        if (CollectionUtil.notEmpty(result)) {
            list_risk_result.clear();
            for (int i = 0; i < result.size(); ++i) {
                list_risk_result.add(result.get(i).content);
            }
            showRiskResultView();
        }
    }
    /**
     * Draws one read-only row per risk-identification text.
     */
    private void showRiskResultView() {
        ll_risk_result.removeAllViews();
        if (CollectionUtil.notEmpty(list_risk_result)) {
            for (int i = 0; i < list_risk_result.size(); ++i) {
                View view = LayoutInflater.from(this).inflate(R.layout.air_liquid_ticket_select_text_layout, null);
                TextView tv_name = view.findViewById(R.id.tv_name);
                tv_name.setText(list_risk_result.get(i));
                ll_risk_result.addView(view);
            }

        }
    }
//风险辨识 end


    private void showView() {

        tv_licence_number.setText(StringUtil.empty(bean.relaApplyOrderPlanNum));
        tv_work_number.setText(StringUtil.empty(bean.jobNumber));

        //申请单位或部门
        et_apply_unit.setText(StringUtil.empty(bean.applyDept));
        //作业申请人
        applyUserId = bean.applyUserId;
        applyUserName = StringUtil.empty(bean.applyUserName);
        tv_apply_name.setText(applyUserName);
        //施工单位
        et_work_unit.setText(StringUtil.empty(bean.zyDept));
        //作业负责人
        String jobResponsible = StringUtil.empty(bean.jobResponsible);
        // With no stored job leader, the logged-in user becomes the default for both the name and
        // the id.
        if (!TextUtils.isEmpty(jobResponsible)) {
            tv_work_fzy.setText(jobResponsible);
            jobResponsibleId = bean.jobResponsibleId;
        } else {
            tv_work_fzy.setText(mUserInfo.userName);
            jobResponsibleId = mUserInfo.id + "";

        }
        //监护人
        peopleList = WorkUtil.getYkGuardianPeopleList(bean.applyOrderGuardianList);
        tv_guardian.setText(WorkUtil.getYkGuardianString(peopleList));

        et_work_place.setText(StringUtil.empty(bean.workLocation));
        et_device_name.setText(StringUtil.empty(bean.deviceName));
        hasDeviceHege = StringUtil.empty(bean.isDeviceHege);
        // Empty flags default to "1", so the yes button is checked.
        if (TextUtils.isEmpty(hasDeviceHege)) hasDeviceHege = "1";
        if (TextUtils.equals(hasDeviceHege, "1")) {
            rb_certificate_yes.setChecked(true);
            rb_certificate_no.setChecked(false);
        } else {
            rb_certificate_yes.setChecked(false);
            rb_certificate_no.setChecked(true);
        }
        String num =  StringUtil.empty(bean.applyFirePersonAndNum);
        // Drivers are stored as a JSON list of worker beans and turned back into picker-style
        // beans; they are appended to `list_driver` rather than replacing it.
        List<AirLiquidTicketWorkerBean> mRelationOtherWorks = GsonUtil.getGson().fromJson(num, new TypeToken<List<AirLiquidTicketWorkerBean>>(){}.getType());
        if (CollectionUtil.notEmpty(mRelationOtherWorks)) {
            for (int i = 0; i < mRelationOtherWorks.size(); ++i) {
                SearchUserBarbarismRecord.ListBean recordList = new SearchUserBarbarismRecord.ListBean();
                recordList.userName = StringUtil.empty(mRelationOtherWorks.get(i).name);
                recordList.certNum = StringUtil.empty(mRelationOtherWorks.get(i).num);
                recordList.id =  mRelationOtherWorks.get(i).userId;
                list_driver.add(recordList);
            }
            addDriverPeopleView();
        }
        tv_validity_time.setText(StringUtil.empty(bean.validityDate));
        et_department.setText(StringUtil.empty(bean.otherDept));
        et_work_content.setText(StringUtil.empty(bean.jobDescription));
        //附件
        ApplyOrderAttachmentsBean attachmentsBean = bean.applyOrderAttachments;
        if (attachmentsBean != null) {
            String filePath = attachmentsBean.getFilePath();
            filePath = StringUtil.empty(filePath);
            if (!TextUtils.isEmpty(filePath)) {
                // The attachment path holds a JSON array of keys, which replaces the whole list.
                list_operation_annex = GsonUtil.getGson().fromJson(filePath, new TypeToken<List<String>>() {}.getType());
                addOperationAnnexView();
            }
        }
        hasDiscuss = StringUtil.empty(bean.isShangyi);
        if (TextUtils.isEmpty(hasDiscuss)) hasDiscuss = "1";
        if (TextUtils.equals(hasDiscuss, "1")) {
            rb_discuss_yes.setChecked(true);
            rb_discuss_no.setChecked(false);
        } else {
            rb_discuss_yes.setChecked(false);
            rb_discuss_no.setChecked(true);
        }


        //关联其他作业
        String otherZy =StringUtil.empty( bean.otherZy);
        if (!TextUtils.isEmpty(otherZy)) {

            // Related tickets are replaced by the parsed list only when it has entries.
            ArrayList<RelationJobTicketResultBean>  relationJobTicketBeans =  (ArrayList<RelationJobTicketResultBean>) GsonUtil.getGson().fromJson(otherZy, new TypeToken<List<RelationJobTicketResultBean>>(){}.getType());
            if(CollectionUtil.notEmpty(relationJobTicketBeans)){

                mRelationOtherList = relationJobTicketBeans;
                addRelationOtherWorkData();
            }
        }


        //风险辩识
        tv_apply_time.setText(StringUtil.empty(bean.applyTime));
        list_risk_result = WorkUtil.getResultList(StringUtil.empty(bean.dangerIdent));
        showRiskResultView();
        et_other_risk.setText(StringUtil.empty(bean.dangerIdentOther));
        //风险点
        riskPointId = bean.riskPointId;
        String area = StringUtil.empty(bean.riskPointArea);
        String point1 = StringUtil.empty(bean.riskPointName);
        // The risk point shows as area-name when both exist, or the name alone when there is no
        // area; with no name the label stays as it was.
        if (TextUtils.isEmpty(area) && !TextUtils.isEmpty(point1)) {
            tv_work_area.setText(point1);
            iv_work_area.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(area) && !TextUtils.isEmpty(point1)) {
            tv_work_area.setText(area + "-" + point1);
            iv_work_area.setVisibility(View.VISIBLE);
        }
        //签发人
        tv_qian_fa_ren.setText(StringUtil.empty(bean.qianfaUserName));
        qianfaUserId = bean.qianfaUserId;

    }

    /**
     * Launches this screen with the entry bean that `init` reads back under "entryBean".
     */
    public static void start(Context context, AirLiquidEnterApplyBean bean) {
        Intent intent = new Intent(context, AirLiquidTicketApply7EarthActivity.class);
        intent.putExtra("entryBean", bean);
        context.startActivity(intent);
    }

    @Override
    public void onAddError(String string) {
        loadingDialog.dismiss();
        DebugUtil.toast(string);
    }


    @Override
    public void onAddSuccess(String string) {
        loadingDialog.dismiss();
        // Posts a "LiquidAirJobTicket" event for subscribers before showing the message and
        // closing.
        EventBus.getDefault().post(new MyEvent("LiquidAirJobTicket"));
        DebugUtil.toast(string);
        finish();
    }
    @Override
    public void onGetDetailError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }


    @Override
    public void onGetDetailSuccess(AirLiquidTicketBaseInfoBean bean) {
        // Stored before `showView`, which reads `this.bean`.
        this.bean = bean;
        showView();
        loadingDialog.dismiss();
    }

    @Override
    public void onGetRiskPointListError(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetRiskPointListSuccess(List<JobTicketPointAreaBean.ObjectBean> list) {
        // Builds one label per point, for example area "A" with name "B" gives "A-B" and a blank
        // area gives "B"; labels are appended in the same order as `pointList`.
        if (CollectionUtil.notEmpty(list)) {
            this.pointList = list;
            ll_work_area.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); ++i) {
                String riskPointArea = list.get(i).getRiskpointarea();
                riskPointArea = StringUtil.empty(riskPointArea);
                String riskPointName = list.get(i).getRiskpointname();
                riskPointName = StringUtil.empty(riskPointName);
                if (TextUtils.isEmpty(riskPointArea)) {
                    list_select_point.add(riskPointName);
                } else {
                    list_select_point.add(riskPointArea + "-" + riskPointName);

                }
            }
        } else {
            ll_work_area.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetSubEnterprisesAllError(String string) {
        DebugUtil.toast(string);
    }

    @Override
    public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> companyList) {
        // Replaces the list that the multi-person picker receives.
        mCompanyList = companyList;
    }



    /**
     * Picks the white theme and this form's layout for the base activity.
     */
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_air_liquid_ticket_apply7_earth;
    }


}
