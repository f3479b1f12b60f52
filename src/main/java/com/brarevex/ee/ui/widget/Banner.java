/*
 * Shows BannerBean entries in a NoScrollViewPager with a zoom-out page transform, a page indicator
 * and a 1500 ms slide animation, and passes clicks from BannerAdapter on to a registered listener.
 * Auto-advance runs through mHandler: each message moves to the next index and, when there is more
 * than one bean, schedules the next one in 3000 ms. Touches pause it, and lifting or cancelling a
 * touch restarts the 3000 ms wait. After detaching, the handler is dropped, so later scheduling
 * calls do nothing.
 */
package com.brarevex.ee.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.BannerBean;
import com.brarevex.ee.ui.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class Banner extends RelativeLayout {
    private NoScrollViewPager mViewPager;
    private TextView mTvDescription;
    private ClickCallBackListener mListener;
    private Indicator mIndicator;
    /**
     * Starts empty, so size checks made before setImageValues see zero and schedule nothing.
     */
    private List<BannerBean> mBeans=new ArrayList<>();

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.widget_banner, this);
        // In the layout editor only the inflated layout is shown, without view lookups.
        if (isInEditMode()) {
            return;
        }
        initView();

    }
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            //第一次进入时，是由0到1（即图片索引为1的位置）
            int index=mViewPager.getCurrentItem();
            // The index is not wrapped here; onPageSelected maps it back with a modulo for the
            // indicator.
            mViewPager.setCurrentItem(index+1);
            if(mHandler!=null&& mBeans.size()>1){
                // Clearing before sending keeps at most one pending message.
                mHandler.removeCallbacksAndMessages(null);
                mHandler.sendEmptyMessageDelayed(0, 3000);
            }
        }
    };
    private void initView() {
        mViewPager=(NoScrollViewPager)findViewById(R.id.banner_view_pager);
        mViewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.dimen_20));
        mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        mTvDescription=(TextView)findViewById(R.id.tv_description);
        mIndicator=findViewById(R.id.reading_page_indicator);

    }
    public interface ClickCallBackListener{
        void clickBanner(int position, BannerBean bannerBean);
    }
    @Override
    protected void onDetachedFromWindow() {
        if(mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
            // Every scheduling call checks for null, so once this is nulled none of them runs.
            mHandler=null;
        }
        super.onDetachedFromWindow();
    }
    public void pauseAni(){
        if(mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }
    public void resumeAni(){
        if(mHandler!=null&& mBeans.size()>1){
            mHandler.removeCallbacksAndMessages(null);
            // Sent with no delay, so the page advances at once and then every 3000 ms.
            mHandler.sendEmptyMessage(0);
        }
    }
    public void setImageValues(Context context,Activity activity,List<BannerBean> bannerBeans) {
        this.mBeans=bannerBeans;
        mIndicator.setCount(mBeans.size());
        //这里是设置ViewPager动画持续时间的核心所在
        ViewPagerScroller scroller = new ViewPagerScroller(getContext());
        // Slide animation length in ms, applied through ViewPagerScroller to the pager.
        int duration=1500;
        scroller.setScrollDuration(duration);
        scroller.initViewPagerScroll(mViewPager);
        BannerAdapter bannerAdapter = new BannerAdapter(context,activity,mBeans);
        mViewPager.setAdapter(bannerAdapter);
        mViewPager.setCurrentItem(0 );
        if (mBeans.size() <= 1) {
            mIndicator.setVisibility(View.GONE);
        } else {
            mIndicator.setVisibility(View.VISIBLE);
        }
        bannerAdapter.setOnClickCallBackListener(this::notifyBannerClick);
        // Swiping is enabled only when there is more than one bean.
        mViewPager.setScroll(mBeans.size() > 1);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // With 3 beans, page 7 shows indicator position 1.
                int pos=i %mBeans.size();
                mIndicator.setPosition(pos);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        if(mHandler!=null&& mBeans.size()>1){
            mHandler.removeCallbacksAndMessages(null);
            // The first advance comes 3000 ms after the data is set.
            mHandler.sendEmptyMessageDelayed(0, 3000);
        }
        mViewPager.setOnTouchListener((view, event) -> onPagerTouch(view,event));
    }
    private boolean onPagerTouch(View view, MotionEvent event) {
        // Down and move cancel pending advances; up or cancel schedules one after 3000 ms.
        // Returning false leaves the event to the pager.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if(mHandler!=null&& mBeans.size()>1){
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler.sendEmptyMessageDelayed(0, 3000);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(mHandler!=null){
                    mHandler.removeCallbacksAndMessages(null);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if(mHandler!=null){
                    mHandler.removeCallbacksAndMessages(null);
                }
                break;
        }
        return false;
    }
    private void notifyBannerClick(int position, BannerBean bannerBean) {
        if (null != mListener) {
            mListener.clickBanner(position, bannerBean);
        }
    }

    public void setOnClickCallBackListener(ClickCallBackListener listener) {
        this.mListener = listener;
    }


}
