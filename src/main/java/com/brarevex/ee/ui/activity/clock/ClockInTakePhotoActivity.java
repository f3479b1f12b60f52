/*
 * Clocks the user in with a photo. The user takes a camera picture, and on submit it is
 * downsampled, saved, watermarked with the current address and uploaded to Qiniu. The returned key
 * is then sent through ClockInTakePhotoPresenter. The clock-in type and id come from a JSON record
 * in ClockInSubmitSp, read in init. A Baidu LocationClient started in initView keeps address and
 * locations up to date in the background for the watermark. Either success callback shows a toast,
 * posts a refresh event and finishes. onDestroy overwrites the stored record, deletes the taken
 * photo and stops the location client.
 */
package com.brarevex.ee.ui.activity.clock;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.IClockInTakePhotoView;
import com.brarevex.ee.modle.bean.ClockInSubmitBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.presenter.ClockInTakePhotoPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.BitmapSaveUtil;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GPSUtils;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.WaterMarkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.sp.ClockInSubmitSp;
import com.qiniu.android.http.ResponseInfo;

import java.util.List;

import me.bzcoder.mediapicker.cameralibrary.util.FileUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ClockInTakePhotoActivity extends BaseActivity implements View.OnClickListener, IClockInTakePhotoView {

	@ViewInject(id = R.id.iv_take_photo, needClick = true)
	private ImageView iv_take_photo;

	@ViewInject(id = R.id.iv_pic)
	private ImageView iv_pic;

	@ViewInject(id = R.id.tv_submit, needClick = true)
	private TextView tv_submit;

	/**
	 * Null when no stored record exists or its JSON fails to parse. In that case submitClockInInfo
	 * sends nothing.
	 */
	private ClockInSubmitBean mClockInSubmitBean;

	private ClockInTakePhotoPresenter mPresenter;

	/**
	 * Set in initView. compressImg, getMarkBitmapPath and the location client all use it
	 * afterwards.
	 */
	private Context mContext;
	private String mLocalPath;

	private LocationClient mLocationClient = null;
	private String address;
	private LoginRecord.object mUserInfo;
	/**
	 * Index 0 holds latitude and index 1 longitude, as written by the location listener.
	 */
	private final String[] locations = new String[2];

	public static void start(Context context) {
		Intent intent = new Intent(context, ClockInTakePhotoActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void bindMvp() {
		mPresenter = new ClockInTakePhotoPresenter(this);
	}

	/**
	 * The heavy decode runs in doInBackground. Watermarking, deleting the intermediate file and
	 * starting the upload happen in onPostExecute. On SERIAL_EXECUTOR, repeated submit taps queue
	 * their tasks one after another instead of running them in parallel.
	 */
	public void compressImg(final String path){
		final int screen_width = getResources().getDisplayMetrics().widthPixels;
		final int screen_height = getResources().getDisplayMetrics().heightPixels;

		AsyncTask<String, Void, String> task = new AsyncTask<String, Void, String>() {
			@Override
			protected String doInBackground(String... strings) {
				try {
					BitmapFactory.Options options = new BitmapFactory.Options();
					// The first decode only reads the image size into options.
					// calculateInSampleSize then picks a downsampling factor against the screen
					// size, so the second decode loads a smaller bitmap.
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(strings[0], options);
					options.inSampleSize = BitmapSaveUtil.calculateInSampleSize(options, screen_width, screen_height);
					// RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888 and drops alpha,
					// which halves the bitmap's memory.
					options.inPreferredConfig = Bitmap.Config.RGB_565;
					options.inJustDecodeBounds = false;
					Bitmap bitmap = BitmapFactory.decodeFile(strings[0], options);
					String saved_path = FileUtil.saveBitmap(mContext, "compress_photo", bitmap);
					return saved_path;
				}catch (Exception e){
					e.printStackTrace();
					DebugUtil.logTest(TAG, "图片压缩失败，请重试");
				}
				return null;
			}

			@Override
			protected void onPostExecute(String path) {
				if(TextUtils.isEmpty(path)){
					DebugUtil.toast("图片压缩失败，请重试");
					return;
				}
				try {
					String markBitmapPath = getMarkBitmapPath(path);
					// The compressed intermediate is deleted once the watermarked copy is made,
					// whether or not that copy was saved.
					FileUtil.deleteFile(path);
					if(TextUtils.isEmpty(markBitmapPath)){
						DebugUtil.toast("图片压缩失败，请重试");
						return;
					}
					upLoaFile(markBitmapPath);
				}catch (Exception e){
					e.printStackTrace();
					DebugUtil.toast("图片压缩失败，请重试");
				}
			}
		};
		task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, path);
	}

	private String getMarkBitmapPath(String path){
		// Falls back to GPSUtils only while the listener has not yet produced an address. The
		// fallback copies data[1] into locations[0] and data[0] into locations[1].
		if(TextUtils.isEmpty(address)){
			address = GPSUtils.getLocation(mContext);
			double[] data = GPSUtils.getLocationData(mContext);
			locations[0] = data[1] + "";
			locations[1] = data[0] + "";
		}
		Bitmap bitmap = WaterMarkUtil.addWaterMark(mContext, path, address);
		String saved_path =  BitmapSaveUtil.saveBitmap(mContext, 80, bitmap);
		return saved_path;
	}

	private void upLoaFile(String path) {
		// Without a network, only a toast appears and the loading dialog is never shown.
		if(JudgeNetUtil.hasNet(mContext)){
			loadingDialog.show();
			QiNiuUploadUtil.upLoadImg(path, "hycg/", true, (key, info, response) -> postUploadResult(key, info, response), null);
		}else{
			DebugUtil.toast("网络信号差~");
		}
	}

	private void postUploadResult(String key, ResponseInfo info, JSONObject response) {
		// Moves the result handling onto the main looper, so the toasts and dialog calls in
		// handleUploadResult run on the UI thread whatever thread delivers the callback.
		new Handler(Looper.getMainLooper()).post(() -> handleUploadResult(key, info));
	}

	private void handleUploadResult(String key, ResponseInfo info) {
		try {
			// An upload counts as successful only with a non-empty key, a non-null info and
			// info.isOK(). Any other outcome, or an exception, closes the dialog.
			if (!TextUtils.isEmpty(key) && info != null && info.isOK()) {
				submitClockInInfo(key);
			} else {
				DebugUtil.toast("网络异常~");
				loadingDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
			loadingDialog.dismiss();
		}
	}

	private void submitClockInInfo(String key) {
		if(mClockInSubmitBean != null){
			int clockInType = mClockInSubmitBean.getClockInType();
			// Type 1 calls submitClockIn. Type 2 calls goOutSubmitClockIn, which also needs the
			// enterprise id. Other types make no request.
			if(clockInType == 1){
				mPresenter.submitClockIn(key, mClockInSubmitBean.getClockInId());
			}else if(clockInType == 2){
				mPresenter.goOutSubmitClockIn(key, mClockInSubmitBean.getClockInId(),mUserInfo.enterpriseId);
			}
		}
	}

	@Override
	public void init() {
		mUserInfo = LoginUtil.getUserInfo();
		ClockInSubmitSp submitSp = new ClockInSubmitSp();
		String json = submitSp.get();
		// The record is parsed only when it is non-empty. A JsonSyntaxException is caught and
		// leaves the bean null.
		if(!TextUtils.isEmpty(json)){
			try {
				mClockInSubmitBean = new Gson().fromJson(json, ClockInSubmitBean.class);
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public void initView() {
		// mContext must be set before GPS_Location, because the LocationClient is built from it.
		mContext = this;
		setTitleStr("拍照");
		GPS_Location();
	}

	private void GPS_Location() {
		mLocationClient = new LocationClient(mContext);
		LocationClientOption option = new LocationClientOption();
		// High-accuracy mode with the "bd09ll" coordinate type. Address and location-description
		// requests are enabled so the listener can build the watermark text.
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option.setCoorType("bd09ll");
		option.setIsNeedAddress(true);
		option.setIsNeedLocationDescribe(true);
		mLocationClient.setLocOption(option);
		mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				// Each fix that has an address overwrites address, so the watermark uses the latest
				// one. Once it is set, the GPSUtils fallback is skipped.
				if (!TextUtils.isEmpty(location.getAddrStr())) {
					// Joins province, city, district, street and street number, then two spaces
					// and the location description, or nothing when the description is null.
					address = location.getAddress().province + location.getAddress().city + location.getAddress().district
							+ location.getAddress().street + location.getAddress().streetNumber + "  "
							+ (location.getLocationDescribe() == null ? "" : location.getLocationDescribe());
				}
				locations[0] = location.getLatitude()+"";
				locations[1] = location.getLongitude()+"";
			}
		});
		mLocationClient.start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		List<String> results = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
		if (CollectionUtil.notEmpty(results)) {
			// Only the first result is used. A retake replaces mLocalPath and the preview.
			mLocalPath = results.get(0);
			GlideUtil.loadPic(this, mLocalPath, R.drawable.ic_photo_holder, iv_pic, true);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_take_photo:
				me.bzcoder.mediapicker.SmartMediaPicker.Builder mediaPicker = me.bzcoder.mediapicker.SmartMediaPicker.builder(this);
				// Opens the picker in camera mode with zero videos allowed, so only a photo can be
				// returned.
				mediaPicker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
				mediaPicker.withMaxVideoSelectable(0);
				mediaPicker.build().show();
				break;
			case R.id.tv_submit:
				// Submitting needs a photo. Otherwise a toast appears and nothing is compressed.
				if(TextUtils.isEmpty(mLocalPath)){
					DebugUtil.toast("请先拍照");
					return;
				}
				compressImg(mLocalPath);
				break;
		}
	}

	@Override
	public void onSubmitClockInError(String error) {
		loadingDialog.dismiss();
		DebugUtil.toast(error);
	}

	@Override
	public void onSubmitClockInSuccess() {
		submitSuccess();
	}

	private void submitSuccess(){
		DebugUtil.toast("打卡成功");
		loadingDialog.dismiss();
		// The event is tagged with this activity's TAG and posted on the default EventBus, so
		// subscribers can refresh their clock-in data before this screen closes.
		MainBus.RefreshEvent event = new MainBus.RefreshEvent(TAG);
		EventBus.getDefault().post(event);
		finish();
	}

	@Override
	protected void onDestroy() {
		ClockInSubmitSp submitSp = new ClockInSubmitSp();
		// Overwrites the stored submit record so the next opening of this screen does not find the
		// old clock-in type and id.
		submitSp.save(GsonUtil.getGson().toJson(""));

		if(!TextUtils.isEmpty(mLocalPath)){
			FileUtil.deleteFile(mLocalPath);
		}

		// Stopping and nulling the client before super.onDestroy ends location updates that would
		// otherwise keep writing into this activity's fields.
		if(mLocationClient != null){
			mLocationClient.stop();
			mLocationClient = null;
		}
		super.onDestroy();
	}

	@Override
	public void onGoOutSubmitClockInError(String error) {
		loadingDialog.dismiss();
		DebugUtil.toast(error);
	}

	@Override
	public void onGoOutSubmitClockInSuccess() {
		submitSuccess();
	}

	@Override
	public void setThemeAndLayoutId() {
		activity_theme = APP_THEME.WHITE_THEME;
		activity_layoutId = R.layout.activity_clock_in_take_photo;
	}

}
