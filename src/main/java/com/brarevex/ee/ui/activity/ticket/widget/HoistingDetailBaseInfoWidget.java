/*
 * Shows one work ticket read-only: the constructor inflates a fixed layout, initWidget caches
 * every child view, and setWidgetData then fills the shared fields from a FireParamBean and
 * reveals the pair of sections for ticketTypeId 1 to 8. setWidgetData depends on initWidget having
 * run, so it must not be called before construction completes. The only state is the cached view
 * references. setWidgetData only ever switches type sections to VISIBLE, so which sections start
 * hidden is decided by the layout. For types 5, 6 and 8, picture taps call back into the three
 * gallery helpers, each of which passes its own ImgVideoLayout to GalleryUtil.
 */
package com.brarevex.ee.ui.activity.ticket.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.JobTypeBean;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.WorkUtil;

import java.lang.reflect.Type;

public class HoistingDetailBaseInfoWidget extends FrameLayout {
    /**
     * Start and end times are split across two views each: the date part and the time-of-day part
     * of a "date time" string.
     */
    private TextView tv_start_time_ymd;
    private TextView tv_start_time_hms;
    private TextView tv_end_time_ymd;
    private TextView tv_end_time_hms;
    /**
     * tv_time1 and tv_time2 show the actual start and end times; tv_time3 shows the estimated end
     * time with a colored status suffix.
     */
    private TextView tv_time1;
    private TextView tv_time2;
    private TextView tv_time3;
    private TextView tv_apply_time;
    /**
     * Row holding tv_level, shown only for ticket types 1 to 4.
     */
    private ViewGroup ll_level;
    private TextView tv_level;

    private TextView et_work_num;// 票证编号
    private TextView et_monitoring;
    private TextView et_counterpart;
    private TextView et_assessment;
    private TextView et_work_place;
    private TextView et_work_content;
    private TextView et_work_unit;
    private TextView et_work_unit_charge;
    private TextView et_check_ticket_people;
    private TextView check_people_tx;
    private TextView video_equipment_tx;

    private ViewGroup ll1_fire, ll1_fire2;// 动火作业
    private EditText et_work_type, ll1_fire2_et1;

    private ViewGroup ll2_space;// 受限空间
    private LinearLayout ll2_space2;
    private EditText ll2_et1, ll2_et2;
    private EditText ll2_space2_et1, ll2_space2_et2;

    private LinearLayout ll3_height, ll3_height2;// 高处作业
    private EditText ll3_et1, ll3_et2;

    private LinearLayout ll4_diaozhuang, ll4_diaozhuang2;// 吊装作业
    private EditText ll4_et1, ll4_et2;
    private EditText ll4_diaozhuang2_et1;// 吊物重量


    private LinearLayout ll5_duanlu, ll5_duanlu2;// 断路作业
    private EditText ll5_et2, ll5_et3;
    private EditText ll5_et4;
    /**
     * Picture strip for type 5, and the layout handed to GalleryUtil by openCircuitGallery.
     */
    private ImgVideoLayout ll5_duanlu2_img1;

    private LinearLayout ll6_dongtu, ll6_dongtu2;// 动土作业
    private EditText ll6_et1, ll6_dongtu2_et1, ll6_dongtu2_et2, ll6_dongtu2_et3;
    private ImgVideoLayout ll6_dongtu2_img4;

    private LinearLayout ll7_yongdian, ll7_yongdian2;// 临时用电作业
    private EditText ll7_et1, ll7_et2, ll7_et3, ll7_et4;

    private LinearLayout ll8_mangban, ll8_mangban2;// 盲板抽堵作业
    private EditText ll8_et1, ll8_et2, ll8_et3, ll8_et4, ll8_et5, ll8_et6, ll8_et7;
    private EditText ll8_mangban2_et1;
    private ImgVideoLayout ll8_mangban2_img2;


    public HoistingDetailBaseInfoWidget(Context context) {
        this(context, null);
    }

    public HoistingDetailBaseInfoWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The inflate call attaches the layout's views directly under this FrameLayout, so initWidget
     * can find them on this view; reversing the two calls would leave every field null.
     */
    public HoistingDetailBaseInfoWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_hoisting_detail_basic_info_layout, this);
        initWidget();
    }

    /**
     * Called from the type 5 picture callback with the tapped path; opens the gallery for that
     * path against the type 5 strip.
     */
    private void openCircuitGallery(Activity context, String s) {
        GalleryUtil.toGallery(context, s, ll5_duanlu2_img1);
    }

    /**
     * Same as openCircuitGallery, but for the type 6 picture strip.
     */
    private void openExcavationGallery(Activity context, String s) {
        GalleryUtil.toGallery(context, s, ll6_dongtu2_img4);
    }

    /**
     * Same as openCircuitGallery, but for the type 8 picture strip.
     */
    private void openBlindPlateGallery(Activity context, String s) {
        GalleryUtil.toGallery(context, s, ll8_mangban2_img2);
    }

    /**
     * Looks up every view once. An id missing from the layout leaves its field null, and
     * setWidgetData then fails on first use; check_people_tx is bound to the id tv_check_people.
     */
    private void initWidget() {
        et_work_num = findViewById(R.id.et_work_num);
        tv_start_time_ymd = findViewById(R.id.tv_start_time_ymd);
        tv_start_time_hms = findViewById(R.id.tv_start_time_hms);
        tv_end_time_ymd = findViewById(R.id.tv_end_time_ymd);
        tv_end_time_hms = findViewById(R.id.tv_end_time_hms);
        tv_time1 = findViewById(R.id.tv_time1);
        tv_time2 = findViewById(R.id.tv_time2);
        tv_time3 = findViewById(R.id.tv_time3);
        tv_apply_time = findViewById(R.id.tv_apply_time);
        ll_level = findViewById(R.id.ll_level);
        tv_level = findViewById(R.id.tv_level);
        // 公共
        et_monitoring = findViewById(R.id.et_monitoring);
        et_counterpart = findViewById(R.id.et_counterpart);
        et_assessment = findViewById(R.id.et_assessment);
        et_work_place = findViewById(R.id.et_work_place);
        et_work_content = findViewById(R.id.et_work_content);
        et_work_unit = findViewById(R.id.et_work_unit);
        et_work_unit_charge = findViewById(R.id.et_work_unit_charge);
        et_check_ticket_people = findViewById(R.id.et_check_ticket_people);
        // 动火作业
        ll1_fire = findViewById(R.id.ll1_fire);
        ll1_fire2 = findViewById(R.id.ll1_fire2);
        et_work_type = findViewById(R.id.et_work_type);
        ll1_fire2_et1 = findViewById(R.id.ll1_fire2_et1);
        // 受限空间作业
        ll2_space = findViewById(R.id.ll2_space);
        ll2_space2 = findViewById(R.id.ll2_space2);
        ll2_et1 = findViewById(R.id.ll2_et1);
        ll2_et2 = findViewById(R.id.ll2_et2);
        ll2_space2_et1 = findViewById(R.id.ll2_space2_et1);
        ll2_space2_et2 = findViewById(R.id.ll2_space2_et2);
        // 高处作业
        ll3_height = findViewById(R.id.ll3_height);
        ll3_height2 = findViewById(R.id.ll3_height2);
        ll3_et1 = findViewById(R.id.ll3_et1);
        ll3_et2 = findViewById(R.id.ll3_et2);
        // 吊装作业
        ll4_diaozhuang = findViewById(R.id.ll4_diaozhuang);
        ll4_diaozhuang2 = findViewById(R.id.ll4_diaozhuang2);
        ll4_et1 = findViewById(R.id.ll4_et1);
        ll4_et2 = findViewById(R.id.ll4_et2);
        ll4_diaozhuang2_et1 = findViewById(R.id.ll4_diaozhuang2_et1);
        // 断路作业
        ll5_duanlu = findViewById(R.id.ll5_duanlu);
        ll5_duanlu2 = findViewById(R.id.ll5_duanlu2);
        ll5_et2 = findViewById(R.id.ll5_et2);
        ll5_et3 = findViewById(R.id.ll5_et3);
        ll5_et4 = findViewById(R.id.ll5_et4);
        ll5_duanlu2_img1 = findViewById(R.id.ll5_duanlu2_img1);
        // 动土作业
        ll6_dongtu = findViewById(R.id.ll6_dongtu);
        ll6_dongtu2 = findViewById(R.id.ll6_dongtu2);
        ll6_et1 = findViewById(R.id.ll6_et1);
        ll6_dongtu2_et1 = findViewById(R.id.ll6_dongtu2_et1);
        ll6_dongtu2_et2 = findViewById(R.id.ll6_dongtu2_et2);
        ll6_dongtu2_et3 = findViewById(R.id.ll6_dongtu2_et3);
        ll6_dongtu2_img4 = findViewById(R.id.ll6_dongtu2_img4);
        // 临时用电作业
        ll7_yongdian = findViewById(R.id.ll7_yongdian);
        ll7_yongdian2 = findViewById(R.id.ll7_yongdian2);
        ll7_et1 = findViewById(R.id.ll7_et1);
        ll7_et2 = findViewById(R.id.ll7_et2);
        ll7_et3 = findViewById(R.id.ll7_et3);
        ll7_et4 = findViewById(R.id.ll7_et4);
        // 盲板抽堵作业
        ll8_mangban = findViewById(R.id.ll8_mangban);
        ll8_mangban2 = findViewById(R.id.ll8_mangban2);
        ll8_et1 = findViewById(R.id.ll8_et1);
        ll8_et2 = findViewById(R.id.ll8_et2);
        ll8_et3 = findViewById(R.id.ll8_et3);
        ll8_et4 = findViewById(R.id.ll8_et4);
        ll8_et5 = findViewById(R.id.ll8_et5);
        ll8_et6 = findViewById(R.id.ll8_et6);
        ll8_et7 = findViewById(R.id.ll8_et7);
        ll8_mangban2_et1 = findViewById(R.id.ll8_mangban2_et1);
        ll8_mangban2_img2 = findViewById(R.id.ll8_mangban2_img2);
        check_people_tx = findViewById(R.id.tv_check_people);
        video_equipment_tx = findViewById(R.id.video_equipment_tx);
    }

    /**
     * Fills the common fields first, then the level row, then one type-specific block chosen by
     * ticketTypeId; context is final so the picture callbacks can capture it.
     */
    public void setWidgetData(final Activity context, FireParamBean bean, int ticketTypeId) {
        tv_time1.setText(bean.startTimeFact);
        tv_time2.setText(bean.endTimeFact);
        // When estimateEndTime is empty, tv_time3 is not touched and keeps whatever text it
        // already had.
        if (!TextUtils.isEmpty(bean.estimateEndTime)) {
            // timeState 1 appends " (超时)"; any other value, including 0, appends " (未超时)".
            SpannableString spannableString = new SpannableString(bean.estimateEndTime + (bean.timeState == 1 ? " (超时)" : " (未超时)"));
            ForegroundColorSpan foregroundColorSpan;
            if (bean.timeState == 1){
                foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.cl_red));
            } else {
                foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.cl_green));
            }
            // The span starts at estimateEndTime.length(), so only the suffix is colored: for
            // "10:00", the text "10:00 (超时)" has length 10 and the red span covers [5, 10).
            spannableString.setSpan(foregroundColorSpan, bean.estimateEndTime.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_time3.setText(spannableString);
        }
        et_work_num.setText(bean.num);
        // 开始时间
        String startTime = bean.startTime;
        // The value must contain a space: index 0 is the date part and index 1 the time part, and
        // a value with no space makes [1] out of range.
        if (!TextUtils.isEmpty(startTime)) {
            tv_start_time_ymd.setText(startTime.split(" ")[0]);
            tv_start_time_hms.setText(startTime.split(" ")[1]);
        }
        //结束时间
        String endTime = bean.endTime;
        if (!TextUtils.isEmpty(endTime)) {
            tv_end_time_ymd.setText(endTime.split(" ")[0]);
            tv_end_time_hms.setText(endTime.split(" ")[1]);
        }
        // validTime is an int, so an unset value shows as "0小时".
        int validTime = bean.validTime;
        tv_apply_time.setText(validTime + "小时");
        et_work_place.setText(bean.place);
        et_work_content.setText(bean.content);
        et_monitoring.setText(bean.siteMonitoring);
        et_counterpart.setText(bean.projectCounterpart);
        et_assessment.setText(bean.riskAssessment);
        et_work_unit.setText(bean.zyDept);

        et_work_unit_charge.setText(bean.zyDeptUserName);
        et_check_ticket_people.setText(bean.getCheckTicketPersionName());
        check_people_tx.setText(StringUtil.empty(bean.getCheckUserName()));
        video_equipment_tx.setText(StringUtil.empty(bean.getVideoDeviceNo()));

        // Types 1 to 4 show the level row; a ticketTypeId of 0 or less also passes this test but
        // matches no branch, so the row shows an empty level.
        if (ticketTypeId <= 4) {
            ll_level.setVisibility(VISIBLE);
            // Converts the 1-based grade to an index and clamps only the lower bound: grade 3
            // gives index 2, while grade 0 or a negative grade gives 0.
            int grade = bean.grade - 1 >= 0 ? bean.grade - 1 : 0;
            String appendText = "";
            if (ticketTypeId == 1) {
                appendText = WorkUtil.JOB_TICKET_LEVEL1.get(grade);
            } else if (ticketTypeId == 2) {
                appendText = WorkUtil.JOB_TICKET_LEVEL2.get(grade);
            } else if (ticketTypeId == 3) {
                appendText = WorkUtil.JOB_TICKET_LEVEL3.get(grade);
            } else if (ticketTypeId == 4) {
                appendText = WorkUtil.JOB_TICKET_LEVEL4.get(grade);
            }
            tv_level.setText(appendText);
        } else {
            ll_level.setVisibility(GONE);
        }
        // Each case reveals its two sections and fills them; ids outside 1 to 8 fill nothing
        // beyond the common fields.
        switch (ticketTypeId) {
            case 1:
                // 动火作业
                ll1_fire.setVisibility(VISIBLE);
                ll1_fire2.setVisibility(VISIBLE);
                // Type 1 shows bean.way as the work type and jobUserName in the second section.
                et_work_type.setText(bean.way);
                ll1_fire2_et1.setText(bean.jobUserName);

                break;
            case 2:
                // 受限空间作业
                ll2_space.setVisibility(VISIBLE);
                ll2_space2.setVisibility(VISIBLE);
                // mediumName is also used by type 8 for ll8_et2.
                ll2_et1.setText(bean.mediumName);
                ll2_space2_et1.setText(bean.affiliatedUnit);
                ll2_space2_et2.setText(bean.originalMediaName);

                break;
            case 3:
                // 高处作业
                ll3_height.setVisibility(VISIBLE);
                ll3_height2.setVisibility(VISIBLE);
                ll3_et1.setText(bean.height);
                break;
            case 4:
                // 吊装作业
                ll4_diaozhuang.setVisibility(VISIBLE);
                ll4_diaozhuang2.setVisibility(VISIBLE);
                ll4_et1.setText(bean.tool);
                ll4_diaozhuang2_et1.setText(bean.liftingWeightMass);
                break;
            case 5:
                // 断路作业
                ll5_duanlu.setVisibility(VISIBLE);
                ll5_duanlu2.setVisibility(VISIBLE);
                ll5_et2.setText(bean.zyDeptRela);
                ll5_et3.setText(bean.reason);
                // The first argument is always an empty string; bean.picture holds the network
                // pictures, and a tap hands its path to openCircuitGallery.
                ll5_duanlu2_img1.setNetData(context, "", bean.picture, new ImgVideoLayout.OnClickReportGallery() {
                    @Override
                    public void onClickReportGallery(String path) {
                        openCircuitGallery(context, path);
                    }
                });
                break;
            case 6:
                // 动土作业
                ll6_dongtu.setVisibility(VISIBLE);
                ll6_dongtu2.setVisibility(VISIBLE);
                // Type 6 reuses bean.way, the same field that type 1 shows as its work type.
                ll6_dongtu2_et1.setText(bean.way);
                // jobType is a JSON string parsed into JobTypeBean. Gson returns null for null or
                // empty input, and then area and depth are left as they were; malformed JSON
                // throws from fromJson.
                Type type6 = new TypeToken<JobTypeBean>() {
                }.getType();
                JobTypeBean gsonBean6 = GsonUtil.getGson().fromJson(bean.jobType, type6);
                if (gsonBean6 != null) {
                    ll6_dongtu2_et2.setText(gsonBean6.area);
                    ll6_dongtu2_et3.setText(gsonBean6.depth);
                }
                // Same callback pattern as type 5, routed to openExcavationGallery.
                ll6_dongtu2_img4.setNetData(context, "", bean.picture, new ImgVideoLayout.OnClickReportGallery() {
                    @Override
                    public void onClickReportGallery(String path) {
                        openExcavationGallery(context, path);
                    }
                });
                break;
            case 7:
                // 临时用电作业
                ll7_yongdian.setVisibility(VISIBLE);
                ll7_yongdian2.setVisibility(VISIBLE);
                // Type 7 shows power point, voltage and device power; ll7_et4 is not filled here.
                ll7_et1.setText(bean.powerPoint);
                ll7_et2.setText(bean.voltage);
                ll7_et3.setText(bean.devicePower);//用电设备信息
                break;
            case 8:
                // 盲板抽堵作业
                ll8_mangban.setVisibility(VISIBLE);
                ll8_mangban2.setVisibility(VISIBLE);
                // Type 8 copies seven plate fields straight from the bean, then the
                // other-applicant name and the picture strip.
                ll8_et1.setText(bean.devicePipeName);
                ll8_et2.setText(bean.mediumName);
                ll8_et3.setText(bean.temperature);
                ll8_et4.setText(bean.pressure);
                ll8_et5.setText(bean.blindPlateMate);
                ll8_et6.setText(bean.spec);
                ll8_et7.setText(bean.numbers);
                ll8_mangban2_et1.setText(bean.otherZyApplyName);
                // Same callback pattern as type 5, routed to openBlindPlateGallery.
                ll8_mangban2_img2.setNetData(context, "", bean.picture, new ImgVideoLayout.OnClickReportGallery() {
                    @Override
                    public void onClickReportGallery(String path) {
                        openBlindPlateGallery(context, path);
                    }
                });
                break;
        }
    }
}
