/*
 * Lists the customer-service contacts returned by getCustomer and opens the phone dialer for a
 * tapped number. initData sends a single request while a loading dialog is shown. A code-1 reply
 * replaces the shared list, refreshes MyAdapter and toggles the empty label, and MyAdapter binds
 * straight from that same list. The request's Disposable is kept so onDestroy can cancel a call
 * that is still running.
 */
package com.brarevex.ee.ui.activity.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.CustomerRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 客服：列出全部客服人员（getCustomer），点电话号码拨号。
 */
public class CustomerActivity extends BaseActivity {

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    @ViewInject(id = R.id.tv_empty)
    private TextView tv_empty;

    /**
     * Shared with MyAdapter, which reads it on each bind; getData changes it only on its success
     * path.
     */
    private List<CustomerRecord.ObjectBean> list = new ArrayList<>();
    private MyAdapter myAdapter;
    private Disposable disposable;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_customer_service_list;
    }

    @Override
    public void init() {
        setTitleStr("联系客服");
    }

    @Override
    public void initView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new MyAdapter();
        recycler_view.setAdapter(myAdapter);
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        // onSuccess and onError both dismiss the dialog, so every request that finishes closes it.
        loadingDialog.show();
        HttpUtil.getInstance().getCustomer()
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CustomerRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onDestroy can dispose the request if the screen closes
                        // before the reply arrives.
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(CustomerRecord record) {
                        loadingDialog.dismiss();
                        // Only code 1 counts as success. Any other reply leaves the current list
                        // untouched and toasts the server message, or a generic network text when
                        // the message is empty.
                        if (record != null && record.code == 1) {
                            list.clear();
                            // A null object on success leaves the list cleared, so the empty label
                            // is shown.
                            if (record.object != null) {
                                list.addAll(record.object);
                            }
                            myAdapter.notifyDataSetChanged();
                            tv_empty.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                        } else if (record != null && !TextUtils.isEmpty(record.message)) {
                            DebugUtil.toast(record.message);
                        } else {
                            DebugUtil.toast("网络异常~");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                    }
                });
    }

    private void callPhone(String phone) {
        // An empty or null number does nothing, instead of opening the dialer with a bare "tel:"
        // URI.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL only fills in the number in the dialer, so the user still places the call
        // and no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_customer_service_item, parent, false);
            return new Holder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            CustomerRecord.ObjectBean bean = list.get(position);
            // Null fields become empty strings so no label shows "null". The sex is added in
            // full-width brackets only when present, so name A with sex M gives "A（M）".
            String name = TextUtils.isEmpty(bean.getUserName()) ? "" : bean.getUserName();
            if (!TextUtils.isEmpty(bean.getSex())) {
                name = name + "（" + bean.getSex() + "）";
            }
            holder.tv_name.setText(name);
            holder.tv_phone.setText("电话：" + (TextUtils.isEmpty(bean.getPhone()) ? "" : bean.getPhone()));
            holder.tv_wechat.setText("微信：" + (TextUtils.isEmpty(bean.getWeChatId()) ? "" : bean.getWeChatId()));
            holder.tv_scope.setText("服务范围：" + (TextUtils.isEmpty(bean.getServiceScope()) ? "" : bean.getServiceScope()));
            // The tap uses the phone of the bean bound here, and callPhone ignores rows that have
            // no number.
            holder.tv_phone.setOnClickListener(v -> callPhone(bean.getPhone()));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            @ViewInject(id = R.id.tv_name)
            TextView tv_name;
            @ViewInject(id = R.id.tv_phone)
            TextView tv_phone;
            @ViewInject(id = R.id.tv_wechat)
            TextView tv_wechat;
            @ViewInject(id = R.id.tv_scope)
            TextView tv_scope;

            Holder(View view) {
                super(view);
                // These holders are not activities, so ViewInjectUtil fills their @ViewInject
                // fields from the row view.
                ViewInjectUtil.initNotInActivity(this, view);
            }
        }
    }
}
