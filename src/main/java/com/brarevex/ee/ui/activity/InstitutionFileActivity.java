/*
 * Shows institution files in two swipeable tabs. Each tab is an InstitutionFileFragment built with
 * its own argument, 1 for "所有文件" and 2 for "我的审批", held in a ViewPager linked to a TabLayout.
 */
package com.brarevex.ee.ui.activity;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.ui.fragment.InstitutionFileFragment;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;

public class InstitutionFileActivity extends BaseActivity implements View.OnClickListener{
    @ViewInject(id = R.id.tab_layout)
    private TabLayout tabLayout;
    @ViewInject(id= R.id.viewpager)
    private ViewPager viewPager;
    private ArrayList<BaseFragment> fragments;
    private  ArrayList<String> titles = new ArrayList<>();

    @Override
    public void init(){
        setTitleStr("制度文件");
        // titles and fragments are filled in the same order, so index i in both lists names the
        // same tab, and getPageTitle relies on that pairing.
        fragments=new ArrayList<>();

        titles.add("所有文件");
        titles.add("我的审批");
        fragments.add(InstitutionFileFragment.newInstance(1));//所有文件
        fragments.add(InstitutionFileFragment.newInstance(2));//我的审批

        // With only two pages, a limit of 2 keeps both fragments attached while switching tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // Builds the tabs from the adapter's page titles, so it must come after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View view){

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        // This layout must supply the tab_layout and viewpager ids injected above.
        activity_layoutId = R.layout.activity_training_examination;
    }
}
