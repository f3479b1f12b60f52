package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ExaminationDataRecord;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

/**
 * Study materials of a training exam: name, kind (type "P" is a document, anything else a video)
 * and the study time required. Rows are separated by a line; the last row, known from setSize,
 * has none. Taps go through the adapter's item click listener.
 */
public class ExaminationDataAdapter extends BaseQuickAdapter<ExaminationDataRecord.ObjectBean, ExaminationDataAdapter.MyViewHolder> {

    private int size;

    public ExaminationDataAdapter() {
        super(R.layout.adapter_examination_data);
    }

    /**
     * Number of rows the list will hold; set it before the data.
     */
    public void setSize(int size) {
        this.size = size;
    }

    @Override
    protected void convert(MyViewHolder helper, ExaminationDataRecord.ObjectBean item) {
        int position = helper.getAdapterPosition();
        helper.tv_name.setText(StringUtil.empty(item.getMName()));
        helper.tv_type.setText("P".equals(item.getMType()) ? "文档" : "视频");
        helper.tv_time.setText("学习时长：" + item.getStuTime() + "分钟");
        helper.view_line.setVisibility(position == size - 1 ? View.GONE : View.VISIBLE);
    }

    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_type)
        TextView tv_type;
        @ViewInject(id = R.id.tv_time)
        TextView tv_time;
        @ViewInject(id = R.id.view_line)
        View view_line;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
