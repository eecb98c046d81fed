/*
 * Forwards the empty-text check to app.util.StringChecks for callers in this package.
 */
package app.dialog;

/** 字符串判空（Java 调用方的叫法），即 app.util.StringChecks。 */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return app.util.StringChecks.isNullOrEmpty(text);
    }
}
