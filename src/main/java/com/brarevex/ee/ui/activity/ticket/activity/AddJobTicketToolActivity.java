/*
 * Drives a screen where, for one job ticket, each person is listed with a series of entry records,
 * and each record holds tools carried in and, later, tools carried out, with their times. On start
 * the record list is fetched from the server into list_add, and addAllViews rebuilds the whole
 * view tree from it after every structural change. Before each such change, saveAllDataFromViews
 * copies the typed text, which otherwise lives only in the EditTexts, back into the beans by
 * position. Unit choices come from a separate dictionary request that fills list_unit. On submit
 * the data is validated, stamped with the job and enterprise ids where applyId is 0, confirmed,
 * and sent through the presenter, whose callbacks either close the screen with RESULT_OK or keep
 * it open.
 */
package com.brarevex.ee.ui.activity.ticket.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.AbnormalTypeView;
import com.brarevex.ee.iview.JobTicketAddToolView;
import com.brarevex.ee.modle.bean.AbnormalTypeBean;
import com.brarevex.ee.modle.bean.AddInToolListBean;
import com.brarevex.ee.modle.bean.AddJobTicketToolBean;
import com.brarevex.ee.modle.bean.AddJobTicketToolChildBean;
import com.brarevex.ee.modle.bean.AddOutToolListBean;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.JobTicketDetailRecord;
import com.brarevex.ee.presenter.AbnormalTypePresenter;
import com.brarevex.ee.presenter.JobTicketAddToolPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述:特殊作业—新增作业票器具
 */

public class AddJobTicketToolActivity extends BaseActivity implements View.OnClickListener, AbnormalTypeView, JobTicketAddToolView {

    /**
     * Adds a new person; its click is handled in onClick under R.id.tv_add.
     */
    @ViewInject(id = R.id.tv_add, needClick = true)
    TextView tv_add;

    /**
     * Starts validation and submission; its click is handled in onClick under R.id.tv_submit.
     */
    @ViewInject(id = R.id.tv_submit, needClick = true)
    TextView tv_submit;

    /**
     * Holds one inflated person row per entry of list_add, in the same order; saveAllDataFromViews
     * depends on that order to pair views with beans.
     */
    @ViewInject(id = R.id.ll_add_all)
    LinearLayout ll_add_all;

    /**
     * Read from the intent extra "id", defaulting to 0; it is sent with the detail request and
     * stamped onto submitted people whose applyId is 0.
     */
    private int id;//作业id
    /**
     * The model behind the screen: replaced by the server list on load, then edited in place and
     * submitted whole.
     */
    private List<AddJobTicketToolBean> list_add = new ArrayList<>();

    /**
     * Used here only to fetch the tool unit dictionary.
     */
    private AbnormalTypePresenter abnormalTypePresenter;
    /**
     * Unit names for the wheel pickers; it stays null until the dictionary request succeeds, so
     * until then the pickers toast instead of opening.
     */
    private List<String> list_unit;

    /**
     * Shown while the detail request and the submit call are running, and dismissed in their
     * callbacks.
     */
    private LoadingDialog loadingDialog;

