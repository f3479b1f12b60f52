/*
 * Android screen for a device's detail view: it picks a white theme and the activity_device_detail
 * layout, sets the title and one text button on the right, and binds its text views and rows
 * through @ViewInject ids. It implements IDeviceDetailView so that a DeviceDetailPresenter,
 * created once in bindMvp with this activity as its view, can report back through
 * onDeviceDetailSuccess and onDeviceDetailError. The static start method opens it with no extras.
 */
package com.brarevex.ee.ui.activity.device;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.IDeviceDetailView;
import com.brarevex.ee.modle.bean.response.DeviceDetailResponse;
import com.brarevex.ee.presenter.DeviceDetailPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.widget.Banner;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.Collections;

public class DeviceDetailActivity extends BaseActivity implements IDeviceDetailView {

    /**
     * Created lazily in bindMvp and stays null until that method has run.
     */
    private DeviceDetailPresenter mPresenter;

    @ViewInject(id = R.id.banner)
    private Banner mBanner;

    @ViewInject(id = R.id.tv_device_name)
    private TextView tv_device_name;

    @ViewInject(id = R.id.tv_gu_zhang_count)
    private TextView tv_gu_zhang_count;

    @ViewInject(id = R.id.tv_lou_jian_count)
    private TextView tv_lou_jian_count;

    @ViewInject(id = R.id.tv_gui_ge_xing_hao)
    private TextView tv_gui_ge_xing_hao;

    @ViewInject(id = R.id.tv_she_bei_lei_bie)
    private TextView tv_she_bei_lei_bie;

    @ViewInject(id = R.id.tv_gou_zhi_ri_qi)
    private TextView tv_gou_zhi_ri_qi;

    @ViewInject(id = R.id.tv_yi_chang_count)
    private TextView tv_yi_chang_count;

    @ViewInject(id = R.id.tv_she_bei_wei_zhi)
    private TextView tv_she_bei_wei_zhi;

    @ViewInject(id = R.id.tv_chao_zuo_ren_yuan)
    private TextView tv_chao_zuo_ren_yuan;

    @ViewInject(id = R.id.tv_bao_yang_time)
    private TextView tv_bao_yang_time;

    @ViewInject(id = R.id.tv_ting_ji_count)
    private TextView tv_ting_ji_count;

    @ViewInject(id = R.id.tv_ting_ji_time)
    private TextView tv_ting_ji_time;

    @ViewInject(id = R.id.tv_zjby_time)
    private TextView tv_zjby_time;

    @ViewInject(id = R.id.tv_zjwx_time)
    private TextView tv_zjwx_time;

    @ViewInject(id = R.id.tv_zjxj_time)
    private TextView tv_zjxj_time;

    /**
     * Unlike the display fields above, this view and the four rows below are bound with needClick
     * = true.
     */
    @ViewInject(id = R.id.tv_device_info_more, needClick = true)
    private TextView tv_device_info_more;

    @ViewInject(id = R.id.ll_she_bei_zi_liao, needClick = true)
    private LinearLayout ll_she_bei_zi_liao;

    @ViewInject(id = R.id.ll_xun_jian_ji_lu, needClick = true)
    private LinearLayout ll_xun_jian_ji_lu;

    @ViewInject(id = R.id.ll_wei_xiu_ji_lu, needClick = true)
    private LinearLayout ll_wei_xiu_ji_lu;

    @ViewInject(id = R.id.ll_bao_yang_ji_lu, needClick = true)
    private LinearLayout ll_bao_yang_ji_lu;

    @ViewInject(id = R.id.tv_she_bei_wei_zhi)
    private TextView tv_gu_zhang_time;

    @Override
    protected void bindMvp() {
        // The null check keeps a single presenter per activity instance even if bindMvp is called
        // again.
        if(mPresenter == null){
            mPresenter = new DeviceDetailPresenter(this);
        }
    }

    @Override
    public void init() {
        setTitleStr("设备详情");
        // Registers a string-type right button, and the singleton list gives it exactly one label.
        setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Collections.singletonList("打印"), (positon, view) -> {});
        setRightTextColor(getResources().getColor(R.color.cl_02A2FD));
    }

    @Override
    public void setThemeAndLayoutId() {
        // Assigns the inherited BaseActivity fields rather than applying the layout here.
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_device_detail;
    }

    @Override
    public void onDeviceDetailSuccess(DeviceDetailResponse.ObjectBean detailBean) {

    }

    public static void start(Context context) {
        // No extras are put on the intent, so the opened screen receives no device id.
        Intent intent = new Intent(context, DeviceDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onDeviceDetailError() {

    }
}
