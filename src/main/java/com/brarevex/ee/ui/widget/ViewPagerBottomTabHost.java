/*
 * Bottom tab bar that pairs tab views with fragments shown in a NoScrollViewPager, plus shortcut
 * buttons that open activities instead of switching pages. init must run before any tab is used.
 * It reads the saved out-sourcing flag and the logged-in user's unit type, and builds tabViewList
 * and fragmentList in matching order so that tab i shows page i. It then installs the pager
 * adapter and click listeners and selects the starting tab. Tab clicks and setCurrentTab both go
 * through changeFragment, which keeps currentFragment, currentTab, the highlighted tab and the
 * pager page in step and notifies the listener. The scan and hidden-danger shortcuts check
 * permissions first, showing an explanation dialog while the system request runs.
 */
package com.brarevex.ee.ui.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.ui.activity.DynamicHiddenDangerEntryActivity;
import com.brarevex.ee.ui.activity.MapGriddingActivity;
import com.brarevex.ee.ui.activity.safelibrary.SafeFragment;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketActivity;
import com.brarevex.ee.ui.dialog.PermissionDescriptionDialog;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.ui.fragment.FirstPage;
import com.brarevex.ee.ui.fragment.GridPage;
import com.brarevex.ee.ui.fragment.OwnFragment;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.PermissionUtils;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.zxing.activity.CaptureActivity;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import io.rong.imkit.fragment.ConversationListFragment;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerBottomTabHost extends LinearLayout {

    /**
     * Bundle key under which init's bundle carries the index of the tab to open first.
     */
    public static String TAB = "tab";

    private Activity activity;

    private FragmentManager fragmentManager;
    /**
     * Pager that hosts fragmentList; it is set only in init, so every method that touches it needs
     * init to have run.
     */
    private NoScrollViewPager viewPager;
    /** 当前 fragment */
    private Fragment currentFragment;
    /** 当前 tab */
    private int currentTab = 0;
    private Bundle bundle;

    private OnTabChangedListener onTabChangedListener;

    private ConversationListFragment mConversationListFragment;
    private SafeFragment safeFragment;

    /**
     * Pages in tab order: index i here is the page for tabViewList index i, and both lists are
     * rebuilt together in init.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<View> tabViewList = new ArrayList<>();

    /**
     * tv_tab3, tv_tab4, tv_tab6 and tv_tab7 launch activities; tv_tab1, tv_tab2 and tv_tab5
     * (looked up in setTabView) switch pages when they are registered in tabViewList.
     */
    private View tv_tab1,tv_tab2,tv_tab3,tv_tab4,tv_tab6,tv_tab7;
    /**
     * Badge container and its count text, both driven by showPop.
     */
    private FrameLayout fl_pop;
    private TextView tv_pop;
    private PermissionDescriptionDialog permissionDialog;
    private LoginRecord.object mUserInfo;

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void init(Bundle b, Activity activity, FragmentManager fragmentManager,
                     NoScrollViewPager viewPager) {
        this.bundle = b;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.viewPager = viewPager;
        // Keeps up to three pages on each side of the current one alive, which covers every page
        // since fragmentList holds at most three.
        this.viewPager.setOffscreenPageLimit(3);
        // Must be read before setTabView and setFragmentsData, which both branch on the user's
        // unitType; a null user takes the non-grid branch.
        mUserInfo = LoginUtil.getUserInfo();
        // Order matters: the tab and fragment lists are built first, tabClick installs an adapter
        // that reads fragmentList, and showFirstTab indexes into both lists.
        setTabView();
        // 初始化 fragment
        setFragmentsData();
        // 给 tab 注册监听器
        tabClick();
        // 显示第一页
        showFirstTab();
    }

    /**
     * Serves pages straight from fragmentList, so the adapter sees whatever the list holds when
     * the pager asks for a page.
     */
    class MyPageAdapter extends FragmentPagerAdapter{

        MyPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            if (null != fragmentList) {
                return fragmentList.size();
            } else {
                return 0;
            }
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
    }

    public ViewPagerBottomTabHost(Context context) {
        this(context, null);
    }

    public ViewPagerBottomTabHost(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPagerBottomTabHost(Context context, AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Views are inflated and looked up here, but tabs and pages are only built when init is
        // called.
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout's children directly under this
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.view_pager_tab_container,
                this);
        fl_pop = (FrameLayout) findViewById(R.id.fl_pop);
        tv_pop = (TextView) findViewById(R.id.tv_pop);
        tv_tab1 = findViewById(R.id.tv_tab1);
        tv_tab2 = findViewById(R.id.tv_tab2);
        tv_tab3 = findViewById(R.id.tv_tab3);
        tv_tab4 = findViewById(R.id.tv_tab4);
        tv_tab6 = findViewById(R.id.tv_tab6);
        tv_tab7 = findViewById(R.id.tv_tab7);
    }

    /**
     * Chooses which views act as page tabs and which shortcuts show. With the out-sourcing flag at
     * 0 and unitType 2, the tabs are tv_tab1 and tv_tab5 and the gridding shortcut tv_tab6 is
     * shown; otherwise the tabs are tv_tab1, tv_tab2 and tv_tab5. When the flag is non-zero, no
     * page tabs are registered and tv_tab7 is the only one of the toggled views made visible.
     */
    private void setTabView(){
        tabViewList.clear();
        if(SPUtil.getInt("IS_OUT_SOURCING") == 0){
            tabViewList.add(tv_tab1);
            // gridding page
            if(mUserInfo!=null && mUserInfo.unitType==2){
                tv_tab2.setVisibility(View.GONE);
                tv_tab6.setVisibility(View.VISIBLE);
            }else{
                tabViewList.add(tv_tab2);
                tv_tab2.setVisibility(View.VISIBLE);
                tv_tab6.setVisibility(View.GONE);
            }
            tabViewList.add(findViewById(R.id.tv_tab5));
            tv_tab7.setVisibility(View.GONE);
        }else {
            tv_tab1.setVisibility(View.GONE);
            tv_tab2.setVisibility(View.GONE);
            tv_tab4.setVisibility(View.GONE);
            tv_tab7.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks the starting page from the bundle's TAB value; a missing key reads as 0 through
     * Bundle.getInt. An index outside fragmentList leaves currentFragment and currentTab
     * untouched. Without a bundle, page 0 is marked current without moving the pager, which is
     * already on its first page after setAdapter.
     */
    private void showFirstTab() {
        if (null != bundle) {
            int tab = bundle.getInt(TAB);
            if(tab>=0 && tab<fragmentList.size()){
                currentFragment = fragmentList.get(tab);
                setTabSelected(tab);
                currentTab = tab;
                viewPager.setCurrentItem(tab, false);
            }
        } else {
            currentFragment = fragmentList.get(0);
            setTabSelected(0);
            currentTab = 0;
        }
    }

    /**
     * Builds pages in the same order that setTabView builds tabs. For unitType 2 that is GridPage
     * then OwnFragment; otherwise it is FirstPage, the SafeFragment and OwnFragment. When the
     * out-sourcing flag is non-zero, only OwnFragment is added.
     */
    private void setFragmentsData(){
        fragmentList.clear();
        if(SPUtil.getInt("IS_OUT_SOURCING")==0) {
            if(mUserInfo!=null && mUserInfo.unitType==2){
                fragmentList.add(new GridPage());
            }else{
                fragmentList.add(new FirstPage());
                fragmentList.add(initSafeFragment());
            }
            // own page
            fragmentList.add(new OwnFragment());
        }else {
            // own page
            fragmentList.add(new OwnFragment());
        }
    }

    private void setTabSelected(int index) {
        // Marks only the tab at index as selected; an index past the end of the list clears them
        // all.
        for (int i = 0; i < tabViewList.size(); i++) {
            tabViewList.get(i).setSelected(index == i);
        }
    }

    private void tabClick() {
        // The adapter must be set after setFragmentsData has filled fragmentList.
        viewPager.setAdapter(new MyPageAdapter(fragmentManager));
        for (int i = 0; i < tabViewList.size(); i++) {
            // Copies i because the lambda can only capture an effectively final variable.
            int index = i;
            tabViewList.get(i).setOnClickListener(v -> onTabItemClick(index, v));
        }
        tv_tab3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With camera permission the scanner opens directly with scan_type 0; otherwise
                // the dialog stays up until requestPermission's callback dismisses it.
                if(PermissionUtils.checkCameraPermission(activity)){
                    IntentUtil.startActivityWithString(activity, CaptureActivity.class,"scan_type","0");
                }else {
                    permissionDialog = new PermissionDescriptionDialog(activity, activity.getResources().getString(R.string.scan_permission),
                            activity.getResources().getString(R.string.scan_permission_content));
                    permissionDialog.show();
                    requestPermission();
                }
            }
        });
        tv_tab4.setOnClickListener(v -> onHiddenDangerClick(v));
        tv_tab6.setOnClickListener(v -> onGriddingClick(v));
        tv_tab7.setOnClickListener(v -> onJobTicketClick(v));
    }

    /**
     * 动态隐患录入
     */
    private void onHiddenDangerClick(@NonNull final View view) {
        // Opens hidden-danger entry only when the image/video permissions checked by
        // PermissionUtils are granted; otherwise it shows the explanation dialog and starts the
        // five-permission request.
        if(PermissionUtils.checkImgVideoPermission(activity)){
            IntentUtil.startActivity(activity, DynamicHiddenDangerEntryActivity.class);
        }else {
            permissionDialog = new PermissionDescriptionDialog(activity, activity.getResources().getString(R.string.photo_permission),
                    activity.getResources().getString(R.string.photo_permission_content));
            permissionDialog.show();
            // Casts activity, so the hosting activity must be a FragmentActivity, as RxPermissions
            // requires.
            requestPermission((FragmentActivity) activity);
        }
    }

    private void onGriddingClick(View view) {
        IntentUtil.startActivity(activity, MapGriddingActivity.class);
    }

    /**
     * 作业票
     */
    private void onJobTicketClick(@NonNull final View view) {
        IntentUtil.startActivity(activity, JobTicketActivity.class);
    }

    private void onTabItemClick(int index, View v) {
        changeFragment(index);
    }

    /**
     * Creates the SafeFragment once and returns the same instance on later calls, so rebuilding
     * fragmentList reuses it.
     */
    private Fragment initSafeFragment() {
        if (null == safeFragment) {
            safeFragment = new SafeFragment();
        }
        return safeFragment;
    }

    /**
     * The subscription result is not kept, hence the lint suppression. One boolean arrives for the
     * camera request: granted opens the scanner and denied shows a toast. Both outcomes dismiss
     * the dialog set by the scan click.
     */
    @SuppressLint("CheckResult")
    private void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if(aBoolean){
                            IntentUtil.startActivityWithString(activity, CaptureActivity.class,"scan_type","0");
                            permissionDialog.dismiss();
                        }else{
                            permissionDialog.dismiss();
                            DebugUtil.toast("如需使用权限，请在设置中手动打开！");
                        }
                    }
                });
    }

    /**
     * The parameter shadows the activity field. requestEach emits one Permission per listed
     * permission, and nothing is done for each item. Once all of them are answered, onComplete
     * dismisses the dialog and re-checks the image/video permissions before opening hidden-danger
     * entry.
     */
    private void requestPermission(FragmentActivity activity) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.requestEach(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Observer<Permission>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Permission value) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        permissionDialog.dismiss();
                        if(PermissionUtils.checkImgVideoPermission(activity)){
                            IntentUtil.startActivity(activity,DynamicHiddenDangerEntryActivity.class);
                        }else {
                            DebugUtil.toast("权限已拒绝，如需使用请在设置中打开权限");
                        }
                    }
                });
    }

    /**
     * Single path for switching pages. Choosing the page already shown returns early, so repeat
     * clicks neither notify the listener nor call BaseFragment.tabClick. Otherwise the state, tab
     * highlight and pager (without animation) update first, and then the listener and the
     * fragment's tabClick hook run.
     */
    private synchronized void changeFragment(int index) {
        // There is no bounds check here; tab clicks pass indices from tabViewList, and
        // setCurrentTab checks its own.
        Fragment nextFragment = fragmentList.get(index);
        if (nextFragment.equals(this.currentFragment)) {
            return;
        }

        this.currentFragment = nextFragment;
        setTabSelected(index);
        currentTab = index;
        viewPager.setCurrentItem(index, false);
        if (null != onTabChangedListener) {
            onTabChangedListener.tabChange(index);
        }

        if(currentFragment instanceof BaseFragment){
            ((BaseFragment)currentFragment).tabClick();
        }
    }

    /**
     * An index outside fragmentList is ignored.
     */
    public void setCurrentTab(int index) {
        if (index >= 0 && index < fragmentList.size()) {
            changeFragment(index);
        }
    }

    public void setOnTabChangedListener(OnTabChangedListener onTabChangedListener) {
        this.onTabChangedListener = onTabChangedListener;
    }

    public interface OnTabChangedListener {
        void tabChange(int index);
    }

    /**
     * Shows the count badge: 5 displays "5", 99 or more displays the str_99 text, and 0 hides the
     * badge while still setting its text.
     */
    public void showPop(int num){
        if(num<99){
            tv_pop.setText(String.valueOf(num));
        }else{
            tv_pop.setText(R.string.str_99);
        }
        fl_pop.setVisibility(num==0?GONE:VISIBLE);
    }
}
