/*
 * Builds and submits a request for an into-well reception. The form gathers applicant name, head
 * count, start and end times from a time picker, the receiving department picked in
 * OrgListDangerActivity, a reason, and a list of accompanying people. Accompanying entries are
 * typed or chosen in an IntoWellAccompanyDialog, whose people picker launches
 * PeopleChooseMultiActivity with the sub-enterprise list fetched at startup; both picker results
 * return through onActivityResult by request code. submitData validates the fields, builds an
 * ApplyForIntoWellBean and sends it through ApplyForIntoWellPresenter only after the confirm
 * dialog is accepted. On success it posts "addIntoWell" and "getRed" events and closes.
 */
package com.brarevex.ee.ui.activity.intoWell;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ApplyForIntoWellView;
import com.brarevex.ee.modle.bean.ApplyForIntoWellBean;
import com.brarevex.ee.modle.bean.OrgListRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.presenter.ApplyForIntoWellPresenter;
import com.brarevex.ee.ui.activity.OrgListDangerActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.contact.PeopleChooseMultiActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.IntoWellAccompanyDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CreateIntoWellActivity extends BaseActivity implements View.OnClickListener, ApplyForIntoWellView {
    @ViewInject(id = R.id.et_enterprise_name)
    EditText et_enterprise_name;
    @ViewInject(id = R.id.et_user_name)
    EditText et_user_name;
    @ViewInject(id = R.id.et_people_count)
    EditText et_people_count;
    @ViewInject(id = R.id.tv_enter_time, needClick = true)
    TextView tv_enter_time;
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    TextView tv_end_time;
    @ViewInject(id = R.id.tv_department, needClick = true)
    TextView tv_department;
    @ViewInject(id = R.id.et_enter_reason)
    EditText et_enter_reason;
    @ViewInject(id = R.id.tv_apply_name)
    TextView tv_apply_name;
    @ViewInject(id = R.id.ll_accompany)
    LinearLayout ll_accompany;
    @ViewInject(id = R.id.tv_add_accompany, needClick = true)
    TextView tv_add_accompany;
    @ViewInject(id = R.id.tv_submit, needClick = true)
    TextView tv_submit;

    /**
     * Each entry is one text committed from the dialog and may itself contain several
     * comma-separated names. ll_accompany is rebuilt from this list after every change.
     */
    private List<String> list_accompany;
    /**
     * Starts empty in initView and is replaced only when the sub-enterprise request succeeds with
     * code 1 and at least one item.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;
    private ArrayList<SubEnterpriseRecord.People> mPeopleList;
    /**
     * Holds the most recently built accompany dialog; onActivityResult writes the picked names
     * into it.
     */
    private IntoWellAccompanyDialog dialog;
    private int departmentPosition;
    private String departmentName;
    /**
     * Stays 0 until a department comes back from the org list in onActivityResult, and is sent as
     * recepDept.
     */
    private int departmentId = 0;
    private ApplyForIntoWellPresenter presenter;
    private LoadingDialog loadingDialog;


    private void addPeople() {
        // A new dialog is built on every tap. Committing appends the text to list_accompany and
        // redraws the rows, and the select action opens the multi-person picker.
        dialog = new IntoWellAccompanyDialog.Builder(this).setOnDialogClickListener(new IntoWellAccompanyDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick(String content) {
                //全角逗号替换为半角逗号
                list_accompany.add(content.replaceAll("，", ","));
                showAccompanyView();
            }

            @Override
            public void onSelectPeople() {
                selectPeople();
            }
        }).build();
        dialog.show();
    }

    private void removeAccompany(int position, View view) {
        // position is the index captured when the rows were drawn. Because showAccompanyView
        // redraws every row after each removal, the indices keep matching the list entries.
        list_accompany.remove(position);
        showAccompanyView();
    }

    private void getSubEnterprisesAll() {
        String enterId = LoginUtil.getUserInfo().enterpriseId + "";
        // The enterprise id is sent as a string, with isValid fixed to "1".
        String isValid = "1";
        HttpUtil.getInstance().getSubEnterprisesAll(enterId, isValid)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onSuccess(SubEnterpriseAllRecord subEnterpriseAllRecord) {
                        //将数据转换为原有结构
                        if (subEnterpriseAllRecord != null && subEnterpriseAllRecord.code == 1 && subEnterpriseAllRecord.object != null && subEnterpriseAllRecord.object.size() > 0) {
                            // Each record keeps only its id and name, copied into subEnterId and
                            // subEnterName; a failed or empty reply leaves mCompanyList as it was.
                            ArrayList<SubEnterpriseRecord.ObjectBean> list = new ArrayList<>();
                            for (SubEnterpriseAllRecord.ObjectBean bean : subEnterpriseAllRecord.object) {
                                SubEnterpriseRecord.ObjectBean item = new SubEnterpriseRecord.ObjectBean();
                                item.subEnterId = bean.id;
                                item.subEnterName = bean.name;
                                list.add(item);
                            }
                            mCompanyList = list;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a toast is shown; the people picker can still open with whatever
                        // company list is held.
                        DebugUtil.toast("获取单位列表失败");
                    }
                });
    }

    /**
     * 选择同行人员
     */
    private void selectPeople() {
        // The company list is passed as is, so it is empty if the fetch has not finished or did
        // not succeed. Request code 110 is matched in onActivityResult.
        Intent intent = new Intent(this, PeopleChooseMultiActivity.class);
        intent.putParcelableArrayListExtra("companyList", mCompanyList);
        startActivityForResult(intent, 110);
        IntentUtil.startAnim(this);
    }

    private void showAccompanyView() {
        // All rows are removed and re-inflated so that each delete button's captured position
        // matches the current list order.
        ll_accompany.removeAllViews();
        for (int i = 0; i < list_accompany.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.select_people_layout3, null);
            TextView textView = view.findViewById(R.id.tv_name);
            textView.setText(list_accompany.get(i));
            final int position = i;
            View iv_delete = view.findViewById(R.id.iv_delete);
            iv_delete.setOnClickListener(v -> removeAccompany(position, v));
            ll_accompany.addView(view);
        }
    }

    private void submitData() {
        // et_enterprise_name is not validated and is read only when data is built.
        String userName = StringUtil.getTxt(et_user_name);
        // The checks run in this order, and the first missing value shows its toast and stops;
        // nothing is sent until all six are present.
        if (TextUtils.isEmpty(userName)) {
            DebugUtil.toast("请输入姓名");
            return;
        }
        String peopleCount = StringUtil.getTxt(et_people_count);
        if (TextUtils.isEmpty(peopleCount)) {
            DebugUtil.toast("请输入人数");
            return;
        }
        String in_time = tv_enter_time.getText().toString();
        if (TextUtils.isEmpty(in_time)) {
            DebugUtil.toast("请选择入井开始时间");
            return;
        }
        String end_time = tv_end_time.getText().toString();
        if (TextUtils.isEmpty(end_time)) {
            DebugUtil.toast("请选择入井结束时间");
            return;
        }
        // This local shadows the departmentName field and takes the shown text, which
        // onActivityResult sets together with departmentId.
        String departmentName = tv_department.getText().toString();
        if (TextUtils.isEmpty(departmentName)) {
            DebugUtil.toast("请选择接待部门");
            return;
        }
        String enterReason = StringUtil.getTxt(et_enter_reason);
        if (TextUtils.isEmpty(enterReason)) {
            DebugUtil.toast("请输入原因");
            return;
        }
        String working = null;
        StringBuilder builder = null;
        // Entries are joined with "," and the trailing comma is removed. For example, ["A", "B,C"]
        // becomes "A,B,C," and then "A,B,C". With no entries, accompany stays null.
        if (CollectionUtil.notEmpty(list_accompany)) {
            builder = new StringBuilder();
            for (int i = 0; i < list_accompany.size(); i++) {
                builder.append(list_accompany.get(i));
                builder.append(",");
            }
            if (builder.length() > 0) {
                builder.delete(builder.length() - 1, builder.length());
                working = builder.toString();
            }
        }

        ApplyForIntoWellBean data = new ApplyForIntoWellBean();
        data.deptName = StringUtil.getTxt(et_enterprise_name);
        data.userName = userName;
        data.personNum = peopleCount;
        data.enterTime = in_time;
        data.enterEndTime = end_time;
        data.recepDept = departmentId;
        data.recepDeptName = departmentName;
        data.accompany = working;
        data.reason = enterReason;
        data.createUserId = LoginUtil.getUserInfo().id;
        data.enterId = LoginUtil.getUserInfo().enterpriseId;

        DebugUtil.log("data=", new Gson().toJson(data));
        // The request is sent only from the confirm callback, and the loading dialog stays up
        // until onSubmitSuccess or onSubmitError dismisses it.
        CommonDialog dialog = new CommonDialog(this, "提示", "确认提交？", "确定", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                presenter.submit(data);
            }
        });
        dialog.show();
    }

    private void toOrgList() {
        Intent intent = new Intent(this, OrgListDangerActivity.class);
        // The enterprise id is passed as a string; request code 100 is matched in
        // onActivityResult.
        intent.putExtra("enterpriseId", LoginUtil.getUserInfo().enterpriseId + "");
        intent.putExtra("enterpriseName", LoginUtil.getUserInfo().enterpriseName);
        startActivityForResult(intent, 100);
        IntentUtil.startAnim(this);
    }

    @Override
    public void init() {
        // Created here because both submit callbacks dismiss it.
        loadingDialog = new LoadingDialog(this, -1, null);
        presenter = new ApplyForIntoWellPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("创建入井接待");
        // list_accompany and mPeopleList must exist before the dialog or a picker result touches
        // them. The company fetch below is asynchronous and fills mCompanyList later.
        mCompanyList = new ArrayList<>();
        mPeopleList = new ArrayList<>();
        list_accompany = new ArrayList<>();
        tv_apply_name.setText(LoginUtil.getUserInfo().userName);
        getSubEnterprisesAll();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers report success with result code 101; any other code or a null intent is
        // ignored.
        if (requestCode == 110 && resultCode == 101 && data != null) {
            ArrayList<SubEnterpriseRecord.People> value = data.getParcelableArrayListExtra("people");
            // The previous selection is dropped, so mPeopleList holds only the latest pick.
            mPeopleList.clear();
            mPeopleList.addAll(value);
            StringBuilder builder = new StringBuilder();
            for (SubEnterpriseRecord.People item : mPeopleList) {
                builder.append(item.peopleName);
                // Names are joined with the full-width comma and the last character is deleted, so
                // "A，B，" becomes "A，B".
                builder.append("，");
            }
            if (builder.length() > 0) {
                builder.delete(builder.length() - 1, builder.length());
                // dialog is the one built by addPeople, since this picker opens only from its
                // select action; an empty pick shows the prompt text instead.
                dialog.setResultStr(builder.toString());
            } else {
                dialog.setResultStr("请输入或选择姓名");
            }
        }

        if (requestCode == 100 && resultCode == 101 && data != null) {
            OrgListRecord.ObjectBean bean = data.getParcelableExtra("bean");
            // Storing the id and showing the name together is what satisfies the department check
            // in submitData.
            departmentId = bean.id;
            departmentName = bean.organName;
            tv_department.setText(departmentName);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_enter_time:
                // The chosen time string is written into the view as is, and submitData reads it
                // back from the view text.
                new TimePickerSelectUtil(this, 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        tv_enter_time.setText(time);
                    }
                });
                break;
            case R.id.tv_end_time:
                new TimePickerSelectUtil(this, 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        tv_end_time.setText(time);
                    }
                });
                break;
            case R.id.tv_department:
                toOrgList();
                break;
            case R.id.tv_add_accompany:
                addPeople();
                break;
            case R.id.tv_submit:
                submitData();
                break;
        }
    }

    @Override
    public void onSubmitError(String msg) {
        // The form stays open with its values, so the user can submit again.
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onSubmitSuccess(String msg) {
        loadingDialog.dismiss();
        // Both events go to every EventBus subscriber before the screen finishes; the toast shows
        // the message passed in by the presenter.
        EventBus.getDefault().post(new MyEvent("addIntoWell"));
        EventBus.getDefault().post(new MyEvent("getRed"));
        DebugUtil.toast(msg);
        finish();
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_create_into_well;
    }
}
