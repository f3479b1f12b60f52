/*
 * Collects and submits a shift-change request for the logged-in user's enterprise. At start it
 * loads the enterprise's sub-units, which feed the people picker, and the enterprise shift list.
 * Picking the plan leader or the replacement leader, or a date for either, sets `type` to 1 or 2
 * and asks the presenter for that person's shifts on that date. `onGetClassSuccess` reads `type`
 * when the reply arrives to decide whether the shifts go into `tbList` or `hbList`. Those lists
 * feed `SelectClassActivity`, whose result fills the shift labels. `submitData` validates the
 * form, builds a `CreateSwitchBean` and sends it only after the user confirms.
 */
package com.brarevex.ee.ui.activity.intoWell;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.CreateSwitchView;
import com.brarevex.ee.modle.bean.CreateSwitchBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.ShiftClassBean;
import com.brarevex.ee.modle.bean.ShiftUserListBean;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.SwitchClassBean;
import com.brarevex.ee.presenter.CreateSwitchPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.contact.ChoosePeopleActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own click listener for every `needClick` view and as the `CreateSwitchView` that
 * receives the presenter's replies.
 */
public class CreateSwitchActivity extends BaseActivity implements View.OnClickListener, CreateSwitchView {

    @ViewInject(id = R.id.tv_time, needClick = true)
    TextView tv_time;
    @ViewInject(id = R.id.tv_submit, needClick = true)
    TextView tv_submit;
    @ViewInject(id = R.id.tv_apply_name)
    TextView tv_apply_name;
    @ViewInject(id = R.id.tv_plan_leader, needClick = true)
    TextView tv_plan_leader;
    @ViewInject(id = R.id.tv_type, needClick = true)
    TextView tv_type;
    @ViewInject(id = R.id.tv_class_name, needClick = true)
    TextView tv_class_name;
    @ViewInject(id = R.id.et_reason)
    EditText et_reason;
    @ViewInject(id = R.id.tv_replace_leader, needClick = true)
    TextView tv_replace_leader;
    @ViewInject(id = R.id.ll_shift_class)
    LinearLayout ll_shift_class;
    @ViewInject(id = R.id.tv_shift_class_time, needClick = true)
    TextView tv_shift_class_time;
    @ViewInject(id = R.id.tv_shift_class_name, needClick = true)
    TextView tv_shift_class_name;
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;
    /**
     * The index picked here is kept in `typePosition`. Choosing "换班" shows the second date and
     * shift block, and `submitData` then also requires those two fields.
     */
    private List<String> list_class_type = Arrays.asList("调班", "换班");
    /**
     * Index the type wheel opens on; it starts at 0 and follows the last pick.
     */
    private int typePosition;
    /**
     * Filled by `onGetSuccess` with each shift's `sname`; `chooseClass` reads it.
     */
    private List<String> list_class;
    private int classPosition;
    private LoadingDialog loadingDialog;
    private CreateSwitchPresenter presenter;
    /**
     * Parcelable extra "bean" from the launching intent; in this class it is only logged.
     */
    private ShiftUserListBean bean;
    /**
     * Set together with `leaderName` from the people picker; `leaderName` being non-empty is what
     * the date picker and `submitData` check before using it.
     */
    private int leaderId;
    private String leaderName;
    private int replaceLeaderId;
    private String replaceLeaderName;
    /**
     * Today's date as yyyy-MM-dd, used as the reference each picked date is checked against.
     */
    private String day;
    private int type = 1; //1计划带班领导下拉；  2替班领导下拉

