/*
 * Task board with two BoardKindFragment pages (kinds 0 and 1) in a ViewPager under a two-tab
 * header, with count badges on the tabs. A sliding indicator half the screen wide follows the
 * pager's scroll, and selecting a page marks its tab and asks that fragment to load its data.
 * initData fetches the board counts for the logged-in user. Each badge is shown only when its
 * count is positive.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.HomeBoardRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.fragment.BoardKindFragment;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.ScreenUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务看板
 */

public class BoardActivity extends BaseActivity {
    public static final String TAG = "BoardActivity";
    @ViewInject(id = R.id.ll_mission_top_layout)
    private LinearLayout ll_mission_top_layout;
    @ViewInject(id = R.id.fl_pop1)
    private FrameLayout fl_pop2;
    @ViewInject(id = R.id.tv_pop1)
    private TextView tv_pop2;
    @ViewInject(id = R.id.fl_pop2)
    private FrameLayout fl_pop3;
    @ViewInject(id = R.id.tv_pop2)
    private TextView tv_pop3;
    @ViewInject(id = R.id.view_indicator)
    private View view_indicator;
    @ViewInject(id = R.id.view_pager)
    private ViewPager view_pager;
    private int itemWid;
    /**
     * Index matches tab position: 0 holds kind 0 and 1 holds kind 1.
     */
    private List<BoardKindFragment> fragmentList = new ArrayList<>();

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.total_risk_patrol_activity;
    }

    @Override
    public void init() {
        setTitleStr("辖属任务看板");
        fragmentList.add(BoardKindFragment.getBoardsFragment(0));
        fragmentList.add(BoardKindFragment.getBoardsFragment(1));
        // Each of the two tabs gets half the screen width; initView uses it as the indicator width
        // and onPageScrolled as the step per page.
        itemWid = ScreenUtil.getScreenWid() / 2;
    }

    @Override
    public void initData() {
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        if(userInfo==null){
            // Without a logged-in user no count request is made and the badges keep their layout
            // state.
            return;
        }
        getBoardCount(userInfo);
    }

    @Override
    public void initView(){
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
        view_pager.setAdapter(adapter);
        // 2 is more than the single neighbour either page has, so both fragments stay retained.
        view_pager.setOffscreenPageLimit(2);
        view_indicator.getLayoutParams().width = itemWid;
        view_indicator.requestLayout();

        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The cast requires the indicator's parent to be a FrameLayout.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view_indicator.getLayoutParams();
                // The margin is the page's left edge plus the scrolled fraction of one tab; with
                // itemWid 540, position 0 and offset 0.5, the indicator sits at 270, halfway to
                // the second tab.
                layoutParams.leftMargin = (int) (positionOffset*itemWid) + position * itemWid;
                view_indicator.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageSelected(int position) {
                selTab(position);
                // Data is loaded on selection, so each page fetches again whenever it becomes
                // current.
                fragmentList.get(position).getData();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // onPageSelected is not fired for the first page, so the first tab is marked here.
        selTab(0);
        for (int i = 0; i < ll_mission_top_layout.getChildCount(); i++) {
            int finalI = i;
            // Tapping header child i jumps to page i without animation.
            ll_mission_top_layout.getChildAt(i).setOnClickListener(view -> selectPage(finalI,view));
        }
    }

    private void getBoardCount(LoginRecord.object userInfo){
        // The user id is sent as a string; RxUtils::toSimpleSingle is applied before the observer
        // below receives the result.
        HttpUtil.getInstance().getHomeBoard(userInfo.id + "").compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<HomeBoardRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(HomeBoardRecord record) {
                // Counts are read only from a response with code 1 and a non-empty list, and only
                // its first item is used; any other response leaves the badges unchanged.
                if(null != record && record.code == 1 && null != record.object && record.object.size() > 0){
                    HomeBoardRecord.ObjectBean objectBean = record.object.get(0);
                    if(null != objectBean){
                        // INVISIBLE keeps the badge's space when the count is zero, unlike
                        // hideBoardNum, which uses GONE.
                        fl_pop2.setVisibility(objectBean.unInspect > 0 ? View.VISIBLE : View.INVISIBLE);
                        tv_pop2.setText(objectBean.unInspect + "");
                        fl_pop3.setVisibility(objectBean.unRectification > 0 ? View.VISIBLE : View.INVISIBLE);
                        tv_pop3.setText(objectBean.unRectification + "");
                    }else{
                        hideBoardNum();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request removes both badges.
                hideBoardNum();
            }
        });
    }

    private void hideBoardNum(){
        fl_pop2.setVisibility(View.GONE);
        fl_pop3.setVisibility(View.GONE);
    }

    private void selectPage(int position,View v){
        view_pager.setCurrentItem(position,false);
    }

    private void selTab(int position) {
        ll_mission_top_layout.getChildAt(0).setSelected(position == 0);
        ll_mission_top_layout.getChildAt(1).setSelected(1 == position);
    }

    private class MyAdapter extends FragmentPagerAdapter {
        MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
    }
}
