/*
 * Binds each LockListItemBean to a row of adapter_lock_list, filling number, state, description
 * and creation time, and decides which action buttons the row shows. The adapter-wide int type,
 * set in the constructor or through setType, picks the button mode for every row, and the item's
 * state string picks the rest. Taps on the modify and the two notice buttons are registered with
 * the base adapter's child-click mechanism, so the host receives them through its item child click
 * listener and tells them apart by view id.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.yingDe.LockListItemBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class LockListAdapter extends BaseQuickAdapter<LockListItemBean, LockListAdapter.MyViewHolder> {

    /**
     * Button mode shared by all rows: 4 hides the whole button row, 3 shows the one state button
     * matching the item, and any other value keeps the row but hides all four state buttons.
     */
    private int type;

    public LockListAdapter(int type) {
        super(R.layout.adapter_lock_list);
        this.type = type;
    }

    public void setType(int type) {
        this.type = type;
        // Rebinds every visible row so the new mode shows at once; otherwise rows already on
        // screen would keep the old visibility until scrolled off and bound again.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(MyViewHolder holder, LockListItemBean bean) {
        // The same cleaned state feeds both the visibility checks and the state label, so what is
        // shown and what decides the buttons always agree.
        String state = StringUtil.empty(bean.getState());
        // Set first because the completed-state check further down may hide the row again and the
        // later call wins; for type 3 with state "已取锁" the row goes VISIBLE here and GONE below.
        holder.ll_button.setVisibility(type == 4 ? View.GONE : View.VISIBLE);
        if (type == 3) {
            // Each button compares against a different string, so at most one of the four shows; a
            // state matching none of them, such as "已取锁", shows none.
            holder.tv_lock_notice.setVisibility(state.equals("待上锁通知") ? View.VISIBLE : View.GONE);
            holder.tv_lock.setVisibility(state.equals("待上锁") ? View.VISIBLE : View.GONE);
            holder.tv_unlock_notice.setVisibility(state.equals("待取锁通知") ? View.VISIBLE : View.GONE);
            holder.tv_unlock.setVisibility(state.equals("待取锁") ? View.VISIBLE : View.GONE);
        } else {
            // All four visibilities are written in both branches because holders are recycled, and
            // a button left unset would keep the value from whatever row the holder showed before.
            holder.tv_lock_notice.setVisibility(View.GONE);
            holder.tv_lock.setVisibility(View.GONE);
            holder.tv_unlock_notice.setVisibility(View.GONE);
            holder.tv_unlock.setVisibility(View.GONE);
        }
        holder.tv_number.setText(StringUtil.empty(bean.getNum()));
        holder.tv_state.setText(state);
        holder.tv_content.setText(StringUtil.empty(bean.getRepairDesc()));
        holder.tv_time.setText(StringUtil.empty(bean.getCreateTime()));
        // The "已取锁" state gets the green badge and loses the button row whatever the type; every
        // other state gets the orange badge.
        if (state.equals("已取锁")) {
            holder.tv_state.setBackgroundResource(R.drawable.bg_drawable_green_bottom6);
            holder.ll_button.setVisibility(View.GONE);
        } else {
            holder.tv_state.setBackgroundResource(R.drawable.bg_drawable_orange_bottom6);
        }
        // These ids are reported through the base adapter's child click listener, which the host
        // sets up.
        holder.addOnClickListener(R.id.tv_modify);
        holder.addOnClickListener(R.id.tv_lock_notice);
        holder.addOnClickListener(R.id.tv_unlock_notice);

        holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_lock_notice)
        TextView tv_lock_notice;

        @ViewInject(id = R.id.tv_lock)
        TextView tv_lock;

        @ViewInject(id = R.id.tv_unlock_notice)
        TextView tv_unlock_notice;

        @ViewInject(id = R.id.tv_unlock)
        TextView tv_unlock;

        @ViewInject(id = R.id.tv_number)
        TextView tv_number;

        @ViewInject(id = R.id.tv_state)
        TextView tv_state;

        @ViewInject(id = R.id.tv_content)
        TextView tv_content;

        @ViewInject(id = R.id.tv_time)
        TextView tv_time;

        @ViewInject(id = R.id.ll_button)
        LinearLayout ll_button;

        @ViewInject(id = R.id.tv_modify)
        TextView tv_modify;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
