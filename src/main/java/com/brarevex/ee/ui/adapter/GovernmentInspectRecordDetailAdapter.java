/*
 * Shows each inspection item of a record as a numbered row with its check content and a nested
 * list of score entries drawn by GovernmentInspectPfxAdapter. The constructor keeps the whole
 * record detail and the record id. When a score row is tapped, openDangerActivity stores the
 * record detail as JSON in SPUtil and starts GovernmentInspectDangerActivity with the record id,
 * score id and both positions.
 */
package com.brarevex.ee.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.GovernmentInspectRecordDetailBean;
import com.brarevex.ee.ui.activity.GovernmentInspectDangerActivity;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.List;

public class GovernmentInspectRecordDetailAdapter extends BaseQuickAdapter<GovernmentInspectRecordDetailBean.ObjectBean.ItemsBean, GovernmentInspectRecordDetailAdapter.MyViewHolder> {

    private int recordId; // 检查记录id
    private int taskUserId; // 检查人userId
    /**
     * The record detail is held whole so that it can be serialised into SPUtil on every score tap.
     */
    private GovernmentInspectRecordDetailBean.ObjectBean ObjectBean;

    public GovernmentInspectRecordDetailAdapter(GovernmentInspectRecordDetailBean.ObjectBean ObjectBean,
                                                int recordId) {
        super(R.layout.adapter_government_inspect_record);
        this.ObjectBean = ObjectBean;
        // ObjectBean must not be null here, since getTaskUserId is called on it at once.
        this.taskUserId = ObjectBean.getTaskUserId();
        this.recordId = recordId;
    }

    @Override
    protected void convert(MyViewHolder helper, GovernmentInspectRecordDetailBean.ObjectBean.ItemsBean item) {
        int position = helper.getAdapterPosition();
        helper.tv_num.setText(position + 1 + "");
        helper.tv_risk.setText(StringUtil.empty(item.getCheckContent()));
        // A new layout manager and nested adapter are built on every bind, so a recycled holder
        // never keeps the previous item's scores or click listener.
        helper.recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        GovernmentInspectPfxAdapter adapter = new GovernmentInspectPfxAdapter();
        helper.recycler_view.setAdapter(adapter);

        List<GovernmentInspectRecordDetailBean.ObjectBean.ItemsBean.ItemScoresBean> itemScores = item.getItemScores(); //获取集合
        // When CollectionUtil.notEmpty is false, the nested list stays empty and gets no click
        // listener.
        if (CollectionUtil.notEmpty(itemScores)) {
            adapter.setNewData(itemScores);
            adapter.setOnItemClickListener((adapter1, view, position1) -> {
                // position is this outer row's index, captured at bind time, and position1 is the
                // tapped score's index. For example, tapping the second score under the third item
                // passes itemsPosition 2 and position 1.
                openDangerActivity(adapter, position, adapter1, view, position1);

            });
        }



    }

    private void openDangerActivity(GovernmentInspectPfxAdapter adapter, int itemsPosition, BaseQuickAdapter adapter1, View view, int position) {
        // The record detail is written to SPUtil under buluDetail before the activity starts,
        // rather than being passed in the intent.
        SPUtil.put("buluDetail", new Gson().toJson(ObjectBean));
        int id = adapter.getItem(position).getId();

        Intent intent = new Intent(mContext, GovernmentInspectDangerActivity.class);
        intent.putExtra("recordId", recordId);
        intent.putExtra("scoreId", id);
        intent.putExtra("position", position);
        intent.putExtra("itemsPosition", itemsPosition);
        mContext.startActivity(intent);
    }


    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_num)
        TextView tv_num;
        @ViewInject(id = R.id.tv_risk)
        TextView tv_risk;
        @ViewInject(id = R.id.fl_root)
        LinearLayout fl_root;
        @ViewInject(id = R.id.recycler_view)
        RecyclerView recycler_view;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
