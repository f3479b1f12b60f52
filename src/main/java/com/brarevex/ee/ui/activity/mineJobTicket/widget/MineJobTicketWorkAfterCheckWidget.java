/*
 * Shows one post-work check record in a collapsible section that starts collapsed. setWidgetData
 * takes only the first ProcessTaskListBean and fills the approval time, the note, a media strip
 * and a signature image. Media taps reach GalleryUtil through openGallery together with the
 * ImgVideoLayout. Tapping the header shows or hides the details container.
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

public class MineJobTicketWorkAfterCheckWidget extends FrameLayout implements View.OnClickListener{

    /**
     * False while ll_base is hidden. It flips on every header tap.
     */
    private boolean mIsOpen;
    private TextView tv_open,tv_time,tv_result;
    private LinearLayout ll_base;
    private ImgVideoLayout img_video;
    private CustomShapeImageView iv_sign;

    public MineJobTicketWorkAfterCheckWidget(Context context) {
        this(context, null);
    }

    public MineJobTicketWorkAfterCheckWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineJobTicketWorkAfterCheckWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.mine_item_work_after_check_info,this);
        initWidget();
    }

    /**
     * Receives the tapped media value from the ImgVideoLayout callback and hands it to GalleryUtil
     * along with img_video as the source layout.
     */
    private void openGallery(BaseActivity activity, String value) {
        GalleryUtil.toGallery(activity,value,img_video);
    }

    private void initWidget() {
        tv_open = findViewById(R.id.tv_open);
        ll_base = findViewById(R.id.ll_base);
        tv_result = findViewById(R.id.tv_result);
        tv_time = findViewById(R.id.tv_time);
        img_video = findViewById(R.id.img_video);
        iv_sign = findViewById(R.id.iv_sign);
        tv_open.setOnClickListener(this);
        // Selected header means collapsed. This stays consistent with ll_base being hidden and
        // mIsOpen starting false.
        tv_open.setSelected(true);
        ll_base.setVisibility(View.GONE);
    }

    /**
     * Both the visibility and the selection are derived from the old flag before it flips, so the
     * first tap reveals ll_base and unselects the header.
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
        // Requires a non-empty list, because get(0) throws IndexOutOfBoundsException otherwise.
        // Only the first entry is shown.
        ProcessTaskListBean bean = list.get(0);
        tv_time.setText(StringUtil.empty(bean.getApproveTime()));
        tv_result.setText(StringUtil.empty(bean.getNote()));
        // The photo string is handed to ImgVideoLayout under the 现场视图 title. The lambda routes
        // each item tap to openGallery with the captured activity.
        img_video.setNetData(activity,"现场视图",StringUtil.empty(bean.getPhoto()),(v)->openGallery(activity,v));
        // The sign value is passed straight from the bean to GlideUtil with -1 as the third
        // argument.
        GlideUtil.loadPic(activity,bean.getSign(),-1,iv_sign);
    }
}
