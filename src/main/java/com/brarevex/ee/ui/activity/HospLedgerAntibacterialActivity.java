/*
 * Lists antimicrobial usage rate and intensity per department for the user's enterprise, filtered
 * by an optional department and by a start and end month. initView fills both months with the
 * current month and starts a pull-to-refresh, whose listener calls getData(true); the search card
 * calls getData(false), which shows a loading dialog instead. getData sends the enterprise id,
 * orgId and both month texts. A successful answer rebuilds the shared list of typed rows, and
 * MyAdapter is told to redraw. The department comes back from OrgListDangerActivity through
 * onActivityResult, and the month pickers only change the text until the next query.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.FindAllAntimicrobialRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.OrgListRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.widget.WheelViewMonthBottomDialog;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HospLedgerAntibacterialActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "HospLedgerAntibacterialActivity";

    @ViewInject(id = R.id.card_search, needClick = true)
    private CardView card_search;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.tv_org, needClick = true)
    private TextView tv_org;
    @ViewInject(id = R.id.tv_org_cancel, needClick = true)
    private TextView tv_org_cancel;
    @ViewInject(id = R.id.tv_endDate, needClick = true)
    private TextView tv_endDate;
    @ViewInject(id = R.id.tv_startDate, needClick = true)
    private TextView tv_startDate;

    /**
     * Rows for the adapter: type 0 holds a record, type 1 is the no-data row and type 2 is the
     * footer; getData rebuilds the list and MyAdapter reads it by position.
     */
    private List<AnyItem> list;
    private MyAdapter myAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Department id sent with each query; null until a department is picked, and null again after
     * cancelling.
     */
    private String orgId;
    /**
     * Holds the request subscriptions so onDestroy can dispose them and a late response no longer
     * reaches the views.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void init() {
        // Title reads "antimicrobial use rate and intensity".
        setTitleStr("抗菌药物使用率和强度");

        list = new ArrayList<>();
        myAdapter = new MyAdapter();
        loadingDialog = new LoadingDialog(this,-1,null);
    }

    @Override
    public void initView() {
        // Both months start at the current month in yyyy-MM, the same pattern the pickers parse
        // and the request sends.
        tv_startDate.setText(new SimpleDateFormat("yyyy-MM").format(new Date()));
        tv_endDate.setText(new SimpleDateFormat("yyyy-MM").format(new Date()));

        refreshLayout.setOnRefreshListener(this::onRefresh);

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(myAdapter);

        // Starts the refresh animation after a short delay; the refresh listener then loads the
        // data through getData(true).
        refreshLayout.autoRefresh(200,100,1.0f,false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with result 101 is handled; the chosen department is read from the
        // "bean" extra.
        if (requestCode == 100 && resultCode == 101) {
            if (null != data) {
                OrgListRecord.ObjectBean bean = data.getParcelableExtra("bean");
                // The id is kept as text because the request takes orgId as a string; the new
                // filter applies from the next query.
                orgId = "" + bean.id;
                tv_org.setText(bean.organName);
                tv_org_cancel.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        getData(true);
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops pending callbacks from touching the dialog or refresh layout of a
        // finished screen.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * isfresh tells which indicator is running: true for the pull-to-refresh header, false for the
     * loading dialog, and each callback closes the matching one.
     */
    private void getData(boolean isfresh){
        if (!isfresh){
            loadingDialog.show();
        }
        // The enterprise id is turned into a string; the months are sent exactly as shown, in
        // yyyy-MM.
        HttpUtil.getInstance().findAllAntimicrobial("" + LoginUtil.getUserInfo().enterpriseId
                , orgId,tv_startDate.getText().toString(),tv_endDate.getText().toString())
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<FindAllAntimicrobialRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);

                    }

                    @Override
                    public void onSuccess(FindAllAntimicrobialRecord response) {
                        if (!isfresh){
                            loadingDialog.dismiss();
                        }else {
                            refreshLayout.finishRefresh();
                        }
                        // Only code 1 counts as success; any other code, or a null response, shows
                        // the network error toast and leaves the list as it was.
                        if (null != response && response.getCode()==1) {
                            // With code 1 but no object, nothing changes and no message is shown.
                            if (response.getObject() != null) {
                                List<FindAllAntimicrobialRecord.ObjectBean> object = response.getObject();
                                // Cleared before refilling so repeated queries replace the rows
                                // instead of appending to them.
                                list.clear();
                                if (object != null && object.size() > 0) {
                                    for (FindAllAntimicrobialRecord.ObjectBean bean : object) {
                                        list.add(new AnyItem(0, bean));
                                    }
                                    // The footer is added only after real records, so a result of
                                    // 3 records gives 4 rows.
                                    AnyItem footer = new AnyItem(2, new Object());
                                    list.add(footer);
                                }
                                // An empty result leaves the list empty at this point, so a single
                                // no-data row is shown instead of the footer.
                                if (list.size() == 0) {
                                    AnyItem item = new AnyItem(1, new Object());
                                    list.add(item);
                                }
                                myAdapter.notifyDataSetChanged();
                            }
                        } else {
                            DebugUtil.toast("网络异常~");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isfresh){
                            loadingDialog.dismiss();
                        }else {
                            refreshLayout.finishRefresh();
                        }
                        DebugUtil.toast("网络异常~");
                    }
                });

    }

    /**
     * Called by the month picker with the chosen time in milliseconds; only the text changes, and
     * the query waits for a search or refresh.
     */
    private void updateStartDate(long date) {
        String yearMonth = new SimpleDateFormat("yyyy-MM").format(new Date(date));
        tv_startDate.setText(yearMonth);
    }

    private void updateEndDate(long date) {
        String yearMonth = new SimpleDateFormat("yyyy-MM").format(new Date(date));
        tv_endDate.setText(yearMonth);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_org:
                LoginRecord.object userInfo = LoginUtil.getUserInfo();
                if (userInfo == null) return;
                Intent intent = new Intent(this, OrgListDangerActivity.class);
                intent.putExtra("enterpriseId", "" + userInfo.enterpriseId);
                intent.putExtra("enterpriseName", userInfo.enterpriseName);
                // Request code 100 is the one matched in onActivityResult.
                startActivityForResult(intent, 100);
                IntentUtil.startAnim(this);
                break;
            case R.id.tv_org_cancel:
                // Clearing orgId drops the department filter from the next query; the label goes
                // back to its "choose department" prompt.
                orgId = null;
                tv_org.setText("选择科室");
                tv_org_cancel.setVisibility(View.GONE);
                break;
            case R.id.tv_startDate:
                try {
                    WheelViewMonthBottomDialog wheelViewBottomDialog;
                    // The picker opens at the month currently shown; if the text does not parse as
                    // yyyy-MM, the exception is printed and no picker opens.
                    wheelViewBottomDialog = new WheelViewMonthBottomDialog(new SimpleDateFormat("yyyy-MM").parse(tv_startDate.getText().toString()).getTime(), this, this::updateStartDate);
                    wheelViewBottomDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_endDate:
                try {
                    WheelViewMonthBottomDialog wheelViewBottomDialog;
                    // Same as for the start month, with the chosen month fed back through
                    // updateEndDate.
                    wheelViewBottomDialog = new WheelViewMonthBottomDialog(new SimpleDateFormat("yyyy-MM").parse(tv_endDate.getText().toString()).getTime(), this, this::updateEndDate);
                    wheelViewBottomDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.card_search:
                // An explicit search uses the loading dialog rather than the refresh header.
                getData(false);
                break;

        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.hospledger_antibacterial_activity;
    }

    /**
     * View types equal AnyItem.type: 0 is a record row, 1 is the no-data row, and 2 or any unknown
     * type is the footer.
     */
    class MyAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder;
            switch (viewType) {
                case 0:
                    viewHolder = new VH1(LayoutInflater.from(parent.getContext()).inflate(R.layout.hospledger_antibacterial_item, null));
                    break;
                case 1:
                    viewHolder = new VH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null));
                    break;
                case 2:
                default:
                    viewHolder = new VH3(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, null));
            }
            return viewHolder;
        }

        @Override
        public int getItemViewType(int position) {
            return list.get(position).type;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AnyItem anyItem = list.get(position);
            // Only record rows are bound; the no-data and footer rows keep their fixed layout
            // content.
            if (getItemViewType(position) == 0) {
                VH1 vh = (VH1) holder;
                FindAllAntimicrobialRecord.ObjectBean bean = (FindAllAntimicrobialRecord.ObjectBean) anyItem.object;
                String orgName = bean.getOrgName();
                vh.tv1.setText("科室：" + (TextUtils.isEmpty(orgName) ? "" : orgName));
                // Rates get a percent sign, while intensities are shown as plain numbers.
                vh.tv2.setText(bean.getRate() + "%");
                vh.tv3.setText(bean.getRateHigh() + "%");
                vh.tv4.setText(bean.getIntensity() + "");
                vh.tv5.setText(bean.getIntensityHigh() + "");
                // A positive overRate paints the badge red and shows the value with a leading +
                // and a trailing %; zero or less shows the green "正常" (normal) badge.
                if (bean.getOverRate() > 0) {
                    vh.tv6.setBackgroundResource(R.drawable.oval_red);
                    vh.tv6.setText("+" + bean.getOverRate() + "%");
                }else {
                    vh.tv6.setBackgroundResource(R.drawable.oval_green);
                    vh.tv6.setText("正常");
                }
                // Same rule for intensity, but without the percent sign.
                if (bean.getOverIntensity() > 0) {
                    vh.tv7.setBackgroundResource(R.drawable.oval_red);
                    vh.tv7.setText("+" + bean.getOverIntensity());
                }else {
                    vh.tv7.setBackgroundResource(R.drawable.oval_green);
                    vh.tv7.setText("正常");
                }

            }
        }

        @Override
        public int getItemCount() {
            return list != null ? list.size() : 0;
        }

        class VH extends RecyclerView.ViewHolder {

            public VH(View itemView) {
                super(itemView);
                // Full-width, wrap-height params are set here because every row layout is inflated
                // with a null parent and would otherwise lack them.
                itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                ViewInjectUtil.initNotInActivity(this, itemView);//依赖注入
            }
        }

        /**
         * Record row; its seven text fields are filled by the injection in VH's constructor,
         * before this constructor's body runs.
         */
        class VH1 extends VH {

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

            public VH1(View itemView) {
                super(itemView);
            }
        }

        /**
         * No-data row; it only shows its fixed layout.
         */
        class VH2 extends VH {
            public VH2(View itemView) {
                super(itemView);
            }
        }

        /**
         * Footer row; it only shows its fixed layout.
         */
        class VH3 extends VH {
            public VH3(View itemView) {
                super(itemView);
            }
        }
    }

}
