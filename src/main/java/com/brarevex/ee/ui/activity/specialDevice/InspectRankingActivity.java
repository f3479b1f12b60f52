/*
 * Shows one month's inspection statistics for the risk points of one enterprise: per-level risk
 * totals in a header, a summary block, and a paged list with one row per risk point. The
 * enterprise comes from the list stored at login or from a sub-enterprise request. Choosing one
 * fills the spinner, loads level counts through getPop and starts a pull refresh. Every list load
 * goes through getData, which reads the shared enterpriseId, level, page, month label and search
 * text. It asks the presenter for summary counts, which return in countSuccess, and requests one
 * page of rows into list, whose AnyItem type tags pick the holders in MyAdapter.
 */
package com.brarevex.ee.ui.activity.specialDevice;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.RiskRankingView;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.LevelCountRecord;
import com.brarevex.ee.modle.bean.RiskPatrolStatisticsRecord;
import com.brarevex.ee.modle.bean.RiskPointCountBean;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.presenter.InspectRankingPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.AppUtil;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.KeyBoardUtil;
import com.brarevex.ee.utils.LevelUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.TxtWatchListener;
import com.brarevex.ee.utils.UIUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the RiskRankingView for InspectRankingPresenter, so summary results come back through
 * countSuccess and countError. onClick handles the ids of the level tabs, month, search and clear
 * views.
 */
