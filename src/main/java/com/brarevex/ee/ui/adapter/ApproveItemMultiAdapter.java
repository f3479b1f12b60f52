/*
 * Displays a read-only list of approval nodes, each with an opinion, photos and signature images.
 * The labels in front of the opinion and the signature depend on the type fixed in the
 * constructor. setAdapterData must hand over the list before the RecyclerView reads the item
 * count; the list is kept by reference, and the adapter issues no notify calls itself. Each bind
 * sets the labels, the opinion text and the photos, then rebuilds the signature row from the
 * node's sign field.
 */
package com.brarevex.ee.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.JobTicketApproveNodeList;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.List;

/**
 * 多个审批节点，用于展示，没有操作
 */
public class ApproveItemMultiAdapter extends RecyclerView.Adapter<ApproveItemMultiAdapter.Holder> {
    private final Activity mActivity;
    private List<JobTicketApproveNodeList> mListBeans;
    /**
     * Fixed for the adapter's lifetime, so every row shares the same pair of labels chosen from
     * it.
     */
    private int type;

    public ApproveItemMultiAdapter(Activity activity, int type){
        this.mActivity = activity;
        this.type = type;
    }

    static class Holder extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_title_opinion)
        TextView tv_title_opinion;
        @ViewInject(id = R.id.tv_yj_txt)
        TextView tv_yj_txt;
        @ViewInject(id = R.id.ivl_st)
        ImgVideoLayout ivl_st;
        @ViewInject(id = R.id.tv_title_sign)
        TextView tv_title_sign;
        @ViewInject(id = R.id.ll_sign)
        LinearLayout ll_sign;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    private void openGallery(Holder holder, String photo) {
        GalleryUtil.toGallery(mActivity, photo, holder.ivl_st);
    }

    // opinion and signature labels depend on the type; unknown types get empty labels
    private void setDefaultText(TextView tv_title_opinion,TextView tv_title_sign,int type){
        String opinionTxt = "";
        String signTxt = "";
        // Example: type 3 gives "验收意见：" and "验收签字：". When no case matches, the empty strings are
        // still set, which overwrites any label text left over from the layout.
        switch (type){
            case 1:
                opinionTxt = "审批意见：";
                signTxt = "审批签字：";
                break;
            case 2:
                opinionTxt = "初审意见：";
                signTxt = "初审签字：";
                break;
            case 3:
                opinionTxt = "验收意见：";
                signTxt = "验收签字：";
                break;
            case 15:
                opinionTxt = "监护意见：";
                signTxt = "监护签字：";
                break;
            case 5:
                opinionTxt = "结束意见：";
                signTxt = "结束签字：";
                break;
            case 11:
                opinionTxt = "交底意见：";
                // The embedded newline splits this longer signature label over two lines.
                signTxt = "安全交底\n人签字：";
                break;
            case 10:
                opinionTxt = "验票意见：";
                signTxt = "验票签字：";
                break;
            case 12:
                opinionTxt = "审核意见：";
                signTxt = "审核签字：";
                break;
        }
        tv_title_opinion.setText(opinionTxt);
        tv_title_sign.setText(signTxt);
    }

    @Override
    public int getItemCount() {
        return mListBeans.size();
    }

    public void setAdapterData(List<JobTicketApproveNodeList> listBeans) {
        this.mListBeans = listBeans;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        JobTicketApproveNodeList bean = mListBeans.get(position);
        // A null node is skipped entirely, leaving the recycled row as it was last bound.
        if (bean != null) {
            // setDefaultText is the only place the title labels are written, so they are set on
            // each bind.
            setDefaultText(holder.tv_title_opinion,holder.tv_title_sign,type);
            holder.tv_yj_txt.setText(bean.message);
            // Tapping a photo in ivl_st opens it in the gallery through openGallery with this
            // holder.
            holder.ivl_st.setNetData(mActivity, "审核视图", bean.photo, (photo) -> openGallery(holder, photo));
            // Parsing of the sign field is left to WorkUtil. ll_sign is cleared on every bind, then
            // rebuilt with one image per non-empty URL.
            List<String> signList = WorkUtil.getSignToList(bean.sign);
            holder.ll_sign.removeAllViews();
            // Nothing is added when the list from WorkUtil is empty, and blank entries inside it
            // are skipped one by one.
            if(CollectionUtil.notEmpty(signList)){
                for(String item:signList){
                    if (!TextUtils.isEmpty(item)) {
                        // Inflated with no parent so that addView attaches it. One
                        // work_ticket_sign_layout view is added per signature, loaded through
                        // GlideUtil with ic_default_image.
                        View view = LayoutInflater.from(mActivity).inflate(R.layout.work_ticket_sign_layout, null);
                        CustomShapeImageView sign = view.findViewById(R.id.iv_signature_edu);
                        GlideUtil.loadPic(mActivity, item, R.drawable.ic_default_image, sign);
                        holder.ll_sign.addView(view);
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses item_job_ticket_leader_shen_pi2, which holds the separate opinion and signature
        // title labels that the holder binds.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_job_ticket_leader_shen_pi2, parent, false);
        return new Holder(view);
    }
}
