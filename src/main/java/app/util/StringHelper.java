/*
 * Static string helpers: one joins text with a long, one appends UMLogUtils.makeUrl output to a
 * caller's builder, and one names integer stage codes.
 */
package app.util;

import com.umeng.commonsdk.debug.UMLogUtils;

public final class StringHelper {
  public static String concatWithLong(String text, long mSuffix) {
    return text + mSuffix;
  }

  public static String appendUrl(String text, StringBuilder sb) {
    sb.append(UMLogUtils.makeUrl(text));
    return sb.toString();
  }

  public static String stageName(int i) {
    if (i == 1) {
      return "INITIALIZE";
    }
    if (i == 2) {
      return "RESOURCE_CACHE";
    }
    if (i == 3) {
      return "DATA_CACHE";
    }
    if (i == 4) {
      return "SOURCE";
    }
    if (i == 5) {
      return "ENCODE";
    }
    if (i == 6) {
      return "FINISHED";
    }
      // Codes outside 1 to 6 return the four-letter text "null", not a null reference: 4 gives
      // "SOURCE", 7 gives "null".
      return "null";
  }
}
