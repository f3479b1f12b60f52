/*
 * Hosts the job ticket section: a three-page ViewPager whose pages come from the fragments list, a
 * row of bar children acting as tabs, and a help overlay with links to two PDF screens. Tapping a
 * bar child switches the page, and each page change marks the matching bar child selected and
 * calls that fragment's tabClick. When logged-in user info exists, a face-info check runs at
 * startup and its result is stored in SPUtil under face_state.
 */
package com.brarevex.ee.ui.activity.ticket.activity;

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

@SuppressWarnings("AlibabaAvoidStartThreadInConstructor")
public class JobTicketActivity extends BaseActivity implements View.OnClickListener , ICheckFaceInfoView {

    @ViewInject(id = R.id.tv_back_arrow, needClick = true)
    private TextView tv_back_arrow;

    @ViewInject(id = R.id.view_pager)
    private ViewPager view_pager;

    @ViewInject(id = R.id.ll_bar)
    private LinearLayout ll_bar;

    @ViewInject(id = R.id.rl_explain, needClick = true)
    RelativeLayout rl_explain;

    @ViewInject(id = R.id.tv_picture, needClick = true)
    TextView tv_picture;

    @ViewInject(id = R.id.tv_file, needClick = true)
    TextView tv_file;

    @ViewInject(id = R.id.iv_help, needClick = true)
    private ImageView iv_help;

    /**
     * Tracks whether the help overlay is shown; the help icon toggles it and dismiss resets it.
     */
    private boolean isShow;

    /**
     * Shared by the adapter and the page listener, so index i is both page i and bar child i.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();

    private CheckFaceInfoPresenter mCheckFaceInfoPresenter;

    @Override
    protected void bindMvp() {
        LoginRecord.object mObject = LoginUtil.getUserInfo();
        // Without user info no presenter is created, and init then skips the face check.
        if (mObject != null) {
            mCheckFaceInfoPresenter = new CheckFaceInfoPresenter(this, mObject.id,mObject.enterpriseId);
        }
    }

    @Override
    public void init() {
        TitleBarUtil.setStatusBar(this.getWindow());
        if (mCheckFaceInfoPresenter != null) {
            mCheckFaceInfoPresenter.checkFaceInfo();
        }
    }

    @Override
    public void initView() {
        // Marks the first tab to match the pager's first page, since no page change has fired yet.
        ll_bar.getChildAt(0).setSelected(true);
        for (int i = 0; i < ll_bar.getChildCount(); i++) {
            int index = i;
            ll_bar.getChildAt(i).setOnClickListener(v -> selectPage(index, v));
        }

        // With three pages, this keeps every fragment alive once it has been created.
        view_pager.setOffscreenPageLimit(3);

        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Only three bar children are updated, matching the three fragments added in
                // initData.
                ll_bar.getChildAt(0).setSelected(position == 0);
                ll_bar.getChildAt(1).setSelected(1 == position);
                ll_bar.getChildAt(2).setSelected(2 == position);

                BaseFragment fragment = fragments.get(position);
                // Lets the newly shown fragment respond to its tab being selected.
                fragment.tabClick();
            }
        });
    }

    private void dismiss(){
        isShow = false;
        rl_explain.setVisibility(View.GONE);
    }

    private void selectPage(int position, View v) {
        // Passing false jumps without the scroll animation; bar selection is then updated by
        // onPageSelected.
        view_pager.setCurrentItem(position, false);
    }

	/**
	 * Pages are served straight from fragments, so the list must be filled before setAdapter, as
	 * initData does.
	 */
	class MyAdapter extends FragmentPagerAdapter {

		MyAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

	}

    @Override
    public void initData() {
        fragments.add(JobTicketFragment.getInstance());
        fragments.add(JobTicketDynamicFragment.getInstance());
        fragments.add(JobTicketAllMineFragment.getInstance());
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
        view_pager.setAdapter(adapter);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.activity_job_ticket;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back_arrow:
                finish();
                break;
            case R.id.iv_help:
                // Shows the overlay when it is hidden and hides it when it is shown, keeping
                // isShow in step.
                rl_explain.setVisibility(isShow ? View.GONE : View.VISIBLE);
                isShow = !isShow;
                break;
            case R.id.rl_explain:
                dismiss();
                break;
            case R.id.tv_picture:
                // Each link opens its PDF screen and then closes the overlay.
                TicketPdfActivity.start(this, "作业票状态修订流程图.pdf");
                dismiss();
                break;
            case R.id.tv_file:
                JobTicketPdfActivity.start(this);
                dismiss();
                break;
        }
    }

    @Override
    public void onCheckFaceInfoError(String errorMsg) {
        DebugUtil.toast(errorMsg);
    }

    @Override
    public void onCheckFaceInfoSuccess(FaceStateBean bean) {
        // Stays 0 unless both isFace and isZyFace are 1; it then becomes 2 if hasRecordFace is 1,
        // else 1. For example, isFace 1, isZyFace 1 and hasRecordFace 0 give 1.
        int faceState = 0;
        if (bean.isFace == 1 && bean.isZyFace == 1) {
            if (bean.hasRecordFace == 1) {
                faceState = 2;
            } else {
                faceState = 1;
            }
        }
        SPUtil.put("face_state", faceState);
    }
}
