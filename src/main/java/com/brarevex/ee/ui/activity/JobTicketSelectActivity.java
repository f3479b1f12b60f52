/*
 * Shows a multi-select list of fixed text options and returns the chosen ones. The int extra
 * "types" picks which WorkUtil list getData copies into list_fxpg. Each entry is wrapped as an
 * AnyItem of type 0 in list, which is the only list the adapter reads. Tapping a row toggles its
 * bean in result, and the "完成" title button sends result back with code 101 and finishes. A text
 * listener can narrow list to entries whose content contains the typed text, by way of
 * list_setlect and setItemList.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.TxtWatchListener;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JobTicketSelectActivity extends BaseActivity {


    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    @ViewInject(id = R.id.et_search)
    private EditText et_search;

    /**
     * Backing rows of the adapter, each an AnyItem of type 0 wrapping one bean; getData and
     * setItemList clear and refill it.
     */
    private List<AnyItem> list;
    private MyAdapter myAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Read from the "types" extra, default 0; a value without a case in getData gives an empty
     * list.
     */
    private int types;//类型

    /**
     * 选中的集合
     */
    private ArrayList<SelectByTypeAndIdRecord.ObjectBean> result = new ArrayList<>();
    /**
     * 存放初始数据集合
     */
    private ArrayList<SelectByTypeAndIdRecord.ObjectBean> list_fxpg = new ArrayList<>();

    /**
     * 存放搜索过滤后的集合
     */
    private ArrayList<SelectByTypeAndIdRecord.ObjectBean> list_setlect = new ArrayList<>();

    public static final String TAG = "JobTicketSelectActivity";

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.job_ticket_assessment_activity;
    }



    @Override
    public void init() {
        types = getIntent().getIntExtra("types",0);
        setTitleStr("请选择");
        list = new ArrayList<>();
        myAdapter = new MyAdapter();
        loadingDialog = new LoadingDialog(this, -1, null);
        // Because the box is hidden, the filter listener added in initView runs only if the box is
        // shown or its text is set from code.
        et_search.setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        //确定按钮
        setRightClickViews(BaseActivity.RIGHT_BUTTON.BUTTON_STRING, Arrays.asList("完成"), (position, view) -> {
            // Returns the whole selection in the order items were last selected, with result code
            // 101 rather than RESULT_OK, so the caller has to test for 101.
            Intent intent = new Intent();
            // ObjectBean must stay Parcelable for this call to compile.
            intent.putParcelableArrayListExtra("result", result);
            setResult(101, intent);
            finish();
        });

        // A pull to refresh reloads the same fixed list; result is not touched, so it keeps the
        // bean objects picked earlier.
        refreshLayout.setOnRefreshListener(refreshLayout -> getData());
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(myAdapter);
        // The first load happens after the adapter is attached, so notifyDataSetChanged reaches
        // the RecyclerView.
        getData();
        et_search.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String s) {
                DebugUtil.log("list_fxpg=",new Gson().toJson(list_fxpg));
                // Empty text shows everything again by pointing list_setlect at list_fxpg itself,
                // so the two fields then share one list.
                if (TextUtils.isEmpty(s)) {
                    // With no loaded options the listener does nothing, and list keeps its current
                    // rows.
                    if (list_fxpg != null && list_fxpg.size() > 0) {
                        list_setlect = list_fxpg;
                        setItemList();
                    }
                } else {
                    if (list_fxpg != null && list_fxpg.size() > 0) {
                        // A fresh list is built, so filtering never changes list_fxpg.
                        list_setlect = new ArrayList<>();
                        for (SelectByTypeAndIdRecord.ObjectBean objectBean : list_fxpg) {
                            // Case-sensitive substring match: typing "ab" keeps "xaby" but drops
                            // "AB"; beans with null or empty content are left out.
                            if (!TextUtils.isEmpty(objectBean.content) && objectBean.content.indexOf(s) != -1) {
                                list_setlect.add(objectBean);
                            }
                        }
                        setItemList();
                    }
                }
            }
        });

    }

    private void getData() {
        // Ends the refresh indicator after 200 ms; the list itself is rebuilt synchronously below.
        refreshLayout.finishRefresh(200);
        // Clearing all three lists first keeps repeated refreshes from stacking duplicates; if
        // list_setlect is aliased to list_fxpg, the third clear simply finds it empty.
        list.clear();
        list_fxpg.clear();
        list_setlect.clear();

        // Each case copies one WorkUtil string list, one new bean per string; a value with no
        // case, such as the default 0, leaves list_fxpg empty and the screen blank.
        switch (types){
            case 100://:作业分类
                for (int i = 0; i < WorkUtil.WORK_TYPE_LIST.size(); i++) {
                    SelectByTypeAndIdRecord.ObjectBean objectBean = new SelectByTypeAndIdRecord.ObjectBean();
                    objectBean.content=WorkUtil.WORK_TYPE_LIST.get(i);
                    list_fxpg.add(objectBean);
                }

                break;
            case 101://:工具分类
                for (int i = 0; i < WorkUtil.TOOL_TYPE_LIST.size(); i++) {
                    SelectByTypeAndIdRecord.ObjectBean objectBean = new SelectByTypeAndIdRecord.ObjectBean();
                    objectBean.content=WorkUtil.TOOL_TYPE_LIST.get(i);
                    list_fxpg.add(objectBean);
                }
                break;
            case 102://:作业原因
                for (int i = 0; i < WorkUtil.REASON_TYPE_LIST.size(); i++) {
                    SelectByTypeAndIdRecord.ObjectBean objectBean = new SelectByTypeAndIdRecord.ObjectBean();
                    objectBean.content=WorkUtil.REASON_TYPE_LIST.get(i);
                    list_fxpg.add(objectBean);
                }
                break;
            case 103://:移动分类
                for (int i = 0; i < WorkUtil.MOVING_TYPE_LIST.size(); i++) {
                    SelectByTypeAndIdRecord.ObjectBean objectBean = new SelectByTypeAndIdRecord.ObjectBean();
                    objectBean.content=WorkUtil.MOVING_TYPE_LIST.get(i);
                    list_fxpg.add(objectBean);
                }
                break;
            case 104:
                for (int i = 0; i < WorkUtil.JIEZHI_TYPE_LIST.size(); i++) {
                    SelectByTypeAndIdRecord.ObjectBean objectBean = new SelectByTypeAndIdRecord.ObjectBean();
                    objectBean.content=WorkUtil.JIEZHI_TYPE_LIST.get(i);
                    list_fxpg.add(objectBean);
                }
                break;
            case 105:
                for (int i = 0; i < WorkUtil.GUIGE_TYPE_LIST.size(); i++) {
                    SelectByTypeAndIdRecord.ObjectBean objectBean = new SelectByTypeAndIdRecord.ObjectBean();
                    objectBean.content=WorkUtil.GUIGE_TYPE_LIST.get(i);
                    list_fxpg.add(objectBean);
                }
                break;
            case 106: //特殊作业类型
                for (int i = 0; i < WorkUtil.WORK_SPECIAL_TYPE_LIST.size(); i++) {
                    SelectByTypeAndIdRecord.ObjectBean objectBean = new SelectByTypeAndIdRecord.ObjectBean();
                    objectBean.content=WorkUtil.WORK_SPECIAL_TYPE_LIST.get(i);
                    list_fxpg.add(objectBean);
                }
                break;
            case 108:
                for (int i = 0; i < WorkUtil.GUANDAO_TYPE_LIST.size(); i++) {
                    SelectByTypeAndIdRecord.ObjectBean objectBean = new SelectByTypeAndIdRecord.ObjectBean();
                    objectBean.content=WorkUtil.GUANDAO_TYPE_LIST.get(i);
                    list_fxpg.add(objectBean);
                }
                break;
            case 109:

                for (int i = 0; i < WorkUtil.JIEZHI_NAME_TYPE_LIST.size(); i++) {
                    SelectByTypeAndIdRecord.ObjectBean objectBean = new SelectByTypeAndIdRecord.ObjectBean();
                    objectBean.content=WorkUtil.JIEZHI_NAME_TYPE_LIST.get(i);
                    list_fxpg.add(objectBean);
                }
                break;
        }


        DebugUtil.log("list_fxpg=",new Gson().toJson(list_fxpg));

        // Every row gets view type 0, so only VH1 holders are created for these rows.
        for (int i = 0; i < list_fxpg.size(); i++) {
            list.add(new AnyItem(0, list_fxpg.get(i)));
        }
        myAdapter.notifyDataSetChanged();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return with request code 1 reloads: autoRefresh waits 200 ms, animates
        // for 100 ms and, with animationOnly false, fires the refresh listener, which calls
        // getData.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1:
                refreshLayout.autoRefresh(200, 100, 1, false);
                break;
            default:
                break;
        }
    }

    private void setItemList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.size() > 0)
            list.clear();
        // Rows follow the order of list_setlect, which keeps the order of list_fxpg.
        for (int i = 0; i < list_setlect.size(); i++) {
            list.add(new AnyItem(0, list_setlect.get(i)));
        }
        myAdapter.notifyDataSetChanged();
    }


    /**
     * Raw adapter whose holders are cast by view type, so a type 0 row must always get a VH1.
     */
    class MyAdapter extends RecyclerView.Adapter {


        @Override
        public int getItemCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            return list.get(position).type;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AnyItem item = list.get(position);
            // Only type 0 rows are bound; VH2 and VH3 holders show their layouts as inflated.
            if (getItemViewType(position) == 0) {
                VH1 vh = (VH1) holder;
                SelectByTypeAndIdRecord.ObjectBean object = (SelectByTypeAndIdRecord.ObjectBean) item.object;
                vh.tv_name.setSelected(true);
                vh.tv_name.setText(object.content);
                // The check icon reflects membership in result, which contains tests with
                // ObjectBean's equality.
                vh.iv_sel.setSelected(result.contains(object));
                // A new listener is set on each bind so that a recycled row toggles the bean it
                // currently shows.
                vh.ll_name.setOnClickListener(v -> {
                    toggleSelection(object, v);
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case 0:
                    // Inflated without a parent, so the root's XML layout params are dropped; each
                    // holder constructor sets width and height itself.
                    return new VH1(LayoutInflater.from(parent.getContext()).inflate(R.layout.jobticket_select_item, null));
                case 1:
                    return new VH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null));
                default:
                    return new VH3(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, null));
            }
        }

        private void toggleSelection(SelectByTypeAndIdRecord.ObjectBean object, View view) {
            // A second tap on the same bean removes it: result goes from [] to [bean] and back to
            // [].
            if (result.contains(object)) {
                result.remove(object);
            } else {
                result.add(object);
            }
            // Rebinds every row so that the tapped row's check icon is redrawn from result.
            notifyDataSetChanged();
        }


        class VH3 extends RecyclerView.ViewHolder {
            public VH3(View itemView) {
                super(itemView);
                // MATCH_PARENT width makes the row span the list, and WRAP_CONTENT height sizes it
                // to its content.
                itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        class VH2 extends RecyclerView.ViewHolder {
            public VH2(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        class VH1 extends RecyclerView.ViewHolder {
            @ViewInject(id = R.id.ll_name)
            LinearLayout ll_name;

            @ViewInject(id = R.id.tv_name)
            TextView tv_name;

            @ViewInject(id = R.id.iv_sel)
            ImageView iv_sel;

            public VH1(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // ll_name, tv_name and iv_sel are assigned nowhere else in this class, so this
                // call has to fill them before onBindViewHolder reads them.
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }
    }
}
