/*
 * Shows gas analysis records in a RecyclerView, choosing one of three row layouts from each
 * record's state: 0 for not yet recorded, 1 for recorded and -1 for overdue and unrecorded. A null
 * record or any other state falls back to an empty row. getItemViewType maps the state to a view
 * type, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills that holder
 * from the same list entry. setAdapterData must run before the RecyclerView asks for the item
 * count. Only unrecorded rows get a row tap handler, and handleItemClick passes a tap on to the
 * listener only when the current time lies inside the record's start and end times.
 */
package com.brarevex.ee.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.modle.adapter.EmptyHolder;
import com.brarevex.ee.modle.bean.response.WorkAnalysisRecordResponse;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AirLiquidAnalysisRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids. getItemViewType returns one of these or a value outside them, and
     * onCreateViewHolder matches on the same ids.
     */
    private static final int TYPE_NO_ANALYSIS = 1;
    private static final int TYPE_HAS_ANALYSIS = 2;
    private static final int TYPE_OVER_TIME_NO_ANALYSIS = 3;

    private final Activity mActivity;
    private final LayoutInflater mLayoutInflater;
    private OnAdapterClickListener mOnAdapterClickListener;
    /**
     * Backing list, stored by reference in setAdapterData. It stays null until then, and
     * getItemCount reads it directly.
     */
    private List<WorkAnalysisRecordResponse.ObjectBean> mBeans;
    /**
     * Ticket type string handed to each recorded row, where it picks which block of analysis data
     * is shown.
     */
    private final String mWorkTicketType;

    /**
     * The context must be an Activity because it is cast to one. The recorded rows then use it for
     * image loading and the gallery.
     */
    public AirLiquidAnalysisRecordAdapter(Context context, String workTicketType) {
        this.mActivity = (Activity) context;
        this.mWorkTicketType = workTicketType;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The state alone decides the layout; for example, a record with state -1 gets
        // TYPE_OVER_TIME_NO_ANALYSIS and the overdue layout.
        WorkAnalysisRecordResponse.ObjectBean bean = mBeans.get(position);
        if (null != bean) {
            int state = bean.getState();
            //气体分析未记录
            if (0 == state) {
                return TYPE_NO_ANALYSIS;
                //气体分析已记录
            } else if (1 == state) {
                return TYPE_HAS_ANALYSIS;
                //气体分析超时未记录
            } else if (-1 == state) {
                return TYPE_OVER_TIME_NO_ANALYSIS;
            }
            // A state other than 0, 1 or -1 yields 2021, and so does a null record below. That
            // value matches none of the three type ids, so onCreateViewHolder falls through to the
            // empty layout.
            return 2021;
        }
        return 2021;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WorkAnalysisRecordResponse.ObjectBean bean = mBeans.get(position);
        if (bean != null) {
            //气体分析未记录
            if (holder instanceof NoAnalysisHolder) {
                NoAnalysisHolder viewHolder = (NoAnalysisHolder) holder;
                viewHolder.setHolderData(bean);
                // The listener is set again on every bind because holders are recycled, so it
                // always captures the bean now shown.
                viewHolder.itemView.setOnClickListener(v -> handleItemClick(bean, v));
                //气体分析已记录
            } else if (holder instanceof HasAnalysisHolder) {
                HasAnalysisHolder viewHolder = (HasAnalysisHolder) holder;
                // Recorded rows also need the activity for loading images and the ticket type to
                // choose their data block.
                viewHolder.setHolderData(mActivity, mWorkTicketType, bean);
                //气体分析超时未记录
            } else if (holder instanceof OverTimeHolder) {
                OverTimeHolder viewHolder = (OverTimeHolder) holder;
                viewHolder.setHolderData(bean);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //气体分析未记录
        if (TYPE_NO_ANALYSIS == viewType) {
            View view = mLayoutInflater.inflate(R.layout.item_work_analysis_record_no, parent, false);
            return new NoAnalysisHolder(view);
            //气体分析已记录
        } else if (TYPE_HAS_ANALYSIS == viewType) {
            View view = mLayoutInflater.inflate(R.layout.item_work_analysis_record_has, parent, false);
            return new HasAnalysisHolder(view);
            //气体分析超时未记录
        } else if (TYPE_OVER_TIME_NO_ANALYSIS == viewType) {
            View view = mLayoutInflater.inflate(R.layout.item_work_analysis_record_over_time, parent, false);
            return new OverTimeHolder(view);
        }
        View view = mLayoutInflater.inflate(R.layout.item_empty, parent, false);
        return new EmptyHolder(view);
    }

    /**
     * Both ends of the time window are inclusive. With start 08:00:00 and end 09:00:00, a tap at
     * exactly 09:00:00 passes because after() is false for equal times, while a tap at 09:00:01
     * fails.
     */
    private void handleItemClick(WorkAnalysisRecordResponse.ObjectBean bean, View v) {
        boolean isStartTime = false;
        boolean isEndTime = false;
        // Each bound is parsed in its own try block, so a failure on one still lets the other be
        // computed. A missing or badly formatted time leaves its flag false, which blocks the tap.
        try {
            Date curDate = new Date();
            Date startDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(bean.getStime());
            isStartTime = !curDate.before(startDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Date curDate = new Date();
            Date endDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(bean.getEtime());
            isEndTime = !curDate.after(endDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both flags must hold. Otherwise the listener is not called, and the user only sees a
        // toast asking to act within the allowed time.
        if (isStartTime && isEndTime) {
            if (null != mOnAdapterClickListener) {
                mOnAdapterClickListener.onClickItem(bean.getId(), bean.getApplyId(), bean.getPosition());
            }
        } else {
            DebugUtil.toast("请在规定时间内操作！");
        }
    }

    public void setAdapterData(List<WorkAnalysisRecordResponse.ObjectBean> beans) {
        // Replaces the list reference without notifying the RecyclerView, so the caller must
        // trigger a refresh itself.
        this.mBeans = beans;
    }

    public void setOnAdapterClickListener(OnAdapterClickListener listener) {
        this.mOnAdapterClickListener = listener;
    }

    public interface OnAdapterClickListener {
        /**
         * Receives the id, the apply id and the position text of the tapped unrecorded record.
         */
        void onClickItem(int id, int applyId, String position);
    }

    public static class NoAnalysisHolder extends RecyclerView.ViewHolder {

        TextView mTvTime;
        TextView mTvStartTime;
        TextView mTvEndTime;

        public NoAnalysisHolder(@NonNull View itemView) {
            super(itemView);
            this.mTvTime = itemView.findViewById(R.id.no_record_time);
            this.mTvStartTime = itemView.findViewById(R.id.no_record_start_time);
            this.mTvEndTime = itemView.findViewById(R.id.no_record_end_time);
        }

        public void setHolderData(WorkAnalysisRecordResponse.ObjectBean bean) {
            this.mTvTime.setText(bean.getAnaTime());
            this.mTvStartTime.setText(bean.getStime());
            this.mTvEndTime.setText(bean.getEtime());
        }
    }

    public static class HasAnalysisHolder extends RecyclerView.ViewHolder {

        TextView mTvTime;
        TextView mTvStartTime;
        TextView mTvEndTime;
        TextView mTvName;
        ImgVideoLayout mImgVideoLayout;
        TextView mTvPeopleName;
        CustomShapeImageView mCustomShapeImageView;
        ViewGroup mDhLayout;
        TextView mTvFxsjData;
        ViewGroup mKjLayout;
        TextView mTvYdjzData;
        TextView mTvKrqtData;
        TextView mTvHylData;
        LinearLayout ll_fxst, ll_sign, infoLayout;

        public HasAnalysisHolder(@NonNull View itemView) {
            super(itemView);
            this.mTvTime = itemView.findViewById(R.id.has_record_time);
            this.mTvStartTime = itemView.findViewById(R.id.has_record_start_time);
            this.mTvEndTime = itemView.findViewById(R.id.has_record_end_time);
            this.mTvName = itemView.findViewById(R.id.has_record_name);
            this.mImgVideoLayout = itemView.findViewById(R.id.has_record_img_video_layout);
            this.mTvPeopleName = itemView.findViewById(R.id.has_record_people_name);
            this.mCustomShapeImageView = itemView.findViewById(R.id.has_record_sign);

            this.mDhLayout = itemView.findViewById(R.id.has_record_dh_data_layout);
            this.mTvFxsjData = itemView.findViewById(R.id.has_record_fxsj_data);
            this.mKjLayout = itemView.findViewById(R.id.has_record_kj_data_layout);
            this.mTvYdjzData = itemView.findViewById(R.id.has_record_ydjz_data);
            this.mTvKrqtData = itemView.findViewById(R.id.has_record_krqt_data);
            this.mTvHylData = itemView.findViewById(R.id.has_record_hyl_data);
            this.ll_fxst = itemView.findViewById(R.id.ll_fxst);
            this.ll_sign = itemView.findViewById(R.id.ll_sign);
            this.infoLayout = itemView.findViewById(R.id.has_record_layout);
        }

        private void openGallery(Activity activity, String path){
            GalleryUtil.toGallery(activity, path, mImgVideoLayout);
        }

        /**
         * Every visibility is set explicitly on each bind, because a recycled holder keeps
         * whatever state the previous record left.
         */
        public void setHolderData(Activity mActivity, String type, WorkAnalysisRecordResponse.ObjectBean bean) {
            this.mTvTime.setText(bean.getAnaTime());
            this.mTvStartTime.setText(bean.getStime());
            this.mTvEndTime.setText(bean.getEtime());
            this.mTvName.setText(bean.getPosition());
            this.mTvPeopleName.setText(bean.getPerson());
            // When the person is the literal "系统", the photo and signature rows are hidden. For
            // anyone else they are shown and filled.
            if (!"系统".equals(StringUtil.empty(bean.getPerson()))) {
                String url = bean.getPhoto();
                // Hidden first and shown only when a photo value exists, so an empty photo never
                // leaves an old image from a recycled row.
                mImgVideoLayout.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(url)) {
                    mImgVideoLayout.setVisibility(View.VISIBLE);
                    mImgVideoLayout.setNetData(mActivity, url,
                            url1 -> openGallery(mActivity, url1));
                }
                String qianming = bean.getSign();
                mCustomShapeImageView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(qianming)) {
                    // The sign field holds a JSON array of strings, which is parsed with Gson.
                    // Only the first entry is loaded into the signature view, and an empty array
                    // keeps that view hidden.
                    List<String> list = GsonUtil.getGson().fromJson(qianming,
                            new TypeToken<List<String>>() {
                            }.getType());
                    if (CollectionUtil.notEmpty(list)) {
                        mCustomShapeImageView.setVisibility(View.VISIBLE);
                        GlideUtil.loadPic(mActivity,list.get(0),-1,mCustomShapeImageView);
                    }
                }
                ll_fxst.setVisibility(View.VISIBLE);
                ll_sign.setVisibility(View.VISIBLE);
            } else {
                ll_fxst.setVisibility(View.GONE);
                ll_sign.setVisibility(View.GONE);
            }

            // An isAlarm of 0 gives the grey background; any other value gives the other drawable.
            int isAlarm = bean.getIsAlarm();
            if (isAlarm == 0) {
                BackgroundUtil.setViewBackground(infoLayout, R.drawable.bg_rec_corner_dp4_grey);
            } else {
                BackgroundUtil.setViewBackground(infoLayout, R.drawable.bg_rec_corner_dp4_fff1f1);
            }
            // Types 1, 2, 3 and 7 show a single content text. Type 10 shows three separate values
            // instead. For any other type, neither block's visibility is changed here.
            if (TextUtils.equals("1", type) || TextUtils.equals("7", type) || TextUtils.equals("2", type) ||
                    TextUtils.equals("3", type)) {
                this.mDhLayout.setVisibility(View.VISIBLE);
                this.mKjLayout.setVisibility(View.GONE);
                this.mTvFxsjData.setText(bean.getContentStr());
            } else if (TextUtils.equals("10", type)) {
                this.mDhLayout.setVisibility(View.GONE);
                this.mKjLayout.setVisibility(View.VISIBLE);
                this.mTvYdjzData.setText(bean.getYdjz());
                this.mTvKrqtData.setText(bean.getKrqt());
                this.mTvHylData.setText(bean.getHyl());
            }
        }
    }

    /**
     * Binds the same three time fields as NoAnalysisHolder, but onBindViewHolder gives it no tap
     * handler.
     */
    public static class OverTimeHolder extends RecyclerView.ViewHolder {

        TextView mTvTime;
        TextView mTvStartTime;
        TextView mTvEndTime;

        public OverTimeHolder(@NonNull View itemView) {
            super(itemView);
            this.mTvTime = itemView.findViewById(R.id.over_time_record_time);
            this.mTvStartTime = itemView.findViewById(R.id.over_time_record_start_time);
            this.mTvEndTime = itemView.findViewById(R.id.over_time_record_end_time);
        }

        public void setHolderData(WorkAnalysisRecordResponse.ObjectBean bean) {
            this.mTvTime.setText(bean.getAnaTime());
            this.mTvStartTime.setText(bean.getStime());
            this.mTvEndTime.setText(bean.getEtime());
        }
    }
}
