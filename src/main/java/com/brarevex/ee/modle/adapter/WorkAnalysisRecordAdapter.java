/*
 * Shows a list of analysis records in a RecyclerView and picks one of three row layouts from each
 * record's state: pending, analysed or overdue. The caller supplies the list with setAdapterData
 * and registers an item listener and a delete listener. Row taps and delete taps become callbacks
 * carrying the record's id, apply id and position string. A pending row only opens when the
 * current time lies inside the record's start and end times; otherwise a toast is shown. Analysed
 * rows show extra detail whose layout depends on the ticket type passed to the constructor.
 */
package com.brarevex.ee.modle.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.response.WorkAnalysisRecordResponse;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WorkAnalysisRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType maps bean states to these view types: state 0 to TYPE_NO_ANALYSIS, 1 to
     * TYPE_HAS_ANALYSIS and -1 to TYPE_OVER_TIME_NO_ANALYSIS. onCreateViewHolder compares against
     * the same values to choose the layout.
     */
    private static final int TYPE_NO_ANALYSIS = 1;
    private static final int TYPE_HAS_ANALYSIS = 2;
    private static final int TYPE_OVER_TIME_NO_ANALYSIS = 3;

    private final LayoutInflater mLayoutInflater;
    private final Activity mActivity;
    /**
     * The ticket type is passed unchanged to HasAnalysisHolder.setHolderData, where it decides
     * which data block an analysed row shows.
     */
    private final String mWorkTicketType;
    /**
     * The list is stored as given and is not copied. setAdapterData does not notify the
     * RecyclerView, so the caller must trigger a refresh after changing it.
     */
    private List<WorkAnalysisRecordResponse.ObjectBean> mBeans;
    private OnAdapterClickListener mOnAdapterClickListener;
    private OnDeleteClickListener mOnDeleteClickListener;

    public WorkAnalysisRecordAdapter(Context context, String ticketType) {
        // The constructor casts the context to Activity, so it must receive an Activity or it
        // throws ClassCastException. The activity is later used to load images and open the
        // gallery.
        mActivity = (Activity) context;
        mWorkTicketType = ticketType;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Checks that the current time lies inside the bean's start and end times. Only then does it
     * pass the bean's id, apply id and position to the item listener.
     */
    private void onItemClick(WorkAnalysisRecordResponse.ObjectBean bean,View view) {
        boolean isTimeRight = false;
        boolean isTimeByStart = false;
        boolean isTimeByEnd = false;
        try {
            // The check is true when now is not before the start, so a tap at exactly the start
            // time counts. If the start string fails to parse, the flag stays false.
            isTimeByStart = !new Date().before(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(bean.getStime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The check is true when now is not after the end, so the end time is inclusive as
            // well. A parse failure leaves this flag false too.
            isTimeByEnd = !new Date().after(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(bean.getEtime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both flags must hold. For example, if the start parses and has passed but the end string
        // cannot be parsed, isTimeByEnd stays false and the tap shows the toast.
        isTimeRight = isTimeByStart && isTimeByEnd;
        // 未分析 -> 跳转分析记录界面
        if(isTimeRight){
            if (mOnAdapterClickListener != null) {
                mOnAdapterClickListener.onClickItem(bean.getId(), bean.getApplyId(), bean.getPosition());
            }
        }else {
            // This branch is reached both for taps outside the window and for records whose time
            // strings cannot be parsed. The listener is not called.
            DebugUtil.toast("请在规定时间内操作！");
        }

    }

    private void onDeleteClick(WorkAnalysisRecordResponse.ObjectBean bean,View view) {
        if (mOnDeleteClickListener != null) {
            mOnDeleteClickListener.onDeleteClickItem(bean.getId(), bean.getApplyId(), bean.getPosition());
        }

    }

    /**
     * Overdue rows forward the same id, apply id and position triple to the delete listener as
     * pending rows do.
     */
    private void onOverTimeDeleteClick(WorkAnalysisRecordResponse.ObjectBean bean,View view) {
        if (mOnDeleteClickListener != null) {
            mOnDeleteClickListener.onDeleteClickItem(bean.getId(), bean.getApplyId(), bean.getPosition());
        }
    }

    @Override
    public int getItemCount() {
        // mBeans is read without a null check, so setAdapterData must be called before the
        // RecyclerView asks for the item count.
        return mBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        WorkAnalysisRecordResponse.ObjectBean bean = mBeans.get(position);
        // A null bean, like any state other than 0, 1 or -1, falls through to the final return.
        if(bean != null){
            final int state = bean.getState();
            switch (state){
                case 0:
                    return TYPE_NO_ANALYSIS;
                case 1:
                    return TYPE_HAS_ANALYSIS;
                case -1:
                    return TYPE_OVER_TIME_NO_ANALYSIS;
            }
        }
        // This value matches none of the three types, so onCreateViewHolder takes its else branch
        // and inflates the item_empty layout for such rows.
        return 2021;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null bean leaves the holder exactly as onCreateViewHolder or a previous bind left it.
        final WorkAnalysisRecordResponse.ObjectBean bean = mBeans.get(position);
        if(bean != null){
            if(holder instanceof NoAnalysisHolder){
                NoAnalysisHolder noHolder = (NoAnalysisHolder) holder;
                noHolder.setHolderData(bean);
                // The listeners are reassigned on every bind so that a recycled view's lambda
                // captures the bean of its current position rather than an earlier one.
                noHolder.itemView.setOnClickListener(v->onItemClick(bean,v));
                noHolder.tv_delete.setVisibility(View.VISIBLE);
                noHolder.tv_delete.setOnClickListener(v -> onDeleteClick(bean,v));
            }else if(holder instanceof HasAnalysisHolder){
                HasAnalysisHolder hasAnalysisHolder = (HasAnalysisHolder) holder;
                // Analysed rows get no row-click or delete listener. Their only interaction is the
                // image tap set up inside setHolderData.
                hasAnalysisHolder.setHolderData(mActivity, mWorkTicketType,bean);
            }else if(holder instanceof OverTimeHolder){
                OverTimeHolder holder1 = (OverTimeHolder) holder;
                holder1.setHolderData(bean);
                holder1.tv_delete.setVisibility(View.VISIBLE);
                holder1.tv_delete.setOnClickListener(v->onOverTimeDeleteClick(bean,v));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(TYPE_NO_ANALYSIS == viewType){
            return new NoAnalysisHolder(mLayoutInflater.inflate(R.layout.item_work_analysis_record_no,parent,false));
        }else if(TYPE_HAS_ANALYSIS == viewType){
            return new HasAnalysisHolder(mLayoutInflater.inflate(R.layout.item_work_analysis_record_has,parent,false));
        }else if(TYPE_OVER_TIME_NO_ANALYSIS == viewType){
            return new OverTimeHolder(mLayoutInflater.inflate(R.layout.item_work_analysis_record_over_time,parent,false));
        }else{
            return new EmptyHolder(mLayoutInflater.inflate(R.layout.item_empty,parent,false));
        }
    }

    /**
     * The list reference replaces the previous one. Changes are not displayed until the caller
     * notifies the adapter.
     */
    public void setAdapterData(List<WorkAnalysisRecordResponse.ObjectBean> mBeans) {
        this.mBeans = mBeans;
    }

    public void setOnAdapterClickListener(OnAdapterClickListener onAdapterClickListener){
        this.mOnAdapterClickListener = onAdapterClickListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener){
        this.mOnDeleteClickListener = onDeleteClickListener;
    }

    /**
     * 事件点击接口,用于将事件暴露给主体
     */
    public interface OnAdapterClickListener {

        //跳转到分析记录界面
        void onClickItem(int id, int applyId,String postion);
    }

    public interface OnDeleteClickListener{
        void onDeleteClickItem(int id, int applyId,String postion);
    }

    /**
     * OverTimeHolder and NoAnalysisHolder show the same three texts but look them up under
     * different view ids, one set per layout.
     */
    public static class OverTimeHolder extends RecyclerView.ViewHolder{

        TextView mTvTime;
        TextView mTvStartTime;
        TextView mTvEndTime;
        TextView tv_delete;

        public OverTimeHolder(View itemView) {
            super(itemView);
            mTvTime = itemView.findViewById(R.id.over_time_record_time);
            mTvStartTime = itemView.findViewById(R.id.over_time_record_start_time);
            mTvEndTime = itemView.findViewById(R.id.over_time_record_end_time);
            tv_delete=itemView.findViewById(R.id.tv_delete);
        }

        public void setHolderData(WorkAnalysisRecordResponse.ObjectBean bean) {
            // 填充数据
            mTvTime.setText(bean.getAnaTime());
            mTvStartTime.setText(bean.getStime());
            mTvEndTime.setText(bean.getEtime());
        }
    }

    public static class NoAnalysisHolder extends RecyclerView.ViewHolder{

        TextView mTvTime;
        TextView mTvStartTime;
        TextView mTvEndTime;
        TextView tv_delete;

        public NoAnalysisHolder(View itemView) {
            super(itemView);
            mTvTime = itemView.findViewById(R.id.no_record_time);
            mTvStartTime = itemView.findViewById(R.id.no_record_start_time);
            mTvEndTime = itemView.findViewById(R.id.no_record_end_time);
            tv_delete=itemView.findViewById(R.id.tv_delete);
        }

        public void setHolderData(WorkAnalysisRecordResponse.ObjectBean bean) {
            // 填充数据
            mTvTime.setText(bean.getAnaTime());
            mTvStartTime.setText(bean.getStime());
            mTvEndTime.setText(bean.getEtime());
        }
    }

    public static class HasAnalysisHolder extends RecyclerView.ViewHolder{

        TextView mTvTime;
        TextView mTvStartTime;
        TextView mTvEndTime;
        TextView mTvName;
        TextView mTvPeopleName;
        ImgVideoLayout mImgVideoLayout;
        LinearLayout infoLayout;
        CustomShapeImageView mCustomShapeImageView;
        ViewGroup mDhLayout;
        TextView mTvFxsjData;
        ViewGroup mKjLayout;
        TextView mTvYdjzData;
        TextView mTvKrqtData;
        TextView mTvHylData;
        LinearLayout ll_fxst;
        LinearLayout ll_sign;

        public HasAnalysisHolder(View itemView) {
            super(itemView);
            mTvTime = itemView.findViewById(R.id.has_record_time);
            mTvStartTime = itemView.findViewById(R.id.has_record_start_time);
            mTvEndTime = itemView.findViewById(R.id.has_record_end_time);
            mTvName = itemView.findViewById(R.id.has_record_name);
            mImgVideoLayout = itemView.findViewById(R.id.has_record_img_video_layout);
            mTvPeopleName = itemView.findViewById(R.id.has_record_people_name);
            mCustomShapeImageView = itemView.findViewById(R.id.has_record_sign);
            mDhLayout = itemView.findViewById(R.id.has_record_dh_data_layout);
            mTvFxsjData = itemView.findViewById(R.id.has_record_fxsj_data);
            mKjLayout = itemView.findViewById(R.id.has_record_kj_data_layout);
            mTvYdjzData = itemView.findViewById(R.id.has_record_ydjz_data);
            mTvKrqtData = itemView.findViewById(R.id.has_record_krqt_data);
            mTvHylData = itemView.findViewById(R.id.has_record_hyl_data);
            ll_fxst = itemView.findViewById(R.id.ll_fxst);
            ll_sign = itemView.findViewById(R.id.ll_sign);
            infoLayout = itemView.findViewById(R.id.has_record_layout);
        }

        private void openGallery(Activity activity, String imgUrl){
            GalleryUtil.toGallery(activity,imgUrl,mImgVideoLayout);
        }

        /**
         * Fills an analysed row. The photo and signature rows appear only for non-system records,
         * the background depends on the alarm flag, and the ticket type chooses between two data
         * layouts.
         */
        public void setHolderData(final Activity activity, final String type,WorkAnalysisRecordResponse.ObjectBean bean) {
            // 填充数据
            mTvTime.setText(bean.getAnaTime());
            mTvStartTime.setText(bean.getStime());
            mTvEndTime.setText(bean.getEtime());
            mTvName.setText(bean.getPosition());
            mTvPeopleName.setText(bean.getPerson());

            // A person value of exactly "系统", after passing through StringUtil.empty, hides both
            // the analysis image row and the signature row.
            if(!"系统".equals(StringUtil.empty(bean.getPerson()))){//系统则不显示签字和分析图片
                String photoUrl = bean.getPhoto();
                // The visibility is set explicitly in both branches so a recycled row does not
                // keep the image strip from a previous bean.
                if(!TextUtils.isEmpty(photoUrl)){
                    mImgVideoLayout.setVisibility(View.VISIBLE);
                    // Tapping an image passes that image's URL string to openGallery, which opens
                    // the gallery anchored on mImgVideoLayout.
                    mImgVideoLayout.setNetData(activity, photoUrl, s -> {
                        // 打开图片gallery
                        openGallery(activity,s);
                    });
                } else {
                    mImgVideoLayout.setVisibility(View.GONE);
                }
                // The sign field is converted by WorkUtil.getSignToSting. An empty result clears
                // the image so a recycled row does not show an earlier signature.
                String signByString = WorkUtil.getSignToSting(bean.getSign());
                if(!TextUtils.isEmpty(signByString)){
                    GlideUtil.loadPic(activity,signByString,-1,mCustomShapeImageView);
                } else {
                    mCustomShapeImageView.setImageDrawable(null);
                }
                ll_fxst.setVisibility(View.VISIBLE);
                ll_sign.setVisibility(View.VISIBLE);
            } else {
                ll_fxst.setVisibility(View.GONE);
                ll_sign.setVisibility(View.GONE);
            }

            int isAlarm = bean.getIsAlarm(); //1报警0未报警
            // Only 0 gets the grey background. Any other value, not just 1, gets the alarm
            // background.
            if (isAlarm == 0) {
                BackgroundUtil.setViewBackground(infoLayout, R.drawable.bg_rec_corner_dp4_grey);//正常灰色
            } else {
                BackgroundUtil.setViewBackground(infoLayout, R.drawable.bg_rec_corner_dp4_fff1f1);//报警红色
            }
            // Types "1", "2", "3" and "7" show the content-string block. For types other than
            // these and "10", neither layout's visibility is changed, so the rows keep the
            // visibility from the inflated layout.
            if (TextUtils.equals("1", type) || TextUtils.equals("7", type) ||
                    TextUtils.equals("2", type) || TextUtils.equals("3", type)) {
                mDhLayout.setVisibility(View.VISIBLE);
                mKjLayout.setVisibility(View.GONE);
                mTvFxsjData.setText(bean.getContentStr());
            } else if (TextUtils.equals("10", type)) {
                // Type "10" shows the three-value block instead, filled from the ydjz, krqt and
                // hyl fields.
                mDhLayout.setVisibility(View.GONE);
                mKjLayout.setVisibility(View.VISIBLE);
                mTvYdjzData.setText(bean.getYdjz());
                mTvKrqtData.setText(bean.getKrqt());
                mTvHylData.setText(bean.getHyl());
            }
        }
    }
}
