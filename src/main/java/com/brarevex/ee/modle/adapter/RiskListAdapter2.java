/*
 * Shows a numbered list of check items (the rows of a risk list) in a ListView. Each row colours
 * its text red when the item has hidden-danger records. It picks a single photo URL from the
 * item's result photos or its first danger record, and one of four display cases from that URL,
 * the item's result content and its isPhoto flag. Row and photo taps either open a gallery view of
 * the photo or ask the owning activity to show the item's detail, passing the row position and the
 * list size.
 */
package com.brarevex.ee.modle.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.modle.bean.NotZgRiskDetailRecord;
import com.brarevex.ee.modle.bean.TasksNewRecord;
import com.brarevex.ee.ui.activity.RiskListSeasonActivity;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class RiskListAdapter2 extends BaseAdapter {
	public static final String TAG = "RiskListAdapter";
	/**
	 * Held by reference, not copied, so callers that change this list must refresh the adapter
	 * themselves; null is treated as an empty list by getCount.
	 */
	private List<TasksNewRecord.ObjectBean.TaskContentVOBean> riskList;
	private RiskListSeasonActivity activity;

	public RiskListAdapter2(RiskListSeasonActivity activity, List<TasksNewRecord.ObjectBean.TaskContentVOBean> riskList) {
		this.activity = activity;
		this.riskList = riskList;
		notifyDataSetChanged();
	}

	public List<TasksNewRecord.ObjectBean.TaskContentVOBean> getList() {
		return riskList;
	}

	@Override
	public int getCount() {
		return riskList != null ? riskList.size() : 0;
	}

	@Override
	public TasksNewRecord.ObjectBean.TaskContentVOBean getItem(int position) {
		return riskList.get(position);
	}

	/**
	 * Returns the URL to show for a row: the first non-empty path in urlPathList, replaced by the
	 * danger photo whenever getUrlFromDanger finds one, or "" when neither gives a value. For
	 * example, paths ["", "a.jpg"] with a danger photo "[\"\",\"b.jpg\"]" yield "b.jpg", and the
	 * same paths with a null danger list yield "a.jpg".
	 */
	public String getUrlFromUrlPath(List<String> urlPathList, List<NotZgRiskDetailRecord.ObjectBean> danger) {
		String url = "";
		if (urlPathList != null && urlPathList.size() > 0) {
			for (String p : urlPathList) {
				if (!TextUtils.isEmpty(p)) {
					url = p;
					break;
				}
			}
			String imgUrl = getUrlFromDanger(danger);
			if (!TextUtils.isEmpty(imgUrl)) {
				url = imgUrl;
			}
			return url;
		} else {
			String imgUrl = getUrlFromDanger(danger);
			if (!TextUtils.isEmpty(imgUrl)) {
				url = imgUrl;
				return url;
			}
			return url;
		}
	}

	/**
	 * Only the first danger record is read; its dangerPhoto text is parsed as a JSON string array
	 * only if it contains both '[' and ']', and the first non-empty entry is returned.
	 */
	private String getUrlFromDanger(List<NotZgRiskDetailRecord.ObjectBean> danger) {
		if (danger != null && danger.size() > 0) {
			NotZgRiskDetailRecord.ObjectBean bean = danger.get(0);
			if (bean != null && !TextUtils.isEmpty(bean.dangerPhoto) && bean.dangerPhoto.contains("[") && bean.dangerPhoto.contains("]")) {
				List<String> arr = GsonUtil.getGson().fromJson(bean.dangerPhoto, new TypeToken<List<String>>(){}.getType());
				for (String p : arr) {
					if (!TextUtils.isEmpty(p)) {
						return p;
					}
				}
			}
		}
		return "";
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		VH vh = null;
		// Recycled rows reuse the holder kept in the view's tag, so every branch below must set
		// each view's visibility, state and click listener again or stale values from another row
		// would show.
		if (view == null) {
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.risk_item2, null);
			vh = new VH(view);
			view.setTag(vh);
		} else {
			vh = (VH) view.getTag();
		}

		// Only the top row shows the separator and a top-rounded background, so the list reads as
		// one card.
		boolean isFirst = position == 0;
		vh.item_risk_split.setVisibility(isFirst ? View.VISIBLE : View.GONE);
		BackgroundUtil.setViewBackground(vh.item_risk_content_layout, isFirst ? R.drawable.bg_rec_corner_dp6_white_top : R.color.cl_white);

		vh.tv_num.setText(String.valueOf(position + 1));

		TasksNewRecord.ObjectBean.TaskContentVOBean bean = getItem(position);
		String taskItem = bean.getTaskItem();
		if (!TextUtils.isEmpty(taskItem)) {
			// Double quotes are stripped from the item text before display.
			taskItem = taskItem.replace("\"", "");
			vh.tv_risk.setText(taskItem);
		} else {
			vh.tv_risk.setText("");
		}

		// 如果有隐患则红色
		boolean hasDanger = false;
		if (bean.hiddenDangerVOList != null && bean.hiddenDangerVOList.size() > 0) {
			hasDanger = true;
		}

		Resources resources = activity.getResources();
		int darkColor = resources.getColor(R.color.cl_101010);
		int redColor = resources.getColor(R.color.cl_red);
		int color = darkColor;
		if (hasDanger) {
			color = redColor;
		}

		String resultPhoto = getUrlFromUrlPath(bean.resultPhoto, bean.hiddenDangerVOList);

		// Case 1, no photo URL and the result content is blank or equals entry 3 of
		// COMMON_HAS_RISK_LIST_CHECK: the selector icon is enabled when content is set or isPhoto
		// is 1, and selected only when content is set.
		if (!StringUtils.isNoneBlank(resultPhoto) && (!StringUtils.isNoneBlank(bean.resultContent) || Config.COMMON_HAS_RISK_LIST_CHECK.get(3).equals(bean.resultContent))) {
			vh.tv_risk.setTextColor(color);
			vh.iv_risk.setImageResource(R.drawable.risk_list_iv_sel);
			if (TextUtils.isEmpty(bean.resultContent)) {
				if(bean.getIsPhoto() == 1){
					vh.iv_risk.setEnabled(true);
					vh.iv_risk.setSelected(false);
				}else{
					vh.iv_risk.setEnabled(false);
					vh.iv_risk.setSelected(false);
				}
			} else {
				vh.iv_risk.setEnabled(true);
				vh.iv_risk.setSelected(true);
			}
			vh.tv_qk.setVisibility(View.GONE);
			vh.iv_play.setVisibility(View.GONE);
			vh.ll_risk.setOnClickListener(v -> openDetailOnRedClick(position, bean, v));

		} else if (TextUtils.equals(Config.COMMON_HAS_RISK_LIST_CHECK.get(3), bean.resultContent) || TextUtils.equals(Config.COMMON_HAS_RISK_LIST_CHECK.get(2), bean.resultContent)) {
			vh.tv_risk.setTextColor(color);
			if(bean.getIsPhoto() == 1 && StringUtils.isNoneBlank(resultPhoto)) {
				GlideUtil.loadPic(activity, resultPhoto, R.drawable.ic_default_image, vh.iv_risk);
				vh.iv_risk.setEnabled(true);
				vh.iv_risk.setSelected(true);
				vh.tv_qk.setVisibility(View.GONE);
				// The play overlay marks URLs that GlideUtil does not treat as pictures.
				vh.iv_play.setVisibility(isPic(resultPhoto) ? View.GONE : View.VISIBLE);
				vh.ll_risk.setOnClickListener(v -> showPhoto(resultPhoto, v));
			}else{
				vh.iv_risk.setImageResource(R.drawable.risk_list_iv_sel);
				vh.iv_risk.setEnabled(true);
				vh.iv_risk.setSelected(true);
				vh.tv_qk.setVisibility(View.GONE);
				vh.iv_play.setVisibility(View.GONE);
				vh.ll_risk.setOnClickListener(v -> openDetailOnClick(position, bean, v));
			}

		} else if (bean.getIsPhoto() == 1 && StringUtils.isNoneBlank(resultPhoto)) {
			vh.tv_risk.setTextColor(resources.getColor(R.color.cl_red));
			GlideUtil.loadPic(activity, resultPhoto, R.drawable.ic_default_image, vh.iv_risk);
			vh.iv_risk.setEnabled(true);
			vh.iv_risk.setSelected(true);
			vh.tv_qk.setVisibility(View.GONE);
			vh.iv_play.setVisibility(isPic(resultPhoto) ? View.GONE : View.VISIBLE);
			vh.ll_risk.setOnClickListener(v -> previewPhoto(resultPhoto, v));

		} else {
			vh.tv_risk.setTextColor(color);
			vh.iv_risk.setImageResource(R.drawable.risk_list_iv_sel);
			vh.iv_risk.setEnabled(false);
			vh.iv_risk.setSelected(true);
			vh.tv_qk.setVisibility(View.GONE);
			vh.iv_play.setVisibility(View.GONE);
			vh.ll_risk.setOnClickListener(v -> openDetailOnPhotoClick(position, bean, v));
		}

		// Tapping anywhere on the row opens the detail in every case.
		vh.fl_root.setOnClickListener(v -> openDetailOnRootClick(position, bean, v));

		return view;
	}

	private void showPhoto(String resultPhoto, View view) {
		GalleryUtil.toOnePic(activity, resultPhoto);
	}

	private void previewPhoto(String url, View view) {
		GalleryUtil.toOnePic(activity, url);
	}

	private void openDetailOnRootClick(int position, TasksNewRecord.ObjectBean.TaskContentVOBean itemBean, View view) {
		toCheckDetail(position, itemBean);
	}

	private void openDetailOnClick(int position, TasksNewRecord.ObjectBean.TaskContentVOBean itemBean, View view) {
		toCheckDetail(position, itemBean);
	}

	private void openDetailOnPhotoClick(int position, TasksNewRecord.ObjectBean.TaskContentVOBean itemBean, View view) {
		toCheckDetail(position, itemBean);
	}

	private void openDetailOnRedClick(int position, TasksNewRecord.ObjectBean.TaskContentVOBean itemBean, View view) {
		toCheckDetail(position, itemBean);
	}

	private void toCheckDetail(int position, TasksNewRecord.ObjectBean.TaskContentVOBean itemBean) {
		// The activity receives the current list size along with the position.
		activity.toDetail2(position, riskList.size(), itemBean);
	}

	static class VH {
		@ViewInject(id = R.id.tv_num)
		TextView tv_num;

		@ViewInject(id = R.id.ll_risk)
		LinearLayout ll_risk;

		@ViewInject(id = R.id.iv_risk)
		ImageView iv_risk;

		@ViewInject(id = R.id.tv_qk)
		TextView tv_qk;

		@ViewInject(id = R.id.tv_risk)
		TextView tv_risk;

		@ViewInject(id = R.id.iv_play)
		ImageView iv_play;

		@ViewInject(id = R.id.fl_root)
		LinearLayout fl_root;

		@ViewInject(id = R.id.item_risk_split)
		View item_risk_split;

		@ViewInject(id = R.id.item_risk_content_layout)
		LinearLayout item_risk_content_layout;

		public VH(View view) {
			ViewInjectUtil.initNotInActivity(this, view);
		}
	}

	private boolean isPic(String url) {
		return GlideUtil.isPic(url);
	}

}
