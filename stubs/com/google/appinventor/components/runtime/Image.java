// Replacement of the component library's API for this project (no registry serves it): only what
// web_scan and these classes call, doing the work on Android.
package com.google.appinventor.components.runtime;

import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;

/** A picture from the app's assets. */
public class Image extends AndroidViewComponent<ImageView> {
  /** A Width or Height of -2 fills the parent. */
  private static final int FILL_PARENT = -2;

  public Image(Component container) {
    super(container, new ImageView(container.getForm()));
  }

  public void Picture(String path) throws IOException {
    // A missing asset throws IOException here, while App Inventor's Picture logs the failure and
    // shows no picture.
    try (InputStream in = form.getAssets().open(path)) {
      view.setImageBitmap(BitmapFactory.decodeStream(in));
    }
  }

  public void Width(int width) {
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
    params.width = width == FILL_PARENT ? LinearLayout.LayoutParams.MATCH_PARENT : width;
    view.setLayoutParams(params);
  }

  /** Filling the parent's height takes the room that the rest of the column leaves. */
  public void Height(int height) {
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
    params.height = height == FILL_PARENT ? 0 : height;
    params.weight = height == FILL_PARENT ? 1 : 0;
    view.setLayoutParams(params);
  }
}
