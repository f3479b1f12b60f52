/*
 * Shows one inspection record, one of several risk factors, from values passed in the launching
 * Intent, and can swap its photo and description area for a hidden-danger record loaded from the
 * server. init reads the extras and calls setContent. setContent fills in the counter, content,
 * photos and note. It then picks which bottom sections to show from the title text, hasPhoto and
 * the season flag. When the title has neither checked marker and hiddenDangerIds was supplied,
 * getDetail fetches the danger for the current index, and showData overwrites the shared url and
 * urlList fields and the view texts.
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
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.Danger;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.NotZgRiskDetailRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.LevelUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.List;

public class XjOkDetailActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "RiskDetailCheckActivity";

    @ViewInject(id = R.id.tv_desc_title)
    private TextView tv_desc_title;
    @ViewInject(id = R.id.tv_photo_title)
    private TextView tv_photo_title;
    @ViewInject(id = R.id.tv_common_danger_type)
    private TextView tv_common_danger_type;
    @ViewInject(id = R.id.tv_common_risk_type)
    private TextView tv_common_risk_type;
    @ViewInject(id = R.id.tv_consequence)
    private TextView tv_consequence;
    @ViewInject(id = R.id.tv_rectify_time)
    private TextView tv_rectify_time;
    @ViewInject(id = R.id.tv_zg_user)
    private TextView tv_zg_user;
    @ViewInject(id = R.id.tv_zg_lx)
    private TextView tv_zg_lx;
    @ViewInject(id = R.id.tv_danger_name)
    private TextView tv_danger_name;
    @ViewInject(id = R.id.tv_danger_position)
    private TextView tv_danger_position;
    @ViewInject(id = R.id.tv_risk_big_type)
    private TextView tv_risk_big_type;
    @ViewInject(id = R.id.tv_risk_small_type)
    private TextView tv_risk_small_type;
    @ViewInject(id = R.id.longji_layout)
    LinearLayout longji_layout;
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


    @ViewInject(id = R.id.tv_num)
    private TextView tv_num;
    @ViewInject(id = R.id.tv_commit, needClick = true)
    private TextView tv_commit;
    @ViewInject(id = R.id.tv_content)
    private TextView tv_content;
    @ViewInject(id = R.id.tv_desc)
    private TextView tv_desc;
    @ViewInject(id = R.id.tv_num_detail)
    private TextView tv_num_detail;
    @ViewInject(id = R.id.img_video)
    private ImgVideoLayout img_video_top;
    @ViewInject(id = R.id.ll_bottom)
    private LinearLayout ll_bottom;
    @ViewInject(id = R.id.ll_risk_layout)
    private LinearLayout ll_risk_layout;
    @ViewInject(id = R.id.et_qk)
    private EditText et_qk;
    @ViewInject(id = R.id.llXjObserveData)
    private LinearLayout llXjObserveData;
    @ViewInject(id = R.id.etXjObserveData)
    private EditText etXjObserveData;
    /**
     * Holds the parsed JSON array from url, or null when url has no "[". hasPhoto reads it only in
     * that same bracket case.
     */
    private List<String> urlList;

    /**
     * Zero-based index of the shown record, taken from the "position" extra. The default is 0.
     */
    private int position;
    private String url;
    private int mUnitType;
    /**
     * Hidden-danger ids indexed like position. When null, the danger details are never requested.
     */
    private ArrayList<String> hiddenDangerIds;
    private String inspectData;
    /**
     * When true, a checked record with no photo still shows the bottom section, with both titles
     * given the marker drawable.
     */
    private boolean season;

    /**
     * The user id is turned into a string by "" concatenation. The result is delivered through
     * RxUtils::toSimpleSingle, and only a non-null reply with code 1 and a non-null object reaches
     * showData.
     */
    private void getDetail(final String id ){
        final int userId = LoginUtil.getUserInfo().id;
        final String authName = LoginUtil.getUserInfo().userName;
        HttpUtil.getInstance().getNotZgRiskData(id, userId + "", authName)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<NotZgRiskDetailRecord>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onSuccess(NotZgRiskDetailRecord t) {
                        if(t != null && t.code == 1 && t.object != null){
                            NotZgRiskDetailRecord.ObjectBean detail = t.object;
                            showData(detail);
                        }else{
                            // Any other reply, or an error below, hides the whole bottom section
                            // rather than leaving half-filled danger fields.
                            ll_bottom.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        ll_bottom.setVisibility(View.GONE);
                    }
                });
    }


    /**
     * Both photo openers show the tapped image through GalleryUtil, anchored on the same
     * img_video_top view.
     */
    private void openInspectPhoto(String imageUrl) {
        GalleryUtil.toGallery(this, imageUrl, img_video_top);
    }

    private void openHiddenDangerPhoto(String imageUrl) {
        GalleryUtil.toGallery(this, imageUrl, img_video_top);
    }

    /**
     * 检查巡查照片是否为空
     */
    private boolean hasPhoto(){
        // A null url makes contains throw, so the catch returns false. For a JSON list only the
        // first three entries are checked, left to right. For example, ["","a.jpg"] returns true
        // at the second entry. ["",""] throws at get(2) and also ends in false.
        try{
            if(!url.contains("[")){
                if(TextUtils.isEmpty(url)){
                    return false;
                }else{
                    return true;
                }
            }else{
                if(TextUtils.isEmpty(urlList.get(0)) && TextUtils.isEmpty(urlList.get(1)) && TextUtils.isEmpty(urlList.get(2))){
                    return false;
                }else{
                    return true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    @SuppressLint("SetTextI18n")
    private void setContent(int total, int index, String content, String title, String url, String qk_desc) {
        setTitleStr("巡查记录");
        //设置风险因素的东西
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        if(userInfo != null){
            // mUnitType keeps its previous value when no user is logged in.
            mUnitType = userInfo.unitType;
        }
        // index is zero-based, so total 5 and index 2 show "3", with "3/5" in the detail line and
        // the 3 enlarged in red.
        tv_num.setText(String.valueOf(index + 1));
        tv_num_detail.setText(Html.fromHtml("风险因素共" + total + "项，当前<font color='#FF3333'><big><big>" + (index + 1) + "</big></big></font>/" + total + "项"));
        if (!TextUtils.isEmpty(content)) {
            // Any text containing "type" is parsed as Danger JSON, and only its type6Situation is
            // shown. Empty or null content leaves tv_content as it was.
            if(content.contains("type")){
                Danger danger = GsonUtil.getGson().fromJson(content, Danger.class);
                tv_content.setText("" + danger.type6Situation);
            }else{
                tv_content.setText("" + content);
            }
        }
        tv_common_risk_type.setText(title);
        // The "" concatenation turns a null description into the text "null" in et_qk.
        et_qk.setText("" + qk_desc);
        tv_desc.setText(StringUtil.empty(qk_desc));
        this.url = url;
        // Parsed before the photo layout and hasPhoto below run, because hasPhoto reads this.url
        // and this.urlList.
        this.urlList = (url != null && url.contains("[")) ? GsonUtil.getGson().fromJson(url, new TypeToken<List<String>>() {}.getType()) : null;
        DebugUtil.log("urlList=", new Gson().toJson(urlList));

        // The raw url string is passed, not urlList.
        img_video_top.setNetData(this, "现场视图", this.url, path -> openInspectPhoto(path));
        if ((title.contains("已检查") || title.contains("已存在"))) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_star);
            // The drawable put on the titles is a blank BitmapDrawable with the star's intrinsic
            // size, so it takes the star's space to the right of the text. The star itself is
            // loaded only to be measured.
            Drawable right = new BitmapDrawable();
            right.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // Checked records never load a hidden danger. With a photo, the bottom section is
            // shown without the risk layout.
            if(hasPhoto()){
                ll_bottom.setVisibility(View.VISIBLE);
                ll_risk_layout.setVisibility(View.GONE);
                tv_desc_title.setCompoundDrawables(null,null,right,null);
            }else{
                if(season){
                    ll_bottom.setVisibility(View.VISIBLE);
                    ll_risk_layout.setVisibility(View.GONE);
                    tv_photo_title.setCompoundDrawables(null,null,right,null);
                    tv_desc_title.setCompoundDrawables(null,null,right,null);
                }else{
                    ll_bottom.setVisibility(View.GONE);
                }

            }
        }else{
            if(hiddenDangerIds == null){
                ll_bottom.setVisibility(View.GONE);
            }else{
                ll_bottom.setVisibility(View.VISIBLE);
                ll_risk_layout.setVisibility(View.VISIBLE);
                // getDetail runs asynchronously, so this branch first shows the risk layout and
                // the later reply fills it. An index past the end of the list is caught here, and
                // the section stays visible without data.
                try{
                    getDetail(hiddenDangerIds.get(index));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }
        // The observed-data row is shown only for a non-empty inspectData extra.
        if(TextUtils.isEmpty(inspectData)){
            llXjObserveData.setVisibility(View.GONE);
        }else{
            llXjObserveData.setVisibility(View.VISIBLE);
            etXjObserveData.setText(inspectData);
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        // Only assigns the layout and theme fields inherited from BaseActivity.
        activity_layoutId = R.layout.xj_ok_detail_activity;
        activity_theme = APP_THEME.WHITE_THEME;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras default to false and 0, so with no "total" extra the detail line
            // reads 0 items.
            season = intent.getBooleanExtra("season",false);
            int total = intent.getIntExtra("total", 0);
            position = intent.getIntExtra("position", 0);
            String content = intent.getStringExtra("content");
            String title = intent.getStringExtra("title");
            String url = intent.getStringExtra("url");
            String desc = intent.getStringExtra("desc");
            // The list must have been put in the Intent as a Serializable ArrayList of strings.
            hiddenDangerIds = (ArrayList<String>) intent.getSerializableExtra("hiddenDangerIds");
            inspectData = intent.getStringExtra("inspectData");
            setContent(total, position, content, title, url, desc);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Only the commit button is handled, and it just closes the screen.
        switch (v.getId()) {
            case R.id.tv_commit:
                finish();
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    public void showData(final NotZgRiskDetailRecord.ObjectBean detail) {
        tv_photo_title.setText("隐患视图");
        tv_desc_title.setText("隐患详情");
        tv_desc.setText(StringUtil.empty(StringUtil.empty(detail.dangerDesc)));
        tv_common_danger_type.setText(LevelUtil.getDangerNumToLmType(detail.riskPointLevel));

        // Overwrites the fields set by setContent, so any later hasPhoto call would test the
        // danger photo instead.
        url = detail.dangerPhoto;
        urlList = (url != null && url.contains("[")) ? GsonUtil.getGson().fromJson(url, new TypeToken<List<String>>() {
        }.getType()) : null;

        DebugUtil.log("urlList=", new Gson().toJson(urlList));
        img_video_top.setNetData(this, "隐患视图", url, path -> openHiddenDangerPhoto(path));

        tv_consequence.setText(StringUtil.empty(detail.effects));
        tv_danger_name.setText(StringUtil.empty(detail.dangerName));
        tv_danger_position.setText(StringUtil.empty(detail.dangerPosition));
        tv_zg_lx.setText(StringUtil.empty(detail.rectifyTypeName));
        tv_risk_big_type.setText(detail.bigCateName);
        tv_risk_small_type.setText(detail.cateNameStr);

        // This only ever shows longji_layout. Any other stored value leaves its visibility as it
        // already was.
        if (SPUtil.getInt("longji") == 1) {
            longji_layout.setVisibility(View.VISIBLE);
        }

        tv_inspect_type.setText(StringUtil.empty(detail.hiddenCheckType));
        tv_subclass.setText(StringUtil.empty(detail.hiddenLevelSub));

        tv_repeat.setText(StringUtil.empty(detail.repeatShow));
        tv_opinion.setText(StringUtil.empty(detail.awardAdvice));
        tv_hidden_danger_type.setText(StringUtil.empty(detail.hiddenLgType));
        tv_duty_area.setText(StringUtil.empty(detail.dutyArea));


        // These two use "" concatenation rather than StringUtil.empty, so a null value shows as
        // "null".
        tv_rectify_time.setText(detail.rectifyTerm + "");
        tv_zg_user.setText(detail.rectifyUserName + "");
    }

}
