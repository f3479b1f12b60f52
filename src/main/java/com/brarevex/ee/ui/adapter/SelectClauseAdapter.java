/*
 * Binds selectable clause entries to list rows built from the adapter_select_clsuse layout. For
 * each ObjectBean the library calls convert with a holder. convert writes the clause content, a
 * label looked up from the numeric level through Config.getClauseLevel, and the score and money
 * values with their unit suffixes.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.modle.bean.SelectClauseBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class SelectClauseAdapter extends BaseQuickAdapter<SelectClauseBean.ObjectBean,SelectClauseAdapter.MyViewHolder> {

    public SelectClauseAdapter() {
        super(R.layout.adapter_select_clsuse);
    }

    @Override
    protected void convert(MyViewHolder helper, SelectClauseBean.ObjectBean item) {
        helper.tv_content.setText(StringUtil.empty(item.getContent()));
        int level = item.getLevel();
        helper.tv_level.setText(Config.getClauseLevel(level));
        // Score and money are joined to literal unit characters, 分 (points) and 元 (yuan). A score
        // of 5 shows as "5分" and money of 20 as "20元".
        helper.tv_score.setText(item.getScore() + "分");
        helper.tv_money.setText(item.getMoney() + "元");
        int position = helper.getAdapterPosition();

    }


    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_content)
        TextView tv_content;
        @ViewInject(id = R.id.tv_level)
        TextView tv_level;
        @ViewInject(id = R.id.tv_score)
        TextView tv_score;
        @ViewInject(id = R.id.tv_money)
        TextView tv_money;


        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
