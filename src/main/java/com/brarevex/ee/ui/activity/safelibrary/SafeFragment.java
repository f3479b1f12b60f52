/*
 * Hosts a tab strip and a pager with one ChannelFragment per channel returned for the signed-in
 * user. initData requests the channel list by the user's enterprise id and user id, and a
 * non-empty reply replaces myDatas and rebuilds tabs and pages in setView. init registers with
 * EventBus, and onDestroy unregisters and disposes pending requests. A MainBus event with type
 * 1002 reloads the channels, and a MainBus.ChannelBean event switches to the page at its position.
 */
package com.brarevex.ee.ui.activity.safelibrary;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.ChannelBean;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SafeFragment extends BaseFragment implements View.OnClickListener{
    @ViewInject(id = R.id.tab_layout)
    private TabLayout tab_layout;
    @ViewInject(id = R.id.viewpager)
    private ViewPager viewPager;
    @ViewInject(id = R.id.channel_more_iv, needClick = true)
    private ImageView channel_more_iv;

    /**
     * channels and fragments stay index-aligned: entry i of each comes from myDatas entry i,
     * because the pager adapter reads both by position.
     */
    private ArrayList<String> channels = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<ChannelBean.ObjectBean> myDatas = new ArrayList<>();
    /**
     * Each request's Disposable is added in onSubscribe so onDestroy can cancel requests still in
     * flight.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    //获取数据
    private void getMyChannel(){
        // Only code 1 with at least one channel replaces the list and rebuilds the pager; an empty
        // or failed reply keeps the current tabs and shows a message.
        HttpUtil.getInstance().getMyChannelTile(LoginUtil.getUserInfo().enterpriseId,LoginUtil.getUserInfo().id)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ChannelBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ChannelBean value) {
                        if (value.code == 1 && value.object != null && value.object.size() > 0){
                            myDatas.clear();
                            myDatas = value.object;
                            setView();
                        }else {
                            DebugUtil.toast(value.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugUtil.toast("网络异常~");
                    }
                });
    }
    /**
     * Clears the previous titles, pages and tabs before rebuilding, so a reload after a 1002 event
     * does not duplicate them.
     */
    private void setView(){
        channels.clear();
        fragments.clear();
        tab_layout.removeAllTabs();
        for (int i = 0; i < myDatas.size(); i++) {
            channels.add(myDatas.get(i).getCname());
            fragments.add(ChannelFragment.newInstance(myDatas.get(i).getId()));
        }

        // ViewPager treats a limit below 1 as 1, so one neighbouring page on each side is still
        // kept.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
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
                return channels.get(position);
            }

        });
        // Each tab's text comes from getPageTitle, that is, from channels at the same index.
        tab_layout.setupWithViewPager(viewPager);
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.safe_fragment;
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        getMyChannel();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.channel_more_iv) {
            startActivity(new Intent(getContext(), ChannelActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }
    /**
     * position is a pager index; setCurrentItem switches to that tab's ChannelFragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.ChannelBean bus){
        if (bus != null){
            viewPager.setCurrentItem(bus.position);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(MainBus bus){
        if (bus.type == 1002){
            initData();
        }
    }

}
