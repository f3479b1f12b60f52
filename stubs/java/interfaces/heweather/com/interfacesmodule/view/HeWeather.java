// Stand-in for the old HeWeather SDK's request entry point (interfaces.heweather.com.interfacesmodule): getWeatherNow
// asks the service's v6 web API (https://free-api.heweather.net/s6/weather/now?location=<city id or name>) on a
// background thread and hands the parsed list to the listener on the main thread. The host is mapped to the platform
// stand-in (stubs/server/hosts.txt), which wraps its answers as {code, message, object}: code 1 is found and object
// holds the list; another code, a failure or an empty list is onError.
package interfaces.heweather.com.interfacesmodule.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import interfaces.heweather.com.interfacesmodule.bean.weather.now.Now;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class HeWeather {

    public interface OnResultWeatherNowBeanListener {
        void onError(Throwable throwable);

        void onSuccess(List<Now> list);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void getWeatherNow(Context context, String location, final OnResultWeatherNowBeanListener listener) {
        new Thread(() -> {
            try {
                URL url = new URL("https://free-api.heweather.net/s6/weather/now?location=" + URLEncoder.encode(location, "UTF-8"));
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                JsonObject answer;
                try (InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream()) {
                    answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                }
                List<Now> list = answer.get("code").getAsInt() != 1 ? null
                        : new Gson().fromJson(answer.get("object"), new TypeToken<List<Now>>() { }.getType());
                if (list == null || list.isEmpty()) throw new IOException(conn.getResponseCode() + " " + answer.get("message") + ": " + url);
                MAIN.post(() -> listener.onSuccess(list));
            } catch (Exception e) {
                MAIN.post(() -> listener.onError(e));
            }
        }, "HeWeather").start();
    }
}
