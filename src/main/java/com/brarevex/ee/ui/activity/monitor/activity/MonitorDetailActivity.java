/*
 * Alarm detail screen. init reads the "fno" and "recordId" intent extras, and getData asks the
 * server for that record while a loading dialog is shown. On a response with code 1, the object is
 * stored in bean and setView fills the screen from it. That covers the company location, text
 * fields, online and handle states, the handling opinion and video, the log list, and optional
 * scene photos. Image or video taps open a gallery tied to the layout they came from.
 */
package com.brarevex.ee.ui.activity.monitor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.monitor.MonitorListDetailRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.monitor.adapter.MonitorLogAdapter;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.BottomDialog;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MonitorDetailActivity extends BaseActivity {

    @ViewInject(id = R.id.edt01)
    private EditText edt01;
    @ViewInject(id = R.id.tv01)
    private TextView tv01;
    @ViewInject(id = R.id.tv02)
    private TextView tv02;
    @ViewInject(id = R.id.tv03)
    private TextView tv03;
    @ViewInject(id = R.id.tv04)
    private TextView tv04;
    @ViewInject(id = R.id.tv05)
    private TextView tv05;
    @ViewInject(id = R.id.tv06)
    private TextView tv06;
    @ViewInject(id = R.id.tv07)
    private TextView tv07;
    @ViewInject(id = R.id.tv08)
    private TextView tv08;
    @ViewInject(id = R.id.tv09)
    private TextView tv09;
    @ViewInject(id = R.id.tv10)
    private TextView tv10;
    @ViewInject(id = R.id.tv11)
    private TextView tv11;
    @ViewInject(id = R.id.tv12)
    private TextView tv12;
    @ViewInject(id = R.id.tv13)
    private TextView tv13;

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.img_video)
    private ImgVideoLayout img_video;
    @ViewInject(id = R.id.img_video02)
    private ImgVideoLayout img_video02;
    @ViewInject(id = R.id.pic_ll)
    private LinearLayout pic_ll;

    private BottomDialog bottomDialog;

    private String fno = "";
    private String recordId = "";
    /**
     * Parsed from the company location JSON array. Example: ["120.1","30.2"] gives longitude
     * "120.1" (index 0) and latitude "30.2" (index 1).
     */
    private List<String> loc;
    private String latitude = "";
    private String longitude = "";

    private int icPos = 0;

    private MonitorLogAdapter adapter;
    private MonitorListDetailRecord.ObjectBean bean;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_monitor_detail;
    }

    /**
     * Opens the gallery at the tapped path, using the handling-video layout as its anchor.
     */
    private void openVideoGallery(String path){
        GalleryUtil.toGallery(MonitorDetailActivity.this, path, img_video);
    }

    @Override
    public void init() {
        setTitleStr("报警详情");
        fno = getIntent().getStringExtra("fno");
        recordId = getIntent().getStringExtra("recordId");
        getData();
    }

    private void getData() {
        // Closed in both onSuccess and onError, so the dialog goes away whatever the outcome.
        loadingDialog.show();
        HttpUtil.getInstance().getMonitorDetail(fno, recordId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<MonitorListDetailRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(MonitorListDetailRecord value) {
                        loadingDialog.dismiss();
                        // Only code 1 fills the screen; any other code just shows the server
                        // message.
                        if (value != null && value.code == 1) {
                            bean = value.object;
                            setView();
                        } else {
                            DebugUtil.toast(value.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");
                    }
                });
    }

    /**
     * Same as openVideoGallery, but anchored to the scene-photo layout.
     */
    private void openSceneGallery(String path){
        GalleryUtil.toGallery(MonitorDetailActivity.this, path, img_video02);
    }

    private void setView() {
        // Parsing runs only when the string is not null, empty or whitespace, and the array must
        // hold at least two entries.
        if (StringUtils.isNoneBlank(bean.getCompanyLaUg())) {
            Gson gson = GsonUtil.getGson();
            loc = gson.fromJson(bean.getCompanyLaUg(), new TypeToken<List<String>>() {
            }.getType());
            longitude = loc.get(0);
            latitude = loc.get(1);
        }
        setText(tv01, bean.getCompName(), "");
        setText(tv02, bean.getCreateTime(), "");
        setText(tv03, bean.getFtype(), "");
        // Any value other than 0 or 1 leaves tv04 untouched.
        if (bean.getIsOnline() == 0) {//0：离线，1：在线
            setText(tv04, "离线", "");
        } else if (bean.getIsOnline() == 1) {
            setText(tv04, "在线", "");
        }
        setText(tv05, bean.getFno(), "");
        setText(tv06, bean.getCompanyAddr(), "");
        setText(tv07, bean.getPlace(), "");
        setText(tv08, bean.getState(), "");

        // Only 0 counts as unhandled and is shown in red; every other value is shown as handled in
        // blue.
        if (bean.getHandleState() == 0) {//0：未处理，1：已处理
            setText(tv09, "未处理", "");
            tv09.setTextColor(getResources().getColor(R.color.common_main_red));
        } else {
            setText(tv09, "已处理", "");
            tv09.setTextColor(getResources().getColor(R.color.common_main_blue));
        }
        // Disabled so the handling opinion is shown read-only.
        edt01.setEnabled(false);
        setText(edt01, bean.getFacilityWarnRecord().getHandleOpinion(), "");

        img_video.setNetData(this, "监测视图", getPics(bean.getFacilityWarnRecord().getHandleVideo()), path -> openVideoGallery(path));

        List<MonitorListDetailRecord.ObjectBean.FacilityWarnLogListBean> data = bean.getFacilityWarnLogList();
        // The adapter is attached only when log entries exist; otherwise the list keeps no adapter
        // and shows nothing.
        if (data != null && data.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            adapter = new MonitorLogAdapter(this, data);
            recycler_view.setLayoutManager(layoutManager);
            recycler_view.setAdapter(adapter);
        }
        setText(tv10, bean.getFacilityWarnRecord().getHandleUserName(), "");
        setText(tv11, bean.getFacilityWarnRecord().getHandleTime(), "");
        setText(tv12, bean.getFacilityWarnRecord().getHandleResult(), "");
        setText(tv13, bean.getFacilityWarnRecord().getHandleResult(), "");

        // The scene-photo section is shown only when the field is non-null, and hidden otherwise.
        if (bean.getScenePhoto() != null) {
            img_video02.setNetData(this, "现场视图", getPics(bean.getScenePhoto()), path -> openSceneGallery(path));
            pic_ll.setVisibility(View.VISIBLE);
        } else {
            pic_ll.setVisibility(View.GONE);
        }
    }
}
