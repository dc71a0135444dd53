// Replacement of the component library's API for this project (no registry serves it): only what
// web_scan and these classes call, doing the work on Android.
package com.google.appinventor.components.runtime;

/**
 * Unlike App Inventor's interface, it lacks canDispatchEvent.
 */
public interface HandlesEventDispatching {
  /** Runs the handler for the event that the component raised under that name; true if one ran. */
  boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
