/*
 * Shows a list of IShowItem entries as swipeable pages in a ViewPager, with a title line and a row
 * of dots, and advances pages on a timer through one shared Handler. setItems stores the list,
 * rebuilds the dots, installs the adapter, touch listener and page listener, and starts at page 1.
 * The first and last pages act as wrap-around copies: their dots are hidden, and selecting either
 * end jumps without animation to page 1 or to size-2. Two runnables share the handler.
 * loopRunnable reposts itself every ROLL_DELAY and queues rollRunnable when no page change
 * happened recently. rollRunnable advances one page, but only after setAllowAutoRoll(true).
 */
package com.brarevex.ee.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.interfac.IShowItem;

import java.util.List;

/**
 * 带有小圆点的自动轮播控件
 *
 */
public class AutoRollLayout extends FrameLayout {
    /**
     * ViewPager对象
     */
    private ViewPager viewpager;
    /**
     * 装载小圆点的容器
     */
    private LinearLayout dotContainer;
    /**
     * 轮播时间间隔
     */
    protected static final long ROLL_DELAY = 5000;
    /**
     * 标题
     */
    private TextView titleTv;
    /**
     * 控件的父界面调用setList传递进来的数据,因为不知道该控件会被调用在哪种类型的界面中
     * 所以我们不应该对它的类型做什么假设,只对它里面的数据做假设(确定数据里面有图片的信息以及标题信息)
     * 所以使用一个接口把未知的数据包装起来,交给当前传递进来的数据的javaBean去实现接口
     * 我们只需要遍历的时候把遍历到的对象转换成接口,调用接口的方法,即可获取我们需要的图片信息和标题信息
     */
    private List<? extends IShowItem> items;
    private Context contexts;
    /**
     * Bound to the looper of the thread that builds the view; both runnables are posted here, so
     * removeCallbacks on it is the only way a timer is stopped.
     */
    private Handler handler = new Handler();
    /**
     * Read by rollRunnable each time it fires; false by default, so pages never advance until
     * setAllowAutoRoll(true) is called.
     */
    boolean allowAutoRoll;
    /**
     * Chooses in instantiateItem between loading each item's image URL and fixed placeholder
     * images; set by setItems before the adapter is installed.
     */
    public Boolean hasData;


    /**
     * Heartbeat of the auto-roll: it queues rollRunnable only when items exist, lastTime is set,
     * and more than ROLL_DELAY - 1000 = 4000 ms have passed since the last page change or setItems
     * call.
     */
    private Runnable loopRunnable = new Runnable() {

        @Override
        public void run() {
            // Reposting first keeps the heartbeat alive even when the checks below fail; it stops
            // only through removeCallbacks.
            handler.postDelayed(this, ROLL_DELAY);
            //控制自动滚动的地方
            long tempTime = System.currentTimeMillis();
            // 有数据才开始滚动
            if (items != null && items.size() > 0 && lastTime != 0 && tempTime - lastTime > ROLL_DELAY - 1000) {
                //用过viewpager.currentItem = currentItem
                //改变ViewPage中的内容的时候,会触发ViewPager.OnPageChangeListener的onPageSelected方法
                handler.postDelayed(rollRunnable, 5000);
                // Stamping now means the next heartbeat, about 5000 ms later, sees a gap over 4000
                // ms and may queue again, unless a page change stamps lastTime first.
                lastTime = tempTime;
            }
        }
    };

    /**
     * 轮播任务
     */
    Runnable rollRunnable = new Runnable() {

        @Override
        public void run() {
            // Clearing its own queued copies before reposting below leaves one pending instance,
            // even if loopRunnable or the touch listener queued more.
            handler.removeCallbacks(this);

            // Returns without reposting, so the chain stops until something posts it again.
            if (!allowAutoRoll) {
                return;
            }

            // Wraps after the last page; with 5 items, 4 becomes 0 and 2 becomes 3.
            int currentItem = viewpager.getCurrentItem();
            if (currentItem == pagerAdapter.getCount() - 1) {
                currentItem = 0;
            } else {
                currentItem++;
            }
            // An animated change, so opcl.onPageSelected runs and updates the title, dots and
            // lastTime.
            viewpager.setCurrentItem(currentItem);

            //保证下一次轮播的时间还是5秒
            handler.postDelayed(this, ROLL_DELAY);
        }
    };
    /**
     * ViewPager的数据适配器
     */
    private PagerAdapter pagerAdapter = new PagerAdapter() {
        //返回多少张轮播的图片
        @Override
        public int getCount() {
            // No extra pages are added; the list's own first and last items serve as the loop's
            // end copies.
            return items == null ? 0 : items.size();
        }

        //返回每一个条目是否相等
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated frame itself as the key, so identity is enough.
            return view == object;
        }

