/*
 * Shows a history of submitted advice as a plain RecyclerView list. Each row has the date, user
 * name, organization and post joined by a dash, and the advice text. `onCreateViewHolder` inflates
 * and injects the row views, `onBindViewHolder` fills them through `setText`, and `setList` swaps
 * the whole backing list and redraws. The list reference is shared with the caller, not copied.
 */
package com.brarevex.ee.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.LawSubmitAdviceRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

public class ZgAdviceHistoryAdapter extends RecyclerView.Adapter {
    /**
     * The empty initial list is replaced by whatever the constructor receives. That may be null,
     * which `getItemCount` treats as zero rows.
     */
    private List<LawSubmitAdviceRecord.ObjectBean> list = new ArrayList<>();
    private BaseActivity context;

    public ZgAdviceHistoryAdapter(BaseActivity context, List<LawSubmitAdviceRecord.ObjectBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0, so RecyclerView never asks to bind a position.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LawSubmitAdviceRecord.ObjectBean bean = list.get(position);

        AdviceViewHolder h = (AdviceViewHolder) holder;
        setText(h.tv01, bean.getCreateDate(), "");
        setText(h.tv02, bean.getUserName(), "");
        // Java string concatenation turns a null part into "null". For example, "A" and null gives
        // "A-null". The joined text always contains "-", so the empty default never applies to
        // this view.
        setText(h.tv03, bean.getOrganName() + "-" + bean.getPost(), "");
        setText(h.tv04, bean.getAdvice(), "");
    }

    /**
     * `TextUtils.isEmpty` is true for null and for length 0, so either case shows `dft`.
     */
    protected void setText(TextView tv, String text, String dft) {
        if (TextUtils.isEmpty(text)) {
            tv.setText(dft);
        } else {
            tv.setText(text);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the XML root's layout params are dropped. That is why the holder
        // constructor sets them itself.
        return new AdviceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zg_advice_history, null));
    }

    class AdviceViewHolder extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv01)
        TextView tv01;//时间
        @ViewInject(id = R.id.tv02)
        TextView tv02;//姓名
        @ViewInject(id = R.id.tv03)
        TextView tv03;//部门-岗位
        @ViewInject(id = R.id.tv04)
        TextView tv04;//意见


        public AdviceViewHolder(View itemView) {
            super(itemView);
            // Full width and content height, since inflation without a parent left the row with no
            // params.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            ViewInjectUtil.initNotInActivity(this, itemView);
        }

    }

    /**
     * This replaces the reference and redraws every row, with no per-item change tracking.
     */
    public void setList(List<LawSubmitAdviceRecord.ObjectBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Callback shape carrying the position of a clicked row.
     */
    public interface RootClick{
        void click(int position);
    }

}
