/*
 * Edits a list of safety measures. Each row shows a 1-based index, an editable text, and two
 * choices: satisfied or not involved. Constructed with type 1, the choices are clickable and set
 * the bean's `checkStatus`, then rebind that row. With any other type the text is disabled and no
 * choice listeners are attached. Typed text flows back into the bound bean through a TextWatcher
 * that the holder creates once and that finds its bean through the EditText tag.
 */
package com.brarevex.ee.ui.adapter.deviceMaintenance;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.bdTranslate.utils.TextUtils;
import com.brarevex.ee.modle.bean.deviceMaintenance.SafeMeasuresItemBean;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class DeviceMaintenanceAqcsAdapter extends BaseQuickAdapter<SafeMeasuresItemBean, DeviceMaintenanceAqcsAdapter.MyViewHolder> {
    /**
     * Only 1 enables editing. Since it is set once per adapter, every holder takes the same branch
     * in `convert`, so neither listeners nor the enabled state need resetting between binds.
     */
    private int type; //0=查看，1=编辑


    public DeviceMaintenanceAqcsAdapter(int type) {
        super(R.layout.layout_device_an_quan_cuo_shi);
        this.type = type;
    }

    @Override
    protected void convert(MyViewHolder holder, SafeMeasuresItemBean item) {
        // The position is captured at bind time. It numbers the row and is passed to the click
        // handlers for `notifyItemChanged`; position 0 shows "1".
        final int position = holder.getAdapterPosition();
        String index = "" + (position + 1);
        holder.aq_cs_index.setText(index);
        holder.aq_cs_index2.setText(index);
        // The tag must be set before setText below. setText fires the holder's TextWatcher, which
        // writes into whatever item the tag names. When customInput is shown, that same write goes
        // to item.customInput instead of item.content.
        holder.aq_cs_content.setTag(item);
        String customInput = StringUtil.empty(item.customInput);
        // A non-empty `customInput` marks a custom row and hides `ll_bottom`. Visibility is set
        // before setText on purpose: the watcher checks `ll_bottom` to decide whether to write
        // `customInput` or `content`.
        if (!TextUtils.isEmpty(customInput)) {
            holder.ll_bottom.setVisibility(View.GONE);
            holder.aq_cs_content.setText(customInput);
        } else {
            holder.ll_bottom.setVisibility(View.VISIBLE);
            holder.aq_cs_content.setText(StringUtil.empty(item.content));
        }

        //-----------------设置勾选结果----------
        //勾选状态：0=全未选，1=已满足，2=不涉及
        int checkState = item.checkStatus;
        //勾选图标
        Drawable ok = mContext.getResources().getDrawable(R.drawable.ic_risk_item_iv_ok_small);
        // The three icons are loaded on every bind and combined per state below.
        Drawable x = mContext.getResources().getDrawable(R.drawable.ic_no_select_x);
        Drawable none = mContext.getResources().getDrawable(R.drawable.ic_risk_item_iv_none_small);

        // State 1 puts the ok icon on "satisfied" with a blue border. State 2 puts the cross on
        // "not involved" with a gray border. State 0 or any other value shows both empty icons
        // with the plain border.
        if (checkState == 1) {
            holder.tv_satisfy.setCompoundDrawablesWithIntrinsicBounds(ok, null, null, null);       //设置左边上图片显示
            holder.tv_no_involve.setCompoundDrawablesWithIntrinsicBounds(none, null, null, null);       //设置左边不设施上图片显示
            BackgroundUtil.setViewBackground(holder.aq_cs_content, R.drawable.broke_line_blue2);
        } else if (checkState == 2) {
            holder.tv_satisfy.setCompoundDrawablesWithIntrinsicBounds(none, null, null, null);       //设置左边上图片显示
            holder.tv_no_involve.setCompoundDrawablesWithIntrinsicBounds(x, null, null, null);       //设置左边不设施上图片显示
            BackgroundUtil.setViewBackground(holder.aq_cs_content, R.drawable.broke_line_gray);
        } else {
            holder.tv_satisfy.setCompoundDrawablesWithIntrinsicBounds(none, null, null, null);       //设置左边上图片显示
            holder.tv_no_involve.setCompoundDrawablesWithIntrinsicBounds(none, null, null, null);       //设置左边不设施上图片显示
            BackgroundUtil.setViewBackground(holder.aq_cs_content, R.drawable.broke_line);
        }

        if (type == 1) {
            // The handlers mutate the bean itself, so the new state lives in the data, not the
            // view, and survives recycling.
            holder.tv_satisfy.setOnClickListener(v -> {
                markSatisfied(item,position,v);
            });
            holder.tv_no_involve.setOnClickListener(v -> {
                markNotInvolved(item,position,v);
            });

        } else {
            // View mode blocks typing, so the watcher has nothing to write back.
            holder.aq_cs_content.setEnabled(false);
        }

        // The delete icon is hidden on every row, though its id stays registered for child clicks.
        holder.iv_delete.setVisibility(View.GONE);
        holder.addOnClickListener(R.id.iv_delete);

    }

    /**
     * Sets state 1 and rebinds only this row, so `convert` redraws the icons and border. There is
     * no path back to 0 from here.
     */
    private void markSatisfied(SafeMeasuresItemBean item, int position, View v){
        item.checkStatus = 1;//已满足

        notifyItemChanged(position);
    }

    /**
     * Sets state 2 ("not involved") and rebinds the row the same way.
     */
    private void markNotInvolved(SafeMeasuresItemBean item, int position, View v){
        item.checkStatus = 2;
        notifyItemChanged(position);
    }


    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.aq_cs_index)
        TextView aq_cs_index;//序号
        @ViewInject(id = R.id.aq_cs_index2)
        TextView aq_cs_index2;//序号
        @ViewInject(id = R.id.aq_cs_content)
        EditText aq_cs_content;//内容
        @ViewInject(id = R.id.tv_satisfy)
        TextView tv_satisfy;//满足
        @ViewInject(id = R.id.ll_bottom)
        LinearLayout ll_bottom;//条目下半部分
        @ViewInject(id = R.id.tv_no_involve)
        TextView tv_no_involve;//不涉及
        @ViewInject(id = R.id.ll_all)
        LinearLayout ll_all;
        @ViewInject(id = R.id.iv_delete)
        ImageView iv_delete;//删除当前自定义条目


        public MyViewHolder(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);

            // The watcher is added once per holder, not per bind, so recycling never stacks
            // watchers. It writes to whichever bean the tag currently holds.
            aq_cs_content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    Object tag = aq_cs_content.getTag();
                    // Before the first bind the tag is null, and the instanceof check skips the
                    // write.
                    if (tag instanceof SafeMeasuresItemBean) {
                        // A hidden `ll_bottom` means a custom row, so text goes to `customInput`;
                        // otherwise it goes to `content`.
                        if (ll_bottom.getVisibility() == View.GONE) {
                            ((SafeMeasuresItemBean) tag).customInput = s.toString();
                        } else {
                            ((SafeMeasuresItemBean) tag).content = s.toString();
                        }
                    }
                }
            });
        }

    }


}
