/*
 * Shows the fixed risk entries from WorkUtil.MINE_RISK_LIST as a selectable list, lets the user
 * narrow it by typing, and hands the chosen entries back to the caller when the right-hand button
 * is tapped. getData rebuilds list_fxpg, the full set, and copies it into list, which is what the
 * adapter renders. The search watcher fills list_setlect with matches, and setItemList re-renders
 * list from it. Each tap toggles a bean in result, and finishWithResult returns that same list.
 */
package com.brarevex.ee.ui.activity.mineJobTicket.activity;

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
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MineJobTicketRiskActivity extends BaseActivity {
    public static final String TAG = "JobTicketAssessmentActivity";

    @ViewInject(id = R.id.et_search)
    private EditText et_search;

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    /**
     * Rows the adapter renders, each an AnyItem wrapping one bean under ITEM_1; only getData and
     * setItemList refill it.
     */
    private List<AnyItem> list;
    private MyAdapter myAdapter;
    private int types;

    private LoadingDialog loadingDialog;
    /**
     * Selected beans in tap order, toggled by the adapter and returned as the "result" extra;
     * membership uses contains, so it follows ObjectBean equality.
     */
    private ArrayList<SelectByTypeAndIdRecord.ObjectBean> result = new ArrayList<>();

    /**
     * The full risk list built by setData; every search filters this list.
     */
    private ArrayList<SelectByTypeAndIdRecord.ObjectBean> list_fxpg = new ArrayList<>();
    /**
     * Current search matches; when the search box is empty it is the list_fxpg object itself, not
     * a copy.
     */
    private ArrayList<SelectByTypeAndIdRecord.ObjectBean> list_setlect = new ArrayList<>();

    @Override
    public void setThemeAndLayoutId() {
        this.activity_theme = APP_THEME.WHITE_THEME;
        this.activity_layoutId = R.layout.job_ticket_assessment_activity;
    }

    @Override
    public void init() {
        // Read from the launching intent, 0 when the extra is absent.
        types = getIntent().getIntExtra("types", 0);
        setTitleStr("");
        list = new ArrayList<>();
        // Created here so initView can attach it to the RecyclerView.
        myAdapter = new MyAdapter();
    }

    private void finishWithResult(int tag, View v) {
        // 1) 构造结果
        Intent data = new Intent();
        // The activity returns with result code 101 rather than RESULT_OK, so a caller must test
        // for 101 before reading this parcelable list.
        data.putParcelableArrayListExtra("result", result);

        // 2) 设置返回值
        setResult(101, data);
        finish();
    }

    @Override
    public void initView() {
        // A single text button on the right; clicking it ends the page with the current selection.
        Object[] titles = new Object[]{"完成"};
        setRightClickViews(RIGHT_BUTTON.BUTTON_STRING,Arrays.asList(titles), (tag, v) -> {
            // 完成时：把选中结果返回到上一个页面
            finishWithResult(tag, v);
        });

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(myAdapter);
        // Fills the list once on start; the entries come from WorkUtil.MINE_RISK_LIST, not from a
        // request.
        getData();

        et_search.addTextChangedListener(new TxtWatchListener(){
            @Override
            public void afterChange(String text) {
                DebugUtil.log("list_fxpg=", new Gson().toJson(list_fxpg));
                // Empty text restores the full list; if list_fxpg is empty, the display is left as
                // it is.
                if(TextUtils.isEmpty(text)){
                    if(list_fxpg!=null && list_fxpg.size()>0){
                        list_setlect = list_fxpg;
                        setItemList();
                    }
                }else {
                    if(list_fxpg!=null && list_fxpg.size()>0){
                        list_setlect = new ArrayList<>();
                        for(SelectByTypeAndIdRecord.ObjectBean object : list_fxpg){
                            // Case-sensitive substring test on content, and beans with empty
                            // content never match; e.g. typing "ab" keeps "xaby" and drops "AB".
                            if(!TextUtils.isEmpty(object.content) && object.content.indexOf(text)!=-1){
                                list_setlect.add(object);
                            }
                        }
                        setItemList();
                    }
                }
            }
        });
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    private void getData() {
        // Only schedules the end of the refresh animation 200 ms later; the rebuild below runs at
        // once.
        refreshLayout.finishRefresh(200);
        setData();
        // setData has just cleared list, so this refills it from the full set whatever text is in
        // the search box.
        for (int i = 0; i < list_fxpg.size(); i++) {
            list.add(new AnyItem(MyAdapter.ITEM_1, list_fxpg.get(i)));
        }

        myAdapter.notifyDataSetChanged();
    }


    private void setItemList() {
        // Guards against list being null before the adapter's list is refilled from list_setlect.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.size() > 0) {
            list.clear();
        }

        for (int i = 0; i < list_setlect.size(); i++) {
            list.add(new AnyItem(MyAdapter.ITEM_1, list_setlect.get(i)));
        }

        myAdapter.notifyDataSetChanged();
    }

    /**
     * Clears all three lists and refills only list_fxpg, so the caller must rebuild list
     * afterwards, as getData does.
     */
    private void setData() {
        list.clear();
        list_fxpg.clear();
        list_setlect.clear();

        // Each string becomes a new bean with only content set, so every load yields fresh bean
        // objects.
        for(String risk : WorkUtil.MINE_RISK_LIST){
            SelectByTypeAndIdRecord.ObjectBean bean = new SelectByTypeAndIdRecord.ObjectBean();
            bean.content =risk;
            list_fxpg.add(bean);
        }
        DebugUtil.log("list_fxpg=", new Gson().toJson(list_fxpg));
    }

    /**
     * Renders list; the check icon of each row is driven by result, and taps change result
     * directly.
     */
    class MyAdapter extends RecyclerView.Adapter {
        public static final int ITEM_1 = 0;
        public static final int ITEM_2 = 1;

        private void toggleSelect(SelectByTypeAndIdRecord.ObjectBean bean, View v) {
            // A second tap on the same bean removes it; notifyDataSetChanged then redraws every
            // row so each check icon matches result.
            if (result.contains(bean)) {
                result.remove(bean);
            } else {
                result.add(bean);
            }
            notifyDataSetChanged();
        }


        @Override
        public int getItemCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // getData and setItemList add only ITEM_1 items, so the other holders are used only if
            // list gets other types.
            return list.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            switch (viewType) {
                case ITEM_1:
                    // Inflated with a null parent, so each holder sets its own layout params in
                    // its constructor.
                    return new VH1(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jobticket_assessment_item, null));
                case ITEM_2:
                    return new VH2(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mission_holder_no_data_layout, null));
                default:
                    return new VH3(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mission_footer_layout, null));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
            AnyItem anyItem = list.get(i);
            switch (getItemViewType(i)) {
                case ITEM_1:
                    final VH1 holder1 = (VH1) holder;
                    final SelectByTypeAndIdRecord.ObjectBean object = (SelectByTypeAndIdRecord.ObjectBean) anyItem.object;
                    holder1.tv_name.setSelected(true);
                    holder1.tv_name.setText(object.content);
                    // Recomputed on every bind, so a recycled row shows the selection of its
                    // current bean.
                    holder1.iv_sel.setSelected(result.contains(object));
                    // The click is attached to the whole row container, not only the icon.
                    holder1.ll_name.setOnClickListener(v -> toggleSelect(object, v));
            }
        }

        class VH1 extends RecyclerView.ViewHolder {

            @ViewInject(id = R.id.tv_name)
            TextView tv_name;

            @ViewInject(id = R.id.ll_name)
            LinearLayout ll_name;

            @ViewInject(id = R.id.iv_sel)
            ImageView iv_sel;

            public VH1(View v) {
                super(v);
                // Full width and wrapped height, needed because the view was inflated without a
                // parent.
                v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                // Binds the @ViewInject fields of this holder from the item view.
                ViewInjectUtil.initNotInActivity(this, v);
            }
        }

        class VH2 extends RecyclerView.ViewHolder {
            public VH2(View v) {
                super(v);
                v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, v);
            }
        }

        class VH3 extends RecyclerView.ViewHolder {

            public VH3(View v) {
                super(v);
                v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, v);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply to request code 1 reloads; autoRefresh waits 200 ms and animates
        // for 100 ms, and false means the refresh listener fires, so getData runs.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    refreshLayout.autoRefresh(200, 100, 1.0f, false);
                    break;
            }
        }
    }

}
