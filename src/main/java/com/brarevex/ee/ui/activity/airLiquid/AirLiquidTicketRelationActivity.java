/*
 * Lists job tickets page by page from getChooseApplyOrderPlan and lets the user tick several to
 * link, returning them to the caller. init reads the "types" filter and "isLicence" mode, and
 * initView wires refresh, load-more and the adapter and starts the first load. getData asks for
 * page number page with pageSize rows and appends them as type-0 rows, plus a footer (type 2) or
 * an empty placeholder (type 1). Taps toggle tickets in result. The "完成" button converts result
 * into one of two parcelable bean types, chosen by isLicence, and finishes with code 101.
 */
package com.brarevex.ee.ui.activity.airLiquid;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AirLiquidSelectTicketBean;
import com.brarevex.ee.modle.bean.AirLiquidTicketBaseInfoBean;
import com.brarevex.ee.modle.bean.AirLiquidTicketListBean;
import com.brarevex.ee.modle.bean.AnyItem;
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
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AirLiquidTicketRelationActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(
            id = R.id.refreshLayout
    )
    private SmartRefreshLayout refreshLayout;
    @ViewInject(
            id = R.id.recycler_view
    )
    private RecyclerView recycler_view;
    @ViewInject(
            id = R.id.iv_search_content,needClick = true
    )
    ImageView iv_search_content;
    @ViewInject(
            id = R.id.ll_search
    )
    LinearLayout ll_search;
    @ViewInject(
            id = R.id.et_search_content
    )
    EditText et_search_content;
    @ViewInject(
            id = R.id.et_search_number
    )
    EditText et_search_number;
    @ViewInject(
            id = R.id.iv_search_number,needClick = true
    )
    ImageView iv_search_number;
    /**
     * Shows the type picked in the wheel dialog; tapping it opens that dialog in onClick.
     */
    @ViewInject(
            id = R.id.tv_type,needClick = true
    )
    TextView tv_type;

    private MyAdapter myAdapter;
    private List<AnyItem> list;
    /**
     * Tickets ticked by the user, kept as the server beans; selection is tested with contains, so
     * it follows AirLiquidTicketBaseInfoBean's equals.
     */
    private ArrayList<AirLiquidTicketBaseInfoBean> result = new ArrayList<>();
    /**
     * Filled only in licence mode, when returnResult converts each selected ticket into an
     * AirLiquidSelectTicketBean.
     */
    private ArrayList<AirLiquidSelectTicketBean> resultLicence = new ArrayList<>();
    /**
     * types is the filter sent to the server, where 0 means no filter; isLicence equal to 1
     * selects the licence form of the reply.
     */
    private int types,isLicence;
    private LoadingDialog loadingDialog;
    private List<String> workType;
    /**
     * page is 1-based; a reply with exactly pageSize (20) rows enables load-more.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Index last chosen in the wheel dialog, passed back in so the dialog reopens at that entry.
     */
    private int position;
    /**
     * Filled in the non-licence branch of returnResult.
     */
    private ArrayList<RelationJobTicketResultBean> resultBean = new ArrayList<>();
    /**
     * Both branches copy each selected ticket into a new bean. E.g. with isLicence 1, a ticket
     * with id 42 gets applyId "42", because the id is joined to a string. The other branch keeps
     * the id as is and sets isDelete to 1. The reply code is 101, not RESULT_OK.
     */
    private void returnResult(int position, View bottom_btn) {
        Intent intent = new Intent();
        if (isLicence == 1){
            for (int i = 0; i < result.size(); i++){
                AirLiquidSelectTicketBean bean = new AirLiquidSelectTicketBean();
                bean.applyId = result.get(i).getId()+"";
                bean.applyNumber = result.get(i).getJobNumber();
                bean.type = result.get(i).getTypes();
                bean.typeName = result.get(i).getTypeStr();
                bean.jobDescription = result.get(i).getJobDescription();
                resultLicence.add(bean);
            }
            DebugUtil.log(new Gson().toJson(resultLicence));
            intent.putParcelableArrayListExtra("result", resultLicence);
        }else {
            for (int i = 0; i < result.size(); i++){
                RelationJobTicketResultBean bean = new RelationJobTicketResultBean();
                bean.id = result.get(i).getId();
                bean.num = result.get(i).getJobNumber();
                bean.type = result.get(i).getTypeStr();
                bean.types = result.get(i).getTypes();
                bean.isDelete = 1;
                resultBean.add(bean);
            }
            DebugUtil.log("kl=",new Gson().toJson(resultBean));
            intent.putParcelableArrayListExtra("result", resultBean);
        }

        setResult(101, intent);
        finish();
    }

    private void getData() {
        String content = et_search_content.getText().toString();
        String number = et_search_number.getText().toString();
        // The request holds the logged-in user's enterpriseId, page and pageSize, plus types only
        // when it is not 0.
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        if (types != 0){
            map.put("types",types);
        }
        DebugUtil.gsonString(map);
        HttpUtil.getInstance().getChooseApplyOrderPlan(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<AirLiquidTicketListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(AirLiquidTicketListBean bean) {
                        // Each success path dismisses the loading dialog and closes the indicator
                        // that matches page: refresh for page 1, load-more for later pages.
                        loadingDialog.dismiss();
                        if (page == 1) {
                            refreshLayout.finishRefresh(200);
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        if (bean != null && bean.getCode() == 1 ) {
                            if (bean.getObject() != null) {
                                List<AirLiquidTicketBaseInfoBean> list_ = bean.getObject().getList();
                                // A full page may have more after it, so load-more is enabled; a
                                // short or missing list disables it. With pageSize 20, 20 rows
                                // enables it and 7 rows disables it.
                                if (list_ != null && list_.size() == pageSize) {
                                    refreshLayout.setEnableLoadMore(true);
                                } else {
                                    refreshLayout.setEnableLoadMore(false);
                                }
                                // Page 1 replaces the rows; later pages append to them.
                                if (page == 1) list.clear();
                                if (list_ != null && list_.size() > 0) {
                                    for (AirLiquidTicketBaseInfoBean item : list_) {
                                        list.add(new AnyItem(0, item));
                                    }
                                    // A short page is taken as the last one, so the footer row is
                                    // added. A full page that happens to be the last gets no
                                    // footer here, but the next load returns no rows and the else
                                    // branch below adds it.
                                    if (list_ != null && list_.size() < pageSize) {//判断是否是最后一页
                                        list.add(new AnyItem(2, new Object()));//尾部数据
                                    }
                                } else {
                                    if (list.size() > 0) {
                                        list.add(new AnyItem(2, new Object()));//尾部数据
                                    }
                                }
                                // The placeholder shows only when nothing at all is listed, e.g.
                                // page 1 returning an empty list.
                                if (list.size() == 0) {
                                    list.add(new AnyItem(1, new Object()));//缺省-占位
                                }
                                myAdapter.notifyDataSetChanged();
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                            DebugUtil.toast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the dialog and refresh header are closed and page is stepped
                        // back, so the next load-more retries the same page; e.g. a failed page 3
                        // leaves page at 2, and the next load-more asks for 3 again.
                        loadingDialog.dismiss();
                        refreshLayout.finishRefresh(200);
                        if (page > 1) page--;
                        DebugUtil.toast("网络异常: " + e.getMessage());
                    }
                });
    }

    @Override
    public void init() {
        setTitleStr("添加关联的作业票");
        // Both extras default to 0, which means no type filter and the non-licence reply format.
        types = getIntent().getIntExtra("types", 0);
        isLicence = getIntent().getIntExtra("isLicence",0);
        list = new ArrayList<>();
        myAdapter = new MyAdapter();
        loadingDialog = new LoadingDialog(this,-1,null);
        ll_search.setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        // workType is a copy of WorkUtil.AirLiquidJobTicketType, whose order decides the index the
        // wheel dialog hands back.
        workType = new ArrayList<>();
        for (int i=0;i<WorkUtil.AirLiquidJobTicketType.size();i++){
            workType.add(WorkUtil.AirLiquidJobTicketType.get(i));
        }
        setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Arrays.asList("完成"), this::returnResult);
        // Pull-to-refresh restarts at page 1 and load-more moves to the next page; both load
        // through getData.
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshFirstPage(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadNextPage(refreshLayout));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(myAdapter);
        // The first load shows the loading dialog instead of the refresh header; getData dismisses
        // it on success and on error.
        loadingDialog.show();
        getData();
    }


    @Override
    public void onClick(View v) {
        // Both search icons only reload, through autoRefresh, which fires the refresh listener set
        // in initView and so restarts at page 1.
        switch (v.getId()) {
            case R.id.iv_search_content:
            case R.id.iv_search_number:
                refreshLayout.autoRefresh();
                break;
            case R.id.tv_type:
                // The chosen index is stored both as the reopen position and as the types filter,
                // so index 0 sends no types parameter and index n sends types n; the list then
                // reloads from page 1.
                new WheelViewBottomDialog(this, workType, position, (position, data) -> {
                    tv_type.setText(data);
                    this.position = position;
                    this.types = position;
                    refreshLayout.autoRefresh();
                }).show();
                break;
        }
    }

    /**
     * Uses the same row scheme that getData builds: type 0 ticket card, type 1 empty placeholder,
     * any other type the footer.
     */
    class MyAdapter extends RecyclerView.Adapter {
        class VH1 extends RecyclerView.ViewHolder {
            @ViewInject(
                    id = R.id.cv_all
            )
            CardView cv_all;
            @ViewInject(
                    id = R.id.tv_type
            )
            TextView tv_type;
            @ViewInject(
                    id = R.id.tv_number
            )
            TextView tv_number;
            @ViewInject(
                    id = R.id.tv_content
            )
            TextView tv_content;
            @ViewInject(
                    id = R.id.iv_sel
            )
            ImageView iv_sel;

            public VH1(View itemView) {
                super(itemView);
                // Width match_parent (-1) and height wrap_content (-2) are set because the row was
                // inflated without a parent.
                itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                ViewInjectUtil.initNotInActivity(this,itemView);
            }
        }

        class VH2 extends RecyclerView.ViewHolder {
            public VH2(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                ViewInjectUtil.initNotInActivity(this,itemView);
            }
        }

        class VH3 extends RecyclerView.ViewHolder {
            public VH3(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                ViewInjectUtil.initNotInActivity(this,itemView);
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
            switch (viewType) {
                case 1:
                    return new VH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null));
                case 0:
                    return new VH1(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_relation_job_ticket, null));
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
                    AirLiquidTicketBaseInfoBean bean = (AirLiquidTicketBaseInfoBean) anyItem.object;
                    vh1.tv_type.setText(bean.getTypeStr());
                    vh1.tv_number.setText(bean.getJobNumber());
                    vh1.tv_content.setText(bean.getJobDescription());

                    vh1.iv_sel.setSelected(result.contains(bean));
                    vh1.cv_all.setOnClickListener(v -> toggleSelection(bean, v));
                    break;
            }
        }
        /**
         * Flips the ticket's membership in result, then redraws all rows, because the tapped index
         * is not tracked; v is not used.
         */
        private void toggleSelection(AirLiquidTicketBaseInfoBean position, View v) {
            if (result.contains(position)){
                result.remove(position);
            } else {
                result.add(position);
            }
            notifyDataSetChanged();
        }
    }


    /**
     * Resets to page 1 and re-enables load-more before loading; getData disables it again if the
     * first page is short. finishRefresh here runs as soon as the request is sent, and getData
     * calls it again when the reply comes.
     */
    private void refreshFirstPage(RefreshLayout refreshLayout) {
        page = 1;
        refreshLayout.setEnableLoadMore(true);
        getData();
        refreshLayout.finishRefresh();
    }

    /**
     * Moves page forward before the request; onError steps it back if the load fails.
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        page++;
        getData();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void setThemeAndLayoutId() {
        // The layout set here must provide every id injected into the fields above.
        this.activity_theme = APP_THEME.WHITE_THEME;
        this.activity_layoutId = R.layout.activity_relation_ticket;
    }
}
