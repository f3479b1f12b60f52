/*
 * A collapsible card that shows one process step's name as a clickable header and, when expanded,
 * a start or end time label, an approval time and a signature image. The constructor inflates the
 * layout into the widget itself and wires the header click, and the detail panel starts collapsed.
 * Callers fill the widget through setWidgetData. The header's selected state works as a collapsed
 * marker: it is selected while the panel is hidden and cleared while it is shown.
 */
package com.brarevex.ee.ui.activity.mineJobTicket.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ProcessTaskListBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.StringUtil;

import java.util.List;

public class MineJobTicketWorkTimeWidget extends FrameLayout implements View.OnClickListener {
    private TextView tv_open;
    private LinearLayout ll_base;
    private TextView tv_title;
    private TextView tv_time;
    private CustomShapeImageView iv_sign;

    /**
     * Starts false, which matches ll_base being set to GONE in initWidget; onClick keeps the two
     * in step.
     */
    private boolean mIsOpen;

    public MineJobTicketWorkTimeWidget(Context context){
        this(context,null);
    }

    public MineJobTicketWorkTimeWidget(Context context, @Nullable AttributeSet attrs){
        this(context,attrs,0);
    }

    public MineJobTicketWorkTimeWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.mine_item_work_time_info,this);
        initWidget();
    }

    private void initWidget(){
        tv_open = findViewById(R.id.tv_open);
        ll_base = findViewById(R.id.ll_base);
        tv_title = findViewById(R.id.tv_title);
        tv_time = findViewById(R.id.tv_time);
        iv_sign = findViewById(R.id.iv_sign);

        tv_open.setOnClickListener(this);

        // Selected means collapsed here. onClick keeps that pairing: opening clears the selection
        // and closing sets it again.
        tv_open.setSelected(true);
        ll_base.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_open){
            // Both view updates read the old value of mIsOpen before it is flipped. For example,
            // with mIsOpen false the panel becomes VISIBLE, the header is deselected, and then
            // mIsOpen becomes true.
            ll_base.setVisibility(mIsOpen ? View.GONE : View.VISIBLE);
            tv_open.setSelected(mIsOpen);
            mIsOpen = !mIsOpen;
        }

    }

    /**
     * A type of 1 labels the time as a start time, and any other value labels it as an end time.
     * stopList must hold at least one entry, because only its first element is read and get(0)
     * throws on an empty list.
     */
    public void setWidgetData(BaseActivity activity,String proName,List<ProcessTaskListBean> stopList,int type) {
        if (type == 1) {
            tv_title.setText("开始时间：");
        } else {
            tv_title.setText("结束时间：");
        }
        tv_open.setText( proName);
        ProcessTaskListBean processTaskListBean = stopList.get(0);
        tv_time.setText(StringUtil.empty(processTaskListBean.getApproveTime()));
        GlideUtil.loadPic(activity,processTaskListBean.getSign(),-1,iv_sign);
    }
}
