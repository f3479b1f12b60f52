/*
 * Android screen where one gas or work analysis record of a ticket is filled in or edited:
 * analyst, time, location, measured rows, photos and a signature, all carried in a
 * WorkAnalysisBean that arrives through the intent. init reads the bean and extras, and initView
 * picks the mode from the page type and loads the current user. Type "2" adds separate
 * flammable-gas and oxygen sections beside the main rows. initData reads what those two steps set,
 * fills the views and asks WorkAnalysisPresenter for sub-enterprises and analysis projects. Row
 * data lives twice, in three lists and in rows inflated into LinearLayouts: the getXxxData methods
 * rebuild a list from its rows, and the addXxxViewItem and showAnalysisView methods rebuild rows
 * from a list. doSubmit validates the input and turns each list into a summary string and JSON,
 * then either posts through the presenter, whose callbacks close the screen, or hands the edited
 * bean back as the activity result.
 */
package com.brarevex.ee.ui.activity.ticket.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.brarevex.ee.ui.activity.GetDynamicUpLoadUserActivity;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.NameSelectDialog;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
import com.brarevex.ee.ui.dialog.WheelViewHMSBottomDialog;
import com.brarevex.ee.ui.dialog.WorkAnalysisDialog;
import com.brarevex.ee.ui.dialog.WorkAnalysisProjectDialog;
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
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the click listener for the views injected with needClick, as the view the presenter
 * reports to, and as the listener of the signature widget.
 */
public class WorkAnalysisActivity extends BaseActivity implements View.OnClickListener, IWorkAnalysisView, CommonSignWidget.OnCommonSignWidgetListener {

    @ViewInject(id = R.id.tv_work_analysis_submit,needClick = true)
    private TextView tv_work_analysis_submit;

    @ViewInject(id = R.id.et_work_analysis_people,needClick = true)
    private TextView mTvAuthor;

    @ViewInject(id = R.id.tv_work_analysis_time,needClick = true)
    private TextView mTvAnalysisTime;

    @ViewInject(id = R.id.work_analysis_data_add,needClick = true)
    private TextView work_analysis_data_add;

    @ViewInject(id = R.id.work_analysis_chose_pic)
    private ImgVideoLayout mImgVideoLayout;

    /**
     * The widget reports upload start and result through onOriginalSignFile and
     * onUploadSignReturn, which maintain mSignUrl.
     */
    @ViewInject(id = R.id.work_analysis_common_sign_widget,needClick = true)
    private CommonSignWidget mCommonSignWidget;

    @ViewInject(id = R.id.et_work_analysis_bw)
    private EditText mEtPlace;

    /**
     * Holds the main rows: read-only rows from showAnalysisView or editable rows from addViewItem,
     * depending on which method last redrew mDataList.
     */
    @ViewInject(id = R.id.ll_data_analyse)
    private LinearLayout ll_data_analyse;

    @ViewInject(id = R.id.ll_analysis)
    private LinearLayout ll_analysis;

    @ViewInject(id = R.id.krqt_analysis_data_add,needClick = true)
    private TextView krqt_analysis_data_add;

    @ViewInject(id = R.id.hyl_analysis_data_add,needClick = true)
    private TextView hyl_analysis_data_add;

    /**
     * Rows for the flammable-gas section, drawn from mKrQtList; used only when mIsKjWorkAnalysis
     * is true.
     */
    @ViewInject(id = R.id.ll_data_analyse_krqt)
    private LinearLayout ll_data_analyse_krqt;

    /**
     * Rows for the oxygen section, drawn from mHylList; used only when mIsKjWorkAnalysis is true.
     */
    @ViewInject(id = R.id.ll_data_analyse_hyl)
    private LinearLayout ll_data_analyse_hyl;

    /**
     * Wraps the flammable-gas and oxygen sections; initView shows it only for page type "2".
     */
    @ViewInject(id = R.id.work_analysis_kj_data_layout)
    private LinearLayout kjLayout;

    @ViewInject(id = R.id.tv_analysis_title)
    private TextView tv_analysis_title;

    /**
     * Gets a star drawable in init when a photo is required, matching the photo check in doSubmit.
     */
    @ViewInject(id = R.id.tv_is_Photo)
    private TextView tv_is_Photo;

    /**
     * 当前登录用户
     */
    private LoginRecord.object mUserInfo;

    private FragmentActivity mActivity;
    private Context mContext;
    /**作业id*/
    private String id;
    /**作业id*/
    private int applyId;
    /**
     * Ticket type from the bean. "1" can require a photo, "2" turns on the three-section mode, and
     * "3" and "4" choose the network endpoint. "4" also changes the title and drops the auto-fill
     * button.
     */
    private String mPageType;
    /**
     * Location taken from the bean, used to prefill the location field of a new record.
     */
    private String place;
    /**用于判断点击的是哪个item*/
    private int mPhotoPos = 0;
    /**
     * True when the camera was chosen and false for the album; passed on to setLocalImgByIndex
     * with the result.
     */
    private boolean mIsTakePhoto;

    private WorkAnalysisPresenter mPresenter;
    /**
     * Main rows: the toxic-medium rows in page type "2" and the only rows in the other types.
     */
    private ArrayList<WorkAnalysisDataBean> mDataList;
    /**可燃气体*/
    private ArrayList<WorkAnalysisDataBean> mKrQtList;
    /**含氧量*/
    private ArrayList<WorkAnalysisDataBean> mHylList;
    /**
     * Filled by onGetSubEnterprisesSuccess; every call appends, so a repeated response adds the
     * entries again.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;
    /**
     * Null until onGetAnalysisProjectSuccess arrives; the project choosers do nothing while it is
     * null or empty.
     */
    private List<WorkAnalysisProjectResponse.ObjectBean> mProjectBeans;

    /**
     * Options for every unit dialog. Only applyDataProject fills it, from the project picked last
     * for a main row, so the flammable-gas and oxygen unit dialogs offer the same list, which is
     * empty before any such pick.
     */
    private List<String> mUnitList;
    /**
     * Kept in step with the time label; choseAnalysisTime parses the label as a date with "-" and
     * a time with ":" separated by one space.
     */
    private String mAnalysisTime;
    private String mAnalysisPeopleName;
    /**
     * Id that goes with mAnalysisPeopleName; doSubmit copies both to the bean and network submit
     * sends it as taskPerson.
     */
    private int mAnalysisPeopleId;
    /**
     * Required by doSubmit; preloaded in initData and replaced when a signature upload succeeds.
     */
    private String mSignUrl;

