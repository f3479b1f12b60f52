/*
 * Shows the risk content text of each task record item in a layout the caller chooses, which must
 * contain a tv_content TextView.
 */
package com.brarevex.ee.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.TasksRecord;

import java.util.ArrayList;

public class RiskPointCacheDetailItemAdapter extends BaseQuickAdapter<TasksRecord.RiskContentBean, BaseViewHolder> {

    public RiskPointCacheDetailItemAdapter(int layoutResId, ArrayList<TasksRecord.RiskContentBean> data) {
        // The layout id and the item list both come from the caller.
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TasksRecord.RiskContentBean item) {
        TextView mTvContent = ((TextView) helper.getView(R.id.tv_content));
        // The content is set as it is, with no StringUtil wrapping.
        mTvContent.setText(item.riskContent);
    }
}
