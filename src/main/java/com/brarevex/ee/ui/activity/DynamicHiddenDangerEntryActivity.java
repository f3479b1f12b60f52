/*
 * Collects one dynamic hazard report on a single screen, then either uploads it through
 * DynamicStateRiskEnteringPresenter or, when the media layout is in offline mode, stores it in the
 * local greenDAO database. init, initData and initView load the logged-in user, the cached danger
 * categories, the major danger sources and the company list, and they make the current user the
 * default rectifier; initData and initView read mUserInfo, so they rely on init having set it
 * first. Picker dialogs, child activities, EventBus events and presenter callbacks write the
 * user's choices into shared fields such as bigCate, dangerId, orgUserId, enterpriseId and
 * mPeopleList. checkInfo validates the form, copies those fields into a DynamicUploadParamBean and
 * sends it to upload or cacheBean, asking for confirmation first when the second common risk
 * option is chosen.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.dbHelper.cacheTask.RectifyTasksCache;
import com.brarevex.ee.greendao.DaoSession;
import com.brarevex.ee.iview.IDynamicStateRiskEntering;
import com.brarevex.ee.modle.bean.DangerSourceBean;
import com.brarevex.ee.modle.bean.DispatchUserBean;
import com.brarevex.ee.modle.bean.DynamicUploadParamBean;
import com.brarevex.ee.modle.bean.FileUploadBean;
import com.brarevex.ee.modle.bean.GetRiskOfflineRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.TasksRecord;
import com.brarevex.ee.modle.bean.UserBean;
import com.brarevex.ee.modle.bean.WorkPlaceRecordNew;
import com.brarevex.ee.modle.response.DangerNewResponse;
import com.brarevex.ee.presenter.DynamicStateRiskEnteringPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.contact.ChoosePeopleActivity;
import com.brarevex.ee.ui.activity.contact.PeopleChooseMultiActivity;
import com.brarevex.ee.ui.activity.grid.DispatchUserChooseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
import com.brarevex.ee.ui.dialog.WheelViewBigDanger1Dialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.ui.dialog.WheelViewSmallDanger1Dialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.LongJiDynamicHiddenDangerLayout;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.KeyBoardUtil;
import com.brarevex.ee.utils.LevelUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.SDAdaptiveTextView;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.TimeFormat;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;
import com.brarevex.ee.utils.sp.HiddenDangerNewSp;
import com.brarevex.ee.utils.sp.HiddenDangerUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.AbstractDao;

/*
    动态隐患录入
 */
public class DynamicHiddenDangerEntryActivity extends BaseActivity implements View.OnClickListener, IDynamicStateRiskEntering {

    /**
     * Shows the chosen copy recipients, joined with full-width commas, or the placeholder when
     * none are left; onActivityResult (request 110) and the list event both fill it.
     */
    @ViewInject(id = R.id.tv_cc_user, needClick = true)
    private TextView tv_cc_user;

    @ViewInject(id = R.id.tv_commit, needClick = true)
    private TextView tv_commit;

    @ViewInject(id = R.id.tv_common_danger_type, needClick = true)
    private TextView tv_common_danger_type;

    @ViewInject(id = R.id.tv_common_risk_type, needClick = true)
    private TextView tv_common_risk_type;

    /**
     * Adaptive text view: onDangerSourceChosen sets plain text first and then posts
     * setAdaptiveText, and checkInfo sends its text as dangerSourceName.
     */
    @ViewInject(id = R.id.tv_danger_source, needClick = true)
    private SDAdaptiveTextView tv_danger_source;

    /**
     * Holds the deadline as "yyyy-MM-dd 23:59:59". setTime splits this text to seed the calendar,
     * so anything written here must keep that shape; checkInfo sends it as rectifyTerm.
     */
    @ViewInject(id = R.id.tv_rectify_time, needClick = true)
    private TextView tv_rectify_time;

    /**
     * Big category selector. Its label and bigCate come from the first entry of mBigDangerList at
     * startup and from onRiskBigTypeChosen later.
     */
    @ViewInject(id = R.id.tv_risk_big_type, needClick = true)
    private TextView tv_risk_big_type;

    /**
     * Small category selector. Its label goes with dangerId, which checkInfo sends as subClassify.
     */
    @ViewInject(id = R.id.tv_risk_small_type, needClick = true)
    private TextView tv_risk_small_type;

    /**
     * The displayed text itself, not riskPos, is what checkInfo sends as checkType.
     */
    @ViewInject(id = R.id.tv_risk_type, needClick = true)
    private TextView tv_risk_type;

    @ViewInject(id = R.id.tv_zg_lx, needClick = true)
    private TextView tv_zg_lx;

    @ViewInject(id = R.id.tv_zg_user, needClick = true)
    private TextView tv_zg_user;

    @ViewInject(id = R.id.view_root, needClick = true)
    private LinearLayout view_root;

    /**
     * Declared as a TextView and filled with the comma-joined contents returned for request 140;
     * checkInfo sends the text as effects.
     */
    @ViewInject(id = R.id.et_consequence, needClick = true)
    private TextView et_consequence;

    @ViewInject(id = R.id.iv_consequence, needClick = true)
    private ImageView iv_consequence;

    @ViewInject(id = R.id.iv_name, needClick = true)
    private ImageView iv_name;

    @ViewInject(id = R.id.iv_position, needClick = true)
    private ImageView iv_position;

    /**
     * Free-text rectification requirement, sent as rectifyRequire without validation.
     */
    @ViewInject(id = R.id.rectify_addvice_edt)
    private EditText rectify_addvice_edt;

    /**
     * initDanger hides this row when the enterprise is not flagged in SP or no source names were
     * loaded.
     */
    @ViewInject(id = R.id.ll_danger_source)
    private LinearLayout ll_danger_source;

    @ViewInject(id = R.id.et_desc)
    private EditText et_desc;

    /**
     * Danger name, prefilled by addDefaultPoint and overwritten by a request 150 result; checkInfo
     * rejects an empty or blank value.
     */
    @ViewInject(id = R.id.et_name)
    private EditText et_name;

    /**
     * Danger position, filled together with et_name; checkInfo also rejects a blank value here.
     */
    @ViewInject(id = R.id.et_position)
    private EditText et_position;

    @ViewInject(id = R.id.tv_my_name)
    private TextView tv_my_name;

    @ViewInject(id = R.id.et_rectify_measures)
    private EditText et_rectify_measures;

    @ViewInject(id = R.id.tv_my_orglevel)
    private TextView tv_my_orglevel;

    /**
     * Shown only when the user has isChoosePhoto equal to 1, the same condition under which
     * checkInfo requires a photo.
     */
    @ViewInject(id = R.id.iv_star)
    private ImageView iv_star;

    /**
     * Media slots layout; it supplies the local upload paths, the [latitude, longitude] pair and
     * the offline-mode flag that decides between upload and cache.
     */
    @ViewInject(id = R.id.img_video)
    private ImgVideoLayout img_video;

    /**
     * Gets a trailing star only for the three enterprise ids that checkInfo also forces to pick an
     * upload area.
     */
    @ViewInject(id = R.id.tv_area_title)
    TextView tv_area_title;

