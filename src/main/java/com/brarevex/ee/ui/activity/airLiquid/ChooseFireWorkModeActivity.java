/*
 * Lets the user pick any number of entries from WorkUtil.AirLiquidTicketFireWorkType and returns
 * them to the caller. getData wraps each type name in an ObjectBean, keeps the full set in
 * list_fxpg and shows it through list, the adapter's backing rows. Tapping a row toggles its bean
 * in result, which the adapter reads to draw the check mark. The right-hand title button sends
 * result back with result code 101 and closes the screen. A search watcher can narrow list through
 * list_setlect by substring match, though init hides the search box.
 */
package com.brarevex.ee.ui.activity.airLiquid;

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

public class ChooseFireWorkModeActivity extends BaseActivity{
    private LoadingDialog loadingDialog;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.et_search)
    private EditText et_search;

    /**
     * Rows shown by the adapter; getData and setItemList rebuild it in place, and every entry
     * either of them adds is view type 0 holding an ObjectBean.
     */
    private List<AnyItem> list;
    private MyAdapter myAdapter;
    /**
     * Beans the user has checked, in tap order; contains and remove rely on ObjectBean equality.
     */
    private ArrayList<SelectByTypeAndIdRecord.ObjectBean> result = new ArrayList<>();

    /**
     * The parameters are unused and only match the right-button callback. Callers must check for
     * result code 101, not RESULT_OK.
     */
    private void returnSelectedResult(int position, View v) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("result", result);
        setResult(101, intent);
        finish();
    }

    /**
     * Full, unfiltered set of beans, one per fire-work type name.
     */
    private ArrayList<SelectByTypeAndIdRecord.ObjectBean> list_fxpg = new ArrayList<>();

    private void getData(){
        // Ends the pull-to-refresh indicator after 200 ms; the rows below are rebuilt right away.
        refreshLayout.finishRefresh(200);
        list.clear();
        list_fxpg.clear();
        list_setlect.clear();
        // With three type names, this makes three beans whose content is the name, then three
        // type-0 rows.
        for (int i = 0; i < WorkUtil.AirLiquidTicketFireWorkType.size(); i++) {
            SelectByTypeAndIdRecord.ObjectBean bean = new SelectByTypeAndIdRecord.ObjectBean();
            bean.content = WorkUtil.AirLiquidTicketFireWorkType.get(i);
            list_fxpg.add(bean);
        }
        DebugUtil.log("list_fxpg=",new Gson().toJson(list_fxpg));
        for (int i = 0; i < list_fxpg.size(); i++) {
            list.add(new AnyItem(0, list_fxpg.get(i)));
        }
        myAdapter.notifyDataSetChanged();
    }


    /**
     * Current search matches, which setItemList copies into list. For an empty query it is pointed
     * at list_fxpg itself rather than at a copy.
     */
    private ArrayList<SelectByTypeAndIdRecord.ObjectBean> list_setlect = new ArrayList<>();

    private void setItemList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.size() > 0)
            list.clear();
        for (int i = 0; i < list_setlect.size(); i++) {
            list.add(new AnyItem(0, list_setlect.get(i)));
        }
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void init() {
        setTitleStr("请选择");
        list = new ArrayList<>();
        myAdapter = new MyAdapter();
        loadingDialog = new LoadingDialog(this, -1, null);
        // The search box is hidden here even though initView attaches a filter to it.
        et_search.setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        // Adds a single text button whose tap returns the selection.
        setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Arrays.asList(new Object[]{"完成"}),
                this::returnSelectedResult);

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(myAdapter);

        // Runs after the adapter is attached, so notifyDataSetChanged reaches the recycler view.
        getData();

        et_search.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String s) {
                DebugUtil.log("list_fxpg=",new Gson().toJson(list_fxpg));
                // An empty query restores every type. Any other query keeps beans whose non-empty
                // content contains it, so a query matching one name leaves one row.
                if (TextUtils.isEmpty(s)){
                    if (list_fxpg!=null&&list_fxpg.size()>0){
                        list_setlect = list_fxpg;
                        setItemList();
                    }

                }
                else {
                    if (list_fxpg!=null&&list_fxpg.size()>0){
                        list_setlect = new ArrayList<>();
                        for (SelectByTypeAndIdRecord.ObjectBean bean : list_fxpg) {
                            if (!TextUtils.isEmpty(bean.content)&&bean.content.indexOf(s)!=-1){
                                list_setlect.add(bean);
                            }
                        }
                        setItemList();
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1 triggers the automatic refresh.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                refreshLayout.autoRefresh(200, 100, 1.0f, false);
            }
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.job_ticket_assessment_activity;
    }


    class MyAdapter extends RecyclerView.Adapter {
        class VH1 extends RecyclerView.ViewHolder {
            @ViewInject(id = R.id.tv_name)
            TextView tv_name;
            @ViewInject(id = R.id.iv_sel)
            ImageView iv_sel;
            @ViewInject(id = R.id.ll_name)
            LinearLayout ll_name;

            public VH1(View view) {
                super(view);
                // Rows are inflated with a null parent, so layout params are set here: -1 is
                // MATCH_PARENT width and -2 is WRAP_CONTENT height.
                view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                ViewInjectUtil.initNotInActivity(this, view);
            }
        }

        /**
         * The view type comes from each AnyItem. This class only adds type 0 rows, while types 1
         * and 2 would map to the no-data and footer layouts.
         */
        @Override
        public int getItemViewType(int position) {
            return list.get(position).type;

        }

        class VH2 extends RecyclerView.ViewHolder {
            public VH2(View view) {
                super(view);
                view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                ViewInjectUtil.initNotInActivity(this, view);
            }
        }

        class VH3 extends RecyclerView.ViewHolder {
            public VH3(View view) {
                super(view);
                view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                ViewInjectUtil.initNotInActivity(this, view);
            }
        }

        @Override
        public int getItemCount() {
            return list != null ? list.size() : 0;
        }

        /**
         * Adds the bean to result if it is absent and removes it if present, then redraws every
         * row so each check mark matches result.
         */
        private void toggleSelection(SelectByTypeAndIdRecord.ObjectBean bean, View view) {
            if (result.contains(bean)) {
                result.remove(bean);
            } else {
                result.add(bean);
            }
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder;
            if (viewType == 0) {
                viewHolder = new VH1(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.jobticket_select_item, null));
            } else if (viewType == 1) {
                viewHolder = new VH2(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null));
            } else {
                viewHolder = new VH3(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, null));
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            AnyItem item = list.get(position);


            int type = getItemViewType(position);


            // Only type-0 rows are bound; the other holders keep their layout as inflated.
            if (type == 0) {
                VH1 vh1 = (VH1) holder;
                SelectByTypeAndIdRecord.ObjectBean object = (SelectByTypeAndIdRecord.ObjectBean) item.object;
                vh1.tv_name.setSelected(true);
                vh1.tv_name.setText(object.content);

                // The check mark is recomputed from result on every bind, so recycled views show
                // the right state.
                vh1.iv_sel.setSelected(result.contains(object));
                vh1.ll_name.setOnClickListener(v -> toggleSelection(object, v));
            }
        }
    }

}