    /**
     * Sends the final list; it reports back through onAddSuccess or onAddError.
     */
    private JobTicketAddToolPresenter presenter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_job_ticket_add_in_tool;
    }

    @Override
    protected void bindMvp() {
        // Both presenters take this activity as their view, which is why it implements both
        // callback interfaces.
        abnormalTypePresenter = new AbnormalTypePresenter(this);
        presenter = new JobTicketAddToolPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("人员器具登记");
        // With no extra the id is 0, and the detail request is still sent with "0".
        id = getIntent().getIntExtra("id", 0);
        loadingDialog = new LoadingDialog(this, -1, null);
        // The two requests start together without waiting on each other; the loading dialog is
        // tied only to the detail request.
        getData();
        getUnitData();
    }

    private void getData() {
        loadingDialog.show();
        // Looks up the job's records by job id and the logged-in user's id.
        HttpUtil.getInstance().selectByaId(id + "", LoginUtil.getUserInfo().id)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<JobTicketDetailRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull JobTicketDetailRecord jobTicketDetailRecord) {
                        loadingDialog.dismiss();
                        // Only code 1 with a non-null object counts as success; anything else
                        // toasts the server message and leaves list_add and the views untouched.
                        if (jobTicketDetailRecord.code == 1 && jobTicketDetailRecord.object != null) {
                            FireParamBean fireParamBean = jobTicketDetailRecord.object;
                            //更新数据
                            list_add = fireParamBean.zyLimitToolList;
                            //当前记录为空，添加一条默认空的数据
                            if (CollectionUtil.isEmpty(list_add)) {
                                // Gives the user one blank person to fill in when the server
                                // returned no records.
                                addNewItem();
                            }
                            // No saveAllDataFromViews is needed here, because the screen has no
                            // typed rows to keep before this first build.
                            addAllViews();
                        } else {
                            DebugUtil.toast(jobTicketDetailRecord.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        // Network or parse failures show the exception message; the screen stays
                        // empty.
                        DebugUtil.toast("网络异常：" + e.getMessage());
                    }
                });
    }

    private void getUnitData() {
        Map<String, Object> params = new HashMap<>();
        // Asks the dictionary for the "limitToolUnit" type; the names arrive in
        // onAbnormalTypeSuccess.
        params.put("dtype", "limitToolUnit");
        abnormalTypePresenter.getAbnormalType(params);
    }

    //添加数据
    private void addAllViews() {
        // Rebuilds from scratch, so any text typed in the old views is lost unless
        // saveAllDataFromViews ran first; every caller that changes the structure after loading
        // does that.
        ll_add_all.removeAllViews();
        for (int i = 0; i < list_add.size(); i++) {
            AddJobTicketToolBean addJobTicketToolBean = list_add.get(i);
            @SuppressLint("InflateParams")
            View itemView = LayoutInflater.from(this).inflate(R.layout.job_ticket_add_tool, null);
            EditText et_name = itemView.findViewById(R.id.et_name);
            LinearLayout ll_tool = itemView.findViewById(R.id.ll_tool);
            TextView tv_in = itemView.findViewById(R.id.tv_in);
            TextView tv_out = itemView.findViewById(R.id.tv_out);
            ImageView iv_delete = itemView.findViewById(R.id.iv_delete);

            et_name.setText(addJobTicketToolBean.userName);
            // Only people whose id is 0 get a delete icon; all others cannot be removed from this
            // screen.
            iv_delete.setVisibility(addJobTicketToolBean.id == 0 ? View.VISIBLE : View.GONE);
            // A person without records gets an empty ll_tool and only the in and out buttons.
            if (CollectionUtil.notEmpty(addJobTicketToolBean.toolDetailList)) {
                for (int j = 0; j < addJobTicketToolBean.toolDetailList.size(); j++) {
                    AddJobTicketToolChildBean addJobTicketToolChildBean = addJobTicketToolBean.toolDetailList.get(j);
                    @SuppressLint("InflateParams")
                    View view = LayoutInflater.from(this).inflate(R.layout.job_ticket_add_tool_child, null);
                    // Passes the person and record indices so the record-level delete and clear
                    // handlers can find this bean again in list_add.
                    setupChildView(view, i, j, addJobTicketToolChildBean);
                    ll_tool.addView(view);
                }
            }
            // Adds a new entry record for this person, subject to the checks in addInRecord.
            tv_in.setOnClickListener(v -> addInRecord(addJobTicketToolBean, v));
            tv_out.setOnClickListener(v -> addOutRecord(addJobTicketToolBean, v));
            // Copied for the lambda; it stays correct because every removal rebuilds all rows and
            // so rebinds fresh positions.
            int position = i;
            // Removes the whole person with all of their records.
            iv_delete.setOnClickListener(v -> removeItem(position, v));
            ll_add_all.addView(itemView);
        }
    }

    //添加进入记录
    private void addInRecord(AddJobTicketToolBean bean, View view) {
        //更新数据
        saveAllDataFromViews();
        // Starts true so that a person with no records, or whose last record already has an out
        // time, may always add a new one.
        boolean isCheck = true;
        if (CollectionUtil.notEmpty(bean.toolDetailList)) {
            ArrayList<AddJobTicketToolChildBean> toolDetailList = bean.toolDetailList;

            // Only the newest record is checked; earlier records are not considered.
            AddJobTicketToolChildBean toolChildBean = toolDetailList.get(toolDetailList.size() - 1);
            // Example: if the last record has no out time and every out row has a blank name,
            // isCheck ends false and the user is told to finish that record first.
            if (StringUtil.empty(toolChildBean.outTime).equals("")) {
                ArrayList<AddOutToolListBean> zyLimitOutToolList = toolChildBean.zyLimitOutToolList;
                isCheck = false;
                // An out list that is null or empty keeps isCheck false, so a record with no out
                // time and no out rows blocks a new entry.
                if (zyLimitOutToolList != null && !zyLimitOutToolList.isEmpty()) {
                    //至少填写了一个带出工器具名称才算完成
                    for (AddOutToolListBean addOutToolListBean : toolChildBean.zyLimitOutToolList) {
                        if (addOutToolListBean.outToolName != null && !addOutToolListBean.outToolName.trim().isEmpty()) {
                            isCheck = true;
                            break;
                        }
                    }
                }
            }
            if (!isCheck) {
                DebugUtil.toast("请先完成当前记录的操作");
                return;
            }
        }
        // Builds a new record with one blank in-tool row, so the in section shows an editable row
        // right away.
        AddJobTicketToolChildBean addJobTicketToolChildBean = new AddJobTicketToolChildBean("", "", new ArrayList<>(), new ArrayList<>());
        addJobTicketToolChildBean.zyLimitInToolList.add(new AddInToolListBean("", "", ""));
        // Creates the record list the first time a person gets a record.
        if (CollectionUtil.isEmpty(bean.toolDetailList)) {
            bean.toolDetailList = new ArrayList<>();
        }
        bean.toolDetailList.add(addJobTicketToolChildBean);
        // Full rebuild, so the new record appears with its blank in-tool row.
        addAllViews();
    }

    //添加到最终记录
    private void addOutRecord(AddJobTicketToolBean bean, View view) {
        //更新数据
        saveAllDataFromViews();
        // Out rows can only be started on an existing record; with none, the user is told to press
        // the in button first.
        if (CollectionUtil.notEmpty(bean.toolDetailList)) {
            ArrayList<AddJobTicketToolChildBean> toolDetailList = bean.toolDetailList;
            // As in addInRecord, only the newest record is considered.
            AddJobTicketToolChildBean addJobTicketToolChildBean = toolDetailList.get(toolDetailList.size() - 1);

            // A record whose isOldData is 0 cannot start an out list here; the user gets the
            // "finish the current record" message.
            if (addJobTicketToolChildBean.isOldData == 0) {
                DebugUtil.toast("请先完成当前记录的操作");
                return;
            }

            ArrayList<AddOutToolListBean> list = addJobTicketToolChildBean.zyLimitOutToolList;
            // Only a record with no out rows yet gets a first blank one; if it already has rows,
            // the user is told to finish the current record.
            if (list == null || list.isEmpty()) {
                // A record that already has an out time but no out rows is refused with the "press
                // in first" message.
                if (!addJobTicketToolChildBean.outTime.equals("")) {
                    DebugUtil.toast("请先点击进入按钮");
                    return;
                }
                // Creates the list when it is null before adding the first blank out row.
                if (addJobTicketToolChildBean.zyLimitOutToolList == null) {
                    addJobTicketToolChildBean.zyLimitOutToolList = new ArrayList<>();
                }
                addJobTicketToolChildBean.zyLimitOutToolList.add(new AddOutToolListBean("","",""));
                // The rebuild makes setupChildView show the out section now that an out row
                // exists.
                addAllViews();
            } else {
                DebugUtil.toast("请先完成当前记录的操作");
            }
        } else {
            DebugUtil.toast("请先点击进入按钮");
        }
    }

    //删除器具
    private void removeInToolItem(List list, int position, LinearLayout linearLayout, View view) {
        // Copies typed text from this inner layout only; only this list is rebuilt, so the other
        // rows keep their views and text.
        saveCurrentInToolData(linearLayout, list);
        // position comes from the row's own refresh pass, and that refresh rebinds every delete
        // button, so indices stay matched after each removal.
        list.remove(position);
        refreshInToolList(linearLayout, list);
    }

    //删除器具
    private void removeOutToolItem(List list, int position, LinearLayout linearLayout, View view) {
        // Same pattern as removeInToolItem, for the out-tool rows.
        saveCurrentOutToolData(linearLayout, list);
        list.remove(position);
        refreshOutToolList(linearLayout, list);
    }

    //删除记录
    private void removeChildRecord(int position, int childPosition, View view) {
        // Saves all rows first because the full rebuild below would drop typed text.
        saveAllDataFromViews();
        ArrayList<AddJobTicketToolChildBean> toolDetailList = list_add.get(position).toolDetailList;
        // Removing a record shifts the later ones down; the rebuild gives their handlers the new
        // indices.
        toolDetailList.remove(childPosition);
        addAllViews();
    }

    //删除人员
    private void removeItem(int position, View view) {
        saveAllDataFromViews();
        // The following people shift up; the rebuild gives their rows new positions.
        list_add.remove(position);
        addAllViews();
    }

    /**
     * Undoes the exit part of a record by blanking its out time and emptying its out list;
     * setupChildView then hides the out section because both are empty.
     */
    private void clearOutTime(int position, int childPosition, View view) {
        saveAllDataFromViews();
        ArrayList<AddJobTicketToolChildBean> toolDetailList = list_add.get(position).toolDetailList;
        AddJobTicketToolChildBean addJobTicketToolChildBean = toolDetailList.get(childPosition);
        addJobTicketToolChildBean.outTime = "";
        addJobTicketToolChildBean.zyLimitOutToolList = new ArrayList<>();
        addAllViews();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Saves before appending so the text already typed survives the rebuild.
            case R.id.tv_add://新增人员
                saveAllDataFromViews();
                addNewItem();
                addAllViews();
                break;
            case R.id.tv_submit://提交
                // An empty list is refused before saving or validating.
                if (CollectionUtil.notEmpty(list_add)) {
                    // Text is copied into the beans before validation, because validation reads
                    // only the beans.
                    saveAllDataFromViews();
                    if (validateAllData()) {
                        submitData();
                    }
                } else {
                    DebugUtil.toast("请至少填一个信息");
                }
                break;
        }
    }

    //添加新item
    private void addNewItem() {
        // Appends a person built from an empty string and a new empty list; addAllViews must run
        // afterwards to show it.
        list_add.add(new AddJobTicketToolBean("", new ArrayList<>()));
    }

    //刷新带入器具布局
    private void refreshInToolList(LinearLayout linearLayout, List<AddInToolListBean> list) {
        // Clears first so repeated refreshes never stack duplicate rows; a null list leaves the
        // layout empty.
        linearLayout.removeAllViews();
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            AddInToolListBean bean = list.get(i);
            @SuppressLint("InflateParams")
            View itemView = LayoutInflater.from(this).inflate(R.layout.layout_add_tool_list, null);
            EditText et_name = itemView.findViewById(R.id.et_name);
            EditText et_number = itemView.findViewById(R.id.et_number);
            EditText et_unit = itemView.findViewById(R.id.et_unit);
            ImageView iv_unit = itemView.findViewById(R.id.iv_unit);
            ImageView iv_delete = itemView.findViewById(R.id.iv_delete);

            et_name.setText(bean.inToolName);
            et_number.setText(bean.inToolCount);
            et_unit.setText(bean.inToolUnit);

            // The unit picker writes straight into this bean and its EditText, so a chosen unit
            // survives even without a save pass.
            iv_unit.setOnClickListener(v -> pickInToolUnit(et_unit, bean, v));
            int position = i;
            // The list and layout are captured so that deleting affects only this record's rows.
            iv_delete.setOnClickListener(v -> removeInToolItem(list, position, linearLayout, v));

            linearLayout.addView(itemView);
        }
    }

    //刷新最终器具布局
    private void refreshOutToolList(LinearLayout linearLayout, List<AddOutToolListBean> list) {
        // Mirrors refreshInToolList for the out-tool fields.
        linearLayout.removeAllViews();
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            AddOutToolListBean bean = list.get(i);
            @SuppressLint("InflateParams")
            View itemView = LayoutInflater.from(this).inflate(R.layout.layout_add_tool_list, null);
            EditText et_name = itemView.findViewById(R.id.et_name);
            EditText et_number = itemView.findViewById(R.id.et_number);
            EditText et_unit = itemView.findViewById(R.id.et_unit);
            ImageView iv_unit = itemView.findViewById(R.id.iv_unit);
            ImageView iv_delete = itemView.findViewById(R.id.iv_delete);

            et_name.setText(bean.outToolName);
            et_number.setText(bean.outToolCount);
            et_unit.setText(bean.outToolUnit);

            // Unit picks go directly into this out-tool bean.
            iv_unit.setOnClickListener(v -> pickOutToolUnit(et_unit, bean, v));
            int position = i;
            iv_delete.setOnClickListener(v -> removeOutToolItem(list, position, linearLayout, v));

            linearLayout.addView(itemView);
        }
    }

    //保存当前页面的所有数据
    private void saveAllDataFromViews() {
        // Pairs view children with list entries by index at each level; the size guards skip
        // surplus views instead of indexing past a list. Times are not read here because the time
        // pickers write them straight into the beans.
        if (ll_add_all.getChildCount() > 0) {
            for (int i = 0; i < ll_add_all.getChildCount(); i++) {
                if (i < list_add.size()) {
                    View itemView = ll_add_all.getChildAt(i);
                    EditText et_name = itemView.findViewById(R.id.et_name);
                    // The person's name is saved even when they have no records.
                    list_add.get(i).userName = et_name.getText().toString();
                    LinearLayout ll_tool = itemView.findViewById(R.id.ll_tool);
                    AddJobTicketToolBean bean = list_add.get(i);
                    // Records are only walked when the person has some; ll_tool is then assumed to
                    // hold one child per record, in order.
                    if (CollectionUtil.notEmpty(bean.toolDetailList)) {
                        for (int j = 0; j < ll_tool.getChildCount(); j++) {
                            if (j < bean.toolDetailList.size()) {
                                View detailView = ll_tool.getChildAt(j);
                                AddJobTicketToolChildBean childBean = bean.toolDetailList.get(j);

                                //保存带入器具数据
                                LinearLayout ll_in_tool = detailView.findViewById(R.id.ll_in_tool);
                                // A null in list skips the in-tool rows of this record; the out
                                // list is handled separately below.
                                if (childBean.zyLimitInToolList != null) {
                                    for (int k = 0; k < ll_in_tool.getChildCount(); k++) {
                                        if (k < childBean.zyLimitInToolList.size()) {
                                            View toolView = ll_in_tool.getChildAt(k);
                                            EditText my_et_name = toolView.findViewById(R.id.et_name);
                                            EditText my_et_number = toolView.findViewById(R.id.et_number);
                                            EditText my_et_unit = toolView.findViewById(R.id.et_unit);
                                            AddInToolListBean addInToolListBean = childBean.zyLimitInToolList.get(k);
                                            addInToolListBean.inToolName = my_et_name.getText().toString();
                                            addInToolListBean.inToolCount = my_et_number.getText().toString();
                                            addInToolListBean.inToolUnit = my_et_unit.getText().toString();
                                        }
                                    }
                                }

                                //保存最终器具数据
                                LinearLayout ll_out_tool = detailView.findViewById(R.id.ll_out_tool);
                                // Out rows are saved independently of the in rows, so a record
                                // with out rows but a null in list still has them copied.
                                if (childBean.zyLimitOutToolList != null) {
                                    for (int k = 0; k < ll_out_tool.getChildCount(); k++) {
                                        if (k < childBean.zyLimitOutToolList.size()) {
                                            View toolView = ll_out_tool.getChildAt(k);
                                            EditText my_et_name = toolView.findViewById(R.id.et_name);
                                            EditText my_et_number = toolView.findViewById(R.id.et_number);
                                            EditText my_et_unit = toolView.findViewById(R.id.et_unit);
                                            AddOutToolListBean addOutToolListBean = childBean.zyLimitOutToolList.get(k);
                                            addOutToolListBean.outToolName = my_et_name.getText().toString();
                                            addOutToolListBean.outToolCount = my_et_number.getText().toString();
                                            addOutToolListBean.outToolUnit = my_et_unit.getText().toString();
                                        }
                                    }
                                }

                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Fills one record view from its bean and wires its buttons. The in section is always shown;
     * the out section shows when the record has an out time or at least one out row. Example: a
     * fresh record with an empty out time and no out rows hides the out section, and after
     * addOutRecord adds a blank row the rebuild shows it. Delete icons are hidden for records with
     * isOldData 1, except that the out delete stays visible until an out time exists.
     */
    private void setupChildView(View view, int i, int j, AddJobTicketToolChildBean addJobTicketToolChildBean) {
        LinearLayout ll_in_tool_view = view.findViewById(R.id.ll_in_tool_view);
        LinearLayout ll_out_tool_view = view.findViewById(R.id.ll_out_tool_view);
        TextView tv_in_time = view.findViewById(R.id.tv_in_time);
        TextView tv_out_time = view.findViewById(R.id.tv_out_time);
        TextView tv_in = view.findViewById(R.id.tv_add_in);
        TextView tv_out = view.findViewById(R.id.tv_add_out);
        LinearLayout ll_in_tool = view.findViewById(R.id.ll_in_tool);
        LinearLayout ll_out_tool = view.findViewById(R.id.ll_out_tool);
        ImageView iv_in_delete = view.findViewById(R.id.iv_in_delete);
        ImageView iv_out_delete = view.findViewById(R.id.iv_out_delete);
        tv_in_time.setText(addJobTicketToolChildBean.inTime);
        tv_out_time.setText(addJobTicketToolChildBean.outTime);
        // Records with isOldData 1 cannot be removed; all others show the delete icon.
        iv_in_delete.setVisibility(addJobTicketToolChildBean.isOldData == 1 ? View.GONE : View.VISIBLE);
        // The out delete icon is hidden only for a record with isOldData 1 that already has an out
        // time; it blanks the out time and out rows through clearOutTime.
        iv_out_delete.setVisibility(addJobTicketToolChildBean.isOldData == 1 && !addJobTicketToolChildBean.outTime.equals("") ? View.GONE : View.VISIBLE);
        iv_in_delete.setOnClickListener(v -> removeChildRecord(i, j, v));
        iv_out_delete.setOnClickListener(v -> clearOutTime(i, j, v));

        //带入器具默认展示
        ll_in_tool_view.setVisibility(View.VISIBLE);
        // An empty or null in list clears any leftover rows instead of refreshing.
        if (CollectionUtil.notEmpty(addJobTicketToolChildBean.zyLimitInToolList)) {
            refreshInToolList(ll_in_tool, addJobTicketToolChildBean.zyLimitInToolList);
        } else {
            ll_in_tool.removeAllViews();
        }

        //没有出来时间且没有带出器具时不展示带出器具
        String outTime = StringUtil.empty(addJobTicketToolChildBean.outTime);
        // outTime here has passed through StringUtil.empty before the comparison, unlike the raw
        // field read a few lines above.
        if (outTime.equals("")) {
            if (CollectionUtil.notEmpty(addJobTicketToolChildBean.zyLimitOutToolList)) {
                ll_out_tool_view.setVisibility(View.VISIBLE);
                refreshOutToolList(ll_out_tool, addJobTicketToolChildBean.zyLimitOutToolList);
            } else {
                ll_out_tool_view.setVisibility(View.GONE);
            }
        } else {
            ll_out_tool_view.setVisibility(View.VISIBLE);
            // With an out time but no out rows the section shows with an empty list, ready for
            // addOutToolItem.
            if (CollectionUtil.notEmpty(addJobTicketToolChildBean.zyLimitOutToolList)) {
                refreshOutToolList(ll_out_tool, addJobTicketToolChildBean.zyLimitOutToolList);
            }
        }

        // The add buttons change only this record's inner list and do not rebuild the whole
        // screen.
        tv_in.setOnClickListener(v -> addInToolItem(ll_in_tool, addJobTicketToolChildBean, ll_in_tool_view, v));
        tv_out.setOnClickListener(v -> addOutToolItem(ll_out_tool, addJobTicketToolChildBean, ll_out_tool_view, v));
        // The time labels open pickers that write the chosen value into the bean directly.
        tv_in_time.setOnClickListener(v -> pickInTime(tv_in_time, addJobTicketToolChildBean, v));
        tv_out_time.setOnClickListener(v -> pickOutTime(tv_out_time, addJobTicketToolChildBean, v));
    }

    /**
     * Copies the typed name, count and unit back by row index; a null list does nothing, and
     * surplus views are skipped.
     */
    private void saveCurrentInToolData(LinearLayout linearLayout, List<AddInToolListBean> list) {
        if (list == null) {
            return;
        }
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            if (i < list.size()) {
                View itemView = linearLayout.getChildAt(i);
                EditText et_name = itemView.findViewById(R.id.et_name);
                EditText et_number = itemView.findViewById(R.id.et_number);
                EditText et_unit = itemView.findViewById(R.id.et_unit);
                AddInToolListBean bean = list.get(i);
                bean.inToolName = et_name.getText().toString();
                bean.inToolCount = et_number.getText().toString();
                bean.inToolUnit = et_unit.getText().toString();
            }
        }
    }

    /**
     * Counterpart of saveCurrentInToolData for out rows.
     */
    private void saveCurrentOutToolData(LinearLayout linearLayout, List<AddOutToolListBean> list) {
        if (list == null) {
            return;
        }
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            if (i < list.size()) {
                View itemView = linearLayout.getChildAt(i);
                EditText et_name = itemView.findViewById(R.id.et_name);
                EditText et_number = itemView.findViewById(R.id.et_number);
                EditText et_unit = itemView.findViewById(R.id.et_unit);
                AddOutToolListBean bean = list.get(i);
                bean.outToolName = et_name.getText().toString();
                bean.outToolCount = et_number.getText().toString();
                bean.outToolUnit = et_unit.getText().toString();
            }
        }
    }

    /**
     * Saves the typed rows first, because the refresh below recreates every row from the beans.
     */
    private void addInToolItem(LinearLayout linearLayout, AddJobTicketToolChildBean addJobTicketToolChildBean, LinearLayout ll_in_tool_view, View view) {
        saveCurrentInToolData(linearLayout, addJobTicketToolChildBean.zyLimitInToolList);
        // Assumes zyLimitInToolList is non-null; records created in addInRecord always have a
        // list.
        addJobTicketToolChildBean.zyLimitInToolList.add(new AddInToolListBean("", "", ""));
        refreshInToolList(linearLayout, addJobTicketToolChildBean.zyLimitInToolList);
        // Makes sure the section is visible even if it was built with no rows.
        ll_in_tool_view.setVisibility(View.VISIBLE);
    }

    /**
     * Saves first, appends a blank row, then rebuilds only this record's out rows and shows the
     * section, which may have been hidden.
     */
    private void addOutToolItem(LinearLayout linearLayout, AddJobTicketToolChildBean addJobTicketToolChildBean, LinearLayout ll_out_tool_view, View view) {
        saveCurrentOutToolData(linearLayout, addJobTicketToolChildBean.zyLimitOutToolList);
        addJobTicketToolChildBean.zyLimitOutToolList.add(new AddOutToolListBean("", "", ""));
        refreshOutToolList(linearLayout, addJobTicketToolChildBean.zyLimitOutToolList);
        ll_out_tool_view.setVisibility(View.VISIBLE);
    }

    /**
     * Opens a wheel over list_unit starting at index 0; the chosen text goes into both the
     * EditText and the bean. If units have not loaded or came back empty, only a "no data" toast
     * is shown.
     */
    private void pickInToolUnit(EditText et_unit, AddInToolListBean bean, View view) {
        if (CollectionUtil.notEmpty(list_unit)) {
            new WheelViewBottomDialog(this, list_unit, 0, (position, content) -> {
                et_unit.setText(content);
                bean.inToolUnit = content;
            }).show();
        } else {
            DebugUtil.toast("暂无数据！");
        }
    }

    /**
     * Same as pickInToolUnit but writes into the out-tool bean.
     */
    private void pickOutToolUnit(EditText et_unit, AddOutToolListBean bean, View view) {
        if (CollectionUtil.notEmpty(list_unit)) {
            new WheelViewBottomDialog(this, list_unit, 0, (position, content) -> {
                et_unit.setText(content);
                bean.outToolUnit = content;
            }).show();
        } else {
            DebugUtil.toast("暂无数据！");
        }
    }

    /**
     * The picker callback sets the label and the record's inTime together, which keeps the bean
     * current without a save pass.
     */
    private void pickInTime(TextView tv_in_time, AddJobTicketToolChildBean childBean, View view) {
        new TimePickerSelectUtil(this, 4, content -> {
            tv_in_time.setText(content);
            childBean.inTime = content;
        });
    }

    /**
     * Setting outTime here affects the next rebuild: it shows the out section and counts the
     * record as finished in addInRecord.
     */
    private void pickOutTime(TextView tv_out_time, AddJobTicketToolChildBean childBean, View view) {
        new TimePickerSelectUtil(this, 4, content -> {
            tv_out_time.setText(content);
            childBean.outTime = content;
        });
    }

    /**
     * Runs only after validateAllData has passed on freshly saved data; nothing is sent until the
     * user confirms.
     */
    private void submitData() {
        for (int i = 0; i < list_add.size(); i++) {
            // Only people with applyId 0 get this job's id and the current user's enterprise id;
            // people loaded with an applyId keep both fields unchanged.
            if (list_add.get(i).applyId == 0) {
                list_add.get(i).applyId = id;
                list_add.get(i).enterId = LoginUtil.getUserInfo().enterpriseId;
            }
        }
        // Logs the exact JSON of list_add as it will be handed to the presenter.
        DebugUtil.log("最终数据：" + new Gson().toJson(list_add));
        new CommonDialog(this, "提示",
                "确认提交？",
                "确定", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                // The whole list is sent, including records that were loaded and left unchanged;
                // the dialog stays up until onAddSuccess or onAddError.
                presenter.addTool(list_add);
            }
        }).show();
    }

    /**
     * Checks the beans in order and stops at the first problem with a specific toast. Each person
     * needs a name and at least one record, each record an in time, and each in row a name, count
     * and unit. Out rows are checked only when present, and then the record also needs an out
     * time. Example: a record with an in time, one complete in row and no out rows passes without
     * an out time.
     */
    private boolean validateAllData() {
        for (int i = 0; i < list_add.size(); i++) {
            AddJobTicketToolBean addJobTicketToolBean = list_add.get(i);
            if (addJobTicketToolBean.userName == null || addJobTicketToolBean.userName.trim().isEmpty()) {
                DebugUtil.toast("请填写姓名");
                return false;
            }
            if (CollectionUtil.isEmpty(addJobTicketToolBean.toolDetailList)) {
                DebugUtil.toast("请至少添加一条进入记录");
                return false;
            }
            for (int j = 0; j < addJobTicketToolBean.toolDetailList.size(); j++) {
                AddJobTicketToolChildBean toolChildBean = addJobTicketToolBean.toolDetailList.get(j);
                if (toolChildBean.inTime == null || toolChildBean.inTime.trim().isEmpty()) {
                    DebugUtil.toast("请选择进入时间");
                    return false;
                }
                // A record with a null or empty in list passes this part.
                if (toolChildBean.zyLimitInToolList != null && !toolChildBean.zyLimitInToolList.isEmpty()) {
                    for (int k = 0; k < toolChildBean.zyLimitInToolList.size(); k++) {
                        AddInToolListBean inToolListBean = toolChildBean.zyLimitInToolList.get(k);
                        if (inToolListBean.inToolName == null || inToolListBean.inToolName.trim().isEmpty()) {
                            DebugUtil.toast("请填写带入工器具名称");
                            return false;
                        }
                        if (inToolListBean.inToolCount == null || inToolListBean.inToolCount.trim().isEmpty()) {
                            DebugUtil.toast("请填写带入工器具数量");
                            return false;
                        }
                        if (inToolListBean.inToolUnit == null || inToolListBean.inToolUnit.trim().isEmpty()) {
                            DebugUtil.toast("请选择带入工器具单位");
                            return false;
                        }
                    }
                }
                // A record counts as exited only once it has out rows; those rows make the out
                // time mandatory.
                if (toolChildBean.zyLimitOutToolList != null && !toolChildBean.zyLimitOutToolList.isEmpty()) {
                    if (toolChildBean.outTime == null || toolChildBean.outTime.trim().isEmpty()) {
                        DebugUtil.toast("请选择出来时间");
                        return false;
                    }
                    for (int k = 0; k < toolChildBean.zyLimitOutToolList.size(); k++) {
                        AddOutToolListBean outToolListBean = toolChildBean.zyLimitOutToolList.get(k);
                        if (outToolListBean.outToolName == null || outToolListBean.outToolName.trim().isEmpty()) {
                            DebugUtil.toast("请填写带出工器具名称");
                            return false;
                        }
                        if (outToolListBean.outToolCount == null || outToolListBean.outToolCount.trim().isEmpty()) {
                            DebugUtil.toast("请填写带出工器具数量");
                            return false;
                        }
                        if (outToolListBean.outToolUnit == null || outToolListBean.outToolUnit.trim().isEmpty()) {
                            DebugUtil.toast("请选择带出工器具单位");
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Returns RESULT_OK with an empty intent so the caller can refresh, then closes the screen.
     */
    @Override
    public void onAddSuccess(String message) {
        loadingDialog.dismiss();
        DebugUtil.toast(message);
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Keeps the screen and all entered data so the user can retry submitting.
     */
    @Override
    public void onAddError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    /**
     * Replaces list_unit with each entry's dname in order; an empty or null result leaves an empty
     * list, so the pickers toast instead of opening.
     */
    @Override
    public void onAbnormalTypeSuccess(List<AbnormalTypeBean.ObjectBean> list) {
        list_unit = new ArrayList<>();
        if (CollectionUtil.notEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                list_unit.add(list.get(i).getDname());
            }
        }
    }

    /**
     * On failure list_unit keeps its previous value, which is null if no earlier load succeeded.
     */
    @Override
    public void onAbnormalTypeError(String error) {
        DebugUtil.toast(error);
    }

}
