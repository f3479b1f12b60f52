/*
 * Shows a list of text options passed in by the caller and returns the chosen ones as a single
 * comma-separated string. init wraps each string from the "data" extra in a type-0 AnyItem for
 * CustomJobMultiChooseAdapter and adds a "完成" title button. submitSelection joins whatever
 * adapter.getList() returns and sends it back as "datas", together with the caller's "position"
 * extra.
 */
package com.brarevex.ee.ui.activity.customticket.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.customticket.adapter.CustomJobMultiChooseAdapter;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 自定义作业票 多选拉框选项框
 */
public class CustomJobMultiChooseActivity extends BaseActivity {

    public static final String TAG = CustomJobMultiChooseActivity.class.getSimpleName();

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    private ArrayList<AnyItem> list = new ArrayList<>();
    private ArrayList<String> datas = new ArrayList<>();
    private CustomJobMultiChooseAdapter adapter;
    private int position = 0;

    @Override
    public void init() {
        setTitleStr("多选");
        // The "data" extra must be present, since its size drives the loop; each option becomes
        // one item, in the given order.
        datas = getIntent().getStringArrayListExtra("data");
        position = getIntent().getIntExtra("position",0);
        for (int i = 0; i < datas.size(); i++) {
            list.add(new AnyItem(0, datas.get(i)));
        }
        adapter = new CustomJobMultiChooseAdapter(this,list);
        // Pull-to-refresh is turned off because the options are all supplied by the caller.
        refreshLayout.setEnableRefresh(false);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(adapter);
        setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Arrays.asList(new Object[]{"完成"}),
                this::submitSelection);

    }

    private void submitSelection(int index, View view) {
        // Each element from the adapter is cast to String and joined with commas and no trailing
        // comma, e.g. ["A","C"] gives "A,C" and an empty list gives "".
        ArrayList list = adapter.getList();
        StringBuffer buffer = new StringBuffer();
        for(int i = 0; i < list.size(); i++){
            if(i == list.size()-1){
                buffer.append((String) list.get(i));
            }else {
                buffer.append((String) list.get(i)+",");
            }
        }
        Intent intent = new Intent();
        intent.putExtra("datas",buffer.toString());
        intent.putExtra("position",position);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void setThemeAndLayoutId() {
        super.activity_theme = APP_THEME.WHITE_THEME;
        super.activity_layoutId = R.layout.job_ticket_assessment_activity;
    }
}
