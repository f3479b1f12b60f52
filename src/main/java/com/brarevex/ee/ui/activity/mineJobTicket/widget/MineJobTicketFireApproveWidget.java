/*
 * Shows a list of ProcessTaskListBean entries in a collapsible section that starts collapsed.
 * setWidgetData sets the header title and binds a new MineJobTicketFireApproveAdapter over the
 * list. It also wires item taps to openSecurityMeasuresPdf, which opens the tapped entry's
 * security-measures URL in PdfDisplayActivity. Header taps toggle whether the list is visible.
 */
package com.brarevex.ee.ui.activity.mineJobTicket.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.modle.bean.ProcessTaskListBean;
import com.brarevex.ee.ui.activity.PdfDisplayActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.mineJobTicket.adapter.MineJobTicketFireApproveAdapter;

import java.util.List;

public class MineJobTicketFireApproveWidget extends FrameLayout implements View.OnClickListener{

    /**
     * False while the list is hidden. The default of false matches initWidget hiding the list.
     */
    private boolean mIsOpen;
    private TextView tv_open;
    private RecyclerView recycler_view;
    private MineJobTicketFireApproveAdapter mAdapter;

    public MineJobTicketFireApproveWidget(Context context) {
        this(context, null);
    }

    public MineJobTicketFireApproveWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineJobTicketFireApproveWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.mine_item_fire_approve_info,this);
        initWidget();
    }

    /**
     * Looks the entry up in mAdapter by position rather than through the adapter argument. It
     * reads the entry's security-measures URL and starts PdfDisplayActivity with PdfDisplayBean(3,
     * url).
     */
    private void openSecurityMeasuresPdf(BaseActivity activity, BaseQuickAdapter adapter, View v, int position) {
        ProcessTaskListBean bean = mAdapter.getItem(position);
        String url = bean.getSecurityMeasures();
        PdfDisplayActivity.start(activity,new PdfDisplayBean(3,url));
    }

    private void initWidget() {
        tv_open = findViewById(R.id.tv_open);
        recycler_view = findViewById(R.id.recycler_view);
        tv_open.setOnClickListener(this);
        // The header starts selected, the state that marks a collapsed list. This keeps it in step
        // with the hidden list and mIsOpen being false.
        tv_open.setSelected(true);
        recycler_view.setVisibility(View.GONE);
    }

    /**
     * With mIsOpen false, the first tap shows the list and clears the header's selection, then
     * sets the flag to true; later taps alternate.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_open:
                recycler_view.setVisibility(mIsOpen ? View.GONE : View.VISIBLE);
                tv_open.setSelected(mIsOpen);
                mIsOpen = !mIsOpen;
                break;
        }
    }

    /**
     * Each call builds a fresh adapter, so earlier data and click wiring are replaced. The source
     * value goes to the adapter constructor as given. The lambda captures this call's activity for
     * the PDF screen.
     */
    public void setWidgetData(BaseActivity activity,String title,List<ProcessTaskListBean> list,int source){
        tv_open.setText(title);
        mAdapter = new MineJobTicketFireApproveAdapter(activity,source);
        mAdapter.setNewData(list);
        recycler_view.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> openSecurityMeasuresPdf(activity,adapter,view,position));
    }
}
