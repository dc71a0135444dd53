// Replacement of the component library's API for this project (no registry serves it): only what
// web_scan and these classes call, doing the work on Android.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;

/** A component with a view, put in its container's view when it is made. */
public abstract class AndroidViewComponent<V extends View> implements Component {
  protected final Form form;
  protected final V view;

  protected AndroidViewComponent(Component container, V view) {
    this.form = container.getForm();
    this.view = view;
    ((ViewGroup) container.getView()).addView(view);
  }

  @Override
  public Form getForm() {
    return form;
  }

  @Override
  public V getView() {
    return view;
  }
}
