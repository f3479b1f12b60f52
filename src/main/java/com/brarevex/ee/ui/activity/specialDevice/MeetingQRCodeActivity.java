/*
 * Shows a meeting's sign-in and sign-out QR codes above a five-column grid of attendees, lets the
 * user save the QR code on screen to the device's shared Pictures collection, and, when opened
 * with endMeet set, lets them end the meeting. init reads the intent extras and creates the
 * loading dialog, and initView builds the grid adapter, so initData and the end-meeting path
 * depend on both having run. initData fetches the attendee records: the first record supplies both
 * QR image keys, and the whole list fills the grid. The radio group sets isSignIn, which decides
 * the image that savePicture downloads and then writes through MediaStore. Ending the meeting goes
 * from a confirmation dialog to endMeeting to the presenter, which reports back through
 * onEndSuccess or onEndError.
 */
package com.brarevex.ee.ui.activity.specialDevice;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.EndMonthMeetingView;
import com.brarevex.ee.modle.bean.MeetingPeopleRecord;
import com.brarevex.ee.presenter.EndMonthMeetingPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.SignTimeVerifyDialog;
import com.brarevex.ee.ui.dialog.YsBottomDialogTwo;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MeetingQRCodeActivity extends BaseActivity implements View.OnClickListener, EndMonthMeetingView {

	public static final String TAG = "VideoChatQRCodeActivity";

	@ViewInject(id = R.id.qr_code)
	private CustomShapeImageView qr_code;
	@ViewInject(id = R.id.recycler_view)
	private RecyclerView recycler_view;
	@ViewInject(id = R.id.tv_titles)
	private TextView tv_title;
	@ViewInject(id = R.id.cv_end_meeting ,needClick = true)
	private CardView cv_end_meeting;
	@ViewInject(id = R.id.rg)
	private RadioGroup rg;
	@ViewInject(id = R.id.save_tv, needClick = true)
	private TextView save_tv;
	@ViewInject(id = R.id.qr_code_in)
	ImageView qr_code_in;
	@ViewInject(id = R.id.qr_code_out)
	ImageView qr_code_out;

	/**
	 * Meeting id from the intent, sent both to the attendee query and in the end-meeting request.
	 */
	private String id;
	/**
	 * Loaded from SPUtil under the key "psd" in initView, handed to the signature dialog in
	 * showSign, and replaced there by the uploaded image URL.
	 */
	private String mSignUrl;
	private String title;
	private boolean endMeet;
	private String desc;
	/**
	 * photoEnd and photoFile are taken from the intent unchanged and passed straight into the
	 * end-meeting request.
	 */
	private String photoEnd;
	private String photoFile;
	/**
	 * QR image keys copied from the first attendee record; they start empty, so savePicture
	 * refuses to save until a fetch has succeeded.
	 */
	private String signIn = "";
	private String signOut = "";
	/**
	 * True while the sign-in code is shown. It is set by showQrCode and onSignModeChanged, and
	 * read by savePicture and by the save-success message.
	 */
	private boolean isSignIn = true;

	/**
	 * Null until the first successful fetch; getItemCount returns 0 until then.
	 */
	private List<MeetingPeopleRecord.ObjectBean> peoples;
	private MyAdapter myAdapter;
	private EndMonthMeetingPresenter endMonthMeetingPresenter;
	private LoadingDialog loadingDialog;
	/**
	 * Kept so that onDestroy can cancel a pending attendee request.
	 */
	private Disposable peopleDisposable;

	@Override
	protected void bindMvp() {
		endMonthMeetingPresenter = new EndMonthMeetingPresenter(this);
	}

	/**
	 * Sends id, photoEnd and photoFile to the presenter, which answers through onEndSuccess or
	 * onEndError; both of those dismiss the loading dialog.
	 */
	private void endMeeting() {
		loadingDialog.show();
		Map<String, Object> map = new HashMap<>();
		map.put("id", id);
		map.put("photoEnd", photoEnd);
		map.put("photoFile", photoFile);
		DebugUtil.gsonString(map);
		loadingDialog.show();
		endMonthMeetingPresenter.endMeetMonth(map);
	}

	@Override
	public void init() {
		setTitleStr("签到、签退");
		id = getIntent().getStringExtra("id");
		title = getIntent().getStringExtra("title");
		// Defaults to false, which starts on the sign-in code and hides the end-meeting card.
		endMeet = getIntent().getBooleanExtra("endMeet", false);
		desc = getIntent().getStringExtra("desc");
		photoEnd = getIntent().getStringExtra("photoEnd");
		photoFile = getIntent().getStringExtra("photoFile");
		// The single refresh button repeats initData; the position and view passed to refreshData
		// are ignored.
		setRightClickViews(RIGHT_BUTTON.BUTTON_STRING , Arrays.asList("刷新"), (position, view) -> refreshData(position, view));
		loadingDialog = new LoadingDialog(this, -1, null);
	}

	private void refreshData(int position, View view) {
		initData();
	}

	@Override
	public void initData() {
		loadingDialog.show();
		HttpUtil.getInstance().findSpecMeetingPeople(id)
				.compose(RxUtils::toSimpleSingle)
				.subscribe(new SingleObserver<MeetingPeopleRecord>() {
					@Override
					public void onSubscribe(@NonNull Disposable d) {
						peopleDisposable = d;
					}

					@Override
					public void onSuccess(MeetingPeopleRecord result) {
						loadingDialog.dismiss();
						// Success requires code 1 and a non-empty list. Any other result gives the
						// same failure toast and leaves the earlier QR keys and grid unchanged.
						if(result != null && result.code == 1 ){
							if(result.object != null && result.object.size() > 0){
								// Both QR keys come from element 0 only; the remaining elements
								// only supply grid rows.
								showQrCode(result.object.get(0).qrCode,result.object.get(0).qrCodeOut);
								signIn = result.object.get(0).qrCode;
								signOut = result.object.get(0).qrCodeOut;
								peoples = result.object;
								// Redraws the whole grid from the new list; myAdapter must already
								// exist from initView.
								myAdapter.notifyDataSetChanged();
							} else {
								DebugUtil.toast("二维码获取失败");
							}
						} else {
							DebugUtil.toast("二维码获取失败");
						}
					}

					@Override
					public void onError(Throwable e) {
						// A network error keeps whatever data was shown before.
						loadingDialog.dismiss();
						DebugUtil.toast("网络异常～");
					}
				});
	}

	private void showQrCode(String qrCodeIn, String qrCodeOut) {
		// Concatenating with an empty string means a null key reaches GlideUtil as the text
		// "null".
		GlideUtil.loadPic(this, "" + qrCodeOut, R.drawable.ic_photo_holder, qr_code_out);
		GlideUtil.loadPic(this, "" + qrCodeIn, R.drawable.ic_photo_holder, qr_code_in);
		// endMeet picks the starting tab: rb2 (sign-out) when ending the meeting, otherwise rb1
		// (sign-in).
		if (endMeet) {
			rg.check(R.id.rb2);
			qr_code_in.setVisibility(View.GONE);
			qr_code_out.setVisibility(View.VISIBLE);
			save_tv.setText("点击保存签退二维码");
			isSignIn = false;
		} else {
			rg.check(R.id.rb1);
			qr_code_in.setVisibility(View.VISIBLE);
			qr_code_out.setVisibility(View.GONE);
			save_tv.setText("点击保存签到二维码");
			isSignIn = true;
		}
		// The listener is set after rg.check, so the check made in code does not call
		// onSignModeChanged. Each refresh replaces the listener with one that captures the newly
		// fetched keys.
		rg.setOnCheckedChangeListener((group, checkedId) -> {
			onSignModeChanged(qrCodeIn, qrCodeOut, group, checkedId);
		});
	}

	@Override
	public void setThemeAndLayoutId() {
		this.activity_theme = APP_THEME.WHITE_THEME;
		this.activity_layoutId = R.layout.video_chat_qr_code_activity;
	}

	@Override
	@SuppressLint("SetTextI18n")
	public void initView() {
		mSignUrl = SPUtil.getString("psd");
		tv_title.setText("  "+ title + "签到、签退二维码");
		// Five columns, which matches the position % 5 column index that onItemClick passes on.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
		recycler_view.setLayoutManager(gridLayoutManager);
		myAdapter = new MyAdapter();
		recycler_view.setAdapter(myAdapter);
		cv_end_meeting.setVisibility(endMeet ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.save_tv:
				savePicture();
				break;
			// Only the dialog's ok() ends the meeting; cancel() leaves everything unchanged.
			case R.id.cv_end_meeting: {
				CommonDialog commonDialog = new CommonDialog(this, "是否结束会议？", "是否结束会议", "确定",
						"取消", new CommonDialog.OnOKCancelListener() {
					@Override
					public void ok() {
						endMeeting();
					}
					@Override
					public void cancel() {
					}
				});
				commonDialog.show();
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void savePicture() {
		// isSignIn chooses the key to save. An empty key, meaning nothing has been fetched yet,
		// stops here before the loading dialog appears.
		String url = isSignIn ? signIn : signOut;
		if (TextUtils.isEmpty(url)) {
			DebugUtil.toast("图片为空");
			return;
		}
		// 显示加载框
		loadingDialog.show();
		// The stored key is only a path, so a fixed base address is added in front of it to form
		// the download URL.
		String imageUrl = "https://images.example/" + url;

		// Downloads the full bitmap. Nothing is kept after saveBitmapToGallery returns, so
		// onLoadCleared has nothing to release.
		Glide.with(this)
				.asBitmap()
				.load(imageUrl)
				.into(new CustomTarget<Bitmap>() {
					@Override
					public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
						loadingDialog.dismiss();
						saveBitmapToGallery(resource);
					}

					@Override
					public void onLoadCleared(@Nullable Drawable placeholder) {
					}

					@Override
					public void onLoadFailed(@Nullable Drawable errorDrawable) {
						loadingDialog.dismiss();
						DebugUtil.toast("图片下载失败");
					}
				});
	}

	private void saveBitmapToGallery(Bitmap bitmap) {
		// The name is QRCode_ followed by an 8-digit date, an underscore, 6 digits of 24-hour time
		// and .jpg, so two saves in the same second get the same display name.
		String fileName = "QRCode_" +
				new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".jpg";

		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

		// From API 29 the Pictures location is given through RELATIVE_PATH; older versions need a
		// full file path in the DATA column.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			// Android 10+ 使用 RELATIVE_PATH
			values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
		} else {
			// Android 9 及以下使用 DATA 字段
			values.put(MediaStore.Images.Media.DATA,
					Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + fileName);
		}

		// Creates the gallery entry first; a null Uri means the entry could not be created, and
		// nothing is written.
		Uri imageUri = getContentResolver().insert(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				values
		);

		if (imageUri == null) {
			DebugUtil.toast("保存失败");
			return;
		}

		// Try-with-resources closes the stream even when compress throws. Quality 100 is the
		// highest JPEG quality, and any exception is shown with its message.
		try (OutputStream os = getContentResolver().openOutputStream(imageUri)) {
			if (os != null) {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
				os.flush();
				DebugUtil.toast(isSignIn ? "签到二维码保存成功" : "签退二维码保存成功");
			} else {
				DebugUtil.toast("保存失败");
			}
		} catch (Exception e) {
			e.printStackTrace();
			DebugUtil.toast("保存失败：" + e.getMessage());
		}
	}

	@Override
	public void onEndError(String msg) {
		loadingDialog.dismiss();
		DebugUtil.toast(msg);
	}

	/**
	 * Posts the "submitMeeting" event before finishing, so MyEvent subscribers receive it while
	 * this screen closes.
	 */
	@Override
	public void onEndSuccess(String msg) {
		EventBus.getDefault().post(new MyEvent("submitMeeting"));
		loadingDialog.dismiss();
		DebugUtil.toast(msg);
		finish();
	}

	/**
	 * rb1 shows the sign-in code and rb2 the sign-out code, each reloaded on every switch; any
	 * other checked id changes nothing.
	 */
	private void onSignModeChanged(
			String signInUrl,
			String signOutUrl,
			RadioGroup group,
			int checkedId
	) {
		if (checkedId == R.id.rb1) {
			GlideUtil.loadPic(this, "" + signInUrl, R.drawable.ic_photo_holder, qr_code_in);
			qr_code_in.setVisibility(View.VISIBLE);
			qr_code_out.setVisibility(View.GONE);
			save_tv.setText("点击保存签到二维码");
			isSignIn = true;
		} else if (checkedId == R.id.rb2) {
			GlideUtil.loadPic(this, "" + signOutUrl, R.drawable.ic_photo_holder, qr_code_out);
			qr_code_in.setVisibility(View.GONE);
			qr_code_out.setVisibility(View.VISIBLE);
			save_tv.setText("点击保存签退二维码");
			isSignIn = false;
		}
	}

	private void showSignTime(View view, String name, String signInTime, String signOutTime, int type) {
		new SignTimeVerifyDialog(this, name, signInTime, signOutTime).show();
	}

	/**
	 * If the dialog returns a non-empty URL, the meeting is ended at once. Otherwise the signature
	 * file is uploaded under the "hycg/" prefix, and only a non-empty URL with an OK response
	 * stores it in mSignUrl and ends the meeting.
	 */
	private void showSign(){
		YsBottomDialogTwo ysBottomDialog = new YsBottomDialogTwo(this, "确认签名", mSignUrl, true, new YsBottomDialogTwo.SignOrRefuseListener() {
			@Override
			public void signOk(File file, String url) {
				DebugUtil.log("file size=",""+file.length());
				if (!TextUtils.isEmpty(url)) {
					endMeeting();
				} else {
					loadingDialog.show();
					QiNiuUploadUtil.upLoadImg(file.getPath(), "hycg/", true, (url1, info, response) -> {
						if (!TextUtils.isEmpty(url1) && info != null && info.isOK()) {
							loadingDialog.dismiss();
							mSignUrl = url1;
							endMeeting();
						} else {
							loadingDialog.dismiss();
							DebugUtil.toast("网络异常~");
						}
					}, null);
				}
			}
			@Override
			public void refuse() {
			}
		});
		ysBottomDialog.show();
	}

	@Override
	protected void onDestroy() {
		// Disposing stops a late response from touching the dialog and adapter of a destroyed
		// activity.
		if (peopleDisposable != null) {
			peopleDisposable.dispose();
		}
		super.onDestroy();
	}

	/**
	 * Binds one row per entry in peoples and shows each person's sign-in state on the name view.
	 */
	private class MyAdapter extends RecyclerView.Adapter<MyAdapter.VH> {

		@NonNull
		@Override
		public MyAdapter.VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.people_item, parent, false);
			return new VH(view);
		}

		@Override
		public void onBindViewHolder(@NonNull MyAdapter.VH holder, int position) {
			MeetingPeopleRecord.ObjectBean bean = peoples.get(position);
			// A null bean or an empty name shows "N/A" in place of the name.
			if (bean != null && !TextUtils.isEmpty(bean.peopleName)) {
				holder.tv_name.setText(bean.peopleName);
			} else {
				holder.tv_name.setText("N/A");
			}
			if (bean != null ) {
				String inTime = bean.signIn;
				String outTime = bean.signOut;
				// No sign-in time gives disabled and unselected; sign-in without sign-out gives
				// disabled and selected; both times give enabled and selected. A sign-out time
				// with no sign-in time falls into the first case.
				if (TextUtils.isEmpty(inTime)) {
					holder.tv_name.setEnabled(false);
					holder.tv_name.setSelected(false);
				} else if (!TextUtils.isEmpty(inTime) && TextUtils.isEmpty(outTime)) {
					holder.tv_name.setEnabled(false);
					holder.tv_name.setSelected(true);
				} else if (!TextUtils.isEmpty(inTime) && !TextUtils.isEmpty(outTime)) {
					holder.tv_name.setEnabled(true);
					holder.tv_name.setSelected(true);
				}
				// A null bean gets no click listener; otherwise a tap opens the sign-time dialog
				// for that person.
				holder.fl_root.setOnClickListener(v -> onItemClick(bean, position, v));
			}
		}

		private void onItemClick(MeetingPeopleRecord.ObjectBean bean, int position, View v) {
			showSignTime(v, bean.peopleName, "" + bean.signIn, "" + bean.signOut, position % 5);
		}

		@Override
		public int getItemCount() {
			return peoples != null ? peoples.size() : 0;
		}

		class VH extends RecyclerView.ViewHolder {

			@ViewInject(id = R.id.fl_root)
			FrameLayout fl_root;
			@ViewInject(id = R.id.tv_name)
			TextView tv_name;

			VH(View itemView) {
				super(itemView);
				// Fills the annotated fields from the inflated item view, since these holders are
				// not activities.
				ViewInjectUtil.initNotInActivity(this, itemView);
			}
		}
	}
}
