/*
 * A vertical LinearLayout that inflates its own layout and finds its RecyclerView. When
 * setWidgetData gets a bean whose hidden-type list is not empty, it shows that list through the
 * nested Adapter. Each row shows a name, a count and an amount, with a divider under every row
 * except the last.
 */
package com.brarevex.ee.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.response.DangerAnalysisResponse;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.StringUtil;

import java.util.List;

public class AccidentsCausesWidget extends LinearLayout{

    private RecyclerView mRecyclerView;

    public AccidentsCausesWidget(Context context) {
        this(context,null);
    }

    public AccidentsCausesWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AccidentsCausesWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's views to the widget, so the
        // findViewById call in initWidget can find the recycler view right afterwards.
        LayoutInflater.from(context).inflate(R.layout.widget_accidents_causes,this);
        this.setOrientation(LinearLayout.VERTICAL);
        initWidget();
    }

    private void initWidget(){
        mRecyclerView = findViewById(R.id.widget_accidents_causes_recycler_view);
    }

    /**
     * Each call that has data builds a fresh Adapter. When the list is empty, the recycler view
     * keeps whatever adapter it had before. Nested scrolling is turned off so the list does not
     * scroll on its own inside an enclosing scroll container.
     */
    public void setWidgetData(DangerAnalysisResponse.ObjectBean objectBean){
        List<DangerAnalysisResponse.ObjectBean.HiddenTypeDataBean> hiddenTypeDataNew = objectBean.getHiddenTypeDataNew();
        if(CollectionUtil.notEmpty(hiddenTypeDataNew)){
            Adapter adapter = new Adapter();
            adapter.setAdapterData(hiddenTypeDataNew);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setNestedScrollingEnabled(false);
        }
    }

    static class Adapter extends RecyclerView.Adapter<Adapter.Holder>{

        private List<DangerAnalysisResponse.ObjectBean.HiddenTypeDataBean> mDataBeans;

        /**
         * The list is kept by reference, not copied. It must be set before the adapter is
         * attached, since getItemCount reads its size.
         */
        public void setAdapterData(List<DangerAnalysisResponse.ObjectBean.HiddenTypeDataBean> data){
            this.mDataBeans = data;
        }

        @Override
        public Holder onCreateViewHolder( ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_accidents_causes_item,parent,false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // A null entry returns early and leaves the row's views as they were last bound.
            DangerAnalysisResponse.ObjectBean.HiddenTypeDataBean bean = mDataBeans.get(position);
            if(bean==null){
                return;
            }
            holder.mTvCauses.setText(bean.getName());
            // Appending an empty string turns the count into text, so setText receives characters
            // whatever type the count has.
            holder.mTvCount.setText(bean.getCount()+"");
            // The divider is hidden only on the final row: with three items, position 2 gives
            // isLast true and GONE, while positions 0 and 1 keep it VISIBLE.
            boolean isLast = position == mDataBeans.size() - 1;
            holder.mSplitView.setVisibility(isLast ? GONE : VISIBLE);
            holder.tv_amount.setText(StringUtil.empty(bean.getAmount()));
        }

        @Override
        public int getItemCount() {
            return mDataBeans.size();
        }

        static class Holder extends RecyclerView.ViewHolder{
            TextView mTvCauses;
            TextView mTvCount;
            View mSplitView;
            TextView tv_amount;

            public Holder(View itemView) {
                super(itemView);
                mTvCauses = itemView.findViewById(R.id.tv_causes_name);
                mTvCount = itemView.findViewById(R.id.tv_causes_count);
                mSplitView = itemView.findViewById(R.id.view_department_split);
                tv_amount = itemView.findViewById(R.id.tv_amount);
            }
        }
    }

}
