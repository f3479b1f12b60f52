/*
 * Shows one special-operation certificate record, fetched by the operatingId intent extra. init
 * stores the id and builds the loading dialog, which initView then shows before calling
 * findSpecialOpeDetail on HttpUtil. On a code-1 reply, the certificate fields and the phone number
 * go into text views. An uploaded picture, if there is one, is handed to the ImgVideoLayout as a
 * JSON list whose tap handler opens the gallery. Other codes and network errors close the dialog
 * and show a toast, and onDestroy disposes the pending request.
 */
package com.brarevex.ee.ui.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.FindSpecialOpeDetailRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.List;

public class  SpecialOpeDetailActivity extends BaseActivity {
    public static final String TAG = "SpecialOpeDetailActivity";
    @ViewInject(id = R.id.tv1)
    private TextView tv1;
    @ViewInject(id = R.id.tv_phone_number)
    TextView tv_phone_number;
    @ViewInject(id = R.id.tv2)
    private TextView tv2;
    @ViewInject(id = R.id.tv3)
    private TextView tv3;
    @ViewInject(id = R.id.tv4)
    private TextView tv4;
    @ViewInject(id = R.id.tv5)
    private TextView tv5;
    @ViewInject(id = R.id.tv6)
    private TextView tv6;
    @ViewInject(id = R.id.tv7)
    private TextView tv7;
    @ViewInject(id = R.id.img_video)
    ImgVideoLayout img_video;
    private String operatingId;
    private LoadingDialog loadingDialog;
    /**
     * Captured in onSubscribe so that onDestroy can cancel the request and keep its callbacks away
     * from a finished screen.
     */
    private io.reactivex.disposables.Disposable detailDisposable;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.special_ope_detail;
    }

    @Override
    public void init() {
        operatingId = getIntent().getStringExtra("operatingId");
        loadingDialog = new LoadingDialog(this, -1, null);
    }

    @Override
    public void initView() {
        setTitleStr("特种证书");
        loadingDialog.show();
        HttpUtil.getInstance().findSpecialOpeDetail(operatingId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<FindSpecialOpeDetailRecord>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                detailDisposable = disposable;
            }

            @Override
            public void onSuccess(FindSpecialOpeDetailRecord up) {
                loadingDialog.dismiss();
                // Any code other than 1 is shown as a toast of the server message. A null object
                // on success leaves the fields unchanged.
                if (up != null && up.code == 1) {
                    if (up.object != null) {
                        tv1.setText(up.object.employeeName);
                        tv2.setText(up.object.serialNumber);
                        tv3.setText(up.object.allowOperatingItems);
                        tv4.setText(up.object.certificateCategory);
                        tv5.setText(up.object.validityDateStart);
                        tv6.setText(up.object.validityDateEnd);
                        tv7.setText(up.object.reviewDeadLine);
                        tv_phone_number.setText(StringUtil.empty(up.object.operatingUserPhone));
                        String picUrl = StringUtil.empty(up.object.uploadPic);
                        //图片
                        if(!TextUtils.isEmpty(picUrl)){
                            List<String> piclist = new ArrayList<>();
                            piclist.add(picUrl);
                            // The list always holds three entries, the picture address followed by
                            // two empty strings. Gson serializes them as a JSON array of three
                            // strings.
                            piclist.add("");
                            piclist.add("");
                            // The callback receives a string from the layout and passes it
                            // straight to openGallery.
                            img_video.setNetData(SpecialOpeDetailActivity.this,"图片",new Gson().toJson(piclist),res->openGallery(res));
                        }
                    }
                } else {
                    DebugUtil.toast(up.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                DebugUtil.toast("网络异常~");
            }
        });
    }

    @Override
    public void onDestroy() {
        if (detailDisposable != null) {
            detailDisposable.dispose();
        }
        super.onDestroy();
    }

    private void openGallery(String res){
        // Opens the gallery for the given value, passing img_video along with it.
        GalleryUtil.toGallery(this,res,img_video);
    }
}
