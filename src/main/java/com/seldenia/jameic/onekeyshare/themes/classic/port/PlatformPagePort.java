/*
 * Portrait variant of the classic share platform page: it hands the parent a portrait adapter
 * built from this page and the target list, and requests sensor-driven portrait orientation before
 * the parent's onCreate runs.
 */
package com.seldenia.jameic.onekeyshare.themes.classic.port;

import com.seldenia.jameic.onekeyshare.OnekeyShareThemeImpl;
import com.seldenia.jameic.onekeyshare.themes.classic.PlatformPage;
import com.seldenia.jameic.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

public class PlatformPagePort
  extends PlatformPage
{
  public PlatformPagePort(OnekeyShareThemeImpl impl)
  {
    super(impl);
  }
  
  @Override
  protected PlatformPageAdapter createAdapter(ArrayList<Object> targets)
  {
    return new PlatformPageAdapterPort(this, targets);
  }
  
  @Override
  public void onCreate() {
    requestSensorPortraitOrientation();
    super.onCreate();
  }
}
