/*
 * Small weather card showing location, temperature and a weather icon. setWeather stores the bean,
 * marks data as loaded and sends message 1000 through MsgUtils. The handler then fills the three
 * views from whichever bean is stored when the message is handled, picking the icon by weather
 * type and by day or night.
 */
package com.brarevex.ee.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.WeatherBean;
import com.brarevex.ee.utils.MsgUtils;
import com.brarevex.ee.utils.WeatherUtil;

public class WeatherLayout extends FrameLayout {

    private TextView tv_location,tv_temp;
    private ImageView iv_weather;
    private WeatherBean weatherBean;
    /**
     * Becomes true on the first setWeather call, before the views are actually filled.
     */
    private boolean hasLoadData = false;

    public WeatherLayout(Context context) {
        this(context,null);
    }

    public boolean isHasLoadData() {
        return hasLoadData;
    }

    public WeatherLayout(Context context,  AttributeSet attrs) {
        this(context, attrs,0);
    }

    public WeatherLayout(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.weather_layout, this);

        tv_location = (TextView) findViewById(R.id.tv_location);
        iv_weather = (ImageView) findViewById(R.id.iv_weather);
        tv_temp = (TextView) findViewById(R.id.tv_temp);
    }

    public void setWeather(final WeatherBean weatherBean){
        this.weatherBean = weatherBean;
        hasLoadData = true;
        MsgUtils.sendMsg(handler,1000);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this view, so the
     * view updates run on that thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1000){
                tv_location.setText(weatherBean.location);
                tv_temp.setText(weatherBean.temp);
                // WeatherUtil.isDay() is checked when the message is handled, so the day or night
                // icon reflects that moment.
                iv_weather.setImageResource(WeatherUtil.getWeatherTypeImageIdHome(weatherBean.weather, WeatherUtil.isDay()));
            }
        }
    };
}
