/*
 * Runs the check screen for one risk factor of an inspection task. It shows the factor's text,
 * level, example images and past dangers, then collects a result type, photos, monitoring data,
 * rectifier, copy recipients and danger classification. init reads the intent extras, initView
 * sets the default rectifier and photo slots, and setContent fills the form either from an
 * existing HiddenDangers or from the task bean. Picker screens report back through
 * onActivityResult or EventBus events, and these update the shared fields orgUserId, enterpriseId
 * and peopleList. commitAndCheckNext validates the form according to typePos, posts a
 * MainBus.Risks event and finishes with the photo lists as the activity result.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.DispatchUserBean;
import com.brarevex.ee.modle.bean.HiddenDangers;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.NotZgRiskDetailRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.TasksRecord;
import com.brarevex.ee.modle.bean.UserBean;
import com.brarevex.ee.modle.response.DangerResponse;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.contact.ChoosePeopleActivity;
import com.brarevex.ee.ui.activity.contact.PeopleChooseMultiActivity;
import com.brarevex.ee.ui.activity.grid.DispatchUserChooseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.VerifyDialog;
import com.brarevex.ee.ui.dialog.WheelViewBigDangerDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.ui.dialog.WheelViewSmallDangerDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout2;
import com.brarevex.ee.ui.widget.LongJiDynamicHiddenDangerLayout;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GalleryUtil2;
import com.brarevex.ee.utils.HistoryDangerUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LevelUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.TimeFormat;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.sp.HiddenDangerSp;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Every field injected with needClick = true is handled by a case in onClick, so a new clickable
 * view needs both the annotation flag and a switch case.
 */
