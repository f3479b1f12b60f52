/*
 * Shows a paged, filterable list of risk points for one enterprise, with a header of per-level
 * counts and a row of summary figures. initData picks the enterprise, either from the list stored
 * at login or from a sub-enterprise request, and then setSpinnerAdapter or a fallback sets
 * enterpriseId and starts a refresh. The refresh listener runs getData, which asks the presenter
 * for summary figures (returned through countSuccess) and requests one page of rows that it adds
 * to the shared list of typed AnyItem rows drawn by MyAdapter. getPop separately loads the level
 * counts that showPop writes into the header. The filters (enterpriseId, level, qryType, the month
 * in tv_time and the search text) are read at request time, so a filter change reloads from page
 * 1.
 */
package com.brarevex.ee.ui.activity;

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
import com.brarevex.ee.presenter.RiskRankingPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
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
import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class RiskRankingActivity extends BaseActivity implements View.OnClickListener,RiskRankingView {
    public static final String TAG = "RiskRankingActivity";
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.tv_count)
    private TextView tv_count;
    @ViewInject(id = R.id.tv_update_time)
    private TextView tv_update_time;
    @ViewInject(id = R.id.rl_search,needClick = true)
    private RelativeLayout rl_search;
    @ViewInject(id = R.id.tv_time,needClick = true)
    private TextView tv_time;
    @ViewInject(id = R.id.et_risk_search)
    private EditText et_risk_search;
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
    @ViewInject(id = R.id.iv_delete,needClick = true)
    private ImageView iv_delete;
    @ViewInject(id = R.id.ll_header_layout)
    private LinearLayout ll_header_layout;
    @ViewInject(id = R.id.spinner)
    private Spinner spinner;
    @ViewInject(id = R.id.cv_company, needClick = true)
    private CardView cv_company;
    @ViewInject(id = R.id.rl_company, needClick = true)
    private RelativeLayout rl_company;
    @ViewInject(id = R.id.tv_type,needClick = true)
    private TextView tv_type;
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
     * Rows shown by MyAdapter; each AnyItem carries a type that picks the view: 0 is a risk point
     * bean, 1 is the no-data placeholder, 2 is the end-of-list footer.
     */
    private List<AnyItem> list = new ArrayList<>();
    private LoadingDialog loadingDialog;
    /**
     * One-based page number sent to the server; reset to 1 for every fresh load, raised by load
     * more and lowered again if that load fails.
     */
    private int page = 1;
    /**
     * Sent with each list request; a load-more page shorter than this is taken as the last page.
     */
    private int pageSize = 20;
    /**
     * Stays empty until an enterprise is chosen; while it is empty getData only ends the refresh
     * and sends nothing.
     */
    private String enterpriseId = ""; //企业id (必填)
    /**
     * Either empty for all levels or one of the four level strings set by the level tabs in
     * onClick.
     */
    private String level = ""; //风险等级（非必填）
    private RiskRankingPresenter riskRankingPresenter;
    /**
     * Collects every subscription made in this activity so onDestroy can cancel the requests still
     * in flight.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private MyAdapter myAdapter;
    private List<RiskPatrolStatisticsRecord.ObjectBean.ListBean> dataList;
    /**
     * Labels for the type picker; the index chosen here maps to qryType in onStateSelected.
     */
    private List<String> list_state = Arrays.asList("全部","双重预防","特种设备");



    @Override
    protected void bindMvp(){
        super.bindMvp();
        // The presenter reports back through this activity's countSuccess and countError, as the
        // RiskRankingView it is given.
        riskRankingPresenter = new RiskRankingPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the requests before the activity is torn down keeps their callbacks from
        // updating views and dialogs of a destroyed activity.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void init() {
        setTitleStr("风险分级管控");
        // Shown by the level tabs, the search button and the sub-enterprise request; the callbacks
        // of those requests dismiss it.
        loadingDialog = new LoadingDialog(this, -1, null);
        // The right-hand title button opens the year-on-year screen with no extras, unlike the
        // per-row button that passes the row's risk point.
        setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Arrays.asList(new Object[]{"管控环同比"}), (position, view) -> openYearOnYearActivity(position, view));
        setRightTextColor(getResources().getColor(R.color.cl_green));
        setRightTextSize(16);
    }

    private void openYearOnYearActivity(int position, View view) {
        IntentUtil.startActivity(this, YearOnYearGriddingActivity.class);
    }

    private int qryType = 3; //3-全部;1-双重预防;2-特种设备。
    /**
     * Index last picked in the type dialog, passed back so the dialog reopens on the same entry.
     */
    private int statePosition;
    @Override
    public void initData() {
        ArrayList<SubEnterpriseRecord.ObjectBean> enterprises = LoginUtil.getEnterprises();
        // With more than one enterprise stored at login the spinner is filled at once; otherwise
        // the card is hidden and the sub-enterprise list is fetched using the user's own
        // enterprise id.
        if(enterprises!=null && enterprises.size()>1){
            setSpinnerAdapter(enterprises);
        }else {

            cv_company.setVisibility(View.GONE);
            loadingDialog.show();
            HttpUtil.getInstance().getSubEnterprisesAll(LoginUtil.getUserInfo().enterpriseId+"","1")
                    .compose(RxUtils::toSimpleSingle)
                    .subscribe(new SingleObserver<SubEnterpriseAllRecord>() {

                        @Override
                        public void onSuccess(SubEnterpriseAllRecord record) {
                            loadingDialog.dismiss();
                            // Only a successful response with at least one entry fills the
                            // spinner; each entry is copied into the login bean type so
                            // setSpinnerAdapter handles both sources the same way.
                            if (record != null && record.code == 1 && record.object != null && record.object.size()>0) {
                                ArrayList<SubEnterpriseRecord.ObjectBean> list = new ArrayList<>();
                                for(SubEnterpriseAllRecord.ObjectBean bean : record.object){
                                    SubEnterpriseRecord.ObjectBean objectBean = new SubEnterpriseRecord.ObjectBean();
                                    objectBean.subEnterId = bean.id;
                                    objectBean.subEnterName = bean.name;
                                    list.add(objectBean);
                                }
                                setSpinnerAdapter(list);
                                // A single sub-enterprise still becomes the selected enterpriseId,
                                // but with a list size of 1 the card stays hidden since there is
                                // nothing to choose.
                                cv_company.setVisibility(CollectionUtil.size(list)<=1?View.GONE:View.VISIBLE);
                            }else {
                                // An empty or rejected response falls back to the user's own
                                // enterprise and refreshes directly, without a level-count
                                // request.
                                cv_company.setVisibility(View.GONE);
                                enterpriseId = LoginUtil.getUserInfo().enterpriseId+"";
                                refreshLayout.autoRefresh(200, 100, 1, false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadingDialog.dismiss();
                            cv_company.setVisibility(View.GONE);
                            // A failed request takes the same fallback as an empty response, so
                            // the list still loads for the user's own enterprise.
                            enterpriseId = LoginUtil.getUserInfo().enterpriseId+"";
                            refreshLayout.autoRefresh(200, 100, 1, false);
                        }

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {
                            // Registered so onDestroy can cancel it.
                            disposables.add(d);
                        }
                    });
        }
    }

    /**
     * Fills the spinner, selects the first enterprise, loads its level counts and starts a refresh
     * that reaches getData through the listener set in initView. Both callers pass at least one
     * bean (the login list has more than one, the server list at least one), which beans.get(0)
     * needs.
     */
    private void setSpinnerAdapter(ArrayList<SubEnterpriseRecord.ObjectBean> beans) {
        SpinnerAdapter adapter = new SpinnerAdapter(beans);
        // The drop-down sits 60 dp below the spinner on tablets and 40 dp otherwise, converted to
        // pixels.
        spinner.setDropDownVerticalOffset(UIUtil.dip2px(AppUtil.isTabletDevice(this) ? 60 : 40));
        spinner.setAdapter(adapter);
        enterpriseId = beans.get(0).subEnterId+"";
        getPop();
        refreshLayout.autoRefresh(200, 100, 1, false);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String subEnterId = beans.get(position).subEnterId + "";
                // Comparing with the current id makes re-selecting the shown enterprise, including
                // the spinner's first report of position 0 after the adapter is set, a no-op
                // instead of a second load.
                if(!enterpriseId.equals(subEnterId)){
                    enterpriseId = subEnterId;
                    getPop();
                    refreshLayout.autoRefresh(200, 100, 1, false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void initView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new MyAdapter();
        recycler_view.setAdapter(myAdapter);
        // Both listeners lead to getData; refresh restarts at page 1 and load more asks for the
        // next page.
        refreshLayout.setOnRefreshListener((r) -> onRefreshRequested(r));
        refreshLayout.setOnLoadMoreListener((r) -> onLoadMoreRequested(r));
        // The month filter starts as the current month in year-dash-month form, the same text
        // getData sends and the detail screen receives.
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM");
        tv_time.setText(simpleDateFormat1.format(new Date()));
        // The clear icon shows only while the search box has text; typing alone does not start a
        // search.
        et_risk_search.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String s) {
                iv_delete.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
            }
        });

        // Starts with the all-levels tab highlighted, matching the empty level.
        setSelect(0);
    }
    private void onRefreshRequested(@NonNull final RefreshLayout refreshlayout) {
        // Load more is turned back on because the last page, an empty result or an error may have
        // turned it off.
        refreshlayout.setEnableLoadMore(true);
        this.page = 1;
        this.getData(true);
    }

    private void onLoadMoreRequested(@NonNull final RefreshLayout refreshlayout) {
        // page moves forward before the request; onError in getData steps it back, so a failed
        // page 3 leaves page at 2 and the next load more asks for 3 again.
        page++;
        getData(false);
    }

    private void onStateSelected(int index, String state) {
        // Index 0 maps to qryType 3 and indices 1 and 2 pass through unchanged, matching the order
        // of list_state.
        if (index == 0) {
            qryType = 3;
        } else {
            qryType = index;
        }
        statePosition = index;
        tv_type.setText(state);
        page = 1;
        // Level counts depend on qryType, so they are reloaded along with the list.
        getPop();
        // autoRefresh returns false when it does not start a refresh; calling the handler directly
        // still reloads the list in that case.
        if (!refreshLayout.autoRefresh()) {
            onRefreshRequested(refreshLayout);
        }
    }

    private void setSelect(int flag){
        // Highlights one of the five level tabs; 0 is the all-levels tab and 1 to 4 match the
        // level strings set in onClick.
        tv_level0.setSelected(flag==0);
        tv_level1.setSelected(1==flag);
        tv_level2.setSelected(2==flag);
        tv_level3.setSelected(3==flag);
        tv_level4.setSelected(4==flag);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.risk_ranking_activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_type:
                // The dialog opens on statePosition and hands the chosen index and label to
                // onStateSelected.
                new WheelViewBottomDialog(this, list_state, statePosition,
                        (index, state) -> onStateSelected(index, state)).show();
                break;
            case R.id.iv_delete:
                // Clearing the box does not refetch; the list keeps its old search results until
                // the next refresh or search.
                iv_delete.setVisibility(View.INVISIBLE);
                et_risk_search.setText("");
                break;
            case R.id.tv_level0://所有风险点
                // Level tabs set only the list filter and reload page 1 directly; the header
                // counts are not reloaded since getPop does not take the level.
                level = "";
                loadingDialog.show();
                page = 1;
                setSelect(0);
                getData(true);
                break;
            case R.id.tv_level1://风险点
                // Each numbered tab sends its level string to the server as the level filter.
                level = "Ⅰ级";
                loadingDialog.show();
                page = 1;
                setSelect(1);
                getData(true);
                break;
            case R.id.tv_level2://风险点
                level = "Ⅱ级";
                loadingDialog.show();
                page = 1;
                setSelect(2);
                getData(true);
                break;
            case R.id.tv_level3://风险点
                level = "Ⅲ级";
                loadingDialog.show();
                page = 1;
                setSelect(3);
                getData(true);
                break;
            case R.id.tv_level4://风险点
                level = "Ⅳ级";
                loadingDialog.show();
                page = 1;
                setSelect(4);
                getData(true);
                break;
            case R.id.tv_time:
                // The chosen month replaces tv_time, which getData and the detail screen read; the
                // refresh then reloads the list from page 1 but leaves the level counts as they
                // are.
                new TimePickerSelectUtil(this, 2, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        tv_time.setText(time);
                        refreshLayout.autoRefresh(200, 100, 1, false);
                    }
                });
                break;
            case R.id.rl_search:
                // The search button reloads both the level counts and page 1 of the list with the
                // current search text.
                loadingDialog.show();
                page = 1;
                getPop();
                getData(true);
                break;
        }
    }


    /**
     * Loads one page of rows: first asks the presenter for the summary figures with the same
     * filters but no paging, then requests the page itself. A fresh load replaces the list, a load
     * more appends to it, and every outcome ends with notifyDataSetChanged.
     */
    private void getData(boolean isFresh) {
        // Without an enterprise there is nothing to ask for, so only the dialog and the refresh
        // indicator are stopped.
        if (TextUtils.isEmpty(enterpriseId)) {
            loadingDialog.dismiss();
            endRefresh(isFresh);
            return;
        }
        // A fresh load turns load more back on, since only the last page or an error turns it off.
        if (isFresh) {
            refreshLayout.setEnableLoadMore(true);
        }

        // The month, search text, level and qryType are read once here, so the summary figures and
        // the list use the same filters.
        String riskName = et_risk_search.getText().toString();
        riskRankingPresenter.getRiskPointCount(enterpriseId, tv_time.getText().toString(), riskName, level, "" + qryType);
        HttpUtil.getInstance().getRiskPointSimple(enterpriseId,tv_time.getText().toString(), riskName, ""+page, ""+pageSize, level,"",qryType)
                .compose(RxUtils::toSimpleSingle)
        .subscribe(new SingleObserver<RiskPatrolStatisticsRecord>() {
                    @Override
                    public void onSuccess(RiskPatrolStatisticsRecord response) {
                        loadingDialog.dismiss();
                        endRefresh(isFresh);
                        KeyBoardUtil.dismissSoftKeyboard(RiskRankingActivity.this);
                        if (response != null && response.getCode() == 1
                                && response.getObject()!=null && response.getObject().getList()!=null) {
                            List<RiskPatrolStatisticsRecord.ObjectBean.ListBean> data = response.getObject().getList();
                            // A fresh page replaces the list; an empty one becomes a single
                            // no-data row and disables load more, while any rows at all keep load
                            // more on, even fewer than pageSize.
                            if (isFresh) {
                                list.clear();
                                refreshLayout.finishRefresh();
                                refreshLayout.setEnableLoadMore(data.size() > 0);
                                if (data == null || data.size()<=0) {
                                    list.add(new AnyItem(1, null));
                                } else {
                                    for (RiskPatrolStatisticsRecord.ObjectBean.ListBean bean : data) {
                                        list.add(new AnyItem(0, bean));
                                    }
                                }


                            } else {
                                refreshLayout.finishLoadMore();
                                // A full page of 20 means more may follow; a shorter page, say 7
                                // rows, appends those 7 plus a footer row and disables load more.
                                if (data != null && data.size() == pageSize) {
                                    refreshLayout.setEnableLoadMore(true);
                                    for (RiskPatrolStatisticsRecord.ObjectBean.ListBean bean : data) {
                                        list.add(new AnyItem(0, bean));
                                    }
                                } else {
                                    for (RiskPatrolStatisticsRecord.ObjectBean.ListBean bean : data) {
                                        list.add(new AnyItem(0, bean));
                                    }
                                    list.add(new AnyItem(2, new Object()));

                                    refreshLayout.setEnableLoadMore(false);
                                }
                            }
                            myAdapter.notifyDataSetChanged();
                        } else {
                            // A rejected response shows the server message, disables load more and
                            // adds a no-data row, after the old rows on a load more or alone on a
                            // fresh load.
                            DebugUtil.toast(response.message);
                            refreshLayout.setEnableLoadMore(false);
                            if (isFresh) {
                                list.clear();
                            }
                            list.add(new AnyItem(1, null));
                            myAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        // On failure a fresh load empties the list while a load more keeps its
                        // rows and steps page back; both then add a no-data row.
                        if (isFresh) {
                            list.clear();
                            refreshLayout.finishRefresh();
                        } else {
                            page--;
                            refreshLayout.finishLoadMore();
                        }
                        DebugUtil.toast("网络异常~");
                        list.add(new AnyItem(1, null));
                        myAdapter.notifyDataSetChanged();
                    }
                });

    }

    /**
     * Stops whichever indicator matches the request; the refresh indicator closes after a 200 ms
     * delay.
     */
    private void endRefresh(boolean isFresh) {
        if (isFresh) {
            refreshLayout.finishRefresh(200);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void countSuccess(RiskPointCountBean.ObjectBean response) {
        tv_risk_number.setText(StringUtil.empty(response.taskTotalCount));
        tv_yxj.setText(StringUtil.empty(response.alreadyTaskTotalCount));
        tv_fgl.setText(StringUtil.empty(response.alreadyTaskPecent));
        tv_dxj.setText(StringUtil.empty(response.notTaskTotalCount));
        tv_yyq.setText(StringUtil.empty(response.overDateTaskTotalCount));
        tv_cql.setText(StringUtil.empty(response.overTaskPecent));
    }

    @Override
    public void countError(String msg) {

    }

    /**
     * Requests per-level counts for the enterprise and qryType and sends the first entry to
     * showPop; a successful reply with no entries shows all four counts as zero.
     */
    private void getPop() {
        HttpUtil.getInstance().getLevelCount(enterpriseId, "",qryType)
                .compose(RxUtils::toSimpleSingle)
        .subscribe(new SingleObserver<LevelCountRecord>() {
                    @Override
                    public void onSuccess(LevelCountRecord response) {
                        if (response != null && response.code == 1) {
                            if(response.object!=null && response.object.size()>0){
                                showPop(response.object.get(0));
                            }else {
                                LevelCountRecord.ObjectBean objectBean = new LevelCountRecord.ObjectBean();
                                objectBean.levelOne = 0;
                                objectBean.levelTwo = 0;
                                objectBean.levelThree = 0;
                                objectBean.levelFour = 0;
                                showPop(objectBean);
                            }
                        } else {
                            DebugUtil.toast(response.message);
                        }
                    }



                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows a toast; the header keeps the counts it already
                        // had.
                        DebugUtil.toast("网络异常~");
                    }
                });
    }

    private void showPop(LevelCountRecord.ObjectBean response) {
        if(response == null){
            return;
        }

        // The total is the sum of the four levels, so counts of 3, 5, 2 and 0 show 10 on both the
        // total line and the all-levels tab.
        tv_count.setText("风险总数：共" + (response.levelOne+response.levelTwo+response.levelThree+response.levelFour) +"处");
        // The update time is the device's current date when the counts arrive, not a value from
        // the server.
        tv_update_time.setText("更新时间：" + DateUtil.getStringDateShort());
        tv_level0.setText(response.levelOne+response.levelTwo+response.levelThree+response.levelFour +"处");
        tv_level1.setText(response.levelOne+"处");
        tv_level2.setText(response.levelTwo+"处");
        tv_level3.setText(response.levelThree+"处");
        tv_level4.setText(response.levelFour+"处");
    }

    /**
     * Turns each AnyItem into one of three row layouts by its type; only type 0 rows carry data to
     * bind.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



        @Override
        public int getItemCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // The item type doubles as view type, so the values 0, 1 and 2 set in getData decide
            // the holder created below.
            return list.get(position).type;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 0) {
                return new VH1(LayoutInflater.from(parent.getContext()).inflate(R.layout.risk_ramk_item_layout, null));
            } else if (viewType == 1) {
                return new VH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null));
            } else {
                return new VH3(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, null));
            }

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
            AnyItem item = list.get(position);
            if (getItemViewType(position) == 0) {
                VH1 holder = (VH1) holder1;
                RiskPatrolStatisticsRecord.ObjectBean.ListBean bean = (RiskPatrolStatisticsRecord.ObjectBean.ListBean) item.object;
                holder.tv_name.setText(bean.getRiskPointName());
                holder.tv_name.setSelected(true);
                Drawable drawable;
                // LevelUtil turns the bean's risk level into a number; 1 to 3 pick their own icons
                // and every other result uses the level 4 icon.
                if (LevelUtil.getDangerLmToNumType1(bean.getRiskLevel())==1) {
                     drawable = getResources().getDrawable(R.drawable.risk_item_level1);

                }else if(LevelUtil.getDangerLmToNumType1(bean.getRiskLevel())==2){
                     drawable = getResources().getDrawable(R.drawable.risk_item_level2);
                }else if(LevelUtil.getDangerLmToNumType1(bean.getRiskLevel())==3){
                     drawable = getResources().getDrawable(R.drawable.risk_item_level3);
                }else{
                     drawable = getResources().getDrawable(R.drawable.risk_item_level4);
                }
                // setCompoundDrawables draws with the drawable's own bounds, so without setBounds
                // the icon would have zero size and not appear.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()); //必须
                holder.tv_name.setCompoundDrawables(drawable,null,null,null); //必须
                // A null or empty user name shows a placeholder text instead.
                holder.tv_people.setText(TextUtils.isEmpty(bean.getUserName())?"无":bean.getUserName());
                holder.tv_people.setSelected(true);
                holder.tv_urge.setText("环同比");
                // Listeners are set on every bind so a recycled holder always opens the bean it
                // now shows.
                holder.tv_urge.setOnClickListener(view -> openYearOnYearForItem(bean,view));
                holder.fl_root.setOnClickListener(view -> openRiskRankingDetail(bean,view));
                holder.tv_dxj.setText(String.valueOf(bean.getNoInspCnt()));
                holder.tv_byh.setText(String.valueOf(bean.getYhs()));
                holder.tv_yzg.setText(String.valueOf(bean.getYzg()));
                // Percent fields are wrapped only when present: a value of 85 becomes (85%) and an
                // empty value leaves the view blank.
                holder.tv_yzg2.setText(TextUtils.isEmpty(bean.getYzgl())?"":("("+bean.getYzgl()+"%)"));
                holder.tv_wzg.setText(String.valueOf(bean.getWzg()));
                holder.tv_wzg2.setText(TextUtils.isEmpty(bean.getWzgl())?"":"("+bean.getWzgl()+"%)");
                holder.tv_ycq.setText(String.valueOf(bean.getYcq()));
                holder.tv_ycq2.setText(!TextUtils.isEmpty(bean.getYcql())?"("+bean.getYcql()+"%)":"");
            }
        }

        /**
         * Opens year-on-year for this row, passing its id, name and user id as string extras.
         */
        private void openYearOnYearForItem(RiskPatrolStatisticsRecord.ObjectBean.ListBean bean, View view) {
            IntentUtil.startActivityWithThreeString(RiskRankingActivity.this,YearOnYearGriddingActivity.class,"riskPointId",bean.getId(),"riskPointName",bean.getRiskPointName(),"urgeUserId",bean.getUserId());
        }

        /**
         * Passes the row's id, name and level plus the month now in tv_time, so the detail screen
         * uses the same month as the list.
         */
        private void openRiskRankingDetail(RiskPatrolStatisticsRecord.ObjectBean.ListBean bean, View view) {
            IntentUtil.startActivityWithFourString(RiskRankingActivity.this,RiskRankingDetailActivity.class,"id",bean.getId(),"time",tv_time.getText().toString(),"riskPointName",bean.getRiskPointName(),"riskLevel",bean.getRiskLevel());
        }
    }


    /**
     * Holds the views of a data row; the fields are found by their ViewInject ids when the
     * constructor runs ViewInjectUtil.
     */
    static class VH1 extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_people)
        TextView tv_people;
        @ViewInject(id = R.id.fl_root)
        FrameLayout fl_root;
        @ViewInject(id = R.id.tv_urge)
        TextView tv_urge;
        @ViewInject(id = R.id.tv_dxj)
        TextView tv_dxj;
        @ViewInject(id = R.id.tv_byh)
        TextView tv_byh;
        @ViewInject(id = R.id.tv_yzg)
        TextView tv_yzg;
        @ViewInject(id = R.id.tv_yzg2)
        TextView tv_yzg2;
        @ViewInject(id = R.id.tv_wzg)
        TextView tv_wzg;
        @ViewInject(id = R.id.tv_wzg2)
        TextView tv_wzg2;
        @ViewInject(id = R.id.tv_ycq)
        TextView tv_ycq;
        @ViewInject(id = R.id.tv_ycq2)
        TextView tv_ycq2;
        @ViewInject(id = R.id.tv1)
        TextView tv1;
        @ViewInject(id = R.id.tv2)
        TextView tv2;
        @ViewInject(id = R.id.tv3)
        TextView tv3;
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
        @ViewInject(id = R.id.tv13)
        TextView tv13;
        @ViewInject(id = R.id.tv14)
        TextView tv14;
        @ViewInject(id = R.id.tv15)
        TextView tv15;
        @ViewInject(id = R.id.tv16)
        TextView tv16;
        @ViewInject(id = R.id.tv_dxj2)
        TextView tv_dxj2;
        public VH1(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    class VH2 extends RecyclerView.ViewHolder {
        public VH2(View itemView) {
            super(itemView);
            // The row is inflated without a parent, so it gets explicit params that make it fill
            // the list's width.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    class VH3 extends RecyclerView.ViewHolder {
        public VH3(View itemView) {
            super(itemView);
            // Same full-width params as the no-data row, for the same reason.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Caches the name view of a spinner row; it is stored as the row's tag so recycled rows skip
     * the lookup.
     */
    static class SVH {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        public SVH(View view) {
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    /**
     * Lists enterprises by subEnterName; the selection listener in setSpinnerAdapter reads the
     * bean at the chosen position rather than the item id.
     */
    class SpinnerAdapter extends BaseAdapter {
        List<SubEnterpriseRecord.ObjectBean> beanList;

        SpinnerAdapter(List<SubEnterpriseRecord.ObjectBean> beanList) {
            this.beanList = beanList;
        }

        @Override
        public int getCount() {
            return beanList != null ? beanList.size() : 0;
        }

        @Override
        public SubEnterpriseRecord.ObjectBean getItem(int position) {
            return beanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0, so positions, not ids, identify enterprises.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SVH holder;
            View view;
            // A new row is inflated and tagged with its holder only when there is none to reuse.
            if (convertView == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_item, parent, false);
                holder = new SVH(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (SVH) view.getTag();
            }
            SubEnterpriseRecord.ObjectBean bean = getItem(position);
            holder.tv_name.setText(bean.subEnterName + "");
            return view;
        }
    }


}
