/*
 * Shows one inspection item of a custom work-ticket check and lets the user record its result,
 * optionally as a hidden-danger report. init reads the item, its index, the item count, a
 * display-only flag, a mode value and any saved danger from SPUtil keys prefixed "ck_". initView
 * then loads danger categories from HiddenDangerSp and fills the form through setContent, and
 * initData loads the company list from LoginUtil or from the network. Wheel dialogs, a date
 * dialog, the camera and other activities (request codes 100, 110 and 140) write back into fields
 * such as typePos, bigCate, dangerId, orgUserId and peopleList. On commit, commitAndCheckNext
 * checks photos and description, posts a MainBus.Risks event on EventBus and finishes with
 * RESULT_OK.
 */
package com.brarevex.ee.ui.activity.customticket.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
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
import com.brarevex.ee.modle.bean.CustomJobTicketRecord;
import com.brarevex.ee.modle.bean.HiddenDangers;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.response.DangerResponse;
import com.brarevex.ee.ui.activity.CompanyListUserActivity;
import com.brarevex.ee.ui.activity.CompanyListUserChooseActivity;
import com.brarevex.ee.ui.activity.GetDynamicUpLoadUserActivity;
import com.brarevex.ee.ui.activity.GetDynamicUpLoadUserChooseActivity;
import com.brarevex.ee.ui.activity.RiskConsequenceListActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.WheelViewBigDangerDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.ui.dialog.WheelViewSmallDangerDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.GalleryUtil;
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

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述: 自定义作业票详情填报
 */

public class CustomJobDetailCheckActivity extends BaseActivity implements View.OnClickListener{

    public static final String TAG = "RiskDetailCheckActivity";

    @ViewInject(id = R.id.tv_num)
    private TextView tv_num;
    @ViewInject(id = R.id.tv_num_detail)
    private TextView tv_num_detail;
    /**
     * Editable item text; commitAndCheckNext sends its current text as the check content of the
     * posted event.
     */
    @ViewInject(id = R.id.tv_content)
    private EditText tv_content;
    @ViewInject(id = R.id.tv_history_danger)
    private TextView tv_history_danger;
    @ViewInject(id = R.id.tv_common_risk_type, needClick = true)
    private TextView tv_common_risk_type;
    @ViewInject(id = R.id.tv_common_danger_type)
    private TextView tv_common_danger_type;
    @ViewInject(id = R.id.tv_zg_user, needClick = true)
    private TextView tv_zg_user;
    @ViewInject(id = R.id.tv_zg_lx, needClick = true)
    private TextView tv_zg_lx;
    @ViewInject(id = R.id.ll_bottom)
    private LinearLayout ll_bottom;
    @ViewInject(id = R.id.rectify_addvice_ll)
    private LinearLayout rectify_addvice_ll;
    @ViewInject(id = R.id.rl_harm_emergency)
    private LinearLayout rl_harm_emergency;
    @ViewInject(id = R.id.tv_desc_title)
    private TextView tv_desc_title;
    @ViewInject(id = R.id.tv_photo_title)
    private TextView tv_photo_title;
    /**
     * Description of the finding; it must be filled in when typePos is 0 or 1.
     */
    @ViewInject(id = R.id.et_qk)
    private EditText et_qk;
    /**
     * 上传区域
     * */
    @ViewInject(id = R.id.upload_area_ll)
    private LinearLayout upload_area_ll;
    @ViewInject(id = R.id.upload_area_tv,needClick = true)
    private TextView upload_area_tv;
    /**
     * 整改意见
     * */
    @ViewInject(id = R.id.rectify_addvice_edt)
    private EditText rectify_addvice_edt;
    /**
     * 隐患图片布局
     * */
    @ViewInject(id = R.id.ll_pic)
    private LinearLayout ll_pic;
    @ViewInject(id = R.id.tv_risk_big_type,needClick = true)
    private TextView tv_risk_big_type;
    @ViewInject(id = R.id.tv_risk_small_type,needClick = true)
    private TextView tv_risk_small_type;
    @ViewInject(id = R.id.tv_rectify_time,needClick = true)
    private TextView tv_rectify_time;
    /**
     * Marks photos as required; shown for typePos 0 or 1 only when the user's isChoosePhoto is 1,
     * and for other types only when the item's isPhoto is 1.
     */
    @ViewInject(id = R.id.iv_star)
    private ImageView iv_star;
    /**
     * Marks the description as required; visible only for typePos 0 or 1, otherwise INVISIBLE so
     * it keeps its space.
     */
    @ViewInject(id = R.id.iv_et_star)
    private ImageView iv_et_star;
    /**
     * 风险详情
     * */
    @ViewInject(id = R.id.ll_risk_layout)
    private LinearLayout ll_risk_layout;
    /**
     * 可能导致的后果
     * */
    @ViewInject(id = R.id.iv_consequence, needClick = true)
    private ImageView iv_consequence;
    @ViewInject(id = R.id.et_consequence, needClick = true)
    private TextView et_consequence;
    /**
     * 抄送人
     * */
    @ViewInject(id = R.id.ll_cc_user,needClick = true)
    private LinearLayout ll_cc_user;
    @ViewInject(id = R.id.tv_cc_user,needClick = true)
    private TextView tv_cc_user;

