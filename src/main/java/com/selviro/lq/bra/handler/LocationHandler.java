/*
 * Reads one last-known GPS position at construction and keeps it as latitude and longitude, which
 * stay 0 when none is available. Nothing here registers for further updates, so the values change
 * only through the setters.
 */
package com.selviro.lq.bra.handler;

import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;

import com.ys.module.utils.LogUtils;

public class LocationHandler {

    LocationManager manager;

    private double latitude = 0; //纬度

    private double longitude = 0; //经度

    public LocationHandler(LocationManager locationManager) {
        // These criteria only decide the provider name that is printed.
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE); // 设置为最大精度
        criteria.setAltitudeRequired(true); // 设置是否需要返回海拔信息
        criteria.setSpeedRequired(true); // 设置是否需要返回速度信息
        criteria.setCostAllowed(true); // 设置是否允许运营商收费
        criteria.setPowerRequirement(Criteria.POWER_HIGH); // 设置电源需求
// 为获取地理位置信息时设置查询条件
        String bestProvider = locationManager.getBestProvider(criteria, true);// 获取最佳位置提供者
// 如果不设置查询要求，getBestProvider()会返回任意一个可用的provider
        System.out.println("最好的位置提供者是" + bestProvider);
        // This always reads the "gps" provider, whatever provider was chosen above. It needs
        // location permission, or it throws SecurityException, and it may return null, which
        // leaves both coordinates at 0.
        Location location = locationManager
                .getLastKnownLocation("gps");// 通过GPS获取位置
        if(location != null) {
            //先纬度后经度
            this.latitude = location.getLatitude();
            this.longitude = location.getLongitude();
        }

        LogUtils.i("纬度：" + latitude + "\n" + "经度：" + longitude);

    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
