/*
 * Binds each LockUnlockItemBean to a row of adapter_lock_record in one of two modes chosen once by
 * the constructor's type. In the lock mode it shows the full lock detail block, the person, lock
 * time and lock signature; in the other mode it hides that block and reuses the same name, time
 * and signature views for the unlock person, unlock time and unlock signature. Both modes share
 * one layout, so the titles above the name and time are rewritten on every bind.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.yingDe.LockUnlockItemBean;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class LockRecordAdapter extends BaseQuickAdapter<LockUnlockItemBean, LockRecordAdapter.MyViewHolder> {

    // 1 上锁明细   2  取锁明细
    private int type;

    /**
     * type is fixed for the adapter's lifetime; there is no setter, so switching modes needs a new
     * adapter.
     */
    public LockRecordAdapter(int type) {
        super(R.layout.adapter_lock_record);
        this.type = type;
    }

    @Override
    protected void convert(MyViewHolder holder, LockUnlockItemBean bean) {
        // Only exactly 1 takes the lock branch; 2, and also any other value such as 0 or 3, falls
        // to the unlock branch.
        if (type == 1) {
            // ll_lock visibility is written in both branches so a recycled holder never keeps the
            // other mode's state.
            holder.ll_lock.setVisibility(View.VISIBLE);
            // Titles are set on each bind because the one layout serves both modes and a recycled
            // holder may carry the other mode's titles.
            holder.tv_user_name_title.setText("上锁人");
            holder.tv_lock_time_title.setText("上锁时间");
            holder.tv_energy_type.setText(StringUtil.empty(bean.energyType));
            holder.tv_isolation_method.setText(StringUtil.empty(bean.isolationMethod));
            holder.tv_devTag.setText(StringUtil.empty(bean.devTag));
            holder.tv_is_lock.setText(StringUtil.empty(bean.isLock));
            holder.tv_other_method.setText(StringUtil.empty(bean.otherLockMethod));
            holder.tv_label_number.setText(StringUtil.empty(bean.labelNumber));
            holder.tv_zero_method.setText(StringUtil.empty(bean.zeroMethod));
            holder.tv_user_name.setText(StringUtil.empty(bean.userName));
            holder.tv_lock_time.setText(StringUtil.empty(bean.lockTime));
            // The lock signature image is loaded through GlideUtil into the shaped image view,
            // with ic_default_image passed as the drawable argument.
            GlideUtil.loadPicWithContext(mContext, bean.lockSign, R.drawable.ic_default_image, holder.common_sign_csi);

        } else {
            // In this branch only the name, time and signature views are filled; the lock detail
            // fields are not written.
            holder.ll_lock.setVisibility(View.GONE);
            holder.tv_user_name_title.setText("取锁人");
            holder.tv_lock_time_title.setText("取锁时间");
            holder.tv_user_name.setText(StringUtil.empty(bean.userName));
            // unlockTime and unlockSign go into the same views that show lockTime and lockSign in
            // the lock branch, so one view pair shows either event.
            holder.tv_lock_time.setText(StringUtil.empty(bean.unlockTime));
            GlideUtil.loadPicWithContext(mContext, bean.unlockSign, R.drawable.ic_default_image, holder.common_sign_csi);
        }

        holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.ll_lock)
        LinearLayout ll_lock;


        @ViewInject(id = R.id.tv_user_name_title)
        TextView tv_user_name_title;

        @ViewInject(id = R.id.tv_lock_time_title)
        TextView tv_lock_time_title;

        @ViewInject(id = R.id.tv_energy_type)
        TextView tv_energy_type;

        @ViewInject(id = R.id.tv_isolation_method)
        TextView tv_isolation_method;

        @ViewInject(id = R.id.tv_devTag)
        TextView tv_devTag;

        @ViewInject(id = R.id.tv_is_lock)
        TextView tv_is_lock;

        @ViewInject(id = R.id.tv_other_method)
        TextView tv_other_method;

        @ViewInject(id = R.id.tv_label_number)
        TextView tv_label_number;

        @ViewInject(id = R.id.tv_zero_method)
        TextView tv_zero_method;

        @ViewInject(id = R.id.tv_user_name)
        TextView tv_user_name;

        @ViewInject(id = R.id.tv_lock_time)
        TextView tv_lock_time;

        @ViewInject(id = R.id.common_sign_csi)
        CustomShapeImageView common_sign_csi;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