public class RiskDetailCheckActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Gets a star drawable in init only for three specific enterprise ids; commitAndCheckNext
     * requires an area for the same ids, so the two id lists must stay in step.
     */
    @ViewInject(id = R.id.tv_area_title)
    TextView tv_area_title;

    @ViewInject(id = R.id.tv_commit, needClick = true)
    private TextView tv_commit;

    @ViewInject(id = R.id.tv_num)
    private TextView tv_num;

    @ViewInject(id = R.id.tv_num_detail)
    private TextView tv_num_detail;

    @ViewInject(id = R.id.tv_content)
    private TextView tv_content;

    @ViewInject(id = R.id.tv_common_risk_type, needClick = true)
    private TextView tv_common_risk_type;

    @ViewInject(id = R.id.ll_bottom)
    private LinearLayout ll_bottom;

    @ViewInject(id = R.id.ll_risk_layout)
    private LinearLayout ll_risk_layout;

    /**
     * Holds the deadline as "yyyy-MM-dd 23:59:59". setTime splits this text on the space and on
     * "-", and submission copies it into rectifyTerm, so any other format breaks both.
     */
    @ViewInject(id = R.id.tv_rectify_time, needClick = true)
    private TextView tv_rectify_time;

    @ViewInject(id = R.id.correct_ll)
    private LinearLayout correct_ll;

    @ViewInject(id = R.id.correct_img_video)
    private ImgVideoLayout2 correct_img_video;

    @ViewInject(id = R.id.error_ll)
    private LinearLayout error_ll;

    @ViewInject(id = R.id.error_img_video)
    private ImgVideoLayout2 error_img_video;

    @ViewInject(id = R.id.tv_zg_user, needClick = true)
    private TextView tv_zg_user;

    /**
     * Photo slots for the report. The slot index chosen in openCamera is written back here in
     * onActivityResult, and its lists and locations are read at submission.
     */
    @ViewInject(id = R.id.img_video_bottom)
    private ImgVideoLayout img_video_bottom;

    @ViewInject(id = R.id.rl_harm_emergency)
    private LinearLayout rl_harm_emergency;
    @ViewInject(id = R.id.iv_harm_emergency, needClick = true)
    private ImageView iv_harm_emergency;

    @ViewInject(id = R.id.tv_harm_factor)
    private TextView tv_harm_factor;//导致事故原因
    @ViewInject(id = R.id.tv_content_emergency_measure)
    private TextView tv_content_emergency_measure;//应急处置措施
    @ViewInject(id = R.id.rectify_addvice_edt)
    private EditText rectify_addvice_edt;//整改要求
    @ViewInject(id = R.id.et_rectify_measures)
    private EditText et_rectify_measures;//整改措施
    @ViewInject(id = R.id.et_consequence, needClick = true)
    private TextView et_consequence;//事故后果
    @ViewInject(id = R.id.iv_consequence, needClick = true)
    private ImageView iv_consequence;
    /**
     * Shared text field: the hazard description for danger types and the site details for the
     * other types. It is also the qkPass input in season mode.
     */
    @ViewInject(id = R.id.et_qk)
    private EditText et_qk;

    /**
     * Monitoring data input. It is only shown, and only required at submit, when mBean.isDataRec
     * is 1.
     */
    @ViewInject(id = R.id.etXjObserveData)
    private EditText etXjObserveData;
    @ViewInject(id = R.id.llXjObserveData)
    private LinearLayout llXjObserveData;

    /**
     * Background of the submit button; setContent keeps it grey while tv_commit is disabled and
     * turns it red once submission is allowed.
     */
    @ViewInject(id = R.id.card_commit)
    private CardView card_commit;

    /**
     * Shows the risk level with "级" removed. Its text is converted by LevelUtil into
     * riskPointLevel when a danger is built.
     */
    @ViewInject(id = R.id.tv_common_danger_type)
    private TextView tv_common_danger_type;
    @ViewInject(id = R.id.tv_history_danger)
    private TextView tv_history_danger;//历史隐患
    @ViewInject(id = R.id.upload_area_ll)
    private LinearLayout upload_area_ll;
    /**
     * Chosen area text, sent as hdArea. An empty value blocks submission only for the three
     * enterprise ids checked in commitAndCheckNext.
     */
    @ViewInject(id = R.id.upload_area_tv, needClick = true)
    private TextView upload_area_tv;

    @ViewInject(id = R.id.ll_pic)
    private LinearLayout ll_pic;//隐患照片布局
    @ViewInject(id = R.id.iv_star)
    private ImageView iv_star;//隐患照片是否必选标识
    @ViewInject(id = R.id.tv_risk_small_type, needClick = true)
    private TextView tv_risk_small_type;//隐患类型
    @ViewInject(id = R.id.ll_danger_container)
    private LinearLayout ll_danger_container;//显示历史隐患的布局

    @ViewInject(id = R.id.et_danger_name)
    private EditText et_danger_name;//隐患名称
    @ViewInject(id = R.id.et_danger_position)
    private EditText et_danger_position;//隐患位置

    @ViewInject(id = R.id.tv_risk_big_type, needClick = true)
    private TextView tv_risk_big_type;//隐患大类

    /**
     * Visible only for typePos 0 and 1, the two types where name, position and description can be
     * required.
     */
    @ViewInject(id = R.id.iv_et_star)
    private ImageView iv_et_star;
    @ViewInject(id = R.id.ll_danger)
    private LinearLayout ll_danger;
    @ViewInject(id = R.id.ll_cc_user)
    private LinearLayout ll_cc_user;
    @ViewInject(id = R.id.tv_cc_user, needClick = true)
    private TextView tv_cc_user;
    /**
     * Copy recipients. A selection keeps at most two entries, setContent rebuilds the list from
     * dangers.copyFor, and submission serializes it back into copyFor.
     */
    private ArrayList<SubEnterpriseRecord.People> peopleList;
    /**
     * Company list passed to the people pickers. It comes from the cached login enterprises, or
     * from a network fetch; it stays null when neither is available.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> companyList;
    private LoadingDialog loadingDialog;

    @ViewInject(id = R.id.tv_photo_title)
    private TextView tv_photo_title;
    @ViewInject(id = R.id.tv_desc_title)
    private TextView tv_desc_title;

    @ViewInject(id = R.id.ll_common_danger_type)
    private LinearLayout ll_common_danger_type;//对应风险
    /**
     * Extra inspection fields, shown only when longjiShow is set in setContent; when shown, commit
     * requires its inspectType.
     */
    @ViewInject(id = R.id.longji_layout)
    LongJiDynamicHiddenDangerLayout longji_layout;

    @ViewInject(id = R.id.tv_zg_lx,needClick = true)
    private TextView tv_zg_lx;//整改类型

    /**
     * JSON array string from the intent; the element at currposition supplies the "value"
     * prefilled into etXjObserveData.
     */
    private String backInspectData;
    /**
     * Compared with item 3 of the result type list when the bean has past dangers and no existing
     * danger is being edited.
     */
    private String resultContent;

    /**
     * Zero-based index of this factor in the task. It is displayed plus one and is echoed back in
     * both the result intent and the posted Risks event.
     */
    private int currposition;
    private TasksRecord.RiskContentBean mBean;
    /**
     * A value of -1 from the intent switches the photo layout to offline mode, which lets picked
     * photos be kept without a network.
     */
    private int model;
    /**
     * Sub-classification id of the danger; it is sent as subClassify.
     */
    private int dangerId;
    /**
     * Becomes true after the user picks a type or when an existing danger is loaded. Until then
     * the type dialog opens on position 0 instead of the current typePos.
     */
    private boolean hasOpen = false;
    /**
     * Slot index remembered by openCamera so that onActivityResult puts the returned image into
     * the same slot.
     */
    private int photoPos = 0;
    private HiddenDangers dangers;
    /**
     * Season mode. In this mode, a photo or filled details let types 2 and 3 take the
     * danger-object path at submit, and seasonShow forces the bottom section visible.
     */
    private boolean season;

    /**
     * A unit type of 2 sends the rectifier and copy pickers to DispatchUserChooseActivity and
     * starts the delayed location-based rectifier lookup.
     */
    private int mUnitType;
    /**
     * Enterprise of the chosen rectifier, written into the danger. Every rectifier source (login,
     * existing danger, lookup, pickers, events) overwrites it together with orgUserId.
     */
    public int enterpriseId;//选择人企业id
    private boolean canChoosePhoto;

    private String orgUserName;//整改负责人名
    private int orgUserId;//整改负责人id
    private int inchargeUserId = 0;//负责人id
    private String inchargeUserName = "";//负责人名
    /**
     * The intent value replaces this default and is null if the extra is missing. A null cate
     * matches neither "1" (photo checks at submit) nor "2" (star hidden for non-danger types).
     */
    private String cate = "1";
    private List<DangerResponse.ObjectBean> list_danger = new ArrayList<>();
    private List<DangerResponse.ObjectBean> list_big_danger = new ArrayList<>();
    /**
     * Holds the entries of list_danger whose bigCate equals the current bigCate;
     * getSmallDangerList rebuilds it on each call.
     */
    private List<DangerResponse.ObjectBean> list_small_danger = new ArrayList<>();

    private int bigCate = 1;//隐患所属一级分类id
    /**
     * Index into Config.COMMON_ZHENG_GAI_LEI_XING. Index 0 gives a deadline offset of 1 and any
     * other index gives an offset of 3.
     */
    private int mZgLxPosition=1;//整改类型下拉框选择位置
    private boolean longjiShow = false;
    /**
     * Index into Config.COMMON_HAS_RISK_LIST_CHECK. Positions 0 and 1 report a danger (dangerLevel
     * 0 and 2), and positions 2 and 3 are the other results. The default of 2 is replaced in
     * setContent.
     */
    private int typePos=2;
    /**
     * Total number of factors in the task, used only for the "current/total" counter.
     */
    private int size;

    /**
     * Parses a JSON array of strings. Because a parse exception is caught, malformed input leaves
     * the empty list as the result.
     */
    private ArrayList<String> getStringList(String pic) {
        ArrayList<String> stringList = new ArrayList<>();
        try {
            stringList = GsonUtil.getGson().fromJson(pic, new TypeToken<List<String>>() {
            }.getType());
        }catch (Exception e){
            e.printStackTrace();
        }
        return stringList;
    }

    /**
     * Any message triggers the rectifier lookup. initView posts one 2 seconds after start for unit
     * type 2, and getZgUser does nothing while either coordinate from img_video_bottom is still
     * empty.
     */
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getZgUser();
        }
    };

    @Override
    public void init() {
        // Registration is paired with the unregister call in onDestroy; both onEventFresh
        // subscribers depend on it.
        EventBus.getDefault().register(this);
        canChoosePhoto = LoginUtil.canChoosePhoto();
        Intent intent = getIntent();
        ll_cc_user.setVisibility(View.VISIBLE);
        if (intent != null) {
            // Every extra falls back to its default when the intent lacks it. mBean has no
            // default, and later steps dereference it throughout.
            model = intent.getIntExtra("model", 0);
            currposition = intent.getIntExtra("position", 0);
            size = intent.getIntExtra("size",0);
            mBean = intent.getParcelableExtra("bean");
            dangers = intent.getParcelableExtra("danger");
            cate = intent.getStringExtra("cate");
            season = intent.getBooleanExtra("season", false);
            backInspectData = intent.getStringExtra("inspectData");
            inchargeUserId = intent.getIntExtra("inchargeUserId",0);
            resultContent = intent.getStringExtra("resultContent");
            inchargeUserName = intent.getStringExtra("inchargeUserName");
        }
        // Shown only while initData fetches companies over the network.
        loadingDialog = new LoadingDialog(this, -1, null);
        if (model == -1) {//离线情况下
            img_video_bottom.setOffLineModel();
        }
        peopleList = new ArrayList<>();
        // For these three enterprise ids the area title gets a required-field star; every other
        // enterprise gets no drawable.
        if (LoginUtil.getUserInfo().enterpriseId==5620||LoginUtil.getUserInfo().enterpriseId==5725||LoginUtil.getUserInfo().enterpriseId==5765){//这几家企业的区域为必填项
            Drawable drawable = getResources().getDrawable(R.drawable.ic_star);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv_area_title.setCompoundDrawables(null, null, drawable, null);
        }else {
            tv_area_title.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public void initData() {
        // Cached enterprises are used as they are, without filterCompanyList. Only the network
        // result is filtered.
        ArrayList<SubEnterpriseRecord.ObjectBean> enterprises = LoginUtil.getEnterprises();
        if (enterprises!=null&&enterprises.size()>0){
            companyList = enterprises;
            return;
        }
        // Without WiFi or 4G, companyList stays null, and the people pickers receive a null extra.
        if (!JudgeNetUtil.hasNetWithWiFiOr4G(this)) {
            return;
        }
        loadingDialog.show();
        HttpUtil.getInstance().getSubEnterprisesAll("" + LoginUtil.getUserInfo().enterpriseId,"1").compose(RxUtils
                ::toSimpleSingle).subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(SubEnterpriseAllRecord value) {
                loadingDialog.dismiss();
                // A code of 1 marks success. Each record is converted to a
                // SubEnterpriseRecord.ObjectBean carrying only its id and name, then invalid
                // entries are dropped.
                if (value != null && value.code == 1) {
                    ArrayList<SubEnterpriseAllRecord.ObjectBean> objectBeans = value.object;
                    if (objectBeans != null && objectBeans.size() > 0) {
                        ArrayList<SubEnterpriseRecord.ObjectBean> list = new ArrayList<>();
                        for (SubEnterpriseAllRecord.ObjectBean allBean : value.object) {
                            SubEnterpriseRecord.ObjectBean bean = new SubEnterpriseRecord.ObjectBean();
                            bean.subEnterId = allBean.id;
                            bean.subEnterName = allBean.name;
                            list.add(bean);
                        }
                        companyList = list;
                        filterCompanyList();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the dialog is closed; companyList keeps its earlier value.
                loadingDialog.dismiss();
            }
        });
    }

    //过滤掉为空、无名称或id为0的企业
    private void filterCompanyList() {
        // Removal goes through the iterator because removing from the list inside a for-each loop
        // would throw ConcurrentModificationException.
        Iterator<SubEnterpriseRecord.ObjectBean> iterator = companyList.iterator();
        while (iterator.hasNext()){
            SubEnterpriseRecord.ObjectBean bean = iterator.next();
            if (bean==null||TextUtils.isEmpty(bean.subEnterName)||bean.subEnterId==0){
                iterator.remove();
            }
        }
    }

    @Override
    public void initView() {
        // Must come before setContent, which reads list_big_danger to name the category and
        // preselect the first one.
        getBigDangerList();
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        List<String> codeList = GsonUtil.getGson().fromJson(LoginUtil.getUserInfo().hdAreas,
                new TypeToken<List<String>>() {
                }.getType());
        // The area row is shown only when the user's hdAreas JSON parses to a non-empty list. The
        // same JSON feeds the area dialog in onClick.
        if (codeList != null && codeList.size() > 0) {
            upload_area_ll.setVisibility(View.VISIBLE);
        } else {
            upload_area_ll.setVisibility(View.GONE);
        }
        // Rectifier defaults are applied in order, and each later source overrides the earlier
        // ones: the logged-in user, then the intent's incharge user, then the rectifier of the
        // existing danger. For unit type 2 the delayed lookup may override all of them.
        if (userInfo != null) {
            tv_zg_user.setText(userInfo.userName);
            orgUserName = userInfo.userName;
            orgUserId = userInfo.id;
            enterpriseId = userInfo.enterpriseId;
            mUnitType = userInfo.unitType;
        }
        if (StringUtils.isNoneBlank(inchargeUserName)){
            orgUserName = inchargeUserName;
            orgUserId = inchargeUserId;
            tv_zg_user.setText(orgUserName);
        }
        if (mUnitType == 2){
            mHandler.sendEmptyMessageDelayed(0,2000);
        }
        // This default is replaced when setContent calls initZgLx, and again by
        // dangers.rectifyTerm when an existing danger is loaded.
        tv_rectify_time.setText(TimeFormat.beforeAfterDate(3) + " 23:59:59");
        if (dangers != null && !TextUtils.isEmpty(dangers.rectifyUserName)) {
            tv_zg_user.setText(dangers.rectifyUserName);
            orgUserName = dangers.rectifyUserName;
            orgUserId = dangers.rectifyUserId;
            enterpriseId = dangers.enterpriseId;
        }
        // Connects the photo slots to the saved local and uploaded paths of the bean. Tapping an
        // empty slot opens the camera for that index, and tapping an image opens the preview.
        img_video_bottom.setLocalPickWithUrls(this,200,mBean.resultLocal,mBean.resultNet, position ->
                openCamera(position), url -> openGallery(url));
        setContent();
    }
    private List<String> getZgLxLm(){
        return Config.COMMON_ZHENG_GAI_LEI_XING;
    }
    private void choseZgLx() {
        // The dialog opens on the current position. A pick stores it, shows its text and resets
        // the deadline from the new type, which discards any date set by hand.
        new WheelViewBottomDialog(this, getZgLxLm(), mZgLxPosition, (position, text) -> {
            mZgLxPosition = position;
            tv_zg_lx.setText(text);
            setZgTimeByZgLx(mZgLxPosition);
        }).show();
    }

    private void initZgLx() {
        // An empty rectifyType defaults to 1. Otherwise the string is parsed as the list index,
        // and a value outside the list leaves the label empty through getZgLxTextByPosition.
        String rectifyType = mBean.rectifyType;
        if (TextUtils.isEmpty(rectifyType)) {
            mZgLxPosition = 1;
        } else {
            mZgLxPosition = Integer.parseInt(rectifyType);
        }
        setZgTimeByZgLx(mZgLxPosition);
        tv_zg_lx.setText(getZgLxTextByPosition(mZgLxPosition));
    }
    private void setZgTimeByZgLx(int type) {
        String nowTime;
        // Passes 1 for type 0 and 3 for any other type to TimeFormat.beforeAfterDate, then appends
        // 23:59:59 so the deadline falls at the end of that date.
        if (type == 0) {
            nowTime = TimeFormat.beforeAfterDate(1) + " 23:59:59";
        } else {
            nowTime = TimeFormat.beforeAfterDate(3) + " 23:59:59";
        }
        tv_rectify_time.setText(nowTime);
    }
    private String getZgLxTextByPosition(int position) {
        List<String> zgLxLm = getZgLxLm();
        int length = zgLxLm.size();
        String text = "";
        // Returns the entry at position, or "" when position is at or past the end or negative.
        // For example, with 3 entries and position 5 the result is "".
        if (position < length) {
            for (int i = 0; i < length; i++) {
                if (position == i) {
                    text = zgLxLm.get(i);
                }
            }
        }
        return text;
    }

    /**
     * 获取负责人(人员)
     */
    private void getZgUser() {
        // Only the first six characters of the area code are sent; for example "12345678" becomes
        // "123456". Codes shorter than six characters skip the lookup.
        String areaCode = LoginUtil.getUserInfo().areaCode;
        if (areaCode.length() < 6) return;
        String areaCodePrefix = areaCode.substring(0, 6);

        String lat = img_video_bottom.getLocations()[0];
        String lon = img_video_bottom.getLocations()[1];

        // Index 0 of the locations is used as latitude and index 1 as longitude. Note that the
        // request takes longitude before latitude.
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) return;
        HttpUtil.getInstance().getZgUser(areaCodePrefix, lon, lat).compose(RxUtils
                ::toSimpleSingle).subscribe(new SingleObserver<DispatchUserBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(DispatchUserBean response) {
                if (response != null && response.code == 1) {
                    DispatchUserBean.DisUserBean rectifyUser = response.object;
                    // The rectifier is replaced only when the name, user id and enterprise id are
                    // all non-empty. The label becomes "enterprise-name" when an enterprise name
                    // comes back, and the plain name otherwise.
                    if (rectifyUser != null&&!TextUtils.isEmpty(rectifyUser.getRectifyUserName())&&!TextUtils.isEmpty(rectifyUser.getRectifyUserId())
                            &&!TextUtils.isEmpty(rectifyUser.getId())){
                        orgUserName =rectifyUser.getRectifyUserName();
                        orgUserId =Integer.valueOf( rectifyUser.getRectifyUserId());
                        enterpriseId = Integer.valueOf(rectifyUser.getId());
                        String userLabel = orgUserName;
                        if (!TextUtils.isEmpty(rectifyUser.getEnterpriseName())){
                            userLabel = rectifyUser.getEnterpriseName() + "-" + orgUserName;
                        }

                        tv_zg_user.setText(userLabel);
                    }

                }

            }

            // A failed lookup leaves the current rectifier unchanged.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The media picker result is checked first and for every request code. Any photo it
        // returns is handled here, and the request-code branches below are skipped.
        List<String> photos = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode,
                data);
        if (photos != null && photos.size() > 0) {
            String imgPath = photos.get(0);
            // Without WiFi or 4G a new photo is dropped with a toast, unless the layout is in
            // offline mode, where it is kept locally.
            if (!JudgeNetUtil.hasNetWithWiFiOr4G(this)) {
                if (!img_video_bottom.isOffLineModel()){
                    DebugUtil.toast("请检查网络~");
                    return;
                }
            }
            img_video_bottom.setLocalImgByIndex(photoPos, imgPath, true);
        } else if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> list = data.getStringArrayListExtra("result");
            String path = list.get(0);
            if (season && canChoosePhoto) {
                img_video_bottom.setLocalImgByIndex(photoPos, path, true);
            } else {
                DebugUtil.toast("巡检暂不支持从相册选择图片~");
            }
        } else if (requestCode == 100 && resultCode == 101) {
            if (data != null) {

                //整改负责人
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                orgUserName = bean.userName + "";
                orgUserId = bean.userId;
                enterpriseId = bean.enterpriseId;
                tv_zg_user.setText(orgUserName);
            }
        } else if (requestCode == 110 && resultCode == 101) {
            if (data != null) {
                //抄送人
                ArrayList<SubEnterpriseRecord.People> list = data.getParcelableArrayListExtra("people");
                peopleList.clear();
                if (list.size() > 2) {
                    DebugUtil.toast("抄送人最多选择2人");
                    for (int i = 0; i < 2; i++) {
                        peopleList.add(list.get(i));
                    }
                } else {
                    peopleList.addAll(list);
                }
                // Names are joined with a full-width comma and the trailing one is removed; an
                // empty selection restores the placeholder text.
                StringBuffer stringBuffer = new StringBuffer();
                for (SubEnterpriseRecord.People bean : peopleList) {
                    stringBuffer.append(bean.peopleName);
                    stringBuffer.append("，");
                }
                if (stringBuffer.length() > 0) {
                    stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
                    tv_cc_user.setText(stringBuffer.toString());
                } else {
                    tv_cc_user.setText("请选择抄送人");
                }
            }
        } else if (requestCode == 140 && resultCode == 101) {
            if (data != null) {
                ArrayList<SelectByTypeAndIdRecord.ObjectBean> list = data.getParcelableArrayListExtra("result");
                StringBuffer stringBuffer = new StringBuffer();
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (i != 0) {
                            stringBuffer.append(",");
                        }
                        stringBuffer.append(list.get(i).content);
                    }
                }
                et_consequence.setText(stringBuffer.toString());
            }
        }
    }
    /**
     * 类型选择
     */
    private void setType() {
        // The dialog starts at 0 until a type has been chosen or loaded, and at the current
        // typePos afterwards.
        int checkedPos = 0;
        if (hasOpen){
            checkedPos = this.typePos;
        }
        new WheelViewBottomDialog(this, Config.COMMON_HAS_RISK_LIST_CHECK, checkedPos, (position, text) -> {
            hasOpen = true;
            this.typePos = position;
            tv_common_risk_type.setText(text);

            // Bottom and danger sections are recalculated first. The star rules that follow mirror
            // the end of setContent, so changing one requires changing the other.
            changeBottomUi();
            // For danger types the photo star follows the login's isChoosePhoto setting. For other
            // types it follows mBean.isPhoto, except that cate "2" always hides it.
            if (typePos == 0 || typePos == 1){
                if (LoginUtil.getUserInfo().getIsChoosePhoto()==1){
                    iv_star.setVisibility(View.VISIBLE);
                }else {
                    iv_star.setVisibility(View.GONE);
                }
            }else {
                if (TextUtils.equals(cate,"2")){
                    iv_star.setVisibility(View.GONE);
                }else {
                    if (mBean.isPhoto==1){
                        iv_star.setVisibility(View.VISIBLE);
                    }else {
                        iv_star.setVisibility(View.GONE);
                    }
                }
            }
            // The classification block is shown only for danger types; types 2 and 3 also switch
            // the titles to the site wording.
            ll_risk_layout.setVisibility(typePos == 2 || typePos == 3 ? View.GONE : View.VISIBLE);

            if (typePos == 2 || typePos == 3) {
                tv_photo_title.setText("现场视图");
                tv_desc_title.setText("现场详情");
            } else {
                tv_photo_title.setText("隐患视图");
                tv_desc_title.setText("隐患描述");
            }
            iv_et_star.setVisibility(typePos == 0 || typePos == 1 ? View.VISIBLE : View.INVISIBLE);
            seasonShow();
        }).show();
    }

    /**
     * 提交整改时间选择
     */
    @SuppressLint("SetTextI18n")
    private void setTime() {
        // Reads the current deadline so the calendar opens on it; this assumes the "yyyy-MM-dd
        // HH:mm:ss" text that every setter here writes.
        String time = tv_rectify_time.getText().toString();
        String[] dateSplit = time.split(" ");
        String[] split = dateSplit[0].split("-");
        showCalendarDialog(split, true, (view, year, month, dayOfMonth) -> {

            // The callback's month is zero-based, so one is added, and both parts are zero-padded;
            // for example, month 0 and day 5 become "01" and "05".
            String monthStr = String.valueOf(month + 1);
            if (monthStr.length() == 1) {
                monthStr = "0" + monthStr;
            }
            String dayStr = String.valueOf(dayOfMonth);
            if (dayStr.length() == 1) {
                dayStr = "0" + dayStr;
            }
            tv_rectify_time.setText(year + "-" + monthStr + "-" + dayStr + " 23:59:59");


        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_consequence://事故后果
            case R.id.iv_consequence:
                getConsequence(140);
                break;
            case R.id.iv_harm_emergency:
                // Information only: the dialog's button callback does nothing, so accident causes
                // and emergency measures cannot be edited on this screen.
                new VerifyDialog(this, "请在风险识别管理“修改”中维护", "确定", () -> {

                }).show();
                break;
            case R.id.tv_commit:
                commitAndCheckNext();
                break;
            case R.id.tv_zg_lx:
                choseZgLx();
                break;
            case R.id.tv_rectify_time:
                setTime();
                break;
            case R.id.tv_zg_user:
                // For unit type 2 the picker is started without a result code. The chosen
                // rectifier arrives as a MainBus.DiapatchUserLog event, handled in onEventFresh.
                if (mUnitType == 2){  //内部人员
                    Intent intent = new Intent(this,DispatchUserChooseActivity.class);
                    intent.putExtra("chooseType","1");
                    startActivity(intent);
                    IntentUtil.startAnim(this);
                }else {
                    getSubCompany();
                }
                break;
            case R.id.tv_common_risk_type:
                setType();
                break;
            case R.id.tv_cc_user:
                // For unit type 2 the current recipients go to DispatchUserChooseActivity, and the
                // choice arrives as a DiapatchUserListLog event. Other units get a result through
                // request 110.
                if (mUnitType == 2){  //内部人员

                    Intent intent = new Intent(this, DispatchUserChooseActivity.class);
                    intent.putParcelableArrayListExtra("people",peopleList);
                    intent.putExtra("chooseType","2");
                    startActivity(intent);
                    IntentUtil.startAnim(this);

                }else {
                    Intent intent = new Intent(this, PeopleChooseMultiActivity.class);
                    intent.putParcelableArrayListExtra("companyList", companyList);
                    intent.putParcelableArrayListExtra("people",peopleList);
                    startActivityForResult(intent, 110);
                    IntentUtil.startAnim(this);
                }

                break;
            case R.id.tv_risk_small_type://隐患类型
                // The list is rebuilt for the current bigCate before the dialog opens, so it lists
                // only that category; the dialog always starts on entry 0.
                getSmallDangerList();
                new WheelViewSmallDangerDialog(this, list_small_danger, 0, (position, text, dangerid) -> {
                    tv_risk_small_type.setText(text);
                    dangerId = dangerid;
                }).show();
                break;
            case R.id.tv_risk_big_type://隐患大类
                // Picking a category also preselects that category's own entry as the danger type
                // and sets dangerId from it, so a category can be submitted without opening the
                // type dialog.
                new WheelViewBigDangerDialog(this, list_big_danger, 0, (position, text, dangerid) -> {
                    tv_risk_big_type.setText(text);
                    bigCate = dangerid;
                    if (!TextUtils.isEmpty(list_big_danger.get(position).getReTypeShort().trim())){
                        tv_risk_small_type.setText(list_big_danger.get(position).getReTypeShort()+": "+ list_big_danger.get(position).getCateName()) ;
                    }else {
                        tv_risk_small_type.setText(list_big_danger.get(position).getCateName()) ;
                    }
                    dangerId = list_big_danger.get(position).getId();
                }).show();
                break;
            case R.id.upload_area_tv:
                // hdAreas is parsed again on each tap. Picking an area only changes the label,
                // which is read again at submission.
                List<String> areas = GsonUtil.getGson().fromJson(LoginUtil.getUserInfo().hdAreas,
                        new TypeToken<List<String>>() {
                        }.getType());
                new WheelViewBottomDialog(this, areas, 0, (position, text) -> {
                    upload_area_tv.setText(text);
                }).show();
                break;
            default:
                break;
        }
    }

    //获取隐患大类列表，按大类去重
    private void getBigDangerList() {
        // Reads the cached danger type JSON. When the cache is empty, list_big_danger keeps its
        // previous value.
        String json = new HiddenDangerSp().get();
        if (!TextUtils.isEmpty(json)) {
            DangerResponse response = new Gson().fromJson(json, DangerResponse.class);
            list_big_danger = response.getObject();
            if (list_big_danger!=null&&list_big_danger.size() >0){
                // Keeps the first entry of each bigCate. The inner loop runs backwards from the
                // end to i+1, so a removal never shifts an index that has not been visited yet.
                // For example, categories [1,1,2,1] become [1,2].
                for (int i=0;i<list_big_danger.size();i++){
                    for (int j=list_big_danger.size()-1;j>i;j--){
                        if (list_big_danger.get(i).getBigCate() == list_big_danger.get(j).getBigCate()){
                            list_big_danger.remove(j);
                        }
                    }
                }
            }

        }
    }
    //获取当前大类下的隐患类型
    private void getSmallDangerList() {
        // Parses the cache again, so these objects are separate from the deduplicated category
        // list. When the cache is empty, the previous list_danger is reused.
        String json = new HiddenDangerSp().get();
        if (!TextUtils.isEmpty(json)) {
            DangerResponse response = new Gson().fromJson(json, DangerResponse.class);
            list_danger = response.getObject();
        }
        list_small_danger.clear();
        if (list_danger != null && list_danger.size() != 0) {
            for (int i = 0; i < list_danger.size(); i++) {
                // The display name becomes "short: name" when the short type is not blank, and the
                // plain name otherwise. setContent uses this name to label a loaded danger.
                if (!TextUtils.isEmpty(list_danger.get(i).getReTypeShort().trim())){
                    list_danger.get(i).setCateNameStr(list_danger.get(i).getReTypeShort()+": "+list_danger.get(i).getCateName());
                }else {
                    list_danger.get(i).setCateNameStr(list_danger.get(i).getCateName());
                }
                // Only entries of the current category are kept; bigCate must be set before
                // calling.
                if(bigCate == list_danger.get(i).getBigCate()){
                    list_small_danger.add(list_danger.get(i));
                }
            }
        }
    }


    //选择事故后果
    private void getConsequence(int requestCode) {
        // The result arrives in onActivityResult under the given request code (140 from onClick).
        Intent intent = new Intent(this, RiskConsequenceListActivity.class);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(RiskDetailCheckActivity.this);
    }

    /**
     * 打开相机
     */
    private void openCamera(int position) {
        // The slot is remembered before the picker opens because the result callback carries no
        // slot index.
        photoPos = position;
        // Slot 0 limits the picker to zero videos. Other slots do not set that limit.
        if (position == 0) {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder pictureSelector = me.bzcoder.mediapicker.SmartMediaPicker.builder(this);
            pictureSelector.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            pictureSelector.withMaxVideoSelectable(0);
            pictureSelector.build().show();
        } else {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder pictureSelector = me.bzcoder.mediapicker.SmartMediaPicker.builder(this);
            pictureSelector.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            pictureSelector.build().show();
        }
    }

    private void openGallery(String imgUrl) {
        // Opens the preview for the tapped image, with the bottom layout passed along.
        GalleryUtil.toGallery(this, imgUrl, img_video_bottom);
    }

    private void commitAndCheckNext() {
        // The extra form is read and validated first; a missing inspection type stops the commit
        // before any other check runs.
        if (longjiShow){
            longji_layout.getData();
            if (TextUtils.isEmpty(longji_layout.inspectType)){
                DebugUtil.toast("请输入检查类型！");
                return;
            }
        }
        // Label of the chosen result type; it is sent in every Risks event.
        String content = Config.COMMON_HAS_RISK_LIST_CHECK.get(typePos);

        // net is the list that hasData checks and that is returned as pics_net; local is returned
        // as pics_loc.
        ArrayList<String> net = img_video_bottom.getLocalUploadList();
        ArrayList<String> local = img_video_bottom.getLocalList();
        boolean imgPass = false;
        // Season mode only. For types 2 and 3, a photo (imgPass) or filled details (qkPass) sends
        // the commit into the danger-object branch below instead of the short path.
        if (season) {
            if ((typePos == 2 || typePos == 3) && hasData(net)) {
                imgPass = true;
            }
        }

        boolean qkPass = false;
        if (season) {
            if ((typePos == 2 || typePos == 3) && !TextUtils.isEmpty(et_qk.getText())) {
                qkPass = true;
            }
        }

        // Photos are required only when cate is "1". Danger types need a photo when the login's
        // isChoosePhoto is 1, and types 2 and 3 need one when mBean.isPhoto is 1.
        if (TextUtils.equals(cate,"1")){
            int isChoosePhoto = LoginUtil.getUserInfo().getIsChoosePhoto();
            if ((typePos == 0 || typePos == 1) && isChoosePhoto==1) {
                if (!hasData(net) && imgPass == false) {
                    DebugUtil.toast("请最少添加一张照片！");
                    return;
                }
            } else if ((typePos == 2 || typePos == 3) && mBean.isPhoto==1) {
                if (!hasData(net) && imgPass == false) {
                    DebugUtil.toast("请最少添加一张照片！");
                    return;
                }
            }
        }

        // Short path: a non-danger type with no season pass posts a Risks event without a danger
        // object.
        if (typePos != 0 && typePos != 1 && imgPass == false && qkPass == false) {
            // The split yields the characters of the input, so input with no "." and at least 20
            // elements is rejected. For example, twenty digits are refused, while a value
            // containing a dot is accepted whatever its length.
            if (mBean.isDataRec==1){
                String dytx  = etXjObserveData.getText().toString().trim();
                if (TextUtils.isEmpty(dytx)) {
                    DebugUtil.toast("监测数据不能为空");
                    return;
                }
                List<String> asList = Arrays.asList(dytx.split(""));
                if (asList.indexOf(".") == -1 && asList.size() >= 20) {
                    DebugUtil.toast("输入数据超过最大限定值");
                    return;
                }
            }
            MainBus.Risks risks = new MainBus.Risks(currposition, content, net, "" + et_qk.getText().toString(),
                    null,etXjObserveData.getText().toString().trim(), img_video_bottom.getLocalList(),
                    img_video_bottom.getLocalUpList());

            // The event is posted before the result intent is set and the screen finishes, so
            // listeners receive both the event and the activity result for the same position.
            EventBus.getDefault().post(risks);
            Intent intent = new Intent();
            intent.putExtra("position", currposition);
            intent.putStringArrayListExtra("pics_loc", local);
            intent.putStringArrayListExtra("pics_net", net);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Reached for danger types, and for types 2 and 3 with a season pass. Only danger
            // types without qkPass must have a name, position and description.
            HiddenDangers hiddenDangers = null;
            String value;
            boolean isDangerIssue = typePos == 0 || typePos == 1;
            //仅隐患类型且未填写现场详情时需校验隐患名称、位置、描述
            boolean allPass = isDangerIssue && !qkPass;
            String dangerName = et_danger_name.getText().toString().trim();
            if (TextUtils.isEmpty(dangerName) && allPass) {
                DebugUtil.toast("请输入隐患名称！");
                return;
            }
            String dangerPosition = et_danger_position.getText().toString().trim();
            if (TextUtils.isEmpty(dangerPosition) && allPass) {
                DebugUtil.toast("请输入隐患位置！");
                return;
            }
            // et_qk doubles as the danger description. Whenever the method continues, value holds
            // its trimmed text.
            String rectifyMeasures = et_qk.getText().toString().trim();
            if (TextUtils.isEmpty(rectifyMeasures) && allPass) {
                DebugUtil.toast("请添加隐患描述！");
                return;
            }else {
                value = rectifyMeasures;
            }
            // Same monitoring data rule as the short path; both copies must change together.
            if (mBean.isDataRec==1){
                String dytx  = etXjObserveData.getText().toString().trim();
                if (TextUtils.isEmpty(dytx)) {
                    DebugUtil.toast("监测数据不能为空");
                    return;
                }
                List<String> asList = Arrays.asList(dytx.split(""));
                if (asList.indexOf(".") == -1 && asList.size() >= 20) {
                    DebugUtil.toast("输入数据超过最大限定值");
                    return;
                }
            }
            // Types 2 and 3 reach here only through a season pass and carry just the name and
            // position in their danger object.
            if (typePos != 0&&typePos!=1) {
                hiddenDangers = new HiddenDangers();
                hiddenDangers.dangerPosition = dangerPosition;
                hiddenDangers.dangerName = dangerName;
            } else {
                // The area is required only for these three enterprise ids, the same ids that get
                // the star in init.
                if ((LoginUtil.getUserInfo().enterpriseId == 5620|| LoginUtil.getUserInfo().enterpriseId==5725||LoginUtil.getUserInfo().enterpriseId==5765)&&TextUtils.isEmpty(upload_area_tv.getText().toString())) {
                    DebugUtil.toast("请选择区域！");
                    return;
                }
                // Maps typePos 0 to dangerLevel 0 and typePos 1 to 2. setContent reverses this
                // mapping (0 to 0, 2 to 1, 3 to 3) when it loads a danger.
                int lev = typePos;
                if (typePos == 1) {
                    lev = 2;
                }
                // The photo list is stored as a JSON array in dangerPhoto.
                String picJson = GsonUtil.getGson().toJson(net);

                LoginRecord.object userInfo = LoginUtil.getUserInfo();

                hiddenDangers = new HiddenDangers();
                hiddenDangers.isMonitorInspect = 0;
                // Uses the enterprise of the last chosen rectifier, not necessarily the logged-in
                // user's.
                hiddenDangers.enterpriseId = enterpriseId;
                hiddenDangers.classify = bigCate;
                // Converts the displayed level text, already stripped of "级" in setContent, to its
                // numeric type.
                hiddenDangers.riskPointLevel = LevelUtil.getDangerLmToNumType(tv_common_danger_type.getText().toString());
                hiddenDangers.dangerLevel = lev;
                hiddenDangers.rectifyUserId = orgUserId;
                hiddenDangers.rectifyUserName = orgUserName;
                hiddenDangers.subClassify = dangerId;
                hiddenDangers.discoverUserId = userInfo.id;
                hiddenDangers.dangerDesc = rectifyMeasures;
                hiddenDangers.dangerPhoto = picJson;
                hiddenDangers.dangerPosition = dangerPosition;
                hiddenDangers.dangerName = dangerName;
                hiddenDangers.discoverUserName = userInfo.userName;
                hiddenDangers.discoverTime = DateUtil.getNowTime();
                hiddenDangers.rectifyTerm = tv_rectify_time.getText().toString();

                hiddenDangers.rectifyType = mZgLxPosition;
                hiddenDangers.riskPointId = mBean.riskPointId;
                hiddenDangers.inspectContentId = mBean.id;
                hiddenDangers.rectifyState = 1;
                // Coordinates are taken from the photo layout at submission time: index 0 as
                // latitude, index 1 as longitude.
                hiddenDangers.latitude = img_video_bottom.getLocations()[0];
                hiddenDangers.longitude = img_video_bottom.getLocations()[1];

                hiddenDangers.effects = et_consequence.getText().toString();

                hiddenDangers.rectifyRequire = rectify_addvice_edt.getText().toString();
                hiddenDangers.rectifyMeasures = et_rectify_measures.getText().toString();
                hiddenDangers.hdArea = upload_area_tv.getText().toString();
                // Extra form values are attached only when that form is shown; getData at the
                // start of the method has already filled them.
                if (longjiShow){
                    hiddenDangers.hiddenCheckType = longji_layout.inspectType;
                    hiddenDangers.hiddenLevelSub = longji_layout.subclass;
                    hiddenDangers.repeatShow = longji_layout.repeat;
                    hiddenDangers.awardAdvice = longji_layout.opinion;
                    hiddenDangers.hiddenLgType = longji_layout.hiddenDangerType;
                    hiddenDangers.dutyArea = longji_layout.dutyArea;
                }

                // Each recipient becomes a UserBean with only an id and a name; setContent turns
                // copyFor back into peopleList when editing.
                List<UserBean> ccUsers = new ArrayList<>();
                for (int i = 0; i < peopleList.size(); i++) {
                    UserBean ccUserBean = new UserBean();
                    ccUserBean.id = peopleList.get(i).peopleId;
                    ccUserBean.userName = peopleList.get(i).peopleName;

                    ccUsers.add(ccUserBean);
                }

                hiddenDangers.copyFor = GsonUtil.getGson().toJson(ccUsers);

            }
            // Type 1 asks for confirmation first. Cancelling leaves the screen open with nothing
            // posted, and confirming submits through submitRisksAfterConfirm.
            if (typePos == 1){
                final HiddenDangers finalHiddenDangers = hiddenDangers;
                //typePos == 1为疑似重大隐患  弹框提交提示
                CommonDialog commonDialog = new CommonDialog(this, "提示", "您确定需要提交的是疑似重大隐患，可能监管部门会介入？", "确定", "取消"
                        , () -> {
                    submitRisksAfterConfirm(content, net, value, finalHiddenDangers, local);
                });
                commonDialog.show();
            }else {
                // Every other type posts and finishes at once, exactly as the confirmed path does.
                MainBus.Risks risks = new MainBus.Risks(currposition, content, net, "" + value, hiddenDangers,
                        etXjObserveData.getText().toString().trim(), img_video_bottom.getLocalList(),img_video_bottom.getLocalUpList());
                EventBus.getDefault().post(risks);
                Intent intent = new Intent();
                intent.putExtra("position", currposition);
                intent.putStringArrayListExtra("pics_loc", local);
                intent.putStringArrayListExtra("pics_net", net);
                setResult(RESULT_OK, intent);
                finish();
            }

        }
    }

    private void submitRisksAfterConfirm(String content, ArrayList<String> net, String value,
                                         HiddenDangers hiddenDangers,ArrayList<String> local) {
        // The monitoring data and photo lists are read again when the dialog is confirmed, while
        // the danger object and net were captured before the dialog opened.
        MainBus.Risks risks = new MainBus.Risks(currposition, content, net, "" + value,
                hiddenDangers, etXjObserveData.getText().toString().trim(),
                img_video_bottom.getLocalList(),
                img_video_bottom.getLocalUpList());
        EventBus.getDefault().post(risks);
        Intent intent = new Intent();
        intent.putExtra("position", currposition);
        intent.putStringArrayListExtra("pics_loc", local);
        intent.putStringArrayListExtra("pics_net", net);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void getSubCompany() {
            // Sends the company list to the single person picker; the choice returns as request
            // 100 and becomes the rectifier.
            Intent intent = new Intent(RiskDetailCheckActivity.this, ChoosePeopleActivity.class);
            intent.putParcelableArrayListExtra("companyList", companyList);
            startActivityForResult(intent, 100);
            IntentUtil.startAnim(RiskDetailCheckActivity.this);

    }

    private boolean hasData(List<String> net) {
        boolean hasData = false;

        // Only the first three slots are checked, so the list must have at least three entries.
        // The result is true when any of them is non-empty; for example ["", "a.jpg", ""] gives
        // true.
        String slot0 = net.get(0);
        String slot1 = net.get(1);
        String slot2 = net.get(2);
        if (TextUtils.isEmpty(slot0) && TextUtils.isEmpty(slot1) && TextUtils.isEmpty(slot2)) {
        } else {
            hasData = true;
        }
        return hasData;
    }
    private void seasonShow() {
        // No effect outside season mode. In season mode ll_bottom is made visible even where
        // changeBottomUi hid it, and the titles are set as in setType.
        if (!season) return;
        ll_bottom.setVisibility(View.VISIBLE);
        if (typePos != 2 && typePos != 3) {
            tv_photo_title.setText("隐患视图");
            tv_desc_title.setText("隐患描述");
        } else {
            tv_photo_title.setText("现场视图");
            tv_desc_title.setText("现场详情");
        }
        if (typePos == 0 || typePos == 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_star);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        } else {
            // For types 2 and 3, when the bean does not require a photo, the classification block
            // is hidden.
            if (mBean.isPhoto!=1){
                ll_risk_layout.setVisibility(View.GONE);
                Drawable drawable = getResources().getDrawable(R.drawable.ic_star);
                Drawable mDrawable = new BitmapDrawable();
                mDrawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }else {
                Drawable drawable = getResources().getDrawable(R.drawable.ic_star);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void setContent() {
        // The title is the risk point name followed by the inspection suffix.
        setTitleStr(mBean.riskPointName + "巡查");
        tv_num.setText(String.valueOf(currposition + 1));
        // Renders "current/total" with the current number in enlarged red; for example,
        // currposition 2 and size 5 show 3 of 5.
        tv_num_detail.setText(Html.fromHtml("风险因素共" + size + "项，当前<font color='#FF3333'><big><big>" + (currposition + 1) +
                "</big></big></font>/" + size + "项"));

        String content = mBean.riskContent;
        if (!TextUtils.isEmpty(content)) {
            // Double quotes are stripped from the factor text; null or empty content shows an
            // empty text.
            if (content.contains("\"")) {
                content = content.replace("\"", "");
            }
        } else {
            content = "";
        }
        tv_content.setText(content);
        tv_commit.setText("提交并返回风险列表");
        card_commit.setCardBackgroundColor(getResources().getColor(R.color.cl_666));
        // Submission starts disabled and grey. The delayed emission below is observed on the main
        // thread, so it can safely re-enable the button and color the card.
        tv_commit.setEnabled(false);

        //延迟后才允许提交
        Observable.create((ObservableOnSubscribe<Long>) emitter -> emitter.onNext(1L)).delay(1200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            card_commit.setCardBackgroundColor(getResources().getColor(R.color.cl_red));
            tv_commit.setEnabled(true);
        });

        String riskLevel = mBean.riskLevel;
        // The level is shown only when the text contains "级"; types 1, 2 and 3 get red, orange and
        // yellow, and any other value gets blue.
        if (!TextUtils.isEmpty(riskLevel)){
            if (riskLevel.contains("级")){
                String replace = riskLevel.replace("级", "");
                tv_common_danger_type.setText(replace);
                if (LevelUtil.getDangerLmToNumType(replace) == 1){
                    tv_common_danger_type.setTextColor(getResources().getColor(R.color.cl_red));
                }else if (LevelUtil.getDangerLmToNumType(replace) == 2){
                    tv_common_danger_type.setTextColor(getResources().getColor(R.color.cl_orange));
                }else if (LevelUtil.getDangerLmToNumType(replace) == 3){
                    tv_common_danger_type.setTextColor(getResources().getColor(R.color.cl_yellow));
                }else {//4级
                    tv_common_danger_type.setTextColor(getResources().getColor(R.color.cl_main_blue));
                }
            }
        }

        // Sets the rectification type and its default deadline; a loaded danger overrides the
        // deadline later in this method.
        initZgLx();

        // The extra form is shown only when the stored flag is 1 and a network exists; longjiShow
        // then makes commit validate and send that form.
        if (SPUtil.getInt("longji")==1&&JudgeNetUtil.hasNet(this)){
            longjiShow = true;
            longji_layout.setVisibility(View.VISIBLE);
        }
        if (dangers != null) {//已有隐患数据，进行数据填充
            hasOpen = true;
            int typePosInit = 0;
            // Loaded dangerLevel 0 maps to type 0, 2 to type 1, and 3 to type 3; any other level
            // falls back to 0. The clamp keeps the index inside the list.
            if (dangers.dangerLevel == 0) {
                typePosInit = 0;
            } else if (2 == dangers.dangerLevel) {
                typePosInit = 1;
            } else if (3 == dangers.dangerLevel) {
                typePosInit = 3;
            }
            typePos = typePosInit;
            if (typePos >= Config.COMMON_HAS_RISK_LIST_CHECK.size()) {
                typePos = Config.COMMON_HAS_RISK_LIST_CHECK.size() - 1;
            }
            tv_common_risk_type.setText(Config.COMMON_HAS_RISK_LIST_CHECK.get(typePos));
            et_qk.setText(dangers.dangerDesc);
            upload_area_tv.setText(dangers.hdArea);

            rectify_addvice_edt.setText(dangers.rectifyRequire);
            et_rectify_measures.setText(dangers.rectifyMeasures);
            ll_risk_layout.setVisibility(View.VISIBLE);
            et_consequence.setText(dangers.effects);

            // The category name comes from the deduplicated list; when no category matches, the
            // label is cleared.
            bigCate = dangers.classify;
            String danger_name = null;//大类名
            if (CollectionUtil.notEmpty(list_big_danger)) {
                for (int i = 0; i < list_big_danger.size(); i++) {
                    int cate = this.bigCate;
                    if (cate == list_big_danger.get(i).getBigCate()) {
                        danger_name = list_big_danger.get(i).getBigCateName();
                    }
                }
            }
            tv_risk_big_type.setText(danger_name);
            // Must follow the bigCate assignment, because the rebuilt list is filtered by it
            // before the loaded sub-classification is looked up by id.
            getSmallDangerList();
            dangerId = dangers.subClassify;
            danger_name = null;//隐患类名
            if (CollectionUtil.notEmpty(list_small_danger)) {
                for (int i = 0; i < list_small_danger.size(); i++) {
                    int cate = dangerId;
                    if (cate == list_small_danger.get(i).getId()) {
                        danger_name = list_small_danger.get(i).getCateNameStr();
                    }
                }
            }
            tv_risk_small_type.setText(danger_name);
            tv_rectify_time.setText(dangers.rectifyTerm);

            ll_risk_layout.setVisibility(typePos == 2 || typePos == 3 ? View.GONE : View.VISIBLE);
            longji_layout.setData(dangers.hiddenCheckType,dangers.hiddenLevelSub,dangers.repeatShow,dangers.awardAdvice,dangers.hiddenLgType,dangers.dutyArea);
            // Recipients are rebuilt from the saved copyFor JSON, each with the logged-in user's
            // enterprise id; an empty list restores the placeholder.
            List<UserBean> userBeans = GsonUtil.getGson().fromJson(dangers.copyFor, new TypeToken<List<UserBean>>() {
            }.getType());

            peopleList = new ArrayList<>();
            if (userBeans!=null&&userBeans.size()>0){
                for (int i=0;i<userBeans.size();i++){
                    peopleList.add(new SubEnterpriseRecord.People(userBeans.get(i).id,userBeans.get(i).userName,
                            LoginUtil.getUserInfo().enterpriseId));
                }
            }
            StringBuffer stringBuffer = new StringBuffer();
            for (SubEnterpriseRecord.People bean : peopleList) {
                stringBuffer.append(bean.peopleName);
                stringBuffer.append("，");
            }
            if (stringBuffer.length() > 0) {
                stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
                tv_cc_user.setText(stringBuffer.toString());
            } else {
                tv_cc_user.setText("请选择抄送人");
            }
            et_danger_name.setText(dangers.dangerName);
            et_danger_position.setText(dangers.dangerPosition);
        } else {
            int typePosInit = 0;
            if (TextUtils.equals(Config.COMMON_HAS_RISK_LIST_CHECK.get(3), mBean.resultContent)) {
                typePosInit = 3;
            } else {
                typePosInit = 2;
            }
            typePos = typePosInit;
            tv_common_risk_type.setText(Config.COMMON_HAS_RISK_LIST_CHECK.get(typePos));
            et_qk.setText(mBean.resultQk);
            ll_risk_layout.setVisibility(View.GONE);

            if(CollectionUtil.notEmpty(list_big_danger)){
                tv_risk_big_type.setText(list_big_danger.get(0).getBigCateName());
                bigCate = list_big_danger.get(0).getBigCate();
                if (!TextUtils.isEmpty(list_big_danger.get(0).getReTypeShort().trim())){
                    tv_risk_small_type.setText(list_big_danger.get(0).getReTypeShort()+": "+list_big_danger.get(0).getCateName()) ;
                }else {
                    tv_risk_small_type.setText(list_big_danger.get(0).getCateName()) ;
                }
                dangerId = list_big_danger.get(0).getId();
            }
        }

        // Runs after typePos is known so the bottom and danger sections match it.
        changeBottomUi();
        iv_et_star.setVisibility(typePos == 0 || typePos == 1 ?View.VISIBLE:View.INVISIBLE);

        seasonShow();

        List<NotZgRiskDetailRecord.ObjectBean> hiddenDangerVOList = mBean.hiddenDangerVOList;
        boolean hasHis = (hiddenDangerVOList != null && hiddenDangerVOList.size() > 0);
        boolean netOK = JudgeNetUtil.hasNetWithWiFiOr4G(this);

        // Both history views start hidden, and the history helper is called only when the bean has
        // past dangers and WiFi or 4G is available.
        tv_history_danger.setVisibility(View.GONE);
        ll_danger_container.setVisibility(View.GONE);
        if (hasHis && netOK) {
            HistoryDangerUtil.showHistoryDanger(this, ll_danger_container, mBean.hiddenDangerVOList);
        }
        // With past dangers and no loaded danger, the intent's resultContent decides between types
        // 3 and 2; with no resultContent, type 3 is chosen.
        if (hasHis && dangers == null) {
            if (!TextUtils.isEmpty(resultContent)) {
                int typePosInit = 0;
                if (TextUtils.equals(Config.COMMON_HAS_RISK_LIST_CHECK.get(3), resultContent)) {
                    typePosInit = 3;
                } else {
                    typePosInit = 2;
                }
                typePos = typePosInit;
                tv_common_risk_type.setText(Config.COMMON_HAS_RISK_LIST_CHECK.get(typePos));
            }else {
                typePos = 3;
                tv_common_risk_type.setText(Config.COMMON_HAS_RISK_LIST_CHECK.get(3));
            }
        }

        /******************可能导致事故原因内容显示**********************/
        if (!TextUtils.isEmpty(mBean.harmFactor)) {
            // The label "导致事故原因：" is 7 characters, so characters 0 to 7 are bold and the rest get
            // the content style. The emergency block below uses a label of the same length.
            rl_harm_emergency.setVisibility(View.VISIBLE);
            tv_harm_factor.setVisibility(View.VISIBLE);
            String factor = "导致事故原因：" + mBean.harmFactor;
            SpannableString spanString = new SpannableString(factor);
            StyleSpan span = new StyleSpan(Typeface.BOLD);
            spanString.setSpan(span, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(this, R.style.zg_detail_content_tv);
            spanString.setSpan(textAppearanceSpan, 7, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv_harm_factor.setText(spanString);
        } else {
            tv_harm_factor.setVisibility(View.GONE);
        }

        /******************应急处置措施**********************/
        if (!TextUtils.isEmpty(mBean.contentEmergencyMeasure)) {
            // Either text makes the shared container visible; this method never hides the
            // container.
            rl_harm_emergency.setVisibility(View.VISIBLE);
            tv_content_emergency_measure.setVisibility(View.VISIBLE);
            String factor = "应急处置措施：" + mBean.contentEmergencyMeasure;
            SpannableString spanString = new SpannableString(factor);
            StyleSpan span = new StyleSpan(Typeface.BOLD);
            spanString.setSpan(span, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(this, R.style.zg_detail_content_tv);
            spanString.setSpan(textAppearanceSpan, 7, spanString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_content_emergency_measure.setText(spanString);
        } else {
            tv_content_emergency_measure.setVisibility(View.GONE);
        }


        /******************正确示范、错误示范图片**********************/
        String demoCorrect = mBean.demoCorrect;
        // Example image lists are padded to three entries to fill three slots; for example, one
        // URL becomes [url, "", ""]. Lists longer than three are kept unchanged.
        if (!TextUtils.isEmpty(demoCorrect)) {
            ArrayList<String> stringList = getStringList(demoCorrect);
            if (!CollectionUtil.isEmpty(stringList)) {
                correct_ll.setVisibility(View.VISIBLE);
                if (stringList.size() == 1) {
                    stringList.add("");
                    stringList.add("");
                } else if (stringList.size() == 2) {
                    stringList.add("");
                }
                String imgJson = GsonUtil.getGson().toJson(stringList);
                correct_img_video.setNetData(this, "正确示范", imgJson, url -> {
                    showCorrectExampleGallery(url);
                });
            } else {
                correct_ll.setVisibility(View.GONE);
            }
        } else {
            correct_ll.setVisibility(View.GONE);
        }

        // The error examples use a blank check where the correct examples use an empty check, so a
        // whitespace-only value hides only this block.
        if (StringUtils.isNoneBlank(mBean.demoError)) {
            ArrayList<String> stringList = getStringList(mBean.demoError);
            if (!CollectionUtil.isEmpty(stringList)) {
                error_ll.setVisibility(View.VISIBLE);
                if (stringList.size() == 1) {
                    stringList.add("");
                    stringList.add("");
                } else if (stringList.size() == 2) {

                    stringList.add("");
                }
                String imgJson = GsonUtil.getGson().toJson(stringList);
                error_img_video.setNetData(this, "错误示范", imgJson, url -> {
                    showErrorExampleGallery(url);
                });
            } else {
                error_ll.setVisibility(View.GONE);
            }
        } else {
            error_ll.setVisibility(View.GONE);
        }

        // The saved value at currposition is prefilled. A JSONException, for example from an index
        // past the array end or a missing "value", is caught and leaves the field empty.
        if (mBean.isDataRec==1){
            llXjObserveData.setVisibility(View.VISIBLE);
            try {
                if (!TextUtils.isEmpty(backInspectData)) {
                    JSONArray jsonArray = new JSONArray(backInspectData);
                    String currentValue = jsonArray.getJSONObject(currposition).getString("value");
                    etXjObserveData.setText(currentValue);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            llXjObserveData.setVisibility(View.GONE);
        }
        // Final star state, using the same rules as setType and the typePos chosen above.
        if (typePos == 0 || typePos == 1){
            if (LoginUtil.getUserInfo().getIsChoosePhoto()==1){
                iv_star.setVisibility(View.VISIBLE);
            }else {
                iv_star.setVisibility(View.GONE);
            }
        }else {
            if (TextUtils.equals(cate,"2")){
                iv_star.setVisibility(View.GONE);
            }else {
                if (mBean.isPhoto==1){
                    iv_star.setVisibility(View.VISIBLE);
                }else {
                    iv_star.setVisibility(View.GONE);
                }
            }
        }
    }
    private void changeBottomUi() {
        // The bottom section appears for danger types or when the bean requires a photo; within it
        // the danger fields appear only for danger types.
        if (typePos == 0 || typePos == 1 || mBean.isPhoto==1){
            ll_bottom.setVisibility(View.VISIBLE);
            ll_danger.setVisibility(typePos == 0||typePos==1 ? View.VISIBLE : View.GONE);
        }else {
            ll_bottom.setVisibility(View.GONE);
        }


    }

    private void showCorrectExampleGallery(String url) {
        // Preview of the correct example images; the error example preview below works the same
        // way.
        GalleryUtil2.toGallery(this, url, correct_img_video);
    }

    private void showErrorExampleGallery(String url) {
        GalleryUtil2.toGallery(this, url, error_img_video);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending delayed lookup so getZgUser cannot run after destruction; the EventBus
        // registration from init is also released.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.DiapatchUserLog data) {
        if (data != null) {
            orgUserName = data.logBean.getShowName() + "";
            orgUserId =Integer.valueOf(data.logBean.getId());

            enterpriseId =Integer.valueOf(data.logBean.getEnterpriseId());

            tv_zg_user.setText(orgUserName);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.DiapatchUserListLog listBean) {
        if (listBean != null) {
            ArrayList<SubEnterpriseRecord.People> list = listBean.list;
            peopleList.clear();
            if (list.size() > 2) {
                DebugUtil.toast("抄送人最多选择2人");
                for (int i = 0; i < 2; i++) {
                    peopleList.add(list.get(i));
                }
            } else {
                peopleList.addAll(list);
            }
            StringBuffer stringBuffer = new StringBuffer();
            for (SubEnterpriseRecord.People bean : peopleList) {
                stringBuffer.append(bean.peopleName);
                stringBuffer.append("，");
            }
            if (stringBuffer.length() > 0) {
                stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
                tv_cc_user.setText(stringBuffer.toString());
            } else {
                tv_cc_user.setText("请选择抄送人");
            }

        }
    }

    @Override
    public void setThemeAndLayoutId() {
        // Supplies the theme and layout that BaseActivity applies for this screen.
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.risk_detail_check_activity;
    }
}
