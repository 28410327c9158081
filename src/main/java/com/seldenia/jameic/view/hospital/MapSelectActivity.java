/*
 * Bottom-anchored chooser that receives coordinates, a place name and two installed-app flags as
 * extras. It shows a button for each installed map app and hands the location to MapJump for the
 * one tapped. The first app's path converts the coordinates from GCJ-02 to BD-09 before handing
 * off, while the other app receives them unchanged. Every button finishes the screen.
 */
package com.seldenia.jameic.view.hospital;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.util.MapJump;
import com.seldenia.jameic.util.mapPosition.Gps;
import com.seldenia.jameic.util.mapPosition.PositionUtil;
import com.seldenia.jameic.view.base.BaseActivity;

public class MapSelectActivity extends BaseActivity {
    @Bind(R.id.merchantmap_select_baidu)
    RelativeLayout merchantmapSelectBaidu;
    @Bind(R.id.merchantmap_select_gaode)
    RelativeLayout merchantmapSelectGaode;
    @Bind(R.id.merchantmap_select_cancle)
    RelativeLayout merchantmapSelectCancle;
    /**
     * Defaults are false; both are overwritten from the extras in onCreate.
     */
    private boolean baiduInstalled = false;
    private boolean gaodeInstalled = false;
    /**
     * Kept as strings from the extras and parsed to numbers only on the coordinate-conversion
     * path.
     */
    private String latitude;
    private String longitude;
    private String placeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_map_select);
        // The window is stretched to full width, sized to its content and anchored to the bottom
        // of the screen.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        // Binding must follow setContentView so the option rows exist.
        ButterKnife.bind(this);
        // getExtras must not be null here, so the caller has to pass a bundle. Missing booleans
        // read as false and missing strings as null.
        baiduInstalled = getIntent().getExtras().getBoolean("baidu");
        gaodeInstalled = getIntent().getExtras().getBoolean("gaode");
        latitude = getIntent().getExtras().getString("lat");
        longitude = getIntent().getExtras().getString("lng");
        placeName = getIntent().getExtras().getString("name");

        updateMapButtons();
    }

    @OnClick({R.id.merchantmap_select_gaode, R.id.merchantmap_select_cancle, R.id.merchantmap_select_baidu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.merchantmap_select_gaode:
                MapJump.jumpGaode(MapSelectActivity.this, latitude, longitude, placeName);
                finish();
                break;
            case R.id.merchantmap_select_cancle:
                finish();
                break;
            case R.id.merchantmap_select_baidu:
                // parseDouble throws on a null or non-numeric string. The converted point's
                // getWgLat and getWgLon values are passed on as text.
                Gps gps = PositionUtil.gcj02_To_Bd09(Double.parseDouble(latitude), Double.parseDouble(longitude));
                MapJump.jumpBaidu(MapSelectActivity.this, gps.getWgLat() + "", gps.getWgLon() + "", placeName);
                finish();
                break;
            default:
                break;
        }
    }

    private void updateMapButtons() {
        // If neither flag is set, no branch runs and both rows keep their layout visibility;
        // HospitalSureMapActivity opens this screen only when at least one flag is true.
        if (baiduInstalled && gaodeInstalled) {
            merchantmapSelectBaidu.setVisibility(View.VISIBLE);
            merchantmapSelectGaode.setVisibility(View.VISIBLE);
        } else if (baiduInstalled && !gaodeInstalled) {
            merchantmapSelectBaidu.setVisibility(View.VISIBLE);
            merchantmapSelectGaode.setVisibility(View.GONE);
        } else if (!baiduInstalled && gaodeInstalled) {
            merchantmapSelectBaidu.setVisibility(View.GONE);
            merchantmapSelectGaode.setVisibility(View.VISIBLE);
        }
    }
}