    @ViewInject(id = R.id.tv_commit,needClick = true)
    private TextView tv_commit;

    /**
     * Photo and video slots; hasData and the non-photo branch of commitAndCheckNext read and write
     * the first three entries of its upload list.
     */
    @ViewInject(id = R.id.img_video_bottom)
    private ImgVideoLayout img_video_bottom;

    /**
     * Enterprise of the rectifier. It starts as the logged-in user's enterprise, is replaced by a
     * saved danger's value, and later by the person picked under request code 100.
     */
    public int enterpriseId;
    /**
     * Rectifier id, from the same three sources as enterpriseId and orgUserName, and written into
     * HiddenDangers.rectifyUserId.
     */
    private int orgUserId;
    /**
     * Selected big-category code. getSmallDangerList filters by it, so it must be set before that
     * method runs.
     */
    private int bigCate;
    /**
     * Selected small-category id, stored as HiddenDangers.subClassify.
     */
    private int dangerId;
    private String orgUserName;

    /**
     * Companies for the rectifier and cc pickers. It stays null until loaded, and both pickers do
     * nothing while it is null.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> companyList;
    /**
     * Chosen cc recipients, capped at two in onActivityResult and handed to the chooser so it
     * receives the current selection.
     */
    private ArrayList<SubEnterpriseRecord.People> peopleList;

    private LoadingDialog loadingDialog;

    /**
     * Handle of the company request, disposed in onDestroy so a late response does not reach a
     * destroyed screen.
     */
    private Disposable enterpriseDisposable;

    /**
     * Index into checkList. 0 and 1 build a HiddenDangers record, 2 and 3 do not, and 4 turns off
     * the item's photo requirement; the default 2 matches the label chosen in setContent.
     */
    private int typePos = 2;
    /**
     * Slot index remembered between openCamera and the camera result in onActivityResult.
     */
    private int photoPos = 0;
    /**
     * Set once a type is chosen or restored; before that setType opens the wheel at index 0
     * instead of at typePos.
     */
    private boolean hasOpen = false;
    /**是否用来展示自定义风险的数据*/
    private boolean isCustomShow = false;
    /** 选择整改类型 */
    private int mZgLxPosition = 1;
    /**
     * 选择类型
     */
    private List<String> checkList = new ArrayList<>();

    /**
     * Full category list from the cache, not deduplicated; getSmallDangerList filters it into
     * list_small_danger.
     */
    private List<DangerResponse.ObjectBean> list_danger = new ArrayList<>();
    /**
     * 隐患大类
     * */
    private List<DangerResponse.ObjectBean> list_big_danger = new ArrayList<>();
    /**
     * 隐患小类
     * */
    private List<DangerResponse.ObjectBean> list_small_danger = new ArrayList<>();

    /**
     * Item being checked, deserialized from "ck_bean"; setContent and commitAndCheckNext
     * dereference it without a null check.
     */
    private CustomJobTicketRecord.ObjectBean bean;
    /**
     * Previously saved danger for this item, or null when none was saved; when present, setContent
     * restores the form from it.
     */
    private HiddenDangers dangers;
    /**
     * Read from "ck_model"; the value -1 switches the media layout to offline mode.
     */
    private int model;
    /**
     * Zero-based item index, shown plus one and echoed back in the posted event.
     */
    private int currposition;
    private int size;

    private int mUnitType;

    @ViewInject(id = R.id.card_commit)
    private CardView card_commit;
    @ViewInject(id = R.id.root_cv)
    private CardView root_cv;
    @ViewInject(id = R.id.ll_danger_container)
    private LinearLayout ll_danger_container;

    /**
     * The wheel opens at the current type so the previous choice stays highlighted.
     */
    private void choseZgLx() {
        new WheelViewBottomDialog(this, Config.COMMON_ZHENG_GAI_LEI_XING, mZgLxPosition, (position, text) -> {
            onZgLxSelected(position, text);
        }).show();
    }

    /**
     * Picking a type recomputes the deadline, replacing any date chosen earlier in the calendar.
     */
    private void onZgLxSelected(int position, String text) {
        mZgLxPosition = position;
        tv_zg_lx.setText(text);
        setZgTimeByZgLx(mZgLxPosition);
    }

    @Override
    public void init() {
        // The values below come from SPUtil keys, not from intent extras; Gson returns null for a
        // null JSON string, which leaves bean or dangers null.
        if (getIntent() != null) {
            isCustomShow = SPUtil.getBoolean("ck_custom");
            model = SPUtil.getInt("ck_model");
            currposition = SPUtil.getInt("ck_position");
            size = SPUtil.getInt("ck_size");
            bean = new Gson().fromJson(SPUtil.getString("ck_bean"), CustomJobTicketRecord.ObjectBean.class);
            /**添加隐患了*/
            dangers = new Gson().fromJson(SPUtil.getString("ck_danger"), HiddenDangers.class);
        }
        // Created here because initData and setContent depend on it.
        loadingDialog = new LoadingDialog(this, -1, null);
        // The configured options plus "不涉及" appended last; typePos indexes this list.
        checkList.addAll(Config.COMMON_HAS_RISK_LIST_CHECK);
        checkList.add("不涉及");
        peopleList = new ArrayList<>();
        // Offline mode also lets onActivityResult accept a camera photo without a network
        // connection.
        if (model == -1) {
            img_video_bottom.setOffLineModel();
        }
    }

