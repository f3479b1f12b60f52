/*
 * Lets the user pick one enterprise from a list passed in the intent, with the current choice
 * shown by a check box. The pick is not returned as an activity result. It is posted on the
 * default EventBus before the screen finishes, so only a registered subscriber receives it.
 */
package com.brarevex.ee.ui.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Enterprise picker over the list the caller passes in "companyList"; the entry whose id equals
 * "companyId" is shown checked. The pick is posted as MainBus.CompanyEvent and the screen closes.
 */
public class CompanyListActivity extends BaseActivity {
    public static final String TAG = "CompanyListActivity";

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_empty)
    private TextView tv_empty;

    private String companyId;
    private ArrayList<SubEnterpriseRecord.ObjectBean> list;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_company_list;
    }

    @Override
    public void init() {
        companyId = getIntent().getStringExtra("companyId");
        // A missing extra becomes an empty list, so the adapter still works and the empty view
        // shows.
        list = getIntent().getParcelableArrayListExtra("companyList");
        if (list == null) {
            list = new ArrayList<>();
        }
    }

    @Override
    public void initView() {
        setTitleStr("选择单位");
        // Decided once; the list does not change after init.
        tv_empty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(new MyAdapter());
    }

    private void onCompanyClick(SubEnterpriseRecord.ObjectBean bean) {
        // Posted before finish so the event goes out while this screen still exists.
        EventBus.getDefault().post(new MainBus.CompanyEvent(bean));
        finish();
    }

    class MyAdapter extends RecyclerView.Adapter<VH> {
        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent; VH sets the row's layout params.
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_choose_item, null));
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            SubEnterpriseRecord.ObjectBean bean = list.get(position);
            holder.tv_name.setText(bean.subEnterName);
            holder.tv_sub.setVisibility(View.GONE);
            // Compares companyId with subEnterId as text, e.g. companyId "12" checks the entry
            // whose subEnterId is 12. A null or empty companyId checks none.
            holder.cb_choose.setChecked(!TextUtils.isEmpty(companyId) && companyId.equals(bean.subEnterId + ""));
            // The check box is not clickable, so a tap goes to the row's listener instead of
            // toggling the box.
            holder.cb_choose.setClickable(false);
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
            // Full width is needed because the row was inflated with no parent.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