    /**
     * The two radio buttons map to isSpecDevi 1 and 2 in the listener set up in init.
     */
    @ViewInject(id = R.id.rb_scyf)
    RadioButton rb_scyf;
    @ViewInject(id = R.id.rb_tzsb)
    RadioButton rb_tzsb;
    @ViewInject(id = R.id.rg_report_type)
    RadioGroup rg_report_type;

    /**
     * The last chosen area is saved under SP key "UPLOAD_AREA" and restored in init, so a previous
     * report's area is preselected.
     */
    @ViewInject(id = R.id.upload_area_tv,needClick = true)
    private TextView upload_area_tv;

    /**
     * Visible only when the user's hdAreas JSON parses to a non-empty list.
     */
    @ViewInject(id = R.id.upload_area_ll)
    private LinearLayout upload_area_ll;

    private FragmentActivity mActivity;
    private LoadingDialog loadingDialog;
    private DynamicStateRiskEnteringPresenter mPresenter;
    /**
     * Sub-enterprises passed to the people choosers; filterCompanyList strips unusable entries
     * after every load.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;
    /**
     * Copy recipients, capped at two entries by both result paths; checkInfo serialises them to
     * copyFor.
     */
    private ArrayList<SubEnterpriseRecord.People> mPeopleList;
    private LoginRecord.object mUserInfo;
    /**
     * Source names kept index-aligned with mObjectBeans, so a wheel position picks the matching
     * bean; index 0 is the "无" placeholder.
     */
    private List<String> mDangers;
    /**
     * Danger point list; addDefaultPoint resets it to the Config defaults before other points are
     * appended.
     */
    private List<WorkPlaceRecordNew.ObjectBean> mHiddenDangerBeans;
    /**
     * Full category list parsed from HiddenDangerNewSp; getSmallDangerList keeps the previous
     * contents when the stored JSON is empty.
     */
    private List<DangerNewResponse.ObjectBean.Bean> mDangerList;
    /**
     * The entries of mDangerList whose bigCate equals the current bigCate, rebuilt on every
     * getSmallDangerList call.
     */
    private List<DangerNewResponse.ObjectBean.Bean> mSmallDangerList;
    /**
     * One entry per distinct bigCate, the first such bean in stored order.
     */
    private List<DangerNewResponse.ObjectBean.Bean> mBigDangerList;

    /**
     * Selected index in the check-type wheel, shared by both check-type lists.
     */
    private int riskPos = 0;
    /**
     * Selected common risk index; checkInfo maps 0, 1 and 2 to dangerLevel 0, 2 and 3, and index 1
     * also triggers the confirmation dialog.
     */
    private int commonRiskPos = 0;
    /**
     * Initial wheel index for Config.COMMON_DANGER_LIST.
     */
    private int commonDangerPos = 3;
    /**
     * Stays null until a danger source is picked; the "无" entry sets it to an empty string.
     */
    private String dangerSourceNo;
    /**
     * Rectifier name. checkInfo refuses to submit while it is empty, and every rectifier-choosing
     * path updates it together with orgUserId.
     */
    private String orgUserName = "";
    private int orgUserId;
    /**
     * Copied from the user in initView; value 2 switches to the dispatch chooser, the grid risk
     * list and the automatic rectifier lookup.
     */
    private int mUnitType = 0;
    /**
     * Sent with the report and moved to the rectifier's enterprise whenever a rectifier or danger
     * source is chosen.
     */
    private int enterpriseId;
    /**
     * Current big category. It filters mSmallDangerList and is sent as classify.
     */
    private int bigCate = 1;
    /**
     * Rectification type index, 1 by default; setZgTimeByZgLx gives index 0 a one-day deadline and
     * any other index a three-day deadline.
     */
    private int mZgLxPosition = 1;
    private int dangerId;
    /**
     * Passed to img_video with each picked file; camera sets it true and gallery sets it false.
     */
    private boolean mIsTakePhoto;
    private boolean canChoosePhoto;
    private String mZgLxName;
    /**
     * Media slot that the next picker result is written into; slot 0 never allows video.
     */
    private int photoIndex = 0;
    /**
     * Taken from the launching intent, 0 when absent, and passed through unchanged in the bean.
     */
    private int majorInspectId;
    /**
     * True only when SP key "longji" is 1 and there was a network at start; it both shows
     * longji_layout and makes checkInfo require and send its fields.
     */
    private boolean longjiShow=false;
    /**
     * Last chosen index in the danger-source wheel, reused as the wheel's start position.
     */
    private int dangerPosition;
    private List<DangerSourceBean.ObjectBean> mObjectBeans;

    @ViewInject(id = R.id.longji_layout)
    LongJiDynamicHiddenDangerLayout longji_layout;
    /**
     * Starts at 1, the same value the rb_scyf choice sets, and is sent as isSpecDevi.
     */
    private int isSpecDevi=1;
    /**
     * Any message runs getZgUser on the main thread. initView posts one with a delay for unit type
     * 2, and onDestroy removes pending ones.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getZgUser();
        }
    };

   /**
    * Read from SP key "jinPaiGe": 0 selects the default check-type text and
    * Config.DANGER_NAME_LIST; any other value selects the _JPG list.
    */
   private int isJpg;
    /**
     * Creates the presenter and every list the later steps append to or clear, so these lists are
     * never null when init runs.
     */
    @Override
    protected void bindMvp() {
        mPresenter = new DynamicStateRiskEnteringPresenter(this);
        mCompanyList = new ArrayList<>();
        mPeopleList = new ArrayList<>();
        mDangers = new ArrayList<>();
        mObjectBeans = new ArrayList<>();
        mHiddenDangerBeans = new ArrayList<>();
        mDangerList = new ArrayList<>();
        mSmallDangerList = new ArrayList<>();
        mBigDangerList = new ArrayList<>();
    }

