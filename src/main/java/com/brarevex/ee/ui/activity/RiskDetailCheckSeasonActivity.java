/*
 * Records the result of one inspection item from a list. It shows the item's text, risk level,
 * harm factor, emergency measure, demo pictures and earlier hazards, then collects a result type,
 * media, rectifier, copy recipients and hazard categories. init reads the launch extras into
 * mBean, dangers and the position fields. initView loads the big category list before setContent,
 * so setContent can look up category names while it lays out the form from typePos. Picks return
 * through onActivityResult request codes, or through EventBus events for dispatch units, and
 * commitAndCheckNext validates, posts a MainBus.Risks2 event, sets an OK result and finishes.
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.DispatchUserBean;
import com.brarevex.ee.modle.bean.HiddenDangers;
import com.brarevex.ee.modle.bean.HiddenDangers2;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.NotZgRiskDetailRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.TasksNewRecord;
import com.brarevex.ee.modle.bean.UserBean;
import com.brarevex.ee.modle.response.DangerResponse;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.contact.ChoosePeopleActivity;
import com.brarevex.ee.ui.activity.contact.PeopleChooseMultiActivity;
import com.brarevex.ee.ui.activity.grid.DispatchUserChooseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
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
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;
import com.brarevex.ee.utils.sp.HiddenDangerSp;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;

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
 * 巡检问题提交界面
 */
public class RiskDetailCheckSeasonActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Views injected with needClick = true are exactly the ids that onClick handles.
     */
    @ViewInject(id = R.id.tv_risk_big_type, needClick = true)
    private TextView tv_risk_big_type;//风险归类
    @ViewInject(id = R.id.tv_risk_small_type, needClick = true)
    private TextView tv_risk_small_type;//风险类别
    @ViewInject(id = R.id.tv_cc_user, needClick = true)
    private TextView tv_cc_user;//抄送人
    @ViewInject(id = R.id.tv_zg_lx, needClick = true)
    private TextView tv_zg_lx;//整改类型
    @ViewInject(id = R.id.iv_consequence, needClick = true)
    private ImageView iv_consequence;
    @ViewInject(id = R.id.tv_zg_user, needClick = true)
    private TextView tv_zg_user;//整改人

    private FragmentActivity mActivity;

    @ViewInject(id = R.id.ll_common_danger_type)
    private LinearLayout ll_common_danger_type;
    @ViewInject(id = R.id.tv_commit, needClick = true)
    private TextView tv_commit;

    /**
     * init puts the media layout into offline mode only when this is -1; it starts at 0.
     */
    private int model = 0;
    /**
     * Read from LoginUtil in init; an album pick (request code 0) is accepted only when this and
     * season are both true.
     */
    private boolean canChoosePhoto;

    @ViewInject(id = R.id.iv_harm_emergency, needClick = true)
    private ImageView iv_harm_emergency;
    @ViewInject(id = R.id.ll_bottom)
    private LinearLayout ll_bottom;

    @ViewInject(id = R.id.llXjObserveData)
    private LinearLayout llXjObserveData;

    @ViewInject(id = R.id.etXjObserveData)
    private EditText etXjObserveData;
    @ViewInject(id = R.id.et_danger_name)
    private EditText et_danger_name;//隐患名称
    @ViewInject(id = R.id.et_danger_position)
    private EditText et_danger_position;//隐患位置
    @ViewInject(id = R.id.et_qk)
    private EditText et_qk;//现场详情
    @ViewInject(id = R.id.tv_desc_title)
    private TextView tv_desc_title;
    @ViewInject(id = R.id.tv_photo_title)
    private TextView tv_photo_title;
    @ViewInject(id = R.id.et_consequence, needClick = true)
    private TextView et_consequence;
    /**
     * JSON array passed as the inspectData extra; setContent reads the object at currposition and
     * shows its "value" field when the item records data.
     */
    private String backInspectData;

    @ViewInject(id = R.id.rl_harm_emergency)
    private LinearLayout rl_harm_emergency;
    @ViewInject(id = R.id.tv_harm_factor)
    private TextView tv_harm_factor;

    @ViewInject(id = R.id.tv_content_emergency_measure)
    private TextView tv_content_emergency_measure;

    @ViewInject(id = R.id.correct_ll)
    private LinearLayout correct_ll;

    @ViewInject(id = R.id.correct_img_video)
    private ImgVideoLayout2 correct_img_video;

    @ViewInject(id = R.id.error_img_video)
    private ImgVideoLayout2 error_img_video;

    @ViewInject(id = R.id.error_ll)
    private LinearLayout error_ll;
    @ViewInject(id = R.id.ll_pic)
    private LinearLayout ll_pic;
    @ViewInject(id = R.id.ll_cc_user)
    private LinearLayout ll_cc_user;
    @ViewInject(id = R.id.ll_danger)
    private LinearLayout ll_danger;
    @ViewInject(id = R.id.tv_common_risk_type, needClick = true)
    private TextView tv_common_risk_type;

    @ViewInject(id = R.id.ll_danger_container)
    private LinearLayout ll_danger_container;//隐患

    @ViewInject(id = R.id.tv_history_danger)
    private TextView tv_history_danger;//隐患标题

    @ViewInject(id = R.id.tv_area_title)
    TextView tv_area_title;
    @ViewInject(id = R.id.upload_area_ll)
    private LinearLayout upload_area_ll;
    @ViewInject(id = R.id.upload_area_tv, needClick = true)
    private TextView upload_area_tv;
    /**
     * Index into Config.COMMON_HAS_RISK_LIST_CHECK for the chosen result. Options 0 and 1 are
     * hazard results (1 is shown as the suspected major hazard and becomes dangerLevel 2); options
     * 2 and 3 hide the hazard sections and submit no HiddenDangers record.
     */
    private int typePos = 2;
    /**
     * Media slot last tapped; showPhotoSelector stores it and onActivityResult writes the picked
     * file into that slot.
     */
    private int photoPos = 0;
    /**
     * From the taskType extra; 1 locks the result type to the suspected major hazard option, while
     * 0 lets setContent choose between options 2 and 3.
     */
    private int taskType;
    private boolean hasOpen = false;//是否展开
    /**
     * The inspection item being answered; most methods dereference it, so the bean extra must be
     * present.
     */
    private TasksNewRecord.ObjectBean.TaskContentVOBean mBean;
    /**
     * A hazard submitted earlier for this item, if any; when it is present the form is refilled
     * from it and the media area is shown.
     */
    private HiddenDangers dangers;
    /**
     * Optional rectifier from the caller; initView uses it instead of the login user when the name
     * is not blank.
     */
    private int inchargeUserId = 0;
    private String inchargeUserName = "";
    /**
     * Zero-based index of this item in the caller's list; it is shown one-based and returned as
     * the position extra.
     */
    private int currposition;
    private int size;//风险总个数
    @ViewInject(id = R.id.et_rectify_measures)
    private EditText et_rectify_measures;//整改措施
    @ViewInject(id = R.id.tv_num)
    private TextView tv_num;
    @ViewInject(id = R.id.tv_num_detail)
    private TextView tv_num_detail;
    @ViewInject(id = R.id.tv_content)
    private TextView tv_content;
    @ViewInject(id = R.id.tv_rectify_time, needClick = true)
    private TextView tv_rectify_time;
    @ViewInject(id = R.id.ll_risk_layout)
    private LinearLayout ll_risk_layout;
    @ViewInject(id = R.id.rectify_addvice_edt)
    private EditText rectify_addvice_edt;//整改建议

    /**
     * The rectifier id, name and enterprise are set together by the login user, the caller's
     * extras, an earlier hazard, a picker result, a dispatch event or getZgUser; the last writer
     * wins, and commit copies all three into HiddenDangers.
     */
    public int enterpriseId;//整改企业id
    private int orgUserId;//整改人id
    private String orgUserName;//整改人

    @ViewInject(id = R.id.card_commit)
    private CardView card_commit;

    private LoadingDialog loadingDialog;
    private int mSelectNameType;//1：整改人
    @ViewInject(id = R.id.iv_star)
    private ImageView iv_star;//图片必选
    @ViewInject(id = R.id.iv_et_star)
    private ImageView iv_et_star;

    /**
     * Reused across submits of the same screen; commit clears it and adds one record before
     * attaching it to HiddenDangers2.
     */
    List<HiddenDangers> hiddenDangers_list = new ArrayList<>();
    /**
     * Sub-units offered in the rectifier and copy pickers; taken from LoginUtil or, when that is
     * empty, fetched in initData.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> companyList;
    /**
     * Copy recipients, capped at two on both result paths; setContent rebuilds it from an earlier
     * hazard's copyFor JSON, and commit serialises it back into copyFor.
     */
    private ArrayList<SubEnterpriseRecord.People> peopleList;
    @ViewInject(id = R.id.tv_common_danger_type)
    private TextView tv_common_danger_type;

    @ViewInject(id = R.id.img_video_bottom)
    private ImgVideoLayout img_video_bottom;

    @ViewInject(id = R.id.custom_content)
    private EditText custom_content;//自定义内容

    private int mIsCustom;//是否自定义 1:自定义，0:否
    private LoginRecord.object mUserInfo;

    /**
     * Every category parsed from the HiddenDangerSp cache, then the deduplicated big categories
     * (one record per bigCate), then the subset under the current bigCate.
     */
    private List<DangerResponse.ObjectBean> list_danger = new ArrayList<>();
    private List<DangerResponse.ObjectBean> list_big_danger = new ArrayList<>();
    private List<DangerResponse.ObjectBean> list_small_danger = new ArrayList<>();
    /**
     * Current big category code and small category id, submitted as classify and subClassify.
     */
    private int bigCate = 1;
    private int dangerId;
    /**
     * Selected index in Config.COMMON_ZHENG_GAI_LEI_XING; 0 gives the one-day deadline, any other
     * value the three-day one.
     */
    private int mZgLxPosition = 1;
    /**
     * True when the extended hazard fields in longji_layout are shown; commit then requires an
     * inspect type and copies those fields.
     */
    private boolean longjiShow = false;
    @ViewInject(id = R.id.longji_layout)
    LongJiDynamicHiddenDangerLayout longji_layout;
    /**
     * From the season extra; it keeps the media area visible, switches the titles, and lets a
     * non-hazard result that has a photo or description go through the full validation.
     */
    private boolean season;

    /**
     * Checks run in a fixed order: a media picker result first, then an album result with request
     * code 0, then the pickers started with codes 100, 110 and 140, which report success with
     * result code 101 rather than RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-empty list means the result belongs to the media picker; its first path goes into
        // the tapped slot, unless there is no network and the layout is not in offline mode.
        List<String> list = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        if (list != null && list.size() > 0) {
            String selPath = list.get(0);
            if (!JudgeNetUtil.hasNetWithWiFiOr4G(this) && !img_video_bottom.isOffLineModel()) {
                DebugUtil.toast("请检查网络~");
                return;
            }
            img_video_bottom.setLocalImgByIndex(photoPos, selPath, true);
            return;
        }
        // Album result; only the first path is used, and it is refused outside season mode or when
        // the login user may not choose photos.
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            List<String> str_list = data.getStringArrayListExtra("result");
            String selPath = str_list.get(0);
            if (!season || !canChoosePhoto) {
                DebugUtil.toast("巡检暂不支持从相册选择图片~");
                return;
            }
            img_video_bottom.setLocalImgByIndex(photoPos, selPath, true);
            return;
        }
        // 选择整改人
        if (requestCode == 100) {
            // Code 100 comes from getSubCompany or toOrgList; only mSelectNameType 1 updates the
            // rectifier fields.
            if (resultCode == 101) {
                if (data != null) {
                    SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
                    String userName = listBean.userName;
                    //1：整改人
                    if (this.mSelectNameType == 1) {
                        this.orgUserName = userName;
                        this.orgUserId = listBean.userId;
                        this.enterpriseId = listBean.enterpriseId;
                        tv_zg_user.setText(userName);
                    }
                }
            }
        } else if (requestCode == 110) {
            // Code 110 comes from the multi-person copy picker started in onClick.
            if (resultCode == 101) {
                if (data != null) {
                    ArrayList<SubEnterpriseRecord.People> people = data.getParcelableArrayListExtra("people");
                    peopleList.clear();
                    // Only the first two people are kept; for example, three picked gives a toast
                    // and keeps the first two.
                    if (people.size() > 2) {
                        DebugUtil.toast("抄送人最多选择2人");
                        for (int i = 0; i < 2; i++) {
                            peopleList.add(people.get(i));
                        }
                    } else {
                        peopleList.addAll(people);
                    }
                    // Names are joined with a full-width comma and the trailing one is removed; an
                    // empty list shows the placeholder prompt instead.
                    StringBuffer sb = new StringBuffer();
                    for (SubEnterpriseRecord.People person : peopleList) {
                        sb.append(person.peopleName).append("，");
                    }
                    if (sb.length() > 0) {
                        sb.delete(sb.length() - 1, sb.length());
                        tv_cc_user.setText(sb.toString());
                    } else {
                        tv_cc_user.setText("请选择抄送人");
                    }
                }
            }
        } else if (requestCode == 140) {//后果选择
            // Selected consequence contents are joined with ASCII commas, so A and B give "A,B";
            // an empty or missing list clears the field.
            if (resultCode == 101) {
                if (data != null) {
                    ArrayList<SelectByTypeAndIdRecord.ObjectBean> dataList = data.getParcelableArrayListExtra("result");
                    StringBuffer sb = new StringBuffer();
                    if (dataList != null && dataList.size() > 0) {
                        for (int i = 0; i < dataList.size(); i++) {
                            if (i != 0) {
                                sb.append(",");
                            }
                            sb.append(dataList.get(i).content);
                        }
                    }
                    et_consequence.setText(sb.toString());
                }
            }
        }
    }

    /**
     * For dispatch units (mUnitType 2), DispatchUserChooseActivity is started without a request
     * code, and the copy recipients it picks arrive here. They get the same two-person cap and
     * name join as request code 110.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.DiapatchUserListLog event) {
        if (event != null) {
            ArrayList<SubEnterpriseRecord.People> people = event.list;
            peopleList.clear();
            if (people.size() > 2) {
                DebugUtil.toast("抄送人最多选择2人");
                for (int i = 0; i < 2; i++) {
                    peopleList.add(people.get(i));
                }
            } else {
                peopleList.addAll(people);
            }
            StringBuffer sb = new StringBuffer();
            for (SubEnterpriseRecord.People person : peopleList) {
                sb.append(person.peopleName).append("，");
            }
            if (sb.length() > 0) {
                sb.delete(sb.length() - 1, sb.length());
                tv_cc_user.setText(sb.toString());
            } else {
                tv_cc_user.setText("请选择抄送人");
            }
        }
    }


    /**
     * Rectifier picked on the dispatch path; the id and enterprise id arrive as strings and are
     * parsed with Integer.valueOf.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.DiapatchUserLog event) {
        if (event != null) {
            orgUserName = "" + event.logBean.getShowName();
            orgUserId = Integer.valueOf(event.logBean.getId());
            enterpriseId = Integer.valueOf(event.logBean.getEnterpriseId());
            tv_zg_user.setText(orgUserName);
        }
    }

    /**
     * Supplies the white theme and the layout resource to BaseActivity through its fields.
     */
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.risk_detail_check_activity;
    }

    /**
     * Reads the launch extras and creates shared objects. The EventBus registration here is paired
     * with the unregister in onDestroy, and peopleList must exist before any copy result arrives.
     */
    @Override
    public void init() {
        mActivity = this;
        EventBus.getDefault().register(this);
        canChoosePhoto = LoginUtil.canChoosePhoto();
        Intent intent = getIntent();
        ll_cc_user.setVisibility(View.VISIBLE);
        if (intent != null) {
            taskType = intent.getIntExtra("taskType", 0);
            currposition = intent.getIntExtra("position", 0);
            size = intent.getIntExtra("size", 0);
            mBean = intent.getParcelableExtra("bean");
            dangers = intent.getParcelableExtra("danger");
            season = intent.getBooleanExtra("season",false);
            backInspectData = intent.getStringExtra("inspectData");
            inchargeUserId = intent.getIntExtra("inchargeUserId", 0);
            inchargeUserName = intent.getStringExtra("inchargeUserName");
        }
        loadingDialog = new LoadingDialog(this, -1, null);
        if (model == -1) {
            img_video_bottom.setOffLineModel();
        }
        peopleList = new ArrayList<>();

        // Only the three listed enterprise ids mark the area title as required; commit checks the
        // same ids and refuses a hazard with no area.
        if (LoginUtil.getUserInfo().enterpriseId == 5620 || LoginUtil.getUserInfo().enterpriseId == 5725 || LoginUtil.getUserInfo().enterpriseId == 5765) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_star);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv_area_title.setCompoundDrawables(null, null, drawable, null);
        } else {
            tv_area_title.setCompoundDrawables(null, null, null, null);
        }

    }

    /**
     * Uses the cached enterprises when present. Otherwise, if there is a network, it fetches every
     * sub-enterprise of the login unit, converts each to SubEnterpriseRecord.ObjectBean and drops
     * entries with no name or a zero id; with no network companyList stays unset.
     */
    @Override
    public void initData() {
        ArrayList<SubEnterpriseRecord.ObjectBean> enterprises = LoginUtil.getEnterprises();
        if (enterprises != null && enterprises.size() > 0) {
            companyList = enterprises;
        } else {
            if (!JudgeNetUtil.hasNetWithWiFiOr4G(this)) {//没网络
                return;
            }
            loadingDialog.show();
            HttpUtil.getInstance().getSubEnterprisesAll(mUserInfo.enterpriseId + "", "1").compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable d) {

                }

                @Override
                public void onError(Throwable e) {
                    loadingDialog.dismiss();
                }

                @Override
                public void onSuccess(SubEnterpriseAllRecord subEnterpriseAllRecord) {
                    loadingDialog.dismiss();
                    // Only code 1 with a non-empty object list replaces companyList; an error just
                    // closes the loading dialog.
                    if (subEnterpriseAllRecord != null && subEnterpriseAllRecord.code == 1 && subEnterpriseAllRecord.object != null && subEnterpriseAllRecord.object.size() > 0) {
                        //转换
                        ArrayList<SubEnterpriseRecord.ObjectBean> list = new ArrayList<>();
                        for (SubEnterpriseAllRecord.ObjectBean objectBean : subEnterpriseAllRecord.object) {
                            SubEnterpriseRecord.ObjectBean bean = new SubEnterpriseRecord.ObjectBean();
                            bean.subEnterId = objectBean.id;
                            bean.subEnterName = objectBean.name;
                            list.add(bean);
                        }
                        companyList = list;
                        filterCompanyList();
                    }
                }
            });

        }
    }

    //去除名称为空或id为0的单位
    private void filterCompanyList() {
        // An Iterator is used so entries can be removed during the loop without skipping the
        // following one.
        Iterator<SubEnterpriseRecord.ObjectBean> it = companyList.iterator();
        while (it.hasNext()) {
            SubEnterpriseRecord.ObjectBean bean = it.next();
            if (bean == null || TextUtils.isEmpty(bean.subEnterName) || bean.subEnterId == 0) {
                it.remove();
            }
        }
    }


    /**
     * Order matters here: the big categories load first so setContent can look up names, and
     * mUserInfo is set before anything below reads it. Rectifier defaults apply in rising
     * priority: login user, then the caller's incharge user, then the earlier hazard's rectifier.
     */
    @Override
    public void initView() {
        getBigDangerList();//大类隐患
        iv_harm_emergency.setVisibility(View.GONE);
        mUserInfo = LoginUtil.getUserInfo();
        // hdAreas is a JSON list of area names; the upload area row appears only when the list has
        // entries.
        List<String> hdAreas = GsonUtil.getGson().fromJson(mUserInfo.hdAreas, new TypeToken<List<String>>() {
        }.getType());
        if (hdAreas != null && hdAreas.size() > 0) {
            upload_area_ll.setVisibility(View.VISIBLE);
        } else {
            upload_area_ll.setVisibility(View.GONE);
        }

        if (mUserInfo != null) {//整改人默认当前登录人
            tv_zg_user.setText(mUserInfo.userName);
            orgUserName = mUserInfo.userName;
            orgUserId = mUserInfo.id;
            enterpriseId = mUserInfo.enterpriseId;
            mUnitType = mUserInfo.unitType;
        }
        if (StringUtils.isNoneBlank(inchargeUserName)) {
            tv_zg_user.setText(orgUserName = inchargeUserName);
            orgUserId = inchargeUserId;
        }
        // For dispatch units, mHandler calls getZgUser after 2000 ms, which may replace the
        // rectifier with one matched to the area code and the media location.
        if (mUnitType == 2) {
            mHandler.sendEmptyMessageDelayed(0, 2000);
        }
        // Default deadline; initZgLx, called later from setContent, overwrites it based on the
        // item's rectify type.
        tv_rectify_time.setText(TimeFormat.beforeAfterDate(3) + " 23:59:59");


        if (dangers != null) {
            if (!TextUtils.isEmpty(dangers.rectifyUserName)) {
                tv_zg_user.setText(dangers.rectifyUserName);
                orgUserName = dangers.rectifyUserName;
                orgUserId = dangers.rectifyUserId;
                enterpriseId = dangers.enterpriseId;
            }
        }

        // Tapping a slot opens the photo selector for that slot's index; the second callback opens
        // the gallery for an existing picture.
        img_video_bottom.setLocalPickWithUrls(this, 200, mBean.resultLocal, mBean.resultNet, index -> {
            showPhotoSelector(index);
        }, path -> {
            //查看大图
            openGallery(path);
        });
        initXjUi();
        setContent();
    }

    //初始化巡检需要的界面
    private void initXjUi() {
        if (mBean == null) {
            return;
        }
        // For custom items the fixed count and content texts are hidden and an editable copy of
        // the item text is shown; commit submits the edited text as taskItem.
        mIsCustom = mBean.getIsCustom();
        if (mIsCustom == 1) {
            tv_num_detail.setVisibility(View.GONE);
            tv_content.setVisibility(View.GONE);
            custom_content.setVisibility(View.VISIBLE);
            setTitleStr(mBean.riskPointName);//风险点名称
            custom_content.setText(mBean.getTaskItem());
        }
    }

    //打开图片浏览器
    private void openGallery(String path) {
        GalleryUtil.toGallery(mActivity, path, img_video_bottom);
    }


    /**
     * Builds the whole form from mBean and dangers. It sets counters, item text, the delayed
     * commit button, the level colour and the rectify type, then refills from the earlier hazard
     * or applies defaults, and finally sets up the harm, emergency, demo, observed-data and
     * photo-star sections. The title set here replaces the one initXjUi set.
     */
    @SuppressLint("SetTextI18n")
    private void setContent() {
        setTitleStr(mBean.riskPointName + "巡查");//风险点名称
        tv_num.setText(String.valueOf(currposition + 1));
        // Example: with currposition 0 and size 5, the text gives 5 items in total and item 1 of 5
        // as current, with the 1 in red and enlarged.
        tv_num_detail.setText(Html.fromHtml("风险因素共" + size + "项，当前<font color='#FF3333'><big><big>" + (currposition + 1) + "</big></big></font>/" + size + "项"));
        String content = mBean.getTaskItem();
        if (!TextUtils.isEmpty(content)) {
            // Double quotes are stripped from the displayed item text.
            if (content.contains("\"")) {
                content = content.replace("\"", "");//去掉引号
            }
        } else {
            content = "";
        }
        tv_content.setText(content);
        tv_commit.setText("提交并返回风险列表");
        card_commit.setCardBackgroundColor(getResources().getColor(R.color.cl_666));
        // The button stays grey and disabled until a single value, delayed 1200 ms off the main
        // thread, is delivered on the main thread and turns the button red and enabled.
        tv_commit.setEnabled(false);
        //延时后才允许提交
        Observable.create(emitter -> {
                    // 发射数据
                    emitter.onNext(1L);
                }
        ).delay(1200, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(number -> {
                    card_commit.setCardBackgroundColor(getResources().getColor(R.color.cl_red));
                    tv_commit.setEnabled(true);
                });
        String riskLevel = mBean.riskLevel;
        if (!TextUtils.isEmpty(riskLevel)) {
            // Only a level containing 级 is shown, with that character removed; LevelUtil types 1,
            // 2 and 3 pick red, orange and yellow, and any other value picks blue.
            if (riskLevel.contains("级")) {
                tv_common_danger_type.setText(riskLevel.replace("级", ""));
                if (LevelUtil.getDangerLmToNumType(riskLevel.replace("级", "")) == 1) {
                    tv_common_danger_type.setTextColor(getResources().getColor(R.color.cl_red));
                } else if (LevelUtil.getDangerLmToNumType(riskLevel.replace("级", "")) == 2) {
                    tv_common_danger_type.setTextColor(getResources().getColor(R.color.cl_orange));
                } else if (LevelUtil.getDangerLmToNumType(riskLevel.replace("级", "")) == 3) {
                    tv_common_danger_type.setTextColor(getResources().getColor(R.color.cl_yellow));
                } else {
                    tv_common_danger_type.setTextColor(getResources().getColor(R.color.cl_main_blue));
                }
            }
        }
        initZgLx();
        // The extended fields need the SP flag set to 1 and a network connection.
        if (SPUtil.getInt("longji") == 1 && JudgeNetUtil.hasNet(this)) {//如果是1，则显示隐患上报扩展信息
            longjiShow = true;
            longji_layout.setVisibility(View.VISIBLE);
        }
        // The media area is shown when the item requires a photo or when an earlier hazard is
        // being edited.
        ll_bottom.setVisibility(mBean.isPhoto == 1 || dangers != null ? View.VISIBLE : View.GONE);
        if (dangers != null) {
            hasOpen = true;
            // taskType 1 fixes the result type to the suspected major hazard and disables the
            // chooser.
            if (taskType == 1) {
                tv_common_risk_type.setEnabled(false);
                tv_common_risk_type.setText("疑似重大隐患");
                typePos = 1;
            } else {
                //隐患级别转为选项下标：2→1，3→3，其余→0
                int y = 0;
                if (0 == dangers.dangerLevel) {
                    y = 0;
                } else if (2 == dangers.dangerLevel) {
                    y = 1;
                } else if (3 == dangers.dangerLevel) {
                    y = 3;
                }
                typePos = y;
                // Keeps the mapped index inside the option list.
                if (typePos >= Config.COMMON_HAS_RISK_LIST_CHECK.size()) {
                    typePos = Config.COMMON_HAS_RISK_LIST_CHECK.size() - 1;
                }
                tv_common_risk_type.setText(Config.COMMON_HAS_RISK_LIST_CHECK.get(typePos));
            }
            et_qk.setText(dangers.dangerDesc);
            et_danger_name.setText(dangers.dangerName);
            et_danger_position.setText(dangers.dangerPosition);
            upload_area_tv.setText(dangers.hdArea);
            rectify_addvice_edt.setText(dangers.rectifyRequire);
            et_rectify_measures.setText(dangers.rectifyMeasures);
            et_consequence.setText(dangers.effects);

            // bigCate must be set before getSmallDangerList, which filters by it. Names are found
            // by a full scan, so the last match wins, and no match leaves the label empty.
            bigCate = dangers.classify;
            String bigName = null;
            if (CollectionUtil.notEmpty(list_big_danger)) {
                for (int i = 0; i < list_big_danger.size(); i++) {
                    if (bigCate == list_big_danger.get(i).getBigCate()) {
                        bigName = list_big_danger.get(i).getBigCateName();
                    }
                }
            }
            tv_risk_big_type.setText(bigName);
            getSmallDangerList();
            dangerId = dangers.subClassify;
            String smallName = null;
            if (CollectionUtil.notEmpty(list_small_danger)) {
                for (int i = 0; i < list_small_danger.size(); i++) {
                    if (dangerId == list_small_danger.get(i).getId()) {
                        smallName = list_small_danger.get(i).getCateNameStr();
                    }
                }
            }
            tv_risk_small_type.setText(smallName);
            // Returns the earlier hazard's extended fields to longji_layout.
            longji_layout.setData(dangers.hiddenCheckType,dangers.hiddenLevelSub,dangers.repeatShow,dangers.awardAdvice,dangers.hiddenLgType,dangers.dutyArea);

            tv_rectify_time.setText(dangers.rectifyTerm);
            // Result types 2 and 3 hide the hazard detail and risk sections.
            ll_danger.setVisibility(typePos == 2 || typePos == 3 ? View.GONE : View.VISIBLE);
            ll_risk_layout.setVisibility(typePos == 2 || typePos == 3 ? View.GONE : View.VISIBLE);

            // copyFor is a JSON list of users; each one becomes a copy recipient tagged with the
            // login user's enterprise id.
            List<UserBean> copyFor = GsonUtil.getGson().fromJson(dangers.copyFor, new TypeToken<List<UserBean>>() {
            }.getType());
            peopleList = new ArrayList<>();
            if (copyFor != null && copyFor.size() > 0) {
                for (int i = 0; i < copyFor.size(); i++) {
                    peopleList.add(new SubEnterpriseRecord.People(copyFor.get(i).id, copyFor.get(i).userName, mUserInfo.enterpriseId));
                }
            }
            StringBuffer sb = new StringBuffer();
            for (SubEnterpriseRecord.People person : peopleList) {
                sb.append(person.peopleName).append("，");
            }
            if (sb.length() > 0) {
                sb.delete(sb.length() - 1, sb.length());
                tv_cc_user.setText(sb.toString());
            } else {
                tv_cc_user.setText("请选择抄送人");
            }
        } else {
            if (taskType == 0) {
                // With no earlier hazard, a resultContent equal to option 3's text restores option
                // 3; anything else defaults to option 2.
                typePos = TextUtils.equals(Config.COMMON_HAS_RISK_LIST_CHECK.get(3), mBean.resultContent) ? 3 : 2;
                ll_risk_layout.setVisibility(View.GONE);
                ll_danger.setVisibility(View.GONE);
                tv_common_risk_type.setText(Config.COMMON_HAS_RISK_LIST_CHECK.get(typePos));
            } else {
                typePos = 1;
                tv_common_risk_type.setText("疑似重大隐患");
                tv_common_risk_type.setEnabled(false);
            }
            et_qk.setText(mBean.resultQk);
            // Categories default to the first big category record; when its short type is not
            // blank, the label reads "short type: name".
            if (CollectionUtil.notEmpty(list_big_danger)) {
                tv_risk_big_type.setText(list_big_danger.get(0).getBigCateName());
                bigCate = list_big_danger.get(0).getBigCate();
                if (!TextUtils.isEmpty(list_big_danger.get(0).getReTypeShort().trim())) {
                    tv_risk_small_type.setText(list_big_danger.get(0).getReTypeShort() + ": " + list_big_danger.get(0).getCateName());
                } else {
                    tv_risk_small_type.setText(list_big_danger.get(0).getCateName());
                }
                dangerId = list_big_danger.get(0).getId();
            }
        }
        // The description star appears only for hazard results, which matches the
        // required-description check in commitAndCheckNext.
        iv_et_star.setVisibility(typePos == 0 || typePos == 1 ? View.VISIBLE : View.INVISIBLE);

        // seasonShow runs only once typePos is settled, because its titles and section visibility
        // depend on it.
        seasonShow();
        List<NotZgRiskDetailRecord.ObjectBean> hiddenDangerVOList = mBean.hiddenDangerVOList;
        boolean isDangerShowing = hiddenDangerVOList != null && hiddenDangerVOList.size() > 0;
        boolean hasNetWork = JudgeNetUtil.hasNetWithWiFiOr4G(this);
        tv_history_danger.setVisibility(View.GONE);
        ll_danger_container.setVisibility(View.GONE);
        // Both history views are hidden first; earlier hazards are drawn only when there is a
        // Wi-Fi or mobile connection.
        if (isDangerShowing && hasNetWork) {
            HistoryDangerUtil.showHistoryDanger(this, ll_danger_container, mBean.hiddenDangerVOList);
        }

        // An item that has earlier hazards and no hazard being edited is preset to option 3.
        if (isDangerShowing && dangers == null) {
            typePos = 3;
            tv_common_risk_type.setText(Config.COMMON_HAS_RISK_LIST_CHECK.get(3));
        }
        if(!TextUtils.isEmpty(mBean.getHarmFactor())){
            rl_harm_emergency.setVisibility(View.VISIBLE);
            tv_harm_factor.setVisibility(View.VISIBLE);
            SpannableString ss = new SpannableString("导致事故原因：" + mBean.getHarmFactor());
            StyleSpan span = new StyleSpan(Typeface.BOLD);
            // Both labels are 7 characters long, so characters 0 to 7 are bold and the rest use
            // the content style.
            ss.setSpan(span,0,7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextAppearanceSpan span2 = new TextAppearanceSpan(this, R.style.zg_detail_content_tv);
            ss.setSpan(span2, 7,ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_harm_factor.setText(ss);
        }else {
            tv_harm_factor.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(mBean.contentEmergencyMeasure)){
            rl_harm_emergency.setVisibility(View.VISIBLE);
            tv_content_emergency_measure.setVisibility(View.VISIBLE);
            SpannableString ss = new SpannableString("应急处置措施：" + mBean.contentEmergencyMeasure);
            StyleSpan span = new StyleSpan(Typeface.BOLD);
            ss.setSpan(span,0,7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextAppearanceSpan span2 = new TextAppearanceSpan(this, R.style.zg_detail_content_tv);
            ss.setSpan(span2, 7,ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_content_emergency_measure.setText(ss);
        }else {
            tv_content_emergency_measure.setVisibility(View.GONE);
        }


        // An empty value or the literal quoted empty array hides the demo picture block.
        if(!StringUtils.isEmpty(mBean.demoCorrect) && !"\"[]\"".equals(mBean.demoCorrect)){
            ll_pic.setVisibility(View.VISIBLE);
            ArrayList<String> correct_list = GsonUtil.getGson().fromJson(mBean.demoCorrect, new TypeToken<List<String>>() {}.getType());

            // The URL list is padded to three entries so that each of the three slots gets a
            // value; for example, one URL becomes that URL plus two empty strings. An empty list
            // hides the section.
            if (correct_list.size() == 1) {
                correct_list.add("");
                correct_list.add("");
            } else if (correct_list.size() == 2) {
                correct_list.add("");
            }
            String correct_json= GsonUtil.getGson().toJson(correct_list);

            if (correct_list.size() == 0) {
                correct_ll.setVisibility(View.GONE);
            }else {
                correct_ll.setVisibility(View.VISIBLE);
                correct_img_video.setNetData(this, "正确示范", correct_json, url ->
                        previewCorrectDemo(url));
            }
        }else {
            ll_pic.setVisibility(View.GONE);
        }

        // The error demo list is padded the same way; a non-blank value also shows the picture
        // block even when the correct demo hid it.
        if(StringUtils.isNoneBlank(mBean.demoError)){
            ll_pic.setVisibility(View.VISIBLE);

            ArrayList<String> error_list = GsonUtil.getGson().fromJson(mBean.demoError, new TypeToken<List<String>>() {}.getType());

            if (error_list.size() == 1) {
                error_list.add("");
                error_list.add("");
            } else if (error_list.size() == 2) {
                error_list.add("");
            }
            String error_json = GsonUtil.getGson().toJson(error_list);

            if (error_list.size() == 0) {
                error_ll.setVisibility(View.GONE);
            }else {
                error_ll.setVisibility(View.VISIBLE);
                error_img_video.setNetData(this, "错误示范", error_json, url ->previewErrorDemo(url));
            }
        }else {
            error_ll.setVisibility(View.GONE);
        }

        if (mBean.isDataRec == 1) {
            llXjObserveData.setVisibility(View.VISIBLE);
            try {
                if (!TextUtils.isEmpty(backInspectData)) {
                    // The entry at currposition must have a "value" key; a bad index or a missing
                    // key throws JSONException, which is printed and leaves the field empty.
                    JSONArray inspectArr = new JSONArray(backInspectData);
                    String observedValue = inspectArr.getJSONObject(currposition).getString("value");
                    etXjObserveData.setText(observedValue);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            llXjObserveData.setVisibility(View.GONE);
        }
        // Photo star: hazard results follow the login user's isChoosePhoto flag and other results
        // follow the item's isPhoto; commit enforces the same rule.
        if (typePos == 0 || typePos == 1) {
            if (mUserInfo.getIsChoosePhoto() == 1) {
                iv_star.setVisibility(View.VISIBLE);
            } else {
                iv_star.setVisibility(View.GONE);
            }
        } else {
            if (mBean.isPhoto == 1) {
                iv_star.setVisibility(View.VISIBLE);
            } else {
                iv_star.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the gallery for a demo picture, tied to the layout that shows it; previewErrorDemo
     * does the same for the error demos.
     */
    private void previewCorrectDemo(String url){
        GalleryUtil2.toGallery(this, url, correct_img_video);
    }

    private void previewErrorDemo(String url){
        GalleryUtil2.toGallery(this, url, error_img_video);
    }

    /**
     * Acts only in season mode. It keeps the media area visible and titles it as field view for
     * option 2 or as hazard view otherwise. Results that are not hazards and need no photo also
     * hide the hazard detail and risk sections.
     */
    private void seasonShow(){
        if (season) {
            ll_bottom.setVisibility(View.VISIBLE);
            if (typePos == 2) {
                tv_photo_title.setText("现场视图");
                tv_desc_title.setText("现场详情");
            } else {
                tv_photo_title.setText("隐患视图");
                tv_desc_title.setText("隐患描述");
            }
            if (typePos == 0 || typePos == 1 || mBean.isPhoto == 1) {
                Drawable rightDrawable = getResources().getDrawable(R.drawable.ic_star);
                rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
            } else {
                ll_danger.setVisibility(View.GONE);//不需要
                ll_risk_layout.setVisibility(View.GONE);//不需要
                Drawable rightDrawable = getResources().getDrawable(R.drawable.ic_star);
                new BitmapDrawable().setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
            }
        }
    }

    /**
     * photoPos records which slot asked, so onActivityResult knows where to put the file. Slot 0
     * allows photos only, by setting the video limit to 0, while other slots use the picker's
     * default limits.
     */
    private void showPhotoSelector(int position) {
        photoPos = position;
        new PhotoSelBottomDialog(mActivity, new PhotoSelBottomDialog.SelectListener() {
            @Override
            public void camera() {
                if (photoPos == 0) {
                    me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
                    builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                    builder.withMaxVideoSelectable(0);
                    builder.build().show();
                } else {
                    me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
                    builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                    builder.build().show();
                }
            }

            @Override
            public void photo() {
                PhotoSelUtil.singlePhoto(mActivity, false);
            }
        }).show();
    }

    /**
     * The wheel starts at option 0 until a type has been chosen or an earlier hazard was loaded,
     * and at typePos after that. A pick recomputes media visibility, both stars, section
     * visibility and titles, then lets seasonShow apply its overrides.
     */
    private void setType() {
        int pos = 0;
        if (hasOpen) {
            pos = typePos;
        }
        new WheelViewBottomDialog(this, Config.COMMON_HAS_RISK_LIST_CHECK, pos, (index, text) -> {
            hasOpen = true;
            typePos = index;
            tv_common_risk_type.setText(text);
            if (typePos == 0 || typePos == 1 || mBean.isPhoto == 1) {
                ll_bottom.setVisibility(View.VISIBLE);
            } else {
                ll_bottom.setVisibility(View.GONE);
            }
            if (typePos == 0 || typePos == 1) {
                if (mUserInfo.getIsChoosePhoto() == 1) {
                    iv_star.setVisibility(View.VISIBLE);
                } else {
                    iv_star.setVisibility(View.GONE);
                }
            } else {
                if (mBean.isPhoto == 1) {
                    iv_star.setVisibility(View.VISIBLE);
                } else {
                    iv_star.setVisibility(View.GONE);
                }
            }
            ll_danger.setVisibility(typePos == 2 || typePos == 3 ? View.GONE : View.VISIBLE);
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
     * Splits the deadline text, which has the form year-month-day followed by 23:59:59, at the
     * space and then at the dashes to preset the calendar.
     */
    private void setTime() {
        String date = tv_rectify_time.getText().toString();
        showCalendarDialog(date.split(" ")[0].split("-"), true, (view, year, month, dayOfMonth) -> {
            onRectifyDateSet(view, year, month, dayOfMonth);
        });
    }

    /**
     * DatePicker months start at 0, so 1 is added. Month and day are zero-padded, so month 2 and
     * day 5 give 03 and 05, and the time is always 23:59:59.
     */
    @SuppressLint("SetTextI18n")
    private void onRectifyDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        String monthZersStr = String.valueOf(month + 1);
        if (monthZersStr.length() == 1) {
            monthZersStr = "0" + monthZersStr;
        }
        String dayStr = String.valueOf(dayOfMonth);
        if (dayStr.length() == 1) {
            dayStr = "0" + dayStr;
        }
        tv_rectify_time.setText(year + "-" + monthZersStr + "-" + dayStr + " 23:59:59");
    }

    //选择子单位
    private void getSubCompany() {
        // The picker's result comes back with request code 100 and is applied only while
        // mSelectNameType is 1.
        Intent intent = new Intent(mActivity, ChoosePeopleActivity.class);
        intent.putParcelableArrayListExtra("companyList", companyList);
        startActivityForResult(intent, 100);
        IntentUtil.startAnim(mActivity);
    }

    //获取隐患大类列表
    private void getBigDangerList() {
        // Reads the cached category JSON; with no cache, list_big_danger keeps its previous
        // contents.
        String big_danger = new HiddenDangerSp().get();
        if (!TextUtils.isEmpty(big_danger)) {
            Gson gson = new Gson();
            DangerResponse dangerResponse = gson.fromJson(big_danger, DangerResponse.class);
            list_big_danger = dangerResponse.getObject();
            if (list_big_danger != null && list_big_danger.size() > 0) {
                // 去重 重复的删除
                for (int i = 0; i < list_big_danger.size(); i++) {
                    // For each kept entry, later entries with the same bigCate are removed,
                    // walking backwards so removals do not shift indexes still to be checked. For
                    // example, bigCate 1, 2, 1 becomes 1, 2, keeping the first record of each
                    // category.
                    for (int j = list_big_danger.size() - 1; j > i; j--) {
                        if (list_big_danger.get(i).getBigCate() == list_big_danger.get(j).getBigCate()) {
                            list_big_danger.remove(j);
                        }
                    }
                }
            }
        }
    }

    //获取当前大类下的隐患小类列表
    private void getSmallDangerList() {
        // Parses the same cache again into a separate list, so the small categories are drawn from
        // every record and not from the deduplicated big list.
        String big_danger = new HiddenDangerSp().get();
        if (!TextUtils.isEmpty(big_danger)) {
            Gson gson = new Gson();
            DangerResponse dangerResponse = gson.fromJson(big_danger, DangerResponse.class);
            list_danger = dangerResponse.getObject();
        }
        list_small_danger.clear();
        if (list_danger != null && list_danger.size() > 0) {
            for (int i = 0; i < list_danger.size(); i++) {
                // Every entry gets its display label, "short type: name" or just the name, before
                // the entries under the current bigCate are collected.
                if (!TextUtils.isEmpty(list_danger.get(i).getReTypeShort().trim())) {
                    list_danger.get(i).setCateNameStr(list_danger.get(i).getReTypeShort() + ": " + list_danger.get(i).getCateName());
                } else {
                    list_danger.get(i).setCateNameStr(list_danger.get(i).getCateName());
                }
                if (bigCate == list_danger.get(i).getBigCate()) {
                    list_small_danger.add(list_danger.get(i));
                }
            }
        }
    }

    //风险后果
    private void getConsequence(int code) {
        // The result returns under the given request code; onClick passes 140, which
        // onActivityResult joins into the consequence field.
        Intent intent = new Intent(this, RiskConsequenceListActivity.class);
        startActivityForResult(intent, code);
        IntentUtil.startAnim(this);
    }

    /**
     * Unit type of the login user. A value of 2 sends rectifier and copy picks through
     * DispatchUserChooseActivity and EventBus, and it triggers the delayed getZgUser.
     */
    private int mUnitType;

    /**
     * Looks up a rectifier for the first six characters of the user's area code plus the media
     * location; for example, 123456789 becomes 123456. It stops without a request when the code is
     * shorter than six characters or either coordinate is empty. Errors are ignored. A success
     * with code 1 and a name, a user id and an enterprise id replaces the rectifier fields, and
     * the label shows the enterprise name before the user when one is given.
     */
    private void getZgUser() {
        String areaCode = mUserInfo.areaCode;
        if (areaCode.length() < 6) {
            return;
        }
        areaCode = areaCode.substring(0, 6);
        String lat = img_video_bottom.getLocations()[0];
        String lng = img_video_bottom.getLocations()[1];
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            return;
        }
        HttpUtil.getInstance().getZgUser(areaCode, lng, lat).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<DispatchUserBean>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSuccess(DispatchUserBean bean) {
                if (bean != null && bean.code == 1 && bean.object != null) {
                    DispatchUserBean.DisUserBean object = bean.object;
                    if (!TextUtils.isEmpty(object.getRectifyUserName()) && !TextUtils.isEmpty(object.getRectifyUserId()) && !TextUtils.isEmpty(object.getId())) {
                        orgUserName = object.getRectifyUserName();
                        orgUserId = Integer.valueOf(object.getRectifyUserId());
                        enterpriseId = Integer.valueOf(object.getId());
                        String showUserAndEnterName = orgUserName;
                        if (!TextUtils.isEmpty(object.getEnterpriseName())) {
                            showUserAndEnterName = object.getEnterpriseName() + "-" + orgUserName;
                        }
                        tv_zg_user.setText(showUserAndEnterName);
                    }
                }
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }
        });
    }

    /**
     * Handles clicks for each view injected with needClick. Rectifier and copy picks go through
     * the dispatch chooser when mUnitType is 2, and through request-coded pickers otherwise.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_consequence:
            case R.id.et_consequence:
                getConsequence(140);
                break;
            case R.id.tv_zg_user://整改人
                if (mUnitType == 2) {
                    Intent intent = new Intent(this, DispatchUserChooseActivity.class);
                    intent.putExtra("chooseType", "1");
                    startActivity(intent);
                    IntentUtil.startAnim(this);
                } else {
                    this.mSelectNameType = 1;//1：整改人
                    getSubCompany();
                }
                break;
            case R.id.tv_cc_user:// 抄送人
                if (mUnitType == 2) {
                    Intent intent = new Intent(this, DispatchUserChooseActivity.class);
                    // The current recipients are passed along; the new choice comes back through
                    // the DiapatchUserListLog event rather than an activity result.
                    intent.putParcelableArrayListExtra("people", peopleList);
                    intent.putExtra("chooseType", "2");//抄送人选择，调度选择，传2
                    startActivity(intent);
                    IntentUtil.startAnim(this);
                } else {
                    Intent intent = new Intent(mActivity, PeopleChooseMultiActivity.class);
                    intent.putParcelableArrayListExtra("companyList", companyList);
                    intent.putParcelableArrayListExtra("people", peopleList);
                    startActivityForResult(intent, 110);
                    IntentUtil.startAnim(mActivity);
                }
                break;
            case R.id.tv_zg_lx:
                choseZgLx();
                break;
            case R.id.tv_commit:
                commitAndCheckNext();
                break;
            case R.id.tv_common_risk_type:
                setType();
                break;
            case R.id.tv_rectify_time:
                setTime();
                break;
            case R.id.tv_risk_big_type:
                // The dialog opens at index 0. A pick sets bigCate and resets the small category
                // to that big category's own record, so both labels and dangerId stay consistent.
                new WheelViewBigDangerDialog(this, list_big_danger, 0, (index, type, category) -> {
                    tv_risk_big_type.setText(type);
                    bigCate = category;
                    if (!TextUtils.isEmpty(list_big_danger.get(index).getReTypeShort().trim())) {
                        tv_risk_small_type.setText(list_big_danger.get(index).getReTypeShort() + ": " + list_big_danger.get(index).getCateName());
                    } else {
                        tv_risk_small_type.setText(list_big_danger.get(index).getCateName());
                    }
                    dangerId = list_big_danger.get(index).getId();
                }).show();
                break;
            case R.id.tv_risk_small_type:
                // The small list is rebuilt for the current bigCate before the dialog opens; the
                // lambda parameter shadows the field, so the field is set through this.dangerId.
                getSmallDangerList();
                new WheelViewSmallDangerDialog(this, list_small_danger, 0, (index, type, dangerId) -> {
                    tv_risk_small_type.setText(type);
                    this.dangerId = dangerId;
                }).show();
                break;
            case R.id.iv_harm_emergency:
                // Only shows an information dialog; initView hides this button.
                new VerifyDialog(RiskDetailCheckSeasonActivity.this, "请在风险识别管理“修改”中维护", "确定", () -> {

                }).show();
                break;
            case R.id.upload_area_tv:
                // hdAreas is parsed again at click time; the chosen name fills the area field,
                // which is submitted as hdArea.
                List<String> hdAreas = GsonUtil.getGson().fromJson(mUserInfo.hdAreas, new TypeToken<List<String>>() {
                }.getType());
                new WheelViewBottomDialog(this, hdAreas, 0, (index, text) -> {
                    upload_area_tv.setText(text);
                }).show();
                break;
            default:
                break;
        }
    }

    /**
     * True when any of the first three entries is non-empty; the list must hold at least three
     * entries.
     */
    private boolean hasData(List<String> list) {
        return !TextUtils.isEmpty(list.get(0)) || !TextUtils.isEmpty(list.get(1)) || !TextUtils.isEmpty(list.get(2));
    }

    /**
     * Any message triggers getZgUser on the thread that created the activity; onDestroy removes
     * pending messages.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getZgUser();
        }
    };

    //检查下一条巡检内容，并跳入
    private void commitAndCheckNext() {
        // Checks run in order, and each failure shows a toast and returns without posting
        // anything. When the extended fields are shown, an inspect type is required first.
        if (longjiShow) {
            longji_layout.getData();
            if (TextUtils.isEmpty(longji_layout.inspectType)) {
                DebugUtil.toast("请输入检查类型！");
                return;
            }
        }
        // Custom items submit the edited text; other items submit the original item text.
        String hd = mIsCustom == 1 ? custom_content.getText().toString() : mBean.getTaskItem();
        String level = Config.COMMON_HAS_RISK_LIST_CHECK.get(typePos);
        ArrayList<String> locals = img_video_bottom.getLocalUploadList();
        ArrayList<String> pics = img_video_bottom.getLocalList();
        boolean hasPhoto = false;
        // hasPhoto and hasQk are computed only for non-hazard results in season mode; they decide
        // whether such a result takes the short path below or the full validation.
        if (season && (typePos == 2 || typePos == 3)) {
            hasPhoto = hasData(locals);
        }
        boolean hasQk = false;
        if (season && (typePos == 2 || typePos == 3)) {
            hasQk = !TextUtils.isEmpty(et_qk.getText());
        }
        // dangers2 carries the inspection result on every path; a hazard record is attached only
        // for hazard results.
        HiddenDangers2 dangers2 = new HiddenDangers2();
        dangers2.id = mBean.getId();
        dangers2.recordId = mBean.getRecordId();
        dangers2.enterId = mBean.getEnterId();
        dangers2.taskId = mBean.getTaskId();
        dangers2.taskItem = hd;
        dangers2.harmFactor = mBean.getHarmFactor();
        dangers2.aftermath = mBean.getAftermath();
        dangers2.influenceScope = mBean.getInfluenceScope();
        dangers2.potentialConsequences = mBean.getInfluenceScope();
        dangers2.isPhoto = mBean.getIsPhoto();
        dangers2.hiddenDangerStr = level;
        dangers2.dangerDesc = et_qk.getText().toString().trim();
        dangers2.photo = GsonUtil.getGson().toJson(locals);
        dangers2.rectifyType = mZgLxPosition;

        int isPhoto = mUserInfo.getIsChoosePhoto();
        // && binds before ||, so photos are required for hazard results when the login user's
        // isChoosePhoto is 1, and for other results when the item's isPhoto is 1.
        if ((typePos == 0 || typePos == 1) && isPhoto == 1 || (typePos == 2 || typePos == 3) && mBean.isPhoto == 1) {
            //如果没有视图，则直接提示
            if (!hasData(locals) && !hasPhoto) {
                DebugUtil.toast("请最少添加一张照片！");
                return;
            }
        }
        // Short path for non-hazard results without a season photo or description: only the
        // observed data is checked, then the result is posted with no hazard and the screen
        // finishes.
        if (typePos != 0 && typePos != 1 && !hasPhoto && !hasQk) {
            if (mBean.isDataRec == 1) {
                String observedData = etXjObserveData.getText().toString().trim();
                if (TextUtils.isEmpty(observedData)) {
                    DebugUtil.toast("监测数据不能为空");
                    return;
                }
                // Splitting on the empty string yields single characters. A value with no decimal
                // point and roughly twenty or more characters is rejected, while any value
                // containing a dot passes this check whatever its length.
                List<String> punctuation = Arrays.asList(observedData.split(""));
                if (punctuation.indexOf(".") == -1 && punctuation.size() >= 20) {
                    DebugUtil.toast("输入数据超过最大限定值");
                    return;
                }
            }
            // This path passes the untrimmed description; the full path below passes the trimmed
            // one.
            EventBus.getDefault().post(new MainBus.Risks2(currposition, level, locals, et_qk.getText().toString(), null,
                    dangers2,
                    etXjObserveData.getText().toString().trim(), img_video_bottom.getLocalList(), img_video_bottom.getLocalUpList(), mIsCustom));
            Intent intent = new Intent();
            intent.putExtra("position", currposition);
            intent.putStringArrayListExtra("pics_loc", pics);
            intent.putStringArrayListExtra("pics_net", locals);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        String danger_name = et_danger_name.getText().toString().trim();
        // Name, position and description are required only for hazard results.
        if (TextUtils.isEmpty(danger_name) && (typePos == 0 || typePos == 1)) {
            DebugUtil.toast("请输入隐患名称！");
            return;
        }
        String danger_position = et_danger_position.getText().toString().trim();
        if (TextUtils.isEmpty(danger_position) && (typePos == 0 || typePos == 1)) {
            DebugUtil.toast("请输入隐患位置！");
            return;
        }
        String danger_des = et_qk.getText().toString().trim();
        if (TextUtils.isEmpty(danger_des) && (typePos == 0 || typePos == 1) && !hasQk) {
            DebugUtil.toast("请添加隐患描述！");
            return;
        }
        // Repeats the observed-data checks for results that reach the full path, including season
        // non-hazard results that have a photo or description.
        if (mBean.isDataRec == 1) {
            String observedData = etXjObserveData.getText().toString().trim();
            if (TextUtils.isEmpty(observedData)) {
                DebugUtil.toast("监测数据不能为空");
                return;
            }
            List<String> punctuation = Arrays.asList(observedData.split(""));
            if (punctuation.indexOf(".") == -1 && punctuation.size() >= 20) {
                DebugUtil.toast("输入数据超过最大限定值");
                return;
            }
        }
        HiddenDangers hiddenDangers;
        // Non-hazard results that reach this point submit no hazard record.
        if (typePos != 0 && typePos != 1) {
            hiddenDangers = null;
        } else {
            String area = upload_area_tv.getText().toString();
            // Same three enterprise ids that init marks as needing an area.
            if ((LoginUtil.getUserInfo().enterpriseId == 5620 || LoginUtil.getUserInfo().enterpriseId == 5725 || LoginUtil.getUserInfo().enterpriseId == 5765) && TextUtils.isEmpty(area)) {
                DebugUtil.toast("请选择区域！");
                return;
            }
            //疑似重大隐患级别为2，一般隐患为0
            int dangerLevel = typePos == 1 ? 2 : typePos;
            String arrString = GsonUtil.getGson().toJson(locals);
            hiddenDangers = new HiddenDangers();
            hiddenDangers.isMonitorInspect = 0;//不是监测巡检
            hiddenDangers.enterpriseId = enterpriseId;//整改企业id
            hiddenDangers.classify = bigCate;//隐患大类
            // Example: typePos 1 gives dangerLevel 2, which setContent maps back to option 1 when
            // this hazard is reopened; typePos 0 stays 0.
            hiddenDangers.dangerLevel = dangerLevel;//隐患级别
            hiddenDangers.rectifyUserId = orgUserId;//整改人id
            hiddenDangers.rectifyUserName = orgUserName;//整改人
            hiddenDangers.subClassify = dangerId;//隐患小类
            hiddenDangers.discoverUserId = mUserInfo.id;//发现人id
            hiddenDangers.dangerDesc = danger_des;//隐患描述
            hiddenDangers.dangerPhoto = arrString;//隐患视图
            hiddenDangers.dangerPosition = danger_position;//隐患位置
            hiddenDangers.dangerName = danger_name;//隐患名称
            hiddenDangers.discoverUserName = mUserInfo.userName;//发现人
            hiddenDangers.discoverTime = DateUtil.getNowTime();//发现时间
            hiddenDangers.rectifyTerm = tv_rectify_time.getText().toString();//整改期限
            // The risk point level comes from the displayed level text through LevelUtil, the same
            // conversion that picks the level colour.
            hiddenDangers.riskPointLevel = LevelUtil.getDangerLmToNumType(tv_common_danger_type.getText().toString());//风险等级
            hiddenDangers.rectifyType = mZgLxPosition;//整改类型
            hiddenDangers.inspectContentId = mBean.getId();
            hiddenDangers.rectifyState = 1;
            // Index 0 is latitude and index 1 longitude, the same order getZgUser reads.
            hiddenDangers.latitude = img_video_bottom.getLocations()[0];
            hiddenDangers.longitude = img_video_bottom.getLocations()[1];

            hiddenDangers.effects = et_consequence.getText().toString();//风险后果
            hiddenDangers.rectifyRequire = rectify_addvice_edt.getText().toString();//整改建议
            hiddenDangers.rectifyMeasures = et_rectify_measures.getText().toString();//整改措施
            hiddenDangers.hdArea = upload_area_tv.getText().toString();
            // Extended fields are copied only while longji_layout is shown; getData at the start
            // of the commit filled them.
            if (longjiShow) {
                hiddenDangers.hiddenCheckType = longji_layout.inspectType;
                hiddenDangers.hiddenLevelSub = longji_layout.subclass;
                hiddenDangers.repeatShow = longji_layout.repeat;
                hiddenDangers.awardAdvice = longji_layout.opinion;
                hiddenDangers.hiddenLgType = longji_layout.hiddenDangerType;
                hiddenDangers.dutyArea = longji_layout.dutyArea;
            }

            // Copy recipients are serialised as a JSON list of user id and user name.
            List<UserBean> userList = new ArrayList<>();
            for (int i = 0; i < peopleList.size(); i++) {
                UserBean userBean = new UserBean();
                userBean.id = peopleList.get(i).peopleId;
                userBean.userName = peopleList.get(i).peopleName;
                userList.add(userBean);
            }
            hiddenDangers.copyFor = GsonUtil.getGson().toJson(userList);
            // The shared list is attached to dangers2 and holds only this submit's record, so a
            // second submit after a cancelled confirmation does not post it twice.
            hiddenDangers_list.clear();
            hiddenDangers_list.add(hiddenDangers);
            dangers2.hiddenDangers = hiddenDangers_list;
            HiddenDangers2 dangers3 = new HiddenDangers2(hiddenDangers_list);
            DebugUtil.log("hiddenDangers=", new Gson().toJson(dangers3));
        }
        // A suspected major hazard is posted only after the user confirms; cancelling keeps the
        // screen open with the form unchanged.
        if (typePos == 1) {//疑似重大隐患，弹出确认提示
            new CommonDialog(RiskDetailCheckSeasonActivity.this, "提示", "您确定需要提交的是疑似重大隐患，可能监管部门会介入？", "确定", "取消", () -> {
                postRisksAndFinish(level, locals, danger_des, hiddenDangers, dangers2, pics);
            }).show();
        } else {
            // The event carries the position, level, media lists, description, hazard, result and
            // observed data; the OK result returns the position and both photo lists before the
            // screen finishes.
            EventBus.getDefault().post(new MainBus.Risks2(currposition, level, locals, danger_des, hiddenDangers,
                    dangers2,
                    etXjObserveData.getText().toString().trim(), img_video_bottom.getLocalList(), img_video_bottom.getLocalUpList(), mIsCustom));
            Intent intent = new Intent();
            intent.putExtra("position", currposition);
            intent.putStringArrayListExtra("pics_loc", pics);
            intent.putStringArrayListExtra("pics_net", locals);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Posts the same event and result as the other submit paths; only the confirmation dialog
     * calls it.
     */
    private void postRisksAndFinish(String level, ArrayList<String> locals, String qks, HiddenDangers hiddenDangers, HiddenDangers2 dangers2, ArrayList<String> pics) {
        EventBus.getDefault().post(new MainBus.Risks2(currposition, level, locals, "" + qks, hiddenDangers, dangers2, etXjObserveData.getText().toString().trim(), img_video_bottom.getLocalList(), img_video_bottom.getLocalUpList(), mIsCustom));
        Intent intent = new Intent();
        intent.putExtra("position", currposition);
        intent.putStringArrayListExtra("pics_loc", pics);
        intent.putStringArrayListExtra("pics_net", locals);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * An empty rectifyType defaults to index 1; otherwise the text is parsed as an int, so it must
     * be numeric. The deadline and the label both follow from that index.
     */
    private void initZgLx() {
        String zgType = mBean.rectifyType;
        if (TextUtils.isEmpty(zgType)) {
            mZgLxPosition = 1;
        } else {
            mZgLxPosition = Integer.parseInt(zgType);
        }
        setZgTimeByZgLx(mZgLxPosition);
        String zgLxText = getZgLxTextByPosition(mZgLxPosition);
        tv_zg_lx.setText(zgLxText);
    }

    /**
     * The wheel opens at the current selection.
     */
    private void choseZgLx() {
        new WheelViewBottomDialog(this, Config.COMMON_ZHENG_GAI_LEI_XING, mZgLxPosition, (index, text) -> onZgLxSelected(index, text)).show();
    }

    private void onZgLxSelected(int index, String text) {
        mZgLxPosition = index;
        tv_zg_lx.setText(text);
        setZgTimeByZgLx(mZgLxPosition);
    }

    //设置期限
    private void setZgTimeByZgLx(int zgLx) {
        // Index 0 uses offset 1 in TimeFormat.beforeAfterDate and any other index uses offset 3,
        // always ending at 23:59:59; this replaces any deadline the user picked earlier.
        String date;
        if (zgLx == 0) {
            date = TimeFormat.beforeAfterDate(1) + " 23:59:59";
        } else {
            date = TimeFormat.beforeAfterDate(3) + " 23:59:59";
        }
        tv_rectify_time.setText(date);
    }

    /**
     * Returns the label at position, or an empty string when position is past the end of the list.
     */
    private String getZgLxTextByPosition(int position) {
        List<String> lx = Config.COMMON_ZHENG_GAI_LEI_XING;
        int size = lx.size();
        if (position >= size) {
            return "";
        }
        for (int i = 0; i < size; i++) {
            if (position == i) {
                return lx.get(i);
            }
        }
        return "";
    }

    /**
     * Its result also arrives with request code 100 and updates the rectifier while
     * mSelectNameType is 1.
     */
    private void toOrgList(SubEnterpriseRecord.ObjectBean bean) {
        Intent intent = new Intent(this, GetDynamicUpLoadUserActivity.class);
        intent.putExtra("enterpriseName", bean.subEnterName);
        startActivityForResult(intent, 100);
        IntentUtil.startAnim(this);
    }

    /**
     * Pending delayed getZgUser messages are dropped so no lookup starts after destruction, and
     * the EventBus registration made in init is released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

}
