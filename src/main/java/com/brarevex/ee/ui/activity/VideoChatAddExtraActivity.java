/*
 * Collects an extra hazard entry tied to the record whose id arrives in the launching intent. It
 * gathers a camera photo, name, position, description, categories, rectify user, CC users,
 * deadline and consequences, then posts them through HttpUtil.insertExtraContent. initData opens
 * the camera straight away and loads the company list, from LoginUtil's cache or else from the
 * network. initView reads the cached hazard categories and fills the default selections. Picker
 * screens return through onActivityResult by request code: 100 for the rectify user, 110 for CC
 * users and 140 for consequences, each with result code 101. checkInfo validates the form, builds
 * the request map and, on code 1, finishes with result 1001.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.UserBean;
import com.brarevex.ee.modle.response.DangerResponse;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.WheelViewBigDangerDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.ui.dialog.WheelViewSmallDangerDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.LongJiDynamicHiddenDangerLayout;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.KeyBoardUtil;
import com.brarevex.ee.utils.LevelUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.TimeFormat;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.sp.HiddenDangerSp;

import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class VideoChatAddExtraActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Index chosen in the common risk wheel. checkInfo maps position 1 to dangerLevel 2 and every
     * other position to 0.
     */
    private int commonRiskPos = 0;
    /**
     * Starting index for the common danger wheel. The text shown for the chosen entry, not this
     * index, is what LevelUtil converts into riskPointLevel.
     */
    private int commonDangerPos = 3;

    @ViewInject(id = R.id.tv_commit, needClick = true)
    private TextView tv_commit;

    @ViewInject(id = R.id.view_root, needClick = true)
    private LinearLayout view_root;

    @ViewInject(id = R.id.img_video)
    private ImgVideoLayout img_video;

    @ViewInject(id = R.id.et_name)
    private EditText et_name;

    @ViewInject(id = R.id.et_position)
    private EditText et_position;

    @ViewInject(id = R.id.et_desc)
    private EditText et_desc;

    @ViewInject(id = R.id.tv_my_name)
    private TextView tv_my_name;

    @ViewInject(id = R.id.tv_common_risk_type, needClick = true)
    private TextView tv_common_risk_type;

    @ViewInject(id = R.id.tv_common_danger_type, needClick = true)
    private TextView tv_common_danger_type;

    @ViewInject(id = R.id.tv_risk_big_type, needClick = true)
    private TextView tv_risk_big_type;

    @ViewInject(id = R.id.tv_risk_small_type, needClick = true)
    private TextView tv_risk_small_type;


    @ViewInject(id = R.id.tv_rectify_time, needClick = true)
    private TextView tv_rectify_time;
    @ViewInject(id = R.id.ll_cc_user, needClick = true)
    private LinearLayout ll_cc_user;
    @ViewInject(id = R.id.tv_cc_user, needClick = true)
    private TextView tv_cc_user;



    /**
     * bigCate of the selected big category, sent as classify. getSmallDangerList also uses it to
     * filter the small-category list.
     */
    private int bigCate;
    /**
     * Id of the selected danger row, sent as subClassify. It is set by the default in initView, by
     * a big-category pick (that row's id) and by a small-category pick.
     */
    private int dangerId;

    @ViewInject(id = R.id.tv_zg_user, needClick = true)
    private TextView tv_zg_user;

    @ViewInject(id = R.id.tv_zg_lx, needClick = true)
    private TextView tv_zg_lx;

    @ViewInject(id = R.id.et_consequence, needClick = true)
    private TextView et_consequence;

    @ViewInject(id = R.id.iv_consequence, needClick = true)
    private ImageView iv_consequence;

    @ViewInject(id = R.id.upload_area_ll)
    private LinearLayout upload_area_ll;

    @ViewInject(id = R.id.upload_area_tv, needClick = true)
    private TextView upload_area_tv;

    /**
     * Copied from the login user in initView. A value of 2 makes the common risk wheel use
     * Config.COMMON_RISK_LIST_GRID instead of COMMON_RISK_LIST.
     */
    private int mUnitType;

    /**
     * Rectify user id and name. They start as the logged-in user in initView and are replaced by
     * the request-100 result. checkInfo rejects the form only when the name is empty.
     */
    private int orgUserId;
    private String orgUserName = "";

    private LoadingDialog loadingDialog;

    /**
     * Null until initData fills it from the login cache or the network. While it is null, the
     * rectify-user and CC-user taps do nothing.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> companyList;
    /**
     * CC users returned by request 110, capped at two. checkInfo sends them as a JSON list of
     * UserBean under copyFor.
     */
    private ArrayList<SubEnterpriseRecord.People> peopleList = new ArrayList<>();
    /**
     * Enterprise id sent with the entry. It starts as the login user's enterprise and is
     * overwritten with the enterprise of a rectify user picked through request 100.
     */
    int enterpriseId;

    /**
     * All cached danger rows, as re-read by getSmallDangerList.
     */
    private List<DangerResponse.ObjectBean> list_danger = new ArrayList<>();
    /**
     * One row per distinct bigCate, kept at its first occurrence, built by getBigDangerList for
     * the big-category wheel.
     */
    private List<DangerResponse.ObjectBean> list_big_danger = new ArrayList<>();
    /**
     * Rows of list_danger whose bigCate equals the current bigCate, rebuilt before each
     * small-category wheel is shown.
     */
    private List<DangerResponse.ObjectBean> list_small_danger = new ArrayList<>();
    /**
     * Selected index in Config.COMMON_ZHENG_GAI_LEI_XING, sent as rectifyType. It also picks the
     * default deadline in setZgTimeByZgLx: 1 by default, and position 0 gives the shorter offset.
     */
    private int mZgLxPosition = 1;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.video_chat_add_extra_activity;
    }

    /**
     * Id from the launching intent, sent as mid with the entry.
     */
    private String id;
    /**
     * True only when the "longji" preference is 1 and a network is present at initView. It adds a
     * required inspect type and six more request fields.
     */
    private boolean longjiShow = false;

    @ViewInject(id = R.id.longji_layout)
    LongJiDynamicHiddenDangerLayout longji_layout;

    @ViewInject(id = R.id.rectify_addvice_edt)
    private EditText rectify_addvice_edt;
    @Override
    public void init() {
        setTitleStr("额外内容录入");

        loadingDialog = new LoadingDialog(this, -1, null);
        // Read once here. checkInfo puts it into the map unchanged under mid.
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initData() {
        // Default enterprise for the submission, possibly replaced later by onActivityResult for
        // request 100.
        enterpriseId = LoginUtil.getUserInfo().enterpriseId;
        photoIndex = 0;
        // Opens the camera at once with photoIndex 0, so the first result lands in the first photo
        // slot through onActivityResult.
        me.bzcoder.mediapicker.SmartMediaPicker.Builder pickerBuilder = me.bzcoder.mediapicker.SmartMediaPicker.builder(this);
        pickerBuilder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
        pickerBuilder.build().show();
        ArrayList<SubEnterpriseRecord.ObjectBean> enterprises = LoginUtil.getEnterprises();
        // A non-empty cached list is used as is. Only the network-loaded list below passes through
        // filterCompanyList.
        if(enterprises != null && enterprises.size() > 0){
            companyList = enterprises;
        }
        else{
            // Without a network, companyList stays null and both user-picker taps become no-ops.
            if (!JudgeNetUtil.hasNet(this)) return;
            loadingDialog.show();
            HttpUtil.getInstance().getSubEnterprisesAll(""+LoginUtil.getUserInfo().enterpriseId, "1")
                    .compose(RxUtils::toSimpleSingle)
                    .subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {

                        }

                        @Override
                        public void onSuccess(SubEnterpriseAllRecord record) {
                            loadingDialog.dismiss();
                            // Only code 1 with a non-empty object list replaces companyList. Any
                            // other reply leaves it null.
                            if (record != null && record.code == 1) {
                                if(record.object != null && record.object.size() > 0){
                                    // Maps each SubEnterpriseAllRecord entry's id and name onto
                                    // the subEnterId and subEnterName shape the picker screens
                                    // expect.
                                    ArrayList<SubEnterpriseRecord.ObjectBean> companyList = new ArrayList<>();
                                    for (SubEnterpriseAllRecord.ObjectBean bean : record.object) {
                                        SubEnterpriseRecord.ObjectBean objectBean = new SubEnterpriseRecord.ObjectBean();
                                        objectBean.subEnterId = bean.id;
                                        objectBean.subEnterName = bean.name;
                                        companyList.add(objectBean);
                                    }
                                    VideoChatAddExtraActivity.this.companyList = companyList;
                                    // Drops entries that are null, unnamed or have id 0 before any
                                    // picker sees the list.
                                    filterCompanyList();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadingDialog.dismiss();
                        }
                    });
        }
    }

    @Override
    public void initView() {
        // hdAreas is a JSON string list. The area row is shown only when it parses to at least one
        // entry, and onClick re-parses the same string for the wheel.
        List<String> areaList = GsonUtil.getGson().fromJson(LoginUtil.getUserInfo().hdAreas, new TypeToken<List<String>>(){}.getType());
        if(areaList != null && areaList.size()>0){
            upload_area_ll.setVisibility(View.VISIBLE);
        }else{
            upload_area_ll.setVisibility(View.GONE);
        }

        // The network is checked only here, so longjiShow does not change if connectivity changes
        // later.
        if(SPUtil.getInt("longji") == 1 && JudgeNetUtil.hasNet(this)){
            longjiShow = true;
            longji_layout.setVisibility(View.VISIBLE);
        }
        // Must run before the default-selection block below, which reads list_big_danger.
        getBigDangerList();
        et_name.setSelection(et_name.getText().toString().length());

        // This deadline is replaced a few lines later by setZgTimeByZgLx, which uses the default
        // mZgLxPosition.
        String zgDate = DateUtil.getDelayDayYMD()+" 23:59:59";
        tv_rectify_time.setText(zgDate);

        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        if (userInfo!=null) {
            tv_my_name.setText(userInfo.userName);
            tv_zg_user.setText(userInfo.userName);
            orgUserName = userInfo.userName;
            orgUserId = userInfo.id;
            mUnitType = userInfo.unitType;
        }
        // Slot taps go to takePhoto with the slot index, and taps on a filled slot open the
        // gallery for its URL.
        img_video.setLocalPick(this, "额外内容录入", index -> takePhoto(index), url -> openGallery(url));
        //大类 小类的赋值
        if (list_big_danger != null && list_big_danger.size() > 0) {
            // Defaults both category labels to the first distinct big category. bigCate and
            // dangerId come from that same row, so classify and subClassify agree before any pick.
            tv_risk_big_type.setText(list_big_danger.get(0).getBigCateName());
            bigCate = list_big_danger.get(0).getBigCate();
            if(!TextUtils.isEmpty(list_big_danger.get(0).getReTypeShort().trim())){
                tv_risk_small_type.setText(list_big_danger.get(0).getReTypeShort() + ": " + list_big_danger.get(0).getCateName());
            }
            else{
                tv_risk_small_type.setText(list_big_danger.get(0).getCateName());
            }
            dangerId = list_big_danger.get(0).getId();
        }
        // The label is set directly here, and setZgTimeByZgLx then derives the deadline from the
        // default position 1.
        tv_zg_lx.setText("限期整改");
        setZgTimeByZgLx(mZgLxPosition);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The media-picker result is checked first. When it yields paths, the request-code
        // branches below are skipped.
        List<String> mPaths = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this,requestCode,resultCode,data);
        if(mPaths != null && mPaths.size() > 0){
            String path = mPaths.get(0);
            // Only the first returned path is used. It is stored in the slot recorded in
            // photoIndex when a network is present or the layout is in offline mode, and is
            // otherwise discarded with a toast.
            if (JudgeNetUtil.hasNet(this) || img_video.isOffLineModel()) {
                img_video.setLocalImgByIndex(photoIndex, path, true);
            } else {
                DebugUtil.toast("请检查网络~");
            }
        }
        else if(requestCode == 100 && resultCode == 101) {
            if(data != null){
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                orgUserName = "" + bean.userName;
                orgUserId = bean.id;
                enterpriseId = bean.enterpriseId;
                tv_zg_user.setText(orgUserName);
            }
        }
        else if(requestCode == 110 && resultCode == 101) {
            if(data != null){
                ArrayList<SubEnterpriseRecord.People> people = data.getParcelableArrayListExtra("people");
                peopleList.clear();
                // Keeps at most two people. For example, three returned people [A, B, C] raise a
                // toast and keep A and B.
                if(people.size() > 2){
                    DebugUtil.toast("抄送人最多选择2人");
                    for(int i =0;i <2;i++){
                        peopleList.add(people.get(i));
                    }
                }else{
                    peopleList.addAll(people);
                }
                StringBuilder sb = new StringBuilder();
                for (SubEnterpriseRecord.People person : peopleList) {
                    sb.append(person.peopleName).append("，");
                }
                // Names are joined with a full-width comma and the trailing one is removed, so A
                // and B become "A，B". An empty selection restores the placeholder text.
                if(sb.length() > 0){
                    sb.delete(sb.length()-1, sb.length());
                    tv_cc_user.setText(sb.toString());
                }else{
                    tv_cc_user.setText("请选择抄送人");
                }
            }
        }
        else if(requestCode == 140 && resultCode == 101 && data != null){
            ArrayList<SelectByTypeAndIdRecord.ObjectBean> result = data.getParcelableArrayListExtra("result");
            StringBuilder sb = new StringBuilder();
            if(result != null && result.size() > 0){
                for(int k = 0; k < result.size(); k++){
                    if(k != 0){
                        sb.append(",");
                    }
                    sb.append(result.get(k).content);
                }
            }
            et_consequence.setText(sb.toString());
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                checkInfo();
                break;
            case R.id.view_root:
                KeyBoardUtil.dismissSoftKeyboard(this);
                break;
            case R.id.tv_common_risk_type:
                // The wheel opens at the previously chosen index, so reopening keeps the last
                // choice highlighted.
                new WheelViewBottomDialog(this, mUnitType==2?Config.COMMON_RISK_LIST_GRID:Config.COMMON_RISK_LIST, commonRiskPos,
                        (pos, text)-> setCommonRiskType(pos, text)).show();
                break;
            case R.id.tv_common_danger_type:
                new WheelViewBottomDialog(this, Config.COMMON_DANGER_LIST, commonDangerPos,
                        (pos, text)-> setCommonDangerType(pos, text)).show();
                break;
            case R.id.tv_risk_big_type:
                // The big-category wheel always opens at index 0, whatever was chosen before.
                new WheelViewBigDangerDialog(this, list_big_danger, 0,
                        (pos, text, cate)-> onBigDangerSelected(pos, text, cate)).show();
                break;
            case R.id.tv_risk_small_type:
                // Rebuilds list_small_danger for the current bigCate before the dialog receives
                // it, so the list follows the latest big-category pick.
                getSmallDangerList();
                new WheelViewSmallDangerDialog(this, list_small_danger, 0,
                        (pos, text, cate)-> onSmallDangerSelected(pos, text, cate)).show();
                break;
            case R.id.tv_rectify_time:
                setTime();
                break;
            case R.id.tv_zg_user:
                getSubCompany();
                break;
            case R.id.tv_cc_user:
                // A single company goes straight to its people picker. Several companies open a
                // company list first, and both paths pass the current CC people and share request
                // code 110.
                if(companyList == null){
                    break;
                }
                if(companyList.size() == 1){
                    Intent intent = new Intent(this, GetDynamicUpLoadUserChooseActivity.class);
                    intent.putExtra("enterpriseId", ""+companyList.get(0).subEnterId);
                    intent.putExtra("enterpriseName", companyList.get(0).subEnterName);
                    intent.putParcelableArrayListExtra("people", peopleList);
                    startActivityForResult(intent, 110);
                    IntentUtil.startAnim(this);
                }
                else{
                    Intent intent = new Intent(this, CompanyListUserChooseActivity.class);
                    intent.putParcelableArrayListExtra("companyList", companyList);
                    intent.putParcelableArrayListExtra("people", peopleList);
                    startActivityForResult(intent, 110);
                    IntentUtil.startAnim(this);
                }
                break;
            case R.id.et_consequence:
            case R.id.iv_consequence:
                getConsequence(140);
                break;
            case R.id.upload_area_tv:
                List<String> areaList = GsonUtil.getGson().fromJson(LoginUtil.getUserInfo().hdAreas, new TypeToken<List<String>>(){}.getType());
                new WheelViewBottomDialog(this, areaList, 0,
                        (pos, text)-> onUploadAreaSelected(pos, text)).show();
                break;
            case R.id.tv_zg_lx:
                choseZgLx();
                break;
            default:
                break;
        }
    }

    private void filterCompanyList() {
        // Uses an Iterator so entries can be removed while walking the list.
        Iterator<SubEnterpriseRecord.ObjectBean> iterator = companyList.iterator();
        while (iterator.hasNext()) {
            SubEnterpriseRecord.ObjectBean objectBean = iterator.next();
            if (objectBean == null || TextUtils.isEmpty(objectBean.subEnterName) || objectBean.subEnterId == 0) {
                iterator.remove();
            }
        }
    }

    /**
     * Opens at mZgLxPosition so the current type stays selected.
     */
    private void choseZgLx() {
        new WheelViewBottomDialog(this, Config.COMMON_ZHENG_GAI_LEI_XING, mZgLxPosition,
                (pos, text)-> onZgLxSelected(pos, text)).show();
    }

    /**
     * Changing the type always resets the deadline, replacing any date picked earlier through
     * setTime.
     */
    private void onZgLxSelected(int position, String text) {
        mZgLxPosition = position;
        tv_zg_lx.setText(text);
        setZgTimeByZgLx(mZgLxPosition);
    }

    /**
     * Parses the cached danger JSON into list_big_danger and removes later rows that repeat an
     * earlier row's bigCate. An empty cache leaves the list as it was.
     */
    private void getBigDangerList() {
        HiddenDangerSp sp = new HiddenDangerSp();
        String json = sp.get();
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            DangerResponse moduleListBean = gson.fromJson(json, DangerResponse.class);
            list_big_danger = moduleListBean.getObject();
            if (list_big_danger != null && list_big_danger.size() > 0) {
                for (int i = 0; i < list_big_danger.size(); i++) {
                    // Walking j downward lets removals happen without shifting indices still to be
                    // visited. For example, bigCates [4, 7, 4, 9, 7] lose index 2 at i = 0 and
                    // then index 3 at i = 1, leaving [4, 7, 9].
                    for (int j = list_big_danger.size() - 1; j > i; j--) {
                        if (list_big_danger.get(i).getBigCate() == list_big_danger.get(j).getBigCate()) {
                            list_big_danger.remove(j);
                        }
                    }
                }
            }
        }
    }

    private void getConsequence( int requestCode) {
        Intent intent = new Intent(this, RiskConsequenceListActivity.class);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    private void getSubCompany() {
        if(companyList!= null && companyList.size() >0){
            if(companyList.size() == 1){
                toOrgList(companyList.get(0));
            }
            else{
                Intent intent = new Intent(this, CompanyListUserActivity.class);
                intent.putParcelableArrayListExtra("companyList", companyList);
                startActivityForResult(intent, 100);
                IntentUtil.startAnim(this);
            }
        }
    }

    /**
     * Reparses the cache on every call. If the cache is empty, list_danger keeps its previous
     * contents.
     */
    private void getSmallDangerList() {
        HiddenDangerSp sp = new HiddenDangerSp();
        String json = sp.get();
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            DangerResponse moduleListBean = gson.fromJson(json, DangerResponse.class);
            list_danger = moduleListBean.getObject();
        }
        // Cleared in place because the same list object is handed to the small-category dialog.
        list_small_danger.clear();
        if (list_danger != null && list_danger.size() > 0) {
            for (int i = 0; i < list_danger.size(); i++) {
                if (!TextUtils.isEmpty(list_danger.get(i).getReTypeShort().trim())) {
                    list_danger.get(i).setCateNameStr(list_danger.get(i).getReTypeShort() + ": " + list_danger.get(i).getCateName());
                } else {
                    list_danger.get(i).setCateNameStr(list_danger.get(i).getCateName());
                }
                // The display label is set on every row before filtering, so rows outside the
                // current bigCate also carry a label.
                if(bigCate == list_danger.get(i).getBigCate()) {
                    list_small_danger.add(list_danger.get(i));
                }
            }
        }
    }

    private int photoIndex = 0;//从0 到2 表示要拍摄图片的第几张
    /**
     * Records which slot the next camera result fills. onActivityResult reads photoIndex when the
     * picker returns.
     */
    private void takePhoto(int index) {
        photoIndex = index;
        me.bzcoder.mediapicker.SmartMediaPicker.Builder pickerBuilder = me.bzcoder.mediapicker.SmartMediaPicker.builder(this);
        pickerBuilder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
        pickerBuilder.build().show();
    }

    /**
     * True when the list is non-null and any of its first three entries is non-empty.
     */
    private boolean hasPhoto(List<String> list){
        boolean hasPhoto =list!=null && (!TextUtils.isEmpty(list.get(0)) || !TextUtils.isEmpty(list.get(1)) || !TextUtils.isEmpty(list.get(2)));
        if (hasPhoto) {
            return true;
        }
        return false;
    }

    private void openGallery(String url) {
        GalleryUtil.toGallery(this, url, img_video);
    }

    private void setCommonRiskType(int pos, String text) {
        commonRiskPos = pos;
        tv_common_risk_type.setText(text);

    }
    private void setCommonDangerType(int pos, String text) {
        commonDangerPos = pos;
        tv_common_danger_type.setText(text);
    }

    /**
     * posison indexes list_big_danger, which holds one representative row per category. Its label
     * and id become the default small category until the user picks one.
     */
    private void onBigDangerSelected(int posison, String text, int cate) {
        tv_risk_big_type.setText(text);
        bigCate = cate;
        if(!TextUtils.isEmpty(list_big_danger.get(posison).getReTypeShort().trim())){
            tv_risk_small_type.setText(list_big_danger.get(posison).getReTypeShort() + ": " + list_big_danger.get(posison).getCateName());
        }
        else{
            tv_risk_small_type.setText(list_big_danger.get(posison).getCateName());
        }
        dangerId = list_big_danger.get(posison).getId();
    }

    /**
     * The third wheel value is the danger row id and becomes subClassify directly.
     */
    private void onSmallDangerSelected(int posison, String text, int id) {
        tv_risk_small_type.setText(text);
        dangerId = id;
    }

    @SuppressLint("SetTextI18n")
    private void setTime() {
        String date = tv_rectify_time.getText().toString();
        // Expects the deadline text in the form date, space, time, with the date split on "-".
        // Every writer of tv_rectify_time produces that form.
        String preDate = date.split(" ")[0];
        String[] split = preDate.split("-");
        showCalendarDialog(split, true,
                (view, year, month, dayOfMonth)->onDatePicked(view, year, month, dayOfMonth));
    }

    /**
     * Position 0 passes 1 to TimeFormat.beforeAfterDate and any other position passes 3. The
     * deadline time is always fixed at 23:59:59.
     */
    private void setZgTimeByZgLx(int position) {
        String zgDate = "";
        if(position == 0){
            zgDate = TimeFormat.beforeAfterDate(1)+" 23:59:59";
        }else{
            zgDate = TimeFormat.beforeAfterDate(3)+" 23:59:59";
        }
        tv_rectify_time.setText(zgDate);
    }

    private void onUploadAreaSelected(int pos, String text) {
        upload_area_tv.setText(text);
    }

    /**
     * Both single-company pickers share request code 100, so onActivityResult handles their
     * results the same way.
     */
    private void toOrgList(SubEnterpriseRecord.ObjectBean objectBean) {
        Intent intent = new Intent(this, GetDynamicUpLoadUserActivity.class);
        intent.putExtra("enterpriseId", ""+objectBean.subEnterId);
        intent.putExtra("enterpriseName", objectBean.subEnterName);
        startActivityForResult(intent, 100);
        IntentUtil.startAnim(this);
    }

    private void onDatePicked(DatePicker view, int year, int month, int day) {
        // DatePicker months are zero-based, so 1 is added. Month and day are then padded to two
        // digits; for example month 2 and day 5 become year + "-03-05 23:59:59".
        String monthStr = String.valueOf(month+1);
        if(monthStr.length() == 1){
            monthStr = "0"+monthStr;
        }
        String dayStr = String.valueOf(day);
        if(dayStr.length() == 1){
            dayStr = "0"+dayStr;
        }
        String zgDate = year+"-"+monthStr+"-"+dayStr+" 23:59:59";
        tv_rectify_time.setText(zgDate);
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and returns before any
     * request is sent.
     */
    private void checkInfo() {

        // getData fills longji_layout's public fields, which are read here and again when the map
        // is built.
        if(longjiShow){
            longji_layout.getData();
            if(TextUtils.isEmpty(longji_layout.inspectType)){
                DebugUtil.toast("请输入检查类型！");
                return;
            }
        }

        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        if (userInfo==null) {
            DebugUtil.toast("网络异常！");
            return;
        }
        String dangerName =  et_name.getText().toString().trim();
        if(TextUtils.isEmpty(dangerName)){
            DebugUtil.toast("请输入隐患名称！");
            return;
        }
        String position =et_position.getText().toString().trim();
        if(TextUtils.isEmpty(position)){
            DebugUtil.toast("请输入隐患位置！");
            return;
        }
        String desc = et_desc.getText().toString().trim();
        if(TextUtils.isEmpty(desc)){
            DebugUtil.toast("请输入描述！");
            return;
        }

        // Only the first three slots of this list decide whether a photo is present. The whole
        // list is sent as JSON under dangerPhoto.
        ArrayList<String> picList = img_video.getLocalUploadList();
        if(!hasPhoto(picList)){
            DebugUtil.toast("请上传现场照片！");
            return;
        }

        if(TextUtils.isEmpty(orgUserName)){
            DebugUtil.toast("请选择整改人！");
            return;
        }

        // Only common risk position 1 maps to a nonzero dangerLevel.
        int riskLevel = 0;
        if(commonRiskPos == 1){
            riskLevel = 2;
        }

        //  图片转json
        String dangerPhoto = GsonUtil.getGson().toJson(picList);
        // The level is derived from the label text, so it depends on the wheel's strings matching
        // what LevelUtil expects.
        int commonDangerLevel = LevelUtil.getDangerLmToNumType(tv_common_danger_type.getText().toString());

        int classify = bigCate;
        int subClassify = dangerId;
        String rectifyTerm = tv_rectify_time.getText().toString();
        int rectifyUserId = orgUserId;
        String rectifyUserName = orgUserName;
        String currentTime = DateUtil.getNowTime();
        int discoverUserId = userInfo.id;
        String discoverUserName = ""+userInfo.userName;
        int discoverEnterpriseId = userInfo.enterpriseId;
        String effects = et_consequence.getText().toString();
        String hdAreas = upload_area_tv.getText().toString();
        String requireAdvice = rectify_addvice_edt.getText().toString();
        //CC
        List<UserBean> ccUsers = new ArrayList<>();
        // Converts each CC person into a UserBean carrying only the id and name.
        for(int i =0;i<this.peopleList.size();i++){
            UserBean bean = new UserBean();
            bean.id = this.peopleList.get(i).peopleId;
            bean.userName = this.peopleList.get(i).peopleName;
            ccUsers.add(bean);
        }
        String copyFor = GsonUtil.getGson().toJson(ccUsers);

        // Every value is sent as a string, with numbers concatenated onto "". isMonitorInspect and
        // isReport are always "0".
        Map<String,String> map = new HashMap<>();
        map.put("classify", "" + classify);
        map.put("dangerDesc", desc);
        map.put("dangerLevel", ""+riskLevel);
        map.put("dangerName", dangerName);
        map.put("dangerPosition", position);
        map.put("dangerPhoto", dangerPhoto);
        map.put("discoverTime", currentTime);
        map.put("discoverUserId", ""+discoverUserId);
        map.put("discoverUserName", discoverUserName);
        // Uses the field rather than the login user's enterprise, so a rectify user picked from
        // another company changes it.
        map.put("enterpriseId", ""+enterpriseId);
        map.put("isMonitorInspect", "0");
        map.put("isReport", "0");
        // Sends the id read from the intent in init, which may be null if the extra was absent.
        map.put("mid", id);
        map.put("rectifyTerm", rectifyTerm);
        map.put("rectifyUserId", ""+rectifyUserId);
        map.put("rectifyUserName", rectifyUserName);
        map.put("riskPointLevel", ""+commonDangerLevel);
        map.put("subClassify", ""+subClassify);
        map.put("effects", effects);
        map.put("hdArea", hdAreas);
        map.put("copyFor", copyFor);
        map.put("rectifyRequire", requireAdvice);
        map.put("rectifyType", ""+mZgLxPosition);

        // The six extra fields are sent only when the layout is visible, and come from the getData
        // call made during validation.
        if(longjiShow){
            map.put("hiddenCheckType", longji_layout.inspectType);
            map.put("hiddenLevelSub", longji_layout.subclass);
            map.put("repeatShow", longji_layout.repeat);
            map.put("awardAdvice", longji_layout.opinion);
            map.put("hiddenLgType", longji_layout.hiddenDangerType);
            map.put("dutyArea", longji_layout.dutyArea);
        }

        // The dialog is dismissed in both onSuccess and onError.
        loadingDialog.show();
        HttpUtil.getInstance().insertExtraContent(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommitsRecord>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommitsRecord commitsRecord) {
                        loadingDialog.dismiss();
                        // Code 1 returns result 1001 to the caller and closes the screen. Any
                        // other reply shows the server's message and keeps the form open.
                        if(commitsRecord != null && commitsRecord.code==1){
                            DebugUtil.toast("添加成功~");
                            Intent intent = new Intent();
                            setResult(1001, intent);
                            finish();
                        } else {
                            DebugUtil.toast(commitsRecord.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                    }
                });

    }
}
