/*
 * Binds a list of check items to rows of R.layout.risk_item, reading five parallel lists passed to
 * setData, where index i of each list describes row i. getView numbers the row, shows its content
 * text, and in task mode colors that text by the result title. It then shows either a thumbnail
 * from the row's photos or a fallback icon, and marks one of three result options from the title.
 * Taps on the row, and on the fallback icon, call XjOkSeasonActivity.toDetail with the row
 * position; a tap on a thumbnail opens that photo through GalleryUtil instead.
 */
package com.brarevex.ee.modle.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.XjOkSeasonActivity;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.List;

public class XjOkAdapter2 extends BaseAdapter {

    /**
     * Set once in the constructor and read on every bind: it picks whether ll_risk or ll_mine is
     * visible, and only the value 0 enables the red/normal coloring of the content text.
     */
    private int taskType;

    private List<String> contentList ;// 检查内容
    private List<String> resultContentList;
    private List<List<String>> resultPhotoList;// 每项的结果照片
    private List<String> resultTitleList;// 检查结果的title
    /**
     * Only the value 1, together with a non-empty photo, makes getView load a thumbnail; entries
     * are unboxed to int, so every entry for a bound row must be non-null.
     */
    private List<Integer> isPhotoList;// 1-展示照片
    private XjOkSeasonActivity activity;

    public XjOkAdapter2(XjOkSeasonActivity activity, int taskType){
        this.activity = activity;
        this.taskType = taskType;// 0-任务，其他-我的
    }

    /**
     * Caches one row's views in the row's tag, so the lookups run once per inflated view rather
     * than on every bind.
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
        @ViewInject(id=R.id.ll_mine)
        LinearLayout ll_mine;
        @ViewInject(id=R.id.fl_root)
        FrameLayout fl_root;
        /**
         * Hands the holder and the row root to ViewInjectUtil so the fields marked with ViewInject
         * ids can be bound.
         */
        VH(View root){
            ViewInjectUtil.initNotInActivity(this,root);
        }
    }

    @Override
    public int getCount() {
        // The row count comes from contentList alone, so the title, photo and photo-flag lists
        // need at least as many entries, or get(position) in getView throws
        // IndexOutOfBoundsException.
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
        // A recycled row still carries the state its previous position set, which is why the code
        // below sets every view property and listener again on each bind.
        if(view == null){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.risk_item,null);
            vh = new VH(view);
            view.setTag(vh);
        } else {
            vh = (VH)view.getTag();
        }
        vh.tv_num.setText(String.valueOf(position + 1));
        if(!TextUtils.isEmpty(contentList.get(position))){
            vh.tv_risk.setText(contentList.get(position));
        } else {
            vh.tv_risk.setText("");
        }
        String titleStr = resultTitleList.get(position);
        if(taskType == 0){// 任务
            vh.ll_risk.setVisibility(View.VISIBLE);
            vh.ll_mine.setVisibility(View.GONE);

            boolean isHaveRisk = false;
            // Any non-empty title without the character 无 counts as a risk: 满足 and 疑似重大隐患 both
            // turn the text cl_red, while a null or empty title, or one containing 无, gives
            // cl_101010.
            if(!TextUtils.isEmpty(titleStr) && !titleStr.contains("无")){
                isHaveRisk = true;
            }
            vh.tv_risk.setTextColor(parent.getContext().getResources().getColor(isHaveRisk?R.color.cl_red:R.color.cl_101010));
        } else {// 我的
            vh.ll_risk.setVisibility(View.GONE);
            vh.ll_mine.setVisibility(View.VISIBLE);
        }
        int isPhotoFlag = isPhotoList.get(position);
        // Only the first non-empty URL in the row's photo list is used; an empty result sends the
        // row to the fallback icon branch.
        String onePhoto = getOnePhoto(resultPhotoList.get(position));
        if(isPhotoFlag == 1 && !TextUtils.isEmpty(onePhoto)){
            GlideUtil.loadPic(activity,onePhoto,R.drawable.ic_risk_item_iv_photo,vh.iv_risk);
            // The play overlay shows only when GlideUtil.isPic rejects the URL.
            vh.iv_play.setVisibility(isPic(onePhoto)?View.GONE:View.VISIBLE);
            // Replaces any listener left from an earlier position, so the tap opens this bind's
            // photo.
            vh.iv_risk.setOnClickListener(v ->{
                showOnePhoto(onePhoto,v);
            });
        } else {
            // Without a thumbnail the icon falls back to a drawable shown in its selected state,
            // and a tap on it goes to the detail screen, as a tap on the row does.
            vh.iv_risk.setImageResource(R.drawable.risk_list_iv_sel);
            vh.iv_risk.setSelected(true);
            vh.iv_risk.setEnabled(true);
            vh.iv_play.setVisibility(View.GONE);
            vh.iv_risk.setOnClickListener(v->{
                onRiskIconClick(position,v);
            });
        }
        // tv_qk is hidden for every row this adapter binds.
        vh.tv_qk.setVisibility(View.GONE);
        // Only these three exact titles select an option. Any other title clears all three
        // selected states.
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
        // Set again on each bind so a recycled row reports its current position, not the position
        // it was first inflated for.
        vh.fl_root.setOnClickListener(v->{
            onRootClick(position,v);
        });
        return view;
    }

    /**
     * 显示大图
     */
    private void showOnePhoto(String photoStr,View view) {
        GalleryUtil.toOnePic(activity,photoStr);
    }


    /**
     * 设置数据
     */
    public void setData(List<String> contentList,List<String> resultContentList,List<List<String>> resultPhotoList,List<String> resultTitleList,List<Integer> isPhotoList){
        this.contentList = contentList;
        this.resultContentList = resultContentList;
        this.resultPhotoList = resultPhotoList;
        this.resultTitleList = resultTitleList;
        this.isPhotoList = isPhotoList;
        notifyDataSetChanged();
    }

    /**
     * 图标事件
     */
    private void onRiskIconClick(int position,View view){
        toDetail(position);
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
        if(CollectionUtil.isEmpty(mList)){
            return "";
        }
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
