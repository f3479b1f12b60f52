/*
 * Lists a ticket's safety measures, one numbered row per measure. Each row shows the measure's
 * original content, a conformity badge when the measure has been signed, and a click action that
 * opens a detail screen built from that row. The widget keeps its construction Context and hands
 * it to each new adapter, which uses it for colors and for starting the detail activity.
 */
package com.brarevex.ee.ui.activity.ticket.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AqCsBean;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.ui.activity.WorkTicketAqcsDetailsActivity;
import com.brarevex.ee.utils.BackgroundUtil;

import java.util.List;

public class DisplaySafetyMeasuresDetailWidget extends LinearLayout {

    private RecyclerView mRecyclerView;
    /**
     * Kept so that setWidgetData can pass the construction context to the adapter.
     */
    private Context mContext;

    public DisplaySafetyMeasuresDetailWidget(Context context) {
        this(context,null);
    }

    public DisplaySafetyMeasuresDetailWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DisplaySafetyMeasuresDetailWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.widget_display_safety_measures_detail,this);
        setOrientation(VERTICAL);
        initWidget();
    }

    private void initWidget() {
        mRecyclerView = findViewById(R.id.display_safety_measures_recycler_view);
    }

    /**
     * A new adapter is created per call, so the list always reflects exactly the given data.
     */
    public void setWidgetData(List<FireParamBean.AqCsBean> data) {
        MyAdapter adapter = new MyAdapter(mContext);
        adapter.setAdapterData(data);
        mRecyclerView.setAdapter(adapter);
    }

    public static class MyAdapter extends RecyclerView.Adapter<MyAdapter.Holder> {

        private List<FireParamBean.AqCsBean> mBeans;
        private final Context mContext;

        public MyAdapter(Context mContext) {
            this.mContext = mContext;
        }

        /**
         * Copies one row into an AqCsBean for the detail screen. The one-based position travels as
         * a string and is parsed back here, so row 3 opens with index 3. The author is left as an
         * empty string.
         */
        private void startDetailActivity(String step, FireParamBean.AqCsBean bean, String signUrl, View view) {
            AqCsBean aqCsBean = new AqCsBean();
            aqCsBean.setIndex(Integer.parseInt(step));
            aqCsBean.setOrginalContent(bean.getOrginContent());
            aqCsBean.setAuthor("");
            aqCsBean.setCheckResult(bean.getIsConform());
            aqCsBean.setNeedInput(bean.getNeedInput());
            aqCsBean.setSignUrl(signUrl);
            WorkTicketAqcsDetailsActivity.start(mContext, aqCsBean);
        }

        @Override
        public int getItemCount() {
            // setAdapterData must run before this is queried, as setWidgetData ensures.
            return mBeans.size();
        }

        public void setAdapterData(List<FireParamBean.AqCsBean> beans) {
            this.mBeans = beans;
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            FireParamBean.AqCsBean bean = mBeans.get(position);
            if (bean != null) {
                // Numbering is one-based: position 0 shows "1".
                String step = position + 1 + "";
                holder.mIndexTextView.setText(step);
                holder.mContentTextView.setText(bean.getOrginContent());
                String signUrl = bean.getSign();
                // step, bean and signUrl are captured for this binding. Because the listener is
                // replaced on every bind, a recycled holder never opens an earlier row's data.
                holder.mContentTextView.setOnClickListener(view -> startDetailActivity(step, bean, signUrl,view));
                boolean hasSign = !TextUtils.isEmpty(signUrl);
                // The content gets the blue frame only when a signature URL is present. The
                // not-conforming branch below puts the plain frame back.
                BackgroundUtil.setViewBackground(holder.mContentTextView, hasSign ? R.drawable.broke_line_blue2 : R.drawable.broke_line);
                if (hasSign) {
                    holder.mStateTextView.setVisibility(View.VISIBLE);
                    // isConform 1 gives a blue "满足" badge, -1 gives a red "不满足" badge with both
                    // views framed plainly, and any other value gives a gray "不涉及" badge.
                    int isConform = bean.getIsConform();
                    String state = "";
                    if (1 == isConform) {
                        holder.mStateTextView.setTextColor(ContextCompat.getColor(mContext, R.color.cl_main_blue));
                        BackgroundUtil.setViewBackground(holder.mStateTextView, R.drawable.broke_line_blue2);
                        state = "满足";
                    } else if (-1 == isConform) {
                        holder.mStateTextView.setTextColor(ContextCompat.getColor(mContext, R.color.cl_red));
                        BackgroundUtil.setViewBackground(holder.mStateTextView, R.drawable.broke_line);
                        BackgroundUtil.setViewBackground(holder.mContentTextView, R.drawable.broke_line);
                        state = "不满足";
                    } else {
                        holder.mStateTextView.setTextColor(ContextCompat.getColor(mContext, R.color.common_main_black2));
                        BackgroundUtil.setViewBackground(holder.mStateTextView, R.drawable.broke_line_gray);
                        state = "不涉及";
                    }
                    holder.mStateTextView.setText(state);
                } else {
                    // Unsigned rows clear and hide the badge, so a recycled holder does not keep a
                    // previous row's state.
                    holder.mStateTextView.setText("");
                    holder.mStateTextView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int position) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_display_safety_measures_detail, parent, false);
            return new Holder(view);
        }

        public static class Holder extends RecyclerView.ViewHolder {

            TextView mIndexTextView;
            TextView mContentTextView;
            TextView mStateTextView;

            public Holder(View itemView) {
                super(itemView);
                // Looks up the three text views once per holder, so onBindViewHolder can use them
                // directly.
                mIndexTextView = itemView.findViewById(R.id.adapter_display_safety_measures_detail_index);
                mContentTextView = itemView.findViewById(R.id.adapter_display_safety_measures_detail_content);
                mStateTextView = itemView.findViewById(R.id.adapter_display_safety_measures_detail_state);
            }
        }
    }
}
