// Replacement of the component library's API for this project (no registry serves it): only what
// web_scan and these classes call, doing the work on Android.
package com.google.appinventor.components.runtime;

import android.view.View;

/** What every component and the form is. */
public interface Component {
  /** The form the component is on, to which its events go. */
  Form getForm();

  /** Its view on the screen; a container's holds the views of the components in it. */
  View getView();
}
