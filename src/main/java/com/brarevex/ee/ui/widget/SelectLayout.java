/*
 * A filter header for a hidden-danger list screen, built in the constructor from the select_layout
 * layout. It restores the chosen department, discoverer and rectifier from SPUtil, loads the
 * enterprise list, shows the rectification-rate figures for the period chosen in timeDialog, and
 * shows the per-state danger counts. Status tabs, sort arrows and radio filters update the fields
 * pos1, pos3, pos5 and order, then setMap turns them into a query map for
 * SelectListener.clickSelect. The host must call setSelectListener before taps that open pickers,
 * because those use the stored activity and setMap returns early without a listener. The rate and
 * statistics subscriptions are cleared on detach and reloaded on the next attach.
 */
package com.brarevex.ee.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.HiddenDangerNumRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.OrgListRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectHiddenRateRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.ui.activity.CompanyListActivity;
import com.brarevex.ee.ui.activity.DangerStatisticsActivity;
import com.brarevex.ee.ui.activity.OrgListDangerActivity;
import com.brarevex.ee.ui.activity.contact.ChoosePeopleOnlineActivity1;
import com.brarevex.ee.ui.activity.grid.GridCompanySelectActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectLayout extends FrameLayout implements View.OnClickListener {

    /**
     * tv_condition shows the period label and opens timeDialog on tap; mSpinner shows
     * enterpriseName and only becomes clickable once setSpinnerAdapter has run.
     */
    private TextView tv_condition,mSpinner;
    public TextView mDepartment;
    private TextView tv_danger_count, tv_rectify_count, tv_unrectify_count, tv_rectify_percent;
    private TextView tv_rectify_count_not_over_time, tv_rectify_percent_not_over_time;
    private TextView tv_rectify_count_over_time, tv_rectify_percent_over_time;
    private RadioButton rb11, rb12, rb13;
    private CardView card_spinner, card_danger;
    private LoadingDialog loadingDialog;
    private WheelViewStatisticsBottomDialog timeDialog;
    /**
     * The enterprise every query is scoped to, kept as a String because it is only ever sent as a
     * request parameter or an Intent extra.
     */
    private String enterpriseId, enterpriseName;
    /**
     * Filled either from LoginUtil's cached list or from getData. It is passed to
     * CompanyListActivity, and while it is null or empty the department picker (tv41) does
     * nothing.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> companyList;
    private Activity activity;
    private SelectListener selectListener;

    private LinearLayout ll_tab1, ll_tab3, ll_tab5;
    private RadioGroup rg1, rg3, rg5;
    private TextView tv41, tv42, tv43;
    private TextView tvDiscoverer, cancel, tvRectifiers;
    private View isCheck, isCheck2;
    private RadioButton mRb31;
    /**
     * The selected department. While it is non-null, initData, getData and setSpinnerAdapter leave
     * enterpriseId alone, so a restored department keeps its own enterprise instead of the login
     * one.
     */
    private OrgListRecord.ObjectBean bean;
    /**
     * The chosen discoverer and rectifier. When non-null they add discoverUserId and rectifyUserId
     * to both query maps.
     */
    private SearchUserBarbarismRecord.ListBean discoverBean, rectifiersBean;
    private View view_bg;
    private LinearLayout ll_tab11;
    private TextView btn11, btn12, btn13, btn14, btn15;
    private Drawable drawable; //选中后所对应的drawable
    /**
     * pos1 is the status tab index 0..4 and is sent as state pos1 + 1. pos3 selects all,
     * discovered by me, or charged to me. pos5 selects the danger level, with 0 meaning no level
     * filter.
     */
    private int pos1 = 0, pos2 = 0, pos3 = 0, pos5 = 0;
    /**
     * The sort order sent with every setMap call: "" for unsorted, "asc" or "desc".
     */
    private String order = "";
    /**
     * Each *_state field is the position in the three-step sort cycle of btn11, btn12 and btn13.
     * Each *_click field marks whether that button is the active column, so its first tap only
     * selects it. wzg_click starts at 1 because the first tab is selected by default.
     */
    private int wzg_state = 1, yzg_state = 1, yys_state = 1;
    private int wzg_click = 1, yzg_click = 0, yys_click = 0;
    private int right = 25, bottom = 30;//点击后图片的长宽
    private LoginRecord.object mUserInfo;
    /**
     * Monitor mode. When set, the header cards and ll_tab3 are hidden and both query maps carry
     * isMonitorInspect=1.
     */
    private boolean hideHead;
    /**
     * These are never reassigned in this class, so every map it builds asks for page 1 with 10
     * rows.
     */
    private int page = 1, pageSize = 10;
    private LoginRecord.object userInfo;
    private HorizontalScrollView scrollView;
    /**
     * Holds the rate and statistics subscriptions so onDetachedFromWindow can cancel them
     * together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set only by onDetachedFromWindow. The constructor already starts the first loads, so the
     * first attach does not reload.
     */
    private boolean detached;

    /**
     * The shorter constructors delegate to the three-argument one, so inflation and initialisation
     * always run in the same order.
     */
    public SelectLayout(Context context) {
        this(context, null);
    }

    public SelectLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init must run before initView, because initView reads timeDialog.getPeriodLabel() for the period
     * label. initData comes last because it fills views that initView looked up.
     */
    public SelectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating into this view must happen first, because every findViewById in initView
        // searches the inflated children.
        LayoutInflater.from(context).inflate(R.layout.select_layout, this);
        init();
        initView();
        initData();
    }

    private void init() {
        // The dialog reports a picked period back through onTimeSelected, which reloads the rate
        // figures.
        timeDialog = new WheelViewStatisticsBottomDialog(getContext(), this::onTimeSelected);
        loadingDialog = new LoadingDialog(getContext(), -1, null);
    }

    private void initView() {
        card_spinner = (CardView) findViewById(R.id.card_spinner);
        mSpinner = (TextView) findViewById(R.id.spinner);
        card_danger = (CardView) findViewById(R.id.card_danger);
        tv_condition = (TextView) findViewById(R.id.tv_condition);
        tv_danger_count = (TextView) findViewById(R.id.tv_danger_count);
        tv_rectify_count = (TextView) findViewById(R.id.tv_rectify_count);
        tv_unrectify_count = (TextView) findViewById(R.id.tv_unrectify_count);
        tv_rectify_percent = (TextView) findViewById(R.id.tv_rectify_percent);
        tv_rectify_count_not_over_time = (TextView) findViewById(R.id.tv_rectify_count_not_over_time);
        tv_rectify_percent_not_over_time = (TextView) findViewById(R.id.tv_rectify_percent_not_over_time);
        tv_rectify_count_over_time = (TextView) findViewById(R.id.tv_rectify_count_over_time);
        tv_rectify_percent_over_time = (TextView) findViewById(R.id.tv_rectify_percent_over_time);
        mDepartment = (TextView) findViewById(R.id.tv_department);
        rb11 = (RadioButton) findViewById(R.id.rb11);
        rb12 = (RadioButton) findViewById(R.id.rb12);
        rb13 = (RadioButton) findViewById(R.id.rb13);
        tv_condition.setOnClickListener(this);
        tv_condition.setText(timeDialog.getPeriodLabel());
        card_danger.setOnClickListener(this);

        ll_tab1 = (LinearLayout)findViewById(R.id.ll_tab1) ;
        ll_tab3 =(LinearLayout)findViewById(R.id.ll_tab3) ;
        ll_tab5 =(LinearLayout)findViewById(R.id.ll_tab5) ;
        rg1 = (RadioGroup)findViewById(R.id.rg1) ;
        rg3 = (RadioGroup) findViewById(R.id.rg3);
        rg5 = (RadioGroup)findViewById(R.id.rg5) ;
        tv41 = (TextView) findViewById(R.id.tv41);
        view_bg = findViewById(R.id.view_bg);
        tv42 = (TextView)findViewById(R.id.tv42) ;
        tv43 = (TextView)findViewById(R.id.tv43) ;
        tvDiscoverer = (TextView) findViewById(R.id.discoverer);
        cancel = (TextView) findViewById(R.id.cancel);
        isCheck = findViewById(R.id.is_check);
        tvRectifiers = (TextView) findViewById(R.id.rectifiers);
        isCheck2 = findViewById(R.id.is_check2);
        RadioButton mRb54 = (RadioButton) findViewById(R.id.rb54);
        mRb31 = (RadioButton) findViewById(R.id.rb31);
        findViewById(R.id.fl_select).setOnClickListener(this);

        ll_tab11 = findViewById(R.id.ll_tab11);
        scrollView = findViewById(R.id.scrollView);
        btn11 = findViewById(R.id.btn11);
        btn12 = findViewById(R.id.btn12);
        btn13 = findViewById(R.id.btn13);
        btn14 = findViewById(R.id.btn14);
        btn15 = findViewById(R.id.btn15);
        btn11.setOnClickListener(this);
        btn12.setOnClickListener(this);
        btn13.setOnClickListener(this);
        btn14.setOnClickListener(this);
        btn15.setOnClickListener(this);

        tv41.setOnClickListener(this);
        tv42.setOnClickListener(this);
        tv43.setOnClickListener(this);
        tvDiscoverer.setOnClickListener(this);
        tvRectifiers.setOnClickListener(this);
        cancel.setOnClickListener(this);
        // With WiFi or 4G the button row ll_tab11 is shown; otherwise the radio row ll_tab1 is
        // shown. Both rows drive the same pos1 field.
        if(JudgeNetUtil.hasNetWithWiFiOr4G(BaseApplication.getContext())) {
            ll_tab1.setVisibility(View.GONE);
            ll_tab11.setVisibility(View.VISIBLE);
        }else{
            ll_tab1.setVisibility(View.VISIBLE);
            ll_tab11.setVisibility(View.GONE);
        }

        userInfo = LoginUtil.getUserInfo();
        // These listeners also fire when rg1Change, or setDiscovererName through mRb31, checks a
        // button in code, so those paths can call setMap more than once.
        rg1.setOnCheckedChangeListener( (group, checkedId)-> onRg1CheckedChanged(group, checkedId));
        rg3.setOnCheckedChangeListener((group, checkedId) -> onRg3CheckedChanged(group, checkedId));
        rg5.setOnCheckedChangeListener((group, checkedId) -> onRg5CheckedChanged(group, checkedId));

        // Restores the last selections stored as JSON under these SPUtil keys. A restored
        // department also sets enterpriseId and enterpriseName from its own enterprise, and those
        // win over the login enterprise later because bean is non-null.
        String search_org_name_with_enterprise = SPUtil.getString("search_org_name_with_enterprise");
        String hcdv = SPUtil.getString("hcdv");
        String hcrv = SPUtil.getString("hcrv");
        if (!TextUtils.isEmpty(search_org_name_with_enterprise)) {
            bean = GsonUtil.getGson().fromJson(search_org_name_with_enterprise, new TypeToken<OrgListRecord.ObjectBean>() {
            }.getType());
            enterpriseId = "" + bean.enterpriseId;
            enterpriseName = bean.enterpriseName;
            tv41.setText(bean.organName);
            tv41.setSelected(true);
            view_bg.setVisibility(VISIBLE);
            tv42.setVisibility(VISIBLE);
        }
        if (!TextUtils.isEmpty(hcdv)) {
            discoverBean = GsonUtil.getGson().fromJson(hcdv, new TypeToken<SearchUserBarbarismRecord.ListBean>() {
            }.getType());
            tvDiscoverer.setText(discoverBean.userName);
            tvDiscoverer.setSelected(true);
            isCheck.setVisibility(VISIBLE);
        }
        if (!TextUtils.isEmpty(hcrv)) {
            rectifiersBean = GsonUtil.getGson().fromJson(hcrv, new TypeToken<SearchUserBarbarismRecord.ListBean>() {
            }.getType());
            tvRectifiers.setText(rectifiersBean.userName);
            tvRectifiers.setSelected(true);
            isCheck2.setVisibility(VISIBLE);
        }
        // The reset button is highlighted while either label differs from its default placeholder,
        // which means at least one person filter was restored.
        if (!"发现人".equals(tvDiscoverer.getText().toString().trim()) || !"整改人".equals(tvRectifiers.getText().toString().trim())) {
            cancel.setTextColor(Color.parseColor("#1692DB"));
        } else {
            cancel.setTextColor(Color.parseColor("#101010"));
        }
    }

    /**
     * The final else also covers -1, which RadioGroup reports after clearCheck. So the clearCheck
     * in rg1Change briefly sets pos1 to 2 and calls setMap before its own branch sets pos1 again.
     */
    private void onRg1CheckedChanged(RadioGroup group, int checkedId) {
        if (R.id.rb11 == checkedId) {
            pos1 = 0;
        } else if (R.id.rb12 == checkedId) {
            pos1 = 1;
        } else {
            pos1 = 2;
        }
        setMap();
    }

    /**
     * In setMap, pos3 1 sends the current user as discovererId and pos3 2 sends them as
     * chargePersonId; rb31 (pos3 0) sends neither.
     */
    private void onRg3CheckedChanged(RadioGroup group, int checkedId) {
        if (R.id.rb31 == checkedId) {
            pos3 = 0;
        } else if (R.id.rb32 == checkedId) {
            pos3 = 1;
        } else {
            pos3 = 2;
        }
        setMap();
    }

    /**
     * In setMap, pos5 1, 2 and 3 become dangerLevel "0", "1" and "3"; rb51 (pos5 0) sends no
     * level.
     */
    private void onRg5CheckedChanged(RadioGroup group, int checkedId) {
        if (R.id.rb51 == checkedId) {
            pos5 = 0;
        } else if (R.id.rb52 == checkedId) {
            pos5 = 1;
        } else if (R.id.rb53 == checkedId) {
            pos5 = 2;
        } else {
            pos5 = 3;
        }
        setMap();
    }

    /**
     * Fetches the sub-enterprises of the login enterprise, or of enterpriseId when there is no
     * login. A non-empty list replaces companyList and goes through setSpinnerAdapter, which loads
     * the rate figures. When initData already used LoginUtil's cached list, this is the second
     * such pass.
     */
    private void getData() {
        HttpUtil.getInstance().getSubEnterprisesAll(mUserInfo != null ? "" + mUserInfo.enterpriseId : enterpriseId, "1")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(SubEnterpriseAllRecord subEnterpriseAllRecord) {
                        if (subEnterpriseAllRecord != null && subEnterpriseAllRecord.code == 1) {
                            if (subEnterpriseAllRecord.object != null && subEnterpriseAllRecord.object.size() > 0) {
                                ArrayList<SubEnterpriseRecord.ObjectBean> list = new ArrayList<>();
                                // Each entry is mapped field by field, id to subEnterId and name
                                // to subEnterName, so the list matches the type
                                // CompanyListActivity receives.
                                for (SubEnterpriseAllRecord.ObjectBean objectBean : subEnterpriseAllRecord.object) {
                                    SubEnterpriseRecord.ObjectBean bean = new SubEnterpriseRecord.ObjectBean();
                                    bean.subEnterId = objectBean.id;
                                    bean.subEnterName = objectBean.name;
                                    list.add(bean);
                                }
                                companyList = list;
                                setSpinnerAdapter(mUserInfo);
                                return;
                            }
                        }

                        // An empty or failed response hides the enterprise card. Without a chosen
                        // department, it falls back to the login enterprise before loading the
                        // rate figures.
                        card_spinner.setVisibility(GONE);
                        if (bean == null) {
                            enterpriseId = "" + mUserInfo.enterpriseId;
                            enterpriseName = mUserInfo.enterpriseName;
                            loadRectifyPercent(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        card_spinner.setVisibility(GONE);
                        if (bean == null) {
                            enterpriseId = "" + mUserInfo.enterpriseId;
                            enterpriseName = mUserInfo.enterpriseName;
                            loadRectifyPercent(false);
                        }
                    }
                });
    }

    /**
     * Despite the name, no adapter is set: it falls back to the given user's enterprise when no
     * department is chosen, so userInfo must be non-null in that case. It then shows the name,
     * makes mSpinner clickable and loads the rate figures without a dialog.
     */
    private void setSpinnerAdapter(LoginRecord.object userInfo) {
        if (bean == null) {
            enterpriseId = "" + userInfo.enterpriseId;
            enterpriseName = userInfo.enterpriseName;
        }
        mSpinner.setText(enterpriseName);
        mSpinner.setOnClickListener(this);
        loadRectifyPercent(false);

    }

    /**
     * The cached enterprise list is used first so the header fills at once. getData then refreshes
     * it from the server and getStatictics loads the tab counts.
     */
    private void initData() {
        mUserInfo = LoginUtil.getUserInfo();
        if (mUserInfo != null && bean == null) {
            enterpriseId = "" + mUserInfo.enterpriseId;
        }
        ArrayList<SubEnterpriseRecord.ObjectBean> list = LoginUtil.getEnterprises();
        if (list != null && list.size() > 0) {
            companyList = list;
            setSpinnerAdapter(mUserInfo);
        }
        getData();
        getStatictics();
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    /**
     * Only true changes the views. Passing false later does not show the rows again, though
     * clickOpenOrClose restores them when it expands.
     */
    public void setHideHead(boolean hideHead) {
        this.hideHead = hideHead;
        if (hideHead) {
            card_spinner.setVisibility(GONE);
            card_danger.setVisibility(GONE);
            ll_tab3.setVisibility(GONE);
        }
    }

    /**
     * Shows number, falling back to label when number is null or empty, because TextUtils.isEmpty
     * treats both as empty.
     */
    protected void setText(RadioButton rb, String number, String label) {
        if (TextUtils.isEmpty(number)) {
            rb.setText(label);
        } else {
            rb.setText(number);
        }
    }

    /**
     * Both labels are ignored for the query, because loadRectifyPercent reads the year and period
     * back from timeDialog. The loading dialog is shown since the user started this load.
     */
    private void onTimeSelected(String yearLabel, String periodLabel) {
        tv_condition.setText(periodLabel);
        loadRectifyPercent(true);
    }


    /**
     * Builds the rate query from the dialog's current period. A label containing the month
     * character sends only the digits before it, so "3月" becomes month "3". A label containing the
     * quarter character is matched by numeral, so 一, 二 or 三 give 1 to 3 and anything else gives 4.
     * Any other label sends only the year.
     */
    private void loadRectifyPercent(boolean showDialog) {
        String condition = timeDialog.getPeriodLabel();
        int year = timeDialog.getYear();
        Map<String, String> map = new HashMap<>();
        if (mUserInfo != null && mUserInfo.unitType == 2) {
            map.put("unitType", "2");
        }
        map.put("enterpriseId", enterpriseId);
        map.put("year", year + "");
        if (condition.contains("月")) {
            map.put("month", condition.replace("月", ""));
        } else if (condition.contains("季")) {
            int c = 1;
            if (condition.contains("一")) {
                c = 1;
            } else if (condition.contains("二")) {
                c = 2;
            } else if (condition.contains("三")) {
                c = 3;
            } else {
                c = 4;
            }
            map.put("quarter", c + "");
        }
        if (showDialog) {
            // The dialog is shown and dismissed under the same flag, so a silent load never
            // dismisses a dialog another load opened.
            loadingDialog.show();
        }
        HttpUtil.getInstance().selectHiddenRate(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SelectHiddenRateRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(SelectHiddenRateRecord response) {
                        if (showDialog) {
                            loadingDialog.dismiss();
                        }
                        // A response with a code other than 1 leaves the previous figures on
                        // screen; only a successful response with no object resets them all to
                        // zero.
                        if (response != null && response.code == 1) {
                            if (response.object != null) {
                                SelectHiddenRateRecord.ObjectBean bean = response.object;
                                tv_danger_count.setText("隐患数:" + bean.numberOfEnterpriseRisks);
                                tv_rectify_count.setText("已整改:" + bean.numberOfRectification);
                                // This field alone is null-checked and shown as 0 instead of being
                                // concatenated directly.
                                tv_unrectify_count.setText("未整改:" + (bean.noNumberOfRectification == null ? 0 : bean.noNumberOfRectification));
                                tv_rectify_percent.setText("整改率:" + bean.rectificationRate + "%");

                                tv_rectify_count_not_over_time.setText("按期改:" + bean.numberOfRectificationAnShi);
                                tv_rectify_percent_not_over_time.setText("按期率:" + bean.rectificationRateAnShi + "%");
                                tv_rectify_count_over_time.setText("超期改:" + bean.numberOfRectificationChaoShi);
                                tv_rectify_percent_over_time.setText("超期率:" + bean.rectificationRateChaoShi + "%");
                            } else {
                                tv_danger_count.setText("隐患数:0");
                                tv_rectify_count.setText("已整改:0");
                                tv_unrectify_count.setText("未整改:0");
                                tv_rectify_percent.setText("整改率:0%");
                                tv_rectify_count_not_over_time.setText("按期改:0");
                                tv_rectify_percent_not_over_time.setText("按期率:0%");
                                tv_rectify_count_over_time.setText("超期改:0");
                                tv_rectify_percent_over_time.setText("超期率:0%");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (showDialog) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Picker cases need the activity given to setSelectListener, and
        // the five status buttons also refresh the tab counts after updating the filter.
        switch (v.getId()) {
            case R.id.spinner:
                clickSpinner();
                break;
            case R.id.fl_select:
                if (selectListener != null) {
                    selectListener.clickSelectTab();
                }
                break;
            case R.id.tv_condition:
                timeDialog.show();
                break;
            case R.id.card_danger:
                IntentUtil.startActivity(activity, DangerStatisticsActivity.class);
                break;
            case R.id.tv42:
                cancelDepartment();
                break;
            case R.id.tv41:
                getSubCompany();
                break;
            case R.id.tv43:
                clickOpenOrClose();
                break;
            case R.id.discoverer:
                goChooseDiscoverer();
                break;
            case R.id.rectifiers:
                goChooseRectifiers();
                break;
            case R.id.cancel:
                cancelChooseDiscoverer();
                break;
            case R.id.btn11:
                clickWzg();

                //重新获取各个状态隐患数量
                getStatictics();
                break;
            case R.id.btn12:
                clickWys();

                //重新获取各个状态隐患数量
                getStatictics();
                break;
            case R.id.btn13:
                clickYys();

                //重新获取各个状态隐患数量
                getStatictics();
                break;
            case R.id.btn14:
                YqsqSelect();

                //重新获取各个状态隐患数量
                getStatictics();
                break;
            case R.id.btn15:
                YhdshSelect();

                //重新获取各个状态隐患数量
                getStatictics();
                break;
        }
    }

    /**
     * Clears the department both in memory and in SPUtil so it is not restored next time, then
     * reissues the query without orgId. enterpriseId keeps its current value.
     */
    private void cancelDepartment() {
        bean = null;
        tv42.setVisibility(INVISIBLE);
        tv41.setSelected(false);
        view_bg.setVisibility(View.INVISIBLE);
        tv41.setText("选择部门");
        SPUtil.put("search_org_name_with_enterprise", "");
        setMap();
    }

    /**
     * A selected tv43 means the header is collapsed. Expanding re-checks the network to choose
     * which tab row to show, and shows the header cards only outside monitor mode. Collapsing
     * hides every row.
     */
    private void clickOpenOrClose() {
        if (tv43.isSelected()) {
            tv43.setSelected(false);
            tv43.setText("收起");
            if (!hideHead) {
                card_spinner.setVisibility(VISIBLE);
                card_danger.setVisibility(VISIBLE);
                ll_tab3.setVisibility(VISIBLE);
            }

            if(JudgeNetUtil.hasNetWithWiFiOr4G(BaseApplication.getContext())) {
                ll_tab1.setVisibility(View.GONE);
                ll_tab11.setVisibility(View.VISIBLE);
            }else{
                ll_tab1.setVisibility(View.VISIBLE);
                ll_tab11.setVisibility(View.GONE);
            }

            ll_tab5.setVisibility(VISIBLE);
        } else {
            tv43.setSelected(true);
            tv43.setText("展开");
            card_spinner.setVisibility(GONE);
            card_danger.setVisibility(GONE);
            ll_tab1.setVisibility(GONE);
            ll_tab11.setVisibility(GONE);
            ll_tab3.setVisibility(GONE);
            ll_tab5.setVisibility(GONE);
        }
    }

    /**
     * Users whose unitType is 2 pick from GridCompanySelectActivity, seeded with their own
     * enterprise. Everyone else gets CompanyListActivity with companyList and the current
     * enterpriseId marked.
     */
    private void clickSpinner() {
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        if (userInfo != null && userInfo.unitType == 2) {
            Intent intent = new Intent(activity, GridCompanySelectActivity.class);
            intent.putExtra("companyId", "" + userInfo.enterpriseId);
            activity.startActivity(intent);
            IntentUtil.startAnim(activity);
        } else {
            Intent intent = new Intent(activity, CompanyListActivity.class);
            intent.putParcelableArrayListExtra("companyList", companyList);
            intent.putExtra("companyId", enterpriseId);
            activity.startActivity(intent);
            IntentUtil.startAnim(activity);
        }
    }

    //未整改
    private void WzgSelect() {
        pos1 = 0;
        UnSelect();

        // setCompoundDrawables draws with the bounds already set on the drawable, so setBounds to
        // right by bottom pixels must come first or the arrow has no size.
        Drawable drawable = getResources().getDrawable(R.drawable.arrow_white_all);
        drawable.setBounds(0, 0, right, bottom);
        btn11.setCompoundDrawables(null, null, drawable, null);
        btn11.setBackgroundResource(R.drawable.bg_blue_yhzl);
        btn11.setTextColor(Color.parseColor("#ffffff"));
    }

    //取消所有选中状态
    private void UnSelect() {
        Drawable drawable = getResources().getDrawable(R.drawable.arrow_black_all);
        drawable.setBounds(0, 0, right, bottom);
        btn11.setTextColor(Color.parseColor("#101010"));
        btn12.setTextColor(Color.parseColor("#101010"));
        btn13.setTextColor(Color.parseColor("#101010"));
        btn14.setTextColor(Color.parseColor("#101010"));
        btn15.setTextColor(Color.parseColor("#101010"));
        btn11.setBackgroundResource(R.color.white);
        btn12.setBackgroundResource(R.color.white);
        btn13.setBackgroundResource(R.color.white);
        btn14.setBackgroundResource(R.color.white);
        btn15.setBackgroundResource(R.color.white);
        btn11.setCompoundDrawables(null, null, drawable, null);
        btn12.setCompoundDrawables(null, null, drawable, null);
        btn13.setCompoundDrawables(null, null, drawable, null);
    }

    //未验收
    private void WysSelect() {
        pos1 = 1;
        UnSelect();

        Drawable drawable = getResources().getDrawable(R.drawable.arrow_white_all);
        drawable.setBounds(0, 0, right, bottom);
        btn12.setCompoundDrawables(null, null, drawable, null);
        btn12.setBackgroundResource(R.drawable.bg_blue_yhzl);
        btn12.setTextColor(Color.parseColor("#ffffff"));
    }

    private void YysSelect() {
        pos1 = 2;
        UnSelect();

        Drawable drawable = getResources().getDrawable(R.drawable.arrow_white_all);
        drawable.setBounds(0, 0, right, bottom);
        btn13.setCompoundDrawables(null, null, drawable, null);
        btn13.setBackgroundResource(R.drawable.bg_blue_yhzl);
        btn13.setTextColor(Color.parseColor("#ffffff"));
    }

    /**
     * This tab has no sort, so every column's order and click state is cleared; returning to
     * btn11, btn12 or btn13 then starts unsorted. Unlike the first three select methods, this one
     * calls setMap itself.
     */
    private void YqsqSelect() {
        pos1 = 3;
        UnSelect();
        order = "";
        wzg_state = 1;
        yzg_state = 1;
        yys_state = 1;
        wzg_click = 0;
        yzg_click = 0;
        yys_click = 0;
        btn14.setBackgroundResource(R.drawable.bg_blue_yhzl);
        btn14.setTextColor(Color.parseColor("#ffffff"));
        setMap();
    }

    /**
     * Same reset as YqsqSelect, for the fifth tab (pos1 4, sent as state 5).
     */
    private void YhdshSelect() {
        pos1 = 4;
        UnSelect();
        order = "";
        wzg_state = 1;
        yzg_state = 1;
        yys_state = 1;
        wzg_click = 0;
        yzg_click = 0;
        yys_click = 0;
        btn15.setBackgroundResource(R.drawable.bg_blue_yhzl);
        btn15.setTextColor(Color.parseColor("#ffffff"));
        setMap();
    }

    //未整改升降序
    private void WzgOrder() {
        if (wzg_click == 0) {
            wzg_click = 1;
            drawable = getResources().getDrawable(R.drawable.arrow_white_all);
            drawable.setBounds(0, 0, right, bottom);
            btn11.setCompoundDrawables(null, null, drawable, null);
            order = "";
            wzg_state = 1;
        } else {
            if (wzg_state == 0) {
                drawable = getResources().getDrawable(R.drawable.arrow_white_all);
                drawable.setBounds(0, 0, right, bottom);
                btn11.setCompoundDrawables(null, null, drawable, null);
                order = "";
                wzg_state = 1;
            } else if (wzg_state == 1) {
                drawable = getResources().getDrawable(R.drawable.arrow_white_up);
                drawable.setBounds(0, 0, right, bottom);
                btn11.setCompoundDrawables(null, null, drawable, null);
                order = "asc";
                wzg_state = 2;
            } else if (wzg_state == 2) {
                drawable = getResources().getDrawable(R.drawable.arrow_white_down);
                drawable.setBounds(0, 0, right, bottom);
                btn11.setCompoundDrawables(null, null, drawable, null);
                order = "desc";
                wzg_state = 0;
            }
        }
    }

    //未验收升降序
    private void YzgOrder() {
        if (yzg_click == 0) {
            yzg_click = 1;
            drawable = getResources().getDrawable(R.drawable.arrow_white_all);
            drawable.setBounds(0, 0, right, bottom);
            btn12.setCompoundDrawables(null, null, drawable, null);
            order = "";
            yzg_state = 1;
        } else {
            if (yzg_state == 0) {
                drawable = getResources().getDrawable(R.drawable.arrow_white_all);
                drawable.setBounds(0, 0, right, bottom);
                btn12.setCompoundDrawables(null, null, drawable, null);
                order = "";
                yzg_state = 1;
            } else if (yzg_state == 1) {
                drawable = getResources().getDrawable(R.drawable.arrow_white_up);
                drawable.setBounds(0, 0, right, bottom);
                btn12.setCompoundDrawables(null, null, drawable, null);
                order = "asc";
                yzg_state = 2;
            } else if (yzg_state == 2) {
                drawable = getResources().getDrawable(R.drawable.arrow_white_down);
                drawable.setBounds(0, 0, right, bottom);
                btn12.setCompoundDrawables(null, null, drawable, null);
                order = "desc";
                yzg_state = 0;
            }
        }
    }

    /**
     * Same cycle as WzgOrder, for btn13 with yys_click and yys_state.
     */
    private void YysOrder() {
        if (yys_click == 0) {
            yys_click = 1;
            drawable = getResources().getDrawable(R.drawable.arrow_white_all);
            drawable.setBounds(0, 0, right, bottom);
            btn13.setCompoundDrawables(null, null, drawable, null);
            order = "";
            yys_state = 1;
        } else {
            if (yys_state == 0) {
                drawable = getResources().getDrawable(R.drawable.arrow_white_all);
                drawable.setBounds(0, 0, right, bottom);
                btn13.setCompoundDrawables(null, null, drawable, null);
                order = "";
                yys_state = 1;
            } else if (yys_state == 1) {
                drawable = getResources().getDrawable(R.drawable.arrow_white_up);
                drawable.setBounds(0, 0, right, bottom);
                btn13.setCompoundDrawables(null, null, drawable, null);
                order = "asc";
                yys_state = 2;
            } else if (yys_state == 2) {
                drawable = getResources().getDrawable(R.drawable.arrow_white_down);
                drawable.setBounds(0, 0, right, bottom);
                btn13.setCompoundDrawables(null, null, drawable, null);
                order = "desc";
                yys_state = 0;
            }
        }
    }

    //未整改点击
    private void clickWzg() {
        WzgSelect();
        WzgOrder();
        setMap();

        yzg_click = 0;
        yys_click = 0;
    }

    //未验收点击
    private void clickWys() {
        WysSelect();
        YzgOrder();
        setMap();

        wzg_click = 0;
        yys_click = 0;
    }

    private void clickYys() {
        YysSelect();
        YysOrder();
        setMap();

        wzg_click = 0;
        yzg_click = 0;
    }

    /**
     * Switches tabs from outside by index; the current index is ignored. The order is cleared, and
     * for indices 0 to 2 the click and state fields are set so the next tap on that button goes to
     * "asc". Indices 2 and 3 scroll the button row to the matching edge, and any index above 3
     * selects the fifth tab.
     */
    public void rg1Change(int index) {
        if (index != pos1) {
            rg1.clearCheck();
            order = "";
            getStatictics();
            if (index == 0) {
                WzgSelect();
                setMap();
                wzg_click = 1;
                wzg_state = 1;
                rg1.check(R.id.rb11);
            } else if (index == 1) {
                WysSelect();
                setMap();
                yzg_click = 1;
                yzg_state = 1;
                rg1.check(R.id.rb12);
            } else if (index == 2) {
                YysSelect();
                setMap();
                yys_click = 1;
                yys_state = 1;
                rg1.check(R.id.rb13);
                scrollView.fullScroll(View.FOCUS_LEFT);
            } else if (index == 3) {
                YqsqSelect();
                scrollView.fullScroll(View.FOCUS_RIGHT);
            } else {
                YhdshSelect();
            }
        }
    }

    /**
     * Enables or disables every child of the three radio groups and all five status buttons
     * together.
     */
    public void setRgEnable(boolean enable) {
        for (int i = 0; i < rg1.getChildCount(); i++) {
            rg1.getChildAt(i).setEnabled(enable);
        }
        for (int i = 0; i < rg3.getChildCount(); i++) {
            rg3.getChildAt(i).setEnabled(enable);
        }
        for (int i = 0; i < rg5.getChildCount(); i++) {
            rg5.getChildAt(i).setEnabled(enable);
        }
        btn11.setEnabled(enable);
        btn12.setEnabled(enable);
        btn13.setEnabled(enable);
        btn14.setEnabled(enable);
        btn15.setEnabled(enable);
    }

    /**
     * The default query for a first load: state 1, with no order, time, "mine" or level filters,
     * but with the department and person filters. Returns null when nobody is logged in.
     */
    public HashMap<String, String> getInitMap() {
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        if (userInfo == null) {
            return null;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("state", "1");
        map.put("enterpriseId", enterpriseId);
        map.put("page", page + "");
        map.put("pageSize", pageSize + "");
        if (bean != null) {
            map.put("orgId", bean.id + "");
        }
        if (discoverBean != null) {
            map.put("discoverUserId", discoverBean.userId + "");
        }
        if (rectifiersBean != null) {
            map.put("rectifyUserId", rectifiersBean.userId + "");
        }
        map.put("myUserId", userInfo.id + "");
        map.put("myOrgId", userInfo.organId + "");
        if (hideHead) {
            map.put("isMonitorInspect", "1");
        }
        return map;
    }

    /**
     * Returns silently until both a listener and userInfo exist. order is always sent, even when
     * empty. For example, pos1 3 with pos5 2 sends state "4" and dangerLevel "1", and page is
     * always 1.
     */
    private void setMap() {
        if (selectListener == null || userInfo == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("state", (pos1 + 1) + "");
        map.put("order", order);
        // pos2 is only read in this class, so these date ranges apply only when it is 1 or 2.
        if (pos2 == 1) {
            map.put("startDate", DateUtil.getWeekBeforeTime());
            map.put("endDate", DateUtil.getNowTime());
        } else if (pos2 == 2) {
            map.put("startDate", DateUtil.getMonthBeforeTime());
            map.put("endDate", DateUtil.getNowTime());
        }
        if (pos3 == 1) {
            map.put("discovererId", userInfo.id + "");
        } else if (pos3 == 2) {
            map.put("chargePersonId", userInfo.id + "");
        }
        if (bean != null) {
            map.put("orgId", bean.id + "");
        }
        if (discoverBean != null) {
            map.put("discoverUserId", discoverBean.userId + "");
        }
        if (rectifiersBean != null) {
            map.put("rectifyUserId", rectifiersBean.userId + "");
        }
        if (pos5 == 1) {
            map.put("dangerLevel", "0");
        } else if (pos5 == 2) {
            map.put("dangerLevel", "1");
        } else if (pos5 == 3) {
            map.put("dangerLevel", "3");
        }
        map.put("enterpriseId", enterpriseId);
        map.put("myUserId", userInfo.id + "");
        map.put("myOrgId", userInfo.organId + "");
        if (hideHead) {
            map.put("isMonitorInspect", "1");
        }
        map.put("page", page + "");
        map.put("pageSize", pageSize + "");
        selectListener.clickSelect(map);
    }

    /**
     * clickSelectTab is called for taps on fl_select. clickSelect receives the full query map
     * after every filter change.
     */
    public interface SelectListener {

        void clickSelectTab();

        void clickSelect(HashMap<String, String> map);
    }

    /**
     * The activity is used to start every picker and activity this view opens, so it must be set
     * before those taps.
     */
    public void setSelectListener(Activity activity, SelectListener selectListener) {
        this.activity = activity;
        this.selectListener = selectListener;
    }

    /**
     * Switching to a different enterprise clears the department. enterpriseId is assigned first so
     * the query sent by cancelDepartment already carries the new id. Choosing the same enterprise
     * keeps the department. In both cases the counts and the rate figures are reloaded, the rate
     * with a dialog.
     */
    public void setCompany(SubEnterpriseRecord.ObjectBean company) {
        String id = "" + company.subEnterId;
        if (TextUtils.isEmpty(enterpriseId) || !enterpriseId.equals(id)) {
            enterpriseId = id;
            enterpriseName = company.subEnterName;
            cancelDepartment();
        }
        mSpinner.setText(enterpriseName);
        getStatictics();
        loadRectifyPercent(true);
    }

    @SuppressLint("SetTextI18n")
    public void setOrgName(OrgListRecord.ObjectBean bean) {
        this.bean = bean;
        tv41.setText("" + bean.organName);
        tv41.setSelected(true);
        view_bg.setVisibility(VISIBLE);
        tv42.setVisibility(VISIBLE);
        setMap();
    }

    public void setDiscovererName(SearchUserBarbarismRecord.ListBean bean) {
        discoverBean = bean;
        tvDiscoverer.setText(bean.userName);
        tvDiscoverer.setSelected(true);
        isCheck.setVisibility(VISIBLE);
        cancel.setTextColor(Color.parseColor("#1692DB"));
        // Picking yourself as discoverer resets the rg3 filter to rb31. When rb31 was not already
        // checked, that check fires the rg3 listener, which calls setMap once more.
        if (userInfo.id == discoverBean.userId) {
            pos3 = 0;
            mRb31.setChecked(true);
        }
        setMap();
    }

    /**
     * Unlike setDiscovererName, this does no check against the current user.
     */
    public void setRectifiersName(SearchUserBarbarismRecord.ListBean bean) {
        rectifiersBean = bean;
        tvRectifiers.setText(bean.userName);
        tvRectifiers.setSelected(true);
        isCheck2.setVisibility(VISIBLE);
        cancel.setTextColor(Color.parseColor("#1692DB"));
        setMap();
    }

    /**
     * Clears both person filters together, including their SPUtil copies, and restores the
     * placeholder labels that initView compares against.
     */
    public void cancelChooseDiscoverer() {
        discoverBean = null;
        rectifiersBean = null;
        tvDiscoverer.setText("发现人");
        tvDiscoverer.setSelected(false);
        isCheck.setVisibility(INVISIBLE);
        tvRectifiers.setText("整改人");
        tvRectifiers.setSelected(false);
        isCheck2.setVisibility(INVISIBLE);
        cancel.setTextColor(Color.parseColor("#101010"));
        SPUtil.put("hcdv", "");
        SPUtil.put("hcrv", "");
        setMap();
    }

    /**
     * The department picker opens only once companyList is non-empty and setSelectListener has
     * supplied the activity and listener.
     */
    private void getSubCompany() {
        if (companyList == null) {
            return;
        }
        if (activity != null && selectListener != null && companyList.size() > 0) {
            toOrgList();
        }
    }

    /**
     * Request code 100 identifies the department result in the host activity's onActivityResult.
     */
    private void toOrgList() {
        Intent intent = new Intent(activity, OrgListDangerActivity.class);
        intent.putExtra("enterpriseId", enterpriseId);
        intent.putExtra("enterpriseName", enterpriseName);
        activity.startActivityForResult(intent, 100);
        IntentUtil.startAnim(activity);
    }

    /**
     * Discoverer and rectifier use the same picker; request codes 102 and 103 tell the two results
     * apart.
     */
    private void goChooseDiscoverer() {
        Intent intent = new Intent(activity, ChoosePeopleOnlineActivity1.class);
        intent.putExtra("enterpriseId", enterpriseId);
        intent.putExtra("enterpriseName", enterpriseName);
        activity.startActivityForResult(intent, 102);
    }

    private void goChooseRectifiers() {
        Intent intent = new Intent(activity, ChoosePeopleOnlineActivity1.class);
        intent.putExtra("enterpriseId", enterpriseId);
        intent.putExtra("enterpriseName", enterpriseName);
        activity.startActivityForResult(intent, 103);
    }

    /**
     * Loads the per-state counts for enterpriseId. Only rb11, rb12, btn11 and btn12 show a count;
     * the other tabs keep their labels.
     */
    public void getStatictics() {
        HttpUtil.getInstance().selectHiddenStatistics(enterpriseId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<HiddenDangerNumRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(HiddenDangerNumRecord hiddenDangerNumRecord) {
                        if (hiddenDangerNumRecord != null && hiddenDangerNumRecord.code == 1 &&
                                hiddenDangerNumRecord.object != null) {
                            setText(rb11, "未整改 " + hiddenDangerNumRecord.object.notRectifyCount, "");
                            setText(rb12, "未验收 " + hiddenDangerNumRecord.object.notAcceptCount, "");
                            btn11.setText("未整改 " + StringUtil.empty(hiddenDangerNumRecord.object.notRectifyCount));
                            btn12.setText("未验收 " + StringUtil.empty(hiddenDangerNumRecord.object.notAcceptCount));
                        }else{
                            // Reached when the code is not 1 or the object is missing; the server
                            // message is shown as a toast.
                            DebugUtil.toast(hiddenDangerNumRecord.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugUtil.toast("网络异常");
                    }
                });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (detached) {
            detached = false;
            getStatictics();
            loadRectifyPercent(false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // clear() disposes the pending requests but leaves the container usable, so
        // onAttachedToWindow can add new ones. The dialog is dismissed so it does not stay showing
        // after the view leaves the window.
        disposables.clear();
        loadingDialog.dismiss();
        detached = true;
        super.onDetachedFromWindow();
    }

}
