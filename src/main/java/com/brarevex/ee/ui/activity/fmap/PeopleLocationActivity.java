/*
 * Screen with three pager tabs (cockpit, walk track, track down) and a checkbox that opens the
 * layer popup. init reads the logged-in user, sets the title, creates the popup and registers with
 * EventBus. initData then asks MapInfoPresenter for the enterprise's map info, and a successful
 * reply hands the map ids to all three fragments. Popup taps go to the cockpit fragment. EventBus
 * Cockpit events switch the page and pass their bean to the walk track or track down fragment.
 */
package com.brarevex.ee.ui.activity.fmap;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.IMapInfoView;
import com.brarevex.ee.modle.bean.CockpitBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.response.MapInfoResponse;
import com.brarevex.ee.presenter.MapInfoPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.LocationPagerAdapter;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.ui.widget.NoScrollViewPager;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.TitleBarUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PeopleLocationActivity extends BaseActivity implements View.OnClickListener, CockpitSelectPopupWindow.PopupWindowListener, IMapInfoView {

    @ViewInject(id = R.id.tv_back_arrow, needClick = true)
    private TextView mTvBack;

    @ViewInject(id = R.id.tv_title)
    private TextView mTvTitle;

    @ViewInject(id = R.id.view_pager)
    private NoScrollViewPager mViewPager;

    @ViewInject(id = R.id.tab_layout)
    private TabLayout mTabLayout;

    @ViewInject(id = R.id.cb_select)
    private CheckBox mCbSelect;

    private CockpitSelectPopupWindow mPopupWindow;

    private Context mContext;
    private MapInfoPresenter mPresenter;

    /**
     * Remembers the checkbox state, so the popup can reopen when the user comes back to the first
     * tab.
     */
    private boolean mChecked;

    private CockpitFragment mCockpitFragment;
    private WalkTrackFragment mWalkTrackFragment;
    private TrackDownFragment mTrackDownFragment;
    /**
     * Set in init and read by initData without a null check, so init must run first.
     */
    private LoginRecord.object mUserInfo;

    public static void start(Context context) {
        Intent intent = new Intent(context, PeopleLocationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void bindMvp() {
        if (mPresenter == null) {
            mPresenter = new MapInfoPresenter(this);
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.activity_people_location;
    }

    @Override
    public void init() {
        mContext = this;
        mUserInfo = LoginUtil.getUserInfo();

        TitleBarUtil.setStatusBar(getWindow(), false);

        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        if (userInfo != null) {
            mTvTitle.setText(userInfo.enterpriseName);
        }

        // Created once; this activity is the listener, so popup taps reach onPopupWindowItemClick.
        if (mPopupWindow == null) {
            mPopupWindow = new CockpitSelectPopupWindow(mContext);
            mPopupWindow.setPopupWindowListener(this);
        }

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        mPresenter.getMapInfo(mUserInfo.enterpriseId);
    }

    @Override
    public void initView() {

        mViewPager.setScroll(true);

        mCbSelect.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(buttonView, isChecked));

        initTableViewPager();
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    private void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
        clickCheckBox(isChecked);
    }

    /**
     * Shows the popup only if it is not already showing, and dismisses it only if it is, so
     * repeated check events do not show it twice.
     */
    private void clickCheckBox(boolean isChecked) {
        mChecked = isChecked;
        if (isChecked) {
            if (!mPopupWindow.isShowing()) {
                // The offsets are pixels relative to the checkbox's bottom-left corner: 220 to the
                // left and 20 down.
                mPopupWindow.showAsDropDown(mCbSelect, -220, 20);
            }
        } else {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
        }
    }

    private void initTableViewPager() {

        List<String> titleList = new ArrayList<>();
        titleList.add("驾驶舱");
        titleList.add("轨迹");
        titleList.add("追踪");

        mCockpitFragment = CockpitFragment.getInstance();
        mWalkTrackFragment = WalkTrackFragment.getInstance();
        mTrackDownFragment = TrackDownFragment.getInstance();

        List<BaseFragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(mCockpitFragment);
        mFragmentList.add(mWalkTrackFragment);
        mFragmentList.add(mTrackDownFragment);

        final LocationPagerAdapter pagerAdapter = LocationPagerAdapter.create(getSupportFragmentManager(), mContext,  titleList, mFragmentList);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
        // With three pages, a limit of 3 keeps every page alive, so the fragment fields stay
        // attached while the user switches tabs.
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.setupWithViewPager(mViewPager);
        // The selected-tab listener is added afterward and does not fire for the tab already
        // selected, so tab 0's selected look is set here.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(pagerAdapter.getTabView(i));
                if (i == 0) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        customView.setSelected(true);
                        TextView tvTitle = customView.findViewById(R.id.tab_title);
                        tvTitle.setSelected(true);
                    }
                }
            }
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager) {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                // The superclass call moves the pager to the tapped tab.
                super.onTabSelected(tab);
                int position = tab.getPosition();
                // Example: on tab 1 the checkbox hides and the popup closes. Back on tab 0 with
                // mChecked true, the popup shows again.
                mCbSelect.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

                if (mPopupWindow != null) {
                    if (position == 0 && mChecked) {
                        if (!mPopupWindow.isShowing()) {
                            mPopupWindow.showAsDropDown(mCbSelect, -220, 20);
                        }
                    } else {
                        if (mPopupWindow.isShowing()) {
                            mPopupWindow.dismiss();
                        }
                    }
                }

                View customView = tab.getCustomView();
                if (customView != null) {
                    customView.setSelected(true);
                    TextView tvTitle = customView.findViewById(R.id.tab_title);
                    tvTitle.setSelected(true);
                }

            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                View customView = tab.getCustomView();
                if (customView != null) {
                    customView.setSelected(false);
                    TextView tvTitle = customView.findViewById(R.id.tab_title);
                    tvTitle.setSelected(false);
                }
            }

        });
    }

    @Override
    public void onPopupWindowItemClick(int position, boolean selected) {
        // Passes the popup row index and its new state straight through.
        mCockpitFragment.setonPopupWindowItemClick(position, selected);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAdd(MainBus.Cockpit eventBus) {
        if (eventBus != null) {
            int type = eventBus.type;
            mViewPager.setCurrentItem(type);
            CockpitBean.DataBean bean = eventBus.bean;
            if(bean != null) {
                if (type == 1) {
                    mWalkTrackFragment.setTabChange(bean);
                } else {
                    mTrackDownFragment.setTabChange(bean);
                }
            }
        }
    }

    @Override
    public void onGetMapInfoError(String msg) {
        // Null or empty messages show no toast.
        if (!TextUtils.isEmpty(msg)) {
            DebugUtil.toast(msg);
        }
    }

    @Override
    public void onGetMapInfoSuccess(MapInfoResponse.ObjectBean bean) {
        String posMapId = bean.getPosMapId();
        String frontMapId = bean.getFrontMapId();
        // The cockpit fragment gets a fresh default layer list from getData, not the user's
        // current popup selections.
        mCockpitFragment.setMapInfo(frontMapId, posMapId, mPopupWindow.getData());
        mWalkTrackFragment.setMapInfo(frontMapId, posMapId);
        mTrackDownFragment.setMapInfo(frontMapId, posMapId);
    }
}
