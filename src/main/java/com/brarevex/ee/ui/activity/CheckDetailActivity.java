/*
 * Shows one item of an inspection checklist, records its result, photos and description, and for
 * hazard results also builds a hidden-danger record; it then posts everything on EventBus and
 * closes. init reads the item, its position and any stored danger from SPUtil strings. initData
 * gets the department list from LoginUtil or the network. initView loads the deduplicated big
 * categories before setContent fills the form from the stored danger or from the item. Wheel
 * dialogs, a date dialog, child activities (request codes 100 and 140) and the media picker update
 * shared fields such as typePos, bigCate, dangerId, orgUserId and mZgLxPosition, and
 * commitAndCheckNext reads them all.
 */
package com.brarevex.ee.ui.activity;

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
import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.HiddenDangers;
import com.brarevex.ee.modle.bean.Inspect;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.response.DangerResponse;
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

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * typePos indexes Config.COMMON_HAS_RISK_LIST_CHECK. Indexes 0 and 1 are treated as hazard
 * results, which need a description and produce a HiddenDangers object. Indexes 2 and 3 are
 * non-hazard results, which hide the risk layout and post no danger. init must run before
 * initView, because initView and setContent dereference bean and title.
 */
public class CheckDetailActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "CheckDetailActivity";
    private String title;
    @ViewInject(id = R.id.tv_num)
    private TextView tv_num;
    /**
     * Zero-based index of this item among size items; it is shown plus one and sent back unchanged
     * in the Risks event.
     */
    private int currposition;
    private int size;

    @ViewInject(id = R.id.tv_num_detail)
    private TextView tv_num_detail;
    @ViewInject(id = R.id.tv_content)
    private TextView tv_content;

    @ViewInject(id = R.id.tv_risk_big_type, needClick = true)
    private TextView tv_risk_big_type;
    @ViewInject(id = R.id.tv_risk_small_type, needClick = true)
    private TextView tv_risk_small_type;

    @ViewInject(id = R.id.img_video_bottom)
    private ImgVideoLayout img_video_bottom;


    @ViewInject(id = R.id.tv_commit, needClick = true)
    private TextView tv_commit;

    @ViewInject(id = R.id.card_commit)
    private CardView card_commit;
    private LoadingDialog loadingDialog;
    private Inspect bean;
    private HiddenDangers dangers;
    private List<String> dangerTypeList;//隐患等级
    /**
     * Valid range is 0..3, matching dangerTypeList; setContent clamps a stored level into this
     * range.
     */
    private int dangerTypePos = 3;//隐患等级选中下标
    @ViewInject(id = R.id.et_consequence,needClick = true)
    private TextView et_consequence;
    @ViewInject(id = R.id.iv_consequence,needClick = true)
    private ImageView iv_consequence;
    @ViewInject(id = R.id.ll_bottom)
    private LinearLayout ll_bottom;
    @ViewInject(id = R.id.ll_risk_layout)
    private LinearLayout ll_risk_layout;
    @ViewInject(id = R.id.ll_risk_type)
    private LinearLayout ll_risk_type;
    /**
     * While false, setType opens the result wheel at index 0 instead of typePos; it becomes true
     * when a stored danger is loaded or after the first selection.
     */
    private boolean hasOpen = false;//首次不点击
    private ArrayList<SubEnterpriseRecord.ObjectBean> companyList;

    @ViewInject(id = R.id.tv_common_danger_type, needClick = true)
    private TextView tv_common_danger_type;

    @ViewInject(id = R.id.rectify_addvice_edt)
    private EditText rectify_addvice_edt;
    //期限
    @ViewInject(id = R.id.tv_rectify_time, needClick = true)
    private TextView tv_rectify_time;

    @ViewInject(id = R.id.iv_star)
    private ImageView iv_star;
    @ViewInject(id = R.id.tv_common_risk_type, needClick = true)
    private TextView tv_common_risk_type;//可能隐患
    @ViewInject(id = R.id.tv_photo_title)
    private TextView tv_photo_title;
    @ViewInject(id = R.id.tv_desc_title)
    private TextView tv_desc_title;

    @ViewInject(id = R.id.iv_et_star)
    private ImageView iv_et_star;
    @ViewInject(id = R.id.tv_content_desc)
    private TextView tv_content_desc;

    @ViewInject(id = R.id.tv_zg_user, needClick = true)
    private TextView tv_zg_user;
    @ViewInject(id = R.id.tv_zg_lx, needClick = true)
    private TextView tv_zg_lx;
    @ViewInject(id = R.id.et_qk)
    private EditText et_qk;    //描述

    private LoginRecord.object mUserInfo;
    private String orgUserName;
    private int orgUserId;
    public int enterpriseId;  //企业id
    //整改类型
    private int mZgLxPosition;



    /**
     * Full category list parsed from the HiddenDangerSp cache by getSmallDangerList.
     */
    private List<DangerResponse.ObjectBean> list_danger = new ArrayList<>();
    /**
     * One entry per big category, kept in cache order after getBigDangerList removes later
     * duplicates.
     */
    private List<DangerResponse.ObjectBean> list_big_danger = new ArrayList<>();
    /**
     * Entries of list_danger whose big category equals bigCate; getSmallDangerList rebuilds it, so
     * it follows the latest bigCate.
     */
    private List<DangerResponse.ObjectBean> list_small_danger = new ArrayList<>();
    private int dangerId; //隐患分级详情id
    private int typePos = 2;//常见隐患类型
    /**
     * Slot index reported by ImgVideoLayout; onActivityResult puts the picked photo into this
     * slot.
     */
    private int photoPos = 0;

    /**
     * Big category code that getSmallDangerList filters by, so it must be set before that call; it
     * is committed as classify.
     */
    private int bigCate = 1;

    @Override
    public void init() {


        // The values come from SPUtil under the ck_ keys rather than from intent extras; the null
        // check only gates the reads.
        if (getIntent() != null) {
            title = SPUtil.getString("ck_title");
            currposition = SPUtil.getInt("ck_position");
            size = SPUtil.getInt("ck_size");
            bean = new Gson().fromJson(SPUtil.getString("ck_bean"), Inspect.class);//检查项明细
            dangers = new Gson().fromJson(SPUtil.getString("ck_danger"), HiddenDangers.class);//隐患对象
        }
        // 一二三四级隐患列表
        dangerTypeList = new ArrayList<>();
        dangerTypeList.add("Ⅰ级");
        dangerTypeList.add("Ⅱ级");
        dangerTypeList.add("Ⅲ级");
        dangerTypeList.add("Ⅳ级");
        // Created here because initData may show it while the department request runs.
        loadingDialog = new LoadingDialog(this, -1, null);
    }

    @Override
    public void initData() {
        //部门人员 列表数据
        ArrayList<SubEnterpriseRecord.ObjectBean> enterprises = LoginUtil.getEnterprises();
        // A cached list is used as is; the network is only asked when the cache is empty.
        if (enterprises != null && enterprises.size() > 0) {
            companyList = enterprises;
        } else {
            if (!JudgeNetUtil.hasNetWithWiFiOr4G(this)) {
                // With no network, companyList stays null and a tap on tv_zg_user does nothing,
                // because getSubCompany checks for null.
                return;
            }
            loadingDialog.show();
            HttpUtil.getInstance().getSubEnterprisesAll("" + LoginUtil.getUserInfo().enterpriseId, "1")
                    .compose(RxUtils::toSimpleSingle)
                    .subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(SubEnterpriseAllRecord result) {
                            loadingDialog.dismiss();
                            // Only code 1 with a non-empty object list replaces companyList; any
                            // other result leaves it unchanged.
                            if (null != result && result.code == 1) {
                                if (null != result.object && result.object.size() > 0) {
                                    // Maps each id and name into SubEnterpriseRecord.ObjectBean,
                                    // so companyList has the same element type whether it came
                                    // from the cache or the network.
                                    ArrayList<SubEnterpriseRecord.ObjectBean> objectBeans = new ArrayList<>();
                                    for (SubEnterpriseAllRecord.ObjectBean bean : result.object
                                    ) {
                                        SubEnterpriseRecord.ObjectBean objectBean = new SubEnterpriseRecord.ObjectBean();
                                        objectBean.subEnterId = bean.id;
                                        objectBean.subEnterName = bean.name;
                                        objectBeans.add(objectBean);
                                    }
                                    companyList = objectBeans;
                                }


                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures only close the dialog, leaving companyList null.
                            loadingDialog.dismiss();
                        }
                    });

        }
    }

    @Override
    public void initView() {

        // Must run before setContent, which looks up big category names and the first entry in
        // list_big_danger.
        getBigDangerList();

        String date = DateUtil.getDelayDayYMD() + " 23:59:59";
        tv_rectify_time.setText(date);

        // The rectifier defaults to the logged-in user. A stored danger with a non-empty rectifier
        // name overrides it, and request 100 in onActivityResult can replace it later.
        mUserInfo = LoginUtil.getUserInfo();
        if (mUserInfo != null) {
            tv_zg_user.setText(mUserInfo.userName);
            orgUserName = mUserInfo.userName;
            orgUserId = mUserInfo.id;
            enterpriseId = mUserInfo.enterpriseId;
        }
        if (dangers != null && !TextUtils.isEmpty(dangers.rectifyUserName)) {
            tv_zg_user.setText(dangers.rectifyUserName);
            orgUserName = dangers.rectifyUserName;
            orgUserId = dangers.rectifyUserId;
            enterpriseId = dangers.enterpriseId;
        }

        // The index callback opens the camera picker for that slot, and the path callback opens
        // the gallery on an existing image.
        img_video_bottom.setLocalPickWithUrls(this, 200, bean.resultLocal, bean.resultNet,
                index -> openPhotoPicker(index),
                path -> openGallery(path));

        setContent();
        // Titles containing this marker text hide the description text and the risk type row.
        if(title.indexOf("暂存登记检查")!=-1){
            tv_content_desc.setVisibility(View.GONE);
            ll_risk_type.setVisibility(View.GONE);
        }
    }




    private void setContent() {
        setTitleStr(title);
        tv_num.setText(String.valueOf(currposition + 1));
        // The position shown is one-based. For example, currposition 2 and size 10 show 3, and the
        // detail reads 共10项 with 3/10, where the 3 is red and enlarged.
        tv_num_detail.setText(Html.fromHtml("风险因素共" + size + "项，当前<font color='#FF3333'><big><big>" + (currposition + 1) + "</big></big></font>/" + size + "项"));
        String content = bean.cnt;
        if (!TextUtils.isEmpty(content)) {
            // Strips every double quote from the item text; null or empty text becomes an empty
            // string.
            if (content.contains("\"")) {
                content = content.replace("\"", "");
            }
        } else {
            content = "";
        }
        tv_content.setText(content);
        tv_commit.setText("提交并返回检查列表");
        card_commit.setCardBackgroundColor(getResources().getColor(R.color.cl_666));
        // The commit button starts grey and disabled. The one-item Observable below fires after
        // 1200 ms on the main thread and turns it red and enabled, so taps in that window do
        // nothing.
        tv_commit.setEnabled(false);
        // 延时后启用提交按钮
        Observable.<Long>create(emitter -> emitter.onNext(1L))
                .delay(1200, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    card_commit.setCardBackgroundColor(getResources().getColor(R.color.cl_red));
                    tv_commit.setEnabled(true);
                });
        // 整改类型
        initZgLx();
        // 显示拍照
        ll_bottom.setVisibility(bean.isPhoto == 1 ||
                (dangers != null) ? View.VISIBLE : View.GONE);
        if (dangers != null) {
            hasOpen = true;
            int type = dangers.dangerLevel;
            typePos = 0;
            // Reverses the mapping in commitAndCheckNext. dangerLevel 2 gives typePos 1,
            // dangerLevel 3 gives typePos 3, and 0, 1 or any other value gives 0. A committed
            // typePos 1 is saved as 2, so it reloads as 1.
            if (type != 0) {
                if (2 == type) {
                    typePos = 1;
                } else if (3 == type) {
                    typePos = 3;
                } else {
                    typePos = 0;
                }
            }
            List<String> list = Config.COMMON_HAS_RISK_LIST_CHECK;
            // Clamps to the last index in case the list is shorter than the mapped position.
            if (typePos >= list.size()) {
                typePos = list.size() - 1;
            }
            tv_common_risk_type.setText(list.get(typePos));
            et_qk.setText(dangers.dangerDesc);
            ll_risk_layout.setVisibility(View.VISIBLE);

            // riskPointLevel 1..4 maps to 0..3; a level of 0 gives -1, clamped to 0, and a level
            // of 5 gives 4, clamped to 3.
            this.dangerTypePos = dangers.riskPointLevel - 1;
            if (dangerTypePos < 0) dangerTypePos = 0;
            if (dangerTypePos > 3) dangerTypePos = 3;

            tv_common_danger_type.setText(dangerTypeList.get(dangerTypePos));

            et_consequence.setText(dangers.effects);
            bigCate = dangers.classify;
            String name = null;
            // There is no break, so the last match wins; after deduplication there is at most one.
            // If none matches, name stays null and the label is cleared.
            for (int i = 0; i < list_big_danger.size(); i++) {
                if (bigCate == list_big_danger.get(i).getBigCate()) {
                    name = list_big_danger.get(i).getBigCateName();
                }
            }
            tv_risk_big_type.setText(name);

            // Rebuilds list_small_danger for the stored bigCate assigned just above, so the id
            // lookup below searches the right category.
            getSmallDangerList();
            dangerId = dangers.subClassify;
            String smallTypeName = null;
            for (int i = 0; i < list_small_danger.size(); i++) {
                if (dangerId == list_small_danger.get(i).getId()) {
                    smallTypeName = list_small_danger.get(i).getCateNameStr();
                }
            }
            tv_risk_small_type.setText(smallTypeName);

            rectify_addvice_edt.setText(dangers.rectifyRequire);//整改要求
            tv_rectify_time.setText(dangers.rectifyTerm);
            // Overrides the VISIBLE set above; for example, a stored dangerLevel 3 maps to typePos
            // 3 and hides the risk layout.
            ll_risk_layout.setVisibility(typePos == 2 || typePos == 3?View.GONE:View.VISIBLE);
        } else {
            List<String> list = Config.COMMON_HAS_RISK_LIST_CHECK;
            // Without a stored danger only the two non-hazard choices are possible. It is index 3
            // when the item's resultContent equals that entry's text, otherwise index 2.
            typePos = TextUtils.equals(list.get(3),bean.resultContent)?3:2;
            tv_common_risk_type.setText(list.get(typePos));
            et_qk.setText(bean.resultQk);
            ll_risk_layout.setVisibility(View.GONE);

            // Defaults the big category, small type label and dangerId to the first deduplicated
            // entry. The label is "short: name" when reTypeShort is non-blank, else just the name.
            if (list_big_danger != null && list_big_danger.size() > 0) {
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
        //描述
        iv_et_star.setVisibility(typePos == 0 || typePos == 1 ? View.VISIBLE : View.INVISIBLE);



        //设置照片
        if (typePos == 0 || typePos == 1) {
            if (LoginUtil.getUserInfo().getIsChoosePhoto() == 1) {
                iv_star.setVisibility(View.VISIBLE);
            } else {
                iv_star.setVisibility(View.INVISIBLE);
            }
        } else {
            if (bean.isPhoto == 1) {
                iv_star.setVisibility(View.VISIBLE);
            } else {
                iv_star.setVisibility(View.INVISIBLE);
            }
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes getIntent return the newest intent; init itself reads its data from SPUtil.
        setIntent(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Media picker results are handled first. Any non-empty result returns early, so the
        // request-code branches below only see other results, and only the first path is used.
        List<String> photos = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        if (photos != null && photos.size() > 0) {
            String photo = photos.get(0);
            // 有网才上传吧
            if (JudgeNetUtil.hasNetWithWiFiOr4G(this) || img_video_bottom.isOffLineModel()) {
                img_video_bottom.setLocalImgByIndex(photoPos,photo,true);
            } else {
                DebugUtil.toast("请检查网络~");
            }
            return;
        }
        // Request 100 comes from both the company chooser and GetDynamicUpLoadUserActivity. Result
        // 101 with a bean replaces the rectifier and enterpriseId, which are later committed as
        // rectifyUserId and enterpriseId.
        if (requestCode == 100) {
            if (resultCode == 101) {
                if (data != null) {
                    SearchUserBarbarismRecord.ListBean userBean = data.getParcelableExtra("bean");
                    orgUserName = userBean.userName + "";
                    orgUserId = userBean.id;
                    enterpriseId = userBean.enterpriseId;
                    tv_zg_user.setText(orgUserName);
                }
            }
        }else if(requestCode == 140){
            if (resultCode == 101) {
                if(data != null){
                    //对象的集合的获取
                    ArrayList<SelectByTypeAndIdRecord.ObjectBean> people = data.getParcelableArrayListExtra("result");
                    StringBuffer buffer = new StringBuffer();
                    if(people!=null && people.size() >0){
                        for(int n = 0;n < people.size();n++){
                            if(n!=0){
                                buffer.append(",");
                            }

                            buffer.append(people.get(n).content);
                        }
                    }

                    et_consequence.setText(buffer.toString());
                }
            }
        }
    }

    private void openGallery(String path) {
        GalleryUtil.toGallery(this, path,img_video_bottom);
    }


    private void openPhotoPicker(int pos) {
        photoPos = pos;
        // Slot 0 sets the maximum number of selectable videos to 0. The other slots open the
        // camera picker without calling withMaxVideoSelectable.
        if(pos == 0){
            me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(this);
            builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            builder.withMaxVideoSelectable(0);
            builder.build().show();
        }else{
            me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(this);
            builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            builder.build().show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rectify_time:
                setTime();
                break;
            case R.id.tv_common_danger_type:
                // The wheel opens at the current level, and setDangerType stores both the index
                // and the label.
                new WheelViewBottomDialog(this, dangerTypeList, dangerTypePos, this::setDangerType).show();
                break;
            case R.id.tv_common_risk_type:
                setType();
                break;
            case R.id.tv_commit:
                commitAndCheckNext();
                break;
            case R.id.tv_risk_big_type:
                // The big category wheel always opens at index 0, and onRiskBigSelected receives
                // an index into list_big_danger.
                new WheelViewBigDangerDialog(this, list_big_danger, 0, this::onRiskBigSelected).show();
                break;
            case R.id.tv_risk_small_type:
                // Rebuilt before showing, so the wheel lists only the small categories of the
                // latest bigCate.
                getSmallDangerList();
                new WheelViewSmallDangerDialog(this, list_small_danger, 0, this::onRiskSmallSelected)
                        .show();
                break;
            case R.id.tv_zg_user:
                getSubCompany();
                break;
            case R.id.tv_zg_lx:
                choseZgLx();
                break;
            case R.id.et_consequence:
            case R.id.iv_consequence:
                getConsequence(140);
                break;

            default:
                break;
        }
    }

    private void getSubCompany() {
        // A null or empty list does nothing. A single department goes straight to its user list,
        // and several open a chooser first; both routes return through request code 100.
        if (companyList != null && companyList.size() > 0) {
            if (companyList.size() == 1) {
                toOrgList(companyList.get(0));
            } else {
                Intent intent = new Intent(this, CompanyListUserActivity.class);
                intent.putParcelableArrayListExtra("companyList", companyList);
                startActivityForResult(intent, 100);
            }
        }
    }

    /**
     * The selection comes back in onActivityResult under the given code, with result code 101.
     */
    private void getConsequence(int code) {
        Intent intent = new Intent(this, RiskConsequenceListActivity.class);
        startActivityForResult(intent,code);
        IntentUtil.startAnim(this);
    }
    /**
     * 选择整改期限
     */
    private void setTime() {
        String[] oldDate = null;
        // Splits the date part of the current label, so "YYYY-MM-DD 23:59:59" gives year, month
        // and day strings to preset the dialog.
        String time = tv_rectify_time.getText().toString().split(" ")[0];
        oldDate = time.split("-");
        showCalendarDialog(oldDate, true, (DatePicker view, int year, int monthOfYear, int dayOfMonth) -> {
            // DatePicker months are zero-based, so 1 is added; month and day are padded to two
            // digits, so monthOfYear 2 and day 5 become "03" and "05".
            String monthStr = (monthOfYear + 1) + "";
            if (monthStr.length() == 1) {
                monthStr = "0" + monthStr;
            }
            String dayStr = (dayOfMonth) + "";
            if (dayStr.length() == 1) {
                dayStr = "0" + dayStr;
            }
            tv_rectify_time.setText(year + "-" + monthStr + "-" + dayStr + " 23:59:59");
        });
    }

    /**
     * 隐患等级点击  (一二三四级隐患)
     */
    private void setDangerType(int position, String selText) {
        dangerTypePos = position;
        tv_common_danger_type.setText(selText);
    }


    /**
     * 点击可能隐患 选择回调
     */
    private void setType() {
        // Until hasOpen is true, the wheel starts at index 0 rather than the value shown by
        // setContent.
        int selPos = 0;
        if (hasOpen) {
            selPos = typePos;
        }
        new WheelViewBottomDialog(this, Config.COMMON_HAS_RISK_LIST_CHECK, selPos, (position, selText) -> {
            hasOpen = true;
            typePos = position;
            tv_common_risk_type.setText(selText);
            // 显示拍照
            ll_bottom.setVisibility(typePos == 0 || typePos == 1 || bean.isPhoto == 1 ? View.VISIBLE : View.GONE);
            //设置照片
            if (typePos == 0 || typePos == 1) {
                if (LoginUtil.getUserInfo().getIsChoosePhoto() == 1) {
                    iv_star.setVisibility(View.VISIBLE);
                } else {
                    iv_star.setVisibility(View.INVISIBLE);
                }
            } else {
                if (bean.isPhoto == 1) {
                    iv_star.setVisibility(View.VISIBLE);
                } else {
                    iv_star.setVisibility(View.INVISIBLE);
                }
            }
            //如果选择 的 暂未辩识风险 隐藏剩下局面 到 下一个分项
            ll_risk_layout.setVisibility(typePos == 2 || typePos == 3 ? View.GONE : View.VISIBLE);
            //当选择不存在时  修改  为现场视图 和描述详情
            if (typePos == 2 || typePos == 3) {
                tv_photo_title.setText("现场视图");
                tv_desc_title.setText("现场详情");
            } else {
                tv_photo_title.setText("隐患视图");
                tv_desc_title.setText("隐患描述");
            }
            //描述
            iv_et_star.setVisibility(typePos == 0 || typePos == 1 ? View.VISIBLE : View.INVISIBLE);
        }).show();
    }


    /**
     * position indexes list_big_danger. Picking a big category also resets the small type label
     * and dangerId to that entry, so dangerId always belongs to the chosen category.
     */
    private void onRiskBigSelected(int position, String text, int bigCode) {
        tv_risk_big_type.setText(text);
        bigCate = bigCode;
        if (!TextUtils.isEmpty(list_big_danger.get(position).getReTypeShort().trim())) {
            tv_risk_small_type.setText(list_big_danger.get(position).getReTypeShort() + ": " + list_big_danger.get(position).getCateName());
        } else {
            tv_risk_small_type.setText(list_big_danger.get(position).getCateName());
        }
        dangerId = list_big_danger.get(position).getId();
    }


    /**
     * id is the chosen small category's id and is committed as subClassify.
     */
    private void onRiskSmallSelected(int position, String text, int id) {
        tv_risk_small_type.setText(text);
        dangerId = id;
    }


    private void commitAndCheckNext() {
        String resultCon = Config.COMMON_HAS_RISK_LIST_CHECK.get(typePos);//存储
        List<String> imgList = img_video_bottom.getLocalUploadList();
        // A non-hazard result on an item that needs no photo clears the first three upload slots
        // and the layout's local list. It then posts an empty description and no danger, and
        // closes without further checks. The upload list must hold at least three entries.
        if (typePos != 0 && typePos != 1 && bean.isPhoto != 1) {
            imgList.set(0, "");
            imgList.set(1, "");
            imgList.set(2, "");
            img_video_bottom.clearLocalList();
            EventBus.getDefault().post(new MainBus.Risks(currposition, resultCon, imgList, "", null,"",img_video_bottom.getLocalList(),img_video_bottom.getLocalUpList()));
            finish();
            return;
        }
        //如果照片 未选中  且  结果为是  或非的时候  报错提示
        int isPhoto = LoginUtil.getUserInfo().getIsChoosePhoto();
        if (typePos == 0 || typePos == 1) {
            if (isPhoto == 1 && !hasData(imgList)) {
                DebugUtil.toast("请最少添加一张照片！");
                return;
            }
        } else if (typePos == 2 || typePos == 3) {
            if (bean.isPhoto == 1 && !hasData(imgList)) {
                DebugUtil.toast("请最少添加一张照片！");
                return;
            }
        }
        //判断如果检查结果是隐患或可能隐患，则描述不能为空

        String qk = et_qk.getText().toString().trim();

        // A blank description, after trimming, only blocks commit for hazard results.
        if (TextUtils.isEmpty(qk)) {
            if (typePos == 0 || typePos == 1) {
                DebugUtil.toast("请添加描述！");
                return;
            }
        }
        HiddenDangers hiddenDangers = null;
        if (typePos == 0 || typePos == 1) {
            int dangerLevel = typePos;
            // Only index 1 is remapped, so typePos 0 stays dangerLevel 0 and typePos 1 becomes
            // dangerLevel 2, the values setContent reads back.
            switch (dangerLevel) {
                case 1:
                    dangerLevel = 2;
                    break;

            }

            // 照片转换成String 保存
            String pic = GsonUtil.getGson().toJson(imgList);
            LoginRecord.object userInfo = LoginUtil.getUserInfo();
            hiddenDangers = new HiddenDangers();
            hiddenDangers.isMonitorInspect = 0;
            hiddenDangers.enterpriseId = enterpriseId;//部门
            hiddenDangers.classify = bigCate;
            hiddenDangers.dangerLevel = dangerLevel;
            hiddenDangers.rectifyUserId = orgUserId;
            hiddenDangers.rectifyUserName = orgUserName;
            hiddenDangers.subClassify = dangerId;//隐患分级详情id
            hiddenDangers.discoverUserId = userInfo.id;
            hiddenDangers.dangerDesc = qk;
            hiddenDangers.dangerPhoto = pic;
            hiddenDangers.dangerPosition = bean.cnt;//位置
            hiddenDangers.dangerName = "交接班隐患";
            hiddenDangers.discoverUserName = userInfo.userName;
            hiddenDangers.discoverTime = DateUtil.getNowTime();
            hiddenDangers.rectifyTerm = tv_rectify_time.getText().toString();//期限

            // The level is derived from the displayed label text rather than from dangerTypePos.
            hiddenDangers.riskPointLevel = LevelUtil.getDangerLmToNumType1(tv_common_danger_type.getText().toString());//隐患级别
            hiddenDangers.rectifyType = mZgLxPosition;//整改类型
            hiddenDangers.rectifyState = 1;
            hiddenDangers.effects =  et_consequence.getText().toString();
            hiddenDangers.rectifyRequire = rectify_addvice_edt.getText().toString();
        }
        // For non-hazard results that passed the photo check, hiddenDangers stays null. The event
        // carries the position, the result text, the images, the description and the layout's
        // local lists, and the screen then closes.
        EventBus.getDefault().post(new MainBus.Risks(currposition, resultCon, imgList, qk + "", hiddenDangers,"",img_video_bottom.getLocalList(),img_video_bottom.getLocalUpList()));
        finish();
    }

    /**
     * Reads indexes 0 to 2 directly, so the list must have at least three entries; it returns true
     * if any of them is non-empty.
     */
    private boolean hasData(List<String> imgList) {
        String s1 = imgList.get(0);
        String s2 = imgList.get(1);
        String s3 = imgList.get(2);
        return !TextUtils.isEmpty(s1) || !TextUtils.isEmpty(s2) || !TextUtils.isEmpty(s3);
    }

    @Override
    public void setThemeAndLayoutId() {
        this.activity_theme = APP_THEME.WHITE_THEME;
        this.activity_layoutId = R.layout.check_detail_activity;
    }


    private void getBigDangerList() {
        HiddenDangerSp dangerSp = new HiddenDangerSp();
        String stringValue = dangerSp.get();
        if (!TextUtils.isEmpty(stringValue)) {
            // Each call parses the cache anew, so removing items here does not affect list_danger,
            // which is parsed separately. An empty cache leaves the previous list in place.
            DangerResponse professionalResponse = new Gson().fromJson(stringValue, DangerResponse.class);
            list_big_danger = professionalResponse.getObject();
            if (list_big_danger != null && list_big_danger.size() > 0) {
                // 按大类去重
                for (int i = 0; i < list_big_danger.size(); i++) {
                    for (int j = list_big_danger.size() - 1; j > i; j--) {
                        if (list_big_danger.get(i).getBigCate() == list_big_danger.get(j).getBigCate()) {
                            list_big_danger.remove(j);
                        }
                    }
                }
            }

        }
    }


    private String getZgLxTextByPosition(int position) {
        List<String> options1Items = Config.COMMON_ZHENG_GAI_LEI_XING;
        int size = options1Items.size();
        // Returns the entry at position for 0 ≤ position < size; a negative or too-large position
        // gives an empty string.
        if (position < size) {
            for (int i = 0; i < size; i++) {
                if (position == i) {
                    return options1Items.get(i);
                }
            }
        }
        return "";
    }

    private void initZgLx() {
        String temp = bean.rectifyType;
        // An empty rectifyType defaults to index 1, and a non-numeric value makes Integer.parseInt
        // throw. This also resets tv_rectify_time, which a stored danger's term then overrides in
        // setContent.
        if (TextUtils.isEmpty(temp)) {
            mZgLxPosition = 1;
        } else {
            mZgLxPosition = Integer.parseInt(temp);
        }
        setZgTimeByZgLx(mZgLxPosition);
        tv_zg_lx.setText(getZgLxTextByPosition(mZgLxPosition));
    }

    /**
     * 选择整改类型
     */
    private void choseZgLx() {
        // The wheel preselects the current type, and the selection also resets the term.
        new WheelViewBottomDialog(this, Config.COMMON_ZHENG_GAI_LEI_XING, mZgLxPosition, this::onZgLxSelected)
                .show();
    }

    private void onZgLxSelected(int position, String text) {
        mZgLxPosition = position; // 0 拍照
        tv_zg_lx.setText(text);
        setZgTimeByZgLx(mZgLxPosition);
    }

    /**
     * 拍照整改隐患，整改期限为次日23:59:59，其他整改期限为3日后23:59：59
     */
    private void setZgTimeByZgLx(int position) {
        String finishTime;
        // This overwrites any date picked earlier with setTime. Type 0 gives the next day and
        // every other type gives three days ahead, each at 23:59:59.
        if (position == 0) {
            String nowDate = TimeFormat.beforeAfterDate(1); // 次日
            finishTime = nowDate + " 23:59:59";
        } else {
            String nowDate = TimeFormat.beforeAfterDate(3); // 3日后
            finishTime = nowDate + " 23:59:59";
        }
        tv_rectify_time.setText(finishTime);
    }




    /**
     * 获取隐患 分类
     */
    private void getSmallDangerList() {
        HiddenDangerSp dangerSp = new HiddenDangerSp();
        String stringValue = dangerSp.get();
        // Parses the cache on every call; if the cache is empty, the previously parsed list_danger
        // is reused.
        if (!TextUtils.isEmpty(stringValue)) {
            DangerResponse professionalResponse = new Gson().fromJson(stringValue, DangerResponse.class);
            list_danger = professionalResponse.getObject();
        }

        // Cleared first, so repeated calls do not duplicate entries.
        list_small_danger.clear();
        if (list_danger != null && list_danger.size() > 0) {
            for (int i = 0; i < list_danger.size(); i++) {
                // Sets the display text on every entry, as "short: name" when reTypeShort is
                // non-blank, but only entries of the current bigCate are collected.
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

    /**
     * 隐患整改部门列表
     */
    private void toOrgList(SubEnterpriseRecord.ObjectBean value) {
        Intent intent = new Intent(this, GetDynamicUpLoadUserActivity.class);
        // The id is passed as a string, and the chosen user returns through request code 100 in
        // onActivityResult.
        intent.putExtra("enterpriseId", value.subEnterId + "");
        intent.putExtra("enterpriseName", value.subEnterName);
        startActivityForResult(intent, 100);
    }
}
