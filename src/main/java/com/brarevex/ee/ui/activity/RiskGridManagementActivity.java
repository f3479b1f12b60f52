/*
 * Shows hazard records for one enterprise on five pager pages: all levels, then levels Ⅰ to Ⅳ,
 * under a header with an enterprise spinner, a category spinner, a query-type picker and a level
 * tab bar. Each filter change takes the same path. It updates enterpriseId, mCategoriesName1 or
 * qryType and pushes category or type into every RiskGridFragment. getPop then reloads the
 * header's per-level counts, and setFresh reloads the visible page. getData picks the category
 * list by unit type and fills the enterprise spinner from cached or fetched enterprises, falling
 * back to the user's own enterprise.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.LevelCountRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.ui.fragment.RiskGridFragment;
import com.brarevex.ee.ui.widget.RiskGridManagementHeadLayout;
import com.brarevex.ee.utils.AppUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.UIUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RiskGridManagementActivity extends BaseActivity {
    public static final String TAG = "RiskGridManagementActivity";
    /**
     * Current enterprise id as text, sent unchanged to getLevelCount; it stays empty until
     * setSpinnerAdapter or one of getData's fallbacks assigns it.
     */
    public String enterpriseId = "";
    @ViewInject(id = R.id.head_layout)
    private RiskGridManagementHeadLayout head_layout;
    private TextView tv43;
    private LinearLayout ll_bar;
    @ViewInject(id = R.id.view_pager)
    private ViewPager view_pager;
    /**
     * Five pages in fixed order; a fragment's index is both its pager position and the index of
     * its tab in ll_bar.
     */
    private List<RiskGridFragment> fragments = new ArrayList<>();
    /**
     * Current category name; the value "全部" is sent to the server as an empty name by getPop.
     */
    private String mCategoriesName1 = "全部";
    private TextView tv_type;
    private List<String> list_state = Arrays.asList("全部", "双重预防", "特种设备");
    /**
     * Index into list_state of the current choice, passed to the wheel dialog so it opens on that
     * entry.
     */
    private int statePosition;
    /**
     * Starts at 3, the value selectState also assigns for index 0, so the first entry of
     * list_state and the default agree.
     */
    private int qryType = 3;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.risk_grid_management_activity;
    }

    @Override
    public void init() {
        setTitleStr("风险网格管理");
        List<Object> list = Collections.singletonList(R.layout.contraction_expansion_layout);
        // One custom button layout on the right; its clicks toggle the header.
        setRightClickViews(RIGHT_BUTTON.BUTTON_LAYOUT, list, (id, view) -> toggleExpand(id, view));

        tv43 = findViewById(R.id.tv43);
    }

    private void toggleExpand(int id, View view) {
        // A selected tv43 means the header is hidden; each click flips the selection, the label
        // and the header's visibility together.
        if (tv43.isSelected()) {
            tv43.setSelected(false);
            tv43.setText("收起");
            head_layout.setVisibility(View.VISIBLE);
        } else {
            tv43.setSelected(true);
            tv43.setText("展开");
            head_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // Each fragment receives its level label and the current category when created; later
        // category and query-type changes reach it through setFragmentRiskType and
        // setFragmentQryType.
        fragments.add(RiskGridFragment.getInstance("全部", mCategoriesName1));
        fragments.add(RiskGridFragment.getInstance("Ⅰ级", mCategoriesName1));
        fragments.add(RiskGridFragment.getInstance("Ⅱ级", mCategoriesName1));
        fragments.add(RiskGridFragment.getInstance("Ⅲ级", mCategoriesName1));
        fragments.add(RiskGridFragment.getInstance("Ⅳ级", mCategoriesName1));
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
        view_pager.setAdapter(adapter);

        getData();
    }

    private void getData() {
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        // A missing user counts as unit type 0, so it gets Config.EnterRiskType.
        int unitType = userInfo == null ? 0 : userInfo.unitType;
        if (unitType == 2) {
            setSpinnerAdapter2(Config.GridsRiskType);
        } else {
            setSpinnerAdapter2(Config.EnterRiskType);
        }
        ArrayList<SubEnterpriseRecord.ObjectBean> beanList = LoginUtil.getEnterprises();
        // Cached enterprises skip the network request; setSpinnerAdapter then selects the first
        // one and loads data itself.
        if (beanList != null && beanList.size() > 0) {
            setSpinnerAdapter(beanList);
            return;
        }
        HttpUtil.getInstance().getSubEnterprisesAll(LoginUtil.getUserInfo().enterpriseId +"","1")
            .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(SubEnterpriseAllRecord record) {
                if (record != null && record.code == 1) {
                    if (record.object != null && record.object.size() > 0) {
                        List<SubEnterpriseRecord.ObjectBean> listEnterprise = new ArrayList<>();
                        // Copies only id and name from each record into the bean type the spinner
                        // adapter reads.
                        for (SubEnterpriseAllRecord.ObjectBean object : record.object) {
                            SubEnterpriseRecord.ObjectBean bean = new SubEnterpriseRecord.ObjectBean();
                            bean.subEnterId = object.id;
                            bean.subEnterName = object.name;
                            listEnterprise.add(bean);
                        }
                        // The cast holds because listEnterprise is built as an ArrayList.
                        setSpinnerAdapter((ArrayList<SubEnterpriseRecord.ObjectBean>) listEnterprise);
                    } else {
                        // No sub-enterprises: hide the enterprise picker, use the user's own
                        // enterprise, and load counts and page here, because setSpinnerAdapter
                        // will not run.
                        head_layout.card_spinner.setVisibility(View.GONE);
                        enterpriseId = "" + LoginUtil.getUserInfo().enterpriseId;
                        getPop();
                        setFresh();
                    }
                } else {
                    // A non-1 response code takes the same fallback as an empty list.
                    head_layout.card_spinner.setVisibility(View.GONE);
                    enterpriseId = "" + LoginUtil.getUserInfo().enterpriseId;
                    getPop();
                    setFresh();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed request also falls back to the user's own enterprise, so the screen
                // still loads.
                head_layout.card_spinner.setVisibility(View.GONE);
                enterpriseId = "" + LoginUtil.getUserInfo().enterpriseId;
                getPop();
                setFresh();
            }
        });
    }

    @Override
    public void initView() {
        ll_bar = head_layout.ll_level;
        tv_type = head_layout.tv_type;
        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on statePosition and reports the chosen index and label.
                new WheelViewBottomDialog(RiskGridManagementActivity.this, list_state, statePosition, (id, name) -> {
                    selectState(id, name);
                }).show();
            }

            private void selectState(int id, String name) {
                // Index 0 maps to query type 3 and other indexes pass through: picking "双重预防"
                // (index 1) sends 1, "特种设备" (index 2) sends 2.
                if (id == 0) {
                    qryType = 3;
                } else {
                    qryType = id;
                }
                statePosition = id;
                tv_type.setText(name);
                // Fragments get the new type before the delayed refresh, so that refresh already
                // uses it.
                setFragmentQryType();
                getPop();
                setFresh();
            }
        });
        head_layout.card_spinner2.setVisibility(View.VISIBLE);
        if (head_layout.tv_level0 != null) {
            head_layout.tv_level0.setVisibility(View.VISIBLE);
        }
        // Marks the first tab selected to match the pager's starting position 0.
        ll_bar.getChildAt(0).setSelected(true);
        for (int i = 0; i < ll_bar.getChildCount(); i++) {
            // A final copy per iteration gives each tab its own page index in the lambda.
            final int index = i;
            ll_bar.getChildAt(i).setOnClickListener(v -> selectPage(index, v));
        }
        // With five pages, a limit of 4 keeps every fragment alive, so values pushed into them and
        // their loaded data survive page switches.
        view_pager.setOffscreenPageLimit(4);
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Assumes ll_bar has at least five children, one per page; exactly one of them
                // ends up selected.
                ll_bar.getChildAt(0).setSelected(position == 0);
                ll_bar.getChildAt(1).setSelected(1 == position);
                ll_bar.getChildAt(2).setSelected(2 == position);
                ll_bar.getChildAt(3).setSelected(3 == position);
                ll_bar.getChildAt(4).setSelected(4 == position);
                // The newly shown page reloads each time it is selected.
                fragments.get(position).tabClick();
            }
        });
    }

    private void getPop() {
        String name = mCategoriesName1;
        if (mCategoriesName1.equals("全部")) {
            name = "";
        }
        HttpUtil.getInstance().getLevelCount(enterpriseId, name,qryType).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<LevelCountRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(LevelCountRecord record) {
                if (record != null && record.code == 1) {
                    // An empty result shows zeros rather than leaving the previous enterprise's
                    // counts in the header.
                    if (record.object != null && record.object.size() > 0) {
                        head_layout.showPop(record.object.get(0));
                    } else {
                        LevelCountRecord.ObjectBean emptyBean = new LevelCountRecord.ObjectBean();
                        emptyBean.levelOne = 0;
                        emptyBean.levelTwo = 0;
                        emptyBean.levelThree = 0;
                        emptyBean.levelFour = 0;
                        head_layout.showPop(emptyBean);
                    }
                } else {
                    // A non-1 code shows the server's message.
                    DebugUtil.toast(record.message);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                DebugUtil.toast("网络异常~");
            }
        });
    }

    private void selectPage(int currentIndex, View v) {
        // Jumps without animation; the tab highlight is updated by the page-change listener, not
        // here.
        view_pager.setCurrentItem(currentIndex, false);
    }

    private void refreshCurrentFragment() {
        int currentItem = view_pager.getCurrentItem();
        // Only the visible fragment reloads; the others reload when selected through
        // onPageSelected.
        fragments.get(currentItem).tabClick();
    }

    private void setFragmentQryType() {
        for (int i = 0; i < fragments.size(); i++) {
            RiskGridFragment riskGridFragment = fragments.get(i);
            riskGridFragment.setQryType(qryType);
        }
    }

    private void setFragmentRiskType() {
        for (int i = 0; i < fragments.size(); i++) {
            RiskGridFragment riskGridFragment = fragments.get(i);
            riskGridFragment.setRiskType(mCategoriesName1);
        }
    }

    private void setFresh() {
        // Each call posts its own refresh 300 ms later on the pager's queue; there is no
        // cancelling, so quick repeated calls refresh repeatedly.
        view_pager.postDelayed(() -> refreshCurrentFragment(), 300L);
    }

    /**
     * beanList must be non-empty because its first entry becomes the default enterprise; both
     * callers check the size first.
     */
    private void setSpinnerAdapter(ArrayList<SubEnterpriseRecord.ObjectBean> beanList) {
        SpinnerAdapter adapter = new SpinnerAdapter(beanList);
        // Drop-down offset is 40 dp on phones and 60 dp on tablets, converted to pixels.
        int offect = 40;
        if (AppUtil.isTabletDevice(this)) {
            offect = 60;
        }
        head_layout.spinner.setDropDownVerticalOffset(UIUtil.dip2px(offect));
        head_layout.spinner.setAdapter(adapter);
        // The first enterprise is selected and loaded right away, before any listener exists.
        enterpriseId = "" + beanList.get(0).subEnterId;
        getPop();
        setFresh();
        head_layout.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                SubEnterpriseRecord.ObjectBean currentBean = beanList.get(position);
                String newId = "" + currentBean.subEnterId;
                // Loads only on a real change: when the spinner reports position 0 again, its id
                // matches the one set above, so no second load starts.
                if (!enterpriseId.equals(newId)) {
                    enterpriseId = newId;
                    getPop();
                    setFresh();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Fills the category spinner; it refreshes the page but does not call getPop, which runs once
     * an enterprise is chosen.
     */
    private void setSpinnerAdapter2(String[] beanList) {
        SpinnerAdapter2 adapter = new SpinnerAdapter2(beanList);
        int offect = 50;
        if (AppUtil.isTabletDevice(this)) {
            offect = 70;
        }
        head_layout.spinner2.setDropDownVerticalOffset(UIUtil.dip2px(offect));
        head_layout.spinner2.setAdapter(adapter);
        setFresh();
        head_layout.spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                String name = beanList[position];
                // Same guard as the enterprise spinner: choosing the current category does
                // nothing.
                if (!mCategoriesName1.equals(name)) {
                    mCategoriesName1 = name;
                    // The category reaches all fragments before counts and page reload.
                    setFragmentRiskType();
                    getPop();
                    setFresh();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Serves the prebuilt fragments by position rather than creating new ones, so the list in
     * fragments is what the pager shows.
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

    /**
     * Shared by both spinner adapters; binds tv_name inside an inflated spinner_item view.
     */
    static class ViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        public ViewHolder(View view) {
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    class SpinnerAdapter2 extends BaseAdapter {
        String[] beanList;

        SpinnerAdapter2(String[] beanList) {
            this.beanList = beanList;
        }

        @Override
        public int getCount() {
            // A null array gives an empty spinner rather than an exception.
            return beanList == null ? 0 : beanList.length;
        }

        @Override
        public String getItem(int position) {
            return beanList[position];
        }

        @Override
        public long getItemId(int i) {
            // Every item id is 0; the selection listeners work from position instead.
            return 0;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Inflates only when no recycled view is given, and keeps the holder in the view's tag
            // for reuse.
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.spinner_item, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            String name = getItem(i);
            holder.tv_name.setText(name);
            return view;
        }
    }

    class SpinnerAdapter extends BaseAdapter {
        List<SubEnterpriseRecord.ObjectBean> beanList;

        SpinnerAdapter(List<SubEnterpriseRecord.ObjectBean> beanList) {
            this.beanList = beanList;
        }

        @Override
        public int getCount() {
            return beanList == null ? 0 : beanList.size();
        }

        @Override
        public SubEnterpriseRecord.ObjectBean getItem(int i) {
            return beanList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.spinner_item, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            SubEnterpriseRecord.ObjectBean bean = getItem(i);
            // Concatenating with "" turns a null name into the text "null" instead of failing.
            holder.tv_name.setText("" + bean.subEnterName);
            return view;
        }
    }


}
