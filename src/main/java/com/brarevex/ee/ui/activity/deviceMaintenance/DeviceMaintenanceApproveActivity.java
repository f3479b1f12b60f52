/*
 * Drives one device-maintenance work ticket through the stage the current user acts on. It loads
 * the ticket, its attachments and the sub-enterprises, then, if the user is one of the ticket's
 * operators, opens the controls for the stage passed in the intent. Stages 1, 2 and 6 show a
 * measure checklist with sign rows, stage 3 collects safety-briefing signatures, and stage 4
 * collects approver signatures and an opinion. Presenter callbacks fill shared fields and lists.
 * People are picked in a chooser activity whose results come back by request code, and each submit
 * validates these lists before sending one request behind a confirmation dialog.
 */
package com.brarevex.ee.ui.activity.deviceMaintenance;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.SubEnterprisesAllView;
import com.brarevex.ee.iview.deviceMaintenance.DeviceMaintenanceApproveView;
import com.brarevex.ee.iview.deviceMaintenance.DeviceMaintenanceDetailView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.deviceMaintenance.ApprovalRecordItemBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.ApproveSignListBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.DeviceMaintenanceItemBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.DeviceMaintenancePdfBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.OperatorBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.SafeMeasuresItemBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.SafeMeasuresSignBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.SubmitMaintenanceApproveBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.SubmitMeasureItemBean;
import com.brarevex.ee.presenter.SubEnterprisesAllPresenter;
import com.brarevex.ee.presenter.deviceMaintenance.DeviceMaintenanceApprovePresenter;
import com.brarevex.ee.presenter.deviceMaintenance.DeviceMaintenanceDetailPresenter;
import com.brarevex.ee.ui.activity.PdfDisplayActivity;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.contact.PeopleChooseMultiActivity;
import com.brarevex.ee.ui.adapter.deviceMaintenance.DeviceMaintenanceApproveAdapter;
import com.brarevex.ee.ui.adapter.deviceMaintenance.DeviceMaintenanceAqcsAdapter;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.ui.widget.DeviceMaintenanceBaseInfoWidget;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DeviceMaintenanceApproveActivity extends BaseActivity implements View.OnClickListener, SubEnterprisesAllView, DeviceMaintenanceDetailView,
        DeviceMaintenanceApproveView {

    @ViewInject(id = R.id.fl_aqcs_layout)
    FrameLayout fl_aqcs_layout;
    @ViewInject(id = R.id.fl_aqjd_layout)
    FrameLayout fl_aqjd_layout;
    @ViewInject(id = R.id.fl_approve_layout)
    FrameLayout fl_approve_layout;
    @ViewInject(id = R.id.recycler_view_aqcs)
    RecyclerView recycler_view_aqcs;
    @ViewInject(id = R.id.base_info)
    DeviceMaintenanceBaseInfoWidget base_info;
    @ViewInject(id = R.id.ll_bottom)
    LinearLayout ll_bottom;
    @ViewInject(id = R.id.tv_return, needClick = true)
    TextView tv_return;
    @ViewInject(id = R.id.tv_agreement, needClick = true)
    TextView tv_agreement;
    @ViewInject(id = R.id.tv_plan, needClick = true)
    TextView tv_plan;
    @ViewInject(id = R.id.tv_aqcs_open, needClick = true)
    TextView tv_aqcs_open;
    @ViewInject(id = R.id.tv_aqjd_open, needClick = true)
    TextView tv_aqjd_open;
    @ViewInject(id = R.id.tv_approve_open, needClick = true)
    TextView tv_approve_open;
    @ViewInject(id = R.id.tv_submit, needClick = true)
    TextView tv_submit;
    @ViewInject(id = R.id.tv_pass, needClick = true)
    TextView tv_pass;
    @ViewInject(id = R.id.tv_select_work_unit, needClick = true)
    TextView tv_select_work_unit;
    @ViewInject(id = R.id.tv_select_jhr, needClick = true)
    TextView tv_select_jhr;
    @ViewInject(id = R.id.tv_aqcs_other)
    TextView tv_aqcs_other;
    @ViewInject(id = R.id.et_aqcs_other)
    EditText et_aqcs_other;
    @ViewInject(id = R.id.et_opinion)
    EditText et_opinion;
    @ViewInject(id = R.id.work_unit_sign)
    CommonSignWidget work_unit_sign;
    @ViewInject(id = R.id.jhr_sign)
    CommonSignWidget jhr_sign;
    @ViewInject(id = R.id.ll_use_unit_sign)
    LinearLayout ll_use_unit_sign;
    @ViewInject(id = R.id.ll_jdr_sign)
    LinearLayout ll_jdr_sign;
    @ViewInject(id = R.id.ll_js_jdr_sign)
    LinearLayout ll_js_jdr_sign;
    @ViewInject(id = R.id.ll_approve_sign)
    LinearLayout ll_approve_sign;
    @ViewInject(id = R.id.tv_add_use_unit_sign, needClick = true)
    TextView tv_add_use_unit_sign;
    @ViewInject(id = R.id.tv_add_jdr_sign, needClick = true)
    TextView tv_add_jdr_sign;
    @ViewInject(id = R.id.tv_add_js_jdr_sign, needClick = true)
    TextView tv_add_js_jdr_sign;
    @ViewInject(id = R.id.tv_add_approve_sign, needClick = true)
    TextView tv_add_approve_sign;
    @ViewInject(id = R.id.recycler_view_approve)
    RecyclerView recycler_view_approve;
    @ViewInject(id = R.id.tv_approve_name)
    TextView tv_approve_name;
    @ViewInject(id = R.id.scroll_view)
    NestedScrollView scroll_view;


    /**
     * Ticket id read from the intent extra "id", or 0 when absent; it is sent as "id" or
     * "ticketId" in every request this class makes.
     */
    private int id;
    private int state;
    /**
     * Stage chosen by the caller. It selects which section setCurrentStage opens and which submit
     * path onClick takes: 1, 2 and 6 send the measure checklist, and any other value sends the
     * briefing signatures.
     */
    public int currentStage;
    /**
     * Set true in onGetSuccess when any operator's userId equals the logged-in user's id; nothing
     * in this class sets it back to false.
     */
    private boolean isOperator; // 当前用户是否在操作人列表中
    /**
     * Needed because setCurrentStage appends empty sign rows each time it runs; without this guard
     * every reload would add one more row per section.
     */
    private boolean isStageOpened; // Stage controls and sign rows already opened
    private DeviceMaintenanceItemBean bean;
    private LoginRecord.object mUserInfo;
    /**
     * Filled by the upload callback of work_unit_sign; submitMeasure refuses to send while it is
     * empty.
     */
    private String workUnitSign; // 实施单位确认人员签字
    private int workUnitPeopleId; // 实施单位确认人员id
    private String workUnitPeople; // 实施单位确认人员名字
    /**
     * Filled by the upload callback of jhr_sign; submitAqJd refuses to send while it is empty.
     */
    private String jhrSign; // 监护人签字
    private int jhrPeopleId; // 监护人Id
    private String jhrPeople; // 监护人名字
    /**
     * Row index saved when a row's name is tapped, so the chooser result handled in
     * onActivityResult is written into that same row; the other index fields below work the same
     * way for their own lists.
     */
    private int jdrPeopleIndex; // 选择安全交底人的索引
    private int jsJdrPeopleIndex; // 选择接受交底人的索引
    private int measuresPeopleIndex; // 选择使用单位确认人的索引
    /**
     * Static, so one value is shared by every instance of this class; onGetPdfSuccess resets it
     * and planPdf to empty strings before scanning the attachments.
     */
    public static String agreementPdf; // 协议附件
    private SubEnterprisesAllPresenter subEnterprisesAllPresenter; // 下属单位
    private DeviceMaintenanceDetailPresenter presenter; // 设备检维修作业票
    private int spPeopleIndex; // 选择审批人的索引
    public static String planPdf; // 方案附件
    private DeviceMaintenanceApprovePresenter approvePresenter;
    /**
     * Replaced wholesale by onGetAqcsSuccess; submitMeasure requires it to be non-empty with every
     * item's checkStatus nonzero.
     */
    private List<SafeMeasuresItemBean> list_measuresItem = new ArrayList<>();
    private DeviceMaintenanceAqcsAdapter mAqCsAdapter;
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList = new ArrayList<>(); // 所有下属单位
    /**
     * Each of these lists backs one container of sign rows: element i is row i, and the rows are
     * rebuilt from the list after every add or remove.
     */
    private List<SafeMeasuresSignBean> list_measuresSign = new ArrayList<>(); // 使用单位确认签字数据
    private List<SafeMeasuresSignBean> list_jdrSign = new ArrayList<>(); // 交底人签字数据
    private List<SafeMeasuresSignBean> list_jsJdrSign = new ArrayList<>(); // 接受交底人签字数据
    private List<ApproveSignListBean> list_spSign = new ArrayList<>(); // 审批人签字数据
    /**
     * Taken from the loaded ticket in getApproveList; only records with a non-empty signList reach
     * the adapter.
     */
    private List<ApprovalRecordItemBean> list_approve;
    private int measureType; // 1.交出措施 2.安全措施 3.验收交付

    /**
     * Each presenter receives this activity as its view, so its results arrive through the
     * callbacks below; initView relies on all three being set before it runs.
     */
    @Override
    protected void bindMvp() {
        subEnterprisesAllPresenter = new SubEnterprisesAllPresenter(this);
        presenter = new DeviceMaintenanceDetailPresenter(this);
        approvePresenter = new DeviceMaintenanceApprovePresenter(this);
    }

    /**
     * Results count only when an intent is present and resultCode is 101. The request code picks
     * the slot for the chosen user: 1001 and 1002 fill single fields directly, while 10081 to
     * 10084 fill the row recorded earlier by the matching select method.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data == null) {
            return;
        }
        if(resultCode == 101) {
            if (requestCode == 1001) {
                // 选择实施单位确认人
                SearchUserBarbarismRecord.ListBean bean1 = data.getParcelableExtra("bean");
                workUnitPeople = bean1.userName;
                workUnitPeopleId = bean1.userId;
                tv_select_work_unit.setText(workUnitPeople);
            } else if(requestCode == 1002) {
                // 选择监护人
                SearchUserBarbarismRecord.ListBean bean1 = data.getParcelableExtra("bean");
                jhrPeople = bean1.userName;
                jhrPeopleId = bean1.userId;
                tv_select_jhr.setText(jhrPeople);
            } else if(requestCode == 10081) {
                // 选择使用单位确认人
                getUnitPeopleData(data);
            } else if(requestCode == 10082) {
                // 选择安全交底人
                getJdrPeopleData(data);
            } else if(requestCode == 10083) {
                // 选择接受交底人
                getJsJdrPeopleData(data);
            } else if(requestCode == 10084) {
                // 选择审批人
                getSpPeopleData(data);
            }
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_device_maintenance_approve;
    }

    /**
     * Reads the ticket id, state and stage from the intent, registers for events and starts three
     * requests: ticket detail, attachment list and sub-enterprises. The stage controls open later,
     * from onGetSuccess, once the operator check has run.
     */
    @Override
    public void initView() {
        setTitleStr("申请设备检修作业");
        // Registered here and unregistered in onDestroy, so reload events reach this instance only
        // while it exists.
        EventBus.getDefault().register(this);
        id = getIntent().getIntExtra("id", 0);
        state = getIntent().getIntExtra("state", 0);
        currentStage = getIntent().getIntExtra("currentStage", 0);
        mUserInfo = LoginUtil.getUserInfo();
        getData();
        getPdfData();
        subEnterprisesAllPresenter.getSubEnterprisesAll(mUserInfo.enterpriseId);
        // Each fixed sign widget reports two steps: the original file shows the loading dialog,
        // and the upload result stores the returned URL, which the submit methods later check for
        // emptiness.
        work_unit_sign.setWidgetConfig(new CommonSignWidget.WidgetConfig(false, "签字", workUnitSign));
        work_unit_sign.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String originalFileName) {
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean signFlag, String signUrl) {
                workUnitSign = signUrl;
                loadingDialog.dismiss();
            }
        });
        jhr_sign.setWidgetConfig(new CommonSignWidget.WidgetConfig(false, "签字", jhrSign));
        jhr_sign.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String originalFileName) {
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean signFlag, String signUrl) {
                jhrSign = signUrl;
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Dismisses the loading dialog before the toast so a failed request does not leave it on
     * screen; onGetError below does the same.
     */
    @Override
    public void onBaseError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    /**
     * Routes clicks by view id. The submit button is shared between the checklist and briefing
     * stages, while the pass button is made visible only in stage 4 by setCurrentStage.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_return:
                finish();
                break;
            case R.id.tv_submit:
                if(currentStage == 1 || currentStage == 2 || currentStage == 6) {
                    submitMeasure();
                } else {
                    submitAqJd();
                }
                break;
            case R.id.tv_agreement:
                lookPdf(agreementPdf);
                break;
            case R.id.tv_plan:
                lookPdf(planPdf);
                break;
            case R.id.tv_select_work_unit:
                // 选择实施单位确认人
                selectPeople(1001);
                break;
            case R.id.tv_select_jhr:
                // 选择监护人
                selectPeople(1002);
                break;
            // Add buttons append an empty row; types 1, 2 and 3 map to the use-unit, briefer and
            // receiver lists inside addSignData.
            case R.id.tv_add_use_unit_sign:
                // 添加使用单位确认人签字数据
                addSignData(1);
                break;
            case R.id.tv_add_jdr_sign:
                // 添加交底人签字数据
                addSignData(2);
                break;
            case R.id.tv_add_js_jdr_sign:
                // 添加接受交底人签字数据
                addSignData(3);
                break;
            case R.id.tv_add_approve_sign:
                // 添加审批人签字板
                addSpSignData();
                break;
            // Only the result value 1 is sent from this screen.
            case R.id.tv_pass:
                // 提交审批通过
                approveData(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reacts only to "deviceMaintenanceModify"; any other message, including the
     * "deviceMaintenance" message this class posts on submit, falls to default and does nothing.
     */
    @Subscribe
    public void onEvent(MyEvent myEvent) {
        String msg = myEvent.getMsg();
        switch (msg) {
            case "deviceMaintenanceModify":
                // A modification elsewhere reloads the ticket. onGetSuccess then runs again;
                // setCurrentStage runs only on the first load.
                getData();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the received text as it is, as the current approver's name.
     */
    @Override
    public void onGetCurrentStage(String data) {
        // 获取当前审批人
        tv_approve_name.setText(data);
    }

    /**
     * The server list replaces the local one before the checklist section is built, so earlier
     * check states are dropped.
     */
    @Override
    public void onGetAqcsSuccess(List<SafeMeasuresItemBean> data) {
        list_measuresItem = data;
        setSafeMeasure();
    }

    /**
     * Attachment type 1 is the agreement and type 2 the plan; other types are ignored. If two
     * entries share a type, the later one wins, and an empty or null list leaves both fields
     * empty, so lookPdf only toasts.
     */
    @Override
    public void onGetPdfSuccess(List<DeviceMaintenancePdfBean.ObjectBean> data) {
        agreementPdf = "";
        planPdf = "";
        if(CollectionUtil.notEmpty(data)) {
            for(int i = 0; i < data.size(); i++) {
                if(data.get(i).getAttachmentType() == 1) {
                    agreementPdf = data.get(i).getFileUrl();
                } else if(data.get(i).getAttachmentType() == 2) {
                    planPdf = data.get(i).getFileUrl();
                }
            }
        }
    }

    @Override
    public void onGetError(String errorMsg) {
        loadingDialog.dismiss();
        DebugUtil.toast(errorMsg);
    }

    /**
     * Runs for the first load and for every reload. It stores the ticket, refreshes the approval
     * progress, then checks whether the logged-in user is an operator. For example, with operator
     * ids 12 and 15 and a user id of 15, isOperator becomes true, and on the first load only the
     * stage section opens. The base info widget receives the operator flag as well.
     */
    @Override
    public void onGetSuccess(DeviceMaintenanceItemBean data) {
        loadingDialog.dismiss();
        bean = data;
        getApproveList();
        // 允许用户操作
        List<OperatorBean> list = bean.operatorList;
        if(CollectionUtil.notEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if(list.get(i).userId == mUserInfo.id) {
                    isOperator = true;
                }
            }
        }
        // 使用户可以签字
        if(isOperator && !isStageOpened) {
            isStageOpened = true;
            setCurrentStage();
        }
        base_info.setWidgetData(this, bean, isOperator);
    }

    @Override
    public void onGetSubEnterprisesAllError(String errorMsg) {
        DebugUtil.toast(errorMsg);
    }

    @Override
    public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> companyList) {
        mCompanyList = companyList;
    }

    /**
     * Shared by all three submissions. Posting "deviceMaintenance" lets other subscribers refresh
     * before this screen closes.
     */
    @Override
    public void onSubmitSuccess(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        EventBus.getDefault().post(new MyEvent("deviceMaintenance"));
        finish();
    }

    /**
     * Opens one section by stage. Stages 1, 2 and 6 only request the measure list with types 1, 2
     * and 3; the checklist and its first sign row appear later, in setSafeMeasure. Stage 3 opens
     * the briefing section with one briefer row and one receiver row. Stage 4 requests the current
     * approver and swaps submit for pass with one approver row. Any other value opens nothing.
     */
    private void setCurrentStage() {
        if(currentStage == 1) {
            tv_aqcs_open.setText("交出措施");
            getMeasureData(1);
        } else if(currentStage == 2) {
            tv_aqcs_open.setText("安全措施");
            getMeasureData(2);
        } else if(currentStage == 3) {
            fl_aqjd_layout.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
            // 开启安全交底人数
            addSignData(2);
            // 开启接受交底人数
            addSignData(3);
        } else if(currentStage == 4) {
            getApproveData();
            fl_approve_layout.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
            tv_submit.setVisibility(View.GONE);
            tv_pass.setVisibility(View.VISIBLE);
            // 开启审批人数量
            addSpSignData();
        } else if(currentStage == 6) {
            tv_aqcs_open.setText("验收交付");
            getMeasureData(3);
        }
    }

    /**
     * Shows the loading dialog, which the success callback or an error callback dismisses.
     */
    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", mUserInfo.enterpriseId);
        map.put("id", id);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    private void getPdfData() {
        Map<String, Object> map = new HashMap<>();
        map.put("ticketId", id);
        DebugUtil.gsonString(map);
        approvePresenter.getAttachmentList(map);
    }

    /**
     * An empty or null URL, as before onGetPdfSuccess has filled the fields, only shows a toast
     * instead of opening the viewer.
     */
    private void lookPdf(String pdfUrl) {
        if (TextUtils.isEmpty(pdfUrl)) {
            DebugUtil.toast("文件未上传");
            return;
        }
        PdfDisplayActivity.start(this, new PdfDisplayBean(3, pdfUrl));
    }

    /**
     * Stores the type in the field before requesting the measure list filtered by enterprise and
     * type.
     */
    private void getMeasureData(int measureType) {
        this.measureType = measureType;
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", mUserInfo.enterpriseId);
        map.put("measureType", measureType);
        DebugUtil.gsonString(map);
        approvePresenter.getMeasureList(map);
    }

    /**
     * The extra-measure label is numbered one past the server list, so three measures show "4",
     * matching the free-text entry after them. The adapter is attached only when the list has
     * items, but the section and bottom bar are shown either way, and one empty use-unit sign row
     * is appended.
     */
    private void setSafeMeasure() {
        tv_aqcs_other.setText(list_measuresItem.size() + 1 + "");
        // 安全措施内容
        if (CollectionUtil.notEmpty(list_measuresItem)) {
            mAqCsAdapter = new DeviceMaintenanceAqcsAdapter(1);
            mAqCsAdapter.setNewData(list_measuresItem);
            recycler_view_aqcs.setAdapter(mAqCsAdapter);
        }
        fl_aqcs_layout.setVisibility(View.VISIBLE);
        ll_bottom.setVisibility(View.VISIBLE);
        // 开启使用单位确认人签字数量
        addSignData(1);
    }

    /**
     * Writes the chosen user into the row saved in jdrPeopleIndex unless any row already holds
     * that userId, in which case it only toasts. Choosing the same person again for the same row
     * is rejected the same way. The role name is set when the row gets its person.
     */
    private void getJdrPeopleData(Intent data) {
        SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
        boolean isHave = false;
        if(CollectionUtil.notEmpty(list_jdrSign)) {
            for(SafeMeasuresSignBean person : list_jdrSign) {
                if(person.userId == listBean.userId) {
                    isHave = true;
                    break;
                }
            }
        }
        if(isHave) {
            DebugUtil.toast("已经添加过了~");
        } else {
            list_jdrSign.get(jdrPeopleIndex).signRoleName = "安全交底人";
            list_jdrSign.get(jdrPeopleIndex).userId = listBean.userId;
            list_jdrSign.get(jdrPeopleIndex).userName = listBean.userName;
            addJdrSignView();
        }
    }

    /**
     * Same steps as getJdrPeopleData, for the receiver list and jsJdrPeopleIndex, with the
     * receiver role name.
     */
    private void getJsJdrPeopleData(Intent data) {
        SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
        boolean isHave = false;
        if(CollectionUtil.notEmpty(list_jsJdrSign)) {
            for(SafeMeasuresSignBean person : list_jsJdrSign) {
                if(person.userId == listBean.userId) {
                    isHave = true;
                    break;
                }
            }
        }
        if(isHave) {
            DebugUtil.toast("已经添加过了~");
        } else {
            list_jsJdrSign.get(jsJdrPeopleIndex).signRoleName = "接受交底人";
            list_jsJdrSign.get(jsJdrPeopleIndex).userId = listBean.userId;
            list_jsJdrSign.get(jsJdrPeopleIndex).userName = listBean.userName;
            addJsJdrSignView();
        }
    }

    /**
     * Same steps as getJdrPeopleData, for the use-unit list and measuresPeopleIndex, with the
     * use-unit confirmer role name.
     */
    private void getUnitPeopleData(Intent data) {
        SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
        boolean isHave = false;
        if(CollectionUtil.notEmpty(list_measuresSign)) {
            for(SafeMeasuresSignBean person : list_measuresSign) {
                if(person.userId == listBean.userId) {
                    isHave = true;
                    break;
                }
            }
        }
        if(isHave) {
            DebugUtil.toast("已经添加过了~");
        } else {
            list_measuresSign.get(measuresPeopleIndex).signRoleName = "设备使用单位确认人";
            list_measuresSign.get(measuresPeopleIndex).userId = listBean.userId;
            list_measuresSign.get(measuresPeopleIndex).userName = listBean.userName;
            addMeasuresSignView();
        }
    }

    /**
     * Appends an empty bean and rebuilds that list's rows; for a type other than 1, 2 or 3 the new
     * bean is discarded and nothing changes.
     */
    private void addSignData(int type) {
        SafeMeasuresSignBean bean = new SafeMeasuresSignBean();
        if(type == 1) {
            // 添加使用单位确认签字数据
            list_measuresSign.add(bean);
            addMeasuresSignView();
        } else if(type == 2) {
            // 添加交底人签字数据
            list_jdrSign.add(bean);
            addJdrSignView();
        } else if(type == 3) {
            // 添加接受交底人签字数据
            list_jsJdrSign.add(bean);
            addJsJdrSignView();
        }
    }

    /**
     * Clears the container and inflates one row per list element, so the views always mirror the
     * list. Each row captures its index: tapping the name records it for the chooser, the upload
     * callback writes the URL into that element, and delete removes it. The first row never shows
     * delete, so the UI cannot remove the last remaining row.
     */
    private void addMeasuresSignView() {
        ll_use_unit_sign.removeAllViews();
        for(int i = 0; i < list_measuresSign.size(); i++) {
            // Inflated with no parent; the row is attached by addView at the end of the loop.
            View inflate = LayoutInflater.from(this).inflate(R.layout.layout_measure_sign_item, null);
            TextView tv_select_people = inflate.findViewById(R.id.tv_select_people);
            CommonSignWidget common_sign_widget = inflate.findViewById(R.id.common_sign_widget);
            ImageView iv_delete = inflate.findViewById(R.id.iv_delete);
            tv_select_people.setText(StringUtil.empty(list_measuresSign.get(i).userName));
            iv_delete.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
            // Final copy captured by the lambdas and the anonymous listener; after any removal the
            // container is rebuilt, so every row captures its new index.
            final int finalI = i;
            tv_select_people.setOnClickListener(v -> selectMeasuresPeople(finalI,v));
            common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(false, "签字", StringUtil.empty(list_measuresSign.get(i).signatureImgUrl)));
            common_sign_widget.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
                @Override
                public void onOriginalSignFile(String originalFileName) {
                    loadingDialog.show();
                }

                @Override
                public void onUploadSignReturn(boolean signFlag, String signUrl) {
                    loadingDialog.dismiss();
                    list_measuresSign.get(finalI).signatureImgUrl = signUrl;
                }
            });
            iv_delete.setOnClickListener(v -> removeMeasuresSign(finalI,v));
            ll_use_unit_sign.addView(inflate);
        }
    }

    /**
     * Only stores the row index; the row is filled when the chooser returns to onActivityResult
     * with code 10081.
     */
    private void selectMeasuresPeople(int index, View view) {
        this.measuresPeopleIndex = index;
        // 跳转到公司人员列表选择页面
        selectPeople(10081);
    }

    /**
     * Removes the element and rebuilds, so later rows shift down by one: removing row 1 of three
     * turns the old row 2 into row 1.
     */
    private void removeMeasuresSign(int index, View view) {
        list_measuresSign.remove(index);
        addMeasuresSignView();
    }

    /**
     * Same row building as addMeasuresSignView, bound to list_jdrSign and the briefer chooser code
     * 10082.
     */
    private void addJdrSignView() {
        ll_jdr_sign.removeAllViews();
        for(int i = 0; i < list_jdrSign.size(); i++) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.layout_measure_sign_item, null);
            TextView tv_select_people = inflate.findViewById(R.id.tv_select_people);
            CommonSignWidget common_sign_widget = inflate.findViewById(R.id.common_sign_widget);
            ImageView iv_delete = inflate.findViewById(R.id.iv_delete);
            tv_select_people.setText(StringUtil.empty(list_jdrSign.get(i).userName));
            iv_delete.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
            final int finalI = i;
            tv_select_people.setOnClickListener(v -> selectJdrPeople(finalI,v));
            common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(false, "签字", StringUtil.empty(list_jdrSign.get(i).signatureImgUrl)));
            common_sign_widget.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
                @Override
                public void onOriginalSignFile(String originalFileName) {
                    loadingDialog.show();
                }

                @Override
                public void onUploadSignReturn(boolean signFlag, String signUrl) {
                    loadingDialog.dismiss();
                    list_jdrSign.get(finalI).signatureImgUrl = signUrl;
                }
            });
            iv_delete.setOnClickListener(v -> removeJdrSign(finalI,v));
            ll_jdr_sign.addView(inflate);
        }
    }

    private void selectJdrPeople(int index, View view) {
        this.jdrPeopleIndex = index;
        // 跳转到公司人员列表选择页面
        selectPeople(10082);
    }

    private void removeJdrSign(int index, View view) {
        list_jdrSign.remove(index);
        addJdrSignView();
    }

    /**
     * Same row building as addMeasuresSignView, bound to list_jsJdrSign and the receiver chooser
     * code 10083.
     */
    private void addJsJdrSignView() {
        ll_js_jdr_sign.removeAllViews();
        for(int i = 0; i < list_jsJdrSign.size(); i++) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.layout_measure_sign_item, null);
            TextView tv_select_people = inflate.findViewById(R.id.tv_select_people);
            CommonSignWidget common_sign_widget = inflate.findViewById(R.id.common_sign_widget);
            ImageView iv_delete = inflate.findViewById(R.id.iv_delete);
            tv_select_people.setText(StringUtil.empty(list_jsJdrSign.get(i).userName));
            iv_delete.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
            final int finalI = i;
            tv_select_people.setOnClickListener(v -> selectJsJdrPeople(finalI,v));
            common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(false, "签字", StringUtil.empty(list_jsJdrSign.get(i).signatureImgUrl)));
            common_sign_widget.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
                @Override
                public void onOriginalSignFile(String originalFileName) {
                    loadingDialog.show();
                }

                @Override
                public void onUploadSignReturn(boolean signFlag, String signUrl) {
                    loadingDialog.dismiss();
                    list_jsJdrSign.get(finalI).signatureImgUrl = signUrl;
                }
            });
            iv_delete.setOnClickListener(v -> removeJsJdrSign(finalI,v));
            ll_js_jdr_sign.addView(inflate);
        }
    }

    private void selectJsJdrPeople(int index, View view) {
        this.jsJdrPeopleIndex = index;
        // 跳转到公司人员列表选择页面
        selectPeople(10083);
    }

    private void removeJsJdrSign(int index, View view) {
        list_jsJdrSign.remove(index);
        addJsJdrSignView();
    }

    private void addMultipleSign(LinearLayout layout, List<String> list) {
        layout.removeAllViews();
        for(int i = 0; i < list.size(); i++) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.aqcs_sign_layout, null);
            CustomShapeImageView iv_signature_edu = inflate.findViewById(R.id.iv_signature_edu);
            ImageView iv_delete = inflate.findViewById(R.id.iv_delete);
            GlideUtil.loadPic(this, list.get(i), R.drawable.ic_default_image, iv_signature_edu);
            final int finalI = i;
            iv_delete.setOnClickListener(v -> removeMultipleSign(list, finalI, layout, v));
            layout.addView(inflate);
        }
    }

    private void removeMultipleSign(List<String> list, int index, LinearLayout layout, View view) {
        list.remove(index);
        addMultipleSign(layout, list);
    }

    /**
     * Validation stops at the first failure with a toast. Every measure needs a nonzero
     * checkStatus, every use-unit row needs a user and a signature URL, and the implementation
     * unit confirmer needs a name and a signature.
     */
    private void submitMeasure() {
        if(CollectionUtil.isEmpty(list_measuresItem)) {
            DebugUtil.toast("措施需要填完");
            return;
        }
        // 获取措施 以及验证措施是否填完全
        for(int i = 0; i < list_measuresItem.size(); i++) {
            if(list_measuresItem.get(i).checkStatus == 0) {
                DebugUtil.toast("措施需要填完");
                return;
            }
        }
        // Copied so the custom entry is added only to the request; cancelling the dialog and
        // submitting again does not pile extra entries into the displayed checklist.
        List<SafeMeasuresItemBean> measuresItemList = new ArrayList<>(list_measuresItem);
        String aqcs_other = et_aqcs_other.getText().toString();
        if(!TextUtils.isEmpty(aqcs_other)) {
            // The free text becomes one more item, already marked with checkStatus 1.
            SafeMeasuresItemBean bean = new SafeMeasuresItemBean();
            bean.checkStatus = 1;
            bean.customInput = aqcs_other;
            measuresItemList.add(bean);
        }
        // 生成设备使用单位确认人签字数据
        for(int i = 0; i < list_measuresSign.size(); i++) {
            if(list_measuresSign.get(i).userId == 0) {
                DebugUtil.toast("请选择使用单位确认人");
                return;
            }
            if(TextUtils.isEmpty(list_measuresSign.get(i).signatureImgUrl)) {
                DebugUtil.toast("请使用单位确认人签字");
                return;
            }
        }
        if(TextUtils.isEmpty(workUnitPeople)) {
            DebugUtil.toast("请选择实施单位确认人");
            return;
        }
        if(TextUtils.isEmpty(workUnitSign)) {
            DebugUtil.toast("请实施单位确认人签字");
            return;
        }
        SafeMeasuresSignBean measuresItemBean = new SafeMeasuresSignBean();
        measuresItemBean.signRoleName = "检修实施单位确认人";
        measuresItemBean.signatureImgUrl = workUnitSign;
        measuresItemBean.userId = workUnitPeopleId;
        measuresItemBean.userName = workUnitPeople;
        // The implementation unit confirmer goes last in the sign log, after the use-unit rows in
        // their on-screen order.
        List<SafeMeasuresSignBean> measuresSignList = new ArrayList<>(list_measuresSign);
        measuresSignList.add(measuresItemBean);
        final SubmitMeasureItemBean submitBean = new SubmitMeasureItemBean();
        submitBean.ticketId = id;
        submitBean.enterId = mUserInfo.enterpriseId;
        // The stage type is derived through WorkUtil here, while submitAqJd sends currentStage
        // unchanged.
        submitBean.stageType = WorkUtil.getStageType(currentStage);
        submitBean.operatorId = mUserInfo.id;
        submitBean.operatorName = mUserInfo.userName;
        submitBean.itemList = measuresItemList;
        submitBean.signLogList = measuresSignList;
        DebugUtil.log(new Gson().toJson(submitBean));
        // The request is sent only after the user confirms; the loading dialog is then dismissed
        // by onSubmitSuccess or an error callback.
        new CommonDialog(this, "提示", "确认提交？", "确认", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                approvePresenter.saveHandoverMeasureItem(submitBean);
            }
        }).show();
    }

    /**
     * Checks the briefer rows, then the guardian, then the receiver rows, toasting and returning
     * at the first gap. The sign log is built as briefers, then receivers, then the guardian, and
     * no item list is set for this stage.
     */
    private void submitAqJd() {
        // 1.安全交底人签字
        // 生成交底人签字数据
        for(int i = 0; i < list_jdrSign.size(); i++) {
            if(list_jdrSign.get(i).userId == 0) {
                DebugUtil.toast("请选择安全交底人");
                return;
            }
            if(TextUtils.isEmpty(list_jdrSign.get(i).signatureImgUrl)) {
                DebugUtil.toast("请安全交底人签字");
                return;
            }
        }
        // 2.监护人签字
        if(TextUtils.isEmpty(jhrPeople)) {
            DebugUtil.toast("请选择监护人");
            return;
        }
        if(TextUtils.isEmpty(jhrSign)) {
            DebugUtil.toast("请监护人签字");
            return;
        }
        // 3.接受交底人签字
        for(int i = 0; i < list_jsJdrSign.size(); i++) {
            if(list_jsJdrSign.get(i).userId == 0) {
                DebugUtil.toast("请选择接受交底人");
                return;
            }
            if(TextUtils.isEmpty(list_jsJdrSign.get(i).signatureImgUrl)) {
                DebugUtil.toast("请接受交底人签字");
                return;
            }
        }
        // 生成完整的数据
        SafeMeasuresSignBean jhrSignItem = new SafeMeasuresSignBean();
        jhrSignItem.signRoleName = "监护人";
        jhrSignItem.signatureImgUrl = jhrSign;
        jhrSignItem.userId = jhrPeopleId;
        jhrSignItem.userName = jhrPeople;
        List<SafeMeasuresSignBean> measureSignList = new ArrayList<>();
        measureSignList.addAll(list_jdrSign);
        measureSignList.addAll(list_jsJdrSign);
        measureSignList.add(jhrSignItem);
        final SubmitMeasureItemBean submitBean = new SubmitMeasureItemBean();
        submitBean.ticketId = id;
        submitBean.enterId = mUserInfo.enterpriseId;
        submitBean.stageType = currentStage;
        submitBean.operatorId = mUserInfo.id;
        submitBean.operatorName = mUserInfo.userName;
        submitBean.signLogList = measureSignList;
        DebugUtil.log(new Gson().toJson(submitBean));
        new CommonDialog(this, "提示", "确认提交？", "确认", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                approvePresenter.saveHandoverMeasureItem(submitBean);
            }
        }).show();
    }

    /**
     * Opens the single-person chooser with type 2; the request code comes back to
     * onActivityResult, which decides where the chosen person is stored.
     */
    private void selectPeople(int requestCode) {
        Intent intent = new Intent(this, PeopleChoseSingleActivity.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    private void selectMultiplePeople(int requestCode) {
        Intent intent = new Intent(this, PeopleChooseMultiActivity.class);
        intent.putParcelableArrayListExtra("companyList", mCompanyList);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    /**
     * Approver rows use ApproveSignListBean, so they have their own add, view, remove and result
     * methods instead of going through addSignData.
     */
    private void addSpSignData() {
        ApproveSignListBean bean = new ApproveSignListBean();
        list_spSign.add(bean);
        addSpSignView();
    }

    /**
     * Builds the approver rows the same way as the other sign containers, but reads approverName
     * and signatureImg and stores the upload URL in signatureImg.
     */
    private void addSpSignView() {
        ll_approve_sign.removeAllViews();
        for(int i = 0; i < list_spSign.size(); i++) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.layout_measure_sign_item, null);
            TextView tv_select_people = inflate.findViewById(R.id.tv_select_people);
            CommonSignWidget common_sign_widget = inflate.findViewById(R.id.common_sign_widget);
            ImageView iv_delete = inflate.findViewById(R.id.iv_delete);
            tv_select_people.setText(StringUtil.empty(list_spSign.get(i).approverName));
            iv_delete.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
            final int finalI = i;
            tv_select_people.setOnClickListener(v -> selectSpPeople(finalI,v));
            common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(false, "签字", StringUtil.empty(list_spSign.get(i).signatureImg)));
            common_sign_widget.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
                @Override
                public void onOriginalSignFile(String originalFileName) {
                    loadingDialog.show();
                }

                @Override
                public void onUploadSignReturn(boolean signFlag, String signUrl) {
                    loadingDialog.dismiss();
                    list_spSign.get(finalI).signatureImg = signUrl;
                }
            });
            iv_delete.setOnClickListener(v -> removeSpSign(finalI,v));
            ll_approve_sign.addView(inflate);
        }
    }

    private void selectSpPeople(int index, View view) {
        this.spPeopleIndex = index;
        // 跳转到公司人员列表选择页面
        selectPeople(10084);
    }

    /**
     * Removing a row shifts later approvers down by one index before the rebuild recaptures them.
     */
    private void removeSpSign(int index, View view) {
        list_spSign.remove(index);
        addSpSignView();
    }

    /**
     * The duplicate check compares approverId with the chosen userId; otherwise the row at
     * spPeopleIndex gets the id and name. Unlike the other sign lists, no role name is set here.
     */
    private void getSpPeopleData(Intent data) {
        SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
        boolean isHave = false;
        if(CollectionUtil.notEmpty(list_spSign)) {
            for(ApproveSignListBean person : list_spSign) {
                if(person.approverId == listBean.userId) {
                    isHave = true;
                    break;
                }
            }
        }
        if(isHave) {
            DebugUtil.toast("已经添加过了~");
        } else {
            list_spSign.get(spPeopleIndex).approverId = listBean.userId;
            list_spSign.get(spPeopleIndex).approverName = listBean.userName;
            addSpSignView();
        }
    }

    /**
     * Requested only in stage 4, from setCurrentStage, before the approval section is shown.
     */
    private void getApproveData() {
        // 获取当前审批人 用作显示
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", mUserInfo.enterpriseId);
        map.put("ticketId", id);
        DebugUtil.gsonString(map);
        approvePresenter.getCurrentApprove(map);
    }

    /**
     * Records whose signList is empty or null are dropped before display, and a new adapter is
     * created on each call. If the ticket has no records, the previous adapter stays on the view.
     */
    private void getApproveList() {
        // 展示现在的审批进度
        list_approve = bean.approvalRecordList;
        if(CollectionUtil.notEmpty(list_approve)) {
            List<ApprovalRecordItemBean> list = new ArrayList<>();
            for (int i = 0; i < list_approve.size(); i++) {
                if(CollectionUtil.notEmpty(list_approve.get(i).signList)) {
                    list.add(list_approve.get(i));
                }
            }
            DeviceMaintenanceApproveAdapter approveAdapter = new DeviceMaintenanceApproveAdapter();
            recycler_view_approve.setAdapter(approveAdapter);
            approveAdapter.setNewData(list);
        }
    }

    /**
     * Requires a non-empty opinion and, for every approver row, a chosen approver and a signature.
     * The result value picks the dialog text: 1 asks to confirm passing, any other value asks to
     * confirm not passing. list_spSign itself goes into the request, not a copy.
     */
    private void approveData(int result) {
        String opinion = et_opinion.getText().toString();
        if(TextUtils.isEmpty(opinion)) {
            DebugUtil.toast("请输入审批意见");
            return;
        }
        for(int i = 0; i < list_spSign.size(); i++) {
            if(list_spSign.get(i).approverId == 0) {
                DebugUtil.toast("请选择审批人");
                return;
            }
            if(TextUtils.isEmpty(list_spSign.get(i).signatureImg)) {
                DebugUtil.toast("请审批人签字");
                return;
            }
        }
        final SubmitMaintenanceApproveBean submitBean = new SubmitMaintenanceApproveBean();
        submitBean.enterId = mUserInfo.enterpriseId;
        submitBean.ticketId = id;
        submitBean.result = result;
        submitBean.signList = list_spSign;
        submitBean.opinion = opinion;
        DebugUtil.log(new Gson().toJson(submitBean));
        String text = result == 1 ? "通过?" : "不通过?";
        new CommonDialog(this, "提示", "确认" + text, "确认", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                approvePresenter.submitApprove(submitBean);
            }
        }).show();
    }

    private void getAqCsData() {
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", mUserInfo.enterpriseId);
        DebugUtil.gsonString(map);
        approvePresenter.getAqCsList(map);
    }
}
