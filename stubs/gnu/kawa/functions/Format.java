// Replacement of the Kawa Scheme runtime's API for this project (no registry serves it): only the
// members that web_scan and WebScanFrame use, written from those callers.
package gnu.kawa.functions;

public class Format {
  /** Puts each value, in order, where the format says ~A; the mode is 0 everywhere here. */
  public static String formatToString(int mode, String format, Object... values) {
    // Only ~A is filled in here; Kawa's format interprets every directive.
    String[] parts = format.split("~A", -1);
    StringBuilder text = new StringBuilder(parts[0]);
    for (int i = 1; i < parts.length; i++) {
      text.append(values[i - 1]).append(parts[i]);
    }
    return text.toString();
  }
}
