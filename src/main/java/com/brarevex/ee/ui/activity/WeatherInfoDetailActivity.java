/*
 * Shows current weather, air quality and a three-day forecast for one city. init first draws the
 * header from weather JSON saved in SPUtil, then initData either asks WeatherPresenter for fresh
 * data or opens the city chooser when no city is stored. Each presenter success callback hands its
 * view updates to runOnUiThread. Picking a different city marks the data as changed. Leaving the
 * screen may then offer to save that city and its latest weather as the default, and any save is
 * announced by posting MainBus(1) on EventBus.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.WeatherIView;
import com.brarevex.ee.modle.bean.WeatherBean;
import com.brarevex.ee.presenter.WeatherPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.TitleBarUtil;
import com.brarevex.ee.utils.WeatherUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class WeatherInfoDetailActivity extends BaseActivity implements View.OnClickListener, WeatherIView {

  public static final String TAG = "WeatherInfoDetailActivity";
  @ViewInject(id = R.id.refreshLayout)
  private SmartRefreshLayout refreshLayout;
  @ViewInject(id = R.id.fl_root)
  private FrameLayout fl_root;
  @ViewInject(id = R.id.iv_temp1)
  private ImageView iv_temp1;
  @ViewInject(id = R.id.iv_temp2)
  private ImageView iv_temp2;
  @ViewInject(id = R.id.iv_temp3)
  private ImageView iv_temp3;
  @ViewInject(id = R.id.tv_back, needClick = true)
  private TextView tv_back;
  @ViewInject(id = R.id.tv_title, needClick = true)
  private TextView tv_title;
  @ViewInject(id = R.id.tv_wea)
  private TextView tv_wea;
  @ViewInject(id = R.id.tv_wet)
  private TextView tv_wet;
  @ViewInject(id = R.id.tv_wind)
  private TextView tv_wind;
  @ViewInject(id = R.id.tv_quality)
  private TextView tv_quality;
  @ViewInject(id = R.id.tv_update_time)
  private TextView tv_update_time;
  @ViewInject(id = R.id.tv_today_wea)
  private TextView tv_today_wea;
  @ViewInject(id = R.id.tv_tomorrow_wea)
  private TextView tv_tomorrow_wea;
  @ViewInject(id = R.id.tv_the_day_of_tomorrow_wea)
  private TextView tv_the_day_of_tomorrow_wea;

  @ViewInject(id = R.id.tv_temp_high_today)
  private TextView tv_temp_high_today;
  @ViewInject(id = R.id.tv_temp_low_today)
  private TextView tv_temp_low_today;
  @ViewInject(id = R.id.tv_temp_high_tomorrow)
  private TextView tv_temp_high_tomorrow;
  @ViewInject(id = R.id.tv_temp_low_tomorrow)
  private TextView tv_temp_low_tomorrow;
  @ViewInject(id = R.id.tv_temp_high_day_after_tomorrow)
  private TextView tv_temp_high_day_after_tomorrow;
  @ViewInject(id = R.id.tv_temp_low_day_after_tomorrow)
  private TextView tv_temp_low_day_after_tomorrow;

  @ViewInject(id = R.id.iv_weather_day_after_tomorrow)
  private ImageView iv_weather_day_after_tomorrow;
  @ViewInject(id = R.id.iv_weather_today)
  private ImageView iv_weather_today;
  @ViewInject(id = R.id.iv_weather_tomorrow)
  private ImageView iv_weather_tomorrow;


  /**
   * Display name, used in the title and compared with the saved default city in setBack.
   */
  private String city;
  /**
   * City code that loadWeather passes to every presenter request.
   */
  private String cityNum;

  private WeatherPresenter weatherPresenter;
  /**
   * Latest current-weather result; setBack serialises it to preferences, and it is cleared when
   * the city changes so stale data is never saved.
   */
  private WeatherBean weatherBean;
  /**
   * Set only when onActivityResult switches to a different city; setBack uses it to decide whether
   * to offer the save dialog.
   */
  private boolean isDataChanged = false;
  /**
   * True only after a successful current-weather callback; errors and city changes reset it so
   * setBack skips saving.
   */
  private boolean isDataLoaded = false;

  @Override
  protected void bindMvp() {
    weatherPresenter = new WeatherPresenter(this);
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void getAirOk(final AirNowBean airNowBean) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        tv_quality.setText("空气质量：" + airNowBean.getNow().getCategory());
        tv_update_time.setText("发布时间：" + airNowBean.getNow().getPubTime());
        setImage(tv_quality, WeatherUtil.getQualityImageId(airNowBean.getNow().getCategory()));
      }
    });
  }

  @Override
  public void getAirError(String error) {

  }

  @Override
  public void getWeaNowError(String error) {
    isDataLoaded = false;
    DebugUtil.toast(error);
  }

  @Override
  public void getWeaNowOk(WeatherNowBean nowBean, final WeatherBean weatherBean) {
    // Flag and field are set on the calling thread before the UI update is posted, so setBack sees
    // them even if the runnable has not run yet.
    isDataLoaded = true;
    this.weatherBean = weatherBean;
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        fl_root.setBackgroundResource(WeatherUtil.getWeatherTypeBackgroundID(weatherBean.weather));
        showHeader(weatherBean.weather, weatherBean.temp);
        showWind(nowBean.getNow().getWindDir(), nowBean.getNow().getWindScale());
        showWet(nowBean.getNow().getHumidity());
      }
    });
  }

  @Override
  public void getWeaThreeError(String error) {
    DebugUtil.toast(error);
  }

  @Override
  public void getWeaThreeOk(final List<WeatherDailyBean.DailyBean> forecastBaseList) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // Fills as many day slots as the list has days: for size 2, today and tomorrow are shown
        // and the day-after slot keeps its old content; an empty list changes nothing and days
        // beyond the third are ignored.
        int size = forecastBaseList.size();
        if (size == 1) {
          showToday(forecastBaseList.get(0));
        } else if (size == 2) {
          showToday(forecastBaseList.get(0));
          showToMorrow(forecastBaseList.get(1));
        } else if (size >= 3) {
          showToday(forecastBaseList.get(0));
          showToMorrow(forecastBaseList.get(1));
          showDayAfterTomorrow(forecastBaseList.get(2));
        }
      }
    });
  }

  @Override
  public void init() {
    // 1.设置状态栏颜色
    TitleBarUtil.setStatusBar(getWindow());
    // 2.获取城市
    city = SPUtil.getString("user_location");
    cityNum = SPUtil.getString("user_location_num");
    String weatherStr = SPUtil.getString("user_location_weather");
    // 3.展示本地保存天气
    if (!TextUtils.isEmpty(weatherStr)) {
      // The cached string is the Gson form of WeatherBean written by setBack, so it parses back to
      // the same type.
      WeatherBean weatherBean = GsonUtil.getGson().fromJson(weatherStr, WeatherBean.class);
      showHeader(weatherBean.weather, weatherBean.temp);
    }
  }

  @Override
  public void initData() {
    setTitleStr();
    // Both the name and the code are needed to load; if either is missing the user must pick a
    // city first.
    if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(cityNum)) {
      loadWeather();
    } else {
      toCity();
    }

  }

  @Override
  public void initView() {
    Random random = new Random();
    // nextInt(1300) gives 0 to 1299, so the delay is 100 to 1399 ms; it is picked once, so every
    // pull in this activity waits the same time and no data is reloaded.
    final int delay = random.nextInt(1300) + 100;
    refreshLayout.setOnRefreshListener(layout -> layout.finishRefresh(delay));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 111 matches toCity; only result code 112 with an intent is handled.
    if (requestCode == 111 && resultCode == 112 && data != null) {
      String info = data.getStringExtra("data");
      DebugUtil.log(TAG, "info="+info);
      if (!TextUtils.isEmpty(info)) {
        // The extra is read as "code-name": for "123-Foo", cityNum becomes "123" and city becomes
        // "Foo".
        String[] items = info.split("-");
        String newCityNum = items[0];
        // 判断数据是否有变
        if (!cityNum.equals(newCityNum)) {
          cityNum = newCityNum;
          city = items[1];

          // Clearing the loaded state here means setBack cannot save until the new city's current
          // weather arrives.
          isDataChanged = true;
          isDataLoaded = false;
          weatherBean = null;
          // 加载天气相关数据
          initData();
        }
      }
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_back:
        setBack();
        break;
      case R.id.tv_title:
        toCity();
        break;
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back is routed through setBack so the save prompt or cache update runs; returning true stops
    // the default finish.
    if (KeyEvent.KEYCODE_BACK == keyCode) {
      setBack();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void setThemeAndLayoutId() {
    activity_theme = APP_THEME.NONE_THEME;
    activity_layoutId = R.layout.weather_info_detail_activity;
  }

  /**
   * 加载天气数据
   */
  private void loadWeather() {
    // Three separate requests, each answered by its own callback; the screen does not depend on
    // the order they return in.
    weatherPresenter.getWeaNow(this, cityNum, city);
    weatherPresenter.getWeatherList(this, cityNum);
    weatherPresenter.getQuality(this, cityNum);
  }

  private void setBack() {
    // 数据有变化，且当前城市和保存的默认城市不一样
    if (isDataChanged && isDataLoaded && weatherBean != null && !city.equals(SPUtil.getString("user_location"))) {
      new CommonDialog(this, "是否保存当前城市为默认？", "保存后默认展示当前城市天气状况", "确认", "取消", new CommonDialog.OnOKCancelListener() {
        @Override
        public void cancel() {
          finish();
        }

        @Override
        public void ok() {
          // Confirm stores the timestamp, city, code and weather JSON together so init and other
          // listeners of MainBus(1) see a matching set.
          SPUtil.put("user_location_weather_time", System.currentTimeMillis());
          SPUtil.put("user_location", city);
          SPUtil.put("user_location_num", cityNum);
          String weatherJson = GsonUtil.getGson().toJson(weatherBean);
          SPUtil.put("user_location_weather", weatherJson);
          EventBus.getDefault().post(new MainBus(1));
          finish();
        }
      }).show();
    } else {
      // Without the dialog, cached weather is refreshed only when the shown city is already the
      // default; otherwise the activity just closes.
      if (isDataLoaded && weatherBean != null) {
        // 若当前保存的是当前城市则只需要更新本地数据即可
        if (city.equals(SPUtil.getString("user_location"))) {
          SPUtil.put("user_location_weather_time", System.currentTimeMillis());
          String weatherJson = GsonUtil.getGson().toJson(weatherBean);
          SPUtil.put("user_location_weather", weatherJson);
          EventBus.getDefault().post(new MainBus(1));
        }
      }
      finish();
    }
  }

  /**
   * 设置图片
   */
  private void setImage(TextView textView, int resId) {
    Drawable drawable = getResources().getDrawable(resId);
    if (drawable != null) {
      // 必须设置图片大小，否则不显示
      drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
      // The icon goes to the left of the text and any other compound drawables are cleared.
      textView.setCompoundDrawables(drawable, null, null, null);
    }
  }

  @SuppressLint("SetTextI18n")
  private void setTitleStr() {
    // The title is the city name plus a hint that tapping it opens the city chooser.
    tv_title.setText(city + "（点击切换）");
  }

  /**
   * 展示后天信息
   */
  @SuppressLint("SetTextI18n")
  private void showDayAfterTomorrow(WeatherDailyBean.DailyBean dailyBean) {
    iv_weather_day_after_tomorrow.setImageResource(WeatherUtil.getWeatherTypeImageID(dailyBean.getTextDay(),
            WeatherUtil.isDay()));
    tv_temp_high_day_after_tomorrow.setText(dailyBean.getTempMax() + "℃");
    tv_temp_low_day_after_tomorrow.setText(dailyBean.getTempMin() + "℃");
    // Appending "" turns a null text into the string "null", so the equals below cannot throw.
    String textDay = dailyBean.getTextDay() + "";
    String textNight = dailyBean.getTextNight() + "";
    String strDayAfterTomorrow;
    // Identical day and night texts are shown once; otherwise they are joined with 转, so 晴 and 多云
    // become 晴转多云.
    if (textDay.equals(textNight)) {
      strDayAfterTomorrow = textDay;
    } else {
      strDayAfterTomorrow = textDay + "转" + textNight;
    }
    tv_the_day_of_tomorrow_wea.setText(strDayAfterTomorrow);
  }

  /**
   * 设置头部信息
   */
  private void showHeader(String weatherType, String currentTemp) {
    tv_wea.setText(weatherType);
    // Strips the unit so only sign and digits remain, e.g. "-12℃" becomes "-12".
    String tempValue = currentTemp.replace("℃", "");
    if (!TextUtils.isEmpty(tempValue)) {
      // Both later slots are shown again first because earlier calls may have hidden them;
      // iv_temp1 is always visible.
      iv_temp2.setVisibility(View.VISIBLE);
      iv_temp3.setVisibility(View.VISIBLE);
      // Cases by form: "23" shows 2 and 3, "7" shows only 7, "-5" shows minus and 5, "-12" shows
      // minus, 1 and 2; any other form such as "1.5" or "105" shows three zeros.
      if (tempValue.length() == 2 && !tempValue.contains("-")) {
        WeatherUtil.getTempNumPic(Integer.parseInt(tempValue.substring(0, 1)), iv_temp1);
        WeatherUtil.getTempNumPic(Integer.parseInt(tempValue.substring(1)), iv_temp2);
        iv_temp3.setVisibility(View.GONE);
      } else if (tempValue.length() == 1 && !tempValue.contains("-")) {
        WeatherUtil.getTempNumPic(Integer.parseInt(tempValue), iv_temp1);
        iv_temp2.setVisibility(View.GONE);
        iv_temp3.setVisibility(View.GONE);
      } else if (tempValue.length() == 2 && tempValue.contains("-")) {
        iv_temp1.setImageResource(R.drawable.ic_minus);
        WeatherUtil.getTempNumPic(Integer.parseInt(tempValue.substring(1)), iv_temp2);
        iv_temp3.setVisibility(View.GONE);
      } else if (tempValue.length() == 3 && tempValue.contains("-")) {
        iv_temp1.setImageResource(R.drawable.ic_minus);
        WeatherUtil.getTempNumPic(Integer.parseInt(tempValue.substring(1, 2)), iv_temp2);
        WeatherUtil.getTempNumPic(Integer.parseInt(tempValue.substring(2)), iv_temp3);
      } else {
        iv_temp1.setImageResource(R.drawable.number_0);
        iv_temp2.setImageResource(R.drawable.number_0);
        iv_temp3.setImageResource(R.drawable.number_0);
      }
    } else {
      // For an empty value the three slots show zero but keep whatever visibility they had before.
      iv_temp1.setImageResource(R.drawable.number_0);
      iv_temp2.setImageResource(R.drawable.number_0);
      iv_temp3.setImageResource(R.drawable.number_0);
    }

  }

  @SuppressLint("SetTextI18n")
  private void showToMorrow(WeatherDailyBean.DailyBean dailyBean) {
    iv_weather_tomorrow.setImageResource(WeatherUtil.getWeatherTypeImageID(dailyBean.getTextDay(),
            WeatherUtil.isDay()));
    tv_temp_high_tomorrow.setText(dailyBean.getTempMax() + "℃");
    tv_temp_low_tomorrow.setText(dailyBean.getTempMin() + "℃");
    String textDay = dailyBean.getTextDay() + "";
    String textNight = dailyBean.getTextNight() + "";
    String StrTomorrow;
    if (textDay.equals(textNight)) {
      StrTomorrow = textDay;
    } else {
      StrTomorrow = textDay + "转" + textNight;
    }
    tv_tomorrow_wea.setText(StrTomorrow);
  }

  @SuppressLint("SetTextI18n")
  private void showToday(WeatherDailyBean.DailyBean dailyBean) {
    iv_weather_today.setImageResource(WeatherUtil.getWeatherTypeImageID(dailyBean.getTextDay(),
            WeatherUtil.isDay()));
    tv_temp_high_today.setText(dailyBean.getTempMax() + "℃");
    tv_temp_low_today.setText(dailyBean.getTempMin() + "℃");
    String textDay = dailyBean.getTextDay() + "";
    String textNight = dailyBean.getTextNight() + "";
    String StrToday;
    if (textDay.equals(textNight)) {
      StrToday = textDay;
    } else {
      StrToday = textDay + "转" + textNight;
    }
    tv_today_wea.setText(StrToday);
  }

  /**
   * 相对湿度
   * @param humidity
   * 相对湿度
   */
  @SuppressLint("SetTextI18n")
  private void showWet(String humidity) {
    tv_wet.setText("相对湿度 " + humidity + "%");
  }

  /**
   * 设置风向和风力
   */
  @SuppressLint("SetTextI18n")
  private void showWind(String windDir, String windScale) {
    // Wind direction and scale read as one line, e.g. direction, space, scale, then 级; the icon is
    // chosen by direction alone.
    tv_wind.setText(windDir + " " + windScale + " 级");
    setImage(tv_wind, WeatherUtil.getWindImageId(windDir));
  }

  private void toCity() {
    // Request code 111 is the one onActivityResult checks for a returned city.
    IntentUtil.startActivityForResult(this, CityChooseActivity.class, 111);
  }
}