public class InspectRankingActivity extends BaseActivity implements View.OnClickListener,
    RiskRankingView{

    public static final String TAG = "InspectRankingActivity";

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    /**
     * 风险总数
     */
    @ViewInject(id = R.id.tv_count)
    private TextView tv_count;

    /**
     * 更新时间
     */
    @ViewInject(id = R.id.tv_update_time)
    private TextView tv_update_time;

    /**
     * 查看全部
     */
    @ViewInject(id = R.id.tv_level0,needClick = true)
    private TextView tv_level0;

    @ViewInject(id = R.id.tv_level1,needClick = true)
    private TextView tv_level1;

    @ViewInject(id = R.id.tv_level2,needClick = true)
    private TextView tv_level2;

    @ViewInject(id = R.id.tv_level3,needClick = true)
    private TextView tv_level3;

    @ViewInject(id = R.id.tv_level4,needClick = true)
    private TextView tv_level4;

    /**
     * 企业选择
     */
    @ViewInject(id = R.id.cv_company,needClick = true)
    private CardView cv_company;

    /**
     * 时间
     */
    @ViewInject(id = R.id.tv_time,needClick = true)
    private TextView tv_time;

    @ViewInject(id = R.id.rl_search, needClick = true)
    private RelativeLayout rl_search;

    @ViewInject(id = R.id.et_risk_search)
    private EditText et_risk_search;

    @ViewInject(id = R.id.iv_delete, needClick = true)
    private ImageView iv_delete;

    @ViewInject(id = R.id.rl_company, needClick = true)
    private RelativeLayout rl_company;

    /**
     * Summary values for the selected month, filled by countSuccess from the presenter's count
     * result.
     */
    @ViewInject(id = R.id.tv_risk_number)
    TextView tv_risk_number;
    @ViewInject(id = R.id.tv_yxj)
    TextView tv_yxj;
    @ViewInject(id = R.id.tv_fgl)
    TextView tv_fgl;
    @ViewInject(id = R.id.tv_dxj)
    TextView tv_dxj;
    @ViewInject(id = R.id.tv_yyq)
    TextView tv_yyq;
    @ViewInject(id = R.id.tv_cql)
    TextView tv_cql;

    /**
     * Enterprise chooser; its adapter and selection listener are installed by setSpinnerAdapter.
     */
    @ViewInject(id = R.id.spinner)
    private Spinner spinner;

    /**
     * 头部布局
     */
    @ViewInject(id = R.id.ll_header_layout)
    private LinearLayout ll_header_layout;


    private InspectRankingPresenter inspectRankingPresenter;

    private MyAdapter myAdapter;
    /**
     * Rows shown by MyAdapter. A fresh load replaces its contents and a load-more appends to it;
     * each AnyItem type tag picks the layout: 0 for a risk row, 1 for no data, 2 for the end
     * footer.
     */
    private List<AnyItem> list = new ArrayList<>();
    /**
     * One-based page number sent with each list request. It is reset to 1 on every fresh load,
     * raised by loadNextPage, and lowered again when that load fails, so a retry asks for the same
     * page.
     */
    private int page=1;
    /**
     * Rows requested per page. A load-more answer with exactly this many rows keeps load-more
     * enabled; anything shorter ends paging with a footer.
     */
    private int pageSize=20;
    /**
     * Id of the chosen enterprise as text. While it is empty, getData returns at once without any
     * request.
     */
    private String enterpriseId="";
    /**
     * Risk level filter sent with the list request: empty for all levels, otherwise one of the
     * Roman-numeral level labels set in onClick.
     */
    private String level="";
    private List<RiskPatrolStatisticsRecord.ObjectBean.ListBean> dataList;

    /**
     * Each outcome of getData, including its early return, dismisses this dialog, and so do both
     * outcomes of the sub-enterprise request.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void init() {
        setTitleStr("巡检统计");
        // initData may show this dialog straight away, so it is created here first.
        loadingDialog = new LoadingDialog(this, -1, null);
    }

    @Override
    public void initData() {
        // With more than one enterprise stored at login, the spinner is filled directly. Otherwise
        // the company card starts hidden and the sub-enterprises of the user's own enterprise are
        // requested.
        ArrayList<SubEnterpriseRecord.ObjectBean> enterprises = LoginUtil.getEnterprises();
        if(enterprises != null && enterprises.size() > 1){
            setSpinnerAdapter(enterprises);
        }else{
            cv_company.setVisibility(View.GONE);
            loadingDialog.show();
            HttpUtil.getInstance().getSubEnterprisesAll(""+LoginUtil.getUserInfo().enterpriseId,"1")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(SubEnterpriseAllRecord bean) {
                        loadingDialog.dismiss();
                        // A successful answer is converted into the bean type used by the login
                        // list, so setSpinnerAdapter can take either source.
                        if(bean != null && bean.code == 1 && bean.object != null && bean.object.size()>0){
                            ArrayList<SubEnterpriseRecord.ObjectBean> enterprises = new ArrayList<>();
                            for (SubEnterpriseAllRecord.ObjectBean objectBean : bean.object) {
                                SubEnterpriseRecord.ObjectBean obj = new SubEnterpriseRecord.ObjectBean();
                                obj.subEnterId = objectBean.id;
                                obj.subEnterName = objectBean.name;
                                enterprises.add(obj);
                            }
                            setSpinnerAdapter(enterprises);
                            // The card is shown only when there is a real choice. With a single
                            // sub-enterprise it stays hidden, but that entry is still selected and
                            // loaded by setSpinnerAdapter.
                            cv_company.setVisibility(CollectionUtil.size(enterprises) > 1 ? View.VISIBLE : View.GONE );
                        }else{
                            cv_company.setVisibility(View.GONE);
                            // With no usable sub-enterprise list, the user's own enterprise
                            // becomes the filter. autoRefresh then fires the refresh listener,
                            // which runs reloadFirstPage.
                            enterpriseId=""+LoginUtil.getUserInfo().enterpriseId;
                            refreshLayout.autoRefresh(200, 100, 1f, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        cv_company.setVisibility(View.GONE);
                        // A failed request takes the same fallback as an empty answer, so the
                        // screen still loads the user's own enterprise.
                        enterpriseId=""+LoginUtil.getUserInfo().enterpriseId;
                        refreshLayout.autoRefresh(200, 100, 1f, false);
                    }
                });
        }
    }

    @Override
    public void initView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new MyAdapter();
        recycler_view.setAdapter(myAdapter);

        //下拉刷新
        refreshLayout.setOnRefreshListener((RefreshLayout refresh) -> reloadFirstPage(refresh));

        //上啦加载
        refreshLayout.setOnLoadMoreListener((RefreshLayout refresh) -> loadNextPage(refresh));

        // The month label also serves as the month parameter of every request, so it starts as the
        // current month in yyyy-MM form. Row binding reads its month part from index 5 onward.
        tv_time.setText(new SimpleDateFormat("yyyy-MM").format(new Date()));

        et_risk_search.addTextChangedListener(new TxtWatchListener(){
            @Override
            public void afterChange(String s) {
                // The clear button stays visible only while the search box has text.
                iv_delete.setVisibility(TextUtils.isEmpty(s)?View.INVISIBLE:View.VISIBLE);
            }
        });

        // Marks the all-levels tab, matching the empty level filter the screen starts with.
        setSelect(0);

    }

    @Override
    protected void bindMvp() {
        super.bindMvp();
        // getData calls this presenter, so it has to exist before the first load is triggered.
        inspectRankingPresenter = new InspectRankingPresenter(this);
    }

    /**
     * Needs a non-empty list, because the first entry becomes the selected enterprise; both
     * callers check the size before calling.
     */
    private void setSpinnerAdapter(ArrayList<SubEnterpriseRecord.ObjectBean> beans){
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(beans);
        // The dropdown offset is 60 dp on tablets and 40 dp otherwise.
        spinner.setDropDownVerticalOffset(UIUtil.dip2px(AppUtil.isTabletDevice(this) ? 60.0 : 40.0));
        spinner.setAdapter(spinnerAdapter);
        // The enterprise is set before the listener is attached, and counts plus the first page
        // are loaded right away.
        this.enterpriseId = (beans.get(0).subEnterId+"");
        getPop();
        refreshLayout.autoRefresh(200, 100, 1f, false);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedEnterpriseId = beans.get(position).subEnterId+"";
                // A Spinner reports its initial selection once an adapter is set. That id already
                // equals enterpriseId, so this check stops a duplicate load; only a real change
                // reloads counts and list.
                if(!enterpriseId.equals(selectedEnterpriseId)){
                    enterpriseId = selectedEnterpriseId;
                    getPop();
                    refreshLayout.autoRefresh(200, 100, 1f, false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_level0://查看全部/恢复默认
                // Each level tab puts page back to 1 and calls getData directly instead of
                // autoRefresh, so no pull animation is shown; the level string is sent as the
                // filter.
                loadingDialog.show();
                level = "";
                page=1;
                setSelect(0);
                getData(true);
                break;
            case R.id.tv_level1://查看1级风险
                loadingDialog.show();
                level = "Ⅰ级";
                page=1;
                setSelect(1);
                getData(true);
                break;
            case R.id.tv_level2://查看2级风险
                loadingDialog.show();
                level = "Ⅱ级";
                page=1;
                setSelect(2);
                getData(true);
                break;
            case R.id.tv_level3://查看3级风险
                loadingDialog.show();
                level = "Ⅲ级";
                page=1;
                setSelect(3);
                getData(true);
                break;
            case R.id.tv_level4://查看4级风险
                loadingDialog.show();
                level = "Ⅳ级";
                page=1;
                setSelect(4);
                getData(true);
                break;
            case R.id.tv_time://时间
                new TimePickerSelectUtil(this, 2, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        // A new month reloads through the same autoRefresh(...) call that is used after an
                        // enterprise change.
                        tv_time.setText(time);
                        refreshLayout.autoRefresh(200, 100, 1f, false);
                    }
                });
                break;
            case R.id.rl_search://开始查询
                // Search reloads both level counts and the list with the current text; the level
                // and month filters keep their values.
                loadingDialog.show();
                page=1;
                getPop();
                getData(true);

                break;
            case R.id.iv_delete://清除搜索内容
                iv_delete.setVisibility(View.INVISIBLE);
                // Clearing the text does not reload; the next search or refresh sends the empty
                // text.
                et_risk_search.setText("");
                break;
        }
    }

    private void setSelect(int position){
        // Position 0 is the all-levels tab and 1 to 4 are the level tabs; exactly one tab ends up
        // selected.
        tv_level0.setSelected(0 == position);
        tv_level1.setSelected(1 == position);
        tv_level2.setSelected(2 == position);
        tv_level3.setSelected(3 == position);
        tv_level4.setSelected(4 == position);
    }

    private void getPop(){
        // Requests the per-level risk totals for the current enterprise and passes them to
        // showPop; any code other than 1 shows the server message instead.
        HttpUtil.getInstance().getLevelCount(enterpriseId,"",3)
            .compose(RxUtils::toSimpleSingle)
            .subscribe(new SingleObserver<LevelCountRecord>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(LevelCountRecord bean) {
                    if(bean != null && bean.code == 1){
                        if(bean.object != null && bean.object.size() >0){
                            showPop(bean.object.get(0));
                        }else{
                            // When the server returns no count record, a zeroed one is built so
                            // the header shows 0 rather than the previous enterprise's numbers.
                            LevelCountRecord.ObjectBean object = new LevelCountRecord.ObjectBean();
                            object.levelOne = 0;
                            object.levelTwo = 0;
                            object.levelThree = 0;
                            object.levelFour = 0;
                            showPop(object);
                        }

                    }else{
                        DebugUtil.toast(bean.message);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    DebugUtil.toast("网络异常~");
                }
            });
    }


    /**
     * 结束下拉刷新或上拉加载
     */
    private void endRefresh(boolean needUpdateUi){
        // needUpdateUi carries getData's isFresh flag: true ends the pull refresh after a 200 ms
        // delay, false ends a load-more.
        if(needUpdateUi){
            refreshLayout.finishRefresh(200);
        }else{
            refreshLayout.finishLoadMore();
        }
    }

    private void reloadFirstPage(RefreshLayout refreshLayout){
        // Load-more is switched back on because a previous last page or failed answer may have
        // turned it off.
        refreshLayout.setEnableLoadMore(true);
        page = 1;
        getData(true);
    }

    private void loadNextPage(RefreshLayout refreshLayout){
        // page is raised before the request; getData's error path lowers it back if the request
        // fails.
        page++;
        getData(false);
    }



    /**
     * isFresh true replaces the list with the page's rows, false appends to it.
     */
    private void getData(boolean isFresh){
        // Without an enterprise it only closes the dialog and the active refresh or load-more, so
        // the indicator stops.
        if(TextUtils.isEmpty(enterpriseId)){
            loadingDialog.dismiss();
            endRefresh(isFresh);
            return;
        }
        String riskPointName = et_risk_search.getText().toString();
        // Summary counts are requested alongside the list through the presenter and arrive in
        // countSuccess. They use the month and search text but not the level filter.
        inspectRankingPresenter.getRiskPointCount(enterpriseId, tv_time.getText().toString(),riskPointName);

        HttpUtil.getInstance().getSpecDataByPerson(enterpriseId,tv_time.getText().toString(), riskPointName, page + "",
                pageSize + "", level)
            .compose(RxUtils::toSimpleSingle)
            .subscribe(new SingleObserver<RiskPatrolStatisticsRecord>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(RiskPatrolStatisticsRecord bean) {
                    loadingDialog.dismiss();
                    endRefresh(isFresh);
                    // The keyboard is closed after each answer, since searches start from the text
                    // box.
                    KeyBoardUtil.dismissSoftKeyboard(InspectRankingActivity.this);
                    if(bean != null && bean.getCode() == 1 && bean.getObject() != null && bean.getObject().getList() != null){
                        List<RiskPatrolStatisticsRecord.ObjectBean.ListBean> list = bean.getObject().getList();
                        if(isFresh){
                            InspectRankingActivity.this.list.clear();
                            InspectRankingActivity.this.refreshLayout.finishRefresh();
                            // After a fresh load, load-more is allowed only when the first page
                            // had rows.
                            InspectRankingActivity.this.refreshLayout.setEnableLoadMore(list.size() > 0);
                            if(list != null && list.size() > 0){
                                for (RiskPatrolStatisticsRecord.ObjectBean.ListBean listBean : list) {
                                    InspectRankingActivity.this.list.add(new AnyItem(0,listBean));
                                }
                            }else{
                                // An empty first page shows a single no-data row of type 1.
                                InspectRankingActivity.this.list.add(new AnyItem(1,null));
                            }
                        }else{
                            //结束上啦加载
                            InspectRankingActivity.this.refreshLayout.finishLoadMore();
                            //判断是否还有列表  如果没有列表，就是展示没有更多数据标记
                            if(list != null && list.size() == InspectRankingActivity.this.pageSize){
                                //更新加载更多标记
                                InspectRankingActivity.this.refreshLayout.setEnableLoadMore(true);
                                //添加列表数据
                                for (RiskPatrolStatisticsRecord.ObjectBean.ListBean listBean : list) {
                                    InspectRankingActivity.this.list.add(new AnyItem(0,listBean));
                                }
                            }else{
                                //添加列表数据
                                for (RiskPatrolStatisticsRecord.ObjectBean.ListBean listBean : list) {
                                    // A short page, for example 7 rows on page 3, appends those
                                    // rows and then the type 2 footer. Load-more stays off until
                                    // reloadFirstPage turns it on again.
                                    InspectRankingActivity.this.list.add(new AnyItem(0,listBean));
                                }
                                //添加没有更多数据标记
                                InspectRankingActivity.this.list.add(new AnyItem(2,new Object()));
                                //更新加载更多标记
                                InspectRankingActivity.this.refreshLayout.setEnableLoadMore(false);
                            }
                        }
                        // One full notify covers both the replace and the append cases.
                        InspectRankingActivity.this.myAdapter.notifyDataSetChanged();
                    }else{
                        // For any other answer, paging stops, a fresh load clears the rows, and a
                        // no-data row is appended; on a load-more that row follows the rows
                        // already shown.
                        DebugUtil.toast(bean.message);
                        //更新加载更多标记
                        InspectRankingActivity.this.refreshLayout.setEnableLoadMore(false);
                        if(isFresh){
                            InspectRankingActivity.this.list.clear();
                        }
                        InspectRankingActivity.this.list.add(new AnyItem(1,null));
                        InspectRankingActivity.this.myAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    loadingDialog.dismiss();
                    // On failure, a fresh load drops the old rows. A load-more keeps them and
                    // steps page back, so the next pull-up requests the same page again.
                    if(isFresh){
                        InspectRankingActivity.this.list.clear();
                        InspectRankingActivity.this.refreshLayout.finishRefresh();
                    }else{
                        page--;
                        InspectRankingActivity.this.refreshLayout.finishLoadMore();
                    }
                    DebugUtil.toast("网络异常~");
                    // Both failure cases end with a type 1 no-data row at the end of the list.
                    InspectRankingActivity.this.list.add(new AnyItem(1,null));
                    InspectRankingActivity.this.myAdapter.notifyDataSetChanged();
                }
            });
    }

    private void showPop(LevelCountRecord.ObjectBean bean){
        if(null == bean) {
            return;
        }
        // The total is the sum of the four levels; for example, counts 2, 5, 0 and 1 give 8, shown
        // as "8处" on the all tab and in the count line. The update time is refreshed on each call.
        int all = bean.levelOne + bean.levelTwo + bean.levelThree + bean.levelFour;
        tv_count.setText("风险总数：共"+all+"处");
        tv_update_time.setText("更新时间："+ DateUtil.getStringDateShort());
        tv_level0.setText(all+"处");
        tv_level1.setText(bean.levelOne+"处");
        tv_level2.setText(bean.levelTwo+"处");
        tv_level3.setText(bean.levelThree+"处");
        tv_level4.setText(bean.levelFour+"处");

    }



    @Override
    public void countSuccess(RiskPointCountBean.ObjectBean object) {
        // Called by the presenter after getRiskPointCount; fills the six summary views from the
        // count result.
        tv_risk_number.setText(StringUtil.empty(object.taskTotalCount));// 日常巡检风险点
        tv_yxj.setText(StringUtil.empty(object.alreadyTaskTotalCount));// 已巡检
        tv_fgl.setText(StringUtil.empty(object.alreadyTaskPecent));// 覆盖率
        tv_dxj.setText(StringUtil.empty(object.notTaskTotalCount));// 未巡检
        tv_yyq.setText(StringUtil.empty(object.overDateTaskTotalCount));// 已逾期
        tv_cql.setText(StringUtil.empty(object.overTaskPecent));// 超期率
    }

    @Override
    public void countError(String errorMsg) {

    }

    /**
     * Holds the name view of one dropdown entry, found through ViewInjectUtil from the inflated
     * item view.
     */
    static class SpinnerItemViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        public SpinnerItemViewHolder(View view) {
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    /**
     * Shows the names of the given enterprises. The selection listener in setSpinnerAdapter reads
     * ids from the same list by position.
     */
    class SpinnerAdapter extends BaseAdapter{

        List<SubEnterpriseRecord.ObjectBean> beanList;
        SpinnerAdapter(List<SubEnterpriseRecord.ObjectBean> beanList){
            this.beanList = beanList;
        }

        @Override
        public int getCount() {
            return null == beanList ? 0 :beanList.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SpinnerItemViewHolder holder = null;
            // A view is inflated only when none is recycled; the holder is stored as its tag, so
            // recycled views skip the view lookup.
            if(null == convertView){
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_item,parent, false);
                holder = new SpinnerItemViewHolder(convertView);
                convertView.setTag(holder);
            }else{
                holder = (SpinnerItemViewHolder) convertView.getTag();
            }

            SubEnterpriseRecord.ObjectBean objectBean = getItem(position);
            holder.tv_name.setText(objectBean.subEnterName+"");

            return convertView;
        }

        @Override
        public SubEnterpriseRecord.ObjectBean getItem(int i) {
            return beanList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every entry reports id 0; selection is resolved by position, not by id.
            return 0;
        }
    }

    /**
     * Reads the activity's list directly, and the view type of each position is that item's
     * AnyItem type.
     */
    class MyAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            return null == list ? 0 : list.size();
        }

        @Override
        public int getItemViewType(int position) {
            return list.get(position).type;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            AnyItem anyItem = list.get(position);
            // Only type 0 rows take data; no-data and footer rows keep their layout as inflated.
            if (getItemViewType(position) == 0) {// 风险列表
                RiskItemViewHolder holder = (RiskItemViewHolder) viewHolder;
                RiskPatrolStatisticsRecord.ObjectBean.ListBean bean = (RiskPatrolStatisticsRecord.ObjectBean.ListBean) anyItem.object;
                holder.tv_name.setText(bean.getRiskPointName());
                holder.tv_name.setSelected(true);
                Drawable drawable;
                // LevelUtil turns the level text into a number; results 1 to 3 pick their own
                // badge, and any other result uses the level 4 badge.
                if(LevelUtil.getDangerLmToNumType1(bean.getRiskLevel()) == 1 ){
                    drawable = getResources().getDrawable(R.drawable.risk_item_level1);
                }else if(LevelUtil.getDangerLmToNumType1(bean.getRiskLevel()) == 2){
                    drawable = getResources().getDrawable(R.drawable.risk_item_level2);
                }else if(LevelUtil.getDangerLmToNumType1(bean.getRiskLevel()) == 3){
                    drawable = getResources().getDrawable(R.drawable.risk_item_level3);
                }else{
                    drawable = getResources().getDrawable(R.drawable.risk_item_level4);
                }
                // setCompoundDrawables draws a drawable only within its bounds, so the bounds are
                // set to its intrinsic size first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                holder.tv_name.setCompoundDrawables(drawable, null, null, null);


                // An empty user name is shown as "无".
                holder.tv_people.setText(TextUtils.isEmpty(bean.getUserName()) ? "无" : bean.getUserName());
                holder.tv_people.setSelected(true);

                holder.tv1.setText(bean.getTotlk() + "");
                try {
                    // For a month label in yyyy-MM form, substring(5) keeps the two month digits,
                    // followed by 月. A label shorter than 5 characters throws; the exception is
                    // caught and printed, and the view keeps its previous text.
                    holder.tv2.setText(tv_time.getText().toString().substring(5) + "月");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                holder.tv3.setText(bean.getYhs() + "");
                try {
                    holder.tv4.setText(tv_time.getText().toString().substring(5) + "月");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (bean.getTaskOutInspCnt() > 0) {
                    // The rectified count gets taskOutInspCnt in brackets only when that count is
                    // positive; for example, 4 and 2 give "4(2)".
                    holder.tv5.setText((bean.getDangersRectified() + "") + "(" + bean.getTaskOutInspCnt() + ")");
                } else {
                    holder.tv5.setText(bean.getDangersRectified() + "");
                }

                // Empty percentage strings are shown as "0.00%"; the same default applies to the
                // other rate columns below.
                holder.tv6.setText((TextUtils.isEmpty(bean.getWcrwl()) ? "0.00" : bean.getWcrwl()) + "%");
                holder.tv7.setText(bean.getYzg() + "");
                holder.tv8.setText((TextUtils.isEmpty(bean.getYzgl()) ? "0.00" : bean.getYzgl()) + "%");
                holder.tv9.setText(bean.getNoInspCnt() + "");
                holder.tv10.setText((TextUtils.isEmpty(bean.getWjrwl()) ? "0.00" : bean.getWjrwl()) + "%");
                holder.tv11.setText(bean.getWzg() + "");
                holder.tv12.setText((TextUtils.isEmpty(bean.getWzgl()) ? "0.00" : bean.getWzgl()) + "%");
                holder.tv13.setText(bean.getUncorrectedHiddenDangers() + "");
                holder.tv14.setText((TextUtils.isEmpty(bean.getYqrwl()) ? "0.00" : bean.getYqrwl()) + "%");
                holder.tv15.setText(bean.getYcq() + "");
                holder.tv16.setText((TextUtils.isEmpty(bean.getYcql()) ? "0.00" : bean.getYcql()) + "%");

                // 数字列按最长文本统一宽度，至少 3 个字符
                int length = holder.tv1.getText().length();

                if (length < holder.tv5.getText().length()) {
                    length = holder.tv5.getText().length();
                }

                if (length < holder.tv9.getText().length()) {
                    length = holder.tv9.getText().length();
                }

                if (length < holder.tv13.getText().length()) {
                    length = holder.tv13.getText().length();
                }

                if (length < 3) {
                    length = 3;
                }

                // The four count columns share one width. For example, tv5 "12(3)" has 5
                // characters, giving 13*5+5 = 70 dp for all four; short values like "0" still get
                // 13*3+5 = 44 dp. The params objects are changed in place.
                ViewGroup.LayoutParams layoutParams = holder.tv1.getLayoutParams();
                layoutParams.width = UIUtil.dip2px(13 * length + 5.0);

                ViewGroup.LayoutParams layoutParams3 = holder.tv5.getLayoutParams();
                layoutParams3.width = UIUtil.dip2px(13 * length + 5.0);

                ViewGroup.LayoutParams layoutParams4 = holder.tv9.getLayoutParams();
                layoutParams4.width = UIUtil.dip2px(13 * length + 5.0);

                ViewGroup.LayoutParams layoutParams5 = holder.tv13.getLayoutParams();
                layoutParams5.width = UIUtil.dip2px(13 * length + 5.0);

                // The urge view is always hidden on this screen.
                holder.tv_urge.setVisibility(View.GONE);
                // Tapping anywhere on the row opens the detail screen for that row's bean.
                holder.fl_root.setOnClickListener((view) -> openDetail(bean, view));

            }
        }

        private void openDetail(RiskPatrolStatisticsRecord.ObjectBean.ListBean bean, View view) {
            // Opens InspectRankingDetailActivity with four key and value pairs: the row id, the
            // current month label, the risk point name and the risk level.
            IntentUtil.startActivityWithFourString(InspectRankingActivity.this, InspectRankingDetailActivity.class,
                "id", bean.getId(),
                "time", tv_time.getText().toString(),
                "riskPointName", bean.getRiskPointName(),
                "riskLevel", bean.getRiskLevel());

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type 0 gets a risk row, type 1 the no-data view, and any other type, including the
            // type 2 end marker, gets the footer. Each view is inflated with a null parent.
            if (viewType == 0) {// 风险列表
                return new RiskItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.risk_ramk_item_layout, null));
            } else if (viewType == 1) {// 无数据
                return new NoDataViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null));
            } else {// 没有更多数据
                return new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, null));
            }
        }
    }

    /**
     * Views are found through ViewInjectUtil from the annotations; the risk point name, the user
     * name and columns tv1 to tv16 are filled in onBindViewHolder.
     */
    static class RiskItemViewHolder extends RecyclerView.ViewHolder {

        @ViewInject(id = R.id.fl_root)
        FrameLayout fl_root;

        /**
         * 风险点名称
         */
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        /**
         * 人员
         */
        @ViewInject(id = R.id.tv_people)
        TextView tv_people;

        @ViewInject(id = R.id.tv1)
        TextView tv1;

        /**
         * 月份
         */
        @ViewInject(id = R.id.tv2)
        TextView tv2;

        @ViewInject(id = R.id.tv3)
        TextView tv3;
        /**
         * 月
         */
        @ViewInject(id = R.id.tv4)
        TextView tv4;

        @ViewInject(id = R.id.tv5)
        TextView tv5;

        @ViewInject(id = R.id.tv6)
        TextView tv6;

        @ViewInject(id = R.id.tv7)
        TextView tv7;

        @ViewInject(id = R.id.tv8)
        TextView tv8;

        @ViewInject(id = R.id.tv9)
        TextView tv9;

        @ViewInject(id = R.id.tv10)
        TextView tv10;

        @ViewInject(id = R.id.tv11)
        TextView tv11;

        @ViewInject(id = R.id.tv12)
        TextView tv12;

        /**
         * 未整改
         */
        @ViewInject(id = R.id.tv13)
        TextView tv13;

        @ViewInject(id = R.id.tv14)
        TextView tv14;

        @ViewInject(id = R.id.tv15)
        TextView tv15;

        @ViewInject(id = R.id.tv16)
        TextView tv16;

        @ViewInject(id = R.id.tv_urge)
        TextView tv_urge;

        public RiskItemViewHolder(@NonNull View convertView) {
            super(convertView);
            ViewInjectUtil.initNotInActivity(this, convertView);
        }
    }

    class NoDataViewHolder extends RecyclerView.ViewHolder {
        public NoDataViewHolder(View convertView) {
            super(convertView);
            // MATCH_PARENT width, so the item spans the full
            // list width.
            convertView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, convertView);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View convertView) {
            super(convertView);
            // Uses the same full-width params as the no-data holder, because inflating with a null
            // parent leaves the view without RecyclerView layout params of its own.
            convertView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, convertView);
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        // Fills the theme and layout id fields inherited from BaseActivity with the white theme
        // and this screen's layout.
        this.activity_theme = APP_THEME.WHITE_THEME;
        this.activity_layoutId = R.layout.activity_inspect_ranking;
    }

}
