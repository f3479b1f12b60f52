/*
 * Lets the user tick any number of strings passed in the launching Intent under "list" and returns
 * them joined by semicolons. initView reads the list into list_data, attaches MyAdapter and calls
 * getData, which turns each string into a type-0 AnyItem row in the shared list that the adapter
 * renders. Tapping a row toggles its string in list_result, which is kept apart from the displayed
 * rows, so ticks survive when the search watcher rebuilds the rows from list_data. The "完成" button
 * runs submitSelection, which builds the result string and finishes with result code 101.
 */
package com.brarevex.ee.ui.activity.intoWell;

import android.app.Activity;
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
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.TxtWatchListener;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择班次
 */
public class SelectClassActivity extends BaseActivity {
    public static final String TAG = "JobTicketAssessmentActivity";

    @ViewInject(id = R.id.et_search)
    private EditText et_search;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;

    /**
     * Rows currently shown by MyAdapter; getData and setItemList rebuild it, and every row they
     * add is type 0 wrapping a String.
     */
    private List<AnyItem> list;
    private MyAdapter myAdapter;

    private int types;
    /**
     * Ticked strings in tap order; the returned string keeps this order. toggleSelection never
     * adds a string twice, but equal strings in list_data share one entry, so their rows tick and
     * untick together.
     */
    private ArrayList<String> list_result = new ArrayList<>();
    private LoadingDialog loadingDialog;

    /**
     * Full source list; initView replaces this empty list with the "list" extra.
     */
    private ArrayList<String> list_data = new ArrayList<>();
    /**
     * Strings matching the current search. With empty search text it is the same list object as
     * list_data, not a copy.
     */
    private ArrayList<String> list_setlect = new ArrayList<>();

    /**
     * Builds the semicolon-joined result from list_result and closes the screen; the button's
     * position and view are not read.
     */
    private void submitSelection(int position, View v) {
        StringBuffer sb = new StringBuffer();
        // Ticking "A" then "B" makes the loop build "A;B;", which the trim below turns into "A;B".
        for (int i = 0; i < list_result.size(); i++) {
            sb.append(list_result.get(i));
            sb.append(";");
        }
        // strip the trailing separator; nothing selected yields an empty string
        String data = sb.length() > 0 ? sb.toString().substring(0, sb.toString().length() - 1) : "";
        Intent intent = new Intent();
        intent.putExtra("selectClass", data);
        // The caller gets 101 rather than RESULT_OK, so it must test for 101 before reading
        // "selectClass".
        setResult(101, intent);
        finish();
    }

    /**
     * Clears both row lists through setData, then adds one row per source string and redraws
     * everything at once.
     */
    private void getData() {
        setData();
        for (int i = 0; i < list_data.size(); i++) {
            list.add(new AnyItem(0, list_data.get(i)));
        }
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Only empties the shown rows and the filtered list and logs list_data as JSON; it adds no
     * data.
     */
    private void setData() {
        list.clear();
        list_setlect.clear();

        DebugUtil.log("list_fxpg=", new Gson().toJson(list_data));
    }

    /**
     * 将搜索出来的内容进行列表展示
     */
    private void setItemList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Rows are replaced wholesale from list_setlect, so notifyDataSetChanged below is needed
        // rather than per-item notifications.
        if (list.size() > 0) {
            list.clear();
        }
        for (int i = 0; i < list_setlect.size(); i++) {
            list.add(new AnyItem(0, list_setlect.get(i)));
        }
        myAdapter.notifyDataSetChanged();
    }


    @Override
    public void init() {
        setTitleStr("选择班次");
        // Row list and adapter are created here; initView later attaches the adapter and fills the
        // list.
        list = new ArrayList<>();
        myAdapter = new MyAdapter();
        // The search box is hidden, but the text watcher added in initView stays attached.
        et_search.setVisibility(View.GONE);

    }

    @Override
    public void initView() {
        setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Arrays.asList("完成"), (position, v) -> submitSelection(position, v));
        // Unchecked cast: the extra must have been put as an ArrayList of String.
        list_data = (ArrayList<String>) getIntent().getSerializableExtra("list");
        // Pull-to-refresh and load-more are both switched off because the whole list arrives in
        // the Intent.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(myAdapter);
        getData();

        et_search.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String content) {
                DebugUtil.log("list_fxpg=", new Gson().toJson(list_data));
                // Empty text restores every source string; setItemList only reads list_setlect, so
                // sharing list_data's object does not change it.
                if (TextUtils.isEmpty(content)) {
                    if (list_data != null && list_data.size() > 0) {
                        list_setlect = list_data;
                        setItemList();
                    }

                } else {
                    if (list_data != null && list_data.size() > 0) {
                        list_setlect = new ArrayList<>();
                        for (String fx : list_data) {
                            // Case-sensitive substring match that skips empty entries: typing "A"
                            // keeps "A1" and "BA" and drops "b".
                            if (!TextUtils.isEmpty(fx) && fx.indexOf(content) != -1) {
                                list_setlect.add(fx);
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
        // Only a RESULT_OK reply to request code 1 triggers the refresh layout's auto refresh;
        // other replies are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                refreshLayout.autoRefresh(200, 100, 1.0F, false);
            }
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.job_ticket_assessment_activity;
    }

    /**
     * Picks the view type from each row's AnyItem.type; only type 0 is bound, while types 1 and
     * above get placeholder holders that receive no data.
     */
    class MyAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemViewType(int position) {
            return list.get(position).type;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            AnyItem item = list.get(position);
            int type = getItemViewType(position);
            switch (type) {
                case 0:
                    VH1 vh1 = (VH1) viewHolder;
                    String bean = (String) item.object;
                    vh1.tv_name.setSelected(true);
                    vh1.tv_name.setText(bean);
                    // The tick icon reflects list_result membership, so each rebind after a toggle
                    // shows the current state.
                    vh1.iv_sel.setSelected(list_result.contains(bean));
                    vh1.ll_name.setOnClickListener(view -> toggleSelection(bean, view));
                    break;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            switch (viewType) {
                case 0:
                    return new VH1(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jobticket_assessment_item, null));
                case 1:
                    return new VH2(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mission_holder_no_data_layout, null));
                default:
                    return new VH3(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mission_footer_layout, null));
            }
        }

        @Override
        public int getItemCount() {
            // Returns zero while the row list is still null.
            return list == null ? 0 : list.size();
        }

        /**
         * Adds the string if absent, otherwise removes it, then rebinds every row so each tick
         * icon matches list_result.
         */
        private void toggleSelection(String bean, View view) {
            if (list_result.contains(bean)) {
                list_result.remove(bean);
            } else {
                list_result.add(bean);
            }
            notifyDataSetChanged();
        }

        /**
         * Holder for selectable rows; ViewInjectUtil fills the three annotated fields from the
         * item view's ids.
         */
        class VH1 extends RecyclerView.ViewHolder {
            @ViewInject(id = R.id.ll_name)
            LinearLayout ll_name;
            @ViewInject(id = R.id.tv_name)
            TextView tv_name;
            @ViewInject(id = R.id.iv_sel)
            ImageView iv_sel;

            public VH1(View itemView) {
                super(itemView);
                // Rows inflated with a
                // null parent get no layout params from their XML root, so they are set here.
                itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        /**
         * Holder for type 1 rows; it has no fields, and the rows built here are all type 0.
         */
        class VH2 extends RecyclerView.ViewHolder {
            public VH2(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        /**
         * Holder for any type other than 0 or 1; it also has no fields.
         */
        class VH3 extends RecyclerView.ViewHolder {
            public VH3(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

    }
}
