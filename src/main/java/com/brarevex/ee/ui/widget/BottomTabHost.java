/*
 * Hosts a bottom tab bar that switches three BaseFragment pages inside a container view given by
 * the caller, and adds two action buttons that open a scan screen or an entry screen after
 * permission checks. The constructors inflate the layout and collect the tab views, but nothing
 * works until init supplies the saved state, activity, FragmentManager and container id. init
 * builds the page list, wires the click listeners and chooses the starting page. Tab taps and
 * setCurrentTab both go through changeFragment, which swaps the visible fragment and updates the
 * shared currentFragment and currentTab fields. showPop separately drives a numeric badge.
 */
package com.brarevex.ee.ui.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.DynamicHiddenDangerEntryActivity;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.ui.fragment.FirstPage;
import com.brarevex.ee.ui.fragment.MessageFragment;
import com.brarevex.ee.ui.fragment.OwnFragment;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.PermissionUtils;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.zxing.activity.CaptureActivity;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class BottomTabHost extends LinearLayout {

    /**
     * Key read from the init bundle to choose the starting tab index.
     */
    public static String TAB = "tab";

    private OnTabChangedListener onTabChangedListener;
    private View tv_tab3;
    private View tv_tab4;
    private FrameLayout fl_pop;
    private TextView tv_pop;

    /**
     * Index of the visible page, used for both fragmentList and tabViewList; it stays 0 until init
     * or a tab change sets it.
     */
    private int currentTab = 0;
    private int fragmentContainerViewId;
    /**
     * Holds the three pages in tab order (first page, message, own), so position i pairs with
     * tabViewList entry i.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private Fragment currentFragment;
    /**
     * Saved state passed to init; when it is non-null, both the fragment lookup and the first-tab
     * choice take the restore path.
     */
    private Bundle bundle;
    private Activity activity;
    /**
     * Holds only the three page tabs (tab1, tab2, tab5); tab3 and tab4 are action buttons kept
     * outside it, so setTabSelected never marks them.
     */
    private List<View> tabViewList = new ArrayList<View>();

    public BottomTabHost(Context context) {
        this(context, null);
    }

    public BottomTabHost(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Below 99 the badge shows the number itself, and from 99 up it shows the str_99 resource: 5
     * shows "5", 150 shows str_99. Only 0 hides the badge, so a negative count is still shown.
     */
    public void showPop(int num) {
        if (num < 99) {
            tv_pop.setText(String.valueOf(num));
        } else {
            tv_pop.setText(R.string.str_99);
        }
        fl_pop.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
    }

    public interface OnTabChangedListener {
        void tabChange(int currentTab);
    }

    public void setOnTabChangedListener(OnTabChangedListener onTabChangedListener) {
        this.onTabChangedListener = onTabChangedListener;
    }

    /**
     * Both shorter constructors chain here, so the layout is inflated at construction, before init
     * provides the fragment manager.
     */
    public BottomTabHost(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void onTabClick(final int index, View v) {
        changeFragment(index);
    }

    /**
     * If camera permission is already held, opens the capture screen with scan_type "0". Otherwise
     * it asks for the permission through the camera-only requestPermission, which opens the same
     * screen once the permission is granted.
     */
    private void onScanClick(View v) {
        if (PermissionUtils.checkCameraPermission(activity)) {
            IntentUtil.startActivityWithString(activity, CaptureActivity.class, "scan_type", "0");
        } else {
            requestPermission();
        }
    }

    /**
     * Requires init to have run, so that currentFragment is set. Tapping the tab that is already
     * visible returns early: no transaction runs, and neither the listener nor tabClick is called.
     */
    private synchronized void changeFragment(int position) {
        //每一个页签对应的 Fragment
        Fragment showFragment = fragmentList.get(position);
        //要隐藏的 Fragment
        Fragment hideFragment = currentFragment;

        if (hideFragment.equals(showFragment)) {
            return;
        }

        // A fragment that is already added is only shown. Any other fragment is added with its
        // class name as the tag, which is the same tag setFragmentsData looks up when restoring.
        if (showFragment.isAdded()) {
            Log.e("sss", "isAdded");
            FragmentTransaction  ft = fragmentManager.beginTransaction();

            ft.hide(hideFragment);
            ft.show(showFragment);

            ft.commit();
        } else {
            Log.e("sss", "notAdded");
            FragmentTransaction  ft = fragmentManager.beginTransaction();

            ft.hide(hideFragment);
            ft.add(fragmentContainerViewId, showFragment, showFragment.getClass().getName());

            ft.commit();
        }

        // The selection state, the fields, the listener and the fragment's tabClick are updated
        // right after commit, which only schedules the transaction and does not run it at once.
        setTabSelected(position);
        //更新准备隐藏的 Fragment
        currentFragment = showFragment;
        currentTab = position;

        if (  onTabChangedListener != null) {
            onTabChangedListener.tabChange(position);
        }
        ((BaseFragment) showFragment).tabClick();
    }

    /**
     * Opens the entry screen if the image/video permission check passes; otherwise it starts the
     * five-permission request.
     */
    private void onDynamicEntryClick(View v) {
        if (PermissionUtils.checkImgVideoPermission(activity)) {
            IntentUtil.startActivity(activity, DynamicHiddenDangerEntryActivity.class);
        } else {
            requestPermission((FragmentActivity) activity);
        }
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.tab_container, this);
        fl_pop = (FrameLayout) findViewById(R.id.fl_pop);
        tv_pop = (TextView) findViewById(R.id.tv_pop);

        tabViewList.add(findViewById(R.id.tv_tab1));
        tabViewList.add(findViewById(R.id.tv_tab2));
        tv_tab3 = findViewById(R.id.tv_tab3);
        tv_tab4 = findViewById(R.id.tv_tab4);
        tabViewList.add(findViewById(R.id.tv_tab5));
    }

    /**
     * Asks for each permission in turn and ignores the individual results. Only onComplete re-runs
     * the image/video check to decide whether to open the entry screen, so an error in the stream
     * opens nothing.
     */
    private void requestPermission(final FragmentActivity activity) {
        new RxPermissions(activity).requestEach(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Observer<Permission>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Permission permission) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if (PermissionUtils.checkImgVideoPermission(activity)) {
                            IntentUtil.startActivity(activity, DynamicHiddenDangerEntryActivity.class);
                        }
                    }
                });
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * When restoring, reuses the fragments the manager already holds under their class-name tags,
     * so the instances it tracks are the ones later shown and hidden; any that are missing are
     * created fresh.
     */
    private void setFragmentsData() {
        if (bundle != null) {
            Fragment firstPage = (Fragment) fragmentManager.findFragmentByTag(FirstPage.class.getName());
            if (firstPage == null) {
                firstPage = new FirstPage();
            }
            Fragment message = (Fragment) fragmentManager.findFragmentByTag(MessageFragment.class.getName());
            if (message == null) {
                message = new MessageFragment();
            }
            Fragment own = (Fragment) fragmentManager.findFragmentByTag(OwnFragment.class.getName());
            if (own == null) {
                own = new OwnFragment();
            }
            fragmentList.add((BaseFragment) firstPage);
            fragmentList.add((BaseFragment) message);
            fragmentList.add((BaseFragment) own);
        } else {
            fragmentList.add(new FirstPage());
            fragmentList.add(new MessageFragment());
            fragmentList.add(new OwnFragment());
        }
    }

    /**
     * Marks only the view at currentChecked as selected and clears the rest; an index outside 0..2
     * leaves every tab unselected.
     */
    private void setTabSelected(int currentChecked) {
        for (int i = 0; i < tabViewList.size(); i++) {
            tabViewList.get(i).setSelected((currentChecked == i) ? true : false);
        }
    }

    /**
     * With a bundle, this only records the page for the saved index and commits no transaction; a
     * bundle without the key yields 0, and an index outside 0..size-1 changes nothing. Without a
     * bundle, page 0 is added, tagged by its class name, or shown if it is already added.
     */
    private void showFirstTab() {
        if (bundle != null) {
            int tab = bundle.getInt(TAB);
            if (tab >= 0 && tab < fragmentList.size()) {

                currentFragment = fragmentList.get(tab);
                setTabSelected(tab);
                currentTab = tab;
            }
        } else {
            //第一个选项卡的 Fragment
            currentFragment = fragmentList.get(0);

            if (!currentFragment.isAdded()) {
                FragmentTransaction  firstTran = fragmentManager.beginTransaction();
                firstTran.add(fragmentContainerViewId, currentFragment, currentFragment.getClass().getName());

                //一定要记得提交事务
                firstTran.commit();
            } else {
                FragmentTransaction  firstTran = fragmentManager.beginTransaction();
                firstTran.show(currentFragment);
                firstTran.commit();
            }
            setTabSelected(0);

            currentTab = 0;
        }
    }

    /**
     * Each page tab's listener captures its own copy of the index; tab3 starts the scan flow and
     * tab4 starts the entry flow.
     */
    private void tabClick() {
        for (int i = 0; i < tabViewList.size(); i++) {
            final int index = i;
            tabViewList.get(i).setOnClickListener(v -> {
                onTabClick(index, v);
            });
        }
        tv_tab3.setOnClickListener(v -> {
            onScanClick(v);
        });
        tv_tab4.setOnClickListener(v -> {
            onDynamicEntryClick(v);
        });
    }

    /**
     * Call this once after construction and before any tap or setCurrentTab. The order matters:
     * showFirstTab reads entries from the list that setFragmentsData fills.
     */
    public void init(final Bundle bundle, final Activity activity, final FragmentManager fragmentManager, final int fragmentContainerViewId) {
        this.bundle = bundle;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.fragmentContainerViewId = fragmentContainerViewId;
        setFragmentsData();
        tabClick();
        showFirstTab();
    }

    /**
     * Indices out of range are ignored without notice; valid ones take the same path as a tap,
     * including the listener call.
     */
    public void setCurrentTab(int index) {
        if (index >= 0 && index < fragmentList.size()) {
            changeFragment(index);
        }
    }

    /**
     * Requests the camera permission alone; if it is granted the capture screen opens, and if it
     * is denied a toast asks the user to enable the permission in settings.
     */
    @SuppressLint("CheckResult")
    private void requestPermission() {
        new RxPermissions((FragmentActivity) activity).request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            IntentUtil.startActivityWithString(activity, CaptureActivity.class, "scan_type", "0");
                        } else {
                            DebugUtil.toast("如需使用权限，请在设置中手动打开！");
                        }
                    }
                });
    }

}
