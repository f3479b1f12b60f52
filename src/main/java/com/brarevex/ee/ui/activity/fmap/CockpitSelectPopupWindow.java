/*
 * Drop-down popup listing seven fixed map layer choices as toggle rows in a RecyclerView. The
 * constructor builds the list, then inflates the layout and attaches the adapter. A tap flips that
 * row's selected flag in mBeans, reports the row index and its new state to the registered
 * listener, and redraws the row.
 */
package com.brarevex.ee.ui.activity.fmap;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.CockpitBean;
import com.brarevex.ee.utils.BackgroundUtil;

import java.util.ArrayList;
import java.util.List;

public class CockpitSelectPopupWindow extends PopupWindow {

    /**
     * Holds the live selection state: built once in the constructor and changed in place by the
     * adapter.
     */
    private final List<CockpitBean> mBeans;
    private PopupWindowListener mPopupWindowListener;

    public CockpitSelectPopupWindow(Context context) {
        super(context);
        // This must come before initPopupWindow, because the adapter it creates reads mBeans.
        mBeans = getData();
        initPopupWindow(context);
    }

    private void initPopupWindow(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.popup_cockpit_select, null);
        // 设置弹出窗体的View
        setContentView(contentView);
        // 设置弹出窗体的宽
        setWidth((int) context.getResources().getDimension(R.dimen.dimen_262));
        // 设置弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touches outside the popup neither dismiss it nor go to it, so it stays open until the
        // owner calls dismiss.
        setFocusable(false);
        setOutsideTouchable(false);
        update();
        // 设置弹出窗体的背景为透明
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        initPopupWindowData(contentView);
    }

    private void initPopupWindowData(View contentView) {
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_select);

        recyclerView.setAdapter(new Adapter());
    }

    /**
     * Each call builds a new list of defaults, with indices 0 and 1 selected and the rest
     * unselected. It does not return mBeans, so it never reflects the user's taps.
     */
    public List<CockpitBean> getData() {
        List<CockpitBean> data = new ArrayList<>();
        data.add(new CockpitBean("车辆", true));
        data.add(new CockpitBean("人员", true));
        data.add(new CockpitBean("摄像头", false));
        data.add(new CockpitBean("四色图", false));
        data.add(new CockpitBean("风险单元", false));
        data.add(new CockpitBean("重大危险源", false));
        data.add(new CockpitBean("作业票", false));

        return data;
    }

    public void setPopupWindowListener(PopupWindowListener listener){
        mPopupWindowListener = listener;
    }

    public interface PopupWindowListener {
        void onPopupWindowItemClick(int position, boolean selected);
    }

    class Adapter extends RecyclerView.Adapter<Adapter.Holder> {

        /**
         * Example: tapping index 2 (initially unselected) sets it to true, calls the listener with
         * (2, true), then rebinds that row so it shows the selected icon.
         */
        private void doItemClick(int position) {
            CockpitBean bean = mBeans.get(position);
            boolean isSelected = !bean.isSelected();
            bean.setSelected(isSelected);

            // Not null here, because onItemViewClick only calls this after checking the listener.
            mPopupWindowListener.onPopupWindowItemClick(position, isSelected);

            notifyItemChanged(position);
        }


        private void onItemViewClick(int position, View v) {
            // With no listener set, taps are ignored and the selection stays as it is.
            if (mPopupWindowListener != null) {
                doItemClick(position);
            }
        }

        @Override
        public int getItemCount() {
            return mBeans.size();
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            CockpitBean bean = mBeans.get(position);
            holder.tvName.setText(bean.getItemName());
            boolean isSelected = bean.isSelected();
            BackgroundUtil.setViewBackground(holder.ivSelect, isSelected ? R.drawable.icon_selected : R.drawable.icon_unselected);
            // The click uses the position captured at bind time; it is refreshed whenever the row
            // is rebound.
            holder.itemView.setOnClickListener(v -> onItemViewClick(position, v));
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cockpit_select, parent, false);
            return new Holder(view);
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView tvName;
            ImageView ivSelect;
            public Holder(@NonNull View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tv_name);
                ivSelect = itemView.findViewById(R.id.iv_select);
            }
        }
    }
}
