/*
 * Shows one patrol task as two pages, unchecked and checked devices, each a PatrolTaskFragment
 * built from the task id in the launching intent. On setup it asks for camera permission. When a
 * logged-in user exists, it has CheckFaceInfoPresenter look up that user's face-record state. The
 * result, or zeros on error, goes to the unchecked-page fragment through setFragmentData. Both
 * fragments report text back through onDataChange into the labels beside the two tabs, and tab
 * selection restyles the custom tab views by hand.
 */
package com.brarevex.ee.ui.activity.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.ICheckFaceInfoView;
import com.brarevex.ee.modle.bean.FaceStateBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.presenter.CheckFaceInfoPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.DeviceViewPagerAdapter;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.ui.fragment.PatrolTaskFragment;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡检任务
 */
public class DevicePatrolTaskActivity extends BaseActivity implements ICheckFaceInfoView, PatrolTaskFragment.FragmentListener {
    private Context mContext;
    private int mTaskId;
    private CheckFaceInfoPresenter mCheckFaceInfoPresenter;
    @ViewInject(id = R.id.tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(id = R.id.view_pager)
    private ViewPager mViewPager;
    @ViewInject(id = R.id.tv_tag1)
    private TextView tv_tag1;
    @ViewInject(id = R.id.tv_tag2)
    private TextView tv_tag2;
    /**
     * Kept as a field because the face-check callbacks send their result only to this page; it is
     * null until initView runs.
     */
    private PatrolTaskFragment mFragment1;

    /**
     * A refusal only shows a toast asking the user to enable the camera in settings, and nothing
     * else waits for the result. CheckResult is suppressed because the returned subscription is
     * not kept.
     */
    @SuppressLint("CheckResult")
    private void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
            if (!aBoolean) {
                DebugUtil.toast("请在设置中手动打开相机权限！");
            }
        });
    }

    /**
     * Stores the title under "name" and the task id under "id", the keys that init reads.
     */
    public static void start(Context context, String title, int taskId) {
        Intent intent = new Intent(context, DevicePatrolTaskActivity.class);
        intent.putExtra("name", title);
        intent.putExtra("id", taskId);
        context.startActivity(intent);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_device_patrol_task;
    }

    @Override
    protected void bindMvp() {
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        if (userInfo != null) {
            if (mCheckFaceInfoPresenter == null) {
                mCheckFaceInfoPresenter = new CheckFaceInfoPresenter(this, userInfo.id, userInfo.enterpriseId);
            }
            mCheckFaceInfoPresenter.checkFaceInfo();
        }
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            String name = intent.getStringExtra("name");
            setTitleStr(name);
            // Defaults to 0 when the extra is missing; the value is passed to both fragments.
            mTaskId = intent.getIntExtra("id", 0);
        }
        mContext = this;
        requestPermission();
    }

    @Override
    public void initView() {
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("未检");
        tabTitles.add("已检");
        List<BaseFragment> fragments = new ArrayList<>();
        // Codes 0 and 1 follow the tab order and are the same day values that onDataChange tests.
        mFragment1 = PatrolTaskFragment.getInstance(0, mTaskId);
        PatrolTaskFragment fragment2 = PatrolTaskFragment.getInstance(1, mTaskId);
        fragments.add(mFragment1);
        fragments.add(fragment2);

        mFragment1.setFragmentListener(DevicePatrolTaskActivity.this);
        fragment2.setFragmentListener(DevicePatrolTaskActivity.this);

        DeviceViewPagerAdapter adapter = DeviceViewPagerAdapter.create(getSupportFragmentManager(), mContext, tabTitles, fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        // With two pages, a limit of 2 keeps both fragments alive while the other one is shown.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(adapter.getTabView(i));
                // The first tab is styled here because the selection listener is attached only
                // after this loop.
                if (i == 0) {
                    View customView = tabAt.getCustomView();
                    if (customView != null) {
                        customView.setSelected(true);
                        View tab_indicator = customView.findViewById(R.id.tab_indicator);
                        tab_indicator.setVisibility(View.VISIBLE);
                        TextView tab_title = customView.findViewById(R.id.tab_title);
                        tab_title.setSelected(true);
                        tv_tag1.setSelected(true);
                    }
                }
            }
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager){
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                super.onTabSelected(tab);
                int position = tab.getPosition();
                View customView = tab.getCustomView();
                if (customView != null) {
                    customView.setSelected(true);
                    View tab_indicator = customView.findViewById(R.id.tab_indicator);
                    tab_indicator.setVisibility(View.VISIBLE);
                    TextView tab_title = customView.findViewById(R.id.tab_title);
                    tab_title.setSelected(true);

                    // Exactly one of the two labels is marked selected, matching the chosen tab.
                    tv_tag1.setSelected(position == 0);
                    tv_tag2.setSelected(position == 1);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                View customView = tab.getCustomView();
                if (customView != null) {
                    customView.setSelected(false);
                    View tab_indicator = customView.findViewById(R.id.tab_indicator);
                    tab_indicator.setVisibility(View.INVISIBLE);
                    TextView tab_title = customView.findViewById(R.id.tab_title);
                    tab_title.setSelected(false);
                }
            }

        });
    }


    @Override
    public void onDataChange(int day, String step) {
        // Day 0 is the unchecked fragment; any other value updates tv_tag2.
        if (day == 0) {
            tv_tag1.setText(step);
        } else {
            tv_tag2.setText(step);
        }
    }


    @Override
    public void onCheckFaceInfoSuccess(FaceStateBean entity) {
        // Requires mFragment1 to exist already, meaning initView must have run before the
        // presenter reports back. isFace and hasRecordFace go to the unchecked page only.
        mFragment1.setFragmentData(entity.isFace, entity.hasRecordFace);
    }

    @Override
    public void onCheckFaceInfoError(String errorMsg) {
        DebugUtil.toast(errorMsg);
        // On failure the message is shown as a toast, and the fragment gets 0 for both values, so
        // it still receives a state.
        mFragment1.setFragmentData(0, 0);
    }
}
