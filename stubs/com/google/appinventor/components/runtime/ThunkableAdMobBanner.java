// Stand-in for the ad service, which is not rebuilt: it loads and shows no ad, and only records each
// LoadAd for its ad unit, so that a run can see it was asked.
package com.google.appinventor.components.runtime;

import android.view.View;

/** A banner ad: the same stand-in, with its place in the column shown. */
public class ThunkableAdMobBanner extends ThunkableAdMobInterstitial {
  public ThunkableAdMobBanner(Component container) {
    super(container);
    view.setVisibility(View.VISIBLE);
  }
}
