/*
 * Lists safety management files with name, file path and upload time in
 * adapter_safety_manager_file rows. The path view is an SDAdaptiveTextView that gets its text
 * twice, once plainly and once through setAdaptiveText.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.SafetyManagerFileBean;
import com.brarevex.ee.utils.SDAdaptiveTextView;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class SafetyManagerFileAdapter extends BaseQuickAdapter<SafetyManagerFileBean.ObjectBean.ListBean, SafetyManagerFileAdapter.MyViewHolder> {

    public SafetyManagerFileAdapter() {
        super(R.layout.adapter_safety_manager_file);
    }

    @Override
    protected void convert(MyViewHolder helper, SafetyManagerFileBean.ObjectBean.ListBean item) {
        SafetyManagerFileBean.ObjectBean.ListBean data = item;
        int position = helper.getAdapterPosition();
        helper.tv_name.setText(StringUtil.empty(data.getFileName()));
        String fileUrl = StringUtil.empty(data.getFileUrl());
        // The plain text shows the path at once; post defers setAdaptiveText to a later pass on
        // the UI thread, after this bind has returned.
        helper.tv_file_name.setText(fileUrl);
        helper.tv_file_name.post(new Runnable() {
            @Override
            public void run() {
                // fileUrl and helper are captured by the runnable, so it sets the path of the item
                // bound here.
                helper.tv_file_name.setAdaptiveText(fileUrl);
            }
        });
        helper.tv_time.setText(StringUtil.empty(data.getUploadTime()));
    }

    public class MyViewHolder extends BaseViewHolder {

        //文件名称
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        //文件路径
        @ViewInject(id = R.id.tv_file_name)
        SDAdaptiveTextView tv_file_name;

        //上传时间
        @ViewInject(id = R.id.tv_time)
        TextView tv_time;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
