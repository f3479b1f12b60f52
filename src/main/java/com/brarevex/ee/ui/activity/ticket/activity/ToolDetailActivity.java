/*
 * Shows a read-only, three-level list of tool registrations passed in through the intent: one
 * block per person, inside it one block per in/out time entry, and inside that rows for the tools
 * brought in and taken out. initView reads the "zyLimitToolList" parcelable list into list_add and
 * then calls addAllView, which calls addToolViews for each person; that method calls
 * addInToolViews and addOutToolViews for each time entry. Each level clears its own container
 * before inflating rows, so rebuilding never stacks duplicate rows.
 */
package com.brarevex.ee.ui.activity.ticket.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AddInToolListBean;
import com.brarevex.ee.modle.bean.AddJobTicketToolBean;
import com.brarevex.ee.modle.bean.AddJobTicketToolChildBean;
import com.brarevex.ee.modle.bean.AddOutToolListBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class ToolDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The injection annotation binds this view and registers it for clicks, but initView hides it.
     */
    @ViewInject(id = R.id.tv_submit, needClick = true)
    TextView tv_submit;
    @ViewInject(id = R.id.ll_add_all)
    LinearLayout ll_add_all;

    @ViewInject(id = R.id.scroll_view)
    NestedScrollView scroll_view;

    private LoadingDialog loadingDialog;


    /**
     * Replaced in initView by the list from the intent, which must happen before addAllView reads
     * it.
     */
    private ArrayList<AddJobTicketToolBean> list_add = new ArrayList<>();

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_submit:
                break;
            default:
                break;
        }
    }

    /**
     * Builds one job_ticket_tool_detail block per entry of list_add, in list order, with the
     * person's name and their time entries nested below.
     */
    private void addAllView() {
        ll_add_all.removeAllViews();
        for (int i=0;i<list_add.size();i++){
            AddJobTicketToolBean addJobTicketToolBean = list_add.get(i);
            // Inflated with a null parent, so the view is attached only by the later addView call.
            View view = LayoutInflater.from(ToolDetailActivity.this).inflate(R.layout.job_ticket_tool_detail,null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            LinearLayout ll_tool = view.findViewById(R.id.ll_tool);
            tv_name.setText(addJobTicketToolBean.userName);
            // The nested list is filled only when CollectionUtil.notEmpty accepts it, so a person
            // with no time entries shows just the name.
            if (CollectionUtil.notEmpty(addJobTicketToolBean.toolDetailList)) {
                addToolViews(ll_tool, addJobTicketToolBean.toolDetailList);
            }
            ll_add_all.addView(view);
        }
    }

    private void addToolViews(LinearLayout ll_tool, List<AddJobTicketToolChildBean> toolDetailList) {
        ll_tool.removeAllViews();
        for (int j=0;j<toolDetailList.size();j++){
            AddJobTicketToolChildBean addJobTicketToolChildBean = toolDetailList.get(j);
            // Each time entry gets its own child layout holding the in and out times and a
            // container for each tool list.
            View view1 = LayoutInflater.from(ToolDetailActivity.this).inflate(R.layout.job_ticket_tool_detail_child,null);
            TextView tv_in_time = view1.findViewById(R.id.tv_in_time);
            TextView tv_out_time = view1.findViewById(R.id.tv_out_time);
            LinearLayout ll_in_tool = view1.findViewById(R.id.ll_in_tool);
            LinearLayout ll_out_tool_view = view1.findViewById(R.id.ll_out_tool_view);
            LinearLayout ll_out_tool = view1.findViewById(R.id.ll_out_tool);
            tv_in_time.setText(addJobTicketToolChildBean.inTime);
            tv_out_time.setText(addJobTicketToolChildBean.outTime);
            if (CollectionUtil.notEmpty(addJobTicketToolChildBean.zyLimitInToolList)){
                addInToolViews(ll_in_tool,addJobTicketToolChildBean.zyLimitInToolList);
            }
            // When outTime comes back from StringUtil.empty as "", the whole out section is
            // hidden. For example, an entry with an in time but no out time yet shows only its in
            // part. Out rows are still filled below but stay invisible.
            if (StringUtil.empty(addJobTicketToolChildBean.outTime).equals("")){
                ll_out_tool_view.setVisibility(View.GONE);
            }
            if (CollectionUtil.notEmpty(addJobTicketToolChildBean.zyLimitOutToolList)){
                addOutToolViews(ll_out_tool,addJobTicketToolChildBean.zyLimitOutToolList);
            }
            ll_tool.addView(view1);
        }
    }

    /**
     * Same row layout as the in-tool rows, filled from the outToolName, outToolCount and
     * outToolUnit fields.
     */
    private void addOutToolViews(LinearLayout ll_out_tool, List<AddOutToolListBean> zyLimitOutToolList) {
        ll_out_tool.removeAllViews();
        for (int k=0;k<zyLimitOutToolList.size();k++){
            AddOutToolListBean addOutToolListBean = zyLimitOutToolList.get(k);
            View view_out_tool = LayoutInflater.from(ToolDetailActivity.this).inflate(R.layout.layout_show_tool_list,null);
            TextView tv_name = view_out_tool.findViewById(R.id.tv_name);
            TextView tv_number = view_out_tool.findViewById(R.id.tv_number);
            TextView tv_unit = view_out_tool.findViewById(R.id.tv_unit);
            tv_name.setText(addOutToolListBean.outToolName);
            // Count and unit are shown exactly as stored, with no formatting.
            tv_number.setText(addOutToolListBean.outToolCount);
            tv_unit.setText(addOutToolListBean.outToolUnit);
            ll_out_tool.addView(view_out_tool);
        }
    }

    /**
     * Mirrors addOutToolViews, reading the inTool fields instead.
     */
    private void addInToolViews(LinearLayout ll_in_tool, List<AddInToolListBean> zyLimitInToolList) {
        ll_in_tool.removeAllViews();
        for (int k=0;k<zyLimitInToolList.size();k++){
            AddInToolListBean addInToolListBean = zyLimitInToolList.get(k);
            View view_in_tool = LayoutInflater.from(ToolDetailActivity.this).inflate(R.layout.layout_show_tool_list,null);
            TextView tv_name = view_in_tool.findViewById(R.id.tv_name);
            TextView tv_number = view_in_tool.findViewById(R.id.tv_number);
            TextView tv_unit = view_in_tool.findViewById(R.id.tv_unit);
            tv_name.setText(addInToolListBean.inToolName);
            tv_number.setText(addInToolListBean.inToolCount);
            tv_unit.setText(addInToolListBean.inToolUnit);
            ll_in_tool.addView(view_in_tool);
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_job_ticket_add_out_tool;
    }

    @Override
    public void initView() {
        setTitleStr("人员器具登记");
        // The key must match the one the launching screen uses when it puts the list.
        list_add = getIntent().getParcelableArrayListExtra("zyLimitToolList");
        loadingDialog = new LoadingDialog(this,-1,null);
        // Hiding the submit button leaves the screen for display only.
        tv_submit.setVisibility(View.GONE);
        addAllView();
    }

}
