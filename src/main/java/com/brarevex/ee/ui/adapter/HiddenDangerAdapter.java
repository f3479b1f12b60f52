/*
 * Renders hidden-danger records as list rows with name, description, a level label, discovery and
 * rectification times, and a coloured rectification-state badge. BaseQuickAdapter inflates
 * adapter_hidden_danger_record and builds MyViewHolder, which fills its @ViewInject fields from
 * the row view. convert copies the text fields and maps the item's numeric dangerLevel and
 * rectifyState codes to fixed labels, adding a drawable for the state.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.HiddenDangerRecordBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class HiddenDangerAdapter extends BaseQuickAdapter<HiddenDangerRecordBean.ObjectBean.ListBean, HiddenDangerAdapter.MyViewHolder> {

    public HiddenDangerAdapter() {
        super(R.layout.adapter_hidden_danger_record);
    }

    @Override
    protected void convert(MyViewHolder helper, HiddenDangerRecordBean.ObjectBean.ListBean item) {
        helper.tv_name.setText(StringUtil.empty(item.getDangerName()));
        // setSelected(true) is what starts a marquee on a TextView whose layout uses marquee
        // ellipsizing, so a long name can scroll instead of being cut.
        helper.tv_name.setSelected(true);
        helper.tv_describe.setText(StringUtil.empty(item.getDangerDesc()));

        // Codes 0 to 3 each map to one fixed label; for example level 2 yields the third label.
        // Any other code leaves levelStr null, and setText(null) then shows an empty level.
        // Because of this, a recycled row does not keep the previous item's level.
        int level = item.getDangerLevel();
        String levelStr = null;
        if (level == 0) {
            levelStr = "一般隐患";
        } else if (level == 1) {
            levelStr = "重大隐患";
        } else if (level == 2) {
            levelStr = "疑似重大隐患";
        } else if (level == 3) {
            levelStr = "其他日常管理";
        }
        helper.tv_level.setText(levelStr);

        helper.tv_find_time.setText(StringUtil.empty(item.getDiscoverTime()));
        helper.tv_rectification_time.setText(StringUtil.empty(item.getRectifyTime()));

        // Only states 1, 2, 3, 4 and 6 set text and background. For any other value this bind clears
        // the text and background of tv_state.
        int state = item.getRectifyState();
        if (state == 1) {
            helper.tv_state.setText("未整改");
            // Each matched state pairs its label with a background drawable, and states 1 and 6
            // share the same red drawable.
            helper.tv_state.setBackgroundResource(R.drawable.bg_drawable_red_bottom6);
        } else if (state == 2) {
            helper.tv_state.setText("未验收");
            helper.tv_state.setBackgroundResource(R.drawable.bg_drawable_orange_bottom6);
        } else if (state == 3) {
            helper.tv_state.setText("已验收");
            helper.tv_state.setBackgroundResource(R.drawable.bg_drawable_green_bottom6);
        } else if (state == 4) {
            helper.tv_state.setText("整改不合格");
            helper.tv_state.setBackgroundResource(R.drawable.bg_drawable_yellow7);
        }else if (state == 6) {
            helper.tv_state.setText("超期未整改");
            helper.tv_state.setBackgroundResource(R.drawable.bg_drawable_red_bottom6);
        } else {
            helper.tv_state.setText(null);
            helper.tv_state.setBackgroundResource(0);
        }


        helper.getAdapterPosition();


    }

    //内部类实现布局控件
    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_look)
        TextView tv_look;

        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        @ViewInject(id = R.id.tv_describe)
        TextView tv_describe;

        @ViewInject(id = R.id.tv_level)
        TextView tv_level;

        @ViewInject(id = R.id.tv_find_time)
        TextView tv_find_time;

        @ViewInject(id = R.id.tv_rectification_time)
        TextView tv_rectification_time;

        @ViewInject(id = R.id.tv_state)
        TextView tv_state;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Filling the fields here lets convert use them directly on every bind, with no
            // findViewById per row.
            ViewInjectUtil.initNotInActivity(this, itemView);
           }
    }
}
