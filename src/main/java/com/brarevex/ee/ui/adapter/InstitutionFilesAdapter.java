/*
 * Lists institution files with a title, file name, creation time and a coloured publish-state
 * label. convert fills the MyViewHolder fields injected from adapter_institution_files. The file
 * name is set twice: once as plain text right away, and again through SDAdaptiveTextView after the
 * view has been laid out.
 */
package com.brarevex.ee.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.InstitutionFilesBean;
import com.brarevex.ee.utils.SDAdaptiveTextView;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class InstitutionFilesAdapter extends BaseQuickAdapter<InstitutionFilesBean.ObjectBean.ListBean, InstitutionFilesAdapter.MyViewHolder> {

    public InstitutionFilesAdapter() {
        super(R.layout.adapter_institution_files);
    }

    @Override
    protected void convert(MyViewHolder helper, InstitutionFilesBean.ObjectBean.ListBean item) {
        helper.tv_name.setText(StringUtil.empty(item.getFname()));
        final String fileName = StringUtil.empty(item.getFile());
        helper.tv_file_name.setText(fileName);
        // The adaptive text is applied in a post, so it runs after the view is measured; until
        // then the plain setText above is visible. The Runnable uses the fileName captured at this
        // bind.
        helper.tv_file_name.post(new Runnable() {
            @Override
            public void run() {
                helper.tv_file_name.setAdaptiveText(fileName);
            }
        });

        helper.tv_time.setText(StringUtil.empty(item.getCreateTime()));

        // state is used without StringUtil.empty. TextUtils.equals accepts null, so a null state
        // takes the cl_FFA126 colour, as does every state other than the exact fixed label, which
        // takes cl_02A2FD.
        String state = item.getState();
        helper.tv_state.setText(state);
        if (TextUtils.equals(state, "公布")){
            helper.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_02A2FD));
        }else {
            helper.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_FFA126));
        }





        helper.getAdapterPosition();


    }

    //内部类实现布局控件
    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        @ViewInject(id = R.id.tv_file_name)
        SDAdaptiveTextView tv_file_name;

        @ViewInject(id = R.id.tv_time)
        TextView tv_time;

        @ViewInject(id = R.id.tv_state)
        TextView tv_state;

        public MyViewHolder(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
           }
    }
}
