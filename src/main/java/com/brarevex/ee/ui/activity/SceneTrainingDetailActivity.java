/*
 * Shows one training session, whose id comes from the launching Intent, and lets the user sign in
 * to or sign out of it with a signature image. init reads id and type, initView preloads a stored
 * signature, and initData fetches the detail. showData then fills the views and picks the commit
 * button's label from type and the session's start and end times. onClick branches on that label
 * text to call signIn, signOut or finish. A newly drawn signature goes through getSign, upLoadImg
 * and onSignUploaded into mUserSign, the key both sign calls send.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.FindSiteTrainByUserIdRecord;
import com.brarevex.ee.modle.bean.FindTrainDetailRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.modle.bean.SceneTrainDetailRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.YsBottomDialog;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SceneTrainingDetailActivity extends BaseActivity implements View.OnClickListener{

	public static final String TAG = "SceneTrainingDetailActivity";

	@ViewInject(id = R.id.ll_sign_layout)
	private LinearLayout ll_sign_layout;
	@ViewInject(id = R.id.iv_sign,needClick = true)
	private CustomShapeImageView iv_sign;
	@ViewInject(id = R.id.card_signature,needClick = true)
	private CardView card_signature;
	@ViewInject(id = R.id.tv_titles)
	private TextView tv_title;
	@ViewInject(id = R.id.tv_commit,needClick = true)
	private TextView tv_commit;
	@ViewInject(id = R.id.tv_teacher)
	private TextView tv_teacher;
	@ViewInject(id = R.id.tv_state)
	private TextView tv_state;
	@ViewInject(id = R.id.tv_content)
	private TextView tv_content;
	@ViewInject(id = R.id.tv_extra,needClick = true)
	private TextView tv_extra;
	@ViewInject(id = R.id.ll_extra)
	private LinearLayout ll_extra;
	@ViewInject(id = R.id.iv_star)
	private ImageView iv_star;

	private LoadingDialog loadingDialog;
	/**
	 * Training id and mode ("in" or "out"), both read from the Intent in init.
	 */
	private String id;
	private String type;

	/**
	 * Key of the signature image sent with sign-in or sign-out; empty means the user must sign
	 * first.
	 */
	private String mUserSign;
	/**
	 * Never changed in the shown code, so taps on the signature area always open the signing
	 * dialog.
	 */
	private boolean isSign = true;

	/**
	 * Upload callback. An empty key or a response that is not OK leaves any previous mUserSign in
	 * place. On success, the signature card is swapped for the uploaded image.
	 */
	private void onSignUploaded(String key,
								ResponseInfo info,
								JSONObject response) {
		loadingDialog.dismiss();
		if (TextUtils.isEmpty(key) || info == null || !info.isOK()) {
			DebugUtil.toast("网络异常~");
			return;
		}

		mUserSign = key;

		card_signature.setVisibility(View.GONE);
		iv_sign.setVisibility(View.VISIBLE);
		GlideUtil.loadPic(this, key, -1, iv_sign);

	}

	/**
	 * The loading dialog shown in signOk is dismissed in onSignUploaded once the upload reports
	 * back; refusing the dialog does nothing.
	 */
	private void getSign(){
		YsBottomDialog dialog = new YsBottomDialog(this, "确认签名", true, new YsBottomDialog.SignOrRefuseListener() {
			@Override
			public void signOk(File file) {
				DebugUtil.logTest(TAG, "file size=" + file.length());
				loadingDialog.show();
				upLoadImg(file.getPath());
			}

			@Override
			public void refue() {

			}
		});
		dialog.show();
	}

	/**
	 * time, attas, startTime and mFileType are filled by showData and read by setViewAttachment;
	 * before data loads, attas is null.
	 */
	private int time;
	private String attas;


	private String startTime;
	private int mFileType;

	//  pdf
	private void setViewAttachment() {
		// Attachment type 1 opens the PDF viewer immediately, without the attas checks below; id
		// is parsed as an int here and below.
		if (mFileType == 1){
			PdfDisplayActivity.start(this, new PdfDisplayBean(1, attas, Integer.parseInt(id), time,startTime));
			return;
		}
		if(TextUtils.isEmpty(attas)){
			DebugUtil.toast("请刷新后重试~");
			return;
		}

		ArrayList<String> list;
		try {
			// attas is expected to be a JSON array of strings; for example ["a.jpg","b.jpg"]
			// yields a two-item list for AttaReadActivity. Null, empty or unparsable input shows
			// the refresh toast.
			list = GsonUtil.getGson().fromJson(attas,new TypeToken<ArrayList<String>>(){}.getType());
			if(list == null || list.size() == 0){
				DebugUtil.toast("请刷新后重试~");
				return;
			}

		}catch (Exception e){
			e.printStackTrace();
			DebugUtil.toast("请刷新后重试~");
			return;
		}
		Intent intent = new Intent(this,AttaReadActivity.class);
		intent.putStringArrayListExtra("list",list);
		intent.putExtra("id",Integer.parseInt(id));
		intent.putExtra("type",0);
		intent.putExtra("time",time);
		startActivity(intent);
		IntentUtil.startAnim(this);
	}

	@SuppressLint("SetTextI18n")
	private void showData(FindSiteTrainByUserIdRecord.ListBean data){
		attas = data.atta;
		time = data.stuTime;
		mFileType = data.attaType;
		startTime = StringUtil.empty(data.startTime);

		tv_title.setText("培训主题：" + data.title);

		if(!TextUtils.isEmpty(data.teacherName)){
			tv_teacher.setVisibility(View.VISIBLE);
			tv_teacher.setText("培训讲师：" + data.teacherName);
		}else{
			tv_teacher.setVisibility(View.GONE);
		}
		if(!TextUtils.isEmpty(data.content)){
			tv_content.setVisibility(View.VISIBLE);
			tv_content.setText("培训内容：" + data.content);
		}else{
			tv_content.setVisibility(View.GONE);
		}

		String inTime = data.startTime;
		String outTime = data.endTime;

		// Status comes from the two times: no start time means not participated (red), a start
		// without an end means signed in (blue), and both mean learned (green).
		if(TextUtils.isEmpty(inTime)){
			tv_state.setText(Html.fromHtml("学习状态：<font color=#FF3333>未参与</font>"));
		}else if(!TextUtils.isEmpty(inTime) && TextUtils.isEmpty(outTime)){
			tv_state.setText(Html.fromHtml("学习状态：<font color=#1692DB>已签到</font>"));
		}else{
			tv_state.setText(Html.fromHtml("学习状态：<font color=#33CC00>已学习</font>"));
		}

		if(!TextUtils.isEmpty(data.attaName)){
			ll_extra.setVisibility(View.VISIBLE);
			tv_extra.setText(Html.fromHtml(data.attaName+"<font color=#101010>（点击学习）"+"</font>"));
		}else{
			ll_extra.setVisibility(View.GONE);
		}

		//判断需要显示的内容
		if(!TextUtils.isEmpty(type)){
			if("in".equals(type)){
				if(TextUtils.isEmpty(inTime)){
					tv_commit.setText("签到");
				}else{
					DebugUtil.toast("已签到!");
					tv_commit.setText("返回上级");
				}
			}else if("out".equals(type)){
				if(!TextUtils.isEmpty(inTime) && TextUtils.isEmpty(outTime)){
					tv_commit.setText("签退");
				}else if(TextUtils.isEmpty(inTime)){
					DebugUtil.toast("请先签到!");
					tv_commit.setText("返回上级");
				}else{
					DebugUtil.toast("已签退!");
					tv_commit.setText("返回上级");
				}
			}else{
				tv_commit.setText("返回上级");
			}
		}else{
			tv_commit.setText("返回上级");
		}

		// After sign-out, the signature saved on the server replaces the one preloaded in
		// initView.
		if(!TextUtils.isEmpty(outTime) && !TextUtils.isEmpty(data.userSign)){
			mUserSign = data.userSign;
			GlideUtil.loadPic(this, data.userSign, -1, iv_sign);
		}

	}

	/**
	 * Requires a signature key. It sends enterprise id, user id, user name, training id and
	 * signature. On code 1 it toasts the server's text, posts SafeTrainEvent and closes.
	 */
	private void signIn(LoginRecord.object userInfo) {
		if (TextUtils.isEmpty(mUserSign)) {
			DebugUtil.toast("请签名！");
			return;
		}

		loadingDialog.show();
		HttpUtil.getInstance().inTrain(userInfo.enterpriseId + "", userInfo.id + "", userInfo.userName, id, mUserSign)
				.compose(RxUtils::toSimpleSingle)
				.subscribe(new SingleObserver<SceneTrainDetailRecord>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onSuccess(SceneTrainDetailRecord data) {
						loadingDialog.dismiss();
						if (data != null && data.code == 1) {
							DebugUtil.toast(data.object);
							EventBus.getDefault().post(new MainBus.SafeTrainEvent());
							finish();
						} else {
							DebugUtil.toast("网络异常！");
						}
					}

					@Override
					public void onError(Throwable e) {
						loadingDialog.dismiss();
						DebugUtil.toast("网络异常！");

					}
				});
	}

	/**
	 * Same flow as signIn with fewer parameters, but success also posts the getRed event before
	 * SafeTrainEvent.
	 */
	private void signOut(LoginRecord.object userInfo) {
		if (TextUtils.isEmpty(mUserSign)) {
			DebugUtil.toast("请签名！");
			return;
		}

		loadingDialog.show();
		HttpUtil.getInstance().outTrain(userInfo.id + "", mUserSign, id)
				.compose(RxUtils::toSimpleSingle)
				.subscribe(new SingleObserver<SceneTrainDetailRecord>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onSuccess(SceneTrainDetailRecord data) {
						loadingDialog.dismiss();
						if (data != null && data.code == 1) {
							DebugUtil.toast(data.object);
							EventBus.getDefault().post(new MyEvent("getRed"));
							EventBus.getDefault().post(new MainBus.SafeTrainEvent());
							finish();
						} else {
							DebugUtil.toast("网络异常！");
						}
					}

					@Override
					public void onError(Throwable e) {
						loadingDialog.dismiss();
						DebugUtil.toast("网络异常！");

					}
				});
	}

	/**
	 * The upload is stored under the "hycg/" prefix; the result is delivered to onSignUploaded.
	 */
	private void upLoadImg(String path) {
		QiNiuUploadUtil.upLoadImg(path, "hycg/", true,
				(key, info, response) -> onSignUploaded(key, info, response), null);
	}


	@Override
	public void init() {
		loadingDialog = new LoadingDialog(this,-1,null);
		id = getIntent().getStringExtra("id");
		type = getIntent().getStringExtra("type");
		setTitleStr("培训详情");
	}

	@Override
	public void initData() {
		loadingDialog.show();
		HttpUtil.getInstance()
				.findTrainDetail(LoginUtil.getUserInfo().id + "", id)
				.compose(RxUtils::toSimpleSingle)
				.subscribe(new SingleObserver<FindTrainDetailRecord>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onSuccess(FindTrainDetailRecord data) {
						loadingDialog.dismiss();
						if(data != null && data.code == 1 && data.object != null){
							showData(data.object);
						}else{
							DebugUtil.toast("网络异常！");
						}
					}

					@Override
					public void onError(Throwable e) {
						loadingDialog.dismiss();
						DebugUtil.toast("网络异常！");
					}
				});



	}

	@Override
	public void initView() {

		// A signature saved under the "psd" preference lets the user sign in or out without
		// drawing again.
		String sign = SPUtil.getString("psd");
		if(!TextUtils.isEmpty(sign)){
			mUserSign = sign;
			GlideUtil.loadPic(this, sign, -1, iv_sign);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.tv_extra:
				setViewAttachment();
				break;
			case R.id.iv_sign:
			case R.id.card_signature:
				if (isSign){
					getSign();
				}
				break;
			case R.id.tv_commit:
				// The action is chosen by the visible label text that showData set, not by type
				// directly.
				String message = tv_commit.getText().toString();
				// 获取用户信息
				LoginRecord.object userInfo = LoginUtil.getUserInfo();
				if("签到".equals(message)){
					signIn(userInfo);

				}else if("签退".equals(message)){
					signOut(userInfo);
				}else{
					finish();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void setThemeAndLayoutId() {

		// Theme and layout are supplied here for the base activity.
		activity_theme = APP_THEME.WHITE_THEME;
		activity_layoutId = R.layout.scene_training_detail_activity;
	}
}
