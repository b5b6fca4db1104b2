/*
 * Finds one position and publishes it as a LocationBean on the default EventBus. getLocationCity
 * checks permission, then picks the network provider before GPS. It either posts the last known
 * fix at once or registers the static listener for an update. The listener unregisters through
 * destory before posting, and mLocationManager holds the manager the listener is registered with,
 * so destory can remove that registration.
 */
package com.dalrevel.cn.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.dalrevel.cn.bean.LocationBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 获取当前位置,得到后以LocationBean在EventBus上发出(只发一次)
 */
public class GetCurrentLocation {

    private static LocationManager mLocationManager;

    /**
     * Static and shared: the first update it receives cancels the request and is posted once.
     */
    private static final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Removes the updates before posting, so a later fix is not posted again.
            destory();
            postLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * 有定位权限且有可用定位源时定位;有最近位置直接发出,否则等一次新位置
     */
    public static void getLocationCity() {
        Context context = Utils.getApp();
        // Either fine or coarse permission is enough. With neither, it returns silently and
        // nothing is posted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (mLocationManager == null) {
            return;
        }
        String provider;
        // Network is tried before GPS; with both off, nothing is requested or posted.
        if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else {
            return;
        }
        try {
            // Can be a fix from any earlier time. It is posted as it is, without a fresh request.
            Location last = mLocationManager.getLastKnownLocation(provider);
            if (last != null) {
                postLocation(last);
                return;
            }
            // minTime 0 and minDistance 0 ask for updates as often as they arrive. Callbacks run
            // on the main looper, and the listener stops after the first one.
            mLocationManager.requestLocationUpdates(provider, 0, 0, mLocationListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    private static void postLocation(Location location) {
        LocationBean bean = new LocationBean();
        // Coordinates are sent as decimal strings; for example, 121.47 becomes "121.47".
        bean.setLogitude(String.valueOf(location.getLongitude()));
        bean.setLatitude(String.valueOf(location.getLatitude()));
        EventBus.getDefault().post(bean);
    }

    /**
     * 停止定位
     */
    public static void destory() {
        // Does nothing when no manager is held, so repeated calls are harmless. Clearing the field
        // shows that no request is pending.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(mLocationListener);
            mLocationManager = null;
        }
    }
}
