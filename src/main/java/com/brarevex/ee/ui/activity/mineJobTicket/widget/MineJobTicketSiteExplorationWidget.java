/*
 * Shows a list of ProcessTaskListBean entries in a collapsible section that starts collapsed.
 * setWidgetData puts the title on the header and binds a new MineJobTicketSiteExplorationAdapter
 * to the RecyclerView. Tapping the header toggles the list. Items have no click handling in this
 * class.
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

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ProcessTaskListBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.mineJobTicket.adapter.MineJobTicketSiteExplorationAdapter;

import java.util.List;

public class MineJobTicketSiteExplorationWidget extends FrameLayout implements View.OnClickListener{

    /**
     * False while the list is hidden. This is the default state that initWidget sets up.
     */
    private boolean mIsOpen;
    private TextView tv_open;
    private RecyclerView recycler_view;
    private MineJobTicketSiteExplorationAdapter mAdapter;

    public MineJobTicketSiteExplorationWidget(Context context) {
        this(context, null);
    }

    public MineJobTicketSiteExplorationWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineJobTicketSiteExplorationWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.mine_item_site_exploration_info,this);
        initWidget();
    }

    private void initWidget() {
        tv_open = findViewById(R.id.tv_open);
        recycler_view = findViewById(R.id.recycler_view);
        tv_open.setOnClickListener(this);
        // Starting selected marks the header as collapsed, consistent with the hidden list and
        // mIsOpen being false.
        tv_open.setSelected(true);
        recycler_view.setVisibility(View.GONE);
    }

    /**
     * Uses the old flag for both visibility and selection before flipping it, so the first tap
     * shows the list and unselects the header.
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
     * Replaces any earlier adapter on every call. The activity is passed only to the adapter
     * constructor.
     */
    public void setWidgetData(BaseActivity activity,String title,List<ProcessTaskListBean> list){
        tv_open.setText(title);
        mAdapter = new MineJobTicketSiteExplorationAdapter(activity);
        mAdapter.setNewData(list);
        recycler_view.setAdapter(mAdapter);
    }
}
