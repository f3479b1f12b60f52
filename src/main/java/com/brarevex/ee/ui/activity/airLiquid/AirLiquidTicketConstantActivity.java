/*
 * Shows a checklist of text options taken from a constants response and hands the ticked ones back
 * to the caller. init reads the "types" extra, and initView sets up the list and calls getData.
 * getData picks one string list from the reply, wraps each string in an ObjectBean kept in
 * list_fxpg, and setAdapter turns those beans into type-0 rows. Tapping a row toggles its bean in
 * result. The "完成" button returns result under the "result" extra with code 101 and closes the
 * screen. A text watcher can narrow list_fxpg into list_select by substring.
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
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AirLiquidTicketConstantBean;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.LoginRecord;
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

public class AirLiquidTicketConstantActivity extends BaseActivity {
    public static final String TAG = AirLiquidTicketConstantActivity.class.getSimpleName();
    @ViewInject(
            id = R.id.refreshLayout
    )
    private SmartRefreshLayout refreshLayout;
    @ViewInject(
            id = R.id.recycler_view
    )
    private RecyclerView recycler_view;
    @ViewInject(
            id = R.id.et_search
    )
    private EditText et_search;
    private MyAdapter myAdapter;
    /**
     * Rows shown by MyAdapter; each AnyItem's type picks the holder (0 option row, 1 placeholder,
     * any other value footer) and its object is the bean to bind.
     */
    private List<AnyItem> list;
    /**
     * Beans the user has ticked, in tap order; membership is tested with contains, so it follows
     * ObjectBean's equals, and returnResult sends this list back.
     */
    private ArrayList<SelectByTypeAndIdRecord.ObjectBean> result = new ArrayList<>();
    /**
     * Chooses the option list: 1 work environment, 2 work hazard, 3 safety item, 4 required PPE;
     * any other value leaves typeStr as the empty list in getData.
     */
    private int types;
    private LoadingDialog loadingDialog;
    /**
     * Full option set built from the last reply; the search filter reads from it to build
     * list_select.
     */
    private ArrayList<SelectByTypeAndIdRecord.ObjectBean> list_fxpg = new ArrayList();
    /**
     * Subset shown after filtering; for an empty query it is assigned the same list object as
     * list_fxpg, not a copy, so clearing one clears the other.
     */
    private ArrayList<SelectByTypeAndIdRecord.ObjectBean> list_select = new ArrayList();
    private LoginRecord.object userInfo;



    /**
     * Both parameters are ignored. The whole result list, which may be empty, goes back with
     * result code 101 rather than RESULT_OK, so the caller has to test for 101.
     */
    private void returnResult(int position, View bottom_btn) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("result", result);
        setResult(101, intent);
        finish();
    }

    /**
     * Clears all three lists before the request so a reload does not add to old rows; the adapter
     * is only notified once setAdapter runs on a non-empty reply.
     */
    private void getData() {
        list.clear();
        list_fxpg.clear();
        list_select.clear();
        // The map stays empty and types is not sent; the choice among the four lists is made on
        // the client from the single reply.
        HashMap<String, Object> map = new HashMap<>();
        HttpUtil.getInstance().getContansConfig(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<AirLiquidTicketConstantBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(AirLiquidTicketConstantBean bean) {
                        // Stops the refresh header started by autoRefresh in initView, 200 ms
                        // later.
                        refreshLayout.finishRefresh(200);
                        // Code 1 counts as success here; a different code or a missing object
                        // falls to the else branch, which toasts bean.message.
                        if(bean != null && bean.code == 1 && bean.object != null){
                            // the "types" extra picks which option list to show
                            List<String> typeStr = new ArrayList<>();
                            if(types == 1){
                                typeStr = bean.object.getWorkEnvironment();
                            }else if(types == 2){
                                typeStr = bean.object.getWorkHazard();
                            }else if(types == 3){
                                typeStr = bean.object.getSafetyItem();
                            }else if (types == 4){
                                typeStr  = bean.object.getRequiredPpe();
                            }
                            // Each string becomes a fresh ObjectBean with only content set; e.g. a
                            // reply list of three strings gives three beans in list_fxpg and,
                            // through setAdapter, three type-0 rows.
                            if(CollectionUtil.notEmpty(typeStr)){
                                for (int i = 0; i < typeStr.size(); i++) {
                                    SelectByTypeAndIdRecord.ObjectBean objectBean = new SelectByTypeAndIdRecord.ObjectBean();
                                    objectBean.content = typeStr.get(i);
                                    list_fxpg.add(objectBean);
                                }
                                setAdapter();
                            }else {
                                // With types outside 1 to 4, typeStr stays the empty ArrayList
                                // created above, and this branch shows the no-data toast.
                                DebugUtil.toast("没有数据！");
                            }
                        }else {
                            DebugUtil.toast(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the lists stay cleared, so no rows show until a later load
                        // succeeds.
                        refreshLayout.finishRefresh(200);
                        DebugUtil.toast("网络异常: " + e.getMessage());
                    }
                });
    }

    /**
     * Appends rather than replaces, so it relies on getData having cleared list first; a second
     * call without a clear would double every row.
     */
    private void setAdapter() {
        for (int i = 0; i < list_fxpg.size(); i++) {
            list.add(new AnyItem(0, list_fxpg.get(i)));
        }
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds list from list_select for the filter; unlike setAdapter it clears list itself, so
     * it can run on every text change.
     */
    private void setItemList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.size() > 0) {
            list.clear();
        }
        for (int i = 0; i < list_select.size(); i++) {
            list.add(new AnyItem(0, list_select.get(i)));
        }
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void init() {
        // Defaults to 0 when the caller sends no extra, which matches none of the four branches in
        // getData.
        types = getIntent().getIntExtra("types", 0);
        setTitleStr("请选择");
        // list and the adapter have to exist before initView, because the adapter reads list in
        // getItemCount and getData clears it.
        list = new ArrayList<>();
        myAdapter = new MyAdapter();
        userInfo = LoginUtil.getUserInfo();
        // While the search box is hidden, its watcher added in initView gets no typed input.
        et_search.setVisibility(View.GONE);
    }

    @Override
    public void initView() {
       setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Arrays.asList("完成"), this::returnResult);
        // User pulls are off in both directions; loading comes from the direct getData call below.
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
                // An empty query restores the full set. The early return while list_fxpg is empty
                // leaves the rows as they are before data arrives.
                if (TextUtils.isEmpty(s)) {
                    if (list_fxpg == null || list_fxpg.size() <= 0) return;
                    list_select = list_fxpg;
                    setItemList();
                } else {
                    if (list_fxpg == null || list_fxpg.size() <= 0) return;
                    list_select = new ArrayList();
                    for (SelectByTypeAndIdRecord.ObjectBean bean : list_fxpg) {
                        // Case-sensitive substring test with indexOf, and beans with empty content
                        // are skipped; e.g. the query "ab" keeps "xaby" and drops "xAby".
                        if (TextUtils.isEmpty(bean.content) || bean.content.indexOf(s) == -1) {
                            continue;
                        }
                        list_select.add(bean);
                    }
                    setItemList();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 triggers the reload.
        if (resultCode == RESULT_OK && requestCode == 1) {
            // Arguments are a 200 ms delay, 100 ms duration, drag rate 1.0 and animationOnly
            // false.
            refreshLayout.autoRefresh(200, 100, 1.0F, false);
        }

    }

    /**
     * Draws list by AnyItem.type and handles row taps, which edit the activity's result list.
     */
    class MyAdapter extends RecyclerView.Adapter {
        /**
         * Option row; ViewInjectUtil fills its fields from the item view, so the item layout must
         * contain ll_name, tv_name and iv_sel.
         */
        class VH1 extends RecyclerView.ViewHolder {
            @ViewInject(
                    id = R.id.ll_name
            )
            LinearLayout ll_name;
            @ViewInject(
                    id = R.id.tv_name
            )
            TextView tv_name;
            @ViewInject(
                    id = R.id.iv_sel
            )
            ImageView iv_sel;

            public VH1(View itemView) {
                super(itemView);
                // Inflating with a null parent drops the layout's own params, so width
                // match_parent (-1) and height wrap_content (-2) are set here.
                itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        /**
         * The placeholder and footer holders have no fields; onBindViewHolder only binds type 0,
         * so these show their layouts as inflated.
         */
        class VH2 extends RecyclerView.ViewHolder {
            public VH2(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        class VH3 extends RecyclerView.ViewHolder {
            public VH3(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        public MyAdapter() {
        }

        @Override
        public int getItemCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            return list.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // 0: option item, 1: empty placeholder, other: footer
            switch (viewType) {
                case 1:
                    return new VH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null));
                case 0:
                    return new VH1(LayoutInflater.from(parent.getContext()).inflate(R.layout.jobticket_constant_item, null));
                default:
                    return new VH3(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, null));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AnyItem anyItem = list.get(position);
            switch (getItemViewType(position)) {
                case 0:
                    VH1 vh1 = (VH1) holder;
                    SelectByTypeAndIdRecord.ObjectBean dangerChemicalTypes;
                    dangerChemicalTypes = (SelectByTypeAndIdRecord.ObjectBean) anyItem.object;
                    // tv_name is marked selected on every bind whatever result holds; only iv_sel
                    // tracks whether the option is chosen.
                    vh1.tv_name.setSelected(true);
                    vh1.tv_name.setText(dangerChemicalTypes.content);
                    // The tick is recomputed from result on each bind, so a recycled holder never
                    // keeps a stale tick; the click listener is likewise replaced each time.
                    vh1.iv_sel.setSelected(result.contains(dangerChemicalTypes));
                    vh1.ll_name.setOnClickListener(v -> toggleSelection(dangerChemicalTypes, v));
                    break;
            }
        }

        /**
         * Removes the bean if present, otherwise adds it, then redraws all rows so every tick is
         * checked again; v is not used.
         */
        private void toggleSelection(SelectByTypeAndIdRecord.ObjectBean position, View v) {
            if (result.contains(position)) {
                result.remove(position);
            } else {
                result.add(position);
            }
            notifyDataSetChanged();
        }


    }

    @Override
    public void setThemeAndLayoutId() {
        // The layout set here must hold the refreshLayout, recycler_view and et_search ids
        // injected above.
        this.activity_theme = APP_THEME.WHITE_THEME;
        this.activity_layoutId = R.layout.job_ticket_assessment_activity;
    }

}