    /**
     * Bean received from the caller; doSubmit edits it in place and either sends it onward or
     * returns it as the result.
     */
    private WorkAnalysisBean mBean;

    /**
     * True for a new record, which initData fills with defaults instead of the bean's stored
     * values.
     */
    private boolean mIsAddWorkAnalysis;
    /**
     * Set in initView from the page type; initData reads it, so initView has to run first.
     */
    private boolean mIsKjWorkAnalysis;

    /**
     * Summaries built at submit by the submitXxxData methods: mFxSj, mKrQt and mHyl are readable
     * strings, the mCus fields are JSON lists of name/value pairs, and mSubmitData is the JSON of
     * mDataList.
     */
    private String mHyl;
    private String mKrQt;
    private String mCusHyl;
    private String mCusKrQt;
    private String mSubmitData;
    private String mFxSj;
    private String mCusFxSj;

    /**
     * 是否需要拍照
     */
    private int jobTicketIsPhoto;

    /**
     * 1 makes a new record default its analyst to the approval user passed in; only 0 lets
     * initData preload the stored signature when the bean has none.
     */
    private int isMe = 0;
    /**
     * Approval user passed by the caller, used as the analyst when isMe is 1.
     */
    private String approvalUserName;
    private int approvalUserId;



    /**
     * The context is cast to Activity, so callers must pass one. When the bean is not submitted
     * here, the edited bean comes back to the caller's onActivityResult under "entryBean".
     */
    public static void startActivityResult(Context context, WorkAnalysisBean bean, int isMe, String userName, int userId, int requestCode) {
        Intent intent = new Intent(context, WorkAnalysisActivity.class);
        intent.putExtra("entryBean", bean);
        intent.putExtra("isMe", isMe);
        intent.putExtra("userName", userName);
        intent.putExtra("userId", userId);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public void setThemeAndLayoutId() {
        this.activity_theme = APP_THEME.WHITE_THEME;
        this.activity_layoutId = R.layout.activity_work_analysis;
    }

    @Override
    protected void bindMvp() {
        // The presenter reports back through the IWorkAnalysisView methods this activity
        // implements.
        mPresenter = new WorkAnalysisPresenter(this);
    }

    @Override
    public void init() {
        // Fields keep their defaults when there is no intent or no bean; the lists are created in
        // either case so later methods can use them.
        mContext = this;
        mActivity=this;
        Intent intent = getIntent();
        if (intent != null) {
            mBean = intent.getParcelableExtra("entryBean");
            if(mBean != null){
                id = mBean.getId();
                applyId = mBean.getApplyId();
                mPageType = mBean.getWorkTicketType();
                mIsAddWorkAnalysis = mBean.isAddNewWorkAnalysis();
                place = mBean.getPlace();
            }
            isMe = intent.getIntExtra("isMe", 0);
            approvalUserName = intent.getStringExtra("userName");
            approvalUserId = intent.getIntExtra("userId", 0);
        }
        mCompanyList = new ArrayList<>();
        mDataList = new ArrayList<>();
        mKrQtList = new ArrayList<>();
        mHylList = new ArrayList<>();
        mUnitList = new ArrayList<>();

        //判断是不是需要拍照
        jobTicketIsPhoto = SPUtil.getInt("jobTicketIsPhoto");

        if(jobTicketIsPhoto==1 && mPageType.equals("1")){
            Drawable drawable= getResources().getDrawable(R.drawable.ic_star);
            // setCompoundDrawables draws with the drawable's bounds, so they are set to the
            // intrinsic size first or the star would not show.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv_is_Photo.setCompoundDrawables(null, null, drawable, null);
        }else{
            tv_is_Photo.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public void initData() {
        // New record: the analyst is the logged-in user from initView unless isMe is 1, the time
        // is now and the location comes from the bean.
        if (mIsAddWorkAnalysis) {
            mAnalysisPeopleName = mUserInfo.userName;
            mAnalysisPeopleId = mUserInfo.id;
            if(isMe==1){
                mAnalysisPeopleName = approvalUserName;
                mAnalysisPeopleId = approvalUserId;
            }
            mTvAuthor.setText(mAnalysisPeopleName);

            // Starts the time label at the current moment; choseAnalysisTime later reads it back.
            mAnalysisTime = TimeFormat.getTimeSFM(new Date(System.currentTimeMillis()));
            mTvAnalysisTime.setText(mAnalysisTime);
            mEtPlace.setText(place);
            if(!TextUtils.isEmpty(place)){
                // Puts the cursor after the prefilled text so typing appends to it.
                mEtPlace.setSelection(place.length());
            }

            // The same empty bean goes into both lists; the read-back at submit replaces both
            // lists with new beans.
            WorkAnalysisDataBean defaultDataBean = new WorkAnalysisDataBean("", "", "");


            // Only the three-section mode starts with one row per extra section; a lone unnamed
            // row is drawn with default labels.
            if (mIsKjWorkAnalysis) {
                mKrQtList.add(defaultDataBean);
                mHylList.add(defaultDataBean);
                addKrqtViewItem();
                addHylViewItem();
            }
        } else {
            // Existing record: every field comes from the bean, and its lists replace the empty
            // lists made in init.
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
            // Stored rows are drawn read-only, each with a delete icon.
            showAnalysisView();
            mTvAuthor.setText(mBean.getAnalysisPeopleName());
        }
        // Seeds the photo slots with the URLs parsed from the bean's JSON; tapping a slot runs
        // choosePhoto with its index, and viewing one runs openGallery.
        mImgVideoLayout.setLocalPickWithUrls(mActivity,200, null, getNetImg(mBean.getAnalysisImg()), i -> choosePhoto(i), this::openGallery);

        // The first stored signature wins. With none stored, only isMe 0 preloads the signature
        // saved in SPUtil, so other values leave mSignUrl null until the user signs.
        List<String> signUrlList = WorkUtil.getSignToList(mBean.getSignUrl());
        if (CollectionUtil.isEmpty(signUrlList)) {
            if (isMe==0) {
                mSignUrl = SPUtil.getString("psd");
            }
        } else {
            mSignUrl = signUrlList.get(0);
        }
        mCommonSignWidget.setWidgetConfig(new CommonSignWidget.WidgetConfig(false, "签字", mSignUrl));
        mCommonSignWidget.setOnCommonSignWidgetListener(this);

        // Results arrive later in onGetSubEnterprisesSuccess and onGetAnalysisProjectSuccess or
        // their error callbacks.
        mPresenter.getSubEnterprisesAll(""+mUserInfo.enterpriseId);
        mPresenter.getWorkAnalysisProjectList();
    }

    @Override
    public void initView() {
        //隐藏分析区域
        ll_analysis.setVisibility(View.GONE);

        // Type "2" is the toxic-medium mode, with the flammable-gas and oxygen sections shown
        // below the main rows.
        mIsKjWorkAnalysis = !TextUtils.isEmpty(mPageType) && TextUtils.equals(mPageType, "2");
        if (mIsKjWorkAnalysis) {//PageType 为2的时候也就是有毒介质的时候
            tv_analysis_title.setText("有毒介质");
            kjLayout.setVisibility(View.VISIBLE);
        } else {
            tv_analysis_title.setText("分析数据");
            kjLayout.setVisibility(View.GONE);
        }

        // Loaded here because initData reads the user's name, id and enterprise id.
        mUserInfo = LoginUtil.getUserInfo();

        // Gas analysis pages get no auto-fill button; other types get a "自动获取" button that calls
        // requestAutoAnalysis.
        if (mPageType.equals("4")){
            setTitleStr("气体分析");
        }else {
            setTitleStr("作业分析");
            setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Collections.singletonList("自动获取"),(index, view) -> requestAutoAnalysis(index,view));
            setRightTextColor(ContextCompat.getColor(mContext,R.color.cl_02A2FD));
            setRightTextSize(14);
        }



    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored, so a cancelled picker leaves everything as it was.
        if (data != null) {
            try {
                // 10086 is the request code of both person pickers; it updates the analyst and
                // returns early even when no record came back.
                if (requestCode == 10086) {
                    SearchUserBarbarismRecord.ListBean record = data.getParcelableExtra("bean");
                    if (record != null) {
                        mAnalysisPeopleName = record.userName;
                        mAnalysisPeopleId = record.id;
                        mTvAuthor.setText(mAnalysisPeopleName);
                    }
                    return;
                }

                // Any other request code is treated as a media result, and only the first returned
                // path is used.
                List<String> paths = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
                if (paths != null && paths.size() > 0) {
                    String path = paths.get(0);
                    // A file is placed in its slot only with Wi-Fi or 4G, or when the image layout
                    // is in offline mode; otherwise a network toast is shown.
                    if (!JudgeNetUtil.hasNetWithWiFiOr4G(this) && !mImgVideoLayout.isOffLineModel()) {
                        DebugUtil.toast("请检查网络~");
                    } else {
                        mImgVideoLayout.setLocalImgByIndex(mPhotoPos, path, mIsTakePhoto);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_work_analysis_submit:
                doSubmit();
                break;
            case R.id.et_work_analysis_people:
                getSubCompany();
                break;
            case R.id.tv_work_analysis_time:
                choseAnalysisTime();
                break;
            case R.id.work_analysis_data_add:
                // The dialog gets the current list and project list; a committed bean is appended
                // and all main rows are redrawn read-only.
                new WorkAnalysisDialog(this,mPageType,mProjectBeans,mDataList,new WorkAnalysisDialog.OnCommitClickListener(){

                    @Override
                    public void onCommitClick(WorkAnalysisDataBean bean) {
                        mDataList.add(bean);
                        DebugUtil.log(new Gson().toJson(mDataList));
                        showAnalysisView();
                    }
                }).show();
                break;
            case R.id.krqt_analysis_data_add:
                // Typed values are read back before a blank row is appended, because
                // addKrqtViewItem redraws every row from the list.
                getKrqtData();
                WorkAnalysisDataBean defaultKrQtDataBean = new WorkAnalysisDataBean("", "", "");
                mKrQtList.add(defaultKrQtDataBean);
                addKrqtViewItem();
                break;
            case R.id.hyl_analysis_data_add:
                // Same order as the flammable-gas case, so typed oxygen values survive the redraw.
                getHylData();
                WorkAnalysisDataBean defaultHylDataBean = new WorkAnalysisDataBean("", "", "");
                mHylList.add(defaultHylDataBean);
                addHylViewItem();
                break;
        }
    }

    /**
     * Used by the read-only rows; pos is the index captured when the rows were drawn, and the full
     * redraw keeps later indexes in step after a removal.
     */
    private void removeAnalysisItem(int pos,View view){
        mDataList.remove(pos);
        showAnalysisView();
    }

    /**
     * 显示分析的信息
     */
    private void showAnalysisView(){
        // Each row shows name, type, value with its unit appended and the standard, with "暂未配置"
        // when the standard is empty.
        ll_data_analyse.removeAllViews();
        for (int i = 0; i < mDataList.size(); i++) {
            View addView = LayoutInflater.from(this).inflate(R.layout.show_analysis_data_layout, null);
            TextView tv_project = addView.findViewById(R.id.tv_project);
            TextView tv_type = addView.findViewById(R.id.tv_type);
            TextView tv_value = addView.findViewById(R.id.tv_value);
            TextView tv_standard = addView.findViewById(R.id.tv_standard);
            ImageView iv_delete = addView.findViewById(R.id.iv_delete);
            WorkAnalysisDataBean bean = mDataList.get(i);
            tv_project.setText(bean.getName());
            tv_type.setText(bean.getType());
            tv_value.setText(bean.getValue()+bean.getUnit());
            String stander = StringUtil.empty(bean.getStander());
            if(TextUtils.isEmpty(stander)){
                stander = "暂未配置";
            }
            tv_standard.setText(stander);
            tv_value.setSelected(true);
            tv_standard.setSelected(true);

            final int pos = i;
            iv_delete.setOnClickListener(v -> removeAnalysisItem(pos,v));
            ll_data_analyse.addView(addView);
        }
    }

    /**
     * 动态添加分析数据的view
     */
    private void addViewItem() {
        // Editable rows: the value is an EditText, and tapping project or unit opens a chooser
        // bound to that row's index.
        ll_data_analyse.removeAllViews();
        for (int i = 0; i < mDataList.size(); i++) {
            View addView = LayoutInflater.from(this).inflate(R.layout.date_analysis_layout, null);
            TextView tv_project = addView.findViewById(R.id.tv_project);
            EditText et_data = addView.findViewById(R.id.et_data);
            TextView tv_unit = addView.findViewById(R.id.tv_unit);
            ImageView iv_delete = addView.findViewById(R.id.iv_delete);
            WorkAnalysisDataBean bean = mDataList.get(i);
            tv_project.setText(bean.getName());
            et_data.setText(bean.getValue());
            tv_unit.setText(bean.getUnit());
            int finalI = i;
            tv_project.setOnClickListener(v -> chooseDataProject(finalI,tv_project, v));
            tv_unit.setOnClickListener(v -> chooseDataUnit(tv_project,finalI,tv_unit,v));
            iv_delete.setOnClickListener(v -> removeDataItem(finalI,v));
            ll_data_analyse.addView(addView);
        }
    }

    /**
     * 可燃气体
     * 动态添加分析数据的view
     */
    private void addKrqtViewItem() {
        // Redraws every flammable-gas row from mKrQtList; any typed text not yet read back by
        // getKrqtData is lost.
        ll_data_analyse_krqt.removeAllViews();
        for (int i = 0; i < mKrQtList.size(); i++) {
            View addView = LayoutInflater.from(this).inflate(R.layout.date_analysis_layout, null);
            TextView tv_project = addView.findViewById(R.id.tv_project);
            TextView tv_unit = addView.findViewById(R.id.tv_unit);
            EditText et_data = addView.findViewById(R.id.et_data);
            ImageView iv_delete = addView.findViewById(R.id.iv_delete);
            WorkAnalysisDataBean bean = mKrQtList.get(i);
            String beanName = bean.getName();

            // Only a lone unnamed row shows "EX" and "%LEL"; they stay labels until getKrqtData
            // reads them back into a new bean. With two or more rows an unnamed row shows blank
            // labels.
            if(TextUtils.isEmpty(beanName) && mKrQtList.size()==1){
                tv_project.setText("EX");
                tv_unit.setText("%LEL");

            }else{
                tv_project.setText(beanName);
                tv_unit.setText(bean.getUnit());
            }

            et_data.setText(mKrQtList.get(i).getValue());

            // The project and unit choosers only change the labels; the list learns of them at the
            // next read-back.
            tv_project.setOnClickListener(v -> chooseKrqtProject(tv_project, v));
            tv_unit.setOnClickListener(v -> chooseKrqtUnit(tv_unit,v));
            int finalI = i;
            // The index is copied to a local so each delete listener keeps its own row position.
            iv_delete.setOnClickListener(v -> removeKrqtItem(finalI,v));
            ll_data_analyse_krqt.addView(addView);
        }
    }

    /**
     * 含氧量
     * 动态添加分析数据的view
     */
    private void addHylViewItem() {
        // Redraws every oxygen row from mHylList; any typed text not yet read back by getHylData
        // is lost.
        ll_data_analyse_hyl.removeAllViews();
        for (int i = 0; i < mHylList.size(); i++) {
            View addView = LayoutInflater.from(this).inflate(R.layout.date_analysis_layout, null);
            TextView tv_project = addView.findViewById(R.id.tv_project);
            EditText et_data = addView.findViewById(R.id.et_data);
            TextView tv_unit = addView.findViewById(R.id.tv_unit);
            ImageView iv_delete = addView.findViewById(R.id.iv_delete);
            WorkAnalysisDataBean bean = mHylList.get(i);
            String beanName = bean.getName();

            // Only a lone unnamed row shows "O₂" and "%VOL" as defaults, which become the bean's
            // values at the next read-back.
            if(TextUtils.isEmpty(beanName) && mHylList.size()==1){
                tv_project.setText("O₂");
                tv_unit.setText("%VOL");
            }else{
                tv_project.setText(beanName);
                tv_unit.setText(bean.getUnit());
            }

            et_data.setText(mHylList.get(i).getValue());

            tv_project.setOnClickListener(v -> chooseHylProject(tv_project, v));
            tv_unit.setOnClickListener(v -> chooseHylUnit(tv_unit,v));
            int finalI = i;
            iv_delete.setOnClickListener(v -> removeHylItem(finalI,v));
            ll_data_analyse_hyl.addView(addView);
        }
    }

    private void removeDataItem(int pos,View view){
        // At least one row always stays. Reading back first keeps what was typed in the other
        // rows: with three rows, deleting index 1 reads all three, removes the middle one and
        // redraws two rows indexed 0 and 1.
        if (ll_data_analyse.getChildCount() > 1) {
            getData();
            mDataList.remove(pos);
            addViewItem();
        }
    }

    /**
     * 可燃气体
     * @param pos
     * @param view
     */
    private void removeKrqtItem(int pos,View view){
        // Keeps at least one flammable-gas row, and reads back typed values before removing and
        // redrawing.
        if (ll_data_analyse_krqt.getChildCount() > 1) {
            getKrqtData();
            mKrQtList.remove(pos);
            addKrqtViewItem();
        }
    }

    /**
     * 含氧量
     * @param pos
     * @param view
     */
    private void removeHylItem(int pos,View view){
        // Keeps at least one oxygen row, and reads back typed values before removing and
        // redrawing.
        if (ll_data_analyse_hyl.getChildCount() > 1) {
            getHylData();
            mHylList.remove(pos);
            addHylViewItem();
        }
    }

    private void chooseDataProject(int position, TextView tvProject, View view) {
        // Does nothing until the project list has loaded.
        if (CollectionUtil.notEmpty(mProjectBeans)) {
            new WorkAnalysisProjectDialog(mContext, mProjectBeans, 0, (index, name, unit) -> applyDataProject(position,tvProject,index, name, unit)).show();
        }
    }

    /**
     * 可燃气体
     * @param view
     */
    private void chooseKrqtProject(TextView tvProject,View view){
        if(CollectionUtil.notEmpty(mProjectBeans)){
            // Only the label changes; the chosen project's units are ignored and mUnitList is left
            // as it was.
            new WorkAnalysisProjectDialog(mContext,mProjectBeans, 0, (index, name, unit) -> tvProject.setText(name)).show();
        }
    }

    /**
     * 含氧量
     * @param view
     */
    private void chooseHylProject(TextView tvProject,View view){
        if(CollectionUtil.notEmpty(mProjectBeans)){
            if(CollectionUtil.notEmpty(mProjectBeans)){
                new WorkAnalysisProjectDialog(mContext,mProjectBeans, 0, (index, name, unit) -> tvProject.setText(name)).show();
            }
        }
    }

    /**
     * Names a main row and loads the picked project's units into mUnitList. The row's unit is not
     * changed here, so it keeps its old unit until one is picked from the new list.
     */
    private void applyDataProject(int position, TextView tvProject, int index, String name, String unit) {
        WorkAnalysisDataBean beanItem = mDataList.get(position);
        String beanItemUnit = beanItem.getUnit();

        // Duplicates are checked only when the row already has a unit: a pick is refused when any
        // row, this one included, has the same name and unit. If another row is "H2S" in "ppm",
        // picking "H2S" for a row in "ppm" shows the toast.
        if(!TextUtils.isEmpty(beanItemUnit)){
            for (int i = 0; i < mDataList.size(); i++) {
                WorkAnalysisDataBean data = mDataList.get(i);
                if(TextUtils.equals(name, data.getName()) && TextUtils.equals(beanItemUnit,data.getUnit())){
                    DebugUtil.toast("请勿添加重复项目");
                    return;
                }
            }
        }

        beanItem.setName(name);
        tvProject.setText(name);
        mUnitList.clear();
        // A comma-separated unit string gives one option per part: "ppm,mg/m³" becomes "ppm" and
        // "mg/m³".
        if (unit.contains(",")) {
            String[] array = unit.split(",");
            for (int i = 0; i < array.length; i++) {
                mUnitList.add(array[i]);
            }
        } else {
            mUnitList.add(unit);
        }
    }

    private void chooseDataUnit( TextView textProject ,int position,TextView tvUnit, View view) {
        // Holds the row's project label; a unit can be picked only once a project is set.
        String projectUnit = textProject.getText().toString();
        if(TextUtils.isEmpty(projectUnit)){
            DebugUtil.toast("请先选择项目");
        }else{
            new NameSelectDialog(mContext, mUnitList, 0, (index, unit) -> {
                applyDataUnit(position,tvUnit,index,unit);
            }).show();
        }
    }

    /**
     * Sets a main row's unit unless a row, this one included, already has the same name with that
     * unit; an unnamed row skips the check.
     */
    private void applyDataUnit(int positon,TextView tvUnit,int index,String unit){
        WorkAnalysisDataBean beanItem = mDataList.get(positon);

        String name = beanItem.getName();
        if(!TextUtils.isEmpty(name)){

            for (int i = 0; i < mDataList.size(); i++) {
                WorkAnalysisDataBean data = mDataList.get(i);
                if(TextUtils.equals(unit, data.getUnit()) && TextUtils.equals(name,data.getName())){
                    DebugUtil.toast("请勿添加重复项目");
                    return;
                }
            }
        }
        beanItem.setUnit(unit);
        tvUnit.setText(unit);
    }

    /**
     * 可燃气体的项目的单位
     * @param textView
     * @param view
     */
    private void chooseKrqtUnit(TextView textView,View view){
        // Offers the shared mUnitList, which only applyDataProject fills, and sets only the label.
        new NameSelectDialog(mContext, mUnitList, 0, (index, name) -> textView.setText(name)).show();
    }

    /**
     * 含氧量项目的单位
     * @param textView
     * @param view
     */
    private void chooseHylUnit(TextView textView,View view){
        // Offers the shared mUnitList like chooseKrqtUnit, and sets only the label.
        new NameSelectDialog(mContext, mUnitList, 0, (index, name) -> textView.setText(name)).show();
    }

    private void choseAnalysisTime() {
        // The try covers only the parsing done before the date dialog opens; the callbacks run
        // later, outside it.
        try {
            String oldTime;
            if (!TextUtils.isEmpty(mTvAnalysisTime.getText())) {
                oldTime = mTvAnalysisTime.getText().toString();
            } else {
                oldTime = DateUtil.getNowTime();
            }
            // Splits the label at its one space into date and time; the date parts preset the
            // calendar and the time parts preset the time wheel.
            String[] ymd_hms = oldTime.split(" ");
            String[] ymd = ymd_hms[0].split("-");
            String[] hms = ymd_hms[1].split(":");
            showCalendarDialogNoLimit(ymd, (DatePicker view, int year, int month, int dayOfMonth) -> {
                // DatePicker months start at 0, so month 2 and day 5 become "03" and "05".
                String monthStr = month + 1 + "";//月份是从0开始的
                if (monthStr.length() == 1) {
                    monthStr = "0" + monthStr;
                }
                String dayStr = dayOfMonth + "";
                if (dayStr.length() == 1) {
                    dayStr = "0" + dayStr;
                }
                String yearMonthDay = year + "-" + monthStr + "-" + dayStr;
                // A label time of "08:30:00" starts the time wheel at hour 8, minute 30 and second
                // 0.
                int hour =Integer.parseInt(hms[0]);
                int min = Integer.parseInt(hms[1]);
                int sec = Integer.parseInt(hms[2]);
                WheelViewHMSBottomDialog dialog = new WheelViewHMSBottomDialog(this, hour, min, sec, (h, m, s, hs, ms, ss) -> {
                    String time = hs + ":" + ms + ":" + ss;
                    // The time is joined from the dialog's own strings, and the label changes only
                    // after both dialogs are confirmed.
                    mAnalysisTime = yearMonthDay + " " + time;
                    mTvAnalysisTime.setText(mAnalysisTime);
                });
                dialog.show();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doSubmit() {
        // These two are set before any check, so an early return still leaves them changed on
        // mBean.
        mBean.setAnalysisTime(mAnalysisTime);
        mBean.setAddNewWorkAnalysis(false);
        String place = mEtPlace.getText().toString().trim();
        if(TextUtils.isEmpty(place)){
            DebugUtil.toast("请输入部位！");
            return;
        }

        mBean.setPlace(place);

        // Emptiness is checked on the list before any read-back, so in three-section mode the main
        // rows must already hold at least one entry.
        if (CollectionUtil.isEmpty(mDataList)) {
            DebugUtil.toast("请增加分析数据");
            return;
        }

        // Editable rows (from addViewItem) are read back so typed values reach mDataList.
        View firstDataRow = ll_data_analyse.getChildAt(0);
        if (mIsKjWorkAnalysis && firstDataRow != null && firstDataRow.findViewById(R.id.et_data) != null) {
            getData();
        }

        // The main summary is built after the read-back, so typed values are the ones joined.
        submitDhData();
        mBean.setFireList(mDataList);

        if (mIsKjWorkAnalysis) {
            // Both extra sections are rebuilt from their rows first, so a row showing only the
            // default labels is checked with those labels as its name.
            getKrqtData();
            getHylData();

            // Every flammable-gas row needs both a name and a value, and the first gap stops the
            // submit.
            for (int i = 0; i < mKrQtList.size(); i++) {
                if(TextUtils.isEmpty(mKrQtList.get(i).getName()) || TextUtils.isEmpty(mKrQtList.get(i).getValue())){
                    DebugUtil.toast("请先填完可燃气体");
                    return;
                }
            }

            // Every oxygen row needs both a name and a value, and the first gap stops the submit.
            for (int i = 0; i < mHylList.size(); i++) {
                if(TextUtils.isEmpty(mHylList.get(i).getName()) || TextUtils.isEmpty(mHylList.get(i).getValue())){
                    DebugUtil.toast("请先填完含氧量");
                    return;
                }
            }

            submitKrqtData();
            submitHylData();
            mBean.setKrqtList(mKrQtList);
            mBean.setHylList(mHylList);

            // Three-section mode stores the main summary as the toxic-medium data, beside the
            // flammable-gas and oxygen summaries and their JSON forms.
            mBean.setDataYdJz(mFxSj);
            mBean.setDataKrQt(mKrQt);//可燃气体
            mBean.setDataHyl(mHyl);//含氧量
            mBean.setCusDataFxSj(mCusFxSj);
            mBean.setCusDataKrQt(mCusKrQt);
            mBean.setCusDataHyl(mCusHyl);

            // Joins the three summaries with full-width semicolons. "A: 1ppm", "EX: 0.2%LEL" and
            // "O₂: 20.9%VOL" give "A: 1ppm；EX: 0.2%LEL；O₂: 20.9%VOL".
            String s = mFxSj+"；"+mKrQt+"；"+mHyl;
            mBean.setAllData(s);

        } else {
            // The other types store the summary both as the analysis data and as all data,
            // together with the JSON of the rows.
            mBean.setDataFxSj(mFxSj);//其它
            mBean.setAllData(mFxSj);
            mBean.setSubmitData(mSubmitData);//其它
            mBean.setCusDataFxSj(mCusFxSj);
        }

        ArrayList<String> localUrl = mImgVideoLayout.getLocalUpList();

        // A photo is required only for page type "1" with the flag set, and the check looks at the
        // first slot alone.
        if (jobTicketIsPhoto==1 && mPageType.equals("1")){
            if (TextUtils.isEmpty(localUrl.get(0))){
                DebugUtil.toast("请拍分析视图");
                return;
            }
        }

        // Stored as a JSON array string, the shape getNetImg parses when the record is opened
        // again.
        mBean.setAnalysisImg(new Gson().toJson(localUrl));

        // The analyst is checked after the data and photo, so those errors show first.
        if (TextUtils.isEmpty(mAnalysisPeopleName)) {
            DebugUtil.toast("请选择分析人！");
            return;
        } else {
            mBean.setAnalysisPeopleName(mAnalysisPeopleName);
            mBean.setAnalysisPeopleId(mAnalysisPeopleId);
        }

        if (TextUtils.isEmpty(mSignUrl)) {
            DebugUtil.toast("请签名！");
            return;
        }
        // The one signature URL is stored as a one-element JSON list.
        List<String> signUrlList = new ArrayList<>();
        signUrlList.add(mSignUrl);
        mBean.setSignUrl(new Gson().toJson(signUrlList));

        DebugUtil.log(new Gson().toJson(mBean));

        // Either posts from this screen, finishing on success, or returns the edited bean to the
        // caller as the result.
        if(mBean.isNeedSubmitInCurrentPage()){
            doSubmitToNet();
        }else{
            Intent intent = new Intent();
            intent.putExtra("entryBean", mBean);
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    private void doSubmitToNet() {
        // The loading dialog shown here is dismissed in onSubmitWorkAnalysisSuccess or
        // onSubmitWorkAnalysisError.
        loadingDialog.show();
        SubmitWorkAnalysisBean submitWorkAnalysisBean = getSubmitWorkAnalysisBean();
        // Type "3" and type "4" each use their own presenter call, and type "4" also adds the
        // user's enterprise id and applyId as the plan id; every other type uses doSubmitToNet.
        if(TextUtils.equals("3", mPageType)){
            mPresenter.submitZyAnalysis(submitWorkAnalysisBean);
        }else if (TextUtils.equals("4",mPageType)){
            submitWorkAnalysisBean.setEnterId(mUserInfo.enterpriseId);
            submitWorkAnalysisBean.setApplyPlanId(applyId);
            mPresenter.submitYkAddAnalysis(submitWorkAnalysisBean);
        }else{
            mPresenter.doSubmitToNet(submitWorkAnalysisBean);
        }

        DebugUtil.log(new Gson().toJson(submitWorkAnalysisBean)) ;
    }

    private SubmitWorkAnalysisBean getSubmitWorkAnalysisBean() {
        // Copies the fields doSubmit already stored on mBean, so it must run after doSubmit has
        // filled them.
        SubmitWorkAnalysisBean bean = new SubmitWorkAnalysisBean();
        bean.setApplyId(this.applyId);
        bean.setAnaTime(mBean.getAnalysisTime());
        bean.setPerson(mBean.getAnalysisPeopleName());
        bean.setPhoto(mBean.getAnalysisImg());
        bean.setPosition(mBean.getPlace());
        bean.setSign(mBean.getSignUrl());
        bean.setTaskPerson(mBean.getAnalysisPeopleId());

        // An id that is empty after StringUtil.empty is sent as null, which marks a record with no
        // existing id.
        if(!TextUtils.isEmpty(StringUtil.empty(id))){
            bean.setId(id);
        }else{
            bean.setId(null);
        }

        // Three-section mode sends the three summaries; the other types send the summary as
        // contentStr and the JSON rows as content.
        if(mIsKjWorkAnalysis){
            bean.setYdjz(mBean.getDataYdJz());
            bean.setKrqt(mBean.getDataKrQt());
            bean.setHyl(mBean.getDataHyl());
        }else{
            bean.setContentStr(mBean.getDataFxSj());
            bean.setContent(mBean.getSubmitData());
        }

        return bean;

    }

    /**
     * 拼接分析数据用于提交
     */
    private void submitDhData() {
        // Joins each row as name, ": ", value, unit and type, with "；" between rows. Rows "H2S",
        // "1", "ppm" with an empty type and "CO", "5", "ppm" give "H2S: 1ppm；CO: 5ppm". Null
        // entries are skipped.
        StringBuilder sb = new StringBuilder();
        List<AnalysisBean> cusList = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            WorkAnalysisDataBean bean = mDataList.get(i);
            if (bean == null) {
                continue;
            }
            AnalysisBean as = new AnalysisBean(bean.getName(),bean.getValue());
            cusList.add(as);
            // Only the last row skips the separator, so the summary has no trailing "；".
            if (i == mDataList.size() - 1) {
                sb.append(bean.getName()).append(": ").append(bean.getValue())
                        .append(formatString(bean.getUnit())).append(bean.getType());
            } else {
                sb.append(bean.getName()).append(": ").append(bean.getValue())
                        .append(formatString(bean.getUnit())).append(bean.getType())
                        .append("；");
            }
        }
        // The JSON list holds only name/value pairs, while mSubmitData keeps the full rows through
        // GsonUtil's Gson.
        mCusFxSj = new Gson().toJson(cusList);
        mFxSj = sb.toString();
        mSubmitData = GsonUtil.getGson().toJson(mDataList);
        DebugUtil.log("content=" + mSubmitData);
        DebugUtil.log("contentStr=" + mFxSj);

    }

    private String formatString(String data){
        // Turns a null or empty unit into "", so a missing unit adds nothing to a summary.
        return TextUtils.isEmpty(data)?"":data;
    }

    /**
     * 拼接含氧量数据用于提交
     */
    private void submitHylData(){
        // Same format as the main summary without the type: two rows "O₂" at "20.8" and "20.9" in
        // "%VOL" give "O₂: 20.8%VOL；O₂: 20.9%VOL".
        StringBuilder sb = new StringBuilder();
        List<AnalysisBean> cusList = new ArrayList<>();
        for (int i = 0; i < mHylList.size(); i++) {
            WorkAnalysisDataBean bean = mHylList.get(i);
            if (bean == null) {
                continue;
            }
            AnalysisBean as = new AnalysisBean(bean.getName(),bean.getValue());
            cusList.add(as);
            if (i == mHylList.size() - 1) {
                sb.append(bean.getName()).append(": ").append(bean.getValue())
                        .append(formatString(bean.getUnit()));
            } else {
                sb.append(bean.getName()).append(": ").append(bean.getValue())
                        .append(formatString(bean.getUnit()))
                        .append("；");
            }
        }
        mCusHyl = new Gson().toJson(cusList);
        mHyl = sb.toString();
        DebugUtil.log("hyl=",mHyl);

    }

    /**
     * 拼接可燃气体数据用于提交
     */
    private void submitKrqtData(){
        // Same format as the oxygen summary: rows "EX" at "0" and "0.1" in "%LEL" give "EX:
        // 0%LEL；EX: 0.1%LEL".
        StringBuilder sb = new StringBuilder();
        List<AnalysisBean> cusList = new ArrayList<>();
        for (int i = 0; i < mKrQtList.size(); i++) {
            WorkAnalysisDataBean bean = mKrQtList.get(i);
            if (bean == null) {
                continue;
            }
            AnalysisBean as = new AnalysisBean(bean.getName(),bean.getValue());
            cusList.add(as);
            if (i == mKrQtList.size() - 1) {
                sb.append(bean.getName()).append(": ").append(bean.getValue())
                        .append(formatString(bean.getUnit()));
            } else {
                sb.append(bean.getName()).append(": ").append(bean.getValue())
                        .append(formatString(bean.getUnit()))
                        .append("；");
            }
        }
        mCusKrQt = new Gson().toJson(cusList);
        mKrQt = sb.toString();
        DebugUtil.log("krqt=",mKrQt);

    }

    private void choosePhoto(int pos) {
        // The slot index is stored before the picker opens, because the result arrives later in
        // onActivityResult.
        mPhotoPos = pos;
        new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {
            @Override
            public void camera() {
                mIsTakePhoto = true;

                // The camera opened for slot 0 allows no video; the other slots use the picker's
                // default video limit.
                if (pos==0) {
                    me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
                    builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                    builder.withMaxVideoSelectable(0);

                    builder.build().show();
                }else {
                    me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
                    builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);

                    builder.build().show();
                }
            }

            @Override
            public void photo() {
                mIsTakePhoto = false;

                PhotoSelUtil.singlePhoto(mActivity,false);

            }
        }).show();
    }

    private void openGallery(String mCurrentUrl) {
        // Opens a preview of the tapped URL, passing the image layout along.
        GalleryUtil.toGallery(mActivity,mCurrentUrl,mImgVideoLayout);
    }

    /**
     * Replaces mDataList with new beans carrying only the name, value and unit shown in each row.
     * It needs the editable rows of addViewItem, so doSubmit checks for the et_data field before
     * calling it. With no rows the list is left as it was.
     */
    private void getData() {
        if (ll_data_analyse.getChildCount() > 0) {
            mDataList.clear();
            for (int i = 0; i < ll_data_analyse.getChildCount(); i++) {
                View rowView = ll_data_analyse.getChildAt(i);
                TextView tv_project = rowView.findViewById(R.id.tv_project);
                EditText et_data = rowView.findViewById(R.id.et_data);
                TextView tv_unit = rowView.findViewById(R.id.tv_unit);
                String name = tv_project.getText().toString();
                String value = et_data.getText().toString();
                String unit = tv_unit.getText().toString();
                WorkAnalysisDataBean bean = new WorkAnalysisDataBean(name, value, unit);
                mDataList.add(bean);
            }
            DebugUtil.log("data=",new Gson().toJson(mDataList));
        }
    }

    /**
     * 可燃气体的数量
     */
    private void getKrqtData(){
        // Replaces mKrQtList with new beans made from each row's labels and typed value; with no
        // rows the list is left as it was.
        if (ll_data_analyse_krqt.getChildCount() > 0) {
            mKrQtList.clear();
            for (int i = 0; i < ll_data_analyse_krqt.getChildCount(); i++) {
                View rowView = ll_data_analyse_krqt.getChildAt(i);
                TextView tv_project = rowView.findViewById(R.id.tv_project);
                EditText et_data = rowView.findViewById(R.id.et_data);
                TextView tv_unit = rowView.findViewById(R.id.tv_unit);
                String name = tv_project.getText().toString();
                String value = et_data.getText().toString();
                String unit = tv_unit.getText().toString();
                WorkAnalysisDataBean bean = new WorkAnalysisDataBean(name, value, unit);
                mKrQtList.add(bean);
            }
            DebugUtil.log("krqtData=",new Gson().toJson(mKrQtList));
        }
    }

    /**
     * 获取含氧量的数量
     */
    private void getHylData(){
        // Replaces mHylList with new beans made from each row's labels and typed value; with no
        // rows the list is left as it was.
        if (ll_data_analyse_hyl.getChildCount() > 0) {
            mHylList.clear();
            for (int i = 0; i < ll_data_analyse_hyl.getChildCount(); i++) {
                View rowView = ll_data_analyse_hyl.getChildAt(i);
                TextView tv_project = rowView.findViewById(R.id.tv_project);
                EditText et_data = rowView.findViewById(R.id.et_data);
                TextView tv_unit = rowView.findViewById(R.id.tv_unit);
                String name = tv_project.getText().toString();
                String value = et_data.getText().toString();
                String unit = tv_unit.getText().toString();
                WorkAnalysisDataBean bean = new WorkAnalysisDataBean(name, value, unit);
                mHylList.add(bean);
            }
            DebugUtil.log("hylData=",new Gson().toJson(mHylList));
        }
    }

    private void getSubCompany() {
        // Opens the single person picker; the chosen person comes back to onActivityResult under
        // request code 10086.
        Intent intent = new Intent(mContext, PeopleChoseSingleActivity.class);//选择人员
        intent.putExtra("type",2);
        startActivityForResult(intent,10086);
        IntentUtil.startAnim(this);
    }

    private void toOrgList(SubEnterpriseRecord.ObjectBean data) {
        // Opens the user list of one sub-enterprise by its id and name; the result shares request
        // code 10086, so onActivityResult treats it as the analyst.
        Intent intent = new Intent(this, GetDynamicUpLoadUserActivity.class);
        intent.putExtra("enterpriseId", data.subEnterId + "");
        intent.putExtra("enterpriseName", data.subEnterName);
        startActivityForResult(intent, 10086);
        IntentUtil.startAnim(this);
    }

    @Override
    public void onOriginalSignFile(String imgUrl) {
        // Shows loading while the signature uploads; onUploadSignReturn dismisses it.
        loadingDialog.show();
    }

    @Override
    public void onUploadSignReturn(boolean isSuccess, String pushUrl) {
        // A failed upload leaves the previous signature URL in place.
        if (isSuccess) {
            mSignUrl = pushUrl;
        }
        loadingDialog.dismiss();
    }

    @Override
    public void onGetSubEnterprisesSuccess(ArrayList<SubEnterpriseAllRecord.ObjectBean> list) {
        // Converts each sub-enterprise into the record type that toOrgList takes, keeping only id
        // and name.
        for(SubEnterpriseAllRecord.ObjectBean bean : list){
            SubEnterpriseRecord.ObjectBean bean1 = new SubEnterpriseRecord.ObjectBean();
            bean1.subEnterId = bean.id;
            bean1.subEnterName = bean.name;
            mCompanyList.add(bean1);
        }
    }

    @Override
    public void onSubmitWorkAnalysisSuccess() {
        // Posts a refresh event tagged with this screen and finishes without setting a result
        // intent.
        loadingDialog.dismiss();
        DebugUtil.toast("创建成功~");
        EventBus.getDefault().post(new MainBus.RefreshEvent(TAG));
        finish();
    }

    @Override
    public void onSubmitWorkAnalysisError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetAnalysisProjectSuccess(List<WorkAnalysisProjectResponse.ObjectBean> objectBeans) {
        // Enables the project choosers, which check this list before opening a dialog.
        mProjectBeans = objectBeans;
    }

    @Override
    public void onGetAnalysisProjectError(String msg) {
        DebugUtil.toast(msg);
    }


    /**
     * -------------------------自动获取start------------------------------------
     * @param index
     * @param view
     */
    private void requestAutoAnalysis(int index, View view) {
        // Asks for type 2 in three-section mode and type 1 otherwise; the loading dialog closes in
        // either auto-analysis callback.
        loadingDialog.show();
        mPresenter.getAutoAnalysisData(mBean.getApplyId(), mIsKjWorkAnalysis ? 2 : 1);
    }

    @Override
    public void onGetAutoAnalysisDataSuccess(AutoAnalysisResponse.ObjectBean data) {
        loadingDialog.dismiss();
        // Each section is replaced only when the response has entries for it, so an empty section
        // leaves the user's rows as they were.
        if (mIsKjWorkAnalysis) {
            List<AutoAnalysisResponse.ObjectBean.YdjzBean> ydjz = data.getYdjz();
            if (CollectionUtil.notEmpty(ydjz)) {
                mDataList.clear();
                for (AutoAnalysisResponse.ObjectBean.YdjzBean item : ydjz) {
                    if (item == null) {
                        continue;
                    }
                    mDataList.add(new WorkAnalysisDataBean(item.getItemName(), item.getData(), item.getUnit()));
                }
                // Auto-filled main rows are drawn editable in three-section mode, so doSubmit
                // reads them back before submitting.
                addViewItem();
            }

            List<AutoAnalysisResponse.ObjectBean.KrqtBean> krqt = data.getKrqt();
            if (CollectionUtil.notEmpty(krqt)) {
                mKrQtList.clear();
                for (AutoAnalysisResponse.ObjectBean.KrqtBean item : krqt) {
                    if (item == null) {
                        continue;
                    }
                    mKrQtList.add(new WorkAnalysisDataBean(item.getItemName(), item.getData(), item.getUnit()));
                }
                addKrqtViewItem();
            }

            List<AutoAnalysisResponse.ObjectBean.HylBean> hyl = data.getHyl();
            if (CollectionUtil.notEmpty(hyl)) {
                mHylList.clear();
                for (AutoAnalysisResponse.ObjectBean.HylBean item : hyl) {
                    if (item == null) {
                        continue;
                    }
                    mHylList.add(new WorkAnalysisDataBean(item.getItemName(), item.getData(), item.getUnit()));
                }
                addHylViewItem();
            }
        } else {
            // The other types also keep type and standard, with null fields turned into empty
            // strings, and the rows are drawn read-only.
            List<AutoAnalysisResponse.ObjectBean.ContentBean> content = data.getContent();
            if (CollectionUtil.notEmpty(content)) {
                mDataList.clear();
                for (AutoAnalysisResponse.ObjectBean.ContentBean item : content) {
                    if (item == null) {
                        continue;
                    }
                    mDataList.add(new WorkAnalysisDataBean(
                            StringUtil.empty(item.getItemName()),
                            StringUtil.empty(item.getData()),
                            StringUtil.empty(item.getUnit()),
                            StringUtil.empty(item.getType()),
                            StringUtil.empty(item.getStander())
                    ));
                }
                showAnalysisView();
            }
        }

    }

    @Override
    public void onGetAutoAnalysisDataError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    /**
     * 获取网络图片
     *
     * @param urlStr urlStr
     * @return 图片地址列表
     */
    private ArrayList<String> getNetImg(String urlStr) {
        // Empty or non-array input gives an empty list, and a parse failure also returns the empty
        // list. "[\"a.jpg\"]" gives one entry, "a.jpg".
        ArrayList<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(urlStr)) {
            return list;
        }
        if (!urlStr.contains("[") || !urlStr.contains("]")) {
            return list;
        }
        try {
            Gson gson = GsonUtil.getGson();
            Type type = new TypeToken<List<String>>() {
            }.getType();
            list = gson.fromJson(urlStr, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

}
