// Replacement of the component library's API for this project (no registry serves it): only what
// web_scan and these classes call, doing the work on Android.
package com.google.appinventor.components.runtime.errors;

/** A failure at run time; its type is the title of the alert that shows it. */
public class YailRuntimeError extends RuntimeException {
  private final String errorType;

  public YailRuntimeError(String message, String errorType) {
    super(message);
    this.errorType = errorType;
  }

  public String getErrorType() {
    return errorType;
  }
}
