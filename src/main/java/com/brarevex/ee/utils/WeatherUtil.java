package com.brarevex.ee.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.brarevex.ee.R;

import java.util.Calendar;

/**
 * Picks the weather screen's pictures from the weather service's Chinese texts (weather type,
 * wind direction, air quality category) and digits.
 */
public class WeatherUtil {

    private static final int[] NUMBERS = {
            R.drawable.number_0, R.drawable.number_1, R.drawable.number_2, R.drawable.number_3,
            R.drawable.number_4, R.drawable.number_5, R.drawable.number_6, R.drawable.number_7,
            R.drawable.number_8, R.drawable.number_9
    };

    /**
     * Daytime is 06:00 to 17:59.
     */
    public static boolean isDay() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hour >= 6 && hour < 18;
    }

    /**
     * Shows the digit 0-9 as its picture; other values leave the view unchanged.
     */
    public static void getTempNumPic(int num, ImageView imageView) {
        if (imageView != null && num >= 0 && num < NUMBERS.length) {
            imageView.setImageResource(NUMBERS[num]);
        }
    }

    /**
     * The icon of a weather type text ("晴", "多云", "小雨", ...); clear and cloudy skies have a
     * night form.
     */
    public static int getWeatherTypeImageID(String weather, boolean isDay) {
        String text = weather == null ? "" : weather;
        if (text.contains("雷")) {
            return R.drawable.weather_thunder;
        }
        if (text.contains("雨") && text.contains("雪")) {
            return R.drawable.weather_sleet;
        }
        if (text.contains("雪")) {
            return R.drawable.weather_snow;
        }
        if (text.contains("雨")) {
            return R.drawable.weather_rain;
        }
        if (text.contains("雾") || text.contains("霾") || text.contains("沙") || text.contains("尘")) {
            return R.drawable.weather_fog;
        }
        if (text.contains("阴")) {
            return R.drawable.weather_overcast;
        }
        if (text.contains("云")) {
            return isDay ? R.drawable.weather_cloudy_day : R.drawable.weather_cloudy_night;
        }
        if (text.contains("晴")) {
            return isDay ? R.drawable.weather_sunny_day : R.drawable.weather_sunny_night;
        }
        return R.drawable.weather_unknown;
    }

    /**
     * The home card uses the same icons.
     */
    public static int getWeatherTypeImageIdHome(String weather, boolean isDay) {
        return getWeatherTypeImageID(weather, isDay);
    }

    /**
     * The detail screen's background for a weather type text.
     */
    public static int getWeatherTypeBackgroundID(String weather) {
        String text = weather == null ? "" : weather;
        if (text.contains("雪")) {
            return R.drawable.bg_weather_snow;
        }
        if (text.contains("雨") || text.contains("雷")) {
            return R.drawable.bg_weather_rain;
        }
        if (text.contains("阴") || text.contains("云") || text.contains("雾") || text.contains("霾")
                || text.contains("沙") || text.contains("尘")) {
            return R.drawable.bg_weather_cloudy;
        }
        return R.drawable.bg_weather_sunny;
    }

    /**
     * The icon of a wind direction text ("东北风", "无持续风向", ...).
     */
    public static int getWindImageId(String windDir) {
        String text = windDir == null ? "" : windDir;
        boolean east = text.contains("东");
        boolean west = text.contains("西");
        boolean south = text.contains("南");
        boolean north = text.contains("北");
        if (north && east) {
            return R.drawable.wind_northeast;
        }
        if (north && west) {
            return R.drawable.wind_northwest;
        }
        if (south && east) {
            return R.drawable.wind_southeast;
        }
        if (south && west) {
            return R.drawable.wind_southwest;
        }
        if (east) {
            return R.drawable.wind_east;
        }
        if (west) {
            return R.drawable.wind_west;
        }
        if (south) {
            return R.drawable.wind_south;
        }
        if (north) {
            return R.drawable.wind_north;
        }
        return R.drawable.wind_none;
    }

    /**
     * The icon of an air quality category ("优", "良", "轻度污染", "中度污染", "重度污染",
     * "严重污染").
     */
    public static int getQualityImageId(String category) {
        if (TextUtils.isEmpty(category)) {
            return R.drawable.quality_good;
        }
        if (category.contains("优")) {
            return R.drawable.quality_excellent;
        }
        if (category.contains("轻度")) {
            return R.drawable.quality_light;
        }
        if (category.contains("中度")) {
            return R.drawable.quality_moderate;
        }
        if (category.contains("重度")) {
            return R.drawable.quality_heavy;
        }
        if (category.contains("严重")) {
            return R.drawable.quality_severe;
        }
        return R.drawable.quality_good;
    }
}
