/*
 * Shows the read-only detail header of a job ticket and the extra fields for one of eight ticket
 * types. The constructor inflates the layout into this FrameLayout and then binds every child view
 * into fields, so the fields are ready as soon as construction returns. A caller then passes a
 * FireParamBean and a ticket type to setWidgetData, which fills the shared header fields and the
 * level row. It then makes visible and fills only the section pair that belongs to that type. For
 * types 5, 6 and 8, tapping an image or video item opens the gallery for that item.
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
import android.view.View;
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

/**
 * Custom view whose content comes from the inflated layout; no field is set until initWidget runs
 * inside the constructor.
 */
public class JobTicketDetailBaseInfoWidget extends FrameLayout {

    // 作业票详情上部分（编号、作业单位等信息）
    private TextView tv_start_time_ymd;
    private TextView tv_start_time_hms;
    private TextView tv_end_time_ymd;
    private TextView tv_end_time_hms;
    /**
     * Actual start time, actual end time and estimated end time with an overtime label, in that
     * order, as filled by setWidgetData.
     */
    private TextView tv_time1;
    private TextView tv_time2;
    private TextView tv_time3;
    private TextView et_work_num;
    private TextView tv_apply_time;
    /**
     * Container of tv_level; visible only for ticket types up to 4.
     */
    private ViewGroup ll_level;
    private TextView tv_level;
    private TextView et_monitoring;
    private TextView et_counterpart;
    private TextView et_assessment;
    private TextView et_work_place;
    private TextView et_work_content;
    private TextView et_work_unit;
    private TextView et_work_unit_charge;
    private TextView et_analysis_people;
    private TextView et_check_ticket_people;
    private TextView check_people_tx;
    private TextView video_equipment_tx;
    /**
     * Container of tv_device; setWidgetData makes it visible only for ticket types 1 and 2.
     */
    private LinearLayout ll_device;
    private TextView tv_device;

    // 1、动火作业
    private ViewGroup ll1_fire;
    private ViewGroup ll1_fire2;
    private EditText et_work_type;
    private EditText ll1_fire2_et1;
    // 2、受限空间作业
    private ViewGroup ll2_space;
    private LinearLayout ll2_space2;
    private EditText ll2_et1;
    private EditText ll2_et2;
    private EditText ll2_space2_et1;
    private EditText ll2_space2_et2;
    // 3、高处作业
    private LinearLayout ll3_height;
    private LinearLayout ll3_height2;
    private EditText ll3_et1;
    private EditText ll3_et2;
    // 4、吊装作业
    private LinearLayout ll4_diaozhuang;
    private LinearLayout ll4_diaozhuang2;
    private EditText ll4_et1;
    private EditText ll4_et2;
    private EditText ll4_diaozhuang2_et1;
    // 5、断路作业
    private LinearLayout ll5_duanlu;
    private LinearLayout ll5_duanlu2;
    private EditText ll5_et2;
    private EditText ll5_et3;
    private EditText ll5_et4;
    /**
     * Image and video list for type 5; its item clicks go through openDuanluGallery.
     */
    private ImgVideoLayout ll5_duanlu2_img1;
    // 6、动土作业
    private LinearLayout ll6_dongtu;
    private LinearLayout ll6_dongtu2;
    private EditText ll6_et1;
    private EditText ll6_dongtu2_et1;
    private EditText ll6_dongtu2_et2;
    private EditText ll6_dongtu2_et3;
    /**
     * Image and video list for type 6; its item clicks go through openDongtuGallery.
     */
    private ImgVideoLayout ll6_dongtu2_img4;
    // 7、用电作业
    private LinearLayout ll7_yongdian;
    private LinearLayout ll7_yongdian2;
    private EditText ll7_et1;
    private EditText ll7_et2;
    private EditText ll7_et3;
    private EditText ll7_et4;
    // 8、盲板作业
    private LinearLayout ll8_mangban;
    private LinearLayout ll8_mangban2;
    private EditText ll8_et1;
    private EditText ll8_et2;
    private EditText ll8_et3;
    private EditText ll8_et4;
    private EditText ll8_et5;
    private EditText ll8_et6;
    private EditText ll8_et7;
    private EditText ll8_mangban2_et1;
    /**
     * Image and video list for type 8; its item clicks go through openMangbanGallery.
     */
    private ImgVideoLayout ll8_mangban2_img2;




