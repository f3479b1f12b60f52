/*
 * Collects one work analysis record (analyst, analysis time, place, photos, signature and rows of
 * name, value and unit readings) and either sends it through WorkAnalysisPresenter or hands the
 * edited WorkAnalysisBean back to the caller. The bean arrives as the "entryBean" extra and is
 * read in init; initView then decides from the ticket type whether the two extra gas sections are
 * shown, and initData fills the form, so the three must run in that order. Each readings section
 * is held both as a list and as inflated row views. Before the rows are added, removed or
 * submitted, the matching get...Data method rebuilds the list from what the rows show, and the
 * matching add...ViewItem method redraws the rows from the list. doSubmit checks the form, writes
 * readable text and JSON forms of the rows into the bean, and then either submits or finishes with
 * the bean as the result.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.IWorkAnalysisView;
import com.brarevex.ee.modle.bean.AnalysisBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.SubmitWorkAnalysisBean;
import com.brarevex.ee.modle.bean.WorkAnalysisBean;
import com.brarevex.ee.modle.bean.WorkAnalysisDataBean;
import com.brarevex.ee.modle.bean.response.AutoAnalysisResponse;
import com.brarevex.ee.modle.bean.response.WorkAnalysisProjectResponse;
import com.brarevex.ee.presenter.WorkAnalysisPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.WheelViewHMSBottomDialog;
import com.brarevex.ee.ui.dialog.WorkAnalysisBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimeFormat;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WorkAnalysisActivity extends BaseActivity implements View.OnClickListener, IWorkAnalysisView, CommonSignWidget.OnCommonSignWidgetListener {
    /**
     * Both context fields are set to this activity in init; mContext is read in initView for the
     * right button colour.
     */
    private Context mContext;
    private FragmentActivity mActivity;
    /**
     * True only when the ticket type equals "2". It switches the section title, shows the
     * combustible gas and oxygen sections, picks type 2 or 1 for auto-fetch and decides which bean
     * fields doSubmit and the submit payload use.
     */
    private boolean mIsKjWorkAnalysis;
    /**
     * Filled from the sub-enterprise response and never cleared, so a second successful load
     * appends duplicates.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;
    /**
     * The analyst id and name come from the logged-in user for a new record, from the bean when
     * editing, or from the user picker result.
     */
    private int mAnalysisPeopleId;
    private String mAnalysisPeopleName;

    private String mPageType;
    @ViewInject(id = R.id.et_work_analysis_people, needClick = true) private TextView mTvAuthor;
    @ViewInject(id = R.id.tv_work_analysis_time, needClick = true) private TextView mTvAnalysisTime;

    @ViewInject(id = R.id.ll_data_analyse_krqt) private LinearLayout ll_data_analyse_krqt;
    @ViewInject(id = R.id.krqt_analysis_data_add, needClick = true) private TextView krqt_analysis_data_add;
    @ViewInject(id = R.id.ll_data_analyse_hyl) private LinearLayout ll_data_analyse_hyl;
    @ViewInject(id = R.id.hyl_analysis_data_add, needClick = true) private TextView hyl_analysis_data_add;

    @ViewInject(id = R.id.work_analysis_kj_data_layout) private LinearLayout kjLayout;
    @ViewInject(id = R.id.ll_data_analyse) private LinearLayout ll_data_analyse;
    @ViewInject(id = R.id.work_analysis_data_add, needClick = true) private TextView work_analysis_data_add;
    @ViewInject(id = R.id.et_work_analysis_bw) private EditText mEtPlace;
    @ViewInject(id = R.id.work_analysis_chose_pic) private ImgVideoLayout mImgVideoLayout;
    @ViewInject(id = R.id.work_analysis_common_sign_widget, needClick = true)
    private CommonSignWidget mCommonSignWidget;
    @ViewInject(id = R.id.tv_work_analysis_submit, needClick = true) private TextView tv_work_analysis_submit;

    @ViewInject(id = R.id.tv_analysis_title) private TextView tv_analysis_title;

    /**
     * Stays null until the project list loads; while it is null or empty every project picker does
     * nothing.
     */
    private List<WorkAnalysisProjectResponse.ObjectBean> mProjectBeans;

    /**
     * JSON of the full main rows, units included, set by submitDhData and sent only in the
     * non-toxic mode.
     */
    private String mSubmitData;
    private WorkAnalysisBean mBean;
    private WorkAnalysisPresenter mPresenter;
    private LoginRecord.object mUserInfo;

    //分析数据
    private String mFxSj;
    /**
     * The plain-text forms of each section, such as "name: valueunit" entries joined with a
     * full-width semicolon, built by the submit...Data methods.
     */
    private String mKrQt;
    private String mHyl;
    /**
     * The JSON forms of the same sections, holding name and value pairs only, with the unit
     * dropped.
     */
    private String mCusFxSj;
    private String mCusKrQt;
    private String mCusHyl;
    /**
     * The signature reference, seeded from the bean or from a stored preference, and replaced
     * after a successful upload.
     */
    private String mSignUrl;
    private String place;
    /**
     * Kept as the text shown in the time field; it reaches the bean only in doSubmit.
     */
    private String mAnalysisTime;
    /**
     * Each list mirrors the rows of one section only between a get...Data call and the next edit
     * in the views.
     */
    private ArrayList<WorkAnalysisDataBean> mKrQtList;
    private ArrayList<WorkAnalysisDataBean> mHylList;
    private ArrayList<WorkAnalysisDataBean> mDataList;


    /**
     * The existing record id; the payload carries it only when it is non-empty, and otherwise
     * sends null.
     */
    private String id;
    private int applyId;
    private boolean mIsAddWorkAnalysis;
    /**
     * The image slot picked last, so onActivityResult knows which slot receives the photo.
     */
    private int mPhotoPos = 0;

    /**
     * The context is cast to Activity, so it must be one; the edited bean comes back under the
     * same "entryBean" key through onActivityResult with this request code.
     */
    public static void startActivityResult(Context mContext, WorkAnalysisBean item, int requestCode) {
        Intent intent = new Intent(mContext, WorkAnalysisActivity.class);
        intent.putExtra("entryBean", item);
        ((Activity) mContext).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void bindMvp() {
        mPresenter = new WorkAnalysisPresenter(this);
    }

    /**
     * Reads the entry bean and creates the lists that initData later appends to. initData and
     * doSubmit dereference mBean, so this screen needs the extra.
     */
    @Override
    public void init() {
        mContext = this;
        mActivity = this;

        Intent intent = getIntent();
        if (intent != null) {
            mBean = intent.getParcelableExtra("entryBean");
            if (mBean != null) {
                id = mBean.getId();
                applyId = mBean.getApplyId();
                mPageType = mBean.getWorkTicketType();
                mIsAddWorkAnalysis = mBean.isAddNewWorkAnalysis();
                place = mBean.getPlace();
            }
        }

        // The lists are created here rather than at declaration, and before initData adds its
        // first blank rows.
        mCompanyList = new ArrayList<>();
        mDataList = new ArrayList<>();
        mKrQtList = new ArrayList<>();
        mHylList = new ArrayList<>();
    }

    /**
     * Fills the form. It relies on mUserInfo and mIsKjWorkAnalysis, which initView sets.
     */
    @Override
    public void initData() {
        // A new record defaults the analyst to the logged-in user and the time to now.
        if (mIsAddWorkAnalysis) {
            mAnalysisPeopleName = mUserInfo.userName;
            mAnalysisPeopleId = mUserInfo.id;
            mTvAuthor.setText(mAnalysisPeopleName);
            mAnalysisTime = TimeFormat.getTimeSFM(new Date(System.currentTimeMillis()));
            mTvAnalysisTime.setText(mAnalysisTime);
            mEtPlace.setText(place);
            if (!TextUtils.isEmpty(place)) {
                // Puts the cursor after any prefilled place text.
                mEtPlace.setSelection(place.length());
            }
            // One blank row seeds each section. The same bean instance goes into all three lists,
            // and the krqt and hyl rows render defaults for it because its name is empty.
            WorkAnalysisDataBean dat = new WorkAnalysisDataBean("","","");
            mDataList.add(dat);
            addViewItem();

            if (mIsKjWorkAnalysis) {
                mKrQtList.add(dat);
                mHylList.add(dat);
                addKrqtViewItem();
                addHylViewItem();
            }
        } else {
            // When editing, the lists are replaced wholesale by the bean's lists, and the rows are
            // drawn from them.
            mAnalysisPeopleName = mBean.getAnalysisPeopleName();
            mAnalysisPeopleId = mBean.getAnalysisPeopleId();
            mAnalysisTime = mBean.getAnalysisTime();
            mTvAnalysisTime.setText(mAnalysisTime);
            mEtPlace.setText(mBean.getPlace());
            if (mIsKjWorkAnalysis) {
                mKrQtList = mBean.getKrqtList();
                addKrqtViewItem();
                mHylList = mBean.getHylList();
                addHylViewItem();
            }
            mDataList = mBean.getFireList();
            addViewItem();
            mTvAuthor.setText(mBean.getAnalysisPeopleName());
        }


        // getNetImg gives an empty list when the stored images are not a JSON array, so the layout
        // starts without network images.
        ArrayList<String> picImgs = getNetImg(mBean.getAnalysisImg());
        // Tapping a slot opens the camera for that index, and tapping a shown image opens the
        // gallery viewer for its url.
        mImgVideoLayout.setLocalPickWithUrls(mActivity, 200, null, picImgs, pos -> openPhotoPicker(pos), url -> openGallery(url));

        mSignUrl = mBean.getSignUrl();
        // With no stored signature, the value saved under the "psd" preference key is used
        // instead.
        if (TextUtils.isEmpty(mSignUrl)) {
            String username = SPUtil.getString("psd");
            mSignUrl = username;
        }

        //签名
        mCommonSignWidget.setWidgetConfig(new CommonSignWidget.WidgetConfig(false, "签字", mSignUrl));
        mCommonSignWidget.setOnCommonSignWidgetListener(this);

        // Both loads are asynchronous; the analyst picker and the project pickers stay inert until
        // their callbacks store the results.
        mPresenter.getSubEnterprisesAll("" + mUserInfo.enterpriseId);
        mPresenter.getWorkAnalysisProjectList();
    }

    @Override
    public void initView() {
        //需要判断是有毒有害还是数据分析单
        mIsKjWorkAnalysis = !TextUtils.isEmpty(mPageType) && TextUtils.equals(mPageType, "2");
        if (mIsKjWorkAnalysis) {
            tv_analysis_title.setText("有毒介质");
            kjLayout.setVisibility(View.VISIBLE);
        } else {
            tv_analysis_title.setText("数据分析");
            kjLayout.setVisibility(View.GONE);
        }
        // initData reads the user loaded here for its defaults and for the enterprise id.
        mUserInfo = LoginUtil.getUserInfo();
        setTitleStr("作业分析");
        // The single right-side text button triggers fetchAutoAnalysis.
        setRightClickViews(BaseActivity.RIGHT_BUTTON.BUTTON_STRING, Collections.singletonList("自动获取"),
                this::fetchAutoAnalysis);
        setRightTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.cl_02A2FD));
        setRightTextSize(14);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            try {
                if (requestCode == 10086) {
                    SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                    if (bean != null) {
                        mAnalysisPeopleName = bean.userName;
                        mAnalysisPeopleId = bean.userId;
                        mTvAuthor.setText(mAnalysisPeopleName);
                    }
                } else {
                    // Only the first selected path is used, and it goes into the slot stored in
                    // mPhotoPos.
                    List<String> mSelectPath = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
                    if (mSelectPath != null && mSelectPath.size() > 0) {
                        String currentSelImg = mSelectPath.get(0);
                        // With no Wi-Fi or mobile data and the layout not in offline mode, the
                        // photo is dropped after a toast.
                        if (!JudgeNetUtil.hasNetWithWiFiOr4G(this) && !mImgVideoLayout.isOffLineModel()) {
                            DebugUtil.toast("请检查网络~");
                            return;
                        }
                        mImgVideoLayout.setLocalImgByIndex(
                                mPhotoPos, currentSelImg, true);
                    }
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Each add button first copies the typed rows back into the list. Without that, redrawing from
     * the list would wipe values the user typed but that are not yet in the list.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_work_analysis_time:
                //选择分析时间
                choseAnalysisTime();
                break;
            case R.id.et_work_analysis_people:
                //分析人
                getSubCompany();
                break;
            case R.id.work_analysis_data_add:
                getData();
                WorkAnalysisDataBean dataBean = new WorkAnalysisDataBean("","","");
                mDataList.add(dataBean);
                addViewItem();
                break;
            case R.id.krqt_analysis_data_add:
                //添加气体
                getKrqtData();
                WorkAnalysisDataBean dataKrqt = new WorkAnalysisDataBean("","","");
                mKrQtList.add(dataKrqt);
                addKrqtViewItem();
                break;
            case R.id.hyl_analysis_data_add:
                //添加气体
                getHylData();
                WorkAnalysisDataBean dataHyl = new WorkAnalysisDataBean("","","");
                mHylList.add(dataHyl);
                addHylViewItem();
                break;
            case R.id.tv_work_analysis_submit:
                //提交
                doSubmit();
                break;
        }
    }

    /**
     * 含氧量数据行
     */
    private void addHylViewItem() {
        // Redraws every oxygen row from mHylList. Each row's listeners capture its index, and full
        // redraws after each removal keep those indexes aligned with the list.
        ll_data_analyse_hyl.removeAllViews();
        for (int i = 0; i < mHylList.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.date_analysis_layout, null);
            TextView tv_unit = view.findViewById(R.id.tv_unit);
            TextView et_dw = view.findViewById(R.id.et_unit);
            TextView et_project = view.findViewById(R.id.et_project);
            ImageView iv_select = view.findViewById(R.id.iv_select);
            EditText et_data = view.findViewById(R.id.et_data);
            ImageView iv_delete = view.findViewById(R.id.iv_delete);
            WorkAnalysisDataBean dataBean = mHylList.get(i);
            String name = dataBean.getName();
            // A lone row with no name shows O₂ and %VOL. The bean itself stays empty until
            // getHylData reads these texts back, after which the defaults become real data.
            if(TextUtils.isEmpty(name) && mHylList.size()==1){
                //第一次
                et_project.setText("O₂");
                tv_unit.setText("%VOL");
                et_dw.setText("%VOL");
            }
            else {
                et_project.setText(name);
                tv_unit.setText(dataBean.getUnit());
                et_dw.setText(dataBean.getUnit());
            }
            et_data.setText(mHylList.get(i).getValue());
            // Copied into an effectively final local so the lambdas can capture the row index.
            int pos = i;
            iv_select.setOnClickListener(v -> {
                showHylProjectPicker(et_project, pos ,tv_unit,et_dw,v);
            });
            iv_delete.setOnClickListener(v -> {
                removeHylItem(pos,v);
            });
            ll_data_analyse_hyl.addView(view);
        }
    }

    /**
     * 可燃气体数据行
     */
    private void addKrqtViewItem() {
        // Same redraw as the oxygen section, for mKrQtList.
        ll_data_analyse_krqt.removeAllViews();
        for (int i = 0; i < mKrQtList.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.date_analysis_layout, null);
            TextView tv_unit = view.findViewById(R.id.tv_unit);
            TextView et_dw = view.findViewById(R.id.et_unit);
            TextView et_project = view.findViewById(R.id.et_project);
            ImageView iv_select = view.findViewById(R.id.iv_select);
            EditText et_data = view.findViewById(R.id.et_data);
            ImageView iv_delete = view.findViewById(R.id.iv_delete);
            WorkAnalysisDataBean dataBean = mKrQtList.get(i);
            String name = dataBean.getName();
            // A lone unnamed row shows EX and %LEL; for example, the blank row seeded in initData
            // appears with those texts and an empty value.
            if(TextUtils.isEmpty(name) && mKrQtList.size()==1){
                //第一次
                et_project.setText("EX");
                tv_unit.setText("%LEL");
                et_dw.setText("%LEL");
            }
            else {
                et_project.setText(name);
                tv_unit.setText(dataBean.getUnit());
                et_dw.setText(dataBean.getUnit());
            }
            et_data.setText(mKrQtList.get(i).getValue());
            int pos = i;
            iv_select.setOnClickListener(v -> {
                showKrqtProjectPicker(et_project, pos ,tv_unit,et_dw,v);
            });
            iv_delete.setOnClickListener(v -> {
                removeKrqtItem(pos,v);
            });
            ll_data_analyse_krqt.addView(view);
        }
    }

    /**
     * A choice writes the name into both the row and the list bean, while the unit goes only into
     * the row views until the next getHylData.
     */
    private void showHylProjectPicker(TextView etProject, int pos, TextView tvUnit, TextView etUnit, View v) {
        if (CollectionUtil.notEmpty(mProjectBeans)) {
            WorkAnalysisBottomDialog bottomDialog = new WorkAnalysisBottomDialog(this , mProjectBeans, 0,
                    (item, name, unit) -> {
                        updateHylItem(etProject, pos, tvUnit, etUnit, item, name, unit);
                    });
            bottomDialog.show();
        }
    }

    /**
     * The last remaining row cannot be removed. Current input is saved first so the other rows
     * keep it; for example, removing index 1 of three rows leaves two rows, redrawn as indexes 0
     * and 1.
     */
    private void removeHylItem(int pos,View v) {
        if (ll_data_analyse_hyl.getChildCount()>1){
            getHylData();
            mHylList.remove(pos);
            addHylViewItem();
        }
    }
    /**
     * Works like the oxygen picker but updates mKrQtList.
     */
    private void showKrqtProjectPicker(TextView etProject, int pos, TextView tvUnit, TextView etUnit, View v) {
        if (CollectionUtil.notEmpty(mProjectBeans)) {
            WorkAnalysisBottomDialog bottomDialog = new WorkAnalysisBottomDialog(this, mProjectBeans, 0,
                    (item, name, unit) -> {
                        updateKrqtItem(etProject, pos, tvUnit, etUnit, item, name, unit);
                    });
            bottomDialog.show();
        }
    }


    /**
     * Same rule as removeHylItem: at least one combustible gas row always remains.
     */
    private void removeKrqtItem(int pos,View v) {
        if (ll_data_analyse_krqt.getChildCount()>1){
            getKrqtData();
            mKrQtList.remove(pos);
            addKrqtViewItem();
        }
    }

    /**
     * Converts each company into the SubEnterpriseRecord shape that getSubCompany passes to the
     * company list screen.
     */
    @Override
    public void onGetSubEnterprisesSuccess(ArrayList<SubEnterpriseAllRecord.ObjectBean> companyList) {
        for (SubEnterpriseAllRecord.ObjectBean item : companyList) {
            SubEnterpriseRecord.ObjectBean itemObj = new SubEnterpriseRecord.ObjectBean();
            itemObj.subEnterId = item.id;
            itemObj.subEnterName = item.name;
            mCompanyList.add(itemObj);
        }

    }

    /**
     * One project list serves all three sections' pickers.
     */
    @Override
    public void onGetAnalysisProjectSuccess(List<WorkAnalysisProjectResponse.ObjectBean> bean) {
        mProjectBeans = bean;
    }

    /**
     * Only a toast is shown, so the pickers stay inert until a later load succeeds.
     */
    @Override
    public void onGetAnalysisProjectError(String msg) {
        DebugUtil.toast(msg);
    }

    /**
     * 自动获取燃气检测数据
     */
    private void fetchAutoAnalysis(int pos ,View v){
        // The position and view parameters are unused; they only match the right-button callback.
        // The request uses the bean's apply id and type 2 in toxic mode, otherwise 1, and the
        // loading dialog closes in either result callback.
        loadingDialog.show();
        mPresenter.getAutoAnalysisData(mBean.getApplyId(),mIsKjWorkAnalysis?2:1);
    }

    /**
     * A section is replaced only when the server returns a non-empty list for it, so empty
     * sections keep the user's rows. Null entries are skipped, and if every entry is null the
     * section is left with no rows.
     */
    @Override
    public void onGetAutoAnalysisDataSuccess(AutoAnalysisResponse.ObjectBean data) {
        loadingDialog.dismiss();
        if(mIsKjWorkAnalysis){
           // In toxic mode the toxic-medium items fill the main section, and the combustible gas
           // and oxygen items fill their own sections.
           List<AutoAnalysisResponse.ObjectBean.YdjzBean> list = data.getYdjz();
            if (CollectionUtil.notEmpty(list)) {
                mDataList.clear();
                for (AutoAnalysisResponse.ObjectBean.YdjzBean temp: list) {
                    if(temp!=null){
                        WorkAnalysisDataBean dataBean = new WorkAnalysisDataBean(temp.getItemName(),temp.getData(),temp.getUnit());
                        mDataList.add(dataBean);
                    }
                }
                addViewItem();
            }
            List<AutoAnalysisResponse.ObjectBean.KrqtBean> listKrqt = data.getKrqt();
            if (CollectionUtil.notEmpty(listKrqt)) {
                mKrQtList.clear();
                for (AutoAnalysisResponse.ObjectBean.KrqtBean temp:listKrqt) {
                    if(temp!=null) {
                        WorkAnalysisDataBean dataBean = new WorkAnalysisDataBean(temp.getItemName(), temp.getData(), temp.getUnit());
                        mKrQtList.add(dataBean);
                    }
                }
                addKrqtViewItem();
            }
            List<AutoAnalysisResponse.ObjectBean.HylBean> listHyl = data.getHyl();
            if (CollectionUtil.notEmpty(listHyl)) {
                mHylList.clear();
                for (AutoAnalysisResponse.ObjectBean.HylBean temp:listHyl) {
                    if(temp!=null) {
                        WorkAnalysisDataBean dataBean = new WorkAnalysisDataBean(temp.getItemName(), temp.getData(), temp.getUnit());
                        mHylList.add(dataBean);
                    }
                }
                addHylViewItem();
            }
        }
        else {
            List<AutoAnalysisResponse.ObjectBean.ContentBean> list = data.getContent();
            if (CollectionUtil.notEmpty(list)) {
                mDataList.clear();
                for (AutoAnalysisResponse.ObjectBean.ContentBean temp: list) {
                    if(temp!=null){
                        WorkAnalysisDataBean dataBean = new WorkAnalysisDataBean(temp.getItemName(),temp.getData(),temp.getUnit());
                        mDataList.add(dataBean);
                    }
                }
                addViewItem();
            }
        }
    }

    @Override
    public void onGetAutoAnalysisDataError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    /**
     * Shows the loading dialog, which onUploadSignReturn dismisses.
     */
    @Override
    public void onOriginalSignFile(String url) {
        loadingDialog.show();
    }

    @Override
    public void onSubmitWorkAnalysisError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    /**
     * Posts a JobTicket event on the default EventBus, then returns the bean to the caller like a
     * local save.
     */
    @Override
    public void onSubmitWorkAnalysisSuccess() {
        loadingDialog.dismiss();
        EventBus.getDefault().post(new MainBus.JobTicket());
        DebugUtil.toast("创建成功~");
        finishActivity();
    }

    /**
     * When the upload fails the previous signature reference stays in place.
     */
    @Override
    public void onUploadSignReturn(boolean result, String ossUrl) {
        if (result) {
            mSignUrl = ossUrl;
        }
        loadingDialog.dismiss();
    }

    /**
     * Checks run in order: place, main rows, then (in toxic mode) combustible gas and oxygen rows,
     * analyst, and signature. mBean is updated as each check passes, so a failed check returns
     * with the earlier fields already written.
     */
    private void doSubmit() {
        mBean.setAnalysisTime(mAnalysisTime);
        // Marks the record as no longer new, so reopening it with this bean takes the editing
        // branch of initData.
        mBean.setAddNewWorkAnalysis(false);
        String bw = mEtPlace.getText().toString().trim();
        if (TextUtils.isEmpty(bw)) {
            DebugUtil.toast("请输入部位！");
            return;
        }
        mBean.setPlace(bw);

        // The rows are read back first so that the empty checks see what the user typed.
        getData();
        for (int i = 0; i < mDataList.size(); i++) {
            if(TextUtils.isEmpty(mDataList.get(i).getName())|| TextUtils.isEmpty(mDataList.get(i).getValue())){
                DebugUtil.toast("请先填完"+tv_analysis_title.getText().toString());
                return;
            }
        }
        // Builds mFxSj, mCusFxSj and mSubmitData from the checked rows before they are stored on
        // the bean.
        submitDhData();
        mBean.setFireList(mDataList);
        if(mIsKjWorkAnalysis) {
            // Both extra sections are read from their views before checking; any row with an empty
            // name or value stops the submit.
            getKrqtData();
            getHylData();
            for (int i = 0; i < mKrQtList.size(); i++) {
                if(TextUtils.isEmpty(mKrQtList.get(i).getName())|| TextUtils.isEmpty(mKrQtList.get(i).getValue())){
                    DebugUtil.toast("请先填完可燃气体");
                    return;
                }
            }
            //检测含氧量
            for (int i = 0; i < mHylList.size(); i++) {
                if(TextUtils.isEmpty(mHylList.get(i).getName())|| TextUtils.isEmpty(mHylList.get(i).getValue())){
                    DebugUtil.toast("请先填完含氧量");
                    return;
                }
            }
            submitKrqtData();
            submitHylData();
            mBean.setKrqtList(mKrQtList);
            mBean.setHylList(mHylList);
            mBean.setDataYdJz(mFxSj);
            mBean.setDataKrQt(mKrQt);
            mBean.setDataHyl(mHyl);
            mBean.setCusDataFxSj(mCusFxSj);
            mBean.setCusDataKrQt(mCusKrQt);
            mBean.setCusDataHyl(mCusHyl);
            // The combined text joins the three section texts with full-width semicolons.
            String allData = mFxSj + "；" + mKrQt + "；" + mHyl;
            mBean.setAllData(allData);
        } else {
            mBean.setDataFxSj(mFxSj);
            mBean.setAllData(mFxSj);
            mBean.setSubmitData(mSubmitData);
            mBean.setCusDataFxSj(mCusFxSj);
        }
        // Photos are stored as a JSON string array, the same format getNetImg parses when the
        // record is reopened.
        ArrayList<String> hasNetList = mImgVideoLayout.getLocalUpList();
        mBean.setAnalysisImg(new Gson().toJson(hasNetList));
        if (TextUtils.isEmpty(mAnalysisPeopleName)) {
            DebugUtil.toast("请选择分析人！");
            return;
        }
        mBean.setAnalysisPeopleName(mAnalysisPeopleName);
        mBean.setAnalysisPeopleId(mAnalysisPeopleId);

        if (TextUtils.isEmpty(mSignUrl)) {
            DebugUtil.toast("请签名！");
            return;
        }
        mBean.setSignUrl(mSignUrl);

        // Either submits now through the presenter, or returns the filled bean to the caller to
        // submit later.
        if (mBean.isNeedSubmitInCurrentPage()) {
            doSubmitToNet();
        } else {
            finishActivity();
        }
    }

    /**
     * The payload is built from mBean, so doSubmit must fill the bean first; the outcome arrives
     * in onSubmitWorkAnalysisSuccess or onSubmitWorkAnalysisError.
     */
    private void doSubmitToNet() {
        loadingDialog.show();
        SubmitWorkAnalysisBean data = getSubmitWorkAnalysisBean();
        DebugUtil.log("data=", new Gson().toJson(data));
        mPresenter.doSubmitToNet(data);
    }

    /**
     * Returns the updated bean under "entryBean", the key startActivityResult uses.
     */
    private void finishActivity() {
        Intent intent = new Intent();
        intent.putExtra("entryBean", mBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Keeps a missing unit from appearing as the text "null" when the summaries are concatenated.
     */
    private String formatString(String src) {
        return TextUtils.isEmpty(src) ? "" : src;
    }

    /**
     * The main rows show no default names. Here the project text itself opens the picker, and the
     * row's select icon gets no listener.
     */
    private void addViewItem() {
        ll_data_analyse.removeAllViews();
        for (int i = 0; i < mDataList.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.date_analysis_layout, null);
            TextView tv_unit = view.findViewById(R.id.tv_unit);
            TextView et_dw = view.findViewById(R.id.et_unit);
            TextView project = view.findViewById(R.id.et_project);
            EditText dataEt = view.findViewById(R.id.et_data);
            ImageView delete = view.findViewById(R.id.iv_delete);
            WorkAnalysisDataBean dataBean = mDataList.get(i);
            project.setText(dataBean.getName());
            dataEt.setText(dataBean.getValue());
            tv_unit.setText(dataBean.getUnit());
            et_dw.setText(dataBean.getUnit());
            int pos = i;
            project.setOnClickListener(v -> {
                showDataProjectPicker(project, pos,tv_unit,et_dw,v);
            });
            delete.setOnClickListener(v -> {
                removeDataItem(pos,v);
            });
            ll_data_analyse.addView(view);
        }
    }

    private void showDataProjectPicker(TextView etProject, int pos, TextView tvUnit, TextView etUnit, View v) {
        if (CollectionUtil.notEmpty(mProjectBeans)) {
            WorkAnalysisBottomDialog bottomDialog = new WorkAnalysisBottomDialog(this, mProjectBeans, 0,
                    (item, name, unit) -> {
                        updateDataItem(etProject, pos, tvUnit,etUnit,item, name, unit);
                    });
            bottomDialog.show();
        }
    }

    /**
     * The item index from the dialog is unused; only the name reaches the list, and the unit stays
     * in the row views until getData.
     */
    private void updateDataItem(TextView etProject, int pos, TextView tvUnit, TextView etUnit, int item, String name, String unit) {
        etProject.setText(name);
        mDataList.get(pos).setName(name);
        tvUnit.setText(unit);
        etUnit.setText(unit);
    }

    private void updateKrqtItem(TextView etProject, int pos, TextView tvUnit, TextView etUnit, int item, String name, String unit) {
        etProject.setText(name);
        mKrQtList.get(pos).setName(name);
        tvUnit.setText(unit);
        etUnit.setText(unit);
    }

    private void updateHylItem(TextView etProject, int pos, TextView tvUnit, TextView etUnit, int item, String name, String unit) {
        etProject.setText(name);
        mHylList.get(pos).setName(name);
        tvUnit.setText(unit);
        etUnit.setText(unit);
    }

    /**
     * The last row cannot be removed. Typed values are saved before the list shrinks and the rows
     * are redrawn.
     */
    private void removeDataItem(int pos,View v) {
        if (ll_data_analyse.getChildCount()>1){
           getData();
            mDataList.remove(pos);
            addViewItem();
        }
    }

    /**
     * Replaces mDataList with new beans read from each row's project, value and unit texts. With
     * no rows the list is left untouched.
     */
    private void getData() {
        int count = ll_data_analyse.getChildCount();
        if (count > 0) {
            mDataList.clear();
            for (int i = 0; i < count; i++) {
                View view = ll_data_analyse.getChildAt(i);
                TextView project = view.findViewById(R.id.et_project);
                EditText dataEt = view.findViewById(R.id.et_data);
                TextView dw = view.findViewById(R.id.et_unit);
                String name = project.getText().toString();
                String value = dataEt.getText().toString();
                String unit = dw.getText().toString();
                WorkAnalysisDataBean dataBean = new WorkAnalysisDataBean(name, value, unit);
                mDataList.add(dataBean);
            }
            DebugUtil.log("data=", new Gson().toJson(mDataList));
        }
    }

    /**
     * Same read-back as getData, for the combustible gas rows.
     */
    private void getKrqtData() {
        int count = ll_data_analyse_krqt.getChildCount();
        if (count > 0) {
            mKrQtList.clear();
            for (int i = 0; i < count; i++) {
                View view = ll_data_analyse_krqt.getChildAt(i);
                TextView project = view.findViewById(R.id.et_project);
                EditText dataEt = view.findViewById(R.id.et_data);
                TextView dw = view.findViewById(R.id.et_unit);
                String name = project.getText().toString();
                String value = dataEt.getText().toString();
                String unit = dw.getText().toString();
                WorkAnalysisDataBean dataBean = new WorkAnalysisDataBean(name, value, unit);
                mKrQtList.add(dataBean);
            }
            DebugUtil.log("krqtData=", new Gson().toJson(mKrQtList));
        }
    }

    /**
     * Same read-back as getData, for the oxygen rows.
     */
    private void getHylData() {
        int count = ll_data_analyse_hyl.getChildCount();
        if (count > 0) {
           mHylList.clear();
            for (int i = 0; i < count; i++) {
                View view = ll_data_analyse_hyl.getChildAt(i);
                TextView project = view.findViewById(R.id.et_project);
                EditText dataEt = view.findViewById(R.id.et_data);
                TextView dw = view.findViewById(R.id.et_unit);
                String name = project.getText().toString();
                String value = dataEt.getText().toString();
                String unit = dw.getText().toString();
                WorkAnalysisDataBean dataBean = new WorkAnalysisDataBean(name, value, unit);
                mHylList.add(dataBean);
            }
            DebugUtil.log("hylData=", new Gson().toJson(mHylList));
        }
    }

    /**
     * The analyst goes out by name, while taskPerson is the logged-in user's id. Toxic mode sends
     * the three section texts; otherwise the main text and the JSON rows are sent.
     */
    private SubmitWorkAnalysisBean getSubmitWorkAnalysisBean() {
        SubmitWorkAnalysisBean bean = new SubmitWorkAnalysisBean();
        bean.setApplyId(applyId);
        bean.setAnaTime(mBean.getAnalysisTime());
        bean.setPerson(mBean.getAnalysisPeopleName());
        bean.setPhoto(mBean.getAnalysisImg());
        bean.setPosition(mBean.getPlace());
        bean.setSign(mBean.getSignUrl());
        bean.setTaskPerson(mUserInfo.id);
        if (!TextUtils.isEmpty(StringUtil.empty(id))) {
            bean.setId(id);
        } else {
            bean.setId(null);
        }
        if (mIsKjWorkAnalysis) {
            bean.setYdjz(mBean.getDataYdJz());
            bean.setKrqt(mBean.getDataKrQt());
            bean.setHyl(mBean.getDataHyl());
        } else {
            bean.setContentStr(mBean.getDataFxSj());
            bean.setContent(mBean.getSubmitData());
        }

        return bean;
    }

    /**
     * 选择分析人
     */
    private void getSubCompany() {
        // Does nothing until the companies have loaded. With exactly one company it skips the
        // company list and opens its user list directly. Both routes use request code 10086, so
        // onActivityResult reads the chosen user.
        if (CollectionUtil.notEmpty(mCompanyList)) {
            if (mCompanyList.size() == 1) {
                toOrgList(mCompanyList.get(0));
            } else {
                Intent intent = new Intent(this, CompanyListUserActivity.class);
                intent.putParcelableArrayListExtra("companyList", mCompanyList);
                startActivityForResult(intent, 10086);
                IntentUtil.startAnim(this);
            }
        }
    }


    /**
     * Passes the enterprise id as a string together with its name to the user list screen.
     */
    private void toOrgList(SubEnterpriseRecord.ObjectBean item) {
        Intent intent = new Intent(this, GetDynamicUpLoadUserActivity.class);
        intent.putExtra("enterpriseId", item.subEnterId + "");
        intent.putExtra("enterpriseName", item.subEnterName);
        startActivityForResult(intent, 10086);
        IntentUtil.startAnim(this);
    }

    /**
     * For example, rows ("A","5","ppm") and ("B","1",null) give "A: 5ppm；B: 1". The separator is
     * left off the last entry, so a null last entry leaves a trailing "；". The JSON keeps only
     * names and values, while mSubmitData serialises the whole rows with GsonUtil's Gson.
     */
    private void submitDhData() {
        ArrayList<AnalysisBean> results = new ArrayList<>();
        String temp = "";
        for (int i = 0; i < mDataList.size(); i++) {
            WorkAnalysisDataBean dataBean = mDataList.get(i);
            if (dataBean != null) {
                results.add(new AnalysisBean(dataBean.getName(), dataBean.getValue()));
                if (i == mDataList.size() - 1) {
                    temp += dataBean.getName() + ": " + dataBean.getValue() + formatString(dataBean.getUnit());
                } else {
                    temp += dataBean.getName() + ": " + dataBean.getValue() + formatString(dataBean.getUnit()) + "；";
                }
            }
        }
        mCusFxSj = new Gson().toJson(results);
        mFxSj = temp;
        mSubmitData = GsonUtil.getGson().toJson(mDataList);
        DebugUtil.log("fxsj=", mFxSj);
    }

    /**
     * Builds the oxygen text and its JSON the same way as submitDhData, with no full-row JSON
     * counterpart.
     */
    private void submitHylData() {
        ArrayList<AnalysisBean> results = new ArrayList<>();
        String temp = "";
        for (int i = 0; i < mHylList.size(); i++) {
            WorkAnalysisDataBean dataBean = mHylList.get(i);
            if (dataBean != null) {
                results.add(new AnalysisBean(dataBean.getName(), dataBean.getValue()));
                if (i == mHylList.size() - 1) {
                    temp += dataBean.getName() + ": " + dataBean.getValue()+ formatString(dataBean.getUnit());
                } else {
                    temp += dataBean.getName() + ": " + dataBean.getValue()+ formatString(dataBean.getUnit()) + "；";
                }
            }
        }
        mCusHyl = new Gson().toJson(results);
        mHyl = temp;

        DebugUtil.log("hyl=", mHyl);
    }

    /**
     * Builds the combustible gas text and its JSON the same way as submitHylData.
     */
    private void submitKrqtData() {
        ArrayList<AnalysisBean> results = new ArrayList<>();
        String temp = "";
        for (int i = 0; i < mKrQtList.size(); i++) {
            WorkAnalysisDataBean dataBean = mKrQtList.get(i);
            if (dataBean != null) {
                results.add(new AnalysisBean(dataBean.getName(), dataBean.getValue()));
                if (i == mKrQtList.size() - 1) {
                    temp += dataBean.getName() + ": " + dataBean.getValue()+formatString(dataBean.getUnit());
                } else {
                    temp += dataBean.getName() + ": " + dataBean.getValue()+ formatString(dataBean.getUnit()) + "；";
                }
            }
        }
        mCusKrQt = new Gson().toJson(results);
        mKrQt = temp;

        DebugUtil.log("krqt=", mKrQt);
    }


    /**
     * 从服务器字符串转 list
     */
    private ArrayList<String> getNetImg(String originStr) {
        // Parsing is tried only when both brackets appear; otherwise, or when parsing throws, an
        // empty list comes back.
        ArrayList<String> netThumbs = new ArrayList<>();
        if (!TextUtils.isEmpty(originStr) && originStr.contains("[") && originStr.contains("]")) {
            try {
                netThumbs = GsonUtil.getGson().fromJson(originStr, new TypeToken<List<String>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return netThumbs;
    }

    private void openPhotoPicker(int index) {
        //打开系统相机来选择照片
        mPhotoPos = index;
        // Both branches open the camera picker; only slot 0 also sets zero selectable videos.
        if (index == 0) {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder pictureBuilder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            pictureBuilder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            pictureBuilder.withMaxVideoSelectable(0);
            pictureBuilder.build().show();
        } else {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder pictureBuilder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            pictureBuilder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            pictureBuilder.build().show();
        }
    }


    /**
     * Shows the given url in the gallery viewer, tied to this image layout.
     */
    private void openGallery(String url) {
        GalleryUtil.toGallery(mActivity, url, mImgVideoLayout);
    }

    /**
     * Expects the time text to be a date and a time separated by one space, with parts split on
     * '-' and ':'. Any other shape throws here and is swallowed, so no dialog opens. The time
     * parts are parsed later in showTimeWheelDialog, outside this try.
     */
    private void choseAnalysisTime() {
        try {
            String nowDate = "";
            if (!TextUtils.isEmpty(mTvAnalysisTime.getText())) {
                nowDate = mTvAnalysisTime.getText().toString();
            } else {
                nowDate = DateUtil.getNowTime();
            }
            String[] timeArr = nowDate.split(" ");
            String[] dates = timeArr[0].split("-");
            String[] times = timeArr[1].split(":");
            showCalendarDialogNoLimit(dates, (view, year, month, day) -> {
                //选择时间
                showTimeWheelDialog(times, view, year, month, day);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * DatePicker months start at 0, so 1 is added and single digits are zero-padded; month 0 and
     * day 5 give "01" and "05". The earlier time parts set the wheel's starting position, and
     * parsing throws if any part is not a number.
     */
    private void showTimeWheelDialog(String[] times, DatePicker view, int year, int month, int day) {
        String monthStr = (month + 1) + "";
        if (monthStr.length() == 1) {
            monthStr = "0" + monthStr;
        }
        String dayStr = (day) + "";
        if (dayStr.length() == 1) {
            dayStr = "0" + dayStr;
        }
        String dateStr = year + "-" + monthStr + "-" + dayStr;

        int hour = Integer.parseInt(times[0]);
        int minute = Integer.parseInt(times[1]);
        int second = Integer.parseInt(times[2]);

        WheelViewHMSBottomDialog hmsDialog = new WheelViewHMSBottomDialog(WorkAnalysisActivity.this,
                hour, minute, second, (currHour, currMinute, currSecond,
                                       hours, mins, seconds) -> applyAnalysisTime(dateStr, currHour, currMinute, currSecond,
                hours, mins, seconds));
        hmsDialog.show();
    }

    /**
     * Only the string parts from the wheel are used; the int values are ignored. The result
     * reaches the bean in doSubmit.
     */
    private void applyAnalysisTime(String dateStr, int currHour, int currMinute, int currSecond,
                                   String hours, String mins, String seconds) {
        String timeStr = hours + ":" + mins + ":" + seconds;
        mAnalysisTime = dateStr + " " + timeStr;
        mTvAnalysisTime.setText(mAnalysisTime);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_work_analysis;
    }
}
