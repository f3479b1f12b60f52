/*
 * Lists safety commitment entries, putting each SafeCommitBookItemBean's committer, commit time
 * and content into an adapter_safe_commit_book row. The holder's views are bound from their
 * ViewInject ids when it is created, and convert reads the bean's public fields through
 * StringUtil.empty.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.SafeCommitBookItemBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class SafeCommitBookAdapter extends BaseQuickAdapter<SafeCommitBookItemBean, SafeCommitBookAdapter.MyViewHolder> {

    public SafeCommitBookAdapter() {
        super(R.layout.adapter_safe_commit_book);

    }

    @Override
    protected void convert(MyViewHolder helper, SafeCommitBookItemBean item) {
        SafeCommitBookItemBean data = item;
        int position = helper.getAdapterPosition();
        // The commitment field goes into the committer view.
        helper.tv_commit_people.setText(StringUtil.empty(data.commitment));
        helper.tv_commit_time.setText(StringUtil.empty(data.commitTime));
        helper.tv_commit_content.setText(StringUtil.empty(data.commitContent));
    }

    public class MyViewHolder extends BaseViewHolder {

        //承诺人
        @ViewInject(id = R.id.tv_commit_people)
        TextView tv_commit_people;

        //承诺时间
        @ViewInject(id = R.id.tv_commit_time)
        TextView tv_commit_time;

        //承诺内容
        @ViewInject(id = R.id.tv_commit_content)
        TextView tv_commit_content;

        public MyViewHolder(View view) {
            super(view);
            // Binds the annotated fields before convert reads them.
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
