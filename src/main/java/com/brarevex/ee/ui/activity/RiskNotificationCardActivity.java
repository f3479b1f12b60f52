/*
 * Shows one risk point's notification card, fetched from the server by id. Other screens open it
 * through start, which puts the id into the intent. init reads the id back and builds the loading
 * dialog, and initView attaches an empty adapter; initData uses both, so it must run after them.
 * initData shows the dialog and sends one request. On success it fills the text views, decodes up
 * to four Base64 images and hands the cycle rows to the adapter. Any outcome dismisses the dialog,
 * and a failure shows a toast.
 */
package com.brarevex.ee.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.RiskNotificationCardRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.RiskNotifictionCardAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;

import java.util.List;

public class RiskNotificationCardActivity extends BaseActivity {

    /**
     * Extra key shared by start and init, so the id written by one is the one read by the other.
     */
    private static final String RISK_POINT_ID = "riskPointId";

    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    private LoadingDialog loadingDialog;
    public static final String TAG = "RiskNotificationCardActivity";
    @ViewInject(id = R.id.tv0)
    private TextView tv0;
    @ViewInject(id = R.id.tv1)
    private TextView tv1;
    @ViewInject(id = R.id.tv2)
    private TextView tv2;
    @ViewInject(id = R.id.tv7)
    private TextView tv7;
    @ViewInject(id = R.id.tv8)
    private TextView tv8;
    @ViewInject(id = R.id.tv9)
    private TextView tv9;
    @ViewInject(id = R.id.tv12)
    private TextView tv12;
    @ViewInject(id = R.id.tv13)
    private TextView tv13;
    @ViewInject(id = R.id.tv14)
    private TextView tv14;
    @ViewInject(id = R.id.tv15)
    private TextView tv15;
    @ViewInject(id = R.id.tv16)
    private TextView tv16;
    @ViewInject(id = R.id.iv3)
    private ImageView iv3;
    @ViewInject(id = R.id.iv4)
    private ImageView iv4;
    @ViewInject(id = R.id.iv5)
    private ImageView iv5;
    @ViewInject(id = R.id.iv6)
    private ImageView iv6;
    private RiskNotifictionCardAdapter dataAdapter;
    private String riskPointId;
    private List<RiskNotificationCardRecord.ObjectBean.CycleBean> list;

    /**
     * Turns the Base64 text into raw bytes and then into a bitmap. BitmapFactory.decodeByteArray
     * returns null when the bytes are not an image, which sets an empty image. Base64.decode
     * throws IllegalArgumentException on malformed text.
     */
    private void displayBase64(ImageView imageView, String imageBase64) {
        byte[] imageByte = Base64.decode(imageBase64, Base64.DEFAULT);
        Bitmap bmp = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.length);
        imageView.setImageBitmap(bmp);
    }

    public static void start(Context context, String riskPointId) {
        Intent intent = new Intent(context, RiskNotificationCardActivity.class);
        intent.putExtra(RISK_POINT_ID, riskPointId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Both onSuccess and onError dismiss the dialog, so every outcome of the single request
        // closes it.
        loadingDialog.show();
        // The request goes through RxUtils.toSimpleSingle before subscribing. onSubscribe does not
        // keep the Disposable.
        HttpUtil.getInstance().exportRiskForApp(riskPointId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<RiskNotificationCardRecord>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onSuccess(RiskNotificationCardRecord response) {
                loadingDialog.dismiss();
                // A code of 1 marks success. Any other code shows the server's message instead of
                // filling the card.
                if(response != null && response.code == 1) {
                    tv0.setText("日期：" + response.object.date);
                    tv1.setText(response.object.riskpointname);
                    tv2.setText(response.object.riskPointArea);
                    // Each of the four accident images is drawn only when its entry is present and
                    // its data is non-empty. Otherwise the image view keeps what the layout gave
                    // it.
                    if(response.object.Accident0 != null && !TextUtils.isEmpty(response.object.Accident0.data)) {
                        displayBase64(iv3, response.object.Accident0.data);
                    }
                    if(response.object.Accident1 != null && !TextUtils.isEmpty(response.object.Accident1.data)) {
                        displayBase64(iv4, response.object.Accident1.data);
                    }
                    if(response.object.Accident2 != null && !TextUtils.isEmpty(response.object.Accident2.data)) {
                        displayBase64(iv5, response.object.Accident2.data);
                    }
                    if(response.object.Accident3 != null && !TextUtils.isEmpty(response.object.Accident3.data)) {
                        displayBase64(iv6, response.object.Accident3.data);
                    }
                    tv7.setText(response.object.InduceAccident);
                    tv8.setText(response.object.lossPrediction);
                    tv9.setText(response.object.riskLevel);
                    tv12.setText(response.object.managementMeasure);
                    tv13.setText(response.object.hiddenDangerDamage);
                    tv14.setText(response.object.emergencyMeasure);
                    tv15.setText(response.object.belong);
                    tv16.setText(response.object.major);
                    // Stored on the activity as well as passed to the adapter, so both hold the
                    // same list.
                    list = response.object.cycle;
                    // The adapter gets the cycle rows only when the list has entries. A null or
                    // empty cycle list leaves the adapter's current rows in place.
                    if(list != null && list.size() > 0) {
                        dataAdapter.setNewData(list);
                    }
                }else {
                    DebugUtil.toast(response.message);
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
    public void init() {
        // Read before initData runs, because the request sends this id.
        riskPointId = getIntent().getStringExtra(RISK_POINT_ID);
        loadingDialog = new LoadingDialog(this, -1, null);
    }

    @Override
    public void initView() {
        setTitleStr("风险告知卡");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(layoutManager);
        // The adapter starts with no rows; onSuccess fills it through setNewData.
        dataAdapter = new RiskNotifictionCardAdapter();
        recycler_view.setAdapter(dataAdapter);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.risk_notification_card_activity;
    }
}
