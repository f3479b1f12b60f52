/*
 * Shows a vertical list of images whose paths come from the "list" intent extra, each loaded from
 * a fixed host and scaled to screen width, with an "n / total" counter in the title that updates
 * when scrolling stops. Tapping an item slides the title and footer bars in or out by 75dp, and
 * scrolling hides them. init records the entry time and reads the extras that the adapter and
 * backCommit later use. Both back routes go through backCommit: for timed study (type 1) with
 * enough minutes elapsed, it reports completion to the server and may open a signature dialog,
 * whose result is uploaded if needed and then submitted before the activity finishes.
 */
package com.brarevex.ee.ui.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.VerifyDialog;
import com.brarevex.ee.ui.dialog.YsBottomDialogTwo;
import com.brarevex.ee.ui.widget.ZoomAdvancedListView;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.MyScrollListener;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.ScreenUtil;
import com.brarevex.ee.utils.UIUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AttaReadActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "AttaReadActivity";
    @ViewInject(id = R.id.title_view)
    private View title_layout;
    @ViewInject(id = R.id.tv_title_back, needClick = true)
    private TextView tv_title_back;
    @ViewInject(id = R.id.listview)
    private ZoomAdvancedListView listview;
    @ViewInject(id = R.id.tv_title_title)
    private TextView tv_title_title;
    @ViewInject(id = R.id.ll_footer)
    private View footer_layout;
    @ViewInject(id = R.id.iv_change, needClick = true)
    private ImageView iv_change;
    /**
     * Path suffixes appended to the image host; when the extra is absent this is null, the adapter
     * shows no rows and the title is never set.
     */
    private ArrayList<String> list;
    /**
     * Whether the bars are in view; callers check and flip it before each slide so the relative
     * animation offsets stay paired.
     */
    private boolean isShow = true;
    private int id;
    /**
     * 1 marks timed online study, the only type that can contact the server on exit.
     */
    private int type;
    /**
     * Required study minutes; 0 means no limit.
     */
    private int time;
    /**
     * Entry time in milliseconds, compared against time in backCommit; inTimeStr is the same
     * moment formatted for the server.
     */
    private long inTime;
    private String inTimeStr;
    private LoadingDialog loadingDialog;
    /**
     * Starts as the stored value under "psd", is passed to the signature dialog, and is replaced
     * by the upload key after a new signature is uploaded.
     */
    private String mSignUrl;

    /**
     * Only type 1 with a nonzero time and enough elapsed time reaches the server; every other path
     * just finishes.
     */
    private void backCommit(){
        if(type == 1){
            if(time == 0){//在线学习，没有时间限制
                finish();
            }else{//在线学习，有时间限制
                // Example: time = 30 needs 30*60*1000 = 1,800,000 ms since init; leaving earlier
                // finishes without reporting.
                if((System.currentTimeMillis() - inTime) < time*60*1000){//还没学习够时间
                    finish();
                }else{
                    // Covers the request; every callback dismisses it.
                    loadingDialog.show();
                    LoginRecord.object userInfo = LoginUtil.getUserInfo();
                    HttpUtil.getInstance().finishOnlineTrain(userInfo.enterpriseId,DateUtil.getNowTime(),inTimeStr,id,userInfo.id,userInfo.userName)
                            .compose(RxUtils::toSimpleSingle)
                            .subscribe(new SingleObserver<CommitsRecord>() {
                                @Override
                                public void onError(Throwable e) {
                                    loadingDialog.dismiss();
                                    DebugUtil.toast("提交学习异常！");
                                    finish();
                                }
                                @Override
                                public void onSuccess(CommitsRecord baseResp) {
                                    loadingDialog.dismiss();
                                    // Code 1 means the completion was accepted; state 1 asks for a
                                    // signature, so the activity stays open for showSign instead
                                    // of finishing.
                                    if(baseResp != null && baseResp.code == 1){
                                        if(baseResp.object.getState() == 1){
                                            showSign();
                                        }else{
                                            DebugUtil.toast(baseResp.object.getMessage());
                                            finish();
                                        }
                                        // Posted on every accepted result, whether or not a
                                        // signature follows, so listening screens can refresh.
                                        EventBus.getDefault().post(new MyEvent("getRed"));
                                        EventBus.getDefault().post(new MainBus.SafeTrainEvent());
                                    }else{
                                        DebugUtil.toast("提交学习异常！");
                                        finish();
                                    }
                                }
                                // The disposable is not stored, so nothing here cancels the
                                // request when the activity finishes.
                                @Override
                                public void onSubscribe(@NonNull Disposable d) {
                                }
                            });
                }
            }
        }else{
            finish();
        }
    }

    /**
     * Sends user id, record id and mSignUrl; both outcomes end the activity, success showing the
     * server's message.
     */
    private void commitSign(){
        HttpUtil.getInstance().submitUserSign(LoginUtil.getUserInfo().id,id,mSignUrl)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onError(Throwable e) {
                        DebugUtil.toast("网络异常~");
                        finish();
                    }
                    @Override
                    public void onSuccess(BaseRecord baseResp) {
                        DebugUtil.toast(baseResp.message);
                        finish();
                    }
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }
                });
    }

    /**
     * Any item tap toggles the bars, whichever row was tapped.
     */
    private void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (isShow) {
            isShow = false;
            hideOrShow(0);
        } else {
            isShow = true;
            hideOrShow(1);
        }
    }

    /**
     * Type 0 slides the title up and the footer down by 75dp; any other type reverses it. Offsets
     * are relative to the current translation, so two hides in a row would move the bars twice;
     * this is why callers test isShow first. Example: from 0, hide moves the title to -75dp and
     * show returns it to 0.
     */
    private synchronized void hideOrShow(int type) {
        float y = title_layout.getTranslationY();
        ObjectAnimator title_layout_animation = ObjectAnimator.ofFloat(title_layout, "translationY", y,
                type == 0 ? y - UIUtil.dip2px(75) : y + UIUtil.dip2px(75));
        // 50 ms keeps the slide near instant.
        title_layout_animation.setDuration(50).start();

        float y2 = footer_layout.getTranslationY();
        ObjectAnimator footer_layout_animation = ObjectAnimator.ofFloat(footer_layout, "translationY", y2,
                type == 0 ? y2 + UIUtil.dip2px(75) : y2 - UIUtil.dip2px(75));
        footer_layout_animation.setDuration(50).start();
    }

    @SuppressLint("SetTextI18n")
    private void setTitles(int titles) {
        if(list != null && list.size() > 0){
            tv_title_title.setText(
                    titles + " / " + list.size()
            );
        }
    }

    @Override
    public void init() {
        inTime = System.currentTimeMillis();
        inTimeStr = DateUtil.getNowTime();
        list = getIntent().getStringArrayListExtra("list");
        id = getIntent().getIntExtra("id",0);
        type = getIntent().getIntExtra("type",0);
        time = getIntent().getIntExtra("time",0);
        loadingDialog = new LoadingDialog(this,-1,null);
        if(type == 1){
            // Only informs of the required minutes; the confirm action is empty.
            VerifyDialog verifyDialog = new VerifyDialog(this, "需要学习"+time+"分钟满一学时!", "确定", () -> {
            });
            verifyDialog.show();
        }

    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.atta_read_activity;
    }

    @Override
    public void initView() {
        mSignUrl = SPUtil.getString("psd");
        MyAdapter adapter = new MyAdapter();
        listview.setAdapter(adapter);
        listview.setOnItemClickListener((parent, v, position, id) -> {onListItemClick(parent, v, position, id); });
        listview.setOnScrollListener(
                new MyScrollListener() {
                    @Override
                    protected void scroll(int type) {
                        // Codes follow MyScrollListener: 1 while scrolling, 0 when idle.
                        switch (type) {
                            case 1: // scrolling
                                // Scrolling only hides; the bars come back only through an item
                                // tap.
                                if (isShow) {
                                    isShow = false;
                                    hideOrShow(0);
                                }
                                break;
                            case 0: // idle
                                if (list != null && list.size() > 0) {
                                    // Zero-based, hence +1: with the third image at the top,
                                    // position 2 gives "3 / total".
                                    int firstVisibleItemPosition = listview.getFirstVisiblePosition();
                                    setTitles(firstVisibleItemPosition + 1);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
        );
        // Sets the counter before any scroll has happened.
        setTitles(1);
    }

    /**
     * Opens the signature dialog preloaded with mSignUrl. A non-empty signUrl from signOk submits
     * mSignUrl unchanged; otherwise the drawn file is uploaded under the "hycg/" prefix and
     * onUploaded stores the returned key before commitSign. refuse does nothing, leaving the
     * activity open.
     */
    private void showSign(){
        YsBottomDialogTwo dialogTwo = new YsBottomDialogTwo(AttaReadActivity.this, "确认签名", mSignUrl, true, new YsBottomDialogTwo.SignOrRefuseListener() {
            private void onUploaded(String key, ResponseInfo info, JSONObject response) {
                // An empty key, missing info or a non-OK response ends the activity without
                // submitting.
                if (TextUtils.isEmpty(key) || info == null || !info.isOK()) {
                    loadingDialog.dismiss();
                    finish();
                    DebugUtil.toast("网络异常~");
                } else {
                    //获取上传后的url
                    loadingDialog.dismiss();
                    mSignUrl = key;
                    commitSign();
                }
            }
            @Override
            public void signOk(File file, String signUrl) {
                DebugUtil.log("file size=", "" + file.length());
                if(!TextUtils.isEmpty(signUrl)){
                    commitSign();
                }else{
                    loadingDialog.show();
                    QiNiuUploadUtil.upLoadImg(file.getPath(),"hycg/",true,this::onUploaded,null);
                }
            }
            @Override
            public void refuse() {

            }
        });
        dialogTwo.show();
    }

    /**
     * One row per list entry; item ids are all 0.
     */
    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public String getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        @SuppressLint("InflateParams")
        public View getView(int position, View cv, ViewGroup viewGroup) {

            ViewHolder vh = null;
            // Inflates and tags a holder only for new rows; recycled rows reuse the tagged holder.
            if(cv == null) {
                cv = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pic_item, null);
                vh = new ViewHolder(cv);
                cv.setTag(vh);
            } else {
                vh = (ViewHolder)cv.getTag();
            }
            final ViewHolder viewHolder = vh;
            String bean = getItem(position);
            // Resets to the placeholder so a recycled row does not show its previous image while
            // loading.
            viewHolder.iv_cartoon.setImageResource(R.drawable.holder_540);
            // Clearing the previous target cancels its pending load, so a late result cannot land
            // in the reused row.
            if (viewHolder.target != null) {
                Glide.with(AttaReadActivity.this).clear(viewHolder.target);
            }
            viewHolder.target = Glide.with(AttaReadActivity.this).load("https://files.example/" + bean).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    int srcWidth = resource.getIntrinsicWidth();
                    int mHeight = resource.getIntrinsicHeight();
                    //srcWidth / screenWidth = mHeight / h
                    int currentHeight = ScreenUtil.getScreenWid() * mHeight / srcWidth;
                    ViewGroup.LayoutParams params = viewHolder.iv_cartoon.getLayoutParams();
                    params.height = currentHeight;
                    params.width = ScreenUtil.getScreenWid();
                    viewHolder.iv_cartoon.setLayoutParams(params);
                    viewHolder.iv_cartoon.setImageDrawable(resource);
                }
            });
            return cv;
        }

    }

    /**
     * Fields are filled by injection from the row layout; target keeps the row's current image
     * load so it can be cleared on reuse.
     */
    static class ViewHolder {
        ViewHolder(View convertView) {
            ViewInjectUtil.initNotInActivity(this, convertView);
        }

        @ViewInject(id = R.id.tv_title)
        TextView tv_title;

        @ViewInject(id = R.id.iv_cartoon)
        ImageView iv_cartoon;

        SimpleTarget<Drawable> target;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The title back button shares the same exit logic as the hardware back key.
            case R.id.tv_title_back:
                backCommit();
                break;
            case R.id.iv_change:
                // Any requested orientation other than landscape, including an unspecified one,
                // switches to landscape; the icon then shows the orientation the next tap switches
                // to.
                if(getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
                    // 切换竖屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    iv_change.setImageResource(R.drawable.ic_change_land);
                }else{
                    // 切换横屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    iv_change.setImageResource(R.drawable.ic_change_portrait);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumed so the system does not finish the activity directly; backCommit decides when to
        // finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backCommit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