        //初始化一个条目
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with no parent and added to the container below; destroyItem removes the
            // same frame.
            FrameLayout frame = (FrameLayout) LayoutInflater.from(getContext()).inflate(
                    R.layout.auto_roll_iv, null);
            CustomShapeImageView view = (CustomShapeImageView) frame.findViewById(R.id.sdv);
            // Without data, positions 0 and 2 get ic_auto2 and all others ic_auto1, so a
            // three-item list shows auto2, auto1, auto2.
            if (hasData) {
                GlideUtil.loadPicWithContext(getContext(), items.get(position).getImageUrl(),
                        R.drawable.ic_photo_holder, view);
            } else {
                if (position == 0 || position == 2) {
                    view.setImageResource(R.drawable.ic_auto2);
                } else {
                    view.setImageResource(R.drawable.ic_auto1);
                }
            }
            container.addView(frame);
            return frame;
        }

        //销毁条目
        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView((View) object);
        }
    };
    /**
     * ViewPager页面滚动监听
     */
    private ViewPager.OnPageChangeListener opcl = new ViewPager.OnPageChangeListener() {
        private int currentPosition;

        /**
         * ViewPager页面选中的时候
         */
        @Override
        public void onPageSelected(int position) {
            //每一次页面变化,更新title
            titleTv.setText(items.get(position).getTitle());
            // Assumes one dot per adapter position, as setItems builds; only the selected page's
            // dot ends up disabled.
            for (int i = 0, count = pagerAdapter.getCount(); i < count; i++) {
                dotContainer.getChildAt(i).setEnabled(i != position);
            }
            //到达首尾页时跳转到对应的另一端,实现循环轮播
            if (position == items.size() - 1) {
                // With 5 items, landing on 4 jumps to 1 and landing on 0 jumps to 3, so items 0
                // and 4 are only passed through. The jump selects the target page, which runs this
                // method again.
                viewpager.setCurrentItem(1, false);
            } else if (position == 0) {
                viewpager.setCurrentItem(items.size() - 2, false);
            }
            currentPosition = position;
            // loopRunnable compares against this stamp, holding off its roll for about 4000 ms
            // after any page change.
            lastTime = System.currentTimeMillis();
        }

        /**
         * ViewPager页面滚动的时候
         */
        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
            // Once the drag passes 10 px, ancestor views are told not to intercept touches, so
            // they cannot take over the swipe; below that, interception is allowed again.
            if (Math.abs(positionOffsetPixels) > 10) {
                getParent().requestDisallowInterceptTouchEvent(true);// 不允许父改变子
            } else {
                getParent().requestDisallowInterceptTouchEvent(false);// 允许父改变子
            }
        }

        /**
         * ViewPager页面滚动状态改变的时候
         */
        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    /**
     * Zero until setItems, which keeps loopRunnable from queuing any roll before data arrives.
     */
    private long lastTime;

    public AutoRollLayout(Context context) {
        this(context, null);
    }

    public AutoRollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so init runs once per instance.
     */
    public AutoRollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * 相关初始化操作
     *
     * @param context
     */
    private void init(Context context) {
        contexts = context;
        // Inflates layout_auto_roll as children of this frame; the lookups below depend on its
        // ids.
        View childView = View.inflate(context, R.layout.layout_auto_roll, this);

        viewpager = (ViewPager) childView.findViewById(R.id.arl_view_pager);
        titleTv = (TextView) childView.findViewById(R.id.arl_title);
        dotContainer = (LinearLayout) childView.findViewById(R.id.arl_dot_container);
        // Field initializers have already run at this point, so onGestureListener is set.
        gestureDetector = new GestureDetector(context, onGestureListener);
    }

    /**
     * 轮播控件的监听事件
     *
     */
    public static interface OnItemClickListener {
        /**
         * 一个条目被点击的回调方法
         *
         * @param position
         */
        public void onItemClick(int position);
    }

    /**
     * 设置是否允许自动轮播
     */
    public void setAllowAutoRoll(boolean allowAutoRoll) {
        this.allowAutoRoll = allowAutoRoll;
        // Posts even when disabling; rollRunnable then sees false and returns. Repeated calls
        // queue extra copies, which rollRunnable clears when it runs.
        handler.postDelayed(rollRunnable, 5000);
    }

    /**
     * 给ViewPager设置数据的方法
     */
    public void setItems(List<? extends IShowItem> items, Boolean hasData) {
        this.hasData = hasData;
        lastTime = System.currentTimeMillis();
        // Remove-then-post keeps a single heartbeat across repeated setItems calls; pending rolls
        // are dropped so the new list starts on page 1.
        handler.removeCallbacks(loopRunnable);
        handler.postDelayed(loopRunnable, ROLL_DELAY);
        handler.removeCallbacks(rollRunnable);
        this.items = items;
        // 7 dp in pixels, e.g. 21 px at density 3.0, giving side margins of (int) 15.75 = 15 px.
        int dotSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getResources().getDisplayMetrics());
        dotContainer.removeAllViews();
        // One dot per item keeps dot indexes equal to adapter positions; an empty list leaves no
        // dots.
        for (IShowItem item : items) {
            View dot = new View(getContext());
            dot.setBackgroundResource(R.drawable.dot);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    dotSize, dotSize);
            layoutParams.leftMargin = layoutParams.rightMargin = (int) (dotSize * 0.75);
            dotContainer.addView(dot, layoutParams);
        }
        dotContainer.invalidate();

        // End pages are only passed through during the wrap jump; with one item, that single dot
        // is both ends and is hidden.
        if (dotContainer.getChildCount() >= 1) {
            dotContainer.getChildAt(0).setVisibility(View.INVISIBLE);
            dotContainer.getChildAt(dotContainer.getChildCount() - 1).setVisibility(View.INVISIBLE);
        }
        // Installed after items and hasData are stored, because instantiateItem reads both.
        viewpager.setAdapter(pagerAdapter);
        viewpager.setOnTouchListener(viewPageOtl);
        viewpager.setOnPageChangeListener(opcl);
        viewpager.setCurrentItem(1, false);
        // Called directly so the title and dots reflect page 1 at once; it reads items.get(1), so
        // the list needs at least two entries.
        opcl.onPageSelected(1);
    }

    /**
     * 轮播控件的触摸事件监听
     */
    private GestureDetector gestureDetector;
    /**
     * 手势监听
     */
    private GestureDetector.OnGestureListener onGestureListener = new GestureDetector.OnGestureListener() {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            //负责点击事件的监听
            //对外提供该方法,当轮播banner被点击的时候监听回调出这个方法的被点击的第几个条目
            if (oicl != null) {
                // Reports the ViewPager index, which counts the wrap-around end pages.
                oicl.onItemClick(viewpager.getCurrentItem());
            }

            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {

            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {

            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {

            return false;
        }
    };
    /**
     * 轮播控件的点击监听
     */
    private OnItemClickListener oicl;
    /**
     * Touch down cancels pending rolls and touch up queues one after 5000 ms; returning false lets
     * the ViewPager still handle the swipe.
     */
    private View.OnTouchListener viewPageOtl = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            gestureDetector.onTouchEvent(event);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    handler.removeCallbacks(rollRunnable);
                    break;
                case MotionEvent.ACTION_UP:
                    handler.postDelayed(rollRunnable, 5000);
                    break;
            }
            return false;
        }
    };
    /**
     * 设置轮播控件的点击事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        oicl = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only the heartbeat, and only once setItems has supplied a list; rollRunnable
        // waits for loopRunnable to queue it.
        if (items != null) {
            handler.removeCallbacks(loopRunnable);
            handler.postDelayed(loopRunnable, ROLL_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Both timers are removed so no callback touches the detached view.
        handler.removeCallbacks(loopRunnable);
        handler.removeCallbacks(rollRunnable);
        super.onDetachedFromWindow();
    }


}
