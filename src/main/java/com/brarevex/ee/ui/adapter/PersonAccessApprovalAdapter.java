/*
 * Binds each access application to a card showing its creation date, company, work content, worker
 * counts, an optional delay reason and its progress, and opens a detail screen when the card is
 * tapped. The constructor's type decides which progress widget is shown. With type 3, a coloured
 * result badge is chosen from process and the step label is hidden; with any other type, the badge
 * is hidden and the step label shows. The same type is forwarded to the detail screen together
 * with the item's id.
 */
package com.brarevex.ee.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.PersonAccessListBean;
import com.brarevex.ee.ui.activity.PersonAccessDetailActivity;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class PersonAccessApprovalAdapter extends BaseQuickAdapter<PersonAccessListBean.ObjectBean.ListBean, PersonAccessApprovalAdapter.MyViewHolder> {

    /**
     * Fixed at construction. Besides picking the progress widget in convert, it is sent to the
     * detail activity under the "type" extra.
     */
    private int type;

    public PersonAccessApprovalAdapter(int type) {
        super(R.layout.adapter_person_access_approval);
        this.type = type;
    }

    private void openDetailActivity(PersonAccessListBean.ObjectBean.ListBean listBean, View v) {
        // mContext is the context held by BaseQuickAdapter; the detail activity receives the
        // record id and this adapter's type as extras.
        Intent intent = new Intent(mContext, PersonAccessDetailActivity.class);
        intent.putExtra("id", listBean.getId());
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    @Override
    protected void convert(MyViewHolder holder, PersonAccessListBean.ObjectBean.ListBean item) {
        holder.tv_name.setText(StringUtil.empty(item.getCreateDate()));
        holder.tv_unit_name.setText(StringUtil.empty(item.getCompanyName()));
        holder.tv_work_content.setText(StringUtil.empty(item.getZyContent()));
        // Appending an empty string turns the integer counts into text, so a count of 0 shows as
        // "0".
        holder.tv_person_number.setText(item.getZyCount() + "");
        holder.tv_tezhong_person_number.setText(item.getSpecCount() + "");

        String delayReason = StringUtil.empty(item.getDelayReason());
        // Both branches set the row's visibility, because a recycled holder keeps whatever state
        // the previous item left on it.
        if (!TextUtils.isEmpty(delayReason)) {
            holder.tv_delay_reason.setText(delayReason);
            holder.ll_delay_reason.setVisibility(View.VISIBLE);
        } else {
            holder.ll_delay_reason.setVisibility(View.GONE);
        }

        int process = item.getProcess();
        // Process 7 and -1 each get their own badge text and drawable. Every other value, for
        // example 3, falls to the third text with the orange drawable.
        if (type == 3) {
            if (process == 7) {
                holder.tv_result.setText("已发证");
                holder.tv_result.setBackgroundResource(R.drawable.bg_drawable_blue_bottom6);
            } else if (process == -1) {
                holder.tv_result.setText("审核不通过");
                holder.tv_result.setBackgroundResource(R.drawable.bg_drawable_red_bottom6);
            } else {
                holder.tv_result.setText("审核中");
                holder.tv_result.setBackgroundResource(R.drawable.bg_drawable_orange_bottom6);
            }
            holder.tv_result.setVisibility(View.VISIBLE);
            holder.tv_state.setVisibility(View.GONE);
        } else {
            holder.tv_result.setVisibility(View.GONE);
            holder.tv_state.setVisibility(View.VISIBLE);
        }

        // This runs for every type, so the step label gets text even while it is hidden. Values
        // with no case, such as 0, leave the label's text unchanged.
        switch (process) {
            case -1:
                holder.tv_state.setText("不通过");
                break;
            case 1:
                holder.tv_state.setText("申请");
                break;
            case 2:
                holder.tv_state.setText("待审核");
                break;
            case 3:
                holder.tv_state.setText("部门负责人审核");
                break;
            case 4:
                holder.tv_state.setText("证照审核");
                break;
            case 5:
                holder.tv_state.setText("准入单确认");
                break;
            case 6:
                holder.tv_state.setText("待审批");
                break;
            case 7:
                holder.tv_state.setText("已发证");
                break;
            default:
                break;
        }

        holder.cv_all.setOnClickListener(v -> {
            openDetailActivity(item, v);
        });
        int position = holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {
        /**
         * The annotation ids tie these fields to views in the row layout; the constructor hands
         * the holder and view to ViewInjectUtil to fill them.
         */
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_unit_name)
        TextView tv_unit_name;
        @ViewInject(id = R.id.tv_work_content)
        TextView tv_work_content;
        @ViewInject(id = R.id.tv_person_number)
        TextView tv_person_number;
        @ViewInject(id = R.id.tv_tezhong_person_number)
        TextView tv_tezhong_person_number;
        @ViewInject(id = R.id.cv_all)
        CardView cv_all;
        @ViewInject(id = R.id.tv_state)
        TextView tv_state;
        @ViewInject(id = R.id.tv_result)
        TextView tv_result;

        @ViewInject(id = R.id.tv_delay_reason)
        TextView tv_delay_reason;
        @ViewInject(id = R.id.ll_delay_reason)
        LinearLayout ll_delay_reason;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
