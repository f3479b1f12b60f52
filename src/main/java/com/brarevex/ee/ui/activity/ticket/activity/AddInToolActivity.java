/*
 * Edits a list of people, each with an entry time and a list of tools brought in, and submits it
 * through a presenter. list_add holds the data, and ll_add_all shows one inflated row per person
 * in the same order, so position i in the list matches child i in the layout. Before any row is
 * added or removed, the typed text is copied from the views back into the beans by position, and
 * the affected views are then rebuilt from the list. Unit names for the tool rows load once at
 * start-up. Submission either sends the validated list or, when the list is empty, a request
 * carrying only the apply id.
 */
package com.brarevex.ee.ui.activity.ticket.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.AbnormalTypeView;
import com.brarevex.ee.iview.JobTicketAddToolView;
import com.brarevex.ee.modle.bean.AbnormalTypeBean;
import com.brarevex.ee.modle.bean.AddInToolListBean;
import com.brarevex.ee.modle.bean.AddJobTicketToolListBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddInToolActivity extends BaseActivity implements View.OnClickListener,
        AbnormalTypeView,JobTicketAddToolView {

    @ViewInject(id = R.id.tv_add,needClick = true)
    TextView tv_add;
    @ViewInject(id = R.id.tv_submit,needClick = true)
    TextView tv_submit;
    @ViewInject(id = R.id.ll_add_all)
    LinearLayout ll_add_all;
    @ViewInject(id = R.id.scroll_view)
    NestedScrollView scroll_view;
    private LoadingDialog loadingDialog;
    /**
     * Replaced in initView by the list passed in the intent; each structural edit changes this
     * list first and the views are rebuilt from it.
     */
    private List<AddJobTicketToolListBean> list_add = new ArrayList<>();
    private JobTicketAddToolPresenter presenter;
    private AbnormalTypePresenter abnormalTypePresenter;
    /**
     * Filled only by onAbnormalTypeSuccess, so the unit picker has nothing to show until the unit
     * request has answered.
     */
    private List<String> list_unit;
    /**
     * Taken from the intent with a default of 0 and stamped as applyId on entries that have none
     * when the data is submitted.
     */
    private int id;

    @Override
    protected void bindMvp() {
        abnormalTypePresenter = new AbnormalTypePresenter(this);
        presenter = new JobTicketAddToolPresenter(this);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_job_ticket_add_in_tool;
    }

    @Override
    public void initView() {
        setTitleStr("人员器具登记");
        id = getIntent().getIntExtra("id",0);
        list_add = getIntent().<AddJobTicketToolListBean>getParcelableArrayListExtra("zyLimitToolList");
        loadingDialog = new LoadingDialog(this,-1,null);
        // With no saved entries, the form starts with one blank person holding one blank tool row.
        if (CollectionUtil.isEmpty(list_add)) {
            addNewItem();
        }
        addAllViews();
        // The request is asynchronous; its answer arrives in onAbnormalTypeSuccess or
        // onAbnormalTypeError.
        getUnitData();
    }

    /**
     * Discards every person row and inflates a new one per bean, so any text not yet saved into
     * list_add is lost; callers save first.
     */
    private void addAllViews() {
        ll_add_all.removeAllViews();
        for (int i = 0; i < list_add.size(); i++) {
            // The listeners below capture this position, which is why removing a person must
            // rebuild every row to renumber them.
            int index = i;
            AddJobTicketToolListBean bean = list_add.get(index);
            View view = LayoutInflater.from(this).inflate(R.layout.job_ticket_add_in_tool,null);
            EditText et_name = view.findViewById(R.id.et_name);
            TextView tv_in_time = view.findViewById(R.id.tv_in_time);
            LinearLayout ll_tool = view.findViewById(R.id.ll_tool);
            TextView tv_add_in = view.findViewById(R.id.tv_add_in);
            ImageView iv_delete = view.findViewById(R.id.iv_delete);

            et_name.setText(bean.userName);
            tv_in_time.setText(bean.inTime);
            // A person with an empty tool list gets no tool rows at all.
            if (CollectionUtil.notEmpty(bean.zyLimitInToolList)) {
                addInToolViews(ll_tool,bean.zyLimitInToolList,index);
            }

            tv_add_in.setOnClickListener(v -> addInToolEntry(index,v));
            tv_in_time.setOnClickListener(v -> showTimePicker(tv_in_time, v));
            iv_delete.setOnClickListener(v -> removeJobTicketItem(index,v));
            ll_add_all.addView(view);
        }
    }

    /**
     * Rebuilds one person's tool rows; each delete listener captures both the person index and its
     * own tool position j.
     */
    private void addInToolViews(LinearLayout ll_tool, List<AddInToolListBean> zyLimitInToolList, int index) {
        ll_tool.removeAllViews();
        for (int i = 0; i < zyLimitInToolList.size(); i++) {
            int j = i;
            AddInToolListBean bean = zyLimitInToolList.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.layout_add_tool_list,null);
            EditText et_name = view.findViewById(R.id.et_name);
            EditText et_number = view.findViewById(R.id.et_number);
            EditText et_unit = view.findViewById(R.id.et_unit);
            ImageView iv_unit = view.findViewById(R.id.iv_unit);
            ImageView iv_delete = view.findViewById(R.id.iv_delete);

            et_name.setText(bean.inToolName);
            et_number.setText(bean.inToolCount);
            et_unit.setText(bean.inToolUnit);

            iv_unit.setOnClickListener(v -> showUnitPicker(et_unit, v));
            iv_delete.setOnClickListener(v -> removeInToolEntry(view,index,j,v));

            ll_tool.addView(view);
        }
    }

    /**
     * Changes only the list; the caller must call addAllViews to show the new person.
     */
    private void addNewItem() {
        ArrayList<AddInToolListBean> list = new ArrayList<>();
        list.add(new AddInToolListBean("","",""));
        list_add.add(new AddJobTicketToolListBean("","",list));
    }

    /**
     * Saves this person's fields first, since refreshSingleJobTicketTools rebuilds the tool rows
     * from the list and would drop unsaved text.
     */
    private void addInToolEntry(int index, View v) {
        saveJobTicketDataFromView(index);
        // Recreated when empty because a blank row is about to be appended to it.
        if (CollectionUtil.isEmpty(list_add.get(index).zyLimitInToolList)) {
            list_add.get(index).zyLimitInToolList = new ArrayList<>();
        }
        list_add.get(index).zyLimitInToolList.add(new AddInToolListBean("","",""));
        refreshSingleJobTicketTools(index);
    }

    /**
     * Asks for the dictionary type "limitToolUnit" through the abnormal type presenter; its names
     * become the unit picker choices.
     */
    private void getUnitData() {
        Map<String, Object> map = new HashMap<>();
        map.put("dtype", "limitToolUnit");
        abnormalTypePresenter.getAbnormalType(map);
    }

    /**
     * 时间选择
     */
    private void showTimePicker(TextView tv_in_time, View v) {
        new TimePickerSelectUtil(this, 4, new TimePickerSelectUtil.TimePickClick() {
            @Override
            public void timeClick(String time) {
                tv_in_time.setText(time);
            }
        });
    }

    /**
     * Every person is saved before removal because addAllViews rebuilds all rows. Removing index 1
     * of 3 moves the old index 2 to 1, and the rebuilt listeners capture the new positions.
     */
    private void removeJobTicketItem(int index, View v) {
        saveAllDataFromViews();
        list_add.remove(index);
        addAllViews();
    }

    private void showUnitPicker(EditText et_unit, View v) {
        if (CollectionUtil.notEmpty(list_unit)) {
            // The wheel opens at the first unit, and the chosen text is written straight into the
            // unit field.
            new WheelViewBottomDialog(this, list_unit, 0, (position, data) -> et_unit.setText(data)).show();
        } else {
            DebugUtil.toast("暂无数据！");
        }

    }
    private void removeInToolEntry(View view, int index, int j, View v) {
        // This person's edits are copied back before the tool row is removed and the tool views
        // are rebuilt from the list.
        saveJobTicketDataFromView(index);
        // Safe to remove by j here because the save just above made the tool list match the
        // displayed rows.
        list_add.get(index).zyLimitInToolList.remove(j);
        refreshSingleJobTicketTools(index);
    }

    private void refreshSingleJobTicketTools(int index) {
        // Skips the rebuild when the person's row is not in the layout.
        if (index < ll_add_all.getChildCount()) {
            View viewItem = ll_add_all.getChildAt(index);
            LinearLayout ll_tool = viewItem.findViewById(R.id.ll_tool);
            addInToolViews(ll_tool,list_add.get(index).zyLimitInToolList,index);
        }
    }

    /**
     * 保存全部 view 的数据到 list
     */
    private void saveAllDataFromViews() {
        // Walks every displayed person row; saveJobTicketDataFromView ignores positions with no
        // matching bean.
        if (ll_add_all.getChildCount() > 0) {
            for (int i = 0; i < ll_add_all.getChildCount(); i++) {
                saveJobTicketDataFromView(i);
            }
        }
    }
    /**
     * 保存从 view 的数据到 list
     */
    private void saveJobTicketDataFromView(int index) {
        // Requires both a view and a bean at this position, so a mismatch between the layout and
        // the list never throws here.
        if (index < ll_add_all.getChildCount() && index < list_add.size()) {
            View itemView = ll_add_all.getChildAt(index);
            EditText et_name = itemView.findViewById(R.id.et_name);
            TextView tv_in_time = itemView.findViewById(R.id.tv_in_time);
            LinearLayout ll_tool = itemView.findViewById(R.id.ll_tool);

            list_add.get(index).userName = et_name.getText().toString();
            list_add.get(index).inTime = tv_in_time.getText().toString();

            // Resizes the bean's tool list to the number of displayed tool rows before copying.
            // For example, 3 beans and 2 rows drops the last bean, and 1 bean and 2 rows appends a
            // blank one. An empty tool list is left as it is.
            int cn = ll_tool.getChildCount();
            List<AddInToolListBean> toolList = list_add.get(index).zyLimitInToolList;
            if (CollectionUtil.notEmpty(toolList)) {
                while (toolList.size() < cn) {
                    toolList.add(new AddInToolListBean("","",""));
                }
                while (toolList.size() > cn) {
                    toolList.remove(toolList.size() - 1);
                }
                for (int j = 0; j < cn; j++) {
                    saveToolDataFromView(ll_tool.getChildAt(j),index,j);
                }
            }
        }
    }
    /**
     * 保存从 view 的数据到 list
     */
    private void saveToolDataFromView(View view, int index, int j) {
        EditText et_name = view.findViewById(R.id.et_name);
        EditText et_number = view.findViewById(R.id.et_number);
        EditText et_unit = view.findViewById(R.id.et_unit);

        // Guards against a tool position past the end of the list, so a stale row view is ignored.
        if (index < list_add.size() && j < list_add.get(index).zyLimitInToolList.size()) {
            AddInToolListBean bean = list_add.get(index).zyLimitInToolList.get(j);
            bean.inToolName = et_name.getText().toString();
            bean.inToolCount = et_number.getText().toString();
            bean.inToolUnit = et_unit.getText().toString();
        }
    }

    private void submitData() {
        for (int i = 0; i < list_add.size(); i++) {
            // Only entries still lacking an applyId get this activity's id and the logged-in
            // user's enterprise id; entries passed in with an applyId keep it.
            if (list_add.get(i).applyId == 0) {
                list_add.get(i).applyId = id;
                list_add.get(i).enterId = LoginUtil.getUserInfo().enterpriseId;
            }
        }
        DebugUtil.log(new Gson().toJson(list_add));
        new CommonDialog(this, "提示", "确认提交？",
                "确定", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                // The request starts only after the user confirms; the loading dialog stays up
                // until onAddSuccess or onAddError dismisses it.
                presenter.addInTool(list_add);
            }
        }).show();
    }

    /**
     * 添加空的人员器具登记
     */
    private void submitNull() {
        // Used when every person has been removed, so the request carries only the apply id and
        // skips validation.
        Map<String, Object> map = new HashMap<>();
        map.put("applyId", id);
        DebugUtil.gsonString(map);
        new CommonDialog(this, "提示", "确认提交？",
                "确定", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                presenter.submitNull(map);
            }
        }).show();
    }

    /**
     * Stops at the first person missing a name or time, or the first tool missing a name, count or
     * unit, and shows one toast. A person with no tools passes once the name and time are filled.
     */
    private boolean validateAllData() {
        for (int i = 0; i < list_add.size(); i++) {
            AddJobTicketToolListBean bean = list_add.get(i);
            if ((StringUtil.empty(bean.userName).equals("") ||
                    StringUtil.empty(bean.inTime).equals(""))) {
               DebugUtil.toast("请填写完整信息");
               return false;
            } else {
                if (CollectionUtil.notEmpty(bean.zyLimitInToolList)) {
                    for (int j = 0; j < bean.zyLimitInToolList.size(); j++) {
                        AddInToolListBean bean2 = bean.zyLimitInToolList.get(j);
                        if (StringUtil.empty(bean2.inToolName).equals("") ||
                                StringUtil.empty(bean2.inToolCount).equals("") ||
                                StringUtil.empty(bean2.inToolUnit).equals("")) {
                          DebugUtil.toast("请填写完整信息");
                          return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void onAddSuccess(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        // Tells the calling screen that the registration was saved before closing.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onAddError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onAbnormalTypeSuccess(List<AbnormalTypeBean.ObjectBean> object) {
        // Rebuilt on each success; an empty response leaves an empty list, so the unit picker
        // shows the no-data toast.
        list_unit = new ArrayList<>();
        if (CollectionUtil.notEmpty(object)) {
            for (int i = 0; i < object.size(); i++) {
                list_unit.add(object.get(i).getDname());
            }
        }
    }

    @Override
    public void onAbnormalTypeError(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Saves the current text before appending a blank person, because the full rebuild would
        // otherwise wipe it.
        if (viewId == R.id.tv_add) {
            saveAllDataFromViews();
            addNewItem();
            addAllViews();
        } else if (viewId == R.id.tv_submit) {
            DebugUtil.log(""+list_add.size());
            // The list is saved from the views before validation so the checks and the upload see
            // what is on screen.
            if (CollectionUtil.notEmpty(list_add)) {
                saveAllDataFromViews();
                DebugUtil.log(new Gson().toJson(list_add));
                if (validateAllData()) {
                    submitData();
                }
            } else {
                submitNull();
            }
        }
    }
}
