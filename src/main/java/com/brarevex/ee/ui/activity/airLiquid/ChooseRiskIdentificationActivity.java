/*
 * Lets the user pick any number of risk descriptions from a list the server supplies, then hands
 * the picks back to the caller. getData loads plain strings and wraps each in an ObjectBean whose
 * content holds the text. It keeps them in list_fxpg, and the search box copies matching beans
 * into list_select. setAdapter and setItemList rebuild list, which is the only list MyAdapter
 * reads. Tapping a row toggles that bean in result, and the title-bar button returns result with
 * code 101; BaseActivity runs init before initView, so list and myAdapter exist before the
 * RecyclerView and the request use them.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.RiskIdentificationBean;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.TxtWatchListener;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * desc   : 选择某个风险（多选）
 */
public class ChooseRiskIdentificationActivity extends BaseActivity {

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.et_search)
    private EditText et_search;

    private MyAdapter myAdapter;
    /**
     * Rows the adapter shows. Each AnyItem pairs a view type with an ObjectBean and is rebuilt
     * from list_fxpg or list_select.
     */
    private List<AnyItem> list;
    private LoginRecord.object userInfo;
    /**
     * Beans the user has ticked. Filtering reuses the same bean objects from list_fxpg, so a pick
     * stays ticked when the search text changes and its row comes back.
     */
    private ArrayList<SelectByTypeAndIdRecord.ObjectBean> result = new ArrayList<>();
    private int types;
    private LoadingDialog loadingDialog;
    /**
     * Every bean from the last successful load, in server order. It is the source for both the
     * unfiltered view and each search.
     */
    private ArrayList<SelectByTypeAndIdRecord.ObjectBean> list_fxpg = new ArrayList<>();
    /**
     * Beans matching the current search text. After an empty search it is the same list object as
     * list_fxpg, not a copy, so clearing one clears the other.
     */
    private ArrayList<SelectByTypeAndIdRecord.ObjectBean> list_select = new ArrayList<>();

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.job_ticket_assessment_activity;
    }

    @Override
    public void init() {
        types = getIntent().getIntExtra("types", 0);
        setTitleStr("请选择");
        list = new ArrayList<>();
        myAdapter = new MyAdapter();
        userInfo = LoginUtil.getUserInfo();
    }

    @Override
    public void initView() {
        // The single "完成" text button returns the current picks; finishWithResult ignores the
        // click's position and view.
        setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Arrays.asList(new Object[]{"完成"}),
                (position, view) -> finishWithResult(position, view));
        // Pull gestures are off; the rows come from the direct getData call below.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.autoRefresh();
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(myAdapter);
        getData();
        et_search.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String s) {
                DebugUtil.log("list_fxpg=", new Gson().toJson(list_fxpg));
                // An empty box restores the full list. While list_fxpg is empty, typing changes
                // nothing, so text entered before the load finishes leaves the rows as they are.
                if (TextUtils.isEmpty(s)) {
                    if (list_fxpg != null && list_fxpg.size() > 0) {
                        list_select = list_fxpg;
                        setItemList();
                    }
                } else {
                    if (list_fxpg != null && list_fxpg.size() > 0) {
                        // Matching is a case-sensitive substring test on content: typing "gas"
                        // keeps "gas leak" and "no gas" but not "Gas valve". Beans with empty
                        // content never match.
                        list_select = new ArrayList<>();
                        for (SelectByTypeAndIdRecord.ObjectBean resultBean : list_fxpg) {
                            if (!TextUtils.isEmpty(resultBean.content)) {
                                if (resultBean.content.indexOf(s) != -1) {
                                    list_select.add(resultBean);
                                }
                            }
                        }
                        setItemList();
                    }
                }
            }
        });
    }

    private void finishWithResult(int position, View view) {
        Intent intent = new Intent();
        // Because result is an ArrayList of parcelable ObjectBeans, the caller reads it with
        // getParcelableArrayListExtra under the key "result".
        intent.putParcelableArrayListExtra("result", result);
        // The result code is 101, not RESULT_OK. Finishing with nothing ticked still returns an
        // empty list.
        setResult(101, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK reaches the layout's autoRefresh; this class sets no
        // refresh listener, so this path does not call getData.
        if (resultCode == RESULT_OK && requestCode == 1) {
            refreshLayout.autoRefresh(200, 100, 1, false);
        }
    }

    /**
     * Clears all three lists first, so a repeat load cannot append to the previous rows. The
     * request sends an empty parameter map.
     */
    private void getData() {
        list.clear();
        list_fxpg.clear();
        list_select.clear();
        HashMap<String, Object> map = new HashMap<>();
        HttpUtil.getInstance().getHhDangerIdentYeKong(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<RiskIdentificationBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(RiskIdentificationBean result) {
                        // Ends the refresh state after 200 ms on the success path, before any of
                        // the checks below.
                        refreshLayout.finishRefresh(200);
                        // Rows are built only when code is 1 and CollectionUtil reports the
                        // payload non-empty. Every other outcome shows a toast and leaves the
                        // lists as getData cleared them.
                        if (result != null && result.code == 1) {
                            if (result.object != null) {
                                if (CollectionUtil.notEmpty(result.object)) {
                                    for (int i = 0; i < result.object.size(); i++) {
                                        // Each returned string becomes a fresh bean with only
                                        // content set, so two equal strings give two separate
                                        // rows.
                                        SelectByTypeAndIdRecord.ObjectBean objectBean = new SelectByTypeAndIdRecord.ObjectBean();
                                        objectBean.content = result.object.get(i);
                                        list_fxpg.add(objectBean);
                                    }
                                    setAdapter();
                                } else {
                                    DebugUtil.toast("没有数据！");
                                }
                            } else {
                                DebugUtil.toast(result.message);
                            }
                        } else {
                            DebugUtil.toast(result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops the refresh state on failure too, then toasts the error message.
                        refreshLayout.finishRefresh(200);
                        DebugUtil.toast("网络异常: " + e.getMessage());
                    }
                });
    }

    /**
     * Appends to list without clearing it and relies on getData having cleared list before the
     * request.
     */
    private void setAdapter() {
        for (int i = 0; i < list_fxpg.size(); i++) {
            list.add(new AnyItem(CONTENT_TYPE, list_fxpg.get(i)));
        }
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces list with one CONTENT_TYPE item per bean in list_select and redraws every row. An
     * empty match set leaves the list blank.
     */
    private void setItemList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.size() > 0) {
            list.clear();
        }
        for (int i = 0; i < list_select.size(); i++) {
            list.add(new AnyItem(CONTENT_TYPE, list_select.get(i)));
        }
        myAdapter.notifyDataSetChanged();
    }

    /**
     * CONTENT_TYPE is the only type this class puts into list; the other cases in
     * onCreateViewHolder handle other type values an AnyItem may carry.
     */
    private static final int CONTENT_TYPE = 0;
    private static final int NO_DATA_TYPE = 1;

    /**
     * Holds no data of its own: it reads the outer list, result and the view-type constants
     * directly, and every change is shown through notifyDataSetChanged.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        @Override
        public int getItemCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // The type stored in each AnyItem decides which holder onCreateViewHolder builds.
            return list.get(position).type;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AnyItem item = list.get(position);
            if (getItemViewType(position) == CONTENT_TYPE) {
                VH1 vh = (VH1) holder;
                SelectByTypeAndIdRecord.ObjectBean data = (SelectByTypeAndIdRecord.ObjectBean) item.object;
                vh.tv_name.setSelected(true);
                vh.tv_name.setText(data.content);

                // The tick icon reflects membership in result, tested with contains, so it depends
                // on ObjectBean's equals.
                vh.iv_sel.setSelected(result.contains(data));

                // A new click listener is set on every bind, so it always refers to the bean now
                // bound to this recycled holder.
                vh.ll_name.setOnClickListener(view -> {
                    toggleSelection(data, view);
                });
            }
        }

        /**
         * Adds the bean when it is absent and removes it otherwise, then redraws every row so each
         * tick icon matches result.
         */
        private void toggleSelection(SelectByTypeAndIdRecord.ObjectBean data, View view) {
            if (result.contains(data)) {
                result.remove(data);
            } else {
                result.add(data);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            RecyclerView.ViewHolder viewHolder;
            View view;
            switch (viewType) {
                case NO_DATA_TYPE:
                    // Inflating with a null parent drops the root layout params from the XML. That
                    // is why each holder sets MATCH_PARENT width and WRAP_CONTENT height itself.
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(
                            R.layout.mission_holder_no_data_layout, null);
                    viewHolder = new VH2(view);
                    break;
                case CONTENT_TYPE:
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(
                            R.layout.jobticket_assessment_item, null);
                    viewHolder = new VH1(view);
                    break;
                // Any type other than 0 or 1 gets the footer layout.
                default:
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(
                            R.layout.mission_footer_layout, null);
                    viewHolder = new VH3(view);
                    break;
            }
            return viewHolder;
        }

        class VH1 extends RecyclerView.ViewHolder {
            @ViewInject(id = R.id.tv_name)
            TextView tv_name;
            @ViewInject(id = R.id.iv_sel)
            ImageView iv_sel;
            @ViewInject(id = R.id.ll_name)
            LinearLayout ll_name;

            public VH1(View itemView) {
                super(itemView);
                itemView.setLayoutParams(
                        new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                                RecyclerView.LayoutParams.WRAP_CONTENT));
                // Fills the @ViewInject fields from itemView, so tv_name, iv_sel and ll_name are
                // set before onBindViewHolder uses them.
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        class VH2 extends RecyclerView.ViewHolder {

            public VH2(View itemView) {
                super(itemView);
                itemView.setLayoutParams(
                        new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                                RecyclerView.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        class VH3 extends RecyclerView.ViewHolder {
            public VH3(View itemView) {
                super(itemView);
                itemView.setLayoutParams(
                        new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                                RecyclerView.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }
    }
}
