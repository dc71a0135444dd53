// Replacement of the Kawa Scheme runtime's API for this project (no registry serves it): only the
// members that web_scan and WebScanFrame use, written from those callers.
package gnu.mapping;

/** An argument of the wrong type; the position counts from 1. */
public class WrongType extends RuntimeException {
  public WrongType(ClassCastException cause, String procName, int argPosition, Object value) {
    super("Argument " + argPosition + " (" + value + ") to '" + procName + "' has the wrong type", cause);
  }
}
