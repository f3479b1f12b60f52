/*
 * Lists work analysis records in three layouts chosen by each record's state: not yet analysed,
 * analysed, and overdue without analysis. getItemViewType maps the state to a view type,
 * onCreateViewHolder inflates the matching holder and onBindViewHolder fills it, while null beans
 * and unknown states fall through to an empty holder. Only not-yet-analysed rows are clickable,
 * and onRecordClick passes them to OnAdapterClickListener only while the current time lies between
 * the record's start and end times. The constructor's context must be an Activity, because it is
 * cast and later used to load images and open the gallery.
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

import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.adapter.EmptyHolder;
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

/**
 * 作业分析记录
 */

public class CustomWorkAnalysisRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity mActivity;
    private final LayoutInflater mLayoutInflater;

    /**
     * View types for states 0, 1 and -1; any other viewType value selects the empty layout.
     */
    private static final int TYPE_NO_ANALYSIS = 0x01;
    private static final int TYPE_HAS_ANALYSIS = 0x02;
    private static final int TYPE_OVER_TIME_NO_ANALYSIS = 0x03;

    private List<WorkAnalysisRecordResponse.ObjectBean> mBeans;
    private OnAdapterClickListener mOnAdapterClickListener;
    /**
     * Ticket type code fixed at construction; it decides which data block HasAnalysisHolder shows
     * on every analysed row.
     */
    private final String mWorkTicketType;

    public CustomWorkAnalysisRecordAdapter(Context context, String workTicketType) {
        mActivity = (Activity) context;
        mWorkTicketType = workTicketType;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Reads mBeans directly, so setAdapterData must be given a non-null list before the
        // RecyclerView queries the count.
        return mBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        WorkAnalysisRecordResponse.ObjectBean bean = mBeans.get(position);
        if (bean != null) {
            int state = bean.getState();
            if (state == 0) {
                return TYPE_NO_ANALYSIS;
            } else if (1 == state) {
                return TYPE_HAS_ANALYSIS;
            } else if (-1 == state) {
                return TYPE_OVER_TIME_NO_ANALYSIS;
            }
        }
        // Fallback for a null bean or a state outside 0, 1 and -1; it matches no constant, so
        // onCreateViewHolder builds an EmptyHolder. For example, state 2 yields 2021 and a blank
        // row.
        return 2021;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WorkAnalysisRecordResponse.ObjectBean bean = mBeans.get(position);
        if (bean != null) {
            // Dispatch goes by the holder's class rather than the view type; an EmptyHolder
            // matches no branch and gets no data, and only the not-analysed row gets a click
            // listener.
            if (holder instanceof NoAnalysisHolder) {
                NoAnalysisHolder noHolder = (NoAnalysisHolder) holder;
                noHolder.setHolderData(bean);
                noHolder.itemView.setOnClickListener(v -> onRecordClick(bean, v));
            } else if (holder instanceof HasAnalysisHolder) {
                ((HasAnalysisHolder) holder).setHolderData(mActivity, mWorkTicketType, bean);
            } else if (holder instanceof OverTimeHolder) {
                ((OverTimeHolder) holder).setHolderData(bean);
            }
        }
    }

    /**
     * Parses stime and etime as yyyy-MM-dd HH:mm:ss in the device's default time zone, with both
     * bounds inclusive: a now equal to the start is not before it, and a now equal to the end is
     * not after it. A missing or malformed time throws inside its own try block and leaves that
     * flag false, which leads to the toast. For example, ten minutes after etime, after() returns
     * true and the toast appears instead of the listener call.
     */
    private void onRecordClick(WorkAnalysisRecordResponse.ObjectBean bean, View view) {
        boolean isNowOrAfterStart = false;
        boolean isNowOrBeforeEnd = false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            isNowOrAfterStart = !new Date().before(sdf.parse(bean.getStime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            isNowOrBeforeEnd = !new Date().after(sdf.parse(bean.getEtime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isNowOrAfterStart && isNowOrBeforeEnd) {
            if (mOnAdapterClickListener != null) {
                // Passes the record id, the apply id and the position text, the same text
                // HasAnalysisHolder shows as the record name.
                mOnAdapterClickListener.onClickItem(bean.getId(), bean.getApplyId(), bean.getPosition());
            }
        } else {
            DebugUtil.toast("请在规定时间内操作！");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (TYPE_NO_ANALYSIS == viewType) {
            return new NoAnalysisHolder(mLayoutInflater.inflate(R.layout.item_work_analysis_record_no, parent, false));
        } else if (TYPE_HAS_ANALYSIS == viewType) {
            return new HasAnalysisHolder(mLayoutInflater.inflate(R.layout.item_work_analysis_record_has, parent, false));
        } else if (TYPE_OVER_TIME_NO_ANALYSIS == viewType) {
            return new OverTimeHolder(mLayoutInflater.inflate(R.layout.item_work_analysis_record_over_time, parent, false));
        } else {
            return new EmptyHolder(mLayoutInflater.inflate(R.layout.item_empty, parent, false));
        }
    }

    public void setAdapterData(List<WorkAnalysisRecordResponse.ObjectBean> beans) {
        mBeans = beans;
    }

    public void setOnAdapterClickListener(OnAdapterClickListener onAdapterClickListener) {
        mOnAdapterClickListener = onAdapterClickListener;
    }

    public interface OnAdapterClickListener {
        void onClickItem(int id, int applyId, String position);
    }

    /**
     * Analysed row, showing the times, position and person, the photos and signature, and a data
     * block that depends on the ticket type.
     */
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
        LinearLayout infoLayout,ll_fxst,ll_sign;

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

        private void openGallery(Activity activity, String url) {
            GalleryUtil.toGallery(activity, url, mImgVideoLayout);
        }

        public void setHolderData(Activity activity, String workTicketType, WorkAnalysisRecordResponse.ObjectBean bean) {
            mTvTime.setText(bean.getAnaTime());
            mTvStartTime.setText(bean.getStime());
            mTvEndTime.setText(bean.getEtime());
            mTvName.setText(bean.getPosition());
            mTvPeopleName.setText(bean.getPerson());

            // Records whose person is the literal 系统 hide the photo and signature sections; the
            // check is made on StringUtil.empty's result, not on the raw getter.
            if (!"系统".equals(StringUtil.empty(bean.getPerson()))){
                String photo = bean.getPhoto();
                // An empty photo string hides the media strip; otherwise ImgVideoLayout loads it,
                // and each tapped url opens the gallery through openGallery.
                if (!TextUtils.isEmpty(photo)) {
                    mImgVideoLayout.setVisibility(View.VISIBLE);
                    mImgVideoLayout.setNetData(activity, photo, url -> openGallery(activity, url));
                } else {
                    mImgVideoLayout.setVisibility(View.GONE);
                }
                // The signature goes through WorkUtil.getSignToSting and then GlideUtil; when it
                // is empty the drawable is cleared so a reused holder doesn't keep another row's
                // signature.
                String signStr = WorkUtil.getSignToSting(bean.getSign());
                if (!TextUtils.isEmpty(signStr)) {
                    GlideUtil.loadPic(activity, signStr, -1, mCustomShapeImageView);
                } else {
                    mCustomShapeImageView.setImageDrawable(null);
                }
                ll_fxst.setVisibility(View.VISIBLE);
                ll_sign.setVisibility(View.VISIBLE);
            }else {
                ll_fxst.setVisibility(View.GONE);
                ll_sign.setVisibility(View.GONE);
            }

            int isAlarm = bean.getIsAlarm();
            // isAlarm 0 gets the grey background; any other value gets the fff1f1 one.
            BackgroundUtil.setViewBackground(infoLayout,isAlarm == 0 ? R.drawable.bg_rec_corner_dp4_grey : R.drawable.bg_rec_corner_dp4_fff1f1);

            // Types 1, 7, 2 and 3 show the single content text block and type 10 shows the
            // three-field block; for any other type neither branch runs, so both blocks keep the
            // visibility they had from the layout or an earlier bind.
            if (TextUtils.equals("1", workTicketType) ||
                    TextUtils.equals("7", workTicketType) ||
                    TextUtils.equals("2", workTicketType) ||
                    TextUtils.equals("3", workTicketType)) {
                mDhLayout.setVisibility(View.VISIBLE);
                mKjLayout.setVisibility(View.GONE);
                mTvFxsjData.setText(bean.getContentStr());
            } else if (TextUtils.equals("10", workTicketType)) {
                mDhLayout.setVisibility(View.GONE);
                mKjLayout.setVisibility(View.VISIBLE);
                mTvYdjzData.setText(bean.getYdjz());
                mTvKrqtData.setText(bean.getKrqt());
                mTvHylData.setText(bean.getHyl());
            }
        }
    }

    /**
     * Not-yet-analysed row; it fills only the three time fields, and the adapter attaches the
     * click handling.
     */
    public static class NoAnalysisHolder extends RecyclerView.ViewHolder {
        TextView mTvTime;
        TextView mTvStartTime;
        TextView mTvEndTime;
        public NoAnalysisHolder(View itemView) {
            super(itemView);
            mTvTime = itemView.findViewById(R.id.no_record_time);
            mTvStartTime = itemView.findViewById(R.id.no_record_start_time);
            mTvEndTime = itemView.findViewById(R.id.no_record_end_time);
        }

        public void setHolderData(WorkAnalysisRecordResponse.ObjectBean bean) {
            mTvTime.setText(bean.getAnaTime());
            mTvStartTime.setText(bean.getStime());
            mTvEndTime.setText(bean.getEtime());
        }
    }

    /**
     * Overdue row; it shows the same three time fields and has no click handling.
     */
    public static class OverTimeHolder extends RecyclerView.ViewHolder {
        TextView mTvTime;
        TextView mTvStartTime;
        TextView mTvEndTime;
        public OverTimeHolder(View itemView) {
            super(itemView);
            mTvTime = itemView.findViewById(R.id.over_time_record_time);
            mTvStartTime = itemView.findViewById(R.id.over_time_record_start_time);
            mTvEndTime = itemView.findViewById(R.id.over_time_record_end_time);
        }

        public void setHolderData(WorkAnalysisRecordResponse.ObjectBean bean) {
            mTvTime.setText(bean.getAnaTime());
            mTvStartTime.setText(bean.getStime());
            mTvEndTime.setText(bean.getEtime());
        }
    }
}
