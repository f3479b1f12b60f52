/*
 * Shows a form for applying for a hot-work ticket, either blank for a new application or filled
 * from an existing ticket for editing. initView reads "entryType" and "workId" from the intent.
 * Type 1 loads the site-exploration approvers and defaults the responsible person to the logged-in
 * user; any other value fetches the ticket through the detail presenter and copies it into the
 * views in showView. Every person picker goes through getSubCompany with a request code from 1000
 * to 1007, and onActivityResult routes each reply by that code into an id field and a label. Save
 * and commit both build a MineJobTicketBean in checkInfo, but only commit enforces the required
 * fields; a successful submit posts two EventBus events and closes the screen.
 */
package com.brarevex.ee.ui.activity.mineJobTicket.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.AddMineJobTicketView;
import com.brarevex.ee.iview.MineJobTicketDetailView;
import com.brarevex.ee.iview.SiteExplorationPeopleView;
import com.brarevex.ee.iview.SubEnterprisesAllView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.MineJobTicketBean;
import com.brarevex.ee.modle.bean.MineJobTicketDetailBean;
import com.brarevex.ee.modle.bean.MineJobTicketWorkUserBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.modle.bean.SiteExplorationPeopleBean;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.presenter.AddMineJobTicketPresenter;
import com.brarevex.ee.presenter.MineJobTicketDetailPresenter;
import com.brarevex.ee.presenter.SiteExplorationPeoplePresenter;
import com.brarevex.ee.presenter.SubEnterprisesAllPresenter;
import com.brarevex.ee.ui.activity.CompanyListUserActivity;
import com.brarevex.ee.ui.activity.GetDynamicUpLoadUserActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.mineJobTicket.adapter.SiteExplorationApprovalAdapter;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LengthFilter;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view for four presenters, so the shared fields below are filled by presenter
 * callbacks and picker results in whatever order they arrive, and are read back only when
 * checkInfo builds the request.
 */
public class MineJobTicketApplyModifyActivity extends BaseActivity implements View.OnClickListener, IEventBus, SubEnterprisesAllView, AddMineJobTicketView, MineJobTicketDetailView, SiteExplorationPeopleView  {

    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;
    @ViewInject(id = R.id.ll_root, needClick = true)
    private LinearLayout ll_root;
    @ViewInject(id = R.id.tv_base, needClick = true)
    private TextView tv_base;
    @ViewInject(id = R.id.ll_base_container)
    private LinearLayout ll_base;

    @ViewInject(id = R.id.ll_work_number)
    private LinearLayout ll_work_number;
    @ViewInject(id = R.id.tv_work_num)                  TextView tv_work_num;                   //工作票编号
    @ViewInject(id = R.id.et_work_unit)                 EditText et_work_unit;                  //施工单位
    @ViewInject(id = R.id.tv_work_unit_fzr, needClick = true)           TextView tv_work_unit_fzr;              //施工单位负责人
    /**
     * Id of the construction-unit lead; 0 means none chosen, which a commit rejects. It is set
     * from the ticket, from the logged-in user on a new form, or from picker result 1000.
     */
    private int workUserId;

    @ViewInject(id = R.id.tv_safety_management_people, needClick = true) TextView tv_safety_management_people;  //安全管理人员
    /**
     * Safety manager id from picker result 1001 or the loaded ticket; 0 blocks a commit.
     */
    private int safeUserId;

    @ViewInject(id = R.id.et_work_place)                EditText et_work_place;                 //动火地点
    @ViewInject(id = R.id.tv_work_place_num)            TextView tv_work_place_num;             //动火地点字数
    @ViewInject(id = R.id.et_work_method)               EditText et_work_method;                //动火方式
    @ViewInject(id = R.id.tv_work_method_num)           TextView tv_work_method_num;            //动火方式字数
    @ViewInject(id = R.id.et_work_content)              EditText et_work_content;               //动火具体事项
    @ViewInject(id = R.id.tv_work_content_num)          TextView tv_work_content_num;           //动火具体事项字数
    @ViewInject(id = R.id.tv_start_time, needClick = true)              TextView tv_start_time;                 //开始时间
    @ViewInject(id = R.id.tv_end_time, needClick = true)                TextView tv_end_time;                   //结束时间
    @ViewInject(id = R.id.ll_work_users)                LinearLayout ll_work_users;                     //作业人员
    @ViewInject(id = R.id.tv_add_work_user, needClick = true)           TextView tv_add_work_user;                      //添加作业人
    @ViewInject(id = R.id.tv_guardianship, needClick = true)            TextView tv_guardianship;               //监护人
    /**
     * Guardian id from picker result 1004; 0 blocks a commit.
     */
    private int guardianUserId;
    @ViewInject(id = R.id.tv_water_spray_people, needClick = true)      TextView tv_water_spray_people;         //喷水人
    /**
     * Water-spray person id from picker result 1005; 0 blocks a commit.
     */
    private int waterUserId;

