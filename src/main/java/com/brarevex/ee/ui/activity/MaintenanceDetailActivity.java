/*
 * Shows one maintenance record, fetched by the id passed in the intent. Depending on the record's
 * state and on flags from the caller, it lets the user receive the record, fill in how it was
 * handled, or confirm it. initView wires the radio groups, the spare-part rows and the
 * satisfaction list, then getData asks the presenter for the record; onGetSuccess stores it and
 * showView reveals the sections for its state. The same state field later routes the commit button
 * to one of four submit methods, each of which validates input, builds a parameter map and, after
 * a confirmation dialog, hands it to the presenter. Choices made in listeners (urgency,
 * maintenance and change type, satisfaction, signature url) live in fields that those submit
 * methods read.
 */
package com.brarevex.ee.ui.activity;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.MaintenanceRecordDetailView;
import com.brarevex.ee.modle.bean.BaseSelectBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.MaintenanceDetailBean;
import com.brarevex.ee.modle.bean.SparePartBean;
import com.brarevex.ee.presenter.MaintenanceRecordDetailPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.SatisfactionAdapter;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.CommonSignWidget2;
import com.brarevex.ee.ui.widget.MaintenanceApplyPeopleConfirmWidget;
import com.brarevex.ee.ui.widget.MaintenanceEngineerConfirmWidget;
import com.brarevex.ee.ui.widget.MaintenanceHandleInfoWidget;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述: 维保记录查看详情
 */
