/*
 * Lists check items for a project inspection, each with a pass / no-pass choice and an optional
 * photo or video area. The choice is written straight back into the bound bean, so the data list
 * keeps the user's answers while rows scroll and recycle. Clicks on the content text and the media
 * area are not handled here. They are reported through BaseQuickAdapter's child-click mechanism to
 * whatever listener the hosting screen registers.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ProjectInspectBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class ProjectInspectAdapter extends BaseQuickAdapter<ProjectInspectBean.ObjectBean, ProjectInspectAdapter.MyViewHolder> {

    private BaseActivity mActivity;


    public ProjectInspectAdapter( BaseActivity activity) {
        super(R.layout.adapter_project_inspect);
        this.mActivity = activity;
    }

    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_content)
        TextView tv_content;

        @ViewInject(id = R.id.rg_inspect)
        RadioGroup rg_inspect;

        @ViewInject(id = R.id.rb_pass)
        RadioButton rb_pass;

        @ViewInject(id = R.id.rb_no_pass)
        RadioButton rb_no_pass;

        @ViewInject(id = R.id.img_video)
        ImgVideoLayout img_video;


        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }


    @Override
    protected void convert(final MyViewHolder helper, final ProjectInspectBean.ObjectBean bean) {

        final int position = helper.getAdapterPosition();
        // Numbering starts at 1: the item at adapter position 0 reads "1、" followed by its check
        // content.
        helper.tv_content.setText((position + 1) + "、" + StringUtil.empty(bean.getCheckContent()));
        // An isPhoto of 0 hides the media area, and any other value shows it.
        helper.img_video.setVisibility(bean.getIsPhoto() == 0 ? View.GONE : View.VISIBLE);
        // The old listener is removed before the programmatic check or clearCheck below. It was
        // bound to the bean this recycled holder showed before and would otherwise write this
        // item's state into that other bean.
        helper.rg_inspect.setOnCheckedChangeListener(null);
        // The result is compared with Integer.equals, so a null result reaches clearCheck instead
        // of failing on unboxing. 1 selects pass, 2 selects no-pass, and anything else leaves both
        // unchecked.
        if (Integer.valueOf(1).equals(bean.getResult())) {
            helper.rg_inspect.check(R.id.rb_pass);
        } else if (Integer.valueOf(2).equals(bean.getResult())) {
            helper.rg_inspect.check(R.id.rb_no_pass);
        } else {
            helper.rg_inspect.clearCheck();
        }
        // Attached only after the stored state is applied, so it reacts to user taps alone. It
        // stores 1 for pass and 2 for no-pass. A clearCheck callback (checkedId -1) matches
        // neither branch and leaves the bean unchanged.
        helper.rg_inspect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(R.id.rb_pass == checkedId){
                    bean.setResult(1);
                    helper.rb_pass.setChecked(true);
                    helper.rb_no_pass.setChecked(false);
                }else if(R.id.rb_no_pass == checkedId){
                    bean.setResult(2);
                    helper.rb_pass.setChecked(false);
                    helper.rb_no_pass.setChecked(true);
                }
            }
        });


        // Registering these ids lets the host's item-child click listener receive taps on the text
        // and the media area along with the item position.
        helper.addOnClickListener(R.id.tv_content);
        helper.addOnClickListener(R.id.img_video);

    }
}
