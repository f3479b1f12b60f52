// Stand-in for the old HeWeather SDK's request entry point (interfaces.heweather.com.interfacesmodule); it reaches no server.
package interfaces.heweather.com.interfacesmodule.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import interfaces.heweather.com.interfacesmodule.bean.weather.now.Now;

import java.io.IOException;
import java.util.List;

/**
 * Answers every request on the main thread through onError: the weather server is not reachable.
 */
public class HeWeather {

    public interface OnResultWeatherNowBeanListener {
        void onError(Throwable throwable);

        void onSuccess(List<Now> list);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void getWeatherNow(Context context, String location, final OnResultWeatherNowBeanListener listener) {
        MAIN.post(() -> listener.onError(new IOException("weather service not reachable: weather/now " + location)));
    }
}
