// Replacement of the Kawa Scheme runtime's API for this project (no registry serves it): only the
// members that web_scan and WebScanFrame use, written from those callers.
package gnu.expr;

public class Language {
  /** Makes the language the default one; Scheme is the only language here, so nothing changes. */
  public static void setDefaults(Language language) {
  }
}
