/*
 * Shows leaders' approval results as a collapsible list. A header tap flips mIsOpen and the
 * RecyclerView's visibility. setWidgetData builds a new inner Adapter over the given records and
 * attaches it. Each bound row shows the approver label, using a fallback when it is empty, plus
 * the opinion, media and signature image. The adapter is an inner class holding the Activity,
 * which it uses to load images and open the gallery.
 */
package com.brarevex.ee.ui.activity.ticket.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;

import java.util.List;

/**
 * 工作票详情 - 领导审批结果
 */
public class JobTicketLeaderShenPiWidget extends LinearLayout implements View.OnClickListener {

    private TextView tv_title;
    private RecyclerView recycler_view;

    /**
     * True while the list is expanded; the header is selected while the list is collapsed.
     */
    private boolean mIsOpen;

    public JobTicketLeaderShenPiWidget(Context context) {
        this(context, null);
    }
    public JobTicketLeaderShenPiWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public JobTicketLeaderShenPiWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the layout's views to this widget before initWidget looks them up.
        LayoutInflater.from(context).inflate(R.layout.widget_job_ticket_leader_shen_pi, this);
        setOrientation(LinearLayout.VERTICAL);
        // 初始化控件
        initWidget();
    }

    private void initWidget() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);

        tv_title.setSelected(true);
        recycler_view.setVisibility(GONE);

        tv_title.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Example: from the closed state a tap shows the list and clears selected, and the next
        // tap hides it again and reselects the header.
        recycler_view.setVisibility(mIsOpen ? GONE : VISIBLE);
        tv_title.setSelected(mIsOpen);
        mIsOpen = !mIsOpen;
    }

    /**
     * Each call replaces the adapter instead of updating the old one. listBeans must be non-null,
     * because getItemCount reads its size.
     */
    public void setWidgetData(Activity context,List<SearchUserBarbarismRecord.ListBean> listBeans) {
        JobTicketLeaderShenPiWidget.Adapter adapter = new Adapter(context);
        adapter.setAdapterData(listBeans);
        // Disables nested scrolling, so the RecyclerView does not pass its scroll events to a
        // nested-scrolling parent.
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setAdapter(adapter);
    }

    class Adapter extends RecyclerView.Adapter<Adapter.Holder> {

        private final Activity mActivity;
        private List<SearchUserBarbarismRecord.ListBean> mListBeans;

        public Adapter(Activity activity) {
            mActivity = activity;
        }

        @Override
        public int getItemCount() {
            // setAdapterData must run before the RecyclerView asks for the count.
            return mListBeans.size();
        }

        public void setAdapterData(List<SearchUserBarbarismRecord.ListBean> listBeans) {
            mListBeans = listBeans;
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            SearchUserBarbarismRecord.ListBean bean = mListBeans.get(position);
            if (bean != null) {
                String showName = bean.getShowName();
                // An empty or null showName falls back to the label 其他审批人.
                if (TextUtils.isEmpty(showName)) {
                    showName = "其他审批人";
                }
                holder.tv_title.setText(showName);

                holder.tv_yj_txt.setText(bean.message);
                // A tap on a photo or video opens the gallery on this holder's media view.
                holder.ivl_st.setNetData(mActivity, "审核视图", bean.photo, file -> {
                    openGallery(holder, file);
                });
                GlideUtil.loadPic(mActivity,bean.sign, R.drawable.ic_default_image,holder.csi_qz);
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating against parent without attaching keeps the item layout's params for the
            // RecyclerView.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_job_ticket_leader_shen_pi, parent, false);
            return new JobTicketLeaderShenPiWidget.Adapter.Holder(view);
        }

        private void openGallery(Holder holder, String fileName) {
            GalleryUtil.toGallery(mActivity, fileName, holder.ivl_st);
        }

        /**
         * Caches the four row views so binding does not repeat the lookups.
         */
        class Holder extends RecyclerView.ViewHolder {
            TextView tv_title;
            TextView tv_yj_txt;
            ImgVideoLayout ivl_st;
            CustomShapeImageView csi_qz;

            public Holder(@NonNull View itemView) {
                super(itemView);
                tv_title = itemView.findViewById(R.id.tv_title);
                tv_yj_txt = itemView.findViewById(R.id.tv_yj_txt);
                ivl_st = itemView.findViewById(R.id.ivl_st);
                csi_qz = itemView.findViewById(R.id.csi_qz);
            }
        }
    }
}
