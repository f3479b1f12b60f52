/*
 * Card showing a violation warning's base info, with a picture/video switch and a coloured state
 * label. The constructor inflates the layout, and initWidget binds the views with the picture
 * label selected at the start. onClick treats the picture and video labels as a two-way switch and
 * hides the picture while video is chosen. setWidgetData maps the bean's state code to a label and
 * colour using the given activity's resources.
 */
package com.brarevex.ee.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ThreeViolationDetailBean;

public class WarningBaseInfoWidget extends FrameLayout implements View.OnClickListener{

    private TextView tv_base,tv_time,tv_level,tv_position,tv_type,tv_warning_time,tv_source,tv_picture,tv_video;
    private TextView tv_state;
    private ImageView iv_picture;
    /**
     * Video player view from the layout; the picture/video switch does not change its visibility.
     */
    private VideoPlayerView playerView;
    private LinearLayout ll_base;
    private boolean mIsOpen;
    private OnBseInfoWidgetListener mOnBseInfoWidgetListener;
    private Activity mActivity;
    ExoUserPlayer userPlayer;



    public WarningBaseInfoWidget(Context context) {
        this(context,null);
    }

    public WarningBaseInfoWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public WarningBaseInfoWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Children are attached directly under this FrameLayout, so the findViewById lookups in
        // initWidget can find them.
        LayoutInflater.from(context).inflate(R.layout.warning_basic_info_layout, this);
        initWidget();
    }

    private void initWidget(){
        mIsOpen = true;
        tv_base =  (TextView) findViewById(R.id.tv_base);
        ll_base = (LinearLayout) findViewById(R.id.ll_base_container);
        tv_state = (TextView) findViewById(R.id.tv_state);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_level = (TextView) findViewById(R.id.tv_level);
        tv_position = (TextView) findViewById(R.id.tv_position);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_warning_time = (TextView) findViewById(R.id.tv_warning_time);
        tv_source = (TextView) findViewById(R.id.tv_source);
        tv_picture = (TextView) findViewById(R.id.tv_picture);
        tv_video = (TextView) findViewById(R.id.tv_video);
        iv_picture = (ImageView) findViewById(R.id.iv_picture);
        playerView = (VideoPlayerView) findViewById(R.id.exo_play_context_id);
        tv_position.setSelected(true);

        tv_base.setOnClickListener(this);
        tv_picture.setOnClickListener(this);
        tv_video.setOnClickListener(this);

        // Picture is the selected label at the start; iv_picture's visibility stays as the layout
        // sets it until the first click.
        tv_picture.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        // Only the picture and video labels have cases: one of the two is always the selected
        // label, and iv_picture is visible only after picture is chosen.
        switch (v.getId()){
            case R.id.tv_picture:
                tv_picture.setSelected(true);
                tv_video.setSelected(false);
                iv_picture.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_video:
                tv_picture.setSelected(false);
                tv_video.setSelected(true);
                // GONE rather than INVISIBLE also releases the space the picture took up.
                iv_picture.setVisibility(View.GONE);
                break;
        }
    }

    public interface OnBseInfoWidgetListener {
        void onClickEditRelation();
        void onClickSubmitRelation();
    }

    public void setOnBseInfoWidgetListener(OnBseInfoWidgetListener mOnBseInfoWidgetListener) {
        this.mOnBseInfoWidgetListener = mOnBseInfoWidgetListener;
    }

    /**
     * activity must be non-null, since its resources supply the label colours.
     */
    public void setWidgetData(Activity activity, ThreeViolationDetailBean bean){
        mActivity = activity;

        // States 1 and 4 are orange, 2 and 3 are red, and 9 and 10 each use their own colour; for
        // example, state 3 shows "复议审核" in cl_red. Any other code leaves tv_state's text and
        // colour as they were.
        switch (bean.getState()){
            case 1:
                tv_state.setText("待确认");
                tv_state.setTextColor(mActivity.getResources().getColor(R.color.cl_orange));
                break;
            case 2:
                tv_state.setText("复议核实");
                tv_state.setTextColor(mActivity.getResources().getColor(R.color.cl_red));
                break;
            case 3:
                tv_state.setText("复议审核");
                tv_state.setTextColor(mActivity.getResources().getColor(R.color.cl_red));
                break;
            case 4:
                tv_state.setText("复议结果确认");
                tv_state.setTextColor(mActivity.getResources().getColor(R.color.cl_orange));
                break;
            case 9:
                tv_state.setText("已确认");
                tv_state.setTextColor(mActivity.getResources().getColor(R.color.cl_02A2FD));
                break;
            case 10:
                tv_state.setText("撤销");
                tv_state.setTextColor(mActivity.getResources().getColor(R.color.cl_7B7F809));
                break;
        }
    }
}
