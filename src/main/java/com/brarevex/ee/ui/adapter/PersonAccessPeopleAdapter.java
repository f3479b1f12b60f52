/*
 * Binds each person on an access application to a card with name, sex, id number and work type,
 * plus optional extras: a site-lead line with phone, an exam score, a blacklist tag and a status
 * tag. The card is styled from three values fixed at construction. Type 1 gives red or blue
 * styling depending on whether the person has left, and can mark new people; other types use gray
 * styling. isShow and process only control whether the enter/leave icon and the pass icon are
 * visible. Taps on those two icons are reported through BaseQuickAdapter's child-click mechanism
 * rather than handled here.
 */
package com.brarevex.ee.ui.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.PersonAccessUserListBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class PersonAccessPeopleAdapter extends BaseQuickAdapter<PersonAccessUserListBean, PersonAccessPeopleAdapter.MyViewHolder> {

    /**
     * Only the value 1 shows the enter/leave icon; any other value hides it.
     */
    private int isShow;
    private int type;
    /**
     * The value 7 hides the pass icon on every row; all other values show it.
     */
    private int process;

    public PersonAccessPeopleAdapter(int type, int isShow, int process) {
        super(R.layout.adapter_person_access_people);
        this.type = type;
        this.isShow = isShow;
        this.process = process;
    }

    @Override
    protected void convert(MyViewHolder holder, PersonAccessUserListBean item) {
        holder.tv_user_name.setText(StringUtil.empty(item.getUname()));
        holder.tv_sex.setText(StringUtil.empty(item.getSex()));
        holder.tv_id.setText(StringUtil.empty(item.getIdcard()));
        holder.tv_work_type.setText(StringUtil.empty(item.getWorkKindName()));

        holder.tv_head_name.setText("现场负责人" + StringUtil.empty(item.getPhone()));
        holder.tv_head_name.setVisibility(item.getIsHead() == 1 ? View.VISIBLE : View.GONE);

        // The score is wrapped by StringUtil.getNumFont with a colour and rendered through
        // Html.fromHtml, so it appears as styled text after the label.
        holder.tv_score.setText(Html.fromHtml("得分：" + StringUtil.getNumFont("#02A2FD", item.getExamScore() + "")));
        // Shown only when the person has at least one exam attempt, so a score of 0 with examTimes
        // 1 still shows.
        holder.tv_score.setVisibility(item.getExamTimes() > 0 ? View.VISIBLE : View.GONE);

        holder.tv_black_list.setVisibility(item.getIsBlackList() == 1 ? View.VISIBLE : View.GONE);

        if (isShow == 1) {
            holder.iv_enter_leave.setVisibility(View.VISIBLE);
        } else {
            holder.iv_enter_leave.setVisibility(View.GONE);
        }

        if (process == 7) {
            holder.iv_is_pass.setVisibility(View.GONE);
        } else {
            holder.iv_is_pass.setVisibility(View.VISIBLE);
        }

        // In this branch the tag is first set from isLeave and then overwritten by isNew. A person
        // with isLeave 1 and isNew 1 ends up on a red card with the isNew block's text, colour and
        // background, visible.
        if (type == 1) {
            holder.iv_is_pass.setBackgroundResource(R.mipmap.person_error);
            // isLeave 1 shows the person_enter icon on a red card. Any other value shows
            // person_leave on a blue card and hides the tag.
            if (item.getIsLeave() == 1) {
                holder.iv_enter_leave.setBackgroundResource(R.mipmap.person_enter);
                holder.ll_all.setBackgroundResource(R.drawable.bg_person_access_red);
                holder.iv_head.setBackgroundResource(R.mipmap.person_head_red);

                holder.tv_people_state.setVisibility(View.VISIBLE);
                holder.tv_people_state.setText("离场");
                holder.tv_people_state.setTextColor(mContext.getResources().getColor(R.color.cl_FE3A3A));
                holder.tv_people_state.setBackgroundResource(R.drawable.bg_person_access_leave);
            } else {
                holder.iv_enter_leave.setBackgroundResource(R.mipmap.person_leave);
                holder.ll_all.setBackgroundResource(R.drawable.bg_person_access_blue);
                holder.iv_head.setBackgroundResource(R.mipmap.person_head_blue);
                holder.tv_people_state.setVisibility(View.GONE);

            }
            if (item.getIsNew() == 1) {
                holder.tv_people_state.setText("新增");
                holder.tv_people_state.setTextColor(mContext.getResources().getColor(R.color.cl_10AB2F));
                holder.tv_people_state.setBackgroundResource(R.drawable.bg_person_access_add);

                holder.tv_people_state.setVisibility(View.VISIBLE);
            }
        } else {
            holder.iv_is_pass.setBackgroundResource(R.mipmap.person_right);
            holder.ll_all.setBackgroundResource(R.drawable.bg_person_access_gray);
            holder.iv_head.setBackgroundResource(R.mipmap.person_head_gray);

            if (item.getIsLeave() == 1) {
                holder.iv_enter_leave.setBackgroundResource(R.mipmap.person_enter);
                holder.tv_people_state.setVisibility(View.VISIBLE);
                holder.tv_people_state.setText("离场");
                holder.tv_people_state.setTextColor(mContext.getResources().getColor(R.color.cl_FE3A3A));
                holder.tv_people_state.setBackgroundResource(R.drawable.bg_person_access_leave);
            } else {
                holder.iv_enter_leave.setBackgroundResource(R.mipmap.person_leave);
                holder.tv_people_state.setVisibility(View.GONE);
            }

        }

        // These register the two icon ids with BaseQuickAdapter, so taps on them reach whatever
        // item-child click listener the owning screen sets.
        holder.addOnClickListener(R.id.iv_enter_leave);
        holder.addOnClickListener(R.id.iv_is_pass);

        int position = holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_user_name)
        TextView tv_user_name;
        @ViewInject(id = R.id.tv_sex)
        TextView tv_sex;
        @ViewInject(id = R.id.tv_id)
        TextView tv_id;
        @ViewInject(id = R.id.tv_work_type)
        TextView tv_work_type;
        @ViewInject(id = R.id.iv_enter_leave)
        ImageView iv_enter_leave;
        @ViewInject(id = R.id.tv_head_name)
        TextView tv_head_name;
        @ViewInject(id = R.id.tv_score)
        TextView tv_score;
        @ViewInject(id = R.id.iv_is_pass)
        ImageView iv_is_pass;
        @ViewInject(id = R.id.tv_black_list)
        TextView tv_black_list;
        @ViewInject(id = R.id.ll_all)
        LinearLayout ll_all;
        @ViewInject(id = R.id.iv_head)
        ImageView iv_head;
        @ViewInject(id = R.id.tv_people_state)
        TextView tv_people_state;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
