/*
 * Loads per-department operation statistics once, from initView, and shows them through the inner
 * adapter, which reads the list field directly. getData clears the list on every answer and
 * refills it only when the code is 1 and an object is present. It then sets the empty-state text
 * from the list size. Of the two labels, only the antibacterial one reacts to clicks; the
 * operation label is display only.
 */
package com.brarevex.ee.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.FindAllOperationRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 医疗台账 (FirstPage module): opens the antibacterial-drug ledger (HospLedgerAntibacterialActivity)
 * and lists the operation statistics per department (medical/findAllOperation).
 */
public class HospitalLedgerActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "HospitalLedgerActivity";

    @ViewInject(id = R.id.tv_antibacterial, needClick = true)
    private TextView tv_antibacterial;
    @ViewInject(id = R.id.tv_operation)
    private TextView tv_operation;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_empty)
    private TextView tv_empty;

    /**
     * Backing store read by MyAdapter; it is emptied and refilled on each response, followed by
     * notifyDataSetChanged.
     */
    private List<FindAllOperationRecord.ObjectBean> list = new ArrayList<>();
    private MyAdapter adapter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.hospital_ledger_activity;
    }

    @Override
    public void init() {
        setTitleStr("医疗台账");
        adapter = new MyAdapter();
    }

    @Override
    public void initView() {
        tv_antibacterial.setText("抗菌药物使用率和强度");
        tv_operation.setText("手术统计");
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(adapter);
        getData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_antibacterial) {
            IntentUtil.startActivity(this, HospLedgerAntibacterialActivity.class);
        }
    }

    private void getData() {
        loadingDialog.show();
        // Sent as enterpriseId, orgId, startDate and endDate; empty values leave the range to the server.
        HttpUtil.getInstance().findAllOperation("" + LoginUtil.getUserInfo().enterpriseId, "", "", "")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<FindAllOperationRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(FindAllOperationRecord record) {
                        loadingDialog.dismiss();
                        // Clearing first means an answer with a failing code also empties the list
                        // and shows the empty text, instead of leaving old rows.
                        list.clear();
                        if (record != null && record.getCode() == 1) {
                            if (record.getObject() != null) {
                                list.addAll(record.getObject());
                            }
                        } else {
                            DebugUtil.toast(record == null ? "网络异常~" : record.getMessage());
                        }
                        // An answer with code 1 but no object leaves the size at 0, so tv_empty
                        // becomes visible.
                        tv_empty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a transport error the list and the empty text stay as they were.
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                    }
                });
    }

    /**
     * Binds one department per row of module_record_item: its name as title, counts and rates as a
     * two-line summary, and the record's date.
     */
    class MyAdapter extends RecyclerView.Adapter<VH> {
        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so VH sets the row's layout params itself.
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.module_record_item, null));
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            FindAllOperationRecord.ObjectBean bean = list.get(position);
            holder.tv_title.setText(bean.getOrgName());
            // Rates are shown as received with a percent sign appended; a caseRate of 2.5 shows as
            // "2.5%", and no rounding happens here.
            holder.tv_info.setText("住院人数：" + bean.getInNumber() + "    新增病例：" + bean.getNewCase() + "    病例率：" + bean.getCaseRate()
                    + "%\n新增感染：" + bean.getNewInfect() + "    感染率：" + bean.getInfectRate() + "%");
            holder.tv_time.setText(bean.getDate());
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    static class VH extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_title)
        TextView tv_title;
        @ViewInject(id = R.id.tv_info)
        TextView tv_info;
        @ViewInject(id = R.id.tv_time)
        TextView tv_time;

        VH(View itemView) {
            super(itemView);
            // Needed because the row was inflated with a null parent: full width, height of its
            // content.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            // Fills this holder's @ViewInject fields from itemView.
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
