/*
 * Shows a meeting's sign-in and sign-out QR codes above a grid of attendees marked by their sign
 * status, and lets the user save the visible code to the gallery or end the meeting. init reads
 * the intent extras, initView builds the five-column grid, and initData fetches the attendees. The
 * first attendee record supplies both codes, which showQrCode displays and the signIn and signOut
 * fields keep for savePicture. Ending runs a confirm dialog, a signature dialog, an optional image
 * upload, then the end request, which returns result 101. Every network subscription goes into one
 * CompositeDisposable that onDestroy clears.
 */
package com.brarevex.ee.ui.activity;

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
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.MeetingPeopleRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.SignTimeVerifyDialog;
import com.brarevex.ee.ui.dialog.YsBottomDialogTwo;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VideoChatQRCodeActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "VideoChatQRCodeActivity";

    @ViewInject(id = R.id.qr_code_in)
    ImageView qr_code_in;

    @ViewInject(id = R.id.qr_code_out)
    ImageView qr_code_out;

    @ViewInject(id = R.id.qr_code)
    private CustomShapeImageView qr_code;

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    @ViewInject(id = R.id.tv_titles)
    private TextView tv_title;

    @ViewInject(id = R.id.rg)
    private RadioGroup rg;

    private MyAdapter myAdapter;
    /**
     * Meeting id from the intent, sent both to the attendee query and to the end-meeting request.
     */
    private String id;
    private String title;
    private String desc;
    /**
     * When true, the end-meeting card is shown and the sign-out tab is selected first instead of
     * the sign-in tab.
     */
    private boolean endMeet;
    private LoadingDialog loadingDialog;
    private List<MeetingPeopleRecord.ObjectBean> peoples;
    /**
     * Signature image reference: read from SPUtil key "psd" in initView, replaced by the uploaded
     * key after a fresh signature, and sent with the end-meeting request.
     */
    private String mSignUrl;
    /**
     * Both values are only forwarded to endMeet, where localUpList2 is passed before localUpList1.
     */
    private String localUpList1;
    private String localUpList2;
    @ViewInject(id = R.id.cv_end_meeting, needClick = true)
    private CardView cv_end_meeting;

    @ViewInject(id = R.id.save_tv, needClick = true)
    private TextView save_tv;

    /**
     * Tracks which tab is selected: true for rb1 (sign-in), false for rb2 (sign-out). showQrCode
     * sets it with the initial tab, the RadioGroup listener changes it, and savePicture uses it
     * to choose the code.
     */
    private boolean isSignIn = true;

    /**
     * Holds the subscriptions of both network calls so onDestroy can drop them and stop callbacks
     * into a finished activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void init() {
        // initView reads title set here and initData uses myAdapter built in initView, so the base
        // class has to run init, initView and initData in that order.
        setTitleStr("签到、签退");
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        endMeet = getIntent().getBooleanExtra("endMeet", false);
        desc = getIntent().getStringExtra("desc");
        localUpList1 = getIntent().getStringExtra("localUpList1");
        localUpList2 = getIntent().getStringExtra("localUpList2");
        // The single right-hand text button re-runs the whole attendee query.
        setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Arrays.asList("刷新"), (position, v) -> {
            onRefreshClicked(position, v);
        });
        // One loading dialog is shared by the query, the upload, the end request and the image
        // download.
        loadingDialog = new LoadingDialog(this, -1, null);
    }

    @Override
    public void initData() {
        loadingDialog.show();
        HttpUtil.getInstance().findMeetingPeople(id)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<MeetingPeopleRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull MeetingPeopleRecord value) {
                        loadingDialog.dismiss();
                        // A null record, a code other than 1, a null list or an empty list all end
                        // with a failure toast, leaving the earlier codes and grid as they were.
                        if (value == null || value.code != 1 || (value != null && value.object == null) || value.object.size() <= 0) {
                            DebugUtil.toast("二维码获取失败");
                            return;
                        }
                        // Only the first attendee's two codes are used for the whole screen.
                        showQrCode(value.object.get(0).qrCode, value.object.get(0).qrCodeOut);
                        // Kept so savePicture can build the download address without another
                        // request.
                        signIn = value.object.get(0).qrCode;
                        signOut = value.object.get(0).qrCodeOut;
                        peoples = value.object;
                        // The adapter reads peoples directly, so a full rebind is enough to show
                        // the new list.
                        myAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The dialog is dismissed on failure too, so it never stays on screen
                        // after an error.
                        loadingDialog.dismiss();

                        DebugUtil.toast("网络异常～");
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        mSignUrl = SPUtil.getString("psd");
        tv_title.setText("  " + title + "签到、签退二维码");
        // Five columns; onPersonClicked takes position % 5 as the column, so position 7 gives
        // column 2.
        GridLayoutManager gridLayoutManager= new GridLayoutManager(this,5);
        recycler_view.setLayoutManager(gridLayoutManager);
        myAdapter = new MyAdapter();
        recycler_view.setAdapter(myAdapter);

        cv_end_meeting.setVisibility(endMeet ? View.VISIBLE : View.GONE);
    }

    /**
     * The position and view are ignored; a refresh re-fetches the list, reloads both codes and
     * resets the selected tab.
     */
    private void onRefreshClicked(int position, View view) {
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Binds each attendee to a name cell whose enabled and selected states encode the sign status.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.VH> {

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.people_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            // peoples is non-null here because getItemCount returns 0 while it is null.
            final MeetingPeopleRecord.ObjectBean objectBean = peoples.get(position);
            if (objectBean != null && !TextUtils.isEmpty(objectBean.peopleName)) {
                holder.tv_name.setText(objectBean.peopleName);
            } else {
                holder.tv_name.setText("N/A");
            }
            if (objectBean != null) {
                String signIn = objectBean.signIn;
                String signOut = objectBean.signOut;
                // States: no sign-in gives disabled and unselected, sign-in only gives disabled
                // and selected, and both give enabled and selected; a sign-out without a sign-in
                // falls into the first branch.
                if (TextUtils.isEmpty(signIn)) {
                    holder.tv_name.setEnabled(false);
                    holder.tv_name.setSelected(false);
                } else if (!TextUtils.isEmpty(signIn) && TextUtils.isEmpty(signOut)) {
                    holder.tv_name.setEnabled(false);
                    holder.tv_name.setSelected(true);
                } else if (!TextUtils.isEmpty(signIn) && !TextUtils.isEmpty(signOut)) {
                    holder.tv_name.setEnabled(true);
                    holder.tv_name.setSelected(true);
                }

                // position is captured when bound, so it is the row index as of that bind.
                holder.fl_root.setOnClickListener(v -> {
                    onPersonClicked(objectBean, position, v);
                });
            }
        }

        @Override
        public int getItemCount() {
            return peoples != null ? peoples.size() : 0;
        }

        private void onPersonClicked(MeetingPeopleRecord.ObjectBean objectBean, int position, View v) {
            // Appending an empty string makes each time a non-null String, so a missing time
            // reaches the dialog as the text null.
            showSignTime(v, objectBean.peopleName, objectBean.signIn + "", objectBean.signOut + "", position % 5);
        }

        class VH extends RecyclerView.ViewHolder {
            @ViewInject(id = R.id.fl_root)
            FrameLayout fl_root;
            @ViewInject(id = R.id.tv_name)
            TextView tv_name;

            VH(@NonNull View itemView) {
                super(itemView);
                // Fills fl_root and tv_name from itemView through their ViewInject ids, so both
                // fields are usable once the constructor returns.
                ViewInjectUtil.initNotInActivity(this, itemView);
            }
        }
    }

    /**
     * The dialog receives only the name and the two times.
     */
    private void showSignTime(View v, String name, String signIn, String signOut, int mod) {
        SignTimeVerifyDialog signTimeVerifyDialog = new SignTimeVerifyDialog(this, name, signIn, signOut);
        signTimeVerifyDialog.show();
    }

    @Override
    public void setThemeAndLayoutId() {
        // Read by the base class to pick the theme and the layout that holds the injected views.
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.video_chat_qr_code_activity;
    }


    /**
     * Stay empty until the first successful query; savePicture toasts and stops while the selected
     * one is empty.
     */
    private String signIn = "";
    private String signOut = "";

    @Override
    public void onClick(View v) {
        // Only the two views marked needClick are handled here.
        switch (v.getId()) {
            case R.id.cv_end_meeting:
                // Ending needs a confirmation first; cancel closes the dialog and does nothing
                // else.
                new CommonDialog(this, "是否结束会议？", "是否结束会议", "确定", "取消",
                        new CommonDialog.OnOKCancelListener() {
                            @Override
                            public void ok() {
                                showSign();

                            }

                            @Override
                            public void cancel() {

                            }
                        }).show();
                break;
            case R.id.save_tv:
                savePicture();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the current time, the description, the meeting id, both upload lists and mSignUrl; the
     * screen closes only on a response with code 1.
     */
    private void endMeeting() {
        loadingDialog.show();
        HttpUtil.getInstance().endMeet(DateUtil.getNowTime(), desc, id, localUpList2, localUpList1, mSignUrl)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommitsRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull CommitsRecord value) {
                        loadingDialog.dismiss();
                        if (value == null || value.code != 1) {
                            DebugUtil.toast("网络异常~");
                            return;
                        }
                        // Result code 101 tells the caller the meeting was ended.
                        setResult(101);
                        finish();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                    }
                });
    }

    /**
     * Opens the signature dialog with the stored signature; confirming leads to endMeeting,
     * refusing does nothing.
     */
    private void showSign() {
        final YsBottomDialogTwo ysBottomDialogTwo = new YsBottomDialogTwo(this, "确认签名", mSignUrl, true, new YsBottomDialogTwo.SignOrRefuseListener() {
            @Override
            public void signOk(File file, String signPicName) {
                DebugUtil.log("file size=", "" + file.length());
                // A non-empty name skips the upload and ends the meeting with the current
                // mSignUrl.
                if (!TextUtils.isEmpty(signPicName)) {
                    endMeeting();
                    return;
                }
                loadingDialog.show();
                // Uploads the signature file under the "hycg/" prefix; on success s carries the
                // uploaded key.
                QiNiuUploadUtil.upLoadImg(file.getPath(), "hycg/", true, (s, responseInfo, jsonObject) -> {
                    if (!TextUtils.isEmpty(s) && responseInfo != null && responseInfo.isOK()) {
                        loadingDialog.dismiss();
                        // mSignUrl must be replaced before endMeeting, which reads it when
                        // building the request.
                        mSignUrl = s;
                        endMeeting();
                    } else {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                    }
                }, null);
            }

            @Override
            public void refuse() {

            }
        });
        ysBottomDialogTwo.show();
    }


    /**
     * Both images are loaded at once and only their visibility changes with the tab; appending an
     * empty string turns a null address into the text null.
     */
    private void showQrCode(String qrCode, String qrCodeOut) {
        GlideUtil.loadPic(this, "" + qrCodeOut, R.drawable.ic_photo_holder, qr_code_out);
        GlideUtil.loadPic(this, "" + qrCode, R.drawable.ic_photo_holder, qr_code_in);
        // isSignIn is set together with the visible image so savePicture and the save label agree
        // with the shown tab.
        if(endMeet){
            rg.check(R.id.rb2);
            qr_code_in.setVisibility(View.GONE);
            qr_code_out.setVisibility(View.VISIBLE);
            save_tv.setText("点击保存签退二维码");
            isSignIn = false;
        }else{
            rg.check(R.id.rb1);
            isSignIn = true;
            qr_code_in.setVisibility(View.VISIBLE);
            qr_code_out.setVisibility(View.GONE);
            save_tv.setText("点击保存签到二维码");
        }

        // Set after the initial check, so the first call does not trigger it; each refresh
        // registers a new listener that captures the latest two codes.
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb1:
                    // Reloads the code on each tab switch even though showQrCode already loaded
                    // it.
                    GlideUtil.loadPic(this, "" + qrCode, R.drawable.ic_photo_holder, qr_code_in);
                    qr_code_in.setVisibility(View.VISIBLE);
                    qr_code_out.setVisibility(View.GONE);
                    save_tv.setText("点击保存签到二维码");
                    isSignIn = true;
                    break;
                case R.id.rb2:
                    GlideUtil.loadPic(this, "" + qrCodeOut, R.drawable.ic_photo_holder, qr_code_out);
                    qr_code_in.setVisibility(View.GONE);
                    qr_code_out.setVisibility(View.VISIBLE);
                    save_tv.setText("点击保存签退二维码");
                    isSignIn = false;
                    break;
                default:
                    break;
            }
        });

    }

    /**
     * 保存二维码到系统相册
     * 根据当前选中的签到或签退取二维码地址，如果为空，则提示“图片为空”
     * 使用 Glide 下载网络图片为 Bitmap，保存到系统相册 Pictures 目录
     */
    private void savePicture() {
        // 1. 获取当前选中的二维码地址
        String qrUrl = isSignIn ? signIn : signOut;
        // Empty while no query has succeeded or when the record lacks the selected code.
        if (TextUtils.isEmpty(qrUrl)) {
            DebugUtil.toast("图片为空");
            return;
        }

        // The dialog stays up until the download either succeeds or fails.
        loadingDialog.show();

        // 2. 使用 Glide 下载图片
        String url = "https://cdn.example/" + qrUrl;
        // Glide ties the request to this activity, so leaving the screen cancels the download and
        // no callback arrives.
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        loadingDialog.dismiss();
                        // The bitmap is written straight away, so the target has nothing left to
                        // hold afterwards.
                        saveBitmapToGallery(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("图片下载失败");
                    }

                    // Nothing keeps the bitmap past onResourceReady, so there is nothing to
                    // release here.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * 保存 Bitmap 到系统相册
     * 使用 MediaStore，兼容 Android 10+
     */
    private void saveBitmapToGallery(Bitmap bitmap) {
        // 生成文件名
        String fileName = "QRCode_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".jpg";

        // 保存到系统相册的 ContentValues
        ContentValues values = new ContentValues();
        // The name follows the pattern QRCode_yyyyMMdd_HHmmss.jpg, so two saves in the same second
        // share a display name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // From Android 10 the entry is placed by RELATIVE_PATH under Pictures; older versions need
        // the absolute file path in DATA.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ 需要使用 RELATIVE_PATH，不需要知道完整路径
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        } else {
            // 旧版本需要获取公共图片目录路径
            values.put(MediaStore.Images.Media.DATA, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + fileName);
        }

        // insert returns null when the provider cannot create the entry, which ends the save with
        // a toast.
        Uri imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (imageUri == null) {
            DebugUtil.toast("保存失败");
            return;
        }

        // try-with-resources closes the stream on success, on early return and on exception.
        try (OutputStream outputStream = getContentResolver().openOutputStream(imageUri)) {
            if (outputStream == null) {
                DebugUtil.toast("保存失败");
                return;
            }
            // JPEG at quality 100; any transparency in the bitmap is lost in this format.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            // The message reads isSignIn as it is when the write ends, which is after the
            // download.
            DebugUtil.toast(isSignIn ? "签到二维码保存成功" : "签退二维码保存成功");
        } catch (Exception e) {
            // Any failure in writing only prints the stack trace and shows the message.
            e.printStackTrace();
            DebugUtil.toast("保存失败：" + e.getMessage());
        }
    }
}
