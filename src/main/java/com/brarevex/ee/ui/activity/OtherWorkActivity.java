/*
 * Shows three job-ticket fragments in a ViewPager under a custom three-item tab bar, with back,
 * search and add buttons in the title area. Tapping a bar child pages the ViewPager, and the page
 * listener then moves the bar's selected state and asks the newly shown fragment to reload through
 * tabClick. A MainBus.JobTicket event reloads whichever page is current. The fragments list is
 * shared by the adapter, the page listener and the event handler, so initData must fill it before
 * any of them index into it.
 */
package com.brarevex.ee.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketSearchActivity;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.ui.fragment.JobTicketAnalysisFragment;
import com.brarevex.ee.ui.fragment.JobTicketApproveFragment;
import com.brarevex.ee.ui.fragment.JobTicketMineFragment;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.TitleBarUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtherWorkActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "OtherWorkActivity";

    @ViewInject(id = R.id.ll_bar)
    private LinearLayout ll_bar;
    @ViewInject(id = R.id.tv1)
    private TextView tv1;
    @ViewInject(id = R.id.tv2)
    private TextView tv2;
    @ViewInject(id = R.id.tv3)
    private TextView tv3;
    @ViewInject(id = R.id.tv_back_arrow, needClick = true)
    private TextView tv_back_arrow;

    @ViewInject(id = R.id.iv_search, needClick = true)
    private ImageView iv_search;
    @ViewInject(id = R.id.iv_add, needClick = true)
    private ImageView iv_add;

    @ViewInject(id = R.id.view_pager)
    private ViewPager view_pager;
    /**
     * Index i here is page i of the pager and child i of ll_bar, and the page listener relies on
     * that match.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.other_work_activity;
    }

    @Override
    public void init() {
        TitleBarUtil.setStatusBar(getWindow());
        // EventBus throws if the same subscriber registers twice. This call is paired with the
        // unregister in onDestroy so the bus drops its reference to the activity.
        EventBus.getDefault().register(this);

    }

    private void selectPage(int index, View view) {
        // Jumps to the page without the scroll animation. The tab highlight changes only in the
        // page listener, and ViewPager reports onPageSelected only when the page actually changes,
        // so tapping the current tab does not reload it.
        view_pager.setCurrentItem(index, false);
    }

    @Override
    public void initData() {
        // All three fragments get the same argument 9, which is also the value onClick passes as
        // the "types" extra to the search screen.
        fragments.add(JobTicketMineFragment.getInstance(9));
        fragments.add(JobTicketApproveFragment.getInstance(9));
        fragments.add(JobTicketAnalysisFragment.getInstance(9));
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
        view_pager.setAdapter(adapter);
    }

    @Override
    public void initView() {
        // The pager starts on page 0 without firing onPageSelected, so the first tab is marked
        // selected by hand.
        ll_bar.getChildAt(0).setSelected(true);
        for (int i = 0; i < ll_bar.getChildCount(); i++) {
            int idx = i;
            ll_bar.getChildAt(i).setOnClickListener(v -> selectPage(idx, v));
        }
        // A limit of 3 covers more than the two neighbours a three-page pager can have, so no page
        // is torn down while swiping.
        view_pager.setOffscreenPageLimit(3);
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Assumes ll_bar has at least three children. Exactly one of the first three ends
                // up selected.
                ll_bar.getChildAt(0).setSelected(position == 0);
                ll_bar.getChildAt(1).setSelected(1 == position);
                ll_bar.getChildAt(2).setSelected(2 == position);
                // Each switch reloads only the page being entered. For example, swiping from 0 to
                // 1 calls tabClick on the second fragment alone.
                fragments.get(position).tabClick();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back_arrow:
                finish();
                break;

            case R.id.iv_search:
                IntentUtil.startActivityWithString(this, JobTicketSearchActivity.class,"types","9");
                break;
            case R.id.iv_add:
                IntentUtil.startActivity(this, OtherWorkAddActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.JobTicket event) {
        // Only the visible page reloads here. The others refresh when they are next selected,
        // through the page listener.
        int i = view_pager.getCurrentItem();
        fragments.get(i).tabClick();
    }

    /**
     * Serves pages straight from the shared fragments list, so the pager shows the same instances
     * that the page listener and event handler call tabClick on.
     */
    class MyAdapter extends FragmentPagerAdapter {
        MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }
}
