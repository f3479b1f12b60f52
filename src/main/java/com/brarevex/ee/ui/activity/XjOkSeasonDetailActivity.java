/*
 * Shows one inspection record in read-only form, filled entirely from Intent extras read in
 * init(), which hands them to setContent(). setContent() fills the shared header, text and photo
 * views, then chooses between a photo/description bottom section and a hazard section built by
 * setHiddenDangers() from the first passed hazard. The hazard section resolves category names
 * through a cached hazard catalogue, which getBigDangerList() and getSmallDangerList() parse
 * separately. setHiddenDangers() relies on the bigCate field being set before getSmallDangerList()
 * runs.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.modle.bean.CsPeopleBean;
import com.brarevex.ee.modle.bean.Danger;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.XjOkDetailBean;
import com.brarevex.ee.modle.response.DangerResponse;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.sp.HiddenDangerSp;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class XjOkSeasonDetailActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(id = R.id.tv_content)
    private TextView tv_content;

    @ViewInject(id = R.id.et_qk)
    private EditText et_qk;

    @ViewInject(id = R.id.tv_desc_title)
    private TextView tv_desc_title;

    @ViewInject(id = R.id.tv_desc)
    private TextView tv_desc;
    @ViewInject(id = R.id.ll_bottom)
    private LinearLayout ll_bottom;

    @ViewInject(id = R.id.img_video)
    private ImgVideoLayout img_video_top;
    @ViewInject(id = R.id.ll_risk_layout)
    private LinearLayout ll_risk_layout;
    @ViewInject(id = R.id.tv_common_risk_type)
    private TextView tv_common_risk_type;
    @ViewInject(id = R.id.tv_common_danger_type)
    private TextView tv_common_danger_type;
    @ViewInject(id = R.id.tv_risk_big_type)
    private TextView tv_risk_big_type;
    @ViewInject(id = R.id.tv_risk_small_type)
    private TextView tv_risk_small_type;
    @ViewInject(id = R.id.tv_danger_name)
    private TextView tv_danger_name;
    @ViewInject(id = R.id.tv_danger_position)
    private TextView tv_danger_position;
    @ViewInject(id = R.id.tv_consequence)
    private TextView tv_consequence;
    @ViewInject(id = R.id.tv_risk_sbqy)
    private TextView tv_risk_sbqy;
    @ViewInject(id = R.id.tv_zg_lx)
    private TextView tv_zg_lx;
    @ViewInject(id = R.id.tv_zgyq)
    private TextView tv_zgyq;
    @ViewInject(id = R.id.tv_rectify_measures)
    private TextView tv_rectify_measures;
    @ViewInject(id = R.id.tv_rectify_time)
    private TextView tv_rectify_time;
    @ViewInject(id = R.id.tv_zg_user)
    private TextView tv_zg_user;
    @ViewInject(id = R.id.tv_csr)
    private TextView tv_csr;
    @ViewInject(id = R.id.ll_sbqy)
    private LinearLayout ll_sbqy;
    @ViewInject(id = R.id.ll_zgyq)
    private LinearLayout ll_zgyq;
    @ViewInject(id = R.id.ll_csr)
    private LinearLayout ll_csr;
    @ViewInject(id = R.id.ll_fxdj)
    private LinearLayout ll_fxdj;
    @ViewInject(id = R.id.longji_layout)
    LinearLayout longji_layout;
    @ViewInject(id = R.id.tv_photo_title)
    private TextView tv_photo_title;
    @ViewInject(id = R.id.etXjObserveData)
    private EditText etXjObserveData;
    @ViewInject(id = R.id.llXjObserveData)
    private LinearLayout llXjObserveData;
    @ViewInject(id = R.id.tv_inspect_type)
    TextView tv_inspect_type;
    @ViewInject(id = R.id.tv_subclass)
    TextView tv_subclass;
    @ViewInject(id = R.id.tv_repeat)
    TextView tv_repeat;
    @ViewInject(id = R.id.tv_opinion)
    TextView tv_opinion;
    @ViewInject(id = R.id.tv_hidden_danger_type)
    TextView tv_hidden_danger_type;
    @ViewInject(id = R.id.tv_duty_area)
    TextView tv_duty_area;
    private String inspectData;

    public static final String TAG = "RiskDetailCheckActivity";


    /**
     * Read from the "season" extra; when no photo exists for a checked item, it still decides
     * whether the bottom section is shown.
     */
    private boolean season;
    @ViewInject(id = R.id.tv_num)
    private TextView tv_num;
    @ViewInject(id = R.id.tv_num_detail)
    private TextView tv_num_detail;
    /**
     * The raw photo value passed to setContent(); hasPhoto() uses it to tell a JSON array from a
     * single plain value.
     */
    private String url;
    /**
     * Parsed from the photo JSON in setContent() and parsed again in setHiddenDangers() from the
     * hazard photo, so it holds whichever value was parsed last.
     */
    private List<String> urlList = new ArrayList<>();

    /**
     * Marked needClick in its injection annotation; onClick() handles it by closing the screen.
     */
    @ViewInject(id = R.id.tv_commit, needClick = true)
    private TextView tv_commit;
    private int mUnitType;
    private List<CsPeopleBean> list_people = new ArrayList<>();

    private void showPhotoGallery(String name) {
        GalleryUtil.toGallery(this, name, img_video_top);
    }

    /**
     * Full catalogue from the cached hazard JSON, with a display label set on each entry by
     * getSmallDangerList().
     */
    private List<DangerResponse.ObjectBean> list_danger = new ArrayList<>();
    /**
     * Catalogue entries with one entry per big category, built by getBigDangerList().
     */
    private List<DangerResponse.ObjectBean> list_big_danger = new ArrayList<>();
    /**
     * Catalogue entries whose big category equals bigCate; cleared and rebuilt on each call of
     * getSmallDangerList().
     */
    private List<DangerResponse.ObjectBean> list_small_danger = new ArrayList<>();

    private int position;
    private ArrayList<String> hiddenDangerIds;

    private void getBigDangerList() {
        // The cached JSON is parsed again here, so removals below do not touch list_danger, which
        // getSmallDangerList() parses on its own.
        String hidden_danger = new HiddenDangerSp().get();
        if (!TextUtils.isEmpty(hidden_danger)) {
            DangerResponse danger = new Gson().fromJson(hidden_danger, DangerResponse.class);
            list_big_danger = danger.getObject();
            // Removes later entries that repeat an earlier big category, keeping the first. j runs
            // backwards so a removal never shifts an index still to be visited. Example with
            // categories [3,5,3,7,5]: i=0 removes index 2 giving [3,5,7,5], i=1 removes index 3
            // giving [3,5,7].
            if (list_big_danger != null && list_big_danger.size() > 0) {
                for (int i = 0; i < list_big_danger.size(); i++) {
                    for (int j = list_big_danger.size() - 1; j > i; j--) {
                        if (list_big_danger.get(i).getBigCate() == (list_big_danger.get(j).getBigCate())) {
                            list_big_danger.remove(j);
                        }
                    }
                }
            }
        }

    }

    private void getSmallDangerList() {

        String hidden_danger = new HiddenDangerSp().get();
        // If the cache is empty, list_danger keeps its previous contents, which start out as an
        // empty list.
        if (!TextUtils.isEmpty(hidden_danger)) {
            DangerResponse danger = new Gson().fromJson(hidden_danger, DangerResponse.class);
            list_danger = danger.getObject();
        }

        list_small_danger.clear();
        if (list_danger != null && list_danger.size() > 0) {
            for (int i = 0; i < list_danger.size(); i++) {
                // Builds the label shown for the sub-category: with short code "A" and name "Fire"
                // it becomes "A: Fire"; a blank short code leaves just the name.
                if (!TextUtils.isEmpty(list_danger.get(i).getReTypeShort().trim())) {
                    list_danger.get(i).setCateNameStr(list_danger.get(i).getReTypeShort() + ": " + list_danger.get(i).getCateName());
                } else {
                    list_danger.get(i).setCateNameStr(list_danger.get(i).getCateName());
                }
                // Uses the bigCate field, which setHiddenDangers() sets before calling this
                // method.
                if (bigCate == list_danger.get(i).getBigCate()) {
                    list_small_danger.add(list_danger.get(i));
                }
            }
        }
    }

    // 整改类型
    private String getZgLxTextByPosition(int position) {
        List<String> hiddenDangerRecode = Config.COMMON_ZHENG_GAI_LEI_XING;
        int size = hiddenDangerRecode.size();
        // Returns the entry at this index of the configured rectify-type list, or "" when the
        // index is out of range. With a list of three, position 1 gives the second entry and 5
        // gives ""; a negative position matches no index and also gives "".
        if (position < size) {
            for (int i = 0; i < size; i++) {
                if (position == i) {
                    return hiddenDangerRecode.get(i);
                }
            }
        }
        return "";
    }

    /**
     * Hazards passed in the Intent; only the first entry is displayed.
     */
    private List<XjOkDetailBean.ObjectBean.TaskContentVOBean.HiddenDangersBean> hiddenDangersList;

    private void showHiddenDangerPhotoGallery(String url) {
        GalleryUtil.toGallery(this, url, img_video_top);
    }

    /**
     * Reports whether the record has any photo. For a JSON-array value it checks the first three
     * parsed entries; otherwise any non-empty value counts. Any exception raised while checking
     * makes it report no photo.
     */
    private boolean hasPhoto() {
        try {
            if (url.contains("[")) {
                if (TextUtils.isEmpty(urlList.get(0)) && TextUtils.isEmpty(urlList.get(1)) && TextUtils.isEmpty(urlList.get(2))) {
                    return false;
                } else {
                    return true;
                }
            } else {
                if (TextUtils.isEmpty(url)) {
                    return false;
                } else {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Sub-category id of the displayed hazard, matched against catalogue ids in
     * setHiddenDangers().
     */
    private int dangerId;

    @SuppressLint("SetTextI18n")
    // 设置相同元素
    private void setContent(int size, int positions, String content, String title, String url, String desc) {
        setTitleStr("巡查记录");

        ll_fxdj.setVisibility(View.GONE);
        LoginRecord.object user = LoginUtil.getUserInfo();
        if (user != null) {
            mUnitType = user.unitType;
        }

        tv_num.setText(String.valueOf(positions + 1));
        tv_num_detail.setText(Html.fromHtml("风险因素共" + size + "项，当前<font color='#FF3333'><big><big>" + (positions + 1) + "</big></big></font>/" + size + "项"));

        if (!TextUtils.isEmpty(content)) {
            // Content containing "type" is treated as Danger JSON and only its type6Situation
            // field is shown; other content is shown as given. Empty content leaves the view
            // untouched.
            if (content.contains("type")) {
                Danger mDanger = GsonUtil.getGson().fromJson(content, Danger.class);
                tv_content.setText((mDanger.type6Situation) + "");
            } else {
                tv_content.setText((content) + "");
            }
        }
        tv_common_risk_type.setText(title);
        et_qk.setText(desc + "");

        tv_desc.setText(StringUtil.empty(desc));
        this.url = url;
        // urlList must be set before hasPhoto() runs below, since hasPhoto() reads it.
        Type type = new TypeToken<List<String>>() {
        }.getType();
        urlList = GsonUtil.getGson().fromJson(url, type);

        DebugUtil.log("urlList=", new Gson().toJson(urlList));
        img_video_top.setNetData(this, "现场视图", this.url, this::showPhotoGallery);

        // Titles with either status marker take the photo/description layout; any other title
        // shows the hazard section only when hazards were passed.
        if (title.contains("已检查") || title.contains("已存在")) {
            final Drawable star = getResources().getDrawable(R.drawable.ic_star);
            // An empty drawable sized like the star icon, so the titles below get blank space of
            // the star's size at their end.
            Drawable draw = new BitmapDrawable();
            draw.setBounds(0, 0, star.getIntrinsicWidth(), star.getIntrinsicHeight());

            if (hasPhoto()) {
                ll_bottom.setVisibility(View.VISIBLE);
                ll_risk_layout.setVisibility(View.GONE);
                tv_desc_title.setCompoundDrawables(null, null, draw, null);
            } else if (season) {
                ll_bottom.setVisibility(View.VISIBLE);
                ll_risk_layout.setVisibility(View.GONE);
                tv_photo_title.setCompoundDrawables(null, null, draw, null);
                tv_desc_title.setCompoundDrawables(null, null, draw, null);
            } else {
                ll_bottom.setVisibility(View.GONE);
            }
        } else {
            if (hiddenDangersList != null && hiddenDangersList.size() > 0) {
                ll_bottom.setVisibility(View.VISIBLE);
                ll_risk_layout.setVisibility(View.VISIBLE);
                setHiddenDangers();
            } else {
                ll_bottom.setVisibility(View.GONE);
            }
        }

        // The observation-data row appears only when the "inspectData" extra is non-empty.
        if (TextUtils.isEmpty(inspectData)) {
            llXjObserveData.setVisibility(View.GONE);
        } else {
            llXjObserveData.setVisibility(View.VISIBLE);
            etXjObserveData.setText(inspectData);
        }
    }

    // 设置隐患
    private void setHiddenDangers() {

        // The deduplicated big-category list must exist before the big-category name lookup below.
        getBigDangerList();

        tv_photo_title.setText("隐患视图");
        // Called only when hiddenDangersList is non-empty, so index 0 exists.
        XjOkDetailBean.ObjectBean.TaskContentVOBean.HiddenDangersBean bean = hiddenDangersList.get(0);


        Type type = new TypeToken<List<String>>() {
        }.getType();
        urlList = GsonUtil.getGson().fromJson(StringUtil.empty(bean.getDangerPhoto()), type);

        DebugUtil.log("urlList=", new Gson().toJson(urlList));
        img_video_top.setNetData(this, "现场视图", StringUtil.empty(bean.getDangerPhoto()), this::showHiddenDangerPhotoGallery);


        tv_desc_title.setText("隐患详情");
        tv_desc.setText(StringUtil.empty(StringUtil.empty(bean.getDangerDesc())));


        bigCate = bean.getClassify();
        String big_name = null;
        // Takes the name of the last matching entry; after deduplication at most one entry
        // matches. With no match the view is set to null text.
        for (int i = 0; i < list_big_danger.size(); i++) {
            if (bigCate == list_big_danger.get(i).getBigCate()) {
                big_name = list_big_danger.get(i).getBigCateName();
            }
        }
        tv_risk_big_type.setText(big_name);

        // Runs after bigCate is assigned, so the sub-category list is filtered by this hazard's
        // category.
        getSmallDangerList();

        dangerId = bean.getSubClassify();
        String small_name = null;
        // Matches the hazard's sub-category id against catalogue ids and shows the prefixed label
        // built in getSmallDangerList().
        for (int i = 0; i < list_small_danger.size(); i++) {
            if (dangerId == list_small_danger.get(i).getId()) {
                small_name = list_small_danger.get(i).getCateNameStr();
            }
        }
        tv_risk_small_type.setText(small_name);
        tv_danger_name.setText(bean.getDangerName());
        tv_danger_position.setText(bean.getDangerPosition());
        tv_consequence.setText(bean.getEffects());
        ll_sbqy.setVisibility(View.VISIBLE);
        tv_risk_sbqy.setText(StringUtil.empty(bean.getHdArea()));
        tv_zg_lx.setText(getZgLxTextByPosition(bean.getRectifyType()));
        // The extra field block is shown only when the stored "longji" value is 1; it is never
        // hidden here.
        if (SPUtil.getInt("longji") == 1) {
            longji_layout.setVisibility(View.VISIBLE);
        }
        tv_inspect_type.setText(StringUtil.empty(bean.hiddenCheckType));
        tv_subclass.setText(StringUtil.empty(bean.hiddenLevelSub));
        tv_repeat.setText(StringUtil.empty(bean.repeatShow));
        tv_opinion.setText(StringUtil.empty(bean.awardAdvice));
        tv_hidden_danger_type.setText(StringUtil.empty(bean.hiddenLgType));
        tv_duty_area.setText(StringUtil.empty(bean.dutyArea));
        tv_rectify_time.setText(StringUtil.empty(bean.getRectifyTerm()));
        ll_zgyq.setVisibility(View.VISIBLE);
        tv_zgyq.setText(StringUtil.empty(bean.getRectifyRequire()));
        tv_rectify_measures.setText(StringUtil.empty(bean.rectifyMeasures));
        tv_zg_user.setText(StringUtil.empty(bean.getRectifyUserName()));

        ll_csr.setVisibility(View.VISIBLE);
        Type type_people = new TypeToken<List<CsPeopleBean>>() {
        }.getType();
        // The copied-to people arrive as JSON; their names are joined below.
        list_people = GsonUtil.getGson().fromJson(StringUtil.empty(bean.getCopyFor()), type_people);

        DebugUtil.log("list_people=", new Gson().toJson(list_people));
        if (list_people != null && list_people.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < list_people.size(); i++) {
                builder.append(list_people.get(i).getUserName() + ",");
            }
            // Names are joined with a trailing comma, which is cut off: "A," then "B," gives
            // "A,B". With no people the view keeps its current text.
            tv_csr.setText(builder.toString().substring(0, builder.toString().length() - 1));
        }

    }

    /**
     * Big category of the displayed hazard; also read by getSmallDangerList() as its filter.
     */
    private int bigCate;


    @Override
    public void initData() {

    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.xj_ok_detail_activity;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            season = intent.getBooleanExtra("season", false);

            int total = intent.getIntExtra("total", 0);
            position = intent.getIntExtra("position", 0);
            String content = intent.getStringExtra("content");
            String title = intent.getStringExtra("title");
            String url = intent.getStringExtra("url");
            String desc = intent.getStringExtra("desc");
            hiddenDangerIds = (ArrayList<String>) intent.getSerializableExtra("hiddenDangerIds");
            inspectData = intent.getStringExtra("inspectData");
            // Must be read before setContent(), which checks this list to choose the hazard
            // section.
            hiddenDangersList = (List<XjOkDetailBean.ObjectBean.TaskContentVOBean.HiddenDangersBean>) getIntent().getSerializableExtra("hiddenDangersList");
            DebugUtil.log("hiddenDangersList=", new Gson().toJson(hiddenDangersList));
            setContent(total, position, content, title, url, desc);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                finish();
                break;

            default:
                break;
        }
    }
}
