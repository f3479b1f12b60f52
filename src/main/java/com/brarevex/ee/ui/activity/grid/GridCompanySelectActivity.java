/*
 * Loads every grid under the company id from the intent, sorts them and shows them as a plain
 * tappable list. initData sends the request, and onSuccess rebuilds and sorts list and toggles the
 * empty view. A tap converts the picked grid into a SubEnterpriseRecord.ObjectBean, posts it as
 * MainBus.CompanyEvent on the default EventBus, and finishes.
 */
package com.brarevex.ee.ui.activity.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Grid users' enterprise picker for the hidden-danger filter (SelectLayout). Lists the grids under
 * "companyId" and posts the pick as MainBus.CompanyEvent.
 */
public class GridCompanySelectActivity extends BaseActivity {
    public static final String TAG = "GridCompanySelectActivity";

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_empty)
    private TextView tv_empty;

    private String companyId;
    private List<SubEnterpriseAllRecord.ObjectBean> list = new ArrayList<>();
    private MyAdapter adapter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.grid_company_select_activity;
    }

    @Override
    public void init() {
        // May be null if the caller omits it; it is passed to the request unchanged.
        companyId = getIntent().getStringExtra("companyId");
        adapter = new MyAdapter();
    }

    @Override
    public void initView() {
        setTitleStr("选择网格");
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        loadingDialog.show();
        HttpUtil.getInstance().getGridEnterprisesAll(companyId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(SubEnterpriseAllRecord record) {
                        loadingDialog.dismiss();
                        if (record != null && record.code == 1) {
                            // Cleared before refilling, so a repeated load replaces the rows
                            // rather than appending to them.
                            list.clear();
                            if (record.object != null) {
                                for (SubEnterpriseAllRecord.ObjectBean bean : record.object) {
                                    // setName is called for every bean, with null replaced by "",
                                    // before the sort below orders the list by the bean's own
                                    // comparison.
                                    bean.setName(bean.name == null ? "" : bean.name);
                                    list.add(bean);
                                }
                                Collections.sort(list);
                            }
                            tv_empty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        } else {
                            // A null record counts as a network error; otherwise the server's
                            // message is shown and the previous rows stay.
                            DebugUtil.toast(record == null ? "网络异常~" : record.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                    }
                });
    }

    private void onCompanyClick(SubEnterpriseAllRecord.ObjectBean bean) {
        // CompanyEvent carries a SubEnterpriseRecord.ObjectBean, so the grid's id and name are
        // copied into a new one; only these two fields are set here.
        SubEnterpriseRecord.ObjectBean company = new SubEnterpriseRecord.ObjectBean();
        company.subEnterId = bean.id;
        company.setOrganName(bean.name);
        // The post is not sticky, so only subscribers registered at this moment receive the pick
        // before the screen finishes.
        EventBus.getDefault().post(new MainBus.CompanyEvent(company));
        finish();
    }

    class MyAdapter extends RecyclerView.Adapter<VH> {
        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so VH restores the row's width and height itself.
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_choose_item, null));
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            SubEnterpriseAllRecord.ObjectBean bean = list.get(position);
            holder.tv_name.setText(bean.name);
            // The shared row layout's subtitle and check box are unused here.
            holder.tv_sub.setVisibility(View.GONE);
            holder.cb_choose.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> onCompanyClick(bean));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    static class VH extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_sub)
        TextView tv_sub;
        @ViewInject(id = R.id.cb_choose)
        CheckBox cb_choose;

        VH(View itemView) {
            super(itemView);
            // Full width and wrap-content height replace the layout params lost by inflating with
            // a null root.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
