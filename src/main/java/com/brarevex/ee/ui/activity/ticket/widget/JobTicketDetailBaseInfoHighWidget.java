/*
 * Shows a job ticket's details as a read-only panel. The constructor inflates the layout into this
 * view, and initWidget then caches references to its views. setWidgetData reads a FireParamBean
 * and fills the times and fields common to every ticket. Its localType argument chooses whether
 * the level row is shown and which pair of type-specific sections, one for each value from 1 to 8,
 * is made visible and filled. The cached view fields are the only state shared between these
 * methods, so initWidget must finish before setWidgetData runs; the constructor already guarantees
 * this.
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
 * Each ticket type has two containers, for example ll1_fire and ll1_fire2. setWidgetData only ever
 * sets them to VISIBLE, so their starting visibility comes from the layout.
 */
public class JobTicketDetailBaseInfoHighWidget extends FrameLayout {
	private LinearLayout ll3_height2, ll4_diaozhuang2, ll6_dongtu2, ll7_yongdian2,ll8_mangban2;
	private ViewGroup ll1_fire,ll2_space;
	private ViewGroup ll1_fire2;
	private LinearLayout ll2_space2;
	private LinearLayout ll3_height;
	private LinearLayout ll4_diaozhuang;
	private LinearLayout ll5_duanlu;
	private LinearLayout ll5_duanlu2;
	private LinearLayout ll6_dongtu;
	private LinearLayout ll7_yongdian;
	private LinearLayout ll8_mangban;

	private EditText ll4_et1, ll3_et1, ll3_et2, ll6_et1, ll6_dongtu2_et1, ll6_dongtu2_et2, ll6_dongtu2_et3, ll7_et1, ll7_et2, ll7_et3,ll1_fire2_et1;
	private EditText ll8_et1,ll8_et2,ll8_et3,ll8_et4,ll8_et5,ll8_et6,ll8_et7,ll8_mangban2_et1;

	private EditText ll2_space2_et2, ll2_et2, ll2_et1, ll2_space2_et1;

	private EditText ll4_diaozhuang2_et1, ll7_et4, ll4_et2;

	private EditText ll5_et2,ll5_et3,ll5_et4;
	private ImgVideoLayout ll5_duanlu2_img1,ll6_dongtu2_img4,ll8_mangban2_img2;

	private TextView tv_start_time_ymd, tv_start_time_hms, tv_end_time_ymd, tv_end_time_hms;
	private TextView tv_time1, tv_time2, tv_time3, tv_apply_time;

	private TextView tv_level, et_work_num, et_work_place;

	private TextView et_work_content, et_assessment;
	private TextView et_work_unit, et_work_unit_charge, et_check_ticket_people;
	private TextView et_monitoring, et_counterpart;
	private ViewGroup ll_level;
	private EditText et_work_type;
	private TextView check_people_tx;
	private TextView video_equipment_tx;

	public JobTicketDetailBaseInfoHighWidget(Context context) {
		this(context, null);
	}

	public JobTicketDetailBaseInfoHighWidget(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Inflation must come before initWidget, because findViewById can only find views once they
	 * have been added to this FrameLayout. The other two constructors delegate here, so every way
	 * of creating the widget ends up ready for setWidgetData.
	 */
	public JobTicketDetailBaseInfoHighWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		LayoutInflater.from(context).inflate(
				R.layout.widget_job_ticket_detail_basic_info_high_layout, this);
		initWidget();
	}

	/**
	 * Passes the clicked URL and the image layout it came from to GalleryUtil. The three
	 * open*Gallery methods differ only in which image layout they pass, and each is reached from a
	 * click callback set in setWidgetData.
	 */
	private void openDuanluGallery(Activity activity, String url) {
		GalleryUtil.toGallery(activity, url, ll5_duanlu2_img1);
	}

	private void openDongtuGallery(Activity activity, String url) {
		GalleryUtil.toGallery(activity, url, ll6_dongtu2_img4);
	}

	private void openMangbanGallery(Activity activity, String url) {
		GalleryUtil.toGallery(activity, url, ll8_mangban2_img2);
	}

