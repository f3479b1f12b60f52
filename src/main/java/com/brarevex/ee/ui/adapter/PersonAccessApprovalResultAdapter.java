/*
 * Binds each approval step as a collapsible row. The title shows the step name and toggles a
 * detail section holding the approver, time, pass or fail result, a copy list and a signature
 * image. The open state is stored on the item bean itself, so it survives view recycling. Tapping
 * the title flips the flag and rebinds only that row.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.CopyUserListBean;
import com.brarevex.ee.modle.bean.PersonAccessProcessTaskListBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.List;

public class PersonAccessApprovalResultAdapter extends BaseQuickAdapter<PersonAccessProcessTaskListBean, PersonAccessApprovalResultAdapter.MyViewHolder> {

    /**
     * Passed to GlideUtil as the context for loading the signature image.
     */
    private BaseActivity activity;

    public PersonAccessApprovalResultAdapter(BaseActivity activity) {
        super(R.layout.adapter_person_access_approval_result);
        this.activity = activity;
    }

    /**
     * Uses the open state and position captured when the row was bound. notifyItemChanged makes
     * convert run again for that row with the flipped flag.
     */
    private void toggleOpen(PersonAccessProcessTaskListBean item, boolean mIsOpen, int position, View v) {
        item.setOpen(!mIsOpen);
        notifyItemChanged(position);
    }

    @Override
    protected void convert(MyViewHolder holder, PersonAccessProcessTaskListBean item) {
        int position = holder.getAdapterPosition();
        boolean mIsOpen = item.isOpen();

        holder.ll_all.setVisibility(mIsOpen ? View.VISIBLE : View.GONE);
        // The title's selected state is the inverse of the open flag, so a collapsed row has a
        // selected title.
        holder.tv_title.setSelected(!mIsOpen);
        holder.tv_title.setOnClickListener(v -> {
            toggleOpen(item, mIsOpen, position, v);
        });

        holder.tv_title.setText(StringUtil.empty(item.getProName()));
        holder.tv_user_name.setText(StringUtil.empty(item.getUserName()));
        holder.tv_time.setText(StringUtil.empty(item.getApproveTime()));
        int opinion = item.getOpinion();
        String result = "";
        // Only opinion 1 counts as a pass; any other value, including 0, shows the fail text.
        if (opinion == 1) {
            result = "通过";
        } else {
            result = "不通过";
        }
        holder.tv_result.setText(result);
        List<CopyUserListBean> userCopyList = item.userCopyList;
        // Names are joined with a semicolon after each one, and the final semicolon is then
        // removed: users A and B give "A;B;" and then "A;B". The trim is reached only when the
        // list has entries, so there is always a trailing semicolon to drop.
        if (CollectionUtil.notEmpty(userCopyList)) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < userCopyList.size(); i++) {
                CopyUserListBean bean = userCopyList.get(i);
                stringBuffer.append(bean.getUserName());
                stringBuffer.append(";");
            }
            stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
            holder.tv_copy_for.setText(stringBuffer.toString());
            holder.ll_copy_for.setVisibility(View.VISIBLE);
        } else {
            holder.ll_copy_for.setVisibility(View.GONE);
        }
        GlideUtil.loadPic(activity, item.getSign(), -1, holder.iv_sign);
    }

    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.ll_all)
        LinearLayout ll_all;
        @ViewInject(id = R.id.tv_title)
        TextView tv_title;
        @ViewInject(id = R.id.tv_user_name)
        TextView tv_user_name;
        @ViewInject(id = R.id.tv_time)
        TextView tv_time;
        @ViewInject(id = R.id.tv_result)
        TextView tv_result;
        @ViewInject(id = R.id.tv_copy_for)
        TextView tv_copy_for;
        @ViewInject(id = R.id.iv_sign)
        CustomShapeImageView iv_sign;
        @ViewInject(id = R.id.ll_copy_for)
        LinearLayout ll_copy_for;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
