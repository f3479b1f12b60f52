/*
 * Keeps the main screen's local caches up to date: the sub-enterprise user lists and the current
 * weather. getEnterpriseUsersInfo fetches and filters the user's sub-enterprises and saves them.
 * It then starts a sequential chain, getEnterpriseUsers followed by shouldNext, that visits one
 * enterprise per request. For each one it downloads and stores a user list only when the server
 * version is newer than the version held in SPUtil. Separately, getLocation waits for the first
 * location fix, resolves it to a city through QWeather, stores the city id under
 * "user_location_num" and calls loadWeather2. loadWeather2 and loadWeather both serve the cached
 * weather while shouldLoad reports it under an hour old; otherwise they request fresh weather,
 * cache it with a timestamp and push it to the view through freshWeather.
 */
package com.brarevex.ee.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.MainIView;
import com.brarevex.ee.modle.bean.BufferEnterDateRecord;
import com.brarevex.ee.modle.bean.BufferEnterDateSubRecord;
import com.brarevex.ee.modle.bean.BufferEnterVersionRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.WeatherBean;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.bean.geo.GeoBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.qweather.sdk.view.QWeather;

import interfaces.heweather.com.interfacesmodule.bean.weather.now.Now;
import interfaces.heweather.com.interfacesmodule.view.HeWeather;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MainPresenter implements BasePresenter {

    /**
     * Receives every weather result through freshWeather, whether it comes from the cache or from
     * a request.
     */
    private MainIView iView;

    /**
     * Replaced with a new client on each getLocation call.
     */
    public LocationClient mLocationClient = null;

    /**
     * City name of the first geo lookup result; loadWeather2 puts it into the WeatherBean and
     * under "user_location", so it stays null until a lookup has succeeded.
     */
    private String address;

    /**
     * Holds "longitude,latitude" from the most recent fix, overwritten on every callback.
     */
    private String location;

    /**
     * Counts location callbacks since this presenter was built and is never reset, so only the
     * very first fix triggers a city lookup.
     */
    private int num = 0;

    public MainPresenter(MainIView iView) {
        this.iView = iView;
    }

    public void getVideoPermission(Context mContext){
        if (!JudgeNetUtil.hasNet(mContext)){
            return;
        }
    }

    /**
     * Returns silently without network. Otherwise it requests every sub-enterprise of the
     * logged-in user's enterprise and starts the per-enterprise user sync from index 0.
     */
    public void getEnterpriseUsersInfo(Context mContext) {
        if (!JudgeNetUtil.hasNet(mContext)) {
            return;
        }
        HttpUtil.getInstance().getSubEnterprisesAll(LoginUtil.getUserInfo().enterpriseId + "")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onSuccess(SubEnterpriseAllRecord record){
                        // Only code 1 counts as success; other codes, a null record or an empty
                        // list end the flow without notifying anyone.
                        if (record == null || record.code != 1) {
                            return;
                        }
                        if (record.object == null || record.object.size() <= 0) {
                            return;
                        }
                        // Copies id and name into SubEnterpriseRecord.ObjectBean so that
                        // filtering, saving and the sync chain all work on one type.
                        ArrayList<SubEnterpriseRecord.ObjectBean> objectBeans = new ArrayList<>();
                        for (SubEnterpriseAllRecord.ObjectBean objectBean : record.object) {
                            SubEnterpriseRecord.ObjectBean objectBean1 = new SubEnterpriseRecord.ObjectBean();
                            objectBean1.subEnterId = objectBean.id;
                            objectBean1.subEnterName = objectBean.name;
                            objectBeans.add(objectBean1);
                        }
                        // filterCompanyList removes entries from this same list in place and
                        // returns it, so the reassignment refers to the same object.
                        objectBeans = filterCompanyList(objectBeans);
                        if (objectBeans == null || objectBeans.size() <= 0) {
                            return;
                        }
                        // The filtered list is saved before any user data is requested, so it is
                        // stored even if every later request fails.
                        LoginUtil.saveEnterprises(objectBeans);
                        getEnterpriseUsers(objectBeans, 0);
                    }

                    // Request failures are ignored; nothing is saved and no sync starts.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Handles the enterprise at curPos and, once its requests finish, hands over to shouldNext for
     * the next index. The requests therefore run strictly one after another and never in parallel.
     * The login checks run again at every step, so logging out during the chain stops it at the
     * next enterprise.
     */
    private void getEnterpriseUsers(ArrayList<SubEnterpriseRecord.ObjectBean> objectBeans, int curPos) {
        if (LoginUtil.getUserInfo() == null) {
            return;
        }
        if (!LoginUtil.isLogin()) {
            return;
        }
        if (curPos >= objectBeans.size()) {
            return;
        }
        SubEnterpriseRecord.ObjectBean objectBean = objectBeans.get(curPos);
        // The enterprise name is used as the SPUtil key: "<name>_VERSION" holds the last synced
        // version and "<name>" holds the user-list JSON. Two enterprises with the same name share
        // both keys.
        final String enterpriseId = objectBean.subEnterId + "";
        final String enterpriseName = objectBean.subEnterName + "";
        HttpUtil.getInstance().findBufferEnterpriseVersion(enterpriseId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BufferEnterVersionRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(BufferEnterVersionRecord record) {
                        if (record == null || record.code != 1) {
                            shouldNext(objectBeans, curPos);
                            return;
                        }
                        // Skips the data download unless the server version is strictly greater
                        // than the stored one. For example, stored 5 and server 5 skips, while
                        // server 6 goes on to findBufferEnterpriseDate.
                        if (record.object <= SPUtil.getInt(enterpriseName + "_VERSION")) {
                            shouldNext(objectBeans, curPos);
                            return;
                        }
                        HttpUtil.getInstance().findBufferEnterpriseDate(enterpriseId)
                                .compose(RxUtils::toSimpleSingle)
                                .subscribe(new SingleObserver<BufferEnterDateRecord>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onSuccess(BufferEnterDateRecord record) {
                                        if (record == null || record.code != 1) {
                                            shouldNext(objectBeans, curPos);
                                            return;
                                        }
                                        // record.object is a JSON string that is parsed into
                                        // BufferEnterDateSubRecord below; an empty string moves on
                                        // to the next enterprise.
                                        if (TextUtils.isEmpty(record.object)) {
                                            shouldNext(objectBeans, curPos);
                                            return;
                                        }
                                        BufferEnterDateSubRecord bufferEnterDateSubRecord = GsonUtil.getGson().fromJson(record.object, new TypeToken<BufferEnterDateSubRecord>() {
                                        }.getType());
                                        if (bufferEnterDateSubRecord == null) {
                                            shouldNext(objectBeans, curPos);
                                            return;
                                        }
                                        // Data is applied only when the payload's enterId,
                                        // compared as a string, equals the requested id. Otherwise
                                        // nothing is written, but the chain still moves on.
                                        if (TextUtils.equals(String.valueOf(bufferEnterDateSubRecord.enterId), enterpriseId)) {
                                            // The version is checked again against the store,
                                            // using the payload's own version rather than the one
                                            // from the first request. The new version is written
                                            // before the user list.
                                            if (bufferEnterDateSubRecord.version > SPUtil.getInt(enterpriseName + "_VERSION")) {
                                                SPUtil.put(enterpriseName + "_VERSION", bufferEnterDateSubRecord.version);
                                                // When userData is null or empty, an empty JSON
                                                // array is still saved, replacing any earlier list
                                                // for this enterprise.
                                                List<SearchUserBarbarismRecord.ListBean> listBeans = new ArrayList<>();
                                                if (bufferEnterDateSubRecord.userData != null && bufferEnterDateSubRecord.userData.size() > 0) {
                                                    for (int i = 0; i < bufferEnterDateSubRecord.userData.size(); i++) {
                                                        BufferEnterDateSubRecord.UserDataBean userDataBean = bufferEnterDateSubRecord.userData.get(i);
                                                        SearchUserBarbarismRecord.ListBean listBean = new SearchUserBarbarismRecord.ListBean();
                                                        listBean.id = userDataBean.id;
                                                        listBean.userName = userDataBean.userName;
                                                        listBean.organName = userDataBean.organName;
                                                        // enterpriseId comes from the parsed payload, which
                                                        // at this point matches the requested id.
                                                        listBean.enterpriseId = bufferEnterDateSubRecord.enterId;
                                                        listBean.setUserName(userDataBean.userName);
                                                        listBeans.add(listBean);
                                                    }
                                                }
                                                SPUtil.put(enterpriseName, GsonUtil.getGson().toJson(listBeans));
                                            }
                                        }
                                        // Each path through both callbacks ends in exactly one
                                        // shouldNext call. A failure at one enterprise therefore
                                        // skips it instead of stopping the chain.
                                        shouldNext(objectBeans, curPos);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        shouldNext(objectBeans, curPos);
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        shouldNext(objectBeans, curPos);
                    }
                });
    }

    /**
     * Drops null entries, entries with a null or empty name and entries whose id is 0, mutating
     * the given list. For example, [{1,"A"}, {0,"B"}, {2,""}] becomes [{1,"A"}].
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> filterCompanyList(ArrayList<SubEnterpriseRecord.ObjectBean> dates) {
        for (Iterator<SubEnterpriseRecord.ObjectBean> it = dates.iterator(); it.hasNext(); ) {
            SubEnterpriseRecord.ObjectBean s = it.next();
            if (s == null || TextUtils.isEmpty(s.subEnterName) || s.subEnterId == 0) {
                it.remove();
            }
        }
        return dates;
    }

    /**
     * Continues only while another index exists. With a size of 3 and curPos 2, 3 < 3 is false, so
     * the chain ends.
     */
    private void shouldNext(ArrayList<SubEnterpriseRecord.ObjectBean> objectBeans, int curPos) {
        if (curPos + 1 < objectBeans.size()) {
            getEnterpriseUsers(objectBeans, curPos + 1);
        }
    }

    /**
     * Configures high-accuracy positioning with an address and location description, starts the
     * client and then registers the listener. Each fix updates location, and only the first one
     * leads to a geo lookup and a weather load.
     */
    public void getLocation() {
        // 声明定位参数
        LocationClientOption option;

        // 声明LocationClient类
        mLocationClient = new LocationClient(BaseApplication.getContext());
        // 配置定位SDK参数
        option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Requests coordinates in Baidu's bd09ll system; these are passed unchanged to the
        // QWeather lookup.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();

        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                num += 1;
                // The longitude comes first, giving a string such as "116.40,39.90", which is the
                // order the geo lookup receives.
                location = bdLocation.getLongitude() + "," + bdLocation.getLatitude();
                DebugUtil.log("getWeatherNow=", "num=" + num);
                if (num == 1) {
                    QWeather.getGeoCityLookup(BaseApplication.getContext(), location, new QWeather.OnResultGeoListener() {
                        @Override
                        public void onError(Throwable throwable) {
                            DebugUtil.log("getWeatherNow", "throwable=" + throwable.getMessage());
                        }

                        @Override
                        public void onSuccess(GeoBean geoBean) {
                            DebugUtil.log("getWeatherNow=", "geoBean=" + new Gson().toJson(geoBean));
                            // Only the first lookup result is used: its name becomes address and
                            // its id is stored for the weather requests. With no results, no
                            // weather is loaded.
                            if (CollectionUtil.notEmpty(geoBean.getLocationBean())) {
                                address = geoBean.getLocationBean().get(0).getName();
                                SPUtil.put("user_location_num", geoBean.getLocationBean().get(0).getId());
                                loadWeather2();
                            }
                        }
                    });
                }
            }
        });
    }

    // The cached weather is reloaded after one hour
    private boolean shouldLoad() {
        // A stored value of -1 counts as "never loaded". Otherwise the cache expires after more
        // than 3,600,000 ms. For example, lastTime 1,000,000 and now 4,600,001 gives a difference
        // of 3,600,001, so it reloads; a difference of exactly one hour does not.
        long lastTime = SPUtil.getLong("user_location_weather_time");
        long currentTime = System.currentTimeMillis();
        if (lastTime == -1) {
            return true;
        }
        if (currentTime - lastTime > 1000 * 60 * 60) {
            return true;
        }
        return false;
    }

    /**
     * Uses the cached WeatherBean when it is fresh and non-empty. A fresh but empty cache still
     * falls through to a HeWeather request, whose result goes through setWeather.
     */
    public void loadWeather() {
        if (!shouldLoad()) {
            String weatherStr = SPUtil.getString("user_location_weather");
            if (!TextUtils.isEmpty(weatherStr)) {
                iView.freshWeather(GsonUtil.getGson().fromJson(weatherStr, WeatherBean.class));
                return;
            }
        }
        String locationKey = SPUtil.getString("user_location_num");
        if (TextUtils.isEmpty(locationKey)) {
            // A missing location key is sent as an empty string rather than null.
            locationKey = "";
        }
        HeWeather.getWeatherNow(BaseApplication.getContext(), locationKey, new HeWeather.OnResultWeatherNowBeanListener() {
            @Override
            public void onError(Throwable throwable) {
                DebugUtil.logTest("getWeatherNow", "onError: ");
            }

            @Override
            public void onSuccess(List<Now> variables) {
                DebugUtil.logTest("getWeatherNow", "onSuccess: " + new Gson().toJson(variables));
                setWeather(variables);
            }
        });
    }

    /**
     * Builds a WeatherBean from the first entry's condition text, temperature with "℃" appended
     * and the location name taken from the response, not from address. It caches the bean with the
     * current time and pushes it to the view.
     */
    private void setWeather(List<Now> variables) {
        if (variables == null) {
            return;
        }
        Now weatherBean = variables.get(0);
        if (weatherBean == null) {
            return;
        }
        String location = weatherBean.getBasic().getLocation();
        String state = weatherBean.getNow().getCond_txt();
        String tem = weatherBean.getNow().getTmp() + "℃";
        WeatherBean bean = new WeatherBean(state, tem, location);
        // The timestamp is written along with the data, so shouldLoad treats this result as fresh
        // for the next hour.
        SPUtil.put("user_location_weather_time", System.currentTimeMillis());
        SPUtil.put("user_location_weather", GsonUtil.getGson().toJson(bean));
        iView.freshWeather(bean);
    }

    /**
     * Same cache rule as loadWeather but uses QWeather. The location shown is the address field
     * from the geo lookup, which this method also stores under "user_location".
     */
    public void loadWeather2() {
        if (!shouldLoad()) {
            String weatherStr = SPUtil.getString("user_location_weather");
            if (!TextUtils.isEmpty(weatherStr)) {
                iView.freshWeather(GsonUtil.getGson().fromJson(weatherStr, WeatherBean.class));
                return;
            }
        }
        String locationKey = SPUtil.getString("user_location_num");
        if (TextUtils.isEmpty(locationKey)) {
            locationKey = "";
        }
        QWeather.getWeatherNow(BaseApplication.getContext(), locationKey, new QWeather.OnResultWeatherNowListener() {
            @Override
            public void onError(Throwable throwable) {
                DebugUtil.log("getWeatherNow", "onError: " + throwable);
            }

            @Override
            public void onSuccess(WeatherNowBean weatherNowBean) {
                DebugUtil.log("getWeatherNow", "onSuccess: " + new Gson().toJson(weatherNowBean));
                if (Code.OK == weatherNowBean.getCode()) {
                    WeatherNowBean.NowBaseBean now = weatherNowBean.getNow();
                    String tem = now.getTemp() + "℃";
                    String state = now.getText();
                    WeatherBean weatherBean = new WeatherBean(state, tem, address);
                    SPUtil.put("user_location_weather_time", System.currentTimeMillis());
                    SPUtil.put("user_location", address);
                    SPUtil.put("user_location_weather", GsonUtil.getGson().toJson(weatherBean));
                    iView.freshWeather(weatherBean);
                } else {
                    // For any non-OK code the cache and timestamp are left unchanged and the view
                    // receives nothing.
                    DebugUtil.log("getWeatherNow", "failed code: " + weatherNowBean.getCode());
                }
            }
        });
    }

    @Override
    public void detachView() {

    }
}
