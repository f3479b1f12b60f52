/*
 * Shows a checklist of inspection items passed in as JSON, opens CheckDetailActivity for each
 * item, and returns all results to the caller. init parses the "inspect" extra, drops null items
 * and items with empty cnt, and builds parallel lists indexed the same way as inspectList. Each
 * item's result comes back through the EventBus handler onEventCheckData, which writes into those
 * lists and into the Inspect object, then refreshes the list view. initView also starts a request
 * for extra inspection data fields, shown in a footer RecyclerView; edits to those fields arrive
 * through onEventXjData. The commit button validates everything, and check() packs the lists into
 * the result intent with code 101.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.RiskListIView;
import com.brarevex.ee.modle.bean.HiddenDangers;
import com.brarevex.ee.modle.bean.Inspect;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.base.BaseRiskListActivity;
import com.brarevex.ee.ui.activity.xj.RiskXjChildBean;
import com.brarevex.ee.ui.activity.xj.RiskXjDataBean;
import com.brarevex.ee.ui.activity.xj.RiskXjFatherBean;
import com.brarevex.ee.ui.activity.xj.adapter.RiskXjDataAdapter;
import com.brarevex.ee.ui.dialog.YsBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.BitmapSaveUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.brarevex.ee.utils.photo.widget.DividerGridItemDecoration;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.SingleObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CheckActivity extends BaseRiskListActivity implements View.OnClickListener, RiskListIView {

	public static final String TAG = CheckActivity.class.getSimpleName();
	private TextView tv_commit;
	private ImgVideoLayout img_video_bottom;
	/**当前多媒体是哪个选项的*/
	private int icPos = -1;
	private CustomShapeImageView csXjQz;

	private String title = "";
	private String inspect = "";
	private List<Inspect> inspectList;
	/**
	 * These lists, together with dangerList, are kept the same length as inspectList and share its
	 * positions; init fills them with placeholders and onEventCheckData overwrites one entry at a
	 * time.
	 */
	private List<String> xjContentList;
	private List<String> resultContentList;
	private List<List<String>> resultPhotoList;
	private List<String> resultQkList;
	private ArrayList<HiddenDangers> dangerList;

	private MyAdapter myAdapter;

	@ViewInject(id = R.id.list_view)
	private ListView list_view;
	private EditText et_desc;
	private String mSignUrl = "";//甲方签名完成后获取：签名地址
	private int type = 0;//0未巡检过，1已巡检过，不允许重新签名
	private LinearLayout xj_sign_ll;

	/**
	 * Used only as a sorted set of distinct group names (key equals value), so groups are shown in
	 * TreeMap key order.
	 */
	private TreeMap<String, String> xjDataTemp = new TreeMap<String, String>();
	private List<RiskXjFatherBean> xjDataFather = new ArrayList<>();
	/**
	 * Flat list of every child bean across all groups; the same objects also sit in the per-group
	 * lists of xjDataFather, and this list is what validation and the result intent use.
	 */
	private ArrayList<RiskXjChildBean> xjDataChild = new ArrayList<>();

	private RecyclerView recyclerView;
	View footerView;
	View xjView;
	private RiskXjDataAdapter xjDataAdapter;
	/**
	 * Held so onDestroy can cancel the data request if it is still pending.
	 */
	private io.reactivex.disposables.Disposable xjDataDisposable;

	static class VH {
		@ViewInject(id = R.id.tv_num)
		TextView tv_num;
		@ViewInject(id = R.id.iv_risk)
		ImageView iv_risk;
		@ViewInject(id = R.id.tv_risk)
		TextView tv_risk;
		@ViewInject(id = R.id.ll_risk)
		LinearLayout ll_risk;

		@ViewInject(id = R.id.fl_root)
		FrameLayout fl_root;
		@ViewInject(id = R.id.tv_qk)
		TextView tv_qk;
		@ViewInject(id = R.id.iv_play)
		ImageView iv_play;

		public VH(View view) {
			ViewInjectUtil.initNotInActivity(this, view);
		}
	}

	@Override
	public void init() {
		super.init();
		EventBus.getDefault().register(this);
		title = getIntent().getStringExtra("title");
		inspect = getIntent().getStringExtra("inspect");
		type = getIntent().getIntExtra("type", 0);

		// Gson returns null for a null extra, so a missing "inspect" extra ends in the else branch
		// below.
		inspectList = GsonUtil.getGson().fromJson(inspect, new TypeToken<List<Inspect>>() { }.getType());
		if(inspectList!=null && inspectList.size()>0) {
			// Removal goes through the iterator so the list can be changed while it is walked.
			Iterator<Inspect> it = inspectList.iterator();
			while (it.hasNext()) {
				Inspect inspectResult = it.next();
				if (inspectResult == null || TextUtils.isEmpty(inspectResult.cnt)) {
					it.remove();
				}
			}
			xjContentList = new ArrayList<>();
			resultContentList = new ArrayList<>();
			resultPhotoList = new ArrayList<>();
			resultQkList = new ArrayList<>();
			dangerList = new ArrayList<>();

			// Empty and null placeholders mark each item as not yet checked, so hasAllCheck
			// returns false until every position has received an event.
			for (Inspect inspectResult : inspectList) {
				xjContentList.add(inspectResult.cnt);
				resultContentList.add("");
				resultPhotoList.add(null);
				resultQkList.add("");
				dangerList.add(null);
			}
		} else {
			// Only a null or initially empty list reaches this branch.
			DebugUtil.toast("暂无巡检项");
			finish();
		}
	}

	@Override
	public void setThemeAndLayoutId() {
		activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
		activity_layoutId = R.layout.check_activity;
	}

	@Override
	public void initView() {
		setTitleStr(title);
		// Both footers are inflated here but are added to the list only when initXjData's request
		// finishes, so until then no commit button is shown.
		footerView = LayoutInflater.from(this).inflate(R.layout.risk_list_footer, null);
		et_desc = (EditText) footerView.findViewById(R.id.et_desc);
		img_video_bottom = (ImgVideoLayout) footerView.findViewById(R.id.img_video_bottom);
		xj_sign_ll = (LinearLayout) footerView.findViewById(R.id.xj_sign_ll);

		xjView = LayoutInflater.from(this).inflate(R.layout.risk_xj_footer, null);
		recyclerView = (RecyclerView) xjView.findViewById(R.id.recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.addItemDecoration(new DividerGridItemDecoration(recyclerView.getContext()));
		// Starts with no data; onSuccess in initXjData fills it through setList.
		xjDataAdapter = new RiskXjDataAdapter(this, null);
		recyclerView.setAdapter(xjDataAdapter);

		//本地选择图片+视频和网络图片
		img_video_bottom.setLocalPick(this, title, index -> openMediaPicker(index), path -> previewGalleryPic(path));

		tv_commit = (TextView) footerView.findViewById(R.id.tv_commit);

		// Loads the stored "psd" image into the signature view before the user signs.
		String mPsd = SPUtil.getString("psd");
		csXjQz = (CustomShapeImageView)footerView.findViewById(R.id.csXjQz);
		GlideUtil.loadPic(this, mPsd, -1, csXjQz);
		tv_commit.setOnClickListener(this);
		csXjQz.setOnClickListener(this);

		tv_commit.setText("上传巡检数据");

		myAdapter = new MyAdapter();
		list_view.setAdapter(myAdapter);

		// For type 1 the signature row is hidden, so mSignUrl stays empty in the result.
		if(type==1) {
			xj_sign_ll.setVisibility(View.GONE);
		} else {
			xj_sign_ll.setVisibility(View.VISIBLE);
		}
		initXjData();
	}

	class MyAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// Footers are not counted here; ListView adds them outside this adapter.
			return inspectList != null ? inspectList.size() : 0;
		}

		@Override
		public Inspect getItem(int position) {
			return inspectList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			VH vh;
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.risk_item, null);
				vh = new VH(convertView);
				convertView.setTag(vh);
			} else {
				vh = (VH) convertView.getTag();
			}
			// Row numbers are 1-based, so position 0 is shown as "1".
			vh.tv_num.setText(String.valueOf(position + 1));
			Inspect item = getItem(position);

			String cnt = item.cnt;
			if(!TextUtils.isEmpty(cnt)) {
				cnt = cnt.replace("\"", "");
				vh.tv_risk.setText(cnt);
			} else {
				vh.tv_risk.setText("");
			}
			vh.tv_risk.setTextColor(getResources().getColor(R.color.cl_101010));

			// A row without a result gets a dashed background as a visual cue that it is
			// unfinished.
			if(!TextUtils.isEmpty(item.resultContent)) {
				vh.tv_risk.setBackground(null);
			} else {
				vh.tv_risk.setBackground(getResources().getDrawable(R.drawable.broke_line));
			}
			// Example: a resultPhoto of ["", "a.jpg"] gives "a.jpg"; null or all-empty gives "".
			String url = getUrlFromUrlPath(item.resultPhoto);
			// This branch covers items that have a photo or one of the two hazard result labels;
			// all others fall to the plain black branch below.
			if(!TextUtils.isEmpty(url)
					|| item.resultContent.equals("一般事故隐患")
					|| item.resultContent.equals("疑似重大事故隐患")) {
				// For photo items, text is red when the result is a hazard label or there is no
				// photo, and the row click opens the single picture.
				if (item.isPhoto == 1) {
					if (!TextUtils.isEmpty(url)){
						if(TextUtils.equals(item.resultContent, "一般事故隐患")
								|| TextUtils.equals(item.resultContent, "疑似重大事故隐患")){
							//有隐患-红色
							vh.tv_risk.setTextColor(getResources().getColor(R.color.cl_red));
						} else {
							vh.tv_risk.setTextColor(getResources().getColor(R.color.cl_black));
						}
						GlideUtil.loadPic(CheckActivity.this, url, R.drawable.ic_default_image, vh.iv_risk);
						vh.iv_risk.setEnabled(true);
						vh.iv_risk.setSelected(true);
						if(TextUtils.isEmpty(item.resultQk)) {
							vh.tv_qk.setVisibility(View.GONE);
						} else {
							vh.tv_qk.setVisibility(View.VISIBLE);
							vh.tv_qk.setText(item.resultQk);
						}
						vh.ll_risk.setOnClickListener(v->previewPhotoOne(url, v));
					} else {
						vh.tv_risk.setTextColor(getResources().getColor(R.color.cl_red));
						vh.iv_risk.setEnabled(false);
						vh.iv_risk.setSelected(true);
						if(TextUtils.isEmpty(item.resultQk)) {
							vh.tv_qk.setVisibility(View.GONE);
						} else {
							vh.tv_qk.setVisibility(View.VISIBLE);
							vh.tv_qk.setText(item.resultQk);
						}
						vh.ll_risk.setOnClickListener(v->previewPhotoTwo(url, v));
					}
				} else {
					// For non-photo items the text is red; the icon is enabled only when the
					// result equals entry 2 or 3 of Config.COMMON_HAS_RISK_LIST_CHECK.
					vh.tv_risk.setTextColor(getResources().getColor(R.color.cl_red));
					if(!TextUtils.equals(Config.COMMON_HAS_RISK_LIST_CHECK.get(3), item.resultContent)
							&& !TextUtils.equals(Config.COMMON_HAS_RISK_LIST_CHECK.get(2), item.resultContent)) {
						vh.iv_risk.setImageResource(R.drawable.risk_list_iv_sel);
						vh.iv_risk.setEnabled(false);
						vh.iv_risk.setSelected(true);
						vh.tv_qk.setVisibility(View.GONE);
						vh.iv_play.setVisibility(View.GONE);
					} else {
						vh.iv_risk.setImageResource(R.drawable.risk_list_iv_sel);
						vh.iv_risk.setEnabled(true);
						vh.iv_risk.setSelected(true);
						vh.tv_qk.setVisibility(View.GONE);
						vh.iv_play.setVisibility(View.GONE);
					}
					vh.ll_risk.setOnClickListener(v->openDetailFromRisk(position, item, v));
				}
			} else {
				vh.tv_risk.setTextColor(getResources().getColor(R.color.cl_black));
				vh.iv_risk.setImageResource(R.drawable.risk_list_iv_sel);
				// With no result, the icon is enabled only for photo items and not selected; with
				// any result it is enabled and selected.
				if(TextUtils.isEmpty(item.resultContent)) {
					if(item.isPhoto==1) {
						vh.iv_risk.setEnabled(true);
						vh.iv_risk.setSelected(false);
					} else {
						vh.iv_risk.setEnabled(false);
						vh.iv_risk.setSelected(false);
					}
				} else {
					vh.iv_risk.setEnabled(true);
					vh.iv_risk.setSelected(true);
				}
				vh.tv_qk.setVisibility(View.GONE);
				vh.iv_play.setVisibility(View.GONE);
				vh.ll_risk.setOnClickListener(v->openDetailFromRow(position, item, v));
			}
			//整行item去填写
			vh.fl_root.setOnClickListener(v->openDetailFromRoot(position, item, v));
			return convertView;
		}

		private void previewPhotoOne(String url, View v) {
			GalleryUtil.toOnePic(CheckActivity.this, url);
		}
		private void previewPhotoTwo(String url, View v) {
			GalleryUtil.toOnePic(CheckActivity.this, url);
		}

		/**
		 * All three row handlers pass the same arguments to toDetail, so every row target opens
		 * the same detail screen.
		 */
		private void openDetailFromRisk(int position, Inspect item, View v) {
			toDetail(position, inspectList.size(), item);
		}

		private void openDetailFromRow(int position, Inspect item, View v) {
			toDetail(position, inspectList.size(), item);
		}

		private void openDetailFromRoot(int position, Inspect item, View v) {
			toDetail(position, inspectList.size(), item);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_commit: {
				// Checks in order: every item has a result, every extra data field is filled and
				// well formed, and at least one site photo is present.
				if(!hasAllCheck()) {
					DebugUtil.toast("请检查完所有检查项！");
					return;
				}

				if(xjDataChild.size()>0){
					for (int i = 0; i < xjDataChild.size(); i++) {
						if (StringUtils.isBlank(xjDataChild.get(i).getDataVal())){
							DebugUtil.toast("请填入所有巡检数据");
							return;
						}
					}
					for (int i = 0; i < xjDataChild.size(); i++) {
						RiskXjChildBean xjData = xjDataChild.get(i);
						// Rejects malformed numbers only for the numeric data type: "3.", ".5",
						// "-.5" and "-" are refused, while "3.5" and "-2" pass; text fields skip
						// this rule.
						if ((xjData.getDataVal().startsWith(".") || xjData.getDataVal().endsWith(".") || xjData.getDataVal().startsWith("-.") || xjData.getDataVal().equals("-"))){
							if (xjData.getDataType().equals("数值型")){
								DebugUtil.toast("请输入正确的" + xjData.getIname() + "数值！");
								return;
							}
						}
					}
				}

				// The upload list must have at least three entries, since slots 0 to 2 are read
				// directly; only one of them needs to be non-empty.
				List<String> list = img_video_bottom.getLocalUploadList();
				if(TextUtils.isEmpty(list.get(0)) &&
						TextUtils.isEmpty(list.get(1)) &&
						TextUtils.isEmpty(list.get(2))) {
					DebugUtil.toast("请添加现场照片！");
					return;
				}
				check(list);
				break;
			}
			case R.id.csXjQz: {
				setSignAndUploadQINiuCloud();
				break;
			}
			default:
				break;
		}
	}

	//是否全部填写
	private boolean hasAllCheck() {
		for (String s : resultContentList) {
			if(TextUtils.isEmpty(s)) {
				return false;
			}
		}
		return true;
	}

	private void check(List<String> list) {
		// Repeats the hasAllCheck test, so calling check() directly still refuses unfinished
		// items.
		for (String s : resultContentList) {
			if(TextUtils.isEmpty(s)) {
				DebugUtil.toast("还有未检查项！");
				return;
			}
		}
		Intent intent = new Intent();
		// Each list is sent as JSON, with positions matching the original inspection order; the
		// caller reads these extras after result code 101.
		intent.putExtra("inspectContent", GsonUtil.getGson().toJson(xjContentList));
		intent.putExtra("inspect", et_desc.getText().toString());
		intent.putExtra("inspectContentPhoto", GsonUtil.getGson().toJson(resultPhotoList));
		intent.putExtra("inspectContentResult", GsonUtil.getGson().toJson(resultContentList));
		intent.putExtra("inspectResultPhoto", GsonUtil.getGson().toJson(list));
		intent.putExtra("inspectSign", mSignUrl);
		intent.putParcelableArrayListExtra("hiddenDangers", dangerList);
		intent.putParcelableArrayListExtra("xjDatas", xjDataChild);
		setResult(101, intent);
		finish();
	}

	/**
	 * 打开相机拍照
	 */
	private void openMediaPicker(int position) {
		icPos = position;
		// Slot 0 opens the camera for photos only (no video allowed); every other slot uses the
		// picker's default video limit.
		if (position == 0) {
			me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(this);
			builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
			builder.withMaxVideoSelectable(0);
			builder.build().show();
		} else {
			me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(this);
			builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
			builder.build().show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the first returned path is used; a cancelled or empty pick leaves the slot
		// unchanged.
		List<String> resultList = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
		if (resultList == null || resultList.size() <= 0) {
			return;
		}
		String url = resultList.get(0);
		// Without WiFi or 4G the picked file is dropped and only a toast is shown.
		if (JudgeNetUtil.hasNetWithWiFiOr4G(this)) {
			img_video_bottom.setLocalImgByIndex(icPos, url, true);
		} else {
			DebugUtil.toast("请检查网络~");
		}
	}

	private String getUrlFromUrlPath(List<String> urlPath) {
		if(urlPath!=null && urlPath.size()>0) {
			for (String s : urlPath) {
				if(!TextUtils.isEmpty(s)) {
					return s;
				}
			}
		}
		return "";
	}

	/**
	 * Passes the item through SPUtil under the ck_ keys instead of intent extras;
	 * CheckDetailActivity is started with request code 200. Any exception, such as a position
	 * missing from dangerList, closes this screen.
	 */
	private void toDetail(int position, int size, Inspect inspect) {
		try {
			Intent intent = new Intent(this, CheckDetailActivity.class);
			SPUtil.put("ck_title", title);
			SPUtil.put("ck_position", position);
			SPUtil.put("ck_size", size);
			// Gson writes a null danger entry as the JSON literal "null".
			SPUtil.put("ck_bean", new Gson().toJson(inspect));
			SPUtil.put("ck_danger", new Gson().toJson(dangerList.get(position)));
			startActivityForResult(intent, 200);
		} catch (Exception e) {
			DebugUtil.toast("请重新录入~");
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels the pending data request so its callbacks do not touch views of a destroyed
		// activity.
		if (xjDataDisposable != null) {
			xjDataDisposable.dispose();
		}
		EventBus.getDefault().unregister(this);
		// Clears the ck_ keys written by toDetail so a later detail screen does not see this
		// screen's item.
		SPUtil.put("ck_title", "");
		SPUtil.put("ck_position", 0);
		SPUtil.put("ck_size", 0);
		SPUtil.put("ck_bean", null);
		SPUtil.put("ck_danger", null);
	}

	private boolean isPic(String url) {
		return GlideUtil.isPic(url);
	}

	/**
	 * Runs on the main thread because it updates the adapter. bus.position must be a valid index
	 * into the parallel lists, and bus.urlPath must be non-null because addAll is called on it.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventCheckData(MainBus.Risks bus) {
		int position = bus.position;
		String strResult = bus.riskContent;
		List<String> url = bus.urlPath;
		String strQk = bus.strQk;
		HiddenDangers dan = bus.dan;
		resultContentList.set(position, strResult);
		resultPhotoList.set(position, url);
		resultQkList.set(position, strQk);
		dangerList.set(position, dan);
		Inspect inspect = inspectList.get(position);
		inspect.resultContent = strResult;
		if(inspect.resultPhoto==null) {
			inspect.resultPhoto = new ArrayList<>();
		}
		inspect.resultPhoto.clear();
		inspect.resultPhoto.addAll(url);
		inspect.resultQk = strQk;
		inspect.resultLocal = bus.resultLocal;
		inspect.resultNet = bus.resultNet;
		// rectifyType is copied only when a danger record came back; otherwise the previous value
		// stays.
		if(dan!=null) {
			inspect.rectifyType = ""+dan.rectifyType;
		}

		myAdapter.notifyDataSetChanged();
		//子条目完成后自动滚动到下一个
		list_view.postDelayed(() -> {
			scrollToNextUnchecked(position);
		}, 300);
	}

	private void previewGalleryPic(String url) {
		GalleryUtil.toGallery(this, url, img_video_bottom);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Runs on every key press, not only Back, and clears the same ck_ keys as onDestroy before
		// normal key handling.
		SPUtil.put("ck_title", "");
		SPUtil.put("ck_position", 0);
		SPUtil.put("ck_size", 0);
		SPUtil.put("ck_bean", null);
		SPUtil.put("ck_danger", null);
		return super.onKeyDown(keyCode, event);
	}

	private void setSignAndUploadQINiuCloud() {
		YsBottomDialog ysBottomDialog = new YsBottomDialog(this, "确认签名", true, new YsBottomDialog.SignOrRefuseListener() {
			// Dismisses the loading dialog on both paths; on success the returned key becomes
			// mSignUrl and is shown in the signature view.
			private void onUploadComplete(String img, ResponseInfo info, JSONObject res) {
				if (TextUtils.isEmpty(img) || info == null || !info.isOK()) {
					loadingDialog.dismiss();
					DebugUtil.toast("网络异常~");
					return;
				}
				loadingDialog.dismiss();
				mSignUrl = img;
				GlideUtil.loadPic(CheckActivity.this, img, 0, csXjQz);
			}

			@Override
			public void signOk(File filePic) {
				// Online, the signature file is uploaded under the "hycg/" prefix and the result
				// arrives in onUploadComplete.
				if(JudgeNetUtil.hasNet(CheckActivity.this)) {
					loadingDialog.show();
					QiNiuUploadUtil.upLoadImg(filePic.getPath(), "hycg/", true,
							(key, info, response) -> onUploadComplete(key, info, response), null);
				} else {
					// Offline, the bitmap is saved locally and shown, but mSignUrl is not changed,
					// so the result intent carries its previous value.
					Bitmap bitmap = BitmapFactory.decodeFile(filePic.getPath());
					BitmapSaveUtil.getName();
					if(bitmap != null) {
						BitmapSaveUtil.saveBitmap(CheckActivity.this, 80, bitmap);
						csXjQz.setImageBitmap(bitmap);
					}else{
						DebugUtil.toast("获取签名失败~");
					}

				}
			}

			@Override
			public void refue() {

			}
		});
		ysBottomDialog.show();

	}

	/**
	 * 当前条与下一条都已完成且下一条在 xjIndex 之前时，向上滚动约一个item
	 * @param xjIndex 巡检项索引
	 */
	private void scrollToNextUnchecked(int xjIndex) {
		try {
			// Looks at the first visible row and the row after it, using the same completion rule
			// as the adapter: a photo item with a URL is complete, a non-photo item with a URL
			// needs result entry 2 or 3, and an item without a URL needs any result.
			int firstVisible = list_view.getFirstVisiblePosition();
			int nextIndex = firstVisible + 1;
			Inspect current = inspectList.get(firstVisible);
			//当前条是否已完成
			boolean currentCompleted;
			if(!TextUtils.isEmpty(getUrlFromUrlPath(current.resultPhoto))) {
				if(current.isPhoto == 1) {
					currentCompleted = true;
				} else {
					currentCompleted = TextUtils.equals(Config.COMMON_HAS_RISK_LIST_CHECK.get(3), current.resultContent)
							|| TextUtils.equals(Config.COMMON_HAS_RISK_LIST_CHECK.get(2), current.resultContent);
				}
			} else {
				currentCompleted = !TextUtils.isEmpty(current.resultContent);
			}
			//当前条完成时，判断下一条是否完成
			boolean nextCompleted = false;
			if(nextIndex < inspectList.size()) {
				Inspect next = inspectList.get(nextIndex);
				// When the current row is complete, the overall flag becomes the next row's state,
				// so both must be complete before any scroll.
				if(currentCompleted) {
					if (!TextUtils.isEmpty(getUrlFromUrlPath(next.resultPhoto))) {
						if (next.isPhoto == 1) {
							nextCompleted = true;
						} else {
							nextCompleted = TextUtils.equals(Config.COMMON_HAS_RISK_LIST_CHECK.get(3), next.resultContent)
									|| TextUtils.equals(Config.COMMON_HAS_RISK_LIST_CHECK.get(2), next.resultContent);
						}
					} else {
						nextCompleted = !TextUtils.isEmpty(next.resultContent);
					}
					currentCompleted = nextCompleted;
				}
			}
			// Example: first visible 2, next 3, event for position 5: if both rows are complete, 3
			// < 5 and the list scrolls one row height; an event for position 3 gives no scroll.
			if(currentCompleted && (nextIndex < xjIndex)) {
				int itemH = 0;
				View firstChild = list_view.getChildAt(0);
				if(firstChild != null) {
					itemH = firstChild.getHeight();
				}
				list_view.smoothScrollBy(itemH, 300); // 往上滚动约一个item
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initXjData(){
		// Requests the extra data fields for the user's organization and enterprise; every outcome
		// adds footerView, so the commit button appears only after this request finishes.
		HttpUtil.getInstance().getRiskXjData(LoginUtil.getUserInfo().organId, "", 2, LoginUtil.getUserInfo().enterpriseId)
				.compose(RxUtils::toSimpleSingle)
				.subscribe(new SingleObserver<RiskXjDataBean>() {
					@Override
					public void onError(Throwable e) {
						list_view.addFooterView(footerView);
						DebugUtil.toast("网络异常~");
					}

					@Override
					public void onSuccess(RiskXjDataBean riskXjDataBeans) {
						if (riskXjDataBeans!=null && riskXjDataBeans.code==1){
							if (riskXjDataBeans.object!=null && riskXjDataBeans.object.size()>0){
								List<RiskXjDataBean.ObjectBean> datas = riskXjDataBeans.object;
								// Collects the distinct group names first; each group then scans
								// the full list, keeping the server order of items within a group.
								for (RiskXjDataBean.ObjectBean datum : datas) {
									xjDataTemp.put(datum.getGroups(),datum.getGroups());
								}
								Iterator<String> it = xjDataTemp.keySet().iterator();
								while (it.hasNext()){
									String groups = it.next();
									RiskXjFatherBean fatherBean = new RiskXjFatherBean();
									ArrayList<RiskXjChildBean> childBeans = new ArrayList<>();
									for (RiskXjDataBean.ObjectBean data : datas) {
										if (groups.equals(data.getGroups())){
											RiskXjChildBean childBean = new RiskXjChildBean();
											childBean.setDataType(data.getDataType());
											childBean.setDataVal(data.getDataVal());
											childBean.setId(data.getId());
											childBean.setSubType(data.getSubType());
											childBean.setUnit(data.getUnit());
											childBean.setCate(data.getCate());
											// Organization name and enterprise id come from the
											// logged-in user, not from the response.
											childBean.setName(LoginUtil.getUserInfo().organName);
											childBean.setEnterId(LoginUtil.getUserInfo().enterpriseId+"");
											childBean.setIname(data.getIname());
											childBean.setWarnId(data.getWarnId());
											childBean.setItemId(data.getItemId());
											childBeans.add(childBean);
											xjDataChild.add(childBean);
										}
									}
									fatherBean.setGroups(groups);
									fatherBean.setChildBeans(childBeans);
									xjDataFather.add(fatherBean);
								}
								xjDataAdapter.setList(xjDataFather);
								Log.e("datas", new Gson().toJson(xjDataFather));
								// The data footer is added before the main footer so it shows
								// above the description and commit button.
								list_view.addFooterView(xjView);
								list_view.addFooterView(footerView);
							}else{
								list_view.addFooterView(footerView);
							}
						}else{
							// Any response code other than 1 shows the server message and adds
							// only the main footer, so no data fields need to be filled.
							list_view.addFooterView(footerView);
							DebugUtil.toast(riskXjDataBeans.message);
						}

					}

					@Override
					public void onSubscribe(io.reactivex.disposables.Disposable d) {
						xjDataDisposable = d;

					}
				});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventXjData(RiskXjChildBean bean) {
		for (int i = 0; i < xjDataChild.size(); i++) {
			// Replaces every entry with a matching id in xjDataChild only; the per-group lists in
			// xjDataFather keep their own references.
			if (xjDataChild.get(i).getId() == bean.getId()){
				xjDataChild.set(i,bean);
			}
		}
	}
}