    /**
     * Shifts of the plan leader on `tv_time`'s date; `hbList` below holds the replacement leader's
     * shifts on `tv_shift_class_time`'s date. Each is cleared by `getClassName` and refilled by
     * `onGetClassSuccess`.
     */
    private ArrayList<String> tbList = new ArrayList<>();
    private ArrayList<String> hbList = new ArrayList<>();

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_create_switch;
    }

    @Override
    public void initView() {
        setTitleStr("创建调换班申请");
        bean = (ShiftUserListBean) getIntent().getParcelableExtra("bean");
        DebugUtil.log("data bean=", new Gson().toJson(bean));
        // The current epoch milliseconds are turned into a string before formatting.
        day = TimeUtils.getStrTime("" + System.currentTimeMillis(), "yyyy-MM-dd");
        mCompanyList = new ArrayList<>();
        list_class = new ArrayList<>();
        tv_apply_name.setText(LoginUtil.getUserInfo().userName);
        // Both requests start as soon as the view is built. `mCompanyList` is needed later by
        // `choosePeople`, and `list_class` is filled by `onGetSuccess`.
        getSubEnterprisesAll();
        getShiftList();
    }

    @Override
    public void init() {
        // `getShiftList` in `initView` and every `getClassName` call use `presenter` and
        // `loadingDialog`, so both must exist before those run.
        loadingDialog = new LoadingDialog(this, -1, null);
        presenter = new CreateSwitchPresenter(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 comes from the plan-leader picker, and 101 is the only result code
        // accepted from both pickers.
        if (requestCode == 100 && resultCode == 101) {
            if (data != null) {
                SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
                leaderName = listBean.userName;
                leaderId = listBean.userId;
                tv_plan_leader.setText(leaderName);
                // `type` must be set before the request so the reply lands in `tbList`. If no date
                // is chosen yet, `getClassName` does nothing.
                type = 1;
                //根据带队日期拿到班次
                getClassName(tv_time.getText().toString(), leaderId);
            }
        } else if (requestCode == 110 && resultCode == 101) {
            if (data != null) {
                SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
                replaceLeaderName = listBean.userName;
                replaceLeaderId = listBean.userId;
                tv_replace_leader.setText(replaceLeaderName);
                type = 2;
                getClassName(tv_shift_class_time.getText().toString(), replaceLeaderId);
            }
        } else if (requestCode == 120 && resultCode == 101) {
            if (data != null) {
                // Result of `selectClass`; only the label is updated, and `submitData` reads the
                // shift from that label.
                String className = data.getStringExtra("selectClass");
                tv_class_name.setText(className);
            }
        } else if (requestCode == 130 && resultCode == 101) {
            if (data != null) {
                String className = data.getStringExtra("selectClass");
                tv_shift_class_name.setText(className);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_plan_leader: //选择人员
                choosePeople(100);
                break;
            case R.id.tv_replace_leader: //选择人员
                choosePeople(110);
                break;
            case R.id.tv_time: // 申请日期
                // The date pick needs `leaderId`, so a leader must be chosen first.
                if (TextUtils.isEmpty(leaderName)) {
                    DebugUtil.toast("请选择计划带班领导");
                    return;
                }
                new TimePickerSelectUtil(this, 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String timeStr) {
                        // Only a date that `TimeUtils.timeEqual` accepts against `day` is kept.
                        // Otherwise the label keeps its old date and no request is made.
                        if (TimeUtils.timeEqual(day, timeStr)) {
                            type = 1;
                            getClassName(timeStr, leaderId);
                            tv_time.setText(timeStr);
                        } else {
                            DebugUtil.toast("选择日期不能小于当前日期");
                        }
                    }
                });
                break;
            case R.id.tv_shift_class_time:
                if (TextUtils.isEmpty(replaceLeaderName)) {
                    DebugUtil.toast("请选择替班领导");
                    return;
                }
                new TimePickerSelectUtil(this, 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String timeStr) {
                        if (TimeUtils.timeEqual(day, timeStr)) {
                            type = 2;
                            getClassName(timeStr, replaceLeaderId);
                            tv_shift_class_time.setText(timeStr);
                        } else {
                            DebugUtil.toast("选择日期不能小于当前日期");
                        }
                    }
                });
                break;
            case R.id.tv_type://调换班类型
                chooseType();
                break;
            case R.id.tv_class_name://调班

                // `tbList` stays empty until a shift reply arrives, so this shows "暂无数据" before a
                // leader and date have been picked.
                selectClass(tbList, 120);

                break;
            case R.id.tv_shift_class_name://换班

                selectClass(hbList, 130);

                break;
            case R.id.tv_submit:
                submitData();
                break;
            default:
                break;
        }
    }

    /**
     * The request code passed here comes back in `onActivityResult` and tells which leader label
     * the picked person fills.
     */
    private void choosePeople(int code) {
        Intent intent = new Intent(this, ChoosePeopleActivity.class);
        intent.putParcelableArrayListExtra("companyList", mCompanyList);
        startActivityForResult(intent, code);
        IntentUtil.startAnim(this);
    }

    /**
     * 选择类型
     */
    private void chooseType() {
        new WheelViewBottomDialog(this, list_class_type, typePosition, new WheelViewBottomDialog.ItemSelectedListener() {
            @Override
            public void selected(int which, String item) {
                typePosition = which;
                tv_type.setText(item);
                // Switching back to "调班" only hides the block. Any date or shift already entered
                // there is ignored by `submitData`, because it reads them only for "换班".
                ll_shift_class.setVisibility(TextUtils.equals("换班", item) ? View.VISIBLE : View.GONE);
            }
        }).show();
    }

    /**
     * Stores only the picked index in `classPosition`; nothing shown reads it back into a label.
     */
    private void chooseClass() {
        if (CollectionUtil.isEmpty(list_class)) {
            DebugUtil.toast("暂无数据");
            return;
        }
        new WheelViewBottomDialog(this, list_class, classPosition, new WheelViewBottomDialog.ItemSelectedListener() {
            @Override
            public void selected(int which, String item) {
                classPosition = which;
            }
        }).show();
    }

    /**
     * 获取公司列表
     */
    private void getSubEnterprisesAll() {
        // An error is shown; a reply whose code is not 1 is ignored. mCompanyList then keeps its
        // last value.
        HttpUtil.getInstance().getSubEnterprisesAll(LoginUtil.getUserInfo().enterpriseId + "", "1")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onSuccess(SubEnterpriseAllRecord listBean) {
                        // Only code 1 counts as success. A null or empty `object` list also leaves
                        // `mCompanyList` unchanged.
                        if (listBean != null && listBean.code == 1) {
                            if (listBean.object != null && listBean.object.size() > 0) {
                                // Each record's `id` and `name` are copied into the
                                // `SubEnterpriseRecord.ObjectBean` shape that `choosePeople` hands
                                // to the people picker.
                                ArrayList<SubEnterpriseRecord.ObjectBean> list = new ArrayList<>();
                                for (SubEnterpriseAllRecord.ObjectBean objectBean : listBean.object) {
                                    SubEnterpriseRecord.ObjectBean newBean = new SubEnterpriseRecord.ObjectBean();
                                    newBean.subEnterId = objectBean.id;
                                    newBean.subEnterName = objectBean.name;
                                    list.add(newBean);
                                }
                                mCompanyList = list;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugUtil.toast("获取单位列表失败");
                    }
                });
    }


    /**
     * 获取班次
     */
    private void getClassName(String timeStr, int id) {
        // An empty date means no clearing and no request, so the old list and label stay.
        if (!TextUtils.isEmpty(timeStr)) {
            // The matching list and label are cleared first, so shifts from an earlier leader or
            // date are neither mixed in nor submitted.
            if (type == 1) {
                tbList.clear();
                tv_class_name.setText("");
            } else if (type == 2) {
                hbList.clear();
                tv_shift_class_name.setText("");
            }

            // Dismissed in `onGetClassSuccess` or `onGetClassError`.
            loadingDialog.show();
            Map<String, Object> map = new HashMap<>();
            map.put("dateTime", timeStr);
            map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
            map.put("userId", id);
            DebugUtil.gsonString(map);
            presenter.getClass(map);
        }

    }

    private void getShiftList() {
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        presenter.getData(map);
    }

    /**
     * `code` 120 or 130 decides which label `onActivityResult` fills with the choice.
     */
    private void selectClass(ArrayList<String> list, int code) {
        if (CollectionUtil.isEmpty(list)) {
            DebugUtil.toast("暂无数据");
            return;
        }
        Intent intent = new Intent(this, SelectClassActivity.class);
        intent.putExtra("list", list);
        startActivityForResult(intent, code);
        IntentUtil.startAnim(this);
    }

    private void submitData() {
        // The type is read back from the label, so it is empty or one of the two `list_class_type`
        // entries.
        String stype = tv_type.getText().toString();
        if (TextUtils.isEmpty(stype)) {
            DebugUtil.toast("请选择调换班类型");
            return;
        }

        // Checks run in form order and stop at the first failure, showing a single toast. The
        // replacement leader is required for both types.
        if (TextUtils.isEmpty(leaderName)) {
            DebugUtil.toast("请选择计划带班领导");
            return;
        }

        String sdate = tv_time.getText().toString();
        if (TextUtils.isEmpty(sdate)) {
            DebugUtil.toast("请选择日期");
            return;
        }
        String shift = tv_class_name.getText().toString();
        if (TextUtils.isEmpty(shift)) {
            DebugUtil.toast("班次不能为空");
            return;
        }
        String reason = StringUtil.getTxt(et_reason);
        if (TextUtils.isEmpty(reason)) {
            DebugUtil.toast("请输入原因");
            return;
        }
        if (TextUtils.isEmpty(replaceLeaderName)) {
            DebugUtil.toast("请选择替班领导");
            return;
        }

        // These stay null for "调班" and are sent that way in the bean.
        String changeDate = null;
        String changeShift = null;
        if (TextUtils.equals("换班", stype)) {
            changeDate = tv_shift_class_time.getText().toString();
            if (TextUtils.isEmpty(changeDate)) {
                DebugUtil.toast("请选择日期");
                return;
            }
            changeShift = tv_shift_class_name.getText().toString();
            if (TextUtils.isEmpty(changeShift)) {
                DebugUtil.toast("班次不能为空");
                return;
            }
        }

        CreateSwitchBean createSwitchBean = new CreateSwitchBean();
        createSwitchBean.sdate = sdate;
        createSwitchBean.shift = shift;
        createSwitchBean.planLeader = leaderId;
        createSwitchBean.planLeaderName = leaderName;
        createSwitchBean.reason = reason;
        createSwitchBean.shiftLeader = replaceLeaderId;
        createSwitchBean.shiftLeaderName = replaceLeaderName;
        createSwitchBean.stype = stype;
        createSwitchBean.changeDate = changeDate;
        createSwitchBean.changeShift = changeShift;
        createSwitchBean.createUserId = LoginUtil.getUserInfo().id;
        createSwitchBean.enterId = LoginUtil.getUserInfo().enterpriseId;

        // A final copy is needed for the anonymous listener; nothing is sent until the user
        // confirms.
        final CreateSwitchBean data = createSwitchBean;
        DebugUtil.log("data=", new Gson().toJson(data));

        CommonDialog dialog = new CommonDialog(this, "提示", "确认提交？", "确定",
                "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                presenter.submit(data);
            }
        });
        dialog.show();
    }

    @Override
    public void onGetSuccess(List<SwitchClassBean.ObjectBean> list) {
        // Appends each shift name without clearing, so every call adds to whatever `list_class`
        // already holds.
        if (CollectionUtil.notEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                list_class.add(list.get(i).getSname());
            }
        }
    }

    @Override
    public void onGetError(String errorMsg) {
        DebugUtil.toast(errorMsg);
    }

    @Override
    public void onGetClassSuccess(ShiftClassBean.ObjectBean bean) {
        loadingDialog.dismiss();
        if (bean != null) {
            // The classes string is split on ";". For example, with `type` 1, "A;B;" adds "A" and
            // "B" to `tbList`, because `String.split` drops trailing empty parts, while "A;;B"
            // also adds an empty entry.
            String classes = StringUtil.empty(bean.getClasses());
            if (!TextUtils.isEmpty(classes)) {
                if (classes.contains(";")) {
                    String[] split = classes.split(";");
                    for (int i = 0; i < split.length; i++) {
                        if (type == 1) {
                            tbList.add(split[i]);
                        } else if (type == 2) {
                            hbList.add(split[i]);
                        }
                    }
                } else {
                    if (type == 1) {
                        tbList.add(classes);
                    } else if (type == 2) {
                        hbList.add(classes);
                    }
                }
            } else {
                // An empty or missing reply clears only the label for the current `type` and tells
                // the user there are no shifts.
                if (type == 1) {
                    tv_class_name.setText("");
                } else if (type == 2) {
                    tv_shift_class_name.setText("");
                }
                DebugUtil.toast("当前没有班次");
            }
        } else {
            if (type == 1) {
                tv_class_name.setText("");
            } else if (type == 2) {
                tv_shift_class_name.setText("");
            }
            DebugUtil.toast("当前没有班次");
        }
    }

    @Override
    public void onGetClassError(String errorMsg) {
        loadingDialog.dismiss();
        DebugUtil.toast(errorMsg);
    }

    @Override
    public void onSubmitSuccess(String msg) {
        loadingDialog.dismiss();
        // Both events go out before `finish`, so listening screens can refresh their lists.
        EventBus.getDefault().post(new MyEvent("addSwitch"));
        EventBus.getDefault().post(new MyEvent("getRed"));
        DebugUtil.toast(msg);
        finish();
    }

    @Override
    public void onSubmitError(String errorMsg) {
        // The form stays filled, so the user can submit again.
        loadingDialog.dismiss();
        DebugUtil.toast(errorMsg);
    }
}
