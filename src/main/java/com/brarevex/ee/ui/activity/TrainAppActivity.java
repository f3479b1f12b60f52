/*
 * Shows the enterprise's training attachments as a checkable list and returns the checked ones.
 * init seeds selectList from the "trainAppList" extra. initData loads and sorts the list, then
 * replaces selectList with the loaded objects whose ids match earlier picks, so selectList holds
 * the same objects the list shows. Tapping a row toggles it in selectList, and btn_sure returns
 * selectList as "trainAppList" with result code 101.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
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
import com.brarevex.ee.modle.bean.TrainAppRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks training materials (attachments) of the enterprise for a new safety course. Entries of the
 * "trainAppList" extra start checked; btn_sure returns the checked ones as "trainAppList" with
 * result 101.
 */
public class TrainAppActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_empty)
    private TextView tv_empty;
    @ViewInject(id = R.id.btn_sure, needClick = true)
    private Button btn_sure;

    /**
     * Entries from the last load, sorted by the bean's own ordering, which Collections.sort
     * requires to be Comparable.
     */
    private List<TrainAppRecord.ObjectBean> list = new ArrayList<>();
    /**
     * The checked entries, in pick order. Before the first load it holds the passed-in objects and
     * afterwards the matching loaded ones; btn_sure returns this list.
     */
    private ArrayList<TrainAppRecord.ObjectBean> selectList = new ArrayList<>();
    private MyAdapter adapter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_train_app;
    }

    @Override
    public void init() {
        // A missing extra leaves the selection empty.
        ArrayList<TrainAppRecord.ObjectBean> old = getIntent().getParcelableArrayListExtra("trainAppList");
        if (old != null) {
            selectList.addAll(old);
        }
        adapter = new MyAdapter();
    }

    @Override
    public void initView() {
        setTitleStr("选择附件");
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The dialog closes on every outcome of the request.
        loadingDialog.show();
        HttpUtil.getInstance().selectTraiApp(LoginUtil.getUserInfo().enterpriseId + "")
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<TrainAppRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(TrainAppRecord record) {
                loadingDialog.dismiss();
                // A failed load returns before the matching below, so selectList keeps the
                // passed-in entries and btn_sure still returns them.
                if (record == null || record.code != 1) {
                    DebugUtil.toast(record == null ? "网络异常~" : record.message);
                    return;
                }
                list.clear();
                if (record.object != null) {
                    for (TrainAppRecord.ObjectBean bean : record.object) {
                        // Null names are replaced with empty strings before the list is sorted and
                        // bound.
                        bean.setName(bean.name == null ? "" : bean.name);
                        list.add(bean);
                    }
                    Collections.sort(list);
                }
                // Earlier picks are matched by id, so the checked entries are this load's objects.
                ArrayList<TrainAppRecord.ObjectBean> checked = new ArrayList<>();
                // Earlier picks missing from this load are dropped. For example, with passed ids 3
                // and 7 and loaded ids 3 and 5, only the loaded entry with id 3 stays checked.
                for (TrainAppRecord.ObjectBean bean : list) {
                    for (TrainAppRecord.ObjectBean old : selectList) {
                        if (old.id == bean.id) {
                            checked.add(bean);
                            break;
                        }
                    }
                }
                selectList = checked;
                tv_empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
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
        if (v.getId() == R.id.btn_sure) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("trainAppList", selectList);
            // 101 is the result code the caller receives along with the list.
            setResult(101, intent);
            finish();
        }
    }

    private void toggle(TrainAppRecord.ObjectBean bean) {
        // The same contains test decides what onBindViewHolder shows as checked.
        if (selectList.contains(bean)) {
            selectList.remove(bean);
        } else {
            selectList.add(bean);
        }
        // The whole list rebinds so every check box is redrawn.
        adapter.notifyDataSetChanged();
    }

    class MyAdapter extends RecyclerView.Adapter<VH> {
        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so VH sets its own layout params.
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_choose_item, null));
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            TrainAppRecord.ObjectBean bean = list.get(position);
            holder.tv_name.setText(bean.name);
            holder.tv_sub.setText(bean.createName == null ? "" : bean.createName);
            holder.cb_choose.setChecked(selectList.contains(bean));
            // The box itself is not clickable, so only the row's listener changes the selection
            // and the box follows selectList.
            holder.cb_choose.setClickable(false);
            holder.itemView.setOnClickListener(v -> toggle(bean));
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
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, supplied here because
            // inflation had no parent.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
