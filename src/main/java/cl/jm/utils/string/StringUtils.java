/*
 * Static string helpers: left padding by prepending a pad string, and joining an array with a glue
 * string.
 */
package cl.jm.utils.string;

public class StringUtils {

  public static String leftPad(String str, int size, String pad) {
    StringBuilder padding = new StringBuilder();
    // Adds pad once for each character str lacks, so leftPad("7", 3, "ab") gives "abab7", longer
    // than size.
    for (int i = str.length(); i < size; i++) {
      padding.append(pad);
    }
    return padding + str;
  }

  public static String leftPad(String str, int size, char pad) {
    return leftPad(str, size, String.valueOf(pad));
  }

  public static String implode(String[] pieces, String glue) {
    return String.join(glue, pieces);
  }
}
