/*
 * Shows the read-only base data of a job ticket under review, with its layout inflated once in the
 * constructor and every view reference looked up right after. setWidgetData fills the fields
 * shared by all tickets: number, content, unit, times, photos, reviewers, workers, signature,
 * drawn area and risk point. It then calls type-specific helpers that reveal only the sections for
 * the given ticket type number. The widget also keeps a list of related tickets parsed from the
 * bean, which the host can extend with setRelationOtherWorkData and read back with
 * getRelationOtherList. The header tap toggles the whole block, and the add and submit buttons are
 * passed on to an OnBseInfoWidgetListener.
 */
package com.brarevex.ee.ui.activity.ticket.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.norbetor.android.map.geometry.FMMapCoord;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.JobTicketBean;
import com.brarevex.ee.modle.bean.JobTicketEntryCheckBean;
import com.brarevex.ee.modle.bean.RelationJobTicketResultBean;
import com.brarevex.ee.modle.bean.SpecialOperatingVosRecord;
import com.brarevex.ee.ui.activity.DrawMapActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketCheckApproveActivity;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.WorkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业票审核基础数据
 */
public class JobTicketCheckApproveBaseInfoWidget extends FrameLayout implements View.OnClickListener {

    private LinearLayout ll_base;
    private TextView tv_base;

    // 所有作业都有
    private TextView et_work_num;
    private TextView tv_apply_work_unit;
    private TextView tv_work_apply_time;
    private TextView tv_work_content_title;
    private TextView et_work_content;
    private ViewGroup ll_level;
    private TextView tv_level_title;
    private TextView tv_level;
    private TextView tv_start_time;
    private TextView tv_end_time;
    private TextView tv_apply_time;
    private TextView tv_time1;
    private TextView tv_time2;
    private TextView tv_time3;
    private TextView et_counterpart;
    private TextView et_assessment;
    private ImgVideoLayout ivl;
    private ImgVideoLayout iv_approve_photo;
    private LinearLayout ll_work_place;
    private TextView tv_work_place_title;
    private TextView et_electric_sb_name;
    private TextView et_electric_ed_gl;
    private TextView et_electric_ydr;
    private TextView et_electric_dgz;
    private TextView et_bzr;
    private TextView et_work_place;
    private TextView tv_device;
    private TextView tv_work_place;
    private LinearLayout ll_reviewer;
    private LinearLayout ll_syt;
    private TextView tv_syt;
    private ImgVideoLayout ivl_syt;

    private TextView et_work_type; // 动火
    private ViewGroup ll_dh_fzr;
    private TextView tv_dh_fzr;

    private TextView et_work_unit;
    private LinearLayout ll_work_info;
    private CustomShapeImageView csiv_qian_zi;

    private ViewGroup ll_high;
    private TextView et_height;
    private TextView tv_type_zy;
    private ViewGroup ll_space;
    private TextView et_zy_name;
    private TextView et_old_medium;

    private ViewGroup ll_hoisting;
    private TextView et_tool;
    private TextView et_si_suo_person;
    private TextView tv_command_person;
    private TextView tv_command_person_cert;
    private TextView et_work_weight;

    private ViewGroup ll_break;
    private TextView et_unit_about;
    private TextView et_sm;

    private ViewGroup ll_earth;
    private TextView et_fnf;

    private ViewGroup ll_temporary;
    private TextView et_electric_place;
    private TextView et_power;
    private TextView et_w;
    private ViewGroup ll_blind;
    private TextView et_jiezhi;
    private TextView et_wendu;
    private TextView et_yali;
    private TextView et_cailiao;
    private TextView et_guige;
    private TextView et_bianhao;
    private TextView et_blind_bh;

    private TextView tv_unit_title;
    private LinearLayout ll_time;
    private LinearLayout ll_early_warning_time;

    private LinearLayout ll_work_unit;

    private LinearLayout ll_1;
    private LinearLayout ll_limit_time;
    private TextView tv_early_warning_time;
    private LinearLayout ll_relation_other_work;
    /**
     * Related tickets shown as rows in ll_relation_other_work; setOtherWorkName creates it fresh
     * on every setWidgetData call, and later additions and removals all go through this same list.
     */
    private ArrayList<RelationJobTicketResultBean> mRelationOtherList;

    /**
     * True while the base block is expanded; it starts true in initWidget, and each header click
     * flips it after applying the matching visibility.
     */
    private boolean mBaseIsOpen;

    private TextView et_video;