    /**
     * The one-argument and two-argument constructors pass null attributes and a zero default style
     * down, so every path reaches the three-argument constructor.
     */
    public JobTicketDetailBaseInfoWidget(Context context) {
        this(context, null);
    }

    public JobTicketDetailBaseInfoWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JobTicketDetailBaseInfoWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the inflated layout as children of the widget, so
        // findViewById in initWidget can find them; initWidget must run after this line.
        LayoutInflater.from(context).inflate(R.layout.widget_job_ticket_detail_basic_info_layout, this);
        initWidget();
    }


    /**
     * Hands the clicked URL and the type 5 media list to GalleryUtil, which receives the list as
     * its third argument.
     */
    private void openDuanluGallery(Activity context, String url) {
        GalleryUtil.toGallery(context, url, ll5_duanlu2_img1);
    }

    /**
     * Hands the clicked URL and the type 6 media list to GalleryUtil.
     */
    private void openDongtuGallery(Activity context, String url) {
        GalleryUtil.toGallery(context, url, ll6_dongtu2_img4);
    }

    /**
     * Hands the clicked URL and the type 8 media list to GalleryUtil.
     */
    private void openMangbanGallery(Activity context, String url) {
        GalleryUtil.toGallery(context, url, ll8_mangban2_img2);
    }

    /**
     * Caches every child view by id so setWidgetData can set it without repeated lookups; an id
     * missing from the layout would leave its field null.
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
        et_monitoring = findViewById(R.id.et_monitoring);
        et_counterpart = findViewById(R.id.et_counterpart);
        et_assessment = findViewById(R.id.et_assessment);
        et_work_place = findViewById(R.id.et_work_place);
        et_work_content = findViewById(R.id.et_work_content);
        et_work_unit = findViewById(R.id.et_work_unit);
        et_work_unit_charge = findViewById(R.id.et_work_unit_charge);
        et_analysis_people = findViewById(R.id.et_analysis_people);
        et_check_ticket_people = findViewById(R.id.et_check_ticket_people);
        // The field name differs from the view id, which is tv_check_people.
        check_people_tx = findViewById(R.id.tv_check_people);
        video_equipment_tx = findViewById(R.id.video_equipment_tx);
        ll_device = findViewById(R.id.ll_device);
        tv_device = findViewById(R.id.tv_device);

        ll1_fire = findViewById(R.id.ll1_fire);
        ll1_fire2 = findViewById(R.id.ll1_fire2);
        et_work_type = findViewById(R.id.et_work_type);
        ll1_fire2_et1 = findViewById(R.id.ll1_fire2_et1);

        ll2_space = findViewById(R.id.ll2_space);
        ll2_space2 = findViewById(R.id.ll2_space2);
        ll2_et1 = findViewById(R.id.ll2_et1);
        ll2_et2 = findViewById(R.id.ll2_et2);
        ll2_space2_et1 = findViewById(R.id.ll2_space2_et1);
        ll2_space2_et2 = findViewById(R.id.ll2_space2_et2);

        ll3_height = findViewById(R.id.ll3_height);
        ll3_height2 = findViewById(R.id.ll3_height2);
        ll3_et1 = findViewById(R.id.ll3_et1);
        ll3_et2 = findViewById(R.id.ll3_et2);

        ll4_diaozhuang = findViewById(R.id.ll4_diaozhuang);
        ll4_diaozhuang2 = findViewById(R.id.ll4_diaozhuang2);
        ll4_et1 = findViewById(R.id.ll4_et1);
        ll4_et2 = findViewById(R.id.ll4_et2);
        ll4_diaozhuang2_et1 = findViewById(R.id.ll4_diaozhuang2_et1);

        ll5_duanlu = findViewById(R.id.ll5_duanlu);
        ll5_duanlu2 = findViewById(R.id.ll5_duanlu2);
        ll5_et2 = findViewById(R.id.ll5_et2);
        ll5_et3 = findViewById(R.id.ll5_et3);
        ll5_et4 = findViewById(R.id.ll5_et4);
        ll5_duanlu2_img1 = findViewById(R.id.ll5_duanlu2_img1);

        ll6_dongtu = findViewById(R.id.ll6_dongtu);
        ll6_dongtu2 = findViewById(R.id.ll6_dongtu2);
        ll6_et1 = findViewById(R.id.ll6_et1);
        ll6_dongtu2_et1 = findViewById(R.id.ll6_dongtu2_et1);
        ll6_dongtu2_et2 = findViewById(R.id.ll6_dongtu2_et2);
        ll6_dongtu2_et3 = findViewById(R.id.ll6_dongtu2_et3);
        ll6_dongtu2_img4 = findViewById(R.id.ll6_dongtu2_img4);

        ll7_yongdian = findViewById(R.id.ll7_yongdian);
        ll7_yongdian2 = findViewById(R.id.ll7_yongdian2);
        ll7_et1 = findViewById(R.id.ll7_et1);
        ll7_et2 = findViewById(R.id.ll7_et2);
        ll7_et3 = findViewById(R.id.ll7_et3);
        ll7_et4 = findViewById(R.id.ll7_et4);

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
    }

    /**
     * Fills the header from bean and then shows only the section for ticketType, 1 to 8; a value
     * outside that range fills the header and shows no type section. Nothing here hides a section,
     * so calling again on the same widget with another type leaves the earlier section visible.
     */
    public void setWidgetData(Activity activity, FireParamBean bean, int ticketType) {
        tv_time1.setText(StringUtil.empty(bean.startTimeFact));
        tv_time2.setText(StringUtil.empty(bean.endTimeFact));

        // The estimated end row is set only when a value exists, so with an empty value tv_time3
        // keeps whatever text it had before.
        if (!TextUtils.isEmpty(bean.estimateEndTime)) {
            // The label depends only on timeState: 1 means overtime and any other value means not
            // overtime.
            SpannableString spannableString = new SpannableString(bean.estimateEndTime + (bean.timeState == 1 ? " (超时)" : " (未超时)"));
            if (bean.timeState == 1) {// 超时
                // The span starts at the length of the estimated time, so only the suffix is
                // coloured. For example, a 16-character time plus the 5-character overtime suffix
                // gives a red span from 16 to 21.
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cl_red)), bean.estimateEndTime.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {// 未超时
                // The not-overtime suffix is 6 characters, so the green span for the same
                // 16-character time runs from 16 to 22.
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cl_green)), bean.estimateEndTime.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv_time3.setText(spannableString);
        }

        et_work_num.setText(bean.num);

        String startTime = bean.startTime;
        // Expects a date and a time separated by a space: the part before the first space goes to
        // the date view and the part after it to the time view.
        if (!TextUtils.isEmpty(startTime)) {
            tv_start_time_ymd.setText(startTime.split(" ")[0]);
            tv_start_time_hms.setText(startTime.split(" ")[1]);
        }

        String endTime = bean.endTime;
        // The end time is split the same way as the start time, with the same space-separated
        // format expected.
        if (!TextUtils.isEmpty(endTime)) {
            tv_end_time_ymd.setText(endTime.split(" ")[0]);
            tv_end_time_hms.setText(endTime.split(" ")[1]);
        }

        int validTime = bean.validTime;
        // The validity period is a count of hours, so 8 shows as 8小时.
        tv_apply_time.setText(validTime + "小时");

        et_work_place.setText(bean.place);
        et_work_content.setText(bean.content);
        et_monitoring.setText(bean.siteMonitoring);//现场监护人
        et_counterpart.setText(bean.projectCounterpart);//项目对接人
        et_assessment.setText(bean.riskAssessment);
        et_work_unit.setText(bean.zyDept);
        et_work_unit_charge.setText(bean.zyDeptUserName);
        et_analysis_people.setText(StringUtil.empty(bean.getAnalysisPersionName()));
        et_check_ticket_people.setText(StringUtil.empty(bean.getCheckTicketPersionName()));
        check_people_tx.setText(StringUtil.empty(bean.getCheckUserName()));
        video_equipment_tx.setText(StringUtil.empty(bean.getVideoDeviceNo()));

        // Any ticketType of 4 or less shows the level row, including 0 and negative values. Those
        // match no branch below, so the row is shown with empty text.
        if (ticketType <= 4) {
            ll_level.setVisibility(View.VISIBLE);
            // Grades start at 1 while the list indexes start at 0, so grade 3 reads index 2. A
            // grade of 0 or less is clamped to index 0 and shows the first level.
            int gradeIndex = bean.grade - 1;
            if (gradeIndex < 0) {
                gradeIndex = 0;
            }

            String level = "";
            if (ticketType == 1) {
                level = WorkUtil.JOB_TICKET_LEVEL1.get(gradeIndex);
            } else if (ticketType == 2) {
                // Type 2 reads its labels from JOB_TICKET_LEVEL6, unlike types 1, 3 and 4, whose
                // list numbers match their type.
                level = WorkUtil.JOB_TICKET_LEVEL6.get(gradeIndex);
            } else if (ticketType == 3) {
                level = WorkUtil.JOB_TICKET_LEVEL3.get(gradeIndex);
            } else if (ticketType == 4) {
                level = WorkUtil.JOB_TICKET_LEVEL4.get(gradeIndex);
            }
            tv_level.setText(level);
        } else {
            ll_level.setVisibility(View.GONE);
        }

        switch (ticketType) {
            case 1:
                ll1_fire.setVisibility(View.VISIBLE);
                ll1_fire2.setVisibility(View.VISIBLE);

                et_work_type.setText(bean.way);
                ll1_fire2_et1.setText(bean.jobUserName);

                // The device row is shown for types 1 and 2 only, so other types leave it as the
                // layout defines it.
                ll_device.setVisibility(View.VISIBLE);
                tv_device.setText(StringUtil.empty(bean.devIdCard));
                break;
            case 2:
                ll2_space.setVisibility(View.VISIBLE);
                ll2_space2.setVisibility(View.VISIBLE);

                ll2_et1.setText(bean.mediumName);
                ll2_space2_et1.setText(bean.affiliatedUnit);
                ll2_space2_et2.setText(bean.originalMediaName);

                ll_device.setVisibility(View.VISIBLE);
                tv_device.setText(StringUtil.empty(bean.devIdCard));
                break;
            case 3:
                ll3_height.setVisibility(View.VISIBLE);
                ll3_height2.setVisibility(View.VISIBLE);
                ll3_et1.setText(bean.height);
                break;
            case 4:
                ll4_diaozhuang.setVisibility(View.VISIBLE);
                ll4_diaozhuang2.setVisibility(View.VISIBLE);
                ll4_et1.setText(bean.tool);
                ll4_diaozhuang2_et1.setText(bean.liftingWeightMass);
                break;
            case 5:
                ll5_duanlu.setVisibility(View.VISIBLE);
                ll5_duanlu2.setVisibility(View.VISIBLE);
                ll5_et2.setText(bean.zyDeptRela);
                ll5_et3.setText(bean.reason);
                // bean.picture feeds the media list, and each tapped item's string s is passed on
                // to open the gallery.
                ll5_duanlu2_img1.setNetData(activity, "", bean.picture, s -> openDuanluGallery(activity, s));
                break;
            case 6:
                ll6_dongtu.setVisibility(View.VISIBLE);
                ll6_dongtu2.setVisibility(View.VISIBLE);
                ll6_dongtu2_et1.setText(bean.way);
                // jobType holds a JSON object that is parsed into area and depth. Gson returns
                // null for a null input string, and the null check below then leaves both fields
                // unset.
                JobTypeBean jobTypeBean = GsonUtil.getGson().fromJson(bean.jobType, new TypeToken<JobTypeBean>(){}.getType());
                if (jobTypeBean != null) {
                    ll6_dongtu2_et2.setText(jobTypeBean.area);
                    ll6_dongtu2_et3.setText(jobTypeBean.depth);
                }
                // The dig section shares the same picture field and gallery flow as types 5 and 8.
                ll6_dongtu2_img4.setNetData(activity, "", bean.picture, s -> openDongtuGallery(activity, s));
                break;
            case 7:
                ll7_yongdian.setVisibility(View.VISIBLE);
                ll7_yongdian2.setVisibility(View.VISIBLE);
                ll7_et1.setText(bean.powerPoint);
                ll7_et2.setText(bean.voltage);
                ll7_et3.setText(bean.devicePower);
                break;
            case 8:
                ll8_mangban.setVisibility(View.VISIBLE);
                ll8_mangban2.setVisibility(View.VISIBLE);
                // The blind plate section fills seven fields of pipe, medium and plate data plus
                // the related application name, and then loads its pictures.
                ll8_et1.setText(bean.devicePipeName);
                ll8_et2.setText(bean.mediumName);
                ll8_et3.setText(bean.temperature);
                ll8_et4.setText(bean.pressure);
                ll8_et5.setText(bean.blindPlateMate);
                ll8_et6.setText(bean.spec);
                ll8_et7.setText(bean.numbers);
                ll8_mangban2_et1.setText(bean.otherZyApplyName);
                ll8_mangban2_img2.setNetData(activity, "", bean.picture, s -> openMangbanGallery(activity, s));
                break;
            // Ticket types outside 1 to 8 fall through here, leaving every type section and the
            // device row untouched.
            default:
                break;
        }

    }
}
