// Stand-in for the ad service, which is not rebuilt: it loads and shows no ad, and only records each
// LoadAd for its ad unit, so that a run can see it was asked.
package com.google.appinventor.components.runtime;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** An interstitial ad, shown over the screen once loaded; its place in the column stays hidden. */
public class ThunkableAdMobInterstitial extends AndroidViewComponent<FrameLayout> {
  /** The ad unit of each LoadAd, in order. */
  public final List<String> requestedAdUnits = new ArrayList<>();
  public String adUnitId;
  public boolean personalized;
  public boolean testMode;

  public ThunkableAdMobInterstitial(Component container) {
    super(container, new FrameLayout(container.getForm()));
    view.setVisibility(View.GONE);
  }

  public void AdUnitID(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void Personalized(boolean personalized) {
    this.personalized = personalized;
  }

  public void TestMode(boolean testMode) {
    this.testMode = testMode;
  }

  public void LoadAd() {
    requestedAdUnits.add(adUnitId);
    Log.i(getClass().getSimpleName(), "LoadAd asked for " + adUnitId + "; the stand-in loads nothing");
  }
}
