package app.attrs;

import android.content.Context;
import android.util.TypedValue;

/**
 * Theme attribute look-ups (boolean attributes).
 */
public final class ThemeAttrs {
    private ThemeAttrs() {
    }

    /** The boolean value of the theme attribute, or the default when the theme doesn't set it. */
    public static boolean getBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
