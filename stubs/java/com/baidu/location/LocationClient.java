// Stand-in for the Baidu location SDK's client (com.baidu.location); the position comes from system properties.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reports the position set in the system properties location.lat and location.lng (decimal
 * degrees); its address from location.address, the parts comma-separated: province, city, district,
 * street, street number, place description (getLocationDescribe). Without lat/lng, or with values
 * that do not parse, each fix is reported as {@link BDLocation#TypeCriteriaException}.
 * Fixes are delivered on the main thread to every registered listener after start().
 */
public class LocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = readLocation();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(fix);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(fix);
    }

    private BDLocation readLocation() {
        String set = System.getProperty("location.address");
        String[] parts = Arrays.copyOf(set == null ? new String[0] : set.split(",", 6), 6);
        boolean needAddress = option.isNeedAddress;
        Address address = needAddress ? new Address(parts[0], parts[1], parts[2], parts[3], parts[4])
                : new Address(null, null, null, null, null);
        String describe = option.isNeedLocationDescribe ? parts[5] : null;
        try {
            String lat = System.getProperty("location.lat");
            String lng = System.getProperty("location.lng");
            if (lat != null && lng != null) {
                return new BDLocation(BDLocation.TypeGpsLocation, Double.parseDouble(lat.trim()),
                        Double.parseDouble(lng.trim()), address, describe);
            }
        } catch (NumberFormatException ignored) {
            // reported as no fix below
        }
        return new BDLocation(BDLocation.TypeCriteriaException, Double.MIN_VALUE, Double.MIN_VALUE,
                new Address(null, null, null, null, null), null);
    }
}
