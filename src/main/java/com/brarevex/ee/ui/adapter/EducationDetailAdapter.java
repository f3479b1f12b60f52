/*
 * Shows each training session of an education record: time range, class hours, department,
 * lecturer and lecturer's unit, content, score, pass result, training level and exam-paper media.
 * The media layout receives the picture address and a callback. When the layout reports a url,
 * openGallery hands it to GalleryUtil together with that holder's layout.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.EducationDetailBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class EducationDetailAdapter extends BaseQuickAdapter<EducationDetailBean.ObjectBean.TrainDtoListBean, EducationDetailAdapter.MyViewHolder> {

	/**
	 * The activity given to the constructor; this class passes it, not the inherited mContext, to
	 * the media layout and the gallery.
	 */
	private BaseActivity context;

	public EducationDetailAdapter(BaseActivity context) {
		super(R.layout.adapter_education_detail);
		this.context = context;
	}

	private void openGallery(MyViewHolder holder, String url) {
		GalleryUtil.toGallery(context, url, holder.img_video);
	}

	@Override
	protected void convert(MyViewHolder holder, EducationDetailBean.ObjectBean.TrainDtoListBean item) {


		// Start and end times are joined with a hyphen, e.g. "09:00" and "11:00" give
		// "09:00-11:00"; the lecturer's department and post are joined the same way below.
		holder.tv_time.setText(StringUtil.empty(item.getStartTime())+"-"+(StringUtil.empty(item.getEndTime())));//取值
		// Prefixing "" turns the numeric hours, and below the score, into text; passing a bare int
		// to setText would be read as a resource id.
		holder.tv_class_hours.setText(""+item.getHours());//取值
		holder.tv_department.setText(StringUtil.empty(item.getDeptName()));//取值
		holder.tv_name.setText(StringUtil.empty(item.getLecturerName()));//取值
		holder.tv_company.setText(StringUtil.empty(item.getLecturerDeptName())+"-"+StringUtil.empty(item.getLecturerAppoName()));//取值
		holder.tv_content.setText(StringUtil.empty(item.getEduContent()));//取值
		holder.tv_fraction.setText(""+item.getScore());//取值
		// Only 1 counts as passed; any other value shows "不合格".
		if (item.getIsPass()==1) {
			holder.tv_result.setText("合格");
		}else {
			holder.tv_result.setText("不合格");
		}
		// Levels 1 and 2 pick the factory and workshop texts; every other value, including 0,
		// shows the team-level text.
		if (item.getTrainLevel()==1) {
			holder.tv_level.setText("厂级安全教育");
		}else if (item.getTrainLevel()==2){
			holder.tv_level.setText("车间级安全教育");
		}else {
			holder.tv_level.setText("班组级安全教育");
		}

		// The callback captures this holder, so the gallery opens from the img_video of the row
		// that was tapped.
		holder.img_video.setNetData(context, "试卷",StringUtil.empty(item.getPicAddress()),url ->openGallery(holder,url));


		int position = holder.getAdapterPosition();
	}


	public class MyViewHolder extends BaseViewHolder {


		@ViewInject(id = R.id.tv_time)
		TextView tv_time;
		@ViewInject(id = R.id.tv_class_hours)
		TextView tv_class_hours;
		@ViewInject(id = R.id.tv_department)
		TextView tv_department;
		@ViewInject(id = R.id.tv_name)
		TextView tv_name;
		@ViewInject(id = R.id.tv_company)
		TextView tv_company;
		@ViewInject(id = R.id.tv_content)
		TextView tv_content;
		@ViewInject(id = R.id.tv_fraction)
		TextView tv_fraction;
		@ViewInject(id = R.id.tv_result)
		TextView tv_result;
		@ViewInject(id = R.id.tv_level)
		TextView tv_level;
		@ViewInject(id = R.id.img_video)
		ImgVideoLayout img_video;



		public MyViewHolder(View view) {
			super(view);
			ViewInjectUtil.initNotInActivity(this, view);
		}
	}
}
