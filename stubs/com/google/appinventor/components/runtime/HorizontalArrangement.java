// Replacement of the component library's API for this project (no registry serves it): only what
// web_scan and these classes call, doing the work on Android.
package com.google.appinventor.components.runtime;

import android.widget.LinearLayout;

/** A container that lays its components out in a row. */
public class HorizontalArrangement extends AndroidViewComponent<LinearLayout> {
  public HorizontalArrangement(Component container) {
    super(container, new LinearLayout(container.getForm()));
    view.setOrientation(LinearLayout.HORIZONTAL);
  }
}
