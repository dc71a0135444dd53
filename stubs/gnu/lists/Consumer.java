// Replacement of the Kawa Scheme runtime's API for this project (no registry serves it): only the
// members that web_scan and WebScanFrame use, written from those callers.
package gnu.lists;

/** Where a result is written. */
public interface Consumer {
  void writeObject(Object value);
}
