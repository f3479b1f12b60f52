/*
 * Shows a swipeable preview of message attachments. init reads a parcelable list of
 * MessageBean.ObjectBean from the "datas" intent extra and builds one page fragment per item: a
 * picture page when the item's extra is "i" and a video page when it is "v". It then hands that
 * fragment list to the ViewPager through a FragmentPagerAdapter. setThemeAndLayoutId supplies the
 * white theme and layout for BaseActivity to apply.
 */
package com.brarevex.ee.ui.activity.message;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.message.bean.MessageBean;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;

public class MessagePreviewActivity extends BaseActivity {

    public static final String TAG=MessagePreviewActivity.class.getSimpleName();
    @ViewInject(id = R.id.viewpager)
    private ViewPager viewpager;

    /**
     * This empty list is replaced in init by the list carried in the intent.
     */
    private ArrayList<MessageBean.ObjectBean> datas=new ArrayList<>();

    private ArrayList<Fragment> fragments;



    @Override
    public void init() {
        setTitleStr("预览");
        this.datas=getIntent().getParcelableArrayListExtra("datas");

        fragments=new ArrayList<>();
        for (int i = 0; i < this.datas.size(); i++) {
            MessageBean.ObjectBean objectBean=datas.get(i);
            // Items whose extra is neither value get no page, so page and list indexes can drift
            // apart. For example, extras "i", "x", "v" give two pages, and the second page
            // receives index 2.
            if (objectBean.getExtra().equals("i")){
                fragments.add(MessagePicFragment.newInstance(i,objectBean.getContent()));
            }else if (objectBean.getExtra().equals("v")){
                fragments.add(MessagevViedoFragment.newInstance(i,objectBean.getContent()));
            }
        }

        // The adapter reads the fragments list each time it is asked, so it serves the pages built
        // in the loop above.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
                // Every page gets an empty title.
                return "";
            }
        });
    }




    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.message_preview_activity;
    }
}
