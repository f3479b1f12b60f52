/*
 * Lists the current enterprise's unfinished work tickets, lets the user tick several of them and
 * hands them back to the calling screen. getData builds the query from the type, content and
 * number filters and calls getNotFinishApply. Each ticket it receives is wrapped as an AnyItem of
 * type 0 in list, which MyAdapter draws. Tapping a card adds the ticket to result or removes it.
 * The "完成" title button turns result into RelationJobTicketResultBean objects and returns them
 * under "result" with code 101. The search icons and the type choice call autoRefresh, which
 * reaches getData through onRefresh. Every request subscription is added to compositeDisposable,
 * and that is disposed in onDestroy.
 */
package com.brarevex.ee.ui.activity.ticket.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.RelationJobTicketBean;
import com.brarevex.ee.modle.bean.RelationJobTicketResultBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 关联作业票
public class RelationJobTicketActivity extends BaseActivity implements View.OnClickListener {

    /** 选中的作业类型位置 **/
    private int position;

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    /**
     * The rows MyAdapter draws. It is cleared and refilled only after a successful reply, so a
     * failed fetch keeps the previous rows.
     */
    private List<AnyItem> list;

    @ViewInject(id = R.id.et_search_content)
    EditText et_search_content;

    @ViewInject(id = R.id.et_search_number)
    EditText et_search_number;

    @ViewInject(id = R.id.tv_type, needClick = true)
    TextView tv_type;

    @ViewInject(id = R.id.iv_search_content, needClick = true)
    ImageView iv_search_content;

    @ViewInject(id = R.id.iv_search_number, needClick = true)
    ImageView iv_search_number;

    private LoadingDialog loadingDialog;
    private MyAdapter myAdapter;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * 0 means every type, and no "types" key is sent. Otherwise it holds the wheel index, where
     * index i stands for WORK_SPECIAL_TYPE_LIST.get(i - 1). For example, index 2 shows the list's
     * second entry and sends types=2.
     */
    private int types = 0;
    private List<String> workType;

    /**
     * The ticked tickets. They are held apart from list, so a selection survives later searches.
     * Whether a newly fetched row counts as ticked depends on ObjectBean's equals, through
     * contains.
     */
    private ArrayList<RelationJobTicketBean.ObjectBean> result = new ArrayList<>();
    /**
     * Filled only when "完成" is pressed, just before the screen finishes.
     */
    private ArrayList<RelationJobTicketResultBean> resultBean = new ArrayList<>();

    private void returnSelectedResult(int index, View view) {
        // Each selected ticket keeps its id, num and numeric types, and gets a display name from
        // WorkUtil as type. With nothing ticked, an empty list is still returned with code 101.
        for (int i = 0; i < result.size(); i++) {
            RelationJobTicketResultBean bean = new RelationJobTicketResultBean();
            bean.id = result.get(i).getId();
            bean.num = result.get(i).getNum();
            bean.type = WorkUtil.getWorkTypeName(result.get(i).getTypes());
            bean.types = result.get(i).getTypes();
            resultBean.add(bean);
        }
        DebugUtil.log("kl=", new Gson().toJson(resultBean));
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("result", resultBean);
        // The caller has to check for result code 101 to read the "result" extra.
        setResult(101, intent);
        finish();
    }

