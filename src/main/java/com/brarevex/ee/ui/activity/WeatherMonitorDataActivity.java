/*
 * Shows the latest readings of a weather monitoring station for the logged-in user's enterprise.
 * getData shows loadingDialog, builds a request map holding enterId and hands it to
 * WeatherMonitorDataPresenter. The result comes back through onGetSuccess or onGetError, and both
 * dismiss the dialog. Data loads once in initView and again on each tap of the refresh icon in the
 * title bar.
 */
package com.brarevex.ee.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.WeatherMonitorDataView;
import com.brarevex.ee.modle.bean.WeatherMonitorDataBean;
import com.brarevex.ee.presenter.WeatherMonitorDataPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class WeatherMonitorDataActivity extends BaseActivity implements WeatherMonitorDataView {

  @ViewInject(id = R.id.tv_humidity)
  TextView tv_humidity;//湿度
  @ViewInject(id = R.id.tv_air_pressure)
  TextView tv_air_pressure;//气压
  @ViewInject(id = R.id.tv_temperature)
  TextView tv_temperature;//温度
  @ViewInject(id = R.id.tv_rainfall)
  TextView tv_rainfall;//降雨量
  @ViewInject(id = R.id.tv_wind_speed)
  TextView tv_wind_speed;//风速
  @ViewInject(id = R.id.tv_wind_direction)
  TextView tv_wind_direction;//风向
  @ViewInject(id = R.id.tv_time)
  TextView tv_time;//时间
  @ViewInject(id = R.id.tv_signal)
  TextView tv_signal;//信号
  @ViewInject(id = R.id.tv_voltage)
  TextView tv_voltage;//电压

  /**
   * The button id and view are ignored; any tap simply reloads.
   */
  private void onRefreshClick(int id, View view) {
    getData();
  }

  private WeatherMonitorDataPresenter presenter;
  /**
   * Last successful result, stored before showView reads it.
   */
  private WeatherMonitorDataBean.ObjectBean bean;

  private void getData() {
    loadingDialog.show();
    Map<String, Object> map = new HashMap<>();
    // The only request parameter is the enterprise id from the logged-in user's info.
    map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
    DebugUtil.gsonString(map);
    presenter.getData(map);
  }

  @Override
  protected void bindMvp() {
    presenter = new WeatherMonitorDataPresenter(this);
  }

  @Override
  public void initView() {
    setTitleStr("监测数据");
    // A single image button, so its id needs no checking in the click handler.
    setRightClickViews(RIGHT_BUTTON.BUTTON_IMAGE, Arrays.asList(new Object[]{R.mipmap.task_refresh}), (id, view) -> {
      onRefreshClick(id, view);
    });
    getData();
  }

  @Override
  public void onGetError(String error) {
    loadingDialog.dismiss();
    DebugUtil.toast(error);
  }

  @Override
  public void onGetSuccess(WeatherMonitorDataBean.ObjectBean bean) {
    this.bean = bean;
    // The fields are filled before the dialog closes, so the old values never show without the
    // dialog covering them.
    showView();
    loadingDialog.dismiss();
  }

  private void showView() {
    // Each value passes through StringUtil.empty before its unit is added, e.g. a temperature
    // reading followed by ℃ or a pressure followed by kpa.
    tv_time.setText(StringUtil.empty(bean.getDetectedTime()));
    tv_temperature.setText(StringUtil.empty(bean.getTemperature()) + "℃");
    tv_humidity.setText(StringUtil.empty(bean.getHumidity()) + "%RH");
    tv_air_pressure.setText(StringUtil.empty(bean.getPressure()) + "kpa");
    tv_wind_direction.setText(StringUtil.empty(bean.getWindDirectionTxt()));
    tv_wind_speed.setText(StringUtil.empty(bean.getWindSpeed()) + "m/s");
    tv_rainfall.setText(StringUtil.empty(bean.getRainfall()) + "mm");
    tv_signal.setText(StringUtil.empty(bean.getRssi()));
    tv_voltage.setText(StringUtil.empty(bean.getPow()) + "V");
  }

  @Override
  public void setThemeAndLayoutId() {
    activity_theme = APP_THEME.WHITE_THEME;
    activity_layoutId = R.layout.activity_weather_monitor_data;
  }
}
