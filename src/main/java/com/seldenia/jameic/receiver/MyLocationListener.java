/*
 * Receives AMap location updates. A fix is accepted only when it has no error and non-zero
 * coordinates. An accepted fix is copied into the application's shared Location, creating one if
 * absent. Location updates are then stopped and a "location_success" EventBus event tells
 * subscribers the stored location is fresh.
 */
package com.seldenia.jameic.receiver;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.util.LogUtil;

import de.greenrobot.event.EventBus;

public class MyLocationListener
  implements AMapLocationListener {
  @Override
  public void onLocationChanged(AMapLocation amapLocation) {
    int errorCode = amapLocation.getErrorCode();
    LogUtil.e("Location errorCode:", errorCode + "");
    LogUtil.e("Location errorCode:", amapLocation + "");
    
    // A latitude or longitude of exactly 0.0 is treated as no fix, so a reading such as 0.0/121.4
    // is ignored even with error code 0.
    if ((errorCode == 0) && (amapLocation.getLatitude() != 0.0D) && (amapLocation.getLongitude() != 0.0D))
    {
      String latLng = amapLocation.getLatitude() + "/" + amapLocation.getLongitude();
      LogUtil.e("location:", latLng);

      // Reuses the existing application Location so its other fields survive; only coordinates,
      // province, city and city code are overwritten.
      com.seldenia.jameic.bean.Location location = MyApplication.getInstance().getLocation();
      if (location == null) {
        location = new com.seldenia.jameic.bean.Location();
      }
      location.setLatitude(amapLocation.getLatitude());
      location.setLongitude(amapLocation.getLongitude());
      location.setProvince(amapLocation.getProvince());
      location.setCity(amapLocation.getCity());
      location.setCityCode(amapLocation.getCityCode());
      
      MyApplication.getInstance().setLocation(location);
      // Stops the client after the first accepted fix, so each start of the client yields at most
      // one stored update.
      MyApplication.getInstance().getLocationClient().stopLocation();
      EventBus.getDefault().post(new EventMessage("location_success"));
    }
  }
}
