/*
 * Shows a list of exception detail entries passed in the "datas" intent extra as JSON, with the
 * screen title taken from the "title" extra. Each parsed entry is wrapped in an AnyItem of type 0
 * and handed to ThreeSteelExceptionListAdapter in a vertical RecyclerView. When the extra parses
 * to null or an empty list, only a toast is shown and no adapter is set.
 */
package com.brarevex.ee.ui.activity.threesteeltemperature;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.ThreeSteelDataExceptionRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.threesteeltemperature.adapter.ThreeSteelExceptionListAdapter;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class ThreeSteelExceptionListActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    private ThreeSteelExceptionListAdapter myAdapter;

    /**
     * Filled once in initView and held by the adapter.
     */
    private List<AnyItem> list=new ArrayList<>();



    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_three_steel_list;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        String datas=getIntent().getStringExtra("datas");
        setTitleStr(getIntent().getStringExtra("title"));
        // The TypeToken gives Gson the generic list type, which a plain class literal cannot
        // carry.
        List<ThreeSteelDataExceptionRecord.ObjectBean.ObjectDetailBean> temp=GsonUtil.getGson().fromJson(datas, new TypeToken<List<ThreeSteelDataExceptionRecord.ObjectBean.ObjectDetailBean>>(){}.getType());
        if(temp!=null && temp.size()>0){
            for (int i = 0; i <temp.size() ; i++) {
                list.add(new AnyItem(0,temp.get(i)));
            }
            myAdapter=new ThreeSteelExceptionListAdapter(ThreeSteelExceptionListActivity.this,list);
            recycler_view.setLayoutManager(new LinearLayoutManager(ThreeSteelExceptionListActivity.this));
            recycler_view.setAdapter(myAdapter);
        }else {
            DebugUtil.toast("暂无数据~");
        }
    }


    @Override
    public void onClick(View v) {
        // The id is read but no view is handled.
        v.getId();
    }

}