    /**
     * Drawn work-area points parsed from the bean's points JSON; openDrawMap sends whatever this
     * holds at click time to the map screen.
     */
    private ArrayList<FMMapCoord> mPoints = new ArrayList<>();
    private LinearLayout ll_electron_fence;
    private TextView tv_electron_fence;

    private LinearLayout ll_work_area;
    private TextView tv_work_area;

    public JobTicketCheckApproveBaseInfoWidget(Context context) {
        this(context, null);
    }

    public JobTicketCheckApproveBaseInfoWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated into this widget before initWidget runs, because every findViewById
     * there needs the inflated children to exist.
     */
    public JobTicketCheckApproveBaseInfoWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_job_ticket_check_approve_basic_info_layout, this);
        initWidget();
    }

    /**
     * Caches each child view once so the setters can update them directly; it also wires the
     * header, add and submit views to onClick in this class.
     */
    private void initWidget() {
        mBaseIsOpen = true;
        tv_base = findViewById(R.id.tv_base);
        ll_base = findViewById(R.id.ll_base_container);
        et_work_num = findViewById(R.id.et_work_num);
        tv_apply_work_unit = findViewById(R.id.tv_apply_work_unit);
        tv_work_apply_time = findViewById(R.id.tv_work_apply_time);
        tv_work_content_title = findViewById(R.id.tv_work_content_title);
        et_work_content = findViewById(R.id.et_work_content);
        ll_level = findViewById(R.id.ll_level);
        tv_level = findViewById(R.id.tv_level);
        tv_level_title = findViewById(R.id.tv_level_title);
        tv_start_time = findViewById(R.id.tv_start_time);
        tv_end_time = findViewById(R.id.tv_end_time);
        tv_time1 = findViewById(R.id.tv_time1);
        tv_time2 = findViewById(R.id.tv_time2);
        tv_time3 = findViewById(R.id.tv_time3);
        tv_apply_time = findViewById(R.id.tv_apply_time);
        et_counterpart = findViewById(R.id.et_counterpart);
        et_assessment = findViewById(R.id.et_assessment);
        ivl = findViewById(R.id.ivl_bsst);
        iv_approve_photo = findViewById(R.id.iv_approve_photo);
        ll_work_place = findViewById(R.id.ll_work_place);
        tv_work_place_title = findViewById(R.id.tv_work_place_title);
        et_electric_sb_name = findViewById(R.id.et_electric_sb_name);
        et_electric_ed_gl = findViewById(R.id.et_electric_ed_gl);
        et_electric_ydr = findViewById(R.id.et_electric_ydr);
        et_electric_dgz = findViewById(R.id.et_electric_dgz);
        et_bzr = findViewById(R.id.et_bzr);
        et_work_place = findViewById(R.id.et_work_place);
        et_work_type = findViewById(R.id.et_work_type);
        ll_reviewer = findViewById(R.id.ll_reviewer);
        ll_relation_other_work = findViewById(R.id.ll_relation_other_work);
        ll_dh_fzr = findViewById(R.id.ll_dh_fzr);
        tv_dh_fzr = findViewById(R.id.tv_dh_fzr);
        et_work_unit = findViewById(R.id.et_work_unit);
        ll_work_info = findViewById(R.id.ll_work_info);
        csiv_qian_zi = findViewById(R.id.csiv_qian_zi);
        ll_high = findViewById(R.id.ll_high);
        et_height = findViewById(R.id.et_height);
        ll_space = findViewById(R.id.ll_space);
        et_zy_name = findViewById(R.id.et_zy_name);
        et_old_medium = findViewById(R.id.et_old_medium);
        ll_hoisting = findViewById(R.id.ll_hoisting);
        et_tool = findViewById(R.id.et_tool);
        et_si_suo_person = findViewById(R.id.et_si_suo_person);
        tv_command_person = findViewById(R.id.tv_command_person);
        tv_command_person_cert = findViewById(R.id.tv_command_person_cert);
        et_work_weight = findViewById(R.id.et_work_weight);
        ll_break = findViewById(R.id.ll_break);
        et_unit_about = findViewById(R.id.et_unit_about);
        et_sm = findViewById(R.id.et_sm);
        ll_earth = findViewById(R.id.ll_earth);
        et_fnf = findViewById(R.id.et_fnf);
        ll_temporary = findViewById(R.id.ll_temporary);
        et_electric_place = findViewById(R.id.et_electric_place);
        et_power = findViewById(R.id.et_power);
        et_w = findViewById(R.id.et_w);
        ll_blind = findViewById(R.id.ll_blind);
        et_jiezhi = findViewById(R.id.et_jiezhi);
        et_wendu = findViewById(R.id.et_wendu);
        et_yali = findViewById(R.id.et_yali);
        et_cailiao = findViewById(R.id.et_cailiao);
        et_guige = findViewById(R.id.et_guige);
        et_bianhao = findViewById(R.id.et_bianhao);
        et_blind_bh = findViewById(R.id.et_blind_bh);
        et_video = findViewById(R.id.et_video);
        tv_device = findViewById(R.id.tv_device);
        tv_work_place = findViewById(R.id.tv_work_place);
        ll_early_warning_time = findViewById(R.id.ll_early_warning_time);
        ll_work_unit = findViewById(R.id.ll_work_unit);
        tv_type_zy = findViewById(R.id.tv_type_zy);
        ll_syt = findViewById(R.id.ll_syt);
        tv_syt = findViewById(R.id.tv_syt);
        ivl_syt = findViewById(R.id.ivl_syt);
        ll_1 = findViewById(R.id.ll_1);
        ll_limit_time = findViewById(R.id.ll_limit_time);
        tv_early_warning_time = findViewById(R.id.tv_early_warning_time);
        tv_early_warning_time = findViewById(R.id.tv_early_warning_time);
        tv_early_warning_time = findViewById(R.id.tv_early_warning_time);
        findViewById(R.id.tv_relation_other_work_submit).setOnClickListener(this);
        findViewById(R.id.tv_relation_other_work_add).setOnClickListener(this);
        tv_base.setOnClickListener(this);
        ll_time = findViewById(R.id.ll_time);
        tv_unit_title = findViewById(R.id.tv_unit_title);
        ll_electron_fence = findViewById(R.id.ll_electron_fence);
        tv_electron_fence = findViewById(R.id.tv_electron_fence);
        ll_work_area = findViewById(R.id.ll_work_area);
        tv_work_area = findViewById(R.id.tv_work_area);
    }

    /**
     * 基础数据展示
     */
    public void setWidgetData(Activity mActivity, FireParamBean jobTicketBean, int workTicketType) {
        // Fields common to every ticket type are filled first; the type-dependent titles and
        // sections come later from setWorkContentTitle and setOtherData.
        et_work_num.setText(jobTicketBean.num);
        et_work_content.setText(jobTicketBean.content);
        tv_apply_work_unit.setText(jobTicketBean.getApplyDept());
        tv_work_apply_time.setText(jobTicketBean.getApplyTime());

        setLevelData(jobTicketBean, workTicketType);
        setTimeData(jobTicketBean, mActivity);
        et_counterpart.setText(jobTicketBean.projectCounterpart);
        et_assessment.setText(jobTicketBean.riskAssessment);

        String dangerIdentPic = jobTicketBean.getDangerIdentPic();
        // Danger-identification media is only loaded when the bean has a value, so an empty value
        // leaves the layout's default content in place.
        if (!TextUtils.isEmpty(dangerIdentPic)) {
            ivl.setNetData(mActivity, "", dangerIdentPic, path -> openDangerPicGallery(mActivity, path));
        }

        String approvePhoto = jobTicketBean.approvePhoto;
        if (!TextUtils.isEmpty(approvePhoto)) {
            iv_approve_photo.setNetData(mActivity, "", approvePhoto, path -> openApprovePhotoGallery(mActivity, path));
        }

        tv_device.setText(StringUtil.empty(jobTicketBean.devIdCard));

        setReviewerData(jobTicketBean, mActivity); // 复核人
        // Besides drawing rows, this resets mRelationOtherList, so it must run before any call to
        // setRelationOtherWorkData.
        setOtherWorkName(jobTicketBean, mActivity); // 关联作业
        et_work_unit.setText(jobTicketBean.zyDept);

        setZyrInfoData(mActivity, jobTicketBean); // 作业人等
        // The signature image is loaded only when WorkUtil yields a non-empty address, with the
        // default image used while it loads or if it fails.
        String  url      = WorkUtil.getSignToSting(jobTicketBean.getApplySign());
        if (!TextUtils.isEmpty(url)) {
            GlideUtil.loadPic(mActivity, url, R.drawable.ic_default_image, csiv_qian_zi);
        }
        et_video.setText(StringUtil.empty(jobTicketBean.getVname()));
        tv_dh_fzr.setText(jobTicketBean.jobUserName);
        // The content label depends only on the type number, so it is set apart from the content
        // text filled above.
        setWorkContentTitle(workTicketType);

        // 设置各个作业数据
        setOtherData(mActivity, jobTicketBean, workTicketType);

        String listBeans = jobTicketBean.points;
        // The points text is parsed into a coordinate list; whether that list has entries decides
        // between the two states of the map entry below.
        mPoints = GsonUtil.getGson().fromJson(StringUtil.empty(listBeans),
                new TypeToken<ArrayList<FMMapCoord>>() {}.getType());
        // With no points, the map link reads 未绘制 and cannot be tapped, and the early-warning row
        // is hidden and cleared.
        if (!CollectionUtil.notEmpty(mPoints)) {
            tv_work_place.setText("未绘制");
            tv_work_place.setEnabled(false);
            ll_early_warning_time.setVisibility(View.GONE);
            tv_early_warning_time.setText("");
        } else {
            tv_work_place.setText("已绘制");
            tv_work_place.setEnabled(true);
            mPoints = GsonUtil.getGson().fromJson(jobTicketBean.points,
                    new TypeToken<ArrayList<FMMapCoord>>() {}.getType());
            // Tapping opens the map with the points held in mPoints at that moment.
            tv_work_place.setOnClickListener(view -> openDrawMap(mActivity, jobTicketBean, view));
            ll_early_warning_time.setVisibility(View.VISIBLE);
            // The warning row is shown even when outDuration is 0, but its text is set only for a
            // non-zero value, e.g. 30 becomes "30分钟".
            if (jobTicketBean.outDuration != 0) {
                tv_early_warning_time.setText(jobTicketBean.outDuration + "分钟");
            }
        }

        String riskPointArea = jobTicketBean.riskPointArea;
        String riskPointName = jobTicketBean.riskPointName;
        // Without a risk-point name the whole area row is hidden, even if an area is present; with
        // area "A" and name "B" it shows "A-B", and with name only it shows "B".
        if (TextUtils.isEmpty(riskPointName)) {
            ll_work_area.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(riskPointArea)) {
                tv_work_area.setText(riskPointName);
            } else {
                tv_work_area.setText(riskPointArea + "-" + riskPointName);
            }
            ll_work_area.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Starts DrawMapActivity with the points, the bean's groupId and a draw value of 2 as extras;
     * the view argument is not read.
     */
    private void openDrawMap(Activity mActivity, FireParamBean jobTicketBean, View view) {
        Intent intent = new Intent(mActivity, DrawMapActivity.class);
        intent.putExtra("map_points", mPoints);
        intent.putExtra("groupId", jobTicketBean.groupId);
        intent.putExtra("draw", 2);
        mActivity.startActivity(intent);
    }

    /**
     * 设置等级数据
     */
    private void setLevelData(FireParamBean jobTicketBean, int mWorkTicketType) {
        // Only ticket types 1, 3 and 4 show a level row; every other type hides it.
        if (mWorkTicketType == 1 || mWorkTicketType == 3 || mWorkTicketType == 4) {
            ll_level.setVisibility(View.VISIBLE);
            // The bean's grade counts from 1 while the WorkUtil lists are indexed from 0, so one
            // is subtracted and anything below zero is clamped. For example, grade 3 reads index
            // 2, and grade 0 or 1 both read index 0.
            int grade = jobTicketBean.grade - 1;
            if (grade < 0) {
                grade = 0;
            }
            String levelTitle;
            String level;
            // Type 1 uses a 动火 title and its own list, type 3 a height list, and type 4 a level-4
            // list; types 3 and 4 share the 作业级别 title.
            if (mWorkTicketType == 1) {
                levelTitle = "动火级别：";
                level = WorkUtil.JOB_TICKET_LEVEL1.get(grade);
            } else if (mWorkTicketType == 3) {
                levelTitle = "作业级别：";
                level = WorkUtil.JOB_TICKET_HIGHT.get(grade);
            } else {
                levelTitle = "作业级别：";
                level = WorkUtil.JOB_TICKET_LEVEL4.get(grade);
            }
            tv_level_title.setText(levelTitle);
            tv_level.setText(level);
        } else {
            ll_level.setVisibility(View.GONE);
        }
    }

    /**
     * 设置作业数据
     */
    private void setOtherData(Activity mActivity, FireParamBean jobTicketBean, int workTicketType) {
        // Each branch only switches on the sections its type needs, plus a few it switches off, so
        // every other section keeps the visibility set in the layout. A type number outside 1 to 8
        // shows no type-specific section at all.
        if (workTicketType == 1) {
            ll_limit_time.setVisibility(View.VISIBLE);
            ll_1.setVisibility(View.VISIBLE);
            et_work_type.setText(jobTicketBean.way); // 动火类型
            setWorkPlaceData(jobTicketBean, workTicketType);
        } else if (workTicketType == 2) {
            ll_limit_time.setVisibility(View.VISIBLE);
            ll_space.setVisibility(View.VISIBLE);
            et_zy_name.setText(jobTicketBean.getZyName());
            et_old_medium.setText(jobTicketBean.originalMediaName);
            setWorkPlaceData(jobTicketBean, workTicketType);
        } else if (workTicketType == 3) { // 高处有效期
            ll_limit_time.setVisibility(View.VISIBLE);
            ll_high.setVisibility(View.VISIBLE);
            et_height.setText(jobTicketBean.height);
            setWorkPlaceData(jobTicketBean, workTicketType);
        } else if (workTicketType == 4) {
            // Hoisting (type 4) does not show ll_limit_time and hides the 动火 responsible-person
            // row, whose name was already filled in setWidgetData.
            ll_hoisting.setVisibility(View.VISIBLE);
            et_tool.setText(jobTicketBean.tool);
            et_si_suo_person.setText(jobTicketBean.siSuoPerson);
            tv_command_person.setText(StringUtil.empty(jobTicketBean.getCommandUserName()));
            tv_command_person_cert.setText(StringUtil.empty(jobTicketBean.commandUserCert));
            et_work_weight.setText(jobTicketBean.liftingWeightMass);
            ll_dh_fzr.setVisibility(View.GONE);
            setWorkPlaceData(jobTicketBean, workTicketType);
        } else if (workTicketType == 5) {
            // Types 5, 6 and 8 relabel the unit as 申请单位; types 5 and 8 also hide the time block
            // and skip the work-place section, showing a picture section instead.
            tv_unit_title.setText("申请单位");
            ll_time.setVisibility(View.GONE);
            ll_break.setVisibility(View.VISIBLE);
            et_unit_about.setText(jobTicketBean.zyDeptRela);
            et_sm.setText(jobTicketBean.otherDesc);

            setSytData(mActivity, jobTicketBean, workTicketType);
        } else if (workTicketType == 6) {
            tv_unit_title.setText("申请单位");
            ll_earth.setVisibility(View.VISIBLE);
            et_fnf.setText(jobTicketBean.zyAreaWayContent);

            setWorkPlaceData(jobTicketBean, workTicketType);
            setSytData(mActivity, jobTicketBean, workTicketType);
        } else if (workTicketType == 7) {
            // Type 7 hides the work-unit row and fills the temporary-power fields, including the
            // device, rated-power and personnel fields that sit in the work-place area.
            ll_work_unit.setVisibility(View.GONE);
            ll_limit_time.setVisibility(View.VISIBLE);
            ll_temporary.setVisibility(View.VISIBLE);
            et_electric_place.setText(jobTicketBean.powerPoint);
            et_power.setText(jobTicketBean.voltage);
            et_w.setText(jobTicketBean.allowPower);
            et_electric_sb_name.setText(jobTicketBean.powerName);
            et_electric_ed_gl.setText(jobTicketBean.devicePower);
            et_electric_ydr.setText(jobTicketBean.usePowerName);
            et_electric_dgz.setText(jobTicketBean.powerPersonNum);
            setWorkPlaceData(jobTicketBean, workTicketType);
        } else if (workTicketType == 8) {
            tv_unit_title.setText("申请单位");
            ll_time.setVisibility(View.GONE);
            ll_blind.setVisibility(View.VISIBLE);
            tv_type_zy.setText(jobTicketBean.getZyType());
            et_jiezhi.setText(jobTicketBean.mediumName);
            et_wendu.setText(jobTicketBean.temperature);
            et_yali.setText(jobTicketBean.pressure);
            et_cailiao.setText(jobTicketBean.blindPlateMate);
            et_guige.setText(jobTicketBean.spec);
            et_bianhao.setText(jobTicketBean.numbers);
            et_blind_bh.setText(jobTicketBean.getPicNum());
            et_bzr.setText(jobTicketBean.getBzPerson());

            setSytData(mActivity, jobTicketBean, workTicketType);
        }
    }

    /**
     * Shows the picture section used by types 5, 6 and 8, with its title chosen by type, and loads
     * the bean's picture into ivl_syt. Any other type would get an empty title.
     */
    private void setSytData(Activity mActivity, FireParamBean jobTicketBean, int
            workTicketType) {
        ll_syt.setVisibility(View.VISIBLE);
        String title = "";
        if (workTicketType == 5) {
            title = "地段示意图：";
        } else if (workTicketType == 6) {
            title = "附图：";
        } else if (workTicketType == 8) {
            title = "盲板位置图：";
        }
        tv_syt.setText(title);
        ivl_syt.setNetData(mActivity, "", jobTicketBean.picture,
                path -> openSytGallery(mActivity, path));
    }

    private void openSytGallery(Activity mActivity, String path) {
        GalleryUtil.toGallery(mActivity, path, ivl_syt);
    }

    /**
     * Builds one name row per reviewer from the approve-names JSON. Empty text returns at once,
     * and null entries are skipped.
     */
    private void setReviewerData(FireParamBean jobTicketBean, Activity mActivity) {
        String listBeans = jobTicketBean.getApproveNames();
        if (TextUtils.isEmpty(listBeans)) {
            return;
        }
        List<JobTicketBean.User> list = GsonUtil.getGson().fromJson(listBeans,
                new TypeToken<List<JobTicketBean.User>>() {}.getType());
        if (CollectionUtil.notEmpty(list)) {
            List<String> nameList = new ArrayList<>();
            for (JobTicketBean.User bean : list) {
                if (bean == null) {
                    continue;
                }
                nameList.add(bean.getName());
            }
            // Existing rows are only cleared once there is at least one name to show, so a list of
            // only nulls leaves the previous rows untouched.
            if (!CollectionUtil.notEmpty(nameList)) {
                return;
            }
            ll_reviewer.removeAllViews();
            for (int i = 0; i < nameList.size(); i++) {
                View     view     = LayoutInflater.from(mActivity).inflate(R.layout.relation_other_people_layout, null);
                ImageView ivDelete = view.findViewById(R.id.iv_delete);
                // These rows reuse the related-ticket row layout, so its delete icon is hidden to
                // keep reviewers read-only.
                ivDelete.setVisibility(View.GONE);
                TextView textView = view.findViewById(R.id.tv_name);
                textView.setText(nameList.get(i));
                ll_reviewer.addView(view);
            }
        }
    }

    /**
     * Defaults to 作业内容; types 4, 5 and 8 swap in the hoisting, road-break and equipment/pipe
     * labels.
     */
    private void setWorkContentTitle(int workTicketType) {
        String text = "作业内容：";
        if (workTicketType == 4) {
            text = "吊物内容：";
        } else if (workTicketType == 5) {
            text = "断路原因：";
        } else if (workTicketType == 8) {
            text = "设备/管道名称：";
        }
        tv_work_content_title.setText(text);
    }

    /**
     * Splits the bean's operator records by isCommand: entries with 1 go into mCommandList, and
     * all others into mWorkList. Only mWorkList is rendered here, one item per worker.
     */
    private void setZyrInfoData(Activity mActivity, FireParamBean jobTicketBean) {
        List<SpecialOperatingVosRecord.ListBean> mWorkList    = new ArrayList<>(); // 作业人
        List<SpecialOperatingVosRecord.ListBean> mCommandList = new ArrayList<>(); // 指挥人
        List<SpecialOperatingVosRecord.ListBean> list = jobTicketBean.tZyOpers;
        if (CollectionUtil.notEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                SpecialOperatingVosRecord.ListBean bean = list.get(i);
                if (bean == null) {
                    continue;
                }
                if (bean.isCommand == 1) { // 指挥人
                    mCommandList.add(bean);
                } else {
                    mWorkList.add(bean);
                }
            }
            // The container is cleared only when there is at least one worker, so an empty or
            // all-command list keeps the previous rows.
            if (CollectionUtil.notEmpty(mWorkList)) {
                ll_work_info.removeAllViews();
                for (int i = 0; i < mWorkList.size(); i++) {
                    SpecialOperatingVosRecord.ListBean workBean = mWorkList.get(i);
                    View                               view     = LayoutInflater.from(mActivity).inflate(R.layout.job_ticket_special_item, null);
                    TextView textView = view.findViewById(R.id.tv_name);
                    textView.setText("姓名：" + workBean.name);
                    TextView tv_kind = view.findViewById(R.id.tv_kind);
                    // A missing certificate type or number is shown as 暂无, not as a blank.
                    tv_kind.setText("作业证类型：" + (TextUtils.isEmpty(workBean.workKind) ? "暂无" : workBean.workKind));
                    TextView tv_num = view.findViewById(R.id.tv_num);
                    tv_num.setText("证件号：" + (TextUtils.isEmpty(workBean.certNum) ? "暂无" : workBean.certNum));
                    view.findViewById(R.id.iv_delete).setVisibility(View.GONE);
                    ll_work_info.addView(view);
                }
            }
        }
    }

    /**
     * Reveals the place row and sets its title: 动火 wording for type 1, 吊装 for type 4, and the
     * generic wording for the rest. For type 2 the title's compound drawables are also cleared.
     */
    private void setWorkPlaceData(FireParamBean jobTicketBean, int workTicketType) {
        ll_work_place.setVisibility(View.VISIBLE);
        String placeTitle = "作业地点：";
        if (workTicketType == 1) { // 动火作业票
            placeTitle = "动火地点/部位：";
        } else if (workTicketType == 4) {
            placeTitle = "吊装地点：";
        }
        tv_work_place_title.setText(placeTitle);
        et_work_place.setText(jobTicketBean.place);
        if (workTicketType == 2) {
            tv_work_place_title.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Returns the list held by the widget, not a copy, and it includes every addition and removal
     * the user has made.
     */
    public ArrayList<RelationJobTicketResultBean> getRelationOtherList() {
        return mRelationOtherList;
    }

    /**
     * Merges newly picked related tickets into mRelationOtherList, skipping null entries and any
     * whose id matches an existing entry, then rebuilds the rows. When the current list is empty,
     * the new list is appended whole without that check.
     */
    public void setRelationOtherWorkData(ArrayList<RelationJobTicketResultBean> relationOtherWorkResultBeans,
                                         Activity mActivity) {
        if (!CollectionUtil.isEmpty(mRelationOtherList)) { // 元数据不为空 添加新数据 去重
            for (RelationJobTicketResultBean newBean : relationOtherWorkResultBeans) {
                if (newBean == null) {
                    continue;
                }
                boolean isExit = false;
                for (int i = 0; i < mRelationOtherList.size(); i++) {
                    RelationJobTicketResultBean oldBean = mRelationOtherList.get(i);
                    if (oldBean == null) {
                        continue;
                    }
                    if (newBean.id == oldBean.id) {
                        isExit = true;
                        break;
                    }
                }
                if (isExit) continue;
                mRelationOtherList.add(newBean);
            }
        } else {
            mRelationOtherList.addAll(relationOtherWorkResultBeans);
        }
        addRelationOtherWorkData(mActivity);
    }

    /**
     * Starts with an empty list so repeated setWidgetData calls never keep stale entries. Text
     * without "id" is treated as holding no ticket objects and is not parsed.
     */
    private void setOtherWorkName(FireParamBean jobTicketBean, Activity mActivity) {
        mRelationOtherList = new ArrayList<>();
        String otherZy = jobTicketBean.getOtherZy();
        if (TextUtils.isEmpty(otherZy)) {
            return;
        }
        if (otherZy.contains("id")) {
            ArrayList<RelationJobTicketResultBean> list = GsonUtil.getGson()
                    .fromJson(otherZy, new TypeToken<List<RelationJobTicketResultBean>>() {}.getType());
            if (CollectionUtil.notEmpty(list)) {
                mRelationOtherList = list;
                addRelationOtherWorkData(mActivity);
            }
        }
    }

    /**
     * Redraws every related-ticket row from mRelationOtherList, each labelled type-num and wired
     * for delete and for opening that ticket.
     */
    private void addRelationOtherWorkData(Activity mActivity) {
        ll_relation_other_work.removeAllViews();
        for (int i = 0; i < mRelationOtherList.size(); i++) {
            RelationJobTicketResultBean relationJobTicketResultBean = mRelationOtherList.get(i);
            View                        view     = LayoutInflater.from(mActivity).inflate(R.layout.relation_other_people_layout, null);
            TextView textView = view.findViewById(R.id.tv_name);
            textView.setText(StringUtil.empty(relationJobTicketResultBean.type) + "-" +
                    StringUtil.empty(relationJobTicketResultBean.num));
            // The captured index is only valid for this rendering; removeRelationOtherItem redraws
            // all rows right away, so each delete icon again matches its position.
            int finalI = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(view1 -> removeRelationOtherItem(finalI, mActivity,
                    view1));
            // Opens the related ticket in the review activity, using its id as the work id,
            // activity type 4 and the ticket's own types value.
            textView.setOnClickListener(view1 -> {
                JobTicketEntryCheckBean bean = new JobTicketEntryCheckBean();
                bean.setWorkId(relationJobTicketResultBean.id);  // 作业票流水号
                bean.setActivityType(4);
                bean.setJobTicketType(relationJobTicketResultBean.types);
                JobTicketCheckApproveActivity.start(mActivity, bean);
            });
            ll_relation_other_work.addView(view);
        }
    }

    /**
     * Removes by position and then redraws, so the rows stay in step with the list; the view
     * argument is not read.
     */
    private void removeRelationOtherItem(int index, Activity mActivity, View view) {
        mRelationOtherList.remove(index);
        addRelationOtherWorkData(mActivity);
    }

    private void setTimeData(FireParamBean jobTicketBean, Activity mActivity) {
        tv_start_time.setText(jobTicketBean.startTime);
        tv_end_time.setText(jobTicketBean.endTime);
        tv_time1.setText(StringUtil.empty(jobTicketBean.startTimeFact));
        tv_time2.setText(StringUtil.empty(jobTicketBean.endTimeFact));
        // The estimated end time is shown only when present, with a suffix coloured red when
        // timeState is 1 and green otherwise. With "10:00" the span starts at index 5 and covers "
        // (超时)", so the time itself keeps the default colour.
        if (!TextUtils.isEmpty(jobTicketBean.estimateEndTime)) {
            String             time = jobTicketBean.estimateEndTime + (jobTicketBean.timeState == 1 ? " (超时)" :
                    " (未超时)");
            SpannableString    ss   = new SpannableString(time);
            ForegroundColorSpan span = jobTicketBean.timeState == 1 ? new ForegroundColorSpan(ContextCompat.getColor(mActivity,
                    R.color.cl_red)) : new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.cl_green));
            ss.setSpan(span, jobTicketBean.estimateEndTime.length(), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_time3.setText(ss);
        }
        tv_apply_time.setText(formatLimitTime(jobTicketBean.validTime));
    }

    /**
     * Durations up to 72 are shown in hours and longer ones in whole days by integer division, so
     * 72 gives "72小时", 96 gives "4天" and 100 also gives "4天".
     */
    private String formatLimitTime(int validTime) {
        if (validTime <= 72) {
            return validTime + "小时";
        }
        return (validTime / 24) + "天";
    }

    private void openDangerPicGallery(Activity mActivity, String path) {
        GalleryUtil.toGallery(mActivity, path, ivl);
    }

    private void openApprovePhotoGallery(Activity mActivity, String path) {
        GalleryUtil.toGallery(mActivity, path, iv_approve_photo);
    }

    @Override
    public void onClick(View view) {
        // The header toggles the base block; the add and submit buttons only notify the listener,
        // doing nothing when none is set.
        switch (view.getId()) {
        /** 基础信息 **/
        case R.id.tv_base:
            // The visibility is chosen from the state before the flip: while open, the click hides
            // the block and marks the header selected.
            ll_base.setVisibility(mBaseIsOpen ? GONE : VISIBLE);
            tv_base.setSelected(mBaseIsOpen);
            mBaseIsOpen = !mBaseIsOpen;
            break;
        case R.id.tv_relation_other_work_add:
            if (null != mOnBseInfoWidgetListener) {
                mOnBseInfoWidgetListener.onClickEditRelation();
            }
            break;
        case R.id.tv_relation_other_work_submit:
            if (null != mOnBseInfoWidgetListener) {
                mOnBseInfoWidgetListener.onClickSubmitRelation();
            }
            break;
        default:
            break;
        }
    }

    /**
     * Optional host callback for the related-ticket buttons; it may stay null, and onClick checks
     * for that.
     */
    private OnBseInfoWidgetListener mOnBseInfoWidgetListener;

    public void setOnBseInfoWidgetListener(OnBseInfoWidgetListener listener) {
        mOnBseInfoWidgetListener = listener;
    }

    /**
     * Lets the host handle related-ticket editing and submission, since this widget only displays
     * the list and raises the two button events.
     */
    public interface OnBseInfoWidgetListener {

        void onClickEditRelation();

        void onClickSubmitRelation();
    }

}
