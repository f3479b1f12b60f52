/*
 * Fetches the stored waste for the logged-in user and flattens it into rows: each category header
 * is followed by its items. The user ticks items, and commit turns the ticked ones into a receipt,
 * posts it and reloads on success. getData fills items and categories together. Each item row
 * carries its category's position in categories, which commit uses to look up the category name.
 * Tick state lives on the response objects, so every reload rebuilds it from the new answer.
 */
package com.brarevex.ee.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.HospitalRubishBean;
import com.brarevex.ee.modle.bean.HospitalRubishStorageRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 医疗废物 (FirstPage module): the medical waste the departments have put into temporary storage
 * for the user to take over, by category. The ticked items are registered as received
 * (medicalWasteApp/addRubbishStorageRegister).
 */
public class HospitalRubishActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "HospitalRubishActivity";

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_empty)
    private TextView tv_empty;
    @ViewInject(id = R.id.btn_commit, needClick = true)
    private Button btn_commit;

    /**
     * Item types: 0 category title (ObjectBean), 1 stored item (ItemCateTermVOListBean, index is
     * the position of its category).
     */
    private List<AnyItem> items = new ArrayList<>();
    /**
     * Same order as the response. An item row's index points into this list, so it must be
     * refilled in step with items.
     */
    private List<HospitalRubishStorageRecord.ObjectBean> categories = new ArrayList<>();
    private MyAdapter adapter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.hospital_rubish_activity;
    }

    @Override
    public void init() {
        setTitleStr("医疗废物");
        adapter = new MyAdapter();
    }

    @Override
    public void initView() {
        btn_commit.setText("确认接收");
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(adapter);
        getData();
    }

    private void getData() {
        loadingDialog.show();
        // The query is keyed by the user's id, sent as a string.
        HttpUtil.getInstance().findRubbishStorageByType("" + LoginUtil.getUserInfo().id)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<HospitalRubishStorageRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(HospitalRubishStorageRecord record) {
                        loadingDialog.dismiss();
                        // Both lists are cleared on every answer, including one with an error
                        // code, so a failed reload shows the empty text.
                        categories.clear();
                        items.clear();
                        if (record != null && record.code == 1) {
                            if (record.object != null) {
                                categories.addAll(record.object);
                            }
                            // Categories A with items a1 and a2, and B with b1, give the rows A,
                            // a1 (index 0), a2 (index 0), B, b1 (index 1).
                            for (int i = 0; i < categories.size(); i++) {
                                HospitalRubishStorageRecord.ObjectBean category = categories.get(i);
                                items.add(new AnyItem(0, category));
                                if (category.itemCateTermVOList != null) {
                                    for (HospitalRubishStorageRecord.ObjectBean.ItemCateTermVOListBean item : category.itemCateTermVOList) {
                                        AnyItem anyItem = new AnyItem(1, item);
                                        // Stores the category position i, not the row position,
                                        // for commit's name lookup.
                                        anyItem.index = i;
                                        items.add(anyItem);
                                    }
                                }
                            }
                        } else {
                            DebugUtil.toast(record == null ? "网络异常~" : record.message);
                        }
                        tv_empty.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_commit) {
            commit();
        }
    }

    /**
     * Walks items in display order, skipping headers and unticked rows. Each ticked item's storage
     * id, category, storage time and weight become one receipt line. The receipt itself carries
     * the accepting user and the current time.
     */
    private void commit() {
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        List<HospitalRubishBean.ThslRubbishItemsBean> chosen = new ArrayList<>();
        for (AnyItem anyItem : items) {
            if (anyItem.type != 1) {
                continue;
            }
            HospitalRubishStorageRecord.ObjectBean.ItemCateTermVOListBean item =
                    (HospitalRubishStorageRecord.ObjectBean.ItemCateTermVOListBean) anyItem.object;
            if (!item.checked) {
                continue;
            }
            HospitalRubishBean.ThslRubbishItemsBean bean = new HospitalRubishBean.ThslRubbishItemsBean();
            bean.storId = item.id;
            bean.cateId = item.cateId;
            // Relies on index matching categories as built in the same getData pass.
            bean.cateName = categories.get(anyItem.index).cateName;
            bean.storTime = item.storTime;
            // Weight is sent as text, so a weight of 1.5 becomes "1.5".
            bean.weight = "" + item.weight;
            bean.enterpriseId = userInfo.enterpriseId;
            chosen.add(bean);
        }
        // Nothing is sent and no dialog is shown when no item is ticked.
        if (chosen.size() == 0) {
            DebugUtil.toast("请选择要接收的医疗废物~");
            return;
        }
        HospitalRubishBean bean = new HospitalRubishBean();
        bean.enterpriseId = userInfo.enterpriseId;
        bean.acceptUserId = userInfo.id;
        bean.acceptUserName = userInfo.userName;
        bean.createTime = DateUtil.getNowTime();
        bean.thslRubbishItems = chosen;
        loadingDialog.show();
        HttpUtil.getInstance().addRubbishStorageRegister(bean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommitsRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommitsRecord record) {
                        loadingDialog.dismiss();
                        if (record != null && record.code == 1) {
                            DebugUtil.toast("提交成功~");
                            // Reloads rather than editing the list locally, so the rows and ticks
                            // shown afterwards come only from the server's new answer.
                            getData();
                        } else {
                            DebugUtil.toast(record == null ? "网络异常~" : record.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the ticks stay in place so the user can retry.
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                    }
                });
    }

    /**
     * Returns the item type as the view type, though both types inflate the same row layout;
     * headers hide the subtitle and checkbox.
     */
    class MyAdapter extends RecyclerView.Adapter<VH> {
        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_choose_item, null));
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).type;
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            AnyItem anyItem = items.get(position);
            if (anyItem.type == 0) {
                HospitalRubishStorageRecord.ObjectBean category = (HospitalRubishStorageRecord.ObjectBean) anyItem.object;
                holder.tv_name.setText(category.cateName);
                holder.tv_sub.setVisibility(View.GONE);
                holder.cb_choose.setVisibility(View.GONE);
                // Clears any toggle left on a recycled item row, so tapping a header does nothing.
                holder.itemView.setOnClickListener(null);
            } else {
                HospitalRubishStorageRecord.ObjectBean.ItemCateTermVOListBean item =
                        (HospitalRubishStorageRecord.ObjectBean.ItemCateTermVOListBean) anyItem.object;
                // A null department or storage time shows as blank; a row with no department and
                // weight 2 reads as spaces followed by "2kg".
                holder.tv_name.setText("    " + (item.deptName == null ? "" : item.deptName) + "    " + item.weight + "kg");
                holder.tv_sub.setVisibility(View.VISIBLE);
                holder.tv_sub.setText("    暂存时间：" + (item.storTime == null ? "" : item.storTime));
                holder.cb_choose.setVisibility(View.VISIBLE);
                holder.cb_choose.setChecked(item.checked);
                // One listener serves both the row and the checkbox, so either tap flips the same
                // flag. The position is read from the holder at click time because rows may have
                // shifted since binding.
                View.OnClickListener toggle = v -> {
                    item.checked = !item.checked;
                    // Redraws only this row so its checkbox matches the flag.
                    notifyItemChanged(holder.getAdapterPosition());
                };
                holder.itemView.setOnClickListener(toggle);
                holder.cb_choose.setOnClickListener(toggle);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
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
            // The row is inflated with a null parent, so width and height are set here to full
            // width and content height.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