    @ViewInject(id = R.id.et_work_risk)                 EditText et_work_risk;                  //存在风险
    @ViewInject(id = R.id.tv_work_risk_num)             TextView tv_work_risk_num;              //存在风险字数
    @ViewInject(id = R.id.tv_work_risk_select, needClick = true)        TextView tv_work_risk_select;          //从风险库选择

    @ViewInject(id = R.id.cv_xckt_approval)             CardView cv_xckt_approval;                      //现场勘探审批
    @ViewInject(id = R.id.tv_xckt_approval, needClick = true)           TextView tv_xckt_approval;
    @ViewInject(id = R.id.rv_xckt_approval)             RecyclerView rv_xckt_approval;                  //现场勘探审批列表

    @ViewInject(id = R.id.common_sign_widget)           CommonSignWidget common_sign_widget;            //签名

    @ViewInject(id = R.id.ll_save_commit)               private LinearLayout ll_save_commit;
    @ViewInject(id = R.id.tv_save, needClick = true)    private TextView tv_save;
    @ViewInject(id = R.id.tv_commit, needClick = true)  private TextView tv_commit;

    private LoadingDialog loadingDialog;

    private SubEnterprisesAllPresenter subEnterprisesAllPresenter;                  // 获取所有下级企业
    private AddMineJobTicketPresenter addMineJobTicketPresenter;
    private MineJobTicketDetailPresenter presenter;
    private SiteExplorationPeoplePresenter peoplePresenter;                         //获取现场勘察审批人

    /**
     * Both sections start expanded; the hideOrOpen methods flip these flags on each tap.
     */
    private boolean mBaseIsOpen = true;
    private boolean mXcktIsOpen = true;
    /**
     * Applicant signature URL that is sent as applyUserSign. It is seeded from preferences on a
     * new form or from the ticket on edit, and replaced after a successful signature upload.
     */
    private String mFinalSignUrl;
    /**
     * Ticket id from the intent; it stays 0 when the extra is missing, and is sent unchanged as
     * the bean id.
     */
    private int mWorkId;
    private String endDate;
    private String startDate;
    /**
     * Row of the approver list whose person is being picked, so that result 1007 knows which node
     * to update.
     */
    private int dataPosition;

    @Override
    protected void bindMvp() {
        // Each presenter gets this activity as its view, so its results come back through the
        // matching callback methods below.
        subEnterprisesAllPresenter = new SubEnterprisesAllPresenter(this);
        addMineJobTicketPresenter = new AddMineJobTicketPresenter(this);
        presenter = new MineJobTicketDetailPresenter(this);
        peoplePresenter = new SiteExplorationPeoplePresenter(this);
    }

    @Override
    public void init() {
        loadingDialog = new LoadingDialog(this, -1, null);
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        mUserInfo = LoginUtil.getUserInfo();
        // If no login info is stored, the ids stay 0 and the user name stays null. The enterprise
        // request below still runs with id 0, and checkInfo later refuses to submit.
        if (mUserInfo != null) {
            mEnterpriseName = mUserInfo.enterpriseName;
            mEnterpriseId = mUserInfo.enterpriseId;
            mUserName = mUserInfo.userName;
            mUserId = mUserInfo.id;
        }
        // The reply fills mCompanyList. No person picker can open until it arrives.
        subEnterprisesAllPresenter.getSubEnterprisesAll(mEnterpriseId); // 获取所有下级企业
    }