    @Override
    public void initData() {
        ArrayList<SubEnterpriseRecord.ObjectBean> localCompanyList =
                LoginUtil.getEnterprises();
        // Companies cached at login are used first; the network is asked only when that cache is
        // null or empty.
        if (localCompanyList != null && localCompanyList.size() > 0) {
            companyList = localCompanyList;
        }else {//本地无数据，请求网络
            // Without Wi-Fi or mobile data the method returns silently, leaving companyList null,
            // so both pickers stay inactive.
            if (!JudgeNetUtil.hasNetWithWiFiOr4G(this)) {
                return;
            }
            loadingDialog.show();
            HttpUtil.getInstance().getSubEnterprisesAll("" + LoginUtil.getUserInfo().enterpriseId, "1")
                    .compose(RxUtils::toSimpleSingle)
                    .subscribe(new SingleObserver<SubEnterpriseAllRecord>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            // Kept so onDestroy can cancel the request.
                            enterpriseDisposable = d;
                        }

                        @Override
                        public void onSuccess(SubEnterpriseAllRecord record) {
                            loadingDialog.dismiss();
                            // Only a response with code 1 and a non-empty object list is used;
                            // anything else leaves companyList unchanged.
                            if (record != null && record.code == 1
                                    && record.object != null && record.object.size() > 0) {
                                // Each network entry is converted to the cached bean type, copying
                                // only id and name, so the pickers handle both sources the same
                                // way.
                                ArrayList<SubEnterpriseRecord.ObjectBean> managementList = new ArrayList<>();
                                for (SubEnterpriseAllRecord.ObjectBean item : record.object) {
                                    SubEnterpriseRecord.ObjectBean itemBean = new SubEnterpriseRecord.ObjectBean();
                                    itemBean.subEnterId = item.id;
                                    itemBean.subEnterName = item.name;
                                    managementList.add(itemBean);
                                }
                                companyList = managementList;

                                // Only the network list is filtered: entries that are null, have
                                // no name or have id 0 are dropped.
                                filterCompanyList();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures just close the dialog; companyList stays null and no
                            // message is shown.
                            loadingDialog.dismiss();
                        }
                    });
        }
    }

    @Override
    public void initView() {
        // Must run before setContent, which reads list_big_danger to choose the default category.
        getBigDangerList();//获取隐患大类
        // Provisional deadline; initZgLx inside setContent overwrites it, and a saved danger's
        // rectifyTerm can overwrite it again.
        tv_rectify_time.setText(DateUtil.getDelayDayYMD() + " 23:59:59");
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        if (userInfo != null) {
            tv_zg_user.setText(userInfo.userName);
            orgUserName = userInfo.userName;
            orgUserId = userInfo.id;
            enterpriseId = userInfo.enterpriseId;
            mUnitType = userInfo.unitType;
        }
        /**是添加隐患了*/
        if(dangers != null && !TextUtils.isEmpty(dangers.rectifyUserName)){
            tv_zg_user.setText(dangers.rectifyUserName);
            orgUserName = dangers.rectifyUserName;
            orgUserId = dangers.rectifyUserId;
            enterpriseId = dangers.enterpriseId;
        }

        setContent();

        ll_pic.setVisibility(View.GONE);

        // hdAreas holds a JSON array of area names; the area picker row is shown only when it
        // parses to a non-empty list.
        List<String> list = GsonUtil.getGson().fromJson(LoginUtil.getUserInfo().hdAreas,new TypeToken<List<String>>(){}.getType());
        if (list != null && list.size() > 0){
            upload_area_ll.setVisibility(View.VISIBLE);
        }else{
            upload_area_ll.setVisibility(View.GONE);
        }
        rl_harm_emergency.setVisibility(View.GONE);
        ll_cc_user.setVisibility(View.VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    private void setContent() {
        setTitleStr("自定义作业票巡查");
        // Example: currposition 0 and size 5 show "1" and "风险因素共5项，当前1/5项", with the current
        // number in large red text.
        tv_num.setText(String.valueOf(currposition+1));
        tv_num_detail.setText(Html.fromHtml("风险因素共" + size + "项，当前<font color='#FF3333'><big><big>" + (currposition+1) + "</big></big></font>/" + size + "项"));
        // Concatenating with "" turns a null content into the text "null"; double quotes are then
        // removed.
        String content = "" + bean.content;
        content = content.replace("\"", "");
        tv_content.setText(content);
        tv_commit.setText("提交并返回风险列表");
        String level = bean.riskLevel;
        // An empty level falls back to "Ⅳ级", and "级" is stripped, so the field shows "Ⅳ"; a level
        // without "级" leaves the field untouched.
        if (TextUtils.isEmpty(level)){
            level = "Ⅳ级";
        }
        if (!TextUtils.isEmpty(level) && level.contains("级")) {
            level = level.replace("级","");
            tv_common_danger_type.setText(level);
        }
        // Runs before the saved danger is restored, so a restored rectifyTerm replaces the
        // deadline computed here.
        initZgLx();
        if (dangers != null) {
            hasOpen = true;
            // 由隐患等级还原选择的类型
            switch (dangers.dangerLevel) {
                case 0:
                    typePos = 0;
                    break;

                case 2:
                    typePos = 1;
                    break;

                case 3:
                    typePos = 3;
                    break;

                default:
                    typePos = 0;
                    break;
            }
            // Clamps typePos to the last option in case checkList is shorter than the mapped
            // index.
            int size = checkList.size();
            if (typePos >= size) {
                typePos = size - 1;
            }
            tv_common_risk_type.setText(checkList.get(typePos));
            et_qk.setText(dangers.dangerDesc);
            upload_area_tv.setText(dangers.hdArea);
            rectify_addvice_edt.setText(dangers.rectifyRequire);
            ll_risk_layout.setVisibility(View.VISIBLE);
            et_consequence.setText(dangers.effects);

            String bigName = null;
            bigCate = dangers.classify;
            // Linear scan; if several entries match, the last match wins, and the label stays null
            // when none does.
            for (int i = 0; i < list_big_danger.size(); i++) {
                if (bigCate == list_big_danger.get(i).getBigCate()) {
                    bigName = list_big_danger.get(i).getBigCateName();
                }
            }
            tv_risk_big_type.setText(bigName);

            // Needs bigCate from the line above, because the small list is filtered by it.
            getSmallDangerList();
            String smallName = null;
            dangerId = dangers.subClassify;
            for (int i = 0; i < list_small_danger.size(); i++) {
                if (dangerId == list_small_danger.get(i).getId()) {
                    smallName = list_small_danger.get(i).getCateNameStr();
                }
            }
            tv_risk_small_type.setText(smallName);
            tv_rectify_time.setText(dangers.rectifyTerm);
        } else {
            // Index 2 matches the default typePos, so the label and the commit logic agree before
            // any choice is made.
            tv_common_risk_type.setText(checkList.get(2));
            et_qk.setText(bean.inspectDesc);
            ll_risk_layout.setVisibility(View.GONE);
            // Defaults to the first cached category; this requires HiddenDangerSp to hold at least
            // one category, or get(0) throws.
            tv_risk_big_type.setText(list_big_danger.get(0).getBigCateName());
            bigCate = list_big_danger.get(0 ).getBigCate();
            // Small labels read "reTypeShort: cateName" when a short code exists; for example "A"
            // and "Gas" give "A: Gas". The same format is built in onBigDangerSelected and
            // getSmallDangerList.
            if (!TextUtils.isEmpty(list_big_danger.get(0).getReTypeShort().trim())) {
                tv_risk_small_type.setText(list_big_danger.get(0).getReTypeShort() + ": " + list_big_danger.get(0).getCateName());
            } else {
                tv_risk_small_type.setText(list_big_danger.get(0).getCateName());
            }
            // Each cached entry carries both a big-category code and its own id, so the first
            // entry also serves as the default small category.
            dangerId = list_big_danger.get(0).getId();
        }
        tv_history_danger.setVisibility(View.GONE);
        ll_danger_container.setVisibility(View.GONE);
        // The photo area is shown for a photo-required item whose type is not 4, or whenever a
        // saved danger exists.
        boolean needShow = (typePos != 4 && bean.isPhoto == 1) || dangers != null;
        if (needShow) {
            ll_bottom.setVisibility(View.VISIBLE);
        } else {
            ll_bottom.setVisibility(View.GONE);
        }
        /**是否展示自定义风险的数据需要特殊处理*/
        if(isCustomShow){
            et_qk.setEnabled(false);
            tv_common_risk_type.setEnabled(false);
            tv_common_danger_type.setEnabled(false);
            tv_risk_big_type.setEnabled(false);
            tv_risk_small_type.setEnabled(false);
            upload_area_tv.setEnabled(false);
            tv_rectify_time.setEnabled(false);
            rectify_addvice_edt.setEnabled(false);
            tv_zg_user.setEnabled(false);
            tv_cc_user.setEnabled(false);
            card_commit.setVisibility(View.GONE);
            // The item's network media list is passed to the layout as JSON.
            String data = new Gson().toJson(bean.netList);
            img_video_bottom.setNetData(this, "隐患视图", data, path -> openGalleryForNetImage(path));
        } else {
            // Editable mode: local and network media are shown together, and the camera callback
            // passes the tapped slot index.
            img_video_bottom.setLocalPickWithUrls(this, 200, bean.localList,
                    bean.netList,
                    position -> openCamera(position),
                    path1 -> openGalleryForLocalImage(path1));
        }
        // Same star rule as in onTypeSelected, applied here to the initial or restored type.
        if (typePos == 0 || typePos == 1) {
            if (LoginUtil.getUserInfo().getIsChoosePhoto() == 1) {
                iv_star.setVisibility(View.VISIBLE);
            } else {
                iv_star.setVisibility(View.GONE);
            }
        } else if (bean.isPhoto == 1) {
            iv_star.setVisibility(View.VISIBLE);
        } else {
            iv_star.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the label at position, or "" when position is negative or past the end. For example,
     * position 5 with three labels gives "".
     */
    private String getZgLxTextByPosition(int position) {
        String text = "";
        List<String> list = Config.COMMON_ZHENG_GAI_LEI_XING;
        int size = list.size();
        if (position < size) {
            for(int i = 0 ; i < size ; i++){
                if(position == i) {
                    text = list.get(i);
                }
            }
        }
        return text;
    }

    /**
     * Uses a local copy so typePos itself is unchanged until onTypeSelected runs.
     */
    private void setType() {
        int typePos = this.typePos;
        if (!hasOpen) {
            typePos = 0;
        }
        new WheelViewBottomDialog(this, checkList, typePos, (type, name) -> {
            onTypeSelected(type, name);
        }).show();
    }
    /**
     * Deadline is today plus one day for type 0 and plus three days otherwise, always ending at
     * 23:59:59; onDateSelected and setTime rely on this "date time" layout.
     */
    private void setZgTimeByZgLx(int position) {
        String zgtime;
        if (position == 0) {
            zgtime = TimeFormat.beforeAfterDate(1) + " 23:59:59";
        } else {
            zgtime = TimeFormat.beforeAfterDate(3) + " 23:59:59";
        }
        tv_rectify_time.setText(zgtime);
    }
    /**
     * rectifyType is a numeric index stored as text; an empty value means index 1, and non-numeric
     * text makes Integer.parseInt throw NumberFormatException.
     */
    private void initZgLx() {
        String zgLxText = bean.rectifyType;
        if (TextUtils.isEmpty(zgLxText)) {
            mZgLxPosition = 1;
        } else {
            mZgLxPosition = Integer.parseInt(zgLxText);
        }
        setZgTimeByZgLx(mZgLxPosition);
        String text = getZgLxTextByPosition(mZgLxPosition);
        tv_zg_lx.setText(text);
    }
    @SuppressLint("SetTextI18n")
    private void setTime() {
        // Takes the date part before the space and splits it on "-" into year, month and day to
        // preselect the calendar.
        String defaultTime = tv_rectify_time.getText().toString().split(" ")[0];
        showCalendarDialog(defaultTime.split("-"), true, (view, year, monthOfYear, dayOfMonth) -> {
            onDateSelected(view, year, monthOfYear, dayOfMonth);
        });
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_custom_job_detail_check;
    }

    /**
     * Collects the result for the current item, posts it to the list screen and closes the
     * activity.
     */
    private void commitAndCheckNext() {
        String check_content = tv_content.getText().toString();
        Intent intent = new Intent();

        // Label of the chosen type, posted as the item's check result.
        String type = checkList.get(typePos);
        ArrayList<String> imgList = img_video_bottom.getLocalUploadList();
        ArrayList<String> localList = img_video_bottom.getLocalList();
        // Photo and description rules apply for types 0 and 1, and for any type except 4 on a
        // photo-required item.
        if (typePos == 0 || typePos == 1 || (typePos != 4 && bean.isPhoto == 1)) {
            boolean needCheck = false;
            // Types 0 and 1 need a photo only when the user's isChoosePhoto is 1; types 2 and 3
            // need one when the item's isPhoto is 1. For example, typePos 3 with isPhoto 1 and
            // empty slots shows the photo toast and returns.
            if (LoginUtil.getUserInfo().getIsChoosePhoto() == 1 && (typePos == 0 || typePos == 1)) {
                needCheck = true;
            }
            if (bean.isPhoto == 1 && (typePos == 2 || typePos == 3)) {
                needCheck = true;
            }
            if (needCheck) {
                if (!hasData(imgList)) {
                    DebugUtil.toast("请最少添加一张照片！");
                    return;
                }
            }
            String qk = et_qk.getText().toString().trim();
            // A description is mandatory only for the two danger types; other types pass through
            // even when empty.
            if (TextUtils.isEmpty(qk) && (typePos == 0 || typePos == 1)) {
                DebugUtil.toast("请添加描述！");
                return;
            } else {
                HiddenDangers dangers = null;
                // A HiddenDangers record is built only for types 0 and 1; for others the event
                // carries null.
                if (typePos == 0 || typePos == 1) {
                    int level = typePos;
                    // typePos 1 is stored as danger level 2, which setContent maps back to index
                    // 1.
                    if (level == 1) {
                        level = 2;
                    }
                    // All upload slots, including empty ones, are serialized as the danger's photo
                    // JSON.
                    String photo = GsonUtil.getGson().toJson(imgList);
                    LoginRecord.object user = LoginUtil.getUserInfo();
                    dangers = new HiddenDangers();
                    dangers.isMonitorInspect = 0;
                    dangers.enterpriseId = enterpriseId;
                    dangers.classify = bigCate;
                    dangers.dangerLevel = level;
                    dangers.rectifyUserId = orgUserId;
                    dangers.rectifyUserName = orgUserName;
                    dangers.subClassify = dangerId;
                    dangers.discoverUserId = user.id;
                    dangers.dangerDesc = qk;
                    dangers.dangerPhoto = photo;
                    dangers.dangerPosition = bean.content;
                    dangers.discoverUserName = user.userName;
                    dangers.discoverTime = DateUtil.getNowTime();
                    dangers.rectifyTerm = tv_rectify_time.getText().toString();
                    // The displayed level text, such as "Ⅳ", is converted to its numeric code.
                    dangers.riskPointLevel = LevelUtil.getDangerLmToNumType(tv_common_danger_type.getText().toString());
                    dangers.rectifyType = mZgLxPosition;
                    dangers.inspectContentId = bean.id;
                    dangers.source = "作业票录入";
                    dangers.rectifyState = 1;
                    dangers.rectifyRequire=rectify_addvice_edt.getText().toString();
                    dangers.hdArea = upload_area_tv.getText().toString();
                    dangers.effects = et_consequence.getText().toString();
                }
                // The posted event carries the item index, so the receiver can match it to its
                // item.
                EventBus.getDefault().post(new MainBus.Risks(currposition, type, imgList, "" + qk, dangers, "", img_video_bottom.getLocalList(), img_video_bottom.getLocalUpList(), check_content));
            }
            // Local file paths are returned to the caller under "pics".
            intent.putStringArrayListExtra("pics", localList);
        } else {
            // 不需要图片时清空已选图片
            imgList.set(0, "");
            // Assumes the upload list has at least three slots, the same shape hasData reads.
            imgList.set(1, "");
            imgList.set(2, "");
            // Local media are cleared too, so the event below carries the cleared lists.
            img_video_bottom.clearLocalList();
            EventBus.getDefault().post(new MainBus.Risks(currposition, type, imgList, "", null, "", img_video_bottom.getLocalList(), img_video_bottom.getLocalUpList(),check_content));
            intent.putStringArrayListExtra("pics", localList);
        }
        // Both branches end here, so every successful commit returns RESULT_OK and closes the
        // screen.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            // Request code 140 is handled in onActivityResult, which joins the chosen consequences
            // into et_consequence.
            case R.id.et_consequence:
            case R.id.iv_consequence:
                getConsequence(140);
                break;
            case R.id.tv_cc_user:
                // Taps are ignored until the company list has loaded.
                if (companyList == null) {
                    break;
                }
                // With one company the person chooser opens directly for it, otherwise a company
                // list opens first; both use request code 110 and pass the current cc selection.
                if (companyList.size() == 1) {
                    //只有一个单位，跳转到选人页面，同时显示本单位
                    intent = new Intent(CustomJobDetailCheckActivity.this, GetDynamicUpLoadUserChooseActivity.class);
                    intent.putExtra("enterpriseId", "" + companyList.get(0).subEnterId);
                    intent.putExtra("enterpriseName", companyList.get(0).subEnterName);
                    intent.putParcelableArrayListExtra("people", peopleList);
                    startActivityForResult(intent, 110);
                    IntentUtil.startAnim(this);
                } else {
                    intent = new Intent(this, CompanyListUserChooseActivity.class);
                    intent.putParcelableArrayListExtra("companyList", companyList);
                    intent.putParcelableArrayListExtra("people", peopleList);
                    startActivityForResult(intent, 110);
                    IntentUtil.startAnim(this);
                }
                break;

            case R.id.tv_commit:
                commitAndCheckNext();
                break;

            case R.id.tv_common_risk_type:
                setType();
                break;
            case R.id.tv_risk_big_type:
                // The big-category wheel always opens at index 0, not at the current choice.
                new WheelViewBigDangerDialog(this, list_big_danger,0, (position, name,category) -> {
                    onBigDangerSelected(position, name, category);
                }).show();
                break;
            case R.id.tv_risk_small_type:
                // Rebuilds the small list for the current bigCate before showing it, so it
                // reflects the latest big-category choice.
                getSmallDangerList();
                new WheelViewSmallDangerDialog(this, list_small_danger,0, (position, name,category) -> {
                    onSmallDangerSelected(position, name, category);
                }).show();
                break;
            case R.id.upload_area_tv:
                // The area list is parsed again from the user's hdAreas JSON each time the picker
                // opens.
                List<String> list = GsonUtil.getGson().fromJson(LoginUtil.getUserInfo().hdAreas,new TypeToken<List<String>>(){}.getType());
                new WheelViewBottomDialog(this, list, 0, (position, text) -> {
                    onUploadAreaSelected(position, text);
                }).show();
                break;
            case R.id.tv_rectify_time:
                setTime();
                break;

            case R.id.tv_zg_user:
                getSubCompany();
                break;
            case R.id.tv_zg_lx:
                choseZgLx();
                break;
            default:
                break;
        }
    }

    /**
     * Choosing a big category also resets the small category to that entry's own label and id, so
     * a stale small choice from another category never remains.
     */
    private void onBigDangerSelected(int position, String name, int category) {
        tv_risk_big_type.setText(name);
        bigCate=category;
        if (!TextUtils.isEmpty(list_big_danger.get(position).getReTypeShort().trim())) {
            tv_risk_small_type.setText(list_big_danger.get(position).getReTypeShort()+": "+list_big_danger.get(position).getCateName());
        } else {
            tv_risk_small_type.setText(list_big_danger.get(position).getCateName());
        }
        dangerId = list_big_danger.get(position).getId();
    }

    private void onSmallDangerSelected(int position, String name, int category) {
        tv_risk_small_type.setText(name);
        // The dialog's category argument carries the small-category id.
        dangerId = category;
    }

    private void onUploadAreaSelected(int position, String text) {
        upload_area_tv.setText(text);
    }

    /**
     * DatePicker months are zero-based, so one is added and the month and day are zero-padded. For
     * example, monthOfYear 2 and day 5 give "-03-05 23:59:59".
     */
    private void onDateSelected(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        int month = monthOfYear + 1;
        String m = String.valueOf(month);
        if (m.length() == 1) {
            m = "0" + m;
        }
        String d = String.valueOf(dayOfMonth);
        if (d.length() == 1) {
            d = "0" + d;
        }
        tv_rectify_time.setText(year + "-" + m + "-" + d+" 23:59:59");
    }

    /**
     * Changing the type updates the photo area, the required stars, the risk section and the
     * section titles.
     */
    private void onTypeSelected(int type, String name) {
        hasOpen = true;
        typePos = type;
        tv_common_risk_type.setText(name);
        boolean needShow = (typePos != 4 && bean.isPhoto == 1);
        if (typePos == 0 || typePos == 1) {
            ll_bottom.setVisibility(View.VISIBLE);
        } else if (needShow) {
            ll_bottom.setVisibility(View.VISIBLE);
        } else {
            ll_bottom.setVisibility(View.GONE);
        }
        if (typePos == 0 || typePos == 1) {
            if (LoginUtil.getUserInfo().getIsChoosePhoto() == 1) {
                iv_star.setVisibility(View.VISIBLE);
            } else {
                iv_star.setVisibility(View.GONE);
            }
        } else if (bean.isPhoto == 1) {
            iv_star.setVisibility(View.VISIBLE);
        } else {
            iv_star.setVisibility(View.GONE);
        }

        // The risk section shows for every index except 2, 3 and 4.
        ll_risk_layout.setVisibility(View.VISIBLE);
        if (typePos == 2 || typePos == 3 || typePos == 4) {
            ll_risk_layout.setVisibility(View.GONE);
        }

        // Types 2 and 4 use on-site titles; the others use hidden-danger titles.
        if (typePos == 2 || typePos == 4) {
            tv_photo_title.setText("现场视图");
            tv_desc_title.setText("现场详情");
        } else {
            tv_photo_title.setText("隐患视图");
            tv_desc_title.setText("隐患详情");
        }
        if (typePos == 0 || typePos == 1) {
            iv_et_star.setVisibility(View.VISIBLE);
        } else {
            iv_et_star.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * True if any of the first three slots holds a non-empty path; the list must have at least
     * three entries.
     */
    private boolean hasData(List<String> imgList) {
        return (!TextUtils.isEmpty(imgList.get(0)) || !TextUtils.isEmpty(imgList.get(1)) || !TextUtils.isEmpty(imgList.get(2)));
    }

    /**
     * 获取隐患大类
     */
    private void getBigDangerList() {
        // Cached category JSON; when it is empty, list_big_danger stays as it was.
        String user = new HiddenDangerSp().get();
        if (!TextUtils.isEmpty(user)) {
            DangerResponse response = new Gson().fromJson(user, DangerResponse.class);
            list_big_danger = response.getObject();
            if (list_big_danger != null && list_big_danger.size() > 0) {
                for (int i = 0; i < list_big_danger.size(); i++) {
                    // Keeps the first entry of each big category. The inner loop runs backward so
                    // removals do not shift unchecked indices. For example, codes [1,1,2,1] become
                    // [1,2].
                    for (int j = list_big_danger.size() - 1; j > i; j--) {
                        if (list_big_danger.get(i).getBigCate() == list_big_danger.get(j).getBigCate()) {
                            list_big_danger.remove(j);
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing while the company list is null or empty; the chosen rectifier comes back under
     * request code 100.
     */
    private void getSubCompany() {
        if (companyList != null && companyList.size() > 0) {
            if (companyList.size() == 1) {
                //只有一个单位，跳转到选人页面，同时显示本单位
                toOrgList(companyList.get(0));
            } else {
                //跳转到二级单位有没有人的弹窗
                Intent intent = new Intent(this, CompanyListUserActivity.class);
                intent.putParcelableArrayListExtra("companyList", companyList);
                startActivityForResult(intent, 100);
                IntentUtil.startAnim(this);
            }
        }
    }

    /**
     * The chosen consequences come back under the passed request code, which onClick sets to 140.
     */
    private void getConsequence(int request) {
        Intent intent = new Intent(this, RiskConsequenceListActivity.class);
        startActivityForResult(intent, request);
        IntentUtil.startAnim(this);
    }
    /**
     * 获取隐患小类
     */
    private void getSmallDangerList() {
        // Reparses the cache on every call, so setCateNameStr labels are rebuilt each time; when
        // the cache is empty, the previous list_danger is reused.
        String user = new HiddenDangerSp().get();
        if (!TextUtils.isEmpty(user)) {
            DangerResponse response = new Gson().fromJson(user, DangerResponse.class);
            list_danger = response.getObject();
        }
        list_small_danger.clear();
        if (list_danger != null && list_danger.size() > 0) {
            for (int i = 0; i < list_danger.size(); i++) {
                if (!TextUtils.isEmpty(list_danger.get(i).getReTypeShort().trim())) {
                    list_danger.get(i).setCateNameStr(list_danger.get(i).getReTypeShort()+": "+list_danger.get(i).getCateName());
                } else {
                    list_danger.get(i).setCateNameStr(list_danger.get(i).getCateName());
                }
                // Only entries of the current big category go into the small list.
                if (bigCate == list_danger.get(i).getBigCate()) {
                    list_small_danger.add(list_danger.get(i));
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera result is checked first and wins regardless of request code; an empty result
        // falls through to the other request codes.
        List<String> paths = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        if (paths != null && paths.size() > 0) {
            String photoPath = paths.get(0);
            // A photo is rejected without a network connection unless the layout is in offline
            // mode.
            if (!JudgeNetUtil.hasNetWithWiFiOr4G(this) && !img_video_bottom.isOffLineModel()) {
                DebugUtil.toast("请检查网络~");
                return;
            }
            // The photo goes into the slot remembered by openCamera.
            img_video_bottom.setLocalImgByIndex(photoPos, photoPath, true);
        } else if (requestCode == 100 && resultCode == 101) {
            if (data != null) {
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                String name = "" + bean.userName;
                orgUserName = name;
                orgUserId = bean.id;
                enterpriseId = bean.enterpriseId;
                tv_zg_user.setText(name);
            }
        } else if (requestCode == 110 && resultCode == 101) {
            if (data != null) {
                List<SubEnterpriseRecord.People> checkList = data.getParcelableArrayListExtra("people");
                peopleList.clear();

                // At most two cc recipients are kept. For example, three chosen keep the first two
                // and show a toast.
                if (checkList.size() > 2) {
                    DebugUtil.toast("抄送人最多选择2人");
                    for(int i = 0 ; i < 2 ; i++){
                        peopleList.add(checkList.get(i));
                    }
                } else {
                    peopleList.addAll(checkList);
                }

                // Names are joined with a full-width comma and the trailing one is removed; an
                // empty selection shows the placeholder text.
                StringBuffer buffer = new StringBuffer();
                for (SubEnterpriseRecord.People bean : peopleList) {
                    buffer.append(bean.peopleName);
                    buffer.append("，");
                }
                if (buffer.length() > 0) {
                    buffer.delete(buffer.length() - 1, buffer.length());
                    tv_cc_user.setText(buffer.toString());
                } else {
                    tv_cc_user.setText("请选择抄送人");
                }
            }
        } else if (requestCode == 140 && resultCode == 101) {
            if (data != null) {
                // Consequence contents are joined with ","; a null list leaves the field empty.
                ArrayList<SelectByTypeAndIdRecord.ObjectBean> conf = data.getParcelableArrayListExtra("result");
                StringBuffer buffer = new StringBuffer();
                if (conf != null) {
                    for (int i = 0 ; i < conf.size() ; i++) {
                        if (i != 0) buffer.append(",");
                        buffer.append(conf.get(i).content);
                    }
                }
                et_consequence.setText(buffer.toString());
            }
        }
    }

    private void openCamera(int position) {
        // Stored before opening the camera because the result arrives later in onActivityResult.
        photoPos = position;
        me.bzcoder.mediapicker.SmartMediaPicker.Builder picker = me.bzcoder.mediapicker.SmartMediaPicker.builder(this);
        picker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
        picker.build().show();
    }

    private void openGalleryForLocalImage(String url) {
        GalleryUtil.toGallery(this, url, img_video_bottom);
    }

    private void openGalleryForNetImage(String url) {
        GalleryUtil.toGallery(this, url, img_video_bottom);
    }

    private void filterCompanyList() {
        // Removes entries that are null, unnamed or have id 0, using the iterator so removal is
        // safe during iteration.
        Iterator<SubEnterpriseRecord.ObjectBean> iterator = companyList.iterator();
        while (iterator.hasNext()) {
            SubEnterpriseRecord.ObjectBean next = iterator.next();
            if (next == null || TextUtils.isEmpty(next.subEnterName) || next.subEnterId == 0) {
                iterator.remove();
            }
        }
    }

    /**
     * Opens the person list of a single company; the pick returns under request code 100.
     */
    private void toOrgList(SubEnterpriseRecord.ObjectBean bean) {
        Intent intent = new Intent(this, GetDynamicUpLoadUserActivity.class);
        intent.putExtra("enterpriseId", "" + bean.subEnterId);
        intent.putExtra("enterpriseName", bean.subEnterName);
        startActivityForResult(intent, 100);
        IntentUtil.startAnim(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending company request so its callbacks do not touch views after destroy.
        if (enterpriseDisposable != null && !enterpriseDisposable.isDisposed()) {
            enterpriseDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes getIntent return the newest intent, although init reads its state from SPUtil.
        setIntent(intent);
    }

}