    private void getData() {
        String content = et_search_content.getText().toString();
        String number = et_search_number.getText().toString();
        Map map = new HashMap<>();
        // enterId is always sent. types, content and num are added only when a filter is set, so
        // with all filters blank the query carries enterId alone.
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        if (types != 0) {
            map.put("types", types);
        }
        if (!TextUtils.isEmpty(content)) {
            map.put("content", content);
        }
        if (!TextUtils.isEmpty(number)) {
            map.put("num", number);
        }
        DebugUtil.gsonString(map);
        HttpUtil.getInstance().getNotFinishApply(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<RelationJobTicketBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Keeping the Disposable lets onDestroy cancel a request still in flight.
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(RelationJobTicketBean data) {
                // The refresh header closes after a 200 ms delay. The loading dialog is dismissed
                // here and in onError, which covers both the first load and later pulls.
                refreshLayout.finishRefresh(200);
                loadingDialog.dismiss();
                // The request succeeds only when code is 1. Any other code shows the server's
                // message and leaves the rows unchanged.
                if (data != null && data.code == 1) {
                    list.clear();
                    if (data.object != null && data.object.size() > 0) {
                        for (int i = 0; i < data.object.size(); i++) {
                            RelationJobTicketBean.ObjectBean object = data.object.get(i);
                            AnyItem item = new AnyItem(0, object);
                            list.add(item);
                        }
                    } else {
                        DebugUtil.toast("没有数据！");
                    }
                    myAdapter.notifyDataSetChanged();
                } else {
                    DebugUtil.toast(data.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                refreshLayout.finishRefresh(200);
                DebugUtil.toast("网络异常！");
            }
        });
    }

    /**
     * Matches the refresh listener's signature, so pull-to-refresh and autoRefresh both reach
     * getData.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super stops reply callbacks from touching views once the screen is torn
        // down.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void init() {
        setTitleStr("添加关联的作业票");
        // list and the adapter are created here because initView hands the adapter to the
        // RecyclerView and getData fills list.
        list = new ArrayList<>();
        myAdapter = new MyAdapter();
        loadingDialog = new LoadingDialog(this, -1, null);
    }

    @Override
    public void initView() {
        workType = new ArrayList<>();
        // "全部" sits at index 0, which moves each WorkUtil type up one place and makes index 0 mean
        // "no type filter".
        workType.add("全部");
        for (int i = 0; i < WorkUtil.WORK_SPECIAL_TYPE_LIST.size(); i++) {
            workType.add(WorkUtil.WORK_SPECIAL_TYPE_LIST.get(i));
        }

        setRightClickViews(RIGHT_BUTTON.BUTTON_STRING,Arrays.asList("完成")
                ,(index, view) -> returnSelectedResult(index, view));
        refreshLayout.setOnRefreshListener(this::onRefresh);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(myAdapter);

        // Only the first load shows the loading dialog. Later loads show the refresh header
        // instead.
        loadingDialog.show();
        getData();
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_relation_ticket;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_content:
            case R.id.iv_search_number:
                // Both icons run the same search with the current content and number text.
                // autoRefresh shows the header and then calls onRefresh.
                refreshLayout.autoRefresh();
                break;
            case R.id.tv_type:
                // The wheel opens at the last chosen index, kept in position.
                new WheelViewBottomDialog(this, workType, position, (index, content) ->
                        onTypeSelected(index, content)).show();
                break;
        }
    }

    private void onTypeSelected(int index, String content) {
        tv_type.setText(content);
        position = index;
        // The wheel index is used directly as the type code sent to the server, as described for
        // the types field.
        types = index;
        refreshLayout.autoRefresh();
    }

    // 作业票列表适配器
    class MyAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemViewType(int position) {
            // The view type is the AnyItem's own type. getData creates only type 0, the ticket
            // row.
            return list.get(position).type;
        }

        @Override
        public int getItemCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            RecyclerView.ViewHolder holder;
            // 0 gives a ticket row, 1 the no-data layout, and any other value the footer layout.
            switch (viewType) {
                case 0:
                    // The view is inflated without a parent, so the root's XML layout params are
                    // dropped. Each holder therefore sets width to MATCH_PARENT (-1) and height to
                    // WRAP_CONTENT (-2).
                    holder = new VH1(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_relation_job_ticket,
                            null));
                    break;
                case 1:
                    holder = new VH2(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mission_holder_no_data_layout,
                            null));
                    break;
                default:
                    holder = new VH3(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mission_footer_layout,
                            null));
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            AnyItem item = list.get(i);
            int viewType = getItemViewType(i);
            switch (viewType) {
                case 0: {
                    VH1 h = (VH1) holder;
                    RelationJobTicketBean.ObjectBean object = (RelationJobTicketBean.ObjectBean) item.object;
                    h.tv_type.setText(WorkUtil.getWorkTypeName(object.getTypes()));
                    h.tv_number.setText(object.getNum());
                    h.tv_content.setText(object.getContent());
                    // The tick icon's selected state follows whether the ticket is in result, so
                    // rebound rows show the right state.
                    h.iv_sel.setSelected(result.contains(object));
                    h.cv_all.setOnClickListener(view -> toggleSelection(object, view));
                    break;
                }
            }
        }

        /**
         * Adds the ticket to result if it is missing and removes it if present, matching through
         * ObjectBean's equals.
         */
        private void toggleSelection(RelationJobTicketBean.ObjectBean object, View view) {
            if (result.contains(object)) {
                result.remove(object);
            } else {
                result.add(object);
            }
            // Rebinds every row so the tapped card's tick icon updates.
            notifyDataSetChanged();
        }

        class VH1 extends RecyclerView.ViewHolder {

            @ViewInject(id = R.id.cv_all)
            CardView cv_all;

            @ViewInject(id = R.id.tv_type)
            TextView tv_type;

            @ViewInject(id = R.id.tv_number)
            TextView tv_number;

            @ViewInject(id = R.id.tv_content)
            TextView tv_content;

            @ViewInject(id = R.id.iv_sel)
            ImageView iv_sel;

            public VH1(View itemView) {
                super(itemView);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, -2);
                itemView.setLayoutParams(params);
                // Fills the @ViewInject fields above from itemView, because activity-level
                // injection does not reach holders.
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        class VH2 extends RecyclerView.ViewHolder {

            public VH2(View itemView) {
                super(itemView);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, -2);
                itemView.setLayoutParams(params);
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }

        class VH3 extends RecyclerView.ViewHolder {

            public VH3(View itemView) {
                super(itemView);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, -2);
                itemView.setLayoutParams(params);
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }
    }
}
