/*
 * Shows one inspection record in a collapsible section that starts collapsed. setWidgetData reads
 * only the first ProcessTaskListBean of the list and fills in the time, inspector name, note, a
 * media strip and a signature image. Taps on media items go through openGallery to GalleryUtil,
 * which receives the tapped value together with the ImgVideoLayout. Header taps toggle the details
 * container.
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
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.StringUtil;

import java.util.List;

public class MineJobTicketWaterSprayWidget extends FrameLayout implements View.OnClickListener{

    /**
     * False while ll_base is hidden. Each header tap flips it.
     */
    private boolean mIsOpen;
    private TextView tv_open,tv_time,tv_result,tv_inspect_name;
    private LinearLayout ll_base;
    private ImgVideoLayout img_video;
    private CustomShapeImageView iv_sign;

    public MineJobTicketWaterSprayWidget(Context context) {
        this(context, null);
    }

    public MineJobTicketWaterSprayWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineJobTicketWaterSprayWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.mine_item_water_spray_info,this);
        initWidget();
    }

    /**
     * Called from the ImgVideoLayout callback with the tapped item's value. img_video is passed
     * along with it so GalleryUtil gets the layout the tap came from.
     */
    private void openGallery(BaseActivity activity, String value) {
        GalleryUtil.toGallery(activity,value,img_video);
    }

    private void initWidget() {
        tv_open = findViewById(R.id.tv_open);
        ll_base = findViewById(R.id.ll_base);
        tv_time = findViewById(R.id.tv_time);
        tv_result = findViewById(R.id.tv_result);
        tv_inspect_name = findViewById(R.id.tv_inspect_name);
        img_video = findViewById(R.id.img_video);
        iv_sign = findViewById(R.id.iv_sign);
        tv_open.setOnClickListener(this);
        // A selected header marks the collapsed state. This matches ll_base hidden on the next
        // line and mIsOpen being false.
        tv_open.setSelected(true);
        ll_base.setVisibility(View.GONE);
    }

    /**
     * The first tap shows ll_base and clears the header's selection, then sets the flag to true;
     * each later tap reverses the last one.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_open:
                ll_base.setVisibility(mIsOpen ? View.GONE : View.VISIBLE);
                tv_open.setSelected(mIsOpen);
                mIsOpen = !mIsOpen;
                break;
        }
    }

    public void setWidgetData(BaseActivity activity,String title,List<ProcessTaskListBean> list){
        tv_open.setText(title);
        // Precondition: the list must hold at least one entry, because get(0) on an empty list
        // throws IndexOutOfBoundsException. Any entries after the first are ignored.
        ProcessTaskListBean bean = list.get(0);
        tv_time.setText(StringUtil.empty(bean.getApproveTime()));
        tv_inspect_name.setText(StringUtil.empty(bean.getCheckUserName()));
        tv_result.setText(StringUtil.empty(bean.getNote()));
        // The photo string goes to ImgVideoLayout under the fixed 现场视图 title. Each tap on an item
        // calls openGallery with that item's value and the captured activity.
        img_video.setNetData(activity,"现场视图",StringUtil.empty(bean.getPhoto()),(v)->openGallery(activity,v));
        // The sign value goes to GlideUtil as returned by the bean, not through StringUtil.empty,
        // with -1 as the third argument.
        GlideUtil.loadPic(activity,bean.getSign(),-1,iv_sign);
    }
}
