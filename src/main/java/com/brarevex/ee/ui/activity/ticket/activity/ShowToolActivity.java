/*
 * Shows a read-only list of people with the tools they brought in and took out, passed in under
 * "zyLimitToolList". initView hides the submit button and calls addAllView. addAllView inflates
 * one card per person and fills its in-tool and out-tool sections through addInToolViews and
 * addOutToolViews. Nothing is sent back to the caller.
 */
package com.brarevex.ee.ui.activity.ticket.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AddInToolListBean;
import com.brarevex.ee.modle.bean.AddJobTicketToolListBean;
import com.brarevex.ee.modle.bean.AddOutToolListBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class ShowToolActivity extends BaseActivity implements View.OnClickListener{

    private LoadingDialog loadingDialog;
    @ViewInject(id = R.id.ll_add_all)
    LinearLayout ll_add_all;
    @ViewInject(id = R.id.scroll_view)
    NestedScrollView scroll_view;
    /**
     * Declared with needClick, but initView hides it and onClick handles no ids, so the screen
     * accepts no submission.
     */
    @ViewInject(id = R.id.tv_submit, needClick = true)
    TextView tv_submit;

    /**
     * Replaced in initView by the Intent extra. addAllView iterates it with no null check, so the
     * caller must supply the list.
     */
    private ArrayList<AddJobTicketToolListBean> list_add = new ArrayList<>();

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_job_ticket_add_out_tool;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

        }
    }

    @Override
    public void initView() {
        setTitleStr("人员器具登记");
        list_add = getIntent().getParcelableArrayListExtra("zyLimitToolList");
        loadingDialog = new LoadingDialog(this, -1, null);
        tv_submit.setVisibility(View.GONE);
        addAllView();
    }

    /**
     * Clears the container first so that a repeat call does not add cards twice. A person whose
     * tool list is null or empty gets an empty section.
     */
    private void addAllView() {
        ll_add_all.removeAllViews();
        for(int i = 0; i < list_add.size() ; i ++){
            final AddJobTicketToolListBean bean = list_add.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.job_ticket_show_tool, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_in_time = view.findViewById(R.id.tv_in_time);
            TextView tv_out_time = view.findViewById(R.id.tv_out_time);
            LinearLayout ll_in_tool = view.findViewById(R.id.ll_in_tool);
            LinearLayout ll_out_tool = view.findViewById(R.id.ll_out_tool);
            tv_name.setText(bean.userName);
            tv_in_time.setText(bean.inTime);
            tv_out_time.setText(bean.outTime);
            if(CollectionUtil.notEmpty(bean.zyLimitInToolList)){
                addInToolViews(ll_in_tool, bean.zyLimitInToolList, i);
            }
            if(CollectionUtil.notEmpty(bean.zyLimitOutToolList)){
                addOutToolViews(ll_out_tool, bean.zyLimitOutToolList, i);
            }
            ll_add_all.addView(view);
        }
    }

    /**
     * Fills one person's "in" section with one row per tool showing name, count and unit. Old rows
     * are cleared first, so the section always matches inToolList.
     */
    private void addInToolViews(LinearLayout ll_in_tool, List<AddInToolListBean> inToolList, int level_a) {
        ll_in_tool.removeAllViews();
        for(int i = 0; i < inToolList.size() ; i ++){
            AddInToolListBean bean = inToolList.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.layout_show_tool_list, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_number = view.findViewById(R.id.tv_number);
            TextView tv_unit = view.findViewById(R.id.tv_unit);
            tv_name.setText(bean.inToolName);
            tv_number.setText(bean.inToolCount);
            tv_unit.setText(bean.inToolUnit);
            ll_in_tool.addView(view);
        }
    }

    /**
     * Works like addInToolViews but for out tools, using the same row layout.
     */
    private void addOutToolViews(LinearLayout ll_out_tool, List<AddOutToolListBean> outToolList, int level_a) {
        ll_out_tool.removeAllViews();
        for(int i = 0; i < outToolList.size() ; i ++){
            AddOutToolListBean bean = outToolList.get(i);
            View v_two = LayoutInflater.from(this).inflate(R.layout.layout_show_tool_list, null);
            TextView tv_name = v_two.findViewById(R.id.tv_name);
            TextView tv_number = v_two.findViewById(R.id.tv_number);
            TextView tv_unit = v_two.findViewById(R.id.tv_unit);
            tv_name.setText(bean.outToolName);
            tv_number.setText(bean.outToolCount);
            tv_unit.setText(bean.outToolUnit);
            ll_out_tool.addView(v_two);
        }
    }

    /**
     * Makes sure each person has at least one out-tool entry, adding a blank entry built from
     * three empty strings when the list is null or empty.
     */
    private void addNewItem() {
        for(int i = 0 ; i < list_add.size() ; i ++){
            AddJobTicketToolListBean bean = list_add.get(i);
            if(bean.zyLimitOutToolList == null){
                bean.zyLimitOutToolList = new ArrayList<>();
                bean.zyLimitOutToolList.add(new AddOutToolListBean("","",""));
            }
            // Covers a list that exists but is empty. A list created just above already holds one
            // entry and does not get a second.
            if(bean.zyLimitOutToolList.isEmpty()){
                bean.zyLimitOutToolList.add(new AddOutToolListBean("","",""));
            }
        }

    }
}
