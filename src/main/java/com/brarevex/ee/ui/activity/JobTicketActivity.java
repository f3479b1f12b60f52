/*
 * Shows three job-ticket pages in a ViewPager and keeps a row of tab views in step with them both
 * ways, with a help panel that toggles open and links to two PDF screens. When a logged-in user
 * record exists, it also asks a presenter to check the user's face state and saves a 0/1/2 summary
 * under "face_state". The fragments list is shared state: the adapter and the page listener both
 * index it by pager position.
 */
package com.brarevex.ee.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.ICheckFaceInfoView;
import com.brarevex.ee.modle.bean.FaceStateBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.presenter.CheckFaceInfoPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketPdfActivity;
import com.brarevex.ee.ui.activity.ticket.activity.TicketPdfActivity;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.ui.fragment.JobTicketAllMineFragment;
import com.brarevex.ee.ui.fragment.JobTicketDynamicFragment;
import com.brarevex.ee.ui.fragment.JobTicketFragment;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.TitleBarUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 *    作业票界面
 */

public class JobTicketActivity extends BaseActivity implements View.OnClickListener, ICheckFaceInfoView {
    @ViewInject(id = R.id.ll_bar)
    private LinearLayout ll_bar;
    @ViewInject(id = R.id.view_pager)
    private ViewPager view_pager;
    /**
     * Position in this list is the pager page index and must match the child index in ll_bar.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();
    @ViewInject(id = R.id.iv_help, needClick = true)
    private ImageView iv_help;
    @ViewInject(id = R.id.rl_explain, needClick = true)
    RelativeLayout rl_explain;
    @ViewInject(id = R.id.tv_file, needClick = true)
    TextView tv_file;
    @ViewInject(id = R.id.tv_picture, needClick = true)
    TextView tv_picture;
    @ViewInject(id = R.id.tv_back_arrow, needClick = true)
    private TextView tv_back_arrow; // 返回箭头
    /**
     * Tracks whether rl_explain is shown so iv_help can toggle it; dismiss resets it to false.
     */
    private boolean isShow;

    private LoginRecord.object mUserInfo;
    private CheckFaceInfoPresenter mCheckFaceInfoPresenter;

    @Override
    protected void bindMvp() {
        // With no user info the presenter stays null, so init skips the face check.
        mUserInfo = LoginUtil.getUserInfo();
        if (mUserInfo != null) {
            mCheckFaceInfoPresenter = new CheckFaceInfoPresenter(this, mUserInfo.id, mUserInfo.enterpriseId);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back_arrow:
                this.finish();
                break;
            case R.id.iv_help:
                // Visibility comes from the old flag before it is flipped, so a false flag makes
                // the panel VISIBLE and sets the flag to true.
                rl_explain.setVisibility(isShow ? View.GONE : View.VISIBLE);
                isShow = !isShow;
                break;
            case R.id.rl_explain:
                dismiss();
                break;
            case R.id.tv_file:
                // Each link closes the panel after opening its screen, which keeps isShow false in
                // step with the hidden panel.
                JobTicketPdfActivity.start(this);
                dismiss();
                break;
            case R.id.tv_picture:
                TicketPdfActivity.start(this, "作业票状态修订流程图.pdf");
                dismiss();
                break;
        }
    }

    @Override
    public void init() {
        TitleBarUtil.setStatusBar(getWindow());
        if (mCheckFaceInfoPresenter != null) {
            mCheckFaceInfoPresenter.checkFaceInfo();
        }
    }

    private void dismiss(){
        isShow = false;
        rl_explain.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // The order of adds fixes pages 0, 1 and 2, which onPageSelected maps to the first three
        // ll_bar children.
        JobTicketFragment jobTicketFragment = JobTicketFragment.getInstance();
        fragments.add(jobTicketFragment);
        JobTicketDynamicFragment dynamicFragment = JobTicketDynamicFragment.getInstance();
        fragments.add(dynamicFragment);
        JobTicketAllMineFragment ticketAllMineFragment = JobTicketAllMineFragment.getInstance();
        fragments.add(ticketAllMineFragment);
        // The list is already filled here, so getCount reports 3 when the adapter is attached.
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
        view_pager.setAdapter(adapter);
    }

    @Override
    public void initView() {
        // Marks the first tab selected to match page 0 before any page change.
        ll_bar.getChildAt(0).setSelected(true);
        for (int i = 0; i < ll_bar.getChildCount(); i++) {
            final int finalI = i;
            // A copy of i is needed because the lambda can only capture an effectively final
            // value; tapping child i jumps to page i.
            ll_bar.getChildAt(i).setOnClickListener(view -> selectPage(finalI, view));
        }
        //允许加载3页
        view_pager.setOffscreenPageLimit(3);
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Only the tab for the new page stays selected, and that page's fragment gets
                // tabClick.
                ll_bar.getChildAt(0).setSelected(position == 0);
                ll_bar.getChildAt(1).setSelected(1 == position);
                ll_bar.getChildAt(2).setSelected(2 == position);
                BaseFragment baseFragment = fragments.get(position);
                baseFragment.tabClick();
            }
        });
    }

    private void selectPage(int position, View view) {
        // The jump skips the scroll animation; the page listener still updates the tabs.
        view_pager.setCurrentItem(position, false);
    }

    /**
     * Serves fragments straight from the shared list, so the list must not shrink while attached.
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

    @Override
    public void setThemeAndLayoutId() {
        this.activity_theme = BaseActivity.APP_THEME.NONE_THEME;
        this.activity_layoutId = R.layout.activity_job_ticket;
    }

    @Override
    public void onCheckFaceInfoSuccess(FaceStateBean bean) {
        // Returns 0 unless isFace and isZyFace are both 1; then it is 1, or 2 if hasRecordFace is
        // also 1. For example, 1/1/0 gives 1, and isFace=0 gives 0 whatever the rest.
        int face_state;
        if (bean.isFace == 1 && bean.isZyFace == 1) {
            face_state = 1;
            if (bean.hasRecordFace == 1) {
                face_state = 2;
            }
        } else {
            face_state = 0;
        }
        SPUtil.put("face_state", face_state);
    }

    @Override
    public void onCheckFaceInfoError(String errorMsg) {
        // On error only a toast appears, and the saved face_state keeps its old value.
        DebugUtil.toast(errorMsg);
    }
}
