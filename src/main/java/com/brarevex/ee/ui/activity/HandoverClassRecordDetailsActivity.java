/*
 * Shows one handover record. The header fields come from the list entry passed in the intent,
 * while the item rows are fetched through HandoverClassDetailsPresenter and come back to onSuccess
 * or onError. The record's handType picks the layout twice. In initView, type 1 keeps the video
 * strip and opinion card and other types hide them; in onSuccess, it chooses between the two
 * adapters. getData shows the loading dialog, and either callback dismisses it.
 */
package com.brarevex.ee.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.HandoverClassDetailsView;
import com.brarevex.ee.modle.bean.HandoverClassBean;
import com.brarevex.ee.modle.bean.HandoverClassItemBean;
import com.brarevex.ee.presenter.HandoverClassDetailsPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.HandoverClassCustomAdapter;
import com.brarevex.ee.ui.adapter.HandoverClassDetailAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.RecyclerViewHelper;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HandoverClassRecordDetailsActivity extends BaseActivity implements HandoverClassDetailsView {
	@ViewInject(id = R.id.ll_JBVideo)
	LinearLayout ll_JBVideo;
	@ViewInject(id = R.id.tv_handover_name)
	TextView tv_handover_name;
	@ViewInject(id = R.id.iv_handover_sign)
	CustomShapeImageView iv_handover_sign;
	@ViewInject(id = R.id.tv_handover_time)
	TextView tv_handover_time;
	@ViewInject(id = R.id.tv_successor)
	TextView tv_successor;
	@ViewInject(id = R.id.iv_successor_sign)
	CustomShapeImageView iv_successor_sign;
	@ViewInject(id = R.id.tv_check_time)
	TextView tv_check_time;
	@ViewInject(id = R.id.tv_department)
	TextView tv_department;
	@ViewInject(id = R.id.cv_opinion)
	CardView cv_opinion;
	@ViewInject(id = R.id.tv_opinion)
	TextView tv_opinion;
	@ViewInject(id = R.id.tv_has_handover)
	TextView tv_has_handover;
	/**
	 * Created in init. getData and both presenter callbacks use it, so it must exist before the
	 * first request.
	 */
	private LoadingDialog loadingDialog;
	@ViewInject(id = R.id.ivJBVideo)
	ImgVideoLayout ivJBVideo;
	@ViewInject(id = R.id.tv_title1)
	TextView tv_title1;
	@ViewInject(id = R.id.recycler_view)
	RecyclerView recycler_view;
	private HandoverClassDetailAdapter adapter;
	private HandoverClassCustomAdapter customAdapter;
	private HandoverClassDetailsPresenter presenter;
	private HandoverClassBean.ObjectBean.ListBean data;
	/**
	 * Record id from the intent extra "id", or 0 when that extra is missing. It is sent to the
	 * presenter as recordId.
	 */
	private int id;
	/**
	 * Copied from the passed record in initView and read again in onSuccess, so the adapter choice
	 * matches the layout chosen for the header.
	 */
	private int handType;

	private void openGallery(String path) {
		GalleryUtil.toGallery(this, path, ivJBVideo);
	}

	/**
	 * Builds the request from id and handType, so both must be set first. The dialog stays up
	 * until onSuccess or onError dismisses it.
	 */
	private void getData() {
		loadingDialog.show();
		Map<String, Object> params = new HashMap<>();
		params.put("recordId", id);
		params.put("handType", handType);
		presenter.getData(params);
	}

	@Override
	protected void bindMvp() {
		presenter = new HandoverClassDetailsPresenter(this);
	}

	@Override
	public void init() {
		setTitleStr("交接班记录");
		loadingDialog = new LoadingDialog(this, -1, null);
	}

	@Override
	public void initView() {
		// Without the record extra nothing in the block below runs: no request is made and every
		// field keeps its layout text.
		data = getIntent().getParcelableExtra("data");
		id = getIntent().getIntExtra("id", 0);
		adapter = new HandoverClassDetailAdapter(this);
		customAdapter = new HandoverClassCustomAdapter(this);
		RecyclerViewHelper.recycleviewAndScrollView(recycler_view);
		LinearLayoutManager manager2 = new LinearLayoutManager(this);
		recycler_view.setLayoutManager(manager2);
		if (data != null) {
			handType = data.getHandType();
			if (handType == 1) {
				// The callback receives the tapped video's path and opens it in the gallery, with
				// ivJBVideo passed along.
				ivJBVideo.setNetData(this, "交班视频", StringUtil.empty(data.getVideoUrl()), videoPath -> {
					openGallery(videoPath);
				});
				tv_opinion.setText(StringUtil.empty(data.getIdea()));
			} else {
				tv_title1.setText("交接项");
				ll_JBVideo.setVisibility(View.GONE);
				cv_opinion.setVisibility(View.GONE);
			}
			// The request goes out before the header is filled, which does no harm because the
			// header reads only from data.
			getData();
			tv_handover_name.setText(StringUtil.empty(data.getHandName()));
			GlideUtil.loadPic(this, StringUtil.empty(data.getHandSign()), -1, iv_handover_sign);
			tv_handover_time.setText(StringUtil.empty(data.getHandoverTime()));
			tv_successor.setText(StringUtil.empty(data.getTakeName()));
			GlideUtil.loadPic(this, StringUtil.empty(data.getTakeSign()), -1, iv_successor_sign);
			tv_check_time.setText(StringUtil.empty(data.getInspectDate()));
			tv_department.setText(StringUtil.empty(data.getDeptName()));
			// Status 1 shows 发起交班; any other value, for example 2 or 0, shows 已交班.
			String status = data.getStatus() == 1 ? "发起交班" : "已交班";
			tv_has_handover.setText(status);
		}

	}

	@Override
	public void onError(String msg) {
		loadingDialog.dismiss();
		DebugUtil.toast(msg);
	}

	@Override
	public void onSuccess(List<HandoverClassItemBean> data) {
		loadingDialog.dismiss();
		// When CollectionUtil reports the list empty, no adapter is attached and the list area
		// stays blank.
		if (!CollectionUtil.isEmpty(data)) {
			// Type 1 records use HandoverClassDetailAdapter and every other handType uses
			// HandoverClassCustomAdapter, matching the layout switch in initView.
			if (handType == 1) {
				adapter.setNewData(data);
				recycler_view.setAdapter(adapter);
			} else {
				customAdapter.setNewData(data);
				recycler_view.setAdapter(customAdapter);
			}
		}
	}

	@Override
	public void setThemeAndLayoutId() {
		activity_theme = APP_THEME.WHITE_THEME;
		activity_layoutId = R.layout.activity_handover_class_details;
	}
}
