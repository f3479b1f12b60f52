/*
 * Adapter that lists special-operation workers, one row each, with labelled lines for name, job
 * type and certificate number. An empty job type or certificate number is shown as "暂无".
 */
package com.brarevex.ee.ui.activity.ticket.widget;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.SpecialOperatingVosRecord;

import java.util.List;

public class WorkPeopleInfoAdapter extends RecyclerView.Adapter<WorkPeopleInfoAdapter.Holder> {

    private List<SpecialOperatingVosRecord.ListBean> mListBeans;

    @Override
    public int getItemCount() {
        return mListBeans.size();
    }

    /**
     * Stores the given list object itself and sends no change notification. It must be set before
     * the RecyclerView asks for getItemCount.
     */
    public void setAdapterData(List<SpecialOperatingVosRecord.ListBean> listBeans) {
        mListBeans = listBeans;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SpecialOperatingVosRecord.ListBean bean = mListBeans.get(position);
        // A null entry still takes up a row but binds nothing, so a recycled holder keeps the
        // previous row's text.
        if (bean != null) {
            // The name has no fallback, and Java string concatenation shows a null name as "null".
            holder.tv_name.setText("姓名：" + bean.name);

            String workKind = TextUtils.isEmpty(bean.workKind) ? "暂无" : bean.workKind;
            holder.tv_kind.setText("工种：" + workKind);

            String certNum = TextUtils.isEmpty(bean.certNum) ? "暂无" : bean.certNum;
            holder.tv_num.setText("证件号：" + certNum);

        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_work_people_info, parent, false);
        return new Holder(view);
    }

    public static class Holder extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_kind;
        TextView tv_num;

        public Holder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_kind = view.findViewById(R.id.tv_kind);
            tv_num = view.findViewById(R.id.tv_num);
        }
    }
}
