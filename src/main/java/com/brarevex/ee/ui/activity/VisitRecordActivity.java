/*
 * Builds the two fragments once in init and gives the same instances to the pager, so the activity
 * can call them directly for a search or a refresh event. It registers with EventBus in initView
 * and unregisters in onDestroy. Between those calls, a RefreshListsEvent reloads both lists with
 * the current search text. Both the search and the event skip any fragment whose view does not
 * exist yet.
 */
package com.brarevex.ee.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.fragment.VisitNoFragment;
import com.brarevex.ee.ui.fragment.VisitWaitFragment;
import com.brarevex.ee.utils.KeyBoardUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.inject.ViewInject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 区域入场教育 (EducationalTrainingActivity card5): visitor entry records, page 0 those waiting on
 * the user (VisitWaitFragment, state 0), page 1 the handled ones (VisitNoFragment, state 2). The
 * search box filters both by visitor name.
 */
public class VisitRecordActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "VisitRecordActivity";

    @ViewInject(id = R.id.tv_tab0, needClick = true)
    private TextView tv_tab0;
    @ViewInject(id = R.id.tv_tab1, needClick = true)
    private TextView tv_tab1;
    @ViewInject(id = R.id.et_search)
    private EditText et_search;
    @ViewInject(id = R.id.tv_search, needClick = true)
    private TextView tv_search;
    @ViewInject(id = R.id.view_pager)
    private ViewPager view_pager;

    /**
     * Created once and returned by MyAdapter for position 0; the search and the event handler call
     * this same object.
     */
    private VisitWaitFragment waitFragment;
    /**
     * Created once and returned by MyAdapter for position 1.
     */
    private VisitNoFragment noFragment;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.visit_record_activity;
    }

    @Override
    public void init() {
        waitFragment = new VisitWaitFragment();
        noFragment = new VisitNoFragment();
    }

    @Override
    public void initView() {
        setTitleStr("区域入场教育");
        tv_tab0.setText("待审核");
        tv_tab1.setText("已审核");
        tv_search.setText("搜索");
        et_search.setHint("请输入姓名");
        // The first tab starts highlighted because the pager opens on page 0 and reports no page
        // change for it.
        tv_tab0.setSelected(true);
        // Paired with the unregister in onDestroy, so no events reach the activity after it is
        // destroyed.
        EventBus.getDefault().register(this);
        view_pager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // A limit of 2 keeps both pages alive, so neither fragment loses its view when the user
        // switches tabs.
        view_pager.setOffscreenPageLimit(2);
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Tab taps and swipes both end here, so the highlight stays in step with the page
                // shown.
                tv_tab0.setSelected(position == 0);
                tv_tab1.setSelected(position == 1);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab0:
                view_pager.setCurrentItem(0, false);
                break;
            case R.id.tv_tab1:
                view_pager.setCurrentItem(1, false);
                break;
            case R.id.tv_search:
                // Hides the keyboard, then reads the trimmed name. An empty box passes an empty
                // key to both fragments.
                KeyBoardUtil.closeKeybord(et_search);
                String key = et_search.getText().toString().trim();
                // A fragment whose view is not made yet has no list to reload.
                if (waitFragment.getView() != null) {
                    waitFragment.setRefreshData(key);
                }
                if (noFragment.getView() != null) {
                    noFragment.setRefreshData(key);
                }
                break;
        }
    }

    /** A decided visitor (VisitDetailActivity's RefreshListsEvent) leaves 待审核 for 已审核: both tabs reload. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshLists(MainBus.RefreshListsEvent event) {
        // Reuses the current search text, so the reload keeps the user's name filter instead of
        // showing every record.
        String key = et_search.getText().toString().trim();
        if (waitFragment.getView() != null) {
            waitFragment.setRefreshData(key);
        }
        if (noFragment.getView() != null) {
            noFragment.setRefreshData(key);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no event is delivered during teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    class MyAdapter extends FragmentPagerAdapter {
        MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the held instances rather than new ones, so the fields and the pager's pages
            // are the same objects.
            return position == 0 ? waitFragment : noFragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
