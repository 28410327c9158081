/*
 * Opens a location in an installed map app through its URI scheme, and can check whether a given
 * package is installed. Each jump stores its Intent in the shared static field and logs the error
 * instead of throwing if starting the activity fails.
 */
package com.seldenia.jameic.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MapJump {
    public static Intent intent;

    /**
     * Collects every installed package name and checks membership. Returns false if the package
     * manager returns no list.
     */
    public static boolean isAvilible(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();

        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);
    }


    //跳转百度地图
    public static void jumpBaidu(Context context, String mLat, String mLon, String mName) {
        try {
            intent = new Intent();
            // Latitude comes before longitude in the location parameter.
            intent.setData(Uri.parse("baidumap://map/geocoder?" + "location=" + mLat + "," + mLon));
            context.startActivity(intent);

        } catch (Exception e) {

            Log.e("intent", e.getMessage());
        }
    }

    //跳转高德地图
    public static void jumpGaode(Context context, String mLat, String mLon, String mName) {
        try {
            // This jump also passes the name as poiname, along with lat and lon.
            intent = Intent.getIntent("androidamap://viewMap?sourceApplication=ytt&poiname=" + mName + "&lat=" + mLat + "&lon=" + mLon + "&dev=0");
            context.startActivity(intent);
        } catch (Exception e) {

            Log.e("intent", e.getMessage());
        }
    }


}