    @Override
    public void initView() {
        setTitleStr("作业申请");
        inputFilter();
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives 0, which takes the edit path below.
            mActivityType = intent.getIntExtra("entryType", 0);
            mWorkId = intent.getIntExtra("workId", 0);
        }
        // The adapter is created before either branch because both onPeopleSuccess and showView
        // feed it data.
        xcktAdapter = new SiteExplorationApprovalAdapter();
        rv_xckt_approval.setAdapter(xcktAdapter);
        xcktAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onApprovalItemClick(baseQuickAdapter, view, i));
        if (mActivityType == 1) {
            initAddPage();
        } else {
            getData();
        }
    }

    /**
     * 初始化输入框字数限制
     */
    private void inputFilter() {
        // 动火地点
        et_work_place.setFilters(new InputFilter[]{new LengthFilter(300, () -> DebugUtil.toast("限制300个字~"))});
        // Keeps the counter beside the field in step with the text. Text that is blank or only
        // whitespace shows "0" even when it has characters; for example, two spaces display 0. A
        // toast warns once the length reaches 300.
        et_work_place.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isNoneBlank(editable)) {
                    String content = editable.toString();
                    tv_work_place_num.setText(content.length() + "");
                    if (content.length() >= 300) {
                        DebugUtil.toast("输入长度超过限制300字内");
                    }
                } else {
                    tv_work_place_num.setText("0");
                }
            }
        });

        // 动火方式
        et_work_method.setFilters(new InputFilter[]{new LengthFilter(300, () -> DebugUtil.toast("限制300个字~"))});
        et_work_method.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isNoneBlank(editable)) {
                    String content = editable.toString();
                    tv_work_method_num.setText(content.length() + "");
                    if (content.length() >= 300) {
                        DebugUtil.toast("输入长度超过限制300字内");
                    }
                } else {
                    tv_work_method_num.setText("0");
                }
            }
        });

        // 动火具体事项
        et_work_content.setFilters(new InputFilter[]{new LengthFilter(300, () -> DebugUtil.toast("限制300个字~"))});
        et_work_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isNoneBlank(editable)) {
                    String content = editable.toString();
                    tv_work_content_num.setText(content.length() + "");
                    if (content.length() >= 300) {
                        DebugUtil.toast("输入长度超过限制300字内");
                    }
                } else {
                    tv_work_content_num.setText("0");
                }
            }
        });

        // 存在风险
        et_work_risk.setFilters(new InputFilter[]{new LengthFilter(300, () -> DebugUtil.toast("限制300个字~"))});
        // Uses the same counter and 300-character rule for the risk text, which can also be
        // overwritten in full by picker result 1006.
        et_work_risk.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isNoneBlank(editable)) {
                    String content = editable.toString();
                    tv_work_risk_num.setText(content.length() + "");
                    if (content.length() >= 300) {
                        DebugUtil.toast("输入长度超过限制300字内");
                    }
                } else {
                    tv_work_risk_num.setText("0");
                }
            }
        });
    }

    private void initAddPage() {
        // Shows the loading dialog; onPeopleSuccess or onPeopleError dismisses it.
        getSiteExplorationPeople();
        tv_work_unit_fzr.setText(mUserName);
        // A new ticket defaults the construction-unit lead to the applicant, so this requirement
        // is already met unless the user changes it.
        workUserId = mUserId;
        // New tickets have no number yet, so the number row is hidden.
        ll_work_number.setVisibility(View.GONE);
        // Reuses the signature URL stored under the "psd" preference key as the default signature.
        mFinalSignUrl = SPUtil.getString("psd");
        initSign();
    }

    private void initSign() {
        // Must run after mFinalSignUrl is set, because the config captures the current URL for the
        // widget to display.
        CommonSignWidget.WidgetConfig widgetConfig = new CommonSignWidget.WidgetConfig(true, "申请人签字", mFinalSignUrl);
        common_sign_widget.setWidgetConfig(widgetConfig);
        common_sign_widget.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String filePath) {
                // The loading dialog covers the signature upload and is closed in
                // onUploadSignReturn. The fileUrl of a successful upload replaces mFinalSignUrl.
                loadingDialog.show();
            }
            @Override
            public void onUploadSignReturn(boolean isSuccess, String fileUrl) {
                // A failed or empty upload keeps the previous URL, so an earlier signature is not
                // lost.
                if (isSuccess && !TextUtils.isEmpty(fileUrl)) {
                    mFinalSignUrl = fileUrl;
                }
                loadingDialog.dismiss();
            }
        });
    }

    private void showView() {
        // Reads the field set in onSuccess, so this method is only meaningful after the detail
        // call has returned.
        tv_work_num.setText(StringUtil.empty(bean.getNum()));
        et_work_unit.setText(StringUtil.empty(bean.getWorkDept()));
        tv_work_unit_fzr.setText(StringUtil.empty(bean.getWorkUserName()));
        workUserId = bean.getWorkUserId();
        tv_safety_management_people.setText(StringUtil.empty(bean.getSafeUserName()));
        safeUserId = bean.getSafeUserId();
        tv_work_num.setText(StringUtil.empty(bean.getNum()));
        et_work_place.setText(StringUtil.empty(bean.getLocation()));
        et_work_method.setText(StringUtil.empty(bean.getMethod()));
        et_work_content.setText(StringUtil.empty(bean.getContent()));
        tv_start_time.setText(StringUtil.empty(bean.getPlanStartTime()));
        tv_end_time.setText(StringUtil.empty(bean.getPlanEndTime()));
        // Workers arrive as a JSON array string. Each entry is converted back into a picker record
        // (name to userName, no to certNum), which mirrors what getStrByWorkUserBean does on
        // submit.
        String data = StringUtil.empty(bean.getWorkers());
        if (!TextUtils.isEmpty(data)) {
            List<MineJobTicketWorkUserBean> list = GsonUtil.getGson().fromJson(data, new TypeToken<List<MineJobTicketWorkUserBean>>() {}.getType());
            if (CollectionUtil.notEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    SearchUserBarbarismRecord.ListBean listBean = new SearchUserBarbarismRecord.ListBean();
                    listBean.userName = list.get(i).name;
                    listBean.id = list.get(i).id;
                    listBean.certNum = list.get(i).no;
                    // Appends to the existing list, and addWorkPeopleView then renders one row per
                    // entry.
                    list_work_people.add(listBean);
                }
                DebugUtil.log("data 获取到的作业人：" + new Gson().toJson(list_work_people));
                addWorkPeopleView();
            }
        }
        tv_guardianship.setText(StringUtil.empty(bean.getGuardianUserName()));
        guardianUserId = bean.getGuardianUserId();
        tv_water_spray_people.setText(StringUtil.empty(bean.getWaterUserName()));
        waterUserId = bean.getWaterUserId();
        et_work_risk.setText(StringUtil.empty(bean.getRisk()));
        mFinalSignUrl = StringUtil.empty(bean.getApplyUserSign());
        initSign();
        /*
         * 如果存在审批流程环节
         * */
        list_xckt_people = bean.getKszyNodeDefList();
        if (CollectionUtil.notEmpty(list_xckt_people)) {
            xcktAdapter.setNewData(list_xckt_people);
        } else {     // 没有审批环节
            // With no approval steps the whole card is hidden, and checkInfo skips the approver
            // check.
            cv_xckt_approval.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View view) {
        // The request codes must match the branches in onActivityResult: 1000 lead, 1001 safety,
        // 1002 add worker, 1004 guardian, 1005 water, 1006 risk. Code 1003 (replace worker) and
        // 1007 (approver) are started from row clicks elsewhere.
        switch (view.getId()) {
            case R.id.tv_base: hideOrOpenBase(); break;
            case R.id.tv_xckt_approval: hideOrOpenXckt(); break;
            case R.id.tv_work_unit_fzr: getSubCompany(1000); break;
            case R.id.tv_safety_management_people: getSubCompany(1001); break;
            case R.id.tv_add_work_user: getSubCompany(1002); break;
            case R.id.tv_guardianship: getSubCompany(1004); break;
            case R.id.tv_water_spray_people: getSubCompany(1005); break;
            case R.id.tv_work_risk_select: getRisk(1006); break;
            case R.id.tv_start_time:
                // The picked string goes straight into the text view, and checkInfo reads that
                // text view when building the request.
                new TimePickerSelectUtil(MineJobTicketApplyModifyActivity.this, 5, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String data) {
                        startDate = data;
                        tv_start_time.setText(startDate);
                    }
                });
                break;
            case R.id.tv_end_time:
                new TimePickerSelectUtil(MineJobTicketApplyModifyActivity.this, 5, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String data) {
                        endDate = data;
                        tv_end_time.setText(endDate);
                    }
                });
                break;
            case R.id.tv_save:
                // Type 1 (save) lets every check in checkInfo pass, so a partly filled draft can
                // be stored. Type 2 (commit) enforces them all.
                submitType = 1;
                checkInfo();
                break;
            case R.id.tv_commit:
                submitType = 2;
                checkInfo();
                break;
        }
    }

    /**
     * Builds the request from the current view contents and the chosen ids. When submit is false,
     * each guard is skipped and empty strings, zero ids or a null worker list go into the bean as
     * they are. On commit the checks run in screen order and stop at the first gap with a toast,
     * so the user fixes one field at a time.
     */
    private void checkInfo() {
        if (mUserInfo != null) {
            boolean submit = submitType == 2;
            String workDept = et_work_unit.getText().toString().trim();
            if (TextUtils.isEmpty(workDept) && submit) {
                DebugUtil.toast("请输入施工单位");
                return;
            }

            if (workUserId == 0 && submit) {
                DebugUtil.toast("请选择施工单位负责人");
                return;
            }

            if (safeUserId == 0 && submit) {
                DebugUtil.toast("请选择安全管理人员");
                return;
            }

            String location = et_work_place.getText().toString().trim();
            if (TextUtils.isEmpty(location) && submit) {
                DebugUtil.toast("请输入动火地点");
                return;
            }

            String method = et_work_method.getText().toString().trim();
            if (TextUtils.isEmpty(method) && submit) {
                DebugUtil.toast("请输入动火方式");
                return;
            }

            String content = et_work_content.getText().toString().trim();
            if (TextUtils.isEmpty(content) && submit) {
                DebugUtil.toast("请输入动火具体事项");
                return;
            }

            // The time texts are not trimmed, unlike the typed fields, because they only ever come
            // from the picker.
            String planStartTime = tv_start_time.getText().toString();
            if (TextUtils.isEmpty(planStartTime) && submit) {
                DebugUtil.toast("请选择开始时间");
                return;
            }

            String planEndTime = tv_end_time.getText().toString();
            if (TextUtils.isEmpty(planEndTime) && submit) {
                DebugUtil.toast("请选择结束时间");
                return;
            }

            // Stays null when no workers are chosen. On save the bean then carries null workers;
            // on commit the empty check below stops it.
            String data = null;
            if (CollectionUtil.notEmpty(list_work_people)) {
                data = new Gson().toJson(getStrByWorkUserBean(list_work_people));
                DebugUtil.log("data=", data);
            }
            if (TextUtils.isEmpty(data) && submit) {
                DebugUtil.toast("请选择作业人");
                return;
            }

            if (guardianUserId == 0 && submit) {
                DebugUtil.toast("请选择监护人");
                return;
            }

            if (waterUserId == 0 && submit) {
                DebugUtil.toast("请选择喷水人");
                return;
            }

            String risk = et_work_risk.getText().toString().trim();
            if (TextUtils.isEmpty(risk) && submit) {
                DebugUtil.toast("请输入或选择存在风险");
                return;
            }

            // Every approval node needs a person name. One unfilled node, for example the second
            // of three, blocks the commit.
            if (CollectionUtil.notEmpty(list_xckt_people) && submit) {
                for (int i = 0; i < list_xckt_people.size(); i++) {
                    if (TextUtils.isEmpty(list_xckt_people.get(i).getPersonUserName())) {
                        DebugUtil.toast("请选择现场勘探审批人！");
                        return;
                    }
                }
            }

            if (TextUtils.isEmpty(mFinalSignUrl) && submit) {
                DebugUtil.toast("请添加申请人签名！");
                return;
            }

            // Runs only after all guards that apply have passed. The ids come from the fields and
            // the display names are read back from the labels.
            MineJobTicketBean bean = new MineJobTicketBean();
            bean.setWorkDept(workDept);
            bean.setWorkUserId(workUserId);
            bean.setWorkUserName(tv_work_unit_fzr.getText().toString());
            bean.setSafeUserId(safeUserId);
            bean.setSafeUserName(tv_safety_management_people.getText().toString());
            bean.setLocation(location);
            bean.setMethod(method);
            bean.setContent(content);
            bean.setPlanStartTime(planStartTime);
            bean.setPlanEndTime(planEndTime);
            bean.setWorkers(data);
            bean.setGuardianUserId(guardianUserId);
            bean.setGuardianUserName(tv_guardianship.getText().toString());
            bean.setWaterUserId(waterUserId);
            bean.setWaterUserName(tv_water_spray_people.getText().toString());
            bean.setRisk(risk);
            bean.setApplyUserSign(mFinalSignUrl);
            bean.setApplyUserId(mUserId);
            bean.setApplyUserName(mUserName);
            bean.setEnterId(mEnterpriseId);
            bean.setSubmitType(submitType);
            // 0 for a new ticket, otherwise the id of the ticket being edited.
            bean.setId(mWorkId);
            bean.kszyNodeDefList = list_xckt_people;
            DebugUtil.log("data=", new Gson().toJson(bean));
            // Nothing is sent until the user confirms. The bean is captured by the listener, so
            // later edits to the form do not change this request.
            new CommonDialog(this, "提示", "确认提交？", "确认", "取消", new CommonDialog.OnCommitClickListener() {
                @Override
                public void onCommitClick() {
                    // onAddSuccess or onAddError closes the dialog.
                    loadingDialog.show();
                    addMineJobTicketPresenter.submitData(bean);
                }
            }).show();
        } else {
            DebugUtil.toast("获取用户信息异常");
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result delivers no intent, so nothing changes.
        if (data == null) return;
        // Only replies that come back with resultCode 101 are applied. Each single-person branch
        // stores the chosen id and shows the name.
        if (requestCode == 1000 && resultCode == 101) {   //施工单位负责人
            SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
            workUserId = bean.id;
            tv_work_unit_fzr.setText(bean.userName);
        } else if (requestCode == 1001 && resultCode == 101) {   //安全管理人员
            SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
            safeUserId = bean.id;
            tv_safety_management_people.setText(bean.userName);
        } else if (requestCode == 1002 && resultCode == 101) { //添加作业人员
            // Adds the returned person as a new worker unless they are already listed.
            setWorkPeopleData(data, true);
        } else if (requestCode == 1003 && resultCode == 101) { //替换作业人员
            // Replaces the worker at mWorkPeopleIndex, which replaceWorkPeople set before opening
            // the picker.
            setWorkPeopleData(data, false);
        } else if (requestCode == 1004 && resultCode == 101) { //监护人
            SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
            guardianUserId = bean.id;
            tv_guardianship.setText(bean.userName);
        } else if (requestCode == 1005 && resultCode == 101) { //喷水人
            SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
            waterUserId = bean.id;
            tv_water_spray_people.setText(bean.userName);
        } else if (requestCode == 1006 && resultCode == 101) { //选择风险
            // Joins the chosen risk contents with commas and overwrites the risk field. For
            // example, items "A" and "B" give "A,B", and a null or empty list clears the field.
            ArrayList<SelectByTypeAndIdRecord.ObjectBean> mList = data.getParcelableArrayListExtra("result");
            StringBuilder sb = new StringBuilder();
            if (mList != null && mList.size() > 0) {
                for (int i = 0; i < mList.size(); i++) {
                    if (i != 0) {
                        sb.append(",");
                    }
                    sb.append(mList.get(i).content);
                }
            }
            et_work_risk.setText(sb.toString());
        } else if (requestCode == 1007 && resultCode == 101) { //现场勘探审批人
            SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
            // Updates the node at dataPosition, which onApprovalItemClick recorded, and then
            // pushes the list back into the adapter.
            list_xckt_people.get(dataPosition).setPersonUserId(bean.id);
            list_xckt_people.get(dataPosition).setPersonUserName(bean.userName);
            xcktAdapter.setNewData(list_xckt_people);
        }
    }

    /**
     * 替换作业人员
     */
    private void replaceWorkPeople(int position, View view) {
        // The picker result for 1003 uses this index to know which worker to swap.
        mWorkPeopleIndex = position;
        getSubCompany(1003);
    }

    /**
     * 删除作业人员
     */
    private void removeWorkPeople(int position, View view) {
        list_work_people.remove(position);
        // The rows are rebuilt after a removal so that each row's captured index matches its new
        // position in the list.
        addWorkPeopleView();
    }

    /**
     * 数据转换
     */
    private List<MineJobTicketWorkUserBean> getStrByWorkUserBean(List<SearchUserBarbarismRecord.ListBean> list) {
        // Converts picker records into the worker shape that the server expects. Null entries are
        // skipped, and a null or empty input gives an empty list.
        List<MineJobTicketWorkUserBean> workUsers = new ArrayList<>();
        if (CollectionUtil.notEmpty(list)) {
            for (SearchUserBarbarismRecord.ListBean listsBean : list) {
                if (listsBean != null) {
                    MineJobTicketWorkUserBean bean = new MineJobTicketWorkUserBean();
                    bean.setId(listsBean.id);
                    bean.setName(listsBean.userName);
                    bean.setNo(listsBean.certNum);
                    workUsers.add(bean);
                }
            }
        }
        return workUsers;
    }

    /**
     * 设置作业人员 从选人页面返回的数据
     */
    private void setWorkPeopleData(Intent data, boolean isAdd) {
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean isExist = false;
        // Duplicates are detected by id. Because of this, replacing a worker with the same person
        // also shows the "already added" toast and leaves the list unchanged.
        for (SearchUserBarbarismRecord.ListBean record : list_work_people) {
            if (record.id == bean.id) {
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            // When userId is 0 it falls back to the record id, so later readers of userId still
            // get the person.
            if (bean.userId == 0) {
                bean.userId = bean.id;
            }
            if (isAdd) {
                list_work_people.add(bean);
            } else {
                // Remove-then-insert at the same index keeps the worker order, for example
                // swapping row 1 of 3 leaves rows 0 and 2 in place.
                list_work_people.remove(mWorkPeopleIndex);
                list_work_people.add(mWorkPeopleIndex, bean);
            }
            addWorkPeopleView();
        } else {
            DebugUtil.toast("已经添加过了~");
        }
    }

    /**
     * 动态添加作业人员
     */
    private void addWorkPeopleView() {
        // Clears and re-inflates every row, so any change to list_work_people must be followed by
        // this call for the screen to match.
        ll_work_users.removeAllViews();
        for (int i = 0; i < list_work_people.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = list_work_people.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.select_people_layout, null);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_name.setText(bean.userName + "    证书编号：" + StringUtil.empty(bean.certNum));
            tv_name.setSelected(true);
            // The index is captured per row, so tapping the name starts a replace and tapping the
            // delete icon removes that entry.
            final int index = i;
            View iv_delete = view.findViewById(R.id.iv_delete);
            iv_delete.setOnClickListener((v) -> removeWorkPeople(index, v));
            tv_name.setOnClickListener((v) -> replaceWorkPeople(index, v));
            ll_work_users.addView(view);
        }
    }

    /**
     * 从风险库选择
     */
    private void getRisk(int requestCode) {
        // The risk screen returns its selection under "result", which onActivityResult joins into
        // the risk field.
        Intent intent = new Intent(this, MineJobTicketRiskActivity.class);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    /**
     * 是否收起基本信息
     */
    private void hideOrOpenBase() {
        // On the first tap the flag is true, so the section is hidden, the header is marked
        // selected and the flag becomes false; the next tap reverses this.
        ll_base.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
        tv_base.setSelected(mBaseIsOpen);
        mBaseIsOpen = !mBaseIsOpen;
    }

    /**
     * 是否收起现场勘察环节
     */
    private void hideOrOpenXckt() {
        // Works like hideOrOpenBase but for the approver list.
        rv_xckt_approval.setVisibility(mXcktIsOpen ? View.GONE : View.VISIBLE);
        tv_xckt_approval.setSelected(mXcktIsOpen);
        mXcktIsOpen = !mXcktIsOpen;
    }

    /**
     * Shows the loading dialog until onSuccess or onError. The user id comes from init, so this
     * relies on init having already read the login info.
     */
    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id", mWorkId);
        map.put("userId", mUserId);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    ///////////////////////////////////////////////获取下级企业////////////////////////////////////////////////

    private void getSubCompany(int requestCode) {
        // With one enterprise the user picker opens directly for it. With more, the company list
        // screen opens first. In both cases the same requestCode is passed through so that
        // onActivityResult can dispatch the reply.
        if (CollectionUtil.notEmpty(mCompanyList)) {
            if (mCompanyList.size() == 1) { // 只有本企业
                toOrgList(requestCode, mCompanyList.get(0));
            } else {
                Intent intent = new Intent(MineJobTicketApplyModifyActivity.this, CompanyListUserActivity.class);
                intent.putParcelableArrayListExtra("companyList", mCompanyList);
                startActivityForResult(intent, requestCode);
                IntentUtil.startAnim(this);
            }
        }
    }

    private void toOrgList(int requestCode, SubEnterpriseRecord.ObjectBean orgRecord) {
        Intent intent = new Intent(MineJobTicketApplyModifyActivity.this, GetDynamicUpLoadUserActivity.class);
        // The enterprise id is passed as a string extra.
        intent.putExtra("enterpriseId", orgRecord.subEnterId + "");
        intent.putExtra("enterpriseName", orgRecord.subEnterName );
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    @Override
    public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> enterpriseList) {
        // Replaces the initial empty list. If the call fails, the list stays empty and the pickers
        // never open.
        mCompanyList = enterpriseList;
    }

    @Override
    public void onGetSubEnterprisesAllError(String errorMsg) {
        DebugUtil.toast(errorMsg);
    }


    ///////////////////////////////////////////////添加、修改表单////////////////////////////////////////////////

    private int submitType;
    /**
     * 1 means a new ticket; any other value means editing the ticket given by mWorkId.
     */
    private int mActivityType;                                                                      //操作类型
    private int mEnterpriseId;                                                                      //用户信息
    private int mUserId;
    private int mWorkPeopleIndex;                                                                   //点击的作业人员项
    private LoginRecord.object mUserInfo;
    private String mUserName;
    private String mEnterpriseName;
    /**
     * The loaded ticket, set by onSuccess and read by showView.
     */
    private MineJobTicketDetailBean.ObjectBean bean;
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList = new ArrayList<>();             //下级企业
    private List<SearchUserBarbarismRecord.ListBean> list_work_people = new ArrayList<>();          //作业人员
    private List<SiteExplorationPeopleBean> list_xckt_people = new ArrayList<>();                   //现场勘探审批流程
    private SiteExplorationApprovalAdapter xcktAdapter;

    @Override
    public void onSuccess(MineJobTicketDetailBean.ObjectBean bean) {
        // Stores the ticket and then fills the form.
        loadingDialog.dismiss();
        this.bean = bean;
        showView();
    }

    /**
     * 提交成功或失败
     */
    @Override
    public void onAddSuccess(String msg) {
        // Both events go out before finish so that other screens listening for these messages can
        // refresh.
        EventBus.getDefault().post(new MyEvent("mineJobTicket"));
        EventBus.getDefault().post(new MyEvent("modify"));
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        finish();
    }
    @Override
    public void onAddError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }
    @Override
    public void onError(String error) {
        // Reports a failed detail load and leaves the form unfilled.
        DebugUtil.toast(error);
        loadingDialog.dismiss();
    }

    /*
     * 获取现场勘察审批人
     * */
    private void getSiteExplorationPeople() {
        // Asks for the approval steps of the user's enterprise; used only for new tickets.
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", mEnterpriseId);
        DebugUtil.gsonString(map);
        peoplePresenter.getPeopleData(map);
    }

    @Override
    public void onPeopleSuccess(List<SiteExplorationPeopleBean> data) {
        // The returned list becomes the working list that picker result 1007 edits and that
        // checkInfo submits.
        list_xckt_people = data;
        if (CollectionUtil.notEmpty(list_xckt_people)) {
            xcktAdapter.setNewData(list_xckt_people);
        } else {     // 没有审批环节
            cv_xckt_approval.setVisibility(View.GONE);
        }
        loadingDialog.dismiss();
    }

    @Override
    public void onPeopleError(String msg) {
        DebugUtil.toast(msg);
        loadingDialog.dismiss();
    }

    /**
     * 现场勘探审批人选择
     */
    private void onApprovalItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Records the tapped node and opens the person picker with code 1007.
        dataPosition = position;
        getSubCompany(1007);
    }


    //////////////////////////////////////生命周期及生命周期的辅助方法/////////////////////////////////////////////

    @Subscribe
    public void onEvent(MyEvent event) {
        // Exists so that the EventBus registration in init has a subscriber method. The switch
        // acts on no message, including the two events this activity posts itself.
        String msg = event.getMsg();
        switch (msg) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pass 1 as activityType to open a blank form, or any other value together with the ticket id
     * to edit it.
     */
    public static void start(Context context, int activityType, int id) {
        Intent intent = new Intent(context, MineJobTicketApplyModifyActivity.class);
        intent.putExtra("entryType", activityType);
        intent.putExtra("workId", id);
        context.startActivity(intent);
    }

    @Override
    public void setThemeAndLayoutId() {
        // Supplies the theme and layout resource that the base activity uses to build the screen.
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_mine_job_ticket_apply_modify;
    }
}