	/**
	 * Every lookup is by id in the inflated layout. A field whose id is missing from the layout
	 * stays null, and setWidgetData would then throw when it uses that field. check_people_tx is
	 * bound to R.id.tv_check_people, so its field name and id do not match.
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
		et_check_ticket_people = findViewById(R.id.et_check_ticket_people);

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


		check_people_tx =  findViewById(R.id.tv_check_people);

		video_equipment_tx =  findViewById(R.id.video_equipment_tx);
	}

	/**
	 * bean must not be null, because its fields are read without checks. activity is used only by
	 * the image layouts for types 5, 6 and 8. Calling this method again on the same widget can
	 * leave text and visible sections from the earlier call, because fields skipped on this call
	 * are not cleared.
	 */
	public void setWidgetData(Activity activity, FireParamBean bean, int localType) {
		tv_time1.setText(bean.startTimeFact);
		tv_time2.setText(bean.endTimeFact);
		// tv_time3 is written only when estimateEndTime has text; otherwise it keeps whatever it
		// already showed. timeState 1 adds the overtime suffix in red, and any other value adds
		// the other suffix in green.
		if(!TextUtils.isEmpty(bean.estimateEndTime)){
			SpannableString spannableString = new SpannableString(bean.estimateEndTime + (bean.timeState == 1 ? " (超时)" : " (未超时)"));
			ForegroundColorSpan colorSpan  =  bean.timeState == 1 ?
					new ForegroundColorSpan(getResources().getColor(R.color.cl_red)) :
					new ForegroundColorSpan(getResources().getColor(R.color.cl_green));
			// The span starts at the length of estimateEndTime, so only the appended suffix is
			// coloured. For a 5-character estimateEndTime followed by a 6-character suffix, the
			// span covers characters 5 through 11.
			spannableString.setSpan(colorSpan, bean.estimateEndTime.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tv_time3.setText(spannableString);
		}
		
		
		
		et_work_num.setText(bean.num);
		String startTime = bean.startTime;
		// A non-empty startTime must contain a space between its date part and its time part.
		// Without one, split returns a single element and reading index 1 throws
		// ArrayIndexOutOfBoundsException. The same rule applies to endTime below.
		if (!TextUtils.isEmpty(startTime)) {
			tv_start_time_ymd.setText(startTime.split(" ")[0]);
			tv_start_time_hms.setText(startTime.split(" ")[1]);
		}

		String endTime = bean.endTime;
		if (!TextUtils.isEmpty(endTime)) {
			tv_end_time_ymd.setText(endTime.split(" ")[0]);
			tv_end_time_hms.setText(endTime.split(" ")[1]);
		}

		int validTime = bean.validTime;
		// validTime is an int, so a missing value shows as 0 with the hour suffix, and 8 shows as
		// 8 followed by the suffix.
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

		// Any localType of 4 or less shows the level row, including 0 and negative values. For
		// those, no branch matches, so ticketName stays "" and the row is shown empty.
		if (localType <= 4) {
			ll_level.setVisibility(View.VISIBLE);
			// grade is 1-based and the WorkUtil lists are 0-based. grade 3 reads index 2, while
			// grade 0 or less is clamped to index 0. A grade beyond the list's size makes get
			// throw.
			int level = bean.grade - 1;
			if (level < 0) {
				level = 0;
			}
			String ticketName = "";
			if (localType == 1) {
				ticketName = WorkUtil.JOB_TICKET_LEVEL1.get(level);
			} else if (localType == 2) {
				ticketName = WorkUtil.JOB_TICKET_LEVEL2.get(level);
			} else if (localType == 3) {
				// Type 3 reads JOB_TICKET_LEVEL5, not a list numbered 3.
				ticketName = WorkUtil.JOB_TICKET_LEVEL5.get(level);
			} else if (localType == 4) {
				ticketName = WorkUtil.JOB_TICKET_LEVEL4.get(level);
			}
			tv_level.setText(ticketName);
		} else {
			ll_level.setVisibility(View.GONE);
		}
		// There is no default case, so a localType outside 1 to 8 makes no section visible and
		// fills no type-specific field.
		switch (localType) {
		case 1: {
			ll1_fire.setVisibility(View.VISIBLE);
			ll1_fire2.setVisibility(View.VISIBLE);
			et_work_type.setText(bean.way);
			ll1_fire2_et1.setText(bean.jobUserName);
			break;
		}
		case 2: {
			ll2_space.setVisibility(View.VISIBLE);
			ll2_space2.setVisibility(View.VISIBLE);
			ll2_et1.setText(bean.mediumName);
			ll2_space2_et1.setText(bean.affiliatedUnit);
			ll2_space2_et2.setText(bean.originalMediaName);
			break;
		}
		case 3: {
			ll3_height.setVisibility(View.VISIBLE);
			ll3_height2.setVisibility(View.VISIBLE);
			ll3_et1.setText(bean.height);
			break;
		}
		case 4: {
			ll4_diaozhuang.setVisibility(View.VISIBLE);
			ll4_diaozhuang2.setVisibility(View.VISIBLE);
			ll4_et1.setText(bean.tool);
			ll4_diaozhuang2_et1.setText(bean.liftingWeightMass);
			break;
		}
		case 5: {
			
			ll5_duanlu.setVisibility(View.VISIBLE);
			ll5_duanlu2.setVisibility(View.VISIBLE);
			ll5_et2.setText(bean.zyDeptRela);
			ll5_et3.setText(bean.reason);
			
			// The lambda captures activity, so a tap on an image opens the gallery for that URL
			// through openDuanluGallery.
			ll5_duanlu2_img1.setNetData(activity, "", bean.picture, url -> openDuanluGallery(activity, url));
			break;
		}
		case 6: {
			ll6_dongtu.setVisibility(View.VISIBLE);
			ll6_dongtu2.setVisibility(View.VISIBLE);
			ll6_dongtu2_et1.setText(bean.way);
			
			// jobType holds JSON that Gson parses into JobTypeBean. Gson returns null for null or
			// empty input, and the null check then leaves area and depth as they were. Malformed
			// JSON makes Gson throw JsonSyntaxException, which this method does not catch.
			JobTypeBean decodeBean = GsonUtil.getGson().fromJson(bean.jobType, new TypeToken<JobTypeBean>() {
			}.getType());
			if(decodeBean !=null) {
				ll6_dongtu2_et2.setText(decodeBean.area);
				ll6_dongtu2_et3.setText(decodeBean.depth);
			}
			
			ll6_dongtu2_img4.setNetData(activity, "", bean.picture, url -> openDongtuGallery(activity, url));
			break;
		}
		case 7: {
			ll7_yongdian.setVisibility(View.VISIBLE);
			ll7_yongdian2.setVisibility(View.VISIBLE);

			// Only three of the four type-7 text fields are filled here; ll7_et4 is never written.
			ll7_et1.setText(bean.powerPoint);
			ll7_et2.setText(bean.voltage);
			ll7_et3.setText(bean.devicePower);


			break;
		}
		case 8: {
			
			ll8_mangban.setVisibility(View.VISIBLE);
			ll8_mangban2.setVisibility(View.VISIBLE);

			ll8_et1.setText(bean.devicePipeName);
			ll8_et2.setText(bean.mediumName);
			ll8_et3.setText(bean.temperature);
			ll8_et4.setText(bean.pressure);
			ll8_et5.setText(bean.blindPlateMate);
			ll8_et6.setText(bean.spec);
			ll8_et7.setText(bean.numbers);

			// A null otherZyApplyName becomes "" so the field is cleared rather than passed null.
			// No other field in this method gets this treatment.
			ll8_mangban2_et1.setText(bean.otherZyApplyName == null ? "" : bean.otherZyApplyName);

			// Same pattern as types 5 and 6: the images come from bean.picture, and a tap opens
			// the gallery through openMangbanGallery.
			ll8_mangban2_img2.setNetData(activity, "", bean.picture, url -> openMangbanGallery(activity, url));
			break;
		}

		}
	}
}