public class MaintenanceDetailActivity extends BaseActivity implements View.OnClickListener,
        MaintenanceRecordDetailView {

    @ViewInject(id = R.id.ll_base_container)
    LinearLayout ll_base_container;
    @ViewInject(id = R.id.tv_base, needClick = true)
    TextView tv_base;
    @ViewInject(id = R.id.ll_receive)
    LinearLayout ll_receive;
    @ViewInject(id = R.id.tv_receive, needClick = true)
    TextView tv_receive;
    @ViewInject(id = R.id.ll_button)
    LinearLayout ll_button;
    @ViewInject(id = R.id.tv_return, needClick = true)
    TextView tv_return;
    @ViewInject(id = R.id.tv_commit, needClick = true)
    TextView tv_commit;

    @ViewInject(id = R.id.cv_show_receive)
    CardView cv_show_receive;
    @ViewInject(id = R.id.cv_urgent)
    CardView cv_urgent;
    @ViewInject(id = R.id.rv_satisfaction)
    RecyclerView rv_satisfaction;

    /*base表格*/
    @ViewInject(id = R.id.tv_apply_time)
    TextView tv_apply_time;
    @ViewInject(id = R.id.tv_apply_people)
    TextView tv_apply_people;
    @ViewInject(id = R.id.tv_operator)
    TextView tv_operator;
    @ViewInject(id = R.id.tv_device_name)
    TextView tv_device_name;
    @ViewInject(id = R.id.tv_fault)
    TextView tv_fault;
    @ViewInject(id = R.id.iv_img_video)
    ImgVideoLayout img_video;
    @ViewInject(id = R.id.tv_urgent)
    TextView tv_urgent;
    @ViewInject(id = R.id.ll_urgent)
    LinearLayout ll_urgent;

    /*receive receive*/
    @ViewInject(id = R.id.rb_yes)
    RadioButton rb_yes;
    @ViewInject(id = R.id.rb_no)
    RadioButton rb_no;
    @ViewInject(id = R.id.tv_maintenance_people)
    TextView tv_maintenance_people;
    @ViewInject(id = R.id.et_other_user)
    EditText et_other_user;
    @ViewInject(id = R.id.tv_receive_time)
    TextView tv_receive_time;
    @ViewInject(id = R.id.ll_maintenance_receive)
    LinearLayout ll_maintenance_receive;
    @ViewInject(id = R.id.et_fault_analyse)
    EditText et_fault_analyse;
    @ViewInject(id = R.id.rb_ptwb)
    RadioButton rb_ptwb;
    @ViewInject(id = R.id.rb_tlth)
    RadioButton rb_tlth;
    @ViewInject(id = R.id.rb_bggl)
    RadioButton rb_bggl;
    @ViewInject(id = R.id.ll_change_type)
    LinearLayout ll_change_type;
    @ViewInject(id = R.id.rb_temporary)
    RadioButton rb_temporary;
    @ViewInject(id = R.id.rb_urgent)
    RadioButton rb_urgent;
    @ViewInject(id = R.id.rb_forever)
    RadioButton rb_forever;
    @ViewInject(id = R.id.et_plan)
    EditText et_plan;
    @ViewInject(id = R.id.ll_component)
    LinearLayout ll_component;
    @ViewInject(id = R.id.tv_data_add, needClick = true)
    TextView tv_data_add;
    @ViewInject(id = R.id.tv_over_time, needClick = true)
    TextView tv_over_time;
    @ViewInject(id = R.id.tv_start_hour_minute, needClick = true)
    TextView tv_start_hour_minute;
    @ViewInject(id = R.id.tv_end_hour_minute, needClick = true)
    TextView tv_end_hour_minute;
    @ViewInject(id = R.id.et_moc_number)
    EditText et_moc_number;

    @ViewInject(id = R.id.show_handle_info)
    MaintenanceHandleInfoWidget show_handle_info;

    @ViewInject(id = R.id.show_apply_people_confirm)
    MaintenanceApplyPeopleConfirmWidget show_apply_people_confirm;

    @ViewInject(id = R.id.show_engineer_confirm)
    MaintenanceEngineerConfirmWidget show_engineer_confirm;

    @ViewInject(id = R.id.rg_urgent)
    RadioGroup rg_urgent;
    @ViewInject(id = R.id.ll_apply_people)
    LinearLayout ll_apply_people;
    @ViewInject(id = R.id.tv_confirm_title)
    TextView tv_confirm_title;
    @ViewInject(id = R.id.rg_maintenance_type)
    RadioGroup rg_maintenance_type;
    @ViewInject(id = R.id.rg_change_type)
    RadioGroup rg_change_type;
    @ViewInject(id = R.id.ll_maintenance_confirm)
    LinearLayout ll_maintenance_confirm;
    @ViewInject(id = R.id.et_remark)
    EditText et_remark;

    /**
     * Created in bindMvp; it reports back through onGetSuccess, onOperationSuccess and onGetError.
     */
    private MaintenanceRecordDetailPresenter presenter;
    private LoadingDialog loadingDialog;

    /**
     * Record id from the intent, defaulting to 0; it is sent as "id" in every request this screen
     * makes.
     */
    private int id;
    private int type;
    private int isAcceptBtn;    //接收按钮
    private int isDealBtn;      //处理按钮
    private int isReportUserConfirmBtn;    //报修人员确认按钮
    private int isEngineerUserConfirmBtn;    //检修人员(工程师)确认按钮
    /**
     * Written both by showView from the loaded record and by the rg_urgent listener, so
     * acceptRecord sends whatever the user last picked, or the record's own value if nothing was
     * changed.
     */
    private int isUrgent;       //是否紧急
    boolean isSelectOne;
    private LoginRecord.object userInfo;
    private String maintenanceType;   //维修类型
    private String changeType;   //变更类型
    /**
     * Stays 0 until a satisfaction item is tapped; the items use ids 1 to 5, so 0 means nothing
     * chosen and reportUserConfirmRecord refuses to submit.
     */
    private int satisfaction;   //满意度
    /**
     * Preloaded from SPUtil in showLocalSign and replaced after a successful signature upload;
     * both confirm submissions require it to be non-empty.
     */
    private String mSignUrl;    //签字url
    private MaintenanceDetailBean bean;
    /**
     * Copied from the loaded record in showView; until data arrives it is 0, which matches no case
     * in commit, so the commit button does nothing before the record loads.
     */
    private int state;

    /**
     * Both flags start true because the sections start expanded; onClick flips them each time the
     * matching header is tapped.
     */
    private boolean mBaseIsOpen = true;    //控制基本信息是否展开
    private boolean mReceiveIsOpen = true; //控制接收、确认信息是否展开
    /**
     * Hold the picked start and end times so each picker can compare against the other; dealRecord
     * reads the TextViews instead of these fields.
     */
    private String startDate = null;   //开始时间
    private String endDate = null;    //结束时间
    private SatisfactionAdapter satisfactionAdapter; //满意度展示adapter
    private List<BaseSelectBean> list_satisfaction;
    /**
     * Model for the editable spare-part rows in ll_component; it is resynced from the rows by
     * getSparePartData before any rebuild or submit.
     */
    private ArrayList<SparePartBean> mDataList = new ArrayList<>();  //零件详细信息

    @Override
    protected void bindMvp() {
        presenter = new MaintenanceRecordDetailPresenter(this);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_maintenance_detail;
    }

    /**
     * Reads the intent extras, where a value of 1 enables the button for the matching state, and
     * sets up the input widgets. getData runs last, so all listeners are in place before showView
     * can check radio buttons.
     */
    @Override
    public void initView() {
        setTitleStr("查看详情");
        id = getIntent().getIntExtra("id", 0);
        isAcceptBtn = getIntent().getIntExtra("isAcceptBtn", 0);
        isDealBtn = getIntent().getIntExtra("isDealBtn", 0);
        isReportUserConfirmBtn = getIntent().getIntExtra("isReportUserConfirmBtn", 0);
        isEngineerUserConfirmBtn = getIntent().getIntExtra("isEngineerUserConfirmBtn", 0);
        loadingDialog = new LoadingDialog(this, -1, null);
        type = getIntent().getIntExtra("type", 0);
        userInfo = LoginUtil.getUserInfo();
        // Maps the urgency radio buttons to 1 (yes) or 0 (no); showView's setChecked calls also
        // fire this listener, keeping isUrgent consistent with the buttons.
        rg_urgent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_no:
                        isUrgent = 0;
                        break;
                    case R.id.rb_yes:
                        isUrgent = 1;
                        break;
                    default:
                        break;
                }
                DebugUtil.log("isUrgent1=" + isUrgent);
            }
        });
        operationHandle();
        operationConfirm();
        getData();
    }

    //数据操作--处理
    private void operationHandle() {
        // Completion date defaults to today as yyyy-MM-dd, so the user only has to open the picker
        // to change it.
        tv_over_time.setText(TimeUtils.getStrTime(System.currentTimeMillis() + "", "yyyy-MM-dd"));
        // Each choice stores the label that dealRecord sends as "cate"; only "变更管理" reveals the
        // change-type row, since change type and MOC number are only needed for that category.
        rg_maintenance_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (R.id.rb_ptwb == checkedId) {
                    maintenanceType = "普通维保";
                    ll_change_type.setVisibility(View.GONE);
                } else if (R.id.rb_tlth == checkedId) {
                    maintenanceType = "同类替换";
                    ll_change_type.setVisibility(View.GONE);
                } else if (R.id.rb_bggl == checkedId) {
                    maintenanceType = "变更管理";
                    ll_change_type.setVisibility(View.VISIBLE);
                }
            }
        });
        // Stores the change-type label sent as "changeType"; it is only checked and sent when the
        // maintenance type is "变更管理".
        rg_change_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (R.id.rb_temporary == checkedId) {
                    changeType = "临时变更";
                } else if (R.id.rb_urgent == checkedId) {
                    changeType = "紧急变更";
                } else if (R.id.rb_forever == checkedId) {
                    changeType = "永久变更";
                }
            }
        });

        //默认一条空更换零件信息
        mDataList.add(new SparePartBean("", ""));
        // Builds the views for the single empty row just added, so the form always starts with one
        // row to type into.
        addSparePartView();
    }

    //数据操作--确认
    private void operationConfirm() {
        showLocalSign();
        initSatisfaction();
        satisfactionAdapter = new SatisfactionAdapter();
        // MyDecoration gives each satisfaction item a 10 px left and 5 px bottom offset.
        rv_satisfaction.addItemDecoration(new MyDecoration());
        satisfactionAdapter.setNewData(list_satisfaction);
        rv_satisfaction.setAdapter(satisfactionAdapter);
        // Tapping an item records its score and redraws the list with only that item marked as
        // selected.
        satisfactionAdapter.setOnItemClickListener((adapter, view, position) -> onSatisfactionSelected(adapter, view, position));
    }

    private void showView() {
        // StringUtil.empty is applied to each field before display; tapping a picture in img_video
        // opens it through previewImage.
        tv_apply_time.setText(StringUtil.empty(bean.getReportTime()));
        tv_apply_people.setText(StringUtil.empty(bean.getReportUserName()));
        tv_operator.setText(StringUtil.empty(bean.operators));
        tv_device_name.setText(StringUtil.empty(bean.getDeviceName()));
        tv_fault.setText(StringUtil.empty(bean.getDescs()));
        //设置图片、视频数据
        img_video.setNetData(this, StringUtil.empty(bean.getPic()), path -> previewImage(path));
        String isUrgentStr;
        // Any non-zero urgency value is shown as "是" and checks rb_yes; only 0 shows "否".
        isUrgent = bean.getIsUrgent();    //紧急度
        if (isUrgent == 0) {
            isUrgentStr = "否";
        } else {
            isUrgentStr = "是";
        }
        //是否紧急
        tv_urgent.setText(isUrgentStr);
        if (isUrgent == 0) {
            rb_no.setChecked(true);
            rb_yes.setChecked(false);
        } else {
            rb_no.setChecked(false);
            rb_yes.setChecked(true);
        }
        // The receiving person and any extra people are joined with a comma, e.g. "A" and "B" give
        // "A,B"; when isSign is 1, "(主管指派)" is appended to that text.
        String receivePeople = StringUtil.empty(bean.getRepUserName());
        String other = StringUtil.empty(bean.getRepUserOther());
        if (!TextUtils.isEmpty(other)) {
            receivePeople = receivePeople + "," + other;
        }
        if (bean.getIsSign() == 1) {
            //是否主管签字， 1-是 0-否
            tv_maintenance_people.setText(receivePeople + "(主管指派)");
        } else {
            tv_maintenance_people.setText(receivePeople);
        }
        tv_receive_time.setText(StringUtil.empty(bean.getAcceptTime()));
        state = bean.getState();    //状态
        // Each state reveals the sections already filled in and, when the caller's flag for that
        // step is 1, the input panel and the button row. State 5 shows all three read-only widgets
        // and no buttons.
        switch (state) {
            case 2: //待处理
                cv_show_receive.setVisibility(View.VISIBLE);
                // Handling input is editable only when the caller passed isDealBtn 1; otherwise
                // the receive card is shown without the form.
                if (isDealBtn == 1) {
                    ll_maintenance_receive.setVisibility(View.VISIBLE);
                    tv_commit.setText("提交");
                    ll_button.setVisibility(View.VISIBLE);
                }
                break;
            case 4: //工程师确认
                cv_show_receive.setVisibility(View.VISIBLE);
                show_handle_info.setVisibility(View.VISIBLE);
                show_handle_info.setWidgetData(bean);
                show_apply_people_confirm.setVisibility(View.VISIBLE);
                show_apply_people_confirm.setWidgetData(this, bean);
                // The engineer reuses the confirm panel but hides ll_apply_people in it and
                // renames the title, so engineerUserConfirmRecord only needs the signature.
                if(isEngineerUserConfirmBtn == 1) {
                    tv_confirm_title.setText("工程师确认");
                    ll_apply_people.setVisibility(View.GONE);
                    ll_maintenance_confirm.setVisibility(View.VISIBLE);
                    tv_commit.setText("确认");
                    ll_button.setVisibility(View.VISIBLE);
                }
                break;
            case 3: //报修人员确认
                cv_show_receive.setVisibility(View.VISIBLE);
                show_handle_info.setVisibility(View.VISIBLE);
                show_handle_info.setWidgetData(bean);
                if (isReportUserConfirmBtn == 1) {
                    ll_maintenance_confirm.setVisibility(View.VISIBLE);
                    tv_commit.setText("确认");
                    ll_button.setVisibility(View.VISIBLE);
                }
                break;
            case 1: //待接收(申请单显示)
                // A record waiting to be received shows the editable urgency card instead of the
                // read-only urgency line, since the receiver may change it in acceptRecord.
                ll_urgent.setVisibility(View.GONE);
                cv_urgent.setVisibility(View.VISIBLE);
                if (isAcceptBtn == 1) {
                    ll_button.setVisibility(View.VISIBLE);
                }
                break;
            case 5: //已完成（记录）
                cv_show_receive.setVisibility(View.VISIBLE);
                show_handle_info.setVisibility(View.VISIBLE);
                show_handle_info.setWidgetData(bean);
                show_apply_people_confirm.setVisibility(View.VISIBLE);
                show_apply_people_confirm.setWidgetData(this, bean);
                show_engineer_confirm.setVisibility(View.VISIBLE);
                show_engineer_confirm.setWidgetData(this, bean);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the views injected with needClick, plus the delete icons, which have their own
        // listeners in addSparePartView.
        switch (v.getId()){
            case R.id.tv_return:
                finish();
                break;
            case R.id.tv_commit:
                commit();
                break;
            case R.id.tv_base:
                // When open, hides the section and marks the header selected, then flips the flag,
                // so taps alternate between collapsed and expanded.
                ll_base_container.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
                tv_base.setSelected(mBaseIsOpen);
                mBaseIsOpen = !mBaseIsOpen;
                break;
            case R.id.tv_receive:
                ll_receive.setVisibility(mReceiveIsOpen ? View.GONE : View.VISIBLE);
                tv_receive.setSelected(mReceiveIsOpen);
                mReceiveIsOpen = !mReceiveIsOpen;
                break;
            // Opens a picker whose chosen value is written straight into the completion-date text
            // that dealRecord sends as "finishDate".
            case R.id.tv_over_time:
                //完成时间
                new TimePickerSelectUtil(this, 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String year) {
                        tv_over_time.setText(year);
                    }
                });
                break;
            case R.id.tv_end_hour_minute:
                new TimePickerSelectUtil(this, 6, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String year) {
                        // If no start time exists yet, the end time is accepted and the user is
                        // prompted for a start. Otherwise it is kept only when
                        // TimeUtils.timeEqual(start, picked) returns true, and a toast rejects it
                        // when that call returns false.
                        if (TextUtils.isEmpty(startDate)) {
                            endDate = year;
                            tv_end_hour_minute.setText(endDate);
                            DebugUtil.toast("请选择开始时间");
                        } else {
                            if(TimeUtils.timeEqual(startDate, year)){
                                endDate = year;
                                tv_end_hour_minute.setText(endDate);
                            } else {
                                DebugUtil.toast("开始时间不能大于结束时间");
                            }
                        }
                    }
                });
                break;
            case R.id.tv_start_hour_minute:
                new TimePickerSelectUtil(this, 6, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String year) {
                        // Mirror of the end-time picker: with no end time the start is accepted
                        // and the user is prompted for an end, otherwise
                        // TimeUtils.timeEqual(picked, end) must return true.
                        if (TextUtils.isEmpty(endDate)) {
                            startDate = year;
                            tv_start_hour_minute.setText(startDate);
                            DebugUtil.toast("请选择结束时间");
                        } else {
                            if(TimeUtils.timeEqual(year, endDate)) {
                                startDate = year;
                                tv_start_hour_minute.setText(startDate);
                            } else {
                                DebugUtil.toast("开始时间不能大于结束时间");
                            }
                        }
                    }
                });
                break;
            case R.id.tv_data_add:
                // Typed text is read back into mDataList first, because addSparePartView discards
                // and re-inflates every row. For example, rows ("bolt","2") and ("","") become
                // three rows with the first two kept.
                getSparePartData();
                mDataList.add(new SparePartBean("", ""));
                addSparePartView();
                break;
            default:
                break;
        }
    }

    /**
     * 提交事件
     */
    private void commit() {
        // Routes by the loaded record's state, so the same button receives, submits handling, or
        // confirms; state 5 and unknown states fall through with no action.
        switch (state) {
            case 1: //接收申请
                acceptRecord();     //接收
                break;
            case 2: //处理接收
                dealRecord();     //处理
                break;
            case 4: //工程师确认
                engineerUserConfirmRecord();     //检修人员(工程师)确认
                break;
            case 3: //提交验收
                reportUserConfirmRecord();   //报修人员确认
                break;
            default:
                break;
        }
    }

    //预览图片
    private void previewImage(String path) {
        // Opens the tapped picture or video path in the gallery, passing img_video along with it.
        GalleryUtil.toGallery(this, path, img_video);
    }

    private void initSatisfaction() {
        // Items are listed from 5 down to 1, each with select 0 and its score as id; the id is
        // what onSatisfactionSelected stores.
        list_satisfaction = new ArrayList<>();
        list_satisfaction.add(new BaseSelectBean(0, 5, "非常满意 5"));
        list_satisfaction.add(new BaseSelectBean(0, 4, "满意 4"));
        list_satisfaction.add(new BaseSelectBean(0, 3, "一般 3"));
        list_satisfaction.add(new BaseSelectBean(0, 2, "不满意 2"));
        list_satisfaction.add(new BaseSelectBean(0, 1, "很不满意 1"));
    }

    private void onSatisfactionSelected(BaseQuickAdapter adapter, View view, int position) {
        // For example, tapping position 1 ("满意 4") sets satisfaction to 4.
        satisfaction = ((BaseSelectBean) adapter.getItem(position)).id;
        // Clears every item's select flag before marking the tapped one, so at most one item
        // appears chosen.
        for (int i = 0; i < list_satisfaction.size(); i++) {
            list_satisfaction.get(i).select = 0;
        }
        ((BaseSelectBean) adapter.getItem(position)).select = 1;
        // Resetting the same list makes the adapter redraw all rows with the new flags.
        satisfactionAdapter.setNewData(list_satisfaction);
        DebugUtil.log("data= satisfaction=", satisfaction + "");
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Shown here and dismissed in onGetSuccess or onGetError.
        loadingDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        DebugUtil.gsonString(params);
        presenter.getData(params);
    }

    /**
     * 接收申请
     */
    private void acceptRecord() {
        // The map is built when commit is pressed, so the urgency and extra-people text sent are
        // those present at that moment; the request only goes out after "确定" in the dialog.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("loginUserId", userInfo.id);
        params.put("isUrgent", isUrgent);
        params.put("repUserOther", et_other_user.getText().toString());
        DebugUtil.gsonString(params);
        CommonDialog dialog = new CommonDialog(this, "提示", "确认接收？", "确定", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                presenter.acceptRecord(params);
            }
        });
        dialog.show();
    }

    /**
     * 处理接收
     */
    private void dealRecord() {
        Map<String, Object> params = new HashMap<>();
        // Checks run in the order of the form, and the first missing value stops the method with a
        // toast.
        String faultAnalyse = et_fault_analyse.getText().toString();
        if (TextUtils.isEmpty(faultAnalyse)) {
            DebugUtil.toast("请输入故障分析");
            return;
        }
        if (TextUtils.isEmpty(maintenanceType)){
            DebugUtil.toast("请选择维修类型");
            return;
        }
        // MOC number is only sent for the change-management category and may be empty; change type
        // is required there.
        if(TextUtils.equals("变更管理", maintenanceType)){
            if (TextUtils.isEmpty(changeType)){
                DebugUtil.toast("请选择变更类型");
                return;
            } else {
                params.put("changeType", changeType);
            }
            params.put("mocNo", et_moc_number.getText().toString());
        }
        String plan = et_plan.getText().toString();
        if (TextUtils.isEmpty(plan)) {
            DebugUtil.toast("请输入处理方案");
            return;
        }
        // Reads the rows back first so the checks below see what is on screen.
        getSparePartData();
        // Each row must have both name and count or neither; a row with only one of them stops the
        // submit.
        for (int i = 0; i < mDataList.size(); i++) {
            SparePartBean bean = mDataList.get(i);
            if(!TextUtils.isEmpty(bean.name) && TextUtils.isEmpty(bean.count)) {
                DebugUtil.toast("请输入完整的更换零件数据");
                return;
            }
            if(TextUtils.isEmpty(bean.name) && !TextUtils.isEmpty(bean.count)) {
                DebugUtil.toast("请输入完整的更换零件数据");
                return;
            }
        }
        // Rows with an empty name are dropped, since the check above guarantees their count is
        // empty too. For example, [("bolt","2"),("","")] sends only the bolt row. If a later check
        // returns early, the rows on screen still show the dropped rows, and mDataList is rebuilt
        // from them on the next read.
        ListIterator<SparePartBean> it = mDataList.listIterator();
        while (it.hasNext()){
            SparePartBean bean = it.next();
            if(TextUtils.isEmpty(bean.name)) {
                it.remove();
            }
        }
        String time = tv_over_time.getText().toString();
        if (TextUtils.isEmpty(time)) {
            DebugUtil.toast("请选择完成日期");
            return;
        }
        // These locals shadow the fields and take the text shown, so both pickers must have set a
        // value.
        String startDate = tv_start_hour_minute.getText().toString();
        String endDate = tv_end_hour_minute.getText().toString();
        if(TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            DebugUtil.toast("请选择故障处理时间");
            return;
        }
        params.put("id", id);
        params.put("loginUserId", userInfo.id);
        params.put("analysis", faultAnalyse);
        params.put("cate", maintenanceType);
        params.put("programme", plan);
        params.put("finishDate", time);
        params.put("finishStartTime", startDate);
        params.put("finishEndTime", endDate);

        //更换零件data
        String replaceInfo = new Gson().toJson(mDataList);
        // The remaining spare-part rows are sent as one JSON string in "replaceComp".
        params.put("replaceComp", replaceInfo);

        DebugUtil.gsonString(params);
        // The loading dialog appears only after confirmation and is dismissed by the presenter's
        // callback.
        CommonDialog dialog = new CommonDialog(this, "提示", "确认提交？", "确定", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                presenter.dealRecord(params);
            }
        });
        dialog.show();
    }

    /**
     * 报修人员确认
     */
    private void reportUserConfirmRecord() {
        // Satisfaction is checked before the signature, so a user missing both sees the
        // satisfaction prompt first.
        if (satisfaction == 0) {
            DebugUtil.toast("请选择满意度");
            return;
        }
        // An empty preloaded signature with no upload since keeps this check failing.
        if(TextUtils.isEmpty(mSignUrl)) {
            DebugUtil.toast("请签字");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("loginUserId", userInfo.id);
        params.put("reportUserConfirm", et_remark.getText().toString());
        params.put("evaluate", satisfaction);
        params.put("reportUserConfirmSign", mSignUrl);
        DebugUtil.gsonString(params);
        CommonDialog dialog = new CommonDialog(this, "提示", "确认提交？", "确定", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                presenter.reportUserConfirmRecord(params);
            }
        });
        dialog.show();

    }

    /**
     * 检修人员（工程师）确认
     */
    private void engineerUserConfirmRecord() {
        // The engineer step needs no remark or satisfaction, only a signature url.
        if(TextUtils.isEmpty(mSignUrl)) {
            DebugUtil.toast("请签字");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("loginUserId", userInfo.id);
        params.put("engineerUserConfirmSign", mSignUrl);
        DebugUtil.gsonString(params);
        CommonDialog dialog = new CommonDialog(this, "提示", "确认提交？", "确定", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                presenter.engineerUserConfirmRecord(params);
            }
        });
        dialog.show();

    }

    /**
     * 添加零件view
     */
    private void addSparePartView() {
        // All rows are removed and re-inflated from mDataList, so the caller must sync typed text
        // into mDataList first, as getSparePartData does.
        ll_component.removeAllViews();
        for (int i = 0; i < mDataList.size(); i++) {
            final int index = i;
            // Each row is inflated without a parent and then added to ll_component.
            View view = LayoutInflater.from(this).inflate(R.layout.change_component_layout, null);
            EditText et_name = view.findViewById(R.id.et_name);
            EditText et_count = view.findViewById(R.id.et_count);
            ImageView iv_delete = view.findViewById(R.id.iv_delete);
            View view_line = view.findViewById(R.id.view_line);
            SparePartBean dataBean = mDataList.get(i);
            et_name.setText(dataBean.name);
            et_count.setText(dataBean.count);
            // Only the last row hides its divider line.
            view_line.setVisibility((i == mDataList.size() - 1) ? View.GONE : View.VISIBLE);
            // The index is fixed when the row is built; since every add or remove rebuilds all
            // rows, indexes always match the current order.
            iv_delete.setOnClickListener(v -> removeSparePart(index, v));
            ll_component.addView(view);
        }
    }

    /**
     * 获取零件信息
     */
    private void getSparePartData() {
        // With no rows present, mDataList is left unchanged rather than cleared.
        if(ll_component.getChildCount() > 0) {
            mDataList.clear();
            // Rebuilds mDataList in row order, so list index i always matches child i of
            // ll_component.
            for (int i = 0; i < ll_component.getChildCount(); i++) {
                View childView = ll_component.getChildAt(i);
                EditText et_name = childView.findViewById(R.id.et_name);
                EditText et_count = childView.findViewById(R.id.et_count);
                String name = et_name.getText().toString();
                String count = et_count.getText().toString();
                SparePartBean dataBean = new SparePartBean(name, count);
                mDataList.add(dataBean);
            }
            DebugUtil.log("data=", new Gson().toJson(mDataList));
        }
    }

    /**
     * 删除零件信息
     *
     * @param index
     * @param view
     */
    private void removeSparePart(int index, View view) {
        // The last remaining row cannot be deleted, so the form keeps at least one spare-part row.
        if (ll_component.getChildCount() > 1) {
            //更新数据集信息
            getSparePartData();
            // Typed text is synced before removal so the other rows keep their input after the
            // rebuild.
            mDataList.remove(index);
            //添加view
            addSparePartView();
        }
    }

    /**
     * 显示当前登录用户签字
     */
    private void showLocalSign() {
        // Starts with the signature url stored under "psd", so a user who already has one can
        // confirm without signing again.
        mSignUrl = SPUtil.getString("psd");
        common_sign_widget.setWidgetConfig(new CommonSignWidget2.WidgetConfig(false, "签字", mSignUrl));
        // onOriginalSignFile shows the loading dialog once a signature file exists, and
        // onUploadSignReturn closes it after the upload.
        common_sign_widget.setOnCommonSignWidgetListener(new CommonSignWidget2.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String filePath) {
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean uploadSuccess, String fileUrl) {
                // A successful upload replaces the preloaded url with the url it returned.
                // The loading dialog shown when the file was produced is closed here.
                if (uploadSuccess) {
                    mSignUrl = fileUrl;
                }
                loadingDialog.dismiss();
            }
        });
    }

    @ViewInject(id = R.id.common_sign_widget)
    CommonSignWidget2 common_sign_widget;

    /**
     * Gives each satisfaction item a fixed offset of 10 px on the left and 5 px at the bottom.
     */
    class MyDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(10, 0, 0, 5);
        }
    }

    /**
     * 操作成功
     */
    @Override
    public void onOperationSuccess(String msg) {
        // Shared by all four submit actions: it closes the loader, shows the server message and
        // closes the screen.
        loadingDialog.dismiss();
        // Posts a MyEvent tagged "maintenanceRecord" so that EventBus subscribers elsewhere can
        // react to the change.
        EventBus.getDefault().post(new MyEvent("maintenanceRecord"));
        DebugUtil.toast(msg);
        finish();
    }

    /**
     * 获取成功
     */
    @Override
    public void onGetSuccess(MaintenanceDetailBean bean) {
        loadingDialog.dismiss();
        this.bean = bean;
        // showView runs only after bean is set here, so it never reads a null record.
        showView();
    }

    /**
     * 操作失败
     */
    @Override
    public void onGetError(String msg) {
        // Only dismisses the loader and shows the message; the screen stays open with whatever it
        // already shows.
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }
}
