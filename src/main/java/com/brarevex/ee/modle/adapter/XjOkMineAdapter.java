/*
 * Binds check items to rows of R.layout.risk_item_mine from four parallel lists passed to setData,
 * where index i of each list belongs to row i. getView numbers each row, shows its content text
 * and marks one of three result options from its title; it sets no image, visibility or text
 * color. A tap anywhere on the row calls XjOkMineSeasonActivity.toDetail with that row's position.
 */
package com.brarevex.ee.modle.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.XjOkMineSeasonActivity;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.List;

public class XjOkMineAdapter extends BaseAdapter {

    private List<String> contentList ;// 检查内容
    private List<String> resultContentList;
    private List<List<String>> resultPhotoList;// 每项的结果照片
    private List<String> resultTitleList;// 检查结果的title
    private XjOkMineSeasonActivity activity;

    public XjOkMineAdapter(XjOkMineSeasonActivity activity){
        this.activity = activity;
    }

    /**
     * Caches one row's views in the row's tag; ViewInjectUtil binds the fields marked with
     * ViewInject ids from the row root.
     */
    static class VH {
        @ViewInject(id = R.id.tv_num)
        TextView tv_num;
        @ViewInject(id=R.id.tv_risk)
        TextView tv_risk;//检查内容
        @ViewInject(id=R.id.tv_satisfy)
        TextView tv_satisfy;//满足
        @ViewInject(id=R.id.tv_no_involve)
        TextView tv_no_involve;//不涉及
        @ViewInject(id=R.id.tv_hidden_danger)
        TextView tv_hidden_danger;//疑似重大隐患
        @ViewInject(id=R.id.tv_qk)
        TextView tv_qk;
        @ViewInject(id=R.id.iv_risk)
        ImageView iv_risk;//风险
        @ViewInject(id=R.id.iv_play)
        ImageView iv_play;//播放按钮
        @ViewInject(id=R.id.ll_risk)
        LinearLayout ll_risk;
        @ViewInject(id=R.id.fl_root)
        LinearLayout fl_root;
        VH(View root){
            ViewInjectUtil.initNotInActivity(this,root);
        }
    }

    @Override
    public int getCount() {
        // The row count comes from contentList alone, so resultTitleList needs at least as many
        // entries, or get(position) in getView throws IndexOutOfBoundsException.
        return contentList != null?contentList.size():0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        VH vh;
        // A recycled row keeps the selected states and listener of its previous position, so every
        // branch below resets all three options and the click listener.
        if(view == null){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.risk_item_mine,null);
            vh = new XjOkMineAdapter.VH(view);
            view.setTag(vh);
        } else {
            vh = (XjOkMineAdapter.VH)view.getTag();
        }
        vh.tv_num.setText(String.valueOf(position + 1));
        if(!TextUtils.isEmpty(contentList.get(position))){
            vh.tv_risk.setText(contentList.get(position));
        } else {
            vh.tv_risk.setText("");
        }
        String titleStr = resultTitleList.get(position);
        // Only these three exact titles select a state. Any other title clears all three states.
        switch (titleStr == null ? "" : titleStr){
            case "满足":
                vh.tv_satisfy.setSelected(true);
                vh.tv_no_involve.setSelected(false);
                vh.tv_hidden_danger.setSelected(false);
                break;
            case "不涉及":
                vh.tv_satisfy.setSelected(false);
                vh.tv_no_involve.setSelected(true);
                vh.tv_hidden_danger.setSelected(false);
                break;
            case "疑似重大隐患":
                vh.tv_satisfy.setSelected(false);
                vh.tv_no_involve.setSelected(false);
                vh.tv_hidden_danger.setSelected(true);
                break;
            default:
                vh.tv_satisfy.setSelected(false);
                vh.tv_no_involve.setSelected(false);
                vh.tv_hidden_danger.setSelected(false);
                break;
        }
        // Set again on each bind so a recycled row passes its current position to toDetail.
        vh.fl_root.setOnClickListener(v->{
            onRootClick(position,v);
        });
        return view;
    }

    /**
     * 设置数据
     */
    public void setData(List<String> contentList,List<String> resultContentList,List<List<String>> resultPhotoList,List<String> resultTitleList){
        this.contentList = contentList;
        this.resultContentList = resultContentList;
        this.resultPhotoList = resultPhotoList;
        this.resultTitleList = resultTitleList;
        notifyDataSetChanged();
    }

    /**
     * 根布局事件
     */
    private void onRootClick(int position,View view){
        toDetail(position);
    }
    /**
     * 获取一个可以展示的图片
     */
    private String getOnePhoto(List<String> mList){
        String photo = "";
        for(String url : mList){
            if(!TextUtils.isEmpty(url)){
                photo = url;
                break;
            }
        }
        return photo;
    }
    /**
     * 判断是否是图片
     */
    private boolean isPic(String photo){
        return GlideUtil.isPic(photo);
    }
    /**
     * 进入详情
     */
    private void toDetail(int position){
        activity.toDetail(position);
    }
}
