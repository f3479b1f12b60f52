/*
 * Drives one item of a daily control check: it shows the item's content, records a compliant or
 * non-compliant result, and, when the hazard-status wheel is on its first or second entry, builds
 * a HiddenDangers record with photos, category, rectifier, deadline and copy recipients. Intent
 * extras supply the item bean and its list position. init, initView and setContent copy that data
 * and the logged-in user into fields, which later pickers, activity results and EventBus events
 * overwrite. Hazard categories come from the JSON cached in HiddenDangerSp, split into a
 * deduplicated big-category list and a per-category small list. Submitting validates the form,
 * writes the outcome back onto the item bean, posts it as MainBus.Risks5 and returns the position
 * and photo lists as RESULT_OK.
 */
package com.brarevex.ee.ui.activity.productQuality;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.brarevex.ee.modle.bean.BaseRiskBean;
import com.brarevex.ee.modle.bean.DayControlTaskListBean;
import com.brarevex.ee.modle.bean.DispatchUserBean;
import com.brarevex.ee.modle.bean.HiddenDangers;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.UserBean;
import com.brarevex.ee.modle.response.DangerResponse;
import com.brarevex.ee.ui.activity.GetDynamicUpLoadUserActivity;
import com.brarevex.ee.ui.activity.RiskConsequenceListActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.contact.ChoosePeopleActivity;
import com.brarevex.ee.ui.activity.contact.PeopleChooseMultiActivity;
import com.brarevex.ee.ui.activity.grid.DispatchUserChooseActivity;
import com.brarevex.ee.ui.adapter.GovernmentInspectScoreAdapter;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
import com.brarevex.ee.ui.dialog.VerifyDialog;
import com.brarevex.ee.ui.dialog.WheelViewBigDangerDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.ui.dialog.WheelViewSmallDangerDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.LongJiDynamicHiddenDangerLayout;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LevelUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimeFormat;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;
import com.brarevex.ee.utils.sp.HiddenDangerSp;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DayControlCheckActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(id = R.id.ll_common_danger_type)
    private LinearLayout ll_common_danger_type;
    @ViewInject(id = R.id.tv_common_danger_type)
    private TextView tv_common_danger_type;
    @ViewInject(id = R.id.tv_common_risk_type, needClick = true)
    private TextView tv_common_risk_type;
    @ViewInject(id = R.id.img_video_bottom)
    private ImgVideoLayout img_video_bottom;
    @ViewInject(id = R.id.ll_cc_user)
    private LinearLayout ll_cc_user;
    @ViewInject(id = R.id.tv_cc_user, needClick = true)
    private TextView tv_cc_user;
    @ViewInject(id = R.id.tv_rectify_time, needClick = true)
    private TextView tv_rectify_time;
    @ViewInject(id = R.id.et_danger_name)
    private EditText et_danger_name;
    @ViewInject(id = R.id.et_danger_position)
    private EditText et_danger_position;
    @ViewInject(id = R.id.rg_compliant)
    RadioGroup rg_compliant;

    @ViewInject(id = R.id.rb_compliant)
    RadioButton rb_compliant;
    @ViewInject(id = R.id.rb_no_compliant)
    RadioButton rb_no_compliant;
    @ViewInject(id = R.id.et_risk_describe)
    EditText et_risk_describe;
    @ViewInject(id = R.id.iv_star)
    private ImageView iv_star;
    @ViewInject(id = R.id.et_qk)
    private EditText et_qk;
    @ViewInject(id = R.id.card_commit)
    private CardView card_commit;
    @ViewInject(id = R.id.tv_commit, needClick = true)
    private TextView tv_commit;
    @ViewInject(id = R.id.etXjObserveData)
    private EditText etXjObserveData;
    @ViewInject(id = R.id.llXjObserveData)
    private LinearLayout llXjObserveData;
    @ViewInject(id = R.id.ll_bottom)
    private LinearLayout ll_bottom;
    @ViewInject(id = R.id.ll_risk_layout)
    private LinearLayout ll_risk_layout;
    @ViewInject(id = R.id.ll_danger)
    private LinearLayout ll_danger;
    @ViewInject(id = R.id.iv_et_star)
    private ImageView iv_et_star;
    @ViewInject(id = R.id.tv_zg_lx ,needClick = true)
    private TextView tv_zg_lx;
    @ViewInject(id = R.id.tv_risk_big_type, needClick = true)
    private TextView tv_risk_big_type;
    @ViewInject(id = R.id.tv_risk_small_type ,needClick = true)
    private TextView tv_risk_small_type;
    @ViewInject(id = R.id.tv_zg_user, needClick = true)
    private TextView tv_zg_user;
    /**
     * Text of the chosen radio option. It starts as the compliant label, the listener set in init
     * keeps it in step, and it is copied to dangersBean.checkResult on submit.
     */
    private String result = "符合";
    /**
     * Both season and canChoosePhoto must be true before a picture from the album result (request
     * code 0) is accepted in onActivityResult; canChoosePhoto is loaded from LoginUtil in init.
     */
    private boolean season;
    private boolean canChoosePhoto;
    /**
     * Big hazard category currently chosen. getSmallDangerList filters on it, so it must be set
     * before that list is rebuilt, and it is saved as HiddenDangers.classify.
     */
    private int bigCate = 1;
    /**
     * orgUserId, orgUserName and enterpriseId identify the rectifier sent in the record. dangerId
     * is the small-category id saved as subClassify. mSelectNameType set to 1 lets a request-100
     * result replace the rectifier. mUnitType 2 switches the user pickers to
     * DispatchUserChooseActivity and starts the delayed getZgUser lookup.
     */
    private int mUnitType, orgUserId, mSelectNameType , dangerId;
    private String orgUserName;
    /**
     * Sub-enterprises passed to the people pickers. They are taken from LoginUtil when cached;
     * otherwise initData builds them from the network reply and filterCompanyList prunes them.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> companyList;
    /**
     * Copy recipients, capped at two by both result paths. setContent rebuilds them from the saved
     * hazard's copyFor JSON, and submit serialises them back into copyFor.
     */
    private ArrayList<SubEnterpriseRecord.People> peopleList;
    private LoginRecord.object mUserInfo;
    private BaseRiskBean bean;
    @ViewInject(id = R.id.longji_layout)
    LongJiDynamicHiddenDangerLayout longji_layout;
    @ViewInject(id = R.id.rectify_addvice_edt)
    private EditText rectify_addvice_edt;
    @ViewInject(id = R.id.et_consequence, needClick = true)
    private TextView et_consequence;
    @ViewInject(id = R.id.iv_consequence, needClick = true)
    private ImageView iv_consequence;
    @ViewInject(id = R.id.upload_area_tv, needClick = true)
    private TextView upload_area_tv;
    private LoadingDialog loadingDialog;
    /**
     * Hazard already attached to the item, read from dangersBean in init; when non-null,
     * setContent fills the form from it instead of using defaults.
     */
    private HiddenDangers dangers;
    /**
     * Zero-based index of the item in the caller's list. It is shown one-based as the title and
     * echoed back in the result intent and in MainBus.Risks5.
     */
    private int currposition;

    public int enterpriseId;
    public ArrayList<String> resultNet;


    @ViewInject(id = R.id.ll_inspect_container)
    LinearLayout ll_inspect_container;
    @ViewInject(id = R.id.tv_inspect,needClick = true)
    TextView tv_inspect;
    @ViewInject(id = R.id.tv_content)
    TextView tv_content;
    @ViewInject(id = R.id.upload_area_ll)
    private LinearLayout upload_area_ll;
    @ViewInject(id = R.id.tv_area_title)
    TextView tv_area_title;

    @ViewInject(id = R.id.error_ll)
    private LinearLayout error_ll;

    @ViewInject(id = R.id.correct_ll)
    private LinearLayout correct_ll;

    private DayControlTaskListBean dangersBean;


    /**
     * Index into Config.COMMON_ZHENG_GAI_LEI_XING for the rectification type. Position 0 sets a
     * one-day deadline and any other position three days; the value is saved as rectifyType.
     */
    private int mZgLxPosition = 1;
    private int checkType;
    private String checkResult;
    private String netUrl;
    private String backInspectData;
    private boolean longjiShow = false;
    private boolean mBaseIsOpen = true;
    private boolean mScoreIsOpen = true;
    private boolean mInspectIsOpen = true;
    private int model = 0;
    private GovernmentInspectScoreAdapter scoreAdapter;
    @ViewInject(id = R.id.tv_desc_title)
    private TextView tv_desc_title;
    @ViewInject(id = R.id.tv_photo_title)
    private TextView tv_photo_title;
    private FragmentActivity mActivity;

    /**
     * Index into Config.COMMON_HAS_RISK_LIST_CHECK. Entries 0 and 1 open the hazard form and
     * produce a HiddenDangers record on submit; other entries do not.
     */
    private int typePos = 2;//1重大隐患
    /**
     * Slot in img_video_bottom that a photo dialog was opened for; onActivityResult places the
     * picked or captured file at this index.
     */
    private int photoPos = 0;
    /**
     * Becomes true once a type is chosen or loaded from an existing hazard; until then setType
     * opens the wheel at entry 0 rather than at typePos.
     */
    private boolean hasOpen = false;
    private int size;
    private int inchargeUserId = 0;
    private String inchargeUserName = "";

    /**
     * list_danger holds every cached category, list_big_danger holds one entry per bigCate, and
     * list_small_danger holds the entries of list_danger whose bigCate equals the current bigCate.
     */
    private List<DangerResponse.ObjectBean> list_danger = new ArrayList<>();
    private List<DangerResponse.ObjectBean> list_big_danger = new ArrayList<>();
    private List<DangerResponse.ObjectBean> list_small_danger = new ArrayList<>();


    @Override
    public void init() {
        // Kept so the anonymous photo listeners can hand this activity to the media pickers.
        mActivity = this;

        // Registered here and unregistered in onDestroy, so the two onEventFresh handlers receive
        // picker results while the screen exists.
        EventBus.getDefault().register(this);
        canChoosePhoto = LoginUtil.canChoosePhoto();
        Intent intent = getIntent();
        ll_cc_user.setVisibility(View.VISIBLE);
        if(intent!=null){
            bean = intent.getParcelableExtra("bean");
            dangersBean = intent.getParcelableExtra("dangersBean");
            currposition = intent.getIntExtra("position", 0);
        }
        // dangersBean is dereferenced directly, so callers must supply the dangersBean extra.
        dangers = dangersBean.hiddenDanger;
        loadingDialog = new LoadingDialog(this, -1, null);
        peopleList = new ArrayList<>();

        // Keeps result in step with the radio group; any other checked id leaves result unchanged.
        rg_compliant.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
               if(R.id.rb_compliant == i){
                   result="符合";
               }else if(R.id.rb_no_compliant == i){
                   result="不符合";
               }

                DebugUtil.log("result="+result);
            }
        });
    }




    @Override
    public void initData() {
        /**
         * 子企业
         */
        ArrayList<SubEnterpriseRecord.ObjectBean> enterprises = LoginUtil.getEnterprises();
        // Cached sub-enterprises from LoginUtil are used as they are and end the method. The full
        // list is requested only when none are cached and a Wi-Fi or mobile connection exists.
        if (enterprises != null && enterprises.size() > 0){
            companyList = enterprises;
            return;
        }
        if (!JudgeNetUtil.hasNetWithWiFiOr4G(this)) {
            return;
        }
        loadingDialog.show();
        // The request uses the logged-in user's enterprise id, so mUserInfo must already be set.
        // The loading dialog is dismissed on both success and error.
        HttpUtil.getInstance().getSubEnterprisesAll(mUserInfo.enterpriseId + "", "1")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onSuccess(SubEnterpriseAllRecord record) {
                        loadingDialog.dismiss();
                        // Only a reply with code 1 and a non-empty object list replaces
                        // companyList. Each entry's id and name are copied into a
                        // SubEnterpriseRecord.ObjectBean, so the pickers get the same type as the
                        // cached list.
                        if (record != null && record.code == 1) {
                            ArrayList<SubEnterpriseAllRecord.ObjectBean> object = record.object;
                            if (object!=null && object.size()>0){
                                List<SubEnterpriseRecord.ObjectBean> re = new ArrayList<>();
                                for (SubEnterpriseAllRecord.ObjectBean item : record.object) {
                                    SubEnterpriseRecord.ObjectBean bean = new SubEnterpriseRecord.ObjectBean();
                                    bean.subEnterId = item.id;
                                    bean.subEnterName = item.name;
                                    re.add(bean);
                                }
                                companyList = (ArrayList<SubEnterpriseRecord.ObjectBean>)re;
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



    /**
     * Removes entries that are null, have an empty name or have id 0, using the iterator so the
     * list can shrink while it is walked. For example, entries (0,"A"), (5,"B") and (7,"") leave
     * only (5,"B").
     */
    private void filterCompanyList() {
        Iterator<SubEnterpriseRecord.ObjectBean> iterator = companyList.iterator();
        while (iterator.hasNext()){
            SubEnterpriseRecord.ObjectBean bean = iterator.next();
            if (bean == null || TextUtils.isEmpty(bean.subEnterName) || bean.subEnterId == 0){
                iterator.remove();
            }
        }
    }


    @Override
    public void initView() {
        // Loaded first because setContent, called below, reads list_big_danger to label the
        // category fields.
        getBigDangerList();
        mUserInfo = LoginUtil.getUserInfo();
        // hdAreas is a JSON array of area names. The area row is shown only when it parses to a
        // non-empty list; the same JSON feeds the area wheel in onClick.
        List<String> hdAreaList = GsonUtil.getGson().fromJson(mUserInfo.hdAreas, new TypeToken<List<String>>() {
        }.getType());
        if(hdAreaList!=null&&hdAreaList.size()>0){
            upload_area_ll.setVisibility(View.VISIBLE);
        }else {
            upload_area_ll.setVisibility(View.GONE);
        }
        // The rectifier defaults to the logged-in user; an existing hazard with a rectifier name
        // overrides it a few steps below.
        if (mUserInfo != null) {
            tv_zg_user.setText(mUserInfo.userName);
            orgUserName = mUserInfo.userName;
            orgUserId = mUserInfo.id;
            enterpriseId = mUserInfo.enterpriseId;
            this.mUnitType = mUserInfo.unitType;
        }
        // For unit type 2, the handler calls getZgUser after two seconds, which may replace the
        // rectifier with the one returned for the current location.
        if (mUnitType == 2) {
            mHandler.sendEmptyMessageDelayed(0, 2000);
        }
        // setContent, run below, rewrites this field through initZgLx and, for an existing hazard,
        // with its saved rectifyTerm.
        tv_rectify_time.setText(TimeFormat.beforeAfterDate(3) + " 23:59:59");

        if (dangers != null && !TextUtils.isEmpty(dangers.rectifyUserName)) {
            tv_zg_user.setText(dangers.rectifyUserName);
            orgUserName = dangers.rectifyUserName;
            orgUserId = dangers.rectifyUserId;
            enterpriseId = dangers.enterpriseId;
        }
        setContent();
        if(dangersBean!=null){
            // The content is prefixed by a label built by StringUtil.getNumFont with colour
            // #FF0000 and rendered as HTML.
            tv_content.setText(Html.fromHtml(StringUtil.getNumFont("#FF0000", "内容：")+dangersBean.getCheckContent()));
            et_risk_describe.setText(StringUtil.empty(dangersBean.getProblemDescription()));
            // An empty saved result is treated as compliant; any value other than the compliant
            // label checks the non-compliant button.
            result = StringUtil.empty(dangersBean.getCheckResult());
            if(TextUtils.isEmpty(result))
                result ="符合";
            if(result.equals("符合")){
                rb_compliant.setChecked(true);
                rb_no_compliant.setChecked(false);
            }else{
                rb_compliant.setChecked(false);
                rb_no_compliant.setChecked(true);
            }
        }

        // Every edit of the hazard description is mirrored into et_risk_describe, so both fields
        // submit the same text unless et_risk_describe is edited afterwards.
        et_qk.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                DebugUtil.log(charSequence.toString());
                et_risk_describe.setText(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SmartMediaPicker results are checked first. When it returns a file, the first path goes
        // into slot photoPos, unless the device is offline and the layout is not in offline mode.
        List<String> result = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        if (result!=null && result.size() > 0) {
            String file_url = result.get(0);
            if (!JudgeNetUtil.hasNetWithWiFiOr4G(this) && !img_video_bottom.isOffLineModel()) {
                DebugUtil.toast("请检查网络~");
            } else {
                img_video_bottom.setLocalImgByIndex(photoPos, file_url,true);
            }
        } else if(requestCode==0 &&resultCode == RESULT_OK && data!=null){
            ArrayList<String> picList = data.getStringArrayListExtra("result");
            String file_url = picList.get(0);
            if(season&&canChoosePhoto){
                img_video_bottom.setLocalImgByIndex(photoPos, file_url,true);
            }else{
                DebugUtil.toast("巡检暂不支持从相册选择图片~");
            }


        } else if(requestCode == 100 && resultCode == 101){
            if(data!=null){
                SearchUserBarbarismRecord.ListBean item = data.getParcelableExtra("bean");
                String userName = item.userName;
                if (mSelectNameType == 1){
                    orgUserName = userName;
                    orgUserId = item.userId;
                    enterpriseId = item.enterpriseId;
                    tv_zg_user.setText(userName);
                }
            }

        }else if(requestCode == 110 && resultCode == 101){
            if(data!=null){
                ArrayList<SubEnterpriseRecord.People> list = data.getParcelableArrayListExtra("people");
                peopleList.clear();
                if(list.size()>2){
                    DebugUtil.toast("抄送人最多选择2人");
                    for(int i=0;i<2;i++){
                        peopleList.add(list.get(i));
                    }
                }else{
                    peopleList.addAll(list);
                }
                StringBuffer sb = new StringBuffer();
                for(SubEnterpriseRecord.People people : peopleList){
                    sb.append(people.peopleName).append("，");
                }
                if(sb.length()>0){
                    sb.delete(sb.length()-1,sb.length());
                    tv_cc_user.setText(sb.toString());
                }else{
                    tv_cc_user.setText("请选择抄送人");
                }
            }
        }else if(requestCode == 140 && resultCode == 101){
            if(data!=null){
                ArrayList<SelectByTypeAndIdRecord.ObjectBean> list = data.getParcelableArrayListExtra("result");
                StringBuffer sb = new StringBuffer();
                if(list!=null&&list.size()>0){
                    for (int i = 0; i < list.size(); i++) {
                        if (i != 0) sb.append(",");
                        sb.append(list.get(i).content);
                    }
                }
                et_consequence.setText(sb.toString());
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                commitAndCheckNext();
                break;
            case R.id.tv_common_risk_type:
                setType();
                break;

            // Only shows an information dialog; its confirm action does nothing.
            case R.id.iv_harm_emergency:
                VerifyDialog verifyDialog = new VerifyDialog(this, "请在风险识别管理“修改”中维护", "确定", () -> {
                });
                verifyDialog.show();
                break;
            // Unit type 2 opens the dispatch picker without a request code, so its choice comes
            // back through the onEventFresh handler for DiapatchUserLog. Other units pick through
            // ChoosePeopleActivity with request 100.
            case R.id.tv_zg_user:
                Intent intent;
                if(mUnitType == 2){
                    intent = new Intent(this, DispatchUserChooseActivity.class);
                    intent.putExtra("chooseType", "1");
                    startActivity(intent);
                    IntentUtil.startAnim(this);
                }else {
                    mSelectNameType = 1;
                    getSubCompany();
                }

                break;
            // Copy recipients use the same split: type 2 returns through the DiapatchUserListLog
            // handler, others through request 110. Both receive the current peopleList so earlier
            // picks are passed along.
            case R.id.tv_cc_user:
                Intent intent1;
                //抄送人
                if(mUnitType == 2){
                    intent1 = new Intent(this, DispatchUserChooseActivity.class);
                    intent1.putParcelableArrayListExtra("people", peopleList);
                    intent1.putExtra("chooseType", "2");
                    startActivity(intent1);
                    IntentUtil.startAnim(this);
                }else {
                    intent1 = new Intent(this, PeopleChooseMultiActivity.class);
                    intent1.putParcelableArrayListExtra("companyList", companyList);
                    intent1.putParcelableArrayListExtra("people", peopleList);
                    startActivityForResult(intent1, 110);
                    IntentUtil.startAnim(this);
                }
                break;
            case R.id.tv_rectify_time:
                setTime();
                break;
            // While mInspectIsOpen is true, a tap hides the section and marks the label selected;
            // then the flag flips, so the next tap reverses both.
            case R.id.tv_inspect:
                ll_inspect_container.setVisibility(mInspectIsOpen ? View.GONE : View.VISIBLE);
                tv_inspect.setSelected(mInspectIsOpen);
                mInspectIsOpen = !mInspectIsOpen;
                break;
            case R.id.tv_zg_lx:
                choseZgLx();
                break;
            // The wheel lists list_big_danger, so the position it reports indexes that list in
            // onBigDangerChosen.
            case R.id.tv_risk_big_type:
                new WheelViewBigDangerDialog(this,list_big_danger,0, (position, text, bigCate) -> onBigDangerChosen(position, text, bigCate)).show();
                break;
            // list_small_danger is rebuilt for the current bigCate before the wheel is built from
            // it.
            case R.id.tv_risk_small_type:
                getSmallDangerList();
                new WheelViewSmallDangerDialog(this,list_small_danger,0, (position, text, cateId) -> onSmallDangerChosen(position, text, cateId)).show();
                break;
            case R.id.et_consequence:
            case R.id.iv_consequence:
                getConsequence(140);
                break;
            // Parses hdAreas again; the row holding this text is visible only when that list was
            // non-empty in initView.
            case R.id.upload_area_tv:
                List<String> hdAreaList = GsonUtil.getGson().fromJson(mUserInfo.hdAreas, new TypeToken<List<String>>() {
                }.getType());
                new WheelViewBottomDialog(this, hdAreaList, 0, (position, text) -> onUploadAreaChosen(position, text)).show();

                break;
        }
    }

    /**
     * The selection returns in onActivityResult under the given request code, which is 140 from
     * onClick.
     */
    private void getConsequence(int requestCode) {
        Intent intent = new Intent(this, RiskConsequenceListActivity.class);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }


    /**
     * Fills the form either from the existing hazard or from defaults. It relies on mUserInfo and
     * list_big_danger having been set by initView first.
     */
    @SuppressLint("SetTextI18n")
    private void setContent() {
        setTitleStr("" + (currposition + 1));
        initZgLx();
        // dangerLevel maps to a wheel position: 0 to 0, 2 to 1, 3 to 3, anything else to 0. The
        // result is capped at the last index, so with three entries level 3 becomes 2.
        if (dangers != null){
            int level = 0;
            if (dangers.dangerLevel == 0){
                level = 0;
            }else if (2 == dangers.dangerLevel){
                level = 1;
            }else if (3 == dangers.dangerLevel){
                level = 3;
            }
            typePos = level;
            if (typePos >= Config.COMMON_HAS_RISK_LIST_CHECK.size()){
                typePos = Config.COMMON_HAS_RISK_LIST_CHECK.size() - 1;
            }
            ll_bottom.setVisibility(View.VISIBLE);
            tv_common_risk_type.setText(Config.COMMON_HAS_RISK_LIST_CHECK.get(typePos));
            // Existing photos come from the dangerPhoto JSON; slot taps open the photo dialog and
            // image taps open the gallery.
            img_video_bottom.setLocalPickWithUrls(this, 200,
                    null,
                    getNetImg(dangers.dangerPhoto),
                    photoPosition -> showPhotoSelDialog(photoPosition),
                    path -> openGallery(path)
            );
            // Marks the type as loaded so setType opens the wheel at typePos.
            hasOpen = true;
            et_qk.setText(dangers.dangerDesc);
            et_danger_name.setText(dangers.dangerName);
            et_danger_position.setText(dangers.dangerPosition);
            upload_area_tv.setText(dangers.hdArea);
            rectify_addvice_edt.setText(dangers.rectifyRequire);
            et_consequence.setText(dangers.effects);
            // The lookup keeps the last entry whose bigCate matches; after getBigDangerList
            // removes duplicates there is at most one. No match sets the label to null.
            bigCate = dangers.classify;
            String big = null;
            if (CollectionUtil.notEmpty(list_big_danger)){
                for (int i = 0; i < list_big_danger.size(); i++) {
                    if (bigCate == list_big_danger.get(i).getBigCate()){
                        big = list_big_danger.get(i).getBigCateName();
                    }
                }
            }
            tv_risk_big_type.setText(big);

            // Must follow the bigCate assignment, since list_small_danger is filtered by it.
            getSmallDangerList();

            dangerId = dangers.subClassify;
            String small = null;
            if (CollectionUtil.notEmpty(list_small_danger)){
                for (int i = 0; i < list_small_danger.size(); i++) {
                    if (dangerId == list_small_danger.get(i).getId()){
                        small = list_small_danger.get(i).getCateNameStr();
                    }
                }
            }
            tv_risk_small_type.setText(small);
            tv_rectify_time.setText(dangers.rectifyTerm);
            // copyFor is a JSON array of users. Each user becomes a People tagged with the
            // logged-in user's enterprise id, and the names are shown joined as in the request-110
            // result.
            List<UserBean> list = GsonUtil.getGson().fromJson(dangers.copyFor,new TypeToken<List<UserBean>>(){}.getType());
            peopleList = new ArrayList<>();
            if(list!=null&&list.size()>0){
                for(int i=0;i<list.size();i++){
                    SubEnterpriseRecord.People p = new SubEnterpriseRecord.People(list.get(i).id,list.get(i).userName,mUserInfo.enterpriseId);
                    peopleList.add(p);
                }
            }
            StringBuffer sb = new StringBuffer();
            for(SubEnterpriseRecord.People people:peopleList){
                sb.append(people.peopleName).append( '，');
            }
            if(sb.length()>0){
                sb.delete(sb.length()-1,sb.length());
                tv_cc_user.setText(sb.toString());
            }else{
                tv_cc_user.setText("请选择抄送人");
            }
        }else {
            // For a new hazard, the bottom section is hidden. The first big category and its own
            // small category are preselected, with the label "short: name" when reTypeShort is not
            // blank.
            ll_bottom.setVisibility(View.GONE);
            tv_common_risk_type.setText(Config.COMMON_HAS_RISK_LIST_CHECK.get(typePos));
            if (CollectionUtil.notEmpty(list_big_danger)){
                tv_risk_big_type.setText(list_big_danger.get(0).getBigCateName());
                bigCate = list_big_danger.get(0).getBigCate();
                if (!TextUtils.isEmpty(list_big_danger.get(0).getReTypeShort().trim())){
                    tv_risk_small_type.setText(list_big_danger.get(0).getReTypeShort() + ": " + list_big_danger.get(0).getCateName());
                }else {
                    tv_risk_small_type.setText(list_big_danger.get(0).getCateName());
                }
                dangerId = list_big_danger.get(0).getId();
            }
            // No existing photos are passed; the alternate dialog and local gallery handlers are
            // used.
            img_video_bottom.setLocalPickWithUrls(this, 200,
                    null,
                    null,
                    photoPosition -> showPhotoSelDialogAlt(photoPosition),
                    path -> openLocalGallery(path)
            );

        }

        // iv_et_star marks required fields for types 0 and 1. iv_star shows when getIsChoosePhoto
        // is 1, the same condition under which commitAndCheckNext demands a photo.
        iv_et_star.setVisibility(typePos == 0 || typePos == 1 ? View.VISIBLE : View.INVISIBLE);
        if(mUserInfo.getIsChoosePhoto()==1){
            //是否强制拍照
            iv_star.setVisibility(View.VISIBLE);
        }else{
            iv_star.setVisibility(View.GONE);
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
     * Seeds the date dialog from the displayed deadline by splitting on the space and then on "-",
     * so the field must start with a year-month-day date; onRectifyDateSet writes the chosen date
     * back.
     */
    @SuppressLint("SetTextI18n")
    private void setTime() {
        String time = tv_rectify_time.getText().toString();
        String[] split = time.split(" ");
        String[] dateParts = split[0].split("-");
        showCalendarDialog(dateParts,true, (view, year, month1, day) -> onRectifyDateSet(view, year, month1, day));
    }

    /**
     * Opens at entry 0 until hasOpen is set, after which it opens at the current typePos.
     */
    private void setType() {
        int pos = !hasOpen ? 0 : typePos;
        new WheelViewBottomDialog(this, Config.COMMON_HAS_RISK_LIST_CHECK, pos, (position, text) -> onCommonRiskTypeChosen(position, text)).show();
    }

    /**
     * Sends companyList to ChoosePeopleActivity; its answer arrives as request 100 with result
     * code 101.
     */
    private void getSubCompany() {
        Intent intent = new Intent(this, ChoosePeopleActivity.class);
        intent.putParcelableArrayListExtra("companyList", companyList);
        startActivityForResult(intent, 100);
        IntentUtil.startAnim(this);
    }

    private void toOrgList(SubEnterpriseRecord.ObjectBean item) {
        Intent intent = new Intent(this, GetDynamicUpLoadUserActivity.class);
        intent.putExtra("enterpriseName", item.subEnterName);
        startActivityForResult(intent, 100);
        IntentUtil.startAnim(this);
    }

    /**
     * The item bean always gets the description, radio result and hazard-status text, and its
     * hiddenDanger is cleared. Only types 0 and 1 then validate and attach a new HiddenDangers.
     */
    private void commitAndCheckNext() {
        String hidden = Config.COMMON_HAS_RISK_LIST_CHECK.get(typePos);
        ArrayList<String> localUploadList = img_video_bottom.getLocalUploadList();
        ArrayList<String> localList = img_video_bottom.getLocalList();
        HiddenDangers danger = null;
        dangersBean.problemDescription = et_risk_describe.getText().toString();
        dangersBean.checkResult = result;
        dangersBean.hazardStatus = hidden;
        dangersBean.hiddenDanger = null;
        if (typePos == 0 || typePos == 1){
            String dangerName = et_danger_name.getText().toString().trim();
            // Checks run in order: name, name longer than 200, position, photo, description. The
            // first failure shows a toast and returns without finishing.
            if (TextUtils.isEmpty(dangerName)&&(typePos == 0||typePos ==1)){
                DebugUtil.toast("请输入隐患名称！");
                return;
            }else if(dangerName.length()>200){
                DebugUtil.toast("隐患名称限200字！");
                return;
            }
            String dangerPosition = et_danger_position.getText().toString().trim();
            if (TextUtils.isEmpty(dangerPosition)&&(typePos == 0||typePos ==1)){
                DebugUtil.toast("请输入隐患位置！");
                return;
            }
            // A photo is required only when getIsChoosePhoto is 1; hasData looks at the first
            // three upload slots.
            if (mUserInfo.getIsChoosePhoto() == 1 && !hasData(localUploadList)) {
                DebugUtil.toast("请最少添加一张照片！");
                return;
            }
            String dangerDesc = et_qk.getText().toString().trim();
            if (TextUtils.isEmpty(dangerDesc)&&(typePos == 0||typePos ==1)){
                DebugUtil.toast("请添加隐患描述！");
                return;
            }
            // This is the inverse of the mapping in setContent: type 0 saves level 0 and type 1
            // saves level 2, so a saved level 2 reopens at position 1.
            int dangerLevel = 0;
            if (typePos == 0){
                dangerLevel = 0;
            }else if (typePos == 1){
                dangerLevel = 2;
            }else if (typePos == 2){
                dangerLevel = 0;
            }
            if(typePos == 0 || typePos ==1){
                // The uploaded image list is stored as a JSON string. Coordinates come from
                // img_video_bottom, with latitude at index 0 and longitude at index 1, and the
                // record starts with rectifyState 1.
                String photoJson = GsonUtil.getGson().toJson(localUploadList);
                HiddenDangers hiddenDangers = new HiddenDangers();
                hiddenDangers.isMonitorInspect = 0;
                hiddenDangers.enterpriseId = enterpriseId;
                hiddenDangers.classify = bigCate;
                hiddenDangers.dangerLevel = dangerLevel;
                hiddenDangers.rectifyUserId = orgUserId;
                hiddenDangers.rectifyUserName = orgUserName;
                hiddenDangers.subClassify = dangerId;
                hiddenDangers.discoverUserId = mUserInfo.id;
                hiddenDangers.dangerDesc = dangerDesc;
                hiddenDangers.dangerPhoto = photoJson;
                hiddenDangers.dangerPosition = dangerPosition;
                hiddenDangers.dangerName = dangerName;
                hiddenDangers.discoverUserName = mUserInfo.userName;
                hiddenDangers.discoverTime = DateUtil.getNowTime();
                hiddenDangers.rectifyTerm = tv_rectify_time.getText().toString();
                hiddenDangers.riskPointLevel = LevelUtil.getDangerLmToNumType(tv_common_danger_type.getText().toString());
                hiddenDangers.rectifyType = mZgLxPosition;
                hiddenDangers.rectifyState = 1;
                hiddenDangers.latitude = img_video_bottom.getLocations()[0];
                hiddenDangers.longitude = img_video_bottom.getLocations()[1];
                hiddenDangers.effects = et_consequence.getText().toString();
                hiddenDangers.rectifyRequire = rectify_addvice_edt.getText().toString();
                hiddenDangers.hdArea = upload_area_tv.getText().toString();
                // Copy recipients go back as a JSON array of UserBean id and name, the same shape
                // setContent reads.
                List<UserBean> list = new ArrayList<>();
                for(int i=0;i<peopleList.size();i++){
                    UserBean u = new UserBean();
                    u.id = peopleList.get(i).peopleId;
                    u.userName = peopleList.get(i).peopleName;
                    list.add(u);
                }
                hiddenDangers.copyFor = GsonUtil.getGson().toJson(list);
                dangersBean.hiddenDanger = hiddenDangers;
                danger = hiddenDangers;
                DebugUtil.log("hiddenDangers=",new Gson().toJson(hiddenDangers));
            }
        }

        // For type 1, the result is sent only from the confirm callback of the dialog. Every other
        // type posts and finishes at once with the same extras.
        if (typePos==1) {
            HiddenDangers finalDanger = danger;
            CommonDialog dialog = new CommonDialog(this, "提示", "您确定需要提交的是重大隐患？", "确定", "取消", () -> {
                returnResultAndFinish(finalDanger, localList, localUploadList);
            });
            dialog.show();
        } else {
            // Posts the item and any new record, then returns the position plus the local and
            // uploaded photo lists to the caller.
            EventBus.getDefault().post(new MainBus.Risks5(currposition,danger, dangersBean));
            Intent intent = new Intent();
            intent.putExtra("position", currposition);
            intent.putStringArrayListExtra("pics_loc", localList);
            intent.putStringArrayListExtra("pics_net", localUploadList);
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    /**
     * Delivers the result the same way as the direct branch of commitAndCheckNext; it is used from
     * the major-hazard confirm callback.
     */
    private void returnResultAndFinish(HiddenDangers danger, ArrayList<String> localList, ArrayList<String> localUploadList) {
        EventBus.getDefault().post(new MainBus.Risks5(currposition, danger,dangersBean));
        Intent intent = new Intent();
        intent.putExtra("position", currposition);
        intent.putStringArrayListExtra("pics_loc", localList);
        intent.putStringArrayListExtra("pics_net", localUploadList);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * A loaded hazard's rectifyType selects the type; the deadline and label then follow from it.
     */
    private void initZgLx() {
        if (dangers != null){
            mZgLxPosition = dangers.rectifyType;
        }
        setZgTimeByZgLx(mZgLxPosition);
        tv_zg_lx.setText(getZgLxTextByPosition(mZgLxPosition));
    }

    /**
     * The wheel opens at the current type, and the choice goes to onZgLxChosen.
     */
    private void choseZgLx() {
        WheelViewBottomDialog dialog = new WheelViewBottomDialog(this, Config.COMMON_ZHENG_GAI_LEI_XING, mZgLxPosition, (position, text) -> onZgLxChosen(position, text));
        dialog.show();
    }

    private void onZgLxChosen(int position, String text) {
        mZgLxPosition = position;
        tv_zg_lx.setText(text);

        setZgTimeByZgLx(mZgLxPosition);
    }

    /**
     * Position 0 gives the date that beforeAfterDate returns for 1, and every other position the
     * date for 3, both at 23:59:59. Either one overwrites any date chosen by hand.
     */
    private void setZgTimeByZgLx(int position) {
        String time;
        if (position == 0) {
            time = TimeFormat.beforeAfterDate(1) + " 23:59:59";
        } else {
            time = TimeFormat.beforeAfterDate(3) + " 23:59:59";
        }
        tv_rectify_time.setText(time);
    }


    /**
     * Returns the entry at position, or an empty string when position is not below the list size
     * or is negative, since the loop then finds no index equal to it.
     */
    private String getZgLxTextByPosition(int position) {
        List<String> list = Config.COMMON_ZHENG_GAI_LEI_XING;
        int size = list.size();
        if (position < size) {
            for (int i = 0; i < size; i++) {
                if (position == i) {
                    return list.get(i);
                }
            }
        }
        return "";
    }


    /**
     * Reads the cached category JSON and removes later entries that repeat a bigCate, scanning j
     * downward so each removal only shifts entries already checked. For example, bigCates 1, 2, 1,
     * 3, 2 become 1, 2, 3. Each call parses fresh objects, so this pruning leaves list_danger
     * untouched; with no cached JSON, the previous list stays.
     */
    private void getBigDangerList() {
        HiddenDangerSp sp = new HiddenDangerSp();
        String hidden_danger_type = sp.get();
        if (!TextUtils.isEmpty(hidden_danger_type)) {
            Gson gson = new Gson();
            DangerResponse dangerBeen = gson.fromJson(hidden_danger_type, DangerResponse.class);
            list_big_danger = dangerBeen.getObject();
            if (list_big_danger != null && list_big_danger.size() > 0){
                for (int i = 0; i < list_big_danger.size(); i++) {
                    for (int j = list_big_danger.size() - 1; j > i; j--) {
                        if (list_big_danger.get(i).getBigCate() == list_big_danger.get(j).getBigCate()){
                            list_big_danger.remove(j);
                        }
                    }
                }
            }
        }
    }

    /**
     * Re-parses the cache into list_danger, gives every entry a display label ("short: name" or
     * just the name), and keeps those with the current bigCate. With no cached JSON, the previous
     * list_danger is reused.
     */
    private void getSmallDangerList() {
        HiddenDangerSp sp = new HiddenDangerSp();
        String hidden_danger_type = sp.get();
        if (!TextUtils.isEmpty(hidden_danger_type)) {
            Gson gson = new Gson();
            DangerResponse dangerBeen = gson.fromJson(hidden_danger_type, DangerResponse.class);
            list_danger = dangerBeen.getObject();
        }
        list_small_danger.clear();
        if (list_danger != null && list_danger.size() > 0){
            for (int i = 0; i < list_danger.size(); i++) {
                if (!TextUtils.isEmpty(list_danger.get(i).getReTypeShort().trim())){
                    list_danger.get(i).setCateNameStr(list_danger.get(i).getReTypeShort() + ": " + list_danger.get(i).getCateName());
                }else {
                    list_danger.get(i).setCateNameStr(list_danger.get(i).getCateName());
                }
                if (bigCate == list_danger.get(i).getBigCate()){
                    list_small_danger.add(list_danger.get(i));
                }
            }
        }
    }


    /**
     * Needs an area code of at least six characters and both coordinates, and otherwise returns
     * quietly. It sends the first six characters, so 12345678 sends 123456.
     */
    private void getZgUser() {
        String areaCode = mUserInfo.areaCode;
        if (areaCode.length() < 6) return;
        String areaCodePrefix = areaCode.substring(0, 6);
        String latitude = img_video_bottom.getLocations()[0];
        String longitude = img_video_bottom.getLocations()[1];
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            return;
        }
        HttpUtil.getInstance().getZgUser(areaCodePrefix, longitude, latitude)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<DispatchUserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(DispatchUserBean response) {
                        // Applies only a code-1 reply that has a rectifier name, id and enterprise
                        // id. Ids are parsed with Integer.valueOf, so non-numeric text throws. The
                        // label reads "enterprise-user" when an enterprise name is present.
                        if (response != null && response.code == 1) {
                            DispatchUserBean.DisUserBean object = response.object;
                            if (object != null && !TextUtils.isEmpty(object.getRectifyUserName()) && !TextUtils.isEmpty(object.getRectifyUserId()) && !TextUtils.isEmpty(object.getId())) {
                                orgUserName = object.getRectifyUserName();
                                orgUserId = Integer.valueOf(object.getRectifyUserId());
                                enterpriseId = Integer.valueOf(object.getId());
                                String enterpriseName = orgUserName;
                                if (!TextUtils.isEmpty(object.getEnterpriseName())) {
                                    enterpriseName = object.getEnterpriseName() + "-" + orgUserName;
                                }
                                tv_zg_user.setText(enterpriseName);

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Any message triggers getZgUser. initView sends message 0 after two seconds for unit type 2,
     * and onDestroy removes pending messages.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            getZgUser();
        }
    };


    /**
     * Remembers the slot and offers camera or album. For slot 0 the camera picker allows zero
     * videos; other slots keep the picker's default. Results arrive in onActivityResult.
     */
    private void showPhotoSelDialog(int pos) {
        photoPos = pos;
        PhotoSelBottomDialog dialog = new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {
            @Override
            public void camera() {
                if (photoPos == 0){
                    me.bzcoder.mediapicker.SmartMediaPicker.Builder picker = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
                    picker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                    picker.withMaxVideoSelectable(0);
                    picker.build().show();
                } else {
                    me.bzcoder.mediapicker.SmartMediaPicker.Builder picker = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
                    picker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                    picker.build().show();
                }
            }

            @Override
            public void photo() {
                PhotoSelUtil.singlePhoto(mActivity, false);
            }
        });
        dialog.show();
    }

    /**
     * Behaves like showPhotoSelDialog; setContent wires it for a new hazard.
     */
    private void showPhotoSelDialogAlt(int pos) {
        photoPos = pos;
        PhotoSelBottomDialog dialog = new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {
            @Override
            public void camera() {
                if (photoPos == 0){
                    me.bzcoder.mediapicker.SmartMediaPicker.Builder picker = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
                    picker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                    picker.withMaxVideoSelectable(0);
                    picker.build().show();
                } else {
                    me.bzcoder.mediapicker.SmartMediaPicker.Builder picker = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
                    picker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                    picker.build().show();
                }
            }

            @Override
            public void photo() {
                PhotoSelUtil.singlePhoto(mActivity, false);
            }
        });
        dialog.show();
    }

    private void onUploadAreaChosen(int position, String text) {
        upload_area_tv.setText(text);
    }

    /**
     * Types 0 and 1 show the bottom section. Other types clear et_risk_describe and hide it, and
     * types 2 and 3 also hide the hazard and risk layouts.
     */
    private void onCommonRiskTypeChosen(int position, String text) {
        hasOpen = true;
        typePos = position;
        tv_common_risk_type.setText(text);
        if (typePos == 0 || typePos == 1){
            ll_bottom.setVisibility(View.VISIBLE);
        }else {
            et_risk_describe.setText("");
            ll_bottom.setVisibility(View.GONE);
        }
        ll_danger.setVisibility(typePos == 2 || typePos == 3 ? View.GONE : View.VISIBLE);
        ll_risk_layout.setVisibility(typePos == 2 || typePos == 3 ? View.GONE : View.VISIBLE);
        iv_et_star.setVisibility(typePos == 0 || typePos == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Choosing a big category also preselects the small category of that deduplicated entry, which
     * is the first cached entry with that bigCate, and stores its id in dangerId.
     */
    private void onBigDangerChosen(int position, String text, int cateId) {
        tv_risk_big_type.setText(text);
        bigCate = cateId;
        if (!TextUtils.isEmpty(list_big_danger.get(position).getReTypeShort().trim())){
            tv_risk_small_type.setText(list_big_danger.get(position).getReTypeShort() + ": " + list_big_danger.get(position).getCateName());
        }else {
            tv_risk_small_type.setText(list_big_danger.get(position).getCateName());
        }
        dangerId = list_big_danger.get(position).getId();
    }

    /**
     * cateId is the id of the chosen small entry and becomes subClassify on submit.
     */
    private void onSmallDangerChosen(int position, String text, int cateId) {
        tv_risk_small_type.setText(text);
        dangerId = cateId;
    }

    /**
     * Parses a JSON array of image URLs. Text that is empty or lacks "[" or "]" gives an empty
     * list; a parse failure is printed and also gives an empty list.
     */
    private ArrayList<String> getNetImg(String zgqtp) {
        ArrayList<String> netList = new ArrayList<>();
        if (!TextUtils.isEmpty(zgqtp)) {
            if (zgqtp.contains("[") && zgqtp.contains("]")) {
                try {
                    Gson gson = GsonUtil.getGson();
                    List<String> pa = gson.fromJson(zgqtp, new TypeToken<List<String>>() {
                    }.getType());
                    netList = (ArrayList) pa;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return netList;
    }

    private void openGallery(String path) {
        GalleryUtil.toGallery(mActivity, path, img_video_bottom);
    }

    private void openLocalGallery(String path) {
        GalleryUtil.toGallery(mActivity, path, img_video_bottom);
    }

    /**
     * DatePicker months start at 0, so month 2 and day 5 become 03 and 05. The time is fixed at
     * 23:59:59, the same shape setTime splits.
     */
    private void onRectifyDateSet(DatePicker view, int year, int month, int day) {
        String monthStr = String.valueOf(month + 1);
        monthStr = monthStr.length() == 1 ? "0" + monthStr : monthStr;
        String dayStr = String.valueOf(day);
        dayStr = dayStr.length() == 1 ? "0" + dayStr : dayStr;
        String time = year + "-" + monthStr + "-" + dayStr + " 23:59:59";
        tv_rectify_time.setText(time);
    }


    /**
     * Selects the white theme and this screen's layout for BaseActivity.
     */
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_day_control_check;
    }

    /**
     * Drops the pending getZgUser message and stops event delivery once the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Rectifier chosen in the dispatch picker. The id and enterprise id are strings parsed with
     * Integer.valueOf, so a non-numeric value throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.DiapatchUserLog logBean) {
        if (logBean != null) {
            orgUserName= "" + logBean.logBean.getShowName();
            orgUserId =Integer.valueOf( logBean.logBean.getId());

            enterpriseId =Integer.valueOf( logBean.logBean.getEnterpriseId());
            tv_zg_user.setText(orgUserName);
        }
    }

    /**
     * Copy recipients from the dispatch picker are handled like request 110: more than two shows a
     * toast and keeps the first two, and the names are joined with full-width commas.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.DiapatchUserListLog logBean) {
        if (logBean != null) {
            ArrayList<SubEnterpriseRecord.People> list = logBean.list;
            peopleList.clear();
            if(list.size()>2){
                DebugUtil.toast("抄送人最多选择2人");
                for(int i=0;i<2;i++){
                    peopleList.add(list.get(i));
                }
            }else{
                peopleList.addAll(list);
            }
            StringBuffer sb = new StringBuffer();
            for (SubEnterpriseRecord.People people : peopleList) {
                sb . append ( people.peopleName).append( "，");
            }
            if(sb.length()>0){
                sb.delete(sb.length()-1,sb.length());
                tv_cc_user.setText(sb.toString());
            }else{
                tv_cc_user.setText("请选择抄送人");
            }
        }
    }
}
