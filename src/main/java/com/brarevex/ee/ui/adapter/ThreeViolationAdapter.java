/*
 * Lists violation records as cards whose extra views depend on the list type given to the
 * constructor. convert fills in time and violator, description, clause level, score, money and
 * inspector. It picks a status label and background from the record's state and makes the card
 * open ThreeViolationDetailActivity for that record. The same type value goes to the detail screen
 * as an extra, so the list and the detail screen share one mode.
 */
package com.brarevex.ee.ui.adapter;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ThreeViolationDetailBean;
import com.brarevex.ee.ui.activity.threeViolation.ThreeViolationDetailActivity;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class ThreeViolationAdapter extends BaseQuickAdapter<ThreeViolationDetailBean, ThreeViolationAdapter.MyViewHolder> {
    /**
     * Type 3 shows the status badge tv_result and type 2 shows the inspector row; any other value
     * hides both.
     */
    private int type;

    public ThreeViolationAdapter(int type) {
        super(R.layout.adapter_three_violation_list);
        this.type=type;
    }

    /**
     * Starts the detail screen with the record id under "id" and the list type under "type", using
     * the adapter's mContext from BaseQuickAdapter.
     */
    private void openDetailActivity(ThreeViolationDetailBean bean ,View view){
        Intent mIntent = new Intent(mContext, ThreeViolationDetailActivity.class);
        mIntent.putExtra("id",bean.getId());
        mIntent.putExtra("type",type);
        mContext.startActivity(mIntent);
    }

    @Override
    protected void convert(MyViewHolder holder, ThreeViolationDetailBean bean) {
        // Joins the record time and the violator name with two spaces.
        holder.tv_name.setText(StringUtil.empty(bean.getRcdTime())+"  "+StringUtil.empty(bean.getViolatorName()));
        holder.tv_describe.setText(StringUtil.empty(bean.getDescs()));
        holder.tv_clause.setText(StringUtil.empty(bean.getItemLevelStr()));
        // Wraps the score in markup from StringUtil.getNumFont with colour #FF0000, then adds a
        // slash and the yearly score, and parses the whole string with Html.fromHtml. A score of 3
        // and a yearly score of 12 read as 3/12, with only the 3 styled.
        holder.tv_score.setText(Html.fromHtml(StringUtil.getNumFont("#FF0000",bean.getScore()+"")+"/"+bean.getYearScore()));
        // The empty-string prefix turns money into a String; an int passed straight to setText
        // would be read as a string resource id.
        holder.tv_money.setText(""+bean.getMoney());
        holder.tv_inspect_name.setText(StringUtil.empty(bean.getInspectUserName()));
        holder.tv_result.setVisibility(type==3 ? View.VISIBLE : View.GONE);
        holder.ll_inspect_name.setVisibility(type==2 ? View.VISIBLE : View.GONE);

        int state=bean.getState();
        // States outside 1–4, 9 and 10 clear both text and background on tv_result.
        switch (state){
            case 1:
                holder.tv_result.setText("待确认");
                holder.tv_result.setBackgroundResource(R.drawable.bg_drawable_orange_bottom6);
                break;
            case 2:
                holder.tv_result.setText("复议核实");
                holder.tv_result.setBackgroundResource(R.drawable.bg_drawable_red_bottom6);
                break;
            case 3:
                holder.tv_result.setText("复议审核");
                holder.tv_result.setBackgroundResource(R.drawable.bg_drawable_red_bottom6);
                break;
            case 4:
                holder.tv_result.setText("复议结果确认");
                holder.tv_result.setBackgroundResource(R.drawable.bg_drawable_orange_bottom6);
                break;
            case 9:
                holder.tv_result.setText("已确认");
                holder.tv_result.setBackgroundResource(R.drawable.bg_drawable_blue_bottom6);
                break;
            case 10:
                holder.tv_result.setText("撤销");
                holder.tv_result.setBackgroundResource(R.drawable.bg_drawable_gray_bottom6);
                break;
            // The reset matters because holders are reused; without it a card would keep the
            // previous record's label and badge.
            default:
                holder.tv_result.setText("");
                holder.tv_result.setBackgroundResource(0);
                break;
        }
        // Set again on every convert, so a reused card opens the bean it currently shows.
        holder.cv_all.setOnClickListener(view -> openDetailActivity(bean,view));

        holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.cv_all)
        CardView cv_all;
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_describe)
        TextView tv_describe;
        @ViewInject(id = R.id.tv_clause)
        TextView tv_clause;
        @ViewInject(id = R.id.tv_score)
        TextView tv_score;
        @ViewInject(id = R.id.tv_money)
        TextView tv_money;
        @ViewInject(id = R.id.ll_inspect_name)
        LinearLayout ll_inspect_name;
        @ViewInject(id = R.id.tv_inspect_name)
        TextView tv_inspect_name;
        @ViewInject(id = R.id.tv_result)
        TextView tv_result;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