    @Override
    public void init() {
        mActivity = this;
        setTitleStr("动态隐患录入");

        mUserInfo = LoginUtil.getUserInfo();
        // The non-cancelable loading dialog stays up during an upload until one of the upload
        // callbacks dismisses it.
        loadingDialog = new LoadingDialog(this, -1, null);
        loadingDialog.setCancelable(false);
        canChoosePhoto = LoginUtil.canChoosePhoto();
        majorInspectId = getIntent().getIntExtra("majorInspectId", 0);
        iv_name.setVisibility(View.GONE);
        iv_position.setVisibility(View.GONE);
        isJpg = SPUtil.getInt("jinPaiGe");
        // The default check type depends on isJpg, matching the list that clickRiskType will
        // offer.
        tv_risk_type.setText(isJpg==0?"经常性检查":"日常检查");
        //只有有重大危险源的企业才显示
        initDanger();
        // May switch img_video to offline mode, which later makes checkInfo cache instead of
        // upload.
        checkNet();
        // Reads whatever category JSON is already stored and preselects the first big category and
        // its small label.
        getBigDangerList();

        iv_star.setVisibility( mUserInfo.isChoosePhoto == 1  ? View.VISIBLE : View.GONE);
        upload_area_tv.setText(SPUtil.getString("UPLOAD_AREA"));

        mZgLxName = "限期整改";
        tv_zg_lx.setText("限期整改");
        // The subscriber methods below only receive events while registered; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        if(SPUtil.getInt("longji")==1&&JudgeNetUtil.hasNet(this)){
            longjiShow=true;
            longji_layout.setVisibility(View.VISIBLE);
        }
        if(LoginUtil.getUserInfo().enterpriseId ==5620 || LoginUtil.getUserInfo().enterpriseId ==5725 || LoginUtil.getUserInfo().enterpriseId ==5765){
            // setCompoundDrawables uses the drawable's bounds, so the bounds are set to the
            // intrinsic size first.
            Drawable drawable= getResources().getDrawable(R.drawable.ic_star);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv_area_title.setCompoundDrawables(null,null,drawable,null);
        }else{
            tv_area_title.setCompoundDrawables(null,null,null,null);
        }
        // Keeps isSpecDevi in step with the radio group; checked ids other than the two buttons
        // leave it unchanged.
        rg_report_type.setOnCheckedChangeListener(new  RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if(R.id.rb_scyf == checkedId){
                    isSpecDevi = 1;
                }else if(R.id.rb_tzsb == checkedId){
                    isSpecDevi = 2;
                }
                DebugUtil.log("isSpecDevi="+isSpecDevi);
            }
        });
    }

    @Override
    public void initData() {
        enterpriseId = mUserInfo.enterpriseId;
        // Without gallery permission the camera opens at once for slot 0 with video disabled, and
        // its result arrives in onActivityResult.
        if (!canChoosePhoto) {
            photoIndex = 0;
            me.bzcoder.mediapicker.SmartMediaPicker.Builder pickerBuilder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            pickerBuilder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            pickerBuilder.withMaxVideoSelectable(0);
            pickerBuilder.build().show();
        }
        // Offline, the cached enterprise list is used only if it has entries; online, the
        // presenter loads it and onGetSubEnterprisesAllSuccess filters it.
        if (!JudgeNetUtil.hasNet(this)) {
            ArrayList<SubEnterpriseRecord.ObjectBean> objectBeans = LoginUtil.getEnterprises();
            if (objectBeans != null && objectBeans.size() > 0) {
                mCompanyList = objectBeans;
                filterCompanyList();
            }
        } else {
            mPresenter.getSubEnterprisesAll("" + mUserInfo.enterpriseId);
        }
    }

    @Override
    public void initView() {
        Map<Integer, String> orgLevelMap = mUserInfo.getOrgLevelMap();
        if (mUserInfo != null) {
            tv_my_name.setText(mUserInfo.userName);
            // Unit type 2 shows no org level. Otherwise the level is looked up in the map and
            // shown after a "----" prefix.
            if (mUserInfo.unitType == 2) {
                tv_my_orglevel.setText("");
            } else {
                String orgLevel = orgLevelMap.get(mUserInfo.orgLevel);
                tv_my_orglevel.setText("----" + orgLevel);
            }
            // The rectifier defaults to the current user, so a report can be submitted without
            // choosing one.
            tv_zg_user.setText(mUserInfo.userName);
            orgUserName = mUserInfo.userName;
            orgUserId = mUserInfo.id;
            mUnitType = mUserInfo.unitType;
        }
        if (mUnitType == 2) {
            // The automatic rectifier lookup runs once, two seconds later; getZgUser returns
            // without a retry if the location is still empty then.
            mHandler.sendEmptyMessageDelayed(0, 2000);
        }
        // Sets the default deadline for the default rectification type, index 1, which gives three
        // days.
        setZgTimeByZgLx(mZgLxPosition);
        // Slot taps open the picker for that index and preview taps open the gallery.
        img_video.setLocalPick(this, "动态隐患录入", pos ->
                chooseMedia(pos), path ->
                openGallery(path)
        );
        // hdAreas is parsed here and again in clickUploadArea; the area row is shown only for a
        // non-empty list.
        List<String> sendAreaList = GsonUtil.getGson().fromJson(mUserInfo.hdAreas, new TypeToken<List<String>>() {
        }.getType());
        upload_area_ll.setVisibility(CollectionUtil.notEmpty(sendAreaList) ? View.VISIBLE : View.GONE);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The media picker result is checked first, whatever the request code; the request-code
        // branches run only when it returns nothing.
        List<String> imagePathList = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        if (imagePathList != null && imagePathList.size() > 0) {
            String path = imagePathList.get(0);
            // Without a network a picked file is kept only in offline mode, since an online report
            // would be uploaded.
            if (JudgeNetUtil.hasNet(this) || img_video.isOffLineModel()) {
                img_video.setLocalImgByIndex(photoIndex, path, mIsTakePhoto);
            } else {
                DebugUtil.toast("请检查网络~");
            }
        }
        else if (requestCode == 100 && resultCode == 101) {
            if (data != null) {
                // Request 100 comes from ChoosePeopleActivity; besides the rectifier it also moves
                // enterpriseId to the chosen person's enterprise.
                SearchUserBarbarismRecord.ListBean inspectUserBean = data.getParcelableExtra("bean");
                orgUserName = "" + inspectUserBean.userName;
                orgUserId = inspectUserBean.userId;
                enterpriseId = inspectUserBean.enterpriseId;
                tv_zg_user.setText(orgUserName);
            }
        } else if (requestCode == 110 && resultCode == 101) {
            if (data != null) {
                ArrayList<SubEnterpriseRecord.People> peopleList = data.getParcelableArrayListExtra("people");
                mPeopleList.clear();
                // Keeps at most two recipients; for example, choosing A, B and C shows the toast
                // and keeps A and B.
                if (peopleList.size() > 2) {
                    DebugUtil.toast("抄送人最多选择2人");
                    for (int i = 0; i < 2; i++) {
                        mPeopleList.add(peopleList.get(i));
                    }
                } else {
                    mPeopleList.addAll(peopleList);
                }

                StringBuilder stringBuilder = new StringBuilder();
                for (SubEnterpriseRecord.People people : mPeopleList) {
                    stringBuilder.append(people.peopleName);
                    stringBuilder.append("，");
                }
                if (stringBuilder.length() > 0) {
                    // Removes the trailing separator, so A and B display as "A，B".
                    stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
                    tv_cc_user.setText(stringBuilder.toString());
                } else {
                    tv_cc_user.setText("请选择抄送人");
                }
            }
        }else if (requestCode == 140 && resultCode == 101) {
            if (data != null) {
                // Joins the chosen consequences with ASCII commas; an empty or missing list clears
                // the field.
                ArrayList<SelectByTypeAndIdRecord.ObjectBean> mList = data.getParcelableArrayListExtra("result");
                StringBuilder stringBuilder = new StringBuilder();
                if(mList!=null&&mList.size()>0){
                    for(int i=0;i<mList.size();i++){
                        if(i!=0){
                            stringBuilder.append(",");
                        }
                        stringBuilder.append(mList.get(i).content);
                    }
                }
                et_consequence.setText(stringBuilder.toString());
            }
        }else if (requestCode == 150 && resultCode == 101) {
            if (data != null) {
                // Request 150 serves both the name and the position pickers, and either result
                // overwrites both fields.
                String riskPointName = data.getStringExtra("riskPointName");
                String riskPointArea = data.getStringExtra("riskPointArea");
                et_name.setText(riskPointName);
                et_position.setText(riskPointArea);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        // Dispatches taps on the views marked needClick; the consequence text and its icon both
        // open the list with request code 140.
        switch (v.getId()) {
            case R.id.upload_area_tv:
                clickUploadArea();
                break;
            case R.id.view_root:
                KeyBoardUtil.dismissSoftKeyboard(this);
                break;
            case R.id.tv_zg_user:
                clickZgUser();
                break;
            case R.id.tv_cc_user:
                clickCcUser();
                break;
            case R.id.tv_commit:
                checkInfo();
                break;
            case R.id.tv_rectify_time:
                setTime();
                break;
            case R.id.tv_common_risk_type:
                clickCommonRiskType();
                break;
            case R.id.tv_common_danger_type:
                clickCommonDangerType();
                break;
            case R.id.tv_zg_lx:
                choseZgLx();
                break;
            case R.id.et_consequence:
            case R.id.iv_consequence:
                getConsequence(140);
                break;
            case R.id.iv_name:
                clickDangerName();
                break;
            case R.id.iv_position:
                clickDangerPosition();
                break;
            case R.id.tv_risk_type:
                clickRiskType();
                break;
            case R.id.tv_danger_source:
                clickDangerSource();
                break;
            case R.id.tv_risk_big_type:
                clickRiskBigType();
                break;
            case R.id.tv_risk_small_type:
                clickRiskSmallType();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending messages stops a delayed getZgUser from running after the screen is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.DiapatchUserLog diapatchUserLog) {
        if (diapatchUserLog != null) {
            orgUserName = "" + diapatchUserLog.logBean.getShowName();
            orgUserId = Integer.valueOf(diapatchUserLog.logBean.getId());
            enterpriseId = Integer.valueOf(diapatchUserLog.logBean.getEnterpriseId());
            tv_zg_user.setText(orgUserName);
        }
    }

    @Override
    public void onGetDangerNameError(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetDangerNameSuccess(List<WorkPlaceRecordNew.ObjectBean> objectBeans) {
        addDefaultPoint();
        mHiddenDangerBeans.addAll(objectBeans);
        tv_risk_big_type.setEnabled(true);
        getSmallDangerList();
        if (CollectionUtil.notEmpty(mSmallDangerList)) {
            DangerNewResponse.ObjectBean.Bean bean = mSmallDangerList.get(0);
            if (bean != null) {
                String type = bean.getReTypeShort() + ": " + bean.getCateName();
                tv_risk_small_type.setText(type);
                dangerId = bean.getId();
            }
        }

    }

    @Override
    public void onGetSubEnterprisesAllSuccess(List<SubEnterpriseAllRecord.ObjectBean> objects) {
        ArrayList<SubEnterpriseRecord.ObjectBean> companyList = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            SubEnterpriseAllRecord.ObjectBean allRecordBean = objects.get(i);
            SubEnterpriseRecord.ObjectBean objectBean = new SubEnterpriseRecord.ObjectBean();
            objectBean.subEnterId = allRecordBean.id;
            objectBean.subEnterName = allRecordBean.name;
            companyList.add(objectBean);
        }
        mCompanyList = companyList;
        filterCompanyList();
    }


    @Override
    public void onGetZgUserSuccess(DispatchUserBean.DisUserBean disUserBean) {
        if(TextUtils.isEmpty(disUserBean.getRectifyUserName())||TextUtils.isEmpty(disUserBean.getRectifyUserId())
                ||TextUtils.isEmpty(disUserBean.getId())){
            return;
        }
        orgUserName=disUserBean.getRectifyUserName();
        orgUserId = Integer.valueOf(disUserBean.getRectifyUserId());
        enterpriseId = Integer.valueOf(disUserBean.getId());
        String name=orgUserName;
        if(!TextUtils.isEmpty(disUserBean.getEnterpriseName())){
            name=disUserBean.getEnterpriseName()+"-"+orgUserName;
        }
        tv_zg_user.setText(name);

    }

    @Override
    public void onUpLoadRiskError(String msg) {
        loadingDialog.dismiss();
        tv_commit.setEnabled(true);
        DebugUtil.toast(msg);
    }

    @Override
    public void onUpLoadRiskSuccess() {
        loadingDialog.dismiss();
        DebugUtil.toast("录入成功~");
        if(mUserInfo.isUseCache.equals("1")){
            RectifyTasksCache.getInstance().startCache(false, null);
        }
        EventBus.getDefault().post(new MainBus.FreshMission());
        finish();
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_dynamic_hidden_danger_entry;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.DiapatchUserListLog diapatchUserListLog) {
        if (diapatchUserListLog != null) {
            ArrayList<SubEnterpriseRecord.People> peopleList = diapatchUserListLog.list;
            mPeopleList.clear();
            if (peopleList.size() > 2) {
                DebugUtil.toast("抄送人最多选择2人");
                for (int i = 0; i < 2; i++) {
                    mPeopleList.add(peopleList.get(i));
                }
            } else {
                mPeopleList.addAll(peopleList);
            }

            StringBuilder stringBuilder = new StringBuilder();
            for (SubEnterpriseRecord.People people : mPeopleList) {
                stringBuilder.append(people.peopleName);
                stringBuilder.append("，");
            }
            if (stringBuilder.length() > 0) {
                stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
                tv_cc_user.setText(stringBuilder.toString());
            } else {
                tv_cc_user.setText("请选择抄送人");
            }
        }
    }

    private void clickCommonRiskType() {
        // Offers the grid list for unit type 2; only the position is stored, and checkInfo maps it
        // the same way whichever list was shown.
        new WheelViewBottomDialog(this, mUnitType == 2 ? Config.COMMON_RISK_LIST_GRID : Config.COMMON_RISK_LIST, commonRiskPos, (pos, content) -> {
            onCommonRiskTypeChosen(pos, content);
        }).show();
    }



    private void clickDangerPosition() {
        // Opens the point picker with type 2; the result comes back through request 150.
        Intent intent = new Intent(this,SelectHiddenDangerPointActivity.class);
        intent.putExtra("type",2);
        startActivityForResult(intent,150);
        IntentUtil.startAnim(this);

    }

    private void clickZgUser() {
        // Unit type 2 starts the dispatch chooser without a request code; the other unit types
        // pick from the sub-enterprise list with request 100.
        if (mUnitType == 2) {
            Intent intent=new Intent(this, DispatchUserChooseActivity.class);
            intent.putExtra("chooseType","1");
            startActivity(intent);
            IntentUtil.startAnim(this);
            return;
        }
        getSubCompany();
    }

    private void clickUploadArea() {
        // Parses hdAreas again on each tap and always opens the wheel at index 0.
        List<String> areaList = GsonUtil.getGson().fromJson(mUserInfo.hdAreas, new TypeToken<List<String>>() {
        }.getType());
        new WheelViewBottomDialog(this, areaList, 0, ((position, content) -> {
            setUploadAreaChoice(position, content);
        })).show();
    }

    private void clickCcUser() {
        // Passes the current recipients along so the chooser can show them; only the non-grid path
        // returns through request 110.
        if (mUnitType == 2) {
            Intent intent = new Intent(this, DispatchUserChooseActivity.class);
            intent.putParcelableArrayListExtra("people", mPeopleList);
            intent.putExtra("chooseType", "2");
            startActivity(intent);
            IntentUtil.startAnim(this);
            return;
        }
        Intent intent =
                new Intent(this, PeopleChooseMultiActivity.class);
        intent.putParcelableArrayListExtra("companyList", mCompanyList);
        intent.putParcelableArrayListExtra("people", mPeopleList);
        startActivityForResult(intent, 110);
        IntentUtil.startAnim(this);
    }

    private void clickCommonDangerType() {
        // Starts at commonDangerPos, which is 3 until the user picks another level.
        new WheelViewBottomDialog(this, Config.COMMON_DANGER_LIST, commonDangerPos, (position, content) -> {
            onCommonDangerTypeChosen(position, content);
        }).show();
    }

    private void clickRiskType() {
        // Offers the list matching isJpg, starting at riskPos.
        if(isJpg ==0){
            new WheelViewBottomDialog(this, Config.DANGER_NAME_LIST, riskPos, (pos, content) -> {
                onRiskTypeChosen(pos, content);
            }).show();
        }else{
            new WheelViewBottomDialog(this, Config.DANGER_NAME_LIST_JPG, riskPos, (pos, content) -> {
                onRiskTypeJpgChosen(pos, content);
            }).show();
        }
    }

    private void clickRiskBigType() {
        // Always opens at index 0, whatever big category is currently shown.
        new WheelViewBigDanger1Dialog(this, mBigDangerList, 0, (pos, content, id) -> {
            onRiskBigTypeChosen(pos, content, id);
        }).show();
    }

    private void clickRiskSmallType() {
        // Rebuilds the small list for the current bigCate before showing it, so a change of big
        // category is reflected.
        tv_risk_big_type.setEnabled(true);
        getSmallDangerList();
        new WheelViewSmallDanger1Dialog(DynamicHiddenDangerEntryActivity.this, mSmallDangerList, 0, (pos, content,id) -> {
            onRiskSmallTypeChosen(pos, content,id);
        }).show();
    }

    private void clickDangerName() {
        // Type 1 asks the point picker for a name; it shares request 150 with the position picker.
        Intent intent = new Intent(this,SelectHiddenDangerPointActivity.class);
        intent.putExtra("type",1);
        startActivityForResult(intent,150);
        IntentUtil.startAnim(this);
    }

    private void clickDangerSource() {
        // mDangers is empty when the enterprise flag is 0 or no source rows exist, so the wheel is
        // not shown then.
        if (CollectionUtil.isEmpty(mDangers)) {
            DebugUtil.toast("当前无重大危险源数据");
            return;
        }
        new WheelViewBottomDialog(this, mDangers, dangerPosition, (position, content) -> {
            onDangerSourceChosen(position, content);
        }).show();
    }

    private void getZgUser() {
        // Needs an area code of at least six characters and uses only its first six, for example a
        // nine-character code yields its first six; getLocations returns latitude at index 0 and
        // longitude at index 1, and the presenter takes longitude before latitude.
        String areaCode = mUserInfo.areaCode;
        if (areaCode.length() < 6) {
            return;
        }
        String sub = areaCode.substring(0, 6);
        String latitude = img_video.getLocations()[0];
        String longitude = img_video.getLocations()[1];
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            return;
        }
        mPresenter.getZgUser(sub, longitude, latitude);
    }

    private void chooseMedia(int index) {
        // Records the slot first, because onActivityResult writes the picked file into photoIndex.
        photoIndex = index;
        if (canChoosePhoto) {
            PhotoSelBottomDialog photoSelBottomDialog = new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {
                @Override
                public void camera() {
                    mIsTakePhoto = true;
                    // Slot 0 gets a camera picker with video disabled; the other slots use the
                    // picker's default limits.
                    if (photoIndex == 0) {
                        me.bzcoder.mediapicker.SmartMediaPicker.Builder pickerBuilder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
                        pickerBuilder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                        pickerBuilder.withMaxVideoSelectable(0);
                        pickerBuilder.build().show();
                    } else {
                        me.bzcoder.mediapicker.SmartMediaPicker.Builder pickerBuilder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
                        pickerBuilder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                        pickerBuilder.build().show();
                    }
                }

                @Override
                public void photo() {
                    mIsTakePhoto = false;
                    PhotoSelUtil.singlePhoto(mActivity,false);
                }
            });
            photoSelBottomDialog.show();
        } else {
            // 此处为 系统相机调取
            if (photoIndex == 0) {
                me.bzcoder.mediapicker.SmartMediaPicker.Builder pickerBuilder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
                pickerBuilder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                pickerBuilder.withMaxVideoSelectable(0);
                pickerBuilder.build().show();
            } else {
                me.bzcoder.mediapicker.SmartMediaPicker.Builder pickerBuilder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
                pickerBuilder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                pickerBuilder.build().show();
            }
        }
    }


    private void checkNet() {
        // WiFi or 4G refreshes the stored danger data. Otherwise offline mode is entered only when
        // caching is enabled, so checkInfo will still try an online upload if caching is off.
        if (JudgeNetUtil.hasNetWithWiFiOr4G(this)) {
            HiddenDangerUtil.requestDataAndSaveToSp();
        } else {
            if (LoginUtil.isCacheOpen()) {
                img_video.setOffLineModel();
            }
        }
    }


    private void filterCompanyList() {
        // Removes null entries, entries with empty names and entries with id 0, using the iterator
        // so removal during the loop is allowed.
        Iterator<SubEnterpriseRecord.ObjectBean> iterator = mCompanyList.iterator();
        while (iterator.hasNext()) {
            SubEnterpriseRecord.ObjectBean next = iterator.next();
            if (next == null || TextUtils.isEmpty(next.subEnterName) || next.subEnterId == 0) {
                iterator.remove();
            }
        }
    }

    private void getSmallDangerList() {
        // Parses the stored JSON again on each call, sets each bean's display string to "short:
        // name" or just the name, and keeps the beans whose bigCate matches; for example, with
        // bigCate 2 and beans of bigCate 1, 2 and 2, two beans remain.
        String dangerNewJsonStr = new HiddenDangerNewSp().get();
        if (!TextUtils.isEmpty(dangerNewJsonStr)) {
            DangerNewResponse dangerNewResponse = new Gson().fromJson(dangerNewJsonStr, DangerNewResponse.class);
            mDangerList = dangerNewResponse.getObject().getCommon();
        }
        mSmallDangerList.clear();
        if (CollectionUtil.notEmpty(mDangerList)) {
            for (int i = 0; i < mDangerList.size(); i++) {
                DangerNewResponse.ObjectBean.Bean bean = mDangerList.get(i);
                if (bean != null) {
                    if (!TextUtils.isEmpty(bean.getReTypeShort().trim())) {
                        bean.setCateNameStr(bean.getReTypeShort() + ": " + bean.getCateName());
                    } else {
                        bean.setCateNameStr(bean.getCateName());
                    }

                    if (bigCate == bean.getBigCate()) {
                        mSmallDangerList.add(mDangerList.get(i));
                    }
                }
            }
        }
    }

    private void getBigDangerList() {
        // Appends the de-duplicated categories; it is called only from init, so the list is built
        // once, and the first bean sets bigCate, dangerId and both labels.
        String dangerNewJsonStr = new HiddenDangerNewSp().get();
        if (!TextUtils.isEmpty(dangerNewJsonStr)) {
            DangerNewResponse dangerNewResponse = new Gson().fromJson(dangerNewJsonStr, DangerNewResponse.class);
            List<DangerNewResponse.ObjectBean.Bean> list = dangerNewResponse.getObject().getCommon();
            list = removeListDuplicateElementsByBigCate(list);
            if (CollectionUtil.notEmpty(list)) {
                mBigDangerList.addAll(list);
            }
            if (CollectionUtil.notEmpty(mBigDangerList)) {
                DangerNewResponse.ObjectBean.Bean bean = mBigDangerList.get(0);
                if (bean != null) {
                    tv_risk_big_type.setText(bean.getBigCateName());
                    bigCate = bean.getBigCate();
                    if (!TextUtils.isEmpty(bean.getReTypeShort().trim())) {
                        tv_risk_small_type.setText(bean.getReTypeShort() + ": " + bean.getCateName());
                    } else {
                        tv_risk_small_type.setText(bean.getCateName());
                    }
                    dangerId = bean.getId();
                }
            }
        }
    }

    private List<DangerNewResponse.ObjectBean.Bean> removeListDuplicateElementsByBigCate(List<DangerNewResponse.ObjectBean.Bean> oldDataList) {
        // Keeps the first bean for each bigCate, in original order, with the key compared as a
        // string; for example, bigCate values 1, 1, 2, 1, 3 give beans for 1, 2 and 3 taken at
        // their first occurrence.
        List<DangerNewResponse.ObjectBean.Bean> currentDataList = new ArrayList<>();
        List<String> itemList = new ArrayList<>();
        if (CollectionUtil.notEmpty(oldDataList)) {
            for (int i = 0; i < oldDataList.size(); i++) {
                DangerNewResponse.ObjectBean.Bean bean = oldDataList.get(i);
                if (bean != null) {
                    String item = bean.getBigCate() + "";
                    if (!itemList.contains(item)) {
                        itemList.add(item);
                        currentDataList.add(bean);
                    }
                }
            }
        }
        return currentDataList;
    }

    @SuppressLint("SetTextI18n")
    private void setTime() {
        // Takes the date part before the space and splits it on "-" to seed the calendar, which
        // needs the field to keep the "yyyy-MM-dd 23:59:59" form.
        showCalendarDialog(tv_rectify_time.getText().toString().split(" ")[0].split("-"), true, (datePicker1, yy, mm, dd) -> {
            onRectifyDatePicked(datePicker1, yy, mm, dd);
        });
    }

    private void choseZgLx() {
        // Starts at the current type index; the choice also resets the deadline.
        new WheelViewBottomDialog(DynamicHiddenDangerEntryActivity.this, Config.COMMON_ZHENG_GAI_LEI_XING, mZgLxPosition, (pos, content) -> {
            onRectifyTypeChosen(pos, content);
        }).show();
    }

    private void getSubCompany() {
        // Lets the user pick the rectifier from mCompanyList; the choice returns through request
        // 100.
        Intent intent =
                new Intent(this, ChoosePeopleActivity.class);
        intent.putParcelableArrayListExtra("companyList", mCompanyList);
        startActivityForResult(intent, 100);
        IntentUtil.startAnim(this);
    }

    private void addDefaultPoint() {
        // Clears the list, refills it with one bean per Config.DANGER_TYPE_LIST entry with an
        // empty area, and fills the name and position fields from the first bean.
        if (CollectionUtil.notEmpty(mHiddenDangerBeans)) {
            mHiddenDangerBeans.clear();
        }
        for (int i = 0; i < Config.DANGER_TYPE_LIST.size(); i++) {
            WorkPlaceRecordNew.ObjectBean objectBean = new WorkPlaceRecordNew.ObjectBean();
            objectBean.setRiskPointName(Config.DANGER_TYPE_LIST.get(i));
            objectBean.setRiskPointArea("");
            mHiddenDangerBeans.add(objectBean);
        }
        WorkPlaceRecordNew.ObjectBean newHiddenBean = mHiddenDangerBeans.get(0);
        et_name.setText(newHiddenBean.getRiskPointName());
        et_position.setText(newHiddenBean.getRiskPointArea());
    }

    private void getConsequence(int requestCode) {
        // Consequences come back as a list under "result" for the given request code.
        Intent intent = new Intent(this, RiskConsequenceListActivity.class);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    private void getLocalHiddenList() {
        // Reads one offline record from SP key "NEW_RICK_DATA", resets to the default points and
        // appends the first bean of each non-empty risk group.
        String localHiddenJson = SPUtil.getString("NEW_RICK_DATA");
        if (TextUtils.isEmpty(localHiddenJson)) {
            return;
        }
        GetRiskOfflineRecord record = new Gson().fromJson(localHiddenJson, GetRiskOfflineRecord.class);
        List<GetRiskOfflineRecord> recordList = new ArrayList<>();
        recordList.add(record);
        DebugUtil.log("data=", new Gson().toJson(recordList));
        addDefaultPoint();
        if (CollectionUtil.notEmpty(recordList)) {
            List<GetRiskOfflineRecord> recordBeans = recordList;
            ArrayList<ArrayList<TasksRecord.RiskContentBean>> riskContentGroups = recordBeans.get(0).object;
            if (CollectionUtil.notEmpty(riskContentGroups)) {
                for (int i = 0; i < riskContentGroups.size(); i++) {
                    List<TasksRecord.RiskContentBean> riskNameList = riskContentGroups.get(i);
                    if (CollectionUtil.notEmpty(riskNameList)) {
                        TasksRecord.RiskContentBean riskContentBean = riskNameList.get(0);
                        if (riskContentBean != null) {
                            WorkPlaceRecordNew.ObjectBean objectBean = new WorkPlaceRecordNew.ObjectBean();
                            objectBean.setRiskPointName(riskContentBean.riskPointName);
                            objectBean.setRiskPointArea(riskContentBean.riskPointArea);
                            mHiddenDangerBeans.add(objectBean);
                        }
                    }
                }
            }
        }
    }

    private void checkInfo() {
        // With the extra layout shown, its data is read first and an empty inspect type blocks
        // submission.
        if(longjiShow){
            longji_layout.getData();
            if(TextUtils.isEmpty(longji_layout.inspectType)){
                DebugUtil.toast("请输入检查类型！");
                return;
            }
        }
        DebugUtil.log("data=","inspectType="+longji_layout.inspectType+",subclass="+longji_layout.subclass+",repeat="+longji_layout.repeat+",opinion="+longji_layout.opinion+",hiddenDangerType="+longji_layout.hiddenDangerType+",dutyArea="+longji_layout.dutyArea);
        if (mUserInfo == null) {
            DebugUtil.toast("网络异常！");
            return;
        }
        // Validation order: name, position, description, photo when required, upload area for the
        // three listed enterprise ids, then rectifier; the first failure shows a toast and stops.
        String name = et_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            DebugUtil.toast("请输入隐患名称！");
            return;
        }
        String position = et_position.getText().toString().trim();
        if (TextUtils.isEmpty(position)) {
            DebugUtil.toast("请输入隐患位置！");
            return;
        }
        String desc = et_desc.getText().toString().trim();
        if (TextUtils.isEmpty(desc)) {
            DebugUtil.toast("请输入隐患描述！");
            return;
        }
        List<String> list = img_video.getLocalUploadList();
        if (mUserInfo.isChoosePhoto == 1) {
            if (!hasPhoto(list)) {
                DebugUtil.toast("请上传现场照片！");
                return;
            }

        }
        if((LoginUtil.getUserInfo().enterpriseId == 5620 || LoginUtil.getUserInfo().enterpriseId == 5725 || LoginUtil.getUserInfo().enterpriseId == 5765)
                &&TextUtils.isEmpty(upload_area_tv.getText().toString())){
            DebugUtil.toast("请选择上报区域！");
            return;

        }
        if (TextUtils.isEmpty(orgUserName)) {
            DebugUtil.toast("请选择整改人！");
            return;
        }

        // Maps the wheel index to dangerLevel: 0 stays 0, 1 becomes 2 and 2 becomes 3.
        int commonRisk = 0;
        if (commonRiskPos == 2) {
            commonRisk = 3;
        } else if (commonRiskPos == 1) {
            commonRisk = 2;
        }

        DynamicUploadParamBean bean = new DynamicUploadParamBean();
        bean.dangerName = name;
        bean.dangerPosition = position;
        bean.checkType = tv_risk_type.getText().toString();
        bean.dangerLevel = commonRisk;
        // Sends the slot paths as a JSON array, empty slots included.
        bean.dangerPhoto = GsonUtil.getGson().toJson(list);
        bean.dangerDesc = desc;
        // The level is derived from the displayed danger type text, not from commonDangerPos.
        bean.riskPointLevel = LevelUtil.getDangerLmToNumType(tv_common_danger_type.getText().toString());
        bean.rectifyType = mZgLxPosition;
        bean.rectifyTypeName = mZgLxName;
        bean.classify = bigCate;
        bean.dangerSourceNo = dangerSourceNo;
        bean.dangerSourceName = tv_danger_source.getText().toString();
        bean.subClassify = dangerId;
        bean.rectifyTerm = tv_rectify_time.getText().toString();
        bean.rectifyUserId = orgUserId;
        bean.rectifyUserName = orgUserName;
        bean.discoverTime = DateUtil.getNowTime();
        bean.discoverUserId = mUserInfo.id;
        bean.discoverUserName = "" + mUserInfo.userName;
        // Marks the report as a monitor inspection (1) only when the user's own enterprise id is
        // 0.
        bean.isMonitorInspect = mUserInfo.enterpriseId != 0 ? 0 : 1;
        bean.enterpriseId = enterpriseId;
        bean.rectifyState = 1;
        bean.latitude = img_video.getLocations()[0];
        bean.longitude = img_video.getLocations()[1];
        bean.rectifyRequire = rectify_addvice_edt.getText().toString();
        bean.hdArea = upload_area_tv.getText().toString();
        bean.effects = et_consequence.getText().toString();
        List<UserBean> userBeanList=new ArrayList<>();
        for(int i=0;i<mPeopleList.size();i++){
            UserBean userBean=new UserBean();
            userBean.id=mPeopleList.get(i).peopleId;
            userBean.userName=mPeopleList.get(i).peopleName;
            userBeanList.add(userBean);
        }
        // copyFor is a JSON array of objects with id and userName built from mPeopleList, "[]"
        // when there are no recipients.
        bean.copyFor = GsonUtil.getGson().toJson(userBeanList);
        if(longjiShow){
            bean.hiddenCheckType=longji_layout.inspectType;
            bean.hiddenLevelSub=longji_layout.subclass;
            bean.repeatShow=longji_layout.repeat;
            bean.awardAdvice=longji_layout.opinion;
            bean.hiddenLgType=longji_layout.hiddenDangerType;
            bean.dutyArea=longji_layout.dutyArea;
        }
        bean.majorInspectId=majorInspectId;
        bean.isSpecDevi = isSpecDevi;
        bean.rectifyMeasures = et_rectify_measures.getText().toString();
        DebugUtil.log("data=",GsonUtil.getGson().toJson(bean));
        // Online mode uploads, with a confirmation first for common risk index 1; cancelling
        // leaves the form open and unchanged.
        if (!img_video.isOffLineModel()) {//不是缓存模式
            if (commonRiskPos == 1) {
                new CommonDialog(DynamicHiddenDangerEntryActivity.this, "提示", "您确定需要提交的是疑似重大隐患，可能监管部门会介入", "确定", "取消", () -> uploadRiskBean(bean)).show();
            } else {
                upload(bean);
            }
            return;
        }
        //缓存开
        if (commonRiskPos == 1) {
            // The record is stored only through the confirm action, and storing it finishes the
            // screen.
            new CommonDialog(DynamicHiddenDangerEntryActivity.this, "提示", "您确定需要提交的是疑似重大隐患，可能监管部门会介入", "确定", "取消", () -> cacheBean(bean, list)).show();
        } else {
            cacheBean(bean, list);
        }
    }

    private void cacheBean(DynamicUploadParamBean bean, List<String> list) {
        // Inserts the report first, because greenDAO returns its row id, which links each file row
        // to it through setToFileId1.
        DaoSession daoSession = BaseApplication.getInstance().getDaoSession();
        AbstractDao<DynamicUploadParamBean, Long> paramDao = daoSession.getDynamicUploadParamBeanDao();
        long _id = paramDao.insert(bean);

        AbstractDao<FileUploadBean, Long> fileUploadDao = daoSession.getFileUploadBeanDao();
        for (String localPic : list) {
            if (!TextUtils.isEmpty(localPic)) {
                FileUploadBean fileUploadBean = new FileUploadBean();
                // A null _id lets greenDAO assign the key; empty slots get no file row.
                fileUploadBean._id = null;
                fileUploadBean.localUrl = localPic;
                fileUploadBean.netUrl = "";
                fileUploadBean.setToFileId1(_id);
                fileUploadDao.insert(fileUploadBean);
            }
        }
        DebugUtil.toast("数据已缓存~");
        finish();
    }

    private boolean hasPhoto(List<String> list) {
        // Checks the first three slots, so it expects a list of at least three entries, and
        // returns true when any of them holds a path.
        return list != null && (!TextUtils.isEmpty(list.get(0)) || !TextUtils.isEmpty(list.get(1)) || !TextUtils.isEmpty(list.get(2)));
    }

    private void uploadRiskBean(DynamicUploadParamBean bean) {
        upload(bean);
    }

    private void upload(DynamicUploadParamBean bean) {
        // Disables the commit button and shows the blocking dialog before the request, so repeated
        // taps cannot submit twice.
        tv_commit.setEnabled(false);
        loadingDialog.show();
        mPresenter.upLoadRisk(bean);
    }

    private void openGallery(String path) {
        // Opens the gallery preview for the tapped path.
        GalleryUtil.toGallery(this, path, img_video);
    }

    private void onRiskTypeChosen(int position, String content) {
        // Stores the index and text for the default check-type list.
        riskPos = position;
        tv_risk_type.setText(content);
    }
    private void onRiskTypeJpgChosen(int position, String content) {
        // Does the same for the _JPG list, sharing riskPos.
        riskPos = position;
        tv_risk_type.setText(content);
    }

    private void onCommonRiskTypeChosen(int position, String content) {
        commonRiskPos = position;
        tv_common_risk_type.setText(content);
    }

    private void onCommonDangerTypeChosen(int position, String content) {
        // Colours the text by level number: 1 red, 2 orange, 3 yellow, and any other value blue.
        commonDangerPos = position;
        tv_common_danger_type.setText(content);
        if(LevelUtil.getDangerLmToNumType(content)==1){
            tv_common_danger_type.setTextColor(getResources().getColor(R.color.cl_red));
        }else if(LevelUtil.getDangerLmToNumType(content)==2){
            tv_common_danger_type.setTextColor(getResources().getColor(R.color.cl_orange));
        }else if(LevelUtil.getDangerLmToNumType(content)==3){
            tv_common_danger_type.setTextColor(getResources().getColor(R.color.cl_yellow));
        }else {
            tv_common_danger_type.setTextColor(getResources().getColor(R.color.cl_main_blue));
        }
    }

    private void setDangerSourceAdaptiveText(String content) {
        tv_danger_source.setAdaptiveText(content);
    }
    private void onDangerSourceChosen(int position, String content) {
        dangerPosition = position;
        tv_danger_source.setText(content);
        // The adaptive text is applied in a posted runnable, so it runs after the plain text has
        // been laid out.
        tv_danger_source.post(() -> setDangerSourceAdaptiveText(content));
        tv_risk_big_type.setEnabled(true);
        getSmallDangerList();
        // Index 0 is the "无" entry added in initDanger: it clears the source number and resets the
        // rectifier to the current user.
        if (position == 0) {
            dangerSourceNo = "";
            orgUserName = mUserInfo.userName;
            orgUserId = mUserInfo.id;
            enterpriseId = mUserInfo.enterpriseId;
            tv_zg_user.setText(orgUserName);
            return;
        }
        // Other indexes read mObjectBeans at the same position, which works because mDangers was
        // built from the same beans in the same order.
        DebugUtil.log("dangerSourceNo=",dangerSourceNo = mObjectBeans.get(position).getDangerSourceNo());
        orgUserName = mObjectBeans.get(position).getUserName();
        orgUserId = mObjectBeans.get(position).getChargePerson();
        enterpriseId = mObjectBeans.get(position).getEnterpriseId();
        tv_zg_user.setText(orgUserName);
    }

    private void onRiskBigTypeChosen(int position, String content, int id) {
        tv_risk_big_type.setText(content);
        bigCate = id;
        // Each big entry is itself the first bean of its category, so its own short type and name
        // become the default small label and dangerId.
        if (!TextUtils.isEmpty(mBigDangerList.get(position).getReTypeShort().trim())) {
            tv_risk_small_type.setText(mBigDangerList.get(position).getReTypeShort() + ": " + mBigDangerList.get(position).getCateName());
        } else {
            tv_risk_small_type.setText(mBigDangerList.get(position).getCateName());
        }
        dangerId = mBigDangerList.get(position).getId();
    }
    private void onRiskSmallTypeChosen(int position, String content, int id) {
        tv_risk_small_type.setText(content);
        // The small category id from the dialog becomes dangerId.
        dangerId = id;
    }
    private void onRectifyTypeChosen(int position, String content) {
        mZgLxPosition = position;
        mZgLxName = content;
        tv_zg_lx.setText(content);
        // Recomputes the deadline, discarding any date the user picked by hand.
        setZgTimeByZgLx(mZgLxPosition);
    }

    private void setUploadAreaChoice(int position, String content) {
        upload_area_tv.setText(content);
        // Saves the area so the next report starts with it.
        SPUtil.put("UPLOAD_AREA", content);
    }

    private void onRectifyDatePicked(DatePicker datePicker1, int yy, int  mm, int  dd) {
        // DatePicker months start at 0, so one is added, and month and day are padded to two
        // digits; month index 2 and day 5 give "-03-05 23:59:59" after the year.
        String mmMm = String.valueOf(mm + 1);
        String dayDd = String.valueOf(dd);
        String date = yy +  "-" + (mmMm.length() == 1 ? "0" + mmMm : mmMm) + "-" + (dayDd.length() == 1 ? "0" + dayDd : dayDd) + " 23:59:59";
        tv_rectify_time.setText(date);
    }


    private void initDanger() {
        // SP flag 0 hides the row and loads nothing. Otherwise only the first stored
        // DangerSourceBean row is used, with the "无" entry always placed first.
        int isMajorEnter = SPUtil.getInt("isMajorEnter");
        if (isMajorEnter == 0) {
            ll_danger_source.setVisibility(View.GONE);
            return;
        }
        DaoSession daoSession = BaseApplication.getInstance().getDaoSession();
        AbstractDao<DangerSourceBean, Long> dangerSourceBeanDao = daoSession.getDangerSourceBeanDao();
        if (dangerSourceBeanDao != null) {
            List<DangerSourceBean> dangerSourceBeans = dangerSourceBeanDao.queryBuilder().list();
            if (dangerSourceBeans != null && dangerSourceBeans.size() > 0) {
                DangerSourceBean dangerSourceBean = dangerSourceBeans.get(0);
                DangerSourceBean.ObjectBean none = new DangerSourceBean.ObjectBean();
                none.setSourceName("无");
                none.setDangerSourceNo("");
                mObjectBeans.add(none);
                List<DangerSourceBean.ObjectBean> objectBeanList = dangerSourceBean.object;
                if (CollectionUtil.notEmpty(objectBeanList)) {
                    for (DangerSourceBean.ObjectBean objectBean : objectBeanList) {
                        if (objectBean != null) {
                            // Copies only the fields the choice handler reads: name, number,
                            // charge person, user name and enterprise.
                            DangerSourceBean.ObjectBean sourceCopy = new DangerSourceBean.ObjectBean();
                            sourceCopy.setSourceName(objectBean.getSourceName());
                            sourceCopy.setDangerSourceNo(objectBean.getDangerSourceNo());
                            sourceCopy.setChargePerson(objectBean.getChargePerson());
                            sourceCopy.setUserName(objectBean.getUserName());
                            sourceCopy.setEnterpriseId(objectBean.getEnterpriseId());
                            mObjectBeans.add(sourceCopy);
                        }
                    }
                }
                DebugUtil.log("data=", new Gson().toJson(mObjectBeans));
                if (CollectionUtil.notEmpty(mObjectBeans)) {
                    for (DangerSourceBean.ObjectBean d : mObjectBeans) {
                        if (d != null) {
                            mDangers.add(d.getSourceName());
                        }
                    }
                }
            }
        }
        ll_danger_source.setVisibility(CollectionUtil.isEmpty(mDangers) ? View.GONE : View.VISIBLE);
    }

    private void setZgTimeByZgLx(int position) {
        // Index 0 gives a one-day offset and any other index three days, with the time fixed to
        // the end of the day.
        String time = TimeFormat.beforeAfterDate(position == 0 ? 1 : 3) + " 23:59:59";
        tv_rectify_time.setText(time);
    }
}
